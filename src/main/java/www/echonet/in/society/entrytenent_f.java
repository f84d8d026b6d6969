/*
 * Lets a user add, view, edit, delete and export tenant rows kept in a shared SQLite database,
 * with a form for the fields, a serial-number spinner and two property spinners. onCreateView
 * binds the widgets and sets today's date, then calls getcount, getiddata and getwing: getcount
 * opens sampleDB and the other two query that open handle to fill the spinners. Picking a serial
 * loads its row into the form through getdetailsaspercursor. The save, update and delete paths
 * copy the form into the static COL_ fields, write through sampleDB, then clear the form and
 * reload the count and serial list. The export path writes the matching rows to an xls sheet with
 * jxl.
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

public class entrytenent_f extends Fragment
{
int positionofcursor;
Cursor mCursor;

/**
 * Every tenant query names its table through this field, while the member and flatdetail tables
 * are named literally in their queries.
 */
static String tableName = "tenent";
	
/**
 * These static fields start out holding column names. adddata, checkx and getdetailsaspercursor
 * then overwrite them with the values of the row being saved or shown, so after the first use they
 * hold data. Being static, they are shared by every instance of this fragment.
 */
public static Integer COL_SN = 0;
public static String COL_NAME = "Namex";
public static String COL_WING = "wing";
public static String COL_ACCO = "acco";
public static String  COL_ADDRESS = "ADDRESS";
public static String COL_EMAIL  = "EMAIL";
public static String COL_PHONE = "PHONE";
public static String COL_REMARK = "REMARK";
public static String COL_DOB  = "DOB";
public static String COL_DAY  = "DAY_";
public static String COL_MONTH  = "MONTH_";
public static String COL_GROUP  = "GROUP_";


public static String COL_DOJ = "doj";
public static String COL_DOL = "dol";
public static String COL_NOMNAME = "nomname";
public static String COL_NOMADD = "nomadd";
public static String COL_NOMREL = "nomrel";
	
	
	 /**
	  * Each tap on save, update or delete makes a new dialog and stores it here. The inner click
	  * handlers dismiss whatever dialog the field holds when they run.
	  */
	 Dialog dialog;
	 Dialog dialogok;
	 Dialog dialogyesno;
	
	
ImageView imgint ;	

/**
 * Every openOrCreateDatabase call in this class opens this one database name, so tenant, member
 * and flatdetail all live in the same file.
 */
String dbName = zcommon.commondatabase;

SQLiteDatabase mDb;
SimpleCursorAdapter mAdapter;
TextView txtwelcome,txtinfo,txtdate,txtdoj,txtdol;
EditText txtname, txtaddress,txtemail,txtphone,txtremark,txtnomname,txtnomadd,txtnomrel;
/**
 * spserial lists the stored SN values, spwing the distinct WING values from flatdetail, and spacco
 * the FLATNUMBER values for the chosen wing.
 */
Spinner  spserial ;
Spinner  spwing ;
Spinner  spacco ;
ProgressBar progressBar1;

String query ;

Button btncamera,btngetfile,btndatex, btndoj, btndol;


/**
 * The three lists back the three spinners. Each is cleared and refilled in place, and each starts
 * with a placeholder entry: "Select SN", "Property" or "Prop No".
 */
ArrayList<String> results = new ArrayList<String>();
ArrayList<String> wingarray = new ArrayList<String>();
ArrayList<String> proparray = new ArrayList<String>();

/**
 * The single handle used by all queries. Most methods close it and reopen it before use.
 * getmembercount, getduplicate, getiddata, getwing and the pronumber methods instead query
 * whatever handle is open at that moment.
 */
SQLiteDatabase sampleDB = null;


@Override public void onCreate(Bundle savedInstanceState) 
{
super.onCreate(savedInstanceState);
}

@Override
public View onCreateView(LayoutInflater inflater,
                         ViewGroup container, 	
                         Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.entrytenent, container, false);
   
	  btndatex = (Button)view.findViewById(R.id.btndatex);

	   btngetfile = (Button)view.findViewById(R.id.btngetfile);
	  
	   btncamera = (Button)view.findViewById(R.id.btncamera);

	   btndoj = (Button)view.findViewById(R.id.btndoj);

	   btndol = (Button)view.findViewById(R.id.btndol);
	    
	   spserial = (Spinner) view.findViewById(R.id.spserial);
	   
	   spwing = (Spinner)view.findViewById(R.id.spsoc);
	   spacco = (Spinner)view.findViewById(R.id.spacco);
	   
	   txtname = (EditText) view.findViewById(R.id.txtname);
	   
	    txtemail = (EditText) view.findViewById(R.id.txtemail);

	   txtaddress = (EditText) view.findViewById(R.id.txtaddress);
	   
	   txtphone = (EditText) view.findViewById(R.id.txtphone);
	   
	   txtremark = (EditText)view.findViewById(R.id.txtremark);
	   
	   txtnomname = (EditText) view.findViewById(R.id.txtnomname);

	    txtnomadd = (EditText) view.findViewById(R.id.txtnomadd);

	    txtnomrel = (EditText) view.findViewById(R.id.txtnomrel);

	    imgint = (ImageView)view.findViewById(R.id.imgint);

	   txtwelcome = (TextView)view.findViewById(R.id.txtwelcome); 
		txtinfo = (TextView)view.findViewById(R.id.txtinfo); 
		
		txtdate = (TextView)view.findViewById(R.id.txtdate); 
		
		txtdoj = (TextView)view.findViewById(R.id.txtdoj);
		
		txtdol = (TextView)view.findViewById(R.id.txtdol); 
		
		progressBar1 = (ProgressBar)view.findViewById(R.id.progressBar1);   
		
		// The wing spinner first gets the groupx resource array. getwing, called below, replaces
		// this adapter with the flatdetail wing list once its query succeeds. If that query fails,
		// this list stays.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(), R.array.groupx, android.R.layout.simple_spinner_item);
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spwing.setAdapter(adapterms);

	   Calendar c = Calendar.getInstance(); 

		 // This first screen shows the yyyy-MM-dd form, while the date pickers write dd-MMM-yyyy.
		 // A row saved without using a picker therefore keeps the yyyy-MM-dd text.
		 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		 String formattedDate = df.format(c.getTime());
		 

		 txtdate = (TextView)view.findViewById(R.id.txtdate); 
		 txtdate.setText(formattedDate);
		 txtdoj.setText(formattedDate);
		 txtdol.setText("-");
		 
		  // The order matters: getcount opens sampleDB, and getiddata and getwing query that
		  // handle without opening it. If one of them throws SQLiteException, the calls after it
		  // are skipped and the message is shown as a toast.
		  try{	
		
		 getcount();
		 
		 getiddata();
		 
		 getwing();
		 
		 }
 catch(SQLiteException se )
 {
	 Toast.makeText(getActivity(), se.getMessage(),   Toast.LENGTH_LONG).show();
 }
	   
	   
		
		// Each of the three pickers is built once here and starts on the current day. The listener
		// it is given decides which text view receives the picked date.
		final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog  datePicker = new DatePickerDialog(getActivity(),datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE) );
		 Button btndate = (Button) view.findViewById(R.id.btndatex);
		 btndate.setOnClickListener(new View.OnClickListener() {
			 
			 @Override public void onClick(View v) {
				 
				 try {
			 // setCancelable(false) keeps the back key and outside touches from closing the
			 // dialog. Any exception thrown by show is swallowed, so a failed tap does nothing.
			 datePicker.setCancelable(false);
			 datePicker.setTitle("Select the date");
			 datePicker.show();
			 }
				 catch(Exception Ex){}
			 }
			
			 
			 } );
		 
		 final Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		 final DatePickerDialog  datePicker2 = new DatePickerDialog(getActivity(),datePickerListener2, cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DATE) );

		 btndoj = (Button) view.findViewById(R.id.btndoj);
		 btndoj.setOnClickListener(new View.OnClickListener() {
		   @Override public void onClick(View v) {
			 try {
			 datePicker2.setCancelable(false);
			 datePicker2.setTitle("Select the date");
			 datePicker2.show();
			 }
			 catch(Exception e){}
		   }
		  });
		 
		 final Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
		 final DatePickerDialog  datePicker3 = new DatePickerDialog(getActivity(),datePickerListener3, cal3.get(Calendar.YEAR), cal3.get(Calendar.MONTH), cal3.get(Calendar.DATE) );

		 btndol = (Button) view.findViewById(R.id.btndol);
		 btndol.setOnClickListener(new View.OnClickListener() {
		   @Override public void onClick(View v) {
			 try {
			 datePicker3.setCancelable(false);
			 datePicker3.setTitle("Select the date");
			 datePicker3.show();
			 }
			 catch(Exception e){}
		   }
		  });

			Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
			btnsavedata.setOnClickListener(new View.OnClickListener() 
			{
				@Override public void onClick(View v) 
				{
					adddata();
					
				}
				
				});

		
			Button btnall = (Button) view.findViewById(R.id.btnall);
			btnall.setOnClickListener(new View.OnClickListener() 
			{
				@Override public void onClick(View v) 
				{
					// Opens the alltenent activity, which is a separate screen; this fragment's
					// state is left as it is.
					Intent intObj = new Intent(getActivity(),alltenent.class);
					startActivity(intObj);
					
				}
				
				});

			Button btnallexcel = (Button) view.findViewById(R.id.btnallexcel);
			btnallexcel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					convertdataintoexcel();
				}

			});
			
			Button btnupdate = (Button) view.findViewById(R.id.btnupdate);
			btnupdate.setOnClickListener(new View.OnClickListener() 
			{
				@Override public void onClick(View v) 
				{
					 // Update is a two-step flow. The info line is cleared and a yes/no dialog is
					 // shown, and only the yes button goes on to updatedata.
					 TextView txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
						txtinfo.setText(""); 
					 dialogyesno = new Dialog(getActivity());
						
						dialogyesno.setContentView(R.layout.dialogyesno);
						dialogyesno.setTitle("Confirm Update ?"  ); // Set dialog title
						dialogyesno.show();
						
						Button btnyes =	(Button) dialogyesno.findViewById(R.id.btnyes);
						btnyes.setOnClickListener(new View.OnClickListener() 
						{
							
							@Override public void onClick(View v) 
							{
								 dialogyesno.dismiss();
								
								 // The placeholder is the interned literal that getiddata adds at
								 // index 0, and getSelectedItem returns that same object. The
								 // reference comparison therefore matches it, and the user gets
								 // the "Please Select SN" dialog instead of an update.
								 if(spserial.getSelectedItem().toString() != "Select SN" )
								 {
								
								 updatedata(spserial.getSelectedItem().toString());
								 }
								 else
								 {
									 dialogok  = new Dialog(getActivity());
										dialogok.setContentView(R.layout.dialogok);
										dialogok.setTitle("Information"  ); // Set dialog title
										
										TextView txtdialog =	(TextView) dialogok.findViewById(R.id.txt);
										txtdialog.setText("Please Select SN");
										
										dialogok.show();	
										
										Button btnok =	(Button) dialogok.findViewById(R.id.btnok);
										btnok.setOnClickListener(new View.OnClickListener() 
										{
											
											@Override public void onClick(View v) 
											{
												dialogok.dismiss();
											}
											});
								 }
								  
							}
							});
						
						Button btnno =	(Button) dialogyesno.findViewById(R.id.btnno);
						btnno.setOnClickListener(new View.OnClickListener() 
						{
							
							@Override public void onClick(View v) 
							{
							     Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
								 dialogyesno.dismiss();
							}
							});
				}
				
				});

			Button btndelete = (Button) view.findViewById(R.id.btndelete);
			btndelete.setOnClickListener(new View.OnClickListener() 
			{
				@Override public void onClick(View v) 
				{
					 TextView txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
						txtinfo.setText(""); 
					 dialogyesno = new Dialog(getActivity());
						
						dialogyesno.setContentView(R.layout.dialogyesno);
						dialogyesno.setTitle("Confirm Delete ?"  ); // Set dialog title
						dialogyesno.show();
						
						Button btnyes =	(Button) dialogyesno.findViewById(R.id.btnyes);
						btnyes.setOnClickListener(new View.OnClickListener() 
						{
							
							@Override public void onClick(View v) 
							{
								 dialogyesno.dismiss();
								 // The selected spinner text is passed straight to deletedata,
								 // where it becomes the right-hand side of the WHERE clause.
								 deletedata(spserial.getSelectedItem().toString());
							}
							});
						
						Button btnno =	(Button) dialogyesno.findViewById(R.id.btnno);
						btnno.setOnClickListener(new View.OnClickListener() 
						{
							
							@Override public void onClick(View v) 
							{
							     Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
								 dialogyesno.dismiss();
							}
							});
				}
				
				});
			
			return view;
    
}
	

public void getcount()
{
	// Closing first means this fragment never holds two handles from this method. A handle left
	// closed by an earlier save is also replaced with an open one.
	if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();
	
	sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null); 
	// The title shows the row count. With rows 1, 2 and 5 it reads 3. This also
	// reopens sampleDB, which getiddata relies on afterwards.
	query = "SELECT count(SN) FROM " + tableName;
	Cursor c = sampleDB.rawQuery(query, null);
	// A count query always returns exactly one row, so moveToFirst lands on it. On an empty table,
	// getInt(0) reads 0.
	if (c != null )  
	{
		c.moveToFirst();	
		Integer i = c.getInt(0);
		 getActivity().setTitle("Total Data   "+ i.toString());
		 c.close();
	}	
}


/**
 * Counts rows in the member table, not the tenant table, on the current sampleDB without reopening
 * it. adddata compares this count against zcommon.membercount before inserting.
 */
public Integer getmembercount()
{
	Integer i = null;
	query = "SELECT count(SN) FROM member";
	Cursor c = sampleDB.rawQuery(query, null);
	if (c != null )  
	{
		c.moveToFirst();	
		i  = c.getInt(0);
	}	
	return i;
}
/**
 * Closes and reopens sampleDB, then returns MAX(SN)+1. For SNs 1, 2 and 5 it returns 6. On an
 * empty table MAX gives NULL, getInt reads 0, and the result is 1. adddata relies on the handle
 * this method leaves open.
 */
public Integer getlastid()
{
	if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();

	sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null); 
	Integer i = 1;

	query = "SELECT MAX(SN) FROM " + tableName;
	Cursor c = sampleDB.rawQuery(query, null);
	if (c != null )  
	{
		c.moveToFirst();	
		i = Integer.valueOf(c.getInt(0) );
		i++ ;
		c.close();
	}	
	
  return i;
}


public  void  getdetails()
{
	
	sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null); 
	String query = "SELECT COL_ADDRESS " +  "FROM " + tableName  +"where COL_NAME = '" + spserial.getSelectedItem() + "'";
	Cursor c = sampleDB.rawQuery(query, null);
	if (c != null )  
	{
		c.moveToFirst();	
		String i  = c.getString(0);
		getActivity().setTitle(i.toString());
		
		try{
			
			i = i + "1" ;
 		txtaddress = (EditText) getView().findViewById(R.id.txtaddress);
		txtaddress.setText(i.toString());
		}catch(SQLiteException se )
		 {
		  Toast.makeText(getActivity(), se.getMessage(),   Toast.LENGTH_LONG).show();
		 }
		
		
	}	
	
	
}

/**
 * idx is placed into the WHERE text as it stands. Its values come from spserial, which lists SN
 * values read from the table.
 */
public  void  getdetailsaspercursor(String idx )
{
	try{
		String fillquery = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  " +  "FROM " + tableName ;
		String wherecondition = "   where SN = " + idx ;
		// Reopening here gives the row query a fresh handle. The spinner listener that calls this
		// method can fire after an earlier path has closed sampleDB.
		if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();
		  
		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null); 	
		Cursor c = sampleDB.rawQuery(fillquery + wherecondition , null);

		 // The getInt and getString indexes 0 to 13 follow the column order of fillquery. Adding
		 // or moving a column in the SELECT means renumbering every read below.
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
		 COL_NOMREL  = c.getString(13);

		  // Only the text views are filled. COL_WING and COL_ACCO are read from the row but the
		  // wing and property spinners keep their current selection, so an update after this saves
		  // whatever those spinners show.
		  assigndata(COL_NAME,COL_ADDRESS,COL_EMAIL,COL_PHONE,COL_REMARK,COL_DOB,COL_DOJ,COL_DOL,COL_NOMNAME,COL_NOMADD,COL_NOMREL );
	 }
catch(SQLiteException se )
{
	Toast.makeText(getActivity(), se.getMessage(),   Toast.LENGTH_LONG).show();
}	
}

/**
 * Builds a new tenant row from the form and inserts it. It gets the next SN, reads and fills empty
 * fields with "-", checks the member table for a duplicate and the member-count limit, then
 * inserts and refreshes the screen.
 */
public  void adddata()
{	

	
	ArrayList  categories = new ArrayList<String>();
			
			// getlastid also reopens sampleDB. The getduplicate, getmembercount and INSERT calls
			// below all run on that handle.
			COL_SN = getlastid();
			
		COL_NAME =  txtname.getText().toString().toUpperCase();

		COL_WING = spwing.getSelectedItem().toString();

		COL_ACCO = spacco.getSelectedItem().toString();

		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();

		COL_EMAIL = txtemail.getText().toString().toUpperCase();

		COL_PHONE = txtphone.getText().toString().toUpperCase();

		COL_REMARK = txtremark.getText().toString().toUpperCase();

		 Calendar c = Calendar.getInstance(); 
			
		 SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			
		 df.format(c.getTime());
		 
		 if(txtdate.getText().toString() != null )
		 {
			  COL_DOB = txtdate.getText().toString()  ;
		 }
		 else
		 {
			 COL_DOB = "-";
		 }
		 
		 // A new row always stores "-" in DAY_, MONTH_ and GROUP_. updatedata later writes the
		 // chosen property into GROUP_.
		 COL_DAY  = "-" ; 
		 
		 COL_MONTH  = "-"; 
		 
		 COL_GROUP  = "-"; 
		 
		 if(txtdoj.getText().toString() != null )
		 {
			  
           COL_DOJ    = txtdoj.getText().toString(); 
			 
		 }
		 else
		 {
			 COL_DOJ = "-";
		 }

		 if(txtdol.getText().toString() != null )
		 {
			  
            COL_DOL    = txtdol.getText().toString(); 
			 
		 }
		 else
		 {
			 COL_DOL = "-";
		 }

		 COL_NOMNAME = txtnomname.getText().toString().toUpperCase();

		 COL_NOMADD = txtnomadd.getText().toString().toUpperCase();

		 COL_NOMREL = txtnomrel.getText().toString().toUpperCase();
		 
		 
		 
		 // Only the name is trimmed before the empty check. An address, phone or other field made
		 // only of spaces is kept as spaces, while a truly empty field becomes "-".
		 if(COL_NAME.trim().equalsIgnoreCase(""))
			{
			 COL_NAME = "-";
			}
		if(COL_WING.equalsIgnoreCase(""))
		{
			COL_WING = "-";
		}
		if(COL_ACCO.equalsIgnoreCase(""))
		{
			COL_ACCO = "-";
		}
		if(COL_ADDRESS.equalsIgnoreCase(""))
		{
			COL_ADDRESS = "-";
		}
		if(COL_EMAIL.equalsIgnoreCase(""))
		{
			COL_EMAIL = "-";
		}
		if(COL_PHONE.equalsIgnoreCase(""))
		{
			COL_PHONE = "-";
		}
		
		if(COL_REMARK.equalsIgnoreCase(""))
		{
			COL_REMARK = "-";
		}
		if(COL_DOB.equalsIgnoreCase(""))
		{
			COL_DOB = "-";
		}

		if(COL_DAY.equalsIgnoreCase(""))
		{
			COL_DAY = "-";
		}
		if(COL_MONTH.equalsIgnoreCase(""))
		{
			COL_MONTH = "-";
		}
		if(COL_GROUP.equalsIgnoreCase(""))
		{
			COL_GROUP = "-";
		}
		
		if(COL_DOJ.equalsIgnoreCase(""))
		{
			COL_DOJ  = "-";
		}
		
		
		if(COL_DOL.equalsIgnoreCase(""))
		{
			COL_DOL  = "-";
		}
		
		if(COL_NOMNAME.equalsIgnoreCase(""))
		{
			COL_NOMNAME  = "-";
		}
		
		if(COL_NOMADD.equalsIgnoreCase(""))
		{
			COL_NOMADD  = "-";
		}
		
		if(COL_NOMREL.equalsIgnoreCase(""))
		{
			COL_NOMREL  = "-";
		}
		

		 // Leading spaces are stripped after the "-" fill. A name of only spaces counts as empty
		 // and is stored as "-", and "  ab" is stored as "AB".
		 COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		 
		// SN, then the tenant fields, then SN again as the last column
		String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";

		// The INSERT names no columns, so these 18 values must follow the tenant table's column
		// order exactly. The first SN is passed as a String and the last as the Integer itself.
		Object[] insertargs = new Object[] {
				  String.valueOf(COL_SN),
				  COL_NAME,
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
				  
				  COL_SN };
		
		// The duplicate check looks in the member table, not the tenant table. It matches on the
		// uppercased name, phone, wing and property after the "-" fill, so two blank tenants on
		// the same property both count as "-" entries.
		boolean dup = getduplicate(COL_NAME,COL_PHONE,COL_WING,COL_ACCO);
			
			if (!dup )
			{
				// The insert runs only while the member table holds fewer rows than
				// zcommon.membercount. With a limit of 50 and 50 member rows, the limit dialog is
				// shown instead and nothing is written.
				int MEMBERCOUNT = zcommon.membercount ;
				 
				if (getmembercount() < MEMBERCOUNT )
				{
				sampleDB.execSQL("INSERT INTO " +
						  tableName  
						 + " "
						 +  
						  "Values (" + insertstring + ");", insertargs);
		
				Toast.makeText(getActivity(), "Data Saved",  Toast.LENGTH_LONG).show();
				// After a save the form is cleared, getcount reopens sampleDB and updates the
				// title, and getiddata rebuilds the serial list on that handle. Only then is the
				// handle closed.
				clearx();
				getcount();
				getiddata();
				sampleDB.close();  
				
				}
				else
				{
				    // Shown when the member-count limit is reached. The dialog only offers an OK
				    // button that dismisses it.
				    dialogok  = new Dialog(getActivity());
					dialogok.setContentView(R.layout.dialogok);
					dialogok.setTitle("Demo Over"  ); // Set dialog title
					
					TextView txtdialog =	(TextView) dialogok.findViewById(R.id.txt);
					txtdialog.setText("Please Contact \nEmail : support@vendor.example\nMobile 00 0 0000000000");
					
					dialogok.show();	
					
					Button btnok =	(Button) dialogok.findViewById(R.id.btnok);
					btnok.setOnClickListener(new View.OnClickListener() 
					{
						
						@Override public void onClick(View v) 
						{
							dialogok.dismiss();
						}
						});
				}

			}
			   else     
		     {
		    	 Toast.makeText(getActivity(), "Name , Phone No, Prperty Details already exist",  Toast.LENGTH_LONG).show();
			   
		     }
}	 

/**
 * Writes the form back over the row whose SN is idx. It reopens sampleDB, reads the form through
 * checkx, sets GROUP_ to the chosen property, runs the UPDATE, then closes the handle and
 * refreshes the screen.
 */
public  void updatedata(String idx)
{	
	
		try
		{
			if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();
			sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null); 
		
	
		ArrayList  categories = new ArrayList<String>();
		
			// checkx fills every COL_ field from the form, so values left by an earlier
			// getdetailsaspercursor are replaced by what the user currently sees.
			checkx();

			// the group column stores the selected property
			COL_GROUP = spwing.getSelectedItem().toString();

			// checkx always leaves COL_NAME as a String, "-" at worst, so this branch always runs.
			if (COL_NAME != null)
			{
				  // acco is in the SET list, so an update stores the chosen property number.
				  String updateString = "update " + tableName + " set " + 
				  "Namex = ?" +   
				  ", wing = ?" +   

				  ", acco = ?" +
				  ", ADDRESS = ?" +

				  ", EMAIL = ?" + 

				  ", PHONE = ?" +

				  ", REMARK = ?" + 

				  " , DOB = ?" +
				  
				  " , DAY_ = ?" +   " ,MONTH_ = ?" +   " ,GROUP_ = ?" +  
				  
				  " ,doj = ?" + 
				  " ,dol = ?" + 

				  " ,nomname = ?" + 
				  " ,nomadd = ?" + 
				  " ,nomrel = ?" +
				  
				  "  where SN = " + idx
				  
				    ;
				  
				// The 16 values bind in the order of the SET clauses above.
				sampleDB.execSQL(updateString, new Object[] {
						COL_NAME, COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB,
						COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL }); 
				
				// The handle is closed before the refresh. getcount, called below, reopens it for
				// getiddata to use.
				sampleDB.close();
				
				Toast.makeText(getActivity(), "Data Updated",   Toast.LENGTH_LONG).show();
				
				
				clearx();
				getcount();
				 
				getiddata();
			}
				
			}
				catch(SQLiteException se )
				 {
					 // Any SQLiteException from the open or the UPDATE ends up here. The form is
					 // then left as it was, and the user sees only this text.
					 txtinfo.setText("Not Updated");
				 }
				
				
	}




/**
 * Removes the row whose SN equals idx. Serials are not renumbered, and getlastid takes MAX(SN)+1,
 * so deleting the highest SN lets it be reused: after deleting 5 from 1, 2 and 5, the next insert
 * gets 3.
 */
public  void deletedata(String idx)
{	
	
	try
	{
		if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();
		sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null); 
	
	 String deleteString = "delete from " + tableName  +   " where " +
	 "SN"  +  " = " + idx  ;
	
	sampleDB.execSQL(deleteString); 
	
	Toast.makeText(getActivity(), "Data Deleted",   Toast.LENGTH_LONG).show();
	
	sampleDB.close();
	
	
	// Same refresh order as after a save: clear the form, reopen through getcount, then rebuild
	// the serial list.
	clearx();
	getcount();
	
	
	getiddata();
			
		}
			catch(SQLiteException se )
			 {
				 txtinfo.setText("Not Deleted");
			 }
			
			
	        }



/**
 * Rebuilds the serial spinner from the tenant table on the open sampleDB. Index 0 is "Select SN",
 * followed by each SN in query order. A new selection listener is set on every call, replacing the
 * previous one.
 */
public  void getiddata()
{	
	clearx();
	results.clear();
	// The view lookup is skipped when the fragment has no view yet. In that case the spinner bound
	// in onCreateView is used.
	if (getView() != null) spserial = (Spinner) getView().findViewById(R.id.spserial);
	
	results.clear();
	results.add("Select SN");
	try
	{
	
		Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName, null);
		if (c != null && c.moveToFirst())
		 {
		    // Loop through all results
		    do {
		         // SN is read as text, and that text is what the listener passes to
		         // getdetailsaspercursor as idx.
		         String firstName = c.getString(c.getColumnIndex("SN"));
		         results.add(firstName);
		        
		       }while(c.moveToNext());
		     }
		 
		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,  results);

		c.close();
	    spserial.setAdapter(adapter);
	}
	catch(SQLiteException se )
	 {
		 txtinfo.setText(se.getMessage());
	 }
	
	spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    @Override
	    public void onItemSelected(AdapterView<?> parent, View view, int pos, long rowId) {
	       String position = String.valueOf(spserial.getSelectedItem());
	       // The placeholder is the same interned literal added above, so selecting it, including
	       // the selection made when a new adapter is set, does not load a row.
	       if (position != "Select SN" )
	       {
	    	   getdetailsaspercursor(position);
	       }
	        
	    }

	    @Override
	    public void onNothingSelected(AdapterView<?> arg0) {
	    }
	});
}



/**
 * Resets the property spinner to only "Prop No", then fills the wing spinner with "Property" plus
 * each distinct WING from flatdetail. Choosing a wing then loads that wing's property numbers
 * through pronumberasperwing.
 */
public  void getwing()
{	
	
	try
	{
		proparray.clear();
		 
		  if (getView() != null) spacco = (Spinner)getView().findViewById(R.id.spacco);
		  proparray.add("Prop No");
		  
		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,  proparray);

		    spacco.setAdapter(adapter);	
	}

	catch(SQLiteException se )
	 {
	 }
	
	wingarray.clear();
	
	
	if (getView() != null) spwing = (Spinner)getView().findViewById(R.id.spsoc);
	wingarray.add("Property");
	
	try
	{
		Cursor c = sampleDB.rawQuery("SELECT distinct(WING) FROM flatdetail", null);
		
		if (c != null && c.moveToFirst())
		 {
		    // Loop through all results
		    do {
		         String firstName = c.getString(c.getColumnIndex("WING"));
		         wingarray.add(firstName);
		        
		       }while(c.moveToNext());
		     }
		 
		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,  wingarray);

		c.close();
	    spwing.setAdapter(adapter);
	}
	catch(SQLiteException se )
	 {
		 txtinfo.setText(se.getMessage());
	 }
	
	// As in getiddata, the reference check against the literal "Property" skips the placeholder,
	// so no flat query runs for it.
	spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    @Override
	    public void onItemSelected(AdapterView<?> parent, View view, int pos, long rowId) {
	       String position = String.valueOf(spwing.getSelectedItem());
	       if (position != "Property" )
	       {
	    	   pronumberasperwing(position);
	       }
	        
	    }

	    @Override
	    public void onNothingSelected(AdapterView<?> arg0) {
	    }
	});
}

	/**
	 * Refills the property spinner with "Prop No" followed by the FLATNUMBER values of the given
	 * wing in ascending order. The wing is passed as a bound argument.
	 */
	public void pronumberasperwing(String wingx)
	{
		proparray.clear();
		
	  spacco = (Spinner)getView().findViewById(R.id.spacco);
	  proparray.add("Prop No");
	
	try
	{
		Cursor c= sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail where  wing = ?  order by FLATNUMBER asc" , new String[] { wingx });
		
		if (c != null && c.moveToFirst())
		 {
		    // Loop through all results
		    do {
		         String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
		         proparray.add(firstName);
		        
		       }while(c.moveToNext());
		     }
		 
		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,  proparray);

		  spacco.setAdapter(adapter);
	}
	catch(SQLiteException se )
	 {
		 txtinfo.setText(se.getMessage());
	 }
	}
	/**
	 * Like pronumberasperwing but without a wing filter or ordering, so the spinner lists every
	 * flat in query order.
	 */
	public void pronumber()
	{
		proparray.clear();
		
	  spacco = (Spinner)getView().findViewById(R.id.spacco);
	  proparray.add("Prop No");
	
	try
	{
		Cursor c= sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail", null);
		if (c != null && c.moveToFirst())
		 {
		    // Loop through all results
		    do {
		         String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
		         proparray.add(firstName);
		        
		       }while(c.moveToNext());
		     }
		 
		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,  proparray);

		  spacco.setAdapter(adapter);
	}
	catch(SQLiteException se )
	 {
		 txtinfo.setText(se.getMessage());
	 }
	}
	
	/**
	 * Reports whether the member table already has a row with exactly these four values. With no
	 * match, getString on the unpositioned cursor throws, and the catch returns false.
	 */
	public Boolean getduplicate(String namex , String phonex,String wing,String acco)
	{
		Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM member where Namex = ? and PHONE = ? and wing = ? and acco = ?", new String[] { namex, phonex, wing, acco });
		Boolean b = false;

		if (c != null )
		 {
		    c.moveToFirst();
		    String firstName;
		    try 
		    {
		    	firstName = c.getString(c.getColumnIndex("Namex"));
		    } catch (Exception e) {
		    	// no matching row
		    	c.close();
		    	return b;
		    }
		    
		    c.close();
		    // Any row the query returns already has Namex equal to namex, so a match always
		    // returns true here.
		    if (firstName.equalsIgnoreCase(namex))
		    { 
		    	return true;
		    }
		 }
		
		return b;
	}
	
	
	/**
	 * Returns the two-digit day of the month from the device clock, for example "05" on the fifth.
	 */
	public String gettodayday()
	 {
	  Calendar caa = Calendar.getInstance(); 
	  
	  SimpleDateFormat dfx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	  
	  SimpleDateFormat df = new SimpleDateFormat("dd");
	  
	  String formattedDate = df.format(caa.getTime());
	  
	  return formattedDate;
		}

	
	
	
	/**
	 * Text fields are emptied, but the three date views are set to "-", not to today as
	 * onCreateView does. A row saved right after another one therefore stores "-" for any date not
	 * picked again.
	 */
	public void clearx()
	{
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
	 * Fills only the text views. The three spinners are not touched.
	 */
	public void assigndata(String Name,String ADDRESS,String EMAIL,String PHONE,String REMARK,String DOB,String doj,String dol,String nomname,String nomadd,String nomrel)
	{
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
 * Reads the form into the COL_ fields with the same uppercasing and "-" fill that adddata uses.
 * COL_SN is left unchanged. updatedata calls it before building its UPDATE.
 */
public void checkx()
{
	
	COL_NAME = txtname.getText().toString().toUpperCase() ;

	COL_ADDRESS = txtaddress.getText().toString().toUpperCase();

	COL_EMAIL = txtemail.getText().toString().toUpperCase();

	COL_PHONE = txtphone.getText().toString().toUpperCase();

	COL_REMARK = txtremark.getText().toString().toUpperCase();

	COL_DOB = txtdate.getText().toString();


	
	// The values set above are read again here, so the later assignments are the ones that count.
	COL_NAME =  txtname.getText().toString().toUpperCase();

	COL_WING = spwing.getSelectedItem().toString();

	COL_ACCO = spacco.getSelectedItem().toString();

	COL_ADDRESS = txtaddress.getText().toString().toUpperCase();

	COL_EMAIL = txtemail.getText().toString().toUpperCase();

	COL_PHONE = txtphone.getText().toString().toUpperCase();

	COL_REMARK = txtremark.getText().toString().toUpperCase();

	 Calendar c = Calendar.getInstance(); 
		
	 SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		
	 df.format(c.getTime());
	 
	 if(txtdate.getText().toString() != null )
	 {
		  COL_DOB = txtdate.getText().toString()  ;
	 }
	 else
	 {
		 COL_DOB = "-";
	 }
	 
	 COL_DAY  = "-" ; 
	 
	 COL_MONTH  = "-"; 
	 
	 COL_GROUP  = "-"; 
	 
	 if(txtdoj.getText().toString() != null )
	 {
		  
       COL_DOJ    = txtdoj.getText().toString(); 
		 
	 }
	 else
	 {
		 COL_DOJ = "-";
	 }

	 if(txtdol.getText().toString() != null )
	 {
		  
       COL_DOL    = txtdol.getText().toString(); 
		 
	 }
	 else
	 {
		 COL_DOL = "-";
	 }

	 COL_NOMNAME = txtnomname.getText().toString().toUpperCase();

	 COL_NOMADD = txtnomadd.getText().toString().toUpperCase();

	 COL_NOMREL = txtnomrel.getText().toString().toUpperCase();
	 
	 
	 
	 // As in adddata, only the name is trimmed before the empty test, and the other fields are
	 // compared as they are.
	 if(COL_NAME.trim().equalsIgnoreCase(""))
		{
		 COL_NAME = "-";
		}
	if(COL_WING.equalsIgnoreCase(""))
	{
		COL_WING = "-";
	}
	if(COL_ACCO.equalsIgnoreCase(""))
	{
		COL_ACCO = "-";
	}
	if(COL_ADDRESS.equalsIgnoreCase(""))
	{
		COL_ADDRESS = "-";
	}
	if(COL_EMAIL.equalsIgnoreCase(""))
	{
		COL_EMAIL = "-";
	}
	if(COL_PHONE.equalsIgnoreCase(""))
	{
		COL_PHONE = "-";
	}
	
	if(COL_REMARK.equalsIgnoreCase(""))
	{
		COL_REMARK = "-";
	}
	if(COL_DOB.equalsIgnoreCase(""))
	{
		COL_DOB = "-";
	}

	if(COL_DAY.equalsIgnoreCase(""))
	{
		COL_DAY = "-";
	}
	if(COL_MONTH.equalsIgnoreCase(""))
	{
		COL_MONTH = "-";
	}
	if(COL_GROUP.equalsIgnoreCase(""))
	{
		COL_GROUP = "-";
	}
	
	if(COL_DOJ.equalsIgnoreCase(""))
	{
		COL_DOJ  = "-";
	}
	
	
	if(COL_DOL.equalsIgnoreCase(""))
	{
		COL_DOL  = "-";
	}
	
	if(COL_NOMNAME.equalsIgnoreCase(""))
	{
		COL_NOMNAME  = "-";
	}
	
	if(COL_NOMADD.equalsIgnoreCase(""))
	{
		COL_NOMADD  = "-";
	}
	
	if(COL_NOMREL.equalsIgnoreCase(""))
	{
		COL_NOMREL  = "-";
	}
	

	 COL_NAME = COL_NAME.replaceAll("^\\s+", "");
	

}
/**
 * Returns the short month name, such as "Jan", using the device's default locale.
 */
public String gettodaymonth()
 {
  Calendar caa = Calendar.getInstance(); 
  
  SimpleDateFormat dfx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  
  SimpleDateFormat df = new SimpleDateFormat("MMM");
  
  String formattedDate = df.format(caa.getTime());
  
  return formattedDate;
	}
//date picker for the date of birth
	private DatePickerDialog.OnDateSetListener datePickerListener =  new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
	@Override
	public void onDateSet(DatePicker view, int selectedYear,
	                      int selectedMonth, int selectedDay) {
	   String year1  = String.valueOf(selectedYear);
	   // DatePicker gives months from 0, so 1 is added before the text is parsed as
	   // month/day/year.
	   String month1 = String.valueOf(selectedMonth + 1);
	   String day1   = String.valueOf(selectedDay);

	   TextView txtdob = (TextView) getView().findViewById(R.id.txtdate);
	   
	   txtdob.setText(month1 + "/" + day1 + "/" + year1);
		    
		 String datex = txtdob.getText().toString();
		 
		 // reformat the picked MM/dd/yyyy date as dd-MMM-yyyy
		 SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
		 // Date.parse reads the month/day/year text as local time and returns milliseconds, which
		 // SimpleDateFormat accepts as a Number. The view ends up showing dd-MMM-yyyy in the
		 // default locale.
		 String d = f.format(Date.parse(datex));
		 txtdob.setText(d);
	}
};

//date picker for the date of joining
private DatePickerDialog.OnDateSetListener datePickerListener2 =  new DatePickerDialog.OnDateSetListener() {

  // when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
                    int selectedMonth, int selectedDay) {
 String year1  = String.valueOf(selectedYear);
 String month1 = String.valueOf(selectedMonth + 1);
 String day1   = String.valueOf(selectedDay);
         
         // Same conversion as the first picker, but written to the txtdoj view.
         TextView txtdoj = (TextView) getView().findViewById(R.id.txtdoj);
         
		 txtdoj.setText(month1 + "/" + day1 + "/" + year1);
	   
		 String datex = txtdoj.getText().toString();
		 
		 SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
		 String d = f.format(Date.parse(datex));
		 txtdoj.setText(d);
}
};

//date picker for the date of leaving
private DatePickerDialog.OnDateSetListener datePickerListener3 =  new DatePickerDialog.OnDateSetListener() {

  // when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
                    int selectedMonth, int selectedDay) {
 String year1  = String.valueOf(selectedYear);
 String month1 = String.valueOf(selectedMonth + 1);
 String day1   = String.valueOf(selectedDay);
         
         // Same conversion again, written to the txtdol view. The local variable is named txtdoj
         // but refers to the txtdol view.
         TextView txtdoj = (TextView) getView().findViewById(R.id.txtdol);
         
		 txtdoj.setText(month1 + "/" + day1 + "/" + year1);
	   
		 String datex = txtdoj.getText().toString();
		 
		 SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
		 String d = f.format(Date.parse(datex));
		 txtdoj.setText(d);
}
};

/**
 * Exports tenant rows matching the name field to Tenant.xls in zcommon.MEMBERDATASUBDIRECTORY,
 * then opens the file. It reopens sampleDB, writes a header row, writes one sheet row per result,
 * and saves and closes the workbook.
 */
public void convertdataintoexcel() {
	if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();


	sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

	Cursor c = null;
	Environment.getExternalStorageDirectory();

	String csvFile = "Tenant.xls";

	File file ;
	WritableWorkbook workbook ;
	// mkdirs creates any missing parent folders. Workbook.createWorkbook replaces an existing
	// Tenant.xls of the same name.
	File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
	if (!directory.isDirectory()) {
		directory.mkdirs();
	}

	try {

		file = new File(directory, csvFile);
		WorkbookSettings wbSettings = new WorkbookSettings();

		wbSettings.setLocale(new Locale("en", "EN"));

		workbook = Workbook.createWorkbook(file, wbSettings);

		// Excel sheet name; 0 is the index of the first sheet
		WritableSheet sheet = workbook.createSheet("Tenant", 0);


		// Row 0 gets 11 headers in columns 0 to 10. The nominee columns are read from the query
		// but get no header and no cell.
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


		String query = "";

		String qry = "";

		try
		{
			// The name field doubles as the filter. Typing "AB" matches any row whose name or
			// phone contains AB. An empty field gives the pattern "%%", which matches every row
			// with a non-null name or phone.
			qry = txtname.getText().toString();

			String querymain = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM " +  tableName;

			// filter by the typed name on either the name or the phone number
			query  = querymain +  " where Namex LIKE ?  or PHONE LIKE ? order by SN asc";

			c = sampleDB.rawQuery(query, new String[] { "%" + qry + "%", "%" + qry + "%" });
			if (c != null && c.moveToFirst())
			{

				do
				{
					String SN = "";
					String Namex = "";
					String wing = "";
					String acco = "";
					String ADDRESS = "";
					String EMAIL = "";
					String PHONE = "";
					String REMARK = "";
					String DOB = "";
					String doj = "";
					String dol = "";
					String nomname = "";
					String nomadd = "";
					String nomrel = "";

					SN = c.getString(c.getColumnIndex("SN"));
					Namex = c.getString(c.getColumnIndex("Namex"));
					wing  = c.getString(c.getColumnIndex("wing")  );
					acco =  c.getString(c.getColumnIndex("acco"));
					ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
					EMAIL  = c.getString(c.getColumnIndex("EMAIL") );
					PHONE = c.getString(c.getColumnIndex("PHONE"));
					REMARK = c.getString(c.getColumnIndex("REMARK"));
					DOB = c.getString(c.getColumnIndex("DOB"));
					doj  = c.getString(c.getColumnIndex("doj") );
					dol =  c.getString(c.getColumnIndex("dol") );
					nomname =  c.getString(c.getColumnIndex("nomname")  );
					nomadd =  c.getString(c.getColumnIndex("nomadd")  );
					nomrel =  c.getString(c.getColumnIndex("nomrel") );

					// row 0 holds the headers
					int l = c.getPosition() + 1;

					// Each cell is placed by column index, so these indexes must line up with the
					// header labels written to row 0.
					sheet.addCell(new Label(0, l, SN));
					sheet.addCell(new Label(1, l, Namex));
					sheet.addCell(new Label(2, l, wing));
					sheet.addCell(new Label(3, l, acco));
					sheet.addCell(new Label(4, l, ADDRESS));
					sheet.addCell(new Label(5, l, EMAIL));
					sheet.addCell(new Label(6, l, PHONE));
					sheet.addCell(new Label(7, l, REMARK));
					sheet.addCell(new Label(8, l, DOB));
					sheet.addCell(new Label(9, l, doj));
					sheet.addCell(new Label(10, l, dol));


				} while (c.moveToNext());
			}

		}
		catch(SQLiteException se )
		{
		}



		c.close();

		// Cells exist only in memory until write is called, and write must come before close for
		// the file to hold them.
		workbook.write();
		workbook.close();

		Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();

		// zcommon.openFileXLS receives the saved file's path and the activity, and is called only
		// after the workbook has been written and closed.
		zcommon.openFileXLS(file.getPath(), getActivity());

	} catch (SQLiteException e) {
		Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
	} catch (RowsExceededException e) {
		Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
	} catch (WriteException e) {
		Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
	} catch (IOException e) {
		Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
	}
}

}
