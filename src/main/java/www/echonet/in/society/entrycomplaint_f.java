/*
 * Runs a form for entering, editing and deleting complaint records in a local SQLite table, and
 * moves that table to and from files. onCreateView binds the views and wires the buttons.
 * onViewCreated then opens the database and fills the serial, property and property-number
 * spinners. The static COL_* fields carry one record's values between the form, the SQL statements
 * and assigndata, and most methods share the sampleDB connection, which some of them reopen or
 * close. Export writes either an .xls sheet through jxl or an XML text produced by XmlBuilder.
 * Import parses that XML format back into inserts with an XmlPullParser.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class entrycomplaint_f extends Fragment {

	/**
	 * Folder on external storage that receives the XML exports and that holds complain.txt, the
	 * file the import button reads and then deletes.
	 */
	private static final String GROUPSUBDIRECTORY = Environment.getExternalStorageDirectory() + "/societycomplain";
	static String tableName = "complaint";
	/**
	 * Despite their column-like names, the COL_* fields below hold the current record's values
	 * once adddata, checkx or getdetailsaspercursor has run. Because they are static, every
	 * instance of this fragment shares them.
	 */
	public static Integer COL_SN = 0;
	public static String COL_NAME = "Namex";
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

	Button btndatex, btngetfile, btncamera, btndoj, btndol;
	String dbName = zcommon.commondatabase;
	/**
	 * Many methods reopen this connection. getiddata, getwing, getduplicate, getmembercount and
	 * the spinner loaders use it as they find it, so it must be open before they run.
	 */
	SQLiteDatabase sampleDB = null;
	private XmlBuilder xmlBuilder;
	ImageView imgint;
	String query;
	EditText txtname, txtaddress, txtemail, txtphone, txtremark, txtnomname, txtnomadd, txtnomrel;
	Spinner spserial, spwing, spacco, sprem;
	Cursor mCursor;
	/**
	 * Backing lists for the serial, property and property-number spinners. Each starts with a
	 * placeholder entry when rebuilt.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> wingarray = new ArrayList<String>();
	ArrayList<String> proparray = new ArrayList<String>();
	Dialog dialog, dialogyesno, dialogok;
	int positionofcursor;
	SimpleCursorAdapter mAdapter;
	TextView txtwelcome, txtinfo, txtdate, txtdoj, txtdol;
	/**
	 * Parser state that importdata sets up and advances.
	 */
	XmlPullParserFactory factory;
	XmlPullParser xpp;
	int eventType;

	SQLiteDatabase mDb;
	ProgressBar progressBar1;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.entrycomplaint, container, false);

		btndatex = (Button) view.findViewById(R.id.btndatex);
		btngetfile = (Button) view.findViewById(R.id.btngetfile);
		btncamera = (Button) view.findViewById(R.id.btncamera);
		btndoj = (Button) view.findViewById(R.id.btndoj);
		btndol = (Button) view.findViewById(R.id.btndol);
		spserial = (Spinner) view.findViewById(R.id.spserial);
		spwing = (Spinner) view.findViewById(R.id.spsoc);
		sprem = (Spinner) view.findViewById(R.id.sprem);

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
		
		// Fills the property spinner from a resource so it has entries right away; getwing
		// replaces this list with values from the database once the view is created.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(), R.array.groupx,
				android.R.layout.simple_spinner_item);
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spwing.setAdapter(adapterms);

		Calendar c = Calendar.getInstance();
		// The date and joining fields start as today in yyyy-MM-dd form, while the date pickers
		// write dd-MMM-yyyy, so one table can hold both forms.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);
		txtdoj.setText(formattedDate);
		txtdol.setText("-");

		// Choices for the sprem spinner, whose selection adddata stores as nomrel.
		ArrayAdapter<CharSequence> adaptermsmem = ArrayAdapter.createFromResource(getActivity(), R.array.comp,
				android.R.layout.simple_spinner_item);
		adaptermsmem.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sprem.setAdapter(adaptermsmem);

		// Each picker is created once per view and opens on the current day in the default time
		// zone. Its listener rewrites the matching text field.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(getActivity(), datePickerListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		Button btndate = (Button) view.findViewById(R.id.btndatex);
		btndate.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				try {
					// A non-cancelable dialog closes only through its own buttons. Any exception
					// while showing it is discarded.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e) {
				}
			}
		});

		Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2, cal2.get(Calendar.YEAR),
				cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));
		btndoj = (Button) view.findViewById(R.id.btndoj);
		btndoj.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				try {
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				} catch (Exception e) {
				}
			}
		});

		Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(), datePickerListener3, cal3.get(Calendar.YEAR),
				cal3.get(Calendar.MONTH), cal3.get(Calendar.DAY_OF_MONTH));
		btndol = (Button) view.findViewById(R.id.btndol);
		btndol.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				try {
					datePicker3.setCancelable(false);
					datePicker3.setTitle("Select the date");
					datePicker3.show();
				} catch (Exception e) {
				}
			}
		});

		
		Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {

				adddata();

			}
		});

		Button btnall = (Button) view.findViewById(R.id.btnall);
		btnall.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// Opens the allcomplaint screen, which lists records outside this fragment.
				Intent intObj = new Intent(getActivity(), allcomplaint.class);
				startActivity(intObj);
			}
		});

		Button btnallexcel = (Button) view.findViewById(R.id.btnallexcel);
		btnallexcel.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				converdataintoexcel();
			}
		});

		Button btnupdate = (Button) view.findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// Clears the status line so messages from earlier actions don't linger.
				TextView txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText("");

				// Each click builds a new confirmation dialog and stores it in the shared field,
				// which the inner yes/no listeners dismiss.
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Update ?");

				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);

				btnyes.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						dialogyesno.dismiss();
						// The serial spinner's first entry is the "Select SN" placeholder added by
						// getiddata. The else branch shows a prompt asking the user to choose a
						// serial.
						if (spserial.getSelectedItem().toString() != "Select SN") {
							updatedata(spserial.getSelectedItem().toString());
						} else {
							dialogok = new Dialog(getActivity());
							dialogok.setContentView(R.layout.dialogok);
							dialogok.setTitle("Information");

							TextView txt = (TextView) dialogok.findViewById(R.id.txt);
							txt.setText("Please Select SN");

							dialogok.show();

							Button btnok = (Button) dialogok.findViewById(R.id.btnok);

							btnok.setOnClickListener(new OnClickListener() {

								public void onClick(View v) {
									dialogok.dismiss();
								}
							});
						}

					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);

				btnno.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();

					}
				});

			}
		});

		Button btnimport = (Button) view.findViewById(R.id.btnimport);
		btnimport.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				TextView txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText("");

				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Receive ?");

				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);

				btnyes.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						dialogyesno.dismiss();

						// Import runs only when complain.txt exists in the export folder. The file
						// is deleted after importdata returns, and exceptions from either step are
						// discarded.
						File filex = new File(GROUPSUBDIRECTORY + "/complain.txt");
						if (filex.exists()) {

							try {
								importdata("complain");
							} catch (Exception e) {
							}

							try {
								filex.delete();
							} catch (Exception e) {
							}
						} else {
							Toast.makeText(getActivity(), "No File Exists", Toast.LENGTH_LONG).show();
						}

					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);

				btnno.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();

					}
				});

			}
		});

		Button btndelete = (Button) view.findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {

				TextView txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText("");

				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");

				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);

				btnyes.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						dialogyesno.dismiss();
						// Passes the spinner text straight to deletedata as the SN to remove.
						deletedata(spserial.getSelectedItem().toString());

					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);

				btnno.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();

					}
				});

			}
		});

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Order matters: getcount opens sampleDB, and getiddata and getwing then query through
		// that connection. A SQLite error shows its message in a toast.
		try {
			getcount();
			getiddata();
			getwing();

		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Opens the database and puts the highest SN in the activity title. This equals the row count
	 * only while serials run 1..n without gaps, so after a delete of SN 3 out of 1..5 the title
	 * still shows 5.
	 */
	public void getcount() {

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			Integer i = c.getInt(0);
			getActivity().setTitle("Total Data   " + i.toString());
		}

	}

	
	/**
	 * Counts rows of the member table through the already open sampleDB. adddata compares the
	 * result with zcommon.membercount.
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
	 * Closes and reopens sampleDB, then returns the highest SN plus one; with rows numbered up to
	 * 7 it returns 8. importdata calls it once per row, so each insert sees the previous one and
	 * serials rise by one.
	 */
	public Integer getlastid() {

		if (sampleDB != null && sampleDB.isOpen()) {
			sampleDB.close();
		}
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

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
	 * The picker month is zero-based, hence +1. The text is first built as month/day/year, parsed
	 * by the static Date.parse into milliseconds, and formatted as dd-MMM-yyyy. For example, month
	 * index 0 and day 5 become 1/5/<year> and then 05-Jan-<year>, with the month name in the
	 * default locale.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			TextView txtdob = (TextView) getView().findViewById(R.id.txtdate);
			txtdob.setText(month1 + "/" + day1 + "/" + year1);

			String datex = txtdob.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");

			String d = f.format(Date.parse(datex));
			txtdob.setText(d);

		}
	};

	/**
	 * Same conversion as datePickerListener, applied to the joining date field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			TextView txtdoj = (TextView) getView().findViewById(R.id.txtdoj);
			txtdoj.setText(month1 + "/" + day1 + "/" + year1);

			String datex = txtdoj.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");

			String d = f.format(Date.parse(datex));
			txtdoj.setText(d);

		}
	};

	/**
	 * Same conversion as datePickerListener, applied to the leaving date field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			TextView dtol = (TextView) getView().findViewById(R.id.txtdol);
			dtol.setText(month1 + "/" + day1 + "/" + year1);

			String datex = dtol.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");

			String d = f.format(Date.parse(datex));
			dtol.setText(d);

		}
	};

	public void getdetails() {

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		String query = "SELECT COL_ADDRESS FROM " + tableName + "where COL_NAME = '" + spserial.getSelectedItem() + "'";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			String i = c.getString(0);

			getActivity().setTitle(i.toString());

			try {

				// The stored address is shown with the character "1" appended, after being placed
				// in the title unchanged.
				i = i + "1";

				txtaddress = (EditText) getView().findViewById(R.id.txtaddress);
				txtaddress.setText(i.toString());

			} catch (SQLiteException se) {
				Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Reads one complaint row by SN into the static COL_* fields. It reads by position, so the
	 * order of the select list must match the indexes 0..13 used below. It then shows them through
	 * assigndata, which also relies on COL_WING and COL_ACCO set here. idx is expected to be an SN
	 * listed in the serial spinner.
	 */
	public void getdetailsaspercursor(String idx) {

		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

			Cursor c = sampleDB
					.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName + "   where SN = " + idx,
							null);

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

			assigndata(COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL);

		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	public void adddata() {

		ArrayList<String> list = new ArrayList<String>();

		// getlastid reopens sampleDB, so getduplicate, getmembercount and the insert below all run
		// on that fresh connection.
		COL_SN = getlastid();

		COL_NAME = txtname.getText().toString().toUpperCase();
		COL_WING = spwing.getSelectedItem().toString();
		// spacco is only assigned in getwing, so saving needs onViewCreated to have run first.
		COL_ACCO = spacco.getSelectedItem().toString();
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL = txtemail.getText().toString().toUpperCase();
		COL_PHONE = txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();

		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		df.format(c.getTime());

		if (txtdate.getText().toString() != null) {
			COL_DOB = txtdate.getText().toString();
		} else {
			COL_DOB = "-";
		}

		// Day, month and group are always stored as "-" for new complaints.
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
		COL_NOMREL = sprem.getSelectedItem().toString();

		// Blank inputs become "-" so every stored text column holds a value. A name of only spaces
		// is not blank here and ends up empty after the strip below.
		if (COL_NAME.equalsIgnoreCase("")) {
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

		// Removes only leading whitespace, so "  ABC " is stored as "ABC ". This happens before
		// the duplicate check, so that check uses the stripped name.
		COL_NAME = COL_NAME.replaceAll("^\\s+", "");

		// the first SN is stored as text, the last one as a number
		Object[] insertvalues = { String.valueOf(COL_SN), COL_NAME, COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH,
				COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL, COL_SN };

		// The duplicate test looks in the member table, not in the complaint table, and matches
		// name, phone, property and property number together.
		if (!getduplicate(COL_NAME, COL_PHONE, COL_WING, COL_ACCO)) {

			// Saving is allowed only while the member table holds fewer rows than
			// zcommon.membercount. With a limit of 50 and 50 member rows, the "Demo Over" dialog
			// is shown instead.
			if (getmembercount() < zcommon.membercount) {

			// The 18 placeholders are filled positionally, so the complaint table's column order
			// must match the order of insertvalues.
			sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);

			Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();

			clearx();

			// The list is refreshed before close because getiddata queries through sampleDB.
			getcount();
			getiddata();

			sampleDB.close();

			} else {
				dialogok = new Dialog(getActivity());
				dialogok.setContentView(R.layout.dialogok);
				dialogok.setTitle("Demo Over");

				TextView txt = (TextView) dialogok.findViewById(R.id.txt);
				txt.setText("Please Contact \nEmail : support@vendor.example" + "\nMobile 00 0 0000000000");

				dialogok.show();

				Button btnok = (Button) dialogok.findViewById(R.id.btnok);

				btnok.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						dialogok.dismiss();

					}
				});
			}

		} else {
			Toast.makeText(getActivity(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Rewrites the record with serial idx from the current form. checkx fills the COL_* fields,
	 * and the two lines after it replace the group with the property spinner's selection and
	 * nomrel with the uppercased sprem choice. acco is collected but not in the SET list, so the
	 * stored property number stays as it was.
	 */
	public void updatedata(String idx) {
		try {
			try {

				sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

				ArrayList<String> list = new ArrayList<String>();

				checkx();

				COL_GROUP = spwing.getSelectedItem().toString();
				COL_NOMREL = sprem.getSelectedItem().toString().toUpperCase();

				if (COL_NAME != null) {
					String updatestring = "update " + tableName + " set Namex = ?, wing = ?, ADDRESS = ?, EMAIL = ?, PHONE = ?, REMARK = ? , DOB = ? , DAY_ = ? ,MONTH_ = ?"
							+ " ,GROUP_ = ? ,doj = ? ,dol = ? ,nomname = ? ,nomadd = ? ,nomrel = ?  where SN = " + idx;

					sampleDB.execSQL(updatestring, new Object[] { COL_NAME, COL_WING, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH,
							COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL });
					// Closing here is followed by getcount, which reopens sampleDB before
					// getiddata needs it.
					sampleDB.close();

					Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG).show();

					clearx();
					getcount();
					getiddata();

				}

			} catch (SQLiteException se) {
				// Only SQLite errors are caught; they show "Not Updated" in the status line.
				txtinfo.setText("Not Updated");

			}
		} finally {

		}

	}

	/**
	 * Removes the row with serial idx, then clears the form. getcount reopens the connection
	 * closed just before, and getiddata rebuilds the serial list through it.
	 */
	public void deletedata(String idx) {
		try {
			try {

				sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

				String updatestring = "delete from " + tableName + " where SN = " + idx;

				sampleDB.execSQL(updatestring);

				Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();

				sampleDB.close();

				clearx();

				getcount();
				getiddata();

			} catch (SQLiteException se) {
				txtinfo.setText("Not Deleted");

			}
		} finally {

		}

	}

	/**
	 * Clears the form and rebuilds the serial spinner: "Select SN" first, then every SN in table
	 * order, read as text. Choosing an entry other than the placeholder loads that record through
	 * getdetailsaspercursor.
	 */
	public void getiddata() {
		clearx();

		results.clear();
		spserial = (Spinner) getView().findViewById(R.id.spserial);

		results.clear();
		results.add("Select SN");

		try {

			Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName, null);

			if (c != null && c.moveToFirst()) {
				do {

					String firstName = c.getString(c.getColumnIndex("SN"));
					results.add(firstName);

				} while (c.moveToNext());

			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spserial.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				String position = String.valueOf(spserial.getSelectedItem());

				if (position != "Select SN") {
					getdetailsaspercursor(position);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

	}

	/**
	 * Resets the property-number spinner to its "Prop No" placeholder. It then fills the property
	 * spinner with "Property" followed by the distinct WING values of flatdetail. Choosing a
	 * property other than the placeholder loads its numbers through pronumberasperwing.
	 */
	public void getwing() {

		try {
			proparray.clear();
			spacco = (Spinner) getView().findViewById(R.id.spacco);
			proparray.add("Prop No");

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);
		} catch (SQLiteException se) {

		}

		wingarray.clear();
		spwing = (Spinner) getView().findViewById(R.id.spsoc);
		wingarray.add("Property");

		try {

			Cursor c = sampleDB.rawQuery("SELECT distinct(WING) FROM flatdetail", null);

			if (c != null && c.moveToFirst()) {
				do {

					String firstName = c.getString(c.getColumnIndex("WING"));
					wingarray.add(firstName);

				} while (c.moveToNext());

			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, wingarray);
			spwing.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spwing.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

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
	 * Replaces the property-number list with "Prop No" followed by the FLATNUMBER values of
	 * flatdetail for the given wing, in ascending order. The wing is bound as a query argument.
	 */
	public void pronumberasperwing(String wingx) {

		proparray.clear();
		spacco = (Spinner) getView().findViewById(R.id.spacco);
		proparray.add("Prop No");

		try {

			Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail where  wing = ?  order by FLATNUMBER asc",
					new String[] { String.valueOf(wingx) });

			if (c != null && c.moveToFirst()) {
				do {

					String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
					proparray.add(firstName);

				} while (c.moveToNext());

			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Like pronumberasperwing but lists every FLATNUMBER in flatdetail, unfiltered and unsorted.
	 */
	public void pronumber() {

		proparray.clear();
		spacco = (Spinner) getView().findViewById(R.id.spacco);
		proparray.add("Prop No");

		try {

			Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail", null);

			if (c != null && c.moveToFirst()) {
				do {

					String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
					proparray.add(firstName);

				} while (c.moveToNext());

			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Returns true only when a member row matches all four values and its name equals namex
	 * ignoring case. With no match the cursor stays before the first row, getString throws, and
	 * the catch returns false.
	 */
	public Boolean getduplicate(String namex, String phonex, String wing, String acco) {

		Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM member where Namex = ? and PHONE = ? and wing = ? and acco = ?",
				new String[] { String.valueOf(namex), String.valueOf(phonex), String.valueOf(wing), String.valueOf(acco) });
		Boolean b = false;
		if (c != null) {
			c.moveToFirst();
			String firstName;
			try {
				firstName = c.getString(c.getColumnIndex("Namex"));
			} catch (Exception ex) {
				return b;
			}

			if (firstName.equalsIgnoreCase(namex)) {
				b = true;
				return b;

			}
		}

		return b;

	}

	/**
	 * Two-digit day of the current month, e.g. "07".
	 */
	public String gettodayday() {

		Calendar caa = Calendar.getInstance();
		SimpleDateFormat dfx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df = new SimpleDateFormat("dd");
		String formattedDate = df.format(caa.getTime());

		return formattedDate;

	}

	/**
	 * Empties the text inputs and sets the three date fields to "-". The spinners keep their
	 * current lists.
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
	 * Copies a loaded record into the form. The property and property-number spinners are replaced
	 * by single-entry lists holding the static COL_WING and COL_ACCO, so they show only the stored
	 * values until getwing or a property selection refills them.
	 */
	public void assigndata(String Name, String ADDRESS, String EMAIL, String PHONE, String REMARK, String DOB, String doj, String dol, String nomname, String nomadd, String nomrel) {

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

		try {
			wingarray.clear();
			spwing = (Spinner) getView().findViewById(R.id.spsoc);
			wingarray.add(COL_WING);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, wingarray);
			spwing.setAdapter(adapter);
		} catch (SQLiteException se) {

		}

		try {
			proparray.clear();
			spacco = (Spinner) getView().findViewById(R.id.spacco);
			proparray.add(COL_ACCO);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);
		} catch (SQLiteException se) {

		}
	}

	/**
	 * Collects the form into the COL_* fields with the same uppercase and "-" rules as adddata.
	 * Here nomrel comes from its text field, not from sprem. The values in the first block are
	 * read again and overwritten by the second.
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
		df.format(c.getTime());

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

		if (COL_NAME.equalsIgnoreCase("")) {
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

	/**
	 * Abbreviated month name for today in the default locale, e.g. "Jan".
	 */
	public String gettodaymonth() {

		Calendar caa = Calendar.getInstance();
		SimpleDateFormat dfx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df = new SimpleDateFormat("MMM");
		String formattedDate = df.format(caa.getTime());

		return formattedDate;

	}

	/**
	 * Writes complaint.xls into zcommon.MEMBERDATASUBDIRECTORY, creating the folder if needed,
	 * then opens it through zcommon.openFileXLS. Row 0 holds eight headers; each matching record
	 * goes on the row after its cursor position, so the first record lands on row 1.
	 */
	public void converdataintoexcel() {

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		Cursor c = null;

		File directory = new File(Environment.getExternalStorageDirectory().toString());
		String csvFile = "complaint" + ".xls";
		directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		try {

			File file = new File(directory, csvFile);

			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));

			WritableWorkbook workbook;
			workbook = Workbook.createWorkbook(file, wbSettings);

			WritableSheet sheet = workbook.createSheet("Complaint", 0);

			try {

				sheet.addCell(new Label(0, 0, "SN"));
				sheet.addCell(new Label(1, 0, "Details"));
				sheet.addCell(new Label(2, 0, "Property"));
				sheet.addCell(new Label(3, 0, "Property_No"));
				sheet.addCell(new Label(4, 0, "Phone"));
				sheet.addCell(new Label(5, 0, "RemarkK"));
				sheet.addCell(new Label(6, 0, "Date"));
				sheet.addCell(new Label(7, 0, "Closing Date"));

				// The name field doubles as a filter matched against name or phone. Empty text
				// gives the pattern "%%", which exports every record.
				String s = txtname.getText().toString();

				c = sampleDB
						.rawQuery(
								"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM complaint where Namex LIKE ?"
										+ "  or PHONE LIKE ? order by SN asc", new String[] { "%" + s + "%", "%" + s + "%" });

				if (c != null && c.moveToFirst()) {

					boolean moveToNext;
					do {
						String SN = c.getString(c.getColumnIndex("SN"));
						String Name = c.getString(c.getColumnIndex("Namex"));
						String wing = c.getString(c.getColumnIndex("wing"));
						String acco = c.getString(c.getColumnIndex("acco"));
						String ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
						String EMAIL = c.getString(c.getColumnIndex("EMAIL"));
						String PHONE = c.getString(c.getColumnIndex("PHONE"));
						String REMARK = c.getString(c.getColumnIndex("REMARK"));
						String DOB = c.getString(c.getColumnIndex("DOB"));
						String doj = c.getString(c.getColumnIndex("doj"));
						String dol = c.getString(c.getColumnIndex("dol"));
						String nomname = c.getString(c.getColumnIndex("nomname"));
						String nomadd = c.getString(c.getColumnIndex("nomadd"));
						String nomrel = c.getString(c.getColumnIndex("nomrel"));

						int i = c.getPosition() + 1;

						// Only eight of the fourteen fetched columns are written. The "Closing
						// Date" column receives dol, and the address, email and nominee fields are
						// left out.
						sheet.addCell(new Label(0, i, SN));
						sheet.addCell(new Label(1, i, Name));
						sheet.addCell(new Label(2, i, wing));
						sheet.addCell(new Label(3, i, acco));
						sheet.addCell(new Label(4, i, PHONE));
						sheet.addCell(new Label(5, i, REMARK));
						sheet.addCell(new Label(6, i, DOB));
						sheet.addCell(new Label(7, i, dol));

						moveToNext = c.moveToNext();
					} while (moveToNext);

				}

			} catch (SQLiteException se) {

			}

			c.close();

			workbook.write();
			workbook.close();

			Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
			zcommon.openFileXLS(file.getPath(), getActivity());

		} catch (RowsExceededException e) {

		} catch (WriteException e) {

		} catch (IOException e) {
			Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

		} catch (SQLiteException se) {

		}

	}

	/**
	 * Serializes the whole complaint table as XML into GROUPSUBDIRECTORY/<prefix>.txt. The local
	 * tableName has the same value as the static field. Errors while writing the file are shown as
	 * a toast.
	 */
	public void exportgrouptofile(String exportFileNamePrefix) throws IOException {

		String tableName = "complaint";

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(dbName);
		String sql = "select * from " + tableName;
		Cursor c = sampleDB.rawQuery(sql, null);
		c.close();

		exportAllTable(tableName);

		String xmlString = xmlBuilder.end();

		try {
			writeToFile(xmlString, GROUPSUBDIRECTORY, exportFileNamePrefix + ".txt");
		} catch (Exception e) {
			Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Emits one table element with a row per record and a col per column, named after the cursor
	 * column. Every value is read with getString, so numbers become text. A NULL value reaches
	 * addColumn as null and is appended as the text "null".
	 */
	private void exportAllTable(String tableName) throws IOException {

		xmlBuilder.openTable(tableName);
		String sql = "select * from " + tableName;
		Cursor c = sampleDB.rawQuery(sql, null);
		if (c.moveToFirst()) {
			int cols = c.getColumnCount();
			do {
				xmlBuilder.openRow();
				for (int i = 0; i < cols; i++) {
					xmlBuilder.addColumn(c.getColumnName(i), c.getString(i));
				}
				xmlBuilder.closeRow();
			} while (c.moveToNext());
		}
		c.close();
		xmlBuilder.closeTable();
	}

	/**
	 * Same export as exportgrouptofile for any database and table, written to <tableName>.txt.
	 * sampleDB is left pointing at the given database, and write errors are ignored.
	 */
	public void exportalltofile(String dbName, String tableName) throws IOException {

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(dbName);
		String sql = "select * from " + tableName;
		Cursor c = sampleDB.rawQuery(sql, null);
		c.close();

		exportAllTable(tableName);

		String xmlString = xmlBuilder.end();

		try {

			writeToFile(xmlString, GROUPSUBDIRECTORY, tableName + ".txt");

		} catch (Exception e) {
		}

	}

	/**
	 * Creates the folder and file if needed, and FileOutputStream replaces any earlier content.
	 * getBytes uses the platform default charset, which is UTF-8 on Android and matches the
	 * declared encoding.
	 */
	private void writeToFile(String xmlString, String directoryx, String exportFileName) throws IOException {
		File dir = new File(directoryx);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, exportFileName);
		file.createNewFile();

		ByteBuffer buff = ByteBuffer.wrap(xmlString.getBytes());
		FileChannel channel = new FileOutputStream(file).getChannel();

		try {
			channel.write(buff);
		} finally {
			if (channel != null) {
				channel.close();

			}

		}
	}

	/**
	 * Parses GROUPSUBDIRECTORY/complain.txt, whatever file name is passed. Fields are assigned by
	 * counting TEXT events since the last row start. The first text of a row is the exported SN
	 * and is skipped, the second becomes Name, the third wing, and so on. The mapping holds only
	 * when every col has non-empty text and no whitespace sits between tags, as in XmlBuilder's
	 * output.
	 */
	private void importdata(String file) {

		String filename = GROUPSUBDIRECTORY + "/complain.txt";

		try {
			factory = XmlPullParserFactory.newInstance();

		} catch (XmlPullParserException e) {

			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();

		}
		try {
			xpp = factory.newPullParser();
		} catch (XmlPullParserException e) {

			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			xpp.setInput(new StringReader(readFileAsString(filename)));
		} catch (XmlPullParserException e) {

			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}

		int rownumber = 0;
		Integer colnumber = 1;
		String columnNames[] = { "SN", "Name", "wing", "acco", "ADDRESS", "EMAIL", "PHONE", "REMARK", "DOB", "Day", "Monthx", "Group", "doj", "dol", "nomname", "nomadd",
				"nomrel" };

		String Name = null, wing = null, acco = null, ADDRESS = null, EMAIL = null, PHONE = null, REMARK = null, DOB = null, dayx = null, monthx = null, groupx = null, doj = null,
				dol = null, nomname = null, nomadd = null, nomrel = null;

		try {
			eventType = xpp.getEventType();
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_DOCUMENT) {
			} else if (eventType == XmlPullParser.END_DOCUMENT) {
			} else if (eventType == XmlPullParser.START_TAG) {
				if (eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {

					// a new <row> stores the values collected for the previous one
					if (rownumber != 0) {

						try {

							// Each imported row gets a fresh serial from getlastid instead of the
							// SN in the file, placed both first and last as numbers.
							// String.valueOf turns fields never seen into the text "null".
							String SN = String.valueOf(getlastid());
							Object[] insertvalues = { Integer.valueOf(SN), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(ADDRESS),
									String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(DOB), String.valueOf(dayx),
									String.valueOf(monthx), String.valueOf(groupx), String.valueOf(doj), String.valueOf(dol), String.valueOf(nomname),
									String.valueOf(nomadd), String.valueOf(nomrel), Integer.valueOf(SN) };

							sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
							// Rebuilding the serial list here also clears the form after every
							// imported row.
							getiddata();

						} catch (SQLiteException se) {
							Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
						}
					}
					rownumber++;
					// Resetting to 1 makes the next TEXT event the SN column of the new row.
					colnumber = 1;

				}

				if (eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {

				}
			} else if (eventType == XmlPullParser.END_TAG) {

			} else if (eventType == XmlPullParser.TEXT) {

				if (eventType == XmlPullParser.TEXT) {

					if (colnumber.equals(2)) {
						Name = xpp.getText();
					}

					else if (colnumber.equals(3)) {
						wing = xpp.getText();
					}

					else if (colnumber.equals(4)) {
						acco = xpp.getText();
					}

					else if (colnumber.equals(5)) {
						ADDRESS = xpp.getText();
					}

					else if (colnumber.equals(6)) {
						EMAIL = xpp.getText();
					}

					else if (colnumber.equals(7)) {
						PHONE = xpp.getText();
					}

					else if (colnumber.equals(8)) {
						REMARK = xpp.getText();
					}
					else if (colnumber.equals(9)) {
						DOB = xpp.getText();
					}
					else if (colnumber.equals(10)) {
						dayx = xpp.getText().toString();
					}

					else if (colnumber.equals(10)) {
						dayx = xpp.getText().toString();
					}

					else if (colnumber.equals(10)) {
						dayx = xpp.getText().toString();
					}

					else if (colnumber.equals(11)) {
						monthx = xpp.getText().toString();
					} else if (colnumber.equals(12)) {
						groupx = xpp.getText().toString();
					} else if (colnumber.equals(13)) {
						doj = xpp.getText().toString();
					} else if (colnumber.equals(14)) {
						dol = xpp.getText().toString();
					} else if (colnumber.equals(15)) {
						nomname = xpp.getText().toString();
					} else if (colnumber.equals(16)) {
						nomadd = xpp.getText().toString();
					} else if (colnumber.equals(17)) {
						nomrel = xpp.getText().toString();
					}

					// Every TEXT event advances the counter, even one that matched no branch.
					colnumber++;
				}

			}
			// A parse or IO error ends the loop. The rows inserted so far stay, and the insert
			// after the loop still runs.
			try {
				eventType = xpp.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
				break;
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
		}

		// The last row has no following row tag to trigger its insert, so it is written here.
		String SN = String.valueOf(getlastid());
		try {
			Object[] insertvalues = { Integer.valueOf(SN), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(ADDRESS),
					String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(DOB), String.valueOf(dayx), String.valueOf(monthx),
					String.valueOf(groupx), String.valueOf(doj), String.valueOf(dol), String.valueOf(nomname), String.valueOf(nomadd), String.valueOf(nomrel),
					Integer.valueOf(SN) };

			sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		Toast.makeText(getActivity(), "Imported", Toast.LENGTH_LONG).show();
		txtinfo.setText("Imported");

		getiddata();

		Integer i = 0;

	}

	/**
	 * Reads the whole file into memory and decodes it with the default charset. The buffer starts
	 * at the larger of available() and 4096 bytes and doubles whenever less than 4096 bytes are
	 * free. For a 10000-byte file: a 10000-byte buffer is filled, then doubled to 20000, and the
	 * next read returns -1 and ends the loop.
	 */
	public static String readFileAsString(String fileName) throws IOException {
		InputStream is = new FileInputStream(fileName);
		try {
			final int bufsz = 4096;
			int available = is.available();
			byte[] data = new byte[available < bufsz ? bufsz : available];
			int used = 0;
			while (true) {
				if (data.length - used < bufsz) {
					byte[] newData = new byte[data.length << 1];
					System.arraycopy(data, 0, newData, 0, used);
					data = newData;
				}
				int got = is.read(data, used, data.length - used);
				if (got <= 0)
					break;
				used += got;
			}
			return new String(data, 0, used);
		} finally {
			is.close();
		}
	}

	/**
	 * Builds the XML text in one StringBuilder. Calls must follow the nesting start, openTable,
	 * then openRow/addColumn/closeRow per record, closeTable, end. Database, table and column
	 * names go into single-quoted attributes unescaped.
	 */
	class XmlBuilder {

		private static final String DB_OPEN = "<database name='";
		private static final String DB_CLOSE = "</database>";

		private static final String TABLE_OPEN = "<table name='";
		private static final String TABLE_CLOSE = "</table>";

		private static final String ROW_OPEN = "<row>";
		private static final String ROW_CLOSE = "</row>";

		private static final String COL_OPEN = "<col name='";
		private static final String CLOSE_WITH_TICK = "'>";
		private static final String COL_CLOSE = "</col>";

		private static final String OPEN_XML_STANZA = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";

		private final StringBuilder sb;

		public XmlBuilder() throws IOException {
			sb = new StringBuilder();
		}

		void start(String dbName) {
			sb.append(OPEN_XML_STANZA);
			sb.append(DB_OPEN + dbName + CLOSE_WITH_TICK);
		}

		String end() throws IOException {
			sb.append(DB_CLOSE);
			return sb.toString();
		}

		void openTable(String tableName) {
			sb.append(TABLE_OPEN + tableName + CLOSE_WITH_TICK);
		}

		void closeTable() {
			sb.append(TABLE_CLOSE);
		}

		void openRow() {
			sb.append(ROW_OPEN);
		}

		void closeRow() {
			sb.append(ROW_CLOSE);
		}

		/**
		 * Values are placed as element text, so only &, < and > are escaped. A null value becomes
		 * the text "null" through concatenation.
		 */
		void addColumn(String name, String val) throws IOException {
			sb.append(COL_OPEN + name + CLOSE_WITH_TICK + escapeText(val) + COL_CLOSE);
		}

		private String escapeText(String val) {
			if (val == null) {
				return null;
			}
			return val.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		}
	}

}
