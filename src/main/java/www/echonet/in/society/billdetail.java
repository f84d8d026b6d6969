/*
 * Shows one bill from the billtable table in the local SQLite database, keyed by the SN value
 * passed in the launching intent's extras. onCreate puts SN in txtbillnumber. Then getmemberdetail
 * fills the member header and dates from the first matching row. After that, getbillx parses the
 * same text back to an int, loads every row of the bill into parallel arrays, lists serial, fee
 * type and fee amount, and shows the rounded sum. The close button finishes the activity, and the
 * share button saves the window as a JPEG under Download/societyoffline and offers it through a
 * FileProvider content URI.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class billdetail extends Activity  {
	/**
	 * Opened afresh by getmemberdetail and getbillx on each call; getbillx closes it in its
	 * finally block.
	 */
	SQLiteDatabase sampleDB = null;
	String dbName = zcommon.commondatabase;
	private static final String tableName = "billtable";
	/**
	 * Number of rows for the bill, set by the count query in getbillx; it sizes every array below
	 * and bounds the read loop.
	 */
	Integer cnt;
	CustomListAdapterthree adapterlist;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	SQLiteDatabase mDb;
	/**
	 * Running bill total, reset to zero at the start of each getbillx call. taxofitem is only ever
	 * set to zero in this class, so each line total equals its fee amount.
	 */
	Double totalcostofbill ;
	Double taxofitem ;
	{
		// Set before onCreate runs, so both totals are non-null even before getbillx is called.
		totalcostofbill = (double) 0;
		taxofitem = (double) 0;
	} 
	/**
	 * Parallel arrays, one slot per bill row at the same index; getbillx replaces these size-4
	 * placeholders with arrays of length cnt.
	 */
	String[] SNQ = new String[4];
	String[] DATEXQ = new String[4];
	String[] BILLSERIALNUMBERQ = new String[4];
	String[] BILLMONTHQ= new String[4];
	String[] BILLYEARQ= new String[4];
	String[] MEMBERNUMBERQ= new String[4];
	String[] MEMBERNAMEQ= new String[4];
	String[] WINGQ= new String[4];
	String[] FLATNUMBERQ= new String[4];
	String[] FEETYPEQ= new String[4];
	String[] FEEAMOUNTQ= new String[4];
	String[] DUEAMOUNTQ= new String[4];
	String[] LATEFEEQ= new String[4];
	String[] LASTDATEQ= new String[4];
	String[] REMARKQ=new String[4];
	/**
	 * Rounded line total of each row as text, e.g. "150.46".
	 */
	String[] totalx = new String[4];
	/**
	 * Bill number text read by takeScreenshot and used for the file name and share subject.
	 */
	String num=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.billdetail);
		
		
		// The extras bundle must be present, or the getCharSequence calls below throw
		// NullPointerException; SN is the key both loaders query by.
		Bundle buid = new Bundle();
		buid = getIntent().getExtras();
		String  SN;  
        String      item ;  
        String      cost ;  
        String     quantity;
        String     cus ;  
        String     rem ;  
        String     date ;  
        String     day ;
        String     month; 
        String     group; 
		SN= (String) buid.getCharSequence("SN");  
        item= (String) buid.getCharSequence("itemx");  
        cost= (String) buid.getCharSequence("costx");  
        quantity= (String) buid.getCharSequence("quantityx");
        cus= (String) buid.getCharSequence("cusx");  
        rem= (String) buid.getCharSequence("remx");  
        date= (String) buid.getCharSequence("datex");  
        day= (String) buid.getCharSequence("dayx");
        month= (String) buid.getCharSequence("monthx");
        group= (String) buid.getCharSequence("groupx");
        
        TextView txtbillnumber = (TextView) findViewById(R.id.txtbillnumber);
        txtbillnumber.setText(SN);
        
        
                       
        // getmemberdetail runs first with the raw string. getbillx then needs the same text as an
        // int, so parseInt throws NumberFormatException unless SN is plain digits, e.g. "12"
        // becomes 12.
        getmemberdetail(SN);
        int billNumber = Integer.parseInt(txtbillnumber.getText().toString()); 
		getbillx(billNumber);
		
		// The button with id btnsms only closes this activity.
		final Button btnclose=(Button)findViewById(R.id.btnsms);
        btnclose.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					finish();
				}
				
			});
            
        final Button btnshare=(Button)findViewById(R.id.btnshare);
            btnshare.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					takeScreenshot(); 
				}
				
			});
		
	}
	
	// Saves the current screen as a JPEG named after the bill number and offers it for sharing
	private void takeScreenshot() {
		
		// Reads the bill number from the view rather than from the extras, so the file name
		// matches what is displayed.
		TextView txtbillnumber = (TextView) findViewById(R.id.txtbillnumber);
		num = txtbillnumber.getText().toString();
		 // mkdir creates only the last folder, and any failure is ignored. If the folder is
		 // missing, the FileOutputStream below throws and the catch shows its message.
		 try { String dir =  Environment.getExternalStorageDirectory().toString() + "/Download/societyoffline"; File file = new File(dir); file.mkdir();  } catch(Throwable t) {};
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
	       
	        {
	            try {
	            	String mPath = null;
					// For bill 12 this is .../Download/societyoffline/12.jpg; sharing the same
					// bill again overwrites that file.
					mPath = Environment.getExternalStorageDirectory().toString() + "/Download/societyoffline/"+num+".jpg";
					// The drawing cache of the window's root view is enabled just long enough to
					// copy it into a bitmap, capturing the whole screen including the buttons.
					View v1 = getWindow().getDecorView().getRootView();
					
					v1.setDrawingCacheEnabled(true);
					Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
					v1.setDrawingCacheEnabled(false);
					File imageFile = new File(mPath);
					
					FileOutputStream outputStream = new FileOutputStream(imageFile);
					// 100 is JPEG's highest quality setting.
					int quality = 100;
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality,outputStream);
					outputStream.flush();
					outputStream.close();
					File fileWithinMyDir = new File(mPath);

	                // The share intent is built only after the written file is found on disk.
	                if (fileWithinMyDir.exists())
	                {
	                    shareIntent.setType("image/*");
	                    // The authority, package name plus ".providers", must match a FileProvider
	                    // declared in the manifest, otherwise getUriForFile throws and the catch
	                    // reports it; the read-grant flag lets the chosen app open the content
	                    // URI.
	                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".providers", imageFile));
	                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bill : "+num);
	                    shareIntent.putExtra(Intent.EXTRA_TEXT, "");
	                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	                    startActivity(Intent.createChooser(shareIntent, "Bill : "+num));
	                }
	            } catch(Throwable e) {
	                // Any Throwable, including storage permission errors, ends here, and its
	                // message is shown as a long toast.
	                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	            }
	        }

		
	}
	private void openScreenshot(File imageFile) {
	    Intent intent = new Intent();
	    intent.setAction(Intent.ACTION_VIEW);
	    Uri uri = Uri.fromFile(imageFile);
	    intent.setDataAndType(uri, "image/*");
	    startActivity(intent);

	   }
	
	/**
	 * Runs two queries for the bill. A count query sizes the arrays, then the rows in ascending
	 * BILLSERIALNUMBER order fill the arrays, the list and the total.
	 */
	public void getbillx(Integer billno) {
		TextView txttotal = (TextView) findViewById(R.id.txttotal);
		 
		// Cleared first so a failed load leaves the total blank.
		txttotal.setText("");
		sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
		  
		   
		
		    // A bill with three fee rows gives cnt 3 and the title "Total Serial   3".
		    String query = "SELECT count(BILLSERIALNUMBER) FROM billtable where SN = "+billno;
		    Cursor c = sampleDB.rawQuery(query, null);
		    if(c!=null)
		    {
		     c.moveToFirst();
		     cnt = c.getInt(0);
		     setTitle("Total Serial   "+cnt.toString());
		     c.close();
		     
		    }
		// Zero rows give empty arrays, an empty list and a total of 0.0.
		SNQ = new String[cnt.intValue()];
		DATEXQ = new String[cnt.intValue()];
		BILLSERIALNUMBERQ= new String[cnt.intValue()];
		BILLMONTHQ= new String[cnt.intValue()];
		BILLYEARQ= new String[cnt.intValue()];
		MEMBERNUMBERQ= new String[cnt.intValue()];
		MEMBERNAMEQ= new String[cnt.intValue()];
		WINGQ= new String[cnt.intValue()];
		FLATNUMBERQ= new String[cnt.intValue()];
		FEETYPEQ= new String[cnt.intValue()];
		FEEAMOUNTQ= new String[cnt.intValue()];
		DUEAMOUNTQ= new String[cnt.intValue()];
		LATEFEEQ= new String[cnt.intValue()];
		LASTDATEQ= new String[cnt.intValue()];
		REMARKQ=new String[cnt.intValue()];
		totalx = new String[cnt.intValue()];
		
		Double fee = 0.0;
		Double taxrate = 0.0;
		Double totalcost = 0.0 ; 
		// Reset so a repeated call starts from zero instead of adding to the previous bill.
		totalcostofbill = (double) 0;
		taxofitem = (double) 0;
		try{
			c = sampleDB.rawQuery("SELECT SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  "
					+ "FROM "+ tableName+" where SN = "+ billno +" order by BILLSERIALNUMBER asc" , null);
			
		
			if (c != null) {
					if  (c.moveToFirst()) {					
					     Integer i1 = 0 ;  // for the loop
					     // The loop runs cnt times, taken from the first query, rather than until
					     // the cursor ends, so both queries must see the same rows.
					     while (i1 < cnt) {  
					   	   	SNQ[i1] =  c.getString(c.getColumnIndex("SN"));
					   		DATEXQ[i1] = c.getString(c.getColumnIndex("DATEX"));
					   		BILLSERIALNUMBERQ[i1] = c.getString(c.getColumnIndex("BILLSERIALNUMBER"));
					   		BILLMONTHQ[i1] = c.getString(c.getColumnIndex("BILLMONTH"));
					   		BILLYEARQ[i1] = c.getString(c.getColumnIndex("BILLYEAR"));
					   		MEMBERNUMBERQ[i1] = c.getString(c.getColumnIndex("MEMBERNUMBER"));
					   		MEMBERNAMEQ[i1] = c.getString(c.getColumnIndex("MEMBERNAME"));
					   		WINGQ[i1] = c.getString(c.getColumnIndex("WING"));
					   		FLATNUMBERQ[i1] = c.getString(c.getColumnIndex("FLATNUMBER"));
					   		FEETYPEQ[i1] = c.getString(c.getColumnIndex("FEETYPE"));
					   		FEEAMOUNTQ[i1] = c.getString(c.getColumnIndex("FEEAMOUNT"));
					   		DUEAMOUNTQ[i1] = c.getString(c.getColumnIndex("DUEAMOUNT"));
					   		LATEFEEQ[i1] = c.getString(c.getColumnIndex("LATEFEE"));
					   		LASTDATEQ[i1] = c.getString(c.getColumnIndex("LASTDATE"));
					   		REMARKQ[i1]=c.getString(c.getColumnIndex("REMARK"));
					   		
					   		 Double cost = 0.0;			   		 
					   		 Double quantity = 0.0;
					   		Double itemcost = 0.0;
					   		 DecimalFormat df = new DecimalFormat("#.##");
					   		// FEEAMOUNT must parse as a number. A NumberFormatException is not a
					   		// SQLiteException, so it leaves getbillx uncaught after the finally
					   		// block closes the cursor and database.
					   		Double x1 =Double.parseDouble(c.getString(c.getColumnIndex("FEEAMOUNT")));
					   		 
					   		 totalcost = x1+ taxofitem;
					   		// The "#.##" pattern with US symbols rounds to at most two decimals
					   		// with a '.' separator that Double.valueOf can parse, e.g. 150.456
					   		// becomes "150.46", and 150.0 becomes "150", read back as 150.0.
					   		df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
					   		totalcost = Double.valueOf(df.format(totalcost));
					   	totalx[i1] = totalcost.toString();
					   	
					   	// The running sum is re-rounded after each row, e.g. 150.46 + 200.1 gives
					   	// 350.56.
					   	totalcostofbill	=totalcostofbill+ totalcost;
				 		   df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
					  		totalcostofbill = Double.valueOf(df.format(totalcostofbill));
					   c.moveToNext(); i1 = i1 + 1;
			}
						
			}
			}
			
			
			
			// The list shows the raw FEEAMOUNT text, not the rounded totals in totalx.
			adapterlist  = new CustomListAdapterthree(this,BILLSERIALNUMBERQ,FEETYPEQ,FEEAMOUNTQ);
				
			ListView lstbill = (ListView) findViewById(R.id.lstbill);
			lstbill.setAdapter(adapterlist);
	
			txttotal.setText(totalcostofbill.toString());
		  	
		}catch(SQLiteException e){
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}finally{
			// Closes the cursor and database after a successful load or a SQLiteException.
			if (c != null) c.close();
			sampleDB.close();
		}
    
		
	}
	
	
	
    /**
     * Fills the header from the first row whose SN matches, with SN passed as a bound argument, as
     * "Reg No : <MEMBERNUMBER>", "Name : <MEMBERNAME>" and "<WING> : <FLATNUMBER>" on separate
     * lines, plus the bill date and last date; no match leaves the views unchanged.
     */
    public void getmemberdetail(String idx){
		
		try{	
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		
			Cursor c = sampleDB.rawQuery( "SELECT  MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,DATEX,LASTDATE FROM "+tableName+"   where SN = ?" , new String[] { idx });
			
			// On an empty result moveToFirst just returns false, and the count check then skips
			// the reads.
			c.moveToFirst();
			if(c.getCount()>0){
			
				TextView txtname= (TextView) findViewById(R.id.txtname);
				txtname.setText("Reg No : " + c.getString(0)  + "\nName : " +c.getString(1)   +"\n"+ c.getString(2)+" : "+    c.getString(3) );
				
			TextView txtdate= (TextView) findViewById(R.id.txtdate);
			txtdate.setText(c.getString(4));
			TextView txtduedate= (TextView) findViewById(R.id.txtduedate);
			txtduedate.setText(c.getString(5));
			}
				  }
		catch(SQLiteException e){
			// Query errors are shown as a long toast, and the header stays unchanged.
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		
		}

}
