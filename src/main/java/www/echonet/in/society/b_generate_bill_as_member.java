/*
 * Generates bills in a local SQLite database for a range of members, one bill per member per
 * month, made of the charges ticked in a checkbox list. onCreateView opens the database and fills
 * the member spinners, the bill-number spinners and the charge list, then wires the buttons. The
 * save button walks member numbers from one spinner to the other and, for each, gets a new bill
 * number and skips members already billed in the month of txtdate. getdetailsaspercursor then
 * calls adddata per ticked charge, and the first adddata of a bill also writes previous-balance
 * and late-charge rows through getpreviousbalance. Many instance fields are scratch shared between
 * these methods, so the order of calls decides which values are inserted.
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

public class b_generate_bill_as_member extends Fragment {
	Dialog dialog;
	Dialog dialogok;
	Dialog dialogyesno;
	DatePickerDialog datePicker;
	DatePickerDialog datePicker2;
	 Spinner spserial;
	 Spinner spbillfrom;
	 Spinner spto;
	 Spinner spmemberno;
	 Spinner spmembernoto;
	 TextView txt;
	 TextView txtwelcome;
	 TextView txtinfo;
	 TextView txtdate;
	 TextView txtlastdate;
	 TextView txtbillmonth;
	 TextView txtyear;
	 Button btnsavedata;
	 Button btndatex;
	 Button btnlastdate;
	 EditText txtremark;
		ListView lst;
		ListView lst2;
	  SimpleCursorAdapter mAdapter;
	/**
	 * Replaced in getdatalist by arrays sized to the number of rows in charges.
	 */
	String[] firstcolumn = new String[4];
	String[] secondcolumn = new String[4];
	 MyCustomAdapter dataAdapter = null;
	 /**
	  * Shared cursor used by getdetailsaspercursor, confirmpreviousadvanceentered, addlatecharge
	  * and findmemberdetails; each of them closes it before returning on the paths shown.
	  */
	 Cursor c;
		String tableName = "charges";
	String dbName =zcommon.commondatabase;
	 SQLiteDatabase sampleDB = null;
	 ArrayList<String> results = new ArrayList<String>();
	 ArrayList<String> arraybillnumber = new ArrayList<String>();
	private static Context context;
	 /**
	  * Bill number (billtable SN) of the bill being built; every row of one member's bill shares
	  * it.
	  */
	 Integer SN=0;
	 /**
	  * These fields hold one billtable row and are inserted in the order SN, DATEX, serial,
	  * BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, FEETYPE, FEEAMOUNT,
	  * DUEAMOUNT, LATEFEE, LASTDATE, REMARK.
	  */
	 String DATEX="-";
	 Integer BILLSERIALNUMBER=0;
	 Integer BILLDAY=0;
	 /**
	  * Holds a 0-based month while onCreateView sets up the pickers, but a 1-based month once
	  * adddata or isbillmadethismonth has parsed txtdate.
	  */
	 Integer BILLMONTH=0;
	 Integer BILLYEAR=0;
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
	 Integer cnt;
	 String[] charges=new String[4];
	 String query;
	Double costofitem;
	/**
	 * Set by getpreviousbalance from the member's previous bill and payments;
	 * GetAmountAsperChargeselection later reuses lateamount, differenceamount and totalpaid as
	 * scratch.
	 */
	Double totalamountofbill=0.0;
	Double totalpaid=0.0;
	Double totalpaidafterlastdate=0.0;
	Double differenceamount=0.0;
	Double lateamount=0.0;
	Double balancex=0.0;
	String msg;
	/**
	 * Charge rows with their tick state; the list adapter holds the same objects, so ticks made in
	 * the list are read here.
	 */
	ArrayList<chargeliststatic> arraycharge = new ArrayList<chargeliststatic>();
	 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);	
    }
    @Override
    public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	 View view = inflater.inflate(R.layout.b_generate_bill_as_member, container, false);
    	 spserial = (Spinner) view.findViewById(R.id.spserial);
    	 spbillfrom = (Spinner) view.findViewById(R.id.spbillfrom);
    	 spto = (Spinner) view.findViewById(R.id.spto);
       	 spmemberno = (Spinner) view.findViewById(R.id.spmemberno);
    	 spmembernoto = (Spinner) view.findViewById(R.id.spmembernoto);
    	 // This text view belongs to the hosting activity, not to this fragment's layout.
    	 txt = (TextView) getActivity().findViewById(R.id.txt);
    	 txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
    	 txtinfo =  (TextView) view.findViewById(R.id.txtinfo);
    	 txtdate = (TextView) view.findViewById(R.id.txtdate);
    	 txtlastdate = (TextView) view.findViewById(R.id.txtlastdate);
    	 txtbillmonth = (TextView) view.findViewById(R.id.txtbillmonth);
    	 txtyear = (TextView) view.findViewById(R.id.txtyear);
    	 btnsavedata  = (Button) view.findViewById(R.id.btnsavedata);
    	 btndatex  = (Button) view.findViewById(R.id.btndatex);
    	 btnlastdate= (Button) view.findViewById(R.id.btnlastdate);
    	 txtremark = (EditText) view.findViewById(R.id.txtremark);
			   lst = (ListView) view.findViewById(R.id.lst);
			   lst2 = (ListView) view.findViewById(R.id.lst2);
    	 // If opening fails, only the message is shown and setup continues.
    	 try{
    		 sampleDB = getActivity().openOrCreateDatabase(zcommon.commondatabase, Context.MODE_PRIVATE, null);  
     	}
     	catch(SQLiteException e)
     	{
     		txtinfo.setText(e.getMessage());
     	}
    	   
    		  // The spinners and charge list are filled before the pickers are set up; the save
    		  // handler reads all of them.
    		  fillmembersn();
    		  getbillsn();
    		  displayListView();
    		  // zcommon.date1 must be in yyyy-MM-dd form, because it is split on "-" below with
    		  // the year first and the day third.
    		  txtdate.setText(zcommon.date1);
    		  txtlastdate.setText(zcommon.date1);
    		  Calendar cal = Calendar.getInstance();
    		  datePicker = new DatePickerDialog(getActivity(), datePickerListener, 
                                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                                cal.get(Calendar.DAY_OF_MONTH));
    		  cal = Calendar.getInstance(TimeZone.getDefault());
    		  datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2, 
                      cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                      cal.get(Calendar.DAY_OF_MONTH));
    		       // both pickers are limited to one year starting at the common date
    		       String[] calend = zcommon.date1.split("-");
    		       BILLDAY= Integer.parseInt(calend[2]);
  	     		   // Calendar months count from 0, so a stored month of 1 becomes 0 here.
  	     		   BILLMONTH = Integer.parseInt(calend[1]) - 1;
  	     		   BILLYEAR = Integer.parseInt(calend[0]);
  	     		   cal = Calendar.getInstance();
  	     		   cal.set(Calendar.MONTH,BILLMONTH);
  	     		   cal.set(Calendar.YEAR,BILLYEAR);
  	     		   cal.set(Calendar.DAY_OF_MONTH,BILLDAY);
  	     		    datePicker.getDatePicker();
  	     		    datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
  	     		    datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());
  	     		    cal.add(Calendar.YEAR, 1); 
  	     		    datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
  	     		    datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());
    		     Button datex = (Button) view.findViewById(R.id.btndatex);
    		     datex.setOnClickListener(new View.OnClickListener() {
    		    	    @Override
    		    	    public void onClick(View v) {
    		    	    	try{
    		    	    		
    		    		// Not cancelable, so the dialog closes only through its own buttons or by
    		    		// choosing a date.
    		    		datePicker.setCancelable(false);
    		    		datePicker.setTitle("Select the date");
    		    		datePicker.show();
    		    	    	}
    		    	    	catch(Exception e)
    		    	    	{
    		    	    		
    		    	    	}
    		    	    }
    		    	});
    		     Button lastdate = (Button) view.findViewById(R.id.btnlastdate);
    		     lastdate.setOnClickListener(new View.OnClickListener() {
 		    	    @Override
 		    	    public void onClick(View v) {
 		    	    	try{
 		    	    		datePicker2.setCancelable(false);
 		    	    		datePicker2.setTitle("Select the date");
 		    	    		datePicker2.show();   	 		    	    		
 		    	    	}
 		    	    	catch(Exception e)
 		    	    	{
 		    	    		
 		    	    	}
 		    	    }
 		    	});
    		     Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
 		    		 
    		     btnsavedata.setOnClickListener(new View.OnClickListener() {
    		    	    @Override
    		    	    public void onClick(View v) {
    		    	    	 // A new dialog is built on each click and replaces the one in the
    		    	    	 // field.
    		    	    	 dialogyesno = new Dialog(getActivity());
    		    	    	 dialogyesno.setContentView(R.layout.dialogyesno);
    		    	    	 dialogyesno.setTitle("Confirm ?");
    		    	    	TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
    		    	    	txt.setText("Confirm Bill For All members as Charges selected ?");
    		    	    	dialogyesno.show();
    		       		 	
    		       		 	Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
    		       		 	btnyes.setOnClickListener(new View.OnClickListener(){
   		    		    	    @Override
   		    		    	    public void onClick(View v) {
   		    		    	    	dialogyesno.dismiss();
   		    		    	    	// Both ends come from the member spinners; an empty spinner
   		    		    	    	// yields a null item, parseInt throws NumberFormatException,
   		    		    	    	// and the handler returns without billing anyone.
   		    		    	    	int fromx=0,tox=0;
   		    		    	    		    		    	
   		    		    	    	try{
   		    		    	    		fromx = Integer.parseInt((String) spmemberno.getSelectedItem());
   		    		    	    		tox =Integer.parseInt((String) spmembernoto.getSelectedItem());
   		    		    	    	}
   		    		    	    	catch(NumberFormatException e)
   		    		    	    	{
   		    		    	    		return;
   		    		    	    		
   		    		    	    	}
   		    		    	    	// A reversed range returns without any message.
   		    		    	    	if (tox<fromx)
   		    		    	    	{
   		    		    	    		return;
   		    		    	    	}
   		    		    	    	// Both ends are included and the loop steps by integer value,
   		    		    	    	// so numbers with no member row are still visited and simply
   		    		    	    	// produce no rows.
   		    		    	    	for(Integer i=fromx;i<=tox;i++)
   		    		    	    	{
   		    		    	    		String memberno=String.valueOf(i);
   		    		    	    		try{
   		    		    	    			// Recomputed for every member because the previous
   		    		    	    			// member's inserts raise MAX(SN); with billtable
   		    		    	    			// empty, MAX gives NULL, getInt reads 0 and the first
   		    		    	    			// bill is 1, then 2 for the next billed member.
   		    		    	    			SN=getlastbillnumber();
   		    		    	    			
   		    		    	    			// Members who already have any row for the month and
   		    		    	    			// year of txtdate are skipped, so pressing save twice
   		    		    	    			// does not bill them again.
   		    		    	    			if (isbillmadethismonth(Integer.parseInt(memberno)).equalsIgnoreCase("true")) {
   		    		    	    				continue;
   		    		    	    			}
   		    		    	    			
   		    		    	    			 // Loads the member's details and inserts one row per
   		    		    	    			 // ticked charge under bill number SN.
   		    		    	    			 getdetailsaspercursor(memberno);
   		    		    	    			
   		    		    	    			
   		    		    	    		}
   		    		    	    		catch(SQLiteException e)
   		    		    	    		{
   		    		    	    			
   		    		    	    		}
   		    		    	    	}
   		    		    	    	
   		    		    			// The confirmation appears after the loop whether or not any
   		    		    			// member was billed.
   		    		    			dialogok = new Dialog(getActivity());
   		    		    			dialogok.setContentView(R.layout.dialogok);
   		    		    			dialogok.setTitle("Infomation");
   		    		    			TextView txt = (TextView) dialogok.findViewById(R.id.txt);
   		    		    			txt.setText("Bill Made for Members as Charge selected");
   		    		    			// Refreshes the bill-number spinners so the new bill numbers
   		    		    			// can be picked.
   		    		    			getbillsn();
   		    		    			dialogok.show();
   		    		       		    Button btnok = (Button) dialogok.findViewById(R.id.btnok);
   		    		       		 	btnok.setOnClickListener(new View.OnClickListener(){
   		    		       		 		
   		    			    		    @Override
   		    			    		    public void onClick(View v) {
   		    			    		    	dialogok.dismiss();
   		    			    		    }
   		    		       		 	});
   		    		    	    }
   		    		    	});
    		       		 	Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
							btnno.setOnClickListener(new View.OnClickListener(){
		       		    	    @Override
		       		    	    public void onClick(View v) {
		       		    	    	
		       		    		Toast.makeText(getActivity(),"Cancelled by User"  , Toast.LENGTH_LONG).show();
		       		            dialogyesno.dismiss();	    		    		       		            
		       		    	    }
		       		    	});
    		    	    }
    		    	});
    		     // Deletes every row of billtable after confirmation, then refreshes the
    		     // bill-number spinners.
    		     Button btndeleteall = (Button) view.findViewById(R.id.btndelete);
    		     btndeleteall.setOnClickListener(new View.OnClickListener() {
		    	    @Override
		    	    public void onClick(View v) {
		    	    	 dialogyesno = new Dialog(getActivity());
		    	    	 dialogyesno.setContentView(R.layout.dialogyesno);
		    	    	 dialogyesno.setTitle("Confirm Delete ?");
		    	    	TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
		    	    	txt.setText("Confirm Delete All Bills");
		    	    	dialogyesno.show();
		       		 	
		       		 	Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
		       		 	btnyes.setOnClickListener(new View.OnClickListener(){
		       		 		
		    		    	    @Override
		    		    	    public void onClick(View v) {
		    		    	    	dialogyesno.dismiss();  		    		    	    	
		    		    	    	deletedata();
		    		    	    	getbillsn();
		    		    	    }
		    		    	});
	       		 	Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
       		    	btnno.setOnClickListener(new View.OnClickListener(){
   		       		    	    @Override
   		       		    	    public void onClick(View v) {
   		       		    	    	
   		       		    		Toast.makeText(getActivity(),"Cancelled by User"  , Toast.LENGTH_LONG).show();
   		       		             dialogyesno.dismiss();	    		    		       		            
   		       		    	    }
   		       		    	});
		    	    }
		    	});
    		     // Deletes bills by a range of bill numbers chosen in the two bill spinners, after
    		     // the same confirmation.
    		     Button btndeletefromto = (Button) view.findViewById(R.id.btnfromto);
 		    		     btndeletefromto.setOnClickListener(new View.OnClickListener() {
 				    	    @Override
 				    	    public void onClick(View v) {
 				    	    	 dialogyesno = new Dialog(getActivity());
 				    	    	 dialogyesno.setContentView(R.layout.dialogyesno);
 				    	    	 dialogyesno.setTitle("Confirm Delete ?");
 				    	    	TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
 				    	    	txt.setText("Confirm Delete All Bills");
 				    	    	dialogyesno.show();
 				       		 	
 				       		 	Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
 				       		 	btnyes.setOnClickListener(new View.OnClickListener(){
 				       		 		
 				    		    	    @Override
 				    		    	    public void onClick(View v) {
 				    		    	    	dialogyesno.dismiss();  		    		    	    	
 				    		    	    	// Passed as text into the SQL; if the placeholder
 				    		    	    	// "Select Bill No" is chosen, the statement fails to
 				    		    	    	// parse and deletefromto shows "Not Deleted".
 				    		    	    	String fromx=String.valueOf(spbillfrom.getSelectedItem());
 				    		    	    	String tox=String.valueOf(spto.getSelectedItem());
 				    		    	    	deletefromto(fromx,tox);
 				    		    	    	getbillsn();
 				    		    	    }
 				    		    	});
 			       		 	Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
 		       		    	btnno.setOnClickListener(new View.OnClickListener(){
 		   		       		    	    @Override
 		   		       		    	    public void onClick(View v) {
 		   		       		    	    	 
 		   		       		    		Toast.makeText(getActivity(),"Cancelled by User"  , Toast.LENGTH_LONG).show();
 		   		       		             dialogyesno.dismiss();	    		    		       		            
 		   		       		    	    }
 		   		       		    	});
 				    	    }
 				    	});
    		     return view;    		
    	
    }
    /**
     * Fills both member spinners with every member SN through one shared adapter over results,
     * without the selection listener that fillmembersn adds.
     */
    public void getiddata()
    	
    	{
    		results.clear();
    		results.clear();
    		 try{
    	    		
    	    		 Cursor c=sampleDB.rawQuery("SELECT SN FROM member", null);
    	    		
    		   			if (c != null ) {
    		   			    if  (c.moveToFirst()) {
    		   			        do {
    		   			            String firstName = c.getString(c.getColumnIndex("SN"));
    		   			            results.add(firstName);
    		   			              
    		   			        }while (c.moveToNext());
    		   			    }
    		   			}
    		   			
    		   		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
    		   		      android.R.layout.simple_list_item_1, results);
    		   		  spmemberno.setAdapter(adapter); 
    		   		  spmembernoto.setAdapter(adapter); 
    		    		  			 c.close();
    	    	}
    	    	catch(SQLiteException e)
    	    	{
    	    		txtinfo.setText(e.getMessage());
    	    	}
    		
    	}
    /**
     * Shows the chosen bill date in yyyy-MM-dd form and also fills the bill-month name and year
     * fields.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
	
	// when dialog box is closed, below method will be called.
	public void onDateSet(DatePicker view, int selectedYear,
			int selectedMonth, int selectedDay) {
		String year1 = String.valueOf(selectedYear);
		// selectedMonth counts from 0, so the first month of the year is written as 1.
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);
		txtdate.setText( month1 + "/" + day1 + "/" + year1);
		String datex=txtdate.getText().toString();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		// The M/d/yyyy text is parsed to epoch milliseconds and formatted again, so txtdate ends
		// in yyyy-MM-dd, which adddata and isbillmadethismonth split on "-" and the SQL date
		// comparisons compare as text.
		String d =f.format(Date.parse(datex));
		txtdate.setText(d);
		 f = new SimpleDateFormat("MMM");
		 d =f.format(Date.parse(datex));
		txtbillmonth.setText(d);
		f = new SimpleDateFormat("yyyy");
		d =f.format(Date.parse(datex));
		txtyear.setText(d);
		
		
	}
};
/**
 * Same conversion as the bill-date listener, but only for the last-date field.
 */
private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
	
	// when dialog box is closed, below method will be called.
	public void onDateSet(DatePicker view, int selectedYear,
			int selectedMonth, int selectedDay) {
		String year1 = String.valueOf(selectedYear);
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);
		txtlastdate.setText( month1 + "/" + day1 + "/" + year1);
		String datex=txtlastdate.getText().toString();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		String d =f.format(Date.parse(datex));
		txtlastdate.setText(d);
	}
};
/**
 * Loads the member numbered idx into the member fields, collects the names of the ticked charges
 * and runs getamountaspercharges and adddata once per charge; with no member row or no ticked
 * charge nothing is inserted.
 */
public void getdetailsaspercursor(String idx)
	{
	 
  	  try{
		  // idx is joined into the SQL as a number; the columns are read by position as number,
		  // name, wing and flat number.
		  c=sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = "+idx, null);
	      c.moveToFirst();
	      if(c.getCount()==0)
	      {
	    	  c.close();
	    	  return;
	      }
		  if(c.getCount()>0)
	        {			
		  MEMBERNUMBER=c.getInt(0);
		        	   MEMBERNAME = c.getString(1);
		        	   WING= c.getString(2);
		        	   FLATNUMBER=c.getString(3);
		        	   c.close();
	        }    		
	   }
	   	catch (SQLiteException e)
	   	{	   		
	   	}
	
	        cnt=0;
	        Integer tickcount=0;
        	// lst shows the same objects as arraycharge, so its count bounds both passes.
        	Integer lstcount=lst.getCount();
			int arnum=0;
			for(int i=0;i<lstcount;i++)
				{
					
					chargeliststatic chargeliststatic = arraycharge.get(i);
					if(chargeliststatic.isSelected())
					{
						tickcount=tickcount+1;
						
					}
					
				}
			// The first pass counts ticks so the array is exactly as long as the second pass
			// needs.
			charges=new String[tickcount];
			for(int i=0;i<lstcount;i++)
				{
					
					chargeliststatic chargeliststatic = arraycharge.get(i);
					String az = chargeliststatic.getName().toString();
					if(chargeliststatic.isSelected())
					{
						charges[arnum] = az;
						arnum++;
						cnt=cnt+1;
					}
					
				}
			
	        // cnt equals the number of ticked charges filled into charges above.
	        for (Integer k=0;k<cnt;k++)
	       	  {        		
	        	    FEETYPE=charges[k];        		        	    
	        		getamountaspercharges(FEETYPE);
	        		adddata();
	       	  }
	}
/**
 * Reads the fixed Value_ of a charge into FEEAMOUNT; adddata replaces FEEAMOUNT with
 * GetAmountAsperChargeselection before inserting.
 */
public void getamountaspercharges(String chargetype)
{
	try{
	Cursor c=sampleDB.rawQuery("SELECT Value_  FROM charges   where ChargesName  = '"+chargetype+"'", null);		
 	   c.moveToFirst();
	   if(c.getCount()>0)
       {			
	    FEEAMOUNT=Double.parseDouble((c.getString(0)));	
	    c.close();
        
       }
	}
	catch(SQLiteException e)
	{
      Toast.makeText(getActivity(),e.getMessage() , Toast.LENGTH_LONG).show();
	}

}
/**
 * Inserts one billtable row for the charge in FEETYPE under bill number SN, after
 * getpreviousbalance has had its chance to add the previous-balance and late-charge rows.
 */
public void adddata()
	{
		
		DATEX=txtdate.getText().toString();
		BILLSERIALNUMBER=0;
		// The bill date is yyyy-MM-dd, so index 1 is the month and index 0 the year.
		String[] calend = DATEX.split("-");
		BILLMONTH = Integer.parseInt(calend[1]);
		BILLYEAR = Integer.parseInt(calend[0]);
		LASTDATE=txtlastdate.getText().toString();
		REMARK=txtremark.getText().toString();
		balancex=0.0;
		// getpreviousbalance overwrites DATEX and LASTDATE with the previous bill's dates, which
		// is why both are read again from the text views just after it.
		getpreviousbalance("Member",DATEX,SN,MEMBERNUMBER);
		DATEX=txtdate.getText().toString();
		LASTDATE=txtlastdate.getText().toString();
		// GetAmountAsperChargeselection uses REMARK, lateamount, differenceamount and totalpaid as
		// scratch fields, so it runs after getpreviousbalance has finished with them, and the
		// typed remark is read again after it.
		FEEAMOUNT=GetAmountAsperChargeselection(FEETYPE,WING,FLATNUMBER);
		REMARK=txtremark.getText().toString();
		
		try
	    	{    		
		// The insert has no column list, so these 15 values must stay in billtable's column order.
		Object[] insertvalues=new Object[]{SN,DATEX,
	    		getlastserail(SN),BILLMONTH,BILLYEAR,MEMBERNUMBER,
	    		MEMBERNAME,WING,FLATNUMBER,
	    		FEETYPE,FEEAMOUNT,DUEAMOUNT,LATEFEE,
	    		LASTDATE,REMARK};
	    sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",            
	    		insertvalues);

	    	}
	    	catch(SQLiteException e)
	    	{
	    		txtinfo.setText(e.getMessage().toString());
	    	    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
	    	}
		
		
	}
/**
 * Returns the next line serial within bill billnumber; with no rows MAX is NULL, getInt reads 0
 * and the result is 1, so a bill's rows are numbered 1, 2, 3 in insert order.
 */
public Integer getlastserail(Integer billnumber)
{
	Integer i = 1;
	String query = "SELECT MAX(BILLSERIALNUMBER) FROM billtable where SN = "+billnumber;
	Cursor c = sampleDB.rawQuery(query, null);
	if (c != null) {
		c.moveToFirst();
		i = c.getInt(0);
		c.close();
		i = (i+1);
	} 
	return i;
}
/**
 * Returns one more than the highest bill number in billtable, or 1 when the table is empty.
 */
public Integer getlastbillnumber()
{
	Integer i = 1;
	String query = "SELECT MAX(SN) FROM billtable";
	Cursor c = sampleDB.rawQuery(query, null);
	if (c != null) {
		c.moveToFirst();
		i = c.getInt(0);
		c.close();
		i = (i+1);
	} 
	return i;
}
/**
 * Fills both member spinners with every member SN through one adapter over results, so both offer
 * the same numbers.
 */
public void fillmembersn()
    	
	{
		results.clear();
		
		 try{
	    		
	    		 Cursor c=sampleDB.rawQuery("SELECT SN FROM member", null);	    		
		   			if (c != null ) {
		   			    if  (c.moveToFirst()) {
		   			        do {
		   			            String firstName = c.getString(c.getColumnIndex("SN"));
		   			            results.add(firstName);
		   			              
		   			        }while (c.moveToNext());
		   			    }
		   			}
		   			
		   		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
		   		      android.R.layout.simple_list_item_1, results);
		   		  spmemberno.setAdapter(adapter); 
		   		  spmembernoto.setAdapter(adapter); 
		   		   c.close();

		   		  // Choosing a start member shows that member's name, wing and flat number in the
		   		  // activity's text view.
		   		  spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		   				@Override
		   		    	public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3)    			

		   		    		{
		   		    	   
		   		    		  String position=String.valueOf(spmemberno.getSelectedItem());
		   		    		  getemberdetail(position);
		   		    	
		   		    	  }

		   		    	@Override
		   		    	public void onNothingSelected(AdapterView<?> arg0) {

		   		    	}
		   		    });
		   		  		 
	    	}
	    	catch(SQLiteException e)
	    	{
	    		txtinfo.setText(e.getMessage());
	    	}
		
	}
/**
 * Rebuilds the bill-number list with a placeholder first, then each distinct SN, and shares it
 * between the viewer spinner and the two delete-range spinners.
 */
public void getbillsn()
    	
	{
		arraybillnumber.clear();
		arraybillnumber.add("Select Bill No");
		 try{
	    		
	    		 Cursor c=sampleDB.rawQuery("SELECT distinct(SN) FROM billtable", null);
	    		
		   			if (c != null ) {
		   			    if  (c.moveToFirst()) {
		   			        do {
		   			            String firstName = c.getString(c.getColumnIndex("SN"));
		   			            arraybillnumber.add(firstName);
		   			              
		   			        }while (c.moveToNext());
		   			    }
		   			}
		   			
		   		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
		   		      android.R.layout.simple_list_item_1, arraybillnumber);
		   		  spserial.setAdapter(adapter); 
		   		  spbillfrom.setAdapter(adapter); 
		   		  spto.setAdapter(adapter); 
		    	c.close();
		   		  // Picking a bill number in spserial opens billdetail with that number in the
		   		  // "SN" extra.
		   		  spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		   				@Override
		   		    	public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3)    			

		   		    		{
		   		    	   
		   		    		  String position=String.valueOf(spserial.getSelectedItem());
		   		    		  if(position!="Bill No")
		   		    			{		   		    			
		   		    			  Bundle b = new Bundle();
		   		    		  		 // The placeholder is added above from the same string literal
		   		    		  		 // and the spinner hands back that same object, so this test
		   		    		  		 // holds it back; the selection fired when the adapter is
		   		    		  		 // first set therefore opens nothing.
		   		    		  		 if (spserial.getSelectedItem().toString() != "Select Bill No") {
		   		    		  		 b.putString("SN", spserial.getSelectedItem().toString().toString());
		   		    			      Intent intObj=new Intent(getActivity(),billdetail.class) ;
		   		    			      intObj.putExtras(b);
		   		    			      startActivity(intObj);
		   		    		  		 }
		   		    			}
		   		    	  }

		   		    	@Override
		   		    	public void onNothingSelected(AdapterView<?> arg0) {
		   		    	  

		   		    	}
		   		    });

		   		 		   		  
	    	}
	    	catch(SQLiteException e)
	    	{
	    		txtinfo.setText(e.getMessage());
	    	}
		
	}
/**
 * Removes all bills and reports the result in a dialog; on a database error only "Not Deleted" is
 * shown.
 */
public void deletedata()
	{
		
					
	 try
    	{    		
		String updatestring="delete from billtable";
	    sampleDB.execSQL(updatestring);
	    dialogok = new Dialog(getActivity());
		dialogok.setContentView(R.layout.dialogok);
		dialogok.setTitle("Infomation");
		TextView txt = (TextView) dialogok.findViewById(R.id.txt);
		txt.setText("All Bill Deleted");
		dialogok.show();
		   Button btnok = (Button) dialogok.findViewById(R.id.btnok);
		 	btnok.setOnClickListener(new View.OnClickListener(){
		 		
			    @Override
			    public void onClick(View v) {
			    	dialogok.dismiss();
			    }
		 	});
		 	
    	}
    	catch(SQLiteException e)
    	{
    		txtinfo.setText("Not Deleted");
    	}
		
		
	}

/**
 * Deletes bills whose number lies between billfrom and billto, both ends included; for example 3
 * to 5 removes every row of bills 3, 4 and 5.
 */
public void deletefromto(String billfrom,String billto)
{
	
				
 try
	{    		
	String updatestring="delete from billtable where SN >= "+billfrom+" and SN <= "+billto;
    sampleDB.execSQL(updatestring);
    dialogok = new Dialog(getActivity());
	dialogok.setContentView(R.layout.dialogok);
	dialogok.setTitle("Infomation");
	TextView txt = (TextView) dialogok.findViewById(R.id.txt);
	txt.setText("Bill Deleted from "+billfrom+" To "+billto);
	dialogok.show();
	   Button btnok = (Button) dialogok.findViewById(R.id.btnok);
	 	btnok.setOnClickListener(new View.OnClickListener(){
	 		
		    @Override
		    public void onClick(View v) {
		    	dialogok.dismiss();
		    }
	 	});
	 	
	}
	catch(SQLiteException e)
	{
		txtinfo.setText("Not Deleted");
	}
	
	
}

/**
 * Returns "true" when billtable has any row for this member in the month and year of txtdate;
 * BILLMONTH is parsed here as 1-based, matching what adddata stores.
 */
public String isbillmadethismonth(Integer membernumber)
{
String[] calend = txtdate.getText().toString().split("-");
BILLMONTH = Integer.parseInt(calend[1]);
BILLYEAR = Integer.parseInt(calend[0]);
String resultx="false";
String query = "SELECT SN FROM billtable where BILLMONTH = "+BILLMONTH+" and BILLYEAR = "+BILLYEAR+" and MEMBERNUMBER = "+membernumber;
Cursor cursor = sampleDB.rawQuery(query, null);
if (cursor != null) {
	cursor.moveToFirst();
	if(cursor.getCount()>0)
	{
		resultx="true";
	}
	else
	{
		resultx="false";
	}
	cursor.close();
} 
return resultx;

}
/**
 * Shows the selected member's name, wing and flat number on three lines in the activity's text
 * view; nothing changes when the member is not found.
 */
public void getemberdetail(String idx)
{
	 
   	  try{
		  Cursor c=sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = "+idx, null);
		  c.moveToFirst();
		  if(c.getCount()>0)
	        {				
	    		 TextView txt = (TextView) getActivity().findViewById(R.id.txt);
	    	     txt.setText(c.getString(1)+"\n"+c.getString(2)+"\n"+c.getString(3));    	      	   			   	     
	        	   c.close();
	        		 
	        }       		
	    	}
	    	catch(SQLiteException e)
	    	{
	    		 Toast.makeText(getActivity(),e.getMessage() , Toast.LENGTH_LONG).show();  
	    	}
}
/**
 * Works out what the member still owes from the previous bill and whether payment was late, then
 * adds the previous-balance row, and the late-charge row when due, the first time it runs for bill
 * number billnumber.
 */
public void getpreviousbalance(String Grp,String presentbilldate,Integer billnumber,Integer membernumber)
{
	
	Integer previousbillnumber=0;
	  try{
	    	   
		   			// The previous bill is the member's highest bill number dated from
		   			// zcommon.date1 up to, but not including, the new bill date; the yyyy-MM-dd
		   			// text compares in date order. With none, MAX is NULL and reads as 0.
		   			String query = "SELECT max(SN) FROM billtable where MEMBERNUMBER = "+membernumber+" and DATEX >= '"+zcommon.date1+"' and DATEX < '"+presentbilldate+"'";
				     Cursor c = sampleDB.rawQuery(query, null);
				if (c != null) {
					    if  (c.moveToFirst()) {
					    	previousbillnumber=c.getInt(0);
					    	c.close();
					    	}

					} 

	    	   }
	    	   	catch (SQLiteException e)
	    	   	{
	    		    Toast.makeText(getActivity(),e.getMessage() , Toast.LENGTH_LONG).show();
	    	   	}
	        	   try{
		    	   		
		   			// Sums are read with getDouble, so fractional amounts are kept, and a NULL
		   			// sum from no matching rows reads as 0.
		   			String query = "SELECT sum(FEEAMOUNT) FROM billtable where SN = "+previousbillnumber+" And MEMBERNUMBER = "+membernumber;
				     Cursor c = sampleDB.rawQuery(query, null);
				if (c != null) {
					    if  (c.moveToFirst()) {
					    	 totalamountofbill=c.getDouble(0);
					    	c.close();
					    	}

					} 

		    	   }
		    	   	catch (SQLiteException e)
		    	   	{
		    		     Toast.makeText(getActivity(),e.getMessage() , Toast.LENGTH_LONG).show();
		    	   	}
	        	  
	        	   try{
		    	   		
			   			// When the previous bill is found, DATEX and LASTDATE take its dates;
			   			// otherwise they keep the current bill's dates that adddata set before the
			   			// call.
			   			String query = "SELECT DATEX FROM billtable where SN = "+previousbillnumber;
					     Cursor c = sampleDB.rawQuery(query, null);
					if (c != null) {
						    if  (c.moveToFirst()) {
						    	DATEX=c.getString(0);
						    	c.close();
						    	}

						} 

			    	   }
			    	   	catch (SQLiteException e)
			    	   	{
			    		     Toast.makeText(getActivity(),e.getMessage() , Toast.LENGTH_LONG).show();
			    	   	}
	        	   try{
		    	   		
			   			String query = "SELECT LASTDATE FROM billtable where SN = "+previousbillnumber;
					     Cursor c = sampleDB.rawQuery(query, null);
					if (c != null) {
						    if  (c.moveToFirst()) {
						    	LASTDATE=c.getString(0);
						    	c.close();
						    	}

						} 

			    	   }
			    	   	catch (SQLiteException e)
			    	   	{
			    		     Toast.makeText(getActivity(),e.getMessage() , Toast.LENGTH_LONG).show();
			    	   	}  
			    	   
			    	   try{
				    	   		
				   			// Payments counted as on time: this member's transactions in the Grp
				   			// group dated from the previous bill date through its last date, both
				   			// included.
				   			String query = "SELECT sum(Amount) FROM transactiontable where Grp  = '"+Grp+"'  and memberregno = "+membernumber+" and Remark_Date >= '"+DATEX+"' and Remark_Date <= '"+LASTDATE+"'";
						     Cursor c = sampleDB.rawQuery(query, null);
						if (c != null) {
							    if  (c.moveToFirst()) {
							    	totalpaid=c.getDouble(0);
							    	c.close();
							    	}

							} 

				    	   }
				    	   	catch (SQLiteException e)
				    	   	{
				    		     Toast.makeText(getActivity(),e.getMessage() , Toast.LENGTH_LONG).show();
				    	   	}  
	        	   
	        	   try{
		    	   		
			   			// This window starts after the last date, so a payment dated exactly
			   			// on the last date is counted only in the sum above.
			   			String query = "SELECT sum(Amount) FROM transactiontable where Grp  = '"+Grp+"'  and memberregno = "+membernumber+" and Remark_Date > '"+LASTDATE+"' and Remark_Date <= '"+presentbilldate+"'";
					     Cursor c = sampleDB.rawQuery(query, null);
					if (c != null) {
						    if  (c.moveToFirst()) {
						    	totalpaidafterlastdate=c.getDouble(0);
						    	c.close();
						    	}

						} 

			    	   }
			    	   	catch (SQLiteException e)
			    	   	{
			    		     Toast.makeText(getActivity(),e.getMessage() , Toast.LENGTH_LONG).show();
			    	   	}  
	        	   
	        	            // Late only when more was paid after the last date than on time and
	        	            // the bill was not covered on time: a bill of 1500 with 500 paid by
	        	            // the last date and 1000 after gives -500, and 1500 > 500. Only the
	        	            // sign of lateamount is tested below; the amount charged comes from
	        	            // the penalty table.
	        	            differenceamount=totalpaid-totalpaidafterlastdate;
	        	            lateamount=0.0;
	        	            if(differenceamount<0.0)
           	   {
           		   if(totalamountofbill>totalpaid)
           		   {
           			   lateamount=100.0;
           		   }
           	   }
           	   else
           	   {
           		lateamount=0.0;
           	   }
	        	   // Both payment sums are subtracted; in the example above 1500 - 500 - 1000
	        	   // leaves 0, while a bill of 1000 with nothing paid leaves 1000.
	        	   balancex=totalamountofbill-totalpaid-totalpaidafterlastdate;
	        	   // the previous balance line is added only once per bill
	        	   if (confirmpreviousadvanceentered(billnumber).equalsIgnoreCase("false")) {
					addpreviousdata(billnumber,membernumber);
					if(lateamount>0.0)
					{
						addlatecharge(billnumber,membernumber);
					}
				   }
	        	   else
	        	   {
	        		   msg="True";
	        	   }
	         				
	         
}


/**
 * Returns "true" once bill billnumber already has its PREVIOUS BALANCE row.
 */
public String confirmpreviousadvanceentered(Integer billnumber)
{
	 c=sampleDB.rawQuery("SELECT SN, FEETYPE FROM billtable   where SN = "+billnumber+" and FEETYPE = 'PREVIOUS BALANCE'", null);
	 c.moveToFirst();
	 if(c.getCount()>0)
     {  
   	   c.close();
   	   return "true";
     }
	 c.close();
	 return "false";
	   
	
}
/**
 * Inserts the carried balance from balancex as a PREVIOUS BALANCE row of bill billnumber, with
 * zero due amount and late fee.
 */
public void addpreviousdata(Integer billnumber,Integer membernumber)
{
	SN=billnumber;
	DATEX=txtdate.getText().toString();
	BILLSERIALNUMBER=0;
	String[] calend = DATEX.split("-");
	BILLMONTH = Integer.parseInt(calend[1]);
	BILLYEAR = Integer.parseInt(calend[0]);
	LASTDATE=txtlastdate.getText().toString();
	REMARK=txtremark.getText().toString();
	MEMBERNUMBER=membernumber;
	// Reloads name, wing and flat number from the member table so the row carries them even if the
	// fields held another member.
	findmemberdetails(MEMBERNUMBER);
	DUEAMOUNT=Double.parseDouble("0");
	LATEFEE=Double.parseDouble("0");
	REMARK="Previous Balance";
	
	try
	{    		
	// The balance row is written even when balancex is 0 or negative, so every bill gets one.
	Object[] insertvalues=new Object[]{SN,DATEX,
		getlastserail(SN),BILLMONTH,BILLYEAR,MEMBERNUMBER,
		MEMBERNAME,WING,FLATNUMBER,
		"PREVIOUS BALANCE",balancex,DUEAMOUNT,LATEFEE,
		LASTDATE,REMARK};
		
	sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",            
			insertvalues);
	// adddata reads the typed remark again before its own insert.
	REMARK="";
	// A positive carried balance adds a LATE CHARGE row, unless lateamount is positive and the
	// caller adds it. addlatecharge then overwrites balancex with the penalty amount.
	if (balancex>0.0 && lateamount<=0.0) {
		addlatecharge(SN,MEMBERNUMBER);
	}

	}
	catch(SQLiteException e)
	{
		txtinfo.setText(e.getMessage().toString());
	    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
	}
}
/**
 * Inserts a LATE CHARGE row for bill billnumber using the first row of the penalty table, and
 * leaves that amount in balancex.
 */
public void addlatecharge(Integer billnumber,Integer membernumber)
{
	SN=billnumber;
	DATEX=txtdate.getText().toString();
	BILLSERIALNUMBER=0;
	String[] calend = DATEX.split("-");
	BILLMONTH = Integer.parseInt(calend[1]);
	BILLYEAR = Integer.parseInt(calend[0]);
	LASTDATE=txtlastdate.getText().toString();
	REMARK=txtremark.getText().toString();
	MEMBERNUMBER=membernumber;
	findmemberdetails(MEMBERNUMBER);
	// The penalty is the first penalty row's VALUEofCHARGES, cut to an integer. With an empty penalty
	// table the LATE CHARGE row is inserted with amount 0.
	c=sampleDB.rawQuery("SELECT VALUEofCHARGES FROM penalty", null);	
	balancex=0.0;
	c.moveToFirst();
	if(c.getCount()>0)
	 {  
	    balancex=(double) c.getInt(0);
	    
	    	c.close();
		}
	 else
	 {
		 balancex=0.0;
		 c.close();
	 }
	
	DUEAMOUNT=Double.parseDouble("0");
	LATEFEE=Double.parseDouble("0");
	REMARK="Late Charge";
	try
	{    		
	Object[] insertvalues=new Object[]{SN,DATEX,
		getlastserail(SN),BILLMONTH,BILLYEAR,MEMBERNUMBER,
		MEMBERNAME,WING,FLATNUMBER,
		"LATE CHARGE",balancex,DUEAMOUNT,LATEFEE,
		LASTDATE,REMARK};
		
	sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",            
			insertvalues);
	REMARK="";


	}
	catch(SQLiteException e)
	{
		txtinfo.setText(e.getMessage().toString());
	    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
	}
}

@Override
public void onDestroyView() {
	// The database handle is closed with the view; getdatalist reopens it when it finds it closed.
	if (sampleDB != null) {
		sampleDB.close();
	}
	super.onDestroyView();
}

/**
 * Loads the charges into arraycharge and shows them with checkboxes; ticking a box updates the
 * matching chargeliststatic object.
 */
private void displayListView() {

	getdatalist("Value_","ChargesName");
	dataAdapter = new MyCustomAdapter(getActivity(),
			R.layout.chargelist_info, arraycharge);
	lst.setAdapter(dataAdapter);
	lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view,
				int position, long id) {
			chargelist itemAtPosition = (chargelist) parent.getItemAtPosition(position);				
	}});

}
/**
 * Appends one unticked chargeliststatic per row of charges to arraycharge, sorted by twocol, and
 * shows the row count in the activity title.
 */
public void getdatalist(String onecol,String twocol) {

	Integer cnt = 0;

	// This opens the database into sampleDB when it is not already open.
	if (sampleDB == null || !sampleDB.isOpen()) {
		sampleDB = this.getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	}

	
	String query = "SELECT count( "+onecol+" ) FROM charges";
	Cursor c = sampleDB.rawQuery(query, null);
	if (c != null) {
		c.moveToFirst();
		 cnt = c.getInt(0);
		 getActivity().setTitle("Total Charges  " + cnt.toString());
		 c.close();
	}
	// The count read above sets how many rows the loop below reads, so the arrays and the loop
	// agree in size.
	firstcolumn = new String[cnt];
	secondcolumn = new String[cnt];
	
	try {
		c = sampleDB.rawQuery("SELECT " + onecol + ","+twocol+"  FROM " + tableName + " order by "+twocol+"  asc", null);
		if (c != null) {
			if (c.moveToFirst()) {
				for (Integer i = 0; i < cnt; i++) {
					firstcolumn[i] = c.getString(c.getColumnIndex(onecol));
					secondcolumn[i] = c.getString(c.getColumnIndex(twocol));
					// The code is the onecol value and the name the twocol value, as getCode and
					// getName later return them.
					chargeliststatic chargeliststatic = new chargeliststatic(firstcolumn[i], secondcolumn[i], false);
					arraycharge.add(chargeliststatic);
					c.moveToNext();

				}
				
			}
		
     }

	} catch (SQLiteException e) {
		txtinfo.setText(e.getMessage());
	}
	if (c != null) {
		c.close();
	}

}
/**
 * Draws each charge as its code in brackets beside a checkbox labelled with its name.
 */
private class MyCustomAdapter extends ArrayAdapter<chargeliststatic> {
	 
	private ArrayList<chargeliststatic> arraycharge;
 
	public MyCustomAdapter(Context context, int textViewResourceId,
			ArrayList<chargeliststatic> arraycharge) {
		super(context, textViewResourceId, arraycharge);
		// addAll copies the references, so this list and the fragment's arraycharge hold the same
		// chargeliststatic objects.
		this.arraycharge = new ArrayList<chargeliststatic>();
		this.arraycharge.addAll(arraycharge);
	}
 
	private class ViewHolder {
		TextView code;
		CheckBox name;
	}
 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
 
		Log.v("ConvertView", String.valueOf(position));
		
		ViewHolder holder = null;
		
		// Rows are recycled; the holder keeps the found views so they are looked up once per new
		// row.
		if (convertView == null) {
			
			LayoutInflater vi = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.chargelist_info, null);
			holder = new ViewHolder();
			holder.code = (TextView) convertView.findViewById(R.id.code);
			holder.name = (CheckBox) convertView
					.findViewById(R.id.checkBox1);
			convertView.setTag(holder);
 
			// The checkbox's tag holds the item it shows at that moment, so a click on a recycled
			// row updates the right item.
			holder.name.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox cb = (CheckBox) v;
					chargeliststatic chargeliststatic = (chargeliststatic) cb.getTag();
					chargeliststatic.setSelected(cb.isChecked());
				}
			});
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
 
		chargeliststatic chargeliststatic = arraycharge.get(position);
		holder.code.setText(" (" + chargeliststatic.getCode() + ")");
		holder.name.setText(chargeliststatic.getName());
		// The check state is set from the item on every bind so a recycled row does not keep the
		// previous item's tick.
		holder.name.setChecked(chargeliststatic.isSelected());
		holder.name.setTag(chargeliststatic);

		return convertView;

	}

}

/**
 * Loads a member's details into the member fields; they are emptied first so an unknown member
 * leaves empty strings.
 */
public void findmemberdetails(Integer membernumber)
{
	MEMBERNAME="";
	WING="";
	FLATNUMBER="";
	c=sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = "+membernumber, null);
    c.moveToFirst();
    if(c.getCount()==0)
    {
    	c.close();
    	return;
    }
	  if(c.getCount()>0)
      {			
      MEMBERNUMBER=c.getInt(0);
      MEMBERNAME = c.getString(1);
      WING= c.getString(2);
      FLATNUMBER=c.getString(3);
      c.close();
      }    		
    	
}
/**
 * Returns the amount of one charge for a flat: a charge whose ChargesType is "-" costs its fixed
 * Value_, any other costs PercentageOfArea percent of the flat's carea.
 */
public double GetAmountAsperChargeselection(String chargename,String wing,String Prop)
{
		costofitem=0.0;
		query="Select ChargesType from charges where ChargesName = '"+chargename+"'";
		Cursor c = sampleDB.rawQuery(query, null);			
		if (c != null) {
		    c.moveToFirst();
			 REMARK = c.getString(0);
			 c.close();

			}
		// "-" means a fixed amount, otherwise the charge is a percentage of the flat area
		if(REMARK.equalsIgnoreCase("-"))
		{
			query="Select Value_ from charges where ChargesName = '"+chargename+"'";
			try
	  		{
			      c=sampleDB.rawQuery(query, null);			
				  c.moveToFirst();
				  if(c.getCount()>0)
			        {
					    
			      // Read with getInt, so a fractional fixed value loses its fraction.
			      costofitem=(double) c.getInt(0);
			        }
				  c.close();
	  			
	  			
	  		}
	  		catch (SQLiteException e)
	  		{
	  			costofitem=0.0;
	  		}	
		}
		else
		{
			// Looks up the flat's area by wing and flat number from the member record.
			query="Select carea from flatdetail where wing = '"+wing+"' and FlatNumber = '"+Prop+"'";
			try
	  		{
			      c=sampleDB.rawQuery(query, null);			
				  c.moveToFirst();
				  if(c.getCount()>0)
			        {			
			    	  lateamount=(double) c.getInt(0);
			        }
				  c.close();
	  			
	  			
	  		}
	  		catch (SQLiteException e)
	  		{
	  			lateamount=0.0;
	  		}
			
			 query="Select PercentageOfArea from charges where ChargesName = '"+chargename+"'";
				try
		  		{
				      c=sampleDB.rawQuery(query, null);			
					  c.moveToFirst();
					  if(c.getCount()>0)
				        {			
				    	  differenceamount=(double) c.getInt(0);
				        }
					  c.close();
		  			
		  			
		  		}
		  		catch (SQLiteException e)
		  		{
		  			differenceamount=0.0;
		  		}
				// For example carea 1000 and PercentageOfArea 2 give 1000 * 2 / 100 = 20.0; both
				// inputs were read as integers.
				totalpaid=lateamount*differenceamount/100;
				costofitem=totalpaid;
		}
		
		
		
		return costofitem;	
	
}

}
