/*
 * Lists the expenditure table ordered by GROUP_ and then by name. onCreateView keeps the inflated
 * view in rootView and calls getiddata before returning it, so view lookups go through rootView
 * instead of getView(). getiddata counts rows by _id, sizes parallel field arrays to that count
 * and fills them from one query. It then gives four of the arrays, plus an image array, to
 * CustomListAdapter. The arrays and cnt are shared fields, and getalldata depends on cnt already
 * set by getiddata or getcount.
 */
package www.echonet.in.society;

import android.app.Dialog;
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

public class allexpenditure_f extends Fragment {
	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	CustomListAdapter adapterlist;
	ListView lvList;
	String[] SN = new String[4];
	String[] WING = new String[4];
	String[] FLATNUMBER = new String[4];
	String[] SBAREA = new String[4];
	String[] BAREA = new String[4];
	String[] CAREA = new String[4];
	String[] BEDROOM = new String[4];
	String[] BATHROOM = new String[4];

	Bitmap[] img = new Bitmap[4];

	TextView txtwelcome;
	String COL_uidx;
	String COL_LOGPERSON;
	String stringloginStatus = null;

	Integer cnt;
	/**
	 * Table read by every query in this class.
	 */
	static String tableName = "expenditure";
	Integer g;
	ProgressBar progressBar1;
	TextView txtinfo;
	Dialog dialog;
	/**
	 * Root of the inflated layout, saved so getiddata can find views while getView() still returns
	 * null.
	 */
	View rootView;

	public allexpenditure_f() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.allexpenditure, container, false);
		rootView = view;
		// Looked up before getiddata runs so that its catch block can show a query error in this
		// view.
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		getiddata();
		return view;
	}

	/**
	 * The background step does nothing; onPostExecute hides the progress bar, shows the loading
	 * dialog, clears the info text and rebuilds the list through getalldata, using getView() and
	 * so needing the view already attached.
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
			TextView txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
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
	 * Resizes four arrays and the images to cnt and sets only slot 0 to "-", so the first row
	 * shows placeholders; any exception while setting the adapter is swallowed.
	 */
	public void getalldata() {

		img = new Bitmap[cnt];
		SN = new String[cnt];

		WING = new String[cnt];

		FLATNUMBER = new String[cnt];

		SBAREA = new String[cnt];
		Integer i = 0;

		SN[i] = "-";

		WING[i] = "-";

		FLATNUMBER[i] = "-";

		SBAREA[i] = "-";

		try {
			adapterlist = new CustomListAdapter(getActivity(), SN, WING,
					FLATNUMBER, SBAREA, img);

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
	 * Counts the rows, then copies them. Open or count errors are swallowed, row-query errors
	 * appear in txtinfo, and the finally block closes the database whether the queries succeed or
	 * throw.
	 */
	public void getiddata() {
		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName,
					SQLiteDatabase.OPEN_READWRITE, null);
			String query = "SELECT count(_id) FROM " + tableName;
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);

				getActivity().setTitle("Total Data   " + cnt.toString());
				c.close();

			}

			SN = new String[cnt];

			WING = new String[cnt];

			FLATNUMBER = new String[cnt];

			SBAREA = new String[cnt];

			// img is sized to cnt, but this method stores nothing in it, so the adapter receives
			// null entries.
			img = new Bitmap[cnt];

			BAREA = new String[cnt];

			CAREA = new String[cnt];

			BEDROOM = new String[cnt];

			BATHROOM = new String[cnt];

			try {
				String query1 = "SELECT _id ,"
						+ "Name,\tADDRESS,\tEMAIL, \tSBAREA,\tREMARK,\tREMARK_Date, GROUP_"
						+ " FROM " + tableName
						+ " order by GROUP_ asc , Name asc ";

				c = sampleDB.rawQuery(query1, null);
				if (c != null) {
					if (c.moveToFirst()) {
						int i = 0;
						// Column-to-array mapping per row: _id to SN, GROUP_ to WING, Name to
						// FLATNUMBER, SBAREA to SBAREA, ADDRESS to BAREA, EMAIL to CAREA, REMARK
						// to BEDROOM and REMARK_Date to BATHROOM.
						while (i < cnt) {
							SN[i] = c.getString(c.getColumnIndex("_id"));

							WING[i] = c.getString(c.getColumnIndex("GROUP_"));

							FLATNUMBER[i] = c.getString(c.getColumnIndex("Name"));

							SBAREA[i] = c.getString(c
									.getColumnIndex("SBAREA"));

							BAREA[i] = c.getString(c.getColumnIndex("ADDRESS"));

							CAREA[i] = c
									.getString(c.getColumnIndex("EMAIL"));

							BEDROOM[i] = c.getString(c
									.getColumnIndex("REMARK"));

							BATHROOM[i] = c.getString(c.getColumnIndex("REMARK_Date"));

							c.moveToNext();
							i++;

						}
					}
					c.close();
				}
				// The adapter shows SN, WING, FLATNUMBER and SBAREA; the other four arrays are
				// read only by the click handler.
				adapterlist = new CustomListAdapter(getActivity(), SN, WING,
						FLATNUMBER, SBAREA, img);

				lvList = (ListView) rootView.findViewById(R.id.lvList);
				lvList.setAdapter(adapterlist);
				lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Collects the tapped row's eight values into a Bundle under the keys
						// serial, Grp, FLATNUMBER, SBAREA, BAREA, BATHROOM, CAREA and BEDROOM,
						// with position matching the array index.
						Bundle b = new Bundle();

						b.putString("serial", SN[position]);

						b.putString("Grp", WING[position]);

						b.putString("FLATNUMBER", FLATNUMBER[position]);

						b.putString("SBAREA", SBAREA[position]);

						b.putString("BAREA", BAREA[position]);

						b.putString("BATHROOM", BATHROOM[position]);

						b.putString("CAREA", CAREA[position]);

						b.putString("BEDROOM", BEDROOM[position]);
					}

				});
			} catch (SQLiteException se) {
				txtinfo.setText(se.getMessage());
			}
		} catch (SQLiteException se) {

		} finally {
			if (sampleDB != null) {
				sampleDB.close();
			}
		}

	}

	/**
	 * Refreshes cnt and the title from a count over _id, leaving the arrays as they are.
	 */
	public void getcount() {
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);
		String query = "SELECT count(_id) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);

			getActivity().setTitle("Total Data   " + cnt.toString());

		}

	}

}
