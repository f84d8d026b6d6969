/*
 * Lists the cash records whose Remark_Date falls between two chosen dates and exports the same
 * range to an Excel sheet. The two date text views hold yyyy-MM-dd strings, which the show button
 * and both export methods read and bind into SQL range queries on the cash table.
 * getdatafromtwodates counts the matching rows first, sizes the parallel arrays from that count,
 * then fills them and hands SN, group and amount to the list adapter. The export methods write one
 * sheet row per cash record through jxl, looking up each payer's name, wing and acco with
 * getmembername, which returns its result through shared fields. The single SQLiteDatabase field
 * is reopened by each method and closed by some of them, so getmembername reopens it when needed.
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

public class d_query_cash extends Fragment {
	/**
	 * txtdate and txtdate2 hold the start and end of the date range as yyyy-MM-dd text; every
	 * query reads them back rather than keeping separate date fields.
	 */
	TextView txtdate, txtwelcome, txttotal, txtdate2,txtinfo ;
	private static Context context;
	private static final String tableName = "cash";
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
    ListView lvList;
   
    String dateone, datetwo;
    Double total;
    /**
     * cnt is the row count from the last count query and sizes the arrays that getdatafromtwodates
     * fills; BILLDAY, BILLMONTH and BILLYEAR hold the parts of zcommon.date1 used to bound both
     * date pickers.
     */
    Integer cnt, BILLDAY = 0, BILLMONTH = 0, BILLYEAR = 0;
	DatePickerDialog datePicker, datePicker2;
	String dbName = zcommon.commondatabase;
	Integer SN = 0; String Grp = "-", Name ="-",  videbillnumber ="-", by_ = "-" ,
			   Ch_No = "-" , Remark_Date = "-",Amount = "-", Remark = "-"; 
		
	/**
	 * Parallel arrays indexed by list position: entry i of SNQ, GrpQ and AmountQ describes the
	 * same cash row, and the item click handler relies on SNQ[position] matching the row the user
	 * tapped.
	 */
	String[]  SNQ = new String[4],
				   GrpQ = new String[4],	
				    NameQ = new String[4],	
				    videbillnumberQ = new String[4],
					 by_Q = new String[4],
					 Ch_NoQ = new String[4] ,
					 Remark_DateQ = new String[4] ,
					 AmountQ = new String[4] , 
					 REMARKQ = new String[4] ,
		    totalx = new String[4];
	 CustomListAdapterthree adapterlist; 
		/**
		 * Output fields of getmembername; callers read them right after each call, so each call
		 * overwrites the previous payer's values.
		 */
		String Namex =null, wingx =null, accox =null;
		/**
		 * Shared handle to the app database, opened afresh by each query method;
		 * getdatafromtwodates closes it, which is why getmembername checks isOpen before use.
		 */
		SQLiteDatabase sampleDB = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.d_query_cash, container, false);
		
		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtdate2 = (TextView) view.findViewById(R.id.txtdate2);
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		txtwelcome= (TextView) view.findViewById(R.id.txtwelcome);
		txttotal= (TextView) view.findViewById(R.id.txttotal);
		lvList = (ListView) view.findViewById(R.id.lvList);
		// Both range fields start at today's date in yyyy-MM-dd form, the same zero-padded form
		// the queries compare against.
		Calendar c = Calendar.getInstance();
	   	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());		
		txtdate = (TextView) view.findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);
		txtdate2= (TextView) view.findViewById(R.id.txtdate2);
		txtdate2.setText(formattedDate);

				// set the date in calender
				txtdate.setText(zcommon.date1);
				Calendar cc = Calendar.getInstance();
				// Parses today's formatted date and formats it back, so zcommon.date2 and the end
				// field get today's date again; a parse failure is ignored and leaves cc at the
				// current time.
				try {
					cc.setTime(df.parse(formattedDate.toString()));
				} catch (ParseException e1) {
				} catch (android.net.ParseException e) {
					
				}
				String nedate = df.format(cc.getTime());
			 	zcommon.date2 = nedate;
				txtdate2.setText(zcommon.date2);
				Button btnshow = (Button) view.findViewById(R.id.btnshow);
				btnshow.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
			                 try{
			                	

			                    txtdate = (TextView) view.findViewById(R.id.txtdate);
			                    txtdate2= (TextView) view.findViewById(R.id.txtdate2);
			                	dateone = txtdate.getText().toString();
			                    datetwo = txtdate2.getText().toString();
			                    SNQ = null; GrpQ = null ; NameQ = null ; videbillnumberQ = null;
			        			by_Q = null; Ch_NoQ = null  ; Remark_DateQ = null;
			        			AmountQ = null ; REMARKQ = null ;totalx = null;
			                   
			                    getdatafromtwodates(dateone, datetwo);

			                 

			                    } catch ( Exception e ) {

									 // Any failure while loading the range is shown as a long
									 // toast with the exception message.
									 android.widget.Toast.makeText(getActivity(), e.getMessage().toString(),
											 android.widget.Toast.LENGTH_LONG).show();
								}
									}

				});
 
				Calendar cal = Calendar.getInstance();

				// Both dialogs open on today's date; the listeners given here rewrite the matching
				// text view when a date is picked.
				datePicker = new DatePickerDialog(getActivity(), datePickerListener,
						cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH),
						cal.get(Calendar.DATE));
				final Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
				datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2,
						cal2.get(Calendar.YEAR),
						cal2.get(Calendar.MONTH),
						cal2.get(Calendar.DATE));
				// zcommon.date1 must be yyyy-MM-dd; a month part of "04" becomes 3, because
				// Calendar months start at 0, so April is selected.
				String[] calend = zcommon.date1.split("-");
				BILLDAY = Integer.parseInt(calend[2]);
				BILLMONTH = Integer.parseInt(calend[1]) - 1;
				BILLYEAR = Integer.parseInt(calend[0]);
				cal = Calendar.getInstance();
				cal.set(Calendar.MONTH, BILLMONTH);
				cal.set(Calendar.YEAR, BILLYEAR);
				cal.set(Calendar.DATE, BILLDAY);
				datePicker.getDatePicker();
				// Both pickers are limited to the span from zcommon.date1 to one year after it, so
				// the user cannot choose a date outside that year.
				datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
				datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());
				cal.add(Calendar.YEAR, 1);
				datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
				datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());




				Button btndate = (Button) view.findViewById(R.id.btndatex);
				btndate.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						try {
							// The dialog cannot be dismissed by tapping outside it; failures while
							// showing it are ignored.
							datePicker.setCancelable(false);
							datePicker.setTitle("Select the date");
							datePicker.show();
						} catch (final Exception e) {
							

						}
					}
				});
				

				Button btndate2 = (Button) view.findViewById(R.id.btndatex2);
				btndate2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						try {
							datePicker2.setCancelable(false);
							datePicker2.setTitle("Select the date");
							datePicker2.show();
						} catch (final Exception e) {
							

						}
					}
				});

		Button btnexcel = (Button) view.findViewById(R.id.btnexcel);
		btnexcel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				try {
					// The export without subtotals is the only one wired to a button; a
					// RuntimeException it rethrows, such as a non-numeric amount, ends up here as
					// a long toast.
					convercashdataintoexcelwithouttotal();
				} catch (final Exception e) {
					Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
					
				}
			}
		});


      
		return view;
	}
	
	 /**
	  * Runs three queries over the same bound range: a count that sizes the arrays, a sum shown in
	  * txttotal, and the row query that fills the arrays. Dates are compared as text, which orders
	  * correctly only because both sides are zero-padded yyyy-MM-dd.
	  */
	 public void  getdatafromtwodates(String date1, String date2) {
	  	try {
	  		
			txtinfo.setText("All Data as per Dates");
			
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Dates are passed as bound arguments, not concatenated into the SQL text.
			String[] dateArgs = new String[] { String.valueOf(date1), String.valueOf(date2) };
			String queryz = "SELECT count(SN) FROM cash " +
								"where Remark_Date >= ? and Remark_Date <= ?" ;
	       Cursor cz = sampleDB.rawQuery(queryz, dateArgs);
           if (cz != null) {
			cz.moveToFirst();
			// The count also goes to the activity title as "Total Data   n".
			cnt = cz.getInt(0);
			getActivity().setTitle("Total Data   " + cnt.toString());
			cz.close();
           }
    
  	      // With a count of 0 the arrays have length 0 and the list is shown empty.
  	      SNQ = new String[cnt]; GrpQ = new String[cnt]; NameQ = new String[cnt] ; videbillnumberQ= new String[cnt] ;
		  by_Q = new String[cnt] ;Ch_NoQ = new String[cnt]  ; Remark_DateQ = new String[cnt]  ;
		  AmountQ = new String[cnt]  ; REMARKQ = new String[cnt]  ;  total= 0.0;
	  
          String querycount = "SELECT sum(Amount) FROM cash " +
			  	"where Remark_Date >= ? and Remark_Date <= ?" ;
        Cursor cx = sampleDB.rawQuery(querycount, dateArgs);
        if (cx != null) {
		cx.moveToFirst();
		 // The sum of Amount over the same range, read as a double.
		 total = cx.getDouble(0);
		 txttotal.setText(total.toString());
		 cx.close();
       }
      
	  	String query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ," +
	  			"  Amount,  Remark  FROM cash " +
						"where Remark_Date >= ? and Remark_Date <= ?" ;

		  		      Cursor c = sampleDB.rawQuery(query, dateArgs);
		  		      if (c != null ) {
		  		        
									
				  	    int i1; 

				  		     // The loop is bounded by cnt from the count query and steps the
				  		     // cursor once per pass, so the arrays never hold more than cnt
				  		     // entries.
				  		     if (  c.moveToFirst()) {
				  		        	     for(i1 = 0; i1 < cnt; i1++ )
								   	     { 
				  		        	   SNQ[i1] = c.getString(c.getColumnIndex("SN"));
				  		        	   // The list's second column shows the group and the payer
				  		        	   // value joined as "Grp : Namex".
				  		        	   GrpQ[i1] = c.getString(c.getColumnIndex("Grp")) +" : " + c.getString(c.getColumnIndex("Namex")) ;
				  		        	   NameQ[i1] = c.getString(c.getColumnIndex("Namex")); 
				  		        	   videbillnumberQ[i1] = c.getString(c.getColumnIndex("videbillnumber")) ;
									   by_Q[i1] = c.getString(c.getColumnIndex("by_"));
									   Ch_NoQ[i1] = c.getString(c.getColumnIndex("Ch_No")) ;
									   Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
									   AmountQ[i1] = c.getString(c.getColumnIndex("Amount")) ;
									   c.moveToNext();		
								   	     } 
				  		       }
							  }
				  		         
				       if (c != null) c.close();
				       // The database is closed here; later calls must reopen it through sampleDB.
				       sampleDB.close();
				       adapterlist = new CustomListAdapterthree(getActivity(), SNQ,GrpQ,AmountQ);
				       lvList.setAdapter(adapterlist);

							  // listening to single list item on click
							  	lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								   @Override
								   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

							 		// The tapped row's SN is passed as the string extra "SN" to
							 		// cashdetail, which opens that single record.
							 		Bundle b = new Bundle();
							 		b.putString("SN", SNQ[position].toString());

							 		Intent intObj = new Intent(getActivity(), cashdetail.class);
							 		intObj.putExtras(b);
							 		startActivity(intObj);
							       }
							 });
}
			  catch (  SQLiteException e){
				  // SQLite errors are shown in the info text view instead of a toast.
				  txtinfo.setText(e.getMessage());

			  }
	  }

	/**
	 * Counts every cash row regardless of date and shows the count in the activity title.
	 */
	public void getcount() {
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM cash";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total Data   " + cnt.toString());
		}
	}

	/**
	 * Same count as the first query in getdatafromtwodates, for a given range, stored in cnt and
	 * shown in the title.
	 */
	public void getcountfromtwodates(String date1, String date2) {
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM cash " +
				"where Remark_Date >= ? and Remark_Date <= ?";
		Cursor c = sampleDB.rawQuery(query, new String[] { String.valueOf(date1), String.valueOf(date2) });
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			getActivity().setTitle("Total Data   " + cnt.toString());
		}
	}

	/**
	 * Sums Amount over the given range into total and shows it in txttotal; total is reset to 0.0
	 * first.
	 */
	public void gettotaltwodates(String date1, String date2) {
		total = 0.0;
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String query = "SELECT sum(Amount) FROM cash " +
				"where Remark_Date >= ? and Remark_Date <= ?";
		Cursor c = sampleDB.rawQuery(query, new String[] { String.valueOf(date1), String.valueOf(date2) });
		if (c != null) {
			c.moveToFirst();
			total = c.getDouble(0);
			txttotal.setText(total.toString());
		}
	}

		  /**
		   * Exports the range to cash.xls with a subtotal row after each run of rows that share
		   * the same namex value, then a grand total. Rows are ordered by SN, so a payer whose
		   * rows are not consecutive gets more than one subtotal.
		   */
		  public void convercashdataintoexcel() {

			  String Remark = "-";
			  double total = 0.0;
			  double billtotal = 0.0;
			  int i = 1;
			  int	n = 0;
			  String billnum = "1";

			  sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

				Cursor c = null;

			Environment.getExternalStorageDirectory();
			final String csvFile = "cash.xls";
			// Each export writes to the same cash.xls name in zcommon.MEMBERDATASUBDIRECTORY; the
			// directory is created first if it does not exist.
			final File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);

			if (!directory.isDirectory()) {
				directory.mkdirs();
			}

			try {

			final File file = new File(directory, csvFile);
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));

			WritableWorkbook workbook;
				workbook = Workbook.createWorkbook(file, wbSettings);

				WritableSheet sheet = workbook.createSheet("cash", 0);

			try {

				// Row 0 is the header with eleven columns, 0 to 10; data starts at row 1.
				sheet.addCell(new Label(0, 0, "SN"));
				sheet.addCell(new Label(1, 0, "Group"));
				sheet.addCell(new Label(2, 0, "Name"));
				sheet.addCell(new Label(3, 0, "Property"));
				sheet.addCell(new Label(4, 0, "Property_No"));
				sheet.addCell(new Label(5, 0, "VideBillNo"));
				sheet.addCell(new Label(6, 0, "By"));
				sheet.addCell(new Label(7, 0, "ChequeNo"));
				sheet.addCell(new Label(8, 0, "Date"));
				sheet.addCell(new Label(9, 0, "Amount"));
				sheet.addCell(new Label(10, 0, "Remark"));


			} catch ( SQLiteException e ) {

				return;

			}
			try {
				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();

				String query = "SELECT SN , Grp,namex, videbillnumber, by_ , Ch_No,  " +
								"Remark_Date ,  Amount,  Remark  FROM cash " +
						  			"where Remark_Date >= ? and Remark_Date <= ?  order by   SN asc ";

			// Range bounds come from the two text views at the time of export, not from the last
			// shown list.
			c = sampleDB.rawQuery(query, new String[] { dateone, datetwo });

			if (c != null ) {

				if (  c.moveToFirst()) {


					do {


						String SN = c.getString(c.getColumnIndex("SN"));
						String Grp = c.getString(c.getColumnIndex("Grp"));
						String regno = c.getString(c.getColumnIndex("namex"));

						i = c.getPosition();
					    // billnum starts as the first row's payer, so the first row is not
					    // preceded by a subtotal.
					    if( i == 0){billnum = regno;}
					    // Integer.parseInt throws NumberFormatException if namex is not a whole
					    // number, which ends the export.
					    getmembername(Grp, Integer.parseInt(regno));
						String Name = Namex;
						String Pro = wingx;
						String Propno = accox;
						String videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
						String by_ = c.getString(c.getColumnIndex("by_"));
						String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
						String Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
						String Amount = c.getString(c.getColumnIndex("Amount"));
						i = c.getPosition() + 1;
						if(Namex.equalsIgnoreCase(null)){Namex = "-";}
					  i =	c.getPosition() +n;
						// n is the sheet row. Trace: rows for payer A go to rows 1 and 2; when
						// payer B arrives, n becomes 3 for A's subtotal, then 5, leaving row 4
						// blank before B's first row.
						if(billnum.equalsIgnoreCase(regno)){

							n = n+1;


						} else {n = n +1;

							// subtotal row for the previous member
							sheet.addCell(new Label(0, n, ""));
							sheet.addCell(new Label(1, n, ""));
							sheet.addCell(new Label(2, n, ""));
							sheet.addCell(new Label(3, n, ""));
							sheet.addCell(new Label(4, n, ""));
							sheet.addCell(new Label(5, n, ""));
							sheet.addCell(new Label(6, n, ""));
							sheet.addCell(new Label(7, n, ""));
							sheet.addCell(new Label(8, n, "Total"));
							sheet.addCell(new Label(9, n, String.valueOf(billtotal)));
							sheet.addCell(new Label(10, n, ""));



							// billtotal is reset only after the previous payer's subtotal has been
							// written.
							billtotal = 0.0;n = n+2;
						}

						sheet.addCell(new Label(0, n, SN));
						sheet.addCell(new Label(1, n, Grp));
						sheet.addCell(new Label(2, n, Name));
						sheet.addCell(new Label(3, n, Pro));
						sheet.addCell(new Label(4, n, Propno));
						sheet.addCell(new Label(5, n, videbillnumber));
						sheet.addCell(new Label(6, n, by_));
						sheet.addCell(new Label(7, n, Ch_No));
						sheet.addCell(new Label(8, n, Remark_Date));
						sheet.addCell(new Label(9, n, Amount));
						sheet.addCell(new Label(10, n, Remark));
						// Each amount is added to both the running payer subtotal and the grand
						// total; a non-numeric Amount throws NumberFormatException.
						billtotal = billtotal + Double.parseDouble(Amount);
						total = total + Double.parseDouble(Amount);






						// Remembers this row's payer so the next row can tell whether a new group
						// starts.
						billnum = regno;

					} while (c.moveToNext());
					// The last group never meets a payer change inside the loop, so its subtotal
					// is written here. If the last data row is 5, the subtotal goes to 6, n
					// becomes 8 and the grand total lands on row 10.
					n = n+1;
					sheet.addCell(new Label(0, n, ""));
					sheet.addCell(new Label(1, n, ""));
					sheet.addCell(new Label(2, n, ""));
					sheet.addCell(new Label(3, n, ""));
					sheet.addCell(new Label(4, n, ""));
					sheet.addCell(new Label(5, n, ""));
					sheet.addCell(new Label(6, n, ""));
					sheet.addCell(new Label(7, n, ""));
					sheet.addCell(new Label(8, n, "Total"));
					sheet.addCell(new Label(9, n, String.valueOf(billtotal)));
					sheet.addCell(new Label(10, n, ""));


					n = n+2;
					sheet.addCell(new Label(8, n + 2, "Grand Total"));
					sheet.addCell(new Label(9, n + 2, String.valueOf(total)));
				}

			  }
			  }
			  catch(final SQLiteException u) {

			  }
			  try {
				  c.close();
				 
				  // jxl needs write before close; the file holds no cell data until write runs.
				  workbook.write();
				  workbook.close();

				  Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
				  // After saving, the sheet is opened through zcommon.openFileXLS.
				  zcommon.openFileXLS(file.getPath() ,getActivity());

			  }catch(final SQLiteException ue) {}

			}
			catch(final RowsExceededException e) {


			}

			catch(final WriteException e) {
			}
			catch (final IOException e) {
				Toast.makeText(getActivity(), e.getMessage().toString(),Toast.LENGTH_SHORT).show();

			}


		  }
	/**
	 * Exports the range to cash.xls, ordered by Remark_Date then SN, with one row per record and
	 * only a grand total at the end; the payer comes from memberregno instead of namex.
	 */
	public void convercashdataintoexcelwithouttotal() {

		double total = 0.0;
		double billtotal = 0.0;
		int i = 1;
		int	n = 0;
		String billnum = "1";

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		Cursor c = null;

		Environment.getExternalStorageDirectory();
		final String csvFile = "cash.xls";
		final File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);

		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		try {

			final File file = new File(directory, csvFile);
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));

			WritableWorkbook workbook;
			workbook = Workbook.createWorkbook(file, wbSettings);

			WritableSheet sheet = workbook.createSheet("cash", 0);

			try {

				sheet.addCell(new Label(0, 0, "SN"));
				sheet.addCell(new Label(1, 0, "Group"));
				sheet.addCell(new Label(2, 0, "Name"));
				sheet.addCell(new Label(3, 0, "Property"));
				sheet.addCell(new Label(4, 0, "Property_No"));
				sheet.addCell(new Label(5, 0, "VideBillNo"));
				sheet.addCell(new Label(6, 0, "By"));
				sheet.addCell(new Label(7, 0, "ChequeNo"));
				sheet.addCell(new Label(8, 0, "Date"));
				sheet.addCell(new Label(9, 0, "Amount"));
				sheet.addCell(new Label(10, 0, "Remark"));


			} catch ( SQLiteException e ) {

				return;

			}
			try {
				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();

				String query = "SELECT SN , Grp,memberregno, videbillnumber, by_ , Ch_No,  " +
						"Remark_Date ,  Amount,  Remark  FROM cash " +
						"where Remark_Date >= ? and Remark_Date <= ?  order by Remark_Date asc,  SN asc ";

				c = sampleDB.rawQuery(query, new String[] { dateone, datetwo });

				if (c != null ) {

					if (  c.moveToFirst()) {


						do {


							String SN = c.getString(c.getColumnIndex("SN"));
							String Grp = c.getString(c.getColumnIndex("Grp"));
							String regno = c.getString(c.getColumnIndex("memberregno"));

							i = c.getPosition();
							if( i == 0){billnum = regno;}
							// As in the other export, a non-numeric memberregno throws
							// NumberFormatException, which the RuntimeException handler below
							// rethrows after saving.
							getmembername(Grp,Integer.parseInt(regno));
							String Name = Namex;
							String Pro = wingx;
							String Propno = accox;
							String videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
							String by_ = c.getString(c.getColumnIndex("by_"));
							String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
							String Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
							String Amount = c.getString(c.getColumnIndex("Amount"));
							String Remark = "-";
							i = c.getPosition() + 1;
							// A missing name becomes "-", the same text used for the Remark
							// column.
							if(Namex == null){Namex = Remark; Name = Namex;}
							// n rises by 1 here and by 1 more in either branch, so each record
							// advances two rows: records go to rows 2, 4, 6 and so on, each
							// followed by a blank row.
							n = n + 1;
							i = c.getPosition() + n;
							if(billnum.equalsIgnoreCase(regno)){

								n = n + 1;


							} else {billtotal = 0.0;n = n +1;

							}
							// Empty wing or acco values are shown as "-"; both start as "-" in
							// getmembername, so they are empty only when the lookup returned empty
							// text.
							if(Pro.equalsIgnoreCase("")){Pro = "-";}
							if(Propno.equalsIgnoreCase("")){Propno = "-";}
							sheet.addCell(new Label(0, n, SN));
							sheet.addCell(new Label(1, n, Grp));
							sheet.addCell(new Label(2, n, Name));
							sheet.addCell(new Label(3, n, Pro));
							sheet.addCell(new Label(4, n, Propno));
							sheet.addCell(new Label(5, n, videbillnumber));
							sheet.addCell(new Label(6, n, by_));
							sheet.addCell(new Label(7, n, Ch_No));
							sheet.addCell(new Label(8, n, Remark_Date));
							sheet.addCell(new Label(9, n, Amount));
							sheet.addCell(new Label(10, n, Remark));
							billtotal = billtotal + Double.parseDouble(Amount);
							total = total + Double.parseDouble(Amount);

							billnum = regno;

						} while (c.moveToNext());
						n = n+2;
						// With the last record on row 2k, n becomes 2k+2 and the grand total is
						// written at row 2k+4.
						sheet.addCell(new Label(8, n + 2, "Grand Total"));
						sheet.addCell(new Label(9, n + 2, String.valueOf(total)));
					}

				}
			}
			catch(final SQLiteException u) {

			}
			catch(final RuntimeException u) {
				// On a runtime failure the rows written so far are still saved to the file before
				// the exception is rethrown to the button handler.
				if (c != null) c.close();
				workbook.write();
				workbook.close();
				throw u;
			}
			// The normal path: close the cursor, save and close the workbook, report the folder
			// and open the file.
			try {
				c.close();
				
				workbook.write();
				workbook.close();

				Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
				zcommon.openFileXLS(file.getPath() ,getActivity());

			}catch(final SQLiteException ue) {}

		}
		catch(final RowsExceededException e) {


		}

		catch(final WriteException e) {
		}
		catch (final IOException e) {
			Toast.makeText(getActivity(), e.getMessage().toString(),Toast.LENGTH_SHORT).show();

		}


	}
		 
		 /**
		  * Turns the picked day into yyyy-MM-dd for the start field. DatePicker months start at 0,
		  * so month 2 and day 5 first become "3/5/year", which Date.parse reads as March 5 in
		  * local time; SimpleDateFormat then formats those milliseconds as "year-03-05",
		  * zero-padded to match the stored dates.
		  */
		 private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int selectedYear,
					int selectedMonth, int selectedDay) {

				String year1 = String.valueOf(selectedYear);
				String month1 = String.valueOf(selectedMonth + 1);
				String day1 = String.valueOf(selectedDay);
				// Show selected date
				txtdate.setText(month1 + "/"
						+ day1 + "/" + year1);

				String Remark_Date = txtdate.getText().toString();

			   	SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
				// Date.parse returns milliseconds, which DateFormat.format accepts as a Number.
				String d = f.format(Date.parse(Remark_Date));
				txtdate.setText(d);

			}
		};
		/**
		 * Same conversion as datePickerListener, applied to the end field txtdate2.
		 */
		private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

			// when dialog box is closed, below method will be called.
			@Override
			public void onDateSet(DatePicker view, int selectedYear,
								  int selectedMonth, int selectedDay) {

				String year1 = String.valueOf(selectedYear);
				String month1 = String.valueOf(selectedMonth + 1);
				String day1 = String.valueOf(selectedDay);
				// Show selected date
				txtdate2.setText(month1 + "/"
						+ day1 + "/" + year1);
				String Remark_Date = txtdate2.getText().toString();

			   	SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
				String d = f.format(Date.parse(Remark_Date));
				txtdate2.setText(d);
			}
		};

	/**
	 * Looks up a payer's Namex, wing and acco by SN in the member or nonmember table, chosen by
	 * the group text, and returns them through Namex, wingx and accox.
	 */
	public void getmembername(String groupx, Integer SN) {
		// Resetting first means an unknown group or a missing SN leaves all three values as "-"
		// instead of the previous payer's data.
		Namex = "-"; wingx = "-"; accox = "-";
		// Reopens the shared handle when a caller has closed it or never opened it.
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		}
		// Group names are matched ignoring case; only "member" and "Non Member" trigger a lookup.
		if( groupx.equalsIgnoreCase("member")) {
			// SN is an Integer, so the concatenated query text contains only its digits.
			String query = "SELECT Namex,wing,acco FROM member where SN = " + SN;
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					Namex = c.getString(c.getColumnIndex("Namex"));
					wingx = c.getString(c.getColumnIndex("wing"));
					accox = c.getString(c.getColumnIndex("acco"));

				}
				c.close();

			}
		}else if(groupx.equalsIgnoreCase("Non Member")) {
			// Same lookup against the nonmember table, which uses the same three column names.
			String query = "SELECT Namex,wing,acco FROM nonmember where SN = " + SN;
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					Namex = c.getString(c.getColumnIndex("Namex"));
					wingx = c.getString(c.getColumnIndex("wing"));
					accox = c.getString(c.getColumnIndex("acco"));

				}
				c.close();
			}
		}
	}

}
