/*
 * Keeps the member records of the shared SQLite database through one form. A spinner lists member
 * serial numbers, and choosing one loads that row into the edit fields. The form can insert,
 * update or delete rows of the member table. Wing and property spinners are filled from the
 * flatdetail table, and three date pickers write formatted dates into the birth, joining and
 * leaving fields. Row values pass through the static COL_ fields: getdetailsaspercursor fills them
 * from the database, adddata and checkx fill them from the form, and the insert and update
 * statements read them. After a successful write the form is cleared, the title count is refreshed
 * and the serial list is rebuilt.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Fragment whose views are bound in onCreateView; the data methods write straight into those view
 * fields, so they rely on the view having been created first.
 */
public class a_member_database extends Fragment {

    /**
     * Table name spliced into most member queries; getmembercount and getduplicate name the member
     * table literally, so a rename needs edits there as well.
     */
    static String tableName = "member";
    /**
     * Starts at 0 and later holds the serial number of the last row loaded or being added.
     */
    public static Integer COL_SN = 0;
    /**
     * The COL_ strings begin as column-like labels but are overwritten with row values by
     * getdetailsaspercursor, adddata and checkx. Because they are static, every instance of this
     * fragment shares them. The SQL statements name their columns literally, not through these
     * fields.
     */
    public static String COL_REGNO = "RegNo";
    public static String COL_NAME = "Name";
    public static String COL_WING = "wing";
    public static String COL_ACCO = "acco";
    public static String COL_ADDRESS = "ADDRESS";
    public static String COL_EMAIL = "EMAIL";
    public static String COL_PHONE = "PHONE";
    public static String COL_REMARK = "REMARK";
    public static String COL_DOB = "DOB";
    /**
     * DAY_, MONTH_ and GROUP_ are set to "-" by both adddata and checkx; only updatedata changes
     * the group after that.
     */
    public static String COL_DAY = "DAY_";
    public static String COL_MONTH = "MONTH_";
    public static String COL_GROUP = "GROUP_";

    /**
     * Joining and leaving dates hold whatever text txtdoj and txtdol show, such as "-" or the
     * dd-MMM-yyyy text the pickers write.
     */
    public static String COL_DOJ = "doj";
    public static String COL_DOL = "dol";
    public static String COL_NOMNAME = "nomname";
    public static String COL_NOMADD = "nomadd";
    public static String COL_NOMREL = "nomrel";

    /**
     * Each method that opens the database replaces sampleDB when it is not open. getmembercount, getbillcount,
     * getduplicate, getiddata, getwing and the property loaders use whatever connection is open,
     * so one of the opening methods must run first.
     */
    String dbName = zcommon.commondatabase;
    SQLiteDatabase sampleDB = null;
    Cursor mCursor;
    SimpleCursorAdapter mAdapter;

    int positionofcursor;
    String query;
    Dialog dialog, dialogok, dialogyesno;

    /**
     * Backs the serial spinner; its first entry is the "Select SN" placeholder, so every later
     * position holds one SN value.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Backs spwing with "Property" at position 0, which updatedata tests by position rather than
     * by text.
     */
    ArrayList<String> wingarray = new ArrayList<String>();
    /**
     * Backs spacco with "Prop No" first; getwing, pronumberasperwing and pronumber each clear and
     * refill this same list.
     */
    ArrayList<String> proparray = new ArrayList<String>();

    ImageView imgint;
    TextView txtdate, txtwelcome, txtinfo, txtdoj, txtdol;

    EditText txtname, txtaddress, txtemail, txtphone, txtremark, txtnomname, txtnomadd, txtnomrel, txtregno;
    Spinner spserial, spwing, spacco;
    Button btndatex, btnall, btngetfile, btncamera, btndoj, btndol;
    ProgressBar progressBar1;
    private static Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflate the layout
        final View view = inflater.inflate(R.layout.a_member_database, container,
                false);
        btndatex = (Button) view.findViewById(R.id.btndatex);

        btngetfile = (Button) view.findViewById(R.id.btngetfile);
        btncamera = (Button) view.findViewById(R.id.btncamera);

        btndoj = (Button) view.findViewById(R.id.btndoj);
        btndol = (Button) view.findViewById(R.id.btndol);

        btnall = (Button) view.findViewById(R.id.btnall);

        spserial = (Spinner) view.findViewById(R.id.spserial);
        spwing = (Spinner) view.findViewById(R.id.spsoc);
        spacco = (Spinner) view.findViewById(R.id.spacco);

        txtregno = (EditText) view.findViewById(R.id.txtregno);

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

        // Initial wing list from a string-array resource. getwing replaces it with the wings from
        // flatdetail, so this list stays in place only when getwing does not reach its own
        // setAdapter call.
        ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(), R.array.groupx, android.R.layout.simple_spinner_item);
        adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spwing.setAdapter(adapterms);

        Calendar c = Calendar.getInstance();
        // Today in yyyy-MM-dd, a different pattern from the dd-MMM-yyyy the pickers write. When
        // getcount succeeds below, getiddata runs clearx and replaces these texts with "-".
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtdate.setText(formattedDate);

        txtdoj.setText(formattedDate);
        txtdol.setText("-");


        // Order matters: getcount opens sampleDB, and getiddata and getwing read through it
        // without opening it. If getcount throws, the other two are skipped and only the toast
        // appears.
        try {
            getcount();
            getiddata();
            getwing();
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }

        // Each picker is built once, preset to the day the view was created, and reused on every
        // tap. Its listener is a field initializer, so it already exists at this point.
        final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        final DatePickerDialog datePicker = new DatePickerDialog(getActivity(), datePickerListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        // Same button as the btndatex field; it opens the birth-date picker, whose listener writes
        // into txtdate.
        Button btndate = (Button) view.findViewById(R.id.btndatex);
        btndate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {

                    // With cancelable off, the back key and outside touches don't close the
                    // picker. Any exception while showing is swallowed, so a failure just leaves
                    // the picker unopened.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();


                } catch (Exception e) {

                }
            }
        });

        final Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
        final DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2, cal2.get(Calendar.YEAR),
                cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));

        // Opens the joining-date picker, which writes into txtdoj.
        btndoj = (Button) view.findViewById(R.id.btndoj);
        btndoj.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {

                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();


                } catch (Exception e) {

                }
            }
        });

        final Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
        final DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(), datePickerListener3, cal3.get(Calendar.YEAR),
                cal3.get(Calendar.MONTH), cal3.get(Calendar.DAY_OF_MONTH));

        // Opens the leaving-date picker, which writes into txtdol.
        btndol = (Button) view.findViewById(R.id.btndol);
        btndol.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {

                    datePicker3.setCancelable(false);
                    datePicker3.setTitle("Select the date");
                    datePicker3.show();


                } catch (Exception e) {

                }
            }
        });

        Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Save calls adddata directly with no confirmation step, unlike update and delete.
                adddata();

            }

        });

        btnall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opens the allmember activity with an empty intent; no serial or filter is passed
                // along.
                Intent intent = new Intent(getActivity(), allmember.class);

                startActivity(intent);


            }
        });

        Button btnupdate = (Button) view.findViewById(R.id.btnupdate);
        btnupdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // txtinfo is cleared first so an earlier "Not Updated" or error text doesn't
                // linger.
                TextView edx = (TextView) view.findViewById(R.id.txtinfo);
                edx.setText("");
                // A new confirm dialog is built on each tap and kept in dialogyesno so the inner
                // listeners can dismiss it.
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Update ?");

                dialogyesno.show();

                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);

                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();

                        // Update needs a chosen serial; with the placeholder selected, an
                        // information dialog asks for one instead. The serial text becomes idx in
                        // updatedata's where clause.
                        if (spserial.getSelectedItem().toString() != "Select SN") {

                            updatedata(spserial.getSelectedItem().toString().toString());
                        } else {
                            dialogok = new Dialog(getActivity());
                            dialogok.setContentView(R.layout.dialogok);
                            dialogok.setTitle("Information");
                            TextView txtd = (TextView) dialogok.findViewById(R.id.txt);
                            txtd.setText("Please Select SN");
                            dialogok.show();
                            Button btnok = (Button) dialogok.findViewById(R.id.btnok);
                            btnok.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialogok.dismiss();

                                }
                            });

                        }
                    }
                });


                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // No is a plain cancel; nothing is written.
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();

                    }
                });

            }
        });


        Button btndelete = (Button) view.findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TextView edx = (TextView) view.findViewById(R.id.txtinfo);
                edx.setText("");
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");

                dialogyesno.show();

                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);

                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // Delete has no placeholder check. With "Select SN" selected the where
                        // clause is not valid SQL, so deletedata catches the SQLiteException and
                        // txtinfo reads "Not Deleted".
                        deletedata(spserial.getSelectedItem().toString().toString());

                    }
                });


                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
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
     * Puts the row count in the title. With rows 1 and 5 left after deletes, it shows 2. It also (re)opens sampleDB, which updatedata and deletedata rely on after
     * closing it.
     */
    public void getcount() {
        if (sampleDB == null || !sampleDB.isOpen())
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        query = "SELECT COUNT(SN) FROM " + tableName;
        Cursor c = sampleDB.rawQuery(query, null);

        Integer i;
        if (c != null) {
            // COUNT without GROUP BY always yields one row, so moveToFirst succeeds even on an
            // empty table and the title then reads 0.
            c.moveToFirst();
            i = c.getInt(0);
            getActivity().setTitle("Total Data   " + i.toString());
            c.close();
        }

    }

    /**
     * Counts member rows on whatever connection is open; adddata compares the result with
     * zcommon.membercount before inserting. It returns null only when rawQuery gives no cursor.
     */
    public Integer getmembercount() {
        Integer i = null;
        query = "SELECT count(SN) FROM member";
        Cursor c = sampleDB.rawQuery(query, null);


        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
            c.close();
        }

        return i;
    }

    /**
     * Same count over billtable, again on the already open connection.
     */
    public Integer getbillcount() {
        Integer i = null;
        query = "SELECT count(SN) FROM billtable";
        Cursor c = sampleDB.rawQuery(query, null);


        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
        }

        return i;
    }


    /**
     * Next serial for a new row, computed as MAX(SN) plus one. With serials 1, 2 and 5 it returns
     * 6; delete 5 and the next call returns 3, so a freed top serial is handed out again.
     */
    public Integer getlastid() {
        // Opening here is what lets adddata call getduplicate and getmembercount afterwards, since
        // neither opens the database itself.
        if (sampleDB == null || !sampleDB.isOpen())
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        Integer i = 1;
        query = "SELECT MAX(SN) FROM " + tableName;
        Cursor c = sampleDB.rawQuery(query, null);

        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
            i = i + 1;
            c.close();
        }

        return i;
    }

    public void getdetails() {
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query = "SELECT COL_ADDRESS FROM " + tableName + "where COL_NAME = '" + spserial.getSelectedItem() + "'";
        Cursor c = sampleDB.rawQuery(query, null);
        String i;
        if (c != null) {
            c.moveToFirst();
            i = c.getString(0);
            getActivity().setTitle(i.toString());
            try {
                i = i + "1";
                txtaddress = (EditText) getActivity().findViewById(R.id.txtaddress);
                txtaddress.setText(i.toString());
            } catch (SQLiteException se) {
                Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
                        .show();
            }

        }
    }

    /**
     * Loads the row whose SN equals idx, which is the serial text from spserial, into the static
     * COL_ fields and then into the form. Only text fields are filled; wing, property and group
     * stay in COL_WING, COL_ACCO and COL_GROUP, where updatedata picks them up when the wing
     * spinner is left on its placeholder.
     */
    public void getdetailsaspercursor(String idx) {

        try {
            if (sampleDB == null || !sampleDB.isOpen())
                sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);


            Cursor c = sampleDB.rawQuery(
                    "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel, regno, GROUP_  FROM "
                            + tableName + "   where SN = " + idx, null);

            c.moveToFirst();

            // Column indexes follow the SELECT list above, where regno is index 14 and GROUP_ 15.
            // Reordering that list means renumbering these.
            COL_SN = c.getInt(0);
            COL_REGNO = c.getString(14);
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
            COL_GROUP = c.getString(15);
            c.close();


            // assigndata takes its arguments in its own order, not the SELECT order; regno, read
            // from index 14, is passed last.
            assigndata(COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL, COL_REGNO);


        } catch (SQLiteException se) {
            Toast
                    .makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Inserts a new member from the form. The serial comes from getlastid, text fields are
     * upper-cased and each empty value becomes "-". A blank txtregno for a new row with serial 6
     * stores "6". The row is written only if getduplicate finds no match and the member count is
     * below zcommon.membercount.
     */
    public void adddata() {


        ArrayList<String> results = new ArrayList<String>();
        // Must stay first: getlastid opens sampleDB when it is closed, and getduplicate and
        // getmembercount below use the connection as is.
        COL_SN = getlastid();

        COL_REGNO = txtregno.getText().toString().toUpperCase();

        COL_NAME = txtname.getText().toString().toUpperCase();
        // Spinner texts are taken as shown, without upper-casing; if the spinners still show their
        // first entries, those placeholder texts are what gets stored.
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
            // Birth date is stored as the text in txtdate, for example "-" after clearx or the
            // dd-MMM-yyyy text a picker wrote.
            COL_DOB = txtdate.getText().toString();
        } else {
            COL_DOB = "-";
        }
        // Day, month and group don't come from the form, so a new row gets "-" in all three.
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
        // Only the name is trimmed before the blank test, so a name of only spaces becomes "-";
        // the other tests don't trim, so a value of spaces is kept.
        if (COL_NAME.trim().equalsIgnoreCase(""))
            COL_NAME = "-";
        // A blank registration number falls back to the serial number as text.
        if (COL_REGNO.equalsIgnoreCase(""))
            COL_REGNO = String.valueOf(COL_SN);

        if (COL_WING.equalsIgnoreCase(""))
            COL_WING = "-";
        if (COL_ACCO.equalsIgnoreCase(""))
            COL_ACCO = "-";
        if (COL_ADDRESS.equalsIgnoreCase(""))
            COL_ADDRESS = "-";
        if (COL_EMAIL.equalsIgnoreCase(""))
            COL_EMAIL = "-";
        if (COL_PHONE.equalsIgnoreCase(""))
            COL_PHONE = "-";
        if (COL_REMARK.equalsIgnoreCase(""))
            COL_REMARK = "-";
        if (COL_DOB.equalsIgnoreCase(""))
            COL_DOB = "-";
        if (COL_DAY.equalsIgnoreCase(""))
            COL_DAY = "-";
        if (COL_MONTH.equalsIgnoreCase(""))
            COL_MONTH = "-";
        if (COL_GROUP.equalsIgnoreCase(""))
            COL_GROUP = "-";
        if (COL_DOJ.equalsIgnoreCase(""))
            COL_DOJ = "-";
        if (COL_DOL.equalsIgnoreCase(""))
            COL_DOL = "-";
        if (COL_NOMNAME.equalsIgnoreCase(""))
            COL_NOMNAME = "-";

        if (COL_NOMADD.equalsIgnoreCase(""))
            COL_NOMADD = "-";

        if (COL_NOMREL.equalsIgnoreCase(""))
            COL_NOMREL = "-";

        // Leading whitespace is removed after the blank test, while trailing whitespace stays; "
        // AB " is stored as "AB ".
        COL_NAME = COL_NAME.replaceAll("^\\s+", "");
        // values are bound to the placeholders of the insert statement
        Object[] insertvalues = new Object[]{
                String.valueOf(COL_SN), COL_NAME,
                COL_WING,
                COL_ACCO,
                COL_ADDRESS,
                COL_EMAIL,
                COL_PHONE,
                COL_REMARK,
                COL_DOB,
                COL_DAY,
                COL_MONTH,
                COL_GROUP,
                COL_DOJ,
                COL_DOL,
                COL_NOMNAME,
                COL_NOMADD,
                COL_NOMREL,
                COL_REGNO};

        // A duplicate needs name, phone, wing and property to match at once; the same name with
        // another phone is accepted. This check runs before the count limit.
        if (getduplicate(COL_NAME, COL_PHONE, COL_WING, COL_ACCO) == false) {
            // Inserts only while the member count is below zcommon.membercount; otherwise the
            // dialog below reports the limit and nothing is written.
            if (getmembercount() < zcommon.membercount) {
                sampleDB.execSQL("INSERT INTO " + tableName
                        + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
                Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
                // After the insert the form is cleared, the title count refreshed and the serial
                // list rebuilt, so the new serial becomes selectable.
                clearx();
                getcount();
                getiddata();
            } else {
                dialogok = new Dialog(getActivity());
                dialogok.setContentView(R.layout.dialogok);
                dialogok.setTitle("Demo Over");
                TextView txtd = (TextView) dialogok.findViewById(R.id.txt);
                txtd.setText("Only 10 in numbers data allowed. Please Contact \nEmail : contact@vendor.example\nMobile 00 0 0000000000  ,  0000000000");
                dialogok.show();
                Button btnok = (Button) dialogok.findViewById(R.id.btnok);
                btnok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogok.dismiss();

                    }
                });

            }
        } else {


            Toast.makeText(getActivity(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Overwrites the row with SN = idx using the form values. Wing, property and group of the
     * loaded row are saved first, because checkx replaces every COL_ field and the form shows
     * those three only through spinners. DAY_ and MONTH_ end up as "-" from checkx. sampleDB is
     * closed after the write and reopened by getcount.
     */
    public void updatedata(String idx) {

        try {

            // Opens unconditionally, replacing whatever connection sampleDB held.
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);


            ArrayList<String> results = new ArrayList<String>();

            // At this point these still hold the values getdetailsaspercursor read for the
            // selected row; checkx on the next line overwrites them.
            String loadedwing = COL_WING, loadedacco = COL_ACCO, loadedgroup = COL_GROUP;
            checkx();

            // With a wing chosen, GROUP_ gets the same text as wing; picking wing "A" writes "A"
            // into both columns.
            COL_GROUP = spwing.getSelectedItem().toString();
            // Wing left on its placeholder: the loaded row keeps its wing, property and group.
            if (spwing.getSelectedItemPosition() == 0) { COL_WING = loadedwing; COL_ACCO = loadedacco; COL_GROUP = loadedgroup; }

            if (COL_NAME != null) {


                // Unlike adddata, a blank registration field is written as an empty string, not
                // replaced by the serial.
                COL_REGNO = txtregno.getText().toString().toUpperCase();

                // Placeholders are bound in the order of the array below, so a column added here
                // needs its value at the same position there; idx is spliced into the where
                // clause.
                String updatestring = "update " + tableName + " set " +
                        "Namex = ?" +
                        ", wing = ?" +
                        ", acco = ?" +
                        ", ADDRESS = ?" +
                        ", EMAIL = ?" +
                        ", PHONE = ?" +
                        ", REMARK = ?" +
                        " , DOB = ?" +
                        " , DAY_ = ?" +
                        " ,MONTH_ = ?" +
                        " ,GROUP_ = ?" +
                        " ,doj = ?" +
                        " ,dol = ?" +
                        " ,nomname = ?" +
                        " ,nomadd = ?" +
                        " ,nomrel = ?" +
                        " ,regno = ?" +
                        "  where SN = " + idx;

                sampleDB.execSQL(updatestring, new Object[]{COL_NAME, COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL,
                        COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL,
                        COL_NOMNAME, COL_NOMADD, COL_NOMREL, COL_REGNO});
                sampleDB.close();
                Toast.makeText(getActivity(), "Data Updated",
                        Toast.LENGTH_LONG).show();
                clearx();
                // getiddata, on the next line, queries sampleDB without opening it, so it has to
                // stay after getcount, which reopens the connection closed above.
                getcount();
                getiddata();


            }

        } catch (SQLiteException se) {
            // An SQLiteException from any step, including the refresh calls after the write, shows
            // this message.
            txtinfo.setText("Not Updated");
        }
    }

    /**
     * Deletes the row with SN = idx, then closes sampleDB and refreshes title and serial list the
     * same way updatedata does. Per getlastid, a freed serial is reused only when it was the
     * highest one.
     */
    public void deletedata(String idx) {

        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);


            String updatestring = "delete from " + tableName
                    + " where SN = " + idx;


            sampleDB.execSQL(updatestring);

            Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();

            sampleDB.close();

            clearx();

            getcount();
            getiddata();
        } catch (SQLiteException se) {
            txtinfo.setText("Not Deleted");
        }
    }

    /**
     * Clears the form, then rebuilds the serial spinner from every SN in ascending order after a
     * "Select SN" entry. A serial chosen later is loaded through getdetailsaspercursor. Setting
     * the adapter leaves the placeholder selected, so the form stays empty until a real serial is
     * picked.
     */
    public void getiddata() {
        clearx();
        results.clear();
        results.clear();
        results.add("Select SN");
        try {

            Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName + " order by sn asc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        // SN is read as text, so the spinner items are exactly the strings that
                        // later pass into the where clauses as idx.
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    }
                    while (c.moveToNext());
                }
                c.close();
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
            spserial.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }

        // A fresh listener replaces the previous one on each rebuild, so only one is ever active
        // on spserial.
        spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String position2 = String.valueOf(spserial.getSelectedItem());
                // The placeholder entry triggers no query.
                if (position2 != "Select SN") {
                    getdetailsaspercursor(position2);
                }


            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Resets the property spinner to just "Prop No", then fills the wing spinner with the distinct
     * WING values of flatdetail after a "Property" entry. Picking a wing then loads that wing's
     * flat numbers into the property spinner.
     */
    public void getwing() {

        try {
            proparray.clear();
            proparray.add("Prop No");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, proparray);
            spacco.setAdapter(adapter);
        } catch (SQLiteException se) {
        }

        wingarray.clear();
        wingarray.add("Property");
        try {

            // Distinct and ascending, so each wing appears once in sorted order after the
            // placeholder.
            Cursor c = sampleDB.rawQuery("SELECT distinct(WING) FROM flatdetail order by WING asc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("WING"));
                        wingarray.add(firstName);
                    }
                    while (c.moveToNext());
                }
                c.close();
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, wingarray);
            spwing.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }

        spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String position2 = String.valueOf(spwing.getSelectedItem());
                // No flat query runs for the "Property" placeholder.
                if (position2 != "Property") {
                    pronumberasperwing(position2);
                }


            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Lists the flat numbers of the given wing in spacco after "Prop No". The wing is bound as a
     * parameter, so any text, quotes included, is matched literally.
     */
    public void pronumberasperwing(String wingx) {

        proparray.clear();
        spacco = (Spinner) getActivity().findViewById(R.id.spacco);
        proparray.add("Prop No");
        try {


            Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail where  wing = ?  order by FLATNUMBER asc", new String[]{wingx});
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
                        proparray.add(firstName);
                    }
                    while (c.moveToNext());
                }
                c.close();
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, proparray);
            spacco.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }


    }

    /**
     * Same as pronumberasperwing but lists every flat number in flatdetail, whatever its wing.
     */
    public void pronumber() {

        proparray.clear();
        spacco = (Spinner) getActivity().findViewById(R.id.spacco);
        proparray.add("Prop No");
        try {


            Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail  order by FLATNUMBER asc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
                        proparray.add(firstName);
                    }
                    while (c.moveToNext());
                }
                c.close();
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, proparray);
            spacco.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }


    }


    /**
     * Returns true when a member row has exactly this name, phone, wing and property. All four
     * values are bound as parameters. It opens nothing, so a caller must have opened sampleDB.
     */
    public Boolean getduplicate(String namex, String phonex, String wing, String acco) {

        Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM member where Namex = ? and PHONE = ? and wing = ? and acco = ?", new String[]{namex, phonex, wing, acco});
        Boolean b = false;


        if (c != null) {
            // When no row matches, moveToFirst fails and reading the column throws; the catch
            // below turns that into a false result.
            c.moveToFirst();
            String firstName;
            try {

                firstName = c.getString(c.getColumnIndex("Namex"));

            } catch (Exception e) {
                // no matching row
                c.close();
                return b;
            }
            c.close();

            if (firstName.equalsIgnoreCase(namex)) {


                b = true;
            }


        }
        return b;
    }


    /**
     * Birth-date listener. The picker's month is zero-based, so selectedMonth 0 becomes "1". The
     * month/day/year text is put into txtdate, read back and parsed by the static Date.parse
     * inherited from java.util.Date, which reads that US-style order. It is then written again as
     * dd-MMM-yyyy, whose month name follows the default locale.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            String year1 = String.valueOf(selectedYear);

            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            TextView dob = (TextView) getActivity().findViewById(R.id.txtdate);
            dob.setText(month1 + "/" + day1 + "/" + year1);
            String datex = dob.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            String d = f.format(Date.parse(datex));
            dob.setText(d);

        }
    };

    /**
     * Same conversion as the birth-date listener, writing the joining date into txtdoj.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            String year1 = String.valueOf(selectedYear);

            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            TextView dob = (TextView) getActivity().findViewById(R.id.txtdoj);
            dob.setText(month1 + "/" + day1 + "/" + year1);
            String datex = dob.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            String d = f.format(Date.parse(datex));
            dob.setText(d);

        }
    };

    /**
     * Same conversion again, writing the leaving date into txtdol.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            String year1 = String.valueOf(selectedYear);

            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            TextView dob = (TextView) getActivity().findViewById(R.id.txtdol);
            dob.setText(month1 + "/" + day1 + "/" + year1);
            String datex = dob.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            String d = f.format(Date.parse(datex));
            dob.setText(d);

        }
    };


    /**
     * Current month as an abbreviated name in the default locale, such as "Jan" in English.
     */
    public String gettodaymonth() {
        final Calendar caa = Calendar.getInstance();
        SimpleDateFormat formatx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("MMM");
        String formattedDate = df.format(caa.getTime());
        return formattedDate;
    }

    /**
     * Current day of month as two digits, so day 5 gives "05".
     */
    public String gettodayday() {
        final Calendar caa = Calendar.getInstance();
        SimpleDateFormat formatx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String formattedDate = df.format(caa.getTime());
        return formattedDate;
    }

    /**
     * Empties the text fields and sets the three date fields to "-", which adddata stores as "-"
     * if saved. txtregno and the spinners are left untouched, so they carry over into the next
     * save.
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
     * Copies a loaded row into the form; parameters are positional, so callers must pass regno
     * last. Wing, property and group have no parameter here, which is why updatedata keeps them
     * aside.
     */
    public void assigndata(String Name, String ADDRESS, String EMAIL, String PHONE, String REMARK, String DOB, String doj, String dol, String nomname, String nomadd, String nomrel, String regno) {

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
        txtregno.setText(regno);


    }

    /**
     * Reads the form into the COL_ fields for updatedata, normalizing as adddata does: text
     * upper-cased, empty values set to "-", leading spaces removed from the name. COL_SN and
     * COL_REGNO are left alone.
     */
    public void checkx() {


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
        // These constant values are what updatedata writes into DAY_ and MONTH_; it overrides only
        // the group afterwards.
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
        // As in adddata, only the name is trimmed before its blank test.
        if (COL_NAME.trim().equalsIgnoreCase(""))
            COL_NAME = "-";
        if (COL_WING.equalsIgnoreCase(""))
            COL_WING = "-";
        if (COL_ACCO.equalsIgnoreCase(""))
            COL_ACCO = "-";
        if (COL_ADDRESS.equalsIgnoreCase(""))
            COL_ADDRESS = "-";
        if (COL_EMAIL.equalsIgnoreCase(""))
            COL_EMAIL = "-";
        if (COL_PHONE.equalsIgnoreCase(""))
            COL_PHONE = "-";
        if (COL_REMARK.equalsIgnoreCase(""))
            COL_REMARK = "-";
        if (COL_DOB.equalsIgnoreCase(""))
            COL_DOB = "-";
        if (COL_DAY.equalsIgnoreCase(""))
            COL_DAY = "-";
        if (COL_MONTH.equalsIgnoreCase(""))
            COL_MONTH = "-";
        if (COL_GROUP.equalsIgnoreCase(""))
            COL_GROUP = "-";
        if (COL_DOJ.equalsIgnoreCase(""))
            COL_DOJ = "-";
        if (COL_DOL.equalsIgnoreCase(""))
            COL_DOL = "-";
        if (COL_NOMNAME.equalsIgnoreCase(""))
            COL_NOMNAME = "-";

        if (COL_NOMADD.equalsIgnoreCase(""))
            COL_NOMADD = "-";

        if (COL_NOMREL.equalsIgnoreCase(""))
            COL_NOMREL = "-";

        COL_NAME = COL_NAME.replaceAll("^\\s+", "");


    }


}
