/*
 * A fragment that lets the user pick a date range, lists the cash records whose Remark_Date falls
 * inside it with their count and summed Amount, and exports them to an .xls workbook through jxl.
 * onCreateView sets both date texts and wires two DatePickerDialogs whose listeners write
 * yyyy-MM-dd text into txtdate and txtdate2. The Show button reads those texts and calls
 * getdatafromtwodates, which fills parallel String arrays for CustomListAdapterthree; tapping a
 * row opens cashdetail for that SN. The export methods read the same texts and walk the matching
 * rows, resolving each person through getmembername, which hands results back in the Namex, wingx
 * and accox fields rather than a return value. Every database method reopens sampleDB from
 * zcommon.commondatabase before querying.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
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

public class querycash_f extends Fragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

        TextView txtdate, txtdate2;
        DatePickerDialog datePicker;
        DatePickerDialog datePicker2;
        /**
         * Filled in onCreateView from the parts of zcommon.date1 and used to build the earliest
         * date both pickers allow; BILLMONTH is stored zero-based for Calendar.
         */
        Integer BILLDAY=0,BILLMONTH=0,BILLYEAR=0;
        String dateone,datetwo;
    TextView txtinfo,txtwelcome,txttotal;
    String dbName= zcommon.commondatabase;
    private static final String tableName = "cash";
        /**
         * cnt holds the row count from the last count query and sizes the arrays in
         * getdatafromtwodates, so the row loop there is bounded by it, not by the cursor.
         */
        Integer SN = 0,cnt;
        Double total;
        String Grp="-",Name="-",videbillnumber="-",by_="-",Ch_No="-",Remark_Date="-",Amount="-",Remark="-";
        /**
         * Parallel arrays indexed by list position: entry i of each array describes the same cash
         * row. The Show handler sets them to null, and getdatafromtwodates replaces them with
         * arrays sized to cnt.
         */
        String[] SNQ = new String[4],GrpQ= new String[4],NameQ= new String[4],videbillnumberQ= new String[4],by_Q= new String[4],Ch_NoQ= new String[4]
                ,Remark_DateQ= new String[4],AmountQ= new String[4],REMARKQ= new String[4];
        String[] totalx = new String[4];
       /**
        * Output slots of getmembername: each call resets them to "-" and then overwrites them from
        * the member or nonmember row, and the export loops read them right after the call.
        */
       String Namex=null,wingx=null,accox=null;
    /**
     * Reassigned by every method that opens the database; only getdatafromtwodates closes the
     * previous handle before reopening.
     */
    SQLiteDatabase sampleDB = null;
    Cursor mCursor;
    SimpleCursorAdapter mAdapter;
    CustomListAdapterthree adapterlist;
    ListView lvList;

    public querycash_f() {
        // Required empty public constructor
    }
    /**
     * Turns the picked day into yyyy-MM-dd text in txtdate, the same pattern the range queries
     * compare against Remark_Date.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            String year1 = String.valueOf(selectedYear);
            // DatePicker months are zero-based, so selectedMonth 2 with day 5 becomes "3/5/<year>"
            // here and "<year>-03-05" after the reformat below.
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            TextView txtdate = (TextView) getView().findViewById(R.id.txtdate);
            txtdate.setText(month1 + "/" + day1 + "/" + year1);
            String Remark_Date = txtdate.getText().toString();
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd"); 
            // Date.parse reads the M/d/yyyy text back as a local date, and the formatter zero-pads
            // month and day so the text sorts correctly as a string.
            String d = f.format(new Date(Date.parse(Remark_Date))); 
            txtdate.setText(d);
        }
    };


    /**
     * Same conversion as the first listener, writing into txtdate2, the upper bound of the range.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            TextView txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);
            txtdate2.setText(month1 + "/" + day1 + "/" + year1);
            String Remark_Date = txtdate2.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String d = f.format(new Date(Date.parse(Remark_Date)));
            txtdate2.setText(d);
        }
    };

    /**
     * Inflates the layout, sets the starting range, limits both pickers to one year from
     * zcommon.date1, and wires the show, date and export buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         final View view = inflater.inflate(R.layout.querycash, container, false);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtdate2 = (TextView) view.findViewById(R.id.txtdate2);
        txtinfo=(TextView)view.findViewById(R.id.txtinfo);
        txtwelcome=(TextView)view.findViewById(R.id.txtwelcome);
        txttotal=(TextView)view.findViewById(R.id.txttotal);
        lvList = (ListView) view.findViewById(R.id.lvList);
        Calendar c = Calendar.getInstance();

        // Both fields first show today in yyyy-MM-dd, so a Show tap before any picking queries a
        // single day.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtdate.setText(formattedDate);
        txtdate2 = (TextView) view.findViewById(R.id.txtdate2);
        txtdate2.setText(formattedDate);

        // The lower bound is then replaced with the shared zcommon.date1, so the default range
        // runs from that date to today.
        txtdate.setText(zcommon.date1);


        
        Calendar cc = Calendar.getInstance();  

        try {  
        // Re-parsing today's formatted text yields the same day; if parsing fails, cc still holds
        // the current time, so nedate is today either way.
        cc.setTime(df.parse(formattedDate.toString()));  
        } catch(ParseException | android.net.ParseException e) {  

        }

      String nedate = df.format(cc.getTime());
      // Publishes the upper bound to zcommon.date2 before showing it in txtdate2.
      zcommon.date2=nedate;
      txtdate2.setText(zcommon.date2);
        
    Button btnshow = (Button) view.findViewById(R.id.btnshow);
        // Re-reads both date texts from the live view, drops the old arrays and reloads the list;
        // any exception, including a null message, ends in the catch and is shown as a toast.
        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    txtdate = (TextView) getView().findViewById(R.id.txtdate);
                    txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);
                    dateone =txtdate.getText().toString();
                    datetwo =txtdate2.getText().toString();
                    // Clearing the arrays first means a failed reload cannot leave rows from the
                    // previous range paired with the new total.
                    SNQ = null; GrpQ= null; NameQ= null; videbillnumberQ= null; by_Q= null; Ch_NoQ= null;
                        Remark_DateQ= null; AmountQ= null; REMARKQ= null;
                    totalx=null;
                getdatafromtwodates(dateone,datetwo);


                }
                catch (Exception ex) {
                    Toast.makeText(getActivity(), ex.getMessage().toString(),
                            Toast.LENGTH_LONG).show();
                }

            }
        });

        Calendar cal = Calendar.getInstance();
        // Creating an instance of DatePicker dialog
        datePicker = new DatePickerDialog(getActivity(), datePickerListener, cal
                .get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                .get(Calendar.DAY_OF_MONTH));

        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
        // Creating an instance of DatePicker dialog
        datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2, cal2
                .get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2
                .get(Calendar.DAY_OF_MONTH));

        // zcommon.date1 must be "year-month-day" with numeric parts: index 0 is the year, 1 the
        // month, 2 the day. Any other shape throws here, inside onCreateView.
        String[] calend=zcommon.date1.split("-");
        BILLDAY= Integer.parseInt(calend[2]);
        BILLMONTH=Integer.parseInt(calend[1])-1;
        BILLYEAR=Integer.parseInt(calend[0]);
         // A fresh Calendar keeps the current time of day, so the minimum is that day at the
         // present clock time rather than midnight.
         cal= Calendar.getInstance();
        cal.set(Calendar.MONTH,BILLMONTH);
        cal.set(Calendar.YEAR,BILLYEAR);
        cal.set(Calendar.DATE,BILLDAY);

            // the bill date is the earliest selectable date
            datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
            // Both pickers share the same lower bound, so neither end of the range can be set
            // before zcommon.date1.
            datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());

            // Add one year of maximum limit
            cal.add(Calendar.YEAR,1);

            // After the one-year add, both pickers stop twelve months after zcommon.date1.
            datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
            datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());


        Button btndate = (Button) view.findViewById(R.id.btndatex);
        btndate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Not cancelable means the back key and outside taps do not dismiss the
                    // dialog; it closes through its own buttons.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();

                } catch (Exception ex) {

                }

            }
        });


        Button btndate2 = (Button) view.findViewById(R.id.btndatex2);
        btndate2.setOnClickListener(new View.OnClickListener() {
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

        Button btnexcel = (Button) view.findViewById(R.id.btnexcel);
        btnexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Export with per-person subtotals; a RuntimeException rethrown from inside
                    // the export reaches this catch and is shown as a toast.
                    convercashdataintoexcel();

                }catch(Exception ex){
                    Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_LONG).show();

                }
            }

        });

        return view;
    }

    /**
     * Runs three queries over the same inclusive range: a count that sizes the arrays, a sum shown
     * in txttotal, and the row query that fills the arrays and list.
     */
    public void getdatafromtwodates(String date1,String date2){

        
        try {
        
        txtinfo.setText("All Data as per Dates");
        // Closes any handle left from an earlier reload before opening a new one.
        if (sampleDB != null) sampleDB.close();
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        String queryz = "SELECT count(SN) FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
        Cursor cz = sampleDB.rawQuery(queryz, new String[]{date1, date2});

        if(cz!=null) {
            cz.moveToFirst();
            cnt =  cz.getInt(0);
            // The activity title shows the count for the range.
            getActivity().setTitle("Total Data   "+cnt.toString());
            cz.close();
        }
        // Arrays are sized to the count, so the row loop below fills exactly cnt entries.
        SNQ = new String[cnt];  GrpQ= new String[cnt];  NameQ= new String[cnt];  videbillnumberQ= new String[cnt];  by_Q= new String[cnt];
        Ch_NoQ= new String[cnt];  Remark_DateQ= new String[cnt];  AmountQ= new String[cnt]; REMARKQ= new String[cnt];
        total=0.0;
        // Sums Amount over the same bounds; the result goes to txttotal as Double.toString, for
        // example 1500.0.
        String querycount = "SELECT sum(Amount) FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
    Cursor cx = sampleDB.rawQuery(querycount, new String[]{date1, date2});
        
        if(cx!=null) {
            cx.moveToFirst();
            total=cx.getDouble(0);
            txttotal.setText(total.toString());
            cx.close();
        }


    
        // No ORDER BY here, so list order is whatever SQLite returns, unlike the export queries.
        String query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "+ tableName +" where Remark_Date >= ? and Remark_Date <= ?";
            Cursor c = sampleDB.rawQuery(query, new String[]{date1, date2});
            if (c != null ) {
                if  (c.moveToFirst()) {
                    // The loop runs cnt times and calls moveToNext after each row, so it relies on
                    // the row query returning the same number of rows as the count query.
                    for (Integer i=0; i<cnt; i++) {
                       SNQ[i]= c.getString(c.getColumnIndex("SN"));
                        // The list label joins group and the Namex column, for example "member :
                        // 12".
                        GrpQ[i]= c.getString(c.getColumnIndex("Grp"))+" : "+c.getString(c.getColumnIndex("Namex"));
                        NameQ[i]= c.getString(c.getColumnIndex("Namex"));
                        videbillnumberQ[i]= c.getString(c.getColumnIndex("videbillnumber"));
                        by_Q[i]= c.getString(c.getColumnIndex("by_"));
                        Ch_NoQ[i]= c.getString(c.getColumnIndex("Ch_No"));
                        Remark_Date= c.getString(c.getColumnIndex("Remark_Date"));
                        AmountQ[i]= c.getString(c.getColumnIndex("Amount"));
                        c.moveToNext();
                    }

                }

            }
            if (c != null) c.close();
            // The adapter receives only the SN, label and amount arrays; the other arrays are
            // filled but not passed to it.
            adapterlist = new CustomListAdapterthree(getActivity(), SNQ,GrpQ,AmountQ);
            lvList = (ListView) getView().findViewById(R.id.lvList);
            lvList.setAdapter(adapterlist);
            // Position maps straight into SNQ because the adapter was built from that array in the
            // same order.
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle b = new Bundle();
                    // cashdetail receives the record's SN as the "SN" extra.
                    b.putString("SN", SNQ[position].toString());
                    Intent intObj = new Intent(getActivity(), cashdetail.class);
                    intObj.putExtras(b);
                    startActivity(intObj);
                }


            });

        }

        catch (SQLiteException se) {
            // SQLite errors are shown in txtinfo in place of the heading text.
            txtinfo.setText( se.getMessage());
        }


    }

    /**
     * Counts every row in the cash table and shows it in the activity title; this cursor is not
     * closed here.
     */
    public void getcount(){
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query = "SELECT count(SN) FROM "+ tableName;
        Cursor c = sampleDB.rawQuery(query, null);


        if(c!=null) {
            c.moveToFirst();
            cnt =  c.getInt(0);
            getActivity().setTitle("Total Data   "+cnt.toString());
        }


    }

    /**
     * Same count as the first query in getdatafromtwodates, for an inclusive Remark_Date range.
     */
    public void getcountfromtwodates(String date1,String date2){
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query = "SELECT count(SN) FROM "+ tableName +" where Remark_Date >= ? and Remark_Date <= ?";
        Cursor c = sampleDB.rawQuery(query, new String[]{date1, date2});


        if(c!=null) {
            c.moveToFirst();
            cnt =  c.getInt(0);
            
            getActivity().setTitle("Total Data   "+cnt.toString());
        }


    }

     /**
      * Sums Amount over the range into the total field and txttotal, matching the second query in
      * getdatafromtwodates.
      */
     public void gettotaltwodates(String date1,String date2){

        total=0.0;
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query = "SELECT sum(Amount) FROM "+ tableName +" where Remark_Date >= ? and Remark_Date <= ?";
        Cursor c = sampleDB.rawQuery(query, new String[]{date1, date2});


        if(c!=null) {
            c.moveToFirst();
            total = c.getDouble(0);
            txttotal.setText(total.toString());
        }


    }


    /**
     * Writes cash.xls into zcommon.MEMBERDATASUBDIRECTORY. Row 0 holds 11 headers; data rows are
     * ordered by date then SN and grouped by the Namex column value, with a "Total" row each time
     * that value changes, a final subtotal, and a Grand Total. On success, the file opens in an
     * external viewer.
     */
    public void convercashdataintoexcel() {
        double total=0.0;
        double billtotal=0.0; int n=0;
        // Placeholder only; the first row overwrites it, so the first record never triggers a
        // subtotal.
        String billnum="1";
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        Cursor c =null;
            Environment.getExternalStorageDirectory();

            String csvFile = tableName + ".xls";
            // Built from the shared path; mkdirs creates every missing parent directory.
            File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);

            // have the object build the directory
            // structure, if needed.
            if (!directory.isDirectory()) {
                directory.mkdirs();
            }

            try {
                File file = new File(directory, csvFile);
                // create a new file object
                WorkbookSettings wbSettings = new WorkbookSettings();

                wbSettings.setLocale(new Locale("en", "EN"));

                // Creates the target file; no cells reach disk until workbook.write below.
                WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
                WritableSheet sheet = workbook.createSheet(tableName, 0);
              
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


                    try{

                        // Reads the range from the live views, so the export uses whatever text is
                        // showing, not the values stored by the last Show tap.
                        txtdate = (TextView) getView().findViewById(R.id.txtdate);
                        txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);
                        dateone =txtdate.getText().toString();
                        datetwo =txtdate2.getText().toString();


                        String query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "+ tableName +" where Remark_Date >= ? and Remark_Date <= ?  order by Remark_Date asc,  SN asc ";
                        c = sampleDB.rawQuery(query, new String[]{dateone, datetwo});

                        if( c != null && c.moveToFirst() ) {

                           do {

                               String SN =c.getString(c.getColumnIndex("SN"));
                               String Grp =c.getString(c.getColumnIndex("Grp"));
                               // The Namex column holds a number that keys the member or nonmember
                               // table, not a person's name.
                               String regno =c.getString(c.getColumnIndex("Namex"));

                               Integer i=c.getPosition();
                               if(i ==0) { billnum=regno;}
// parseInt throws NumberFormatException on a non-numeric value; that RuntimeException is caught
// below, which deletes the partial file and rethrows.
getmembername(Grp,Integer.parseInt(regno));
                               // These locals take the values getmembername just wrote into the
                               // fields, so this must run after that call.
                               String Name =Namex;
                               String Pro =wingx;
                               String Propno =accox;
                               String videbillnumber =c.getString(c.getColumnIndex("videbillnumber"));
                               String by_ =c.getString(c.getColumnIndex("by_"));
                               String Ch_No =c.getString(c.getColumnIndex("Ch_No"));
                               String Remark_Date =c.getString(c.getColumnIndex("Remark_Date"));
                               String Amount =c.getString(c.getColumnIndex("Amount"));
                               String Remark ="-";

                               Integer count = c.getPosition()+1;
                              if(Namex == null){ Namex ="-";}

                               
                               Integer rowPos = c.getPosition()+n;
                               
                              // Same person as the previous row: advance one row. Changed person:
                              // write the previous person's subtotal on the next row, then skip
                              // two rows. Trace for two rows of person A and one of B: A at rows 1
                              // and 2, A's subtotal at row 3, B at row 5.
                              if (billnum.equalsIgnoreCase(regno)) {
                               n=n+1;
                              } else  {
                               // subtotal row for the previous bill
                               n=n+1;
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
   // Reset after the subtotal is written and before the new person's amount is added below.
   billtotal=0.0;
                               n=n+2;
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

                // parseDouble throws on a null or non-numeric Amount; this ends the export through
                // the RuntimeException catch.
                billtotal=billtotal+Double.parseDouble(Amount);

                               total =total+Double.parseDouble(Amount);

                               billnum=regno;
                            
                            }while( c.moveToNext() );

                           // subtotal row for the last bill
                           n=n+1;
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
                
                               n=n+2;

                           // Two rows are skipped, then the grand total is written two rows
                           // further down; in the trace, n goes from 6 to 8, and "Grand Total"
                           // lands on row 10.
                           sheet.addCell(new Label(8, n+2, "Grand Total"));
                           sheet.addCell(new Label(9, n+2, String.valueOf(total)));

                   }
              } catch( SQLiteException se ) {
                  // On an SQLite error, the message is shown, the cursor and workbook are closed,
                  // and the partial file is deleted before returning, so no half-written sheet
                  // remains.
                  Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_SHORT).show();
                  if (c != null) c.close();
                  workbook.close();
                  file.delete();
                  return;
              } catch( RuntimeException re ) {
                  if (c != null) c.close();
                  workbook.close();
                  file.delete();
                  // Other runtime failures clean up the same way and then propagate to the
                  // button's handler.
                  throw re;
              }

                try {
                    c.close();
                    // write must come before close for the cells to reach the file.
                    workbook.write();
                    workbook.close();
                    Toast.makeText(getActivity(),
                            "Data Exported in a Excel Sheet "+zcommon.MEMBERDATASUBDIRECTORY,
                            Toast.LENGTH_SHORT).show();
                    new File(zcommon.MEMBERDATASUBDIRECTORY);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
        // Asks any installed app that handles the Excel MIME type to open the file just written.
        intent.setDataAndType(Uri.fromFile(file),
                              "application/vnd.ms-excel");
        startActivity(intent);
                } catch (SQLiteException e) {
                } catch (RowsExceededException e) {
                } catch (WriteException e) {
                } catch (IOException e) {
                    Toast.makeText(getActivity(), e.getMessage().toString(),Toast.LENGTH_SHORT).show();
                }
            } catch (RowsExceededException e) {
            } catch (WriteException e) {
            } catch (IOException e) {
                Toast.makeText(getActivity(), e.getMessage().toString(),Toast.LENGTH_SHORT).show();
            }
        
    }


    /**
     * Writes the same cash.xls without subtotal rows: data rows ordered by SN only, then a Grand
     * Total. It overwrites any workbook from the grouped export.
     */
    public void convercashdataintoexcelwithouttotal() {
        double total=0.0;
        double billtotal=0.0; int n=0;
        String billnum="1";
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        Cursor c =null;
            Environment.getExternalStorageDirectory();

            String csvFile = tableName + ".xls";
            File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);

            // have the object build the directory
            // structure, if needed.
            if (!directory.isDirectory()) {
                directory.mkdirs();
            }

            try {
                File file = new File(directory, csvFile);
                // create a new file object
                WorkbookSettings wbSettings = new WorkbookSettings();

                wbSettings.setLocale(new Locale("en", "EN"));

                WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
                WritableSheet sheet = workbook.createSheet(tableName, 0);
              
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


                    try{

                        txtdate = (TextView) getView().findViewById(R.id.txtdate);
                        txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);
                        dateone =txtdate.getText().toString();
                        datetwo =txtdate2.getText().toString();


                        String query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "+ tableName +" where Remark_Date >= ? and Remark_Date <= ?  order by   SN asc ";
                        c = sampleDB.rawQuery(query, new String[]{dateone, datetwo});

                        if( c != null && c.moveToFirst() ) {

                           do {

                               String SN =c.getString(c.getColumnIndex("SN"));
                               String Grp =c.getString(c.getColumnIndex("Grp"));
                               String regno =c.getString(c.getColumnIndex("Namex"));

                               Integer i=c.getPosition();
                               if(i ==0) { billnum=regno;}
getmembername(Grp,Integer.parseInt(regno));
                               String Name =Namex;
                               String Pro =wingx;
                               String Propno =accox;
                               String videbillnumber =c.getString(c.getColumnIndex("videbillnumber"));
                               String by_ =c.getString(c.getColumnIndex("by_"));
                               String Ch_No =c.getString(c.getColumnIndex("Ch_No"));
                               String Remark_Date =c.getString(c.getColumnIndex("Remark_Date"));
                               String Amount =c.getString(c.getColumnIndex("Amount"));
                               String Remark ="-";

                               Integer count = c.getPosition()+1;
                              if(Namex.equalsIgnoreCase(null)){ Namex ="-";}

                               // n rises by two for each record, whichever branch runs, so data
                               // fills rows 2, 4, 6 and so on, with a blank row between records.
                               n=n+1;
                               Integer rowPos = c.getPosition()+n;
                               
                              if (billnum.equalsIgnoreCase(regno)) {
                               n=n+1;
                              } else  {
                               // new bill: reset its subtotal
                               
                               billtotal=0.0;
                               n=n+1;
                               }
                               // Empty wing or acco values are shown as "-" so no cell is left
                               // blank.
                               if(Pro.equalsIgnoreCase("")){ Pro ="-";}
                               if(Propno.equalsIgnoreCase("")){ Propno ="-";}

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

                billtotal=billtotal+Double.parseDouble(Amount);

                               total =total+Double.parseDouble(Amount);

                               billnum=regno;
                            
                            }while( c.moveToNext() );

                           // grand total row
                n=n+2;

                           sheet.addCell(new Label(8, n+2, "Grand Total"));
                           sheet.addCell(new Label(9, n+2, String.valueOf(total)));

                   }
              } catch( SQLiteException se ) {
              }

                try {
                    c.close();
                    workbook.write();
                    workbook.close();
                    Toast.makeText(getActivity(),
                            "Data Exported in a Excel Sheet "+zcommon.MEMBERDATASUBDIRECTORY,
                            Toast.LENGTH_SHORT).show();
                    new File(zcommon.MEMBERDATASUBDIRECTORY);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file),
                              "application/vnd.ms-excel");
        startActivity(intent);
                } catch (SQLiteException e) {
                } catch (RowsExceededException e) {
                } catch (WriteException e) {
                } catch (IOException e) {
                    Toast.makeText(getActivity(), e.getMessage().toString(),Toast.LENGTH_SHORT).show();
                }
            } catch (RowsExceededException e) {
            } catch (WriteException e) {
            } catch (IOException e) {
                Toast.makeText(getActivity(), e.getMessage().toString(),Toast.LENGTH_SHORT).show();
            }
        
    }


    /**
     * Same layout and row spacing as the SN-ordered cash export, but saved as bank.xls with a
     * sheet named "bank"; the rows still come from the table in tableName.
     */
    public void converbankdataintoexcelwithouttotal() {
        double total=0.0;
        double billtotal=0.0; int n=0;
        String billnum="1";
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        Cursor c =null;
            Environment.getExternalStorageDirectory();

            String csvFile = "bank" + ".xls";
            File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);

            // have the object build the directory
            // structure, if needed.
            if (!directory.isDirectory()) {
                directory.mkdirs();
            }

            try {
                File file = new File(directory, csvFile);
                // create a new file object
                WorkbookSettings wbSettings = new WorkbookSettings();

                wbSettings.setLocale(new Locale("en", "EN"));

                WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
                // The sheet name differs from the cash exports, but the header row is identical.
                WritableSheet sheet = workbook.createSheet("bank", 0);
              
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


                    try{

                        txtdate = (TextView) getView().findViewById(R.id.txtdate);
                        txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);
                        dateone =txtdate.getText().toString();
                        datetwo =txtdate2.getText().toString();


                        // The query reads the cash table through tableName, with the same columns
                        // and SN order as the cash export.
                        String query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "+ tableName +" where Remark_Date >= ? and Remark_Date <= ?  order by   SN asc ";
                        c = sampleDB.rawQuery(query, new String[]{dateone, datetwo});

                        if( c != null && c.moveToFirst() ) {

                           do {

                               String SN =c.getString(c.getColumnIndex("SN"));
                               String Grp =c.getString(c.getColumnIndex("Grp"));
                               String regno =c.getString(c.getColumnIndex("Namex"));

                               Integer i=c.getPosition();
                               if(i ==0) { billnum=regno;}
getmembername(Grp,Integer.parseInt(regno));
                               String Name =Namex;
                               String Pro =wingx;
                               String Propno =accox;
                               String videbillnumber =c.getString(c.getColumnIndex("videbillnumber"));
                               String by_ =c.getString(c.getColumnIndex("by_"));
                               String Ch_No =c.getString(c.getColumnIndex("Ch_No"));
                               String Remark_Date =c.getString(c.getColumnIndex("Remark_Date"));
                               String Amount =c.getString(c.getColumnIndex("Amount"));
                               String Remark ="-";

                               Integer count = c.getPosition()+1;
                              if(Namex.equalsIgnoreCase(null)){ Namex ="-";}

                               // As in the cash export, each record advances n by two, so records
                               // sit on even rows.
                               n=n+1;
                               Integer rowPos = c.getPosition()+n;
                               
                              if (billnum.equalsIgnoreCase(regno)) {
                               n=n+1;
                              } else  {
                               // new bill: reset its subtotal
                               
                               billtotal=0.0;
                               n=n+1;
                               }
                               if(Pro.equalsIgnoreCase("")){ Pro ="-";}
                               if(Propno.equalsIgnoreCase("")){ Propno ="-";}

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

                billtotal=billtotal+Double.parseDouble(Amount);

                               total =total+Double.parseDouble(Amount);

                               billnum=regno;
                            
                            }while( c.moveToNext() );

                           // grand total row
                n=n+2;

                           sheet.addCell(new Label(8, n+2, "Grand Total"));
                           sheet.addCell(new Label(9, n+2, String.valueOf(total)));

                   }
              } catch( SQLiteException se ) {
              }

                try {
                    c.close();
                    workbook.write();
                    workbook.close();
                    Toast.makeText(getActivity(),
                            "Data Exported in a Excel Sheet "+zcommon.MEMBERDATASUBDIRECTORY,
                            Toast.LENGTH_SHORT).show();
                    new File(zcommon.MEMBERDATASUBDIRECTORY);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file),
                              "application/vnd.ms-excel");
        startActivity(intent);
                } catch (SQLiteException e) {
                } catch (RowsExceededException e) {
                } catch (WriteException e) {
                } catch (IOException e) {
                    Toast.makeText(getActivity(), e.getMessage().toString(),Toast.LENGTH_SHORT).show();
                }
            } catch (RowsExceededException e) {
            } catch (WriteException e) {
            } catch (IOException e) {
                Toast.makeText(getActivity(), e.getMessage().toString(),Toast.LENGTH_SHORT).show();
            }
        
    }

/**
 * Resolves a person's name, wing and acco by SN: "member" reads the member table, and "Non Member"
 * reads nonmember. Both tests ignore case. Any other group, or no matching row, leaves all three
 * fields at "-". groupx must not be null.
 */
public void getmembername (String groupx, Integer SN){
        // Reset first so values from the previous record never carry over when no lookup runs or
        // no row matches.
        Namex = "-";
        wingx= "-";
        accox="-";
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    if (groupx.equalsIgnoreCase("member")) {
        // SN is an Integer, so only its decimal digits are appended to the SQL text.
        Cursor c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM member where SN = " + SN, null);

        if ((c != null) && c.moveToFirst()) {
            Namex = c.getString(c.getColumnIndex("Namex"));
            wingx = c.getString(c.getColumnIndex("wing"));
            accox = c.getString(c.getColumnIndex("acco"));
        }
        // The cursor is closed in both branches once the values are copied into the fields.
        if (c != null) c.close();
    } else if (groupx.equalsIgnoreCase("Non Member")) {
        Cursor c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM nonmember where SN = " + SN, null);

        if ((c != null) && c.moveToFirst()) {
            Namex = c.getString(c.getColumnIndex("Namex"));
            wingx = c.getString(c.getColumnIndex("wing"));
            accox = c.getString(c.getColumnIndex("acco"));
        }
        if (c != null) c.close();
    }
    }

}
