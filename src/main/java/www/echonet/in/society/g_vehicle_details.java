/*
 * Manages vehicle records in one fragment screen. It reads form fields and spinners, stores rows
 * in the local SQLite table named by tableName, and lets the user pick a row by SN to view, update
 * or delete it, or export matching rows to an .xls sheet with jxl. Data flows from the widgets
 * into the static COL_* fields through adddata or checkx, and from there into INSERT or UPDATE
 * statements. Loading a row goes the other way: from a cursor into COL_*, then into the widgets
 * through assigndata. getcount, getlastid and several other methods open the shared sampleDB
 * handle, while getiddata, getwing, getduplicate, getmembercount and pronumber use it without
 * opening it, so an opening method must run first.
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

public class g_vehicle_details extends Fragment {
    private static Context context;
    /**
     * Table used by the query, insert, update and delete statements built here. getduplicate and
     * the export name vehicle directly instead.
     */
    static String tableName = "vehicle";

    /**
     * The COL_* fields are static, so every instance of this fragment shares them. They start as
     * column names but act as a scratch record: adddata, checkx or getdetailsaspercursor fill
     * them, and the values are then bound into SQL or pushed to the widgets. COL_SN holds the SN
     * of the row being inserted or last loaded.
     */
    public static Integer COL_SN = 0;
    public static String COL_NAME = "Namex";
    public static String COL_WING = "wing";
    public static String COL_ACCO = "acco";
    public static String  COL_ADDRESS = "ADDRESS";
    public static String  COL_EMAIL = "EMAIL";
    public static String  COL_PHONE = "PHONE";
    public static String COL_REMARK = "REMARK";
    public static String  COL_DOB = "DOB";
    /**
     * adddata and checkx set COL_DAY, COL_MONTH and COL_GROUP to "-". Only updatedata then
     * replaces COL_GROUP, with the wing selection.
     */
    public static String  COL_DAY = "DAY_";
    public static String COL_MONTH = "MONTH_";
    public static String  COL_GROUP = "GROUP_";
    public static String  COL_DOJ = "doj";
    public static String COL_DOL = "dol";
    public static String  COL_NOMNAME = "nomname";
    public static String  COL_NOMADD = "nomadd";
    public static String COL_NOMREL = "nomrel";


    ProgressBar progressBar1;
    Button btngetfile, btncamera, btndatex, btndoj, btndol;

    EditText txtname, txtremark, txtaddress, txtphone, txtemail, txtnomname, txtnomadd, txtnomrel;
    TextView txtinfo, txtwelcome;
    TextView txtdate, txtdob, txtdoj, txtdol;
    ImageView imgint;
    Spinner spwing, spacco, spserial;

    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    SQLiteDatabase mDb;
    /**
     * Database file name taken from zcommon.commondatabase. Every openOrCreateDatabase call in
     * this class uses it.
     */
    String dbName = zcommon.commondatabase;
    int positionofcursor;
    String query;
    /**
     * Shared handle used by most methods. Each openOrCreateDatabase call replaces it, and it is
     * closed at the end of a successful insert, update or delete.
     */
    SQLiteDatabase sampleDB = null;
    /**
     * Backing lists for the SN, wing and property spinners. Each is refilled with a placeholder at
     * index 0: "Select SN", "Property" and "Prop No".
     */
    ArrayList<String> results = new ArrayList<String>();
    ArrayList<String> wingarray = new ArrayList<String>();
    ArrayList<String> proparray = new ArrayList<String>();

    Dialog dialog, dialogok, dialogyesno;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.g_vehicle_details, container, false);

        btndatex = (Button) view.findViewById(R.id.btndatex);

        btngetfile = (Button) view.findViewById(R.id.btngetfile);
        btncamera = (Button) view.findViewById(R.id.btncamera);

        btndoj = (Button)view.findViewById(R.id.btndoj);
        btndol = (Button)view.findViewById(R.id.btndol);
        // txtdob is bound to R.id.txtdate, the same view as txtdate. The date chosen through
        // datePickerListener is therefore what adddata and checkx later read from txtdate.
        txtdob = (TextView) view.findViewById(R.id.txtdate);

        spserial = (Spinner) view.findViewById(R.id.spserial);
        spwing = (Spinner) view.findViewById(R.id.spsoc);
        spacco = (Spinner) view.findViewById(R.id.spacco);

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


        txtdate = (TextView)view.findViewById(R.id.txtdate);
        txtdoj = (TextView)view.findViewById(R.id.txtdoj);
        txtdol = (TextView)view.findViewById(R.id.txtdol);
        progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);

        // This resource-backed list is replaced by the wing list from flatdetail when getwing
        // succeeds below.
        ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(
                getActivity(), R.array.groupx, android.R.layout.simple_spinner_item);
        adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spwing.setAdapter(adapterms);

        // Today in yyyy-MM-dd form, shown in the date and join fields. The pickers write
        // dd-MMM-yyyy, so the stored text format depends on whether a picker was used.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());




        // Looks up R.id.txtdate again, giving the view already held by txtdate and txtdob.
        txtdate = (TextView)view.findViewById(R.id.txtdate);
        txtdate.setText(formattedDate);
        txtdoj.setText(formattedDate);
        // The leaving date starts as "-", the same marker stored for blank fields.
        txtdol.setText("-");

        // getcount must run first, because it opens sampleDB, which getiddata and getwing use
        // without opening. getiddata also starts with clearx, which resets the date, join and
        // leave fields to "-", replacing the values just set above.
        try {
            getcount();
            getiddata();
            getwing();
        } catch (SQLiteException exception) {
            Toast.makeText(getActivity(), exception.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Each picker opens on today's date. They differ only in the listener, which decides the
        // field written: datePickerListener the date field, datePickerListener2 the join field,
        // datePickerListener3 the leave field.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), datePickerListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)) ;

        Button btndate = (Button) view.findViewById(R.id.btndatex);
        btndate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // Not cancelable, so back presses and outside touches do not close the picker;
                    // only its own buttons do.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();

                } catch (Exception ex) {
                }

            }
        });

        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());


        DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2,
                cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),
                cal2.get(Calendar.DAY_OF_MONTH)) ;


        btndoj = (Button)view.findViewById(R.id.btndoj);
        // Opens the join date picker; the chosen date lands in txtdoj as dd-MMM-yyyy.
        btndoj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();

                } catch (Exception ex) {
                }

            }
        });

        Calendar cal3= Calendar.getInstance(TimeZone.getDefault());
        DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(), datePickerListener3,
                cal3.get(Calendar.YEAR), cal3.get(Calendar.MONTH),
                cal3.get(Calendar.DAY_OF_MONTH)) ;


        btndol = (Button)view.findViewById(R.id.btndol);
        // Opens the leaving date picker; the chosen date replaces the "-" in txtdol.
        btndol.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    datePicker3.setCancelable(false);
                    datePicker3.setTitle("Select the date");
                    datePicker3.show();

                } catch (Exception ex) {
                }

            }
        });


        // Save inserts a new row from the form. adddata assigns the SN; the user does not choose
        // it.
        Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                adddata();
            }
        });

        Button btnall = (Button) view.findViewById(R.id.btnall);
        btnall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the allvehicle activity; the intent carries no extras.
                Intent intObj = new Intent(getActivity(), allvehicle.class);
                startActivity(intObj);

            }
        });

        Button btnallexcel = (Button) view.findViewById(R.id.btnallexcel);
        btnallexcel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Exports rows whose name or phone contains the text now in the name field. An
                // empty field gives the pattern "%%", which matches any non-null name.
                convertmemberdataintoexcel();

            }
        });
        // Update asks for confirmation, then requires a chosen SN.
        Button btnupdate = (Button) view.findViewById(R.id.btnupdate);
        btnupdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ((TextView) view.findViewById(R.id.txtinfo)).setText("");
                // Each press builds a new yes/no dialog and stores it in dialogyesno, which the
                // inner listeners dismiss.
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Update ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        dialogyesno.dismiss();
                        if (spserial.getSelectedItem().toString() != "Select SN") {
                            // The selected SN is used only to pick the row. All other values come
                            // from the form through checkx.
                            updatedata(spserial.getSelectedItem().toString());
                        } else {
                            // Shown when the SN spinner is still on its placeholder, since there
                            // is no row to update.
                            dialogok = new Dialog(getActivity());
                            dialogok.setContentView(R.layout.dialogok);
                            dialogok.setTitle("Information");
                            ((TextView) dialogok.findViewById(R.id.txt)).setText("Please Select SN");
                            dialogok.show();
                            Button btnok = (Button) dialogok.findViewById(R.id.btnok);
                            btnok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogok.dismiss();
                                }
                            });
                        }


                    }
                });

                // Declining closes the dialog and leaves the row untouched.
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
        // Delete asks for confirmation first; "No" only shows a toast.
        Button btndelete = (Button) view.findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((TextView) view.findViewById(R.id.txtinfo)).setText("");
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // The selected SN text is passed to deletedata as is, with no placeholder
                        // check before it.
                        deletedata(spserial.getSelectedItem().toString());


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

        return view;
    }


    /**
     * Sets the activity title to MAX(SN), the highest serial, not a COUNT of rows. For example,
     * serials 1, 2 and 5 show 5. Also reopens sampleDB, which later calls rely on.
     */
    public void getcount() {

        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        query = "SELECT MAX(SN) FROM " + tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            // An aggregate query always yields one row, so moveToFirst succeeds. On an empty table
            // MAX is NULL and getInt reads 0.
            c.moveToFirst();
            Integer i = c.getInt(0);
            getActivity().setTitle("Total Data   " + i.toString());
        }

    }

    /**
     * Counts rows in the member table, not vehicle, through the existing sampleDB handle. adddata
     * compares the result with zcommon.membercount, so sampleDB must already be open.
     */
    public Integer getmembercount() {

        Integer i = null;
        query = "SELECT count(SN) FROM member";
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
        }

        return i;


    }

    /**
     * Next SN to assign is MAX(SN) + 1; for example, a highest SN of 7 gives 8. On an empty table
     * MAX is NULL and reads as 0, so the first row gets 1. This method also opens sampleDB, which
     * adddata then uses for the duplicate and count checks.
     */
    public Integer getlastid() {

        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        Integer i = 1;
        query = "SELECT MAX(SN) FROM " + tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0) + 1;

            return i;

        }
        return i;


    }

    public void getdetails() {

        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query = "SELECT COL_ADDRESS FROM " + tableName + "where COL_NAME = '" + spserial.getSelectedItem() + "'";
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            String i = c.getString(0);
            getActivity().setTitle(i.toString());
            try {

                i = i + "1";
                txtaddress.setText(i.toString());
            } catch (SQLiteException exception) {
                Toast.makeText(getActivity(), exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Loads one row by SN into the static COL_* fields, then copies them to the form through
     * assigndata. The column order in the SELECT fixes the indexes 0 to 13 read below. Wing and
     * property stay in COL_WING and COL_ACCO but are not put on the spinners; updatedata reads
     * them back when the wing spinner is left on its placeholder.
     */
    public void getdetailsaspercursor(String idx) {
        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE," +
                    "REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName
                    + "   where SN = " + idx, null);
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



            assigndata(COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB,
                    COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL);

        } catch (SQLiteException exception) {
            Toast.makeText(getActivity(), exception.getMessage(), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Inserts a new vehicle row. getlastid must be called first: it opens sampleDB and yields the
     * new SN. Form text is uppercased and blank values become "-". The row is then rejected if one
     * with the same name, phone, wing and property exists, or if the member count has reached
     * zcommon.membercount.
     */
    public void adddata() {
        COL_SN = getlastid();
        COL_NAME =  txtname.getText().toString().toUpperCase();
         // Spinner text is taken as is, so "Property" or "Prop No" is stored when nothing was
         // picked.
         COL_WING = spwing.getSelectedItem().toString();
         COL_ACCO =spacco.getSelectedItem().toString();
        COL_ADDRESS =  txtaddress.getText().toString().toUpperCase();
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

         // Day, month and group are not collected on this form and are always stored as "-" on
         // insert.
         COL_DAY =  "-";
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


        // Only the name is trimmed before its blank test. The other values are tested as typed, so
        // a value made only of spaces is kept for them.
        if (COL_NAME.trim().equalsIgnoreCase("")) {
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


        // A name made only of spaces was already replaced by "-" in the blank check. The duplicate
        // check sees the stripped name.
        COL_NAME = COL_NAME.replaceAll("^\\s+", ""); //start
        // 18 values are bound by position to the 18 placeholders of an INSERT with no column list,
        // so their order must follow the table's column order. The SN is bound first as a string
        // and again last as an Integer.
        Object[] insertvalues = new Object[]{String.valueOf(COL_SN), COL_NAME, COL_WING, COL_ACCO,
                COL_ADDRESS, COL_EMAIL, COL_PHONE,
                COL_REMARK, COL_DOB, COL_DAY, COL_MONTH,
                COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD,
                COL_NOMREL, COL_SN};

        // The duplicate check queries the vehicle table on name, phone, wing and acco. All four
        // must match.
        if (!getduplicate(COL_NAME, COL_PHONE, COL_WING, COL_ACCO)) {
            // demo version is limited to zcommon.membercount members
            if (getmembercount() < zcommon.membercount) {
                // On success the form, title and SN list are refreshed. getcount reopens sampleDB,
                // getiddata reads through it, and that handle is then closed.
                sampleDB.execSQL("INSERT INTO " + tableName
                        + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
                Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
                clearx();
                getcount();
                getiddata();
                sampleDB.close();
            } else {
                // Shown once the member table holds zcommon.membercount rows or more; no row is
                // written.
                dialogok = new Dialog(getActivity());
                dialogok.setContentView(R.layout.dialogok);
                dialogok.setTitle("Demo Over");
                ((TextView)dialogok.findViewById(R.id.txt)).setText("Please Contact \nEmail : support@vendor.example" +
                        "\nMobile 00 0 0000000000");
                dialogok.show();
                Button btnok = (Button) dialogok.findViewById(R.id.btnok);
                btnok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        dialogok.dismiss();
                    }
                });
            }

        } else {
            // Reached when getduplicate finds a row with the same name, phone, wing and property;
            // nothing is written.
            Toast.makeText(getActivity(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();
        }


    }


    /**
     * Rewrites every column except SN for the row whose SN is idx, using form values gathered by
     * checkx. COL_WING and COL_ACCO are saved first because checkx overwrites them with the
     * spinner texts. At that point they still hold what getdetailsaspercursor loaded for the
     * selected row.
     */
    public void updatedata(String idx) {

        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            ArrayList<String> results = new ArrayList<String>();

            String loadedwing = COL_WING, loadedacco = COL_ACCO;
            checkx();
             // GROUP_ stores the wing text. For example, picking wing "B" gives wing and GROUP_
             // both "B". If the spinner stays at position 0 with a loaded wing "A", wing and
             // GROUP_ become "A", and the loaded property replaces "Prop No".
             COL_GROUP = spwing.getSelectedItem().toString();
             // Wing left on its placeholder: the loaded row keeps its wing and property.
             if (spwing.getSelectedItemPosition() == 0) { COL_WING = loadedwing; COL_ACCO = loadedacco; COL_GROUP = loadedwing; }
            // checkx never leaves COL_NAME null, so this branch runs whenever nothing above threw.
            if (COL_NAME != null) {


                // There are 16 placeholders, bound in the same order as the array below.
                String updatestring = "update " + tableName + " set Namex = ?, wing = ?, acco = ?, " +
                        "ADDRESS = ?, EMAIL = ?, PHONE = ?, " +
                        "REMARK = ? , DOB = ? , DAY_ = ? ," +
                        "MONTH_ = ? ,GROUP_ = ? ," +
                        "doj = ? ,dol = ? ,nomname = ? ," +
                        "nomadd = ? ,nomrel = ?  where SN = " + idx;
                sampleDB.execSQL(updatestring, new Object[]{COL_NAME, COL_WING, COL_ACCO,
                        COL_ADDRESS, COL_EMAIL, COL_PHONE,
                        COL_REMARK, COL_DOB, COL_DAY,
                        COL_MONTH, COL_GROUP,
                        COL_DOJ, COL_DOL, COL_NOMNAME,
                        COL_NOMADD, COL_NOMREL});
                sampleDB.close();
                Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG).show();

                clearx();

                // The handle was closed above. getcount reopens it, so getiddata queries through
                // an open handle.
                getcount();
                getiddata();

            }
        } catch (SQLiteException exception) {
            // Any SQLite error thrown inside is reported only by the text "Not Updated" in
            // txtinfo.
            txtinfo.setText("Not Updated");
        }

    }


    /**
     * Removes the row whose SN is idx, then clears the form and refreshes the title and SN list.
     * As in updatedata, getcount reopens sampleDB after the close so getiddata can query.
     */
    public void deletedata(String idx) {

        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);


                String updatestring = "delete from " + tableName + " where SN = " + idx;
                sampleDB.execSQL(updatestring);
                Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
                sampleDB.close();
                clearx();
            getcount();
            getiddata();


        } catch (SQLiteException exception) {
            txtinfo.setText("Not Deleted");
        }

    }

    /**
     * Clears the form, then rebuilds the SN spinner from every SN in the table. sampleDB is used
     * without being opened here, so the caller must have opened it. results is cleared before
     * refilling, so repeated calls do not accumulate entries.
     */
    public void getiddata() {
        clearx();
        results.clear();
        results.clear();
        results.add("Select SN");
        try {
            Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    } while (c.moveToNext());
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (getActivity(), android.R.layout.simple_list_item_1, results);
            spserial.setAdapter(adapter);
        } catch (SQLiteException exception) {
            txtinfo.setText(exception.getMessage());
        }

        // Installing the listener again on each refresh replaces the previous one. Picking any
        // entry other than the placeholder loads that row into the form through
        // getdetailsaspercursor.
        spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                String position = String.valueOf(spserial.getSelectedItem());
                if (position != "Select SN") {
                    getdetailsaspercursor(position);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });


    }

    /**
     * Puts only the placeholder in the property spinner, and fills the wing spinner with
     * "Property" followed by each distinct wing in flatdetail. Selecting a real wing refills the
     * property spinner with that wing's flat numbers. sampleDB must already be open.
     */
    public void getwing() {

        try {
            proparray.clear();
            proparray.add("Prop No");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (getActivity(), android.R.layout.simple_list_item_1, proparray);
            spacco.setAdapter(adapter);
        } catch (SQLiteException exception) {

        }


        wingarray.clear();
        // The placeholder stays at index 0, which updatedata treats as no wing chosen.
        wingarray.add("Property");
        try {
            Cursor c = sampleDB.rawQuery("SELECT distinct(WING) FROM flatdetail", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("WING"));
                        wingarray.add(firstName);
                    } while (c.moveToNext());
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (getActivity(), android.R.layout.simple_list_item_1, wingarray);
            spwing.setAdapter(adapter);
        } catch (SQLiteException exception) {
            txtinfo.setText(exception.getMessage());
        }

        spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // Selecting the placeholder leaves the property list as it was.
                String position = String.valueOf(spwing.getSelectedItem());
                if(position != "Property")
                    pronumberasperwing(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }

    /**
     * Opens sampleDB itself, then lists one wing's flat numbers in ascending order after the "Prop
     * No" placeholder. The wing is passed as a bound argument.
     */
    public void pronumberasperwing(String wingx) {

        proparray.clear();
        proparray.add("Prop No");
        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail where  wing = ?" +
                    "  order by FLATNUMBER asc", new String[]{wingx});
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
                        proparray.add(firstName);
                    } while (c.moveToNext());
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (getActivity(), android.R.layout.simple_list_item_1, proparray);
            spacco.setAdapter(adapter);
        } catch (SQLiteException exception) {
            txtinfo.setText(exception.getMessage());
        }


    }

    /**
     * Works like pronumberasperwing but lists every flat in flatdetail with no ORDER BY, and uses
     * sampleDB without opening it.
     */
    public void pronumber() {
        proparray.clear();
        proparray.add("Prop No");
        try {
            Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
                        proparray.add(firstName);
                    } while (c.moveToNext());
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (getActivity(), android.R.layout.simple_list_item_1, proparray);
            spacco.setAdapter(adapter);
        } catch (SQLiteException exception) {
            txtinfo.setText(exception.getMessage());
        }

    }

    /**
     * Writes the picked date into the date field through txtdob, the same view as txtdate. It
     * first builds M/d/yyyy text, then parses it and reformats it as dd-MMM-yyyy. DatePicker
     * months are 0-based, so month index 0 becomes "1".
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            txtdob.setText(month1 + "/"
                    + day1 + "/" + year1);


            String datex = txtdob.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            // Date.parse, inherited from java.util.Date, reads the slash form as month/day/year
            // and returns epoch milliseconds. format accepts these because DateFormat formats a
            // Number as a time in milliseconds.
            String d = f.format(Date.parse(datex));


            txtdob.setText(d);


        }
    };
    /**
     * Same conversion as datePickerListener, writing the join date field.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            txtdoj.setText(month1 + "/"
                    + day1 + "/" + year1);


            String datex = txtdoj.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            String d = f.format(Date.parse(datex));


            txtdoj.setText(d);


        }
    };
    /**
     * Same conversion again, for the leaving date field, which otherwise holds "-".
     */
    private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            txtdol.setText(month1 + "/"
                    + day1 + "/" + year1);


            String datex = txtdol.getText().toString();


            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            String d = f.format(Date.parse(datex));


            txtdol.setText(d);


        }
    };

    /**
     * Returns true when a vehicle row matches the name, phone, wing and acco.
     */
    public Boolean getduplicate(String namex, String phonex, String wing, String acco) {
        // Values are bound, so matching is exact text equality. adddata uppercases what it stores
        // and passes uppercased name and phone here.
        Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM vehicle where Namex = ? " +
                "and PHONE = ? and wing = ? and acco = ?", new String[]{namex, phonex, wing, acco});
        Boolean b = false;
        if (c != null) {
            // With no match the cursor is empty and getString throws. The catch turns that into
            // false.
            c.moveToFirst();
            String firstName = null;
            try {
                firstName = c.getString(c.getColumnIndex("Namex"));

            } catch (Exception ex) {
                return b;
            }

            // A returned row already has Namex equal to namex, so this test succeeds for any
            // match.
            if (firstName.equalsIgnoreCase(namex)) {
                return true;
            }

        }
        return b;
    }

    /**
     * Two-digit day of month for today, from the "dd" pattern; the fifth gives "05".
     */
    public String gettodayday() {
        Calendar caa = Calendar.getInstance();
        SimpleDateFormat df5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String formattedDate = df.format(caa.getTime());


        return formattedDate;

    }

    /**
     * Short month name for today in the default locale, from the "MMM" pattern.
     */
    public String gettodaymonth() {
        Calendar caa = Calendar.getInstance();
        SimpleDateFormat df5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("MMM");
        String formattedDate = df.format(caa.getTime());


        return formattedDate;

    }


    /**
     * Empties the text fields and sets the three date fields to "-". The spinners keep their
     * selections.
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
     * Copies a loaded row into the form, with DOB going to txtdate. Wing and property are not set
     * here, so the spinners keep their current selections.
     */
    public void assigndata(String Name, String ADDRESS, String EMAIL, String PHONE, String REMARK, String DOB,
                           String doj, String dol, String nomname, String nomadd, String nomrel) {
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
     * Applies the same gathering and "-" defaults as adddata, for updatedata. It neither assigns
     * an SN nor touches the database. The second block of assignments repeats the first, so the
     * later values are the ones kept.
     */
    public void checkx() {
        COL_NAME = txtname.getText().toString().toUpperCase();
        COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
        COL_EMAIL = txtemail.getText().toString().toUpperCase();
        COL_PHONE = txtphone.getText().toString().toUpperCase();
        COL_REMARK = txtremark.getText().toString().toUpperCase();
        COL_DOB = txtdate.getText().toString();

        COL_NAME = txtname.getText().toString().toUpperCase();
        // Wing and property come from the spinners, which is why updatedata restores the loaded
        // ones when the wing spinner is on its placeholder.
        COL_WING = spwing.getSelectedItem().toString();
        COL_ACCO =spacco.getSelectedItem().toString();
        COL_ADDRESS =  txtaddress.getText().toString().toUpperCase();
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

        COL_DAY =  "-";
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


        if (COL_NAME.trim().equalsIgnoreCase("")) {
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


        COL_NAME = COL_NAME.replaceAll("^\\s+", ""); //start



    }

    /**
     * Writes a one-sheet workbook named Vehicle.xls into zcommon.MEMBERDATASUBDIRECTORY, creating
     * the folder if needed, then hands the path to zcommon.openFileXLS. Row 0 holds headers and
     * each matching database row follows. Of the fourteen columns read, only SN, name, wing,
     * property, phone and remark are written.
     */
    public void convertmemberdataintoexcel() {
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        WritableWorkbook workbook;
        File file;
        String query = "";
        Cursor c = null;
        try {
            File exportDir = Environment.getExternalStorageDirectory();
            String csvFile = "Vehicle.xls";

            // mkdirs also creates missing parent folders; its result is not checked.
            File exportDir2 = new File(zcommon.MEMBERDATASUBDIRECTORY, "");
            if (!exportDir2.isDirectory()) {
                exportDir2.mkdirs();
            }


            file = new File(exportDir2, csvFile);


            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));

            workbook = Workbook.createWorkbook(file, wbSettings);
            WritableSheet sheet = workbook.createSheet("Vehicle", 0);
            sheet.addCell(new Label(0, 0, "SN"));
            sheet.addCell(new Label(1, 0, "Name"));
            sheet.addCell(new Label(2, 0, "Property"));
            sheet.addCell(new Label(3, 0, "Property_No"));
            sheet.addCell(new Label(4, 0, "Phone"));
            sheet.addCell(new Label(5, 0, "RemarkK"));

            try {

                String Name = txtname.getText().toString();

                // filter rows by the text in the name field, matched against name or phone
                query = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM vehicle where Namex LIKE ? " +
                        " or PHONE LIKE ? order by SN asc";

                // Each argument wraps the text in %, so "AB" becomes "%AB%". SQLite LIKE ignores
                // ASCII case by default, so "ab" finds the same rows.
                c = sampleDB.rawQuery(query, new String[]{"%" + Name + "%", "%" + Name + "%"});
                if (c != null) {
                    if (c.moveToFirst()) {
                        do {
                            String SN = c.getString(c.getColumnIndex("SN"));
                            String Name1 = c.getString(c.getColumnIndex("Namex"));
                            String wing = c.getString(c.getColumnIndex("wing"));
                            String acco = c.getString(c.getColumnIndex("acco"));
                            String ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
                            String EMAIL = c.getString(c.getColumnIndex("EMAIL"));
                            String PHONE = c.getString(c.getColumnIndex("PHONE"));
                            String REMARK = c.getString(c.getColumnIndex("REMARK"));
                            String DOB = c.getString(c.getColumnIndex("DOB"));
                            String doj = c.getString(c.getColumnIndex("doj"));
                            String dol = c.getString(c.getColumnIndex("dol"));
                            String nomname = c.getString(c.getColumnIndex("nomname"));
                            String nomadd = c.getString(c.getColumnIndex("nomadd"));
                            String nomrel = c.getString(c.getColumnIndex("nomrel"));


                            // The sheet row is one past the cursor position because row 0 holds
                            // the headers; the first result, at position 0, goes to row 1.
                            int row = 1 + c.getPosition();
                            sheet.addCell(new Label(0, row, SN));
                            sheet.addCell(new Label(1, row, Name1));
                            sheet.addCell(new Label(2, row, wing));
                            sheet.addCell(new Label(3, row, acco));
                            sheet.addCell(new Label(4, row, PHONE));
                            sheet.addCell(new Label(5, row, REMARK));

                        } while (c.moveToNext());
                    }
                }
            } catch (SQLiteException exception) {
            }


            // jxl writes the cells to the file at write(), and close finishes it. This runs even
            // when the query above failed, giving a headers-only sheet.
            if (c != null) c.close();
            workbook.write();
            workbook.close();
            Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
            File f = new File(zcommon.MEMBERDATASUBDIRECTORY);
            zcommon.openFileXLS(file.getPath(), getActivity());

        } catch (SQLiteException sqlEx) {
        } catch (RowsExceededException e) {
        } catch (WriteException e) {
        } catch (IOException e) {
            // Of the four catches, only an IOException is reported, with its message shown as a
            // toast.
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }





}
