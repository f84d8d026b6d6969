/*
 * Generates bills for a range of members into the local SQLite billtable, and deletes bills either
 * all at once or by a range of bill numbers. onCreateView wires up the spinners, date pickers and
 * buttons. On save, each member in the chosen range who has rows in asigncharges gets a fresh bill
 * number, and getdetailsaspercursor writes one billtable row per assigned charge through adddata.
 * Before each charge row, getpreviousbalance looks at the member's earlier bill and at the
 * payments in transactiontable, and once per bill it adds PREVIOUS BALANCE and LATE CHARGE rows.
 * The methods pass the row being built through shared fields such as SN, DATEX, FEEAMOUNT and
 * balancex, so their call order decides what each insert writes.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class b_generate_bill_auto_as_member extends Fragment{
	
	private static Context context;
	SimpleCursorAdapter mAdapter;
	TextView txtwelcome,txtinfo,txtdate, txtbillmonth,txtyear,txtlastdate;
	Button btnsavedata,btndatex,btnlastdate; 
	String tableName = "charges";
	String dbName = zcommon.commondatabase;
	/**
	 * Opened in onCreateView and closed in onDestroyView; every query in this class goes through
	 * this handle.
	 */
	SQLiteDatabase sampleDB = null;
	/**
	 * Shared cursor used by getdetailsaspercursor, confirmpreviousadvanceentered, addlatecharge
	 * and findmemberdetails; several other methods declare a local c that hides it.
	 */
	Cursor c; 
	ListView lst2;  EditText txtremark;
	/**
	 * Member SN values, shown in both member spinners.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Distinct bill numbers for the three bill spinners, with a placeholder at index 0.
	 */
	ArrayList<String> arraybillnumber = new ArrayList<String>();
	Dialog dialog,dialogyesno,dialogok;
	DatePickerDialog datePicker,datePicker2;
	Spinner spmemberno,spmembernoto,spserial, spbillfrom,  spto;Integer cnt;
	/**
	 * These fields hold the billtable row currently being built; methods set them in turn, and
	 * adddata, addpreviousdata and addlatecharge read them into their inserts.
	 */
	Integer SN = 0; String DATEX = "-";Integer BILLSERIALNUMBER = 0;Integer BILLDAY =0;Integer BILLMONTH = 0; Integer BILLYEAR =0; Integer MEMBERNUMBER = 0; 
	String MEMBERNAME = "-" ,WING = "-" , FLATNUMBER = "-" ,FEETYPE = "-" ; Double  FEEAMOUNT = 0.0 ; Double  DUEAMOUNT =0.0 ; Double  LATEFEE =0.0;String LASTDATE = "-" ; String REMARK ="-" ;  
	/**
	 * These totals are shared: getpreviousbalance fills totalpaid, differenceamount and
	 * lateamount, and GetAmountAsperChargeselection later reuses the same three as scratch for
	 * area, percentage and cost.
	 */
	String[] charges = new String[4];Double totalamountofbill =0.0 ;Double totalpaid =0.0  ;Double totalpaidafterlastdate =0.0 ;Double differenceamount =0.0 ;Double lateamount =0.0 ; Double balancex = 0.0 ;String msg; Double costofitem;String query;
	 


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closes the handle opened in onCreateView so it does not outlive the view.
		if (sampleDB != null) { sampleDB.close(); }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
	
		View view = inflater.inflate(R.layout.b_generate_bill_auto_as_member, container, false);
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null); 
		spserial  = (Spinner) view.findViewById(R.id.spserial); 
		spbillfrom = (Spinner) view.findViewById(R.id.spbillfrom); 
		spto = (Spinner) view.findViewById(R.id.spto);
	   spmemberno = (Spinner) view.findViewById(R.id.spmemberno);
	   spmembernoto = (Spinner) view.findViewById(R.id.spmembernoto);
		txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtlastdate = (TextView) view.findViewById(R.id.txtlastdate);
		txtbillmonth = (TextView) view.findViewById(R.id.txtbillmonth);
		txtyear = (TextView) view.findViewById(R.id.txtyear);
		btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
		btndatex = (Button) view.findViewById(R.id.btndatex);
		btnlastdate = (Button) view.findViewById(R.id.btnlastdate);
		
		txtremark = (EditText) view.findViewById(R.id.txtremark); 
		 
		// A failure to open is reported in txtinfo instead of being thrown.
		try { 
			if (sampleDB != null) { sampleDB.close(); }
			sampleDB = getActivity().openOrCreateDatabase(zcommon.commondatabase, Context.MODE_PRIVATE, null);
		 
		} catch (SQLiteException se) {   
			txtinfo.setText(se.getMessage());
		} 
		// Both fill methods query sampleDB, so they run only after the handle is opened above.
		fillmembersn();
	   getbillsn();
		// Both date fields start at zcommon.date1, which must be yyyy-MM-dd, because the lines
		// below and adddata split it on "-".
		txtdate.setText(zcommon.date1);
		txtlastdate.setText(zcommon.date1); 
		final Calendar cal = Calendar.getInstance();
		datePicker = new DatePickerDialog(getActivity(), datePickerListener, cal.get(java.util.Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		
		final Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2, cal2.get(java.util.Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH)); 
		  
		
		String [] calend = zcommon.date1.split("-");
	    BILLDAY = Integer.parseInt(calend[2]) ;                            //Set Minimum date as the common date
	    // Calendar months are zero-based, so the month part is reduced by one; a month part of 03
	    // becomes 2.
	    BILLMONTH = Integer.parseInt(calend[1]) - 1;  
	    BILLYEAR = Integer.parseInt(calend[0]) ; 
	    final Calendar cal1 = Calendar.getInstance(); 
		  cal1.set(Calendar.MONTH,BILLMONTH);
		  cal1.set(Calendar.YEAR,BILLYEAR); 
		  cal1.set(Calendar.DAY_OF_MONTH,BILLDAY);
		  datePicker.getDatePicker();
		  datePicker.getDatePicker().setMinDate(cal1.getTimeInMillis());
		  // Both pickers get the same bounds: no earlier than the common date here, and no later
		  // than one year after it below.
		  datePicker2.getDatePicker().setMinDate(cal1.getTimeInMillis());
		  
		  
		  cal1.add(Calendar.YEAR, 1);                                                  //Set max date as one year from that date
		  datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis());
		  datePicker2.getDatePicker().setMaxDate(cal1.getTimeInMillis());
		  
		  
		  // Exceptions from showing the dialog are swallowed, so a failure leaves the screen
		  // unchanged.
		  btndatex.setOnClickListener(new View.OnClickListener(){  @Override  public void onClick(View v){ try{  
																		datePicker.setCancelable(false); datePicker.setTitle("Select the date"); datePicker.show();  } catch(Exception e){ }  
																		} });//setting button view and onclick method
		  
		    Button btnlastdate = (Button) view.findViewById(R.id.btnlastdate);
		    btnlastdate.setOnClickListener(new View.OnClickListener(){  @Override  public void onClick(View v){ try{  
		    													datePicker2.setCancelable(false); datePicker2.setTitle("Select the date"); datePicker2.show();  } catch(Exception e){ }  
		    																} }); 
		    
		    Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);   //click on save Bill
		    // Save flow: after confirmation, bills every member number from spmemberno up to
		    // spmembernoto, both inclusive.
		    btnsavedata.setOnClickListener(new View.OnClickListener() {  @Override public void onClick(View v) { 
			    dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm ?");
				  //SET TEXT
				 TextView txt=(TextView)dialogyesno.findViewById(R.id.txt);
				 txt.setText("Confirm Bill For All members ?");
				dialogyesno.show();
				Button btnyes=(Button)dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss(); 
						  int fromx = 0; int tox = 0;
						  try{ 
							   // Items are the member SN strings from fillmembersn; a missing or
							   // non-numeric selection ends the handler through the
							   // NumberFormatException branch, and a reversed range returns below
							   // without billing anyone.
							   fromx = Integer.parseInt((String) spmemberno.getSelectedItem());
							   tox = Integer.parseInt((String) spmembernoto.getSelectedItem()); 
						  }
						  catch(SQLiteException se){ }
						  catch(NumberFormatException ne){ return; }
						  
						  //---------------------------
						  if(tox < fromx ){return;}
						  //-----------------------------------
						  for(int i = fromx; i<=tox; i++)
						  {
							   // The loop walks every integer in the range, so numbers with no
							   // rows in asigncharges are simply skipped by the check below.
							   String memberno = String.valueOf(i);
							   try{ c = sampleDB.rawQuery("SELECT SN FROM asigncharges   where SN = " + memberno, null);  c.moveToFirst();  if(c.getCount()> 0 ){  c.close();
								   // Each billed member gets a bill number one above the highest
								   // in billtable. Because the previous member's rows are inserted
								   // before the next call, a maximum of 7 gives 8 to the first
								   // member and 9 to the next.
								   SN = getlastbillnumber();                                          //get Last Bill Number utility method
						          if(memberno != "Select Reg No Of Member"){getdetailsaspercursor(memberno);}  }
								   else{c.close();}
							   }
							   catch (SQLiteException se) { } 
					      
						  }
						  
					    // This dialog is shown whatever happened in the loop, because errors
					    // inside the loop are caught and ignored.
					    dialogok = new Dialog(getActivity());
                         dialogok.setContentView(R.layout.dialogok);
                         dialogok.setTitle("Infomation");
                          //SET TEXT
                         TextView txt=(TextView)dialogok.findViewById(R.id.txt);
                         txt.setText("Bill Made for all Members");
                         getbillsn();    //initiate the local bill number view control to read and display all the bill number
                         dialogok.show();
             			Button btnok=(Button)dialogok.findViewById(R.id.btnok);
             			btnok.setOnClickListener(new View.OnClickListener(){
             				@Override
             				public void onClick(View v) {
             					dialogok.dismiss();
             				}});
				               
					}});
				Button btnno=(Button)dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {Toast.makeText(getActivity(), "Cancelled by User",   Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
						
					}});
		    	 }});
		    
		    Button btndelete = (Button) view.findViewById(R.id.btndelete);   //delete all the Bills
		    btndelete.setOnClickListener(new View.OnClickListener() {  @Override public void onClick(View v) {  dialogyesno = new Dialog(getActivity());
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete ?");
					  //SET TEXT
					 TextView txt=(TextView)dialogyesno.findViewById(R.id.txt);
					 txt.setText("Confirm Delete All Bills");
					dialogyesno.show();
					Button btnyes=(Button)dialogyesno.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							dialogyesno.dismiss();
							// deletedata shows its own result dialog; getbillsn then reloads the
							// now-empty bill spinners.
							deletedata();
							getbillsn();    //initiate the local bill number view control  
						}});
					Button btnno=(Button)dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View v) {Toast.makeText(getActivity(), "Cancelled by User",   Toast.LENGTH_LONG).show();
							dialogyesno.dismiss(); 
						}}); }});
		    
		    Button btnfromto = (Button) view.findViewById(R.id.btnfromto);   //delete the Bills from one number to another
		    btnfromto.setOnClickListener(new View.OnClickListener() {  @Override public void onClick(View v) {
		    	dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");  
				 TextView txt=(TextView)dialogyesno.findViewById(R.id.txt);
				 txt.setText("Confirm Delete All Bills");
				dialogyesno.show();
				Button btnyes=(Button)dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss(); 
						// If the placeholder "Select Bill No" is selected, its text reaches the
						// SQL unquoted, execSQL throws, and deletefromto shows "Not Deleted".
						String fromx = String.valueOf(spbillfrom.getSelectedItem());  //selected from number for deletion
						String tox = String.valueOf(spto.getSelectedItem());//selected to number for deletion
						deletefromto(fromx, tox);                                     //delete utility method for deletion from one to other number
						getbillsn();    //initiate the local bill number view control  
						   
					}});
				Button btnno=(Button)dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {Toast.makeText(getActivity(), "Cancelled by User",   Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
						
					}});}
		    });
		    
		return view;
	}

	/**
	 * Loads every member SN into results and binds it to both member spinners, like fillmembersn
	 * but without the selection listener; results is cleared first so repeated calls do not
	 * duplicate entries.
	 */
	public void getiddata() {
		results.clear();
		results.clear();
		try{

			Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);   //get all Members
			if(c != null ) {
				if(c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					}while (c.moveToNext()); }
			} 

			ArrayAdapter<String> adapter=new ArrayAdapter<String>(
					getActivity(),
					android.R.layout.simple_list_item_1,
					results);
			// Both spinners share one adapter and one list, so they always offer the same members.
			spmemberno.setAdapter(adapter);  spmembernoto.setAdapter(adapter);
			c.close();
		} catch (SQLiteException se) {   txtinfo.setText(se.getMessage());  } 
	}
 

	/**
	 * Copies the member's number, name, wing and flat into the shared fields, then reads the
	 * member's assigned charge names into charges. For each charge it sets FEETYPE and calls
	 * adddata, so one bill row is inserted per assigned charge. The do-while loop relies on the
	 * caller having already checked that asigncharges holds rows for this SN.
	 */
	public void getdetailsaspercursor(String idx) {  /////////////////////    MEMBER    Details  ///////////////////////////////////////////////////
		try{ c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = " + idx, null);
		c.moveToFirst();    
		if(c.getCount()> 0 ) {MEMBERNUMBER = c.getInt(0); MEMBERNAME = c.getString(1);WING = c.getString(2);FLATNUMBER = c.getString(3);  
		c.close(); }} catch(SQLiteException e){  }
		// The count sizes the charges array exactly, and the next query fills it in the same
		// order.
		c = sampleDB.rawQuery("SELECT count(CHARGES) FROM asigncharges where SN = " + idx , null);  /////////////////////    asigncharges total count  ///////////////////////////////////////////////////
		try{ if(c != null ) {c.moveToFirst();cnt = c.getInt(0);c.close();  } }catch(SQLiteException e){  }
		  charges = new String[cnt]; Integer i = 0;
		 c = sampleDB.rawQuery("SELECT CHARGES FROM asigncharges where SN = " + idx , null);  /////////////////////    asigncharges charges value in Array Loop   ///////////////////////////////////////////////////
		 try{	if(c != null ) {c.moveToFirst();
		 do {charges[i] = c.getString(c.getColumnIndex("CHARGES"));i = i+1;} while (c.moveToNext());
		 c.close();
		  }} catch(SQLiteException e){   }  
		 // Charges are billed in the order asigncharges returned them, which fixes their serial
		 // numbers within the bill.
		 for (Integer i1 = 0; i1 < cnt; i1++){   
			   FEETYPE = charges[i1]; //receiving the feetype fro charges loop from asigncharges table and applying further transactions one by one 
			   getamountaspercharges(FEETYPE);        //getting amount for the given charges base by utility method 
			   adddata();                             //adding record in the local database
			   
		   }
		  
	}
	
	/**
	 * Looks up the charge's Value_ by name and stores it in FEEAMOUNT; if no charge matches,
	 * FEEAMOUNT keeps its previous value. adddata later replaces FEEAMOUNT with the result of
	 * GetAmountAsperChargeselection before inserting.
	 */
	public void getamountaspercharges(String chargetype) { 
		try {
		final Cursor c = sampleDB.rawQuery("SELECT Value_  FROM charges   where ChargesName  = ?", new String[]{String.valueOf(chargetype)}); 
			 c.moveToFirst();  
			 if(c.getCount()> 0 ) {   
			 FEEAMOUNT =	 Double.parseDouble(c.getString(0));  
			 c.close();
			 }
			}catch(SQLiteException e){  Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show(); }  
		
	}
	
	
	
	
	/**
	 * Builds and inserts one charge row for the current FEETYPE into bill SN. txtdate must hold
	 * yyyy-MM-dd, since the month and year come from its second and first parts; BILLMONTH stays
	 * one-based here, unlike in onCreateView.
	 */
	public void adddata() {  
		DATEX = txtdate.getText().toString();   
		BILLSERIALNUMBER = 0; 
		String [] calend = DATEX.split("-");
		BILLMONTH = Integer.parseInt(calend[1]);  
		BILLYEAR = Integer.parseInt(calend[0]) ; 
		LASTDATE = txtlastdate.getText().toString();  
		REMARK = txtremark.getText().toString();   
		//////////////////////////////////////////////////	
		balancex = 0.0;   
		// Runs before the charge is priced. On the first charge of a bill it inserts the PREVIOUS
		// BALANCE row and any LATE CHARGE row, and on every call it overwrites DATEX, LASTDATE and
		// the shared totals.
		getpreviousbalance("Member", DATEX, SN, MEMBERNUMBER);
		// Restores the dates that getpreviousbalance replaced with the previous bill's dates.
		DATEX = txtdate.getText().toString(); LASTDATE = txtlastdate.getText().toString();
		//////////////////////////////////////////////////	 
		 FEEAMOUNT =  GetAmountAsperChargeselection(FEETYPE,WING,FLATNUMBER); /////////////////////    charges table for Finding Charges  ///////////////////////////////////////////////////
		// GetAmountAsperChargeselection leaves the charge type in REMARK, so the user's remark is
		// read again here.
		REMARK = txtremark.getText().toString();
			     
		try{
		// The serial is taken after any rows getpreviousbalance added, so a bill gets PREVIOUS
		// BALANCE as 1, then LATE CHARGE as 2 if one was added, then its first charge as 3, or as
		// 2 without a late charge. DUEAMOUNT and LATEFEE are 0 on every path.
		Object[] insertvalues = {SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, FEETYPE, FEEAMOUNT, DUEAMOUNT, LATEFEE, LASTDATE, REMARK};
        sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues); 
		}
		catch(SQLiteException e){txtinfo.setText(e.getMessage().toString());  Toast.makeText(getActivity(),   e.getMessage().toString(), Toast.LENGTH_LONG).show(); } 
	}
	
	/**
	 * Returns one above the highest BILLSERIALNUMBER already in bill billnumber, so serials 1 to 3
	 * give 4. It reads billtable at call time, so rows must be inserted one at a time for serials
	 * to increase.
	 */
	public Integer getlastserail(Integer billnumber){
		String query = null;Cursor c;Integer i = 1;  
	      query = "SELECT MAX(BILLSERIALNUMBER) FROM billtable where SN = " + billnumber; //get last serial number of the bill
		    c = sampleDB.rawQuery(query, null);
		    if(c != null ) {
			    c.moveToFirst();  i = c.getInt(0);  c.close(); i = i+1;
		    }
	return i;	
	}
 
	/**
	 * Returns one above the highest bill number in billtable across all members; it is a new
	 * number only once the previous bill's rows have been inserted.
	 */
	public Integer getlastbillnumber(){
		String query = null;Cursor c;Integer i = 1;  
	      query = "SELECT MAX(SN) FROM billtable"; //get last bill number
		    c = sampleDB.rawQuery(query, null);
		    if(c != null ) {
			    c.moveToFirst();  i = c.getInt(0);  c.close(); i = i+1;
		    }
	return i;	
	}
	
	
	
	/**
	 * Fills both member spinners from member.SN, and makes a selection in spmemberno show that
	 * member's details through getemberdetail.
	 */
	public void fillmembersn() {
		results.clear();
	 
		try{
			Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
			if(c != null ) {
				if(c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					}while (c.moveToNext()); }
			} 
			ArrayAdapter<String> adapter=new ArrayAdapter<String>(
					getActivity(),
					android.R.layout.simple_list_item_1,
					results);
			spmemberno.setAdapter(adapter);spmembernoto.setAdapter(adapter);
			c.close(); 
			spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					String  position = String.valueOf(spmemberno.getSelectedItem());
					getemberdetail(position) ;
}
			
				
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});
			//////////////////////////////////////////

		} 
		catch (SQLiteException se) {   txtinfo.setText(se.getMessage());  } 
		
		
	}

	
	/**
	 * Rebuilds the list of distinct bill numbers shared by spserial, spbillfrom and spto; it is
	 * called again after each save or delete so the spinners follow billtable.
	 */
	public void getbillsn() {
		arraybillnumber.clear();
	    // The placeholder at position 0 keeps the spinner's initial selection from opening a bill.
	    arraybillnumber.add("Select Bill No");
		try{
			Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable", null);
			if(c != null ) {
				if(c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						arraybillnumber.add(firstName);
					}while (c.moveToNext()); }
			} 
			ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,arraybillnumber);
			spserial.setAdapter(adapter);spbillfrom.setAdapter(adapter);spto.setAdapter(adapter);
			c.close(); 
			spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
	 
	// The placeholder entry is the same string literal as the one compared on the next line, so
	// selecting it opens nothing; any other selection opens billdetail with the bill number in the
	// "SN" extra.
	if(String.valueOf(spserial.getSelectedItem()) != "Bill No"){Bundle   b = new  Bundle();
			if(spserial.getSelectedItem().toString() != "Select Bill No"){
            b.putString("SN",spserial.getSelectedItem().toString().toString());	Intent intObj = new Intent(getActivity(),billdetail.class);intObj.putExtras(b); startActivity(intObj); 
						}}}					
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});
			//////////////////////////////////////////

		} 
		catch (SQLiteException se) {   txtinfo.setText(se.getMessage());  } 
	}
	
	
	
	/**
	 * Removes every row of billtable, for all members and bills, then confirms in a dialog; a
	 * failure only sets txtinfo to "Not Deleted".
	 */
	public void deletedata() {
		 
			try{
				String updatestring = "delete from billtable" ;  
				sampleDB.execSQL(updatestring);
			    dialogok = new Dialog(getActivity());
                dialogok.setContentView(R.layout.dialogok);
                dialogok.setTitle("Infomation");
                 //SET TEXT
                TextView txt=(TextView)dialogok.findViewById(R.id.txt);
                txt.setText("All Bill Deleted");
                dialogok.show();
    			Button btnok=(Button)dialogok.findViewById(R.id.btnok);
    			btnok.setOnClickListener(new View.OnClickListener(){
    				@Override
    				public void onClick(View v) {
    					dialogok.dismiss();
    				}});
				}

		catch (SQLiteException se) {   txtinfo.setText("Not Deleted");  } 
	}
	
	
	/////////////////////////////////////////////////////// Deleting the Bills from one number to another
	public void deletefromto(String billfrom, String billto) {
		 
		try{
			// Both bounds are inclusive and are spliced in as text, so they must be numeric bill
			// numbers; 5 and 8 remove bills 5, 6, 7 and 8.
			String updatestring = "delete from billtable where SN >= " + billfrom + " and SN <= " + billto ;  
			sampleDB.execSQL(updatestring);
			dialogok = new Dialog(getActivity());
            dialogok.setContentView(R.layout.dialogok);
            dialogok.setTitle("Infomation");
             //SET TEXT
            TextView txt=(TextView)dialogok.findViewById(R.id.txt);
            txt.setText("Bill Deleted from " + billfrom + " To " + billto );
            dialogok.show();
			Button btnok=(Button)dialogok.findViewById(R.id.btnok);
			btnok.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					dialogok.dismiss();
				}});
		}

 catch (SQLiteException se) {   txtinfo.setText("Not Deleted");  } 
	}

 

	/**
	 * Returns the text "true" when billtable has any row for the member in the month and year of
	 * txtdate, and "false" otherwise. It also overwrites the shared BILLMONTH and BILLYEAR.
	 */
	public String isbillmadethismonth(Integer membernumber){

		String [] calend = txtdate.getText().toString().split("-");
		BILLMONTH = Integer.parseInt(calend[1]);   BILLYEAR = Integer.parseInt(calend[0]);  String resultx = "false"; 
		String query = "SELECT SN FROM billtable where BILLMONTH = " + BILLMONTH + " and BILLYEAR = " + BILLYEAR + " and MEMBERNUMBER = " +  membernumber;
		Cursor cursor = sampleDB.rawQuery(query, null);
		if(cursor != null ) {
			cursor.moveToFirst();
			if(cursor.getCount()> 0 ) { resultx = "true";
			}else{resultx = "false"; } 
		}
		return resultx;
		}   
	/////////////////////////////////////////////////////////////////////////////////////////////
	
	public void getemberdetail(String idx) {    //show the Members name with wing and flat
	    // Only name, wing and flat (columns 1 to 3) are shown, and the text view is looked up in
	    // the activity, not in this fragment's view.
	    try{ Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + idx, null);
		c.moveToFirst();    
		if(c.getCount()> 0 ) {
			 
			   TextView txt=(TextView)getActivity().findViewById(R.id.txt);
		       txt.setText(c.getString(1) + "\n" + c.getString(2) + "\n" + c.getString(3));
		 
		c.close(); }} catch(SQLiteException e){    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();  }
		}
	
	/////////////////////////////////////////////////////////// Evaluate PREVIOUS BALANCE and ADDING it to the bill /////////////////////////////////////////////////////////
	
	 
	public void getpreviousbalance(String Grp,String presentbilldate, Integer billnumber , Integer membernumber ){
		 
		         // Finds the member's latest bill dated on or after the common date and before
		         // this bill's date; the new bill's own rows carry presentbilldate, so they are
		         // never picked. Dates compare as text, which orders correctly because all of them
		         // are yyyy-MM-dd.
		         Integer previousbillnumber = 0;  
		        
		         try{  String query = "SELECT max(SN) FROM billtable where MEMBERNUMBER = " + membernumber +  " and DATEX >= '" + zcommon.date1 + "' and DATEX < '" + presentbilldate + "'";
		               Cursor c = sampleDB.rawQuery(query, null);
					   if(c != null && c.moveToFirst()) { previousbillnumber = c.getInt(0);  c.close();} }catch(SQLiteException e){   Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();}
		         //////////////////////////////// Get total Amount of bill /////////////////////////////////
		         
		         try{
		         // Total of the previous bill's rows, including its own PREVIOUS BALANCE and LATE
		         // CHARGE rows.
		         Cursor c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + previousbillnumber + " And MEMBERNUMBER = " + membernumber , null);
	             if(c != null && c.moveToFirst()) {totalamountofbill = c.getDouble(0);    c.close();    }}catch(SQLiteException e){   Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();} 
		         
		              //////////////////////////////////////////////////////////////////////////////////////
		         try{  Cursor c = sampleDB.rawQuery("SELECT DATEX FROM billtable where SN = " + previousbillnumber  , null);
					   // This replaces the field DATEX with the previous bill's date. The field is
					   // reset from txtdate by addpreviousdata, and by adddata after this method
					   // returns, so the charge row does not carry this date.
					   if(c != null && c.moveToFirst()) { DATEX = c.getString(0);  c.close();} }catch(SQLiteException e){   Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();}
		         // When no row matches previousbillnumber, DATEX and LASTDATE keep the values
		         // adddata read from the date fields.
		         try{  Cursor c = sampleDB.rawQuery("SELECT LASTDATE FROM billtable where SN = " + previousbillnumber , null);
					   if(c != null && c.moveToFirst()) { LASTDATE = c.getString(0); c.close();} }catch(SQLiteException e){  Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show(); }
		         
		         
	             //////////////////////////////////////////////////////////  Check payment from the previous bill date to its last date
	             
	            try{
		        // Payments by this member in group Grp from the previous bill's date through its
		        // last date, both inclusive.
		        Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Grp  = '" + Grp + "'  and memberregno = " + membernumber +   " and Remark_Date >= '" +  DATEX  + "' and Remark_Date <= '" + LASTDATE + "'", null); 
		        if(c != null && c.moveToFirst()) {totalpaid = c.getDouble(0); c.close(); }}catch(SQLiteException e){    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show(); }
		         
	           
	           ////////////////////////////////////////////////////////////

           try{
	        // Payments made after the last date, up to and including the new bill's date.
	        Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Grp  = '" + Grp + "'  and memberregno = " + membernumber +   " and Remark_Date > '" +  LASTDATE     + "' and Remark_Date <= '" +  presentbilldate + "'", null); 
	        if(c != null && c.moveToFirst()) {totalpaidafterlastdate = c.getDouble(0); c.close(); }}catch(SQLiteException e){    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show(); }
	         
          ////////////////////////////////////////////////////////////////////////////////////
               
           differenceamount = totalpaid - totalpaidafterlastdate; 
		
           // lateamount is only a flag here. It becomes 100 when more was paid after the last date
           // than on time and the bill total exceeds the on-time payments; the amount charged
           // comes from penalty. For example, a bill of 1500 with 500 paid on time and 700 paid
           // late gives a difference of -200, so lateamount is 100.
           lateamount = 0.0;
           if (differenceamount < 0) {
			 //Late Charge
			   if(totalamountofbill > totalpaid){
				   
				   lateamount = Double.parseDouble("100"); 
		            }
		   } else{lateamount = 0.0;  } 
           
           
            // Continuing the example, balancex is 1500 - 500 - 700 = 300, which becomes the
            // PREVIOUS BALANCE amount; a negative result is inserted as it stands.
            balancex = totalamountofbill - totalpaid - totalpaidafterlastdate ;
           
            
            // Only the first charge row of a bill reaches this point with "false"; later charges
            // find the PREVIOUS BALANCE row and skip it, so each bill gets that row once.
            if(confirmpreviousadvanceentered(billnumber).equalsIgnoreCase("false")) {
            // addpreviousdata adds its own LATE CHARGE when balancex > 0 and lateamount is not;
            // the check below adds it when lateamount > 0.
            addpreviousdata(billnumber,membernumber);
            
          if(lateamount > 0){ addlatecharge(billnumber,membernumber); }
           
            }else{msg = "True"; }
      
       
			 	  	
	}
	 
	
	/**
	 * Returns "true" when bill billnumber already has a PREVIOUS BALANCE row, and "false"
	 * otherwise.
	 */
	public String confirmpreviousadvanceentered(Integer billnumber) { 
		 	  c = sampleDB.rawQuery("SELECT SN, FEETYPE FROM billtable   where SN = "+ billnumber + " and FEETYPE = " + "'PREVIOUS BALANCE'" , null); 
		 	  c.moveToFirst();    
		 	   	if(c.getCount()> 0 ) { 
		 	  c.close(); return "true";  }  c.close();  return "false";
	}

	 
	/**
	 * Inserts the PREVIOUS BALANCE row for bill billnumber with amount balancex, taking dates and
	 * month from the date fields and name, wing and flat fresh from member.
	 */
	public void addpreviousdata(Integer billnumber , Integer membernumber ) {  //Adding record in the local database
		 
		SN =  billnumber;  
	    DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0; 
		String [] calend = DATEX.split("-");
		BILLMONTH = Integer.parseInt(calend[1]);  
		BILLYEAR = Integer.parseInt(calend[0]) ; 
		LASTDATE = txtlastdate.getText().toString();  
		REMARK = txtremark.getText().toString(); 
		MEMBERNUMBER = membernumber;
		// Refreshes MEMBERNAME, WING and FLATNUMBER, which the charge rows that follow also use.
		findmemberdetails(MEMBERNUMBER); 
		DUEAMOUNT = Double.parseDouble( "0") ;
		LATEFEE = Double.parseDouble("0") ;
		 REMARK = "Previous Balance";
		try{
		Object[] insertvalues = {SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, "PREVIOUS BALANCE", balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK};
        sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues); 
        // adddata reads REMARK from txtremark again before its own insert.
        REMARK = "";
        // The late charge goes into the same bill right after this row and takes the next serial.
        if(balancex > 0 && lateamount <= 0){     addlatecharge(SN, MEMBERNUMBER);  }
		}
		catch(SQLiteException e){txtinfo.setText(e.getMessage().toString());  Toast.makeText(getActivity(),   e.getMessage().toString(), Toast.LENGTH_LONG).show(); } 
	}
	
	/**
	 * Inserts a LATE CHARGE row whose amount is the first VALUEofCHARGES in penalty, truncated to an
	 * integer, or 0 if penalty is empty. This overwrites balancex, SN and MEMBERNUMBER.
	 */
	public void addlatecharge(Integer billnumber , Integer membernumber )  {  //Adding late charge record in the local database
		 
		// Sets the same shared row fields as addpreviousdata, so the bill number and dates match
		// the bill's other rows.
		SN =  billnumber;  
	    DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0; 
		String [] calend = DATEX.split("-");
		BILLMONTH = Integer.parseInt(calend[1]);  
		BILLYEAR = Integer.parseInt(calend[0]) ; 
		LASTDATE = txtlastdate.getText().toString();  
		REMARK = txtremark.getText().toString(); 
		MEMBERNUMBER = membernumber;
		findmemberdetails(MEMBERNUMBER);  
		c = sampleDB.rawQuery("SELECT VALUEofCHARGES FROM penalty" , null); 
 		  balancex = 0.0; 
 		  c.moveToFirst();    
 		   	if(c.getCount()> 0 ) {     
		 	 balancex  =  (double) c.getInt(0);   c.close(); }else{ balancex = 0.0 ; } 
		DUEAMOUNT = Double.parseDouble( "0") ;
		LATEFEE = Double.parseDouble("0") ;
		 REMARK = "Late Charge";
		try{
		Object[] insertvalues = {SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, "LATE CHARGE", balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK};
        sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues); 
        REMARK = "";
        
		}
		catch(SQLiteException e){txtinfo.setText(e.getMessage().toString());  Toast.makeText(getActivity(),   e.getMessage().toString(), Toast.LENGTH_LONG).show(); } 
	}
  
	
	/**
	 * Clears and then reloads MEMBERNAME, WING and FLATNUMBER; with no matching member they stay
	 * empty strings and MEMBERNUMBER is left unchanged.
	 */
	public void findmemberdetails(Integer membernumber) { 
		
		MEMBERNAME = "";WING = "";FLATNUMBER = "";
		c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = " + membernumber, null);
 		  c.moveToFirst();    
 		   	if(c.getCount()> 0 ) {MEMBERNUMBER = c.getInt(0); MEMBERNAME = c.getString(1);
 		  WING = c.getString(2);FLATNUMBER = c.getString(3); c.close(); }  
		
	}
 
	
	
	/**
	 * Prices one charge for a flat. A charge whose ChargesType is "-" costs its Value_, read as an
	 * integer; any other type costs carea times PercentageOfArea / 100, so 800 and 250 give 2000.
	 * It writes the charge type into REMARK and uses lateamount, differenceamount and totalpaid as
	 * scratch, so callers must re-read REMARK and must not need those totals afterwards.
	 */
	public double GetAmountAsperChargeselection( String chargename,   String wing,String Prop      )
	{
		costofitem = 0.0;
		    query = "Select ChargesType from charges where ChargesName = ?";   //get charge type
	       
	       Cursor c = sampleDB.rawQuery(query, new String[]{String.valueOf(chargename)});
			if(c != null ) {
				c.moveToFirst();   
				REMARK  = c.getString(0);  //confirm the charge type for going to specific calculation   
			}
			
			if(REMARK.equalsIgnoreCase("-")){// Not related to area	
			
			query = "Select Value_ from charges where ChargesName = ?"; c.close();
		try{
			c = sampleDB.rawQuery(query, new String[]{String.valueOf(chargename)});
			c.moveToFirst();    
			  if(c.getCount()> 0 ) { costofitem = (double) c.getInt(0); } c.close();
			  
		}
		catch(SQLiteException se)
		{costofitem = 0.0; }
	
		}
			
			
		else{// on basis of area	
			
			query = "Select carea from flatdetail where wing = ? and FlatNumber = ?"; c.close();
			try{
					c = sampleDB.rawQuery(query, new String[]{String.valueOf(wing), String.valueOf(Prop)});
					c.moveToFirst();    
					  // With no matching flat, lateamount is not reset here and keeps its earlier
					  // value.
					  if(c.getCount()> 0 ) { lateamount  = (double) c.getInt(0); } c.close();
					  
				} catch(SQLiteException se) 	{lateamount = 0.0;  } 
	//calculate as per value and area
			
			
		
		query = "Select PercentageOfArea from charges where ChargesName = ?";
		try{
					c = sampleDB.rawQuery(query, new String[]{String.valueOf(chargename)});
					c.moveToFirst();    
					  if(c.getCount()> 0 ) { differenceamount  = (double) c.getInt(0); } c.close();
					  
				} catch(SQLiteException se)
				{differenceamount = 0.0; }
			
				
				totalpaid = lateamount*differenceamount /100;
		    	costofitem = totalpaid;
	
			
				
			
			}
	  
		return costofitem;
			
	}
	
	/**
	 * Turns the picked date into the yyyy-MM-dd text that adddata splits and getpreviousbalance
	 * compares, and shows the month name and year. selectedMonth is zero-based, hence the + 1
	 * before the M/d/yyyy text is parsed with Date.parse.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);            

			txtdate.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdate.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd"); String d = f.format(Date.parse(datex));   txtdate.setText(d);
			f = new SimpleDateFormat("MMM");  d = f.format(Date.parse(datex));  txtbillmonth.setText(d);
			f = new SimpleDateFormat("yyyy");  d = f.format(Date.parse(datex));  txtyear.setText(d);

		}	};


/**
 * Same conversion for the last-date field, without the month and year labels.
 */
private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
	@Override
	public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {

		String year1 = String.valueOf(selectedYear);
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);            

		txtlastdate.setText(month1 + "/" + day1 + "/" + year1);
		String datex = txtlastdate.getText().toString();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd"); String d = f.format(Date.parse(datex));   txtlastdate.setText(d);
		
	 
	}	};	
	

	
 }
