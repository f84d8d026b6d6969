/*
 * Fragment form of the flat list: it inflates R.layout.allflat in onCreateView and, in
 * onViewCreated, runs getiddata, which counts flatdetail rows, fills parallel arrays ordered by SN
 * and binds SN, WING and FLATNUMBER to the ListView. View lookups go through getView() and the
 * database, title, adapters and intents go through getActivity(), so the fragment must be attached
 * with its view created before any of them run. A tapped row opens flatdetail with that row's SN,
 * and getalldata, called from the getdata task, swaps in a one-row placeholder list.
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

public class allflat_f extends Fragment {


	ListView lvList;
	SimpleCursorAdapter mAdapter;
	CustomListAdapter adapterlist;
	CustomListAdapterthree1 adapterlistthree1;
	TextView txtwelcome;
	Cursor mCursor;
	ProgressBar progressBar1;
	TextView txtinfo;
	Integer g;

	String COL_uidx;
	String COL_LOGPERSON;

  	 String dbName = zcommon.commondatabase;;// name of your database
	 static String tableName = "flatdetail"; // name of your table
	 SQLiteDatabase sampleDB = null;

	/**
	 * Row count from count(SN); it sizes every array and must be set before getalldata unboxes it.
	 */
	Integer cnt;
	Dialog dialog;

	/**
	 * Parallel arrays: index i in each holds a field of the i-th row in SN order; the starting
	 * length of 4 is replaced once the count is known.
	 */
	String SN[] = new String[4];
	String WING[] = new String[4];
	String FLATNUMBER[] = new String[4];
	String SBAREA[] = new String[4];
	Bitmap img[] = new Bitmap[4];

	String BAREA[] = new String[4];
	String CAREA[] = new String[4];
	String BEDROOM[] = new String[4];
	String BATHROOM[] = new String[4];

	String stringloginStatus = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view2 = inflater.inflate(R.layout.allflat,
				container, false);

 		return view2;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// getView() is only available once the view has been created
		getiddata();
	}


    /**
     * Base64-decodes the text with DEFAULT flags and lets BitmapFactory build the image, which is
     * null when the bytes are not an image.
     */
    public Bitmap convertintobitmap(String bytex) throws IOException {
		int lengthx = bytex.length();
		byte[] bytes = new byte[lengthx];
		String bytez = bytex;
		String someString = new String(bytez);
		byte[] bytesc = Base64.decode(someString.getBytes(), Base64.DEFAULT);
		Bitmap bm = BitmapFactory.decodeByteArray(bytesc, 0, bytesc.length);
		return bm;

	}


	/**
	 * Resizes four arrays to cnt, fills only index 0 with "-", and binds them with all-null
	 * images, giving one placeholder row; a cnt of 0 throws ArrayIndexOutOfBoundsException before
	 * the try.
	 */
	public void getalldata() {


		img = new Bitmap[cnt];
		SN = new String[cnt];
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		SBAREA = new String[cnt];

 		SN[0] = "-";
		WING[0] = "-";
		FLATNUMBER[0] = "-";
		SBAREA[0] = "-";

		try {

			adapterlist = new CustomListAdapter(getActivity(), SN, WING, FLATNUMBER,
					SBAREA, img);
			lvList = (ListView) getView().findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				}
			});

		} catch (Exception ex) {
		}

	}



	/*Retrieve data from database */
	public void getiddata() {
		try {


			// Opened through the host activity's context, so getActivity() must be non-null here.
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

			// count(SN) skips null SN values, so cnt can be smaller than the row count of the
			// second query; only the first cnt rows are read.
			String query = "SELECT count(SN) FROM "+tableName;
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				c.moveToFirst();
				cnt=c.getInt(0);
			 	// The title belongs to the host activity, so this shows on the activity's bar.
			 	getActivity().setTitle("Total Data   "+cnt.toString()) ;
				c.close();

			}


			SN = new String[cnt];
			WING = new String[cnt];
			FLATNUMBER = new String[cnt];
			SBAREA = new String[cnt];
			img = new Bitmap[cnt];

 			BAREA= new String[cnt];
			CAREA= new String[cnt];
			BEDROOM= new String[cnt];
			BATHROOM= new String[cnt];

			try {

 			// The ascending SN order fixes the list order, and list position equals array index in
 			// the click handler.
 			c = sampleDB
					.rawQuery(
							"SELECT SN,  WING ,FLATNUMBER , SBAREA , BAREA , CAREA , BEDROOM ,BATHROOM FROM "
									+ tableName
									+ " order by SN asc  ",
 							null);

						if (c != null) {
							if (c.moveToFirst()) {
								// Reads then advances cnt times, relying on the query returning at
								// least cnt rows from the table just counted.
								for (Integer i = 0; i < cnt; i++) {

									SN[i] = c.getString(c.getColumnIndex("SN"));
									WING[i] = c.getString(c.getColumnIndex("WING"));
									FLATNUMBER[i] = c.getString(c.getColumnIndex("FLATNUMBER"));
									SBAREA[i] = c.getString(c.getColumnIndex("SBAREA"));

									BAREA[i] = c.getString(c.getColumnIndex("BAREA"));
									CAREA[i] = c.getString(c.getColumnIndex("CAREA"));
									BEDROOM[i] = c.getString(c.getColumnIndex("BEDROOM"));
									BATHROOM[i] = c.getString(c.getColumnIndex("BATHROOM"));


									c.moveToNext();

								}
							}
							c.close();
						}

					// The adapter gets only SN, WING and FLATNUMBER; the other arrays stay
					// unshown.
					adapterlistthree1 = new CustomListAdapterthree1(getActivity(), SN, WING,
							FLATNUMBER);


					lvList = (ListView) getView().findViewById(R.id.lvList);
					lvList.setAdapter(adapterlistthree1);
					lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							Bundle b1 = new Bundle();

							b1.putString("SN", SN[position].toString());

 							// flatdetail receives the tapped row's SN under the "SN" key.
 							Intent intObj = new Intent(getActivity(),
									flatdetail.class);
							intObj.putExtras(b1);
							startActivity(intObj);
						}
					});




			} catch (SQLiteException se) {
				txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText(se.getMessage());
			}
		} catch (SQLiteException se) {
			// A failure in opening or counting is also shown in txtinfo, which needs getView() to
			// be non-null.
			txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
		} finally {
			// Closing here is possible because the adapter keeps the filled arrays, not a cursor.
			if (sampleDB != null) {
				sampleDB.close();
			}
		}
	}


	 	/**
	 	 * Repeats the count step alone, updating cnt and the activity title.
	 	 */
	 	public void getcount(){

	 		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

   			String query = "SELECT count(SN) FROM "+tableName;
   			Cursor c = sampleDB.rawQuery(query, null);
   			if (c != null ) {
   				c.moveToFirst();
   				cnt=c.getInt(0);
   				getActivity().setTitle("Total Data   "+cnt.toString()) ;

 			}
    	}


	/**
	 * The background step does nothing, so onPostExecute runs on the UI thread right away: it
	 * hides the progress bar, shows a loading dialog, clears txtinfo and calls getalldata.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			return null;
		}
		@Override
		protected void onPostExecute(Void v) {

 			 // getView() must be non-null, so the task must finish while the fragment's view
 			 // exists.
 			 progressBar1 = (ProgressBar)getView(). findViewById(R.id.progressBar1);

    		 TextView txtinfo;
    		 txtinfo=	(TextView)getView(). findViewById(R.id.txtinfo);

    		 progressBar1.setVisibility(View.INVISIBLE);

    		 dialog=new Dialog(getActivity());

				dialog.setContentView(R.layout.dialog);
				dialog.setTitle("Loading ......");
				dialog.show();

 				txtinfo.setText("");

 				getalldata();

		}
	}




}
