/*
 * Fragment form of the transaction list: reads transactiontable from the shared database through
 * the host activity and opens transactiondetail for the tapped row. onCreateView inflates the
 * alltransaction layout, and onViewCreated then calls getiddata, which counts rows, sizes parallel
 * String arrays to that count and fills them from the sorted rows so index i is row i everywhere.
 * The list shows SN, Grp and Amount, and the click listener copies each array's entry at the
 * tapped position into a Bundle. Database, title, toast and intent all go through getActivity(),
 * so the fragment must be attached.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.IOException;

public class alltransaction_f extends Fragment {
	
	CustomListAdapterthree adapterlist;
	 ListView lvList;	   
	    /**
	     * Row count from count(SN), which skips null SN values; it sizes every array that
	     * getiddata fills.
	     */
	    Integer cnt;
	    String COL_uidx;
	  Bitmap[] img=new Bitmap[4];
	  
	    Dialog dialog;
		private final String dbName=zcommon.commondatabase;
		private static final String tableName="transactiontable";
	    SQLiteDatabase sampleDB = null;
		ProgressBar progressBar1;
		TextView txtwelcome;
		TextView txtinfo;
		String stringloginStatus=null;
		SimpleCursorAdapter mAdapter;
		Cursor mCursor;
		
		public static String COL_GROUP="Grp";
		public static String COL_MEMBERID="Name";
		public static String COL_VIDEBILLNUMBER="0";
		public static String COL_BY="by_";
		public static String COL_CHNO="Ch_No";
		public static String COL_REMARKDATE="Remark_Date";
		public static String COL_AMOUNT="Amount";
		public static String COL_REMARK="Remark";
		
		public static String SN="0";
		
		Integer g;
		String COL_LOGPERSON;
		
		 @Override
		 public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		       
	        }
		 @Override
			public View onCreateView(LayoutInflater inflater,
					ViewGroup container, Bundle savedInstanceState) {
			
				View view = inflater.inflate(R.layout.alltransaction,
						container, false);
		
				return view;
			}
		 
		 // the list is looked up through getView(), which is only set once onCreateView has returned
		 @Override
		 public void onViewCreated(View view, Bundle savedInstanceState) {
			 super.onViewCreated(view, savedInstanceState);
			 getiddata();
		 }
		
	
	/**
	 * Decodes Base64 text with default flags into bytes, then into a Bitmap; BitmapFactory returns
	 * null for bytes it cannot decode and Base64.decode throws IllegalArgumentException on
	 * malformed text.
	 */
	public  Bitmap convertintobitmap(String bytex) throws IOException
	 {
		
				byte[]  bs= new byte[bytex.length()];
				String strImageBase64= new String (bytex);
			 
				byte[] imageAsByte=Base64.decode(strImageBase64.getBytes(),Base64.DEFAULT);
				Bitmap bm = BitmapFactory.decodeByteArray(imageAsByte, 0,imageAsByte.length);
				return bm;
		
	 }
	
//	SN,Grp , Namex, videbillnumber, by_, Ch_No , Remark_Date , Amount , REMARK
	String[] SNx=new String[4];
	/**
	 * Parallel arrays, one per selected column; getiddata replaces these four-slot arrays with
	 * ones of length cnt.
	 */
	String[] Grp=new String[4];
	
	String[] Namex=new String[4];
	String[] Vide=new String[4];
	String[] by_=new String[4];
	String[] Ch_No=new String[4];
	String[] Remark_Date=new String[4];
	String[] Amount=new String[4];
	String[] Remark=new String[4];
	
	
	public void getiddata()
	{
			// Failures opening the database or counting rows reach the outer catch, which ignores
			// them, so no list is set.
			try {
        
	        // Opens or creates the private database named by zcommon.commondatabase through the
	        // host activity.
	        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	        String query = "SELECT count(SN) FROM transactiontable";
            Cursor c = sampleDB.rawQuery(query, null);
            if (null != c) {
                    // A count query yields one row, so column 0 of the first row is the count.
                    c.moveToFirst();
                    cnt= c.getInt(0);
                    // The title is set on the host activity, not on the fragment.
                    getActivity().setTitle("Total Data   "+cnt.toString());
            }
        	// Sized before the row query; with cnt = 0 the arrays are empty and the list shows
        	// nothing.
        	SNx=new String[cnt];
        	Grp=new String[cnt];
        	Namex=new String[cnt];
        	by_=new String[cnt];
        	
        	Vide=new String[cnt];
        	Ch_No=new String[cnt];
        	
        	Remark_Date=new String[cnt];
        	   
        	Amount=new String[cnt];
        	Remark=new String[cnt];
        	img=new Bitmap[cnt];
        	
            try
            {
                
                   // Ordering starts with SN, so Remark_Date desc only orders rows sharing an SN,
                   // and Namex only breaks ties on both.
                   c = sampleDB.rawQuery("SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  REMARK "
                   		+ "FROM transactiontable order by SN asc ,Remark_Date desc ,  Namex asc", null);
                
                // An empty result skips the loop and leaves null entries in the arrays.
                if (null != c && c.moveToFirst()) {
                
                // Reads one cursor row per index and advances with moveToNext; with cnt = 2, rows
                // 0 and 1 fill indices 0 and 1.
                for (Integer i = 0; i < cnt; i++) {
                		
                	SNx[i] = c.getString(c.getColumnIndex("SN"));
        			
                	Grp[i] = c.getString(c.getColumnIndex("Grp"));
                	
                	Namex[i] = c.getString(c.getColumnIndex("Namex"));
                	
                	Remark_Date[i] = c.getString(c.getColumnIndex("Remark_Date"));
                	
                	by_[i] = c.getString(c.getColumnIndex("by_"));
                	
                	Ch_No[i] = c.getString(c.getColumnIndex("Ch_No"));
                	
                	Amount[i] = c.getString(c.getColumnIndex("Amount"));
                	
                	Remark[i] = c.getString(c.getColumnIndex("REMARK"));

                	c.moveToNext();
                }
                }
                
        	 adapterlist = new CustomListAdapterthree(getActivity(), SNx, Grp,Amount);

      		lvList = (ListView)getView().findViewById(R.id.lvList);  
      		    	lvList.setAdapter(adapterlist); 
           lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            	   
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                	
                	 // position indexes the arrays in the order the query returned, which is the
                	 // adapter's order too.
                	 Bundle b = new Bundle();
              	       
                     b.putString("SN",  SNx[position]);
                     b.putString("Grp",  Grp[position]);
                      b.putString("Namex",  Namex[position]);
                     
                      b.putString("by_",  by_[position]);
                     
                     b.putString("Ch_No",  Ch_No[position]);
                      b.putString("Remark_Date",  Remark_Date[position]);
                      b.putString("Amount",  Amount[position]);
                     // The REMARK column goes out under the key Remark; transactiondetail must
                     // read these exact keys.
                     b.putString("Remark",  Remark[position]);
                      
                      Intent intObj = new Intent(getActivity(), transactiondetail.class);
                   
                      intObj.putExtras(b);
                      startActivity(intObj);
                	
                }
            });
          
            
            }catch (SQLiteException se ) {
            	// Errors from the row query are shown as a long toast on the host activity.
            	Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();   
            }
			 
		} catch (SQLiteException e) {
		
		}
	}
	
	/**
	 * Count step only: refreshes cnt and the activity title, not the arrays or the list.
	 */
	public void getcount()
	{
		
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM transactiontable";
		
		Cursor c = sampleDB.rawQuery(query, null);
		if (null != c) {
			c.moveToFirst();
			cnt= c.getInt(0);
			getActivity().setTitle("Total Data   "+cnt.toString());
		}
	}
		
}
