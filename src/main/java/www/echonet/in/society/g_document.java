/*
 * Keeps a catalogue of files in the SQLite table docfile and copies each catalogued file into a
 * ramfile folder on external storage, named after its row id. onCreateView binds the form,
 * refreshes the record count and the id spinner, pre-fills the source path and name from the host
 * activity's intent extras, creates the table and folder, and wires the add, update, delete,
 * detail and file-browsing buttons. Picking an id in the spinner loads that row back into the
 * form. Database work runs through the shared sampleDB handle that openDb reuses while it is open.
 * adddata must run before savefile, because it sets infile, outfile and lastid, which the copy
 * reads.
 */
package www.echonet.in.society;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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

public class g_document extends Fragment {
	/**
	 * Database file name taken from zcommon.commondatabase. openDb opens or creates it through the
	 * activity in private mode.
	 */
	private final String dbName = zcommon.commondatabase;

	ImageView imgx;
	Spinner spinnermonth;
	EditText txteaddress ;
	Button btnadd,btnupdate,btndel;
	EditText txteemail ;
	EditText txtepnone ;
	EditText txteoccation ;
	EditText txteoccationdate ;
	EditText txtegroup  ;
	
	
	 EditText txteid;
	 EditText txtename;
	 Spinner spinnerday;
	 Spinner spinneryear;
	 Spinner spinnerid;
	 /**
	  * Source path read from the occasion field by adddata. savefile declares a local of the same
	  * name and does not use this field.
	  */
	 String pathoffile = null;
	/**
	 * Source of the file copy. adddata sets it and savefile opens it, so savefile depends on
	 * adddata having run earlier in the same click.
	 */
	String infile;
	/**
	 * Destination of the file copy, ramfile/<lastid>.<extension>. adddata builds it before
	 * savefile writes to it.
	 */
	String outfile;
	Dialog dialogyesno;

	

	
	Spinner mspinner;

	private static Context context;
	 Button mAdd;
	 EditText mText;
	 ListView mList;
	 Dialog dialog;
	
	
	/**
	 * Shared database handle. openDb hands it back while it is open, so the many openDb calls
	 * below reuse one connection instead of opening new ones.
	 */
	SQLiteDatabase sampleDB = null;
	SQLiteDatabase mDb;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	 int positionofcursor;
	 ArrayList<String> dayarr = new ArrayList<String>();
	 ArrayList<String> montharr = new ArrayList<String>();
	 ArrayList<String> yeararr = new ArrayList<String>();
	 ArrayList<Integer> arrayint = new ArrayList<Integer>();
	 
	
	private static final String tableName = "docfile";
	public static final String COL_NAME = "Name";
	public static final String COL_ADDRESS = "ADDRESS";
	public static final String COL_EMAIL = "EMAIL";
	public static final String COL_PHONE = "PHONE";
	public static final String COL_OCC = "OCCASION";
	public static final String COL_OCCDATE= "OCC_Date";
	/**
	 * DAY_ and MONTH_ are written as the text "1" by both adddata and updatedata, whatever the
	 * date field holds.
	 */
	public static final String COL_DAY= "DAY_";
	public static final String COL_MONTH= "MONTH_";
	public static final String COL_GROUP= "GROUP_";
	String Filepath;
	 /**
	  * Id given to the next inserted row and used as the base name of the copied file. adddata
	  * sets it from getlastid, and savefile relies on it through outfile.
	  */
	 Integer lastid;
	/**
	 * Column order matters. adddata inserts with positional VALUES and no column list, so its ten
	 * bound values must follow this order. _id is an explicit INTEGER PRIMARY KEY that the insert
	 * supplies itself.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName
			+ " (_id INTEGER PRIMARY KEY , "+ COL_NAME + " TEXT, "
			+ COL_ADDRESS + " TEXT, "
			+ COL_EMAIL + " TEXT, "
			+ COL_PHONE + " TEXT, "
			+ COL_OCC + " TEXT, "
			+ COL_OCCDATE + " DATE, "
			+ COL_DAY + " INTEGER, "
			+ COL_MONTH + " INTEGER, "
			+ COL_GROUP + " TEXT)";
 /**
  * Backing list for the id spinner. getiddata clears and refills it, and its first entry is always
  * the placeholder "Select ID".
  */
 ArrayList<String> results = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		}
	final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view fields are bound before the count refresh and spinner fill below, because
		// getiddata writes into spinnerid.
		View view = inflater.inflate(R.layout.g_document, container, false);
		  imgx = (ImageView) view.findViewById(R.id.imgx);
		  spinnerid = (Spinner) view.findViewById(R.id.spinnerid);
		  txtename = (EditText) view.findViewById(R.id.txtename); txteaddress = (EditText) view.findViewById(R.id.txteaddress);
		  txteemail = (EditText) view.findViewById(R.id.txteemail); txtepnone = (EditText) view.findViewById(R.id.txtepnone);
		  txteoccation = (EditText) view.findViewById(R.id.txteoccation); txteoccationdate = (EditText) view.findViewById(R.id.txteoccationdate);
		  txtegroup = (EditText) view.findViewById(R.id.txtegroup);
		  // These run before the CREATE TABLE further down. If the table does not exist yet,
		  // getcount's query throws SQLiteException. The exception is swallowed here, so getiddata
		  // is skipped on that first launch.
		  try{
			  getcount();  
			  getiddata();  
		  }
		  catch(SQLiteException se)
		   	{	}
		  
		// read the file details passed in the activity's intent
		try
		{
		// getExtras returns null when the intent carries no extras. The resulting exception is
		// caught by the empty handler below, and the form stays blank.
		Bundle bundle = this.getActivity().getIntent().getExtras();
		
	
		String receivedtext =  null;
		String receivedfilename = null;
		receivedtext = (String) bundle.getCharSequence("folderaddress");
		receivedfilename = (String) bundle.getCharSequence("filename");
		
		
		// A folderaddress extra becomes the source path in the occasion field, which adddata later
		// reads. The filename extra fills the name field.
		if(receivedtext != null)
		{
			
			 
			 txteoccation = (EditText) view.findViewById(R.id.txteoccation);
			 receivedtext = (String) bundle.getCharSequence("folderaddress");
			 txteoccation.setText(receivedtext.toString()); 
		
			 receivedtext = (String) bundle.getCharSequence("folderaddress");
			 
			
			txtename = (EditText) view.findViewById(R.id.txtename); 
			txtename.setText(bundle.getCharSequence("filename"));
			
			
		}
		}
		catch(Exception se)
		   	{	}
		try{
			   // Creating the table here makes later queries work even on a first launch. IF NOT
			   // EXISTS makes it a no-op on later calls.
			   sampleDB = openDb();
			   sampleDB.execSQL(STRING_CREATE);
		   }
		   catch(SQLiteException se)
		   	{	}
		   	
		//check if directory exists if not then create it
	   String Filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ramfile";
	   try
	   {
			File imgFile = new  File(Filepath );
			if(imgFile.exists())
			{}
			else
			{
		 	new File(Filepath).mkdirs();
			}
	   	}
	   catch(Exception e)
	   	{
		   Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();   
	   	}
	   
       Button btnadd = (Button) view.findViewById(R.id.btnadd);
	   // Add runs adddata, then savefile, then getcount. savefile copies using the infile, outfile
	   // and lastid that adddata has just set, so the order cannot be swapped.
	   btnadd.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			
		   try
			{	adddata();
				savefile();
				getcount();
			}
			catch(SQLiteException se)
			{
				
			}
		  		}
   
	   });
       
       // The btnshow button reuses the btnadd variable and opens the filelistclass activity.
       btnadd = (Button) view.findViewById(R.id.btnshow);
	   btnadd.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		
		   try
			{	
			    Intent filesearch = new Intent(getActivity(), filelistclass.class);
			    startActivity(filesearch);
			}
			catch(SQLiteException se)
			{
			}
		  		}
   
	   });
              
       // Opens the filesearchclass activity, which may return a path through the intent extras
       // that onCreateView reads.
       btnadd = (Button) view.findViewById(R.id.btnfilebackup);
	   btnadd.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		
					    Intent filesearch = new Intent(getActivity(), filesearchclass.class);
					    startActivity(filesearch);
					      
			
		  		}
		  });
       
       
       btnadd = (Button) view.findViewById(R.id.btnupdate);
	   // Update sends whatever id the spinner shows, including the "Select ID" placeholder.
	   // updatedata decides whether to act on it.
	   btnadd.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			Spinner spinnerid  = (Spinner) view.findViewById(R.id.spinnerid);
			String idx = String.valueOf(spinnerid.getSelectedItem());
		   
			updatedata(idx);
		  		}
		  });
      
	   
       btnadd = (Button) view.findViewById(R.id.btndelete);
	   // Delete first asks for confirmation in a dialogyesno layout. Only the yes button reaches
	   // deletedata.
	   btnadd.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			
			dialogyesno = new Dialog(getActivity());
			dialogyesno.setContentView(R.layout.dialogyesno);
			dialogyesno.setTitle("Confirm Delete ?");
			 

			
			dialogyesno.show();

	        Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
	        // if button is clicked, close the custom dialog
	        btnyes.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
					// The id is read when yes is pressed, not when the dialog opened. The dialog
					// is dismissed before the delete runs.
					Spinner spinnerid  = (Spinner) view.findViewById(R.id.spinnerid);
					String idx = String.valueOf(spinnerid.getSelectedItem());
	            	try{
	            		
	            		dialogyesno.dismiss();
	            		deletedata(idx);
	            	}
	            	catch(SQLiteException se)
	        		 {
	        		 }
	            	
	            }
	        });
	        Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
	        // if button is clicked, close the custom dialog
	        btnno.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_LONG).show();
	            	dialogyesno.dismiss();
	            }
	        });
	        
	        
		  		}
		  });
	   
	   
	   
	   	   Button btndetail = (Button) view.findViewById(R.id.btndetail);
	   	   // Loads the row whose Name equals the item chosen in mspinner and copies its columns
	   	   // into the form. Because adddata stores names in upper case, only an upper-case name
	   	   // matches.
	   	   btndetail.setOnClickListener(new View.OnClickListener() {
	   		public void onClick(View v) {
	   			
	   			String name = String.valueOf(mspinner.getSelectedItem());
	   			
	   			
	   			
	   			// Selected column order 0 to 7 (id, name, address, email, phone, occasion, date,
	   			// group) is what the getInt and getString indexes below depend on.
	   			Cursor c = sampleDB.rawQuery("SELECT  _id , "+COL_NAME+", "+COL_ADDRESS+" ,"+COL_EMAIL+",  "+COL_PHONE+" , "+COL_OCC+" , "+COL_OCCDATE+" , "+COL_GROUP+" FROM " + tableName + " where "+COL_NAME+" = ?", new String[] { name });
	   			
	    		
	    		
				c.moveToFirst();
				Integer  idx1   =  c.getInt((0));
				String  name1   =  c.getString((1));
				String  address1   =  c.getString((2));
				String  email1   =  c.getString((3));
				String  phone1   =  c.getString((4));
				String  occ1   =  c.getString((5));
				String  occdate1   =  c.getString((6));
				String  group1   =  c.getString((7));
				c.close();
				 
	   			
	    		
	    		EditText textname = (EditText) view.findViewById(R.id.txtename);
	    		EditText textaddress= (EditText) view.findViewById(R.id.txteaddress);
	    		EditText textemail = (EditText) view.findViewById(R.id.txteemail);
	    		EditText textphone= (EditText) view.findViewById(R.id.txtepnone);
	    		EditText textocc= (EditText) view.findViewById(R.id.txteoccation);
	    		EditText textdate= (EditText) view.findViewById(R.id.txteoccationdate);
	    		EditText textgroup= (EditText) view.findViewById(R.id.txtegroup);
	    		
	    		textname.setText(name1.toString());
	    		textaddress.setText(address1.toString());
	    		textemail.setText(email1.toString());
	    		textphone.setText(phone1.toString());
	    		textocc.setText(occ1.toString());
	    		textdate.setText(occdate1.toString());
	    		textgroup.setText(group1.toString());
	    		
	    		}
		  });
	   
	   	
	   
	   	
	   
	   
	   	
	   	
	   
	  		
return view;
	
	}
	
	
	/**
	 * Handles a picked image. It shows the bitmap, writes the file size into the phone field, the
	 * Uri path into the occasion field and the last-modified date into the date field. The Uri
	 * path is treated as a plain file path.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (data != null) {
			Bitmap bitmap;
			Uri photoUri = null;
			photoUri = data.getData();

			bitmap = null;
			try {
				bitmap = MediaStore.Images.Media.getBitmap(
						this.getActivity().getContentResolver(), photoUri);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
			}
			imgx.setImageBitmap(bitmap);
			
			String pathx = photoUri.getPath();
			// getFileSize returns 0 when the path is not an existing regular file, so the phone
			// field then reads "0".
			txtepnone.setText(String.valueOf(getFileSize(pathx)));
			
			txteoccation.setText(String.valueOf(pathx)); 
			 File file = new File(pathx);
			    Date lastModDate = new Date(file.lastModified());
			    
			    // Uses slashes, as in dd/MMM/yyyy, while adddata writes the same kind of date with
			    // dashes.
			    SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy"); 
			    final String formattedDate = df.format(lastModDate);
			    txteoccationdate.setText(formattedDate);
			
		}

	
	}

	 /**
	  * Scales by the smaller of maxImageSize/width and maxImageSize/height, so the longer side
	  * ends at maxImageSize and the aspect ratio is kept. For example, 400x200 with a max of 100
	  * gives ratio 0.25 and a 100x50 result, and 50x25 gives ratio 2, also 100x50, so small images
	  * are enlarged.
	  */
	 public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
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
	  * Inserts one row describing the file whose path is in the occasion field. It fills the size
	  * and date fields from that file, picks the next id, and stores the future copy path. The
	  * byte copy itself is left to savefile.
	  */
	 public  void adddata() {
	        
	        try 
		    {
		        sampleDB =  openDb();
		    
		        sampleDB.execSQL(STRING_CREATE);
		       
		      
		        ArrayList<String> results = new ArrayList<String>();
		       
		        String [] filenameArray;
		        
		      //extract date
		        pathoffile = txteoccation.getText().toString();
		 	   File file = new File(txteoccation.getText().toString());
		 	   
		 	   // File.lastModified returns 0 for a missing file, so the shown date would be the
		 	   // epoch rather than an error.
		 	   Date lastModDate = new Date(file.lastModified());
		   
		 	   
		 	  
		 	  
		 	  
		 	   // Size in bytes goes into the phone field, and this text is what the insert stores
		 	   // as PHONE.
		 	   txtepnone.setText(String.valueOf(getFileSize(pathoffile)));
		 	    final String  Dateofocc =  new SimpleDateFormat("dd"+"-"+"MMM"+"-"+"yyyy").format(lastModDate).toString();
		 	    txteoccationdate.setText(Dateofocc);		 	     		        
		 	    // Recorded for savefile, which opens this path as the copy source.
		 	    infile =  txteoccation.getText().toString();
		 	    
		 	    
		 	   final String Dayofocc =  "1";
		 	    final String monthofocc =  "1";
		        
		        
		        
		        String name = txtename.getText().toString();
		   		if(name != null)
		   		{
		   			
		   			
			   		// Opening and closing the source checks that it exists. If it is missing, the
			   		// method returns before any id is taken or row inserted, and the count refresh
			   		// at the end is skipped too.
			   		InputStream in= null;
					try {
						in = new FileInputStream(pathoffile);
						in.close();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						return;
					} catch (IOException e) {
						e.printStackTrace();
					}
			        String filename = new File(pathoffile).getName();
			       
			        filenameArray = filename.split("\\.");
			        final String extension = filenameArray[filenameArray.length - 1];
			       

			       // getlastid returns MAX(_id)+1, so with ids 3 and 7 the new row and file get id
			       // 8.
			       lastid = getlastid();
			       
			       
		  		   // The copy is named after the new row id plus the source extension. For
		  		   // example, lastid 7 and source "/x/report.pdf" give ".../ramfile/7.pdf". The
		  		   // extension is the text after the last dot in the file name, so a name with no
		  		   // dot makes the whole name the extension.
		  		   Filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ramfile/"+ lastid.toString() +"." + extension;
		  		  outfile = Filepath;
		  		   if(txtename.getText().toString() != null)
		  		   {
		  			  
		  			   //create records for database
					   String insertstring =  "?, ?, ?, ?, ?, ?, ?, ?, ?, ?";

					   // Values follow the table order. The copy path is written into both EMAIL
					   // and OCCASION, and the text typed in the email field is not stored. Name,
					   // phone and group are stored in upper case.
					   sampleDB.execSQL("INSERT INTO " + tableName +" Values ("+insertstring+");", new Object[] {
							   String.valueOf(lastid), txtename.getText().toString().toUpperCase(), txteaddress.getText().toString(), Filepath,
							   txtepnone.getText().toString().toUpperCase(), Filepath, txteoccationdate.getText().toString(), Dayofocc, monthofocc,
							   txtegroup.getText().toString().toUpperCase() });
					
					   Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
						 
					   //clear fields
					   txtename.setText(null);	txteaddress .setText(null);		txteemail.setText(null);
						txtepnone.setText(null);	txteoccation.setText(null);		txteoccationdate.setText(null);		  		   
		  		   }
					
		   		}
			   	   	   		
	        		       
	            // Refreshes the title count and rebuilds the id spinner so the new id appears at
	            // the top.
	            getcount();
				   getiddata();  
	        } 
	        catch (SQLiteException se) 
	        {
	              
	        }
	        finally 
	        {

	        }
	        
	    }
	 /**
	  * Copies infile to outfile, which adddata prepared, in 1024-byte chunks. Failures to open or
	  * write are shown as a toast with the exception message.
	  */
	 public void savefile()
	 {
		 try
		 {   
			  // adddata clears the occasion field after a successful insert, so this local may
			  // read an empty string. The copy itself uses infile and outfile instead.
			  final String pathoffile = txteoccation.getText().toString();
			  
		      InputStream in= new FileInputStream(infile);
		      OutputStream out = null;
		      try {
		       String filename = pathoffile;
		       
		       String [] filenameArray = filename.split("\\.");
		       final String extension = filenameArray[filenameArray.length - 1];
		       
		       String string = pathoffile;
		       filename = string.substring(string.lastIndexOf("/")+1);
		       final String dirname = new File(pathoffile).getParent();
		       
		       
		 	   final String Filepathx = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ramfile/"+ lastid.toString() +"." + extension;
		       out =new FileOutputStream(outfile);
		       
		       byte[] buf = new byte[1024];
		       int len;
		       // read returns -1 at end of stream. Any value not above zero ends the loop.
		       while((len=in.read(buf))>0){
		               out.write(buf,0,len);
		       }
		       in.close();
		       out.close();
		      } finally {
		       try {
		        if (out != null) out.close();
		       } finally {
		        in.close();
		       }
		      }
		       Toast.makeText(getActivity(), "File saved", Toast.LENGTH_LONG).show();
		}
		catch(FileNotFoundException fe)
		{
	         Toast.makeText(getActivity(), fe.getMessage(), Toast.LENGTH_LONG).show();

		}catch(IOException ie)
		{
	         Toast.makeText(getActivity(), ie.getMessage(), Toast.LENGTH_LONG).show();

		}
	 }
		 
		/**
		 * Saves the bitmap shown in imgx as ramfile/<photoid>.png. PNG is lossless, so the quality
		 * argument 100 has no effect. The success flag picks which toast is shown.
		 */
		public void updatephoto(String photoid)
		{
		 	BitmapDrawable drawable = (BitmapDrawable) imgx.getDrawable();
		 	Bitmap bitmap = drawable.getBitmap();
		 	String Filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ramfile/";
		 	File image = new File(Filepath, photoid +".png");
		 	boolean success = false;
		 	FileOutputStream outStream;
		 	try
		 	{
		 		outStream = new FileOutputStream(image);
		 		bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);

		 		outStream.flush();
		 		outStream.close();
		 		success = true;
		 	} catch (FileNotFoundException e) 
		 		{
		 			e.printStackTrace();
		 		} 
		 	catch (IOException e) 
		 		{
		 			e.printStackTrace();
		 		}
		 	if (success)
		 	{
		 		Toast.makeText(getActivity(), "Image saved", Toast.LENGTH_LONG).show(); 
		 	} 
		 	else 
		 	{
		 		Toast.makeText(getActivity(), "Error during image saving", Toast.LENGTH_LONG).show();
		 	}
			
		}
	    
	 /**
	  * Overwrites every editable column of the row with the id idx, using the current form text.
	  * It then clears most fields and refreshes the count and spinner.
	  */
	 public void updatedata(String idx)
	 {
	        
	        try 
		    {
		        sampleDB =  openDb();
		    
		        sampleDB.execSQL(STRING_CREATE);
		       
		      
		        ArrayList<String> results = new ArrayList<String>();
	    				
		        String name = txtename.getText().toString();
		   		
		   		String  Datex =  "1";
		   		if(name != null)
		   		{
		  		   // The email field holds the stored copy path when getdetailsaspercursor loaded
		  		   // the row, so this writes the same path back to EMAIL.
		  		   Filepath = txteemail.getText().toString();
		   		  
		  		   
		  		   // A literal compared by reference. It works for the placeholder because results
		  		   // stores this same literal object and String.valueOf returns that object
		  		   // unchanged.
		  		   if(idx != "Select ID")
		  		   {
   				   
   				   // OCC_DATE matches the OCC_Date column because SQLite column names are
   				   // case-insensitive. Bound values in order are name, address, the
   				   // stored file path shown in the email field into EMAIL, phone, the path text into
   				   // OCCASION, date, group, and "1" for DAY_ and MONTH_.
   				   String updatestring = "update docfile set Name = ?, ADDRESS = ?, EMAIL = ?, PHONE = ?, OCCASION = ?, OCC_DATE = ? , GROUP_ = ? , DAY_ = ? ,MONTH_ = ? where _id = " + idx;
   				   
   				   sampleDB.execSQL(updatestring, new Object[] {
   						   txtename.getText().toString().toUpperCase(), txteaddress.getText().toString(), Filepath,
   						   txtepnone.getText().toString(), txteoccation.getText().toString(),
   						   txteoccationdate.getText().toString(), txtegroup.getText().toString().toUpperCase(),
   						   Datex.toString(), "1".toString() });
   				 
   				   Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG).show();
   					 
   				   //clear fields
   				   txtename.setText(null);	txteaddress .setText(null);		txteemail.setText(null);
   					txtepnone.setText(null);	txteoccation.setText(null);		txteoccationdate.setText(null);	
		  		   }
				
			}
	   	   	  
	  		       
	            // Runs only when no SQLiteException occurred above, because it sits inside the
	            // same try.
	            getcount();
				   getiddata();  
	        } 
	        catch (SQLiteException se) 
	        {
	              
	        }
	        finally 
	        {

	        }
	        
	    }
	 /**
	  * Removes a record in two stages. It first deletes the file named in the row's OCCASION
	  * column, which adddata set to the copy path, and then deletes the row itself. The second
	  * stage runs whether or not the first raised an SQLiteException.
	  */
	 public void deletedata(String idx)
	 {	        
		 String fileaddress = null;
		 try 
		    {
		        String query = "Select "+COL_OCC+" from "+tableName+" where _id = "+idx;
		        Cursor c = sampleDB.rawQuery(query , null);
				
				if(c!= null )
				{
					c.moveToFirst();
					fileaddress = c.getString(0);
					c.close();
					
				}
			      
				Toast.makeText(getActivity(), "File Deleted", Toast.LENGTH_LONG).show();
				File file = new File (fileaddress);
				// delete returns false for a missing file, and that result does not affect the
				// toasts or the row removal.
				boolean deleted = file.delete();
				Toast.makeText(getActivity(), "File Deleted", Toast.LENGTH_LONG).show();
		    }
		 
		        
		    catch (SQLiteException se) 
			 {
				   Toast.makeText(getActivity(), "Error to delete file", Toast.LENGTH_LONG).show();
			 }
		    finally 
		    	{	        }
	            
	
				//now delete the data from the database
				try 
			    {
			        sampleDB =  openDb();
			    
			        sampleDB.execSQL(STRING_CREATE);
			       
				        //now delete from database
				        String updatestring = "delete from "+tableName+" where _id = " + idx;
						   
						   // The id is concatenated into the statement, and the spinner supplies
						   // it as a number string.
						   sampleDB.execSQL(updatestring);
						 
						   Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
							 
						   //clear fields
						   txtename.setText(null);	txteaddress .setText(null);		txteemail.setText(null);
							// Unlike adddata and updatedata, this clears the group field as well.
							txtepnone.setText(null);	txteoccation.setText(null);		txteoccationdate.setText(null);	txtegroup.setText(null);
					
					        
					        				
				            getcount();
						   getiddata();  
			        } 
			        catch (SQLiteException se1) 
			        {
			        	  Toast.makeText(getActivity(), "Data Not Deleted", Toast.LENGTH_LONG).show();
			             
			        }
			        
			        finally 
			        	{	        }
				  }
	 		        	
	 /**
	  * Rebuilds the id spinner as the placeholder followed by every id in descending order. For
	  * example, rows 1, 2 and 5 give "Select ID", "5", "2", "1", so the newest row sits just under
	  * the placeholder.
	  */
	 public void getiddata()
	   	   {
	         // get list into spinner
			    
		 
		results.clear();
				results.add("Select ID");
				
				try
				{
				// A plain cursor loop. moveToFirst is false on an empty table, and the spinner
				// then holds only the placeholder.
				Cursor c = sampleDB.rawQuery("SELECT _id FROM docfile order by _id desc" , null);
				
				if(c!= null && c.moveToFirst())
				{
					do{
						String firstName = c.getString(c.getColumnIndex("_id"));
						results.add(firstName);
						
					}while(c.moveToNext());	
					
				}
				
				c.close();
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,results);

	       //set the view for list
				spinnerid.setAdapter(adapter);
				}
				catch(SQLiteException se)
				{
				
				}
				
				

				
				// Registering again replaces the previous listener. Setting the adapter selects
				// position 0, the placeholder, which the check below skips, so no row loads on its
				// own.
				spinnerid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		          {
		                  @Override
		                  public void onItemSelected(AdapterView<?> parent,
		                          View view, int position, long id) 
		                  {
		                	  String idx = String.valueOf(spinnerid.getSelectedItem());
		                	  if(idx!="Select ID")
		                	  {
		                		  
		                		 getdetailsaspercursor(idx);
		                	  }
		                	  
		                  }
		                   

		                  @Override
		                  public void onNothingSelected(AdapterView<?> parent) 
		                  {
		                	 
		                  }

		                
		          });
				
	             
	        }  
	     
	 
	 /**
	  * Loads one row by id into the form and shows the EMAIL path as an image.
	  * BitmapFactory.decodeFile returns null for a missing or non-image file, which leaves imgx
	  * empty.
	  */
	 public void getdetailsaspercursor(String idx)
   	   {
			try
			{
		 	 sampleDB =  openDb();
             // Same column order as the detail button query, so indexes 0 to 7 read id, name,
             // address, email, phone, occasion, date and group.
             Cursor c = sampleDB.rawQuery("SELECT _id , "+COL_NAME+", "+COL_ADDRESS+" ,"+COL_EMAIL+",  "+COL_PHONE+" , "+COL_OCC+" , "+COL_OCCDATE+", "+COL_GROUP+"  FROM " + tableName + " where _id = "+idx, null);
			
 		
 		
			c.moveToFirst();
			Integer  idx1   =  c.getInt((0));
			String  name   =  c.getString((1));
			String  address   =  c.getString((2));
			String  email   =  c.getString((3));
			String  phone   =  c.getString((4));
			String  occ   =  c.getString((5));
			String  occdate   =  c.getString((6));
			String  group   =  c.getString((7));
			 

	 		
	 		
	 		txtename.setText(name.toString());
	 		txteaddress.setText(address.toString());
	 		txteemail.setText(email.toString());
	 		txtepnone.setText(phone.toString());
	 		txteoccation.setText(occ.toString());
	 		txteoccationdate.setText(occdate.toString());
	 		txtegroup.setText(group.toString());
	 		
	 		c.close();
	 		// the EMAIL column holds the stored file path
	 		Bitmap imageidx=BitmapFactory.decodeFile(email);
	 		
				imgx.setImageBitmap(imageidx);		
   				
   					
   					
			}
			catch(SQLiteException se)
			{
				
			}
        }  
	
		/**
		 * Like getdetailsaspercursor but matches on Name through a bound parameter and shows no
		 * image. SQLite errors appear as a toast.
		 */
		public void getdetailsaspername(String idx)
	   	   {
				try
				{
			 	 sampleDB =  openDb();
	             Cursor c = sampleDB.rawQuery("SELECT _id , "+COL_NAME+", "+COL_ADDRESS+" ,"+COL_EMAIL+",  "+COL_PHONE+" , "+COL_OCC+" , "+COL_OCCDATE+", "+COL_GROUP+"  FROM " + tableName + " where "+COL_NAME+" = ?", new String[] { idx });
				
	 		
	 		
				c.moveToFirst();
				
				Integer  idx1   =  c.getInt((0));
				String  name   =  c.getString((1));
				String  address   =  c.getString((2));
				String  email   =  c.getString((3));
				String  phone   =  c.getString((4));
				String  occ   =  c.getString((5));
				String  occdate   =  c.getString((6));
				String  group   =  c.getString((7));
				 

		 		

		 		txtename.setText(name.toString());
		 		txteaddress.setText(address.toString());
		 		txteemail.setText(email.toString());
		 		txtepnone.setText(phone.toString());
		 		txteoccation.setText(occ.toString());
		 		txteoccationdate.setText(occdate.toString());
		 		txtegroup.setText(group.toString());
		 		c.close();

				}
				catch(SQLiteException se)
				{
					Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show(); 
				}

	   	   }
	 
	 
	   	   public void gettodaydata()
	   	   {
	   		  
	   		   Integer compareValueofday = 0;
	   		   
	   	   }
	 
	 
	 
	 
	   	/**
	   	 * Returns the two-digit day of the month for the current time in the default time zone,
	   	 * for example "05".
	   	 */
	   	public String gettodayday()
	       {
	           
	           Calendar caa = Calendar.getInstance();

	           SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd" + " " + "HH:mm:ss"); 
	           SimpleDateFormat df = new SimpleDateFormat("dd");
	           final String formattedDate = df.format(caa.getTime());
	           
	       return formattedDate;
	       }
	   	
	   	/**
	   	 * Returns the short month name for the current time, spelled according to the default
	   	 * locale.
	   	 */
	   	public String gettodaymonth()
	       {
	           
	           Calendar caa = Calendar.getInstance();

	           SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd" + " " + "HH:mm:ss"); 
	           SimpleDateFormat df = new SimpleDateFormat("MMM");
	           final String formattedDate = df.format(caa.getTime());
	           
	       return formattedDate;
	       }

	   	/**
	   	 * Shows the row count in the activity title as "Total Data   " followed by the number.
	   	 * SQLite errors are not caught here, and each caller wraps its call in an SQLiteException
	   	 * handler.
	   	 */
	   	public void getcount()
	   	{
	   		
	   		
	   		  sampleDB = openDb();
		        final String query =  "SELECT count(_id) FROM " + tableName ;
				Cursor c = sampleDB.rawQuery(query , null);
				
				if(c!= null)
				{
					c.moveToFirst();
					Integer i = c.getInt(0);
					getActivity().setTitle("Total Data   "+i.toString());
					c.close();
					
				}
	   		
	   	}
	   	
	   	/**
	   	 * Next id is MAX(_id)+1. On an empty table MAX is NULL, which SQLiteCursor.getInt reads as
	   	 * 0, giving 1. Deleting the highest row makes its id come back, and a new copy with the
	   	 * same extension then reuses that file name.
	   	 */
	   	public Integer getlastid()
	   	{
	   		  sampleDB = openDb();
	   		  Integer i = 1;
		        final String query =  "SELECT MAX(_id) FROM " + tableName ;
				Cursor c = sampleDB.rawQuery(query , null);
				
				if(c!= null)
				{
					c.moveToFirst();
					i = c.getInt(0);
					i = i+1;
					c.close();
				}
		  return i;	   	
	   	}
	   
	   	
	   	
	   	/**
	   	 * Looks up the ADDRESS for the name chosen in mspinner and puts it into the activity
	   	 * title. It then writes that address with "1" appended into the address field, so "abc"
	   	 * becomes "abc1".
	   	 */
	   	public void getdetails()
	   	{
	   		//update data details
			sampleDB = openDb();
	        final String query =  "SELECT "+COL_ADDRESS+" FROM " + tableName + " where "+COL_NAME+" = ?" ;
			Cursor c = sampleDB.rawQuery(query , new String[] { String.valueOf(mspinner.getSelectedItem()) });
			
			if(c!= null)
			{
				c.moveToFirst();
				String i = c.getString(0);
				getActivity().setTitle(i.toString());
				c.close();
				
			    try
			    {
			        
	        		 
			    	i = i + "1";
			    	
			    	
			      	txteaddress.setText(i.toString());
			    }
			        catch(SQLiteException se)
			        {
			            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show(); 
			        }
			    
				
			}
	   		
	   	}
	   
	   	private SQLiteDatabase openDb()
	   	{
	   		// reuse the handle that is already open
	   		if (sampleDB != null && sampleDB.isOpen()) {
	   			return sampleDB;
	   		}
	   		// getActivity() must be non-null, so this works only while the fragment is attached.
	   		return getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	   	}

	   	/**
	   	 * Returns the length in bytes of a regular file, and 0 for a missing path or a directory.
	   	 * adddata and onActivityResult show this number in the phone field.
	   	 */
	   	private long getFileSize(String filename)
	   	{
	       
	        final File file = new File(filename);
	        if (!file.exists() || !file.isFile()) {
	            return 0;
	        }
	        // Here just return file size
	        return file.length();
	    }

	   	
		/**
		 * An overload with a single Intent argument, not the framework callback. It puts the
		 * returned Uri path into the email field and shows either that path or "No Data" as a
		 * toast.
		 */
		protected void onActivityResult(Intent imageReturnedIntent) 
		{
			String pathx = "No Data";
				if(imageReturnedIntent != null)
			{
			Uri photoUri = imageReturnedIntent.getData();
			pathx = photoUri.getPath();
			txteemail.setText(String.valueOf(pathx));
			}
			
				Toast.makeText(getActivity(), pathx, Toast.LENGTH_LONG).show();
		}
		
		/**
		 * A first decode with inJustDecodeBounds reads only the image size. It then picks a
		 * power-of-two sample size from the side that differs more from its target and decodes
		 * again with that size.
		 */
		public static Bitmap resizeBitMapImage1(String filePath, int targetWidth,
		        int targetHeight) {
		    Bitmap bitMapImage = null;
		    try {
		        BitmapFactory.Options options = new BitmapFactory.Options();
		        options.inJustDecodeBounds = true;
		        BitmapFactory.decodeFile(filePath, options);
		        double sampleSize = 0;
		        // Chooses the dimension farther from its target. For a 4000x3000 source and a
		        // 500x500 target, the width differs by 3500 and the height by 2500, so the width
		        // is used.
		        Boolean scaleByHeight = Math.abs(options.outHeight - targetHeight) >= Math
		                .abs(options.outWidth - targetWidth);
		        // When outHeight*outWidth*2 is below 1638, sampleSize stays 0, and the decoder
		        // treats any value of 1 or less as no subsampling.
		        if (options.outHeight * options.outWidth * 2 >= 1638) {
		            sampleSize = scaleByHeight ? options.outHeight / targetHeight
		                    : options.outWidth / targetWidth;
		            // Rounds the integer ratio down to a power of two. Width 4000 over 500 gives
		            // 8, which stays 8, and a ratio of 7 becomes 4. A ratio of 0 becomes 2 to the
		            // power of minus infinity, which is 0, so the image decodes at full size.
		            sampleSize = (int) Math.pow(2d,
		                    Math.floor(Math.log(sampleSize) / Math.log(2d)));
		        }
		        options.inJustDecodeBounds = false;
		        options.inTempStorage = new byte[128];
		        // The loop exits after the first decode that does not throw an Exception. Each
		        // failure doubles sampleSize before the next attempt.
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
