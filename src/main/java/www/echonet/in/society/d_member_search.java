/*
 * Lets the user search the local member table for text found in a name or phone number, list the
 * matches, open a detail screen for a tapped row, and export the matches to an Excel sheet.
 * onCreateView opens the shared SQLite database and sets up two buttons. One runs getiddata, which
 * counts the matches, sizes the per-column arrays to that count, fills them from a second query
 * and gives three of them to the list adapter. The click listener reads the same arrays by list
 * position, so every array must stay aligned with the adapter. The other button runs
 * convertmemberdataintoexcel, and both methods reopen the database if onDestroyView has closed it.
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

public class d_member_search extends Fragment {
	 private static Context context;
	 public static Integer SN = 0;
	 public static 	 String Name = "Name";
	 public static 	 String wing = "wing";
	 public static 	 String acco = "acco";
	 public static 	 String ADDRESS = "ADDRESS";
	 public static 	 String EMAIL = "EMAIL";
	 public static 	 String PHONE = "PHONE";
	 public static 	 String REMARK = "REMARK";
	 public static 	 String DOB = "DOB";
	 public static 	 String doj = "DAY_";
	 public static 	 String dol = "MONTH_";
	 public static 	 String nomname = "GROUP_";
	 public static 	 String nomadd = "doj";
	 public static 	 String nomrel = "dol";
	 /**
	  * Only used to build the export file name, so the sheet is saved as member.xls; the queries
	  * name the member table directly.
	  */
	 private static final String tableName = "member";
	 EditText txtname;
	 String COL_uidx;
	 String searchText;	
	 Cursor mCursor;
	 TextView txtwelcome,txtinfo;
	 Dialog dialog;  		
	 CustomListAdapterthree adapterlist;
	 SimpleCursorAdapter mAdapter;
	 /**
	  * Per-column result arrays where the same index across every array is the same member row;
	  * getiddata replaces these size-4 arrays with arrays sized to the match count.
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
	 /**
	  * Number of matching rows from the count query; it sizes the arrays and bounds the fill loop.
	  */
	 Integer cnt;
	 Integer g;
	 String dbName = zcommon.commondatabase;
	 SQLiteDatabase sampleDB = null;
	 String stringloginStatus=null;
	 ListView lvList;
    @Override
     public void onCreate(Bundle savedInstanceState) { 
         super.onCreate(savedInstanceState);      
     }
     @Override
     public   View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {     
         View view =inflater.inflate(R.layout.d_member_search, container, false);
         txtname = (EditText) view.findViewById(R.id.txtname);
         // The database opened here is closed in onDestroyView, which is why both action methods
         // check it and reopen it before querying.
         sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
         Button btnshow = (Button) view.findViewById(R.id.btnshow);
         btnshow.setOnClickListener(new View.OnClickListener() {
        	  public void onClick(View v) {
					getiddata();
        	   }
           });  
         Button btnmemberexcel = (Button) view.findViewById(R.id.btnmemberexcel);
         btnmemberexcel.setOnClickListener(new View.OnClickListener() {
        	  public void onClick(View v) {
        		  convertmemberdataintoexcel();
        	   }
           });
         return view;
     }
     @Override
     public void onDestroyView() {
         // Closes the handle only when it is still open, so a second destroy or a handle that was
         // never opened does no harm.
         if (sampleDB != null && sampleDB.isOpen()) {
             sampleDB.close();
         }
         super.onDestroyView();
     }
    public void getiddata() {
  		if (sampleDB == null || !sampleDB.isOpen()) {
  			sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
  		}
  			searchText = txtname.getText().toString();
  			// search text is bound as a parameter, not concatenated into the SQL
  			String[] searchArgs = new String[] { "%" + searchText + "%", "%" + searchText + "%" };
		  	// Uses the same WHERE clause as the row query below, so the arrays fit the rows it
		  	// returns as long as the table does not change between the two queries.
		  	String query = "SELECT count(SN) FROM member where Namex LIKE ?  or PHONE LIKE ? order by SN asc";
		  	Cursor c = sampleDB.rawQuery(query,searchArgs);
  			if (c != null){
  				// An aggregate count always returns exactly one row, so moving to the first row
  				// reaches the total, shown in the title as, for example, Total Data   3.
  				c.moveToFirst();
  				cnt =c.getInt(0);
  				getActivity().setTitle("Total Data   "+cnt.toString());
  				c.close();
 				 }		
  			// New arrays are made on each search so rows from an earlier search never remain in
  			// the list; when the count is 0 the arrays are empty and the list shows nothing.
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
					// Rows come back ordered by Namex, so index i is the i-th match
					// alphabetically, and list position i in the click handler refers to that same
					// row.
					c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM member where Namex LIKE ?  or PHONE LIKE ? order by Namex ASC" , searchArgs);
					if (c != null ) {
						 if  (c.moveToFirst()) {
							// The loop is bounded by the earlier count rather than by the cursor,
							// and it steps the cursor with moveToNext at the end of each pass.
							for (Integer i = 0; i < cnt; i++) {
								// Each column is looked up by name, so these names must match the
								// SELECT list exactly.
								SNQ[i] = c.getString(c.getColumnIndex("SN"));
								NameQ[i] = c.getString(c.getColumnIndex("Namex"));
  								wingQ[i] = c.getString(c.getColumnIndex("wing"));
  								accoQ[i] = c.getString(c.getColumnIndex("acco"));
  								ADDRESSQ[i] = c.getString(c.getColumnIndex("ADDRESS"));
  								EMAILQ[i] = c.getString(c.getColumnIndex("EMAIL"));
 								PHONEQ[i] = c.getString(c.getColumnIndex("PHONE"));
 								REMARKQ[i] = c.getString(c.getColumnIndex("REMARK"));
								DOBQ[i] = c.getString(c.getColumnIndex("DOB"));
								dojQ[i] = c.getString(c.getColumnIndex("doj"));
								dolQ[i] = c.getString(c.getColumnIndex("dol"));
								nomnameQ[i] = c.getString(c.getColumnIndex("nomname"));
								nomaddQ[i] = c.getString(c.getColumnIndex("nomadd"));
								nomrelQ[i] = c.getString(c.getColumnIndex("nomrel"));
 								c.moveToNext();
							}
						}
						c.close();
					}
				 
		  	    // The adapter receives only the SN, name and phone arrays; the other arrays are
		  	    // kept for the click handler.
		  	    adapterlist = new CustomListAdapterthree(getActivity(), SNQ, NameQ, PHONEQ);
		    	 // The lookup goes through the activity's window, which also contains this
		    	 // fragment's view once it is attached.
		    	 lvList = (ListView)getActivity(). findViewById(R.id.lvList);
				 lvList.setAdapter(adapterlist);
				 lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
			            public void onItemClick(AdapterView <?> l, View arg1, int position, long id) {
			               // Only the first eight fields are passed on, and some keys differ from
			               // the column names (acco goes under FLATNUMBER, PHONE under PHONES), so
			               // memberdetail must read these exact keys.
			               Bundle b = new Bundle();
			               b.putString("SN", SNQ[ position].toString());
			               b.putString("NAME", NameQ[ position].toString());
			               b.putString("WING", wingQ[ position].toString());
			               b.putString("FLATNUMBER", accoQ[ position].toString());
			               b.putString("ADDRESS", ADDRESSQ[ position].toString());
			               b.putString("EMAIL", EMAILQ[ position].toString());
			               b.putString("PHONES", PHONEQ[ position].toString());
			               b.putString("REMARK", REMARKQ[ position].toString());
					  			
			               Intent intObj = new Intent(getActivity(),memberdetail.class);
			 			   intObj.putExtras(b);
			    		   startActivity(intObj);
			        }
			   } );
				}
				catch (SQLiteException se )
				{
					 // A query error is shown as a short toast, and the list keeps whatever
					 // adapter it had before.
					 Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_SHORT).show();
				}
 	}  
    /**
     * Writes the rows matching the current search text to member.xls in
     * zcommon.MEMBERDATASUBDIRECTORY, with one header row and one row per match ordered by SN,
     * then asks zcommon.openFileXLS to open the file.
     */
    public void convertmemberdataintoexcel() {
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
		}
		Cursor c = null;
		Environment.getExternalStorageDirectory();
		String csvFile =tableName + ".xls";
 		File directory = new File (zcommon.MEMBERDATASUBDIRECTORY);
		// mkdirs also creates any missing parent folders, so a nested export path works on first
		// use.
		if (!directory.isDirectory()) {
    		directory.mkdirs();
    	}
		String s1="";
		String s2="";
		String s3="";
		String s4="";
		String s5="";
		String s6="";
		String s7="";
		String s8="";
		String s9="";
		String s10="";
		String s11="";
		String s12="";
		String s13="";
		String s14="";
		try {
		    File file =  new File(directory , csvFile);
	        WorkbookSettings wbSettings = new WorkbookSettings();
	        wbSettings.setLocale(new Locale("en", "EN"));
	        WritableWorkbook workbook;
	        workbook = Workbook.createWorkbook(file, wbSettings);
			// One sheet named Member at index 0; row 0 holds the headers in columns 0 to 13, in
			// the same order as the columns selected below.
			WritableSheet sheet = workbook.createSheet("Member", 0);
			// column and row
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
 			try {
				searchText = txtname.getText().toString();
			  	// Reads the search box again, so the export matches what is typed now even if Show
			  	// was never pressed; the filter is the same as in getiddata, but rows are ordered
			  	// by SN instead of name.
			  	c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM member where Namex LIKE ?  or PHONE LIKE ? order by SN asc"  , new String[] { "%" + searchText + "%", "%" + searchText + "%" });
				if (c != null ) {
				 if  (c.moveToFirst()) {
					 do {
					s1 = c.getString(c.getColumnIndex("SN"));
					s2 = c.getString(c.getColumnIndex("Namex"));
					s3 = c.getString(c.getColumnIndex("wing"));
					s4 = c.getString(c.getColumnIndex("acco"));
					s5 = c.getString(c.getColumnIndex("ADDRESS"));
					s6 = c.getString(c.getColumnIndex("EMAIL"));
					s7 = c.getString(c.getColumnIndex("PHONE"));
					s8 = c.getString(c.getColumnIndex("REMARK"));
					s9 = c.getString(c.getColumnIndex("DOB"));
					s10 = c.getString(c.getColumnIndex("doj"));
					s11 = c.getString(c.getColumnIndex("dol"));
					s12 = c.getString(c.getColumnIndex("nomname"));
					s13 = c.getString(c.getColumnIndex("nomadd"));
					s14 = c.getString(c.getColumnIndex("nomrel"));
					
					// The cursor position is shifted by one so data starts below the header: the
					// row at position 0 goes to sheet row 1, position 1 to row 2, and so on.
					int i1=c.getPosition()+1;
  							sheet.addCell(new Label(0, i1, s1));
							sheet.addCell(new Label(1, i1, s2));
 							sheet.addCell(new Label(2, i1, s3));
							sheet.addCell(new Label(3, i1, s4));
							sheet.addCell(new Label(4, i1, s5));
							sheet.addCell(new Label(5, i1, s6));
							sheet.addCell(new Label(6, i1, s7));
							sheet.addCell(new Label(7, i1, s8));
							sheet.addCell(new Label(8, i1, s9));
							sheet.addCell(new Label(9, i1, s10));
							sheet.addCell(new Label(10, i1, s11));
							sheet.addCell(new Label(11, i1, s12));
							sheet.addCell(new Label(12, i1, s13));
							sheet.addCell(new Label(13, i1, s14));
 					}while (c.moveToNext());
					}
				}
 		    } catch (SQLiteException se)
   			{
    		   	Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_SHORT).show();
    		   	}
            // The cursor is closed after the inner try, so it is released even when the query hit
            // an SQLiteException; the workbook is then still written with whatever rows were
            // already added.
            if (c != null) {
                c.close();
            }
            // jxl writes the sheet contents to disk in write(), and close() then finishes the
            // file, so the two calls must stay in this order.
            workbook.write();
            workbook.close();
			Toast.makeText(getActivity(),  "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
			// Runs only after a successful write and close, so an exception in either step means
			// no file is opened.
			zcommon.openFileXLS(file.getPath(), getActivity());

		} catch (SQLiteException se) {
			Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_SHORT).show();
		} catch (RowsExceededException e) {
			Toast.makeText(getActivity(),  e.getMessage(), Toast.LENGTH_SHORT).show();
		} catch (WriteException e) {
			Toast.makeText(getActivity(),  e.getMessage(), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(getActivity(),  e.getMessage().toString(), Toast.LENGTH_SHORT).show();
		}
		
	}
}
