/*
 * Shows one row of the bank table. onCreateView reads the SN extra from the hosting activity's
 * intent, shows it, and passes it to gettr, which opens the shared database, selects that row and
 * fills the text views. When the row's group is Member, getnameofmembers looks the name up in the
 * member table and replaces it with SN:name:wing:acco. The database handle opened in gettr is kept
 * in a field and closed in onDestroyView.
 */
package www.echonet.in.society;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class bankdetail_f extends Fragment

{
	TextView txtch, txtg,txth,txtb,txtc,txtd,txta,txtr,txtse;
	private static final String tableName = "bank";
    String dbName = zcommon.commondatabase;
    /**
     * Opened by gettr and closed in onDestroyView; getnameofmembers reuses it, so it may only run
     * after gettr has opened it.
     */
    SQLiteDatabase sampleDB = null;
	
 /**
  * Field cursor used by getnameofmembers; gettr declares its own local cursor of the same name.
  */
 Cursor c;

     String query  = null;


 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

 @Override
    public void onDestroyView() {
        if (sampleDB != null) sampleDB.close();
        super.onDestroyView();
    }
	
 @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	  
	
			View view = inflater.inflate(R.layout.bankdetail, container, false);
		
		  	
	txtse=(TextView) view.findViewById(R.id.txtse);
	txtg=(TextView) view.findViewById(R.id.txtg);
	txth=(TextView) view.findViewById(R.id.txth);
	txtb=(TextView) view.findViewById(R.id.txtb);
	txtc=(TextView) view.findViewById(R.id.txtc);
	txtd=(TextView) view.findViewById(R.id.txtd);
	txta=(TextView) view.findViewById(R.id.txta);
	txtr=(TextView) view.findViewById(R.id.txtr);
	
	txtch=(TextView) view.findViewById(R.id.txtch);
	

		Integer SNX = 0;
		//Getting the data from the previous screen 
		Bundle buid = getActivity().getIntent().getExtras();
		// The SN extra must be a numeric string: a missing extra or a non-number makes this line
		// throw before any view is filled.
		SNX = Integer.parseInt((String)buid.getCharSequence("SN"));
		
		
		// The raw extra text is shown, so an extra of "007" appears as typed while the query below
		// uses 7.
		txtse.setText((String)buid.getCharSequence("SN"));

		
		gettr(SNX);
		
		
		
		return view;
		}
		
		//Fetching the data of member who has done the transaction
		 public void gettr(Integer SN)
		   {
			   
			 sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			   
			   try{
			
		
			query =  "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark"										;
			query = query + "  FROM " + tableName + ""											;
			// SN is an Integer, so the clause gets a plain number, e.g. where SN = 7.
			query = query + " where SN = " + SN + "";

			Cursor c = sampleDB.rawQuery(query, null);
			
			
			// Only the first matching row is shown; with no match the views keep their layout
			// text.
			if(c!=null  && c.moveToFirst()){
		
							
			String Grp = c.getString(c.getColumnIndex("Grp"));
			String Name = c.getString(c.getColumnIndex("Namex"));
			String videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
			String by_ = c.getString(c.getColumnIndex("by_"));
			String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
			String Remark_Date  = c.getString(c.getColumnIndex("Remark_Date"));
			String Amount = c.getString(c.getColumnIndex("Amount"));

		 // The raw name is replaced by the member lookup. For a group other than Member or Non
		 // Member, the name is shown as it is.
		 Name = getnameofmembers(Grp,Name);
			

			
			txtg.setText(Grp);
			txth.setText(Name);
			txtc.setText(videbillnumber);
			txtb.setText(by_);
			txtd.setText(Ch_No);
			txta.setText(Remark_Date);
			txtr.setText(Amount);
			
		
			}
			
			if (c != null) c.close();
			}
			catch (SQLiteException  se) {
			    Toast.makeText( getActivity(), "Error", Toast.LENGTH_LONG).show();
			  
			}
		  	
		   }
		   
		   //Gets the name of those members if the group is Member or display as it is
		   
		   String details = null;
		   public String getnameofmembers(String Grp,String Name)
		   {
			  
			   
			    // The raw name is the default result, so an unmatched Member name or any other
			    // group returns it unchanged.
			    details = Name;
			    // Grp must not be null, since equalsIgnoreCase is called on it.
			    if (Grp.equalsIgnoreCase("Member")) {
					
					
					query = "SELECT SN,wing,acco  FROM member  where Namex = ?";
					c = sampleDB.rawQuery(query, new String[]{String.valueOf(Name)});


					 // When no member row matches, the name is returned
					 // as it is.
					 if(c!=null  && c.moveToFirst()){
					 
					
						// Example: SN 12, name A, wing B and acco 304 give "12:A:B:304".
						details = c.getString(c.getColumnIndex("SN")) +  ":" +Name + ":" + c.getString(c.getColumnIndex("wing")) +  ":" + c.getString(c.getColumnIndex("acco"));
					 
					
				 }
					
			
				 }
				 
				 else if (Grp.equalsIgnoreCase("Non Member")){
					 
					details = Name; 
					
				 }
 
					
				
  if (c != null) c.close();
  return details;
		   }
}
