/*
 * Lists the rows of the tenent table from the shared SQLite database and opens tenentdetail for
 * the tapped row. Once the view exists, onViewCreated calls getiddata, which counts rows with
 * count(SN), sizes one String array per column to that count, then copies the sorted rows in so
 * index i holds row i in every array. The adapter shows SN, NAME and WING, and the click listener
 * reads the other arrays at the tapped position, so all arrays must share one length and order.
 * The getdata task's onPostExecute calls getalldata instead, which builds a list from SN, WING,
 * FLATNUMBER, ADDRESS and images.
 */
package www.echonet.in.society;

import android.app.Dialog;
import android.content.Context;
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

public class alltenent_f extends Fragment {
	
	CustomListAdapter adapterlist;
	CustomListAdapterthree adapterlistthree;
	 ListView lvList;	   
	    /**
	     * Row count from count(SN); it sizes every array in getiddata and getalldata and stays
	     * null until getiddata or getcount has run.
	     */
	    Integer cnt;
	    String COL_uidx;
	  Bitmap[] img=new Bitmap[4];
	  
	    Dialog dialog;
		
			String dbName=zcommon.commondatabase;
			String tableName="tenent";
	    SQLiteDatabase sampleDB = null;
		ProgressBar progressBar1;
		TextView txtwelcome;
		TextView txtinfo;
		String stringloginStatus=null;
		SimpleCursorAdapter mAdapter;
		Cursor mCursor;
		 
		Integer g;
		String COL_LOGPERSON;
		
		/**
		 * Four-slot arrays that getiddata replaces with arrays of length cnt before any row is
		 * copied in.
		 */
		String[] SN=new String[4];
		String[] NAME=new String[4];
		String[] WING=new String[4];
		String[] FLATNUMBER=new String[4];
		String[] ADDRESS=new String[4];
		String[] EMAIL=new String[4];
		String[] PHONE=new String[4];
		String[] REMARK=new String[4];
		
		 @Override
		 public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		       
	        }
		  
		@SuppressWarnings("deprecation")
		@Override
		public View onCreateView(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {
		
			View view = inflater.inflate(R.layout.alltenent,
					container, false);
	
			return view;
		}
		
		// the list is looked up through getView(), which is only set once onCreateView has returned
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			txtinfo = (TextView) view.findViewById(R.id.txtinfo);
			getiddata();
		}
		
	
	    
	/**
	 * Decodes Base64 text with default flags into bytes for BitmapFactory, which returns null if
	 * they are not a decodable image; Base64.decode throws IllegalArgumentException on malformed
	 * text.
	 */
	public  Bitmap convertintobitmap(String bytex) throws IOException
	 {
		
				byte[]  bs= new byte[bytex.length()];
				String strImageBase64= new String (bytex);
			 
				byte[] imageAsByte=Base64.decode(strImageBase64.getBytes(),Base64.DEFAULT);
				Bitmap bm = BitmapFactory.decodeByteArray(imageAsByte, 0,imageAsByte.length);
				return bm;
		
	 }
	public void getalldata()
	{
		// Only img, SN, WING, FLATNUMBER and ADDRESS are re-sized here, each to cnt, so cnt must
		// already be set.
		img=new Bitmap[cnt];
	
		SN=new String[cnt];
		
		WING=new String[cnt];
		
		FLATNUMBER=new String[cnt];
		
		ADDRESS=new String[cnt];
		
		
		// Slot 0 of each column gets a dash; the other slots stay null here.
		SN[0]="-";
		
		WING[0]="-";
		FLATNUMBER[0]="-";
		ADDRESS[0]="-";
		
		
		// Any exception while building the list, such as a null getView() when the fragment has no
		// view, is caught and ignored, leaving the list as it was.
		try{
            
			 adapterlist = new CustomListAdapter(getActivity(), SN,   WING, FLATNUMBER, ADDRESS,img);
            
	        lvList = (ListView)getView().findViewById(R.id.lvList);  
	           lvList.setAdapter(adapterlist); 
	           lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        	   
	                // Taps on this list do nothing.
	                public void onItemClick(AdapterView<?> parent, View view,
	                        int position, long id) {
	                	
	                	
	                }
	            });
		}catch (Exception e) {
		}
	}
	public void getiddata()
	{
		
		// Failures opening the database or counting rows reach the outer catch, which ignores
		// them, so no list is set.
		try {
        
	        // Opens the database named by zcommon.commondatabase in private mode, creating it if
	        // it does not exist.
	        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	        String query = "SELECT count(SN) FROM "+tableName;
	        
            Cursor c = sampleDB.rawQuery(query, null);
            if (null != c) {
                    // A count query returns exactly one row, so moveToFirst lands on it and column
                    // 0 holds the count.
                    c.moveToFirst();
                    cnt= c.getInt(0);
                    getActivity().setTitle("Total Data   "+cnt.toString());
            }
        	// Sized before the row query so each index can be filled; with cnt = 0 all arrays are
        	// empty and the list shows nothing.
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
                
                   // Rows come back sorted by SN, with ties broken by Namex, which fixes the list
                   // order and so which row each position maps to.
                   c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd "
                   		+ " ,nomrel  FROM "+tableName+" order by SN asc , Namex asc ", null);
                
                // On an empty result moveToFirst is false, the loop is skipped and the arrays keep
                // null entries.
                if (null != c && c.moveToFirst()) {
                
                // One cursor row per index: with cnt = 3, rows 0, 1 and 2 fill indices 0, 1 and 2,
                // and moveToNext ends each pass.
                for (Integer i = 0; i < cnt; i++) {
                		
                	SN[i] = c.getString(c.getColumnIndex("SN"));
                	NAME[i] = c.getString(c.getColumnIndex("Namex"));
        			
        			WING[i] = c.getString(c.getColumnIndex("wing"));
        			
        			FLATNUMBER[i] = c.getString(c.getColumnIndex("acco"));
        			
        			ADDRESS[i] = c.getString(c.getColumnIndex("ADDRESS"));
        			
        			EMAIL[i] = c.getString(c.getColumnIndex("EMAIL"));
        			
        			PHONE[i] = c.getString(c.getColumnIndex("PHONE"));
        			
        			REMARK[i] = c.getString(c.getColumnIndex("REMARK"));
        			
        			
        				c.moveToNext();
                }
                }
                
        	 adapterlistthree = new CustomListAdapterthree(getActivity(), SN, NAME,WING);

       		lvList = (ListView)getView().findViewById(R.id.lvList);  
       		    	lvList.setAdapter(adapterlistthree); 
           lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            	   
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                	
                	 // The tapped position indexes the same arrays the adapter was built from, so
                	 // the Bundle carries that row's fields.
                	 Bundle b = new Bundle();
              	       
                     b.putString("SN",  SN[position]);
                      b.putString("NAME",  NAME[position]);
                     
                      b.putString("WING",  WING[position]);
                     
                     b.putString("FLATNUMBER",  FLATNUMBER[position]);
                      
                     b.putString("ADDRESS",  ADDRESS[position]);
                      b.putString("EMAIL",  EMAIL[position]);
                      // The phone value goes under the key PHONES, not PHONE; tenentdetail has to
                      // read that exact key.
                      b.putString("PHONES",  PHONE[position]);
                     b.putString("REMARK",  REMARK[position]);
                      
                      Intent intObj = new Intent(getActivity(), tenentdetail.class);
                   
                      intObj.putExtras(b);
                      startActivity(intObj);
                	
                }
            });
          
            
            }catch (SQLiteException se ) {
            	// txtinfo is set in onViewCreated before getiddata runs, so it can show the query
            	// error message.
            	txtinfo.setText( se.getMessage());   
            }
			 
		} catch (SQLiteException e) {
		
		}
	}
	
	/**
	 * Repeats only the count step of getiddata: refreshes cnt and the title without reloading rows
	 * or the list.
	 */
	public void getcount()
	{
		
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM "+tableName;
		
		Cursor c = sampleDB.rawQuery(query, null);
		if (null != c) {
			c.moveToFirst();
			cnt= c.getInt(0);
			getActivity().setTitle("Total Data   "+cnt.toString());
		}
	}
	/**
	 * doInBackground does nothing, so all work runs in onPostExecute on the main thread once the
	 * task is executed.
	 */
	private class getdata extends AsyncTask<String, Void, Void>
	{
	
    @Override
    protected void onPostExecute(Void result) { 
    	
    progressBar1 = (ProgressBar)getView().findViewById(R.id.progressBar1);
    // This local txtinfo hides the field of the same name; both refer to R.id.txtinfo.
    TextView txtinfo=(TextView)getView().findViewById(R.id.txtinfo);
    progressBar1.setVisibility(View.INVISIBLE) ;
    // After hiding the progress bar, shows a Loading dialog and clears the info text before
    // getalldata rebuilds the list.
    dialog = new Dialog(getActivity());
	 dialog.setContentView(R.layout.dialog);
	 
	 dialog.setTitle("Loading ......");
	 dialog.show();
   
    txtinfo.setText("");
    getalldata();
    } 
	
	@Override
	protected Void doInBackground(String... params) {
		
		return null;
	}
	    
	    
}

	}
