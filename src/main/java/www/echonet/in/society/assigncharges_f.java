/*
 * Lets the user tick charges from the charges table and record them in the asigncharges table,
 * either for the member picked in the spinner or for every member at once. onCreateView builds the
 * checkbox list, wires the save button, then fills the spinner. That order matters because
 * getdatalist opens the shared sampleDB field, and getiddata reads that field without opening it.
 * Saving first deletes the existing rows, for one member or for the whole table, and then inserts
 * one row per ticked charge, so a save replaces rather than appends. After each change lst2 is
 * reloaded with the selected member's assigned charges.
 */
package www.echonet.in.society;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class assigncharges_f extends Fragment {

	SimpleCursorAdapter mAdapter;
	ListView listView;

	/**
	 * Built by displayListView; the save handlers read the ticked state from its own list, not
	 * from the fragment's chargelistList.
	 */
	MyCustomAdapter dataAdapter = null;

	TextView txtname, txtwelcome, txtinfo;
	ListView lst, lst2;

	Dialog dialog, dialogyesno, dialogok;
	Spinner spmemberno;
	Cursor mCursor;
	String tableName = "charges";
	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	/**
	 * Placeholder arrays; getdatalist and getdatalistofmember replace them with arrays sized to
	 * the row count they query.
	 */
	String[] firstcolumn = new String[4];
	String[] secondcolumn = new String[4];
	String[] thirdcolumn = new String[4];
	Integer cnt;
	Button btnsavedata;

	/**
	 * Filled by getdetailsaspercursor with the first four columns of the last member looked up.
	 */
	Integer COL_SN = 0;
	String COL_NAME = "Name";
	String COL_WING = "wing";
	String COL_ACCO = "acco";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.assigncharges, container,false);

		txtname = (TextView) view.findViewById(R.id.txtname);
		txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		lst = (ListView) view.findViewById(R.id.lst);
		lst2 = (ListView) view.findViewById(R.id.lst2);

		btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
		listView = (ListView) view.findViewById(R.id.lst);

		spmemberno = (Spinner) view.findViewById(R.id.spmemberno);

		Button btnall = (Button) view.findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v) {
	        	   
       				 Intent intObj = new Intent(getActivity(),allassign.class);
       				 startActivity(intObj);
	        	   
	           }
		});
		
		Button btnhelp = (Button) view.findViewById(R.id.btnhelp);
		btnhelp.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v) {
	        	   
	        	   
    				 Intent intObj = new Intent(getActivity(),helpautobilling.class);
    				 startActivity(intObj);
	        	   
	        	   
	           }
		});


		// displayListView must run before getiddata, because it is what opens sampleDB.
		displayListView();
		checkButtonClick();
		getiddata();

		// Reloads lst2 when the spinner starts on a real member rather than on the placeholder
		// entry at index 0.
		if (spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
			getiddataofmember(spmemberno.getSelectedItem().toString());
		}

		Button btnsavealldata = (Button) view.findViewById(R.id.btnsavealldata);
		btnsavealldata.setOnClickListener(new View.OnClickListener() {
	           @Override
	           public void onClick(View v) {
	        	   TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
	        		txtinfo.setText("");
	        		dialogyesno = new Dialog(getActivity());
	        		dialogyesno.setContentView(R.layout.dialogyesno);
	        		dialogyesno.setTitle("Confirm Assign ?");
	        		dialogyesno.show();
	        		Button btnyes = (Button) dialogyesno
	        				.findViewById(R.id.btnyes);
	        		btnyes.setOnClickListener(new View.OnClickListener() {
	        			public void onClick(View v) {
	        				dialogyesno.dismiss();
	        				// Clears every member's assignments first, so the inserts below
	        				// rebuild the table from the ticked charges alone.
	        				deletealldata();
	        				
	        				// With M member numbers in results and K ticked charges, the loop
	        				// inserts M×K rows; for example, 3 members and 2 charges give 6 rows.
	        				ArrayList<chargelist> chargelistList = dataAdapter.chargelistList;
	        				for (int i = 0; i < chargelistList.size(); i++) {
	        					chargelist chargelist = chargelistList.get(i);
	        					if (chargelist.isSelected()) {
	        						adddallmemberdata(chargelist.getName());
	        						// Shown once per ticked charge, after that charge has been
	        						// inserted for all members.
	        						Toast.makeText(getActivity(), "All Members assigned", Toast.LENGTH_LONG).show();
	        						
	        					} 
	        				}
	        				
	        				 Intent intObj = new Intent(getActivity(),allassign.class);
	        				 startActivity(intObj);
	        				
	        				

	        			}
	        		});
	        		Button btnno = (Button) dialogyesno
	        				.findViewById(R.id.btnno);
	        		btnno.setOnClickListener(new View.OnClickListener() {
	        			public void onClick(View v) {
	        				Toast.makeText(getActivity(), "Cancelled by User",
	        						Toast.LENGTH_LONG).show();
	        				dialogyesno.dismiss();
	        			}
	        		});
	        		
	           }
		});
		

		Button btndel = (Button) view.findViewById(R.id.btndel);
		btndel.setOnClickListener(new View.OnClickListener() {
			 
			public void onClick(View v) {
				TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno
						.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Removes every row of asigncharges for all members, not just for the
						// member shown in the spinner.
						deletealldata();
						
					}
				});
				Button btnno = (Button) dialogyesno
						.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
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

	/**
	 * Shows each charge as a label plus a checkbox, and writes checkbox clicks back into the
	 * chargelist objects that the save loops read.
	 */
	private class MyCustomAdapter extends ArrayAdapter<chargelist> {

		private ArrayList<chargelist> chargelistList = new ArrayList<chargelist>();

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<chargelist> chargelist) {
			super(context, textViewResourceId, chargelist);
			// The adapter keeps its own list, but it holds the same chargelist objects, so
			// setSelected on an item is seen through either list.
			this.chargelistList.addAll(chargelist);
		}

		private class ViewHolder {
			TextView code;
			CheckBox name;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			Log.v("ConvertView", String.valueOf(position));
			// A new row view is inflated and its views cached in a ViewHolder only when no
			// recycled view is offered; a recycled view reuses its holder.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.chargelist_info, null);
				holder = new ViewHolder();
				holder.code = (TextView) convertView.findViewById(R.id.code);
				holder.name = (CheckBox) convertView
						.findViewById(R.id.checkBox1);
				convertView.setTag(holder);

				// Attached once per inflated view. It finds its item through the checkbox tag,
				// which is reset on every bind below, so a recycled checkbox updates the item it
				// currently shows.
				holder.name.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						CheckBox cb = (CheckBox) v;
						chargelist chargelist = (chargelist) cb.getTag();
						chargelist.setSelected(cb.isChecked());
					}
				});
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			chargelist chargelist = chargelistList.get(position);
			// The code is wrapped in parentheses; a code of 500 is shown as " (500)".
			holder.code.setText(" (" + chargelist.getCode() + ")");
			holder.name.setText(chargelist.getName());
			holder.name.setChecked(chargelist.isSelected());
			holder.name.setTag(chargelist);

			return convertView;

		}

	}

	/**
	 * Filled by getdatalist before the adapter is built, and also appended to by
	 * getdatalistofmember.
	 */
	ArrayList<chargelist> chargelistList = new ArrayList<chargelist>();

	private void displayListView() {
		getdatalist("VALUEofCHARGES", "TYPEOFCHARGES");

		dataAdapter = new MyCustomAdapter(getActivity(),R.layout.chargelist_info, chargelistList);
		listView.setAdapter(dataAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				chargelist chargelist = (chargelist) parent
						.getItemAtPosition(position);
			}
		});

	}

	private void displayListViewofmember() {

		getdatalistofmember("SN", "TYPEOFCHARGES");
	}

	private void checkButtonClick() {

		btnsavedata.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Deleting this member's rows first makes the save replace the member's charges
				// instead of adding duplicates.
				deletedata(spmemberno.getSelectedItem().toString());

				StringBuffer responseText = new StringBuffer();

				
				ArrayList<chargelist> chargelistList = dataAdapter.chargelistList;
				for (int i = 0; i < chargelistList.size(); i++) {
					chargelist chargelist = chargelistList.get(i);
					if (chargelist.isSelected()) {

						// Rows are inserted only when a real member number is selected.
						if (spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
							adddata(spmemberno.getSelectedItem().toString(),
									chargelist.getName());
						}

					}
				}

			}

		});

	}

	public void getdatalist(String onecol, String twocol) {
		Integer cnt = 0;

		// Opens the database and keeps it in sampleDB, which the other methods of this fragment
		// then reuse.
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		// The count bounds the loop below, so at most this many rows of the ordered query are
		// turned into list items; the count is also shown as "Total N" in the activity title.
		String query = "SELECT count( " + onecol + " ) FROM charges";
		
		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total  " + cnt.toString());
			c.close();
		}

		firstcolumn = new String[cnt];
		secondcolumn = new String[cnt];

		try {

			// Rows are sorted ascending by the second column. Each row becomes an unticked
			// chargelist built from the two column values.
			c = sampleDB.rawQuery("SELECT " + onecol + "," + twocol+ "  FROM " + tableName + " order by " + twocol+ "  asc", null);
			
			if (c != null) {
				if (c.moveToFirst()) {
					for (Integer i = 0; i < cnt; i++) {
						firstcolumn[i] = c.getString(c.getColumnIndex(onecol));
						secondcolumn[i] = c
								.getString(c.getColumnIndex(twocol));
						chargelist chargelist = new chargelist(firstcolumn[i],
								secondcolumn[i], false);
						chargelistList.add(chargelist);

						c.moveToNext();

					}

				}
				c.close();

			}
		} catch (SQLiteException se) {

			// SQLite errors are reported in txtinfo rather than thrown.
			txtinfo.setText(se.getMessage());

		}

	}

	/**
	 * Does the same as getdatalist but reads from asigncharges, and appends to the same
	 * chargelistList.
	 */
	public void getdatalistofmember(String onecol, String twocol) {
		Integer cnt = 0;

		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		String query = "SELECT count( " + onecol + " ) FROM asigncharges";
		Cursor c = sampleDB.rawQuery(query, null);

		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total  " + cnt.toString());
		}

		firstcolumn = new String[cnt];
		secondcolumn = new String[cnt];

		try {

			c = sampleDB.rawQuery("SELECT " + onecol + "," + twocol
					+ "  FROM asigncharges order by " + twocol + "  asc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					for (Integer i = 0; i < cnt; i++) {
						firstcolumn[i] = c.getString(c.getColumnIndex(onecol));
						secondcolumn[i] = c
								.getString(c.getColumnIndex(twocol));
						chargelist chargelist = new chargelist(firstcolumn[i],
								secondcolumn[i], false);
						chargelistList.add(chargelist);

						c.moveToNext();

					}

				}

			}
		} catch (SQLiteException se) {

			txtinfo.setText(se.getMessage());

		}

	}

	/**
	 * results backs the member spinner and also serves as the member list for adddallmemberdata;
	 * resultsofassign backs lst2.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> resultsofassign = new ArrayList<String>();

	public void getiddata() {

		results.clear();
		// Index 0 is always the placeholder entry, followed by member numbers in ascending SN
		// order.
		results.add("Select Reg No Of Member");

		try {
			// Reads sampleDB without opening it, so getdatalist must already have run.
			Cursor c = sampleDB.rawQuery(
					"SELECT SN FROM member order by sn asc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
			}
			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, results);
			spmemberno.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {

						String index = String.valueOf(spmemberno
								.getSelectedItem());

						// Picking a real member loads that member's details and assigned charges.
						if (index != "Select Reg No Of Member") {
							getdetailsaspercursor(index);
						}

					}

					public void onNothingSelected(AdapterView<?> parent) {
						// Do nothing.
					}

				});

	}

	/**
	 * Lists every charge in asigncharges for all members, sorted by name; lst2 is only given a new
	 * adapter when at least one row is found.
	 */
	public void getiddataofmemberall() {

		resultsofassign.clear();

		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName,
					Context.MODE_PRIVATE, null);

			Cursor c = sampleDB.rawQuery(
					"SELECT CHARGES FROM asigncharges order by CHARGES asc",
					null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c
								.getColumnIndex("CHARGES"));

						if (c.getCount() > 0) {
							resultsofassign.add(firstName);
						}

					} while (c.moveToNext());
				}
			}
			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					resultsofassign);

			if (resultsofassign.size() > 0) {

				try {

					lst2.setAdapter(adapter);

				} catch (SQLiteException se) {

					txtinfo.setText(se.getMessage());

				}

			}

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());

		}

	}

	public void getiddataofmember(String membernum) {

		resultsofassign.clear();

		try {
			// Opens the database only when it has not been opened yet or has been closed.
			if (sampleDB == null || !sampleDB.isOpen()) {
				sampleDB = getActivity().openOrCreateDatabase(dbName,
						Context.MODE_PRIVATE, null);
			}

			// The member number is placed directly into the SQL as a number; for example, "12"
			// gives where SN = 12.
			Cursor c = sampleDB
					.rawQuery(
							"SELECT CHARGES FROM asigncharges where SN = "
									+ membernum
									+ " order by  CHARGES asc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c
								.getColumnIndex("CHARGES"));

						if (c.getCount() > 0) {
							resultsofassign.add(firstName);
						}

					} while (c.moveToNext());
				}
				c.close();
			}
			final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					resultsofassign);

			// When the member has no charges, lst2 keeps whatever adapter it had before.
			if (resultsofassign.size() > 0) {

				try {

					lst2.setAdapter(adapter);

				} catch (SQLiteException se) {

					txtinfo.setText(se.getMessage());

				}

			}

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());

		}

	}

	public void deletedata(String memberno) {
		// The guard tests the spinner's current selection, not the memberno argument.
		if (spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
		
			try {
				
				try {
					// Removes all charge rows for this member and then reloads lst2.
					sampleDB.execSQL("delete from asigncharges where SN = "	+ memberno);
					getiddataofmember(spmemberno.getSelectedItem().toString());

					// "Data Saved" is shown here because a save always starts with this delete.
					Toast.makeText(getActivity(), "Data Saved",Toast.LENGTH_LONG).show();
				} catch (SQLiteException se) {
					txtinfo.setText("Already Exist");
				}
			} catch (final Throwable th) {
			
				// Errors other than SQLiteException are passed on to the caller unchanged.
				throw th;
			}
		}
		
	}

	public void deletealldata() {
		
		try {
			// SQLite errors from this delete are ignored without any message.
			sampleDB.execSQL("delete from asigncharges");

		} catch (SQLiteException se) {
		} catch (final Throwable th) {

			throw th;
		}
	}

	public void getdetailsaspercursor(String idx) {
		try {

			if (sampleDB == null || !sampleDB.isOpen()) {
				sampleDB = getActivity().openOrCreateDatabase(dbName,
						Context.MODE_PRIVATE, null);
			}

			// Looks up the member by SN; only the first four selected columns are read below.
			Cursor c = sampleDB
					.rawQuery(
							"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = "
									+ idx + " order by sn asc", null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				COL_SN = +c.getInt(0);
				COL_NAME = c.getString(1);
				COL_WING = c.getString(2);
				COL_ACCO = c.getString(3);

				// For a name A, wing B and acco 101, this shows "A \n: B : 101".
				txtname.setText(COL_NAME + " \n: " + COL_WING + " : "
						+ COL_ACCO);

				if (spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
					getiddataofmember(spmemberno.getSelectedItem()
							.toString());
				}

			}
			c.close();
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	public void adddata(String memberno, String charges) {

		// Inserts positional values: the member number, the charge bound to ?, and 0. For member
		// 12 this becomes INSERT INTO asigncharges Values (12, ?, 0);.
		if (spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
			// the charge name is bound as a parameter
			String insertstring = memberno + ", ?, 0";

			try {
				try {
					sampleDB.execSQL("INSERT INTO asigncharges Values ("+ insertstring + ");", new Object[] { charges });
					getiddataofmember(spmemberno.getSelectedItem().toString());
				} catch (SQLiteException se) {
					// Any SQLiteException from the insert is shown as "Already Exist".
					txtinfo.setText("Already Exist");
				}
			} catch (final Throwable th) {
				throw th;
			}
		}
		
	}

	/**
	 * Inserts the charge once for each member number in results, which getiddata must already have
	 * filled.
	 */
	public void adddallmemberdata(String charges) {

		for (int i = 0; i < results.size(); i++) {
			if (results.get(i) != "Select Reg No Of Member") {
				// the charge name is bound as a parameter
				String insertstring = results.get(i) + ", ?, 0";

				try {
					try {
						sampleDB.execSQL("INSERT INTO asigncharges Values ("
								+ insertstring + ");", new Object[] { charges });
						// After each insert, lst2 is refreshed for the selected member when one is
						// selected.
						if (!"Select Reg No Of Member".equals(spmemberno.getSelectedItem().toString())) {
							getiddataofmember(spmemberno.getSelectedItem()
									.toString());
						}
					} catch (SQLiteException se) {
						txtinfo.setText("Already Exist");
					}
				} catch (final Throwable th) {
					throw th;
				}

			}
		}

	}

}
