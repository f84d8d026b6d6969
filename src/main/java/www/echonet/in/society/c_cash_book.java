/*
 * Records cash receipts and payments in the SQLite table cash, and lets the user browse and delete
 * them. onCreateView opens the shared database, binds the views and installs the button and
 * spinner listeners. Picking a group fills the id spinner from member or nonmember and the bill
 * spinner from billtable or expenditure. Saving copies the selected values into the static COL_
 * fields, inserts a row under the next serial and can send an SMS. Deleting removes the cash row
 * and the transactiontable row its txid points to. Every query goes through sampleDB, which is
 * opened in onCreateView and closed in onDestroyView, so these methods only work while the view
 * exists.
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
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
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

public class c_cash_book extends Fragment {
    private static Context context;
    /**
     * Table name used to build the SQL in adddata, deletedata and getiddata; the other queries
     * write cash out directly, so a rename has to change both.
     */
    private static final String tableName = "cash";
    /**
     * SN and the COL_ fields below start with placeholder text, and adddata overwrites them with
     * the row being saved. Being static, they are shared by every instance of this fragment and
     * keep the last row's values afterwards.
     */
    public static Integer SN = 0;
    public static String COL_GROUP = "Grp";
    public static String COL_MEMBERID = "Name";
    public static String COL_VIDEBILLNUMBER = "0";
    public static String COL_BY = "by_";
    public static String COL_CHNO = "Ch_No";
    public static String COL_REMARKDATE ="Remark_Date";
    public static String COL_AMOUNT = "Amount";
    /**
     * Set by deletedata from gettxid to the txid of the cash row about to be deleted, then used to
     * delete the matching transactiontable row.
     */
    public static Integer COL_TXID = 0;
    public static String COL_REMARK = "Remark";

    TextView txtinfo,textdetail,txtdate,txtdob,txtwelcome,txtbillno;
    Button btndatex,btnsavedata;
    Spinner spgroup, spby,  spid, spserial,spbillnum;
    CheckBox chk;
    RadioButton radioexpenditure,radioreceive;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    SQLiteDatabase mDb;
    Dialog dialog,dialogyesno;
    EditText txtamountedit,txtchno,txtremark;
    int positionofcursor;
    /**
     * Database file name taken from zcommon, so this fragment reads the same file as the rest of
     * the app.
     */
    String dbName = zcommon.commondatabase;
    /**
     * Opened in onCreateView and closed in onDestroyView; every query method here relies on it
     * being open.
     */
    SQLiteDatabase sampleDB = null;
    /**
     * Last bill total computed by the bill spinner listener in getiddata; it is reset to 0.0 when
     * the selection is not a number.
     */
    Double total= 0.0;
    /**
     * Backing list for spbillnum in getiddata, holding the placeholder followed by every cash
     * serial.
     */
    ArrayList<String> snarray = new ArrayList<String>();

    /**
     * One list reused by getdataaspermember, getidmembernum and getidnonmembernum; each clears and
     * refills it before building a new adapter over it.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Backing list for getmemberid; the group listener also clears it whenever the group changes.
     */
    ArrayList<String> arraydata = new ArrayList<String>();
    ArrayList<String> groupx = new ArrayList<String>();
    /**
     * Backing list for getbillno: the placeholder followed by the bill serials of one member.
     */
    ArrayList<String> biiarray = new ArrayList<String>();
    /**
     * Backing list for getbillsn: the placeholder followed by every distinct bill serial.
     */
    ArrayList<String> arraybillnumber = new ArrayList<String>();
    /**
     * Backing list for spserial, filled by filltransactionsn with the cash serials in ascending
     * order.
     */
    ArrayList<String> arrayserialnumber = new ArrayList<String>();
    /**
     * Backing list for getexpenditurename; it has no placeholder entry.
     */
    ArrayList<String> arrayexpenditure = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView opens the database again each time the view is rebuilt, so it is closed
        // here to match each open.
        if (sampleDB != null) {
            sampleDB.close();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(R.layout.c_cash_book, container, false);
        // Nothing here creates tables; the code only queries cash, member, nonmember, billtable,
        // expenditure, charges and transactiontable.
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        btndatex = (Button) view.findViewById(R.id.btndatex);
        btnsavedata = (Button)  view.findViewById(R.id.btnsavedata);
        spbillnum = (Spinner) view.findViewById(R.id.spbillnum);
        spby = (Spinner) view.findViewById(R.id.spby);
        spid = (Spinner) view.findViewById(R.id.spid);
        spgroup = (Spinner) view.findViewById(R.id.spgroup);
        spbillnum = (Spinner) view.findViewById(R.id.spbillnum);
        spserial = (Spinner) view.findViewById(R.id.spserial);
        // txtdob and txtdate are bound to the same view id, so the date the picker writes through
        // txtdob is the text adddata later reads from txtdate.
        txtdob = (TextView) view.findViewById(R.id.txtdate);
        txtremark = (EditText) view.findViewById(R.id.txtremark);
        txtamountedit = (EditText) view.findViewById(R.id.txtamountedit);
        txtchno = (EditText) view.findViewById(R.id.txtchno);
        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtdate = (TextView) view.findViewById(R.id.txtdate);
        textdetail = (TextView) view.findViewById(R.id.textdetail);
        txtbillno = (TextView)view.findViewById(R.id.txtbillno);
        radioreceive = (RadioButton) view.findViewById(R.id.radioreceive);
        radioexpenditure = (RadioButton) view.findViewById(R.id.radioexpenditure);
        chk = (CheckBox) view.findViewById(R.id.chk);
        Calendar c = Calendar.getInstance();
        // The default date is today in yyyy-MM-dd form, the same pattern the date picker listener
        // writes, so stored Remark_Date values share one format.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        txtdate.setText(formattedDate);
        // Fills the payment mode spinner from the byx string array; its selection is stored in by_
        // and quoted in the SMS text.
        ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(), R.array.byx, android.R.layout.simple_spinner_item);
        adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spby.setAdapter(adapterms);
        // getgroup installs the group listener. When the spinner reports its first selection, that
        // listener fills spid and spbillnum.
        getgroup();
        // Fills spserial with the current cash serials so a row can be chosen for viewing or
        // deleting.
        filltransactionsn();

        // Calender Code
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        // The picker opens on today's date and reports the chosen date to datePickerListener,
        // which rewrites the date view.
        final DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
                datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        Button btndatex = (Button) view.findViewById(R.id.btndatex);
        btndatex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();
                } catch (Exception e) {
                }
            }
        });

        Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getdatacount returns the highest serial, not the row count. With a limit of 50,
                // a highest serial of 49 still allows a save, while 50 refuses it. After a save,
                // filltransactionsn rebuilds spserial so the new serial shows up.
                if (getdatacount()<zcommon.commondatacount) {
                    adddata();
                    filltransactionsn();
                } else {
                    txtinfo.setText("Demo Over. Contact : support@company.example");
                    Toast.makeText(getActivity(), "Demo Over. Contact : support@company.example", Toast.LENGTH_LONG).show();
                }
                // The detail line is cleared on both paths, so a stale summary never sits next to
                // the new state.
                textdetail.setText(null);

            }
        });
        Button btnall = (Button) view.findViewById(R.id.btnall);
        btnall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the allcash activity; nothing is passed in the intent.
                Intent intObj = new Intent(getActivity(), allcash.class);
                startActivity(intObj);
            }

        });

        Button btndelete = (Button) view.findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
                txtinfo.setText("");
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // The serial comes from spserial. If the placeholder is selected, parseInt
                        // inside deletedata throws NumberFormatException and the user sees Not
                        // Deleted.
                        deletedata(spserial.getSelectedItem().toString());
                        // Rebuilds spserial so the deleted serial no longer appears in it.
                        filltransactionsn();
                        textdetail.setText(null);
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

        Button button = (Button) view.findViewById(R.id.btndatex);

        spbillnum = (Spinner) view.findViewById(R.id.spbillnum);
        txtremark = (EditText) view.findViewById(R.id.txtremark);
        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        txtdate = (TextView) view.findViewById(R.id.txtdate);

        try {
            // getcount puts the highest serial in the activity title. getiddata loads every cash
            // serial into spbillnum and installs the bill listener. getgroup then sets the group
            // adapter again. Any SQLiteException is shown as a toast so the view is still
            // returned.
            getcount();
            getiddata();
            getgroup();

        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
        return view;
    }
    //Function to get Data Entry  Count
    public void getcount() {
        // MAX(SN) always produces exactly one row, so moveToFirst succeeds even on an empty table.
        // With serials 1, 2 and 5 the title reads Total Data 5, not 3.
        Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM cash",null);
        if (c != null) {
            c.moveToFirst();
            Integer i = c.getInt(0);
            getActivity().setTitle("Total Data   " + i.toString());
            c.close();
        }
    }
    public Integer getdatacount() {
        Integer i = null;
        // Same query as getcount; the button handler compares the result with
        // zcommon.commondatacount before allowing a save.
        Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM cash",null);
        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
            c.close();
        }
        return i;
    }
    //Function to get Data Entry NextID
    public Integer getlastid() {
        Integer i = 1;
        // The next serial is the highest one plus one: with a highest serial of 7 the new row gets
        // 8. If serial 8 is deleted, the next save takes 8 again.
        Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM cash",null);
        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
            i = i + 1;
            c.close();
        }
        return i;
    }
    public void getdetailsofmember(String idx) {
        txtinfo.setText("");
        try {
        // idx comes from the spinner and is pasted into the SQL as a number. Of the selected
        // columns, only the first four (serial, name, wing, acco) are shown.
        Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + idx,null);
            c.moveToFirst();
            if (c.getCount()>0)
                txtinfo.setText((c.getInt(0)) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3));
            c.close();
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    public String getmemberdetailasperphone(String phonex) {
        String x=null;
        try {
            // The phone is bound as a parameter. The result reads "serial : name : wing : acco",
            // or null when no row matches or the query fails.
            Cursor c = sampleDB.rawQuery("SELECT SN, Namex,wing, acco  FROM member   where PHONE = ?", new String[]{phonex});
            c.moveToFirst();
            if (c.getCount()>0)
                x= (c.getInt(0)) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3);
            c.close();
            return x;
        } catch (SQLiteException se) {
            return x;
        }
    }

    public String getnonmemberdetailasperphone(String phonex) {
        String x=null;
        try {
            // Same lookup as getmemberdetailasperphone, run against nonmember; sendSMSMessage and
            // sendreciptMessage use it when Non Member is the selected group.
            Cursor c = sampleDB.rawQuery("SELECT SN, Namex,wing, acco  FROM nonmember   where PHONE = ?", new String[]{phonex});
            c.moveToFirst();
            if (c.getCount()>0)
                x= (c.getInt(0)) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3);
            c.close();
            return x;
        } catch (SQLiteException se) {
            return x;
        }
    }

    public void getdetailsofnonmember(String idx) {
        try {
            // Unlike getdetailsofmember, this does not clear txtinfo first, so a serial with no
            // row leaves the earlier text. getidnonmembernum clears it when the list is built.
            Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM nonmember   where SN = " + idx,null);
            c.moveToFirst();
            if (c.getCount()>0)
                txtinfo.setText((c.getInt(0)) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3));
            c.close();
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    public void getdetailsaspercursor(String idx) {
        try {
            // Reads the first row with that serial and joins nine of its columns into one line in
            // textdetail; the listener set up by getdataaspermember calls it.
            Cursor c = sampleDB.rawQuery("SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from cash where SN = " + idx,null);
            c.moveToFirst();
            String ph = "Serial " + c.getString(0) + " Group " +  c.getString(1)  + " Name " + c.getString(2) + " Vide Bill No " + c.getString(3) + " By " + c.getString(4) + " Ch No " + c.getString(5) + " Date " + c.getString(6) + " Amount " + c.getString(7) + " Remark " + c.getString(8);
            c.close();
            textdetail.setText(ph.toString());
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void adddata() {
        try {
            ArrayList<String> results = new ArrayList<String>();
            // The selected id is read here, and again as COL_MEMBERID below, which is the value
            // actually stored.
            String name = spid.getSelectedItem().toString();
            if (name != null) {
                //Get today's Date
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = df.format(c.getTime());
                if (txtdate.getText().toString() != "") {
                    // The text of the date view is stored as Remark_Date. It starts as today and
                    // changes when the picker is used; the formatted current date is the other
                    // branch.
                    COL_REMARKDATE = txtdate.getText().toString();
                } else {
                    COL_REMARKDATE = formattedDate;
                }
                // The serial is computed just before the insert, so it follows whatever rows exist
                // at the moment of the save.
                SN = getlastid();
                COL_GROUP = spgroup.getSelectedItem().toString();
                COL_MEMBERID = spid.getSelectedItem().toString();
                COL_BY = spby.getSelectedItem().toString();
                COL_CHNO = txtchno.getText().toString();
                // A blank cheque number is stored as "-".
                if(COL_CHNO.equalsIgnoreCase("")){ COL_CHNO ="-";}
                if(COL_CHNO.equalsIgnoreCase(null)){ COL_CHNO ="-";}
                COL_VIDEBILLNUMBER = spbillnum.getSelectedItem().toString();
                // The placeholder Bill No is stored as "0". For the Non Member group the spinner
                // holds expenditure names, which are stored as they are.
                if (COL_VIDEBILLNUMBER.equalsIgnoreCase("Bill No")) {
                    COL_VIDEBILLNUMBER = "0";
                }
                // Amount and remark are upper-cased before storing; for a numeric amount this
                // leaves the digits as they are.
                COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();
                COL_REMARK = txtremark.getText().toString().toUpperCase();
                if (radioexpenditure.isChecked()) {
                    // Expenditures are stored as negative amounts: x - 2x = -x, so "250" is saved
                    // as "-250.0" through Double.toString. Receipts keep the text as typed. An
                    // empty or non-numeric amount makes parseDouble throw NumberFormatException,
                    // which adddata catches and reports as not saved.
                    Double finalamount = Double.parseDouble(COL_AMOUNT) - Double.parseDouble(COL_AMOUNT) * 2;
                    COL_AMOUNT = finalamount.toString();
                }

                // All values are bound as text, as they were quoted before
                Object[] insertvalues = new Object[]{String.valueOf(SN), COL_GROUP, COL_MEMBERID, COL_VIDEBILLNUMBER, COL_BY, COL_CHNO, COL_REMARKDATE, COL_AMOUNT, COL_REMARK, COL_MEMBERID};
                // The placeholder checks run after the amount has been parsed. Nothing is inserted
                // while Group, Head or Reg No is selected, and the same prompt is shown in each
                // case.
                if (COL_GROUP.equals("Group")) {
                    Toast.makeText(getActivity(), "Please Select Head", Toast.LENGTH_LONG).show();
                } else if (COL_MEMBERID.equals("Head") || COL_MEMBERID.equals("Reg No")) {
                    Toast.makeText(getActivity(), "Please Select Head", Toast.LENGTH_LONG).show();
                } else {

                    // The column list names where the values go; the selected Reg No lands in
                    // Namex, which the lists show, and in memberregno, which the query sheets read.
                    sampleDB.execSQL("INSERT INTO " + tableName + " (SN, Grp, Namex, videbillnumber, by_, Ch_No, Remark_Date, Amount, REMARK, memberregno) Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
                    Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
                    txtinfo.setText("Saved");

                // SMS is only considered after a successful insert. An expenditure sends the
                // payment notice, a receipt sends the thanks message. The phone is looked up by
                // the selected serial in member or nonmember, according to the group.
                if(chk.isChecked())
                {
                    if (radioexpenditure.isChecked()) {
                        if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")) {
                            sendreciptMessage(getmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));
                        }
                        else if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member"))
                        {
                            sendreciptMessage(getnonmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));
                        }
                    } else
                    {
                        if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")) {

                            sendSMSMessage(getmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));

                        } else if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member"))
                        {
                            sendSMSMessage(getnonmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));
                        }
                    }
                }



                    // The fields are cleared only after any SMS has been sent, because both
                    // message methods read the amount from txtamountedit.
                    txtamountedit.setText(null);
                    txtremark.setText(null);
                }
            }
            // Refreshes the title even when a placeholder check stopped the insert.
            getcount();
        } catch (SQLiteException | NumberFormatException se) {
            // Also reached when the amount is empty or not a number, because parseDouble throws
            // before the placeholder checks.
            txtinfo.setText("Not Saved");
        }
    }
    public void deletedata(String idx) {
        try {
            // The txid has to be read before the cash row is deleted, since the lookup needs that
            // row. The linked transactiontable row is found through this value.
            COL_TXID = gettxid(Integer.parseInt(idx));
            String updatestring = "delete from " + tableName + " where SN = " + idx;
            sampleDB.execSQL(updatestring);
            // Removes the transactiontable row whose SN equals the txid of the deleted cash row,
            // so the two tables stay paired.
            updatestring = "delete from transactiontable  where SN = " + COL_TXID;
            sampleDB.execSQL(updatestring);
            Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
            txtamountedit.setText(null);
            txtremark.setText(null);
            // getiddata resets spbillnum to every cash serial and empties the amount. The lines
            // below then narrow the list again for the selected group.
            getcount();
            getiddata();
            // The bill spinner then goes back to the list of the group still selected.
            String grp = String.valueOf(spgroup.getSelectedItem());
            if (grp.equalsIgnoreCase("Member")) {
                String reg = String.valueOf(spid.getSelectedItem());
                getbillno(reg.equals("Reg No") ? "0" : reg);
            } else if (grp.equalsIgnoreCase("Non Member")) {
                getexpenditurename();
            }
        } catch (SQLiteException | NumberFormatException se) {
            txtinfo.setText("Not Deleted");
        }
    }
    //Spinner Id Data
    public void getiddata() {
        // Clearing the amount first means a reload never leaves an amount from an earlier
        // selection in place.
        txtamountedit.setText("");
        snarray.clear();
        snarray.add("Bill No");
        try {
            Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        // Serials are read as text, so the spinner shows them exactly as SQLite
                        // returns them.
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        snarray.add(firstName);
                    } while (c.moveToNext());
                }
                c.close();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, snarray);
            spbillnum.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());

        }

        // getbillno and getexpenditurename only replace the adapter, so this listener stays on
        // spbillnum. It therefore also reacts to member bill numbers and expenditure names.
        spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String position = String.valueOf(spbillnum.getSelectedItem());
                // The amount is cleared on every selection, including the placeholder.
                txtamountedit.setText("");
                if (position != "Bill No") {
                    Integer i=0;
                   try
                   {
                       i = Integer.parseInt(spbillnum.getSelectedItem().toString());
                       // The amount becomes the sum of the bill's fee rows; a bill with fee rows
                       // of 500 and 250 fills in 750.0. A non-numeric item such as an expenditure
                       // name fails parseInt, sets total to 0.0 and leaves the amount blank.
                       total = gettotalamountofbill(i);
                       txtamountedit.setText(total.toString());
                   }
                   catch(Exception ex)
                   {
                       total =0.0;
                   }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void getgroup() {
        // The group spinner lists the mem string array. Only the entries Member and Non Member
        // trigger any loading.
        ArrayAdapter<CharSequence> adaptermsmem = ArrayAdapter.createFromResource(getActivity(), R.array.mem, android.R.layout.simple_spinner_item);
        adaptermsmem.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spgroup.setAdapter(adaptermsmem);
        spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String position = String.valueOf(spgroup.getSelectedItem());
                arraydata.clear();
                // The old id adapter is removed first, so no id from the previous group can be
                // saved under the new one.
                spid.setAdapter(null);
                if (position.equalsIgnoreCase("Member")) {
                    getidmembernum();
                    txtbillno.setText("Vide Bill No");
                    // Member number 0 is queried until a member is chosen; the spid listener then
                    // reloads the list through getbillno with the chosen serial.
                    getbillno("0");
                } else if (position.equalsIgnoreCase("Non Member")) {
                    getidnonmembernum();
                    // For non-members the bill spinner holds expenditure names instead of bill
                    // numbers, and the label changes to match.
                    getexpenditurename();
                    txtbillno.setText("Vide Expenditure");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

  public void getbillno(String membernum) {
      biiarray.clear();
      biiarray.add("Bill No");
      // membernum is pasted into the SQL as a number; the spid listener passes the selected member
      // serial here.
      Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable where MEMBERNUMBER = " + membernum, null);
      if (c != null) {
          // The list is filled only when the result has columns; otherwise only the placeholder is
          // shown.
          if(c.getColumnCount()>0){
              if (c.moveToFirst()) {
                  do {
                      String firstName = c.getString(c.getColumnIndex("SN"));
                      biiarray.add(firstName);
                  } while (c.moveToNext());
              }
          }
          c.close();
      }
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, biiarray);
      spbillnum.setAdapter(adapter);
  }

    //Function to get data as per Id
    public void getdataaspermember() {
        results.clear();
        results.add("Serial");
        try {
            Cursor c = sampleDB.rawQuery("SELECT SN FROM cash", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    } while (c.moveToNext());
                }
                c.close();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
            spbillnum.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String position = String.valueOf(spbillnum.getSelectedItem());
                if (position != "Serial") {
                    getdetailsaspercursor(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void getmemberid(String groupx) {
        arraydata.clear();
        arraydata.add("Member ID");
        try {
            // The group name is bound as a parameter. Member names, not serials, fill spid, under
            // a Member ID placeholder.
            Cursor c = sampleDB.rawQuery("SELECT Namex FROM member where GROUP_ = ?", new String[]{groupx});
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("Namex"));
                        arraydata.add(firstName);
                    } while (c.moveToNext());
                }
                c.close();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraydata);
            spid.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }
    public void filltransactionsn() {
        arrayserialnumber.clear();
        arrayserialnumber.add("Serial");
        try {
            // Ordered ascending so the serial spinner lists rows in the order they were numbered.
            Cursor c = sampleDB.rawQuery("SELECT SN FROM cash order by SN asc" , null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        arrayserialnumber.add(firstName);
                    } while (c.moveToNext());
                }
                c.close();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayserialnumber);
            spserial.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }

        // Choosing a serial shows that row, including its txid, in textdetail; delete uses the
        // serial selected here.
        spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String position = String.valueOf(spserial.getSelectedItem());
                if (position != "Serial") {
                    gettransactiondetail(position);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    public void gettransactiondetail(String idx) {
        try {
            Cursor c = null;
            // The row with this serial is read in full, including txid. When no row matches, the
            // getCount check leaves textdetail unchanged.
            c = sampleDB.rawQuery("SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark, txid from cash where SN = " + idx,null);
            c.moveToFirst();
            if (c.getCount() > 0) {
                String ph = "Serial : " + c.getString(0) + " Group : " + c.getString(1) + " Name : " + c.getString(2) + " Vide Bill No : " + c.getString(3) + " By : " + c.getString(4) + " Ch No : " + c.getString(5) + " Date : " + c.getString(6) + " Amount : " + c.getString(7) + " Remark : " + c.getString(8)+ " TxId : " + c.getString(9);
                textdetail.setText(ph.toString());
            }
            c.close();
        } catch (SQLiteException se) {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void getamountaspercharges(String idx) {
        try {
            // The charge type is bound as a parameter. The value of the first matching row goes
            // into COL_AMOUNT and the amount field; when nothing matches, both stay as they were.
            Cursor c = sampleDB.rawQuery( "SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = ?", new String[]{idx});
            c.moveToFirst();
            if (c.getCount() > 0) {
                COL_AMOUNT=c.getString(0);
                txtamountedit.setText(COL_AMOUNT);
            }
            c.close();
        } catch (SQLiteException se)
        {
            Toast.makeText(getActivity(),se.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    public String gettodayday()
    {
        //Get today's Date
        Calendar caa = Calendar.getInstance();
        SimpleDateFormat dfg = new SimpleDateFormat("yyyy-MM-dd");
        // The yyyy-MM-dd formatter is replaced before use; only the two-digit day, such as 07, is
        // returned.
        dfg = new SimpleDateFormat("dd");
        String formattedDate = dfg.format(caa.getTime());
        return formattedDate.toString();
    }
    public String gettodaymonth()
    {
        //Get today's Date
        Calendar caa = Calendar.getInstance();
        SimpleDateFormat dfg = new SimpleDateFormat("yyyy-MM-dd");
        // MMM gives the short month name in the default locale, such as Jan.
        dfg = new SimpleDateFormat("MMM");
        String formattedDate = dfg.format(caa.getTime());
        return formattedDate.toString();
    }

    protected void sendSMSMessage(String phoneNo) {
        // The sender is looked up by phone in member or nonmember, according to the selected
        // group. No match or a query error gives null in the text. Failures from the SMS call are
        // only shown as a toast and nothing is retried.
        String sender = spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member") ? getnonmemberdetailasperphone(phoneNo) : getmemberdetailasperphone(phoneNo);
        String message = "Received with thanks from " + sender + " Amount " + txtamountedit.getText().toString() + " By " + spby.getSelectedItem().toString() + " on " + txtdate.getText().toString();
        try {
            SmsManager smsManager = SmsManager.getDefault();
            // With a null service centre and no sent or delivery intents, the default centre is
            // used and no delivery report comes back.
            smsManager.sendTextMessage(phoneNo, null, message, null, null);
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "SMS failed, Please try again.",Toast.LENGTH_LONG).show();
        }
    }

    protected void sendreciptMessage(String phoneNo) {
        // The amount in the message is read from the edit field, so an expenditure shows the
        // positive typed value, not the negative stored one. The recipient is looked up by phone
        // in member or nonmember, according to the selected group; if none has this phone, the
        // lookup returns null and the message contains "null".
        String recipient = spgroup.getSelectedItem().toString().equalsIgnoreCase("Member") ? getmemberdetailasperphone(phoneNo) : getnonmemberdetailasperphone(phoneNo);
        String message = "Amount Paid to " + recipient + " Amount " + txtamountedit.getText().toString() + " By " + spby.getSelectedItem().toString() + " on " + txtdate.getText().toString();
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, message, null, null);
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "SMS failed, Please try again.",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the member serial list under a Reg No placeholder. Choosing a serial shows the
     * member's details and loads that member's bills into spbillnum.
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
                    } while (c.moveToNext());
                }
                c.close();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
            spid.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String position = String.valueOf(spid.getSelectedItem());
                if (position != "Reg No") {
                    getdetailsofmember(position);
                  // The selected serial becomes the MEMBERNUMBER filter: picking member 12 lists
                  // the bills whose MEMBERNUMBER is 12.
                  getbillno(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void getbillsn() {
        arraybillnumber.clear();
        arraybillnumber.clear();
        arraybillnumber.add("Bill No");
        try {
            // Lists every distinct bill serial under a Bill No placeholder, without filtering by
            // member.
            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable",null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        arraybillnumber.add(firstName);
                    } while (c.moveToNext());
                }
                c.close();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
            spbillnum.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String position = String.valueOf(spbillnum.getSelectedItem());
                if (position != "Bill No") {
                    sampleDB.close();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void getidnonmembernum() {
        // Clears the info line first, so details shown for the previous group disappear.
        txtinfo.setText("");
        results.clear();
        results.clear();
        results.add("Reg No");
        try {
            Cursor c = sampleDB.rawQuery("SELECT SN FROM nonmember", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    } while (c.moveToNext());
                }
                c.close();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
            spid.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        // This listener only shows details; spbillnum keeps the expenditure names that
        // getexpenditurename loaded.
        spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String position = String.valueOf(spid.getSelectedItem());
                if (position != "Reg No") {
                    getdetailsofnonmember(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void getexpenditurename()
    {
        arrayexpenditure.clear();
        try {
            // The names are listed without a placeholder, so the first expenditure is selected by
            // default and is what adddata stores as the bill reference.
            Cursor c = sampleDB.rawQuery("SELECT distinct(CHARGES) FROM expenditure ", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("CHARGES"));
                        arrayexpenditure.add(firstName);
                    } while (c.moveToNext());
                }
                c.close();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayexpenditure);
            spbillnum.setAdapter(adapter);
        } catch (SQLiteException se) {
        }
    }


    //Date Code
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        // when a date is set, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            // DatePicker months start at 0, so one is added: March arrives as 2 and is written as
            // 3.
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            txtdob.setText(month1 + "/" + day1 + "/" + year1);
            String datex=  (txtdob.getText().toString());
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            // The M/d/yyyy text is parsed back into milliseconds and formatted as yyyy-MM-dd, so
            // March 5 becomes 3/5/yyyy and then yyyy-03-05, the same format as the default date.
            String d = f.format(Date.parse(datex));
            txtdob.setText(d);
        }
    };
    public Double gettotalamountofbill(Integer billnum)
    {
        Double total = 0.0;
        // SUM always returns one row, so moveToFirst succeeds; the local total shadows the field
        // of the same name.
        Cursor c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT)FROM billtable where SN = " + billnum,null);
        if (c != null) {
            c.moveToFirst();
            total = c.getDouble(0);
            c.close();
        }
        return total;
    }
    public String getmembermobilenumber(Integer membernumber)
    {
        // Returns the phone of the member with this serial, from the first matching row; adddata
        // passes it to the SMS methods.
        Cursor c = sampleDB.rawQuery("SELECT  PHONE FROM member where SN = " + membernumber ,null);
        if (c != null) {
            c.moveToFirst();
            String phone = c.getString(0);
            c.close();
            return phone;
        }
        else
        { return null; }
    }
    public  String getnonmembermobilenumber(Integer membernumber)
    {
        // The same phone lookup as getmembermobilenumber, run against nonmember.
        Cursor c = sampleDB.rawQuery("SELECT  PHONE FROM nonmember where SN = " + membernumber ,null);
        if (c != null) {
            c.moveToFirst();
            String phone = c.getString(0);
            c.close();
            return phone;
        }
        else
        { return null; }
    }
    // Get tx id as per Serial in cash

    public Integer gettxid(Integer SN)
    {
        // Reads the txid of the cash row with this serial. The parameter SN shadows the static
        // field. deletedata calls this before deleting the row.
        int i = 0;
        String query = "SELECT txid FROM cash where SN = " + SN ;
        Cursor c = sampleDB.rawQuery(query,null);
        if (c != null)
        {
            c.moveToFirst();
            i = c.getInt(0);
            c.close();
        }
        return i;
        }

}
