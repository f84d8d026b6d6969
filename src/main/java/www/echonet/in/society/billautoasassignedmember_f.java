/*
 * Builds society member bills in the SQLite table billtable and deletes them, working from the
 * layout's spinners, date fields and buttons. The save button walks a range of member numbers and
 * skips members with no rows in asigncharges. Each remaining member gets a new bill number, and
 * getdetailsaspercursor adds one line per assigned charge through adddata. On a bill's first line,
 * getpreviousbalance works out the carried-over balance from earlier bills and payments, then adds
 * a previous-balance line and a late-charge line. All of these methods share the instance fields
 * that describe the row being built and overwrite them as they go, so the order of calls decides
 * what gets inserted.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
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

public class billautoasassignedmember_f extends Fragment  {
    TextView txtwelcome,txtinfo,txt,txtdate,txtbillmonth,txtyear,txtlastdate;
    EditText txtremark;
    DatePickerDialog datePicker;
    DatePickerDialog datePicker2;
    Button btndatex;
    /**
     * spmemberno and spmembernoto bound the member range that gets billed. spserial opens a bill's
     * details. spbillfrom and spto bound the bill numbers removed by deletefromto.
     */
    Spinner spmemberno,spmembernoto,spserial,spbillfrom,spto;
    String tableName="charges";
    String dbName=zcommon.commondatabase;
    SQLiteDatabase sampleDB = null;
    Button btnlastdate;
    ListView lst2;
    /**
     * Shared cursor that getdetailsaspercursor, confirmpreviousadvanceentered, addlatecharge and
     * findmemberdetails each reassign in turn. Each method closes it before the next method reuses
     * it.
     */
    Cursor c;

    public billautoasassignedmember_f() {
        // Required empty public constructor
    }

    Button btnsavedata;
    String msg;
    Dialog dialog,dialogok,dialogyesno;
    /**
     * Bill number of the bill being written. The save loop sets it once per member to one more
     * than the highest SN in billtable, so every line of that member's bill shares it.
     */
    Integer SN=0;
    /**
     * DATEX through REMARK hold the column values of the next billtable row. adddata,
     * addpreviousdata and addlatecharge each refill them before inserting, and getpreviousbalance
     * temporarily loads the previous bill's DATEX and LASTDATE into them.
     */
    String DATEX="-";
    Integer BILLSERIALNUMBER=0;
    Integer BILLDAY=0;
    Integer BILLMONTH=0;
    Integer BILLYEAR=0;
    Integer MEMBERNUMBER=0;
    String MEMBERNAME="-";
    String WING="-";
    String FLATNUMBER="-";
    String FEETYPE="-";
    Double FEEAMOUNT=0.0;
    Double DUEAMOUNT=0.0;
    Double LATEFEE=0.0;
    String LASTDATE="-";
    String REMARK="-";
    /**
     * Number of asigncharges rows for the current member. It sizes charges and bounds the loop
     * that adds one line per charge.
     */
    Integer cnt;
    String[] charges=new String[4];
    /**
     * totalamountofbill through balancex are the running figures of getpreviousbalance.
     * addlatecharge reuses balancex for the penalty amount.
     */
    Double totalamountofbill=0.0;
    Double totalpaid=0.0;
    Double totalpaidafterlastdate=0.0;
    Double differenceamount=0.0;
    Double lateamount=0.0;
    Double balancex=0.0;



    SimpleCursorAdapter mAdapter;
    /**
     * Backing list for both member spinners. fillmembersn and getiddata clear it before refilling.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Backing list for the three bill-number spinners. Its first entry is always the placeholder
     * added by getbillsn.
     */
    ArrayList<String> arraybillnumber = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.billautoasassignedmember, container, false);
        // The database opened here is closed in onDestroyView, so every new view of this fragment
        // opens it again before any query runs.
        sampleDB = getActivity().openOrCreateDatabase(dbName, android.content.Context.MODE_PRIVATE, null);
        spserial= (Spinner) view.findViewById(R.id.spserial);
        spbillfrom= (Spinner) view.findViewById(R.id.spbillfrom);
        spto= (Spinner) view.findViewById(R.id.spto);
        spmemberno= (Spinner) view.findViewById(R.id.spmemberno);
        spmembernoto= (Spinner) view.findViewById(R.id.spmembernoto);

        txtwelcome =(TextView)view.findViewById(R.id.txtwelcome);

        txtinfo =(TextView)view.findViewById(R.id.txtinfo);
        txtdate=(TextView)view.findViewById(R.id.txtdate);
        txtlastdate=(TextView)view.findViewById(R.id.txtlastdate);

        txtbillmonth=(TextView)view.findViewById(R.id.txtbillmonth);
        txtyear=(TextView)view.findViewById(R.id.txtyear);
        btndatex= (Button) view.findViewById(R.id.btndatex);
        btnlastdate= (Button) view.findViewById(R.id.btnlastdate);


        txtremark =(EditText)view.findViewById(R.id.txtremark);
        txt =(TextView)view.findViewById(R.id.txt);

        // The spinners are filled before any button exists, so the save and delete handlers always
        // read from populated adapters when the tables have rows.
        fillmembersn();
        getbillsn();


        // Both date fields start at zcommon.date1, which is split on '-' with year first. adddata
        // and the other builders split txtdate the same way, so the date listeners always write
        // the yyyy-MM-dd form back.
        txtdate.setText(zcommon.date1);
        txtlastdate.setText(zcommon.date1);

        //datepicker
        final Calendar cal = Calendar.getInstance();
        datePicker = new DatePickerDialog(getActivity(), datePickerListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        final Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
        datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2, cal2.get(Calendar.YEAR),
                cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH));

        // For example, 2024-03-15 gives BILLDAY 15, BILLMONTH 2 and BILLYEAR 2024. The month is
        // reduced by one because Calendar months count from zero. adddata later stores the
        // unreduced month.
        String[] calend = zcommon.date1.split("-");
        BILLDAY= Integer.parseInt(calend[2]);
        BILLMONTH= Integer.parseInt(calend[1])-1;
        BILLYEAR=Integer.parseInt(calend[0]);

        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.MONTH, BILLMONTH);
        cal1.set(Calendar.YEAR, BILLYEAR);
        cal1.set(Calendar.DAY_OF_MONTH, BILLDAY);

        datePicker.getDatePicker();

        // both pickers allow dates from the common date up to one year later
        datePicker.getDatePicker().setMinDate(cal1.getTimeInMillis());
        datePicker2.getDatePicker().setMinDate(cal1.getTimeInMillis());
        // add mutates cal1 in place, so the max date is exactly one year after the min date set
        // just above.
        cal1.add(Calendar.YEAR, 1);
        datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis());
        datePicker2.getDatePicker().setMaxDate(cal1.getTimeInMillis());

        btndatex.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // A non-cancelable picker can only be closed through its own buttons, not by
                    // back or an outside touch.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();
                } catch (Exception e)
                {
                }
            }
        });

        final Button btnlastdate = (Button) view.findViewById(R.id.btnlastdate);
        btnlastdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try {
                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();
                } catch (Exception e) {
                }
            }
        });

        Button btnsavedata= (Button) view.findViewById(R.id.btnsavedata);

        btnsavedata.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new dialog is built on each click, and dialogyesno is overwritten, so the yes
                // and no handlers act on the dialog from the latest click.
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
                        dialogyesno.dismiss();

                        int fromx=0;
                        int tox=0;

                        try
                        {
                            // If parsing fails, the value stays 0. For example, a from value of 5
                            // with a failed to value gives 0 < 5, and the check below ends the
                            // click with nothing billed.
                            fromx=Integer.parseInt((String)spmemberno.getSelectedItem());
                            tox=Integer.parseInt((String)spmembernoto.getSelectedItem());
                        } catch(SQLiteException | NumberFormatException se )
                        {
                        }

                        if (tox < fromx) {
                            return;
                        }

                        // The range is inclusive. With from 3 and to 5, members 3, 4 and 5 are
                        // tried in order.
                        for (int i=fromx; i<=tox; i++)
                        {
                            String memberno=String.valueOf(i);
                            try
                            {
                                // Only members with at least one assigned charge are billed, so a
                                // member without charges uses up no bill number.
                                c = sampleDB.rawQuery("SELECT SN FROM asigncharges "+
                                        "  where SN = " + memberno, null);
                                c.moveToFirst();
                                if (c.getCount()>0)
                                {
                                    c.close();
                                    // getlastbillnumber reads MAX(SN) after the previous member's
                                    // lines were inserted. For example, if billtable tops out at
                                    // 10 and members 3 and 5 qualify, they get bills 11 and 12.
                                    SN=getlastbillnumber();
                                    if (memberno!="Select Reg No Of Member")
                                    {
                                        getdetailsaspercursor(memberno);
                                    }
                                } else {
                                    c.close();

                                }

                            } catch(SQLiteException se )
                            {
                            }
                        }

                        // The dialog is shown after the loop whether or not any member was billed.
                        dialogok = new Dialog(getActivity());
                        dialogok.setContentView(R.layout.dialogok);
                        dialogok.setTitle("Infomation");
                        TextView txt = (TextView) dialogok.findViewById(R.id.txt);
                        txt.setText("Bill Made for all Members");
                        // Refreshes the bill-number spinners so the bills just made can be
                        // selected or deleted.
                        getbillsn();
                        dialogok.show();

                        Button btnok = (Button) dialogok.findViewById(R.id.btnok);
                        btnok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogok.dismiss();
                            }
                        });


                    }
                });

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        final Button btndelete= (Button) view.findViewById(R.id.btndelete);

        btndelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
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
                        // deletedata shows its own confirmation. getbillsn then rebuilds the
                        // spinners so they list only the bills that remain.
                        deletedata();
                        getbillsn();
                    }
                });

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        final Button btnfromto= (Button) view.findViewById(R.id.btnfromto);
        btnfromto.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
                txt.setText("Confirm Delete All Bills");


                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        dialogyesno.dismiss();
                        // The spinner values go straight into SQL. If the placeholder is selected,
                        // the text is not numeric, the statement fails, and deletefromto shows Not
                        // Deleted.
                        String fromx = String.valueOf(spbillfrom.getSelectedItem());
                        String tox = String.valueOf(spto.getSelectedItem());
                        deletefromto(fromx,tox);
                        getbillsn();
                    }
                });

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onCreateView assigned the database.
        if (sampleDB != null) {
            sampleDB.close();
        }
    }



    /**
     * Runs the same steps as fillmembersn: all member SN values go into results, and both member
     * spinners are rebound to them.
     */
    public void getiddata()
    {
        results.clear();
        try
        {
            Cursor c =sampleDB.rawQuery("SELECT SN FROM member",null);
            if (c != null && c.moveToFirst())
            {
                do
                {
                    String firstName = c.getString(c.getColumnIndex("SN"));
                    results.add(firstName);
                } while (c.moveToNext());
            }
            // One adapter serves both spinners, so the from and to choices always list the same
            // member numbers.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getActivity(),android.R.layout.simple_list_item_1,results);
            spmemberno.setAdapter(adapter);
            spmembernoto.setAdapter(adapter);
            c.close();

        }catch(SQLiteException se )
        {
            txtinfo.setText( se.getMessage());
        }


    }


    /**
     * Loads the member's name, wing and flat into the shared fields, counts and collects the
     * member's assigned charge types, then adds one bill line per charge. SN must already hold
     * this member's bill number.
     */
    public void getdetailsaspercursor(String idx)
    {

        try
        {
            c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = " + idx, null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                MEMBERNUMBER=c.getInt(0);
                MEMBERNAME=c.getString(1);
                WING=c.getString(2);
                FLATNUMBER=c.getString(3);
                c.close();
            }
        } catch (SQLiteException ie) {
        }




        //asigncharges
        c = sampleDB.rawQuery("SELECT count(CHARGES) FROM asigncharges where SN = " + idx,  null);
        try {
            if (c != null )
            {
                c.moveToFirst();
                // Count of assigned charges. The save loop only calls this method after finding at
                // least one row, so cnt is at least 1 here.
                cnt=c.getInt(0);
                c.close();

            }
        } catch(SQLiteException s1)
        {
        }
        // The array is sized from the count query, and the second query fills it in row order, one
        // charge type per slot.
        charges=new String[cnt];
        Integer i=0;

        c = sampleDB.rawQuery("SELECT CHARGES FROM asigncharges where SN = "  +  idx,  null);
        try {
            if (c != null )
            {
                c.moveToFirst();
                do
                {
                    charges[i]= c.getString(c.getColumnIndex("CHARGES"));
                    i++;
                } while (c.moveToNext());
                c.close();
            }
        } catch(SQLiteException s1)
        {
        }
        // Each pass sets FEETYPE and then FEEAMOUNT before adddata inserts the row. Only the first
        // pass for a bill adds previous-balance and late-charge lines, because
        // confirmpreviousadvanceentered finds them on later passes.
        i=0;
        while (i < cnt)
        {
            FEETYPE=charges[i];

            getamountaspercharges(FEETYPE);



            adddata();
            i++;
        }



    }

    /**
     * Looks up the charge's amount in the charges table by its type name. When no row matches,
     * FEEAMOUNT keeps the amount of the previous charge.
     */
    public void getamountaspercharges(String chargetype)
    {
        try
        {
            Cursor c = sampleDB.rawQuery("SELECT VALUEofCHARGES  FROM "+ tableName + "   where TYPEOFCHARGES  = '" + chargetype + "'", null);
            c.moveToFirst();
            if (c.getCount() > 0)
            {
                FEEAMOUNT=Double.parseDouble(c.getString(0));
            }
            c.close();
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts one charge line for the current bill. Before that, it lets getpreviousbalance add
     * the carried-over balance and the late charge if this bill has none yet.
     */
    public void adddata()
    {
        DATEX = txtdate.getText().toString();
        BILLSERIALNUMBER = 0;
        String[] calend = DATEX.split("-");
        // Unlike onCreateView, the month is stored as written in the date, counting from 1.
        BILLMONTH= Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);
        LASTDATE = txtlastdate.getText().toString();
        REMARK = txtremark.getText().toString();
        // Reset so a balance left from an earlier member or from addlatecharge's penalty value
        // cannot leak into this bill's calculation.
        balancex=0.0;
        getpreviousbalance("Member", DATEX,SN,MEMBERNUMBER);
        // getpreviousbalance overwrites DATEX and LASTDATE with the previous bill's dates, and
        // addpreviousdata and addlatecharge overwrite REMARK. These reads restore the form's
        // values for this charge line.
        DATEX = txtdate.getText().toString();
        LASTDATE = txtlastdate.getText().toString();
        REMARK = txtremark.getText().toString();


        try {
            // The line's serial number is one more than the highest already stored under SN. After
            // a previous-balance and a late-charge line, for example, the first charge line gets
            // serial 3.
            Object[] insertvalues = new Object[]{SN, DATEX, getlastserail(SN),
                    BILLMONTH,
                    BILLYEAR,
                    MEMBERNUMBER,
                    MEMBERNAME,
                    WING,
                    FLATNUMBER,
                    FEETYPE,
                    FEEAMOUNT,
                    DUEAMOUNT,
                    LATEFEE,
                    LASTDATE,
                    REMARK};


            sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);

        } catch (SQLiteException se) {
            txtinfo.setText( se.getMessage().toString());

            Toast.makeText(getActivity(),  se.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the next line serial for the given bill number.
     */
    public Integer getlastserail(Integer  billnumber)
    {
        Integer i=1;
        String query = "SELECT MAX(BILLSERIALNUMBER) FROM billtable where SN = " + billnumber;
        Cursor cursor = sampleDB.rawQuery(query, null);
        if (cursor!=null ) {
            //If Cursor returned is valid, set the variable to the value in the Cursor
            cursor.moveToFirst();

            // moveToFirst() moves to first row in the cursor, the 0 specifies column
            i = cursor.getInt(0);
            cursor.close();
            // For a bill with no lines, MAX gives NULL, which getInt reads as 0, so the first line
            // of every bill gets serial 1.
            i=i+1;
        }
        return i;
    }

    /**
     * Returns the next bill number, one above the highest SN in billtable. An empty table yields
     * 1, because the NULL maximum reads as 0.
     */
    public Integer getlastbillnumber()
    {
        Integer i=1;
        String query ="SELECT MAX(SN) FROM billtable";
        Cursor cursor = sampleDB.rawQuery(query, null);
        if (cursor!=null)
        {
            //If Cursor returned is valid, set the variable to the value in the Cursor
            cursor.moveToFirst();

            // moveToFirst() moves to first row in the cursor, the 0 specifies column
            i = cursor.getInt(0);
            cursor.close();
            i=i+1;
        }
        return i;
    }


    /**
     * Lists every member SN in both member spinners. A query error is shown in txtinfo, and the
     * adapters are left unchanged.
     */
    public void fillmembersn()
    {
        results.clear();
        try
        {
            Cursor c =sampleDB.rawQuery("SELECT SN FROM member",null);
            if (c != null && c.moveToFirst())
            {
                do
                {
                    String firstName = c.getString(c.getColumnIndex("SN"));
                    results.add(firstName);
                } while (c.moveToNext());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getActivity(),android.R.layout.simple_list_item_1,results);
            spmemberno.setAdapter(adapter);
            spmembernoto.setAdapter(adapter);
            c.close();

        }catch(SQLiteException se )
        {
            txtinfo.setText( se.getMessage());
        }
    }

    /**
     * Rebuilds the three bill-number spinners from the distinct SN values in billtable, and
     * reattaches the listener that opens a bill's details.
     */
    public void getbillsn() {
        arraybillnumber.clear();
        // The placeholder sits at position 0, so the selection the spinner makes when its adapter
        // is set hits the placeholder.
        arraybillnumber.add("Select Bill No");
        try {
            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable", null);
            if (c != null && c.moveToFirst())
            {
                do {
                    String firstName = c.getString(c.getColumnIndex("SN"));
                    arraybillnumber.add(firstName);
                } while (c.moveToNext());
            }
            // A single adapter is shared by spserial, spbillfrom and spto, so all three always
            // list the same bill numbers.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
            spserial.setAdapter(adapter);
            spbillfrom.setAdapter(adapter);
            spto.setAdapter(adapter);
            c.close();

            spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (String.valueOf(spserial.getSelectedItem()) != "Bill No") {

                        Bundle b = new Bundle();
                        // Selecting a real bill number starts billdetail with that number under
                        // the key SN. The placeholder opens nothing.
                        if (spserial.getSelectedItem().toString() != "Select Bill No") {
                            b.putString("SN", spserial.getSelectedItem().toString().toString());
                            Intent intObj = new Intent(getActivity(), billdetail.class);
                            intObj.putExtras(b);
                            startActivity(intObj);
                        }
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }


    /**
     * Deletes every row of billtable and confirms with a dialog. A SQL failure shows Not Deleted
     * in txtinfo and no dialog.
     */
    public void deletedata()
    {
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
                public void onClick(View v) {
                    dialogok.dismiss();
                }
            });



        } catch (SQLiteException se) {
            txtinfo.setText("Not Deleted");
        }
    }

    /**
     * Deletes an inclusive range of bill numbers. For example, from 3 to 5 removes bills 3, 4 and
     * 5. If from is greater than to, nothing matches, but the dialog still reports the deletion.
     */
    public void deletefromto(String billfrom ,String billto)
    {
        try {
            String updatestring = "delete from billtable where SN >= " + billfrom +" and SN <= " +billto;
            sampleDB.execSQL(updatestring);

            dialogok = new Dialog(getActivity());
            dialogok.setContentView(R.layout.dialogok);
            dialogok.setTitle("Infomation");
            TextView txt = (TextView) dialogok.findViewById(R.id.txt);
            txt.setText("Bill Deleted from " + billfrom + " To " +billto);
            dialogok.show();

            Button btnok = (Button) dialogok.findViewById(R.id.btnok);
            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogok.dismiss();
                }
            });



        } catch (SQLiteException se) {
            txtinfo.setText("Not Deleted");
        }
    }

    /**
     * Returns the string true when billtable has any row for the member in the month and year of
     * txtdate. Otherwise it returns the string false.
     */
    public String isbillmadethismonth(Integer  membernumber)
    {
        String resultx="false";
        // The month is stored counting from 1, matching what adddata writes. This also overwrites
        // the shared BILLMONTH and BILLYEAR.
        String[] calend = txtdate.getText().toString().split("-");
        BILLMONTH= Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);

        String query = "SELECT SN FROM billtable" +
                " where BILLMONTH = " + BILLMONTH +
                " and BILLYEAR = " + BILLYEAR +
                " and MEMBERNUMBER = " + membernumber ;
        Cursor cursor = sampleDB.rawQuery(query, null);
        if (cursor!=null)
        {
            //If Cursor returned is valid, set the variable to the value in the Cursor
            cursor.moveToFirst();
            if (cursor.getCount() > 0 )
            {
             resultx="true";
            } else {
                resultx="false";

            }

        }
        return resultx;
    }

    /////////////////
    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener()
    {
        // Writes the chosen bill date into txtdate in the yyyy-MM-dd form that the bill builders
        // split, and shows its month abbreviation and year.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay)
        {
            String year1 = String.valueOf(selectedYear);
            // The picker's month counts from zero, so 2 becomes 3 here.
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            txtdate.setText(month1 + "/" + day1 + "/" + year1);

            String datex= txtdate.getText().toString();

            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            // Date.parse reads the month/day/year text just built as a local date. Formatting it
            // gives the zero-padded year-month-day text stored as DATEX.
            String  d = f.format(new java.sql.Date(Date.parse(datex)));

            txtdate.setText(d);

            // MMM gives the short month name in the default locale, for display only. Billing code
            // never reads txtbillmonth.
            f = new SimpleDateFormat("MMM");
            d = f.format(new java.sql.Date(Date.parse(datex)));
            txtbillmonth.setText(d);

            f = new SimpleDateFormat("yyyy");
            d = f.format(new java.sql.Date(Date.parse(datex)));
            txtyear.setText(d);


        }
    };



    /**
     * Writes the chosen last date into txtlastdate in yyyy-MM-dd form. That text becomes LASTDATE
     * in each row and is compared as a string against payment dates.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2
            = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            txtlastdate.setText(month1 + "/" + day1 + "/" + year1);
            String datex= txtlastdate.getText().toString();

            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String  d = f.format(new java.sql.Date(Date.parse(datex)));

            // Keeping the year-first padded form lets the string comparisons in getpreviousbalance
            // order dates correctly.
            txtlastdate.setText(d);


        }
    };

    /**
     * Shows the member's name, wing and acco value on three lines in txt. The other selected
     * columns are not displayed.
     */
    public void getemberdetail(String idx)
    {
        try
        {
            Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco, "+
                    " ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel " +
                    " FROM member   where SN = " + idx, null);
            c.moveToFirst();
            if (c.getCount() > 0)
            {
                txt.setText(c.getString(1) +
                        "\n" + c.getString(2) +
                        "\n" + c.getString(3));

                c.close();

            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Works out what the member still owes on the latest earlier bill, decides whether a late
     * charge applies, and, on this bill's first line, inserts the previous-balance and late-charge
     * lines. As a side effect it leaves the previous bill's DATEX and LASTDATE in the shared
     * fields.
     */
    public void getpreviousbalance(String Grp,String presentbilldate,Integer billnumber,Integer membernumber)
    {
        Integer previousbillnumber=0;


        try {
            // The previous bill is the member's highest bill number dated from zcommon.date1 up
            // to, but not including, the bill date now being used.
            String query = "SELECT max(SN) FROM billtable" +
                    " where MEMBERNUMBER = " + membernumber +
                    " and DATEX >= '" + zcommon.date1 +"'"+
                    " and DATEX < '" + presentbilldate +"'" ;

            Cursor c =sampleDB.rawQuery(query,null);
            if (c != null && c.moveToFirst()) {
                // With no earlier bill, MAX is NULL and reads as 0. The queries below then find no
                // rows under SN 0, so DATEX and LASTDATE keep the current form dates.
                previousbillnumber=c.getInt(0);

                c.close();
            }

        }catch(SQLiteException se )
        {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }

        try {
            // A SUM over no rows is NULL and getDouble reads it as 0, so a missing previous bill or
            // no payments count as zero.
            Cursor c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + previousbillnumber + " And MEMBERNUMBER = " + membernumber, null);
            if (c != null && c.moveToFirst())
            {
                totalamountofbill = Double.valueOf(c.getDouble(0));
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }



        try {
            // Replaces DATEX with the previous bill's date so the on-time payment window starts
            // there.
            Cursor c = sampleDB.rawQuery("SELECT DATEX FROM billtable where SN = " + previousbillnumber, null);

            if (c != null && c.moveToFirst())
            {
                DATEX = c.getString(0);
            }
            c.close();
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }

        try {
            // The previous bill's last date ends the on-time payment window and starts the late
            // one.
            Cursor c = sampleDB.rawQuery("SELECT LASTDATE FROM billtable where SN = " + previousbillnumber, null);

            if (c != null && c.moveToFirst())
            {
                LASTDATE = c.getString(0);
            }
            c.close();
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }


        try {
            // Payments booked in group Grp for this member between the previous bill's date and
            // its last date, both inclusive.
            Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Grp  = '" +Grp +"'" +
                    "  and Namex = " + membernumber + " and Remark_Date >= '" + DATEX + "'" +
                    " and Remark_Date <= '" + LASTDATE + "'", null);

            if (c != null && c.moveToFirst())
            {
                totalpaid = Double.valueOf(c.getDouble(0));
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }

        try {
            // This counts payments made after the previous bill's last date up to the date of the
            // bill being made now.
            Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Grp  = '" +Grp +"'" +
                    "  and Namex = " + membernumber + " and Remark_Date > '" + LASTDATE + "'" +
                    " and Remark_Date <= '" + presentbilldate + "'", null);

            if (c != null && c.moveToFirst())
            {

                totalpaidafterlastdate = Double.valueOf(c.getDouble(0));
                c.close();
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }

        // lateamount only decides whether a late-charge line is added. The amount comes from the
        // penalty table. For example, with a bill of 1000, 200 paid on time and 500 paid late, 200
        // - 500 is negative and 1000 > 200, so the charge applies. With 400 on time and 300 late,
        // it does not.
        lateamount = 0.0;
        differenceamount=totalpaid-totalpaidafterlastdate;
        if (differenceamount < 0)
        {
            if (totalamountofbill > totalpaid ) {
                lateamount = 100.0;
            }

        } else {
            lateamount = 0.0;
        }

        // Both the on-time and the late payments reduce the balance. For example, 1000 - 400 - 300
        // leaves 300. A member who paid more than the bill gets a negative balance.
        balancex=totalamountofbill-totalpaid-totalpaidafterlastdate;

        // billnumber is the bill being made. Only the first line of a bill finds no
        // previous-balance row, so these lines are added once per bill. msg is set otherwise.
        if (confirmpreviousadvanceentered(billnumber).equalsIgnoreCase("false"))
        {
            addpreviousdata(billnumber, membernumber);
            if (lateamount > 0.0)
            {
                addlatecharge(billnumber, membernumber);
            }
        } else {
            msg="True";
        }
    }

    /**
     * Returns the string true if the given bill already has a PREVIOUS BALANCE line, and the
     * string false if not.
     */
    public String confirmpreviousadvanceentered(Integer billnumber)
    {
        c = sampleDB.rawQuery("SELECT SN, FEETYPE" +
                " FROM billtable   where SN = " + billnumber +
                " and FEETYPE = 'PREVIOUS BALANCE'" ,null);

        c.moveToFirst();
        if (c.getCount() > 0) {
            c.close();
            return "true";
        } else {
            c.close();
            return "false";
        }
    }

    /**
     * Inserts the PREVIOUS BALANCE line holding balancex into the bill being made, using the
     * form's dates and the member's stored details.
     */
    public void addpreviousdata(Integer billnumber, Integer membernumber)
    {
        SN=billnumber;
        DATEX = txtdate.getText().toString();

        BILLSERIALNUMBER = 0;
        String[] calend = DATEX.split("-");
        BILLMONTH= Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);
        LASTDATE = txtlastdate.getText().toString();
        REMARK = txtremark.getText().toString();


        MEMBERNUMBER = membernumber;
        // Reloads name, wing and flat so the line carries this member's details even if the shared
        // fields were changed.
        findmemberdetails(MEMBERNUMBER);
        DUEAMOUNT=Double.parseDouble("0");
        LATEFEE=Double.parseDouble("0");
        // Replaces the form remark for this line. adddata rereads the form remark afterwards for
        // the charge line.
        REMARK="Previous Balance";

        try {
            Object[] insertvalues = new Object[]{SN, DATEX, getlastserail(SN),
                    BILLMONTH,
                    BILLYEAR,
                    MEMBERNUMBER,
                    MEMBERNAME,
                    WING,
                    FLATNUMBER,
                    "PREVIOUS BALANCE",
                    balancex,
                    DUEAMOUNT,
                    LATEFEE,
                    LASTDATE,
                    REMARK};

            sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
            // Cleared after the insert. The next line's builder sets its own remark.
            REMARK="";
            // A positive carried-over balance adds a late-charge line to the same bill, unless the
            // caller adds one for a positive lateamount.
            if (balancex > 0.0 && lateamount <= 0.0)
            {
                addlatecharge(SN, MEMBERNUMBER);
            }

        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage().toString());

            Toast.makeText(getActivity(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Inserts a LATE CHARGE line into the given bill, priced from the penalty table and dated from
     * the form fields.
     */
    public void addlatecharge(Integer billnumber, Integer membernumber)
    {
        SN=billnumber;
        DATEX = txtdate.getText().toString();

        BILLSERIALNUMBER = 0;
        String[] calend = DATEX.split("-");
        BILLMONTH= Integer.parseInt(calend[1]);
        BILLYEAR=Integer.parseInt(calend[0]);
        LASTDATE = txtlastdate.getText().toString();
        REMARK = txtremark.getText().toString();


        MEMBERNUMBER = membernumber;
        findmemberdetails(MEMBERNUMBER);
        // Takes the first penalty row's VALUEofCHARGES. With no penalty rows, the line is still
        // inserted with amount 0.
        c = sampleDB.rawQuery("SELECT VALUEofCHARGES" +
                " FROM penalty", null);
        balancex=0.0;
        c.moveToFirst();
        if (c.getCount() > 0) {
            // getInt drops any fraction, so a penalty of 50.75 is billed as 50.0. This also
            // overwrites balancex, which adddata resets before its next use.
            balancex=Double.valueOf(c.getInt(0));
            c.close();
        } else {
            balancex=0.0;
            c.close();

        }
        DUEAMOUNT=Double.parseDouble("0");
        LATEFEE=Double.parseDouble("0");
        REMARK="Late Charge";

        try {
            Object[] insertvalues = new Object[]{SN, DATEX, getlastserail(SN),
                    BILLMONTH,
                    BILLYEAR,
                    MEMBERNUMBER,
                    MEMBERNAME,
                    WING,
                    FLATNUMBER,
                    "LATE CHARGE",
                    balancex,
                    DUEAMOUNT,
                    LATEFEE,
                    LASTDATE,
                    REMARK};

            sampleDB.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", insertvalues);
            REMARK="";


        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage().toString());

            Toast.makeText(getActivity(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Loads the member's number, name, wing and flat into the shared fields.
     */
    public void findmemberdetails(Integer membernumber)
    {
        // Cleared first, so a member number with no row in member leaves empty strings instead of
        // the previous member's details.
        MEMBERNAME= "";
        WING= "";
        FLATNUMBER="";

        c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco" +
                " FROM member   where SN = " + membernumber,  null);
        c.moveToFirst();
        if (c.getCount() > 0) {
            MEMBERNUMBER=c.getInt(0);
            MEMBERNAME=c.getString(1);
            WING=c.getString(2);
            FLATNUMBER=c.getString(3);
        }
        c.close();

    }
}
