/*
 * Lets the user pick a date range and lists matching rows of the transaction table, or exports
 * them to an Excel workbook in one of four layouts. The start field is filled from zcommon.date1
 * and the end field with today's date, which is also written to zcommon.date2. Two date pickers,
 * bounded from zcommon.date1 to one year later, rewrite those fields as yyyy-MM-dd text. Every
 * query compares Remark_Date as text against the two field values. Each export writes
 * transaction.xls under zcommon.MEMBERDATASUBDIRECTORY with jxl and opens it through
 * zcommon.openFileXLS. getmembername fills the shared fields Namex, wingx and accox, and the
 * exports read them right after each call.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

public class d_query_transaction extends Fragment {
	/**
	 * List that shows the rows loaded by getdatafromtwodates.
	 */
	ListView lvList;
	SimpleCursorAdapter mAdapter;
	private static Context context;
	/**
	 * Adapter built from the SN, group label and amount arrays each time the Show button runs a
	 * query.
	 */
	CustomListAdapterthree adapterlist;
	Cursor mCursor;
	/**
	 * Row count from the most recent count query; getdatafromtwodates uses it to size the arrays
	 * and bound its read loop.
	 */
	Integer cnt;
	/**
	 * Status line; getdatafromtwodates puts a heading or the text of a SQLite error here.
	 */
	TextView txtinfo;
	/**
	 * datePicker fills the start field and datePicker2 the end field; onCreateView sets the same
	 * min and max bounds on both.
	 */
	DatePickerDialog datePicker, datePicker2;
	/**
	 * Parts of zcommon.date1. BILLMONTH is zero-based so it can be passed straight to
	 * Calendar.MONTH.
	 */
	Integer BILLDAY = 0, BILLMONTH = 0, BILLYEAR = 0;
	TextView txtwelcome, txttotal;
	/**
	 * Database name shared through zcommon; every method opens it again with openOrCreateDatabase.
	 */
	String dbName = zcommon.commondatabase;
	private static final String tableName = "transactiontable";
	Integer SN = 0;
	String Grp = "-";
	String Name = "-";
	/**
	 * Start and end dates as yyyy-MM-dd text, copied from the two date fields before each query.
	 */
	String dateone;
	/**
	 * Holds whichever connection was opened last; getmembername reassigns it as well.
	 */
	SQLiteDatabase sampleDB;
	String videbillnumber = "-";
	String by_ = "-";
	String Ch_No = "-";
	/**
	 * Besides holding a row value, this field is used as scratch space when the date fields are
	 * copied into dateone and datetwo.
	 */
	String Remark_Date = "-";
	String Amount = "-";
	String Remark = "-";
	/**
	 * Parallel arrays for the on-screen list. These starting arrays of four are replaced, and
	 * index i in every array refers to the same row.
	 */
	String[] SNQ = new String[4];
	String[] GrpQ = new String[4];
	String[] NameQ = new String[4];
	String[] videbillnumberQ = new String[4];
	String[] by_Q = new String[4];
	String[] Ch_NoQ = new String[4];
	String[] Remark_DateQ = new String[4];
	String[] AmountQ = new String[4];
	String[] REMARKQ = new String[4];
	String[] totalx = new String[4];
	String datetwo;
	/**
	 * Sum of Amount over the shown range, displayed in txttotal.
	 */
	Double total;
	TextView txtdate, txtdate2;
	/**
	 * Turns a picked date into yyyy-MM-dd text in the start field. The text first goes through
	 * month/day/year form because Date.parse reads that order. Example: month index 2 and day 5
	 * give "3/5/<year>", which is then formatted as "<year>-03-05".
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			// DatePicker months run from 0, so 1 is added to get the calendar month.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			txtdate.setText(month1 + "/" + day1 + "/" + year1);
			String Remark_Date = txtdate.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			// Date.parse reads the text as local time and returns milliseconds, which the
			// yyyy-MM-dd formatter accepts as a number.
			long date = Date.parse(Remark_Date);
			String d = f.format(date);
			txtdate.setText(d);
		}
	};
	/**
	 * Same conversion as datePickerListener, but for the end field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			txtdate2.setText(month1 + "/" + day1 + "/" + year1);
			String Remark_Date = txtdate2.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			long date = Date.parse(Remark_Date);
			String d = f.format(date);
			txtdate2.setText(d);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is final so that the click listeners below can look up the date fields
		// from it again.
		final View view = inflater.inflate(R.layout.d_query_transaction,
				container, false);

		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtdate2 = (TextView) view.findViewById(R.id.txtdate2);

		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
		txttotal = (TextView) view.findViewById(R.id.txttotal);

		// get reference to the views
		lvList = (ListView) view.findViewById(R.id.lvList);

		// Today's date fills both fields first; the start field is then overwritten with
		// zcommon.date1.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate.setText(formattedDate);
		txtdate2.setText(formattedDate);
		txtdate.setText(zcommon.date1);
		dateone = zcommon.date1;
		// Parsing today's formatted date and formatting it again gives the same day back. If
		// parsing fails, cc keeps the current time, which formats to the same text.
		Calendar cc = Calendar.getInstance();

		try {
			cc.setTime(df.parse(formattedDate.toString()));
		} catch (ParseException | android.net.ParseException e) {

		}

		String nedate = df.format(cc.getTime());
		// Writes the default end date into shared state before the end field shows it.
		zcommon.date2 = nedate;
		txtdate2.setText(zcommon.date2);
		datetwo = zcommon.date2;

		// Show: reads the two fields and loads the rows, their count and their sum for that range.
		Button btnshow = (Button) view.findViewById(R.id.btnshow);
		btnshow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				try {
					// The fields are looked up again from the inflated view, and their current
					// text becomes the query bounds.
					txtdate = (TextView) view.findViewById(R.id.txtdate);
					txtdate2 = (TextView) view.findViewById(R.id.txtdate2);
					dateone = txtdate.getText().toString();
					datetwo = txtdate2.getText().toString();
					// The list arrays are cleared here because getdatafromtwodates recreates them
					// at the size of the new count.
					SNQ = null;
					GrpQ = null;
					NameQ = null;
					videbillnumberQ = null;
					by_Q = null;
					Ch_NoQ = null;
					Remark_DateQ = null;
					AmountQ = null;
					REMARKQ = null;
					totalx = null;
					getdatafromtwodates(dateone, datetwo);

				} catch (Exception err) {
					// Any exception raised while loading is shown as a long toast.
					Toast.makeText(getActivity(), err.getMessage().toString(),
							Toast.LENGTH_LONG).show();
				}
			}
		});

		Calendar cal = Calendar.getInstance();
		datePicker = new DatePickerDialog(getActivity(), datePickerListener,
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));
		// Both pickers open on today's date; the bounds set below limit what the user can choose.
		Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2,
				cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),
				cal2.get(Calendar.DAY_OF_MONTH));
		// zcommon.date1 must be yyyy-MM-dd text with three dash-separated parts, or parsing here
		// throws out of onCreateView. For example, a middle part of "03" gives BILLMONTH 2.
		String[] calend = zcommon.date1.split("-");
		BILLDAY = Integer.parseInt(calend[2]);
		BILLMONTH = Integer.parseInt(calend[1]) - 1;
		BILLYEAR = Integer.parseInt(calend[0]);
		// cal is reset to now before the fields are set, so the minimum bound keeps the current
		// time of day.
		cal = Calendar.getInstance();
		cal.set(Calendar.MONTH, BILLMONTH);
		cal.set(Calendar.YEAR, BILLYEAR);
		cal.set(Calendar.DAY_OF_MONTH, BILLDAY);
		// Set dialog to the beginning of date

		datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
		// Both pickers share the same range, starting at zcommon.date1.
		datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());

		// Set dialog to the ending of date
		cal.add(Calendar.YEAR, 1);

		// The upper bound is one year after the minimum, because cal was moved forward by one year
		// just before this.
		datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
		datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());

		// Opens the start-date picker. It cannot be dismissed without choosing, and any error
		// raised while showing it is ignored.
		Button btndate = (Button) view.findViewById(R.id.btndatex);
		btndate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception err) {

				}

			}
		});

		// Opens the end-date picker, set up the same way as the start-date picker.
		Button btndate2 = (Button) view.findViewById(R.id.btndatex2);
		btndate2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				} catch (Exception err) {

				}

			}
		});
		// Export that groups rows by member, with subtotals.
		Button btnexcel = (Button) view.findViewById(R.id.btnexcel);
		btnexcel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					convertransactiondataintoexcel();
				} catch (Exception err) {
					Toast.makeText(getActivity(), err.toString(),
							Toast.LENGTH_LONG).show();
				}

			}
		});
		// Export with earnings and deductions listed side by side.
		Button btnincomeex = (Button) view.findViewById(R.id.btnincomeex);
		btnincomeex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					convertransactionicomerx();
				} catch (Exception err) {
					Toast.makeText(getActivity(), err.toString(),
							Toast.LENGTH_LONG).show();
				}

			}
		});

		// Export that groups rows by the REMARK head, with subtotals.
		Button btnexcelthree = (Button) view.findViewById(R.id.btnexcelthree);
		btnexcelthree.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					convertransactiondataintoexcelremark();
				} catch (Exception err) {
					Toast.makeText(getActivity(), err.toString(),
							Toast.LENGTH_LONG).show();
				}

			}
		});
		// Flat export in SN order, followed by a grand total.
		Button btnexceltwo = (Button) view.findViewById(R.id.btnexceltwo);
		btnexceltwo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					convertransactiondataintoexcelsecond();
				} catch (Exception err) {
					Toast.makeText(getActivity(), err.toString(),
							Toast.LENGTH_LONG).show();
				}

			}
		});
		return view;
	}

	/**
	 * Runs three queries over the same range: a count that sizes the arrays, a sum shown in
	 * txttotal, and the rows themselves, which go into the arrays and then the list adapter.
	 */
	public void getdatafromtwodates(String date1, String date2) {

		Calendar cc = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

		try {
			// If parsing fails, cc keeps the current time, so the range would end the day after
			// today.
			cc.setTime(df.parse(date2.toString()));
		} catch (ParseException | android.net.ParseException e) {

		}

		// The end date is moved one day later because Remark_Date is compared as text. A value on
		// the end day that has anything after "yyyy-MM-dd" sorts above the bare end date and would
		// otherwise drop out. The bound is exclusive, so rows stored as exactly the following
		// day's date do not match.
		cc.add(Calendar.DATE, 1);

		String nedate = df.format(cc.getTime());

		// From here on date2 holds the exclusive upper bound.
		date2 = nedate;
		try {
			txtinfo.setText("All Data as per Dates");
			sampleDB = getActivity().openOrCreateDatabase(dbName,
					Context.MODE_PRIVATE, null);

			// The dates are concatenated into the SQL text, so the field contents must be plain
			// yyyy-MM-dd strings.
			String query = "SELECT count(SN) FROM " + tableName
					+ " where Remark_Date >= '" + date1
					+ "' and Remark_Date < '" + date2 + "'";

			Cursor c = sampleDB.rawQuery(query, null);

			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);
				// The activity title shows the count of rows in the range.
				getActivity().setTitle("Total Data   " + cnt.toString());
				c.close();
			}
			// The arrays are sized from the count query, so the row loop below reads exactly cnt
			// rows.
			SNQ = new String[cnt];
			GrpQ = new String[cnt];
			NameQ = new String[cnt];
			videbillnumberQ = new String[cnt];
			by_Q = new String[cnt];
			Ch_NoQ = new String[cnt];
			Remark_DateQ = new String[cnt];
			AmountQ = new String[cnt];
			REMARKQ = new String[cnt];
			total = 0.00;

			// Uses the same bounds as the count query, so the sum covers the same rows that are
			// listed.
			query = "SELECT sum(Amount) FROM " + tableName
					+ " where Remark_Date >= '" + date1
					+ "' and Remark_Date < '" + date2 + "'";

			Cursor cTotal = sampleDB.rawQuery(query, null);

			if (cTotal != null) {
				cTotal.moveToFirst();
				total = cTotal.getDouble(0);

				txttotal.setText(total.toString());
				cTotal.close();
			}

			query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "
					+ tableName
					+ " where Remark_Date >= '"
					+ date1
					+ "' and Remark_Date < '" + date2 + "'";

			c = sampleDB.rawQuery(query, null);

			if (c != null) {

				if (c.moveToFirst()) {
					// The count and row queries use the same WHERE clause, so cnt matches the
					// number of rows this cursor returns when nothing changes the table in
					// between.
					for (Integer i = 0; i < cnt; i++) {

						SNQ[i] = c.getString(c.getColumnIndex("SN"));
						// List label in "Grp : Namex" form; the name is also kept on its own in
						// NameQ.
						GrpQ[i] = c.getString(c.getColumnIndex("Grp")) + " : "
								+ c.getString(c.getColumnIndex("Namex"));
						NameQ[i] = c.getString(c.getColumnIndex("Namex"));
						videbillnumberQ[i] = c.getString(c
								.getColumnIndex("videbillnumber"));

						by_Q[i] = c.getString(c.getColumnIndex("by_"));

						Ch_NoQ[i] = c.getString(c.getColumnIndex("Ch_No"));
						Remark_Date = c.getString(c
								.getColumnIndex("Remark_Date"));

						AmountQ[i] = c.getString(c.getColumnIndex("Amount"));

						// Advances the cursor by hand because the loop is bounded by cnt rather
						// than by moveToNext.
						c.moveToNext();

					}
				}

				c.close();
			}
			// The adapter receives the SN, label and amount arrays; they must have the same
			// length.
			adapterlist = new CustomListAdapterthree(getActivity(), SNQ, GrpQ,
					AmountQ);
			lvList.setAdapter(adapterlist);

			// Tapping a row opens transactiondetail and passes the SN of that row under the key
			// "SN".
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long idd) {
					Bundle b = new Bundle();
					b.putString("SN", SNQ[position].toString());
					Intent intObj = new Intent(getActivity(),
							transactiondetail.class);
					intObj.putExtras(b);
					startActivity(intObj);

				}
			});
			// The connection is closed only when the queries succeed, and a SQLite error skips
			// this line.
			sampleDB.close();

		} catch (SQLiteException se) {

			// SQLite errors are shown in the status line instead of a toast.
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Counts every row in the table and shows the count in the activity title.
	 */
	public void getcount() {
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);

		String query = "SELECT count(SN) FROM " + tableName;

		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total Data   " + cnt.toString());
		}

	}

	/**
	 * Counts rows from date1 through date2. The upper bound here is inclusive, unlike the shifted
	 * bound in getdatafromtwodates.
	 */
	public void getcountfromtwodates(String date1, String date2) {
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);

		String query = "SELECT count(SN) FROM " + tableName
				+ " where Remark_Date >= '" + date1
				+ "' and Remark_Date <= '" + date2 + "'";

		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total Data   " + cnt.toString());
		}

	}

	/**
	 * Sums Amount from date1 through date2 with an inclusive upper bound and shows the result in
	 * txttotal.
	 */
	public void gettotaltwodates(String date1, String date2) {
		total = 0.00;
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);

		String query = "SELECT sum(Amount) FROM " + tableName
				+ " where Remark_Date >= '" + date1
				+ "' and Remark_Date <= '" + date2 + "'";

		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {
			c.moveToFirst();
			total = c.getDouble(0);

			txttotal.setText(total.toString());

		}

	}

	// For Report Expenditure
	public void convertransactiondataintoexcelremark() {
		// Writes one sheet whose rows are grouped by the REMARK head, with a Total row after each
		// group and a Grand Total at the end.
		WritableWorkbook workbook;
		double total = 0.00;
		double billtotal = 0.00;
		int n = 0;
		// Holds the REMARK of the previous row; a change in it triggers a subtotal row. It is
		// seeded from the first row.
		String billnum = "1";
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		WritableSheet sheet;
		Cursor c = null;
		File file;
		Environment.getExternalStorageDirectory();
		// All four exports use this same file name in the same directory.
		String csvFile = "transaction.xls";
		// Creates the export directory first, because jxl needs the parent directory to exist.
		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}
		try {
			file = new File(directory, csvFile);

			// Settings for the jxl workbook, passed in when it is created.
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			workbook = Workbook.createWorkbook(file, wbSettings);

			// Row 0 holds the headers for columns 0 to 10; data starts at row 1.
			sheet = workbook.createSheet("Transaction", 0);
			sheet.addCell(new Label(0, 0, "SN"));
			sheet.addCell(new Label(1, 0, "Group"));
			sheet.addCell(new Label(2, 0, "Name"));
			sheet.addCell(new Label(3, 0, "Property"));
			sheet.addCell(new Label(4, 0, "Property_No"));
			sheet.addCell(new Label(5, 0, "VideBillNo"));
			sheet.addCell(new Label(6, 0, "By"));
			sheet.addCell(new Label(7, 0, "ChequeNo"));
			sheet.addCell(new Label(8, 0, "Date"));
			sheet.addCell(new Label(9, 0, "Amount"));
			sheet.addCell(new Label(10, 0, "Expenditure Head"));

			try {

				// The bounds are read again from the fields, so each export uses whatever the
				// fields show when its button is pressed.
				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();
				Remark_Date = txtdate.getText().toString();
				dateone = Remark_Date;
				Remark_Date = txtdate2.getText().toString();
				datetwo = Remark_Date;

				// Rows are ordered by REMARK and then by date. A subtotal row is written whenever
				// REMARK differs from the previous row's.
				String query = "SELECT SN , Grp,memberregno, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  REMARK  FROM "
						+ tableName
						+ " where Remark_Date >= '"
						+ dateone
						+ "' and Remark_Date <= '"
						+ datetwo
						+ "'  order by REMARK asc,  Remark_Date asc ";

				c = sampleDB.rawQuery(query, null);

				if (c != null) {

					if (c.moveToFirst()) {

						do {
							String SN = c.getString(c.getColumnIndex("SN"));
							String Grp = c.getString(c.getColumnIndex("Grp"));
							String regno = c.getString(c
									.getColumnIndex("memberregno"));
							int position = c.getPosition();
							// Seeding billnum from the first row stops a subtotal row from
							// appearing before the first group.
							if (position == 0) {
								billnum = String.valueOf(c.getString(c
										.getColumnIndex("REMARK")));
							}

							// getmembername fills Namex, wingx and accox, so they must be read
							// right after this call. A memberregno that is not an integer only
							// shows a toast, and Namex, wingx and accox may then still hold the
							// previous row's values.
							try {
								getmembername(Grp, Integer.parseInt(regno));
							} catch (Exception ee) {
								Toast.makeText(getActivity(), ee.toString(),
										Toast.LENGTH_LONG).show();
							}
							// Name, property and property number come from the member or nonmember
							// table through getmembername, not from the transaction row.
							String Name = Namex;
							String Pro = wingx;
							String Propno = accox;

							String videbillnumber = c.getString(c
									.getColumnIndex("videbillnumber"));

							String by_ = c.getString(c.getColumnIndex("by_"));
							String Ch_No = c.getString(c
									.getColumnIndex("Ch_No"));
							String Remark_Date = c.getString(c
									.getColumnIndex("Remark_Date"));

							String Amount = c.getString(c
									.getColumnIndex("Amount"));
							String Remark = c.getString(c
									.getColumnIndex("REMARK"));

							if (Namex.equalsIgnoreCase(null)) {
								Namex = "-";
							}
							int i = Integer.valueOf(n);
							i = c.getPosition() + i;

							// Worked layout: the header is row 0. For heads A, A, B the entries
							// land in rows 1 and 2, the A subtotal in row 3, row 4 stays blank,
							// and B goes to row 5.
							if (billnum.equalsIgnoreCase(String.valueOf(Remark))) {
								n++;
							} else {
								// subtotal row for the previous group
								n++;
								sheet.addCell(new Label(0, n, ""));
								sheet.addCell(new Label(1, n, ""));
								sheet.addCell(new Label(2, n, ""));
								sheet.addCell(new Label(3, n, ""));
								sheet.addCell(new Label(4, n, ""));
								sheet.addCell(new Label(5, n, ""));
								sheet.addCell(new Label(6, n, ""));
								sheet.addCell(new Label(7, n, ""));
								sheet.addCell(new Label(8, n, "Total"));
								sheet.addCell(new Label(9, n, String
										.valueOf(billtotal)));
								sheet.addCell(new Label(10, n, ""));
								billtotal = 0.00;
								n++;
								n++;
							}

							sheet.addCell(new Label(0, n, SN));
							sheet.addCell(new Label(1, n, Grp));
							sheet.addCell(new Label(2, n, Name));
							sheet.addCell(new Label(3, n, Pro));
							sheet.addCell(new Label(4, n, Propno));

							sheet.addCell(new Label(5, n, videbillnumber));

							sheet.addCell(new Label(6, n, by_));

							sheet.addCell(new Label(7, n, Ch_No));
							sheet.addCell(new Label(8, n, Remark_Date));

							sheet.addCell(new Label(9, n, Amount));

							sheet.addCell(new Label(10, n, Remark));

							// Amount must be numeric text. A non-numeric value throws
							// NumberFormatException, which is not a SQLiteException, so it leaves
							// this method, skips writing the workbook, and is shown by the
							// button's toast.
							billtotal = billtotal + Double.parseDouble(Amount);
							total = total + Double.parseDouble(Amount);

							// Remembers the head of this row so the next row can detect a group
							// change.
							billnum = String.valueOf(Remark);

						} while (c.moveToNext());
						// Subtotal for the last group, which the loop cannot write because no
						// later row changes the head.
						n++;
						sheet.addCell(new Label(0, n, ""));
						sheet.addCell(new Label(1, n, ""));
						sheet.addCell(new Label(2, n, ""));
						sheet.addCell(new Label(3, n, ""));
						sheet.addCell(new Label(4, n, ""));
						sheet.addCell(new Label(5, n, ""));
						sheet.addCell(new Label(6, n, ""));
						sheet.addCell(new Label(7, n, ""));
						sheet.addCell(new Label(8, n, "Total"));
						sheet.addCell(new Label(9, n, String.valueOf(billtotal)));
						sheet.addCell(new Label(10, n, ""));
						n++;
						n++;
						// n was raised twice after the last subtotal, so the Grand Total lands
						// four rows below that subtotal.
						sheet.addCell(new Label(8, n + 2, "Grand Total"));
						sheet.addCell(new Label(9, n + 2, String.valueOf(total)));
					}

				}

			} catch (SQLiteException se) {

			}

			c.close();
			// Cells are saved to the file only by write; close then releases the workbook.
			workbook.write();
			workbook.close();

			Toast.makeText(
					getActivity(),
					"Data Exported in a Excel Sheet "
							+ zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			// Opens the written file through the shared helper.
			zcommon.openFileXLS(file.getPath(), getActivity());

		} catch (RowsExceededException e) {

		} catch (WriteException e) {

		} catch (IOException e) {

			// Only I/O errors show a toast; jxl row and write errors end the export without a
			// message.
			Toast.makeText(getActivity(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();

		}

	}

	// For Report Income and Deduction
	public void convertransactionicomerx() {
		// Lists rows with a positive Amount under Earnings in columns 0 and 1, and rows with a
		// negative Amount under Deduction in columns 3 and 4. It then writes a Grand Total of
		// earnings minus deductions below the longer list.
		WritableWorkbook workbook;
		double total = 0.00;
		double grandtotal = 0.00;
		double billtotal = 0.00;
		int n = 0;
		// Tracks the memberregno of the previous row; each mismatch resets billtotal.
		String billnum = "1";
		Remark_Date = txtdate.getText().toString();
		dateone = Remark_Date;
		Remark_Date = txtdate2.getText().toString();
		datetwo = Remark_Date;
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		WritableSheet sheet;
		Cursor c = null;
		File file;
		Environment.getExternalStorageDirectory();
		String csvFile = "transaction.xls";
		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}
		try {
			file = new File(directory, csvFile);

			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			workbook = Workbook.createWorkbook(file, wbSettings);

			sheet = workbook.createSheet("Transaction", 0);
			// Heading block: "Earnings" in row 0, dashes in row 1, column titles in row 2, dashes
			// in row 3. n is 3 once this block is done.
			sheet.addCell(new Label(0, 0, "Earnings"));
			n++;
			sheet.addCell(new Label(0, n, "---------------"));

			sheet.addCell(new Label(1, n, "---------------"));
			n++;
			sheet.addCell(new Label(0, n, "Description"));

			sheet.addCell(new Label(1, n, "Amount"));
			n++;

			try {

				sheet.addCell(new Label(0, n, "---------------"));

				sheet.addCell(new Label(1, n, "---------------"));

				try {
					dateone = txtdate.getText().toString();
					datetwo = txtdate2.getText().toString();

					// Only rows with a positive Amount are read, ordered by SN.
					String query = "SELECT SN , Grp,memberregno, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  REMARK  FROM "
							+ tableName
							+ " where Remark_Date >= '"
							+ dateone
							+ "' and Remark_Date <= '"
							+ datetwo
							+ "'  and Amount > 0  order by SN asc ";

					c = sampleDB.rawQuery(query, null);

					if (c != null) {

						if (c.moveToFirst()) {

							do {
								String SN = c.getString(c.getColumnIndex("SN"));
								String Grp = c.getString(c
										.getColumnIndex("Grp"));
								String regno = c.getString(c
										.getColumnIndex("memberregno"));
								// Null or empty SN, Grp and memberregno become "0", so the
								// parseInt and equalsIgnoreCase calls below do not fail on them.
								if (SN == null) {
									SN = "0";
								} else if (SN.equalsIgnoreCase("")) {
									SN = "0";
								}
								if (Grp == null) {
									Grp = "0";
								} else if (Grp.equalsIgnoreCase("")) {
									Grp = "0";
								}
								if (regno == null) {
									regno = "0";
								} else if (regno.equalsIgnoreCase("")) {
									regno = "0";
								}
								String Amount = c.getString(c
										.getColumnIndex("Amount"));

								int position = c.getPosition();
								if (Double.parseDouble(Amount) > 0.0) {
									billnum = regno;
								}

								try {
									getmembername(Grp,
											Integer.parseInt(regno));
								} catch (Exception ee) {
									Toast.makeText(getActivity(),
											ee.getMessage().toString(),
											Toast.LENGTH_LONG).show();
								}
								String Name = Namex;
								String Pro = wingx;
								String Propno = accox;

								String videbillnumber = c.getString(c
										.getColumnIndex("videbillnumber"));

								String by_ = c.getString(c
										.getColumnIndex("by_"));
								String Ch_No = c.getString(c
										.getColumnIndex("Ch_No"));
								String Remark_Date = c.getString(c
										.getColumnIndex("Remark_Date"));

								String Amount1 = c.getString(c
										.getColumnIndex("Amount"));
								String Remark = c.getString(c
										.getColumnIndex("REMARK"));

								if (Namex.equalsIgnoreCase(null)) {
									Namex = "-";
								}
								// Both branches below raise n once more, so each entry sits two
								// rows after the previous one. With n at 3, the first entry lands
								// in row 5 and the next in row 7.
								n++;
								int i = Integer.valueOf(n);
								i = c.getPosition() + i;

								if (billnum.equalsIgnoreCase(regno)) {
									n++;
								} else {
									n++;
									billtotal = 0.00;
								}

								// Only the amount and the REMARK text are written in this layout.
								sheet.addCell(new Label(1, n, Amount1));

								sheet.addCell(new Label(0, n, Remark));

								billtotal = billtotal
										+ Double.parseDouble(Amount1);
								total = total + Double.parseDouble(Amount1);

								// Keeps the running total at two decimals. For example, 0.1 + 0.2
								// gives 0.30000000000000004, which becomes 0.3.
								total = rounddecimal(total);

								billnum = regno;

							} while (c.moveToNext());

							// After one blank row, the earnings list is closed with dashes, the
							// "Total Paid" row and more dashes.
							n++;
							n++;

							sheet.addCell(new Label(0, n, "---------------"));

							sheet.addCell(new Label(1, n, "---------------"));

							n++;
							sheet.addCell(new Label(0, n, "Total Paid"));

							sheet.addCell(new Label(1, n, String
									.valueOf(total)));
							n++;
							sheet.addCell(new Label(0, n, "---------------"));

							sheet.addCell(new Label(1, n, "---------------"));
						}

					}
				} catch (SQLiteException se) {

					// A SQLite error while reading earnings shows a toast, and the layout
					// continues with the deductions.
					Toast.makeText(getActivity(),
							"Couldn't create or open the database",
							Toast.LENGTH_LONG).show();

				}

			} catch (SQLiteException e) {
				// Returning here leaves the workbook unwritten.
				return;
			}

			// deductions are listed in columns 3 and 4
			try {

				// The deduction heading goes in row 0, next to the earnings heading.
				sheet.addCell(new Label(3, 0, "Deduction"));
				// Saves the last earnings row so the closing rows can be placed below whichever
				// list is longer.
				int earningsrows = n;
				// n restarts at the top so the deduction list runs beside the earnings list
				// instead of below it.
				n = 0;
				n++;
				sheet.addCell(new Label(3, n, "---------------"));

				sheet.addCell(new Label(4, n, "---------------"));
				n++;

				sheet.addCell(new Label(3, n, "Description"));

				sheet.addCell(new Label(4, n, "Amount"));

				n++;
				sheet.addCell(new Label(3, n, "---------------"));

				sheet.addCell(new Label(4, n, "---------------"));
				n++;

				// Moves the earnings total into grandtotal before total is reused for deductions.
				grandtotal = grandtotal + total;

				total = 0.00;

				try {

					dateone = txtdate.getText().toString();
					datetwo = txtdate2.getText().toString();

					String query = "SELECT SN , Grp,memberregno, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  REMARK  FROM "
							+ tableName
							+ " where Remark_Date >= '"
							+ dateone
							+ "' and Remark_Date <= '"
							+ datetwo
							+ "'  and Amount < 0  order by SN asc ";

					// Closes the earnings cursor before the variable is reused for the deduction
					// query.
					if (c != null) {
						c.close();
					}
					// Only rows with a negative Amount are read, in SN order.
					c = sampleDB.rawQuery(query, null);

					if (c != null) {

						if (c.moveToFirst()) {
							try {
								do {
									String SN = c.getString(c
											.getColumnIndex("SN"));
									String Grp = c.getString(c
											.getColumnIndex("Grp"));
									String regno = c.getString(c
											.getColumnIndex("memberregno"));
									if (regno == null) {
										regno = "0";
									} else if (regno.equalsIgnoreCase("")) {
										regno = "0";
									}
									if (SN == null) {
										SN = "0";
									} else if (SN.equalsIgnoreCase("")) {
										SN = "0";
									}
									if (Grp == null) {
										Grp = "0";
									} else if (Grp.equalsIgnoreCase("")) {
										Grp = "0";
									}

									String Amount = c.getString(c
											.getColumnIndex("Amount"));

									int position = c.getPosition();
									if (Double.parseDouble(Amount) > 0.0) {
										billnum = regno;
									}
									try {
										getmembername(Grp,
												Integer.parseInt(regno));
									} catch (Exception ee) {
										Toast.makeText(getActivity(),
												ee.getMessage().toString(),
												Toast.LENGTH_LONG).show();
									}

									String Name = Namex;
									String Pro = wingx;
									String Propno = accox;

									String videbillnumber = c.getString(c
											.getColumnIndex("videbillnumber"));

									String by_ = c.getString(c
											.getColumnIndex("by_"));
									String Ch_No = c.getString(c
											.getColumnIndex("Ch_No"));
									String Remark_Date = c.getString(c
											.getColumnIndex("Remark_Date"));

									String Amount1 = c.getString(c
											.getColumnIndex("Amount"));
									String Remark = c.getString(c
											.getColumnIndex("REMARK"));

									if (Namex.equalsIgnoreCase(null)) {
										Namex = "-";
									}
									n++;
									int i = Integer.valueOf(n);
									i = c.getPosition() + i;

									if (billnum.equalsIgnoreCase(regno)) {
										n++;
									} else {
										n++;
										billtotal = 0.00;
									}

									// deductions are stored negative, shown positive
									Double ss = Double.parseDouble(Amount1)
											* (-1);
									Amount1 = ss.toString();

									// The amount is written after its sign is flipped, so
									// deductions appear as positive numbers.
									sheet.addCell(new Label(4, n, Amount1));

									sheet.addCell(new Label(3, n, Remark));

									billtotal = billtotal
											+ Double.parseDouble(Amount1);
									total = total + Double.parseDouble(Amount1);

									total = rounddecimal(total);

									billnum = regno;

									// The loop ends after the last row, once moveToNext returns
									// false.
									if (c.moveToNext() == false) {

										break;

									}

								} while (true);

								// The deduction list is closed with dashes, the "Total Deduction"
								// row and more dashes, using the same spacing as the earnings
								// list.
								n++;
								n++;

								sheet.addCell(new Label(3, n, "---------------"));

								sheet.addCell(new Label(4, n, "---------------"));

								n++;
								sheet.addCell(new Label(3, n, "Total Deduction"));

								sheet.addCell(new Label(4, n, String
										.valueOf(total)));
								n++;
								sheet.addCell(new Label(3, n, "---------------"));

								sheet.addCell(new Label(4, n, "---------------"));

							} catch (SQLiteException ex) {
								Toast.makeText(getActivity(),
										ex.getMessage().toString(),
										Toast.LENGTH_SHORT).show();

							}
						}

					}
				} catch (SQLiteException se) {

					Toast.makeText(getActivity(),
							se.getMessage().toString(), Toast.LENGTH_SHORT)
							.show();

				}

				// The closing rows follow the last row of the longer of the two lists.
				n = Math.max(n, earningsrows);
				n++;
				n++;
				// Deductions were added as positive values, so the grand total is earnings less
				// deduction amounts. Earnings of 500 and a stored deduction of -200 give 300.
				grandtotal = grandtotal - total;
				// Dashes go in the earnings columns, two rows below the end of the longer list.
				sheet.addCell(new Label(0, n, "---------------"));
				sheet.addCell(new Label(1, n, "---------------"));
				n++;

			} catch (SQLiteException e) {
				return;
			}

			// The Grand Total goes directly below those dashes, in columns 0 and 1.
			sheet.addCell(new Label(0, n, "Grand Total"));
			sheet.addCell(new Label(1, n, String.valueOf(grandtotal)));

			// Closes the deduction cursor, then saves and closes the workbook.
			c.close();
			workbook.write();
			workbook.close();

			Toast.makeText(getActivity(),
					"Data Exported in a Excel Sheet "
							+ zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();

			// Opens the finished sheet through the shared helper.
			zcommon.openFileXLS(file.getPath(), getActivity());

		} catch (RowsExceededException e) {

		} catch (WriteException e) {

		} catch (IOException e) {

			Toast.makeText(getActivity(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * Writes one sheet grouped by memberregno, with a Total row after each member and a Grand
	 * Total at the end. It uses the same column headers and spacing as the per-head export.
	 */
	public void convertransactiondataintoexcel() {
		WritableWorkbook workbook;
		double total = 0.00;
		double billtotal = 0.00;
		int n = 0;
		String billnum = "1";
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		WritableSheet sheet;
		Cursor c = null;
		File file;
		Environment.getExternalStorageDirectory();
		String csvFile = "transaction.xls";
		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}
		try {
			file = new File(directory, csvFile);

			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			workbook = Workbook.createWorkbook(file, wbSettings);

			sheet = workbook.createSheet("Transaction", 0);
			sheet.addCell(new Label(0, 0, "SN"));
			sheet.addCell(new Label(1, 0, "Group"));
			sheet.addCell(new Label(2, 0, "Name"));
			sheet.addCell(new Label(3, 0, "Property"));
			sheet.addCell(new Label(4, 0, "Property_No"));
			sheet.addCell(new Label(5, 0, "VideBillNo"));
			sheet.addCell(new Label(6, 0, "By"));
			sheet.addCell(new Label(7, 0, "ChequeNo"));
			sheet.addCell(new Label(8, 0, "Date"));
			sheet.addCell(new Label(9, 0, "Amount"));
			sheet.addCell(new Label(10, 0, "Expenditure Head"));

			try {

				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();
				Remark_Date = txtdate.getText().toString();
				dateone = Remark_Date;
				Remark_Date = txtdate2.getText().toString();
				datetwo = Remark_Date;

				// Rows are ordered by group, then name, then date, and a subtotal row is written
				// whenever memberregno differs from the previous row's. For example, memberregno
				// values 7, 7, 9 produce entries in rows 1 and 2, a subtotal in row 3, a blank row
				// 4, and the third entry in row 5.
				String query = "SELECT SN , Grp,memberregno, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  REMARK  FROM "
						+ tableName
						+ " where Remark_Date >= '"
						+ dateone
						+ "' and Remark_Date <= '"
						+ datetwo
						+ "'  order by grp asc,  Namex asc , Remark_Date asc ";

				c = sampleDB.rawQuery(query, null);

				if (c != null) {

					if (c.moveToFirst()) {

						do {
							String SN = c.getString(c.getColumnIndex("SN"));
							String Grp = c.getString(c.getColumnIndex("Grp"));
							String regno = c.getString(c
									.getColumnIndex("memberregno"));
							int position = c.getPosition();
							if (position == 0) {
								// Seeding billnum from the first row's memberregno stops a
								// subtotal from being written before the first member.
								billnum = regno;
							}

							try {
								getmembername(Grp, Integer.parseInt(regno));
							} catch (Exception ee) {
								Toast.makeText(getActivity(), ee.toString(),
										Toast.LENGTH_LONG).show();
							}
							String Name = Namex;
							String Pro = wingx;
							String Propno = accox;

							String videbillnumber = c.getString(c
									.getColumnIndex("videbillnumber"));

							String by_ = c.getString(c.getColumnIndex("by_"));
							String Ch_No = c.getString(c
									.getColumnIndex("Ch_No"));
							String Remark_Date = c.getString(c
									.getColumnIndex("Remark_Date"));

							String Amount = c.getString(c
									.getColumnIndex("Amount"));
							String Remark = c.getString(c
									.getColumnIndex("REMARK"));

							if (Namex.equalsIgnoreCase(null)) {
								Namex = "-";
							}
							int i = Integer.valueOf(n);
							i = c.getPosition() + i;

							if (billnum.equalsIgnoreCase(regno)) {
								n++;
							} else {
								// subtotal row for the previous member
								n++;
								sheet.addCell(new Label(0, n, ""));
								sheet.addCell(new Label(1, n, ""));
								sheet.addCell(new Label(2, n, ""));
								sheet.addCell(new Label(3, n, ""));
								sheet.addCell(new Label(4, n, ""));
								sheet.addCell(new Label(5, n, ""));
								sheet.addCell(new Label(6, n, ""));
								sheet.addCell(new Label(7, n, ""));
								sheet.addCell(new Label(8, n, "Total"));
								sheet.addCell(new Label(9, n, String
										.valueOf(billtotal)));
								sheet.addCell(new Label(10, n, ""));
								// Resets the running subtotal so the new member's total starts
								// from zero.
								billtotal = 0.00;
								n++;
								n++;
							}

							sheet.addCell(new Label(0, n, SN));
							sheet.addCell(new Label(1, n, Grp));
							sheet.addCell(new Label(2, n, Name));
							sheet.addCell(new Label(3, n, Pro));
							sheet.addCell(new Label(4, n, Propno));

							sheet.addCell(new Label(5, n, videbillnumber));

							sheet.addCell(new Label(6, n, by_));

							sheet.addCell(new Label(7, n, Ch_No));
							sheet.addCell(new Label(8, n, Remark_Date));

							sheet.addCell(new Label(9, n, Amount));

							sheet.addCell(new Label(10, n, Remark));

							billtotal = billtotal + Double.parseDouble(Amount);
							total = total + Double.parseDouble(Amount);

							billnum = regno;

						} while (c.moveToNext());
						// Subtotal for the last member, written after the loop ends.
						n++;
						sheet.addCell(new Label(0, n, ""));
						sheet.addCell(new Label(1, n, ""));
						sheet.addCell(new Label(2, n, ""));
						sheet.addCell(new Label(3, n, ""));
						sheet.addCell(new Label(4, n, ""));
						sheet.addCell(new Label(5, n, ""));
						sheet.addCell(new Label(6, n, ""));
						sheet.addCell(new Label(7, n, ""));
						sheet.addCell(new Label(8, n, "Total"));
						sheet.addCell(new Label(9, n, String.valueOf(billtotal)));
						sheet.addCell(new Label(10, n, ""));
						n++;
						n++;
						sheet.addCell(new Label(8, n + 2, "Grand Total"));
						sheet.addCell(new Label(9, n + 2, String.valueOf(total)));
					}

				}

			} catch (SQLiteException se) {

			}

			c.close();
			workbook.write();
			workbook.close();

			Toast.makeText(
					getActivity(),
					"Data Exported in a Excel Sheet "
							+ zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			zcommon.openFileXLS(file.getPath(), getActivity());

		} catch (RowsExceededException e) {

		} catch (WriteException e) {

		} catch (IOException e) {

			Toast.makeText(getActivity(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * Writes every row in the range in SN order, with no subtotal rows, and puts a Grand Total two
	 * rows below the last entry.
	 */
	public void convertransactiondataintoexcelsecond() {
		WritableWorkbook workbook;
		// The date fields are copied into dateone and datetwo before any query runs.
		Remark_Date = txtdate.getText().toString();
		dateone = Remark_Date;
		Remark_Date = txtdate2.getText().toString();
		datetwo = Remark_Date;

		double total = 0.00;
		double billtotal = 0.00;
		int n = 0;
		String billnum = "1";
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		WritableSheet sheet;
		Cursor c = null;
		File file;
		Environment.getExternalStorageDirectory();
		String csvFile = "transaction.xls";
		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}
		try {
			file = new File(directory, csvFile);

			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			workbook = Workbook.createWorkbook(file, wbSettings);

			sheet = workbook.createSheet("Transaction", 0);
			sheet.addCell(new Label(0, 0, "SN"));
			sheet.addCell(new Label(1, 0, "Group"));
			sheet.addCell(new Label(2, 0, "Name"));
			sheet.addCell(new Label(3, 0, "Property"));
			sheet.addCell(new Label(4, 0, "Property_No"));
			sheet.addCell(new Label(5, 0, "VideBillNo"));
			sheet.addCell(new Label(6, 0, "By"));
			sheet.addCell(new Label(7, 0, "ChequeNo"));
			sheet.addCell(new Label(8, 0, "Date"));
			sheet.addCell(new Label(9, 0, "Amount"));
			sheet.addCell(new Label(10, 0, "Expenditure Head"));

			try {

				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();

				// Unlike the grouped exports, rows are ordered only by SN.
				String query = "SELECT SN , Grp,memberregno, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  REMARK  FROM "
						+ tableName
						+ " where Remark_Date >= '"
						+ dateone
						+ "' and Remark_Date <= '"
						+ datetwo
						+ "'  order by SN asc ";

				c = sampleDB.rawQuery(query, null);

				if (c != null) {

					if (c.moveToFirst()) {
						try {
							do {
								String SN = c.getString(c.getColumnIndex("SN"));
								String Grp = c.getString(c
										.getColumnIndex("Grp"));
								String regno = c.getString(c
										.getColumnIndex("memberregno"));
								// Null or empty values become "0", so parsing and comparison on
								// them cannot fail.
								if (regno == null) {
									regno = "0";
								} else if (regno.equalsIgnoreCase("")) {
									regno = "0";
								}
								if (SN == null) {
									SN = "0";
								} else if (SN.equalsIgnoreCase("")) {
									SN = "0";
								}
								if (Grp == null) {
									Grp = "0";
								} else if (Grp.equalsIgnoreCase("")) {
									Grp = "0";
								}

								int position = c.getPosition();
								if (position == 0) {
									billnum = regno;
								}
								try {
									getmembername(Grp,
											Integer.parseInt(regno));
								} catch (Exception ee) {
									Toast.makeText(getActivity(),
											ee.getMessage().toString(),
											Toast.LENGTH_LONG).show();
								}

								String Name = Namex;
								String Pro = wingx;
								String Propno = accox;

								String videbillnumber = c.getString(c
										.getColumnIndex("videbillnumber"));

								String by_ = c.getString(c
										.getColumnIndex("by_"));
								String Ch_No = c.getString(c
										.getColumnIndex("Ch_No"));
								String Remark_Date = c.getString(c
										.getColumnIndex("Remark_Date"));

								String Amount = c.getString(c
										.getColumnIndex("Amount"));
								String Remark = c.getString(c
										.getColumnIndex("REMARK"));

								if (Namex.equalsIgnoreCase(null)) {
									Namex = "-";
								}
								// n rises by two for each row, so entries fill rows 2, 4, 6 and so
								// on below the header in row 0.
								n++;
								int i = Integer.valueOf(n);
								i = c.getPosition() + i;

								if (billnum.equalsIgnoreCase(regno)) {
									n++;
								} else {
									n++;
									billtotal = 0.00;
								}

								// The same eleven columns as the header row.
								sheet.addCell(new Label(0, n, SN));
								sheet.addCell(new Label(1, n, Grp));
								sheet.addCell(new Label(2, n, Name));
								sheet.addCell(new Label(3, n, Pro));
								sheet.addCell(new Label(4, n, Propno));

								sheet.addCell(new Label(5, n, videbillnumber));

								sheet.addCell(new Label(6, n, by_));

								sheet.addCell(new Label(7, n, Ch_No));
								sheet.addCell(new Label(8, n, Remark_Date));

								sheet.addCell(new Label(9, n, Amount));

								sheet.addCell(new Label(10, n, Remark));

								billtotal = billtotal
										+ Double.parseDouble(Amount);
								total = total + Double.parseDouble(Amount);

								billnum = regno;

								// After the last row, the Grand Total is written two rows below
								// it. For example, entries in rows 2, 4 and 6 put the Grand Total
								// in row 8.
								if (c.moveToNext() == false) {
									sheet.addCell(new Label(8, n + 2,
											"Grand Total"));
									sheet.addCell(new Label(9, n + 2, String
											.valueOf(total)));
									break;

								}

							} while (true);

						} catch (SQLiteException ex) {
							// the rows read so far are still written below
						}
					}

				}

			} catch (SQLiteException se) {

			}

			// Closes the cursor, then saves and closes the workbook.
			c.close();
			workbook.write();
			workbook.close();

			Toast.makeText(
					getActivity(),
					"Data Exported in a Excel Sheet "
							+ zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			zcommon.openFileXLS(file.getPath(), getActivity());

		} catch (RowsExceededException e) {

		} catch (WriteException e) {

		} catch (IOException e) {

			Toast.makeText(getActivity(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * Rounds to two decimals by scaling by 100, rounding to the nearest whole number and scaling
	 * back. For example, 12.3456 becomes 1234.56, then 1235, then 12.35.
	 */
	public Double rounddecimal(Double totalnum) {
		totalnum = Math.round(totalnum * 100) / 100d;
		return totalnum;
	}

	/**
	 * Output of getmembername, read by the export loops right after each call. Each call
	 * overwrites these values.
	 */
	String Namex = null;
	String wingx = null;
	String accox = null;

	/**
	 * Resets the three output fields to "-", then looks up the name, wing and acco by SN in the
	 * member or nonmember table, depending on groupx. For any other group, or when no row is
	 * found, the fields stay "-".
	 */
	public void getmembername(String groupx, Integer SN) {
		Namex = "-";
		wingx = "-";
		accox = "-";
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);

		// The group name is compared without regard to case, so "Member" and "MEMBER" both select
		// the member table.
		if (groupx.equalsIgnoreCase("member")) {
			// SN is an Integer, so concatenating it puts a plain number into the SQL text.
			Cursor c = sampleDB.rawQuery(
					"SELECT Namex,wing,acco FROM member where SN = " + SN,
					null);

			if (c != null) {

				if (c.moveToFirst()) {
					Namex = c.getString(c.getColumnIndex("Namex"));
					wingx = c.getString(c.getColumnIndex("wing"));
					accox = c.getString(c.getColumnIndex("acco"));
				}
				c.close();
			}

		} else if (groupx.equalsIgnoreCase("Non Member")) {
			// Same lookup as above, but against the nonmember table.
			Cursor c = sampleDB.rawQuery(
					"SELECT Namex,wing,acco FROM nonmember where SN = " + SN,
					null);

			if (c != null) {

				if (c.moveToFirst()) {
					Namex = c.getString(c.getColumnIndex("Namex"));
					wingx = c.getString(c.getColumnIndex("wing"));
					accox = c.getString(c.getColumnIndex("acco"));
				}
				c.close();
			}

		}

	}

}
