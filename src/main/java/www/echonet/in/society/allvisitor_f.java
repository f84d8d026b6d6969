/*
 * Fragment form of the visitor list: onCreateView inflates the same layout, keeps the list and
 * info views in fields, then calls getiddata to count the visitor rows, fill parallel per-column
 * arrays in SN-then-name order and bind serial, name and wing to the list. Tapping a row sends
 * that row's stored fields to visitordetail. The database is opened through the host activity and
 * closed in a finally block, and both catch blocks show the SQL error in txtinfo.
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

public class allvisitor_f extends Fragment {
	 
	String dbName = zcommon.commondatabase;
	static String tableName = "visitor";
	
	String COL_LOGPERSON;
	String COL_uidx;
	 
 	SQLiteDatabase sampleDB = null;
 	Integer cnt;
	/**
	 * Parallel arrays indexed by row; getiddata replaces these length-4 defaults with arrays of
	 * length cnt.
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
	
	Bitmap[] img=new Bitmap[4];
	 
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	    }

	 @Override
	 public View onCreateView(LayoutInflater inflater,
	            ViewGroup container, Bundle savedInstanceState) {
	         final View v = inflater.inflate(R.layout.allvisitor, container, false);
	         // Views are found on the freshly inflated v because getView() still returns null
	         // during onCreateView; getiddata and its catch blocks use these fields.
	         lvList = (ListView) v.findViewById(R.id.lvList);
	         txtinfo = (TextView) v.findViewById(R.id.txtinfo);
	  
	       
	        getiddata();
	      
	      return v;
	        
	    }
	 
	 /** Decodes a Base64 string into a bitmap. */
	 public  Bitmap convertintobitmap(String bytex ) throws IOException{
			
			   byte[] bytes = new byte[bytex.length()];
			   String sqRepresentation;
			   sqRepresentation = new String(bytex);
	  
			   byte[] imageAsByte = null;
			   // Base64 DEFAULT decoding feeds BitmapFactory, which yields null for bytes that are
			   // not an image; malformed Base64 throws IllegalArgumentException.
			   imageAsByte =Base64.decode(sqRepresentation.getBytes(),Base64.DEFAULT);
			   Bitmap bm = BitmapFactory.decodeByteArray(imageAsByte, 0 ,imageAsByte.length);
			 
			   return  bm ;
			
			
	 }
	 /**
	  * Uses getView(), so it may run only after onCreateView has returned; it needs cnt set and
	  * fills only index 0 with "-".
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

			// Exceptions from building or binding the adapter are swallowed.
			try {
			
			adapterlist=new CustomListAdapter(getActivity(),SN,WING, FLATNUMBER,ADDRESS, img);
			    lvList = (ListView) getView().findViewById(R.id.lvList);
					 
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
	 
	 
	 public void getiddata() { 
			try {
				 
			     
				// getActivity() is non-null here because getiddata is called from onCreateView
				// while the fragment is attached.
				sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
				String query="SELECT count(SN) FROM "+ tableName;
				Cursor c = sampleDB.rawQuery(query, null);
			 	if (c != null)
			 		{
			 		c.moveToFirst();
				    cnt=c.getInt(0);
			  	 	// With 12 counted rows the host activity's title becomes "Total Data   12".
			  	 	getActivity().setTitle("Total Data" + ("   ") + cnt.toString());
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
			
					 // The count cursor is closed before the same variable takes the select
					 // cursor.
					 c.close();
					 c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName + " order by SN asc , Namex asc ", null);
				
					 if (c != null ) {
							// The do-while reads cnt rows starting from the first; NULL columns
							// come back from getString as null.
							if  (c.moveToFirst()) {
								Integer i = 0;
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
					 } 
					 
					 c.close();
					 adapterlistthree=new CustomListAdapterthree(getActivity(),SN,NAME, WING );
						 
					 // During onCreateView getView() is still null, so the list found at inflation
					 // is kept.
					 if (getView() != null) lvList = (ListView) getView().findViewById(R.id.lvList);
					  
					  lvList.setAdapter(adapterlistthree);
					  lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
						 	@Override
						 	public void onItemClick(AdapterView<?> parent, View view,
						 		int index, long id) {
								Bundle b = new Bundle();
								
					
								// Values go in unchanged, so a NULL column arrives in
								// visitordetail as a null extra; phone uses the key "PHONES".
								b.putString("SN", SN[index]);   
								b.putString("NAME", NAME[index]);
								b.putString("WING", WING[index]);
								b.putString("FLATNUMBER", FLATNUMBER[index]);
								b.putString("ADDRESS", ADDRESS[index]);
								b.putString("EMAIL", EMAIL[index]);
								b.putString("PHONES", PHONE[index]);  
								b.putString("REMARK",  REMARK[index]);
								b.putString("dol",  dol[index]);
								b.putString("doj",  doj[index]);
								
								Intent intObj = new Intent(getActivity(), visitordetail.class);
								intObj.putExtras(b);
					 	       	startActivity(intObj);
								
					 		 
					 		}
					 	});
						
					 
			} catch (SQLiteException se) {
					txtinfo.setText(se.getMessage());}}
		 
		catch (SQLiteException se) { txtinfo.setText(se.getMessage()); }
		finally { if (sampleDB != null) sampleDB.close(); }
				   }
     
/**
 * Sets cnt and the host's title from a fresh count, and needs the fragment to be attached.
 */
public void getcount() { 

			sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			String query="SELECT count(SN) FROM "+ tableName;
			Cursor c = sampleDB.rawQuery(query, null);
		 	if (c != null)
		 		{
		 		c.moveToFirst();
				cnt=c.getInt(0);
		  	 	getActivity().setTitle("Total Data" + ("   ") + cnt.toString());
		 		}
			
	}
	    
	    private class getdata extends AsyncTask<String, Void, Void> {
		 
			@Override
			protected Void doInBackground(String... params) {
				return null;
			}

			/**
			 * Runs on the UI thread, and getView() must still return a view here, so the task
			 * works only while this fragment's view exists.
			 */
			protected void onPostExecute(Void result) {
				progressBar1 = (ProgressBar) getView().findViewById(R.id.progressBar1);
		    	TextView txtinfo=(TextView) getView().findViewById(R.id.txtinfo);
		
				progressBar1.setVisibility(View.INVISIBLE);
			    dialog = new Dialog(getActivity());
				 dialog.setContentView(R.layout.dialog);
			  	 dialog.setTitle("Loading ......");
			  	 
	            dialog.show();
				 
				 TextView txtinfo1=(TextView) getView().findViewById(R.id.txtinfo);
				 txtinfo1.setText("");
				 getalldata() ;
			}
			

		}
	 
}
