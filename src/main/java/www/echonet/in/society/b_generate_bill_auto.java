/*
 * Generates one month's bills for every member into billtable, and deletes bills either all at
 * once or by a range of bill numbers. A confirmed save walks the member numbers in results. For
 * each member that has assigned charges and no bill in the chosen month, it takes the next bill
 * number, loads the member and inserts one row per assigned charge; the first row is preceded by
 * the previous bill's carried balance and possibly a late charge. The methods pass data through
 * shared instance fields (SN, DATEX, LASTDATE, REMARK, balancex, the member fields and several
 * scratch doubles) rather than return values, so the order of calls decides what each insert
 * writes. Dates are kept on screen as yyyy-MM-dd text, and the SQL compares them as strings;
 * picking a bill number opens billdetail for it.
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

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class b_generate_bill_auto extends Fragment {
    /**
     * Shared cursor slot reassigned by getdetailsaspercursor, confirmpreviousadvanceentered,
     * addlatecharge, findmemberdetails and the save loop, so a cursor held in c is replaced by any
     * of these calls.
     */
    Cursor c;
     EditText txtremark;
    private static Context context;
    TextView txtinfo,txtdate,txtyear,txtbillmonth,txtlastdate,txtwelcome;

    String tableName ="charges";
    String dbName = zcommon.commondatabase;
    SQLiteDatabase sampleDB = null;
    /**
     * Member numbers (the SN column of member) as strings, filled by fillmembersn or getiddata;
     * the save loop bills exactly these members, in list order.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Bill numbers shown in the three bill spinners, with the placeholder "Select Bill No" added
     * first at index 0 on every rebuild.
     */
    ArrayList<String> arraybillnumber = new ArrayList<String>();
    Spinner  spserial,spbillfrom,spto,spmemberno;
    Button btnsavedata,btnlastdate,btndatex;
    SimpleCursorAdapter mAdapter;
    ListView lst2;
    /**
     * Bill number of the bill being built. The save loop sets it per member, addpreviousdata and
     * addlatecharge reassign it, and every insert writes it as the first column.
     */
    Integer SN  = 0 ;
    /**
     * The fields from here to REMARK hold one billtable row; the insert statements pass them
     * positionally, so their order in each insert must follow the table's column order.
     */
    String DATEX="-"  ;
    Integer BILLSERIALNUMBER=0 ;
    Integer BILLDAY=0;
    Integer BILLMONTH=0;
    Integer BILLYEAR=0 ;
    Integer MEMBERNUMBER=0 ;
    String MEMBERNAME="-" ;
    String WING="-" ;
    String FLATNUMBER="-" ;
    String FEETYPE="-"  ;
    Double FEEAMOUNT=0.00 ;
    Double DUEAMOUNT=0.00 ;
    Double LATEFEE=0.00 ;
    String LASTDATE="-";
    String REMARK = "-";
    /**
     * Names of the charges assigned to the current member; getdetailsaspercursor reallocates it to
     * exactly cnt entries for each member.
     */
    String[] charges= new String[4];
    Dialog dialog,dialogok,dialogyesno;
    /**
     * Scratch doubles. getpreviousbalance uses them for the previous bill total, payments and
     * balance, while GetAmountAsperChargeselection reuses lateamount, differenceamount and
     * totalpaid for area and percentage, so a value only holds until the next of these calls.
     */
    Double costofitem,totalamountofbill=0.00,totalpaid=0.00,totalpaidafterlastdate=0.00,
            differenceamount=0.00,lateamount=0.00,balancex=0.00;
    /**
     * Number of asigncharges rows for the current member; it sizes charges and bounds the charge
     * loop.
     */
    Integer cnt;
    String msg;
    String query;
    DatePickerDialog datePicker,datePicker2;

    public b_generate_bill_auto() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        // Each onCreateView opens a handle into sampleDB, and it is closed here when the view is
        // torn down.
        super.onDestroyView();
        if (sampleDB != null) {
            sampleDB.close();
        }
    }
    @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view  = inflater.inflate(R.layout.b_generate_bill_auto, container, false);
        // OPEN_READWRITE is a static constant of SQLiteDatabase, so reading it through the
        // still-null field works without an instance.
        sampleDB = getActivity().openOrCreateDatabase(dbName, sampleDB.OPEN_READWRITE, null);
        spserial = (Spinner) view.findViewById(R.id.spserial);
        spbillfrom=(Spinner)view.findViewById(R.id.spbillfrom);
        spto = (Spinner)view.findViewById(R.id.spto);
        spmemberno = (Spinner)view.findViewById(R.id.spmemberno);
        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtdate=(TextView) view.findViewById(R.id.txtdate);
        txtlastdate=(TextView) view.findViewById(R.id.txtlastdate);
        txtbillmonth=(TextView) view.findViewById(R.id.txtbillmonth);
        txtyear=(TextView) view.findViewById(R.id.txtyear);
        btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btndatex=(Button) view.findViewById(R.id.btndatex);
        btnlastdate=(Button) view.findViewById(R.id.btnlastdate);
        txtremark=(EditText) view.findViewById(R.id.txtremark);

        try
        {
            // A second handle replaces the first, and the first is then closed; if opening throws,
            // the message goes to txtinfo and sampleDB keeps the first handle.
            SQLiteDatabase firstdb = sampleDB;
            sampleDB = getActivity().openOrCreateDatabase(zcommon.commondatabase, sampleDB.OPEN_READWRITE, null);
            firstdb.close();
        }
        catch(SQLiteException se )
        {
            txtinfo.setText(se.getMessage());
        }
        // Both spinner fills query sampleDB, so they run only after the handle is in place.
        fillmembersn();
        getbillsn();
        // zcommon.date1 is expected in yyyy-MM-dd form; it seeds both date fields, bounds the
        // pickers below and is the lower bound of the bill search in getpreviousbalance.
        txtdate.setText(zcommon.date1);
        txtlastdate.setText(zcommon.date1);

        Calendar cal = Calendar.getInstance();
        datePicker = new DatePickerDialog(getActivity(), datePickerListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
        datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2,
                cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH),
                cal2.get(Calendar.DAY_OF_MONTH));

        // Parts are year, month, day in that order. A month part of 04 gives BILLMONTH 3 because
        // Calendar months count from 0; adddata later stores the 1-based month instead.
        String[] calend=zcommon.date1.split("-");
        BILLDAY=Integer.parseInt(calend[2]);
        BILLMONTH=Integer.parseInt(calend[1])-1;
        BILLYEAR=Integer.parseInt(calend[0]);
        cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, BILLMONTH);
        cal.set(Calendar.YEAR, BILLYEAR);
        cal.set(Calendar.DAY_OF_MONTH, BILLDAY);
        datePicker.getDatePicker();
        // Neither picker offers a date before zcommon.date1.
        datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePicker2.getDatePicker().setMinDate(cal.getTimeInMillis());

        // allow dates up to one year ahead
        cal.add(Calendar.YEAR, 1);
        datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
        datePicker2.getDatePicker().setMaxDate(cal.getTimeInMillis());


        btndatex.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Non-cancelable, so the dialog closes only through its own buttons; any
                    // exception while showing it is caught and ignored.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();
                } catch (Exception e) {
                }
            }
        });
        // This local shadows the field of the same name; both refer to the same button.
        Button btnlastdate=(Button)view.findViewById(R.id.btnlastdate);
        btnlastdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();
                } catch (Exception e) {
                }

            }
        });
        Button btnsavedata=(Button)view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is written until yes is tapped in this dialog; no only shows a toast.
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm ?");
                TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
                txt.setText("Confirm Bill For All members ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialogyesno.dismiss();
                        // Each member is handled on its own; an SQLiteException for one member
                        // skips only the rest of that member's work, and the loop moves on.
                        for (int i = 0;i < results.size();i++) {
                            final String memberno=results.get(i);
                            //make bill
                            try{
                                // A member with no asigncharges row gets no bill. This check also
                                // guarantees that getdetailsaspercursor finds at least one charge
                                // for its do-while read.
                                c = sampleDB.rawQuery("SELECT SN FROM asigncharges   where SN = " + memberno, null );
                                c.moveToFirst();
                                if (c.getCount() > 0)
                                {
                                    c.close();
                                    // The bill number is taken once per member, before any of that
                                    // member's inserts, so all of its rows share it. Example: with
                                    // bills up to 7 stored, the first billed member gets 8, and
                                    // once its rows exist the next gets 9.
                                    SN = getlastbillnumber();
                                    // isbillmadethismonth uses the month and year of txtdate, so
                                    // running save twice for the same month inserts nothing for
                                    // members already billed.
                                    if (memberno != "Select Reg No Of Member"
                                            && isbillmadethismonth(Integer.parseInt(memberno)).equalsIgnoreCase("false"))
                                    {
                                        getdetailsaspercursor(memberno);
                                    }
                                } else
                                {
                                    c.close();
                                }
                            }
                            catch(SQLiteException se ) {

                            }

                        }
                        // The confirmation appears after the loop, however many members were
                        // actually billed.
                        dialogok = new Dialog(getActivity());
                        dialogok.setContentView(R.layout.dialogok);
                        dialogok.setTitle("Infomation");
                        TextView txt = (TextView) dialogok.findViewById(R.id.txt);
                        txt.setText("Bill Made for all Members");
                        // Reloads the bill spinners so the new bill numbers can be picked.
                        getbillsn();
                        dialogok.show();
                        Button btnok = (Button) dialogok.findViewById(R.id.btnok);
                        btnok.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialogok.dismiss();
                            }
                        });
                    }
                });
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Toast.makeText(getActivity(), "Cancelled by User",
                                Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });

            }
        });

        Button btndelete=(Button)view.findViewById(R.id.btndelete);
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
                    public void onClick(View view) {
                        dialogyesno.dismiss();
                        // deletedata empties billtable, after which getbillsn leaves only the
                        // placeholder in the spinners.
                        deletedata();
                        getbillsn();
                    }
                });
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Toast.makeText(getActivity(), "Cancelled by User",
                                Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        Button btnfromto=(Button)view.findViewById(R.id.btnfromto);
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
                    public void onClick(View view) {
                        dialogyesno.dismiss();
                        // Both bounds are the spinners' text values, and deletefromto places them
                        // directly in its SQL.
                        String fromx = String.valueOf(spbillfrom.getSelectedItem());
                        String tox = String.valueOf(spto.getSelectedItem());
                        deletefromto(fromx, tox);
                        getbillsn();
                    }
                });
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Toast.makeText(getActivity(), "Cancelled by User",
                                Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        return view;
    }

    /**
     * Fills results and the member spinner like fillmembersn, but its listener runs
     * getdetailsaspercursor, which inserts bill rows under the current SN for the selected member.
     */
    public void getiddata() {
        results.clear();
        results.clear();
        try {

            Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c
                                .getColumnIndex("SN"));
                        results.add(firstName);
                    } while (c.moveToNext());
                }
            }

            ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                    android.R.layout.simple_list_item_1, results);
            spmemberno.setAdapter(adapter);
            c.close();
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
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
     * Builds the rows of one member's bill. It loads the member fields, reads the member's charge
     * names into charges, and then, for each charge, sets FEETYPE, looks up its fixed value and
     * calls adddata, which inserts one row under the current SN. SN must already hold the bill
     * number. idx is joined into the SQL as a bare number.
     */
    public void getdetailsaspercursor(String idx)
    {
        try {
            c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = " + idx, null);
            c.moveToFirst();
            // When the member row is missing, the member fields keep the values of the member
            // handled before.
            if (c.getCount() > 0) {
                //assign variables
                MEMBERNUMBER = c.getInt(0);
                MEMBERNAME = c.getString(1);
                WING = c.getString(2);
                FLATNUMBER = c.getString(3);
                c.close();
            }
        } catch (SQLiteException se) {

        }

        // The count and the list below use the same WHERE clause, so cnt matches the number of
        // names read.
        c=sampleDB.rawQuery("SELECT count(CHARGES) FROM asigncharges where SN = " +
                idx, null );
        try {
            if (c != null) {
                c.moveToFirst();
                cnt = c.getInt(0);
                c.close();

            }
        }
        catch (SQLiteException se)
        {
        }
        charges= new String[cnt];
        Integer i=0;
        c=sampleDB.rawQuery("SELECT CHARGES FROM asigncharges where SN = " +
                idx, null );
        try {
            if (c != null) {
                c.moveToFirst();
                // The first row is read without checking moveToFirst, which relies on the caller
                // having already found an asigncharges row for this member.
                do
                {
                    charges[i] = c.getString(c.getColumnIndex("CHARGES"));
                    i=i+1;
                }
                while(c.moveToNext());

                c.close();

            }
        }
        catch (SQLiteException se)
        {
        }
        Integer j=0;
        // Example: a member with charges A and B gets two passes. The first pass inserts PREVIOUS
        // BALANCE, maybe LATE CHARGE, and then A. The second finds PREVIOUS BALANCE already in the
        // bill and inserts only B.
        while (j < cnt) {
            FEETYPE=charges[j];
            getamountaspercharges(FEETYPE);
            adddata();
            j = j + 1;
        }
    }

    /**
     * Reads Value_ by ChargesName. adddata recomputes FEEAMOUNT afterwards through
     * GetAmountAsperChargeselection.
     */
    public void getamountaspercharges(String chargetype)
    {
        try {
            Cursor c = sampleDB.rawQuery("SELECT Value_  " +
                    " FROM charges   where ChargesName  = '" +
                    chargetype + "'", null);
            c.moveToFirst();
            // With no charge of that name, FEEAMOUNT keeps its earlier value.
            if (c.getCount() > 0) {
                FEEAMOUNT=Double.parseDouble(c.getString(0));
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Inserts one billtable row for the current FEETYPE under bill SN, and needs SN, FEETYPE and
     * the member fields set beforehand. For the bill's first row, getpreviousbalance also inserts
     * the carried balance and any late charge, so those rows get lower serials than the charge
     * row.
     */
    public void adddata() {
        DATEX =txtdate.getText().toString() ;
        BILLSERIALNUMBER =0 ;
        String[] calend=DATEX.split("-");
        // BILLMONTH here is the 1-based month from the text (04 gives 4), which is the form
        // isbillmadethismonth later searches for.
        BILLMONTH=Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);
        LASTDATE = txtlastdate.getText().toString();
        REMARK = txtremark.getText().toString();

        balancex=0.00;
        // getpreviousbalance and the helpers it calls write the shared fields DATEX, LASTDATE,
        // REMARK, SN, balancex and the member fields, so DATEX, LASTDATE and REMARK are read from
        // the screen again below; the others keep whatever they hold after these calls return.
        getpreviousbalance("Member",DATEX,SN,MEMBERNUMBER);
        // This call also puts the charge's ChargesType into REMARK and overwrites lateamount,
        // differenceamount and totalpaid, so it must come after getpreviousbalance has finished
        // with them.
        FEEAMOUNT = GetAmountAsperChargeselection(FEETYPE,WING,FLATNUMBER);
        DATEX = txtdate.getText().toString();
        LASTDATE = txtlastdate.getText().toString();
        REMARK = txtremark.getText().toString();

        try {
            // getlastserail is evaluated at this point, after any previous-balance and late-charge
            // rows, so the charge row's serial follows theirs.
            Object[] insertvalues = {SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR,
                    MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, FEETYPE,
                    FEEAMOUNT, DUEAMOUNT, LATEFEE, LASTDATE, REMARK};
            sampleDB.execSQL("INSERT INTO "
                    + "billtable"
                    + " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
        } catch (SQLiteException se) {
            // A failed insert is reported in txtinfo and a toast, and the caller continues with
            // the next charge.
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } finally {
        }
    }

    /**
     * Returns the next serial within bill billnumber as MAX+1; example: bill 8 holding serials 1
     * and 2 gives 3. For a bill with no rows, MAX yields NULL, which getInt reads as 0, so the
     * first row gets serial 1.
     */
    public Integer getlastserail(Integer billnumber) {
        //get the next serial for this bill
        Integer i = 1;
        String query = "SELECT MAX(BILLSERIALNUMBER) FROM billtable where SN = "+billnumber;

        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
            c.close();
            i = i+1;
        }
        return i;
    }

    /**
     * Returns the next bill number across the whole table as MAX(SN)+1; an empty table gives 1 in
     * the same way, since the NULL maximum reads as 0.
     */
    public Integer getlastbillnumber() {
        //get the next bill number
        Integer i = 1;
        String query = "SELECT MAX(SN) FROM billtable";

        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
            c.close();
            i = i+1;
        }
        return i;
    }

    /**
     * Loads every member SN into results, which feeds the member spinner and is also the list the
     * save loop bills. Selecting a member here only displays details through getemberdetail and
     * writes nothing.
     */
    public void fillmembersn() {
        // Clearing first keeps a refill from listing members twice.
        results.clear();

        try {
            Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c
                                .getColumnIndex("SN"));
                        results.add(firstName);
                    } while (c.moveToNext());
                }
            }
            ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                    android.R.layout.simple_list_item_1, results);
            spmemberno.setAdapter(adapter);
            c.close();
            spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {
                    String position = String.valueOf(spmemberno.getSelectedItem());
                    //show data from sqlite
                    getemberdetail(position);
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
     * Rebuilds arraybillnumber from the distinct bill numbers in billtable and gives one adapter
     * to the view, from and to spinners, so all three show the same list.
     */
    public void getbillsn() {
        arraybillnumber.clear();
        arraybillnumber.add("Select Bill No");
        try {
            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c
                                .getColumnIndex("SN"));
                        arraybillnumber.add(firstName);
                    } while (c.moveToNext());
                }
            }

            ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                    android.R.layout.simple_list_item_1, arraybillnumber);
            spserial.setAdapter(adapter);
            spbillfrom.setAdapter(adapter);
            spto.setAdapter(adapter);

            c.close();

            spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    if (String.valueOf(spserial.getSelectedItem())!="Bill No"){
                        Bundle b = new Bundle();
                        // The placeholder is the same string literal object that was added at
                        // index 0, so this identity test skips it, including the initial selection
                        // a freshly set adapter can report.
                        if (spserial.getSelectedItem().toString()!="Select Bill No") {
                            b.putString("SN", spserial.getSelectedItem().toString().toString());

                            // The chosen bill number travels to billdetail as the string extra SN.
                            Intent intObj = new Intent(getActivity(), billdetail.class);
                            intObj.putExtras(b);

                            startActivity(intObj);
                        }//close bracket of select serial
                    }//close bracket of bill no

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
     * Removes every row of billtable with no filter; the only confirmation is the caller's yes
     * dialog.
     */
    public void deletedata() {
        try {
            String updatestring = "delete from "
                    + "billtable";
            sampleDB.execSQL(updatestring);
            dialogok = new Dialog(getActivity());
            dialogok.setContentView(R.layout.dialogok);
            dialogok.setTitle("Infomation");
            TextView txt = (TextView) dialogok.findViewById(R.id.txt);
            txt.setText("All Bill Deleted");

            dialogok.show();
            Button btnok = (Button) dialogok.findViewById(R.id.btnok);
            btnok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialogok.dismiss();
                }
            });
        } catch (SQLiteException se) {

            txtinfo.setText("Not Deleted");
        } finally {
        }
    }

    /**
     * Deletes the bills whose SN lies between billfrom and billto, both inclusive. Example: 3 to 5
     * removes every row of bills 3, 4 and 5, all serials included; if from is greater than to, no
     * row matches.
     */
    public void deletefromto(String billfrom,String billto) {
        try {
            String updatestring = "delete from "
                    + "billtable where SN >= "+billfrom+" and SN <= "+billto;
            sampleDB.execSQL(updatestring);
            dialogok = new Dialog(getActivity());
            dialogok.setContentView(R.layout.dialogok);
            dialogok.setTitle("Infomation");
            TextView txt = (TextView) dialogok.findViewById(R.id.txt);
            txt.setText("Bill Deleted from "+billfrom+" To "+billto);

            dialogok.show();
            Button btnok = (Button) dialogok.findViewById(R.id.btnok);
            btnok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialogok.dismiss();
                }
            });
        } catch (SQLiteException se) {

            txtinfo.setText("Not Deleted");
        } finally {
        }
    }

    /**
     * Returns the text "true" or "false", which callers test with equalsIgnoreCase. A bill counts
     * as made when any billtable row of the member has the month and year of txtdate. As a side
     * effect, it overwrites BILLMONTH and BILLYEAR.
     */
    public String  isbillmadethismonth(Integer membernumber) {
        String resultx = "false";
        String[] calend=txtdate.getText().toString().split("-");
        BILLMONTH=Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);

        String query = "SELECT SN FROM billtable where BILLMONTH = "+BILLMONTH+" and BILLYEAR = "+BILLYEAR +" and MEMBERNUMBER = " + membernumber;
        Cursor cursor = sampleDB.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
            if (cursor.getCount()>0) {
                resultx = "true";
            }else
            {
                resultx = "false";
            }
            cursor.close();
        }
        return resultx;
    }

    /**
     * Shows the name, wing and flat of the selected member, one per line, in the view with id txt,
     * which it looks up through the hosting activity rather than this fragment's view.
     */
    public void  getemberdetail(String idx) {
        try {
            Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  " +
                    "ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member " +
                    "  where SN = " + idx, null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                TextView txt = (TextView) getActivity().findViewById(R.id.txt);
                txt.setText(c.getString(1) + "\n" +
                        c.getString(2) + "\n" + c.getString(3)
                );
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Works out what the member still owes on the last bill before presentbilldate and writes it
     * into bill billnumber. It takes the member's highest bill number dated from zcommon.date1 up
     * to, but not including, presentbilldate and totals that bill's FEEAMOUNT. It loads that
     * bill's DATEX and LASTDATE, then sums the member's payments in group Grp up to that due date
     * and after it until presentbilldate.
     */
    public  void getpreviousbalance(String Grp,String presentbilldate,Integer billnumber,Integer membernumber){
        Integer  previousbillnumber=0;
        try {
            // Dates are yyyy-MM-dd text, so string comparison orders them by date. With no earlier
            // bill, the NULL maximum reads as 0; bill numbers start at 1, so the lookups below
            // find no rows and DATEX and LASTDATE keep what adddata set.
            String query = "SELECT max(SN) FROM billtable where MEMBERNUMBER = " + membernumber + " and DATEX >= '" + zcommon.date1 + "' and DATEX < '" + presentbilldate + "'";
            Cursor c = sampleDB.rawQuery(query, null);
            if (c != null) {
                if (c.moveToFirst()){
                    previousbillnumber = c.getInt(0);
                    c.close();
                }
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }

        //get total amount of the previous bill
        try{
            Cursor c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = "+previousbillnumber+" And MEMBERNUMBER = "+membernumber , null );
            if (c != null) {
                if (c.moveToFirst()) {
                    // Sums are read with getDouble, so a total of 250.75 keeps its fraction.
                    totalamountofbill = c.getDouble(0);
                    c.close();
                }
            }
        }
        catch(SQLiteException se ) {
            Toast.makeText(getActivity(),
                    se.getMessage(),  Toast.LENGTH_LONG).show();
        }
        try{
            Cursor c = sampleDB.rawQuery("SELECT DATEX FROM billtable where SN = "+previousbillnumber, null );
            if (c != null) {
                if (c.moveToFirst()) {
                    // DATEX and LASTDATE now hold the previous bill's dates and serve as the
                    // payment window below; adddata reads its own dates from the screen again
                    // after this method returns.
                    DATEX = c.getString(0);
                    c.close();
                }
            }
        }
        catch(SQLiteException se ) {
            Toast.makeText(getActivity(),
                    se.getMessage(),  Toast.LENGTH_LONG).show();
        }

        try{
            Cursor c = sampleDB.rawQuery("SELECT LASTDATE FROM billtable where SN = "+previousbillnumber, null );
            if (c != null) {
                if (c.moveToFirst()) {
                    LASTDATE = c.getString(0);
                    c.close();
                }
            }
        }
        catch(SQLiteException se ) {
            Toast.makeText(getActivity(),
                    se.getMessage(),  Toast.LENGTH_LONG).show();
        }

        try{
            // Payments on or before the due date: from the previous bill's date through its
            // LASTDATE, both inclusive.
            Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Grp  = '"+Grp+"'" +
                    "  and memberregno = " +membernumber+" and Remark_Date >= '" + DATEX+ "' and Remark_Date <= '" + LASTDATE +"'" , null );
            if (c != null) {
                if (c.moveToFirst()) {
                    totalpaid = c.getDouble(0);
                    c.close();
                }
            }
        }
        catch(SQLiteException se ) {
            Toast.makeText(getActivity(),
                    se.getMessage(),  Toast.LENGTH_LONG).show();

        }

        try{
            // Payments after the due date up to and including the present bill date; this window
            // starts strictly after LASTDATE, so no payment is counted in both sums.
            Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Grp  = '"+Grp+"'" +
                    "  and memberregno = " +membernumber+" and Remark_Date > '" + LASTDATE+ "' and Remark_Date <= '" + presentbilldate +"'" , null );
            if (c != null) {
                if (c.moveToFirst()) {
                    totalpaidafterlastdate = c.getDouble(0);
                    c.close();
                }
            }
        }
        catch(SQLiteException se ) {
            Toast.makeText(getActivity(),
                    se.getMessage(),  Toast.LENGTH_LONG).show();
        }

        // Example: a previous bill of 1000, with 600 paid by the due date and 100 after, gives a
        // difference of 500, so lateamount stays 0 and balancex becomes 1000-600-100 = 300.
        differenceamount=totalpaid-totalpaidafterlastdate;
        // lateamount starts at 0 and becomes 100 only for a negative difference with the bill not
        // yet covered.
        lateamount=0.00;
        if (differenceamount < 0) {
            if (totalamountofbill>totalpaid) {
                lateamount=100.00;
            }
        }
        else
        {
            lateamount=0.00;
        }
        balancex=totalamountofbill-totalpaid-totalpaidafterlastdate;
        //finally add last date and balance for next bill including late fee if any

        if (confirmpreviousadvanceentered(billnumber).equalsIgnoreCase("false"))
        {
            // Only a bill's first charge row reaches this point, because the PREVIOUS BALANCE row
            // inserted here makes confirmpreviousadvanceentered return "true" for the later
            // charges of the same bill. The row is inserted even when balancex is zero or
            // negative.
            addpreviousdata(billnumber,membernumber);
            if (lateamount>0.00)
            {
                // lateamount acts only as a flag; the amount inserted comes from the penalty
                // table. Example: 200 paid by the due date and 500 after on a 1000 bill gives a
                // difference of -300, and since 1000 > 200, lateamount is 100, so the late charge
                // follows the 300 balance row.
                addlatecharge(billnumber,membernumber);
            }

        }else
        {
            // For later charges of the same bill, only msg is set and no balance row is added.
            msg="True";
        }
    }

    /**
     * Returns "true" when bill billnumber already has a row with FEETYPE PREVIOUS BALANCE; this
     * check keeps the carried balance to a single row per bill.
     */
    public String  confirmpreviousadvanceentered(Integer billnumber){
        c=sampleDB.rawQuery("SELECT SN, FEETYPE FROM billtable   where SN = " +billnumber+" and FEETYPE = 'PREVIOUS BALANCE'", null );
        c.moveToFirst();
        if (c.getCount() > 0)
        {
            c.close();
            return "true";
        } else
        {
            c.close();
            return "false";
        }
    }

    /**
     * Inserts the PREVIOUS BALANCE row carrying balancex into bill billnumber, after reloading the
     * member fields and zeroing DUEAMOUNT and LATEFEE. Those zeros stay in the fields for the
     * charge row that adddata inserts next.
     */
    public void addpreviousdata(Integer billnumber,Integer membernumber) {
        SN=billnumber;
        DATEX =txtdate.getText().toString() ;
        BILLSERIALNUMBER =0 ;
        String[] calend=DATEX.split("-");
        BILLMONTH=Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);
        LASTDATE = txtlastdate.getText().toString();
        REMARK = txtremark.getText().toString();
        MEMBERNUMBER = membernumber;
        // findmemberdetails replaces the member fields and the shared cursor c.
        findmemberdetails(MEMBERNUMBER);
        DUEAMOUNT=Double.parseDouble("0");
        LATEFEE=Double.parseDouble("0");
        REMARK="Previous Balance";
        try {
            Object[] insertvalues = {SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR,
                    MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, "PREVIOUS BALANCE",
                    balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK};
            sampleDB.execSQL("INSERT INTO "
                    + "billtable"
                    + " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
            // REMARK is emptied after the insert; adddata reads its remark from the screen again
            // before its own insert.
            REMARK="";
            // balancex is tested before addlatecharge runs, because addlatecharge overwrites
            // balancex with the penalty value. A positive lateamount has the caller add it.
            if (balancex > 0.00 && lateamount <= 0.00){
                // add late charge for the unpaid previous balance
                addlatecharge(SN, MEMBERNUMBER);
            }
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } finally {
        }
    }

    /**
     * Inserts a LATE CHARGE row into bill billnumber. Its amount is VALUEofCHARGES from the first
     * penalty row, or 0 when the penalty table is empty. balancex is reused to hold that amount,
     * so a caller must be done with the balance before calling.
     */
    public void addlatecharge(Integer billnumber,Integer membernumber) {
        SN=billnumber;
        DATEX =txtdate.getText().toString() ;
        BILLSERIALNUMBER =0 ;
        String[] calend=DATEX.split("-");
        BILLMONTH=Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);
        LASTDATE = txtlastdate.getText().toString();
        REMARK = txtremark.getText().toString();
        MEMBERNUMBER = membernumber;


        findmemberdetails(MEMBERNUMBER);
        // No WHERE clause, so the first row returned supplies the penalty.
        c=sampleDB.rawQuery("SELECT VALUEofCHARGES FROM penalty" , null  );
        balancex =0.00;
        c.moveToFirst();
        if (c.getCount() > 0)
        {
            // use the configured penalty value
            balancex =  (double)c.getInt(0);
        }
        c.close();
        DUEAMOUNT=Double.parseDouble("0");
        LATEFEE=Double.parseDouble("0");
        REMARK="Late Charge";
        try {
            //late charge is table bill item not in charges
            Object[] insertvalues = {SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR,
                    MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, "LATE CHARGE",
                    balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK};
            sampleDB.execSQL("INSERT INTO "
                    + "billtable"
                    + " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
            REMARK="";
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } finally {
        }
    }

    /**
     * Clears name, wing and flat, then refills them and MEMBERNUMBER from the member row; for an
     * unknown number, the three stay empty strings.
     */
    public void findmemberdetails(Integer membernumber) {
        //assign member details
        MEMBERNAME="";
        WING="" ;
        FLATNUMBER="" ;

        String query = "SELECT SN,  Namex,wing, acco FROM member   where SN = " + membernumber;
        c = sampleDB.rawQuery(query, null);
        c.moveToFirst();
        if (c.getCount() > 0) {
            //assign variables
            MEMBERNUMBER = c.getInt(0);
            MEMBERNAME = c.getString(1);
            WING = c.getString(2);
            FLATNUMBER = c.getString(3);
            c.close();
        }
    }

    //get feeamount
    public double GetAmountAsperChargeselection(String chargename,String wing,String Prop){
        costofitem=0.00;
        query="Select ChargesType from charges where ChargesName = '"+chargename+"'";
        Cursor c = sampleDB.rawQuery(query, null );
        if (c != null) {
            c.moveToFirst();
            // REMARK is borrowed to hold the type; adddata reads the real remark from the screen
            // afterwards.
            REMARK=c.getString(0);
            c.close();
        }

        if (REMARK.equalsIgnoreCase("-")){
            query="Select Value_ from charges where ChargesName = '"+chargename+"'";
            try {
                c = sampleDB.rawQuery(query, null );
                c.moveToFirst();
                if (c.getCount() > 0) {
                    costofitem=(double)c.getInt(0);
                }
                c.close();
            }
            catch(SQLiteException se ) {
                costofitem=0.00;
            }
        }else
        {
            // charge is a percentage of the flat's carpet area
            query="Select carea from flatdetail where wing = '"+wing+"' and " +
                    "FlatNumber = '"+Prop+"'";
            try {
                c = sampleDB.rawQuery(query, null );
                c.moveToFirst();
                if (c.getCount() > 0) {
                    // lateamount and differenceamount serve here as scratch for area and
                    // percentage, replacing whatever getpreviousbalance left in them.
                    lateamount=(double)c.getInt(0);
                }
                c.close();
            }
            catch(SQLiteException se ) {
                lateamount=0.00;
            }

            query="Select PercentageOfArea from charges where ChargesName = '"+chargename+"'";
            try {
                c = sampleDB.rawQuery(query, null );
                c.moveToFirst();
                if (c.getCount() > 0) {
                    differenceamount=(double)c.getInt(0);
                }
                c.close();
            }
            catch(SQLiteException se ) {
                differenceamount=0.00;
            }
            totalpaid=(lateamount*differenceamount)/100;

            costofitem = totalpaid;
        }
        return costofitem;
    }

    /**
     * Writes the picked bill date into txtdate as yyyy-MM-dd, and fills the month abbreviation and
     * four-digit year fields. The picker's month is 0-based, hence the +1. The M/d/yyyy text is
     * parsed by the static Date.parse into milliseconds and formatted back in the default time
     * zone.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            // Example: day 5 of the first month becomes 1/5/ and the year here, then the year
            // followed by -01-05 after formatting.
            txtdate.setText(month1 + "/" + day1 + "/" + year1);
            //for sqlite
            String datex=txtdate.getText().toString();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String formatted = formatter.format(Date.parse(datex));
            txtdate.setText(formatted);

            formatter = new SimpleDateFormat("MMM");
            formatted = formatter.format(Date.parse(datex));
            txtbillmonth.setText(formatted);

            formatter = new SimpleDateFormat("yyyy");
            formatted = formatter.format(Date.parse(datex));
            txtyear.setText(formatted);
        }
    };

    /**
     * Same conversion for the due date, written only to txtlastdate; this listener finds that view
     * through the activity rather than the field.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            TextView txtlastdate=(TextView) getActivity().findViewById(R.id.txtlastdate);
            txtlastdate.setText(month1 + "/" + day1 + "/" + year1);
            //for sqlite
            String datex=txtlastdate.getText().toString();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String formatted = formatter.format(Date.parse(datex));

            txtlastdate.setText(formatted);
        }
    };
}
