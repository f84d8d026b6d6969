/*
 * Builds member and non-member ledger reports from a local SQLite database into the scratch table
 * memberreport, then either lists them on screen or writes them to an .xls sheet. Each button
 * reads the group spinner and the two yyyy-MM-dd date fields, empties memberreport, refills it
 * with bill, receipt, balance or expenditure rows, and then showinlist or convertintoexcel reads
 * it back ordered by SN. Every inserted row takes its SN from getlastid, so that order is the
 * insert order and the rows of one person stay together. The fill methods pass values through
 * shared fields (Name, wing, acco, Vide, Datex, Amount, Remark, cnt, the field cursor c,
 * arraybillno, results, grandtotal), so each step overwrites what the one before left, and the
 * call order in the button handlers matters. The handle sampleDB is opened in onCreateView and
 * must exist before any query method runs.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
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

public class d_member_non_member_report extends Fragment {

    /**
     * Dialog for the start date; its listener writes the chosen day into txtdate as yyyy-MM-dd.
     */
    DatePickerDialog datePicker;
    /**
     * Dialog for the end date; its listener writes into txtdate2 in the same format.
     */
    DatePickerDialog datePicker2;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    TextView txtdate, txtdate2, txtinfo, txtwelcome, txttotal;
    private static Context context;
    private static final String tableName = "transactiontable";
    ListView lvList;
    /**
     * Shared cursor that many methods reassign. Some methods also declare a local cursor named c,
     * which hides this field inside their bodies.
     */
    Cursor c;
    CustomListAdapterthree adapterlist;
    /**
     * Row count reused by several methods, both for the activity title and as the size of the
     * parallel arrays below; each writer replaces the value left by the last one.
     */
    Integer cnt;
    String Datex;
    String Vide;
    String acco;
    Double Amount = 0.0;
    Spinner spgroup, spid;
    String wing;
    /**
     * Day, zero-based month and year parsed from zcommon.date1; they set the lower bound of both
     * date pickers.
     */
    Integer BILLDAY = 0;
    Integer BILLMONTH = 0;
    Integer BILLYEAR = 0;
    /**
     * Database name shared through zcommon; every openOrCreateDatabase call in this class uses it.
     */
    String dbName = zcommon.commondatabase;
    Integer SN = 0;
    String Grp = "-";
    String Name = "-";
    String videbillnumber = "-";
    String by_ = "-";
    String Ch_No = "-";
    String Remark_Date = "-";
    Double total;
    Double totalamountofsinglemember = 0.0;
    String Remark = "-";
    /**
     * Parallel arrays, one slot per list row, that feed CustomListAdapterthree. The readers
     * replace them with arrays of length cnt before filling them, so index i in each array
     * describes the same row.
     */
    String[] SNQ = new String[4];
    String[] NameQ = new String[4];
    String[] wingQ = new String[4];
    String[] accoQ = new String[4];
    String[] VideQ = new String[4];
    String[] DatexQ = new String[4];
    String[] AmountQ = new String[4];
    /**
     * Set only by getmembername. Each starts as "-" and is replaced when a member or nonmember row
     * with the requested SN is found.
     */
    String Namex = null;
    String wingx = null;
    String accox = null;
    /**
     * java.sql.Date values. Their toString gives yyyy-mm-dd, and the queries paste that text into
     * string comparisons against the DATEX and Remark_Date columns.
     */
    Date date1;
    Date date2;
    /**
     * results holds person SNs for the spinner and the report loops; arraybillno holds bill SNs
     * and, later, receipt SNs for the member being processed.
     */
    ArrayList<String> groupx = new ArrayList<String>();
    ArrayList<String> arraydata = new ArrayList<String>();
    ArrayList<String> results = new ArrayList<String>();
    ArrayList<String> arraybillno = new ArrayList<String>();
    /**
     * Opened in onCreateView. Several methods reopen it with the same name and replace the handle.
     */
    SQLiteDatabase sampleDB = null;
    /**
     * Running total for the balance and non-member exports. The balance button resets it before
     * filling, getnonmemberreport resets it itself, and it is written into the closing Total row.
     */
    Double grandtotal = 0.0;
    /**
     * Balance of the member being processed: it starts as the amount of the latest bill and each
     * later receipt subtracts from it.
     */
    Double balanceamount = 0.0;
    /**
     * DATEX of the member's latest bill; receipts on or after this date count against the balance.
     */
    String dateofbill=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Inflates the layout, sets the default date range, opens the database, fills the group
     * spinner and wires the date, show and export buttons. The button handlers read the dates back
     * with Date.valueOf, so both fields must hold yyyy-MM-dd text when a button is pressed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_member_non_member_report, container, false);

        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtdate2 = (TextView) view.findViewById(R.id.txtdate2);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txttotal = (TextView) view.findViewById(R.id.txttotal);
        spid = (Spinner) view.findViewById(R.id.spid);
        spgroup = (Spinner) view.findViewById(R.id.spgroup);

        lvList = (ListView) view.findViewById(R.id.lvList);

        // Today's date as yyyy-MM-dd. It is written to both fields, but the lines below overwrite
        // both before the view is returned.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        txtdate = (TextView) view.findViewById(R.id.txtdate);

        txtdate.setText(formattedDate);
        txtdate2 = (TextView) view.findViewById(R.id.txtdate2);

        txtdate2.setText(formattedDate);


        // The start field ends up holding zcommon.presentyearstartdate. The second line replaces
        // the first, and the end date set next is later replaced with today.
        txtdate.setText(zcommon.date1);
        txtdate.setText(zcommon.presentyearstartdate);
        txtdate2.setText(zcommon.presentyearlastdate);

        Calendar cc = Calendar.getInstance();

        // Parses the string just formatted, so cc only holds today's date. A parse failure is
        // swallowed and leaves cc at the current time, which formats to the same day.
        try {
            cc.setTime(df.parse(formattedDate.toString()));
        } catch (ParseException | android.net.ParseException e) {

        }

        // The end field and zcommon.date2 get today's date, which replaces presentyearlastdate set
        // above.
        String nedate = df.format(cc.getTime());
        zcommon.date2 = nedate;
        txtdate2.setText(zcommon.date2);

        // Single handle used by the spinner loaders and every report method. It has to be open
        // before getgroup runs, because loading the spinner queries it at once.
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        // Fills the group spinner and hooks its selection, which loads the SN spinner for the
        // chosen group.
        getgroup();


        Button btnshow = (Button) view.findViewById(R.id.btnshow);
        // Shows the report for the chosen group and date range in the list. Any exception inside,
        // including a badly formatted date, ends as a long Toast with its message.
        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    txtdate = (TextView) view.findViewById(R.id.txtdate);
                    txtdate2 = (TextView) view.findViewById(R.id.txtdate2);



                    // The spinner text picks the branch. It is also stored in the Grp field, which
                    // getmemberreport later passes on.
                    Grp = spgroup.getSelectedItem().toString();
                    // Date.valueOf accepts only yyyy-[m]m-[d]d text and throws
                    // IllegalArgumentException otherwise; the catch below turns that into a Toast.
                    date1 = Date.valueOf(txtdate.getText().toString());
                    date2 = Date.valueOf(txtdate2.getText().toString());
                    if (Grp.equalsIgnoreCase("Member")) {
                        //This for showing list first details


                        deletememberreportdata();
                        // getreportallbill refills the list before each member's receipts are
                        // added, so the list is shown again once every member is done.
                        getmemberreport(date1, date2);
                        showinlist();

                    }
                    else if (Grp.equalsIgnoreCase("Non Member")) {
                        // Non-member receipts already add to grandtotal, and gettotal then sums
                        // the Amount column of memberreport into txttotal. The member branch above
                        // leaves txttotal as it was.
                        deletememberreportdata();
                        getnonmemberreport(date1, date2);
                        showinlist();
                        gettotal();


                    }


                } catch (Exception e) {

                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }


            }
        });

        Calendar cal = Calendar.getInstance();
        // Both dialogs open on today's date. The bounds below then limit which days can be picked.
        this.datePicker = new DatePickerDialog(getActivity(), this.datePickerListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        //Current TimeZone
        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
        datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2, cal2.get(Calendar.YEAR),
                cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));
        // zcommon.date1 is expected as yyyy-MM-dd. A value without three dash-separated numeric
        // parts throws here, while the view is being created.
        String[] calend = zcommon.date1.split("-");
        BILLDAY = Integer.parseInt(calend[2]);
        BILLMONTH = Integer.parseInt(calend[1]);
        // Calendar months are zero-based, so a month part of 04 becomes 3, which Calendar reads as
        // April.
        BILLMONTH = BILLMONTH - 1;
        BILLYEAR = Integer.parseInt(calend[0]);

        cal = Calendar.getInstance();

        // cal keeps the current time of day and takes the parsed day, month and year. Its millis
        // become the earliest day both pickers allow.
        cal.set(Calendar.MONTH, BILLMONTH);
        cal.set(Calendar.YEAR, BILLYEAR);
        cal.set(Calendar.DATE, BILLDAY);

        this.datePicker.getDatePicker();
        this.datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());
        // The latest allowed day is one calendar year after zcommon.date1. Both pickers share this
        // window.
        cal.add(Calendar.YEAR, +1);
        this.datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
        datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());

        Button btndate = (Button) view.findViewById(R.id.btndatex);
        btndate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // With cancelable off, the back key and taps outside do not dismiss the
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
        // Same fill steps as the show button, except the rows go to the workbook instead of the
        // list.
        btnexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    txtdate = (TextView) view.findViewById(R.id.txtdate);
                    txtdate2 = (TextView) view.findViewById(R.id.txtdate2);



                    Grp = spgroup.getSelectedItem().toString();
                    date1 = Date.valueOf(txtdate.getText().toString());
                    date2 = Date.valueOf(txtdate2.getText().toString());
                    if (Grp.equalsIgnoreCase("Member")) {
                        //This for showing list first details


                        deletememberreportdata();
                        getmemberreport(date1, date2);

                        convertintoexcel();

                    }
                    else if (Grp.equalsIgnoreCase("Non Member")) {
                        deletememberreportdata();
                        getnonmemberreport(date1, date2);
                        convertintoexcel();


                    }


                } catch (Exception e) {

                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }


            }
        });


        Button btnbalanceexcel = (Button) view.findViewById(R.id.btnbalanceexcel);
        // Balance export. For members it writes each member's latest bill, the receipts on or
        // after that bill's date and a Balance or Advance row. For non-members it writes every
        // receipt. Both paths end with a Total row carrying grandtotal.
        btnbalanceexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Reset here because getmemberreportbalance only adds to grandtotal.
                // getnonmemberreport also resets it on its own.
                grandtotal = 0.0;
                txtdate = (TextView) view.findViewById(R.id.txtdate);
                txtdate2 = (TextView) view.findViewById(R.id.txtdate2);
                Grp = spgroup.getSelectedItem().toString();
                date1 = Date.valueOf(txtdate.getText().toString());
                date2 = Date.valueOf(txtdate2.getText().toString());
                if (Grp.equalsIgnoreCase("Member")) {
                    deletememberreportdata();
                    try {

                        // Adds rows to memberreport and adds each member's balance to grandtotal.
                        // An exception stops the fill, but the Total row is still written with
                        // whatever was added so far.
                        getmemberreportbalance(date1, date2);

                    }
                    catch (Exception e) {

                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                    String insertstring = "";
                    // Ten values in table column order: SN, grp, regnumber, name, wing, acco,
                    // Vide, then "Total" in the eighth position, which the other inserts use for
                    // the date, grandtotal as the amount, and "-" as the remark. They are pasted
                    // as quoted text.
                    insertstring = getlastid() + ", '" + "" + "', '" + "" + "', '" + "" + "', '" + "" + "', '" + "" + "', '" + "" + "', '" + "Total" + "', '" + grandtotal + "', '" + "-" + "'";
                    try {

                        sampleDB.execSQL("INSERT INTO " + "memberreport" + " Values (" + insertstring + ");");

                    } catch (SQLiteException e) {
                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }

                    // Runs after the Total row is added. It has the highest SN, so the sheet shows
                    // it last.
                    convertintoexcel();


                }
                else if (Grp.equalsIgnoreCase("Non Member")) {
                    deletememberreportdata();
                    try {

                        // getnonmemberreport resets grandtotal itself and adds every receipt and
                        // expenditure amount, so the Total row holds their net sum.
                        getnonmemberreport(date1, date2);

                    } catch (Exception e) {

                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                    String insertstring = "";
                    insertstring = getlastid() + ", '" + "" + "', '" + "" + "', '" + "" + "', '" + "" + "', '" + "" + "', '" + "" + "', '" + "Total" + "', '" + grandtotal + "', '" + "-" + "'";
                    try {

                        sampleDB.execSQL("INSERT INTO " + "memberreport" + " Values (" + insertstring + ");");

                    } catch (SQLiteException e) {
                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }

                    convertintoexcel();

                }


                // Shows the same total that went into the Total row.
                txttotal.setText(grandtotal.toString());

            }
        });


        return view;
    }

    /**
     * Turns the picked day into the yyyy-MM-dd text the buttons expect. It first builds M/D/YYYY,
     * and the month is shifted by one because DatePicker months are zero-based.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            // For the first month, day 5, this sets "1/5/" followed by the year. That is then
            // parsed into millis and formatted back as the year followed by "-01-05".
            txtdate.setText(month1 + "/" + day1 + "/" + year1);

            String Remark_Date = txtdate.getText().toString();

            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            // Date.parse is the static java.util.Date method reached through java.sql.Date. It
            // returns epoch millis, and SimpleDateFormat.format accepts a Number as millis. The
            // local Remark_Date hides the field of the same name.
            String dy = f.format(Date.parse(Remark_Date));
            txtdate.setText(dy);
        }

    };
    /**
     * Same conversion as the first listener, but it writes into the end-date field txtdate2.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            txtdate2.setText(month1 + "/" + day1 + "/" + year1);

            String Remark_Date = txtdate2.getText().toString();

            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String dy = f.format(Date.parse(Remark_Date));
            txtdate2.setText(dy);
        }

    };


    /**
     * Lists transactiontable rows whose Remark_Date falls in the range, sets the title to their
     * count and txttotal to their Amount sum, and makes each list item open transactiondetail.
     */
    public void getdatafromtwodates(String date1, String date2) {

        try {
            txtinfo.setText("All Data as per Dates");
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

            // The date bounds are compared as text, which matches calendar order only while both
            // sides are zero-padded yyyy-MM-dd strings. Both bounds are inclusive.
            String queryz = "SELECT count(SN) FROM transactiontable where Remark_Date >= '" + date1 + "' and Remark_Date <= '" + date2 + "'";
            Cursor cz = sampleDB.rawQuery(queryz, null);
            if (cz != null) {
                cz.moveToFirst();
                cnt = cz.getInt(0);
                //To set the Caption of App along with no of records
                getActivity().setTitle("Total Data   " + cnt.toString());


            }
            // The arrays are sized from the count query before any rows are read, and the loop
            // below reads exactly cnt rows. The count and the row query must therefore use the
            // same filter.
            SNQ = new String[cnt];
            NameQ = new String[cnt];
            wingQ = new String[cnt];
            wingQ = new String[cnt];
            accoQ = new String[cnt];
            VideQ = new String[cnt];
            DatexQ = new String[cnt];
            AmountQ = new String[cnt];


            total = 0.0;
            String querycount = "SELECT sum(Amount) FROM transactiontable where Remark_Date >= '" + date1 + "' and Remark_Date <= '" + date2 + "'";
            Cursor cx = sampleDB.rawQuery(querycount, null);
            if (cx != null) {
                cx.moveToFirst();
                total = cx.getDouble(0);
                txttotal.setText(total.toString());


            }
            String query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM transactiontable where Remark_Date >= '" + date1 + "' and Remark_Date <= '" + date2 + "'";
            Cursor c = sampleDB.rawQuery(query, null);

            if (c != null) {
                if (c.moveToFirst()) {
                    for (Integer i = 0; i < cnt; i++) {

                        SNQ[i] = c.getString(c.getColumnIndex("SN"));
                        NameQ[i] = c.getString(c.getColumnIndex("Namex")) + " : " + c.getString(c.getColumnIndex("wing")) + " : " + c.getString(c.getColumnIndex("acco"));
                        wingQ[i] = c.getString(c.getColumnIndex("wing"));
                        accoQ[i] = c.getString(c.getColumnIndex("acco"));
                        VideQ[i] = c.getString(c.getColumnIndex("Vide"));
                        DatexQ[i] = c.getString(c.getColumnIndex("Datex"));
                        AmountQ[i] = c.getString(c.getColumnIndex("Amount"));
                        c.moveToNext();
                    }
                }
                c.close();
            }
            adapterlist = new CustomListAdapterthree(getActivity(), SNQ, NameQ, AmountQ);
            lvList.setAdapter(adapterlist);
            // The clicked position indexes SNQ directly, so the adapter rows must stay in the same
            // order as the arrays.
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Bundle b = new Bundle();
                    // transactiondetail receives the transaction SN as the string extra "SN".
                    b.putString("SN", SNQ[position].toString());


                    Intent intObj = new Intent(getActivity(), transactiondetail.class);
                    intObj.putExtras(b);
                    startActivity(intObj);


                }
            });

        } catch (SQLiteException e) {

            txtinfo.setText(e.getMessage());

        }
    }

    /**
     * Counts every transactiontable row into cnt and shows that count in the activity title.
     */
    public void getcount() {

        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        String query = "SELECT count(SN) FROM transactiontable";
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            c.close();
            //To set the Caption of App along with no of records

            getActivity().setTitle("Total Data   " + cnt.toString());


        }
    }

    /**
     * Same as getcount, but counts only rows whose Remark_Date lies in the inclusive text range.
     */
    public void getcountfromtwodates(String date1, String date2) {

        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        String query = "SELECT count(SN) FROM transactiontable where Remark_Date >= '" + date1 + "' and Remark_Date <= '" + date2 + "'";
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            c.close();

            //To set the Caption of App along with no of records

            getActivity().setTitle("Total Data   " + cnt.toString());


        }
    }

    /**
     * Sums Amount over the inclusive date range into total and shows it in txttotal.
     */
    public void gettotaltwodates(String date1, String date2) {
        total = 0.0;
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);


        String query = "SELECT sum(Amount) FROM transactiontable where Remark_Date >= '" + date1 + "' and Remark_Date <= '" + date2 + "'";
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            total = c.getDouble(0);
            txttotal.setText(total.toString());
            c.close();


        }
    }

    /**
     * Writes memberreport to memberreport.xls in zcommon.MEMBERDATASUBDIRECTORY and opens it. Row
     * 0 holds ten headers, and data rows follow in SN order. Failures while creating the workbook
     * or its headers return without writing anything.
     */
    public void convertintoexcel() {

        double billtotal = 0.0;
        double grandbilltotal = 0.0;
        int n = 0;
        String grpcheck = "null";
        String regnumbercheck = "null";

        Integer reccheck = 1;
        // Serial numbers in the sheet restart at 1 and count the rows written. They replace the SN
        // stored in the table.
        int serial = 1;

        Cursor c = null;
        //For excel
        File folder = Environment.getExternalStorageDirectory();
        String csvFile = "memberreport.xls";
        // Creates the folder and any missing parents on first use. An existing memberreport.xls
        // there is replaced by createWorkbook.
        File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }

        WritableSheet sheet;
        File file = null;
        WritableWorkbook workbook;
        try {
            file = new File(directory, csvFile);
            WorkbookSettings wbSettings = new WorkbookSettings();
            // Every cell below is a jxl Label, so amounts and dates are stored as text cells, not
            // numbers.
            wbSettings.setLocale(new Locale("en", "EN"));
            workbook = Workbook.createWorkbook(file, wbSettings);
            sheet = workbook.createSheet("MemberReport", 0);
            sheet.addCell(new Label(0, 0, "SN"));
            sheet.addCell(new Label(1, 0, "Group"));
            sheet.addCell(new Label(2, 0, "RegNo"));

            sheet.addCell(new Label(3, 0, "Name"));
            sheet.addCell(new Label(4, 0, "Property"));
            sheet.addCell(new Label(5, 0, "PropertyNo"));

            sheet.addCell(new Label(6, 0, "Vide"));
            sheet.addCell(new Label(7, 0, "Date"));


            sheet.addCell(new Label(8, 0, "Amount"));
            sheet.addCell(new Label(9, 0, "Remark"));


        } catch (SQLiteException e) {
            return;
        } catch (RowsExceededException e) {
            return;
        } catch (WriteException e) {
            return;
        } catch (IOException e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            date1 = Date.valueOf(txtdate.getText().toString());
            date2 = Date.valueOf(txtdate2.getText().toString());
            // Rows come back in SN order, which is the order they were inserted. The date fields
            // are parsed again here, so they must still hold yyyy-MM-dd text.
            String query = "SELECT SN ,grp,regnumber, Namex,wing, acco, Vide , Datex,  Amount ,   Remark  FROM memberreport order by SN asc ";
            c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    String SN = "";
                    String grp = "";
                    String regnumber = "";
                    String Name = "";
                    String wing = "";
                    String acco = "";
                    String Vide = "";
                    String Datex = "";
                    String Amount = "";
                    String Remark = "";
                    do {
                        // n is the sheet row to write and starts at 0, the header row. The first
                        // record moves it to 1. A later record whose grp and regnumber both fail
                        // the != test against the previous record moves it by 2, which leaves one
                        // blank row. A record that does not pass moves nothing and is written onto
                        // the current row n.
                        SN = String.valueOf(serial);
                        grp = c.getString(c.getColumnIndex("grp"));
                        regnumber = c.getString(c.getColumnIndex("regnumber"));
                        Name = c.getString(c.getColumnIndex("Namex"));
                        wing = c.getString(c.getColumnIndex("wing"));
                        acco = c.getString(c.getColumnIndex("acco"));
                        Vide = c.getString(c.getColumnIndex("Vide"));
                        Datex = c.getString(c.getColumnIndex("Datex"));
                        Amount = c.getString(c.getColumnIndex("Amount"));
                        Remark = c.getString(c.getColumnIndex("Remark"));

                        int p = c.getPosition();
                        p = p + 1;
                        if ((p == 1) & (grpcheck != grp) & (regnumbercheck != regnumber)) {
                            n = n + 1;
                        } else if ((grpcheck != grp) & (regnumbercheck != regnumber)) {
                            billtotal = 0.0;
                            n = n + 2;
                        }
                        grpcheck = grp;
                        regnumbercheck = regnumber;
                        sheet.addCell(new Label(0, n, SN));
                        sheet.addCell(new Label(1, n, grp));
                        sheet.addCell(new Label(2, n, regnumber));
                        sheet.addCell(new Label(3, n, Name));
                        sheet.addCell(new Label(4, n, wing));
                        sheet.addCell(new Label(5, n, acco));
                        sheet.addCell(new Label(6, n, Vide));
                        sheet.addCell(new Label(7, n, Datex));
                        sheet.addCell(new Label(8, n, Amount));
                        sheet.addCell(new Label(9, n, Remark));
                        // Double.parseDouble needs numeric text. Amount values inserted through
                        // String.valueOf(double), such as "750.0", parse back. An Amount that is
                        // not numeric throws NumberFormatException, which none of the catches here
                        // handle.
                        billtotal = billtotal + Double.parseDouble(Amount);
                        grandbilltotal = grandbilltotal + Double.parseDouble(Amount);
                        serial = serial + 1;
                    } while (c.moveToNext());
                    n = n + 1;
                    n = n + 2;

                }

            }

        } catch (SQLiteException e) {

        } catch (RowsExceededException e) {
            return;
        } catch (WriteException e) {
            return;
        }
        try {
            c.close();
            // Nothing reaches the file until write. close releases the workbook after the write.
            workbook.write();
            workbook.close();

            Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();


            // Hands the saved path to zcommon.openFileXLS after the Toast.
            zcommon.openFileXLS(file.getPath(), getActivity());
        } catch (SQLiteException e) {

        } catch (RowsExceededException e) {
        } catch (WriteException e) {
        } catch (IOException e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up name, wing and acco for one SN in member or nonmember, chosen by a case-insensitive
     * group match. Any other group, or an SN with no row, leaves all three as "-".
     */
    public void getmembername(String groupx, Integer SN) {
        Namex = "-";
        wingx = "-";
        accox = "-";
        Cursor c;
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        if (groupx.equalsIgnoreCase("member")) {

            c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM member where SN = " + SN, null);

            if (c != null) {
                if (c.moveToFirst()) {

                    Namex=  c.getString(c.getColumnIndex("Namex"));
                    wingx =c.getString(c.getColumnIndex("wing"));
                    accox =c.getString(c.getColumnIndex("acco"));

                }
            }
        }
        else if (groupx.equalsIgnoreCase("Non Member")){

            c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM nonmember where SN = " + SN, null);

            if (c != null) {
                if (c.moveToFirst()) {

                     Namex =   c.getString(c.getColumnIndex("Namex"));
                     wingx =   c.getString(c.getColumnIndex("wing"));
                     accox =    c.getString(c.getColumnIndex("acco"));

                }
            }

        }
    }

    /**
     * Fills the group spinner from R.array.mem. Each selection clears the SN spinner and reloads
     * it for "Member" or "Non Member"; any other entry leaves it empty.
     */
    public void getgroup() {
        ArrayAdapter<CharSequence> adaptermsmem = ArrayAdapter.createFromResource(
                getActivity(), R.array.mem, android.R.layout.simple_spinner_item);
        adaptermsmem.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spgroup.setAdapter(adaptermsmem);
        spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String position = String.valueOf(spgroup.getSelectedItem());
                arraydata.clear();
                spid.setAdapter(null);
                if (position.equalsIgnoreCase("Member")) {
                    getidmembernum();
                } else if (position.equalsIgnoreCase("Non Member")) {
                    getidnonmembernum();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
    }

    /**
     * Loads every nonmember SN into the SN spinner behind a "Reg No" placeholder. Picking a real
     * SN shows that record's summary in txtinfo.
     */
    public void getidnonmembernum() {
        txtinfo.setText("");
        results.clear();
        results.clear();
        // Same results list that the report methods clear and refill. The adapter below is built
        // on this list object.
        results.add("Reg No");

        try {

            Cursor c = sampleDB.rawQuery("SELECT SN FROM nonmember", null);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);


                    }

                    while (c.moveToNext());
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_list_item_1, results);
            spid.setAdapter(adapter);

        } catch (SQLiteException e) {

            txtinfo.setText(e.getMessage());

        }
        spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String position = String.valueOf(spid.getSelectedItem());
                // The placeholder is skipped because the "Reg No" added above and the literal here
                // are the same interned String, and String.valueOf returns a String item
                // unchanged, so the reference test matches it.
                if (position != "Reg No") {
                    getdetailsofnonmember(position);


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

    }

    /**
     * Shows "SN : name : wing : acco" for one nonmember in txtinfo. idx is pasted into the SQL as
     * a number, and with no match txtinfo keeps its previous text.
     */
    public void getdetailsofnonmember(String idx) {

        try {


            Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM nonmember   where SN = " + idx, null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                // Columns 0 to 3 follow the select order SN, Namex, wing, acco. The other selected
                // columns are not shown.
                txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3));

            }

        } catch (SQLiteException e) {


            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Member version of getidnonmembernum: the same "Reg No" placeholder and selection handling,
     * but reading the member table.
     */
    public void getidmembernum() {
        results.clear();
        results.clear();
        results.add("Reg No");

        try {

            Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);


                    }

                    while (c.moveToNext());
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_list_item_1, results);
            spid.setAdapter(adapter);

        } catch (SQLiteException e) {

            txtinfo.setText(e.getMessage());

        }
        // Shows the picked member's summary. The placeholder reference test works as in the
        // nonmember spinner.
        spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String position = String.valueOf(spid.getSelectedItem());
                if (position != "Reg No") {
                    getdetailsofmember(position);


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

    }

    /**
     * Clears txtinfo first, so a member SN with no row leaves it blank rather than showing the
     * last summary.
     */
    public void getdetailsofmember(String idx) {

        try {

            txtinfo.setText("");

            Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + idx, null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3));

            }

        } catch (SQLiteException e) {


            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Fills arraydata with a "Head" placeholder and the names of members whose GROUP_ equals
     * groupx, then shows them in the SN spinner.
     */
    public void getname(String groupx) {


        arraydata.clear();
        arraydata.add("Head");
        try {
            Cursor c = sampleDB.rawQuery("SELECT Name FROM member where GROUP_ = '" + groupx + "'", null);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {
                        String firstName = c.getString(c.getColumnIndex("Namex"));
                        arraydata.add(firstName);


                    }

                    while (c.moveToNext());
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_list_item_1, arraydata);
            spid.setAdapter(adapter);

        } catch (SQLiteException e) {

            txtinfo.setText(e.getMessage());

        }
    }

    /**
     * Fills memberreport for every member, in ascending SN: first the member's bills in the range,
     * then the member's receipts in the range. Both helpers read from and overwrite the shared
     * name, amount and list fields.
     */
    public void getmemberreport(Date date1, Date date2) {

        try {
            results.clear();
            // Each SN is later read with Integer.parseInt, so a member SN that is not numeric
            // throws out of the loop to the button's catch.
            String query = "SELECT distinct(SN) FROM member order by sn asc";
            Cursor c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);


                    }

                    while (c.moveToNext());
                    c.close();
                }

            }
        } catch (SQLiteException e) {


            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

        // Because every insert takes the next SN, one member's rows are contiguous. For example,
        // two bills and one receipt for the first member become SNs 1, 2 and 3, and the next
        // member starts at 4.
        for (int i = 0; i < results.size(); i++) {
            Integer memberno = Integer.parseInt(results.get(i));
            getreportallbill(Grp, memberno, date1, date2);
            getreceiptreportofmember(memberno, date1, date2);

        }

    }


    /**
     * Collects member SNs like getmemberreport, then writes each member's latest bill, the
     * receipts since it and a closing balance row. The caller resets grandtotal, and each member's
     * balance is added to it.
     */
    public void getmemberreportbalance(Date date1, Date date2) {

        try {
            results.clear();
            String query = "SELECT distinct(SN) FROM member order by sn asc";
            Cursor c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);


                    }

                    while (c.moveToNext());
                    c.close();
                }

            }
        } catch (SQLiteException e) {


            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        // Only total is reset here. The grandtotal these calls add to is reset by the button
        // handler.
        total = 0.0;

        for (int i = 0; i < results.size(); i++) {
            Integer memberno = Integer.parseInt(results.get(i));
            getreportallbillbalance(Grp, memberno, date1, date2);


        }

    }

    /**
     * Writes every nonmember's receipts and expenditures in the range to memberreport, in
     * ascending nonmember SN. The signed amounts are summed into grandtotal.
     */
    public void getnonmemberreport(Date date1, Date date2) {
        // Reset on each call, so the Total row and the display only cover this run.
        grandtotal = 0.0;

        try {
            results.clear();
            String query = "SELECT distinct(SN) FROM nonmember order by sn asc";
            Cursor c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);


                    }

                    while (c.moveToNext());
                }
            }
        } catch (SQLiteException e) {


            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

        // Each SN goes through Integer.parseInt before the receipt lookup. Receipts are matched on
        // memberregno together with Grp 'Non Member'.
        for (int i = 0; i < results.size(); i++) {
            Integer memberno = Integer.parseInt(results.get(i));
            getreceiptreportofnonmember(memberno, date1, date2);

        }

    }

    /**
     * Inserts one "Bill" row per distinct bill SN that billtable holds for the member within the
     * DATEX range, then reloads the list arrays from memberreport. The Grp parameter is not
     * consulted; every row is tagged "Member".
     */
    public void getreportallbill(String Grp, Integer memberno, Date date1, Date date2) {

        // First Insert into table memberreport for single member

        try {
            arraybillno.clear();
            // Inclusive text range on DATEX using the yyyy-mm-dd form of java.sql.Date. A bill SN
            // can span several billtable rows, and distinct keeps each bill once.
            String query = "SELECT distinct(SN) FROM billtable where MEMBERNUMBER = " + memberno + " and DATEX >= '" + date1 + "' and DATEX <= '" + date2 + "'";
            c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {

                        Integer i = c.getInt(0);
                        arraybillno.add(String.valueOf(i));


                    }

                    while (c.moveToNext());
                }
            }
        } catch (SQLiteException e) {


            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        c.close();

        // Name, wing and acco are loaded once per member and reused for every bill row. With no
        // member row they keep the previous member's values.
        c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM member where SN = " + memberno, null);

        if (c != null) {
            if (c.moveToFirst()) {

                Name = c.getString(c.getColumnIndex("Namex"));
                wing = c.getString(c.getColumnIndex("wing"));
                acco = c.getString(c.getColumnIndex("acco"));

            }
        }
        c.close();
        for (int i = 0; i < arraybillno.size(); i++) {

            Integer billnumber = Integer.parseInt(arraybillno.get(i));
            // Adds up every fee line of this bill for this member. For example, fee lines of 500
            // and 250 make one row with Amount "750.0".
            c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + billnumber + " And MEMBERNUMBER = " + memberno, null);

            if (c != null) {
                if (c.moveToFirst()) {

                    Amount = c.getDouble(0);
                    c.close();
                    Vide = "Vide Bill No " + billnumber;
                    // Takes the DATEX of the first billtable row with this SN as the row's date.
                    c = sampleDB.rawQuery("SELECT DATEX from billtable where SN = " + billnumber, null);

                    if (c != null) {

                        if (c.moveToFirst()) {
                            Datex = c.getString(0);

                        }
                    }

                    c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + billnumber + " And MEMBERNUMBER = " + memberno, null);
                    if (c != null) {
                        if (c.moveToFirst()) {

                            Amount = c.getDouble(0);
                            c.close();

                        }
                    }

                    Remark = "Bill";
                    // Values follow the table's column order, SN first. They are bound as
                    // parameters, and the amount is stored as the text from String.valueOf.
                    Object[] insertvalues = new Object[]{getlastid(), "Member", String.valueOf(memberno), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide), String.valueOf(Datex), String.valueOf(Amount), Remark};
                    try {

                        sampleDB.execSQL("INSERT INTO " + "memberreport" + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);

                    } catch (SQLiteException e) {
                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                }

            }

        }


        try {


            try {
                // Recounts the whole table, including rows from members processed earlier, and
                // resizes the arrays to that count before reading every row back.
                String queryz = "SELECT count(SN) FROM memberreport";
                Cursor cz = sampleDB.rawQuery(queryz, null);
                if (cz != null) {
                    cz.moveToFirst();
                    cnt = cz.getInt(0);

                }
                SNQ = new String[cnt];
                NameQ = new String[cnt];
                wingQ = new String[cnt];
                wingQ = new String[cnt];
                accoQ = new String[cnt];
                VideQ = new String[cnt];
                DatexQ = new String[cnt];
                AmountQ = new String[cnt];

                c.close();
            } catch (SQLiteException e) {
                txtinfo.setText("Already Exist");


            }

        } finally {



        }
        String query = "SELECT SN , Namex,wing, acco, Vide , Datex,  Amount ,   Remark  FROM memberreport order by SN asc ,Namex asc ,wing asc , acco asc , Datex asc " ;
        Cursor c = sampleDB.rawQuery(query, null);

        if (c != null) {
            if (c.moveToFirst()) {
                for (Integer i = 0; i < cnt; i++) {

                    SNQ[i] = c.getString(c.getColumnIndex("SN"));
                    NameQ[i] = c.getString(c.getColumnIndex("Namex")) + " : " + c.getString(c.getColumnIndex("wing")) + ":" + c.getString(c.getColumnIndex("acco"));
                    wingQ[i] = c.getString(c.getColumnIndex("wing"));
                    accoQ[i] = c.getString(c.getColumnIndex("acco"));
                    VideQ[i] = c.getString(c.getColumnIndex("Vide"));
                    DatexQ[i] = c.getString(c.getColumnIndex("Datex"));
                    AmountQ[i] = c.getString(c.getColumnIndex("Amount"));
                    c.moveToNext();
                }
            }

        }
        c.close();
        // The list is rebuilt after every member's bills, before that member's receipts.
        adapterlist = new CustomListAdapterthree(getActivity(), SNQ, NameQ, AmountQ);
        lvList.setAdapter(adapterlist);

    }

    /**
     * For one member, writes the latest bill in the range, then each receipt dated on or after
     * that bill's date with no upper bound, then a Balance or Advance row. The balance is also
     * added to grandtotal. A member with no bill in the range adds no rows.
     */
    public void getreportallbillbalance(String Grp, Integer memberno, Date date1, Date date2) {

        // First Insert into table memberreport for single member

        // Get the Maximum bill of particular member

        try {
            arraybillno.clear();
            // Only the latest bill in the range is taken. An aggregate always returns one row; a
            // member with no bill in the range gets a NULL MAX and is left out.
            String query = "SELECT Max(SN) FROM billtable where MEMBERNUMBER = " + memberno + " and DATEX >= '" + date1 + "' and DATEX <= '" + date2 + "'";
            c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {

                        // Reset once per call, since the MAX query yields a single row.
                        // balanceamount stays 0 for a member with no bill.
                        balanceamount = 0.0;

                        Integer i = c.getInt(0);
                        if (!c.isNull(0)) arraybillno.add(String.valueOf(i));


                    }

                    while (c.moveToNext());
                }
            }
        } catch (SQLiteException e) {


            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        c.close();

        c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM member where SN = " + memberno, null);

        if (c != null) {
            if (c.moveToFirst()) {

                Name = c.getString(c.getColumnIndex("Namex"));
                wing = c.getString(c.getColumnIndex("wing"));
                acco = c.getString(c.getColumnIndex("acco"));

            }
        }
        c.close();
        for (int i = 0; i < arraybillno.size(); i++) {

            // The loop body runs at most once, for the latest bill.
            Integer billnumber = Integer.parseInt(arraybillno.get(i));
            c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + billnumber + " And MEMBERNUMBER = " + memberno, null);

            if (c != null) {
                if (c.moveToFirst()) {

                    Amount = c.getDouble(0);
                    c.close();
                    Vide = "Vide Bill No " + billnumber;
                    c = sampleDB.rawQuery("SELECT DATEX from billtable where SN = " + billnumber, null);

                    if (c != null) {

                        if (c.moveToFirst()) {
                            Datex = c.getString(0);

                        }
                    }

                    c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + billnumber + " And MEMBERNUMBER = " + memberno, null);
                    if (c != null) {
                        if (c.moveToFirst()) {

                            Amount = c.getDouble(0);
                            c.close();

                        }
                    }
                    // The running balance and totalamountofsinglemember both start from the full
                    // amount of the latest bill.
                    balanceamount = Amount;
                    totalamountofsinglemember = Amount;
                    Remark = "Bill";
                    Object[] insertvalues = new Object[]{getlastid(), "Member", String.valueOf(memberno), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide), String.valueOf(Datex), String.valueOf(Amount), Remark};
                    try {

                        sampleDB.execSQL("INSERT INTO " + "memberreport" + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);

                    } catch (SQLiteException e) {
                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }

                    //Extract date of the bill generation

                    //Get the receipt details



                    String queryz = "SELECT DATEX FROM billtable where SN = " + billnumber;
                    // Reads the bill's DATEX into dateofbill; only receipts from that date on
                    // count against the balance.
                    try {
                        Cursor cz = sampleDB.rawQuery(queryz, null);
                        if (cz != null) {
                            cz.moveToFirst();
                            dateofbill = cz.getString(0);

                        }
                    } catch (SQLiteException e) {
                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }


                    try {
                        // The list that held the bill SN is cleared here and refilled with the
                        // matching receipt SNs.
                        arraybillno.clear();

                        // The count is only used for the activity title; the receipt list comes
                        // from the next query.
                        String queryz1 = "SELECT count(SN) FROM transactiontable where memberregno = " + memberno + " and Grp = 'Member' and Remark_Date >= '" + dateofbill + "'";
                        Cursor cz = sampleDB.rawQuery(queryz1, null);
                        if (cz != null) {
                            cz.moveToFirst();
                            cnt = cz.getInt(0);
                            //To set the Caption of App along with no of records

                            getActivity().setTitle("Total Data   " + cnt.toString());


                        }

                        c = sampleDB.rawQuery("SELECT distinct(SN) FROM transactiontable where memberregno = " + memberno + " and Grp = 'Member' and Remark_Date >= '" + dateofbill + "'", null);

                        if (c != null) {
                            if (c.moveToFirst()) {

                                do {

                                    String firstName = c.getString(c.getColumnIndex("SN"));
                                    arraybillno.add(firstName);


                                }

                                while (c.moveToNext());
                            }
                        }
                    } catch (SQLiteException e) {
                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                    c.close();

                    c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM member where SN = " + memberno, null);

                    if (c != null) {
                        if (c.moveToFirst()) {

                            Name = c.getString(c.getColumnIndex("Namex"));
                            wing = c.getString(c.getColumnIndex("wing"));
                            acco = c.getString(c.getColumnIndex("acco"));

                        }
                    }
                    c.close();
                    // The receipt loop reuses the outer counter, so the outer loop ends after it
                    for (i = 0; i < arraybillno.size(); i++) {

                        Integer receiptnumber = Integer.parseInt(arraybillno.get(i));
                        // Each SN is one transactiontable entry. Its Amount is written as a
                        // positive Receipt row and subtracted from the balance.
                        c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where SN = " + receiptnumber , null);

                        if (c != null) {
                            if (c.moveToFirst()) {

                                Amount = c.getDouble(0);
                                // balance + A − 2A equals balance − A. A bill of 1000 with
                                // receipts of 600 and 700 gives 1000 − 600 − 700 = −300.
                                balanceamount = balanceamount + Amount - (Amount * 2);
                                totalamountofsinglemember = totalamountofsinglemember + Amount - (Amount * 2);
                                c = sampleDB.rawQuery("SELECT videbillnumber from transactiontable where SN = " + receiptnumber, null);

                                if (c != null) {

                                    if (c.moveToFirst()) {
                                        Vide = c.getString(c.getColumnIndex("videbillnumber"));

                                    }
                                }
                                // Receipt rows carry the bill number stored with the transaction,
                                // in the same "Vide Bill No" form as bill rows.
                                Vide = "Vide Bill No " + Vide;
                                c.close();
                                c = sampleDB.rawQuery("SELECT Remark_Date from transactiontable where SN = " + receiptnumber, null);

                                if (c != null) {

                                    if (c.moveToFirst()) {
                                        Datex = c.getString(c.getColumnIndex("Remark_Date"));

                                    }
                                }

                                Remark = "Receipt";

                                c.close();

                                Object[] insertvalues1 = new Object[]{getlastid(), "Member", String.valueOf(memberno), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide), String.valueOf(Datex), String.valueOf(Amount), Remark};
                                try {

                                    sampleDB.execSQL("INSERT INTO " + "memberreport" + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues1);

                                } catch (SQLiteException e) {
                                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // A negative balance means an advance amount, a positive one means a balance amount
                    if(balanceamount<0){

                        Vide = "Advance";
                    }
                    else{
                        Vide = "Balance";


                    }


                    // grandtotal is the sum of every member's signed balance, so advances lower
                    // it.
                    grandtotal = grandtotal + balanceamount;

                    String insertstring1 = "";
                    // Balance row: the name columns hold "-", the Balance or Advance label sits in
                    // the eighth position, which other rows use for the date, and balanceamount is
                    // the amount, for example "-300.0". The values are pasted as quoted text.
                    insertstring1 = getlastid() + ", '" + "Member" + "', '" + memberno + "', '" + "-" + "', '" + "-" + "', '" + "-" + "', '" + "-" + "', '" + Vide + "', '" + balanceamount + "', '" + "-" + "'";
                    try {

                        sampleDB.execSQL("INSERT INTO " + "memberreport" + " Values (" + insertstring1 + ");");

                    } catch (SQLiteException e) {
                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }

                }

            }


        }

        try {


            try {
                // Recounts all of memberreport after each member and reloads the list arrays, so
                // the list shows every row written so far.
                String queryz = "SELECT count(SN) FROM memberreport";
                Cursor cz = sampleDB.rawQuery(queryz, null);
                if (cz != null) {
                    cz.moveToFirst();
                    cnt = cz.getInt(0);

                }
                SNQ = new String[cnt];
                NameQ = new String[cnt];
                wingQ = new String[cnt];
                wingQ = new String[cnt];
                accoQ = new String[cnt];
                VideQ = new String[cnt];
                DatexQ = new String[cnt];
                AmountQ = new String[cnt];

                c.close();
            } catch (SQLiteException e) {
                txtinfo.setText("Already Exist");


            }

        } finally {



        }
        String query = "SELECT SN , Namex,wing, acco, Vide , Datex,  Amount ,   Remark  FROM memberreport order by SN asc ,Namex asc ,wing asc , acco asc , Datex asc " ;
        Cursor c = sampleDB.rawQuery(query, null);

        if (c != null) {
            if (c.moveToFirst()) {
                for (Integer i = 0; i < cnt; i++) {

                    SNQ[i] = c.getString(c.getColumnIndex("SN"));
                    NameQ[i] = c.getString(c.getColumnIndex("Namex")) + " : " + c.getString(c.getColumnIndex("wing")) + ":" + c.getString(c.getColumnIndex("acco"));
                    wingQ[i] = c.getString(c.getColumnIndex("wing"));
                    accoQ[i] = c.getString(c.getColumnIndex("acco"));
                    VideQ[i] = c.getString(c.getColumnIndex("Vide"));
                    DatexQ[i] = c.getString(c.getColumnIndex("Datex"));
                    AmountQ[i] = c.getString(c.getColumnIndex("Amount"));
                    c.moveToNext();
                }
            }

        }
        c.close();
        adapterlist = new CustomListAdapterthree(getActivity(), SNQ, NameQ, AmountQ);
        lvList.setAdapter(adapterlist);

    }


    /**
     * Inserts one "Bill" row for the member's highest bill SN in the range and reloads the list.
     * Its fee sum covers every billtable row with that SN, whatever the member number.
     */
    public void getreport(String Grp, Integer memberno, Date date1, Date date2) {

        // First Insert into table memberreport for single member

        // Get the Maximum bill of particular member

        try {
            arraybillno.clear();
            String query = "SELECT Max(SN) FROM billtable where MEMBERNUMBER = " + memberno + " and DATEX >= '" + date1 + "' and DATEX <= '" + date2 + "'";

            c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {

                        Integer i = c.getInt(0);
                        arraybillno.add(String.valueOf(i));


                    }

                    while (c.moveToNext());
                }
            }
        } catch (SQLiteException e) {


            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        c.close();

        c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM member where SN = " + memberno, null);

        if (c != null) {
            if (c.moveToFirst()) {

                Name = c.getString(c.getColumnIndex("Namex"));
                wing = c.getString(c.getColumnIndex("wing"));
                acco = c.getString(c.getColumnIndex("acco"));

            }
        }
        c.close();
        for (int i = 0; i < arraybillno.size(); i++) {

            Integer billnumber = Integer.parseInt(arraybillno.get(i));
            // Unlike getreportallbill, there is no MEMBERNUMBER filter in this sum.
            c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + billnumber, null);

            if (c != null) {
                if (c.moveToFirst()) {

                    Amount = c.getDouble(0);
                    c.close();
                    Vide = "Vide Bill No " + billnumber;
                    c = sampleDB.rawQuery("SELECT DATEX from billtable where SN = " + billnumber, null);

                    if (c != null) {

                        if (c.moveToFirst()) {
                            Datex = c.getString(0);

                        }
                    }

                    c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + billnumber, null);
                    if (c != null) {
                        if (c.moveToFirst()) {

                            Amount = c.getDouble(0);
                            c.close();

                        }
                    }

                    Remark = "Bill";
                    Object[] insertvalues = new Object[]{getlastid(), "Member", String.valueOf(memberno), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide), String.valueOf(Datex), String.valueOf(Amount), Remark};
                    try {

                        sampleDB.execSQL("INSERT INTO " + "memberreport" + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);

                    } catch (SQLiteException e) {
                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                }

            }

        }


        try {


            try {
                String queryz = "SELECT count(SN) FROM memberreport";
                Cursor cz = sampleDB.rawQuery(queryz, null);
                if (cz != null) {
                    cz.moveToFirst();
                    cnt = cz.getInt(0);


                }
                SNQ = new String[cnt];
                NameQ = new String[cnt];
                wingQ = new String[cnt];
                wingQ = new String[cnt];
                accoQ = new String[cnt];
                VideQ = new String[cnt];
                DatexQ = new String[cnt];
                AmountQ = new String[cnt];

                c.close();
            } catch (SQLiteException e) {
                txtinfo.setText("Already Exist");


            }

        } finally {



        }
        String query = "SELECT SN , Namex,wing, acco, Vide , Datex,  Amount ,   Remark  FROM memberreport order by SN asc ,Namex asc ,wing asc , acco asc , Datex asc " ;
        Cursor c = sampleDB.rawQuery(query, null);

        if (c != null) {
            if (c.moveToFirst()) {
                for (Integer i = 0; i < cnt; i++) {

                    SNQ[i] = c.getString(c.getColumnIndex("SN"));
                    NameQ[i] = c.getString(c.getColumnIndex("Namex")) + " : " + c.getString(c.getColumnIndex("wing")) + ":" + c.getString(c.getColumnIndex("acco"));
                    wingQ[i] = c.getString(c.getColumnIndex("wing"));
                    accoQ[i] = c.getString(c.getColumnIndex("acco"));
                    VideQ[i] = c.getString(c.getColumnIndex("Vide"));
                    DatexQ[i] = c.getString(c.getColumnIndex("Datex"));
                    AmountQ[i] = c.getString(c.getColumnIndex("Amount"));
                    c.moveToNext();
                }
            }

        }
        c.close();
        adapterlist = new CustomListAdapterthree(getActivity(), SNQ, NameQ, AmountQ);
        lvList.setAdapter(adapterlist);

    }

    /**
     * Collects the person's transactions in the range for the given group and looks up each one's
     * amount, bill number and date. It also loads name, wing and acco from member or nonmember,
     * depending on Grp. It takes the dates as strings, which are pasted into the SQL as they are.
     */
    public void getreceiptreport(String Grp, Integer memberno, String date1, String date2) {

        try {
            arraybillno.clear();
            String query = "SELECT distinct(SN) FROM transactiontable where memberregno = " + memberno + " and Grp = '" + Grp + "' and Remark_Date >= '" + date1 + "' and Remark_Date <= '" + date2 + "'";
            c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {

                        String firstName = c.getString(c.getColumnIndex("SN"));
                        arraybillno.add(firstName);


                    }

                    while (c.moveToNext());
                }
            }
        } catch (SQLiteException e) {


            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        c.close();
        // A Grp that matches neither name leaves Name, wing and acco as the previous lookup left
        // them.
        if (Grp.equalsIgnoreCase("Member")) {

            c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM member where SN = " + memberno, null);

            if (c != null) {
                if (c.moveToFirst()) {

                    Name = c.getString(c.getColumnIndex("Namex"));
                    wing = c.getString(c.getColumnIndex("wing"));
                    acco = c.getString(c.getColumnIndex("acco"));

                }
            }
        } else if (Grp.equalsIgnoreCase("Non Member")) {

            c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM nonmember where SN = " + memberno, null);

            if (c != null) {
                if (c.moveToFirst()) {

                    Name = c.getString(c.getColumnIndex("Namex"));
                    wing = c.getString(c.getColumnIndex("wing"));
                    acco = c.getString(c.getColumnIndex("acco"));

                }
            }

        }
        c.close();
        for (int i = 0; i < arraybillno.size(); i++) {


            Integer receiptnumber = Integer.parseInt(arraybillno.get(i));
            c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where SN = " + receiptnumber, null);


            if (c != null) {
                if (c.moveToFirst()) {

                    Amount = c.getDouble(0);
                    c.close();
                    c = sampleDB.rawQuery("SELECT videbillnumber from transactiontable where SN = " + receiptnumber, null);

                    if (c != null) {

                        if (c.moveToFirst()) {
                            Vide = c.getString(c.getColumnIndex("videbillnumber"));

                        }
                    }
                    Vide = "Vide Bill No " + Vide;
                    c.close();
                    c = sampleDB.rawQuery("SELECT Remark_Date from transactiontable where SN = " + receiptnumber, null);

                    if (c != null) {

                        if (c.moveToFirst()) {
                            Datex = c.getString(c.getColumnIndex("Remark_Date"));

                        }
                    }

                    Remark = "Receipt";

                    c.close();

                    String insertstring1 = "";
                    // Builds an eight-value text list: the next SN, name, wing, acco, Vide, date,
                    // amount and remark.
                    insertstring1 = getlastid() + ", '" + Name + "', '" + wing + "', '" + acco + "', '" + Vide + "', '" + Datex + "', '" + Amount + "', '" + Remark + "'";
                    boolean checkbillavailability = false;
                    // The check result is held in a local.
                    checkbillavailability = confirmdepositafterlastbillgeneration(Vide, Datex);



                }

            }


        }

    }

    /**
     * Inserts one "Receipt" row for each transaction with memberregno equal to the member's SN,
     * Grp 'Member' and Remark_Date within the inclusive range. It also sets the activity title to
     * that count.
     */
    public void getreceiptreportofmember(Integer memberno, Date date1, Date date2) {

        try {
            arraybillno.clear();
            String queryz = "SELECT count(SN) FROM transactiontable where memberregno = " + memberno + " and Grp = 'Member' and Remark_Date >= '" + date1 + "' and Remark_Date <= '" + date2 + "'";
            Cursor cz = sampleDB.rawQuery(queryz, null);
            if (cz != null) {
                cz.moveToFirst();
                cnt = cz.getInt(0);
                //To set the Caption of App along with no of records

                getActivity().setTitle("Total Data   " + cnt.toString());


            }
            // distinct keeps each transaction SN once, and each receipt's amount is then summed by
            // that SN alone.
            c = sampleDB.rawQuery("SELECT distinct(SN) FROM transactiontable where memberregno = " + memberno + " and Grp = 'Member' and Remark_Date >= '" + date1 + "' and Remark_Date <= '" + date2 + "'", null);

            if (c != null) {
                if (c.moveToFirst()) {

                    do {

                        String firstName = c.getString(c.getColumnIndex("SN"));
                        arraybillno.add(firstName);


                    }

                    while (c.moveToNext());
                }
            }
        } catch (SQLiteException e) {


            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        c.close();

        c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM member where SN = " + memberno, null);

        if (c != null) {
            if (c.moveToFirst()) {

                Name = c.getString(c.getColumnIndex("Namex"));
                wing = c.getString(c.getColumnIndex("wing"));
                acco = c.getString(c.getColumnIndex("acco"));

            }
        }

        c.close();
        for (int i = 0; i < arraybillno.size(); i++) {


            Integer receiptnumber = Integer.parseInt(arraybillno.get(i));
            c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where SN = " + receiptnumber, null);


            if (c != null) {
                if (c.moveToFirst()) {

                    Amount = c.getDouble(0);

                    c = sampleDB.rawQuery("SELECT videbillnumber from transactiontable where SN = " + receiptnumber, null);

                    if (c != null) {

                        if (c.moveToFirst()) {
                            Vide = c.getString(c.getColumnIndex("videbillnumber"));

                        }
                    }
                    // Prefixed like the bill rows' Vide, so a receipt reads "Vide Bill No"
                    // followed by the bill number stored with the transaction.
                    Vide = "Vide Bill No " + Vide;
                    c.close();
                    c = sampleDB.rawQuery("SELECT Remark_Date from transactiontable where SN = " + receiptnumber, null);

                    if (c != null) {

                        if (c.moveToFirst()) {
                            Datex = c.getString(c.getColumnIndex("Remark_Date"));

                        }
                    }

                    Remark = "Receipt";

                    c.close();

                    // Uses the name fields loaded once above for every receipt of this member.
                    Object[] insertvalues1 = new Object[]{getlastid(), "Member", String.valueOf(memberno), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide), String.valueOf(Datex), String.valueOf(Amount), Remark};
                    try {

                        sampleDB.execSQL("INSERT INTO " + "memberreport" + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues1);

                    } catch (SQLiteException e) {
                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                }

            }


        }

    }

    /**
     * Inserts each nonmember transaction in the range, in SN order, as a "Non Member" row and adds
     * its signed amount to grandtotal. Unlike the member version, Vide holds the stored bill
     * number with no prefix.
     */
    public void getreceiptreportofnonmember(Integer memberno, Date date1, Date date2) {

        try {
            arraybillno.clear();
            // Inclusive text range on Remark_Date, limited to rows tagged 'Non Member' for this
            // SN.
            String query = "SELECT distinct(SN) FROM transactiontable where memberregno = " + memberno + " and Grp = 'Non Member'  and Remark_Date >= '" + date1 + "' and Remark_Date <= '" + date2 + "' order by sn asc";
            c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {

                        String firstName = c.getString(c.getColumnIndex("SN"));
                        arraybillno.add(firstName);


                    }

                    while (c.moveToNext());
                }
            }

        } catch (SQLiteException e) {


            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        c.close();

        c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM nonmember where SN = " + memberno, null);

        if (c != null) {
            if (c.moveToFirst()) {

                Name = c.getString(c.getColumnIndex("Namex"));
                wing = c.getString(c.getColumnIndex("wing"));
                acco = c.getString(c.getColumnIndex("acco"));

            }
        }

        c.close();
        for (int i = 0; i < arraybillno.size(); i++) {


            Integer receiptnumber = Integer.parseInt(arraybillno.get(i));
            c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where SN = " + receiptnumber, null);


            if (c != null) {
                if (c.moveToFirst()) {

                    Amount = c.getDouble(0);

                    c = sampleDB.rawQuery("SELECT videbillnumber from transactiontable where SN = " + receiptnumber, null);

                    if (c != null) {

                        if (c.moveToFirst()) {
                            // The raw videbillnumber text is stored as it is.
                            Vide = c.getString(c.getColumnIndex("videbillnumber"));

                        }
                    }
                    c.close();
                    c = sampleDB.rawQuery("SELECT Remark_Date from transactiontable where SN = " + receiptnumber, null);

                    if (c != null) {

                        if (c.moveToFirst()) {
                            Datex = c.getString(c.getColumnIndex("Remark_Date"));

                        }
                    }
                    // Negative amounts are labelled EXPENDITURE, the others Receipt.
                    Remark = "Receipt";
                    if (Amount < 0) {
                        Remark = "EXPENDITURE";

                    }


                    c.close();
                    // A missing wing becomes "-". A null acco is passed through String.valueOf,
                    // which turns it into the text "null".
                    if (wing == null) {
                        wing = "-";

                    }

                    Object[] insertvalues1 = new Object[]{getlastid(), "Non Member", String.valueOf(memberno), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide), String.valueOf(Datex), String.valueOf(Amount), Remark};

                    // Expenditures carry negative amounts, so grandtotal is a net sum: receipts of
                    // 500 and −200 give 300.
                    grandtotal = grandtotal + Amount;
                    try {
                        sampleDB.execSQL("INSERT INTO " + "memberreport" + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues1);


                    } catch (SQLiteException e) {
                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                }

            }


        }

    }


    /**
     * Empties memberreport. Every fill path calls this first, because getlastid continues from the
     * highest SN still present and old rows would mix into the new report.
     */
    public void deletememberreportdata() {
        try {


            try {
                // A failed delete shows "Already Exist" in txtinfo and lets the caller keep going.
                sampleDB.execSQL("delete from memberreport");


            } catch (SQLiteException e) {
                txtinfo.setText("Already Exist");


            }

        } finally {



        }
    }

    /**
     * Returns the next SN for memberreport as MAX(SN) + 1. Callers invoke it right before each
     * insert, so SNs grow in insert order and the readers' ORDER BY SN replays that order.
     */
    public Integer getlastid() {
        Integer i = 1;
        String query = "SELECT MAX(SN) FROM memberreport";
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
            i = i + 1;


        }
        c.close();
        return i;

    }

    /**
     * Reloads the whole of memberreport into the parallel arrays and sets a new
     * CustomListAdapterthree on the list. Each row shows SN, "name : wing:acco" and the amount.
     */
    public void showinlist() {
        cnt = 0;
        try {


            try {
                String queryz = "SELECT count(SN) FROM memberreport";
                Cursor cz = sampleDB.rawQuery(queryz, null);
                if (cz != null) {
                    cz.moveToFirst();
                    try {
                        cnt = cz.getInt(0);

                    } catch (SQLiteException e) {
                        cnt = 0;


                    } finally {

                        c.close();

                    }
                }
                // Sized to the count read above; cnt was set to 0 first, so a failed count gives
                // empty arrays.
                SNQ = new String[cnt];
                NameQ = new String[cnt];
                wingQ = new String[cnt];
                wingQ = new String[cnt];
                accoQ = new String[cnt];
                VideQ = new String[cnt];
                DatexQ = new String[cnt];
                AmountQ = new String[cnt];


            } catch (SQLiteException e) {
                txtinfo.setText("Already Exist");


            }

        } finally {



        }
        // SN is unique per row, so the later sort keys only matter if SNs repeat.
        String query = "SELECT SN , Namex,wing, acco, Vide , Datex,  Amount ,   Remark  FROM memberreport order by SN asc ,Namex asc ,wing asc , acco asc , Datex asc ";
        Cursor c = sampleDB.rawQuery(query, null);

        if (c != null) {
            if (c.moveToFirst()) {
                for (Integer i = 0; i < cnt; i++) {

                    SNQ[i] = c.getString(c.getColumnIndex("SN"));
                    // The wing and acco columns are joined into the displayed name. Rows with "-"
                    // or empty name fields, such as Total and Balance rows, show those values as
                    // they are.
                    NameQ[i] = c.getString(c.getColumnIndex("Namex")) + " : " + c.getString(c.getColumnIndex("wing")) + ":" + c.getString(c.getColumnIndex("acco"));
                    wingQ[i] = c.getString(c.getColumnIndex("wing"));
                    accoQ[i] = c.getString(c.getColumnIndex("acco"));
                    VideQ[i] = c.getString(c.getColumnIndex("Vide"));
                    DatexQ[i] = c.getString(c.getColumnIndex("Datex"));
                    AmountQ[i] = c.getString(c.getColumnIndex("Amount"));
                    c.moveToNext();
                }
            }

        }
        c.close();
        // Only SNQ, NameQ and AmountQ reach the adapter; the other arrays are filled but not
        // passed.
        adapterlist = new CustomListAdapterthree(getActivity(), SNQ, NameQ, AmountQ);
        lvList.setAdapter(adapterlist);

    }

    /**
     * Sums the Amount column of memberreport into total and shows it in txttotal. The amounts were
     * bound as strings, and SQLite's sum converts numeric text to numbers.
     */
    public void gettotal() {
        try {

            String queryz = "SELECT sum(Amount) FROM memberreport";
            Cursor cz = sampleDB.rawQuery(queryz, null);
            if (cz != null) {
                cz.moveToFirst();
                total = cz.getDouble(0);
                txttotal.setText(String.valueOf(total));
                c.close();
            }
        } catch (SQLiteException e) {

        } finally {



        }
    }
    /**
     * Queries memberreport for a row with the given Vide text and a Datex bounded by the receipt
     * date. The returned flag depends on whether rawQuery hands back a cursor; its rows are never
     * read. An SQLiteException leaves the flag false.
     */
    public boolean confirmdepositafterlastbillgeneration(String billnumberinreceiptno, String receiptdate) {
        boolean i = false;
        try {

            String queryz = "SELECT Vide, Datex FROM memberreport where  Vide = '" + billnumberinreceiptno + "'  and Datex =< '" + receiptdate + "'";
            Cursor c = sampleDB.rawQuery(queryz, null);
            if (c != null) {
                i = true;


            } else {
                i = false;


            }
        } catch (SQLiteException e) {

        } finally {



        }
        c.close();
        return i;
    }
}
