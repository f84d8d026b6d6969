/*
 * Shows and exports fee rows of the SQLite table billtable for a chosen date range or range of
 * bill numbers, as an Android Fragment. onCreateView binds the widgets, seeds the start date from
 * zcommon.date1 and the end date from today, fills both bill number spinners through getbillsn,
 * limits both date pickers to one year from zcommon.date1, and wires the buttons: show runs
 * getdatafromtwodates, the Excel buttons run converbilldataintoexcel or showbillallexcel. The
 * query methods share the parallel *Q arrays, the row count cnt and the sampleDB field, which each
 * method reopens itself. The exports write Bill.xls with jxl into zcommon.MEMBERDATASUBDIRECTORY
 * and hand its path to zcommon.openFileXLS; tapping a listed row starts billdetail with the row's
 * SN.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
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
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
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
 * Holds all state in instance fields, so every query method overwrites the arrays, cnt and total
 * left by the previous one.
 */
public class d_query_bill extends Fragment {
	/**
	 * Parts of zcommon.date1 parsed in onCreateView; BILLMONTH is zero-based to suit
	 * Calendar.MONTH.
	 */
	Integer BILLDAY = 0, BILLMONTH = 0, BILLYEAR = 0;
	String dbName = zcommon.commondatabase;

	/**
	 * Per-row fields named after billtable columns; the export methods declare locals with the
	 * same names, which shadow these inside those methods.
	 */
	Integer SN = 0;
	String DATEX = "-";
	Integer BILLSERIALNUMBER = 0;
	Integer MEMBERNUMBER = 0;
	String MEMBERNAME = "-";
	String WING = "-";
	String FLATNUMBER = "-";
	String FEETYPE = "-";
	Double FEEAMOUNT = 0.0;
	Double DUEAMOUNT = 0.0;
	Double LATEFEE = 0.0;
	String LASTDATE = "-";
	String REMARK = "-";
	Integer billnumber = 0;

	/**
	 * Every query and export in this class reads this one table.
	 */
	private static final String tableName = "billtable";
	/**
	 * Parallel arrays: index i of each array describes the same list row. The query methods
	 * replace them with arrays of length cnt before filling them, so the initial length of 4 is
	 * not relied on.
	 */
	String[] SNQ = new String[4], DATEXQ = new String[4],
			BILLSERIALNUMBERQ = new String[4], BILLMONTHQ = new String[4],
			BILLYEARQ = new String[4], MEMBERNUMBERQ = new String[4],
			MEMBERNAMEQ = new String[4], WINGQ = new String[4],
			FLATNUMBERQ = new String[4], FEETYPEQ = new String[4],
			FEEAMOUNTQ = new String[4], DUEAMOUNTQ = new String[4],
			LATEFEEQ = new String[4], LASTDATEQ = new String[4],
			REMARKQ = new String[4];

	String totalx[] = new String[4];

	ListView lvList;
	/**
	 * Reassigned by each method through openOrCreateDatabase, so a method never depends on a
	 * connection opened by another.
	 */
	SQLiteDatabase sampleDB = null;

	TextView txtwelcome, txtinfo, txttotal;
	TextView txtdate, txtdate2;

	DatePickerDialog datePicker;
	DatePickerDialog datePicker2;
	/**
	 * java.sql.Date values whose toString gives yyyy-mm-dd text, which is what the queries compare
	 * against DATEX as plain text.
	 */
	Date dateone, datetwo;

	private static Context context;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	CustomListAdapterthree adapterlistthree;
	CustomListAdapterbill adapterlisttwo;

	Spinner spserial, spserialto;
	/**
	 * total holds the last date-range sum of FEEAMOUNT; totalcostofbillno and totalcostofbill are
	 * the per-bill and grand totals built by getallbill.
	 */
	Double total, totalcostofbillno = 0.0, totalcostofbill = 0.0;
	/**
	 * cnt is the result of the last count query and sizes the arrays and loop bounds; bn is the SN
	 * of the last tapped grouped-list row, or 0.
	 */
	Integer cnt, bn = 0;
	/**
	 * Set by getmembername from the member or nonmember table; left unchanged when no row matches.
	 */
	String Namex = null, wingx = null, accox = null;

	/**
	 * Backs both spinners: index 0 is the "Bill No" placeholder, the rest are the distinct SN
	 * values as text.
	 */
	ArrayList<String> arraybillnumber = new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Every widget lookup below must happen before getbillsn runs, since that method sets
		// adapters on both spinners and writes errors to txtinfo.
		View view = inflater.inflate(R.layout.d_query_bill, container, false);

		spserial = (Spinner) view.findViewById(R.id.spserial);

		spserialto = (Spinner) view.findViewById(R.id.spserialto);

		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtdate2 = (TextView) view.findViewById(R.id.txtdate2);
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);

		txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);

		txttotal = (TextView) view.findViewById(R.id.txttotal);

		lvList = (ListView) view.findViewById(R.id.lvList);

		final Calendar c = Calendar.getInstance();
		// yyyy-MM-dd matches both Date.valueOf and the text stored in DATEX, so the fields can be
		// read back and compared directly.
		final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());

		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);

		txtdate2 = (TextView) view.findViewById(R.id.txtdate2);
		txtdate2.setText(formattedDate);

		// The start date shown is zcommon.date1, replacing the today text set just above.
		txtdate.setText(zcommon.date1);
		final Calendar cc = Calendar.getInstance();

		try {
			// Parsing and reformatting the same pattern gives back formattedDate unchanged; the
			// result is published to zcommon.date2 and shown as the end date.
			cc.setTime(df.parse(formattedDate.toString()));
		} catch (ParseException e) {
		} catch (android.net.ParseException e) {

		}
		String nedate = df.format(cc.getTime());

		zcommon.date2 = nedate;
		txtdate2.setText(zcommon.date2);

		// Loads the distinct bill numbers into both spinners once, when the view is created.
		getbillsn();

		Button btnshow = (Button) view.findViewById(R.id.btnshow);
		// Rebuilds the list for the dates currently shown; any exception, including a malformed
		// date text, ends in a long toast with its message.
		btnshow.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					txtdate = (TextView) view.findViewById(R.id.txtdate);
					txtdate2 = (TextView) view.findViewById(R.id.txtdate2);

					// Date.valueOf throws IllegalArgumentException unless the text is
					// yyyy-[m]m-[d]d, which the outer catch turns into the toast.
					dateone = Date.valueOf(txtdate.getText().toString());
					datetwo = Date.valueOf(txtdate2.getText().toString());

					SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
					// These parses only check the text; their results are discarded and a failure
					// is ignored.
					try {
						f.parse(txtdate.getText().toString());
					} catch (Exception e) {

					}

					try {
						f.parse(txtdate2.getText().toString());
					} catch (Exception e) {

					}

					// Clears the previous result; getdatafromtwodates allocates fresh arrays of
					// the new count before filling them.
					SNQ = null;
					DATEXQ = null;
					BILLSERIALNUMBERQ = null;
					BILLMONTHQ = null;
					BILLYEARQ = null;
					MEMBERNUMBERQ = null;
					MEMBERNAMEQ = null;
					WINGQ = null;
					FLATNUMBERQ = null;
					FEETYPEQ = null;
					FEEAMOUNTQ = null;
					DUEAMOUNTQ = null;
					LATEFEEQ = null;
					LASTDATEQ = null;
					REMARKQ = null;
					totalx = null;

					getdatafromtwodates(dateone, datetwo);

				} catch (Exception e) {
					Toast.makeText(getActivity(), e.getMessage().toString(),
							Toast.LENGTH_LONG).show();
				}
			}
		});

		Calendar cal = Calendar.getInstance();
		// datePicker edits the start date through datePickerListener, datePicker2 the end date
		// through datePickerListener2; both open on today's date.
		datePicker = new DatePickerDialog(getActivity(), datePickerListener,
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));

		final Calendar calx = Calendar.getInstance(TimeZone.getDefault());
		datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2,
				calx.get(Calendar.YEAR), calx.get(Calendar.MONTH),
				calx.get(Calendar.DAY_OF_MONTH));

		// Get the bill date
		String[] calend = zcommon.date1.split("-");
		// zcommon.date1 must be yyyy-MM-dd text: part 0 is the year, part 1 the month and part 2
		// the day. One is taken from the month because Calendar months start at 0, so a month part
		// of 04 becomes 3.
		BILLDAY = Integer.parseInt(calend[2]);
		BILLMONTH = Integer.parseInt(calend[1]) - 1;
		BILLYEAR = Integer.parseInt(calend[0]);

		// cal keeps the current time of day, so the minimum below is that time on the
		// zcommon.date1 day.
		cal = Calendar.getInstance();
		cal.set(Calendar.MONTH, BILLMONTH);
		cal.set(Calendar.YEAR, BILLYEAR);
		cal.set(Calendar.DATE, BILLDAY);
		datePicker.getDatePicker();

		// Both pickers accept dates from zcommon.date1 onward, up to one year later after the add
		// below.
		datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
		datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());

		cal.add(Calendar.YEAR, 1);
		datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
		datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());

		Button btndate = (Button) view.findViewById(R.id.btndatex);
		btndate.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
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

		Button btndate2 = (Button) view.findViewById(R.id.btndatex2);
		btndate2.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				} catch (Exception e) {
				}

			}
		});

		Button btnexcel = (Button) view.findViewById(R.id.btnexcel);
		btnexcel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {

					converbilldataintoexcel();

				} catch (Exception e) {
					Toast.makeText(getActivity(), String.valueOf(e.getMessage()),
							Toast.LENGTH_LONG).show();
				}
			}
		});

		Button btnbillexcel = (Button) view.findViewById(R.id.btnbillexcel);
		btnbillexcel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Both bounds default to 0; a selected bill number is parsed as an integer, and
				// the export covers s1 through s2 inclusive, writing no bill when s2 is below s1.
				Integer s1 = 0, s2 = 0;

				if (spserial.getSelectedItem().toString() != "Bill No") {
					s1 = Integer.parseInt(spserial.getSelectedItem()
							.toString());
				}
				if (spserialto.getSelectedItem().toString() != "Bill No") {
					s2 = Integer.parseInt(spserialto.getSelectedItem()
							.toString());
				}

				try {
					// Failures inside the export are dropped here without a message.
					showbillallexcel(s1, s2);
				} catch (Exception e) {

				}

			}
		});

		Button btnexcelall = (Button) view.findViewById(R.id.btnexcelall);
		btnexcelall.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Exports the selected bill number and the ten numbers after it, s1 to s1 + 10
				// inclusive, so eleven numbers in all; numbers with no rows add only blank rows.
				if (spserial.getSelectedItem().toString() != "Bill No") {
					Integer s1 = Integer.parseInt(spserial.getSelectedItem()
							.toString());

					try {
						showbillallexcel(s1, s1 + 10);
					} catch (Exception e) {

					}
				}

			}
		});
		return view;
	}

	/**
	 * Lists the rows whose DATEX falls from date1 through the date2 day, ordered by SN then
	 * BILLSERIALNUMBER. It counts the rows, sizes the arrays to that count, sums FEEAMOUNT into
	 * total, fills the arrays and binds them to lvList. A tap on a row opens billdetail for that
	 * row's SN.
	 */
	public void getdatafromtwodates(Date date1, Date date2) {
		final Calendar cc = Calendar.getInstance();
		final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

		try {
			// date2.toString yields yyyy-mm-dd, the same pattern df parses.
			cc.setTime(df.parse(date2.toString()));
		} catch (ParseException e) {
		} catch (android.net.ParseException e) {

		}
		// The end date is moved forward one day so that rows dated on the chosen end day pass the
		// "<" text comparison. Example: an end day of 9 becomes a bound of day 10. A row stored
		// as the plain day-10 text does not match.
		cc.add(Calendar.DATE, 1);
		String nedate = df.format(cc.getTime());

		// From here date2 is the next day, and all three queries below use it as the exclusive
		// upper bound.
		date2 = Date.valueOf(nedate);

		try {
			txtinfo.setText("All Data as per Dates");

			sampleDB = getActivity().openOrCreateDatabase(dbName,
					Context.MODE_PRIVATE, null);

			// Uses the same WHERE clause as the row query below, so the count equals the number of
			// rows the cursor returns and sizes the arrays to fit.
			String querycounttt = "SELECT count(SN) FROM billtable where DATEX >= '"
					+ date1 + "' and DATEX < '" + date2 + "'";
			Cursor cz = sampleDB.rawQuery(querycounttt, null);
			if (cz != null) {

				cz.moveToFirst();
				cnt = cz.getInt(0);
				// The activity title shows the number of rows found.
				getActivity().setTitle("Total Data   " + cnt.toString());
				cz.close();
			}

			// With a count of 0 the arrays are empty and moveToFirst below returns false, so the
			// list binds to empty arrays.
			SNQ = new String[cnt];
			DATEXQ = new String[cnt];
			BILLSERIALNUMBERQ = new String[cnt];
			BILLMONTHQ = new String[cnt];
			BILLYEARQ = new String[cnt];
			MEMBERNUMBERQ = new String[cnt];
			MEMBERNAMEQ = new String[cnt];
			WINGQ = new String[cnt];
			FLATNUMBERQ = new String[cnt];
			FEETYPEQ = new String[cnt];
			FEEAMOUNTQ = new String[cnt];
			DUEAMOUNTQ = new String[cnt];
			LATEFEEQ = new String[cnt];
			LASTDATEQ = new String[cnt];
			REMARKQ = new String[cnt];
			// This local shadows the field of the same name, so the values copied into it stay
			// within this method.
			String totalx[] = new String[cnt];

			String query = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM "
					+ tableName
					+ " where DATEX >= '"
					+ date1
					+ "' and DATEX < '"
					+ date2
					+ "' order by SN asc , BILLSERIALNUMBER asc";

			total = 0.0;
			String querycount = "SELECT sum(FEEAMOUNT) FROM billtable where DATEX >= '"
					+ date1 + "' and DATEX < '" + date2 + "'";
			// The sum lands in total; this method does not put it on screen.
			Cursor cx = sampleDB.rawQuery(querycount, null);
			if (cx != null) {

				cx.moveToFirst();
				total = cx.getDouble(0);
				cx.close();
			}
			Cursor c = sampleDB.rawQuery(query, null);

			if (c != null) {

				if (c.moveToFirst()) {
					Integer i = 0;
					// The loop runs cnt times rather than until the cursor ends; that holds
					// because the count and the row query filter the same rows.
					do {

						SNQ[i] = c.getString(c.getColumnIndex("SN"));
						DATEXQ[i] = c.getString(c.getColumnIndex("DATEX"));
						BILLSERIALNUMBERQ[i] = c.getString(c
								.getColumnIndex("BILLSERIALNUMBER"));
						BILLMONTHQ[i] = c.getString(c
								.getColumnIndex("BILLMONTH"));
						BILLYEARQ[i] = c.getString(c
								.getColumnIndex("BILLYEAR"));
						// The list's second column is "member:name:wing:flat" joined with colons,
						// for example "12:name:A:101" for member 12 in wing A, flat 101.
						MEMBERNUMBERQ[i] = c.getString(c
								.getColumnIndex("MEMBERNUMBER"))
								+ ":"
								+ c.getString(c.getColumnIndex("MEMBERNAME"))
								+ ":"
								+ c.getString(c.getColumnIndex("WING"))
								+ ":"
								+ c.getString(c.getColumnIndex("FLATNUMBER"));
						MEMBERNAMEQ[i] = c.getString(c
								.getColumnIndex("MEMBERNAME"));
						WINGQ[i] = c.getString(c.getColumnIndex("WING"));
						FLATNUMBERQ[i] = c.getString(c
								.getColumnIndex("FLATNUMBER"));
						FEETYPEQ[i] = c.getString(c.getColumnIndex("FEETYPE"));
						FEEAMOUNTQ[i] = c.getString(c
								.getColumnIndex("FEEAMOUNT"));
						DUEAMOUNTQ[i] = c.getString(c
								.getColumnIndex("DUEAMOUNT"));
						LATEFEEQ[i] = c
								.getString(c.getColumnIndex("LATEFEE"));
						LASTDATEQ[i] = c.getString(c
								.getColumnIndex("LASTDATE"));
						REMARKQ[i] = c.getString(c.getColumnIndex("REMARK"));
						totalx[i] = c.getString(c.getColumnIndex("FEEAMOUNT"));
						c.moveToNext();
						i++;
					} while (i < cnt);
				}
			}

			c.close();
			// The adapter takes SN, the joined member text and the fee amount, in that order.
			adapterlistthree = new CustomListAdapterthree(getActivity(), SNQ,
					MEMBERNUMBERQ, FEEAMOUNTQ);
			lvList.setAdapter(adapterlistthree);

			// Position indexes SNQ, which lines up with the adapter rows; the SN is passed as the
			// string extra "SN".
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Bundle b;
					Intent intObj;
					String worker = SNQ[position].toString();
					b = new Bundle();
					b.putString("SN", worker.toString());

					intObj = new Intent(getActivity(),
							www.echonet.in.society.billdetail.class);
					intObj.putExtras(b);
					startActivity(intObj);

				}
			});
			// Closing here is fine for the listener above, which reads only SNQ.
			sampleDB.close();

		} catch (SQLiteException e) {

			// SQLite errors end up in txtinfo, not a toast.
			txtinfo.setText(e.getMessage());
		}

	}

	/**
	 * Same listing as getdatafromtwodates, but it takes date strings directly, uses BETWEEN with
	 * no added day, has no ORDER BY, and shows the sum in txttotal.
	 */
	public void getdatafromtwodatesonerow(String date1, String date2) {
		try {
			txtinfo.setText("All Data as per Dates");

			sampleDB = getActivity().openOrCreateDatabase(dbName,
					Context.MODE_PRIVATE, null);

			// BETWEEN includes both bounds, so an end day whose DATEX text equals date2 is counted
			// without shifting the date.
			String queryz = "SELECT count(SN) FROM billtable where DATEX BETWEEN '"
					+ date1 + "' and '" + date2 + "'";
			Cursor cz = sampleDB.rawQuery(queryz, null);
			if (cz != null) {

				cz.moveToFirst();
				cnt = cz.getInt(0);
				getActivity().setTitle("Total Data   " + cnt.toString());
			}

			SNQ = new String[cnt];
			DATEXQ = new String[cnt];
			BILLSERIALNUMBERQ = new String[cnt];
			BILLMONTHQ = new String[cnt];
			BILLYEARQ = new String[cnt];
			MEMBERNUMBERQ = new String[cnt];
			MEMBERNAMEQ = new String[cnt];
			WINGQ = new String[cnt];
			FLATNUMBERQ = new String[cnt];
			FEETYPEQ = new String[cnt];
			FEEAMOUNTQ = new String[cnt];
			DUEAMOUNTQ = new String[cnt];
			LATEFEEQ = new String[cnt];
			LASTDATEQ = new String[cnt];
			REMARKQ = new String[cnt];
			String totalx[] = new String[cnt];

			String query = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM "
					+ tableName
					+ " where DATEX BETWEEN '"
					+ date1
					+ "' and '"
					+ date2
					+ "'";

			total = 0.0;
			// >= and <= give the same range as BETWEEN, so the total matches the listed rows.
			String querycount = "SELECT sum(FEEAMOUNT) FROM billtable where DATEX >= '"
					+ date1 + "' and DATEX <= '" + date2 + "'";
			Cursor cx = sampleDB.rawQuery(querycount, null);
			if (cx != null) {

				cx.moveToFirst();
				total = cx.getDouble(0);
				// Unlike getdatafromtwodates, the sum is shown on screen.
				txttotal.setText(total.toString());
			}
			Cursor c = sampleDB.rawQuery(query, null);

			if (c != null) {

				if (c.moveToFirst()) {
					// Bounded by cnt for the same reason as in getdatafromtwodates: count and
					// select share one WHERE clause.
					Integer i = 0;
					do {

						SNQ[i] = c.getString(c.getColumnIndex("SN"));
						DATEXQ[i] = c.getString(c.getColumnIndex("DATEX"));
						BILLSERIALNUMBERQ[i] = c.getString(c
								.getColumnIndex("BILLSERIALNUMBER"));
						BILLMONTHQ[i] = c.getString(c
								.getColumnIndex("BILLMONTH"));
						BILLYEARQ[i] = c.getString(c
								.getColumnIndex("BILLYEAR"));
						MEMBERNUMBERQ[i] = c.getString(c
								.getColumnIndex("MEMBERNUMBER"))
								+ ":"
								+ c.getString(c.getColumnIndex("MEMBERNAME"))
								+ ":"
								+ c.getString(c.getColumnIndex("WING"))
								+ ":"
								+ c.getString(c.getColumnIndex("FLATNUMBER"));
						MEMBERNAMEQ[i] = c.getString(c
								.getColumnIndex("MEMBERNAME"));
						WINGQ[i] = c.getString(c.getColumnIndex("WING"));
						FLATNUMBERQ[i] = c.getString(c
								.getColumnIndex("FLATNUMBER"));
						FEETYPEQ[i] = c.getString(c.getColumnIndex("FEETYPE"));
						FEEAMOUNTQ[i] = c.getString(c
								.getColumnIndex("FEEAMOUNT"));
						DUEAMOUNTQ[i] = c.getString(c
								.getColumnIndex("DUEAMOUNT"));
						LATEFEEQ[i] = c
								.getString(c.getColumnIndex("LATEFEE"));
						LASTDATEQ[i] = c.getString(c
								.getColumnIndex("LASTDATE"));
						REMARKQ[i] = c.getString(c.getColumnIndex("REMARK"));
						totalx[i] = c.getString(c.getColumnIndex("FEEAMOUNT"));
						c.moveToNext();
						i++;
					} while (i < cnt);
				}
			}

			adapterlistthree = new CustomListAdapterthree(getActivity(), SNQ,
					MEMBERNUMBERQ, FEEAMOUNTQ);
			lvList.setAdapter(adapterlistthree);

			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Bundle b;
					Intent intObj;
					String worker = SNQ[position].toString();
					b = new Bundle();
					b.putString("SN", worker.toString());

					intObj = new Intent(getActivity(),
							www.echonet.in.society.billdetail.class);
					intObj.putExtras(b);
					startActivity(intObj);

				}
			});

		} catch (SQLiteException e) {

			txtinfo.setText(e.getMessage());
		}

	}

	// Fill the list with each bill's header row, its fee rows and a total row
	public void getallbill(String date1, String date2) {
		// arr is the array slot where the current bill's header row goes; it moves past header,
		// detail, total and blank rows for each bill.
		Integer arr = 0;
		totalcostofbill = 0.0;

		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		{
			// Starts cnt at the row count of the whole table, with no date filter.
			String query = "SELECT count(BILLSERIALNUMBER) FROM "
					+ tableName + "";
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {

				c.moveToFirst();
				cnt = c.getInt(0);

			}
			// Three extra rows per bill: header, total and a blank line
			Integer billcntrows = 0;

			String querydt = "SELECT distinct(SN) FROM " + tableName + "";

			try {
				Cursor cc = sampleDB.rawQuery(querydt, null);

				if (cc != null) {
					{
						if (cc.moveToFirst()) {
							do {
								// Adds three slots per distinct SN for the header, total and blank
								// rows. Example: 2 bills with 5 rows in all give 5 + 3 + 3 = 11
								// slots.
								cnt = cnt + 1;
								cnt = cnt + 1;
								cnt = cnt + 1;
								billcntrows++;
							} while (cc.moveToNext());
						}
					}
				}
			} catch (SQLiteException g) {
				txtinfo.setText(g.getMessage());
			}
			// Sized to cnt; header, total and blank slots never set SNQ, so those entries stay
			// null, which the click listener below relies on.
			SNQ = new String[cnt];
			DATEXQ = new String[cnt];
			BILLSERIALNUMBERQ = new String[cnt];
			BILLMONTHQ = new String[cnt];
			BILLYEARQ = new String[cnt];
			MEMBERNUMBERQ = new String[cnt];
			MEMBERNAMEQ = new String[cnt];
			WINGQ = new String[cnt];
			FLATNUMBERQ = new String[cnt];
			FEETYPEQ = new String[cnt];
			FEEAMOUNTQ = new String[cnt];
			DUEAMOUNTQ = new String[cnt];
			LATEFEEQ = new String[cnt];
			LASTDATEQ = new String[cnt];
			REMARKQ = new String[cnt];
		}
		// Local array that shadows the field; it collects the fee amounts and the bill totals.
		String totalx[] = new String[cnt];

		// Get the BILL Data
		try {
			Cursor ccillno;
			ccillno = sampleDB.rawQuery("SELECT distinct(SN) FROM "
					+ tableName, null);
			if (ccillno == null) {
				return;
			}

			if (ccillno.moveToFirst()) {
				Integer i = 0;
				do {
					// Header slot for this bill: "Bill No : " goes in BILLSERIALNUMBERQ and the
					// number itself in BILLMONTHQ.
					billnumber = ccillno.getInt(0);

					DATEXQ[i] = "";
					BILLSERIALNUMBERQ[i] = "Bill No : ";
					BILLMONTHQ[i] = billnumber.toString();
					BILLYEARQ[i] = "";
					MEMBERNUMBERQ[i] = "";
					MEMBERNAMEQ[i] = "";
					WINGQ[i] = "";
					FLATNUMBERQ[i] = "";
					FEETYPEQ[i] = "";
					FEEAMOUNTQ[i] = "";
					DUEAMOUNTQ[i] = "";
					LATEFEEQ[i] = "";
					LASTDATEQ[i] = "";
					REMARKQ[i] = "";
					totalx[i] = "";
					Integer billitems = 0;

					// billitems is this SN's row count over all dates and sets how many detail
					// slots the bill gets.
					String query2 = "SELECT count(BILLSERIALNUMBER) FROM "
							+ tableName + " where SN = " + billnumber;
					Cursor cv = sampleDB.rawQuery(query2, null);
					if (cv != null) {

						cv.moveToFirst();
						billitems = cv.getInt(0);
					}
					// get data for bill no
					totalcostofbillno = 0.0;

					try {
						String query1 = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM "
								+ tableName
								+ " where DATEX BETWEEN '"
								+ date1
								+ "' and '"
								+ date2

								+ "'"
								+ "  order by SN asc , BILLSERIALNUMBER asc";

						Cursor c = sampleDB.rawQuery(query1, null);
						if (c != null) {

							if (c.moveToFirst()) {
								// Detail rows start in the slot after the header at arr.
								i = arr;

								// Fills slots arr + 1 through arr + billitems. Example: arr 0 and
								// 2 items fill slots 1 and 2 and leave i at 3, the total slot.
								for (i += 1; i < billitems + arr + 1; i++) {
									SNQ[i] = c.getString(c
											.getColumnIndex("SN"));
									DATEXQ[i] = c.getString(c
											.getColumnIndex("DATEX"));
									BILLSERIALNUMBERQ[i] = c.getString(c
											.getColumnIndex("BILLSERIALNUMBER"));
									BILLMONTHQ[i] = c.getString(c
											.getColumnIndex("BILLMONTH"));
									BILLYEARQ[i] = c.getString(c
											.getColumnIndex("BILLYEAR"));
									MEMBERNUMBERQ[i] = c.getString(c
											.getColumnIndex("MEMBERNUMBER"))
											+ ":"
											+ c.getString(c
													.getColumnIndex("MEMBERNAME"))
											+ ":"
											+ c.getString(c
													.getColumnIndex("WING"))
											+ ":"
											+ c.getString(c
													.getColumnIndex("FLATNUMBER"));
									MEMBERNAMEQ[i] = c.getString(c
											.getColumnIndex("MEMBERNAME"));
									WINGQ[i] = c.getString(c
											.getColumnIndex("WING"));
									FLATNUMBERQ[i] = c.getString(c
											.getColumnIndex("FLATNUMBER"));
									FEETYPEQ[i] = c.getString(c
											.getColumnIndex("FEETYPE"));
									FEEAMOUNTQ[i] = c.getString(c
											.getColumnIndex("FEEAMOUNT"));
									DUEAMOUNTQ[i] = c
											.getString(c
													.getColumnIndex("DUEAMOUNT"));
									LATEFEEQ[i] = c.getString(c
											.getColumnIndex("LATEFEE"));
									LASTDATEQ[i] = c.getString(c
											.getColumnIndex("LASTDATE"));
									REMARKQ[i] = c.getString(c
											.getColumnIndex("REMARK"));
									totalx[i] = c.getString(c
											.getColumnIndex("FEEAMOUNT"));
									// Adds up the same FEEAMOUNT values copied into the list, for
									// the bill's total row.
									totalcostofbillno = totalcostofbillno
											+ c.getDouble(c.getColumnIndex("FEEAMOUNT"));
									c.moveToNext();

								}
							}
						}

						// The adapter is rebuilt and set for each bill, so the list ends up
						// showing the arrays as filled after the last bill.
						adapterlistthree = new CustomListAdapterthree(
								getActivity(), SNQ,
								MEMBERNUMBERQ, FEEAMOUNTQ);
						lvList.setAdapter(adapterlistthree);

						lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							public void onItemClick(
									AdapterView<?> parent,
									final View view,
									int position, long id) {
								Bundle b;
								Intent intObj;
								// Header, total and blank rows have a null SN, so a tap there
								// starts no activity and sets bn to 0.
								if (SNQ[position] != null) {

									bn = Integer
											.parseInt(SNQ[position]);

									b = new Bundle();
									b.putString("SN",
											bn.toString());
									intObj = new Intent(
											getActivity(),
											www.echonet.in.society.billdetail.class);
									intObj.putExtras(b);
									startActivity(intObj);
								} else {
									bn = 0;
								}
							}
						});
					} catch (SQLiteException f) {
						txtinfo.setText(f.getMessage());
					}

					// i is the slot after the last detail row; the total row goes there, and arr
					// follows it.
					arr = i;
					DATEXQ[i] = "";
					BILLSERIALNUMBERQ[i] = "";
					BILLMONTHQ[i] = "";
					BILLYEARQ[i] = "";
					MEMBERNUMBERQ[i] = "Total : ";
					MEMBERNAMEQ[i] = "";
					WINGQ[i] = "";
					FLATNUMBERQ[i] = "";
					FEETYPEQ[i] = "";
					FEEAMOUNTQ[i] = "";
					DUEAMOUNTQ[i] = "";
					LATEFEEQ[i] = "";
					LASTDATEQ[i] = "";
					REMARKQ[i] = "";
					// The bill's total goes in the amount array, and it is also added to the grand
					// total below.
					totalx[i] = totalcostofbillno.toString();
					totalcostofbill = totalcostofbill + totalcostofbillno;
					// The slot after the total stays blank; arr then points to the next bill's
					// header slot. Continuing the example: total in 3, blank in 4, next header in
					// 5.
					arr += 1;
					i = arr;
					DATEXQ[i] = "";
					BILLSERIALNUMBERQ[i] = "";
					BILLMONTHQ[i] = "";
					BILLYEARQ[i] = "";
					MEMBERNUMBERQ[i] = "";
					MEMBERNAMEQ[i] = "";
					WINGQ[i] = "";
					FLATNUMBERQ[i] = "";
					FEETYPEQ[i] = "";
					FEEAMOUNTQ[i] = "";
					DUEAMOUNTQ[i] = "";
					LATEFEEQ[i] = "";
					LASTDATEQ[i] = "";
					REMARKQ[i] = "";
					totalx[i] = "";
					arr += 1;
					i = arr;
				} while (ccillno.moveToNext());
			}
		} catch (SQLiteException e) {
			return;
		}
		// The title shows the grand total of all bills.
		getActivity().setTitle("Total Cost   " + totalcostofbill.toString());

	}

	/**
	 * Counts every row in billtable, with no date filter, and puts the count in the title.
	 */
	public void getcount() {
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM " + tableName + "";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {

			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total Data   " + cnt.toString());

		}

	}

	public void getcountfromtwodates(String date1, String date2) {
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		// BETWEEN makes both dates inclusive; the count goes to cnt and the title.
		String query = "SELECT count(SN) FROM " + tableName
				+ " where DATEX BETWEEN '" + date1 + "' and '" + date2 + "'";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {

			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total Data   " + cnt.toString());

		}

	}

	public void gettotaltwodates(String date1, String date2) {
		total = 0.0;
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		// Inclusive date sum of FEEAMOUNT, shown in txttotal.
		String query = "SELECT sum(FEEAMOUNT) FROM " + tableName
				+ " where DATEX BETWEEN '" + date1 + "' and '" + date2 + "'";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {

			c.moveToFirst();
			total = c.getDouble(0);
			txttotal.setText(total.toString());

		}

	}

	/**
	 * Writes the date-range rows to Bill.xls, one sheet row per fee row under a header row of 15
	 * column titles. Rows are grouped by SN, and each bill ends with a "Bill Total" row of its
	 * fees; afterwards a toast names the folder and the path goes to zcommon.openFileXLS.
	 */
	public void converbilldataintoexcel() {
		// d and total sum every exported fee; billtotal sums the current bill and restarts at 0
		// when the SN changes.
		Double d = 0.0d, total = 0.0d, billtotal = 0.0d;
		// n is the sheet row last written; row 0 holds the column titles.
		Integer n = 0;
		// Starting at "1" means that, after the first row, a bill numbered 1 needs no break before
		// it.
		String billnum = "1";

		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		Cursor c = null;
		Environment.getExternalStorageDirectory();
		String csvFile = "Bill.xls";

		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		// mkdirs also creates missing parent folders.
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		try {

			// The file name is fixed, so each export writes the same Bill.xls.
			File file = new File(directory, csvFile);
			WorkbookSettings wbSettings = new WorkbookSettings();

			wbSettings.setLocale(new Locale("en", "EN"));

			WritableWorkbook workbook;
			workbook = Workbook.createWorkbook(file, wbSettings);

			// Create sheet
			WritableSheet sheet = workbook.createSheet("Bill", 0);

			// Create cell to add
			sheet.addCell(new Label(0, 0, "BillNo"));
			sheet.addCell(new Label(1, 0, "Date"));
			sheet.addCell(new Label(2, 0, "SlNo"));
			sheet.addCell(new Label(3, 0, "BillMonth"));
			sheet.addCell(new Label(4, 0, "BillYear"));
			sheet.addCell(new Label(5, 0, "MemberRegNo"));
			sheet.addCell(new Label(6, 0, "Name"));
			sheet.addCell(new Label(7, 0, "Property"));
			sheet.addCell(new Label(8, 0, "PropertyNo"));
			sheet.addCell(new Label(9, 0, "Fee"));
			sheet.addCell(new Label(10, 0, "Amount"));
			sheet.addCell(new Label(11, 0, "Due"));
			sheet.addCell(new Label(12, 0, "LateFeeE"));
			sheet.addCell(new Label(13, 0, "DueDate"));
			sheet.addCell(new Label(14, 0, "Remark"));

			try {
				// The export uses whatever dates are in the two text fields; bad text throws
				// IllegalArgumentException, which the caller's catch shows as a toast.
				dateone = Date.valueOf(txtdate.getText().toString());
				datetwo = Date.valueOf(txtdate2.getText().toString());
				txtinfo.setText("All Data as per Dates");

				sampleDB = getActivity().openOrCreateDatabase(dbName,
						Context.MODE_PRIVATE, null);

				// Inclusive count, used only for the title.
				String queryz = "SELECT count(SN) FROM " + tableName
						+ " where DATEX >= '" + dateone + "' and DATEX <= '"
						+ datetwo + "'";
				Cursor cz = sampleDB.rawQuery(queryz, null);
				if (cz != null) {

					cz.moveToFirst();
					cnt = cz.getInt(0);
					getActivity()
							.setTitle("Total Data   " + cnt.toString());
				}

				final Calendar cc = Calendar.getInstance();
				final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

				try {
					cc.setTime(df.parse(datetwo.toString()));
				} catch (ParseException e) {
				} catch (android.net.ParseException e) {

				}
				// Same one-day shift as in getdatafromtwodates, so rows on the end day are
				// included by the < bound.
				cc.add(Calendar.DATE, 1);
				String nedate = df.format(cc.getTime());
				datetwo = Date.valueOf(nedate);
				String query = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM "
						+ tableName
						+ " where DATEX >= '"
						+ dateone
						+ "' and DATEX < '"
						+ datetwo + "' order by SN asc , BILLSERIALNUMBER asc";
				// Ordering by SN keeps each bill's rows together, which the bill grouping below
				// depends on.
				c = sampleDB.rawQuery(query, null);
				if (c != null) {

					if (c.moveToFirst()) {
						do {
							String SNz = c.getString(c.getColumnIndex("SN"));
							String DATEX = c.getString(c
									.getColumnIndex("DATEX"));
							String BILLSERIALNUMBER = c.getString(c
									.getColumnIndex("BILLSERIALNUMBER"));
							String BILLMONTH = c.getString(c
									.getColumnIndex("BILLMONTH"));
							String BILLYEAR = c.getString(c
									.getColumnIndex("BILLYEAR"));
							String MEMBERNUMBER = c.getString(c
									.getColumnIndex("MEMBERNUMBER"));
							String MEMBERNAME = c.getString(c
									.getColumnIndex("MEMBERNAME"));
							String WING = c
									.getString(c.getColumnIndex("WING"));
							String FLATNUMBER = c.getString(c
									.getColumnIndex("FLATNUMBER"));
							String FEETYPE = c.getString(c
									.getColumnIndex("FEETYPE"));
							String FEEAMOUNT = c.getString(c
									.getColumnIndex("FEEAMOUNT"));
							String DUEAMOUNT = c.getString(c
									.getColumnIndex("DUEAMOUNT"));
							String LATEFEE = c.getString(c
									.getColumnIndex("LATEFEE"));
							String LASTDATE = c.getString(c
									.getColumnIndex("LASTDATE"));
							String REMARK = c.getString(c
									.getColumnIndex("REMARK"));
							int i = c.getPosition() + n;
							// billnum holds the SN of the previous row and starts as "1". A row of
							// the same bill goes on the next sheet row. A new SN first writes a
							// "Bill Total" row for the previous bill, then leaves one blank row.
							// Example: bill 1 fills rows 1 and 2; when bill 2 begins, its total
							// goes on row 3, row 4 stays blank and bill 2 starts on row 5. The
							// first row never writes a "Bill Total", whatever its SN.
							if (billnum.equalsIgnoreCase(SNz) || c.isFirst()) {
								n++;
							} else {
								n++;
								sheet.addCell(new Label(0, n, ""));
								sheet.addCell(new Label(1, n, ""));
								sheet.addCell(new Label(2, n, ""));
								sheet.addCell(new Label(3, n, ""));
								sheet.addCell(new Label(4, n, ""));
								sheet.addCell(new Label(5, n, ""));
								sheet.addCell(new Label(6, n, ""));
								sheet.addCell(new Label(7, n, ""));
								sheet.addCell(new Label(8, n, ""));
								sheet.addCell(new Label(9, n, "Bill Total"));
								sheet.addCell(new Label(10, n, billtotal
										.toString()));
								sheet.addCell(new Label(11, n, ""));
								sheet.addCell(new Label(12, n, ""));
								sheet.addCell(new Label(13, n, ""));
								sheet.addCell(new Label(14, n, ""));
								// The finished bill's total is written, then the sum restarts for
								// the new bill.
								billtotal = 0.0d;
								n++;
								n++;
							}

							sheet.addCell(new Label(0, n, SNz));
							sheet.addCell(new Label(1, n, DATEX));
							sheet.addCell(new Label(2, n,
									BILLSERIALNUMBER));

							sheet.addCell(new Label(3, n, BILLMONTH
									));
							sheet.addCell(new Label(4, n, BILLYEAR));
							sheet.addCell(new Label(5, n, MEMBERNUMBER));
							sheet.addCell(new Label(6, n, MEMBERNAME));
							sheet.addCell(new Label(7, n, WING));
							sheet.addCell(new Label(8, n, FLATNUMBER));
							sheet.addCell(new Label(9, n, FEETYPE));
							sheet.addCell(new Label(10, n, FEEAMOUNT));
							sheet.addCell(new Label(11, n, DUEAMOUNT));
							sheet.addCell(new Label(12, n, LATEFEE));
							sheet.addCell(new Label(13, n, LASTDATE));
							sheet.addCell(new Label(14, n, REMARK));

							// Double.parseDouble throws NumberFormatException for a non-numeric
							// FEEAMOUNT and NullPointerException for NULL; neither is caught here,
							// so the export stops and the click handler shows the message.
							d = d + Double.parseDouble(FEEAMOUNT);
							billtotal = billtotal
									+ Double.parseDouble(FEEAMOUNT);
							total = total + Double.parseDouble(FEEAMOUNT);
							// Remembered so the next row can tell whether a new bill has started.
							billnum = SNz;
						} while (c.moveToNext());
						// The last bill gets its total on the row right after its final fee row,
						// since no later SN change writes it.
						n++;
						sheet.addCell(new Label(0, n, ""));
						sheet.addCell(new Label(1, n, ""));
						sheet.addCell(new Label(2, n, ""));
						sheet.addCell(new Label(3, n, ""));
						sheet.addCell(new Label(4, n, ""));
						sheet.addCell(new Label(5, n, ""));
						sheet.addCell(new Label(6, n, ""));
						sheet.addCell(new Label(7, n, ""));
						sheet.addCell(new Label(8, n, ""));
						sheet.addCell(new Label(9, n, "Bill Total"));
						sheet.addCell(new Label(10, n, billtotal
								.toString()));
						sheet.addCell(new Label(11, n, ""));
						sheet.addCell(new Label(12, n, ""));
						sheet.addCell(new Label(13, n, ""));
						sheet.addCell(new Label(14, n, ""));

					}

					sampleDB.close();
				}
			} catch (SQLiteException e) {

			}
			c.close();
			// write puts the cells into the file and close finishes it; both must run before the
			// file is opened.
			workbook.write();
			workbook.close();
			sampleDB.close();

			Toast.makeText(getActivity(),
					"Data Exported in a Excel Sheet "
							+ zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			zcommon.openFileXLS(file.getPath(), getActivity());

		} catch (SQLiteException e) {

		} catch (RowsExceededException e) {

		} catch (WriteException e) {

		} catch (IOException e) {
			Toast.makeText(getActivity(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * Writes one bill to Bill.xls as a printable layout: society name and bill details in rows 0
	 * to 6, then one row per fee with serial number, fee type and amount, then a separator and a
	 * Total row. Example: 3 fees go on rows 8, 9 and 10, the separator on row 11 and Total on row
	 * 12.
	 */
	public void showbilldataintoexcel(Integer billno) {
		Double d = 0.0d, total = 0.0d, billtotal = 0.0d;
		// Starts at 7 and is increased before each write, so the first fee lands on row 8, below
		// the headings in rows 0 to 6.
		Integer n = 7;
		String billnum = "1";

		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		Cursor c = null;
		Environment.getExternalStorageDirectory();
		String csvFile = "Bill.xls";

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

			// Create sheet
			WritableSheet sheet = workbook.createSheet("Bill", 0);

			try {
				// The dates are read and checked, but the queries below filter on sn alone.
				dateone = Date.valueOf(txtdate.getText().toString());
				datetwo = Date.valueOf(txtdate2.getText().toString());
				txtinfo.setText("All Data as per Dates");

				sampleDB = getActivity().openOrCreateDatabase(dbName,
						Context.MODE_PRIVATE, null);

				// The row count of this bill goes to cnt and the title.
				String queryz = "SELECT count(BILLSERIALNUMBER) FROM "
						+ tableName + " where sn = " + billno;
				Cursor cz = sampleDB.rawQuery(queryz, null);
				if (cz != null) {

					cz.moveToFirst();
					cnt = cz.getInt(0);
					getActivity()
							.setTitle("Total Data   " + cnt.toString());
				}

				String query = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM "
						+ tableName
						+ " where sn = "
						+ billno
						+ " order by BILLSERIALNUMBER asc";
				c = sampleDB.rawQuery(query, null);
				if (c != null) {

					if (c.moveToFirst()) {
						do {
							String SNz = c.getString(c.getColumnIndex("SN"));
							String DATEX = c.getString(c
									.getColumnIndex("DATEX"));
							String BILLSERIALNUMBER = c.getString(c
									.getColumnIndex("BILLSERIALNUMBER"));
							String BILLMONTH = c.getString(c
									.getColumnIndex("BILLMONTH"));
							String BILLYEAR = c.getString(c
									.getColumnIndex("BILLYEAR"));
							String MEMBERNUMBER = c.getString(c
									.getColumnIndex("MEMBERNUMBER"));
							String MEMBERNAME = c.getString(c
									.getColumnIndex("MEMBERNAME"));
							String WING = c
									.getString(c.getColumnIndex("WING"));
							String FLATNUMBER = c.getString(c
									.getColumnIndex("FLATNUMBER"));
							String FEETYPE = c.getString(c
									.getColumnIndex("FEETYPE"));
							String FEEAMOUNT = c.getString(c
									.getColumnIndex("FEEAMOUNT"));
							String DUEAMOUNT = c.getString(c
									.getColumnIndex("DUEAMOUNT"));
							String LATEFEE = c.getString(c
									.getColumnIndex("LATEFEE"));
							String LASTDATE = c.getString(c
									.getColumnIndex("LASTDATE"));
							String REMARK = c.getString(c
									.getColumnIndex("REMARK"));

							// The heading cells are written on every iteration at the same
							// positions, using values from the current row.
							sheet.addCell(new Label(0, 0,
									zcommon.societyname));
							sheet.addCell(new Label(0, 1, "Bill No   : "
									+ SNz));
							sheet.addCell(new Label(1, 1, "Bill Date : "
									+ DATEX + "Due Date : " + LASTDATE));

							sheet.addCell(new Label(0, 2,
									"Member Reg No : " + MEMBERNUMBER));
							sheet.addCell(new Label(0, 3, "Property : " + WING));
							sheet.addCell(new Label(1, 3, "No : " + FLATNUMBER));
							sheet.addCell(new Label(0, 4, "------------------------------"));
							sheet.addCell(new Label(1, 4, "------------------------------"));
							sheet.addCell(new Label(2, 4, "------------------------------"));
							sheet.addCell(new Label(0, 5,
									"SlNo"));
							sheet.addCell(new Label(1, 5, "Fee"));
							sheet.addCell(new Label(2, 5, "Amount"));
							sheet.addCell(new Label(0, 6, "------------------------------"));
							sheet.addCell(new Label(1, 6, "------------------------------"));
							sheet.addCell(new Label(2, 6, "------------------------------"));

							int i = c.getPosition() + n;
							// Both branches move down one row; a new SN, or a first SN other than
							// "1", restarts billtotal, so Total shows this bill's fees.
							if (billnum.equalsIgnoreCase(SNz)) {
								n++;
							} else {
								billtotal = 0.0d;
								n++;
							}
							sheet.addCell(new Label(0, n,
									BILLSERIALNUMBER));
							sheet.addCell(new Label(1, n, FEETYPE));
							sheet.addCell(new Label(2, n, FEEAMOUNT));

							d = d + Double.parseDouble(FEEAMOUNT);
							billtotal = billtotal
									+ Double.parseDouble(FEEAMOUNT);
							total = total + Double.parseDouble(FEEAMOUNT);
							billnum = SNz;
						} while (c.moveToNext());
						// Separator and Total go directly below the last fee row.
						sheet.addCell(new Label(0, n + 1, "------------------------------"));
						sheet.addCell(new Label(1, n + 1, "------------------------------"));
						sheet.addCell(new Label(2, n + 1, "------------------------------"));
						sheet.addCell(new Label(0, n + 2, "Total"));
						sheet.addCell(new Label(2, n + 2, billtotal
								.toString()));
						n = n + 1 + 1;

					}

					sampleDB.close();
				}
			} catch (SQLiteException e) {

			}
			c.close();
			workbook.write();
			workbook.close();
			sampleDB.close();

			Toast.makeText(getActivity(),
					"Data Exported in a Excel Sheet "
							+ zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			zcommon.openFileXLS(file.getPath(), getActivity());

		} catch (SQLiteException e) {
		} catch (RowsExceededException e) {
		} catch (WriteException e) {
		} catch (IOException e) {
			Toast.makeText(getActivity(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Writes bills billno through billnoto one after another on a single sheet of Bill.xls. Each
	 * number that has rows gets a heading block, its fee rows, a Total row and a signature line.
	 * Example starting at row 0: headings on rows 0 to 9, two fees on rows 10 and 11, separator
	 * 12, Total 13, signature 17, and the next bill begins on row 21.
	 */
	public void showbillallexcel(Integer billno, Integer billnoto) {
		Double d = 0.0d, total = 0.0d, billtotal = 0.0d;
		// n is the sheet row last written and carries over from one bill to the next.
		Integer n = 0;
		String billnum = "1";
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		Cursor c = null;

		Environment.getExternalStorageDirectory();
		String csvFile = "Bill.xls";

		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);

		// Excel Setup
		File file = null;
		// Declared outside the try so the loop, write and close below can reach them.
		WritableWorkbook workbook = null;
		WritableSheet sheet = null;

		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		try {

			file = new File(directory, csvFile);
			WorkbookSettings wbSettings = new WorkbookSettings();

			wbSettings.setLocale(new Locale("en", "EN"));

			// If the file cannot be created, a toast shows the reason and nothing is exported.
			try {
				workbook = Workbook.createWorkbook(file, wbSettings);
			} catch (IOException e) {
				Toast.makeText(getActivity(), String.valueOf(e.getMessage()),
						Toast.LENGTH_SHORT).show();
				sampleDB.close();
				return;
			}

			// Create sheet
			sheet = workbook.createSheet("Bill", 0);

		} catch (SQLiteException e) {

		}

		// Malformed date text throws IllegalArgumentException here; both callers drop it silently.
		dateone = Date.valueOf(txtdate.getText().toString());
		datetwo = Date.valueOf(txtdate2.getText().toString());
		txtinfo.setText("All Data as per Dates");

		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);

		// Counts rows for billno only; the loop below does not use the result.
		String queryz = "SELECT count(BILLSERIALNUMBER) FROM "
				+ tableName + " where sn = " + billno;
		Cursor cz = sampleDB.rawQuery(queryz, null);
		if (cz != null) {

			cz.moveToFirst();
			cnt = cz.getInt(0);
			cz.close();
		}
		// Inclusive range, one query per bill number.
		for (int xl = billno; xl <= billnoto; xl++) {

			String query = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM "
					+ tableName
					+ " where sn = "
					+ xl
					+ " order by BILLSERIALNUMBER asc";
			// The previous bill's cursor is closed before being replaced.
			if (c != null) {
				c.close();
			}
			c = sampleDB.rawQuery(query, null);
			// A bill number with no rows writes nothing, but the loop still advances n by two at
			// its end.
			if (c != null && c.moveToFirst()) {
				// Bill header, written once per bill
				String SNz = c.getString(c.getColumnIndex("SN"));
				String DATEX = c.getString(c
						.getColumnIndex("DATEX"));
				String MEMBERNUMBER = c.getString(c
						.getColumnIndex("MEMBERNUMBER"));
				String MEMBERNAME = c.getString(c
						.getColumnIndex("MEMBERNAME"));
				String WING = c
						.getString(c.getColumnIndex("WING"));
				String FLATNUMBER = c.getString(c
						.getColumnIndex("FLATNUMBER"));
				String LASTDATE = c.getString(c
						.getColumnIndex("LASTDATE"));

				try {
					// Heading block of ten rows: society, bill number, bill date, due date, member
					// number, name, property, separator, column titles, separator.
					sheet.addCell(new Label(0, n,
							zcommon.societyname));
					n++;
					sheet.addCell(new Label(0, n, "Bill No   : "
							+ SNz));
					n++;
					sheet.addCell(new Label(
							0, n, "Bill Date : " + DATEX));
					n++;
					sheet.addCell(new Label(
							0, n, "Due Date : " + LASTDATE));
					n++;
					sheet.addCell(new Label(0, n,
							"Member Reg No : " + MEMBERNUMBER));
					n++;
					sheet.addCell(new Label(
							0,
							n,
							"Name : "
									+ MEMBERNAME));
					n++;
					sheet.addCell(new Label(0, n, "Property : "
							+ WING
							+ ", "
							+ FLATNUMBER));
					n++;
					sheet.addCell(new Label(0, n, "------------------------------"));
					sheet.addCell(new Label(1, n, "------------------------------"));
					sheet.addCell(new Label(2, n, "------------------------------"));
					n++;
					sheet.addCell(new Label(0, n, "SlNo"));
					sheet.addCell(new Label(1, n, "Fee"));
					sheet.addCell(new Label(2, n,
							"Amount"));
					n++;
					sheet.addCell(new Label(0, n, "------------------------------"));
					sheet.addCell(new Label(1, n, "------------------------------"));
					sheet.addCell(new Label(2, n, "------------------------------"));

				} catch (RowsExceededException e) {

				} catch (WriteException e) {

				}

				do {
					// Re-read on each row so billnum can tell when the SN changes.
					SNz = c.getString(c.getColumnIndex("SN"));
					String BILLSERIALNUMBER = c.getString(c
							.getColumnIndex("BILLSERIALNUMBER"));
					String FEETYPE = c.getString(c
							.getColumnIndex("FEETYPE"));
					String FEEAMOUNT = c.getString(c
							.getColumnIndex("FEEAMOUNT"));

					try {
						int i = c.getPosition() + n;
						// billnum carries over from the previous bill, so the first row of a new
						// bill differs from it and restarts billtotal; each Total row therefore
						// shows only its own bill.
						if (billnum.equalsIgnoreCase(SNz)) {
							n++;
						} else {
							billtotal = 0.0d;
							n++;
						}
						sheet.addCell(new Label(0, n,
								BILLSERIALNUMBER));
						sheet.addCell(new Label(1, n, FEETYPE));
						sheet.addCell(new Label(2, n, FEEAMOUNT));

						d = d + Double.parseDouble(FEEAMOUNT);
						billtotal = billtotal
								+ Double.parseDouble(FEEAMOUNT);
						total = total + Double.parseDouble(FEEAMOUNT);
						billnum = SNz;
					} catch (WriteException e) {

					}
				} while (c.moveToNext());
				n++;
				try {
					sheet.addCell(new Label(0, n,
							"------------------------------"));
					sheet.addCell(new Label(1, n,
							"------------------------------"));
					sheet.addCell(new Label(2, n,
							"------------------------------"));
					n++;
					sheet.addCell(new Label(0, n, "Total"));
					sheet.addCell(new Label(2, n,
							billtotal.toString()));
					// Three blank rows are left between Total and the signature line.
					n = n + 2 + 2;

					try {
						sheet.addCell(new Label(0, n, "Secretary / Treasure"));
						n = n + 2;
					} catch (RowsExceededException e) {

					} catch (WriteException e) {

					}
				} catch (WriteException e) {

				}

			}

			// Runs for every number in the range, so the next bill begins after this gap whether
			// or not this number had rows.
			n = n + 2;

		}

		if (c != null) {
			c.close();
		}
		try {
			// Failures in write and close are ignored; the toast and the opening of the file still
			// follow.
			workbook.write();

		} catch (IOException e) {

		}
		try {
			workbook.close();

		} catch (WriteException e) {

		} catch (IOException e) {

		}

		sampleDB.close();

		Toast.makeText(getActivity(),
				"Data Exported in a Excel Sheet "
						+ zcommon.MEMBERDATASUBDIRECTORY,
				Toast.LENGTH_SHORT).show();
		zcommon.openFileXLS(file.getPath(), getActivity());

	}

	/**
	 * Turns the picked start date into yyyy-MM-dd text in txtdate. It first builds M/d/yyyy text,
	 * parses it to milliseconds with the inherited java.util.Date.parse, and formats those
	 * milliseconds back. Example: month index 2 and day 5 give "3/5/Y" and then "Y-03-05".
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);

			// DatePicker months are zero-based, so 1 is added for the text.
			String month1 = String.valueOf(selectedMonth + 1);

			String day1 = String.valueOf(selectedDay);

			txtdate.setText(month1 + "/" + day1 + "/" + year1);

			String datex = txtdate.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			// The M/d/yyyy text is parsed in the local time zone, and SimpleDateFormat.format
			// accepts the Long as milliseconds.
			Long x = Date.parse(datex);
			String d = f.format(x);

			// The field now holds the pattern that Date.valueOf and the queries expect.
			txtdate.setText(d);

		}

	};

	/**
	 * Same conversion as datePickerListener, but for the end date in txtdate2.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);

			String month1 = String.valueOf(selectedMonth + 1);

			String day1 = String.valueOf(selectedDay);

			txtdate2.setText(month1 + "/" + day1 + "/" + year1);

			String datex = txtdate2.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			Long x = Date.parse(datex);
			String d = f.format(x);

			txtdate2.setText(d);

		}

	};

	// Get the Member Name from Member or NonMember
	public void getmembername(String group, Integer data) {

		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		// The group is matched ignoring case; any value other than member or nonmember reads
		// nothing and leaves the fields as they were.
		if (group.equalsIgnoreCase("member")) {
			Cursor c = sampleDB
					.rawQuery(
							"SELECT Name,wing,acco FROM member where SN = "
									+ data, null);
			if (c != null) {

				// Only the first matching row is read; with no match the previous Namex, wingx and
				// accox stay.
				if (c.moveToFirst()) {
					Namex = c.getString(c.getColumnIndex("Name"));
					wingx = c.getString(c.getColumnIndex("wing"));
					accox = c.getString(c.getColumnIndex("acco"));
				}
			}
		} else if (group.equalsIgnoreCase("nonmember")) {
			Cursor c = sampleDB.rawQuery(
					"SELECT Name,wing,acco FROM nonmember where SN = "
							+ data, null);
			if (c != null) {

				if (c.moveToFirst()) {
					Namex = c.getString(c.getColumnIndex("Name"));
					wingx = c.getString(c.getColumnIndex("wing"));
					accox = c.getString(c.getColumnIndex("acco"));
				}
			}
		}

	}

	// Fill both bill number spinners with the distinct bill numbers
	public void getbillsn() {

		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		arraybillnumber.clear();
		arraybillnumber.clear();
		// The placeholder at index 0 marks that no bill number is chosen.
		arraybillnumber.add("Bill No");
		try {
			Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM "
					+ tableName + "", null);
			if (c != null) {

				if (c.moveToFirst()) {
					do {

						// Bill numbers are kept as text; the button handlers parse them to
						// integers.
						String firstName = c.getString(c.getColumnIndex("SN"));
						arraybillnumber.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					arraybillnumber);
			// Both spinners share one adapter and so list the same bill numbers.
			spserial.setAdapter(adapter);
			spserialto.setAdapter(adapter);
			sampleDB.close();
		} catch (SQLiteException se) {
			// A query failure leaves the spinners without a new adapter and shows the SQLite
			// message in txtinfo.
			txtinfo.setText(se.getMessage());

		}

	}
}
