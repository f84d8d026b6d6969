/*
 * Generates society bills in the billtable of the shared SQLite database for a range of member
 * numbers, with one bill number per member and one row for each charge ticked in the charges list.
 * It can also delete bills, either all of them or a range of bill numbers. On save, each member
 * gets the next bill number, and the member details and charge amounts are loaded into fields.
 * Before each charge row is inserted, getpreviousbalance may add PREVIOUS BALANCE and LATE CHARGE
 * rows for that bill, based on the member's earlier bill and the payments in transactiontable.
 * Methods hand data to each other through the fragment's fields and the shared cursor c rather
 * than through parameters or returns, so each method depends on what its caller set just before
 * it. Dates are kept as yyyy-MM-dd text, and the range queries compare them as strings, which for
 * that format matches date order.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class  billautoasassignedcheckedmember_f extends Fragment{
    SimpleCursorAdapter mAdapter;
    TextView txtwelcome,txtinfo,txtdate,txtbillmonth,txtyear,txt,txtlastdate ;
    Button btndatex,btnlastdate, btnsavedata   ;
    String msg;
    ListView lst,lst2;
    EditText txtremark;
    Spinner spserial,spbillfrom,spto,spmemberno,spmembernoto;
    Cursor c;
    Dialog dialog,dialogok,dialogyesno;
    String[] firstcolumn = new String[4];
    String[] secondcolumn = new String[4];
    MyCustomAdapter dataAdapter = null;
    String tableName = "charges";
    String dbName = zcommon.commondatabase;
    SQLiteDatabase sampleDB = null;
    ArrayList<String> results = new ArrayList<String>();
    ArrayList<String> arraybillnumber = new ArrayList<String>();
    /**
     * SN is the bill number being written. Every row of one member's bill shares it, and the three
     * insert methods read it as their first value.
     */
    Integer SN =  0;String DATEX = "-";
    /**
     * BILLMONTH is zero-based after onCreateView, but adddata, isbillmadethismonth and the row
     * adders reset it one-based from the date text before any insert.
     */
    Integer BILLSERIALNUMBER = 0;    Integer BILLDAY = 0;    Integer BILLMONTH = 0;
    Integer BILLYEAR = 0;    Integer MEMBERNUMBER = 0;       String MEMBERNAME = "-";
    String WING = "-";    String FLATNUMBER = "-";Integer cnt;
    String FEETYPE = "-";
    /**
     * DUEAMOUNT and LATEFEE start at 0 and are only ever set to 0 again, so every inserted row
     * carries 0 in those two columns.
     */
    Double FEEAMOUNT = 0.00; Double DUEAMOUNT = 0.00;    Double LATEFEE = 0.00;
    String LASTDATE = "-";    String REMARK = "-";
    String[] charges = new String[4];
    /**
     * These totals are fields overwritten on each getpreviousbalance call. They hold the figures
     * for the member and bill currently being processed.
     */
    Double totalamountofbill  = 0.00;
    Double totalpaid    = 0.00;
    Double totalpaidafterlastdate=0.00;Double differenceamount=0.00;Double lateamount=0.00;Double balancex=0.00;
    /**
     * Holds one chargeliststatic per row of charges. The adapter keeps a second list with the same
     * objects, so ticking a box changes the entry seen here.
     */
    ArrayList<chargeliststatic> arraycharge = new ArrayList<chargeliststatic>();

    /**
     * The first picker sets txtdate, the bill date; the second sets txtlastdate. Both are limited
     * to the window set up in onCreateView.
     */
    DatePickerDialog datePicker;
    DatePickerDialog datePicker2;

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.billautoasassignedcheckedmember, container,
                false);
        // The handle stays open for the life of the fragment and every query in this class goes
        // through it; getdatalist reopens it if it has been closed.
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        spserial = (Spinner) view.findViewById(R.id.spserial);
        spbillfrom = (Spinner) view.findViewById(R.id.spbillfrom);
        spto = (Spinner) view.findViewById(R.id.spto);
        spmemberno = (Spinner) view.findViewById(R.id.spmemberno);
        spmembernoto = (Spinner) view.findViewById(R.id.spmembernoto);

        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        txtlastdate = (TextView) view.findViewById(R.id.txtlastdate);
        txtbillmonth = (TextView) view.findViewById(R.id.txtbillmonth);
        txtyear = (TextView) view.findViewById(R.id.txtyear);
        txt = (TextView) view.findViewById(R.id.txt);

        btndatex = (Button) view.findViewById(R.id.btndatex);
        btnlastdate  = (Button) view.findViewById(R.id.btnlastdate);

        txtremark  = (EditText) view.findViewById(R.id.txtremark);

        lst  = (ListView) view.findViewById(R.id.lst);

        // These calls use the spinner, list and text fields found above, so they must come after
        // the findViewById calls.
        fillmembersn();

        getbillsn();
        displayListView();

        // zcommon.date1 must be yyyy-MM-dd text, because it is split on '-' below and read as
        // year, month and day in that order.
        txtdate.setText(zcommon.date1);
        txtlastdate.setText(zcommon.date1);

        Calendar cal = Calendar.getInstance();
        datePicker = new DatePickerDialog(getActivity(), datePickerListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        Calendar tz=Calendar.getInstance(TimeZone.getDefault());
        datePicker2 = new DatePickerDialog(getActivity(), datePickerListener2,
                tz.get(Calendar.YEAR), tz.get(Calendar.MONTH),
                tz.get(Calendar.DAY_OF_MONTH));

        String calend[] = zcommon.date1.split("-");

        // Calendar months are zero-based, so the month part is reduced by one; a month part of 03
        // becomes 2.
        BILLDAY=Integer.parseInt(calend[2]);
        BILLMONTH=Integer.parseInt(calend[1])-1;
        BILLYEAR=Integer.parseInt(calend[0]);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, BILLMONTH);
        calendar.set(Calendar.YEAR,BILLYEAR);
        calendar.set(Calendar.DAY_OF_MONTH, BILLDAY);

        DatePicker datepickerx = this.datePicker.getDatePicker();
        // Both pickers accept dates from zcommon.date1 up to one year later. The add below changes
        // calendar only after both minimums have been taken from it.
        datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePicker2.getDatePicker().setMinDate(calendar.getTimeInMillis());

        calendar.add(Calendar.YEAR, 1);

        datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePicker2.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        // Each date button only opens its picker; the chosen date reaches the text fields through
        // the listeners at the end of the class.
        btndatex.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();
                } catch (Exception ex) {}
            }});
        Button btnlastdate = (Button) view.findViewById(R.id.btnlastdate);
        btnlastdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();
                } catch (Exception ex) {}
            }});

        Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm ?");
                TextView txt = (TextView) dialogyesno.findViewById(R.id.txt);
                txt.setText("Confirm Bill For "+"All"+" members"+" as Charges selected ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();

                            // The member spinners hold SN values from the member table as strings,
                            // so the selected items parse as member numbers.
                            int fromx = 0;
                            int tox = 0;
                        try{
                            fromx = Integer.parseInt((String) spmemberno.getSelectedItem());
                            tox = Integer.parseInt((String) spmembernoto.getSelectedItem());
                        }catch(SQLiteException se){
                        }finally{
                        }

                            // A reversed range writes nothing and shows no confirmation dialog.
                            if(tox<fromx){
                                return ;
                            }

                            // Walks every integer between the two selected numbers inclusive. For
                            // example, choosing 3 and 5 processes members 3, 4 and 5.
                            for (int i = fromx ; i <= tox ; i++){
                            String chargemember =  String.valueOf(i);
                            try{

                                // The number is fetched again for each member, after the previous
                                // member's rows are inserted, so members get consecutive bill
                                // numbers. A member that gets no rows, for example with no charge
                                // ticked, leaves the next member with the same number.
                                SN = getlastbillnumber();

                                isbillmadethismonth(Integer.parseInt(chargemember));

                                // Loads this member into the MEMBER fields and inserts one row for
                                // each ticked charge under the current SN.
                                getdetailsaspercursor(chargemember);
                            }catch(SQLiteException se){
                            }finally{


                            }
                        }

                        dialogok = new Dialog(getActivity());dialogok.setContentView(R.layout.dialogok);
                        dialogok.setTitle("Infomation");
                        TextView txt = (TextView) dialogok.findViewById(R.id.txt);
                        txt.setText("Bill Made for Members as Charge selected");
                        // Reloads the bill-number spinners so the newly written bill numbers
                        // appear in them.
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
                        Toast.makeText(getActivity(),
                                "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        Button btndelete = (Button) view.findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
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
                        // Removes every row of billtable, then refreshes the bill-number spinners
                        // so they show only the placeholder.
                        deletedata();
                        getbillsn();
                    }
                });
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(),
                                "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });
        Button btnfromto = (Button) view.findViewById(R.id.btnfromto);
        btnfromto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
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
                        // These are bill numbers as text from getbillsn, or its placeholder entry
                        // if the user left a spinner at the first item.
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
                        Toast.makeText(getActivity(),
                                "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        return view;
    }
    /**
     * Reads every member SN into results and sets one shared adapter on both member spinners, so
     * the from and to lists show the same items.
     */
    public void getiddata(){
        // Clearing first stops a repeated call from listing each member twice.
        results.clear();

        try{

            Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
            if( c != null && c.moveToFirst() ){
                do {
                    String firstName= c.getString(c.getColumnIndex("SN"));
                    results.add(firstName);
                }while (c.moveToNext());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, results);

            spmemberno.setAdapter(adapter);
            spmembernoto.setAdapter(adapter);

            c.close();
        }catch(SQLiteException se ){
            txtinfo.setText(se.getMessage());};}
    /**
     * Loads one member's SN, name, wing and acco into the MEMBER fields, then inserts a bill row
     * for each ticked charge. It does this by setting FEETYPE, looking up FEEAMOUNT and calling
     * adddata once per charge.
     */
    public void getdetailsaspercursor( String idx){

        // idx is placed in the SQL text unquoted, so it is compared to SN as a number.
        try { c =  sampleDB.rawQuery( "SELECT SN,  Namex,wing, acco FROM member   where SN = " + idx  , null);    c.moveToFirst();
            if(c!=null&&(c.getCount()>0)){MEMBERNUMBER = c.getInt(0); MEMBERNAME = c.getString(1);WING = c.getString(2);FLATNUMBER = c.getString(3);
            }
            if(c!=null){c.close();} } catch (SQLiteException se ) { }
        // lst.getCount() equals the size of arraycharge, because the list adapter was built from a
        // copy of that same list.
        cnt = 0;        Integer tickcount = 0;        Integer lstcount = lst.getCount();        int arnum = 0;
        for (int i = 0; i < lstcount; i++) { chargeliststatic sn = arraycharge.get(i); if (sn.isSelected()) {tickcount = tickcount+1;            }}
        // charges receives the ticked names in list order, which is ascending TYPEOFCHARGES from
        // getdatalist. For example, ticking two of five charges gives an array of length 2 and cnt
        // of 2.
        charges = new String[tickcount]; for (int i = 0; i < lstcount; i++) {            chargeliststatic sn = arraycharge.get(i); String az = sn.getName().toString();            if (sn.isSelected()) { charges[arnum]=az; arnum=arnum+1;cnt=cnt+1;            }}
        // adddata reads FEETYPE and FEEAMOUNT from the fields, so both must be set right before it
        // runs for each charge.
        for (Integer i=0 ; i<cnt ; i=i+1 ){            FEETYPE = charges[i];            getamountaspercharges(FEETYPE);adddata();        }
    }
    /**
     * Looks up the amount for a charge type and stores it in FEEAMOUNT. The value is read as text
     * and parsed as a double, and if no row matches, FEEAMOUNT keeps its earlier value.
     */
    public void getamountaspercharges( String chargetype){

        // The charge type is bound as a parameter, so names containing quotes still match.
        try { Cursor c =  sampleDB.rawQuery( "SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = ?", new String[]{chargetype});    c.moveToFirst();
            if(c!=null&&(c.getCount()>0)){FEEAMOUNT = Double.parseDouble(c.getString(0));
                c.close();            }        } catch (SQLiteException se ) {Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show(); }
    }
    /**
     * Inserts one bill row for the current SN, member and FEETYPE. Before inserting, it runs
     * getpreviousbalance so that the bill's carried-balance rows come ahead of its charge rows.
     */
    public void adddata(){
        DATEX  = txtdate.getText().toString();    BILLSERIALNUMBER =0;
        String calend[] = DATEX.split("-");
        // BILLMONTH is one-based here, taken straight from the yyyy-MM-dd text; a month part of 03
        // gives 3.
        BILLMONTH=Integer.parseInt(calend[1]);BILLYEAR = Integer.parseInt(calend[0]);LASTDATE = txtlastdate.getText().toString();
        REMARK=txtremark.getText().toString();
        balancex=0.0;
        // getpreviousbalance overwrites DATEX and LASTDATE with the earlier bill's dates, and
        // addpreviousdata changes REMARK. The next line therefore reads all three back from the
        // screen before the insert.
        getpreviousbalance("Member",DATEX, SN,MEMBERNUMBER);
        DATEX  = txtdate.getText().toString();LASTDATE = txtlastdate.getText().toString();REMARK=txtremark.getText().toString();
        try{
            // Fifteen positional values with no column list, so their order must match billtable's
            // columns: bill number, date, serial, month, year, member, name, wing, flat, fee type,
            // fee, due, late fee, last date, remark.
            String insertstring =  "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
            sampleDB.execSQL("INSERT INTO billtable Values (" + insertstring + ");", new Object[]{SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, FEETYPE, FEEAMOUNT, DUEAMOUNT, LATEFEE, LASTDATE, REMARK});
        }catch(SQLiteException se ){
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(),Toast.LENGTH_LONG).show();
        }finally{        }
    }
    /**
     * Returns the next serial within one bill: MAX(BILLSERIALNUMBER) + 1. For a bill with no rows,
     * MAX gives NULL, which getInt reads as 0, so the first serial is 1; with serials 1 to 3
     * present, the next is 4.
     */
    public Integer getlastserail(Integer billnumber){
        String query = "SELECT MAX(BILLSERIALNUMBER) FROM billtable where SN = " + billnumber ;Cursor c = sampleDB.rawQuery(query, null);Integer i=1;
        if (c != null){c.moveToFirst();i = c.getInt(0);c.close();i=i+1;}
        return i;
    }
    /**
     * Returns the next bill number as MAX(SN) + 1 over the whole table. On an empty table, MAX
     * gives NULL, which reads as 0, so the first bill is 1.
     */
    public Integer getlastbillnumber(){
        String query = "SELECT MAX(SN) FROM billtable" ;Cursor c = sampleDB.rawQuery(query, null);Integer i=1;
        if (c != null){c.moveToFirst();i = c.getInt(0);c.close();i=i+1;}
        return i;
    }
    /**
     * Fills both member spinners with every member SN through one shared adapter. results is
     * cleared first so refills do not duplicate entries.
     */
    public void fillmembersn(){
        results.clear();
        try{
            Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
            if( c != null && c.moveToFirst() ){
                do {
                    String firstName= c.getString(c.getColumnIndex("SN"));
                    results.add(firstName);
                }while (c.moveToNext());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, results);
            spmemberno.setAdapter(adapter);
            spmembernoto.setAdapter(adapter);
            c.close();
        }catch(SQLiteException se ){
            txtinfo.setText(se.getMessage());};}
    /**
     * Builds the bill-number list with the placeholder entry "Select Bill No" first, then each
     * distinct SN in billtable. One shared adapter is set on the view, from and to spinners, so
     * all three always list the same items.
     */
    public void getbillsn(){
        arraybillnumber.clear();arraybillnumber.add("Select Bill No");
        try{ Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable", null);
            if( c != null && c.moveToFirst() ){
                do {
                    String firstName= c.getString(c.getColumnIndex("SN"));
                    arraybillnumber.add(firstName);
                }while (c.moveToNext());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
            spserial.setAdapter(adapter);spbillfrom.setAdapter(adapter);spto.setAdapter(adapter);
            c.close();
            spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
                    if (String.valueOf(spserial.getSelectedItem()) != "Bill No") {
                        Bundle b= new Bundle();
                        if(spserial.getSelectedItem().toString() != "Select Bill No") {b.putString("SN",spserial.getSelectedItem().toString().toString());}}}
                public void onNothingSelected(AdapterView<?> arg0) {}  });
        }catch(SQLiteException se ){
            txtinfo.setText(se.getMessage());};}
    /**
     * Deletes every row of billtable without a condition, then confirms with a dialog; a failure
     * shows Not Deleted in txtinfo instead.
     */
    public void deletedata(){        try{String updatestring ="delete from billtable";
            sampleDB.execSQL(updatestring);dialogok = new Dialog(getActivity());dialogok.setContentView(R.layout.dialogok);
            dialogok.setTitle("Infomation");TextView txt = (TextView) dialogok.findViewById(R.id.txt);
            txt.setText("All Bill Deleted");dialogok.show();
            Button btnok = (Button) dialogok.findViewById(R.id.btnok);
            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { dialogok.dismiss();
                }
            });
        }catch(SQLiteException se){ txtinfo.setText("Not Deleted");
        }finally{}}
    /**
     * Deletes bills whose SN lies between the two values inclusive. The values are placed
     * unquoted, so if either spinner still shows the placeholder text the statement is not valid
     * SQL, and the catch shows Not Deleted.
     */
    public void deletefromto(String billfrom,String billto){        try{String updatestring ="delete from billtable where SN >= " + billfrom   + " and SN <= " + billto;
            sampleDB.execSQL(updatestring);dialogok = new Dialog(getActivity());dialogok.setContentView(R.layout.dialogok);
            dialogok.setTitle("Infomation");TextView txt = (TextView) dialogok.findViewById(R.id.txt);
            txt.setText("Bill Deleted from " + billfrom + " To " + billto);dialogok.show();
            Button btnok = (Button) dialogok.findViewById(R.id.btnok);
            btnok.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {dialogok.dismiss();}});
        }catch(SQLiteException se){ txtinfo.setText("Not Deleted");
        }finally{}}
    /**
     * Returns "true" or "false" as text, depending on whether billtable has any row for the member
     * in the month and year of txtdate. As a side effect it sets BILLMONTH one-based and BILLYEAR.
     */
    public String isbillmadethismonth( Integer membernumber){
        String resultx = "false";
        String calend[] = txtdate.getText().toString().split("-");
        BILLMONTH=Integer.parseInt(calend[1]);BILLYEAR = Integer.parseInt(calend[0]);

         String query = "SELECT SN FROM billtable where BILLMONTH = " + BILLMONTH + " and BILLYEAR = " + BILLYEAR + " and MEMBERNUMBER = " + membernumber;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null){
            c.moveToFirst();
            if(c.getCount()>0) {
                resultx = "true";
            }else {resultx = "false";}
            c.close();
        }
        return resultx;
    }
    /**
     * Looks up one member by SN and writes the name, wing and acco columns, one per line, into the
     * txt view; errors appear as a toast.
     */
    public void getemberdetail( String idx){

        try { Cursor c =  sampleDB.rawQuery( "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + idx  , null);    c.moveToFirst();
            if(c!=null&&(c.getCount()>0)){
                txt.setText(c.getString(1)+"\n"+c.getString(2)+"\n"+c.getString(3));
                c.close();            }        } catch (SQLiteException se ) {    Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show(); }
    }
    /**
     * Works out what the member still owes from their earlier bill and the payments made since. It
     * then adds a PREVIOUS BALANCE row, and a LATE CHARGE row when due, to the bill numbered
     * billnumber. This happens only if that bill has no PREVIOUS BALANCE row yet. As side effects,
     * it overwrites DATEX, LASTDATE, balancex and the total fields.
     */
    public void getpreviousbalance(String Grp,String presentbilldate,Integer billnumber,Integer membernumber){
        Integer previousbillnumber=0;
        try {
            // The earlier bill is the member's highest SN dated from zcommon.date1 up to, but not
            // including, the present bill date. With no such bill, MAX gives NULL, read as 0, and
            // bill numbers handed out here start at 1, so the lookups below match no rows.
            String query = "SELECT max(SN) FROM billtable where MEMBERNUMBER = " + membernumber + " and DATEX >= '" + zcommon.date1 + "' and DATEX < '"+  presentbilldate + "'" ;Cursor c = sampleDB.rawQuery(query, null);
            if( c != null && c.moveToFirst() ){previousbillnumber = c.getInt(0);
                c.close();
            }
        }catch(SQLiteException se ){
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
        try {
            String query = "SELECT sum(FEEAMOUNT) FROM billtable where SN = " + previousbillnumber + " And MEMBERNUMBER = " +  membernumber ;
            Cursor c = sampleDB.rawQuery(query, null);
            if( c != null && c.moveToFirst() ){
                // The sums are read with getDouble, so fractional parts are kept and an empty
                // sum reads as 0.
                totalamountofbill = c.getDouble(0);
                c.close();
            }
        }catch(SQLiteException se ){
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
        try {
            // DATEX and LASTDATE now hold the earlier bill's dates; the payment sums below use
            // them as their range ends.
            String query = "SELECT DATEX FROM billtable where SN = " + previousbillnumber ;
            Cursor c = sampleDB.rawQuery(query, null);
            if( c != null && c.moveToFirst() ){
                DATEX = c.getString(0);
                c.close();
            }
        }catch(SQLiteException se ){
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
        try {
            String query = "SELECT LASTDATE FROM billtable where SN = " + previousbillnumber ;
            Cursor c = sampleDB.rawQuery(query, null);
            if( c != null && c.moveToFirst() ){
                LASTDATE = c.getString(0);
                c.close();
            }
        }catch(SQLiteException se ){
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
        try {
            // Payments are rows of the given Grp whose Namex equals the member number, dated from
            // the earlier bill's date to its last date inclusive.
            String query = "SELECT sum(Amount) FROM transactiontable where " +
                    "Grp  = '"+Grp+"'  and Namex = " +  membernumber + " and Remark_Date >= '" + DATEX + "' and " +
                    "Remark_Date <= '" + LASTDATE + "'" ;
            Cursor c = sampleDB.rawQuery(query, null);
            if( c != null && c.moveToFirst() ){
                totalpaid = c.getDouble(0);
                c.close();
            }
        }catch(SQLiteException se ){
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
        try {
            // Both ranges include LASTDATE itself, so a payment dated that day counts in both
            // totals.
            String query = "SELECT sum(Amount) FROM transactiontable where " +
                    "Grp  = '"+Grp+"'  and Namex = " +  membernumber + " and Remark_Date >= '" + LASTDATE + "' and " +
                    "Remark_Date <= '" + presentbilldate + "'" ;
            Cursor c = sampleDB.rawQuery(query, null);
            if( c != null && c.moveToFirst() ){
                totalpaidafterlastdate = c.getDouble(0);
                c.close();
            }
        }catch(SQLiteException se ){
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }

        // A negative difference means more was paid after the last date than before it; a late
        // amount of 100 applies only if the bill was also not covered by the on-time payments. For
        // example, a bill of 1000 with 400 paid on time and 600 paid late gives -200, and since
        // 1000 > 400, lateamount is 100 while balancex is 0.
        differenceamount=(totalpaid-totalpaidafterlastdate);
        if (differenceamount<0){
            if(totalamountofbill>totalpaid){lateamount = 100.00;}else{lateamount=0.00;}
        }else{lateamount=0.00;}
        // With a bill of 1000, 400 paid on time and 300 paid late, the difference is 100, so
        // lateamount is 0 and balancex is 300. Overpayment gives a negative balancex, which is
        // stored as it is.
        balancex=totalamountofbill-totalpaid-totalpaidafterlastdate;

        // adddata calls this once per charge, but only the first call for a bill number finds no
        // PREVIOUS BALANCE row. Each bill therefore gets at most one PREVIOUS BALANCE row and one
        // late row added through this branch.
        if(confirmpreviousadvanceentered(billnumber).equalsIgnoreCase("false")) {
            addpreviousdata(billnumber, membernumber);
            if (lateamount>0) {
                addlatecharge(billnumber,membernumber);
            }}else{
            msg = "True";
        }
    }
    /**
     * Returns "true" or "false" as text, depending on whether bill billnumber already has a
     * PREVIOUS BALANCE row. It uses the shared cursor field c.
     */
    public String confirmpreviousadvanceentered(Integer billnumber){
        c =  sampleDB.rawQuery( "SELECT SN, FEETYPE FROM billtable   where SN = " + billnumber  + " and FEETYPE = 'PREVIOUS BALANCE'", null);    c.moveToFirst();
        if(c!=null&&(c.getCount()>0)){c.close();return "true";} else{c.close();return "false";}
    }
    /**
     * Inserts the PREVIOUS BALANCE row for the bill, with balancex in the fee amount column and
     * the remark Previous Balance. It reloads the member's name, wing and flat through
     * findmemberdetails first.
     */
    public void addpreviousdata(Integer billnumber,Integer membernumber){  SN  =billnumber; DATEX  = txtdate.getText().toString();   BILLSERIALNUMBER =0;
        String calend[] = DATEX.split("-");
        BILLMONTH=Integer.parseInt(calend[1]);BILLYEAR = Integer.parseInt(calend[0]);LASTDATE = txtlastdate.getText().toString();
        REMARK=txtremark.getText().toString();MEMBERNUMBER=membernumber; findmemberdetails(MEMBERNUMBER);
        DUEAMOUNT=Double.parseDouble("0");LATEFEE= Double.parseDouble("0");REMARK="Previous Balance";
        try{
            // Fourteen placeholders plus the literal fee type make up the fifteen columns that
            // adddata also fills.
            String insertstring =  "?,?,?,?,?,?,?,?,?,'PREVIOUS BALANCE',?,?,?,?,?";
            sampleDB.execSQL("INSERT INTO billtable Values (" + insertstring + ");", new Object[]{SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK});
            // A positive carried balance adds a LATE CHARGE row here, unless getpreviousbalance
            // adds it for a positive lateamount.
            REMARK  = "";if (balancex>0.00 && lateamount<=0.00){addlatecharge(SN,MEMBERNUMBER);}
        }catch(SQLiteException se ){
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(),Toast.LENGTH_LONG).show();
        }finally{}
    }
    /**
     * Inserts a LATE CHARGE row for the bill, using the amount in the first row of the penalty
     * table. That amount is stored in balancex, replacing the carried balance; the next
     * getpreviousbalance call computes balancex afresh.
     */
    public void addlatecharge(Integer billnumber,Integer membernumber){  SN  =billnumber; DATEX  = txtdate.getText().toString();   BILLSERIALNUMBER =0;
        String calend[] = DATEX.split("-");
        BILLMONTH=Integer.parseInt(calend[1]);BILLYEAR = Integer.parseInt(calend[0]);LASTDATE = txtlastdate.getText().toString();
        REMARK=txtremark.getText().toString();MEMBERNUMBER=membernumber; findmemberdetails(MEMBERNUMBER);
        c =  sampleDB.rawQuery( "SELECT VALUEofCHARGES FROM penalty", null);    balancex = 0.00;    c.moveToFirst();
        // The penalty is read with getInt, so any fractional part is dropped; an empty penalty
        // table gives 0.
        if(c!=null&&(c.getCount()>0)) {balancex=(double)c.getInt(0); c.close();  }else{balancex=0.00;}
        DUEAMOUNT=Double.parseDouble("0");LATEFEE= Double.parseDouble("0");REMARK="Late Charge";
        try{
            String insertstring =  "?,?,?,?,?,?,?,?,?,'LATE CHARGE',?,?,?,?,?";
            sampleDB.execSQL("INSERT INTO billtable Values (" + insertstring + ");", new Object[]{SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK});REMARK  = "";
        }catch(SQLiteException se ){
            txtinfo.setText(se.getMessage().toString());
            Toast.makeText(getActivity(), se.getMessage().toString(),Toast.LENGTH_LONG).show();
        }finally{}
    }
    /**
     * Loads every charge into arraycharge, unticked, and shows it in lst with checkboxes through
     * MyCustomAdapter.
     */
    private void displayListView() {
        getdatalist("VALUEofCHARGES","TYPEOFCHARGES");
        dataAdapter = new MyCustomAdapter(getActivity(),  R.layout.chargelist_info, arraycharge);
        lst.setAdapter(dataAdapter);
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chargelist charge = (chargelist) parent.getItemAtPosition(position);  } });
    }
    /**
     * Appends one chargeliststatic per row of charges: the onecol value as its code, the twocol
     * value as its name, ascending by twocol, all unselected. The arrays are sized from a count
     * query run first.
     */
    public void getdatalist(String onecol,String twocol) {
        Integer cnt = 0;
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        // The count sizes both arrays and is shown in the activity title, for example Total
        // Charges 5.
        String query = "SELECT count( "+onecol+" ) FROM "+"charges";Cursor c = sampleDB.rawQuery(query, null);
        if (c != null){c.moveToFirst();cnt = c.getInt(0);getActivity().setTitle("Total Charges" + "  " + cnt.toString());c.close();
        }firstcolumn = new String[cnt];secondcolumn = new String[cnt];
        try {
            c = sampleDB.rawQuery("SELECT "+onecol+","+twocol+"  FROM " + tableName+ " order by "+twocol+"  asc", null);
            if( c != null && c.moveToFirst() ){
                // Reads exactly cnt rows, matching the array sizes taken from the count above.
                for (Integer i=0 ; i<cnt ; i=i+1 ){
                    firstcolumn[i] = c.getString(c.getColumnIndex(onecol));secondcolumn[i] = c.getString(c.getColumnIndex(twocol));
                    // arraycharge is appended to, not cleared, so a second call would list every
                    // charge twice.
                    chargeliststatic sn = new chargeliststatic(firstcolumn[i], secondcolumn[i], false); arraycharge.add(sn);
                    c.moveToNext();
                }   }
            if (c != null) c.close();   }catch(SQLiteException se ){txtinfo.setText(se.getMessage());}
    }
    /**
     * Loads name, wing and acco for one member into the MEMBER fields. They are blanked first, so
     * a number with no member row leaves empty strings rather than another member's details.
     */
    public void findmemberdetails(Integer membernumber){
        MEMBERNAME = "";                    WING= "";                    FLATNUMBER = "";   c =  sampleDB.rawQuery( "SELECT SN,  Namex,wing, acco FROM member   where SN = " + membernumber  , null); c.moveToFirst();
        if(c!=null&&(c.getCount()>0)){        MEMBERNUMBER = c.getInt(0); MEMBERNAME = c.getString(1);WING = c.getString(2);FLATNUMBER = c.getString(3);c.close();
        }
    }
    /**
     * Shows each charge as its code in brackets beside a checkbox labelled with its name, and
     * keeps the tick state in the chargeliststatic objects.
     */
    private class MyCustomAdapter extends ArrayAdapter<chargeliststatic> {
        private ArrayList<chargeliststatic> arraycharge;
        public MyCustomAdapter(Context context, int textViewResourceId,  ArrayList<chargeliststatic> arraycharge) {
            // The copied list holds the same chargeliststatic objects as the one passed in, so
            // setSelected on an item is seen by the fragment's arraycharge.
            super(context, textViewResourceId, arraycharge);  this.arraycharge = new ArrayList<chargeliststatic>();
            this.arraycharge.addAll(arraycharge);  }
        private class ViewHolder {  TextView code;  CheckBox name;  }
        @Override   public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view and ViewHolder are made only when there is no recycled view;
            // otherwise the holder is taken from the view's tag.
            Log.v("ConvertView", String.valueOf(position));  ViewHolder holder;  if (convertView == null) {
                LayoutInflater vi = (LayoutInflater)getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.chargelist_info, null);
                holder = new ViewHolder();
                holder.code = (TextView) convertView.findViewById(R.id.code);
                holder.name = (CheckBox) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);
                // The listener is attached once per row view and reads its item from the checkbox
                // tag. Because the tag is reset on every bind, it always updates the item
                // currently shown.
                holder.name.setOnClickListener( new View.OnClickListener() {
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v;chargeliststatic country = (chargeliststatic) cb.getTag();country.setSelected(cb.isChecked());    }
                });
            }  else { holder = (ViewHolder) convertView.getTag();  }  chargeliststatic country = arraycharge.get(position);
            // The checked state is restored from the item on each bind, because a recycled
            // checkbox would otherwise keep the previous row's tick.
            holder.code.setText(" (" + country.getCode() + ")");holder.name.setText(country.getName());holder.name.setChecked(country.isSelected());holder.name.setTag(country);  return convertView;
        }
    }
    /**
     * Writes the chosen bill date into txtdate as yyyy-MM-dd, and its short month name and year
     * into txtbillmonth and txtyear.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            // selectedMonth is zero-based, so 0 is written as month 1.
            String year1  = String.valueOf(selectedYear);            String month1 = String.valueOf(selectedMonth + 1);            String day1   = String.valueOf(selectedDay);
            TextView x1 = txtdate;x1.setText(month1 + "/" + day1 + "/" + year1);
            String datex = x1.getText().toString();

            // Date.parse reads the month/day/year text just written into txtdate and returns
            // milliseconds, which are then formatted as yyyy-MM-dd, MMM and yyyy.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");String d = f.format(java.sql.Date.parse(datex));
            x1.setText(d);
            TextView x3 = txtbillmonth;f = new SimpleDateFormat("MMM");d = f.format(java.sql.Date.parse(datex));
            x3.setText(d);
            TextView x4 = txtyear;f = new SimpleDateFormat("yyyy");d = f.format(java.sql.Date.parse(datex));
            x4.setText(d);
        }    };
    /**
     * Writes the chosen last date into txtlastdate as yyyy-MM-dd by the same month/day/year parse
     * and format steps as the first listener.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2
            = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            String year1  = String.valueOf(selectedYear);            String month1 = String.valueOf(selectedMonth + 1);            String day1   = String.valueOf(selectedDay);
            TextView x1 = txtlastdate;x1.setText(month1 + "/" + day1 + "/" + year1);
            String datex = x1.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");String d = f.format(java.sql.Date.parse(datex));
            x1.setText(d);
        }    };
}
