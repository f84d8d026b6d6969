/*
 * Activity that lists every row of the visitor table in the shared SQLite database, showing serial
 * number, name and wing. onCreate calls getiddata, which first counts the rows to size a set of
 * parallel per-column arrays, then fills them in SN-then-name order and binds three of them to the
 * list. The arrays stay in fields so the row click handler can look up the tapped row by position
 * and pass all of its fields to visitordetail in a Bundle. getalldata, getcount and the getdata
 * task work through the same cnt, array and list view fields.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

public class allvisitor extends Activity {
	 
	String dbName = zcommon.commondatabase;
	/**
	 * Table read by every query here; it is joined into the SQL text rather than bound as a
	 * parameter, so it must stay a fixed identifier.
	 */
	static String tableName = "visitor";
	
	String COL_LOGPERSON;
	String COL_uidx;
	 
 	SQLiteDatabase sampleDB = null;
 	/**
 	 * Row count from SELECT count(SN); it sizes every array below and bounds the fill loop in
 	 * getiddata.
 	 */
 	Integer cnt;
	/**
	 * Parallel arrays with one slot per visitor row, where index i in each refers to the same row;
	 * these length-4 defaults are replaced by arrays of length cnt before any row is read.
	 */
	String[] SN=new String[4];
	String[] NAME=new String[4];
	String[] WING=new String[4];
	String[] FLATNUMBER=new String[4];
	String[] ADDRESS=new String[4];
	String[] EMAIL=new String[4];
	String[] PHONE=new String[4];
	String[] REMARK=new String[4];
	String[] doj=new String[4];
	String[] dol=new String[4];
	CustomListAdapter adapterlist; 
	CustomListAdapterthree adapterlistthree; 
	ListView lvList;

	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	
	ProgressBar progressBar1;
	Dialog dialog;
	TextView txtinfo;
	TextView txtwelcome;
	
	Integer g;
	String stringloginStatus = null;
	
	/**
	 * Per-row images, passed only to CustomListAdapter by getalldata; getiddata sizes this array
	 * but puts nothing in it.
	 */
	Bitmap[] img=new Bitmap[4];
	 
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The layout must be set before getiddata runs, because getiddata finds lvList and
	        // txtinfo by id in it.
	        setContentView(R.layout.allvisitor);
	  
	       
	        getiddata();
	      
	         
	        Button btnclose = (Button) findViewById(R.id.btnclose);
	        
	        btnclose.setOnClickListener(new View.OnClickListener() {
	        	
	        	@Override
	        	public void onClick(View v) {
	        		// Ends this screen and returns to whichever screen started it.
	        		allvisitor.this.finish();
	        	}
	        });
	        
	    }
	 
	 /** Decodes a Base64 string into a bitmap. */
	 public  Bitmap convertintobitmap(String bytex ) throws IOException{
			
			   byte[] bytes = new byte[bytex.length()];
			   String sqRepresentation;
			   sqRepresentation = new String(bytex);
	  
			   byte[] imageAsByte = null;
			   // The string's bytes are Base64-decoded with DEFAULT flags and handed to
			   // BitmapFactory, which returns null when the bytes are not a decodable image;
			   // malformed Base64 raises IllegalArgumentException rather than the declared
			   // IOException.
			   imageAsByte =Base64.decode(sqRepresentation.getBytes(),Base64.DEFAULT);
			   Bitmap bm = BitmapFactory.decodeByteArray(imageAsByte, 0 ,imageAsByte.length);
			 
			   return  bm ;
			
			
	 }
	 /**
	  * Needs cnt set first by getiddata or getcount; it makes new arrays of that length, puts "-"
	  * only at index 0 and binds CustomListAdapter, so with cnt 3 the list gets SN {"-", null,
	  * null}.
	  */
	 public void getalldata(){

			img=new Bitmap[cnt] ;
			SN=new String[cnt ];
			WING=new String[cnt ];
			FLATNUMBER=new String[cnt ];
			ADDRESS=new String[cnt ];
			Integer i = 0; 
			{
				

			SN[i]="-";
			 
			WING[i]="-";
			FLATNUMBER[i]="-";
			ADDRESS[i]="-";
			}

			// Any exception while building the adapter or binding the list is swallowed, leaving
			// the list as it was.
			try {
			
			adapterlist=new CustomListAdapter(this,SN,WING, FLATNUMBER,ADDRESS, img);
			    lvList = (ListView) findViewById(R.id.lvList);
					 
					  lvList.setAdapter(adapterlist);
					  lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					  
				 	@Override
				 	public void onItemClick(AdapterView<?> parent, View view,
				 		int index, long id) {
				 		}
				 	});
				  
			 
			}
			catch (Exception e) {
		
				
			}
	
	 }
	 
	 
	 /**
	  * Uses one connection for two queries: the count that sizes the arrays, then the ordered
	  * select that fills them; the count must come first because every array is created with
	  * length cnt before any row is read.
	  */
	 public void getiddata() { 
			try {
				 
			     
				sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
				// count(SN) skips rows whose SN is null, and since the fill loop stops after cnt
				// rows, this count is the number of rows that get listed.
				String query="SELECT count(SN) FROM "+ tableName;
				Cursor c = sampleDB.rawQuery(query, null);
			 	if (c != null)
			 		{
			 		// An aggregate query returns exactly one row, so column 0 holds the total; for
			 		// 12 visitors the title reads "Total Data   12".
			 		c.moveToFirst();
				    cnt=c.getInt(0);
			  	 	setTitle("Total Data" + ("   ") + cnt.toString());
			 		c.close();
			 		}
			 	
			 	SN=new String[cnt ];
				NAME=new String[cnt ];
				WING=new String[cnt ];
				FLATNUMBER=new String[cnt ];
				ADDRESS=new String[cnt ];
				img=new Bitmap[cnt ];
				EMAIL=new String[cnt ];
				PHONE=new String[cnt ];
				REMARK=new String[cnt ];
				doj=new String[cnt ];
				dol=new String[cnt ];

		 	 	 try {  
			
					 // Ordering by SN and then Namex fixes the array order, which becomes the list
					 // order the click handler relies on; DOB and the nom columns are selected but
					 // not read.
					 c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName + " order by SN asc , Namex asc ", null);
				
					 if (c != null ) {
							if  (c.moveToFirst()) {
								Integer i = 0;
								// moveToFirst has already shown that a row exists, so the do-while
								// can read before it tests; each column index is looked up by
								// name, and getString gives null for a NULL column.
								do {
								  	 SN[i]=c.getString(c.getColumnIndex("SN")); 
								  	 NAME[i]=c.getString(c.getColumnIndex("Namex")); 
	 
								  	 WING[i]=c.getString(c.getColumnIndex("wing"));
								  	 FLATNUMBER[i]=c.getString(c.getColumnIndex("acco"));
								  	 ADDRESS[i]=c.getString(c.getColumnIndex("ADDRESS"));
								  	 
								  	EMAIL[i]=c.getString(c.getColumnIndex("EMAIL"));
								  	 PHONE[i]=c.getString(c.getColumnIndex("PHONE"));
								  	 REMARK[i]=c.getString(c.getColumnIndex("REMARK"));
								  	 doj[i]=c.getString(c.getColumnIndex("doj"));
							   	  	dol[i]=c.getString(c.getColumnIndex("dol"));
						        	i++;
									c.moveToNext();
								}
								while(i < cnt); 
								 
							 }
							c.close();
					 } 
					 // The connection can close before the adapter is built, because the list and
					 // the click handler only read the arrays filled above.
					 sampleDB.close();
					 
					 // The list shows only SN, NAME and WING; the other arrays are read only when
					 // a row is tapped.
					 adapterlistthree=new CustomListAdapterthree(this,SN,NAME, WING );
						 
					 lvList = (ListView) findViewById(R.id.lvList);
					  
					  lvList.setAdapter(adapterlistthree);
					  lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
						 	@Override
						 	public void onItemClick(AdapterView<?> parent, View view,
						 		int index, long id) {
								// The list position equals the array index, because the adapter
								// was built from these same arrays in the same order.
								Bundle b = new Bundle();
								
					
								// orEmpty turns NULL columns into "", so the detail screen gets
								// empty strings instead of null extras.
								b.putString("SN", orEmpty(SN[index]));   
								b.putString("NAME", orEmpty(NAME[index]));
								b.putString("WING", orEmpty(WING[index]));
								b.putString("FLATNUMBER", orEmpty(FLATNUMBER[index]));
								b.putString("ADDRESS", orEmpty(ADDRESS[index]));
								b.putString("EMAIL", orEmpty(EMAIL[index]));
								// Phone goes under the key "PHONES", so the receiving screen has
								// to read that exact key.
								b.putString("PHONES", orEmpty(PHONE[index]));  
								b.putString("REMARK",  orEmpty(REMARK[index]));
								b.putString("dol",  orEmpty(dol[index]));
								b.putString("doj",  orEmpty(doj[index]));
								
								Intent intObj = new Intent(allvisitor.this, visitordetail.class);
								intObj.putExtras(b);
					 	       	allvisitor.this.startActivity(intObj);
								
					 		 
					 		}
					 	});
						
					 
			} catch (SQLiteException se) {
					// An SQL error from the select shows its message in txtinfo instead of the
					// list.
					txtinfo = (TextView) findViewById(R.id.txtinfo);
					txtinfo.setText(se.getMessage());}}
		 
		catch (SQLiteException se) { }  
				   }
     
/**
 * Repeats only the count and the title update, setting cnt for getalldata without reading any
 * rows.
 */
public void getcount() { 

			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			String query="SELECT count(SN) FROM "+ tableName;
			Cursor c = sampleDB.rawQuery(query, null);
		 	if (c != null)
		 		{
		 		c.moveToFirst();
				cnt=c.getInt(0);
		  	 	setTitle("Total Data" + ("   ") + cnt.toString());
		 		}
			
	}
		 
	  
	    private static String orEmpty(String s) {
	    	return s == null ? "" : s;
	    }

	    @Override
		public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	    
	    /**
	     * doInBackground does no work, so onPostExecute runs on the UI thread right away: it hides
	     * the progress bar, shows a "Loading ......" dialog, clears txtinfo and calls getalldata.
	     */
	    private class getdata extends AsyncTask<String, Void, Void> {
		 
			@Override
			protected Void doInBackground(String... params) {
				return null;
			}

			protected void onPostExecute(Void result) {
				progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		    	TextView txtinfo=(TextView) findViewById(R.id.txtinfo); 
		
				progressBar1.setVisibility(View.INVISIBLE);
			    dialog = new Dialog(allvisitor.this);
				 dialog.setContentView(R.layout.dialog);
			  	 dialog.setTitle("Loading ......");
			  	 
	            dialog.show();
				 
				 TextView txtinfo1=(TextView) findViewById(R.id.txtinfo);
				 txtinfo1.setText("");
				 getalldata() ;
			}
			

		}
	    /**
	     * Opens a system chooser for a plain-text ACTION_SEND whose subject is "Member Data
	     * Backup" and whose body is "-".
	     */
	    private void sharetext()
	    {
	    	String exportFileName = "Member Data Backup";
	    	String datax = "-";
		     
		    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		    shareIntent.setType("text/plain");
		    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, exportFileName);
		    String shareMessage = datax;
		    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, exportFileName));        	
	    	
	    }
	 
}
