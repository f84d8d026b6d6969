/*
 * Lists the bank rows whose Remark_Date lies between two chosen dates, shows their count and the
 * sum of their Amount, and exports them to an .xls sheet. onCreateView puts zcommon.date1 in the
 * start field and today in the end field, limits both date pickers to one year from zcommon.date1,
 * and wires the buttons: show calls getdatafromtwodates and the excel button calls
 * converbankdataintoexcelwithouttotal. Both read the range back from txtdate and txtdate2, so the
 * picker listeners first rewrite a picked date as yyyy-MM-dd, the form the text comparisons in the
 * queries expect. Export rows get their name, wing and acco from getmembername, which hands them
 * back through the Namex, wingx and accox fields. Each query method reopens the database into the
 * shared sampleDB field.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

/**
 * The view, the query results and the member-lookup results all live in fields, so click handlers
 * and helper methods pass data through them rather than through return values.
 */
public class d_query_bank   extends Fragment {

	/**
	 * Start-date picker. Its listener writes into txtdate, and the btndatex button shows it.
	 */
	DatePickerDialog datePicker;
	/**
	 * End-date picker. Its listener writes into txtdate2, and the btndatex2 button shows it.
	 */
	DatePickerDialog datePicker2;
	TextView txtdate,txtdate2, txtinfo,txtwelcome,txttotal;
	 ListView lvList;

	/**
	 * Day, zero-based month and year parsed from zcommon.date1. They set the lower bound of both
	 * pickers.
	 */
	Integer BILLDAY = 0; Integer BILLMONTH =0;  Integer BILLYEAR =0;  
	/**
	 * Row count from the latest count query. It sizes the result arrays and bounds the cursor loop
	 * in getdatafromtwodates.
	 */
	Integer cnt;
	/**
	 * Sum of Amount over the chosen range, shown in txttotal.
	 */
	Double total;
	
			String dateone; String datetwo;
		String dbName = zcommon.commondatabase;

	private static final String tableName = "bank";

	Integer SN = 0;
	 SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	String Grp = "-";
	String Name = "-";

	String videbillnumber = "-";
	String by_ = "-";
	String Ch_No = "-";
	String Remark_Date = "-";
	String Amount = "-";
	String Remark = "-";

	/**
	 * Parallel per-row arrays: index i in each one describes the same bank row.
	 * getdatafromtwodates replaces them on every query, and SNQ supplies the SN passed on an item
	 * click.
	 */
	String SNQ[] = new String[4];
	String GrpQ[] = new String[4];
	String NameQ[] = new String[4];

	String videbillnumberQ[] = new String[4];
	String by_Q[] = new String[4];
	String Ch_NoQ[] = new String[4];
	String Remark_DateQ[] = new String[4];
	String AmountQ[] = new String[4];
	String REMARKQ[] = new String[4];
	String totalx[] = new String[4];

	CustomListAdapterthree adapterlist;
	  /**
	   * Output of getmembername: the name, wing and acco of the looked-up person, or "-" when
	   * nothing matched.
	   */
	  String Namex = null;
	  String wingx = null;
	  String accox= null;
	  /**
	   * Reassigned by every method that opens the database.
	   */
	  SQLiteDatabase sampleDB = null;
	
	private static Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
	       final View view = inflater.inflate(R.layout.d_query_bank, container, false);

		  txtdate = (TextView) view.findViewById(R.id.txtdate);
		  txtdate2= (TextView) view.findViewById(R.id.txtdate2);
		  
		  txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		  txtwelcome= (TextView) view.findViewById(R.id.txtwelcome);
		  txttotal= (TextView) view.findViewById(R.id.txttotal);
		  
	        lvList = (ListView) view.findViewById(R.id.lvList);
	        
	        // Today's date in yyyy-MM-dd form is first placed in both fields.
	        Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

             txtdate = (TextView) view.findViewById(R.id.txtdate);
             txtdate.setText(formattedDate);
             txtdate2 = (TextView) view.findViewById(R.id.txtdate2);
             txtdate2.setText(formattedDate);
        		
              // The start field is then replaced by zcommon.date1, so the range opens on that date
              // and closes on today.
              txtdate.setText(zcommon.date1);
              Calendar cc = Calendar.getInstance();
            // Today's text is parsed back into a calendar and formatted again, so nedate equals
            // formattedDate. If parsing fails, cc keeps the current time, which formats to the
            // same day.
            try {
                cc.setTime(df.parse(formattedDate.toString()));
            } catch (ParseException e1) {
            } catch (android.net.ParseException e1) {
            }
            String nedate = df.format(cc.getTime());
          // The end date is kept in zcommon.date2 as well as shown in txtdate2.
          zcommon.date2=nedate;
            txtdate2.setText(zcommon.date2);

        		Button btnshow = (Button) view.findViewById(R.id.btnshow);
        		btnshow.setOnClickListener(new View.OnClickListener() {
                     @Override
        			public void onClick(View v) {
                         try {

                            // get data on ui
                            txtdate = (TextView) view.findViewById(R.id.txtdate);
                            txtdate2 = (TextView) view.findViewById(R.id.txtdate2);

                            // The range is read from the text fields at click time, so it reflects
                            // any date picked since the view was built.
                            dateone = txtdate.getText().toString();
                            datetwo = txtdate2.getText().toString();

                            // The result arrays are dropped before the query. getdatafromtwodates
                            // allocates new ones sized by its count.
                            SNQ = null;
                            GrpQ = null;
                            NameQ = null;

                            videbillnumberQ = null;
                            by_Q = null;
                            Ch_NoQ = null;
                            Remark_DateQ = null;
                            AmountQ = null;
                            REMARKQ = null;
                            totalx = null;

                            // getdatafromtwodates catches only SQLiteException. Any other
                            // exception it raises ends in the catch below as a toast.
                            getdatafromtwodates(dateone, datetwo);
                        }
                        catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                        }

                     }
        		});
        		
//*************************************************************************************************************************
        		
    		 Calendar cal = Calendar.getInstance();
 	        				 
    		  // Both pickers open on today's date; the bounds set below then restrict what can be
    		  // selected.
    		  datePicker = new DatePickerDialog(getActivity(), datePickerListener,
 	        		cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
 	        				cal.get(Calendar.DAY_OF_MONTH));
    		  
    		 Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
    		 datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2,
  	        		cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),
  	        				cal2.get(Calendar.DAY_OF_MONTH));

    	                      // the pickers allow dates from zcommon.date1 up to one year later
    	                      String[] calend = zcommon.date1.split("-");
    	                	   
    	                	   // zcommon.date1 is read as year-month-day. Calendar months start at
    	                	   // 0, so month text 04 becomes 3.
    	                	   BILLDAY= Integer.parseInt(calend[2]);
    	                 	   BILLMONTH= Integer.parseInt(calend[1]);  BILLMONTH=BILLMONTH-1;
    	                 	   BILLYEAR= Integer.parseInt(calend[0]);
    	                 	   
    	                 	    // The fresh calendar keeps the current time of day; only the date
    	                 	    // fields are replaced.
    	                 	    cal = Calendar.getInstance();

    	                 	   cal.set(Calendar.MONTH, BILLMONTH );
    	                 	   cal.set(Calendar.YEAR, BILLYEAR );
    	                 	   cal.set(Calendar.DAY_OF_MONTH, BILLDAY );
    	               	   	   
    	               	datePicker.getDatePicker();   
    	               	// Both pickers get the same lower bound, the start day from zcommon.date1.
    	               	datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
    	               datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());
    	               	    
    	               	// Adding one year to the same calendar gives the upper bound, so both
    	               	// pickers span twelve months from zcommon.date1.
    	               	cal.add(Calendar.YEAR, 1);
    	            		        		
    	               	datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
    	               datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());
    	               	
//*************************************************************************************************************************
    	               	
    	        		Button btndate = (Button) view.findViewById(R.id.btndatex);
    	        		btndate.setOnClickListener(new View.OnClickListener() {
    	                    @Override
    	        			public void onClick(View v) {

    	        				 try
    	        				 {
     	        					 // setCancelable(false) means back presses and outside touches
     	        					 // cannot dismiss the dialog, only its own buttons. Errors
     	        					 // from showing it are ignored.
     	        					 datePicker.setCancelable(false);
     	        					 datePicker.setTitle("Select the date");
     	        					 datePicker.show();
     	       	     				 }
       	      	        				catch (Exception e) {
       	      	                    }
    	                  	  		}
    	        		});
    	        		
//*************************************************************************************************************************
    	        		
    	        		Button btndate2 = (Button) view.findViewById(R.id.btndatex2);
    	        		btndate2.setOnClickListener(new View.OnClickListener() {
    	                  @Override
    	        			public void onClick(View v) {

    	        				 try
    	        				 {
     	        					 datePicker2.setCancelable(false);
     	        					 datePicker2.setTitle("Select the date");
     	        					 datePicker2.show();
     	       	     				 }
       	      	        				catch (Exception e) {
       	      	                    }
    	                  	  		}
    	        		});
    	        		
//*************************************************************************************************************************
    	        		
    	        		Button btnexcel = (Button) view.findViewById(R.id.btnexcel);
    	        		btnexcel.setOnClickListener(new View.OnClickListener() {
    	        		   @Override
    	        			public void onClick(View v) {

    	        				 try
    	        				 {
    	        					 // Export failures are caught here and shown in a message.
    	        					 converbankdataintoexcelwithouttotal();
     	       	     				 }
       	      	        				catch (Exception e) {
       	      	        					// String.valueOf keeps a null exception message from
       	      	        					// failing the toast itself.
       	      	        					Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
       	      	                    }
    	                  	  		}
    	        		});
    	        		
//*************************************************************************************************************************
        return view;
    }

//*************************************************************************************************************************

		public void getdatafromtwodates(String date1 ,String date2) {

			// Three queries run over the same Remark_Date range: a count that sizes the arrays, a
			// sum shown in txttotal, and the row query that fills the arrays. The bounds are
			// compared as text, so the range behaves like a date range only while stored dates
			// share the zero-padded yyyy-MM-dd form, where month 09 sorts before 10.
			try {

				txtinfo.setText("All Data as per Dates");
				// Opening the database here replaces whatever sampleDB held; it is closed again
				// once the arrays are filled.
				sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
				// counting record in SQL

				String queryz = "SELECT count(SN) FROM " + tableName 	+ " where Remark_Date >= '" + date1
						+ "' and Remark_Date <= '" + date2 + "'";

				Cursor cz = sampleDB.rawQuery(queryz, null);
				if (cz != null) {
					cz.moveToFirst();
					cnt = cz.getInt(0);
					// The activity title shows the number of rows in range.
					getActivity().setTitle("Total Data   " + cnt.toString());
					cz.close();
				}

				// initialization
				SNQ = new String[cnt];
				GrpQ = new String[cnt];
				NameQ = new String[cnt];

				videbillnumberQ = new String[cnt];
				by_Q = new String[cnt];
				Ch_NoQ = new String[cnt];
				Remark_DateQ = new String[cnt];
				AmountQ = new String[cnt];
				REMARKQ = new String[cnt];

				total = 0.0;
				
				 // The sum over the same range is shown in txttotal.
				 String querycount = "SELECT sum(Amount) FROM " + tableName + " where Remark_Date >= '" + date1
							+ "' and Remark_Date <= '" + date2 + "'";

			     			Cursor cx = sampleDB.rawQuery(querycount, null);
					if (cx != null) {
							cx.moveToFirst();
							total = cx.getDouble(0);

							txttotal.setText(total.toString());
							cx.close();

						}

							// The query has no ORDER BY, so rows appear in the order SQLite
							// returns them.
							String query = "SELECT SN"
									+ " , Grp" 
									+ ",Namex"
									+ ", videbillnumber"
									+ ", by_"
									+ " , Ch_No"
									+ ",  Remark_Date" 
									+ ",  Amount" 
									+ ",  Remark "
									+ " FROM " + tableName + " where Remark_Date >= '" + date1
									+ "' and Remark_Date <= '" + date2 + "'";

							Cursor c = sampleDB.rawQuery(query, null);

							if (c != null) {
								if (c.moveToFirst()) {
									// At most cnt rows are read, where cnt comes from the separate
									// count query that uses the same filter.
									for (Integer i = 0; i < cnt; i++) {

										SNQ[i] = c.getString(c.getColumnIndex("SN"));
										// The list title text is "Grp : Namex"; NameQ keeps the
										// bare name.
										GrpQ[i] = c.getString(c.getColumnIndex("Grp"))+" : "+c.getString(c.getColumnIndex("Namex")) ;
										NameQ[i] = c.getString(c.getColumnIndex("Namex"));
										
										videbillnumberQ[i] = c.getString(c.getColumnIndex("videbillnumber"));
										by_Q[i] = c.getString(c.getColumnIndex("by_"));
										Ch_NoQ[i] = c.getString(c.getColumnIndex("Ch_No"));
										Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
										 
										AmountQ[i] = c.getString(c.getColumnIndex("Amount"));

										c.moveToNext();
									}

								}

							}

							if (c != null) {
								c.close();
							}
							// The database is closed once the arrays are filled. The adapter and
							// the click handler only use the arrays.
							sampleDB.close();
							  // Each list item shows the row's SN, its title text and its amount.
							  adapterlist = new CustomListAdapterthree(getActivity(), SNQ, GrpQ,  AmountQ);
								lvList.setAdapter(adapterlist);
				
								 lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					        			@Override
					        			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					        				 Bundle b = new Bundle();
					 		                    // position indexes SNQ directly because the adapter
					 		                    // was built from the same arrays. bankdetail
					 		                    // receives the row's SN under the key "SN".
					 		                    b.putString("SN", SNQ[position].toString());
					 		                     
					 		                    Intent intObj = new Intent(getActivity(), bankdetail.class);
					 		                    intObj.putExtras(b);
					 		                    startActivity(intObj);
					        		}
								 });	

			} 

			catch (SQLiteException e) {
				// SQLite errors are shown in txtinfo rather than as a toast.
				txtinfo.setText(e.getMessage());
			}

		}

//******************************************************************************************************************************************	
public void getcount()
{
	//count total
	sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE,null);
	
	  // Counts every bank row, with no date filter, and shows the count in the title.
	  String query = "SELECT count(SN) FROM "+tableName ;
  	Cursor c = sampleDB.rawQuery(query, null);
    if (c != null) {
   	 c.moveToFirst();
  		cnt=c.getInt(0) ;
  		getActivity().setTitle("Total Data   "+cnt.toString()); 
  	}
}


//******************************************************************************************************************************************	
public void getcountfromtwodates(String date1,String date2)
{
	//count total
	sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE,null);
	
	  // Same count as getcount, limited to the Remark_Date text range.
	  String query = "SELECT count(SN) FROM "+tableName +" where Remark_Date >= '"+date1+"' and Remark_Date <= '"+date2+"'";
  	Cursor c = sampleDB.rawQuery(query, null);
    if (c != null) {
   	 c.moveToFirst();
  		cnt=c.getInt(0) ;
  		getActivity().setTitle("Total Data   "+cnt.toString()); 
  	}
}	

//******************************************************************************************************************************************	
public void gettotaltwodates(String date1,String date2)
{
	//sum of amounts
	
	total=0.0;
	
	sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE,null);
	
	  // Sums Amount over the range into total and shows it in txttotal.
	  String query = "SELECT sum(Amount) FROM "+tableName +" where Remark_Date >= '"+date1+"' and Remark_Date <= '"+date2+"'";
  	Cursor c = sampleDB.rawQuery(query, null);
    if (c != null) {
   	 c.moveToFirst();
  	 total=c.getDouble(0) ;
  		txttotal.setText(total .toString()); 
  	}
}	
//******************************************************************************************************************************************	
public void converbankdataintoexcel()
{

	// Writes the range to bank.xls ordered by SN. Consecutive rows with an equal namex value form
	// a group, each group is closed by a Total row, and a Grand Total follows at the end.
	String videbillnumber,by_,Ch_No,Remark_date,
	Amount;
	String Remark = "-";
	
	// billnum holds the previous row's namex. The initial "1" is replaced at the first row, so no
	// Total row precedes the first group.
	String billnum="1";
	
	String Grp,Name,RegNo,Propno,Pro,SN;
	Double total=0.0;Double billtotal=0.0;
	// n is the current sheet row; row 0 holds the header.
	int n = 0;

    sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE,null);
   
    Cursor c = null;

	Environment.getExternalStorageDirectory();
	// The file name comes from the table name, so each export writes the same bank.xls in
	// zcommon.MEMBERDATASUBDIRECTORY.
	String csvFile = tableName+".xls";

	File directory = new File( zcommon.MEMBERDATASUBDIRECTORY);

	// The directory tree is created when missing, before the workbook file is opened in it.
	if (!directory.isDirectory()) {
		directory.mkdirs();
	}
	try {

				File file = new File(directory, csvFile);
				WorkbookSettings wbSettings = new WorkbookSettings();
				wbSettings.setLocale(new Locale("en", "EN"));
				WritableWorkbook workbook = Workbook.createWorkbook(file,
						wbSettings);
				WritableSheet sheet = workbook.createSheet(tableName, 0);

				// Header row 0 has eleven columns, 0 to 10. Each data row fills the same columns.
				Label c00 = new Label(0, 0, "SN");
				sheet.addCell(c00);
				Label c001 = new Label(1, 0, "Group");
				sheet.addCell(c001);
				Label c002 = new Label(2, 0, "Name");
				sheet.addCell(c002);
				Label c003 = new Label(3, 0, "Property");
				sheet.addCell(c003);
				Label c004 = new Label(4, 0, "Property_No");
				sheet.addCell(c004);
				 Label c005 = new Label(5, 0, "VideBillNo");
	       	      sheet.addCell(c005); 
	       	   Label c006 = new Label(6, 0, "By");
	       	      sheet.addCell(c006); 
	       	   Label c007 = new Label(7, 0, "ChequeNo");
	       	      sheet.addCell(c007); 
	       	   Label c008 = new Label(8, 0, "Date");
	       	      sheet.addCell(c008);
	       	      
	       	      Label c010 = new Label(9, 0, "Amount");
	       	      sheet.addCell(c010); 
	       	       
	       	  Label c011 = new Label(10, 0, "Remark");
	       	      sheet.addCell(c011); 

	try {
	   	  dateone=txtdate.getText().toString();
	         datetwo=txtdate2.getText().toString();
	   	   	    String query = "SELECT SN , Grp,namex, videbillnumber, by_ , Ch_No,  Remark_Date ," +
	   	   	                 "  Amount,  Remark " +
	   	   				" FROM " + tableName + " where Remark_Date >= '"	+ dateone+ "' and Remark_Date <= '" + datetwo 
	   	   						+ "'  order by   SN asc ";
		c = sampleDB.rawQuery(query, null);

		if (c != null) {
			if (c.moveToFirst()) {
				 do {
             
					  SN = c.getString(c.getColumnIndex("SN"));
					  Grp = c.getString(c.getColumnIndex("Grp"));
					  RegNo = c.getString(c.getColumnIndex("namex"));
					
			int pWSNo1=	 c.getPosition() ;
			
			if(pWSNo1==0)
			{
				billnum = RegNo;
			}

			// The namex value is parsed as an integer SN for the member lookup. Non-numeric text
			// throws NumberFormatException, which none of this method's catches handle.
			getmembername(Grp,Integer.parseInt(RegNo));
					  Name=Namex;
					   Pro=wingx;
					  Propno=accox;  
					  
					videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
					by_ = c.getString(c.getColumnIndex("by_"));
					  Ch_No = c.getString(c.getColumnIndex("Ch_No"));
					  Remark_date = c.getString(c.getColumnIndex("Remark_Date"));
					Amount = c.getString(c.getColumnIndex("Amount"));

			int pWSNo=	 c.getPosition()+1  ;

                                     if (Namex == null)
                                     {
                                         Namex =Remark ;
                                     }

			int pWSNo2=	 c.getPosition() +n  ;

					// Row trace: the first record makes n 1 and is written at row 1. If the next
					// record has another namex, n becomes 2 for the previous group's Total row,
					// then 4, so row 3 stays blank before the new data.
					n=n+1;

			 // a new registration number starts: close the previous group with its total row
			 if (!billnum.equalsIgnoreCase(RegNo) )
				{
		      	Label lc001 = new Label(0, n, "");
				sheet.addCell(lc001);	lc001 = new Label(1, n, "");
				sheet.addCell(lc001);	lc001 = new Label(2, n, "");
				sheet.addCell(lc001);	lc001 = new Label(3, n, "");
				sheet.addCell(lc001);	lc001 = new Label(4, n, "");
				sheet.addCell(lc001);	lc001 = new Label(5, n, "");
				sheet.addCell(lc001);lc001 = new Label(6, n, "");
				sheet.addCell(lc001);lc001 = new Label(7, n, "");
				sheet.addCell(lc001);
				
				 lc001 = new Label(8, n, "Total");
				sheet.addCell(lc001);
				
				 lc001 = new Label(9 , n,String.valueOf( billtotal) );
				sheet.addCell(lc001);
				  
				lc001 = new Label(10, n, "");
				sheet.addCell(lc001);
				
				// The group sum restarts for the new namex; total keeps running for the Grand
				// Total.
				billtotal = 0.0;
 			n=n+1;
     n=n+1;
     
				}
					
		      Label cc00 = new Label(0, n, SN);
		      sheet.addCell(cc00);
		      Label cc001 = new Label(1, n, Grp);
		      sheet.addCell(cc001);
		      Label cc002 = new Label(2, n, Name);
		      sheet.addCell(cc002);
		      Label cc003 = new Label(3, n,Pro);
		      sheet.addCell(cc003);
		      Label cc004 = new Label(4, n, Propno);
		      sheet.addCell(cc004);
		      
		      Label cc005 = new Label(5, n,videbillnumber);
		      sheet.addCell(cc005);
		      
		      Label cc006 = new Label(6, n,by_);
		      sheet.addCell(cc006);
		      
		      Label cc007 = new Label(7, n,Ch_No);
		      sheet.addCell(cc007);
		      
		      Label cc008 = new Label(8, n,Remark_date);
		      sheet.addCell(cc008); 
		      
		      Label cc009 = new Label(9, n,Amount);
		      sheet.addCell(cc009);  
		      
		      Label cc0061 = new Label(10, n, Remark);
		      sheet.addCell(cc0061);

		     // Amount must parse as a double. It adds to both the group sum and the overall sum.
		     billtotal=billtotal+Double.parseDouble(Amount);
		      total=total+Double.parseDouble(Amount);
		     
			billnum=RegNo;

				} while (c.moveToNext());

				// After the last record, its group still lacks a Total. With the last data at row
				// 4, that Total goes on row 5, n then rises to 8, and the Grand Total lands on row
				// 9.
				n=n+1;
			      	Label lc001 = new Label(0, n, "");
					sheet.addCell(lc001);	lc001 = new Label(1, n, "");
					sheet.addCell(lc001);	lc001 = new Label(2, n, "");
					sheet.addCell(lc001);	lc001 = new Label(3, n, "");
					sheet.addCell(lc001);	lc001 = new Label(4, n, "");
					sheet.addCell(lc001);	lc001 = new Label(5, n, "");
					sheet.addCell(lc001);lc001 = new Label(6, n, "");
					sheet.addCell(lc001);lc001 = new Label(7, n, "");
					sheet.addCell(lc001);
					
					 lc001 = new Label(8, n, "Total");
					sheet.addCell(lc001);
					
					 lc001 = new Label(9 , n,String.valueOf( billtotal) );
					sheet.addCell(lc001);
					  
					lc001 = new Label(10, n, "");
					sheet.addCell(lc001);

	 			n=n+1;
	     n=n+1;
			//start writing last 
			     n=n+1;
	    		lc001 = new Label(8, n+1, "Grand Total");
				sheet.addCell(lc001);
				 lc001 = new Label(9 , n+1,String.valueOf( total) );
			    sheet.addCell(lc001);
			  //end writing last 				
			}

		}
	} catch (SQLiteException e1) {
	}

				// Also reached when the query failed, because the inner SQLiteException catch is
				// empty. workbook.write must come before close for the cells to reach the file.
				c.close();
				workbook.write();
				workbook.close();
				Toast.makeText(getActivity(),"Data Exported in a Excel Sheet "+ zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
				// Passes the written file's path to zcommon.openFileXLS.
				zcommon.openFileXLS(file.getPath(), getActivity());

	} catch (SQLiteException e1) {
	} catch (RowsExceededException e) {
	} catch (WriteException e) {
	} catch (IOException e) {

		// Only an IOException shows a message here. The other caught exceptions end the export
		// without notice.
		Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

	}

	}
//******************************************************************************************************************************************	
public void converbankdataintoexcelwithouttotal()
{

	// Used by the excel button. It has the same columns and file as converbankdataintoexcel, but
	// rows are ordered by Remark_Date then SN and keyed on memberregno. There are no per-group
	// Total rows, only a Grand Total.
	String videbillnumber,by_,Ch_No,Remark_date,
	Remark,Amount;
	
	String billnum="1";
	
	String Grp,Name,RegNo,Propno,Pro,SN;
	Double total=0.0;Double billtotal=0.0;
	int n = 0;

    sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE,null);
   
    Cursor c = null;

	Environment.getExternalStorageDirectory();
	String csvFile = tableName+".xls";
	// Declared outside the try so the finally block can close it after a failure.
	WritableWorkbook workbook = null;

	File directory = new File( zcommon.MEMBERDATASUBDIRECTORY);

	if (!directory.isDirectory()) {
		directory.mkdirs();
	}
	try {

				File file = new File(directory, csvFile);
				WorkbookSettings wbSettings = new WorkbookSettings();
				wbSettings.setLocale(new Locale("en", "EN"));
				workbook = Workbook.createWorkbook(file,
						wbSettings);
				WritableSheet sheet = workbook.createSheet(tableName, 0);

				Label c00 = new Label(0, 0, "SN");
				sheet.addCell(c00);
				Label c001 = new Label(1, 0, "Group");
				sheet.addCell(c001);
				Label c002 = new Label(2, 0, "Name");
				sheet.addCell(c002);
				Label c003 = new Label(3, 0, "Property");
				sheet.addCell(c003);
				Label c004 = new Label(4, 0, "Property_No");
				sheet.addCell(c004);
				 Label c005 = new Label(5, 0, "VideBillNo");
	       	      sheet.addCell(c005); 
	       	   Label c006 = new Label(6, 0, "By");
	       	      sheet.addCell(c006); 
	       	   Label c007 = new Label(7, 0, "ChequeNo");
	       	      sheet.addCell(c007); 
	       	   Label c008 = new Label(8, 0, "Date");
	       	      sheet.addCell(c008);
	       	      
	       	      Label c010 = new Label(9, 0, "Amount");
	       	      sheet.addCell(c010); 
	       	       
	       	  Label c011 = new Label(10, 0, "Remark");
	       	      sheet.addCell(c011); 

	try {
	   	  dateone=txtdate.getText().toString();
	         datetwo=txtdate2.getText().toString();
	   	   	    String query = "SELECT SN , Grp,memberregno, videbillnumber, by_ , Ch_No,  Remark_Date ," +
	   	   	                 "  Amount,  Remark " +
	   	   				" FROM " + tableName + " where Remark_Date >= '"	+ dateone+ "' and Remark_Date <= '" + datetwo 
	   	   						+ "'  order by Remark_Date asc,  SN asc ";
		// Rows come date first, so a memberregno can appear in several separate runs.
		c = sampleDB.rawQuery(query, null);

		if (c != null) {
			if (c.moveToFirst()) {
				 do {
             
					  SN = c.getString(c.getColumnIndex("SN"));
					  Grp = c.getString(c.getColumnIndex("Grp"));
					  // memberregno both drives the group comparison and serves as the lookup key.
					  RegNo = c.getString(c.getColumnIndex("memberregno"));
					
			int pWSNo1=	 c.getPosition() ;
			
			if(pWSNo1==0)
			{
				billnum = RegNo;
			}

			getmembername(Grp,Integer.parseInt(RegNo));
					  Name=Namex;
					   Pro=wingx;
					  Propno=accox;  
					  
					videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
					by_ = c.getString(c.getColumnIndex("by_"));
					  Ch_No = c.getString(c.getColumnIndex("Ch_No"));
					  Remark_date = c.getString(c.getColumnIndex("Remark_Date"));
					Amount = c.getString(c.getColumnIndex("Amount"));
					 // The Remark column is always "-" in this export.
					 Remark = "-";

			int pWSNo=	 c.getPosition()+1  ;

                                     if (Namex == null)
                                     {
                                         Namex =Remark ;
                                     }

					// n rises twice per record, here and in either branch below, so data lands on
					// even rows: the first at row 2, the second at row 4, with blank odd rows
					// between.
					n=n+1;
						
			int pWSNo2=	 c.getPosition() +n  ;

			 if (billnum.equalsIgnoreCase(RegNo) )
				{
      n=n+1;
				 }else{
				// billtotal restarts on a new memberregno but is never written in this export;
				// only total reaches the sheet.
				billtotal = 0.0;
      n=n+1;
				}
			 // A null or blank property and an empty property number are written as "-".
			 if (Pro == null || Pro.equalsIgnoreCase(""))
				   {
				  Pro= "-";
				   }
			 if (Propno.equalsIgnoreCase(""))
			    {
				  Propno= "-";
			    }
		      Label cc00 = new Label(0, n, SN);
		      sheet.addCell(cc00);
		      Label cc001 = new Label(1, n, Grp);
		      sheet.addCell(cc001);
		      Label cc002 = new Label(2, n, Name);
		      sheet.addCell(cc002);
		      Label cc003 = new Label(3, n,Pro);
		      sheet.addCell(cc003);
		      Label cc004 = new Label(4, n, Propno);
		      sheet.addCell(cc004);
		      
		      Label cc005 = new Label(5, n,videbillnumber);
		      sheet.addCell(cc005);
		      
		      Label cc006 = new Label(6, n,by_);
		      sheet.addCell(cc006);
		      
		      Label cc007 = new Label(7, n,Ch_No);
		      sheet.addCell(cc007);
		      
		      Label cc008 = new Label(8, n,Remark_date);
		      sheet.addCell(cc008); 
		      
		      Label cc009 = new Label(9, n,Amount);
		      sheet.addCell(cc009);  
		      
		      Label cc0061 = new Label(10, n, Remark);
		      sheet.addCell(cc0061);

		     // Amount must parse as a double. A NumberFormatException passes the catches below and
		     // reaches the button's handler, after the finally block has run.
		     billtotal=billtotal+Double.parseDouble(Amount);
		      total=total+Double.parseDouble(Amount);
		     
			billnum=RegNo;

				} while (c.moveToNext());

			     // With the last data at row 4, n reaches 7 and the Grand Total is written on row
			     // 8, in columns 8 and 9.
			     n=n+1;
			     n=n+1;
			//start writing last 
			     n=n+1;
	    		Label lc001 = new Label(8, n+1, "Grand Total");
				sheet.addCell(lc001);
				 lc001 = new Label(9 , n+1,String.valueOf( total) );
			    sheet.addCell(lc001);
			  //end writing last 				
			}

		}
	} catch (SQLiteException e1) {
		// Rethrown so the outer catch reports the message instead of the export going on with an
		// empty sheet.
		throw e1;
	}

				c.close();
				workbook.write();
				workbook.close();
				// Set to null after a successful close so the finally block does not close it a
				// second time.
				workbook = null;
				Toast.makeText(getActivity(),"Data Exported in a Excel Sheet "+ zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
				zcommon.openFileXLS(file.getPath(), getActivity());

	} catch (SQLiteException e1) {
		// Each caught failure type ends as a short toast; String.valueOf keeps a null message from
		// failing it.
		Toast.makeText(getActivity(), String.valueOf(e1.getMessage()), Toast.LENGTH_SHORT).show();
	} catch (RowsExceededException e) {
		Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
	} catch (WriteException e) {
		Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
	} catch (IOException e) {

		Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

	} finally {
		// The cursor and the workbook are released on every exit, including exceptions this method
		// does not catch.
		if (c != null && !c.isClosed()) {
			c.close();
		}
		if (workbook != null) {
			try {
				workbook.close();
			} catch (Exception ex) {
			}
		}
	}

	}

//******************************************************************************************************************************************	

	public void  getmembername(String groupx,Integer SN)
    {
		 // These defaults remain when the group is neither member nor Non Member, or when no row
		 // has this SN.
		 Namex = "-";
		 wingx = "-";
		 accox= "-";

	   // Opening the database here replaces sampleDB, including while an export's cursor is still
	   // open on the earlier handle.
	   sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE,null);

	   // The group text is compared without regard to case to pick the member or nonmember table.
	   if (groupx.equalsIgnoreCase("member"))
	   {
	 // Looks up the member row whose SN equals the given number; only the first match is read.
	 String  query = "SELECT Namex,wing,acco FROM "+"member" +" where SN = "+SN ;
     Cursor c = sampleDB.rawQuery(query, null);
     if (c != null)   {
   	 if  (c.moveToFirst()) {
  		   Namex=c.getString(c.getColumnIndex("Namex"));
  		 wingx=c.getString(c.getColumnIndex("wing"));
  		 accox=c.getString(c.getColumnIndex("acco"));
    	 }
    	 c.close();
    	 }
	   }
	   
	   else if (groupx.equalsIgnoreCase("Non Member"))
	   {
	   // Same lookup as above, in the nonmember table.
	   String  query = "SELECT Namex,wing,acco FROM "+"nonmember" +" where SN = "+SN ;
       Cursor c = sampleDB.rawQuery(query, null);
       if (c != null)   {
      	 if  (c.moveToFirst()) {
      		 Namex=c.getString(c.getColumnIndex("Namex"));
      		 wingx=c.getString(c.getColumnIndex("wing"));
      		 accox=c.getString(c.getColumnIndex("acco"));
        	 }
      	 c.close();
      	 }
       }
     return;
    }

//******************************************************************************************************************************************
		private DatePickerDialog.OnDateSetListener datePickerListener  = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {

				String year1 = String.valueOf(selectedYear);
				// DatePicker months start at 0, so the month is shifted by one. The text is first
				// built as M/d/yyyy.
				String month1 = String.valueOf(selectedMonth + 1);
				String day1 = String.valueOf(selectedDay);
				txtdate.setText(month1 + "/" + day1 + "/" + year1);
                
                String Remark_date =txtdate.getText().toString(); 
                
                // reformat the picked M/d/yyyy date as yyyy-MM-dd
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                 // Date.parse reads the M/d/yyyy text as month/day/year and returns milliseconds,
                 // which the format turns into zero-padded yyyy-MM-dd. So 1/5/<year> becomes
                 // <year>-01-05, the form the range queries compare.
                 String d1 = f.format(Date.parse(Remark_date));
                 txtdate.setText(d1 );

			}
		};
		//****************************************************************************************
		
		private DatePickerDialog.OnDateSetListener datePickerListener2  = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {

				String year1 = String.valueOf(selectedYear);
				// Same shift and reformatting as the start-date listener, applied to txtdate2.
				String month1 = String.valueOf(selectedMonth + 1);
				String day1 = String.valueOf(selectedDay);
				txtdate2.setText(month1 + "/" + day1 + "/" + year1);
                 
                String Remark_date =txtdate2.getText().toString(); 
                
                // reformat the picked M/d/yyyy date as yyyy-MM-dd
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                 // This reformat keeps the end bound in the same text form as the start bound and
                 // the stored dates.
                 String d1 = f.format(Date.parse(Remark_date));
                 txtdate2.setText(d1 );

			}
		};
}
