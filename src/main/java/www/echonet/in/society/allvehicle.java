/*
 * Lists the rows of the vehicle table from the app's SQLite database and opens a detail screen for
 * the tapped row. onCreate sets the layout and calls getiddata. getiddata counts the rows and
 * sizes a set of parallel arrays to that count. It fills them from a sorted query, binds SN, name
 * and wing to the list, and reads every array by list position when a row is clicked. The database
 * handle stays in sampleDB after loading and is closed in onDestroy.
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

public class allvehicle extends Activity {

	/**
	 * Database file name comes from zcommon, so this screen opens the same file as the rest of the
	 * app.
	 */
	String dbName = zcommon.commondatabase;
	/**
	 * Static, so both count queries and the data query build their SQL against the same table.
	 */
	static String tableName = "vehicle";
	SQLiteDatabase sampleDB = null;
	CustomListAdapterthree adapterlistthree;
	CustomListAdapter adapterlist;
	Cursor mCursor;
	Integer cnt,g;
	Dialog dialog;
	String COL_uidx,COL_LOGPERSON;
	SimpleCursorAdapter mAdapter;
	/**
	 * getiddata reallocates every array to the row count, so this size of 4 only matters if
	 * loading fails before that point.
	 */
	String[] SN = new String[4];
	String[] NAME = new String[4];
	String[] WING = new String[4];
	String[] FLATNUMBER = new String[4];
	String[] ADDRESS = new String[4];
	String[] EMAIL = new String[4];
	String[] PHONE = new String[4];
	String[] REMARK = new String[4];
	Bitmap[] img = new Bitmap[4];

	String stringloginStatus = null;

	ProgressBar progressBar1;
	TextView txtwelcome,txtinfo;

	/**
	 * doInBackground does no work, so onPostExecute runs straight away on the UI thread. It hides
	 * the progress bar, shows a loading dialog and then builds the image list through getalldata.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			TextView t = (TextView) findViewById(R.id.txtinfo);
			progressBar1.setVisibility(View.INVISIBLE);
			dialog = new Dialog(allvehicle.this);
			dialog.setContentView(R.layout.dialog);
			dialog.setTitle("Loading ......");
			dialog.show();

			((TextView) findViewById(R.id.txtinfo)).setText("");
			// getalldata sizes its arrays from cnt, so getiddata or getcount must have set cnt
			// first.
			getalldata();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allvehicle);
		txtinfo = (TextView) findViewById(R.id.txtinfo);


		// Must follow setContentView, because getiddata looks up lvList, and txtinfo must already
		// be bound so a query error can be shown in it.
		getiddata();


		Button btnclose = (Button)findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}

	/**
	 * Base64-decodes the string and hands the bytes to BitmapFactory, which returns null when the
	 * bytes are not a supported image.
	 */
	public Bitmap convertintobitmap(String bytex) throws IOException 
	{
		int length = bytex.length();
		byte[] bytes = new byte[length];
	
		String htmlcontent = new String (bytex);
		byte[] imageAsBytes = Base64.decode(htmlcontent.getBytes(),Base64.DEFAULT);
		Bitmap bm = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
		return bm;
			
	}
	
	/**
	 * Replaces four of the arrays with fresh ones of length cnt, so data already loaded is
	 * discarded. It then binds the five-array CustomListAdapter, whose click handler does nothing.
	 * Needs cnt of at least 1 for the writes to index 0, and any exception during binding is
	 * swallowed.
	 */
	public void getalldata() {
		img = new Bitmap[cnt];
		SN = new String[cnt];
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		ADDRESS = new String[cnt];

		// Only slot 0 gets a placeholder; all later slots stay null.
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

		} catch (Exception e) {
		}

	}

	ListView lvList;

	public void getiddata() {
		try {

			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			String query = "SELECT count(SN) FROM " + allvehicle.tableName;
			Cursor c = sampleDB.rawQuery(query, null);
			// count(SN) yields a single row, so moveToFirst then getInt(0) gives the total, for
			// example a title of "Total Data   12".
			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);
				setTitle("Total Data   " + cnt.toString());
				c.close();
			}

			// Sized to the count so that loop index, array index and list position all line up.
			SN = new String[cnt];
			NAME = new String[cnt];
			WING = new String[cnt];
			FLATNUMBER = new String[cnt];
			ADDRESS = new String[cnt];
			img = new Bitmap[cnt];
			EMAIL = new String[cnt];
			PHONE = new String[cnt];
			REMARK = new String[cnt];

			try {

				// Fourteen columns are selected but only eight are read below. Ordering by SN then
				// Namex fixes which record sits at each list position.
				c = sampleDB
						.rawQuery(
								"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM "
										+ allvehicle.tableName + " order by SN asc , Namex asc ",
								null);

				if (c != null) {
					if (c.moveToFirst()) {
						// Reads exactly cnt rows, stepping the cursor once per pass, so the arrays
						// stay parallel only while the count matches the rows this query returns.
						for (int i = 0; i < cnt; i++) {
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
					c.close();
				}

				// The adapter shows only SN, NAME and WING; the other arrays are kept so the click
				// handler can pass them on.
				adapterlistthree = new CustomListAdapterthree(this, SN,
						NAME, WING);
				lvList = (ListView) findViewById(R.id.lvList);
				lvList.setAdapter(adapterlistthree);
				lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// SN, NAME, WING, FLATNUMBER and ADDRESS are passed with toString. EMAIL,
						// PHONE and REMARK fall back to an empty string when null. Phone goes
						// under the key "PHONES".
						Bundle b = new Bundle();
						b.putString("SN",SN[position].toString());
						b.putString("NAME",NAME[position].toString());
						b.putString("WING",WING[position].toString());
						b.putString("FLATNUMBER",FLATNUMBER[position].toString());
						b.putString("ADDRESS",ADDRESS[position].toString());
						b.putString("EMAIL",EMAIL[position] == null ? "" : EMAIL[position]);
						b.putString("PHONES",PHONE[position] == null ? "" : PHONE[position]);
						b.putString("REMARK",REMARK[position] == null ? "" : REMARK[position]);

						Intent intObj = new Intent(allvehicle.this, vehicledetail.class);
						intObj.putExtras(b);
						startActivity(intObj);
					}
				});

			} catch (SQLiteException se) {
				// Errors from the data query are shown in txtinfo; errors from opening the
				// database or counting reach the outer catch and are ignored.
				txtinfo.setText(se.getMessage());

			}
		} catch (SQLiteException se) {
			;
		}
	}

	/**
	 * Repeats the count step of getiddata on its own, setting cnt and the title without reloading
	 * the arrays.
	 */
	public void getcount() {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM " + allvehicle.tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			setTitle("Total Data   " + cnt.toString());
		}

	}
 
	@Override
	protected void onDestroy() {
		// Closes the handle left open by getiddata or getcount.
		if (sampleDB != null) {
			sampleDB.close();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu1) {
	  getMenuInflater().inflate(R.menu.main, menu1);
		return true;

	}
 
	
	
	/**
	 * Opens a share chooser for a plain-text message with a fixed subject and "-" as its body.
	 */
	private void sharetext()
	{
		String shareBodyText = "Member Data Backup";
		String data  = "-";
	    
	    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	    sharingIntent.setType("text/plain");
	    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBodyText);
	    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, data);
	    startActivity(Intent.createChooser(sharingIntent, shareBodyText));
	}
	
	 
	
	
}
