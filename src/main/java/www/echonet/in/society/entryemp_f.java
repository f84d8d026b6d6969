/*
 * Keeps employee records in the emp table of a shared SQLite database, using a form where the user
 * can add, load, update, delete and export entries. When the view is created, the SN spinner is
 * filled from existing rows and both property spinners are filled from the flatdetail table.
 * Picking an SN loads that row into the form through the static COL_ fields. Save, update and
 * delete each write through the single sampleDB handle, then clear the form and refresh the title
 * and SN list. Several methods reopen sampleDB themselves, but the spinner loaders and the
 * duplicate check use whatever handle is already open, so they must run after one of the openers.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * All view fields are bound in onCreateView, so every method below that reads or writes a widget
 * assumes that method has already run for the current view.
 */
public class entryemp_f extends Fragment {
    /**
     * The COL_ fields start out holding column-name text, but getdetailsaspercursor, adddata and
     * checkx overwrite them with row values. They are static, so every instance of this fragment
     * shares them and the last writer wins.
     */
    public static String COL_DOB = "DOB";
    public static String COL_WING = "wing";
    Button btncamera, btndatex, btngetfile, btndoj, btndol;
    Dialog dialog, dialogok, dialogyesno;
    ImageView imgint;
    int positionofcursor;
    Spinner spserial, spwing, spacco;
    TextView txtwelcome, txtinfo, txtdate, txtdoj, txtdol;
    EditText txtname,txtemail, txtaddress, txtphone, txtremark, txtnomname,txtnomadd,txtnomrel;
    ProgressBar progressBar1;
    /**
     * This is the one database handle shared by all methods. Openers close any previous handle or
     * overwrite it, and getiddata, getwing, pronumber and getduplicate query it without opening it
     * first.
     */
    SQLiteDatabase sampleDB = null;
    /**
     * These lists back the SN spinner. The first entry is always the "Select SN" placeholder,
     * followed by one SN per row.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * These lists back the wing spinner. The first entry is the "Property" placeholder, followed
     * by one value per flatdetail row.
     */
    ArrayList<String> wingarray = new ArrayList<String>();
    /**
     * These lists back the property-number spinner. The first entry is the "Prop No" placeholder,
     * followed by one FLATNUMBER per flatdetail row.
     */
    ArrayList<String> proparray = new ArrayList<String>();
    /**
     * Scratch SQL text that getcount and getlastid each rebuild before running it.
     */
    String query;
    SQLiteDatabase mDb;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    /**
     * Every statement against employee data concatenates this name into its SQL.
     */
    static String tableName = "emp";
    private View rootView;

    /**
     * Holds the SN of the row being loaded or inserted. adddata also binds it as the first and
     * last insert value.
     */
    public static Integer COL_SN= 0;
    public static String  COL_NAME= "Namex";
    public static String  COL_ACCO= "acco";
    public static String  COL_ADDRESS= "ADDRESS";
    public static String  COL_EMAIL= "EMAIL";
    public static String  COL_PHONE= "PHONE";
    public static String  COL_REMARK= "REMARK";

    public static String  COL_DAY= "DAY_";
    public static String  COL_MONTH= "MONTH_";
    public static String  COL_GROUP= "GROUP_";
    public static String  COL_DOJ= "doj";
    public static String  COL_DOL= "dol";

    public static String  COL_NOMNAME= "nomname";
    public static String  COL_NOMADD= "nomadd";
    public static String  COL_NOMREL= "nomrel";


    // database to open
    String dbName = zcommon.commondatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is kept so that getiddata, getwing and pronumber can look up spinners outside
        // onCreateView, where getView() may not yet return this view.
        View view = inflater.inflate(R.layout.entryemp, container, false);
        rootView = view;
        btndatex = (Button) view.findViewById(R.id.btndatex);
        btngetfile = (Button) view.findViewById(R.id.btngetfile);
        btncamera = (Button) view.findViewById(R.id.btncamera);
        btndoj = (Button) view.findViewById(R.id.btndoj);
        btndol = (Button) view.findViewById(R.id.btndol);
        spserial = (Spinner) view.findViewById(R.id.spserial);
        spwing = (Spinner) view.findViewById(R.id.spsoc);
        txtname = (EditText) view.findViewById(R.id.txtname);

        txtemail = (EditText) view.findViewById(R.id.txtemail);
        txtaddress = (EditText) view.findViewById(R.id.txtaddress);
        txtphone = (EditText) view.findViewById(R.id.txtphone);
        txtremark = (EditText) view.findViewById(R.id.txtremark);
        txtnomname = (EditText) view.findViewById(R.id.txtnomname);
        txtnomadd = (EditText) view.findViewById(R.id.txtnomadd);
        txtnomrel = (EditText) view.findViewById(R.id.txtnomrel);


        imgint = (ImageView) view.findViewById(R.id.imgint);
        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtdoj = (TextView) view.findViewById(R.id.txtdoj);
        txtdol = (TextView) view.findViewById(R.id.txtdol);

        progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
        // This adapter is only temporary: getwing, called below, replaces it with the wing list
        // from flatdetail.
        ArrayAdapter<CharSequence> adapterms = ArrayAdapter
                .createFromResource(getActivity(), R.array.groupx,
                        android.R.layout.simple_spinner_item);
        adapterms
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spwing.setAdapter(adapterms);
        Calendar c = Calendar.getInstance();
        // Today's date is shown as yyyy-MM-dd here, while the date pickers write dd-MMM-yyyy.
        // getiddata, called below, runs clearx, which resets txtdate and txtdoj to "-" anyway.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtdate.setText(formattedDate);
        txtdoj.setText(formattedDate);
        txtdol.setText("-");

        // The order matters. getcount opens sampleDB, and getiddata, getwing and pronumber then
        // query that open handle. pronumber is also what assigns spacco, which adddata and checkx
        // read.
        try {
            getcount();
            getiddata();
            getwing();
            pronumber();
        } /* try */catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }


        // date picker
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        // The dialog is built once, with today's date as its starting value. The same instance is
        // shown again on each click, so it opens on whatever date was last picked in it.
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
                datePickerListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        Button btndate = (Button) view.findViewById(R.id.btndatex);
        btndate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    // With cancel disabled, the user has to leave the dialog through its buttons.
                    // Any exception from showing the dialog is swallowed without a message.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();

                } /* try */catch (Exception e) {

                }

            }
        });

        // date picker doj
        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
        // This picker fills the date-of-joining field through datePickerListener2 and works the
        // same way as the first picker.
        DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(),
                datePickerListener2, cal2.get(Calendar.YEAR),
                cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));
        btndoj = (Button) view.findViewById(R.id.btndoj);
        btndoj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();

                } /* try */catch (Exception e) {

                }

            }
        });


        // date picker dol
        Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
        // This picker fills the date-of-leaving field through datePickerListener3. Before a date
        // is picked, that field shows "-".
        DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(),
                datePickerListener3, cal3.get(Calendar.YEAR),
                cal3.get(Calendar.MONTH), cal3.get(Calendar.DAY_OF_MONTH));
        btndol = (Button) view.findViewById(R.id.btndol);
        btndol.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    datePicker3.setCancelable(false);
                    datePicker3.setTitle("Select the date");
                    datePicker3.show();

                } /* try */catch (Exception e) {

                }

            }
        });


        Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inserts a new row from the form. The duplicate check and the SN assignment both
                // happen inside adddata.
                adddata();
            }
        });


        Button btnall = (Button) view.findViewById(R.id.btnall);
        btnall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the allemp activity. No data is passed in the intent.
                Intent intObj = new Intent(getActivity(), allemp.class);
                startActivity(intObj);
            }
        });

        Button btnallexcel = (Button) view.findViewById(R.id.btnallexcel);
        btnallexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exports the rows that match the name field into a spreadsheet.
                convertmemberdataintoexcel();
            }
        });

        Button btnupdate = (Button) view.findViewById(R.id.btnupdate);
        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any earlier status message before the confirmation dialog appears.
                TextView txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
                txtinfo.setText("");
                // A new dialog is created on each click and stored in the shared field, so the yes
                // and no listeners below dismiss exactly the dialog that was just shown.
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Update ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno
                        .findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // Only the "Select SN" placeholder that getiddata puts first is excluded
                        // here. Any other selection is passed on as the SN to update.
                        if (spserial.getSelectedItem()
                                .toString() != "Select SN") {
                            updatedata(spserial.getSelectedItem()
                                    .toString());
                        } /* if */else {
                            // Selecting the placeholder shows an information dialog instead of
                            // updating, and the form is left as it is.
                            dialogok = new Dialog(
                                    getActivity());
                            dialogok.setContentView(R.layout.dialogok);
                            dialogok.setTitle("Information");

                            TextView txt = (TextView) dialogok
                                    .findViewById(R.id.txt);
                            txt.setText("Please Select SN");
                            dialogok.show();
                            Button btnok = (Button) dialogok
                                    .findViewById(R.id.btnok);
                            btnok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogok.dismiss();
                                }
                            });
                        }
                    }
                });

                Button btnno = (Button) dialogyesno
                        .findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(),
                                "Cancelled by User", Toast.LENGTH_LONG)
                                .show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        Button btndelete = (Button) view.findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
                txtinfo.setText("");
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno
                        .findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // The selected spinner text is passed straight to deletedata as the SN,
                        // with no placeholder check in this path.
                        deletedata(spserial.getSelectedItem()
                                .toString());
                    }
                });

                Button btnno = (Button) dialogyesno
                        .findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(),
                                "Cancelled by User", Toast.LENGTH_LONG)
                                .show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        return view;
    }

    /**
     * Reopens sampleDB and shows MAX(SN) in the activity title. That is the highest serial number,
     * not a row count, so the two differ once rows have been deleted. The handle is left open for
     * the loaders that run after it.
     */
    public void getcount() {
        if (sampleDB != null && sampleDB.isOpen()) {
            sampleDB.close();
        }
        // Closing first keeps the old handle from being abandoned while still open when the field
        // is reassigned.
        sampleDB = getActivity().openOrCreateDatabase(dbName, android.content.Context.MODE_PRIVATE,
                null);
        query = "SELECT MAX(SN) FROM " + tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            // On an empty table MAX returns NULL, which getInt reads as 0, so the title shows
            // "Total Data   0".
            Integer i = c.getInt(0);
            getActivity().setTitle("Total Data   " + i.toString());
            c.close();
        }
    }
    /**
     * Reopens sampleDB and returns the next serial number as MAX(SN) + 1. adddata relies on the
     * handle this leaves open for its duplicate check and insert.
     */
    public Integer getlastid() {
        if (sampleDB != null && sampleDB.isOpen()) {
            sampleDB.close();
        }
        sampleDB = getActivity().openOrCreateDatabase(dbName, android.content.Context.MODE_PRIVATE,
                null);
        Integer i = 1;
        query = "SELECT MAX(SN) FROM " + tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            // For example, a table whose highest SN is 7 gives 8, and an empty table gives a NULL
            // maximum read as 0, so the result is 1.
            i = c.getInt(0);
            i = i + 1;
            c.close();
        }
        return (i);
    }

    public void getdetails() {

        sampleDB = getActivity().openOrCreateDatabase(dbName, android.content.Context.MODE_PRIVATE,
                null);
        String query = "SELECT COL_ADDRESS FROM " + tableName + "where COL_NAME = '" + spserial.getSelectedItem() + "'";
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            String i = c.getString(0);
            getActivity().setTitle(i.toString());

            try {
                i = i + "1";
                txtaddress = (EditText) getView().findViewById(R.id.txtaddress);
                txtaddress.setText(i.toString());
            } catch (SQLiteException se) {
                Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Loads the row whose SN is idx into the static COL_ fields, then copies them into the form.
     * The spinner listener in getiddata calls it whenever a real SN is selected.
     */
    public void getdetailsaspercursor(String idx) {

        try {
            // A new handle is opened here without closing the previous one first.
            sampleDB = getActivity().openOrCreateDatabase(dbName, android.content.Context.MODE_PRIVATE,
                    null);
            // idx is concatenated into the SQL. The column order in this select fixes the indices
            // 0 to 13 used by the reads that follow.
            String query = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName
                    + "   where SN = " + idx + "";
            Cursor c = sampleDB.rawQuery(query, null);
            c.moveToFirst();
            COL_SN = c.getInt(0);
            COL_NAME = c.getString(1);
            COL_WING = c.getString(2);
            COL_ACCO = c.getString(3);
            COL_ADDRESS = c.getString(4);
            COL_EMAIL = c.getString(5);
            COL_PHONE = c.getString(6);
            COL_REMARK = c.getString(7);
            COL_DOB = c.getString(8);
            COL_DOJ = c.getString(9);
            COL_DOL = c.getString(10);

            COL_NOMNAME = c.getString(11);
            COL_NOMADD = c.getString(12);
            COL_NOMREL = c.getString(13);

            // wing and acco are loaded into the static fields but not passed on, so the wing and
            // property spinners keep their current selection.
            assigndata(COL_NAME, COL_ADDRESS, COL_EMAIL,COL_PHONE,COL_REMARK, COL_DOB,COL_DOJ,COL_DOL,COL_NOMNAME,COL_NOMADD,COL_NOMREL);
        } /* try */catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }
    }
    /**
     * Writes the picked date into txtdate as dd-MMM-yyyy by first building an M/d/yyyy string and
     * then parsing it back.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        // called when a date is set in the dialog
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            // DatePicker months are zero-based. For example, month index 2 with day 5 becomes
            // "3/5/" plus the year, which formats as "05-Mar-" plus the year under an English
            // default locale.
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            TextView txtdob = (TextView) getView().findViewById(R.id.txtdate);
            txtdob.setText(month1 + "/" + day1 + "/" + year1);
            String datex = txtdob.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            // Date.parse is the static method inherited from java.util.Date. It reads the slash
            // form as month/day/year and returns milliseconds, which the formatter turns back into
            // text.
            String d = f.format(Date.parse(datex));
            txtdob.setText(d);

        }
    };
    /**
     * Same conversion as the first listener, but it writes into the date-of-joining field.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
        // called when a date is set in the dialog
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            TextView txtdob = (TextView) getView().findViewById(R.id.txtdoj);
            txtdob.setText(month1 + "/" + day1 + "/" + year1);
            String datex = txtdob.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            String d = f.format(Date.parse(datex));
            txtdob.setText(d);

        }
    };
    /**
     * Same conversion as the first listener, but it writes into the date-of-leaving field.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
        // called when a date is set in the dialog
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            TextView txtdob = (TextView) getView().findViewById(R.id.txtdol);
            txtdob.setText(month1 + "/" + day1 + "/" + year1);
            String datex = txtdob.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            String d = f.format(Date.parse(datex));
            txtdob.setText(d);

        }
    };

    /**
     * Builds a new row from the form and inserts it unless a row with the same name, phone, wing
     * and property number already exists. Text fields are uppercased, and empty values become "-".
     */
    public void adddata() {
        ArrayList<String> row = new ArrayList<String>();
        // This must come first. getlastid reopens sampleDB, and both getduplicate and the insert
        // below depend on that handle.
        COL_SN = getlastid();
        COL_NAME = txtname.getText().toString().toUpperCase();
        COL_WING = spwing.getSelectedItem().toString();
        // spacco is assigned only in pronumber, so that method must have run before this one.
        COL_ACCO = spacco.getSelectedItem().toString();
        COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
        COL_EMAIL = txtemail.getText().toString().toUpperCase();
        COL_PHONE = txtphone.getText().toString().toUpperCase();
        COL_REMARK = txtremark.getText().toString().toUpperCase();

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c.getTime());
        if (txtdate.getText().toString() != null) {
            COL_DOB = txtdate.getText().toString();
        } else {
            COL_DOB = "-";
        }
        // Day, month and group are not taken from the form. They are always stored as "-" on
        // insert.
        COL_DAY = "-";
        COL_MONTH = "-";
        COL_GROUP = "-";


        if (txtdoj.getText().toString() != null) {
            COL_DOJ = txtdoj.getText().toString();
        } else {
            COL_DOJ = "-";
        }

        if (txtdol.getText().toString() != null) {
            COL_DOL = txtdol.getText().toString();
        } else {
            COL_DOL = "-";
        }
        COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
        COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
        COL_NOMREL = txtnomrel.getText().toString().toUpperCase();




     // Every blank field is replaced by "-". The wing and property values are the spinner texts,
     // so an unchanged spinner stores its placeholder "Property" or "Prop No".
     if (COL_NAME.equalsIgnoreCase("")) {
            COL_NAME = "-";
        }

        if (COL_WING.equalsIgnoreCase("")) {
            COL_WING = "-";
        }

        if (COL_ACCO.equalsIgnoreCase("")) {
            COL_ACCO = "-";
        }

        if (COL_ADDRESS.equalsIgnoreCase("")) {
            COL_ADDRESS = "-";
        }


        if (COL_EMAIL.equalsIgnoreCase("")) {
            COL_EMAIL = "-";
        }


        if (COL_PHONE.equalsIgnoreCase("")) {
            COL_PHONE = "-";
        }

        if (COL_REMARK.equalsIgnoreCase("")) {
            COL_REMARK = "-";
        }

        if (COL_DOB.equalsIgnoreCase("")) {
            COL_DOB = "-";
        }

        if (COL_DAY.equalsIgnoreCase("")) {
            COL_DAY = "-";
        }

        if (COL_MONTH.equalsIgnoreCase("")) {
            COL_MONTH = "-";
        }
        if (COL_GROUP.equalsIgnoreCase("")) {
            COL_GROUP = "-";


        }
        if (COL_DOJ.equalsIgnoreCase("")) {
            COL_DOJ = "-";
        }

        if (COL_DOL.equalsIgnoreCase("")) {
            COL_DOL = "-";
        }
        if (COL_NOMNAME.equalsIgnoreCase("")) {
            COL_NOMNAME = "-";
        }
        if (COL_NOMADD.equalsIgnoreCase("")) {
            COL_NOMADD = "-";
        }
        if (COL_NOMREL.equalsIgnoreCase("")) {
            COL_NOMREL = "-";
        }


        // Leading whitespace is stripped only after the blank check. For example, "  RAM" becomes
        // "RAM", while a name made only of spaces becomes an empty string rather than "-".
        COL_NAME = COL_NAME.replaceAll("^\\s+","");




        // values are bound as arguments
        Object[] insertargs = {String.valueOf(COL_SN), COL_NAME, String.valueOf(COL_WING),
                String.valueOf(COL_ACCO), COL_ADDRESS, COL_EMAIL, COL_PHONE,
                COL_REMARK, String.valueOf(COL_DOB), String.valueOf(COL_DAY), String.valueOf(COL_MONTH), String.valueOf(COL_GROUP), String.valueOf(COL_DOJ),
                String.valueOf(COL_DOL), String.valueOf(COL_NOMNAME), String.valueOf(COL_NOMADD), String.valueOf(COL_NOMREL), COL_SN};


        // The duplicate test uses the same normalized name, phone, wing and property values that
        // are about to be stored, so a name that differs only by leading spaces still matches.
        if (getduplicate(COL_NAME, COL_PHONE,COL_WING,COL_ACCO) == false) {
            // There are eighteen placeholders, bound in order from insertargs, so the table must
            // have exactly eighteen columns in that order. The array carries COL_SN both as its
            // first value, as text, and as its last value, as an Integer.
            sampleDB.execSQL("INSERT INTO " + tableName
                    + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertargs);
            Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG)
                    .show();
            // clearx, getcount and getiddata run in this order: the form is emptied, getcount
            // reopens the handle and updates the title, and getiddata reloads the SN list from
            // that reopened handle before it is closed.
            clearx();
            getcount();
            getiddata();
            sampleDB.close();
        } /* if */else {
            // On a duplicate, nothing is written, the form keeps its text, and the handle opened
            // by getlastid stays open.
            Toast.makeText(getActivity(),
                    "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG)
                    .show();
        }



    }

    /**
     * Update record
     *
     * @param idx serial number of the record
     */
    public void updatedata(String idx) {
        // Overwrites the columns of the row with SN idx with the normalized form values. On
        // success it clears the form and refreshes the title and SN list the same way adddata
        // does.
        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, android.content.Context.MODE_PRIVATE,
                    null);
            ArrayList<String> row = new ArrayList<String>();
            // checkx fills the static COL_ fields from the form and sets COL_GROUP to "-". The
            // next line then overwrites COL_GROUP with the wing spinner text, so GROUP_ and wing
            // get the same value on update.
            checkx();
            COL_GROUP = spwing.getSelectedItem().toString();


            if (COL_NAME != null) {
                String updatestring = "update " + tableName + " set Namex = ?, wing = ?, acco = ?" +
                        ", ADDRESS = ?, EMAIL = ?, PHONE = ?" +
                        ", REMARK = ? , DOB = ? , DAY_ = ?" +
                        " ,MONTH_ = ? ,GROUP_ = ? ,doj = ?" +
                        " ,dol = ? ,nomname = ? ,nomadd = ?" +
                        " ,nomrel = ?  where SN = " + idx + "";

                // The 16 bound values follow the order of the set clause. idx is concatenated into
                // the where clause rather than bound.
                sampleDB.execSQL(updatestring, new Object[]{COL_NAME, COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE,
                        COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD,
                        COL_NOMREL});
                // The handle is closed before the refresh, and getcount, called below, reopens it
                // for getiddata.
                sampleDB.close();
                Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG)
                        .show();
                clearx();
                getcount();
                getiddata();
            }
        } /* try */catch (SQLiteException se) {
            // Only SQLite failures are caught here, and they are reported in the status text
            // rather than as a toast.
            txtinfo.setText("Not Updated");
        }
    }

    /**
     * Delete record
     *
     * @param idx serial number of the record
     */
    public void deletedata(String idx) {
        // Removes the row with SN idx. Like update, it then clears the form and refreshes the
        // title and SN list, and an SQLite failure only sets the status text.
        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, android.content.Context.MODE_PRIVATE,
                    null);
            // idx is concatenated into the statement. It comes from the SN spinner's selected
            // text.
            String updatestring = "delete from " + tableName + " where SN = " + idx + "";
            sampleDB.execSQL(updatestring);
            Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG)
                    .show();
            sampleDB.close();
            clearx();
            getcount();
            getiddata();
        } /* try */catch (SQLiteException se) {
            txtinfo.setText("Not Deleted");
        }
    }


    /**
     * Rebuilds the SN spinner from every row's SN, in the order the query returns them, behind the
     * "Select SN" placeholder, and attaches the listener that loads a selected record.
     */
    public void getiddata() {
        // The form is cleared first, so no values from a previously loaded record remain after the
        // list changes.
        clearx();
        results.clear();
        spserial = (Spinner) rootView.findViewById(R.id.spserial);
        results.clear();
        results.add("Select SN");
        try {
            // This queries sampleDB without opening it, so a handle must already be open, as
            // getcount leaves it.
            Cursor c = sampleDB.rawQuery("SELECT SN FROM "
                    + tableName, null);

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c
                                .getColumnIndex("SN"));
                        results.add(firstName);
                    } while (c.moveToNext());
                }
                c.close();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, results);

            // Setting a new adapter puts the selection back on the first entry, the placeholder,
            // which the listener below ignores.
            spserial.setAdapter(adapter);

        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        // The listener is attached after the adapter. Any real SN selection loads that record
        // through getdetailsaspercursor.
        spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                String position = String.valueOf(spserial
                        .getSelectedItem());
                // The placeholder is the same string literal that was added to results, so this
                // identity comparison matches it. Any other entry is treated as an SN.
                if ( position != "Select SN") {
                    getdetailsaspercursor(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Fills the wing spinner with "Property" followed by the WING value of each flatdetail row,
     * replacing the adapter that onCreateView set. Repeated wings appear once per row.
     */
    public void getwing() {
        wingarray.clear();
        spwing = (Spinner) rootView.findViewById(R.id.spsoc);
        wingarray.add("Property");
        try {
            Cursor c = sampleDB.rawQuery("SELECT WING FROM "
                    + "flatdetail", null);

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c
                                .getColumnIndex("WING"));
                        wingarray.add(firstName);
                    } while (c.moveToNext());
                }
                c.close();
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, wingarray);

            spwing.setAdapter(adapter);

        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }

    }

    /**
     * Fills the property-number spinner with "Prop No" followed by each FLATNUMBER in flatdetail,
     * reading from the already open sampleDB.
     */
    public void pronumber() {
        proparray.clear();
        spacco = (Spinner) rootView.findViewById(R.id.spacco);
        proparray.add("Prop No");
        try {
            Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM "
                    + "flatdetail", null);

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c
                                .getColumnIndex("FLATNUMBER"));
                        proparray.add(firstName);
                    } while (c.moveToNext());
                }
                c.close();
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, proparray);

            spacco.setAdapter(adapter);

        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }

    }

    /**
     * Returns true when a row with exactly these four bound values exists and its stored name
     * equals namex, ignoring case. Otherwise it returns false.
     */
    public Boolean getduplicate(String namex, String phonex, String wing, String acco) {
        Cursor c = sampleDB.rawQuery(
                "SELECT Namex, PHONE FROM " + tableName + " where Namex = ? and PHONE = ? and wing = ? and acco = ?",
                new String[]{String.valueOf(namex), String.valueOf(phonex), String.valueOf(wing), String.valueOf(acco)});
        if (c != null) {
            c.moveToFirst();
            String firstName;
            try {
                // When nothing matches, moveToFirst leaves the cursor before any row, so reading
                // the column throws, and that throw is taken to mean that no duplicate exists.
                firstName = c.getString(c.getColumnIndex("Namex"));
            } catch (Exception ee) {
                return (false);
            }
            if (firstName.equalsIgnoreCase(namex)) {
                return (true);
            }
        }
        return (false);
    }

    /**
     * Returns today's day of the month as two digits, for example "05".
     */
    public String gettodayday() {

        Calendar caa = Calendar.getInstance();
        // The "dd" pattern pads the day with a leading zero, so single-digit days still give a
        // two-character string.
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String formattedDate = df.format(caa.getTime());
        return (formattedDate);
    }

    /**
     * Empties the text inputs and sets the three date fields to "-". Spinner selections are not
     * changed.
     */
    public void clearx() {
        txtname.setText(null);
        txtaddress.setText(null);
        txtemail.setText(null);
        txtphone.setText(null);
        txtremark.setText(null);
        txtdate.setText("-");
        txtdoj.setText("-");
        txtdol.setText("-");
        txtnomname.setText(null);
        txtnomadd.setText(null);
        txtnomrel.setText(null);

    }

    /**
     * Copies one record's values into the form. The DOB value goes into the txtdate field, which
     * the first date picker also writes.
     */
    public void assigndata(String Name, String ADDRESS, String EMAIL, String PHONE, String REMARK, String DOB,
                           String doj, String dol, String nomname, String nomadd, String nomrel

    ) {
        txtname.setText(Name);
        txtaddress.setText(ADDRESS);
        txtemail.setText(EMAIL);

        txtphone.setText(PHONE);
        txtremark.setText(REMARK);
        txtdate.setText(DOB);
        txtdoj.setText(doj);
        txtdol.setText(dol);

        txtnomname.setText(nomname);
        txtnomadd.setText(nomadd);
        txtnomrel.setText(nomrel);

    }

    /**
     * check value and pass
     */
    public void checkx() {
        // Reads the form into the static COL_ fields with the same uppercasing, blank-to-"-" rules
        // and name stripping as adddata, but it does not assign an SN or check for duplicates.
        // updatedata depends on these values.
        COL_NAME = txtname.getText().toString().toUpperCase();
        COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
        COL_EMAIL = txtemail.getText().toString().toUpperCase();
        COL_PHONE = txtphone.getText().toString().toUpperCase();
        COL_REMARK = txtremark.getText().toString().toUpperCase();
        COL_DOB = txtdate.getText().toString();


        COL_NAME = txtname.getText().toString().toUpperCase();
        COL_WING = spwing.getSelectedItem().toString();
        COL_ACCO = spacco.getSelectedItem().toString();
        COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
        COL_EMAIL = txtemail.getText().toString().toUpperCase();
        COL_PHONE = txtphone.getText().toString().toUpperCase();
        COL_REMARK = txtremark.getText().toString().toUpperCase();

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c.getTime());
        if (txtdate.getText().toString() != null) {
            COL_DOB = txtdate.getText().toString();
        } else {
            COL_DOB = "-";
        }
        COL_DAY = "-";
        COL_MONTH = "-";
        // GROUP_ is set to "-" here, and updatedata replaces it with the wing spinner text right
        // after this returns.
        COL_GROUP = "-";


        if (txtdoj.getText().toString() != null) {
            COL_DOJ = txtdoj.getText().toString();
        } else {
            COL_DOJ = "-";
        }

        if (txtdol.getText().toString() != null) {
            COL_DOL = txtdol.getText().toString();
        } else {
            COL_DOL = "-";
        }
        COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
        COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
        COL_NOMREL = txtnomrel.getText().toString().toUpperCase();

        if (COL_NAME.equalsIgnoreCase("")) {
            COL_NAME = "-";
        }

        if (COL_WING.equalsIgnoreCase("")) {
            COL_WING = "-";
        }

        if (COL_ACCO.equalsIgnoreCase("")) {
            COL_ACCO = "-";
        }

        if (COL_ADDRESS.equalsIgnoreCase("")) {
            COL_ADDRESS = "-";
        }


        if (COL_EMAIL.equalsIgnoreCase("")) {
            COL_EMAIL = "-";
        }


        if (COL_PHONE.equalsIgnoreCase("")) {
            COL_PHONE = "-";
        }

        if (COL_REMARK.equalsIgnoreCase("")) {
            COL_REMARK = "-";
        }

        if (COL_DOB.equalsIgnoreCase("")) {
            COL_DOB = "-";
        }

        if (COL_DAY.equalsIgnoreCase("")) {
            COL_DAY = "-";
        }

        if (COL_MONTH.equalsIgnoreCase("")) {
            COL_MONTH = "-";
        }
        if (COL_GROUP.equalsIgnoreCase("")) {
            COL_GROUP = "-";


        }
        if (COL_DOJ.equalsIgnoreCase("")) {
            COL_DOJ = "-";
        }

        if (COL_DOL.equalsIgnoreCase("")) {
            COL_DOL = "-";
        }
        if (COL_NOMNAME.equalsIgnoreCase("")) {
            COL_NOMNAME = "-";
        }
        if (COL_NOMADD.equalsIgnoreCase("")) {
            COL_NOMADD = "-";
        }
        if (COL_NOMREL.equalsIgnoreCase("")) {
            COL_NOMREL = "-";
        }


        // As in adddata, leading spaces are removed after the blank check, so a name of only
        // spaces ends up empty.
        COL_NAME = COL_NAME.replaceAll("^\\s+","");
    }

    /**
     * Returns today's month as a short name in the default locale, for example "Mar" under
     * English.
     */
    public String gettodaymonth() {

        Calendar caa = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("MMM");
        String formattedDate = df.format(caa.getTime());
        return (formattedDate);
    }


    /**
     * Writes matching records to employee.xls in the member-data directory and then opens that
     * file. Only SN, name, address, email, phone and remark are written out of the fourteen
     * columns queried.
     */
    public void convertmemberdataintoexcel() {
        sampleDB = getActivity().openOrCreateDatabase(dbName, android.content.Context.MODE_PRIVATE,
                null);
        Cursor c = null;
        WritableWorkbook workbook = null;
        File sdCard = Environment.getExternalStorageDirectory();
        String csvFile = "employee.xls";
        // The directory is created, with any missing parents, when it does not exist yet. If that
        // fails, createWorkbook below throws an IOException, which is shown as a toast.
        File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        try {
            // create a new workbook
            File file = new File(directory, csvFile);
            WorkbookSettings ws = new WorkbookSettings();
            ws.setLocale(new Locale("en", "EN"));

            // The workbook is created at a fixed file name, so each export writes to the same
            // path.
            workbook = Workbook.createWorkbook(file, ws);
            // create a new sheet
            WritableSheet s = workbook.createSheet("Employee", 0);

            // Row 0 holds the six headers, and data rows start at row 1.
            s.addCell(new Label(0, 0, "SN"));
            s.addCell(new Label(1, 0, "Name"));
            s.addCell(new Label(2, 0, "Address"));
            s.addCell(new Label(3, 0, "Email"));
            s.addCell(new Label(4, 0, "Phone"));
            s.addCell(new Label(5, 0, "Remark"));

            try {
                // The name field acts as a search filter. An empty field gives the pattern "%%",
                // which matches every row with a non-null name or phone.
                String s1 = txtname.getText().toString();

                String query = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM " + tableName
                        + " where Namex LIKE ?  or PHONE LIKE ? order by SN asc";
                // The text is bound twice, once for Namex and once for PHONE. SQLite's LIKE
                // ignores ASCII case, so lowercase input still matches the uppercased names.
                c = sampleDB.rawQuery(query, new String[]{"%" + s1 + "%", "%" + s1 + "%"});
                if (c != null) {
                    if (c.moveToFirst()) {
                        do {

                            String SN = c.getString(c
                                    .getColumnIndex("SN"));
                            String Name = c.getString(c
                                    .getColumnIndex("Namex"));
                            String wing = c.getString(c
                                    .getColumnIndex("wing"));
                            String acco = c.getString(c
                                    .getColumnIndex("acco"));
                            String ADDRESS = c.getString(c
                                    .getColumnIndex("ADDRESS"));
                            String EMAIL = c.getString(c
                                    .getColumnIndex("EMAIL"));
                            String PHONE = c.getString(c
                                    .getColumnIndex("PHONE"));
                            String REMARK = c.getString(c
                                    .getColumnIndex("REMARK"));
                            String DOB = c.getString(c
                                    .getColumnIndex("DOB"));
                            String DOJ = c.getString(c
                                    .getColumnIndex("doj"));
                            String DOL = c.getString(c
                                    .getColumnIndex("dol"));
                            String NOMNAME = c.getString(c
                                    .getColumnIndex("nomname"));
                         String NOMADD = c.getString(c
                                    .getColumnIndex("nomadd"));
                            String NOMRE = c.getString(c
                                    .getColumnIndex("nomrel"));

                            // The sheet row is the cursor position plus one. For example, the
                            // third matching row, at position 2, goes to sheet row 3, below the
                            // header.
                            s.addCell(new Label(0, c.getPosition() + 1, SN));
                            s.addCell(new Label(1, c.getPosition() + 1, Name));
                            s.addCell(new Label(2, c.getPosition() + 1, ADDRESS));
                            s.addCell(new Label(3, c.getPosition() + 1, EMAIL));
                            s.addCell(new Label(4, c.getPosition() + 1, PHONE));
                            s.addCell(new Label(5, c.getPosition() + 1, REMARK));
                        } while (c.moveToNext());
                    }
                }
            } catch (SQLiteException se) {
            }

            c.close();
            // Nothing reaches the file until write is called. close then finishes the file.
            workbook.write();

            workbook.close();
            // Setting the workbook to null tells the finally block that it has already been
            // closed.
            workbook = null;
            Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY,
                    Toast.LENGTH_SHORT).show();
            // The file is opened only after a successful write and close.
            zcommon.openFileXLS(file.getPath(), getActivity());

        } catch (SQLiteException se) {
        } catch (RowsExceededException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (WriteException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        } finally {
            // On any caught failure, the workbook is closed here so the file handle is released.
            // Errors while closing are ignored.
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (IOException | WriteException e) {
                }
            }
            // The handle opened at the start of this method is closed whether or not the export
            // succeeded.
            sampleDB.close();
        }
    }



}
