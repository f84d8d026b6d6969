/*
 * A fragment screen that adds, updates, deletes and exports rows of the tenent table in a SQLite
 * database opened by the name in zcommon.commondatabase. onCreateView binds the widgets, fills the
 * SN spinner from tenent and the wing spinner from flatdetail, and wires the buttons. Picking an
 * SN loads that row into the form, and picking a wing reloads the property-number spinner. The
 * static COL_ fields carry values between reading the form, loading a row and binding SQL
 * arguments. The shared sampleDB handle must be opened by getcount, getlastid or another opening
 * method before the methods that use it directly.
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

/**
 * Most methods read or write the same widget fields and the same sampleDB handle, so each one
 * expects onCreateView to have bound the widgets first.
 */
public class g_tenant extends Fragment {

	private static Context context;
	/**
	 * Table name spelled as the schema has it. Every tenent query here is built from it, except
	 * getduplicate and the export query, which name the table literally.
	 */
	static String tableName = "tenent";
	
	/**
	 * Holds the SN of the row being inserted or last loaded. It starts at 0 and is replaced by
	 * getlastid or getdetailsaspercursor before it is used.
	 */
	public static   Integer COL_SN = 0;
	/**
	 * The COL_ fields are static and public, so they keep the last values read from the form or
	 * from a loaded row for as long as the class stays loaded. updatedata relies on COL_WING and
	 * COL_ACCO still holding the loaded row's values when the wing spinner is left on its
	 * placeholder.
	 */
	public static   String  COL_NAME = "Namex";
	public static   String  COL_WING = "wing";
    public static   String  COL_ACCO = "acco";
    public static   String COL_ADDRESS = "ADDRESS"; 
	public static   String COL_EMAIL = "EMAIL";
    public static   String COL_PHONE = "PHONE";
    public static   String COL_REMARK = "REMARK";
    public static   String COL_DOB = "DOB";
    /**
     * Every insert writes "-" for day, month and group. updatedata replaces the group with the
     * wing text.
     */
    public static   String COL_DAY = "DAY_";
    public static   String COL_MONTH = "MONTH_";
    public static   String COL_GROUP = "GROUP_";
    public static   String COL_DOJ = "doj";
    public static   String COL_DOL = "dol";
    public static   String COL_NOMNAME = "nomname";
    public static   String COL_NOMADD = "nomadd";
	public static   String COL_NOMREL = "nomrel";
  
    SimpleCursorAdapter mAdapter;
    EditText txtname, txtaddress, txtemail,txtphone, txtremark,txtnomname, txtnomadd,txtnomrel;
    TextView txtdob,txtinfo, txtwelcome,txtdate,txtdoj,txtdol;
    ImageView imgint;
    Button btngetfile, btncamera,btndatex,btndoj,btndol;
    Dialog dialog , dialogyesno,dialogok;
    ProgressBar progressBar1;
    int positionofcursor ;
    Cursor mCursor ;  // Cursor to hold the table rows
    String query ;
    SQLiteDatabase mDb; // The SQLite database
    /**
     * Each open of sampleDB uses this name, so every method works on the same database file.
     */
    String dbName = zcommon.commondatabase;
    /**
     * Shared handle. adddata, updatedata and deletedata close it after they write, so later code
     * either reopens it or runs right after a method that does.
     */
    SQLiteDatabase sampleDB = null;

    /**
     * Backing list for the SN spinner. Index 0 is always the "Select SN" placeholder, followed by
     * each SN in tenent.
     */
    ArrayList<String> results = new ArrayList<String>();
  /**
   * Backing list for the wing spinner, with "Property" as its placeholder at index 0.
   */
  ArrayList<String> wingarray = new ArrayList<String>();
    /**
     * Backing list for the property-number spinner, with "Prop No" as its placeholder at index 0.
     */
    ArrayList<String> proparray = new ArrayList<String>();
    Spinner spserial,spwing,spacco;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		View view = inflater.inflate(R.layout.g_tenant, container, false);

        btndatex = (Button) view.findViewById(R.id.btndatex);
        btngetfile = (Button) view.findViewById(R.id.btngetfile);
        btncamera = (Button) view.findViewById(R.id.btncamera);
        btndoj = (Button) view.findViewById(R.id.btndoj);
        btndol = (Button) view.findViewById(R.id.btndol);
        // txtdob and txtdate are both bound to R.id.txtdate. The date-of-birth picker writes
        // through txtdob, while adddata and checkx read through txtdate, and both reach the same
        // view.
        txtdob = (TextView) view.findViewById(R.id.txtdate);
        spserial = (Spinner) view.findViewById(R.id.spserial);
        spwing = (Spinner) view.findViewById(R.id.spsoc);
        spacco = (Spinner) view.findViewById(R.id.spacco);
        txtname = (EditText) view.findViewById(R.id.txtname);
        txtemail = (EditText) view.findViewById(R.id.txtemail);
        txtaddress = (EditText) view.findViewById(R.id.txtaddress);
        txtphone = (EditText) view.findViewById(R.id.txtphone);
        txtremark= (EditText) view.findViewById(R.id.txtremark);
        
        
        txtnomname = (EditText) view.findViewById(R.id.txtnomname);
        txtnomadd = (EditText) view.findViewById(R.id.txtnomadd);
        txtnomrel = (EditText) view.findViewById(R.id.txtnomrel);
        
        imgint = (ImageView) view.findViewById(R.id.imgint);

        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtdoj = (TextView) view.findViewById(R.id.txtdoj);
        txtdol = (TextView) view.findViewById(R.id.txtdol);
        progressBar1= (ProgressBar) view.findViewById(R.id.progressBar1);


        // Starting entries for the wing spinner from a resource array. getwing replaces this
        // adapter with the wings from flatdetail, so these entries stay only when that query
        // throws.
        ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(), R.array.groupx,
                android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spwing.setAdapter(adapterms);

        // Today's date in yyyy-MM-dd form is the default for birth and joining. The pickers write
        // dd-MMM-yyyy instead, so either form can reach the database.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());


        txtdate  = (TextView) view.findViewById(R.id.txtdate);
        txtdate.setText(formattedDate);
        txtdoj.setText(formattedDate);
        txtdol.setText("-");

        // getcount must run first because it opens sampleDB, and getiddata and getwing query it
        // without opening it. getiddata also calls clearx, which sets the three date views back to
        // "-". A SQLiteException from any of the three calls skips the rest and shows its message
        // in a toast.
        try {
            getcount();
            getiddata();
            getwing();
        }
        catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }



        /* Use the current date as the default date in the dialog */
        final Calendar cal1 = Calendar.getInstance(TimeZone.getDefault());
        // Each of the three pickers starts on today's date and has its own listener, which fills
        // birth, joining or leaving.
        final DatePickerDialog datePicker = new DatePickerDialog(getActivity(), datePickerListener,
                cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DAY_OF_MONTH));

        Button btndate     = (Button) view.findViewById(R.id.btndatex);
        btndate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    // With cancelable off, a back press or a tap outside does not dismiss the
                    // picker.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();

                }catch(Exception e)
                {}
            }
        });

        /* Use the current date as the default date in the dialog */
        final Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
        final DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2,
                cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));

        btndoj     = (Button) view.findViewById(R.id.btndoj);
        btndoj.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();

                }catch(Exception e)
                {}
            }
        });

        /* Use the current date as the default date in the dialog */
        final Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
        final DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(), datePickerListener3,
                cal3.get(Calendar.YEAR), cal3.get(Calendar.MONTH), cal3.get(Calendar.DAY_OF_MONTH));

        btndol     = (Button) view.findViewById(R.id.btndol);
        btndol.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    datePicker3.setCancelable(false);
                    datePicker3.setTitle("Select the date");
                    datePicker3.show();

                }catch(Exception e)
                {}
            }
        });

        Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                adddata();

            }
        });

        Button btnall = (Button) view.findViewById(R.id.btnall);
        btnall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intObj = new Intent(getActivity(),
                        alltenent.class);
                startActivity(intObj);

            }
        });

        Button    btnallexcel = (Button) view.findViewById(R.id.btnallexcel);
        btnallexcel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                convertdataintoexcel();

            }
        });




        Button btnupdate = (Button) view.findViewById(R.id.btnupdate);
        btnupdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The fragment's root view is captured, so the status line is the same txtinfo the
                // other methods write their errors to.
                TextView txtinfo = (TextView) view
                        .findViewById(R.id.txtinfo);
                txtinfo.setText("");

                // A new dialog is made on every click and stored in a field, so the nested
                // listeners can dismiss it.
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Update ?");
                dialogyesno.show();

                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // The placeholder is the same "Select SN" literal that getiddata adds at
                        // index 0, so this skips only the placeholder. Any real SN goes to
                        // updatedata.
                        if (spserial.getSelectedItem().toString() != "Select SN") {
                            updatedata(spserial.getSelectedItem().toString());
                        } else {
                            dialogok = new Dialog(getActivity());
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

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User",
                                Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });

            }
        });


        Button btndelete = (Button) view.findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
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
                        // Unlike update, nothing checks for the placeholder here. With "Select SN"
                        // selected, the delete statement does not parse, and deletedata's catch
                        // shows "Not Deleted".
                        deletedata(spserial.getSelectedItem().toString());
                    }
                });

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {

                    @Override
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
     * Puts the row count in the title. With SNs 1, 2 and 5 left after deletes it shows 3. It also
     * opens sampleDB, which later calls rely on.
     */
    public void getcount()
    {
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB =  getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        query = "SELECT COUNT(SN) FROM " + tableName ;
        Cursor c = sampleDB.rawQuery(query, null);
        // COUNT always returns exactly one row, so on an empty table the title reads 0.
        if (c != null ) {
            c.moveToFirst();
            Integer i = c.getInt(0);
            getActivity().setTitle("Total Data   " + i.toString());
            c.close();
        }
    }

    /**
     * Counts rows in the member table, not in tenent. It uses sampleDB as already opened; in
     * adddata that is done by getlastid.
     */
    public Integer getmembercount()
    {
        Integer i = null;
        query = "SELECT count(SN) FROM member" ;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null ) {
            c.moveToFirst();
            i = c.getInt(0);
            c.close();

        }
        return i;
    }

    /**
     * Next SN is the highest existing SN plus one. With SNs 1, 2 and 5 it returns 6. On an empty
     * table MAX gives NULL, which the cursor reads as 0, so the first SN is 1.
     */
    public Integer getlastid()
    {
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB =  getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        Integer i = 1;
        query = "SELECT MAX(SN) FROM " + tableName ;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null ) {
            c.moveToFirst();
            i = c.getInt(0)+1;
            c.close();

        }
        return i;
    }

    public void getdetails()
    {
        sampleDB =  getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query = "SELECT COL_ADDRESS FROM " + tableName +"where COL_NAME = '"+ spserial.getSelectedItem() +"'";
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null ) {
            c.moveToFirst();
            String i = c.getString(0);
            getActivity().setTitle(i.toString());
            try {
                i = i+1 ;
                txtaddress.setText(i.toString());
            }
            catch (SQLiteException se) {
                Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    //----ON CURSOR SELECT GET THE DETAIL ON PRINT
	public void getdetailsaspercursor(String idx) {
		// Loads the row whose SN equals idx, the text shown in the SN spinner, into the COL_
		// fields and then into the form. The column indexes 0 to 13 follow the order of the SELECT
		// list.
		try {
			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel"
					+ "  FROM " + tableName + "   where SN = " + idx, null);

			// The SN comes from the spinner, which getiddata filled from this same table, so a
			// matching row is expected.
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


			// Wing and property number are kept in COL_WING and COL_ACCO but not placed on the
			// spinners. updatedata falls back to them when the wing spinner is left on its
			// placeholder.
			assigndata(COL_NAME,  COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB,COL_DOJ,COL_DOL, COL_NOMNAME, COL_NOMADD,COL_NOMREL);
		}

		catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Reads the form into the COL_ fields, replaces blanks with "-", and inserts the row as a new
	 * SN. The insert runs only when no identical tenent exists and the member count is under the
	 * limit.
	 */
	public void adddata() {
		ArrayList<String> gettenantdataarray = new ArrayList<String>();


        // getlastid also opens sampleDB if it is closed. getduplicate and getmembercount, which
        // run next, use the handle without opening it.
        COL_SN = getlastid();


            COL_NAME = txtname.getText().toString().toUpperCase();
        // A spinner left on its placeholder stores the placeholder text, because only empty
        // strings are turned into "-".
        COL_WING = spwing.getSelectedItem().toString();
        COL_ACCO = spacco.getSelectedItem().toString();

        COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
        COL_EMAIL = txtemail.getText().toString().toUpperCase();
        COL_PHONE = txtphone.getText().toString().toUpperCase();
        COL_REMARK = txtremark.getText().toString().toUpperCase();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c.getTime());
        if (txtdate.getText().toString() != null ) {
            COL_DOB =  txtdate.getText().toString();
        }
        else
        {COL_DOB = "-";}
        COL_DAY = "-";
        COL_MONTH = "-";
        COL_GROUP = "-";

        if (txtdoj.getText().toString() != null ) {
            COL_DOJ =  txtdoj.getText().toString();
        }
        else
        {
            COL_DOJ = "-";
        }

        if (txtdol.getText().toString() != null ) {
            COL_DOL =  txtdol.getText().toString();
        }
        else
        {
            COL_DOL = "-";
        }



        COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
        COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
        COL_NOMREL = txtnomrel.getText().toString().toUpperCase();

        // Only the name is trimmed before the check. For the other fields, text made only of
        // spaces is kept as entered.
        if (COL_NAME.trim().equalsIgnoreCase("")) {COL_NAME = "-";}
        if (COL_WING.equalsIgnoreCase("")) {COL_WING = "-";}
        if (COL_ACCO.equalsIgnoreCase("")) {COL_ACCO = "-";}

        if (COL_ADDRESS.equalsIgnoreCase("")) {COL_ADDRESS = "-";}
        if (COL_EMAIL.equalsIgnoreCase("")) {COL_EMAIL = "-";}
        if (COL_PHONE.equalsIgnoreCase("")) {COL_PHONE = "-";}
        if (COL_REMARK.equalsIgnoreCase("")) {COL_REMARK = "-";}
        if (COL_DOB.equalsIgnoreCase("")) {COL_DOB = "-";}
        if (COL_DAY.equalsIgnoreCase("")) {COL_DAY = "-";}
        if (COL_MONTH.equalsIgnoreCase("")) {COL_MONTH = "-";}
        if (COL_GROUP.equalsIgnoreCase("")) {COL_GROUP = "-";}

        if (COL_DOJ.equalsIgnoreCase("")) {COL_DOJ = "-";}
        if (COL_DOL.equalsIgnoreCase("")) {COL_DOL = "-";}
		if (COL_NOMNAME.equalsIgnoreCase("")) {COL_NOMNAME = "-";}
        if (COL_NOMADD.equalsIgnoreCase("")) {COL_NOMADD = "-";}
		if (COL_NOMREL.equalsIgnoreCase("")) {COL_NOMREL = "-";}


        // Only leading whitespace is removed, after the empty check. A name made up only of
        // spaces has already been set to "-" there.
        COL_NAME =COL_NAME.replaceAll("^\\s+", "");

        // values: SN, name, wing, acco, address, email, phone, remark, dob, day, month, group,
        // doj, dol, nominee name, nominee address, nominee relation, SN
        String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
        // The insert gives no column list, so the array order must match the table's column order.
        // The SN is bound once as a String and once as an Integer.
        Object[] insertargs = new Object[] { String.valueOf(COL_SN), COL_NAME, COL_WING, COL_ACCO, COL_ADDRESS,
                COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH,
                COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL,
                COL_SN };

         // The duplicate check looks in the tenent table on name, phone, wing and property number.
         if (getduplicate(COL_NAME,COL_PHONE,COL_WING,COL_ACCO) == false) {

             // the demo only allows saving while the member count is below the limit
             if (getmembercount() < zcommon.membercount) {
                 // After the insert, the form is cleared, the title count and the SN list are
                 // refreshed, and only then is the handle closed, because getiddata queries it.
                 sampleDB.execSQL("INSERT INTO " + tableName + " Values (" + insertstring  + ");", insertargs);
                 Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
                 clearx();
                 getcount();
                 getiddata();
                 sampleDB.close();
             }
             else
             {
                 // Shown instead of inserting once the member table has reached
                 // zcommon.membercount rows.
                 dialogok = new Dialog(getActivity());
                 dialogok.setContentView(R.layout.dialogok);
                 dialogok.setTitle("Demo Over");

                 TextView txt = (TextView) dialogok
                         .findViewById(R.id.txt);
                 txt.setText("Please Contact \n" +
                         "Email : contact@society.example\n" +
                         "Mobile 91 0 5550100200");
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
         else
         {
             Toast.makeText(getActivity(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();
         }


	}


	/**
	 * Overwrites every column except SN of the row with SN idx, using the current form and
	 * spinners. It then clears the form and refreshes the count and the SN list.
	 */
	public void updatedata(String idx) {
		try {
			// A fresh handle is opened unconditionally and closed after the update.
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			ArrayList<String> gettenantdataarray = new ArrayList<String>();
			// The loaded row's wing and property number are saved here, because checkx overwrites
			// the fields with the spinner texts.
			String loadedwing = COL_WING, loadedacco = COL_ACCO;
			checkx();
            // checkx sets the group to "-", and this replaces it with the wing text. The fallback
            // on the next line then sets it to the loaded wing.
            COL_GROUP = spwing.getSelectedItem().toString();
            // Wing left on its placeholder: the loaded row keeps its wing and property.
            if (spwing.getSelectedItemPosition() == 0) { COL_WING = loadedwing; COL_ACCO = loadedacco; COL_GROUP = loadedwing; }
			if (COL_NAME != null)
			{
				// The update has sixteen placeholders, and they are bound in the same order as the
				// array below.
				String updatestring = "update " + tableName + " set Namex = ?, wing = ?, acco = ?, ADDRESS = ?" +
                        ", EMAIL = ?, PHONE = ?, REMARK = ?"
                + " , DOB = ? , DAY_ = ?"
                + " ,MONTH_ = ? ,GROUP_ = ? ,doj = ? ,dol = ?"
                + " ,nomname = ? ,nomadd = ? ,nomrel = ?  where SN = " + idx;
				// The sixteen arguments must stay in the same order as the placeholders in the SET
				// list.
				sampleDB.execSQL(updatestring, new Object[] { COL_NAME, COL_WING, COL_ACCO, COL_ADDRESS,
                        COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DAY,
                        COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL,
                        COL_NOMNAME, COL_NOMADD, COL_NOMREL });
				// getcount reopens the handle closed here, and getiddata then uses that reopened
				// handle.
				sampleDB.close();
				Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG).show();
				clearx();
                getcount();  getiddata();
			}
		} catch (SQLiteException se) {
			// Only SQLite failures are caught, and they show "Not Updated" in the status line.
			txtinfo.setText("Not Updated");
		}
	}

    /**
     * Converts the form into the COL_ fields the same way adddata does, but without choosing an
     * SN, checking for duplicates or inserting. updatedata calls it and then adjusts the group,
     * wing and property number.
     */
    public void checkx() {


        COL_NAME = txtname.getText().toString().toUpperCase();
        COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
        COL_EMAIL = txtemail.getText().toString().toUpperCase();
        COL_PHONE = txtphone.getText().toString().toUpperCase();
        COL_REMARK = txtremark.getText().toString().toUpperCase();
        COL_DOB =  txtdate.getText().toString();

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
        if (txtdate.getText().toString() != null ) {
            COL_DOB =  txtdate.getText().toString();
        }
        else
        {COL_DOB = "-";}
        COL_DAY = "-";
        COL_MONTH = "-";
        COL_GROUP = "-";




        if (txtdoj.getText().toString() != null ) {
            COL_DOJ =  txtdoj.getText().toString();
        }
        else
        {COL_DOJ = "-";}



        if (txtdol.getText().toString() != null ) {
            COL_DOL =  txtdol.getText().toString();
        }
        else
        {COL_DOL = "-";}

        COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
        COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
        COL_NOMREL = txtnomrel.getText().toString().toUpperCase();

        if (COL_NAME.trim().equalsIgnoreCase("")) {COL_NAME = "-";}
        if (COL_WING.equalsIgnoreCase("")) {COL_WING = "-";}
        if (COL_ACCO.equalsIgnoreCase("")) {COL_ACCO = "-";}

        if (COL_ADDRESS.equalsIgnoreCase("")) {COL_ADDRESS = "-";}
        if (COL_EMAIL.equalsIgnoreCase("")) {COL_EMAIL = "-";}
        if (COL_PHONE.equalsIgnoreCase("")) {COL_PHONE = "-";}
        if (COL_REMARK.equalsIgnoreCase("")) {COL_REMARK = "-";}
        if (COL_DOB.equalsIgnoreCase("")) {COL_DOB = "-";}
        if (COL_DAY.equalsIgnoreCase("")) {COL_DAY = "-";}
        if (COL_MONTH.equalsIgnoreCase("")) {COL_MONTH = "-";}
        if (COL_GROUP.equalsIgnoreCase("")) {COL_GROUP = "-";}

        if (COL_DOJ.equalsIgnoreCase("")) {COL_DOJ = "-";}
        if (COL_DOL.equalsIgnoreCase("")) {COL_DOL = "-";}
        if (COL_NOMNAME.equalsIgnoreCase("")) {COL_NOMNAME = "-";}
        if (COL_NOMADD.equalsIgnoreCase("")) {COL_NOMADD = "-";}
        if (COL_NOMREL.equalsIgnoreCase("")) {COL_NOMREL = "-";}


        COL_NAME =COL_NAME.replaceAll("^\\s+", "");
    }

	/**
	 * Removes the row with SN idx. SNs are not renumbered, and getlastid hands out the highest
	 * remaining SN plus one. With SNs 1, 2 and 5, deleting 5 makes the next insert get 3.
	 */
	public void deletedata(String idx) {
		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			String updatestring = "delete from " + tableName + " where SN = " + idx ;
			sampleDB.execSQL(updatestring);
			Toast.makeText(getActivity(), "Data Deleted",
					Toast.LENGTH_LONG).show();
			sampleDB.close();
			clearx();
            getcount();  getiddata();

		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}
	}


	/**
	 * Clears the form and rebuilds the SN spinner from every SN in tenent, after the placeholder.
	 * Setting a new adapter moves the selection to the placeholder.
	 */
	public void getiddata()
	{
		clearx();
		results.clear();
		results.clear();
		results.add("Select SN");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName, null);
			if (c != null   && c.moveToFirst()) {

				do {
					String firstName = c.getString(c.getColumnIndex("SN"));
					results.add(firstName);
				} while (c.moveToNext());
			}
			c.close();
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);

		} catch (SQLiteException te) {

			txtinfo.setText(te.getMessage());
		}

		// Each call registers a new listener, which replaces the previous one.
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {

				// Gets the selected Value
				String position = String.valueOf(spserial
						.getSelectedItem());
				// Position 0 holds the same "Select SN" literal, so the placeholder is ignored.
				// Any other selection loads that row into the form.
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
	 * Resets the property spinner to only "Prop No", then fills the wing spinner with "Property"
	 * and each distinct WING in flatdetail. Choosing a real wing loads its property numbers.
	 */
	public void getwing()
		{
		try {
			proparray.clear();
			proparray.add("Prop No");
			ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
					android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);
		} catch (SQLiteException te) {
		}
			wingarray.clear();
			wingarray.add("Property");

			try {
				Cursor c = sampleDB
						.rawQuery("SELECT distinct(WING) FROM flatdetail", null);
				if (c != null && c.moveToFirst()) {

					do {
						String firstName = c.getString(c.getColumnIndex("WING"));
						wingarray.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
						android.R.layout.simple_list_item_1, wingarray);
				spwing.setAdapter(adapter);

			} catch (SQLiteException te) {

				txtinfo.setText(te.getMessage());
			}
			spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					// Gets the selected Value
					String position = String.valueOf(spwing
							.getSelectedItem());

					// "Property" is the placeholder added above, so only a real wing triggers the
					// property lookup.
					if (position != "Property") {

						pronumberasperwing(position);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}

	/**
	 * Replaces the property spinner's list with "Prop No" and the flat numbers of the given wing,
	 * in ascending order. Any earlier property choice is lost. The wing is bound as a parameter,
	 * and the handle is reopened if it is closed.
	 */
	public void pronumberasperwing(String wingx) {

        proparray.clear();
        proparray.add("Prop No");
		try {
			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			Cursor c = sampleDB
					.rawQuery("SELECT FLATNUMBER FROM flatdetail where  wing = ?"
							+ "  order by FLATNUMBER asc", new String[] { wingx });
			if (c != null && c.moveToFirst()) {

				do {
					String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
					proparray.add(firstName);
				} while (c.moveToNext());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);

		} catch (SQLiteException te) {

			txtinfo.setText(te.getMessage());
		}
	}

    /**
     * Fills the property spinner with every FLATNUMBER in flatdetail, regardless of wing, in the
     * order SQLite returns them. It uses sampleDB as already opened.
     */
    public void pronumber() {

        proparray.clear();
        proparray.add("Prop No");
        try {
            Cursor c = sampleDB
                    .rawQuery("SELECT FLATNUMBER FROM flatdetail" , null);
            if (c != null && c.moveToFirst()) {

                do {
                    String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
                    proparray.add(firstName);
                } while (c.moveToNext());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, proparray);
            spacco.setAdapter(adapter);

        } catch (SQLiteException te) {

            txtinfo.setText(te.getMessage());
        }
    }


	/**
	 * Returns true only when a tenent row matches all four values and its name equals namex,
	 * ignoring case. On an empty result, reading the name throws, and the method returns false.
	 */
	public Boolean getduplicate(String namex, String phonex, String wing,
			String acco) {
		// Uses sampleDB without opening it. In adddata, getlastid has opened it just before.
		Cursor c = sampleDB
				.rawQuery("SELECT Namex, PHONE FROM tenent where Namex = ?"
						+ " and PHONE = ? and wing = ? and acco = ?",
						new String[] { namex, phonex, wing, acco });
		Boolean b = false;
		String firstName;
		// Only the first matching row is read, because a single match is enough to count as a
		// duplicate.
		if (c != null) {
			c.moveToFirst();
			try {
				firstName = c.getString(c.getColumnIndex("Namex"));
			} catch (Exception e) {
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
	 * Two-digit day of the current month in the default time zone; the fifth of a month gives
	 * "05".
	 */
	public String gettodayday() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df22 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df = new SimpleDateFormat("dd");
		String formattedDate = df.format(caa.getTime());
		return formattedDate;
	}

	/**
	 * Empties the text fields and sets the three date views to "-". The spinners keep their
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
	 * Copies a loaded row's values into the form's text views. Wing and property number are not
	 * passed, so the spinners are left unchanged.
	 */
	public void assigndata(String Name, String ADDRESS, String EMAIL, String PHONE,
                                 String REMARK, String DOB, String doj, String dol, String nomname, String nomadd,
                                 String nomrel) {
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
	 * Abbreviated name of the current month in the default locale, such as "Jan" in English.
	 */
	public String gettodaymonth() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df22 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df = new SimpleDateFormat("MMM");
		String formattedDate = df.format(caa.getTime());
		return formattedDate;
	}

    /**
     * selectedMonth is zero-based, so one is added. The M/d/yyyy text is parsed by Date.parse,
     * which reads a slash-separated date month first, and then rewritten as dd-MMM-yyyy. Date here
     * is java.sql.Date, whose static parse comes from java.util.Date.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            txtdob.setText(month1 + "/" + day1 + "/" + year1);

            String datex = txtdob.getText().toString() ;

            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");

            String d = f.format(Date.parse(datex));

            txtdob.setText(d);

        }
    };

    /**
     * Same conversion as the birth-date listener, but it writes the joining date.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2
            = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            txtdoj.setText(month1 + "/" + day1 + "/" + year1);

            String datex = txtdoj.getText().toString() ;

            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");

            String d = f.format(Date.parse(datex));

            txtdoj.setText(d);

        }
    };

    /**
     * Same conversion again, but for the leaving date.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener3
            = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            txtdol.setText(month1 + "/" + day1 + "/" + year1);

            String datex = txtdol.getText().toString() ;

            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");

            String d = f.format(Date.parse(datex));

            txtdol.setText(d);

        }
    };

    /**
     * Exports matching tenent rows to Tenant.xls with jxl and then asks zcommon.openFileXLS to
     * open the file. Row 0 holds eleven headers, and each row below it holds the same eleven
     * fields of one tenent.
     */
    public void convertdataintoexcel() {

        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        Cursor c = null;

        String csvFile = "Tenant" + ".xls" ;

        String baseDir;

        // This external storage path is replaced on the next line, so the file is written under
        // zcommon.MEMBERDATASUBDIRECTORY.
        baseDir = Environment.getExternalStorageDirectory()
                .getAbsolutePath();

        baseDir = zcommon.MEMBERDATASUBDIRECTORY ;
        File directory = new File(baseDir);
        // mkdirs creates any missing parent directories as well, so the export works on first use.
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }

        File file = new File(directory, csvFile);
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook workbook;


        try {

            // Creating the workbook on the same file name means each export replaces the previous
            // Tenant.xls.
            workbook = Workbook.createWorkbook(file, wbSettings);
            // Excel sheet name. 0 represents first sheet
            WritableSheet sheet = workbook.createSheet("Tenant", 0);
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



            try {


                String SN = "" ;
                String Name = "" ;
                String Wing = "" ;
                String FlatNo = "" ;
                String Address = "" ;

                String Email = "" ;
                String Phone = "" ;
                String Remark = "" ;
                 String DOB = "" ;
                 String DateOfJoining = "" ;
                 String DateOfLeaving = "" ;

                 String Nominee = "" ;
                 String NomAddress = "" ;
                 String NomRelation = "" ;

                // The name field acts as a filter. Rows whose name or phone contains the text are
                // exported, so "SH" selects any name or phone containing SH, ignoring ASCII case
                // under SQLite's LIKE. An empty field gives "%%", which matches every row with a
                // non-null name or phone.
                String s = txtname.getText().toString();
                c = sampleDB
                        .rawQuery(
                                "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM tenent where Namex LIKE ?"
                                        + "  or PHONE LIKE ? order by SN asc",
                                new String[] { "%" + s + "%", "%" + s + "%" });

                if (c != null) {
                    if (c.moveToFirst()) {
                        do {
                            SN = c.getString(c.getColumnIndex("SN"));
                            Name = c.getString(c.getColumnIndex("Namex"));
                            Wing = c.getString(c.getColumnIndex("wing"));
                            FlatNo = c.getString(c.getColumnIndex("acco"));
                            Address = c.getString(c.getColumnIndex("ADDRESS"));

                            Email = c.getString(c.getColumnIndex("EMAIL"));
                            Phone = c.getString(c.getColumnIndex("PHONE"));
                            Remark = c.getString(c.getColumnIndex("REMARK"));
                            DOB = c.getString(c.getColumnIndex("DOB"));
                            DateOfJoining = c.getString(c.getColumnIndex("doj"));
                            DateOfLeaving= c.getString(c.getColumnIndex("dol"));


                            Nominee = c.getString(c.getColumnIndex("nomname"));
                            NomAddress = c.getString(c.getColumnIndex("nomadd"));
                            NomRelation = c.getString(c.getColumnIndex("nomrel"));




                            // Sheet rows are shifted down by one, because row 0 holds the headers.
                            // Cursor position 0 goes to sheet row 1.
                            int i = c.getPosition() + 1;
                            sheet.addCell(new Label(0, i, SN));

                            sheet.addCell(new Label(1, i, Name));
                            sheet.addCell(new Label(2, i, Wing));
                            sheet.addCell(new Label(3, i, FlatNo));
                            sheet.addCell(new Label(4, i, Address));
                            sheet.addCell(new Label(5, i, Email));

                            sheet.addCell(new Label(6, i, Phone));
                            sheet.addCell(new Label(7, i, Remark));
                            sheet.addCell(new Label(8, i, DOB));
                            sheet.addCell(new Label(9, i, DateOfJoining));
                            sheet.addCell(new Label(10, i, DateOfLeaving));



                        } while (c.moveToNext());
                    }
                }
            } catch (SQLiteException se) {
            }
            // The cursor is closed first, and the workbook must be written before it is closed, or
            // the file stays empty.
            try {
                if (c != null) c.close();
                workbook.write();
                workbook.close();
                Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + baseDir,
                        Toast.LENGTH_SHORT).show();

                File direct = new File(baseDir);

                zcommon.openFileXLS(file.getPath(), getActivity());
            }
            catch (SQLiteException se) {
            }
        } catch (RowsExceededException e) {
        } catch (WriteException e) {
        } catch (IOException e) {

            // Only an IOException is reported, by showing its message in a short toast.
            Toast.makeText(getActivity(), e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }

    }

}
