/*
 * Shows every row of the emp table as a list and opens a detail screen for a tapped row. Once the
 * view exists, getiddata counts the rows, sizes parallel arrays to that count, and copies the rows
 * into them in SN-then-name order. It then hands the SN, name and phone arrays to
 * CustomListAdapterthree. The arrays and cnt are fields shared by every method, so index i in each
 * array is the same row and the same list position. getalldata reuses cnt, so getiddata or
 * getcount must have set it first.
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

public class allemp_f extends Fragment {
	/**
	 * Name of the SQLite database taken from zcommon; every open in this class uses it.
	 */
	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	CustomListAdapter adapterlist;
	CustomListAdapterthree adapterlistthree;
	ListView lvList;
	/**
	 * Parallel per-row arrays; getiddata replaces these size-4 arrays with cnt-sized ones before
	 * any row is stored.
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
	TextView txtwelcome;
	String COL_uidx;
	String COL_LOGPERSON;
	String stringloginStatus = null;
	/**
	 * Row count from the last count query; it sizes the arrays and bounds the copy loop, and it
	 * stays null until getiddata or getcount runs.
	 */
	Integer cnt;
	static String tableName = "emp";
	Integer g;
	ProgressBar progressBar1;
	TextView txtinfo;
	Dialog dialog;

	public allemp_f() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The list is filled in onViewCreated, once this view has been returned.
		View view = inflater.inflate(R.layout.allemp, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Called here rather than in onCreateView because getiddata finds the list through
		// getView(), which is null until onCreateView has returned.
		getiddata();
	}

	/**
	 * The background step does nothing, so the work happens in onPostExecute on the UI thread: it
	 * hides the progress bar, shows the loading dialog, clears the info text and rebuilds the list
	 * through getalldata.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBar1 = (ProgressBar) getView().findViewById(
					R.id.progressBar1);
			TextView txtinfo = (TextView) getView()
					.findViewById(R.id.txtinfo);
			progressBar1.setVisibility(View.INVISIBLE);
			dialog = new Dialog(getActivity());
			dialog.setContentView(R.layout.dialog);
			dialog.setTitle("Loading ......");
			dialog.show();
			txtinfo.setText("");
			getalldata();
		}

	}

	/**
	 * Decodes the Base64 text with default flags into bytes and then into a Bitmap; BitmapFactory
	 * returns null when the bytes are not a decodable image.
	 */
	public Bitmap convertintobitmap(String bytex) throws IOException {

		Bitmap bm = null;
		int length = bytex.length();
		byte[] bytes = new byte[length];
		String strttt = new String(bytex);

		byte[] imageAsByte = Base64.decode(strttt.getBytes(), Base64.DEFAULT);
		bm = BitmapFactory.decodeByteArray(imageAsByte, 0, imageAsByte.length);
		return bm;

	}

	/**
	 * Rebuilds the list with the five-column CustomListAdapter. The arrays are resized to cnt and
	 * only slot 0 gets "-", so the first row shows placeholders while the others stay null. Any
	 * exception while building the adapter is swallowed.
	 */
	public void getalldata() {

		img = new Bitmap[cnt];
		SN = new String[cnt];

		WING = new String[cnt];

		FLATNUMBER = new String[cnt];

		ADDRESS = new String[cnt];
		Integer i = 0;

		SN[i] = "-";

		WING[i] = "-";

		FLATNUMBER[i] = "-";

		ADDRESS[i] = "-";

		try {
			adapterlist = new CustomListAdapter(getActivity(), SN, WING,
					FLATNUMBER, ADDRESS, img);

			lvList = (ListView) getView().findViewById(R.id.lvList);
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

	/**
	 * Loads the table in two queries: a count to size the arrays, then the rows themselves. Errors
	 * from opening the database or from the count are caught silently by the outer handler, while
	 * errors from the row query are shown in txtinfo.
	 */
	public void getiddata() {
		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName,
					SQLiteDatabase.OPEN_READWRITE, null);
			String query = "SELECT count(SN) FROM " + tableName;
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);

				// Shows the count in the activity title; for example, 12 rows gives "Total Data
				// 12".
				getActivity().setTitle("Total Data   " + cnt.toString());

				c.close();
			}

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
				String query1 = "SELECT SN, "
						+ " Namex,"
						+ "wing,"
						+ " acco, "
						+ " ADDRESS,"
						+ "EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd "
						+ " ,nomrel "
						+ " FROM " + tableName
						+ " order by SN asc , Namex asc ";

				c = sampleDB.rawQuery(query1, null);
				if (c != null) {
					if (c.moveToFirst()) {
						int i = 0;
						// Copies up to cnt rows and advances the cursor once per pass, so array
						// index i holds the i-th row in SN-then-name order.
						while (i < cnt) {
							SN[i] = c.getString(c.getColumnIndex("SN"));

							NAME[i] = c.getString(c.getColumnIndex("Namex"));

							// Joins wing and acco, so wing A and acco 101 become "A:101";
							// FLATNUMBER keeps acco alone.
							WING[i] = c.getString(c.getColumnIndex("wing"))
									+ ":"
									+ c.getString(c.getColumnIndex("acco"));

							FLATNUMBER[i] = c.getString(c
									.getColumnIndex("acco"));

							ADDRESS[i] = c.getString(c
									.getColumnIndex("ADDRESS"));

							EMAIL[i] = c.getString(c.getColumnIndex("EMAIL"));

							PHONE[i] = c.getString(c.getColumnIndex("PHONE"));

							REMARK[i] = c.getString(c.getColumnIndex("REMARK"));

							c.moveToNext();
							i++;

						}
					}
					c.close();
				}
				// The database is closed once the arrays are filled; afterwards the adapter and
				// the click handler only read the arrays.
				sampleDB.close();
				
				adapterlistthree = new CustomListAdapterthree(getActivity(), SN,
						NAME, PHONE);

				lvList = (ListView) getView().findViewById(R.id.lvList);
				lvList.setAdapter(adapterlistthree);
				lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Packs the tapped row's fields into extras for empdetail. position
						// indexes the same arrays the adapter shows, and the phone number goes
						// under the key PHONES.
						Bundle b = new Bundle();

						b.putString("SN", SN[position].toString());

						b.putString("NAME", NAME[position].toString());

						b.putString("WING", WING[position].toString());

						b.putString("FLATNUMBER", FLATNUMBER[position]
								.toString());

						b.putString("ADDRESS", ADDRESS[position]);

						b.putString("EMAIL", EMAIL[position]);

						b.putString("PHONES", PHONE[position]);

						b.putString("REMARK", REMARK[position]);

						Intent intObj = new Intent(getActivity(),
								empdetail.class);
						intObj.putExtras(b);
						startActivity(intObj);

					}

				});
			} catch (SQLiteException se) {
				txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText(se.getMessage());
			}
		} catch (SQLiteException se) {

		}

	}

	/**
	 * Re-reads only the row count into cnt and the title, leaving the arrays untouched.
	 */
	public void getcount() {
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);
		String query = "SELECT count(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);

			getActivity().setTitle("Total Data   " + cnt.toString());

			c.close();
		}
		sampleDB.close();

	}

}
