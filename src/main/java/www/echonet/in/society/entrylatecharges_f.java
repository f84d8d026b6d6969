/*
 * Keeps one late-charge amount in the "penalty" table of the shared SQLite database, and shows it
 * in a list and a spinner of SN values. When the view is created it fills the list, sets the
 * activity title and builds the spinner. Saving clears the table and then inserts one row with the
 * next SN. Deleting asks for confirmation, then removes the row whose SN the spinner shows. Most
 * helpers reopen the database into the shared sampleDB field, and getiddata queries that field
 * without opening it, so another helper must run before it.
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

public class entrylatecharges_f extends Fragment {

	Spinner spsn;
	TextView txtinfo;
	TextView txtwelcome;
	EditText txtcharges;
	EditText txtvalue;
	Button btnsavedata;
	Button btndelete;
	
    Button btnall;
	ListView lst;
	
	Dialog dialog;
	Dialog dialogyesno;
	
	String query;
	
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	
	/**
	 * Hold the row last loaded by getdetailsaspercursor or last built by adddata; they are shared
	 * between those methods and the UI.
	 */
	Integer  SN=0;
	String    TYPEOFCHARGES="-";
	Integer    VALUEofCHARGES=0;
	
	 String tableName = "penalty";
	 String dbName = zcommon.commondatabase;
	 /**
	  * Stays null until the first helper calls openOrCreateDatabase; after that, most methods
	  * reassign it on each call.
	  */
	 SQLiteDatabase sampleDB=null;
	
	 /**
	  * Backing list for the spinner; getiddata rebuilds it with a placeholder as the first item,
	  * so the real SN values start at index 1.
	  */
	 ArrayList<String> results =new ArrayList<String>(); 
	
	public entrylatecharges_f() {
		
	}
	
	
@Override
	 public void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	 }  

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
	View view = inflater.inflate(R.layout.entrylatecharges, container, false);
	
	spsn = (Spinner) view.findViewById(R.id.spsn);
	txtinfo = (TextView) view.findViewById(R.id.txtinfo);
	txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
	txtcharges= (EditText) view.findViewById(R.id.txtcharges);
	
	txtvalue= (EditText) view.findViewById(R.id.txtvalue);
	
	
	btnsavedata  = (Button) view.findViewById(R.id.btnsavedata);
	btndelete  = (Button) view.findViewById(R.id.btndelete);
	btnall = (Button) view.findViewById(R.id.btnall);
    
	 lst = (ListView) view.findViewById(R.id.lst);
    
	txtinfo.setText("");
	
	// The list is filled first; its call also opens sampleDB, which getiddata below needs.
	getdatalistthreecol("TYPEOFCHARGES", "SN", "VALUEofCHARGES");
	
	// getcount sets the title from the highest SN, and getiddata fills the spinner; a database
	// error from either appears as a toast instead of stopping view creation.
	try {
		getcount();
		getiddata();
	} catch (SQLiteException se) {
		Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
	}
	
	
	// This looks up the same view again into a local variable, which shadows the field; both refer
	// to the same button.
	Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
	btnsavedata.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			adddata();
			// Rebuilds the spinner so the SN just inserted can be selected.
			getiddata();	
		}
	});
	
	
	Button btnall = (Button) view.findViewById(R.id.btnall);
	btnall.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	});
	
	Button btndelete = (Button) view.findViewById(R.id.btndelete);
	btndelete.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			txtinfo.setText("");
			// A new dialog is created on each click, and its buttons are wired after show so
			// findViewById can reach the inflated layout.
			dialogyesno = new Dialog(getActivity());
			dialogyesno.setContentView(R.layout.dialogyesno);
			dialogyesno.setTitle("Confirm Delete ?");

			dialogyesno.show();

			Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
			btnyes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogyesno.dismiss();
					// The spinner's current text is passed as the SN to delete, so the spinner
					// must hold an SN value for the delete to match a row.
					deletedata(spsn.getSelectedItem().toString());
				}
			});		
			
			Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
			btnno.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Toast.makeText(getActivity(),
							"Cancelled by User", Toast.LENGTH_LONG)
							.show();
					dialogyesno.dismiss();
				}
			});		
		}
	});
	
	return view; 
}

/**
 * Uses MAX(SN), not a row count, so the title shows the highest SN; for example, rows with SN 1
 * and 3 give "Total Data 3".
 */
public void getcount()
{
	sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	Integer cnt = 0;
	query = "SELECT MAX(SN) FROM "+tableName;
    Cursor c =   sampleDB.rawQuery( query , null);
	
	if (c != null ) {
		    c.moveToFirst();
		    cnt = c.getInt(0);
		   
			  getActivity().setTitle("Total Data   " + cnt.toString());
			  c.close();
	}
}

/**
 * The next SN is the highest existing SN plus one, e.g. MAX 4 gives 5; the starting value of 1 is
 * returned only when no cursor comes back.
 */
public Integer getlastid()
{
	sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	Integer cnt = 1;
	query = "SELECT MAX(SN) FROM "+tableName;
    Cursor c =   sampleDB.rawQuery( query , null);
	
	if (c != null ) {
		    c.moveToFirst();
		    cnt= c.getInt(0);
		    cnt++;
		    c.close();
	}
	return cnt;
	
}

/**
 * Reads the type and value of the row with SN idx into the shared fields and shows them in the two
 * edit boxes.
 */
public void getdetailsaspercursor(String idx)
{
	try
	{
		
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c =   sampleDB.rawQuery( "SELECT TYPEOFCHARGES,VALUEofCHARGES FROM "+tableName+"   where SN = "+idx , null);
		
	    c.moveToFirst();
			TYPEOFCHARGES =c.getString(0);
			VALUEofCHARGES =c.getInt(1);	
			txtcharges.setText(TYPEOFCHARGES);
		    txtvalue.setText(VALUEofCHARGES.toString());
		    c.close();
		
	} catch(SQLiteException se )
	    { 
	      Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
	    
	    }
}

public void adddata()
{
	try {
		// The number is parsed here only as a check and the result is discarded. An empty box
		// passes and later becomes 0, while "12a" sets "Invalid Value" and returns before the
		// table is touched.
		if (!txtvalue.getText().toString().equalsIgnoreCase("")) { Integer.parseInt(txtvalue.getText().toString()); }
	} catch (NumberFormatException ne) {
		txtinfo.setText("Invalid Value");
		return;
	}
	// only a single late charge entry is kept, so the table is cleared first
	deleteall();
		
	// Clears any message that deleteall may have set.
	txtinfo.setText("");
	
	if (txtvalue.getText().toString().equalsIgnoreCase(""))
	{ txtvalue.setText("0"); }
	
	if (txtcharges.getText().toString().equalsIgnoreCase("")){ txtcharges.setText("-");}
	
	 // Computed after the clear, so it reflects the table with no rows.
	 SN =  getlastid();
	 // The stored type is fixed, so the text in txtcharges is never written to the table.
	 TYPEOFCHARGES = "Late Charge";
	 VALUEofCHARGES=  Integer.parseInt(txtvalue.getText().toString());
	
	// Values follow the table's column order (SN, type, value), e.g. "1, 'Late Charge', 50".
	String insertstring = SN+", '" +TYPEOFCHARGES+ "', " + VALUEofCHARGES ;
	
	try {
		
		// sampleDB here is the handle last opened by getlastid; any SQLiteException is reported as
		// "Already Exist".
		sampleDB.execSQL("INSERT INTO " + tableName + " Values (" + insertstring + ");");
		Toast.makeText(getActivity(),  "Data Saved", Toast.LENGTH_LONG).show();
		txtcharges.setText("");
		txtvalue.setText("");
		getdatalistthreecol("TYPEOFCHARGES", "SN", "VALUEofCHARGES");
	} catch (SQLiteException se) {
		txtinfo.setText("Already Exist");
	}
	}
	
/**
 * Deletes the row with the given SN, then refreshes the title, the spinner and the list in that
 * order; on a database error it shows "Not Deleted" and skips the refresh.
 */
public void deletedata(String idx)
{
	try {
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String updatestring = "delete from "+tableName+" where SN = "+idx;
		
		sampleDB.execSQL(updatestring);
		Toast.makeText(getActivity(),  "Data Deleted", Toast.LENGTH_LONG).show();
		
		getcount();
		getiddata();
		getdatalistthreecol("TYPEOFCHARGES", "SN", "VALUEofCHARGES");
	} catch (SQLiteException se) {
		txtinfo.setText("Not Deleted");
	}
}

/**
 * Empties the whole table, then refreshes the title, the spinner and the list the same way
 * deletedata does.
 */
public void deleteall()
{
	try {
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String updatestring = "delete from "+tableName;
		
		sampleDB.execSQL(updatestring);
		getcount();
		getiddata();
		getdatalistthreecol("TYPEOFCHARGES", "SN", "VALUEofCHARGES");
	} catch (SQLiteException se) {
		txtinfo.setText("Not Deleted");
	}
}




/**
 * Rebuilds the spinner from every SN in the table, using the sampleDB handle opened by an earlier
 * call, and attaches the selection listener again on each call.
 */
public void getiddata() {
	
results.clear();
results.add("Select SN");
try {
    Cursor c = sampleDB.rawQuery("SELECT SN FROM "+ tableName, null);
    if (c != null) {
        if  (c.moveToFirst()) {
            do {
                String firstName = c.getString(c.getColumnIndex("SN"));
                results.add(firstName);
            }while (c.moveToNext());
        }
        c.close();
    }
    
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,results);
    spsn.setAdapter(adapter);

	}

catch(SQLiteException se ){
	txtinfo.setText( se.getMessage());

}


// Choosing an item loads that row's details into the edit boxes through getdetailsaspercursor.
spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
{
@Override
public void onItemSelected(AdapterView<?> arg0, View arg1,
     int arg2, long arg3) {
	String position = String.valueOf(spsn.getSelectedItem());
	if (position!="Select SN")
	{ 	getdetailsaspercursor(position); }
	}

@Override
public void onNothingSelected(AdapterView<?> arg0) { } });

}



/**
 * The two-column form of the list loader: it counts rows first to size the arrays, then reads them
 * in ascending order of onecol.
 */
public void getdatalist(String onecol , String twocol )
{
  
  Integer cnt=0;
  
  sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
  String query = "SELECT count( "+onecol+" ) FROM "+tableName;
   Cursor c =   sampleDB.rawQuery( query , null);
  	
  if (c != null ) {
  	    c.moveToFirst();
  	     cnt = c.getInt(0);
  	  getActivity().setTitle("Total  " + cnt.toString());
  }
  
  String[] firstcolumn = new String[cnt];
  String[] secondcolumn = new String[cnt];
     
  try {
	  
  c = sampleDB.rawQuery("SELECT " +onecol +"," + twocol + "  FROM " + tableName +" order by " +onecol + "  asc",null);
  if (c != null) {
      if  (c.moveToFirst()) {
    	  // Reads exactly cnt rows, so each array slot matches one row of the sorted query.
    	  for(Integer i=0;i<cnt;i++)
          {
    		  firstcolumn[i] = c.getString(c.getColumnIndex(onecol)); 
    		  secondcolumn[i] = c.getString(c.getColumnIndex(twocol)); 
              c.moveToNext();
          }

      }
  }
    
  CustomListAdaptertwo adapterlistchk  ;
  // The second column is passed to the adapter first, ahead of the first column.
  adapterlistchk = new CustomListAdaptertwo(getActivity(),secondcolumn,firstcolumn);
  lst.setAdapter(adapterlistchk);
    
  
  	lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  	@Override
  	public void onItemClick(AdapterView<?> parent, View view,
  			final int position, long id) {
  	}
  	});
  
	} 
	catch(SQLiteException se ){
		txtinfo.setText(se.getMessage());
	}
}

/**
 * Called with type, SN and value, so rows are sorted by charge type and the adapter receives the
 * SN array first, then type, then value.
 */
public void getdatalistthreecol(String onecol , String twocol , String threecol )
{

Integer cnt=0;

sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
// count(onecol) counts the rows whose onecol is not null; the three arrays are sized from that
// number.
String query = "SELECT count( "+onecol+" ) FROM "+tableName;
Cursor c =   sampleDB.rawQuery( query , null);
	
if (c != null ) {
	    c.moveToFirst();
	     cnt = c.getInt(0);
	  getActivity().setTitle("Total  " + cnt.toString());
	  c.close();
}

String[] firstcolumn = new String[cnt];
String[] secondcolumn = new String[cnt];
String[] thirdcolumn = new String[cnt];
   
try {
	  
c = sampleDB.rawQuery("SELECT " +onecol +"," + twocol + "," + threecol + "  FROM " + tableName +" order by " +onecol + "  asc",null);
if (c != null) {
    if  (c.moveToFirst()) {
  	  // Each pass fills one index of all three arrays and moves the cursor forward once, for cnt
  	  // rows.
  	  for(Integer i=0;i<cnt;i++)
        {
  		  firstcolumn[i] = c.getString(c.getColumnIndex(onecol)); 
  		  secondcolumn[i] = c.getString(c.getColumnIndex(twocol)); 
  		  thirdcolumn[i] = c.getString(c.getColumnIndex(threecol)); 
            c.moveToNext();
        }

    }
}
  
c.close();
CustomListAdapterthree adapterlistchk  ;
adapterlistchk = new CustomListAdapterthree(getActivity(),secondcolumn,firstcolumn,thirdcolumn);
lst.setAdapter(adapterlistchk);
  

	lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
	}
	});

} 
catch(SQLiteException se ){
	txtinfo.setText(se.getMessage());
}
}


/**
 * Returns the current day of the month as two digits, e.g. "07".
 */
public String gettodayday()
{
	Calendar caa  = Calendar.getInstance(); 
	SimpleDateFormat dff =    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	 SimpleDateFormat df = new SimpleDateFormat("dd");
	  String formattedDate = df.format(caa.getTime());
	  
	return formattedDate;
}

/**
 * Returns the current month as an abbreviated name in the default locale, e.g. "Jan" in English.
 */
public String gettodaymonth()
{
	Calendar caa  = Calendar.getInstance(); 
	SimpleDateFormat dff =    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	 SimpleDateFormat df = new SimpleDateFormat("MMM");
	  String formattedDate = df.format(caa.getTime());
	  
	return formattedDate;
}


}
