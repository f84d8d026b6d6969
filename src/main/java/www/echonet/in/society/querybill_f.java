/*
 * Lists and exports rows of the SQLite table billtable for a chosen date range or bill-number
 * range. onCreateView builds the screen, fills both bill-number spinners through getbillsn, fills
 * the two date fields and wires the buttons. The button handlers read the yyyy-MM-dd text back
 * from those fields, so the date listeners must always write that format. Each query method
 * reopens the database into the shared sampleDB field and fills the shared per-column String
 * arrays and the cnt and total fields. Exports write Bill.xls with the jxl library and then open
 * it through an ACTION_VIEW intent.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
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
 * Each public method opens the database by itself through dbName, so they can be called in any
 * order once the view exists; they all need getView() and the text fields set up in onCreateView.
 */
public class querybill_f extends Fragment {

	private static final String tableName = "billtable";
	/**
	 * Read once when the fragment is constructed; every openOrCreateDatabase call in this class
	 * uses this name.
	 */
	String dbName = zcommon.commondatabase;
	TextView txtdate,txtdate2,txtinfo,txtwelcome,txttotal;
	DatePickerDialog datePicker,datePicker2;
	Date dateone,datetwo;
	ListView lvList;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	Integer SN =0;
	String DATEX ="-";
	Integer BILLSERIALNUMBER=0;
	Integer MEMBERNUMBER=0;
	String MEMBERNAME="-";
	String WING="-";
	String FLATNUMBER="-";
	String FEETYPE="-";
	Double FEEAMOUNT=0.0;
	Double DUEAMOUNT=0.0;
	Double LATEFEE=0.0;
	String LASTDATE="-";
	String REMARK="-";

	/**
	 * BILLDAY, BILLMONTH and BILLYEAR hold the parts of zcommon.date1 that fix the picker limits;
	 * BILLMONTH is kept zero-based to match Calendar.MONTH.
	 */
	Integer BILLMONTH=0;
	Integer BILLYEAR=0;
	Integer BILLDAY=0;
	/**
	 * Holds the SN of the bill that getallbill is laying out at the moment.
	 */
	Integer billnumber=0;

	Double total;
	/**
	 * Row count from the most recent count query; the query methods size the column arrays with
	 * it, and their fill loops run exactly cnt times.
	 */
	Integer cnt;
	CustomListAdapterbill adapterlisttwo;

	/**
	 * These parallel arrays share one index per result row, so SNQ[i], MEMBERNUMBERQ[i] and
	 * FEEAMOUNTQ[i] describe the same row; the query methods replace the length-4 arrays with
	 * count-sized ones.
	 */
	String[] SNQ =new String[4];
	String[] DATEXQ=new String[4];
	String[] BILLSERIALNUMBERQ =new String[4];
	String[] BILLMONTHQ =new String[4];
	String[] BILLYEARQ =new String[4];
	String[] MEMBERNUMBERQ=new String[4];
	String[] MEMBERNAMEQ =new String[4];
	String[] WINGQ =new String[4];
	String[] FLATNUMBERQ =new String[4];
	String[] FEETYPEQ=new String[4];
	String[] FEEAMOUNTQ=new String[4];
	String[] DUEAMOUNTQ=new String[4];
	String[] LATEFEEQ =new String[4];
	String[] LASTDATEQ =new String[4];
	String[] REMARKQ =new String[4];
	String[] totalx = new String[4];

	Spinner spserial,spserialto;

	/**
	 * Reassigned by every method that touches the database, so it holds only the handle opened by
	 * the latest call.
	 */
	SQLiteDatabase sampleDB = null;

	/**
	 * getallbill uses these two: the running sum of the current bill's lines, and the sum of every
	 * bill's total.
	 */
	Double totalcostofbillno=0.0;
	Double totalcostofbill=0.0;

	/**
	 * SN of the row last tapped in the getallbill list, or 0 when the tapped slot has no SN
	 * (header, total or blank rows).
	 */
	Integer bn=0;

	CustomListAdapterthree adapterlistthree;

	/**
	 * Filled by getmembername; they keep their earlier values when no matching row is found.
	 */
	String Namex=null;
	String wingx=null;
	String accox=null;

	/**
	 * Spinner items: the placeholder "Bill No" at index 0, then each distinct SN from billtable.
	 */
	ArrayList<String> arraybillnumber =  new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching to the container; the fragment returns this view at the end.
		View view =  inflater.inflate(R.layout.querybill, container, false);

		spserial = (Spinner)view.findViewById(R.id.spserial);
		spserialto = (Spinner)view.findViewById(R.id.spserialto);

		txtdate = (TextView) view.findViewById(R.id.txtdate);

		txtdate2 = (TextView) view.findViewById(R.id.txtdate2);

		txtinfo = (TextView) view.findViewById(R.id.txtinfo);

		txtwelcome = (TextView)view.findViewById(R.id.txtwelcome);

		txttotal = (TextView)view.findViewById(R.id.txttotal);

		lvList  = (ListView) view.findViewById(R.id.lvList);

		// Today's date in yyyy-MM-dd, the only text layout that Date.valueOf accepts in the click
		// handlers.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());

		txtdate = (TextView) view.findViewById(R.id.txtdate);

		txtdate.setText(formattedDate);

		txtdate2 = (TextView) view.findViewById(R.id.txtdate2);

		txtdate2.setText(formattedDate);

		// The start field is then replaced with zcommon.date1, so today's date stays only in the
		// end field.
		txtdate.setText(zcommon.date1);

		// Parsing formattedDate and formatting it again with the same pattern gives back the same
		// text; the result is stored in zcommon.date2 and shown as the end date.
		Calendar cc = Calendar.getInstance();

		try {
			cc.setTime(df.parse(formattedDate.toString()));
		} catch (ParseException e) {
		}
		catch(android.net.ParseException e)
		{
		}

		String nedate = df.format(cc.getTime());

		zcommon.date2=nedate;

		txtdate2.setText(zcommon.date2);

		// Must run before any bill-range button is pressed, since those handlers read the
		// spinners' selected items.
		getbillsn();

		Button btnshow = (Button) view.findViewById(R.id.btnshow);
		// Show: reads both fields, converts them with Date.valueOf (which throws
		// IllegalArgumentException for any text not in yyyy-MM-dd), and lists the matching rows;
		// any exception appears as a toast.
		btnshow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					txtdate = (TextView) getView().findViewById(R.id.txtdate);

					txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);

					dateone =  Date.valueOf(txtdate.getText().toString());

					datetwo =  Date.valueOf(txtdate2.getText().toString());

					// These parse results are thrown away; the Date.valueOf calls above have
					// already checked the text.
					SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
					try
					{
						f.parse(txtdate.getText().toString());
					} catch (Exception e) {
					}

					try
					{
						f.parse(txtdate2.getText().toString());
					} catch (Exception e) {
					}

					// The arrays are cleared here; getdatafromtwodates allocates new ones sized to
					// the row count.
					SNQ = null;
					DATEXQ =null;
					BILLSERIALNUMBERQ =null;
					BILLMONTHQ =null;
					BILLYEARQ =null;
					MEMBERNUMBERQ =null;
					MEMBERNAMEQ =null;
					WINGQ =null;
					FLATNUMBERQ =null;
					FEETYPEQ =null;
					FEEAMOUNTQ =null;
					DUEAMOUNTQ =null;
					LATEFEEQ =null;
					LASTDATEQ =null;
					REMARKQ =null;
					totalx =null;

					getdatafromtwodates(dateone,datetwo);
				}
				catch(Exception e)
				{
					Toast.makeText(querybill_f.this.getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
				}
			}
		});

		// Both pickers open on today's date; their allowed range is narrowed further down.
		final Calendar cal1 = Calendar.getInstance();
		datePicker = new DatePickerDialog(this.getActivity(),
		datePickerListener,
		cal1.get(Calendar.YEAR),
		cal1.get(Calendar.MONTH),
		cal1.get(Calendar.DAY_OF_MONTH));

		final Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
		datePicker2 = new DatePickerDialog(this.getActivity(),
		datePickerListener2,
		cal3.get(Calendar.YEAR),
		cal3.get(Calendar.MONTH),
		cal3.get(Calendar.DAY_OF_MONTH));

		// Both pickers are limited to one year starting at zcommon.date1
		String calend[] = zcommon.date1.split("-");
		// zcommon.date1 must have three numeric parts in year-month-day order, or parseInt or the
		// index 2 access throws here; the month is lowered by one because Calendar months start at
		// 0, so "03" becomes 2 (March).
		BILLDAY = Integer.parseInt(calend[2]);
		BILLMONTH = Integer.parseInt(calend[1]) - 1;
		BILLYEAR = Integer.parseInt(calend[0]);

		// cal2 keeps the current time of day and takes only its year, month and day from
		// zcommon.date1.
		final Calendar cal2 = Calendar.getInstance();
		cal2.set(Calendar.MONTH,BILLMONTH);
		cal2.set(Calendar.YEAR,BILLYEAR);
		cal2.set(Calendar.DAY_OF_MONTH,BILLDAY);

		datePicker.getDatePicker().setMinDate(cal2.getTimeInMillis());

		datePicker2.getDatePicker().setMinDate(cal2.getTimeInMillis());

		// Adding a year after both minimums are set makes the maximum the same day one year later,
		// e.g. a start of 1 April in year Y gives a maximum of 1 April in year Y+1.
		cal2.add(Calendar.YEAR, 1);

		datePicker.getDatePicker().setMaxDate(cal2.getTimeInMillis());

		datePicker2.getDatePicker().setMaxDate(cal2.getTimeInMillis());

		Button btndate = (Button) view.findViewById(R.id.btndatex);
		btndate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					// Not cancelable, so the dialog closes only through its own buttons.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				}
				catch(Exception e)
				{
				}
			}
		});

		Button btndate2 = (Button) view.findViewById(R.id.btndatex2);
		btndate2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");

					datePicker2.show();
				}
				catch(Exception e)
				{
				}
			}
		});

		Button btnexcel = (Button) view.findViewById(R.id.btnexcel);
		btnexcel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					converbilldataintoexcel();
				}
				catch(Exception e)
				{
					Toast.makeText(querybill_f.this.getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
				}
			}
		});

		// Exports each bill number from the "from" spinner to the "to" spinner, inclusive, as
		// printable bills in one sheet.
		Button btnbillexcel = (Button) view.findViewById(R.id.btnbillexcel);
		btnbillexcel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Integer billnoxx=0;

				Integer billnoxxto = 0;

				// The placeholder is the same interned "Bill No" literal that getbillsn adds, so
				// the reference check matches it; with the placeholder selected the bound stays 0.
				if(spserial.getSelectedItem().toString() != "Bill No")
				{
					billnoxx = Integer.parseInt((spserial.getSelectedItem().toString()));
				}

				if(spserialto.getSelectedItem().toString() != "Bill No")
				{
					billnoxxto = Integer.parseInt((spserialto.getSelectedItem().toString()));
				}

				// Exceptions are dropped here; if "from" is greater than "to", the loop in
				// showbillallexcel runs zero times and the sheet is written with no rows.
				try
				{
					showbillallexcel(billnoxx,billnoxxto);
				}
				catch(Exception e)
				{
				}
			}
		});

		// Exports eleven consecutive bill numbers from the selected one, e.g. selecting 5 covers 5
		// through 15; nothing happens while the placeholder is selected.
		Button btnexcelall = (Button) view.findViewById(R.id.btnexcelall);
		btnexcelall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Integer billnoxx=0;

				if(spserial.getSelectedItem().toString() != "Bill No")
				{
					billnoxx = Integer.parseInt((spserial.getSelectedItem().toString()));

					try
					{
						showbillallexcel(billnoxx,billnoxx + 10);
					}
					catch(Exception e)
					{
					}
				}
			}
		});

		return view;
	}

	/**
	 * Writes the picked date into txtdate as yyyy-MM-dd, the form the show and export handlers
	 * require.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener
	= new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
		int selectedMonth, int selectedDay) {

			// DatePicker months are zero-based, so one is added: picking January 7 gives "1/7/"
			// followed by the year.
			String year1  = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth+1);
			String day1   = String.valueOf(selectedDay);

			TextView txtdate = (TextView) getView().findViewById(R.id.txtdate);

			txtdate.setText(month1 + "/" + day1 + "/" + year1);

			// reformat the M/d/yyyy text as yyyy-MM-dd
			String df = txtdate.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			// Date.parse reads the M/d/yyyy text as milliseconds, and the formatter turns "1/7/Y"
			// into "Y-01-07".
			String d = f.format(Date.parse(df));
			txtdate.setText(d);
		}
	};

	/**
	 * Same conversion as datePickerListener, applied to the end-date field txtdate2.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2
	= new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
		int selectedMonth, int selectedDay) {

			String year1  = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth+1);
			String day1   = String.valueOf(selectedDay);

			TextView txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);

			txtdate2.setText(month1 + "/" + day1 + "/" + year1);

			// reformat the M/d/yyyy text as yyyy-MM-dd
			String df = txtdate2.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			String d = f.format(Date.parse(df));
			txtdate2.setText(d);
		}
	};

	/**
	 * Lists every row whose DATEX falls in the half-open range from date1 up to the day after
	 * date2, ordered by SN and then BILLSERIALNUMBER. DATEX is compared as text against the
	 * yyyy-MM-dd strings that java.sql.Date.toString produces.
	 */
	public void getdatafromtwodates(Date date1,Date date2)
	{
		Calendar cc = Calendar.getInstance();

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

		try {
			// date2.toString() is always yyyy-MM-dd, so this parse succeeds and cc holds midnight
			// of the end date.
			cc.setTime(df.parse(date2.toString()));
		} catch (ParseException e) {
		}
		catch(android.net.ParseException e)
		{
		}
		// query up to the following day so the whole end date is included
		cc.add(Calendar.DATE, 1);

		String nedate = df.format(cc.getTime());

		// Example: an end date of Y-01-31 becomes Y-02-01, and Calendar rolls the month and year
		// over as needed.
		date2 = Date.valueOf(nedate);

		try
		{
			txtinfo.setText("All Data as per Dates") ;
			sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

			// Counting first lets each column array be sized exactly; the count and the row query
			// share the same WHERE clause, so they agree on the number of rows.
			String querycounttt = "SELECT count(SN) FROM billtable where DATEX >= '" + date1 + "' and DATEX < '" + date2 + "'";

			Cursor cz = sampleDB.rawQuery(querycounttt, null);

			if (cz != null) {
				cz.moveToFirst();
				cnt=cz.getInt(0);
				// The title shows the count; the database stays open because the sum and row
				// queries below still need it.
				getActivity().setTitle("Total Data   "+ cnt.toString());
				cz.close();
			}

			SNQ=new String[cnt];
			DATEXQ=new String[cnt];
			BILLSERIALNUMBERQ=new String[cnt];
			BILLMONTHQ=new String[cnt];
			BILLYEARQ=new String[cnt];
			MEMBERNUMBERQ=new String[cnt];
			MEMBERNAMEQ=new String[cnt];
			WINGQ=new String[cnt];
			FLATNUMBERQ=new String[cnt];
			FEETYPEQ=new String[cnt];
			FEEAMOUNTQ=new String[cnt];
			DUEAMOUNTQ=new String[cnt];
			LATEFEEQ=new String[cnt];
			LASTDATEQ=new String[cnt];
			REMARKQ=new String[cnt];
			String[] totalx = new String[cnt];

			String query = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM billtable where DATEX >= '" + date1 + "' and DATEX < '" + date2 + "' order by SN asc , BILLSERIALNUMBER asc";

			total=0.0;

			// The sum goes only into the total field; this method does not show it on screen.
			String querycount = "SELECT sum(FEEAMOUNT) FROM billtable where DATEX >= '" + date1 + "' and DATEX < '" + date2 + "'";

			Cursor cx = sampleDB.rawQuery(querycount, null);

			if (cx != null) {
				cx.moveToFirst();
				total=cx.getDouble(0);
				cx.close();
			}

			Cursor c = sampleDB.rawQuery(query, null);

			if ((c != null) && c.moveToFirst())
			{
				// The loop trusts cnt instead of the cursor's end, which holds because both
				// queries use the same range.
				for(Integer i=0; i < cnt;i++)
				{
					SNQ[i]=c.getString(c.getColumnIndex("SN"));

					DATEXQ[i]=c.getString(c.getColumnIndex("DATEX"));

					BILLSERIALNUMBERQ[i]=c.getString(c.getColumnIndex("BILLSERIALNUMBER"));

					BILLMONTHQ[i]=c.getString(c.getColumnIndex("BILLMONTH"));

					BILLYEARQ[i]=c.getString(c.getColumnIndex("BILLYEAR"));

					// The list shows member number, name, wing and flat joined by colons, e.g.
					// "12:<name>:A:101".
					MEMBERNUMBERQ[i]=c.getString(c.getColumnIndex("MEMBERNUMBER"))+":"+c.getString(c.getColumnIndex("MEMBERNAME"))+":"+c.getString(c.getColumnIndex("WING"))+":"+c.getString(c.getColumnIndex("FLATNUMBER"));

					MEMBERNAMEQ[i]=c.getString(c.getColumnIndex("MEMBERNAME"));

					WINGQ[i]=c.getString(c.getColumnIndex("WING"));

					FLATNUMBERQ[i]=c.getString(c.getColumnIndex("FLATNUMBER"));

					FEETYPEQ[i]=c.getString(c.getColumnIndex("FEETYPE"));

					FEEAMOUNTQ[i]=c.getString(c.getColumnIndex("FEEAMOUNT"));

					DUEAMOUNTQ[i]=c.getString(c.getColumnIndex("DUEAMOUNT"));

					LATEFEEQ[i]=c.getString(c.getColumnIndex("LATEFEE"));

					LASTDATEQ[i]=c.getString(c.getColumnIndex("LASTDATE"));

					REMARKQ[i]=c.getString(c.getColumnIndex("REMARK"));

					totalx[i] =c.getString(c.getColumnIndex("FEEAMOUNT"));

					c.moveToNext();
				}
			}

			if (c != null) {
				c.close();
			}
			// Closing here is possible because the adapter reads from the arrays, not from the
			// cursor.
			sampleDB.close();

			// CustomListAdapterthree gets the SN, combined member text and fee arrays row for row.
			adapterlistthree = new CustomListAdapterthree(getActivity(),SNQ,MEMBERNUMBERQ,FEEAMOUNTQ);

			lvList  = (ListView) getView().findViewById(R.id.lvList);

			lvList.setAdapter(adapterlistthree);

			// A tap uses the list position as the array index and passes that row's SN to
			// billdetail under the key "SN".
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> a, View v, int position, long id)
				{
					Bundle b = new Bundle();
					b.putString("SN", SNQ[position].toString());
					Intent intObj = new Intent(querybill_f.this.getActivity(),billdetail.class);
					intObj.putExtras(b);
					startActivity(intObj);
				}
			});
		}
		catch (SQLiteException se )
		{
			txtinfo.setText( se.getMessage() );
		}
	}

	/**
	 * Same listing as getdatafromtwodates, but it takes the dates as text and uses BETWEEN, which
	 * includes both ends without the extra day. It also writes the sum to txttotal.
	 */
	public void getdatafromtwodatesonerow(String date1,String date2)
	{
		try
		{
			txtinfo.setText("All Data as per Dates") ;
			sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			String queryz = "SELECT count(SN) FROM billtable where DATEX BETWEEN '" + date1 + "' and '" + date2 + "'";

			Cursor cz = sampleDB.rawQuery(queryz, null);

			if (cz != null) {
				cz.moveToFirst();
				cnt=cz.getInt(0);
				getActivity().setTitle("Total Data   "+ cnt.toString());
			}

			SNQ=new String[cnt];
			DATEXQ=new String[cnt];
			BILLSERIALNUMBERQ=new String[cnt];
			BILLMONTHQ=new String[cnt];
			BILLYEARQ=new String[cnt];
			MEMBERNUMBERQ=new String[cnt];
			MEMBERNAMEQ=new String[cnt];
			WINGQ=new String[cnt];
			FLATNUMBERQ=new String[cnt];
			FEETYPEQ=new String[cnt];
			FEEAMOUNTQ=new String[cnt];
			DUEAMOUNTQ=new String[cnt];
			LATEFEEQ=new String[cnt];
			LASTDATEQ=new String[cnt];
			REMARKQ=new String[cnt];
			String[] totalx = new String[cnt];

			String query = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM billtable where DATEX BETWEEN '" + date1 + "' and '" + date2 + "'";

			total=0.0;

			// ">= and <=" selects the same rows as the BETWEEN used by the count and row queries.
			String querycount = "SELECT sum(FEEAMOUNT) FROM billtable where DATEX >= '" + date1 + "' and DATEX <= '" + date2 + "'";

			Cursor cx = sampleDB.rawQuery(querycount, null);

			if (cx != null) {
				cx.moveToFirst();
				total=cx.getDouble(0);
				txttotal.setText(total.toString());
			}

			Cursor c = sampleDB.rawQuery(query, null);

			if ((c != null) && c.moveToFirst())
			{
				for(Integer i=0; i < cnt;i++)
				{
					SNQ[i]=c.getString(c.getColumnIndex("SN"));

					DATEXQ[i]=c.getString(c.getColumnIndex("DATEX"));

					BILLSERIALNUMBERQ[i]=c.getString(c.getColumnIndex("BILLSERIALNUMBER"));

					BILLMONTHQ[i]=c.getString(c.getColumnIndex("BILLMONTH"));

					BILLYEARQ[i]=c.getString(c.getColumnIndex("BILLYEAR"));

					MEMBERNUMBERQ[i]=c.getString(c.getColumnIndex("MEMBERNUMBER"))+":"+c.getString(c.getColumnIndex("MEMBERNAME"))+":"+c.getString(c.getColumnIndex("WING"))+":"+c.getString(c.getColumnIndex("FLATNUMBER"));

					MEMBERNAMEQ[i]=c.getString(c.getColumnIndex("MEMBERNAME"));

					WINGQ[i]=c.getString(c.getColumnIndex("WING"));

					FLATNUMBERQ[i]=c.getString(c.getColumnIndex("FLATNUMBER"));

					FEETYPEQ[i]=c.getString(c.getColumnIndex("FEETYPE"));

					FEEAMOUNTQ[i]=c.getString(c.getColumnIndex("FEEAMOUNT"));

					DUEAMOUNTQ[i]=c.getString(c.getColumnIndex("DUEAMOUNT"));

					LATEFEEQ[i]=c.getString(c.getColumnIndex("LATEFEE"));

					LASTDATEQ[i]=c.getString(c.getColumnIndex("LASTDATE"));

					REMARKQ[i]=c.getString(c.getColumnIndex("REMARK"));

					totalx[i] =c.getString(c.getColumnIndex("FEEAMOUNT"));

					c.moveToNext();
				}
			}

			adapterlistthree = new CustomListAdapterthree(getActivity(),SNQ,MEMBERNUMBERQ,FEEAMOUNTQ);

			lvList  = (ListView) getView().findViewById(R.id.lvList);

			lvList.setAdapter(adapterlistthree);

			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> a, View v, int position, long id)
				{
					Bundle b = new Bundle();
					b.putString("SN", SNQ[position].toString());
					Intent intObj = new Intent(querybill_f.this.getActivity(),billdetail.class);
					intObj.putExtras(b);
					startActivity(intObj);
				}
			});
		}
		catch (SQLiteException se )
		{
			txtinfo.setText( se.getMessage() );
		}
	}

	/**
	 * Builds a grouped list: for each distinct SN it writes a header slot, that bill's lines
	 * within date1..date2 (inclusive), a "Total : " slot and a blank slot.
	 */
	public void getallbill(String date1,String date2)
	{
		Integer rw = 0;

		Integer p = 0;

		totalcostofbill = 0.0;

		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

		// The arrays are sized from every row in the table plus three slots per bill. The per-bill
		// queries filter by date, so they never need more slots than this; e.g. two bills with 3
		// and 2 lines give 5 + 6 = 11 slots.
		String query = "SELECT count(BILLSERIALNUMBER) FROM billtable";

		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {
			c.moveToFirst();
			cnt=c.getInt(0);
		}

		String query1 = "SELECT distinct(SN) FROM billtable";

		try {

			Cursor cc = sampleDB.rawQuery(query1, null);

			Integer pp = 0;

			// three extra rows per bill: header, total and blank line
			if ((cc != null) && cc.moveToFirst()) {

				do{
					cnt = cnt + 1;
					cnt = cnt + 1;
					cnt = cnt + 1;
					pp = pp+1;
				}while (cc.moveToNext());
			}
		}
		catch (SQLiteException se )
		{
			txtinfo.setText( se.getMessage() );
		}

		SNQ=new String[cnt];
		DATEXQ=new String[cnt];
		BILLSERIALNUMBERQ=new String[cnt];
		BILLMONTHQ=new String[cnt];
		BILLYEARQ=new String[cnt];
		MEMBERNUMBERQ=new String[cnt];
		MEMBERNAMEQ=new String[cnt];
		WINGQ=new String[cnt];
		FLATNUMBERQ=new String[cnt];
		FEETYPEQ=new String[cnt];
		FEEAMOUNTQ=new String[cnt];
		DUEAMOUNTQ=new String[cnt];
		LATEFEEQ=new String[cnt];
		LASTDATEQ=new String[cnt];
		REMARKQ=new String[cnt];
		String[] totalx = new String[cnt];

		String querycount = "SELECT distinct(SN) FROM billtable";

		try {

			c = sampleDB.rawQuery(querycount, null);

			if (c == null) {
				return;
			}

			// Slot trace for the example above: bill one has its header at 0, lines at 1-3, total
			// at 4 and blank at 5; bill two starts at 6 with lines at 7-8, total at 9 and blank at
			// 10.
			if (c.moveToFirst()) {

				do{
					billnumber= c.getInt(0);

					DATEXQ[rw]="";
					// The header slot puts its label in the serial column and the bill number in
					// the month column; its SNQ entry stays null.
					BILLSERIALNUMBERQ[rw]="Bill No : ";
					BILLMONTHQ[rw]=billnumber.toString();
					BILLYEARQ[rw]="";
					MEMBERNUMBERQ[rw]="";
					MEMBERNAMEQ[rw]="";
					WINGQ[rw]="";
					FLATNUMBERQ[rw]="";
					FEETYPEQ[rw]="";
					FEEAMOUNTQ[rw]="";
					DUEAMOUNTQ[rw]="";
					LATEFEEQ[rw]="";
					LASTDATEQ[rw]="";
					REMARKQ[rw]="";
					totalx[rw] ="";

					// Counts this bill's lines in range, which sets how many rows the fill loop
					// below copies.
					String querycountyy = "SELECT count(BILLSERIALNUMBER) FROM billtable where SN = "+billnumber+" and DATEX BETWEEN '" + date1 + "' and '" + date2 + "'";

					Integer cntxx;

					cntxx=0;

					Cursor cz = sampleDB.rawQuery(querycountyy, null);

					if (cz != null) {
						cz.moveToFirst();
						cntxx=cz.getInt(0);
					}

					totalcostofbillno = 0.0;

					try {

						String querybill = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM billtable where SN = "+billnumber+" and DATEX BETWEEN '" + date1 + "' and '" + date2 + "'  order by SN asc , BILLSERIALNUMBER asc";

						Cursor cb = sampleDB.rawQuery(querybill, null);

						if ((cb != null) && cb.moveToFirst())
						{
							// rw runs from p+1, just after the header slot. If the bill has no
							// lines in range, rw stays at p and the total written below replaces
							// the header in that slot.
							for(rw=p + 1; rw < p+cntxx+1;rw++)
							{
								SNQ[rw]=cb.getString(cb.getColumnIndex("SN"));

								DATEXQ[rw]=cb.getString(cb.getColumnIndex("DATEX"));

								BILLSERIALNUMBERQ[rw]=cb.getString(cb.getColumnIndex("BILLSERIALNUMBER"));

								BILLMONTHQ[rw]=cb.getString(cb.getColumnIndex("BILLMONTH"));

								BILLYEARQ[rw]=cb.getString(cb.getColumnIndex("BILLYEAR"));

								MEMBERNUMBERQ[rw]=cb.getString(cb.getColumnIndex("MEMBERNUMBER"))+":"+cb.getString(cb.getColumnIndex("MEMBERNAME"))+":"+cb.getString(cb.getColumnIndex("WING"))+":"+cb.getString(cb.getColumnIndex("FLATNUMBER"));

								MEMBERNAMEQ[rw]=cb.getString(cb.getColumnIndex("MEMBERNAME"));

								WINGQ[rw]=cb.getString(cb.getColumnIndex("WING"));

								FLATNUMBERQ[rw]=cb.getString(cb.getColumnIndex("FLATNUMBER"));

								FEETYPEQ[rw]=cb.getString(cb.getColumnIndex("FEETYPE"));

								FEEAMOUNTQ[rw]=cb.getString(cb.getColumnIndex("FEEAMOUNT"));

								DUEAMOUNTQ[rw]=cb.getString(cb.getColumnIndex("DUEAMOUNT"));

								LATEFEEQ[rw]=cb.getString(cb.getColumnIndex("LATEFEE"));

								LASTDATEQ[rw]=cb.getString(cb.getColumnIndex("LASTDATE"));

								REMARKQ[rw]=cb.getString(cb.getColumnIndex("REMARK"));

								totalx[rw] =cb.getString(cb.getColumnIndex("FEEAMOUNT"));

								// Summed from the cursor as a double while the string form goes
								// into the display arrays.
								totalcostofbillno += cb.getDouble(cb.getColumnIndex("FEEAMOUNT"));

								cb.moveToNext();
							}
						}

						// The adapter is rebuilt on every bill pass over the same arrays, so after
						// the last pass it covers the whole layout.
						adapterlistthree = new CustomListAdapterthree(getActivity(),SNQ,MEMBERNUMBERQ,FEEAMOUNTQ);

						lvList  = (ListView) getView().findViewById(R.id.lvList);

						lvList.setAdapter(adapterlistthree);

						lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
						{
							@Override
							public void onItemClick(AdapterView<?> a, View v, int position, long id)
							{
								Bundle b = new Bundle();

								// Only line slots carry an SN; taps on header, total and blank
								// slots only reset bn.
								if(SNQ[position] != null)
								{
									bn = Integer.parseInt((SNQ[position]));

									b.putString("SN", bn.toString());
									Intent intObj = new Intent(querybill_f.this.getActivity(),billdetail.class);
									intObj.putExtras(b);
									startActivity(intObj);
								}
								else
								{
									bn=0;
								}
							}
						});
					}
					catch (SQLiteException se )
					{
						txtinfo.setText( se.getMessage() );
					}

					// p moves to the first free slot after this bill's lines, where the total row
					// goes.
					p = rw;

					DATEXQ[rw]="";
					BILLSERIALNUMBERQ[rw]="";
					BILLMONTHQ[rw]="";
					BILLYEARQ[rw]="";
					MEMBERNUMBERQ[rw]="Total : ";
					MEMBERNAMEQ[rw]="";
					WINGQ[rw]="";
					FLATNUMBERQ[rw]="";
					FEETYPEQ[rw]="";
					FEEAMOUNTQ[rw]="";
					DUEAMOUNTQ[rw]="";
					LATEFEEQ[rw]="";
					LASTDATEQ[rw]="";
					REMARKQ[rw]="";
					totalx[rw] =totalcostofbillno.toString();
					totalcostofbill += totalcostofbillno;

					p=p+1;
					rw = p;

					DATEXQ[rw]="";
					BILLSERIALNUMBERQ[rw]="";
					BILLMONTHQ[rw]="";
					BILLYEARQ[rw]="";
					MEMBERNUMBERQ[rw]="";
					MEMBERNAMEQ[rw]="";
					WINGQ[rw]="";
					FLATNUMBERQ[rw]="";
					FEETYPEQ[rw]="";
					FEEAMOUNTQ[rw]="";
					DUEAMOUNTQ[rw]="";
					LATEFEEQ[rw]="";
					LASTDATEQ[rw]="";
					REMARKQ[rw]="";
					totalx[rw] ="";

					p=p+1;
					rw = p;

				}while (c.moveToNext());
			}
		}
		catch (SQLiteException se )
		{
			return;
		}

		try
		{
			// The title shows the grand total, which is the sum of the per-bill totals counted in
			// this call.
			getActivity().setTitle("Total Cost   "+totalcostofbill.toString());
		}
		catch (SQLiteException e) {
		}
	}

	/**
	 * Counts all rows in billtable into cnt and shows the count in the title.
	 */
	public void getcount()
	{
		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

		String query = "SELECT count(SN) FROM billtable";

		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {
			c.moveToFirst();
			cnt=c.getInt(0);
			getActivity().setTitle("Total Data   "+ cnt.toString());
		}
	}

	/**
	 * date1 and date2 are put into the SQL without quotes, so callers must pass text that SQLite
	 * reads as the intended values, for example strings that already carry quotes.
	 */
	public void getcountfromtwodates(String date1,String date2)
	{
		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

		String query = "SELECT count(SN) FROM billtable where DATEX BETWEEN " + date1 + " and " + date2;

		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {
			c.moveToFirst();
			cnt=c.getInt(0);
			getActivity().setTitle("Total Data   "+ cnt.toString());
		}
	}

	/**
	 * Sums FEEAMOUNT over the range into total and txttotal; the dates are inserted as raw SQL
	 * text, as in getcountfromtwodates.
	 */
	public void gettotaltwodates(String date1,String date2)
	{
		total=0.0;

		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

		String query = "SELECT sum(FEEAMOUNT) FROM billtable where DATEX BETWEEN " + date1 + " and " + date2;

		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {
			c.moveToFirst();
			total=c.getDouble(0);
			txttotal.setText(total.toString());
		}
	}

	/**
	 * Exports every row in the on-screen date range to Bill.xls, with one row per line and all 15
	 * columns. After each bill it adds a "Bill Total" row followed by a blank row. Any exception
	 * not caught here (e.g. a FEEAMOUNT that is not numeric) reaches the button's toast, and
	 * finally still closes the workbook.
	 */
	public void converbilldataintoexcel() {

		double d = 0;

		double total = 0;

		double billtotal = 0;

		int p = 0;

		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		Cursor c = null;

		Environment.getExternalStorageDirectory();
		String csvFile = "Bill.xls";

		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);

		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		WritableWorkbook workbook = null;

		try {

			// Every export method writes this same file name in zcommon.MEMBERDATASUBDIRECTORY, so
			// each export replaces the previous one.
			File file = new File(directory, csvFile);
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));

			workbook = Workbook.createWorkbook(file, wbSettings);
			WritableSheet sheet = workbook.createSheet("Bill", 0);

			// Row 0 holds the column headings; data rows begin at row 1.
			sheet.addCell(new Label(0, 0, "BillNo"));
			sheet.addCell(new Label(1, 0, "Date"));
			sheet.addCell(new Label(2, 0,"SlNo"));
			sheet.addCell(new Label(3, 0,"BillMonth"));
			sheet.addCell(new Label(4, 0,"BillYear"));
			sheet.addCell(new Label(5, 0,"MemberRegNo"));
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

				txtdate = (TextView) getView().findViewById(R.id.txtdate);

				txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);

				dateone =  Date.valueOf(txtdate.getText().toString());

				datetwo =  Date.valueOf(txtdate2.getText().toString());

				txtinfo.setText("All Data as per Dates") ;
				sampleDB.close();
				sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
				// This count uses "<=" on the end date and only feeds the title; the export itself
				// uses the next-day range built below.
				String queryz = "SELECT count(SN) FROM billtable where DATEX >= '" + dateone + "' and DATEX <= '" + datetwo + "'";

				Cursor cz = sampleDB.rawQuery(queryz, null);

				if (cz != null) {
					cz.moveToFirst();
					cnt=cz.getInt(0);
					getActivity().setTitle("Total Data   "+ cnt.toString());
				}

				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

				Calendar cc = Calendar.getInstance();

				try {
					cc.setTime(df.parse(datetwo.toString()));
				} catch (ParseException e) {
				}
				catch(android.net.ParseException e)
				{
				}
				// query up to the following day so the whole end date is included
				cc.add(Calendar.DATE, 1);

				String nedate = df.format(cc.getTime());

				datetwo = Date.valueOf(nedate);

				String query = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM billtable where DATEX >= '" + dateone + "' and DATEX < '" + datetwo + "' order by SN asc , BILLSERIALNUMBER asc";

				c = sampleDB.rawQuery(query, null);

				total=0;

				// billnum starts as "1". A range whose first bill is not 1 therefore opens with a
				// "Bill Total" row of 0.0, and its first line lands two rows below that.
				String billnum="1";

				Integer rowserial=0;

				if (c != null) {
					if (c.moveToFirst()) {
						do {
							String SN = c.getString(c.getColumnIndex("SN"));

							String DATEX = c.getString(c.getColumnIndex("DATEX"));

							String BILLSERIALNUMBER = c.getString(c.getColumnIndex("BILLSERIALNUMBER"));

							String BILLMONTH = c.getString(c.getColumnIndex("BILLMONTH"));

							String BILLYEAR = c.getString(c.getColumnIndex("BILLYEAR"));

							String MEMBERNUMBER = c.getString(c.getColumnIndex("MEMBERNUMBER"));

							String MEMBERNAME = c.getString(c.getColumnIndex("MEMBERNAME"));

							String WING = c.getString(c.getColumnIndex("WING"));

							String FLATNUMBER = c.getString(c.getColumnIndex("FLATNUMBER"));

							String FEETYPE = c.getString(c.getColumnIndex("FEETYPE"));

							String FEEAMOUNT = c.getString(c.getColumnIndex("FEEAMOUNT"));

							String DUEAMOUNT = c.getString(c.getColumnIndex("DUEAMOUNT"));

							String LATEFEE = c.getString(c.getColumnIndex("LATEFEE"));

							String LASTDATE = c.getString(c.getColumnIndex("LASTDATE"));

							String REMARK = c.getString(c.getColumnIndex("REMARK"));

							rowserial = c.getPosition();

							rowserial = rowserial+p;

							// a new bill number closes the previous bill with its total
							if(billnum.equalsIgnoreCase(SN))
							{
								// Row trace: lines of bill 1 go to rows 1 and 2. When bill 2
								// starts, its total goes to row 3, row 4 stays blank and bill 2's
								// first line goes to row 5.
								p=p+1;
							}
							else
							{
								p=p+1;
								sheet.addCell(new Label(0, p, ""));

								sheet.addCell(new Label(1, p, ""));

								sheet.addCell(new Label(2, p, ""));

								sheet.addCell(new Label(3, p, ""));

								sheet.addCell(new Label(4, p, ""));

								sheet.addCell(new Label(5, p, ""));

								sheet.addCell(new Label(6, p, ""));

								sheet.addCell(new Label(7, p, ""));

								sheet.addCell(new Label(8, p, ""));

								sheet.addCell(new Label(9, p, "Bill Total"));

								sheet.addCell(new Label(10, p, String.valueOf(billtotal)));

								sheet.addCell(new Label(11, p, ""));

								sheet.addCell(new Label(12, p, ""));

								sheet.addCell(new Label(13, p, ""));

								sheet.addCell(new Label(14, p, ""));

								billtotal = 0;

								p=p+1;

								p=p+1;
							}

							sheet.addCell(new Label(0, p, SN));

							sheet.addCell(new Label(1, p, DATEX));

							sheet.addCell(new Label(2, p, BILLSERIALNUMBER));

							sheet.addCell(new Label(3, p, BILLMONTH));

							sheet.addCell(new Label(4, p, BILLYEAR));

							sheet.addCell(new Label(5, p, MEMBERNUMBER));

							sheet.addCell(new Label(6, p, MEMBERNAME));

							sheet.addCell(new Label(7, p, WING));

							sheet.addCell(new Label(8, p, FLATNUMBER));

							sheet.addCell(new Label(9, p, FEETYPE));

							sheet.addCell(new Label(10, p, FEEAMOUNT));

							sheet.addCell(new Label(11, p, DUEAMOUNT));

							sheet.addCell(new Label(12, p, LATEFEE));

							sheet.addCell(new Label(13, p, LASTDATE));

							sheet.addCell(new Label(14, p, REMARK));

							// parseDouble throws on a null or non-numeric FEEAMOUNT, which ends
							// the export before the workbook is written.
							d += Double.parseDouble(FEEAMOUNT);
							billtotal += Double.parseDouble(FEEAMOUNT);
							total += Double.parseDouble(FEEAMOUNT);

							billnum=SN;

						} while (c.moveToNext());

						// The loop writes a bill's total only when the next bill begins, so the
						// last bill's total is written here.
						p=p+1;

						sheet.addCell(new Label(0, p, ""));

						sheet.addCell(new Label(1, p, ""));

						sheet.addCell(new Label(2, p, ""));

						sheet.addCell(new Label(3, p, ""));

						sheet.addCell(new Label(4, p, ""));

						sheet.addCell(new Label(5, p, ""));

						sheet.addCell(new Label(6, p, ""));

						sheet.addCell(new Label(7, p, ""));

						sheet.addCell(new Label(8, p, ""));

						sheet.addCell(new Label(9, p, "Bill Total"));

						sheet.addCell(new Label(10, p, String.valueOf(billtotal)));

						sheet.addCell(new Label(11, p, ""));

						sheet.addCell(new Label(12, p, ""));

						sheet.addCell(new Label(13, p, ""));

						sheet.addCell(new Label(14, p, ""));
					}
					sampleDB.close();
				}
			}
			catch (SQLiteException e )
			{
			}

			c.close();
			workbook.write();
			workbook.close();
			// Clearing the reference stops the finally block from closing the workbook a second
			// time.
			workbook = null;
			sampleDB.close();
			Toast.makeText(getActivity(),
					"Data Exported in a Excel Sheet"+" "+zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();

			// The file is handed to any app that views the Excel MIME type; if none is installed,
			// startActivity throws and the caller's toast shows the error.
			Uri path = Uri.fromFile(file);
			Intent objIntent = new Intent(Intent.ACTION_VIEW);
			objIntent.setDataAndType(path, "application/vnd.ms-excel");
			startActivity(objIntent);
		}
		catch(RowsExceededException e)
		{
		}
		catch(WriteException e)
		{
		}
		catch(IOException b)
		{
			Toast.makeText(getActivity(), b.getMessage().toString(), Toast.LENGTH_SHORT).show();
		}
		catch (SQLiteException e )
		{
		}
		finally
		{
			if (workbook != null) {
				try {
					workbook.close();
				} catch (WriteException | IOException e) {
				}
			}
		}
	}

	/**
	 * Writes one bill as a printable sheet: fixed header rows 0-6, then serial, fee type and
	 * amount per line, then a dashed row and a Total row. The rows are chosen only by SN; the date
	 * fields are read but do not filter this query.
	 */
	public void showbilldataintoexcel(Integer  billno) {

		double d = 0;

		double total = 0;

		double billtotal = 0;

		Integer p;

		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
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
			WritableSheet sheet = workbook.createSheet("Bill", 0);

			try {

				txtdate = (TextView) getView().findViewById(R.id.txtdate);

				txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);

				dateone =  Date.valueOf(txtdate.getText().toString());

				datetwo =  Date.valueOf(txtdate2.getText().toString());

				txtinfo.setText("All Data as per Dates") ;
				sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

				// This count only feeds the title.
				String queryz = "SELECT count(BILLSERIALNUMBER) FROM billtable where sn = "+billno;

				Cursor cz = sampleDB.rawQuery(queryz, null);

				if (cz != null) {
					cz.moveToFirst();
					cnt=cz.getInt(0);
					getActivity().setTitle("Total Data   "+ cnt.toString());
				}

				String query = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM billtable where sn = "+billno+"  order by BILLSERIALNUMBER asc";

				c = sampleDB.rawQuery(query, null);

				total=0;

				String billnum="1";

				Integer rowserial=0;

				// rows 0 to 6 hold the bill header
				p=7;

				if (c != null) {
					if (c.moveToFirst()) {
						do {
							String SN = c.getString(c.getColumnIndex("SN"));

							String DATEX = c.getString(c.getColumnIndex("DATEX"));

							String BILLSERIALNUMBER = c.getString(c.getColumnIndex("BILLSERIALNUMBER"));

							String BILLMONTH = c.getString(c.getColumnIndex("BILLMONTH"));

							String BILLYEAR = c.getString(c.getColumnIndex("BILLYEAR"));

							String MEMBERNUMBER = c.getString(c.getColumnIndex("MEMBERNUMBER"));

							String MEMBERNAME = c.getString(c.getColumnIndex("MEMBERNAME"));

							String WING = c.getString(c.getColumnIndex("WING"));

							String FLATNUMBER = c.getString(c.getColumnIndex("FLATNUMBER"));

							String FEETYPE = c.getString(c.getColumnIndex("FEETYPE"));

							String FEEAMOUNT = c.getString(c.getColumnIndex("FEEAMOUNT"));

							String DUEAMOUNT = c.getString(c.getColumnIndex("DUEAMOUNT"));

							String LATEFEE = c.getString(c.getColumnIndex("LATEFEE"));

							String LASTDATE = c.getString(c.getColumnIndex("LASTDATE"));

							String REMARK = c.getString(c.getColumnIndex("REMARK"));

							rowserial = c.getPosition();

							rowserial = rowserial+p;

							// The header is rewritten for every line with that line's values, so
							// the values from the last line remain.
							sheet.addCell(new Label(0, 0, zcommon.societyname));
							sheet.addCell(new Label(0, 1, "Bill No   : "+SN));
							sheet.addCell(new Label(1, 1, "Bill Date : "+DATEX+"Due Date : "+LASTDATE));
							sheet.addCell(new Label(0, 2, "Member Reg No : "+MEMBERNUMBER));
							sheet.addCell(new Label(0, 3, "Property : "+WING));
							sheet.addCell(new Label(1, 3, "No : "+FLATNUMBER));
							sheet.addCell(new Label(0, 4,"------------------------------"));
							sheet.addCell(new Label(1, 4,"------------------------------"));
							sheet.addCell(new Label(2, 4,"------------------------------"));
							sheet.addCell(new Label(0, 5, "SlNo"));
							sheet.addCell(new Label(1, 5, "Fee"));
							sheet.addCell(new Label(2, 5, "Amount"));
							sheet.addCell(new Label(0, 6,"------------------------------"));
							sheet.addCell(new Label(1, 6,"------------------------------"));
							sheet.addCell(new Label(2, 6,"------------------------------"));

							// Lines land on rows 8, 9, and so on; with 3 lines the dashes go to
							// row 11 and the Total to row 12.
							if(billnum.equalsIgnoreCase(SN))
							{
								p=p+1;
							}
							else
							{
								billtotal = 0;

								p=p+1;
							}

							sheet.addCell(new Label(0, p, BILLSERIALNUMBER));

							sheet.addCell(new Label(1, p, FEETYPE));

							sheet.addCell(new Label(2, p, FEEAMOUNT));

							d += Double.parseDouble(FEEAMOUNT);
							billtotal += Double.parseDouble(FEEAMOUNT);
							total += Double.parseDouble(FEEAMOUNT);

							billnum=SN;

						} while (c.moveToNext());

						sheet.addCell(new Label(0, p+1, "------------------------------"));
						sheet.addCell(new Label(1, p+1,"------------------------------"));
						sheet.addCell(new Label(2, p+1,"------------------------------"));
						sheet.addCell(new Label(0, p + 2, "Total"));
						sheet.addCell(new Label(2, p + 2, String.valueOf(billtotal)));
					}
					sampleDB.close();
				}
			}
			catch (SQLiteException e )
			{
			}

			c.close();
			workbook.write();
			workbook.close();
			sampleDB.close();
			Toast.makeText(getActivity(),
					"Data Exported in a Excel Sheet"+" "+zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();

			Uri path = Uri.fromFile(file);
			Intent objIntent = new Intent(Intent.ACTION_VIEW);
			objIntent.setDataAndType(path, "application/vnd.ms-excel");
			startActivity(objIntent);
		}
		catch(RowsExceededException e)
		{
		}
		catch(WriteException e)
		{
		}
		catch(IOException b)
		{
			Toast.makeText(getActivity(), b.getMessage().toString(), Toast.LENGTH_SHORT).show();
		}
		catch (SQLiteException e )
		{
		}
	}

	/**
	 * Writes the bills from billno to billnoto one below another on a single sheet, with item2 as
	 * the running row index. Each bill gets a ten-row header, its lines, a dashed row, a Total row
	 * and a signature line. Database and write errors are mostly swallowed, and the file is still
	 * opened at the end.
	 */
	public void showbillallexcel(Integer  billno,Integer billnoto) {

		double d = 0;

		double total = 0;

		double billtotal = 0;

		int item2 = 0;

		String billnum="1";

		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		Cursor c = null;

		Environment.getExternalStorageDirectory();
		String csvFile = "Bill.xls";

		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		WritableWorkbook workbook= null;
		WritableSheet sheet = null;

		File file = null;

		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		file = new File(directory, csvFile);
		WorkbookSettings wbSettings = new WorkbookSettings();
		wbSettings.setLocale(new Locale("en", "EN"));

		// If the file cannot be created, the method shows the error, closes the database and stops
		// before any rows are written.
		try {
			workbook = Workbook.createWorkbook(file, wbSettings);
		} catch (IOException e) {
			Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
			sampleDB.close();
			return;
		}

		sheet = workbook.createSheet("Bill", 0);

		txtdate = (TextView) getView().findViewById(R.id.txtdate);

		txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);

		// Date.valueOf throws for text not in yyyy-MM-dd; the button handlers catch that and show
		// nothing.
		dateone =  Date.valueOf(txtdate.getText().toString());

		datetwo =  Date.valueOf(txtdate2.getText().toString());

		txtinfo.setText("All Data as per Dates") ;
		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

		String queryz = "SELECT count(BILLSERIALNUMBER) FROM billtable where sn = "+billno;

		Cursor cz = sampleDB.rawQuery(queryz, null);

		if (cz != null) {
			cz.moveToFirst();
			cnt=cz.getInt(0);
		}

		// one printable bill after another on the same sheet
		for(Integer i = billno;i <= billnoto;i++)
		{
			String query = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM billtable where sn = "+i+"  order by BILLSERIALNUMBER asc";

			// The previous bill's cursor is closed before the next query reuses c.
			if (c != null) {
				c.close();
			}

			c = sampleDB.rawQuery(query, null);

			// The first row supplies the header fields. The do-while below starts on that same
			// row, so it is printed as a line too. Bill numbers with no rows skip all of this and
			// advance only by the final two rows.
			if ((c != null) && c.moveToFirst()) {
				String SN = c.getString(c.getColumnIndex("SN"));

				String DATEX = c.getString(c.getColumnIndex("DATEX"));

				String BILLMONTH = c.getString(c.getColumnIndex("BILLMONTH"));

				String BILLYEAR = c.getString(c.getColumnIndex("BILLYEAR"));

				String MEMBERNUMBER = c.getString(c.getColumnIndex("MEMBERNUMBER"));

				String MEMBERNAME = c.getString(c.getColumnIndex("MEMBERNAME"));

				String WING = c.getString(c.getColumnIndex("WING"));

				String FLATNUMBER = c.getString(c.getColumnIndex("FLATNUMBER"));

				String DUEAMOUNT = c.getString(c.getColumnIndex("DUEAMOUNT"));

				String LATEFEE = c.getString(c.getColumnIndex("LATEFEE"));

				String LASTDATE = c.getString(c.getColumnIndex("LASTDATE"));

				String REMARK = c.getString(c.getColumnIndex("REMARK"));

				try
				{
					// The header fills ten rows (0-9 for the first bill); item2 stays on the last
					// dashed row, so the first line goes one row below it.
					sheet.addCell(new Label(0, item2, zcommon.societyname));
					item2 = item2 + 1;

					sheet.addCell(new Label(0, item2, "Bill No   : "+SN));
					item2 = item2 + 1;

					sheet.addCell(new Label(0, item2, "Bill Date : "+DATEX));
					item2 = item2 + 1;

					sheet.addCell(new Label(0, item2, "Due Date : "+LASTDATE));
					item2 = item2 + 1;

					sheet.addCell(new Label(0, item2, "Member Reg No : "+MEMBERNUMBER));
					item2 = item2 + 1;

					sheet.addCell(new Label(0, item2, "Name : "+c.getString(c.getColumnIndex("MEMBERNAME"))));
					item2 = item2 + 1;

					sheet.addCell(new Label(0, item2, "Property : "+c.getString(c.getColumnIndex("WING"))+", " +c.getString(c.getColumnIndex("FLATNUMBER"))));
					item2 = item2 + 1;

					sheet.addCell(new Label(0, item2,"------------------------------"));
					sheet.addCell(new Label(1, item2,"------------------------------"));
					sheet.addCell(new Label(2, item2,"------------------------------"));
					item2 = item2 + 1;

					sheet.addCell(new Label(0, item2, "SlNo"));
					sheet.addCell(new Label(1, item2, "Fee"));
					sheet.addCell(new Label(2, item2, "Amount"));
					item2 = item2 + 1;

					sheet.addCell(new Label(0, item2,"------------------------------"));
					sheet.addCell(new Label(1, item2,"------------------------------"));
					sheet.addCell(new Label(2, item2,"------------------------------"));
				}
				catch (RowsExceededException e)
				{
				}
				catch(WriteException e)
				{
				}

				do {

					SN = c.getString(c.getColumnIndex("SN"));

					DATEX = c.getString(c.getColumnIndex("DATEX"));

					String BILLSERIALNUMBER = c.getString(c.getColumnIndex("BILLSERIALNUMBER"));

					BILLMONTH = c.getString(c.getColumnIndex("BILLMONTH"));

					BILLYEAR = c.getString(c.getColumnIndex("BILLYEAR"));

					MEMBERNUMBER = c.getString(c.getColumnIndex("MEMBERNUMBER"));

					MEMBERNAME = c.getString(c.getColumnIndex("MEMBERNAME"));

					WING = c.getString(c.getColumnIndex("WING"));

					FLATNUMBER = c.getString(c.getColumnIndex("FLATNUMBER"));

					String FEETYPE = c.getString(c.getColumnIndex("FEETYPE"));

					String FEEAMOUNT = c.getString(c.getColumnIndex("FEEAMOUNT"));

					DUEAMOUNT = c.getString(c.getColumnIndex("DUEAMOUNT"));

					LATEFEE = c.getString(c.getColumnIndex("LATEFEE"));

					LASTDATE = c.getString(c.getColumnIndex("LASTDATE"));

					REMARK = c.getString(c.getColumnIndex("REMARK"));

					try
					{
						// Both branches move down one row; with billnum starting at "1", billtotal
						// is reset whenever a new SN appears, so the Total covers only the current
						// bill.
						if(billnum.equalsIgnoreCase(SN))
						{
							item2 = item2 + 1;
						}
						else
						{
							billtotal = 0;

							item2 = item2 + 1;
						}

						sheet.addCell(new Label(0, item2, BILLSERIALNUMBER));

						sheet.addCell(new Label(1, item2, FEETYPE));

						sheet.addCell(new Label(2, item2, FEEAMOUNT));

						d += Double.parseDouble(FEEAMOUNT);
						billtotal += Double.parseDouble(FEEAMOUNT);
						total += Double.parseDouble(FEEAMOUNT);

						billnum=SN;
					}
					catch (WriteException e)
					{
					}

				} while (c.moveToNext());

				item2 = item2 + 1;

				try
				{
					sheet.addCell(new Label(0, item2, "------------------------------"));
					sheet.addCell(new Label(1, item2,"------------------------------"));
					sheet.addCell(new Label(2, item2,"------------------------------"));

					item2 = item2 + 1;

					sheet.addCell(new Label(0, item2, "Total"));
					sheet.addCell(new Label(2, item2, String.valueOf(billtotal)));

					// Moving down four rows leaves three empty rows between the Total and the
					// signature line.
					item2 = item2 + 2 + 2;

					try
					{
						sheet.addCell(new Label(0, item2, "Secretary / Treasure"));

						item2 = item2 + 2;
					}
					catch (RowsExceededException e)
					{
					}
					catch(WriteException e)
					{
					}
				}
				catch(WriteException e)
				{
				}
			}

			// Trace for one bill with 2 lines starting at row 0: lines at 10 and 11, dashes at 12,
			// Total at 13, signature at 17, then item2 reaches 19 and this step moves it to 21 for
			// the next bill.
			item2 = item2 + 2;
		}

		if (c != null) {
			c.close();
		}

		try {
			// Write and close failures are ignored, so the toast and the viewer intent follow even
			// when the file was not fully written.
			workbook.write();
		} catch (IOException e) {
		}

		try {
			workbook.close();
		} catch (WriteException | IOException e) {
		}

		sampleDB.close();

		Toast.makeText(getActivity(),
				"Data Exported in a Excel Sheet"+" "+zcommon.MEMBERDATASUBDIRECTORY,
				Toast.LENGTH_SHORT).show();

		Uri path = Uri.fromFile(file);
		Intent objIntent = new Intent(Intent.ACTION_VIEW);
		objIntent.setDataAndType(path, "application/vnd.ms-excel");
		startActivity(objIntent);
	}

	/**
	 * Looks up Name, wing and acco for one SN in the member or nonmember table, chosen by groupx
	 * ignoring case; any other groupx value leaves the three fields unchanged.
	 */
	public void getmembername(String groupx,Integer SN)
	{
		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

		if(groupx.equalsIgnoreCase("member"))
		{
			Cursor c = sampleDB.rawQuery("SELECT Name,wing,acco FROM member where SN = "+SN, null);

			if ((c != null) && c.moveToFirst()) {

				Namex =  c.getString(c.getColumnIndex("Name"));
				wingx =  c.getString(c.getColumnIndex("wing"));
				accox =  c.getString(c.getColumnIndex("acco"));
			}
		}

		else if(groupx.equalsIgnoreCase("nonmember"))
		{
			Cursor c = sampleDB.rawQuery("SELECT Name,wing,acco FROM nonmember where SN = "+SN, null);

			if ((c != null) && c.moveToFirst()) {

				Namex =  c.getString(c.getColumnIndex("Name"));
				wingx =  c.getString(c.getColumnIndex("wing"));
				accox =  c.getString(c.getColumnIndex("acco"));
			}
		}
	}

	/**
	 * Reloads the bill-number list from the distinct SNs in billtable and gives one shared adapter
	 * to both spinners, so they always offer the same choices with "Bill No" first.
	 */
	public void getbillsn()
	{
		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

		// Clearing before adding means repeated calls do not pile up duplicate entries.
		arraybillnumber.clear();

		arraybillnumber.clear();

		arraybillnumber.add("Bill No");

		try{

			Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable", null);

			if ((c != null) && c.moveToFirst()) {

				do{

					String firstName = c.getString(c.getColumnIndex("SN"));

					arraybillnumber.add(firstName);

				}while(c.moveToNext());
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>( getActivity(), android.R.layout.simple_list_item_1,arraybillnumber);

			spserial.setAdapter(adapter);

			spserialto.setAdapter(adapter);

			sampleDB.close();
		}
		catch (SQLiteException se )
		{
			// On an SQLite error the spinners keep their previous adapter and the message appears
			// in txtinfo.
			txtinfo.setText( se.getMessage() );
		}
	}
}
