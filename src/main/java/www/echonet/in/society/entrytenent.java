/*
 * Lets a user add, view, update, delete and export tenant records kept in the "tenent" table of a
 * local SQLite database. onCreate binds the form, fills the SN spinner from the table and the
 * property spinner from distinct WING values in flatdetail. Picking an SN loads that row into the
 * form through the static COL_* fields and assigndata. Picking a property reloads the
 * property-number spinner. Saving and updating read the form back into the same COL_* fields,
 * replace blanks with "-" and write them with bound parameters. The shared sampleDB connection is
 * closed after writes and reopened on demand, so call order matters.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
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

public class entrytenent extends Activity {
	
	SimpleCursorAdapter mAdapter;
	SQLiteDatabase mDb;
	Cursor mCursor;
	int positionofcursor;
	
	/**
	 * Database name passed to every openOrCreateDatabase call, so each method reaches the same
	 * file.
	 */
	String dbName = zcommon.commondatabase;
	/**
	 * The one connection shared by all methods. It is null until getcount first opens it. adddata,
	 * updatedata and deletedata close it, and several methods reopen it when it is null or closed.
	 * getmembercount, getiddata, getwing, pronumber and getduplicate use it as they find it, so
	 * they depend on an earlier call having opened it.
	 */
	SQLiteDatabase sampleDB = null;
	/**
	 * Scratch field that getcount, getmembercount and getlastid overwrite with their SQL text
	 * before running it.
	 */
	String query;
	static String tableName = "tenent";
	
	/**
	 * The COL_* fields start out holding column names but are overwritten with row values by
	 * getdetailsaspercursor, adddata and checkx. After the first load or save they hold the last
	 * record's data, not names. Because they are static, every instance of this activity shares
	 * them.
	 */
	public static Integer COL_SN = 0;
    public static String COL_NAME = "Namex";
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


	EditText txtname, txtemail, txtaddress, txtphone, txtremark, txtnomadd ,txtnomname, txtnomrel;
	TextView txtwelcome, txtinfo, txtdate, txtdoj, txtdol;
	Button btncamera, btndatex, btngetfile, btndoj, btndol;
	Spinner spserial,spwing, spacco;
	
	Dialog dialog, dialogok, dialogyesno;
	
	ImageView imgint;
	ProgressBar progressBar1;
	
	/**
	 * SN spinner items. Index 0 is always the literal "Select SN" placeholder, and the SN values
	 * follow it.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Property spinner items, with the literal "Property" placeholder at index 0.
	 */
	ArrayList<String> wingarray = new ArrayList<String>();
	/**
	 * Property-number spinner items, with the literal "Prop No" placeholder at index 0. getwing,
	 * pronumberasperwing and pronumber each rebuild this list.
	 */
	ArrayList<String> proparray = new ArrayList<String>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entrytenent);
		
		btndatex = (Button) findViewById(R.id.btndatex);
		btngetfile = (Button) findViewById(R.id.btngetfile);
		btncamera = (Button) findViewById(R.id.btncamera);
		btndoj = (Button) findViewById(R.id.btndoj);
		btndol = (Button) findViewById(R.id.btndol);
		
		spserial = (Spinner) findViewById(R.id.spserial);
		spwing = (Spinner) findViewById(R.id.spsoc);
		
		txtname = (EditText) findViewById(R.id.txtname);
		txtemail = (EditText) findViewById(R.id.txtemail);
		txtaddress = (EditText) findViewById(R.id.txtaddress);
		txtphone = (EditText) findViewById(R.id.txtphone);
		txtremark = (EditText) findViewById(R.id.txtremark);
		txtnomname = (EditText) findViewById(R.id.txtnomname);
		txtnomadd = (EditText) findViewById(R.id.txtnomadd);
		txtnomrel = (EditText) findViewById(R.id.txtnomrel);
		
		imgint = (ImageView) findViewById(R.id.imgint);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);
		
		txtdoj = (TextView) findViewById(R.id.txtdoj);
		txtdol = (TextView) findViewById(R.id.txtdol);
		
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
				
		// This adapter from the groupx resource is temporary, because getwing later replaces
		// spwing's adapter with values read from flatdetail.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(this,
				R.array.groupx, android.R.layout.simple_spinner_item);
        adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spwing.setAdapter(adapterms);
		        
		// Today's date goes into the DOB and DOJ labels in yyyy-MM-dd form. The pickers write
		// dd-MMM-yyyy instead, so a record saved without using a picker keeps the yyyy-MM-dd text.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		TextView txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);
		
		txtdoj.setText(formattedDate);
		// Leaving date starts as "-", the same marker that adddata and checkx use for an empty
		// value.
		txtdol.setText("-");
		
		
		// getcount must run first because it opens sampleDB. getiddata and getwing query sampleDB
		// without opening it, and sampleDB is still null at this point.
		try{
		getcount();
		getiddata();
		getwing();
		}//end try
				
		catch(SQLiteException se)
		{
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();					
		}//end catch
		
		// Each picker dialog is built once, starting at the current date, and the same instance is
		// shown on every click instead of being rebuilt. datePickerListener writes the DOB label.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));
				Button btndate = (Button) findViewById(R.id.btndatex);
				btndate.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// With setCancelable(false), back or an outside tap cannot dismiss the
							// dialog, so it closes only through its own buttons. Any exception
							// while showing it is swallowed.
							datePicker.setCancelable(false);
							datePicker.setTitle("Select the date");
							datePicker.show();
						} catch (Exception ex) {
						}
					}
				});
		
		// Second picker, routed to datePickerListener2, which writes the joining-date label
		// txtdoj.
		Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
				DatePickerDialog datePicker2 = new DatePickerDialog(this, datePickerListener2, cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),
				cal2.get(Calendar.DAY_OF_MONTH));
				btndoj = (Button) findViewById(R.id.btndoj);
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
				
		// Third picker, routed to datePickerListener3, which writes the leaving-date label txtdol.
		Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
				DatePickerDialog datePicker3 = new DatePickerDialog(this, datePickerListener3, cal3.get(Calendar.YEAR), cal3.get(Calendar.MONTH),
				cal3.get(Calendar.DAY_OF_MONTH));
				btndol = (Button) findViewById(R.id.btndol);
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

		Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				adddata();
			}
			
		});
		
		Button btnall = (Button) findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {

                    @Override
        public void onClick(View v) {
	// Starts the alltenent activity. Nothing is passed in the intent.
	Intent intObj = new Intent(entrytenent.this,
	                          alltenent.class);
	         startActivity(intObj);      
                    }
           });
		
		
		
		Button btnallexcel = (Button) findViewById(R.id.btnallexcel);
		btnallexcel.setOnClickListener(new View.OnClickListener() {
			

                    @Override
        public void onClick(View v) {
	// Exports the rows matching the name box to an .xls file and then opens it.
	convertdataintoexcel();
                    }
           });
			
		Button btnupdate = (Button) findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				 // Clears any earlier status message so that "Not Updated" from updatedata is not
				 // confused with an older one.
				 TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				 txtinfo.setText("");				
					
					// A fresh dialog is built on every click and kept in the field so the nested
					// yes and no listeners can dismiss it.
					dialogyesno = new Dialog(entrytenent.this);
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Update ?");

					dialogyesno.show();

					Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialogyesno.dismiss();
							// The placeholder is the same literal object that getiddata added to
							// results, and getSelectedItem().toString() returns that object. The
							// reference comparison therefore separates the placeholder from real
							// SN values. A real SN goes to updatedata; otherwise an information
							// dialog asks the user to pick one.
							if(spserial.getSelectedItem().toString() != "Select SN") {
							updatedata(spserial.getSelectedItem().toString());
							}//end if
							else
							{
								dialogok = new Dialog(entrytenent.this);
								dialogok.setContentView(R.layout.dialogok);
								dialogok.setTitle("Information");
								TextView txt = (TextView) dialogok.findViewById(R.id.txt);
								txt.setText("Please Select SN");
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


					Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
							dialogyesno.dismiss();
						}
					});
								
			}
			
		});
		
		Button btndelete = (Button) findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
					// Same confirm flow as update. Unlike update, the yes handler makes no
					// placeholder check, and deletedata receives whatever text is selected. On an
					// SQL error deletedata writes "Not Deleted" to txtinfo.
					dialogyesno = new Dialog(entrytenent.this);
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete ?");

					dialogyesno.show();

					Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialogyesno.dismiss();
							deletedata(spserial.getSelectedItem().toString());
							
						}
					});


					Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
							dialogyesno.dismiss();
						}
					});
								
			}
			
		});

		
		
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Shows the highest SN in the title, not a row count, so gaps left by deletions are not
	 * reflected. It is also the first method onCreate calls, so it opens the shared connection.
	 */
	public void getcount()
	{
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			Integer i = c.getInt(0);
			//place the current record number to the top label
			setTitle("Total Data   "+ i.toString());
			c.close();

		}//end if
		
	}
	
	/**
	 * Counts rows in the member table, not in tenent. adddata compares the result with
	 * zcommon.membercount to allow or refuse an insert. The method does not open the connection
	 * itself and returns null if no cursor comes back.
	 */
	public Integer getmembercount()
	{
	
	    Integer i = null;
	   
	    query = "SELECT count(SN) FROM member";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			c.close();
		}//end if
		
			return i;
	}
	
	/**
	 * Next serial number is MAX(SN) + 1. For example, if the highest SN is 7, the new record gets
	 * 8. The initial 1 is kept only when no cursor is returned.
	 */
	public Integer getlastid()
	{
	
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		Integer i = 1;
		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			Integer i1 = c.getInt(0);
			i=i1+1;
			c.close();
		}//end if
		return i;
	}
	
	
	/**
	 * Runs a one-column query keyed on the selected SN spinner item. It puts the first value in
	 * the title and writes it, with "1" appended, into the address field. The catch covers only
	 * the view update, not the query.
	 */
	public void getdetails()
	{
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String query = "SELECT COL_ADDRESS FROM " + tableName + "where COL_NAME = '" + spserial.getSelectedItem() + "'";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			String i  = c.getString(0);
			c.close();
			setTitle(i.toString());
			try{
			i=i+"1";
			EditText txtaddress = (EditText) findViewById(R.id.txtaddress);
			txtaddress.setText(i.toString());
			
			
			}catch(SQLiteException  se)
			{
				Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
				
			}
			
		}//end if
		
	}
	
	public void getdetailsaspercursor(String idx)
	{
		try{
			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			// The column order in this SELECT fixes the cursor indexes 0 to 13 used below, so
			// adding or reordering a column means changing both together. The SN text is placed
			// straight into the WHERE clause.
			Cursor c=sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  "
					+",nomrel  FROM " + tableName + "   where SN = " + idx, null);
			c.moveToFirst();
		    
			COL_SN = c.getInt(0);
		    COL_NAME = c.getString(1) ;
		    // COL_WING and COL_ACCO are loaded but not passed to assigndata, so the property
		    // spinners stay where they were and do not move to the stored values.
		    COL_WING = c.getString(2);
		    COL_ACCO = c.getString(3);
		    COL_ADDRESS = c.getString(4);
		    COL_EMAIL = c.getString(5) ;
		    COL_PHONE  = c.getString(6);
		    COL_REMARK  = c.getString(7);
		    COL_DOB = c.getString(8) ;
		    COL_DOJ = c.getString(9);
		    COL_DOL = c.getString(10);
		    COL_NOMNAME = c.getString(11);
		    COL_NOMADD  = c.getString(12) ;
		    COL_NOMREL = c.getString(13) ;
		    c.close();
						
			// This pushes the eleven text values into the form. Editing them and confirming update
			// writes them back through checkx and updatedata.
			assigndata(COL_NAME,COL_ADDRESS , COL_EMAIL, COL_PHONE,COL_REMARK, COL_DOB, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL);
		}
		catch(SQLiteException  se)
		{
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		
		}
	
	}
	
	public void adddata()
	{
		ArrayList<String> results = new ArrayList<String>();
		//recalling the last serial number of the database
		
	    
	    COL_SN = getlastid();
	    // Text fields are upper-cased; the three date labels are stored exactly as shown.
	    COL_NAME = txtname.getText().toString().toUpperCase();
	    COL_WING = spwing.getSelectedItem().toString();
		// spacco exists here only because getwing assigned it during onCreate.
		COL_ACCO = spacco.getSelectedItem().toString();
	    COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
	    COL_EMAIL = txtemail.getText().toString().toUpperCase();
	    COL_PHONE  = txtphone.getText().toString().toUpperCase();
	    COL_REMARK  = txtremark.getText().toString().toUpperCase();	
			
	    Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		
			if(txtdate.getText().toString() != null)
			{
				COL_DOB = txtdate.getText().toString();
			}
			else
			{
				COL_DOB = "-";	
			}
			// DAY_, MONTH_ and GROUP_ are always stored as "-" on insert. Only updatedata later
			// gives GROUP_ a real value.
			COL_DAY = "-";
			COL_MONTH = "-";
			COL_GROUP = "-";
		
			if(txtdoj.getText().toString() != null)
			{
				COL_DOJ = txtdoj.getText().toString();
			}
			else
			{
				COL_DOJ = "-";	
			}
			
			if(txtdol.getText().toString() != null)
			{
				COL_DOL  = txtdol.getText().toString();
			}
			else
			{
				COL_DOL  = "-";	
			}
			
			
			COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
			COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
			COL_NOMREL = txtnomrel.getText().toString().toUpperCase() ;
		       	
		// Each empty field becomes "-", so no column is stored as an empty string. The comparison
		// is exact, so a value made only of spaces is not caught here.
		if(COL_NAME.equalsIgnoreCase(""))
		{
			COL_NAME="-";
		}
		if(COL_WING.equalsIgnoreCase(""))
		{
			COL_WING="-";
		}
		if(COL_ACCO.equalsIgnoreCase(""))
		{
			COL_ACCO="-";
		}

		if(COL_ADDRESS.equalsIgnoreCase(""))
		{
			COL_ADDRESS="-";
		}
		if(COL_EMAIL.equalsIgnoreCase(""))
		{
			COL_EMAIL="-";
		}
		if(COL_PHONE.equalsIgnoreCase(""))
		{
			COL_PHONE="-";
		}
		
		if(COL_REMARK.equalsIgnoreCase(""))
		{
			COL_REMARK="-";
		}
		
		if(COL_DOB.equalsIgnoreCase(""))
		{
			COL_DOB="-";
		}
			
		
		if(COL_DAY.equalsIgnoreCase(""))
		{
			COL_DAY="-";
		}
		
		if(COL_MONTH.equalsIgnoreCase(""))
		{
			COL_MONTH="-";
		}

		if(COL_GROUP.equalsIgnoreCase(""))
		{
			COL_GROUP="-";
		}

		if(COL_DOJ.equalsIgnoreCase(""))
		{
			COL_DOJ="-";
		}
		
		if(COL_DOL .equalsIgnoreCase(""))
		{
			COL_DOL ="-";
		}
		
		if(COL_NOMNAME.equalsIgnoreCase(""))
		{
			COL_NOMNAME="-";
		}
		
		if(COL_NOMADD.equalsIgnoreCase(""))
		{
			COL_NOMADD="-";
		}
		
		if(COL_NOMREL.equalsIgnoreCase(""))
		{
			COL_NOMREL="-";
		}
		
		// Leading whitespace is stripped after the "-" substitution. A name typed as three spaces
		// therefore passes the check above unchanged and is stored as an empty string.
		COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		// There are eighteen placeholders matching the eighteen values below. With no column list,
		// the INSERT depends on tenent's column order. SN goes first as text and appears again as
		// the eighteenth value.
		String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
		
		// The duplicate test runs against the member table, matching name, phone, property and
		// property number.
		if(getduplicate(COL_NAME,COL_PHONE,COL_WING,COL_ACCO) == false)
		{	
			// Inserts are allowed only while the member row count is below zcommon.membercount.
			// Otherwise an information dialog is shown and nothing is written.
			if(getmembercount() < zcommon.membercount)
			{
				sampleDB.execSQL("INSERT INTO " + tableName
					+ " Values (" + insertstring + ");", new Object[] { String.valueOf(COL_SN), COL_NAME, COL_WING, COL_ACCO,
					COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL,
					COL_NOMNAME, COL_NOMADD, COL_NOMREL, COL_SN });
	        	Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
	    		clearx();
	    		// getcount refreshes the title and getiddata rebuilds the SN spinner. Both run
	    		// before close because getiddata uses the connection without reopening it.
	    		getcount();
			    getiddata();
			    sampleDB.close();
			}//end if		
			else
			{
				 dialogok = new Dialog(this);
						dialogok.setContentView(R.layout.dialogok);
						dialogok.setTitle("Demo Over");
						TextView txt = (TextView) dialogok.findViewById(R.id.txt);
						txt.setText("Please Contact \nEmail : support@mail.example\nMobile 00 0 0000000000");
						dialogok.show();

						Button btnok = (Button) dialogok.findViewById(R.id.btnok);
						btnok.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialogok.dismiss();
							}
						});
			}// end else
	    }//end if
	    else
	    {
	    	Toast.makeText(getApplicationContext(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();
	    }//end else
		
	}
	
	public void updatedata(String idx)
	{
		
		try{
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null); 
		ArrayList<String> results = new ArrayList<String>();
		// checkx fills every COL_* field from the form. The next line then replaces COL_GROUP's
		// "-" with the selected property.
		checkx();
	    COL_GROUP = spwing.getSelectedItem().toString(); 
	    if(COL_NAME != null) {
		          // Fifteen columns are updated, and acco is not among them, so a changed property
		          // number is not saved. The SN text from the spinner is appended directly to the
		          // WHERE clause.
		          String updatestring = "update " + tableName + " set Namex = ?, wing = ?, ADDRESS = ?, EMAIL = ?" 
		        		 +", PHONE = ?, REMARK = ? , DOB = ? , DAY_ = ? ,MONTH_ = ?" 
		        		 +" ,GROUP_ = ? ,doj = ? ,dol = ? ,nomname = ? ,nomadd = ?" 
		        		 + " ,nomrel = ?  where SN = " + idx;   
		    	sampleDB.execSQL(updatestring, new Object[] { COL_NAME, COL_WING, COL_ADDRESS, COL_EMAIL, COL_PHONE,
		    			COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD,
		    			COL_NOMREL });
		        // Closing first is safe because getcount below reopens the connection before
		        // getiddata queries it.
		        sampleDB.close();
		        Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show();
		        clearx();
		        getcount();
				getiddata();

	      }//end if
		
		}//end try
		catch(SQLiteException  se)
		{
		// Any SQL failure in this block is reported only through this label.
		txtinfo.setText("Not Updated");
		}//end catch
	}//end method
	
	public void deletedata(String idx)
	{

		try{
		        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		        // Deletes the rows whose SN equals the given text. The same close-then-getcount
		        // order as updatedata lets getiddata run on a reopened connection.
		        String updatestring = "delete from " + tableName +" where SN = " + idx ;
		        sampleDB.execSQL(updatestring);
		        Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
		        sampleDB.close();
		        clearx();
		        getcount();
		        getiddata();
		         
		}//end try
		catch(SQLiteException  se)
		{
		         txtinfo.setText("Not Deleted");
		}//end catch
	}//end method
	
	public void getiddata()
	{
			
	      // Clears the form first, so after a save, update or delete the user starts from an empty
	      // record with "-" in all three date labels.
	      clearx();
	      results.clear();
	      spserial = (Spinner) findViewById(R.id.spserial);
	      results.clear();
	      // The placeholder must be added before the SN values so that it is the initial
	      // selection.
	      results.add("Select SN");
	      try{
	      	
	    	  // There is no ORDER BY, so SNs appear in whatever order SQLite returns them.
	    	  String selectQuery="SELECT SN FROM " + tableName ;
	      	   Cursor c = sampleDB.rawQuery(selectQuery, null);
	      		if (c != null)
	      		{
	      	      if (c.moveToFirst()) {
	      	         do{
	      	            String firstName = c.getString(c.getColumnIndex("SN"));
	      	            results.add(firstName);
	      	         }while(c.moveToNext());
	      	      }
	      		}//end if
	      		c.close();
	      		
	      ArrayAdapter<String> adapterhoa = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, results);
	      spserial.setAdapter(adapterhoa);
	     
	    }
	      catch(SQLiteException  se)
	      {
	    	  txtinfo.setText(se.getMessage());
	      }
	      // The listener is attached again on every rebuild. Setting the adapter selects index 0,
	      // and the placeholder check keeps that selection from loading a row.
	      spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		  		
		  		@Override
		  		public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2,
		  				long arg3) {
		  			
		  			String position = String.valueOf(spserial.getSelectedItem());
		  			if(position != "Select SN")
		  			{
		  			getdetailsaspercursor(position);
		  			}
		  			
		  		}//end on itemselected
		  		
		  		@Override
		  		public void onNothingSelected(AdapterView<?> arg0) {
		  		} //end nothing selected
		      
		  	});	//end spinner select
	}
	
	
	public void getwing()
	{
		
		try{
		// Resets the property-number spinner to just its placeholder until a property is chosen.
		proparray.clear();
		spacco= (Spinner) findViewById(R.id.spacco);
		proparray.add("Prop No");
		ArrayAdapter<String> adapterhoa = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, proparray);
	    spacco.setAdapter(adapterhoa);
}
catch(SQLiteException se)
{
}
		
		
		
		wingarray.clear();
		spwing = (Spinner) findViewById(R.id.spsoc);
		wingarray.add("Property");
		
		try{
			
	    	  // Fills the property spinner with each distinct WING value from flatdetail, after
	    	  // the "Property" placeholder. This replaces the adapter set in onCreate.
	    	  String selectQuery="SELECT distinct(WING) FROM flatdetail" ;
	      	   Cursor c = sampleDB.rawQuery(selectQuery, null);
	      		if (c != null)
	      		{
	      	      if (c.moveToFirst()) {
	      	         do{
	      	            String firstName = c.getString(c.getColumnIndex("WING"));
	      	            wingarray.add(firstName);
	      	         }while(c.moveToNext());
	      	      }
	      		}//end if
	      		c.close();
	      		
	      ArrayAdapter<String> adapterhoa = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, wingarray);
	      spwing.setAdapter(adapterhoa);
	     
	    }
	      catch(SQLiteException  se)
	      {
	    	  txtinfo.setText(se.getMessage());
	      }
		
		spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	  		
	  		@Override
	  		public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2,
	  				long arg3) {
	  			
	  			String position = String.valueOf(spwing.getSelectedItem());
	  			// The placeholder is the literal object added to wingarray, so the reference
	  			// comparison filters it out. A real property reloads the number spinner for that
	  			// property only.
	  			if(position != "Property")
	  			{
	  				pronumberasperwing(position);
	  			}
	  			
	  		}//end on itemselected
	  		
	  		@Override
	  		public void onNothingSelected(AdapterView<?> arg0) {
	  		} //end nothing selected
	      
	  	});	//end spinner select
	}

	
	/**
	 * Rebuilds the property-number spinner with the FLATNUMBER values of the given property, in
	 * ascending order, after the placeholder. The property value is bound as a parameter. This
	 * method opens the connection if needed, unlike getwing.
	 */
	public void pronumberasperwing(String wingx)
	{
		proparray.clear();
		spacco= (Spinner) findViewById(R.id.spacco);
		proparray.add("Prop No");
		try{
			
	    	  String selectQuery="SELECT FLATNUMBER FROM flatdetail where  wing = ?  order by FLATNUMBER asc" ;
	    	  if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
	      	   Cursor c = sampleDB.rawQuery(selectQuery, new String[] { wingx });
	      		if (c != null)
	      		{
	      	      if (c.moveToFirst()) {
	      	         do{
	      	            String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
	      	            proparray.add(firstName);
	      	         }while(c.moveToNext());
	      	      }
	      		}//end if
	      		c.close();
	      		
	      ArrayAdapter<String> adapterhoa = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, proparray);
	      spacco.setAdapter(adapterhoa);
	     
	    }
	      catch(SQLiteException  se)
	      {
	    	  txtinfo.setText(se.getMessage());
	      }
		
	}
	
	/**
	 * Same as pronumberasperwing but lists every FLATNUMBER in flatdetail with no filter and no
	 * ordering. It relies on an already open connection.
	 */
	public void pronumber()
	{
		proparray.clear();
		spacco= (Spinner) findViewById(R.id.spacco);
		proparray.add("Prop No");
		try{
			
	    	  String selectQuery="SELECT FLATNUMBER FROM flatdetail" ;
	      	   Cursor c = sampleDB.rawQuery(selectQuery, null);
	      		if (c != null)
	      		{
	      	      if (c.moveToFirst()) {
	      	         do{
	      	            String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
	      	            proparray.add(firstName);
	      	         }while(c.moveToNext());
	      	      }
	      		}//end if
	      		c.close();
	      		
	      ArrayAdapter<String> adapterhoa = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, proparray);
	      spacco.setAdapter(adapterhoa);
	     
	    }
	      catch(SQLiteException  se)
	      {
	    	  txtinfo.setText(se.getMessage());
	      }
		
	}

	public Boolean getduplicate(String namex, String phonex, String wing, String acco)
	{
		// Looks for a member row with the same name, phone, property and property number. It
		// returns true only when such a row exists.
		Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM member where Namex = ? and PHONE = ? and wing = ? and acco = ?",
				new String[] { namex, phonex, wing, acco });		    
		Boolean b = false;
	    if(c != null)
	    {
	        c.moveToFirst();
	        String firstName = ""; 
					try{ 
						// When nothing matches, the cursor is empty and moveToFirst fails. This
						// read then throws, and the catch returns false, so the exception is the
						// normal "no duplicate" path.
						firstName = c.getString(c.getColumnIndex("Namex"));
					} //end
					catch(Exception e) //end
					{
						c.close();
						return false;
					}// end
	         
	        c.close();
	        if(firstName.equalsIgnoreCase(namex))
	        { 
	        	return true;
	        }//end if
	    }//end if
		return b;
		
	}

	
	
	/**
	 * Returns the current day of the month as two digits; for example, the 5th gives "05".
	 */
	public String gettodayday()
	{
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat ss = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df = new SimpleDateFormat(
				"dd");
		String formattedDate = df.format(caa.getTime());
		return formattedDate;
	}
	
	public void clearx()
	{
		txtname.setText(null);
		txtaddress.setText(null);
		txtemail.setText(null);
		txtphone.setText(null);
		txtremark.setText(null);
		// Date labels are reset to "-" instead of today. A record saved after clearx without using
		// the pickers stores "-" for DOB and DOJ.
		txtdate.setText("-");
		txtdoj.setText("-");
		txtdol.setText("-");
		txtnomname.setText(null);
		txtnomadd.setText(null);
		txtnomrel.setText(null);
	
	}
	/**
	 * Copies a loaded record's eleven text values into the form, with no change of case or format.
	 */
	public void assigndata(String Name,String ADDRESS, String EMAIL, String PHONE,String REMARK, String DOB, String doj, String dol, String nomname, String nomadd, String nomrel)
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
	 * Prepares the COL_* fields for updatedata in the same way adddata does for an insert, apart
	 * from SN. Text is upper-cased, empty values become "-", DAY_, MONTH_ and GROUP_ are set to
	 * "-", and leading spaces are removed from the name.
	 */
	public void checkx()
	{
	    COL_NAME = txtname.getText().toString().toUpperCase();      
	    COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
	    COL_EMAIL = txtemail.getText().toString().toUpperCase();
	    COL_PHONE  = txtphone.getText().toString().toUpperCase();
	    COL_REMARK  = txtremark.getText().toString().toUpperCase();	
	    COL_DOB = txtdate.getText().toString();
	    COL_NAME = txtname.getText().toString().toUpperCase();
	    // Reads the current spinner selections, so a placeholder such as "Prop No" can be stored
	    // if the user never picked a value.
	    COL_WING = spwing.getSelectedItem().toString();
		COL_ACCO = spacco.getSelectedItem().toString();
	    COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
	    COL_EMAIL = txtemail.getText().toString().toUpperCase();
	    COL_PHONE  = txtphone.getText().toString().toUpperCase();
	    COL_REMARK  = txtremark.getText().toString().toUpperCase();	
	    Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		
			if(txtdate.getText().toString() != null)
			{
				COL_DOB = txtdate.getText().toString();
			}
			else
			{
				COL_DOB = "-";	
			}
			COL_DAY = "-";
			COL_MONTH = "-";
			COL_GROUP = "-";
		
			if(txtdoj.getText().toString() != null)
			{
				COL_DOJ = txtdoj.getText().toString();
			}
			else
			{
				COL_DOJ = "-";	
			}
			
			if(txtdol.getText().toString() != null)
			{
				COL_DOL  = txtdol.getText().toString();
			}
			else
			{
				COL_DOL  = "-";	
			}
			
			
			COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
			COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
			COL_NOMREL = txtnomrel.getText().toString().toUpperCase() ;
			

        if(COL_NAME.equalsIgnoreCase(""))
        {
            COL_NAME="-";
        }
        
        if(COL_WING.equalsIgnoreCase(""))
        {
            COL_WING="-";
        }
        
        if(COL_ACCO.equalsIgnoreCase(""))
        {
            COL_ACCO="-";
        }
        
        if(COL_ADDRESS.equalsIgnoreCase(""))
        {
            COL_ADDRESS="-";
        }
        if(COL_EMAIL.equalsIgnoreCase(""))
        {
            COL_EMAIL="-";
        }
        if(COL_PHONE.equalsIgnoreCase(""))
        {
            COL_PHONE="-";
        }
        
        if(COL_REMARK.equalsIgnoreCase(""))
        {
            COL_REMARK="-";
        }
        
        if(COL_DOB.equalsIgnoreCase(""))
        {
            COL_DOB="-";
        }
        
        if(COL_DAY.equalsIgnoreCase(""))
        {
            COL_DAY="-";
        }
        
        if(COL_MONTH.equalsIgnoreCase(""))
        {
            COL_MONTH="-";
        }
        
        if(COL_GROUP.equalsIgnoreCase(""))
        {
            COL_GROUP="-";
        }
        
        if(COL_DOJ.equalsIgnoreCase(""))
        {
            COL_DOJ="-";
        }
        
        if(COL_DOL .equalsIgnoreCase(""))
        {
            COL_DOL ="-";
        }
        
        if(COL_NOMNAME.equalsIgnoreCase(""))
        {
            COL_NOMNAME="-";
        }
        
        if(COL_NOMADD.equalsIgnoreCase(""))
        {
            COL_NOMADD="-";
        }
        
        if(COL_NOMREL.equalsIgnoreCase(""))
        {
            COL_NOMREL="-";
        }
        
        COL_NAME = COL_NAME.replaceAll("^\\s+", "");

		
	}

	/**
	 * Returns the current month as an abbreviated name in the default locale, such as "Mar" under
	 * an English locale.
	 */
	public String gettodaymonth()
	{
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat ss = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df = new SimpleDateFormat(
				"MMM");
		String formattedDate = df.format(caa.getTime());
		
		return formattedDate;
	}
    
    /**
     * Turns the picked date into dd-MMM-yyyy in the DOB label. DatePicker months are 0-based, so
     * index 2 with day 5 becomes the text 3/5/year. The deprecated static Date.parse, inherited by
     * java.sql.Date, reads that as month/day/year and returns milliseconds, which SimpleDateFormat
     * formats to 05-Mar-year.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		
		@SuppressWarnings("deprecation")
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			
			
			TextView txtdob = (TextView) findViewById(R.id.txtdate);
			txtdob.setText(month1 + "/" + day1 + "/" + year1);
			String datex = txtdob.getText().toString();
			
			SimpleDateFormat ss = new SimpleDateFormat(
					"dd-MMM-yyyy");
			String d = ss.format(Date.parse(datex));	
			txtdob.setText(d);
			
		}
	};
	
/**
 * Same conversion as datePickerListener, writing the joining-date label.
 */
private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

	// when dialog box is closed, below method will be called.
	
	@SuppressWarnings("deprecation")
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
		String year1 = String.valueOf(selectedYear);
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);
		
			
		TextView txtdob = (TextView) findViewById(R.id.txtdoj);
		txtdob.setText(month1 + "/" + day1 + "/" + year1);
		String datex = txtdob.getText().toString();
		
		SimpleDateFormat ss = new SimpleDateFormat(
				"dd-MMM-yyyy");
		String d = ss.format(Date.parse(datex));	
		txtdob.setText(d);
		
	}
};

/**
 * Same conversion again, writing the leaving-date label.
 */
private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {

	// when dialog box is closed, below method will be called.
	
	@SuppressWarnings("deprecation")
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
		String year1 = String.valueOf(selectedYear);
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);
		
			
		TextView txtdob = (TextView) findViewById(R.id.txtdol);
		txtdob.setText(month1 + "/" + day1 + "/" + year1);
		String datex = txtdob.getText().toString();
		
		SimpleDateFormat ss = new SimpleDateFormat(
				"dd-MMM-yyyy");
		String d = ss.format(Date.parse(datex));	
		txtdob.setText(d);
		
	}
};
    
	/**
	 * Writes Tenant.xls into zcommon.MEMBERDATASUBDIRECTORY, creating the directory when it is
	 * missing. Row 0 holds eleven headers, and each matching tenant becomes one row below it. The
	 * file is then opened through an ACTION_VIEW intent.
	 */
	public   void  convertdataintoexcel() {
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		Cursor c = null;
		File external = Environment.getExternalStorageDirectory();
		String csvFile = "Tenant.xls";
		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		 
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}
		
		WritableWorkbook workbook = null;
		try {
			File file = new File(directory, csvFile);
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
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
				
		    	// The name box serves as a filter on both name and phone. An empty box gives "%%",
		    	// which matches every row whose name or phone is not null.
		    	String s = txtname.getText().toString();
		    	c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  "
						+",nomrel FROM tenent where Namex LIKE ?  or PHONE LIKE ? order by SN asc",
						new String[] { "%" + s + "%", "%" + s + "%" });
				
				if (c != null) {
					if (c.moveToFirst()) {
						do {

							String SN = c.getString(c.getColumnIndex(("SN")));
							String Name = c.getString(c.getColumnIndex(("Namex")));
							String wing = c.getString(c.getColumnIndex(("wing")));
							String acco = c.getString(c.getColumnIndex(("acco")));
							String ADDRESS = c.getString(c.getColumnIndex(("ADDRESS")));
							String EMAIL = c.getString(c.getColumnIndex(("EMAIL")));
							String PHONE = c.getString(c.getColumnIndex(("PHONE")));
							String REMARK = c.getString(c.getColumnIndex(("REMARK")));
							String DOB = c.getString(c.getColumnIndex(("DOB")));
							String doj = c.getString(c.getColumnIndex(("doj")));
							String dol = c.getString(c.getColumnIndex(("dol")));
							// The nominee columns are read but not written to the sheet; only the
							// eleven header columns are filled.
							String nomname = c.getString(c.getColumnIndex(("nomname")));
							String nomadd = c.getString(c.getColumnIndex(("nomadd")));
							String nomrel = c.getString(c.getColumnIndex(("nomrel")));
							// Cursor positions start at 0 and sheet row 0 holds the headers, so
							// the first record goes to row 1.
							int i = c.getPosition() + 1;

							sheet.addCell(new Label(0,i,SN));
						    sheet.addCell(new Label(1,i,Name));
						    sheet.addCell(new Label(2,i,wing));
						    sheet.addCell(new Label(3,i,acco));
						    sheet.addCell(new Label(4,i,ADDRESS));
						    sheet.addCell(new Label(5,i,EMAIL));
						    sheet.addCell(new Label(6,i,PHONE));
						    sheet.addCell(new Label(7,i,REMARK));
						    sheet.addCell(new Label(8,i,DOB));
						    sheet.addCell(new Label(9,i,doj));
						    sheet.addCell(new Label(10,i,dol));

						} while (c.moveToNext());

					}// end if
				}// end
			}// end try
			 catch (SQLiteException se) {
			
			}// end catch
			c.close();
			

			
			workbook.write();
			workbook.close();
			// Nulling the reference keeps the finally block from closing the workbook a second
			// time after a successful write.
			workbook = null;
			Toast.makeText(getApplication(),
                    "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY,
                    Toast.LENGTH_SHORT).show();
			
			String path = 	zcommon.MEMBERDATASUBDIRECTORY;
			File fileeape = new File(path);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Uses the file's own URI, not the directory's, and the ms-excel type so an app that
			// handles spreadsheets can open it.
			Uri uri = Uri.fromFile(file);
			intent.setDataAndType(uri, "application/vnd.ms-excel");
			startActivity(intent);
			
			
		}//end try
		catch (SQLiteException se) {
		}//end catch
		catch (RowsExceededException e) {
        } //end catch
		catch (WriteException e) {
        }//end catch
		
		 catch (IOException e) {
	            // Only I/O failures reach the user. SQL and spreadsheet write errors are caught
	            // and ignored silently.
	            Toast.makeText(getApplication(), e.getMessage().toString(),
	                    Toast.LENGTH_SHORT).show();
	        }//end catch
		finally {
			// Closes the workbook only when an exception skipped the normal close above.
			if (workbook != null) {
				try {
					workbook.close();
				} catch (Exception e) {
				}
			}
		}//end finally
        
	}// end method
	

}
