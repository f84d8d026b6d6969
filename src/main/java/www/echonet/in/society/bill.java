/*
 * Builds and edits society bills in a local SQLite database, with each bill stored as a group of
 * billtable rows that share SN and are numbered one per charge by BILLSERIALNUMBER. onCreate opens
 * the database, fills the spinners and autocomplete lists from the member, charges and billtable
 * tables, and wires the buttons. Picking a member fills the name, wing and flat fields, warns when
 * that member already has a bill in the same month, and then computes a previous balance from
 * billtable and transactiontable. The user can then append PREVIOUS BALANCE and LATE CHARGE rows.
 * Save inserts one charge row into the bill number shown on screen, and getbillx then reloads the
 * list and total. Many fields are shared scratch state that each insert path overwrites, so the
 * order of calls matters.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class bill extends Activity
{
	/**
	 * Every bill query and insert here targets this table, and the positional INSERTs assume its
	 * fifteen columns run in the same order as the SELECT in getbillx.
	 */
	private static final String tableName = "billtable";
	String COL;
	String dbName = zcommon.commondatabase  ;

	/**
	 * SN through REMARK hold the single row that adddata, addpreviousdata or addlatecharge is
	 * about to insert. Each of those methods reassigns them before use, and getpreviousbalance
	 * also overwrites DATEX and LASTDATE.
	 */
	Integer SN = 0;
	String DATEX = "-";
	Integer BILLSERIALNUMBER = 0 ;
	Integer BILLDAY = 0 ;
	Integer BILLMONTH = 0 ;
	Integer BILLYEAR = 0;
	Integer MEMBERNUMBER = 0;
	String MEMBERNAME = "-";
	String WING = "-";
	String FLATNUMBER = "-";
	String FEETYPE = "-";
	Double FEEAMOUNT = 0.0;
	Double DUEAMOUNT = 0.0;
	Double LATEFEE = 0.0 ;
	String LASTDATE = "-";
	String REMARK = "-";
	Integer cnt ;
	/**
	 * Parallel arrays: index i in every ...Q array and in totalx describes the same billtable row
	 * of the bill currently listed. getbillx reallocates them to the row count, so each row
	 * position is also the ListView position.
	 */
	String[] SNQ =new String[4] ;
	String[] DATEXQ =new String[4] ;
	
	String[] BILLSERIALNUMBERQ =new String[4]; 
	String[] BILLMONTHQ =new String[4]; 
	String[] BILLYEARQ =new String[4]; 
	String[] MEMBERNUMBERQ =new String[4]; 
	String[] MEMBERNAMEQ =new String[4]; 
	String[] WINGQ =new String[4]; 
	String[] FLATNUMBERQ =new String[4];
	String[] FEETYPEQ =new String[4];
	String[] FEEAMOUNTQ =new String[4];
	String[] DUEAMOUNTQ =new String[4];
	String[] LATEFEEQ =new String[4];
	String[] LASTDATEQ =new String[4]; 
	String[] REMARKQ =new String[4];
	String[] totalx =new String[4];
	
	int positionofcursor ;
	String[] itemarray = new String[4];

	Spinner spserial, spmembernum,spcharges,spserialofbill ;
	TextView txtdate,txtlastdate,txtwelcome,txtinfo,txtbillnumber,txtname,txtwing,txtpropnum,txtbillmob,txttotal,txtbill2;
	Button btnclose,btndatex,btnlastdate,btnsavedata,btndelete,btnserial,btnnew;
	EditText txtamount, txtremark ;
	AutoCompleteTextView actxt, actxtregn;
	String nameofitem = "-";
	Double costofitem = 0.0;
	int quantityofitem;
	String customername = "-";
	String remark = "-",remarkdate = "-";
	int dayx,monthx;
	Dialog dialog,dialogok,dialogyesno;
	String groupx = "-";
	DatePickerDialog datePicker,datePicker2;
	String mob="";
	Integer tax =0 ;
	Double costwithtax;
	/**
	 * Results of getpreviousbalance. balancex is also reused by addpreviousdata as the amount to
	 * insert and by addlatecharge as the penalty amount, and lateamount only acts as a flag
	 * through its test against zero.
	 */
	Double totalamountofbill = 0.0,totalpaid = 0.0,totalpaidafterlastdate = 0.0,differenceamount = 0.0,lateamount = 0.0,balancex = 0.0;
	Double taxofitem;
	Double totalcostofbill= 0.0;
	Integer COL_SN = 0;
	String COL_NAME = "Name",COL_WING = "wing",COL_ACCO = "acco";
	String msg=null;
	String[] cus = new String[1];String[] cusarray = new String[4];
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> arraybillnumber = new ArrayList<String>();
	ArrayList<String> arraybillserialnumber = new ArrayList<String>();
	ArrayList<String> arraycharge = new ArrayList<String>();
	ArrayList<String> resultsx = new ArrayList<String>();
	ArrayList<String> customerdata = new ArrayList<String>();
	SQLiteDatabase mDb;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	CustomListAdapterthree adapterlist;
	ListView lstbill;
	private Handler handler = new Handler();
	CheckBox chkone;
	int serialnum = 0;
	Integer billnumber = 0;
	String membernumber = "0" ;	
	long startdate = 0 , enddate = 0;
	/**
	 * Opened in onCreate and closed in onDestroy, so every query method depends on onCreate having
	 * run first.
	 */
	SQLiteDatabase sampleDB = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill);

		// Opens the database file named by zcommon.commondatabase, creating it when absent, in the
		// app-private mode.
		sampleDB  = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		spserial = (Spinner) findViewById(R.id.spserial);
		spserialofbill = (Spinner) findViewById(R.id.spserialofbill);
		spmembernum = (Spinner) findViewById(R.id.spmembernum);
		spcharges = (Spinner) findViewById(R.id.spcharges);
		lstbill = (ListView) findViewById(R.id.lstbill);

		txtdate = (TextView) findViewById(R.id.txtdate);
		txtlastdate = (TextView) findViewById(R.id.txtlastdate);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtbillnumber = (TextView) findViewById(R.id.txtbillnumber);
		txtname = (TextView) findViewById(R.id.txtname);
		txtwing = (TextView) findViewById(R.id.txtwing);
		txtpropnum = (TextView) findViewById(R.id.txtpropnum);
		txtbillmob = (TextView) findViewById(R.id.txtbillmob);
		txttotal = (TextView) findViewById(R.id.txttotal);
		txtamount = (EditText) findViewById(R.id.txtamount);
		txtremark = (EditText) findViewById(R.id.txtremark);
		txtbill2 = (TextView) findViewById(R.id.txtbill2);

		btnclose = (Button) findViewById(R.id.btnclose);
		btnclose = (Button) findViewById(R.id.btnclose);
		btndatex = (Button) findViewById(R.id.btndatex);
		btnlastdate = (Button) findViewById(R.id.btnlastdate);
		btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btndelete = (Button) findViewById(R.id.btndelete);
		btnserial = (Button) findViewById(R.id.btnserial);
		btnnew = (Button) findViewById(R.id.btnnew);

		actxt = (AutoCompleteTextView) findViewById(R.id.actxt);
		actxtregn= (AutoCompleteTextView) findViewById(R.id.actxtregn);


		// The autocomplete lists are filled first so that actxt and actxtregn are bound before
		// later calls set their text. getbillx(0) lists the rows whose SN is 0, which is an empty
		// list and a 0.0 total when there are none.
		getmemberregnumberasperhint();
		getmembernameasperhint();
		getbillx(0);
		getmembersn();
		getcharges();
		getbillsn();


		// The next bill number is MAX(SN)+1. It is shown in both text views, and adddata takes SN
		// from txtbillnumber.
		txtbillnumber.setText(String.valueOf(getlastid()));
		txtbill2.setText(String.valueOf(getlastid()));

		Calendar cal = Calendar.getInstance();
		datePicker = new DatePickerDialog(this, datePickerListener,cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

		Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		datePicker2 = new DatePickerDialog(this, datePickerListener2, cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));

		// zcommon.date1 is split as yyyy-MM-dd, so index 0 is the year, index 1 the month and
		// index 2 the day.
		String[] calend = zcommon.date1.split("-");
		BILLDAY= Integer.parseInt(calend[2]);
		// Calendar months count from zero, so the month from the string is lowered by one before
		// it is set on cal1.
		BILLMONTH = Integer.parseInt(calend[1])-1;
		BILLYEAR = Integer.parseInt(calend[0]);
		
		// allowed date range: from the start date up to one year later
		final Calendar cal1 = Calendar.getInstance();
	    cal1.set(Calendar.MONTH, BILLMONTH);
	    cal1.set(Calendar.YEAR, BILLYEAR);
	    cal1.set(Calendar.DAY_OF_MONTH, BILLDAY.intValue());
	   
		// The same bounds go to both pickers, so the bill date and the last date share one allowed
		// window.
		datePicker.getDatePicker().setMinDate(cal1.getTimeInMillis());
		datePicker2.getDatePicker().setMinDate(cal1.getTimeInMillis());
	   
		cal1.add(Calendar.YEAR,1);
		datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis()); 
		datePicker2.getDatePicker().setMaxDate(cal1.getTimeInMillis());

		btndatex.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				try
				{
					datePicker.setCancelable(false); 
					datePicker.setTitle("Select the date");
					datePicker.show();
				}
				catch (Exception e) {}
			}
		});

		// Both date fields start at today in yyyy-MM-dd, the layout that adddata,
		// isbillmadethismonth and addlatecharge split on '-' with index 0 as year and index 1 as
		// month.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate =df.format(c.getTime());
		txtdate.setText(formattedDate);
		txtlastdate.setText(formattedDate);

		Button btnnew = (Button)findViewById(R.id.btnnew);
		btnnew.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Starting a new bill re-reads MAX(SN)+1 and clears the member fields. Without
				// this, later saves keep adding rows under the bill number already on screen.
				txtbillnumber.setText(String.valueOf(getlastid()));
				txtbill2.setText(String.valueOf(getlastid()));
				actxtregn.setText("");
				actxt.setText("");
				txtremark.setText("");
				txtpropnum.setText("");
				txtwing.setText("");
				getbillx(0);
			}
		});


		Button btnhelp = (Button)findViewById(R.id.btnhelp);
		btnhelp.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent intObj = new Intent(bill.this, help.class);
				startActivity(intObj);
			}
		});



		Button btnclose = (Button)findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// This button does not close the activity. It shows the next bill number, replaces
				// the list with one blank row, clears the total and amount, and reloads the member
				// and charge spinners.
				txtbillnumber.setText(String.valueOf(getlastid()));

				// A one-element array of empty strings gives the adapter a single blank row
				// instead of leaving the old bill's rows visible.
				BILLSERIALNUMBERQ =new String[1];

				FEETYPEQ =new String[1];
				FEEAMOUNTQ =new String[1];

				BILLSERIALNUMBERQ [0] = "" ;

				FEETYPEQ [0] = "" ;
				FEEAMOUNTQ [0] = "" ;


				adapterlist = new 
						CustomListAdapterthree(bill.this, BILLSERIALNUMBERQ ,   FEETYPEQ , FEEAMOUNTQ);

				lstbill = (ListView) findViewById(R.id.lstbill);
				lstbill.setAdapter(adapterlist);

				txttotal.setText("");
				txtamount.setText("");
				getmembersn();
				getcharges();
			}
		});

		Button btnshow = (Button)findViewById(R.id.btnshow);
		btnshow.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Only a real bill number, not the spinner's first placeholder entry, is passed to
				// billdetail under the key "SN".
				if (spserial.getSelectedItem().toString() != "Bill No")
				{

					Bundle b = new Bundle();
					b.putString("SN", spserial.getSelectedItem().toString().toString());

					Intent intObj = new Intent(bill.this, billdetail.class);
					intObj.putExtras(b);
					startActivity(intObj);

				}

			}
		});

		Button btnlastdate = (Button)findViewById(R.id.btnlastdate);
		btnlastdate.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				try
				{
					datePicker2.setCancelable(false); 
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				}
				catch (Exception e) {}
			}
		});

		Button btnsavedata = (Button)findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// An empty registration number or the text "Name" is replaced by "0", and an empty
				// amount by "0", so that the parseInt and parseDouble calls in adddata receive
				// numbers.
				if (actxtregn.getText().toString().equalsIgnoreCase(""))
				{actxtregn.setText("0");}
				if (actxtregn.getText().toString().equalsIgnoreCase("Name"))
				{actxtregn.setText("0");}
				if (actxtregn.getText().toString().equalsIgnoreCase(null))
				{actxtregn.setText("0");}
				if (txtamount.getText().toString().equalsIgnoreCase(null))

				{txtamount.setText("0");}
				if (txtamount.getText().toString().equalsIgnoreCase(""))
				{txtamount.setText("0");}

				// After the insert, getbillsn rebuilds the bill-number spinner so that a newly
				// created SN appears in it.
				if (actxtregn.getText().toString() != "Select Reg No")
				{membernumber = actxtregn.getText().toString();
				adddata();
				getbillsn();
				}
				else
				{	Toast.makeText(getApplicationContext(), "Select Reg No", Toast.LENGTH_LONG).show();}

			}
		});

		Button btndelete = (Button)findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");


				dialogyesno = new Dialog(bill.this); 
				dialogyesno.setContentView(R.layout.dialogyesno);    
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button)dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new Button.OnClickListener() 
				{
					public void onClick(View v) 
					{dialogyesno.dismiss();

					// Deleting needs a bill number picked in spserial. After the delete, both
					// spinners and the list are rebuilt, and the list is reset to SN 0.
					if (spserial.getSelectedItem().toString().equalsIgnoreCase("Bill No"))
					{
						Toast.makeText(getApplicationContext(), "Select Bill Number", Toast.LENGTH_LONG).show();
					}
					else
					{deletedata(spserial.getSelectedItem().toString());
					getbillsn();
					getbillx(0);
					getbillserial(0);}

					}
				});
				Button btnno = (Button)dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new Button.OnClickListener() 
				{
					public void onClick(View v) 
					{Toast.makeText(getApplicationContext(),"Cancelled by User", Toast.LENGTH_LONG).show();
					dialogyesno.dismiss();}
				});



			}
		});

		Button btndeleteserial = (Button)findViewById(R.id.btndeleteserial);
		btndeleteserial.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");

				dialogyesno = new Dialog(bill.this); 
				dialogyesno.setContentView(R.layout.dialogyesno);    
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button)dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new Button.OnClickListener() 
				{
					public void onClick(View v) 
					{dialogyesno.dismiss();

					if (spserial.getSelectedItem().toString().equalsIgnoreCase("Bill No"))
					{
						Toast.makeText(getApplicationContext(), "Select Bill Number and Serial No", Toast.LENGTH_LONG).show();
					}
					else
					{
						// Removes only the row whose serial number is picked in spserialofbill.
						// The serial spinner and the list are then reloaded for the same bill
						// number.
						deleteserialdata(spserial.getSelectedItem().toString(),spserialofbill.getSelectedItem().toString());

						getbillserial(Integer.parseInt(spserial.getSelectedItem().toString()));
						getbillx(Integer.parseInt(spserial.getSelectedItem().toString()));
					}

					if (spserial.getSelectedItem().toString() != "Bill No")
					{getbillx(Integer.parseInt(spserial.getSelectedItem().toString()));}

					}
				});
				Button btnno = (Button)dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new Button.OnClickListener() 
				{
					public void onClick(View v) 
					{Toast.makeText(getApplicationContext(),"Cancelled by User", Toast.LENGTH_LONG).show();
					dialogyesno.dismiss();}
				});

			}
		});
	}


	/**
	 * Closes the database opened in onCreate before the activity is torn down.
	 */
	@Override
	protected void onDestroy()
	{
		if (sampleDB != null)
		{sampleDB.close();}
		super.onDestroy();
	}


	/**
	 * Removes every row of one bill, that is, every charge whose SN equals idx. An SQLiteException
	 * is reported in txtinfo rather than shown as a toast.
	 */
	public void deletedata(String idx) 
	{
		try
		{
			// idx is joined straight into the SQL text, so it must be the numeric bill number
			// taken from the spinner.
			String updatestring = "delete from billtable where SN = "+ idx;
			sampleDB.execSQL(updatestring);
			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
		}

		catch (SQLiteException se )
		{txtinfo.setText("Not Deleted");}



	}


	/**
	 * Removes the one charge row identified by both the bill number and its serial within that
	 * bill.
	 */
	public void deleteserialdata(String idx , String serial) 
	{
		try
		{
			String updatestring = "delete from billtable where SN = "+ idx +" and BILLSERIALNUMBER = " +serial;
			sampleDB.execSQL(updatestring);
			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
		}

		catch (SQLiteException se )
		{txtinfo.setText("Not Deleted");}



	}


	/**
	 * Fills spserialofbill with the distinct serial numbers of one bill in ascending order. For a
	 * bill with no rows the spinner gets an empty list.
	 */
	public void getserialofbill(int billnumber)
	{	
		spserialofbill = (Spinner) findViewById(R.id.spserialofbill);
		resultsx.clear();
		Cursor c;
		try 
		{
			c = sampleDB.rawQuery("SELECT distinct(BILLSERIALNUMBER) FROM " + tableName  + " where SN = " + billnumber +" order by BILLSERIALNUMBER asc", null);
			if (c != null  ) 
			{
				if  (c.moveToFirst()) 
				{    
					do
					{  
						String firstName = c.getString(c.getColumnIndex( "BILLSERIALNUMBER"));
						resultsx.add(firstName);
					}while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, resultsx);
			spserialofbill.setAdapter(adapter);
		}
		catch (SQLiteException se ) 
		{
			txtinfo.setText(se.getMessage());
		}
	}



	/**
	 * Returns the bill number a new bill should use: one more than the highest SN in billtable.
	 * For example, if bills 1 to 7 exist, it returns 8.
	 */
	public Integer getlastid()
	{
		Integer i =1;
		String query = "SELECT MAX(SN) FROM "+tableName;
		Cursor c =sampleDB.rawQuery(query, null);
		if(c!=null)
		{	c.moveToFirst();
		// moveToFirst is safe here because an aggregate SELECT always yields exactly one row.
		i =Integer.valueOf(c.getInt(0))+1;
		c.close();
		}
		return i;
	}

	/**
	 * Returns the next serial number within one bill: the highest BILLSERIALNUMBER for that SN
	 * plus one. For example, bill 7 with serials 1 and 2 gives 3.
	 */
	public Integer getlastserail(Integer billnumber)
	{
		Integer i =1;
		String query = "SELECT MAX(BILLSERIALNUMBER) FROM " + tableName + " where SN = " + billnumber;
		Cursor c =sampleDB.rawQuery(query, null);
		if(c!=null)
		{	c.moveToFirst();
		i =Integer.valueOf(c.getInt(0))+1;
		c.close();
		}
		return i;
	}

	/**
	 * Loads every row of bill billno into the parallel arrays, binds them to lstbill through
	 * CustomListAdapterthree, and shows the rounded total. It counts first and then reads, because
	 * the arrays are sized from that count.
	 */
	public void getbillx(Integer billno)
	{

		txttotal.setText("");
		// cnt sets the length of every array below, so the loop reads at most cnt rows from the
		// second query.
		String query = "SELECT count(BILLSERIALNUMBER) FROM " + tableName + " where SN = " + billno;
		Cursor c =sampleDB.rawQuery(query, null);
		if(c!=null)
		{	c.moveToFirst();
		cnt =c.getInt(0);
		c.close();
		}

		SNQ =new String[cnt] ;
		DATEXQ =new String[cnt] ;

		BILLSERIALNUMBERQ =new String[cnt]; 
		BILLMONTHQ =new String[cnt]; 
		BILLYEARQ =new String[cnt]; 
		MEMBERNUMBERQ =new String[cnt]; 
		MEMBERNAMEQ =new String[cnt]; 
		WINGQ =new String[cnt]; 
		FLATNUMBERQ =new String[cnt];
		FEETYPEQ =new String[cnt];
		FEEAMOUNTQ =new String[cnt];
		DUEAMOUNTQ =new String[cnt];
		LATEFEEQ =new String[cnt];
		LASTDATEQ =new String[cnt]; 
		REMARKQ =new String[cnt];
		totalx =new String[cnt];

		Double item = 0.00  ; 
		item =0.00;
		Double totalcost = 0.00  ; 
		totalcost =0.00d;
		Double costwithtax1 = 0.00  ; 
		costwithtax1 =0.00;

		// taxofitem is reset to zero and nothing here changes it, so each row's total equals its
		// FEEAMOUNT after rounding.
		totalcostofbill = 0.00;
		taxofitem = 0.00;

		Cursor c1;
		try 
		{
			// Rows come in descending serial order, so the newest charge is at list position 0.
			c1 = sampleDB.rawQuery("SELECT SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM " + tableName + " where SN = " + billno + " order by BILLSERIALNUMBER desc" , null);	

			if (c1 != null  ) 
			{
				if  (c1.moveToFirst()) 
				{    
					Integer i = 0;
					for ( i =0; i<cnt ; i++)
					{


						SNQ[i] = c1.getString(c1.getColumnIndex("SN"));
						DATEXQ[i] = c1.getString(c1.getColumnIndex("DATEX"));

						BILLSERIALNUMBERQ[i] = c1.getString(c1.getColumnIndex("BILLSERIALNUMBER"));
						BILLMONTHQ[i] = c1.getString(c1.getColumnIndex("BILLMONTH"));
						BILLYEARQ[i] = c1.getString(c1.getColumnIndex("BILLYEAR"));
						MEMBERNUMBERQ[i] = c1.getString(c1.getColumnIndex("MEMBERNUMBER"));
						MEMBERNAMEQ[i] = c1.getString(c1.getColumnIndex("MEMBERNAME"));
						WINGQ[i] = c1.getString(c1.getColumnIndex("WING"));
						FLATNUMBERQ[i] = c1.getString(c1.getColumnIndex("FLATNUMBER"));
						FEETYPEQ[i] = c1.getString(c1.getColumnIndex("FEETYPE"));
						FEEAMOUNTQ[i] = c1.getString(c1.getColumnIndex("FEEAMOUNT"));
						DUEAMOUNTQ[i] = c1.getString(c1.getColumnIndex("DUEAMOUNT"));
						LATEFEEQ[i] = c1.getString(c1.getColumnIndex("LATEFEE"));
						LASTDATEQ[i] = c1.getString(c1.getColumnIndex("LASTDATE"));
						REMARKQ[i] = c1.getString(c1.getColumnIndex("REMARK"));

						item = 0.00;
						costwithtax1 = 0.00;
						// FEEAMOUNT is read as text and parsed. A row whose FEEAMOUNT cannot be
						// parsed as a double throws NumberFormatException, which this try block
						// does not catch.
						totalcost = Double.parseDouble(c1.getString(c1.getColumnIndex("FEEAMOUNT"))) ; 
						totalcost = totalcost + taxofitem;

						// US symbols force '.' as the decimal separator, so Double.valueOf can
						// parse the formatted string back. With a comma locale the round trip
						// would fail.
						DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
						totalcost = Double.valueOf(df.format(totalcost ));

						totalx[i]=totalcost.toString();
						// The running total is rounded after each addition. For example, amounts
						// 100.5 and 49.996 give row totals 100.5 and 50 under "#.##" (half-even
						// rounding), and a bill total of 150.5.
						totalcostofbill = totalcostofbill + totalcost; 
						totalcostofbill = Double.valueOf(df.format( totalcostofbill));
						c1.moveToNext();
					}

				}
				c1.close();
			}
			adapterlist = new 
					CustomListAdapterthree(bill.this, BILLSERIALNUMBERQ ,    FEETYPEQ , FEEAMOUNTQ);
			lstbill = (ListView) findViewById(R.id.lstbill);
			lstbill.setAdapter(adapterlist);
			txttotal.setText(totalcostofbill.toString());


			// A tap on a row opens billdetail for that row's SN. All rows share the same SN, so
			// any row opens the same bill.
			lstbill.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> parent, final View view,
						int position, long id) 
				{
					Bundle b = new Bundle();

					if (SNQ[position] != null)
					{

						b.putString("SN",SNQ[position]);

						Intent intObj = new Intent(bill.this, billdetail.class);
						intObj.putExtras(b);
						startActivity(intObj);

					}
				}

			});

		}
		catch (SQLiteException se ) 
		{
			txtinfo.setText(se.getMessage());
		}
	}


	/**
	 * Fills spmembernum with "Select Reg No" followed by every member SN in ascending order. It
	 * then wires selection to the member lookup, same-month check and previous-balance flow.
	 */
	public void getmembersn()
	{	
		results.clear();
		spmembernum = (Spinner) findViewById(R.id.spmembernum);
		results.clear();

		results.add("Select Reg No");

		Cursor c;
		try 
		{
			c = sampleDB.rawQuery("SELECT SN FROM member order by sn asc", null);
			if (c != null  ) 
			{
				if  (c.moveToFirst()) 
				{    
					do
					{  
						String firstName = c.getString(c.getColumnIndex( "SN"));
						results.add(firstName);
					}while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, results);
			spmembernum.setAdapter(adapter);
		}
		catch (SQLiteException se ) 
		{
			txtinfo.setText(se.getMessage());
		}



		spmembernum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) 
			{
				String position = String.valueOf(spmembernum.getSelectedItem());	
				if (position !="Select Reg No")
				{
					// Runs the same-month warning before the details lookup. Both only display
					// things, and neither stops the balance query that follows.
					isbillmadethismonth(Integer.parseInt(position));
					getdetailsaspercursor(position);

					DATEX = txtdate.getText().toString();
					String[] calend = DATEX.split("-");
					BILLMONTH = Integer.parseInt(calend[1]);
					BILLYEAR = Integer.parseInt(calend[2]);

					// The balance search covers bills dated from zcommon.date1 up to the bill date
					// shown in txtdate.
					getpreviousbalance("Member",Integer.parseInt(position),zcommon.date1,DATEX);}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		}); 
	}

	/**
	 * Fills spserial with "Bill No" followed by the distinct bill numbers, newest first. Choosing
	 * a number opens billdetail for it and loads that bill's serials into spserialofbill.
	 */
	public void getbillsn()
	{	
		arraybillnumber.clear();
		spserial = (Spinner) findViewById(R.id.spserial);
		arraybillnumber.clear();

		arraybillnumber.add("Bill No");

		Cursor c;
		try 
		{
			c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable order by SN desc", null);
			if (c != null  ) 
			{
				if  (c.moveToFirst()) 
				{    
					do
					{  
						String firstName = c.getString(c.getColumnIndex( "SN"));
						arraybillnumber.add(firstName);
					}while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, arraybillnumber);
			spserial.setAdapter(adapter);

			spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
			{
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) 
				{
					String position = "";
					position = String.valueOf(spserial.getSelectedItem());	

					if (position !="Bill No")
					{	Bundle b = new Bundle();

					if (spserial.getSelectedItem().toString() != "Bill No")
					{

						String bn = spserial.getSelectedItem().toString();
						b.putString("SN", bn.toString());

						Intent intObj = new Intent(bill.this, billdetail.class);
						intObj.putExtras(b);
						startActivity(intObj);
						// Runs after startActivity, so spserialofbill is filled for the chosen
						// bill when the user comes back to this screen.
						getserialofbill(Integer.parseInt(bn));
					}}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			}); 
		}
		catch (SQLiteException se ) 
		{
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * Fills spserialofbill with every serial of the given bill in ascending order. Unlike
	 * getserialofbill, it has no DISTINCT.
	 */
	public void getbillserial(Integer billnumber)
	{	
		arraybillserialnumber.clear();
		spserialofbill = (Spinner) findViewById(R.id.spserialofbill);
		arraybillserialnumber.clear();

		Cursor c;
		try 
		{
			c = sampleDB.rawQuery("SELECT BILLSERIALNUMBER FROM billtable where SN  = " + billnumber + " order by BILLSERIALNUMBER asc", null);
			if (c != null  ) 
			{
				if  (c.moveToFirst()) 
				{    
					do
					{  
						String firstName = c.getString(c.getColumnIndex( "BILLSERIALNUMBER"));
						arraybillserialnumber.add(firstName);
					}while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, arraybillserialnumber);
			spserialofbill.setAdapter(adapter);
		}
		catch (SQLiteException se ) 
		{
			txtinfo.setText(se.getMessage());
		}	 
	}



	/**
	 * Fills spcharges with "Select Charges" followed by every charge type in ascending order.
	 * Picking a real type copies its stored value into txtamount.
	 */
	public void getcharges()
	{	
		arraycharge.clear();
		spcharges = (Spinner) findViewById(R.id.spcharges);
		arraycharge.clear();

		arraycharge.add("Select Charges");

		Cursor c;
		try 
		{
			c = sampleDB.rawQuery("SELECT TYPEOFCHARGES FROM charges order by TYPEOFCHARGES asc", null);
			if (c != null  ) 
			{
				if  (c.moveToFirst()) 
				{    
					do
					{  
						String firstName = c.getString(c.getColumnIndex( "TYPEOFCHARGES"));
						arraycharge.add(firstName);
					}while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, arraycharge);
			spcharges.setAdapter(adapter);
		}
		catch (SQLiteException se ) 
		{
			txtinfo.setText(se.getMessage());
		}



		// The placeholder entry is skipped, so choosing it leaves txtamount as it was.
		spcharges.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) 
			{
				String position = String.valueOf(spcharges.getSelectedItem());	
				if (position !="Select Charges")
				{getamountaspercharges(position);}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		}); 
	}


	/**
	 * Inserts one charge row into the bill shown in txtbillnumber. The serial is the next free one
	 * for that SN, and the month and year are parsed from txtdate.
	 */
	public void adddata()	 
	{
		// These checks repeat the ones in the save button so that adddata still gets numbers when
		// it is called on its own.
		if (actxtregn.getText().toString().equalsIgnoreCase(""))
		{actxtregn.setText("0");}
		if (actxtregn.getText().toString().equalsIgnoreCase("Name"))
		{actxtregn.setText("0");}
		if (actxtregn.getText().toString().equalsIgnoreCase(null))
		{actxtregn.setText("0");}
		if (txtamount.getText().toString().equalsIgnoreCase(null))

		{txtamount.setText("0");}
		if (txtamount.getText().toString().equalsIgnoreCase(""))
		{txtamount.setText("0");}


		// txtbillnumber, not the selected bill in spserial, decides which bill the row joins.
		SN = Integer.parseInt(txtbillnumber.getText().toString());
		DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0;
		BILLMONTH = 0 ;
		BILLYEAR = 0;
		MEMBERNUMBER = Integer.parseInt(actxtregn.getText().toString());
		MEMBERNAME = actxt.getText().toString();
		WING = txtwing.getText().toString();
		FLATNUMBER = txtpropnum.getText().toString();
		// The placeholder entry is stored as an empty fee type rather than as the placeholder
		// text.
		FEETYPE = spcharges.getSelectedItem().toString() ;
		if (FEETYPE.equalsIgnoreCase("Select Charges"))
		{FEETYPE = "";}

		FEEAMOUNT = Double.parseDouble(txtamount.getText().toString());

		DUEAMOUNT = Double.parseDouble("0") ;

		LATEFEE = Double.parseDouble("0") ;
		LASTDATE = txtlastdate.getText().toString();
		REMARK = txtremark.getText().toString();

		// DATEX is expected as yyyy-MM-dd, so index 1 gives the month (1 to 12) and index 0 the
		// year.
		String[] calend = DATEX.split("-");
		BILLMONTH = Integer.parseInt(calend[1]);
		BILLYEAR = Integer.parseInt(calend[0]);


		try 
		{ 
			// The values are bound positionally to all fifteen columns. getlastserail runs just
			// before the insert, so two saves in a row get consecutive serials.
			sampleDB.execSQL("INSERT INTO " + tableName+ " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
					new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, FEETYPE, FEEAMOUNT, DUEAMOUNT, LATEFEE, LASTDATE, REMARK });
			Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();

			// Reloads the list and total for the bill just written.
			getbillx(SN);
		}
		catch (SQLiteException se ) 
		{
			txtinfo.setText(se.getMessage().toString());
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();

		}
	}


	/**
	 * Adds a PREVIOUS BALANCE row to the current bill. Its amount is balancex as left by
	 * getpreviousbalance, and a zero balance inserts nothing.
	 */
	public void addpreviousdata()	 
	{

		SN = Integer.parseInt(txtbillnumber.getText().toString());
		DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0;
		BILLMONTH = 0 ;
		BILLYEAR = 0;
		if (actxtregn.getText().toString().equalsIgnoreCase(""))
		{actxtregn.setText("0");}
		if (actxtregn.getText().toString().equalsIgnoreCase(null))
		{actxtregn.setText("0");}

		MEMBERNUMBER = Integer.parseInt(actxtregn.getText().toString());
		MEMBERNAME = actxt.getText().toString();
		WING = txtwing.getText().toString();
		FLATNUMBER = txtpropnum.getText().toString();
		FEETYPE ="PREVIOUS BALANCE" ;

		// balancex can be negative when the member paid more than billed, and that negative amount
		// is stored as well, because only exactly zero is skipped.
		FEEAMOUNT = balancex;
		DUEAMOUNT = Double.parseDouble("0") ;

		LATEFEE = Double.parseDouble("0") ;
		LASTDATE = txtlastdate.getText().toString();
		REMARK = "Previous Balance";

		String[] calend = DATEX.split("-");
		BILLMONTH = Integer.parseInt(calend[1]);
		BILLYEAR = Integer.parseInt(calend[0]);
		
		if (balancex != 0.00)
		{
					try 
					{ 
						sampleDB.execSQL("INSERT INTO " + tableName+ " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
								new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, FEETYPE, FEEAMOUNT, DUEAMOUNT, LATEFEE, LASTDATE, REMARK });
						Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();
		
						getbillx(SN);
					}
					catch (SQLiteException se ) 
					{
						txtinfo.setText(se.getMessage().toString());
						Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		
					}
		}
	}


	public void getdetailsaspercursor(String idx)
	{	
		Cursor c;
		// Looks up one member by SN and copies name, wing and flat number into COL_NAME, COL_WING,
		// COL_ACCO and the matching text views. When no member matches, both the fields and the
		// views are left unchanged.
		try 
		{c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + idx, null);
		c.moveToFirst();
		if(c.getCount()>0)
		{
			COL_SN = c.getInt(0);
			COL_NAME = c.getString(1);
			COL_WING = c.getString(2);
			COL_ACCO = c.getString(3);
			actxt.setText(COL_NAME);
			txtwing.setText(COL_WING);
			txtpropnum.setText(COL_ACCO);

		}}catch(SQLiteException se)
		{Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show(); }
	}

	/**
	 * Looks up the stored value of a charge type through a bound parameter and puts it in
	 * txtamount. COL_NAME is reused only as a temporary holder.
	 */
	public void getamountaspercharges(String idx)
	{	
		Cursor c;
		try 
		{c = sampleDB.rawQuery("SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = ?", new String[] { String.valueOf(idx) });
		c.moveToFirst();
		if(c.getCount()>0)
		{
			COL_NAME = c.getString(0);
			txtamount.setText(COL_NAME);

		}}catch(SQLiteException se)
		{Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show(); }
	}

	/**
	 * Reports whether billtable already has a row for this member in the month and year of
	 * txtdate, and shows an information dialog when it does. The dialog only informs: nothing here
	 * stops a second bill.
	 */
	public boolean isbillmadethismonth(Integer membernumber)
	{
		String[] calend = txtdate.getText().toString().split("-");
		BILLMONTH = Integer.parseInt(calend[1]);
		BILLYEAR = Integer.parseInt(calend[0]);
		// This check also overwrites the shared BILLMONTH and BILLYEAR fields with the values
		// parsed from txtdate.
		String query = "SELECT SN FROM " + tableName + " where BILLMONTH = " + BILLMONTH + " and BILLYEAR = " + BILLYEAR +" and MEMBERNUMBER = " + membernumber;
		Cursor cursor =sampleDB.rawQuery(query, null);
		if (cursor !=null)
		{
			cursor.moveToFirst();
			if (cursor.getCount() >0)
			{
				dialogok = new Dialog(this); 
				dialogok.setContentView(R.layout.dialogok);   
				dialogok.setTitle("Infomation");
				TextView txt =(TextView) dialogok.findViewById(R.id.txt);
				txt.setText("Bill for this month already made. Confirm need second Bill ?");
				dialogok.show();
				Button btnok = (Button)dialogok.findViewById(R.id.btnok);
				btnok.setOnClickListener(new Button.OnClickListener() 
				{
					public void onClick(View v) 
					{
						dialogok.dismiss();
					}
				});
				return true;        
			}
			else
			{
				return false;
			}
		}
		else
		{   
			return false; 
		}    
	}



	/**
	 * Finds the member's latest bill between date1 and date2, then compares its total with the
	 * payments in transactiontable. The result sets balancex and lateamount, and a yes/no dialog
	 * offers to carry them into the current bill. Dates are yyyy-MM-dd text, whose string order
	 * matches date order, so the >= and <= comparisons work on them.
	 */
	public void getpreviousbalance(String Grp,Integer SN, String date1,String date2)
	{	
		// The SN parameter first holds the member number and is then reassigned to the latest bill
		// number, so the member number is kept here.
		Integer membernumber = SN;
		Cursor c;
		try 
		{
			c = sampleDB.rawQuery("SELECT max(SN) FROM billtable where MEMBERNUMBER = " + SN + " and DATEX >= " + "'" + date1 + "'" + " and DATEX <= " + "'" + date2 + "'" , null);
			if(c!=null  && c.moveToFirst())
			{
				// From here on SN is the bill number, and each later query runs against that bill.
				SN = c.getInt(0);
				c.close();
			}
		}
		catch(SQLiteException se)
		{Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show(); }

		try 
		{
			// The bill total is the sum of FEEAMOUNT over every row of that bill for this member.
			c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + SN + " and MEMBERNUMBER = " + membernumber , null);
			if(c!=null  && c.moveToFirst())
			{
				totalamountofbill = Double.valueOf(c.getDouble(0));
				c.close();
			}
		}
		catch(SQLiteException se)
		{Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show(); }

		try 
		{
			// The shared DATEX and LASTDATE fields are overwritten with that bill's dates. They
			// bound the on-time payment window below.
			c = sampleDB.rawQuery("SELECT DATEX FROM billtable where SN = " + SN , null);
			if(c!=null  && c.moveToFirst())
			{
				DATEX = c.getString(0);
				c.close();
			}
		}
		catch(SQLiteException se)
		{Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show(); }

		try 
		{
			c = sampleDB.rawQuery("SELECT LASTDATE FROM billtable where SN = " + SN , null);
			if(c!=null  && c.moveToFirst())
			{
				LASTDATE = c.getString(0);
				c.close();
			}
		}
		catch(SQLiteException se)
		{Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show(); }

		try 
		{
			// On-time payments are those in group Grp for this member, dated from the bill date
			// through its last date inclusive.
			c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Grp  = " + "'" +Grp + "'"  +" and memberregno = " + membernumber + " and Remark_Date >= " + "'" + DATEX + "'" + " and Remark_Date <= " + "'" + LASTDATE + "'" , null);
			if(c!=null  && c.moveToFirst())
			{
				totalpaid = Double.valueOf(c.getDouble(0));
				c.close();
			}
		}
		catch(SQLiteException se)
		{Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show(); }


		try 
		{
			// Payments dated after the last date up to date2, counted as paid late.
			c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Grp  = " + "'" +Grp +"'" + " and memberregno = " + membernumber + " and Remark_Date > " + "'" + LASTDATE + "'" + " and Remark_Date <= " + "'" + date2 + "'" , null);
			if(c!=null  && c.moveToFirst())
			{
				totalpaidafterlastdate = Double.valueOf(c.getDouble(0));
				c.close();
			}
		}
		catch(SQLiteException se)
		{Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show(); }


		// differenceamount compares on-time payments with late ones. A late charge is flagged only
		// when it is not positive and the bill total is still above the on-time payments.
		differenceamount = totalpaid - totalpaidafterlastdate;
		lateamount = 0.0;

		// For example, a bill of 1000 with nothing paid on time and 400 paid late gives a
		// difference of -400. Since 1000 > 0 the late flag is set, and the balance is 1000 - 0 -
		// 400 = 600.
		if (differenceamount <=0)
		{
			if (totalamountofbill > totalpaid )
			{lateamount = 100.0;}
		}
		else
		{lateamount = 0.0;}

		// A payment counted late is subtracted as well, so a member who paid the full 1000 on time
		// gets a balance of 0 and the "Previous Advance" message.
		balancex =  totalamountofbill - totalpaid - totalpaidafterlastdate;

		if (balancex > 0)
		{ msg = "Previous Balance : " + balancex ;
		msg = msg + "\nNeed to add in this Bill with Late Charge ? ";}
		else
		{msg = "Previous Advance : " + balancex ;}

		dialogyesno = new Dialog(this); 
		dialogyesno.setContentView(R.layout.dialogyesno);    
		dialogyesno.setTitle("Information");
		TextView txt =(TextView) dialogyesno.findViewById(R.id.txt);
		txt.setText(msg);
		dialogyesno.show();
		Button btnyes = (Button)dialogyesno.findViewById(R.id.btnyes);
		btnyes.setOnClickListener(new Button.OnClickListener() 
		{
			public void onClick(View v) 
			{

				dialogyesno.dismiss();

				// addpreviousdata must run before addlatecharge, because addlatecharge overwrites
				// balancex with the penalty value.
				addpreviousdata();
				Integer SN = Integer.parseInt(txtbillnumber.getText().toString());
				if (actxtregn.getText().toString().equalsIgnoreCase(""))
				{actxtregn.setText("0");}
				if (actxtregn.getText().toString().equalsIgnoreCase(null))
				{actxtregn.setText("0");}

				MEMBERNUMBER = Integer.parseInt(actxtregn.getText().toString());
				// The late-charge row is added only when getpreviousbalance set the flag.
				if (lateamount > 0)
				{addlatecharge(SN,Integer.parseInt(actxtregn.getText().toString()));}
			}
		});
		Button btnno = (Button)dialogyesno.findViewById(R.id.btnno);
		btnno.setOnClickListener(new Button.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Toast.makeText(getApplicationContext(),"Cancelled by User", Toast.LENGTH_LONG).show();
				dialogyesno.dismiss();
			}
		});
	}

	/**
	 * Adds a LATE CHARGE row to the given bill. Its amount is the VALUEofCHARGES of the first row
	 * of the penalty table, read as a whole number, and nothing is inserted when that value is
	 * zero or the table is empty.
	 */
	public void addlatecharge(Integer billnumber,Integer membernumber)
	{
		SN = billnumber ;
		DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0;
		String[] calend1 = DATEX.split("-");
		BILLMONTH = Integer.parseInt(calend1[1]);
		BILLYEAR = Integer.parseInt(calend1[0]);
		
		LASTDATE = txtlastdate.getText().toString();
		REMARK = txtremark.getText().toString();

		MEMBERNUMBER = membernumber;
		// This refreshes the text views and COL_ fields only. The name, wing and flat inserted
		// below are the fields last assigned, which addpreviousdata sets when this is reached
		// through the yes button.
		getdetailsaspercursor(String.valueOf(MEMBERNUMBER));
		Cursor c =  sampleDB.rawQuery("SELECT VALUEofCHARGES FROM penalty", null); 
		balancex = 0.0;
		c.moveToFirst();
		if(c.getCount()>0)
		{balancex = Double.valueOf(c.getInt(0));}
		else
		{balancex = 0.0;}

		DUEAMOUNT = 0.0; LATEFEE = 0.0;

		REMARK = "Late Charge";

		if (balancex != 0.00)
		{
			try 
			{ 
				// The fee type is a literal in the SQL, so only fourteen values are bound.
				// balancex fills the FEEAMOUNT position.
				sampleDB.execSQL("INSERT INTO " + tableName+ " Values (?,?,?,?,?,?,?,?,?,'LATE CHARGE',?,?,?,?,?);",
						new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK });

				REMARK = "" ;

			}
			catch (SQLiteException se ) 
			{
				txtinfo.setText(se.getMessage().toString());
				Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();

			}
		}
	}


	/**
	 * Writes the picked bill date into txtdate as yyyy-MM-dd and also shows its short month name
	 * and year. The picker's month counts from zero, hence the +1.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener 	= new DatePickerDialog.OnDateSetListener(){
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth+1);
			String day1 = String.valueOf(selectedDay);

			TextView txtdate = (TextView) findViewById(R.id.txtdate);
			txtdate.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdate.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			// Date.parse reads the M/d/yyyy text into epoch milliseconds, which
			// SimpleDateFormat.format accepts as a Number. The text is then reformatted as
			// yyyy-MM-dd.
			String d = f.format(Date.parse(datex));
			txtdate.setText(d);


			TextView txtbillmonth = (TextView) findViewById(R.id.txtbillmonth);
			f = new SimpleDateFormat("MMM");
			d = f.format(Date.parse(datex));
			txtbillmonth.setText(d);

			TextView txtyear = (TextView) findViewById(R.id.txtyear);
			f = new SimpleDateFormat("yyyy");
			d = f.format(Date.parse(datex));
			txtyear.setText(d);

		}
	};


	/**
	 * Writes the picked last date into txtlastdate as yyyy-MM-dd, the same way as the bill date.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 	= new DatePickerDialog.OnDateSetListener(){
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth+1);
			String day1 = String.valueOf(selectedDay);

			TextView txtlastdate = (TextView) findViewById(R.id.txtlastdate);
			txtlastdate.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtlastdate.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			String d = f.format(Date.parse(datex));
			txtlastdate.setText(d);

		}
	};

	/**
	 * Binds the name autocomplete to the distinct member names, with suggestions after one typed
	 * character. Picking a name looks up its SN, puts it into the registration field, and fills
	 * wing and flat.
	 */
	public void getmembernameasperhint()
	{	
		// A local list, separate from the field of the same name, so the bill-number spinner's
		// data is not touched.
		ArrayList<String> arraybillnumber = new ArrayList<String>();
		arraybillnumber.clear();

		Cursor c;
		try 
		{
			c = sampleDB.rawQuery("SELECT distinct(Namex) FROM member order by Namex asc", null);
			if (c != null  ) 
			{
				if  (c.moveToFirst()) 
				{    
					do
					{  
						String firstName = c.getString(c.getColumnIndex( "Namex"));
						arraybillnumber.add(firstName);
					}while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, arraybillnumber);
			actxt = (AutoCompleteTextView) findViewById(R.id.actxt);
			actxt.setThreshold(1);
			actxt.setAdapter(adapter);
			actxt.setTextColor(Color.RED);

		}
		catch (SQLiteException se ) 
		{
			txtinfo.setText(se.getMessage());
		}

		actxt.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) 
			{
				actxtregn.setText("");

				if (actxt.getText().toString() != "")
				{
					actxtregn.setText(getsnaspernamemember(actxt.getText().toString()));
					getdetailsaspercursor(actxtregn.getText().toString());

				}
			}

		});
	}


	/**
	 * Returns the SN of the member with exactly this name, using a bound parameter. It returns
	 * null when there is no match and "" when the query throws.
	 */
	public String getsnaspernamemember(String namex)
	{	Cursor c;
	String memname = null ;
	txtinfo.setText("");

	try 
	{
		c = sampleDB.rawQuery("SELECT SN  FROM member   where Namex = ?", new String[] { String.valueOf(namex) });
		c.moveToFirst();
		if(c.getCount()>0)
		{
			memname = c.getString(0);
		}
	}
	catch (SQLiteException se )
	{memname = ""; }
	return memname;
	}


	/**
	 * Same lookup against the nonmember table's Name column, with the same null and "" results.
	 */
	public String getsnaspernamenonmember(String namex)
	{	Cursor c;
	String memname = null ;
	txtinfo.setText("");

	try 
	{
		c = sampleDB.rawQuery("SELECT SN  FROM nonmember   where Name = ?", new String[] { String.valueOf(namex) });
		c.moveToFirst();
		if(c.getCount()>0)
		{
			memname = c.getString(0);
		}
	}
	catch (SQLiteException se )
	{memname = ""; }
	return memname;
	}


	/**
	 * Binds the registration-number autocomplete to every member SN. Picking one runs the same
	 * flow as the member spinner: name lookup, same-month check, detail fill and previous-balance
	 * dialog.
	 */
	public void getmemberregnumberasperhint()
	{	
		ArrayList<String> arraybillnumber = new ArrayList<String>();
		arraybillnumber.clear();

		Cursor c;
		try 
		{

			c = sampleDB.rawQuery("SELECT distinct(SN) FROM member order by SN asc", null);
			if (c != null  ) 
			{
				if  (c.moveToFirst()) 
				{    
					do
					{  
						String firstName = c.getString(c.getColumnIndex( "SN"));
						arraybillnumber.add(firstName);
					}while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, arraybillnumber);
			actxtregn = (AutoCompleteTextView) findViewById(R.id.actxtregn);
			actxtregn.setThreshold(1);
			actxtregn.setAdapter(adapter);
			actxtregn.setTextColor(Color.RED);

		}
		catch (SQLiteException se ) 
		{
			txtinfo.setText(se.getMessage());
		}

		actxtregn.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) 
			{
				actxt.setText("");

				if (actxtregn.getText().toString() != "")
				{
					if (actxtregn.getText().toString().equalsIgnoreCase(""))
					{actxtregn.setText("0");}
					if (actxtregn.getText().toString().equalsIgnoreCase(null))
					{actxtregn.setText("0");}

					// The name comes from getnameaspersnmember, which queries the Name column
					// rather than the Namex column used for the suggestions.
					actxt.setText(getnameaspersnmember(actxtregn.getText().toString()));
					isbillmadethismonth(Integer.parseInt(actxtregn.getText().toString()));
					getdetailsaspercursor(actxtregn.getText().toString());

					DATEX = txtdate.getText().toString();
					String[] calend = DATEX.split("-");
					BILLMONTH = Integer.parseInt(calend[1]);
					BILLYEAR = Integer.parseInt(calend[2]);
					getpreviousbalance("Member",Integer.parseInt(actxtregn.getText().toString()),zcommon.date1,DATEX);
				}
			}

		});

	}


	/**
	 * Returns the member's Name for an SN joined into the SQL text. It returns null when there is
	 * no match and "" when the query throws.
	 */
	public String getnameaspersnmember(String sn)
	{	Cursor c;
	String memname = null ;
	txtinfo.setText("");

	try 
	{
		c = sampleDB.rawQuery("SELECT Name  FROM member   where SN = " + sn, null);
		c.moveToFirst();
		if(c.getCount()>0)
		{
			memname = c.getString(0);
		}
	}
	catch (SQLiteException se )
	{memname = ""; }
	return memname;
	}


}
