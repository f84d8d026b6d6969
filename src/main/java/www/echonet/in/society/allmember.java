/*
 * Lists every row of the member table and opens memberdetail with the tapped member's fields.
 * onCreate calls getiddata, which counts rows by SN, sizes the parallel arrays to that count,
 * reads them from a query ordered by SN then Namex, and binds SN, NAME and WING through
 * CustomListAdapterthree. A tap packs the fields at the tapped index into a Bundle for
 * memberdetail, so array index and list position must match. getalldata, reached from the getdata
 * task, swaps in a one-row placeholder list whose taps do nothing.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

public class allmember extends Activity {


	ListView lvList;
	SimpleCursorAdapter mAdapter;
	CustomListAdapter adapterlist;
	CustomListAdapterthree adapterlistthree;
	TextView txtwelcome;
	Cursor mCursor;
	ProgressBar progressBar1;
	TextView txtinfo;
	Integer g;

	String COL_uidx;
	String COL_LOGPERSON;

  	 String dbName = zcommon.commondatabase;;// name of your database
	 /**
	  * Both queries in this class read this table.
	  */
	 static String tableName = "member"; // name of your table
	 SQLiteDatabase sampleDB = null;

	/**
	 * Row count from count(SN); it sizes every array and must be set before getalldata unboxes it.
	 */
	Integer cnt;
	Dialog dialog;

	/**
	 * Parallel arrays: index i in each holds a field of the i-th row in query order; the starting
	 * length of 4 is replaced once the count is known.
	 */
	String SN[] = new String[4];
	String NAME[] = new String[4];
	String WING[] = new String[4];
	String FLATNUMBER[] = new String[4];
	String ADDRESS[] = new String[4];
	String EMAIL[] = new String[4];
	String PHONE[] = new String[4];
	String REMARK[] = new String[4];
	String regno[] = new String[4];

	Bitmap img[] = new Bitmap[4];

	String stringloginStatus = null;

 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allmember);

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
	 * Resizes only SN, WING, FLATNUMBER and ADDRESS to cnt, fills index 0 with "-" and binds them
	 * with null images as one placeholder row; NAME, EMAIL and the other arrays keep their loaded
	 * contents. A cnt of 0 throws ArrayIndexOutOfBoundsException before the try.
	 */
	public void getalldata() {


		img = new Bitmap[cnt];
		SN = new String[cnt];
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		ADDRESS = new String[cnt];

 		SN[0] = "-";
		WING[0] = "-";
		FLATNUMBER[0] = "-";
		ADDRESS[0] = "-";

		try {

			adapterlist = new CustomListAdapter(this, SN, WING, FLATNUMBER,
					ADDRESS, img);
			lvList = (ListView) findViewById(R.id.lvList);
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


			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

			// count(SN) skips null SN values, so cnt can be lower than the rows the second query
			// returns; only the first cnt are read.
			String query = "SELECT count(SN) FROM "+tableName;
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null ) {
				c.moveToFirst();
				cnt=c.getInt(0);
				setTitle("Total Data   "+cnt.toString()) ;
				c.close();
			}


			SN = new String[cnt];
			NAME = new String[cnt];
			WING = new String[cnt];
			FLATNUMBER = new String[cnt];
			ADDRESS = new String[cnt];
			img = new Bitmap[cnt];

			EMAIL= new String[cnt];
			PHONE= new String[cnt];
			REMARK= new String[cnt];
			regno= new String[cnt];

			try {

 			// Rows are ordered by SN and then Namex, which fixes list order. DOB, doj, dol and the
 			// nom columns are selected but never read below.
 			c = sampleDB
					.rawQuery(
							"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel,regno  FROM "
									+ tableName
									+ " order by SN asc , Namex asc ",
 							null);

						if (c != null) {
							if (c.moveToFirst()) {
								// Reads then advances cnt times, relying on the query returning at
								// least cnt rows from the table just counted.
								for (Integer i = 0; i < cnt; i++) {

									// Wraps one row's reads, so a SQLiteException there leaves the
									// rest of that index null while the loop still advances.
									try {

 									SN[i] = c.getString(c.getColumnIndex("SN"));
									NAME[i] = c.getString(c.getColumnIndex("Namex"));
									WING[i] = c.getString(c.getColumnIndex("wing"));
									// The acco column is what fills FLATNUMBER and is passed on
									// under the "FLATNUMBER" key.
									FLATNUMBER[i] = c.getString(c.getColumnIndex("acco"));
									ADDRESS[i] = c.getString(c.getColumnIndex("ADDRESS"));

									EMAIL[i] = c.getString(c.getColumnIndex("EMAIL"));
									PHONE[i] = c.getString(c.getColumnIndex("PHONE"));
									REMARK[i] = c.getString(c.getColumnIndex("REMARK"));
									// a missing registration number is shown as "-"
									if (c.getString(c.getColumnIndex("regno"))!=null){
										regno[i] = c.getString(c.getColumnIndex("regno"));
									}
									else {
										regno[i]="-";
									}

			   		   }

								catch (SQLiteException se) {
 								}

 									c.moveToNext();

								}
							}
							c.close();
						}

					// The list shows only SN, NAME and WING; the other arrays are kept for the tap
					// handler.
					adapterlistthree= new CustomListAdapterthree (this, SN, NAME,
							WING);


					lvList = (ListView) findViewById(R.id.lvList);
					lvList.setAdapter(adapterlistthree);
					lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							Bundle b1 = new Bundle();

							// These keys are what memberdetail receives, and PHONE travels under
							// "PHONES". A null value is passed on as null. regno had null
							// replaced by "-" when it was loaded.
							try {
								b1.putString("SN", SN[position]);

								b1.putString("NAME", NAME[position]);
								b1.putString("WING", WING[position]);
								b1.putString("FLATNUMBER", FLATNUMBER[position]);
								b1.putString("ADDRESS", ADDRESS[position]);
								b1.putString("EMAIL", EMAIL[position]);
								b1.putString("PHONES", PHONE[position]);
								b1.putString("REMARK", REMARK[position]);
								b1.putString("regno", regno[position]);
							} catch (SQLiteException se) {

							}

							// memberdetail receives the Bundle built above as its extras.
							Intent intObj = new Intent(allmember.this,
									memberdetail.class);
							intObj.putExtras(b1);
							startActivity(intObj);
						}
					});




			} catch (SQLiteException se) {
				// A query or read failure after the count is shown as the SQLite message in
				// txtinfo.
				txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText(se.getMessage());
			}
		} catch (SQLiteException se) {
			// A failure in opening the database or counting is reported the same way.
			txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
		}
	}


	 	/**
	 	 * Repeats the count step alone, updating cnt and the title without reading rows.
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


 	// Share data

	private void sharetext() {

 		// The chooser title and subject are this label, and the body sent is the fixed text "-".
 		String exportFileName = "Member Data Backup";
		String datax = "-";

		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		   shareIntent.setType("text/plain");

		   // Add data to the intent, the receiving app will decide
		   // what to do with it.
		   shareIntent.putExtra(Intent.EXTRA_SUBJECT, exportFileName);

		   String shareMessage = datax;

		   shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);


		   startActivity(Intent.createChooser(shareIntent, exportFileName));



	}




	/**
	 * The background step does nothing, so onPostExecute runs on the UI thread right away: it
	 * hides the progress bar, shows a dialog titled "Loading ......", clears txtinfo and calls
	 * getalldata.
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

    		 dialog=new Dialog(allmember.this);

				dialog.setContentView(R.layout.dialog);
				dialog.setTitle("Loading ......");
				dialog.show();

 				txtinfo.setText("");

 				getalldata();

		}
	}


}
