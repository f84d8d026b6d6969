/*
 * Generates monthly bills in bulk for every member who has rows in asigncharges, writing one
 * billtable row per assigned charge, and also deletes all bills or an inclusive range of bill
 * numbers. onCreateView opens the database, loads member numbers into results and bill numbers
 * into three spinners, and limits both date pickers to the span from zcommon.date1 to one year
 * later. On confirmation, the save loop gives each member not yet billed for the chosen month the
 * next bill number and calls getdetailsaspercursor. That method inserts a row per charge through
 * adddata, which first calls getpreviousbalance to add PREVIOUS BALANCE and LATE CHARGE rows.
 * Those methods share and overwrite the row fields (SN, DATEX, MEMBERNAME and others), so their
 * call order decides what each insert stores.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class billautoasassigned_f extends Fragment {
    String tableName = "charges";
    /**
     * Database name shared through zcommon; the same name is opened in onCreateView and closed in
     * onDestroyView.
     */
    String dbName = zcommon.commondatabase;
    /**
     * Opened in onCreateView and used by every query below, so no query method may run before the
     * view is created or after onDestroyView closes it.
     */
    SQLiteDatabase sampleDB = null;

     Spinner spserial, spbillfrom, spto;
     TextView txtwelcome, txtinfo, txtdate, txtlastdate, txtbillmonth, txtyear;
     Cursor c;
     Button btndatex, btnlastdate, btnsavedata;
     EditText txtremark;
     ListView lst2;
     TextView txt;
     Dialog dialog, dialogok, dialogyesno;
Spinner spmemberno;
    /**
     * Member SN values read from the member table by fillmembersn; the save loop bills exactly
     * these members, in this order.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Bill numbers for the three bill spinners, rebuilt by getbillsn with the "Select Bill No"
     * entry always at index 0.
     */
    ArrayList<String> arraybillnumber = new ArrayList<String>();
      SimpleCursorAdapter mAdapter;
      /**
       * SN through REMARK hold the billtable row being built; each insert passes them positionally
       * in column order, so any method that changes one before an insert changes what is stored.
       */
      Integer SN=0;
      String DATEX="-";
      /**
       * Only ever reset to 0; the stored serial comes from getlastserail at insert time instead.
       */
      Integer BILLSERIALNUMBER=0;
      Integer BILLDAY=0;
      /**
       * Zero-based in onCreateView, for Calendar, but one-based where adddata, addpreviousdata,
       * addlatecharge and isbillmadegetthismonth reset it from the yyyy-MM-dd text before use.
       */
      Integer BILLMONTH=0;
      Integer BILLYEAR=0;
      Integer MEMBERNUMBER=0;
      String MEMBERNAME="-";
      String WING="-";
     String FLATNUMBER="-";
     String FEETYPE="-";
      Double FEEAMOUNT=0.0;
      Double DUEAMOUNT=0.0;
      Double LATEFEE =0.0;
      String LASTDATE="-";
      String REMARK ="-";
    DatePickerDialog datePicker,datePicker2;
      /**
       * Replaced in getdetailsaspercursor by an array sized to the member's charge count.
       */
      String [] charges=new String[4];
    /**
     * Number of asigncharges rows for the member being billed; bounds the per-charge loop.
     */
    Integer cnt;
    /**
     * Working totals for getpreviousbalance; they keep their last values between members and are
     * overwritten only when the matching query returns a row.
     */
    Double totalamountofbill=0.0;
    Double totalpaid=0.0;
    Double  totalpaidafterlastdate=0.0;
    Double differenceamount=0.0;
    Double lateamount=0.0;
    Double balancex=0.0;
    /**
     * Set to "True" when the bill already has its PREVIOUS BALANCE row.
     */
    String msg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the openOrCreateDatabase call in onCreateView, which runs again whenever the
        // view is rebuilt.
        if (sampleDB != null) {
            sampleDB.close();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.billautoasassigned, container, false);


        // Opened first because fillmembersn and getbillsn, called a few lines below, query it at
        // once.
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        spserial =  (Spinner)view.findViewById(R.id.spserial);
        spbillfrom =  (Spinner)view.findViewById(R.id.spbillfrom);
        spto  =  (Spinner)view.findViewById(R.id.spto);
         txtwelcome =  (TextView) view.findViewById(R.id.txtwelcome);
        txtinfo =  (TextView) view.findViewById(R.id.txtinfo);
        txtdate =  (TextView) view.findViewById(R.id.txtdate);
        txtlastdate =  (TextView) view.findViewById(R.id.txtlastdate);
        txtbillmonth =   (TextView) view.findViewById(R.id.txtbillmonth);
        txtyear =   (TextView) view.findViewById(R.id.txtyear);
        btndatex = (Button)view.findViewById(R.id.btndatex);
        btnlastdate = (Button)view.findViewById(R.id.btnlastdate);
        txtremark =   (EditText) view.findViewById(R.id.txtremark);
        txt = (TextView)view.findViewById(R.id.txt);


        // Fills results, which the save loop later walks; getbillsn then fills the bill spinners
        // and wires the one that opens bill details.
        fillmembersn();
        getbillsn();

         // Both dates start at zcommon.date1 in yyyy-MM-dd form, the form adddata splits on "-"
         // and the SQL date comparisons use.
         txtdate.setText(zcommon.date1);
         txtlastdate.setText(zcommon.date1);

        // Get Current Date
        final Calendar cal = Calendar.getInstance(TimeZone.getDefault());



        datePicker = new DatePickerDialog(getActivity(), datePickerListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));



        datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
 final Calendar cal1 = Calendar.getInstance(TimeZone.getDefault());
// zcommon.date1 splits into year, month and day parts; Calendar months count from zero, so one is
// subtracted from the month part.
String[] calend=zcommon.date1.split("-");
BILLDAY=Integer.parseInt(calend[2]);
BILLMONTH=Integer.parseInt(calend[1])-1;
BILLYEAR=Integer.parseInt(calend[0]);
        cal1.set(Calendar.MONTH, BILLMONTH);
        cal1.set(Calendar.YEAR, BILLYEAR);
        cal1.set(Calendar.DAY_OF_MONTH, BILLDAY);


        datePicker.getDatePicker();
        // Neither picker allows a date before zcommon.date1, which is also the lower bound
        // getpreviousbalance uses when looking for an earlier bill.
        datePicker.getDatePicker().setMinDate(cal1.getTimeInMillis());


        datePicker2.getDatePicker().setMinDate(cal1.getTimeInMillis());

        // cal1 is moved one year ahead of zcommon.date1, so both pickers stop one year after that
        // day.
        cal1.add(Calendar.YEAR, 1);
        datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis());
        datePicker2.getDatePicker().setMaxDate(cal1.getTimeInMillis());

        btndatex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // Not cancelable, so the dialog closes only through its own buttons.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();
                }
                catch(Exception ex)
                {

                }
            }
        });
        Button btnlastdate = (Button) view.findViewById(R.id.btnlastdate);

        btnlastdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {

                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();
                }
                catch(Exception ex)
                {

                }
            }
        });



        Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);

        btnsavedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A new confirm dialog is built on each click and stored in dialogyesno, which the
                // yes and no handlers dismiss.
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm ?");

                TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
                txt.setText("Confirm Bill For All members ?");

                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For each member SN, bills only when the member has assigned charges and
                        // has no billtable row for the month and year in txtdate; an
                        // SQLiteException for one member marks the run incomplete but the loop
                        // goes on with the rest.
                        dialogyesno.dismiss();
                       boolean allbilled = true;
                       for(int i=0;i<results.size();i++ ) {
                           String memberno = results.get(i);

                           try {
                               // Only the row count matters here; the charge names are read again
                               // inside getdetailsaspercursor.
                               c = sampleDB.rawQuery("SELECT SN FROM asigncharges   where SN = " + memberno, null);
                               c.moveToFirst();
                               if (c.getCount() > 0) {
                                   c.close();
                                   // Taken afresh for each member after the previous member's rows
                                   // are inserted, so each billed member gets its own bill number,
                                   // e.g. 13, then 14.
                                   SN = getlastbillnumber();
                                   // isbillmadegetthismonth keeps a second run in the same month
                                   // from billing a member twice; only members passing it reach
                                   // getdetailsaspercursor.
                                   if (memberno != "Select Reg No Of Member"
                                           && isbillmadegetthismonth(Integer.parseInt(memberno)).equals("false")) {
                                       getdetailsaspercursor(memberno);

                                   }


                               } else {
                                   c.close();
                               }
                           } catch (SQLiteException se) {
                               // Only an SQLiteException clears the flag, so members skipped by
                               // the checks above still count as billed.
                               allbilled = false;
                               txtinfo.setText(se.getMessage());
                           }
                       }
                        dialogok = new Dialog(getActivity());
                        dialogok.setContentView(R.layout.dialogok);
                        dialogok.setTitle("Infomation");

                        TextView txt = (TextView) dialogok.findViewById(R.id.txt);
                        txt.setText(allbilled ? "Bill Made for all Members" : "Bill Not Made for all Members");
                        // Reloads the bill spinners so the new bill numbers can be chosen for
                        // viewing or deleting.
                        getbillsn();
                        dialogok.show();
                        Button btnok = (Button) dialogok.findViewById(R.id.btnok);
                        btnok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
        Button btndelete = (Button) view.findViewById(R.id.btndelete);

        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");

                TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
                txt.setText("Confirm Delete All Bills");

                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // Clears the whole billtable, then reloads the spinners so they list no
                        // bills.
                        deletedata();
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
        Button btnfromto = (Button) view.findViewById(R.id.btnfromto);

        btnfromto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");

                TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
                txt.setText("Confirm Delete All Bills");

                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();

// The spinner texts go straight into deletefromto, whose delete uses both bounds inclusively.
String fromx=String.valueOf(spbillfrom.getSelectedItem());
String tox=String.valueOf(spto.getSelectedItem());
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

    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // The picked date is first written as M/d/yyyy, parsed back to a timestamp and
            // reformatted as yyyy-MM-dd, the form the billing methods split on "-" and compare as
            // text.
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            txtdate.setText(month1 + "/" + day1 + "/" + year1);
            String datex=txtdate.getText().toString();

            SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd");
            // Date.parse, inherited through java.sql.Date, reads the M/d/yyyy text and returns
            // milliseconds, which SimpleDateFormat formats in the default time zone.
            String d2 = f2.format(java.sql.Date.parse(datex));
            txtdate.setText(d2);

            // Also shows the short month name and the four-digit year of the picked date in their
            // own views.
            SimpleDateFormat f3 = new SimpleDateFormat("MMM");
            String d3 = f3.format(java.sql.Date.parse(datex));
            txtbillmonth.setText(d3);

            SimpleDateFormat f4 = new SimpleDateFormat("yyyy");
            String d4 = f4.format(java.sql.Date.parse(datex));
            txtyear.setText(d4);


        }
    };
    private DatePickerDialog.OnDateSetListener datePickerListener2
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            // Same conversion as the bill-date listener, but only the last payment date in
            // yyyy-MM-dd form is shown.
            txtlastdate.setText(month1 + "/" + day1 + "/" + year1);
            String datex=txtlastdate.getText().toString();
            SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd");
            String d2 = f2.format(java.sql.Date.parse(datex));
            txtlastdate.setText(d2);

        }
    };



/**
 * Loads member SNs into results like fillmembersn, but binds spmemberno so that choosing a member
 * bills that member through getdetailsaspercursor.
 */
public void getiddata(){
    results.clear();
    try {
        Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    String firstName = c.getString(c.getColumnIndex("SN"));
                    results.add(firstName);
                } while (c.moveToNext());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_list_item_1, results);
        spmemberno.setAdapter(adapter);
        c.close();


    } catch (SQLiteException se) {

        txtinfo.setText( se.getMessage());
    }

    spmemberno.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                   long arg3) {
            String position = String.valueOf(spmemberno.getSelectedItem());

            if (position != "Select Reg No Of Member") {
                getdetailsaspercursor(position);



            }
        }



        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }


    });
}
    /**
     * Loads the member's SN, name, wing and acco into the row fields, then reads the member's
     * charge names and for each one looks up its amount and inserts a bill row, with SN already
     * set by the caller.
     */
    public void getdetailsaspercursor(String idx){

        try {
            c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = " + idx, null);
            c.moveToFirst();
            if (c.getCount() > 0) {
               MEMBERNUMBER = c.getInt(0);
               MEMBERNAME = c.getString(1);
                WING = c.getString(2);
                FLATNUMBER = c.getString(3);
                c.close();
            }
        } catch (SQLiteException se) {


        }

        // The count sizes the charges array below, so it must be read before the names are.
        c = sampleDB.rawQuery("SELECT count(CHARGES) FROM asigncharges where SN = " +idx, null);

            try {
            if (c != null) {
                c.moveToFirst();
                cnt = c.getInt(0);
                c.close();

            }
        } catch (SQLiteException se) {

        }

        // With three assigned charges, cnt is 3, the array holds three names and the loop below
        // inserts three rows under the same SN.
        charges = new String[cnt];
        Integer i = 0;
         c = sampleDB.rawQuery("SELECT CHARGES FROM asigncharges where SN = " + idx, null);
        try {

            if (c != null) {
                c.moveToFirst();

                do {
                    charges[i] = c.getString(c.getColumnIndex("CHARGES"));
                    i++;
                } while (c.moveToNext());
                c.close();
            }
        } catch (SQLiteException se) {

        }

        // FEETYPE is set before getamountaspercharges and adddata because both the lookup and the
        // insert read it.
        for(Integer i1=0;i1<cnt;i1++) {

            FEETYPE=charges[i1];

            getamountaspercharges(FEETYPE);
            adddata();
        }

    }
    /**
     * Sets FEEAMOUNT from the charges table row whose TYPEOFCHARGES equals the given charge type,
     * parsing its stored text as a double.
     */
    public void getamountaspercharges(String chargetype){


        try {

            Cursor c = sampleDB.rawQuery("SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = '" + chargetype+"'", null);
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
     * Inserts one charge row for the current member and bill, after getpreviousbalance has had the
     * chance to add the bill's PREVIOUS BALANCE and LATE CHARGE rows ahead of it.
     */
    public void adddata(){


       DATEX=txtdate.getText().toString();
        BILLSERIALNUMBER=0;
        // The bill month and year come from the yyyy-MM-dd text in txtdate, with the month
        // one-based here.
        String[] calend=DATEX.split("-");
        BILLMONTH=Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);

       LASTDATE=txtlastdate.getText().toString();
       REMARK =txtremark.getText().toString();
       // Cleared so a balance from the previous member does not carry into this member's
       // calculation.
       balancex=0.0;
       // DATEX is passed as the present bill date; the call may also insert rows through
       // addpreviousdata and addlatecharge.
       getpreviousbalance("Member",DATEX,SN,MEMBERNUMBER);
       // getpreviousbalance overwrites DATEX and LASTDATE with the earlier bill's dates, and the
       // added rows change REMARK, so all three are read again from the views before this insert.
       DATEX=txtdate.getText().toString();
       LASTDATE=txtlastdate.getText().toString();
       REMARK =txtremark.getText().toString();

    try {
            // Fifteen positional values in billtable column order; the serial is one more than the
            // highest already stored for this SN.
            Object[] insertvalues = new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING,
                    FLATNUMBER, FEETYPE, FEEAMOUNT, DUEAMOUNT, LATEFEE, LASTDATE, REMARK };
            sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);

        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
        }


         }
    /**
     * Returns one more than the highest BILLSERIALNUMBER stored for the given bill, so after
     * serials 1 and 2 the next row gets 3.
     */
    public Integer getlastserail(Integer billnumber){
        Integer i = 1;
        String query = "SELECT MAX(BILLSERIALNUMBER) FROM billtable where SN = " + billnumber;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
            c.close();
            i=i+1;
        }
        return i;
    }
    /**
     * Returns one more than the highest SN in billtable across all members, e.g. 13 when bills up
     * to 12 exist.
     */
    public Integer getlastbillnumber() {
        Integer i = 1;
        String query = "SELECT MAX(SN) FROM billtable";
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
            c.close();
            i=i+1;
        }
        return i;
    }
    /**
     * Loads every member SN into results for the save loop, then binds spmemberno so that choosing
     * a member shows its details.
     */
    public void fillmembersn() {
        results.clear();

        try {
            Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    } while (c.moveToNext());
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getActivity(), android.R.layout.simple_list_item_1, results);
            c.close();
            // When spmemberno is null the method returns here, after results has already been
            // filled, which is all the save loop needs.
            if (spmemberno == null) {
                return;
            }
            spmemberno.setAdapter(adapter);

spmemberno.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                           long arg3) {
                    String position = String.valueOf(spmemberno.getSelectedItem());


                    getemberdetail(position);


                }



                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }


            });
        } catch (SQLiteException se) {

            txtinfo.setText( se.getMessage());
        }




    }
    /**
     * Rebuilds the bill-number list from the distinct SN values in billtable and wires spserial so
     * that choosing a bill opens its details.
     */
    public void getbillsn() {
        arraybillnumber.clear();
        // Kept at index 0 so each spinner's initial selection is this entry rather than a real
        // bill.
        arraybillnumber.add("Select Bill No");

        try {
            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        arraybillnumber.add(firstName);
                    } while (c.moveToNext());
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
            // One adapter backs all three spinners, so they always list the same bill numbers.
            spserial.setAdapter(adapter);
                spbillfrom.setAdapter(adapter);
            spto.setAdapter(adapter);
            c.close();

            spserial.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                           long arg3) {

                    String position = String.valueOf(spserial.getSelectedItem());
                    if (position != "Bill No") {
                        Bundle b = new Bundle();
                        // Any entry other than the sentinel opens billdetail with the chosen bill
                        // number passed as the "SN" extra.
                        if (spserial.getSelectedItem().toString() != "Select Bill No") {
                            b.putString("SN", spserial.getSelectedItem().toString() .toString());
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
        } catch (SQLiteException se) {

            txtinfo.setText(se.getMessage());
        }



    }
    /**
     * Deletes every billtable row and reports the result in a dialog; on an SQLiteException only
     * txtinfo is updated.
     */
    public void deletedata(){

        try {


            String updatestring = "delete from billtable";
            sampleDB.execSQL(updatestring);
            dialogok = new Dialog(getActivity());
            dialogok.setContentView(R.layout.dialogok);
            dialogok.setTitle("Infomation");

            TextView txt = (TextView) dialogok.findViewById(R.id.txt);
            txt.setText("All Bill Deleted");
            dialogok.show();
            Button btnok = (Button) dialogok.findViewById(R.id.btnok);
            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogok.dismiss();
                }
            });
        } catch (SQLiteException se) {
            txtinfo.setText("Not Deleted");
        }
    }
    /**
     * Deletes the bills whose SN lies between the two bounds inclusively, so 3 to 5 removes bills
     * 3, 4 and 5.
     */
    public void deletefromto(String billfrom,String billto){

        try {

            String updatestring = "delete from billtable where SN >= " + billfrom + " and SN <= " + billto;
            sampleDB.execSQL(updatestring);
            dialogok = new Dialog(getActivity());
            dialogok.setContentView(R.layout.dialogok);
            dialogok.setTitle("Infomation");

            TextView txt = (TextView) dialogok.findViewById(R.id.txt);
            txt.setText("Bill Deleted from "+billfrom+" To "+billto);
            dialogok.show();
            Button btnok = (Button) dialogok.findViewById(R.id.btnok);
            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogok.dismiss();
                }
            });
        } catch (SQLiteException se) {
            txtinfo.setText("Not Deleted");
        }
    }
    /**
     * Returns "true" when billtable already has a row for the member in the month and year of
     * txtdate, otherwise "false"; BILLMONTH and BILLYEAR are reset one-based on the way.
     */
    public String isbillmadegetthismonth(Integer membernumber){

      String resultx="false";
        String[] calend=txtdate.getText().toString().split("-");
        BILLMONTH=Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);
        String query = "SELECT SN FROM billtable where BILLMONTH = " + BILLMONTH + " and " +"BILLYEAR = " + BILLYEAR + " and " +"MEMBERNUMBER = " + membernumber  ;
        Cursor cursor = sampleDB.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                resultx = "true";



            }  else
            {
                resultx = "false";
            }
            cursor.close();
        }

        return resultx;



    }

    /**
     * Shows the member's name, wing and acco on three lines in txt; the other selected columns are
     * not read.
     */
    public void getemberdetail(String idx){

        try {

            Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + idx, null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                txt.setText(c.getString(1)+"\n"+c.getString(2)+"\n"+c.getString(3));
                c.close();


            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Finds the member's latest earlier bill, compares its total with payments up to and after its
     * last date, and from that sets balancex and lateamount. It then inserts the PREVIOUS BALANCE
     * row, plus a LATE CHARGE row when due, but only once per bill number.
     */
    public void getpreviousbalance(String Grp,String presentbilldate,Integer billnumber,Integer membernumber) {

        Integer previousbillnumber=0;
Cursor c;
        try {
            // Dates are yyyy-MM-dd text, so text comparison follows date order; the latest bill
            // dated from zcommon.date1 up to but not including the present bill date is taken.
            String query = "SELECT max(SN) FROM billtable where MEMBERNUMBER = " + membernumber + " and " +"DATEX >= '" + zcommon.date1 + "'"+ " " + "and " + "DATEX < '" + presentbilldate+"'"   ;
             c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    previousbillnumber = c.getInt(0);
                    c.close();
                }
            }

        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();

        }

        try {
            // Sums are read with getInt and widened to double, so a fractional total such as
            // 250.75 is taken as 250.0.
            String query = "SELECT sum(FEEAMOUNT) FROM billtable where SN = " + previousbillnumber+ " And "+ "MEMBERNUMBER = " + membernumber ;
            c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    totalamountofbill = c.getInt(0) * 1.0;
                    c.close();
                }
            }

        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();

        }

        try {
            // Only when an earlier bill row exists are DATEX and LASTDATE replaced by its bill
            // date and last date; otherwise they keep the values adddata read from the views, and
            // the payment ranges below use those.
            String query = "SELECT DATEX FROM billtable where SN = " + previousbillnumber  ;
            c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    DATEX= c.getString(0);
                    c.close();
                }
            }

        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();

        }
        try {
            String query = "SELECT LASTDATE FROM billtable where SN = " + previousbillnumber  ;
            c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    LASTDATE= c.getString(0);
                    c.close();
                }
            }

        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();

        }
        try {
            // Only the first payment range includes LASTDATE itself, so a payment dated exactly on
            // LASTDATE is counted in totalpaid alone.
            String query = "SELECT sum(Amount) FROM transactiontable where Grp  = '" + Grp+"'"+ " "  + " " + "and "+"Namex = " + membernumber + " and " +"Remark_Date >= '" + DATEX+ "'"+ " " + "and " + "Remark_Date <= '"+LASTDATE+"'"   ;
            c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    totalpaid = c.getInt(0) * 1.0;
                    c.close();
                }
            }

        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();

        }

        try {
            // The second range starts just after LASTDATE and ends on the present bill date, so
            // the two ranges never count the same payment.
            String query = "SELECT sum(Amount) FROM transactiontable where Grp  = '" + Grp+"'"+ " "  + " " + "and "+"Namex = " + membernumber + " and " +"Remark_Date > '" + LASTDATE+ "'"+ " " + "and " + "Remark_Date <= '"+presentbilldate+"'"   ;
            c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    totalpaidafterlastdate = c.getInt(0) * 1.0;
                    c.close();
                }
            }

        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();

        }


        // lateamount is only a flag here; the amount inserted comes from the penalty table in
        // addlatecharge. Example: a 1000 bill with 200 paid by the last date and 800 after gives
        // differenceamount -600, and 1000 > 200 sets the flag.
        differenceamount=totalpaid-totalpaidafterlastdate;
        lateamount=0.0;
        if(differenceamount<0)
        {
            if ( totalamountofbill>totalpaid) {
                lateamount = 100.0;
            }
            }
            else
        {
            lateamount=0.0;
        }


        // Carried balance is the earlier bill minus both payment totals: 1000 - 200 - 800 = 0 in
        // the example above, and 1000 - 600 - 0 = 400 when 600 was paid on time and nothing after.
        balancex=totalamountofbill-totalpaid-totalpaidafterlastdate;

        // adddata calls this once per charge, so a member with three charges gets PREVIOUS
        // BALANCE, and any LATE CHARGE, before the first charge row; the two later calls find the
        // row and add nothing.
        if(confirmpreviousadvanceentered(billnumber).equalsIgnoreCase("false")) {//donot allow duplicate previous bal entry to same bill
            addpreviousdata(billnumber, membernumber);
            if(lateamount>0)
                addlatecharge(billnumber,membernumber);
        }
        else
        {
            msg="True";
        }
    }
    /**
     * Returns "true" when the bill already holds a row whose FEETYPE is PREVIOUS BALANCE.
     */
    public String confirmpreviousadvanceentered(Integer billnumber){


         c = sampleDB.rawQuery("SELECT SN, FEETYPE FROM billtable   where SN = " + billnumber+" and FEETYPE = 'PREVIOUS BALANCE'", null);
        c.moveToFirst();
        if (c.getCount() > 0){
            c.close();
            return "true";
        }
        else
        {

            c.close();
            return "false";
        }
    }
    /**
     * Inserts the PREVIOUS BALANCE row with balancex as its amount, zero due and late fee, and the
     * remark "Previous Balance", reloading the member's name, wing and flat first.
     */
    public void addpreviousdata(Integer billnumber,Integer membernumber){
SN=billnumber;
        DATEX=txtdate.getText().toString();
        BILLSERIALNUMBER=0;
        String[] calend=DATEX.split("-");

        BILLMONTH=Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);
        LASTDATE=txtlastdate.getText().toString();
        REMARK =txtremark.getText().toString();

MEMBERNUMBER=membernumber;
        // Refills MEMBERNAME, WING and FLATNUMBER from the member table; they stay empty strings
        // if the member has no row.
        findmemberdetails(MEMBERNUMBER);
        DUEAMOUNT=Double.parseDouble("0");
        LATEFEE=Double.parseDouble("0");
        REMARK="Previous Balance";


        try {

            Object[] insertvalues = new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING,
                    FLATNUMBER, "PREVIOUS BALANCE", balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK };
            sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
            REMARK="";
            // A positive carried balance adds a LATE CHARGE row here, unless the lateamount check
            // in getpreviousbalance adds one.
            if(balancex>0 && lateamount<=0)
            addlatecharge(SN,MEMBERNUMBER);

        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
        }


    }
    /**
     * Inserts a LATE CHARGE row whose amount is the first VALUEofCHARGES in the penalty table, or
     * 0.0 when that table is empty; balancex is overwritten with that amount.
     */
    public void addlatecharge(Integer billnumber,Integer membernumber){
        SN=billnumber;
        DATEX=txtdate.getText().toString();
        BILLSERIALNUMBER=0;
        String[] calend=DATEX.split("-");

        BILLMONTH=Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);
        LASTDATE=txtlastdate.getText().toString();
        REMARK =txtremark.getText().toString();

        MEMBERNUMBER=membernumber;
        findmemberdetails(MEMBERNUMBER);
        // Runs after any PREVIOUS BALANCE insert, so reusing balancex for the penalty does not
        // change the balance already stored.
        c = sampleDB.rawQuery("SELECT VALUEofCHARGES FROM penalty", null);
balancex=0.0;
        c.moveToFirst();
        if (c.getCount() > 0){
            balancex=c.getInt(0)*1.0;
        }
        c.close();
        DUEAMOUNT=Double.parseDouble("0");
        LATEFEE=Double.parseDouble("0");
        REMARK="Late Charge";


        try {

            Object[] insertvalues = new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING,
                    FLATNUMBER, "LATE CHARGE", balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK };
            sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
            REMARK="";
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Clears the member fields and then loads SN, name, wing and acco for the given member; with
     * no matching row the name, wing and flat stay empty.
     */
    public void findmemberdetails(Integer membernumber){
        MEMBERNAME="";
        WING="";
        FLATNUMBER="";
        c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = " + membernumber, null);
        c.moveToFirst();
        if (c.getCount() > 0) {
            MEMBERNUMBER = c.getInt(0);
            MEMBERNAME = c.getString(1);
            WING = c.getString(2);
            FLATNUMBER = c.getString(3);
            c.close();
        }

    }
}
