/*
 * Lets a user pick which charges each society member is billed for automatically, stored as rows
 * in the asigncharges table. Charges from the charges table fill a checkbox list, member SN values
 * from the member table fill a spinner, and the chosen member's assigned charges are shown in a
 * second list. Saving replaces the chosen member's rows with one row per checked charge. Saving
 * for all empties the table and gives every checked charge to every member. The sampleDB field is
 * opened by getdatalist and then used by getiddata, which does not open it, so displayListView
 * must run before getiddata.
 */
package www.echonet.in.society;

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
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class a_assign_charges_for_auto_billing  extends Fragment {

	TextView txtwelcome,txtinfo,txtname;
	Button btnclose,btnsavedata,btnall,btnhelp,btndel,btnno,btnsavealldata;
	ListView lst,lst2;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	MyCustomAdapter dataAdapter = null;
	Spinner spmemberno ;
	String tableName="charges";
	String dbName= zcommon.commondatabase;
	private static Context context;
	SQLiteDatabase sampleDB=null;
	String[] firstcolumn=new String[4];String[] secondcolumn=new String[4];String[] thirdcolumn=new String[4];
	/**
	 * COL_SN and the three string fields receive the SN, Namex, wing and acco values that
	 * getdetailsaspercursor reads for the member chosen in the spinner.
	 */
	Integer cnt,COL_SN=0;
	String COL_NAME="Name",COL_WING="wing",COL_ACCO="acco";

	Dialog dialog,dialogok,dialogyesno;

	/**
	 * Filled by getdatalist with one unchecked item per charge row; MyCustomAdapter copies these
	 * items when it is built, so rows added to this list afterwards do not reach its getView.
	 */
	ArrayList<chargelist> chargelistList = new ArrayList<chargelist>();
	/**
	 * Spinner entries: the prompt text first, then each member SN in ascending order;
	 * adddallmemberdata also walks this list to reach every member.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Charges shown in lst2; each refresh clears this list and refills it before a new adapter is
	 * set.
	 */
	ArrayList<String> resultsofassign= new ArrayList<String>();
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
		
	  View view = inflater.inflate(R.layout.a_assign_charges_for_auto_billing, container, false);
		btnclose = (Button) view.findViewById(R.id.btnclose);
		txtname= (TextView) view.findViewById(R.id.txtname);
		txtwelcome= (TextView) view.findViewById(R.id.txtwelcome);
		txtinfo= (TextView) view.findViewById(R.id.txtinfo);
		lst=(ListView) view.findViewById(R.id.lst); 
		lst2=(ListView) view.findViewById(R.id.lst2); 
		btnsavedata= (Button) view.findViewById(R.id.btnsavedata);

		spmemberno =(Spinner)view.findViewById(R.id.spmemberno);

		btnall= (Button) view.findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intObj=new Intent(getActivity(),allassign.class);
				startActivity(intObj);
			}
		});
		btnhelp= (Button) view.findViewById(R.id.btnhelp);

		btnhelp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intObj=new Intent(getActivity(),helpautobilling.class);
				startActivity(intObj);
			}
		});
		
		// Order matters: displayListView opens sampleDB through getdatalist, getiddata then
		// queries member with that same handle, and checkButtonClick needs dataAdapter, which
		// displayListView creates.
		displayListView();
		checkButtonClick();
		getiddata();

		// Loads the assigned charges for whatever entry the spinner shows right after getiddata
		// has filled it.
		if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member"){
			getiddataofmember(spmemberno.getSelectedItem().toString());
		}


		btnsavealldata= (Button) view.findViewById(R.id.btnsavealldata);
		btnsavealldata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView txt = (TextView) view.findViewById(R.id.txtinfo);
				txt.setText("");
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Assign ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						dialogyesno.dismiss();
						// Save-all first empties asigncharges for every member, then inserts each
						// checked charge once per member; with 3 members and 2 checked charges
						// that gives 6 rows. One toast is shown per checked charge, and allassign
						// opens afterwards.
						deletealldata();
						// Reads the adapter's own copy, whose selected flags were set by the
						// checkbox click listener in MyCustomAdapter.
						ArrayList<chargelist> chargelistList = dataAdapter.chargelistList;

						for (int i = 0; i < chargelistList.size(); i++) {
							chargelist state = chargelistList.get(i);
							if (state.isSelected()) {
								adddallmemberdata(state.getName());
								Toast.makeText(getActivity(), "All Members assigned", Toast.LENGTH_LONG).show();
							}
						}
						Intent intObj=new Intent(getActivity(),allassign.class);
						startActivity(intObj);
					}
				});
				btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});

			}
		});

		btndel= (Button) view.findViewById(R.id.btndel);

		btndel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TextView txt = (TextView) view.findViewById(R.id.txtinfo);
				txt.setText("");
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// This removes the assignments of every member, not only the one chosen in
						// the spinner.
						deletealldata();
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
		
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		return view;
	  
	
} 

	/**
	 * Loads all charges as unchecked items sorted by ChargesName, binds them to lst through
	 * MyCustomAdapter, and handles item clicks on lst.
	 */
	private void displayListView() {

		 getdatalist("Value_","ChargesName");
		 dataAdapter = new MyCustomAdapter(getActivity(), R.layout.chargelist_info, chargelistList);
		
		try{
			
		lst.setAdapter(dataAdapter);
		
		}
		catch(SQLiteException se){
			txtinfo.setText(se.getMessage());
		}
		 
		 // Item clicks only look up the item; the checked state changes only through the CheckBox
		 // listener in MyCustomAdapter.
		 lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			 @Override
			 public void onItemClick(AdapterView<?> parent, 
					 View view, int position, long id) {
				 try
				 {
					 chargelist m = (chargelist) parent.getItemAtPosition(position);
				 }
				 catch(SQLiteException se){
					 txtinfo.setText(se.getMessage());
				 }
			 }
		 });	


	}
	private void displayListViewofmember() {

		getdatalistofmember("SN","ChargesName");
	}
	
	/**
	 * Wires the save button: the chosen member's rows are deleted first, so a save replaces the
	 * member's charges instead of adding to them. Then each checked charge is inserted; for member
	 * 12 with charges A and B checked the rows become (12, A, 0) and (12, B, 0).
	 */
	private void checkButtonClick() {


		btnsavedata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				deletedata(spmemberno.getSelectedItem().toString());
				

				StringBuffer responseText = new StringBuffer();

				ArrayList<chargelist> chargelistList = dataAdapter.chargelistList;
				for(int i=0;i<chargelistList.size();i++){
					chargelist state = chargelistList.get(i);
					if (state.isSelected()){
						if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member"){
						try{
							adddata(spmemberno.getSelectedItem().toString(),
									state.getName());
								  }catch(SQLiteException se){
									// An insert failure for one charge is shown in txtinfo and the
									// loop goes on with the next charge.
									txtinfo.setText(se.getMessage());
								  }
							}
					
					}		
				}

			}
		});
	}
	/**
	 * Runs two queries: the first gives the row count, which sizes the two arrays and bounds the
	 * read loop, and the second reads the two named columns. Each row becomes a chargelist item
	 * appended to the chargelistList field. The sampleDB field opened here is kept for the other
	 * methods.
	 */
	public void getdatalist(String onecol,String twocol){
		 Integer cnt=0;
		 sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		 Cursor c = null;
		
			 // count(*) counts every row, so cnt, and so the number of rows read below, is the
			 // number of rows in the table.
			 String query="SELECT count(*) FROM "+ tableName ;

				  c=sampleDB.rawQuery(query, null);
			
				  if (c != null) {
				
				
					// A count query returns exactly one row, so moveToFirst is enough before
					// reading column 0.
					c.moveToFirst();
					cnt=c.getInt(0);
					c.close();

					// The title shows the row count, e.g. "Total  3" for three charges.
					getActivity().setTitle("Total  "+cnt.toString() );
				  }

				  firstcolumn=new String[cnt];
				  secondcolumn=new String[cnt];
				  
		try{
			
			
			// Column names are spliced into the SQL from the arguments; ordering ascending by the
			// second column makes the checkbox list alphabetical by ChargesName when called from
			// displayListView.
			c = sampleDB.rawQuery("SELECT "+onecol+","+twocol+"" +  "  FROM "+ tableName+ " order by "+twocol+"  asc", null);
			
	         if (c != null ) {
	             if  (c.moveToFirst()) {
	                	 for(Integer i=0;i<cnt;i++)
	                	 {
	                		 
	                	 firstcolumn[i]  = c.getString(c.getColumnIndex(onecol));                	
	                	 secondcolumn[i]  = c.getString(c.getColumnIndex(twocol));                	

	                	 
	                	 // Every item starts with selected false, so no charge is checked when the
	                	 // list first appears.
	                	 chargelist stateList = new  chargelist(firstcolumn[i], secondcolumn[i], false);
	                	 chargelistList.add(stateList);
	                	 c.moveToNext();
	                	 }
	             }
	             c.close();
	         }
	     }
	     
		catch(SQLiteException se ){
			txtinfo.setText(se.getMessage());
			}
	}
	/**
	 * Same two-step pattern as getdatalist, but over asigncharges; count(column) counts only the
	 * rows where that column is not null.
	 */
	public void getdatalistofmember(String onecol,String twocol){
		Integer cnt=0;
		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		Cursor c = null;

		String query="SELECT count( "+ onecol + " ) FROM asigncharges" ;

		c=sampleDB.rawQuery(query, null);

		if (c != null) {


			c.moveToFirst();
			try 
			{
				cnt=c.getInt(0);
			}
			catch(SQLiteException se){
				txtinfo.setText(se.getMessage());
			}
			getActivity().setTitle("Total  "+cnt.toString() );
		}

		firstcolumn=new String[cnt];
		secondcolumn=new String[cnt];

		try{


			c = sampleDB.rawQuery("SELECT "+onecol+","+twocol+"" +  "  FROM asigncharges order by "+twocol+"  asc", null);

			if (c != null ) {
				if  (c.moveToFirst()) {
						for(Integer i=0;i<cnt;i++)
						{

							firstcolumn[i]  = c.getString(c.getColumnIndex(onecol));
							secondcolumn[i]  = c.getString(c.getColumnIndex(twocol));



							chargelist stateList = new  chargelist(firstcolumn[i], secondcolumn[i], false);
							chargelistList.add(stateList);
							c.moveToNext();
						}
				}
			}
		}

		catch(SQLiteException se ){
			txtinfo.setText(se.getMessage());
		}
	}
	/**
	 * Rebuilds the spinner entries from the member table, using sampleDB as already opened by
	 * getdatalist, and then installs the selection listener.
	 */
	public void getiddata(){
		
		results.clear();
		results.add("Select Reg No Of Member");
		Cursor c = null;
	  
				try{
		
					
					c = sampleDB.rawQuery("SELECT SN FROM member order by sn asc", null);
					
			         if (c != null ) {
			             if  (c.moveToFirst()) {
			                 do {

			                	 String m = c.getString(c.getColumnIndex("SN"));

			                		 results.add(m);
								
			                 }while (c.moveToNext());
			             }
			         }	
		try
			{
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
			spmemberno.setAdapter(dataAdapter);
				}
		
			catch(SQLiteException se)
				{txtinfo.setText(se.getMessage());
				 Toast.makeText(getActivity(),se.getMessage(), Toast.LENGTH_LONG).show();
				}    
		}
		catch(SQLiteException se ){
			txtinfo.setText(se.getMessage());
			}
		
		// Choosing a member loads that member's name, wing and acco and the charges assigned to
		// them. The "Select Reg No Of Member" entry loads nothing.
		spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		    public void onItemSelected(AdapterView<?> arg0, View arg1,
		            int arg2, long arg3) {
		    	String position =  String.valueOf(spmemberno.getSelectedItem());
		    	if(!(position =="Select Reg No Of Member")) {
					getdetailsaspercursor(position);
				}

		    }

			public void onNothingSelected(AdapterView<?> arg0) {
		    }
		});
		
	}
	/**
	 * Fills lst2 with the CHARGES value of every asigncharges row across all members, in ascending
	 * order and with repeats kept.
	 */
	public void getiddataofmemberall(){

		resultsofassign.clear();


					try{
						sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
						Cursor c = sampleDB.rawQuery("SELECT CHARGES FROM asigncharges order by CHARGES asc", null);

						if (c != null ) {
							if  (c.moveToFirst()) {
								do {

									String m = c.getString(c.getColumnIndex("CHARGES"));

									if( c.getCount() > 0 ) {
										resultsofassign.add(m);
									}

								}while (c.moveToNext());
							}
						}
						try
						{
							ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, resultsofassign);
							lst2.setAdapter(dataAdapter);
						}

						catch(SQLiteException se) {
							txtinfo.setText(se.getMessage());

						}
					}
					catch(SQLiteException se ){
						txtinfo.setText(se.getMessage());
					}



	}
	/**
	 * Lists the CHARGES of the given member in ascending order into lst2; the member number is
	 * spliced into the SQL as an unquoted value. With no matching rows lst2 gets an empty adapter.
	 */
	public void getiddataofmember(String membernum){

		resultsofassign.clear();

			try{
				sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
				Cursor c = sampleDB.rawQuery("SELECT CHARGES FROM asigncharges where SN = "+membernum+" order by  CHARGES asc", null);

				if (c != null ) {
					if  (c.moveToFirst()) {
						do {

							String m = c.getString(c.getColumnIndex("CHARGES"));

							if( c.getCount() > 0 ) {
								resultsofassign.add(m);
							}

						}while (c.moveToNext());
					}
					c.close();
				}
				try

				{
					ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, resultsofassign);
					lst2.setAdapter(dataAdapter);
				}

				catch(SQLiteException se) {
					txtinfo.setText(se.getMessage());

				}
			}
			catch(SQLiteException se ){
				txtinfo.setText(se.getMessage());
			}



	}
	/**
	 * Deletes every asigncharges row of the given member and refreshes lst2. The "Data Saved"
	 * toast appears here, before checkButtonClick inserts the new rows.
	 */
	public void deletedata(String memberno){
		if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {

			try {


				sampleDB.execSQL("delete from asigncharges where SN = " + memberno);
				getiddataofmember(spmemberno.getSelectedItem().toString());
				Toast.makeText(getActivity().getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
			} catch (SQLiteException se) {
				txtinfo.setText("Already Exist");
			} finally {
			}
		}
	}
	/**
	 * Deletes every row of asigncharges with no condition; an SQLiteException is caught and
	 * nothing is shown.
	 */
	public void deletealldata(){



		try {


			sampleDB.execSQL("delete from asigncharges");
		} catch (SQLiteException se) {
		} finally {
		}

	}
	
/**
 * Looks up one member by SN and reads columns by position: 0 SN, 1 Namex, 2 wing, 3 acco. With
 * name X, wing B and acco 101 the label reads "X \n: B : 101", and lst2 is then refreshed for that
 * member.
 */
public void getdetailsaspercursor(String idx){
	
	
		 
	try {
		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
	    
		 Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member  " + " where SN = "+idx +" order by sn asc", null);
		 c.moveToFirst();

		// When no member has this SN, the label and the COL_ fields keep their previous values.
		if( c.getCount() > 0 ) {

			COL_SN	 = c.getInt (0);
			COL_NAME	 = c.getString (1);
			COL_WING	 = c.getString (2);
			COL_ACCO	 = c.getString (3);

			txtname.setText(""+COL_NAME +" \n: "+COL_WING +" : "+COL_ACCO);

			if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
				getiddataofmember(spmemberno.getSelectedItem().toString());
			}


		}    

		c.close();
	} catch (SQLiteException se ) {
		Toast.makeText(getActivity().getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
	}finally{
		
	}


}

/**
 * Inserts one row (memberno, charge, 0): the member number goes into the SQL text, the charge name
 * is bound through execSQL's argument array, and the third column is always 0. lst2 is refreshed
 * after each insert.
 */
public void adddata(String memberno,String charges){

	if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {



		// the charge name is bound as a parameter
		String insertstring = memberno + ", " + "?" + ", " + "0";


		try {
			sampleDB.execSQL("INSERT INTO asigncharges Values (" + insertstring + ");", new Object[]{charges});
			getiddataofmember(spmemberno.getSelectedItem().toString());
		} catch (SQLiteException se) {
			txtinfo.setText("Already Exist");
		} finally {
		}
	}
}

	/**
	 * For each member in results other than the prompt, inserts (SN, charge, 0); with members 1
	 * and 2 and charge Water that gives (1, Water, 0) and (2, Water, 0). A failing insert is
	 * reported in txtinfo and the loop continues, and lst2 is refreshed after every successful
	 * insert.
	 */
	public void adddallmemberdata(String charges){

		for (int i = 0 ; i < results.size();i++ ) {

			if (results.get(i) != "Select Reg No Of Member") {
				// the charge name is bound as a parameter
				String insertstring =  results.get(i)+ ", " + "?" + ", " + "0";

				try {
					sampleDB.execSQL("INSERT INTO asigncharges Values (" + insertstring + ");", new Object[]{charges});
					getiddataofmember(spmemberno.getSelectedItem().toString());
				} catch (SQLiteException se) {
					txtinfo.setText("Already Exist");
				} finally {

				}


			}
		}
	}
	
	/**
	 * Binds each chargelist item to a row holding a code label and a CheckBox; the save buttons
	 * read this adapter's chargelistList to find the checked charges.
	 */
	@SuppressWarnings("hiding")
  private class MyCustomAdapter extends ArrayAdapter<chargelist> {
		 
		  private ArrayList<chargelist> chargelistList = new ArrayList<chargelist>();
		 
	  public MyCustomAdapter(Context context, int textViewResourceId,
	      ArrayList<chargelist> chargelistList) {
	   super(context, textViewResourceId, chargelistList);
	   this.chargelistList.addAll(chargelistList);
	  }
	 
	  private class ViewHolder {
	   TextView code;
	   CheckBox name;
	  }
	 
	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	 
	   ViewHolder holder = null;
	   Log.v("ConvertView", String.valueOf(position));
	 
	   // Rows are recycled: inflation, the holder and the click listener are created only for a
	   // new row. The listener finds its item through the CheckBox tag, which is reset on each
	   // bind, so a recycled row updates the item it currently shows.
	   if (convertView == null) {
	    LayoutInflater vi = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    convertView = vi.inflate(R.layout.chargelist_info, null);
	 
	    holder = new ViewHolder();
	    holder.code = (TextView) convertView.findViewById(R.id.code);
	    holder.name = (CheckBox) convertView.findViewById(R.id.checkBox1);
	    convertView.setTag(holder);
	 
	    holder.name.setOnClickListener( new View.OnClickListener() {
	     @Override
	     public void onClick(View v) {
	      CheckBox cb = (CheckBox) v ;
	      chargelist chargelist = (chargelist) cb.getTag();
	      chargelist.setSelected(cb.isChecked());
	     }
	    });
	   } 
	   else {
	    holder = (ViewHolder) convertView.getTag();
	   }
	 
	   chargelist chargelist = chargelistList.get(position);
	   // The code is shown in parentheses, e.g. code 5 gives " (5)".
	   holder.code.setText(" (" +  chargelist.getCode() + ")");
	   holder.name.setText(chargelist.getName());
	   // The checked state is set from the item on every bind, so a recycled row does not keep the
	   // state of the item it showed before.
	   holder.name.setChecked(chargelist.isSelected());
	   holder.name.setTag(chargelist);
	 
	   return convertView;
	 
	  }
	 
	 }

	
	 	
}
