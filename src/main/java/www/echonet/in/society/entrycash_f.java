/*
 * Runs a cash-entry form backed by an SQLite database. Receipts and expenditures are written as
 * rows of the cash table, and expenditures are stored with a negative amount. The group spinner
 * drives the rest of the form: it fills the ID spinner with member or non-member serials and fills
 * the bill spinner with that person's bills or with expenditure heads. Each helper rebuilds one
 * spinner from a query, and several helpers hand the same spinner, list or text view to one
 * another. The single database handle is opened when the view is created and closed when it is
 * destroyed, so every helper must run between those two calls. Saving and deleting re-query the
 * serial spinner so it shows the current rows, and saving can also send an SMS to the member's
 * phone.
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
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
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

/**
 * A fragment with one entry form. Its widget fields are bound in onCreateView and rebound by
 * several spinner helpers, so most methods expect the view and the open database to exist.
 */
public class entrycash_f extends Fragment 

{
	Button btndatex , btnsavedata;
	
	 private static final String  tableName =  "cash";
	 /**
	  * SN and the COL_ fields are static, so every instance of this fragment shares them. adddata
	  * overwrites them with the row it is about to insert, and they keep those values after the
	  * save, so their initial strings are only defaults.
	  */
	 public static Integer SN = 0;
	 public static String COL_GROUP="Grp";
	 public static String COL_MEMBERID="Name";
	 public static  String COL_VIDEBILLNUMBER="0";
	 public static String COL_BY="by_";
    public static String COL_CHNO ="Ch_No";
	 public static String COL_REMARKDATE= "Remark_Date";
     public static String COL_AMOUNT = "Amount";
	 /**
	  * Holds the transaction id that deletedata reads from the cash row before removing it. The id
	  * is then used to delete the matching transactiontable row.
	  */
	 public static Integer COL_TXID = 0;
     	 public static String COL_REMARK="Remark";
    Spinner spbillnum,spby , spid ,spgroup , spserial;
    CheckBox chk;
    EditText txtchno,txtremark,txtamountedit ;
    TextView txtwelcome  ,txtdate ,txtinfo , textdetail;
    Dialog dialog  , dialogyesno;
    /**
     * Name of the shared database file, taken from zcommon so that every screen opens the same
     * data.
     */
    String dbName=zcommon.commondatabase;
    /**
     * sampleDB is the only handle the query helpers use. It is set in onCreateView and closed in
     * onDestroyView, and a helper called outside that window has no open database to read.
     */
    SQLiteDatabase sampleDB = null,mDb;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    TextView txtbillno;
    int positionofcursor;
    /**
     * Last bill sum shown by the bill spinner listener in getiddata. It is reset to 0.0 when the
     * selected entry cannot be read as a bill number.
     */
    Double total = 0.0;
       /**
        * Each list backs one spinner and is cleared and refilled on every reload, usually with a
        * placeholder first entry such as "Bill No", "Serial" or "Reg No". The code later compares
        * selections against these placeholders. results is shared by getidmembernum,
        * getidnonmembernum and getdataaspermember.
        */
       ArrayList<String>    snarray = new ArrayList<String>();
    ArrayList<String> results = new ArrayList<String>();
    ArrayList<String> arraydata = new ArrayList<String>();
    ArrayList<String> groupx = new ArrayList<String>();
    ArrayList<String> biiarray = new ArrayList<String>();
    ArrayList<String> arraybillnumber = new ArrayList<String>();
    ArrayList<String> arrayserialnumber = new ArrayList<String>();
      ArrayList<String> arrayexpenditure = new ArrayList<String>();
    RadioButton radioexpenditure , radioreceive;
	 
  
	 
	@Override
    public void onCreate(Bundle savedInstanceState) 
   {
		 super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView()
	{
		// Closes the handle opened in onCreateView, so queries issued after the view is gone
		// cannot reuse it.
		super.onDestroyView();
		if (sampleDB != null)
		{
			sampleDB.close();
		}
	}
	 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
        // The layout must contain every id looked up below. A missing one leaves a null field, and
        // the first call on that field throws.
        View view = inflater.inflate(R.layout.entrycash, container, false);
               
         // Mode 0 is Context.MODE_PRIVATE; this one handle serves every query in the fragment and
         // is closed in onDestroyView.
         sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
         btndatex = (Button) view.findViewById(R.id.btndatex);			 
         btnsavedata = (Button) view.findViewById(R.id.btnsavedata);	
         
         spbillnum = (Spinner) view.findViewById(R.id.spbillnum);
         spby = (Spinner) view.findViewById(R.id.spby);
	     spid = (Spinner) view.findViewById(R.id.spid);		
	     spgroup = (Spinner) view.findViewById(R.id.spgroup);
	     spbillnum = (Spinner) view.findViewById(R.id.spbillnum);	
	     spserial = (Spinner) view.findViewById(R.id.spserial);	
	     
	     txtremark = (EditText) view.findViewById(R.id.txtremark);
	     txtamountedit = (EditText) view.findViewById(R.id.txtamountedit); 	
	     txtchno     =     (EditText) view.findViewById(R.id.txtchno); 
      

	     txtwelcome  = (TextView) view.findViewById(R.id.txtwelcome); 	
         txtinfo     =     (TextView) view.findViewById(R.id.txtinfo); 
				       txtdate     =     (TextView) view.findViewById(R.id.txtdate); 
                      textdetail     =     (TextView) view.findViewById(R.id.textdetail); 
	     
	     txtbillno= (TextView) view.findViewById(R.id.txtbillno); 
			 
	     radioreceive = (RadioButton) view.findViewById(R.id.radioreceive);
	     radioexpenditure = (RadioButton) view.findViewById(R.id.radioexpenditure);
	     chk  = (CheckBox)     view.findViewById(R.id.chk); 
            
             
             // Today's date in yyyy-MM-dd is the default, so a save without using the picker still
             // has a date. The picker listener writes the same format back into this field.
             Calendar c = Calendar.getInstance();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    String formattedDate = df.format(c.getTime());   
    
        txtdate.setText(formattedDate);
        
        
        
        // The payment-mode choices come from the byx array resource. The selected text is stored
        // in the by_ column and quoted in the SMS.
        ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(),R.array.byx,android.R.layout.simple_spinner_item); 	 
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 		   
		spby.setAdapter(adapterms); 
		
		// getgroup fills the group spinner and installs the listener that reloads the ID and bill
		// spinners when the group changes.
		getgroup();	
      
		// Loads every cash serial into spserial, so the delete button and the detail view have
		// something to select.
		filltransactionsn();
		
		
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		
		// The picker opens on today's date in the device time zone. The date the user picks
		// arrives in datePickerListener, which rewrites txtdate.
		final DatePickerDialog datePicker = new DatePickerDialog(getActivity(),datePickerListener,cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));							
		
		final Button btndatex = (Button) view.findViewById(R.id.btndatex);
	
		btndatex.setOnClickListener(new View.OnClickListener() 
		{
			
			public void onClick(View v) {	
				
				try{
				// Setting the dialog not cancelable means the back key does not close it, so it
				// closes only through its own buttons. Any exception while showing it is dropped.
				datePicker.setCancelable(false);           				 
					datePicker.setTitle("Select the date");						
					datePicker.show();				
				}catch(Exception e){
                }	
				}
		});			

		final Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
                {
           
					// Save is allowed only while the highest cash serial is below
					// zcommon.commondatacount. This compares MAX(SN), not the number of rows: with
					// serials 1, 2 and 9 the value checked is 9.
					if(getdatacount()<zcommon.commondatacount){
					 adddata();	 
                     // Re-queries the serials so the row just inserted can be selected at once.
                     filltransactionsn();	 
					}else {
                        txtinfo.setText("Demo Over. Contact : support@vendor.example");
                        Toast.makeText(getActivity(),"Demo Over. Contact : support@vendor.example",Toast.LENGTH_LONG).show();    
					}
					// Clears the detail text of the previously selected serial, whether or not the
					// save went through.
					textdetail.setText(null);
                }
    	});
        
        

        Button btnall = (Button) view.findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the allcash screen. This fragment's form and database handle stay as they
				// are.
				Intent intObj = new Intent(getActivity(),allcash.class);
				startActivity(intObj);	
			}
		});		

       final Button btndelete = (Button) view.findViewById(R.id.btndelete);
	   btndelete.setOnClickListener(new View.OnClickListener() {
	   public void onClick(View v) {
                       
	    		// Looks up txinfo again through getView(), which returns the same view as the
	    		// txtinfo field.
	    		TextView txtinfo     =     (TextView) getView().findViewById(R.id.txtinfo); 
       txtinfo.setText("");
                // A new confirmation dialog is built on each press. Its buttons are found only
                // after setContentView, because before that the dialog has no content to search.
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();	
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
		btnyes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {       
                      
                      dialogyesno.dismiss();
                      
                        // Deletes the row whose serial is selected in spserial. If the placeholder
                        // "Serial" is still selected, the integer parse inside deletedata fails
                        // and the form shows "Not Deleted".
                        deletedata(spserial.getSelectedItem().toString());
                        // Re-queries the serials so the deleted one disappears from the spinner.
                        filltransactionsn();
                        textdetail.setText(null);
			}
		});			
                
		Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
		btnno.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                      Toast.makeText(getActivity(),"Cancelled by User",Toast.LENGTH_LONG).show();
                      dialogyesno.dismiss();
			}
		});		
			}
		});		
			 // These lookups return the same views bound earlier in this method, so the fields do
			 // not change.
			 Button button = (Button) view.findViewById(R.id.btndatex);              
                        spbillnum = (Spinner) view.findViewById(R.id.spbillnum);
                        txtremark = (EditText) view.findViewById(R.id.txtremark);
                        txtwelcome  = (TextView) view.findViewById(R.id.txtwelcome); 	
                        txtinfo     =     (TextView) view.findViewById(R.id.txtinfo); 
                        txtdate     =     (TextView) view.findViewById(R.id.txtdate); 
                        // Sets the title to the highest serial, loads cash serials into the bill
                        // spinner with its amount listener, then rebuilds the group spinner. An
                        // SQLite error in any of the three steps is shown in a toast and stops the
                        // remaining steps.
                        try
                        {
                             getcount();
                             	getiddata();
                                getgroup() ;
                        }
                            catch (SQLiteException e)
                       {
                        	   Toast.makeText(getActivity(), e.getMessage(),
 									Toast.LENGTH_LONG).show();

		}

return view;
        
	}

public void getcount()
	    	{
                 
	    		// The title shows MAX(SN), the highest serial, which is not a row count. On an
	    		// empty table the maximum is NULL.
	    		String query = "SELECT MAX(SN) FROM " + tableName  ;
	    		 Cursor c = sampleDB.rawQuery(query , null);

	    	    if (c != null) 
	    	    {

	    	    	// An aggregate query always returns one row, so moveToFirst lands on it even
	    	    	// when the table is empty.
	    	    	c.moveToFirst();
	    	    	Integer i;
	    	    	i= c.getInt(0);
                                getActivity().setTitle("Total Data   " + i.toString());
                                c.close();
                                
	    	    }
                                     
	    	}

/**
 * Returns the highest cash serial used by the save gate in onCreateView. It stays null only if
 * rawQuery returned no cursor.
 */
public Integer getdatacount()
	    	{
                 
	    		String query = "SELECT MAX(SN) FROM " + tableName  ;
	    		 Cursor c = sampleDB.rawQuery(query , null);
                 Integer i = null;
	    	    if (c != null)
	    	    {

	    	    	c.moveToFirst();
	    	    	
	    	    	i= c.getInt(0);
	    	    	c.close();
	    	    }
                    
                    return i;
	    	}

	
/**
 * Returns the next serial as the highest one plus one, so a table whose largest SN is 7 gives 8.
 * The default of 1 is returned only when no cursor comes back. Deleting the top row frees its
 * serial for reuse.
 */
public Integer getlastid()
	    	{
                 Integer i =1;
	    		String query = "SELECT MAX(SN) FROM cash"  ;
	    		 Cursor c = sampleDB.rawQuery(query , null);

	    	    if (c != null) 
	    	    {

	    	    	c.moveToFirst();
	    	    	
	    	    	i= c.getInt(0)+1;
	    	    	c.close();
                
	    	    }
                    
                    return i;
	    	}                      
	    	

/**
 * Writes "SN : Namex : wing : acco" for the member with serial idx into txinfo. idx is joined into
 * the SQL text, so it must be a numeric serial such as the ones getidmembernum loads. Only the
 * first four selected columns are shown.
 */
public void getdetailsofmember(String idx)
	    	{
       txtinfo.setText("");
                
                try 
                {
                    String query = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + idx ;
         	    Cursor c = sampleDB.rawQuery(query , null);

	    	    if (c != null) 
	    	    {
                                             c.moveToFirst();
                                      
    // With no matching member, txinfo stays blank after the clear at the top of the method.
    if (c.getCount() > 0) 
    {
                 txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : " + 
                                     c.getString(2) + " : " + c.getString(3));
                }
                        
	    	    }
                	} catch (SQLiteException e) {
			Toast.makeText(getActivity(),  e.getMessage(),
									Toast.LENGTH_LONG).show();
		}

                    
	    	}
                
/**
 * Finds a member by phone, with the number bound as a parameter. Returns the same "SN : Namex :
 * wing : acco" text, or null when no row matches or SQLite fails, because the exception is
 * dropped.
 */
public String getmemberdetailasperphone(String phonex)
	    	{
               
                
                try 
                {
                    String query = "SELECT SN, Namex,wing, acco  FROM member   where PHONE = ?";
         	    Cursor c = sampleDB.rawQuery(query , new String[] { phonex });

	    	    if (c != null) 
	    	    {
                                             c.moveToFirst();
                                      
    if (c.getCount() > 0) 
    {
                 String x = c.getInt(0) + " : " + c.getString(1) + " : " + 
                                     c.getString(2) + " : " + c.getString(3);
                       
                       
                return x;
                
                }
                        
	    	    }
                	} catch (SQLiteException e) {
		}

              return null;
	    	}

/**
 * Does the same lookup as getmemberdetailasperphone against the nonmember table. It returns null
 * on no match or on an SQLite error.
 */
public String getnonmemberdetailasperphone(String phonex)
	    	{
               
                
                try 
                {
                    String query = "SELECT SN, Namex,wing, acco  FROM nonmember   where PHONE = ?";
         	    Cursor c = sampleDB.rawQuery(query , new String[] { phonex });

	    	    if (c != null) 
	    	    {
                                             c.moveToFirst();
                                      
    if (c.getCount() > 0) 
    {
                 String x = c.getInt(0) + " : " + c.getString(1) + " : " + 
                                     c.getString(2) + " : " + c.getString(3);
                       
                       
                return x;
                
                }
                        
	    	    }
                	} catch (SQLiteException e) {
		}

              return null;
	    	}
	    	/**
	    	 * Shows the non-member with serial idx in txinfo, in the same four-field form as
	    	 * getdetailsofmember. Unlike the member version, it does not clear txinfo first, but
	    	 * getidnonmembernum does.
	    	 */
	    	public void getdetailsofnonmember(String idx)
	    	{
                 
                
                try 
                {
                    String query = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM nonmember   where SN = " + idx ;
                                       Cursor c = sampleDB.rawQuery(query , null);

	    	    if (c != null) 
	    	    {
                                             c.moveToFirst();
                                      
    if (c.getCount() > 0) 
    {
                 txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : " + 
                                     c.getString(2) + " : " + c.getString(3));
                }
                        
	    	    }
                	} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(),
									Toast.LENGTH_LONG).show();
		}
                    
	    	}
                

         /**
          * Writes one labelled line with every column of cash row idx into textdetail. It matches
          * gettransactiondetail but has no row-count check and a different label style.
          */
         public void getdetailsaspercursor(String idx)
	    	{
                 
                
                try 
                {
                    String query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from cash where SN = " + idx ;
                                       Cursor c = sampleDB.rawQuery(query , null);

                                             c.moveToFirst();
                             String ph = "Serial " + c.getString(0) +  " Group " + c.getString(1) +  " Name " + c.getString(2) +  " Vide Bill No " + c.getString(3) +  " By " + c.getString(4) +  " Ch No " + c.getString(5) +  " Date " + c.getString(6) +  " Amount " + c.getString(7) +  " Remark " + c.getString(8);
                                          
                                      
    textdetail.setText(ph.toString());   
                	} catch (SQLiteException e) {
                    	      txtinfo.setText(e.getMessage());
			Toast.makeText(getActivity(), e.getMessage(),
									Toast.LENGTH_LONG).show();
		}
                    
	    	}

/**
 * Builds one cash row from the form, inserts it, and can send an SMS. Every value passes through
 * the shared static COL_ fields. An SQLite error, or a number that cannot be parsed, ends in "Not
 * Saved".
 */
public  void adddata()
	    	{

					 try 
					 {
		                            ArrayList<String> results = new ArrayList<String>();
		                            
		                            // Reading the selected ID first means an empty ID spinner
		                            // throws here, before any field is changed.
		                            String name = spid.getSelectedItem().toString();
		                            
                                    if (name!=null)
                                   {
                                          // Builds today's date as a fallback in the same
                                          // yyyy-MM-dd form the date field uses.
                                          Calendar c = Calendar.getInstance();
                                          SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                          String formattedDate = df.format(c.getTime());   
        							  
                                          if(txtdate.getText().toString()!=""){
                                    		  COL_REMARKDATE = txtdate.getText().toString();
                                              
                                          }else{
                                        	  COL_REMARKDATE = formattedDate;
                                          }
                 
                                   // The new serial is computed just before the insert, as one
                                   // more than the current highest serial.
                                   SN = getlastid();
		                                 
		                                COL_GROUP = spgroup.getSelectedItem().toString();
		                                
                                         COL_MEMBERID = spid.getSelectedItem().toString();
                                       
		                           COL_BY = spby.getSelectedItem().toString();
		                           COL_CHNO = txtchno.getText().toString();
		                           // An empty cheque number is stored as "-".
		                           if(COL_CHNO.equalsIgnoreCase("")){
                                       
                                        COL_CHNO="-";
		                           }
		                           if(COL_CHNO.equalsIgnoreCase(null)){
                                       
                                        COL_CHNO="-";
                                        
		                           }
		                           
		                           
		                             // The placeholder "Bill No" is stored as "0". A selected
		                             // expenditure head from getexpenditurename is stored as the
		                             // text of that head.
		                             COL_VIDEBILLNUMBER = spbillnum.getSelectedItem().toString();
                                             if(COL_VIDEBILLNUMBER.equalsIgnoreCase("Bill No"))
                                            { 
		                                 COL_VIDEBILLNUMBER = "0";
		                           }
		                         
                                            // Amount and remark are stored as typed but
                                            // upper-cased. A receipt amount is never parsed, so
                                            // non-numeric text is saved as it is.
                                            COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();	
		                           
		                           COL_REMARK = txtremark.getText().toString().toUpperCase();		                           	
		                          
                                          // expenditure is stored as a negative amount
                                          if (radioexpenditure.isChecked())
		                                 {
                                         	 // The amount is negated by subtracting twice its
                                         	 // value: 250 becomes 250 − 500 = −250.0, stored as
                                         	 // the string "-250.0". Text that does not parse
                                         	 // throws NumberFormatException, which the catch below
                                         	 // turns into "Not Saved".
                                         	 Double finalamount = Double.parseDouble(COL_AMOUNT)-(Double.parseDouble(COL_AMOUNT)*2 );
                                              COL_AMOUNT = finalamount.toString();
		                                 }
		                           // The nine values are bound by position, so their order must
		                           // match the column order of the cash table.
		                           Object[] insertvalues =  new Object[] { String.valueOf(SN), COL_GROUP, COL_MEMBERID, COL_VIDEBILLNUMBER, 
		                          		 COL_BY, COL_CHNO, COL_REMARKDATE, COL_AMOUNT, COL_REMARK } ;
		                          
		                  
		                   	 // Nothing is inserted while either spinner still shows its
		                   	 // placeholder, "Group" or "Reg No". Both cases show the same "Please
		                   	 // Select Head" toast.
		                   	 if(!COL_GROUP.equals("Group")){
		                                                                     	 
		                                 if(!COL_MEMBERID.equals("Reg No")){
		                                      
		                               	 sampleDB.execSQL("INSERT INTO "+tableName+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
		                           Toast.makeText(getActivity(), "Data Saved",Toast.LENGTH_LONG).show();
		                           txtinfo.setText("Saved");
		                           
		                           // SMS goes out only when the box is ticked. An expenditure
		                           // sends the paid notice and any other entry sends the received
		                           // notice. The phone number comes from the member or nonmember
		                           // table, matching the chosen group.
		                           if(chk.isChecked())
		                           {
		                        	  
		                                 if(radioexpenditure.isChecked()){
                                                     if(spgroup.getSelectedItem().toString().equalsIgnoreCase("Member"))
		                                 {	
		                        // The selected ID is parsed as the serial for the phone lookup.
		                        // The message reads the amount field before it is cleared below,
		                        // so it quotes the amount as typed, without the sign added for an
		                        // expenditure.
		                        sendreciptMessage(getmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));
		                                 }
                                                 else if(spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member"))
		                                 {	
                                                     sendreciptMessage(getnonmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));
		                                 }
		                                 }else {

		                                 if(spgroup.getSelectedItem().toString().equalsIgnoreCase("Member"))
		                                 {	
		                        sendSMSMessage(getmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));
		                                 }
                                                 else if(spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member"))
		                                 {	
                                                    sendSMSMessage(getnonmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));
		                                 }
		                        	}
		                           }
		                                
		                           // The amount and remark are cleared only after a successful
		                           // insert, so a rejected entry keeps what the user typed.
		                           txtamountedit.setText(null);
		                           txtremark.setText(null);
		                   	 }else {
		                   		 
		                   	  Toast.makeText(getActivity(), "Please Select Head",Toast.LENGTH_LONG).show();
		                   		 
		                   	 }
                                        }else {
                                           Toast.makeText(getActivity(), "Please Select Head",Toast.LENGTH_LONG).show();
                                        }
		                   }
		                                  // Refreshes the title with the highest serial even when
		                                  // the save was refused.
		                                  getcount(); 
					 }
					 catch (SQLiteException | NumberFormatException e)
					 {
		                            // SQLite failures and unreadable numbers are reported here.
		                            txtinfo.setText("Not Saved");
					}
					
	    	}

 /**
  * Deletes cash row idx and its linked transactiontable row, then refreshes the title and the bill
  * spinners. A serial that is not numeric, or an SQLite error, shows "Not Deleted".
  */
 public  void deletedata(String idx)
    	{
 				 try 
				 {                                
                                       // The txid is read before the cash row is deleted, because
                                       // the row that holds it no longer exists afterwards.
                                       COL_TXID = gettxid(Integer.parseInt(idx));                                  
                                       String updatestring = "delete from "+tableName+" where SN = " + idx ;
				sampleDB.execSQL(updatestring);
                                // Removes the transactiontable row whose SN equals the stored
                                // txid. With no linked row, the statement deletes nothing.
                                updatestring = "delete from transactiontable  where SN = " + COL_TXID ;
				sampleDB.execSQL(updatestring);
				
                                Toast.makeText(getActivity(), "Data Deleted",Toast.LENGTH_LONG).show();
                          txtamountedit.setText(null);
				 
                                  txtremark.setText(null);
                               // Refresh the title and the bill spinner after the delete; the
                               // bill spinner then goes back to the list of the group still selected.
                               getcount();
                               getiddata();
                               String grp = String.valueOf(spgroup.getSelectedItem());
                               if (grp.equalsIgnoreCase("Member")) {
                                   String reg = String.valueOf(spid.getSelectedItem());
                                   // While the ID spinner shows its placeholder, member number "0"
                                   // is used. This is the same empty bill list that getgroup
                                   // loads.
                                   getbillno(reg.equals("Reg No") ? "0" : reg);
                               } else if (grp.equalsIgnoreCase("Non Member")) {
                                   getexpenditurename();
                               }
				} catch (SQLiteException | NumberFormatException e) {

                                    txtinfo.setText("Not Deleted");
				}
				 
	    	}	




/**
 * Fills the bill spinner with every cash serial under a "Bill No" header and installs the listener
 * that puts a bill's total into the amount field. getbillno and getexpenditurename later swap the
 * list without replacing this listener, so it keeps handling their selections.
 */
public void getiddata(){
	txtamountedit.setText("");
                                           // The spinner is looked up again only when the view
                                           // exists. Otherwise the field bound in onCreateView is
                                           // used.
                                           if (getView() != null) spbillnum = (Spinner) getView().findViewById(R.id.spbillnum);
                                           snarray.clear();
                                           snarray.add("Bill No");
                                           try
	{
                                           
                                           String query = "SELECT SN FROM " + tableName  ;
                                           
		Cursor c = sampleDB.rawQuery(query, null);
                
		 if(c != null && c.moveToFirst())
		                        {
		                            do{
		                                
		                                String firstName = c.getString(c.getColumnIndex("SN"));

								 snarray.add(firstName);
							}while(c.moveToNext());
							
		                        }
		                            ArrayAdapter<String> adapter = new ArrayAdapter<String>( getActivity() ,
								   android.R.layout.simple_list_item_1, snarray);
           
           spbillnum.setAdapter(adapter);
					} 
	 catch (SQLiteException e)
	{
	     txtinfo.setText(e.getMessage());
	}
    
   // Every selection first clears the amount. A numeric entry is then taken as a billtable SN: the
   // FEEAMOUNT rows of that bill are summed into the field, so fees of 100 and 50 show 150.0.
   spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
						{
																				
							public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
									long arg3)
							{
								
								String position = String.valueOf(spbillnum.getSelectedItem());
								txtamountedit.setText("");
                                                                    
                                                                       
								if (position!="Bill No")
								{		
                                                                    Integer i = 0;
                                                                    try{
                                                                           // Text that is not a bill number, such as an
                                                                           // expenditure head, fails to parse. total becomes
                                                                           // 0.0 and the amount stays blank.
                                                                           i = Integer.parseInt(spbillnum.getSelectedItem().toString());  
                                                                    total =    gettotalamountofbill(i);
                                                                txtamountedit.setText(total.toString())     ;
                                                                    }catch (Exception e)
                                                                    {
                                                                    total=0.0;     
                                                                  }
								}
							}		

							public void onNothingSelected(AdapterView<?> arg0)
							{
							}	
						});

                     
}

	    		
	    			    			    		
/**
 * Loads the group choices from the mem array resource. Each selection rebuilds the ID spinner, and
 * also the bill spinner, for that group.
 */
public void getgroup(){

             ArrayAdapter<CharSequence> adaptermsmem = ArrayAdapter.createFromResource(getActivity(),R.array.mem,android.R.layout.simple_spinner_item); 	 
             adaptermsmem.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 		   
             spgroup.setAdapter(adaptermsmem); 
		spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
						{


							public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
									long arg3)
							{

								String position =  String.valueOf(spgroup.getSelectedItem());
                                                                 // The ID spinner is emptied first, so a group other
                                                                 // than "Member" or "Non Member", such as a header
                                                                 // entry, leaves it empty.
                                                                 arraydata.clear();
                                                                 spid.setAdapter(null);
									   if(position.equalsIgnoreCase("Member"))									   	
							   		{	
                                                                                getidmembernum();  
                                                                             txtbillno.setText("Vide Bill No");
                                                                             // Until a member is picked, bills are loaded for
                                                                             // member number 0. Picking a member in
                                                                             // getidmembernum reloads the bills for that member.
                                                                             getbillno("0");   
								  }
							   	else if(position.equalsIgnoreCase("Non Member"))									   	
						   		{	
                                                                           getidnonmembernum();
                                                                     
                                                                             // Non-members get expenditure heads in the bill
                                                                             // spinner instead of bill numbers, and the label
                                                                             // changes to match.
                                                                             getexpenditurename();
                                                                         txtbillno.setText("Vide Expenditure");
                                                                    }
							}

							public void onNothingSelected(AdapterView<?> arg0)
							{	
							}

						});


}



/**
 * Lists the distinct bill serials of one member under a "Bill No" header. membernum is joined into
 * the SQL text, so it must be a number. The listener that getiddata set stays on the spinner.
 */
public void getbillno(String membernum){
biiarray.clear();
biiarray.add("Bill No");
String query = "SELECT distinct(SN) FROM billtable where MEMBERNUMBER = "+ membernum;
		Cursor c = sampleDB.rawQuery(query, null);
                
		 if(c != null && c.getColumnCount()>0 && c.moveToFirst())
		                        {
		                            do{
		                                
		                                String firstName = c.getString(c.getColumnIndex("SN"));

								 biiarray.add(firstName);
							}while(c.moveToNext());
							
		                        }
               ArrayAdapter<String> adapter = new ArrayAdapter<String>( getActivity() ,
								   android.R.layout.simple_list_item_1, biiarray);
           
           spbillnum.setAdapter(adapter);

}



	    	/**
	    	 * Fills the bill spinner with every cash serial under "Serial". Selecting one shows
	    	 * its full row in textdetail through getdetailsaspercursor instead of filling the
	    	 * amount.
	    	 */
	    	public void getdataaspermember()
	    	{
                  spbillnum = (Spinner) getView().findViewById(R.id.spbillnum);
                results.clear();
                           results.add("Serial");
                            
	    		
	    	         try
			                 {
	    		    	 String query = "SELECT SN FROM " + tableName  ;
		Cursor c = sampleDB.rawQuery(query, null);
                
		 if(c != null && c.moveToFirst())
		                        {
		                            do{
		                                
		                                String firstName = c.getString(c.getColumnIndex("SN"));

								 results.add(firstName);
							}while(c.moveToNext());
							
		                        }
                                 ArrayAdapter<String> adapter = new ArrayAdapter<String>( getActivity() ,
								   android.R.layout.simple_list_item_1, results);
           
           spbillnum.setAdapter(adapter);
					} 
			 catch (SQLiteException e)
			{
                            txtinfo.setText(e.getMessage());
			}
                    
                    spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
						{
																				
							public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
									long arg3)
							{
								
                                                            String position = String.valueOf(spbillnum.getSelectedItem());
								
                                                            if (position!="Serial")
							{
                                                            getdetailsaspercursor(position);
							}
							}

							public void onNothingSelected(AdapterView<?> arg0)
							{
							}	

						});

	    	}
			
/**
 * Lists the names of members in one group under "Member ID". The group is bound as a parameter and
 * the list goes into the ID spinner.
 */
public void getmemberid(String groupx)
{
	spid = (Spinner) getView().findViewById(R.id.spid);
     
	arraydata.clear();
	arraydata.add("Member ID");
	try
	{
		String query = "SELECT Namex FROM member where GROUP_ = ?";


		Cursor c = sampleDB.rawQuery(query, new String[] { groupx });

		if(c != null && c.moveToFirst())
		{
			do{

				String firstName = c.getString(c.getColumnIndex("Namex"));

				arraydata.add(firstName);
				
			}while(c.moveToNext());
		}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>( getActivity() ,
					android.R.layout.simple_list_item_1, arraydata);
			spid.setAdapter(adapter);
				
	}catch (SQLiteException e)
	{
		txtinfo.setText(e.getMessage());
	}
	
	
}

 /**
  * Rebuilds the serial spinner from every cash serial in ascending order, under "Serial".
  * Selecting a serial shows that row in textdetail. It runs at start-up and after each save and
  * delete.
  */
 public void filltransactionsn()
	    	{
                if (getView() != null) spserial = (Spinner) getView().findViewById(R.id.spserial);
                arrayserialnumber.clear();
                 arrayserialnumber.add("Serial");
                
                   try
                 {
                  String query = "SELECT SN FROM " + tableName +" order by SN asc"  ;
	    		 Cursor c = sampleDB.rawQuery(query , null);
                 if(c != null && c.moveToFirst())
	                        {
	                            do
		                                    {
	                                        String firstName = c.getString(c.getColumnIndex("SN"));

	                            arrayserialnumber.add(firstName);
				                                }while(c.moveToNext());
	                                
	                        }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>( getActivity() ,
								   android.R.layout.simple_list_item_1, arrayserialnumber);
                                c.close();
           
           spserial.setAdapter(adapter);
                   
                 }                   
	                catch (SQLiteException e)
	                {
                        txtinfo.setText(e.getMessage());
	                }
                     
                                    spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
						{
																				
							public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
									long arg3)
							{
								
                                                            String position = String.valueOf(spserial.getSelectedItem());
								
                                                            if (position!="Serial")
							{
                                                            gettransactiondetail(position);
							}
							}

							public void onNothingSelected(AdapterView<?> arg0)
							{
							}	

						});
              
	    	}

/**
 * Shows every column of cash row idx in textdetail with labels. If no row matches, the text is
 * left unchanged.
 */
public void gettransactiondetail(String idx)
	    	{
                try 
                {
                    String query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from cash where SN = " + idx ;
                                       Cursor c = sampleDB.rawQuery(query , null);

                                             c.moveToFirst();
    if (c.getCount() > 0) 
    {
                             String ph = "Serial : " + c.getString(0) +  " Group : " + c.getString(1) +  " Name : " + c.getString(2) +  " Vide Bill No : " + c.getString(3) +  " By : " + c.getString(4) +  " Ch No : " + c.getString(5) +  " Date : " + c.getString(6) +  " Amount : " + c.getString(7) +  " Remark : " + c.getString(8);
    textdetail.setText(ph.toString());   
    }
    c.close();
                	} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(),
									Toast.LENGTH_LONG).show();
		}
	    	}
   
     /**
      * Lists every distinct serial in billtable under "Bill No", across all members.
      */
     public void getbillsn()
	    	{
                 
                 arraybillnumber.clear();
                 spbillnum = (Spinner) getView().findViewById(R.id.spbillnum);
                arraybillnumber.clear();
                 arraybillnumber.add("Bill No");
                
                   try
                 {
                  String query = "SELECT distinct(SN) FROM billtable"  ;
	    		 Cursor c = sampleDB.rawQuery(query , null);
                 if(c != null && c.moveToFirst())
	                        {
	                            do
		                                    {
	                                        String firstName = c.getString(c.getColumnIndex("SN"));

	                            arraybillnumber.add(firstName);
				                                }while(c.moveToNext());
	                                
	                        }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>( getActivity() ,
								   android.R.layout.simple_list_item_1, arraybillnumber);
           
           spbillnum.setAdapter(adapter);
                   
                 }                   
	                catch (SQLiteException e)
	                {
                            txtinfo.setText(e.getMessage());
	                }
                     
                                    // Replaces any earlier bill spinner listener. A
                                    // non-placeholder choice closes the shared handle.
                                    spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
						{
																				
							public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
									long arg3)
							{
								
                                                            String position = String.valueOf(spbillnum.getSelectedItem());
								
                                                            if (position!="Bill No")
							{
                                                           sampleDB.close();
							}
							}

							public void onNothingSelected(AdapterView<?> arg0)
							{
							}	

						});
              
	    	}   
  
              
    
/**
 * Fills the ID spinner with every member serial under "Reg No". Choosing a serial shows that
 * member in txinfo and loads the member's bills into the bill spinner.
 */
public void getidmembernum()
{
	results.clear();
	
	spid = (Spinner) getView().findViewById(R.id.spid);
	results.clear();
	results.add("Reg No");	    	
		try
               	{
	    		    	 String query = "SELECT SN FROM member"  ;
	    		     		    	 
					Cursor c = sampleDB.rawQuery(query, null);

					 if(c != null && c.moveToFirst())
					                        {
					                            do{
													String firstName = c.getString(c.getColumnIndex("SN"));
													results.add(firstName);
												}while(c.moveToNext());
											
					                        }
                                      ArrayAdapter<String> adapter = new ArrayAdapter<String>( getActivity() ,
								   android.R.layout.simple_list_item_1, results);
           
           spid.setAdapter(adapter);
		    	
		} 
		catch (SQLiteException e)
                {
                    txtinfo.setText(e.getMessage());
                }
		
			spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{


				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
						long arg3)
				{
						String position = String.valueOf(spid.getSelectedItem());
						
						if (position!="Reg No")
						{
							getdetailsofmember(position);
                                                        getbillno(position);
						}
					
				}

				public void onNothingSelected(AdapterView<?> arg0)
				{
				}	

			});
			

}

/**
 * Fills the ID spinner with non-member serials under "Reg No". Choosing one shows the person in
 * txinfo. The bill spinner keeps the expenditure heads that getgroup loaded.
 */
public void getidnonmembernum()
{
    txtinfo.setText("");
	results.clear();
	spid = (Spinner) getView().findViewById(R.id.spid);
	results.clear();
	results.add("Reg No");	    	
		try
               	{
	    		    	 String query = "SELECT SN FROM nonmember" ;
	    		     		    	 
					Cursor c = sampleDB.rawQuery(query, null);

					 if(c != null && c.moveToFirst())
					                        {
					                            do
					                            {
													String firstName = c.getString(c.getColumnIndex("SN"));
													results.add(firstName);
												}while(c.moveToNext());

					                        }
                                      ArrayAdapter<String> adapter = new ArrayAdapter<String>( getActivity() ,
								   android.R.layout.simple_list_item_1, results);
           
           spid.setAdapter(adapter);
		    	
		} 
		catch (SQLiteException e)
                {
                    txtinfo.setText(e.getMessage());
			}
		
			spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{


				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
						long arg3)
				{
						String position = String.valueOf(spid.getSelectedItem());
						
						if (position!="Reg No")
						{
							getdetailsofnonmember(position);
						}
					
				}

				public void onNothingSelected(AdapterView<?> arg0)
				{
				}	

			});
			

}

/**
 * Puts each distinct CHARGES value from expenditure into the bill spinner, with no placeholder
 * entry. The first head is therefore selected by default and is stored as the vide bill number on
 * save. SQLite errors are ignored.
 */
public void getexpenditurename()
	    	{
                              
          arrayexpenditure.clear();
					 try
	                 {
                           String query = "SELECT distinct(CHARGES) FROM expenditure "  ;
	    		     		    	 
					Cursor c = sampleDB.rawQuery(query, null);

                    if(c != null && c.moveToFirst())
					                        {
					                            do
                                                             {
													String firstName = c.getString(c.getColumnIndex("CHARGES"));
													arrayexpenditure.add(firstName);
												}while(c.moveToNext());
											
					                        }
                                      ArrayAdapter<String> adapter = new ArrayAdapter<String>( getActivity() ,
								   android.R.layout.simple_list_item_1, arrayexpenditure);
           
           spbillnum.setAdapter(adapter);
					} 
                   catch (SQLiteException e)
                    {
			}
	    	}
                        
 /**
  * Sums FEEAMOUNT over the billtable rows of one bill. A bill with no rows gives a NULL sum, which
  * is read as a double. The local total shadows the field of the same name.
  */
 public Double gettotalamountofbill(Integer billnum)
	    	{
                 Double total=0.0; 
                 
                        String query  =  "SELECT sum(FEEAMOUNT)FROM billtable where SN = " + billnum.toString() ;
		 Cursor c = sampleDB.rawQuery(query, null);
                 
                 if(c != null)                         
                        {
                     c.moveToFirst();
                     
                    total = c.getDouble(0); 
                        }
                 return total;       
	    	}  
/**
 * Returns the PHONE value of the member whose SN matches. null is returned only if rawQuery gave
 * no cursor.
 */
public String getmembermobilenumber(Integer membernumber)
	    	{
                    String query = "SELECT  PHONE FROM member where SN = " + membernumber.toString() ;
                   Cursor c = sampleDB.rawQuery(query, null);
                 
                 if(c != null)                         
                        {
                     c.moveToFirst();
                     
                  return   c.getString(0);   
                        }
                 return null;       
	    	}

   /**
    * Does the same phone lookup against the nonmember table, for SMS to non-members.
    */
   public String getnonmembermobilenumber(Integer membernumber)
	    	{
                    String query = "SELECT  PHONE FROM nonmember where SN = " + membernumber.toString() ;
                   Cursor c = sampleDB.rawQuery(query, null);
                 
                 if(c != null)                         
                        {
                     c.moveToFirst();
                     
                  return   c.getString(0);   
                        }
                 return null;       
	    	}                                                         
      /**
       * Reads the txid stored on one cash row. SQLite table names are not case sensitive, so
       * "Cash" names the same table as "cash".
       */
      public Integer gettxid(Integer SN)
	    	{
                 Integer i=0;
                 String query  = "SELECT txid FROM Cash where SN = " + SN ;
		 Cursor c = sampleDB.rawQuery(query, null);
                if(c != null)                         
                        {
 							c.moveToFirst();
                     i = c.getInt(0);
                        }
                            return i;
	    	}

/**
 * Looks up the value of one charge type by parameter. When the type exists, it stores the value in
 * COL_AMOUNT and shows it in the amount field. Otherwise both are left as they were.
 */
public void getamountaspercharges(String idx)
	    	{
                 
                
                try 
                {
                    String query = "SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = ?";
         	    Cursor c = sampleDB.rawQuery(query , new String[] { idx });

	    	    if (c != null) 
	    	    {
                                             c.moveToFirst();
                                      
    if (c.getCount() > 0) 
    {
                        COL_AMOUNT=   c.getString(0);      
                        txtamountedit.setText(COL_AMOUNT)                ;
                }
  
	    	    }
                	} catch (SQLiteException e) {
			Toast.makeText(getActivity(),  e.getMessage(),
       								  Toast.LENGTH_LONG).show(); 
		}

                    
	    	}

/**
 * Returns today's day of the month as two digits, such as "07", using the default time zone.
 */
public String gettodayday()
{
	Calendar caa = Calendar.getInstance();
    	   SimpleDateFormat dfa = new SimpleDateFormat("yyyy-MM-dd");
    	   SimpleDateFormat df =  new SimpleDateFormat("dd");
    	   String formattedDate = df.format(caa.getTime()); 
    	   
    	   return formattedDate;
}

/**
 * Returns today's month as a short name in the default locale, such as "Mar".
 */
public String gettodaymonth()
{
	Calendar caa = Calendar.getInstance();
     	   SimpleDateFormat dfa = new SimpleDateFormat("yyyy-MM-dd");
     	   SimpleDateFormat df =  new SimpleDateFormat("MMM");
     	   String formattedDate = df.format(caa.getTime()); 
     	   
     	   return formattedDate;
}
	    									
/**
 * Receives the date chosen in the picker and rewrites txtdate in yyyy-MM-dd, the same form as the
 * default date and the form adddata stores.
 */
private DatePickerDialog.OnDateSetListener datePickerListener 
	= new DatePickerDialog.OnDateSetListener()
{

public void onDateSet(DatePicker view, int selectedYear,
		int selectedMonth, int selectedDay) 
{

	
	 String year1 = String.valueOf(selectedYear);
// DatePicker months count from zero, so adding 1 makes day 5 of the third month read "3/5/"
// followed by the year.
String month1 = String.valueOf(selectedMonth + 1);
String day1 = String.valueOf(selectedDay);


 TextView txtdob = (TextView) getView().findViewById(R.id.txtdate);
 txtdob.setText(month1 + "/" + day1 + "/" + year1);
String datex = txtdob.getText().toString();

   
SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");     

// reformat the picked M/d/yyyy date as yyyy-MM-dd
Long time = Date.parse(datex);

// The milliseconds are formatted in the default time zone, so the example above becomes the year
// followed by "-03-05", and that text replaces the M/d/yyyy form.
String d = f.format(time);

txtdob.setText(d);         


}



};

/**
 * Texts a receipt. The name part comes from a member or non-member lookup by phone, following
 * the group spinner, and reads "null" when none matches.
 */
protected void sendSMSMessage(String phoneNo) {
     // The same phone number is the SMS destination and the key for the name lookup. The amount,
     // mode and date are read from the form at send time.
     String message = "Received with thanks from " + (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member") ? getmemberdetailasperphone(phoneNo) : getnonmemberdetailasperphone(phoneNo)) + " Amount "
      	       + txtamountedit.getText().toString() +" By " +spby.getSelectedItem().toString() + " on " + txtdate.getText().toString();
	   	   try {
	   	      SmsManager smsManager = SmsManager.getDefault();
	   	      // With null sent and delivery intents, no report comes back. Only an exception
	   	      // thrown here produces the failure toast.
	   	      smsManager.sendTextMessage(phoneNo, null, message, null, null);
	   	     
	   	   } catch (Exception e) {
	   		   Toast.makeText(getActivity(),"SMS failed, Please try again.",
	   			       Toast.LENGTH_LONG).show();
	   	   }
	   	}
/**
 * Texts a payment notice. The name part comes from a member or non-member lookup by phone,
 * following the group spinner, and reads "null" when none matches.
 */
protected void sendreciptMessage(String phoneNo) {
     // Builds the paid notice the same way as the received message. adddata sends it for entries
     // marked as expenditure.
     String message = "Amount Paid to " + (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member") ? getmemberdetailasperphone(phoneNo) : getnonmemberdetailasperphone(phoneNo)) + " Amount "
      	       + txtamountedit.getText().toString() +" By " +spby.getSelectedItem().toString() + " on " + txtdate.getText().toString();
	   	   
                                    try {
	   	      SmsManager smsManager = SmsManager.getDefault();
	   	      // Like sendSMSMessage, it gets no delivery report, and only an exception thrown by
	   	      // the call shows the failure toast.
	   	      smsManager.sendTextMessage(phoneNo, null, message, null, null);
	   	    
	   	   } catch (Exception e) {
	   		   Toast.makeText(getActivity(),"SMS failed, Please try again.",
	   			       Toast.LENGTH_LONG).show();
	   	   }
	   	}

}
