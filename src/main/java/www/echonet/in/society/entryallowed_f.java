/*
 * Keeps member records in a local SQLite table and in sync with a SOAP web service. When the view
 * is created, a list of encrypted ids is fetched into the spacco spinner. Picking an id encrypts
 * it again and fetches that record, whose flattened values fill the serial spinner and then the
 * form. Local save, update and delete write the member table, then clear the form, refresh the
 * title and reload the SN spinner. The Update and Delete buttons instead send data to the service
 * in background tasks. Handlers and tasks pass values through the static COL_ fields, which the UI
 * thread writes just before a task starts.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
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

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class entryallowed_f extends Fragment {
	/**
	 * Table used by most member queries; getduplicate and getmembercount name member directly
	 * instead.
	 */
	static String tableName = "member";
	/**
	 * These COL_ fields are static, so every instance of this fragment shares them. They start as
	 * column names, but the form handlers overwrite them with the current record's values, and the
	 * database methods and background tasks then read them. COL_SN holds the record number; 0
	 * means the SN text could not be parsed.
	 */
	public static Integer COL_SN = 0;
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
	Button btncamera;
	Button btndatex;
	Button btndoj;
	Button btndol;
	Button btngetfile;
	/**
	 * Property count of the web response node being walked, written from background threads by
	 * both fetch tasks.
	 */
	int cnt;
	Dialog dialog;
	Dialog dialogok;
	Dialog dialogyesno;
	Boolean errored;
	ImageView imgint;
	Boolean loginStatus;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	SQLiteDatabase mDb;
	int positionofcursor;
	ProgressBar progressBar1;
	String query;
	String returnfromweb;
	Spinner spacco;
	Spinner spserial;
	Spinner spwing;
	EditText txtaddress;
	TextView txtdate;
	TextView txtdoj;
	TextView txtdol;
	EditText txtemail;
	TextView txtinfo;
	EditText txtname;
	EditText txtnomadd;
	EditText txtnomname;
	EditText txtnomrel;
	EditText txtphone;
	EditText txtregno;
	EditText txtremark;
	TextView txtsn;
	TextView txtwelcome;
	/**
	 * Every query in this class goes through sampleDB opened on this name, so member, flatdetail,
	 * newmemer and billtable are read from the same database file.
	 */
	String dbName = zcommon.commondatabase;
	String COL_uid = "uid";
	/**
	 * Backing list for spacco filled by getuidfromweb: the IP placeholder, then each id that
	 * decrypted.
	 */
	ArrayList<String> arylist = new ArrayList<String>();
	/**
	 * Flat copy of every value in the last getdatafromweb reply; showdata reads form values from
	 * the serial spinner built on it, by position.
	 */
	ArrayList<String> arylistserial = new ArrayList<String>();
	/**
	 * Opened lazily. getcount and getlastid reopen it when it is null or closed. getmembercount,
	 * getbillcount, getduplicate, getiddata, getwing and the pronumber methods assume it is
	 * already open.
	 */
	SQLiteDatabase sampleDB = null;
	/**
	 * Error text set by the web tasks when a call fails; getuidfromweb shows it in txtinfo when it
	 * finishes.
	 */
	String msg = null;
	/**
	 * Backing list of the SN spinner built by getiddata, headed by the Select SN placeholder.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Wing spinner data from getwing: the Property placeholder plus each distinct wing.
	 */
	ArrayList<String> wingarray = new ArrayList<String>();
	/**
	 * Property spinner data: the Prop No placeholder plus the numbers listed by getwing, pronumber
	 * or pronumberasperwing.
	 */
	ArrayList<String> proparray = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.entryallowed, container, false);

		btndatex = (Button) view.findViewById(R.id.btndatex);
		btngetfile = (Button) view.findViewById(R.id.btngetfile);
		btncamera = (Button) view.findViewById(R.id.btncamera);
		btndoj = (Button) view.findViewById(R.id.btndoj);
		btndol = (Button) view.findViewById(R.id.btndol);

		txtsn = (TextView) view.findViewById(R.id.txtsn);
		spserial = (Spinner) view.findViewById(R.id.spserial);
		spwing = (Spinner) view.findViewById(R.id.spsoc);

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
		// getid
		getuidfromweb task = new getuidfromweb();
		// Starts the id download at once. Its onPostExecute replaces the spacco adapter, so spacco
		// has no items until the task finishes.
		task.execute();
		// The wing spinner starts from the groupx string array resource; getwing can later replace
		// it with wings read from flatdetail.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter
				.createFromResource(getActivity(), R.array.groupx,
						android.R.layout.simple_spinner_item);
		adapterms
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spwing.setAdapter(adapterms);

		// Both date fields default to today as yyyy-MM-dd, while the pickers write dd/MMM/yyyy or
		// dd-MMM-yyyy, so saved dates can be in either form. The leaving date starts as a dash.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtdate.setText(formattedDate.toString());
		txtdoj.setText(formattedDate.toString());
		txtdol.setText("-");

		spacco = (Spinner) view.findViewById(R.id.spacco);
		spacco.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {
				// String.valueOf returns the list element itself. The IP entry is therefore the
				// same literal that getuidfromweb added, and the reference test below skips it.
				String positionText = String.valueOf(spacco.getSelectedItem());
				entryallowed_f.COL_ACCO = positionText;
				if (entryallowed_f.COL_ACCO != "IP") {
					try {
						String encpy = entryallowed_f.COL_ACCO;
						// The id is sent encrypted with zcommon.seedWith16Chars. If encryption
						// throws, COL_ACCO keeps the plain selection and that value is sent.
						entryallowed_f.COL_ACCO = EncodeDecodeAES.encrypt(
								zcommon.seedWith16Chars, encpy);
					} catch (Exception EX) {
					}
					getdatafromweb task = new getdatafromweb();
					task.execute();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// Each picker is built once per view with today's date and reused on every click; its
		// listener writes the chosen date into the matching field.
		DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
				datePickerListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		Button btndate = (Button) view.findViewById(R.id.btndatex);
		btndate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Not cancelable, so back and outside touches do not close it; only the
					// dialog's own buttons do.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();

				} catch (Exception ex) {
				}
			}
		});

		Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(),
				datePickerListener2, cal2.get(Calendar.YEAR),
				cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));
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
		DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(),
				datePickerListener3, cal3.get(Calendar.YEAR),
				cal3.get(Calendar.MONTH), cal3.get(Calendar.DAY_OF_MONTH));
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
				// Saves into the local member table only; nothing is sent to the web service.
				adddata();
			}
		});

		Button btnall = (Button) view.findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the allmember activity on top of the current one.
				Intent intObj = new Intent(getActivity(), allmember.class);
				startActivity(intObj);
			}
		});

		Button btnupdate = (Button) view.findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView txtinfo = (TextView) getView().findViewById(
						R.id.txtinfo);
				txtinfo.setText("");
				try {
					// An empty or non-numeric SN falls back to 0, and that 0 is sent as the record
					// number.
					entryallowed_f.COL_SN = Integer.parseInt(txtsn.getText()
							.toString());
				} catch (Exception ex) {
					entryallowed_f.COL_SN = 0;
				}
				final Spinner spacco = (Spinner) getView().findViewById(
						R.id.spacco);
				// Reads the plain selection again, because the spacco listener may already have
				// replaced COL_ACCO with its encrypted form.
				entryallowed_f.COL_ACCO = spacco.getSelectedItem().toString();
				entryallowed_f.COL_REGNO = txtregno.getText().toString();
				// Text fields are upper-cased before they are sent; here the registration number
				// keeps its case.
				entryallowed_f.COL_NAME = txtname.getText().toString()
						.toUpperCase();
				entryallowed_f.COL_ADDRESS = txtaddress.getText().toString()
						.toUpperCase();
				entryallowed_f.COL_EMAIL = txtemail.getText().toString()
						.toUpperCase();
				entryallowed_f.COL_PHONE = txtphone.getText().toString()
						.toUpperCase();
				entryallowed_f.COL_REMARK = txtremark.getText().toString()
						.toUpperCase();
				entryallowed_f.COL_DOB = txtdate.getText().toString();
				if (entryallowed_f.COL_REGNO == "") {
					entryallowed_f.COL_REGNO = "-";
				}
				if (entryallowed_f.COL_NAME == "") {
					entryallowed_f.COL_NAME = "-";
				}
				if (entryallowed_f.COL_ADDRESS == "") {
					entryallowed_f.COL_ADDRESS = "-";
				}
				if (entryallowed_f.COL_EMAIL == "") {
					entryallowed_f.COL_EMAIL = "-";
				}
				if (entryallowed_f.COL_PHONE == "") {
					entryallowed_f.COL_PHONE = "-";
				}
				if (entryallowed_f.COL_REMARK == "") {
					entryallowed_f.COL_REMARK = "-";
				}
				if (entryallowed_f.COL_DOB.equals("")) {
					entryallowed_f.COL_DOB = "01/01/2001";
				}
				// Same encryption as in the spacco listener; if it throws, the plain property id
				// is sent.
				try {
					String encyp = entryallowed_f.COL_ACCO;
					entryallowed_f.COL_ACCO = EncodeDecodeAES.encrypt(
							zcommon.seedWith16Chars, encyp);
				} catch (Exception EX) {
				}
				// doInBackground reads the static COL_ fields, so they must keep these values
				// until it has run.
				updateclass task = new updateclass();
				task.execute();

			}
		});

		Button btndelete = (Button) view.findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView txtinfo = (TextView) getView().findViewById(
						R.id.txtinfo);
				txtinfo.setText("");
				// A new dialog is built on each click, and its Yes and No buttons are looked up in
				// the dialog's own layout.
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						try {
							entryallowed_f.COL_SN = Integer.parseInt(txtsn
									.getText().toString());
						} catch (Exception ex) {
							entryallowed_f.COL_SN = 0;
						}
						// Deletes on the server only; no local member row is touched here.
						deletefromwebsn task = new deletefromwebsn();
						task.execute();
					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getActivity(), "Cancelled by User",
								Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		return view;
	}

	/**
	 * Puts the highest SN in member into the activity title. This is a maximum, not a row count:
	 * rows with SN 1, 2 and 5 show 5. It also reopens sampleDB after updatedata or deletedata
	 * closed it, and getiddata relies on that.
	 */
	public void getcount() {
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = getActivity().openOrCreateDatabase(dbName, 0, null);
		}
		Integer i = null;
		query = "SELECT MAX(SN) FROM " + tableName;

		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			getActivity().setTitle("Total Data   " + i.toString());
			c.close();
		}
	}

	/**
	 * Counts member rows for the limit check in adddata. sampleDB must already be open; adddata
	 * ensures this by calling getlastid first.
	 */
	public Integer getmembercount() {
		Integer i = null;
		query = "SELECT count(SN) FROM member";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			c.close();
		}
		return i;
	}

	/**
	 * Counts billtable rows the same way; sampleDB must already be open.
	 */
	public Integer getbillcount() {
		Integer i = null;
		query = "SELECT count(SN) FROM billtable";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			c.close();
		}
		return i;
	}

	/**
	 * The next SN is the current maximum plus one; for example, a maximum of 7 gives 8.
	 */
	public Integer getlastid() {
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = getActivity().openOrCreateDatabase(dbName, 0, null);
		}
		Integer i = 1;
		query = "SELECT MAX(SN) FROM " + tableName;

		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			i = i + 1;
			c.close();
		}
		return i;
	}

	/**
	 * Looks up the ADDRESS of the member whose Namex equals the serial spinner's selection. It
	 * shows that address as the activity title and writes it, with "1" appended, into the address
	 * field.
	 */
	public void getdetails() {
		sampleDB = getActivity().openOrCreateDatabase(dbName, 0, null);
		String query = "SELECT ADDRESS FROM " + tableName
				+ " where Namex = ?";

		Cursor c = sampleDB.rawQuery(query,
				new String[] { String.valueOf(spserial.getSelectedItem()) });
		if (c != null) {
			c.moveToFirst();
			String i = c.getString(0);
			getActivity().setTitle(i.toString());
			try {
				i = i + "1";

				txtaddress = (EditText) getView().findViewById(R.id.txtaddress);
				txtaddress.setText(i.toString());
			} catch (SQLiteException se) {
				Toast.makeText(getActivity(), se.getMessage(),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Loads one member row by SN into the COL_ fields and then into the form through assigndata.
	 * Only SQLiteException is caught.
	 */
	public void getdetailsaspercursor(String idx) {
		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName, 0, null);
			Cursor c = sampleDB
					.rawQuery(
							"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel, regno  FROM "
									+ tableName + "   where SN = ?",
							new String[] { idx });
			c.moveToFirst();

			COL_SN = c.getInt(0);
			// The select list puts regno last, so index 14 feeds COL_REGNO, while indexes 1 to 13
			// follow Namex through nomrel.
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

			assigndata(
					COL_NAME,
					COL_ADDRESS,
					COL_EMAIL,
					COL_PHONE,
					COL_REMARK,
					COL_DOB,
					COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL,
					COL_REGNO);
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Builds a new record from the form and replaces each empty field with a dash. The row is
	 * inserted only if no existing row has the same name, phone, wing and property, and the row
	 * count is below zcommon.membercount. getlastid must run first, because it assigns the SN and
	 * opens sampleDB for the later queries.
	 */
	public void adddata() {
		ArrayList<String> taskids = new ArrayList<String>();
		COL_SN = getlastid();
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
		if (txtdate.getText().toString() != null) {
			COL_DOB = txtdate.getText().toString();
		} else {
			COL_DOB = "-";
		}
		// This form does not collect day, month or group, so they are stored as dashes.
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

		// default data
		if (COL_NAME.equalsIgnoreCase("") == true) {
			COL_NAME = "-";
		}
		// An empty registration number falls back to the new SN; with SN 8 it becomes "8".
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

		// Only leading whitespace is stripped, and this happens after the dash default. A name
		// made only of spaces therefore passes that check, becomes empty here, and is stored and
		// compared as empty.
		COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		// saved only when not duplicate

		String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
		// Eighteen placeholders are filled by position with no column list, so the member table's
		// columns must be in this order: SN, Namex, wing, acco, ADDRESS, EMAIL, PHONE, REMARK,
		// DOB, DAY_, MONTH_, GROUP_, doj, dol, nomname, nomadd, nomrel, regno.
		Object[] insertargs = new Object[] { String.valueOf(COL_SN),
				COL_NAME, COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL,
				COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP,
				COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL,
				COL_REGNO };
		// The duplicate check sees the trimmed name, the same value that would be stored.
		if (getduplicate(COL_NAME, COL_PHONE, COL_WING, COL_ACCO) == false) {
			if (getmembercount() < zcommon.membercount) {
				sampleDB.execSQL("INSERT INTO " + tableName + " Values ("
						+ insertstring + ");", insertargs);

				Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG)
						.show();
				// Refresh order: clear the form, show the highest SN in the title, then rebuild
				// the SN spinner.
				clearx();
				getcount();
				getiddata();

			} else {
				// The row limit is reached, so a dialog explains it instead of saving.
				dialogok = new Dialog(getActivity());
				dialogok.setContentView(R.layout.dialogok);
				dialogok.setTitle("Demo Over");
				TextView txt = (TextView) dialogok.findViewById(R.id.txt);
				String msg = "Only 10 in numbers data allowed. Please Contact \n"
						+ "Email : contact@society.example" + "\n"
						+ "Mobile 00 0 5550100100  ,  5550100200";
				txt.setText(msg);
				dialogok.show();

				Button btnok = (Button) dialogok.findViewById(R.id.btnok);
				btnok.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogok.dismiss();
					}
				});
			}

		} else {
			Toast.makeText(getActivity(),
					"Name , Phone No, Prperty Details already exist",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Overwrites the member row whose SN is idx with the form. checkx collects the fields, then
	 * GROUP_ is taken from the wing spinner, replacing the dash that checkx set.
	 */
	public void updatedata(String idx) {
		try {

			try {
				sampleDB = getActivity().openOrCreateDatabase(dbName, 0, null);
				ArrayList<String> taskids = new ArrayList<String>();
				checkx();

				COL_GROUP = spwing.getSelectedItem().toString();

				if (COL_NAME != null) {
					// Read here because checkx does not collect the registration number.
					COL_REGNO = txtregno.getText().toString().toUpperCase();
					String updatestring = "update " + tableName + " set "
							+ "Namex = ?, " + "wing = ?, " + "acco = ?, "
							+ "ADDRESS = ?, " + "EMAIL = ?, " + "PHONE = ?, "
							+ "REMARK = ? , " + "DOB = ? , " + "DAY_ = ? ,"
							+ "MONTH_ = ? ," + "GROUP_ = ? ," + "doj = ? ,"
							+ "dol = ? ," + "nomname = ? ," + "nomadd = ? ,"
							+ "nomrel = ? ," + "regno = ?"
							+ "  where SN = ?";

					sampleDB.execSQL(updatestring, new Object[] { COL_NAME,
							COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL,
							COL_PHONE, COL_REMARK, COL_DOB, COL_DAY,
							COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL,
							COL_NOMNAME, COL_NOMADD, COL_NOMREL, COL_REGNO,
							idx });
					// Closing here is safe only because getcount reopens sampleDB before getiddata
					// queries it, so that order must stay.
					sampleDB.close();

					Toast.makeText(getActivity(), "Data Updated",
							Toast.LENGTH_LONG).show();
					clearx();
					getcount();
					getiddata();
				}
			} catch (SQLiteException se) {
				txtinfo.setText("Not Updated");
			}

		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Deletes the member row whose SN is idx, bound as a parameter. An SN with no row deletes
	 * nothing but still shows Data Deleted. The database is closed before the refresh, and
	 * getcount reopens it.
	 */
	public void deletedata(String idx) {
		try {
			try {
				sampleDB = getActivity().openOrCreateDatabase(dbName, 0, null);
				String updatestring = "delete from " + tableName
						+ " where SN = ?";

				sampleDB.execSQL(updatestring, new Object[] { idx });
				Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG)
						.show();
				sampleDB.close();
				clearx();
				getcount();
				getiddata();
			} catch (SQLiteException se) {
				txtinfo.setText("Not Deleted");
			}

		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Rebuilds the SN spinner from member in ascending SN order behind a Select SN placeholder;
	 * choosing a number loads that record into the form.
	 */
	public void getiddata() {
		clearx();
		results.clear();
		spserial = (Spinner) getView().findViewById(R.id.spserial);
		results.clear();
		results.add("Select SN");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName
					+ " order by sn asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				String positionText = String.valueOf(spserial
						.getSelectedItem());
				// The placeholder is the same literal that was added to results, so this reference
				// test skips it; setting the adapter can fire this listener with the placeholder
				// selected.
				if (positionText != "Select SN") {
					getdetailsaspercursor(positionText);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * First resets the property spinner to only its Prop No placeholder. It then fills the wing
	 * spinner with a Property placeholder plus each distinct WING in flatdetail. Choosing a real
	 * wing refills the property spinner through pronumberasperwing.
	 */
	public void getwing() {
		try {
			proparray.clear();
			spacco = (Spinner) getView().findViewById(R.id.spacco);
			proparray.add("Prop No");

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					proparray);
			spacco.setAdapter(adapter);
		} catch (SQLiteException se) {
		}
		wingarray.clear();
		spwing = (Spinner) getView().findViewById(R.id.spsoc);
		wingarray.add("Property");
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT distinct(WING) FROM flatdetail order by WING asc",
					null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c
								.getColumnIndex("WING"));
						wingarray.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					wingarray);
			spwing.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				String positionText = String.valueOf(spwing.getSelectedItem());
				if (positionText != "Property") {
					pronumberasperwing(positionText);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Fills spacco with the Prop No placeholder followed by every uidx in newmemer, in ascending
	 * order.
	 */
	public void pronumberasperwing(String wingx) {
		proparray.clear();
		spacco = (Spinner) getView().findViewById(R.id.spacco);
		proparray.add("Prop No");
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT uidx FROM newmemer order by uidx asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c
								.getColumnIndex("uidx"));
						proparray.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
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
	 * Fills spacco with the placeholder followed by every FLATNUMBER in flatdetail, ascending;
	 * repeats are kept because the query has no DISTINCT.
	 */
	public void pronumber() {
		proparray.clear();
		spacco = (Spinner) getView().findViewById(R.id.spacco);
		proparray.add("Prop No");
		try {
			Cursor c = sampleDB
					.rawQuery(
							"SELECT FLATNUMBER FROM flatdetail  order by FLATNUMBER asc",
							null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c
								.getColumnIndex("FLATNUMBER"));
						proparray.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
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
	 * Returns true only when a member row matches all four values exactly and its Namex equals
	 * namex ignoring case. With no match, moveToFirst leaves the cursor unpositioned and getString
	 * throws. The catch swallows that, so false is returned.
	 */
	public Boolean getduplicate(String namex, String phonex, String wing,
			String acco) {
		Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM member where "
				+ "Namex = ? and PHONE = ? and wing = ? and acco = ?",
				new String[] { namex, phonex, wing, acco });
		Boolean b = false;
		if (c != null) {
			c.moveToFirst();
			try {
				String firstName = c.getString(c.getColumnIndex("Namex"));
				if (firstName.equalsIgnoreCase(namex)) {
					b = true;
				}
			} catch (Exception ex) {
			}
			c.close();
		}
		return b;
	}

	/**
	 * Returns today's day of month as two digits; the fifth gives "05".
	 */
	public String gettodayday() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedDate = null;
		SimpleDateFormat df = new SimpleDateFormat("dd");
		formattedDate = df.format(caa.getTime());
		return formattedDate.toString();
	}

	/**
	 * Empties the text fields and sets the three date views to a dash; the SN and registration
	 * number fields keep their text.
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
	 * Copies one record's values into the form, with DOB going to txtdate; the wing and property
	 * spinners are not moved.
	 */
	public void assigndata(String Name, String ADDRESS, String EMAIL,
			String PHONE, String REMARK, String DOB, String doj, String dol,
			String nomname, String nomadd, String nomrel, String regno) {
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
	 * Fills the COL_ fields from the form for updatedata, with the same dash defaults and
	 * leading-space trim as adddata. It does not set SN or the registration number, and day, month
	 * and group end as dashes.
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
		if (txtdate.getText().toString() != null) {
			COL_DOB = txtdate.getText().toString();
		} else {
			COL_DOB = "-";
		}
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

		// default data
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
	 * Returns today's month as the default locale's short name from the MMM pattern.
	 */
	public String gettodaymonth() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedDate = null;
		SimpleDateFormat df = new SimpleDateFormat("MMM");
		formattedDate = df.format(caa.getTime());
		return formattedDate.toString();
	}

	/**
	 * Rebuilds the chosen date as M/d/yyyy text; the month index is zero-based, so 0 becomes 1.
	 * Date.parse turns that text into epoch milliseconds in the default time zone. The result is
	 * reformatted as dd/MMM/yyyy, since DateFormat.format accepts the Long as milliseconds.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView txtdob = (TextView) getView().findViewById(R.id.txtdate);
			txtdob.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdob.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd/MMM/yyyy");
			Long d = Date.parse(datex);
			String datey = f.format(d);
			txtdob.setText(datey);
		}
	};

	/**
	 * Same conversion for the joining date, written into txtdoj as dd-MMM-yyyy.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView txtdoj = (TextView) getView().findViewById(R.id.txtdoj);
			txtdoj.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdoj.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			Long d = Date.parse(datex);
			String datey = f.format(d);
			txtdoj.setText(datey);
		}
	};

	/**
	 * Same conversion for the leaving date, written into txtdol as dd-MMM-yyyy.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView txtdol = (TextView) getView().findViewById(R.id.txtdol);
			txtdol.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdol.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			Long d = Date.parse(datex);
			String datey = f.format(d);
			txtdol.setText(datey);
		}
	};

	/**
	 * Fills the form by position from the flattened web reply held in the serial spinner. Later
	 * setText calls replace earlier ones. In the end txtsn holds item 0, txtregno item 2, txtname
	 * item 3, txtaddress item 4, txtemail item 5, txtremark item 8, txtphone item 9, and txtdate
	 * the first ten characters of item 10. Fewer than eleven items, or a shorter item 10, throws,
	 * and getdatafromweb's onPostExecute catches it.
	 */
	protected void showdata() {

		final Spinner spserial = (Spinner) getView()
				.findViewById(R.id.spserial);
		String i = spserial.getItemAtPosition(1).toString();
		txtregno.setText(String.valueOf(i));

		String name = null;
		i = spserial.getItemAtPosition(2).toString();
		try {
			name = EncodeDecodeAES.decrypt(zcommon.seedWith16Chars,
					String.valueOf(i));
		} catch (Exception ex) {
		}
		txtname.setText(name);

		i = spserial.getItemAtPosition(0).toString();
		txtsn.setText(i.toString());

		i = spserial.getItemAtPosition(2).toString();
		try {
			EncodeDecodeAES.decrypt(zcommon.seedWith16Chars,
					String.valueOf(i));
		} catch (Exception ex) {
		}
		txtregno.setText(i);

		i = spserial.getItemAtPosition(3).toString();
		try {
			EncodeDecodeAES.decrypt(zcommon.seedWith16Chars,
					String.valueOf(i));
		} catch (Exception ex) {
		}
		txtname.setText(i);

		i = spserial.getItemAtPosition(4).toString();
		try {
			EncodeDecodeAES.decrypt(zcommon.seedWith16Chars,
					String.valueOf(i));
		} catch (Exception ex) {
		}
		txtaddress.setText(i);

		i = spserial.getItemAtPosition(5).toString();
		try {
			EncodeDecodeAES.decrypt(zcommon.seedWith16Chars,
					String.valueOf(i));
		} catch (Exception ex) {
		}
		txtemail.setText(i);

		i = spserial.getItemAtPosition(8).toString();
		txtremark.setText(i);

		i = spserial.getItemAtPosition(9).toString();
		txtphone.setText(i);

		String dobx = String.valueOf(spserial.getItemAtPosition(10)
				.toString());
		txtdate.setText(dobx.substring(0, 10));

	}

	/**
	 * Service namespace, endpoint and SOAPAction prefix; each task's SOAPAction is this prefix
	 * followed by its web method name.
	 */
	private static final String NAMESPACE = "http://www.society.example/";

	private static final String URL = "http://www.society.example/SocietyAuthority.asmx";

	private static final String SOAP_ACTION = "http://www.society.example/";

	/**
	 * Downloads the id list for spacco. The reply is walked two levels below the result: each
	 * child of its first property is a row. Each value in a row is decrypted and kept only when
	 * decryption succeeds. Any exception sets msg and leaves arylist with whatever was added
	 * before it.
	 */
	public class getuidfromweb extends AsyncTask<String, Void, Void> {

		String webmethod = "filluid";

		protected Void doInBackground(String... params) {
			SoapObject request = new SoapObject(NAMESPACE, webmethod);

			Integer i, j;
			PropertyInfo unameProp = new PropertyInfo();
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// dotNet makes ksoap2 encode the request the way .NET ASMX services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			try {
				androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				SoapObject tab = (SoapObject) envelope.getResponse();
				SoapObject declareRooms = (SoapObject) tab.getProperty(0);
				cnt = ((SoapObject) tab.getProperty(0)).getPropertyCount();
				SoapObject table = (SoapObject) declareRooms.getProperty(0);
				arylist.clear();
				// The IP placeholder heads the list, so the spacco listener has an entry that
				// starts no fetch.
				arylist.add("IP");

				for (i = 0; i < cnt; i++) {
					table = (SoapObject) declareRooms.getProperty(i);
					Integer c = table.getPropertyCount();
					for (j = 0; j < c; j++) {
						// entries that cannot be decrypted stay "-" and are skipped
						String test = "-";
						try {
							test = EncodeDecodeAES.decrypt(
									zcommon.seedWith16Chars, table
											.getProperty(j).toString());
						} catch (Exception e) {

						}
						if (test.equalsIgnoreCase("-") == false) {
							arylist.add(test);
						}
					}

				}

			} catch (Exception e) {
				msg = "No data Exist";
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}

		@Override
		protected void onPostExecute(Void result) {
			// This runs on the UI thread after doInBackground, so arylist is complete before it
			// becomes the adapter's data.
			progressBar1.setVisibility(View.INVISIBLE);
			try {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getActivity(), android.R.layout.simple_list_item_1,
						arylist);
				txtinfo.setText(msg);
				final Spinner spacco = (Spinner) getView().findViewById(
						R.id.spacco);
				spacco.setAdapter(adapter);

			} catch (Exception ex) {
				msg = msg + ex.getMessage().toString();
			}

		}

		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fetches one record for the encrypted id in COL_ACCO. The reply is walked to its first
	 * property, and every value of every child is appended to fetched as text, in order.
	 * onPostExecute copies fetched into arylistserial for the serial spinner and showdata.
	 */
	public class getdatafromweb extends AsyncTask<String, Void, Void> {
		String webmethod = "fillmemberdataasperip";
		ArrayList<String> fetched = new ArrayList<String>();

		protected Void doInBackground(String... params) {
			SoapObject request = new SoapObject(NAMESPACE, webmethod);
			Integer i, j;
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			PropertyInfo servicenumber = new PropertyInfo();
			servicenumber.setName("ipx");
			// COL_ACCO must already hold the encrypted id; the spacco listener sets it just before
			// execute.
			servicenumber.setValue(COL_ACCO);
			servicenumber.setType(String.class);
			request.addProperty(servicenumber);
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			try {
				androidHttpTransport.call(SOAP_ACTION + webmethod, envelope);
				SoapObject result = (SoapObject) envelope.getResponse();
				cnt = ((SoapObject) envelope.getResponse()).getPropertyCount();
				SoapObject tb = (SoapObject) envelope.getResponse();
				cnt = ((SoapObject) envelope.getResponse()).getPropertyCount();
				SoapObject tab = (SoapObject) tb.getProperty(0);
				// cnt ends as the number of rows under the first property, which bounds the loop
				// below.
				cnt = ((SoapObject) tb.getProperty(0)).getPropertyCount();
				SoapObject declareRooms = (SoapObject) tab.getProperty(0);
				fetched.clear();
				for (i = 0; i < cnt; i++) {
					SoapObject table = (SoapObject) tab.getProperty(i);
					Integer c = table.getPropertyCount();
					for (j = 0; j < c; j++) {
						String test = table.getProperty(j).toString();
						fetched.add(test);
					}
				}
			} catch (Exception e) {
				// Any failure, including a reply of another shape, is reported as No Internet;
				// fetched keeps whatever was added before the failure.
				msg = "No Internet";
			}

			return null;

		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected void onPostExecute(Void result) {

			progressBar1.setVisibility(View.INVISIBLE);
			try {
				arylistserial.clear();
				arylistserial.addAll(fetched);
				int cnt = arylistserial.size();
				// An empty reply leaves the serial spinner and the form as they were.
				if (cnt > 0) {

					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							getActivity(),
							android.R.layout.simple_list_item_1, arylistserial);
					final Spinner spserial = (Spinner) getView().findViewById(
							R.id.spserial);
					spserial.setAdapter(adapter);

					// showdata reads from the adapter just set, so it must come after setAdapter.
					showdata();
				}

			} catch (Exception ex) {
				msg = msg + ex.getMessage().toString();
			}

		}

		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}
	}

	// update
	private class updateclass extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... params) {
			returnfromweb = "-";
			String snn = String.valueOf(COL_SN);
			// Sends the static fields as the Update button left them, with COL_ACCO encrypted and
			// the SN as text; onPostExecute checks the reply text.
			returnfromweb = webservice.updateallowed("updateuserdataaspersn",
					COL_ACCO, COL_REGNO, COL_NAME, COL_ADDRESS, COL_EMAIL,
					COL_ACCO, COL_REMARK, COL_PHONE, COL_DOB, snn);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBar1.setVisibility(View.INVISIBLE);
			// Only the reply Updated, in any letter case, counts as success; any other reply is
			// shown as it is.
			if (returnfromweb.equalsIgnoreCase("Updated") == true) {
				TextView txtinfo = (TextView) getView().findViewById(
						R.id.txtinfo);
				txtinfo.setText("Updated");
				Toast.makeText(getActivity(), "Updated", Toast.LENGTH_LONG)
						.show();
			} else {
				TextView txtinfo = (TextView) getView().findViewById(
						R.id.txtinfo);
				txtinfo.setText(returnfromweb);

				Toast.makeText(getActivity(), returnfromweb, Toast.LENGTH_LONG)
						.show();
			}

		}

		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}
	}

	/**
	 * Deletes the record numbered COL_SN on the server. onPreExecute first sets the reply to a
	 * dash. A null reply shows nothing, Deleted in any letter case shows a toast, and any other
	 * reply is shown as it is.
	 */
	private class deletefromwebsn extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... params) {
			returnfromweb = webservice.deletesn(COL_SN, "deletesn");
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBar1.setVisibility(View.INVISIBLE);
			if (returnfromweb == null) {
			} else {
				if (returnfromweb.equalsIgnoreCase("Deleted") == true) {
					Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_LONG)
							.show();
				} else {
					Toast.makeText(getActivity(), returnfromweb.toString(),
							Toast.LENGTH_LONG).show();
				}
			}

		}

		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
			returnfromweb = "-";
		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}
	}

	/**
	 * Deletes by the id in COL_ACCO on the server; a toast appears only when errored is false and
	 * the reply is Deleted in any letter case.
	 */
	private class deletefromweb extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... params) {
			returnfromweb = webservice.deleteip(COL_ACCO, "deleteip");
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBar1.setVisibility(View.INVISIBLE);
			if (errored == false) {
				if (returnfromweb.equalsIgnoreCase("Deleted") == true) {
					Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_LONG)
							.show();
				}
			}
		}

		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
			returnfromweb = "-";
		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}
	}
}
