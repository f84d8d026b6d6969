/*
 * Keeps the vehicle table of a local SQLite database in step with a form of text fields, three
 * date labels and two linked spinners, and exports matching rows to an .xls sheet. When the view
 * is created, getcount opens the shared sampleDB, and getiddata and getwing then query that same
 * handle to fill the SN and wing spinners. Picking an SN loads that row into the static COL_*
 * fields and then into the form. Saving or updating reads the form back into those same fields
 * before writing, and choosing a wing refills the property spinner from flatdetail. Several
 * methods close sampleDB, and the others reopen it or depend on a method that has just opened it.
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

public class entryvehicle_f extends Fragment {
	/**
	 * Used by the count, SN list, insert, update and delete queries; getduplicate and the export
	 * name the vehicle table literally instead.
	 */
	static String tableName="vehicle";
	
	/**
	 * These static fields start as column names but are overwritten with row values by
	 * getdetailsaspercursor, adddata and checkx, so every instance of this fragment shares the
	 * last values written.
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
    
    SQLiteDatabase mDb;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	int positionofcursor;
	Button btndatex,btngetfile,btncamera,btndoj,btndol;
	Spinner spserial;
	String query;
	EditText txtname ,txtemail ,txtaddress ,txtphone,txtremark,txtnomname,txtnomadd,txtnomrel;
	 Spinner spwing,spacco;
	 ImageView imgint;
	 TextView txtwelcome;
	 TextView txtinfo;
	 TextView txtdate;
	 TextView txtdoj;
	 TextView txtdol;
	 ProgressBar progressBar1;
	 Dialog dialogyesno;
	 Dialog dialogok;
	
	 Dialog dialog;
	 String dbName=zcommon.commondatabase;
		/**
		 * Shared handle for every query here; getcount and getlastid close any open handle before
		 * reopening, and the insert path relies on the handle getlastid leaves open.
		 */
		SQLiteDatabase sampleDB = null;
		 /**
		  * Backs the SN spinner; index 0 is always the placeholder "Select SN", followed by each
		  * SN in the table.
		  */
		 ArrayList<String> results = new ArrayList<String>();
		 /**
		  * Index 0 is "Property"; getdetailsaspercursor uses indexOf on this list to select a
		  * stored wing.
		  */
		 ArrayList<String> wingarray = new ArrayList<String>();
		 /**
		  * Index 0 is "Prop No", followed by the flat numbers of the chosen wing.
		  */
		 ArrayList<String> proparray = new ArrayList<String>();
		 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.entryvehicle, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// getView() is usable here because onViewCreated runs after onCreateView has returned the
		// inflated layout.
		btndatex=(Button)getView().findViewById(R.id.btndatex);
		btngetfile=(Button)getView().findViewById(R.id.btngetfile);
		btncamera=(Button)getView().findViewById(R.id.btncamera);
		btndoj=(Button)getView().findViewById(R.id.btndoj);
		btndol=(Button)getView().findViewById(R.id.btndol);
		spserial=(Spinner)getView().findViewById(R.id.spserial);
		spwing=(Spinner)getView().findViewById(R.id.spsoc);
		txtname=(EditText)getView().findViewById(R.id.txtname);
		txtemail=(EditText)getView().findViewById(R.id.txtemail);
		txtaddress=(EditText)getView().findViewById(R.id.txtaddress);
		
		txtphone=(EditText)getView().findViewById(R.id.txtphone);
		txtremark=(EditText)getView().findViewById(R.id.txtremark);
		txtnomname=(EditText)getView().findViewById(R.id.txtnomname);
		txtnomadd=(EditText)getView().findViewById(R.id.txtnomadd);
		txtnomrel=(EditText)getView().findViewById(R.id.txtnomrel);
		imgint=(ImageView)getView().findViewById(R.id.imgint);
		txtwelcome=(TextView)getView().findViewById(R.id.txtwelcome);
		txtinfo=(TextView)getView().findViewById(R.id.txtinfo);
		txtdate=(TextView)getView().findViewById(R.id.txtdate);
		txtdoj=(TextView)getView().findViewById(R.id.txtdoj);
		txtdol=(TextView)getView().findViewById(R.id.txtdol);
		progressBar1 = (ProgressBar) getView().findViewById(R.id.progressBar1);
	
		
		// spinner adapter for wing
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(
				this.getActivity(), R.array.groupx,android.R.layout.simple_spinner_item);
		// This resource-based adapter stays on the wing spinner only until getwing replaces it
		// with the wings read from flatdetail.
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spwing.setAdapter(adapterms);
		// dateformat
		Calendar c = Calendar.getInstance();
		// The first shown DOB and DOJ use the yyyy-MM-dd pattern, while the date pickers write
		// dd-MMM-yyyy, so stored dates can be in either form.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate = (TextView) getView().findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);
		txtdoj.setText(formattedDate);
		txtdol.setText("-");
		
		
		
		
		// Order matters: getcount opens sampleDB, and getiddata and getwing query it without
		// opening it; a SQLiteException from any of them skips the rest and shows the message.
		try {
			getcount();
			getiddata();
			getwing();
			
		} catch (SQLiteException se) {
			Toast.makeText(getActivity(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		
		// date time code
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// Each picker is created once, starts at today and has its own listener, which writes into
		// one label (DOB, DOJ or DOL).
		DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
				datePickerListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		Button btndate = (Button) getView().findViewById(R.id.btndatex);
		btndate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					// Non-cancelable, so the dialog closes only through its buttons; any exception
					// while showing it is ignored.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();

				} catch (Exception ex) {
				}

			}
		});
		
		
		Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(),
				datePickerListener2, cal2.get(Calendar.YEAR),
				cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));
		btndoj = (Button) getView().findViewById(R.id.btndoj);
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
		
		Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
		DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(),
				datePickerListener3, cal3.get(Calendar.YEAR),
				cal3.get(Calendar.MONTH), cal3.get(Calendar.DAY_OF_MONTH));
		btndol = (Button) getView().findViewById(R.id.btndol);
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
		
		
		
		Button btnsavedata = (Button) getView().findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
					adddata();
				}
		});
		
		
		Button btnall = (Button) getView().findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
				// Opens the allvehicle activity to list the records; this form keeps its current
				// state.
				Intent intObj = new Intent(getActivity(), allvehicle.class);
				startActivity(intObj);
			
				}
		});
		
		
		Button btnallexcel = (Button) getView().findViewById(R.id.btnallexcel);
		btnallexcel.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
				
				convertmemberdataintoexcel();
				}
		});
	
		
Button btnupdate = (Button) getView().findViewById(R.id.btnupdate);
btnupdate.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
					((TextView) getView().findViewById(R.id.txtinfo)).setText("");
					
					// The update runs only after Yes is pressed in this confirmation dialog.
					dialogyesno = new Dialog(getActivity());
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Update ?");
					dialogyesno.show();
					Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialogyesno.dismiss();
							// The spinner item is the same interned "Select SN" string that
							// getiddata added, so this reference test does detect the placeholder,
							// which then shows an information dialog instead.
							if (spserial.getSelectedItem().toString() != "Select SN") {
							updatedata(spserial.getSelectedItem().toString());
							} else {
								
								dialogok =new Dialog(getActivity());
								dialogok.setContentView(R.layout.dialogok);
								dialogok.setTitle("Information");
								TextView txt=(TextView)dialogok.findViewById(R.id.txt);
								txt.setText("Please Select SN");
								// now that the dialog is set up, it's time to show it    
								dialogok.show();
								
								Button btnok=(Button)dialogok.findViewById(R.id.btnok);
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
						Toast.makeText(getActivity(),"Cancelled by User",Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
								}
									});
					
					
					
				}
		});
		
		
		Button btndelete = (Button) getView().findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			((TextView) getView().findViewById(R.id.txtinfo)).setText("");
			
			// Delete also asks for confirmation first.
			dialogyesno = new Dialog(getActivity());
			dialogyesno.setContentView(R.layout.dialogyesno);
			dialogyesno.setTitle("Confirm Delete ?");
			dialogyesno.show();
			
			Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialogyesno.dismiss();
					// No placeholder check here: with "Select SN" selected, the SQL becomes "where
					// SN = Select SN", fails to parse, and deletedata shows "Not Deleted".
					deletedata(spserial.getSelectedItem().toString());
			}
				});		
			Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
			btnno.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(getActivity(),"Cancelled by User",Toast.LENGTH_LONG).show();
				dialogyesno.dismiss();
						}
							});
					
		}
		});
		
		
		
		
		return;
		
	}
	/**
	 * Shows MAX(SN), not a row count, as the activity title; with SNs 1, 2 and 5 left after
	 * deletes, the title shows 5. On an empty table MAX is NULL and getInt gives 0.
	 */
	public void getcount() {
		if (sampleDB != null && sampleDB.isOpen()) {
			sampleDB.close();
		}
		// Leaves the handle open for the callers that follow, such as getiddata and getwing at
		// start-up.
		sampleDB= getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		query = "SELECT MAX(SN) FROM "+tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if(c !=null){
		c.moveToFirst();
		Integer i=c.getInt(0);
		getActivity().setTitle("Total Data   "+i.toString());
		c.close();
		}
	}
	/**
	 * Counts rows of the member table, not vehicle, on the current sampleDB without opening it;
	 * adddata compares the result with zcommon.membercount.
	 */
	public Integer getmembercount() {
		Integer i=null;
		query = "SELECT count(SN) FROM member";
		Cursor c = sampleDB.rawQuery(query, null);
		if(c !=null){
		c.moveToFirst();
		i=c.getInt(0);
		return i;
		}
		return i;
	}
/**
 * The next SN is MAX(SN) + 1, so an empty table gives NULL, read as 0, and the result is 1. If the
 * highest row is deleted, its SN is handed out again.
 */
public Integer getlastid() {
	if (sampleDB != null && sampleDB.isOpen()) {
		sampleDB.close();
	}
	// adddata relies on this reopened handle for its duplicate check, member count and insert.
	sampleDB= getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	Integer i = 1;
	query = "SELECT MAX(SN) FROM "+tableName;
	Cursor c = sampleDB.rawQuery(query, null);
	if(c !=null){
	c.moveToFirst();
		i = c.getInt(0);
		i = i + 1;
		c.close();
	}
	return i;
}

	public void getdetails() {
		sampleDB= getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String query = "SELECT COL_ADDRESS FROM "+tableName+ "where COL_NAME = '" + spserial.getSelectedItem() + "'";
		Cursor c = sampleDB.rawQuery(query, null);
		if(c !=null){
		c.moveToFirst();
		String i=c.getString(0);
		getActivity().setTitle(i.toString());
		try{
			 i = i+"1";
		txtaddress=(EditText)getView().findViewById(R.id.txtaddress);
		txtaddress.setText(i.toString());
	}catch(SQLiteException se){
		 Toast.makeText(getActivity(),se.getMessage(),
	                Toast.LENGTH_LONG).show();	
	}
	}	
	}
	public void getdetailsaspercursor(String idx) {
		    try{
			sampleDB= getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// idx comes from the SN spinner and is concatenated into the SQL; the select order
			// fixes the indices 0 to 13 read below.
			Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM "+tableName+"   where SN = "+idx, null);
			c.moveToFirst();
			// Each row value is stored in the shared static fields before it is copied into the
			// form.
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
			c.close();
			// The wing spinner is set to the stored wing and the property spinner to its
			// placeholder; the text fields and date labels are filled.
			assigndata(COL_NAME,COL_ADDRESS,COL_EMAIL,COL_PHONE,COL_REMARK,COL_DOB,COL_DOJ,COL_DOL,COL_NOMNAME,COL_NOMADD,COL_NOMREL);
			// A stored wing that is not in wingarray, such as "-" saved from a blank, gives
			// indexOf -1, which Math.max turns into the placeholder at 0.
			spwing.setSelection(Math.max(0, wingarray.indexOf(COL_WING)));
			spacco.setSelection(0);
	} 
	catch (SQLiteException se) {
		Toast.makeText(getActivity(), se.getMessage(),
				Toast.LENGTH_LONG).show();
	}
	}

/**
 * Reads the form, replaces blanks with "-" and inserts a row with the next SN. Nothing is saved if
 * the same name, phone, wing and acco are already in the vehicle table, or if the member row count
 * has reached zcommon.membercount.
 */
public void adddata() {
	new ArrayList<String>();
	// The insert below binds this SN twice.
	COL_SN = getlastid();
	// Text fields are stored in upper case; the date labels are stored as shown.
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
	if (txtdate.getText().toString()!=null) {
		COL_DOB = txtdate.getText().toString();
	} else {
		COL_DOB = "-";
	}
	// DAY_, MONTH_ and GROUP_ are always "-" on insert.
	COL_DAY = "-";
	COL_MONTH = "-";
	COL_GROUP = "-";
	if (txtdoj.getText().toString()!=null) {
		COL_DOJ = txtdoj.getText().toString();
	} else {
		COL_DOJ = "-";
	}
	
	if (txtdol.getText().toString()!=null) {
		COL_DOL = txtdol.getText().toString();
	} else {
		COL_DOL = "-";
	}
	
	COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
	COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
	COL_NOMREL = txtnomrel.getText().toString().toUpperCase();
	 
// Each empty value becomes "-". A name of only spaces is not empty, so it gets past this step and
// becomes "" once the leading whitespace is stripped below.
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
      
COL_NAME = COL_NAME.replaceAll("^\\s+", "");
// first SN is bound as text, last one as a number
Object[] insertvalues = new Object[] { String.valueOf(COL_SN), COL_NAME, COL_WING,
COL_ACCO, COL_ADDRESS,
COL_EMAIL, COL_PHONE, COL_REMARK,
COL_DOB, COL_DAY, COL_MONTH,
COL_GROUP, COL_DOJ, COL_DOL,
COL_NOMNAME, COL_NOMADD,
COL_NOMREL, COL_SN };
	
        // The duplicate check runs before the row limit, so a duplicate shows its toast even when
        // the limit has been reached.
        if (!getduplicate(COL_NAME, COL_PHONE,COL_WING,COL_ACCO)) {

                	// Inserts only while the member table holds fewer rows than
                	// zcommon.membercount; for example, a limit of 50 with 50 member rows blocks
                	// every insert.
                	if (getmembercount() < zcommon.membercount) {
                sampleDB.execSQL("INSERT INTO " + tableName
                        + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
                Toast.makeText(getActivity(), "Data Saved",
                        Toast.LENGTH_LONG).show();
                // The form is cleared and the title and SN list are refreshed from the handle
                // getcount reopens; that handle is then closed, so later queries must reopen it.
                clearx();
                getcount();
                getiddata();
                sampleDB.close();
            }else{
            	 // When the row limit is reached, an information dialog is shown and nothing is
            	 // written.
            	 dialogok =new Dialog(getActivity());
				dialogok.setContentView(R.layout.dialogok);
				dialogok.setTitle("Demo Over");
				TextView txt=(TextView)dialogok.findViewById(R.id.txt);
				txt.setText("Please Contact \nEmail : contact@vendor.example\nMobile 91 0 5550100100");
				// now that the dialog is set up, it's time to show it    
				dialogok.show();
				
				Button btnok=(Button)dialogok.findViewById(R.id.btnok);
				btnok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				dialogok.dismiss();
            }
				});
            }

        } else {
        	Toast.makeText(getActivity(), "Name , Phone No, Prperty Details already exist",
                    Toast.LENGTH_LONG).show();

        }
}

/**
 * Updates the row whose SN is idx from the form. wing and acco keep their stored values while their
 * spinners show the placeholder, and GROUP_ receives the wing spinner text.
 */
public void updatedata(String idx) {
	 try {
		   	
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			new ArrayList<String>();
			// checkx refills every COL_* field from the form, including DAY_ and MONTH_ as "-",
			// which this update then writes over the stored values.
			checkx();
			COL_GROUP = spwing.getSelectedItem().toString();
			if (COL_NAME!= null) {
			// idx comes from the SN spinner and is concatenated into the WHERE clause.
			String updatestring = "update "+tableName+" set Namex = ?"
					+ ", wing = COALESCE(?, wing), acco = COALESCE(?, acco)"
					+ ", ADDRESS = ?, EMAIL = ?"
					+ ", PHONE = ?, REMARK = ?"
					+ " , DOB = ? , DAY_ = ?"
					+ " ," + "MONTH_ = ? ,"
					+ "GROUP_ = ? ," + "doj = ? ,"
					+ "dol = ? ," + "nomname = ? ,"
					+ "nomadd = ? ," + "nomrel = ?"
					+ " "+ " where SN = "
					+ idx;
			// A placeholder binds NULL, so COALESCE keeps the stored value. For example, wing "A"
			// with "Prop No" selected updates wing to "A" and leaves acco unchanged.
			sampleDB.execSQL(updatestring, new Object[] { COL_NAME, "Property".equals(COL_WING) ? null : COL_WING,
					"Prop No".equals(COL_ACCO) ? null : COL_ACCO, COL_ADDRESS, COL_EMAIL,
					COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL,
					COL_NOMNAME, COL_NOMADD, COL_NOMREL });
				// The handle is closed before the refresh; getcount then reopens it for getiddata.
				sampleDB.close();
				Toast.makeText(getActivity(), "Data Updated",
						Toast.LENGTH_LONG).show();
				clearx();
				getcount();
				getiddata();
				
			}
		} catch (SQLiteException se) {
			// Any SQLite failure leaves the row unchanged and is reported only in the info label.
			txtinfo.setText("Not Updated");
		}
	}


public void deletedata(String idx) {
	 try {
		 sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// idx is concatenated into the SQL; an SN with no matching row deletes nothing, yet
			// "Data Deleted" is still shown.
			String updatestring = "delete from "+tableName+ " where SN = "+ idx;
			sampleDB.execSQL(updatestring);
			Toast.makeText(getActivity(), "Data Deleted",
					Toast.LENGTH_LONG).show();
			sampleDB.close();
			// The form is cleared and the title and SN list are refreshed, as after an update.
			clearx();
			getcount();
			getiddata();
		} catch (SQLiteException se) {
		txtinfo.setText("Not Deleted");
		
	}
}

/**
 * Rebuilds the SN spinner from every SN in the table, with no ORDER BY, so the list follows the
 * order the query returns; it needs sampleDB already open.
 */
public void getiddata() {
	clearx();
	results.clear();
	
	 spserial=(Spinner)getView().findViewById(R.id.spserial);
	 results.clear();
	 results.add("Select SN");
	 try{
	  Cursor c = sampleDB.rawQuery("SELECT SN FROM "+tableName,null);
	  if (c != null ) {
		    if  (c.moveToFirst()) 
		    {
		      do {
		            String firstName = c.getString(c.getColumnIndex("SN"));
		            results.add(firstName);
			  	 } while (c.moveToNext());
		      }
		    }
		c.close();
		ArrayAdapter<String> adapter =new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, results);
		spserial.setAdapter(adapter);
	}catch(SQLiteException se){
		txtinfo.setText(se.getMessage());	
	}
	
	
	 
	 // Setting a new adapter selects position 0, the placeholder, which loads nothing; picking any
	 // real SN fills the form from that row.
	 spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
			String position= String.valueOf(spserial.getSelectedItem());
			if (position != "Select SN") { 						
				getdetailsaspercursor(position);
			
			}
		
			}
			
			public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	 
	 });
}
/**
 * Resets the property spinner to only its placeholder, then lists the distinct wings from
 * flatdetail; picking a wing fills the property list for that wing.
 */
public void getwing() {
	try{
	proparray.clear();
	 spacco=(Spinner)getView().findViewById(R.id.spacco);
	 proparray.add("Prop No");
		ArrayAdapter<String> adapter =new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, proparray);
		spacco.setAdapter(adapter);
		
	}catch(SQLiteException se){
	}
	
	 wingarray.clear();
	 spwing=(Spinner)getView().findViewById(R.id.spsoc);
	 wingarray.add("Property");
	 try{
	  Cursor c = sampleDB.rawQuery("SELECT distinct(WING) FROM flatdetail",null);
	  if (c != null ) {
		    if  (c.moveToFirst()) 
		    {
		      do {
		            String firstName = c.getString(c.getColumnIndex("WING"));
		            wingarray.add(firstName);
			  	 } while (c.moveToNext());
		      }
		    }
		c.close();
		ArrayAdapter<String> adapter =new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, wingarray);
		spwing.setAdapter(adapter);
	 
	 }catch(SQLiteException se){
		 txtinfo.setText(se.getMessage());
		
	}
	 
	 
	 
	 spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?>  parent, View view, int pos,long id) {
				String position= String.valueOf(spwing.getSelectedItem());
			// The placeholder leaves the property spinner unchanged; any real wing triggers a
			// filtered reload.
			if (position != "Property") { 						
				pronumberasperwing(position);									
			}
			}
			public void onNothingSelected(AdapterView<?> parent) {
				
	
	}

});
}
/**
 * Reopens sampleDB if it is closed, which happens after an add, update or delete, because this
 * also runs from the spinner listener.
 */
public void pronumberasperwing(String wingx) {
proparray.clear();
spacco=(Spinner)getView().findViewById(R.id.spacco);
proparray.add("Prop No");
try{
  if (!sampleDB.isOpen()) {
	  sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
  }
  // The wing is bound as a parameter; flat numbers come back in ascending order after the "Prop
  // No" placeholder.
  Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail where  wing = ?  order by FLATNUMBER asc",new String[] { wingx });
  if (c != null ) {
	    if  (c.moveToFirst()) 
	    {
	      do {
	            String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
	            proparray.add(firstName);
		  	 } while (c.moveToNext());
	      }
	    }
	c.close();
	ArrayAdapter<String> adapter =new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, proparray);
	spacco.setAdapter(adapter);
 
 }catch(SQLiteException se){
	 txtinfo.setText(se.getMessage());
	
}

}
/**
 * Like pronumberasperwing, but lists every flat number in flatdetail regardless of wing and does
 * not reopen the handle.
 */
public void pronumber() {
	proparray.clear();
	spacco=(Spinner)getView().findViewById(R.id.spacco);
	proparray.add("Prop No");
	try{
	  Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail",null);
	  if (c != null ) {
		    if  (c.moveToFirst()) 
		    {
		      do {
		            String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
		            proparray.add(firstName);
			  	 } while (c.moveToNext());
		      }
		    }
		ArrayAdapter<String> adapter =new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, proparray);
		spacco.setAdapter(adapter);
	 
	 }catch(SQLiteException se){
		 txtinfo.setText(se.getMessage());
		
	}

}

/**
 * Looks in the vehicle table. With no matching row the cursor is empty, getString
 * throws and false is returned. It returns true only when a row matched and its Namex equals namex
 * ignoring case.
 */
public Boolean getduplicate(String namex,String phonex,String wing,String acco) {
	// All four values must match exactly; adddata passes the upper-cased name and phone, and those
	// are the forms it stores.
	Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM vehicle where Namex = ? and PHONE = ? and wing = ? and acco = ?", new String[] { namex, phonex, wing, acco });
	Boolean b = false;
	if(c !=null){
		c.moveToFirst();
		String firstName;
		try{
			firstName = c.getString(c.getColumnIndex("Namex"));
				
		}
		catch(Exception e)
		{
			return b;
		}
		
	  if (firstName.equalsIgnoreCase(namex)){
		  return true; 
	  }
	}
	return b;
}

/**
 * Returns the current day of the month as two digits, for example "07".
 */
public String gettodayday() {
	Calendar caa = Calendar.getInstance();
	SimpleDateFormat datex = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");	
	SimpleDateFormat df = new SimpleDateFormat("dd");
	String formattedDate = df.format(caa.getTime());
	// formattedDate have current day of month
	return formattedDate;
}

/**
 * Empties the text fields and sets the three date labels to "-"; the spinners keep their
 * selection.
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
 * Parameter order matters: DOB goes into txtdate, doj into txtdoj and dol into txtdol.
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
 * Reads the form into the COL_* fields as adddata does, but does not touch COL_SN; updatedata then
 * overwrites COL_GROUP.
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
	if (txtdate.getText().toString()!=null) {
		COL_DOB = txtdate.getText().toString();
	} else {
		COL_DOB = "-";
	}
	COL_DAY = "-";
	COL_MONTH = "-";
	COL_GROUP = "-";
	if (txtdoj.getText().toString()!=null) {
		COL_DOJ = txtdoj.getText().toString();
	} else {
		COL_DOJ = "-";
	}
	
	if (txtdol.getText().toString()!=null) {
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
// Leading whitespace is stripped after the blank check, so an all-space name ends up as "".
COL_NAME = COL_NAME.replaceAll("^\\s+", "");
}

/**
 * Returns the short month name of the current date in the default locale, for example "Mar" for an
 * English locale.
 */
public String gettodaymonth() {
	Calendar caa = Calendar.getInstance();
	SimpleDateFormat datex = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");	
	SimpleDateFormat df = new SimpleDateFormat("MMM");
	String formattedDate = df.format(caa.getTime());
	return formattedDate;
}

private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
	
	@Override
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
		 
            // set selected date into textview
			String year1 = String.valueOf(selectedYear);
			// The picker's month is 0-based, so 1 is added; picking month index 0 and day 5 gives
			// "1/5/" plus the year.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
        	TextView txtdob = (TextView) getView().findViewById(R.id.txtdate);
        	
            txtdob.setText(month1 + "/" + day1 + "/" + year1);
			String datex=txtdob.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			// Date.parse reads the M/d/yyyy text as local time, and the result is reformatted as
			// dd-MMM-yyyy, so "1/5/" plus a year becomes "05-Jan-" plus that year.
			String d2 = f.format(Long.valueOf(Date.parse(datex)));
			txtdob.setText(d2);


	}
};
// date on doj 
private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
	
	@Override
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
		 
        // set selected date into textview
		String year1 = String.valueOf(selectedYear);
		// Same conversion as the DOB picker, written into the DOJ label.
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);
    	TextView txtdob = (TextView) getView().findViewById(R.id.txtdoj);
    	
        txtdob.setText(month1 + "/" + day1 + "/" + year1);
		String datex=txtdob.getText().toString();
		SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
		String d2 = f.format(Long.valueOf(Date.parse(datex)));
		txtdob.setText(d2);


		}
};
private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
	
	@Override
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
     // set selected date into textview
		String year1 = String.valueOf(selectedYear);
		// Same conversion again, written into the DOL label.
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);
    	TextView txtdob = (TextView) getView().findViewById(R.id.txtdol);
    	
        txtdob.setText(month1 + "/" + day1 + "/" + year1);
		String datex=txtdob.getText().toString();
		SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
		String d2 = f.format(Long.valueOf(Date.parse(datex)));
		txtdob.setText(d2);


		}	
	
};



/**
 * Writes matching vehicle rows into Vehicle.xls in zcommon.MEMBERDATASUBDIRECTORY, replacing any
 * earlier file, then asks zcommon to open it; sampleDB is closed afterwards in every case.
 */
public void convertmemberdataintoexcel() {
sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	Cursor c = null;

	File sd = Environment.getExternalStorageDirectory();
	
	String csvFile = "Vehicle.xls";
	
	File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
	
	// create the directory if it doesn't exist:
	if (!directory.isDirectory()) {
		// Creates missing parent directories too; the result is not checked, so a failure shows up
		// when the workbook is created.
		directory.mkdirs();
	}

	// create the new workbook
	WritableWorkbook workbook = null;
	try {
		File file = new File(directory, csvFile);
		
		WorkbookSettings wbSettings = new WorkbookSettings();

		wbSettings.setLocale(new Locale("en", "EN"));

		workbook = Workbook.createWorkbook(file, wbSettings);

		// Excel sheet name. 0 represents first sheet
		WritableSheet sheet = workbook.createSheet("Vehicle", 0);
				
				// column and row titles
				
				sheet.addCell(new Label(0, 0, "SN")); // column and row

				// Row 0 holds the six headers; in jxl, Label takes the column first and then the
				// row.
				sheet.addCell(new Label(1, 0, "Name"));

				sheet.addCell(new Label(2, 0, "Property"));

				sheet.addCell(new Label(3, 0, "Property_No"));

				sheet.addCell(new Label(4, 0, "Phone"));

				sheet.addCell(new Label(5, 0, "RemarkK"));
				
				try {
				// The name field acts as a filter on Namex or PHONE; an empty field gives "%%",
				// which matches every non-null value.
				String s = txtname.getText().toString();
				c = sampleDB
							.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM vehicle where Namex LIKE ?  or PHONE LIKE ? order by SN asc",
									new String[] { "%" + s + "%", "%" + s + "%" });
					      
				 if (c != null ) {
					    if  (c.moveToFirst()) 
					    {
					    int i = 0;
					      do {
					    	  
					    	   String SN = c.getString(c.getColumnIndex("SN"));
					    	   
					    	   String Name = c.getString(c.getColumnIndex("Namex"));
					    	   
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
					    	   
					    	
					    	   // Cursor position 0 goes to sheet row 1, so the data starts just
					    	   // below the header row.
					    	   i = c.getPosition() + 1;
							// first column is SN
	                                sheet.addCell(new Label(0, i, SN));
	                                // Only six of the fourteen columns read are written to the
	                                // sheet.
	                                sheet.addCell(new Label(1, i, Name));
	                                sheet.addCell(new Label(2, i, wing));
	                                sheet.addCell(new Label(3, i, acco));
	                                sheet.addCell(new Label(4, i, PHONE));
	                                sheet.addCell(new Label(5, i, REMARK));
	                                
				  	 } while (c.moveToNext());
					    }
				 }
				} catch (SQLiteException ex) {
				}
				 c.close();
				  // The workbook contents reach the file only on write; workbook is then set to
				  // null so the finally block does not close it a second time.
				  workbook.write();
				  workbook.close();
				  workbook = null;
				 Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
							
				 // The sheet is opened only after the file has been written and closed.
				 zcommon.openFileXLS(file.getPath(), getActivity());
	
	}catch (RowsExceededException e) {
	Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
	} catch (WriteException e) {
	Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
	} catch (IOException e1) {
	Toast.makeText(getActivity(), e1.getMessage().toString(), Toast.LENGTH_SHORT).show();
}

catch (SQLiteException ex) {
}
finally {
	// Closes the workbook if an exception stopped the write above; errors while closing are
	// ignored.
	if (workbook != null) {
		try {
			workbook.close();
		} catch (WriteException | IOException e) {
		}
	}
	sampleDB.close();
}

}


}
