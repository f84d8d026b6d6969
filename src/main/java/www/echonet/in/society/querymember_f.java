/*
 * Searches the member table in the app's shared SQLite database for rows whose Namex or PHONE
 * contains the typed text, lists the matches, and exports them to an Excel sheet. The show button
 * runs getiddata, which counts the matches, sizes a set of parallel arrays to that count, fills
 * them from a second query and hands three of them to CustomListAdapterthree. Tapping a list row
 * reads the same arrays by position and opens memberdetail. The export button runs
 * convertmemberdataintoexcel, which reruns the filter and writes one sheet row per match. Both
 * actions rely on onCreateView having bound txtname first.
 */
package www.echonet.in.society;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class querymember_f extends Fragment {

	// table name
	private static final String tableName = "member";

	/**
	 * Public static values belong to the class, so every instance of this fragment and any other
	 * class see and change the same values.
	 */
	public static Integer SN = 0;
	public static String Name = "Name";
	public static String wing = "wing";
	public static String acco = "acco";
	public static String ADDRESS = "ADDRESS";
	public static String EMAIL = "EMAIL";
	public static String PHONE = "PHONE";
	public static String REMARK = "REMARK";
	public static String DOB = "DOB";
	public static String doj = "DAY_";
	public static String dol = "MONTH_";
	public static String nomname = "GROUP_";
	public static String nomadd = "doj";
	public static String nomrel = "dol";

	TextView txtwelcome;
	SQLiteDatabase sampleDB = null;

	EditText txtname;

	SimpleCursorAdapter mAdapter;
	Cursor mCursor;

	Integer g;

	// Adapter class object
	CustomListAdapterthree adapterlist;

	TextView txtinfo;
	ListView lvList;

	Integer cnt;
	/**
	 * Parallel arrays: index i of each array holds one field of the same member row. getiddata
	 * replaces them with arrays sized to the match count, and the item-click listener reads them
	 * by list position.
	 */
	String[] SNQ = new String[4];
	String[] NameQ = new String[4];
	String[] wingQ = new String[4];
	String[] accoQ = new String[4];
	String[] ADDRESSQ = new String[4];
	String[] EMAILQ = new String[4];
	String[] PHONEQ = new String[4];
	String[] REMARKQ = new String[4];

	String[] DOBQ = new String[4];
	String[] dojQ = new String[4];
	String[] dolQ = new String[4];
	String[] nomnameQ = new String[4];
	String[] nomaddQ = new String[4];
	String[] nomrelQ = new String[4];

	String stringloginStatus = null;
	String COL_uidx;

	Dialog dialog;

	/**
	 * Database name shared through zcommon, so this fragment reads the same member table as the
	 * rest of the app.
	 */
	String dbName = zcommon.commondatabase;
	String searchText;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.memberquery, container, false);

		txtname = (EditText) view.findViewById(R.id.txtname);

		// Opened once the view exists; each action below reopens it before querying.
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		Button btnshow = (Button) view.findViewById(R.id.btnshow);
		btnshow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				getiddata();
			}

		});

		Button btnmemberexcel = (Button) view.findViewById(
				R.id.btnmemberexcel);
		btnmemberexcel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				convertmemberdataintoexcel();
			}
		});

		return view;
	}

	// Searches members by name or phone and lists the results
	public void getiddata() {
		// Reopened on every search so the query always has an open handle.
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		searchText = txtname.getText().toString();

		// Counts the rows that pass the same filter as the data query below, to size the arrays.
		// For input 98, both parameters become %98%, so a row matches if its name or its phone
		// contains 98.
		String countQuery = "SELECT count(SN) FROM member where Namex LIKE ?  or PHONE LIKE ? order by SN asc";
		Cursor c = sampleDB.rawQuery(countQuery, new String[] {
				"%" + searchText + "%", "%" + searchText + "%" });

		// moving to first record
		if (c != null) {
			c.moveToFirst();
			// The count comes from the first and only column of the single result row.
			cnt = c.getInt(0);
			getActivity().setTitle("Total Data   " + cnt.toString());
		}

		// Arrays are rebuilt for every search. With zero matches they are empty and the list shows
		// no rows.
		SNQ = new String[cnt];
		NameQ = new String[cnt];
		wingQ = new String[cnt];
		accoQ = new String[cnt];
		ADDRESSQ = new String[cnt];
		EMAILQ = new String[cnt];
		PHONEQ = new String[cnt];
		REMARKQ = new String[cnt];

		DOBQ = new String[cnt];
		dojQ = new String[cnt];
		dolQ = new String[cnt];
		nomnameQ = new String[cnt];
		nomaddQ = new String[cnt];
		nomrelQ = new String[cnt];

		try {
			// Same filter as the count, but ordered by Namex, so array index and list position
			// follow name order, not SN.
			Cursor cur = sampleDB
					.rawQuery(
							"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM member where Namex LIKE ?  or PHONE LIKE ? order by Namex ASC",
							new String[] { "%" + searchText + "%",
									"%" + searchText + "%" });

			// moving to first record
			if (cur != null && cur.moveToFirst()) {
				// Copies exactly cnt rows, moving the cursor forward one row after each copy.
				for (Integer i = 0; i < cnt; i += 1) {
					SNQ[i] = cur.getString(cur.getColumnIndex("SN"));
					NameQ[i] = cur.getString(cur.getColumnIndex("Namex"));
					wingQ[i] = cur.getString(cur.getColumnIndex("wing"));
					accoQ[i] = cur.getString(cur.getColumnIndex("acco"));
					ADDRESSQ[i] = cur.getString(cur.getColumnIndex("ADDRESS"));
					EMAILQ[i] = cur.getString(cur.getColumnIndex("EMAIL"));
					PHONEQ[i] = cur.getString(cur.getColumnIndex("PHONE"));
					REMARKQ[i] = cur.getString(cur.getColumnIndex("REMARK"));
					DOBQ[i] = cur.getString(cur.getColumnIndex("DOB"));
					dojQ[i] = cur.getString(cur.getColumnIndex("doj"));
					dolQ[i] = cur.getString(cur.getColumnIndex("dol"));
					nomnameQ[i] = cur.getString(cur.getColumnIndex("nomname"));
					nomaddQ[i] = cur.getString(cur.getColumnIndex("nomadd"));
					nomrelQ[i] = cur.getString(cur.getColumnIndex("nomrel"));
					cur.moveToNext();
				}
			}

			// Adapter class object
			adapterlist = new CustomListAdapterthree(getActivity(), SNQ, NameQ,
					PHONEQ);
			// lvList is the id for ListView
			lvList = (ListView) getView().findViewById(R.id.lvList);
			// setting the adapter to listView object
			lvList.setAdapter(adapterlist);

			// Opens the member details on item click
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				// The adapter was built from these same arrays, so position is the array index.
				// Only eight fields go into the Bundle. The date and nominee fields stay in the
				// arrays.
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					Bundle b = new Bundle();
					b.putString("SN", SNQ[position]);
					b.putString("NAME", NameQ[position]);
					b.putString("WING", wingQ[position]);
					b.putString("FLATNUMBER", accoQ[position]);
					b.putString("ADDRESS", ADDRESSQ[position]);
					b.putString("EMAIL", EMAILQ[position]);
					b.putString("PHONES", PHONEQ[position]);
					b.putString("REMARK", REMARKQ[position]);

					Intent intObj = new Intent(getActivity(),
							memberdetail.class);
					intObj.putExtras(b);

					startActivity(intObj);
				}

			});
		} catch (SQLiteException se) {
			// Database errors show their message, and the previously set list stays in place.
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	// for converting the data into excel.
	public void convertmemberdataintoexcel() {

		// Reopens the database so the export works even when no search has run.
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		WritableSheet sheet;
		WritableWorkbook workbook;
		Cursor cur = null;
		Environment.getExternalStorageDirectory();
		String csvFile = "member.xls";
		// Output folder from zcommon, created with any missing parent folders before the workbook
		// is opened in it.
		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		// create directory if not exist
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}
		// Fixed file name, so each export replaces the previous member.xls in that folder.
		File file = new File(directory, csvFile);
		try {
			WorkbookSettings wbSettings = new WorkbookSettings();
			// Sets the workbook locale in the JXL settings.
			wbSettings.setLocale(new Locale("en", "EN"));
			workbook = Workbook.createWorkbook(file, wbSettings);

			// One sheet. Row 0 holds 14 headers in the same column order as the SELECT below.
			sheet = workbook.createSheet("Member", 0);
			sheet.addCell(new Label(0, 0, "SN"));
			sheet.addCell(new Label(1, 0, "Name"));
			sheet.addCell(new Label(2, 0, "Property"));
			sheet.addCell(new Label(3, 0, "Property_No"));
			sheet.addCell(new Label(4, 0, "Address"));
			sheet.addCell(new Label(5, 0, "Email"));
			sheet.addCell(new Label(6, 0, "Phone"));
			sheet.addCell(new Label(7, 0, "RemarkK"));
			sheet.addCell(new Label(8, 0, "DateOfBirth"));
			sheet.addCell(new Label(9, 0, "DateOfJoining"));
			sheet.addCell(new Label(10, 0, "DateOfLeaving"));
			sheet.addCell(new Label(11, 0, "NomineeName"));
			sheet.addCell(new Label(12, 0, "NomineeAddress"));
			sheet.addCell(new Label(13, 0, "NomineeRelation"));

			// Inner try: a database error only shows a toast, and the workbook is still written
			// with just the header row.
			try {
				searchText = txtname.getText().toString();

				// Same name-or-phone filter as the search, but ordered by SN, so sheet rows can
				// differ in order from the on-screen list.
				cur = sampleDB
						.rawQuery(
								"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM member where Namex LIKE ?  or PHONE LIKE ? order by SN asc",
								new String[] { "%" + searchText + "%",
										"%" + searchText + "%" });

				// moving to first position.
				if (cur != null && cur.moveToFirst()) {
					// sheet row of the current record
					Integer sno = 0;
					do {

						// got the data from cursor and converted to string
						String senddataforname = cur.getString(cur
								.getColumnIndex("SN"));
						String fnamename = cur.getString(cur
								.getColumnIndex("Namex"));

						String wingname = cur.getString(cur.getColumnIndex("wing"));

						String acconame = cur.getString(cur.getColumnIndex("acco"));

						String mobilename = cur.getString(cur
								.getColumnIndex("ADDRESS"));
						String place = cur.getString(cur.getColumnIndex("EMAIL"));

						String tempphone = cur.getString(cur
								.getColumnIndex("PHONE"));

						String tempaddress = cur.getString(cur
								.getColumnIndex("REMARK"));

						String tempdob = cur.getString(cur.getColumnIndex("DOB"));
						String tempdoj = cur.getString(cur.getColumnIndex("doj"));
						String tempdol = cur.getString(cur.getColumnIndex("dol"));
						String tempnomname = cur.getString(cur
								.getColumnIndex("nomname"));
						String tempnomadd = cur.getString(cur
								.getColumnIndex("nomadd"));
						String tempnomrel = cur.getString(cur
								.getColumnIndex("nomrel"));

						// The sheet row is the cursor position plus one because row 0 is the
						// header. The first record (position 0) goes to row 1, and the tenth
						// (position 9) goes to row 10.
						sno = cur.getPosition() + 1;

						sheet.addCell(new Label(0, sno, senddataforname));
						sheet.addCell(new Label(1, sno, fnamename));
						sheet.addCell(new Label(2, sno, wingname));
						sheet.addCell(new Label(3, sno, acconame));
						sheet.addCell(new Label(4, sno, mobilename));
						sheet.addCell(new Label(5, sno, place));
						sheet.addCell(new Label(6, sno, tempphone));
						sheet.addCell(new Label(7, sno, tempaddress));
						sheet.addCell(new Label(8, sno, tempdob));
						sheet.addCell(new Label(9, sno, tempdoj));
						sheet.addCell(new Label(10, sno, tempdol));
						sheet.addCell(new Label(11, sno, tempnomname));
						sheet.addCell(new Label(12, sno, tempnomadd));
						sheet.addCell(new Label(13, sno, tempnomrel));
					} while (cur.moveToNext());
				}
			} catch (SQLiteException ex) {
				Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
			}

		} catch (RowsExceededException e1) {
			// A JXL error while building the sheet ends the export without a message and without
			// writing the file.
			return;
		} catch (WriteException e1) {
			return;
		} catch (IOException e1) {
			// An IOException from creating the workbook file is shown and the export stops.
			Toast.makeText(getActivity(), e1.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
			return;
		}

		try {
			// All rows are already copied into the sheet, so the cursor can be closed before
			// writing.
			if (cur != null) {
				cur.close();
			}
			// Cells reach the file only on write, and write must come before close.
			workbook.write();
			workbook.close();
			Toast.makeText(getActivity(),
					"Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();

			new File(zcommon.MEMBERDATASUBDIRECTORY);
			// Asks another app to open the sheet as an Excel file through the app's FileProvider.
			zcommon.openFileXLS(file.getPath(), getActivity());

		} catch (SQLiteException se) {
		} catch (RowsExceededException e) {
		} catch (WriteException e) {
		} catch (IOException e) {
			// Write or close failures of type IOException are shown. The other exceptions caught
			// here end the export without a message.
			Toast.makeText(getActivity(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		}

	}

}
