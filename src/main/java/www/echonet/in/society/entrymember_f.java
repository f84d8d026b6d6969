/*
 * Provides a screen for adding, loading, updating and deleting rows of the SQLite member table,
 * with wing and property choices read from the flatdetail table. onCreateView binds the widgets
 * and fills the spinners through getcount, getiddata and getwing. It also wires the three date
 * pickers and the save, update, delete and list buttons. The static COL_ fields act as one shared
 * scratch record: adddata and checkx fill them from the form, getdetailsaspercursor fills them
 * from a stored row, and the insert and update statements read them. The sampleDB field is a
 * single database handle that some methods reopen and others close, so getiddata, getwing,
 * getmembercount and getduplicate, which query it without opening it, must run after a method that
 * left it open.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class entrymember_f extends Fragment{

	static String tableName = "member";
	/**
	 * SN of the record in hand: the next free SN in adddata, or the loaded row's SN in
	 * getdetailsaspercursor.
	 */
	public static Integer COL_SN = 0;
	/**
	 * These fields start out holding column names, but adddata, checkx and getdetailsaspercursor
	 * overwrite them with field values. They are static, so every instance of this fragment shares
	 * them, and none of the SQL here reads them as column names.
	 */
	public static String COL_REGNO = "RegNo";
	public static String COL_NAME = "Name";
	public static String COL_WING = "wing";
	public static String COL_ACCO = "acco";
	public static String COL_ADDRESS = "ADDRESS";
	public static String COL_EMAIL = "EMAIL";
	public static String COL_PHONE = "PHONE";
	public static String COL_REMARK = "REMARK";
	public static String COL_DOB = "DOB";
	public static String COL_DAY = "DAY_";
	public static String COL_MONTH = "MONTH_";
	public static String COL_GROUP = "GROUP_";
	public static String COL_DOJ = "doj";
	public static String COL_DOL = "dol";
	public static String COL_NOMNAME = "nomname";
	public static String COL_NOMADD = "nomadd";
	public static String COL_NOMREL = "nomrel";
	
	SQLiteDatabase mDb;
	
	ProgressBar progressBar1;

	String dbName = zcommon.commondatabase;
	/**
	 * Opened by getcount, getlastid, getdetailsaspercursor, updatedata and deletedata. updatedata
	 * and deletedata close it again, and getcount reopens it right after.
	 */
	SQLiteDatabase sampleDB = null;

	TextView txtinfo, txtwelcome;
	ImageView imgint;

	SimpleCursorAdapter mAdapter;
	Cursor mCursor;

	Button btncamera,btndoj,btndol;
	
	Button btndatex, btngetfile;
	TextView txtdate;
	TextView txtdoj;
	TextView txtdol;
	
	EditText txtname, txtemail, txtaddress, txtphone, txtremark, txtnomname, txtnomadd, txtnomrel;
	EditText txtregno;
	
	String  query;

	/**
	 * Backs spserial, and its first entry is the placeholder "Select SN". wingarray backs spwing
	 * with "Property" first, and proparray backs spacco with "Prop No" first.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> wingarray = new ArrayList<String>();	
	ArrayList<String> proparray = new ArrayList<String>();
	Spinner spserial,spwing,spacco;
	
	/**
	 * A new Dialog is stored in these fields each time one is shown, and the button listeners
	 * dismiss whatever the field holds at click time.
	 */
	Dialog dialog,dialogok,dialogyesno;
	int positionofcursor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.entrymember, container, false);

        btndatex = (Button) view.findViewById(R.id.btndatex);
        
        btngetfile = (Button) view.findViewById(R.id.btngetfile);
        btncamera = (Button) view.findViewById(R.id.btncamera);
        btndoj = (Button) view.findViewById(R.id.btndoj);
        btndol = (Button) view.findViewById(R.id.btndol);
        spserial = (Spinner) view.findViewById(R.id.spserial);
        spwing = (Spinner) view.findViewById(R.id.spsoc);
        spacco = (Spinner) view.findViewById(R.id.spacco);
        txtregno = (EditText) view.findViewById(R.id.txtregno);
        txtname = (EditText) view.findViewById(R.id.txtname);
        txtemail = (EditText) view.findViewById(R.id.txtemail);
        txtaddress = (EditText) view.findViewById(R.id.txtaddress);
        txtphone = (EditText) view.findViewById(R.id.txtphone);
        txtremark = (EditText) view.findViewById(R.id.txtremark);
        txtnomname = (EditText) view.findViewById(R.id.txtnomname);
        txtnomadd = (EditText) view.findViewById(R.id.txtnomadd);
        txtnomrel = (EditText) view.findViewById(R.id.txtnomrel);
        imgint = (ImageView) view.findViewById(R.id.imgint);
        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        
        txtdoj = (TextView) view.findViewById(R.id.txtdoj);
        txtdol = (TextView) view.findViewById(R.id.txtdol);
        
        progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);


        // A starting list for the wing spinner. getwing replaces it with the wings from
        // flatdetail, so this list stays only if that query fails.
        ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(), R.array.groupx, android.R.layout.simple_spinner_item);
        adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spwing.setAdapter(adapterms);


      
        Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());

		
        
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        // getiddata below calls clearx, which sets all three date fields back to "-". So these
        // defaults of today's date stay visible only when getcount throws before getiddata runs.
        txtdate.setText(formattedDate);
        
        txtdoj.setText(formattedDate);
        txtdol.setText("-");
               
        // getcount opens sampleDB, which getiddata and getwing then query. If getcount throws, the
        // other two are skipped and only a toast reports the error.
        try {
			getcount();
			getiddata();
			getwing();
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		Calendar cal = Calendar.getInstance(TimeZone.getDefault());

		// Each picker is built once, starting on today's date in the default time zone, and reused
		// on every click. Each one has its own listener, which writes into its own text field.
		final DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
				datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));

		Button btndate = (Button) view.findViewById(R.id.btndatex);

		btndate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					// Not cancelable, so the dialog can't be dismissed with back or an outside
					// tap. The user closes it through its buttons.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");

					datePicker.show();
				} catch (Exception ex) {
				}
			}
		});
		
		
		
		Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());

		final DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(),
				datePickerListener2, cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),
				cal2.get(Calendar.DAY_OF_MONTH));

		btndoj = (Button) view.findViewById(R.id.btndoj);

		btndoj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");

					datePicker2.show();
				} catch (Exception ex) {
				}
			}
		});
		
		
		Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());

		final DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(),
				datePickerListener3, cal3.get(Calendar.YEAR), cal3.get(Calendar.MONTH),
				cal3.get(Calendar.DAY_OF_MONTH));

		btndol = (Button) view.findViewById(R.id.btndol);

		btndol.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					datePicker3.setCancelable(false);
					datePicker3.setTitle("Select the date");

					datePicker3.show();
				} catch (Exception ex) {
				}
			}
		});

          
        
        Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);

		btnsavedata.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				adddata();
			}
		});

		Button btnall = (Button) view.findViewById(R.id.btnall);

		btnall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intObj = new Intent(getActivity(), allmember.class);
				startActivity(intObj);				

			}
		});

		Button btnupdate = (Button) view.findViewById(R.id.btnupdate);

		btnupdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Looks the info line up again through the inflated view, which shadows the field
				// of the same name. It is cleared so that a "Not Updated" message from an earlier
				// try does not linger.
				TextView txtinfo = (TextView) view
						.findViewById(R.id.txtinfo);

				txtinfo.setText("");

				dialogyesno = new Dialog(getActivity());

				dialogyesno.setContentView(R.layout.dialogyesno);

				dialogyesno.setTitle("Confirm Update ?");

				dialogyesno.show();

				Button btnyes = (Button) dialogyesno
						.findViewById(R.id.btnyes);

				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						// The placeholder entry is the same string literal added in getiddata.
						// Choosing it shows a prompt instead of updating, and any real SN is
						// passed on to updatedata.
						if (spserial.getSelectedItem().toString() != "Select SN") {
							updatedata(spserial.getSelectedItem().toString());
						} else {

							dialogok = new Dialog(getActivity());

							dialogok.setContentView(R.layout.dialogok);

							dialogok.setTitle("Information");

							TextView txt = (TextView) dialogok
									.findViewById(R.id.txt);

							txt.setText("Please Select SN");

							dialogok.show();

							Button btnok = (Button) dialogok
									.findViewById(R.id.btnok);

							btnok.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {
									dialogok.dismiss();
								}
							});

						}
					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);

				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getActivity(),
								"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		Button btndelete = (Button) view.findViewById(R.id.btndelete);

		btndelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView txtinfo = (TextView)view
						.findViewById(R.id.txtinfo);

				txtinfo.setText("");

				dialogyesno = new Dialog(getActivity());

				dialogyesno.setContentView(R.layout.dialogyesno);

				dialogyesno.setTitle("Confirm Delete ?");

				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);

				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Deletes the row whose SN is selected in spserial. A database error is
						// reported as "Not Deleted" inside deletedata.
						deletedata(spserial.getSelectedItem().toString());
					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);

				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getActivity(),
								"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		return view;
    }

	/**
	 * Opens sampleDB and shows the number of rows in the title. With no rows the count is 0.
	 */
	public void getcount() {
		// Reassigns sampleDB, replacing whatever handle it held before. This is what reopens the
		// database after updatedata or deletedata close it.
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				android.content.Context.MODE_PRIVATE, null);
		query = "SELECT COUNT(SN) FROM " + tableName;

		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {

			// COUNT always yields exactly one row, so moveToFirst lands on it.
			c.moveToFirst();

			Integer i = c.getInt(0);

			getActivity().setTitle("Total Data   " + i.toString());
		}

	}
	
	/**
	 * Queries the sampleDB handle that is already open and returns the number of member rows.
	 * adddata compares this count with zcommon.membercount before inserting.
	 */
	public Integer getmembercount() {
		Integer i = null;
		query = "SELECT count(SN) FROM member";
		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {

			c.moveToFirst();

			i = c.getInt(0);

		}
		return i;

	}

	
	/**
	 * Counts the rows of billtable through the already open sampleDB.
	 */
	public Integer getbillcount() {
		Integer i = null;
		query = "SELECT count(SN) FROM billtable";
		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {

			c.moveToFirst();

			i = c.getInt(0);

		}
		return i;

	}


	/**
	 * Closes any open handle and reopens sampleDB, then returns the highest SN plus one. On an
	 * empty table MAX gives NULL, which getInt reads as 0, so the result is 1. With SNs 1, 2 and 5
	 * it returns 6, and after 5 is deleted the next call returns 3 again.
	 */
	public Integer getlastid() {
		if (sampleDB != null) {
			sampleDB.close();
		}
sampleDB = getActivity().openOrCreateDatabase(dbName,android.content.Context.MODE_PRIVATE, null);
		
		Integer i = 1;
		query = "SELECT MAX(SN) FROM " + tableName;

		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {

			c.moveToFirst();

			i = Integer.valueOf(c.getInt(0)) + 1;
			c.close();

		}
		return i;
	}

	public void getdetails() {
		
		sampleDB = getActivity().openOrCreateDatabase(dbName,android.content.Context.MODE_PRIVATE, null);
		
		String query = "SELECT COL_ADDRESS FROM " + tableName 
		+ "where COL_NAME = '" + spserial.getSelectedItem() + "'";

		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {

			c.moveToFirst();

			String i = c.getString(0);

			 getActivity().setTitle(i.toString());

			try {
				i = i + "1";
				txtaddress = (EditText) getView().findViewById(R.id.txtaddress);
				txtaddress.setText(i.toString());

			} catch (SQLiteException se) {
				Toast.makeText(getActivity(), se.getMessage(),Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Column positions follow the select list: regno is index 14, GROUP_ is the last one, index 15,
	 * and the name column is Namex. wing and acco are kept in COL_WING and COL_ACCO but are not passed to
	 * assigndata, so the spinners keep their current selection.
	 */
	public void getdetailsaspercursor(String idx) {
		try {
			// Closes the previous handle and opens a new one, and leaves sampleDB open for the
			// queries that follow.
			if (sampleDB != null) {
				sampleDB.close();
			}
			sampleDB = getActivity().openOrCreateDatabase(dbName, android.content.Context.MODE_PRIVATE,
					null);

			Cursor c = sampleDB.rawQuery(
					"SELECT SN,  Namex,wing, acco,  ADDRESS,"
							+ "EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel, regno, GROUP_  FROM "
							+ tableName + "   where SN = " + idx, null);
			c.moveToFirst();

			// From here the static fields hold the stored row. updatedata saves this wing, acco
			// and GROUP_ before checkx overwrites them, and restores them when the wing spinner is
			// left on its placeholder.
			COL_SN = c.getInt(0);
			COL_REGNO = c.getString(14);
			COL_NAME = c.getString(1);
			COL_WING = c.getString(2);
			COL_ACCO = c.getString(3);

			COL_ADDRESS = c.getString(4);
			COL_EMAIL = c.getString(5);

			COL_PHONE = c.getString(6);

			COL_REMARK = c.getString(7);
			COL_DOB = c.getString(8);
			
			COL_DOJ = c.getString(9);
			COL_DOL = c.getString(10);
			
			COL_NOMNAME = c.getString(11);
			COL_NOMADD = c.getString(12);
			COL_NOMREL = c.getString(13);
			COL_GROUP = c.getString(15);
			c.close();
			assigndata(COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE,
					COL_REMARK, COL_DOB, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL,COL_REGNO);
		

		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Builds a record from the form, checks it against existing rows and the member limit, inserts
	 * it, and then refreshes the form and the SN list.
	 */
	public void adddata() {

		ArrayList<String> elements = new ArrayList<String>();

		// Must come first: getlastid reopens sampleDB, which getduplicate, getmembercount and the
		// insert below all use.
		COL_SN = getlastid();
		
		// Text fields are stored in upper case, while the spinner values and date strings are kept
		// as shown.
		COL_REGNO = txtregno.getText().toString().toUpperCase();
		COL_NAME = txtname.getText().toString().toUpperCase();
		COL_WING = spwing.getSelectedItem().toString();
		COL_ACCO = spacco.getSelectedItem().toString();
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL = txtemail.getText().toString().toUpperCase();
		COL_PHONE = txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();
		
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		
		if(txtdate.getText().toString() != null)
		{
		COL_DOB = txtdate.getText().toString();
		}
		else
		{
		COL_DOB = "-";
		}
		
		// On insert, DAY_, MONTH_ and GROUP_ always get "-". Only updatedata writes a real GROUP_.
		COL_DAY = "-";
		COL_MONTH = "-";
		COL_GROUP = "-";
		
		if(txtdoj.getText().toString() != null)
		{
		COL_DOJ = txtdoj.getText().toString();
		}
		else
		{
		COL_DOJ = "-";
		}
		
		if(txtdol.getText().toString() != null)
		{
		COL_DOL = txtdol.getText().toString();
		}
		else
		{
			COL_DOL = "-";
		}
		
		COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
		COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
		COL_NOMREL = txtnomrel.getText().toString().toUpperCase();
		
		

		if (COL_NAME.equalsIgnoreCase("")) {
			COL_NAME = "-";
		}

		
		// A blank registration number falls back to the SN, so a new row with SN 6 gets the
		// registration number "6".
		if (COL_REGNO.equalsIgnoreCase("")) {
			COL_REGNO = String.valueOf(COL_SN);
		}
		
		if (COL_WING.equalsIgnoreCase("")) {
			COL_WING = "-";
		}

		if (COL_ACCO.equalsIgnoreCase("")) {
			COL_ACCO = "-";
		}
		
		if (COL_ADDRESS.equalsIgnoreCase(""))
		{
			COL_ADDRESS = "-";
		}
		
		if (COL_EMAIL.equalsIgnoreCase("")) {
			COL_EMAIL = "-";
		}
		
		if (COL_PHONE.equalsIgnoreCase("")) {
			COL_PHONE = "-";
		}
		
		if (COL_REMARK.equalsIgnoreCase("")) {
			COL_REMARK = "-";
		}
		
		if (COL_DOB.equalsIgnoreCase("")) {
			COL_DOB = "-";
		}

		if (COL_DAY.equalsIgnoreCase("")) {
			COL_DAY = "-";
		}
		
		if (COL_MONTH.equalsIgnoreCase("")) {
			COL_MONTH = "-";
		}

		if (COL_GROUP.equalsIgnoreCase("")) {
			COL_GROUP = "-";
		}
	
		if (COL_DOJ.equalsIgnoreCase("")) {
			COL_DOJ = "-";
		}
		
		if (COL_DOL.equalsIgnoreCase("")) {
			COL_DOL = "-";
		}
		
		if (COL_NOMNAME.equalsIgnoreCase("")) {
			COL_NOMNAME = "-";
		}

		if (COL_NOMADD.equalsIgnoreCase("")) {
			COL_NOMADD = "-";
		}
		
		if (COL_NOMREL.equalsIgnoreCase("")) {
			COL_NOMREL = "-";
		}
		
		// Trimming happens after the blank check, so a name of only spaces is checked again
		// here.
		COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		if (COL_NAME.equalsIgnoreCase("")) {
			COL_NAME = "-";
		}
		// The INSERT below names no columns, so SQLite binds these 18 values to the member table's
		// columns in their declared order. This array must follow that order, and its length must
		// match the 18 placeholders.
		Object[] insertvalues = new Object[] { String.valueOf(COL_SN), COL_NAME,
				COL_WING, COL_ACCO, COL_ADDRESS,
				COL_EMAIL, COL_PHONE, COL_REMARK,
				COL_DOB, COL_DAY, COL_MONTH, COL_GROUP,
				COL_DOJ, COL_DOL,
				COL_NOMNAME, COL_NOMADD, COL_NOMREL,
				COL_REGNO };
		// A row counts as a duplicate only when name, phone, wing and property all match the
		// values after upper-casing and "-" substitution. The same name and phone under another
		// property is accepted.
		if (!getduplicate(COL_NAME, COL_PHONE,COL_WING,COL_ACCO)) {

			// demo build: number of members is limited
			if(getmembercount() < zcommon.membercount) {
				
			sampleDB.execSQL("INSERT INTO " + tableName + " Values ("
					+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?"
					+ ");", insertvalues);

			Toast.makeText(getActivity(), "Data Saved",
					Toast.LENGTH_LONG).show();
			
			// clearx empties the form, getcount refreshes the title, and getiddata rebuilds the SN
			// spinner so that it includes the new SN.
			clearx();
			getcount();
			getiddata();
			
			}
			else
			{
				// The limit has been reached, so nothing is written and a dialog explains why.
				dialogok = new Dialog(getActivity());

				dialogok.setContentView(R.layout.dialogok);

				dialogok.setTitle("Demo Over");

				TextView txt = (TextView) dialogok.findViewById(R.id.txt);

				txt.setText("Only 10 in numbers data allowed. Please Contact \nEmail : support@vendor.example\nMobile 00 0 0000000000  ,  0000000000");

				dialogok.show();

				Button btnok = (Button) dialogok.findViewById(R.id.btnok);

				btnok.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						dialogok.dismiss();
					}
				});
			}

		} else {
			// A matching row already exists, so nothing is written.
			Toast.makeText(getActivity(),
					"Name , Phone No, Prperty Details already exist",
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Writes the form's values over the row whose SN is idx. The SN itself is never changed.
	 */
	public void updatedata(String idx) {

		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName, android.content.Context.MODE_PRIVATE,
					null);

			ArrayList<String> elements = new ArrayList<String>();

			// Holds the values that getdetailsaspercursor loaded before checkx replaces the static
			// fields with the form's values.
			String loadedwing = COL_WING;
			String loadedacco = COL_ACCO;
			String loadedgroup = COL_GROUP;
			checkx();
			// On update, GROUP_ follows the wing spinner, so choosing wing "A" stores "A" in both
			// wing and GROUP_.
			COL_GROUP = spwing.getSelectedItem().toString();
			if (spwing.getSelectedItemPosition() == 0) {
				// Wing left on its placeholder: the loaded row keeps its wing, property and group.
				COL_WING = loadedwing;
				COL_ACCO = loadedacco;
				COL_GROUP = loadedgroup;
			}

			if (COL_NAME != null) {
				
				// Unlike adddata, a blank registration number is written here as an empty string
				// rather than replaced by the SN.
				COL_REGNO = txtregno.getText().toString().toUpperCase();
			
				String updatestring = "update " + tableName + " set "
						+ "Namex = ?, " + "wing = ?, "
						+ "acco = ?, "
						+ "ADDRESS = ?, " + "EMAIL = ?, "
						+ "PHONE = ?, "
						+ "REMARK = ? , " + "DOB = ? , "
						+ "DAY_ = ? ,"
						+ "MONTH_ = ? ," + "GROUP_ = ? ,"
						+ "doj = ? ,"
						+ "dol = ? ,"
						+ "nomname = ? ,"
						+ "nomadd = ? ,"
						+ "nomrel = ? ,"
						+ "regno = ? " 
						+ " where SN = " + idx;

				// The values follow the order of the placeholders in the set list, ending with
				// regno.
				sampleDB.execSQL(updatestring, new Object[] { COL_NAME, COL_WING,
						COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK,
						COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL,
						COL_NOMNAME, COL_NOMADD, COL_NOMREL, COL_REGNO });

				// Closing here is why getcount has to run before getiddata: getcount reopens
				// sampleDB, and getiddata queries it.
				sampleDB.close();

				Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG)
						.show();

				

				clearx();

				getcount();
				
				getiddata();
			}
		} catch (SQLiteException se) {
			
			// A failed update leaves the form as it is and only shows this message.
			txtinfo.setText("Not Updated");
			
			
		}

	}

	public void deletedata(String idx) {

		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName, android.content.Context.MODE_PRIVATE,
					null);

			String updatestring = "delete from " + tableName + " where SN = "
					+ idx;

			sampleDB.execSQL(updatestring);

			Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG)
					.show();

			// Closed before the refresh, and getcount reopens it right after, before getiddata
			// queries it.
			sampleDB.close();

			clearx();

			getcount();
			
			getiddata();
			
		} catch (SQLiteException se) {
			
			txtinfo.setText("Not Deleted");		
			
		}

	}
	
	
	/**
	 * Empties the form, then rebuilds the SN spinner as the placeholder followed by every SN in
	 * ascending order, using the sampleDB handle that is already open.
	 */
	public void getiddata() {
		
		
		clearx();
        
    	
         results.clear();
         
         results.add("Select SN");
         
        
		try {
			String query = "SELECT SN FROM " + tableName
					+ " order by sn asc";
			Cursor c = sampleDB.rawQuery(query, null);

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						// The SN is read as text, such as "12", and later goes straight into the
						// WHERE clauses of the load, update and delete statements.
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());

					
				}
				

			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					results);
			spserial.setAdapter(adapter);
			c.close();

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		// Choosing a real SN loads that row into the form, and choosing the placeholder does
		// nothing.
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	        @Override
	        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

	        	String position1 = String.valueOf(spserial.getSelectedItem());

				if (position1 != "Select SN") {
					
					getdetailsaspercursor(position1);
				}

	        }

	        @Override
			public void onNothingSelected(AdapterView<?> parent) {
	        }

	    }); 

	}
	
	
	/**
	 * Resets the property spinner to its placeholder alone, then fills the wing spinner with
	 * "Property" followed by the distinct wings from flatdetail.
	 */
	public void getwing() {
		
		
		try {
			
			proparray.clear();
			
	        proparray.add("Prop No");
	        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					proparray);
			spacco.setAdapter(adapter);
	        
		} catch (SQLiteException se) {
		
			
		}
		
		wingarray.clear();
        
        wingarray.add("Property");
		try {
			// Repeated wings collapse into one entry, so stored wings B, A and A give the list
			// Property, A, B.
			String query = "SELECT distinct(WING) FROM flatdetail" + " order by WING asc";
			Cursor c = sampleDB.rawQuery(query, null);

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("WING"));
						wingarray.add(firstName);
					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					wingarray);
			spwing.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		// Choosing a real wing reloads the property spinner with that wing's flat numbers, which
		// puts it back on "Prop No".
		spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> parent, View view, 
	                int position, long id) {
	        	String position1 = String.valueOf(spwing.getSelectedItem());

				if (position1 != "Property") {
					pronumberasperwing(position1);
					
				}
	        }

	        
	        
	        @Override
			public void onNothingSelected(AdapterView<?> parent) {
	        }

	    });
		
	

	}
	
	/**
	 * Lists the flat numbers of one wing, after the placeholder, in ascending order. The wing is
	 * passed as a bound argument.
	 */
	public void pronumberasperwing(String wingx)
	{
		proparray.clear();
		
        proparray.add("Prop No");
		try {
			String query = "SELECT FLATNUMBER FROM flatdetail where "
					+ " wing = ? "
							+ " order by FLATNUMBER asc";
			Cursor c = sampleDB.rawQuery(query, new String[] { wingx });

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
						proparray.add(firstName);
					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					proparray);
			spacco.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		
	}
	
	
	/**
	 * Lists every flat number in flatdetail regardless of wing. It looks spacco up through
	 * getView, so the view must already exist.
	 */
	public void pronumber()
	{
		proparray.clear();
		spacco = (Spinner) getView().findViewById(R.id.spacco);
		
        proparray.add("Prop No");
		
		try {
			String query = "SELECT FLATNUMBER FROM flatdetail " 
							+ " order by FLATNUMBER asc";
			Cursor c = sampleDB.rawQuery(query, null);

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
						proparray.add(firstName);
					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					proparray);
			spacco.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		
	}

	

	/**
	 * Returns true when at least one member row matches all four values exactly.
	 */
	public Boolean getduplicate(String namex, String phonex, String wing,String acco) {

		String query = "SELECT Namex, PHONE FROM " + tableName
				+ " where Namex = ? and PHONE = ? and wing = ? and acco = ?";

		Cursor c = sampleDB.rawQuery(query, new String[] { namex, phonex, wing, acco });
		Boolean b = false;
		String firstName;

		if (c != null) {

			c.moveToFirst();
			try {
			// When no row matches, moveToFirst finds nothing and reading the column throws. That
			// lands in the catch block, which returns false.
			firstName = c.getString(c.getColumnIndex("Namex"));
			} catch (Exception ex)
			{
				c.close();
				return false;
			}
			c.close();
			
			if (firstName.equalsIgnoreCase(namex))
				return true;
		}

		return b;
	}

	/**
	 * Returns today's day of the month as two digits, such as "05".
	 */
	public String gettodayday() {
		Calendar caa = Calendar.getInstance();

		SimpleDateFormat sdfa = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		SimpleDateFormat df = new SimpleDateFormat("dd");
		String formattedDate = df.format(caa.getTime());

		return formattedDate;
	}

	/**
	 * Leaves txtregno and the spinners as they are, and shows "-" in the three date fields.
	 */
	public void clearx() {

		txtname.setText(null);
		txtaddress.setText(null);
		txtemail.setText(null);

		txtphone.setText(null);
		txtremark.setText(null);
		txtdate.setText("-");
		
		txtdoj.setText("-");
		txtdol.setText("-");

		txtnomname.setText(null);
		txtnomadd.setText(null);
		txtnomrel.setText(null);

	}

	/**
	 * Copies a loaded record into the text fields only. The wing and property spinners are not
	 * changed.
	 */
	public void assigndata(String Name, String ADDRESS,
			String EMAIL, String PHONE, String REMARK, String DOB, String doj, String dol, String nomname, String nomadd, String nomrel, String regno) {

		txtname.setText(Name);
		txtaddress.setText(ADDRESS);
		txtemail.setText(EMAIL);
		txtphone.setText(PHONE);
		txtremark.setText(REMARK);
		txtdate.setText(DOB);
		
		txtdoj.setText(doj);
		txtdol.setText(dol);
		txtnomname.setText(nomname);
		txtnomadd.setText(nomadd);
		txtnomrel.setText(nomrel);		
		txtregno.setText(regno);

		

	}

	
	/**
	 * Fills the static fields from the form the same way adddata does, but without an SN, a
	 * registration number or the duplicate check. updatedata calls it.
	 */
	public void checkx() {

		
		COL_NAME = txtname.getText().toString().toUpperCase();
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL = txtemail.getText().toString().toUpperCase();

		COL_PHONE = txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();
		COL_DOB = txtdate.getText().toString();
		
		COL_NAME = txtname.getText().toString().toUpperCase();
		COL_WING = spwing.getSelectedItem().toString();
		COL_ACCO = spacco.getSelectedItem().toString();
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL = txtemail.getText().toString().toUpperCase();
		COL_PHONE = txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();
		
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		
		if(txtdate.getText().toString() != null)
		{
		COL_DOB = txtdate.getText().toString();
		}
		else
		{
		COL_DOB = "-";
		}
		
		COL_DAY = "-";
		COL_MONTH = "-";
		// updatedata replaces this GROUP_ with the wing spinner's value right after this method
		// returns.
		COL_GROUP = "-";
	
		
		if(txtdoj.getText().toString() != null)
		{
		COL_DOJ = txtdoj.getText().toString();
		}
		else
		{
		COL_DOJ = "-";
		}
		
		if(txtdol.getText().toString() != null)
		{
		COL_DOL = txtdol.getText().toString();
		}
		else
		{
			COL_DOL = "-";
		}
		
		
		
		COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
		COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
		COL_NOMREL = txtnomrel.getText().toString().toUpperCase();
		
		

		if (COL_NAME.equalsIgnoreCase("")) {
			COL_NAME = "-";
		}

		if (COL_WING.equalsIgnoreCase("")) {
			COL_WING = "-";
		}

		if (COL_ACCO.equalsIgnoreCase("")) {
			COL_ACCO = "-";
		}
		
		if (COL_ADDRESS.equalsIgnoreCase(""))
		{
			COL_ADDRESS = "-";
		}
		
		if (COL_EMAIL.equalsIgnoreCase("")) {
			COL_EMAIL = "-";
		}
		
		if (COL_PHONE.equalsIgnoreCase("")) {
			COL_PHONE = "-";
		}
		
		if (COL_REMARK.equalsIgnoreCase("")) {
			COL_REMARK = "-";
		}
		
		if (COL_DOB.equalsIgnoreCase("")) {
			COL_DOB = "-";
		}

		if (COL_DAY.equalsIgnoreCase("")) {
			COL_DAY = "-";
		}
		
		if (COL_MONTH.equalsIgnoreCase("")) {
			COL_MONTH = "-";
		}

		if (COL_GROUP.equalsIgnoreCase("")) {
			COL_GROUP = "-";
		}
		
		if (COL_DOJ.equalsIgnoreCase("")) {
			COL_DOJ = "-";
		}
		
		if (COL_DOL.equalsIgnoreCase("")) {
			COL_DOL = "-";
		}
		
		if (COL_NOMNAME.equalsIgnoreCase("")) {
			COL_NOMNAME = "-";
		}

		if (COL_NOMADD.equalsIgnoreCase("")) {
			COL_NOMADD = "-";
		}
		
		if (COL_NOMREL.equalsIgnoreCase("")) {
			COL_NOMREL = "-";
		}

		
		// Strips leading whitespace only, so " RAM " becomes "RAM ". No blank check follows, so a
		// name made only of spaces ends up as an empty string.
		COL_NAME = COL_NAME.replaceAll("^\\s+", "");

	}

	/**
	 * Returns the abbreviated name of the current month in the default locale.
	 */
	public String gettodaymonth() {
		Calendar caa = Calendar.getInstance();

		SimpleDateFormat sdfa = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		SimpleDateFormat df = new SimpleDateFormat("MMM");
		String formattedDate = df.format(caa.getTime());

		return formattedDate;
	}

	
	/**
	 * The date the user picks for txtdate is written as month/day/year. selectedMonth counts from
	 * 0, so month index 2 is written as 3.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// when a date is set, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			
			@SuppressWarnings("static-access")
			
			final TextView txtdate = entrymember_f.this.txtdate;
			txtdate.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdate.getText().toString();
			
			final SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			// Date.parse is the static method java.sql.Date inherits from java.util.Date. It reads
			// the month/day/year text and returns milliseconds, which the formatter then writes as
			// day-abbreviated month-year.
			String d = f.format(Date.parse(datex));

			txtdate.setText(d);
			
		}
	};
	
	
	/**
	 * Same conversion as the first listener, but the result goes to the date-of-joining field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		// when a date is set, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			
			@SuppressWarnings("static-access")
			
			final TextView txtdate = entrymember_f.this.txtdoj;
			txtdate.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdate.getText().toString();
			
			final SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			String d = f.format(Date.parse(datex));

			txtdate.setText(d);
			
		}
	};
	
	
	/**
	 * Same conversion again, with the result written to the date-of-leaving field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
		// when a date is set, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			
			@SuppressWarnings("static-access")
			
			final TextView txtdate = entrymember_f.this.txtdol;
			txtdate.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdate.getText().toString();
			
			final SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			String d = f.format(Date.parse(datex));

			txtdate.setText(d);
			
		}
	};
	

}
