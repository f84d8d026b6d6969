/*
 * Lets the user pick a member's registration number from a spinner and tick which charges apply to
 * that member. Charge rows from the charges table fill a checkbox list, and the spinner is filled
 * with member SNs. Choosing a member shows its name, wing and acco, plus the charges already
 * stored for it in asigncharges. Pressing save deletes every asigncharges row of the chosen
 * member, then inserts one row per ticked charge and refreshes the assigned list after each write.
 * The database handle is opened by getdatalist during onViewCreated and reused by later calls, so
 * getiddata depends on that order.
 */
package www.echonet.in.society;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class billautomember_f extends Fragment
{
	/**
	 * Table read by getdatalist; the other queries name their tables directly.
	 */
	String tableName = "charges";

    String dbName = zcommon.commondatabase;

  /**
   * First opened in getdatalist; getiddata and deletedata use it without opening it, so
   * displayListView must run before them.
   */
  SQLiteDatabase sampleDB = null;
  
  TextView txtname,txtwelcome,txtinfo;

  
  Cursor  mCursor;
  SimpleCursorAdapter  mAdapter;
  
  Button btnsavedata;
  
  Dialog dialog;

  ListView lst2;
   
 Integer SN = 0;
/**
 * Each getdatalist or getdatalistofmember call replaces these arrays with new ones sized to its
 * row count.
 */
String[] firstcolumn  = new String[4];
String[] secondcolumn  = new String[4];
String[] thirdcolumn  = new String[4];

  String DATEX = "-" , MEMBERNAME = "-" , WING   = "-"  , FLATNUMBER =  "-" 
  , FEETYPE   =  "-",  LASTDATE  ="-", REMARK   = "-";
  
  Integer BILLSERIALNUMBER = 0, BILLMONTH = 0,BILLYEAR  = 0, MEMBERNUMBER = 0;
  Double FEEAMOUNT = 0.0, DUEAMOUNT = 0.0, LATEFEE = 0.0 ;
  
  
  Spinner spmemberno;
  
  /**
   * Filled from the selected member row by getdetailsaspercursor; these defaults remain until a
   * member is found.
   */
  Integer COL_SN = 0;
    String COL_NAME = "Name",COL_WING = "wing",COL_ACCO = "acco";

  
  	
  /**
   * Backing list for the charge checkboxes; getdatalist and getdatalistofmember append to it
   * without clearing it first.
   */
  ArrayList<chargelist> chargelistList = new ArrayList<chargelist>();
  MyCustomAdapter dataAdapter = null; 
  
  /**
   * Spinner items: the prompt text at position 0, then each member SN.
   */
  ArrayList<String> results = new ArrayList<String>();
  /**
   * Charges already assigned to the chosen member, shown in lst2.
   */
  ArrayList<String> resultsofassign = new ArrayList<String>();
  
  Integer cnt;

   
	@Override
  	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	
	 @Override
	 	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	 		View view = inflater.inflate(R.layout.billautoasassigned, container, false);
		return view;
	 	}

	 // The views are looked up here, once onCreateView has returned the layout and getView() has it.
	 @Override
	 	public void onViewCreated(View view, Bundle savedInstanceState) {
	 		super.onViewCreated(view, savedInstanceState);
	 		txtname=(TextView) getView().findViewById(R.id.txtname);

			txtwelcome=(TextView) getView().findViewById(R.id.txtwelcome);	
			
			
			
			 txtinfo = (TextView) getView().findViewById(R.id.txtinfo);	
			 
			 
			 ListView lst2 = (ListView) getView().findViewById(R.id.lst2);	

			 
		  	 // Opens sampleDB through getdatalist and builds the charge list, which getiddata
		  	 // below needs.
		  	 displayListView();
					
	checkButtonClick();
		
		
		getiddata() ; 
		
		spmemberno = (Spinner) getView().findViewById(R.id.spmemberno); 
	if(spmemberno.getSelectedItem().toString() !=  "Select Reg No Of Member"){
		getiddataofmember(spmemberno.getSelectedItem().toString());
	}
	 	}
	 	
	

	private void displayListView() {
	
		// Loads the charge rows before the adapter is built, because the adapter copies the list
		// when it is constructed.
		getdatalist("VALUEofCHARGES","TYPEOFCHARGES");
		
		dataAdapter = new MyCustomAdapter(getActivity(),
				R.layout.chargelist_info,  chargelistList);
				
		ListView listView = (ListView) getView().findViewById(R.id.lst);
		
	
		listView.setAdapter(dataAdapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			  @Override
			  public void onItemClick(AdapterView<?> parent, View view,
			    int position, long id) {
			 
			    chargelist charge = (chargelist) parent.getItemAtPosition(position);
				
			  }
		});
		
	
		
	}
	
	/**
	 * Appends asigncharges rows to chargelistList; an adapter built earlier does not see them,
	 * because it holds its own copy.
	 */
	private void displayListViewofmember() {
	
		getdatalistofmember("SN","TYPEOFCHARGES");
		

		
	}

	/**
	 * Shows each chargelist as a checkbox labelled with its name, with its code in parentheses;
	 * ticking a box writes the new state back to that chargelist object.
	 */
	private class MyCustomAdapter extends ArrayAdapter<chargelist> {
		
		private ArrayList<chargelist> chargelistList;
		 
		 public MyCustomAdapter(Context context, int textViewResourceId,
				 ArrayList<chargelist> chargelistList) {
				super(context, textViewResourceId, chargelistList);
			// This copy is what the save button reads, so later changes to the fragment's list do
			// not reach it.
			this.chargelistList = new ArrayList<chargelist>();
			this.chargelistList.addAll(chargelistList);
		
		}
		
		private class ViewHolder {
			TextView code;
			CheckBox name;
			
		
		}
		
		
		/**
		 * Rows are recycled: a row is inflated and given a ViewHolder and click listener only when
		 * convertView is null, otherwise the holder stored in its tag is reused.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
				
		Log.v("ConvertView", String.valueOf(position));
		
		ViewHolder holder = null;
		
			if (convertView == null) {
			 
			LayoutInflater vi = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.chargelist_info, null);
		 
			holder = new ViewHolder();
			 holder.code = (TextView) convertView.findViewById(R.id.code);
				holder.name = (CheckBox) convertView.findViewById(R.id.checkBox1);
		 
			convertView.setTag(holder);
			 
			holder.name.setOnClickListener( new View.OnClickListener() {  
				public void onClick(View v) {
			   CheckBox cb = (CheckBox) v ;  
			  // The tag holds the chargelist last bound to this row, so a recycled row updates the
			  // item it currently shows.
			  chargelist charge = (chargelist) cb.getTag();  
	   charge.setSelected(cb.isChecked());

	}

  });

  }
  else {

   holder = (ViewHolder) convertView.getTag();

  }

  chargelist charge = chargelistList.get(position);  
  
  holder.code.setText(" (" +  charge.getCode() + ")");
  
  holder.name.setText(charge.getName());
  // The checked state is set from the model on every bind, since a recycled checkbox would
  // otherwise keep its previous row's state.
  holder.name.setChecked(charge.isSelected());

  // Re-tagged on each bind so the listener attached at inflation acts on the current item.
  holder.name.setTag(charge);

  return convertView;
 }

}
//End of private class MyCustomAdapter extends ArrayAdapter<chargelist> 
	
	

public void getdatalist(String onecol,String twocol)
  	{
  	Integer cnt = 0;
  	String query;
		// Opens the database and keeps the handle in sampleDB for the other methods.
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	
	 // count(onecol) counts rows whose onecol is not null; that number sizes the arrays and bounds
	 // the loop below.
	 query = "SELECT count( " + onecol + " ) FROM charges";
	 Cursor c = sampleDB.rawQuery(query, null);
		if(c!=null ){
			c.moveToFirst();
		 cnt         = c.getInt(0);
		 // The title shows the count, e.g. "Total  5" for five rows.
		 getActivity().setTitle("Total  " + cnt.toString());
		}

firstcolumn = new String[cnt];
secondcolumn = new String[cnt];

		try{
				c = sampleDB.rawQuery("SELECT " + onecol + "," + twocol + "  " + 
			 "FROM " + tableName + " order by " + onecol + "  asc", null);
			
			if (c != null ) {
			if  (c.moveToFirst()) {
				
				
			  	// Reads cnt rows in ascending order of onecol and builds an unticked chargelist
			  	// from the two columns of each.
			  	for (Integer i = 0; i < cnt; i++) {
				
				firstcolumn[i]  = c.getString(c.getColumnIndex(onecol));
				secondcolumn[i]  = c.getString(c.getColumnIndex(twocol));
				
		
	 chargelist chargeentry = new chargelist(firstcolumn[i] , secondcolumn[i] ,false);
						chargelistList.add(chargeentry);
					 c.moveToNext();
				}
			
			}
			
			
			}
			
		}
	
		  catch (SQLiteException  se) {
		   
		  txtinfo.setText(se.getMessage());
			  
			}
  		
  }
  
  
/**
 * Works like getdatalist but over asigncharges, appending to the same chargelistList.
 */
public void getdatalistofmember(String onecol,String twocol)
  	{
  	Integer cnt = 0;
  	String query;
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	
	 query = "SELECT count( " + onecol + " ) FROM asigncharges";
	 Cursor c = sampleDB.rawQuery(query, null);
		if(c!=null ){
			c.moveToFirst();
		 cnt         = c.getInt(0);
		 getActivity().setTitle("Total  " + cnt.toString());
		}

firstcolumn = new String[cnt];
secondcolumn = new String[cnt];

		try{
				c = sampleDB.rawQuery("SELECT " + onecol + "," + twocol + "  " + 
			 "FROM asigncharges order by " + onecol + "  asc", null);
			
			if (c != null ) {
			if  (c.moveToFirst()) {
				
				
			  	for (Integer i = 0; i < cnt; i++) {
				
				firstcolumn[i]  = c.getString(c.getColumnIndex(onecol));
				secondcolumn[i]  = c.getString(c.getColumnIndex(twocol));
				
		
	 chargelist chargeentry = new chargelist(firstcolumn[i] , secondcolumn[i] ,false);
						chargelistList.add(chargeentry);
					 c.moveToNext();
				}
			
			}
			
			
			}
			
		}
	
		  catch (SQLiteException  se) {
		   
		  txtinfo.setText(se.getMessage());
			  
			}
  		
  }
  
  
  private void checkButtonClick() {
  		
	   	Button btnsavedata = (Button) getView().findViewById(R.id.btnsavedata);
	   	 btnsavedata.setOnClickListener(new View.OnClickListener() {
	   		 
	   		@Override
	   		public void onClick(View v) { 
				// Existing assignments are deleted first, so after saving the member's set matches
				// the ticked boxes rather than adding to the old ones.
				deletedata(spmemberno.getSelectedItem().toString());		
	 	StringBuffer responseText = new StringBuffer();
	
	
	// Reads the adapter's copy, which holds the ticked state written by the checkboxes.
	ArrayList<chargelist> chargelistList = dataAdapter.chargelistList;
	for(int i=0;i<chargelistList.size();i++){
		 chargelist chargelist = chargelistList.get(i);
		 if(chargelist.isSelected()){
			
		 if(spmemberno.getSelectedItem().toString() !=  "Select Reg No Of Member"){
				// One insert per ticked charge, storing the charge name; each insert reloads the
				// assigned list.
				adddata(spmemberno.getSelectedItem().toString(),chargelist.getName());
		 }
		
		 }
	}
	   			
	   		}
	   		
	   		
	   	});
	   		
  }
  

	 public void getiddata() {
	results.clear();	 
	spmemberno = (Spinner) getView().findViewById(R.id.spmemberno); 
		results.clear();	
		
			// The prompt entry sits at position 0, so member SNs start at position 1.
			results.add("Select Reg No Of Member");
			 try{
				
			
			// Uses sampleDB as opened by getdatalist; this method does not open it.
			Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
			
			
			
			if(c!=null && c.moveToFirst() ){
			do {
		String firstName = c.getString(c.getColumnIndex("SN"));
		results.add(firstName);

			} while(c.moveToNext());
			}

			ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,results);
			
			spmemberno.setAdapter(adapter);
			
			 }
			  catch (SQLiteException  se) {
		   
		  txtinfo.setText(se.getMessage());
			  
			}
	  // Each selection, including the first one the spinner reports, loads the member's details
	  // and assigned charges unless the prompt is selected.
	  spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override		
				 public void onItemSelected(AdapterView<?> arg0, View arg1,
				   int arg2, long arg3) {
					String ss = String.valueOf(spmemberno.getSelectedItem());
			   	if (ss !=  "Select Reg No Of Member") {

			 getdetailsaspercursor(ss); 
		 
				
				}
			}
		
			public void onNothingSelected(AdapterView<?> arg0) {
				}
		
			 }); 

}
	
public void getiddataofmember(String membernum) {
	resultsofassign.clear();	 
	
			 try{
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			
			// membernum is an SN string from the spinner, placed straight into the where clause,
			// e.g. where SN = 12.
			Cursor c = sampleDB.rawQuery("SELECT CHARGES FROM asigncharges where SN = " + membernum ,  null);
			
			
			
			
			if(c!=null && c.moveToFirst() ){
			do {
		String firstName = c.getString(c.getColumnIndex("CHARGES"));
		if(c.getCount() > 0){
		resultsofassign.add(firstName);
			}

			} while(c.moveToNext());
			}

			// The adapter is rebuilt over resultsofassign after each successful load, so lst2
			// shows the latest result.
			ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,resultsofassign);
			ListView lst2 = (ListView) getView().findViewById(R.id.lst2);	
			
			lst2.setAdapter(adapter);
			
			 }
			  catch (SQLiteException  se) {
		   
		  txtinfo.setText(se.getMessage());
			  
			}

}
	
	
	public void deletedata(String memberno){
	if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member"){	
	 try{		
		  	 		
		// Removes every assigned charge row of the member; when there are none, nothing is deleted
		// and the toast below still appears.
		sampleDB.execSQL("delete from asigncharges where SN = " + memberno);
		
		
		 getiddataofmember(spmemberno.getSelectedItem().toString());
		  	 		// The toast comes before the click handler's inserts, so it shows even when no
		  	 		// charge is ticked.
		  	 		Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();		
	}
		    
						   catch (SQLiteException  se) {
						  txtinfo.setText("Already Exist");
						} 
						finally
		{
		  	    }
	}

	}
		    	 
		    
		public void getdetailsaspercursor(String idx) {
		try {
			 sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			
  		
  	
			// Selects the member by SN; only the first four columns are used below, read by
			// position.
			Cursor cs2 = sampleDB.rawQuery( 
			"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE"+
			",REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member " +  
			"  where SN = " + idx  , null); 
			cs2.moveToFirst();

			// With no matching member, the name line and the assigned list stay as they were.
			if(cs2.getCount() > 0){
						
						COL_SN = cs2.getInt(0);
						COL_NAME= cs2.getString(1);
						COL_WING= cs2.getString(2);
						COL_ACCO= cs2.getString(3);
 
 // Example: name A, wing B and acco 304 are shown as "A \n: B : 304", with the name on its own
 // line.
 txtname.setText(COL_NAME + " \n: "+ COL_WING +  " : " + COL_ACCO);
 
				spmemberno = (Spinner) getView().findViewById(R.id.spmemberno);
			if(spmemberno.getSelectedItem().toString() !=  "Select Reg No Of Member"){		
			 getiddataofmember(spmemberno.getSelectedItem().toString());
			}
			
			
			}

		}
		
		 catch (SQLiteException  se) {
								 Toast.makeText( getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
								
								}
								
								finally
								{


							}
		} 	  		    	

	
	public void adddata(String memberno,String charges){
		
	if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member"){
	// The values are SN, a placeholder and 0, so member 12 and charge maintenance give the row
	// (12, 'maintenance', 0), with the charge name bound through the placeholder.
	String	 insertstring = memberno + ", ?, 0";
		 try{		
		  
		sampleDB.execSQL("INSERT INTO asigncharges Values (" + insertstring + ");", new Object[]{String.valueOf(charges)});
			
	  getiddataofmember(spmemberno.getSelectedItem().toString());
						}
						    
						   catch (SQLiteException  se) {
						  // Any SQLiteException from the insert, whatever its cause, shows this
						  // same text.
						  txtinfo.setText("Already Exist");
						} 
						finally
		{
		  	    }
		  	    	}
		  }
	}
