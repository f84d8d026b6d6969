/*
 * Fragment that lists the rows of the local "charges" table through CustomListAdapter, storing
 * columns in arrays with flat-style names. WING holds GROUP_, FLATNUMBER holds Name, BAREA holds
 * ADDRESS, CAREA holds EMAIL, BEDROOM holds REMARK and BATHROOM holds REMARK_Date. onViewCreated
 * caches txtinfo and then calls getiddata. getiddata counts rows by _id, sizes the arrays, fills
 * them ordered by GROUP_ then Name, binds the adapter and writes any SQLite error into txtinfo.
 * getalldata binds a "-" placeholder row instead and is reached from the getdata task's
 * onPostExecute.
 */
package www.echonet.in.society;

import android.app.Dialog;
import android.content.Context;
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

public class allcharges_f extends Fragment {
static String tableName="charges";
String COL_uidx;
String COL_LOGPERSON;
CustomListAdapter adapterlist;
ListView lvList;
SimpleCursorAdapter mAdapter;
Cursor mCursor;
TextView txtinfo;
ProgressBar progressBar1;
Dialog dialog;
/**
 * Row count shared by getiddata, getalldata and getcount; getalldata reads it without querying, so
 * it relies on an earlier count.
 */
Integer cnt;
Integer g;
  TextView txtwelcome;
  String dbName = zcommon.commondatabase;
SQLiteDatabase sampleDB =  null;
/**
 * Parallel arrays indexed by list position; the size of 4 only lasts until they are reallocated to
 * cnt.
 */
String[] SN=new String[4];
String[] WING=new String[4];
String[] FLATNUMBER=new String[4];
String[] SBAREA=new String[4];
Bitmap[] img=new Bitmap[4];
String[] BAREA =new String[4];
String[] CAREA=new String[4];
String[] BEDROOM=new String[4];
String[] BATHROOM=new String[4];


    String stringloginStatus=null;
  
	
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);


}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
Bundle savedInstanceState) {
View view = inflater.inflate(R.layout.entrycharges, container, false);  

return view;
}

// The list needs getView(), which is only set once onCreateView has returned.
@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
super.onViewCreated(view, savedInstanceState);
// txtinfo is found before getiddata runs so that its error handlers have a view to write into.
txtinfo = (TextView) view.findViewById(R.id.txtinfo);
getiddata();
}


 public  Bitmap convertintobitmap(String bytex) throws IOException {
           
              int intsize=bytex.length();
	     byte[] imageAsByte=new byte[intsize];
          String bs = new String(bytex);
         imageAsByte = Base64.decode(bs.getBytes(), Base64.DEFAULT);
          Bitmap bm = BitmapFactory.decodeByteArray(imageAsByte , 0, imageAsByte.length);
          return bm;
}

/**
 * Requires cnt to be set and at least 1: the arrays are sized cnt and index 0 is written, so cnt 0
 * throws ArrayIndexOutOfBoundsException before the try below.
 */
public void getalldata() {
	  		img=new Bitmap[cnt];    
		SN=new String[cnt];
		WING=new String[cnt];
		FLATNUMBER=new String[cnt];
		SBAREA=new String[cnt];
		
		// Only the first row gets "-"; any other slots stay null.
		SN[0]="-";
		WING[0]="-";
		FLATNUMBER[0]="-";
		SBAREA[0]="-";

try{
  // img is passed with every slot null, since no code here decodes images into it.
  adapterlist = new CustomListAdapter (getActivity(), SN,  WING, FLATNUMBER,SBAREA,img);
                                        lvList=(ListView)getView().findViewById(R.id.lvList);
                                        lvList.setAdapter(adapterlist);
                                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  @Override
public void onItemClick(AdapterView<?> parent, final View view,
int position, long id) {

}
});

 		}catch (Exception e) {
  
}

 }
      
public void getiddata() {
try{
	
 sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
 // count(_id) skips NULL ids, so cnt counts rows with a non-null _id.
 String query="SELECT count(_id) FROM "+tableName+"";
Cursor c = sampleDB.rawQuery(query, null);
 if (c != null) {
          c.moveToFirst();
          cnt= c.getInt(0);
          c.close();
	getActivity().setTitle("Total Data   "+cnt.toString());    
         
  }
	 SN=new String[cnt];
	WING=new String[cnt];
	FLATNUMBER=new String[cnt];
	SBAREA=new String[cnt];
	 img=new Bitmap[cnt];    
BAREA =new String[cnt];
CAREA=new String[cnt];
BEDROOM=new String[cnt];
BATHROOM=new String[cnt];
 
try {
		
		   // Tabs between column names are plain SQL whitespace; rows are ordered by GROUP_ and
		   // then Name, which fixes each row's list position.
		   c = sampleDB.rawQuery("SELECT _id ,Name,\tADDRESS,\tEMAIL, \tSBAREA,\tREMARK,\tREMARK_Date, GROUP_ FROM "+tableName+" order by GROUP_ asc , Name asc ", null);


			if (c != null ) {
			 
					if  (c.moveToFirst()) {
						// Runs cnt times rather than until the cursor ends, so both queries must
						// see the same rows.
						for (Integer i=0;i<cnt ; i++)
					{
						
                                               // _id goes into SN, and SN is later stored under the
                                               // Bundle key "serial".
                                               SN[i]=c.getString(c.getColumnIndex("_id"));
                                                WING[i]=c.getString(c.getColumnIndex("GROUP_"));
							FLATNUMBER[i]=c.getString(c.getColumnIndex("Name"));
							SBAREA[i]=c.getString(c.getColumnIndex("SBAREA"));
					    BAREA [i]=c.getString(c.getColumnIndex("ADDRESS"));
						CAREA[i]=c.getString(c.getColumnIndex("EMAIL"));
							BEDROOM[i]=c.getString(c.getColumnIndex("REMARK"));
					BATHROOM[i]=c.getString(c.getColumnIndex("REMARK_Date"));
					c.moveToNext();
				}
				}		
			 } 

				            if (c != null) c.close();
				            adapterlist = new CustomListAdapter (getActivity(), SN,  WING, FLATNUMBER,SBAREA,img);
                                        lvList=(ListView)getView().findViewById(R.id.lvList);
                                        lvList.setAdapter(adapterlist);
                                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
@Override
public void onItemClick(AdapterView<?> parent,
final View view, int position, long id) {
  // Gathers the tapped row's values into a Bundle under these keys.
  Bundle b = new Bundle();
					b.putString("serial",SN[position].toString());
                                         b.putString("Grp",WING[position].toString());
					b.putString("FLATNUMBER",FLATNUMBER[position].toString());
					b.putString("SBAREA", SBAREA [position].toString());
					b.putString("BAREA", BAREA [position].toString());
					b.putString("BATHROOM",BATHROOM[position].toString());
					b.putString("CAREA",CAREA[position].toString());
					b.putString("BEDROOM",BEDROOM[position].toString());

				
}
});
              
			            }
                catch ( SQLiteException e) {
               // The null check covers txtinfo being absent from the inflated layout.
               if (txtinfo != null) txtinfo.setText( e.getMessage());
            }
			
 } 
  catch  (SQLiteException e) {
	if (txtinfo != null) txtinfo.setText(e.getMessage());
}
  finally {
	// Closes the database on success or failure, after the arrays hold copies of the values.
	if (sampleDB != null) sampleDB.close();
}

      }
      
/**
 * Refreshes only cnt and the title; the cursor and database are closed before setTitle.
 */
public void getcount() {  
  
           sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
       
            String query="SELECT count(_id) FROM "+tableName+"";
             Cursor c = sampleDB.rawQuery(query, null);
                if (c != null) {
                                                  c.moveToFirst();
                                                    cnt= c.getInt(0);
                                                    c.close();
                                                    sampleDB.close();
                                                      getActivity(). setTitle        ("Total Data   "+cnt.toString());
                                                 
                                                  }

          }

/**
 * doInBackground returns at once, so onPostExecute runs on the main thread right away: it hides
 * the progress bar, shows the loading dialog, clears txtinfo and calls getalldata.
 */
private class getdata extends AsyncTask<String,Void,Void> {
protected Void doInBackground(String... strings) {
		return null;
}                 
              protected void onPostExecute(Void result) 
                 {
	progressBar1= (ProgressBar) getView().findViewById(R.id.progressBar1);
	// This local txtinfo shadows the field; the field set in onViewCreated is left unchanged.
	TextView txtinfo=(TextView) getView().findViewById(R.id.txtinfo);
	progressBar1.setVisibility(View.INVISIBLE);
	 // The dialog is kept in the field, so other code in the fragment can reach it after it is
	 // shown.
	 dialog = new Dialog(getActivity());
	dialog.setContentView(R.layout.dialog);
	dialog.setTitle("Loading ......");
	dialog.show();
	((TextView)getView().findViewById(R.id.txtinfo)).setText("");


	getalldata();
                 }
              
      }

}
