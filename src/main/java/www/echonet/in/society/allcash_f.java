/*
 * Fragment form of the cash list. It follows the same count, fill, adapter and click-to-cashdetail
 * path, but reaches the database, title and toast through getActivity() and the ListView through
 * getView(). getiddata runs from onViewCreated, after the fragment's view exists. The database is
 * closed in a finally block once the arrays are filled. The click handler reads only those arrays,
 * so it needs no open database.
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

public class allcash_f extends Fragment {
private final static String tableName="cash";
public static String SN="0";
public static String COL_GROUP="Grp";
public static String COL_MEMBERID="Namex";
public static String COL_VIDEBILLNUMBER="0";
public static String COL_BY="by_";
public static String COL_CHNO="Ch_No";
public static String COL_REMARKDATE="Remark_Date";
public static String COL_AMOUNT="Amount";
public static String COL_REMARK="Remark";
String COL_uidx;
String COL_LOGPERSON;
CustomListAdapterthree adapterlist;
ListView lvList;
SimpleCursorAdapter mAdapter;
Cursor mCursor;
TextView txtinfo;
ProgressBar progressBar1;
Dialog dialog;
/**
 * Row count from the count query; it sizes the arrays and bounds the fill loop.
 */
Integer cnt;
Integer g;
  TextView txtwelcome;
  /**
   * The name comes from zcommon.commondatabase, so this fragment opens the same database file as
   * any class using that field.
   */
  private  final String dbName = zcommon.commondatabase;
SQLiteDatabase sampleDB =  null;
/**
 * The size of 4 only lasts until getiddata reallocates these parallel arrays to cnt.
 */
String[] SNx=new String[4];
String[] Grp=new String[4];
String[] Namex=new String[4];
String[] Vide=new String[4];
String[] by_=new String[4];
String[] Ch_No=new String[4];
String[] Remark_Date=new String[4];
String[] Amount=new String[4];
String[] Remark=new String[4];
Bitmap[] img=new Bitmap[4];

    String stringloginStatus=null;
  
	@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
Bundle savedInstanceState) {
// attachToRoot is false because the fragment manager adds the returned view to the container
// itself.
View view = inflater.inflate(R.layout.allcash, container, false);  
return view;
 

}

// The list needs getView(), which is only set once onCreateView has returned.
@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
super.onViewCreated(view, savedInstanceState);
getiddata();
}


 /**
  * Base64-decodes the text and decodes the bytes as an image; BitmapFactory returns null for bytes
  * that are not an image.
  */
 public  Bitmap convertintobitmap(String bytex) throws IOException {
           
              int intsize=bytex.length();
	     byte[] imageAsByte=new byte[intsize];
          String bs = new String(bytex);
         imageAsByte = Base64.decode(bs.getBytes(), Base64.DEFAULT);
          Bitmap bm = BitmapFactory.decodeByteArray(imageAsByte , 0, imageAsByte.length);
          return bm;
}

public void getiddata() {
try{
	
 // getActivity() supplies the Context, so this needs the fragment attached to an activity.
 sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

                                        // SQL count of a column skips NULLs, so rows with a NULL
                                        // SN are not counted in cnt or the title.
                                        String query="SELECT count(SN) FROM "+tableName+"";
                                       Cursor c = sampleDB.rawQuery(query, null);
                                        if (c != null) {
                                                  c.moveToFirst();
                                                    cnt= c.getInt(0);
                                                     getActivity(). setTitle        ("Total Data   "+cnt.toString());
                                                     // The count cursor is closed here, so c can be
                                                     // reassigned to the select cursor below.
                                                     c.close();
  }
	// Reallocating to cnt makes index i match list position i for every array.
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
 
try {
		
		   // Rows come back by SN ascending, then Remark_Date newest first, then Namex; this order
		   // decides which position each row takes.
		   c = sampleDB.rawQuery("SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark FROM "+tableName+" order by SN asc ,Remark_Date desc ,  Namex asc", null);
		
		
			if (c != null ) {
			 
					if  (c.moveToFirst()) {
						// Runs cnt times rather than until the cursor ends, so both queries must
						// see the same rows.
						for (Integer i=0;i<cnt ; i++)
					{
					    
                                                SNx[i]=c.getString(c.getColumnIndex("SN"));
                                            // Label example: Grp "A" and Namex "101" give "A:101".
                                            Grp[i]=c.getString(c.getColumnIndex("Grp"))+":"+c.getString(c.getColumnIndex("Namex"));
							Namex[i]=c.getString(c.getColumnIndex("Namex"));
						
							Remark_Date[i]=c.getString(c.getColumnIndex("Remark_Date"));
				by_[i]=c.getString(c.getColumnIndex("by_"));
							Ch_No[i]=c.getString(c.getColumnIndex("Ch_No"));
					
							Amount[i]=c.getString(c.getColumnIndex("Amount"));
		
					c.moveToNext();
				}

					
				}		

			
			 } 
			
				            if (c != null) c.close();
				            adapterlist = new CustomListAdapterthree (getActivity(), SNx,  Grp, Amount);
                                        // getView() is non-null here because getiddata is called
                                        // from onViewCreated.
                                        lvList=(ListView)getView().findViewById(R.id.lvList);
                                        lvList.setAdapter(adapterlist);
                                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
@Override
public void onItemClick(AdapterView<?> parent,
final View view, int position, long id) {
     Bundle b = new Bundle();
					// Each value is read at the tapped position from the arrays filled above,
					// under the keys cashdetail reads.
					b.putString("SN",SNx[position].toString());
                                            b.putString("Grp",Grp[position].toString());
       					b.putString("Namex",Namex[position].toString());
					b.putString("by_",by_[position].toString());
					b.putString("Ch_No",Ch_No[position].toString());
					b.putString("Remark_Date",Remark_Date[position].toString());
				
					b.putString("Amount",Amount[position].toString());
					Intent intObj=new Intent(getActivity(),cashdetail.class);
					intObj.putExtras(b);
					startActivity(intObj);
                                   }
                                  });
			            }
                catch ( SQLiteException e) {
               // Errors in the select or list setup are shown as a long toast.
               Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
			
 } 
  catch  (SQLiteException e) {
}
  finally {
   // Runs on success or failure; the list holds copied strings, so closing here does not affect
   // it.
   if (sampleDB != null) sampleDB.close();
  }

      }
      
/**
 * The cursor and database are closed before the title is set, so only cnt carries the result out.
 */
public void getcount() {  
  
           sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);  
          
            String query="SELECT count(SN) FROM "+tableName+"";
             Cursor c = sampleDB.rawQuery(query, null);
                if (c != null) {
                                                  c.moveToFirst();
                                                    cnt= c.getInt(0);
                                                    c.close();
                                                    sampleDB.close();
                                                      getActivity(). setTitle        ("Total Data   "+cnt.toString());
                                                 
                                                  }
}

}
