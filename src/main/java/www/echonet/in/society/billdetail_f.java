package www.echonet.in.society;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class billdetail_f extends Fragment  {
	/**
	 * Opened through the host activity by getbillx and getmemberdetail on each call.
	 */
	SQLiteDatabase sampleDB = null;
	String dbName = zcommon.commondatabase;
	private static final String tableName = "billtable";
	/**
	 * Row count of the current bill; it sizes the arrays and bounds the read loop in getbillx.
	 */
	Integer cnt;
	 CustomListAdapterthree adapterlist;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	SQLiteDatabase mDb;
	/**
	 * Bill total accumulated by getbillx; taxofitem stays zero in this class, so line totals equal
	 * fee amounts.
	 */
	Double totalcostofbill ;
	Double taxofitem ;
	{
		totalcostofbill = (double) 0;
		taxofitem = (double) 0;
	} 
	/**
	 * Parallel per-row arrays; getbillx replaces the size-4 placeholders with cnt-sized arrays.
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
	String[] totalx = new String[4];
	/**
	 * Bill number text used by takeScreenshot for the file name and share subject.
	 */
	String num=null;
	
	/**
	 * Only calls the superclass; all view setup happens in onCreateView, since the views do not
	 * exist yet here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		View rootView = inflater.inflate(R.layout.billdetail, container, false);
		
		Context context = getActivity();
		Bundle buid = new Bundle();
		// The extras come from the host activity's intent, so the host must be an Activity
		// launched with them; without extras the reads below throw NullPointerException.
		buid = ((Activity) context).getIntent().getExtras();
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
            
        final Button btnshare=(Button)rootView.findViewById(R.id.btnshare);
            // ShareClickListener keeps this fragment and calls its package-private takeScreenshot
            // on each click.
            btnshare.setOnClickListener(new ShareClickListener(this));
     
	
		return rootView;
		
	}
	
	// Saves the current screen as a JPEG named after the bill number and offers it for sharing
	final void takeScreenshot() {
		// getView() is null before onCreateView returns and after the view is destroyed, which
		// would throw here; the number shown in txtbillnumber names the file.
		TextView txtbillnumber = (TextView) getView().findViewById(R.id.txtbillnumber);
		num = txtbillnumber.getText().toString();
		
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
	       
	        {
	            try {
	            	String mPath = null;
					// Bill 12 becomes <external storage>/12.jpg, and sharing the same bill again
					// overwrites its earlier file.
					mPath = Environment.getExternalStorageDirectory().toString() + "/"+num+".jpg";
					// The capture covers the host activity's whole window, not only this
					// fragment's view.
					View v1 = getActivity().getWindow().getDecorView().getRootView();
					
					v1.setDrawingCacheEnabled(true);
					Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
					v1.setDrawingCacheEnabled(false);
					File imageFile = new File(mPath);
					
					FileOutputStream outputStream = new FileOutputStream(imageFile);
					// The inner finally closes the stream even when compress or flush throws; the
					// exception then reaches the outer catch.
					try {
					int quality = 100;
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality,outputStream);
					outputStream.flush();
					} finally {
					outputStream.close();
					}
	                 File fileWithinMyDir = new File(mPath);
	                // The chooser opens only if the file exists after the write; any exception
	                // shows a short message.
	                if (fileWithinMyDir.exists())
	                {
	                    shareIntent.setType("image/jpeg");
	                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + mPath));
	                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bill : "+num);
	                    shareIntent.putExtra(Intent.EXTRA_TEXT, "");
	                    startActivity(Intent.createChooser(shareIntent, "Bill : "+num));
	                }
	            } catch(Throwable e) {
	            	// Any failure shows a short toast naming the bill, without the exception's
	            	// message.
	            	Toast.makeText(getActivity(), "Could not share bill : "+num, Toast.LENGTH_SHORT).show();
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
	 * Same two-query load as the activity: the count sizes the arrays, then rows in
	 * BILLSERIALNUMBER order fill them, the list and the total. The fragment's view must exist.
	 */
	public void getbillx(Integer billno) {
		TextView txttotal = (TextView) getView().findViewById(R.id.txttotal);
		 
		// Blanked first so a failed load leaves no stale total.
		txttotal.setText("");
		sampleDB = getActivity().openOrCreateDatabase(dbName,getActivity().MODE_PRIVATE, null);
		  
		   
		
		    String query = "SELECT count(BILLSERIALNUMBER) FROM billtable where SN = "+billno;
		    Cursor c = sampleDB.rawQuery(query, null);
		    if(c!=null)
		    {
		     c.moveToFirst();
		     cnt = c.getInt(0);
		     // The title goes on the host activity, e.g. "Total Serial   3" for three rows.
		     getActivity().setTitle("Total Serial   "+cnt.toString());
		     c.close();
		     
		    }
		// With zero rows the arrays are empty, the list is empty and the total shows 0.0.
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
		// Reset so each call totals only the bill passed in.
		totalcostofbill = (double) 0;
		taxofitem = (double) 0;
		try{
			c = sampleDB.rawQuery("SELECT SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  "
					+ "FROM "+ tableName+" where SN = "+ billno +" order by BILLSERIALNUMBER asc" , null);
			
		
			if (c != null) {
					if  (c.moveToFirst()) {					
					     Integer i1 = 0 ;  // for the loop
					     // Reads exactly cnt rows, relying on the count query matching the row
					     // query.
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
					   		// A non-numeric FEEAMOUNT throws NumberFormatException, which the
					   		// SQLiteException catch does not take, so it propagates after the
					   		// finally block closes the cursor.
					   		Double x1 =Double.parseDouble(c.getString(c.getColumnIndex("FEEAMOUNT")));
					   		 
					   		 totalcost = x1+ taxofitem;
					   		// Rounds to two decimals with a '.' separator that Double.valueOf
					   		// reads back, e.g. 99.999 becomes "100" and then 100.0.
					   		df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
					   		totalcost = Double.valueOf(df.format(totalcost));
					   	totalx[i1] = totalcost.toString();
					   	
					   	// The sum is re-rounded per row, e.g. 100.0 + 49.5 gives 149.5.
					   	totalcostofbill	=totalcostofbill+ totalcost;
				 		   df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
					  		totalcostofbill = Double.valueOf(df.format(totalcostofbill));
					   c.moveToNext(); i1 = i1 + 1;
			}
						
			}
			}
			
			
			
			// The list gets serial, fee type and raw fee amount text, with the host activity as
			// context.
			adapterlist  = new CustomListAdapterthree(getActivity(),BILLSERIALNUMBERQ,FEETYPEQ,FEEAMOUNTQ);
				
			ListView lstbill = (ListView) getView().findViewById(R.id.lstbill);
			lstbill.setAdapter(adapterlist);
	
			// Reached only if the rows were read without error. A SQLiteException is swallowed,
			// leaving the blank total, and the finally block closes the cursor either way.
			txttotal.setText(totalcostofbill.toString());
		  	
		}catch(SQLiteException e){}
		finally { if (c != null) c.close(); }
    
		
	}
	
	
	
    /**
     * Loads the member header and dates from the first row matching SN, passed as a bound
     * argument; no match leaves the views unchanged.
     */
    public void getmemberdetail(String idx){
		
		try{	
			sampleDB = getActivity().openOrCreateDatabase(dbName, getActivity().MODE_PRIVATE, null);
		
			Cursor c = sampleDB.rawQuery( "SELECT  MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,DATEX,LASTDATE FROM "+tableName+"   where SN = ?" , new String[] { idx });
			
			c.moveToFirst();
			if(c.getCount()>0){
			
				TextView txtname= (TextView) getView().findViewById(R.id.txtname);
				// The header reads "Reg No : <MEMBERNUMBER>", then the name, then "<WING> :
				// <FLATNUMBER>" on separate lines.
				txtname.setText("Reg No : " + c.getString(0)  + "\nName : " +c.getString(1)   +"\n"+ c.getString(2)+" : "+    c.getString(3) );
				
			TextView txtdate= (TextView) getView().findViewById(R.id.txtdate);
			txtdate.setText(c.getString(4));
			TextView txtduedate= (TextView) getView().findViewById(R.id.txtduedate);
			txtduedate.setText(c.getString(5));
			}
			// The cursor is closed once its values are copied into the views.
			c.close();
				  }
		catch(SQLiteException e){
		}
		
		}

}
