/*
 * Runs a complaint register screen over a local SQLite table named complaint. The form can be
 * saved as a new row, a row chosen by serial number can be loaded back into the form, and the
 * selected row can be updated or deleted. onCreateView opens the shared database into sampleDB,
 * fills the serial and property spinners and wires every button; onDestroyView closes that handle.
 * The static COL_* fields serve as one shared scratch record: adddata, checkx and
 * getdetailsaspercursor fill them, and the insert, the update and the form display read them back.
 * Rows can also be exported as an Excel sheet filtered by the name box, dumped as XML text, or
 * imported from such a file, each new row taking the serial MAX(SN)+1.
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

public class g_complaint_register extends Fragment{

	EditText txtname, txtemail, txtaddress, txtphone, txtremark,
			txtnomname, txtnomadd, txtnomrel;

	/**
	 * spserial lists the serial numbers held in the complaint table, spwing the property names
	 * from flatdetail, spacco the property numbers of the chosen property, and sprem the choices
	 * of R.array.comp used for the nominee relation on save.
	 */
	Spinner spserial, spsoc, spwing, spacco, sprem;

	/**
	 * txtdob is later bound to the same view as txtdate, so the first date picker and the save
	 * path both work on that one view.
	 */
	TextView txtwelcome, txtinfo, txtdate, txtdob, txtdoj, txtdol;
	ImageView imgint;
	ProgressBar progressBar1;

	Button btncamera, btndate, btnsavedata, btnall, btnallexcel, btnupdate,
			btndelete, btndatex, btnimport, btngetfile, btndoj, btndol;

	int positionofcursor;
	/**
	 * Holds the current XmlPullParser event as a field, so the loop in importdata can read and
	 * advance it across its separate try blocks.
	 */
	int eventType;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	SQLiteDatabase mDb;
	/**
	 * Dialogs are rebuilt on each click and kept in these shared fields; the button handlers
	 * dismiss them through the field.
	 */
	Dialog dialog, dialogok, dialogyesno;
	static private Context context = null;
	/**
	 * Built once when the class loads; importdata reads complain.txt from this folder and the XML
	 * export methods write their files into it.
	 */
	private final static String GROUPSUBDIRECTORY = Environment
			.getExternalStorageDirectory() + "/societycomplain";

	/**
	 * Table name shared by most queries; exportgrouptofile declares its own local with the same
	 * value.
	 */
	static String tableName = "complaint";

	/**
	 * These start out holding column names but are overwritten with row values by adddata, checkx
	 * and getdetailsaspercursor, so after any of those they hold the last record read or typed.
	 * Being static, every instance of this fragment shares the same values.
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Pairs with the openOrCreateDatabase call in onCreateView: each new view opens a handle and
	 * each destroyed view closes it, so sampleDB must not be used between the two.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (sampleDB != null) {
			sampleDB.close();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.g_complaint_register,
				container, false);

		btndatex = (Button) view.findViewById(R.id.btndatex);

		btngetfile = (Button) view.findViewById(R.id.btngetfile);
		btncamera = (Button) view.findViewById(R.id.btncamera);
		btndoj = (Button) view.findViewById(R.id.btndoj);
		btndol = (Button) view.findViewById(R.id.btndol);

		spserial = (Spinner) view.findViewById(R.id.spserial);
		spsoc = (Spinner) view.findViewById(R.id.spsoc);
		spwing = (Spinner) view.findViewById(R.id.spwing);
		spacco = (Spinner) view.findViewById(R.id.spacco);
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
		// Looks up R.id.txtdate, so txtdob and txtdate are the same TextView.
		txtdob = (TextView) view.findViewById(R.id.txtdate);
		txtdoj = (TextView) view.findViewById(R.id.txtdoj);
		txtdol = (TextView) view.findViewById(R.id.txtdol);

		progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);

		// This list from R.array.groupx is what the property spinner shows only until getwing
		// below replaces the adapter; it stays in place when getwing's flatdetail query throws.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(
				getActivity(), R.array.groupx,
				android.R.layout.simple_spinner_item);
		adapterms
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spwing.setAdapter(adapterms);

		// The handle opened here is the one every query in this class uses; it stays open until
		// onDestroyView.
		sampleDB = getActivity().openOrCreateDatabase(zcommon.commondatabase,
				SQLiteDatabase.OPEN_READWRITE, null);

		

		// Today's date as yyyy-MM-dd text goes into the date field; the joining date shows the
		// same and the leaving date starts as "-".
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());

		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);

		txtdoj.setText(formattedDate);
		txtdol.setText("-");

		ArrayAdapter<CharSequence> adaptermsmem = ArrayAdapter
				.createFromResource(getActivity(), R.array.comp,
						android.R.layout.simple_spinner_item);
		adaptermsmem
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sprem.setAdapter(adaptermsmem);

		// The order shapes the display: getcount sets the activity title, getiddata clears the
		// form and rebuilds the serial list, and getwing resets both property spinners. An
		// SQLiteException from any one shows its message and skips the calls after it.
		try {
			getcount();
			getiddata();
			getwing();

		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
					.show();
		}

		// ----------------------------date picker-----------------------------

		Calendar call = Calendar.getInstance(TimeZone.getDefault());
		// Each of the three pickers is built once per view and opened on today's date; its
		// listener rewrites the matching text view. Exceptions while showing a picker are ignored.
		DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
				datePickerListener, call.get(Calendar.YEAR),
				call.get(Calendar.MONTH), call.get(Calendar.DAY_OF_MONTH));

		// Same button as btndatex above, so the first picker opens from that button.
		btndate = (Button) view.findViewById(R.id.btndatex);
		btndate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e) {
				}
			}
		});

		// ----------------------------date picker-----------------------------

		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// Second picker, for the joining date shown in txtdoj.
		DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(),
				datePickerListener2, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

		btndoj.setOnClickListener(new View.OnClickListener() {
			public void onClick(View viewx) {
				try {
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				} catch (Exception e) {
				}
			}
		});

		// ----------------------------date picker-----------------------------

		Calendar calm = Calendar.getInstance(TimeZone.getDefault());
		// Third picker, for the leaving date shown in txtdol, which also fills the Closing Date
		// column of the Excel export.
		DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(),
				datePickerListener3, calm.get(Calendar.YEAR),
				calm.get(Calendar.MONTH), calm.get(Calendar.DAY_OF_MONTH));

		btndol.setOnClickListener(new View.OnClickListener() {
			public void onClick(View viewx) {
				try {
					datePicker3.setCancelable(false);
					datePicker3.setTitle("Select the date");
					datePicker3.show();
				} catch (Exception e) {
				}
			}
		});

		// Saving always inserts a new row; changing an existing row goes through the update button
		// instead.
		btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				adddata();

			}
		});

		btnall = (Button) view.findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intObj = new Intent(getActivity(), allcomplaint.class);
				startActivity(intObj);
			}
		});

		btnallexcel = (Button) view.findViewById(R.id.btnallexcel);
		btnallexcel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				converdataintoexcel();

			}
		});

		// Update asks for confirmation first; only the yes button writes, and only when a serial
		// other than the placeholder is selected.
		btnupdate = (Button) view.findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				txtinfo.setText("");

				// A new dialog is built on every click and stored in the shared field, which the
				// yes and no handlers dismiss.
				dialogyesno = new Dialog(g_complaint_register.this.getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Update ?");
				dialogyesno.show();

				Button btnyes;
				btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						dialogyesno.dismiss();

						// The placeholder in the list and this literal are the same interned
						// string, so the reference test tells them apart; with "Select SN"
						// selected an information dialog opens instead of an update.
						if (spserial.getSelectedItem().toString() != "Select SN") {
							updatedata(spserial.getSelectedItem().toString());
						} else {
							dialogok = new Dialog(g_complaint_register.this.getActivity());
							dialogok.setContentView(R.layout.dialogok);
							dialogok.setTitle("Information");
							TextView text = (TextView) dialogok
									.findViewById(R.id.txt);
							text.setText("Please Select SN");
							dialogok.show();

							Button btnok;
							btnok = (Button) dialogok.findViewById(R.id.btnok);
							btnok.setOnClickListener(new View.OnClickListener() {
								public void onClick(View view) {
									dialogok.dismiss();
								}
							});

						}

					}
				});

				Button btnno;

				btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						Toast.makeText(g_complaint_register.this.getActivity(),
								"Cancelled by User", Toast.LENGTH_LONG)
								.show();
						dialogyesno.dismiss();

					}
				});

			}
		});

		// Import asks for confirmation, then loads rows from complain.txt in GROUPSUBDIRECTORY and
		// removes the file.
		btnimport = (Button) view.findViewById(R.id.btnimport);

		btnimport.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// This local finds the same view as the txtinfo field.
				TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
				txtinfo.setText("");

				dialogyesno = new Dialog(g_complaint_register.this.getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Receive ?");
				dialogyesno.show();

				Button btnyes;
				btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						dialogyesno.dismiss();

						// The import file is deleted after the import call, unless that call
						// throws.
						File filex = new File(GROUPSUBDIRECTORY
								+ "/complain" + ".txt");

						// Without the file only a message is shown and the table is left as it is.
						if (filex.exists()) {
							try {
								g_complaint_register.this.importdata("complain");
							} catch (Exception e) {
								Toast.makeText(g_complaint_register.this.getActivity(),
										e.toString(), Toast.LENGTH_LONG).show();
								return;
							}
							try {
								boolean deleted = filex.delete();
							} catch (Exception e) {
							}
						} else {
							Toast.makeText(g_complaint_register.this.getActivity(),
									"No File Exists", Toast.LENGTH_LONG)
									.show();
						}

					}
				});

				Button btnno;

				btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						Toast.makeText(g_complaint_register.this.getActivity(),
								"Cancelled by User", Toast.LENGTH_LONG)
								.show();
						dialogyesno.dismiss();

					}
				});

			}

		});

		// Delete confirms, then removes the row whose serial is selected. With the placeholder
		// selected the built statement does not parse, and deletedata reports Not Deleted.
		btndelete = (Button) view.findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(g_complaint_register.this.getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button btnyes;
				btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						dialogyesno.dismiss();
						deletedata(spserial.getSelectedItem().toString());
					}
				});

				Button btnno;

				btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						Toast.makeText(g_complaint_register.this.getActivity(),
								"Cancelled by User", Toast.LENGTH_LONG)
								.show();
						dialogyesno.dismiss();

					}
				});

			}
		});

		
		return view;
	}

	
	
	// -----------------------------------------Date Picker
	String dbName = zcommon.commondatabase;
	/**
	 * Null until onCreateView opens it; every query method assumes it is open.
	 */
	SQLiteDatabase sampleDB = null;

	/**
	 * selectedMonth is zero-based, so one is added before building M/D/YYYY text. Date.parse turns
	 * that text into milliseconds in the default time zone, and the formatter rewrites it as
	 * two-digit day, short month name and year: month index 0 and day 5 go from 1/5/<year> to
	 * 05-Jan-<year> in an English locale. The result lands in txtdob, which is the date field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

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

	/**
	 * Same conversion as the first listener, written to the joining-date view.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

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

	/**
	 * Same conversion again, written to the leaving-date view.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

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

	// ---------------------------------Date Picker Ended

	public void getcount() {
		// The title shows the highest serial rather than a row count: with serials 1 to 5 and
		// serial 3 deleted it still reads 5. An empty table gives a NULL maximum, which getInt
		// reads as 0.
		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			Integer i = c.getInt(0);
			getActivity().setTitle("Total Data " + "  " + i.toString());
			c.close();
		}
	}

	/**
	 * Counts the rows of the member table; adddata compares this with zcommon.membercount before
	 * it inserts.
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
	 * Scratch field for the SQL text of getcount, getmembercount and getlastid; each call
	 * overwrites it.
	 */
	String query;

	/**
	 * The next serial is the current maximum plus one: a maximum of 7 gives 8, and an empty table
	 * gives 0 + 1 = 1. Deleting the highest row frees its serial for reuse, since the maximum
	 * drops back.
	 */
	public Integer getlastid() {
		Integer i = 1;
		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			c.close();
			i = i + 1;
		}
		return i;
	}

	public void getdetails() {
		String query = "SELECT COL_ADDRESS FROM " + tableName
				+ "where COL_NAME = " + "'" + spserial.getSelectedItem() + "'";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			String i = c.getString(0);
			getActivity().setTitle(i.toString());
			try {
				i = i + 1;
				txtaddress.setText(i.toString());

			} catch (SQLiteException se) {
				Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
						.show();
			}

		}

	}

	/**
	 * idx comes from the serial spinner, so it names a serial that was in the table when the list
	 * was built. The select list fixes the column indexes 0 to 13 read below; after the cursor
	 * closes, the values reach the form through assigndata, which also reads COL_WING and COL_ACCO
	 * for the spinners.
	 */
	public void getdetailsaspercursor(String idx) {

		try {
			Cursor c = sampleDB
					.rawQuery(
							"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, "
									+ "PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel " +
									" FROM " + tableName +
									"   where SN = " + idx,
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
			c.close();


			assigndata(COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK,
					COL_DOB, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD,
					COL_NOMREL);

		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Reads the form into the COL_* fields, uppercasing typed text, and takes the serial from
	 * getlastid. It inserts only when no row has the same name, phone, property and property
	 * number and the member table is under its limit. DAY_, MONTH_ and GROUP_ are always stored as
	 * "-" by this path.
	 */
	public void adddata() {

		ArrayList<String> values = new ArrayList<String>();
		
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
		df.format(c.getTime());
		
		
		
		
		if (txtdate.getText().toString() != null) {
			// DOB takes whatever the date view shows: today's date on a fresh view, a picked date,
			// or "-" after clearx.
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
		// The nominee relation is taken from the sprem spinner here, while checkx takes it from
		// the txtnomrel text box.
		COL_NOMREL = sprem.getSelectedItem().toString();

		

		// Every empty field is stored as "-" so that no column holds an empty string. A name made
		// only of spaces counts as empty.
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

		
		// Leading whitespace is stripped after the blank check. Example: "  ABC" becomes "ABC";
		// trailing spaces stay.
		COL_NAME = COL_NAME.replaceAll("^\\s+", "");

		// the typed values are bound as arguments; only the serial number is written inline
		String insertstring = "'" + COL_SN + "', "
				+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + COL_SN;

		// The duplicate test runs against the complaint table with the uppercased, "-"-defaulted
		// values.
		if (!getduplicate(COL_NAME, COL_PHONE, COL_WING, COL_ACCO)) {

			// The insert runs only while the member table has fewer rows than zcommon.membercount;
			// at or above that count a dialog with contact text opens and nothing is written.
			if (getmembercount() < zcommon.membercount) {

				// The bound values follow the table's column order from Namex to nomrel, between
				// the serial written at both ends.
				sampleDB.execSQL("INSERT INTO " + tableName + " Values ("
						+ insertstring + ");", new Object[] { COL_NAME,
						COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE,
						COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP,
						COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL });

				Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG)
						.show();

				// After saving, the form is cleared and the title and serial list are rebuilt so
				// the new serial can be picked.
				clearx();
				getcount();
				getiddata();

			} else {
				dialogok = new Dialog(getActivity());
				dialogok.setContentView(R.layout.dialogok);
				dialogok.setTitle("Demo Over");
				TextView text = (TextView) dialogok
						.findViewById(R.id.txt);
				text.setText("Please Contact \nEmail : support@vendor.example\n" +
						"Mobile 00 0 0000000000");
				dialogok.show();

				Button btnok;
				btnok = (Button) dialogok.findViewById(R.id.btnok);
				btnok.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						dialogok.dismiss();

					}
				});

			}

		} else {
			Toast.makeText(getActivity(),
					"Name , Phone No, " + "Prperty Details already exist",
					Toast.LENGTH_LONG).show();

		}

	}
	
	

	/**
	 * loadedwing and loadedacco keep the values getdetailsaspercursor stored, before checkx
	 * replaces COL_WING and COL_ACCO with the spinner selections. Unlike adddata, this path writes
	 * the selected property into GROUP_. Example: a loaded row with wing A and property 101 leaves
	 * spwing showing only A at position 0, so the row keeps A and 101 and GROUP_ becomes A.
	 */
	public void updatedata(String idx) {

		try {
			ArrayList<String> values = new ArrayList<String>();
			String loadedwing = COL_WING, loadedacco = COL_ACCO;
			checkx();

			COL_GROUP = spwing.getSelectedItem().toString();
			// Wing left on its placeholder: the loaded row keeps its wing and property.
			if (spwing.getSelectedItemPosition() == 0) { COL_WING = loadedwing; COL_ACCO = loadedacco; COL_GROUP = loadedwing; }
			// The relation is taken from sprem and uppercased, replacing the txtnomrel text that
			// checkx read.
			COL_NOMREL = sprem.getSelectedItem().toString().toUpperCase();

			if (COL_NAME != null) {

				// Only idx, the serial from the spinner, is concatenated; all sixteen values are
				// bound in the same order as the set list.
				String updatestring = "update " + tableName + " set " + "Namex"
						+ " = ?, " + "wing" + " = ?, " + "acco" + " = ?, " + "ADDRESS" + " = ?, "
						+ "EMAIL" + " = ?, " + "PHONE" + " = ?, "
						+ "REMARK" + " = ? ," + "DOB" + " = ? ," + "DAY_"
						+ " = ? ," + "MONTH_" + " = ? ," + "GROUP_" + " = ? ,"
						+ "doj" + " = ? ," + "dol" + " = ? ," + "nomname"
						+ " = ? ," + "nomadd" + " = ? ," + "nomrel"
						+ " = ?  where SN = " + idx;

				// Execute the query.
				sampleDB.execSQL(updatestring, new Object[] { COL_NAME,
						COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE,
						COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP,
						COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL });

				Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG)
						.show();

				clearx();
				getcount();
				getiddata();
			}
		} catch (SQLiteException se) {
			// Any SQLite failure leaves the row unchanged and reports Not Updated in the info
			// line.
			txtinfo.setText("Not Updated");
		}
	}

	/**
	 * Removes the row with that serial; on success the form is cleared and the title and serial
	 * list are rebuilt, on failure Not Deleted is shown.
	 */
	public void deletedata(String idx) {

		try {
			String updatestring = "delete from " + tableName + " where "
					+ "SN = " + idx;

			// Execute the query.
			sampleDB.execSQL(updatestring);
			Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG)
					.show();

			clearx();
			getcount();
			getiddata();
		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}
	}

	/**
	 * Backing list of the serial spinner; entry 0 is always the placeholder "Select SN".
	 */
	ArrayList<String> results = new ArrayList<String>();

	/**
	 * Rebuilds the serial spinner: it clears the form, then lists the placeholder followed by each
	 * SN in the order SQLite returns them, as no ORDER BY is given. The listener set here replaces
	 * the one from the previous call; choosing any entry but the placeholder loads that row into
	 * the form through getdetailsaspercursor.
	 */
	public void getiddata() {
		clearx();
		results.clear();
		results.clear();

		results.add("Select SN");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName, null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c
								.getColumnIndex("SN"));

						results.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, results);

			spserial.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(final AdapterView<?> parent, View view,
					int position, long id) {
				String myItem = String.valueOf(spserial.getSelectedItem());
				if (myItem != "Select SN") {
					getdetailsaspercursor(myItem);
				}

			}

			@Override
			public void onNothingSelected(final AdapterView<?> parent) {
			}
		});

	}

	/**
	 * Backing list of the property spinner; getwing fills it from flatdetail and assigndata
	 * shrinks it to the loaded value.
	 */
	ArrayList<String> wingarray = new ArrayList<String>();

	/**
	 * First resets the property-number spinner to just "Prop No", then lists "Property" and each
	 * distinct WING of flatdetail in spwing. Picking a real property refills the numbers through
	 * pronumberasperwing; picking the placeholder leaves them as they are.
	 */
	public void getwing() {
		
		try {
			proparray.clear();
			proparray.add("Prop No");
			ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter2);
		} catch (SQLiteException se) {

		}
		wingarray.clear();
		wingarray.add("Property");
		
		try {
			Cursor c = sampleDB.rawQuery("SELECT distinct(WING) FROM flatdetail",
					null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c
								.getString(c.getColumnIndex("WING"));
						wingarray.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, wingarray);
			spwing.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(final AdapterView<?> parent, View view,
					int position, long id) {
				String myItem = String.valueOf(spwing.getSelectedItem());
				if (myItem != "Property") {
					pronumberasperwing(myItem);
				}

			}

			@Override
			public void onNothingSelected(final AdapterView<?> parent) {
			}
		});

	}

	/**
	 * Backing list of the property-number spinner, cleared and refilled by getwing,
	 * pronumberasperwing, pronumber and assigndata; each of them sets a fresh adapter after
	 * changing it.
	 */
	ArrayList<String> proparray = new ArrayList<String>();

	/**
	 * Fills the property-number spinner with "Prop No" and the FLATNUMBER values of the given
	 * wing, which is bound as a parameter, sorted ascending. The cursor is closed only after the
	 * adapter is set.
	 */
	public void pronumberasperwing(String wingx) {
		proparray.clear();
		proparray.add("Prop No");
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT FLATNUMBER FROM flatdetail where "
							+ " wing = ?  order by FLATNUMBER "
							+ "asc",
					new String[] { wingx });

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c
								.getColumnIndex("FLATNUMBER"));
						proparray.add(firstName);
					} while (c.moveToNext());
				}
			}

			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);
			c.close();

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Same as pronumberasperwing but without the wing filter, so the numbers of every property
	 * appear, in table order.
	 */
	public void pronumber() {
		proparray.clear();
		proparray.add("Prop No");
		try {
			Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail",
					null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c
								.getColumnIndex("FLATNUMBER"));
						proparray.add(firstName);
					} while (c.moveToNext());
				}
			}

			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);
			c.close();

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

	// checks the complaint table for the same name, phone and property
	public Boolean getduplicate(String namex, String phonex, String wing,
			String acco) {

		// All four values must match exactly. With no match, moveToFirst leaves the cursor before
		// the first row, getString throws, and the catch returns false after finally closes the
		// cursor. With a match the stored name equals namex, so true is returned; for example ABC,
		// "-", A and 101 against an identical stored row gives true.
		Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM complaint where "
				+ "Namex = ? and PHONE = ? and wing = ? and acco = ?",
				new String[] { namex, phonex, wing, acco });

		Boolean b = false;

		if (c != null) {
			c.moveToFirst();
			String firstName = null;
			try {

				firstName = c.getString(c.getColumnIndex("Namex"));
			} catch (Exception e) {
				return b;
			} finally {
				c.close();
			}

			if (firstName.equalsIgnoreCase(namex)) {
				// Does not exist == false

				// Exists == true
				return true;

			}

		}

		return b;

	}

	/**
	 * Two-digit day of the month of the current time, in the default time zone.
	 */
	public String gettodayday() {
		String formattedDate = null;

		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df = new SimpleDateFormat("dd");
		formattedDate = df.format(caa.getTime());

		return formattedDate;
	}

	/**
	 * Empties the text boxes and sets the three date views to "-", so a save right after clearing
	 * stores "-" as DOB, joining and leaving date unless a date is picked. The spinners are not
	 * reset.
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
	 * Shows a loaded row in the form. The wing and property spinners are rebuilt with one entry
	 * each, the current COL_WING and COL_ACCO, so position 0 holds the loaded values; updatedata
	 * relies on that position to keep them. nomrel goes to the txtnomrel box, not to sprem.
	 */
	public void assigndata(String Name, String ADDRESS, String EMAIL,
			String PHONE, String REMARK, String DOB, String doj, String dol,
			String nomname, String nomadd, String nomrel) {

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
			wingarray.add(COL_WING);
			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, wingarray);
			spwing.setAdapter(adapter);

		} catch (SQLiteException se) {

		}
		
		try {
			
			proparray.clear();
			proparray.add(COL_ACCO);
			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);

		} catch (SQLiteException se) {

		}

	}

	/**
	 * Reads the form into the COL_* fields for updatedata, uppercasing typed text and replacing
	 * empty values with "-" as adddata does; unlike adddata it takes the relation from txtnomrel
	 * and sets no serial. DAY_, MONTH_ and GROUP_ are set to "-" here, and updatedata then
	 * overrides GROUP_.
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

	/**
	 * Short name of the current month in the default locale, for example Jan in English.
	 */
	public String gettodaymonth() {
		String formattedDate = null;

		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df = new SimpleDateFormat("MMM");
		formattedDate = df.format(caa.getTime());

		return formattedDate;
	}

	public void converdataintoexcel() {

		// writes the matching complaints to complaint.xls
		Cursor c = null;
		File sdCard = Environment.getExternalStorageDirectory();
		String csvFile = "complaint.xls";

		// The sheet goes into zcommon.MEMBERDATASUBDIRECTORY, which is created together with its
		// parents when missing.
		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);

		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		try {

			File file = new File(directory, csvFile);
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			WritableWorkbook workbook;

			workbook = Workbook.createWorkbook(file, wbSettings);
			// Excel sheet name. 0 represents first sheet
			WritableSheet sheet = workbook.createSheet("Complaint", 0);

			Label label = null;
			// Row 0 holds eight headers; the Details column is filled from Namex, and column 5
			// carries the heading RemarkK.
			label = new Label(0, 0, "SN");
			sheet.addCell(label);
			label = new Label(1, 0, "Details");
			sheet.addCell(label);
			label = new Label(2, 0, "Property");
			sheet.addCell(label);
			label = new Label(3, 0, "Property_No");
			sheet.addCell(label);
			label = new Label(4, 0, "Phone");
			sheet.addCell(label);
			label = new Label(5, 0, "RemarkK");
			sheet.addCell(label);
			label = new Label(6, 0, "Date");
			sheet.addCell(label);
			label = new Label(7, 0, "Closing Date");
			sheet.addCell(label);
			
		

			try {
				// The name box is the filter: rows whose name or phone contains its text are
				// exported, ordered by serial. An empty box gives the pattern %% on both sides,
				// which matches every non-null name, and SQLite's LIKE ignores ASCII case, so
				// lower-case typing still matches the uppercased stored text.
				String s = txtname.getText().toString();

				c = sampleDB.rawQuery(
						"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, "
								+ "PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM " + tableName +
								" where Namex LIKE ?  or "
								+ "PHONE LIKE ? order by SN asc",
						new String[] { "%" + s + "%", "%" + s + "%" });

				if (c != null) {
					if (c.moveToFirst()) {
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
							
							// Cursor position 0 goes to sheet row 1, just below the header; only
							// eight of the fourteen columns read are written.
							int i = c.getPosition() + 1;
							label = new Label(0, i, SN);
							sheet.addCell(label);

							label = new Label(1, i, Name);
							sheet.addCell(label);

							label = new Label(2, i, wing);
							sheet.addCell(label);

							label = new Label(3, i, acco);
							sheet.addCell(label);


							label = new Label(4, i, PHONE);
							sheet.addCell(label);

							label = new Label(5, i, REMARK);
							sheet.addCell(label);

							label = new Label(6, i, DOB);
							sheet.addCell(label);

							// The "Closing Date" column is filled from dol.
							label = new Label(7, i, dol);
							sheet.addCell(label);

						} while (c.moveToNext());
					}
				}

			} catch (SQLiteException se) {

			}

			// The cursor is closed before the workbook is written, and write must come before
			// close for the cells to reach the file. An SQLiteException during the query still
			// yields a sheet with only the header row.
			if (c != null) c.close();
			workbook.write();
			workbook.close();
			Toast.makeText(
					getActivity(),
					"Data Exported in a Excel Sheet "
							+ zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT)
					.show();

			File file2 = new File(zcommon.MEMBERDATASUBDIRECTORY);
			// After the message the file is handed to zcommon.openFileXLS. RowsExceededException
			// and WriteException end the export without a message; an IOException shows its text.
			zcommon.openFileXLS(file.getPath(), getActivity());
		} catch (RowsExceededException e) {
		} catch (WriteException e) {
		} catch (IOException e) {
			Toast.makeText(getActivity(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		}

		return;

	}

	/**
	 * Builds one XML document for the complaint table and writes it as <prefix>.txt into
	 * GROUPSUBDIRECTORY, in the layout importdata reads back. A write failure shows its text,
	 * while a failure while building is thrown to the caller.
	 */
	public void exportgrouptofile(String exportFileNamePrefix)
			throws IOException {

		String dbName = zcommon.commondatabase;
		String tableName = "complaint";

		xmlBuilder = new XmlBuilder();

		xmlBuilder.start(dbName);
		String sql = "select * from " + tableName;
		Cursor cursor = sampleDB.rawQuery(sql, null);

		exportAllTable(tableName);

		String xmlString = xmlBuilder.end();
		try {

			writeToFile(xmlString, GROUPSUBDIRECTORY, exportFileNamePrefix
					+ ".txt");
		} catch (Exception e) {
			Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Requires xmlBuilder to be started. Writes one row element per record and one col element per
	 * column in table order, each value read as a string; a NULL value is concatenated as the text
	 * null.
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
	 * Same as exportgrouptofile for any table, naming the file after the table; write errors are
	 * ignored.
	 */
	public void exportalltofile(String dbName, String tableName)
			throws IOException {

		xmlBuilder = new XmlBuilder();

		xmlBuilder.start(dbName);
		String sql = "select * from " + tableName;
		Cursor cursor = sampleDB.rawQuery(sql, null);

		exportAllTable(tableName);

		String xmlString = xmlBuilder.end();
		try {

			writeToFile(xmlString, GROUPSUBDIRECTORY, tableName + ".txt");

		} catch (Exception e) {

		}
	}

	/**
	 * Creates the folder when missing, then writes the whole string through a FileOutputStream,
	 * which truncates any earlier content. The bytes use the platform default charset, and the
	 * channel is closed even when the write throws.
	 */
	private void writeToFile(String xmlString, String directoryx,
			String exportFileName) throws IOException {
		File dir = new File(directoryx);
		if (!dir.exists())
			dir.mkdirs();

		File file = new File(dir, exportFileName);

		file.createNewFile();
		ByteBuffer buff = ByteBuffer.wrap(xmlString.getBytes());
		FileChannel channel = new FileOutputStream(file).getChannel();
		try {
			channel.write(buff);
		} finally {
			if (channel != null)
				channel.close();
		}
	}

	/**
	 * Shared by the export methods; each export replaces it with a fresh builder, so two exports
	 * must not interleave.
	 */
	private XmlBuilder xmlBuilder;

	/**
	 * Appends XML text to one StringBuilder. Calls must follow the order start, openTable, then
	 * openRow, addColumn and closeRow per record, closeTable, and finally end, which returns the
	 * text. A one-row, one-column table gives <database name='db'><table
	 * name='complaint'><row><col name='SN'>1</col></row></table></database> after the XML
	 * declaration.
	 */
	class XmlBuilder {
		private final StringBuilder sb;

		private static final String OPEN_XML_STANZA = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		private static final String DB_OPEN = "<database name='";
		private static final String DB_CLOSE = "</database>";
		private static final String TABLE_OPEN = "<table name='";
		private static final String TABLE_CLOSE = "</table>";
		private static final String ROW_OPEN = "<row>";
		private static final String ROW_CLOSE = "</row>";
		private static final String COL_OPEN = "<col name='";
		private static final String COL_CLOSE = "</col>";
		private static final String CLOSE_WITH_TICK = "'>";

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

		void addColumn(String name, String val) throws IOException {

			sb.append(COL_OPEN + name + CLOSE_WITH_TICK + val + COL_CLOSE);
		}

	}

	XmlPullParserFactory factory;
	XmlPullParser xpp;

	/**
	 * Reads GROUPSUBDIRECTORY/complain.txt whatever name is passed. Each TEXT event is taken as
	 * the next column of the current row, counted by colnumber; a row start stores the previous
	 * row and resets the count. This needs every col element to hold text and no text between
	 * tags, as the export methods write it; an empty col gives no TEXT event and shifts later
	 * values one slot. Example: a three-row file inserts rows one and two at the starts of rows
	 * two and three, and row three after the loop.
	 */
	private void importdata(String file) {

		Integer colnumber;

		String filename = GROUPSUBDIRECTORY + "/complain" + ".txt";
		try {
			// Each setup step reports its own failure with a message and then goes on to the next
			// step.
			factory = XmlPullParserFactory.newInstance();
		} catch (XmlPullParserException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
		try {
			xpp = factory.newPullParser();
		} catch (XmlPullParserException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
		try {
			xpp.setInput(new StringReader(readFileAsString(filename)));
		} catch (XmlPullParserException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		} catch (IOException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}

		int rownumber = 0;
		colnumber = 1;
		String[] ss = new String[] { "SN", "Name", "wing", "acco", "ADDRESS",
				"EMAIL", "PHONE", "REMARK", "DOB", "Day", "Monthx", "Group",
				"doj", "dol", "nomname", "nomadd", "nomrel"};

		String Name = null;
		String wing = null;
		String acco = null;
		String ADDRESS = null;
		String EMAIL = null;
		String PHONE = null;
		String REMARK = null;
		String DOB = null;
		String dayx = null;
		String monthx = null;
		String groupx = null;
		String doj = null;
		String dol = null;
		String nomname = null;
		String nomadd = null;
		String nomrel = null;

		try {
			// Before the first call to next, the parser reports START_DOCUMENT.
			eventType = xpp.getEventType();
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}

		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG) {
				if (eventType == XmlPullParser.START_TAG
						&& xpp.getName().equalsIgnoreCase("row")) {

					// a new row begins: store the values read for the previous one
					if (rownumber != 0) {

						try {

							// The serial in the file is not used; each inserted row takes the
							// current maximum plus one, so with serials up to 4 an import of three
							// rows gives 5, 6 and 7.
							String SN = String.valueOf(getlastid());

							// SN is written inline, followed by sixteen bound values in the order
							// of the array below and SN again (regno), as adddata writes a row.
							String insertstring = SN + ", "
									+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + SN;

							sampleDB.execSQL("INSERT INTO " + tableName
									+ " Values (" + insertstring + ");",
									new Object[] { String.valueOf(Name),
											String.valueOf(wing),
											String.valueOf(acco),
											String.valueOf(ADDRESS),
											String.valueOf(EMAIL),
											String.valueOf(PHONE),
											String.valueOf(REMARK),
											String.valueOf(DOB),
											String.valueOf(dayx),
											String.valueOf(monthx),
											String.valueOf(groupx),
											String.valueOf(doj),
											String.valueOf(dol),
											String.valueOf(nomname),
											String.valueOf(nomadd),
											String.valueOf(nomrel) });

							// Refreshing after each row also clears the form every time.
							getiddata();

						} catch (SQLiteException se) {
							Toast.makeText(getActivity(), se.getMessage(),
									Toast.LENGTH_LONG).show();
						}
					}

					rownumber = rownumber + 1;
					colnumber = 1;

				}
				if (eventType == XmlPullParser.START_TAG
						&& xpp.getName().equalsIgnoreCase("col")) {

				}

			} else if (eventType == XmlPullParser.TEXT) {
				if (eventType == XmlPullParser.TEXT) {

					// Slot 1 holds the file's SN and is skipped; slots 2 to 17 fill Name through
					// nomrel in export order, and any text past slot 17 is ignored.
					if (colnumber.equals(2)) {
						Name = xpp.getText();
					} else if (colnumber.equals(3)) {
						wing = xpp.getText();
					} else if (colnumber.equals(4)) {
						acco = xpp.getText();
					} else if (colnumber.equals(5)) {
						ADDRESS = xpp.getText();
					} else if (colnumber.equals(6)) {
						EMAIL = xpp.getText();
					} else if (colnumber.equals(7)) {
						PHONE = xpp.getText();
					} else if (colnumber.equals(8)) {
						REMARK = xpp.getText();
					} else if (colnumber.equals(9)) {
						DOB = xpp.getText();
					} else if (colnumber.equals(10)) {
						dayx = xpp.getText().toString();
					} else if (colnumber.equals(10)) {
						dayx = xpp.getText().toString();
					} else if (colnumber.equals(10)) {
						dayx = xpp.getText().toString();
					} else if (colnumber.equals(11)) {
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
					// The counter moves on at every TEXT event, including the one for SN.
					colnumber = colnumber + 1;

				}

			}

			try {
				// A parse or read error stops the loop; the row being read is still inserted below
				// when at least one row has started.
				eventType = xpp.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
				break;
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
		}

		// After parsing ends, the last row's values are inserted. A file holding no row inserts
		// nothing. A field that was never read is stored as the text "null", because
		// String.valueOf maps a null reference to that word.
		if (rownumber != 0) {
		String SN = String.valueOf(getlastid());
		try {
			String insertstring = SN + ", "
					+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + SN;

			sampleDB.execSQL("INSERT INTO " + tableName + " Values ("
					+ insertstring + ");", new Object[] { String.valueOf(Name),
					String.valueOf(wing), String.valueOf(acco),
					String.valueOf(ADDRESS), String.valueOf(EMAIL),
					String.valueOf(PHONE), String.valueOf(REMARK),
					String.valueOf(DOB), String.valueOf(dayx),
					String.valueOf(monthx), String.valueOf(groupx),
					String.valueOf(doj), String.valueOf(dol),
					String.valueOf(nomname), String.valueOf(nomadd),
					String.valueOf(nomrel) });
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
		}

		Toast.makeText(getActivity(), "Imported", Toast.LENGTH_LONG).show();

		// The info line and a toast report Imported even when some inserts failed, and the serial
		// list is rebuilt.
		txtinfo.setText("Imported");

		getiddata();

		Integer ix = 0;
	}

	/**
	 * Reads the whole file as text in the platform default charset. The buffer starts at the
	 * larger of 4096 and available(), and doubles whenever fewer than 4096 bytes are free.
	 * Example: available 10000 gives a 10000-byte buffer; the first read fills it, the next pass
	 * doubles it to 20000, read returns -1 and 10000 bytes are decoded. An empty file gives an
	 * empty string, and the stream is closed in every case.
	 */
	public static String readFileAsString(String fileName) throws IOException {
		InputStream is = new FileInputStream(fileName);
		try {
			final int bufsize = 4096;
			int available = is.available();
			byte[] data = new byte[available < bufsize ? bufsize : available];
			int used = 0;
			while (true) {
				// double the buffer when less than bufsize bytes are free
				if (data.length - used < bufsize) {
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

}
