/*
 * Fragment form of the cash-entry detail screen. It reads "SN" from the host activity's intent,
 * builds the same labels in onCreateView and fills them from the cash table. Unlike the activity,
 * gettr opens the database and closes it in its finally block. getnameofmembers therefore only
 * works while gettr is running. Its query, details and cursor fields are shared with gettr.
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

public class cashdetail_f extends Fragment {
	TextView txtse,txta,txtb,txtc,txtd,txtg,txth,txtr,txtch;
	private static final String tableName = "cash";
	String dbName =zcommon.commondatabase;
	/**
	 * Valid only during a gettr call, because gettr closes it in its finally block.
	 */
	SQLiteDatabase sampleDB = null;
	String query = null;
	String details = null;
	Cursor c;
	
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);	 
	}
		 @Override
		 public View onCreateView(LayoutInflater inflater, ViewGroup container, 
				 Bundle savedInstanceState) {

		 View view = inflater.inflate(R.layout.cashdetail,container, false);
		 	txtse=(TextView)view.findViewById(R.id.txtse);
		 txtg=(TextView)view.findViewById(R.id.txtg);
		 txth=(TextView)view.findViewById(R.id.txth);
		 txtb=(TextView)view.findViewById(R.id.txtb);
		 txtc=(TextView)view.findViewById(R.id.txtc);
		 txtd=(TextView)view.findViewById(R.id.txtd);
		 txta=(TextView)view.findViewById(R.id.txta);
		 txtr=(TextView)view.findViewById(R.id.txtr);
		 txtch=(TextView)view.findViewById(R.id.txtch);
		 Integer SNX = 0;
		 Bundle buid= new Bundle();
		 // Extras come from the hosting activity's intent, not from fragment arguments, so the
		 // host must be started with a numeric "SN" extra.
		 buid= getActivity().getIntent().getExtras();
		 SNX=Integer.parseInt((String) buid.getCharSequence("SN"));
		 txtse.setText((String) buid.getCharSequence("SN"));
		 gettr(SNX);
		
		 return view;
	}
	public void gettr( Integer SN){
		// getActivity() must be non-null here, which holds because gettr runs from onCreateView.
		sampleDB 	= getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	 	try {
		 	query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM cash where SN = " +SN;
		 	Cursor c = sampleDB.rawQuery(query, null);
		 	if (c != null) {
				// Only the first row for this SN is used; if there is no row, every label keeps
				// its layout text.
				if (c.moveToFirst()) {
					String Grp= c.getString(c.getColumnIndex("Grp"));
					String Name= c.getString(c.getColumnIndex("Namex"));
					String videbillnumber= c.getString(c.getColumnIndex("videbillnumber"));
					String by_= c.getString(c.getColumnIndex("by_"));
					String Ch_No= c.getString(c.getColumnIndex("Ch_No"));
					String Remark_Date= c.getString(c.getColumnIndex("Remark_Date"));
					String Amount= c.getString(c.getColumnIndex("Amount"));
					// Must run before the finally block closes sampleDB, since getnameofmembers
					// queries the same handle.
					Name=getnameofmembers(Grp,Name);
					txtg.setText(Grp);
					txth.setText(Name);
					txtc.setText(videbillnumber);
					txtb.setText(by_);
					txtd.setText(Ch_No);
					txta.setText(Remark_Date);
					txtr.setText(Amount);
					}
				c.close();
				}
		}
		catch (SQLiteException se ) {
			Toast.makeText(getActivity(),"Error",Toast.LENGTH_LONG).show();
		}
		finally {
			// Runs on success and after a caught SQLiteException alike, so the handle never
			// outlives this call.
			sampleDB.close();
		}
	}
	public  String getnameofmembers(String Grp,String Name) {
		if (Grp.equalsIgnoreCase("Member")){
	 		query = "SELECT SN,wing,acco  FROM member  where Namex = ?";
			// The name is passed as a bound argument. A member with SN 7, wing B and acco 203
			// yields "7:<name>:B:203".
			c = sampleDB.rawQuery(query, new String[]{String.valueOf(Name)});
			if (c != null) {
				if (c.moveToFirst()) {
	            	details=c.getString(c.getColumnIndex("SN")) +":"+Name+":"+c.getString(c.getColumnIndex("wing"))
	            	+":"+ c.getString(c.getColumnIndex("acco"));
	       	  			}
				c.close();
	       	  		}
	    }else if (Grp.equalsIgnoreCase("Non Member")){
	    	details=Name;
	    }
	  // Any group other than the two handled ones returns the details value left by an earlier
	  // call.
	  return details;
	}
}
