/*
 * Runs a visitor register screen that keeps each visitor's form data in a local SQLite table named
 * by tableName, fills the property spinners from the flatdetail table and looks up owner phone
 * numbers in the member table. onCreateView binds the views and wires each button, then getcount,
 * getiddata and getwing open the database and fill the title and the spinners. Saving runs
 * adddata, then savephoto, then an optional sendMessage, then clearx. Picking an SN in spserial
 * loads that row through getdetailsaspercursor, and the update, exit-time and delete buttons then
 * act on it. The static COL_* fields carry the current record between these steps and the sampleDB
 * handle is shared, so several methods only work after another has opened it; photos live as
 * visitorimg/<SN>.png, and convertdataintoexcel writes matching rows to an .xls sheet.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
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

public class g_visitor extends Fragment {

	/**
	 * dialogyesno and dialogok are rebuilt on each button press; the listeners created inside
	 * reach them through these fields so they can dismiss the dialog that is currently showing.
	 */
	Dialog dialog,dialogyesno,dialogok;


	Boolean errored;
	Boolean loginStatus;

	TextView txtwelcome,txtinfo ,txtdate,txtdob,txtdoj,txtdol;
	EditText	txtname,txtemail,txtaddress,txtphone,txtuid,txtpwd,txtnomname,txtnomadd,txtnomrel
	,txtremark	,txtmethod;
	ArrayList<String> arylist = new ArrayList<String>();
	/**
	 * Request code for the camera intent; onActivityResult matches it as the string "2" and takes
	 * the thumbnail from the returned Intent.
	 */
	protected static final int CAMERA_REQUEST = 2;
	Button btndatex,btncamera,btngetfile,btndoj,btndol;
	String webmethod,pwdstring,uidstring,rolex,msg;
	Spinner 	spserial,spwing,spacco;
	/**
	 * Database name shared with the rest of the app through zcommon; every openOrCreateDatabase
	 * call in this class uses it.
	 */
	String dbName=zcommon.commondatabase;
	/**
	 * Most visitor queries build their SQL from this name, while getduplicate and
	 * convertdataintoexcel name the visitor table directly in their SQL text.
	 */
	static String tableName="visitor";
	String resultfromweb = null;
	int positionofcursor;
	ImageView imageView1;
	InputStream is = null;
	/**
	 * Holds "-" while no new photo has been taken for the form; convertBitmaptoString output
	 * replaces it, and the save handler and getdetailsaspercursor set it back to "-". Within this
	 * class it is only compared against "-" to decide whether savephoto runs.
	 */
	String imageEncoded="-";
	ByteArrayOutputStream bytearrayoutputstream;
	/**
	 * Nearly every method queries through sampleDB; openDb and several methods reassign it and the
	 * save handler closes it, so a method that only reads the handle depends on an earlier call
	 * having opened it.
	 */
	SQLiteDatabase sampleDB = null, mDb;

	private static Context context;
	Bitmap photo;
	ProgressBar progressBar1;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	ImageView imgint;
	String photofileaddress;

	/**
	 * Backing lists for the spserial, spwing and spacco adapters; each fill clears its list, puts
	 * a placeholder at index 0, adds the rows and then sets a new adapter over the list.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> wingarray = new ArrayList<String>();
	ArrayList<String> proparray = new ArrayList<String>();
	String query;
	/**
	 * Set to true by adddata only when the INSERT ran; the save handler reads it to decide whether
	 * the photo is written and the SMS messages are sent.
	 */
	boolean datasaved;


//Fields for Table
	
	public static String COL_DOL="dol";
	/**
	 * These static fields hold the record being saved, loaded or updated; adddata, checkx and
	 * getdetailsaspercursor overwrite them. Being static, they are shared by every instance of
	 * this fragment, so one screen's values stay visible to the next.
	 */
	public static Integer COL_SN = 0;
	public static String COL_NAME = "Namex";
	public static String COL_WING = "wing";
	public static   String COL_ACCO = "acco";
	public static String COL_ADDRESS = "ADDRESS";
	public static String COL_EMAIL = "EMAIL";
	public static String COL_PHONE = "PHONE";
	public static String COL_REMARK = "REMARK";
	public static String COL_DOB = "DOB";
	public static String COL_DAY = "DAY_";
	public static String COL_MONTH = "MONTH_";
	public static String COL_GROUP = "GROUP_";
	public static String COL_DOJ = "doj";
	public static String COL_NOMNAME = "nomname";
	public static String COL_NOMADD = "nomadd";
	public static  String COL_NOMREL = "nomrel";
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	 }
	
	/**
	 * Fills the date-of-birth field, which is the same txtdate view because txtdob and txtdate
	 * both bind R.id.txtdate, so adddata and checkx store the picked date as DOB.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new 
	DatePickerDialog.OnDateSetListener() {
		// called when a date has been picked in the dialog
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// The picked date is first written as month/day/year, with the zero-based month
			// shifted by one so index 0 becomes 1. Date.parse then reads that month-first text
			// back into milliseconds, and the dd-MMM-yyyy formatter writes it as a two-digit day,
			// the default locale's short month name and a four-digit year, so the three parts must
			// stay in that order.
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			txtdob.setText(month1 + "/" + day1 + "/" + year1);
			   String datex=txtdob.getText().toString();
	            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
	            String d = f.format(Date.parse(datex));
				txtdob.setText(d);

		}
	};	
	/**
	 * Same conversion as datePickerListener, writing into the entry-date field; adddata replaces
	 * that field with the current timestamp, so a picked entry date reaches the table only through
	 * checkx on update.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new 
	DatePickerDialog.OnDateSetListener() {
		// called when a date has been picked in the dialog
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			txtdoj.setText(month1 + "/" + day1 + "/" + year1);
			   String datex=txtdoj.getText().toString();
	            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
	            String d = f.format(Date.parse(datex));
				txtdoj.setText(d);

		}
	};	
	
	/**
	 * Same conversion for the exit-date field, which checkx reads into COL_DOL when a record is
	 * updated.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener3 = new 
	DatePickerDialog.OnDateSetListener() {
		// called when a date has been picked in the dialog
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			txtdol.setText(month1 + "/" + day1 + "/" + year1);
			   String datex=txtdol.getText().toString();
	            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
	            String d = f.format(Date.parse(datex));
				txtdol.setText(d);

		}
	};	
	/**
	 * Binds every view, fills the title and spinners from the database and attaches all button
	 * handlers; the database calls must come after the views they fill are bound.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		    // Inflate the layout for this fragment
	        final View view = inflater.inflate(R.layout.g_visitor, container, false);

	// txtdob and txtdate both refer to R.id.txtdate, and imageView1 and imgint both refer to
	// R.id.imgint, so a write through either name changes the same view.
	txtdob = (TextView) view.findViewById(R.id.txtdate);
	imageView1 = (ImageView) view.findViewById(R.id.imgint);
	// Photos are stored as <SN>.png in this external-storage folder; creating it here lets
	// savephoto and updatephoto open files in it later.
	String Filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/visitorimg";
	try {
		File dir = new File(Filepath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	} catch (Exception e) {
		Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
	}
	btndatex = (Button) view.findViewById(R.id.btndatex);
	btngetfile= (Button) view.findViewById (R.id.btngetfile);
	btncamera= (Button) view.findViewById (R.id.btncamera);
	btndoj= (Button) view.findViewById (R.id.btndoj);
	btndol= (Button) view.findViewById (R.id.btndol);
	spserial = (Spinner) view.findViewById (R.id.spserial);
	spwing = (Spinner) view.findViewById (R.id.spsoc);
	spacco = (Spinner) view.findViewById (R.id.spacco);
	txtname = (EditText) view.findViewById (R.id.txtname);		
	txtemail = (EditText) view.findViewById (R.id.txtemail);		
	txtaddress = (EditText) view.findViewById (R.id.txtaddress);		
	txtphone= (EditText) view.findViewById (R.id.txtphone);		
	txtremark= (EditText) view.findViewById (R.id.txtremark);		
	txtnomname= (EditText) view.findViewById (R.id.txtnomname);		
	txtnomadd= (EditText) view.findViewById (R.id.txtnomadd);		
	txtnomrel= (EditText) view.findViewById (R.id.txtnomrel);		
	imgint= (ImageView) view.findViewById (R.id.imgint);	

	txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
	txtinfo = (TextView) view.findViewById(R.id.txtinfo);
	txtdate = (TextView) view.findViewById(R.id.txtdate);
	txtdoj = (TextView) view.findViewById(R.id.txtdoj);
	txtdol = (TextView) view.findViewById(R.id.txtdol);
	progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
	 // This adapter on spwing holds until getwing, called below, sets one built from the
	 // flatdetail wings.
	 ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(), R.array.groupx,
	      android.R.layout.simple_spinner_item);
	          // Specify the layout to use when the list of choices appears
		 adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		 spwing.setAdapter(adapterms);
	
	// Today's date as yyyy-MM-dd goes into the date and entry fields; the entry field is
	// overwritten with a full timestamp at the end of this method.
	Calendar c = Calendar.getInstance();
	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	String formattedDate = df.format(c.getTime());
	txtdate = (TextView) view.findViewById(R.id.txtdate);
	txtdate.setText(formattedDate);
	txtdoj.setText(formattedDate);
	txtdol.setText("-");
	// getcount opens sampleDB through openDb, and getiddata and getwing then read that handle
	// without opening it, so these three calls must keep this order.
	try { 
		getcount();
		getiddata();
		getwing();
			} catch (SQLiteException se) {
		Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
				.show();
	}

	
	// Starts the camera with CAMERA_REQUEST; the thumbnail comes back through onActivityResult
	// into the image view that savephoto reads.
	Button btncameraz = (Button) view.findViewById(R.id.btncameraz);
	
	btncameraz.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {

			Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
	       
	      startActivityForResult(cameraIntent, CAMERA_REQUEST);  	
		}
	});
	// Each picker is built once with today's date and reused on every click, so reopening it shows
	// the last date picked.
	Calendar cal = Calendar.getInstance(TimeZone.getDefault());
	// Create a new DatePickerDialog instance and specify the current date
	// and a callback listener
	final DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
			datePickerListener,
			// set current date into datepicker
			cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
			cal.get(Calendar.DAY_OF_MONTH));
	// find the button by its id

	Button btndate = (Button) view.findViewById(R.id.btndatex);

	// Capture button click event
	btndate.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			// Show the DatePickerDialog
			try {	
			// Set non-cancelable so it closes only through its own buttons; any exception from
			// showing it is swallowed and nothing is reported.
			datePicker.setCancelable(false);	
			datePicker.setTitle("Select the date");
			datePicker.show();
			} catch(Exception e) {
			}
		}
	});
	
	Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
	// Create a new DatePickerDialog instance and specify the current date
	// and a callback listener
	final DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(),
			datePickerListener2,
			// set current date into datepicker
			cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),
			cal2.get(Calendar.DAY_OF_MONTH));
	// find the button by its id

	Button btnDOJ = (Button) view.findViewById(R.id.btndoj);

	// Capture button click event
	btnDOJ.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			// Show the DatePickerDialog
			try {	
			datePicker2.setCancelable(false);	
			datePicker2.setTitle("Select the date");
			datePicker2.show();
			} catch(Exception e) {
			}
		}
	});
	
	
	Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
	// Create a new DatePickerDialog instance and specify the current date
	// and a callback listener
	final DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(),
			datePickerListener3,
			// set current date into datepicker
			cal3.get(Calendar.YEAR), cal3.get(Calendar.MONTH),
			cal3.get(Calendar.DAY_OF_MONTH));
	// find the button by its id

	Button btnDOL = (Button) view.findViewById(R.id.btndol);

	// Capture button click event
	btnDOL.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			// Show the DatePickerDialog
			try {	
			datePicker3.setCancelable(false);	
			datePicker3.setTitle("Select the date");
			datePicker3.show();
			} catch(Exception e) {
			}
		}
	});
	
	Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);

	// Capture button click event
	btnsavedata.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {

		adddata();
	// savephoto names the file after COL_SN, which adddata has just set to the next SN, so these
	// two calls must stay in this order. The photo is written only when adddata stored the row
	// and a photo was taken for this visitor.
	if (datasaved && !"-".equals(imageEncoded)) {
	savephoto();	
	imageEncoded = "-";
	}
		         
		// The checkbox decides whether SMS messages go out; sendMessage queries sampleDB, which
		// getcount inside adddata left open, so it must run before the close below.
		CheckBox chk = (CheckBox) view.findViewById(R.id.chk);

		if (chk.isChecked() && datasaved) {
		sendMessage();
		}
		// clearx empties the text fields but leaves the spinners and the shown photo as they are.
		clearx();
		// sampleDB stays closed after this. Methods such as getlastid, getcount,
		// getdetailsaspercursor and pronumberasperwing reopen it, but those that only read the handle rely on a caller
		// having reopened it.
		sampleDB.close();
	}
	});				
	// Opens the allvisitor activity with a plain Intent; no data from this form is passed to it.
	Button btnall = (Button) view.findViewById(R.id.btnall);

	// Capture button click event
	btnall.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			Intent intObj = new Intent(getActivity(),
					allvisitor.class);
			startActivity(intObj);
	}
	});
	
	
	Button btnallexcel = (Button) view.findViewById(R.id.btnallexcel);

	// Capture button click event
	btnallexcel.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {

			try {
				// Any exception from the export is shown in txtinfo rather than as a toast.
				convertdataintoexcel();
			} catch(Exception e1) {
				txtinfo.setText(e1.getMessage().toString());
			}
	}
	});
	// Update asks for confirmation, then writes the form over the row whose SN is selected in
	// spserial.
	Button btnupdate = (Button) view.findViewById(R.id.btnupdate);

	// Capture button click event
	btnupdate.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
	          
				((TextView) view.findViewById(R.id.txtinfo)).setText("");

					            // custom dialog
					        dialogyesno = new Dialog(getActivity());
					        dialogyesno.setContentView(R.layout.dialogyesno);
					        dialogyesno.setTitle("Confirm Update ?");
					        dialogyesno.show();
					        Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes); 

					         btnyes.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
											
							            dialogyesno.dismiss();  
											
										// The placeholder at index 0 is the same string literal
										// that getiddata adds, and String.toString returns the
										// same object, so this reference check is false for the
										// placeholder and the dialog below asks for an SN.
										if (spserial.getSelectedItem().toString() != "Select SN") {
												updatedata(spserial.getSelectedItem().toString());
												}
												else {
					    		dialogok = new Dialog(getActivity());
							    dialogok.setContentView(R.layout.dialogok);
							    dialogok.setTitle("Information");
							    ((TextView)  dialogok .findViewById(R.id.txt)).setText("Please Select SN");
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
									Toast.makeText(getActivity(),"Cancelled by User",Toast.LENGTH_LONG).show();	
							            dialogyesno.dismiss();  	
					   }
					    });    
				}
			
	});


	// Records the exit: after confirmation the current timestamp goes into txtdol and COL_DOL, and
	// updateexittime writes it to the selected row.
	Button btnupdateentry = (Button) view.findViewById(R.id.btnupdateentry);

	// Capture button click event
	btnupdateentry.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
	          
				((TextView) view.findViewById(R.id.txtinfo)).setText("");

					            // custom dialog
					        dialogyesno = new Dialog(getActivity());
					        dialogyesno.setContentView(R.layout.dialogyesno);
					        dialogyesno.setTitle("Confirm Update ?");
					        dialogyesno.show();
					        Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes); 

					         btnyes.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
											
							            dialogyesno.dismiss();  
											
										if (spserial.getSelectedItem().toString() != "Select SN") {
												
												    // txtdol must be set before updateexittime runs,
												    // because checkx inside it reloads COL_DOL from that
												    // field; setting only COL_DOL would be overwritten
												    // by the old field text.
												    Calendar c = Calendar.getInstance();
												      SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
												      String formattedDate = df.format(c.getTime());
												    df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
												      formattedDate = df.format(c.getTime());
												      txtdol.setText(formattedDate);
													COL_DOL=	    formattedDate;
												updateexittime(spserial.getSelectedItem().toString());	
												}
												else {
					    		dialogok = new Dialog(getActivity());
							    dialogok.setContentView(R.layout.dialogok);
							    dialogok.setTitle("Information");
							    ((TextView)  dialogok .findViewById(R.id.txt)).setText("Please Select SN");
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
									Toast.makeText(getActivity(),"Cancelled by User",Toast.LENGTH_LONG).show();	
							            dialogyesno.dismiss();  	
					   }
					    });    
				}
			
	});
	// Delete acts on whatever spserial shows once the user confirms; deletedata removes both the
	// row and its photo file.
	Button btndelete = (Button) view.findViewById(R.id.btndelete);

	// Capture button click event
	btndelete.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
	          
				((TextView) view.findViewById(R.id.txtinfo)).setText("");

					            // custom dialog
					        dialogyesno = new Dialog(getActivity());
					        dialogyesno.setContentView(R.layout.dialogyesno);
					        dialogyesno.setTitle("Confirm Delete ?");
					        dialogyesno.show();
					        Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes); 

					         btnyes.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
							            dialogyesno.dismiss();  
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

	// Replaces the yyyy-MM-dd value set earlier with a yyyy-MM-dd HH:mm:ss timestamp, the same
	// format adddata stores as entry time.
	Calendar c1 = Calendar.getInstance();
	SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	String formattedDate1 = df1.format(c1.getTime());
	txtdoj.setText(formattedDate1);

	             return view;
	            
	}
	/**
	 * Opens a fresh handle through openDb and shows the highest SN in the activity title. An empty
	 * table gives MAX = NULL, which getInt reads as 0, so the title shows 0; after deletions the
	 * highest SN can be larger than the number of rows.
	 */
	public void getcount(){
		openDb();

	       query = "SELECT MAX(SN) FROM " + tableName;
	       Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				c.moveToFirst();
				Integer i =c.getInt(0);
				c.close();
			     getActivity().setTitle("Total Data   "+i.toString());   
			}

	}
	/**
	 * Counts rows of the member table through the already-open sampleDB; adddata compares the
	 * result with zcommon.membercount before inserting.
	 */
	public Integer getmembercount(){
		Integer i=null;
	       query = "SELECT count(SN) FROM member";
	       Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				c.moveToFirst();
				i =c.getInt(0);
				c.close();
			 
			}
return i;
	}	

	/**
	 * The next SN is the highest stored SN plus one: an empty table gives NULL, read as 0, so the
	 * first SN is 1, and with SNs 1 to 7 the next is 8. An SN freed by deleting the highest row is
	 * handed out again, and its photo file name with it.
	 */
	public Integer getlastid(){
		openDb();
		Integer i = 1;
	       query = "SELECT MAX(SN) FROM " + tableName;
	       Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				c.moveToFirst();
				i =c.getInt(0)+1;
				c.close();
			}
return i;
	}	
	/**
	 * Closes the current handle before opening a new one so repeated calls do not pile up open
	 * handles; any cursor taken from the old handle must be closed before this runs.
	 */
	private void openDb() {
		if (sampleDB != null && sampleDB.isOpen()) {
			sampleDB.close();
		}
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	}
	public void getdetails(){
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE,
				null);
	      
	       String query = "SELECT COL_ADDRESS FROM " + tableName+ "where COL_NAME = '"+spserial.getSelectedItem()+"'";
	       Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				c.moveToFirst();
				String i =c.getString(0);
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
	 * Loads one visitor row by SN into the static COL_* fields, shows its stored photo and fills
	 * the text fields. idx is placed straight into the SQL text, so it must be a numeric SN as
	 * listed in spserial.
	 */
	public void getdetailsaspercursor(String idx){
		try {
		openDb();
		Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM "+tableName+" " +
				"   where SN = "+idx.toString(), null);
				c.moveToFirst();
						// Column indexes follow the order of the SELECT list, from 0 for SN to 13
						// for nomrel.
						COL_SN =c.getInt(0);
						 COL_NAME=c.getString(1);
						 COL_WING=c.getString(2);
						 COL_ACCO=c.getString(3);
						 COL_ADDRESS=c.getString(4);
						 COL_EMAIL=c.getString(5);
						 COL_PHONE=c.getString(6);
						 COL_REMARK=c.getString(7);
						 COL_DOB=c.getString(8);
						 COL_DOJ=c.getString(9);
						 COL_DOL=c.getString(10);
						 COL_NOMNAME=c.getString(11);
						 COL_NOMADD=c.getString(12);
						 COL_NOMREL=c.getString(13);
						 c.close();

						   // The photo path is rebuilt from the loaded SN with the same naming
						   // savephoto uses; decodeFile gives null when no such file exists, and
						   // the view then shows no image.
						   photofileaddress= Environment.getExternalStorageDirectory().getAbsolutePath()
				    			   +"/visitorimg/"+COL_SN.toString()+".png";
				        Bitmap imageidx=(BitmapFactory.decodeFile(photofileaddress));		    
					    imgint.setImageBitmap(imageidx);
					    // Reset so that saving a new record after loading this one writes a photo
					    // only if a new one is taken.
					    imageEncoded = "-";

							// assigndata fills only text fields; the wing and property spinners
							// are not set from the row, which is why updatedata keeps the loaded
							// COL_WING and COL_ACCO when the wing spinner stays on its
							// placeholder.
							assigndata( COL_NAME,   COL_ADDRESS,
								    COL_EMAIL,  COL_PHONE,
								    COL_REMARK,  COL_DOB,COL_DOJ,COL_DOL,COL_NOMNAME,COL_NOMADD   ,COL_NOMREL);

			} catch (SQLiteException se) {
				Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG)
				.show();
			}
	}	
	/**
	 * Builds a new visitor row from the form and inserts it unless an identical row exists or the
	 * member limit is reached. getlastid opens the database first, and every later query in this
	 * method runs on that handle.
	 */
	public void adddata(){

		  datasaved = false;
		  // Must run first: it reopens sampleDB, which getduplicate and getmembercount read, and
		  // it sets the SN that savephoto and sendMessage use after this method returns.
		  COL_SN = getlastid();
			   COL_NAME=txtname.getText().toString().toUpperCase();   
			   COL_WING=spwing.getSelectedItem().toString();   
			   COL_ACCO=spacco.getSelectedItem().toString();   
               COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
               COL_EMAIL=txtemail.getText().toString().toUpperCase();
               COL_PHONE=txtphone.getText().toString().toUpperCase();
               COL_REMARK=txtremark.getText().toString().toUpperCase();
               Calendar c = Calendar.getInstance();
   			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
   			String formattedDate = df.format(c.getTime());
	               	// COL_DOB is the text of the date field, which clearx sets to "-" and the date
	               	// picker sets to a dd-MMM-yyyy date.
	               	if (txtdate.getText().toString() != null) { 
	               	COL_DOB= txtdate.getText().toString(); 
	               	}
	               	else { 
		               	COL_DOB= "-";    
	               	}       
               COL_DAY="-";           
               COL_MONTH="-";           
               COL_GROUP="-";           
            	if (txtdoj.getText().toString() != null) { 
                 	COL_DOJ= txtdoj.getText().toString(); 
                 	}
                 	else { 
                     	COL_DOJ= "-";    
                 	}               
            	 // The entry time is always the moment of saving as yyyy-MM-dd HH:mm:ss, replacing
            	 // whatever the entry field showed, and the exit time starts as "-" until
            	 // updateexittime sets it.
            	 c = Calendar.getInstance();
      			 df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      			  formattedDate = df.format(c.getTime());
            	txtdoj.setText(formattedDate);
            	COL_DOJ=formattedDate;
            	COL_DOL= "-"; 
			   COL_NOMNAME=txtnomname.getText().toString().toUpperCase();   
			   COL_NOMADD=txtnomadd.getText().toString().toUpperCase();   
			   COL_NOMREL=txtnomrel.getText().toString().toUpperCase();   

			   // Empty values become "-" so no column is stored blank; only the name is trimmed
			   // before the check, so a phone made of spaces is kept as typed.
			   if (COL_NAME.trim().equalsIgnoreCase("")) {
	                COL_NAME= "-";
	            }
			   if (COL_WING.equalsIgnoreCase("")) {
	            	COL_WING= "-"; 
	            }
			   if (COL_ACCO.equalsIgnoreCase("")) {
	            	COL_ACCO= "-"; 
	            }
	           
			   if (COL_ADDRESS.equalsIgnoreCase("")) {
	                COL_ADDRESS= "-";
	            }
	           
	            if (COL_EMAIL.equalsIgnoreCase("")) {
	                COL_EMAIL= "-";
	            }
	            if (COL_PHONE.equalsIgnoreCase("")) {
	                COL_PHONE= "-";
	            }
	            if (COL_REMARK.equalsIgnoreCase("")) {
	                COL_REMARK= "-";
	            }
	            if (COL_DOB.equalsIgnoreCase("")) {
	                COL_DOB= "-";
	            }
	            if (COL_DAY.equalsIgnoreCase("")) {
	                COL_DAY= "-";
	            }
	          
	            if (COL_MONTH.equalsIgnoreCase("")) {
	                COL_MONTH= "-";
	            }
	            if (COL_GROUP.equalsIgnoreCase("")) {
	                COL_GROUP= "-";
	            }
	            if (COL_DOJ.equalsIgnoreCase("")) {
	                COL_DOJ= "-";
	            }
	            if (COL_DOL.equalsIgnoreCase("")) {
	                COL_DOL= "-";
	            }
	            if (COL_NOMNAME.equalsIgnoreCase("")) {
	                COL_NOMNAME= "-";
	            }
	            if (COL_NOMADD.equalsIgnoreCase("")) {
	                COL_NOMADD= "-";
	            }
	            if (COL_NOMREL.equalsIgnoreCase("")) {
	                COL_NOMREL= "-";
	            }
	            
	            // Only leading whitespace is removed, so "  ABC" becomes "ABC". A name of only
	            // spaces was already replaced by "-".
	            COL_NAME=(COL_NAME.replaceAll("^\\s+", ""));             
	           // values are bound as parameters so typed text cannot alter the SQL
	           Object[] insertvalues = { String.valueOf(COL_SN),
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
	           
	          // Duplicates are looked up in the visitor table by name, phone, wing and acco. The
	          // values have already been upper-cased and blanks turned into "-".
	          if (!getduplicate(COL_NAME,COL_PHONE,COL_WING,COL_ACCO)) {
	        	  // The row is inserted only while the member table holds fewer rows than
	        	  // zcommon.membercount; otherwise a dialog reports the limit and datasaved stays
	        	  // false.
	        	  if (getmembercount()<zcommon.membercount) {	        	  
	          // Eighteen placeholders: SN, the sixteen form values in column order, and SN again
	          // as the last column, matching the eighteen entries of insertvalues.
	          sampleDB.execSQL("INSERT INTO "+tableName+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
	          datasaved = true;
		          Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();

		          // Refreshes the title and the SN list; getiddata also calls clearx, and getcount
		          // leaves sampleDB open for the later SMS lookup.
		          getcount();
		          getiddata();
	          }
	        	  else{      
						    		dialogok = new Dialog(getActivity());
								    dialogok.setContentView(R.layout.dialogok);
								    dialogok.setTitle("Demo Over");
								    ((TextView)  dialogok .findViewById(R.id.txt)).setText("Only 10 in numbers data allowed. "+
								    "Please Contact"+" \n"+"Email : support@vendor.example"+"\n"+"Mobile 00 0 0000000000");
								    	dialogok.show();
								    	Button btnok = (Button) dialogok.findViewById(R.id.btnok); 
						                btnok.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {				  
								    		dialogok.dismiss();  	
						   }
						    });    
	        	  }
	          }
	        else {
	        	Toast.makeText(getActivity(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();
	        }
	           
	}
	
	/**
	 * Writes the form over the row with SN idx on a handle opened here. After the update it closes
	 * that handle, saves the shown photo under idx, clears the form and reloads the title and SN
	 * list, which reopens the database.
	 */
	public void updatedata(String idx){
		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE,
					null);
			 // Captured before checkx, which replaces COL_WING and COL_ACCO with the current
			 // spinner texts.
			 String loadedwing = COL_WING, loadedacco = COL_ACCO;
			 checkx();
	           // GROUP_ stores the wing text here, whereas adddata stores "-".
	           COL_GROUP=spwing.getSelectedItem().toString();   
	           // Wing left on its placeholder: the loaded row keeps its wing and property.
	           if (spwing.getSelectedItemPosition() == 0) { COL_WING = loadedwing; COL_ACCO = loadedacco; COL_GROUP = loadedwing; }

	          if (COL_NAME!=null) {
	         // The SET list does not include SN, which stays the row's key.
	         String updatestring =  "update "+tableName+" set Namex = ?, wing = ?, acco = ?, "+
				              "ADDRESS = ?, EMAIL = ?, PHONE = ?, REMARK = ? , DOB = ? , DAY_ = ? ,MONTH_ = ? ,GROUP_ = ? ,doj = ? ,dol = ? ,nomname = ? ,nomadd = ? ,nomrel = ?  "+
	                "  where SN = "+idx;                             
	         // Values are bound in the order of the SET list; only idx is concatenated into the
	         // SQL, so it must be a plain SN.
	         Object[] updatevalues = { COL_NAME, COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK,
	        		 COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL };

	         sampleDB.execSQL(updatestring, updatevalues);

	          sampleDB.close();
	          Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG).show();
					try {
						// Rewrites <idx>.png from the image view even when no new photo was taken,
						// so a loaded photo is written back as it is shown.
						updatephoto(idx.toString());
					} catch (SQLiteException se) {
					  txtinfo .setText("Not Updated");
					}


	   			clearx();		          
	          getcount();
	          getiddata();

	           
	          }
		} catch (SQLiteException se) {
		  txtinfo .setText("Not Updated");
		}
	}

	/**
	 * Sets only the dol column of row idx to COL_DOL after checkx refreshes the COL_* fields from
	 * the form; every other stored column keeps its value.
	 */
	public void updateexittime(String idx){
		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE,
					null);
			 checkx();
	           COL_GROUP=spwing.getSelectedItem().toString();   

	          if (COL_NAME!=null) {
	         // COL_DOL is placed in the SQL between quotes; it holds the yyyy-MM-dd HH:mm:ss text
	         // the exit handler put in txtdol.
	         String updatestring =  "update "+tableName+" set dol = '"+COL_DOL+"' where SN = "+idx; 
	              
	              sampleDB.execSQL(updatestring);

	          sampleDB.close();
	          Toast.makeText(getActivity(), "Exit time updated", Toast.LENGTH_LONG).show();
				// As in updatedata, the shown image is written back to <idx>.png.
				updatephoto(idx.toString());


	   			clearx();		          
	          getcount();
	          getiddata();

	           
	          }
		} catch (SQLiteException se) {
		  txtinfo .setText("Not Updated");
		}
	}
	/**
	 * Deletes row idx and its <idx>.png file, then clears the form and reloads the title and SN
	 * list. idx goes into the SQL text, so it must be a numeric SN.
	 */
	public void deletedata(String idx){
		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE,
					null);

	     String   updatestring =  "delete from  "+tableName+"  where SN = "+idx;   
	         
	         sampleDB.execSQL(updatestring);
try {
				File file; 
			    file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/visitorimg/"+idx+".png");


			    // File.delete returns false instead of throwing when the file is missing, so the
			    // toast below is shown in either case.
			    file.delete();
		          Toast.makeText(getActivity(), "Image Deleted", Toast.LENGTH_LONG).show();
			    
			} catch (SQLiteException se) {
		        Toast.makeText(getActivity(), "Error to delete file", Toast.LENGTH_LONG).show();
				
			}
			          Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();

	          sampleDB.close();

	 			clearx();		          
	          getcount();
	          getiddata();

		} catch (SQLiteException se) {
		  txtinfo .setText("Not Deleted");
		}
	}


	
	/**
	 * Rebuilds spserial from every SN in the table behind the "Select SN" entry at index 0 and
	 * attaches the listener that loads a picked SN. It clears the form first and reads sampleDB
	 * without opening it.
	 */
	public void getiddata(){
		clearx();
   	 results.clear();
	 results.clear();
	    
	    results.add("Select SN");
		try {
			
		// With no ORDER BY, SNs appear in the order SQLite returns them.
		Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName, null);
		if (c != null) {
			if (c.moveToFirst()) {
				do {

					String firstName = c.getString(c.getColumnIndex("SN"));					
					results.add(firstName );
				} while (c.moveToNext());
			}
			c.close();
		}
				
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_list_item_1, results);
		spserial.setAdapter(adapter);
			} catch (SQLiteException se) {
			txtinfo .setText(se.getMessage())   ;
		}


		// The listener also fires for the placeholder at index 0, which the check below skips so
		// no lookup runs for it.
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				String position = String.valueOf( spserial.getSelectedItem());		   			
		    if (position!="Select SN") {
		    	getdetailsaspercursor(position);
		    }
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});	

	}
	/**
	 * Resets the property spinner to its "Prop No" entry, then fills the wing spinner with
	 * "Property" plus each distinct WING from flatdetail, using the handle opened earlier. Picking
	 * a real wing fills the property spinner through pronumberasperwing.
	 */
	public void getwing() {
		
		  try{					  
		  proparray.clear();	
		  proparray.add("Prop No");

		        
			    ArrayAdapter<String> adapterxx = new ArrayAdapter<String>(
			    		getActivity(), android.R.layout.simple_list_item_1,
			    		proparray);
			        spacco.setAdapter(adapterxx);
			        
		  } catch (SQLiteException se) {
		  }  


		  
		  wingarray.clear();	
		wingarray.add("Property");
		try {
			
			Cursor c = sampleDB.rawQuery("SELECT distinct(WING) FROM flatdetail", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c.getColumnIndex("WING"));					
						wingarray.add(firstName );
					} while (c.moveToNext());
				}
				c.close();
			}
					
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					wingarray);
			        spwing.setAdapter(adapter);
			       
				} catch (SQLiteException se) {
				txtinfo .setText(se.getMessage())   ;
			}
			        

			        spwing.setOnItemSelectedListener(
			         	      new AdapterView.OnItemSelectedListener(){
			         	        @Override
			         	        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			         	            long arg3) {

			        				String position = String.valueOf( spwing.getSelectedItem());		   			
			        		    // As in getiddata, the placeholder is the same "Property" literal
			        		    // added above, so it is skipped and the property list keeps only
			        		    // "Prop No".
			        		    if (position!="Property") {
			        		    	pronumberasperwing(position);
			        		    }

			         	        }
			         	        @Override
			         	        public void onNothingSelected(AdapterView<?> arg0) {
			         	        }
			         	    });
		
	}	

	/**
	 * Lists the flat numbers of one wing under "Prop No" and sets them on spacco. It reopens the
	 * database through openDb; wingx comes from the wing spinner, so it is one of the WING values
	 * read from flatdetail.
	 */
	public void pronumberasperwing(String wingx){
		
		  proparray.clear();	
			proparray.add("Prop No");

			try {
			openDb();
			Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail where  wing = '"+wingx+"'  order by FLATNUMBER asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));					
						proparray.add(firstName );
					} while (c.moveToNext());
				}
				c.close();
			}
					
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					proparray);
			        spacco.setAdapter(adapter);
			        
				} catch (SQLiteException se) {
				txtinfo .setText(se.getMessage())   ;
			}
	
	}	

	/**
	 * Same as pronumberasperwing but for the flat numbers of every wing, in the order the query
	 * returns them, on the current handle without reopening it.
	 */
	public void pronumber(){
		
		  proparray.clear();	
			proparray.add("Prop No");

			try {
				
			Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));					
						proparray.add(firstName );
					} while (c.moveToNext());
				}
			}
					
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					proparray);
			        spacco.setAdapter(adapter);
			        
				} catch (SQLiteException se) {
				txtinfo .setText(se.getMessage())   ;
			}
	
	}	

	/**
	 * Returns true only when a visitor row matches all four values. An empty result makes getString
	 * throw, and the catch turns that into false. sampleDB must already be open.
	 */
	public Boolean getduplicate(String namex,String phonex,String wing,String acco){
		// All four values are bound as parameters; adddata passes them upper-cased with blanks
		// turned into "-", so stored rows match only when they were saved the same way.
		Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM visitor where Namex = ? and PHONE = ? and wing = ? and acco = ?",
				new String[] { namex, phonex, wing, acco });
		Boolean b =false;

		if (c != null) {
			c.moveToFirst();
		   String firstName;
		try {
			firstName = c.getString(c.getColumnIndex("Namex"));
		} catch (Exception e) {
			c.close();
    return b;
		}
		c.close();
				// Any row found already matches this name in the query, so a found row leads to
				// true.
				if (firstName.equalsIgnoreCase(namex)) {
					return true;
				}

		}
		return b;

	}


	
	
/**
 * Today's day of the month as two digits, so the 7th gives "07"; the first formatter is replaced
 * before it is used.
 */
public String gettodayday() {
	Calendar caa = Calendar.getInstance();
	SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	df1 =new SimpleDateFormat("dd");
	String formattedDate1 = df1.format(caa.getTime());
    	
	
return formattedDate1;
	
}	
	
/**
 * Empties the text fields and sets the three date fields to "-"; the spinners, the image view and
 * the COL_* fields keep their values.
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
 * Copies a loaded row into the text fields, the same fields clearx empties; wing and property are
 * not among the parameters.
 */
public void assigndata(String Name,String	ADDRESS,
	    String EMAIL,String PHONE,
	    String REMARK, String DOB ,String doj,String dol,String nomname,String nomadd ,String nomrel ) {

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
 * Reads the form into the COL_* fields with the same upper-casing and "-" defaults as adddata,
 * except that entry and exit dates come from their fields and COL_SN is left unchanged. updatedata
 * and updateexittime call it before writing.
 */
public void checkx() {

	
	COL_NAME=txtname.getText().toString().toUpperCase();
   COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
   COL_EMAIL=txtemail.getText().toString().toUpperCase();
   COL_PHONE=txtphone.getText().toString().toUpperCase();
   COL_REMARK=txtremark.getText().toString().toUpperCase();
   COL_DOB= txtdate.getText().toString();
   
   // The fields read above are read again here, and these second values are the ones kept.
   COL_NAME=txtname.getText().toString().toUpperCase();   
   COL_WING=spwing.getSelectedItem().toString();   
   COL_ACCO=spacco.getSelectedItem().toString();   
   COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
   COL_EMAIL=txtemail.getText().toString().toUpperCase();
   COL_PHONE=txtphone.getText().toString().toUpperCase();
   COL_REMARK=txtremark.getText().toString().toUpperCase();
   Calendar c = Calendar.getInstance();
	SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
	df.format(c.getTime());
   	if (txtdate.getText().toString() != null) { 
   	COL_DOB= txtdate.getText().toString(); 
   	}
   	else { 
       	COL_DOB= "-";    
   	}       
// DAY_, MONTH_ and GROUP_ are reset to "-"; updatedata then sets GROUP_ from the wing spinner.
COL_DAY="-";           
COL_MONTH="-";           
COL_GROUP="-";           
	if (txtdoj.getText().toString() != null) { 
     	COL_DOJ= txtdoj.getText().toString(); 
     	}
     	else { 
         	COL_DOJ= "-";    
     	}               
	if (txtdol.getText().toString() != null) { 
     	COL_DOL= txtdol.getText().toString(); 
     	}
     	else { 
         	COL_DOL= "-";    
     	}           	
		   COL_NOMNAME=txtnomname.getText().toString().toUpperCase();   
		   COL_NOMADD=txtnomadd.getText().toString().toUpperCase();   
		   COL_NOMREL=txtnomrel.getText().toString().toUpperCase();   

   if (COL_NAME.trim().equalsIgnoreCase("")) {
       COL_NAME= "-";
   }
   if (COL_WING.equalsIgnoreCase("")) {
   	COL_WING= "-"; 
   }
   if (COL_ACCO.equalsIgnoreCase("")) {
   	COL_ACCO= "-"; 
   }
  
   if (COL_ADDRESS.equalsIgnoreCase("")) {
       COL_ADDRESS= "-";
   }
  
   if (COL_EMAIL.equalsIgnoreCase("")) {
       COL_EMAIL= "-";
   }
   if (COL_PHONE.equalsIgnoreCase("")) {
       COL_PHONE= "-";
   }
   if (COL_REMARK.equalsIgnoreCase("")) {
       COL_REMARK= "-";
   }
   if (COL_DOB.equalsIgnoreCase("")) {
       COL_DOB= "-";
   }
   if (COL_DAY.equalsIgnoreCase("")) {
       COL_DAY= "-";
   }
 
   if (COL_MONTH.equalsIgnoreCase("")) {
       COL_MONTH= "-";
   }
   if (COL_GROUP.equalsIgnoreCase("")) {
       COL_GROUP= "-";
   }
   if (COL_DOJ.equalsIgnoreCase("")) {
       COL_DOJ= "-";
   }
   if (COL_DOL.equalsIgnoreCase("")) {
       COL_DOL= "-";
   }
   if (COL_NOMNAME.equalsIgnoreCase("")) {
       COL_NOMNAME= "-";
   }
   if (COL_NOMADD.equalsIgnoreCase("")) {
       COL_NOMADD= "-";
   }
   if (COL_NOMREL.equalsIgnoreCase("")) {
       COL_NOMREL= "-";
   }
   
   // As in adddata, a name of only spaces was already replaced by "-".
   COL_NAME=(COL_NAME.replaceAll("^\\s+", ""));             
  
}

/**
 * Today's month as the default locale's short month name, from the "MMM" pattern; the first
 * formatter is replaced before it is used.
 */
public String gettodaymonth() {
	Calendar caa = Calendar.getInstance();
	SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	df1 =new SimpleDateFormat("MMM");
	String formattedDate1 = df1.format(caa.getTime());
  	

return formattedDate1;
	
}


/**
 * Exports visitor rows into Visitor.xls in zcommon.MEMBERDATASUBDIRECTORY and opens the file. Only
 * rows whose name or phone contains the name field's text are written; with that field empty the
 * pattern is %%, which matches every row whose name or phone is not null.
 */
public void convertdataintoexcel() {

	sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE,
			null);
	
	  Cursor c = null;	    
    Environment.getExternalStorageDirectory();
    String csvFile = "Visitor.xls";    
	File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
    if (!directory.isDirectory())
    {
        directory.mkdirs();
    }

    WorkbookSettings wbSettings = null;
	File file = null;
    WritableWorkbook workbook = null;
	WritableSheet sheet = null;
	Label catname;
	Label quntity__;
	Label sp;
	Label bp;
	Label mrp;
	Label total;	
	try {
		 try {
		file = new File(directory, csvFile);
		wbSettings = new WorkbookSettings();
		// The locale and the sheet, named after the file, are set up before any cell is added; the
		// header fills row 0, columns 0 to 9.
		wbSettings.setLocale(new Locale("en", "EN"));
		 workbook = Workbook.createWorkbook(file, wbSettings);
		sheet = workbook.createSheet(csvFile, 0);

		// Header row
		catname = new Label(0, 0, "SN");
		sheet.addCell(catname);
		quntity__ = new Label(1, 0, "Name");
		sheet.addCell(quntity__);
		sp = new Label(2, 0, "Property");
		sheet.addCell(sp);
		bp = new Label(3, 0, "Property_No");
		sheet.addCell(bp);
		mrp = new Label(4, 0, "Address");
		sheet.addCell(mrp);
		total = new Label(5, 0, "Email");
		sheet.addCell(total);
		total = new Label(6, 0, "Phone");
		sheet.addCell(total);
		total = new Label(7, 0, "Remark");
		sheet.addCell(total);
		total = new Label(8, 0, "Entry Date");
		sheet.addCell(total);
		total = new Label(9, 0, "Exit Date");
		sheet.addCell(total);
		
				} catch (SQLiteException se) {
					return ;
				}

	   try {				
String s = txtname.getText().toString();		       
	 // The typed text is bound as a parameter, and the % on both sides turns it into a substring
	 // search; rows come out in ascending SN order.
	 c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM visitor where Namex LIKE ?  or PHONE LIKE ? order by SN asc",
			 new String[] { "%"+s+"%", "%"+s+"%" }); 
				
 		boolean isNext=false;
		 		if (c != null) {
 	if (c.moveToFirst()) {
 		do {
 	String 		SN = c.getString(c.getColumnIndex("SN"));
 	String 		Name = c.getString(c.getColumnIndex("Namex"));
 	String 		wing = c.getString(c.getColumnIndex("wing"));
 	String 		acco = c.getString(c.getColumnIndex("acco"));
 	String 		ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
 	String 		EMAIL = c.getString(c.getColumnIndex("EMAIL"));
 	String 		PHONE = c.getString(c.getColumnIndex("PHONE"));
 	String 		REMARK = c.getString(c.getColumnIndex("REMARK"));
 	String 		doj  = c.getString(c.getColumnIndex("doj"));
 	String 		dol  = c.getString(c.getColumnIndex("dol"));
 	// DOB and the nominee columns are read, but the sheet has ten columns and does not include
 	// them.
 	c.getString(c.getColumnIndex("nomname"));
 	c.getString(c.getColumnIndex("nomadd"));
 	c.getString(c.getColumnIndex("nomrel"));
 			// data rows start below the header row
 			int temp = c.getPosition()+1;
 			// Cursor position 0 lands in sheet row 1 and position 4 in row 5, directly under the
 			// header.
 			catname = new Label(0, temp, SN);
 			sheet.addCell(catname);
 			quntity__ = new Label(1, temp, Name);
 			sheet.addCell(quntity__);
 			sp = new Label(2, temp, wing);
 			sheet.addCell(sp);
 			bp = new Label(3, temp, acco);
 			sheet.addCell(bp);
 			mrp = new Label(4, temp, ADDRESS);
 			sheet.addCell(mrp);
 			total = new Label(5, temp, EMAIL);
 			sheet.addCell(total);
 			total = new Label(6, temp, PHONE);
 			sheet.addCell(total);
 			total = new Label(7, temp, REMARK);
 			sheet.addCell(total);
 			total = new Label(8, temp, doj);
 			sheet.addCell(total);
 			total = new Label(9, temp, dol);
 			sheet.addCell(total);
 			
 			isNext=c.moveToNext();
 			
 		} while (isNext);

 	}
 		}
		}catch (SQLiteException se) {
		}
	
		// The workbook is written and then closed before zcommon.openFileXLS opens the file.
		try {
		c.close();
		workbook.write();
		workbook.close();
		Toast.makeText(getActivity(), "Data Exported in a Excel Sheet "+zcommon.MEMBERDATASUBDIRECTORY,
				Toast.LENGTH_SHORT).show()  ;
		zcommon.openFileXLS(file.getPath(),getActivity());
		} catch (SQLiteException se) {
			return ;
		}
	} catch (RowsExceededException e) {
		return ;
	} catch (WriteException e) {
		return ;
	} catch (IOException ie) {
	  Toast.makeText(getActivity(),ie.getMessage().toString(), Toast.LENGTH_SHORT).show()  ;
		return ;
	}
}

/**
 * Handles only results that carry an Intent: code 1 loads a picked image from its URI, code 2
 * (CAMERA_REQUEST) takes the camera thumbnail, code 0 reads a .txt file, and any other code is
 * shown in a toast. A null Intent is ignored.
 */
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
	if (data!=null) {
	String codex = String.valueOf(requestCode);
	if (codex.equalsIgnoreCase("1")) {

    Uri photoUri = data.getData();

	try {
		Bitmap b = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);

 imageView1.setImageBitmap(b);
 String pathx=photoUri.getPath().toString() ;
 File file = new File(pathx);
 Date lastModDate = new Date(file.lastModified());

 SimpleDateFormat df1= new SimpleDateFormat("dd/MMM/yyyy");
 df1.format(lastModDate);
 // Encoding scales the shown image to 300 pixels wide and sets imageEncoded away from "-", which
 // lets the save handler write the photo.
 imageEncoded=convertBitmaptoString(imageView1,300);


	} catch (Exception e) {

	}      

	}
	else {
	  if (codex.equalsIgnoreCase("2")) {
        // The camera returns a small bitmap under the "data" extra; it goes into the same view
        // that savephoto later reads.
        photo = (Bitmap) data.getExtras().get("data"); 
        imageView1.setImageBitmap(photo);
        imageEncoded=convertBitmaptoString(imageView1,300);
	   }

	  else {
		  if (codex.equalsIgnoreCase("0")) {
	    		Uri uri = data.getData();
	    		String filename = uri.getPath().toString();
	    		String txtPattern = ".txt";

	    		if (filename.endsWith(txtPattern)) {
	    			File f1 = new File(filename);
	    	    StringBuilder text = new StringBuilder();
	    		    try 
	    		    {
	    		      new FileInputStream(filename);
	    		      BufferedReader br = new BufferedReader(new FileReader(f1));
	    		      String line;
	    		      while ((line = br.readLine()) != null) {
	    		         text.append(line);
	    		         text.append('\n');
	    		      }
	    		      br.close();
	    		    }
	    		    catch (IOException e) 
	    		    {
	    			}
	  }
		  else {
		  Toast.makeText(getActivity(), codex.toString(), Toast.LENGTH_LONG).show();
		  }
	} 
	}
}
}
}

/**
 * Rescales the view's bitmap to newWidth while keeping its aspect ratio, puts the scaled bitmap
 * back into the view and returns the Base64 text of a JPEG of it at quality 40. For a 160 by 120
 * bitmap and newWidth 300, the ratio is about 1.333 and the height is round(300 / 1.333) = 225.
 * Since the view now holds the scaled bitmap, savephoto stores that version.
 */
public String convertBitmaptoString(ImageView imageView1, int newWidth) {
	  String Bitmapstring=null;
// The view must hold a BitmapDrawable; any other drawable makes this cast throw, and no drawable
// leaves drawable null.
BitmapDrawable drawable = (BitmapDrawable) imageView1.getDrawable();
 Bitmap bitmap1 = drawable.getBitmap();
  bytearrayoutputstream = new ByteArrayOutputStream();
   bitmap1.compress(Bitmap.CompressFormat.JPEG,40, bytearrayoutputstream);
    bytearrayoutputstream.toByteArray();
   
   //Find the aspect ratio of the original bitmap
   float aspectRatio = bitmap1.getWidth() /
   (float) bitmap1.getHeight();
   int height = Math.round(newWidth / aspectRatio);

   //Generate the Bitmap with a new specified size with same original aspect ratio
   bitmap1 = Bitmap.createScaledBitmap(
     bitmap1, newWidth, height, false);
   
   //Apply the new bitmap to the ImageView1
   imageView1.setImageBitmap(bitmap1);

   bytearrayoutputstream = new ByteArrayOutputStream();   
   bitmap1.compress(Bitmap.CompressFormat.JPEG,40, bytearrayoutputstream);
   byte[] bs1 = bytearrayoutputstream.toByteArray();
 try {
	 Bitmapstring = Base64.encodeToString(bs1, Base64.DEFAULT);
} catch (Exception e) {
    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show() ;	
}
 return Bitmapstring;
}


/**
 * Size of the bitmap's pixel data in bytes, row bytes times height; a 300 by 225 ARGB_8888 bitmap
 * gives 300 * 4 * 225 = 270000.
 */
public static int byteSizeOf(Bitmap bitmap) {
    return bitmap.getByteCount();
}
/**
 * Scales so both sides fit within maxImageSize while keeping the aspect ratio: for 800 by 600 and
 * a limit of 400 the ratio is min(0.5, 0.667) = 0.5, giving 400 by 300. A bitmap smaller than the
 * limit gets a ratio above 1 and is enlarged, so 200 by 100 becomes 400 by 200.
 */
public static Bitmap scaleDownImage(Bitmap realImage, float maxImageSize,
    boolean filter) {
float ratio = Math.min(
        (float) maxImageSize / realImage.getWidth(),
        (float) maxImageSize / realImage.getHeight());
int width = Math.round((float) ratio * realImage.getWidth());
int height = Math.round((float) ratio * realImage.getHeight());

Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
        height, filter);
return newBitmap;

}

/**
 * Writes the bitmap shown in imgint to visitorimg/<COL_SN>.png, overwriting any file of that name;
 * PNG is lossless, so the quality value of 100 has no effect. Any failure, including a view with
 * no bitmap, is caught and reported in a toast.
 */
public void savephoto() {
   boolean success =false;
try {
	BitmapDrawable drawable = (BitmapDrawable) imgint.getDrawable();
Bitmap bitmap = drawable.getBitmap();
String Filepath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/visitorimg/";
File image = new File(Filepath, COL_SN.toString()+".png");           
FileOutputStream outStream = new FileOutputStream(image);
bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
outStream.flush();
outStream.close();
success = true;
} catch (Exception e) {
Toast.makeText(getActivity(), e.toString(),Toast.LENGTH_LONG).show() ;

}
if (success) {
Toast.makeText(getActivity(), "Image saved",Toast.LENGTH_LONG).show() ;

} else {
Toast.makeText(getActivity(), "Error during image saving",Toast.LENGTH_LONG).show() ;

}
}

/**
 * Overwrites the stored photo for the given SN with the bitmap imgint shows, if any, using the same file
 * naming as savephoto.
 */
public void updatephoto(String photoid) {

BitmapDrawable drawable = (BitmapDrawable) imgint.getDrawable();
// Returns without a toast when there is no bitmap to write, so updates of records without a photo
// show no image message.
if (drawable == null || drawable.getBitmap() == null) {
return;
}
Bitmap bitmap = drawable.getBitmap();
String Filepath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/visitorimg/";
File image = new File(Filepath, photoid+".png");
boolean success =false;
FileOutputStream outStream;
try {
outStream = new FileOutputStream(image);
bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
outStream.flush();
outStream.close();
success = true;
} catch (FileNotFoundException e) {
e.printStackTrace();
} catch (IOException e) {
e.printStackTrace();
}
if (success) {
Toast.makeText(getActivity(), "Image saved",Toast.LENGTH_LONG).show() ;

} else {
Toast.makeText(getActivity(), "Error during image saving",Toast.LENGTH_LONG).show() ;

}
}

/**
 * Sends two SMS messages: one to the visitor's number with the visit SN, and one to the owner of
 * the selected wing and property, whose phone is taken from the first matching member row. It
 * reads sampleDB, so it must run while the handle adddata left open is still open, and after
 * adddata has set COL_SN and COL_PHONE.
 */
protected void sendMessage() {
String messagetovisitor = "Your Visit No :"+COL_SN+" Please inform to Seurity during Exit.";  
String messagetoowner = "Person having Phone No"+COL_PHONE+" Visiting you";
String phoneNoofowner="SELECT PHONE  FROM member where wing = '"+spwing.getSelectedItem().toString()+
		"'  and acco = '"+spacco.getSelectedItem().toString()+"'";
Cursor c = sampleDB.rawQuery(phoneNoofowner, null);
// The variable now holds the owner's number; it stays null when no member row matches, and
// sendTextMessage then throws, which the second catch reports as a failed SMS.
phoneNoofowner = null;
		if (c != null) {
			   
		try {
			if (c.moveToFirst()) {
				phoneNoofowner = c.getString(c.getColumnIndex("PHONE"));
				
			}
		} catch (Exception e) {
			Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show()  ;
		}

		}
		
		try {
			SmsManager smsManager = SmsManager.getDefault();			
			smsManager.sendTextMessage(COL_PHONE, null, messagetovisitor, null, null);
		} catch (Exception e) {
			Toast.makeText(getActivity(), "SMS failed, Please try again." ,
					Toast.LENGTH_LONG).show();
		}
		// The cursor is closed only after the first message is sent, since the owner lookup above
		// has already read what it needs.
		c.close();
		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNoofowner, null, messagetoowner, null, null);
		} catch (Exception e) {
			Toast.makeText(getActivity(), "SMS failed, Please try again." ,
					Toast.LENGTH_LONG).show();
		}
	}
}
