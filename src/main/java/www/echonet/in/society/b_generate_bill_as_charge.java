/*
 * Builds monthly society bills as rows of billtable in a SQLite database. For each member not yet
 * billed in the chosen month, the charges ticked in a list are priced and written under a new bill
 * number. Before them goes a carried-over balance line and, in some cases, a late-charge line.
 * onCreateView opens the database, loads member numbers, existing bill numbers and the charge
 * list, and wires buttons for saving, deleting one bill, deleting a range of bills and picking the
 * bill and last dates. Saving runs getlastbillnumber, isbillmadethismonth and
 * getdetailsaspercursor for each member, then adddata for each ticked charge, and adddata calls
 * getpreviousbalance before its insert. These methods pass values through shared mutable fields
 * (SN, DATEX, LASTDATE, REMARK, FEEAMOUNT, balancex and others) instead of parameters, so the
 * order of calls decides what each insert stores.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class b_generate_bill_as_charge extends Fragment {

    /**
     * Shared cursor used by getdetailsaspercursor, confirmpreviousadvanceentered, addlatecharge
     * and findmemberdetails; each of them replaces it with a fresh query.
     */
    Cursor c;
    TextView txtinfo,txtdate,txtyear,txtbillmonth,txt,txtwelcome,txtlastdate;
    Spinner spserial,spmemberno,spbillfrom,spto;
    Button btndatex,btnlastdate,btndelete,btnfromto,btnsavedata,btndelx;
    EditText txtremark;
    ListView lst,lst2;
    private static Context context;
    ListView listView ;
    Dialog  dialogyesno, dialog,dialogok;
    String[] firstcolumn = new String[4];
    String[] secondcolumn = new String[4];
    MyCustomAdapter dataAdapter = null;
    String tableName = "charges";
    DatePickerDialog datePicker, datePicker2;
    /**
     * SN is the bill number every insert uses; the save loop sets it from getlastbillnumber for
     * each member, and addpreviousdata and addlatecharge set it from their argument. BILLMONTH and
     * BILLYEAR are re-read from txtdate by several methods.
     */
    Integer SN = 0,BILLSERIALNUMBER = 0, BILLDAY = 0, BILLMONTH = 0, BILLYEAR = 0, MEMBERNUMBER = 0;
    /**
     * Staging values for the billtable row being written. getpreviousbalance overwrites DATEX and
     * LASTDATE with the previous bill's dates, so adddata reads both text fields again after
     * calling it.
     */
    String DATEX = "-" ,FLATNUMBER="-",WING="-",MEMBERNAME="-",FEETYPE = "-",LASTDATE ="-", REMARK = "-";
    /**
     * DUEAMOUNT and LATEFEE go into every insert; they start at 0.0, and addpreviousdata and
     * addlatecharge set them to 0 again.
     */
    Double FEEAMOUNT = 0.0,DUEAMOUNT=0.0,LATEFEE=0.0,costofitem;
    SimpleCursorAdapter  mAdapter;
    /**
     * Database name shared through zcommon; the fragment opens and reopens sampleDB with it
     * several times.
     */
    String dbName= zcommon.commondatabase;
    SQLiteDatabase sampleDB  = null;
    String msg;
    Integer cnt;
    /**
     * Names of the ticked charges, rebuilt with exactly the tick count by getdetailsaspercursor.
     */
    String[] charges = new String[4];
    /**
     * Filled by getpreviousbalance; balancex is the amount written into the next PREVIOUS BALANCE
     * row, and addlatecharge overwrites it with the penalty amount.
     */
    Double totalamountofbill = 0.0, totalpaid = 0.0 , totalpaidafterlastdate = 0.0 , differenceamount = 0.0 , lateamount = 0.0 , balancex = 0.0;
    String query;

    /**
     * Charge rows shown in the list. The adapter copies these references, so a checkbox click
     * changes the same objects that getdetailsaspercursor reads.
     */
    ArrayList<chargeliststatic> arraycharge = new ArrayList<chargeliststatic>();
    /**
     * Member SNs from the member table; the save button loops over exactly this list, so every
     * member in it is a candidate for a bill.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * The "Select Bill No" placeholder followed by each distinct bill number; one adapter over it
     * feeds all three bill spinners.
     */
    ArrayList<String> arraybillnumber = new ArrayList<String>();

    public b_generate_bill_as_charge() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sampleDB != null) {
            sampleDB.close();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.b_generate_bill_as_charge, container, false);

        // The database must be open before fillmembersn, getbillsn and displayListView run below,
        // since each of them queries it.
        sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
        spserial = (Spinner) view.findViewById(R.id.spserial);
        spmemberno = (Spinner) view.findViewById(R.id.spmemberno);
        spbillfrom = (Spinner) view.findViewById(R.id.spbillfrom);
        spto = (Spinner) view.findViewById(R.id.spto);
        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtlastdate = (TextView) view.findViewById(R.id.txtlastdate);

        txtbillmonth = (TextView) view.findViewById(R.id.txtbillmonth);
        txtyear = (TextView) view.findViewById(R.id.txtyear);
        txt = (TextView) view.findViewById(R.id.txt);
        btndatex = (Button) view.findViewById(R.id.btndatex);
        btnlastdate= (Button) view.findViewById(R.id.btnlastdate);
        txtremark = (EditText) view.findViewById(R.id.txtremark);
        lst = (ListView) view.findViewById(R.id.lst);
        btnfromto = (Button) view.findViewById(R.id.btnfromto);
        btndelete = (Button) view.findViewById(R.id.btndelete);
        btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btndelx = (Button) view.findViewById(R.id.btndelx);
        listView = (ListView) view.findViewById(R.id.lst);


        // Closes and reopens the handle by the same shared name; a failure is shown in txtinfo
        // instead of stopping the view from being built.
        try {
            sampleDB.close();
            sampleDB = getActivity().openOrCreateDatabase(zcommon.commondatabase, Context.MODE_PRIVATE, null);
        } catch (SQLiteException e) {
            txtinfo.setText(e.getMessage());
        }

        // Order matters: results must hold the member numbers before the save button can loop over
        // them, and the charge list must be loaded before any ticks can be read.
        fillmembersn();
        getbillsn();
        displayListView();

        // Both dates start at zcommon.date1, which the split below reads as year-month-day
        // separated by "-".
        txtdate.setText(zcommon.date1);
        txtlastdate.setText(zcommon.date1);
        Calendar cal = Calendar.getInstance();
        datePicker = new DatePickerDialog(getActivity(), datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
        datePicker2= new DatePickerDialog(getActivity(), datePickerListener2, cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),cal2.get(Calendar.DAY_OF_MONTH));

        // Example: "yyyy-04-15" gives BILLDAY 15 and month 4, stored as 3 because Calendar months
        // count from zero.
        String[] calend = zcommon.date1.split("-");
        BILLDAY  = Integer.parseInt(calend[2]);
        BILLMONTH = Integer.parseInt(calend[1]);
        BILLMONTH = BILLMONTH - 1;
        BILLYEAR = Integer.parseInt(calend[0]);


        // The zero-based month and the day are set on a fresh Calendar so that its millis mark the
        // earliest date either picker allows.
        cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, BILLMONTH);
        cal.set(Calendar.YEAR, BILLYEAR);
        cal.set(Calendar.DATE, BILLDAY);
        datePicker.getDatePicker();
        datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());
        // Both pickers are limited to one year after the starting date; the cancel-less dialogs
        // below can only be closed by choosing a date.
        cal.add(Calendar.YEAR,1);
        datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
        datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());

        btndatex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();
                } catch (Exception ex) {
                }

            }
        });






        // Deletes every billtable row of the bill number chosen in spserial, after a yes/no
        // dialog, then reloads the bill spinners so the removed number disappears.
        btndelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txtinfo.setText("");
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // The placeholder is the first entry added by getbillsn; picking it only
                        // shows a message and deletes nothing.
                        if(spserial.getSelectedItem().toString().equalsIgnoreCase("Select Bill No")) {
                            Toast.makeText(getActivity(), "Select Bill Number", Toast.LENGTH_LONG).show();
                        }
                        else {
                            deletedataaspersn(spserial.getSelectedItem().toString());
                            getbillsn();
                        }
                    }
                });
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        // Opens the second picker, whose listener writes the chosen date into txtlastdate as
        // yyyy-MM-dd.
        btnlastdate.setOnClickListener(new View.OnClickListener() {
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




        // Generates bills for all members with the charges currently ticked, after a yes/no
        // dialog.
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm ?");
                TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
                txt.setText("Confirm Bill For All members as Charges selected ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // Each member gets a fresh bill number computed just before its own rows
                        // are written. Example: with MAX(SN) 7 the first member gets 8, and after
                        // its rows exist the next gets 9. A member already billed in the month of
                        // txtdate writes no rows, so the next member reuses that number.
                        for (int i = 0; i < results.size(); i++) {
                            String memberno = results.get(i);
                            try {
                                // A SQLiteException for one member is caught so the loop goes on
                                // with the next member.
                                SN = getlastbillnumber();
                                if (isbillmadethismonth(Integer.parseInt(memberno)).equalsIgnoreCase("false")) {
                                    getdetailsaspercursor(memberno);
                                }
                            } catch (SQLiteException e) {

                            }
                        }
                        // This dialog is shown after the loop in every case, including members
                        // that were skipped or failed.
                        dialogok = new Dialog(getActivity());
                        dialogok.setContentView(R.layout.dialogok);
                        dialogok.setTitle("Infomation");
                        TextView txt = (TextView) dialogok.findViewById(R.id.txt);
                        txt.setText("Bill Made for all Members");

                        // Reloads bill numbers so the spinners show the numbers just created.
                        getbillsn();
                        dialogok.show();
                        Button btnok = (Button) dialogok.findViewById(R.id.btnok);
                        btnok.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialogok.dismiss();
                            }
                        });
                    }
                });
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        // Deletes the bill selected in spserial like btndelete, but without its placeholder check.
        btndelx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
                txt.setText("Confirm Delete Bill");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // With the placeholder selected, the text "Select Bill No" goes into the
                        // SQL, the statement fails to parse and deletedataaspersn reports "Not
                        // Deleted".
                        deletedataaspersn(spserial.getSelectedItem().toString());
                        getbillsn();
                    }
                });
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        // Deletes every bill number from the spbillfrom choice up to the spto choice, inclusive,
        // after a yes/no dialog.
        btnfromto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
                txt.setText("Confirm Delete All Bills");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // String.valueOf turns the selected items into text that deletefromto puts
                        // straight into its SQL.
                        String fromx = String.valueOf(spbillfrom.getSelectedItem());
                        String tox = String.valueOf(spto.getSelectedItem());
                        deletefromto(fromx,tox);
                        getbillsn();
                    }
                });
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        return view;
    }


    /**
     * Reloads member SNs into results and spmemberno. Here a member selection writes bill rows
     * through getdetailsaspercursor instead of only showing details.
     */
    public void getiddata () {
        results.clear();
        results.clear();
        try {
            // Each SN is read as text and added in query order.
            Cursor c  =  sampleDB.rawQuery( "SELECT SN FROM member", null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    }while (c.moveToNext());
                }
            }
            ArrayAdapter<String> adapter;
            adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,results);
            spmemberno.setAdapter(adapter);
            c.close();
        } catch (SQLiteException se ) {
            txtinfo.setText( se.getMessage());
        }
        // The spinner fires onItemSelected once its adapter is set, so this listener may run for
        // the first member without a user choice.
        spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int pos, long arg3) {
                String position =String.valueOf(spmemberno.getSelectedItem());
                if (position !="Select Reg No Of Member") {
                    getdetailsaspercursor(position);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Loads one member's number, name, wing and flat into the staging fields, collects the ticked
     * charges and writes one billtable row per charge through adddata, using the SN the caller has
     * set.
     */
    public void getdetailsaspercursor(String idx) {

        try {
            // idx goes into the SQL as text, so it must be a plain number.
            c =  sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = " + idx, null);
            c.moveToFirst();
            // When no member row matches, the staging fields keep the values they already had.
            if  (c.getCount()>0) {
                MEMBERNUMBER =  c.getInt(0)  ;
                MEMBERNAME =  c.getString(1)  ;
                WING =  c.getString(2)  ;
                FLATNUMBER =  c.getString(3)  ;
                c.close();
            }
        } catch (SQLiteException se ) {
            Toast.makeText(getActivity(), se.getMessage().toString(),   Toast.LENGTH_LONG).show();
        }

        // cnt ends equal to tickcount, since both count the selected beans.
        cnt = 0;
        Integer tickcount = 0;
        Integer lstcount = lst.getCount();
        int arnum = 0;
        // lst and listView are the same view, so lst.getCount() is the adapter's size, which
        // matches arraycharge as loaded by getdatalist.
        for (int i = 0; i<lstcount; i++)
        {
            chargeliststatic bean = arraycharge.get(i);
            if (bean.isSelected()){
                tickcount = tickcount + 1;
            }
        }

        // The first pass counts the ticks so this array has no empty slots; the second pass fills
        // it in list order.
        charges = new String[tickcount];

        for (int i = 0; i<lstcount; i++) {
            chargeliststatic bean = arraycharge.get(i);
            String az = bean.getName().toString();
            if(bean.isSelected()){
                charges[arnum] = az;
                arnum = arnum + 1;
                cnt = cnt + 1;
            }


        }

        // FEETYPE is set before each adddata call because adddata writes it into the row and
        // prices it through GetAmountAsperChargeselection.
        for (Integer i2=0;i2<cnt;i2++) {
            this.FEETYPE = charges[i2];
            getamountaspercharges(FEETYPE);
            adddata();
        }
    }

    /**
     * Reads the Value_ column of the named charge into FEEAMOUNT; when no charge has that name,
     * FEEAMOUNT keeps its previous value.
     */
    public void getamountaspercharges (String chargetype) {
        try {
            // The charge name is bound as a parameter, so names with quotes need no escaping.
            Cursor c = sampleDB.rawQuery("SELECT Value_  FROM charges   where ChargesName  = ?", new String[]{chargetype});
            c.moveToFirst();
            if (c.getCount() > 0) {
                FEEAMOUNT = Double.parseDouble(c.getString(0));
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Writes one charge row of the current bill. The previous-balance and late-charge rows come
     * first, because getpreviousbalance runs before the insert.
     */
    public void adddata () {
        DATEX = txtdate.getText().toString();
        BILLSERIALNUMBER = 0;
        // Month and year come from the yyyy-MM-dd bill date, for example "yyyy-04-15" gives month
        // 4.
        String[] calend = DATEX.split("-");
        BILLMONTH = Integer.parseInt(calend[1]);
        BILLYEAR  = Integer.parseInt(calend[0]);
        LASTDATE = txtlastdate.getText().toString();
        REMARK = txtremark.getText().toString();
        balancex = 0.0;
        // getpreviousbalance adds a PREVIOUS BALANCE row only when the bill has none yet, so for a
        // given SN only the first ticked charge's call inserts it and any late charge.
        getpreviousbalance("Member",DATEX,SN,MEMBERNUMBER);
        // Re-read because getpreviousbalance may have replaced DATEX and LASTDATE with the
        // previous bill's dates.
        DATEX = txtdate.getText().toString();
        LASTDATE = txtlastdate.getText().toString();
        // Besides the amount, this call changes REMARK, lateamount, differenceamount and
        // totalpaid, so the typed remark is read again after it.
        FEEAMOUNT = GetAmountAsperChargeselection(FEETYPE, WING, FLATNUMBER);
        REMARK = txtremark.getText().toString();

        try {
            // Values are positional, so this order must match the column order of billtable: SN,
            // date, serial, month, year, member, name, wing, flat, fee type, amount, due, late
            // fee, last date, remark. getlastserail is evaluated here, so the row gets the next
            // serial inside its bill.
            sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                    new Object[]{SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME,
                            WING, FLATNUMBER, FEETYPE, FEEAMOUNT, DUEAMOUNT, LATEFEE, LASTDATE, REMARK});
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(),   Toast.LENGTH_LONG).show();
        }


    }
    /**
     * Returns one more than the highest serial already stored under this bill number. Android's
     * cursor reads a NULL MAX as 0, so the first row of a new bill gets 1, the next 2, and so on.
     */
    public Integer getlastserail(Integer billnumber) {
        Integer i = 1;
        String query = "SELECT MAX(BILLSERIALNUMBER) FROM billtable where SN = " + billnumber;
        Cursor c =  sampleDB.rawQuery(query, null);
        if (c!=null) {
            c.moveToFirst();
            i =  c.getInt(0);
            c.close();
            i = i + 1;
        }
        return i;
    }

    /**
     * Returns MAX(SN) of billtable plus one; an empty table gives 1 because the NULL maximum reads
     * as 0.
     */
    public Integer getlastbillnumber() {
        Integer i = 1;
        String query = "SELECT MAX(SN) FROM billtable";
        Cursor c =  sampleDB.rawQuery(query, null);
        if (c!=null) {
            c.moveToFirst();
            i =  c.getInt(0);
            c.close();
            i = i + 1;
        }
        return i;
    }



    /**
     * Fills results and spmemberno with every member SN, with no placeholder entry. Selecting a
     * member only shows that member's details, and results is also the list the save button walks
     * through.
     */
    public void fillmembersn () {
        results.clear();
        try {
            // When the table is empty, results stays empty and the save loop does nothing.
            Cursor c  =  sampleDB.rawQuery( "SELECT SN FROM member", null);
            if (c != null) {
                if  (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    }while (c.moveToNext());
                }
            }
            ArrayAdapter<String> adapter;
            adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,results);
            spmemberno.setAdapter(adapter);
            c.close();
            // Set after the adapter; choosing a member shows name, wing and flat in txt through
            // getemberdetail.
            spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int pos, long arg3) {
                    String position =String.valueOf(spmemberno.getSelectedItem());
                    getemberdetail(position);
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        } catch (SQLiteException se ) {
            txtinfo.setText( se.getMessage());
        }
    }

    /**
     * Reloads the bill-number list into spserial, spbillfrom and spto and makes a spserial choice
     * open the bill's detail screen.
     */
    public void getbillsn() {
        arraybillnumber.clear();
        // The placeholder stays at position 0 so that the spinners start on it.
        arraybillnumber.add("Select Bill No");
        try {
            // DISTINCT gives one entry per bill, however many charge rows it holds.
            Cursor c  =  sampleDB.rawQuery( "SELECT distinct(SN) FROM billtable", null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        arraybillnumber.add(firstName);
                    }while (c.moveToNext());
                }
            }
            // One adapter is shared by all three spinners, so they always list the same entries.
            ArrayAdapter<String> adapter;
            adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,arraybillnumber);
            spserial.setAdapter(adapter);
            spbillfrom.setAdapter(adapter);
            spto.setAdapter(adapter);
            c.close();

            spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int pos, long arg3) {
                    String position =String.valueOf(spserial.getSelectedItem());
                    if (position !="Bill No") {
                        Bundle b = new Bundle();
                        // The placeholder comes from the same string literal added above, so it is
                        // skipped; any real number is passed to billdetail under the key SN.
                        if (spserial.getSelectedItem().toString()!="Select Bill No") {
                            b.putString("SN", spserial.getSelectedItem().toString().toString());
                            Intent intObj = new Intent(getActivity(), billdetail.class);
                            intObj.putExtras(b);
                            startActivity(intObj);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        } catch (SQLiteException se ) {
            txtinfo.setText( se.getMessage());
        }
    }

    /**
     * Removes every row of billtable and confirms in a dialog; on failure only "Not Deleted" is
     * shown.
     */
    public void deletedata () {
        try {
            String updatestring = "delete from billtable";
            sampleDB.execSQL( updatestring);
            dialogok = new Dialog(getActivity());
            dialogok.setContentView(R.layout.dialogok);
            dialogok.setTitle("Infomation");
            TextView txt =(TextView)dialogok.findViewById(R.id.txt);
            txt.setText("All Bill Deleted");
            dialogok.show();
            Button btnok =(Button)dialogok.findViewById(R.id.btnok);
            btnok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialogok.dismiss();
                }
            });
        } catch (SQLiteException se ) {
            txtinfo.setText("Not Deleted");
        }


    }
    /**
     * Deletes bills whose SN lies in the inclusive range from billfrom to billto.
     */
    public void deletefromto (String billfrom , String billto) {
        try {
            // Both bounds are pasted into the SQL; the placeholder text makes the statement fail,
            // which the catch turns into "Not Deleted". A range that matches no rows still reaches
            // the dialog.
            String updatestring = "delete from billtable where SN >= " + billfrom + " and SN <= " + billto;
            sampleDB.execSQL( updatestring);
            dialogok = new Dialog(getActivity());
            dialogok.setContentView(R.layout.dialogok);
            dialogok.setTitle("Infomation");
            TextView txt =(TextView)dialogok.findViewById(R.id.txt);
            txt.setText("Bill Deleted from " + billfrom +  " To " +  billto);
            dialogok.show();
            Button btnok =(Button)dialogok.findViewById(R.id.btnok);
            btnok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialogok.dismiss();
                }
            });

        } catch (SQLiteException se ) {
            txtinfo.setText("Not Deleted");
        }


    }

    /**
     * Returns the text "true" when billtable already has any row for this member in the month and
     * year of txtdate, else "false". The caller compares the text, not a boolean.
     */
    public String isbillmadethismonth (Integer membernumber) {
        String resultx = "false";
        // Also sets BILLMONTH and BILLYEAR as a side effect.
        String[] calend = txtdate.getText().toString().split("-");
        BILLMONTH = Integer.parseInt(calend[1]);
        BILLYEAR = Integer.parseInt(calend[0]);
        String query = "SELECT SN FROM billtable where BILLMONTH = "+ BILLMONTH + " and BILLYEAR = " + BILLYEAR +   " and MEMBERNUMBER = " + membernumber;
        Cursor cursor = sampleDB.rawQuery(query, null);
        if (cursor!=null) {
            cursor.moveToFirst();
            if (cursor.getCount()>0) {
                resultx = "true";
            }
            else {
                resultx = "false";
            }
            cursor.close();
        }
        return resultx;
    }


    /**
     * Shows the member's name, wing and flat on three lines in txt; the other selected columns are
     * not used.
     */
    public void getemberdetail(String idx) {

        try {
            Cursor c =  sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + idx, null);
            c.moveToFirst();
            if  (c.getCount()>0) {
                txt.setText( c.getString(1) + "\n" + c.getString(2)
                        +  "\n" + c.getString(3))  ;
                c.close();
            }
        } catch (SQLiteException se ) {
            Toast.makeText(getActivity(), se.getMessage(),   Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Works out a member's balance carried over from the previous bill. It writes a PREVIOUS
     * BALANCE row into bill billnumber and, when payments came in after the last date while the
     * bill was not covered by then, a LATE CHARGE row.
     */
    public void getpreviousbalance (String Grp ,String presentbilldate,Integer billnumber,Integer membernumber)  {
        Integer previousbillnumber = 0;

        try {
            // Dates are yyyy-MM-dd text, so string comparison follows date order. The previous
            // bill is the highest SN for the member dated from zcommon.date1 up to, but not
            // including, the present bill date. No match gives SN 0, which has no rows.
            String query =  "SELECT max(SN) FROM billtable where MEMBERNUMBER = " +  membernumber + " and DATEX >= ? and DATEX < ?";
            Cursor  c =  sampleDB.rawQuery(query, new String[]{String.valueOf(zcommon.date1), String.valueOf(presentbilldate)});
            if (c != null ) {
                if  (c.moveToFirst()) {
                    previousbillnumber =  c.getInt(0) ;
                    c.close();
                }
            }
        } catch (SQLiteException se ) {
            Toast.makeText(getActivity(), se.getMessage(),   Toast.LENGTH_LONG).show();
        }

        try {
            // Total of all fee lines the member had on that previous bill.
            Cursor  c =  sampleDB.rawQuery( "SELECT sum(FEEAMOUNT) FROM billtable where SN = " +  previousbillnumber + " And MEMBERNUMBER = " + membernumber , null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    totalamountofbill =  c.getDouble(0) ;
                    c.close();
                }
            }
        } catch (SQLiteException se ) {
            Toast.makeText(getActivity(), se.getMessage(),   Toast.LENGTH_LONG).show();
        }

        try {
            // When the previous bill has no rows, DATEX and LASTDATE keep the values adddata set,
            // so payments are then counted between the present dates.
            Cursor  c =  sampleDB.rawQuery( "SELECT DATEX FROM billtable where SN = " +  previousbillnumber  , null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    DATEX =  c.getString(0) ;

                    c.close();
                }
            }
        } catch (SQLiteException se ) {
            Toast.makeText(getActivity(), se.getMessage(),   Toast.LENGTH_LONG).show();
        }


        try {
            Cursor  c =  sampleDB.rawQuery( "SELECT LASTDATE FROM billtable where SN = " +  previousbillnumber  , null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    LASTDATE =  c.getString(0) ;
                    c.close();
                }
            }
        } catch (SQLiteException se ) {
            Toast.makeText(getActivity(), se.getMessage(),   Toast.LENGTH_LONG).show();
        }


        try {
            // Payments of group Grp from the previous bill date through its last date, inclusive.
            Cursor  c =  sampleDB.rawQuery(  "SELECT sum(Amount) FROM transactiontable where Grp  = ?  and memberregno = " +  membernumber   + " and Remark_Date >= ? and Remark_Date <= ?" , new String[]{String.valueOf(Grp), String.valueOf(DATEX), String.valueOf(LASTDATE)});
            if (c != null ) {
                if  (c.moveToFirst()) {
                    totalpaid =  c.getDouble(0) ;
                    c.close();
                }
            }
        } catch (SQLiteException se ) {
            Toast.makeText(getActivity(), se.getMessage(),   Toast.LENGTH_LONG).show();
        }

        try {
            // Payments after the previous last date through the present bill date. A payment dated
            // exactly on LASTDATE falls only in the range above.
            Cursor  c =  sampleDB.rawQuery(  "SELECT sum(Amount) FROM transactiontable where Grp  = ?  and memberregno = " +  membernumber   + " and Remark_Date > ? and Remark_Date <= ?" , new String[]{String.valueOf(Grp), String.valueOf(LASTDATE), String.valueOf(presentbilldate)});
            if (c != null ) {
                if  (c.moveToFirst()) {
                    totalpaidafterlastdate =  c.getDouble(0) ;
                    c.close();
                }
            }
        } catch (SQLiteException se ) {
            Toast.makeText(getActivity(), se.getMessage(),   Toast.LENGTH_LONG).show();
        }

        // Example: bill total 1000, 300 paid by the last date and 800 after it gives difference
        // -500. Since 1000 > 300, lateamount becomes 100, which acts here only as a flag. balancex
        // is 1000 - 300 - 800 = -100, an advance carried into the new bill.
        differenceamount = totalpaid - totalpaidafterlastdate;
        lateamount = 0.0;
        if (differenceamount < 0) {
            if (totalamountofbill>totalpaid) {
                lateamount = 100.0;
            }
        }
        else {
            lateamount = 0.0;
        }
        balancex = totalamountofbill - totalpaid  - totalpaidafterlastdate;

        // The check is on the new bill number, so repeated calls for further charges of the same
        // bill add nothing.
        if (confirmpreviousadvanceentered(billnumber).equalsIgnoreCase("false")) {
            addpreviousdata(billnumber, membernumber);
            if (lateamount > 0) {
                addlatecharge(billnumber,membernumber);
            }

        } else {
            msg = "True";
        }

    }

    /**
     * Returns "true" when the bill already holds a PREVIOUS BALANCE row, else "false".
     */
    public String confirmpreviousadvanceentered (Integer billnumber) {
        c =  sampleDB.rawQuery( "SELECT SN, FEETYPE FROM billtable   where SN = " + billnumber + " and FEETYPE = 'PREVIOUS BALANCE'", null);
        c.moveToFirst();
        if  (c.getCount()>0) {
            c.close();
            return "true";
        }
        c.close();
        return "false";
    }


    /**
     * Inserts the carried-over balance as the PREVIOUS BALANCE row of the given bill, with zero
     * due and late fee and the remark "Previous Balance".
     */
    public void addpreviousdata (Integer billnumber,Integer membernumber) {
        SN = billnumber;
        DATEX = txtdate.getText().toString();
        BILLSERIALNUMBER = 0;
        String[] calend = DATEX.split("-");
        BILLMONTH = Integer.parseInt(calend[1]);
        BILLYEAR  = Integer.parseInt(calend[0]);
        LASTDATE = txtlastdate.getText().toString();
        REMARK = txtremark.getText().toString();
        MEMBERNUMBER = membernumber;
        // Reloads name, wing and flat for this member into the staging fields before the insert.
        findmemberdetails(MEMBERNUMBER);
        DUEAMOUNT = Double.parseDouble("0");
        LATEFEE = Double.parseDouble("0");
        REMARK = "Previous Balance";


        try {
            // The fee type is fixed in the SQL and balancex fills the amount column; it may be
            // negative when the member paid ahead.
            sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,'PREVIOUS BALANCE',?,?,?,?,?);",
                    new Object[]{SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME,
                            WING, FLATNUMBER, balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK});
            REMARK="";
            // Only a positive carried balance draws a late charge; zero or an advance does not,
            // nor does a positive lateamount, whose late charge the caller adds.
            // addlatecharge overwrites balancex with the penalty amount.
            if (balancex>0 && lateamount<=0) {
                addlatecharge(SN,MEMBERNUMBER);
            }
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(),   Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Adds a LATE CHARGE line whose amount is the first VALUEofCHARGES in penalty, read as an integer. An
     * empty penalty table gives 0.0, and the line is still inserted.
     */
    public void addlatecharge (Integer billnumber,Integer membernumber) {
        // Sets the same staging fields as addpreviousdata, so the LATE CHARGE row carries the
        // present bill date, last date and member details.
        SN = billnumber;
        DATEX = txtdate.getText().toString();
        BILLSERIALNUMBER = 0;
        String[] calend = DATEX.split("-");
        BILLMONTH = Integer.parseInt(calend[1]);
        BILLYEAR  = Integer.parseInt(calend[0]);
        LASTDATE = txtlastdate.getText().toString();
        REMARK = txtremark.getText().toString();
        MEMBERNUMBER = membernumber;
        findmemberdetails(MEMBERNUMBER);
        // Only the first penalty row is used.
        c =  sampleDB.rawQuery("SELECT VALUEofCHARGES FROM penalty" , null);
        balancex = 0.0;
        c.moveToFirst();
        if  (c.getCount()>0) {
            balancex =  (double)c.getInt(0)  ;
            c.close();
        }
        else {
            balancex = 0.0;
        }

        DUEAMOUNT = Double.parseDouble("0");
        LATEFEE = Double.parseDouble("0");
        REMARK = "Late Charge";


        try {
            // The serial comes after the PREVIOUS BALANCE row, because getlastserail reads the
            // rows inserted so far.
            sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,'LATE CHARGE',?,?,?,?,?);",
                    new Object[]{SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME,
                            WING, FLATNUMBER, balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK});
            REMARK="";
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(),   Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Loads the charges into arraycharge and shows them as a checkbox list; clicking a row does
     * nothing, only the checkbox changes the selection.
     */
    private void displayListView() {
        // Value_ becomes each item's code and ChargesName its checkbox label.
        getdatalist("Value_","ChargesName");

        dataAdapter = new MyCustomAdapter(getActivity(),  R.layout.chargelist_info,  arraycharge);
        listView.setAdapter(dataAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Appends one unticked chargeliststatic per charge row to arraycharge and shows the charge
     * count in the activity title.
     */
    public void getdatalist(String onecol, String twocol) {
        sampleDB.close();
        sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
        Integer cnt = 0;
        // The count is taken first so the column arrays can be sized; cnt is a local here and
        // hides the field of the same name.
        String query = "SELECT count( " + onecol +" ) FROM charges";
        Cursor c =  sampleDB.rawQuery( query, null);
        if (c!=null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            getActivity().setTitle("Total Charges  " + cnt.toString());
            c.close();
        }
        firstcolumn = new String[cnt];
        secondcolumn = new String[cnt];
        try {
            // Rows are sorted by the second column, so with the arguments used the list is in
            // charge-name order.
            c  =  sampleDB.rawQuery( "SELECT " + onecol + "," + twocol + "  FROM " + tableName + " order by " + twocol + "  asc", null);
            if (c!=null) {
                if  (c.moveToFirst()) {
                    // Reads exactly cnt rows, the count taken just before.
                    for (Integer i = 0; i < cnt; i++) {
                        firstcolumn[i] = c.getString(c.getColumnIndex(onecol));
                        secondcolumn[i] = c.getString(c.getColumnIndex(twocol));
                        chargeliststatic chargeliststatic = new chargeliststatic(firstcolumn[i], secondcolumn[i],false);
                        arraycharge.add(chargeliststatic);
                        c.moveToNext();
                    }
                }
                c.close();
            }
        } catch (SQLiteException se ) {
            txtinfo.setText(se.getMessage());
        }
    }

    /**
     * Loads a member's number, name, wing and flat into the staging fields; when no row matches,
     * name, wing and flat are left blank.
     */
    public void findmemberdetails(Integer membernumber) {
        MEMBERNAME ="";
        WING = "";
        FLATNUMBER = "";
        c =  sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = " + membernumber, null);
        c.moveToFirst();
        if  (c.getCount()>0) {
            MEMBERNUMBER =  c.getInt(0)  ;
            MEMBERNAME =  c.getString(1)  ;
            WING =  c.getString(2)  ;
            FLATNUMBER =  c.getString(3)  ;
            c.close();
        }
    }


    /**
     * Deletes all rows of one bill number. SQLite matches table names regardless of case, so
     * Billtable is billtable.
     */
    public void deletedataaspersn (String idx) {
        try {
            String updatestring = "delete from Billtable where SN = " + idx;
            sampleDB.execSQL( updatestring);
            Toast.makeText(getActivity(), "Data Deleted",   Toast.LENGTH_LONG).show();
        } catch (SQLiteException se ) {
            txtinfo.setText("Not Deleted");
        }

    }


    /**
     * List adapter that draws each charge as " (code)" beside a checkbox labelled with its name
     * and keeps the bean's selected flag in step with the checkbox.
     */
    public class MyCustomAdapter extends ArrayAdapter<chargeliststatic> {
        /**
         * This copy holds the same bean references as the fragment's arraycharge, so selection
         * changes made here are visible there.
         */
        private ArrayList<chargeliststatic> arraycharge = new ArrayList<chargeliststatic>();
        public MyCustomAdapter(Context context,  int textViewResourceId,   ArrayList<chargeliststatic> arraycharge) {
            super(context, textViewResourceId, arraycharge);
            this.arraycharge.addAll(arraycharge);
        }
        /**
         * Cached row views, kept in the row's tag so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView code;
            CheckBox name;
        }
        public View  getView(int position, View convertView, ViewGroup parent) {
            Log.v("ConvertView",  String.valueOf(position));
            ViewHolder holder = null;
            // A new row is inflated only when no recycled view is offered; the click listener is
            // attached once and finds its bean through the checkbox tag.
            if (convertView == null) {
                LayoutInflater  vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.chargelist_info,  null);
                holder = new ViewHolder();
                holder.code = (TextView) convertView.findViewById(R.id.code);
                holder.name = (CheckBox) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);
                // The listener reads the bean from the tag at click time, so a recycled row
                // updates the bean it now shows, not the one it was built for.
                holder.name.setOnClickListener( new View.OnClickListener() {
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v ;
                        chargeliststatic chargeliststatic = (chargeliststatic) cb.getTag();
                        chargeliststatic.setSelected(cb.isChecked());
                    }
                });
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rebinding sets text and checked state from the bean, so a recycled row never keeps
            // another row's tick.
            chargeliststatic chargeliststatic = arraycharge.get(position);
            holder.code.setText(" (" +  chargeliststatic.getCode() + ")");
            holder.name.setText(chargeliststatic.getName());
            holder.name.setChecked(chargeliststatic.isSelected());
            // The tag must be set on each bind for the click listener above to reach the right
            // bean.
            holder.name.setTag(chargeliststatic);

            return convertView;

        }

    }

    /**
     * Prices one charge. A ChargesType of "-" means a fixed amount from Value_; any other type
     * means a share of the flat's carpet area, taken as a percentage from PercentageOfArea.
     */
    public double GetAmountAsperChargeselection(String chargename,String wing,String Prop) {
        costofitem = 0.0;
        // The type is stored in REMARK to choose the branch below.
        query = "Select ChargesType from charges where ChargesName = ?";
        Cursor c =  sampleDB.rawQuery( query, new String[]{String.valueOf(chargename)});
        if (c!=null) {
            c.moveToFirst();
            REMARK =  c.getString(0)  ;
            c.close();
        }
        if (REMARK.equalsIgnoreCase("-")) {
            query = "Select Value_ from charges where ChargesName = ?";
            try {
                c = sampleDB.rawQuery(query, new String[]{String.valueOf(chargename)});
                c.moveToFirst();
                if (c.getCount() > 0) {
                    // The fixed amount is read as an integer, so any fraction stored in Value_ is
                    // dropped.
                    costofitem = (double) c.getInt(0);
                }
                c.close();
            }catch (SQLiteException se ) {
                costofitem = 0.0;
            }

        }
        else {

            // The flat's area is looked up by the member's wing and flat number; when there is no
            // match, the value left from earlier in the run is used.
            query = "Select carea from flatdetail where wing = ? and FlatNumber = ?";
            try {
                c = sampleDB.rawQuery(query, new String[]{String.valueOf(wing), String.valueOf(Prop)});
                c.moveToFirst();
                if (c.getCount() > 0) {
                    lateamount = (double) c.getInt(0);
                }
                c.close();
            }catch (SQLiteException se ) {
                lateamount = 0.0;
            }

            query = "Select PercentageOfArea from charges where ChargesName = ?";
            try {
                c = sampleDB.rawQuery(query, new String[]{String.valueOf(chargename)});
                c.moveToFirst();
                if (c.getCount() > 0) {
                    differenceamount = (double) c.getInt(0);
                }
                c.close();
            }catch (SQLiteException se ) {
                differenceamount = 0.0;
            }

            // Example: area 850 and percentage 3 give 850 * 3 / 100 = 25.5.
            totalpaid = lateamount * differenceamount / 100.0;
            costofitem = totalpaid;
        }
        return costofitem;
    }

    /**
     * Turns the chosen date into yyyy-MM-dd in txtdate and fills the month name and year fields.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            // selectedMonth counts from zero, so one is added before building the M/d/yyyy text.
            String year1 = String.valueOf(selectedYear);
            String month1 =String.valueOf(selectedMonth+1);
            String day1 = String.valueOf(selectedDay);
            // Example: month index 2 and day 5 give "3/5/<year>", which is then rewritten as
            // "<year>-03-05", with "Mar" as the month.
            txtdate.setText(month1 + "/"+ day1 + "/" +  year1);

            String datex = txtdate.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            // Date.parse reads the M/d/yyyy text back into millis so SimpleDateFormat can write it
            // in the format the SQL date comparisons rely on.
            String d = f.format(java.sql.Date.parse(datex));
            txtdate.setText(d);


            f = new SimpleDateFormat("MMM");
            d = f.format(java.sql.Date.parse(datex));
            txtbillmonth.setText(d);

            f = new SimpleDateFormat("yyyy");
            d = f.format(java.sql.Date.parse(datex));
            txtyear.setText(d);

        }
    };

    /**
     * Same conversion for the last date, written into txtlastdate only.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            String year1 = String.valueOf(selectedYear);
            String month1 =String.valueOf(selectedMonth+1);
            String day1 = String.valueOf(selectedDay);
            txtlastdate.setText(month1 + "/"+ day1 + "/" +  year1);

            String datex = txtlastdate.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            // Stored as yyyy-MM-dd so that LASTDATE compares correctly as text against Remark_Date
            // and DATEX.
            String d = f.format(java.sql.Date.parse(datex));
            txtlastdate.setText(d);


        }
    };



}
