/*
 * Fragment version of the nonmember list screen. onCreateView only inflates the layout, and
 * onViewCreated then runs getiddata. getiddata counts the table's rows, copies each row into
 * parallel per-column arrays at a shared index, binds SN, name and phone to the list, and closes
 * the database. Views are found through getView(), and the database and title are reached through
 * getActivity(), so these calls work only while the fragment is attached and has a view. Tapping a
 * row sends that row's stored fields to nonmemberdetail.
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

public class allexpenditureperson_f extends Fragment {

	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;

	TextView txtwelcome;
	TextView txtinfo;
	Integer cnt;
	String COL_uidx,COL_LOGPERSON;
	/**
	 * The same table name feeds both the count query and the row query.
	 */
	static String tableName="nonmember";
	ProgressBar progressBar1;
	Dialog dialog;
	/**
	 * These start with four slots, and getiddata replaces every one of them with an array of cnt
	 * slots before filling it.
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.allexpenditureperson, container, false);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// getView() only returns the layout once onCreateView has finished
		getiddata();
	}

	/**
	 * Turns Base64 text, decoded with DEFAULT flags, into a Bitmap; the result is null if the
	 * bytes are not an image BitmapFactory can read.
	 */
	public Bitmap convertintobitmap(String img) throws IOException	{
		int b = img.length();			
		byte[] b2 = new byte[b];
		String new_line = new String(img);
		byte[] imageAsBytes = Base64.decode(new_line.getBytes(), Base64.DEFAULT);
		Bitmap b3=BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
		return b3;	

	} 

	/**
	 * Requires cnt to be set beforehand. It rebuilds only SN, WING, FLATNUMBER, ADDRESS and img,
	 * writes "-" into slot 0 and shows them through CustomListAdapter, silently catching any
	 * exception raised while doing so.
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
			adapterlist = new CustomListAdapter(getActivity(), SN, WING, FLATNUMBER, ADDRESS,img);
			lvList = (ListView) getView().findViewById(R.id.lvList);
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

	/**
	 * Opens the database, reads the count, fills the arrays, binds the list and closes the
	 * database in finally. If opening or the count query throws SQLiteException, the outer catch
	 * ends the method without showing any message.
	 */
	public void getiddata(){
		try {

			sampleDB = getActivity().openOrCreateDatabase(dbName,
					SQLiteDatabase.OPEN_READWRITE, null);

			// If 7 rows have a non-NULL SN, cnt becomes 7 and the activity title shows "Total Data
			// 7".
			String sqlCountnon= "SELECT count(SN) FROM " + tableName ;
			Cursor c = sampleDB.rawQuery(sqlCountnon, null);

			if (c != null ) {
				c.moveToFirst();
				cnt = c.getInt(0) ;
				getActivity().setTitle( "Total Data   "+cnt.toString() );
				c.close();
			}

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

							// The loop runs cnt times and moves the cursor after each read, so
							// index i in every array belongs to the i-th row in SN, Namex order.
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
					c.close();
				}

					// The list shows SN, NAME and PHONE from the same arrays that the click
					// handler reads.
					adapterlistthree = new CustomListAdapterthree(getActivity(), 
							SN, NAME  ,   PHONE  );
					lvList = (ListView) getView().findViewById(R.id.lvList);
					lvList.setAdapter(adapterlistthree);

					lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {

							Bundle b = new Bundle();


							// A column that was NULL is passed on as a null extra.
							b.putString("SN", SN[position]);
							b.putString("NAME", NAME[position]);
							b.putString("WING", WING[position]);
							b.putString("FLATNUMBER", FLATNUMBER[position]);

							b.putString("ADDRESS", ADDRESS[position]);
							b.putString("EMAIL", EMAIL[position]);
							// The phone goes under the key "PHONES"; nonmemberdetail has to use
							// that key.
							b.putString("PHONES", PHONE[position]);
							b.putString("REMARK", REMARK[position]);
							b.putString("groupx", groupx[position]);


							Intent intObj = new Intent(getActivity(), nonmemberdetail.class);
							intObj.putExtras(b);
							startActivity(intObj);
						}

					});

			} catch (SQLiteException se) {
				// An error from the row query is shown as text in txtinfo.
				txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText(se.getMessage());
			}

		} catch (SQLiteException se) {

		}finally {
			// The arrays remain in memory after this close, so row taps keep working without the
			// database.
			if (sampleDB != null) sampleDB.close();
		}

	}


	/**
	 * Updates cnt and the activity title from the row count only, and loads no rows.
	 */
	public void getcount(){
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);

		String sqlCountnon= "SELECT count(SN) FROM " + tableName ;
		Cursor c = sampleDB.rawQuery(sqlCountnon, null);

		if (c != null ) {
			c.moveToFirst();
			cnt = c.getInt(0) ;
			getActivity().setTitle( "Total Data   "+cnt.toString() );
		}

	}



	/**
	 * doInBackground returns at once. onPostExecute then hides the progress bar, shows the
	 * "Loading ......" dialog, empties txtinfo and calls getalldata, all through getView(), so the
	 * fragment's view must still exist at that point.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {

			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			progressBar1 = (ProgressBar) getView().findViewById(R.id.progressBar1);
			TextView txtView = (TextView) getView().findViewById(R.id.txtinfo);
			progressBar1.setVisibility(View.INVISIBLE);

			dialog = new Dialog(getActivity());
			dialog.setContentView(R.layout.dialog);
			dialog.setTitle("Loading ......");

			dialog.show();


			((TextView) getView().findViewById(R.id.txtinfo)).setText("");
			getalldata();
		}

	}

}
