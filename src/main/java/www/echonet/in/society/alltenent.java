/*
 * Lists every row of the tenent table and opens tenentdetail for the tapped row, following the
 * same steps as the member fragment but as a standalone Activity. onCreate sets the layout, runs
 * getiddata to count the rows, fill parallel arrays and bind SN, name and wing to the list, then
 * wires the close button to finish. The arrays stay as fields so the click handler can copy the
 * whole record at the tapped position into a Bundle. The database is closed once the rows are
 * read, and getalldata, getcount and the getdata task reuse cnt.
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

public class alltenent extends Activity {
	
	
	Dialog dialog; 
	CustomListAdapter adapterlist; 
	CustomListAdapterthree adapterlistthree; 
	ListView lvList;
	TextView txtinfo;
	String dbName=zcommon.commondatabase;
	SQLiteDatabase sampleDB=null;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	TextView txtwelcome;
	Integer cnt;
	Integer g;
	/**
	 * Table read here; its columns match the member queries except that regno is not selected.
	 */
	static String tableName="tenent";
	String COL_uidx,COL_LOGPERSON;
	/**
	 * Parallel arrays indexed by list position, replaced with cnt-length arrays once the count is
	 * known.
	 */
	String SN[]=new String[4];
	String NAME[]=new String[4];
	String  WING[]=new String[4];
	String  FLATNUMBER[]=new String[4];
	String  ADDRESS[]=new String[4];
	String  EMAIL[]=new String[4];
	String  PHONE[]=new String[4];
	String  REMARK[]=new String[4];
	Bitmap img[]=new Bitmap[4];
ProgressBar progressBar1;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.alltenent);
	
	// getiddata runs after setContentView because it looks up lvList and txtinfo in this layout.
	getiddata();
	 Button btnclose = (Button)findViewById(R.id.btnclose);
	    btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           
               finish();
            }
        });
}
	String stringloginStatus=null;

	/**
	 * Base64-decodes the string's bytes and hands them to BitmapFactory, which returns null for
	 * bytes that are not a recognised image; bad Base64 makes Base64.decode throw
	 * IllegalArgumentException.
	 */
	public Bitmap convertintobitmap(String bytex) throws IOException
	{
		
		byte[] mytext=new byte[bytex.length()];
		mytext=new String(bytex).getBytes();
		
		
		byte[] decodestring=Base64.decode(mytext,Base64.DEFAULT);
		Bitmap xbitmap = BitmapFactory.decodeByteArray(decodestring,0,decodestring.length);
		
		return xbitmap;
	}
	// get all tenant data
	

	public void getalldata()
	{
		// Resizes four arrays to cnt and binds them, with the all-null img array, to
		// CustomListAdapter; the click listener does nothing.
		img=new Bitmap[cnt];
		SN=new String[cnt];
		WING=new String[cnt];
		FLATNUMBER=new String[cnt];
		ADDRESS=new String[cnt];
		
		Integer i=null;
		SN[i]="-";
		WING[i]="-";
		FLATNUMBER[i]="-";
		ADDRESS[i]="-";
		// Exceptions while binding are swallowed and the list keeps its previous adapter.
		try
		{
			adapterlist=new CustomListAdapter(this,SN,WING,FLATNUMBER,ADDRESS,img);
			lvList=(ListView)findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
				}
			});
		}
		catch(Exception e)
		{
			
		}

	
	}
	
	public void getiddata()
	{
			try
		{
		
			// Opens the shared database read-write; it is closed again after the row query.
			sampleDB=openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
			
			// count(SN) counts non-null SN values; the result sizes the arrays and bounds the fill
			// loop.
			String countQuery = "SELECT count(SN) FROM " + tableName;
			Cursor c= sampleDB.rawQuery(countQuery, null);
			
			if (c != null) {
				
					c.moveToFirst();
					cnt=c.getInt(0);
				
					
					setTitle("Total Data   "+cnt.toString());
					
					
				}
					
			// Resizing after the count gives each array one slot per counted row.
			SN=new String[cnt];
			NAME=new String[cnt];	
			WING=new String[cnt];
			FLATNUMBER=new String[cnt];
			ADDRESS=new String[cnt];
			img=new Bitmap[cnt];
			EMAIL=new String[cnt];
			PHONE=new String[cnt];
			REMARK=new String[cnt];
		
			try
			{
				// The count cursor is closed only here, inside the inner try, just before the
				// variable is reused for the row query.
				if (c != null) c.close();
				// Rows come sorted by SN then Namex, and that order maps list position to array
				// index.
				c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName +" order by SN asc , Namex asc ",null);
				
				 if (c != null ) {
	
						if  (c.moveToFirst()) {
	
						// Runs cnt times rather than until the cursor ends: with cnt = 2 it reads
						// two rows, calling moveToNext after each. There is no per-row catch, so
						// an SQLiteException stops the fill and its message goes to txtinfo.
						for(Integer i=0;i<cnt;i++)
						{
	
						
							
								SN[i]=c.getString(c.getColumnIndex("SN"));
	
								NAME[i]=c.getString(c.getColumnIndex("Namex"));
	
	
								WING[i]=c.getString(c.getColumnIndex("wing"));
	
							 	FLATNUMBER[i]=c.getString(c.getColumnIndex("acco"));
	
								ADDRESS[i]=c.getString(c.getColumnIndex("ADDRESS"));
	
								EMAIL[i]=c.getString(c.getColumnIndex("EMAIL"));
								PHONE[i]=c.getString(c.getColumnIndex("PHONE"));
	
								REMARK[i]=c.getString(c.getColumnIndex("REMARK"));
						
							
						
						c.moveToNext();
						
					}
					
					
			  	}
			
				 }
	
				 
				 if (c != null) c.close();
				 // The database can be closed here because every value needed later is already
				 // copied into the arrays.
				 sampleDB.close();
				 // Only SN, NAME and WING are shown; the other arrays serve the click handler.
				 adapterlistthree=new CustomListAdapterthree(this,SN,NAME,WING);
	
				
				 lvList=(ListView)findViewById(R.id.lvList);
				lvList.setAdapter(adapterlistthree);
	
				lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Bundle b=new Bundle(); 
					
					
	
	
					// position indexes the same arrays the adapter was built from; the phone
					// number uses the key PHONES.
					b.putString("SN",SN[position]);
					b.putString("NAME",NAME[position]);
	
					b.putString("WING",WING[position]);
	
					b.putString("FLATNUMBER",FLATNUMBER[position]);
					b.putString("ADDRESS",ADDRESS[position]);
	
					b.putString("EMAIL",EMAIL[position]);
					b.putString("PHONES",PHONE[position]);
					b.putString("REMARK",REMARK[position]);
	
					// tenentdetail receives the record only through these extras.
					Intent intObj = new Intent(alltenent.this,tenentdetail.class);
					   intObj.putExtras(b);
					    startActivity(intObj);
					
				}
	
	
		});
	
	
			}
			catch(SQLiteException s)
			{
					// txtinfo is looked up here because onCreate never assigns it.
					txtinfo=(TextView)findViewById(R.id.txtinfo);
					txtinfo.setText(s.getMessage());
		
	}
		}
		 catch(SQLiteException se)
 			{
				
 			}
		 
	}
	/**
	 * Recounts the rows and updates cnt and the title without reading them; it reopens the
	 * database that getiddata closed.
	 */
	public void getcount()
	{
		sampleDB=openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
			
			String countQuery = "SELECT count(SN) FROM " + tableName;
			Cursor c= sampleDB.rawQuery(countQuery, null);
			
			if (c != null) {
				
					c.moveToFirst();
					cnt=c.getInt(0);
				
					
					setTitle("Total Data   "+cnt.toString());
					
					
				}
				
	}
	
	
	@Override
	
	public boolean onCreateOptionsMenu(Menu menuW) 
	{

		// Inflates R.menu.main; returning true lets the menu show.
		getMenuInflater().inflate(R.menu.main, menuW);
		
		return true;
	}
	
	
	
	
	
	/**
	 * Builds an ACTION_SEND plain-text intent with the subject and the fixed text in datax, and
	 * lets the user pick the target app through a chooser.
	 */
	private void sharetext() {

		String exportFileName ="Member Data Backup";
		String datax="-";
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, exportFileName);
		String shareMessage = datax;
		
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			startActivity(Intent.createChooser(shareIntent, exportFileName));
	}

	/**
	 * doInBackground does nothing, so onPostExecute runs on the UI thread straight away: it hides
	 * the progress bar, shows a dialog from R.layout.dialog, clears txtinfo and calls getalldata,
	 * which relies on cnt.
	 */
	private class getdata extends AsyncTask<String,Void,Void>
	{

		@Override
		protected void onPostExecute(Void result) {
			 progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);	
			 TextView txtinfo;
			txtinfo=(TextView)findViewById(R.id.txtinfo);
			
	    	progressBar1.setVisibility(View.INVISIBLE);
	    	 
	    	 dialog=new Dialog(alltenent.this); 
			    dialog.setContentView(R.layout.dialog); 
			    dialog.setTitle("Loading ......"); 
			 dialog.show(); 
		
	    	 ((TextView)findViewById(R.id.txtinfo)).setText("");	
			getalldata();
		}

		@Override
		protected Void doInBackground(String... params) {
			
			return null;
		}
		
		
	}
	}
