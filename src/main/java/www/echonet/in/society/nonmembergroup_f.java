/*
 * Manages group names stored in the GRPtable table of the shared database, with add, pick and
 * delete. onCreateView fills the list view, sets the title from the highest sn and fills the SN
 * spinner; picking an SN loads its group name into the edit box. Saving inserts the upper-cased
 * name under the highest sn plus one. Deleting asks for confirmation in a dialog, then removes the
 * spinner's selected sn. Save and delete then rebuild the list and spinner from the database, and
 * all methods share the sampleDB handle.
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

public class nonmembergroup_f extends Fragment{
    /**
     * Shared handle: most methods reopen it only when it is null or closed, but deletedata and
     * getdatalist open it on every call.
     */
    SQLiteDatabase sampleDB;
    SimpleCursorAdapter mAdapter;
    ListView lst;
    Spinner spsn;
    EditText txtcharges,txtvalue;
    Button btnsavedata,btndelete,btnall;
    String query;
    Dialog dialog,dialogyesno;
    TextView txtinfo,txtwelcome;
    Integer SN=0;
    /**
     * Holds a group name: the upper-cased input when adding, or the name loaded for a picked sn.
     */
    String CHARGES="-";
    Integer VALUEofCHARGES=0;
    /**
     * adddata inserts its two values in table column order, sn first and group name second.
     */
    String tableName="GRPtable";
    String dbName=zcommon.commondatabase;
    /**
     * Backs the SN spinner: index 0 is the "Select SN" prompt, followed by the sn of each row in
     * ascending order.
     */
    ArrayList<String> results = new ArrayList<String>();
    Cursor mCursor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nonmembergroup, container,false);
        spsn = (Spinner) view.findViewById(R.id.spsn);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txtcharges = (EditText)view.findViewById(R.id.txtcharges);
        txtvalue = (EditText)view.findViewById(R.id.txtvalue);
        btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btndelete = (Button) view.findViewById(R.id.btndelete);
        btnall = (Button) view.findViewById(R.id.btnall);
        lst = (ListView) view.findViewById(R.id.lst);
        txtinfo.setText("");
        // The list is built first, which also opens sampleDB. getcount then overwrites the title
        // with the highest sn, and getiddata relies on the handle already being open.
        getdatalistthreecol("grpname","sn","sn");
        try {
            getcount();
            getiddata();
        } catch (SQLiteException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }

        Button btnsavedata=(Button) view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adddata refreshes the list itself; getiddata is called here so the spinner also
                // shows the new sn.
                adddata();
                getiddata();
            }
        });

        Button btnall=(Button) view.findViewById(R.id.btnall);
        btnall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Button btndelete=(Button) view.findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtinfo.setText("");

                // A new dialog is built on each press, and its Yes and No buttons are wired again
                // each time.
                dialogyesno=new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // Deletes the sn shown in the spinner. If the "Select SN" prompt is
                        // selected, the statement is not valid SQL and deletedata shows Not
                        // Deleted.
                        deletedata(spsn.getSelectedItem().toString());
                    }
                });

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });

            }
        });

        return view;
    }

    /**
     * Sets the title to the largest sn, not to the row count. For example, rows with sn 1, 2 and 5
     * show "Total Data 5".
     */
    public void getcount() {
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
        query = "SELECT MAX(sn) FROM "+ tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c!= null ) {
            c.moveToFirst();
            Integer i = c.getInt(0);
            getActivity().setTitle("Total Data   "+i.toString());
            c.close();
        }
    }

    /**
     * Returns the next sn as the largest sn plus one, e.g. 8 when the highest is 7. The starting
     * value of 1 is kept only when the cursor is null.
     */
    public Integer getlastid() {
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
        Integer i=1;
        query = "SELECT MAX(sn) FROM "+ tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c!= null ) {
            c.moveToFirst();
            i = c.getInt(0) + 1;
            c.close();
        }
        return i;
    }

    /**
     * Loads the group name of row idx into txtcharges. idx is spliced into the SQL text, so it
     * must be a numeric sn, as the spinner supplies.
     */
    public void getdetailsaspercursor(String idx) {
        try {
            if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
            Cursor c=sampleDB.rawQuery("SELECT sn,grpname FROM " +tableName+ "   where sn = "+idx, null);
            c.moveToFirst();
            CHARGES=c.getString(1);
            c.close();
            txtcharges.setText(CHARGES);
        } catch (SQLiteException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Blank inputs are replaced before saving: an empty value becomes 0 and an empty name becomes
     * a dash. A blank save therefore stores "-" under the next sn.
     */
    public void adddata() {
        txtinfo.setText("");
        if (txtvalue.getText().toString().equalsIgnoreCase("")) {
            txtvalue.setText("0");
        }
        if (txtcharges.getText().toString().equalsIgnoreCase("")) {
            txtcharges.setText("-");
        }
        // getlastid also makes sure sampleDB is open, which the insert below uses.
        SN = getlastid();
        CHARGES = txtcharges.getText().toString().toUpperCase();
        VALUEofCHARGES = 0;
        try {
            // group name is bound as a parameter so quotes in it cannot break the statement
            sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?);", new Object[]{SN, CHARGES});
            Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
            getdatalistthreecol("grpname","sn","sn");
            txtcharges.setText("");
        } catch (SQLiteException e) {
            // Any SQLiteException from the insert is shown as Already Exist. The typed name stays
            // in the box because the clear above is skipped.
            txtinfo.setText("Already Exist");
        } finally {
        }
    }

    /**
     * Removes the row whose sn equals idx, then clears the name box and refreshes the title,
     * spinner and list in that order. The final title is therefore the row count set by
     * getdatalistthreecol.
     */
    public void deletedata(String idx) {
        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
            String updatestring="delete from " +tableName + " where SN = "+idx;
            sampleDB.execSQL(updatestring);
            txtcharges.setText("");
            Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
            getcount();
            getiddata();
            getdatalistthreecol("grpname","sn","sn");
        } catch (SQLiteException e) {
            txtinfo.setText("Not Deleted");
        } finally {
        }
    }

    /**
     * Rebuilds the spinner from GRPtable in ascending sn order after the "Select SN" prompt. It
     * needs sampleDB already open; each caller runs a method that opens it first.
     */
    public void getiddata() {
        String firstName="0";
        results.clear();
        results.add("Select SN");
        try {
            Cursor c = sampleDB.rawQuery("SELECT sn FROM GRPtable order by sn asc", null);
            if (c != null && c.moveToFirst()) {
                do {
                    // If reading a value fails, the previous sn (or "0" on the first row) is added
                    // again, so the spinner keeps one entry per row.
                    try {
                        String name = c.getString(c.getColumnIndex("sn"));
                        firstName = name;
                    } catch (SQLiteException e) {
                    }
                    results.add(firstName);
                } while (c.moveToNext());
            }
            if (c != null) c.close();
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,results);
            spsn.setAdapter(adapter);
        } catch (SQLiteException e) {
            txtinfo.setText(e.getMessage());
        }
        // The listener is set again on each rebuild. Each selection other than the prompt string
        // passes that sn to getdetailsaspercursor.
        spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView,int itemPosition, long itemId) {
                String position = String.valueOf(spsn.getSelectedItem());
                if (position != "Select SN") {
                    getdetailsaspercursor(position);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Counts the non-null onecol values to size the arrays and set the title, then reads that many
     * rows ordered by twocol. The adapter receives the twocol values first and the onecol values
     * second.
     */
    public void getdatalist(String onecol,String twocol) {
        Integer cnt=0;
        sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
        String query="SELECT count( "+onecol+ " ) FROM " + tableName;
        Cursor c=sampleDB.rawQuery(query, null);
        if (c!=null) {
            c.moveToFirst();
            cnt=c.getInt(0);
            getActivity().setTitle("Total  "+cnt.toString());
        }
        String[] firstcolumn = new String[cnt];
        String[] secondcolumn = new String[cnt];
        try {
            c = sampleDB.rawQuery("SELECT "+onecol+","+twocol+"  FROM " +tableName+ " order by "+twocol+"  asc", null);
            if (c != null && c.moveToFirst()) {
                for (Integer i = 0; i < cnt; i++) {
                    firstcolumn[i] = c.getString(c.getColumnIndex(onecol));
                    secondcolumn[i] = c.getString(c.getColumnIndex(twocol));
                    c.moveToNext();
                }
            }
            CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(getActivity(), secondcolumn,firstcolumn);
            lst.setAdapter(adapterlistchk);
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                           @Override
                                           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                           }
                                       }
            );
        } catch (SQLiteException e) {
            txtinfo.setText(e.getMessage());
        }
    }

    /**
     * Works like getdatalist but also selects a third column. Called with grpname, sn, sn, so rows
     * (1, A) and (2, B) give the sn array [1, 2] and the name array [A, B]. The size comes from
     * count(onecol), so rows with a null name are not counted and the loop reads only that many
     * rows.
     */
    public void getdatalistthreecol(String onecol,String twocol,String threecol) {
        Integer cnt=0;
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
        String query="SELECT count( "+onecol+ " ) FROM " + tableName;
        Cursor c=sampleDB.rawQuery(query, null);
        if (c!=null) {
            c.moveToFirst();
            cnt=c.getInt(0);
            // The title becomes "Total" followed by the row count, replacing any title set by
            // getcount.
            getActivity().setTitle("Total  "+cnt.toString());
            c.close();
        }
        String[] firstcolumn = new String[cnt];
        String[] secondcolumn = new String[cnt];
        String[] ss = new String[cnt];
        try {
            c = sampleDB.rawQuery("SELECT "+onecol+","+twocol+","+threecol+"  FROM " +tableName+ " order by "+twocol+"  asc", null);
            if (c != null && c.moveToFirst()) {
                for (Integer i = 0; i < cnt; i++) {
                    firstcolumn[i] = c.getString(c.getColumnIndex(onecol));
                    try {
                        // A failed read leaves that slot null and shows the error in txtinfo
                        // instead of aborting the list.
                        secondcolumn[i] = c.getString(c.getColumnIndex(twocol));

                    } catch (SQLiteException e) {
                        txtinfo.setText(e.getMessage());
                    }
                    c.moveToNext();
                }
            }
            if (c != null) c.close();
            CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(getActivity(), secondcolumn,firstcolumn);
            lst.setAdapter(adapterlistchk);
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                           @Override
                                           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                           }
                                       }
            );
        } catch (SQLiteException e) {
            txtinfo.setText(e.getMessage());
        }
    }

    /**
     * Returns today's day of month as two digits in local time, e.g. "05" on the fifth.
     */
    public String gettodayday() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String formattedDate = df.format(cal.getTime());
        return formattedDate;
    }

    /**
     * Returns today's month as an abbreviated name in the device's default locale.
     */
    public String gettodaymonth() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("MMM");
        String formattedDate = df.format(cal.getTime());
        return formattedDate;
    }

}
