/*
 * Shows every row of the member table in a list and opens a detail screen for the tapped row. When
 * the view is built, getiddata counts the rows, sizes parallel arrays to that count, fills them
 * from a second query and binds SN, name and wing to the list through CustomListAdapterthree. The
 * arrays stay as fields so the click listener can read the full record at the tapped position and
 * pass it to memberdetail in a Bundle. getalldata, getcount and the getdata task form a second
 * path that reuses cnt, so cnt must be set before they run.
 */
package www.echonet.in.society;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;

public class allmember_f extends Fragment {

	
	Dialog dialog; 
	CustomListAdapter adapterlist; 
	CustomListAdapterthree adapterlistthree; 
	ListView lvList;
	TextView txtinfo;
	/**
	 * Name of the shared database file, taken from zcommon; the tenant screen opens the same one.
	 */
	String dbName=zcommon.commondatabase;
	SQLiteDatabase sampleDB=null;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	TextView txtwelcome;
	/**
	 * Row count from the last count query; every array is resized to this length and the fill loop
	 * runs exactly this many times.
	 */
	Integer cnt;
	Integer g;
	static String tableName="member";
	String COL_uidx,COL_LOGPERSON;
	/**
	 * Parallel arrays indexed by list position: entry i of each holds one column of the i-th row
	 * in SN, Namex order. The starting length of four is replaced once getiddata knows the count.
	 */
	String SN[]=new String[4];
	String NAME[]=new String[4];
	String  WING[]=new String[4];
	String  FLATNUMBER[]=new String[4];
	String  ADDRESS[]=new String[4];
	String  EMAIL[]=new String[4];
	String  PHONE[]=new String[4];
	String  REMARK[]=new String[4];
	String regno[]=new String[4];
	Bitmap img[]=new Bitmap[4];
ProgressBar progressBar1;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}
	String stringloginStatus=null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.allmember, container, false);
		lvList=(ListView)v.findViewById(R.id.lvList);
		txtinfo=(TextView)v.findViewById(R.id.txtinfo);
		
		// Called before the view is returned, so getView() is still null inside getiddata and it
		// falls back to the lvList found just above.
		getiddata();
		return v;
	}

	
	
	/**
	 * Turns Base64 text into an image: the string's bytes are Base64-decoded and handed to
	 * BitmapFactory, which returns null when the bytes are not a recognised image; malformed
	 * Base64 makes Base64.decode throw IllegalArgumentException.
	 */
	public Bitmap convertintobitmap(String bytex) throws IOException
	{
		
		byte[] mytext=new byte[bytex.length()];
		mytext=new String(bytex).getBytes();
		
		
		byte[] decodestring=Base64.decode(mytext,Base64.DEFAULT);
		Bitmap xbitmap = BitmapFactory.decodeByteArray(decodestring,0,decodestring.length);
		
		return xbitmap;
	}
	// get all member data
	

	public void getalldata()
	{
		// Needs cnt of at least one, because index 0 is written before the try; the arrays are
		// then bound with img to CustomListAdapter.
		img=new Bitmap[cnt];
		SN=new String[cnt];
		WING=new String[cnt];
		FLATNUMBER=new String[cnt];
		ADDRESS=new String[cnt];
		
		Integer i=0;
		// Only the first slot gets a placeholder dash; the remaining slots stay null and every
		// image is null.
		SN[i]="-";
		WING[i]="-";
		FLATNUMBER[i]="-";
		ADDRESS[i]="-";
		// Any exception while binding, such as getView() returning null, is swallowed and the list
		// keeps its previous adapter.
		try
		{
			adapterlist=new CustomListAdapter(getActivity(),SN,WING,FLATNUMBER,ADDRESS,img);
			lvList=(ListView)getView().findViewById(R.id.lvList);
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
			// openOrCreateDatabase creates the file if absent; the handle stays in sampleDB after
			// this method returns.
			sampleDB=getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
			
			// count(SN) counts only rows whose SN is not null, e.g. five rows with one null SN
			// give cnt = 4.
			String countQuery = "SELECT count(SN) FROM " + tableName;
			Cursor c= sampleDB.rawQuery(countQuery, null);
			
			if (c != null) {
				
					// The result of moveToFirst is not checked, since a count query always returns
					// exactly one row.
					c.moveToFirst();
					cnt=c.getInt(0);
				
					
					getActivity().setTitle("Total Data   "+cnt.toString());
					
					
				}
					
			if (c != null) {
				c.close();
			}
			// Arrays are resized here, after the count, so each has one slot per counted row.
			SN=new String[cnt];
			NAME=new String[cnt];	
			WING=new String[cnt];
			FLATNUMBER=new String[cnt];
			ADDRESS=new String[cnt];
			img=new Bitmap[cnt];
			EMAIL=new String[cnt];
			PHONE=new String[cnt];
			REMARK=new String[cnt];
			regno=new String[cnt];
			
			try
			{
				// Ordering by SN then Namex sets the list order, and that order ties list position
				// to array index for the click handler.
				c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel,regno  FROM " + tableName +" order by SN asc , Namex asc ",null);
				
				 if (c != null ) {
	
						if  (c.moveToFirst()) {
	
						// The loop bound is cnt, not the end of the cursor: with cnt = 3, i runs
						// 0, 1, 2 and reads rows one to three, calling moveToNext after each.
						for(Integer i=0;i<cnt;i++)
						{
	
						{
							// An SQLiteException on one row leaves that row's later entries null,
							// and the loop still advances the cursor.
							try {
	
								SN[i]=c.getString(c.getColumnIndex("SN"));
	
								NAME[i]=c.getString(c.getColumnIndex("Namex"));
	
	
								WING[i]=c.getString(c.getColumnIndex("wing"));
	
							 	FLATNUMBER[i]=c.getString(c.getColumnIndex("acco"));
	
								ADDRESS[i]=c.getString(c.getColumnIndex("ADDRESS"));
	
								EMAIL[i]=c.getString(c.getColumnIndex("EMAIL"));
								PHONE[i]=c.getString(c.getColumnIndex("PHONE"));
	
								REMARK[i]=c.getString(c.getColumnIndex("REMARK"));
	
								regno[i] = c.getString(c.getColumnIndex("regno"));
								// A missing registration number becomes a dash, so the Bundle
								// carries text rather than null.
								if (regno[i] == null) {
										regno[i] = "-";
								}
							}
	
							catch(SQLiteException se)
							{
							}
						}
						c.moveToNext();
						
					}
					
					
			  	}
			
				 }
	
				 
				 if (c != null) {
					c.close();
				 }
				 // The list shows only SN, NAME and WING; the other arrays are kept for the click
				 // handler.
				 adapterlistthree=new CustomListAdapterthree(getActivity(),SN,NAME,WING);
	
				
				 // When called from onCreateView, getView() is null, so the lvList from that
				 // method is used; a later call picks up the attached view.
				 if (getView() != null) lvList=(ListView)getView().findViewById(R.id.lvList);
				lvList.setAdapter(adapterlistthree);
	
				lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Bundle b=new Bundle(); 
					
					try
					{
	
	
					// position indexes the arrays directly, which holds because the adapter was
					// built from these same arrays in the same order. The phone number travels
					// under the key PHONES.
					b.putString("SN",SN[position]);
					b.putString("NAME",NAME[position]);
	
					b.putString("WING",WING[position]);
	
					b.putString("FLATNUMBER",FLATNUMBER[position]);
					b.putString("ADDRESS",ADDRESS[position]);
	
					b.putString("EMAIL",EMAIL[position]);
					b.putString("PHONES",PHONE[position]);
					b.putString("REMARK",REMARK[position]);
	
					b.putString("regno",regno[position]);
	
					}
					catch(SQLiteException se)
					{
	
	
					}
					// memberdetail receives the record only through these extras.
					Intent intObj = new Intent(getActivity(), memberdetail.class);
					intObj.putExtras(b);
					startActivity(intObj);
				}
	
	
		});
	
	
			}
			catch(SQLiteException s)
			{
					// A failure in the row query shows the SQLite message in txtinfo instead of
					// the list.
					txtinfo.setText(s.getMessage());
			}
	
			
		}
		 catch(SQLiteException se)
 			{
 				// Covers failures while opening the database or counting; the message goes to the
 				// txtinfo found in onCreateView.
 				txtinfo.setText(se.getMessage());
 			}
		 
}
	/**
	 * Repeats only the count step of getiddata, setting cnt and the activity title without reading
	 * any rows.
	 */
	public void getcount()
	{
		sampleDB=getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
			
			String countQuery = "SELECT count(SN) FROM " + tableName;
			Cursor c= sampleDB.rawQuery(countQuery, null);
			
			if (c != null) {
				
					c.moveToFirst();
					cnt=c.getInt(0);
				
					
					getActivity().setTitle("Total Data   "+cnt.toString());
					
					
				}
				
	}
	
	/**
	 * doInBackground does no work, so onPostExecute runs on the UI thread right after: it hides
	 * the progress bar, shows a dialog built from R.layout.dialog, clears txtinfo and calls
	 * getalldata, which needs cnt already set.
	 */
	private class getdata extends AsyncTask<String,Void,Void>
	{

		@Override
		protected void onPostExecute(Void result) {
			 progressBar1 = (ProgressBar) getView().findViewById(R.id.progressBar1);	
			 TextView txtinfo;
			txtinfo=(TextView)getView().findViewById(R.id.txtinfo);
			
	    	progressBar1.setVisibility(View.INVISIBLE);
	    	 
	    	 dialog=new Dialog(getActivity()); 
			    dialog.setContentView(R.layout.dialog); 
			    dialog.setTitle("Loading ......"); 
			 dialog.show(); 
		
	    	 ((TextView)getView().findViewById(R.id.txtinfo)).setText("");	
			getalldata();
		}

		@Override
		protected Void doInBackground(String... params) {
			
			return null;
		}
		
		
	}
	}
