/*
 * Maintains the "charges" table in the shared database named by zcommon.commondatabase, with a
 * list of charges, a spinner of serial numbers (SN), name and value fields, and save and delete
 * buttons. Creating the view fills the list, sets the title to the row count and fills the
 * spinner. Picking an SN loads that row into the fields. Saving inserts a row under the next SN
 * and deleting removes the selected SN after a confirm dialog, and each then refreshes the list
 * and spinner. Every query reuses the one cursor field, and most methods reopen zcommon.sampleDB
 * first.
 */
package www.echonet.in.society;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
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

public class createcharges_f extends Fragment {
	/**
	 * The one cursor shared by every query here; closecursor() releases it before each new
	 * rawQuery.
	 */
	Cursor c;
	Dialog dialogyesno;
	Button btnsavedata,btndelete,btnall;
	ListView lst;
	String query;
	Spinner spsn;
	TextView txtinfo,txtwelcome;
	EditText txtcharges,txtvalue;
	Dialog dialog ;
	/**
	 * SN, TYPEOFCHARGES and VALUEofCHARGES hold the row being saved or last loaded from the
	 * spinner.
	 */
	Integer SN = 0;
	String TYPEOFCHARGES="-";
	Integer VALUEofCHARGES=0;
	SimpleCursorAdapter mAdapter;
	
	String tableName = "charges";
    String dbName = zcommon.commondatabase;
    /**
     * Spinner entries: the "Select SN" placeholder at index 0, then each SN in ascending order.
     */
    ArrayList<String> results = new ArrayList<String>();
	
	    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }

	  public View onCreateView(LayoutInflater inflater,
		      ViewGroup container,
		      Bundle savedInstanceState) {
    	        View view = inflater.inflate(R.layout.entrycharges, container, false);
    	        
     	        spsn = (Spinner) view.findViewById(R.id.spsn);
    		   	txtinfo=(TextView) view.findViewById(R.id.txtinfo); 
    		   	txtwelcome=(TextView) view.findViewById(R.id.txtwelcome); 
    		   	txtcharges=(EditText) view.findViewById(R.id.txtcharges);
    		   	txtvalue=(EditText) view.findViewById(R.id.txtvalue);
    		   	btnsavedata =(Button) view.findViewById(R.id.btnsavedata);
    		   	btndelete =(Button) view.findViewById(R.id.btndelete);
    		   	btnall =(Button) view.findViewById(R.id.btnall);
    		   	lst=(ListView) view.findViewById(R.id.lst);
    		   	
    		   	txtinfo.setText("");
    		   	// This runs first because it opens zcommon.sampleDB, which getiddata then uses
    		   	// without opening it itself.
    		   	getdatalistthreecol("TYPEOFCHARGES","SN","VALUEofCHARGES");
    		   	try{
    				// getcount replaces the title set by the list refresh with "Total Data   n".
    				getcount();getiddata();
    			}catch(SQLiteException se1 )
    	    	{
    				Toast.makeText(getActivity(), se1.getMessage() , Toast.LENGTH_LONG).show();
    	    	}
    		   	
    		   	Button btnsavedata = (Button)view.findViewById(R.id.btnsavedata);
    	        btnsavedata.setOnClickListener(new Button.OnClickListener(){
    	                @Override
    	                public void onClick(View v) {
    	                	adddata();
    	                	// The spinner is rebuilt after every save attempt so a new SN appears;
    	                	// adddata has already refreshed the list on success.
    	                	getiddata();
    	                }});
    	        
    	        Button btnall = (Button)view.findViewById(R.id.btnall);
    	        btnall.setOnClickListener(new Button.OnClickListener(){
    	                @Override
    	                public void onClick(View v) {
    	                	
    	                }});

    	        
    	        Button btndelete = (Button)view.findViewById(R.id.btndelete);
    	        btndelete.setOnClickListener(new Button.OnClickListener(){
    	                @Override
    	                public void onClick(View v) {
    	               	txtinfo.setText("");
    	               	dialogyesno = new Dialog(getActivity());
    	           		dialogyesno.setContentView(R.layout.dialogyesno);
    	     			dialogyesno.setTitle("Confirm Delete ?");
    	     			dialogyesno.show();
    	     			Button btnyes=(Button) dialogyesno.findViewById(R.id.btnyes);
    	     				btnyes.setOnClickListener(new Button.OnClickListener(){
    	     						public void onClick(View v){
    	     						dialogyesno.dismiss();
    	     						// The spinner's selected text is used as the SN to delete.
    	     						deletedata(spsn.getSelectedItem().toString());
    	     						}});
    	     			Button btnno=(Button) dialogyesno.findViewById(R.id.btnno);
    	     				btnno.setOnClickListener(new Button.OnClickListener(){
    	     					public void onClick(View v){Toast.makeText(getActivity(), "Cancelled by User" , Toast.LENGTH_LONG).show();;dialogyesno.dismiss();
    	     				}});
    	           	}});
    	        
		    return view;}
   
    /**
     * Closing and nulling c means no earlier cursor stays open; with no cursor held it does
     * nothing.
     */
    private void closecursor(){
		if (c != null) { c.close(); c = null; }
	}
   
    public void getcount(){
		zcommon.sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		query = "SELECT COUNT(*) FROM " + tableName ;
    	closecursor();
    	c = zcommon.sampleDB.rawQuery(query, null);
		if (c != null){
			    c.moveToFirst();
			    // This shows the row count: with rows 1 and 3 left, the title
			    // reads 2.
			    Integer i = c.getInt(0);
			    getActivity().setTitle("Total Data   " + i.toString());
		}}
    
    /**
     * Returns MAX(SN)+1. For example, with SNs 1 and 3 in the table it returns 4, so numbers freed
     * by deletes are not reused.
     */
    public Integer getlastid(){
		zcommon.sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Integer i = 1;
		query = "SELECT MAX(SN) FROM " + tableName ;
    	closecursor();
    	c = zcommon.sampleDB.rawQuery(query, null);
		if (c != null){
			    c.moveToFirst();
			    i = c.getInt(0);
			    i=i+1;
		}return i;}
    
    /**
     * Loads the charge name and value of the row with this SN into both the fields and the class
     * fields; idx is placed straight into the SQL text.
     */
    public void getdetailsaspercursor(String idx ) {
    	try {
    		zcommon.sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    		closecursor();
    		c = zcommon.sampleDB.rawQuery("SELECT TYPEOFCHARGES,VALUEofCHARGES FROM " + tableName + "   where SN = " + idx, null);
    		c.moveToFirst();
    		
    		TYPEOFCHARGES=c.getString(0);
    		VALUEofCHARGES =c.getInt(1);
    		
    		txtcharges.setText(TYPEOFCHARGES);
    		txtvalue.setText(VALUEofCHARGES.toString());
    		
        	} catch(SQLiteException se) { 
        			Toast.makeText(getActivity(), se.getMessage() , Toast.LENGTH_LONG).show();	
        			}}
      
    public void adddata(){
		txtinfo.setText("");
		// Empty fields get defaults before parsing, so a blank value stores 0 and a blank name
		// stores "-".
		if (txtvalue.getText().toString().equalsIgnoreCase("")) {txtvalue.setText("0");};
    	if (txtcharges.getText().toString().equalsIgnoreCase("")) {txtcharges.setText("-");};
    	
    	SN=getlastid(); 
    	// Names are upper-cased, so "rent" and "Rent" are stored as the same "RENT".
    	TYPEOFCHARGES=txtcharges.getText().toString().toUpperCase();
    	// A value such as "12.5", or one beyond int range, stops the save here with "Invalid
    	// value", and nothing is inserted.
    	try {VALUEofCHARGES=Integer.parseInt(txtvalue.getText().toString());}
    	catch (NumberFormatException nfe) {txtinfo.setText("Invalid value"); return;}

        	 	// The row is SN, name, value, then name and value again, so the table must have
        	 	// exactly five columns in that order. Any SQLiteException from the insert shows
        	 	// the duplicate-name message, and the fields then keep their text.
        	 	try{
        	 		// values are bound so that quotes in the charge name cannot break the statement
        	 		zcommon.sampleDB.execSQL("INSERT INTO " + tableName +" Values (?, ?, ?, ?, ?);",
        	 				new Object[] {SN, TYPEOFCHARGES, VALUEofCHARGES, TYPEOFCHARGES, VALUEofCHARGES});
        	 		Toast.makeText(getActivity(), "Data Saved"  , Toast.LENGTH_LONG).show();;
        	 		txtcharges.setText("");txtvalue.setText("");
        	 		
        	 		getdatalistthreecol("TYPEOFCHARGES","SN","VALUEofCHARGES");
	                }
        	 		catch(SQLiteException se ){txtinfo.setText("Duplicate Charge Name not allowed");
	       		}
	    	}
    
    /**
     * Deletes by SN and then refreshes the title, spinner and list; idx goes straight into the SQL
     * text.
     */
    public void deletedata(String idx){
		try{
				zcommon.sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
				String updatestring = "delete from " + tableName + " where SN = " + idx;
				
				zcommon.sampleDB.execSQL(updatestring);
				Toast.makeText(getActivity(), "Data Deleted"  , Toast.LENGTH_LONG).show();;
 	 			getcount();getiddata();
 	 			// This runs after getcount, so the title ends as "Total  n" rather than "Total
 	 			// Data   n".
 	 			getdatalistthreecol("TYPEOFCHARGES","SN","VALUEofCHARGES");
			}
			catch(SQLiteException se ){
				txtinfo.setText("Not Deleted");
			}
			}
    
    /**
     * Rebuilds the spinner from the current SNs and re-attaches the listener that loads a chosen
     * SN into the fields.
     */
    public void getiddata(){
		   	results.clear();
		   	results.add("Select SN");
		try{
			
			closecursor();
			// Ascending SN order matches the list, which getdatalistthreecol also sorts by SN.
			c=zcommon.sampleDB.rawQuery("SELECT SN FROM " + tableName + " order by sn asc",null);
			if ( c != null && c.moveToFirst() ) {
			    do {
			        String firstName = c.getString(c.getColumnIndex("SN"));
			        results.add(firstName);
			    	} while (c.moveToNext());}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
			spsn.setAdapter(adapter);}
		 	catch(SQLiteException se)
 		{txtinfo.setText( se.getMessage());
 	} spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
	    {  public void onItemSelected(AdapterView<?> arg0,
	                View arg1, int arg2, long arg3)
	        {
	    	 	
	        	String position = String.valueOf(spsn.getSelectedItem());
	            	// Setting a new adapter selects index 0 and fires this listener; the
	            	// placeholder is skipped so only real SNs are looked up.
	            	if (position != "Select SN")
	            	{ getdetailsaspercursor(position);}
	                   
	        }@Override
	        public void onNothingSelected(AdapterView<?> arg0) { }});

	         
    	}
    
    /**
     * Two-column list builder: it counts the rows, sizes the arrays to that count, reads them
     * ordered by the first column, and hands the second column to the adapter first. It finds the
     * ListView through the activity rather than the stored field.
     */
    public void getdatalist( String onecol,String twocol)
    { Integer i1=0;
      zcommon.cnt=i1;
      ListView lst=(ListView) getActivity().findViewById(R.id.lst);
    zcommon.sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    String query = "SELECT count( " +  onecol + " ) FROM " + tableName ;
	closecursor();
	c = zcommon.sampleDB.rawQuery(query, null);
	if (c != null){
		    c.moveToFirst();
		    zcommon.cnt = c.getInt(0);
		    getActivity().setTitle("Total  " + zcommon.cnt.toString());}
	 final  String[] firstcolumn = new String[zcommon.cnt];
	 final  String[] secondcolumn = new String[zcommon.cnt];
	try{
		closecursor();
		c=zcommon.sampleDB.rawQuery("SELECT " + onecol + "," + twocol + " "
		+ " FROM " + tableName + " order by " + onecol + "  asc",null);
		if ( c != null && c.moveToFirst() ) {
			// The loop is bounded by the count taken earlier, so the arrays are filled up to their
			// size.
			while (i1<zcommon.cnt)
			{
				firstcolumn[i1] = c.getString(c.getColumnIndex(onecol));
				secondcolumn[i1] = c.getString(c.getColumnIndex(twocol));
				c.moveToNext();
				i1++;
			}
		}
		CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(getActivity(), secondcolumn, firstcolumn);
		lst.setAdapter(adapterlistchk);
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
		}});}
	catch(SQLiteException se)
	{txtinfo.setText( se.getMessage()); }}
    
    /**
     * Three-column list builder. It counts the non-null onecol values, sizes three arrays to that
     * count and fills them ordered by twocol. For example, rows (1, RENT, 500) and (3, WATER, 50)
     * give cnt 2, SNs ["1","3"], names ["RENT","WATER"] and values ["500","50"], and the adapter
     * gets them in that SN, name, value order.
     */
    public void getdatalistthreecol( String onecol,String twocol,String threecol)
    { Integer i1=zcommon.cnt=0;
    zcommon.sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    String query = "SELECT count( " +  onecol + " ) FROM " + tableName ;
    try {closecursor(); c = zcommon.sampleDB.rawQuery(query, null);  }
	catch(SQLiteException se)
	{txtinfo.setText( se.getMessage()); }
	if (c != null){
		    c.moveToFirst();
		    zcommon.cnt = c.getInt(0);
		    getActivity().setTitle("Total  " + zcommon.cnt.toString());}
	 final  String[] firstcolumn = new String[zcommon.cnt];
	 final  String[] secondcolumn = new String[zcommon.cnt];
	 final  String[] thirdcolumn = new String[zcommon.cnt];
	try{
		closecursor();
		c=zcommon.sampleDB.rawQuery("SELECT " + onecol + "," + twocol + "," + threecol + " "
		+ " FROM " + tableName + " order by " + twocol + "  asc",null);
		if ( c != null && c.moveToFirst() ) {
			while (i1<zcommon.cnt)
			{
				firstcolumn[i1] = c.getString(c.getColumnIndex(onecol));
				secondcolumn[i1] = c.getString(c.getColumnIndex(twocol));
				thirdcolumn[i1] = c.getString(c.getColumnIndex(threecol));
				c.moveToNext();
				i1++;
			}
		}
		 CustomListAdapterthree adapterlistchk=null;
		 try {adapterlistchk = new CustomListAdapterthree(getActivity(), secondcolumn, firstcolumn,thirdcolumn);}
			catch(SQLiteException se)
			{txtinfo.setText( se.getMessage()); }
		
		// With no rows, the adapter is removed so the list shows nothing.
		if (zcommon.cnt!=0)
		{
		try {lst.setAdapter(adapterlistchk);}
			catch(SQLiteException se)
		{txtinfo.setText( se.getMessage()); }
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, final View view,int position, long id) 
		{
		}});} else { lst.setAdapter(null); }}
	catch(SQLiteException se)
	      	{txtinfo.setText( se.getMessage()); }}
    
    /**
     * Returns today's day of month as two digits, such as "07".
     */
    public String gettodayday(){
	    Calendar caa= Calendar.getInstance();
	    SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("dd");
	    String formattedDate = df.format(caa.getTime());
	    return formattedDate;}
    /**
     * Returns today's month as a short name in the default locale, such as "Mar" in English.
     */
    public String gettodaymonth(){
    	Calendar caa= Calendar.getInstance();
	    SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("MMM");
	    String formattedDate = df.format(caa.getTime());
	    return formattedDate;}}
