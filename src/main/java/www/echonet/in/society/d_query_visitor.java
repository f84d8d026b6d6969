/*
 * Lists and exports rows from the visitor table of the shared SQLite database, filtered by a range
 * on the doj column. Two date pickers are bounded from zcommon.date1 to one year later. They write
 * yyyy-MM-dd text into txtdate and txtdate2 and set the dateone and datetwo fields that the show
 * and export buttons read. The show buttons count the matching rows, size a set of parallel arrays
 * to that count, fill them from a second query with the same filter and bind SN, NAME and WING to
 * the list; tapping a row passes that index's values to visitordetail. The export buttons run the
 * same filter, write the rows into Visitor.xls under zcommon.MEMBERDATASUBDIRECTORY with jxl and
 * then open the file, and each list or export path has a second variant that adds the condition
 * dol = '-'.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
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
 * State lives in instance fields shared by the click handlers and the query methods. Each query
 * method replaces cnt and the parallel arrays, and the list adapter and item listener then read
 * those arrays by position, so the arrays must not be replaced between binding the adapter and a
 * tap.
 */
public class d_query_visitor extends Fragment {
    private static Context context;
    /**
     * Concatenated straight into every SQL string in this class, so it must stay a plain table
     * name with no quoting.
     */
    static String tableName = "visitor";
    ListView lvList;
    TextView txtwelcome, txtinfo;
    ProgressBar progressBar1;
    /**
     * Row count from the most recent count query. Every array rebuild uses it as the length, and
     * every fill loop uses it as the bound, so it must be set before the arrays are rebuilt.
     */
    Integer cnt;
    SimpleCursorAdapter mAdapter;
    SQLiteDatabase sampleDB;
    Cursor mCursor;
    /**
     * Each query method opens this name with openOrCreateDatabase, so a missing file is created
     * empty instead of failing; a missing visitor table then surfaces as an SQLiteException from
     * rawQuery.
     */
    String dbName = zcommon.commondatabase;
    Dialog dialog;
    /**
     * The field arrays are parallel: index i of each one holds the same row. They have length 4
     * until a query method resizes them all to cnt.
     */
    String[] SN;
    String[] NAME;
    String[] WING;
    String[] FLATNUMBER;
    String[] ADDRESS, EMAIL, PHONE, REMARK, doj, dol;
    Bitmap[] img;
    String COL_uidx;
    String COL_LOGPERSON;
    String d1, d2;
    String stringloginStatus = null;
    String query = "-";
    /**
     * Bounds of the doj range. The picker listeners, the show buttons and the first export
     * button's fallback all assign them, and both export buttons pass them on as they stand.
     */
    Date dateone, datetwo;
    DatePickerDialog datePicker, datePicker2;
    TextView txtdate,txtdate2;
    /**
     * Parsed from zcommon.date1 in onCreateView; BILLMONTH is stored 0-based because it goes
     * straight into Calendar.MONTH.
     */
    Integer BILLDAY, BILLMONTH, BILLYEAR;
    CustomListAdapterthree adapterlistthree;
    CustomListAdapter adapterlist;
    Integer g;
    /**
     * Builds both date listeners here, before onCreateView hands them to the DatePickerDialog
     * constructors, so the dialogs never receive a null listener.
     */
    public d_query_visitor() {
        this.BILLDAY = Integer.valueOf(0);
        this.BILLMONTH = Integer.valueOf(0);
        this.BILLYEAR = Integer.valueOf(0);
        this.sampleDB = null;
        this.SN = new String[4];
        this.NAME = new String[4];
        this.WING = new String[4];
        this.FLATNUMBER = new String[4];
        this.ADDRESS = new String[4];
        this.EMAIL = new String[4];
        this.PHONE = new String[4];
        this.REMARK = new String[4];
        this.doj = new String[4];
        this.dol = new String[4];
        this.img = new Bitmap[4];

        this.stringloginStatus = null;
        this.query = "-";
        // DatePicker reports months 0-based, hence the +1; the text is first written as
        // month/day/year and then rewritten below as yyyy-MM-dd.
        this.datePickerListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                String year1 = String.valueOf(selectedYear);
                String month1 = String.valueOf(selectedMonth + 1);
                String day1 = String.valueOf(selectedDay);
                TextView txtdate = d_query_visitor.this.txtdate;
                txtdate.setText(month1 + "/" + day1 + "/" + year1);
                String datex = txtdate.getText().toString();
                // Date.parse reads the M/d/yyyy text as month/day/year and yields milliseconds,
                // which the formatter writes back as yyyy-MM-dd, the only shape Date.valueOf
                // accepts. For example, selectedYear Y, selectedMonth 2 and selectedDay 5 give
                // "3/5/Y", then "Y-03-05".
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                String d = f.format(Long.valueOf(Date.parse(datex)));
                txtdate.setText(d);
                // Setting dateone here means the first export button skips its fallback read of
                // txtdate.
                d_query_visitor.this.dateone = Date.valueOf(d);
            }
        };
        // Same conversion as the first listener, but it writes txtdate2 and datetwo, the end of
        // the range.
        this.datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                String year1 = String.valueOf(selectedYear);
                String month1 = String.valueOf(selectedMonth + 1);
                String day1 = String.valueOf(selectedDay);
                TextView txtdate2 = d_query_visitor.this.txtdate2;
                txtdate2.setText(month1 + "/" + day1 + "/" + year1);
                String datex = txtdate2.getText().toString();
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                String d = f.format(Long.valueOf(Date.parse(datex)));
                txtdate2.setText(d);
                d_query_visitor.this.datetwo = Date.valueOf(d);
            }
        };

    }

    /**
     * These have no initializer, so the listeners assigned in the constructor body stay in place
     * even though the fields are declared below it.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener;
    private DatePickerDialog.OnDateSetListener datePickerListener2;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, puts the range start (zcommon.date1) and end (today) into the two text
     * views, and builds both pickers limited to one year from the start. It then wires the
     * buttons: two show the list on screen and two export it to a spreadsheet.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_query_visitor, container, false);
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        this.txtdate = view.findViewById(R.id.txtdate);
        this.txtdate.setText(formattedDate);
        this.txtdate2 = view.findViewById(R.id.txtdate2);
        this.txtdate2.setText(formattedDate);
        this.lvList = view.findViewById(R.id.lvList);
        // Overwrites the today value written just above, so the range starts at the shared
        // zcommon.date1 while txtdate2 keeps today.
        this.txtdate.setText(zcommon.date1);
        Calendar cc = Calendar.getInstance();
        // Parsing and reformatting today's text with the same pattern gives back the same string.
        // If parsing fails, cc keeps the current time, which formats to the same day.
        try {
            cc.setTime(df.parse(formattedDate.toString()));
        } catch (ParseException e1) {
        }
        String nedate = df.format(cc.getTime());
        // Stores the end date in zcommon.date2 so other code reading it sees the value shown here.
        zcommon.date2 = nedate;
        this.txtdate2.setText(zcommon.date2);
        Calendar cal = Calendar.getInstance();
        // Both pickers open on today's date; their selectable range is narrowed below.
        this.datePicker = new DatePickerDialog(getActivity(), this.datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        cal = Calendar.getInstance(TimeZone.getDefault());
        this.datePicker2 = new DatePickerDialog(getActivity(), this.datePickerListener2, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // zcommon.date1 must be yyyy-MM-dd text: split gives [year, month, day], and a shorter or
        // non-numeric value throws here and stops the view from being built. For example,
        // "Y-04-01" gives BILLYEAR Y, BILLMONTH 3 (April for Calendar) and BILLDAY 1.
        String[] calend = zcommon.date1.split("-");
        this.BILLDAY = Integer.parseInt(calend[2]);
        this.BILLMONTH = Integer.parseInt(calend[1]) - 1;
        this.BILLYEAR = Integer.parseInt(calend[0]);
        // Only the date fields are set, so cal keeps the current time of day. Its millisecond
        // value is therefore that day at the current clock time.
        cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, this.BILLMONTH);
        cal.set(Calendar.YEAR, this.BILLYEAR);
        cal.set(Calendar.DAY_OF_MONTH, this.BILLDAY);
        this.datePicker.getDatePicker();
        // Both pickers share the same lower bound, so neither can select a day before
        // zcommon.date1.
        this.datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
        this.datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());
        // The upper bound is exactly one calendar year after the lower bound; with BILLYEAR Y it
        // lands on the same month and day in year Y+1.
        cal.add(Calendar.YEAR,1);
        this.datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
        this.datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());
        Button btndate = view.findViewById(R.id.btndatex);
        btndate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // With setCancelable(false), the back key does not dismiss the picker; it
                    // closes through its own buttons.
                    d_query_visitor.this.datePicker.setCancelable(false);
                    d_query_visitor.this.datePicker.setTitle("Select the date");
                    d_query_visitor.this.datePicker.show();
                } catch (Exception e) {
                }
            }
        });
        Button btndate2 = view.findViewById(R.id.btndatex2);
        btndate2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    d_query_visitor.this.datePicker2.setCancelable(false);
                    d_query_visitor.this.datePicker2.setTitle("Select the date");
                    d_query_visitor.this.datePicker2.show();
                } catch (Exception e) {
                }
            }
        });
        // Exports every row in the doj range to the spreadsheet and opens it; any exception,
        // including a badly formed date text, is reported as a toast.
        Button btnexcel = view.findViewById(R.id.btnexcel);
        btnexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // dateone and datetwo are set by the picker listeners or by the show buttons.
                    // Before either has run they are read from the date text views, and exceptions
                    // from the export are shown as a toast.
                    if (dateone == null) {
                        dateone = Date.valueOf(txtdate.getText().toString());
                    }
                    if (datetwo == null) {
                        datetwo = Date.valueOf(txtdate2.getText().toString());
                    }
                    convertdataintoexcel(dateone, datetwo);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Passes dateone and datetwo as they currently stand, with no fallback to the text views;
        // exceptions are caught and dropped here without a message.
        Button btnexcelout = view.findViewById(R.id.btnexcelout);
        btnexcelout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    convertdataintoexcelin(dateone, datetwo);
                } catch (Exception e) {
                }
            }
        });
        Button btnclose = view.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Rereads both text views through the inflated view, which was captured when the listener
        // was created, and replaces dateone and datetwo with their text. That text is what the
        // pickers wrote, so the on-screen list always follows the dates shown.
        Button btnshow = view.findViewById(R.id.btnshow);
        btnshow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                d_query_visitor.this.txtdate = view.findViewById(R.id.txtdate);
                d_query_visitor.this.txtdate2 = view.findViewById(R.id.txtdate2);
                d_query_visitor.this.dateone = Date.valueOf(d_query_visitor.this.txtdate.getText().toString());
                d_query_visitor.this.datetwo = Date.valueOf(d_query_visitor.this.txtdate2.getText().toString());
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    f.parse(d_query_visitor.this.txtdate.getText().toString());
                } catch (Exception e) {
                }
                try {
                    f.parse(d_query_visitor.this.txtdate2.getText().toString());
                } catch (Exception e) {
                }
                // SQL or binding errors from the query are shown as a toast instead of propagating
                // out of the click handler.
                try {
                    d_query_visitor.this.getiddataasperdate(dateone,datetwo);
                } catch (Exception e) {
                    Toast.makeText(d_query_visitor.this.getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }


            }
        });
        // Same flow as the show button, but it calls the dol = '-' variant, so only rows whose dol
        // column holds that text are listed.
        Button btnshowout = view.findViewById(R.id.btnshowout);
        btnshowout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                d_query_visitor.this.txtdate = view.findViewById(R.id.txtdate);
                d_query_visitor.this.txtdate2 = view.findViewById(R.id.txtdate2);
                d_query_visitor.this.dateone = Date.valueOf(d_query_visitor.this.txtdate.getText().toString());
                d_query_visitor.this.datetwo = Date.valueOf(d_query_visitor.this.txtdate2.getText().toString());
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    f.parse(d_query_visitor.this.txtdate.getText().toString());
                } catch (Exception e) {
                }
                try {
                    f.parse(d_query_visitor.this.txtdate2.getText().toString());
                } catch (Exception e) {
                }
                try {
                    d_query_visitor.this.getiddataasperdatein(dateone,datetwo);
                } catch (Exception e) {
                    Toast.makeText(d_query_visitor.this.getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }


            }
        });

        return view;

    }


    /**
     * Decodes the Base64 text with Base64.DEFAULT and hands the bytes to BitmapFactory, which
     * returns null when they are not a readable image; malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public Bitmap convertintobitmap(String bytex) throws IOException {
        int length = bytex.length();
        byte[] bs = new byte[length];

        String contents = new String(bytex);
        byte[] imageAsByte = Base64.decode(contents.getBytes(), Base64.DEFAULT);
        Bitmap bm = BitmapFactory.decodeByteArray(imageAsByte, 0, imageAsByte.length);
        return bm;

    }

    /**
     * Rebuilds four display arrays and the image array at length cnt, writes "-" placeholders at
     * index g, and binds them to a CustomListAdapter whose item taps do nothing. It is called from
     * getdata's onPostExecute.
     */
    public void getalldata() {
        this.img = new Bitmap[this.cnt.intValue()];
        this.SN = new String[this.cnt.intValue()];
        this.WING = new String[this.cnt.intValue()];
        this.FLATNUMBER = new String[this.cnt.intValue()];
        this.ADDRESS = new String[this.cnt.intValue()];
        this.SN[this.g.intValue()] = "-";
        this.WING[this.g.intValue()] = "-";
        this.FLATNUMBER[this.g.intValue()] = "-";
        this.ADDRESS[this.g.intValue()] = "-";

        try {
            this.adapterlist = new CustomListAdapter(getActivity(), this.SN, this.WING, this.FLATNUMBER, this.ADDRESS, this.img);
            this.lvList.setAdapter(this.adapterlist);
            this.lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Lists every row of the table with no date filter. It follows the same count, size, fill and
     * bind steps as the date-filtered methods below.
     */
    public void getiddata() {
        Integer i2;
        this.sampleDB = getActivity().openOrCreateDatabase(this.dbName, Context.MODE_PRIVATE, null);
        // The count comes first because the arrays must be sized before the rows are copied in;
        // the count also shows in the activity title.
        String query = "SELECT count(SN) FROM " + tableName;
        Cursor c = this.sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            this.cnt = Integer.valueOf(c.getInt(0));
            getActivity().setTitle("Total Data   " + this.cnt.toString());
        }
        // NAME, EMAIL, PHONE, REMARK, doj and dol are sized here too, because the item listener
        // reads all of them by position.
        this.SN = new String[this.cnt.intValue()];
        this.NAME = new String[this.cnt.intValue()];
        this.WING = new String[this.cnt.intValue()];
        this.FLATNUMBER = new String[this.cnt.intValue()];
        this.ADDRESS = new String[this.cnt.intValue()];
        this.img = new Bitmap[this.cnt.intValue()];
        this.EMAIL = new String[this.cnt.intValue()];
        this.PHONE= new String[this.cnt.intValue()];
        this.REMARK= new String[this.cnt.intValue()];
        this.doj= new String[this.cnt.intValue()];
        this.dol= new String[this.cnt.intValue()];

        try {
            // Rows are ordered by SN, then Namex, so list position i matches row i of this cursor.
            c = this.sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName + " order by SN asc , Namex asc ", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    // The loop is bounded by cnt from the count query, not by the cursor. It
                    // depends on both queries covering the same rows; with a count of 0,
                    // moveToFirst fails and the arrays stay empty.
                    for(i2 = Integer.valueOf(0); i2.intValue()<cnt.intValue(); i2 = Integer.valueOf(i2.intValue() + 1)) {
                        this.SN[i2.intValue()] = c.getString(c.getColumnIndex("SN"));
                        this.NAME[i2.intValue()] = c.getString(c.getColumnIndex("Namex"));
                        this.WING[i2.intValue()] = c.getString(c.getColumnIndex("wing"));
                        this.FLATNUMBER[i2.intValue()] = c.getString(c.getColumnIndex("acco"));
                        this.ADDRESS[i2.intValue()] = c.getString(c.getColumnIndex("ADDRESS"));
                        this.EMAIL[i2.intValue()] = c.getString(c.getColumnIndex("EMAIL"));
                        this.PHONE[i2.intValue()] = c.getString(c.getColumnIndex("PHONE"));
                        this.REMARK[i2.intValue()] = c.getString(c.getColumnIndex("REMARK"));
                        this.doj[i2.intValue()] = c.getString(c.getColumnIndex("doj"));
                        this.dol[i2.intValue()] = c.getString(c.getColumnIndex("dol"));
                        c.moveToNext();
                    }

                }
            }

            // Only SN, NAME and WING are shown in each row; the other arrays are held for the
            // detail screen.
            this.adapterlistthree = new CustomListAdapterthree(getActivity(), this.SN, this.NAME, this.WING);
            this.lvList.setAdapter(this.adapterlistthree);
            // Copies the tapped row's values into a Bundle for visitordetail. Note that the PHONE
            // value goes under the key "PHONES", so the receiving side must read that key.
            this.lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Bundle b = new Bundle();
                    b.putString("SN", d_query_visitor.this.SN[position].toString());
                    b.putString("NAME", d_query_visitor.this.NAME[position].toString());
                    b.putString("WING", d_query_visitor.this.WING[position].toString());
                    b.putString("FLATNUMBER", d_query_visitor.this.FLATNUMBER[position].toString());
                    b.putString("ADDRESS", d_query_visitor.this.ADDRESS[position].toString());
                    b.putString("EMAIL", d_query_visitor.this.EMAIL[position].toString());
                    b.putString("PHONES", d_query_visitor.this.PHONE[position].toString());
                    b.putString("REMARK", d_query_visitor.this.REMARK[position].toString());
                    b.putString("dol", d_query_visitor.this.dol[position].toString());
                    b.putString("doj", d_query_visitor.this.doj[position].toString());
                    Intent intObj = new Intent(d_query_visitor.this.getActivity(), visitordetail.class);
                    intObj.putExtras(b);
                    d_query_visitor.this.startActivity(intObj);
                }
            });
        } catch (SQLiteException e) {
            // Query errors from this method go to txtinfo instead of a toast.
            this.txtinfo.setText(e.getMessage());
        }
    }


    /**
     * Lists rows whose doj falls between date1 and the day after date2. The dates are quoted
     * string literals, so with doj stored as yyyy-MM-dd text the comparison orders by date. For
     * example, date2 Y-03-05 becomes the upper bound 'Y-03-06'.
     */
    public void getiddataasperdate(Date date1,Date date2 ) {
        Integer i2;
        this.sampleDB = getActivity().openOrCreateDatabase(this.dbName, Context.MODE_PRIVATE, null);
        Calendar cc = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // java.sql.Date.toString gives yyyy-mm-dd, which df parses. If parsing fails, cc keeps
            // the current time, and the bound becomes tomorrow.
            cc.setTime(df.parse(date2.toString()));
        } catch (ParseException e1) {
        }
        cc.add(Calendar.DATE, 1);
        String nedate = df.format(cc.getTime());
        // Converted back to java.sql.Date only so that string concatenation writes it as
        // yyyy-mm-dd in the query.
        Date date = Date.valueOf(nedate);
        String query = "SELECT count(SN) FROM " + tableName +" where doj >= '"+ date1+"' and doj <= '"+ date+ "'";
        Cursor c = this.sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            this.cnt = Integer.valueOf(c.getInt(0));
            getActivity().setTitle("Total Data   " + this.cnt.toString());
            // The count cursor is closed before c is reused for the row query.
            c.close();
        }
        this.SN = new String[this.cnt.intValue()];
        this.NAME = new String[this.cnt.intValue()];
        this.WING = new String[this.cnt.intValue()];
        this.FLATNUMBER = new String[this.cnt.intValue()];
        this.ADDRESS = new String[this.cnt.intValue()];
        this.img = new Bitmap[this.cnt.intValue()];
        this.EMAIL = new String[this.cnt.intValue()];
        this.PHONE= new String[this.cnt.intValue()];
        this.REMARK= new String[this.cnt.intValue()];
        this.doj= new String[this.cnt.intValue()];
        this.dol= new String[this.cnt.intValue()];
        try {
            // Uses the same WHERE clause as the count above, which the fill loop's cnt bound
            // relies on.
            query = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName + " where doj >= '" + date1+"' and doj <= '" + date +  "' order by SN asc , Namex asc ";
            c = this.sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    for(i2 = Integer.valueOf(0); i2.intValue()<cnt.intValue(); i2 = Integer.valueOf(i2.intValue() + 1)) {
                        this.SN[i2.intValue()] = c.getString(c.getColumnIndex("SN"));
                        this.NAME[i2.intValue()] = c.getString(c.getColumnIndex("Namex"));
                        this.WING[i2.intValue()] = c.getString(c.getColumnIndex("wing"));
                        this.FLATNUMBER[i2.intValue()] = c.getString(c.getColumnIndex("acco"));
                        this.ADDRESS[i2.intValue()] = c.getString(c.getColumnIndex("ADDRESS"));
                        this.EMAIL[i2.intValue()] = c.getString(c.getColumnIndex("EMAIL"));
                        this.PHONE[i2.intValue()] = c.getString(c.getColumnIndex("PHONE"));
                        this.REMARK[i2.intValue()] = c.getString(c.getColumnIndex("REMARK"));
                        this.doj[i2.intValue()] = c.getString(c.getColumnIndex("doj"));
                        this.dol[i2.intValue()] = c.getString(c.getColumnIndex("dol"));
                        c.moveToNext();
                    }

                }
            }

            this.adapterlistthree = new CustomListAdapterthree(getActivity(), this.SN, this.NAME, this.WING);
            this.lvList.setAdapter(this.adapterlistthree);
            this.lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Bundle b = new Bundle();
                    b.putString("SN", d_query_visitor.this.SN[position].toString());
                    b.putString("NAME", d_query_visitor.this.NAME[position].toString());
                    b.putString("WING", d_query_visitor.this.WING[position].toString());
                    b.putString("FLATNUMBER", d_query_visitor.this.FLATNUMBER[position].toString());
                    b.putString("ADDRESS", d_query_visitor.this.ADDRESS[position].toString());
                    b.putString("EMAIL", d_query_visitor.this.EMAIL[position].toString());
                    b.putString("PHONES", d_query_visitor.this.PHONE[position].toString());
                    b.putString("REMARK", d_query_visitor.this.REMARK[position].toString());
                    b.putString("dol", d_query_visitor.this.dol[position].toString());
                    b.putString("doj", d_query_visitor.this.doj[position].toString());
                    Intent intObj = new Intent(d_query_visitor.this.getActivity(), visitordetail.class);
                    intObj.putExtras(b);
                    d_query_visitor.this.startActivity(intObj);
                }
            });
            // Closed after the fill loop; the arrays already hold the strings read from it.
            if (c != null) {
                c.close();
            }
        } catch (SQLiteException e) {
            Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Same as getiddataasperdate, with the added condition dol = '-' in both the count and the row
     * query, so the two still cover the same rows.
     */
    public void getiddataasperdatein(Date date1,Date date2 ) {
        Integer i2;
        this.sampleDB = getActivity().openOrCreateDatabase(this.dbName, Context.MODE_PRIVATE, null);
        Calendar cc = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            cc.setTime(df.parse(date2.toString()));
        } catch (ParseException e1) {
        }
        cc.add(Calendar.DATE, 1);
        String nedate = df.format(cc.getTime());
        Date date = Date.valueOf(nedate);
        // The extra condition matches only rows whose dol column holds exactly the text '-'.
        String query = "SELECT count(SN) FROM " + tableName +" where doj >= '"+ date1+"' and doj <= '"+ date+ "'  and dol = '-'";
        Cursor c = this.sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            this.cnt = Integer.valueOf(c.getInt(0));
            getActivity().setTitle("Total Data   " + this.cnt.toString());
            c.close();
        }
        this.SN = new String[this.cnt.intValue()];
        this.NAME = new String[this.cnt.intValue()];
        this.WING = new String[this.cnt.intValue()];
        this.FLATNUMBER = new String[this.cnt.intValue()];
        this.ADDRESS = new String[this.cnt.intValue()];
        this.img = new Bitmap[this.cnt.intValue()];
        this.EMAIL = new String[this.cnt.intValue()];
        this.PHONE= new String[this.cnt.intValue()];
        this.REMARK= new String[this.cnt.intValue()];
        this.doj= new String[this.cnt.intValue()];
        this.dol= new String[this.cnt.intValue()];
        try {

            // Must keep the same filter as the count query above, or the fill loop's cnt bound
            // will not match the cursor's rows.
            query = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName + " where doj >= '" + date1+"' and doj <= '" + date +  "'  and dol = '-'  order by SN asc , Namex asc ";
            c = this.sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    for(i2 = Integer.valueOf(0); i2.intValue()<cnt.intValue(); i2 = Integer.valueOf(i2.intValue() + 1)) {
                        this.SN[i2.intValue()] = c.getString(c.getColumnIndex("SN"));
                        this.NAME[i2.intValue()] = c.getString(c.getColumnIndex("Namex"));
                        this.WING[i2.intValue()] = c.getString(c.getColumnIndex("wing"));
                        this.FLATNUMBER[i2.intValue()] = c.getString(c.getColumnIndex("acco"));
                        this.ADDRESS[i2.intValue()] = c.getString(c.getColumnIndex("ADDRESS"));
                        this.EMAIL[i2.intValue()] = c.getString(c.getColumnIndex("EMAIL"));
                        this.PHONE[i2.intValue()] = c.getString(c.getColumnIndex("PHONE"));
                        this.REMARK[i2.intValue()] = c.getString(c.getColumnIndex("REMARK"));
                        this.doj[i2.intValue()] = c.getString(c.getColumnIndex("doj"));
                        this.dol[i2.intValue()] = c.getString(c.getColumnIndex("dol"));
                        c.moveToNext();
                    }

                }
            }

            this.adapterlistthree = new CustomListAdapterthree(getActivity(), this.SN, this.NAME, this.WING);
            this.lvList.setAdapter(this.adapterlistthree);
            this.lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Bundle b = new Bundle();
                    b.putString("SN", d_query_visitor.this.SN[position].toString());
                    b.putString("NAME", d_query_visitor.this.NAME[position].toString());
                    b.putString("WING", d_query_visitor.this.WING[position].toString());
                    b.putString("FLATNUMBER", d_query_visitor.this.FLATNUMBER[position].toString());
                    b.putString("ADDRESS", d_query_visitor.this.ADDRESS[position].toString());
                    b.putString("EMAIL", d_query_visitor.this.EMAIL[position].toString());
                    b.putString("PHONES", d_query_visitor.this.PHONE[position].toString());
                    b.putString("REMARK", d_query_visitor.this.REMARK[position].toString());
                    b.putString("dol", d_query_visitor.this.dol[position].toString());
                    b.putString("doj", d_query_visitor.this.doj[position].toString());
                    Intent intObj = new Intent(d_query_visitor.this.getActivity(), visitordetail.class);
                    intObj.putExtras(b);
                    d_query_visitor.this.startActivity(intObj);
                }
            });
            if (c != null) {
                c.close();
            }
        } catch (SQLiteException e) {
            Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Only refreshes cnt and the activity title; the arrays and the list are not touched.
     */
    public void getcount() {
        this.sampleDB = getActivity().openOrCreateDatabase(this.dbName, Context.MODE_PRIVATE, null);
        String query = "SELECT count(SN) FROM " + tableName;
        Cursor c = this.sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            this.cnt = Integer.valueOf(c.getInt(0));
            getActivity().setTitle("Total Data   " + this.cnt.toString());
        }
    }

    /**
     * Writes every row with doj between date1 and the day after date2 into a one-sheet workbook
     * and then opens it. An SQL error leaves the workbook unwritten and shows a toast.
     */
    public void convertdataintoexcel(Date date1,Date date2) {
        File dir;
        this.sampleDB = getActivity().openOrCreateDatabase(this.dbName, Context.MODE_PRIVATE, null);
        Cursor c = null;
        Environment.getExternalStorageDirectory();
        // Both export methods use this one file name, so each export writes the same path; the
        // name also serves as the sheet name.
        String csvFile = "Visitor" + ".xls";
        File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
        // mkdirs also creates any missing parent directories of zcommon.MEMBERDATASUBDIRECTORY.
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        try {
            dir = new File(directory, csvFile);
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            // jxl keeps the new workbook in memory; nothing lands in the file until write() below.
            WritableWorkbook workbook = Workbook.createWorkbook(dir, wbSettings);
            WritableSheet sheet = workbook.createSheet(csvFile, 0);
            // Header row 0, columns 0 to 9; jxl's Label takes column, row, text, in that order.
            sheet.addCell(new Label(0, 0, "SN"));
            sheet.addCell(new Label(1, 0, "Name"));
            sheet.addCell(new Label(2, 0, "Property"));
            sheet.addCell(new Label(3, 0, "Property_No"));
            sheet.addCell(new Label(4, 0, "Address"));
            sheet.addCell(new Label(5, 0, "Email"));
            sheet.addCell(new Label(6, 0, "Phone"));
            sheet.addCell(new Label(7, 0, "Remark"));
            sheet.addCell(new Label(8, 0, "Entry Date"));
            sheet.addCell(new Label(9, 0, "Exit Date"));
            try {
                // The upper bound is the day after date2, the same one-day shift the on-screen
                // list applies, so rows whose doj text starts with the end date are kept.
                c = this.sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM " + tableName + "  where doj >= '"+ date1+"' and doj <= date('"+ date2+"', '+1 day') order by SN asc", null);
                // An empty result skips the loop, so the file gets only the header row.
                if (c != null && c.moveToFirst()) {
                    do {
                        String SN = c.getString(c.getColumnIndex("SN"));
                        String NAME = c.getString(c.getColumnIndex("Namex"));
                        String WING = c.getString(c.getColumnIndex("wing"));
                        String FLATNUMBER = c.getString(c.getColumnIndex("acco"));
                        String ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
                        String EMAIL = c.getString(c.getColumnIndex("EMAIL"));
                        String PHONE = c.getString(c.getColumnIndex("PHONE"));
                        String REMARK = c.getString(c.getColumnIndex("REMARK"));
                        String doj = c.getString(c.getColumnIndex("doj"));
                        String dol = c.getString(c.getColumnIndex("dol"));
                        c.getString(c.getColumnIndex("nomname"));
                        c.getString(c.getColumnIndex("nomadd"));
                        c.getString(c.getColumnIndex("nomrel"));
                        // The sheet row is offset by one because row 0 holds the headers: the
                        // first result at cursor position 0 goes to row 1.
                        int i = c.getPosition() + 1;
                        sheet.addCell(new Label(0, i, SN));
                        sheet.addCell(new Label(1, i, NAME));
                        sheet.addCell(new Label(2, i, WING));
                        sheet.addCell(new Label(3, i, FLATNUMBER));
                        sheet.addCell(new Label(4, i, ADDRESS));
                        sheet.addCell(new Label(5, i, EMAIL));
                        sheet.addCell(new Label(6, i, PHONE));
                        sheet.addCell(new Label(7, i, REMARK));
                        sheet.addCell(new Label(8, i, doj));
                        sheet.addCell(new Label(9, i, dol));
                    } while (c.moveToNext());
                }
            } catch (SQLiteException e) {
                if (c != null) {
                    c.close();
                }
                // Closing without write() ends the export here, so openFileXLS below is not
                // reached.
                workbook.close();
                Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                return;
            }
            // write() must come before close() for the cells to be saved to the file.
            c.close();
            workbook.write();
            workbook.close();
            Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
            // Hands the full file path to zcommon.openFileXLS so the exported sheet is shown right
            // away.
            zcommon.openFileXLS(dir.getPath(), getActivity());
        } catch (RowsExceededException e3) {
        } catch (WriteException e4) {
        } catch (IOException e2) {
            Toast.makeText(getActivity(), e2.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same export as convertdataintoexcel with the dol = '-' condition added, and it writes to the
     * same Visitor.xls path, so it replaces the file the other export wrote.
     */
    public void convertdataintoexcelin(Date date1,Date date2) {
        File dir;
        this.sampleDB = getActivity().openOrCreateDatabase(this.dbName, Context.MODE_PRIVATE, null);
        Cursor c = null;
        Environment.getExternalStorageDirectory();
        String csvFile = "Visitor" + ".xls";
        File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        try {
            dir = new File(directory, csvFile);
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            WritableWorkbook workbook = Workbook.createWorkbook(dir, wbSettings);
            WritableSheet sheet = workbook.createSheet(csvFile, 0);
            sheet.addCell(new Label(0, 0, "SN"));
            sheet.addCell(new Label(1, 0, "Name"));
            sheet.addCell(new Label(2, 0, "Property"));
            sheet.addCell(new Label(3, 0, "Property_No"));
            sheet.addCell(new Label(4, 0, "Address"));
            sheet.addCell(new Label(5, 0, "Email"));
            sheet.addCell(new Label(6, 0, "Phone"));
            sheet.addCell(new Label(7, 0, "Remark"));
            sheet.addCell(new Label(8, 0, "Entry Date"));
            sheet.addCell(new Label(9, 0, "Exit Date"));
            try {
                // Same query as convertdataintoexcel plus the dol = '-' filter, with the same
                // one-day shift of the end date.
                c = this.sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM " + tableName + "  where doj >= '"+ date1+"' and doj <= date('"+ date2+"', '+1 day')  and dol = '-' order by SN asc", null);
                if (c != null && c.moveToFirst()) {
                    do {
                        String SN = c.getString(c.getColumnIndex("SN"));
                        String NAME = c.getString(c.getColumnIndex("Namex"));
                        String WING = c.getString(c.getColumnIndex("wing"));
                        String FLATNUMBER = c.getString(c.getColumnIndex("acco"));
                        String ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
                        String EMAIL = c.getString(c.getColumnIndex("EMAIL"));
                        String PHONE = c.getString(c.getColumnIndex("PHONE"));
                        String REMARK = c.getString(c.getColumnIndex("REMARK"));
                        String doj = c.getString(c.getColumnIndex("doj"));
                        String dol = c.getString(c.getColumnIndex("dol"));
                        c.getString(c.getColumnIndex("nomname"));
                        c.getString(c.getColumnIndex("nomadd"));
                        c.getString(c.getColumnIndex("nomrel"));
                        // Same offset past the header row: cursor position p goes to sheet row p +
                        // 1.
                        int i = c.getPosition() + 1;
                        sheet.addCell(new Label(0, i, SN));
                        sheet.addCell(new Label(1, i, NAME));
                        sheet.addCell(new Label(2, i, WING));
                        sheet.addCell(new Label(3, i, FLATNUMBER));
                        sheet.addCell(new Label(4, i, ADDRESS));
                        sheet.addCell(new Label(5, i, EMAIL));
                        sheet.addCell(new Label(6, i, PHONE));
                        sheet.addCell(new Label(7, i, REMARK));
                        sheet.addCell(new Label(8, i, doj));
                        sheet.addCell(new Label(9, i, dol));
                    } while (c.moveToNext());
                }
            } catch (SQLiteException e) {
                if (c != null) {
                    c.close();
                }
                workbook.close();
                Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                return;
            }
            c.close();
            workbook.write();
            workbook.close();
            Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
            zcommon.openFileXLS(dir.getPath(), getActivity());
        } catch (RowsExceededException e3) {
        } catch (WriteException e4) {
        } catch (IOException e2) {
            Toast.makeText(getActivity(), e2.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens the system share chooser with a SEND intent of type text/plain; the intent carries the
     * subject "Member Data Backup" and the body "-".
     */
    private void sharetext() {
        String exportFileName = "Member Data Backup";
        String datax = "-";
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", exportFileName);
        String shareMessage = datax;
        shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
        startActivity(Intent.createChooser(shareIntent, exportFileName));
    }

    /**
     * The background step does no work, so the task only moves control to onPostExecute on the
     * main thread.
     */
    private class getdata extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after the empty background step. It hides progressBar1,
            // shows a dialog built from R.layout.dialog, clears txtinfo, and then rebuilds the
            // list through getalldata.
            d_query_visitor.this.progressBar1.setVisibility(View.INVISIBLE);
            d_query_visitor.this.dialog = new Dialog(d_query_visitor.this.getActivity());
            d_query_visitor.this.dialog.setContentView(R.layout.dialog);
            d_query_visitor.this.dialog.setTitle("Loading ......");
            d_query_visitor.this.dialog.show();
            d_query_visitor.this.txtinfo.setText("");
            d_query_visitor.this.getalldata();
        }
    }
}
