/*
 * Lists every row of the flatdetail table from the shared SQLite database and opens flatdetail for
 * a tapped row. onCreate calls getiddata, which counts the rows, sizes the parallel field arrays
 * to that count, fills them from a second query ordered by SN, and binds SN, WING and FLATNUMBER
 * to the ListView. Because list position and array index match, a tap sends SN[position] as the
 * "SN" extra. getalldata swaps in a one-row placeholder list; it is reached from the getdata
 * task's onPostExecute, which also hides the progress bar and shows a loading dialog.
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

public class allflat extends Activity {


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
	 * Row count taken from count(SN); it sizes every array. It stays null until getiddata or
	 * getcount runs, so getalldata unboxing it earlier throws NullPointerException.
	 */
	Integer cnt;
	Dialog dialog;

	/**
	 * Parallel arrays: index i in each holds a field of the i-th row in SN order. The starting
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allflat);

 		getiddata();

		Button btnclose = (Button) findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});

	}


    /**
     * Base64-decodes the text with DEFAULT flags and hands the bytes to BitmapFactory, which
     * returns null when they are not an image; malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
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
	 * Replaces four arrays with fresh ones of length cnt, sets only index 0 to "-" and leaves the
	 * rest null, so the adapter gets one placeholder row and all-null images. With cnt of 0 the
	 * index-0 writes throw ArrayIndexOutOfBoundsException, which is outside the try.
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

			adapterlist = new CustomListAdapter(this, SN, WING, FLATNUMBER,
					SBAREA, img);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			// Taps on the placeholder list do nothing; this replaces the listener set by
			// getiddata.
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


			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

			// count(SN) skips rows whose SN is null, so cnt can be lower than the number of rows
			// the second query returns; the loop then reads only the first cnt of them.
			String query = "SELECT count(SN) FROM "+tableName;
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null ) {
				// An aggregate query always yields one row, so moveToFirst succeeds; with 12 rows
				// the title reads "Total Data   12".
				c.moveToFirst();
				cnt=c.getInt(0);
				setTitle("Total Data   "+cnt.toString()) ;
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

 			// The ascending SN order fixes the list order, and with it which SN each list position
 			// maps to.
 			c = sampleDB
					.rawQuery(
							"SELECT SN,  WING ,FLATNUMBER , SBAREA , BAREA , CAREA , BEDROOM ,BATHROOM FROM "
									+ tableName
									+ " order by SN asc  ",
 							null);

						if (c != null) {
							if (c.moveToFirst()) {
								// Reads the current row and then advances, cnt times. It relies on
								// the second query giving at least cnt rows, which holds because
								// the same table was just counted.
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

					// Only SN, WING and FLATNUMBER reach the adapter; the area and room arrays are
					// filled but not shown.
					adapterlistthree1 = new CustomListAdapterthree1(this, SN, WING,
							FLATNUMBER);


					lvList = (ListView) findViewById(R.id.lvList);
					lvList.setAdapter(adapterlistthree1);
					lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							Bundle b1 = new Bundle();

							// The whole arrays outlive the closed database, so this lookup still
							// works after getiddata returns.
							b1.putString("SN", SN[position].toString());

 							Intent intObj = new Intent(allflat.this,
									flatdetail.class);
							intObj.putExtras(b1);
							startActivity(intObj);
						}
					});




			} catch (SQLiteException se) {
				txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText(se.getMessage());
			}
		} catch (SQLiteException se) {
		} finally {
			// Closing here is possible because the adapter holds the filled arrays, not a cursor.
			if (sampleDB != null) {
				sampleDB.close();
			}
		}
	}


	 	/**
	 	 * Repeats only the count step of getiddata, updating cnt and the title without reading any
	 	 * rows.
	 	 */
	 	public void getcount(){

	 		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

   			String query = "SELECT count(SN) FROM "+tableName;
   			Cursor c = sampleDB.rawQuery(query, null);
   			if (c != null ) {
   				c.moveToFirst();
   				cnt=c.getInt(0);
   				setTitle("Total Data   "+cnt.toString()) ;

 			}
    	}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	private void sharetext() {

 		String exportFileName = "Member Data Backup";
		String datax = "-";

		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		   shareIntent.setType("text/plain");

		   shareIntent.putExtra(Intent.EXTRA_SUBJECT, exportFileName);

		   String shareMessage = datax;

		   shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);


		   startActivity(Intent.createChooser(shareIntent, exportFileName));

	}


	/**
	 * doInBackground does nothing, so onPostExecute runs on the UI thread almost at once: it hides
	 * the progress bar, shows a dialog titled "Loading ......", clears txtinfo and rebuilds the
	 * list through getalldata.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			return null;
		}
		@Override
		protected void onPostExecute(Void v) {

 			 progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

    		 // This local shadows the txtinfo field, so the field is not updated here.
    		 TextView txtinfo;
    		 txtinfo=	(TextView) findViewById(R.id.txtinfo);

    		 progressBar1.setVisibility(View.INVISIBLE);

    		 dialog=new Dialog(allflat.this);

				dialog.setContentView(R.layout.dialog);
				dialog.setTitle("Loading ......");
				dialog.show();

 				txtinfo.setText("");

 				getalldata();

		}
	}


}
