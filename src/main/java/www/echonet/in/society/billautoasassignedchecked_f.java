/*
 * Builds society bills: for each member it inserts one billtable row per charge ticked in the
 * charge list, after a carried-forward PREVIOUS BALANCE row and, when payments were late or short,
 * a LATE CHARGE row. It also deletes bills by number or by range. onCreateView wires the views,
 * then fills the member list, the charge list and the bill-number spinners. The save button then
 * walks the member list, takes the next bill number for each member and skips members already
 * billed in the bill date's month. The uppercase fields hold the row being built and pass between
 * the helpers as shared state instead of arguments, so each helper may overwrite values its caller
 * set. Dates are kept as yyyy-MM-dd strings, so comparing them as text in SQL follows calendar
 * order.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class billautoasassignedchecked_f extends Fragment {

	EditText txtremark;
	TextView txtwelcome,txtinfo, txtdate,txtlastdate,txtbillmonth,txtyear,txt;
	Button btndatex,btnlastdate,btnsavedata;

	Spinner spserial, spbillfrom, spto,spmemberno;
	ListView lst, lst2;
	Dialog dialog, dialogyesno, dialogok;
	/**
	 * Resized by getdatalist to the number of charges; they hold the VALUEofCHARGES and
	 * TYPEOFCHARGES text of each charge row.
	 */
	String[] firstcolumn = new String[4];
	String[] secondcolumn = new String[4];
	MyCustomAdapter dataAdapter = null;
	String tableName = "charges";
	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	Cursor c;
	
	SimpleCursorAdapter mAdapter;
	DatePickerDialog datePicker,datePicker2;

	/**
	 * Member SN values loaded by fillmembersn; the save button bills exactly these members, in
	 * this order.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Spinner items for choosing a bill: the placeholder text first, then each distinct bill SN.
	 */
	ArrayList<String> arraybillnumber = new ArrayList<String>();

	
	String msg;
	/**
	 * Number of ticked charges found by the last getdetailsaspercursor call; it bounds the
	 * bill-creation loop there.
	 */
	Integer cnt;
	
	
	/**
	 * SN through REMARK mirror one billtable row in insert order and are the working state shared
	 * by adddata, addpreviousdata and addlatecharge; SN is the bill number carried by every row of
	 * one member's bill.
	 */
	Integer SN = 0;
	String DATEX = "-";
	Integer BILLSERIALNUMBER = 0;
	/**
	 * BILLMONTH is zero-based only while onCreateView sets up the date pickers; adddata,
	 * addpreviousdata, addlatecharge and isbillmadethismonth later store the one-based month read
	 * from txtdate.
	 */
	Integer BILLDAY=0,BILLMONTH=0,BILLYEAR=0, MEMBERNUMBER = 0;
	String MEMBERNAME = "-";
	String WING = "-";
	String FLATNUMBER = "-";
	String FEETYPE = "-";
	Double FEEAMOUNT = 0.0;
	Double DUEAMOUNT = 0.0;
	Double LATEFEE = 0.0;
	String LASTDATE = "-";
	String REMARK = "-";
	/**
	 * Names of the ticked charges, rebuilt with an exact size on each getdetailsaspercursor call.
	 */
	String charges[] = new String[4];
	/**
	 * Results of getpreviousbalance's queries. They persist between members and are replaced each
	 * time a query returns a row.
	 */
	Double totalamountofbill=0.0, totalpaid=0.0,totalpaidafterlastdate=0.0;
	/**
	 * Balance written to the PREVIOUS BALANCE row; addlatecharge reuses it to hold the penalty
	 * amount, and adddata resets it to 0 before each charge.
	 */
	Double differenceamount=0.0,lateamount=0.0,balancex=0.0;
	
	/**
	 * One unticked entry per charge row. The adapter's copy holds the same objects, so ticks made
	 * in the list are read here by getdetailsaspercursor.
	 */
	ArrayList<chargeliststatic> arraycharge = new ArrayList<chargeliststatic>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.billautoasassignedchecked,
				container, false);

		// The database handle is kept for the fragment's lifetime and is used by every query
		// below.
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		spserial = (Spinner) view.findViewById(R.id.spserial);
		// Looked up with the same id as spserial, so both fields hold one spinner; whatever
		// adapter and listener are set last on either field apply to both.
		spmemberno = (Spinner) view.findViewById(R.id.spserial);
		spbillfrom = (Spinner) view.findViewById(R.id.spbillfrom);
		spto = (Spinner) view.findViewById(R.id.spto);



		txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtlastdate = (TextView) view.findViewById(R.id.txtlastdate);
		txtbillmonth = (TextView) view.findViewById(R.id.txtbillmonth);
		txtyear = (TextView) view.findViewById(R.id.txtyear);
		txt = (TextView) view.findViewById(R.id.txt);		

		btndatex = (Button) view.findViewById(R.id.btndatex);
		btnlastdate = (Button) view.findViewById(R.id.btnlastdate); 
		txtremark = (EditText) view.findViewById(R.id.txtremark);  
		lst = (ListView) view.findViewById(R.id.lst);

		// fillmembersn fills results, which the save loop needs. getbillsn runs afterwards and
		// replaces that spinner's adapter and listener with the bill-number ones.
		fillmembersn();
		// Clearing first stops a second onCreateView on the same fragment from adding the charges
		// twice.
		arraycharge.clear();
		displayListView();
		getbillsn();	
		txtdate.setText(zcommon.date1);
		txtlastdate.setText(zcommon.date1);
				
		final Calendar  cal = Calendar.getInstance();
        datePicker = new DatePickerDialog(getActivity(),datePickerListener,cal.get(Calendar.YEAR),cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));		

		final Calendar  cal2  = Calendar.getInstance(TimeZone.getDefault());
		datePicker2= new DatePickerDialog(getActivity(),datePickerListener2,cal2.get(Calendar.YEAR),cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));		

		// zcommon.date1 is split as yyyy-MM-dd, so index 0 is the year, 1 the month and 2 the day.
		String[] calend = zcommon.date1.split("-");

		BILLDAY = Integer.parseInt(calend[2]);
		// Calendar months start at 0, so a text month of 4 becomes 3 here.
		BILLMONTH = Integer.parseInt(calend[1])-1;
		BILLYEAR = Integer.parseInt(calend[0]); 

	Calendar cal1  = Calendar.getInstance();
		cal1.set(Calendar.MONTH, BILLMONTH);  
		cal1.set(Calendar.YEAR, BILLYEAR);
		cal1.set(Calendar.DAY_OF_MONTH, BILLDAY);

		datePicker.getDatePicker();			
		// Both pickers allow dates from zcommon.date1 onward; the same Calendar is then moved one
		// year ahead for the upper limit.
		datePicker.getDatePicker().setMinDate(cal1.getTimeInMillis());
		datePicker2.getDatePicker().setMinDate(cal1.getTimeInMillis());

		cal1.add(Calendar.YEAR,1);
		datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis());
		datePicker2.getDatePicker().setMaxDate(cal1.getTimeInMillis());

		btndatex.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				try{
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");		    				
					datePicker.show();
				}catch(Exception ex){

				}
			}
		});

		Button btndelete = (Button) view.findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				txtinfo.setText("");
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();

						// The first spinner item is the placeholder, which is not a bill number
						// and cannot be deleted.
						if (spserial.getSelectedItem().toString().equalsIgnoreCase("Select Bill No")){
							Toast.makeText(getActivity(), "Select Bill Number", Toast.LENGTH_LONG).show();	 
						} else {
							deletedataaspersn(spserial.getSelectedItem().toString());
							// Reloads the bill spinners so the deleted SN disappears from them.
							getbillsn();	


						}
					}
				});	

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});	


			}

		});	

		Button btnlastdate= (Button) view.findViewById(R.id.btnlastdate); 
		btnlastdate.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				try{
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");		    				
					datePicker2.show();
				}catch(Exception ex){

				}
			}
		});	

		Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm ?");
				TextView txt = (TextView) dialogyesno.findViewById(R.id.txt); 
				// The Yes handler below creates bills for every member in results using the ticked
				// charges and the two chosen dates.
				txt.setText("Confirm Bill For All members as Charges selected ?");
				
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Each member gets a fresh bill number: getlastbillnumber is read again
						// after the previous member's rows are inserted, so consecutive members
						// get consecutive SNs.
						for (int i = 0; i < results.size(); i++) { 
							String memberno = results.get(i);
							// An SQLiteException for one member is caught and ignored, and the
							// loop moves on to the next member.
							try{
							SN = getlastbillnumber();
							// A member who already has any billtable row in the bill date's month
							// and year is skipped, so pressing save twice does not bill anyone
							// twice.
							if (isbillmadethismonth(Integer.parseInt(memberno)).equalsIgnoreCase("true")) continue;
							getdetailsaspercursor(memberno);
							}
							catch(SQLiteException se){ 
								
							}
							
						}
						dialogok = new Dialog(getActivity());
						dialogok.setContentView(R.layout.dialogok);
						dialogok.setTitle("Infomation");
						TextView txt = (TextView) dialogok.findViewById(R.id.txt);
						txt.setText("Bill Made for all Members");
						// Refreshes the spinners so the new bill numbers can be chosen.
						getbillsn();	
						dialogok.show();
						Button btnok = (Button) dialogok.findViewById(R.id.btnok); 
						btnok.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								dialogok.dismiss();	
							}
						});
						
					}
							
						
						
				});	

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {


					@Override
					public void onClick(View v) {

						Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});	

			}
		});	


		// Deletes every row of the bill chosen in spserial.
		Button btndelx = (Button) view.findViewById(R.id.btndelx);
		btndelx.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
				txt.setText("Confirm Delete Bill");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						deletedataaspersn(spserial.getSelectedItem().toString());
						getbillsn();	

					}
				});	

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {


					@Override
					public void onClick(View v) {

						Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});	


			}
		});	

		// Deletes every bill whose SN lies in the inclusive range chosen in spbillfrom and spto.
		Button btnfromto = (Button) view.findViewById(R.id.btnfromto);
		btnfromto.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
				txt.setText("Confirm Delete All Bills");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialogyesno.dismiss();

						// String.valueOf turns a missing selection into the text "null" instead of
						// throwing.
						String fromx =  String.valueOf(spbillfrom.getSelectedItem());
						String tox = String.valueOf(spto.getSelectedItem());
						deletefromto(fromx,tox );
						getbillsn();	
					}
				});	

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {


					@Override
					public void onClick(View v) {

						Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();;
						dialogyesno.dismiss();
					}
				});	


			}
		});	


		return view;

	}
	
	/**
	 * Loads member SNs into results and the member spinner. Choosing a member other than the
	 * prompt runs getdetailsaspercursor, which inserts that member's bill rows at once.
	 */
	public void getiddata(){
		results.clear();
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c
								.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}

			} 
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, results);
			spmemberno.setAdapter(adapter);    	 

			c.close();
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());

		}
		
		spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        @Override
	        public void onItemSelected(AdapterView<?> adapter, final View view, int position, long id) {
	        	String position2 = String.valueOf(spmemberno.getSelectedItem());
	                                            
	            if (position2 != "Select Reg No Of Member") {
	            	getdetailsaspercursor(position2);
	            }
	        
	           
	            
	            
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> arg0) {

	        }
	    });


	}
	
	/**
	 * Bills one member: it loads the member's details, collects the ticked charges, and inserts
	 * one row per charge through getamountaspercharges and adddata. SN must already hold this
	 * member's bill number.
	 */
	public void getdetailsaspercursor( String idx){
	
		try {
			c = sampleDB.rawQuery(
					"SELECT SN,  Namex,wing, acco FROM member   where SN = "+idx, null);
			c.moveToFirst();
			// When no member matches, MEMBERNUMBER, MEMBERNAME, WING and FLATNUMBER keep the
			// values of the previous member.
			if (c.getCount() > 0) {
				MEMBERNUMBER = c.getInt(0);
				MEMBERNAME = c.getString(1);
				WING = c.getString(2);
				FLATNUMBER = c.getString(3);
				c.close();



			}
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage().toString(),
					Toast.LENGTH_LONG).show();

		}
		
		
		// check assign charges 
		cnt = 0;
		// Two passes over the list: the first counts ticked entries so the array can be sized
		// exactly, and the second fills it. With 5 charges and 2 ticked, charges has length 2.
		Integer tickcount = 0 ;
		Integer lstcount = lst.getCount() ;
		Integer arnum = 0  ;
		 
	for (int i=0;i<lstcount;i++){
		chargeliststatic chargeliststatic = arraycharge.get(i); 
		if (chargeliststatic.isSelected() ){
			tickcount += 1;
				}        	
		}
		
	charges = new String[tickcount];
	
	for (int i=0;i<lstcount;i++){  
		chargeliststatic chargeliststatic = arraycharge.get(i); 
		// The name of each ticked entry is later used as the TYPEOFCHARGES key in
		// getamountaspercharges.
		String az = chargeliststatic.getName().toString();
		
		
	  	 if (chargeliststatic.isSelected() ){
	        		 charges[arnum] = az;
	        		 arnum += 1;  
					cnt += 1;
	         }  
	     }  
	
	// create bill
	for (Integer i = 0; 
    	     i < cnt; 
    	     i = i + 1) {
    	    	
		// FEETYPE must be set before the two calls: getamountaspercharges looks its price up into
		// FEEAMOUNT, and adddata writes both into one new row.
		FEETYPE = charges[i];

			getamountaspercharges(FEETYPE);

			adddata();
								
       	 }
	
	}

	/**
	 * Sets FEEAMOUNT from the charges table row whose TYPEOFCHARGES equals chargetype, parsing the
	 * stored text as a double. When no row matches, FEEAMOUNT keeps its previous value.
	 */
	public void getamountaspercharges( String chargetype){
		
		// get  FEEAMOUNT
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = '"+chargetype+"'", null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				FEEAMOUNT = Double.parseDouble(c.getString(0));
				c.close();
				
			}
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(),
					Toast.LENGTH_LONG).show();

		}
				
	}
	
	
/**
 * Inserts one charge row for the current member and bill. Before that, getpreviousbalance may
 * insert the bill's PREVIOUS BALANCE and LATE CHARGE rows, which happens only for the first charge
 * of a bill.
 */
public  void adddata(){
		
		
		DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0 ;
		
		String[] calend = DATEX.split("-");
		
		// The month is kept one-based here, matching what isbillmadethismonth searches for.
		BILLMONTH = Integer.parseInt(	calend[1]);
		BILLYEAR = Integer.parseInt(calend[0]);
		LASTDATE = txtlastdate.getText().toString();
		REMARK = txtremark.getText().toString();

		
		// transfer balance from last info
	balancex = 0.0;
	getpreviousbalance("Member", DATEX, SN,MEMBERNUMBER);
	// getpreviousbalance overwrites DATEX and LASTDATE with the previous bill's dates, and its
	// inserts clear REMARK, so all three are read again from the views before the charge row is
	// written.
	DATEX = txtdate.getText().toString();
	LASTDATE = txtlastdate.getText().toString();
	REMARK = txtremark.getText().toString();
		
		
		try {
			// The values are positional and must follow billtable's column order. getlastserail
			// numbers this row one past the highest serial already in bill SN.
			Object[] insertvalues = new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER,
					MEMBERNAME, WING, FLATNUMBER, FEETYPE, FEEAMOUNT, DUEAMOUNT, LATEFEE, LASTDATE, REMARK };
			sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
			
		

		} catch (SQLiteException se) {

			txtinfo.setText(se.getMessage().toString());
			Toast.makeText(getActivity(),
					se.getMessage().toString(), Toast.LENGTH_LONG)
					.show();

		}
		
		finally {

		}
	}	
	
	
	/**
	 * Returns the next row serial within one bill: one more than the highest BILLSERIALNUMBER for
	 * that SN. With rows 1 to 3 already in the bill, it returns 4.
	 */
	public Integer getlastserail(Integer billnumber){

		Integer i = 1;
		String query = "SELECT MAX(BILLSERIALNUMBER) FROM billtable where SN = "+billnumber;

		Cursor cursor = sampleDB.rawQuery(query, null);
		if (cursor != null) {

			cursor.moveToFirst();
			i = cursor.getInt(0);
			cursor.close();
			i += 1;

		}

		return i;
	}
	
	/**
	 * Returns the next bill number: one more than the highest SN in billtable. With bills up to 7
	 * it returns 8.
	 */
	public Integer getlastbillnumber(){

		Integer i = 1;
		String query = "SELECT MAX(SN) FROM billtable";

		Cursor cursor = sampleDB.rawQuery(query, null);
		if (cursor != null) {

			cursor.moveToFirst();
			i = cursor.getInt(0);
			cursor.close();
			i += 1;

		}

		return i;
	}
	
	/**
	 * Reads every member SN into results, the list the save button bills. It shows the list in the
	 * member spinner and sets a listener that displays the chosen member's details.
	 */
	public void fillmembersn(){
		results.clear();
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c
								.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}

			} 
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, results);

			// The adapter is attached only when at least one member row exists.
			if (c.getCount() > 0){

				try {
					spmemberno.setAdapter(adapter);

				} catch (SQLiteException se) {
					txtinfo.setText(se.getMessage());

				}	
			}
			c.close();

			spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos,
						long id) {

					String position = String.valueOf(spmemberno.getSelectedItem());
					getemberdetail(position);

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}

			});

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());

		}



	}
	
/**
 * Rebuilds the bill-number list and sets it on all three bill spinners. Choosing a real bill
 * number in spserial opens billdetail for that bill.
 */
public void getbillsn(){
		
		arraybillnumber.clear();
		// The placeholder is added first so that a fresh adapter starts on it rather than on a
		// real bill.
		arraybillnumber.add("Select Bill No");
		try {
			Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c
								.getColumnIndex("SN")) ;
						
						
						arraybillnumber.add(firstName);
					} while (c.moveToNext());
				}

			} 
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, arraybillnumber);
			// All three spinners share one adapter over arraybillnumber.
			spserial.setAdapter(adapter);    
			spbillfrom.setAdapter(adapter);    
			spto.setAdapter(adapter);    	 

			c.close();

			spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos,
						long id) {

					String position = String.valueOf(spserial.getSelectedItem());
					
					
					// open the detail of the selected bill
					if (position != "Bill No") {
					// Setting a new adapter fires a selection of item 0, the placeholder; the
					// check below keeps that from opening billdetail.
					Bundle b = new Bundle();

					if (spserial.getSelectedItem().toString() != "Select Bill No") { 
					// billdetail receives the bill number as the text extra "SN".
					b.putString("SN",spserial.getSelectedItem().toString().toString());
					Intent intObj = new Intent(getActivity(), billdetail.class);
					intObj.putExtras(b);
					startActivity(intObj);
						}
				}
				}


				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}

			});

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());

		}
	}

	/**
	 * Removes every row of billtable and confirms with a dialog; on failure only txtinfo shows
	 * "Not Deleted".
	 */
	public  void deletedata(){

	
		try {

			String updatestring = "delete from billtable";
			sampleDB.execSQL(updatestring);
			
			
			dialogok = new Dialog(getActivity());
			dialogok.setContentView(R.layout.dialogok);
			dialogok.setTitle("Infomation");
			TextView txt = (TextView) dialogok.findViewById(R.id.txt);
			txt.setText("All Bill Deleted");
			dialogok.show();

			Button btnok = (Button) dialogok.findViewById(R.id.btnok);
			btnok.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View v) {
					dialogok.dismiss();	
				}
			});
		} catch (SQLiteException se) {
			txtinfo.setText( "Not Deleted");
		}
		finally {

		}
	}	
	
	/**
	 * Removes all rows whose SN lies between billfrom and billto, both ends included, and reports
	 * the range in a dialog.
	 */
	public  void deletefromto(String billfrom,String billto){
		
		
			try {

				String updatestring = "delete from billtable where SN >= "+ billfrom + " and SN <= "+ billto ;
				sampleDB.execSQL(updatestring);
				
				
				dialogok = new Dialog(getActivity());
				dialogok.setContentView(R.layout.dialogok);
				dialogok.setTitle("Infomation");
				TextView txt = (TextView) dialogok.findViewById(R.id.txt);
				txt.setText("Bill Deleted from "+ billfrom+ " To " +billto);
				dialogok.show();

				Button btnok = (Button) dialogok.findViewById(R.id.btnok);
				btnok.setOnClickListener(new View.OnClickListener() {


					@Override
					public void onClick(View v) {
						dialogok.dismiss();	
					}
				});
			} catch (SQLiteException se) {
				txtinfo.setText( "Not Deleted");
			}
			finally {

			}
		}
	
	/**
	 * Returns the text "true" when the member already has a billtable row in the month and year of
	 * txtdate, else "false". It also stores that one-based month and year into BILLMONTH and
	 * BILLYEAR.
	 */
	public String isbillmadethismonth(Integer membernumber){
		// bill is not present
		String result= "false";
		
		// check bill present
		
		String[] calend = txtdate.getText().toString().split("-");

		BILLMONTH = Integer.parseInt(calend[1]);
		BILLYEAR = Integer.parseInt(calend[0]); 


		String query = "SELECT SN FROM billtable where BILLMONTH = "+BILLMONTH+" and BILLYEAR = "+BILLYEAR + " and MEMBERNUMBER = "+ membernumber;
		

		Cursor cursor = sampleDB.rawQuery(query, null);
		if (cursor != null) {
			cursor.moveToFirst();
			  
			if (cursor.getCount() > 0) {
				result = "true";
			} else {
				result = "false";
			}
			cursor.close();

			
		}
		
	
	

	return result;
		
	}
	
	/**
	 * Shows the chosen member's name, wing and acco columns on three lines of txt; the other
	 * selected columns are not displayed.
	 */
	public  void getemberdetail(String idx){ 
		
		
		try {
			
			Cursor c = sampleDB.rawQuery(
					"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = "+idx, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				txt.setText(c.getString(1) + "\n" + c.getString(2) + "\n"+ c.getString(3));
				c.close();
			}
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(),
					Toast.LENGTH_LONG).show();

		}
	
		
	}

	
	/**
	 * Works out what is carried from the member's previous bill into bill billnumber. It finds the
	 * latest earlier bill, sums that bill's fees and the payments made up to and after its last
	 * date, and derives a balance and a late flag. It then inserts the PREVIOUS BALANCE row, and a
	 * LATE CHARGE row when due, unless this bill already has its PREVIOUS BALANCE row.
	 */
	public  void getpreviousbalance(String Grp, String presentbilldate, Integer billnumber, Integer membernumber){
	
		Integer previousbillnumber = 0;
		// get last bill number
		try {
			// The previous bill is the highest SN for this member dated on or after zcommon.date1
			// and strictly before the present bill date, so the bill being built is never picked.
			String query = "SELECT max(SN) FROM billtable where MEMBERNUMBER = "+membernumber+" and DATEX >= '"+zcommon.date1+"' and DATEX < '"+presentbilldate+"'";
			
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					previousbillnumber = c.getInt(0);
					c.close();
				}
			}	
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	
		// total amount 	

		try {

			// The previous bill's full amount is the sum of all its FEEAMOUNT rows for this
			// member.
			Cursor c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = "+previousbillnumber + " And MEMBERNUMBER = "+membernumber, null);

			if (c != null) {

				if (c.moveToFirst()) {
					totalamountofbill =  c.getDouble(0);
					c.close();
				}

			}

		} catch (SQLiteException se) {
			Toast.makeText( getActivity(), 
					se.getMessage(), Toast.LENGTH_LONG)
					.show();
		}	

		// get last bill date and last date 
		try {

			// DATEX and LASTDATE are replaced by the previous bill's dates because the payment
			// queries below use them as window bounds; adddata restores its own values afterwards.
			Cursor c = sampleDB.rawQuery("SELECT DATEX FROM billtable where SN = "+previousbillnumber , null);

			if (c != null) {

				if (c.moveToFirst()) {
					DATEX = c.getString(0);
					c.close();
				}

			}

		} catch (SQLiteException se) {
			Toast.makeText( getActivity(), 
					se.getMessage(), Toast.LENGTH_LONG)
					.show();
		}	
		

		try {

			Cursor c = sampleDB.rawQuery("SELECT LASTDATE FROM billtable where SN = "+previousbillnumber , null);

			if (c != null) {

				if (c.moveToFirst()) {
					LASTDATE = c.getString(0);
					c.close();
				}

			}

		} catch (SQLiteException se) {
			Toast.makeText( getActivity(), 
					se.getMessage(), Toast.LENGTH_LONG)
					.show();
		}	
		
		// total paid on previous date 

	try {

		// Payments are transactiontable rows whose Grp is the given group and whose Namex is the
		// member number. This window runs from the previous bill date to its last date, both
		// included.
		Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Grp  = '"+Grp+"'  and Namex = "+membernumber+" and Remark_Date >= '"+DATEX+"' and Remark_Date <= '"+LASTDATE+"'", null);

		if (c != null) {

			if (c.moveToFirst()) {
				totalpaid =  c.getDouble(0);
				c.close();
			}

		}

	} catch (SQLiteException se) {
		Toast.makeText( getActivity(), 
				se.getMessage(), Toast.LENGTH_LONG)
				.show();
	}	
	
	// total paid after last bill 
	
	try {

		// The second window runs from the previous bill's last date to the present bill date, both
		// included.
		Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Grp  = '"+Grp+"'  and Namex = "+membernumber+" and Remark_Date >= '"+LASTDATE+"' and Remark_Date <= '"+presentbilldate+"'", null);

		if (c != null) {

			if (c.moveToFirst()) {
				totalpaidafterlastdate =  c.getDouble(0);
				c.close();
			}

		}

	} catch (SQLiteException se) {
		Toast.makeText( getActivity(), 
				se.getMessage(), Toast.LENGTH_LONG)
				.show();
	}	

	
	// calcuate late fee
	
	 differenceamount = totalpaid - totalpaidafterlastdate;
	// lateamount only acts as a flag; the amount actually charged comes from the penalty table in
	// addlatecharge. Example: bill 1000, paid 300 on time and 500 late gives a difference of -200,
	// and since 1000 is more than 300 the flag becomes 100.
	lateamount = 0.0;
	
	if  (differenceamount < 0) {
		if ( totalamountofbill > totalpaid) {
			 lateamount = 100.0; 
		}
	} else {
		lateamount = 0.0;
	}
	
	// Unpaid amount carried forward. With the same numbers, 1000 - 300 - 500 gives a balance of
	// 200.
	balancex = totalamountofbill - totalpaid - totalpaidafterlastdate;
				
	// adddata runs once per ticked charge, so this check lets only the first charge of a bill add
	// the carried-forward rows.
	if  (confirmpreviousadvanceentered(billnumber).equalsIgnoreCase("false")) {
		
		// create bill transfer balance as a new item in bill
		
		addpreviousdata(billnumber,membernumber);
		// When the flag is 0 but the balance is positive, addpreviousdata adds the late charge
		// itself. Together the two conditions insert at most one LATE CHARGE row per bill.
		if (lateamount > 0.0 ){
		addlatecharge(billnumber,membernumber);
		}
		
	} else {
		msg = "True";
	}
	
	
}
	
	
	/**
	 * Returns "true" when bill billnumber already contains a PREVIOUS BALANCE row, else "false".
	 */
	public String confirmpreviousadvanceentered(Integer billnumber){
		
		// check exist

		c = sampleDB.rawQuery(
				"SELECT SN, FEETYPE FROM billtable   where SN = "+billnumber+" and FEETYPE = 'PREVIOUS BALANCE'", null);
		c.moveToFirst();
		if (c.getCount() > 0) {
			c.close();
			return "true";
		}else {
			c.close();
			return "false";
		}
	}
	
	/**
	 * Inserts the PREVIOUS BALANCE row for the bill with balancex as its amount, dated from the
	 * views, and adds a late charge when a balance remains but the late flag is not set.
	 */
	public  void addpreviousdata(Integer billnumber, Integer membernumber){
			
		SN = billnumber;
		DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0 ;
		
		String[] calend = DATEX.split("-");
		
		BILLMONTH = Integer.parseInt(	calend[1]);
		BILLYEAR = Integer.parseInt(calend[0]);
		LASTDATE = txtlastdate.getText().toString();
		REMARK = txtremark.getText().toString();
		
		MEMBERNUMBER = membernumber;
		// Reloads the name, wing and flat for membernumber so the row does not carry another
		// member's details.
		findmemberdetails(MEMBERNUMBER);
		
		 DUEAMOUNT = Double.parseDouble("0");
		 LATEFEE = Double.parseDouble("0");
		 REMARK = "Previous Balance";
		 		
		try {
			Object[] insertvalues = new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER,
					MEMBERNAME, WING, FLATNUMBER, "PREVIOUS BALANCE", balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK };
			sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
			
			// Cleared so later rows do not repeat this row's "Previous Balance" remark.
			REMARK = "";
			
			// late fees
			if (balancex > 0.0 && lateamount <= 0.0 ){
				addlatecharge(SN,MEMBERNUMBER);
				
			}
			

		} catch (SQLiteException se) {

			txtinfo.setText(se.getMessage().toString());
			Toast.makeText(getActivity(),
					se.getMessage().toString(), Toast.LENGTH_LONG)
					.show();

		}
		
		finally {

		}
	}	
	
	/**
	 * Inserts a LATE CHARGE row into bill billnumber whose amount is the first VALUEofCHARGES in
	 * the penalty table, or 0 when that table is empty.
	 */
	public  void addlatecharge(Integer billnumber, Integer membernumber){
		
		SN = billnumber;
		DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0 ;
		
		String[] calend = DATEX.split("-");
		
		BILLMONTH = Integer.parseInt(calend[1]);
		BILLYEAR = Integer.parseInt(calend[0]);
		LASTDATE = txtlastdate.getText().toString();
		REMARK = txtremark.getText().toString();
		
		MEMBERNUMBER = membernumber;
		findmemberdetails(MEMBERNUMBER);
		
		c = sampleDB.rawQuery("SELECT VALUEofCHARGES FROM penalty", null);
		
		// balancex is reused to hold the penalty, replacing the carried balance; adddata resets it
		// before the next charge.
		balancex = 0.0;
		c.moveToFirst();
		if (c.getCount() > 0) {
			// The penalty is read as an integer and then widened to a double.
			balancex =  (double) c.getInt(0);
			c.close();
		} else {
			balancex = 0.0;
		}
		
		
		 DUEAMOUNT = Double.parseDouble("0");
		 LATEFEE = Double.parseDouble("0");
		 REMARK = "Late Charge";
		 		
		try {
			Object[] insertvalues = new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER,
					MEMBERNAME, WING, FLATNUMBER, "LATE CHARGE", balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK };
			sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
			REMARK = "";

		} catch (SQLiteException se) {

			txtinfo.setText(se.getMessage().toString());
			Toast.makeText(getActivity(),
					se.getMessage().toString(), Toast.LENGTH_LONG)
					.show();

		}
		
		finally {

		}
	}	
	

	// -----------------------------------  custom region starts 

	private class MyCustomAdapter extends ArrayAdapter<chargeliststatic> {

		/**
		 * The adapter's own list, filled in the constructor from the fragment's arraycharge.
		 */
		private ArrayList<chargeliststatic> arraycharge;
		

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<chargeliststatic> arraycharge) {
			super(context, textViewResourceId, arraycharge);
			// addAll copies references, not objects, so a tick stored through this list changes
			// the entry the fragment reads when creating bills.
			this.arraycharge = new ArrayList<chargeliststatic>();
			this.arraycharge.addAll(arraycharge);
			
	       

		}

		/**
		 * Caches the row's label and checkbox so a recycled row skips findViewById.
		 */
		private class ViewHolder {
			TextView code;
			CheckBox name; 

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			Log.v("ConvertView", String.valueOf(position));

			ViewHolder holder = null;

			// A new row is inflated only when the list has no recycled view to offer.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.chargelist_info, null);
				
				holder = new ViewHolder();
				holder.code= (TextView) convertView
						.findViewById(R.id.code);
				holder.name = (CheckBox) convertView
						.findViewById(R.id.checkBox1); 
				

				convertView.setTag(holder);

				// The click writes the checkbox state into the entry stored as the box's tag, so
				// ticks are kept when rows scroll off screen and are reused.
				holder.name.setOnClickListener( new View.OnClickListener() {  
					public void onClick(View v) {  
						CheckBox cb = (CheckBox) v ;  
						chargeliststatic chargeliststatic = (chargeliststatic) cb.getTag();   
						chargeliststatic.setSelected(cb.isChecked());  
					}  
				});  
				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			


			chargeliststatic chargeliststatic = arraycharge.get(position);                
			
			holder.code.setText( " (" + chargeliststatic.getCode()  + ")" );
			holder.name.setText(chargeliststatic.getName());
			holder.name.setChecked(chargeliststatic.isSelected());
			// The tag is reset on every bind so a recycled checkbox updates the entry it now
			// shows, not the one it showed before.
			holder.name.setTag(chargeliststatic);  
			
			
			
			return convertView;

		}

	}
	/**
	 * Receives the bill date. It builds M/d/yyyy text from the picker, parses it, and writes it
	 * back to txtdate as yyyy-MM-dd, with the short month name and year shown separately.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener
       = new DatePickerDialog.OnDateSetListener() {

   // when dialog box is closed, below method will be called.
   public void onDateSet(DatePicker view, int selectedYear,
           int selectedMonth, int selectedDay) {
       String year1 = String.valueOf(selectedYear);
       String month1 = String.valueOf(selectedMonth + 1);
       String day1 = String.valueOf(selectedDay);

       txtdate.setText(month1 + "/" + day1 + "/" + year1);
       String datex = txtdate.getText().toString();
                       
      SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");         
      // Date.parse returns milliseconds as a long, and SimpleDateFormat.format accepts it as a
      // Number.
      String d = f.format(Date.parse(datex)); 
       txtdate.setText(d);
       
      // month of the bill
     	f = new SimpleDateFormat("MMM");         
     	// MMM gives the abbreviated month name of the chosen date.
     	d = f.format(Date.parse(datex)); 
     	txtbillmonth.setText(d);
      
     	
     	f = new SimpleDateFormat("yyyy");         
     	d = f.format(Date.parse(datex)); 
     	txtyear.setText(d);
      
   }
};


/**
 * Receives the last payment date and stores it in txtlastdate as yyyy-MM-dd, using the same
 * M/d/yyyy round trip as the bill date.
 */
private DatePickerDialog.OnDateSetListener datePickerListener2
       = new DatePickerDialog.OnDateSetListener() {

   // when dialog box is closed, below method will be called.
   public void onDateSet(DatePicker view, int selectedYear,
           int selectedMonth, int selectedDay) {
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
	
	/**
	 * Loads the charges into arraycharge and shows them in lst as a list of checkboxes.
	 */
	private void displayListView() {
	
		getdatalist("VALUEofCHARGES", "TYPEOFCHARGES");
	

		dataAdapter = new MyCustomAdapter(getActivity(),
				R.layout.chargelist_info, arraycharge);
		try {
			lst.setAdapter(dataAdapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage().toString());
			Toast.makeText(getActivity(),
					se.getMessage().toString(), Toast.LENGTH_LONG)
					.show();

		}

		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				chargeliststatic itemAtPosition = (chargeliststatic) parent
						.getItemAtPosition(position); 		

			}
		});
	}

	/**
	 * Appends one unticked entry per charges row to arraycharge, in ascending order of twocol, and
	 * shows the row count in the activity title.
	 */
	public void getdatalist(String onecol, String twocol) {
		Integer cnt = 0;

		// Opens the database again and replaces sampleDB with the new handle.
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		// count of a column counts only rows where it is not NULL; the loop below reads that many
		// rows.
		String query = "SELECT count( " + onecol + " ) FROM " + "charges";

		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total Charges " + " " + cnt.toString());
		}

		firstcolumn = new String[cnt];
		secondcolumn = new String[cnt];
		try {

			c = sampleDB.rawQuery("SELECT " + onecol + "," + twocol
					+ "  FROM " + tableName + " order by " + twocol
					+ "  asc", null);

			if (c != null) {
				if (c.moveToFirst()) {

					for (Integer i = 0; i < cnt; i += 1) {
						firstcolumn[i] = c.getString(c
								.getColumnIndex(onecol));
						secondcolumn[i] = c.getString(c
								.getColumnIndex(twocol));


						// Each entry takes the onecol value and the twocol value, in that order,
						// and starts unticked.
						chargeliststatic chargeliststatic = new chargeliststatic(firstcolumn[i],
								secondcolumn[i], false);
						arraycharge.add(chargeliststatic);


						// The loop advances the cursor itself because it is bounded by the count,
						// not by moveToNext.
						c.moveToNext();
					}

				}

			}

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());

		}


	}
	
	/**
	 * Fills MEMBERNAME, WING and FLATNUMBER for membernumber.
	 */
	public void findmemberdetails(Integer membernumber){
		
		// Cleared first, so a member number with no row leaves them empty rather than holding
		// another member's details.
		MEMBERNAME="";
		WING = "";
		FLATNUMBER = "";
		
		c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = "+membernumber, null);
				c.moveToFirst();
				if (c.getCount() > 0) {
					MEMBERNUMBER = c.getInt(0);
					MEMBERNAME = c.getString(1);
					WING = c.getString(2);
					FLATNUMBER = c.getString(3);
					c.close();
					  
				}
		
	}

	// ----------------------------------------------------------------------------------  custom region ends   
	
	
//------  table manipulation 
public  void deletedataaspersn( String idx){
	
	// Removes every row of the bill whose SN is idx and shows a toast; on failure only txtinfo
	// shows "Not Deleted".
	try {

		// SQLite table names ignore case, so Billtable is the same table as billtable.
		String updatestring = "delete from Billtable where SN = "+idx;
		sampleDB.execSQL(updatestring);
		Toast.makeText( getActivity(),  
				"Data Deleted", Toast.LENGTH_LONG).show();
	} catch (SQLiteException se) {
		txtinfo.setText( "Not Deleted");
	}
	finally {

	}
}

}
