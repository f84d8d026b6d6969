/*
 * Keeps the charges table of the shared database editable from one screen, where each row holds a
 * serial number, an upper-cased charge name and an integer value. Saving inserts a row numbered
 * one above the current maximum, deleting removes the row whose serial number is picked in the
 * spinner, and picking a number fills the two edit boxes from that row. Nearly every method closes
 * and reopens the single sampleDB handle, and getiddata relies on the method run before it having
 * left that handle open. After each change the three-column list, the spinner of serial numbers
 * and the activity title are rebuilt from the table.
 */
package www.echonet.in.society;

import android.app.Dialog;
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

public class entrycharges_f extends Fragment{
	
	
	 EditText txtvalue,txtcharges;
	    Spinner spsn;
	    TextView txtinfo,txtwelcome;
	    String query;
	    /**
	     * SN, TYPEOFCHARGES and VALUEofCHARGES hold the row last saved or loaded; their starting
	     * values match the defaults adddata writes into empty boxes.
	     */
	    Integer SN=0;
		String TYPEOFCHARGES="-";
		Integer VALUEofCHARGES=0;

	    String tableName = "charges";
	    String dbName = zcommon.commondatabase;
	    /**
	     * One handle shared by all methods; most of them close it and open a fresh one before
	     * querying, so a cursor from one call should not be kept across another.
	     */
	    SQLiteDatabase sampleDB = null;
	    Button btnsavedata,btndelete,btnall;
	    Dialog dialog;
		Dialog dialogyesno;
	    ListView lst;
	    Cursor mCursor;
	    SimpleCursorAdapter mAdapter;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    	View view = inflater.inflate(R.layout.entrycharges, container, false);
	    	
	    	
			spsn = (Spinner) view.findViewById(R.id.spsn);
			txtinfo = (TextView) view.findViewById(R.id.txtinfo);
			txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
			txtcharges = (EditText) view.findViewById(R.id.txtcharges);
			txtvalue = (EditText) view.findViewById(R.id.txtvalue);
			 btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
			 btndelete = (Button) view.findViewById(R.id.btndelete);
			 btnall = (Button) view.findViewById(R.id.btnall);
			 lst = (ListView) view.findViewById(R.id.lst);

			txtinfo.setText("");
			// The list is built first; getcount then reopens the handle that getiddata queries
			// without opening. This call sits outside the try, so an SQLiteException here is not
			// caught by the handler below.
			getdatalistthreecol("TYPEOFCHARGES","SN","VALUEofCHARGES");


	        try 
	    	{
	        	

				getcount();
	        	getiddata();


			} 
	    	catch (SQLiteException se) 
	    	{
	    		Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
	    	}

			Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
			btnsavedata.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// adddata inserts the row and rebuilds the list; getiddata then refreshes the
					// spinner so the new serial number can be picked.
					adddata();
					getiddata();
				}
			});

			Button btnall = (Button) view.findViewById(R.id.btnall);
			btnall.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

				}
			});


			Button btndelete = (Button) view.findViewById(R.id.btndelete);
			btndelete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					txtinfo.setText("");



					// A new dialog is built on each press, and the delete runs only when Yes is
					// tapped, using whatever serial number is selected at that moment.
					dialogyesno = new Dialog(getActivity());
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete ?");
					dialogyesno.show();
					Button btnyes =(Button) dialogyesno.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialogyesno.dismiss();
							// If the "Select SN" placeholder is still selected, that text lands in
							// the WHERE clause, the statement fails with SQLiteException and
							// deletedata shows "Not Deleted".
							deletedata(spsn.getSelectedItem().toString());
						}
					});
					Button btnno =(Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Toast.makeText(getActivity(),"Cancelled by User", Toast.LENGTH_LONG).show();
							dialogyesno.dismiss();

						}
					});


				}
			});


		
			return view;
	    }

		/**
		 * Shows the largest serial number, not the row count, in the title; on an empty table MAX
		 * gives NULL, which getInt reads as 0. Example: rows numbered 1, 2 and 5 show "Total Data
		 * 5".
		 */
		public void getcount()
		{

			if (sampleDB != null) sampleDB.close();
			sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			query = "SELECT MAX(SN) FROM " + tableName;
			Cursor c = sampleDB.rawQuery(query, null);
			if(c != null)
			{
				c.moveToFirst();
				Integer i = c.getInt(0);
				getActivity().setTitle("Total Data   " + i.toString());
				c.close();
			}


		}

		/**
		 * Returns one above the largest serial number and leaves sampleDB open for the caller. An
		 * empty table gives 1; rows 1, 2 and 5 give 6, so numbers freed by deleting a lower row
		 * are not reused.
		 */
		public Integer getlastid()
		{

			if (sampleDB != null) sampleDB.close();
			sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			Integer i = 1;
			query = "SELECT MAX(SN) FROM " + tableName;
			Cursor c = sampleDB.rawQuery(query, null);
			if(c != null)
			{
				c.moveToFirst();
				i = c.getInt(0) + 1;
				c.close();
			}

			return i;
		}

		/**
		 * Loads one row into the fields and the two edit boxes. idx goes into the WHERE clause as
		 * raw text, so it is expected to be a serial number taken from the spinner.
		 */
		public void getdetailsaspercursor(String idx)
	    {
	    	try
	    	{
	    		if (sampleDB != null) sampleDB.close();
	    		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
	    		Cursor c = sampleDB.rawQuery("SELECT TYPEOFCHARGES,VALUEofCHARGES FROM " + tableName + "   where SN = " + idx, null);
				c.moveToFirst();
				TYPEOFCHARGES = c.getString(0);
				VALUEofCHARGES = c.getInt(1);
				c.close();
				txtcharges.setText(TYPEOFCHARGES);
				txtvalue.setText(VALUEofCHARGES.toString());


	    		
	    	}
	    	catch (SQLiteException se) 
	    	{
	    		Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
	    	}
	    }
	    
	   


		/**
		 * Empty boxes are first filled with "-" and "0" so the name and the parse below always
		 * have text; a non-numeric value still makes parseInt throw NumberFormatException, which
		 * the catch below does not handle.
		 */
		public void adddata() {

			txtinfo.setText("");
		
			if(txtvalue.getText().toString().equalsIgnoreCase(""))
		    {
		    	txtvalue.setText("0");
		    }
			if(txtcharges.getText().toString().equalsIgnoreCase(""))
		    {
		    	txtcharges.setText("-");
		    }
			// getlastid also reopens sampleDB, and the insert below runs on that handle.
			SN = getlastid();
			 TYPEOFCHARGES = txtcharges.getText().toString().toUpperCase();
			VALUEofCHARGES = Integer.parseInt(txtvalue.getText().toString());


			// values are bound as parameters so quotes in the charge name cannot break the statement
			String insertstring = "?, ?, ?, ?, ?";
			
			 try 
		    	{
				 // Five values are written: the serial number, then the name and the value twice
				 // each, so the insert needs a five-column table in that order. Example: name
				 // "water" and value 150 with rows up to 5 write (6, WATER, 150, WATER, 150).
				 sampleDB.execSQL("INSERT INTO " + tableName + " Values (" + insertstring + ");",
						 new Object[]{SN, TYPEOFCHARGES, VALUEofCHARGES, TYPEOFCHARGES, VALUEofCHARGES});
			      Toast.makeText(getActivity(), "Data Saved" , Toast.LENGTH_LONG).show();
			      // The boxes are cleared only after the insert succeeds, so a failed save keeps
			      // the typed values for another try.
			      txtcharges.setText("");
			      txtvalue.setText("");

				 getdatalistthreecol("TYPEOFCHARGES","SN","VALUEofCHARGES");


			      
		    	} 
		    	catch (SQLiteException se) 
		    	{
		    		txtinfo.setText("Error " + se.getMessage().toString());
		    	}
		 
			
		}    




		/**
		 * Opens the database without closing the previous handle, deletes by serial number, then
		 * refreshes title, spinner and list in that order. The list rebuild runs last, so its row
		 * count in the title replaces the maximum that getcount showed.
		 */
		public void deletedata(String idx)
		    {
		    	try
		    	{
		    		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		    		
		    		
		    		String updatestring = "delete from " + tableName + " where SN = " + idx;
		    		sampleDB.execSQL(updatestring);
		    		Toast.makeText(getActivity(),  "Data Deleted", Toast.LENGTH_LONG).show();

					getcount();
		    		getiddata();
					getdatalistthreecol("TYPEOFCHARGES","SN","VALUEofCHARGES");

		    	}
		    	catch (SQLiteException se) 
		    	{
		    		txtinfo.setText("Not Deleted");
		    	}
		    }

	
	    /**
	     * Backing list for the spinner, reused on every refresh; index 0 is always the "Select SN"
	     * placeholder.
	     */
	    ArrayList<String> results =  new ArrayList<String>();
        /**
         * Queries sampleDB without opening it, so it must run after a method that left the handle
         * open. Serial numbers follow the placeholder in ascending order.
         */
        public void getiddata() 
	    {

	        results.clear();
	        results.add("Select SN");
	        try 
	   	 	{   
	   		    Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName + " order by sn asc", null);
	   		    if (c != null) 
	   		    {
	   		        if  (c.moveToFirst()) 
	   		        {    
	   		            do 
	   		            {  
	   		                 String firstName =c.getString(c.getColumnIndex("SN"));
	   		                 results.add(firstName);
	   		            }while (c.moveToNext());
	   		        }
	   		        c.close();
	   		    }
		   		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
		   		spsn.setAdapter(adapter);
		   	}
		   	catch (SQLiteException se)
		   	{
		   		txtinfo.setText(se.getMessage());
		   	}    

		   	// Each refresh replaces the previous listener; picking a serial number loads that row
		   	// into the edit boxes.
		   	spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			  		    	@Override
			  		public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) 
			  		{
			  			String position = String.valueOf(spsn.getSelectedItem());
						if(position != "Select SN")
						{
			  				getdetailsaspercursor(position);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
	    } 

		/**
		 * Two-column list builder: counts the rows, sizes both arrays to that count, fills them in
		 * ascending order of the first column and hands the second column to the adapter first.
		 */
		public void getdatalist(String onecol, String twocol)
		{
				        Integer cnt = 0;
		          
		        ListView lst = (ListView) getView().findViewById(R.id.lst);
		        sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		           

				String query = "SELECT count( " + onecol + " ) FROM " + tableName;
				Cursor c = sampleDB.rawQuery(query, null);
				if(c != null)   
				{
				    c.moveToFirst();
				    cnt = c.getInt(0);
				    getActivity().setTitle("Total  " + cnt.toString());
				}

		        String[] firstcolumn = new String[cnt];
		          String[] secondcolumn = new String[cnt];
		        try 
		           {	
		   		    c = sampleDB.rawQuery("SELECT " + onecol + "," + twocol + "  FROM " + tableName + " order by " + onecol  + "  asc", null);
		
		   		    if (c != null) 
		   		    {
		   		        if  (c.moveToFirst()) 
		   		        {    
		   		        	
		   					for (Integer i = 0; i < cnt; i++) 
							{
		   			              
		   						firstcolumn[i] = c.getString(c.getColumnIndex(onecol));
		   						secondcolumn[i] = c.getString(c.getColumnIndex(twocol));
		
		   						c.moveToNext();	
		   						
							}
		   		        }
		   		    }
		   		  
		       CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(getActivity(), secondcolumn,firstcolumn);
		       lst.setAdapter(adapterlistchk);
		       lst.setOnItemClickListener(new AdapterView.OnItemClickListener()
		       {
		    	    @Override
		    	    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) 
		    	    {
		    	    	 
		    	    }
		    	    
		    	}
		       );
		   		}
		    	catch (SQLiteException se)
		    	{
		    		txtinfo.setText(se.getMessage());
		    	} 
				   
			          
			
		}

	/**
	 * Fills the list with every row sorted by the second column, which is the serial number in
	 * every call here. The adapter gets the columns as second, first, third, so serial number,
	 * name, value. The title is set to the row count.
	 */
	public void getdatalistthreecol(String onecol, String twocol,String threecol)
	{
		Integer cnt = 0;

		// the field is used because getView() is still null while onCreateView runs
		ListView lst = this.lst;
		if (sampleDB != null) sampleDB.close();
		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);


		// count(column) skips rows where that column is NULL, so cnt can be lower than the number
		// of rows the data query returns; the loop below then stops after cnt rows.
		String query = "SELECT count( " + onecol + " ) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if(c != null)
		{
			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total  " + cnt.toString());
		}

		// With an empty table cnt is 0, the arrays are empty and the loop body never runs, so the
		// list shows nothing.
		String[] firstcolumn = new String[cnt];
		String[] secondcolumn = new String[cnt];
		String[] thirdcolumn = new String[cnt];
		try
		{
			// The count cursor is closed before c is reused for the data query.
			c.close();
			c = sampleDB.rawQuery("SELECT " + onecol + "," + twocol + "," + threecol + "  FROM " + tableName + " order by " + twocol  + "  asc", null);

			if (c != null)
			{
				if  (c.moveToFirst())
				{

					for (Integer i = 0; i < cnt; i++)
					{

						firstcolumn[i] = c.getString(c.getColumnIndex(onecol));
						secondcolumn[i] = c.getString(c.getColumnIndex(twocol));
						thirdcolumn[i] = c.getString(c.getColumnIndex(threecol));

						c.moveToNext();

					}
				}
				c.close();
			}

			CustomListAdapterthree adapterlistchk = new CustomListAdapterthree(getActivity(), secondcolumn,firstcolumn,thirdcolumn);
			lst.setAdapter(adapterlistchk);
			lst.setOnItemClickListener(new AdapterView.OnItemClickListener()
					{
						@Override
						public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id)
						{

						}

					}
			);
		}
		catch (SQLiteException se)
		{
			txtinfo.setText(se.getMessage());
		}



	}



		/**
		 * Returns today's day of the month as two digits, such as "07".
		 */
		public String gettodayday()
		{
			Calendar caa = Calendar.getInstance();
			new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat df = new SimpleDateFormat("dd");
			String formattedDate = df.format(caa.getTime());
			return formattedDate;
		}

		/**
		 * Returns the short name of the current month in the default locale, such as "Jan" in
		 * English.
		 */
		public String gettodaymonth()

		{
			Calendar caa = Calendar.getInstance();
			new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat df = new SimpleDateFormat("MMM");
			String formattedDate = df.format(caa.getTime());
			return formattedDate;
		}


		


}
