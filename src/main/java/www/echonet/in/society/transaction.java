/*
 * Records society account transactions in a local SQLite database through one Android screen.
 * onCreate wires the views and buttons, then fills the expenditure, serial and group spinners from
 * the expenditure, transactiontable and grouptable tables; choosing a group refills the serial
 * spinner with that group's member names from the member table. Saving copies the spinners and
 * fields into the public static COL_ fields, inserts them as one transactiontable row with the
 * next id, may text the member, and refreshes the title and serial list; deleting removes the
 * selected id and refreshes the same way. sampleDB is the one shared database handle: getcount,
 * getexpenditure and the save and delete paths open it, while the list loaders expect it to be
 * open already.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class transaction extends Activity {

	/**
	 * The row being saved is held in these public static fields, which adddata fills just before
	 * the insert; being static, they are shared by every instance of this screen.
	 */
	public static Integer COL_ID=0;
	public static String COL_GROUP="Grp";
	public static String COL_memberregno;
	public static String COL_Namex;
	public static String COL_videbillnumber;
	public static String COL_by_;
	public static String COL_Ch_No;
	public static String COL_REMARK;
	
	public static String COL_Remark_Date;
	public static String COL_Amount;
	public static String COL_REM1;
	public static Integer COL_REM2;
	public static String COL_Bank_Detail;
	public static String COL_Bank_Remark;
	public static Integer COL_Receipt;
	
	Spinner spserial ;
	Spinner cmbreceipt;
	Spinner cmbmembernonmember ;
	Spinner cmbregnumber ;
	EditText cmbname ;
	Spinner spbillnum ;
	Spinner spby ;
	Spinner txtremark ;
	EditText txtchno;
	Button btndatex;
	EditText txtamountedit ;
	EditText txtrem ;
	Button btnsavedata ;
	Button btndelete ;
	EditText txtbankdetail ;
	SQLiteDatabase mDb;
	CheckBox chk;
	RadioButton radioreceive;
	RadioButton radioexpenditure;
	ProgressBar progressBar1;
	int positionofcursor;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	Dialog dialog;
	/**
	 * Opened with openOrCreateDatabase in private mode; the insert and delete build their SQL from
	 * tableName, while the other queries name transactiontable inline.
	 */
	private final String dbName = "accountdatabase";
	private static final String tableName = "transactiontable";

	private static final String membertableName = "member";
	
	Button btnall;
	Spinner spgroup;
	
	TextView txtinfo;
	TextView txtdate;
	TextView txtwelcome;
	SQLiteDatabase sampleDB = null;
	
	/**
	 * Items of the serial spinner: a "Serial" placeholder followed by each COL_ID, rebuilt by
	 * getiddata and getdataaspermember.
	 */
	ArrayList<String> results=new ArrayList<String>();
	/**
	 * One list object: getexpenditure hands it to the remark spinner's adapter, and getname and
	 * getmemberid clear and refill it for the serial spinner.
	 */
	ArrayList<String> arraydata=new ArrayList<String>();

	/**
	 * Items of the group spinner: a "Group" placeholder followed by every group name.
	 */
	ArrayList<String> groupx=new ArrayList<String>();
	
	Dialog dialogyesno;
@Override
protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.transaction);
      
    spserial = (Spinner) findViewById(R.id.spserial);
    cmbmembernonmember = (Spinner) findViewById(R.id.cmbmembernonmember);
    spgroup  = (Spinner) findViewById(R.id.spgroup);
    cmbregnumber = (Spinner) findViewById(R.id.cmbregnumber);
    spbillnum= (Spinner) findViewById(R.id.spbillnum);
    spby= (Spinner) findViewById(R.id.spby);
    txtremark = (Spinner) findViewById(R.id.txtremark);
    cmbreceipt = (Spinner) findViewById(R.id.cmbreceipt);
    btndatex = (Button) findViewById(R.id.btndatex);
    btnsavedata = (Button) findViewById(R.id.btnsavedata);
    btndelete = (Button) findViewById(R.id.btndelete);
    
    btnall = (Button) findViewById(R.id.btnall);
    
    txtbankdetail= (EditText) findViewById(R.id.txtbankdetail);
    
    cmbname = (EditText) findViewById(R.id.cmbname);
    txtchno = (EditText) findViewById(R.id.txtchno);
    txtamountedit = (EditText) findViewById(R.id.txtamountedit);
    txtrem = (EditText) findViewById(R.id.txtrem);
    txtwelcome = (TextView) findViewById(R.id.txtwelcome);
    txtinfo = (TextView) findViewById(R.id.txtinfo);
    
    txtdate = (TextView) findViewById(R.id.txtdate);
    progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
    radioreceive = (RadioButton) findViewById(R.id.radioreceive);
    radioexpenditure = (RadioButton) findViewById(R.id.radioexpenditure);
    chk = (CheckBox) findViewById(R.id.chk);
    // The date label starts as today in yyyy-MM-dd, the same form the picker listener writes back,
    // so both paths store one date format.
    Calendar c = Calendar.getInstance();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    String formattedDate = df.format(c.getTime());
    txtdate.setText(formattedDate);
    
          ArrayAdapter adapterx = ArrayAdapter.createFromResource(this, R.array.byx, android.R.layout.simple_spinner_item);
          adapterx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          
          getexpenditure();
          
          Calendar cal = Calendar.getInstance(TimeZone.getDefault());
          // The picker is built once, opened at today's year, month and day, and reused by every
          // press of the date button.
          DatePickerDialog datePicker=new DatePickerDialog(this, datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)); 
          
          Button btndatex =(Button ) findViewById(R.id.btndatex); 
          btndatex.setOnClickListener(new View.OnClickListener(){ 
         @Override 
          public void onClick(View v) { 
      	try{ 
      		datePicker.setCancelable(false);
      		datePicker.setTitle("Select date");
      		datePicker.show();
      	}
      	catch(Exception e){} 
          } 
          }); 
          Button btnsavedata =(Button ) findViewById(R.id.btnsavedata); 
          btnsavedata.setOnClickListener(new View.OnClickListener()
          { 
              @Override 
              public void onClick(View v) 
              {
            	  // Saving is allowed only while the highest stored COL_ID is below
            	  // zcommon.commondatacount; because getdatacount reads MAX(COL_ID), deleting rows
            	  // below the top does not lower it, e.g. ids 1 to 5 with 3 removed still count as
            	  // 5.
            	  if(getdatacount()< zcommon.commondatacount ) 
                  {
            		  adddata();
                      
                  }
                  else 
                  {
                	  txtinfo.setText("Demo Over. Contact : support@mail.example");
                       Toast.makeText(getApplicationContext(), "Demo Over. Contact : support@mail.example", Toast.LENGTH_LONG).show();
                  }
            	  
            	 // These fields are cleared after every press, whether the row was saved or
            	 // refused.
            	 cmbname.setText(null);
                 txtchno.setText(null);
                 txtamountedit.setText(null);
                 txtrem.setText(null);
            	 
              } 
          });
          
          Button btnall =(Button ) findViewById(R.id.btnall); 
          btnall.setOnClickListener(new View.OnClickListener()
          { 
              @Override 
              public void onClick(View v) 
              {
                     Intent intObj =new Intent(transaction.this, alltransaction.class);
                     startActivity(intObj);
              } 
          });
          
          Button btndelete =(Button ) findViewById(R.id.btndelete); 
          btndelete.setOnClickListener(new View.OnClickListener()
          { 
              @Override 
              public void onClick(View v) 
              {
            	  TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
                  txtinfo.setText("");
            	  // A new confirmation dialog is built on each press, and its Yes and No handlers
            	  // are attached to that instance's buttons.
            	  dialogyesno = new Dialog(transaction.this);
             		dialogyesno.setContentView(R.layout.dialogyesno);
             		dialogyesno.setTitle("Confirm Delete ?");
             		dialogyesno.show();
             		
		     		Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
		     		btnyes.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogyesno.dismiss();
							// Deletes whatever the serial spinner currently shows; deletedata then
							// refreshes the title and the list.
							deletedata(spserial.getSelectedItem().toString());
							
							 cmbname.setText(null);
			                 txtchno.setText(null);
			                 txtamountedit.setText(null);
			                 txtrem.setText(null);
			    
							}
		     		});
                  
		     		Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
		     		btnno.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							 Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
							dialogyesno.dismiss();
							}
		     		});
              } 
          });
          
          Button button = (Button) findViewById(R.id.btndatex);
          try 
          {
           
           // getexpenditure and getcount have opened sampleDB by now; getiddata and getgroup query
           // it without opening it, so they must come after.
           getcount();
           getiddata();
           
           getgroup();
           
          }
          catch (SQLiteException se ) 
        {
    	  Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
        }  
      
    
  }
  
  DatePickerDialog.OnDateSetListener datePickerListener = 
          new DatePickerDialog.OnDateSetListener() { 
          // when dialog box is closed, below method will be called.
           @Override 
          public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,  int selectedDay) { 
          // selectedMonth is zero-based, so January's 0 becomes 1.
          String year1 = String.valueOf(selectedYear); 
          String month1 = String.valueOf(selectedMonth + 1); 
          String day1 = String.valueOf(selectedDay);
          TextView txtdob = (TextView) findViewById(R.id.txtdate);
          txtdob.setText(month1 + "/" + day1 + "/" + year1); 
          
          // Reformat the M/d/yyyy text as yyyy-MM-dd
	      String datex = txtdob.getText().toString();
	      SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
	      // The M/d/yyyy text is parsed by Date.parse into epoch milliseconds in the default time
	      // zone, and the formatter, which accepts a Number, rewrites it as zero-padded
	      // yyyy-MM-dd, the form adddata stores.
	      String d = f.format( Date.parse( datex ) );
          txtdob.setText(d);
      }
      
  };
  
  
  
    @Override
   public boolean onCreateOptionsMenu(Menu menu1) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu1);
        return true;
    }

public void getcount()
    {
        sampleDB =    openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        // The title shows the highest COL_ID, not the number of rows, so gaps left by deletes are
        // not subtracted.
        Cursor c = sampleDB.rawQuery("SELECT MAX(COL_ID) FROM transactiontable", null);
          if (c != null)
           {
	         c.moveToFirst();
	         Integer i = c.getInt(0);
	         setTitle("Total Data   "+i.toString());
	      }
	   }   
/**
 * Reads the highest COL_ID the same way as getcount, for the limit check in the save handler.
 */
public Integer getdatacount()
{
	Integer i=null;
    sampleDB =    openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	Cursor c = sampleDB.rawQuery("SELECT MAX(COL_ID) FROM transactiontable", null);
	  if (c != null)
     	  {
		  c.moveToFirst();
		  i = c.getInt(0);
		}
	return i;
}
public Integer getlastid()
{
    sampleDB =    openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	Integer i = 1;
    Cursor c = sampleDB.rawQuery("SELECT MAX(COL_ID) FROM transactiontable", null);
      if (c != null)
      {
    	  c.moveToFirst();
    	  Integer i1 = c.getInt(0);
    	  // The next id is one past the current maximum, e.g. a largest COL_ID of 41 yields 42;
    	  // ids below the top freed by deletes are not reused, but deleting the top row lets its
    	  // id be handed out again.
    	  i = i1+1;
    	  
      }
    	return i;
}


public void getdetailsaspercursor(String idx)
	{
	
	try 
	{
        sampleDB =    openOrCreateDatabase(dbName, MODE_PRIVATE, null);
    	
    	 // idx is written into the SQL as bare text, so it has to be a COL_ID value; the seven
    	 // selected columns are read back by position below.
    	 Cursor c = sampleDB.rawQuery("SELECT COL_ID , Name, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from transactiontable where COL_ID = "+idx, null);
    	 c.moveToFirst();
              // Builds one line such as "Serial 12 Head X By Y Ch No - Date yyyy-MM-dd Amount
              // -250.0 Remark Z" in column order.
              String ph="Serial "+c.getString(0)+" Head "+c.getString(1)+" By "+c.getString(2)+" Ch No "+c.getString(3)+" Date "+c.getString(4)+" Amount "+c.getString(5)+ " Remark "+c.getString(6);
              txtinfo.setText(ph.toString());
       
	} 
	
	catch (SQLiteException se ) 
        {
    	txtinfo.setText(se.getMessage());
    	Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
        }  
        
        }

public void adddata()
{
	try
    {
        sampleDB =    openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        ArrayList<String> results=new ArrayList<String>();                
        
        // The serial spinner's selection becomes the head name, COL_memberregno; after a group is
        // picked, that spinner lists the group's member names.
        String name = spserial.getSelectedItem().toString();
        if (name != null)
                  {     
            	Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
               String formattedDate = df.format(c.getTime());
        if ( txtdate.getText().toString() != "") {COL_Remark_Date = txtdate.getText().toString();} else { COL_Remark_Date = formattedDate; }

         // The id comes from getlastid rather than from the database, so it reflects MAX(COL_ID)
         // read just before this insert.
         COL_ID= getlastid();
         COL_GROUP = spgroup.getSelectedItem().toString();
         COL_memberregno = spserial.getSelectedItem().toString();
         COL_by_ = spby.getSelectedItem().toString();
         
         COL_Ch_No =txtchno.getText().toString();
         
         // An empty cheque number is stored as "-".
         if (COL_Ch_No.equalsIgnoreCase("")) {COL_Ch_No = "-";}
     	 if (COL_Ch_No.equalsIgnoreCase(null)) {COL_Ch_No = "-";}
     	 
         // The amount is kept as typed text; uppercasing leaves its digits unchanged.
         COL_Amount = txtamountedit.getText().toString().toUpperCase();
         COL_REMARK = txtremark.getSelectedItem().toString().toUpperCase();
         // Expenditure is stored as a negative amount
         if(radioexpenditure.isChecked())
         {
         // Subtracting twice the value negates it: 250 becomes 250 - 500 = -250.0, and
         // Double.toString stores "-250.0".
         Double finalamount = Double.parseDouble(COL_Amount)- Double.parseDouble(COL_Amount)*2;
         COL_Amount = finalamount.toString();
         
         }
         COL_Bank_Detail = txtbankdetail.getText().toString();
         
         // The fourteen values bind in order to the fourteen ? placeholders, so their order must
         // match transactiontable's column order; COL_videbillnumber and COL_Bank_Remark each fill
         // two columns.
         Object[] insertvalues = new Object[] { COL_ID, COL_GROUP, COL_memberregno, COL_Namex, COL_videbillnumber, COL_videbillnumber, COL_Ch_No, COL_Remark_Date, COL_Amount, COL_REMARK, COL_Bank_Remark, COL_Receipt, COL_Bank_Detail, COL_Bank_Remark };
         // "Group" and "Head" are the literal strings added first to the spinner lists, and
         // getSelectedItem().toString() returns that same String object, so these reference
         // comparisons detect the placeholder entries.
         if (COL_GROUP != "Group")
          {
          if (COL_memberregno != "Head")
          {
         sampleDB.execSQL("INSERT INTO "+tableName+" Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
         Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
         txtinfo.setText("Saved");
         
         // The SMS goes out before the amount field is cleared below, because both message
         // builders read the amount, head, mode and date from the widgets, not from the COL_
         // fields; the texted amount therefore stays positive even for an expenditure.
         if (chk.isChecked()) 
         {
        	 if(radioexpenditure.isChecked())
        	 { sendreciptMessage(COL_memberregno);}
        	 else
        	 {sendSMSMessage(COL_memberregno);}
         }
         txtamountedit.setText(null);
          }
          else { Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show(); }
          }
          else { Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show(); }
        	   
        }
        
        // Refreshes the title and the serial list so the new id appears; this also runs when a
        // placeholder check refused the insert.
        getcount();
        getiddata();
        
    } 
    
    	catch (SQLiteException se ) 
      {
    	 // A SQLite failure while opening the database or inserting only shows "Not Saved".
    	 txtinfo.setText("Not Saved");
     }  
    
    }

public void deletedata(String idx)
{
    try
    {
        sampleDB =    openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        
         // The id text goes straight into the DELETE, so it has to be a COL_ID number; failures
         // reach the handler below and show "Not Deleted".
         String updatestring = "delete from "+tableName+" where COL_ID = " + idx ;
         sampleDB.execSQL(updatestring);
                  
            Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
            txtamountedit.setText(null);
              
            getcount();
            getiddata();
     } 
      
     catch (SQLiteException se ) 
      {
            txtinfo.setText("Not Deleted");
      }  
    
    }

public void getiddata()
{
	spserial = (Spinner) findViewById(R.id.spserial);
	// results is a field reused across calls, so it is cleared first, and index 0 is always the
	// "Serial" placeholder.
	results.clear(); 
    results.add("Serial");
    try 
    {
    	Cursor c = sampleDB.rawQuery("SELECT COL_ID FROM transactiontable", null);
          if (c != null )
           {
         if  (c.moveToFirst())
          {
        	 do
        	 {
             // Ids are kept as strings so they can go back into the WHERE clauses of
             // getdetailsaspercursor and deletedata.
             String firstName = c.getString(c.getColumnIndex("COL_ID"));
             results.add(firstName);
             }  
        	  while (c.moveToNext());
             }
       }
          ArrayAdapter<String> adapter = new ArrayAdapter<String>
          (this,android.R.layout.simple_list_item_1,results);
          spserial.setAdapter(adapter);
        
       }
       
    catch (SQLiteException se ) 
    {
          
          txtinfo.setText(se.getMessage());
       }  
      
    
    spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
    {      
                @Override
                public void onItemSelected(AdapterView<?> parent, View arg1,int index, long arg3) 
                {
                	String position  = String.valueOf(spserial.getSelectedItem());
                	// Skips the placeholder entry; the reference comparison matches it for the
                	// reason given in adddata.
                	if (position != "Serial")
            			{
            			getdetailsaspercursor(position);
            			}
                	
                }    
                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
        
        });
   
}

public void getgroup()
{
	
	groupx.clear(); 
	groupx.add("Group");
    try 
    {
    	// Group names come sorted, after the "Group" placeholder.
    	Cursor c = sampleDB.rawQuery("SELECT Name FROM grouptable order by name asc", null);
          if (c != null )
           {
         if  (c.moveToFirst())
          {
        	 do
        	 {
             String firstName = c.getString(c.getColumnIndex("Name"));
             groupx.add(firstName);
             }  
        	  while (c.moveToNext());
             }
       }
          ArrayAdapter<String> adapter = new ArrayAdapter<String>
          (this,android.R.layout.simple_list_item_1,groupx);
          spgroup.setAdapter(adapter);
        
       }
       
    catch (SQLiteException se ) 
    {
       }  
      
    spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
    {      
                @Override
                public void onItemSelected(AdapterView<?> parent, View arg1,int index, long arg3) 
                {
                	// Choosing a group empties the shared list, detaches the serial spinner's
                	// adapter, and lets getname attach a new one with that group's members; the
                	// serial spinner keeps the listener set by getiddata.
                	String position  = String.valueOf(spgroup.getSelectedItem());
                	arraydata.clear();
                	spserial.setAdapter(null);
                	getname(position);
                }    
                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
        
        });
   
}

public void getexpenditure()
{
	arraydata.clear(); 
	arraydata.add("Select Expenditure Head");
	// In onCreate this runs before getcount, so it opens the database itself when no handle exists
	// yet.
	if (sampleDB == null)
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	}
    try 
    {
    	// Charge names come sorted after the "Select Expenditure Head" placeholder; the remark
    	// spinner's choice is stored uppercased as COL_REMARK.
    	Cursor c = sampleDB.rawQuery("SELECT CHARGES FROM expenditure  order by CHARGES asc", null);
          if (c != null )
           {
         if  (c.moveToFirst())
          {
        	 do
        	 {
             String firstName = c.getString(c.getColumnIndex("CHARGES"));
             arraydata.add(firstName);
             }  
        	  while (c.moveToNext());
             }
       }
          ArrayAdapter<String> adapter = new ArrayAdapter<String>
          (this,android.R.layout.simple_list_item_1,arraydata);
          txtremark.setAdapter(adapter);
        
       }
       
    catch (SQLiteException se ) 
    {
          
         txtinfo.setText(se.getMessage());
       }  
   
}
public void getname(String groupx)
{
	
	arraydata.clear(); 
	arraydata.add("Head");
    try 
    {
        // The group name is bound as a parameter; member names come sorted after a "Head"
        // placeholder, which adddata rejects.
        Cursor c = sampleDB.rawQuery("SELECT Name FROM member where GROUP_ = ?  order by name asc", new String[] { groupx });
          if (c != null )
           {
         if  (c.moveToFirst())
          {
        	 do
        	 {
             String firstName = c.getString(c.getColumnIndex("Name"));
             arraydata.add(firstName);
             }  
        	  while (c.moveToNext());
             }
       }
          ArrayAdapter<String> adapter = new ArrayAdapter<String>
          (this,android.R.layout.simple_list_item_1,arraydata);
          spserial.setAdapter(adapter);
        
       }
       
    catch (SQLiteException se ) 
    {
          
          txtinfo.setText(se.getMessage());
    	 
       }  
   
}

public void getdataaspermember()
{
	spserial = (Spinner) findViewById(R.id.spserial);
	results.clear(); 
    results.add("Serial");
    try 
    {
    	// Loads the same way as getiddata: every COL_ID in the table is listed, with no filter on
    	// member.
    	Cursor c = sampleDB.rawQuery("SELECT COL_ID FROM transactiontable", null);
          if (c != null )
           {
         if  (c.moveToFirst())
          {
        	 do
        	 {
             String firstName = c.getString(c.getColumnIndex("COL_ID"));
             results.add(firstName);
             }  
        	  while (c.moveToNext());
             }
       }
          ArrayAdapter<String> adapter = new ArrayAdapter<String>
          (this,android.R.layout.simple_list_item_1,results);
          spserial.setAdapter(adapter);
        
       }
       
    catch (SQLiteException se ) 
    {
          
          txtinfo.setText(se.getMessage());
       }  
      
    
    spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
    {      
                @Override
                public void onItemSelected(AdapterView<?> parent, View arg1,int index, long arg3) 
                {
                	String position  = String.valueOf(spserial.getSelectedItem());
                	if (position != "Serial")
            			{
            			getdetailsaspercursor(position);
            			}
                }    
                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
        
        });

}

public void getmemberid(String groupx)
{
	spserial = (Spinner) findViewById(R.id.spserial);
	arraydata.clear(); 
	arraydata.add("Member ID");
    try 
    {
        // Works like getname but uses a "Member ID" placeholder and no ORDER BY, so names come in
        // whatever order the database returns.
        Cursor c = sampleDB.rawQuery("SELECT Name FROM member where GROUP_ = ?", new String[] { groupx });
          if (c != null )
           {
         if  (c.moveToFirst())
          {
        	 do
        	 {
             String firstName = c.getString(c.getColumnIndex("Name"));
             arraydata.add(firstName);
             }  
        	  while (c.moveToNext());
             }
       }
          ArrayAdapter<String> adapter = new ArrayAdapter<String>
          (this,android.R.layout.simple_list_item_1,arraydata);
          spserial.setAdapter(adapter);
        
       }
       
    catch (SQLiteException se ) 
    {
          
          txtinfo.setText(se.getMessage());
    	 
       }  
   
}

public String gettodayday()
{
	
	Calendar caa = Calendar.getInstance();
	new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat df = new SimpleDateFormat("dd");
    // Today's day of month as two digits, e.g. the 5th gives "05".
    String formattedDate = df.format(caa.getTime());
    return formattedDate;
}
public String gettodaymonth()
{
	
	Calendar caa = Calendar.getInstance();
	new SimpleDateFormat("yyyy-MM-dd");
	// MMM gives the abbreviated month name in the default locale.
	SimpleDateFormat df = new SimpleDateFormat("MMM");
    String formattedDate = df.format(caa.getTime());
    return formattedDate;
}

//---sends an SMS message to another device---
protected void sendSMSMessage(String namex) {
    // The fallback number is used only when no member row named namex supplies a phone.
    String phoneNo = "09000000000";
    // The text is taken from the widgets at call time: head, typed amount, payment mode and the
    // date label.
    String message = "Received with thanks from " +spserial.getSelectedItem().toString()+ " Amount "+txtamountedit.getText().toString()+" By "+spby.getSelectedItem().toString()+" on "+txtdate.getText().toString();
    // The member is matched by exact name; the first row's PHONE is used, and lookup errors are
    // ignored, so the fallback stays.
    Cursor c = sampleDB.rawQuery("SELECT PHONE  FROM member where Name = ?", new String[] { namex });
    if (c != null ) {
        try {
      if (c.moveToFirst()) {
           phoneNo = c.getString(c.getColumnIndex("PHONE"));
       }
        }
        catch (Exception e)
        {
        }
       }
    try 
    {
    	SmsManager smsManager = SmsManager.getDefault();
        // Sent as one text with no sent or delivery callbacks, so only an exception thrown here
        // triggers the failure toast.
        smsManager.sendTextMessage(phoneNo, null, message, null, null);
    } catch (Exception e) {
       Toast.makeText(getApplicationContext(),"SMS failed, Please try again.", Toast.LENGTH_LONG).show();
    }
}

/**
 * Used for expenditures; it looks up the phone and sends like sendSMSMessage, but the message
 * starts "Amount Paid to".
 */
protected void sendreciptMessage(String namex) {
    String phoneNo = "09000000000";
    String message = "Amount Paid to " +spserial.getSelectedItem().toString()+ " Amount "+txtamountedit.getText().toString()+" By "+spby.getSelectedItem().toString()+" on "+txtdate.getText().toString();
    Cursor c = sampleDB.rawQuery("SELECT PHONE  FROM member where Name = ?", new String[] { namex });
    if (c != null ) {
        try {
      if (c.moveToFirst()) {
           phoneNo = c.getString(c.getColumnIndex("PHONE"));
       }
        }
        catch (Exception e)
        {
        }
       }
    try 
    {
    	SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendTextMessage(phoneNo, null, message, null, null);
    } catch (Exception e) {
       Toast.makeText(getApplicationContext(),"SMS failed, Please try again.", Toast.LENGTH_LONG).show();
    }
}

}
