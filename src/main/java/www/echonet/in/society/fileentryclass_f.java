/*
 * Keeps a catalogue of files in the SQLite table docfile and copies each catalogued file into a
 * ramfile folder on external storage. onCreateView opens the database, creates the table and the
 * folder, and wires the buttons. Adding runs adddata, which reads the source path, size and date
 * from the form and inserts a row whose copy path is ramfile/<new id>.<extension>, and then
 * savefile, which copies the bytes using the infile and outfile fields that adddata left behind.
 * The id spinner filled by getiddata drives loading a row into the form, updating it, and deleting
 * it together with the file at the row's OCCASION path. The database methods share the sampleDB
 * field, mostly reassigned through opendb, and after each change they refresh the title count and
 * the spinner.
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

/**
 * Most methods look the form views up again with findViewById, so the EditText fields hold
 * whatever the most recent lookup assigned to them.
 */
public class fileentryclass_f extends Fragment {

	/**
	 * The database file name comes from zcommon.commondatabase, and opendb opens it in private
	 * mode.
	 */
	private final String dbName = zcommon.commondatabase;
	private static final String tableName = "docfile";
	/**
	 * As adddata fills it, EMAIL and OCCASION both start as the copy path under ramfile, PHONE
	 * holds the file size in bytes, OCC_Date holds the source file's last-modified date as text,
	 * and DAY_ and MONTH_ are written as 1. The insert uses VALUES without a column list, so it
	 * depends on this column order.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "+tableName+" (_id INTEGER PRIMARY KEY , Name TEXT, ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, OCCASION TEXT, OCC_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)";
	
	/**
	 * These column names build the SET clause in updatedata and the lookup in getdetails.
	 */
	public static final String COL_NAME = "Name";
	public static final String COL_ADDRESS = "ADDRESS";
	public static final String COL_EMAIL = "EMAIL";
	public static final String COL_PHONE = "PHONE";
	public static final String COL_OCC ="OCCASION";
	public static final String COL_OCCDATE ="OCC_Date";
	public static final String COL_DAY ="DAY_";
	public static final String COL_MONTH ="MONTH_";
	public static final String COL_GROUP ="GROUP_";

	final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1;

	EditText mText,txteid,txtename, txteaddress, txteemail , txtepnone , txteoccation , txteoccationdate , txtegroup ;
	Button mAdd , btnadd , btndel , btnupdate;
	ListView mList;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	SQLiteDatabase mDb;
	/**
	 * The id that getlastid picked for the row adddata is inserting. It is both the row's _id and
	 * the copy's file name.
	 */
	Integer lastid;
	Spinner spinnerid,spinnerday,spinnermonth,spinneryear,mspinner;
	int positionofcursor;
	/**
	 * outfile and infile carry the destination and source paths from adddata to savefile, so
	 * savefile must run after adddata in the same click.
	 */
	String Filepath,outfile,infile;
	String pathoffile = null;
	
	Dialog dialog;
	Dialog dialogyesno;

	
	/**
	 * The connection used by every database method. Most of them reassign it from opendb before
	 * use, while getiddata and the first query in deletedata use it as it stands.
	 */
	SQLiteDatabase sampleDB = null;
	 /**
	  * Backing list for the id spinner. getiddata clears and rebuilds it with the Select ID
	  * placeholder first.
	  */
	 ArrayList<String> results = new ArrayList<String>();
		ArrayList<String> dayarr = new ArrayList<String>();
		ArrayList<String> montharr = new ArrayList<String>();
		ArrayList<String> yeararr = new ArrayList<String>();
		ArrayList<Integer> arrayint = new ArrayList<Integer>();
	 
	 
	 public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	    }

	 @Override
	 public void onViewCreated(View view, Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	        // onCreateView has already run by now, so the table exists. getcount also reassigns
	        // sampleDB from opendb before getiddata uses it directly.
	        try {
	        	getcount();
	        	getiddata();
	        } catch (SQLiteException se) {
	        }
	    }

	 @Override
	 public void onDestroy() {
	        // Closes the connection only if one was opened. A later opendb call would open a fresh
	        // one.
	        if (sampleDB != null) {
	        	sampleDB.close();
	        }
	        super.onDestroy();
	    }

	 private SQLiteDatabase opendb() {
	        // Reuses the open connection or opens or creates the database file. Callers store the
	        // result in sampleDB themselves.
	        if (sampleDB != null && sampleDB.isOpen()) {
	        	return sampleDB;
	        }
	        return getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE, null);
	    }
	    
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fileentry, container, false);
		

		try
		{
		  // getExtras returns null when the activity was started without extras, and the resulting
		  // exception is swallowed below, so the form then stays empty.
		  Bundle b = getActivity().getIntent().getExtras();
		  String receivedtext = (String) b.getCharSequence("folderaddress");
		  String filename = (String) b.getCharSequence("filename");
		  
		  // Only when a folder address was passed do the occasion field get that address and the
		  // name field get the passed file name. adddata later treats the occasion field as the
		  // source file path.
		  if (receivedtext != null) {
			  String str;
			  txteoccation = (EditText) view.findViewById(R.id.txteoccation);
     		  txteoccation.setText(b.getCharSequence("folderaddress"));	

     		  str= (String) b.getCharSequence("folderaddress");
     		  
     		  txtename = (EditText) view.findViewById(R.id.txtename);
     		  txtename.setText(b.getCharSequence("filename"));	
     		  
	     		}
		}catch(Exception e)
		{
			
		}
		 
		
		try {
			// Creating the table here means the count and spinner queries in onViewCreated find
			// it, even on first launch.
			sampleDB = opendb();
			sampleDB.execSQL(STRING_CREATE);
		} catch (SQLiteException se) {

		}

		// This local Filepath shadows the field and only names the ramfile folder that adddata and
		// updatephoto write into.
		String Filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ramfile";

		   try
		    {
		      File fDir = new File(Filepath);
		       // mkdirs creates any missing parent folders. Only an exception produces a toast.
		       if (!fDir.exists()) 
		       {
			      fDir.mkdirs();
		       }
		    }
		   catch(Exception e)
		   {
			   Toast.makeText(getActivity(),e.getMessage(), Toast.LENGTH_LONG).show();
		   }

		
		

		 final Button btnadd = (Button) view.findViewById(R.id.btnadd);
		 btnadd.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) 
		 {
		 try
		 {
		   // The order matters. adddata sets lastid, infile and outfile and inserts the row,
		   // savefile then copies the bytes using those fields, and getcount refreshes the title.
		   adddata();
		   savefile();
		   getcount();

		  }
		   catch(SQLiteException se){
		   }
		   }
		  }
		 );
		 
		 
		 final Button btnshow = (Button) view.findViewById(R.id.btnshow);
		 btnshow.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) 
		 {
		 try
		 {
			 // Opens filelistclass on top of this screen, which stays on the back stack.
			 Intent filesearch = new Intent(getActivity(),filelistclass.class);
			 startActivity(filesearch);
		 }
		   catch(SQLiteException se){
		   }
		 }
		  }
		 );
		 
		 
		 
		 final Button btnfile = (Button) view.findViewById(R.id.btnfilebackup);
		 btnfile.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) 
		 {
			 // Unlike the show button, this finishes the host activity after starting
			 // filesearchclass, so going back does not return to this form.
			 Intent filesearch = new Intent(getActivity(),filesearchclass.class);
			 startActivity(filesearch);
			 getActivity().finish();
		 }
		  }
		 );
 
		 
		 final Button btnupdate = (Button) view.findViewById(R.id.btnupdate);
		 btnupdate.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) 
		 {
		 
			 
			 Spinner spinnerid = (Spinner) getView().findViewById(R.id.spinnerid);
			 // The selected item is either the id text or the Select ID placeholder, which
			 // updatedata ignores.
			 String positionofspinner = String.valueOf(spinnerid.getSelectedItem());
		   updatedata(positionofspinner);
		  }
		   }
		 );
		 
		 
		 final Button btndelete = (Button) view.findViewById(R.id.btndelete);
		 btndelete.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) 
		 {
			 // A new dialog is built on each delete click. The row and its file are removed only
			 // when the yes button is pressed.
			 dialogyesno = new Dialog(getActivity());
			 dialogyesno.setContentView(R.layout.dialogyesno);
			 dialogyesno.setTitle("Confirm Delete ?");
			 
			 dialogyesno.show();

			 final Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
			 btnyes.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) 
			 {
				 Spinner spinnerid = (Spinner) getView().findViewById(R.id.spinnerid);
				 String positionofspinner = String.valueOf(spinnerid.getSelectedItem());
			 try
			 {
			 dialogyesno.dismiss();
			   // deletedata first removes the file at the row's OCCASION path and then removes the
			   // row itself.
			   deletedata(positionofspinner);
			  }
			   catch(SQLiteException se){
			   }
			   }
			  }
			 );
			 final Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
			 btnno.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) 
			 {
				 Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_LONG).show();
				 dialogyesno.dismiss();
			  }
			    }
			 );
			 
		   }
		   }
		 );
		 
		 
		 
		 
		 final Button btndetail = (Button) view.findViewById(R.id.btndetail);
		 btndetail.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) 
		 {
		 
			 String nn,ad,em,ph,oc,ocd,grp;
			 Integer idd;
			 // Looks the row up by name from mspinner, not by id. Names are stored uppercased, so
			 // the selected text has to match that form, and when several rows share a name only
			 // the first returned row is shown.
			 String positionofspinner = String.valueOf(mspinner.getSelectedItem());
			 Cursor c=sampleDB.rawQuery("SELECT  _id , Name,"
				    		+ " ADDRESS ,EMAIL,  PHONE , OCCASION , OCC_Date , GROUP_ FROM docfile where Name = ?", new String[] { positionofspinner });     		
		 
			 c.moveToFirst();
     		 idd = c.getInt(0);
     		 nn = c.getString(1);
     		 ad = c.getString(2);
     		 em = c.getString(3);
     		 ph = c.getString(4);
     		 oc = c.getString(5);
     		ocd = c.getString(6);
    		grp = c.getString(7);
    		c.close();
    		
    		EditText txtename = (EditText) getView().findViewById(R.id.txtename);
     		EditText txteaddress = (EditText) getView().findViewById(R.id.txteaddress);
     		EditText txteemail = (EditText) getView().findViewById(R.id.txteemail);
     		EditText txtepnone = (EditText) getView().findViewById(R.id.txtepnone);
     		EditText txteoccation = (EditText) getView().findViewById(R.id.txteoccation);
     		EditText txteoccationdate = (EditText) getView().findViewById(R.id.txteoccationdate);
     		EditText txtegroup = (EditText) getView().findViewById(R.id.txtegroup);
     		
     		txtename.setText(nn.toString());
     		txteaddress.setText(ad.toString());
     		txteemail.setText(em.toString());
     		txtepnone.setText(ph.toString());
     		txteoccation.setText(oc.toString());
     		txteoccationdate.setText(ocd.toString());
     		txtegroup.setText(grp.toString());

		   }
		   }
		 );
		 
		return view;
	}

	

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	  
	        // Any returned intent that carries data is handled, because requestCode and resultCode
	        // are not checked. The Uri's path is then treated as a file path for the size and the
	        // date.
	        if(data != null)
	        {
	        	
	        	Uri photoUri = data.getData();
	        	Bitmap selectedImage = null;
	        	try {
	        		// If decoding fails, selectedImage stays null and the image view is cleared.
	        		selectedImage = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
	        	} catch (FileNotFoundException e) {
	        		e.printStackTrace();
	        	} catch (IOException e) {
	        	}
	        	
	        	
	        	
	    	    ImageView imgx = (ImageView) getView().findViewById(R.id.imgx);
	    	    imgx.setImageBitmap(selectedImage);	 
	    		
	    		String pathx = photoUri.getPath().toString();
	        	EditText txtepnone = (EditText) getView().findViewById(R.id.txtepnone);
	        	txtepnone.setText(String.valueOf(	getFileSize(pathx)));

		    	 
		    	  EditText txteoccation = (EditText) getView().findViewById(R.id.txteoccation);
		    	  txteoccation.setText(pathx);	
	      		
	    		
	    		// File.lastModified returns 0 for a path with no file behind it, and 0 formats as
	    		// the start of the epoch.
	    		File file = new File(pathx);
		    	 Date lastModDate = new Date(file.lastModified());
		    	  
		    	 // This format uses slashes, but adddata rewrites the field in the dashed form
		    	 // before saving.
		    	 SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
		    	 String formattedDate = df.format(lastModDate);
		    	  
		    	 txteoccationdate.setText(formattedDate);	    		      		
	    		
	        }
	    
	}
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
    	    boolean filter) {
    	    // Taking the smaller ratio keeps both sides within maxImageSize and keeps the aspect
    	    // ratio. For example, a 1000x500 image with maxImageSize 200 gives min(0.2, 0.4) = 0.2
    	    // and a 200x100 result. Smaller images get a ratio above 1 and are scaled up.
    	    float ratio = Math.min(
    	            (float) maxImageSize / realImage.getWidth(),
    	            (float) maxImageSize / realImage.getHeight());
    	    int width = Math.round((float) ratio * realImage.getWidth());
    	    int height = Math.round((float) ratio * realImage.getHeight());

    	    Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
    	            height, filter);
    	    return newBitmap;
    	}	
	
	public void getcount()
	{
		// COUNT always returns exactly one row, so moveToFirst succeeds and the total appears in
		// the title, for example Total Data   3.
		sampleDB = opendb();
		 String query = "SELECT count(_id) FROM " + tableName ;
		Cursor c=sampleDB.rawQuery(query, null);
		if (c != null )
		{
			c.moveToFirst();
			Integer count = 0; 
			count =c.getInt(0);
			getActivity().setTitle("Total Data   "+count.toString());
			c.close();
		}
	}	
	
	
	
	public Integer getlastid()
	{
		Integer nextId=1;
		sampleDB = opendb();
		 // The next id is one above the largest, so gaps left by deletes are never reused: with
		 // ids 2 and 5 the next id is 6.
		 String query = "SELECT MAX(_id) FROM " + tableName ;
		Cursor c=sampleDB.rawQuery(query, null);
		nextId=1;
		if (c != null )
		{
			c.moveToFirst();
			
			nextId =c.getInt(0)+1;
			c.close();
			
		}
		return nextId;
	}
	
	
	
	
	
	
	public void getdetails()
	{
		sampleDB = opendb();
		 // Fetches the ADDRESS of the first row whose Name matches mspinner's selection, using a
		 // bound parameter. It shows the address as the title and puts the same text with 1
		 // appended into the address field.
		 String query = "SELECT "+COL_ADDRESS+" FROM " + tableName +" where "+COL_NAME+" = ?";
		Cursor c=sampleDB.rawQuery(query, new String[] { String.valueOf(mspinner.getSelectedItem()) });
		
		if (c != null )
		{
			c.moveToFirst();
			
			String text =c.getString(0);
			c.close();
			
			getActivity().setTitle(text.toString());
			
			try{
				
					text = text+"1";
				
				txteaddress = (EditText) getView().findViewById(R.id.txteaddress);
				txteaddress.setText(text.toString());
			}
			catch(SQLiteException se)
			{
				
				Toast.makeText(getActivity(),se.getMessage(), Toast.LENGTH_LONG).show();
				
			}
			
			
		}
		
	}
	
	/**
	 * Fills every form field from the row with this id and then shows the file at the EMAIL path
	 * in imgx. idx is concatenated into the SQL, so it must be plain numeric text, as the spinner
	 * supplies.
	 */
	public void getdetailsaspercursor(String idx)
	{
		try{
			String nn,ad,em,ph,oc,ocd,grp;
			Integer idd;
			
			sampleDB = opendb();
	    	Cursor c=sampleDB.rawQuery("SELECT _id , Name,"
	    		+ " ADDRESS ,EMAIL,  PHONE , OCCASION , OCC_Date, GROUP_  FROM docfile where _id = "+idx, null);     		
	     		c.moveToFirst();
	     		
	     		 idd = c.getInt(0);
	     		 nn = c.getString(1);
	     		 ad = c.getString(2);
	     		 em = c.getString(3);
	     		 ph = c.getString(4);
	     		 oc = c.getString(5);
	     		ocd = c.getString(6);
	    		grp = c.getString(7);
	     		
	     		txtename = (EditText) getView().findViewById(R.id.txtename);
	     		txteaddress = (EditText) getView().findViewById(R.id.txteaddress);
	     		txteemail = (EditText) getView().findViewById(R.id.txteemail);
	     		txtepnone = (EditText) getView().findViewById(R.id.txtepnone);
	     		txteoccation = (EditText) getView().findViewById(R.id.txteoccation);
	     		txteoccationdate = (EditText) getView().findViewById(R.id.txteoccationdate);
	     		txtegroup = (EditText) getView().findViewById(R.id.txtegroup);
	     		
	     		txtename.setText(nn.toString());
	     		txteaddress.setText(ad.toString());
	     		txteemail.setText(em.toString());
	     		txtepnone.setText(ph.toString());
	     		txteoccation.setText(oc.toString());
	     		txteoccationdate.setText(ocd.toString());
	     		txtegroup.setText(grp.toString());
	     
	   	 		
	   	 		ImageView imgx = (ImageView) getView().findViewById(R.id.imgx);

	   	 	    // decodeFile returns null for a file it cannot decode as an image, such as a
	   	 	    // document, and the image view is then cleared.
	   	 	    Bitmap imageidx =BitmapFactory.decodeFile(em);
	   	 	    
	   	 	    imgx.setImageBitmap(imageidx);
	   	 	    c.close();
	     		
		}catch(SQLiteException se){
		}
		
		
	}
	
	
	/**
	 * Does the same form fill as getdetailsaspercursor but matches by Name through a bound
	 * parameter and loads no image. Only the first match is used, and its cursor is closed before
	 * the fields are touched.
	 */
	public void getdetailsaspername(String idx)
	{
		try{
			String nn,ad,em,ph,oc,ocd,grp;
			Integer idd;
			
			sampleDB = opendb();
	    	Cursor c=sampleDB.rawQuery("SELECT _id , Name,"
	    		+ " ADDRESS ,EMAIL,  PHONE , OCCASION , OCC_Date, GROUP_  FROM docfile where Name = ?", new String[] { idx });     		
	     		c.moveToFirst();
	     		
	     		 idd = c.getInt(0);
	     		 nn = c.getString(1);
	     		 ad = c.getString(2);
	     		 em = c.getString(3);
	     		 ph = c.getString(4);
	     		 oc = c.getString(5);
	     		ocd = c.getString(6);
	    		grp = c.getString(7);
	    		c.close();
	     		
	     		txtename = (EditText) getView().findViewById(R.id.txtename);
	     		txteaddress = (EditText) getView().findViewById(R.id.txteaddress);
	     		txteemail = (EditText) getView().findViewById(R.id.txteemail);
	     		txtepnone = (EditText) getView().findViewById(R.id.txtepnone);
	     		txteoccation = (EditText) getView().findViewById(R.id.txteoccation);
	     		txteoccationdate = (EditText) getView().findViewById(R.id.txteoccationdate);
	     		txtegroup = (EditText) getView().findViewById(R.id.txtegroup);
	     		
	     		txtename.setText(nn.toString());
	     		txteaddress.setText(ad.toString());
	     		txteemail.setText(em.toString());
	     		txtepnone.setText(ph.toString());
	     		txteoccation.setText(oc.toString());
	     		txteoccationdate.setText(ocd.toString());
	     		txtegroup.setText(grp.toString());


	     		
		}catch(SQLiteException se){
			
			Toast.makeText(getActivity(),se.getMessage(), Toast.LENGTH_LONG).show();
			
		}
		
		
	}
	
	/**
	 * Builds a new row from the form. The occasion field is read as the source path, the file's
	 * size and last-modified date are written into the phone and date fields, and those fields are
	 * then read back as values for the insert.
	 */
	public void adddata(
			) 
	{
		try {
			sampleDB = opendb();
			sampleDB.execSQL(STRING_CREATE);

			
			
			String insertstring = null;
			ArrayList<String> recordcollect = new ArrayList<String>();
			mText = (EditText) getView().findViewById(R.id.txtename);

			txteid = (EditText) getView().findViewById(R.id.txteid);
			txtename = (EditText) getView().findViewById(R.id.txtename);
			txteaddress = (EditText) getView().findViewById(R.id.txteaddress);
			txteemail = (EditText) getView().findViewById(R.id.txteemail);
			txtepnone = (EditText) getView().findViewById(R.id.txtepnone);
			txteoccation = (EditText) getView().findViewById(R.id.txteoccation);
			txteoccationdate = (EditText) getView().findViewById(R.id.txteoccationdate);
			txtegroup = (EditText) getView().findViewById(R.id.txtegroup);
			

			btnadd = (Button) getView().findViewById(R.id.btnadd);
			
			// pathoffile and, a few lines below, infile both hold the source path. savefile reads
			// infile after this method has cleared the form.
			pathoffile =txteoccation.getText().toString();
			
			   File file = new File(txteoccation.getText().toString());
		    	 Date lastModDate = new Date(file.lastModified());
		    	 txtepnone.setText(String.valueOf(	getFileSize(pathoffile)));
			 	 
		    	 // Formats the date as day, abbreviated month name and four-digit year, joined by
		    	 // dashes, in the default locale.
		    	 String Dateofocc = new SimpleDateFormat("dd-MMM-yyyy").format(lastModDate).toString();
		    	  
		    	 txteoccationdate.setText(Dateofocc) ;
		    	  
		    	 infile=txteoccation.getText().toString();
		    	 
		     String Dayofocc = "1";
		     String monthofocc ="1";
		     
		     String name = txtename.getText().toString();
		     
		     if (name != null) {
			
			 FileInputStream fis=null;
		        try {
		                // Opening and closing the source only checks that it can be read. A
		                // failure prints a stack trace, and the insert still goes ahead.
		                fis = new FileInputStream(pathoffile);        
		                fis.close();
		        } catch (IOException e) {
		                e.printStackTrace();
		        }
			  
			  String filename = pathoffile;

			  // The extension is the text after the last dot. /sdcard/docs/report.v2.pdf splits
			  // into three parts and gives pdf. A path with no dot gives the whole path, and a dot
			  // that appears only in a folder name gives that folder's tail plus the file name.
			  String[] filenameArray = filename.split ("\\."); 
			  
			  String extension = filenameArray [filenameArray.length-1] ;
			  
			  // With a largest existing id of 7 this gives 8, and the copy of a pdf becomes
			  // ramfile/8.pdf.
			  lastid = getlastid();
					  
			  // the copied file is named after the new record id
			  Filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ramfile/"+lastid.toString()+"."+extension;
		        
			  
			  outfile = Filepath;


			 
			if (txtename.getText().toString() != null) {

				// The ten placeholders follow schema order: id, uppercased name, address, copy
				// path as EMAIL, uppercased size as PHONE, copy path again as OCCASION, date, the
				// fixed day and month 1, and uppercased group.
				insertstring = "?,?,?,?,?,?,?,?,?,?";
				Object[] insertargs = new Object[] {
						String.valueOf(lastid),
						txtename.getText().toString().toUpperCase(),
						txteaddress.getText().toString(),
						Filepath,
						txtepnone.getText().toString().toUpperCase(),
						Filepath,
						txteoccationdate.getText().toString(),
						Dayofocc,
						monthofocc,
						txtegroup.getText().toString().toUpperCase()
				};
				
				sampleDB.execSQL("INSERT INTO " + tableName + " Values ("
						+ insertstring + ");", insertargs);
				
				 Toast.makeText(getActivity(),"Data Saved", Toast.LENGTH_LONG).show();
			     
			    // Every field except group is cleared, so consecutive entries keep the same group.
			    txtename.setText(null);
			    txteaddress.setText(null);
			    txteemail.setText(null);
			    txtepnone.setText(null);
			    txteoccation.setText(null);
			    txteoccationdate.setText(null);
			   
			}		
		     }

			// Refreshes the title count and rebuilds the id spinner, so the new id appears first
			// after the placeholder.
			getcount();
			getiddata();

		} catch (SQLiteException se) {

		}
	}

	
	// copies the selected file to the path prepared by adddata()
	public void savefile() 
    {
        // The source and destination come from the infile and outfile fields that adddata set, not
        // from the form, which adddata has already cleared. A failure here only shows a toast, and
        // the row inserted by adddata stays.
        InputStream in = null;
        OutputStream out = null;
        try
        {
        	String pathoffile =txteoccation.getText().toString();
        	
            in = new FileInputStream(infile);       
            String filename = pathoffile;    
  			  String[] filenameArray = filename.split ("\\."); 
  			  String extension = filenameArray [filenameArray.length-1] ; 
  			  String imgPath = pathoffile;
        	  String imgname = imgPath.substring(imgPath.lastIndexOf("/")+1);

        	  File sourceFile = new File(pathoffile);
        	  String sourceFolderName = sourceFile.getParent();
        	  
        	  			  
  			  String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ramfile/"+lastid.toString()+"."+extension;
           
        	  // FileOutputStream creates or overwrites the destination. If the ramfile folder is
        	  // missing it throws FileNotFoundException, whose message then shows as a toast.
        	  out = new FileOutputStream(outfile);

            byte[] buf = new byte[1024];
            int len;
            // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the file.
            while((len=in.read(buf))>0){
                out.write(buf,0,len);
            }
            in.close();
            out.close();
            Toast.makeText(getActivity(),"File saved", Toast.LENGTH_LONG).show();
        }
        catch (FileNotFoundException fnf)
        {
        	  Toast.makeText(getActivity(),fnf.getMessage(), Toast.LENGTH_LONG).show();
        }
        catch (IOException ioe)
        {
        	  Toast.makeText(getActivity(),ioe.getMessage(), Toast.LENGTH_LONG).show();
        }
        finally
        {
            // Closes the streams when an exception skipped the closes above. Closing a stream that
            // is already closed has no effect here.
            try { if (in != null) in.close(); } catch (IOException e) { }
            try { if (out != null) out.close(); } catch (IOException e) { }
        }
    }
	
	
	/**
	 * Expects imgx to hold a BitmapDrawable, which setImageBitmap in onActivityResult or
	 * getdetailsaspercursor provides. The PNG goes into the folder made in onCreateView and
	 * replaces any file with the same name.
	 */
	public void updatephoto(String photoid)
	{
		
		
	    ImageView imgx = (ImageView) getView().findViewById(R.id.imgx);	  
			
     	  BitmapDrawable drawable = (BitmapDrawable) imgx.getDrawable();
		  Bitmap bitmap = drawable.getBitmap();

		  String Filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ramfile/" ;
			
		  // Writes the shown image as <id>.png in ramfile.
		  File image = new File( Filepath, photoid+".png");
		  boolean success = false;


		  FileOutputStream outStream;
		  try {
		      outStream = new FileOutputStream(image);
		      bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
		      /* 100 to keep full quality of the image */

		      outStream.flush();
		      outStream.close();
		      success = true;
		  } catch (FileNotFoundException e) {
		      e.printStackTrace();
		  } catch (IOException e) {
		      e.printStackTrace();
		  }
		  // success is set only after the stream has been flushed and closed, so a failure to
		  // open, flush or close shows the error toast instead.
		  if (success) {
		      Toast.makeText(getActivity(),"Image saved", Toast.LENGTH_LONG).show();
		  } else {
		      Toast.makeText(getActivity(),"Error during image saving", Toast.LENGTH_LONG).show();
		  }
		
	}
	
	
	
	/**
	 * Overwrites every column except _id of the row with id idx, using the form as it stands.
	 * Unlike adddata it does not recompute the size or date, and it stores PHONE without
	 * uppercasing.
	 */
	public void updatedata(String idx ) 
	{
		try {
			sampleDB = opendb();
			sampleDB.execSQL(STRING_CREATE);
						
			ArrayList<String> recordcollect = new ArrayList<String>();
			mText = (EditText) getView().findViewById(R.id.txtename);
			

			btnupdate = (Button) getView().findViewById(R.id.btnupdate);			

			txteid = (EditText) getView().findViewById(R.id.txteid);
			txtename = (EditText) getView().findViewById(R.id.txtename);
			txteaddress = (EditText) getView().findViewById(R.id.txteaddress);
			txteemail = (EditText) getView().findViewById(R.id.txteemail);
			txtepnone = (EditText) getView().findViewById(R.id.txtepnone);
			txteoccation = (EditText) getView().findViewById(R.id.txteoccation);
			txteoccationdate = (EditText) getView().findViewById(R.id.txteoccationdate);
			txtegroup = (EditText) getView().findViewById(R.id.txtegroup);
				
			
			String name = txtename.getText().toString();
			
			String Datex = "1";
				
			if (name != null) {

				// EMAIL keeps the copy path shown in the form, which getdetailsaspercursor
				// loads from the row.
				Filepath = txteemail.getText().toString();
							
				// The reference comparison holds here because the placeholder item is the Select
				// ID literal added in getiddata, and String.valueOf returns that same interned
				// instance. Choosing the placeholder therefore skips the update.
				if (idx != "Select ID")
				
				{
				// The nine bound values follow the SET clause order, with DAY_ and MONTH_ both set
				// to 1. idx is concatenated into the WHERE clause, so it must be plain numeric
				// text.
				String updatestring = "update docfile" 
						+ " set " 
						+ COL_NAME
						+ " = ?"
						+ ","
						+ COL_ADDRESS
						+ " = ?"
						+ ","
						+ COL_EMAIL
						+ " = ?"
						+ ","
						+ COL_PHONE
						+ " = ?"
						+ ","
						+ COL_OCC
						+ " = ?"
						+ ","
						+ COL_OCCDATE
						+ " = ?"
						+ " , "
						+ COL_GROUP
						+ " = ?"
						+ " , "
						+ COL_DAY
						+ " = ?"
						+ " ,"
						+ COL_MONTH
						+ " = ?"
						+" where _id = "+idx;
				Object[] updateargs = new Object[] {
						txtename.getText().toString().toUpperCase(),
						txteaddress.getText().toString(),
						Filepath,
						txtepnone.getText().toString(),
						txteoccation.getText().toString(),
						txteoccationdate.getText().toString(),
						txtegroup.getText().toString().toUpperCase(),
						Datex.toString(),
						"1".toString()
				};
				sampleDB.execSQL(updatestring, updateargs);
				Toast.makeText(getActivity(),"Data Updated", Toast.LENGTH_LONG).show();
				
				// The group field is left as it was, as in adddata.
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

		} catch (SQLiteException se) 
		{

		}
	}

	/**
	 * Deletes the file named in the row's OCCASION column, which adddata set to the ramfile copy,
	 * and then deletes the row. The first query uses sampleDB without opendb, so a connection must
	 * already be open, as it is once onCreateView has run.
	 */
	public void deletedata(String idx ) 
	{
		String fileaddress = null;
		try {
		String query = "Select OCCASION from docfile where _id = "+idx;   
		Cursor c=sampleDB.rawQuery(query, null);
		if (c != null)
		{
			c.moveToFirst();
			fileaddress = c.getString(0);
			c.close();
		}
		
		Toast.makeText(getActivity(),"File Deleted", Toast.LENGTH_LONG).show();
		
		 File file = new File(fileaddress);  
		    // File.delete reports failure by returning false rather than throwing. The row
		    // deletion below runs either way.
		    boolean deleted = file.delete();  
	    	Toast.makeText(getActivity(),"File Deleted", Toast.LENGTH_LONG).show();
		}
		catch(SQLiteException se)
		{
	    	Toast.makeText(getActivity(),"Error to delete file", Toast.LENGTH_LONG).show();
		}
		try {
			sampleDB = opendb();
			sampleDB.execSQL(STRING_CREATE);

			txteid = (EditText) getView().findViewById(R.id.txteid);
			
				String updatestring = "delete from docfile"  +" where _id = "+idx;
				sampleDB.execSQL(updatestring);
				Toast.makeText(getActivity(),"Data Deleted", Toast.LENGTH_LONG).show();

				// All seven form fields are cleared here, including group, unlike after add and
				// update.
				txtename.setText(null);
				txteaddress.setText(null);
				txteemail.setText(null);
				txtepnone.setText(null);
				txteoccation.setText(null);
				txteoccationdate.setText(null);
				txtegroup.setText(null);
				
		
			getcount();
			getiddata();

		} catch (SQLiteException se) 
		{
	    	Toast.makeText(getActivity(),"Data Not Deleted", Toast.LENGTH_LONG).show();

		}
	}
	

	/**
	 * Rebuilds the id spinner from scratch: the Select ID placeholder first, then every id newest
	 * first, for example Select ID, 8, 5, 2.
	 */
	public void getiddata() {
    	spinnerid=(Spinner)getView().findViewById(R.id.spinnerid);
    	results.clear();
    	results.add("Select ID");
    	   
    	try
    	{
    	Cursor c=sampleDB.rawQuery("SELECT _id FROM docfile order by _id desc", null);
    	
    	if(c != null && c.moveToFirst()) {
    	    do
    	    {
    	    	String firstName = c.getString(c.getColumnIndex("_id"));
    	        	results.add(firstName);
    	      } while(c.moveToNext());
    	    }
    	if (c != null) {
    		c.close();
    	}
    	
    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
    	spinnerid.setAdapter(adapter);
    	}
    	catch(SQLiteException se)
    	{
    		
    	}
    	   // Each rebuild replaces the earlier listener. Picking a real id loads that row and its
    	   // image into the form through getdetailsaspercursor, and picking the placeholder loads
    	   // nothing.
    	   spinnerid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
      {
    	   
    	   
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
          {
            String positionofspinner = String.valueOf(spinnerid.getSelectedItem());
            if (positionofspinner != "Select ID")
           {
            	getdetailsaspercursor(positionofspinner);
           }           
          }
          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
      });   	
	}

	

	

	
	public void gettodaydata()
	{
		
		Integer count=0;
			
	}



	
	/**
	 * Returns today's day of the month as two digits, for example 05 on the fifth.
	 */
	public String gettodayday()
	{
		String todayday ;
		 Calendar caa = Calendar.getInstance();
		
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        
	        SimpleDateFormat df = new SimpleDateFormat("dd"); 
	        String formattedDate = df.format(caa.getTime());
	  
	        todayday = formattedDate;
	        
	        return todayday;

	}
	
	
	/**
	 * Returns the current month as an abbreviated name in the default locale, for example Jan in
	 * English.
	 */
	public String gettodaymonth() 
	{
		String todaymonth ;
		
		 Calendar caa = Calendar.getInstance();
		
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        
	        SimpleDateFormat df = new SimpleDateFormat("MMM"); 
	        String formattedDate = df.format(caa.getTime());
	  
	        todaymonth = formattedDate;
	        
	        return todaymonth;
	}
	
	
	/**
	 * Gives the size in bytes for a regular file, and 0 for a missing path or a directory, so
	 * callers can write the result straight into the form.
	 */
	private long getFileSize(String path)
	{
	    File file = new File(path);

	    if(file.exists() && file.isFile())
	    {
	        return file.length();
	    }

	    return 0;
	}
	
	
	/**
	 * This has a different signature from the Fragment callback, so it is a separate method, not
	 * an override. Given an intent with data, it puts the Uri's path into the email field, and it
	 * then toasts either that path or No Data.
	 */
	protected void onActivityResult(Intent imageReturnedIntent) {

    	String pathx = "No Data";
          if (imageReturnedIntent != null) {
        	  
              Uri photoUri = imageReturnedIntent.getData();
 	         
 	         pathx = photoUri.getPath().toString();
 	        
 	         EditText txteemail = (EditText) getView().findViewById(R.id.txteemail);
 	         txteemail.setText(pathx);

         }
              
              Toast.makeText(getActivity(),pathx, Toast.LENGTH_LONG).show();
	}
	
	
	/**
	 * Decodes a file with a power-of-two sample size chosen to bring the result near the target
	 * size. The first decode reads only the dimensions.
	 */
	public static Bitmap resizeBitMapImage1(String filePath, int targetWidth,
            int targetHeight) {
       Bitmap bitMapImage = null;
     
      try {
          BitmapFactory.Options options = new BitmapFactory.Options();

          options.inJustDecodeBounds = true;
          BitmapFactory.decodeFile(filePath, options);
          double sampleSize = 0;
          // Scales by whichever side is further from its target. For 3000x2000 against a 300x300
          // target, height differs by 2700 and width by 1700, so height is used.
          Boolean scaleByHeight = Math.abs(options.outHeight - targetHeight) >= Math
                  .abs(options.outWidth - targetWidth);
          // Images whose area is below 819 pixels keep a sample size of 0 and decode at full size.
          if (options.outHeight * options.outWidth * 2 >= 1638) {
              // Integer division and rounding down to a power of two give 3000 / 300 = 10, log2 10
              // ≈ 3.32, floor 3, sample size 8, and a decode of about 250 by 375 pixels. A side
              // smaller than its target divides to 0, the log turns that into a sample size of 0,
              // and BitmapFactory treats values below 1 as 1.
              sampleSize = scaleByHeight ? options.outHeight / targetHeight
                      : options.outWidth / targetWidth;
              sampleSize = (int) Math.pow(2d,
                      Math.floor(Math.log(sampleSize) / Math.log(2d)));
          }
          options.inJustDecodeBounds = false;
          options.inTempStorage = new byte[128];
          // If decoding throws an exception, the sample size is doubled and the decode is retried.
          // decodeFile returns null for unreadable files rather than throwing, which ends the loop
          // with a null result.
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
