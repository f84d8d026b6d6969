/*
 * Fragment that keeps a SQLite table of charges: a form adds a row, a spinner of SN values picks a
 * row to load into the form or delete, and a list shows name, SN and value for every row.
 * onCreateView binds the widgets, loads the list, sets the count title and fills the SN spinner;
 * save and delete then change the table and run those refreshes again. All reads and writes go
 * through the sampleDB field, and most methods close and reopen it first. getiddata and getbillsn
 * use sampleDB as they find it, so a method that opens it must run before them.
 */
package www.echonet.in.society;

import android.app.Dialog;
import android.content.Context;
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

public class a_create_charge  extends Fragment {


    	/**
    	 * sampleDB starts as the shared zcommon.sampleDB handle and is replaced by a handle this
    	 * fragment opens itself on the first reopen; SN, TYPEOFCHARGES and VALUEofCHARGES hold the
    	 * last row written or loaded.
    	 */
    	Integer SN=0;String TYPEOFCHARGES="-";Integer VALUEofCHARGES=0;String  tableName="charges";    String dbName=zcommon.commondatabase; SQLiteDatabase sampleDB=zcommon.sampleDB;

    private static Context context;
    ListView lst;
    /**
     * Backing list for the SN spinner; getiddata clears and refills it on each refresh instead of
     * creating a new one.
     */
    ArrayList<String> results = new ArrayList<String>();
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    String query;
    TextView txtwelcome,txtinfo;Button btnsavedata;
    Button btndelete;
    EditText txtvalue,  txtcharges,txttax,txtChargeValuePercentage,txtRemark;
    Dialog dialog,dialogyesno;
    Spinner spsn,cmbtype,CalculateLateFeeYESNo,Taxable;
   @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy(){
        closeOwnedDB();
        super.onDestroy();
    }
    /**
     * Closes only a handle this fragment opened, never zcommon.sampleDB, so reopening in the
     * methods below does not pile up open handles and onDestroy leaves the shared one open.
     */
    private void closeOwnedDB(){
        if (sampleDB != null && sampleDB != zcommon.sampleDB && sampleDB.isOpen()) { sampleDB.close(); }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view=inflater.inflate(R.layout.a_create_charges, container, false);
        spsn = (Spinner) view.findViewById(R.id.spsn);
        cmbtype=(Spinner)view.findViewById(R.id.cmbtype);
         Taxable=(Spinner)view.findViewById(R.id.Taxable);
        CalculateLateFeeYESNo=(Spinner)view.findViewById(R.id.CalculateLateFeeYESNo);
        txtinfo=(TextView)  view.findViewById(R.id.txtinfo);
        txtwelcome=(TextView)  view.findViewById(R.id.txtwelcome);
        txtcharges=(EditText)view.findViewById(R.id.txtcharges);
        txtvalue=(EditText)view.findViewById(R.id.txtvalue);

        txtChargeValuePercentage=(EditText)view.findViewById(R.id.txtChargeValuePercentage);
        txttax=(EditText)view.findViewById(R.id.txttax);
        txtRemark=(EditText)view.findViewById(R.id.txtRemark);

        btnsavedata=(Button)view.findViewById(R.id.btnsavedata);
        btndelete=(Button)view.findViewById(R.id.btndelete);
        lst=(ListView)view.findViewById(R.id.lst);
        txtinfo.setText("");

        // dropdowns
        ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(),R.array.howto, android.R.layout.simple_spinner_item);
        adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cmbtype.setAdapter(adapterms);

        ArrayAdapter<CharSequence> adaptermsOne = ArrayAdapter.createFromResource(getActivity(),R.array.YesNo, android.R.layout.simple_spinner_item);
        adaptermsOne.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Taxable.setAdapter(adaptermsOne);
        ArrayAdapter<CharSequence> adaptermsOneA = ArrayAdapter.createFromResource(getActivity(),R.array.YesNo, android.R.layout.simple_spinner_item);
        adaptermsOneA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        CalculateLateFeeYESNo.setAdapter(adaptermsOneA);


        // Runs before getcount, so the title set here ("Total n") is replaced at once by
        // getcount's "Total Data n".
        getdatalistthreecol("ChargesName","SN","Value_");

        try
        {
            // getiddata queries sampleDB without opening it, so it depends on the handle getcount
            // has just reopened.
            getcount();
            getiddata();
        }
        catch(SQLiteException se)
        {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }
        // save data
        Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                // After a save only the spinner and list are refreshed; getcount is not called, so
                // the title ends as the list's "Total n".
                adddata();
                getiddata();
                getdatalistthreecol("ChargesName","SN","Value_");
            }});
        //delete
        btndelete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view)
            {

                // Delete goes ahead only when the selection is a number, so the "Select SN"
                // placeholder at position 0 fails isNumeric and the click does nothing.
                boolean yy=false;
                try
                {
                    String aa=spsn.getSelectedItem().toString();
                    yy=isNumeric(aa);
                }
                catch(SQLiteException se)
                {
                    Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                if(yy==false){return;}

                txtinfo.setText("");
                dialogyesno= new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");dialogyesno.show();
                Button btnyes=(Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view)
                    {
                        dialogyesno.dismiss();
                        // The selection is read again when Yes is pressed, so if the spinner
                        // changed while the dialog was open, the newly selected SN is deleted.
                        deletedata(spsn.getSelectedItem().toString());
                    }});
                Button btnno=(Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view)
                    {
                        Toast.makeText(getActivity(),"Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }});
            }
        });
        return view;

    }
    public void getcount()
    {
        closeOwnedDB();
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        // The title shows the row count. After deleting SN 3 from rows 1 to 5 it reads 4.
        query = "SELECT COUNT(*) FROM " + tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            // COUNT(*) always yields exactly one row, so moving to the first row is enough to read
            // the count.
            c.moveToFirst();
            Integer i = c.getInt(0);
            getActivity().setTitle("Total Data   "+i.toString());
            c.close();
        }

    }
    /**
     * Returns one more than the largest SN in the table, e.g. SNs 1, 2 and 5 give 6; on an empty
     * table MAX is NULL, getInt reads it as 0, and the result is 1.
     */
    public Integer getlastid()
    {
        closeOwnedDB();
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        Integer i = 1;
        query = "SELECT MAX(SN) FROM " + tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            i = c.getInt(0);
            // Because the next SN follows the current maximum, deleting the highest row lets its
            // SN be handed out again, while gaps left by lower deletions stay unused.
            i=i+1;
            c.close();
        }
        return i;
    }
    /**
     * Loads the charge name and value of the row whose SN is idx into the form; idx comes from the
     * SN spinner and is placed straight into the SQL text.
     */
    public void getdetailsaspercursor(String idx)
    {
        try
        {
            closeOwnedDB();
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            Cursor c = sampleDB.rawQuery("SELECT ChargesName,Value_ FROM "+ tableName +"   where SN = "+idx+"", null);
            c.moveToFirst();

            TYPEOFCHARGES = c.getString(0);
            // Value_ is read as an integer, so under SQLite's conversion a stored 12.5 appears in
            // the form as 12.
            VALUEofCHARGES = c.getInt(1);
            c.close();
            txtcharges.setText(TYPEOFCHARGES);
            txtvalue.setText(VALUEofCHARGES.toString());

        }
        catch(SQLiteException se)
        {
            Toast.makeText(getActivity(),  se.getMessage(), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Reads the form, fills blanks with defaults and inserts one row whose SN is chosen by
     * getlastid; a blank charge name stops the insert with a toast.
     */
    public void adddata()
    {
        // Fields are looked up again from the activity's view tree before being read, rather than
        // using the ones bound in onCreateView.
        txtcharges=(EditText)getActivity().findViewById(R.id.txtcharges);
        txtvalue=(EditText)getActivity().findViewById(R.id.txtvalue);

        txtChargeValuePercentage=(EditText)getActivity().findViewById(R.id.txtChargeValuePercentage);
        txttax=(EditText)getActivity().findViewById(R.id.txttax);
        txtRemark=(EditText)getActivity().findViewById(R.id.txtRemark);

        // A blank value becomes "0" before the name check, so the value field shows 0 even when
        // the save then stops for a missing name.
        txtinfo.setText("");if(txtvalue.getText().toString().equalsIgnoreCase("")){txtvalue.setText("0");}
        if(txtcharges.getText().toString().equalsIgnoreCase("")){Toast.makeText(getActivity(),"Please write Charges Name", Toast.LENGTH_LONG).show();return;}

        ///if blank pass zero (remark gets "-")
        if(txtChargeValuePercentage.getText().toString().equalsIgnoreCase("")){txtChargeValuePercentage.setText("0");}
        if(txttax.getText().toString().equalsIgnoreCase("")){txttax.setText("0");}
        if(txtRemark.getText().toString().equalsIgnoreCase("")){txtRemark.setText("-");}

        // getlastid also reopens sampleDB, so the insert below runs on that freshly opened handle.
        SN=getlastid();


        // text values are bound as arguments
        String insertstring = SN + ", ?,  ?, ?, ?,  ?, ?,  ?,  ?";

        try
        {
            // Columns are filled by position: SN, name, type, percentage, value, taxable, tax,
            // late-fee choice, remark, so the table must have exactly these nine columns in this
            // order. Number fields go through toNumberArg, e.g. value "0" is bound as the long 0.
            sampleDB.execSQL("INSERT INTO "+ tableName+" Values ("+insertstring+");", new Object[]{txtcharges.getText().toString(), String.valueOf(cmbtype.getSelectedItem()), toNumberArg(txtChargeValuePercentage.getText().toString()), toNumberArg(txtvalue.getText().toString()), String.valueOf(Taxable.getSelectedItem()), toNumberArg(txttax.getText().toString()), String.valueOf(CalculateLateFeeYESNo.getSelectedItem()), txtRemark.getText().toString()});
            Toast.makeText(getActivity(),"Data Saved", Toast.LENGTH_LONG).show();
            // Only the name and value are cleared after saving; type, percentage, tax, remark and
            // the spinners keep their last entries.
            txtcharges.setText("");
            txtvalue.setText("");
            //Clear text......
        }
        catch(SQLiteException se)
        {
            txtinfo.setText("Error "+se.getMessage().toString());
        }

    }

    /**
     * Deletes the row with SN idx and then refreshes title, spinner and list; the list runs last,
     * so the title ends as "Total n", not "Total Data n".
     */
    public void deletedata(String idx)
    {
        try
        {

            closeOwnedDB();
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            String updatestring ="delete from "+ tableName+" where SN = "+idx+"";
            sampleDB.execSQL(updatestring);
            Toast.makeText(getActivity(),"Data Deleted",  Toast.LENGTH_LONG).show();
            getcount();
            getiddata();
            getdatalistthreecol("ChargesName","SN","Value_");

        }
        catch(SQLiteException se)
        {
            txtinfo.setText("Not Deleted");
        }
    }
    public void getbillsn()
    {
        // Builds a spinner of distinct charge names, newest name first in reverse alphabetical
        // order, headed by a "Bill No" entry.
        ArrayList<String> arraybillnumber = new ArrayList<String>();
        arraybillnumber.clear();
        spsn = (Spinner) getActivity().findViewById(R.id.spsn);
        arraybillnumber.clear();
        arraybillnumber.add("Bill No");
        // Uses sampleDB as it stands, without reopening it first.
        try{Cursor c = sampleDB.rawQuery("SELECT distinct(ChargesName) FROM charges order by ChargesName desc", null);
            if (c != null && c.moveToFirst())
            {
                do
                {String firstName = c.getString(c
                        .getColumnIndex("ChargesName"));  arraybillnumber.add(firstName);
                }while (c.moveToNext()); }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, arraybillnumber);
            spsn.setAdapter(adapter);

            spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {

                    String status= String.valueOf(spsn.getSelectedItem());
                    if(status != "Bill No"){

                        Bundle b = new Bundle();
                        if(spsn.getSelectedItem().toString() != "Bill No") {
                            b.putString("SN", spsn.getSelectedItem().toString().toString());
                        }

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


        }
        catch(SQLiteException se)
        {
            txtinfo.setText(se.getMessage());
        }
    }

    public void getiddata()
    {
      // Position 0 is always the "Select SN" placeholder; the SNs follow in ascending order, e.g.
      // rows 3, 1, 2 give Select SN, 1, 2, 3.
      results.clear();
    results.add("Select SN");
        try{Cursor c = sampleDB.rawQuery("SELECT SN FROM "+ tableName +" order by sn asc", null);
            if (c != null && c.moveToFirst())
            {
                do
                {
                    String firstName = c.getString(c
                            .getColumnIndex("SN"));
                    results.add(firstName);
                }while (c.moveToNext()); }
            if (c != null) c.close();
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, results);
            try
            {spsn.setAdapter(adapter);
            }
            catch(SQLiteException se)
            {
                txtinfo.setText(se.getMessage());
            }

        }
        catch(SQLiteException se)
        {
            txtinfo.setText(se.getMessage());
        }
        // Selecting any entry other than the placeholder loads that row into the form through
        // getdetailsaspercursor.
        spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {

                String status= String.valueOf(spsn.getSelectedItem());
                if(status != "Select SN"){
                    getdetailsaspercursor(status);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });



    }
    /**
     * Two-column form of getdatalistthreecol: it sizes arrays by the count of non-null values in
     * onecol and reads rows ordered by onecol ascending.
     */
    public void getdatalist(String onecol,String twocol)
    {
        Integer cnt=0;
        ListView lst=(ListView)  getActivity().findViewById(R.id.lst);
        // Opens a new handle without closing the previous one through closeOwnedDB.
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query2 = "SELECT count( "+onecol+" ) FROM " + tableName;
        Cursor c = sampleDB.rawQuery(query2, null);
        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            getActivity().setTitle("Total  "+cnt.toString());
        }
        String[] firstcolumn=new String[cnt];
        String[] secondcolumn=new String[cnt];
        try{Cursor c1 = sampleDB.rawQuery("SELECT "+onecol+","+twocol+"  FROM " + tableName +" order by "+onecol+"  asc", null); Integer i1;
            if (c1 != null && c1.moveToFirst())
            {
                // The loop stops at cnt even when the query returns more rows, so arrays never
                // overflow.
                for(i1=0;i1<cnt;i1++)
                {
                    firstcolumn[i1]= c1.getString(c1.getColumnIndex(onecol));
                    secondcolumn[i1]= c1.getString(c1.getColumnIndex(twocol));
                    c1.moveToNext();
                }
            }
            CustomListAdaptertwo adapterlistchk=new CustomListAdaptertwo(getActivity(), secondcolumn, firstcolumn);
            lst.setAdapter(adapterlistchk);
            /////on item click
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override  public void onItemClick(AdapterView<?> parent, View view,  int position, long id)
                {
                }
            });


        }
        catch(SQLiteException se)
        {
            txtinfo.setText(se.getMessage());
        }

    }
    ///fetch three columns
    public void getdatalistthreecol(String onecol,String twocol,String threecol)
    {
        Integer i1;Integer cnt=0;
        try
        {
            closeOwnedDB();
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        }
        catch(SQLiteException se)
        {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }

        // count(column) skips NULLs, so cnt counts rows with a non-null name, not all rows.
        String query2 = "SELECT count( "+onecol+" ) FROM " + tableName;
        Cursor c=null;

        try
        {
             c = sampleDB.rawQuery(query2,null);
        }
        catch(SQLiteException se)
        {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
        try
        {
            if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            getActivity().setTitle("Total  "+cnt.toString());
            c.close();
        }}
        catch(SQLiteException se)
        {
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Arrays are sized by cnt; if one of five rows has a NULL name, cnt is 4 and only the
        // first four rows in SN order are shown, leaving out the lowest SN.
        String[] firstcolumn=new String[cnt];String[] secondcolumn=new String[cnt];String[] thirdcolumn=new String[cnt];
        // Rows are ordered by the second column, SN, descending, so SNs 1, 2 and 3 are listed as
        // 3, 2, 1.
        try{Cursor c1 = sampleDB.rawQuery("SELECT "+onecol+","+twocol+","+threecol+"  FROM " + tableName +" order by "+twocol+"  desc", null);
            if (c1 != null && c1.moveToFirst())
            {
                for(i1=0;i1<cnt;i1++)
                {
                    firstcolumn[i1]= c1.getString(c1.getColumnIndex(onecol));
                    secondcolumn[i1]= c1.getString(c1.getColumnIndex(twocol));
                    thirdcolumn[i1]= c1.getString(c1.getColumnIndex(threecol));
                    c1.moveToNext();
                }
            }
            if (c1 != null) c1.close();
            // The adapter takes SN first, then name, then value, a different order from the
            // query's columns.
            CustomListAdapterthree adapterlistchk=new CustomListAdapterthree(getActivity(), secondcolumn, firstcolumn,thirdcolumn);
            lst.setAdapter(adapterlistchk);
            /////on item click
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override  public void onItemClick(AdapterView<?> parent, View view,  int position, long id)
                {
                }
            });


        }
        catch(SQLiteException se)
        {
            txtinfo.setText(se.getMessage());
        }


    }

    /**
     * Returns today's day of month as two digits, e.g. "07" on the seventh.
     */
    public String gettodayday()
    {
        Calendar caa=Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String formattedDate=df.format(caa.getTime());
        return formattedDate;
    }
    /**
     * Returns today's month as its abbreviated name in the device's default locale.
     */
    public String gettodaymonth()
    {
        Calendar caa=Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("MMM");
        String formattedDate=df.format(caa.getTime());
        return formattedDate;
    }
    /**
     * Accepts an optional sign, optional digits, an optional dot, and at least one final digit:
     * "12", "-3.5" and ".5" pass, while "5.", "", null and "Select SN" fail.
     */
    public boolean isNumeric(String s) {
        return s != null && s.matches("[-+]?\\d*\\.?\\d+");
    }

    /**
     * Tries a whole number first, then a decimal, after trimming: "12" gives Long 12 and " 2.5 "
     * gives Double 2.5. Anything else, such as "abc", is returned untrimmed as the original string
     * and bound as text.
     */
    private Object toNumberArg(String s) {
        String t = s.trim();
        try { return Long.valueOf(t); } catch (NumberFormatException e) { }
        try { return Double.valueOf(t); } catch (NumberFormatException e) { }
        return s;
    }

}
