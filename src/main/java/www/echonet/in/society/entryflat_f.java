/*
 * Runs a form for adding, editing and deleting flat records held in the "flatdetail" table of a
 * local SQLite database. When the view is built, the row count is shown in the activity title and
 * a spinner is filled with every SN. Picking an SN copies that row into the input fields. The
 * Save, Update and Delete buttons write to the table and then rebuild the spinner. All methods
 * share one database handle, sampleDB, and the member strings WING through REMARK, which carry
 * values between the fields and the SQL statements.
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

/**
 * Each button builds its own dialog and listeners on every click, so each confirmation starts with
 * fresh dialog state.
 */
public class entryflat_f extends Fragment {
    TextView txtwelcome;
    TextView txtinfo;
    EditText txtwing;
    EditText txtflat;
    EditText txtsbuilt;
    EditText txtbuilt;
    EditText txtcarpet;
    EditText txtbedroom;
    EditText txtbathroom;
    EditText txtsinking;
    EditText txtremark;

    /**
     * Lists the placeholder "Select SN" and then every SN in ascending order; the selected entry
     * decides which row is loaded, updated or deleted.
     */
    Spinner spsn;
    SimpleCursorAdapter mAdapter;


    String query;
    Button btnsavedata;
    Button btnupdate;
    Button btndelete;
    Button btnall;

    // main variable
    Integer SN=0 ;
    /**
     * WING through REMARK hold the current row as text; getdetailsaspercursor fills them from the
     * table, and adddata and updatedata fill them from the input fields before writing.
     */
    String WING =  "-";
    String FLATNUMBER =  "-";
    String SBAREA =  "-";
    String BAREA =  "-";
    String CAREA= "-"  ;
    String BEDROOM = "-" ;
    String BATHROOM =  "-" ;
    String SINKINGFUND =  "-";
    String REMARK = "-";

    // remark variable

    String STRREM1 = "-";
    String STRREM2 = "-";
    String STRREM3 = "-";
    String STRREM4= "-";
    Integer INTREM1 =0;
    Integer INTREM2 = 0;
    Integer INTREM3= 0;
    Integer INTREM4=0;
    String DATEREM1="-";
    String DATEREM2="-";


    /**
     * Named in the string-built queries of getcount, getlastid, getdetailsaspercursor, updatedata,
     * deletedata and getiddata.
     */
    String tableName="flatdetail";
    String dbName = zcommon.commondatabase;
    /**
     * One connection shared by every method; getcount, getlastid, getdetailsaspercursor and
     * deletedata open it when it is null or closed, and onDestroy closes it.
     */
    SQLiteDatabase sampleDB = null;
    /**
     * Backs the SN spinner and is cleared and refilled by each getiddata call.
     */
    ArrayList<String> results = new ArrayList<>();

    Dialog dialog;
    Dialog dialogyesno;
    Dialog dialogok;


    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before any query opened the database.
        if (sampleDB != null && sampleDB.isOpen()) {
            sampleDB.close();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.entryflat, container, false);

        spsn = view.findViewById(R.id.spsn);

        txtinfo = view.findViewById(R.id.txtinfo);

        txtwing = view.findViewById(R.id.txtwing);
        txtflat = view.findViewById(R.id.txtflat);
        txtsbuilt = view.findViewById(R.id.txtsbuilt);
        txtbuilt = view.findViewById(R.id.txtbuilt);
        txtcarpet= view.findViewById(R.id.txtcarpet);
        txtbedroom = view.findViewById(R.id.txtbedroom);
        txtbathroom = view.findViewById(R.id.txtbathroom);
        txtsinking= view.findViewById(R.id.txtsinking);
        txtremark = view.findViewById(R.id.txtremark);

        btnsavedata = view.findViewById(R.id.btnsavedata);
        btnupdate = view.findViewById(R.id.btnupdate);
        btndelete = view.findViewById(R.id.btndelete);
        btnall = view.findViewById(R.id.btnall);


        txtwelcome = view.findViewById(R.id.txtwelcome);
        txtinfo = view.findViewById(R.id.txtinfo);


        // getcount must run first because it opens sampleDB, while getiddata queries the handle
        // without opening it; an SQLiteException from either shows as a toast and leaves the
        // spinner empty.
        try {
            getcount();
           getiddata();
        } catch (SQLiteException se ) {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }


            //*****************************save data*******************//
            Button btnsavedata=view.findViewById(R.id.btnsavedata);
            btnsavedata.setOnClickListener(new Button.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // The spinner is rebuilt after the insert so a newly saved SN can be picked
                    // straight away.
                    adddata();
                    getiddata();
                }
            });

            //*****************************show data*******************//
            Button btnall = view.findViewById(R.id.btnall);
            btnall.setOnClickListener(new Button.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //show data
                    Intent intObj =new Intent(getActivity(),allflat.class);
                    // Opens the allflat screen to browse all records.
                    startActivity(intObj);

                }
            });

            //*****************************update data*******************//

            Button btnupdate = view.findViewById(R.id.btnupdate);
            btnupdate.setOnClickListener(new Button.OnClickListener() {

                @Override
                public void onClick(View v) {
                    TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
                    txtinfo.setText("");

                    // The update runs only after the user confirms in the yes/no dialog.
                    dialogyesno=new Dialog(getActivity());
                    dialogyesno.setContentView(R.layout.dialogyesno);
                    dialogyesno.setTitle("Confirm Update ?");

                    dialogyesno.show();

                    Button btnyes= (Button) dialogyesno.findViewById(R.id.btnyes);
                    btnyes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        dialogyesno.dismiss();
                            // "Select SN" is the same string literal that getiddata adds as the
                            // first spinner entry, so this test fails only when the placeholder is
                            // selected; in that case an information dialog asks for an SN instead
                            // of updating.
                            if (spsn.getSelectedItem().toString() != "Select SN") {
                                updatedata(spsn.getSelectedItem().toString());
                            } else {
                                dialogok=new Dialog(getActivity());
                                dialogok.setContentView(R.layout.dialogok);
                                dialogok.setTitle("Information");
                                TextView txt = (TextView) dialogok.findViewById(R.id.txt);
                                txt.setText("Please Select SN") ;


                                dialogok.show();

                                Button btnok= (Button) dialogok.findViewById(R.id.btnok);
                                btnok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    dialogok.dismiss();
                                    }
                                });



                            }
                        }
                    });

                    // The No button cancels without touching the table and only reports the
                    // cancellation.
                    Button btnno= (Button) dialogyesno.findViewById(R.id.btnno);
                    btnno.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                    Toast.makeText(getActivity(),  "Cancelled by User", Toast.LENGTH_LONG).show();
                    dialogyesno.dismiss();

                        }
                    });


                }
            });
            //*****************************delete data*******************//

            Button btndelete= (Button) view.findViewById(R.id.btndelete);
            btndelete.setOnClickListener(new Button.OnClickListener(){

                @Override
                public void onClick(View v) {
                    txtinfo.setText("");

                    // Delete uses the same yes/no confirmation as update, and the row removed is
                    // the one whose SN is selected in the spinner when Yes is pressed.
                    dialogyesno=new Dialog(getActivity());
                    dialogyesno.setContentView(R.layout.dialogyesno);
                    dialogyesno.setTitle("Confirm Delete ?");
                    dialogyesno.show();

                    Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                    btnyes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogyesno.dismiss();
                            deletedata(spsn.getSelectedItem().toString());
                        }
                    });

                    Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                    btnno.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(getActivity(),  "Cancelled by User", Toast.LENGTH_LONG).show();
                            dialogyesno.dismiss();

                        }
                    });

                }
            });

        return view;



    }

    //********************** function**********

    public void getcount(){
        // count(SN) counts rows with a non-null SN, and the result goes into the activity title;
        // for example, with three rows the title reads "Total Data   3", with three spaces because
        // of the extra "  " piece.
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        query = "SELECT count(SN) FROM " + tableName ;
        Cursor c = sampleDB.rawQuery(query,null);
        if (c != null ) {
            c.moveToFirst();
            Integer i  = c.getInt(0);
            c.close();
            getActivity().setTitle("Total Data " + "  " +  i.toString());

        }

    }
    public Integer getlastid(){
        // Opens the database if needed, which is what lets adddata use sampleDB right after this
        // call.
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        Integer i = 1 ;
        query = "SELECT MAX(SN) FROM " + tableName ;
        Cursor c = sampleDB.rawQuery(query,null);
        if (c != null ) {
            c.moveToFirst();
            // The next SN is the largest existing SN plus one; with SNs 1, 2 and 5 present the new
            // SN is 6, so gaps left by deletions are never filled.
            i= Integer.valueOf(c.getInt(0)) + 1;
        }
        c.close();
        return i;
    }

    public void getdetailsaspercursor(String idx)
    {
        try {
            // idx is the SN text taken from the spinner and is joined straight into the WHERE
            // clause.
            if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            Cursor c=sampleDB.rawQuery("SELECT SN, WING ,  FLATNUMBER ,  SBAREA ,  BAREA ,   CAREA ,  BEDROOM ,  BATHROOM ,  SINKINGFUND , REMARK   FROM " + tableName  +
                                         "   where SN = " + idx  ,  null);
            c.moveToFirst();
              // Columns are read by position, so these indexes must follow the order of the SELECT
              // list above: SN is 0 and REMARK is 9.
              SN = c.getInt(0);
              WING = c.getString(1);
              FLATNUMBER = c.getString(2);
              SBAREA= c.getString(3);
              BAREA = c.getString(4);
              CAREA = c.getString(5);
              BEDROOM = c.getString(6);
              BATHROOM =  c.getString(7);
              SINKINGFUND =c.getString(8);
              REMARK =  c.getString(9);

                // The values pass through the member strings into the fields, so a later update
                // starts from what was loaded.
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
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public   void adddata(){
        // getlastid also opens sampleDB, which the duplicate check and the insert below rely on.
        SN = getlastid();
        // Wing, flat number and remark are upper-cased, so "a" and "A" are stored alike and the
        // case-sensitive equality in getduplicate still treats them as the same wing.
        WING = txtwing.getText().toString().toUpperCase();
        FLATNUMBER = txtflat.getText().toString().toUpperCase();
        SBAREA = txtsbuilt.getText().toString();
        BAREA = txtbuilt.getText().toString();
        CAREA= txtcarpet.getText().toString();
        BEDROOM =  txtbedroom.getText().toString();
        BATHROOM =  txtbathroom.getText().toString();
        SINKINGFUND = txtsinking.getText().toString();
        REMARK = txtremark.getText().toString().toUpperCase();



        // Blank text fields become "-" and blank numeric fields become "0", so the stored row
        // holds a marker instead of an empty string.
        if (WING.equalsIgnoreCase("")) {WING =  "-";}
        if (FLATNUMBER.equalsIgnoreCase("")) {FLATNUMBER =  "-";}
        if (SBAREA.equalsIgnoreCase("")) {SBAREA=  "0";}
        if (BAREA.equalsIgnoreCase("")) {BAREA =  "0";}
        if (BEDROOM.equalsIgnoreCase("")) {BEDROOM =  "0";}
        if (BATHROOM.equalsIgnoreCase("")) {BATHROOM =   "0";}
        if (SINKINGFUND.equalsIgnoreCase("")) {SINKINGFUND =  "0";}
        if (REMARK.equalsIgnoreCase("")) {REMARK =  "-";}



        // The INSERT below has no column list, so this array must follow the table's column order,
        // starting with SN.
        Object[] insertvalues = {SN, WING, FLATNUMBER, SBAREA,
                BAREA, CAREA, BEDROOM, BATHROOM,
                SINKINGFUND, REMARK};

       // A wing and flat pair may appear only once; for example, wing "a" with flat "101" becomes
       // "A" and "101", and if that pair already exists nothing is inserted and the user sees a
       // warning.
       if (getduplicate(WING,FLATNUMBER)){
            Toast.makeText(getActivity(), "Wing and Property No already exist", Toast.LENGTH_LONG).show();
            } else {
            sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
            Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();

        }
    }

    public void updatedata(String idx)
    {// dont update SN.. use delete and insert
        // Only the member SN is reset; the row keeps its stored SN, because the WHERE clause uses
        // idx and SN is not in the SET list.
        SN = 0;
        // Unlike adddata, these values are written as typed, with no upper-casing and no blank
        // defaults.
        WING = txtwing.getText().toString()  ;
        FLATNUMBER = txtflat.getText().toString() ;
        SBAREA = txtsbuilt.getText().toString()  ;
        BAREA = txtbuilt.getText().toString()  ;
        CAREA= txtcarpet.getText().toString()  ;
        BEDROOM =  txtbedroom.getText().toString();
        BATHROOM =  txtbathroom.getText().toString();
        SINKINGFUND = txtsinking.getText().toString();
        REMARK = txtremark.getText().toString();

        String updatestring= ("update "  + tableName + " set WING = ?, FLATNUMBER = ?, SBAREA = ?" +
                ", BAREA = ?, CAREA = ?, BEDROOM = ? , BATHROOM = ?" +
                " , SINKINGFUND = ? ,REMARK = ? where SN = "  + idx);


        // The nine placeholders are bound in the same order as the columns in the SET clause.
        sampleDB.execSQL(updatestring, new Object[]{WING, FLATNUMBER, SBAREA, BAREA, CAREA, BEDROOM, BATHROOM,
                SINKINGFUND, REMARK});
        Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG).show();
        // The count and the spinner are refreshed so the title and the SN list show the table
        // after the change.
        getcount();
        getiddata();

    }
    public void deletedata(String idx)
    {
        try {
            if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            // The SN text from the spinner is joined into the statement, and every row whose SN
            // matches is removed.
            String updatestring= ("delete from "  + tableName + " where SN = "  + idx) ;
            sampleDB.execSQL(updatestring);
            Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
            getcount();
            getiddata();
        } catch (SQLiteException se) {
            // A failed delete is reported in the info text, not in a toast.
            txtinfo.setText("Not Deleted");
        }
    }

    public  void getiddata() {

        results.clear();
        // The placeholder goes first so that it sits at position 0 of the spinner, ahead of the
        // real SNs.
        results.add("Select SN");
        try {
            Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName +  " order by sn asc"  ,   null);
            if (c != null ) {
                if (c.moveToFirst()) {
                    do {
                        // SN is read as a string, so the spinner entries are the texts later
                        // joined into the load, update and delete queries.
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    }while (c.moveToNext());
                }
            }
            c.close();
            // A new adapter is built on each call from the refilled results list.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),   android.R.layout.simple_list_item_1,  results
            );
            spsn.setAdapter(adapter);
        }catch (SQLiteException se ) {
            txtinfo.setText((se.getMessage()));}

        // The listener is set again on every call and replaces the previous one; picking any entry
        // other than the placeholder loads that row into the fields.
        spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long row_id) {
                String position = String.valueOf(spsn.getSelectedItem());
                if (position != "Select SN") {
                    getdetailsaspercursor(position);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
    }

    public Boolean getduplicate(String WINGx,String FLATNUMBERx){
        // Both values are bound as arguments, and any matching row makes the result true; for
        // example, with the row A/101 present, the call ("A","101") returns true.
        Cursor c = sampleDB.rawQuery("SELECT WING, FLATNUMBER FROM flatdetail where WING = ? and FLATNUMBER = ?", new String[]{WINGx, FLATNUMBERx});
        Boolean b = false;
        if (c != null ) {
            c.moveToFirst();
            if (c.getCount() > 0) {
                c.close();
                return true;
            }

        }
        c.close();
        return b ;
    }

    /**
     * Returns today's day of the month as two digits, using the default time zone, for example
     * "07".
     */
    public String gettodayday() {
        Calendar caa = Calendar.getInstance();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String formattedDate =  df.format(caa.getTime());
        return formattedDate;
    }
    /**
     * Returns today's month as a short name in the default locale, for example "Jan" in an English
     * locale.
     */
    public String gettodaymonth() {
        Calendar caa = Calendar.getInstance();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("MMM");
        String formattedDate =  df.format(caa.getTime());
        return formattedDate;
    }
}
