/*
 * Builds and edits one society bill at a time in a fragment, storing each charge as a row of
 * billtable keyed by bill number (SN) and line number (BILLSERIALNUMBER). onCreateView opens the
 * shared SQLite database, fills spinners and autocomplete fields from the member, charges and
 * billtable tables, and wires buttons to save a line, delete a bill or one line, and open the
 * billdetail screen. Choosing a member by number, by spinner or by name loads that member's wing
 * and flat. Choosing by number also checks for a bill already made this month and runs
 * getpreviousbalance, which can offer to add a previous-balance line and a late-charge line. Many
 * fields (SN, DATEX, BILLMONTH, LASTDATE, REMARK, balancex, lateamount, totalpaid,
 * differenceamount) are scratch values that several methods overwrite, so the order of calls
 * decides what each one reads.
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
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

import androidx.fragment.app.Fragment;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class b_generate_bill_single extends Fragment {

	private static Context context;
	 String dbName = zcommon.commondatabase;
	/**
	 * One row per bill line; every query and insert here builds its SQL on this name, and the
	 * positional INSERTs expect its fifteen columns in the order SN, DATEX, BILLSERIALNUMBER,
	 * BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, FEETYPE, FEEAMOUNT,
	 * DUEAMOUNT, LATEFEE, LASTDATE, REMARK.
	 */
	private static final String tableName = "billtable";
	String COL;
	int positionofcursor;
	int dayx,monthx;
	 /**
	  * spserial lists bill numbers under a "Bill No" header, spserialofbill the line numbers of
	  * the chosen bill, spmembernum member numbers under "Select Reg No", and spcharges charge
	  * names under "Select Charges".
	  */
	 Spinner spserial, spmembernum, spcharges , spserialofbill;
	/**
	 * Values of the row about to be inserted; adddata, addpreviousdata and addlatecharge refill
	 * them before each insert, and getpreviousbalance and GetAmountAsperChargeselection also
	 * overwrite DATEX, LASTDATE and REMARK.
	 */
	Integer SN = 0 ;String DATEX = "-" ; Integer BILLSERIALNUMBER = 0 ; Integer BILLDAY = 0 ; 
	Integer BILLMONTH = 0 ;Integer BILLYEAR = 0 ; Integer MEMBERNUMBER = 0 ; String MEMBERNAME = "-" ;
	String WING = "-" ; String FLATNUMBER = "-" ; String FEETYPE = "-" ; Double FEEAMOUNT = 0.0  ;
	Double DUEAMOUNT = 0.0 ; Double LATEFEE = 0.0 ; String LASTDATE = "-" ; String REMARK = "-" ;
	/**
	 * Parallel arrays, one slot per line of the bill shown; getbillx reallocates all of them to
	 * the row count, so index i in each array describes the same row.
	 */
	String[] SNQ = new String[4];String[] DATEXQ = new String[4]; String[] BILLSERIALNUMBERQ = new String[4];
	String[] BILLMONTHQ = new String[4]; String[] BILLYEARQ = new String[4]; 	String[] MEMBERNUMBERQ =  new String[4];
	String[] MEMBERNAMEQ = new String[4];String[] WINGQ = new String[4]; String[]  FLATNUMBERQ = new String[4];
	String[]  FEETYPEQ = new String[4];String[] FEEAMOUNTQ = new String[4]; String[] DUEAMOUNTQ = new String[4];
	 String[] LATEFEEQ = new String[4]; String[] LASTDATEQ = new String[4]; String[] REMARKQ = new String[4];
	/**
	 * cnt holds the row count of the bill last loaded by getbillx; totalx holds each line's
	 * rounded amount.
	 */
	ListView lstbill; Integer cnt;String[] totalx = new String[4];
	 Integer billnumber = 0 ; int i = 0 ; int serialnum = 0 ; String nameofitem = "-"  , customername = "-";
	 String remark = "-" , remarkdate = "-" , groupx = "-" , mob = "";
	 Double costofitem =0.0 , costwithtax ,taxofitem , totalcostofbill = 0.0 ; Integer tax = 0  ; int quantityofitem = 0 ; 
	 /**
	  * totalamountofbill, totalpaid, totalpaidafterlastdate, differenceamount, lateamount and
	  * balancex carry getpreviousbalance results to its Yes handler; GetAmountAsperChargeselection
	  * and CountData reuse some of them as scratch.
	  */
	 String query;	 Double totalamountofbill = 0.0 , totalpaid = 0.0 ,totalpaidafterlastdate= 0.0,differenceamount = 0.0 , lateamount=0.0, balancex=0.0;
	 /**
	  * Last member row read by getdetailsaspercursor; getamountaspercharges also writes a charge
	  * value into COL_NAME.
	  */
	 Integer COL_SN=0 ; String COL_NAME = "Name",COL_WING = "wing" , COL_ACCO = "acco";
	 CustomListAdapterthree adapterlist;
	 Button btnnew;
	 Button btnclose; 
	 Button btnhelp; 
	 Button btnshow; 
	 EditText txtamount,txtremark;  TextView txtlastdate; Button btnlastdate;
	 TextView  txttotal;
	 TextView txtname,txtwing,txtpropnum,txtbillmob; Button btndatex;
	 TextView txtwelcome ,txtinfo, txt  , txtdate; Button btnsavedata, btndelete, btnserial;
	 /**
	  * dialogyesno is replaced on each prompt, and the button handlers dismiss whatever the field
	  * holds at click time.
	  */
	 Dialog dialogyesno,dialog, dialogok; String msg = null;
	 DatePickerDialog datePicker,datePicker2;
	 Button btndeleteserial; TextView txtbillmonth,txtbillnumber,txtbill2,txtyear;
	 
	 private Handler handler = new Handler();
	 AutoCompleteTextView actxt; AutoCompleteTextView actxtregn;
	 String membernumber = "0";   long startdate = 0 , enddate = 0;
     /**
      * The one handle every query in this class uses; it is opened in onCreateView and closed in
      * onDestroyView.
      */
     SQLiteDatabase sampleDB = null;
     SQLiteDatabase mDb;
     SimpleCursorAdapter mAdapter;
     Cursor mCursor; 
	 /**
	  * Backing lists for the spinner adapters; each loader clears and refills its own list before
	  * building a new adapter.
	  */
	 ArrayList<String> results = new ArrayList<String>();
	 ArrayList<String> arraybillnumber = new ArrayList<String>();
	 ArrayList<String> arraybillserialnumber = new ArrayList<String>();
	 ArrayList<String> arraycharge = new ArrayList<String>();
	 ArrayList<String> resultsx = new ArrayList<String>();
	 ArrayList<String> customerdata = new ArrayList<String>();  String[] cus = new String[1];
	 String[] cusarray = new String[4];String[] itemarray = new String[4];
	 CheckBox chkone;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulling the handle after closing lets the next onCreateView open a fresh one instead of
		// reusing a closed database.
		if (sampleDB != null) { sampleDB.close(); sampleDB = null; }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		View view = inflater.inflate(R.layout.b_generate_bill_single, container, false);
		// The database must be open before the loaders below run, because each of them queries
		// sampleDB immediately.
		sampleDB = getActivity().openOrCreateDatabase(zcommon.commondatabase, Context.MODE_PRIVATE, null);
		spserial = (Spinner) view.findViewById(R.id.spserial);
		spserialofbill = (Spinner) view.findViewById(R.id.spserialofbill);
		spmembernum = (Spinner) view.findViewById(R.id.spmembernum);
		spcharges = (Spinner) view.findViewById(R.id.spcharges);
			lstbill = (ListView) view.findViewById(R.id.lstbill);
			txtdate = (TextView) view.findViewById(R.id.txtdate);
			txtlastdate = (TextView) view.findViewById(R.id.txtlastdate);
			
			txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
			txtinfo = (TextView) view.findViewById(R.id.txtinfo);
			txtbillnumber = (TextView) view.findViewById(R.id.txtbillnumber);
			txtname = (TextView) view.findViewById(R.id.txtname);
			txtwing = (TextView) view.findViewById(R.id.txtwing);
			txtpropnum = (TextView) view.findViewById(R.id.txtpropnum);
			txtbillmob = (TextView) view.findViewById(R.id.txtbillmob);
			
			txttotal = (TextView) view.findViewById(R.id.txttotal);
			txtamount = (EditText) view.findViewById(R.id.txtamount);
			txtremark = (EditText) view.findViewById(R.id.txtremark);
			txtbill2 = (TextView) view.findViewById(R.id.txtbill2);
			txtyear = (TextView) view.findViewById(R.id.txtyear);
			txtbillmonth = (TextView) view.findViewById(R.id.txtbillmonth);
			btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
			
			
			btnclose = (Button) view.findViewById(R.id.btnclose);
			
			btnclose = (Button) view.findViewById(R.id.btnclose);
			
			btndatex = (Button) view.findViewById(R.id.btndatex);
			btnlastdate = (Button) view.findViewById(R.id.btnlastdate);
			
			btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
			btndelete = (Button) view.findViewById(R.id.btndelete);
			btnserial = (Button) view.findViewById(R.id.btnserial);
			btnnew = (Button) view.findViewById(R.id.btnnew);
			btndeleteserial = (Button) view.findViewById(R.id.btndeleteserial);
			actxt = (AutoCompleteTextView) view.findViewById(R.id.actxt);
			actxtregn = (AutoCompleteTextView) view.findViewById(R.id.actxtregn);
		try {
			// Reopening happens after txtinfo is found, so an open failure can be shown there
			// instead of crashing.
			if (sampleDB != null) { sampleDB.close(); }
			sampleDB = getActivity().openOrCreateDatabase(zcommon.commondatabase, Context.MODE_PRIVATE, null);
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}
		
	
		// Loader order: autocomplete adapters first, then getbillx(0) shows bill 0 (normally no
		// rows, so the list starts empty), then the spinners, then both bill number labels get the
		// next free number from getlastid.
		getmemberregnumberasperhint();
		getmembernameasperhint();
		getbillx(0);
		getmembersn();
		getcharges();
		getbillsn();
		txtbillnumber.setText(String.valueOf(getlastid()));
		txtbill2.setText(String.valueOf(getlastid()));
		
		 
		 
		 Calendar cal = Calendar.getInstance();
		 // Both pickers open on today; their allowed range is narrowed below.
		 datePicker = new DatePickerDialog(getActivity(), datePickerListener,
					cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
					cal.get(Calendar.DAY_OF_MONTH));
		 	Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		 	datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2,
					cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),
					cal2.get(Calendar.DAY_OF_MONTH));
		 
			
		 	// zcommon.date1 is split as year-month-day; one is subtracted from the month because
		 	// Calendar months count from 0, so a month part of 4 becomes Calendar month 3.
		 	String[] calend = zcommon.date1.split("-");
			BILLDAY = Integer.parseInt(calend[2]);BILLMONTH = Integer.parseInt(calend[1])-1;BILLYEAR = Integer.parseInt(calend[0]);

			 cal = Calendar.getInstance();
			  cal.set(Calendar.MONTH, BILLMONTH);
			  cal.set(Calendar.YEAR, BILLYEAR);
			  cal.set(Calendar.DAY_OF_MONTH, BILLDAY);
			   
			  datePicker.getDatePicker();
			  
			  // Both pickers can pick nothing earlier than zcommon.date1 and, after the one-year
			  // add below, nothing later than a year after it.
			  datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
			  datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());
			   
			   // The max date is taken after the min date is applied, so moving this add above the
			   // setMinDate calls would shift both limits.
			   cal.add(Calendar.YEAR, 1);
			  datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
			  datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());
			  
			  btndatex.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							datePicker.setCancelable(false);
							datePicker.setTitle("Select the date");
							datePicker.show();
						} catch (Exception e) {
						}
							  
						
						
					}
				});
			  // Both date fields start as today in yyyy-MM-dd, the form every split("-") in this
			  // class expects, with index 0 the year and index 1 the month.
			  Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String formattedDate = df.format(c.getTime());
			txtdate.setText(formattedDate);
			txtlastdate.setText(formattedDate);
		
			
		
			btnnew = (Button) view.findViewById(R.id.btnnew);
			// Starts a new bill: both labels take MAX(SN)+1, the member and remark fields are
			// cleared, and getbillx(0) empties the line list.
			btnnew.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					txtbillnumber.setText(String.valueOf(getlastid()));
					txtbill2.setText(String.valueOf(getlastid()));
					actxtregn.setText("");actxt.setText("");txtremark.setText("");txtpropnum.setText("");txtwing.setText("");
					getbillx(0);
					

				}
				
			});
			btnhelp = (Button) view.findViewById(R.id.btnhelp);
			btnhelp.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent intObj = new Intent(getActivity(), help.class);
					
					startActivity(intObj);

				}
				
			});
			btnclose = (Button) view.findViewById(R.id.btnclose);
			// Replaces the list with a single blank row by building one-element arrays, clears
			// totals and amount, and reloads the member and charge spinners; the bill number
			// fields move to the next free number.
			btnclose.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					
					txtbillnumber.setText(String.valueOf(getlastid()));
					txtbill2.setText(String.valueOf(getlastid()));
					BILLSERIALNUMBERQ = new String[1];
					FEETYPEQ = new String[1];
					FEEAMOUNTQ = new String[1];
					BILLSERIALNUMBERQ[0] = "";FEETYPEQ[0] = "";	FEEAMOUNTQ[0] = "";
					adapterlist = new CustomListAdapterthree(getActivity(),
							BILLSERIALNUMBERQ, FEETYPEQ, FEEAMOUNTQ);
		
			 lstbill.setAdapter(adapterlist);
			 txttotal.setText("");txtamount.setText("");
			getmembersn();
			getcharges();

				}
				
			});
			btnshow = (Button) view.findViewById(R.id.btnshow);
			// Passes the selected bill number to billdetail under the key "SN".
			btnshow.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					if (spserial.getSelectedItem().toString() != "Bill No") {
					
					
					Bundle b = new Bundle();
					b.putString("SN", spserial.getSelectedItem().toString().toString());
					Intent intObj = new Intent(getActivity(), billdetail.class);
					intObj.putExtras(b);
					startActivity(intObj);
					}
					
					
				}
				
			});

			btnlastdate.setOnClickListener(new OnClickListener() {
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
			
			// Blank or placeholder member and amount fields become "0" so the parseInt and
			// parseDouble calls in adddata can succeed.
			btnsavedata.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					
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
					
					
					if (actxtregn.getText().toString() != "Select Reg No") {

						membernumber = actxtregn.getText().toString();
						// adddata inserts the line and redraws the list; getbillsn then rebuilds
						// the bill spinner so a newly used bill number appears in it.
						adddata();
						getbillsn();
						
					} else {
						Toast.makeText(getActivity(), "Select Reg No", Toast.LENGTH_LONG).show();

					}
					
					

				}
				
			});
			
			// After the user confirms, removes every line of the selected bill, then rebuilds the
			// bill spinner, empties the list and reloads line numbers for bill 0.
			btndelete.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				
					txtinfo.setText("");
					dialogyesno = new Dialog(getActivity());
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete ?");
					dialogyesno.show();
					Button btnyes;
					btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogyesno.dismiss();
							
							
							if (spserial.getSelectedItem().toString().equalsIgnoreCase("Bill No")){
								Toast.makeText(getActivity(), "Select Bill Number",Toast.LENGTH_LONG).show();
								
							}else{
							deletedata(spserial.getSelectedItem().toString());
							getbillsn();
							getbillx(0);
							getbillserial(0);
							}
						}});
					Button btnno;
					btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							
							Toast.makeText(getActivity(), "Cancelled by User",Toast.LENGTH_LONG).show();
							 dialogyesno.dismiss();
						}});
				
				}
				
			});
		

			
		
			
			// After the user confirms, removes the single line named by the selected bill and the
			// selected line number, then reloads both for the same bill.
			btndeleteserial.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				
					txtinfo.setText("");
					dialogyesno = new Dialog(getActivity());
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete ?");
					dialogyesno.show();
					Button btnyes;
					btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogyesno.dismiss();
							
							if (spserial.getSelectedItem().toString().equalsIgnoreCase("Bill No")){
								Toast.makeText(getActivity(), "Select Bill Number and Serial No",Toast.LENGTH_LONG).show();
								// No bill selected, so there is no bill number to reload
								return;
							}else{
							deleteserialdata(spserial.getSelectedItem().toString(),spserialofbill.getSelectedItem().toString());
								
							}
							// Only reached when a real bill is selected, so the spinner text
							// parses as a bill number.
							getbillserial(Integer.parseInt(spserial.getSelectedItem().toString()));
							getbillx(Integer.parseInt(spserial.getSelectedItem().toString()));
							if (spserial.getSelectedItem().toString() != "Bill No") {
							getbillx(Integer.parseInt(spserial.getSelectedItem().toString()));
							}
							
						}});
					Button btnno;
					btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							
							Toast.makeText(getActivity(), "Cancelled by User",Toast.LENGTH_LONG).show();
							 dialogyesno.dismiss();
						}});
				
				}
				
			});
			
			
		return view;
	}
	
	
	
	/**
	 * Deletes all lines of bill idx; idx is pasted into the SQL text, so it must be the numeric
	 * bill string the spinner supplies. A failure is shown in txtinfo instead of a toast.
	 */
	public void deletedata(String idx) {
		try {
		try {

			// Delete The row Which have SN - comparable to Enter SN

			String updatestring = "delete from " + tableName
					+ " where SN = " + idx;
			sampleDB.execSQL(updatestring);
			Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
		} catch (SQLiteException e) {
			txtinfo.setText("Not Deleted");

		}} finally {
		}
	}
	/**
	 * Deletes one line, matched by both bill number and line number, each pasted into the SQL as
	 * numeric text.
	 */
	public void deleteserialdata(String idx,String serial) {
		try {
		try {

			// Delete The row Which have SN - comparable to Enter SN

			String updatestring = "delete from " + tableName
					+ " where SN = " + idx + " and BILLSERIALNUMBER = " + serial;
			sampleDB.execSQL(updatestring);
			Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
		} catch (SQLiteException e) {
			txtinfo.setText("Not Deleted");

		}} finally {
		}
	}
	
	/**
	 * Fills spserialofbill with the distinct line numbers of one bill in ascending order, with no
	 * header entry; it is called when a bill is picked in spserial.
	 */
	public void getserialofbill(int billnumber) {
		resultsx.clear();
		try {

			Cursor c = sampleDB.rawQuery("SELECT distinct(BILLSERIALNUMBER) FROM "
					+ tableName + " where SN = " + billnumber +
					" order by BILLSERIALNUMBER asc", null);

			if (c != null && c.moveToFirst()) {
				do {
					String firstName = c.getString(c
							.getColumnIndex("BILLSERIALNUMBER"));
					

					resultsx.add(firstName);

				} while (c.moveToNext());

			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(),
					android.R.layout.simple_list_item_1, resultsx);
			c.close();
			spserialofbill.setAdapter(adapter);

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());

		}
		
	}
	
	/**
	 * Next bill number is MAX(SN)+1; on an empty table the maximum is NULL, which getInt reads as
	 * 0, so the first bill gets number 1.
	 */
	public Integer getlastid() {

		Integer i = 1;
		Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName, null);

		if (c != null) {
			c.moveToFirst();
			i = Integer.valueOf(c.getInt(0)) + 1;
			c.close();

		}
		return i;

	}

	public Integer getlastserail(Integer billnumber) {

		Integer i = 1;
		String query = "SELECT MAX(BILLSERIALNUMBER) FROM " + tableName+ " where SN = "+ billnumber;
		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {
			c.moveToFirst();
			i = Integer.valueOf(c.getInt(0)) + 1;
			c.close();

		}
		return i;

	}
	
	
	/**
	 * Loads one bill in two passes: a count sizes the arrays, then a select fills them with the
	 * newest line first. It also sets the total label and the row tap handler.
	 */
	public void getbillx(Integer billno) {
		 
		txttotal.setText("");
		
		String query = "SELECT count(BILLSERIALNUMBER) FROM " + tableName+ " where SN = "+ billno;
		Cursor c = sampleDB.rawQuery(query, null);
		
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			c.close();
		}

		SNQ = new String[cnt];DATEXQ = new String[cnt];BILLSERIALNUMBERQ = new String[cnt];
		BILLMONTHQ = new String[cnt];BILLYEARQ = new String[cnt]; MEMBERNUMBERQ = new String[cnt];
		MEMBERNAMEQ = new String[cnt];WINGQ = new String[cnt]; FLATNUMBERQ = new String[cnt];
		FEETYPEQ = new String[cnt];FEEAMOUNTQ = new String[cnt]; DUEAMOUNTQ = new String[cnt];
		LATEFEEQ = new String[cnt]; LASTDATEQ = new String[cnt]; REMARKQ = new String[cnt];
		totalx = new String[cnt];Double totalcost = 0.0; Double totalcostofitem = 0.0;
		// taxofitem is reset to 0.0 here, so adding it to each line below does not change the
		// amount.
		totalcostofbill = 0.0 ;taxofitem = 0.0;
				
		try {
			
			c = sampleDB
					.rawQuery(
							"SELECT SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM "
									+ tableName + " where SN = " + billno +
									" order by BILLSERIALNUMBER desc",
							null);

			if (c != null && c.moveToFirst()) {
		
				// The loop runs cnt times and advances the cursor by hand; it depends on the
				// select returning the same number of rows the count reported.
				for (Integer i = 0; i < cnt; i++) {
				
					SNQ[i] = c.getString(c.getColumnIndex("SN"));
					DATEXQ[i] = c.getString(c.getColumnIndex("DATEX"));
					BILLSERIALNUMBERQ[i] = c.getString(c.getColumnIndex("BILLSERIALNUMBER"));
					BILLMONTHQ[i] = c.getString(c.getColumnIndex("BILLMONTH"));
					BILLYEARQ[i] = c.getString(c.getColumnIndex("BILLYEAR"));
					
					MEMBERNUMBERQ[i] = c.getString(c.getColumnIndex("MEMBERNUMBER"));
					MEMBERNAMEQ[i] = c.getString(c.getColumnIndex("MEMBERNAME"));
					WINGQ[i] = c.getString(c.getColumnIndex("WING"));
					FLATNUMBERQ[i] = c.getString(c.getColumnIndex("FLATNUMBER"));
					FEETYPEQ[i] = c.getString(c.getColumnIndex("FEETYPE"));
					FEEAMOUNTQ[i] = c.getString(c.getColumnIndex("FEEAMOUNT"));
					DUEAMOUNTQ[i] = c.getString(c.getColumnIndex("DUEAMOUNT"));
					LATEFEEQ[i] = c.getString(c.getColumnIndex("LATEFEE"));
					LASTDATEQ[i] = c.getString(c.getColumnIndex("LASTDATE"));
					REMARKQ[i] = c.getString(c.getColumnIndex("REMARK"));
					

					totalcost = 0.0; totalcostofitem = 0.0;							
					// Each line amount is parsed from text, rounded to at most two decimals, and
					// added to the running bill total, which is rounded again; lines of 100.5 and
					// 20.25 give a total of 120.75.
					totalcost = Double.parseDouble(c.getString(c.getColumnIndex("FEEAMOUNT"))); 
							

					totalcost = totalcost + taxofitem ;
					DecimalFormat df = new DecimalFormat("#.##");
					totalcost =  Double.valueOf(df.format(totalcost));

					totalx[i]  = totalcost.toString();
					
					totalcostofbill = totalcostofbill + totalcost;
					totalcostofbill =  Double.valueOf(df.format(totalcostofbill));
		
					c.moveToNext();
					}

			}
			
			
		
			// The list shows only line number, fee type and amount; the other arrays are kept for
			// the tap handler.
			adapterlist = new CustomListAdapterthree(getActivity(),
					BILLSERIALNUMBERQ, FEETYPEQ, FEEAMOUNTQ);
		
			 lstbill.setAdapter(adapterlist);
			 txttotal.setText(totalcostofbill.toString());
			 c.close();
		
			 lstbill.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						Bundle b = new Bundle();
						
						
						// The tap opens billdetail only when the position maps to a loaded row,
						// and it sends the bill number from txtbill2 rather than a value from the
						// row.
						if (position < SNQ.length && SNQ[position] != null) {
						
						b.putString("SN", txtbill2.getText().toString().toString());
						Intent intObj = new Intent(getActivity(), billdetail.class);
						intObj.putExtras(b);
						startActivity(intObj);
						
						}
						

					}
				});
			
			
			

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());

		}

		

		
		
	}	
	/**
	 * Fills spmembernum with the header plus every member number in ascending order, and installs
	 * the selection handler that drives member loading.
	 */
	public void getmembersn() {

		// Spinner Drop down elements

		results.clear();
		results.clear();
		results.add("Select Reg No");
		
		try {

			Cursor c = sampleDB.rawQuery("SELECT SN FROM member order by sn asc", null);

			if (c != null && c.moveToFirst()) {
				do {
					String firstName = c.getString(c.getColumnIndex("SN"));
					

					results.add(firstName);

				} while (c.moveToNext());

			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(),
					android.R.layout.simple_list_item_1, results);
			c.close();
			spmembernum.setAdapter(adapter);

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());

		}
		spmembernum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				String position = String.valueOf(spmembernum.getSelectedItem());

				if (position != "Select Reg No") {
					
					
					// A member pick runs four steps in order: warn about an existing bill this
					// month, copy the number into actxtregn, load name, wing and flat, then check
					// the previous balance from zcommon.date1 up to the bill date.
					isbillmadethismonth(Integer.parseInt(position));
					actxtregn.setText(position);
					getdetailsaspercursor(position);
					DATEX = txtdate.getText().toString();
					String[] calend = DATEX.split("-");
					BILLMONTH = Integer.parseInt(calend[1]); 
					BILLYEAR = Integer.parseInt(calend[0]); 
					getpreviousbalance("Member",Integer.parseInt(position),zcommon.date1,DATEX);
					
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}
	
	
	
	/**
	 * Lists bill numbers newest first under the "Bill No" header; picking one opens billdetail at
	 * once and loads that bill's line numbers for single-line deletion.
	 */
	public void getbillsn() {

		// Spinner Drop down elements

		arraybillnumber.clear();
		arraybillnumber.clear();
		arraybillnumber.add("Bill No");
		
		
		try {

			Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM "
					+ tableName + " order by SN desc", null);

			if (c != null && c.moveToFirst()) {
				do {
					String firstName = c.getString(c.getColumnIndex("SN"));
					

					arraybillnumber.add(firstName);

				} while (c.moveToNext());

			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(),
					android.R.layout.simple_list_item_1, arraybillnumber);
			spserial.setAdapter(adapter);
			c.close();
			spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					String param = String.valueOf(spserial.getSelectedItem());

					if (param != "Bill No") {

						Bundle b = new Bundle();
												
						if (spserial.getSelectedItem().toString() != "Bill No") {
						String bn = spserial.getSelectedItem().toString();
						b.putString("SN", bn.toString());
						Intent intObj = new Intent(getActivity(), billdetail.class);
						intObj.putExtras(b);
						startActivity(intObj);
						getserialofbill(Integer.parseInt(bn));
						}
						
						
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});
			

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());

		}
		
	}	
	
	
	/**
	 * Unlike getserialofbill this has no distinct and no header; it runs after deletes to refresh
	 * the line spinner.
	 */
	public void getbillserial(Integer billnumber) {
		arraybillserialnumber.clear();
		arraybillserialnumber.clear();
		
		
		try {

			Cursor c = sampleDB.rawQuery("SELECT BILLSERIALNUMBER FROM "
					+ tableName + " where SN  = " + billnumber +
					" order by BILLSERIALNUMBER asc", null);

			if (c != null && c.moveToFirst()) {
				do {
					String firstName = c.getString(c.getColumnIndex("BILLSERIALNUMBER"));
					

					arraybillserialnumber.add(firstName);

				} while (c.moveToNext());

			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(),
					android.R.layout.simple_list_item_1, arraybillserialnumber);
			c.close();
			spserialofbill.setAdapter(adapter);

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());

		}
		
	}		
	
	
	/**
	 * Fills the charge spinner with names in alphabetical order; picking a name computes its
	 * amount through GetAmountAsperChargeselection and writes it to txtamount.
	 */
	public void getcharges() {

		// Spinner Drop down elements

		arraycharge.clear();
		arraycharge.add("Select Charges");
		
		try {

			Cursor c = sampleDB.rawQuery("SELECT ChargesName FROM charges order by ChargesName asc", null);

			if (c != null && c.moveToFirst()) {
				do {
					String firstName = c.getString(c.getColumnIndex("ChargesName"));
					

					arraycharge.add(firstName);

				} while (c.moveToNext());

			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(),
					android.R.layout.simple_list_item_1, arraycharge);
			c.close();
			spcharges.setAdapter(adapter);

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());

		}
		spcharges.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				String position = String.valueOf(spcharges.getSelectedItem());

				if (position != "Select Charges") {
					GetAmountAsperChargeselection(position);
					
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}
	
	
	
	/**
	 * Works in two stages: the first reads the form, and a NumberFormatException there (for
	 * example non-numeric member or amount text) is shown in txtinfo and stops before any insert.
	 */
	public void adddata() {
		
		try {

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
			
			SN = Integer.parseInt(txtbillnumber.getText().toString());
			DATEX = txtdate.getText().toString();
					BILLSERIALNUMBER = 0 ; 
					BILLMONTH = 0;BILLYEAR = 0 ; 
					MEMBERNUMBER = Integer.parseInt(actxtregn.getText().toString());
					MEMBERNAME = actxt.getText().toString(); 
					WING = txtwing.getText().toString(); 
					FLATNUMBER = txtpropnum.getText().toString(); 
					// The placeholder entry is stored as an empty fee type rather than as its
					// label.
					FEETYPE =  spcharges.getSelectedItem().toString(); 
					if (FEETYPE.equalsIgnoreCase("Select Charges")) { FEETYPE = "";}
					FEEAMOUNT = Double.parseDouble(txtamount.getText().toString());
					DUEAMOUNT = Double.parseDouble("0");
					LATEFEE = Double.parseDouble("0");	
					LASTDATE = txtlastdate.getText().toString();	
					REMARK = txtremark.getText().toString();	
					
					// Month and year stored on the line come from the bill date text, e.g. a
					// year-06-day value stores BILLMONTH 6; unlike the picker setup, no 1 is
					// subtracted.
					String[] calend = DATEX.split("-");
					BILLMONTH = Integer.parseInt(calend[1]); 
					BILLYEAR = Integer.parseInt(calend[0]); 
					
					
		} catch (SQLiteException e) {
		} catch (NumberFormatException e) {
			txtinfo.setText(e.getMessage());
			return;
		} finally {
			
		}
		// Numbers are joined into the SQL text while the text columns are bound as the seven
		// arguments, in the same order as their placeholders.
		try {
		try {
			// Text values are bound as parameters
			String insertstring = SN +",?,"+ getlastserail(SN) + ","+ BILLMONTH +"," + BILLYEAR	
					+"," + MEMBERNUMBER + ",?,?,?,?,"+ FEEAMOUNT  + 
					"," + DUEAMOUNT  + "," + LATEFEE  + ",?,?";

			
				sampleDB.execSQL("INSERT INTO " + tableName + " Values ("
						+ insertstring + ");", new Object[] { DATEX, MEMBERNAME, WING, FLATNUMBER, FEETYPE, LASTDATE, REMARK });
				Toast.makeText(getActivity(), "Saved", Toast.LENGTH_LONG).show();
				// Redraws the list for the bill just written, so the new line and the new total
				// show.
				getbillx(SN);
			
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage().toString());
			Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();

		} } finally {
			
		}
		

	}
	

	/**
	 * Writes a PREVIOUS BALANCE line whose amount is balancex as getpreviousbalance left it; it
	 * must run before anything that calls CountData, which overwrites balancex.
	 */
	public void addpreviousdata() {
		
			SN = Integer.parseInt(txtbillnumber.getText().toString());
			DATEX = txtdate.getText().toString();
			BILLSERIALNUMBER = 0 ; 
		    BILLMONTH = 0;BILLYEAR = 0 ; 
			if (actxtregn.getText().toString().equalsIgnoreCase("")) { actxtregn.setText("0");}
			if (actxtregn.getText().toString().equalsIgnoreCase(null)) {actxtregn.setText("0");}
			MEMBERNUMBER = Integer.parseInt(actxtregn.getText().toString());
			MEMBERNAME = actxt.getText().toString(); 
			WING = txtwing.getText().toString(); 
			FLATNUMBER = txtpropnum.getText().toString(); 
			 FEETYPE = "PREVIOUS BALANCE"; 
			FEEAMOUNT = balancex; 
			DUEAMOUNT = Double.parseDouble("0");
			LATEFEE = Double.parseDouble("0");	
			LASTDATE = txtlastdate.getText().toString();	
			REMARK = "Previous Balance";
			
			String[] calend = DATEX.split("-");
			BILLMONTH = Integer.parseInt(calend[1]); 
			BILLYEAR = Integer.parseInt(calend[0]); 
			
			// A zero balance adds nothing, though the row fields above are still overwritten.
			if (balancex != 0) {
		try {
		try {
			// Text values are bound as parameters
			String insertstring = SN +",?,"+ getlastserail(SN)+ ","+ BILLMONTH +"," + BILLYEAR	
					+"," + MEMBERNUMBER + ",?,?,?,?,"+ FEEAMOUNT  + 
					"," + DUEAMOUNT  + "," + LATEFEE  + ",?,?";
			
				sampleDB.execSQL("INSERT INTO " + tableName + " Values ("
						+ insertstring + ");", new Object[] { DATEX, MEMBERNAME, WING, FLATNUMBER, FEETYPE, LASTDATE, REMARK });
				
				Toast.makeText(getActivity(), "Saved", Toast.LENGTH_LONG).show();
				getbillx(SN);
			
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage().toString());
			Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();

		} } finally {
			
		}
			}

	}

	
	/**
	 * Looks up one member by number with a bound argument and copies name, wing and flat into the
	 * form; when no member matches, the fields keep their old text.
	 */
	public void getdetailsaspercursor(String idx) {

		Cursor c;
		try {
			c = sampleDB
					.rawQuery(
							" SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member "
							+ "  where SN = ?", new String[] { String.valueOf(idx) });
			c.moveToFirst();
			
			if (c.getCount() > 0) {

				
				
				COL_SN = c.getInt(0);
				COL_NAME = c.getString(1);
				COL_WING = c.getString(2);
				COL_ACCO = c.getString(3);
				
				actxt.setText(COL_NAME);txtwing.setText(COL_WING);txtpropnum.setText(COL_ACCO);
				
			}
		} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}

	}
	
	
	
	/**
	 * Puts the Value_ of the named charge into txtamount, going through COL_NAME.
	 */
	public void getamountaspercharges (String idx) {

		Cursor c;
		try {
			c = sampleDB
					.rawQuery(
							" SELECT Value_  FROM charges "
							+ "  where ChargesName  = ?", new String[] { String.valueOf(idx) });
			c.moveToFirst();
			
			if (c.getCount() > 0) {

				
				
			
				COL_NAME = c.getString(0);
				
				txtamount.setText(COL_NAME);
				
			}
		} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}

	}
	

	
	/**
	 * Looks for any billtable row for this member with the month and year of the current bill date
	 * and, if one exists, shows an information dialog and returns true.
	 */
	public boolean isbillmadethismonth(Integer membernumber) {
		Cursor cursor;
		String[] calend = txtdate.getText().toString().split("-");
		BILLMONTH = Integer.parseInt(calend[1]); 
		BILLYEAR = Integer.parseInt(calend[0]); 
		
		
		// Callers in this class ignore the result, so the dialog only informs and billing
		// continues either way.
		String query = "SELECT SN FROM billtable where BILLMONTH = " + BILLMONTH   + " and BILLYEAR = " + BILLYEAR   
				+" and MEMBERNUMBER = "+ membernumber ;
		cursor = sampleDB.rawQuery(query, null);

		if (cursor != null) {
			cursor.moveToFirst();
			
			if (cursor.getCount() > 0) // If Data Found
			{
				
				 dialogok = new Dialog(getActivity());
					dialogok.setContentView(R.layout.dialogok);
					dialogok.setTitle("Infomation");
					dialogok.setTitle("Bill for this month already made. Confirm need second Bill ?");
					dialogok.show();
					final Button btnok = (Button) dialogok.findViewById(R.id.btnok);
					btnok.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							
							 dialogok.dismiss();
						}});
				
				return true;

			} else {

				return false;
			}
		}
		return false;

	}
	
	/**
	 * Computes the member's balance from their latest bill between date1 and date2 and payments
	 * recorded in transactiontable for group Grp. The dates are compared as yyyy-MM-dd text, which
	 * sorts in date order.
	 */
	public void getpreviousbalance(String Grp, Integer SN,  String date1,  String date2) {
		Integer membernumber =SN;
		
		
		// Last Bill Date and Bill Number
		
		try {
			// The parameter SN is reused to hold that latest bill number; when the member has no
			// bill in range, MAX gives NULL and SN becomes 0, so the sums below find no bill
			// lines.
			Cursor c = sampleDB
					.rawQuery(""
							+ "SELECT max(SN) FROM billtable where MEMBERNUMBER = " + SN +" and DATEX >= '" + date1 +"' and DATEX <= '"+date2+"'",
							null);
			if (c != null && c.moveToFirst()) {
				SN = c.getInt(0);
				c.close();
			}

		} catch (SQLiteException e) {

			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		
		// Total Amount of Bill
		try {
				
				// Adds up every line of that bill for this member; the sum is read with getDouble,
				// so fractions are kept.
				Cursor c = sampleDB
						.rawQuery(""
								+ "SELECT sum(FEEAMOUNT) FROM billtable where SN = " + SN +" and MEMBERNUMBER = " + membernumber,
								null);
				if (c != null && c.moveToFirst()) {
					totalamountofbill = c.getDouble(0);
					
					c.close();
				}

			} catch (SQLiteException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}
			
			// Bill Date of Previous Bill
			try {
					
					Cursor c = sampleDB
							.rawQuery(""
									+ "SELECT DATEX FROM billtable where SN = " +SN,
									null);

					if (c != null && c.moveToFirst()) {
						// The DATEX and LASTDATE fields are overwritten with the previous bill's
						// date and due date, taken from the first row of that bill.
						DATEX = c.getString(0);
						
						c.close();
						}

				} catch (SQLiteException e) {

					Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
				}	
			// Last Date of Previous Bill
			try {
				
				Cursor c = sampleDB
						.rawQuery(""
								+ "SELECT LASTDATE FROM billtable where SN = " +SN ,
								null);

				if (c != null && c.moveToFirst()) {
					LASTDATE = c.getString(0);
					
					c.close();
					}

			} catch (SQLiteException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}	
		
		try {
			// Payments from the previous bill date up to its due date, inclusive.
			Cursor c = sampleDB
					.rawQuery("SELECT  sum(Amount) FROM transactiontable  where  Grp  = '" + Grp + "'  and memberregno = "+membernumber + "  and Remark_Date >= '" + DATEX + "' and Remark_Date <= '"+ LASTDATE + "'", null);
			if (c != null && c.moveToFirst()) {
				totalpaid = c.getDouble(0);
				
				c.close();
			}
		} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		
		try {
			// Payments made after the last date up to date2.
			Cursor c = sampleDB
					.rawQuery("SELECT  sum(Amount) FROM transactiontable  where  Grp  = '" + Grp + "'  and memberregno = "+membernumber + "  and Remark_Date > '" + LASTDATE + "' and Remark_Date <= '"+ date2 + "'", null);
			if (c != null && c.moveToFirst()) {
				totalpaidafterlastdate = c.getDouble(0);
				
				c.close();
			}
		} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		
		// The late decision compares on-time and later payments. For a bill of 1000 with 0 paid on
		// time and 400 later, the difference is -400 and 1000 is more than 0, so lateamount
		// becomes 100; when the difference is zero or less and the bill is not above the on-time
		// total, lateamount keeps its previous value.
		differenceamount = totalpaid - totalpaidafterlastdate ;
		
		if (differenceamount <=0) {
			if (totalamountofbill > totalpaid) {
			// 100 acts as a flag read by the Yes handler; the amount actually billed comes from
			// the penalty table in addlatecharge.
			lateamount = 100.0;
			}
		} else {lateamount=0.0;}
		
		// Balance is the bill minus all payments; for a bill of 1000 with 300 paid on time and 200
		// later, balancex is 500 and lateamount is 0.
		balancex = totalamountofbill - totalpaid - totalpaidafterlastdate;
		
		
		if (balancex > 0 ) {
			msg =  "Previous Balance : "+balancex  ;
			msg = msg + "\nNeed to add in this Bill with Late Charge ? " ;
		} else {
			msg = "Previous Advance : "+balancex  ;
		}
		dialogyesno = new Dialog(getActivity());
		dialogyesno.setContentView(R.layout.dialogyesno);
		dialogyesno.setTitle("Information");
		 TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
			txt.setText(msg);
		// The dialog appears only for a positive balance; the advance message is built but no
		// dialog is shown for a zero or negative balance.
		if (balancex > 0.0) { dialogyesno.show(); }
		
		Button btnyes;
		
		btnyes =  (Button) dialogyesno.findViewById(R.id.btnyes); 
		btnyes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				dialogyesno.dismiss();
				
		// The previous-balance line is added first because addlatecharge calls CountData, which
		// overwrites balancex; the bill number is then re-read from the label for the late charge.
		addpreviousdata();
		Integer SN = Integer.parseInt(txtbillnumber.getText().toString());
		
		if (actxtregn.getText().toString().equalsIgnoreCase("")) { actxtregn.setText("0");}
		if (actxtregn.getText().toString().equalsIgnoreCase(null)) {actxtregn.setText("0");}
		MEMBERNUMBER = Integer.parseInt(actxtregn.getText().toString());
		if (lateamount > 0.0) {
			addlatecharge(SN,Integer.parseInt(actxtregn.getText().toString()));
		}
		
				
			}
			});

			 Button btnno;
			 btnno =  (Button) dialogyesno.findViewById(R.id.btnno);
			 btnno.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					Toast.makeText(getActivity(),"Cancelled by User", Toast.LENGTH_LONG).show();
					dialogyesno.dismiss();
					
				}
				});
				
	}
	
	
	/**
	 * Adds a LATE CHARGE line like addpreviousdata's line; its amount is the late fee in penalty,
	 * as the other bill screens read it.
	 */
	public void addlatecharge(Integer billnumber, Integer membernumber) {
		// The date, month and year are taken again from txtdate because getpreviousbalance left
		// DATEX holding the previous bill's date.
		DATEX = txtdate.getText().toString();
		String[] calend = DATEX.split("-");
		BILLMONTH = Integer.parseInt(calend[1]);
		BILLYEAR = Integer.parseInt(calend[0]);
		// The penalty value is read as an integer through CountData, which also stores it in
		// balancex.
		FEEAMOUNT = CountData("SELECT VALUEofCHARGES FROM penalty");
		try {
			// Every value is bound as an argument; the fee type, the zero due amount and late fee,
			// and the remark are fixed in the SQL text.
			sampleDB.execSQL("INSERT INTO " + tableName + " Values (?,?,?,?,?,?,?,?,?,'LATE CHARGE',?,0,0,?,'Late Charge');",
					new Object[] { billnumber, DATEX, getlastserail(billnumber), BILLMONTH, BILLYEAR, membernumber,
							actxt.getText().toString(), txtwing.getText().toString(), txtpropnum.getText().toString(),
							FEEAMOUNT, txtlastdate.getText().toString() });
			getbillx(billnumber);
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}
	}
		
		
	/**
	 * Runs any query and returns its first column of the first row read as an integer, or 0.0 when
	 * there are no rows; the result is also left in balancex.
	 */
	public Double CountData(String QStr) {
		
		Cursor c = sampleDB
				.rawQuery(QStr, null);
		
				balancex = 0.0;
		c.moveToFirst();
		if (c.getCount() > 0) {
			balancex = (double) c.getInt(0);

		} else {
			balancex = 0.0;
		}
		
		c.close();
		return balancex;
		
	}
	
	
	
	
	/**
	 * Offers distinct member names as suggestions after one typed character; the local list
	 * shadows the field of the same name, so the bill spinner's list is untouched.
	 */
	public void getmembernameasperhint() {
		 
		ArrayList<String> arraybillnumber = new ArrayList<String>();
		arraybillnumber.clear();

		try {

			Cursor c = sampleDB.rawQuery("SELECT distinct(Namex) FROM member order by Namex asc", null);

			if (c != null && c.moveToFirst()) {
				do {
					String firstName = c.getString(c.getColumnIndex("Namex"));
					

					arraybillnumber.add(firstName);

				} while (c.moveToNext());

			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(),
					android.R.layout.simple_list_item_1, arraybillnumber);
			actxt.setThreshold(1);
			actxt.setAdapter(adapter);
			c.close();

			actxt.setTextColor(Color.RED);
			

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());

		}

		
		// Picking a name finds that member's number and loads wing and flat, but unlike picking by
		// number it runs no monthly check and no balance check.
		actxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				actxtregn.setText("");

				if (actxt.getText().toString() != "") {
					
					actxtregn.setText(getsnaspernamemember(actxt.getText().toString()));
				getdetailsaspercursor(actxtregn.getText().toString());
					
				}

			}
		});
	
		
	}
	
	/**
	 * Returns the number of the first member whose Namex equals namex, null when none matches, and
	 * an empty string on an SQL error.
	 */
	public String getsnaspernamemember(String namex) {
		String memname = null;

		txtinfo.setText("");
		Cursor c;

		try {
			c = sampleDB.rawQuery(" SELECT SN  FROM " + "member"
					+ "   where Namex = ?", new String[] { String.valueOf(namex) });
			c.moveToFirst();
			if (c.getCount() > 0) {

				memname = c.getString(0);
				

			}
		} catch (SQLiteException e) {
			memname = "";

		}

		return memname;

	}	
	
	/**
	 * Same lookup as getsnaspernamemember, against the nonmember table and its Name column.
	 */
	public String getsnaspernamenonmember(String namex) {
		String memname = null;

		txtinfo.setText("");
		Cursor c;

		try {
			c = sampleDB.rawQuery(" SELECT SN  FROM " + "nonmember"
					+ "   where Name = ?", new String[] { String.valueOf(namex) });
			c.moveToFirst();
			if (c.getCount() > 0) {

				memname = c.getString(0);
				

			}
		} catch (SQLiteException e) {
			memname = "";

		}

		return memname;

	}	
	
	
	

	/**
	 * Offers member numbers as suggestions after one typed character, each listed once in
	 * ascending order.
	 */
	public void getmemberregnumberasperhint() {
		 
		ArrayList<String> arraybillnumber = new ArrayList<String>();
		arraybillnumber.clear();
		
		try {

			Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM member order by SN asc", null);

			if (c != null && c.moveToFirst()) {
				do {
					String firstName = c.getString(c.getColumnIndex("SN"));
					arraybillnumber.add(firstName);

				} while (c.moveToNext());

			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(),
					android.R.layout.simple_list_item_1, arraybillnumber);
			actxtregn.setThreshold(1);
			actxtregn.setAdapter(adapter);
			c.close();

			actxtregn.setTextColor(Color.RED);
			

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());

		}

		
		// A number picked here runs the same steps as the member spinner: name fill, monthly
		// check, detail load and previous balance up to the bill date.
		actxtregn.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				actxt.setText("");

				if (actxtregn.getText().toString() != "") {
					
					if (actxtregn.getText().toString().equalsIgnoreCase(""))
				{actxtregn.setText("0");}
					if (actxtregn.getText().toString().equalsIgnoreCase(null))
				{actxtregn.setText("0");}
					actxt.setText(getnameaspersnmember(actxtregn.getText().toString()));
					
					
					isbillmadethismonth(Integer.parseInt(actxtregn.getText().toString()));
				
					getdetailsaspercursor(actxtregn.getText().toString());
					DATEX = txtdate.getText().toString();
					String[] calend = DATEX.split("-");
					BILLMONTH = Integer.parseInt(calend[1]); 
					BILLYEAR = Integer.parseInt(calend[0]); 
					getpreviousbalance("Member",Integer.parseInt(actxtregn.getText().toString()),zcommon.date1,DATEX);
					
				}

			}
		});
	
		
	}
	
	/**
	 * Returns the Namex of member sn, null when none matches, and an empty string on an SQL error.
	 */
	public String getnameaspersnmember(String sn) {
		String memname = null;

		txtinfo.setText("");
		Cursor c;

		try {
			c = sampleDB.rawQuery(" SELECT Namex  FROM "
					+ "member"+ "   where SN = ?", new String[] { String.valueOf(sn) });
			c.moveToFirst();
			if (c.getCount() > 0) {

				memname = c.getString(0);
				

			}
		} catch (SQLiteException e) {
			memname = "";

		}

		return memname;

	}	
		

		/**
		 * Computes a charge amount and writes it to txtamount. A ChargesType of "-" means a fixed
		 * Value_; any other type is the flat's carea times PercentageOfArea divided by 100, so an
		 * area of 800 at 5 percent gives 40.0.
		 */
		public double GetAmountAsperChargeselection(String chargename) {
			
			costofitem = 0.0;
			query = "Select ChargesType from charges where ChargesName = ?"	;
			Cursor c = sampleDB.rawQuery(query, new String[] { String.valueOf(chargename) });
			
			if (c != null) {
				c.moveToFirst();
				// REMARK is used as scratch for the charge type here, so a remark staged earlier
				// in that field is replaced.
				REMARK = c.getString(0);
			}
			
			
			if (REMARK.equalsIgnoreCase("-")) {
			
			query = "Select Value_ from charges where ChargesName = ?"	;
			try {
				 c = sampleDB.rawQuery(query, new String[] { String.valueOf(chargename) });
				 c.moveToFirst();
					
					if (c.getCount() > 0) {
						costofitem = (double) c.getInt(0);
					}
					} catch (SQLiteException e) {
						costofitem = 0.0;
					}
			
			} else {
				// The area lookup uses the wing and flat fields, so a member must be loaded before
				// a charge is picked; lateamount, differenceamount and totalpaid are reused as
				// scratch and lose the values getpreviousbalance left there.
				query = "Select carea from flatdetail where wing = ? and FlatNumber = ?" ;
				try {
					 c = sampleDB.rawQuery(query, new String[] { txtwing.getText().toString(), txtpropnum.getText().toString() });
					 c.moveToFirst();
						
						if (c.getCount() > 0) {
							lateamount = (double) c.getInt(0);
						}
						} catch (SQLiteException e) {
							lateamount = 0.0;
						}
				
				query = "Select PercentageOfArea from charges where ChargesName = ?";
				try {
					 c = sampleDB.rawQuery(query, new String[] { spcharges.getSelectedItem().toString() });
					 c.moveToFirst();
						
						if (c.getCount() > 0) {
							differenceamount = (double) c.getInt(0);
						}
						} catch (SQLiteException e) {
							differenceamount = 0.0;
						}
				
				totalpaid = (lateamount * differenceamount )/100  ;
				costofitem = totalpaid;
				
			}
			
			txtamount.setText(String.valueOf(costofitem));
			
			return costofitem;

		}
		

		/**
		 * Runs any query and returns its first column of the first row as text, null when there
		 * are no rows, and an empty string on an SQL error.
		 */
		public String FindOneStringData(String QUERY) {

			String memname = null;
			Cursor c;
			try {
				c = sampleDB.rawQuery(QUERY,null);
				c.moveToFirst();

				if (c.getCount() > 0) {
					memname = c.getString(0);

				}
			} catch (SQLiteException e) {
				memname = "";

			}
			return memname;
		}
	
	
	/**
	 * Converts the picked date to the yyyy-MM-dd form the rest of the class splits on. It writes a
	 * month/day/year string, reparses it with Date.parse, then also sets the short month name and
	 * the year labels.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			// Picker months count from 0, so one is added; month index 2 and day 7 give "3/7/"
			// plus the year before reformatting.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			txtdate.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdate.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			String d = f.format(Date.parse(datex));
			txtdate.setText(d);
			f = new SimpleDateFormat("MMM");
			d = f.format(Date.parse(datex));
			txtbillmonth.setText(d);
			f = new SimpleDateFormat("yyyy");
			d = f.format(Date.parse(datex));
			txtyear.setText(d);
		}
	};
	
	/**
	 * Same conversion for the due date, which fills only txtlastdate and later becomes the
	 * LASTDATE of saved lines.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			txtlastdate.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtlastdate.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			String d = f.format(Date.parse(datex));
			txtlastdate.setText(d);
			
		}
	};

}
