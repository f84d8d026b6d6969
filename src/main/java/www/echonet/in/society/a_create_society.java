/*
 * Lets the user add and delete rows of a society table in the app's shared SQLite database, whose
 * name and open handle are kept in zcommon. onCreateView creates the table if needed, then fills a
 * list view with every society and a spinner with every SN; picking an SN loads that row's name
 * and address into the edit fields. Saving inserts the typed name under the next SN, and deleting
 * removes the selected SN after a yes/no dialog; both then refresh the row count, the spinner and
 * the list. Each database method reopens the database into the shared handle before its own query,
 * so none depends on another having opened it first.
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

public class a_create_society extends Fragment {

	EditText txtsocietyname;
	EditText txtaddress;
	Button btnsavedata;
	TextView txtwelcome;
	TextView txtinfo;
	Button btndelete;
	Dialog dialog;
	Dialog dialogyesno;
	Button btnall;
	ListView lst;
	Spinner cmbtype;
	Spinner CalculateLateFeeYESNo;
	Spinner Taxable;
	SimpleCursorAdapter mAdapter;

	/**
	 * SN of the most recent insert, computed by getlastid just before the row is written.
	 */
	Integer SN = 0;
	/**
	 * Scratch SQL text shared by getcount and getlastid; getdatalist and getdatalistthreecol
	 * declare their own local query instead.
	 */
	String query;
	String tableName = "society";
	String dbName = zcommon.commondatabasenamex;
	String societyname;
	String societyaddress;
	String societyreg;
	Cursor mCursor;
	Spinner spsn;
	private static Context context;

	
	/**
	 * Backing list for the SN spinner: getiddata clears it, adds the "Select" placeholder, then
	 * appends each SN, so it is rebuilt on every refresh.
	 */
	ArrayList<String> results = new ArrayList<String>();

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);  
	}
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Views are bound from the inflated layout here, so the click handlers and helpers below
		// can use the fields once this method has run.
		final View view = inflater.inflate(R.layout.a_create_society, container, false);
		
		
		spsn=(Spinner) view.findViewById(R.id.spsn);
		txtinfo=(TextView) view.findViewById(R.id.txtinfo);
		txtwelcome=(TextView) view.findViewById(R.id.txtwelcome);
		txtsocietyname=(EditText) view.findViewById(R.id.txtsocietyname);
		txtaddress=(EditText) view.findViewById(R.id.txtaddress);
		btnsavedata=(Button) view.findViewById(R.id.btnsavedata);
		btndelete=(Button) view.findViewById(R.id.btndelete);
		lst = (ListView) view.findViewById(R.id.lst);
		txtinfo.setText("");
		// The table must exist before the list query on the next line runs, otherwise that query
		// fails on a fresh database.
		createcommondatabasenamex();
		// Passing SN as the second column makes the list sort by SN descending, so the newest
		// society is shown first.
		getdatalistthreecol("societyname","SN","SN");
		
		try{
			// getcount runs after the list refresh and overwrites the title it set, so the title
			// reads "Total Data N" after start-up.
			getcount();
			getiddata();
			
		}
		catch(SQLiteException e)
		{
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}

		// A local final lookup of the same save button; it shadows the field but refers to the
		// same view.
		final Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() 
		{
					public void onClick(View v) 
					{
						adddata();
						// adddata already refreshed the count and spinner; this list refresh runs
						// last, so after a save the title reads "Total N" rather than "Total Data
						// N".
						getdatalistthreecol("societyname","SN","SN");
					}

		});
				
		
		btndelete.setOnClickListener(new View.OnClickListener() 
		{
					public void onClick(View v) 
					{
						try 
						{
							String aa = spsn.getSelectedItem().toString();
							// The placeholder "Select" fails the numeric test, so pressing delete
							// with no SN chosen does nothing and no dialog appears.
							if (!isNumeric(aa))
							{
								return;
							}
						}
						catch (SQLiteException e)
						{
							Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
							return;
						}

						txtinfo.setText("");
						
						// A new dialog is built on each press and kept in a field so the yes and
						// no handlers below can dismiss it.
						dialogyesno = new Dialog(getActivity());
						dialogyesno.setContentView(R.layout.dialogyesno);
						dialogyesno.setTitle("Confirm Delete ?");
						dialogyesno.show();
						
						Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
						btnyes.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) 
									{
										dialogyesno.dismiss();
										// The spinner is read again at confirm time, so the SN
										// deleted is whatever is selected when Yes is pressed.
										deletedata(spsn.getSelectedItem().toString());
									}

				});
						
						Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
						btnno.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) 
									{
										Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
										dialogyesno.dismiss();
									}

				});
						
					}
					
				
		});
			
		
		
		return view;
	}
	

	
	

	public void createcommondatabasenamex() { 

		zcommon.commonSqliteDatabase = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex, Context.MODE_PRIVATE, null);

		// Column order here fixes the positional VALUES list in adddata: SN, name, address,
		// registration, then a1. societyname is the primary key, so two rows can share an SN but
		// not a name.
		String STRING_CREATE = "CREATE TABLE IF NOT EXISTS society (" +
				"   SN  INTEGER," +
				"   societyname TEXT       PRIMARY KEY," +
				"   societyaddress  TEXT (100)," +
					"   societyreg  TEXT (100)," +
						"   a1  TEXT (100)" +
							"  )";
		
		
		
		try {
			zcommon.commonSqliteDatabase.execSQL(STRING_CREATE);
            // Shown on every successful run, including each time the view is created.
            Toast.makeText(getActivity(), "OK", Toast.LENGTH_LONG).show();
          } catch (SQLiteException e) {

        	  Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
          }
  
	}
	 
	
	
	public void adddata() { 
		 
		zcommon.commonSqliteDatabase = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex, Context.MODE_PRIVATE, null);
		
		txtsocietyname=(EditText) getActivity().findViewById(R.id.txtsocietyname);
		txtinfo.setText("");

		// The new SN is one more than the largest stored SN, so gaps left by deletes are not
		// reused; with SNs 3 and 7 stored the new row gets 8.
		SN = getlastid();
		
		
		societyname = txtsocietyname.getText().toString();
		
		
		try {  
			   Object[] insertargs = new Object[] { SN, societyname };
			try {

			   // Only SN and name come from the user; the other three columns get fixed text.
			   // Inserting a name that already exists breaks the primary key, and the
			   // SQLiteException it raises is caught below and shown as "Err 3".
			   zcommon.commonSqliteDatabase.execSQL("INSERT INTO "+ tableName + " Values (?, ?, 'Address', 'Reg Number', 'Extra');", insertargs);
			   
			   // Count and spinner are refreshed only after a successful insert; the list is
			   // refreshed by the save handler.
			   getcount();
			   getiddata();
			   
			   
			Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
			
			   } catch (SQLiteException e) {

			   Toast.makeText(getActivity(), "Err 3"+e.getMessage().toString(), Toast.LENGTH_LONG).show();
			   }

		} catch (SQLiteException e) {

			Toast.makeText(getActivity(), "Err 4"+e.getMessage(), Toast.LENGTH_LONG).show();
					  }									
 
	}

	
	
	public void getcount() { 
		 
		zcommon.commonSqliteDatabase = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex, Context.MODE_PRIVATE, null);
		 
		 // The title shows the number of stored rows, whatever gaps the SNs have.
		 query = "SELECT COUNT(*) FROM "+tableName;
	       Cursor c = zcommon.commonSqliteDatabase.rawQuery(query, null);
	       if (c != null ) {
	               if  (c.moveToFirst()) {
	            	   Integer i = c.getInt(0);
	            	   getActivity().setTitle("Total Data   "+i.toString());
	                      }
	               c.close();
	              }
		
	}
	
	public Integer getlastid() { 
		 
		// The starting value of 1 is returned only if the cursor yields no first row.
		Integer i=1;
		zcommon.commonSqliteDatabase = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex, Context.MODE_PRIVATE, null);
		 query = "SELECT MAX("+"SN"+") FROM "+tableName;
	       Cursor c = zcommon.commonSqliteDatabase.rawQuery(query, null);
	       if (c != null ) {
	               if  (c.moveToFirst()) {
	            	    i=c.getInt(0);
	            	    i=i+1;
	                      }
	               c.close();
	              }
	return i;
 	}
	
	
	
	/**
	 * Called from the SN spinner listener with the selected SN text, which is spliced into the
	 * WHERE clause; only name and address are copied into the edit fields.
	 */
	public void getdetailsaspercursor(String idx){ 
		zcommon.commonSqliteDatabase = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex, Context.MODE_PRIVATE, null);
	
		try {
		   Cursor c = zcommon.commonSqliteDatabase.rawQuery("SELECT societyname, societyaddress, societyreg  FROM "+ tableName + "   where SN = "+ idx,null);
				 
			   c.moveToFirst();
			 	societyname = c.getString(0);
				societyaddress = c.getString(1);
				c.close();

				txtsocietyname.setText(societyname);
				txtaddress.setText(societyaddress.toString());
				
							   
				
		} catch (SQLiteException e) {

			Toast.makeText(getActivity(), "Err 5"+e.getMessage(), Toast.LENGTH_LONG).show();
			}		
	  	  	}
	
	
	
	
	
	
	
	public void deletedata(String idx){ 
		  zcommon.commonSqliteDatabase = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex, Context.MODE_PRIVATE, null);

			      // idx comes from the SN spinner and has passed isNumeric in the delete handler
			      // before reaching here.
			      String updatestring="delete from "+ tableName + " where SN = "+ idx;
				try {
			// On success, the count, spinner and list are all rebuilt so the deleted SN disappears
			// from each; on failure only txtinfo shows "Not Deleted".
			zcommon.commonSqliteDatabase.execSQL(updatestring);
			
			Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
		    getcount();
		    getiddata();
		    
		    // This refresh passes SN as the third column, like the save and startup refreshes.
		    getdatalistthreecol("societyname","SN","SN");

				}catch (SQLiteException e) {txtinfo.setText("Not Deleted");}
		  
		  
	  	  	}
	
	
	
	
	/**
	 * Fills the same spinner as getiddata with distinct society names in alphabetical order,
	 * preceded by "Select", and replaces both its adapter and its item listener; whichever of the
	 * two methods ran last decides what the spinner lists and what selecting does.
	 */
	public void getbillsn(){ 
		zcommon.commonSqliteDatabase = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex, Context.MODE_PRIVATE, null);
		
		ArrayList<String> arraybillnumber = new ArrayList<String>();
	     arraybillnumber.clear();
	 	arraybillnumber.add("Select");

		try {
		   Cursor c = zcommon.commonSqliteDatabase.rawQuery("SELECT distinct(societyname) FROM society order by societyname asc",null);
			 			 if (c != null )
			 {
				      if  (c.moveToFirst()) {
			           do {
					         String firstName = c.getString(c.getColumnIndex("societyname"));
			              arraybillnumber.add(firstName);
				      } while(c.moveToNext()); 
			        }
			    }
			    
		 	
		 	   ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, arraybillnumber);
		 		spsn.setAdapter(adapter);
		 		spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		 		{
		 			
		 			@Override
		 			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) 
		 					{
		 					
		 						if (String.valueOf(spsn.getSelectedItem()) != "select") 
		 					  {
		 									Bundle b = new Bundle();
		 									if(spsn.getSelectedItem().toString() != "select")
		 							 		b.putString("SN", spsn.getSelectedItem().toString().toString());
		 					  }  
		 						    
		 						}

		 			@Override
		 			public void onNothingSelected(AdapterView<?> arg0) {

		 			}
		 		});  
			
			    } 
			    catch (SQLiteException e)
		      {
			           txtinfo.setText(e.getMessage());
			    }
		
		
		
	  		   	}

	
	
	
	
	
	/**
	 * Rebuilds the SN spinner from the shared results list in ascending SN order and sets a
	 * listener that loads the chosen row into the edit fields.
	 */
	public void getiddata(){ 
		results.clear();
		results.add("Select");
	
        zcommon.commonSqliteDatabase = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex, Context.MODE_PRIVATE, null);
		
		try {
			
		   Cursor c = zcommon.commonSqliteDatabase.rawQuery("SELECT SN FROM "+ tableName + " order by sn asc",null);
			 			 if (c != null )   {
						      if  (c.moveToFirst())  {
					           do  {
							         String firstName = c.getString(c.getColumnIndex("SN"));
					              results.add(firstName);
						      } while(c.moveToNext()); 
					        }
						      c.close();
					    }
			    
			     ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, results);
			     
			    try {
			    	 
			     spsn.setAdapter(adapter);
			  
				     }
			     catch(SQLiteException e)  
			     {txtinfo.setText(e.getMessage()); }
	
		 		   } catch (SQLiteException e)
			 {txtinfo.setText(e.getMessage()); }
			 	
			 
		 		spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		 		{
		 			
		 			@Override
		 			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
		 						String position=String.valueOf(spsn.getSelectedItem());
		 						// Index 0 holds the "Select" placeholder, which is not a row, so
		 						// only real SNs go on to the detail lookup.
		 						if (position != "Select") {
		 							getdetailsaspercursor(position);
		 					  }  
		 						    
		 						}

		 			@Override
		 			public void onNothingSelected(AdapterView<?> arg0) {
		 				
		 			}
		 		});  
			  
    	
		
	  		   	}

	
	
	
	
	
	/**
	 * Two-column list: the count query sizes the arrays, then rows sorted ascending by the first
	 * column fill them. The adapter receives the second column before the first.
	 */
	public void getdatalist( String onecol, String twocol) { 
		 
		zcommon.commonSqliteDatabase = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex, Context.MODE_PRIVATE, null);
		 Integer cnt=0;
		 ListView lst = (ListView) getActivity().findViewById(R.id.lst);
		 String query = "SELECT count( "+ onecol +" ) FROM "+tableName;
		 
		 
	       Cursor c = zcommon.commonSqliteDatabase.rawQuery(query, null);
	       if (c != null ) {
	               if  (c.moveToFirst()) {
	            	   cnt=c.getInt(0);
	            	   getActivity().setTitle("Total  "+cnt.toString());
	                      }
	              }
	       
		// Array length comes from COUNT of the first column, and the fill loop reads at most that
		// many rows.
		String[] firstcolumn=new String[cnt];
		String[] secondcolumn=new String[cnt];
 
		
		try {
		   c = zcommon.commonSqliteDatabase.rawQuery("SELECT "+ onecol +","+twocol +"  FROM "+ tableName + " order by "+ onecol +"  asc",null);
			 if (c != null ) {
			      if  (c.moveToFirst()) {
		           Integer i1=0;
		           while (i1<cnt) 
		            {
                    firstcolumn[i1] = c.getString(c.getColumnIndex(onecol));
                    secondcolumn[i1] = c.getString(c.getColumnIndex(twocol));
				              c.moveToNext();i1=i1+1;
				      }
			        }
			    }
			
					 
            CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(getActivity(),secondcolumn, firstcolumn);

				lst.setAdapter(adapterlistchk);

		
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						  } 
		 
		});
		
		    } catch (SQLiteException e)
		{txtinfo.setText(e.getMessage());  }
			
	}
	
	
	
	
	
	/**
	 * Three-column version of getdatalist, sorted by the second column descending; the adapter
	 * receives the columns in second, first, third order.
	 */
	public void getdatalistthreecol( String onecol, String twocol, String threecol) { 
		 
		zcommon.commonSqliteDatabase = getActivity().openOrCreateDatabase(zcommon.commondatabasenamex, Context.MODE_PRIVATE, null);
		 Integer cnt=0;
		 String query = "SELECT count( "+ onecol +" ) FROM "+tableName;
		 
 			Cursor c = null;
 	     try {
			  c = zcommon.commonSqliteDatabase.rawQuery(query, null);

	    	 
	       } catch (SQLiteException e) {

	    	   Toast.makeText(getActivity(), "Err 7"+e.getMessage(), Toast.LENGTH_LONG).show();
	    	   
	               }
		
	          // If the count query threw, c is null, cnt stays 0 and the list is given empty
	          // arrays.
	          if (c != null ) 
	              {
	               try { 
	           	  c.moveToFirst();
	            	  cnt=c.getInt(0);
	            	   getActivity().setTitle("Total  "+cnt.toString());
	                      }
	              
	             catch (SQLiteException e) {

	            	 Toast.makeText(getActivity(), "Err 8"+e.getMessage(), Toast.LENGTH_LONG).show();
	                   
	 	              }
	              }   
	       
		if (c != null) c.close();
		String[] firstcolumn=new String[cnt];
		String[] secondcolumn=new String[cnt];
		String[] thirdcolumn=new String[cnt];
 
		
		try {
		   // With the start-up arguments, SNs 1, 2 and 3 come back as 3, 2, 1, and each name fills
		   // the first array at the same index as its SN.
		   c = zcommon.commonSqliteDatabase.rawQuery("SELECT "+ onecol +"," + twocol+","+ threecol +"  FROM "+ tableName + " order by "+ twocol +"  desc",null);
			 if (c != null ) {
			      if  (c.moveToFirst()) {
		           Integer i1=0;
		           while (i1<cnt) 
		            {
		        	firstcolumn[i1] = c.getString(c.getColumnIndex(onecol));
                    secondcolumn[i1] = c.getString(c.getColumnIndex(twocol));
                    thirdcolumn[i1] = c.getString(c.getColumnIndex(threecol));
				              c.moveToNext();i1=i1+1;
				      }
			        }
			      c.close();
			    }
			
					 
			 CustomListAdapterthree adapterlistchk = new CustomListAdapterthree(getActivity(),secondcolumn, firstcolumn, thirdcolumn);

				lst.setAdapter(adapterlistchk);
				
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						  } 
		 
		});
		
		    } catch (SQLiteException e)
		{txtinfo.setText(e.getMessage());  }
			
	}
	
	
	
	/**
	 * Returns today's day of the month as two digits in the device's default time zone, such as
	 * "05" on the fifth.
	 */
	public String gettodayday()
	{
		Calendar caa = Calendar.getInstance();		
		@SuppressWarnings("unused")
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");	
		SimpleDateFormat df = new SimpleDateFormat("dd");
		
		String  formattedDate = df.format(caa.getTime());
		return formattedDate;
	}
	
	
	/**
	 * Returns today's month as its short name in the default locale, such as "Jan" in English.
	 */
	public String gettodaymonth()
	{
		Calendar caa = Calendar.getInstance();		
		@SuppressWarnings("unused")
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");	
		SimpleDateFormat df = new SimpleDateFormat("MMM");
		
		String  formattedDate = df.format(caa.getTime());
		return formattedDate;
	}
	
	
	
	
	
				  public boolean isNumeric(String str)
				{
					if (str == null)
					return false;
					// Accepts an optional sign, digits, an optional point and at least one
					// trailing digit: "12", "-3", "4.5" and ".5" pass, while "Select", "" and "5."
					// fail.
					return (str.matches("[-+]?\\d*\\.?\\d+"));
				}

	
	
	
	
	
	}
