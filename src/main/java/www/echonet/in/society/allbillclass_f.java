/*
 * Lists the rows of the local SQLite table billtable in a ListView through CustomListAdapterbill.
 * onCreateView calls getbillwithbillnumber. That method counts the rows, sizes a set of parallel
 * String arrays and fills them bill by bill: a "Bill No : " header, the item rows, a "Total : "
 * row and a blank row. It then binds the adapter, sets a click handler and puts the grand total in
 * the activity title. The arrays, counters and totals are fields that getbill (a flat listing) and
 * getallbill (grouping on SN) also overwrite, so whichever builder ran last defines what the list
 * and its click handler see.
 */
package www.echonet.in.society;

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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class allbillclass_f extends Fragment{

    /**
     * Looked up again from the fragment's view by every builder, which then gives it a new adapter
     * and item click listener.
     */
    ListView lvList;
    String[] billnoforall = new String[4];

    /**
     * Holds the _id text only on item rows. Header, total and blank rows leave it null, and the
     * grouped click handlers rely on that to ignore clicks on those rows.
     */
    String[] billno = new String[4];
    /**
     * All these arrays share one index per list row. Every builder reallocates them to its
     * computed row count before filling them, so the length of 4 given here never reaches the
     * adapter.
     */
    String[] billserial = new String[4];

    String[] billitemname = new String[4];

    /**
     * On header rows this carries the bill number as text, so the cost column shows it next to the
     * "Bill No : " label.
     */
    String[] billitemcost = new String[4];

    String[] billitemquantity = new String[4];

    String[] billcustomername = new String[4];

    String[] billremark = new String[4];

    String[] dateofbill = new String[4];
    String[] billday = new String[4];

    String[] billmonth = new String[4];

    String[] billgroup = new String[4];

    /**
     * Holds each item's cost times quantity as Double.toString text, and each Total row's bill
     * sum. The grouped builders leave it null on header and blank rows.
     */
    String[] totalx = new String[4];

    CustomListAdapterbill adapterlist;


    /**
     * openOrCreateDatabase creates an empty database when none exists yet, and querying billtable
     * in it then throws SQLiteException.
     */
    private final String dbName = "accountdatabase";
    SQLiteDatabase sampleDB = null;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    //ProgressBar
    ProgressBar progressBar1;

    TextView txtinfo;
    TextView txtwelcome;
    Dialog dialog;
    String stringloginStatus = null;

    private static final String tableName = "billtable";
    String COL_LOGPERSON;
    String COL_uidx;
    Integer g;

    /**
     * Grand total over every item row. The grouped builders reset it to 0.0 before filling and
     * show it in the activity title at the end.
     */
    Double totalcostofbill=0.0;
    /**
     * Running sum for the current bill only. It is reset before each bill's items and copied into
     * that bill's Total row.
     */
    Double totalcostofbillno=0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * cnt first receives the plain row count, then the grouped builders add 3 per bill so that it
     * equals the final array length. billnumber holds the group key of the bill being filled.
     */
    Integer cnt,billnumber;
    /**
     * Bill number parsed from the most recently clicked item row; set to 0 when a click lands on a
     * row without a billno value.
     */
    Integer bn=0;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false, so the container attaches the returned view itself.
        View view = inflater.inflate(R.layout.allbill, container, false);
        getbillwithbillnumber();
        return view;
    }

    /**
     * Builds a flat list with one row per table row and no headers or totals. The billno parameter
     * is not read.
     */
    public void getbill(Integer billno) {
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        // count(Serial) counts only rows whose Serial is not null, and that number becomes both
        // the array length and the loop bound below.
        String query = "SELECT count(Serial) FROM billtable" ;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            cnt =  c.getInt(0);
            // Shows the row count, for example "Total Serial   7" for seven rows.
            getActivity().setTitle("Total Serial   "+cnt.toString());

        }


        billserial = new String[cnt];
        billitemname = new String[cnt];
        billitemcost = new String[cnt];

        billitemquantity = new String[cnt];
        billcustomername = new String[cnt];
        billremark = new String[cnt];
        dateofbill = new String[cnt];

        billday = new String[cnt];

        billmonth = new String[cnt];

        billgroup = new String[cnt];

        totalx = new String[cnt];

        // This local shadows the field of the same name, so the sum built at the += below stays
        // inside this method.
        Double totalcostofbill=0.0;

        try
        {

            c= sampleDB.rawQuery("SELECT _id, Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill  FROM billtable order by _id asc,  Serial asc", null);
            if(c!=null)
            {
                if(c.moveToFirst())
                {
                    // Runs exactly cnt times and advances the cursor once per pass. It therefore
                    // assumes the select returns at least as many rows as the count query
                    // reported.
                    for (Integer i = 0; i < cnt; i = i + 1) {
                            billserial[i]= c.getString(c.getColumnIndex("Serial"));
                            billitemname[i]= c.getString(c.getColumnIndex("ItemName"));
                            billitemcost[i]= c.getString(c.getColumnIndex("CostPerUnit"));
                            billitemquantity[i]= c.getString(c.getColumnIndex("Quantity"));
                            billcustomername[i]= c.getString(c.getColumnIndex("CustomerName"));
                            billremark[i]= c.getString(c.getColumnIndex("Remark"));
                            dateofbill[i]= c.getString(c.getColumnIndex("Remarkdate"));
                            billday[i]= c.getString(c.getColumnIndex("day"));
                            billmonth[i]= c.getString(c.getColumnIndex("month"));
                            billgroup[i]= c.getString(c.getColumnIndex("Groupofbill"));
                        Double qty = 0.0;
                        Double mrpp = 0.0;
                        Double rr = 0.0;
                        Double totalcost=0.0;
                        // A line total is CostPerUnit times Quantity, both parsed as doubles. For
                        // example, "12.5" and "4" give 50.0, stored as "50.0". Non-numeric text
                        // makes parseDouble throw NumberFormatException, which the SQLiteException
                        // handler does not catch.
                        mrpp=Double.parseDouble(c.getString(c.getColumnIndex("CostPerUnit")));
                        qty=Double.parseDouble(c.getString(c.getColumnIndex("Quantity")));
                        totalcost = mrpp*qty;
                        totalx[i]= totalcost.toString();
                        totalcostofbill +=totalcost;
                        c.moveToNext();
                    }
                }
            }

            // The adapter receives only serial, name, cost, quantity and total. The other arrays
            // stay with the fragment for the click handler to read by position.
            adapterlist=new CustomListAdapterbill(this.getActivity(),billserial,billitemname,billitemcost,billitemquantity,totalx);
            lvList=(ListView)getView().findViewById(R.id.lvList);
            lvList.setAdapter(adapterlist);

            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // Packs every column of the clicked row into a Bundle under keys ending in x,
                    // using the click position as the array index.
                    Bundle b = new Bundle();
                    b.putString("serialx",billserial[position].toString());
                    b.putString("itemx",billitemname[position].toString());


                    b.putString("costx", billitemcost[position].toString() );

                    b.putString("quantityx",billitemquantity[position].toString() );

                    b.putString("cusx",billcustomername[position].toString());
                    b.putString("remx",billremark[position].toString());

                    b.putString("datex",dateofbill[position].toString());
                    b.putString("dayx", billday[position].toString());
                    b.putString("monthx", billmonth[position].toString());
                    b.putString("groupx",billgroup[position].toString());
                }
            });
        }

        catch (SQLiteException se )
        {
            // Reports the database error text in txtinfo in place of the list.
            txtinfo.setText( se.getMessage());
        }

    }

    /**
     * Builds the grouped list keyed by distinct _id. Row layout for two bills, with two items in
     * bill 1 and one in bill 2: the count is 3 plus 3 per bill, giving 9 rows. Indexes 0 to 4 hold
     * header, item, item, Total and blank for bill 1; indexes 5 to 8 hold header, item, Total and
     * blank for bill 2. It then sets the title to the sum of all item totals.
     */
    public void getbillwithbillnumber()
    {
        // This local shadows the field g. It keeps its value after the item loop finishes, and
        // that value is used as the position of the Total row.
        Integer g = 0;

        Integer o = 0;
        String query;
        Integer j;
        try {
            // If opening the database or counting fails, the method returns before any array is
            // sized, and the list keeps whatever adapter it had.
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            query = "SELECT count(Serial) FROM billtable" ;
            Cursor c = sampleDB.rawQuery(query, null);
            if (c != null) {
                c.moveToFirst();
                cnt =  c.getInt(0);
            }
            j=0;
            // The same distinct-_id query is run twice: first here, to count bills for sizing,
            // then again to fill the rows.
            query = "SELECT distinct(_id) FROM billtable" ;
        }
        catch (SQLiteException se )
        {
            // without the database there is nothing to list
            return;
        }
        try {
            Cursor cc = sampleDB.rawQuery(query, null);
            if(cc!=null)
            {
                if(cc.moveToFirst())
                {
                    do {
                        // each bill adds a header, a total and a blank row
                        cnt  = cnt + 1;
                        cnt=cnt+1;
                        cnt=cnt+1;
                        // j counts the bills, but only cnt feeds the array sizes.
                        j= j+1;

                    }while(cc.moveToNext());


                }
            }
        }
        catch (SQLiteException se )
        {
            txtinfo.setText( se.getMessage());

        }





        // The length is the total item count plus three rows per bill. This matches the rows
        // written only while the per-bill counts add up to the total count.
        billno = new String[cnt];
        billserial = new String[cnt];
        billitemname = new String[cnt];
        billitemcost = new String[cnt];

        billitemquantity = new String[cnt];
        billcustomername = new String[cnt];
        billremark = new String[cnt];
        dateofbill = new String[cnt];

        billday = new String[cnt];

        billmonth = new String[cnt];

        billgroup = new String[cnt];

        totalx = new String[cnt];


        // Reset here so a second call does not add onto the previous grand total.
        totalcostofbill=0.0;

        query = "SELECT distinct(_id) FROM billtable" ;
        try {
            Cursor ccillno = sampleDB.rawQuery(query, null);
            if(ccillno!=null)
            {
                if(ccillno.moveToFirst())
                {



                    do {

                        // The bill's _id read as an int. It is concatenated straight into the
                        // per-bill queries below.
                        billnumber = ccillno.getInt(0);
                        //initialize

                            billserial[o]="";
                            // Header row at index o. Its billno entry is left null, so clicking it
                            // opens nothing.
                            billitemname[o]="Bill No : ";
                            billitemcost[o]=billnumber.toString();
                            billitemquantity[o] ="";


                            billcustomername[o]="";
                            billremark[o]="";
                            dateofbill[o]="";
                            billday[o]="";

                            billmonth[o]="";

                            billgroup[o]="";







                        //now find how many serial in billnumber
                        Integer cntxxx=0;

                        String queryxxx =null;
                        // The number of items in this bill decides how many array slots the fill
                        // loop below uses.
                        queryxxx = "SELECT count(Serial) FROM billtable where _id = " +  billnumber ;
                        Cursor cv = sampleDB.rawQuery(queryxxx, null);
                        if (cv != null)
                        {
                            cv.moveToFirst();
                            cntxxx =  cv.getInt(0);
                        }
                        // Nowloop for how many serial numbers are input  (cntxxx)
                        totalcostofbillno=0.0;


                        try
                        {

                            // Reads this bill's rows in Serial order, so item rows appear in
                            // serial sequence under their header.
                            Cursor cc= sampleDB.rawQuery("SELECT _id, Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill  FROM billtable where _id = " + billnumber + " order by _id asc,  Serial asc", null);
                            if(cc!=null)
                            {
                                if (cc.moveToFirst())
                                {
                                    // Fills the slots just after the header. With o = 5 and cntxxx
                                    // = 1, the loop writes only g = 6 and ends with g = 7. The
                                    // loop is bounded by cntxxx rather than by the cursor running
                                    // out.
                                    for (g = o + 1; g < o + cntxxx+1; g = g + 1)
                                    {
                                        {
                                            billno[g]= cc.getString(cc.getColumnIndex("_id"));
                                            billserial[g]= cc.getString(cc.getColumnIndex("Serial"));
                                            billitemname[g]= cc.getString(cc.getColumnIndex("ItemName"));
                                            billitemcost[g]= cc.getString(cc.getColumnIndex("CostPerUnit"));
                                            billitemquantity[g]= cc.getString(cc.getColumnIndex("Quantity"));
                                            billcustomername[g]= cc.getString(cc.getColumnIndex("CustomerName"));
                                            billremark[g]= cc.getString(cc.getColumnIndex("Remark"));
                                            dateofbill[g]= cc.getString(cc.getColumnIndex("Remarkdate"));
                                            billday[g]= cc.getString(cc.getColumnIndex("day"));
                                            billmonth[g]= cc.getString(cc.getColumnIndex("month"));
                                            billgroup[g]= cc.getString(cc.getColumnIndex("Groupofbill"));
                                            Double qty = 0.0;
                                            Double mrpp = 0.0;
                                            Double rr = 0.0;
                                            Double totalcost=0.0;
                                            mrpp=Double.parseDouble(cc.getString(cc.getColumnIndex("CostPerUnit")));
                                            qty=Double.parseDouble(cc.getString(cc.getColumnIndex("Quantity")));
                                            totalcost = mrpp*qty;
                                            totalx[g]= totalcost.toString();
                                            totalcostofbill +=totalcost;
                                            // Each line total goes into both the grand total and
                                            // the current bill's sum.
                                            totalcostofbillno +=totalcost;

                                            cc.moveToNext();
                                        }
                                    }
                                }
                            }

                            // A new adapter and listener are installed once per bill inside the
                            // loop. The pair set during the last bill is the one left on the list.
                            adapterlist=new CustomListAdapterbill(this.getActivity(),billserial,billitemname,billitemcost,billitemquantity,totalx);
                            lvList=(ListView)getView().findViewById(R.id.lvList);
                            lvList.setAdapter(adapterlist);

                            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
                            {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                                {
                                    Bundle b = new Bundle();
                                    // Only item rows carry a billno value, so header, total and
                                    // blank rows fall through to the else branch.
                                    if (billno[position]!=null)
                                    {
                                        // billno holds the _id text, so parseInt turns it back
                                        // into the bill number that is passed on as serialx.
                                        bn= Integer.parseInt(billno[position]);
                                        b.putString("serialx", bn.toString());

                                        b.putString("cusx", billcustomername[position].toString());

                                        b.putString("datex", dateofbill[position].toString());


                                        // Opens billdetail with the clicked row's bill number,
                                        // customer and date as extras.
                                        Intent intObj = new Intent(getActivity(), billdetail.class);
                                        intObj.putExtras(b);
                                        startActivity(intObj);


                                    }
                                    else
                                    {
                                        bn=0;
                                    }
                                }
                            });


                           }
                        catch (SQLiteException se )
                        {
                            txtinfo.setText( se.getMessage());
                        }

                        // After the fill loop, g is one past the last item, for example 3 after
                        // items at 1 and 2. That slot becomes the Total row.
                        o=g;

                                billserial[o]="";
                                billitemname[o]="Total : ";


                                billitemcost[o]="" ;

                                billitemquantity[o] ="";


                                billcustomername[o]="";

                                billremark[o]="";
                                dateofbill[o]="";

                                billday[o]="";

                                billmonth[o]="";

                                billgroup[o]="";


                               // Shows this bill's sum, for example "150.0" for items of 50.0 and
                               // 100.0.
                               totalx[o]= totalcostofbillno.toString();




                        // The blank separator sits right after the Total row. Its totalx entry
                        // stays null.
                        o=o+1;
                        billserial[o]="";
                        billitemname[o]="";

                        billitemcost[o]="";


                        billitemquantity[o] ="";

                        billcustomername[o]="";
                        billremark[o]="";
                        dateofbill[o]="";

                        billday[o]="";

                        billmonth[o]="";

                        billgroup[o]="";

                        // o now points at the next bill's header slot, which is 5 in the two-bill
                        // example.
                        o=o+1;

                    } while(ccillno.moveToNext());


                }

                // The title shows the sum of every item, for example "Total Cost   150.0". It is
                // set only when the distinct query returned a cursor.
                getActivity().setTitle("Total Cost   "+totalcostofbill.toString());

            }

        }


        catch (SQLiteException se )
        {
            // stop building the list without reporting
        }



    }


    /**
     * Same grouped layout and click behaviour as getbillwithbillnumber, but the bills are grouped
     * on the distinct SN values, and the per-group item count comes from SN.
     */
    public void getallbill()
    {
        Integer g = 0;

        Integer o = 0;
        // These calls run outside any try block, so an SQLiteException here reaches the caller
        // instead of txtinfo.
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query = "SELECT count(Serial) FROM billtable" ;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            cnt =  c.getInt(0);

        }
        Integer j=0;
        // SN values here play the role that _id plays in getbillwithbillnumber: one header, total
        // and blank row per distinct value.
        query = "SELECT distinct(SN) FROM billtable" ;
        try
        {
            Cursor cc = sampleDB.rawQuery(query, null);
            if(cc!=null)
            {
                if(cc.moveToFirst())
                {
                    do {
                        // each bill adds a header, a total and a blank row
                        cnt  = cnt + 1;
                        cnt=cnt+1;
                        cnt=cnt+1;
                        j= j+1;

                    }while(cc.moveToNext());


                }
            }
        }
        catch (SQLiteException se )
        {
            txtinfo.setText( se.getMessage());



        }





        billno = new String[cnt];

        billserial = new String[cnt];
        billitemname = new String[cnt];
        billitemcost = new String[cnt];

        billitemquantity = new String[cnt];
        billcustomername = new String[cnt];
        billremark = new String[cnt];
        dateofbill = new String[cnt];

        billday = new String[cnt];

        billmonth = new String[cnt];

        billgroup = new String[cnt];
        totalx = new String[cnt];


        totalcostofbill=0.0;

        query = "SELECT distinct(SN) FROM billtable" ;
        try {
            Cursor ccillno = sampleDB.rawQuery(query, null);
            if(ccillno!=null)
            {
                if(ccillno.moveToFirst())
                {

                    do {

                        billnumber = ccillno.getInt(0);
                        //initialize

                            billserial[o]="";
                            billitemname[o]="Bill No : ";
                            billitemcost[o]=billnumber.toString();
                            billitemquantity[o] ="";


                            billcustomername[o]="";
                            billremark[o]="";
                            dateofbill[o]="";
                            billday[o]="";

                            billmonth[o]="";
                            billgroup[o]="";







                        //now find how many serial in billnumber
                        Integer cntxxx=0;

                        String queryxxx =null;
                        // The group size, and with it the number of slots the fill loop below
                        // claims, is counted by SN.
                        queryxxx = "SELECT count(Serial) FROM billtable where SN = " +  billnumber ;
                        Cursor cv = sampleDB.rawQuery(queryxxx, null);
                        if (cv != null)
                        {
                            cv.moveToFirst();
                            cntxxx =  cv.getInt(0);

                        }

                        totalcostofbillno=0.0;


                        try
                        {
                            Cursor c1= sampleDB.rawQuery("SELECT _id, Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill  FROM billtable where _id = " + billnumber + " order by _id asc,  Serial asc", null);
                            if(c1!=null)
                            {
                                if (c1.moveToFirst())
                                {
                                    // Claims cntxxx slots after the header, reading the cursor one
                                    // row per slot.
                                    for (g = o + 1; g < o + cntxxx+1; g = g + 1)
                                    {
                                        {
                                            billno[g]= c1.getString(c1.getColumnIndex("_id"));
                                            billserial[g]= c1.getString(c1.getColumnIndex("Serial"));
                                            billitemname[g]= c1.getString(c1.getColumnIndex("ItemName"));
                                            billitemcost[g]= c1.getString(c1.getColumnIndex("CostPerUnit"));
                                            billitemquantity[g]= c1.getString(c1.getColumnIndex("Quantity"));
                                            billcustomername[g]= c1.getString(c1.getColumnIndex("CustomerName"));
                                            billremark[g]= c1.getString(c1.getColumnIndex("Remark"));
                                            dateofbill[g]= c1.getString(c1.getColumnIndex("Remarkdate"));
                                            billday[g]= c1.getString(c1.getColumnIndex("day"));
                                            billmonth[g]= c1.getString(c1.getColumnIndex("month"));
                                            billgroup[g]= c1.getString(c1.getColumnIndex("Groupofbill"));
                                            Double qty = 0.0;
                                            Double mrpp = 0.0;
                                            Double rr = 0.0;
                                            Double totalcost=0.0;
                                            mrpp=Double.parseDouble(c1.getString(c1.getColumnIndex("CostPerUnit")));
                                            qty=Double.parseDouble(c1.getString(c1.getColumnIndex("Quantity")));
                                            totalcost = mrpp*qty;
                                            totalx[g]= totalcost.toString();
                                            totalcostofbill +=totalcost;
                                            totalcostofbillno +=totalcost;

                                            c1.moveToNext();
                                        }
                                    }
                                }
                            }

                            adapterlist=new CustomListAdapterbill(this.getActivity(),billserial,billitemname,billitemcost,billitemquantity,totalx);
                            lvList=(ListView)getView().findViewById(R.id.lvList);
                            lvList.setAdapter(adapterlist);

                            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
                            {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                                {
                                    Bundle b = new Bundle();
                                    if (billno[position]!=null)
                                    {
                                        bn= Integer.parseInt(billno[position]);
                                        b.putString("serialx", bn.toString());

                                        b.putString("cusx", billcustomername[position].toString());

                                        b.putString("datex", dateofbill[position].toString());


                                        Intent intObj = new Intent(getActivity(), billdetail.class);
                                        intObj.putExtras(b);
                                        startActivity(intObj);


                                    }
                                    else
                                    {
                                        bn=0;
                                    }
                                }
                            });


                        }
                        catch (SQLiteException se )
                        {
                            txtinfo.setText( se.getMessage());
                        }

                        // Moves to the slot after the last item filled, which becomes this group's
                        // Total row.
                        o=g;


                                billserial[o]="";
                                billitemname[o]="Total : ";


                                billitemcost[o]="" ;
                                billitemquantity[o] ="";


                                billcustomername[o]="";

                                billremark[o]="";
                                dateofbill[o]="";
                                billday[o]="";
                                billmonth[o]="";

                                billgroup[o]="";
                                // Writes this group's sum into the Total row, next to the "Total :
                                // " label.
                                totalx[o]= totalcostofbillno.toString();



                        o=o+1;
                        billserial[o]="";
                        billitemname[o]="";

                        billitemcost[o]="";
                        billitemquantity[o] ="";

                        billcustomername[o]="";
                        billremark[o]="";
                        dateofbill[o]="";

                        billday[o]="";

                        billmonth[o]="";
                        billgroup[o]="";
                        // Skips past the blank row so the next group's header starts at a fresh
                        // index.
                        o=o+1;

                    } while(ccillno.moveToNext());


                }
                // Shows the sum over all groups, computed the same way as in
                // getbillwithbillnumber.
                getActivity().setTitle("Total Cost   "+totalcostofbill.toString());
            }
        }


        catch (SQLiteException se )
        {
            // stop building the list without reporting
        }



    }


    }
