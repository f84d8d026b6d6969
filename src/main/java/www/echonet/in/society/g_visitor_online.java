/*
 * Records society visitors on an Android fragment. Form fields, spinners and a captured photo
 * become SOAP calls (insert, exit time, delete, look-up by ID) that run as AsyncTasks against one
 * web service, while a parallel set of methods reads and writes a local SQLite table of the same
 * shape. On creation the screen starts three fetches whose rows land in shared static arrays on
 * zcommon and then fill the ID, property and property-number spinners. Each web task parses its
 * reply in doInBackground into zcommon arrays and reads them back in onPostExecute on the UI
 * thread, so those arrays are the only hand-off between the two halves of a task. The static COL_
 * fields are scratch state for the local methods: checkx and adddata copy the form into them, and
 * getdetailsaspercursor copies a stored row into them and then onto the form.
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
import android.os.AsyncTask;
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

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class g_visitor_online extends Fragment {

	private static Context context;
	/**
	 * Name of the local SQLite table used by the visitor methods here: count, look-up, insert,
	 * update, delete and the Excel export. The member and flatdetail tables are named directly in
	 * their own queries.
	 */
	static String	 tableName="visitor";

	/**
	 * Serial number of the current record. Being static, it and the COL_ fields below keep their
	 * values across fragment instances. getlastid sets it before an insert and
	 * getdetailsaspercursor sets it when a row is shown. It names the photo file and appears in
	 * the visitor SMS.
	 */
	public   static Integer	 COL_SN=0;
	/**
	 * Like the other COL_ strings, this starts as a label and only holds a form or row value once
	 * checkx, adddata or getdetailsaspercursor has run.
	 */
	public   static  String	 COL_NAME="Namex";

	public   static  String	 COL_WING ="wing";
	public   static  String	 COL_ACCO ="acco";


	public   static String	 COL_ADDRESS="ADDRESS";
	public   static String	 COL_EMAIL="EMAIL";
	public   static String	 COL_PHONE="PHONE";
	public   static String	 COL_REMARK="REMARK";
	public   static String	 COL_DOB="DOB";
	/**
	 * DAY_, MONTH_ and GROUP_ are set to "-" by both adddata and checkx; only updatedata replaces
	 * GROUP_ afterwards, with the spwing selection.
	 */
	public   static String	 COL_DAY="DAY_";
	public   static String	 COL_MONTH="MONTH_";
	public   static String	 COL_GROUP="GROUP_";
	public   static String	 COL_DOJ="doj";
	/**
	 * Exit time. The exit button stores a fresh timestamp here, and saveExitInWebsite and
	 * DeleteInWebsite send this static value, not txtdol's text, as their "doj" parameter.
	 */
	public   static String	 COL_DOL="dol";
	public   static String	 COL_NOMNAME="nomname";
	public   static String	 COL_NOMADD="nomadd";
	public   static String	 COL_NOMREL="nomrel";


    CustomListAdapterOne	 adapterlistbill;

	String	 query;
	Cursor	 mCursor;
	SimpleCursorAdapter	 mAdapter;

	SQLiteDatabase	 mDb;
	/**
	 * Shared database handle, reassigned by each method that opens the database. getmembercount,
	 * getduplicate, getiddata, getwing, pronumberasperwing, pronumber and sendMessage use it
	 * without opening it. They therefore depend on an earlier open, such as getlastid inside
	 * adddata or getcount.
	 */
	SQLiteDatabase	 sampleDB=null;
	int positionofcursor;
	TextView	 txtdoj;

	TextView	 txtdol;

	TextView	 txtdob;

	EditText	 txtaadhar;
	String	 pwdstring;
	String	 uidstring;
	String	 rolex;
	Boolean	 loginStatus;
	Boolean	 errored;
	TextView	 txtinfo;
	Dialog	 dialog;
	Dialog dialogyesno;
	Dialog dialogok;

	Button	 btndoj;
	Button	 btndol;
	
	EditText	 txtname;
	EditText	 txtaddress;
	EditText	 txtemail;
	EditText	 txtphone;
	EditText	 txtremark;
	EditText	 txtnomname;
	EditText	 txtnomadd;
	EditText	 txtnomrel;
	EditText	 txtmethod;
	EditText	 txtpwd;
	EditText	 txtuid;

	TextView	 txtwelcome;
    Button btncamera;
	ImageView imgint;
	TextView	 txtdate;
	Spinner spsoc;
	Spinner spserial;
	Spinner spwing;
	Spinner spacco;

	ImageView imageView1;
	/**
	 * Path of the photo file last loaded by getdetailsaspercursor. It sits under visitorimg on
	 * external storage and is named by SN.
	 */
	String photofileaddress;
	 ProgressBar progressBar1;
	 ByteArrayOutputStream bytearrayoutputstream;

     /**
      * Request code for the camera intent. onActivityResult compares the code as text, so this
      * value selects its "2" branch, the thumbnail path.
      */
     protected static final int CAMERA_REQUEST =2;

     String webmethod;
      
     /**
      * Name and value pairs for SOAP parameters, shared by every task in this class. Each task
      * sets the pairs it sends just before sending, so a pair a task does not set carries whatever
      * the last task left in it. fillpropertynumberasperwing, for example, sends ThirdPrpertyName
      * as last assigned elsewhere. FirstPropertyValue and SecondPropertyValue start as zcommon's
      * values, read when the fragment is built.
      */
     String FirstPrpertyName="societynamexx";
     String FirstPropertyValue=zcommon.societyname;

     String SecondPrpertyName="yearxx";
     String SecondPropertyValue=zcommon.yearofdata;

     String ThirdPrpertyName="wingx";
     String ThirdPropertyValue="2";
    
	/**
	 * The Four to Fourteen pairs are filled only by saveInWebsite, except Four, which
	 * saveExitInWebsite and DeleteInWebsite also reuse for the exit time.
	 */
	String FourPrpertyName="2";
	String FourPropertyValue="2";
	
	String FivePrpertyName="2";
	String FivePropertyValue="2";

	String SixPrpertyName="2";
	String SixPropertyValue="2";

	String SevenPrpertyName="2";
	String SevenPropertyValue="2";

	String EightPrpertyName="2";
	String EightPropertyValue="2";


	String NinePrpertyName="2";
	String NinePropertyValue="2";

	
	String TenPrpertyName="2";
	String TenPropertyValue="2";
	
	String ElevenPrpertyName="2";
	String ElevenPropertyValue="2";
	
	String TwelvePrpertyName="2";
	String TwelvePropertyValue="2";

	String ThirteenPrpertyName="2";
	String ThirteenPropertyValue="2";
	
	String FourteenPrpertyName="2";
	String FourteenPropertyValue="2";

	String[] v1 = new String[0];
	/**
	 * Collects errors from the web tasks. doInBackground overwrites it with "Check Internet" when
	 * the call or the parsing throws, and onPostExecute appends exception messages to it.
	 */
	String msg=null;	
	String resultfromweb=null;
	
	ArrayList<String> arylist=new ArrayList<String> ();

	/**
	 * Name of the local database file opened by every openOrCreateDatabase call here, taken from
	 * zcommon when the fragment is built.
	 */
	String dbName=zcommon.commondatabase;
	InputStream is=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		}

	/**
	 * Inflates the layout, binds the views, seeds the date fields with today and wires each
	 * button, then starts the three spinner fetches. The three date pickers are created once per
	 * view, set to today. The confirmation dialogs are built fresh on each click.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

 		View	view = inflater.inflate(R.layout.g_visitoronline,
				container, false);

		// txtdob and txtdate both bind R.id.txtdate, so a date picked through datePickerListener
		// shows in the same field that adddata and checkx read as DOB.
		txtdob = (TextView) view.findViewById(R.id.txtdate);
		imageView1=(ImageView) view.findViewById(R.id.imageView1);
		btndatex=(Button)view.findViewById(R.id.btndatex);
		
		btngetfile=(Button)view.findViewById(R.id.btngetfile);
		btncamera=(Button)view.findViewById(R.id.btncamera);

		btndoj=(Button)view.findViewById(R.id.btndoj);
		btndol=(Button)view.findViewById(R.id.btndol);
		btnasId=(Button)view.findViewById(R.id.btnasId);

		spserial=(Spinner)view.findViewById(R.id.spserial);
		spsoc=(Spinner)view.findViewById(R.id.spsoc);
		spwing=(Spinner)view.findViewById(R.id.spsoc);
		spacco=(Spinner)view.findViewById(R.id.spacco);

		txtname=(EditText)view.findViewById(R.id.txtname);
 		txtemail=(EditText)view.findViewById(R.id.txtemail);
 		txtaddress=(EditText)view.findViewById(R.id.txtaddress);
 		txtphone=(EditText)view.findViewById(R.id.txtphone);
 		txtremark=(EditText)view.findViewById(R.id.txtremark);

		txtnomname=(EditText)view.findViewById(R.id.txtnomname);
 		txtnomadd=(EditText)view.findViewById(R.id.txtnomadd);
 		txtnomrel=(EditText)view.findViewById(R.id.txtnomrel);

		imgint=(ImageView)view.findViewById(R.id. imgint);
		txtwelcome=(TextView)view.findViewById(R.id. txtwelcome);
		txtinfo=(TextView)view.findViewById(R.id. txtinfo);
		txtdate=(TextView)view.findViewById(R.id. txtdate);
		txtdoj=(TextView)view.findViewById(R.id. txtdoj);
		txtdol=(TextView)view.findViewById(R.id. txtdol);
		progressBar1=(ProgressBar)view.findViewById(R.id. progressBar1);
		txtaadhar=(EditText)view.findViewById(R.id. txtremark);
 		 

		// Today in yyyy-MM-dd, for example 2024-03-05, is the default for txtdate and txtdoj.
		// txtdol shows "-" until an exit time is stamped. txtdoj is overwritten further down with
		// a full timestamp.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
 		txtdate.setText(formattedDate);

		txtdoj.setText(formattedDate);
 		txtdol.setText("-");

  		
 		// Starts the camera with CAMERA_REQUEST. The thumbnail comes back through
 		// onActivityResult, is shown in imageView1 and is Base64-encoded into imageEncoded for the
 		// next save.
 		Button btncameraz=(Button)view.findViewById(R.id.btncameraz);
 		btncameraz.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View v) {
	                 Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
	                 startActivityForResult(cameraIntent, CAMERA_REQUEST); 
	         }
			});

 		// Fetches the record for the chosen ID from the service. ShowAsPerIdVisitorFunc reads
 		// spserial's selection itself, from its background thread.
 		btnasId=(Button)view.findViewById(R.id.btnasId);
 		btnasId.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View v) {
    			// An empty register gives the ID list no item yet, and so nothing to show.
    			if (spserial.getSelectedItem() == null) return;
    			ShowAsPerIdVisitorFunc task= new ShowAsPerIdVisitorFunc();
    			task.execute();
	         }
			});

 		
 		// The picker opens on today's date; datePickerListener writes the choice into txtdob as
 		// dd-MMM-yyyy.
 		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
	    DatePickerDialog datePicker = new DatePickerDialog(getActivity(),datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));	
		Button btndate=(Button)view.findViewById(R.id.btndatex);
  		btndate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	            		     // Any exception while showing the dialog is dropped, so a failure
	            		     // leaves the button without effect.
	            		     try {
		  						datePicker.setCancelable(false);
								datePicker.setTitle("Select the date");
								datePicker.show();
							} catch (Exception e) {
				 			}
			}
			
		});
		

	    // Same picker setup for the entry date, answered by datePickerListener2 into txtdoj.
	    Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
	    DatePickerDialog datePicker2 = new DatePickerDialog(getActivity(),datePickerListener2, cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),cal2.get(Calendar.DAY_OF_MONTH));	
		btndoj=(Button)view.findViewById(R.id.btndoj);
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
		
	    // Same picker setup for the exit date, answered by datePickerListener3 into txtdol.
	    Calendar cal3 = Calendar.getInstance(TimeZone.getDefault());
	    DatePickerDialog datePicker3 = new DatePickerDialog(getActivity(),datePickerListener3, cal3.get(Calendar.YEAR), cal3.get(Calendar.MONTH),cal3.get(Calendar.DAY_OF_MONTH));	
		btndol=(Button)view.findViewById(R.id.btndol);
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

 		// Sends the form to the service as a new visitor. txtinfo is cleared first because
 		// saveInWebsite's onPostExecute writes the service's reply there, so an old message cannot
 		// be taken for the new one.
 		Button btnsavedata=(Button)view.findViewById(R.id.btnsavedata);
 		btnsavedata.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View v) {
	        	 
	        	 txtinfo.setText("");
	        	 
     			saveInWebsite task= new saveInWebsite();
    			task.execute();
	        }
			});


		// Opens the allvisitor screen; the intent carries no extras.
		Button btnall=(Button)view.findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intObj = new Intent(getActivity(), allvisitor.class);
				startActivity(intObj);
			}
			});

		
		
		// Exports the local table to an Excel file on the UI thread; an exception's message is
		// shown in txtinfo.
		Button btnallexcel=(Button)view.findViewById(R.id.btnallexcel);
		btnallexcel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					convertdataintoexcel();
				}catch (Exception r){
					txtinfo.setText(r.getMessage().toString());
				}
				}
			});
		

   		// Local update of the selected record after a yes/no dialog. The txtinfo declared here is
   		// a local that binds the same view as the field.
   		Button btnupdate=(Button)view.findViewById(R.id.btnupdate);
   		btnupdate.setOnClickListener(new View.OnClickListener() {
   		@Override
   		public void onClick(View v) {


			TextView txtinfo=(TextView) view.findViewById(R.id.txtinfo);
			txtinfo.setText("");
 
			dialogyesno = new Dialog(getActivity());
	        dialogyesno.setContentView(R.layout.dialogyesno);
	        dialogyesno.setTitle("Confirm Update ?");
	        
	 		dialogyesno.show();
	 		
	 		Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
	 		btnyes.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {

    					dialogyesno.dismiss();
    		 		// With a selected ID, updatedata rewrites that local row from the form. With
    		 		// no selection at all, an information dialog asks for one.
    		 		if (spserial.getSelectedItem() != null && spserial.getSelectedItem().toString()!="Select SN") {
    					updatedata(spserial.getSelectedItem().toString());
    		 		}else {
    		 			dialogok = new Dialog(getActivity());
    		 	        dialogok.setContentView(R.layout.dialogok);
    		 	        dialogok.setTitle("Information");
    		 	        TextView txt=(TextView)dialogok.findViewById(R.id.txt); 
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
 			Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
 			dialogyesno.dismiss();
 		}
 		});

        }
        });
   		
		

   		// Stamps the exit time. After confirmation the current time goes into txtdol and COL_DOL,
   		// and saveExitInWebsite sends it with the selected ID.
   		Button btnupdateentry=(Button)view.findViewById(R.id.btnupdateentry);
 		btnupdateentry.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {


			TextView txtinfo=(TextView) view.findViewById(R.id.txtinfo);
			txtinfo.setText("");
			 
			dialogyesno = new Dialog(getActivity());
	        dialogyesno.setContentView(R.layout.dialogyesno);
	        dialogyesno.setTitle("Confirm Update ?");
	        
	 		dialogyesno.show();
	 		
	 		Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
	 		btnyes.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			dialogyesno.dismiss();
    			
    			if (spserial.getSelectedItem() != null && spserial.getSelectedItem().toString()!="Select SN") {
    			
    			
    	 	        Calendar c = Calendar.getInstance(); 
    	 	         SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 	        
    	 	         df.format(c.getTime());

    	 	         df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
    	 	         // Exit time as yyyy-MM-dd HH:mm:ss, e.g. 2024-03-05 18:40:12. COL_DOL has to
    	 	         // be set before the task starts because the task reads the static field, not
    	 	         // txtdol.
    	 	         String formattedDate = df.format(c.getTime());
   			
    	 	         txtdol.setText(formattedDate);
    	 	         COL_DOL=formattedDate;
    			
    			// Cleared here as well as in the task's onPreExecute, so after a failed call
    			// onPostExecute finds v1 null rather than an earlier array.
    			zcommon.v1=null;
    			

    			saveExitInWebsite task= new saveExitInWebsite();
    			task.execute();

    			}else {
    		 			dialogok = new Dialog(getActivity());
    		 	        dialogok.setContentView(R.layout.dialogok);
    		 	        dialogok.setTitle("Information");
    		 	        TextView txt=(TextView)dialogok.findViewById(R.id.txt); 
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
    			Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
    			dialogyesno.dismiss();
    		}
    		});

   		}
   		});

 		
 		// Deletes the selected visitor on the service after confirmation; the local table is not
 		// touched on this path.
 		Button btndelete=(Button)view.findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) { 
			TextView txtinfo=(TextView) view.findViewById(R.id.txtinfo);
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
   								
 					// Unlike the two update buttons, this path does not check for the "Select SN"
 					// entry before sending spserial's selection; only an empty ID list sends nothing.
 					if (spserial.getSelectedItem() == null) return;
 					zcommon.v1=null;
   				
  					DeleteInWebsite task= new DeleteInWebsite();
   			     	task.execute();
 
    	   				}
    				});
    	 		
    	        Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
    	        btnno.setOnClickListener(new View.OnClickListener() {

    	 		@Override
    	 		public void onClick(View v) {
     	 			Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_LONG).show();
       	 			dialogyesno.dismiss();
    	 		}
    	 		});

	         }
			});


        
        // Replaces the date-only entry date set above with the full current timestamp. This is the
        // same yyyy-MM-dd HH:mm:ss form that the save task sends.
        Calendar c1 =Calendar.getInstance(); 
         SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
         //formattedDate1 have current date/time	
         String formattedDate1 = df1.format(c1.getTime());
         txtdoj.setText(formattedDate1);
    
        // Each fetch has its target array cleared first. execute calls onPreExecute at once on
        // this thread, and AsyncTask's default serial executor then runs the three doInBackground
        // bodies one after another. Each onPostExecute fills one spinner: IDs into spserial,
        // properties into spsoc and property numbers into spacco.
        zcommon.v1=null;
       	getsnfromweb task= new getsnfromweb();
       	task.execute();
        
       	zcommon.v2=null;
       	getpropertyfromweb taskp= new getpropertyfromweb();
       	taskp.execute();	

       	zcommon.v3=null;
       	getpropertynofromweb taskpr= new getpropertynofromweb();
       	taskpr.execute();	
       	
      	return view;
	}

	/**
	 * Opens the local database and shows MAX(SN) in the activity title. That is the highest
	 * serial, not a row count: with rows 1, 2 and 5 the title reads "Total Data   5". On an empty
	 * table MAX is NULL, which getInt reads as 0.
	 */
	public void getcount(){
		 
  		sampleDB =getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
 
 		 query="SELECT MAX(SN) FROM " + tableName;
 		Cursor c = sampleDB.rawQuery(query, null);	
  		if (c != null) {
 		c.moveToFirst();
	 	Integer	i = c.getInt(0);
		   getActivity().setTitle("Total Data   "+ i.toString());
		  }
  	}
	
	/**
	 * selectedMonth is zero-based, hence the +1. Picking 5 March 2024 first writes "3/5/2024",
	 * which Date.parse reads as month/day/year. The formatter then turns it into 05-Mar-2024, with
	 * the month name in the default locale. The field's own text carries the value between the two
	 * steps.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() 
	{
	@Override
 	public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 
 	{
 	    String year1 = String.valueOf(selectedYear);
 	    String month1 = String.valueOf(selectedMonth+1);
 	    String day1 = String.valueOf(selectedDay);
 	 	txtdob.setText(month1 + "/" + day1 + "/" + year1);
  	    String datex=txtdob.getText().toString();

		SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
		 String d = f.format(Date.parse(datex));
   	  txtdob.setText(d);   	  
	  
 	}
	};

 	  
	/**
	 * Same conversion for the entry date: the picked day becomes dd-MMM-yyyy in txtdoj, replacing
	 * any timestamp shown there.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() 
	{
	@Override
	public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 
	{
	    String year1 = String.valueOf(selectedYear);
	    String month1 = String.valueOf(selectedMonth+1);
	    String day1 = String.valueOf(selectedDay);
	    
	    txtdoj.setText(month1 + "/" + day1 + "/" + year1);
	    
	 	String datex=txtdoj.getText().toString();

		SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
		 String d = f.format(Date.parse(datex));
  	  txtdoj.setText(d);   	  
	  
	}
	};


	/**
	 * Same conversion for the exit date into txtdol; checkx later copies that text into COL_DOL.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() 
	{
	@Override
	public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 
	{
	    String year1 = String.valueOf(selectedYear);
	    String month1 = String.valueOf(selectedMonth+1);
	    String day1 = String.valueOf(selectedDay);
 	    txtdol.setText(month1 + "/" + day1 + "/" + year1);
	    String datex=txtdol.getText().toString();

		SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
		 String d = f.format(Date.parse(datex));
 		txtdol.setText(d);   	  
	  
	}
	};
	

	/**
	 * Runs a query against the local table, bound to the spserial selection. It puts the first
	 * column of the first row in the title and, with "1" appended, in txtaddress, so a value of
	 * "ABC" shows as "ABC1". txtaddress is looked up again through the activity rather than taken
	 * from the field.
	 */
	public void getdetails(){
		 
  		sampleDB =getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
  		String query = "SELECT COL_ADDRESS FROM " + tableName+"where COL_NAME = ?"	;
		Cursor c = sampleDB.rawQuery(query, new String[] {String.valueOf(spserial.getSelectedItem())});
		 if (c != null) {
			 c.moveToFirst();
			String i = c.getString(0);
			getActivity().setTitle(i.toString());
		  try {
		 	   i=i + "1";
		 	   txtaddress=(EditText) getActivity().	findViewById(R.id.txtaddress);
				txtaddress.setText(i.toString());	

			 } catch (SQLiteException r) {
				Toast.makeText(getActivity(), r.getMessage(), Toast.LENGTH_LONG).show();
				
			}
			 
		}
		
  	}	
	
	
	/**
	 * Loads the local row whose SN equals idx into the COL_ fields, shows its photo and copies the
	 * text values onto the form. The column list must stay in the order of the read indices 0 to
	 * 13. If idx has no row, the cursor stays before the first row and the first read throws
	 * CursorIndexOutOfBoundsException, which the SQLiteException catch does not cover.
	 */
	public void getdetailsaspercursor(String idx) {
		   
		try {

 			sampleDB =getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
  			Cursor  c=sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName
					 +"   where SN = ?", new String[] {idx});
			
 			c.moveToFirst();
			
   			COL_SN= c.getInt(0);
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

			
			
 			// The photo is stored as <SN>.png, e.g. visitorimg/7.png for SN 7. decodeFile returns
 			// null when the file is absent, which clears the image view.
 			photofileaddress=Environment.getExternalStorageDirectory().getAbsolutePath()+"/visitorimg/"+COL_SN.toString()+".png";
		     Bitmap imageidx=BitmapFactory.decodeFile(photofileaddress);
		     imgint.setImageBitmap(imageidx);
			
			
			// Wing and acco stay in COL_WING and COL_ACCO and are not pushed back onto the
			// spinners.
			assigndata(COL_NAME  ,COL_ADDRESS  ,   COL_EMAIL  , 
						 COL_PHONE  , COL_REMARK, COL_DOB, 
						 COL_DOJ , COL_DOL , COL_NOMNAME , 
						 COL_NOMADD , COL_NOMREL );

	} catch (SQLiteException r) {
		Toast.makeText(getActivity(), r.getMessage(), Toast.LENGTH_LONG).show();
		
	}
		
		
 
	}
	
	/**
	 * Inserts the form as a new local row. It takes the next SN from getlastid, which also opens
	 * the database that the later member queries use. It copies and uppercases the form into the
	 * COL_ fields, turning blanks into "-". It refuses a visitor whose name, phone, wing and acco
	 * match a member row, and inserts only while the member table holds fewer rows than
	 * zcommon.membercount. After an insert the title and the ID list are refreshed.
	 */
	public void adddata() {
		 ArrayList<String> queries = new ArrayList<String>();
		COL_SN=getlastid();
			COL_NAME=txtname.getText().toString().toUpperCase();
			
			COL_WING= spwing.getSelectedItem().toString();
			COL_ACCO=spacco.getSelectedItem().toString();
			
			
			COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
			COL_EMAIL=txtemail.getText().toString().toUpperCase();
			COL_PHONE=txtphone.getText().toString().toUpperCase(); 
			COL_REMARK=txtremark.getText().toString().toUpperCase(); 
 
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			String formattedDate = df.format(c.getTime());
			
			if (txtdate.getText().toString() != null ) {
				COL_DOB=txtdate.getText().toString() ;
		     }else {
			    COL_DOB="-";		    	
		     }

			COL_DAY="-";	
			COL_MONTH="-";	
			COL_GROUP="-";		
			
			// Whatever txtdoj showed is replaced just below. The stored entry time is always the
			// moment of saving, e.g. 2024-03-05 09:15:00, and txtdoj is updated to match.
			if (txtdoj.getText().toString() != null ) {
				COL_DOJ=txtdoj.getText().toString() ;
		     }else {
			    COL_DOJ="-";		    	
		     }

			 c =Calendar.getInstance(); 
	         df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
	         formattedDate = df.format(c.getTime());
			txtdoj.setText(formattedDate);
	 		COL_DOJ=formattedDate  ;

			// A new row has no exit yet, so dol is stored as "-".
			COL_DOL="-";

			
			COL_NOMNAME=txtnomname.getText().toString().toUpperCase(); 
 			COL_NOMADD=txtnomadd.getText().toString().toUpperCase(); 
 			COL_NOMREL=txtnomrel.getText().toString().toUpperCase(); 

  			// Empty strings become "-" field by field, so no stored text column is blank. Text
  			// made only of spaces is not empty and passes through.
  			if (COL_NAME.equalsIgnoreCase("")) {
  				COL_NAME="-";
			}

			if (COL_WING.equalsIgnoreCase("")) {
 				COL_WING="-";
			}

			if (COL_ACCO.equalsIgnoreCase("")) {
 				COL_ACCO="-";
			}

			if (COL_ADDRESS.equalsIgnoreCase("")) {
				COL_ADDRESS="-";
			}

			if (COL_EMAIL.equalsIgnoreCase("")) {
				COL_EMAIL="-";
			}

			if (COL_PHONE.equalsIgnoreCase("")) {
				COL_PHONE="-";
			}

			if (COL_REMARK.equalsIgnoreCase("")) {
				COL_REMARK="-";
			}

			if (COL_DOB.equalsIgnoreCase("")) {
				COL_DOB="-";
			}

			if (COL_DAY.equalsIgnoreCase("")) {
				COL_DAY="-";
			}

			if (COL_MONTH.equalsIgnoreCase("")) {
				COL_MONTH="-";
			}

			if (COL_GROUP.equalsIgnoreCase("")) {
				COL_GROUP="-";
			}

			if (COL_DOJ.equalsIgnoreCase("")) {
				COL_DOJ="-";
			}

 			if (COL_DOL.equalsIgnoreCase("")) {
				COL_DOL="-";
			}

 			if (COL_NOMNAME.equalsIgnoreCase("")) {
 				COL_NOMNAME="-";
			}

 			if (COL_NOMADD.equalsIgnoreCase("")) {
 				COL_NOMADD="-";
			}

 			if (COL_NOMREL.equalsIgnoreCase("")) {
 				COL_NOMREL="-";
			}

			// Only leading whitespace is removed, and only after the "-" step. So "  AB " is
			// stored as "AB ", and a name made of spaces alone ends up empty.
			COL_NAME=COL_NAME.replaceAll("^\\s+", "");
			
			// values are bound, not spliced into the SQL text
			Object[] insertvalues=new Object[] {String.valueOf(COL_SN), COL_NAME, COL_WING, COL_ACCO,
			COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK,
			COL_DOB, COL_DAY, COL_MONTH, COL_GROUP,
			COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD,
			COL_NOMREL, COL_SN};
			
			// The duplicate test and the limit below both look at the member table, not the
			// visitor table being inserted into.
			if (!getduplicate(COL_NAME, COL_PHONE, COL_WING, COL_ACCO)) {
                                    
   		          if (getmembercount()< zcommon.membercount) {
				     // Eighteen placeholders, bound in table column order: SN as text first, the
				     // sixteen field values, then SN again as an Integer. The table must have
				     // exactly that column count and order. An SQLiteException here is not caught
				     // in this method.
				     sampleDB.execSQL("INSERT INTO "+tableName+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues); 
			       	 Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
		 			  // getcount reopens the database before getiddata, which reads through the
		 			  // same handle.
		 			  getcount();
			       	 getiddata();
		          }else {
		        		dialogok = new Dialog(getActivity());
		     	        dialogok.setContentView(R.layout.dialogok);
		     	        dialogok.setTitle("Demo Over");
		     	        TextView txt=(TextView)dialogok.findViewById(R.id.txt);
		     	        txt.setText("Only 10 in numbers data allowed. Please Contact \nEmail : support@mail.example\nMobile 00 0 0000000000");
		      	        dialogok.show();
		     	        Button btnok = (Button) dialogok.findViewById(R.id.btnok);
		     	        btnok.setOnClickListener(new View.OnClickListener() {

		     	 		@Override
		     	 		public void onClick(View v) {
		     	 			dialogok.dismiss();
		     	 		}
		     	 		});
		          }
			}else {
				 
		     Toast.makeText(getActivity(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();
			}
			
	}

	/**
	 * Rewrites the local row SN = idx from the form. checkx copies the form into the COL_ fields
	 * first, then GROUP_ takes the spwing selection instead of checkx's "-". acco and SN are not
	 * in the SET list, so they keep their stored values. After the update the database is closed,
	 * the photo is saved under idx and the form is cleared. getcount then reopens the handle
	 * before getiddata uses it; swapping those two calls would leave getiddata with the closed
	 * handle.
	 */
	public void updatedata(String idx) {
		try { 
		
 						sampleDB =getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			
		 			 ArrayList<String> queries = new ArrayList<String>();
					 checkx();
					 COL_GROUP= spwing.getSelectedItem().toString();
					if (COL_NAME!=null) {					
				                       
									String updatestring ="update "+tableName+" set Namex = ?"
									+", wing = ?"
									+", ADDRESS = ?"
									+", EMAIL = ?"
									+", PHONE = ?"
									+", REMARK = ?"
 
									+" , DOB = ?" 
									+" , DAY_ = ?" 
									+" ,MONTH_ = ?" 
									+" ,GROUP_ = ?" 
									+" ,doj = ?" 
									+" ,dol = ?" 
									+" ,nomname = ?" 
									+" ,nomadd = ?" 
									+" ,nomrel = ?  where SN = ?";  
							         
				       		    	sampleDB.execSQL(updatestring, new Object[] {COL_NAME, COL_WING, COL_ADDRESS,
				       		    			COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP,
				       		    			COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL, idx});
							         sampleDB.close();
							        	 
				       		    	 
	 							Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG).show();
	 							try {
	 							updatephoto(idx.toString());
	 							} catch (SQLiteException r) {
	 								txtinfo.setText("Not Updated");
	 							}
	 							clearx();
	 								getcount();
								 	getiddata();

			 		}
		} catch (SQLiteException e) {
			txtinfo.setText("Not Updated");
		 			}
	}
	
	/**
	 * Writes only the dol column of row idx, taking the exit time from txtdol's text through
	 * checkx. It then saves the photo and refreshes like updatedata, in the same close-then-reopen
	 * order.
	 */
	public void updateexittime(String idx) {
		try { 
		
 						sampleDB =getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			
		 			 ArrayList<String> queries = new ArrayList<String>();
					 checkx();
					 COL_GROUP= spwing.getSelectedItem().toString();
					if (COL_NAME!=null) {					
									
													String updatestring ="update "+tableName+" set dol = ? where SN = ?";
			 					       		    	sampleDB.execSQL(updatestring, new Object[] {COL_DOL, idx});
							         sampleDB.close();
							        	 
				       		    	 
	 							Toast.makeText(getActivity(), "Exit time updated", Toast.LENGTH_LONG).show();
	 							updatephoto(idx.toString());
	 							clearx();
	 								getcount();
								 	getiddata();

			 		}
		} catch (SQLiteException e) {
			txtinfo.setText("Not Updated");
		 			}
	}
	
	/**
	 * Deletes row idx locally along with its visitorimg/<idx>.png file, then refreshes.
	 * File.delete reports a missing file by returning false rather than throwing, so the "Image
	 * Deleted" message appears either way. As in updatedata, getcount reopens the closed handle
	 * before getiddata reads through it.
	 */
	public void deletedata(String idx) {
		try { 
		
 						sampleDB =getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			
					    	String updatestring ="delete from "+tableName+" where SN = ?";
	
					    	sampleDB.execSQL(updatestring, new Object[] {idx});
  					  		try {
  					  		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
 									+ "/visitorimg/"+ idx+".png");
    								file.delete();
 									Toast.makeText(getActivity(), "Image Deleted", Toast.LENGTH_LONG).show();
  								} catch (SQLiteException w) {
  								Toast.makeText(getActivity(), "Error to delete file", Toast.LENGTH_LONG).show();
  								}
					    	
   							 Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();

   						     sampleDB.close();
								clearx();
 								getcount();
							 	getiddata();
							 	
   					  
		} catch (SQLiteException e) {
			txtinfo.setText("Not Deleted");
 		 			}
	}
	
	/**
	 * Next serial for an insert is MAX(SN) + 1: with 41 as the highest SN it returns 42. On an
	 * empty table the NULL maximum reads as 0, so the first SN is 1. It opens the database into
	 * sampleDB, which the calls after it rely on.
	 */
	public Integer getlastid() {
		 
 		sampleDB =getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		 Integer i=1;
			query="SELECT MAX(SN) FROM " + tableName;
			Cursor c = sampleDB.rawQuery(query, null);	
			if (c != null) {
			c.moveToFirst();
		 	 i = c.getInt(0);
		 	 i = i+1;
			}
	return i;
 	}

	/**
	 * Number of SN values in the member table, read through sampleDB as already opened; adddata
	 * compares it with zcommon.membercount.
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
	 * Rebuilds the ID spinner from the local table: "Select SN" first, then each SN in query
	 * order. The listener set here loads the chosen row with getdetailsaspercursor. getsnfromweb
	 * also sets spserial's adapter and listener, so whichever of the two ran last decides what the
	 * spinner lists and does.
	 */
	public void getiddata()
	{
		clearx();
		results.clear();
   		results.clear();
   		results.add("Select SN");
	    try {

			
			Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName, null);

			if (c != null ) {
				// moveToFirst is false on an empty table, so the list keeps only the "Select SN"
				// entry.
				if  (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					}while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,results);
	    	spserial.setAdapter(adapter);
			
	    	}catch (SQLiteException e) {
				txtinfo.setText(e.getMessage());
					}
		
		
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1,
				int arg2, long arg3) {
			
		        // Setting a new adapter makes the spinner select its first entry, which fires this
		        // listener once without a user tap.
		        String position = String.valueOf(spserial.getSelectedItem());		
		        if (position!="Select SN") {
		        	getdetailsaspercursor(position);
	    		}
			
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
		
	});
	 
	}

	/**
	 * Fills spwing with "Property" followed by each distinct WING in flatdetail, and resets spacco
	 * to only "Prop No". Choosing a wing then loads its flat numbers into spacco through
	 * pronumberasperwing.
	 */
	public void getwing()
	{
		try {
 			proparray.clear();
  			proparray.add("Prop No");
  			
  			ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, proparray);
            spacco.setAdapter(adapter);

           } catch (SQLiteException e) {

		      } 		
				  
		wingarray.clear();
   		wingarray.add("Property");
   	
	    try {

			
			Cursor c = sampleDB.rawQuery("SELECT distinct(WING) FROM flatdetail", null);

			if (c != null ) {
				if  (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("WING"));
						wingarray.add(firstName);
					}while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, wingarray);
	    	spwing.setAdapter(adapter);
			
	    	}catch (SQLiteException e) {
				txtinfo.setText(e.getMessage());
					}
		
		
	    spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1,
				int arg2, long arg3) {
			
		        String position = String.valueOf(spwing.getSelectedItem());		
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
	 * Backing lists for the local spinner adapters. Each refill clears the list and then builds a
	 * new adapter over it.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> wingarray = new ArrayList<String>();
	ArrayList<String> proparray = new ArrayList<String>();
	    /**
	     * Last camera thumbnail taken from the result intent.
	     */
	    Bitmap photo;
	    /**
	     * Base64 JPEG of the last picked or captured image, sent by saveInWebsite as the Img
	     * parameter. It stays "-" until an image is taken and keeps the last image until another
	     * replaces it.
	     */
	    String imageEncoded="-";
	    Button btngetfile;
	    
	    Button btnasId;
		
 		/**
 		 * Loads the flat numbers of wing wingx from flatdetail, sorted ascending, into spacco
 		 * after a "Prop No" header. The wing is a bound parameter, so its text needs no quoting.
 		 */
 		public void pronumberasperwing(String wingx)
		{
  			proparray.clear();
   			proparray.add("Prop No");
   	
	    try {

			
			Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail where  wing = ?  order by FLATNUMBER asc", new String[] {wingx});

			if (c != null ) {
				if  (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
						proparray.add(firstName);
					}while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, proparray);
	    	spacco.setAdapter(adapter);
			
	    	}catch (SQLiteException e) {
				txtinfo.setText(e.getMessage());
					}
		}

		/**
		 * Same as pronumberasperwing but for every wing, in the order the query returns rows.
		 */
		public void pronumber ()
		{
  			proparray.clear();
   			proparray.add("Prop No");
   	
	    try {

			
			Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail", null);

			if (c != null ) {
				if  (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
						proparray.add(firstName);
					}while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, proparray);
	    	spacco.setAdapter(adapter);
			
	    	}catch (SQLiteException e) {
				txtinfo.setText(e.getMessage());
					}
		 
}
		
		/**
		 * Returns true only when member has a row matching all four values. With no match,
		 * moveToFirst fails, getString then throws and the catch returns false. The name check
		 * afterwards compares the first match again, ignoring case. The query reads through
		 * sampleDB as already opened.
		 */
		public Boolean getduplicate(String namex, String phonex, String wing, String acco) {
			
			
			Cursor c = sampleDB.rawQuery("SELECT Namex, PHONE FROM member where Namex = ? and PHONE = ? and wing = ? and acco = ?",
					new String[] {namex, phonex, wing, acco});
  			  Boolean b=false;
			if (c != null ) {		
  				c.moveToFirst();
  				String firstName = null;
   				try {
  					firstName = c.getString(c.getColumnIndex("Namex"));	
 				} catch (Exception e) {
					                return b;
				}
  				
				if (firstName.equalsIgnoreCase(namex)) {
					b=true;	
				}
 				
				}
 			
			return b;
		}
 
		/**
		 * Two-digit day of the month for today, e.g. "05" on 5 March.
		 */
		public String gettodayday() {
			Calendar caa = Calendar.getInstance();
			 SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 

			 SimpleDateFormat	 dfs2 = new SimpleDateFormat ("dd"); 
			 String formattedDate = dfs2.format(caa.getTime());
			
	         return formattedDate;
 		}

		/**
		 * Empties the text fields and sets the three date fields to "-"; spinners and image views
		 * keep their state.
		 */
		public void clearx (){
		       
		txtname.setText(null  );
		txtaddress.setText(null  );
		txtemail.setText(null  );
		txtphone.setText(null );
		txtremark.setText(null  );
		txtdate.setText("-");
		txtdoj.setText("-");
		txtdol.setText("-");
		txtnomname.setText(null  );
		txtnomadd.setText(null );
		txtnomrel.setText(null  ); 
	 
 		}
 		
		/**
		 * Puts one record's text values on the form; the wing and acco spinners are left alone.
		 */
		public void assigndata(String Name, String ADDRESS, String EMAIL,
				String PHONE, String REMARK, String DOB, String doj, String dol,
				String nomname, String nomadd, String nomrel ){
			
			txtname.setText(Name);
			txtaddress.setText(ADDRESS  );
			txtemail.setText(EMAIL  );
			txtphone.setText(PHONE );
			txtremark.setText(REMARK  );
			txtdate.setText(DOB);
			txtdoj.setText(doj);
			txtdol.setText(dol);
			txtnomname.setText(nomname  );
			txtnomadd.setText(nomadd );
			txtnomrel.setText(nomrel  ); 
	 
 		}

		/**
		 * Copies the form into the COL_ fields for an update. Text is uppercased, blanks become
		 * "-", leading spaces are cut from the name, and DAY_, MONTH_ and GROUP_ are set to "-".
		 * Unlike adddata, it keeps the dates exactly as txtdoj and txtdol show them. It neither
		 * touches COL_SN nor opens the database.
		 */
		public void checkx() {
			 
			COL_NAME=txtname.getText().toString().toUpperCase();
 			COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
			COL_EMAIL=txtemail.getText().toString().toUpperCase();
			COL_PHONE=txtphone.getText().toString().toUpperCase(); 
			COL_REMARK=txtremark.getText().toString().toUpperCase(); 
  			COL_DOB=txtdate.getText().toString() ;
  			COL_NAME=txtname.getText().toString().toUpperCase();
			
			COL_WING= spwing.getSelectedItem().toString();
			COL_ACCO=spacco.getSelectedItem().toString();
			
			
			COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
			COL_EMAIL=txtemail.getText().toString().toUpperCase();
			COL_PHONE=txtphone.getText().toString().toUpperCase(); 
			COL_REMARK=txtremark.getText().toString().toUpperCase(); 
 
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			String formattedDate = df.format(c.getTime());
			
			if (txtdate.getText().toString() != null ) {
				COL_DOB=txtdate.getText().toString() ;
		     }else {
			    COL_DOB="-";		    	
		     }

			COL_DAY="-";	
			COL_MONTH="-";	
			COL_GROUP="-";		
			
			if (txtdoj.getText().toString() != null ) {
				COL_DOJ=txtdoj.getText().toString() ;
		     }else {
			    COL_DOJ="-";		    	
		     }

			if (txtdol.getText().toString() != null ) {
				COL_DOL=txtdol.getText().toString() ;
		     }else {
			    COL_DOL="-";		    	
		     }
			
			COL_NOMNAME=txtnomname.getText().toString().toUpperCase(); 
 			COL_NOMADD=txtnomadd.getText().toString().toUpperCase(); 
 			COL_NOMREL=txtnomrel.getText().toString().toUpperCase(); 

  			if (COL_NAME.equalsIgnoreCase("")) {
  				COL_NAME="-";
			}

			if (COL_WING.equalsIgnoreCase("")) {
 				COL_WING="-";
			}

			if (COL_ACCO.equalsIgnoreCase("")) {
 				COL_ACCO="-";
			}

			if (COL_ADDRESS.equalsIgnoreCase("")) {
				COL_ADDRESS="-";
			}

			if (COL_EMAIL.equalsIgnoreCase("")) {
				COL_EMAIL="-";
			}

			if (COL_PHONE.equalsIgnoreCase("")) {
				COL_PHONE="-";
			}

			if (COL_REMARK.equalsIgnoreCase("")) {
				COL_REMARK="-";
			}

			if (COL_DOB.equalsIgnoreCase("")) {
				COL_DOB="-";
			}

			if (COL_DAY.equalsIgnoreCase("")) {
				COL_DAY="-";
			}

			if (COL_MONTH.equalsIgnoreCase("")) {
				COL_MONTH="-";
			}

			if (COL_GROUP.equalsIgnoreCase("")) {
				COL_GROUP="-";
			}

			if (COL_DOJ.equalsIgnoreCase("")) {
				COL_DOJ="-";
			}

 			if (COL_DOL.equalsIgnoreCase("")) {
				COL_DOL="-";
			}

 			if (COL_NOMNAME.equalsIgnoreCase("")) {
 				COL_NOMNAME="-";
			}

 			if (COL_NOMADD.equalsIgnoreCase("")) {
 				COL_NOMADD="-";
			}

 			if (COL_NOMREL.equalsIgnoreCase("")) {
 				COL_NOMREL="-";
			}

			COL_NAME=COL_NAME.replaceAll("^\\s+", "");
	 
 		}

		/**
		 * Short month name for today in the default locale, e.g. "Mar".
		 */
		public String gettodaymonth() {
			Calendar caa = Calendar.getInstance();
			 SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 

			 SimpleDateFormat dfs2 = new SimpleDateFormat ("MMM"); 
			 String formattedDate = dfs2.format(caa.getTime());
			
	         return formattedDate;

  	     }

		/**
		 * Writes local rows to Visitor.xls in zcommon.MEMBERDATASUBDIRECTORY, creating the
		 * directory when needed, then opens the file. Row 0 holds ten headers, and each record
		 * goes one row below its cursor position, so the first record lands in row 1. Records are
		 * filtered by txtname's text as a substring of Namex or PHONE; an empty field gives "%%",
		 * which matches every non-null value. Only an IOException is reported with a toast; jxl
		 * write errors end the export without a message.
		 */
		public void convertdataintoexcel() {

			sampleDB =getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			 
            Cursor	 c=null;
             File fxx=Environment.getExternalStorageDirectory();

         	String csvFile="Visitor"+".xls";
         	File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
         	if (!directory.isDirectory()) {
         		directory.mkdirs();
         	}
         	try {
         		// Create a workbook using the File System
         		File	file = new File(directory, csvFile);

         		WorkbookSettings wbSettings = new WorkbookSettings();
         		wbSettings.setLocale(new Locale("en", "EN"));
         		WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);

  				// Create ExcelSheet
         		WritableSheet sheet = workbook.createSheet("Visitor"+".xls", 0);
         		sheet.addCell(new jxl.write.Label(0, 0, "SN"));
         		sheet.addCell(new jxl.write.Label(1, 0, "Name"));
         		sheet.addCell(new jxl.write.Label(2, 0, "Property"));
         		sheet.addCell(new jxl.write.Label(3, 0, "Property_No"));
         		sheet.addCell(new jxl.write.Label(4, 0, "Address"));
         		sheet.addCell(new jxl.write.Label(5, 0, "Email"));
         		sheet.addCell(new jxl.write.Label(6, 0, "Phone"));
         		sheet.addCell(new jxl.write.Label(7, 0, "Remark"));
         		sheet.addCell(new jxl.write.Label(8, 0, "Entry Date"));
         		sheet.addCell(new jxl.write.Label(9, 0, "Exit Date"));

         		try {

                String s=txtname.getText().toString();

         			c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM " + tableName
         							+ " where Namex LIKE ?  or PHONE LIKE ? order by SN asc",
         							new String[] {"%"+s+"%", "%"+s+"%"});

         		 if (c != null) {
         				if (c.moveToFirst()) {
         					do {

         		            String SN = c.getString(c.getColumnIndex("SN"));
	        				String	 Name = c.getString(c.getColumnIndex("Namex"));
	        				String	 wing = c.getString(c.getColumnIndex("wing"));
	        				String	 acco = c.getString(c.getColumnIndex("acco"));
	        				String	 ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
	        				String	 EMAIL = c.getString(c.getColumnIndex("EMAIL"));
	        				
	        				String	 PHONE = c.getString(c.getColumnIndex("PHONE"));
							String	 REMARK = c.getString(c.getColumnIndex("REMARK"));
							
							String doj = c.getString(c.getColumnIndex("doj"));
							String dol = c.getString(c.getColumnIndex("dol"));
							
							String nomname = c.getString(c.getColumnIndex("nomname"));
							String nomadd = c.getString(c.getColumnIndex("nomadd"));
							String nomrel = c.getString(c.getColumnIndex("nomrel"));

         						int i = c.getPosition() + 1;
         						sheet.addCell(new jxl.write.Label(0, i, SN));
         						sheet.addCell(new jxl.write.Label(1, i, Name));
         						sheet.addCell(new jxl.write.Label(2, i, wing));
         						sheet.addCell(new jxl.write.Label(3, i, acco));
         						sheet.addCell(new jxl.write.Label(4, i, ADDRESS));
         						sheet.addCell(new jxl.write.Label(5, i, EMAIL));
         						sheet.addCell(new jxl.write.Label(6, i, PHONE));
         						sheet.addCell(new jxl.write.Label(7, i, REMARK));
         						sheet.addCell(new jxl.write.Label(8, i, doj));
         						sheet.addCell(new jxl.write.Label(9, i, dol));

         					} while (c.moveToNext());
         				}

         			}
         		} catch (SQLiteException sqlEx) {
         		}

         		c.close();
         		workbook.write();
         		workbook.close();
         		
         		Toast.makeText(getActivity(),
         				"Data Exported in a Excel Sheet "
         						+ zcommon.MEMBERDATASUBDIRECTORY,
         				Toast.LENGTH_SHORT).show();

         		// open the workbook after creating it
         		File file1 = new File(zcommon.MEMBERDATASUBDIRECTORY);
				 
         		zcommon.openFileXLS(file.getPath(), getActivity());
         		 
         	} catch (RowsExceededException e) {
          	} catch (WriteException e) {
          	} catch (IOException e) {
         		Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
         	}
 		}

		/**
		 * Handles results by request code, compared as text, and only when an Intent came back;
		 * resultCode is not checked. "1" loads a picked image through the content resolver and "2"
		 * takes the camera thumbnail. Both show the image in imageView1 and encode it at 300
		 * pixels wide into imageEncoded. "0" reads a .txt file line by line and shows the code for
		 * other file types; any other code is ignored.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
		    if(data!=null)
		    {
 		   String codex=String.valueOf(requestCode);
 		    if (codex.equalsIgnoreCase("1")) {
 		    Uri photoUri = data.getData();
		    try {
		            Bitmap selectedImage = MediaStore.Images.Media.getBitmap(this.getActivity().getContentResolver(), photoUri);
 		           imageView1.setImageBitmap(selectedImage);
 		           String pathx=photoUri.getPath().toString();

		           File file = new File(pathx);
				    Date lastModDate = new Date(file.lastModified());
				    SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
 				   String dateToStr=df.format(lastModDate);
 		          // A 640x480 picture becomes 300x225 before encoding. Errors in this branch are
 		          // dropped, leaving imageEncoded as it was.
 		          imageEncoded=convertBitmaptoString(imageView1,300);
  		      } catch (Exception e) {
 		      }

 		    }else if (codex.equalsIgnoreCase("2")) {
  		    // Without an output location, the camera returns only a small thumbnail bitmap in the
  		    // "data" extra.
  		    photo = (Bitmap) data.getExtras().get("data");
 		    imageView1.setImageBitmap(photo);  
 		   imageEncoded=convertBitmaptoString(imageView1,300);
		    }else if (codex.equalsIgnoreCase("0")) {
  			    Uri uri = data.getData();  

		String filename =uri.getPath().toString();
 
		String txtPattern = ".txt";
 
	    // The .txt test is on the end of the URI path, so a content URI whose path lacks that
	    // suffix goes to the toast instead.
	    if(filename.endsWith(txtPattern))
	    {
	    	
	    	String filename2 = filename.substring(filename.lastIndexOf("/") + 1);
 			File f1 = new File(filename);
	    	StringBuilder text = new StringBuilder();
	        FileInputStream br=null;
	        try {
	         
	        	br = new FileInputStream(filename);
	    		BufferedReader br2 = new BufferedReader(new FileReader(f1));
	    
	    		String line;
	      	      while ((line = br2.readLine()) != null) {
	      		    text.append(line);
	                text.append('\n');
	      	      }
	      	      br2.close();	 
        }
	    catch(IOException e) {
	    }
	    }else {
  	   	Toast.makeText(getActivity(), codex.toString(), Toast.LENGTH_LONG).show();
	    }
	    	    
		    }
	    } 
		}
  		
		/**
		 * Fetches the visitor IDs for the society and year through the getvisitorsn method and
		 * lists them in spserial. The reply's first property is the table of rows. Column 0 of
		 * each row goes into zcommon.v1, while v2 and v3 are only sized to match.
		 */
		public class getsnfromweb extends AsyncTask<String, Void, Void>{
 		      String webmethod;
			private  String NAMESPACE = "https://www.service.example/";
			private  String URL = "https://www.service.example/SocietyOnlineWebService.asmx";
			private  String SOAP_ACTION = "https://www.service.example/";

		    public  getsnfromweb() {
  		    webmethod="getvisitorsn";
		    }
		    
		                      @Override
		                      protected Void doInBackground(String... params) {
		              		
		            // Create request   
		        SoapObject request = new SoapObject(NAMESPACE, webmethod);
 		        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
		        try {
   			        		PropertyInfo useridx =new PropertyInfo();
				           useridx.setName(FirstPrpertyName);
 				           useridx.setValue(FirstPropertyValue);
 				           useridx.setType(String.class);
	                       request.addProperty(useridx);

				}catch (Exception e) {
  		        zcommon.msg=e.getMessage().toString();
 		    		      }

				try {

					PropertyInfo useridx =new PropertyInfo();
			           useridx.setName(SecondPrpertyName);
  			           useridx.setValue(SecondPropertyValue);
			           useridx.setType(String.class);

                   request.addProperty(useridx);
                   
                   
			}catch (Exception e) {
			    zcommon.msg=e.getMessage().toString();
				 		    		      }
				
		        // dotNet makes ksoap2 write the request in the form ASP.NET services expect, with
		        // parameters in the method's namespace.
		        envelope.dotNet = true;	 		              		        
		        envelope.setOutputSoapObject(request);
		        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		        try
		        {
		                 // this is the actual part that will call the webservice
		                             androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);		                              
		                             SoapObject result = (SoapObject) envelope.getResponse();
		                          
		            int countx=result.getPropertyCount();
		 	 		     
		        SoapObject tableall = (SoapObject) envelope.getResponse();
		        int numb1=tableall.getPropertyCount();
		        // The rows sit under the response's first property, and cnt is their count. With
		        // no rows, reading the first row throws before v1 is created. v1 then stays null
		        // from onPreExecute, and the outer catch sets msg.
		        SoapObject overallvalue = (SoapObject) tableall.getProperty(0);
		         int cnt=overallvalue.getPropertyCount();
 		        SoapObject tablerow = (SoapObject) overallvalue.getProperty(0);
 	 
 		               arylist.clear();
 		               arylist.add(" Select Item");
				        
				          try {
				        	  zcommon.v1=new String[cnt];
				        	  zcommon.v2=new String[cnt];
				        	  zcommon.v3=new String[cnt]; 
						          } catch (Exception f) {
						           }
			        			          
				          // keep the first column of every row
				          for (Integer i1 = 0; i1 < cnt; i1=i1+1) {
					            SoapObject table12 = (SoapObject) overallvalue.getProperty(i1);

					             int countx1=table12.getPropertyCount();
				          // Only the g == 0 pass stores anything, so a row with no properties
				          // leaves its slot null.
				          for (Integer g=0;g <countx1;g=g+1) {
 				        	if (g.intValue()==0) {
				        		 zcommon.v1[i1]=table12.getProperty(0).toString();
				        	 }
				        	 							  }
				          			     }
				          
	
				          } catch (Exception f) {
				        	          msg="Check Internet";              
				           }
   
                      
	return null; }
              /**
               * Runs on the UI thread. A non-empty v1 becomes spserial's list, replacing what
               * getiddata set, and the new listener only shows a toast with the selected ID. A
               * null v1 throws at the length check, so the spinner and its listener stay as they
               * were and the message is added to msg.
               */
              @Override
              protected void onPostExecute(Void result) {
          try {
        			      
                        	  if (zcommon.v1.length>0){
                        		  
                        		  ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, zcommon.v1);
				                  	      spserial.setAdapter(adapter);
				                  	   }
				                  
				                      	  spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				                      		@Override
				                      		public void onItemSelected(AdapterView<?> arg0, View arg1,
				                      				int arg2, long arg3) {
				                      			
				                      		        String position = String.valueOf(spserial.getSelectedItem());		
				                      		        if (position!="") {
 				                      		        	Toast.makeText(getActivity(), "You have selected as per id"+ position, Toast.LENGTH_LONG).show();
				                      		    		}         			
				                      			 
				                      		}

				                      		@Override
				                      		public void onNothingSelected(AdapterView<?> arg0) {
				                      		}
				                      		
				                      	});
				                 	   	  }  catch (Exception e) {
				                                  msg=msg+ e.getMessage().toString();
				                                 }
		      }
              /**
               * Clears v1 when the task starts, so a failed call cannot leave an older ID list to
               * be shown.
               */
              @Override
              protected void onPreExecute() {
                       
            	   zcommon.v1=null;
 
               }
              @Override
              protected void onProgressUpdate(Void... values) {}
}
		
		
		/**
		 * Fetches the society's properties through fillproperty into zcommon.Prop and lists them
		 * in spsoc. The reply is parsed the same way as in getsnfromweb.
		 */
		public class getpropertyfromweb extends AsyncTask<String, Void, Void>{
		      String webmethod;
			private  String NAMESPACE = "https://www.service.example/";
			private  String URL = "https://www.service.example/SocietyOnlineWebService.asmx";
			private  String SOAP_ACTION = "https://www.service.example/";

		    public  getpropertyfromweb() {
  		    webmethod="fillproperty";
		    }
		    
		                      @Override
		                      protected Void doInBackground(String... params) {
		              		
		            // Create request   
		        SoapObject request = new SoapObject(NAMESPACE, webmethod);
 		        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
		        try {
   			        		PropertyInfo useridx =new PropertyInfo();
				           useridx.setName(FirstPrpertyName);
 				           useridx.setValue(FirstPropertyValue);
 				           useridx.setType(String.class);
	                       request.addProperty(useridx);

				}catch (Exception e) {
  		        zcommon.msg=e.getMessage().toString();
 		    		      }

				try {

					PropertyInfo useridx =new PropertyInfo();
			           useridx.setName(SecondPrpertyName);
  			           useridx.setValue(SecondPropertyValue);
			           useridx.setType(String.class);

                   request.addProperty(useridx);
                   
                   
			}catch (Exception e) {
			    zcommon.msg=e.getMessage().toString();
				 		    		      }
				
		        envelope.dotNet = true;	 		              		        
		        envelope.setOutputSoapObject(request);
		        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		        try
		        {
		                 // this is the actual part that will call the webservice
		                             androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);		                              
		                             SoapObject result = (SoapObject) envelope.getResponse();
		                          
		            int countx=result.getPropertyCount();
		 	 		     
		        SoapObject tableall = (SoapObject) envelope.getResponse();
		        int numb1=tableall.getPropertyCount();
		        SoapObject overallvalue = (SoapObject) tableall.getProperty(0);
		         int cnt=overallvalue.getPropertyCount();
 		        SoapObject tablerow = (SoapObject) overallvalue.getProperty(0);
 	 
 		               arylist.clear();
 		               arylist.add(" Select Item");
				        
				          try {
				        	  zcommon.Prop=new String[cnt];
 						          } catch (Exception f) {
						           }
			        			          
				          for (Integer i1 = 0; i1 < cnt; i1=i1+1) {
					            SoapObject table12 = (SoapObject) overallvalue.getProperty(i1);

					             int countx1=table12.getPropertyCount();
				          for (Integer g=0;g <countx1;g=g+1) {
				        	if (g.intValue()==0) {
 				        		 zcommon.Prop[i1]=table12.getProperty(0).toString();
				        	 }
				        	 							  }
				          			     }
				          
	
				          } catch (Exception f) {
				        	          msg="Check Internet";              
				           }
   
                      
	return null; }
              /**
               * A non-empty Prop becomes spsoc's list; a null Prop after a failed call throws into
               * the catch and leaves spsoc unchanged.
               */
              @Override
              protected void onPostExecute(Void result) {
          try {
        			      
                        	  if (zcommon.Prop.length>0){
                        		  
                        		  ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, zcommon.Prop);
				                  	      spsoc.setAdapter(adapter);
				                  	   }
				                 	   	  }  catch (Exception e) {
				                                  msg=msg+ e.getMessage().toString();
				                                 }
				                  
				                      	  // Attached even when the fetch failed. Each selection
				                      	  // starts fillpropertynumberasperwing, which reloads
				                      	  // spacco with that property's numbers. This includes the
				                      	  // first selection, which the spinner makes on its own
				                      	  // after getting an adapter.
				                      	  spsoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				                      		@Override
				                      		public void onItemSelected(AdapterView<?> arg0, View arg1,
				                      				int arg2, long arg3) {
				                      			
				                      		        String position = String.valueOf(spsoc.getSelectedItem());		
				                      		        if (position!="Select SN") {
 				                      		        	fillpropertynumberasperwing task= new fillpropertynumberasperwing();
 				                      		        	task.execute();

 				                      		        	Toast.makeText(getActivity(), "You have selected as per id"+ position, Toast.LENGTH_LONG).show();

				                      		    		}         			
				                      			 
				                      		}

				                      		@Override
				                      		public void onNothingSelected(AdapterView<?> arg0) {
				                      		}
				                      		
				                      	});
		      }
              @Override
              protected void onPreExecute() {
                       
            	   zcommon.v1=null;
 
               }
              @Override
              protected void onProgressUpdate(Void... values) {}
}
		
		
		
		/**
		 * Fetches all property numbers through fillpropertynumber into zcommon.PropNo for spacco.
		 * fillpropertynumberasperwing also fills spacco, so the list on screen comes from
		 * whichever finished last.
		 */
		public class getpropertynofromweb extends AsyncTask<String, Void, Void>{
		      String webmethod;
			private  String NAMESPACE = "https://www.service.example/";
			private  String URL = "https://www.service.example/SocietyOnlineWebService.asmx";
			private  String SOAP_ACTION = "https://www.service.example/";

		    public  getpropertynofromweb() {
  		    webmethod="fillpropertynumber";
		    }
		    
		                      @Override
		                      protected Void doInBackground(String... params) {
		              		
		            // Create request   
		        SoapObject request = new SoapObject(NAMESPACE, webmethod);
 		        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
		        try {
   			        		PropertyInfo useridx =new PropertyInfo();
				           useridx.setName(FirstPrpertyName);
 				           useridx.setValue(FirstPropertyValue);
 				           useridx.setType(String.class);
	                       request.addProperty(useridx);

				}catch (Exception e) {
  		        zcommon.msg=e.getMessage().toString();
 		    		      }

				try {

					PropertyInfo useridx =new PropertyInfo();
			           useridx.setName(SecondPrpertyName);
  			           useridx.setValue(SecondPropertyValue);
			           useridx.setType(String.class);

                   request.addProperty(useridx);
                   
                   
			}catch (Exception e) {
			    zcommon.msg=e.getMessage().toString();
				 		    		      }
				
		        envelope.dotNet = true;	 		              		        
		        envelope.setOutputSoapObject(request);
		        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		        try
		        {
		                 // this is the actual part that will call the webservice
		                             androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);		                              
		                             SoapObject result = (SoapObject) envelope.getResponse();
		                          
		        SoapObject tableall = (SoapObject) envelope.getResponse();
		        SoapObject overallvalue = (SoapObject) tableall.getProperty(0);
		         int cnt=overallvalue.getPropertyCount();
 		        SoapObject tablerow = (SoapObject) overallvalue.getProperty(0);
 	 
 		               arylist.clear();
 		               arylist.add("Select Item");
				        
				          try {
				        	  zcommon.PropNo=new String[cnt];
  						          } catch (Exception f) {
						           }
			        			          
				          for (Integer i1 = 0; i1 < cnt; i1=i1+1) {
					            SoapObject table12 = (SoapObject) overallvalue.getProperty(i1);

					             int countx1=table12.getPropertyCount();
				          for (Integer g=0;g <countx1;g=g+1) {
				        	if (g.intValue()==0) {
 				        		 zcommon.PropNo[i1]=table12.getProperty(0).toString();
				        	 }
				        	 							  }
				          			     }
				          
	
				          } catch (Exception f) {
				        	          msg="Check Internet";              
				           }
   
                      
	return null; }
              /**
               * A non-empty PropNo becomes spacco's list; a failed call leaves PropNo as earlier
               * set, and a null one only adds to msg.
               */
              @Override
              protected void onPostExecute(Void result) {
          try {
        			      
                        	  if (zcommon.PropNo.length>0){
                        		  
                        		  ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, zcommon.PropNo);
				                  	      spacco.setAdapter(adapter);
				                  	   }
				                  
				                   	   	  }  catch (Exception e) {
				                                  msg=msg+ e.getMessage().toString();
				                                 }
		      }
              @Override
              protected void onPreExecute() {
                       
            	   zcommon.v1=null;
 
               }
              @Override
              protected void onProgressUpdate(Void... values) {}
}

		
		/**
		 * Looks up one visitor on the service by the ID selected in spserial and shows the first
		 * returned row on the form. An empty society name or year is replaced by a fixed default
		 * before sending.
		 */
		public class ShowAsPerIdVisitorFunc extends AsyncTask<String, Void, Void>{
		      String webmethod;
			private  String NAMESPACE = "https://www.service.example/";
			private  String URL = "https://www.service.example/SocietyOnlineWebService.asmx";
			private  String SOAP_ACTION = "https://www.service.example/";

		    public  ShowAsPerIdVisitorFunc() {
  		    webmethod="ShowAsPerIdVisitor";
		    }
		    
		                      @Override
		                      protected Void doInBackground(String... params) {
 		              		
 		            // Create request   
		        SoapObject request = new SoapObject(NAMESPACE, webmethod);
 		        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
                FirstPrpertyName="societynamexx";
                FirstPropertyValue=zcommon.societyname;
                if (FirstPropertyValue.equalsIgnoreCase("")) {
               	 FirstPropertyValue="-";
				}
                
                SecondPrpertyName="yearxx";
                SecondPropertyValue=zcommon.yearofdata;
                if (SecondPropertyValue.equalsIgnoreCase("")) {
                	SecondPropertyValue="2024-2025";
 				}
                
                ThirdPrpertyName="ID";
                ThirdPropertyValue=spserial.getSelectedItem().toString();
               
		                              
		        try {
   			        		PropertyInfo useridx =new PropertyInfo();
				           useridx.setName(FirstPrpertyName);
 				           useridx.setValue(FirstPropertyValue);
 				           useridx.setType(String.class);
	                       request.addProperty(useridx);

				}catch (Exception e) {
  		        zcommon.msg=e.getMessage().toString();
 		    		      }
				 
				try {

					PropertyInfo useridx =new PropertyInfo();
			           useridx.setName(SecondPrpertyName);
  			           useridx.setValue(SecondPropertyValue);
			           useridx.setType(String.class);

                   request.addProperty(useridx);
                   
                   
			}catch (Exception e) {
			    zcommon.msg=e.getMessage().toString();
				 		    		      }
				// The spsoc value is replaced inside the next block, so the ID parameter carries
				// spserial's selection.
				ThirdPropertyValue=String.valueOf(spsoc.getSelectedItem());
				try {

					PropertyInfo ThirdProperty =new PropertyInfo();
					ThirdProperty.setName(ThirdPrpertyName);
					ThirdPropertyValue=spserial.getSelectedItem().toString();
					ThirdProperty.setValue(ThirdPropertyValue);
					ThirdProperty.setType(String.class);
					request.addProperty(ThirdProperty);

				}catch (Exception e) {
					zcommon.msg=e.getMessage().toString();
				}
				
 		        envelope.dotNet = true;	 		              		        
		        envelope.setOutputSoapObject(request);
		        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		        try
		        {
		                 // this is the actual part that will call the webservice
		                             androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);		                              
		                             SoapObject result = (SoapObject) envelope.getResponse();
		                          
		        SoapObject tableall = (SoapObject) envelope.getResponse();
		        SoapObject overallvalue = (SoapObject) tableall.getProperty(0);
		         int cnt=overallvalue.getPropertyCount();
 		        SoapObject tablerow = (SoapObject) overallvalue.getProperty(0);
				        
				          try {
				        	  zcommon.v1=new String[cnt];
				        	  zcommon.v2=new String[cnt];
				        	  zcommon.v3=new String[cnt];
				        	  zcommon.v4=new String[cnt];
				        	  zcommon.v5=new String[cnt];
				        	  zcommon.v6=new String[cnt];
				        	  zcommon.v7=new String[cnt];
				        	  zcommon.v8=new String[cnt]; 
				        	  zcommon.v9=new String[cnt];
 				        	  zcommon.v10=new String[cnt]; 
 						          } catch (Exception f) {     
						           }
			        			          
				          // column g of each row goes to zcommon.v(g+1)
				          for (Integer i1 = 0; i1 < cnt; i1=i1+1) {
					            SoapObject table12 = (SoapObject) overallvalue.getProperty(i1);

					             int countx1=table12.getPropertyCount();
				          // Only columns 0 to 9 are kept; any later column of a row is ignored.
				          for (Integer g=0;g <countx1;g=g+1) {
							         if (g.intValue()==0) {						        		
					        		 zcommon.v1[i1]=table12.getProperty(0).toString();
					        		 }
							         
							         if (g.intValue()==1) {
							        		 zcommon.v2[i1]=table12.getProperty(1).toString();
									        	}
 							         
							         if (g.intValue()==2) {
								        		 zcommon.v3[i1]=table12.getProperty(2).toString();
 									        	}
 							         
							         if (g.intValue()==3) {
								        		 zcommon.v4[i1]=table12.getProperty(3).toString();
		 									        	}
							         
							         if (g.intValue()==4) {
								        		 zcommon.v5[i1]=table12.getProperty(4).toString();
		 									        	}
								 
							         if (g.intValue()==5) {
 								        		 zcommon.v6[i1]=table12.getProperty(5).toString();
								        	 }

							         if (g.intValue()==6) {
		 										        		 zcommon.v7[i1]=table12.getProperty(6).toString();
										        	 }

							         if (g.intValue()==7) {
				 												        		 zcommon.v8[i1]=table12.getProperty(7).toString();
												        	 }
											         
							         if (g.intValue()==8) {
					 												        		 zcommon.v9[i1]=table12.getProperty(8).toString();
												        	 }
											           
							         if (g.intValue()==9) {
						 												        		 zcommon.v10[i1]=table12.getProperty(9).toString();
												        	 }
						 		  }
				        	 							  }
				          
	
				          } catch (Exception f) {
				        	          msg="Check Internet";              
				           }
   
                      
	return null; }
              /**
               * Row 0 goes to the views column by column. v1 and v2 go to txtwing and txtacco,
               * found through the activity; v3 is the name, v4 goes to COL_REMARK and txtaadhar,
               * then v5 email, v6 phone, v7 remark, v8 address, v9 entry time and v10 exit time.
               * "anyType{}" is the text ksoap2 gives an empty element, and the email and address
               * show "-" for it. The first null array ends the chain through the catch, so the
               * later fields keep their old text.
               */
              @Override
              protected void onPostExecute(Void result) {
          try {
        			if (zcommon.v1.length>0){
        			  TextView 	txtwing=(TextView)getActivity().findViewById(R.id.txtwing);
                        txtwing.setText(zcommon.v1[0]);
				                  	  }
 				                  
				         	  if (zcommon.v2.length>0){
			         	  TextView 	txtacco=(TextView)getActivity().findViewById(R.id.txtacco);
				         		 txtacco.setText(zcommon.v2[0]);
								                  	  }
						         	  
				         	  if (zcommon.v3.length>0){
						         		 txtname.setText(zcommon.v3[0]);
										                  	  }
								         	  
				         	  if (zcommon.v4.length>0){
								         		 COL_REMARK=zcommon.v4[0];
						         				 txtaadhar.setText(COL_REMARK);
										                  	  }
										         	  
				         	  if (zcommon.v5.length>0){
										         		 COL_EMAIL=zcommon.v5[0];
										         		if(COL_EMAIL.equalsIgnoreCase("anyType{}")) {
															txtemail.setText("-");
														}else {
															txtemail.setText(COL_EMAIL);
														}
										                  	  }
												         	  
				         	  if (zcommon.v6.length>0){
												         		 txtphone.setText(zcommon.v6[0]);
												                  	  }
														         	  
				         		  if (zcommon.v7.length>0){
														         	 txtremark.setText(zcommon.v7[0]);
														                  	  }
																         	  
				         		  if (zcommon.v8.length>0){
																         	 txtaddress.setText("anyType{}".equals(zcommon.v8[0]) ? "-": zcommon.v8[0]);
																                  	  }
									         	  
				         		  if (zcommon.v9.length>0){
 																         	 txtdoj.setText(zcommon.v9[0]);
																                  	  }	
								         	  
				         		  if (zcommon.v10.length>0){
									         	 txtdol.setText(zcommon.v10[0]);
														                  	  }
                       	   		          	  }  catch (Exception e) {
				                                  msg=msg+ e.getMessage().toString();
				                                 }
		      }
              /**
               * Clears v3 to v10 but not v1 and v2. After a failed call, onPostExecute therefore
               * works from whatever v1 and v2 an earlier task left, and stops at the first null
               * array, v3 at the latest.
               */
              @Override
              protected void onPreExecute() {
                       
            	   zcommon.v3=null;
             	   zcommon.v4=null;
            	   zcommon.v5=null;
            	   zcommon.v6=null;
            	   zcommon.v7=null;
            	   zcommon.v8=null;
            	   zcommon.v9=null;
          		   zcommon.v10=null;

               }
              @Override
              protected void onProgressUpdate(Void... values) {}
}

        
        Button	btndatex;
        
 		/**
 		 * Scales the image view's bitmap to newWidth, keeping its aspect ratio, and shows the
 		 * scaled copy in the same view. It returns that copy as a quality-40 JPEG in Base64. A
 		 * 640x480 bitmap has a ratio of 1.333, so its height becomes round(300 / 1.333) = 225.
 		 * Base64.DEFAULT breaks the text into lines, and null comes back when encoding throws.
 		 */
 		public String convertBitmaptoString(ImageView img1,int newWidth){
			
 			BitmapDrawable drawable =(BitmapDrawable) img1.getDrawable();
 			Bitmap bitmap1 = drawable.getBitmap();
  			bytearrayoutputstream = new ByteArrayOutputStream();
 			bitmap1.compress(Bitmap.CompressFormat.JPEG, 40, bytearrayoutputstream);
   			bytearrayoutputstream.toByteArray();
			float aspectRatio = bitmap1.getWidth() /
					(float) bitmap1.getHeight();
			int height = Math.round(newWidth / aspectRatio);

			bitmap1 = Bitmap.createScaledBitmap(
					bitmap1, newWidth, height, false);
 			img1.setImageBitmap(bitmap1);
 				 					
			bytearrayoutputstream = new ByteArrayOutputStream();
			bitmap1.compress(Bitmap.CompressFormat.JPEG, 40, bytearrayoutputstream);
   			byte[] bs2 = bytearrayoutputstream.toByteArray();
			
				String Bitmapstring=null;
				try {
 
					Bitmapstring= Base64.encodeToString(bs2, Base64.DEFAULT);
				
				} catch (Exception e) {
					Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
				}
			
  			return Bitmapstring;
    		
    		}

 		/**
 		 * Writes imgint's bitmap as a PNG to visitorimg/<COL_SN>.png on external storage. The
 		 * folder is not created here, so when it is missing the stream fails, the catch shows the
 		 * exception, and the error toast follows.
 		 */
 		public void savephoto() {
 			boolean success = false;
 			try {
 				BitmapDrawable drawable =(BitmapDrawable) imgint.getDrawable();
 				Bitmap bitmap = drawable.getBitmap();
 				if (byteSizeOf(bitmap) > 800000) {
 				}
 				String Filepath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/visitorimg/";
 				File image = new File(Filepath, COL_SN.toString()+".png");
 				FileOutputStream outStream = new FileOutputStream(image);
 				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
 				outStream.flush();
 				outStream.close();
 				success = true;
 			} catch (Exception e) {
 				Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
 			}
 			if (success) {
 				Toast.makeText(getActivity(), "Image saved", Toast.LENGTH_LONG).show();
 			} else {
 				Toast.makeText(getActivity(), "Error during image saving", Toast.LENGTH_LONG).show();
 			}
 		}

 		/**
 		 * Bytes in the bitmap's pixel buffer; 300x225 at four bytes per pixel is 270000.
 		 */
 		public static int byteSizeOf(Bitmap bitmap) {
 			return bitmap.getByteCount();
 		}

 		/**
 		 * Fits the image inside a maxImageSize square, keeping its shape: 1000x500 with 400 gives
 		 * a ratio of 0.4 and a size of 400x200. Since the ratio can exceed 1, a smaller image is
 		 * enlarged: 200x100 becomes 400x200.
 		 */
 		public static Bitmap scaleDownImage(Bitmap realImage, float maxImageSize, boolean filter) {
 			float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
 			int width = Math.round(realImage.getWidth() * ratio);
 			int height = Math.round(realImage.getHeight() * ratio);
 			Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height, filter);
 			return newBitmap;
 		}

 		/**
 		 * Same file rules as savephoto, but the file is named by photoid; with no photo shown
 		 * nothing is written. Only file and I/O errors are caught here; anything else, such as a
 		 * failed drawable cast, reaches the caller.
 		 */
 		public void updatephoto(String photoid) {
 			BitmapDrawable drawable =(BitmapDrawable) imgint.getDrawable();
 			if (drawable == null || drawable.getBitmap() == null) {
 				return;
 			}
 			Bitmap bitmap = drawable.getBitmap();
 			String Filepath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/visitorimg/";
 			// Uses the same naming that getdetailsaspercursor reads back, so ID 7 is stored as
 			// visitorimg/7.png.
 			File image = new File(Filepath, photoid+".png");
 			boolean success = false;
 			try {
 				FileOutputStream outStream = new FileOutputStream(image);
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
 				Toast.makeText(getActivity(), "Image saved", Toast.LENGTH_LONG).show();
 			} else {
 				Toast.makeText(getActivity(), "Error during image saving", Toast.LENGTH_LONG).show();
 			}
 		}

 		/**
 		 * Texts the visitor their visit number and texts the flat owner the visitor's phone. The
 		 * owner's number is looked up in member by the wing and acco selections, through sampleDB
 		 * as already opened. Both texts use COL_SN and COL_PHONE as they were last set.
 		 */
 		protected void sendMessage() {
 			String messagetovisitor="Your Visit No :"+COL_SN+" Please inform to Seurity during Exit.";
 			String messagetoowner="Person having Phone No"+COL_PHONE+" Visiting you";
 			// holds the query first, then the owner's phone number once found
 			String phoneNoofowner="SELECT PHONE  FROM member where wing = ?  and acco = ?";
 			Cursor c = sampleDB.rawQuery(phoneNoofowner, new String[] {spwing.getSelectedItem().toString(),
 					spacco.getSelectedItem().toString()});
 			if (c != null) {
 				try {
 					if (c.moveToFirst()) {
 						phoneNoofowner = c.getString(c.getColumnIndex("PHONE"));
 					}
 				} catch (Exception e) {
 					Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
 				}
 			}
 			// Each send has its own try, so a failure on the visitor's number still lets the
 			// owner's message go out.
 			try {
 				SmsManager smsManager = SmsManager.getDefault();
 				smsManager.sendTextMessage(COL_PHONE, null, messagetovisitor, null, null);
 			} catch (Exception e) {
 				Toast.makeText(getActivity(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
 			}
 			try {
 				SmsManager smsManager = SmsManager.getDefault();
 				smsManager.sendTextMessage(phoneNoofowner, null, messagetoowner, null, null);
 			} catch (Exception e) {
 				Toast.makeText(getActivity(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
 			}
 		}
    		
         
			/**
			 * Sends the form as a new visitor through InsertIntovisitor with fourteen parameters:
			 * societynamexx, yearxx, lblinfo, OWNERNAME, PROP, PROPNO, VISITORNAME_DAY,
			 * VISITORAADHAR_ADDRESS, VISITORPHONE_PHONE, ENTRYTIME_DOJ, REMARK, LEAVINGTIME_DOL,
			 * OWNWEREGNUMBER_REGNO and Img. Most blank values are sent as "-", and the entry time
			 * is always now. The server's first reply column is shown in txtinfo, and then the ID
			 * list is fetched again.
			 */
			public class saveInWebsite extends AsyncTask<String, Void, Void>{
			      String webmethod;
				private  String NAMESPACE = "https://www.service.example/";
				private  String URL = "https://www.service.example/SocietyOnlineWebService.asmx";
				private  String SOAP_ACTION = "https://www.service.example/";

			    public  saveInWebsite() {
	  		    webmethod="InsertIntovisitor";
			    }
			    
			                      @Override
			                      protected Void doInBackground(String... params) {
	 		              		
			            // Create request   
			        SoapObject request = new SoapObject(NAMESPACE, webmethod);
	 		        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
	                FirstPrpertyName="societynamexx";
	                FirstPropertyValue=zcommon.societyname;
	                if (FirstPropertyValue.equalsIgnoreCase("")) {
	               	 FirstPropertyValue="-";
					}
	                
	                SecondPrpertyName="yearxx";
	                SecondPropertyValue=zcommon.yearofdata;
	                if (SecondPropertyValue.equalsIgnoreCase("")) {
	                	SecondPropertyValue="2024-2025";
	 				}
	                
	    	        ThirdPrpertyName="lblinfo";
		        	ThirdPropertyValue=txtinfo.getText().toString();
			        	if (ThirdPropertyValue.equalsIgnoreCase("")) {
			        		ThirdPropertyValue="-";
						}
		        	
		        	
		        	FourPrpertyName="OWNERNAME";
		        	FourPropertyValue="-";
			        	if (FourPropertyValue.equalsIgnoreCase("")) {
			        		FourPropertyValue="-";
						}
			        	
			        	FivePrpertyName="PROP";
			        	// String.valueOf turns an absent selection into the text "null", which is
			        	// not empty and is sent as it is; the same holds for PROPNO.
			        	FivePropertyValue=String.valueOf(spsoc.getSelectedItem());
			        	if (FivePropertyValue.equalsIgnoreCase("")) {
			        		FivePropertyValue="-";
			        	}
			        	
			        	SixPrpertyName="PROPNO";
			        	SixPropertyValue=String.valueOf(spacco.getSelectedItem());
			        	if (SixPropertyValue.equalsIgnoreCase("")) {
			        		SixPropertyValue="-";
			        	}
			        	
			        	SevenPrpertyName="VISITORNAME_DAY";
			        	SevenPropertyValue=txtname.getText().toString();
			        	if (SevenPropertyValue.equalsIgnoreCase("")) {
			        		SevenPropertyValue="-";
			        	}
			        	EightPrpertyName="VISITORAADHAR_ADDRESS";
			        	EightPropertyValue=txtaadhar.getText().toString();
			        	if (EightPropertyValue.equalsIgnoreCase("")) {
			        		EightPropertyValue="-";
			        	}
			        	
			        	NinePrpertyName="VISITORPHONE_PHONE";
			        	NinePropertyValue=txtphone.getText().toString();
			        	if (NinePropertyValue.equalsIgnoreCase("")) {
			        		NinePropertyValue="-";
			        	}
			        	
			        	
			        	TenPrpertyName="ENTRYTIME_DOJ";
			  	         // formattedDate is never reassigned, which lets the Runnable below
			  	         // capture it; reassigning it would stop that capture from compiling.
			  	         Calendar c = Calendar.getInstance(); 
			  	         SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 	        
			  	        String	 formattedDate = df.format(c.getTime());
				  			
			  	    	  // Views are changed on the UI thread only; this runs in the background.
			  	    	  txtdoj.post(new Runnable() { public void run() { txtdoj.setText(formattedDate); } });
			            
			  	    	TenPropertyValue=formattedDate;
			        	if (TenPropertyValue.equalsIgnoreCase("")) {
			        		TenPropertyValue="2024-JAN-01";
			        	}
			        	
			        	
			        	ElevenPrpertyName="REMARK";
			        	ElevenPropertyValue=txtremark.getText().toString();
			        	if (ElevenPropertyValue.equalsIgnoreCase("")) {
			        		ElevenPropertyValue="-";
			        	}
			        	
			        	TwelvePrpertyName="LEAVINGTIME_DOL";
			        	// txtdol normally shows "-" until an exit is stamped, so a new entry
			        	// usually sends "-" rather than the "0" fallback.
			        	TwelvePropertyValue=txtdol.getText().toString();
			        	if (TwelvePropertyValue.equalsIgnoreCase("")) {
			        		TwelvePropertyValue="0";
			        	}
			        	 ThirteenPrpertyName="OWNWEREGNUMBER_REGNO";
			        	ThirteenPropertyValue="0";
			        	if (ThirteenPropertyValue.equalsIgnoreCase("")) {
			        	ThirteenPropertyValue="-";
			            }
		        	
		        	FourteenPrpertyName="Img";
		        	FourteenPropertyValue=imageEncoded;
		        	if (FourteenPropertyValue.equalsIgnoreCase("")) {
			        	FourteenPropertyValue="-";
		            }
		        	
			                              		        
			        // Parameters are added in this order, which is their order in the request.
			        // Each add has its own catch, so one failure drops only that parameter and
			        // records its message in zcommon.msg.
			        try {
	   			        		PropertyInfo useridx =new PropertyInfo();
					           useridx.setName(FirstPrpertyName);
	 				           useridx.setValue(FirstPropertyValue);
	 				           useridx.setType(String.class);
		                       request.addProperty(useridx);

					}catch (Exception e) {
	  		        zcommon.msg=e.getMessage().toString();
	 		    		      }
					 
					try {

						PropertyInfo useridx =new PropertyInfo();
				           useridx.setName(SecondPrpertyName);
	  			           useridx.setValue(SecondPropertyValue);
				           useridx.setType(String.class);

	                   request.addProperty(useridx);
	                   
	                   
				}catch (Exception e) {
				    zcommon.msg=e.getMessage().toString();
					 		    		      }
					
					// The lblinfo parameter is sent with the spsoc selection, replacing the
					// txtinfo text read above.
					ThirdPropertyValue=String.valueOf(spsoc.getSelectedItem());
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(ThirdPrpertyName);
						ThirdProperty.setValue(ThirdPropertyValue);
						ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}
					
					
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(FourPrpertyName);
						ThirdProperty.setValue(FourPropertyValue);
						ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}

					
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(FivePrpertyName);
						ThirdProperty.setValue(FivePropertyValue);
	 					ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}

					
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(SixPrpertyName);
						ThirdProperty.setValue(SixPropertyValue);
	 					ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}

					
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(SevenPrpertyName);
						ThirdProperty.setValue(SevenPropertyValue);
	 					ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}

					
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(EightPrpertyName);
						ThirdProperty.setValue(EightPropertyValue);
	 					ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}

					
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(NinePrpertyName);
						ThirdProperty.setValue(NinePropertyValue);
	 					ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}

					
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(TenPrpertyName);
						ThirdProperty.setValue(TenPropertyValue);
	 					ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}
					
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(ElevenPrpertyName);
						ThirdProperty.setValue(ElevenPropertyValue);
	 					ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}
					
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(TwelvePrpertyName);
						ThirdProperty.setValue(TwelvePropertyValue);
	 					ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}

					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(ThirteenPrpertyName);
						ThirdProperty.setValue(ThirteenPropertyValue);
	 					ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}

					
					
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(FourteenPrpertyName);
						ThirdProperty.setValue(FourteenPropertyValue);
	 					ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}

					
					
	 		        envelope.dotNet = true;	 		              		        
			        envelope.setOutputSoapObject(request);
			        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			        try
			        {
			                 // this is the actual part that will call the webservice
			                             androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);		                              
			                             SoapObject result = (SoapObject) envelope.getResponse();
			                          
			        SoapObject tableall = (SoapObject) envelope.getResponse();
			        SoapObject overallvalue = (SoapObject) tableall.getProperty(0);
			         int cnt=overallvalue.getPropertyCount();
	 		        SoapObject tablerow = (SoapObject) overallvalue.getProperty(0);
					        
					          try {
					        	  zcommon.v1=new String[cnt];
	 						          } catch (Exception f) {     
							           }
				        			          
					          for (Integer i1 = 0; i1 < cnt; i1=i1+1) {
						            SoapObject table12 = (SoapObject) overallvalue.getProperty(i1);

						             int countx1=table12.getPropertyCount();
					          for (Integer g=0;g <countx1;g=g+1) {
								         if (g.intValue()==0) {						        		
						        		 zcommon.v1[i1]=table12.getProperty(0).toString();
						        		 }
							 		  }
					        	 							  }
					          
		
					          } catch (Exception f) {
					        	          msg="Check Internet";              
					           }
	   
	                      
		return null; }
                  /**
                   * Shows the reply in txtinfo, clears v1 and starts getsnfromweb, so spserial
                   * lists the IDs as the service now has them. A null v1 after a failed call
                   * throws at the length check and only adds to msg.
                   */
                  @Override
                  protected void onPostExecute(Void result) {
              try {
            			 			  
            			if (zcommon.v1.length>0){
 	              		  
	              		  ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, zcommon.v1);
 				                		  txtinfo.setText(zcommon.v1[0].toString());
		             	 zcommon.v1=null;

                      	   getsnfromweb task= new getsnfromweb();
                      	    task.execute();
   		             	   	   }
 	        	  }  catch (Exception e) {
	                          msg=msg+ e.getMessage().toString();
	                         }
                  }
                  @Override
                  protected void onPreExecute() {
			            	   zcommon.v1=null;
	   
                   }
                  @Override
                  protected void onProgressUpdate(Void... values) {}
    }
        		

			/**
			 * Sends the exit time for the selected ID through SaveExitVisitor: society, year, ID,
			 * and COL_DOL under the name "doj". The reply and the refresh work as in
			 * saveInWebsite.
			 */
			public class saveExitInWebsite extends AsyncTask<String, Void, Void>{
				      String webmethod;
					private  String NAMESPACE = "https://www.service.example/";
					private  String URL = "https://www.service.example/SocietyOnlineWebService.asmx";
					private  String SOAP_ACTION = "https://www.service.example/";

				    public  saveExitInWebsite() {
		  		    webmethod="SaveExitVisitor";
				    }
				    
				                      @Override
				                      protected Void doInBackground(String... params) {
		 		              		
				            // Create request   
				        SoapObject request = new SoapObject(NAMESPACE, webmethod);
		 		        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
		                FirstPrpertyName="societynamexx";
		                FirstPropertyValue=zcommon.societyname;
		                if (FirstPropertyValue.equalsIgnoreCase("")) {
		               	 FirstPropertyValue="-";
						}
		                
		                SecondPrpertyName="yearxx";
		                SecondPropertyValue=zcommon.yearofdata;
		                if (SecondPropertyValue.equalsIgnoreCase("")) {
		                	SecondPropertyValue="2024-2025";
		 				}
		                
		                ThirdPrpertyName="ID";
		                // The exit button starts this task only with a non-null selection, so
		                // toString has a value to read.
		                ThirdPropertyValue=spserial.getSelectedItem().toString();
		                
		                FourPrpertyName="doj";
				        FourPropertyValue=COL_DOL;
				        	
		                		              		        
				        try {
		   			        		PropertyInfo useridx =new PropertyInfo();
						           useridx.setName(FirstPrpertyName);
		 				           useridx.setValue(FirstPropertyValue);
		 				           useridx.setType(String.class);
			                       request.addProperty(useridx);

						}catch (Exception e) {
		  		        zcommon.msg=e.getMessage().toString();
		 		    		      }
						 
						try {

							PropertyInfo useridx =new PropertyInfo();
					           useridx.setName(SecondPrpertyName);
		  			           useridx.setValue(SecondPropertyValue);
					           useridx.setType(String.class);

		                   request.addProperty(useridx);
		                   
		                   
					}catch (Exception e) {
					    zcommon.msg=e.getMessage().toString();
						 		    		      }
						
						ThirdPropertyValue=String.valueOf(spsoc.getSelectedItem());
						
						try {

							PropertyInfo ThirdProperty =new PropertyInfo();
							ThirdProperty.setName(ThirdPrpertyName);
							ThirdProperty.setValue(ThirdPropertyValue=spserial.getSelectedItem().toString());
							ThirdProperty.setType(String.class);
							request.addProperty(ThirdProperty);

						}catch (Exception e) {
							zcommon.msg=e.getMessage().toString();
						}
						
						
						
						try {

							PropertyInfo ThirdProperty =new PropertyInfo();
							ThirdProperty.setName(FourPrpertyName);
							ThirdProperty.setValue(FourPropertyValue);
							ThirdProperty.setType(String.class);
							request.addProperty(ThirdProperty);

						}catch (Exception e) {
							zcommon.msg=e.getMessage().toString();
						}							
						
						
		 		        envelope.dotNet = true;	 		              		        
				        envelope.setOutputSoapObject(request);
				        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				        try
				        {
				                 // this is the actual part that will call the webservice
				                             androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);		                              
				                             SoapObject result = (SoapObject) envelope.getResponse();
				                          
				        SoapObject tableall = (SoapObject) envelope.getResponse();
				        SoapObject overallvalue = (SoapObject) tableall.getProperty(0);
				         int cnt=overallvalue.getPropertyCount();
		 		        SoapObject tablerow = (SoapObject) overallvalue.getProperty(0);
						        
						          try {
						        	  zcommon.v1=new String[cnt];
		 						          } catch (Exception f) {     
								           }
					        			          
						          for (Integer i1 = 0; i1 < cnt; i1=i1+1) {
							            SoapObject table12 = (SoapObject) overallvalue.getProperty(i1);

							             int countx1=table12.getPropertyCount();
						          for (Integer g=0;g <countx1;g=g+1) {
									         if (g.intValue()==0) {						        		
							        		 zcommon.v1[i1]=table12.getProperty(0).toString();
							        		 }
								 		  }
						        	 							  }
						          
			
						          } catch (Exception f) {
						        	          msg="Check Internet";              
						           }
		   
		                      
			return null; }
	                  @Override
	                  protected void onPostExecute(Void result) {
	              try {
	            			 
	   				if (zcommon.v1.length>0){
		              		  
		              		  ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, zcommon.v1);
	 				                		  txtinfo.setText(zcommon.v1[0].toString());
			             	 zcommon.v1=null;

	                      	   getsnfromweb task= new getsnfromweb();
	                      	    task.execute();
	   		             	   	   }
	 	        	  }  catch (Exception e) {
		                          msg=msg+ e.getMessage().toString();
		                         }
	                  }
	                  @Override
	                  protected void onPreExecute() {
				            	   zcommon.v1=null;
		   
	                   }
	                  @Override
	                  protected void onProgressUpdate(Void... values) {}
	    }
	        		

			
			/**
			 * Asks the service to delete the selected ID through DeleteVisitor. It sends the same
			 * four parameters as saveExitInWebsite, including COL_DOL as "doj" with whatever value
			 * it last held. Nothing local is deleted here.
			 */
			public class DeleteInWebsite extends AsyncTask<String, Void, Void>{
			      String webmethod;
				private  String NAMESPACE = "https://www.service.example/";
				private  String URL = "https://www.service.example/SocietyOnlineWebService.asmx";
				private  String SOAP_ACTION = "https://www.service.example/";

			    public  DeleteInWebsite() {
	  		    webmethod="DeleteVisitor";
			    }
			    
			                      @Override
			                      protected Void doInBackground(String... params) {
	 		              		
			            // Create request   
			        SoapObject request = new SoapObject(NAMESPACE, webmethod);
	 		        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
	                FirstPrpertyName="societynamexx";
	                FirstPropertyValue=zcommon.societyname;
	                if (FirstPropertyValue.equalsIgnoreCase("")) {
	               	 FirstPropertyValue="-";
					}
	                
	                SecondPrpertyName="yearxx";
	                SecondPropertyValue=zcommon.yearofdata;
	                if (SecondPropertyValue.equalsIgnoreCase("")) {
	                	SecondPropertyValue="2024-2025";
	 				}
	                
	                ThirdPrpertyName="ID";
	                ThirdPropertyValue=spserial.getSelectedItem().toString();
	                
	                FourPrpertyName="doj";
			        FourPropertyValue=COL_DOL;
			        	
	                		              		        
			        try {
	   			        		PropertyInfo useridx =new PropertyInfo();
					           useridx.setName(FirstPrpertyName);
	 				           useridx.setValue(FirstPropertyValue);
	 				           useridx.setType(String.class);
		                       request.addProperty(useridx);

					}catch (Exception e) {
	  		        zcommon.msg=e.getMessage().toString();
	 		    		      }
					 
					try {

						PropertyInfo useridx =new PropertyInfo();
				           useridx.setName(SecondPrpertyName);
	  			           useridx.setValue(SecondPropertyValue);
				           useridx.setType(String.class);

	                   request.addProperty(useridx);
	                   
	                   
				}catch (Exception e) {
				    zcommon.msg=e.getMessage().toString();
					 		    		      }
					
					ThirdPropertyValue=String.valueOf(spsoc.getSelectedItem());
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(ThirdPrpertyName);
						ThirdProperty.setValue(ThirdPropertyValue=spserial.getSelectedItem().toString());
						ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}
					
					
					
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(FourPrpertyName);
						ThirdProperty.setValue(FourPropertyValue);
						ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}							
					
					
	 		        envelope.dotNet = true;	 		              		        
			        envelope.setOutputSoapObject(request);
			        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			        try
			        {
			                 // this is the actual part that will call the webservice
			                             androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);		                              
			                             SoapObject result = (SoapObject) envelope.getResponse();
			                          
			        SoapObject tableall = (SoapObject) envelope.getResponse();
			        SoapObject overallvalue = (SoapObject) tableall.getProperty(0);
			         int cnt=overallvalue.getPropertyCount();
	 		        SoapObject tablerow = (SoapObject) overallvalue.getProperty(0);
					        
					          try {
					        	  zcommon.v1=new String[cnt];
	 						          } catch (Exception f) {     
							           }
				        			          
					          for (Integer i1 = 0; i1 < cnt; i1=i1+1) {
						            SoapObject table12 = (SoapObject) overallvalue.getProperty(i1);

						             int countx1=table12.getPropertyCount();
					          for (Integer g=0;g <countx1;g=g+1) {
								         if (g.intValue()==0) {						        		
						        		 zcommon.v1[i1]=table12.getProperty(0).toString();
						        		 }
							 		  }
					        	 							  }
					          
		
					          } catch (Exception f) {
					        	          msg="Check Internet";              
					           }
	   
	                      
		return null; }
                  @Override
                  protected void onPostExecute(Void result) {
              try {

            	  if (zcommon.v1.length>0){
	              		  
	              		  ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, zcommon.v1);
     		                				  txtinfo.setText(zcommon.v1[0].toString());
		             	 zcommon.v1=null;

                      	   getsnfromweb task= new getsnfromweb();
                      	    task.execute();
   		             	   	   }
	 	        	  }  catch (Exception e) {
		                          msg=msg+ e.getMessage().toString();
		                         }
                  }
                  @Override
                  protected void onPreExecute() {
			            	   zcommon.v1=null;
	   
                   }
                  @Override
                  protected void onProgressUpdate(Void... values) {}
    }
	        		

	  		 
			/**
			 * Fetches the numbers of the property selected in spsoc into zcommon.v3 and lists them
			 * in spacco. The first two parameters use the society and year as last set on the
			 * shared fields. The third is named by whatever ThirdPrpertyName last held.
			 */
			public class fillpropertynumberasperwing extends AsyncTask<String, Void, Void>{
			      String webmethod;
				private  String NAMESPACE = "https://www.service.example/";
				private  String URL = "https://www.service.example/SocietyOnlineWebService.asmx";
				private  String SOAP_ACTION = "https://www.service.example/";

			    public  fillpropertynumberasperwing() {
	  		    webmethod="fillpropertynumberasperwing";
			    }
			    
			                      @Override
			                      protected Void doInBackground(String... params) {
	 		              		
			            // Create request   
			        SoapObject request = new SoapObject(NAMESPACE, webmethod);
	 		        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
			        try {
	   			        		PropertyInfo useridx =new PropertyInfo();
					           useridx.setName(FirstPrpertyName);
	 				           useridx.setValue(FirstPropertyValue);
	 				           useridx.setType(String.class);
		                       request.addProperty(useridx);

					}catch (Exception e) {
	  		        zcommon.msg=e.getMessage().toString();
	 		    		      }

					try {

						PropertyInfo useridx =new PropertyInfo();
				           useridx.setName(SecondPrpertyName);
	  			           useridx.setValue(SecondPropertyValue);
				           useridx.setType(String.class);

	                   request.addProperty(useridx);
	                   
	                   
				}catch (Exception e) {
				    zcommon.msg=e.getMessage().toString();
					 		    		      }

					ThirdPropertyValue=String.valueOf(spsoc.getSelectedItem());
					try {

						PropertyInfo ThirdProperty =new PropertyInfo();
						ThirdProperty.setName(ThirdPrpertyName);
						ThirdProperty.setValue(ThirdPropertyValue);
						ThirdProperty.setType(String.class);
						request.addProperty(ThirdProperty);

					}catch (Exception e) {
						zcommon.msg=e.getMessage().toString();
					}
					
			        envelope.dotNet = true;
			        envelope.setOutputSoapObject(request);
			        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			        try
			        {
			                 // this is the actual part that will call the webservice
			                             androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);		                              
			                             SoapObject result = (SoapObject) envelope.getResponse();
			                          
			        SoapObject tableall = (SoapObject) envelope.getResponse();
			        SoapObject overallvalue = (SoapObject) tableall.getProperty(0);
			         int cnt=overallvalue.getPropertyCount();
	 		        SoapObject tablerow = (SoapObject) overallvalue.getProperty(0);
	 	 
	 		               arylist.clear();
	 		               arylist.add("Select Item");
					        
					          try {
					        	  zcommon.v3=new String[cnt];
	  						          } catch (Exception f) {
							           }
				        			          
					          for (Integer i1 = 0; i1 < cnt; i1=i1+1) {
						            SoapObject table12 = (SoapObject) overallvalue.getProperty(i1);

						             int countx1=table12.getPropertyCount();
					          for (Integer g=0;g <countx1;g=g+1) {
					        	if (g.intValue()==0) {
	 				        		 zcommon.v3[i1]=table12.getProperty(0).toString();
					        	 }
					        	 							  }
					          			     }
					          
		
					          } catch (Exception f) {
					        	          msg="Check Internet";              
					           }
	   
	                      
		return null; }
                  /**
                   * A non-empty v3 becomes spacco's list. v3 is not cleared when this task starts,
                   * so after a failed call this shows whatever array an earlier task left in it,
                   * or nothing if that is null.
                   */
                  @Override
                  protected void onPostExecute(Void result) {
              try {
            			 if (zcommon.v3.length>0){
	              		  
	              		  ArrayAdapter<String> adapter2=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, zcommon.v3);
	              		  spacco.setAdapter(adapter2);
		             	  	   }
		                   	   	  }  catch (Exception e) {
		                                  msg=msg+ e.getMessage().toString();
		                                 }
                  }
                  @Override
                  protected void onPreExecute() {
			            	   zcommon.v1=null;
	   
                   }
                  @Override
                  protected void onProgressUpdate(Void... values) {}
    }

}
