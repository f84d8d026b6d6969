/*
 * Lists the rows of the nonmember table and opens a detail screen for the tapped row. onCreate
 * sets the layout and then calls getiddata, which opens the shared database, counts the rows,
 * sizes one array per column to that count, and copies each row into the same index of every
 * array. It then binds SN, NAME and PHONE to the list and closes the database. The click listener
 * later reads the field arrays by list position, so those arrays must stay aligned with the
 * adapter's rows. getdata's onPostExecute instead binds a placeholder list through getalldata.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

public class allexpenditureperson extends Activity   {

	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;

	TextView txtwelcome;
	TextView txtinfo;
	Integer cnt;
	String COL_uidx,COL_LOGPERSON;
	/**
	 * Shared by the count query and the row query; it is concatenated straight into the SQL text.
	 */
	static String tableName="nonmember";
	ProgressBar progressBar1;
	Dialog dialog;
	/**
	 * These four-slot arrays are replaced by getiddata with arrays of exactly cnt slots, and index
	 * i in each then holds the same row.
	 */
	String[]  SN = new String[4], 
			NAME = new String[4], 
			WING = new String[4], 
			FLATNUMBER = new String[4], 

			ADDRESS = new String[4], 
			EMAIL = new String[4], 
			PHONE = new String[4], 
			REMARK = new String[4], groupx = new String[4] ;
	Bitmap[] img = new Bitmap[4];

	ListView lvList;
	CustomListAdapter adapterlist;
	Integer g;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	CustomListAdapterthree adapterlistthree;
	String stringloginStatus = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allexpenditureperson);			
        getiddata();
	}

	/**
	 * Base64-decodes the string with DEFAULT flags and hands the bytes to BitmapFactory, which
	 * returns null when they do not form an image it can read.
	 */
	public Bitmap convertintobitmap(String img) throws IOException	{
	{
		int b = img.length();			
		byte[] b2 = new byte[b];
		String new_line = new String(img);
		byte[] imageAsBytes = Base64.decode(new_line.getBytes(), Base64.DEFAULT);
		Bitmap b3=BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
		return b3;	
	}				
} 

	/**
	 * Needs cnt to be set first, by getiddata or getcount. It resizes only SN, WING, FLATNUMBER,
	 * ADDRESS and img, puts "-" in slot 0 and binds the five-array adapter. Any exception raised
	 * while building or binding the list is caught and ignored.
	 */
	public void getalldata(){
		img = new Bitmap[cnt];
		SN = new String[cnt];
		WING  = new String[cnt]; 
		FLATNUMBER  = new String[cnt];  

		ADDRESS   = new String[cnt]; 
			SN[0] = "-";
			WING[0] = "-";	
			FLATNUMBER[0] = "-";	
			ADDRESS[0] = "-";	
		try {
			adapterlist = new CustomListAdapter(this, SN, WING, FLATNUMBER, ADDRESS,img);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
										long id) {

				}

			});

		} catch (Exception e) {

		}

	}

	public void getiddata(){
		try {

			sampleDB = this.openOrCreateDatabase(dbName,
					SQLiteDatabase.OPEN_READWRITE, null);

				// count(SN) counts the rows whose SN is not NULL; with 12 such rows, cnt is 12 and
				// the title reads "Total Data   12".
				String sqlCountnon= "SELECT count(SN) FROM " + tableName ;
				Cursor c = sampleDB.rawQuery(sqlCountnon, null);

				if (c != null ) {
					c.moveToFirst();
					cnt = c.getInt(0) ;
					this.setTitle( "Total Data   "+cnt.toString() );
					c.close();
				}
			
			// Every array is sized from this count, so the copy loop below writes exactly cnt
			// rows.
			SN = new String[cnt];
			NAME  = new String[cnt]; 
			WING  = new String[cnt];  
			FLATNUMBER = new String[cnt]; 
			ADDRESS  = new String[cnt];  
			img = new Bitmap[cnt]; 
			EMAIL  = new String[cnt];  
			PHONE  = new String[cnt];  
			REMARK  = new String[cnt]; 
			groupx = new String[cnt];

			int i = 0;
			try {

				c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName + " order by SN asc , Namex asc " ,null);
				if (c != null) {

					if (c.moveToFirst()) {

							// Reads cnt rows in SN then Namex order, advancing the cursor after
							// each one; row i lands at index i, the same position the list shows
							// and the click handler reads.
							for(i = 0 ; i < cnt ; i++  ){

								SN[i] = c.getString(c.getColumnIndex("SN"));
								NAME[i] = c.getString(c.getColumnIndex("Namex"));
								WING[i] = c.getString(c.getColumnIndex("wing"));
								FLATNUMBER[i] = c.getString(c.getColumnIndex("acco"));
								ADDRESS[i] = c.getString(c.getColumnIndex("ADDRESS"));
								EMAIL[i] = c.getString(c.getColumnIndex("EMAIL"));
								PHONE[i] = c.getString(c.getColumnIndex("PHONE"));
								REMARK[i] = c.getString(c.getColumnIndex("REMARK"));
								groupx[i] = c.getString(c.getColumnIndex("nomrel"));
								c.moveToNext();
								
								
							}
					}
				}
					
					if (c != null) c.close();
					// The adapter gets references to these arrays, not copies of the rows.
					adapterlistthree = new CustomListAdapterthree(this, 
							SN, NAME  ,   PHONE  );
					lvList = (ListView) findViewById(R.id.lvList);
					lvList.setAdapter(adapterlistthree);

					// position indexes straight into the field arrays filled above, so no database
					// access is needed when a row is tapped.
					lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {

							Bundle b = new Bundle();


							// A column that was NULL in the row is passed on as a null extra.
							b.putString("SN", SN[position]);
							b.putString("NAME", NAME[position]);
							b.putString("WING", WING[position]);
							b.putString("FLATNUMBER", FLATNUMBER[position]);

							b.putString("ADDRESS", ADDRESS[position]);
							b.putString("EMAIL", EMAIL[position]);
							// The phone is stored under the key "PHONES", so the detail screen
							// must read that key.
							b.putString("PHONES", PHONE[position]);
							b.putString("REMARK", REMARK[position]);
							b.putString("groupx", groupx[position]);


							Intent intObj = new Intent(allexpenditureperson.this, nonmemberdetail.class);
							intObj.putExtras(b);
							startActivity(intObj);
						}

					});

			} catch (SQLiteException se) {
				// The SQLite error text replaces the list content in txtinfo.
				txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText(se.getMessage());
			}

		} catch (SQLiteException se) {

			txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
		}finally {
			// Closing here is harmless for later taps, because the listener reads only the
			// in-memory arrays.
			if (sampleDB != null) sampleDB.close();

		}

	}

	
	/**
	 * Refreshes cnt and the title the same way getiddata does, without loading any rows.
	 */
	public void getcount(){
		sampleDB = this.openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);

			String sqlCountnon= "SELECT count(SN) FROM " + tableName ;
			Cursor c = sampleDB.rawQuery(sqlCountnon, null);

			if (c != null ) {
				c.moveToFirst();
				cnt = c.getInt(0) ;
				this.setTitle( "Total Data   "+cnt.toString() );
			}
		
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Opens a chooser to send plain text with the subject "Member Data Backup" and the body "-".
	 */
	private void sharetext()
	{
		String exportFileName = "Member Data Backup";
		String data = "-";
		
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, exportFileName);
		String shareMessage = data;
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
		startActivity(Intent.createChooser(shareIntent, exportFileName));	
	}
	/**
	 * doInBackground does no work, so onPostExecute runs on the UI thread almost at once. It hides
	 * the progress bar, shows the loading dialog, clears txtinfo and calls getalldata, which
	 * relies on cnt already being set.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

	    @Override
	    protected Void doInBackground(String... params) {

	        return null;
	    }
	    @Override
	    protected void onPostExecute(Void result) {
	    	progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		  	TextView txtView = (TextView) findViewById(R.id.txtinfo);
		  	progressBar1.setVisibility(View.INVISIBLE);
			 
			 dialog = new Dialog(allexpenditureperson.this);
		      dialog.setContentView(R.layout.dialog);
		      dialog.setTitle("Loading ......");

		      dialog.show();
		    
		    	
	      ((TextView) findViewById(R.id.txtinfo)).setText("");
	      getalldata();
	    }

	}
	
}
