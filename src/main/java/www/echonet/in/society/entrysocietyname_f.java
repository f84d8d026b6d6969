/*
 * Keeps a local SQLite table of society charge rows. The user can add a row, pick an existing row
 * by SN to load it into the two edit fields, and delete the picked row after a yes/no dialog. One
 * database handle field is shared by the methods and opened on demand by most of them. getiddata
 * does not open it, so something must open it before getiddata runs. Each add or delete is
 * followed by a refresh of the SN spinner, and the charge list and the title are refreshed as
 * well. A new row's SN is one past the current maximum and may not exceed zcommon.totalsociety.
 */
package www.echonet.in.society;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class entrysocietyname_f extends Fragment 
{
	TextView txtinfo;
	String query;
	TextView txtwelcome;
	Spinner spsn;
	Dialog dialog;
	ListView lst;
	Button btnsavedata;
	Button btndelete;
	Button btnall;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	/**
	 * SN that adddata assigns to the row it is about to insert, taken from getlastid.
	 */
	Integer SN = 0;
	EditText txtcharges;
	EditText txtvalue;
	String TYPEOFCHARGES = "-";
	/**
	 * Numeric form of the value field; adddata writes it into two of the five inserted columns,
	 * and getdetailsaspercursor reloads it from REM1.
	 */
	Integer VALUEofCHARGES = 0;
	Dialog dialogyesno;
	String tableName = "society";
	/**
	 * Database handle shared by every method here; it is reopened whenever it is null or closed.
	 */
	SQLiteDatabase commondatabasex =null;
	

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) 
    {
    	View view = inflater.inflate(R.layout.entrysocietyname, container, false);
    	spsn = (Spinner)view.findViewById(R.id.spsn);
    	txtinfo=(TextView)view.findViewById(R.id.txtinfo);
    	txtwelcome=(TextView)view.findViewById(R.id.txtwelcome);
    	txtcharges=(EditText)view.findViewById(R.id.txtcharges);
    	txtvalue=(EditText)view.findViewById(R.id.txtvalue);
    	
    	
    	btnsavedata=(Button)view.findViewById(R.id.btnsavedata);
    	btndelete=(Button)view.findViewById(R.id.btndelete);
    	btnall=(Button)view.findViewById(R.id.btnall);
    	lst=(ListView)view.findViewById(R.id.lst);

    	
    	
    	txtinfo.setText("");
    	// Runs before getiddata because it opens commondatabasex, which getiddata uses without
    	// opening.
    	this.getdatalistthreecol("TYPEOFCHARGES","SN", "VALUEofCHARGES");
        try 
    	{
            
            // The title set here replaces the one getdatalistthreecol just set, so on first
            // display it shows the largest SN rather than the row count.
            this.getcount();
            this.getiddata();
           
         }
    	catch (SQLiteException se) 
    	{
    		Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
    	}
        
      //SAVE BUTTON
      		Button btnsavedata  = (Button)view.findViewById(R.id.btnsavedata);
      		// The spinner is reloaded after the insert so the new SN can be picked at once.
      		btnsavedata.setOnClickListener(new View.OnClickListener()
      		{
    		public void onClick(View v)
    		{
    			entrysocietyname_f.this.adddata();
    			entrysocietyname_f.this.getiddata();
    		}
    		});
      		
      		Button btnall  = (Button)view.findViewById(R.id.btnall);
      		btnall.setOnClickListener(new View.OnClickListener()
      		{
    		public void onClick(View v)
    		{
    		}

    		});
      		
    		////REMOVE DATA
      		Button btndelete  = (Button)view.findViewById(R.id.btndelete);
      		btndelete.setOnClickListener(new View.OnClickListener()
      		{
    		
      		public void onClick(View v)
    		{
      			
    		txtinfo.setText("");
    		
    		// A new dialog and new yes/no listeners are built on every press of the delete button.
    		dialogyesno=new Dialog(getActivity());
    		dialogyesno.setContentView(R.layout.dialogyesno);
    		dialogyesno.setTitle("Confirm Delete ?");
            dialogyesno.show();
    		     		
    		Button btnyes =(Button) dialogyesno.findViewById(R.id.btnyes);
    		btnyes.setOnClickListener(new View.OnClickListener()
    		{
    		 public void onClick(View v)
    		 {
    		 dialogyesno.dismiss();
    		 // Deletes whatever SN the spinner shows; with the Select SN placeholder chosen, the
    		 // statement is not valid SQL and deletedata reports Not Deleted.
    		 deletedata(spsn.getSelectedItem().toString());
    		 }
    		 });
    		
    		Button btnno =(Button) dialogyesno.findViewById(R.id.btnno);
    		btnno.setOnClickListener(new View.OnClickListener()
    		{
    		 public void onClick(View v)
    		 {
    		Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
    		 dialogyesno.dismiss();
    		 }
    		 });
         
    		}

    		
    	
    		});
    	
    
    	return(view);
       
    }
    
    /**
     * Puts MAX(SN) in the title, which is the largest serial and not a count. For example, rows 1,
     * 2 and 5 give Total Data 5. On an empty table MAX returns NULL, which getInt reads as 0.
     */
    public void getcount() 
    {
    	if (commondatabasex == null || !commondatabasex.isOpen()) commondatabasex = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex,Context.MODE_PRIVATE,null);
    	 query = "SELECT MAX(SN) FROM " + tableName ;
    	 Cursor c = commondatabasex.rawQuery(query, null);
		 if (c != null )
		 {
			 c.moveToFirst();
			 Integer i = c.getInt(0);
			 getActivity().setTitle("Total Data   " + i.toString());
			 c.close();
		 }
    }
    
    /**
     * Returns the next free SN as MAX(SN)+1. An empty table yields NULL, read as 0, so the first
     * row gets 1; a maximum of 4 gives 5.
     */
    public Integer getlastid() 
    {
    	if (commondatabasex == null || !commondatabasex.isOpen()) commondatabasex = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex,Context.MODE_PRIVATE,null);
    	 Integer i= 1 ;
    	 query = "SELECT MAX(SN) FROM " + tableName ;
    	 Cursor c = commondatabasex.rawQuery(query, null);
		 if (c != null )
		 {
			 c.moveToFirst();
			 i = c.getInt(0); 
			 i = i+1;
			 c.close();
		 }
		 return i;
    }
   
    
    /**
     * Loads the row with the given SN into the edit fields. It reads column 1 (REM1) twice, once
     * as an int into VALUEofCHARGES and once as text for txtvalue.
     */
    public void getdetailsaspercursor(String idx)
    {
    try
    {
    	if (commondatabasex == null || !commondatabasex.isOpen()) commondatabasex = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex,Context.MODE_PRIVATE,null);
    	Cursor c = commondatabasex.rawQuery("SELECT TYPEOFCHARGES,REM1 FROM "+tableName+"   where SN = " + idx, null);

  	  	c.moveToFirst();
 
  		 TYPEOFCHARGES = c.getString(0);
  		 VALUEofCHARGES= c.getInt(1);
  		 txtcharges.setText(TYPEOFCHARGES);
  		 txtvalue.setText(c.getString(1).toString());
  		 c.close();
    }  
  		 catch (SQLiteException se) 
    	  {
    		  Toast.makeText(getActivity(), se.getMessage(),   Toast.LENGTH_LONG).show();
    	  }
    	  
    }
    
    public void adddata()
    {
    	  txtinfo.setText("");
      // Blank fields become "-". A blank value therefore parses as no number and is stored as 0 in
      // the numeric columns, with "-" in the text column.
      if (txtvalue.getText().toString().equalsIgnoreCase("")){txtvalue.setText("-");}
      if (txtcharges.getText().toString().equalsIgnoreCase("")){txtcharges.setText("-");}
     
      SN = getlastid();
      
      // Enforces the society limit. With totalsociety 3 and existing MAX(SN) 3, SN becomes 4 and
      // the insert is refused.
      if (SN>zcommon.totalsociety)
      {
    	  Toast.makeText(getActivity(), "Total Society Allowed " + zcommon.totalsociety,   Toast.LENGTH_LONG).show();
    	  return;
      }
      
      TYPEOFCHARGES = txtcharges.getText().toString().toUpperCase();
    		  
      try
      {
    	  // Positional insert, so the five values must match the table's column order.
    	  // VALUEofCHARGES is the typed value as a number, as getdetailsaspercursor reads it back
    	  // from REM1; text that is no number gives 0.
    	  try {VALUEofCHARGES=Integer.parseInt(txtvalue.getText().toString());}
    	  catch (NumberFormatException nfe) {VALUEofCHARGES=0;}
    	  commondatabasex.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?);",
    			  new Object[] {SN, TYPEOFCHARGES, VALUEofCHARGES, txtvalue.getText().toString().toUpperCase(), VALUEofCHARGES});
          Toast.makeText(getActivity(),  "Data Saved" ,   Toast.LENGTH_LONG).show();
          
          // The fields are cleared only after a successful insert; on an SQL error they keep the
          // typed text.
          txtcharges.setText("");
          txtvalue.setText("");
          // This refresh shows REM1 as the third column, while the other callers pass
          // VALUEofCHARGES.
          this.getdatalistthreecol("TYPEOFCHARGES","SN", "REM1");
      }
      catch (SQLiteException se)
      {
    	  txtinfo.setText("Error " + se.getMessage().toString());
      }
    }
    
   
   public void deletedata(String idx)
    {
	   try
	      {
    	   if (commondatabasex == null || !commondatabasex.isOpen()) commondatabasex = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex,Context.MODE_PRIVATE,null);
    	   // Removes every row whose SN equals the spinner text.
    	   String updatestring = "delete from " + tableName + " where SN = " + idx;
    	   commondatabasex.execSQL(updatestring);
    	   
    	   Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
    	  
    	   // Order matters for the title: getcount writes the largest SN, and getdatalistthreecol
    	   // then overwrites it with the row count.
    	   this.getcount();
           this.getiddata();
           this.getdatalistthreecol("TYPEOFCHARGES","SN", "VALUEofCHARGES");
           
      } 
          catch (SQLiteException se)
          {
        	  txtinfo.setText("Not Deleted");
          }
      
    }




	/**
	 * Rebuilds the SN spinner with the placeholder at position 0 followed by all SNs ascending. It
	 * then attaches a listener that loads the chosen row's details. Setting the adapter selects
	 * position 0, which the listener skips, so no row is loaded until the user picks one.
	 */
	public void getiddata()//SN DATA IN SPINNER SPSN
	{
	results.clear();
	results.add("Select SN");// Select 0
	try
	{
		Cursor c = commondatabasex.rawQuery("SELECT SN FROM " +tableName + " order by sn asc" , null);
		if (c != null )
		{
		    if  (c.moveToFirst())
		    {
		    do
		    {
				String firstName = c.getString(c.getColumnIndex("SN"));
				results.add(firstName);
				}while (c.moveToNext());
	        }
		    c.close();
		}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);	
			spsn.setAdapter(adapter);
			
	}
	catch(SQLiteException se)
	{
		txtinfo.setText(se.getMessage());
	}
	
	spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
	 {
		  
		public void onItemSelected(AdapterView<?> parent, View selectedItemView,int position, long id) 
		{
				String  item = String.valueOf(spsn.getSelectedItem());//getting selected item 
				// The placeholder is the same literal object that was added at index 0, so this
				// check stops it from being queried as an SN.
				if (item != "Select SN")
				{
					
					entrysocietyname_f.this.getdetailsaspercursor(item);
				}
		}
		public void onNothingSelected(AdapterView<?> parent) {}
		} );//OnItemSelectedListener()
	}
	
	/**
	 * Fills lst with two columns ordered by onecol. Unlike the other methods, it opens a fresh
	 * handle into commondatabasex on every call.
	 */
	public void getdatalist(String onecol, String twocol)
	{
		Integer cnt =0;
		ListView lst=(ListView)getView().findViewById(R.id.lst);	
		commondatabasex = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex,Context.MODE_PRIVATE,null);
	  	
		 // count(col) counts only non-NULL values, and the arrays and the fill loop are sized by
		 // that number.
		 String query = "SELECT count( " + onecol +" ) FROM " + tableName;
		 Cursor c = commondatabasex.rawQuery(query, null);
		 
		 if (c != null )
		 {
			 c.moveToFirst();
			 cnt = c.getInt(0);
			 getActivity().setTitle("Total  " + cnt.toString());
		 }
		 
		  	final String[] firstcolumn= new String[cnt];
		  	final String[] secondcolumn= new String[cnt];
	        
		    try
			{
				c = commondatabasex.rawQuery("SELECT " + onecol +"," + twocol + "  FROM " + tableName +" order by " + onecol+ "  asc" , null);
				if (c != null )
			    if  (c.moveToFirst())
			    for (Integer i1=0; i1<cnt; i1=i1+1)
				{
			    	
			    	firstcolumn[i1]= c.getString(c.getColumnIndex(onecol));
			    	secondcolumn[i1]= c.getString(c.getColumnIndex(twocol));
					c.moveToNext();
				
			    }
			    
			    
			    // The adapter takes the second column first, so twocol is passed ahead of onecol.
			    CustomListAdaptertwo adapterlistchk=new CustomListAdaptertwo(getActivity(),secondcolumn,firstcolumn);
				lst.setAdapter(adapterlistchk);
				
				lst.setOnItemClickListener(new AdapterView.OnItemClickListener()
					{@Override public void onItemClick(AdapterView<?> parent,final View view, int position, long id) 
					{
						
					}
					});   
			}
			catch(SQLiteException se)
			{
				txtinfo.setText(se.getMessage());
			}
		    
	}
	
	/**
	 * Fills lst with three columns, ordered ascending by twocol. It sets the title to the count of
	 * non-NULL onecol values and reads exactly that many rows. On an empty table cnt is 0, so the
	 * arrays are empty, moveToFirst fails and an empty adapter is set.
	 */
	public void getdatalistthreecol(String onecol, String twocol, String threecol)
	{
		Integer cnt =0;
		ListView lst=this.lst;	
		if (commondatabasex == null || !commondatabasex.isOpen()) commondatabasex = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex,Context.MODE_PRIVATE,null);
	  	
		 String query = "SELECT count( " + onecol +" ) FROM " + tableName;
		 Cursor c = commondatabasex.rawQuery(query, null);
		 
		 if (c != null )
		 {
			 c.moveToFirst();
			 cnt = c.getInt(0);
			 getActivity().setTitle("Total  " + cnt.toString());
		 }
		 
		  	final String[] firstcolumn= new String[cnt];
		  	final String[] secondcolumn= new String[cnt];
		  	final String[] thirdcolumn= new String[cnt];
	        
		    try
			{
				// The count cursor is closed before c is reused for the data query.
				c.close();
				c = commondatabasex.rawQuery("SELECT " + onecol +"," + twocol + "," +threecol+"  FROM " + tableName +" order by " + twocol+ "  asc" , null);
				if (c != null )
			    if  (c.moveToFirst())
			    for (Integer i1=0; i1<cnt; i1=i1+1)
				{
			    	
			    	firstcolumn[i1]= c.getString(c.getColumnIndex(onecol));
			    	secondcolumn[i1]= c.getString(c.getColumnIndex(twocol));
			    	thirdcolumn[i1]= c.getString(c.getColumnIndex(threecol));
					c.moveToNext();
				
			    }
			    
			    if (c != null) c.close();
			    // Argument order is twocol, onecol, threecol, so the SN column goes to the adapter
			    // first.
			    CustomListAdapterthree adapterlistchk=new CustomListAdapterthree(getActivity(),secondcolumn,firstcolumn,thirdcolumn);
				lst.setAdapter(adapterlistchk);
				
				
				lst.setOnItemClickListener(new AdapterView.OnItemClickListener()
					{@Override public void onItemClick(AdapterView<?> parent,final View view, int position, long id) 
					{
						
					}
					});   
			}
			catch(SQLiteException se)
			{
				txtinfo.setText(se.getMessage());
			}
		    
	}
	
	/**
	 * List behind the SN spinner; getiddata clears and refills it, and the adapter it hands to
	 * spsn holds this same list.
	 */
	ArrayList<String> results = new ArrayList<String>();
	
	
	/**
	 * Returns today's day of month as two digits, for example "07" for the seventh.
	 */
	public String gettodayday() 
	{
		
		
		Calendar caa = Calendar.getInstance();
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String formattedDate = df.format(caa.getTime());
        return formattedDate;
	}
	
	/**
	 * Returns the short month name of today in the default locale, for example "Jan" in English.
	 */
	public String gettodaymonth() 
	{
		
		Calendar caa = Calendar.getInstance();
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("MMM");
        String formattedDate = df.format(caa.getTime());
        return formattedDate;
	}
	

	
	
}
