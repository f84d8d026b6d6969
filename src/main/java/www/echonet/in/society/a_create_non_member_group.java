/*
 * A fragment for keeping a two-column table of serial numbers (`sn`) and group names (`grpname`)
 * in a local SQLite database. When its view is created, it fills a list and the activity title
 * from the table. The save button inserts a new row numbered one above the current highest `sn`.
 * The delete button asks for confirmation in a dialog and then removes the row whose number is
 * picked in the spinner. The database handle and widgets are fields shared by every method, and
 * after each change the list, title and spinner are rebuilt from the table. Picking a number in
 * the spinner copies that row's name into the `txtcharges` box.
 */
package www.echonet.in.society;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class a_create_non_member_group extends Fragment {


	private static Context context;
	ListView lst;
	Spinner spsn;
	Integer SN = 0;
	String CHARGES = "-";
	Integer VALUEofCHARGES = 0;
	/**
	 * Table name joined into most queries as plain text; `getiddata` writes the same name directly
	 * into its SQL.
	 */
	String tableName = "GRPtable";
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	String dbName = zcommon.commondatabase;
	String query;
	/**
	 * Shared handle: most methods reopen it when it is null or closed, and `deletedata` and the
	 * list builders always reopen it.
	 */
	SQLiteDatabase sampleDB = null;
	TextView txtinfo, txtwelcome;
	Dialog dialog, dialogyesno;
	EditText txtcharges, txtvalue;
	Button btnsavedata, btndelete;
	/**
	 * Spinner items, rebuilt by `getiddata` with the `Select SN` placeholder always at index 0.
	 */
	ArrayList<String> results = new ArrayList<String>();

	public a_create_non_member_group() {}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@SuppressWarnings("static-access")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Passing false lets the fragment machinery attach the view to `container` itself.
		View view = inflater.inflate(R.layout.a_create_non_member_group,
				container, false);

		spsn = (Spinner) view.findViewById(R.id.spsn);
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
		txtcharges = (EditText) view.findViewById(R.id.txtcharges);
		txtvalue = (EditText) view.findViewById(R.id.txtvalue);
		btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
		btndelete = (Button) view.findViewById(R.id.btndelete);

		lst = (ListView) view.findViewById(R.id.lst);
		txtinfo.setText("");

		// Building the list first also opens `sampleDB`, which `getcount` then reuses.
		getdatalistthreecol("grpname", "sn", "sn");
		try {
			// Runs after the list, so its `Total Data` title (the highest `sn`) replaces the
			// `Total` row count just set by `getdatalistthreecol`.
			getcount();
			zcommon.FillSpinnerAndReturnOneValueToEditBox("sn", tableName,
					"asc", spsn, txtcharges, getActivity());

		} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}


		// Save Data
		btnsavedata.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Inserts first, then refills the spinner so the new number can be picked at once.
				adddata();
				getiddata();
			}
		});


		// Delete
		btndelete.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) {

				txtinfo.setText("");
				// A fresh dialog is built on every click; its two buttons are wired below.
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Passes the spinner text as the `sn`; with the `Select SN` placeholder
						// picked, the statement is not valid SQL, so `deletedata` catches the
						// error and shows `Not Deleted`.
						deletedata(spsn.getSelectedItem().toString());
					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getActivity(), "Cancelled by User",
								Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		return view;
	}

	public void getcount() {
		if (sampleDB == null || !sampleDB.isOpen())
			sampleDB = getActivity().openOrCreateDatabase(dbName,
				android.content.Context.MODE_PRIVATE, null);
		// The title shows the highest `sn`, not the row count: after deleting row 2 of rows 1, 2
		// and 3, it still reads 3.
		query = "SELECT MAX(sn) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			Integer i = c.getInt(0);
			getActivity().setTitle("Total Data   " + i.toString());
			c.close();
		}

	}

	public Integer getlastid() {
		if (sampleDB == null || !sampleDB.isOpen())
			sampleDB = getActivity().openOrCreateDatabase(dbName,
				android.content.Context.MODE_PRIVATE, null);
		// Stays 1 only if no cursor is returned.
		Integer i = 1;
		query = "SELECT MAX(sn) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			// The next id is max plus one, e.g. rows 1, 2 and 5 give 6, so gaps left by deletes
			// are never reused.
			i = Integer.valueOf(c.getInt(0)).intValue() + 1;
			c.close();
		}
		return i;
	}

	public void getdetailsaspercursor(String idx) {

		try {

			if (sampleDB == null || !sampleDB.isOpen())
				sampleDB = getActivity().openOrCreateDatabase(dbName,
					android.content.Context.MODE_PRIVATE, null);
			// `idx` is spinner text joined into the SQL, so it must be a number for the query to
			// run.
			Cursor c = sampleDB.rawQuery("SELECT sn,grpname FROM " + tableName
					+ "   where sn = " + idx, null);
			c.moveToFirst();
			// Column 1 is `grpname`; it is also kept in `CHARGES`.
			CHARGES = c.getString(1);
			c.close();
			txtcharges.setText(CHARGES);

		} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}

	}

	public void adddata() {

		txtinfo.setText("");

		// Blank boxes get defaults before being read, so an empty name is saved as `-`.
		if (txtvalue.getText().toString().equalsIgnoreCase("")) {
			txtvalue.setText("0");
		}
		if (txtcharges.getText().toString().equalsIgnoreCase("")) {
			txtcharges.setText("-");
		}
		// `getlastid` also opens `sampleDB` if needed, which the insert below depends on.
		SN = getlastid();
		CHARGES = txtcharges.getText().toString().toUpperCase();
		VALUEofCHARGES = 0;

		try {
			// Values go in table column order (`sn`, then name); any `SQLiteException`, whatever
			// its cause, is reported as `Already Exist`.
			sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?);",
					new Object[] { SN, CHARGES });
			Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG)
					.show();

			getdatalistthreecol("grpname", "sn", "sn");

			txtcharges.setText("");

		} catch (SQLiteException ne) {
			txtinfo.setText("Already Exist");
		} finally {
		}

	}

	public void deletedata(String idx) {

		try {
			// Always opens a fresh handle rather than checking the existing one.
			sampleDB = getActivity().openOrCreateDatabase(dbName,
					android.content.Context.MODE_PRIVATE, null);
			String updatestring = "delete from " + tableName + " where SN = "
					+ idx;
			sampleDB.execSQL(updatestring);
			txtcharges.setText("");
			Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG)
					.show();
			// Refreshes the title, the spinner and then the list, so all three match the table
			// after the delete.
			getcount();
			getiddata();
			getdatalistthreecol("grpname", "sn", "sn");

		} catch (SQLiteException ed) {
			txtinfo.setText("Not Deleted");
		} finally {
		}

	}

	public void getiddata() {

		// If reading a row fails, the previous row's value (or `0` for the first row) is added
		// again.
		String firstName = "0";
		results.clear();
		results.add("Select SN");
		try {
			Cursor c = sampleDB.rawQuery("SELECT sn FROM GRPtable order by sn asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						try {
							firstName = c.getString(c.getColumnIndex("sn"));
						} catch (SQLiteException se) {
						}
						results.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(),
					android.R.layout.simple_list_item_1, results);

			spsn.setAdapter(adapter);

		} catch (SQLiteException sq) {
			txtinfo.setText(sq.getMessage());

		}

		// Registered anew on each call, replacing the earlier listener.
		spsn.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {
				String position = String.valueOf(spsn.getSelectedItem());
				// The placeholder has no row behind it, so no lookup is made for it.
				if (position != "Select SN") {
					getdetailsaspercursor(position);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	public void getdatalist(String onecol, String twocol) {

		Integer cnt = 0;
		Cursor c;
		// Looks up the list through the activity instead of using the `lst` field.
		final ListView lst = (ListView) getActivity().findViewById(R.id.lst);
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				android.content.Context.MODE_PRIVATE, null);
		// `count(onecol)` counts only non-null values, and this sets the array sizes below.
		String query = "SELECT count( " + onecol + " ) FROM " + tableName;
		c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total  " + cnt.toString());
		}
		String[] firstcolumn = new String[cnt];
		String[] secondcolumn = new String[cnt];
		try {

			c = sampleDB.rawQuery("SELECT " + onecol + "," + twocol + "  FROM "
					+ tableName + " order by " + twocol + "  asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					// Reads exactly `cnt` rows, bounded by the count instead of by the end of the
					// cursor.
					for (Integer i1 = 0; i1 < cnt;) {
						firstcolumn[i1] = c.getString(c.getColumnIndex(onecol));
						secondcolumn[i1] = c
								.getString(c.getColumnIndex(twocol));
						c.moveToNext();
						i1 = i1 + 1;
					}
				}
			}
			// The `sn` array is passed before the name array.
			CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(
					getActivity(), secondcolumn, firstcolumn);

			lst.setAdapter(adapterlistchk);
			lst.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {

				}
			});

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * `threecol` is only added to the SELECT; just `onecol` and `twocol` are copied into arrays.
	 */
	public void getdatalistthreecol(String onecol, String twocol,
									String threecol) {

		Integer cnt = 0;
		Cursor c;
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				android.content.Context.MODE_PRIVATE, null);
		// Counting non-null names: with 4 rows of which one has a null name, `cnt` is 3, and only
		// the first 3 rows in `sn` order are shown.
		String query = "SELECT count( " + onecol + " ) FROM " + tableName;
		c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			c.close();
			// Overwrites any earlier title with this count.
			getActivity().setTitle("Total  " + cnt.toString());
		}
		String[] firstcolumn = new String[cnt];
		String[] secondcolumn = new String[cnt];
		String[] ss = new String[cnt];
		try {

			c = sampleDB.rawQuery("SELECT " + onecol + "," + twocol + ","
					+ threecol + "  FROM " + tableName + " order by " + twocol
					+ "  asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					// Reads `cnt` rows; a failed read of the second column leaves that entry null
					// and shows the error in `txtinfo`.
					for (Integer i1 = 0; i1 < cnt;) {
						firstcolumn[i1] = c.getString(c.getColumnIndex(onecol));
						try {
							secondcolumn[i1] = c.getString(c
									.getColumnIndex(twocol));

						} catch (SQLiteException sq) {
							txtinfo.setText(sq.getMessage());
						}
						c.moveToNext();
						i1 = i1 + 1;
					}
				}
				c.close();
			}
			// The `sn` values go in as the first array and names as the second, matching
			// `getdatalist`.
			CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(
					getActivity(), secondcolumn, firstcolumn);

			lst.setAdapter(adapterlistchk);
			lst.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {

				}
			});

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	@SuppressLint("SimpleDateFormat")
	public String gettodayday() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df = new SimpleDateFormat("dd");
		String formattedDate = df.format(caa.getTime());
		return formattedDate;
	}

	@SuppressLint("SimpleDateFormat")
	public String gettodaymonth() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df = new SimpleDateFormat("MMM");
		String formattedDate = df.format(caa.getTime());
		return formattedDate;
	}
}
