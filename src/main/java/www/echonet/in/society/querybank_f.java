/*
 * Shows and exports payments stored in the bank table of the shared SQLite database between two
 * dates. onCreateView builds the screen: the start field takes zcommon.date1, the end field takes
 * today, and two pickers rewrite either field as yyyy-MM-dd text. The show button runs
 * getdatafromtwodates, which counts, sums and loads the matching rows into parallel arrays behind
 * a clickable list. The excel button runs converbankdataintoexcelwithouttotal, which writes the
 * same range to bank.xls and opens it. The exports call getmembername once per row, and it passes
 * its answer back through the Namex, wingx and accox fields.
 */
package www.echonet.in.society;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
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

public class querybank_f extends Fragment {
    /**
     * Every query uses this table, and the exports use it for the file name bank.xls and for the
     * sheet name.
     */
    private static final String tableName = "bank";
    TextView txtdate; TextView txtdate2; TextView txtinfo; TextView txtwelcome;TextView txttotal;ListView lvList;
    CustomListAdapterthree adapterlist;
    /**
     * cnt holds the last row count read and sizes the arrays in getdatafromtwodates; total holds
     * the last sum of Amount.
     */
    Integer cnt; Double total;
    String dateone, datetwo;
    DatePickerDialog datePicker,datePicker2;
    /**
     * Day, zero-based month and year parsed from zcommon.date1 in onCreateView; together they set
     * the earliest day both pickers allow.
     */
    Integer BILLDAY = 0;
    Integer BILLMONTH = 0;
    Integer BILLYEAR = 0;
    String dbName = zcommon.commondatabase;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    Integer SN = 0 ; String Grp = "-"; String Name = "-"; String videbillnumber = "-"; String by_ = "-"; String Ch_No = "-"; String Remark_Date = "-"; String Amount = "-"; String Remark = "-";
    /**
     * Parallel arrays filled by getdatafromtwodates, one slot per matching row. Index i refers to
     * the same row in each array, and a list position maps straight to that index. Loading data
     * replaces the initial size of four.
     */
    String[] SNQ = new String[4];String[] GrpQ = new String[4]; String[] NameQ = new String[4]; String[] videbillnumberQ = new String[4]; String[] by_Q = new String[4]; String[] Ch_NoQ = new String[4];
    String[] Remark_DateQ = new String[4];String[] AmountQ = new String[4]; String[] REMARKQ = new String[4]; String[] totalx = new String[4];
    /**
     * Output of getmembername. Each call resets them to "-" and then fills them from the member or
     * nonmember table, so callers copy them before the next call.
     */
    String  Namex = null; String wingx = null;String accox = null;
    /**
     * One database handle shared by all methods; each method that opens the database overwrites
     * it, and getmembername reuses it while it is still open.
     */
    SQLiteDatabase sampleDB = null ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.querybank, container, false);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtdate2 = (TextView) view.findViewById(R.id.txtdate2);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txttotal = (TextView) view.findViewById(R.id.txttotal);
        lvList = (ListView) view.findViewById(R.id.lvList);

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());

        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtdate.setText(formattedDate);
        txtdate2 = (TextView) view.findViewById(R.id.txtdate2);
        txtdate2.setText(formattedDate);

        // The start field then shows zcommon.date1 instead of today, while the end field keeps
        // today; the show button reads whatever text these fields hold.
        txtdate.setText(zcommon.date1);

        // Parsing today's text and formatting it again gives the same yyyy-MM-dd string, which is
        // stored in zcommon.date2 and shown in the end field.
        Calendar cc = Calendar.getInstance();
        try {
            cc.setTime(df.parse(formattedDate.toString()));
        } catch (ParseException e) {
        } catch (android.net.ParseException e) {
        }
        String nedate2 = df.format(cc.getTime());

        zcommon.date2 = nedate2;
        txtdate2.setText(zcommon.date2);

        final Button btnshow = (Button) view.findViewById(R.id.btnshow);
        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dates are read from the fields at click time, so picker changes made since
                // the view was built are used.
                try { txtdate = (TextView) getView().findViewById(R.id.txtdate);
                    txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);
                    dateone = txtdate.getText().toString();
                    datetwo = txtdate2.getText().toString();

                    // The arrays are dropped here and rebuilt to the new row count inside
                    // getdatafromtwodates.
                    SNQ = null; GrpQ = null; NameQ = null; videbillnumberQ = null; by_Q = null; Ch_NoQ = null; Remark_DateQ = null;
                    AmountQ = null; REMARKQ = null; totalx = null;
                    getdatafromtwodates(dateone, datetwo);
                }
                catch(Exception e)
                {
                    // Any exception thrown while loading that getdatafromtwodates does not catch
                    // itself, which is anything other than an SQLiteException, ends here as a long
                    // toast.
                    Toast.makeText(getActivity(), e.getMessage().toString(),Toast.LENGTH_LONG).show();
                }
            }
        });

        Calendar cal = Calendar.getInstance();
        // Both pickers open on today's date; the limits set below decide which days can be chosen.
        datePicker = new DatePickerDialog(getActivity(), datePickerListener,cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
        datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2,cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),cal2.get(Calendar.DAY_OF_MONTH));

        // zcommon.date1 must be year-month-day text split by hyphens. A month part of 04 gives
        // BILLMONTH 3, because Calendar months count from zero. Text in another form makes
        // parseInt or the array index throw here.
        String[] calend = zcommon.date1.split("-");
        BILLDAY = Integer.parseInt(calend[2]); BILLMONTH = Integer.parseInt(calend[1]) - 1; BILLYEAR = Integer.parseInt(calend[0]);

        // cal keeps the current time of day while its date becomes the zcommon.date1 day.
        cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, BILLMONTH);
        cal.set(Calendar.YEAR, BILLYEAR);
        cal.set(Calendar.DAY_OF_MONTH, BILLDAY);

        datePicker.getDatePicker();
        datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());
        // The latest day that can be chosen is one year after the earliest, e.g. day 15 of month
        // 04 in year Y through day 15 of month 04 in year Y+1.
        cal.add(Calendar.YEAR, 1);
        datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
        datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());

        final Button btndate = (Button) view.findViewById(R.id.btndatex);
        btndate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Not cancelable, so a back press or an outside touch does not dismiss the
                    // dialog; only its buttons close it.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();
                } catch (Exception e) {
                }
            }
        });

        final Button btndate2 = (Button) view.findViewById(R.id.btndatex2);
        btndate2.setOnClickListener(new View.OnClickListener() {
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

        final Button btnexcel = (Button) view.findViewById(R.id.btnexcel);
        btnexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The export reads the date fields itself, so it uses the range on screen even
                    // if the show button was not pressed.
                    converbankdataintoexcelwithouttotal();

                } catch (Exception e) {
                    Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                }
            }
        });

        return view; }

    /**
     * Rebuilds the picked date as month/day/year text, parses it with the static Date.parse into
     * milliseconds and formats it as yyyy-MM-dd. Month index 2, day 5 of year Y becomes "3/5/Y"
     * and then "Y-03-05". The queries bind these strings in Remark_Date range comparisons, and
     * zero-padded year-first text keeps string order equal to date order.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        String year1 = String.valueOf(selectedYear);String month1 = String.valueOf(selectedMonth + 1);String day1 = String.valueOf(selectedDay);
        TextView txtdate = (TextView) getView().findViewById(R.id.txtdate);txtdate.setText(month1 + "/" + day1 + "/" + year1);
        String Remark_Date = txtdate.getText().toString();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String d = f.format(Date.parse(Remark_Date));txtdate.setText(d);}};

    /**
     * Same conversion as the first listener, written to the end-date field.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        String year1 = String.valueOf(selectedYear);String month1 = String.valueOf(selectedMonth + 1);String day1 = String.valueOf(selectedDay);
        TextView txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);txtdate2.setText(month1 + "/" + day1 + "/" + year1);
        String Remark_Date = txtdate2.getText().toString();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String d = f.format(Date.parse(Remark_Date));txtdate2.setText(d);}};

    /**
     * Runs three queries over the same inclusive Remark_Date range. A count sizes the arrays and
     * sets the activity title, a sum is shown in txttotal, and a row select fills the arrays. The
     * list then shows SN, group with name, and amount for each row. Only SQLiteException is caught
     * here and shown in txtinfo; other exceptions go back to the caller.
     */
    public void getdatafromtwodates(String date1, String date2) {

        try {

            txtinfo.setText("All Data as per Dates");
            // The database is opened read-write although this method only reads, and it is closed
            // again at the end.
            sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
            // Both bounds are inclusive, so equal start and end dates select that single day.
            String[] dateArgs = new String[]{String.valueOf(date1), String.valueOf(date2)};
            String queryz = "SELECT count(SN) FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
            Cursor cz = sampleDB.rawQuery(queryz, dateArgs);
            if (cz != null) {
                cz.moveToFirst();
                cnt = Integer.valueOf(cz.getInt(0));
                getActivity().setTitle("Total Data   " + cnt.toString());
                cz.close();
            }

            // The arrays are sized from the count, not from the later select, so the loop below
            // reads exactly cnt rows. With cnt 0 the arrays are empty and the list shows nothing.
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
            String querycount = "SELECT sum(Amount) FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
            Cursor cx = sampleDB.rawQuery(querycount, dateArgs);
            if (cx != null) {
                cx.moveToFirst();
                total = cx.getDouble(0);
                txttotal.setText(total.toString());
                cx.close();
            }

            // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
            String query = "SELECT" + " SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark " + " FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
            Cursor c = sampleDB.rawQuery(query, dateArgs);
            if (c != null) {
                if (c.moveToFirst()) {
                    for (Integer i = 0; i < cnt; i++) {
                        SNQ[i] = c.getString(c.getColumnIndex("SN"));
                        // The middle list column joins the group and the Namex column, e.g. group
                        // member with Namex 12 shows "member : 12".
                        GrpQ[i] = c.getString(c.getColumnIndex("Grp")) + " : " + c.getString(c.getColumnIndex("Namex"));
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
            // The database is closed after loading; getmembername and the other methods reopen it
            // when needed.
            c.close();
            sampleDB.close();
            adapterlist = new CustomListAdapterthree(getActivity(), SNQ, GrpQ, AmountQ);
            lvList = (ListView) getView().findViewById(R.id.lvList);
            lvList.setAdapter(adapterlist);
            // The listener reads SNQ at tap time, so it uses the arrays of the most recent load.
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    Bundle b = new Bundle();
                    b.putString("SN", SNQ[position].toString());
                    // bankdetail receives the tapped row's SN as a string extra under the key
                    // "SN".
                    Intent intObj = new Intent(getActivity(), bankdetail.class);
                    intObj.putExtras(b);
                    startActivity(intObj);
                }
            });
        }
        catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }

    /**
     * Counts every bank row regardless of date and shows the count in the activity title; the
     * cursor and the database stay open afterwards.
     */
    public void getcount() {
        sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        String query = "SELECT count(SN) FROM " + tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            cnt = Integer.valueOf(c.getInt(0));
            getActivity().setTitle("Total Data   " + cnt.toString());
        }
    }

    /**
     * Runs the same ranged count as the first query in getdatafromtwodates, but on its own; the
     * result goes to cnt and to the title.
     */
    public void getcountfromtwodates(String date1, String date2) {
        sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        String query = "SELECT count(SN) FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
        Cursor c = sampleDB.rawQuery(query, new String[]{String.valueOf(date1), String.valueOf(date2)});
        if (c != null) {
            c.moveToFirst();
            cnt = Integer.valueOf(c.getInt(0));
            getActivity().setTitle("Total Data   " + cnt.toString());
        }
    }

    /**
     * Sums Amount over the range into total and txttotal. total is zeroed first, so it stays 0.0
     * if the cursor is null.
     */
    public void gettotaltwodates(String date1, String date2) {
        total = 0.0;
        sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        String query = "SELECT sum(Amount) FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
        Cursor c = sampleDB.rawQuery(query, new String[]{String.valueOf(date1), String.valueOf(date2)});
        if (c != null) {
            c.moveToFirst();
            total = c.getDouble(0);
            txttotal.setText(total.toString());
        }
    }

    /**
     * Writes the rows in the on-screen date range, ordered by SN, to bank.xls under
     * zcommon.MEMBERDATASUBDIRECTORY. A Total row follows each run of consecutive rows that share
     * the same namex value, and a Grand Total closes the sheet. The method then asks the system to
     * open the file. n tracks the sheet row, and row 0 holds the header.
     */
    public void converbankdataintoexcel() {
        double total = 0.0;
        double billtotal = 0.0;
        int n = 0;
        // billnum holds the namex value of the previous row; it is replaced by the first row's
        // value before any comparison is made.
        String billnum = "1";
        sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        Cursor c = null;
        Environment.getExternalStorageDirectory();
        String csvFile = tableName + ".xls";
        // Missing folders are created before the workbook file is opened.
        File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        try {
            //file path
            File file = new File(directory, csvFile);
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            WritableWorkbook workbook;
            workbook = Workbook.createWorkbook(file, wbSettings);
            //Excel sheet name. 0 represents first sheet
            WritableSheet sheet = workbook.createSheet(tableName, 0);
            // column and row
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
            try {
                txtdate = (TextView) getView().findViewById(R.id.txtdate);
                txtdate2 = (TextView) getView().findViewById(R.id.txtdate2);
                dateone = txtdate.getText().toString();
                datetwo = txtdate2.getText().toString();

                // SQLite column names ignore case, so namex matches the Namex column, and the
                // cursor reports it under the spelling used in this query.
                String query = "SELECT SN , Grp,namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?  order by   SN asc ";

                c = sampleDB.rawQuery(query, new String[]{dateone, datetwo});

                if (c != null) {
                    if (c.moveToFirst()) {
                        do {

                            String SN = c.getString(c.getColumnIndex("SN"));
                            String Grp = c.getString(c.getColumnIndex("Grp"));
                            String regno = c.getString(c.getColumnIndex("namex"));
                            // At position 0, billnum is set to the first payer so the comparison
                            // below starts a group instead of writing a subtotal.
                            if (c.getPosition() == 0) {
                                billnum = regno;
                            }

                            // namex must parse as an integer; it is the SN looked up in the member
                            // or nonmember table named by Grp. A non-numeric value throws
                            // NumberFormatException, which none of the catches in this method
                            // handle.
                            getmembername(Grp, Integer.parseInt(regno));
                            String Name = Namex;
                            String Pro = wingx;
                            String Propno = accox;

                            String videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
                            String by_ = c.getString(c.getColumnIndex("by_"));
                            String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
                            String Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
                            String Amount = c.getString(c.getColumnIndex("Amount"));
                            String Remark = "-";

                            if (Namex.equalsIgnoreCase(null)) {
                                Namex = "-";
                            }
                            // a subtotal row is written whenever the payer changes
                            if (billnum.equalsIgnoreCase(regno)) {

                                n = n + 1;

                            } else {
                                // Worked trace: rows A, A, B go to sheet rows 1 and 2. B then
                                // moves n to 3 for a Total of the two A amounts, resets billtotal
                                // and lands on row 5, leaving row 4 blank.
                                n = n + 1;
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
                                billtotal = 0.0;
                                n = n + 2;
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

                            // The Amount text must parse as a double; it is added to both the
                            // running subtotal and the grand total.
                            billtotal = billtotal + Double.parseDouble(Amount);
                            total = total + Double.parseDouble(Amount);

                            billnum = regno;

                        } while (c.moveToNext());
                        // After the loop, the last group's Total goes on the next row and Grand
                        // Total four rows below it. With the last data row at 5, Total is at row 6
                        // and Grand Total at row 10.
                        n = n + 1;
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
                        n = n + 2;
                        sheet.addCell(new Label(8, n + 2, "Grand Total"));
                        sheet.addCell(new Label(9, n + 2, String.valueOf(total)));
                    }
                }
            } catch (SQLiteException se) {
            }

            c.close();
            // All rows are added before the workbook is written and closed, so the saved file
            // holds the whole sheet.
            workbook.write();
            workbook.close();
            Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
            new File(zcommon.MEMBERDATASUBDIRECTORY);
            // ACTION_VIEW with the Excel MIME type lets an installed app that handles that type
            // open the exported file.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
            startActivity(intent);
        } catch (SQLiteException se) {
        } catch (RowsExceededException e) {
        } catch (WriteException e) {
        } catch (IOException e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same export as converbankdataintoexcel, but ordered by Remark_Date and then SN, and with no
     * per-payer Total rows. Each data row sits two sheet rows below the previous one, and only a
     * Grand Total follows. The dates come from the txtdate and txtdate2 fields that onCreateView
     * set.
     */
    public void converbankdataintoexcelwithouttotal() {
        double total = 0.0;
        double billtotal = 0.0;
        int n = 0;
        String billnum = "1";
        sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        Cursor c = null;
        Environment.getExternalStorageDirectory();
        String csvFile = tableName + ".xls";
        File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        try {
            //file path
            File file = new File(directory, csvFile);
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            WritableWorkbook workbook;
            workbook = Workbook.createWorkbook(file, wbSettings);
            //Excel sheet name. 0 represents first sheet
            WritableSheet sheet = workbook.createSheet(tableName, 0);
            // column and row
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
            try {

                dateone = txtdate.getText().toString();
                datetwo = txtdate2.getText().toString();

                String query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?  order by Remark_Date asc,  SN asc ";

                c = sampleDB.rawQuery(query, new String[]{dateone, datetwo});

                if (c != null) {
                    if (c.moveToFirst()) {
                        do {

                            String SN = c.getString(c.getColumnIndex("SN"));
                            String Grp = c.getString(c.getColumnIndex("Grp"));
                            // This is the same member or nonmember SN that getmembername looks up,
                            // so it too must be numeric text.
                            String regno = c.getString(c.getColumnIndex("Namex"));
                            if (c.getPosition() == 0) {
                                billnum = regno;
                            }

                            getmembername(Grp, Integer.parseInt(regno));
                            String Name = Namex;
                            String Pro = wingx;
                            String Propno = accox;

                            String videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
                            String by_ = c.getString(c.getColumnIndex("by_"));
                            String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
                            String Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
                            String Amount = c.getString(c.getColumnIndex("Amount"));
                            String Remark = "-";

                            // Name was copied before this check, so it is reassigned here to put
                            // the "-" into the sheet.
                            if (Namex == null) {
                                Namex = "-";
                                Name = Namex;
                            }
                            // Both branches add one more, so each row advances n by two: three
                            // rows land on sheet rows 2, 4 and 6, with blank rows between them.
                            n = n + 1;
                            if (billnum.equalsIgnoreCase(regno)) {

                                n = n + 1;

                            } else {
                                billtotal = 0.0;
                                n = n + 1;
                            }


                            // Null or empty Pro and Propno values are written as "-".
                            if (Pro == null || Pro.equalsIgnoreCase("")) {
                                Pro = "-";
                            }
                            if (Propno == null || Propno.equalsIgnoreCase("")) {
                                Propno = "-";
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

                            billtotal = billtotal + Double.parseDouble(Amount);
                            total = total + Double.parseDouble(Amount);

                            billnum = regno;

                        } while (c.moveToNext());
                        // With the last data row at 6, n becomes 8 and Grand Total goes on row 10,
                        // in columns 8 and 9.
                        n = n + 2;
                        sheet.addCell(new Label(8, n + 2, "Grand Total"));
                        sheet.addCell(new Label(9, n + 2, String.valueOf(total)));
                    }
                }
            } catch (SQLiteException se) {
            }

            c.close();            // Closing cursor
            workbook.write();
            workbook.close();
            Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
            new File(zcommon.MEMBERDATASUBDIRECTORY);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
            startActivity(intent);
        } catch (SQLiteException se) {
        } catch (RowsExceededException e) {
        } catch (WriteException e) {
        } catch (IOException e) {
            // Only an IOException reaches the user as a toast; the other caught exceptions end the
            // export without a message.
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    // looks up name, wing and flat of a member or non-member by SN
    public void getmembername(String groupx,Integer SN){
        // Resetting to "-" first means an unknown group or an SN with no match leaves "-" rather
        // than the previous row's values.
        Namex = "-"; wingx = "-"; accox = "-";
        // getdatafromtwodates may have closed the handle, so it is reopened only in that case;
        // during an export the database that the cursor is reading stays in use.
        if (sampleDB == null || !sampleDB.isOpen()) {
            sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        }
        // The group is matched without regard to case: "member" reads the member table, "Non
        // Member" reads the nonmember table, and any other group keeps the dashes. A null groupx
        // throws here.
        if (groupx.equalsIgnoreCase("member")) {
            // SN is an Integer, so the concatenated SQL holds only digits. A NULL column in the
            // matched row comes back as null, which is why the exports test the results for null.
            Cursor c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM member where SN = " + SN, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    Namex = c.getString(c.getColumnIndex("Namex"));
                    wingx = c.getString(c.getColumnIndex("wing"));
                    accox = c.getString(c.getColumnIndex("acco"));
                }
                c.close();
            }
        } else if (groupx.equalsIgnoreCase("Non Member")) {
            Cursor c = sampleDB.rawQuery("SELECT Namex,wing,acco FROM nonmember where SN = " + SN, null);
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
