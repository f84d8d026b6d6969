/*
 * Fragment form that creates, edits and deletes rows of the nonmember table in a shared SQLite
 * database, keeping its spinners and text fields in step with that table. onCreateView opens the
 * database, binds the widgets, fills the SN, group and property spinners, and wires three date
 * pickers plus save, update, delete and list buttons. Choosing an SN in spserial loads that row
 * into the form through getdetailsaspercursor and assigndata. Saving runs adddata and
 * getduplicate, and updating runs checkx and then updatedata. The static COL_ fields carry one
 * record's values between these steps, and sampleDB is a single handle that several methods reopen
 * and close; after each write the form is cleared and the count and SN list are reloaded.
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

public class a_create_non_member_database extends Fragment{

	static String tableName = "nonmember";
	/**
	 * They start out holding column-like labels, but getdetailsaspercursor, adddata and checkx
	 * overwrite them with one record's values. Being static, they are shared by every instance of
	 * this fragment; the SQL statements name their columns literally and never read these labels.
	 */
	public static Integer COL_SN = 0;
	public static String COL_NAME = "Name";
	public static String COL_WING = "wing";
	public static String COL_ACCO = "acco";
	public static String COL_ADDRESS = "ADDRESS";
	public static String COL_EMAIL = "EMAIL";
	public static String COL_PHONE = "PHONE";
	public static String COL_REMARK = "REMARK";
	public static String COL_DOB = "DOB";
	public static String COL_DAY = "DAY_";
	public static String COL_MONTH = "MONTH_";
	public static String COL_GROUP = "GROUP_";
	public static String COL_DOJ = "doj";
	public static String COL_DOL = "dol";
	public static String COL_NOMNAME = "nomname";
	public static String COL_NOMADD = "nomadd";
	public static String COL_NOMREL = "nomrel";

	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	SQLiteDatabase mDb;
	String query;
	int positionofcursor;
	
	Button btncamera;
	Button btngetfile;
	Button btndatex;
	Button btndate;
	Button btndoj;
	Button btndol;
	
	Spinner spserial;
	Spinner spwing;
	Spinner spgroupx;
	Spinner spacco;
	EditText txtname;
	EditText txtaddress;
	EditText txtemail;
	EditText txtphone;
	EditText txtremark;
	EditText txtnomname;
	EditText txtnomadd;
	EditText txtnomrel;
	
	ImageView imgint;
	
	TextView txtwelcome;
	TextView txtinfo;
	TextView txtdate;
	TextView txtdoj;
	TextView txtdol;
	
	Dialog dialog;
	Dialog dialogyesno;
	Dialog dialogok;

	ProgressBar progressBar1;
	/**
	 * sampleDB is the one handle every query method uses. adddata, updatedata and deletedata close
	 * it after writing, getlastid and the write methods reopen it unconditionally, and
	 * getdetailsaspercursor reopens it only when it is null or closed.
	 */
	String dbName= zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	/**
	 * Backs spserial: index 0 is the "Select SN" placeholder and the rest are SN values, rebuilt
	 * by getiddata.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> wingarray = new ArrayList<String>();
	/**
	 * Backs spgroupx: a "Group" placeholder followed by GRPtable names, rebuilt by getwing.
	 */
	ArrayList<String> groupx = new ArrayList<String>();
	/**
	 * Backs spacco: a "Prop No" placeholder followed by flatdetail numbers, rebuilt by pronumber.
	 */
	ArrayList<String> proparray = new ArrayList<String>();
	ArrayList<String> arrayexpenditurenew = new ArrayList<String>();

	private static Context context;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.a_create_non_member_database, container, false);

		// MODE_PRIVATE opens the database file, creating it if absent. Every query below depends
		// on this handle being opened here first.
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				Context.MODE_PRIVATE, null);
		
		btndatex = (Button) view.findViewById(R.id.btndatex);
		
		btngetfile = (Button) view.findViewById(R.id.btngetfile);
		
		btncamera = (Button) view.findViewById(R.id.btncamera);
		
		btndoj = (Button) view.findViewById(R.id.btndoj);
		btndol = (Button) view.findViewById(R.id.btndol);
		spserial = (Spinner)view.findViewById(R.id.spserial);
		spwing = (Spinner)view.findViewById(R.id.spsoc);
		spgroupx = (Spinner)view.findViewById(R.id.spgroupx);
		spacco = (Spinner)view.findViewById(R.id.spacco);
		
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
		
	      // spwing is filled from the groupx string resource, not from the database. updatedata
	      // writes its selection into both the wing and GROUP_ columns.
	      ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(),
                  R.array.groupx,
                  android.R.layout.simple_spinner_item);
            adapterms
                  .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
            spwing.setAdapter(adapterms); 
		    
            // These dates do not stay in the fields: getiddata, called below, starts with clearx,
            // which sets txtdate, txtdoj and txtdol to "-".
            Calendar c = Calendar.getInstance(); 
          	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
          	String formattedDate = df.format(c.getTime());
          	txtdate = (TextView) view.findViewById(R.id.txtdate);
          	txtdate.setText(formattedDate );
          	txtdoj.setText(formattedDate );
          	txtdol.setText("-");
           // The calls share one try block, so an SQLiteException in any of them skips the ones
           // after it. For example, if getcount fails, the SN, group and property spinners are
           // never filled.
           try {

			// getwing, called after this, sets a new adapter on spgroupx. The list the spinner
			// ends up showing is therefore getwing's.
			zcommon.FillSpinnerAndReturnOneValueToEditBox("grpname", "GRPtable", "asc", spgroupx, txtnomrel,getActivity());
			getcount(); 
			getiddata();
			getwing();
			pronumber();

		} catch (SQLiteException e) {
			Toast.makeText(getActivity(),e.getMessage(), Toast.LENGTH_LONG).show();
		}
          	// Each date button gets its own DatePickerDialog, built once here with today as the
          	// starting date. Every click shows that same instance again.
          	Calendar cal = Calendar.getInstance(TimeZone.getDefault());
  	    final DatePickerDialog datePicker;
  		datePicker = new DatePickerDialog(getActivity(),
  			    datePickerListener, cal.get(Calendar.YEAR), cal
  				    .get(Calendar.MONTH), cal
  				    .get(Calendar.DAY_OF_MONTH));
  		// btndate is looked up by the same id as btndatex, so both fields refer to one button.
  		btndate = (Button) view.findViewById(R.id.btndatex);
		btndate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Non-cancelable means back and outside touches do not close the picker; the
					// user must press one of its buttons. Any exception from showing it is
					// ignored.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");

					datePicker.show();
				} catch (Exception e) {
				}
			}
		});
		
		
          	// doj
          	Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
			final DatePickerDialog datePicker2;
			datePicker2 = new DatePickerDialog(getActivity(),
			    datePickerListener2, cal2.get(Calendar.YEAR), cal2
				    .get(Calendar.MONTH), cal2
				    .get(Calendar.DAY_OF_MONTH));
			btndoj = (Button) view.findViewById(R.id.btndoj);
			btndoj.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						datePicker2.setCancelable(false);
						datePicker2.setTitle("Select the date");

						datePicker2.show();
					} catch (Exception e) {
					}
				}
			});	
			
          	// dol
          	Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
			final DatePickerDialog datePicker3;
			datePicker3 = new DatePickerDialog(getActivity(),
			    datePickerListener3, cal3.get(Calendar.YEAR), cal3
				    .get(Calendar.MONTH), cal3
				    .get(Calendar.DAY_OF_MONTH));
			btndol = (Button) view.findViewById(R.id.btndol);
			btndol.setOnClickListener(new View.OnClickListener() {
				@Override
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
					// adddata reads the whole form itself, so nothing needs to be passed in.
					adddata();
				}
			});
			
			
			// allexpenditure
			Button btnall = (Button) view.findViewById(R.id.btnall);
			btnall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Starts the allexpenditureperson activity with no extras.
					Intent intObj = new Intent(getActivity(),
							allexpenditureperson.class);
					startActivity(intObj);
				}
			});
			
			
			Button btnupdate = (Button) view.findViewById(R.id.btnupdate);
			btnupdate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 
					// This local shadows the field and is found through the captured fragment
					// view. Clearing it drops the message left by an earlier failed update or
					// delete.
					TextView txtinfo=(TextView)view.findViewById(R.id.txtinfo);
					txtinfo.setText("");

					// A new confirmation dialog is built on every click and replaces the field's
					// reference. The yes and no buttons are looked up in this instance.
					dialogyesno = new Dialog(getActivity());
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Update ?");
					dialogyesno.show();

					Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new View.OnClickListener() { 
						@Override
						public void onClick(View v) {
							dialogyesno.dismiss();						 
							// The reference comparison matches the placeholder because the spinner
							// returns the same "Select SN" literal object that getiddata added,
							// and toString on a String returns itself.
							if (spserial.getSelectedItem().toString() != "Select SN") {
								updatedata(spserial.getSelectedItem().toString());
							} else {
							  // With the placeholder selected, only an information dialog appears
							  // and no row is written.
							  dialogok = new Dialog(getActivity());
							dialogok.setContentView(R.layout.dialogok);
							dialogok.setTitle("Information");
							TextView txt=(TextView)dialogok.findViewById(R.id.txt);
							txt.setText("Please Select SN");
							dialogok.show();
							Button btnok = (Button) dialogok.findViewById(R.id.btnok);
							btnok.setOnClickListener(new View.OnClickListener() { 
								@Override
								public void onClick(View v) {  dialogok.dismiss();}});
							
							
							}
							
							
							
						}
					});
					Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The No button only shows a toast and closes the dialog; the form and
							// table are untouched.
							Toast.makeText(getActivity(),
									"Cancelled by User",
									Toast.LENGTH_LONG)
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
					TextView txtinfo=(TextView)view.findViewById(R.id.txtinfo);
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
							// No placeholder check is made here. With "Select SN" chosen, the
							// delete statement is not valid SQL, and deletedata catches the
							// SQLiteException and shows "Not Deleted".
							deletedata(spserial.getSelectedItem().toString());
						}
					});
					Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new View.OnClickListener() { 
						@Override
						public void onClick(View v) {
							Toast.makeText(getActivity(),
									"Cancelled by User",
									Toast.LENGTH_LONG)
									.show(); 
							dialogyesno.dismiss();
						}
					});
				}
			});
     
	return view;
	}


	/**
	 * COUNT(*) always returns exactly one row. The activity title becomes, for example, "Total
	 * Data   12" for twelve rows.
	 */
	public void getcount()
	{
		// This shows the number of rows in the table.
		query = "SELECT COUNT(*) FROM " + tableName;	
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst(); 
			Integer i =  c.getInt(0);
			getActivity().setTitle("Total Data   "+i.toString());
		}
	
	}
	
	/**
	 * Computes the next SN as MAX(SN)+1; for example, a maximum of 41 gives 42. On an empty table
	 * MAX returns NULL, which the SQLite cursor reads as 0, so the result is 1.
	 */
	public Integer getlastid()
	{
		sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE, null);
		Integer i=1;
		query = "SELECT MAX(SN) FROM " + tableName;	
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst(); 
			i =  c.getInt(0);
			i=i+1;
		}
		
		return i;
	}
	
	
	/**
	 * Reads column 0 of the first result row, shows it as the activity title, and puts it into the
	 * address field with "1" appended, so "ABC" becomes "ABC1".
	 */
	public void getdetails()
	{
		sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE, null);
		String query = "SELECT COL_ADDRESS FROM " + tableName +"where COL_NAME = '"+spserial.getSelectedItem()+"'";	
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst(); 
			String i =  c.getString(0);
			getActivity().setTitle(i.toString());
			try {
				String j=i;
				j=j+"1";
				txtaddress = (EditText) getActivity().findViewById(R.id.txtaddress);
				txtaddress.setText(j.toString() );
			} catch (SQLiteException e) {
				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}
		
		}
	
	}
	

	/**
	 * Loads the row whose SN equals idx into the statics and then the form. idx is pasted into the
	 * query text, so it must be an SN value such as those getiddata lists.
	 */
	public void getdetailsaspercursor(String idx)
	{
		try{
			if (sampleDB == null || !sampleDB.isOpen())
			sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE, null);
			// The getters below read by position, so their indexes 0 to 13 must follow this SELECT
			// list. wing and acco are read, but assigndata does not show them.
			Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName +"   where SN = "+idx, null);
			// If no row matches, moveToFirst returns false and the next getInt throws
			// CursorIndexOutOfBoundsException. That exception is not an SQLiteException, so this
			// catch does not handle it.
			c.moveToFirst();
			COL_SN = c.getInt(0);
			COL_NAME = c.getString(1);
			COL_WING= c.getString(2);
			COL_ACCO= c.getString(3);
			COL_ADDRESS = c.getString(4);
			COL_EMAIL = c.getString(5);
			COL_PHONE = c.getString(6);
			COL_REMARK= c.getString(7);
			COL_DOB= c.getString(8);
			COL_DOJ= c.getString(9);
			COL_DOL= c.getString(10);
			COL_NOMNAME= c.getString(11);
			COL_NOMADD= c.getString(12);
			COL_NOMREL= c.getString(13);
			c.close();
				assigndata(COL_NAME, COL_ADDRESS, COL_EMAIL,COL_PHONE, COL_REMARK, COL_DOB,COL_DOJ,COL_DOL,COL_NOMNAME,COL_NOMADD,COL_NOMREL );
			
			
		}catch(SQLiteException e){
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		
	}

	/**
	 * Builds a new row from the form and inserts it unless getduplicate finds a match. Text fields
	 * are upper-cased, blank values become "-", and the date fields are stored as shown.
	 */
	public void adddata() {
		ArrayList<String> ar = new ArrayList<String>();
		// getlastid also reopens sampleDB, which the insert and getduplicate below rely on after
		// an earlier write closed it.
		COL_SN = getlastid();
		COL_NOMREL = spgroupx.getSelectedItem().toString();
		 	COL_NAME=txtname.getText().toString().toUpperCase();
				COL_WING=  "-";
				COL_ACCO=  "-";
 			COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
			COL_EMAIL=txtemail.getText().toString().toUpperCase();
			COL_PHONE=txtphone.getText().toString().toUpperCase();
			COL_REMARK=txtremark.getText().toString().toUpperCase();
			Calendar c = Calendar.getInstance(); 
          	SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
          	String formattedDate = df.format(c.getTime());
          	// getText().toString() does not return null, so the value is always taken from the
          	// field.
          	if (txtdate.getText().toString() != null) {
			COL_DOB = txtdate.getText().toString();
			}else{COL_DOB = "-";} 
          	COL_DAY = "-"; 
          	COL_MONTH = "-"; 
          	COL_GROUP = "-";
          	if (txtdoj.getText().toString() != null) {
			COL_DOJ = txtdoj.getText().toString();
			}else{COL_DOJ = "-";}
          	if (txtdol.getText().toString() != null) {
			COL_DOL = txtdol.getText().toString();
			}else{COL_DOL = "-";}
			COL_NOMNAME=txtnomname.getText().toString().toUpperCase();
			COL_NOMADD=txtnomadd.getText().toString().toUpperCase();
			COL_NOMREL=spgroupx.getSelectedItem().toString();
 				
 			// Each blank value becomes "-" so no column is stored empty. The check runs after
 			// upper-casing, so a field holding only spaces is not blank here.
 			if(COL_NAME.equalsIgnoreCase("")){
 				COL_NAME="-";
 				}  
 			if(COL_WING.equalsIgnoreCase("")){
 				COL_WING = "-";
 				}  
 			if(COL_ACCO.equalsIgnoreCase("")){
 				COL_ACCO = "-";
 				}  
 			if(COL_ADDRESS.equalsIgnoreCase("")){
 				COL_ADDRESS = "-";
 				}
 			if(COL_EMAIL.equalsIgnoreCase("")){
 				COL_EMAIL= "-";
 				} 
 			if(COL_PHONE.equalsIgnoreCase("")){
 				COL_PHONE= "-";
 				}
 			if(COL_REMARK.equalsIgnoreCase("")){
 				COL_REMARK= "-";
 				}
 			if(COL_DOB.equalsIgnoreCase("")){
 				COL_DOB= "-";
 				}
 			if(COL_DAY.equalsIgnoreCase("")){
 				COL_DAY= "-";
 				}
 			if(COL_MONTH.equalsIgnoreCase("")){
 				COL_MONTH= "-";
 				} 
		
 			if(COL_GROUP.equalsIgnoreCase("")){
 				COL_GROUP= "-";
 				} 
 			if(COL_DOJ.equalsIgnoreCase("")){
 				COL_DOJ= "-";
 				} 
 			if(COL_DOL.equalsIgnoreCase("")){
 				COL_DOL= "-";
 				} 
 			
 			if(COL_NOMNAME.equalsIgnoreCase("")){
 				COL_NOMNAME= "-";
 				} 
 			if(COL_NOMADD.equalsIgnoreCase("")){
 				COL_NOMADD= "-";
 				} 
 			if(COL_NOMREL.equalsIgnoreCase("")){
 				COL_NOMREL= "-";
 				} 
 			
 			// Only leading whitespace is stripped. A name of only spaces is stored as "-".
 			COL_NAME=COL_NAME.replaceAll("^\\s+", "");
 			if(COL_NAME.equalsIgnoreCase("")){
 				COL_NAME="-";
 				}
			// These reassignments run last. Whatever the form holds, a new row always stores "-"
			// for wing, acco, DAY_, MONTH_ and GROUP_. The other columns come from the form.
			COL_WING = "-";
			COL_ACCO = "-";
			COL_DAY = "-";
			COL_MONTH = "-";
			COL_GROUP = "-";
	// The INSERT below names no columns, so these 17 values must follow the table's column order:
	// SN, name, wing, acco, address, email, phone, remark, DOB, DAY_, MONTH_, GROUP_, doj, dol,
	// nomname, nomadd, nomrel.
	Object[] insertvalues = new Object[] { String.valueOf(COL_SN), COL_NAME, COL_WING,
				COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE,
				COL_REMARK, COL_DOB, COL_DAY, COL_MONTH,
				COL_GROUP, COL_DOJ, COL_DOL,
				COL_NOMNAME, COL_NOMADD, COL_NOMREL };
		// wing and acco are always "-" at this point, so in practice the check matches on name and
		// phone. For example, saving "ravi" twice with an empty phone looks for NAME "RAVI" and
		// PHONE "-", finds the first row, and shows the message instead.
		if(getduplicate(COL_NAME,COL_PHONE,COL_WING,COL_ACCO)==false){
			sampleDB.execSQL("INSERT INTO "+tableName+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
			Toast.makeText(getActivity(),"Data Saved",Toast.LENGTH_LONG).show();
			// clearx, getcount and getiddata all run before close because getcount and getiddata
			// query sampleDB.
			clearx();
			getcount();
			getiddata();
			// The handle is closed after each insert. getlastid, updatedata and deletedata reopen
			// it before use.
			sampleDB.close();
			}
			else{
				Toast.makeText(getActivity(),"Name , Phone No, Prperty Details already exist",Toast.LENGTH_LONG).show();
			}
	}
	
	/**
	 * Rewrites the row with SN equal to idx from the current form. The caller has already ruled
	 * out the "Select SN" placeholder.
	 */
	public void updatedata(String idx) {
		try{
			sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE, null);
			ArrayList<String> ar = new ArrayList<String>();
			// checkx fills the statics from the form. It is where COL_WING comes from spwing and
			// COL_NOMREL from txtnomrel, unlike adddata, which takes nomrel from spgroupx.
			checkx();
			// This replaces the "-" that checkx stored, so GROUP_ and wing both receive the spwing
			// selection.
			COL_GROUP = spwing.getSelectedItem().toString() ;
		// checkx sets COL_NAME from toString(), which never returns null, so this branch always
		// runs.
		if(COL_NAME != null){
			// acco is not in the SET list, so the spacco selection read by checkx is never
			// written. idx is appended as text to the WHERE clause.
			String updatestring = "update " + tableName + 
					" set Namex = ?, wing = ?, ADDRESS = ?, EMAIL = ?, PHONE = ?, REMARK = ? , DOB = ? , DAY_ = ? ,MONTH_ = ? ,GROUP_ = ? ,doj = ? ,dol = ? ,nomname = ? ,nomadd = ? ,nomrel = ?  where SN = " + idx;
			sampleDB.execSQL(updatestring, new Object[] { COL_NAME, COL_WING, COL_ADDRESS,
					COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DAY,
					COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL,
					COL_NOMNAME, COL_NOMADD, COL_NOMREL });
			Toast.makeText(getActivity(),"Data Updated",Toast.LENGTH_LONG).show();clearx();
				getcount(); 
				getiddata();
			sampleDB.close();
		
			}
			  
		}catch(SQLiteException e){
			txtinfo.setText("Not Updated");
			}
		finally{}
	}
	
	/**
	 * Removes the row whose SN equals idx and then refreshes the form, the count and the SN list.
	 * A failure leaves "Not Deleted" in txtinfo.
	 */
	public void deletedata(String idx) {
		try{
		sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE, null);
		String updatestring = "delete from " + tableName +
				" where SN = " + idx;
		sampleDB.execSQL(updatestring);
			Toast.makeText(getActivity(),"Data Deleted", Toast.LENGTH_LONG).show();
			clearx();
			getcount(); 
			getiddata();
			sampleDB.close();
		}catch(SQLiteException e){
			txtinfo.setText("Not Deleted");
		}
		finally{}
	}

	
	
	/**
	 * Rebuilds spserial as the placeholder followed by each SN in cursor order, then attaches the
	 * listener that loads a row when one is picked. It clears the form first, so any loaded record
	 * disappears.
	 */
	public void getiddata() {
		this.clearx();
		results.clear();
		results.clear();
		results.add("Select SN");
		try{
			Cursor c = sampleDB.rawQuery("SELECT SN FROM "+tableName, null);
			if (c != null) {
				if  (c.moveToFirst()) {
					do{
						String firstName = c.getString(c.getColumnIndex("SN"));  
						results.add(firstName);
					}while(c.moveToNext());
				}
			}
			
		    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
		    android.R.layout.simple_list_item_1, results);
		    spserial.setAdapter(adapter);
			}catch(SQLiteException e){
				txtinfo.setText(e.getMessage());
			   }
		
		// Setting a new adapter selects position 0, the placeholder, so the first callback loads
		// nothing.
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
			String position  = String.valueOf(spserial.getSelectedItem());
			// This reference check works for the same reason as the update check: it compares
			// against the same literal object stored at index 0.
			if(position!="Select SN" )
			getdetailsaspercursor(position);
				}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	
	}
	

	/**
	 * Refills spgroupx with "Group" followed by each grpname in GRPtable, in unspecified order and
	 * without removing duplicates.
	 */
	public void getwing() {
		groupx.clear();
		groupx.add("Group");
		try{
			Cursor c = sampleDB.rawQuery("SELECT grpname FROM GRPtable", null);
			String firstName=null;
			if (c != null) {
				if  (c.moveToFirst()) {
					// If reading one value fails, firstName keeps the previous row's value (null
					// on the first row), and that value is still added.
					do{try{
						firstName = c.getString(c.getColumnIndex("grpname"));
					}catch(SQLiteException e){
						txtinfo.setText(e.getMessage());
					}
						groupx.add(firstName);
					}while(c.moveToNext());
				}
			}
			
		    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
		    android.R.layout.simple_list_item_1, groupx);
		    spgroupx.setAdapter(adapter);
			}catch(SQLiteException e){
				txtinfo.setText(e.getMessage());
			   }
	}
	
	

	/**
	 * Refills spacco with "Prop No" followed by each FLATNUMBER from flatdetail. The wing, group
	 * and property spinners all start with a placeholder entry.
	 */
	public void pronumber() {
		proparray.clear();
		proparray.add("Prop No");
		try{
			Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail", null);
			if (c != null) {
				if  (c.moveToFirst()) {
					do{ 
						String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));  
						proparray.add(firstName);
					}while(c.moveToNext());
				}
			}
			
		    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
		    android.R.layout.simple_list_item_1, proparray);
		    spacco.setAdapter(adapter);
			}catch(SQLiteException e){
				txtinfo.setText(e.getMessage());
			   }
	}


	
	/**
	 * Returns true only when a row has all four values equal to the arguments. No row makes
	 * moveToFirst fail, the getString call throws, and the catch returns false.
	 */
	public Boolean  getduplicate(String namex, String phonex, String wing,String acco)
	{
		Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM " + tableName +" where Namex = ? and PHONE = ? and wing = ? and acco = ?",
				new String[] { namex, phonex, wing, acco });
		Boolean b=false;
		if (c != null) 
		{
			c.moveToFirst(); 
			String i="";
			try{i =  c.getString(c.getColumnIndex("Namex"));}
			catch (Exception e)
			{
				return b;
			}
			// A row found by the query already has Namex equal to namex, so this test only
			// confirms the match before returning true.
			if(i.equalsIgnoreCase(namex))
			{
				b=true;
				return b;
			}
		
		}
		 
		return b;
	}
	


	
	/**
	 * Returns today's day of the month as two digits, for example "07" on the seventh.
	 */
	public String gettodayday()
	{
		Calendar caa = Calendar.getInstance(); 
      	
      	SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       
      	SimpleDateFormat df = new SimpleDateFormat("dd");
      	String formattedDate2 = df.format(caa.getTime());

		return formattedDate2;
	}
	
	
	
	
	/**
	 * Empties the text fields and sets the three date labels to "-". Spinner selections are left
	 * as they are.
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
	 * Parameters are positional: callers must pass name, address, email, phone, remark, DOB, doj,
	 * dol, nomname, nomadd and nomrel in that order.
	 */
	public void assigndata(String Name,String ADDRESS,String EMAIL,String PHONE,String REMARK,String DOB,String doj,String dol,String nomname,String nomadd,String nomrel )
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
	 * Reads the form into the statics for updatedata, with the same upper-casing and blank-to-"-"
	 * rules as adddata.
	 */
	public void checkx()
	{
		COL_NAME = txtname.getText().toString().toUpperCase();
			
			COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
			COL_EMAIL = txtemail.getText().toString().toUpperCase();
			COL_PHONE= txtphone.getText().toString().toUpperCase();
			COL_REMARK= txtremark.getText().toString().toUpperCase();
			COL_DOB= txtdate.getText().toString();
			COL_NAME = txtname.getText().toString().toUpperCase();
			// Spinner placeholders are taken as real values. If nothing was picked in spacco,
			// COL_ACCO holds "Prop No".
			COL_WING = spwing.getSelectedItem().toString();
			COL_ACCO = spacco.getSelectedItem().toString();
	 			COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
				COL_EMAIL=txtemail.getText().toString().toUpperCase();
				COL_PHONE=txtphone.getText().toString().toUpperCase();
				COL_REMARK=txtremark.getText().toString().toUpperCase();
				
				Calendar c = Calendar.getInstance(); 
	          	SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
	          	String formattedDate = df.format(c.getTime());
	          	if (txtdate.getText().toString() != null) {
				COL_DOB = txtdate.getText().toString();
				}else{COL_DOB = "-";} 
	          	COL_DAY = "-";
	          	COL_MONTH = "-"; 
	          	COL_GROUP = "-";
	          	if (txtdoj.getText().toString() != null) {
				COL_DOJ = txtdoj.getText().toString();
				}else{COL_DOJ = "-";}
	          	if (txtdol.getText().toString() != null) {
				COL_DOL = txtdol.getText().toString();
				}else{COL_DOL = "-";}
	          	
				COL_NOMNAME=txtnomname.getText().toString().toUpperCase();
				COL_NOMADD=txtnomadd.getText().toString().toUpperCase();
				COL_NOMREL=txtnomrel.getText().toString().toUpperCase();
	 				
	 			if(COL_NAME.equalsIgnoreCase("")){
	 				COL_NAME="-";
	 				}  
	 			if(COL_WING.equalsIgnoreCase("")){
	 				COL_WING = "-";
	 				}  
	 			if(COL_ACCO.equalsIgnoreCase("")){
	 				COL_ACCO = "-";
	 				}  
	 			if(COL_ADDRESS.equalsIgnoreCase("")){
	 				COL_ADDRESS = "-";
	 				}
	 			if(COL_EMAIL.equalsIgnoreCase("")){
	 				COL_EMAIL= "-";
	 				} 
	 			if(COL_PHONE.equalsIgnoreCase("")){
	 				COL_PHONE= "-";
	 				}
	 			if(COL_REMARK.equalsIgnoreCase("")){
	 				COL_REMARK= "-";
	 				}
	 			if(COL_DOB.equalsIgnoreCase("")){
	 				COL_DOB= "-";
	 				}
	 			if(COL_DAY.equalsIgnoreCase("")){
	 				COL_DAY= "-";
	 				}
	 			if(COL_MONTH.equalsIgnoreCase("")){
	 				COL_MONTH= "-";
	 				} 
			
	 			if(COL_GROUP.equalsIgnoreCase("")){
	 				COL_GROUP= "-";
	 				} 
	 			if(COL_DOJ.equalsIgnoreCase("")){
	 				COL_DOJ= "-";
	 				} 
	 			if(COL_DOL.equalsIgnoreCase("")){
	 				COL_DOL= "-";
	 				} 
	 			
	 			if(COL_NOMNAME.equalsIgnoreCase("")){
	 				COL_NOMNAME= "-";
	 				} 
	 			if(COL_NOMADD.equalsIgnoreCase("")){
	 				COL_NOMADD= "-";
	 				} 
	 			if(COL_NOMREL.equalsIgnoreCase("")){
	 				COL_NOMREL= "-";
	 				} 
	 			
	 			// Leading whitespace is removed after the blank check. Unlike adddata, a name of
	 			// only spaces therefore ends up as an empty string rather than "-".
	 			COL_NAME=COL_NAME.replaceAll("^\\s+", "");
			
	
	}

	
	/**
	 * Returns the current month as a short name in the default locale, for example "Jan" in
	 * English.
	 */
	public String gettodaymonth()
	{
		Calendar caa = Calendar.getInstance(); 
      	
      	SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       
      	SimpleDateFormat df = new SimpleDateFormat("MMM");
      	String formattedDate2 = df.format(caa.getTime());

		return formattedDate2;

	}
	
	
	// datepicker
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// DatePicker months are zero-based, hence the +1. The fields are joined as "M/D/YYYY", for
		// example selectedMonth 0, day 7 and year Y give "1/7/Y". Date.parse, inherited from
		// java.util.Date, reads that text month-first and returns milliseconds. The format call
		// then accepts that number as an instant and writes "07-Jan-Y".
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 
		{
			
			String year1 = String.valueOf(selectedYear); 
			    String month1 = String.valueOf(selectedMonth + 1); 
			String day1 = String.valueOf(selectedDay);
			// The field is found through the host activity, so the fragment must be attached and
			// its view must be in that activity's hierarchy when the date is set.
			TextView txtdob = (TextView) getActivity().findViewById(R.id.txtdate);
			txtdob.setText(month1 + "/" + day1 + "/" + year1);
			String datex=txtdob.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy"); 
			String d = f.format( Date.parse(datex) );
			txtdob.setText(d); 
			 		
		}
	};
	
	// datepicker
		private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
			// Same conversion as the birth-date listener, applied to the joining-date field
			// txtdoj.
			public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 
			{
				String year1 = String.valueOf(selectedYear); 
				    String month1 = String.valueOf(selectedMonth + 1); 
				String day1 = String.valueOf(selectedDay);
				TextView txtdoj = (TextView) getActivity().findViewById(R.id.txtdoj);
				txtdoj.setText(month1 + "/" + day1 + "/" + year1);
				String datex=txtdoj.getText().toString();
				SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy"); 
				String d = f.format( Date.parse(datex) );
				txtdoj.setText(d); 
				 		
			}
		};
		
		// datepicker
		private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
			// Same conversion again, applied to the leaving-date field txtdol, which otherwise
			// reads "-".
			public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 
			{
				String year1 = String.valueOf(selectedYear); 
				    String month1 = String.valueOf(selectedMonth + 1); 
				String day1 = String.valueOf(selectedDay);
				TextView txtdol = (TextView) getActivity().findViewById(R.id.txtdol);
				txtdol.setText(month1 + "/" + day1 + "/" + year1);
				String datex=txtdol.getText().toString();
				SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy"); 
				String d = f.format( Date.parse(datex) );
				txtdol.setText(d); 
				 		
			}
		};
		
	
		/**
		 * Refills spgroupx with "-" followed by the distinct GRPtable names in ascending order. It
		 * reopens sampleDB first, so it does not depend on the handle's earlier state.
		 */
		public void fillexpenditure() {
			arrayexpenditurenew.clear();
			arrayexpenditurenew.add("-");
			try {
				sampleDB = getActivity().openOrCreateDatabase(dbName,	Context.MODE_PRIVATE, null);
				Cursor c = sampleDB.rawQuery("SELECT distinct(grpname) FROM GRPtable order by grpname asc", null);
				if (c != null) {
					if  (c.moveToFirst()) {
						do{ 
							String firstName = c.getString(c.getColumnIndex("grpname"));  
							arrayexpenditurenew.add(firstName);
						}while(c.moveToNext());
					}
				}
				
			    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
			    android.R.layout.simple_list_item_1, arrayexpenditurenew);
			    spgroupx.setAdapter(adapter);
				}catch(SQLiteException e){
					txtinfo.setText(e.getMessage());
				   }
		}
}
