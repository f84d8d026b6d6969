/*
 * A fragment that keeps a list of expenditure rows (serial number SN, an upper-cased charge label
 * and an integer value) in one table of a private SQLite database, and lets the user add, view and
 * delete them. When the view is created, it fills the list, sets the activity title and loads
 * every SN into the spinner. Saving takes the next SN from MAX(SN)+1, inserts the row and
 * refreshes the list. Picking an SN in the spinner loads that row into the edit fields. A
 * confirmed delete removes the selected SN and then refreshes the title, the spinner and the list.
 * All methods share the sampleDB handle, most of them open it on demand, and onDestroy closes it.
 */
package www.echonet.in.society;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

public class entryexpenditure_f extends Fragment {

    EditText txtcharges, txtvalue;
    ListView lst;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    TextView txtinfo, txtwelcome;
    Button btnsavedata, btndelete, btnall;
    Dialog dialog, dialogyesno;
    String query;
    Spinner spsn;
    /**
     * These hold the row last saved or loaded; the defaults "-" and 0 match the placeholders
     * adddata writes into empty fields.
     */
    Integer SN=0;
    String CHARGES="-";
    Integer VALUEofCHARGES = 0;
    /**
     * tableName is joined into every query string below, so changing it here changes all of them.
     */
    String tableName = "expenditure", dbName = zcommon.commondatabase;
    /**
     * One handle shared by every method, opened on demand with MODE_PRIVATE; getiddata uses it
     * without opening it, so a method that opens it must run first.
     */
    SQLiteDatabase sampleDB = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Closed here because no other method closes the handle once it is opened.
        if (sampleDB != null) sampleDB.close();
        super.onDestroy();
    }
    /**
     * The spinner's backing list: index 0 is always the "Select SN" placeholder and the rest are
     * SN values as text.
     */
    ArrayList<String> results = new ArrayList<String>();


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.entryexpenditure, container, false);

        spsn = (Spinner) v.findViewById(R.id.spsn);
        txtinfo = (TextView) v.findViewById(R.id.txtinfo);
        txtwelcome = (TextView) v.findViewById(R.id.txtwelcome);

        txtcharges = (EditText) v.findViewById(R.id.txtcharges);
        txtvalue = (EditText) v.findViewById(R.id.txtvalue);
        btnsavedata = (Button) v.findViewById(R.id.btnsavedata);
        btndelete = (Button) v.findViewById(R.id.btndelete);
        btnall = (Button) v.findViewById(R.id.btnall);
        lst = (ListView) v.findViewById(R.id.lst);

        txtinfo.setText("");
        // Runs before the try block and opens sampleDB, so getiddata below finds it open.
        getdatalistthreecol("CHARGES", "SN", "VALUEofCHARGES");
        try{
            getcount();
            getiddata();
        }catch(SQLiteException se ) {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }


        // This local variable hides the field of the same name but refers to the same view found
        // above.
        Button btnsavedata = (Button) v.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adddata();
                // The spinner is rebuilt after every save attempt, so a new SN appears in it at
                // once.
                getiddata();
            }
        });

        Button btnall = (Button) v.findViewById(R.id.btnall);
        btnall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        Button btndelete = (Button) v.findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txtinfo.setText("");
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // Passes the spinner's current text, which is an SN, on to deletedata.
                        deletedata(spsn.getSelectedItem().toString());
                    }
                });
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        return v;
    }

    public void getcount(){
        Cursor c;
        // The title shows MAX(SN), not a row count; for an empty table MAX is NULL, which getInt
        // reads as 0.
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        query = "SELECT MAX(SN) FROM " + tableName;
        c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            Integer cnt = c.getInt(0);
            getActivity().setTitle("Total Data   " + cnt.toString());
            c.close();
        }
    }

    /**
     * Gives the next SN as MAX(SN)+1, for example 1, 2, 5 gives 6 and an empty table gives 1.
     * Numbers freed by a delete below the maximum are never used again.
     */
    public Integer getlastid(){
        Cursor c;
        Integer i = 1;
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        query = "SELECT MAX(SN) FROM " + tableName;
        c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            i = Integer.valueOf(c.getInt(0)) + 1;
            c.close();
        }
        return i;
    }

    public void getdetailsaspercursor(String idx) {
        Cursor c;
        try {
            if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            // idx is the SN text from the spinner, added straight into the WHERE clause.
            c = sampleDB.rawQuery("SELECT CHARGES,VALUEofCHARGES FROM " + tableName + "   where SN = " + idx, null);
            c.moveToFirst();
            CHARGES = c.getString(0);
            VALUEofCHARGES=c.getInt(1);
            c.close();
            // The loaded values are copied into the edit fields, so pressing save next stores them
            // again under a new SN.
            txtcharges.setText(CHARGES);
            txtvalue.setText(VALUEofCHARGES.toString());
        } catch (SQLiteException sqle) {
            Toast.makeText(getActivity(), sqle.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void adddata(){
        txtinfo.setText("");
        // Blank fields get the placeholders "0" and "-" first, so Integer.valueOf below always has
        // text to parse.
        if(txtvalue.getText().toString().equalsIgnoreCase("")){
            txtvalue.setText("0");
        }
        if(txtcharges.getText().toString().equalsIgnoreCase("")){
            txtcharges.setText("-");
        }
        // getlastid also opens sampleDB if needed, which execSQL below relies on.
        SN = getlastid();
        CHARGES     = txtcharges.getText().toString().toUpperCase(); 
		VALUEofCHARGES=Integer.valueOf(txtvalue.getText().toString());
        
        try {
            // a failing insert is taken to mean the SN is already present
            sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?);", new Object[]{SN, CHARGES, VALUEofCHARGES});
            Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
            getdatalistthreecol("CHARGES", "SN", "VALUEofCHARGES");
            // Only the charge field is cleared; the value field keeps its last text.
            txtcharges.setText("");
        } catch (SQLiteException e) {
            txtinfo.setText("Already Exist");
        }
    }

    public void deletedata(String idx) {
        try {
            if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            // Deletes every row with that SN; with none it succeeds silently and still shows "Data
            // Deleted".
            String updatestring = "delete from " + tableName + " where SN = "+idx;
            sampleDB.execSQL(updatestring);
            txtcharges.setText("");
            Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
            // After the delete, the title, the spinner and then the list are refreshed so that no
            // view still shows the removed SN.
            getcount();                
            getiddata();
            getdatalistthreecol("CHARGES", "SN", "VALUEofCHARGES");
        } catch (SQLiteException e) {
            txtinfo.setText("Not Deleted");
        }
    }
    
    public void getiddata() {

        // Clearing first keeps rows from being listed twice when this runs after each save or
        // delete.
        results.clear();
        Cursor c;
        results.add("Select SN");
        try {
            // Ascending SN order here matches the order used by the list view.
            c = sampleDB.rawQuery("SELECT SN FROM " + tableName + " order by sn asc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    } while (c.moveToNext());
                }
                c.close();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
            spsn.setAdapter(adapter);
        } catch (SQLiteException eee) {
            txtinfo.setText(eee.getMessage());
        }
        // A new listener is set on each call and replaces the one before it.
        spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                String s = String.valueOf(spsn.getSelectedItem());
                // The placeholder entry is skipped so that no lookup runs for "Select SN".
                if (s != "Select SN") {
                    getdetailsaspercursor(s);
                }
            }
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * A two-column form of getdatalistthreecol: it counts non-null onecol values, sizes the arrays
     * to that count and fills them in twocol order. It always reopens sampleDB and finds the
     * ListView through getView, so it needs the fragment's view to exist.
     */
    public void getdatalist(String onecol, String twocol) {
        ListView lst = (ListView) getView().findViewById(R.id.lst);
        Cursor c;
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String q = "SELECT count( " + onecol + " ) FROM " + tableName;
        c = sampleDB.rawQuery(q, null);
        Integer cnt = 0;
        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            getActivity().setTitle("Total  " + cnt.toString());
        }
        // The loop below reads exactly cnt rows; count(onecol) leaves out rows where onecol is
        // NULL.
        String[] firstcolumn = new String[cnt];
        String[] secondcolumn = new String[cnt];
        try {
            c = sampleDB.rawQuery("SELECT " + onecol + "," + twocol + "  FROM " + tableName + " order by " + twocol + "  asc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    for (Integer i = 0; i < cnt; i++) {
                        firstcolumn[i] = c.getString(c.getColumnIndex(onecol));
                        secondcolumn[i] = c.getString(c.getColumnIndex(twocol));
                        c.moveToNext();
                    }
                }
            }
            // The adapter takes the twocol values first and the onecol values second.
            CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(getActivity(), secondcolumn, firstcolumn);
            lst.setAdapter(adapterlistchk);
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
        } catch (SQLiteException eee) {
            txtinfo.setText(eee.getMessage());
        }
    }

    /**
     * With the call used here (CHARGES, SN, VALUEofCHARGES), the title becomes "Total  n", where n
     * is the number of non-null CHARGES values. The list then shows SN alongside CHARGES, ordered
     * by SN.
     */
    public void getdatalistthreecol(String cola, String colb, String colc) {
        Cursor c;
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String q = "SELECT count( " + cola + " ) FROM " + tableName;
        c = sampleDB.rawQuery(q, null);
        Integer cnt = 0;
        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            getActivity().setTitle("Total  " + cnt.toString());
            c.close();
        }
        String[] firstcolumn = new String[cnt];
        String[] secondcolumn = new String[cnt];
        String[] thirdcolumn = new String[cnt];

        try {
            // Both queries must see the same rows, since the arrays are sized from the count taken
            // just before.
            c = sampleDB.rawQuery("SELECT " + cola + "," + colb + "," + colc + "  FROM " + tableName + " order by " + colb + "  asc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    for (Integer i = 0; i < cnt; i++) {
                        firstcolumn[i] = c.getString(c.getColumnIndex(cola));
                        secondcolumn[i] = c.getString(c.getColumnIndex(colb));
                        // The third column is filled with empty strings and is not passed to the
                        // adapter, so VALUEofCHARGES does not appear in the list.
                        thirdcolumn[i] = "";
                        c.moveToNext();
                    }
                }
                c.close();
            }
            // secondcolumn (SN) goes to the adapter first and firstcolumn (CHARGES) second.
            CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(getActivity(), secondcolumn, firstcolumn);
            lst.setAdapter(adapterlistchk);
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
        } catch (SQLiteException eee) {
            txtinfo.setText(eee.getMessage());
        }

    }

    /**
     * Returns today's day of the month as two digits in the device's default time zone; the 7th
     * gives "07".
     */
    public String gettodayday() {

        Calendar caa = Calendar.getInstance();
        SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate;
        SimpleDateFormat df = new SimpleDateFormat("dd");
        formattedDate = df.format(caa.getTime());
        return formattedDate;
    }

    /**
     * Returns the short month name for the default locale, for example "Jan" in an English locale.
     */
    public String gettodaymonth() {

        Calendar caa = Calendar.getInstance();
        SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate;
        SimpleDateFormat df = new SimpleDateFormat("MMM");
        formattedDate = df.format(caa.getTime());
        return formattedDate;
    }


}
