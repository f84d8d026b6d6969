/*
 * Records income and expenditure entries in a local SQLite database and lets the user browse and
 * delete them. The group spinner chooses whether the member or nonmember tables feed the
 * reg-number and name autocompletes, the id spinner and the bill or expenditure spinners. The save
 * button runs adddata, which builds a row in the shared static COL_* fields and inserts it into
 * transactiontable. It then calls adddatainbank or adddataincash, which read COL_AMOUNT, COL_TXID
 * and COL_REM1 as adddata left them, so that call order must hold. sampleDB is opened when the
 * view is created, used by every query here, and closed when the view is destroyed.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Fragment holding the transaction entry screen; every query goes through the sampleDB handle it
 * owns.
 */
public class entrytransaction_f extends Fragment {
	AutoCompleteTextView actxt;
	AutoCompleteTextView actxtregn;
	Button btndatex, btnsavedata;
	/**
	 * Static, so the values persist across fragment instances; they carry the row being saved from
	 * adddata into adddatainbank and adddataincash.
	 */
	public static String COL_MEMBERNAME = "MYName", COL_VIDEBILLNUMBER = "0", COL_BY = "by_", COL_REMARK = "Remark",
			COL_CHNO = "Ch_No", COL_REMARKDATE = "Remark_Date", COL_AMOUNT = "Amount";
	public static String COL_REM1 = "Remark", COL_GROUP = "Grp", COL_MEMBERID = "Namex";
	/**
	 * COL_TXID keeps the serial of the last transactiontable row so bank and cash rows can point
	 * back to it; COL_REM2 is written as the last insert value and stays 0 in this class; SN is
	 * overwritten by each getlastid* call before an insert.
	 */
	public static Integer COL_TXID = 0, COL_REM2 = 0, SN = 0;
	TextView txtbillno, textdetail, txtwelcome, txtdate, txtinfo;
	Dialog dialog, dialogyesno;
	EditText txtremark;
	RadioButton radiocheque, radiocash;
	CheckBox chkbank;
	Spinner spbillnum, spid, spserial, spby, spgroup, spex;
	EditText txtamountedit, txtchno;
	RadioButton radioreceive, radioexpenditure;
	DatePickerDialog datePicker;
	Cursor mCursor;
	/**
	 * Day, zero-based month and year parsed from zcommon strings to bound the date picker; the
	 * month is stored minus one to match Calendar.
	 */
	Integer BILLDAY = 0, BILLMONTH = 0, BILLYEAR = 0;
	/**
	 * Last bill total copied into the amount field; set to 0.0 when the selected bill text cannot
	 * be parsed.
	 */
	Double total = 0.0;
	/**
	 * Backing lists for the spinners and autocompletes; results and arraybillnumber are each
	 * refilled by more than one method, so the last filler decides their content.
	 */
	ArrayList<String> snarray = new ArrayList<>(), results = new ArrayList<>(), arraydata = new ArrayList<>(),
			groupx = new ArrayList<>(), biiarray = new ArrayList<>(), arraybillnumber = new ArrayList<>(),
			arrayserialnumber = new ArrayList<>(), arrayexpenditure = new ArrayList<>(),
			arrayexpenditurenew = new ArrayList<>();
	SQLiteDatabase mDb;
	/**
	 * Database file name shared with the rest of the app through zcommon, so every screen opens
	 * the same tables.
	 */
	String dbName = zcommon.commondatabase;
	CheckBox chk;
	String membernumber = "0", membername = "-";
	int positionofcursor;
	/**
	 * Opened in onViewCreated and closed in onDestroyView; fillexpenditure reopens it when it is
	 * null or closed, and getdatalist reassigns it.
	 */
	SQLiteDatabase sampleDB = null;

	/**
	 * Only some queries use this constant; others spell transactiontable literally, so a rename
	 * has to touch both.
	 */
	private static final String tableName = "transactiontable";
	SimpleCursorAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closing here ties the database handle to the view's lifetime; the next onViewCreated
		// opens it again.
		if (sampleDB != null) {
			sampleDB.close();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.entrytransaction, container, false);
		return v;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// Must run before any fill method below, since they all query through sampleDB.
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		btndatex = (Button) getView().findViewById(R.id.btndatex);
		btnsavedata = (Button) getView().findViewById(R.id.btnsavedata);
		spbillnum = (Spinner) getView().findViewById(R.id.spbillnum);
		spby = (Spinner) getView().findViewById(R.id.spby);
		spid = (Spinner) getView().findViewById(R.id.spid);
		spgroup = (Spinner) getView().findViewById(R.id.spgroup);
		spbillnum = (Spinner) getView().findViewById(R.id.spbillnum);
		spserial = (Spinner) getView().findViewById(R.id.spserial);
		spex = (Spinner) getView().findViewById(R.id.spex);
		txtremark = (EditText) getView().findViewById(R.id.txtremark);
		txtamountedit = (EditText) getView().findViewById(R.id.txtamountedit);
		txtchno = (EditText) getView().findViewById(R.id.txtchno);
		txtwelcome = (TextView) getView().findViewById(R.id.txtwelcome);
		txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
		txtdate = (TextView) getView().findViewById(R.id.txtdate);
		textdetail = (TextView) getView().findViewById(R.id.textdetail);
		txtbillno = (TextView) getView().findViewById(R.id.txtbillno);
		radioreceive = (RadioButton) getView().findViewById(R.id.radioreceive);
		radioexpenditure = (RadioButton) getView().findViewById(R.id.radioexpenditure);
		radiocheque = (RadioButton) getView().findViewById(R.id.radiocheque);
		radiocash = (RadioButton) getView().findViewById(R.id.radiocash);
		chk = (CheckBox) getView().findViewById(R.id.chk);
		chkbank = (CheckBox) getView().findViewById(R.id.chkbank);
		actxt = (AutoCompleteTextView) getView().findViewById(R.id.actxt);
		actxtregn = (AutoCompleteTextView) getView().findViewById(R.id.actxtregn);

		// Prefills the date field with today as yyyy-MM-dd, so adddata has a date even if the
		// picker is never used.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate.setText(formattedDate);
		// Payment modes come from R.array.byx; the chosen text becomes COL_BY, and the value
		// CHEQUE makes adddata demand a cheque number.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(
				getActivity(), R.array.byx,
				android.R.layout.simple_spinner_item);
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spby.setAdapter(adapterms);
		// getgroup wires the group spinner that drives all member and nonmember lookups;
		// filltransactionsn lists saved serials; fillexpenditure fills spex with "-" first so the
		// default remark is "-".
		getgroup();
		filltransactionsn();
		fillexpenditure();
		/* Current Date */
		final Calendar cal = Calendar.getInstance();
		// Opens on today's date; the selectable range is narrowed next.
		datePicker = new DatePickerDialog(getActivity(), datePickerListener,
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));
		// the earliest selectable date comes from zcommon.date1 (yyyy-MM-dd)
		String[] calend = zcommon.date1.split("-");
		// Split parts are year, month, day; for example a month part of 4 becomes 3 because
		// Calendar counts months from 0.
		BILLDAY = Integer.parseInt(calend[2]);
		BILLMONTH = Integer.parseInt(calend[1]) - 1;
		BILLYEAR = Integer.parseInt(calend[0]);
		Calendar cal1 = Calendar.getInstance();
		// cal1 starts at the current instant, so only year, month and day change and the time of
		// day is kept in the minimum millis.
		cal1.set(Calendar.MONTH, BILLMONTH);
		cal1.set(Calendar.YEAR, BILLYEAR);
		cal1.set(Calendar.DAY_OF_MONTH, BILLDAY);
		datePicker.getDatePicker().setMinDate(cal1.getTimeInMillis());
		// A provisional maximum one year after the minimum; it is replaced by the allowed date
		// further down.
		cal1.add(Calendar.YEAR, 1);
		datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis());

		// the latest selectable date comes from zcommon.alloweddate (yyyy/MM/dd)
		calend = zcommon.alloweddate.split("/");
		BILLDAY = Integer.parseInt(calend[2]);
		BILLMONTH = Integer.parseInt(calend[1]) - 1;
		BILLYEAR = Integer.parseInt(calend[0]);

		// cal1 is reused, so this overwrites the one-year-later value; the setMaxDate call that
		// follows replaces the earlier maximum.
		cal1.set(Calendar.MONTH, BILLMONTH);
		cal1.set(Calendar.YEAR, BILLYEAR);
		cal1.set(Calendar.DAY_OF_MONTH, BILLDAY);
		datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis());

		// This local refers to the same view as the btndatex field.
		Button btndatex = (Button) getView().findViewById(R.id.btndatex);
		btndatex.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Not cancelable, so back or an outside tap does not dismiss the picker.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception exception) {

				}
			}
		});

		btnsavedata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reg number and name typed or picked in the autocompletes; adddata reads the same
				// views again when it builds the row.
				membernumber = actxtregn.getText().toString();
				if ((membernumber).equalsIgnoreCase(null)) {
					membernumber = "0";
				}
				membername = actxt.getText().toString();
				if ((membername).equalsIgnoreCase(null)) {
					membername = "-";
				}
				// An empty amount stops the save here before any database work.
				COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();
				if ((COL_AMOUNT).equalsIgnoreCase("")) {
					Toast.makeText(getActivity(), "Write Amount",
							Toast.LENGTH_LONG).show();
					txtinfo.setText("Write Amount");
				} else {
					// getdatacount returns the highest serial, not the row count, so with a limit
					// of 50 and a top serial of 49 one more save is allowed; deleting the top row
					// lowers the value again.
					if (getdatacount() < zcommon.commondatacount) {
						adddata();
					} else {
						txtinfo.setText("Demo Over. Contact : support@mail.example");
						Toast.makeText(getActivity(), "Demo Over. Contact : support@mail.example",
								Toast.LENGTH_LONG).show();
					}
					// Clears the detail line of any previously selected transaction.
					textdetail.setText(null);
				}
			}
		});

		Button btnall = (Button) getView().findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts alltransaction_f through an Intent, so it runs as its own activity.
				Intent intObj = new Intent(getActivity(), alltransaction_f.class);
				startActivity(intObj);
			}
		});

		Button btndelete = (Button) getView().findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TextView txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText("");
				// A new dialog is built on each click and stored in dialogyesno so the yes and no
				// handlers can dismiss it.
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// The spinner text is the serial; deletedata removes that transaction with
						// its bank and cash rows, and filltransactionsn then rebuilds the spinner
						// without it.
						deletedata(spserial.getSelectedItem().toString());
						filltransactionsn();
						textdetail.setText(null);
					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Toast.makeText(getActivity(), "Cancelled by User",
								Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		Button btnalldelete = (Button) getView().findViewById(R.id.btnalldelete);
		btnalldelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TextView txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete All Transaction ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Empties transactiontable, bank and cash together, then rebuilds the
						// serial spinner so only its "Serial" header remains.
						deletedataall();
						filltransactionsn();
						textdetail.setText(null);
					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Toast.makeText(getActivity(), "Cancelled by User",
								Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		// These lookups return the same views already bound above.
		Button button = (Button) getView().findViewById(R.id.btndatex);
		spbillnum = (Spinner) getView().findViewById(R.id.spbillnum);
		txtremark = (EditText) getView().findViewById(R.id.txtremark);
		txtwelcome = (TextView) getView().findViewById(R.id.txtwelcome);
		txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
		txtdate = (TextView) getView().findViewById(R.id.txtdate);
		// getcount puts the row count in the activity title; filltransactionsn and getgroup run
		// again and replace the adapters and listeners set earlier; a database error is shown as a
		// toast.
		try {
			getcount();
			filltransactionsn();
			getgroup();
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		// The switch goes by child position inside the group, so reordering the layout's radio
		// buttons changes which branch runs.
		RadioGroup radiogroupx = (RadioGroup) getView().findViewById(R.id.radiogroupx);
		radiogroupx.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton checkedbutton = (RadioButton) getView().findViewById(checkedId);
				// radiogroupx is never reassigned, so the listener can capture it as an
				// effectively final local.
				int index = radiogroupx.indexOfChild(checkedbutton);
				switch (index) {
				case 0: // receive
					arrayexpenditurenew.clear();
					spex.setAdapter(null);
					break;
				case 1: // expenditure
					fillexpenditurename();
					break;
				}
			}
		});
	}

	public void getcount() {
		// count(SN) counts rows whose SN is not NULL; the result becomes the activity title.
		Cursor c = sampleDB.rawQuery("SELECT count(SN) FROM " + tableName, null);
		if (c != null) {
			c.moveToFirst();
			Integer i = c.getInt(0);
			getActivity().setTitle("Total Data   " + i.toString());
			c.close();
		}
	}

	/**
	 * MAX(SN) of transactiontable; on an empty table MAX is NULL, which Android's SQLite cursor
	 * reads as 0.
	 */
	public Integer getdatacount() {
		Integer i = null;
		Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			c.close();
		}
		return i;
	}

	public Integer getlastid() {
		// Next serial is MAX(SN) + 1: a top serial of 7 gives 8, an empty table gives 1, and
		// deleting the top row lets its serial be reused.
		Integer i = 1;
		Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0) + 1;
			c.close();
		}
		return i;
	}

	public Integer getlastidbank() {
		// Same next-serial rule as getlastid, applied to the bank table.
		Integer i = 1;
		String query = "SELECT MAX(SN) FROM bank";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0) + 1;
			c.close();
		}
		return i;
	}

	public Integer getlastidcash() {
		// Same next-serial rule as getlastid, applied to the cash table.
		Integer i = 1;
		String query = "SELECT MAX(SN) FROM cash";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0) + 1;
			c.close();
		}
		return i;
	}

	/**
	 * Writes "SN : Namex : wing : acco" of one member into txtinfo; idx is placed straight into
	 * the SQL, so it must be numeric text, and a database error only shows a toast.
	 */
	public void getdetailsofmember(String idx) {
		txtinfo.setText("");
		if (idx.equalsIgnoreCase(null)) {
			idx = "0";
		}
		try {
			String str = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = "
					+ idx;
			Cursor c = sampleDB.rawQuery(str, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				// Only the first four of the selected columns are shown.
				txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3));
			}
			c.close();
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same as getdetailsofmember but reads the nonmember table.
	 */
	public void getdetailsofnonmember(String idx) {
		txtinfo.setText("");
		if (idx.equalsIgnoreCase(null)) {
			idx = "0";
		}
		try {
			String str = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM nonmember   where SN = "
					+ idx;
			Cursor c = sampleDB.rawQuery(str, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3));
			}
			c.close();
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Looks the nonmember up by Namex with a bound parameter and shows "-" in place of a NULL wing
	 * or acco.
	 */
	public void getdetailsofnonmemberaspername(String idx) {
		txtinfo.setText("");
		if (idx.equalsIgnoreCase(null)) {
			idx = "0";
		}
		try {
			String str = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM nonmember   where Namex = ?";
			Cursor c = sampleDB.rawQuery(str, new String[] { String.valueOf(idx) });
			c.moveToFirst();
			if (c.getCount() > 0) {
				String wing = c.getString(2);
				String acco = c.getString(3);
				if (wing == null) {
					wing = "-";
				}
				if (acco == null) {
					acco = "-";
				}
				String details = c.getInt(0) + " : " + c.getString(1) + " : " + wing + " : " + acco;
				txtinfo.setText(details);
			}
			c.close();
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns the member's SN as text: null when no row matches, "" on a database error, and the
	 * first row when names repeat; it also clears txtinfo.
	 */
	public String getsnaspernamemember(String namex) {
		String memname = null;
		txtinfo.setText("");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN  FROM member   where Namex = ?",
					new String[] { String.valueOf(namex) });
			c.moveToFirst();
			if (c.getCount() > 0) {
				memname = c.getString(0);
			}
			c.close();
		} catch (SQLiteException se) {
			memname = "";
		}
		return memname;
	}

	/**
	 * Nonmember counterpart of getsnaspernamemember, with the same null, "" and first-row results.
	 */
	public String getsnaspernamenonmember(String namex) {
		String memname = null;
		txtinfo.setText("");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN  FROM nonmember   where Namex = ?",
					new String[] { String.valueOf(namex) });
			c.moveToFirst();
			if (c.getCount() > 0) {
				memname = c.getString(0);
			}
			c.close();
		} catch (SQLiteException se) {
			memname = "";
		}
		return memname;
	}

	/**
	 * Reverse lookup from SN to Namex; the sn text goes straight into the SQL, and the result is
	 * null when no member has it.
	 */
	public String getnameaspersnmember(String sn) {
		String memname = null;
		txtinfo.setText("");
		try {
			Cursor c = sampleDB.rawQuery("SELECT Namex  FROM member   where SN = " + sn, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				memname = c.getString(0);
			}
			c.close();
		} catch (SQLiteException se) {
			memname = "";
		}
		return memname;
	}

	/**
	 * Nonmember counterpart of getnameaspersnmember.
	 */
	public String getnameaspersnnonmember(String sn) {
		String memname = null;
		txtinfo.setText("");
		try {
			Cursor c = sampleDB.rawQuery("SELECT Namex  FROM nonmember   where SN = " + sn, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				memname = c.getString(0);
			}
			c.close();
		} catch (SQLiteException se) {
			memname = "";
		}
		return memname;
	}

	/**
	 * Returns "SN : name : wing : acco" for the phone, or null; the SMS text concatenates this, so
	 * a miss shows as the word null.
	 */
	public String getmemberdetailasperphone(String phonex) {
		String memname = null;
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN, Namex,wing, acco  FROM member   where PHONE = ?",
					new String[] { String.valueOf(phonex) });
			c.moveToFirst();
			if (c.getCount() > 0) {
				memname = c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3);
			}
			c.close();
		} catch (SQLiteException se) {
		}
		return memname;
	}

	/**
	 * Nonmember counterpart used by the payment message.
	 */
	public String getnonmemberdetailasperphone(String phonex) {
		String memname = null;
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN, Namex,wing, acco  FROM nonmember   where PHONE = ?",
					new String[] { String.valueOf(phonex) });
			c.moveToFirst();
			if (c.getCount() > 0) {
				memname = c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3);
			}
			c.close();
		} catch (SQLiteException se) {
		}
		return memname;
	}

	/**
	 * Builds a one-line summary of one transaction into textdetail; getdataaspermember calls it
	 * when a serial is picked.
	 */
	public void getdetailsaspercursor(String idx) {
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from transactiontable where SN = " + idx, null);
			c.moveToFirst();
			String ph = "Serial " + c.getString(0) + ", Group " + c.getString(1) + ", RegN " + c.getString(2) +
					", Vide Bill No " + c.getString(3) + ", By " + c.getString(4) + ", Ch No " + c.getString(5) + ", Date " + c.getString(6) + " Amount, " + c.getString(7) +
					", Remark " + c.getString(8);
			textdetail.setText(ph.toString());
			c.close();
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Gathers the screen into the static COL_* fields, requires a cheque number for cheque
	 * payments, inserts into transactiontable, mirrors the row into bank or cash, refreshes the
	 * serial list and can send an SMS; only SQLiteException is caught.
	 */
	public void adddata() {
		try {
			// The result is discarded; spid must have an adapter with a selected item, otherwise
			// getSelectedItem returns null and toString throws.
			spid.getSelectedItem().toString();
			String name = actxtregn.getText().toString();

			if ((name) != null) {

				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String formattedDate = df.format(c.getTime());
				if (String.valueOf(txtdate.getText().toString()) != "") {
					COL_REMARKDATE = txtdate.getText().toString();
				} else {
					COL_REMARKDATE = formattedDate;
				}

				// Serial of the new row, computed before the insert; it is also copied into
				// COL_TXID below before the bank and cash helpers reuse SN.
				SN = getlastid();

				try {
					// Read again without upper-casing; it must parse as a number when expenditure
					// is chosen.
					COL_AMOUNT = txtamountedit.getText().toString();
				} catch (SQLiteException se) {
					COL_AMOUNT = "0";
				}

				COL_REMARK = "-";
				try {
					// The expenditure head chosen in spex goes into the Remark column, while the
					// free text from txtremark goes into COL_REM1.
					COL_REMARK = spex.getSelectedItem().toString();
				} catch (SQLiteException se) {
					COL_REMARK = "-";
				}

				COL_REM1 = txtremark.getText().toString().toUpperCase();

				if (radioexpenditure.isChecked()) {
					// expenditure is stored as a negative amount
					Double finalamount = Double.parseDouble(COL_AMOUNT) - (Double.parseDouble(COL_AMOUNT) * 2);
					try {
						COL_AMOUNT = finalamount.toString();
					} catch (SQLiteException se) {
						COL_AMOUNT = "0";
					}
				}

				COL_GROUP = spgroup.getSelectedItem().toString();

				if ((COL_GROUP).equalsIgnoreCase(null)) {
					COL_GROUP = "-";
				}

				COL_MEMBERID = actxtregn.getText().toString();
				if ((COL_MEMBERID).equalsIgnoreCase(null)) {
					COL_MEMBERID = "0";
				}
				// The name is stored as typed, with no default.
				COL_MEMBERNAME = actxt.getText().toString();
				if ((COL_VIDEBILLNUMBER).equalsIgnoreCase(null)) {
					COL_VIDEBILLNUMBER = "0";
				}
				COL_BY = spby.getSelectedItem().toString();
				COL_CHNO = txtchno.getText().toString();
				if ((COL_CHNO).equalsIgnoreCase(null)) {
					COL_CHNO = "-";
				}
				if ((COL_AMOUNT).equalsIgnoreCase(null)) {
					COL_AMOUNT = "0";
				}
				if ((COL_REMARK).equalsIgnoreCase(null)) {
					COL_REMARK = "-";
				}
				if ((COL_GROUP).equalsIgnoreCase("")) {
					COL_GROUP = "-";
				}
				if ((COL_MEMBERID).equalsIgnoreCase("")) {
					COL_MEMBERID = "0";
				}
				// Unlike adddatainbank and adddataincash, the "Bill No" header is stored as text
				// here rather than mapped to "0".
				COL_VIDEBILLNUMBER = spbillnum.getSelectedItem().toString();
				if ((COL_VIDEBILLNUMBER).equalsIgnoreCase("")) {
					COL_VIDEBILLNUMBER = "0";
				}

				if ((COL_BY).equalsIgnoreCase("")) {
					COL_BY = "-";
				}
				if ((COL_CHNO).equalsIgnoreCase("")) {
					COL_CHNO = "-";
				}
				if ((COL_CHNO).equalsIgnoreCase(null)) {
					COL_CHNO = "-";
				}
				if ((COL_AMOUNT).equalsIgnoreCase("")) {
					COL_AMOUNT = "0";
				}
				if ((COL_REMARK).equalsIgnoreCase(null)) {
					COL_REMARK = "-";
				}
				if ((COL_REMARK).equalsIgnoreCase("")) {
					COL_REMARK = "-";
				}
				// For CHEQUE an empty number has become "-", and returning here skips the insert
				// and the count refresh; for any other mode the cheque number is forced to "-".
				if ((COL_BY).equalsIgnoreCase("CHEQUE")) {
					if ((COL_CHNO).equalsIgnoreCase("-")) {
						Toast.makeText(getActivity(), "Please write Cheque Number",
								Toast.LENGTH_LONG).show();
						txtinfo.setText("Please write Cheque Number");
						return;
					}
				} else {
					COL_CHNO = "-";
				}

				// The INSERT has no column list, so this order has to match transactiontable: SN,
				// Grp, reg number, Namex, bill, by_, Ch_No, date, Amount, Remark, then the two
				// extra columns.
				Object[] insertvalues = { String.valueOf(SN), String.valueOf(COL_GROUP), String.valueOf(COL_MEMBERID),
						String.valueOf(COL_MEMBERNAME), String.valueOf(COL_VIDEBILLNUMBER), String.valueOf(COL_BY),
						String.valueOf(COL_CHNO), String.valueOf(COL_REMARKDATE), String.valueOf(COL_AMOUNT),
						String.valueOf(COL_REMARK), String.valueOf(COL_REM1), COL_REM2 };

				// Set before adddatainbank or adddataincash run, since they overwrite SN with
				// their own serial but store COL_TXID to link back.
				COL_TXID = SN;
				// Kept because the bank and cash helpers clear txtamountedit; it is restored below
				// so the SMS text still shows the amount.
				String amounttext = txtamountedit.getText().toString();
				// "Group" and "Head" are the placeholder texts that mean nothing was chosen.
				if (!(COL_GROUP).equals("Group")) {
					if (!(COL_MEMBERID).equals("Head")) {
						if (!(COL_AMOUNT).equals("")) {
							sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
									insertvalues);
							// Cheque writes a bank row, cash writes a cash row, and with neither
							// checked only transactiontable gets the entry.
							if (radiocheque.isChecked()) {
								adddatainbank();
							} else if (radiocash.isChecked()) {
								adddataincash();
							}
							// Refresh so the new serial appears in the delete spinner.
							filltransactionsn();

							Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
							txtinfo.setText("Saved");
						} else {
							Toast.makeText(getActivity(), "Amount Field Can Not be Blank",
									Toast.LENGTH_LONG).show();
						}

						// Parsed as an int for the phone lookup below; a non-numeric reg number
						// throws NumberFormatException.
						membernumber = COL_MEMBERID;

						// Expenditure sends a payment message and receipt sends a thank-you
						// message; the group text decides whether the phone comes from member or
						// nonmember.
						if (chk.isChecked()) {
							txtamountedit.setText(amounttext);
							if (radioexpenditure.isChecked()) {
								if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")) {
									sendreciptMessage(getmembermobilenumber(Integer.parseInt(membernumber)));
								} else if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member")) {
									sendreciptMessage(getnonmembermobilenumber(Integer.parseInt(membernumber)));
								}
							} else {
								if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")) {
									sendSMSMessage(getmembermobilenumber(Integer.parseInt(membernumber)));
								} else if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member")) {
									sendSMSMessage(getnonmembermobilenumber(Integer.parseInt(membernumber)));
								}
							}
						}

						// Clears the inputs for the next entry once the messages have read them.
						txtamountedit.setText(null);
						txtremark.setText(null);
					} else {
						Toast.makeText(getActivity(), "Please Select Head",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getActivity(), "Please Select Head",
							Toast.LENGTH_LONG).show();
				}
			}
			// Updates the title count after a save or a validation failure, but not after the
			// cheque-number return.
			getcount();

		} catch (SQLiteException se) {
			txtinfo.setText("Not Saved");
		}
	}

	/**
	 * Deletes the transaction and every bank and cash row whose txid equals its serial; SQLite
	 * table names ignore case, so Bank and Cash match bank and cash.
	 */
	public void deletedata(String idx) {
		try {
			String updatestring = "delete from transactiontable where SN = " + idx;
			sampleDB.execSQL(updatestring);
			updatestring = "delete from Bank where txid = " + idx;
			sampleDB.execSQL(updatestring);
			updatestring = "delete from Cash where txid = " + idx;
			sampleDB.execSQL(updatestring);
			Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
			txtamountedit.setText(null);
			txtremark.setText(null);
			getcount();
		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}
	}

	/**
	 * Empties all three tables; the serials restart at 1 because getlastid and its twins use
	 * MAX(SN)+1.
	 */
	public void deletedataall() {
		try {
			String updatestring = "delete from transactiontable";
			sampleDB.execSQL(updatestring);
			updatestring = "delete from Bank";
			sampleDB.execSQL(updatestring);
			updatestring = "delete from Cash ";
			sampleDB.execSQL(updatestring);

			Toast.makeText(getActivity(), " All Data Deleted", Toast.LENGTH_LONG).show();
			txtamountedit.setText(null);
			txtremark.setText(null);
			getcount();
			filltransactionsn();
		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}
	}

	/**
	 * Lists transaction serials in spbillnum and, on selection, fills the amount with that bill's
	 * total from billtable.
	 */
	public void getiddata() {
		txtamountedit.setText("");
		spbillnum = (Spinner) getView().findViewById(R.id.spbillnum);

		// The "Bill No" header is the same literal object the listener compares against, so
		// picking it leaves the amount blank.
		snarray.clear();
		snarray.add("Bill No");

		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM transactiontable order by sn asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						snarray.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, snarray);
			spbillnum.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				String position = String.valueOf(spbillnum.getSelectedItem());
				txtamountedit.setText("");
				if (position != "Bill No") {
					Integer x = 0;
					try {
						x = Integer.parseInt(spbillnum.getSelectedItem().toString());
						total = gettotalamountofbill(x);
						txtamountedit.setText(total.toString());
					} catch (Exception e) {
						total = 0.0;
					}
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Loads groups from R.array.mem; each selection clears the entry fields and rewires the
	 * lookups for Member or Non Member, while any other value leaves spid without an adapter.
	 */
	public void getgroup() {
		ArrayAdapter<CharSequence> adaptermsmem = ArrayAdapter.createFromResource(
				getActivity(), R.array.mem,
				android.R.layout.simple_spinner_item);
		adaptermsmem.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spgroup.setAdapter(adaptermsmem);
		spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				String position = String.valueOf(spgroup.getSelectedItem());
				arraydata.clear();
				spid.setAdapter(null);
				actxtregn.setText("");
				actxt.setText("");
				txtchno.setText("");
				txtamountedit.setText("");
				txtremark.setText("");
				if (position.equalsIgnoreCase("Member")) {
					// blankexpenditurename gives spbillnum a single blank entry, and
					// getbillno("0") leaves it unchanged, so no bill is offered until a member is
					// chosen.
					blankexpenditurename();
					getidmembernum();
					txtbillno.setText("Vide Bill No");
					getbillno("0");
					getmembernameasperhint();
					getmemberregnumberasperhint();
				} else if (position.equalsIgnoreCase("Non Member")) {
					// Non Member uses spex for expenditure heads and relabels the bill caption;
					// spbillnum keeps whatever adapter it had.
					getidnonmembernum();
					getexpenditurename();
					txtbillno.setText("Vide Expenditure");
					getnonmembernameasperhint();
					getnonmemberregnumberasperhint();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Offers only the member's latest bill (max SN) in spbillnum, and only if no transaction
	 * already uses it; membernum goes straight into the SQL, so it must be numeric.
	 */
	public void getbillno(String membernum) {
		if (membernum != "0") {
			biiarray.clear();
			biiarray.add("Bill No");
			// MAX returns exactly one row, so the loop runs once; with no bills the NULL reads as
			// 0, so "0" is offered unless a transaction already uses bill 0.
			Cursor c = sampleDB.rawQuery("SELECT max(SN) FROM billtable where MEMBERNUMBER = " + membernum, null);
			if (c != null && c.getColumnCount() > 0) {
				if (c.moveToFirst()) {
					do {
						Integer i = c.getInt(0);
						// only offer the bill if no transaction refers to it yet
						if (getbillnoexist(membernum, i) == false) {
							biiarray.add(String.valueOf(i));
						}
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, biiarray);
			spbillnum.setAdapter(adapter1);
			// Picking a bill puts its summed fee amount into the amount field; the header leaves
			// it blank.
			spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					String position = String.valueOf(spbillnum.getSelectedItem());
					txtamountedit.setText("");
					if (position != "Bill No") {
						Integer x = 0;
						try {
							x = Integer.parseInt(spbillnum.getSelectedItem().toString());
							total = gettotalamountofbill(x);
							txtamountedit.setText(total.toString());
						} catch (Exception e) {
							total = 0.0;
						}
					}
				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}
	}

	/**
	 * True when at least one transaction row matches both the given reg number and the bill
	 * number.
	 */
	public boolean getbillnoexist(String namex, Integer billnumber) {
		// memberregno holds the reg number that adddata stores from actxtregn, so a bill saved
		// once for that member is found here.
		Cursor c = sampleDB.rawQuery("SELECT videbillnumber FROM transactiontable where memberregno = ? and videbillnumber = " + billnumber,
				new String[] { String.valueOf(namex) });
		boolean exists = c.getCount() > 0;
		c.close();
		return exists;
	}

	/**
	 * Fills spbillnum with every transaction serial under a "Serial" header and replaces its
	 * listener so a pick shows that transaction's summary.
	 */
	public void getdataaspermember() {
		spbillnum = (Spinner) getView().findViewById(R.id.spbillnum);
		results.clear();
		results.add("Serial");

		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM transactiontable", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
			spbillnum.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				String position = String.valueOf(spbillnum.getSelectedItem());

				if (position != "Serial") {
					getdetailsaspercursor(position);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Fills spid with the names of members whose GROUP_ matches, under a "Member ID" header.
	 */
	public void getmemberid(String groupx) {
		spid = (Spinner) getView().findViewById(R.id.spid);
		arraydata.clear();
		arraydata.add("Member ID");

		try {
			Cursor c = sampleDB.rawQuery("SELECT Namex FROM member where GROUP_ = ?",
					new String[] { String.valueOf(groupx) });
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("Namex"));
						arraydata.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraydata);
			spid.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * Lists every saved serial in ascending order under a "Serial" header; the delete button reads
	 * the current selection of this spinner.
	 */
	public void filltransactionsn() {
		spserial = (Spinner) getView().findViewById(R.id.spserial);
		arrayserialnumber.clear();
		arrayserialnumber.add("Serial");

		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM transactiontable order by SN asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						arrayserialnumber.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayserialnumber);
			spserial.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Choosing a serial clears the entry fields so the shown details are not mixed
				// with a half-typed entry.
				actxtregn.setText("");
				actxt.setText("");
				txtchno.setText("");
				txtamountedit.setText("");
				txtremark.setText("");

				String position = String.valueOf(spserial.getSelectedItem());

				if (position != "Serial") {
					gettransactiondetail(position);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Used when expenditure is checked; if the "Expenditure Head" header stays selected, adddata
	 * stores that text as the remark.
	 */
	public void fillexpenditurename() {
		spex = (Spinner) getView().findViewById(R.id.spex);
		arrayexpenditurenew.clear();
		arrayexpenditurenew.add("Expenditure Head");

		try {
			Cursor c = sampleDB.rawQuery("SELECT CHARGES FROM expenditure order by CHARGES asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("CHARGES"));
						arrayexpenditurenew.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayexpenditurenew);
			spex.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * Shows all ten main columns of one transaction in textdetail, or nothing when the serial has
	 * no row.
	 */
	public void gettransactiondetail(String idx) {
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN , Grp,memberregno,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from transactiontable where SN = " + idx, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				String ph = "Serial : " + c.getString(0) + ", Group : " + c.getString(1) + ", RegN : " + c.getString(2) + ", Name : " + c.getString(3) +
						", Vide Bill No : " + c.getString(4) + ", By : " + c.getString(5) + ", Ch No : " + c.getString(6) + ", Date : " + c.getString(7) + ", Amount : " + c.getString(8) +
						", Remark : " + c.getString(9);
				textdetail.setText(ph.toString());
			}
			c.close();
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Copies the charge value for the given type into COL_AMOUNT and the amount field; with
	 * several matches the first row wins.
	 */
	public void getamountaspercharges(String idx) {
		try {
			Cursor c = sampleDB.rawQuery("SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = ?",
					new String[] { String.valueOf(idx) });

			c.moveToFirst();
			if (c.getCount() > 0) {
				COL_AMOUNT = c.getString(0);
				txtamountedit.setText(COL_AMOUNT);
			}
			c.close();
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Two-digit day of the month from the device clock.
	 */
	public String gettodayday() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd");
		String formattedDate = df.format(caa.getTime());
		return formattedDate;
	}

	/**
	 * Short month name in the default locale, from the MMM pattern.
	 */
	public String gettodaymonth() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("MMM");
		String formattedDate = df.format(caa.getTime());
		return formattedDate;
	}

	/**
	 * The message uses the amount field that adddata restored; any exception from SmsManager, such
	 * as an empty number, only shows a toast.
	 */
	protected void sendSMSMessage(String phoneNo) {
		String message = "Received with thanks from " + getmemberdetailasperphone(phoneNo) + " Amount " + txtamountedit.getText().toString() + " By " + spby.getSelectedItem().toString() +
				" on " + txtdate.getText().toString();
		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNo, null, message, null, null);
		} catch (Exception e) {
			Toast.makeText(getActivity(),
					"SMS failed, Please try again.",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Describes the payee through the nonmember phone lookup; a failed send only shows a toast.
	 */
	protected void sendreciptMessage(String phoneNo) {
		String message = "Amount Paid to " + getnonmemberdetailasperphone(phoneNo) + " Amount " + txtamountedit.getText().toString() + " By " + spby.getSelectedItem().toString() +
				" on " + txtdate.getText().toString();
		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNo, null, message, null, null);
		} catch (Exception e) {
			Toast.makeText(getActivity(),
					"SMS failed, Please try again.",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Fills spid with member serials under a "Reg No" header; a pick shows the member line and
	 * offers the member's latest unused bill.
	 */
	public void getidmembernum() {
		results.clear();
		spid = (Spinner) getView().findViewById(R.id.spid);

		results.clear();
		results.add("Reg No");

		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM member order by sn asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
			spid.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				String position = String.valueOf(spid.getSelectedItem());
				if (position != "Reg No") {
					getdetailsofmember(position);
					getbillno(position);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Fills the name autocomplete with distinct member names and installs the pick handler for it.
	 */
	public void getmembernameasperhint() {
		arraybillnumber.clear();

		try {
			Cursor allrows = sampleDB.rawQuery("SELECT distinct(Namex) FROM member order by Namex asc", null);
			if (allrows != null) {
				if (allrows.moveToFirst()) {
					do {
						String firstName = allrows.getString(allrows.getColumnIndex("Namex"));
						arraybillnumber.add(firstName);
					} while (allrows.moveToNext());
				}
				allrows.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);

			actxt = (AutoCompleteTextView) getView().findViewById(R.id.actxt);
			actxt.setThreshold(1); // suggest from the first character
			actxt.setAdapter(adapter);
			actxt.setTextColor(Color.RED);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		// The group is captured now, so the handler keeps the group that was selected when
		// getgroup last rebuilt it.
		final String groupx = spgroup.getSelectedItem().toString();
		actxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				actxtregn.setText("");
				txtchno.setText("");
				txtamountedit.setText("");
				txtremark.setText("");
				if (actxt.getText().toString() != "") {
					if (groupx.equalsIgnoreCase("Member")) {
						// getsnaspernamemember clears txtinfo on every call, and
						// getdetailsofmember then writes the member line over it, so the detail
						// line is what remains when a row is found.
						txtinfo.setText(getsnaspernamemember(actxt.getText().toString()));
						actxtregn.setText(getsnaspernamemember(actxt.getText().toString()));
						getdetailsofmember(actxtregn.getText().toString());
						getbillno(getsnaspernamemember(actxt.getText().toString()));
						getdetailsofmember(actxtregn.getText().toString());
					} else if (groupx.equalsIgnoreCase("Non Member")) {
						txtinfo.setText(getsnaspernamenonmember(actxt.getText().toString()));
						actxtregn.setText(getsnaspernamenonmember(actxt.getText().toString()));
						getdetailsofnonmemberaspername(actxtregn.getText().toString());
					}
				}
			}
		});
	}

	/**
	 * The local list shadows the field, so the reg-number suggestions do not disturb the name
	 * suggestions built from the field list.
	 */
	public void getmemberregnumberasperhint() {
		ArrayList<String> arraybillnumber = new ArrayList<String>();
		arraybillnumber.clear();

		try {
			Cursor allrows = sampleDB.rawQuery("SELECT distinct(SN) FROM member order by SN asc", null);
			if (allrows != null) {
				if (allrows.moveToFirst()) {
					do {
						String firstName = allrows.getString(allrows.getColumnIndex("SN"));
						arraybillnumber.add(firstName);
					} while (allrows.moveToNext());
				}
				allrows.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);

			actxtregn = (AutoCompleteTextView) getView().findViewById(R.id.actxtregn);
			actxtregn.setThreshold(1); // suggest from the first character
			actxtregn.setAdapter(adapter);
			actxtregn.setTextColor(Color.RED);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		final String groupx = spgroup.getSelectedItem().toString();
		actxtregn.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				actxt.setText("");
				txtchno.setText("");
				txtamountedit.setText("");
				txtremark.setText("");
				if (actxtregn.getText().toString() != "") {
					if (groupx.equalsIgnoreCase("Member")) {
						actxt.setText(getnameaspersnmember(actxtregn.getText().toString()));
						getdetailsofmember(actxtregn.getText().toString());
						getbillno(actxtregn.getText().toString());
					} else if (groupx.equalsIgnoreCase("Non Member")) {
						actxt.setText(getnameaspersnnonmember(actxtregn.getText().toString()));
						getdetailsofnonmember(actxtregn.getText().toString());
						getexpenditurename();
						txtbillno.setText("Vide Expenditure");
					}
				}
			}
		});
	}

	/**
	 * Nonmember version of the reg-number autocomplete; a pick fills the name, shows details and
	 * loads expenditure heads.
	 */
	public void getnonmemberregnumberasperhint() {
		ArrayList<String> arraybillnumber = new ArrayList<String>();
		arraybillnumber.clear();

		try {
			Cursor allrows = sampleDB.rawQuery("SELECT distinct(SN) FROM nonmember order by SN asc", null);
			if (allrows != null) {
				if (allrows.moveToFirst()) {
					do {
						String firstName = allrows.getString(allrows.getColumnIndex("SN"));
						arraybillnumber.add(firstName);
					} while (allrows.moveToNext());
				}
				allrows.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);

			actxtregn = (AutoCompleteTextView) getView().findViewById(R.id.actxtregn);
			actxtregn.setThreshold(1); // suggest from the first character
			actxtregn.setAdapter(adapter);
			actxtregn.setTextColor(Color.RED);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		final String groupx = spgroup.getSelectedItem().toString();
		actxtregn.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (actxtregn.getText().toString() != "") {
					if (groupx.equalsIgnoreCase("Member")) {
						actxt.setText(getnameaspersnmember(actxtregn.getText().toString()));
						getdetailsofmember(actxtregn.getText().toString());
					} else if (groupx.equalsIgnoreCase("Non Member")) {
						actxt.setText(getnameaspersnnonmember(actxtregn.getText().toString()));
						getdetailsofnonmember(actxtregn.getText().toString());
						getexpenditurename();
					}
				}
			}
		});
	}

	/**
	 * Nonmember version of the name autocomplete; a pick fills the reg number from the name and
	 * loads expenditure heads.
	 */
	public void getnonmembernameasperhint() {
		arraybillnumber.clear();

		try {
			Cursor allrows = sampleDB.rawQuery("SELECT distinct(Namex) FROM nonmember order by Namex asc", null);
			if (allrows != null) {
				if (allrows.moveToFirst()) {
					do {
						String firstName = allrows.getString(allrows.getColumnIndex("Namex"));
						arraybillnumber.add(firstName);
					} while (allrows.moveToNext());
				}
				allrows.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);

			actxt = (AutoCompleteTextView) getView().findViewById(R.id.actxt);
			actxt.setThreshold(1); // suggest from the first character
			actxt.setAdapter(adapter);
			actxt.setTextColor(Color.RED);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		final String groupx = spgroup.getSelectedItem().toString();
		actxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (actxt.getText().toString() != "") {
					if (groupx.equalsIgnoreCase("Member")) {
						txtinfo.setText(getsnaspernamemember(actxt.getText().toString()));
						getdetailsofmember(actxt.getText().toString());
						getbillno(getsnaspernamemember(actxt.getText().toString()));
					} else if (groupx.equalsIgnoreCase("Non Member")) {
						actxtregn.setText(getsnaspernamenonmember(actxt.getText().toString()));
						getdetailsofnonmemberaspername(actxt.getText().toString());
						getexpenditurename();
					}
				}
			}
		});
	}

	/**
	 * Lists every distinct bill serial from billtable and clears the name box; picking one fills
	 * the amount with that bill's total.
	 */
	public void getbillsn() {
		arraybillnumber.clear();
		actxt.setText("");
		spbillnum = (Spinner) getView().findViewById(R.id.spbillnum);
		arraybillnumber.clear();
		arraybillnumber.add("Bill No");

		try {
			Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable order by sn asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						arraybillnumber.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
			spbillnum.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				String position = String.valueOf(spbillnum.getSelectedItem());
				if (position != "Bill No") {
					try {
						total = gettotalamountofbill(Integer.parseInt(position));
						txtamountedit.setText(total.toString());
					} catch (Exception e) {
						total = 0.0;
					}
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Fills spid with nonmember serials under a "Reg No" header; a pick shows details and reloads
	 * expenditure heads.
	 */
	public void getidnonmembernum() {
		results.clear();
		spid = (Spinner) getView().findViewById(R.id.spid);

		results.clear();
		results.add("Reg No");

		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM nonmember order by sn asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
			spid.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				String position = String.valueOf(spid.getSelectedItem());
				if (position != "Reg No") {
					getdetailsofnonmember(position);
					getexpenditurename();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * No header is added, so the first charge name is selected by default; database errors are
	 * ignored.
	 */
	public void getexpenditurename() {
		arrayexpenditure.clear();

		try {
			Cursor c = sampleDB.rawQuery("SELECT distinct(CHARGES) FROM expenditure order by CHARGES ASC", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("CHARGES"));
						arrayexpenditure.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayexpenditure);
			spex.setAdapter(adapter);

		} catch (SQLiteException se) {
		}
	}

	/**
	 * Gives spbillnum a single empty entry so no bill can be picked for a member until a reg
	 * number is chosen.
	 */
	public void blankexpenditurename() {
		arrayexpenditure.clear();

		try {
			String firstName = "";
			arrayexpenditure.add(firstName);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayexpenditure);
			spbillnum.setAdapter(adapter);

		} catch (SQLiteException se) {
		}
	}

	/**
	 * Sums FEEAMOUNT over all billtable rows with that SN; fees of 100 and 50 give 150.0, and a
	 * missing bill sums to NULL, read as 0.0.
	 */
	public Double gettotalamountofbill(Integer billnum) {
		Double total = (double) 0;

		Cursor c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT)FROM billtable where SN = " + billnum, null);
		if (c != null) {
			c.moveToFirst();
			total = c.getDouble(0);
			c.close();
		}
		return total;
	}

	/**
	 * Returns the member's phone text, or null when no member has that serial.
	 */
	public String getmembermobilenumber(Integer membernumber) {
		Cursor c = sampleDB.rawQuery("SELECT  PHONE FROM member where SN = " + membernumber, null);
		String phone = null;
		if (c != null) {
			if (c.moveToFirst()) {
				phone = c.getString(0);
			}
			c.close();
		}
		return phone;
	}

	/**
	 * Nonmember counterpart of getmembermobilenumber.
	 */
	public String getnonmembermobilenumber(Integer membernumber) {
		Cursor c = sampleDB.rawQuery("SELECT  PHONE FROM nonmember where SN = " + membernumber, null);
		String phone = null;
		if (c != null) {
			if (c.moveToFirst()) {
				phone = c.getString(0);
			}
			c.close();
		}
		return phone;
	}

	/**
	 * Writes the bank ledger row for a cheque payment from views read again plus COL_AMOUNT,
	 * COL_TXID and COL_REM1 as adddata left them; the remark here is the uppercased free text.
	 */
	public void adddatainbank() {
		try {
			String name = spid.getSelectedItem().toString();

			if ((name) != null) {

				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String formattedDate = df.format(c.getTime());
				if (String.valueOf(txtdate.getText().toString()) != "") {
					COL_REMARKDATE = txtdate.getText().toString();
				} else {
					COL_REMARKDATE = formattedDate;
				}

				// Bank serial, separate from the transaction serial held in COL_TXID.
				SN = getlastidbank();

				COL_GROUP = spgroup.getSelectedItem().toString();

				COL_MEMBERID = actxtregn.getText().toString();

				COL_MEMBERID = actxtregn.getText().toString();
				COL_BY = spby.getSelectedItem().toString();
				COL_CHNO = txtchno.getText().toString();
				if ((COL_CHNO).equalsIgnoreCase("")) {
					COL_CHNO = "-";
				}
				if ((COL_CHNO).equalsIgnoreCase(null)) {
					COL_CHNO = "-";
				}

				// The "Bill No" header is mapped to "0" so the ledger stores a number.
				COL_VIDEBILLNUMBER = spbillnum.getSelectedItem().toString();
				if ((COL_VIDEBILLNUMBER).equalsIgnoreCase("Bill No")) {
					COL_VIDEBILLNUMBER = "0";
				}

				if ((txtamountedit.getText().toString() == "")) {
					txtamountedit.setText("0");
				}
				COL_REMARK = txtremark.getText().toString().toUpperCase();

				if (radioexpenditure.isChecked()) {
					// No second negation: COL_AMOUNT was already signed in adddata, so -150.0
					// stays -150.0.
					Double finalamount = Double.parseDouble(COL_AMOUNT);
					COL_AMOUNT = finalamount.toString();
				}
				if ((COL_GROUP).equalsIgnoreCase(null)) {
					COL_GROUP = "-";
				}
				if ((COL_MEMBERID).equalsIgnoreCase(null)) {
					COL_MEMBERID = "0";
				}
				if ((COL_VIDEBILLNUMBER).equalsIgnoreCase(null)) {
					COL_VIDEBILLNUMBER = "0";
				}

				if ((COL_BY).equalsIgnoreCase(null)) {
					COL_BY = "-";
				}
				if ((COL_CHNO).equalsIgnoreCase(null)) {
					COL_CHNO = "-";
				}
				if ((COL_AMOUNT).equalsIgnoreCase(null)) {
					COL_AMOUNT = "0";
				}

				if ((COL_REMARK).equalsIgnoreCase(null)) {
					COL_REMARK = "-";
				}
				if ((COL_GROUP).equalsIgnoreCase("")) {
					COL_GROUP = "-";
				}
				if ((COL_MEMBERID).equalsIgnoreCase("")) {
					COL_MEMBERID = "0";
				}
				if ((COL_VIDEBILLNUMBER).equalsIgnoreCase("")) {
					COL_VIDEBILLNUMBER = "0";
				}

				if ((COL_BY).equalsIgnoreCase("")) {
					COL_BY = "-";
				}
				if ((COL_CHNO).equalsIgnoreCase("")) {
					COL_CHNO = "-";
				}
				if ((COL_AMOUNT).equalsIgnoreCase("")) {
					COL_AMOUNT = "0";
				}

				if ((COL_REMARK).equalsIgnoreCase("")) {
					COL_REMARK = "-";
				}

				// Twelve values with no column list; the ninth is COL_TXID, the value deletedata
				// matches on txid.
				Object[] insertvalues = { String.valueOf(SN), String.valueOf(COL_GROUP), String.valueOf(COL_MEMBERID),
						String.valueOf(COL_VIDEBILLNUMBER), String.valueOf(COL_BY), String.valueOf(COL_CHNO),
						String.valueOf(COL_REMARKDATE), String.valueOf(COL_AMOUNT), COL_TXID,
						String.valueOf(COL_REMARK), String.valueOf(COL_REM1), COL_REM2 };

				if ((COL_GROUP) != "Group") {
					if ((COL_MEMBERID) != "Head") {
						if ((COL_AMOUNT) != "") {
							sampleDB.execSQL("INSERT INTO bank Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
							Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
							txtinfo.setText("Saved");
						} else {
							Toast.makeText(getActivity(), "Amount Field Can Not be Blank",
									Toast.LENGTH_LONG).show();
						}

						Toast.makeText(getActivity(), "Data Saved in Bank Record",
								Toast.LENGTH_LONG).show();
						txtinfo.setText("Saved");
						// Clears the amount field; adddata keeps a copy for the SMS text.
						txtamountedit.setText(null);
						txtremark.setText(null);
					} else {
						Toast.makeText(getActivity(), "Please Select Head",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getActivity(), "Please Select Head",
							Toast.LENGTH_LONG).show();
				}
			}

		} catch (SQLiteException se) {
			txtinfo.setText("Not Saved");
		}
	}

	/**
	 * Cash ledger version of adddatainbank, with the same value order and the same reliance on
	 * adddata's static fields.
	 */
	public void adddataincash() {
		try {
			String name = spid.getSelectedItem().toString();

			if ((name) != null) {

				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String formattedDate = df.format(c.getTime());
				if (String.valueOf(txtdate.getText().toString()) != "") {
					COL_REMARKDATE = txtdate.getText().toString();
				} else {
					COL_REMARKDATE = formattedDate;
				}

				COL_GROUP = spgroup.getSelectedItem().toString();

				COL_MEMBERID = actxtregn.getText().toString();
				COL_BY = spby.getSelectedItem().toString();
				COL_CHNO = txtchno.getText().toString();
				if ((COL_CHNO).equalsIgnoreCase("")) {
					COL_CHNO = "-";
				}
				if ((COL_CHNO).equalsIgnoreCase(null)) {
					COL_CHNO = "-";
				}

				COL_VIDEBILLNUMBER = spbillnum.getSelectedItem().toString();
				if ((COL_VIDEBILLNUMBER).equalsIgnoreCase("Bill No")) {
					COL_VIDEBILLNUMBER = "0";
				}

				if ((txtamountedit.getText().toString() == "")) {
					txtamountedit.setText("0");
				}
				COL_REMARK = txtremark.getText().toString().toUpperCase();

				if (radioexpenditure.isChecked()) {
					Double finalamount = Double.parseDouble(COL_AMOUNT);
					COL_AMOUNT = finalamount.toString();
				}
				// Cash serial from MAX(SN)+1 of cash, independent of the transaction serial.
				SN = getlastidcash();
				if ((COL_GROUP).equalsIgnoreCase(null)) {
					COL_GROUP = "-";
				}
				if ((COL_MEMBERID).equalsIgnoreCase(null)) {
					COL_MEMBERID = "0";
				}
				if ((COL_VIDEBILLNUMBER).equalsIgnoreCase(null)) {
					COL_VIDEBILLNUMBER = "0";
				}

				if ((COL_BY).equalsIgnoreCase(null)) {
					COL_BY = "-";
				}
				if ((COL_CHNO).equalsIgnoreCase(null)) {
					COL_CHNO = "-";
				}
				if ((COL_AMOUNT).equalsIgnoreCase(null)) {
					COL_AMOUNT = "0";
				}

				if ((COL_REMARK).equalsIgnoreCase(null)) {
					COL_REMARK = "-";
				}
				if ((COL_GROUP).equalsIgnoreCase("")) {
					COL_GROUP = "-";
				}
				if ((COL_MEMBERID).equalsIgnoreCase("")) {
					COL_MEMBERID = "0";
				}
				if ((COL_VIDEBILLNUMBER).equalsIgnoreCase("")) {
					COL_VIDEBILLNUMBER = "0";
				}

				if ((COL_BY).equalsIgnoreCase("")) {
					COL_BY = "-";
				}
				if ((COL_CHNO).equalsIgnoreCase("")) {
					COL_CHNO = "-";
				}
				if ((COL_AMOUNT).equalsIgnoreCase("")) {
					COL_AMOUNT = "0";
				}

				if ((COL_REMARK).equalsIgnoreCase("")) {
					COL_REMARK = "-";
				}

				// Same twelve-value layout as the bank row, with COL_TXID ninth to link back to
				// the transaction.
				Object[] insertvalues = { String.valueOf(SN), String.valueOf(COL_GROUP), String.valueOf(COL_MEMBERID),
						String.valueOf(COL_VIDEBILLNUMBER), String.valueOf(COL_BY), String.valueOf(COL_CHNO),
						String.valueOf(COL_REMARKDATE), String.valueOf(COL_AMOUNT), COL_TXID,
						String.valueOf(COL_REMARK), String.valueOf(COL_REM1), COL_REM2 };

				if ((COL_GROUP) != "Group") {
					if ((COL_MEMBERID) != "Head") {
						if ((COL_AMOUNT) != "") {
							sampleDB.execSQL("INSERT INTO cash Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
							Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
							txtinfo.setText("Saved");
						} else {
							Toast.makeText(getActivity(), "Amount Field Can Not be Blank",
									Toast.LENGTH_LONG).show();
						}

						txtamountedit.setText(null);
						txtremark.setText(null);
					} else {
						Toast.makeText(getActivity(), "Please Select Head",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getActivity(), "Please Select Head",
							Toast.LENGTH_LONG).show();
				}
			}

		} catch (SQLiteException se) {
			txtinfo.setText("Not Saved");
		}
	}

	private DatePickerDialog.OnDateSetListener datePickerListener
			= new DatePickerDialog.OnDateSetListener() {

		// called when the date dialog is closed; shows the date as yyyy-MM-dd
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// Picker months are zero-based, so index 2 is written as 3; the month/day/year text is
			// then parsed back and rewritten as yyyy-MM-dd.
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			TextView txtdob = (TextView) getView().findViewById(R.id.txtdate);
			txtdob.setText(month1 + "/" + day1 + "/" + year1);

			String datex = txtdob.getText().toString();

			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			// Date.parse reads the slash text as month/day/year and returns millis, which
			// DateFormat.format accepts as a Number.
			String d = f.format(Date.parse(datex));
			txtdob.setText(d);
		}
	};

	/**
	 * Loads two chosen columns of every transaction into lst, ordered by the second; onecol and
	 * twocol are put straight into the SQL, so they must be column names.
	 */
	public void getdatalist(String onecol, String twocol) {
		Integer cnt = 0;

		ListView lst = (ListView) getView().findViewById(R.id.lst);

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		String query = "SELECT count(*) FROM transactiontable";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total  " + cnt.toString());
			c.close();
		}

		// Arrays are sized from the count just read, and the loop below reads exactly that many
		// rows.
		String[] firstcolumn = new String[cnt];
		String[] secondcolumn = new String[cnt];

		try {
			c = sampleDB.rawQuery("SELECT " + onecol + "," + twocol + "  FROM transactiontable order by " + twocol + "  asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					for (Integer i = 0; i < cnt; i++) {
						firstcolumn[i] = c.getString(c.getColumnIndex(onecol));
						secondcolumn[i] = c.getString(c.getColumnIndex(twocol));
						c.moveToNext();
					}
				}
				c.close();
			}

			// The adapter takes the second column first, then the first.
			CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(
					getActivity(), secondcolumn, firstcolumn);
			lst.setAdapter(adapterlistchk);

			lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				}
			});

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * Fills spex with distinct expenditure heads after a "-" entry, matching the "-" remark
	 * adddata stores when nothing else is chosen.
	 */
	public void fillexpenditure() {
		// Reopens the database when it is missing or was closed, so this can run after the view
		// was torn down and rebuilt.
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		}
		spex = (Spinner) getView().findViewById(R.id.spex);
		arrayexpenditurenew.clear();
		arrayexpenditurenew.add("-");

		try {
			Cursor c = sampleDB.rawQuery("SELECT distinct(CHARGES) FROM expenditure order by CHARGES asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("CHARGES"));
						arrayexpenditurenew.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayexpenditurenew);
			spex.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

}
