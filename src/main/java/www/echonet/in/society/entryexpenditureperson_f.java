/*
 * A form screen for the "nonmember" table: it creates, loads, edits and deletes one person record
 * at a time in the shared SQLite database. On start it fills the group, property and serial-number
 * spinners from the GRPtable, flatdetail and nonmember tables, then loads a record into the form
 * whenever a serial number is picked. Save, update and delete all copy values through the static
 * COL_ fields, write through the single sampleDB handle and then refresh the form and serial list.
 * That handle is reopened by several methods, and later queries use whatever handle the last of
 * them left open, so the order of calls matters.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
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
 * Fragment backing the person entry layout; every method works on the view fields bound in
 * onCreateView, so none of them may run before it.
 */
public class entryexpenditureperson_f extends Fragment {
	/**
	 * Target table for every select, insert, update and delete on nonmember rows except the
	 * flatdetail and GRPtable lookups.
	 */
	static String tableName = "nonmember";
	/**
	 * The static COL_ fields start as column names but are overwritten with row values by adddata,
	 * checkx and getdetailsaspercursor, so they act as shared scratch storage for the current
	 * record across all instances of this class.
	 */
	public static Integer COL_SN = 0;
	public static String COL_NAME = "Name";
	public static String COL_WING = "wing";
	public static String COL_ACCO = "acco";
	public static String COL_ADDRESS="ADDRESS";
	public static String COL_EMAIL="EMAIL";
	public static String COL_PHONE="PHONE";
	public static String COL_REMARK="REMARK";
	public static String COL_DOB="DOB";
	public static String COL_DAY="DAY_";
	public static String COL_MONTH="MONTH_";
	public static String COL_GROUP="GROUP_";
	public static String COL_DOJ="doj";
	public static String COL_DOL="dol";
	public static String COL_NOMNAME="nomname";
	public static String COL_NOMADD="nomadd";
	public static String COL_NOMREL="nomrel";
	/**
	 * Database name shared with the rest of the app through zcommon.
	 */
	String dbName=zcommon.commondatabase;
	/**
	 * Single database handle; getcount, getlastid, getdetailsaspercursor and fillexpenditure
	 * replace it, and the spinner loaders and the insert path use whatever handle is open at that
	 * moment.
	 */
	SQLiteDatabase sampleDB = null;
	SQLiteDatabase mDb;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	String query;
	Dialog dialog,dialogok,dialogyesno;
	Spinner spserial,spwing,spgroupx,spacco;
	TextView txtinfo;
    TextView txtdate,txtdoj,txtdol;
    EditText txtname,txtaddress,txtemail,txtphone,txtremark;
    EditText txtnomname,txtnomadd,txtnomrel;
    TextView txtwelcome;
	ImageView imgint;
	/**
	 * Each list starts with a header entry (Select SN, Property, Prop No, "-") so position 0 of
	 * its spinner never matches a stored row.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> wingarray = new ArrayList<String>();
	ArrayList<String> proparray = new ArrayList<String>();
	ArrayList<String> arrayexpenditurenew = new ArrayList<String>();
	Button btncamera,btngetfile,btndatex,btndoj,btndol;
    ProgressBar progressBar1;
	int positionofcursor;

    @Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		// Every view is bound before the database calls below, since those calls write into the
		// spinners and text fields.
		final View view = inflater.inflate(R.layout.entryexpenditureperson, container, false);
		btndatex=(Button)view.findViewById(R.id.btndatex);
		btngetfile=(Button)view.findViewById(R.id.btngetfile);
		btncamera=(Button)view.findViewById(R.id.btncamera);
		btndoj=(Button)view.findViewById(R.id.btndoj);
		btndol=(Button)view.findViewById(R.id.btndol);
		spserial=(Spinner) view.findViewById(R.id.spserial);
		spwing=(Spinner) view.findViewById(R.id.spsoc);
        spgroupx=(Spinner) view.findViewById(R.id.spgroupx);
        spacco=(Spinner) view.findViewById(R.id.spacco);
		txtname=(EditText) view.findViewById(R.id.txtname);
		txtemail=(EditText) view.findViewById(R.id.txtemail);
		txtaddress=(EditText) view.findViewById(R.id.txtaddress);
		txtphone=(EditText) view.findViewById(R.id.txtphone);
		txtremark=(EditText) view.findViewById(R.id.txtremark);
        txtnomname=(EditText) view.findViewById(R.id.txtnomname);
        txtnomadd=(EditText) view.findViewById(R.id.txtnomadd);
        txtnomrel=(EditText) view.findViewById(R.id.txtnomrel);
		imgint=(ImageView) view.findViewById(R.id.imgint);
		txtwelcome=(TextView) view.findViewById(R.id.txtwelcome);
		txtinfo=(TextView) view.findViewById(R.id.txtinfo);
		txtdate=(TextView) view.findViewById(R.id.txtdate);
        txtdoj=(TextView) view.findViewById(R.id.txtdoj);
        txtdol=(TextView) view.findViewById(R.id.txtdol);
        progressBar1=(ProgressBar) view.findViewById(R.id.progressBar1);
        // This resource list is only the initial spwing content; getwing replaces the adapter with
        // flatdetail wings when its query succeeds.
        ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(
                getActivity(), R.array.groupx, android.R.layout.simple_spinner_item);
        adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spwing.setAdapter(adapterms);
        // Entry date and joining date default to today in yyyy-MM-dd, while leaving date starts as
        // "-"; the date pickers later rewrite them as dd-MMM-yyyy.
        final Calendar c = Calendar.getInstance();
         SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtdate.setText(formattedDate);
        txtdoj.setText(formattedDate);
        txtdol.setText("-");

		// fillexpenditure opens sampleDB and getcount reopens it, and getiddata, getwing and
		// pronumber then read through that open handle. An SQLiteException stops the remaining
		// loaders and is shown as a toast.
		try
		{
         fillexpenditure();
		getcount();
		getiddata();
        getwing();
			pronumber();
		}
		catch (SQLiteException se )
		 {
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		 }
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());    
		// Each picker opens on today's date in the default time zone, and its listener writes the
		// chosen date into the matching text view.
		final DatePickerDialog datePicker = new DatePickerDialog(getActivity(), datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		Button btndate = (Button) view.findViewById(R.id.btndatex);
		btndate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					// Not cancelable, so the dialog closes only through its own buttons.
					datePicker.setCancelable(false);  
					datePicker.setTitle("Select the date");  
					datePicker.show();	
				}	
				catch (Exception ex) 
				{ 

				}	
			}
		});
        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
        final DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2, cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));
        btndoj = (Button) view.findViewById(R.id.btndoj);
        btndoj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();
                }
                catch (Exception ex)
                {

                }
            }
        });
        Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
        final DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(), datePickerListener3, cal3.get(Calendar.YEAR), cal3.get(Calendar.MONTH), cal3.get(Calendar.DAY_OF_MONTH));
        btndol = (Button) view.findViewById(R.id.btndol);
        btndol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    datePicker3.setCancelable(false);
                    datePicker3.setTitle("Select the date");
                    datePicker3.show();
                }
                catch (Exception ex)
                {

                }
            }
        });

		// Save inserts a new row from the form; see adddata.
		Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View view) {
			  adddata();
		  }
		});
		// Opens the activity that lists all stored persons.
		Button btnall = (Button) view.findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intObj = new Intent(getActivity(), allexpenditureperson.class);
				startActivity(intObj);
			}
		});

		// Update asks for confirmation first; the confirm handler closes the dialog and then
		// either updates the selected SN or shows a message asking for one.
		Button btnupdate = (Button) view.findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
				txtinfo.setText("");
                // A new dialog is built on each click and kept in the shared dialogyesno field,
                // which the nested handlers use to dismiss it.
                dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Update ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialogyesno.dismiss();
						if (spserial.getSelectedItem().toString()!="Select SN")
						{
							updatedata(spserial.getSelectedItem().toString());
						}
						else
						{
                            dialogok = new Dialog(getActivity());
							dialogok.setContentView(R.layout.dialogok);
							dialogok.setTitle("Information");
							TextView txt = (TextView) dialogok.findViewById(R.id.txt);
							txt.setText("Please Select SN");
							dialogok.show();
							Button btnok = (Button) dialogok.findViewById(R.id.btnok);
							btnok.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialogok.dismiss();
								}
							});
							
						}
							
					}
				});
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
		     			 Toast.makeText(getActivity(),"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		// Delete uses the same confirmation flow, then deletes the row whose SN is selected in
		// spserial.
		Button btndelete = (Button) view.findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			@Override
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
					public void onClick(View view) {
						dialogyesno.dismiss();
						deletedata(spserial.getSelectedItem().toString());
					}
				});
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
		     			 Toast.makeText(getActivity(),"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		
		
		return view;
	}
	


	/**
	 * Converts the picked date into dd-MMM-yyyy text in txtdate. The picker gives a zero-based
	 * month, so selectedMonth 2 becomes "3"; the text is first written as month/day/year, parsed
	 * back with Date.parse and then reformatted.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		 public void onDateSet(DatePicker view, int selectedYear,
		  int selectedMonth, int selectedDay) {
		   String year1 = String.valueOf(selectedYear);
		   String month1 = String.valueOf(selectedMonth+1);
		   String day1 = String.valueOf(selectedDay);
		   TextView txtdob = txtdate;
	    	txtdob.setText(month1 + "/" + day1 + "/" + year1);
	    	String datex = txtdob.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			// Date.parse reads the M/d/yyyy string just written, and its millisecond result builds
			// the Date that the dd-MMM-yyyy formatter prints with a short month name.
			String d = f.format(new Date(Date.parse(datex)));
			txtdob.setText(d);
			
		 }
		};


    /**
     * Same conversion as datePickerListener, applied to the joining-date view.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth+1);
            String day1 = String.valueOf(selectedDay);
            TextView txtdoj = entryexpenditureperson_f.this.txtdoj;
            txtdoj.setText(month1 + "/" + day1 + "/" + year1);
            String datex = txtdoj.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            String d = f.format(new Date(Date.parse(datex)));
            txtdoj.setText(d);

        }
    };

    /**
     * Same conversion again, applied to the leaving-date view, replacing its initial "-".
     */
    private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth+1);
            String day1 = String.valueOf(selectedDay);
            TextView txtdol = entryexpenditureperson_f.this.txtdol;
            txtdol.setText(month1 + "/" + day1 + "/" + year1);
            String datex = txtdol.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            String d = f.format(new Date(Date.parse(datex)));
            txtdol.setText(d);

        }
    };

	/**
	 * Reopens sampleDB and shows the highest SN in the activity title; it is a maximum, so gaps
	 * left by deletions still count toward it.
	 */
	public void getcount()
	{ 
        if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();
        sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);  
        query = "SELECT MAX(SN) FROM "+tableName;	
		Cursor c=sampleDB.rawQuery(query, null);
		if(c!=null)
		{  
			 c.moveToFirst();
			 Integer i=c.getInt(0);
			 getActivity().setTitle("Total Data   "+i.toString());
			 c.close();
		}
    } 
	
	/**
	 * Returns the next serial number as the current maximum SN plus one, so a table whose highest
	 * SN is 7 yields 8. It leaves sampleDB open, and adddata relies on that handle for its
	 * duplicate check and insert.
	 */
	public Integer getlastid()
	{ 
        if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();
        sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);  
		Integer i = 1;
        query = "SELECT MAX(SN) FROM "+tableName;	
		Cursor c=sampleDB.rawQuery(query, null);
		if(c!=null)
		{  
			 c.moveToFirst();
		 i=c.getInt(0);
		 // i starts at 1, but reading a row replaces it, so the returned value is always the
		 // database maximum plus one.
		 i= i+1;
		 c.close();
		}
		return i;
	}

	
	public void getdetails() {
        sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String query = "SELECT COL_ADDRESS FROM "+tableName+"where COL_NAME = '" +spserial.getSelectedItem()+"'";	
		Cursor c=sampleDB.rawQuery(query, null);
		if(c!=null)
		{
			 c.moveToFirst();
			 String i=c.getString(0);
			 getActivity().setTitle(i.toString());
			 try
			 {
				 i = i + "1";
				 txtaddress.setText(i.toString());
			 }
			 catch (SQLiteException se )
			 {
				 Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
			 }
		}
	}

	/**
	 * Loads one row by serial number into the static COL_ fields, then copies them into the form
	 * through assigndata; wing and acco are read but have no form field.
	 */
	public void getdetailsaspercursor(String idx) {
		 try
		 {
	           	 if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();
	           	 sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
           	// Fourteen columns are read in a fixed order, and the getString indexes below depend
           	// on that order.
           	Cursor c=sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM "+tableName+"   where SN = "+idx, null);
	        c.moveToFirst();
			COL_SN =c.getInt(0);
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
            c.close();

	        // Argument order must match the assigndata parameter list, since all of them are plain
	        // strings.
	        assigndata(COL_NAME,COL_ADDRESS,COL_EMAIL,COL_PHONE,COL_REMARK,COL_DOB,COL_DOJ,COL_DOL,COL_NOMNAME,COL_NOMADD,COL_NOMREL);
	         }
			 catch (SQLiteException se )
			 {
				 Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
			 }
	     }

	/**
	 * Builds a new row from the form and inserts it unless a matching row already exists. Blank
	 * fields become "-" and text fields are upper-cased.
	 */
	public void adddata() {
		 
		 ArrayList<String> arrayid = new ArrayList<String>();
		// Must run first: it computes the new SN and also opens the sampleDB handle that
		// getduplicate and the insert use.
		COL_SN = getlastid();
		 
        // The relation value comes from the group spinner, which fillexpenditure filled from
        // GRPtable; it is read again below, giving the same value.
        COL_NOMREL=spgroupx.getSelectedItem().toString();
         COL_NAME = txtname.getText().toString().toUpperCase();
         COL_WING = "-";
        COL_ACCO = "-";
		COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
		COL_EMAIL=txtemail.getText().toString().toUpperCase();
		COL_PHONE=txtphone.getText().toString().toUpperCase();
		COL_REMARK=txtremark.getText().toString().toUpperCase();
		final Calendar c = Calendar.getInstance();
		 SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		if(txtdate.getText().toString()!=null)
		{
			COL_DOB=txtdate.getText().toString();
		}
		else
		{
			COL_DOB="-";
		}
        COL_DAY = "-";
         COL_MONTH = "-"  ;
         COL_GROUP = "-"  ;
        if(txtdoj.getText().toString()!=null)
        {
            COL_DOJ=txtdoj.getText().toString();
        }
        else
        {
            COL_DOJ="-";
        }
        if(txtdol.getText().toString()!=null)
        {
            COL_DOL=txtdol.getText().toString();
        }
        else
        {
            COL_DOL="-";
        }
		COL_NOMNAME=txtnomname.getText().toString().toUpperCase();
        COL_NOMADD=txtnomadd.getText().toString().toUpperCase();
        COL_NOMREL=spgroupx.getSelectedItem().toString();

		// Each empty string is stored as "-" so no column receives an empty value.
		if (COL_NAME.equalsIgnoreCase(""))
		{
			COL_NAME = "-";
		}
		if (COL_WING.equalsIgnoreCase(""))
		{
			COL_WING = "-";
		}
		if (COL_ACCO.equalsIgnoreCase(""))
		{
			COL_ACCO = "-";
		}
		if (COL_ADDRESS.equalsIgnoreCase(""))
		{
			COL_ADDRESS = "-";
		}
		if (COL_EMAIL.equalsIgnoreCase(""))
		{
			COL_EMAIL = "-";
		}
		if (COL_PHONE.equalsIgnoreCase(""))
		{
			COL_PHONE = "-";
		}
		if (COL_REMARK.equalsIgnoreCase(""))
		{
			COL_REMARK = "-";
		}
		if (COL_DOB.equalsIgnoreCase(""))
		{
			COL_DOB = "-";
		}
		if (COL_DAY.equalsIgnoreCase(""))
		{
			COL_DAY = "-";
		}
		if (COL_MONTH.equalsIgnoreCase(""))
		{
			COL_MONTH = "-";
		}
		if (COL_GROUP.equalsIgnoreCase(""))
		{
			COL_GROUP = "-";
		}
        if (COL_DOJ.equalsIgnoreCase(""))
        {
            COL_DOJ = "-";
        }
        if (COL_DOL.equalsIgnoreCase(""))
        {
            COL_DOL = "-";
        }
        if (COL_NOMNAME.equalsIgnoreCase(""))
        {
            COL_NOMNAME = "-";
        }
        if (COL_NOMADD.equalsIgnoreCase(""))
        {
            COL_NOMADD = "-";
        }
        if (COL_NOMREL.equalsIgnoreCase(""))
        {
            COL_NOMREL = "-";
        }
// Leading whitespace is removed from the name after upper-casing, so " ANN" and "ANN" are saved
// and duplicate-checked as the same name.
COL_NAME = COL_NAME.replaceAll("^\\s+", "");

// From here on the wing, acco, day, month and group fields are always stored as "-". The other
// columns come from the form.
COL_WING = "-";
COL_ACCO = "-";

COL_DAY = "-";
COL_MONTH = "-";
COL_GROUP = "-";

		// values are bound as arguments, in column order
		Object[] insertargs = {COL_SN.toString(),
				COL_NAME, COL_WING, COL_ACCO,
				COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK,
				COL_DOB, COL_DAY, COL_MONTH, COL_GROUP,
                COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD,
                COL_NOMREL};

 // wing and acco are both "-" here, so the duplicate test matches on name and phone alone.
 if(!getduplicate(COL_NAME,COL_PHONE,COL_WING,COL_ACCO)){
     // The insert uses no column list, so the 17 arguments must follow the table's column order.
     sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertargs);
     Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
     // clearx empties the form, getcount reopens sampleDB and refreshes the title, and getiddata
     // rebuilds the SN spinner through that new handle before it is closed.
     clearx();
     getcount();
     getiddata();
     sampleDB.close();
 }
 else
 {
     Toast.makeText(getActivity(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();

 }
	}

	/**
	 * Overwrites the row with the given SN using current form and spinner values; an
	 * SQLiteException only sets the info text to "Not Updated".
	 */
	public void updatedata(String idx) {
		 
		 try {
             sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			 
			 ArrayList<String> arrayid = new ArrayList<String>();
			// checkx reads the form and both property spinners into the COL_ fields and turns
			// blanks into "-".
			checkx();

			 // GROUP_ takes the wing spinner's selection, replacing the "-" that checkx set, while
			 // the wing column takes the same selection through COL_WING.
			 COL_GROUP=spwing.getSelectedItem().toString();

             if(COL_NAME!=null)
             {
                        // Fifteen placeholders are bound in the order of the argument array below;
                        // the acco column is not part of this update.
                        String updatestring = "update "+tableName+" set " +
                                "Namex" + " = ?, " +
                                "wing"+ " = ?, " +
                                "ADDRESS"+ " = ?, " +
                                "EMAIL"+ " = ?, " +
                                "PHONE"+ " = ?, " +
                                "REMARK"+ " = ? , " +
                                "DOB"+ " = ? , " +
                                "DAY_"+ " = ? ," +
                                "MONTH_"+ " = ? ," +
                                "GROUP_"+ " = ? ," +
                                "doj"+ " = ? ," +
                                "dol"+ " = ? ," +
                                "nomname"+ " = ? ," +
                                "nomadd"+ " = ? ," +
                                "nomrel"+ " = ?  where SN = "+idx;
                           sampleDB.execSQL(updatestring, new Object[]{COL_NAME, COL_WING, COL_ADDRESS, COL_EMAIL,
                                   COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL,
                                   COL_NOMNAME, COL_NOMADD, COL_NOMREL});
                          // sampleDB is closed before the refresh, and getcount reopens it so
                          // getiddata has an open handle.
                          sampleDB.close();
                      Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG).show();
                      clearx();
                      getcount();
                      getiddata();
             }
			 } catch (SQLiteException se ) {
			txtinfo.setText("Not Updated");
			}
	}

	/**
	 * Removes the row with the given SN, then clears the form and rebuilds the title and serial
	 * list; an SQLiteException only sets the info text.
	 */
	public void deletedata(String idx) {
		 try {

			 sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			String updatestring ="delete from "+tableName+" where SN = "+idx;
			sampleDB.execSQL(updatestring);
			 Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
			 sampleDB.close();
			 clearx();
			 getcount();
			 getiddata();
		 } catch (SQLiteException se ) {
			txtinfo.setText("Not Deleted");
			}
	}

	/**
	 * Rebuilds the SN spinner from every row in the table behind a leading "Select SN" entry. It
	 * needs an open sampleDB, and it clears the form first.
	 */
	public void getiddata() {
        clearx();
        results.clear();
        results.add("Select SN");
		try
		{  String query = "SELECT SN FROM "+tableName;
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null )
            {
				 if  (c.moveToFirst())
		         {
					 do {
						 String firstName = c.getString(c.getColumnIndex("SN"));
						    results.add(firstName);
				        }
                        while (c.moveToNext());
							    }
                c.close();
		    }

            // Setting a new adapter resets the selection, so the listener attached below is what
            // loads a record after each refresh.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);
        }
		catch (SQLiteException se )
		{
            txtinfo.setText(se.getMessage());
		}
        // A listener is attached on every rebuild; choosing a serial number loads that row into
        // the form through getdetailsaspercursor.
        spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String position1 = String.valueOf(spserial.getSelectedItem());
                if (position1 != "Select SN" )
                {
				getdetailsaspercursor(position1);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

	}

    /**
     * Fills the wing spinner with the WING value of every flatdetail row after a "Property" entry;
     * duplicates are kept because no DISTINCT is used.
     */
    public void getwing() {
        wingarray.clear();
        wingarray.add("Property");
        try
        {  String query = "SELECT WING FROM flatdetail";
            Cursor c = sampleDB.rawQuery(query, null);
            if (c != null )
            {
                if  (c.moveToFirst())
                {
                    do {
                        String firstName = c.getString(c.getColumnIndex("WING"));
                        wingarray.add(firstName);
                    }
                    while (c.moveToNext());
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, wingarray);
            spwing.setAdapter(adapter);
        }
        catch (SQLiteException se )
        {
            txtinfo.setText(se.getMessage());
        }

    }
    /**
     * Fills the acco spinner with every FLATNUMBER from flatdetail after a "Prop No" entry; checkx
     * reads this spinner for updates.
     */
    public void pronumber() {
        proparray.clear();
        proparray.add("Prop No");
        try
        {  String query = "SELECT FLATNUMBER FROM flatdetail";
            Cursor c = sampleDB.rawQuery(query, null);
            if (c != null )
            {
                if  (c.moveToFirst())
                {
                    do {
                        String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
                        proparray.add(firstName);
                    }
                    while (c.moveToNext());
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, proparray);
            spacco.setAdapter(adapter);
        }
        catch (SQLiteException se )
        {
            txtinfo.setText(se.getMessage());
        }

    }


/**
 * Returns true when a nonmember row matches all four values exactly. The values are bound as
 * arguments, so quotes in a name cannot change the query.
 */
public Boolean getduplicate(String namex, String phonex, String wing, String acco){
    String query = "SELECT Namex, PHONE FROM nonmember where Namex = ? and PHONE = ? and wing = ? and acco = ?";
    Boolean b = false;
    Cursor c=sampleDB.rawQuery(query, new String[]{namex, phonex, wing, acco});
    if(c!=null)
    {
        // On an empty result moveToFirst returns false, and the read below then throws, so "no
        // match" is detected through the catch block.
        c.moveToFirst();
        String i;
        try
        {
            // Any failure to read the first row is treated as no duplicate: the cursor is closed
            // and false is returned.
            i=c.getString(c.getColumnIndex("Namex"));
        }
       catch (Exception se )
      {
       c.close();
       return b;
      }
        c.close();
        // The query already required Namex to equal namex, so a row read here is a match and the
        // method returns true.
        if (i.equalsIgnoreCase(namex))
        {
            return true;
        }
    }
    return b;
}



/**
 * Returns today's day of the month as two digits, such as "07".
 */
public String gettodayday(){
        final Calendar  caa = Calendar.getInstance();
        SimpleDateFormat simpleDateformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String formattedDate = df.format(caa.getTime());
        return (formattedDate);
}
	/**
	 * Resets the form after save, update, delete and each serial-list rebuild; the three date
	 * views show "-", which adddata stores as "-" if they are not changed.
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
	 * Copies a loaded record into the form; DOB goes to txtdate and nomrel to txtnomrel.
	 */
	public void assigndata(String Name,String ADDRESS,String EMAIL,String PHONE,String REMARK,String DOB,String doj,String dol,String nomname,String nomadd,String nomrel) {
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
 * Reads the form into the COL_ fields for updatedata. Unlike adddata, it takes wing and acco from
 * the spinners and nomrel from the txtnomrel text field rather than the group spinner.
 */
public void checkx(){
    


        COL_NAME = txtname.getText().toString().toUpperCase();
    COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
    COL_EMAIL = txtemail.getText().toString().toUpperCase();
    COL_PHONE = txtphone.getText().toString().toUpperCase();
    COL_REMARK = txtremark.getText().toString().toUpperCase();
    COL_DOB = txtdate.getText().toString();

        COL_NAME = txtname.getText().toString().toUpperCase();
        // Spinner headers such as "Property" or "Prop No" are not empty, so they pass the blank
        // check below unchanged.
        COL_WING = spwing.getSelectedItem().toString();
        COL_ACCO = spacco.getSelectedItem().toString();
        COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
        COL_EMAIL=txtemail.getText().toString().toUpperCase();
        COL_PHONE=txtphone.getText().toString().toUpperCase();
        COL_REMARK=txtremark.getText().toString().toUpperCase();
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c.getTime());
        if(txtdate.getText().toString()!=null)
        {
            COL_DOB=txtdate.getText().toString();
        }
        else
        {
            COL_DOB="-";
        }
        COL_DAY = "-";
        COL_MONTH = "-"  ;
        COL_GROUP = "-"  ;
        if(txtdoj.getText().toString()!=null)
        {
            COL_DOJ=txtdoj.getText().toString();
        }
        else
        {
            COL_DOJ="-";
        }
        if(txtdol.getText().toString()!=null)
        {
            COL_DOL=txtdol.getText().toString();
        }
        else
        {
            COL_DOL="-";
        }
        COL_NOMNAME=txtnomname.getText().toString().toUpperCase();
        COL_NOMADD=txtnomadd.getText().toString().toUpperCase();
        // Empty strings below become "-", the same rule adddata applies before its insert.
        COL_NOMREL=txtnomrel.getText().toString().toUpperCase();


    if (COL_NAME.equalsIgnoreCase(""))
    {
        COL_NAME = "-";
    }
    if (COL_WING.equalsIgnoreCase(""))
    {
        COL_WING = "-";
    }
    if (COL_ACCO.equalsIgnoreCase(""))
    {
        COL_ACCO = "-";
    }
    if (COL_ADDRESS.equalsIgnoreCase(""))
    {
        COL_ADDRESS = "-";
    }
    if (COL_EMAIL.equalsIgnoreCase(""))
    {
        COL_EMAIL = "-";
    }
    if (COL_PHONE.equalsIgnoreCase(""))
    {
        COL_PHONE = "-";
    }
    if (COL_REMARK.equalsIgnoreCase(""))
    {
        COL_REMARK = "-";
    }
    if (COL_DOB.equalsIgnoreCase(""))
    {
        COL_DOB = "-";
    }
    if (COL_DAY.equalsIgnoreCase(""))
    {
        COL_DAY = "-";
    }
    if (COL_MONTH.equalsIgnoreCase(""))
    {
        COL_MONTH = "-";
    }
    if (COL_GROUP.equalsIgnoreCase(""))
    {
        COL_GROUP = "-";
    }
    if (COL_DOJ.equalsIgnoreCase(""))
    {
        COL_DOJ = "-";
    }
    if (COL_DOL.equalsIgnoreCase(""))
    {
        COL_DOL = "-";
    }
    if (COL_NOMNAME.equalsIgnoreCase(""))
    {
        COL_NOMNAME = "-";
    }
    if (COL_NOMADD.equalsIgnoreCase(""))
    {
        COL_NOMADD = "-";
    }
    if (COL_NOMREL.equalsIgnoreCase(""))
    {
        COL_NOMREL = "-";
    }


// Only leading whitespace is removed; trailing spaces stay part of the stored name.
COL_NAME = COL_NAME.replaceAll("^\\s+", "");

}

/**
 * Returns today's short month name in the default locale.
 */
public String gettodaymonth(){
        final Calendar  caa = Calendar.getInstance();
        SimpleDateFormat simpleDateformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("MMM");
        String formattedDate = df.format(caa.getTime());
        return (formattedDate);

}

    /**
     * Opens sampleDB and fills the group spinner with the distinct GRPtable group names in
     * ascending order, after a "-" entry. It runs first in onCreateView because it opens the
     * handle.
     */
    public void fillexpenditure()
    {
        sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        arrayexpenditurenew.clear();
        arrayexpenditurenew.add("-");
        try
        {  String query = "SELECT distinct(grpname) FROM GRPtable order by grpname asc";
            Cursor c = sampleDB.rawQuery(query, null);
            if (c != null )
            {
                if  (c.moveToFirst())
                {
                    do {
                        String firstName = c.getString(c.getColumnIndex("grpname"));
                        arrayexpenditurenew.add(firstName);
                    }
                    while (c.moveToNext());
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayexpenditurenew);
            spgroupx.setAdapter(adapter);
        }
        catch (SQLiteException se )
        {
            txtinfo.setText(se.getMessage());
        }

    }


	}
