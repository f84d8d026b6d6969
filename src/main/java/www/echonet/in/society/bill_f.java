/*
 * Builds society bills as line-item rows in the billtable table, each row keyed by a bill number
 * SN and a per-bill serial. Picking a member by reg number fills name, wing and acco. It also
 * warns if that member already has a bill in the bill date's month. It then works out a previous
 * balance from earlier bills and transactiontable payments. Confirming that balance inserts a
 * previous-balance row and, when flagged, a late-charge row. Saves, deletes and the balance logic
 * share scratch fields such as SN, DATEX, LASTDATE and balancex, so later calls overwrite what
 * earlier ones left.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Keeps the database handle and many fields as cross-method state; onCreateView must run before
 * any helper, because every helper uses sampleDB and the views bound there.
 */
public class bill_f extends Fragment {
    Dialog dialog;
    /**
     * The name comes from zcommon.commondatabase; onCreateView opens it into sampleDB, which every
     * query here goes through.
     */
    String dbName = zcommon.commondatabase;
    /**
     * Inserts pass 15 positional values with no column list, so they must follow this table's
     * column order. They are passed in the same order getbillx selects: SN, DATEX,
     * BILLSERIALNUMBER, BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, FEETYPE,
     * FEEAMOUNT, DUEAMOUNT, LATEFEE, LASTDATE, REMARK.
     */
    final private static String tableName = "billtable";
    Button btnclose,btnserial,btnnew,btndatex,btnlastdate,btnsavedata,btndelete;
    Spinner spserial,spserialofbill,spmembernum,spcharges;
    CustomListAdapterthree adapterlist;
    ListView lstbill;
    /**
     * This is the date picker dialog
     * */
    DatePickerDialog datePicker, datePicker2;

    /**
     * dialogyesno is shared by both delete buttons and getpreviousbalance; each opening replaces
     * the reference, and the Yes/No handlers dismiss through that field.
     */
    Dialog dialogyesno,dialogok;
    CheckBox chkone;

    TextView txtdate,txtwelcome,txtinfo,txtbillnumber,txtname,txtwing,txtpropnum,txtbillmob,txttotal,txtlastdate,txtbill2;
    EditText txtamount,txtremark;

    AutoCompleteTextView actxt,actxtregn;

    /**
     * Row count of the bill last loaded by getbillx; it sets the length of every parallel array
     * below.
     */
    Integer cnt;
    Double costwithtax;
    /**
     * Values of the row about to be inserted; adddata, addpreviousdata and addlatecharge each
     * refill them first. BILLMONTH is 0-based only in onCreateView, where it feeds Calendar;
     * elsewhere it is the 1-based month parsed from a date text.
     */
    Integer SN=0,BILLSERIALNUMBER=0,BILLDAY=0,BILLMONTH=0,BILLYEAR=0,MEMBERNUMBER=0;
    String DATEX="-",MEMBERNAME="-",WING="-",FLATNUMBER="-",FEETYPE="-",REMARK="-",LASTDATE="-";
    Double FEEAMOUNT=0.0,DUEAMOUNT=0.0,LATEFEE=0.0;
    SQLiteDatabase mDb;
    Cursor mCursor;
    SimpleCursorAdapter mAdapter;
    int positionofcursor;
    String COL;
    /**
     * Parallel arrays: index i of each holds one column of the i-th line item of the bill loaded
     * by getbillx, highest serial first. getbillx recreates them with length cnt; btnclose
     * replaces four of them with length 1.
     */
    String[] SNQ=new String[4],
            DATEXQ=new  String[4],
            BILLSERIALNUMBERQ=new  String[4],
            BILLMONTHQ=new String[4],
            BILLYEARQ=new String[4],
            MEMBERNUMBERQ=new String[4],
            MEMBERNAMEQ=new  String[4],
            WINGQ=new String[4],
            FLATNUMBERQ=new String[4],
            FEETYPEQ=new String[4],
            FEEAMOUNTQ=new String[4],
            DUEAMOUNTQ=new String[4],
            LATEFEEQ=new String[4],
            LASTDATEQ=new String[4],
            REMARKQ=new String[4],totalx=new String[4]
                    ;
    Integer billnumber=0;
    int i=0,serialnum=0;
    String nameofitem="-";
    Double costofitem=0.0;
    int quantityofitem=0;
    String customername="-",remark="-",remarkdate="-";
    int dayx=0;
    int monthx=0;
    String groupx="-";
    String mob="";
    Integer tax=0;
    /**
     * Set by getpreviousbalance: totalamountofbill is the last bill's sum, totalpaid and
     * totalpaidafterlastdate are payments up to and after its last date, and balancex is what
     * remains. addlatecharge later reuses balancex for the penalty amount.
     */
    Double taxofitem,totalamountofbill=0.0,
            totalpaid=0.0,totalpaidafterlastdate=0.0,differenceamount=0.0,lateamount=0.0,balancex=0.0;

    /**
     * Running sum of the loaded bill's fee amounts, rounded to two decimals after each add and
     * shown in txttotal.
     */
    Double totalcostofbill=0.0;


    /**
     * Filled by getdetailsaspercursor from the member row; getamountaspercharges also reuses
     * COL_NAME to hold a charge value as text.
     */
    Integer COL_SN=0;
    String COL_NAME="Name";
    String COL_WING="wing";
    String COL_ACCO="acco";

    String msg=null;

    String membernumber="0";

    long startdate=0,enddate=0;

    SQLiteDatabase sampleDB=null;

    /**
     * Serial numbers of the bill chosen in spserial, rebuilt by getserialofbill as data for
     * spserialofbill.
     */
    ArrayList<String> resultsx=new ArrayList<String>();
    ArrayList<String> customerdata=new ArrayList<String>();
    String[] cusarray=new String[4];
    String[] itemarray=new String[4];
    private Handler handler=new Handler();

    public bill_f() {
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    String[] cus=new String[1];


    /**
     * Binds views, loads spinners and autocompletes from the database, limits both date pickers
     * and wires every button.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill, container, false);
        // Opened before any helper below runs, because each helper queries through sampleDB.
        sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);

        spserial=(Spinner)view.findViewById(R.id.spserial);
        spserialofbill=(Spinner)view.findViewById(R.id.spserialofbill);
        spmembernum=(Spinner)view.findViewById(R.id.spmembernum);
        spcharges=(Spinner)view.findViewById(R.id.spcharges);
        lstbill=(ListView)view.findViewById(R.id.lstbill);
        txtdate=(TextView)view.findViewById(R.id.txtdate);
        txtlastdate=(TextView)view.findViewById(R.id.txtlastdate);
        txtwelcome=(TextView)view.findViewById(R.id.txtwelcome);
        txtinfo=(TextView)view.findViewById(R.id.txtinfo);
        txtbillnumber=(TextView)view.findViewById(R.id.txtbillnumber);
        txtname=(TextView)view.findViewById(R.id.txtname);
        txtwing=(TextView)view.findViewById(R.id.txtwing);
        txtpropnum=(TextView)view.findViewById(R.id.txtpropnum);
        txtbillmob=(TextView)view.findViewById(R.id.txtbillmob);
        txttotal=(TextView)view.findViewById(R.id.txttotal);
        txtamount=(EditText)view.findViewById(R.id.txtamount);
        txtremark=(EditText)view.findViewById(R.id.txtremark);
        txtbill2=(TextView)view.findViewById(R.id.txtbill2);
        btnclose=(Button)view.findViewById(R.id.btnclose);


        btnclose=(Button) view.findViewById(R.id.btnclose);
        btndatex=(Button)view.findViewById(R.id.btndatex);
        btnlastdate=(Button)view.findViewById(R.id.btnlastdate);
        btnsavedata=(Button)view.findViewById(R.id.btnsavedata);
        btndelete=(Button)view.findViewById(R.id.btndelete);
        btnserial=(Button)view.findViewById(R.id.btnserial);
        btnnew=(Button)view.findViewById(R.id.btnnew);
        actxt=(AutoCompleteTextView) view.findViewById(R.id.actxt);
        actxtregn=(AutoCompleteTextView) view.findViewById(R.id.actxtregn);
        // These calls need the views bound above. The autocomplete setup attaches adapters to
        // actxt and actxtregn. getbillx writes into lstbill and txttotal, and into txtinfo on SQL
        // failure.
        getmemberregnumberasperhint();
        getmembernameasperhint();

        // getlastid hands out numbers from MAX(SN)+1, so bill 0 normally has no rows and this
        // shows an empty list with a total of 0.0.
        getbillx(0);

        getmembersn();
        getcharges();

        getbillsn();

        // Both bill number views start at the next free bill number; saving reads txtbillnumber,
        // while list clicks read txtbill2.
        txtbillnumber.setText(String.valueOf(getlastid()));
        txtbill2.setText(String.valueOf(getlastid()));
        Calendar cal = Calendar.getInstance();
        // Both pickers open on today's date; their listeners write into txtdate and txtlastdate.
        datePicker = new DatePickerDialog(getActivity(), datePickerListener, cal
                .get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                .get(Calendar.DAY_OF_MONTH));
        // Get an instance of the Calendar
        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());

        datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2, cal2
                .get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2
                .get(Calendar.DAY_OF_MONTH));

        /* Restrict days */
        String[] calend=zcommon.date1.split("-");
        // zcommon.date1 is read as dash-separated parts: part 0 is the year, part 1 the month,
        // part 2 the day. Calendar months count from 0, so one is subtracted here, unlike in the
        // other methods.
        BILLDAY=Integer.parseInt(calend[2]);
        BILLMONTH=Integer.parseInt(calend[1])-1;
        BILLYEAR=Integer.parseInt(calend[0]);



        Calendar cal1=Calendar.getInstance();
        cal1.set(Calendar.MONTH,BILLMONTH);
        cal1.set(Calendar.YEAR,BILLYEAR);
        cal1.set(Calendar.DAY_OF_MONTH,BILLDAY);


        this.datePicker.getDatePicker();
        // Both pickers accept dates from zcommon.date1 onward; the minimum must be set before cal1
        // is moved forward below.
        this.datePicker.getDatePicker().setMinDate(cal1.getTimeInMillis());
        datePicker2.getDatePicker().setMinDate(cal1.getTimeInMillis());
        // Moves cal1 one year ahead, so each picker's allowed range spans one year from
        // zcommon.date1.
        cal1.add(Calendar.YEAR,1);
        this.datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis());
        datePicker2.getDatePicker().setMaxDate(cal1.getTimeInMillis());



        // Show the bill date picker when btndatex is clicked.
        btndatex.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // With setCancelable(false) the dialog closes only through its own buttons,
                    // not by back press or outside touch.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();

                } catch (Exception e) {
                    // Do Nothing
                }
            }
        });
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // Both dates default to today in yyyy-MM-dd, the form that adddata, isbillmadethismonth
        // and the member handlers split on dashes to get year and month.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        txtdate.setText(formattedDate);
        txtlastdate.setText(formattedDate);
        Button btnnew=(Button)view.findViewById(R.id.btnnew);
        // Resets the form for a new bill without touching the database; getbillx(0) empties the
        // list and the total.
        btnnew.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                txtbillnumber.setText(String.valueOf(getlastid()));
                txtbill2.setText(String.valueOf(getlastid()));
                actxtregn.setText("");
                actxt.setText("");
                txtremark.setText("");
                txtpropnum.setText("");
                txtwing.setText("");
                getbillx(0);
           }
        });



        Button btnhelp=(Button)view.findViewById(R.id.btnhelp);
        btnhelp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intObj = new Intent(getActivity(), help.class);
                startActivity(intObj);
            }
        });

        btnclose=(Button)view.findViewById(R.id.btnclose);
        // Clears the list and amounts and resets the pickers; txtbill2 keeps its earlier value.
        btnclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                txtbillnumber.setText(String.valueOf(getlastid()));
                // Clearing shows a single blank row instead of an empty list. All three arrays are
                // replaced with length 1 so the adapter gets matching lengths, and so is SNQ.
                SNQ=  new  String[1];
                BILLSERIALNUMBERQ=  new  String[1];
                FEETYPEQ= new  String[1];
                FEEAMOUNTQ= new  String[1];
                BILLSERIALNUMBERQ[0]="";
                FEETYPEQ[0]="";
                FEEAMOUNTQ[0]="";
                adapterlist = new CustomListAdapterthree(getActivity(),BILLSERIALNUMBERQ,FEETYPEQ,FEEAMOUNTQ);
                lstbill=(ListView)view.findViewById(R.id.lstbill);
                lstbill.setAdapter(adapterlist);
                txttotal.setText("");
                txtamount.setText("");
                // Setting fresh adapters puts both spinners back on their placeholder entries.
                getmembersn();
                getcharges();
            }
        });

        Button btnshow=(Button)view.findViewById(R.id.btnshow);
        btnshow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The != test compares references. It matches the placeholder because
                // getSelectedItem returns the list element itself, which is the same interned
                // "Bill No" literal that getbillsn added. A real bill number is passed to
                // billdetail under the key SN.
                if(spserial.getSelectedItem().toString()!="Bill No") {
                    Bundle b = new Bundle();
                    b.putString("SN", spserial.getSelectedItem().toString().toString());
                    Intent intObj = new Intent(getActivity(), billdetail.class);
                    intObj.putExtras(b);
                    startActivity(intObj);
                }
            }
        });

        // Show the last date picker when btnlastdate is clicked.
        btnlastdate=(Button)view.findViewById(R.id.btnlastdate);
        btnlastdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();

                } catch (Exception e) {
                    // Do Nothing
                }
            }
        });



        btnsavedata=(Button)view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Blank text, or the text "Name", becomes "0" so that Integer.parseInt in adddata
                // gets a number; such a row is saved with member number 0.
                if(actxtregn.getText().toString().equalsIgnoreCase("")){
                    actxtregn.setText("0");
                }
                if(actxtregn.getText().toString().equalsIgnoreCase("Name")){
                    actxtregn.setText("0");
                }

                if(actxtregn.getText().toString().equalsIgnoreCase(null)){
                    actxtregn.setText("0");
                }
                if(txtamount.getText().toString().equalsIgnoreCase(null)){
                    txtamount.setText("0");
                }
                if(txtamount.getText().toString().equalsIgnoreCase("")){
                    txtamount.setText("0");
                }
                if(actxtregn.getText().toString()!="Select Reg No"){
                    // Keeps the typed number, inserts the row through adddata, then rebuilds the
                    // bill spinner so a newly started bill number appears in it.
                    membernumber=actxtregn.getText().toString();
                    adddata();
                    getbillsn();
                }
                else
                {
                    Toast.makeText(getActivity(), "Select Reg No",Toast.LENGTH_LONG).show();
                }


                }
        });

        // Asks for confirmation first; the deletion happens only in the Yes handler.
        btndelete=(Button)view.findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                TextView txtinfo=(TextView)view.findViewById(R.id.txtinfo);
                txtinfo.setText("");

                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");

                dialogyesno.show();
                Button btnyes=(Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // The placeholder carries no bill number, so nothing is deleted for it.
                        if(spserial.getSelectedItem().toString().equalsIgnoreCase("Bill No")){
                            Toast.makeText(getActivity(),"Select Bill Number",Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            // Removes every line item of the bill, then rebuilds the bill spinner.
                            // getbillx(0) clears the list, and getbillserial(0) empties the serial
                            // spinner.
                            deletedata(spserial.getSelectedItem().toString());
                            getbillsn();
                            getbillx(0);
                            getbillserial(0);
                        }
                    }
                });


                Button btnno=(Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Toast.makeText(getActivity(),"Cancelled by User",Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        ////////////////////////////////////////////
        // Delete Serial Number
        /////////////////////////////////////////////
        Button btndeleteserial=(Button)view.findViewById(R.id.btndeleteserial);
        // Deletes one line item, identified by the bill chosen in spserial and the serial chosen
        // in spserialofbill.
        btndeleteserial.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                TextView txtinfo=(TextView)view.findViewById(R.id.txtinfo);
                txtinfo.setText("");

                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");


                dialogyesno.show();
                Button btnyes=(Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // The return matters: the code after the else parses the selected text as
                        // a number, and "Bill No" would throw NumberFormatException.
                        if(spserial.getSelectedItem().toString().equalsIgnoreCase("Bill No")){
                            Toast.makeText(getActivity(),"Select Bill Number and Serial No",Toast.LENGTH_LONG).show();
                            return;
                        }
                        else
                        {deleteserialdata(spserial.getSelectedItem().toString(),spserialofbill.getSelectedItem().toString());}
                        // Reloads the serial spinner and the list for the same bill so the removed
                        // serial disappears from both.
                        getbillserial(Integer.parseInt(spserial.getSelectedItem().toString()));
                        getbillx(Integer.parseInt(spserial.getSelectedItem().toString()));
                        if(spserial.getSelectedItem().toString()!="Bill No") {
                            getbillx(Integer.parseInt(spserial.getSelectedItem().toString()));
                        }

                    }
                });


                Button btnno=(Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Toast.makeText(getActivity(),"Cancelled by User",Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        return view;
    }


    // Listener for date set in datePicker.
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // selectedMonth counts from 0, hence the + 1 below.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);


            // Get access to textview displays date in yyyy-MM-dd format.
            TextView txtdate = (TextView) getView().findViewById(R.id.txtdate);
            // The text is first written as month/day/year and then re-read by Date.parse, which
            // takes that order. For example, month index 2 and day 5 give "3/5/<year>", which is
            // shown again as "<year>-03-05".
            txtdate.setText(month1 + "/" + day1 + "/" + year1);
            //format date
            String datex=txtdate.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            // Date.parse returns epoch milliseconds, which SimpleDateFormat.format accepts as a
            // Number.
            String d=f.format(Date.parse(datex));
            txtdate.setText(d);
            // Get access to textview displays date in MMM format.
            TextView txtbillmonth = (TextView) getView().findViewById(R.id.txtbillmonth);
             // The same instant is formatted again as a short month name and a four-digit year for
             // txtbillmonth and txtyear, both found through getView on each pick.
             f = new SimpleDateFormat("MMM");
            d=f.format(Date.parse(datex));
            txtbillmonth.setText(d);

            // Get access to textview displays date in YYYY format.
            TextView txtyear = (TextView) getView().findViewById(R.id.txtyear);
            f = new SimpleDateFormat("yyyy");
            d=f.format(Date.parse(datex));
            txtyear.setText(d);

        }
    };

    // Listener for date set in datePicker2.
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);


            // Get access to textview displays date in yyyy-MM-dd format.
            TextView txtlastdate = (TextView) getView().findViewById(R.id.txtlastdate);
            // Same month/day/year round trip as the bill date, but only the yyyy-MM-dd form is
            // kept.
            txtlastdate.setText(month1 + "/" + day1 + "/" + year1);
            //format date
            String datex=txtlastdate.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String d=f.format(Date.parse(datex));
            txtlastdate.setText(d);

        }
    };


    /**
     * Deletes every row of bill idx, which goes into the SQL text as is. On SQL failure only
     * txtinfo shows "Not Deleted".
     */
    public  void  deletedata(String idx){


        try {
            String updatestring = "delete from billtable where SN = "+idx;
            sampleDB.execSQL(updatestring);
            Toast.makeText(getActivity(), "Data Deleted",Toast.LENGTH_LONG).show();

        } catch (SQLiteException e) {
            txtinfo.setText("Not Deleted");
        }
        finally {

        }
    }

    /**
     * Deletes one line item; the other serials keep their numbers. With serials 1, 2 and 3,
     * removing 2 leaves 1 and 3, and getlastserail still returns 4.
     */
    public  void  deleteserialdata(String idx,String serial){


        try {
            String updatestring = "delete from billtable where SN = "+idx+ " and BILLSERIALNUMBER = " +serial;
            sampleDB.execSQL(updatestring);
            Toast.makeText(getActivity(), "Data Deleted",Toast.LENGTH_LONG).show();

        } catch (SQLiteException e) {
            txtinfo.setText("Not Deleted");
        }
        finally {

        }
    }


    /**
     * Fills spserialofbill with the bill's distinct serials in ascending order. resultsx is
     * cleared first, so repeated calls do not pile up entries. An unknown bill gives an empty
     * spinner.
     */
    public void getserialofbill(int billnumber) {


        resultsx.clear();
        try {
            String queryString = "SELECT distinct(BILLSERIALNUMBER) FROM "+tableName +
                    " where SN = "+billnumber +
                    " order by BILLSERIALNUMBER asc";
            Cursor c = sampleDB.rawQuery(queryString, null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("BILLSERIALNUMBER"));
                        resultsx.add(firstName);
                    }while (c.moveToNext());
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,resultsx);
            spserialofbill.setAdapter(adapter);

        }
        catch (SQLiteException se ) {
            txtinfo.setText(se.getMessage());
        }
    }

    /**
     * Returns MAX(SN) + 1. On an empty table MAX is NULL, which getInt reads as 0, so the first
     * bill is 1; with bills 1 to 7 stored it returns 8.
     */
    public Integer getlastid(){
        Integer i=1;
        Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM "+tableName, null);
        if (c != null ) {
            c.moveToFirst();
            i=Integer.valueOf(c.getInt(0))+1;
            c.close();
        }
        return i;
    }

    /**
     * Returns the next serial within one bill: serials 1, 2, 3 give 4. For a bill with no rows MAX
     * is NULL, read as 0, so its first line gets 1. Inserts call it at insert time, so
     * back-to-back inserts get consecutive serials.
     */
    public Integer getlastserail(Integer billnumber){
        Integer i=1;

        String query = "SELECT MAX(BILLSERIALNUMBER) FROM " +tableName+" where SN = " + billnumber;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null ) {
            c.moveToFirst();
            i=Integer.valueOf(c.getInt(0))+1;
            c.close();
        }
        return i;
    }

    /**
     * Counts the bill's rows to size the parallel arrays, then fills them from a second query in
     * descending serial order. The loop relies on both queries seeing the same rows.
     */
    public  void  getbillx(Integer billno){
        txttotal.setText("");
        String query = "SELECT count(BILLSERIALNUMBER) FROM " +tableName+" where SN = " + billno;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null ) {
            c.moveToFirst();
            cnt=c.getInt(0);
            c.close();
        }
        // Every array gets the fresh length so the adapter and the click handler see matching
        // sizes.
        SNQ=new  String[cnt];
        DATEXQ=new  String[cnt];
        BILLSERIALNUMBERQ=new  String[cnt];
        BILLMONTHQ=new  String[cnt];
        BILLYEARQ=new  String[cnt];
        MEMBERNUMBERQ=new  String[cnt];
        MEMBERNAMEQ=new  String[cnt];
        WINGQ=new  String[cnt];
        FLATNUMBERQ=new  String[cnt];
        FEETYPEQ=new  String[cnt];
        FEEAMOUNTQ=new  String[cnt];
        DUEAMOUNTQ=new  String[cnt];
        LATEFEEQ=new  String[cnt];
        LASTDATEQ=new  String[cnt];
        REMARKQ=new  String[cnt];
        totalx=new String[cnt];
        // These locals shadow the fields of the same name, so loading a bill leaves
        // getpreviousbalance's figures untouched.
        Double totalsingleitem=0.0,totalamountofbill=0.0;
        totalamountofbill=0.0;

        totalcostofbill=0.0;
        taxofitem=0.0;
        try {
            String queryString = "SELECT SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM " + tableName
                    +" where SN = "+billno
                    + " order by BILLSERIALNUMBER desc";
            ;
            c = sampleDB.rawQuery(queryString, null);
            if (c != null ) {
                if (c.moveToFirst()) {
                    // Walks exactly cnt rows, moving the cursor at the end of each pass.
                    for(Integer i=0;i<cnt;i++){
                        SNQ[i] = c.getString(c.getColumnIndex("SN"));
                        DATEXQ[i] = c.getString(c.getColumnIndex("DATEX"));
                        BILLSERIALNUMBERQ[i] = c.getString(c.getColumnIndex("BILLSERIALNUMBER"));
                        BILLMONTHQ[i] = c.getString(c.getColumnIndex("BILLMONTH"));
                        BILLYEARQ[i] = c.getString(c.getColumnIndex("BILLYEAR"));
                        MEMBERNUMBERQ[i] = c.getString(c.getColumnIndex("MEMBERNUMBER"));
                        MEMBERNAMEQ[i] = c.getString(c.getColumnIndex("MEMBERNAME"));
                        WINGQ[i] = c.getString(c.getColumnIndex("WING"));
                        FLATNUMBERQ[i] = c.getString(c.getColumnIndex("FLATNUMBER"));
                        FEETYPEQ[i] = c.getString(c.getColumnIndex("FEETYPE"));
                        FEEAMOUNTQ[i] = c.getString(c.getColumnIndex("FEEAMOUNT"));
                        DUEAMOUNTQ[i] = c.getString(c.getColumnIndex("DUEAMOUNT"));
                        LATEFEEQ[i] = c.getString(c.getColumnIndex("LATEFEE"));
                        LASTDATEQ[i] = c.getString(c.getColumnIndex("LASTDATE"));
                        REMARKQ[i] = c.getString(c.getColumnIndex("REMARK"));
                        totalsingleitem=0.0;
                        totalamountofbill=0.0;

                        taxofitem=0.0;
                        // The line total is the fee amount plus taxofitem, which is always 0.0
                        // here.
                        Double totalcost = Double.parseDouble(c.getString(c.getColumnIndex("FEEAMOUNT")));
                        totalcost=totalcost+taxofitem;
                        // "#.##" keeps at most two decimals, so 12.3456 becomes 12.35 and 500.0
                        // stays 500. The running total is rounded the same way after each add,
                        // e.g. 500 + 250.5 gives 750.5.
                        DecimalFormat df = new DecimalFormat("#.##");
                        totalcost=Double.valueOf(df.format(totalcost));
                        totalx[i]=totalcost.toString();
                        totalcostofbill=totalcostofbill+totalcost;
                        totalcostofbill=Double.valueOf(df.format(totalcostofbill));

                        c.moveToNext();
                    }
                }
            }
            // The list shows serial, fee type and fee amount for each row.
            adapterlist = new CustomListAdapterthree(getActivity(),BILLSERIALNUMBERQ,FEETYPEQ,FEEAMOUNTQ);
            lstbill.setAdapter(adapterlist);
            txttotal.setText(totalcostofbill.toString());
            lstbill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Bundle b = new Bundle();
                    // Any row with a non-null SNQ entry opens billdetail for the number held in
                    // txtbill2, not for that row's own SN.
                    if(SNQ[position]!=null) {

                        b.putString("SN", txtbill2.getText().toString().toString());
                        Intent intObj = new Intent(getActivity(), billdetail.class);
                        intObj.putExtras(b);
                        startActivity(intObj);
                    }
                }
            });
        }
        catch (SQLiteException se ) {
            txtinfo.setText(se.getMessage());
        }
    }


    /**
     * Data for spmembernum; index 0 is the placeholder.
     */
    ArrayList<String> results= new ArrayList<String>();
    /**
     * Fills spmembernum with "Select Reg No" followed by every member SN in ascending order, then
     * hooks up the selection handler that prepares a bill.
     */
    public void getmembersn() {
        results.clear();
        results.add("Select Reg No");
        try {

            String queryString = "SELECT SN FROM member order by sn asc";
            Cursor c = sampleDB.rawQuery(queryString, null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    }while (c.moveToNext());
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,results);
            spmembernum.setAdapter(adapter);

        }
        catch (SQLiteException se ) {
            txtinfo.setText(se.getMessage());
        }

        spmembernum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                // The != check skips the placeholder: getSelectedItem returns the list element
                // itself, which is the same interned literal added above.
                String position= String.valueOf(spmembernum.getSelectedItem());
                if(position!="Select Reg No") {
                    // Order matters here. The month notice shows first, then name, wing and acco
                    // are filled. DATEX then takes txtdate as the upper end of the balance window
                    // that starts at zcommon.date1. getpreviousbalance opens its dialog last, so
                    // it sits above the notice.
                    isbillmadethismonth(Integer.parseInt(position));
                    getdetailsaspercursor(position);
                    DATEX=txtdate.getText().toString();
                    String[] calend=DATEX.split("-");
                    BILLMONTH=Integer.parseInt(calend[1]);
                    BILLYEAR=Integer.parseInt(calend[0]);
                    getpreviousbalance("Member",Integer.parseInt(position),zcommon.date1,DATEX);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }


    /**
     * Data for spserial; index 0 is "Bill No", followed by bill numbers in descending order.
     */
    ArrayList<String> arraybillnumber=new ArrayList<String>();
    /**
     * Rebuilds spserial from the distinct bill numbers; a selection of the placeholder is ignored
     * by the handler, as the literal is the same interned object.
     */
    public void getbillsn() {
        arraybillnumber.clear();
        arraybillnumber.add("Bill No");
        try {

            String queryString = "SELECT distinct(SN) FROM " + tableName + " order by SN desc";
            Cursor c = sampleDB.rawQuery(queryString, null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        arraybillnumber.add(firstName);
                    }while (c.moveToNext());
                }
            }


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,arraybillnumber);
            spserial.setAdapter(adapter);

            spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {

                    String position= String.valueOf(spserial.getSelectedItem());
                    // Choosing a real bill opens billdetail for it and also loads its serials into
                    // spserialofbill for the delete-serial button.
                    if(position!="Bill No"){

                        Bundle b=new Bundle();

                        if(spserial.getSelectedItem().toString()!="Bill No") {
                            String bn=spserial.getSelectedItem().toString();
                            b.putString("SN",bn.toString());
                            Intent intObj = new Intent(getActivity(), billdetail.class);
                            intObj.putExtras(b);
                            startActivity(intObj);
                            getserialofbill(Integer.parseInt(bn));
                        }

                    }
                }

                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });

        }
        catch (SQLiteException se ) {
            txtinfo.setText(se.getMessage());
        }
    }

    ArrayList<String> arraybillserialnumber=new ArrayList<String>();
    /**
     * Like getserialofbill but without distinct; called with 0 after a full delete, it leaves
     * spserialofbill empty.
     */
    public void getbillserial(Integer billnumber) {


        arraybillserialnumber.clear();
        try {
            String queryString = "SELECT BILLSERIALNUMBER FROM " +tableName +" where SN  = "+ billnumber+" order by BILLSERIALNUMBER asc";
            Cursor c = sampleDB.rawQuery(queryString, null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("BILLSERIALNUMBER"));
                        arraybillserialnumber.add(firstName);
                    }while (c.moveToNext());
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,arraybillserialnumber);
            spserialofbill.setAdapter(adapter);

        }
        catch (SQLiteException se ) {
            txtinfo.setText(se.getMessage());
        }
    }

    /**
     * Data for spcharges; index 0 is "Select Charges".
     */
    ArrayList<String> arraycharge= new ArrayList<String>();
    /**
     * Fills spcharges with the placeholder and every charge type ascending. Choosing a type copies
     * its value into txtamount, which can still be edited before saving.
     */
    public void getcharges(){
        arraycharge.clear();
        arraycharge.add("Select Charges");
        try {

            String queryString = "SELECT TYPEOFCHARGES FROM charges order by TYPEOFCHARGES asc";
            Cursor c = sampleDB.rawQuery(queryString, null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("TYPEOFCHARGES"));
                        arraycharge.add(firstName);
                    }while (c.moveToNext());
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,arraycharge);
            spcharges.setAdapter(adapter);

        }
        catch (SQLiteException se ) {
            txtinfo.setText(se.getMessage());
        }

        spcharges.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                String position= String.valueOf(spcharges.getSelectedItem());
                if(position!="Select Charges") {
                    getamountaspercharges(position);
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });


    }

    /**
     * Builds one line item from the form, inserts it into the bill shown in txtbillnumber and
     * reloads that bill into the list.
     */
    public void adddata(){
        try{
            if(actxtregn.getText().toString().equalsIgnoreCase("")){
                actxtregn.setText("0");
            }
            if(actxtregn.getText().toString().equalsIgnoreCase("Name")){
                actxtregn.setText("0");
            }
            if(actxtregn.getText().toString().equalsIgnoreCase(null)){
                actxtregn.setText("0");
            }
            if(txtamount.getText().toString().equalsIgnoreCase(null)){
                txtamount.setText("0");
            }
            if(txtamount.getText().toString().equalsIgnoreCase("")){
                txtamount.setText("0");
            }

            // The bill number comes from txtbillnumber, so rows saved before New is pressed all go
            // into the same bill.
            SN=Integer.parseInt(txtbillnumber.getText().toString());
            DATEX=txtdate.getText().toString();
            BILLSERIALNUMBER=0;
            BILLMONTH=0;
            BILLYEAR=0;
            MEMBERNUMBER=Integer.parseInt(actxtregn.getText().toString());
            MEMBERNAME=actxt.getText().toString();
            WING=txtwing.getText().toString();
            FLATNUMBER=txtpropnum.getText().toString();
            FEETYPE=spcharges.getSelectedItem().toString();
            // The placeholder is stored as an empty fee type.
            if(FEETYPE.equalsIgnoreCase("Select Charges")){
                FEETYPE="";
            }
            FEEAMOUNT=Double.parseDouble(txtamount.getText().toString());
            // Due amount and late fee are always stored as 0 for a manually entered line.
            DUEAMOUNT=Double.parseDouble("0");
            LATEFEE=Double.parseDouble("0");
            LASTDATE=txtlastdate.getText().toString();
            REMARK=txtremark.getText().toString();

            // DATEX is yyyy-MM-dd, so part 1 is the 1-based month and part 0 the year;
            // isbillmadethismonth later matches on these same values.
            String[] calend=DATEX.split("-");
            BILLMONTH=Integer.parseInt(calend[1]);
            BILLYEAR=Integer.parseInt(calend[0]);

        }
        catch (SQLiteException se ) {

        }
        finally {

        }
        try {

            // The serial is computed inside the insert, so it reflects the rows already in this
            // bill at that moment.
            Object[] insertvalues = new Object[]{SN, DATEX,
                    getlastserail(SN),
                    BILLMONTH, BILLYEAR,
                    MEMBERNUMBER, MEMBERNAME, WING,
                    FLATNUMBER, FEETYPE,
                    FEEAMOUNT,
                    DUEAMOUNT, LATEFEE,
                    LASTDATE,
                    REMARK};

            sampleDB.execSQL("INSERT INTO " + tableName + " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);

            Toast.makeText(getActivity(), "Saved",Toast.LENGTH_LONG).show();
            // Reloads the bill just written so the new line and total appear.
            getbillx(SN);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString() ,Toast.LENGTH_LONG).show();
        } finally {

        }
    }

    /**
     * Inserts the balance from getpreviousbalance as a PREVIOUS BALANCE line of the current bill.
     * A zero balance inserts nothing. A negative one, an advance such as -200.0, is stored as a
     * negative fee amount.
     */
    public void addpreviousdata(){

        // Must run after getpreviousbalance, because FEEAMOUNT comes from the balancex it left. It
        // also sets MEMBERNAME, WING and FLATNUMBER, which addlatecharge inserts right after.
        SN=Integer.parseInt(txtbillnumber.getText().toString());
        DATEX=txtdate.getText().toString();
        BILLSERIALNUMBER=0;
        BILLMONTH=0;
        BILLYEAR=0;

        if(actxtregn.getText().toString().equalsIgnoreCase("")){
            actxtregn.setText("0");
        }
        if(actxtregn.getText().toString().equalsIgnoreCase(null)){
            actxtregn.setText("0");
        }

        MEMBERNUMBER=Integer.parseInt(actxtregn.getText().toString());
        MEMBERNAME=actxt.getText().toString();
        WING=txtwing.getText().toString();
        FLATNUMBER=txtpropnum.getText().toString();
        FEETYPE="PREVIOUS BALANCE";
        FEEAMOUNT=balancex;
        DUEAMOUNT=Double.parseDouble("0");
        LATEFEE=Double.parseDouble("0");
        LASTDATE=txtlastdate.getText().toString();
        REMARK="Previous Balance";

        String[] calend=DATEX.split("-");
        BILLMONTH=Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);
        if(balancex!=0.0) {
            try {

                Object[] insertvalues = new Object[]{SN, DATEX,
                        getlastserail(SN),
                        BILLMONTH, BILLYEAR,
                        MEMBERNUMBER, MEMBERNAME, WING,
                        FLATNUMBER, FEETYPE,
                        FEEAMOUNT,
                        DUEAMOUNT, LATEFEE,
                        LASTDATE,
                        REMARK};

                sampleDB.execSQL("INSERT INTO " + tableName + " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);

                Toast.makeText(getActivity(), "Saved", Toast.LENGTH_LONG).show();
                // Reloads the bill so the balance line shows in the list and total.
                getbillx(SN);
            } catch (SQLiteException se) {
                txtinfo.setText(se.getMessage().toString());
                Toast.makeText(getActivity(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
            } finally {

            }
        }
    }

    /**
     * Looks up the member by SN and copies name, wing and acco into the COL_ fields and the form;
     * only the first four selected columns are read. idx goes into the SQL text as is, and no
     * match leaves the form unchanged.
     */
    public void getdetailsaspercursor(String idx) {
        try {
            Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + idx , null);
            c.moveToFirst();
            if(c.getCount() > 0)
            {
                COL_SN=c.getInt(0);
                COL_NAME=c.getString(1);
                COL_WING=c.getString(2);
                COL_ACCO=c.getString(3);
                actxt.setText(COL_NAME);
                txtwing.setText(COL_WING);
                txtpropnum.setText(COL_ACCO);
            }

        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses a bound parameter, so the charge type text is matched literally. A match replaces
     * txtamount; no match leaves it unchanged.
     */
    public void getamountaspercharges(String idx) {
        try {
            Cursor c = sampleDB.rawQuery("SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = ?", new String[]{idx});
            c.moveToFirst();
            if(c.getCount() > 0)
            {
                COL_NAME=c.getString(0);
                txtamount.setText(COL_NAME);
            }

        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Returns true when billtable already holds any row for this member in txtdate's month and
     * year, and then shows a notice. The notice has only an OK button, so billing continues either
     * way.
     */
    public boolean isbillmadethismonth(Integer membernumber){
        boolean retstring=false;

        // The month here is 1-based, matching BILLMONTH as adddata stores it.
        String[] calend=txtdate.getText().toString().split("-");
        BILLMONTH=Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);

        String query = "SELECT SN FROM " +tableName+" where BILLMONTH = " + BILLMONTH+ " and BILLYEAR = "+BILLYEAR+" and MEMBERNUMBER = "+membernumber;
        Cursor cursor = sampleDB.rawQuery(query, null);
        if (cursor != null ) {
            cursor.moveToFirst();
            if(cursor.getCount() > 0)
            {
                dialogok = new Dialog(getActivity());
                dialogok.setContentView(R.layout.dialogok);
                dialogok.setTitle("Infomation");
                TextView txt=(TextView)dialogok.findViewById(R.id.txt);
                txt.setText("Bill for this month already made. Confirm need second Bill ?");

                dialogok.show();
                Button btnok=(Button) dialogok.findViewById(R.id.btnok);
                btnok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogok.dismiss();
                    }
                });
                retstring=true;
            }
            else
            {
                retstring=false;
            }

        }
        else
        {
            retstring=false;
        }

        return retstring;
    }


    /**
     * Finds the member's latest bill dated between date1 and date2 and sums its lines. It checks
     * that sum against payments of group Grp in transactiontable to derive balancex and a
     * late-charge flag, then asks whether to carry the balance into the current bill. Dates are
     * compared as text, which orders yyyy-MM-dd values correctly.
     */
    public void getpreviousbalance(String Grp,Integer SN,String date1,String date2)
    {
        Integer membernumber=SN;

        try {
            // SN here is the parameter, which shadows the field; from now on it holds the latest
            // bill number, with membernumber keeping the member. With no matching bill max(SN) is
            // NULL and getInt gives 0.
            Cursor c = sampleDB.rawQuery("SELECT max(SN) FROM "+tableName+ " where MEMBERNUMBER = " + SN +" and DATEX >= '"+date1+"'"+" and DATEX <= '"+date2+"'"+"", null);
            if (c != null &&  c.moveToFirst()) {
                SN=c.getInt(0);
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }

        try {

            // Sums every line of that bill for the member, including earlier PREVIOUS BALANCE and
            // LATE CHARGE rows, since they share the bill number.
            Cursor c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM " +tableName+" where SN = " + SN+" and MEMBERNUMBER = "+ membernumber, null);
            if (c != null &&   c.moveToFirst()) {
                // getDouble keeps the fractional part of the sum: a bill of 1250.75 counts as
                // 1250.75.
                totalamountofbill=Double.valueOf(c.getDouble(0));
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }

        try {
            // DATEX and LASTDATE take that bill's date and last date from its first returned row
            // and bound the payment windows below. With no matching bill both keep earlier values;
            // DATEX is then the bill date set by the caller.
            Cursor c = sampleDB.rawQuery("SELECT DATEX FROM " +tableName+" where SN = " + SN, null);
            if (c != null &&  c.moveToFirst()) {
                DATEX=c.getString(0);
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }

        try {
            Cursor c = sampleDB.rawQuery("SELECT LASTDATE FROM " +tableName+" where SN = " + SN, null);
            if (c != null && c.moveToFirst()) {
                LASTDATE=c.getString(0);
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }


        try {
            // Payments from the bill's date up to and including its last date; a NULL sum reads as
            // 0.0 through getDouble.
            String query="SELECT sum(Amount) FROM transactiontable  where Grp  = '"+Grp+"'  and memberregno = " + membernumber
                    +" and Remark_Date >= '"+DATEX+"'"+" and Remark_Date <= '"+LASTDATE+"'";
            Cursor c = sampleDB.rawQuery(query,null);
            if (c != null && c.moveToFirst()) {
                totalpaid=Double.valueOf(c.getDouble(0));
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }

        try {
            // Payments after the last date up to date2. LASTDATE itself belongs to the first
            // window only, so a payment dated on that day is counted once.
            Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable  where Grp  = '"+Grp+"'  and memberregno = " + membernumber
                    +" and Remark_Date > '"+LASTDATE+"'"+" and Remark_Date <= '"+date2+"'",null);
            if (c != null &&  c.moveToFirst()) {
                totalpaidafterlastdate=Double.valueOf(c.getDouble(0));
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Example: bill 1000, 300 paid by the last date and 200 after it gives a difference of
        // 100, no late flag and a balance of 500. With nothing paid, the difference is 0 and 1000
        // > 0, so the flag is set and the balance is 1000.
        differenceamount=totalpaid-totalpaidafterlastdate;
        lateamount=0.0;
        if(differenceamount<=0){
            if(totalamountofbill>totalpaid) {
                // 100.0 only serves as a flag tested for > 0; the charge actually inserted is read
                // from the penalty table in addlatecharge.
                lateamount=100.0;
            }
        }
        else
        {
            lateamount=0.0;
        }
        // Both payment windows are subtracted; a result at or below zero is reported as an
        // advance.
        balancex=totalamountofbill-totalpaid-totalpaidafterlastdate;


        // A positive balance asks whether to add it. Otherwise the dialog reports the advance,
        // e.g. "Previous Advance : -200.0", and Yes still runs addpreviousdata, which inserts any
        // non-zero value.
        if(balancex>0.0){
            msg="Previous Balance : "+balancex;
            msg=msg+"\nNeed to add in this Bill with Late Charge ? ";
        }
        else
        {
            msg="Previous Advance : "+balancex;
        }

        // The shared field is replaced here, so the handlers below dismiss this dialog.
        dialogyesno = new Dialog(getActivity());
        dialogyesno.setContentView(R.layout.dialogyesno);
        dialogyesno.setTitle("Information");
        TextView txt=(TextView)dialogyesno.findViewById(R.id.txt);
        txt.setText(msg);

        dialogyesno.show();
        Button btnyes=(Button) dialogyesno.findViewById(R.id.btnyes);
        btnyes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogyesno.dismiss();
                // addpreviousdata runs first, because it sets the member fields that addlatecharge
                // inserts without refilling them. The late charge is added only when the flag was
                // raised.
                addpreviousdata();
                Integer SN=Integer.parseInt(txtbillnumber.getText().toString());
                if(actxtregn.getText().toString().equalsIgnoreCase("")){
                    actxtregn.setText("0");
                }
                if(actxtregn.getText().toString().equalsIgnoreCase(null)){
                    actxtregn.setText("0");
                }
                MEMBERNUMBER=Integer.parseInt(actxtregn.getText().toString());
                if(lateamount>0.0){
                    addlatecharge(SN,Integer.parseInt(actxtregn.getText().toString()));
                }
            }
        });

        Button btnno=(Button) dialogyesno.findViewById(R.id.btnno);
        btnno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(getActivity(),"Cancelled by User",Toast.LENGTH_LONG).show();
                dialogyesno.dismiss();
            }
        });

    }

    /**
     * Inserts a LATE CHARGE line into the given bill using the first penalty row's value. It
     * reuses balancex for that value, so the previous balance is gone after it runs.
     */
    public void addlatecharge(Integer billnumber,Integer membernumber) {

        SN=billnumber;
        DATEX=txtdate.getText().toString();
        BILLSERIALNUMBER=0;
        String[] calend=DATEX.split("-");
        BILLMONTH=Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);
        LASTDATE=txtlastdate.getText().toString();
        REMARK=txtremark.getText().toString();
        MEMBERNUMBER=membernumber;
        getdetailsaspercursor(String.valueOf(MEMBERNUMBER));

        Cursor c = sampleDB.rawQuery("SELECT VALUEofCHARGES FROM penalty",null);
        balancex=0.0;
        c.moveToFirst();
        if (c.getCount() > 0) {
            // getInt drops any fraction, so a penalty of 50.75 is charged as 50.0. With no penalty
            // row, or a zero value, nothing is inserted.
            balancex=Double.valueOf(c.getInt(0));
        }
        else
        {
            balancex=0.0;
        }

        DUEAMOUNT=Double.parseDouble("0");
        LATEFEE=Double.parseDouble("0");
        REMARK="Late Charge";

        if(balancex!=0.0) {
            try {

                // The serial is taken after addpreviousdata's insert. On a new bill with a
                // non-zero balance, the balance line gets serial 1 and the late charge gets 2.
                Object[] insertvalues = new Object[]{SN, DATEX,
                        getlastserail(SN),
                        BILLMONTH, BILLYEAR,
                        MEMBERNUMBER, MEMBERNAME, WING,
                        FLATNUMBER, "LATE CHARGE", balancex,
                        DUEAMOUNT, LATEFEE,
                        LASTDATE,
                        REMARK};

                sampleDB.execSQL("INSERT INTO " + tableName + " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
                // Cleared so the "Late Charge" remark does not carry into later rows built from
                // REMARK.
                REMARK="";

            } catch (SQLiteException se) {
                txtinfo.setText(se.getMessage().toString());
                Toast.makeText(getActivity(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
            } finally {

            }
        }
    }


    /**
     * Sets up actxt to suggest member names after one typed character. Picking a name looks up its
     * SN and fills the reg number and details. It does not run the month check or balance dialog
     * that picking by number does.
     */
    public void getmembernameasperhint() {

        // This local list shadows the field arraybillnumber, so the bill spinner's data is
        // untouched.
        ArrayList<String> arraybillnumber=new ArrayList<String>();
        arraybillnumber.clear();
        try {

            String queryString = "SELECT distinct(Namex) FROM member order by Namex asc";
            Cursor c = sampleDB.rawQuery(queryString, null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("Namex"));
                        arraybillnumber.add(firstName);
                    }while (c.moveToNext());
                }
            }


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,arraybillnumber);
            actxt.setThreshold(1);
            actxt.setAdapter(adapter);
            actxt.setTextColor(Color.RED);
        }
        catch (SQLiteException se ) {
            txtinfo.setText(se.getMessage());
        }

        actxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The number field is cleared first, so it ends up empty when the name lookup
                // finds no member.
                actxtregn.setText("");
                if(actxt.getText().toString()!="") {
                    actxtregn.setText(getsnaspernamemember(actxt.getText().toString()));
                    getdetailsaspercursor(actxtregn.getText().toString());
                }
            }
        });

    }

    /**
     * Returns the SN of the first member whose Namex equals namex exactly, null if none, or empty
     * text on an SQL error.
     */
    public String  getsnaspernamemember(String namex) {
        String memname=null;
        txtinfo.setText("");
        try {
            Cursor c = sampleDB.rawQuery("SELECT SN  FROM member   where Namex = ?",new String[]{namex});
            c.moveToFirst();
            if(c.getCount() > 0)
            {
                memname=c.getString(0);
            }
        } catch (SQLiteException se) {
            memname="";
        }
        return memname;
    }

    /**
     * Same lookup against the nonmember table's Name column: SN of the first match, null if none,
     * empty text on an SQL error.
     */
    public String  getsnaspernamenonmember(String namex) {
        String nonmemname=null;
        txtinfo.setText("");
        try {
            Cursor c = sampleDB.rawQuery("SELECT SN  FROM nonmember   where Name = ?",new String[]{namex});
            c.moveToFirst();
            if(c.getCount() > 0)
            {
                nonmemname=c.getString(0);
            }
        } catch (SQLiteException se) {
            nonmemname="";
        }
        return nonmemname;
    }

    /**
     * Sets up actxtregn to suggest member SNs after one character. Picking one fills the name and
     * runs the same steps as the reg number spinner: month notice, details, then the balance
     * dialog for the window from zcommon.date1 to txtdate.
     */
    public void getmemberregnumberasperhint() {

        ArrayList<String> arraybillnumber=new ArrayList<String>();
        arraybillnumber.clear();
        try {

            String queryString = "SELECT distinct(SN) FROM member order by SN asc";
            Cursor c = sampleDB.rawQuery(queryString, null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        arraybillnumber.add(firstName);
                    }while (c.moveToNext());
                }
            }


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,arraybillnumber);
            actxtregn.setThreshold(1);
            actxtregn.setAdapter(adapter);
            actxtregn.setTextColor(Color.RED);

        }
        catch (SQLiteException se ) {
            txtinfo.setText(se.getMessage());
        }

        actxtregn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                actxt.setText("");


                if(actxtregn.getText().toString()!="") {
                    if(actxtregn.getText().toString().equalsIgnoreCase("")){
                        actxtregn.setText("0");
                    }
                    if(actxtregn.getText().toString().equalsIgnoreCase(null)){
                        actxtregn.setText("0");
                    }
                    // This name comes from member's Name column. getdetailsaspercursor then
                    // replaces actxt with the Namex value when the member is found.
                    actxt.setText(getnameaspersnmember(actxtregn.getText().toString()));
                    isbillmadethismonth(Integer.parseInt(actxtregn.getText().toString()));
                    getdetailsaspercursor(actxtregn.getText().toString());
                    DATEX=txtdate.getText().toString();
                    String[] calend=DATEX.split("-");
                    BILLMONTH=Integer.parseInt(calend[1]);
                    BILLYEAR=Integer.parseInt(calend[0]);
                    getpreviousbalance("Member",Integer.parseInt(actxtregn.getText().toString()),zcommon.date1,DATEX);
                }
            }
        });


    }

    /**
     * Returns the Name of member sn, null if none, or empty text on an SQL error; sn goes into the
     * SQL text as is.
     */
    public String  getnameaspersnmember(String sn) {
        String memname=null;
        txtinfo.setText("");
        try {
            Cursor c = sampleDB.rawQuery("SELECT Name  FROM member   where SN = "+sn,null);
            c.moveToFirst();
            if(c.getCount() > 0)
            {
                memname=c.getString(0);
            }
        } catch (SQLiteException se) {
            memname="";
        }
        return memname;
    }


}
