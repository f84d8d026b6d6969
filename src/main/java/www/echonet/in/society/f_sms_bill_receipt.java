/*
 * Lets a user text society bills and payment receipts over SMS, reading everything from the shared
 * SQLite database named by zcommon.commondatabase. onCreateView opens the database, then fills the
 * member spinner and the bill and receipt range spinners, with each range list starting at a "0"
 * entry. Four buttons send texts: the latest bill per member, bills in a chosen SN range, receipts
 * in a chosen SN range, and the latest member receipt per member. The lookup helpers return
 * nothing. Instead they write the message and phoneno fields, which each click handler reads right
 * after the call, and an empty message means nothing to send.
 */
package www.echonet.in.society;

import android.content.Context;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The fields message and phoneno act as the return channel between the lookup helpers and the
 * button handlers, so the two must be used in strict call-then-read order on the UI thread.
 */
public class f_sms_bill_receipt extends Fragment {

    TextView txtwelcome;
    String msg = null;
    /**
     * Set by the lookup helpers. getbillmsg clears it first, but the other helpers leave the
     * previous number in place when their PHONE query finds no row.
     */
    String phoneno;
    /**
     * Output of the lookup helpers. Each helper assigns "" before or during its lookup and
     * replaces it only once a full text is built.
     */
    String message;
    String dbName  = zcommon.commondatabase;
    /**
     * Opened in onCreateView. getbillaspermemberno and getreceiptaspermemberno reopen it if it is
     * null or closed, but the other queries assume it is open.
     */
    SQLiteDatabase sampleDB = null;
    Spinner spmobile;
    Spinner spbillfrom;
    Spinner spbillto;
    Spinner spreceiptfrom;
    Spinner spreceiptto;
    Button btnallsms;
    Button btnbsms;
    Button btnrsms;
    /**
     * Integer list that only getbillsn fills. getbillnumber and getreceiptnumber declare their own
     * local lists with the same name instead of using this one.
     */
    ArrayList<Integer>  arraybillnumber = new ArrayList<Integer>();
    /**
     * Member SNs as strings, filled by getiddata. They feed the spmobile spinner and drive the
     * loop of the all-bills button.
     */
    ArrayList<String> results = new ArrayList<>();
    /**
     * Refilled from the member table on each click of the all-receipts button, so members added
     * since the view was built are included.
     */
    ArrayList<String> resultsofreceipt = new ArrayList<>();
    /**
     * Holds the text of the last query built by getreceiptaspermemberno.
     */
    String query;
    private static Context context;
    /**
     * Payer name taken from the last receipt lookup that found a member or nonmember row.
     */
    String namex;

    public f_sms_bill_receipt() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_sms_bill_receipt, container, false);

        txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
        btnallsms =  (Button) view.findViewById(R.id.btnallsms);
        spmobile = (Spinner) view.findViewById(R.id.spmobile);
        spbillfrom = (Spinner) view.findViewById(R.id.spbillfrom);
        spbillto = (Spinner) view.findViewById(R.id.spbillto);
        spreceiptto = (Spinner) view.findViewById(R.id.spreceiptto);
        spreceiptfrom = (Spinner) view.findViewById(R.id.spreceiptfrom);
        // The database has to be open before the three fillers below, because each of them queries
        // sampleDB straight away.
        sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        // getiddata has to run before the all-bills button is used, because that button loops over
        // the results list it fills.
        getiddata();
        getbillnumber();
        getreceiptnumber();

        // Sends each member the latest bill raised for that member
        Button btnallsms = (Button) view.findViewById(R.id.btnallsms);
        // For each member SN, finds the member's highest bill SN and texts its total and due date
        // to the member's phone.
        btnallsms.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Integer memberno = 0;
                for (int i = 0; i < results.size(); i++) {
                    // results holds SNs as text, so each one is parsed back to an int for the SQL
                    // lookups.
                    memberno = Integer.parseInt(results.get(i));

                    getbillaspermemberno(memberno);
                    // getbillaspermemberno leaves message as "" when the member has no bill, so
                    // that member is skipped and no phone check or toast happens.
                    if (message == "") continue;
                    // Accepts numbers of 7 to 13 characters inclusive. A 10-digit number is sent,
                    // while a 6-character value only shows the invalid-phone toast.
                    if ((phoneno.length() >= 7) && (phoneno.length() <= 13)) {
                        try {
                            // The society name is appended as a second line of every text.
                            message = message + "\n" + zcommon.societyname;
                            if (message != "") {
                                Toast.makeText(getActivity(), "SMS sending to : " + phoneno + "\n" + message, Toast.LENGTH_LONG).show();
                                SmsManager smsManager = SmsManager.getDefault();
                                Toast.makeText(getActivity(), "SMS sending to : " + phoneno + "\n" + message, Toast.LENGTH_LONG).show();
                                // No sent or delivery intents are passed, so the "SMS sent" toast
                                // only means the call returned without throwing.
                                smsManager.sendTextMessage(phoneno, null, message, null, null);
                                Toast.makeText(getActivity(), "SMS sent to : " + phoneno, Toast.LENGTH_LONG).show();
                            }
                        } catch (IllegalArgumentException | SecurityException ex) {
                            Toast.makeText(getActivity(), "SMS could not sent due to : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();

                        }
                    }
                    else
                    {

                        Toast.makeText(getActivity(), "Phone No Unvalid", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Sends the bills in the selected bill number range
        Button btnbsms = (Button) view.findViewById(R.id.btnbsms);
        btnbsms.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Both range spinners share one adapter whose first item is "0", so parsing the
                // selection yields 0 until a real bill SN is chosen.
                int billfrom = Integer.parseInt(spbillfrom.getSelectedItem().toString());
                int billto = Integer.parseInt(spbillto.getSelectedItem().toString());

                // A "to" value of 0 means no range was chosen, so nothing is sent.
                if (billto != 0) {
                    message = "";
                    // The range is inclusive: choosing 3 to 5 calls getbillmsg for 3, 4 and 5. A
                    // "from" value above "to" runs no iterations, and numbers missing from
                    // billtable leave message empty.
                    for (int i = billfrom; i <= billto; i++) {
                        getbillmsg(i);
                        if (message != "") {
                            // Skips the 0 placeholder when the range starts at "0".
                            if (i != 0) {
                                Toast.makeText(getActivity(), "SMS sending to : " + phoneno + "\n" + message, Toast.LENGTH_LONG).show();
                                SmsManager smsManager = SmsManager.getDefault();
                                message = message + "\n" + zcommon.societyname;
                                if ((phoneno.length() >= 7) && (phoneno.length() <= 13)) {
                                    try {
                                        smsManager.sendTextMessage(phoneno, null, message, null, null);
                                        Toast.makeText(getActivity(), "SMS sent to : " + phoneno, Toast.LENGTH_LONG).show();
                                        // Clears message after a send. getbillmsg also resets it
                                        // at the start of the next iteration.
                                        message = "";
                                    } catch (IllegalArgumentException | SecurityException ex) {
                                        Toast.makeText(getActivity(), "SMS could not sent due to : " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();

                                    }

                                } else {
                                    Toast.makeText(getActivity(), "Phone No Unvalid", Toast.LENGTH_LONG).show();
                                }

                            }
                        }
                    }
                }
            }
        });


        // Sends the receipts in the selected receipt number range
        Button btnrsms = (Button) view.findViewById(R.id.btnrsms);
        btnrsms.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The receipt spinners also start with "0", so an untouched selection parses to 0.
                int receiptfrom = Integer.parseInt(spreceiptfrom.getSelectedItem().toString());
                int receiptto = Integer.parseInt(spreceiptto.getSelectedItem().toString());

                if (receiptto != 0) {
                    // Inclusive range of receipt SNs. Each one is looked up by getreceiptmsg,
                    // which leaves message empty for SNs with no positive-amount row.
                    for (int i = receiptfrom; i <= receiptto; i++) {
                        getreceiptmsg(i);
                        if (message!= "") {
                                 // Here the phone length is checked before the 0 placeholder is
                                 // skipped, so receipt 0 with a stored message would still get the
                                 // phone check.
                                 if ((phoneno.length() >= 7) && (phoneno.length() <= 13)) {
                                if (i != 0) {
                                    Toast.makeText(getActivity(), "SMS sending to : " + phoneno + "\n" + message, Toast.LENGTH_LONG).show();
                                    SmsManager smsManager = SmsManager.getDefault();
                                    message = message + "\n" + zcommon.societyname;
                                    smsManager.sendTextMessage(phoneno, null, message, null, null);
                                    Toast.makeText(getActivity(), "SMS sent to : " + phoneno, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Phone No Unvalid", Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                }
            }
        });

        // Sends each member the latest receipt recorded for that member
        Button btnreceiptsms = (Button) view.findViewById(R.id.btnreceiptsms);
        // Rebuilds the member list, then texts each member the message from
        // getreceiptaspermemberno when that member has a qualifying receipt.
        btnreceiptsms.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    resultsofreceipt.clear();
                    // If this query fails, the toast is shown and the loop below runs over
                    // whatever was added before the failure.
                    Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM member", null);
                    if (c != null)
                    {
                        if  (c.moveToFirst())
                        {
                            do
                            {
                                String firstName = c.getString(c.getColumnIndex("SN"));
                                resultsofreceipt.add(firstName);

                            }
                            while (c.moveToNext());

                        }

                    }

                }
                catch (SQLiteException ex)
                {
                    Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();

                }

                Integer memberno = 0;
                for (int i = 0; i < resultsofreceipt.size(); i++) {
                    memberno = Integer.parseInt(resultsofreceipt.get(i));

                    // Sets message and phoneno for this member. message is "" when the member has
                    // no receipt with group 'Member' and a positive Amount.
                    getreceiptaspermemberno(memberno);
                    if (message != "") {
                        // Uses the same 7 to 13 character phone rule as the other buttons.
                        if ((phoneno.length() >= 7) && (phoneno.length() <= 13)) {
                            Toast.makeText(getActivity(), "SMS sending to : " + phoneno + "\n" + message, Toast.LENGTH_LONG).show();
                            SmsManager smsManager = SmsManager.getDefault();
                            message = message + "\n" + zcommon.societyname;
                            smsManager.sendTextMessage(phoneno, null, message, null, null);
                            Toast.makeText(getActivity(), "SMS sent to : " + phoneno, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), "Phone No Unvalid", Toast.LENGTH_LONG).show();
                        }

                    }
                }
            }
        });



        return view;
    }


    /**
     * Reads one entry per distinct member SN into arraybillnumber and puts that list on spmobile,
     * replacing the adapter that getiddata set.
     */
    public void getbillsn()
    {
        arraybillnumber.clear();
        Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM member", null);
        if (c != null)
        {
            if  (c.moveToFirst())
            {
                do
                {
                    Integer firstName = c.getColumnIndex("SN");
                    arraybillnumber.add(firstName);

                }
                while (c.moveToNext());

            }

        }
        ArrayAdapter<Integer> adapter1 = new ArrayAdapter<Integer>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
        spmobile.setAdapter(adapter1);


    }

    /**
     * Builds the bill SN list for both bill range spinners, with "0" first so the spinners open on
     * the no-range value. A bill is the set of billtable rows sharing one SN, hence the distinct.
     */
    public void getbillnumber()
    {
        ArrayList<String> arraybillnumber = new ArrayList<String>();

        arraybillnumber.clear();
        arraybillnumber.add("0");
        try
        {
            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable", null);
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    do
                    {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        arraybillnumber.add(firstName);

                    }
                    while (c.moveToNext());

                }

            }
            // One adapter is shared by the "from" and "to" spinners, so both offer the same
            // choices in the same order.
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
            spbillfrom.setAdapter(adapter1);
            spbillto.setAdapter(adapter1);
        }
        catch (SQLiteException ex)
          {

          }

    }
    /**
     * Same as getbillnumber, but lists only transactiontable SNs that have a row with Amount above
     * 0. For example, an SN whose only row has Amount -200 is left out.
     */
    public void getreceiptnumber()
    {
        ArrayList<String> arraybillnumber = new ArrayList<String>();

        arraybillnumber.clear();
        arraybillnumber.add("0");
        try
        {
            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM transactiontable where Amount > 0", null);
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    do
                    {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        arraybillnumber.add(firstName);

                    }
                    while (c.moveToNext());

                }

            }
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
            spreceiptfrom.setAdapter(adapter1);
            spreceiptto.setAdapter(adapter1);
        }
        catch (SQLiteException ex)
        {

        }

    }
    /**
     * Finds the member's highest bill SN, then builds the bill text from that bill's due date and
     * fee total. message stays "" when the member has no bill.
     */
    public void getbillaspermemberno(Integer memberno)
    {
        if (sampleDB == null || !sampleDB.isOpen())
            sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        Integer ret = 0;
        String  duedate = null;
        int id = 0;
        // MAX over no matching rows yields one NULL row, which getInt reads as 0, so a member
        // without bills ends with id 0.
        Cursor c = sampleDB.rawQuery("SELECT Max(SN) FROM billtable where MEMBERNUMBER = " + memberno, null);
        if (c != null)
        {
            if  (c.moveToFirst())
            {
                id  = c.getInt(0);
            }

        }
        c.close();
        // message is reset only after the bill lookup, and a member with no bill keeps this empty
        // value.
        message = "";
        if (id != 0)
             {
                 // If the member row is missing, phoneno keeps the number from the previous call.
                 c = sampleDB.rawQuery("SELECT PHONE FROM member where SN = " + memberno, null);
                   if (c != null)
                  {
                       if (c.moveToFirst())
                     {
                           phoneno = c.getString(c.getColumnIndex("PHONE"));
                     }

                 }

                   c.close();
                   // A bill spans several rows sharing one SN, and LASTDATE is taken from
                   // whichever of them comes first.
                   c = sampleDB.rawQuery("SELECT LASTDATE FROM billtable where SN = " + id, null);
                   if (c != null)
                      {
                    if (c.moveToFirst())
                    {
                        duedate = c.getString(c.getColumnIndex("LASTDATE"));
                    }

                }

                 c.close();
                 // Totals the fee lines of the bill. Rows of 500 and 250 give 750, which is read
                 // with getInt, so any fraction is dropped, and it prints as "750.0" once turned
                 // into a Double.
                 c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + id, null);
                    if (c != null)
                    {
                    if (c.moveToFirst())
                    {
                        Double totalcost = (double) c.getInt(0);
                        message = "Society Bill for Member Reg No " + memberno + " of Amount " + totalcost + " due on " + duedate;
                    }

             }
             c.close();



            }

    }

    /**
     * Builds the text for one bill SN, naming the member as name, wing and flat. It relies on
     * sampleDB already being open.
     */
    public void getbillmsg(Integer billno)
    {
        Integer ret = 0;
        String  duedate = null;
        String membername = "-" ;
        int memberno = 0;

        // The member and flat details come from the first row of the bill. With no row, memberno
        // stays 0 and message ends up "".
        Cursor c = sampleDB.rawQuery("SELECT MEMBERNUMBER , MEMBERNAME ,WING, FLATNUMBER  FROM billtable where SN = " + billno, null);
        if (c != null)
        {
            if  (c.moveToFirst())
            {
                memberno = c.getInt(0);
                // Joins the three columns with colons, so wing A and flat 101 give "<name>:A:101".
                membername = c.getString(c.getColumnIndex("MEMBERNAME")) + ":" + c.getString(c.getColumnIndex("WING")) + ":" +  c.getString(c.getColumnIndex("FLATNUMBER"));
            }

        }
        message = "";
        if (memberno != 0)
        {
            // Cleared before the lookup, so a missing or NULL PHONE fails the length check instead
            // of reusing the previous bill's number.
            phoneno = "";
            c = sampleDB.rawQuery("SELECT PHONE FROM member where SN = " + memberno, null);
            if (c != null)
            {
                if (c.moveToFirst() && !c.isNull(0))
                {
                    phoneno = c.getString(c.getColumnIndex("PHONE"));
                    }

            }

            c = sampleDB.rawQuery("SELECT LASTDATE FROM billtable where SN = " + billno, null);
            if (c != null)
            {
                if (c.moveToFirst())
                {
                    duedate = c.getString(c.getColumnIndex("LASTDATE"));
                }

            }

            // Sums FEEAMOUNT over every row of this bill SN, read as an int and then widened to a
            // Double, as in getbillaspermemberno.
            c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + billno, null);
            if (c != null)
            {
                if (c.moveToFirst())
                {
                    Double totalcost = (double) c.getInt(0);
                    message = "Society Bill for " + membername + " of Amount " + totalcost + " due on " + duedate;
                }

            }



        }

    }

    /**
     * Builds the thanks text for one receipt SN. Which payer table is used depends on the
     * receipt's Grp, and message stays "" if no payer row or group matches.
     */
    public void getreceiptmsg(Integer receiptno)
    {
        Integer ret = 0;
        String duedate = null;
        message = "";
        int memberno = 0;
        String groupx = "-";
        Double totalcost = (double) 0 ;


        // A missing row, an Amount that is not positive or a memberregno of 0 keeps memberno at 0,
        // and nothing is built.
        Cursor c = sampleDB.rawQuery("SELECT memberregno FROM transactiontable where SN = " + receiptno + " and Amount > 0", null);
        if (c != null)
        {
            if (c.moveToFirst())
            {
                memberno = c.getInt(0);
            }

        }

        // Only a receipt found above with a positive Amount and a non-zero memberregno gets this
        // far, and the later reads by SN are unfiltered.
        if (memberno != 0)
        {
            c.close();
            c = sampleDB.rawQuery("SELECT Grp FROM transactiontable where SN = " + receiptno, null);
            if (c != null)
            {
                if (c.moveToFirst())
                {
                    groupx = c.getString(0);
                }

            }

            c.close();
            c = sampleDB.rawQuery("SELECT Remark_Date FROM transactiontable where SN = " + receiptno, null);
            if (c != null)
            {
                if (c.moveToFirst())
                {
                    duedate = c.getString(c.getColumnIndex("Remark_Date"));
                }

            }

            c.close();
            // Amount is read with getInt, so 1200.75 becomes 1200.0.
            c = sampleDB.rawQuery("SELECT Amount FROM transactiontable where SN = " + receiptno, null);
            if (c != null)
            {
                if (c.moveToFirst())
                {
                    totalcost = (double) c.getInt(0);
                }

            }


            // The receipt's group decides whether the payer is looked up among members or non-members
            if (groupx.equalsIgnoreCase("Non Member"))
            {
                c.close();
                // For non-member receipts, memberregno is matched against the SN of the nonmember
                // table.
                c = sampleDB.rawQuery("SELECT PHONE,Namex FROM nonmember where SN = " + memberno, null);
                if (c != null)
                {
                    if (c.moveToFirst())
                    {
                        phoneno = c.getString(c.getColumnIndex("PHONE"));
                        namex   = c.getString(c.getColumnIndex("Namex"));
                        // For example: "Received with thanks from NonMember Reg No 7,<name> Amount
                        // 500.0 on <Remark_Date>".
                        message = "Received with thanks from NonMember Reg No " + memberno + "," + namex + " Amount " + totalcost + " on " + duedate;
                    }

                }


            }
            else
            if (groupx.equalsIgnoreCase("Member"))
            {
                c.close();
                c = sampleDB.rawQuery("SELECT PHONE,Namex FROM member where SN = " + memberno, null);
                if (c != null)
                {
                    if (c.moveToFirst())
                    {
                        phoneno = c.getString(c.getColumnIndex("PHONE"));
                        namex   = c.getString(c.getColumnIndex("Namex"));
                        c.close();
                        // Re-reads the same Amount as above before composing the member text.
                        c = sampleDB.rawQuery("SELECT Amount FROM transactiontable where SN = " + receiptno, null);
                        if (c != null)
                        {
                            if (c.moveToFirst())
                            {
                                totalcost = (double) c.getInt(0);
                                message = "Received with thanks from Member Reg No " + memberno + "," + namex + " Amount " + totalcost + " on " + duedate;
                            }

                        }
                    }
                }
            }
        }

    }


    /**
     * Returns the MEMBERNUMBER of the first row of the bill, or 0 when the bill SN has no rows.
     */
    public int getmembernoasperbillno(Integer billno)
    {
        int ret =0;
        int id = 0;
        Cursor c = sampleDB.rawQuery("SELECT  MEMBERNUMBER FROM billtable where SN = " + billno,null);
        if (c.getCount() > 0)
        {
            if  (c.moveToFirst())
            {

                id  = c.getInt(0);
            }

        }

        ret = id;
        return ret;




    }

    /**
     * Returns the first row's Namex for the receipt SN, read with getInt, or 0 when no row
     * matches.
     */
    public int getmembernoasperreceiptno(Integer recno)
    {
        int ret =0;
        int id = 0;
        Cursor c = sampleDB.rawQuery("SELECT  Namex FROM transactiontable where SN = " + recno,null);
        if (c.getCount() > 0)
        {
            if  (c.moveToFirst())
            {

                id  = c.getInt(0);
            }

        }

        ret = id;
        return ret;




    }

    /**
     * Builds the message for the member's latest receipt. Only receipts whose group is 'Member'
     * and whose Amount is positive count. message stays empty when there is none.
     */
    public void getreceiptaspermemberno(Integer memberno)
    {
        // Reopens the database if it was closed, so the per-member loop can call this repeatedly.
        if (sampleDB == null || !sampleDB.isOpen())
            sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        Integer ret = 0;
        String  duedate = null;
        int id = 0;
        // Picks the newest qualifying receipt. For member 12 with rows SN 40 (Member, 500), SN 55
        // (Member, 0) and SN 61 (Non Member, 300), the result is 40.
        query = "SELECT Max(SN) FROM transactiontable where memberregno = " + memberno + " and Grp = 'Member' and Amount > 0";
        Cursor c = sampleDB.rawQuery(query, null);


        if (c!= null)

        {

            if  (c.moveToFirst())

            {

                // With no qualifying row, MAX gives NULL, getInt reads it as 0, and the id check
                // below leaves message empty.
                id  = c.getInt(0);

            }

        }

        message = "";

        if (id != 0)
        {

            // phoneno is not cleared first, so a member without a member row keeps the previous
            // number.
            c = sampleDB.rawQuery("SELECT PHONE FROM member where SN = " + memberno, null);



            if (c != null)

            {

                if (c.moveToFirst())

                {

                    phoneno = c.getString(c.getColumnIndex("PHONE"));

                }



            }




            c = sampleDB.rawQuery("SELECT Remark_Date FROM transactiontable where SN = " + id, null);



            if (c != null)

            {

                if (c.moveToFirst())

                {

                    duedate = c.getString(c.getColumnIndex("Remark_Date"));

                }



            }




            // Sums Amount over the rows sharing the chosen SN and truncates the sum to an int.
            // Unlike getreceiptmsg, this text leaves out the payer's name.
            c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where SN = " + id, null);

            if (c != null)
            {
                if (c.moveToFirst())
                {
                    Double totalcost = (double) c.getInt(0);
                    message = "Received from Member Reg No " + memberno + " of Amount " + totalcost + " On " + duedate;

                }

            }




        }


    }

    /**
     * Fills results with every distinct member SN as text and shows them in spmobile. The
     * all-bills button later iterates this same list.
     */
    public void getiddata()
    {
        results.clear();
        results.clear();
        try {
            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM member", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);

                    }
                    while (c.moveToNext());

                }

            }

            // The adapter wraps the results list itself, so later changes to results show up in
            // the spinner once the adapter is told they changed.
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
            spmobile.setAdapter(adapter2);
        }
        catch (SQLiteException ex)
        {
            // On a query error the toast is shown and results keeps any SNs read before the
            // failure.
            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();

        }
        spmobile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String selectedItem = String.valueOf(spmobile.getSelectedItem());

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });



    }







}
