/*
 * Employee records live in a local SQLite table, and this Android fragment lets the user add,
 * load, update and delete rows keyed by SN, and export matching rows to an Excel sheet.
 * onCreateView binds the form, opens the database through getcount, then fills the SN, wing and
 * property spinners. Picking an SN loads that row into the static COL_ fields and onto the form.
 * Save, update and delete read the form back through those same static fields and write with SQL.
 * They then clear the form and refresh the title and SN list. Several methods open and close the
 * shared sampleDB handle, so helpers that query without opening it depend on an earlier call
 * having left it open.
 */
package www.echonet.in.society;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * A single screen for employee records. All state lives in the view fields and the static COL_
 * values below, and every action, including the SQL and the spreadsheet write, runs directly in UI
 * callbacks.
 */
@SuppressLint("InlinedApi")
public class g_employee extends Fragment {
	private static Context context;
	private static int REQUEST_CODE_DOC = 100;

	/**
	 * All insert, update, delete and select statements here target this table name. getduplicate
	 * and the export query spell emp directly instead of using it, so a rename has to touch those
	 * places too.
	 */
	static String tableName = "emp";
	/**
	 * The COL_ string statics start out holding column names and COL_SN holds zero. adddata,
	 * checkx and getdetailsaspercursor overwrite them with the current row's values, so after the
	 * first save or load they carry data. Being static, they are shared by every instance of this
	 * fragment.
	 */
	public static Integer  COL_SN = 0;
public static String COL_NAME = "Namex";
	public static String COL_WING= "wing";
	public static String COL_ACCO= "acco";
	public static String COL_ADDRESS = "ADDRESS";
	public static String COL_EMAIL= "EMAIL";
	public static String COL_PHONE= "PHONE";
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



	int positionofcursor;
/**
 * Scratch SQL text reused by getcount and getlastid.
 */
String query;
	SQLiteDatabase mDb;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	
	/**
	 * Update and delete build a new dialog on each press. dialogyesno is a field so the nested Yes
	 * and No listeners can dismiss it.
	 */
	Dialog dialogok, dialogyesno, dialog;
	Button btndatex, btndoj, btndol, btngetfile, btncamera;
	ProgressBar progressBar1;
	ImageView imgint;
	TextView txtwelcome, txtinfo, txtdob, txtdate, txtdoj, txtdol;

	EditText txtname, txtaddress, txtemail, txtphone, txtremark, txtnomname, txtnomadd, txtnomrel;


	Spinner spacco, spwing,  spserial;
	/**
	 * The database file name comes from zcommon. The flatdetail table queried by getwing and
	 * pronumber lives in the same file.
	 */
	String dbName = zcommon.commondatabase;
	/**
	 * Shared database handle. getcount, getlastid and the load, update, delete and export methods
	 * reassign it. getiddata, getwing, pronumber and getduplicate query it as they find it, so
	 * they must run after something has opened it.
	 */
	SQLiteDatabase sampleDB = null;
	/**
	 * Backing list for the SN spinner. Index 0 holds the Select SN placeholder, so real SNs start
	 * at position 1.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Backing lists for the wing and property spinners, each with its own placeholder at index 0.
	 */
	ArrayList<String> wingarray = new ArrayList<String>();
	ArrayList<String> proparray = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Inflates the form, wires the three date pickers and the action buttons, and loads the
	 * spinners. Later lookups through view in the listeners refer to the view returned here.
	 */
	@SuppressLint("SdCardPath")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.g_employee, container, false);
btndatex = (Button) view.findViewById(R.id.btndatex);
		btngetfile = (Button) view.findViewById(R.id.btngetfile);
		btncamera = (Button) view.findViewById(R.id.btncamera);
		btndoj = (Button) view.findViewById(R.id.btndoj);
		btndol = (Button) view.findViewById(R.id.btndol);
		// txtdob and txtdate are bound to the same TextView. The date-of-birth picker therefore
		// writes the text that adddata and checkx later read as COL_DOB.
		txtdob = (TextView) view.findViewById(R.id.txtdate);
spserial = (Spinner)   view.findViewById(R.id.spserial);

		spwing = (Spinner)   view.findViewById(R.id.spsoc);
		spacco = (Spinner)   view.findViewById(R.id.spacco);
		
		txtname = (EditText)   view.findViewById(R.id.txtname);
		txtemail = (EditText)   view.findViewById(R.id.txtemail);
txtaddress = (EditText)   view.findViewById(R.id.txtaddress);
txtphone = (EditText)   view.findViewById(R.id.txtphone);
txtremark = (EditText)   view.findViewById(R.id.txtremark);
		txtnomname = (EditText)   view.findViewById(R.id.txtnomname);
txtnomadd = (EditText)   view.findViewById(R.id.txtnomadd);
txtnomrel = (EditText)   view.findViewById(R.id.txtnomrel);


		imgint = (ImageView) view.findViewById(R.id.imgint);

		txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtdoj = (TextView) view.findViewById(R.id.txtdoj);
		txtdol = (TextView) view.findViewById(R.id.txtdol);
		progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
		// This resource-backed adapter is only a first fill for the wing spinner. getwing replaces
		// it with the flatdetail wings when its query succeeds.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter
				.createFromResource(getActivity(), R.array.groupx,
						android.R.layout.simple_spinner_item);
		adapterms
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spwing.setAdapter(adapterms);


		// Today's date in yyyy-MM-dd goes into the birth and joining date fields, and the leaving
		// date shows '-'. getiddata below starts with clearx, which sets all three back to '-'.
		// These values therefore remain only if getcount throws first.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);
		txtdoj.setText(formattedDate);
		txtdol.setText("-");
		
		
			
			// getcount must run first, because it is the call that opens sampleDB. The three
			// spinner loaders after it query that handle without opening it. A database error
			// shows as a toast and leaves the remaining loaders unrun.
			try {
			    getcount();
                getiddata();
                getwing();
                pronumber();


			
			} catch (SQLiteException se) {
				Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
			}
			  
		
		// Each picker is created once, preset to today in the default time zone, and reused on
		// every press. Its listener writes the chosen day into the matching field as dd-MMM-yyyy.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
				datePickerListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

		Button btndate = (Button) view.findViewById(R.id.btndatex);
		// Perform action on click
		btndate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Not cancelable, so back presses and outside touches do not close it; only
					// its own buttons do.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();

				} catch (Exception ex) {
				}
			}
		});

		Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(),
				datePickerListener2, cal2.get(Calendar.YEAR),
				cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));

		btndoj = (Button) view.findViewById(R.id.btndoj);
		// Perform action on click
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
				datePickerListener3, cal3.get(Calendar.YEAR),
				cal3.get(Calendar.MONTH), cal3.get(Calendar.DAY_OF_MONTH));

		btndol = (Button) view.findViewById(R.id.btndol);
		// Perform action on click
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
		// Save inserts a new row from the form; adddata itself refuses duplicates.
		final Button button1 = (Button) view.findViewById(R.id.btnsavedata);
		// Perform action on click
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adddata();

			}
		});

		Button btnall = (Button) view.findViewById(R.id.btnall);
		// Perform action on click
		btnall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intObj = new Intent(getActivity(), allemp.class);
				startActivity(intObj);
			}
		});
		// The export filters on the text in the name field, so what is typed there decides which
		// rows reach the sheet.
		Button btnallexcel = (Button) view.findViewById(R.id.btnallexcel);
		// Perform action on click
		btnallexcel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				convertmemberdataintoexcel();
			}
		});
		Button btnupdate = (Button) view.findViewById(R.id.btnupdate);
		// Perform action on click
		btnupdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Clears the status line before a new attempt, so an old Not Updated message is
				// not read as this attempt's result.
				TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Update ?");

				dialogyesno.show();
				// set up button
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Both sides are the same Select SN literal that getiddata adds, so the
						// placeholder is caught here. In that case an OK dialog asks for a
						// selection instead of updating.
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
							// set up button
							Button btnok = (Button) dialogok.findViewById(R.id.btnok);
							btnok.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialogok.dismiss();
								}
							});
						}
					}
				});
				// No only reports the cancellation; nothing is written.
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		Button btndelete = (Button) view.findViewById(R.id.btndelete);
		// Perform action on click
		btndelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");

				dialogyesno.show();
				// set up button
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// The spinner text is the SN itself, since getiddata filled the list from
						// the SN column.
						deletedata(spserial.getSelectedItem().toString());
					}
				});
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG)
								.show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		return view;

	}

	 /**
	  * Opens sampleDB and shows MAX(SN) in the activity title. This is the highest SN, not a row
	  * count: after deleting SN 2 from rows 1, 2 and 3 the title still reads 3. The handle stays
	  * open for the loaders that follow.
	  */
	 public void getcount() {
	 sampleDB = getActivity().openOrCreateDatabase(dbName,
			 getActivity().MODE_PRIVATE, null);
	  query = "SELECT MAX(SN)  FROM " + tableName + "" ;
	  Cursor c = sampleDB.rawQuery(query, null);
	  if (c != null) {
	  c.moveToFirst();
	  Integer i = c.getInt(0);
		 getActivity().setTitle("Total Data   " + i.toString());
		 c.close();


	  }
	 }
	 /**
	  * Returns the next SN as MAX(SN) + 1; a highest SN of 7 gives 8. It closes any open handle
	  * first and leaves a fresh one open, which adddata then uses for the duplicate check and the
	  * insert.
	  */
	 public Integer getlastid() {
		 	int s = 1;
		 if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();
		 sampleDB = getActivity().openOrCreateDatabase(dbName,
				 getActivity().MODE_PRIVATE, null);
		  query = "SELECT MAX(SN)  FROM " + tableName + "" ;
		  Cursor c = sampleDB.rawQuery(query, null);
		  if (c != null) {
		  c.moveToFirst();
		  Integer i = c.getInt(0);
			 s = i+1 ;	  }
	 return s;
		 }

/**
 * Builds a row from the form, puts '-' in place of empty fields, and inserts it unless
 * getduplicate finds the same name, phone, wing and property. getlastid must run first, because it
 * opens the handle that the later calls use.
 */
public void adddata() {
	// Create a container for the data to insert:
	ArrayList<ContentValues> cvArray = new ArrayList<ContentValues>();

	// Text fields are stored upper-cased; dates are stored as shown on screen.
	COL_SN = getlastid();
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

	if (txtdate.getText().toString() != null) {
		COL_DOB = txtdate.getText().toString();

	} else {
		COL_DOB = "-";
	}
	// On insert DAY_, MONTH_ and GROUP_ are set to '-' here; only updatedata fills GROUP_ from the
	// wing spinner.
	COL_DAY	 = "-";
	COL_MONTH = "-";

	COL_GROUP = "-";


	if (txtdoj.getText().toString() != null) {
		COL_DOJ = txtdoj.getText().toString();

	} else {
		COL_DOJ = "-";
	}


	if (txtdol.getText().toString() != null) {
		COL_DOL = txtdol.getText().toString();

	} else {
		COL_DOL = "-";
	}
	COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
	COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
	COL_NOMREL = txtnomrel.getText().toString().toUpperCase();

	// Only the name is trimmed before the empty test. A name of spaces becomes '-', while other
	// fields holding only spaces are kept as typed.
	if (COL_NAME.trim().equalsIgnoreCase("")) {
		COL_NAME = "-";

	}
	if (COL_WING.equalsIgnoreCase("")) {
		COL_WING = "-";

	}
	if (COL_ACCO.equalsIgnoreCase("")) {
		COL_ACCO = "-";

	}
	if (COL_ADDRESS.equalsIgnoreCase("")) {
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

	// Strips leading whitespace only: "  ABC " is stored as "ABC ".
	COL_NAME = COL_NAME.replaceAll("^\\s+", "");

	// values are bound
	String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
	// Eighteen placeholders match eighteen values: seventeen fields from SN to nominee relation,
	// then COL_SN again as an Integer. The positional INSERT therefore needs emp to have exactly
	// eighteen columns in this order.
	Object[] insertvalues = new Object[] { String.valueOf(COL_SN), String.valueOf(COL_NAME), String.valueOf(COL_WING),
			String.valueOf(COL_ACCO), String.valueOf(COL_ADDRESS), String.valueOf(COL_EMAIL),
			String.valueOf(COL_PHONE), String.valueOf(COL_REMARK), String.valueOf(COL_DOB),
			String.valueOf(COL_DAY), String.valueOf(COL_MONTH), String.valueOf(COL_GROUP),
			String.valueOf(COL_DOJ), String.valueOf(COL_DOL), String.valueOf(COL_NOMNAME),
			String.valueOf(COL_NOMADD), String.valueOf(COL_NOMREL), COL_SN };

	// The check runs on the already normalised values, so an empty phone is compared as '-'.
	if (!getduplicate(COL_NAME, COL_PHONE, COL_WING, COL_ACCO)) {
		sampleDB.execSQL("INSERT INTO " + tableName + " Values (" + insertstring + ");", insertvalues);

		Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
		// After a save the form is cleared, and getcount reopens the handle for the title and SN
		// list rebuild. The handle is then closed.
		clearx();
		getcount();
		getiddata();
		sampleDB.close();
	} else {
		Toast.makeText(getActivity(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();
	}
}
	/**
	 * Overwrites the row whose SN equals idx with the form contents. idx is joined into the SQL
	 * text as written, so it must be a bare number, such as the SN spinner supplies.
	 */
	public void updatedata(String idx) {
		try {

			// Create a handle to the database:
			sampleDB = getActivity().openOrCreateDatabase(dbName,
					getActivity().MODE_PRIVATE, null);
			ArrayList<ContentValues> cvArray = new ArrayList<ContentValues>();
			// Keeps the wing and property that getdetailsaspercursor loaded, because checkx below
			// replaces COL_WING and COL_ACCO with the current spinner text.
			String loadedwing = COL_WING, loadedacco = COL_ACCO;
			checkx();
			// Here GROUP_ takes the chosen wing name, whereas adddata stores '-'.
			COL_GROUP = spwing.getSelectedItem().toString();
			// Wing left on its placeholder: the loaded row keeps its wing and property.
			if (spwing.getSelectedItemPosition() == 0) { COL_WING = loadedwing; COL_ACCO = loadedacco; COL_GROUP = loadedwing; }

			if (COL_NAME != null) {


				String updatestring ="update "+tableName+" set Namex = ?, wing = ?, acco = ?, ADDRESS = ?"
						+", EMAIL = ?, PHONE = ?, REMARK = ?"
						+" , DOB = ? , DAY_ = ? ,MONTH_ = ? ,GROUP_ = ?"
						+" ,doj = ? ,dol = ? ,nomname = ? ,nomadd = ?"
						+" ,nomrel = ?"
						+"  where SN = "+idx;

				// Sixteen bound values in the same order as the SET list; SN itself is not
				// changed.
				sampleDB.execSQL(updatestring, new Object[] { COL_NAME, COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE,
						COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME,
						COL_NOMADD, COL_NOMREL });
				// The handle is closed before getcount. getcount opens a new one, which getiddata
				// then uses and which stays open afterwards.
				sampleDB.close();
				Toast.makeText(getActivity(), "Data Updated",Toast.LENGTH_LONG).show();
				clearx();
				getcount();
				getiddata();
			}
		} catch (SQLiteException se) {

			// A SQLite failure leaves the form as it was and only reports on the status line.
			txtinfo.setText("Not Updated");
		}
	}

	/**
	 * Removes the row with SN idx, then refreshes as updatedata does. SNs are not renumbered:
	 * deleting 5 from rows 4, 5 and 6 leaves a gap, and getlastid still proposes 7.
	 */
	public void deletedata(String idx) {
		try {

			// Create a handle to the database:
			sampleDB = getActivity().openOrCreateDatabase(dbName,
					getActivity().MODE_PRIVATE, null);

			String updatestring = "delete from "+tableName+" where SN = "+idx;
			sampleDB.execSQL(updatestring);
			Toast.makeText(getActivity(), "Data Deleted",Toast.LENGTH_LONG).show();
			sampleDB.close();
			clearx();
			getcount();
			getiddata();
		} catch (SQLiteException se) {

			txtinfo.setText("Not Deleted");
		}
	}

	/**
	 * Rebuilds the SN spinner from emp through the already open sampleDB, clearing the form first.
	 * The listener set below loads the chosen row whenever an item other than the placeholder is
	 * picked.
	 */
	public void getiddata() {
		clearx();
		 results.clear();
		  String firstName;
		 results.clear();
		  
		  results.add("Select SN");
		  try {
		   Cursor c = sampleDB.rawQuery("SELECT SN FROM "+tableName, null);
		   if (c != null ) {
		  if  (c.moveToFirst()) {
		  do {
		  
		   firstName = c.getString(c.getColumnIndex("SN"));
		   results.add(firstName);
		 } while (c.moveToNext());
		   }
		   c.close();
		  }
		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
		  spserial.setAdapter(adapter);

		  } catch (SQLiteException se) {
		  txtinfo.setText(se.getMessage());
		  }
		  
		  // Registered again on every refresh. Each call replaces the previous listener, so a
		  // selection triggers a single load.
		  spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			 {

			  @Override
			  public void onItemSelected(AdapterView<?> arg0, View arg1,
			 int arg2, long arg3) {

			  String position= String.valueOf(spserial.getSelectedItem());
			  if (position !="Select SN")
		  {
		   getdetailsaspercursor(position);
			  }
			  }

			  @Override
			  public void onNothingSelected(AdapterView<?> arg0) {
			  }
			  });
			  
		    
	}

	/**
	 * Fills the wing spinner with every WING value in flatdetail, behind a Property placeholder.
	 * There is no DISTINCT, so a wing listed on several flatdetail rows appears several times.
	 */
	public void getwing() {
		wingarray.clear();
		String firstName;

		wingarray.add("Property");
		try {
			Cursor c = sampleDB.rawQuery("SELECT WING FROM flatdetail", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						firstName = c.getString(c.getColumnIndex("WING"));
wingarray.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, wingarray);

			spwing.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}


	}


	/**
	 * Same pattern for property numbers from FLATNUMBER, behind a Prop No placeholder. The two
	 * spinners are filled separately, so their positions are not linked.
	 */
	public void pronumber() {
		proparray.clear();
		String firstName;

		proparray.add("Prop No");
		try {
			Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
						proparray.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, proparray);

			spacco.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}


	}


	public void getdetails() {

		sampleDB = getActivity().openOrCreateDatabase(dbName,
				getActivity().MODE_PRIVATE, null);
		String query = "SELECT COL_ADDRESS FROM " + tableName + "where COL_NAME = '" + spserial.getSelectedItem() + "'";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			String i = c.getString(0);
			getActivity().setTitle(i.toString());

			try {
				i = i+"1";
				txtaddress.setText(i.toString());

			} catch (SQLiteException se) {
				Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
			}

		}
	}

	/**
	 * Loads the row with SN idx into the COL_ statics and the form, reopening sampleDB first.
	 * Columns are read by position, so the SELECT order must match the getString indexes. Only
	 * text fields are filled and the wing and property spinners keep their choice, which is why
	 * updatedata remembers COL_WING and COL_ACCO from here.
	 */
	public void getdetailsaspercursor(String idx) {
		try {

			if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();
			sampleDB = getActivity().openOrCreateDatabase(dbName,
					getActivity().MODE_PRIVATE, null);

			Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ," +
					"nomrel  FROM " + tableName + "   where SN = " + idx, null);
			c.moveToFirst();


			COL_SN = c.getInt(0);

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
			c.close();

			assigndata(COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK
					,COL_DOB,COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD
					,COL_NOMREL);
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns true when emp already holds a row with this exact name, phone, wing and property.
	 * With no match the cursor has no first row, so reading it throws and the catch returns false.
	 * With a match, the name read back equals namex and the result is true.
	 */
	public Boolean getduplicate(String namex,String phonex, String wing ,String acco) {
		Boolean b = false;
		Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM emp"
				+ " where Namex = ? and PHONE = ?"
				+ " and wing = ? and acco = ?", new String[] { String.valueOf(namex), String.valueOf(phonex),
				String.valueOf(wing), String.valueOf(acco) });

		if (c != null) {
			c.moveToFirst();
			String firstName="Noth";
			 try {
				 firstName = c.getString(c.getColumnIndex("Namex"));
			 }catch (Exception ex)
			 {
				c.close();
				return b;
			 }
		
				if (firstName.equalsIgnoreCase(namex)) 
				{

					b = true;
			
				} 
				else 
				{
				b = false;
				}
				c.close();
		

		}
		return b;
	}

/**
 * Returns today's day of month as two digits; the fifth gives 05.
 */
public String gettodayday()
{

	Calendar caa = Calendar.getInstance();
	SimpleDateFormat dfx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	String formattedDate = null;
	SimpleDateFormat df = new SimpleDateFormat("dd");
	formattedDate = df.format(caa.getTime());
	return formattedDate;
}



	/**
	 * Blanks every text field and resets the three dates to '-'; the spinners are left as they
	 * are.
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
	 * Copies loaded values onto the form in parameter order; a null column shows as an empty
	 * field.
	 */
	public void assigndata(String Name, String ADDRESS, String EMAIL,String PHONE, String REMARK,
							 String DOB,String doj, String dol
							,String nomname,String nomadd,String nomrel) {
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
	}

	/**
	 * Reads the form into the COL_ statics the same way adddata does, without the SN or the
	 * insert. It upper-cases text, takes both spinners, sets DAY_, MONTH_ and GROUP_ to '-', and
	 * turns empty values into '-'. Callers must set anything they want to keep afterwards, as
	 * updatedata does for wing, property and group.
	 */
	public void checkx() {

		COL_NAME = txtname.getText().toString().toUpperCase();
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL = txtemail.getText().toString().toUpperCase();
		COL_PHONE = txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();
		COL_DOB = txtdate.getText().toString();

		COL_NAME = txtname.getText().toString().toUpperCase();
		COL_WING= spwing.getSelectedItem().toString();
		COL_ACCO= spacco.getSelectedItem().toString();
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL= txtemail.getText().toString().toUpperCase();
		COL_PHONE= txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());

		if (txtdate.getText().toString() != null) {
			COL_DOB = txtdate.getText().toString();

		} else {
			COL_DOB = "-";
		}
		COL_DAY	 = "-";
		COL_MONTH = "-";

		COL_GROUP = "-";


		if (txtdoj.getText().toString() != null) {
			COL_DOJ = txtdoj.getText().toString();

		} else {
			COL_DOJ = "-";
		}


		if (txtdol.getText().toString() != null) {
			COL_DOL = txtdol.getText().toString();

		} else {
			COL_DOL = "-";
		}
		COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
		COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
		COL_NOMREL = txtnomrel.getText().toString().toUpperCase();

		try {

			if (COL_NAME.trim().equalsIgnoreCase("")) {
				COL_NAME = "-";

			}
			if (COL_WING.equalsIgnoreCase("")) {
				COL_WING = "-";

			}
			if (COL_ACCO.equalsIgnoreCase("")) {
				COL_ACCO = "-";

			}
			if (COL_ADDRESS.equalsIgnoreCase("")) {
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

			COL_NAME = COL_NAME.replaceAll("^\\s+", "");

			}
		 catch (SQLiteException se) {

		}
	}




/**
 * Returns today's short month name in the default locale, such as Mar in an English locale.
 */
public String gettodaymonth()
{
	Calendar caa = Calendar.getInstance();
	SimpleDateFormat dfx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	String formattedDate = null;
	SimpleDateFormat df = new SimpleDateFormat("MMM");
	formattedDate = df.format(caa.getTime());
	return formattedDate;
}

	/**
	 * Writes employee.xls under zcommon.MEMBERDATASUBDIRECTORY, with one header row and one row
	 * per matching record, then hands it to zcommon.openFileXLS. Fourteen columns are read, but
	 * only six are written: SN, name, address, email, phone and remark.
	 */
	public void convertmemberdataintoexcel() {

		 sampleDB = getActivity().openOrCreateDatabase(dbName,
				 getActivity().MODE_PRIVATE, null);
		 Cursor c = null;
		File sd = Environment.getExternalStorageDirectory();
		String csvFile = "employee.xls";

		// A missing directory is created with its parents; a failure to write the file later shows
		// up as the IOException toast.
		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		// create the directory if it doesn't exist
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		// create the file
		File file = new File(directory, csvFile);
		WorkbookSettings wbSettings = new WorkbookSettings();
		wbSettings.setLocale(new Locale("en", "EN"));
		WritableWorkbook workbook;
		try {

			// Creating the workbook writes a new employee.xls at this path in place of any earlier
			// one.
			workbook = Workbook.createWorkbook(file, wbSettings);



			WritableSheet sheet = workbook.createSheet("Employee", 0);

			// The header goes in row 0, columns 0 to 5. colcounter stays 0 and serves only as the
			// base column.
			int colcounter = 0;
sheet.addCell(new Label(colcounter, 0, "SN"));
			sheet.addCell(new Label(colcounter + 1, 0, "Name"));
			sheet.addCell(new Label(colcounter + 2, 0, "Address"));
			sheet.addCell(new Label(colcounter + 3, 0, "Email"));
			sheet.addCell(new Label(colcounter + 4, 0, "Phone"));
			sheet.addCell(new Label(colcounter + 5, 0, "Remark"));

			try {

				// The name field doubles as the search text. Typing SHA exports rows whose name or
				// phone contains SHA. An empty field matches every row whose name or phone is not
				// null.
				String s = txtname.getText().toString();
				c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM emp where Namex LIKE ?  or PHONE LIKE ? order by SN asc",
						new String[] { "%" + s + "%", "%" + s + "%" });


				if (c != null) {
					if (c.moveToFirst()) {
						do {

								String SN =  c.getString(c.getColumnIndex("SN"));
								String Name = c.getString(c.getColumnIndex("Namex"));

								String Wing = c.getString(c.getColumnIndex("wing"));
								String Acco = c.getString(c.getColumnIndex("acco"));
								String Address = c.getString(c.getColumnIndex("ADDRESS"));
								String Email  = c.getString(c.getColumnIndex("EMAIL"));
								String Phone  = c.getString(c.getColumnIndex("PHONE"));
								String Remark = c.getString(c.getColumnIndex("REMARK"));
								String DOB  = c.getString(c.getColumnIndex("DOB"));
								String DOJ   = c.getString(c.getColumnIndex("doj"));
								String DOL   = c.getString(c.getColumnIndex("dol"));
								String NOMNAME   = c.getString(c.getColumnIndex("nomname"));
								String NOMADD   = c.getString(c.getColumnIndex("nomadd"));
								String NOMREL   = c.getString(c.getColumnIndex("nomrel"));

								// Cursor position 0 lands in sheet row 1, just under the header,
								// so the third match goes to row 3.
								int row = c.getPosition() + 1;


							sheet.addCell(new Label(colcounter, row, SN));
							sheet.addCell(new Label(colcounter + 1, row,  Name));
							sheet.addCell(new Label(colcounter + 2, row, Address));
							sheet.addCell(new Label(colcounter + 3, row, Email));
							sheet.addCell(new Label(colcounter + 4, row, Phone));
							sheet.addCell(new Label(colcounter + 5, row, Remark));



							} while (c.moveToNext());
					}
				}

			} catch (SQLiteException se) {

			}

			// The SQLiteException catch above does not stop the export, so the workbook is still
			// written with whatever rows were added before the failure.
			if (c != null) c.close();
			workbook.write();
			workbook.close();
			Toast.makeText(getActivity(), "Data Exported in a Excel Sheet "+zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
			txtinfo.setText("Data Exported in a Excel Sheet "+file);

			// The opener in zcommon is used here, not the private openFileXLS of this class.
			zcommon.openFileXLS (file.getPath(), getActivity());
		} catch (RowsExceededException e) {
			Toast.makeText(getActivity(), "Export failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		} catch (WriteException e) {
			Toast.makeText(getActivity(), "Export failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			
			Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
		}
	}




	/**
	 * Opens a file in an app that handles application/vnd.ms-excel. The path is wrapped in a file
	 * URI only to be read back as a File. FileProvider then maps that File to a content URI under
	 * the authority packageName + .provider. That authority must match the provider declared for
	 * the app, or getUriForFile throws and the toast is shown.
	 */
	private void openFileXLS(String FILE_PATH) {
		final String FILE_URL = "file://" + FILE_PATH;
		Intent i = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(FILE_URL);
		String path = uri.getPath();
		File file = new File(path);

		try {
			uri = FileProvider.getUriForFile(getActivity(),getActivity().getPackageName() + ".provider", file);
		}
		catch (Exception e)
		{
			Toast.makeText(getActivity(), "Can't get URI for file: " + file.getPath(), Toast.LENGTH_LONG).show();
			return;
		}
		// use intent to open file
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		try {
			i.setDataAndType(uri, "application/vnd.ms-excel");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(), "Failed to find activity for VIEW intent!", Toast.LENGTH_LONG)
					.show();
		} catch (Exception e) {
			Toast.makeText(getActivity(), "Exception: " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	// *********************************date picker***********************************
	@SuppressLint("SimpleDateFormat")
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// when a date is set, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			// DatePicker months are zero-based, hence the +1. The M/d/yyyy text is parsed back
			// with the legacy Date.parse and reformatted. Picking month index 2, day 5 therefore
			// ends as 05-Mar plus the year in an English locale.
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			txtdob.setText(month1 + "/" + day1 + "/" + year1);

			String datex = txtdob.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			String d = f.format(Date.parse(datex));
			txtdob.setText(d);
		}
	};

	// *********************************date picker***********************************
	@SuppressLint("SimpleDateFormat")
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		// when a date is set, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			// Same conversion for the joining date field, which adddata and checkx store as
			// COL_DOJ.
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			txtdoj.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdoj.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			String d = f.format(Date.parse(datex));
			txtdoj.setText(d);

		}
	};

	// *********************************date picker***********************************
	@SuppressLint("SimpleDateFormat")
	private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
		// when a date is set, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			// Same conversion for the leaving date. Until a date is picked this field shows '-',
			// and that text is what gets stored.
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			txtdol.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdol.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			String d = f.format(Date.parse(datex));
			txtdol.setText(d);

		}
	};

}// end of class
