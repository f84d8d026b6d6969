/*
 * Registers a file from external storage as a row in the SQLite table docfile, copies the file
 * into a "ramfile" folder under a name built from the new row id, and lets the user load, update
 * or delete rows by id. onCreate opens the shared sampleDB, creates the table and folder, fills
 * fields from the launching intent and wires the buttons. The add button runs adddata, savefile
 * and getcount in that order, because savefile copies from the infile and outfile paths that
 * adddata sets. getiddata refills the id spinner, and its listener loads the chosen row through
 * getdetailsaspercursor. Most methods reopen sampleDB if it is null or closed.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class fileentryclass extends Activity {
	
	/**
	 * Database file name shared through zcommon; every openOrCreateDatabase call in this class
	 * uses it.
	 */
	private final String dbName = zcommon.commondatabase;
	/**
	 * Used by the CREATE, INSERT, UPDATE and DELETE statements, but several SELECT queries spell
	 * "docfile" literally, so both must agree.
	 */
	private static final String tableName = "docfile";
	
	/**
	 * Column names used when building the UPDATE and the ADDRESS lookup; they must match the names
	 * in the CREATE TABLE statement.
	 */
	public static final String COL_NAME = "Name";
	public static final String  COL_OCCDATE = "OCC_Date";
	public static final String  COL_DAY = "DAY_";
	public static final String  COL_MONTH = "MONTH_";
	public static final String  COL_GROUP = "GROUP_";
	public static final String COL_ADDRESS = "ADDRESS";
	public static final String COL_EMAIL = "EMAIL";
	public static final String COL_PHONE = "PHONE";
	public static final String  COL_OCC = "OCCASION";
		
	 /**
	  * Set by adddata to the destination of the copy and by updatedata to the email field's text;
	  * onCreate and savefile declare locals with the same name that hide this field.
	  */
	 String Filepath;
	 
	 /**
	  * Source path taken from the occasion field by adddata, which uses it for the size lookup and
	  * the extension.
	  */
	 String pathoffile=null;
	 SimpleCursorAdapter mAdapter;
	 Cursor mCursor;
	 EditText mText;
	 Spinner mspinner;
	 Button mAdd;
	 ListView mList;
	 /**
	  * Destination path for the copy, set by adddata and opened for writing by savefile.
	  */
	 String outfile;
	 /**
	  * Source path captured by adddata before it clears the form, so savefile can still read the
	  * original file afterwards.
	  */
	 String infile;
	 
	 Dialog dialog;
	 /**
	  * Single connection shared by all methods; each one reopens it lazily instead of relying on
	  * onCreate having run first.
	  */
	 SQLiteDatabase sampleDB = null;
	 
	 Button btndel;
	 Button btnupdate;
	 Button btnadd;
	 
	 EditText txteid;
	 EditText txtename;
	 EditText txteaddress;
	 EditText txteemail;
	 EditText txtepnone;
	 EditText txteoccation;
	 EditText txteoccationdate;
	 EditText txtegroup;
	 Dialog dialogyesno;
	 int positionofcursor;
	 Spinner spinnerday;
	 Spinner spinnermonth;
	 Spinner spinneryear;
	 Spinner spinnerid;
	 /**
	  * Items of the id spinner: a "Select ID" placeholder at index 0, then row ids as strings.
	  */
	 ArrayList<String> results = new ArrayList<String>();
	 ArrayList<String> dayarr = new ArrayList<String>();
	 ArrayList<String> montharr = new ArrayList<String>();
	 ArrayList<String> yeararr = new ArrayList<String>();
	 ArrayList<Integer> arrayint = new ArrayList<Integer>();
	 /**
	  * Id given to the row most recently inserted by adddata (MAX(_id)+1); savefile reads it
	  * afterwards.
	  */
	 Integer lastid;
	 
	 final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE=1; 
	    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fileentry);
        
        // On a first run the table may not exist yet, so getcount throws SQLiteException before
        // the CREATE below runs; the catch swallows it and getiddata is skipped in that case.
        try{
			getcount();
			getiddata();
			}catch (SQLiteException e)
			{}
        
        try{
            
            // getExtras returns null when the intent carries no extras; the resulting exception is
            // swallowed and the form stays empty.
            Bundle extras = getIntent().getExtras();
           
            String receivedtext = (String) extras.getCharSequence("folderaddress");
            String charSequence= (String) extras.getCharSequence("filename");
                       
            // Only when a folder address was passed: the occasion field gets that path and the
            // name field gets the file name.
            if(receivedtext!=null){
           	txteoccation=(EditText)findViewById(R.id.txteoccation);
           	txteoccation.setText(extras.getCharSequence("folderaddress"));
           
           	String emailaddress = (String) extras.getCharSequence("folderaddress");
        	txtename=(EditText)findViewById(R.id.txtename);
        	txtename.setText(extras.getCharSequence("filename"));
            
           }
            }catch (Exception e)
            {}
              
         try
         {
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
      
        // Column order here fixes the order of the positional values in adddata's INSERT: _id,
        // Name, ADDRESS, EMAIL, PHONE, OCCASION, OCC_Date, DAY_, MONTH_, GROUP_.
        final String STRING_CREATE =  "CREATE TABLE IF NOT EXISTS "
				+ tableName +" (_id INTEGER PRIMARY KEY , Name TEXT, ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, OCCASION TEXT, OCC_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)";
        
        sampleDB.execSQL(STRING_CREATE);
        
        
        	 }catch (SQLiteException e)
      {
      }
      
         
		String Filepath ;
		// Same folder that adddata uses for copies, so it is created here before any copy is
		// written.
		Filepath= Environment.getExternalStorageDirectory().getAbsolutePath()+ "/ramfile";		
			
			try
			  {
				
			File mediaStorage = new File(Filepath);
			// mkdirs also creates missing parent folders; a false return is not reported, and only
			// a thrown exception produces a toast.
			if (!mediaStorage.exists()) {
			mediaStorage.mkdirs();
				}
			  }catch (Exception e)
			  {
				  Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
			  }
			  
			  // The order matters: adddata inserts the row and sets infile and outfile, savefile
			  // then copies using them, and getcount refreshes the title.
			  Button btnadd=(Button)findViewById(R.id.btnadd);
		          btnadd.setOnClickListener(new View.OnClickListener() {
		          public void onClick(View layout) {
		        	try{
		        		
		        	 adddata();
		        	 savefile();
		        	 getcount();
		        
		        	 
		        	 }catch (SQLiteException e)
		        	 {
		        		 
		        	 }
		          }
		        });
		          
		          Button btnshow=(Button)findViewById(R.id.btnshow);
		          btnshow.setOnClickListener(new View.OnClickListener() {
		          public void onClick(View layout) {
		        	try{
		        		
		        	 Intent filesearch = new Intent(getApplicationContext(), filelistclass.class);
		             startActivity(filesearch);
		        	 }catch (SQLiteException e)
		        	 {
		        		 
		        	 }
		          }
		        });
		         
		         
		          // Opens the file search screen and finishes this one, so this activity is not
		          // left underneath it.
		          Button btnfile=(Button)findViewById(R.id.btnfilebackup);
		          btnfile.setOnClickListener(new View.OnClickListener() {
		          public void onClick(View layout) {
		        	
		          
		          Intent filesearch = new Intent(getApplicationContext(), filesearchclass.class);
		          startActivity(filesearch);
		          finish();       
		          
		          }
		        });
		          
		         // btnupdate
		          Button btnupdate=(Button)findViewById(R.id.btnupdate);
		          btnupdate.setOnClickListener(new View.OnClickListener() {
		          public void onClick(View layout) {
		        	  
		        	  // The selected item is either a row id or the "Select ID" placeholder;
		        	  // updatedata checks for the placeholder.
		        	  Spinner spinnerid=(Spinner)findViewById(R.id.spinnerid);
			    	  String selctedide = String.valueOf(spinnerid.getSelectedItem());
		        	  updatedata(selctedide);
		        	 
		          }
		        });
		          
		          Button btndelete=(Button)findViewById(R.id.btndelete);
		          btndelete.setOnClickListener(new View.OnClickListener() {
		          public void onClick(View layout) {
		        	  
		        	
		             // A fresh confirmation dialog is built on every delete click, and the Yes and
		             // No handlers are attached to that instance.
		             dialogyesno = new Dialog(fileentryclass.this);  
		        	 dialogyesno.setContentView(R.layout.dialogyesno);
		        	
		             dialogyesno.setTitle("Confirm Delete ?");
		             dialogyesno.show();
		             
		             Button btnyes=(Button)dialogyesno.findViewById(R.id.btnyes);
		             btnyes.setOnClickListener(new View.OnClickListener() {
		             
		            	 public void onClick(View view)
		            	 {
		            		// The id is read when Yes is pressed, so a change of selection while
		            		// the dialog is open changes which row gets deleted.
		            		Spinner spinnerid=(Spinner)findViewById(R.id.spinnerid);
		      	    	 	String selctedidx = String.valueOf(spinnerid.getSelectedItem());
		      	    	 	try
		      	    	 	{

		      	    		// The dialog is dismissed first, so it closes even if deletedata
		      	    		// throws.
		      	    		dialogyesno.dismiss();
		      	    		deletedata(selctedidx);
		     			  	
		      	    	 	}catch (SQLiteException e)
		      	    	 	{}
		            	 }
		                  });
		             
		             Button btnno=(Button)dialogyesno.findViewById(R.id.btnno);
		             btnno.setOnClickListener(new View.OnClickListener() {
			             
		            	 public void onClick(View view)
		            	 {
		            		 
		            		 
		            		Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_LONG).show();
		            		dialogyesno.dismiss();
		            	 }
		                  });
		             
		          }
		        });
		            
		        Button btndetail= (Button) findViewById(R.id.btndetail);
		        btndetail.setOnClickListener(new View.OnClickListener() 
		        {
		        public void onClick(View view) 
		    {     
		        	// Looks up by exact Name; adddata stores names in upper case and SQLite's =
		        	// compares case-sensitively, so the selection must match the stored case.
		        	String selectedFromList =(String.valueOf(mspinner.getSelectedItem()));        	
		        	// Only the first matching row is used when several rows share the same Name.
		        	Cursor cursor = sampleDB.rawQuery("SELECT  _id , Name, ADDRESS ,EMAIL,  PHONE , OCCASION , OCC_Date , GROUP_ FROM docfile where Name = ?", new String[] {selectedFromList}); 
		        	cursor.moveToFirst();
		        	// Indexes follow the SELECT list: 3 is EMAIL, which holds the copy path, and 5
		        	// is OCCASION.
		        	Integer id = cursor.getInt(0);
		        	String nn=cursor.getString(1);
		        	String ad=cursor.getString(2);
		        	String em=cursor.getString(3);
		        	String ph=cursor.getString(4);
		        	String oc=cursor.getString(5);
		        	String ocd=cursor.getString(6);
		        	String grp=cursor.getString(7);
		        	cursor.close();
		        	
		        	
		        	 EditText txtename=(EditText)findViewById(R.id.txtename);
					EditText txteaddress = (EditText)findViewById(R.id.txteaddress);
					 EditText txteemail = (EditText)findViewById(R.id.txteemail);
					 EditText txtepnone = (EditText)findViewById(R.id.txtepnone);
					 EditText txteoccation = (EditText)findViewById(R.id.txteoccation);       
					 EditText txteoccationdate = (EditText)findViewById(R.id.txteoccationdate); 
					 EditText txtegroup=(EditText)findViewById(R.id.txtegroup);
		        	       	
		        	
		        	txtename.setText(nn.toString());
		        	txteaddress.setText(ad.toString());
		        	txteemail.setText(em.toString());
		        	txtepnone.setText(ph.toString());
		        	txteoccation.setText(oc.toString());
		        	txteoccationdate.setText(ocd.toString());
		        	txtegroup.setText(grp.toString());
		        	
		        	
		    
		    }
		    });
		        
    }
    	
	   
    
	    /**
	     * Handles any request code and result code alike; it acts whenever result data is present.
	     */
	    @Override
	      public void onActivityResult(int requestCode, int 
	    				resultCode, Intent data) {
	    	
	    	if (data != null) {
	    	  
			        Uri photoUri = data.getData();
	    	        Bitmap selectedImage = null;
					try {
						// If loading fails, selectedImage stays null and the ImageView below is
						// cleared.
						selectedImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), photoUri);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
					
					}
	    
	       ImageView imgx = (ImageView) findViewById(R.id.imgx); 	
	       imgx.setImageBitmap(selectedImage);
	      
	      // This is the URI's path part; when it is not an existing file, getFileSize gives 0 and
	      // File.lastModified gives 0.
	      String pathx =  photoUri.getPath().toString();
		  
		  EditText txtepnone =(EditText)findViewById(R.id.txtepnone);    
		  // The phone field is reused to show the file size in bytes.
		  txtepnone.setText(String.valueOf(getFileSize(pathx)));
	   
		  EditText txteoccation =(EditText)findViewById(R.id.txteoccation);    
		  txteoccation.setText(pathx);
	      
	      File file = new File(pathx);    
	      Date lastModDate = new Date(file.lastModified());
	      // Pattern dd/MMM/yyyy, which differs from the dd-MMM-yyyy that adddata writes when
	      // saving.
	      SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
	      String formattedDate = df.format(lastModDate);
	    
	      txteoccationdate =(EditText)findViewById(R.id.txteoccationdate);
		  txteoccationdate.setText(formattedDate);
	    	}
	    	
	    }
	    
	    
	    /**
	     * Keeps the aspect ratio by applying the smaller of the two ratios to both sides: 800x600
	     * with max 400 gives min(0.5, 0.667) = 0.5, so 400x300. Images smaller than the max are
	     * enlarged, since the ratio is then above 1.
	     */
	    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,boolean filter) 
	    {
	    	   float ratio = Math.min(
	    		(float) maxImageSize / realImage.getWidth(),   
	      		(float) maxImageSize / realImage.getHeight());
	    	   int width =  Math.round((float) ratio * realImage.getWidth());
	    	   int height = Math.round((float) ratio * realImage.getHeight());
	      
	    	   Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height,
	          		filter);
	    	   return newBitmap;
	    }
	    
	    
	    /**
	     * COUNT always returns exactly one row, so moveToFirst succeeds; a missing table makes
	     * rawQuery throw SQLiteException, which the callers catch.
	     */
	    public void getcount()
		{
		       if (sampleDB == null || !sampleDB.isOpen()) sampleDB =  openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
		        
				String query = "SELECT count(_id) FROM docfile";  
			  Cursor c =  sampleDB.rawQuery(query, null);
				if(c!=null) 
				{
					c.moveToFirst();
					Integer i = c.getInt(0);
					 setTitle("Total Data   " + i.toString());
					 c.close();
				}
		}
	    
	    
/**
 * Next id is MAX(_id)+1: ids 3 and 7 give 8. On an empty table MAX returns NULL, getInt reads it
 * as 0, and the result is 1.
 */
public Integer getlastid()
		
		{
		       if (sampleDB == null || !sampleDB.isOpen()) sampleDB =  openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
		        
				String query = "SELECT MAX(_id) FROM docfile";  
			  Cursor c =  sampleDB.rawQuery(query, null);
				if(c!=null) 
				{
					c.moveToFirst();
					Integer i = c.getInt(0)+1;
					c.close();
					return i;
				}
			    // Reached only if rawQuery returns null.
			    return 1;
		}
	    
		
/**
 * Reads ADDRESS for the row named in mspinner, shows it as the title, then writes it to the
 * address field with "1" appended, so "Hall" becomes "Hall1".
 */
public void getdetails()
		{
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB =  openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
		String query = "SELECT "+ COL_ADDRESS +" FROM "+ tableName +" where "+ COL_NAME +" = ?";  
		 Cursor c =  sampleDB.rawQuery(query, new String[] {String.valueOf(mspinner.getSelectedItem())});
			if(c!=null) 
			{
				c.moveToFirst();
				
				String i = c.getString(0);
				c.close();
 
				setTitle(i.toString());
				try
				{
				i = i+"1";
				txteaddress=(EditText)findViewById(R.id.txteaddress);
				txteaddress.setText(i.toString());
				}catch (SQLiteException e)
				{
				Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
			}
			
		}
	    
/**
 * idx comes from the id spinner and is placed directly into the WHERE clause as the _id value.
 */
public void getdetailsaspercursor(String idx)
{
	try{
	if (sampleDB == null || !sampleDB.isOpen()) sampleDB =  openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
	Cursor cursor = sampleDB.rawQuery("SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , OCCASION , OCC_Date, GROUP_  FROM docfile where _id = "+idx, null); 
	cursor.moveToFirst();
	Integer id = cursor.getInt(0);
	String nn=cursor.getString(1);
	String ad=cursor.getString(2);
	String em=cursor.getString(3);
	String ph=cursor.getString(4);
	String oc=cursor.getString(5);
	String ocd=cursor.getString(6);
	String grp=cursor.getString(7);
	cursor.close();
	
	// Reassigns the view fields so that later calls such as updatedata and deletedata work on the
	// same views.
	txtename=(EditText)findViewById(R.id.txtename);
	txteaddress=(EditText)findViewById(R.id.txteaddress);
	txteemail=(EditText)findViewById(R.id.txteemail);
	txtepnone=(EditText)findViewById(R.id.txtepnone);
	txteoccation=(EditText)findViewById(R.id.txteoccation);
	txteoccationdate=(EditText)findViewById(R.id.txteoccationdate);
	txtegroup=(EditText)findViewById(R.id.txtegroup);
	
	txtename.setText(nn.toString());
	txteaddress.setText(ad.toString());
	txteemail.setText(em.toString());
	txtepnone.setText(ph.toString());
	txteoccation.setText(oc.toString());
	txteoccationdate.setText(ocd.toString());
	txtegroup.setText(grp.toString());
	
	ImageView imgx = (ImageView) findViewById(R.id.imgx);   
	
	// Decodes the image from the stored copy path (EMAIL column); decodeFile returns null for a
	// missing or non-image file, which clears the ImageView.
	Bitmap imageidx = BitmapFactory.decodeFile(em);	
	imgx.setImageBitmap(imageidx);
	}catch (SQLiteException e)
	{
		
	}
}
	    
/**
 * Same loading as getdetailsaspercursor but matched by Name with a bound parameter, without
 * showing an image, and with a toast on SQLiteException.
 */
public void getdetailsaspername(String idx)
{
	try{
	if (sampleDB == null || !sampleDB.isOpen()) sampleDB =  openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
	Cursor cursor = sampleDB.rawQuery("SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , OCCASION , OCC_Date, GROUP_  FROM docfile where Name = ?", new String[] {String.valueOf(idx)}); 
	cursor.moveToFirst();
	Integer id = cursor.getInt(0);
	String nn=cursor.getString(1);
	String ad=cursor.getString(2);
	String em=cursor.getString(3);
	String ph=cursor.getString(4);
	String oc=cursor.getString(5);
	String ocd=cursor.getString(6);
	String grp=cursor.getString(7);
	cursor.close();
	
	txtename=(EditText)findViewById(R.id.txtename);
	txteaddress=(EditText)findViewById(R.id.txteaddress);
	txteemail=(EditText)findViewById(R.id.txteemail);
	txtepnone=(EditText)findViewById(R.id.txtepnone);
	txteoccation=(EditText)findViewById(R.id.txteoccation);
	txteoccationdate=(EditText)findViewById(R.id.txteoccationdate);
	txtegroup=(EditText)findViewById(R.id.txtegroup);
	
	txtename.setText(nn.toString());
	txteaddress.setText(ad.toString());
	txteemail.setText(em.toString());
	txtepnone.setText(ph.toString());
	txteoccation.setText(oc.toString());
	txteoccationdate.setText(ocd.toString());
	txtegroup.setText(grp.toString());
	
	
	}catch (SQLiteException e)
	{
		Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
	}
}
	    
	    

/**
 * Builds a new row from the form, with the occasion field as the source file path, and prepares
 * outfile so that savefile can copy the file into ramfile under the new id.
 */
public void adddata(){
    
    try{
			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
			   
			final String STRING_CREATE =  "CREATE TABLE IF NOT EXISTS "
						+ tableName +" (_id INTEGER PRIMARY KEY , Name TEXT, ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, OCCASION TEXT, OCC_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)";
			   sampleDB.execSQL(STRING_CREATE);
			   
 ArrayList<HashMap<String, String>> allDocfile  = new ArrayList<HashMap<String, String>>();
 

        mText = (EditText) findViewById(R.id.txtename);
        
        txteid = (EditText)findViewById(R.id.txteid);
        txtename = (EditText)findViewById(R.id.txtename);
        txteaddress = (EditText)findViewById(R.id.txteaddress);
        txteemail = (EditText)findViewById(R.id.txteemail);
        txtepnone = (EditText)findViewById(R.id.txtepnone);
        txteoccation = (EditText)findViewById(R.id.txteoccation);       
        txteoccationdate = (EditText)findViewById(R.id.txteoccationdate); 
        txtegroup=(EditText)findViewById(R.id.txtegroup);
        btnadd=(Button)findViewById(R.id.btnadd);
       
        // The path is read before the form is cleared at the end; infile below keeps the same
        // value for savefile.
        pathoffile = txteoccation.getText().toString();
        File file = new File(txteoccation.getText().toString());    
        Date lastModDate = new Date(file.lastModified());
        
        // Overwrites the phone field with the source size in bytes, or 0 if the path is not an
        // existing file.
        txtepnone.setText(String.valueOf(getFileSize(pathoffile)));
      
        // For a missing file lastModified is 0, so the stored date becomes the epoch formatted in
        // the default time zone.
        String Dateofocc = new SimpleDateFormat("dd-MMM-yyyy").format(lastModDate);
        Dateofocc = Dateofocc.toString();
        
        txteoccationdate.setText(Dateofocc);
        
        infile = txteoccation.getText().toString();
        
        // DAY_ and MONTH_ are always stored as "1" by this method.
        String Dayofocc = "1";
        String monthofocc = "1";
           
            String name = txtename.getText().toString();
            	
            if(name!=null){
            	
            	// Opening and closing the source only logs a stack trace when the file is missing;
            	// the insert still goes ahead.
            	try {
            	    InputStream in = new FileInputStream(pathoffile);
            	    in.close();
            	} catch (IOException e) {
            	    e.printStackTrace();
            	}
            	   
            	   // The extension is the text after the last dot, so "report.tar.gz" gives "gz".
            	   // A file name with no dot gives no extension.
            	   String[] filenameArray = pathoffile.split("\\.");
            	   String extension = pathoffile.lastIndexOf('.') > pathoffile.lastIndexOf('/') ? pathoffile.substring(pathoffile.lastIndexOf('.')+1) : "";
            	   
            	   // The id is chosen before the insert and passed explicitly as _id, and it also
            	   // names the copy.
            	   lastid=1;
            	   lastid = getlastid();
            	 
            	   // the copied file is stored under the new row id
            	   Filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/ramfile/" +lastid.toString()+(extension.length() > 0 ? "."+extension : "") ;
            	   
            	   
				outfile = Filepath;
            	  
                if(txtename.getText().toString() != null){
                    
                 	String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
              
            		        	
                	 // Values are positional and must follow the CREATE TABLE column order. EMAIL
                	 // and OCCASION both receive the destination path, so deletedata later removes
                	 // the copy. Name, phone and group are stored in upper case.
                	 sampleDB.execSQL("INSERT INTO "+tableName+" Values ("+insertstring+");", new Object[] {
                			 lastid,
                			 txtename.getText().toString().toUpperCase(),
                			 txteaddress.getText().toString(),
                			 Filepath,
                			 txtepnone.getText().toString().toUpperCase(),
                			 Filepath,
                			 txteoccationdate.getText().toString(),
                			 Dayofocc,
                			 monthofocc,
                			 txtegroup.getText().toString().toUpperCase()});
				
                	 Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show(); 
               
                 // Clears the form except the group field, which keeps its text for the next
                 // entry.
                 txtename.setText(null);
                 txteaddress.setText(null);
           		 txteemail.setText(null);
           		 txtepnone.setText(null);
           		 txteoccation.setText(null);
           		 txteoccationdate.setText(null);
           		
                }
            }
            // Refreshes the title count and rebuilds the id spinner so the new id shows up at the
            // top.
            getcount();
            getiddata();
    }catch (SQLiteException e)
          {
          }

    }

/**
 * Copies infile to outfile in 1024-byte chunks and reports the result with a toast; it relies on
 * adddata having just set both paths and lastid.
 */
public void savefile() {
	
    InputStream in = null;
    OutputStream out = null;
    try {
    	// By this point adddata has cleared the occasion field, so this reads an empty string; the
    	// copy itself uses infile and outfile.
    	String pathoffile = txteoccation.getText().toString();
    	
	    in = new FileInputStream(infile);
	    
	    String filename = pathoffile;
	    String[] filenameArray = filename.split("\\.");
	    String extension = filenameArray[filenameArray.length-1];
	    
	    String path = pathoffile;
	    String filx = path.substring(path.lastIndexOf("/")+1);
	    String folder = new File(pathoffile).getParent();
	    
	    String Filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/ramfile/" +lastid.toString()+"."+extension ;
	    
	   
	    // FileOutputStream creates the destination or truncates an existing one; it fails with
	    // FileNotFoundException if the ramfile folder is missing.
	    out = new FileOutputStream(outfile);
	
	        byte[] buf = new byte[1024];
	        int len;
	        // read returns -1 at end of stream, which ends the loop.
	        while ((len = in.read(buf)) > 0){
	            out.write(buf, 0, len);
	        }
	        in.close();
	        out.close();  
	        
	        Toast.makeText(getApplicationContext(), "File saved", Toast.LENGTH_LONG).show();
	        
    		} catch (FileNotFoundException e) {
    			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
    		} catch (IOException e) {
    			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
    		} finally {
    			// The closes in finally also run after a failed copy; closing streams that are
    			// already closed is harmless here.
    			if (in != null) try { in.close(); } catch (IOException e) {}
    			if (out != null) try { out.close(); } catch (IOException e) {}
    		}
    }


/**
 * Writes the bitmap currently shown in the ImageView to ramfile/<photoid>.png, replacing any
 * existing file, and shows a success or error toast.
 */
public void updatephoto(String photoid){
	
		ImageView imgx = (ImageView) findViewById(R.id.imgx);   
 
		BitmapDrawable drawable = (BitmapDrawable)imgx.getDrawable();
		Bitmap bitmap = drawable.getBitmap();
		String Filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/ramfile/";
		File image = new File(Filepath,
		photoid+".png");
		boolean success = false;
		FileOutputStream outStream;
		try {
		outStream = new FileOutputStream(image);
		// PNG is lossless, so the quality value 100 has no effect on the output.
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
		Toast.makeText(getApplicationContext(),
		"Image saved", Toast.LENGTH_LONG).show();
		} else {
		Toast.makeText(getApplicationContext(),
		"Error during image saving", Toast.LENGTH_LONG).show();
		}
	}
		


/**
 * Overwrites every column except _id of the row whose id is idx with the current form values, then
 * refreshes the count and the id spinner.
 */
public void updatedata(String idx){
    
    try{
            if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, 
            SQLiteDatabase.OPEN_READWRITE, null);
           
           final String STRING_CREATE =  "CREATE TABLE IF NOT EXISTS "
           				+ tableName +" (_id INTEGER PRIMARY KEY , Name TEXT, ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, OCCASION TEXT, OCC_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)";
           
           sampleDB.execSQL(STRING_CREATE);
           
           
ArrayList<HashMap<String, String>> allDocfile  = new ArrayList<HashMap<String, String>>();

        mText = (EditText) findViewById(R.id.txtename);
        btnupdate=(Button)findViewById(R.id.btnupdate);
        
        txteid = (EditText)findViewById(R.id.txteid);
        txtename = (EditText)findViewById(R.id.txtename);
        txteaddress = (EditText)findViewById(R.id.txteaddress);
        txteemail = (EditText)findViewById(R.id.txteemail);
        txtepnone = (EditText)findViewById(R.id.txtepnone);
        txteoccation = (EditText)findViewById(R.id.txteoccation);       
        txteoccationdate = (EditText)findViewById(R.id.txteoccationdate); 
        txtegroup=(EditText)findViewById(R.id.txtegroup);
         
        String Datex = "1";
            
            String name = txtename.getText().toString();
            	
            if(name!=null){
            	    
            	    // EMAIL keeps the copy path shown in the form, which getdetailsaspercursor
            	    // loads from the row.
            	    Filepath = txteemail.getText().toString();
            	  
               // Skips the update when the placeholder item is passed instead of a row id.
               if(idx != "Select ID"){
                    String updatestring = 
                    		"update "
                    		+ tableName+" set "
                    		+ COL_NAME                    
                    		+ " = ?, "
                    		+COL_ADDRESS
                    		+ " = ?, "
                    		+COL_EMAIL
                    		+" = ?, "
                    		+COL_PHONE
                    		+" = ?, "
                    		+COL_OCC
                    		+" = ?, "
                    		+COL_OCCDATE
                    		+" = ? , " 
                    		+ COL_GROUP
                    		+ " = ? , "
                    		+COL_DAY
                    		+ " = ? ,"
                    		+COL_MONTH
                    		+ " = ?"
                    		+" where _id = "+idx;
                   
                	 // Parameters follow the SET order: Name, ADDRESS, EMAIL, PHONE, OCCASION,
                	 // OCC_Date, GROUP_, DAY_, MONTH_. Name and group are stored in upper case,
                	 // phone as typed, and DAY_ and MONTH_ as "1".
                	 sampleDB.execSQL(updatestring, new Object[] {
                			 txtename.getText().toString().toUpperCase(),
                			 txteaddress.getText().toString(),
                			 Filepath,
                			 txtepnone.getText().toString(),
                			 txteoccation.getText().toString(),
                			 txteoccationdate.getText().toString(),
                			 txtegroup.getText().toString().toUpperCase(),
                			 Datex.toString(),
                			 "1".toString()});
				
                	 Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show(); 
                	 
                	 
                 txtename.setText(null);
                 txteaddress.setText(null);
           		 txteemail.setText(null);
           		 txtepnone.setText(null);
           		 txteoccation.setText(null);
           		 txteoccationdate.setText(null);
           		 
            }
           
            }
            getcount();
            getiddata();
  
    }catch (SQLiteException e)
          {
         
          	
          }

}


/**
 * Deletes the file whose path is stored in OCCASION for row idx, then deletes the row and clears
 * the form. A SQLiteException in the file step only shows a toast, and the row deletion still
 * runs.
 */
public void deletedata(String idx){
	
	
    try{
    	
    try{
    	String occassion = null;
        // After adddata, OCCASION holds the path of the copy in ramfile, so it is the copy that
        // gets deleted, not the source file.
        String query = "Select "+ COL_OCC +" from "+ tableName +" where _id = "+idx;  
     
        Cursor c =  sampleDB.rawQuery(query, null);
     	if(c!=null) 
     	{
     		c.moveToFirst();
     		occassion = c.getString(0);
     		c.close();
     	}
    	
    
    	Toast.makeText(getApplicationContext(), "File Deleted", Toast.LENGTH_LONG).show();
    	
File file;
file = new File( occassion );
// File.delete returns false without throwing when the file does not exist, and that result is not
// checked.
file.delete();
	
		    	Toast.makeText(getApplicationContext(), "File Deleted", Toast.LENGTH_LONG).show();
    }catch (SQLiteException e)
    {
    	Toast.makeText(getApplicationContext(), "Error to delete file", Toast.LENGTH_LONG).show();	 
    }
        
    
    
    	// Uses sampleDB directly above, so this reopen only matters for the row deletion.
    	if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,null);
			
		   final String STRING_CREATE =  "CREATE TABLE IF NOT EXISTS "
           				+ tableName +" (_id INTEGER PRIMARY KEY , Name TEXT, ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, OCCASION TEXT, OCC_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)";
		   sampleDB.execSQL(STRING_CREATE);
		   
        
        txteid = (EditText)findViewById(R.id.txteid);
            	  
                    String updatestring = "delete from "+tableName+" where _id = "+idx;
                      
                	 sampleDB.execSQL(updatestring);
				
                	 Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show(); 
                	 
                	 
                 txtename.setText(null);
                 txteaddress.setText(null);
           		 txteemail.setText(null);
           		 txtepnone.setText(null);
           		 txteoccation.setText(null);
           		 txteoccationdate.setText(null);
           		 // Unlike adddata and updatedata, this also clears the group field.
           		 txtegroup.setText(null);
           		
            
            getcount();
            getiddata();
     
    }catch (SQLiteException e)
          {
         	Toast.makeText(getApplicationContext(), "Data Not Deleted", Toast.LENGTH_LONG).show();	 
          }

}
    
/**
 * Rebuilds the id spinner as the placeholder followed by ids in descending order: ids 1, 2 and 5
 * give "Select ID", "5", "2", "1". It is called after every insert, update and delete.
 */
public void getiddata()
{

	spinnerid=(Spinner)findViewById(R.id.spinnerid);
	// The list is cleared first so repeated calls do not duplicate entries.
	results.clear();
	results.add("Select ID");	
	
	try
    {
	
	// Relies on sampleDB already being open; a missing table throws SQLiteException, which leaves
	// the spinner without an adapter.
	Cursor cursor = sampleDB.rawQuery("SELECT _id FROM docfile order by _id desc",
        null);
	        
	      if (cursor != null)
	          {
	      		
	          if  (cursor.moveToFirst()) {           
	           do {
	         	  
	         		String firstName = cursor.getString(cursor.getColumnIndex("_id"));
	           		 results.add(firstName); 
	                  } while (cursor.moveToNext());
	                       
	                    }
	                    }
	      
	      cursor.close();
	      ArrayAdapter<String> adapter = new ArrayAdapter<String> (this,   android.R.layout.simple_list_item_1, results);
		  spinnerid.setAdapter(adapter);     
	      
    }catch (SQLiteException e)
    	{
    		
    	}
	
	
	// A listener is attached on every call and replaces the previous one. Because index 0 is the
	// placeholder, the spinner's initial selection does not load a row.
	spinnerid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
	{
   	
   	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	{
   		String pos =String.valueOf(spinnerid.getSelectedItem());
   		
   		if(pos != "Select ID"){
   			 getdetailsaspercursor(pos);}
	}

	
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	});



}
public void gettodaydata(){
	
	Integer flg = 0;
	
}

/**
 * Returns today's day of month as two digits, such as "07", using the default time zone.
 */
public String gettodayday(){

	Calendar caa = Calendar.getInstance();   
    SimpleDateFormat sdwf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   
    SimpleDateFormat df = new SimpleDateFormat("dd");
    String formattedDate = df.format(caa.getTime());
    String string = formattedDate.toString();
   
 return string;

}


/**
 * Returns the abbreviated month name for the default locale, such as "Mar".
 */
public String gettodaymonth(){

	Calendar caa = Calendar.getInstance();   
    SimpleDateFormat sdwf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   
    SimpleDateFormat df = new SimpleDateFormat("MMM");
    String formattedDate = df.format(caa.getTime());
    String string = formattedDate.toString();
   
 return string;

}

/**
 * Returns 0 both for a missing path and for a directory, so callers cannot tell these apart from
 * an empty file.
 */
private long getFileSize(String path) { 
    File file = new File(path); 
    if (file.exists() && file.isFile()) return file.length();
  return 0; 
}


/**
 * An overload with a single Intent, so the framework never calls it; it has to be called directly.
 * It puts the URI path in the email field and toasts it, or "No Data" when the intent is null.
 */
protected void onActivityResult(Intent imageReturnedIntent) { 

    String pathx = "No Data";
    if (imageReturnedIntent != null) {
            	
            	 Uri photoUri = imageReturnedIntent.getData();
          	    
          		pathx =  photoUri.getPath().toString();
          		EditText txteemail =(EditText)findViewById(R.id.txteemail);    
          		txteemail.setText(pathx);
    }
    	
            Toast.makeText(getApplicationContext(),pathx, Toast.LENGTH_LONG).show(); 
}


/**
 * Reads only the image bounds first, then decodes with a power-of-two sample size taken from the
 * side whose size is further from its target. It returns null if anything throws, including
 * division by a zero target.
 */
public static Bitmap resizeBitMapImage1(String filePath, int targetWidth,int targetHeight) {
    Bitmap bitMapImage = null;
    try {
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeFile(filePath, options);
          double sampleSize = 0;
          // For 4000x3000 with target 1000x1000, the height gap 2000 is smaller than the width gap
          // 3000, so the width decides: 4000/1000 = 4, which is already a power of two.
          Boolean scaleByHeight = Math.abs(options.outHeight - targetHeight) >= Math
                  .abs(options.outWidth - targetWidth);
          // Below this pixel product the sample size stays 0, which BitmapFactory treats as 1, so
          // small images are decoded at full size.
          if (options.outHeight * options.outWidth * 2 >= 1638) {
     
           sampleSize = scaleByHeight ? options.outHeight
                     / targetHeight : options.outWidth / targetWidth;
         
              // Rounds down to a power of two with integer input: 6 gives log2 of about 2.58,
              // floored to 2, so 4.
              sampleSize = (int) Math.pow(2d,
                      Math.floor(Math.log(sampleSize) / Math.log(2d)));
             
          }     
          options.inJustDecodeBounds = false;
          // Gives the decoder a small scratch buffer instead of letting it allocate its own.
          options.inTempStorage = new byte[128];
          // Retries with a doubled sample size whenever decoding throws an Exception; a null
          // result from decodeFile does not throw and ends the loop.
          while (true) {
              try {
                    options.inSampleSize = (int) sampleSize;
                    bitMapImage = BitmapFactory.decodeFile(filePath, options);
                    break;
                    } catch (Exception ex) {
                     try {
                          sampleSize = sampleSize * 2;
                    } catch (Exception ex1) {

                    }
                 }
              }
          } catch (Exception ex) {

         }
      return bitMapImage;
   }
}
