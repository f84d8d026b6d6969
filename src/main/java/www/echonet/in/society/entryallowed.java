/*
 * Runs a form for adding, viewing, updating and deleting society member records, using a local
 * SQLite table and a SOAP web service. On start, getuidfromweb fetches values from the service,
 * decrypts them and fills spacco with "IP" first. Choosing another spacco item encrypts it and
 * runs getdatafromweb, which loads one record's fields into spserial, and then showdata copies
 * them into the form. Save inserts locally through adddata, while the update and delete buttons go
 * to the service through updateclass and deletefromwebsn. The static COL_ fields are scratch state
 * shared by handlers, helpers and the web tasks, which read them only when doInBackground runs, so
 * they must be set before execute.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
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

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class entryallowed extends Activity {

	/**
	 * Local table used by the count, lookup, insert, update and delete queries; getmembercount,
	 * getduplicate and the insert in adddata name member directly, so renaming only this field
	 * would split them.
	 */
	static String tableName = "member";


	/**
	 * These statics start as column names but are overwritten with field values by the handlers
	 * and helpers, so they hold whatever record was last read or edited; being static, they are
	 * shared by every instance of this activity.
	 */
	public static Integer COL_SN = 0 ;
	public static  String COL_REGNO = "RegNo";
	public static  String COL_NAME = "Name";
	public static  String COL_WING = "wing";
	public static  String COL_ACCO = "acco";
	public static  String COL_ADDRESS = "ADDRESS";
	public static   String COL_EMAIL = "EMAIL";
	public static  String COL_PHONE = "PHONE";
	public static  String COL_REMARK = "REMARK";
	public static  String COL_DOB = "DOB";
	public static  String COL_DAY = "DAY_";
	public static  String COL_MONTH = "MONTH_";
	public static  String COL_GROUP = "GROUP_";
	public static  String COL_DOJ = "doj";
	public static  String COL_DOL = "dol";
	public static  String COL_NOMNAME = "nomname";
	public static  String COL_NOMADD = "nomadd";
	public static  String COL_NOMREL = "nomrel";

	Dialog dialog,dialogok,dialogyesno;
	Button btndatex,btngetfile, btncamera,btndoj,btndol;

	/**
	 * Written by both web-fetch tasks as a SOAP property count and reused as their loop bound; it
	 * carries no meaning between tasks.
	 */
	int cnt;

	String query;
	ImageView imgint;

	TextView txtsn,txtdate,txtdoj,txtdol;

	Spinner spserial;
	Spinner spwing;
	Spinner spacco;

	EditText txtname,txtaddress,txtemail,txtphone,txtremark,txtnomname,txtnomadd,txtnomrel,txtregno;
	TextView txtinfo, txtwelcome;

	String dbName = zcommon.commondatabase;
	String COL_uid = "uid";
	/**
	 * Items for spacco, rebuilt by getuidfromweb with "IP" first and then every decrypted value.
	 */
	ArrayList<String> arylist = new ArrayList<String>();
	/**
	 * Fields of the record last fetched by getdatafromweb; showdata reads them by fixed position
	 * through spserial's adapter.
	 */
	ArrayList<String> arylistserial = new ArrayList<String>();
	Boolean loginStatus;
	/**
	 * Opened lazily by getcount, getlastid, getdetails, getdetailsaspercursor, updatedata and
	 * deletedata; getmembercount, getbillcount, getiddata, getwing, the pronumber methods and
	 * getduplicate use it as it stands and need it already open.
	 */
	SQLiteDatabase sampleDB = null;
	int positionofcursor;
	SimpleCursorAdapter mAdapter;
	SQLiteDatabase mDb;
	Cursor mCursor;
	ProgressBar progressBar1;
	Boolean errored;

	/**
	 * Status text that the background tasks set on failure and that getuidfromweb's onPostExecute
	 * shows in txtinfo.
	 */
	String msg = null;

	/**
	 * Backing list for spserial in getiddata: "Select SN" followed by every local SN.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> wingarray = new ArrayList<String>();
	ArrayList<String> proparray = new ArrayList<String>();
	/**
	 * Result text of the update and delete tasks, preset to "-" before each call.
	 */
	String returnfromweb;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entryallowed);

		// execute runs onPreExecute at once on this thread, and progressBar1 is found there, which
		// works because setContentView already ran; onPostExecute runs after onCreate returns, so
		// txtinfo is assigned by then.
		getuidfromweb task = new getuidfromweb();
		task.execute();

		btndatex = (Button) findViewById(R.id.btndatex);
		btngetfile = (Button) findViewById(R.id.btngetfile);
		btncamera = (Button) findViewById(R.id.btncamera);
		btndoj = (Button) findViewById(R.id.btndoj);
		btndol = (Button) findViewById(R.id.btndol);

		txtsn = (TextView) findViewById(R.id.txtsn);
		spserial = (Spinner) findViewById(R.id.spserial);
		spwing = (Spinner) findViewById(R.id.spsoc);

		txtregno = (EditText) findViewById(R.id.txtregno);
		txtname = (EditText) findViewById(R.id.txtname);
		txtemail = (EditText) findViewById(R.id.txtemail);
		txtaddress = (EditText) findViewById(R.id.txtaddress);
		txtphone = (EditText) findViewById(R.id.txtphone);
		txtremark = (EditText) findViewById(R.id.txtremark);
		txtnomname = (EditText) findViewById(R.id.txtnomname);
		txtnomadd = (EditText) findViewById(R.id.txtnomadd);
		txtnomrel = (EditText) findViewById(R.id.txtnomrel);

		imgint = (ImageView) findViewById(R.id.imgint);

		txtwelcome = (TextView) findViewById(R.id.txtwelcome);

		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);

		txtdoj = (TextView) findViewById(R.id.txtdoj);
		txtdol = (TextView) findViewById(R.id.txtdol);

		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		// spwing starts with the fixed groupx resource list; adddata and checkx store its
		// selection as the wing or group.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(
				this, R.array.groupx, android.R.layout.simple_spinner_item);
		adapterms
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spwing.setAdapter(adapterms);

		// Today's date as a four-digit year, month and day joined by hyphens, shown as the initial
		// birth and joining dates.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());

		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate.setText(formattedDate );
		txtdoj.setText(formattedDate );
		// The leaving date starts as "-", the same placeholder clearx uses and adddata stores.
		txtdol.setText("-");

		spacco = (Spinner) findViewById(R.id.spacco);
		spacco.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// String.valueOf turns a null selection into the text "null" rather than throwing.
				COL_ACCO = String.valueOf(spacco.getSelectedItem());

				// getuidfromweb adds the literal "IP" as the first item, so selecting that
				// placeholder skips the fetch.
				if(COL_ACCO!="IP")
				{
					try
					{
				        // If encryption throws, COL_ACCO keeps the plain text and the fetch below
				        // still runs with it.
				        COL_ACCO = EncodeDecodeAES.encrypt(zcommon.seedWith16Chars, COL_ACCO);
				    }
				    catch (Exception e)
				    {
				    }
					// getdatafromweb sends COL_ACCO as its ipx parameter, reading it when the
					// background work starts.
					getdatafromweb task = new getdatafromweb();
					task.execute();
				}

			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Each picker opens on today's date in the default time zone and reports back to its own
		// listener, which writes the birth, joining or leaving date field.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(this,
				datePickerListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

		final Button btndate = (Button) findViewById(R.id.btndatex);
		btndate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Not cancelable, so the dialog closes only through its own buttons.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e) {
				}
			}
		});

		Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker2 = new DatePickerDialog(this,
				datePickerListener2, cal2.get(Calendar.YEAR),
				cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));

		btndoj = (Button) findViewById(R.id.btndoj);
		btndoj.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				} catch (Exception e) {
				}
			}
		});

			Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
			final DatePickerDialog datePicker3 = new DatePickerDialog(this,
					datePickerListener3, cal3.get(Calendar.YEAR),
					cal3.get(Calendar.MONTH), cal3.get(Calendar.DAY_OF_MONTH));

			btndol = (Button) findViewById(R.id.btndol);
			btndol.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						datePicker3.setCancelable(false);
						datePicker3.setTitle("Select the date");
						datePicker3.show();
					} catch (Exception e) {
					}
				}
			});

		Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Inserts into the local table only; nothing is sent to the web service.
				adddata();
			}
		});

		Button btnall = (Button) findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { 
				Intent intObj = new Intent(entryallowed.this, allmember.class);  
				startActivity(intObj);
			}
		});



		Button btnupdate = (Button) findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Loads the form into the COL_ statics for the remote update; an SN that is not a
				// whole number becomes 0.
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				try
				{COL_SN = Integer.parseInt(txtsn.getText().toString()); }
				catch (Exception e)
				{ COL_SN = 0;}

				Spinner spacco = (Spinner) findViewById(R.id.spacco);
				// A null selection becomes "", which the encryption below still receives.
				COL_ACCO = spacco.getSelectedItem() == null ? "" : spacco.getSelectedItem().toString();

				COL_REGNO = txtregno.getText().toString();
				COL_NAME = txtname.getText().toString().toUpperCase();
				COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
				COL_EMAIL = txtemail.getText().toString().toUpperCase();
				COL_PHONE = txtphone.getText().toString().toUpperCase();
				COL_REMARK = txtremark.getText().toString().toUpperCase();

				COL_DOB = txtdate.getText().toString();

				// Blank fields are replaced by "-", and a blank birth date by a fixed default
				// string, so the service never receives an empty value.
				if (COL_REGNO.equals("")) { COL_REGNO = "-"; }
				if (COL_NAME.equals("")) { COL_NAME = "-"; }
				if (COL_ADDRESS.equals("")) { COL_ADDRESS = "-"; }
				if (COL_EMAIL.equals("")) { COL_EMAIL = "-"; }
				if (COL_PHONE.equals("")) { COL_PHONE = "-"; }
				if (COL_REMARK.equals("")) { COL_REMARK = "-"; }
				if (COL_DOB.equals("")) { COL_DOB = "01/01/2001"; }
			    try
			    {
			        // The encrypted value is sent to updateallowed in two argument positions; an
			        // encryption failure leaves the plain text.
			        COL_ACCO = EncodeDecodeAES.encrypt(zcommon.seedWith16Chars, COL_ACCO);
			    }
			    catch (Exception e)
			    {
			    }


				// Remote update only; the local member table is not changed here.
				updateclass task = new updateclass();
				task.execute();
			}
		});

		Button btndelete = (Button) findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((TextView) findViewById(R.id.txtinfo)).setText("");
				// A yes/no dialog guards the delete, and the yes and no buttons are wired only
				// after show because the dialog's views come from its content layout.
				dialogyesno = new Dialog(entryallowed.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						dialogyesno.dismiss();
						try
						{COL_SN = Integer.parseInt(txtsn.getText().toString());}
						catch (Exception e)
						{COL_SN = 0;}
						// Deletes on the web service only; deletedata, which removes the local
						// row, is not called.
						deletefromwebsn task = new deletefromwebsn();
						task.execute();
					} });

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User",Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					} });

			}
		});

	} // ************************ End On Create




	@Override
	public boolean onCreateOptionsMenu(Menu menu1) {
		// Inflate the menu; this adds items to the action bar if it is present
		getMenuInflater().inflate(R.menu.main, menu1);
		return true;
	}

	/**
	 * Opens the database on each call and shows the highest SN, not the row count, in the title;
	 * with SNs 1, 2 and 5 the title shows 5.
	 */
	public void getcount() {
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		// MAX over all rows gives one result row, so moveToFirst below always has a row to read.
		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			Integer i = (Integer) c.getInt(0);
			this.setTitle("Total Data   " + i.toString());
		}

	}

	public Integer getmembercount() {

		// Row count compared by adddata against zcommon.membercount; it uses sampleDB as it
		// stands.
		query = "SELECT count(SN) FROM member";
		Cursor c = sampleDB.rawQuery(query, null);
		Integer i = null;
		if (c != null) {
			c.moveToFirst();
			i = (Integer) c.getInt(0);
		}
		return i;
	}

	public Integer getbillcount() {

		// Same as getmembercount but over billtable.
		query = "SELECT count(SN) FROM billtable";
		Cursor c = sampleDB.rawQuery(query, null);
		Integer i = null;
		if (c != null) {
			c.moveToFirst();
			i = (Integer) c.getInt(0);
		}
		return i;
	}

	/**
	 * Next SN for an insert, found as highest SN plus one; SNs 1, 2 and 5 give 6, and SNs freed by
	 * deletes are not reused.
	 */
	public Integer getlastid() {
		// Reopens only when the handle is missing or was closed by updatedata or deletedata.
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		}

		Integer i1 = 0;
		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			i1 = (Integer) c.getInt(0);
			i1 = i1 + 1;
			c.close();
		} else {
			i1 = 1;
		}

		return i1;

	}


	/**
	 * Looks up a value by the spserial selection, bound as the only parameter, and shows it in the
	 * title and, with "1" appended, in the address field.
	 */
	public void getdetails() {
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT COL_ADDRESS FROM " + tableName
				+ "where COL_NAME = ?";
		Cursor c = sampleDB.rawQuery(query, new String[] { String.valueOf(spserial.getSelectedItem()) });
		if (c != null) {
			c.moveToFirst();
			String i = c.getString(0);
			this.setTitle(i.toString());
			try {
				i = i + "1";
				txtaddress = (EditText) findViewById(R.id.txtaddress);
				txtaddress.setText(i.toString());
			} catch (SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(),
						Toast.LENGTH_LONG).show();
			}
		}
	}


	/**
	 * Loads one local row by SN into the COL_ statics and then into the form through assigndata.
	 */
	public void getdetailsaspercursor(String idx) {

		try {
			if (sampleDB == null || !sampleDB.isOpen()) {
				sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			}
			// The SELECT list fixes the cursor indices used below, with SN at 0 and regno last at
			// 14, so adding or moving a column means renumbering every getInt and getString.
			Cursor c = sampleDB
					.rawQuery(
							"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel, regno  FROM "
									+ tableName + "   where SN = ?", new String[] { idx });
			c.moveToFirst();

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
			c.close();

			// Argument order follows assigndata's parameters, not the cursor's column order.
			assigndata(COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK,
					COL_DOB, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD,
					COL_NOMREL,COL_REGNO);

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	// All Operation on Database starts here ********************************************
	public void adddata() {
		ArrayList<String> results = new ArrayList<String>();
		// Calling getlastid first also opens sampleDB, which getduplicate, getmembercount and the
		// insert below depend on.
		COL_SN = getlastid();

		COL_REGNO = txtregno.getText().toString().toUpperCase();
		COL_NAME = txtname.getText().toString().toUpperCase();
		// Assumes spwing has a selection, because toString on a null item throws.
		COL_WING = spwing.getSelectedItem().toString();
		COL_ACCO = spacco.getSelectedItem() == null ? "" : spacco.getSelectedItem().toString();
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


		// Day, month and group are not taken from the form and are always stored as "-" on insert.
		COL_DAY = "-";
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

		// Each blank field becomes "-" so no column is stored as an empty string.
		if (COL_NAME.equalsIgnoreCase("") == true) {
			COL_NAME = "-";
		}
		// A blank registration number falls back to the SN, so SN 7 gives regno "7".
		if (COL_REGNO.equalsIgnoreCase("") == true) {
			COL_REGNO = String.valueOf(COL_SN);
		}


		if (COL_WING.equalsIgnoreCase("") == true) {
			COL_WING = "-";
		}
		if (COL_ACCO.equalsIgnoreCase("") == true) {
			COL_ACCO = "-";
		}
		if (COL_ADDRESS.equalsIgnoreCase("") == true) {
			COL_ADDRESS = "-";
		}
		if (COL_EMAIL.equalsIgnoreCase("") == true) {
			COL_EMAIL = "-";
		}
		if (COL_PHONE.equalsIgnoreCase("") == true) {
			COL_PHONE = "-";
		}
		if (COL_REMARK.equalsIgnoreCase("") == true) {
			COL_REMARK = "-";
		}
		if (COL_DOB.equalsIgnoreCase("") == true) {
			COL_DOB = "-";
		}
		if (COL_DAY.equalsIgnoreCase("") == true) {
			COL_DAY = "-";
		}
		if (COL_MONTH.equalsIgnoreCase("") == true) {
			COL_MONTH = "-";
		}
		if (COL_GROUP.equalsIgnoreCase("") == true) {
			COL_GROUP = "-";
		}
		if (COL_DOJ.equalsIgnoreCase("") == true) {
			COL_DOJ = "-";
		}
		if (COL_DOL.equalsIgnoreCase("") == true) {
			COL_DOL = "-";
		}
		if (COL_NOMNAME.equalsIgnoreCase("") == true) {
			COL_NOMNAME = "-";
		}
		if (COL_NOMADD.equalsIgnoreCase("") == true) {
			COL_NOMADD = "-";
		}
		if (COL_NOMREL.equalsIgnoreCase("") == true) {
			COL_NOMREL = "-";
		}

		// Leading whitespace is stripped after the blank check, so "  AB" is stored as "AB", and a
		// name of only spaces passes the check and is stored empty.
		COL_NAME = COL_NAME.replaceAll("^\\s+", "");

		// The INSERT has no column list, so insertvalues is bound by position and must keep the
		// table's column order, with SN first and regno last.
		String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
		Object[] insertvalues = new Object[] { String.valueOf(COL_SN), COL_NAME,
				COL_WING, COL_ACCO,
				COL_ADDRESS, COL_EMAIL, COL_PHONE,
				COL_REMARK, COL_DOB,
				COL_DAY, COL_MONTH,
				COL_GROUP, COL_DOJ,
				COL_DOL, COL_NOMNAME,
				COL_NOMADD, COL_NOMREL,
				COL_REGNO };

		// A row counts as a duplicate only when name, phone, wing and property all match; any
		// difference allows the insert.
		if (getduplicate(COL_NAME, COL_PHONE, COL_WING, COL_ACCO) == false)
		{

			// The insert is refused once the stored rows reach zcommon.membercount; with a limit
			// of 10 and 10 rows, the dialog below appears instead.
			if(getmembercount()<zcommon.membercount)
			{
 sampleDB.execSQL("INSERT INTO " + tableName + " Values (" + insertstring + ");", insertvalues);
			Toast.makeText(getApplicationContext(), "Data Saved",Toast.LENGTH_LONG).show();
			// After the insert the form is cleared, the title shows the new highest SN and the SN
			// spinner is reloaded to include the new row.
			clearx();
			getcount();
			getiddata();

			}
			else
			{
				// The insert does not happen in this branch; only the dialog is shown.
				dialogok = new Dialog(entryallowed.this);
				dialogok.setContentView(R.layout.dialogok);
				dialogok.setTitle("Demo Over");
				((TextView) dialogok.findViewById(R.id.txt)).setText("Only 10 in numbers data allowed. Please Contact \nEmail : support@society.example\nMobile 00 0 0000000001  ,  0000000002");
				dialogok.show();
				Button btnok = (Button) dialogok.findViewById(R.id.btnok);
				btnok.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogok.dismiss();
					}
				});


			}
		} else {
			Toast.makeText(getApplicationContext(),
					"Name , Phone No, Prperty Details already exist",
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Updates the local row whose SN is idx from the current form contents.
	 */
	public void updatedata(String idx)
	{
		try {
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			ArrayList<String> results = new ArrayList<String>();
			// checkx refills every COL_ static from the form and sets COL_GROUP to "-", so the
			// spwing value must be assigned after it.
			checkx();

			COL_GROUP = spwing.getSelectedItem().toString();

			if (COL_NAME != null) {

				COL_REGNO = txtregno.getText().toString().toUpperCase();
				
 
				// Seventeen SET placeholders come first and the SN for WHERE comes last, matching
				// the order of the array below.
				String updatestring = "update " + tableName + " set Namex = ?"
						+ ", wing = ?, acco = ?"
						+ ", ADDRESS = ?, EMAIL = ?"
						+ ", PHONE = ?, REMARK = ?"
						+ " " + ", DOB = ? "
						+ ", DAY_ = ? " + ",MONTH_ = ? "
						+ ",GROUP_ = ? "
						+ ",doj = ? " + ",dol = ? "
						+ ",nomname = ? " + ",nomadd = ? "
						+ ",nomrel = ? " 
						+ ",regno = ? " 
						+ "  where SN = ?";
				sampleDB.execSQL(updatestring, new Object[] { COL_NAME,
						COL_WING, COL_ACCO,
						COL_ADDRESS, COL_EMAIL,
						COL_PHONE, COL_REMARK,
						COL_DOB,
						COL_DAY, COL_MONTH,
						COL_GROUP,
						COL_DOJ, COL_DOL,
						COL_NOMNAME, COL_NOMADD,
						COL_NOMREL,
						COL_REGNO, idx });
				// The handle is closed here, and getcount reopens sampleDB, so getcount has to run
				// before getiddata, which queries sampleDB without opening it.
				sampleDB.close();
				Toast.makeText(getApplicationContext(), "Data Updated",
						Toast.LENGTH_LONG).show();
				clearx();

				getcount();
				getiddata();
			}

		} catch (SQLiteException se) {
			// Only SQLiteException is caught; other runtime errors from the helpers above
			// propagate.
			this.txtinfo.setText("Not Updated");
		}
		finally
		{}
	}

	/**
	 * Deletes the local row whose SN is idx and refreshes the form, title and SN list.
	 */
	public void deletedata(String idx) {

		try {
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			String updatestring = "delete from " + tableName + " where SN = ?";
			sampleDB.execSQL(updatestring, new Object[] { idx });

			Toast.makeText(getApplicationContext(), "Data Deleted",
					Toast.LENGTH_LONG).show();
			// As in updatedata, getcount reopens the handle closed here before getiddata queries
			// it.
			sampleDB.close();

			clearx();

			getcount();

			getiddata();
		} catch (SQLiteException se) {
			this.txtinfo.setText("Not Deleted");
		}
		finally
		{}
	}

	/**
	 * Rebuilds spserial from the local table: "Select SN" first, then each SN in ascending order.
	 */
	public void getiddata() {

		clearx();

		results.clear();
		spserial = (Spinner) findViewById(R.id.spserial);
		results.clear();

		results.add("Select SN");
		Cursor c;
		try {

			// The SN column name is matched case-insensitively by SQLite, so "order by sn" sorts
			// on SN.
			c = sampleDB.rawQuery(" SELECT SN FROM " + tableName + " order by sn asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}


		// The listener is attached again on every reload; choosing any item except the placeholder
		// loads that row into the form.
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, android.view.View arg1,
					int arg2, long arg3) {

				String position = String.valueOf(spserial.getSelectedItem());
				// The placeholder added above is the same literal, so selecting it skips the
				// lookup.
				if (position != "Select SN") {
					getdetailsaspercursor(position);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}




	/**
	 * Resets spacco to only "Prop No", then fills spwing with "Property" and each distinct WING
	 * from flatdetail in ascending order.
	 */
	public void getwing() {

		try
		{
			proparray.clear();
			spacco = (Spinner) findViewById(R.id.spacco);
			proparray.add("Prop No");
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter1);
		}
		catch(SQLiteException se)
		{
		}



		wingarray.clear();
		spwing = (Spinner) findViewById(R.id.spsoc);
		wingarray.add("Property");

		Cursor c;
		try {

			c = sampleDB.rawQuery(" SELECT distinct(WING) FROM flatdetail order by WING asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("WING"));
						wingarray.add(firstName);
					} while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, wingarray);
			spwing.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}


		// Choosing a real wing refills the property spinner through pronumberasperwing.
		spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, android.view.View arg1,
					int arg2, long arg3) {

				String position = String.valueOf(spwing.getSelectedItem());
				if (position != "Property") {
					pronumberasperwing(position);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}


	/**
	 * Fills spacco with "Prop No" followed by every uidx in newmemer, in ascending order.
	 */
	public void pronumberasperwing(String wingx) {

		proparray.clear();
		spacco = (Spinner) findViewById(R.id.spacco);
		proparray.add("Prop No");
		Cursor c;

		try {

			c = sampleDB.rawQuery(" SELECT uidx FROM newmemer order by uidx asc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("uidx"));
						proparray.add(firstName);
					} while (c.moveToNext());

				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}




	}

	/**
	 * Fills spacco with "Prop No" followed by every FLATNUMBER in flatdetail, in ascending order.
	 */
	public void pronumber() {

		proparray.clear();
		spacco = (Spinner) findViewById(R.id.spacco);
		proparray.add("Prop No");
		Cursor c;

		try {

			c = sampleDB.rawQuery(" SELECT FLATNUMBER FROM flatdetail " + " order by FLATNUMBER asc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
						proparray.add(firstName);
					} while (c.moveToNext());

				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}


	}

	/**
	 * Returns true when a member row matches all four values; it uses sampleDB as it stands, so
	 * the caller must have opened it.
	 */
	public Boolean getduplicate(String namex, String phonex, String wing,
			String acco) {
		Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM member where Namex = ?"
				+ " and PHONE = ?"
				+ " and wing = ?"
				+ " and acco = ?", new String[] { String.valueOf(namex),
				String.valueOf(phonex), String.valueOf(wing), String.valueOf(acco) });
		Boolean b = false;
		if (c != null) {
			// On an empty result moveToFirst leaves no current row, getString throws, and the
			// catch returns false, meaning not a duplicate.
			c.moveToFirst();
			String firstName = "";
			try {
				firstName = c.getString(c.getColumnIndex("Namex"));
			} catch (Exception e) {
				c.close();
				return b;
			}
			c.close();

			// The query already matched the name exactly, so this check passes whenever a row was
			// read.
			if (firstName.equalsIgnoreCase(namex)) {
				b = true;
			}

		}

		return b;
	}

	/**
	 * The month from the picker is zero-based, hence the +1; month index 2 and day 5 give "3/5/"
	 * plus the year, which Date.parse reads as month/day/year and which is reshown as "05/Mar/"
	 * plus the year, the month name in the default locale.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView txtdob = (TextView) findViewById(R.id.txtdate);
			txtdob.setText(month1 + "/" + day1 + "/" + year1);

			SimpleDateFormat f = null;

			String datex = txtdob.getText().toString();
			// Uses slashes, while the joining and leaving pickers use hyphens, so the stored birth
			// and joining dates differ in format.
			f = new SimpleDateFormat("dd/MMM/yyyy");
			String string = f.format(Date.parse(datex));
			txtdob.setText(string);
		}
	};
	/**
	 * Same conversion as the birth-date picker, written to txtdoj in dd-MMM-yyyy form.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView txtdoj = (TextView) findViewById(R.id.txtdoj);
			txtdoj.setText(month1 + "/" + day1 + "/" + year1);

			SimpleDateFormat f = null;

			String datex = txtdoj.getText().toString();
			f = new SimpleDateFormat("dd-MMM-yyyy");
			String string = f.format(Date.parse(datex));
			txtdoj.setText(string);
		}
	};

	/**
	 * Same conversion again, written to txtdol in dd-MMM-yyyy form.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView txtdol = (TextView) findViewById(R.id.txtdol);
			txtdol.setText(month1 + "/" + day1 + "/" + year1);

			SimpleDateFormat f = null;

			String datex = txtdol.getText().toString();
			f = new SimpleDateFormat("dd-MMM-yyyy");
			String string = f.format(Date.parse(datex));
			txtdol.setText(string);
		}
	};

	/**
	 * Returns today's day of the month as two digits, for example "05".
	 */
	public String gettodayday() {

		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		SimpleDateFormat df = new SimpleDateFormat("dd");
		String formattedDate = df.format(caa.getTime());

		return formattedDate;
	}

	/**
	 * Clears the editable fields and sets the three date fields to "-"; txtregno and txtsn keep
	 * their text.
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
	 * Copies a record's values into the form in parameter order; wing and property spinners are
	 * not touched.
	 */
	public void assigndata(String Name, String ADDRESS, String EMAIL,
			String PHONE, String REMARK, String DOB, String doj, String dol,
			String nomname, String nomadd, String nomrel,String regno) {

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
	 * Reads the form into the COL_ statics with the same rules as adddata, but leaves COL_SN and
	 * COL_REGNO unchanged.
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
		
		// Unlike adddata, there is no null check here, so spacco must have a selection.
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
		// Day, month and group are reset to "-" each time; updatedata overwrites COL_GROUP
		// afterwards.
		COL_DAY = "-";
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

		if (COL_NAME.equalsIgnoreCase("") == true) {
			COL_NAME = "-";
		}


		if (COL_WING.equalsIgnoreCase("") == true) {
			COL_WING = "-";
		}
		if (COL_ACCO.equalsIgnoreCase("") == true) {
			COL_ACCO = "-";
		}
		if (COL_ADDRESS.equalsIgnoreCase("") == true) {
			COL_ADDRESS = "-";
		}
		if (COL_EMAIL.equalsIgnoreCase("") == true) {
			COL_EMAIL = "-";
		}
		if (COL_PHONE.equalsIgnoreCase("") == true) {
			COL_PHONE = "-";
		}
		if (COL_REMARK.equalsIgnoreCase("") == true) {
			COL_REMARK = "-";
		}
		if (COL_DOB.equalsIgnoreCase("") == true) {
			COL_DOB = "-";
		}
		if (COL_DAY.equalsIgnoreCase("") == true) {
			COL_DAY = "-";
		}
		if (COL_MONTH.equalsIgnoreCase("") == true) {
			COL_MONTH = "-";
		}
		if (COL_GROUP.equalsIgnoreCase("") == true) {
			COL_GROUP = "-";
		}
		if (COL_DOJ.equalsIgnoreCase("") == true) {
			COL_DOJ = "-";
		}
		if (COL_DOL.equalsIgnoreCase("") == true) {
			COL_DOL = "-";
		}
		if (COL_NOMNAME.equalsIgnoreCase("") == true) {
			COL_NOMNAME = "-";
		}
		if (COL_NOMADD.equalsIgnoreCase("") == true) {
			COL_NOMADD = "-";
		}
		if (COL_NOMREL.equalsIgnoreCase("") == true) {
			COL_NOMREL = "-";
		}

		COL_NAME = COL_NAME.replaceAll("^\\s+", "");

	}

	/**
	 * Returns today's month as its short name in the default locale, for example "Mar".
	 */
	public String gettodaymonth() {

		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		SimpleDateFormat df = new SimpleDateFormat("MMM");
		String formattedDate = df.format(caa.getTime());

		return formattedDate;
	}

	/**
	 * Copies fields of the fetched record from spserial's adapter by fixed position; positions up
	 * to 10 must exist, and position 10 must be at least ten characters long.
	 */
	protected void showdata()
	{

		String decryptdata = null;
		Spinner spserial = (Spinner)findViewById(R.id.spserial);
		// Later assignments overwrite earlier ones, so in the end txtsn gets position 0, txtregno
		// 2, txtname 3, txtaddress 4, txtemail 5, txtremark 8, txtphone 9 and txtdate the first
		// ten characters of position 10.
		String i = spserial.getItemAtPosition(1).toString();
		txtregno.setText(String.valueOf(i));

		i = spserial.getItemAtPosition(2).toString();
		
		try
	    {
	        decryptdata = EncodeDecodeAES.decrypt(zcommon.seedWith16Chars, String.valueOf(i));
	    }
	    catch (Exception e)
	    {
	    }
		txtname.setText(decryptdata);

		i = spserial.getItemAtPosition(0).toString();
		txtsn.setText(i);

		i = spserial.getItemAtPosition(2).toString();
		try
	    {
	        EncodeDecodeAES.decrypt(zcommon.seedWith16Chars, String.valueOf(i));
	    }
	    catch (Exception e)
	    {
	    }
		txtregno.setText(i);

		i = spserial.getItemAtPosition(3).toString();
		try
	    {
	        EncodeDecodeAES.decrypt(zcommon.seedWith16Chars, String.valueOf(i));
	    }
	    catch (Exception e)
	    {
	    }
		txtname.setText(i);

		i = spserial.getItemAtPosition(4).toString();
		try
	    {
	        EncodeDecodeAES.decrypt(zcommon.seedWith16Chars, String.valueOf(i));
	    }
	    catch (Exception e)
	    {
	    }
		txtaddress.setText(i);

		i = spserial.getItemAtPosition(5).toString();
		try
	    {
	        EncodeDecodeAES.decrypt(zcommon.seedWith16Chars, String.valueOf(i));
	    }
	    catch (Exception e)
	    {
	    }
		txtemail.setText(i);

		i = spserial.getItemAtPosition(8).toString();
		txtremark.setText(i);

		i = spserial.getItemAtPosition(9).toString();
		txtphone.setText(i);

		String dobx = String.valueOf(spserial.getItemAtPosition(10).toString());
		// Keeps only the first ten characters of the date value.
		txtdate.setText(dobx.substring(0, 10));

	}


	/**
	 * Calls the filluid service method with no parameters and rebuilds arylist from the response
	 * for spacco.
	 */
	public class getuidfromweb extends AsyncTask<String, Void, Void> {

		private static final String NAMESPACE = "http://www.society.example/";
		private static final String URL = "http://www.society.example/SocietyAuthority.asmx";
		private static final String SOAP_ACTION = "http://www.society.example/";

		String webmethod = "filluid"; 

		@Override
		protected Void doInBackground(String... params) {
			SoapObject request = new SoapObject(NAMESPACE, webmethod);
			PropertyInfo pi = new PropertyInfo();
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// Sets ksoap2's dotNet flag on the envelope for the .asmx endpoint.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			try {
				androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);
				SoapObject s_deals = (SoapObject) envelope.getResponse();
				s_deals = (SoapObject) envelope.getResponse();
				// The response holds a container at property 0 whose children are rows; each
				// property of each row is one encrypted value.
				SoapObject s_deals_items = (SoapObject) s_deals.getProperty(0);
				cnt = s_deals_items.getPropertyCount();
				SoapObject s_dealz = (SoapObject) s_deals_items.getProperty(0);

				arylist.clear(); 
				// The "IP" placeholder is always first, so spacco has an item even when the call
				// fails.
				arylist.add("IP");
				// every returned value is decrypted; values that cannot be decrypted are skipped
				for (Integer i = 0; i < cnt; i++) {
					SoapObject s_responsebody = (SoapObject) s_deals_items.getProperty(i);
					int countx =s_responsebody.getPropertyCount();
					for (Integer g = 0; g < countx; g++) {
						// "-" marks a failed decrypt, so a value that decrypts to "-" is also
						// dropped.
						String test = "-";
						try
						{
							test =  EncodeDecodeAES.decrypt(zcommon.seedWith16Chars,s_responsebody.getProperty(g).toString());
						}
						catch(Exception e)
						{}
						try {
							if(test.equalsIgnoreCase("-")==false) { arylist.add(test); }

						} catch (Exception e) {
							msg = "No data Exist";
							return null;
						}
					}

				}

			} catch (Exception e) {
				// On a failed call arylist may hold only "IP" or only part of the values; the
				// message is shown by onPostExecute.
				msg = "No data Exist";
			}

			return null;
		}

		protected void onPostExecute(Void result) {

			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			progressBar1.setVisibility(View.INVISIBLE);

			try
			{
				// Setting the adapter makes spacco show the new list, and its selection listener
				// starts a record fetch for any item other than "IP".
				ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(entryallowed.this,
						android.R.layout.simple_list_item_1, arylist);
				// When the call succeeded, msg is whatever it was before, possibly null, which
				// clears the text.
				txtinfo.setText(msg);	
				final Spinner spacco = (Spinner)findViewById(R.id.spacco);
				spacco.setAdapter(adapter1);
			}
			catch(Exception e)
			{
				msg = msg+ e.getMessage().toString();
			}

		}

		protected void onPreExecute() {
			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			progressBar1.setVisibility(View.VISIBLE);

		}

		protected void onProgressUpdate(Void... values) {
		}
	}

	/**
	 * Sends the current COL_ACCO as ipx to fillmemberdataasperip and flattens every property of
	 * every returned row into one ordered list, which showdata reads by position.
	 */
	public class getdatafromweb extends AsyncTask<String, Void, Void> {

		private static final String NAMESPACE = "http://www.society.example/";
		private static final String URL = "http://www.society.example/SocietyAuthority.asmx";
		private static final String SOAP_ACTION = "http://www.society.example/";

		String webmethod = "fillmemberdataasperip"; 
		ArrayList<String> fetchedserial = null;


		@Override
		protected Void doInBackground(String... params) {
			SoapObject request = new SoapObject(NAMESPACE, webmethod);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			PropertyInfo servicenumber = new PropertyInfo();
			servicenumber.setName("ipx");
			servicenumber.setValue(COL_ACCO);
			servicenumber.setType(String.class);
			request.addProperty(servicenumber);

			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			try {
				androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);
				SoapObject s_deals = (SoapObject) envelope.getResponse();
				cnt = s_deals.getPropertyCount();

				s_deals = (SoapObject) envelope.getResponse();
				cnt = s_deals.getPropertyCount();

				SoapObject s_deals_items = (SoapObject) s_deals.getProperty(0);
				cnt = s_deals_items.getPropertyCount();
				SoapObject s_dealz = (SoapObject) s_deals_items.getProperty(0);

				// Created only after the response is read, so a failed call leaves it null and the
				// previous record list is kept.
				fetchedserial = new ArrayList<String>();

				for (Integer i = 0; i < cnt; i++) {

					SoapObject s_responsebody = (SoapObject) s_deals_items.getProperty(i);
					int countx =s_responsebody.getPropertyCount();



					for (Integer g = 0; g < countx; g++) {
						fetchedserial.add(s_responsebody.getProperty(g).toString());
					}

				}

			} catch (Exception e) {
				// Any failure, including a malformed response, reports "No Internet".
				msg = "No Internet";

			}

			return null;
		}

		protected void onPostExecute(Void result) {

			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			progressBar1.setVisibility(View.INVISIBLE);

			try
			{
				// With null, arylistserial keeps the last record, and since its size is still
				// above zero, that record is shown again.
				if (fetchedserial != null)
				{
					arylistserial.clear();
					arylistserial.addAll(fetchedserial);
				}
				int i = arylistserial.size();
				if(i>0)
				{
					ArrayAdapter<String> adapterms = new ArrayAdapter<String>(entryallowed.this,
							android.R.layout.simple_list_item_1, arylistserial);

					Spinner spserial = (Spinner)findViewById(R.id.spserial);
					spserial.setAdapter(adapterms);
					// showdata reads through spserial's adapter, so it must run after setAdapter.
					showdata();
				}

			}
			catch(Exception e)
			{
				// Errors from showdata, such as a list too short for its fixed positions, end up
				// here and are shown in txtinfo.
				msg = (msg == null ? "" : msg + " ") + e;
				txtinfo.setText(msg);
			}

		}

		protected void onPreExecute() {
			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			progressBar1.setVisibility(View.VISIBLE);

		}

		protected void onProgressUpdate(Void... values) {
		}
	} 

	/**
	 * Sends the COL_ values prepared by the update button to the service and shows its reply.
	 */
	private class updateclass extends AsyncTask<String, Void, Void> { 

		@Override 
		protected Void doInBackground(String ... params) {
			returnfromweb = "-";
			String snn = String.valueOf(COL_SN);
			// Arguments in order: service method name, encrypted property, regno, name, address,
			// email, encrypted property again, remark, phone, birth date and SN as text.
			returnfromweb = webservice.updateallowed("updateuserdataaspersn", COL_ACCO, COL_REGNO,COL_NAME, COL_ADDRESS,
					COL_EMAIL, COL_ACCO,  COL_REMARK, COL_PHONE,COL_DOB,snn);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			ProgressBar progressBar = (ProgressBar)findViewById(R.id.progressBar1);
			progressBar.setVisibility(View.INVISIBLE);
			// Only the reply "Updated", in any letter case, counts as success; any other reply is
			// shown as the error text.
			if(returnfromweb.equalsIgnoreCase("Updated"))
			{

				TextView txtinfo = (TextView)findViewById(R.id.txtinfo);
				txtinfo.setText("Updated");
				Toast.makeText(entryallowed.this, "Updated", Toast.LENGTH_LONG).show();

			}
			else
			{
				TextView txtinfo = (TextView)findViewById(R.id.txtinfo);
				txtinfo.setText(returnfromweb);
				Toast.makeText(entryallowed.this, returnfromweb, Toast.LENGTH_LONG).show();
			}


		}

		protected void onPreExecute() 
		{
			ProgressBar progressBar = (ProgressBar)findViewById(R.id.progressBar1);
			progressBar.setVisibility(View.VISIBLE); 
		}

		@Override
		protected void onProgressUpdate(Void ... values) {

		}
	} 

	/**
	 * Deletes the record with the current COL_SN through the deletesn service call and reports the
	 * reply.
	 */
	private class deletefromwebsn extends AsyncTask<String, Void, Void> { 

		@Override 
		protected Void doInBackground(String ... params) {
			returnfromweb = webservice.deletesn(COL_SN,"deletesn");

			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			progressBar1.setVisibility(View.INVISIBLE);
			// A null reply shows nothing beyond hiding the progress bar.
			if(returnfromweb!=null)
			{


				if(returnfromweb.equalsIgnoreCase("Deleted"))
				{

					Toast.makeText(getApplicationContext(), "Deleted",Toast.LENGTH_LONG).show();
				}
				else
				{
					Toast.makeText(getApplicationContext(), returnfromweb.toString(),Toast.LENGTH_LONG).show();
				}
			}


		}

		protected void onPreExecute() 
		{
			progressBar1.setVisibility(View.VISIBLE); 
			// Preset before the call so a stale reply from an earlier task is not reported.
			returnfromweb = "-";

		}

		@Override
		protected void onProgressUpdate(Void ... values) {

		}
	}

	/**
	 * Deletes by the current COL_ACCO through the deleteip service call, showing a toast only when
	 * errored is false and the reply is "Deleted".
	 */
	private class deletefromweb extends AsyncTask<String, Void, Void> { 
		@Override 
		protected Void doInBackground(String ... params) {
			returnfromweb = webservice.deleteip(COL_ACCO,"deleteip");

			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			progressBar1.setVisibility(View.INVISIBLE); 
			if (errored == false)
			{
				if(returnfromweb.equalsIgnoreCase("Deleted"))
				{
					Toast.makeText(getApplicationContext(), "Deleted",Toast.LENGTH_LONG).show();
				}



			}
		}

		protected void onPreExecute() 
		{
			progressBar1.setVisibility(View.VISIBLE); 
			// Preset before the call so a stale reply from an earlier task is not reported.
			returnfromweb = "-";
		}

		@Override
		protected void onProgressUpdate(Void ... values) {

		}
	}

}
