/*
 * Fragment form of the vehicle list. It reads the vehicle table into parallel arrays, shows SN,
 * name and wing, and opens vehicledetail for the tapped row. Loading starts in onViewCreated,
 * because getiddata looks up the list through getView(), and the database and title go through
 * getActivity(). getiddata and getcount close the database once their reads finish. The click
 * handler reads only the filled arrays, so it does not need the database.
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

public class allvehicle_f extends Fragment
{
	String dbName = zcommon.commondatabase;
	static String tableName = "vehicle";
	SQLiteDatabase sampleDB = null;
	CustomListAdapterthree adapterlistthree;
	CustomListAdapter adapterlist;
	Cursor mCursor;
	/**
	 * Row count from the last count query; getalldata relies on it to size its arrays.
	 */
	Integer cnt,g;
	Dialog dialog;
	String COL_uidx,COL_LOGPERSON;
	SimpleCursorAdapter mAdapter;
	/**
	 * getiddata replaces each array with one sized to the row count; these initial lengths of 4
	 * matter only if loading stops before that.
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

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
        View view = inflater.inflate(R.layout.allvehicle, container, false);
        
        return view;
    }

	// getView() is only available once onCreateView has returned
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		getiddata();
	}

	/**
	 * Decodes a Base64 string into a Bitmap; the result is null when the decoded bytes are not an
	 * image.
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
	 * Discards the loaded data and binds an image adapter with "-" in slot 0 and nulls elsewhere.
	 * It needs cnt of at least 1 and a created view, and it swallows any exception.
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

	ListView lvList;

	public void getiddata() {
		try {

			// Requires the fragment to be attached, because both the database and the title go
			// through the host activity.
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			String query = "SELECT count(SN) FROM " + allvehicle_f.tableName;
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				c.moveToFirst();
				// The single count row gives the total, so 7 rows produce the title "Total Data
				// 7".
				cnt = c.getInt(0);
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

				// Sorted by SN and then Namex, so each list position maps to a fixed record. Only
				// eight of the selected columns are stored.
				c = sampleDB
						.rawQuery(
								"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM "
										+ allvehicle_f.tableName + " order by SN asc , Namex asc ",
								null);

				if (c != null) {
					if (c.moveToFirst()) {
						// One cursor step per index, so the arrays stay parallel as long as the
						// count and this query see the same rows.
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

				// The list shows three fields, while the click handler reads all eight arrays at
				// the same position.
				adapterlistthree = new CustomListAdapterthree(getActivity(), SN,
						NAME, WING);
				lvList = (ListView) getView().findViewById(R.id.lvList);
				lvList.setAdapter(adapterlistthree);
				lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						Bundle b = new Bundle();
						b.putString("SN",SN[position].toString());
						b.putString("NAME",NAME[position].toString());
						b.putString("WING",WING[position].toString());
						b.putString("FLATNUMBER",FLATNUMBER[position].toString());
						b.putString("ADDRESS",ADDRESS[position].toString());
						// Unlike the first five fields, these are stored as-is, so detail may
						// receive null for email, phone or remark.
						b.putString("EMAIL",EMAIL[position]);
						b.putString("PHONES",PHONE[position]);
						b.putString("REMARK",REMARK[position]);

						Intent intObj = new Intent(getActivity(), vehicledetail.class);
						intObj.putExtras(b);
						startActivity(intObj);
					}
				});

			} catch (SQLiteException se) {
				// txtinfo is bound only here, when a query error needs to be shown.
				txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText(se.getMessage());

			}
		} catch (SQLiteException se) {
			;
		} finally {
			// Runs after both cursors are closed, including on error, so no handle outlives
			// getiddata.
			if (sampleDB != null) sampleDB.close();
		}
	}

	/**
	 * Refreshes cnt and the title from a fresh count, closing its cursor and database before
	 * returning.
	 */
	public void getcount() {
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM " + allvehicle_f.tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total Data   " + cnt.toString());
			c.close();
		}
		sampleDB.close();

	}
 
	
	
	/**
	 * doInBackground is empty, so onPostExecute runs at once on the UI thread. It hides the
	 * progress bar, shows a loading dialog and calls getalldata, all through getView(), so it
	 * needs a live view.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			progressBar1 = (ProgressBar) getView().findViewById(R.id.progressBar1);
			TextView t = (TextView) getView().findViewById(R.id.txtinfo);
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
