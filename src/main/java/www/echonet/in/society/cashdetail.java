/*
 * Shows one cash entry, chosen by the "SN" extra of the starting intent. onCreate parses that
 * extra and passes it to gettr, which reads the matching cash row and fills the labels. For the
 * name, gettr calls getnameofmembers, which reuses the database handle stored in sampleDB. That
 * handle stays open until onDestroy.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

public class cashdetail extends Activity {
	TextView txtse,txta,txtb,txtc,txtd,txtg,txth,txtr,txtch;
	private static final String tableName = "cash";
	String dbName =zcommon.commondatabase;
	/**
	 * Opened by gettr and left open so getnameofmembers can query it; closed in onDestroy.
	 */
	SQLiteDatabase sampleDB = null;
	String query = null;
	String details = null;
	Cursor c;
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);	 
		 setContentView(R.layout.cashdetail);
		 
		 txtse=(TextView)findViewById(R.id.txtse);
		 txtg=(TextView)findViewById(R.id.txtg);
		 txth=(TextView)findViewById(R.id.txth);
		 txtb=(TextView)findViewById(R.id.txtb);
		 txtc=(TextView)findViewById(R.id.txtc);
		 txtd=(TextView)findViewById(R.id.txtd);
		 txta=(TextView)findViewById(R.id.txta);
		 txtr=(TextView)findViewById(R.id.txtr);
		 txtch=(TextView)findViewById(R.id.txtch);
		 Integer SNX = 0;
		 
		 Bundle buid= new Bundle();
		 buid= this.getIntent().getExtras();
		 // The extra must hold a numeric string such as "42"; any other text makes parseInt throw
		 // NumberFormatException during onCreate.
		 SNX=Integer.parseInt((String) buid.getCharSequence("SN"));
		 txtse.setText((String) buid.getCharSequence("SN"));
		 gettr(SNX);
		
	}
	@Override
	protected void onDestroy() {
		if (sampleDB != null) {
			sampleDB.close();
		}
		super.onDestroy();
	}
	public void gettr( Integer SN){
		sampleDB 	= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	 	try {
		 	// SN is an Integer, so the appended text is a plain number; only the first returned
		 	// row is shown.
		 	query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM cash where SN = " +SN;
		 	Cursor c = sampleDB.rawQuery(query, null);
		 	if (c != null) {
				if (c.moveToFirst()) {
					String Grp= c.getString(c.getColumnIndex("Grp"));
					String Name= c.getString(c.getColumnIndex("Namex"));
					String videbillnumber= c.getString(c.getColumnIndex("videbillnumber"));
					String by_= c.getString(c.getColumnIndex("by_"));
					String Ch_No= c.getString(c.getColumnIndex("Ch_No"));
					String Remark_Date= c.getString(c.getColumnIndex("Remark_Date"));
					String Amount= c.getString(c.getColumnIndex("Amount"));
					// Replaces the stored name with its display form before it reaches txth.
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
			Toast.makeText(getApplicationContext(),"Error",Toast.LENGTH_LONG).show();
		}
	}
	public  String getnameofmembers(String Grp,String Name) {
		// Grp must be non-null; the match ignores case, so "member" also takes this branch.
		if (Grp.equalsIgnoreCase("Member")){
	 		query = "SELECT SN,wing,acco  FROM member  where Namex = ?";
			c = sampleDB.rawQuery(query, new String[]{String.valueOf(Name)});
			if (c != null) {
				if (c.moveToFirst()) {
	            	// Joins four values with colons; a member with SN 7, wing B and acco 203 gives
	            	// "7:<name>:B:203".
	            	details=c.getString(c.getColumnIndex("SN")) +":"+Name+":"+c.getString(c.getColumnIndex("wing"))
	            	+":"+ c.getString(c.getColumnIndex("acco"));
	       	  			}
				c.close();
	       	  		}
	    }else if (Grp.equalsIgnoreCase("Non Member")){
	    	details=Name;
	    }
	  // For another group, or a member with no matching row, details still holds the previous
	  // call's value, or null on the first call.
	  return details;
	}
}
