/*
 * Keeps a table of property records (wing, flat number, areas, room counts, sinking fund and
 * remark) in a local SQLite database, keyed by an integer SN, and edits it through a fragment
 * form. When the view is built, the activity title is set to the row count and a spinner is filled
 * with every SN under a "Select SN" placeholder; picking an SN loads that row into the form. Save,
 * Update and Delete read the form or the selected SN, write through one shared database handle,
 * then rerun the count and the spinner refresh. Some methods reopen that handle, closing the
 * previous one first, while others use it as left by an earlier call.
 */
package www.echonet.in.society;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class a_property_details extends Fragment{

    EditText txtwing, txtflat, txtsbuilt, txtbuilt, txtcarpet, txtbedroom, txtbathroom, txtsinking, txtremark;
    Button btnsavedata, btnupdate, btndelete, btnall;
    TextView txtwelcome, txtinfo;
    Spinner spsn;
    private static Context context;
    Integer SN = 0;
    /**
     * Working copies of one row's columns: getdetailsaspercursor fills them from the database,
     * readform fills them from the form, and insert and update bind them in this column order.
     */
    String WING = "-", FLATNUMBER = "-", SBAREA = "-", BAREA = "-", CAREA = "-", BEDROOM = "-", BATHROOM = "-",SINKINGFUND = "-", REMARK = "-";
    String STRREM1 = "-", STRREM2 = "-", STRREM3 = "-", STRREM4 = "-";
    Integer INTREM1 = 0, INTREM2 = 0, INTREM3 = 0, INTREM4 = 0;
    String DATEREM1 = "-", DATEREM2 = "-";

    String tableName = "flatdetail";
    String dbName = zcommon.commondatabase;
    Cursor mCursor;
    /**
     * Spinner entries, rebuilt from scratch by getiddata with the placeholder always at index 0.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Shared handle, null until getcount, getlastid, getdetailsaspercursor or deletedata opens it;
     * getiddata, getduplicate and updatedata query it without reopening.
     */
    SQLiteDatabase sampleDB = null;
    String query;
    SimpleCursorAdapter mAdapter;

    Dialog dialog, dialogyesno, dialogok;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_property_details, container,false);
        spsn = (Spinner) view.findViewById(R.id.spsn);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtwing = (EditText) view.findViewById(R.id.txtwing);
        txtflat = (EditText) view.findViewById(R.id.txtflat);
        txtsbuilt = (EditText) view.findViewById(R.id.txtsbuilt);
        txtbuilt = (EditText) view.findViewById(R.id.txtbuilt);
        txtcarpet = (EditText) view.findViewById(R.id.txtcarpet);
        txtbedroom = (EditText) view.findViewById(R.id.txtbedroom);
        txtbathroom = (EditText) view.findViewById(R.id.txtbathroom);
        txtsinking = (EditText) view.findViewById(R.id.txtsinking);
        txtremark = (EditText) view.findViewById(R.id.txtremark);
        btnsavedata = (Button)view.findViewById( R.id.btnsavedata );
        btnupdate = (Button)view.findViewById( R.id.btnupdate );
        btndelete = (Button)view.findViewById( R.id.btndelete );
        btnall = (Button)view.findViewById( R.id.btnall );
        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);

        // getcount must run first because it opens the handle that getiddata queries. An
        // SQLiteException, such as one from querying a table that does not exist yet, becomes a
        // toast and leaves the spinner unset.
        try {
            getcount();
            getiddata();
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }

        Button btnsavedata = (Button)view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adddata opens the handle through getlastid; the count and spinner are then
                // refreshed so a new SN shows up in the list.
                adddata();
                getcount();
                getiddata();
            }
        });

        Button btnall = (Button)view.findViewById(R.id.btnall);
        btnall.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intObj = new Intent(getActivity(), allflat.class);
                startActivity(intObj);
            }
        });

        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtinfo.setText("");
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Update ?");
                dialogyesno.show();

                Button yes = (Button)dialogyesno.findViewById(R.id.btnyes);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // The placeholder is the same String literal that getiddata put into the
                        // list, so this branch runs only when a real SN is selected; otherwise an
                        // information dialog asks for one.
                        if (spsn.getSelectedItem().toString() != "Select SN") {
                            updatedata(spsn.getSelectedItem().toString());
                        }
                        else {
                            dialogok = new Dialog(getActivity());
                            dialogok.setContentView(R.layout.dialogok);
                            dialogok.setTitle("Information");
                            TextView txt = (TextView)dialogok.findViewById(R.id.txt);
                            txt.setText("Please Select SN");
                            dialogok.show();
                            Button btnok = (Button)dialogok.findViewById(R.id.btnok);
                            btnok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogok.dismiss();
                                }
                            });
                        }
                    }
                });
                Button no = (Button)dialogyesno.findViewById(R.id.btnno);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        btndelete.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtinfo.setText("");
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();

                Button yes = (Button)dialogyesno.findViewById(R.id.btnyes);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // The selected text goes straight into the delete statement. With the
                        // placeholder selected, the statement becomes "where SN = Select SN",
                        // which SQLite rejects, so deletedata catches the exception and shows "Not
                        // Deleted".
                        deletedata(spsn.getSelectedItem().toString());
                    }
                });
                Button no = (Button)dialogyesno.findViewById(R.id.btnno);
                no.setOnClickListener(new View.OnClickListener() {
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
     * Counts rows by counting non-null SN values, reopening the handle first, and shows the result
     * in the title; for example, three rows give "Total Data   3".
     */
    public void getcount() {
        if (sampleDB != null) { sampleDB.close(); }
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        query = "SELECT count(SN) FROM " + tableName;
        Integer i = 0;
        Cursor c = sampleDB.rawQuery(query,null);
        if (c != null) {
            // An aggregate query with no GROUP BY returns exactly one row, so moveToFirst always
            // lands on the count.
            c.moveToFirst();
            i = c.getInt(0);
            c.close();
            getActivity().setTitle("Total Data   " + i.toString());
        }
    }

    /**
     * Next SN is the largest stored SN plus one, so gaps left by deletes are not reused; for
     * example, rows with SN 1, 2 and 5 give 6.
     */
    public Integer getlastid() {
        if (sampleDB != null) { sampleDB.close(); }
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        query = "SELECT MAX(SN) FROM " + tableName;
        Integer i = 1;
        Cursor c = sampleDB.rawQuery(query,null);
        if (c != null) {
            c.moveToFirst();
            i = Integer.valueOf(c.getInt(0)) + 1;
        }
        c.close();
        return i;
    }

    /**
     * Loads the row whose SN equals idx into the working fields and the form; idx is placed
     * directly into the SQL text, so it must be a numeric SN such as one taken from the spinner.
     */
    public void getdetailsaspercursor(String idx) {
        try {
            if (sampleDB != null) { sampleDB.close(); }
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            Cursor c = sampleDB.rawQuery("SELECT SN, WING ,  FLATNUMBER ,  SBAREA ,  BAREA ,   CAREA ,  BEDROOM ,  BATHROOM ,  SINKINGFUND , REMARK  " +
                    " FROM " + tableName + "   where SN = " + idx, null);
            c.moveToFirst();
            SN = c.getInt(0);
            WING = c.getString(1);
            FLATNUMBER = c.getString(2);
            SBAREA = c.getString(3);
            BAREA = c.getString(4);
            CAREA = c.getString(5);
            BEDROOM = c.getString(6);
            BATHROOM = c.getString(7);
            SINKINGFUND = c.getString(8);
            REMARK = c.getString(9);

            txtwing.setText(WING);
            txtflat.setText(FLATNUMBER);
            txtsbuilt.setText(SBAREA);
            txtbuilt.setText(BAREA);
            txtcarpet.setText(CAREA);
            txtbedroom.setText(BEDROOM);
            txtbathroom.setText(BATHROOM);
            txtsinking.setText(SINKINGFUND);
            txtremark.setText(REMARK);

            c.close();
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * getlastid both computes the new SN and reopens the handle that getduplicate and the insert
     * then use.
     */
    public void adddata() {
        SN = getlastid();
        readform();

        // user-entered values are bound as parameters
        String insertstring = SN + ", ?, ?, ?, ?, ?, ?, ?, ?, ?";

        // A row is added only when no existing row has the same wing and flat number, compared
        // after readform has uppercased both.
        if (getduplicate(WING, FLATNUMBER) == false) {
            sampleDB.execSQL("INSERT INTO " + tableName + " Values (" + insertstring + ");",
                    new Object[]{WING, FLATNUMBER, SBAREA, BAREA, CAREA, BEDROOM, BATHROOM, SINKINGFUND, REMARK});
            Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), "Wing and Property No already exist", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the form into the fields that Save and Update store.
     */
    public void readform() {
        // Wing, flat number and remark are uppercased, so "a" and "A" count as the same wing in
        // the duplicate checks; for example, "b"/"12a" is stored and checked as "B"/"12A".
        WING = txtwing.getText().toString().toUpperCase();
        FLATNUMBER = txtflat.getText().toString().toUpperCase();
        SBAREA = txtsbuilt.getText().toString();
        BAREA = txtbuilt.getText().toString();
        CAREA = txtcarpet.getText().toString();
        BEDROOM = txtbedroom.getText().toString();
        BATHROOM = txtbathroom.getText().toString();
        SINKINGFUND = txtsinking.getText().toString();
        REMARK = txtremark.getText().toString().toUpperCase();

        // Blank text fields default to "-" and blank numeric fields to "0". Carpet area has no
        // default, so a blank carpet area is stored as an empty string.
        if (WING.equalsIgnoreCase("")) {WING = "-";}
        if (FLATNUMBER.equalsIgnoreCase("")) {FLATNUMBER = "-";}
        if (SBAREA.equalsIgnoreCase("")) { SBAREA = "0"; }
        if (BAREA.equalsIgnoreCase("")) { BAREA = "0"; }
        if (BEDROOM.equalsIgnoreCase("")) { BEDROOM = "0"; }
        if (BATHROOM.equalsIgnoreCase("")) { BATHROOM = "0"; }
        if (SINKINGFUND.equalsIgnoreCase("")) { SINKINGFUND = "0"; }
        if (REMARK.equalsIgnoreCase("")) {REMARK = "-";}
    }

    /**
     * Writes the form back to the row with SN idx, using the handle left open by the last getcount
     * or getdetailsaspercursor call.
     */
    public void updatedata(String idx) {
        SN = 0;
        readform();

        // The duplicate check leaves out the row being edited, so an edit that keeps a row's own
        // wing and flat number passes. Example: if row 4 is A/101, saving row 4 as A/101 succeeds,
        // while changing row 7 to A/101 is refused.
        Cursor d = sampleDB.rawQuery("SELECT SN FROM " + tableName + " where WING = ? and FLATNUMBER = ? and SN <> " + idx,
                new String[]{WING, FLATNUMBER});
        boolean taken = d.getCount() > 0;
        d.close();
        if (taken) {
            Toast.makeText(getActivity(), "Wing and Property No already exist", Toast.LENGTH_LONG).show();
            return;
        }

        String updatestring = "update " + tableName + " set " +
                "WING = ?, FLATNUMBER = ?, SBAREA = ?, BAREA = ?" +
                ", CAREA = ?, BEDROOM = ? , BATHROOM = ?" +
                " , SINKINGFUND = ? ,REMARK = ? where SN = " + idx;
       sampleDB.execSQL(updatestring,
               new Object[]{WING, FLATNUMBER, SBAREA, BAREA, CAREA, BEDROOM, BATHROOM, SINKINGFUND, REMARK});
       Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG).show();
        // The refresh rebuilds the spinner, which resets the selection to the placeholder.
        getcount();
        getiddata();
    }

    /**
     * Reopens the handle, deletes the row with SN idx, then refreshes the count and the spinner;
     * any SQLiteException, including one from a non-numeric idx, only sets txtinfo to "Not
     * Deleted".
     */
    public void deletedata(String idx) {
        try {
            if (sampleDB != null) { sampleDB.close(); }
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            String updatestring = "delete from " + tableName + " where SN = " + idx;
            sampleDB.execSQL(updatestring);
            Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
            getcount();
            getiddata();
        } catch (SQLiteException se) {
            txtinfo.setText("Not Deleted");
        }
    }

    /**
     * Rebuilds the spinner as the placeholder followed by every SN in ascending order, for example
     * "Select SN", "1", "2", "5", using a new adapter on each call.
     */
    public void getiddata() {
        results.clear();
        results.add("Select SN");

        try {
            Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName + " order by sn asc", null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        // getString turns the integer SN into text, which later goes straight into
                        // the SQL of getdetailsaspercursor, updatedata and deletedata.
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    }while (c.moveToNext());
                }
            }
            c.close();
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, results);
            spsn.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText( se.getMessage());
        }
        // The listener is set again on each refresh. Setting a new adapter selects index 0, the
        // placeholder, and the check below keeps that from loading any row.
        spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                String position = String.valueOf(spsn.getSelectedItem());
                if (position != "Select SN") {
                    getdetailsaspercursor(position);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) { }
        });
    }

    /**
     * Returns true when at least one row has exactly this wing and flat number; only the row count
     * matters, not the fetched values.
     */
    public Boolean getduplicate(String WINGx, String FLATNUMBERx) {
        Cursor c = sampleDB.rawQuery("SELECT WING, FLATNUMBER FROM flatdetail " +
                "where WING = ? and FLATNUMBER = ?", new String[]{WINGx, FLATNUMBERx});
        Boolean b = false;
        if (c != null) {
            c.moveToFirst();
            if (c.getCount() > 0) {
                b = true;
                c.close();
                return b;
            }
            c.close();
            return b;
        }
        c.close();
        return b;
    }

    /**
     * Returns today's day of the month as two digits from the device clock and time zone, for
     * example "07".
     */
    public String gettodayday() {
        Calendar caa = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String formattedDate = df.format(caa.getTime());
        return formattedDate;
    }

    /**
     * Returns the abbreviated month name in the default locale, for example "Mar" in an English
     * locale.
     */
    public String gettodaymonth() {
        Calendar caa = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("MMM");
        String formattedDate = df.format(caa.getTime());
        return formattedDate;
    }
}
