/*
 * Keeps a table of expenditure heads in an on-device SQLite database. Each row holds a serial
 * number, an upper-cased charge name and an integer value. When the view is built, the highest
 * serial number goes to the activity title, every serial number fills the spinner, and charge
 * names with serial numbers fill the list, newest first. Saving inserts a row one above the
 * current maximum serial; deleting goes through a yes/no dialog, and picking a serial loads that
 * row into the fields. All queries share the sampleDB field, which most methods reopen before use,
 * so getiddata relies on an earlier call having opened it.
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

public class a_expenditure_head extends Fragment {
    Spinner spsn;
    TextView txtinfo,txtwelcome;
    EditText txtcharges,txtvalue;
    Button btndelete,btnall,btnsavedata;


    Dialog dialog,dialogyesno;


    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    String query;
    /**
     * SN, CHARGES and VALUEofCHARGES hold the row last read or written; the defaults "-" and 0
     * match the placeholders adddata writes for empty input.
     */
    Integer SN=0;
    String CHARGES="-";
    Integer VALUEofCHARGES=0;
    /**
     * Every query concatenates this name, and the insert in adddata assumes its columns are
     * ordered SN, CHARGES, VALUEofCHARGES.
     */
    String tableName="expenditure";
    private static Context context;
    String dbName=zcommon.commondatabase;
    /**
     * Shared handle reassigned by most methods; getiddata and the insert in adddata use whatever
     * an earlier call opened.
     */
    SQLiteDatabase sampleDB = null;
    /**
     * Backs the spinner; index 0 is always the "Select SN" prompt, so spinner positions run one
     * ahead of the rows.
     */
    ArrayList<String> results = new ArrayList<String>();
    ListView lst;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.a_expenditure_head, container, false);


        spsn= (Spinner) view.findViewById(R.id.spsn);

        txtinfo= (TextView) view.findViewById(R.id.txtinfo);
        txtwelcome= (TextView) view.findViewById(R.id.txtwelcome);

        txtcharges= (EditText) view.findViewById(R.id.txtcharges);
        txtvalue= (EditText) view.findViewById(R.id.txtvalue);

        btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btndelete = (Button) view.findViewById(R.id.btndelete);
        btnall = (Button) view.findViewById(R.id.btnall);

        lst= (ListView) view.findViewById(R.id.lst);

        txtinfo.setText("");
        // Order matters: getcount opens sampleDB, and getiddata then queries through that handle
        // without opening it itself.
        try{
            getcount();
            getiddata();
            getdatalistthreecol("CHARGES", "SN", "VALUEofCHARGES");
        }catch (SQLiteException se ) {
            Toast.makeText(getActivity().getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
        }

        // This local lookup returns the same view as the field and shadows it inside onCreateView.
        Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                adddata();
                // Rebuilding the spinner after the insert makes the new serial number selectable
                // at once.
                getiddata();
            }
        });

        Button btnall = (Button) view.findViewById(R.id.btnall);
        btnall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });

        Button btndelete = (Button) view.findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                txtinfo.setText("");
                // A fresh dialog is built on every tap, and its two buttons are wired each time it
                // is shown.
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();

                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // The spinner's current text is passed on as the serial number to delete.
                        deletedata(spsn.getSelectedItem().toString());
                    }
                });

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity().getApplicationContext(),
                                "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });
        return view;
    }
    /**
     * Uses MAX(SN), not a row count, so rows with serials 1, 2 and 5 give the title "Total Data
     * 5".
     */
    public void getcount(){
        sampleDB =  getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        query="SELECT MAX(SN) FROM "+tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            Integer i=c.getInt(0);
            getActivity().setTitle("Total Data   "+ i.toString());
        }
    }
    /**
     * Returns the next serial number; with rows 3 and 7 the maximum is 7 and 8 is returned. It
     * also reopens sampleDB, which adddata's insert then uses.
     */
    public Integer getlastid(){
        sampleDB =  getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        Integer i=1;
        query="SELECT MAX(SN) FROM "+tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            i=c.getInt(0);
            i++;
        }
        return  i;
    }
    /**
     * idx is placed directly into the WHERE clause, and only the first matching row is read into
     * the fields and the shared state.
     */
    public  void getdetailsaspercursor(String idx){
        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            Cursor c = sampleDB.rawQuery("SELECT CHARGES,VALUEofCHARGES FROM " + tableName
                    + "   where SN = " + idx, null);
            c.moveToFirst();
            CHARGES = c.getString(0);
            VALUEofCHARGES = c.getInt(1);
            txtcharges.setText(CHARGES);
            txtvalue.setText(VALUEofCHARGES.toString());
        } catch (SQLiteException se ) {
            Toast.makeText(getActivity(),se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Empty inputs are first replaced in the text fields themselves with "0" and "-", so the reads
     * below never see an empty string.
     */
    public  void  adddata() {
        txtinfo.setText("");
        if(txtvalue.getText().toString().equalsIgnoreCase("")==true){
            txtvalue.setText("0");
        }
        if(txtcharges.getText().toString().equalsIgnoreCase("")==true){
            txtcharges.setText("-");
        }
        // Must run before execSQL because getlastid is what opens sampleDB for the insert.
        SN=getlastid();
        // Charge names are stored upper-cased, so "rent" is saved as "RENT".
        CHARGES=txtcharges.getText().toString().toUpperCase();
        VALUEofCHARGES=Integer.valueOf(txtvalue.getText().toString());
        try {
            // values are bound so that user text cannot alter the statement
            sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?);",
                    new Object[]{SN, CHARGES, VALUEofCHARGES});

            // After a successful insert the list is reloaded, and only the charge field is
            // cleared, which leaves the value for the next entry.
            Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
            getdatalistthreecol("CHARGES", "SN", "VALUEofCHARGES");
            txtcharges.setText("");
        }catch (SQLiteException se ) {
            // Any SQLiteException from the insert, such as a constraint failure, is reported to
            // the user as "Already Exist".
            txtinfo.setText("Already Exist");
        }
    }
    public void deletedata(String idx) {
        try {
            sampleDB =  getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            // idx is the spinner text, placed directly into the statement.
            String updatestring= "delete from "+ tableName  + " where SN = " +  idx;
            sampleDB.execSQL(updatestring);
            txtcharges.setText("");
            Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
            // The refresh order is title, then spinner, then list, all through the handle reopened
            // above.
            getcount();
            getiddata();
            getdatalistthreecol("CHARGES", "SN", "VALUEofCHARGES");
        }catch(SQLiteException se) {
            txtinfo.setText("Not Deleted");
        }
    }
    /**
     * Rebuilds the spinner from scratch: the prompt first, then every SN in ascending order.
     */
    public void getiddata() {

        results.clear();
        results.add("Select SN");
        ArrayAdapter<String> adapter =null;
        try {
            Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName + " order by sn asc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String firstName = c.getString(c.getColumnIndex("SN"));
                        results.add(firstName);
                    } while (c.moveToNext());
                }
            }
            adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
            spsn.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        // A new listener replaces the previous one on each call, so repeated refreshes do not
        // stack handlers.
        spsn.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        // The selected text is the serial number itself; any entry other than the
                        // prompt loads that row into the fields.
                        String position=String.valueOf(spsn.getSelectedItem());
                        if(position!="Select SN"){
                            getdetailsaspercursor(position);
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                }
        );
    }
    /**
     * count(col) skips NULLs in onecol, and that count sizes the arrays, so at most cnt rows are
     * read from the ordered query. The rows are sorted ascending by twocol.
     */
    public  void getdatalist(String onecol,String twocol){
        Integer cnt=0;
        // Looks the list up through the activity rather than using the lst field.
        ListView lst = (ListView) getActivity().findViewById(R.id.lst);
        sampleDB =  getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query="SELECT count( "+ onecol +" ) FROM "+tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            cnt=c.getInt(0);
            getActivity().setTitle("Total  "+ cnt.toString());
        }
        String[] firstcolumn = new String[cnt];
        String[] secondcolumn = new String[cnt];
        try{
            c = sampleDB.rawQuery("SELECT "+ onecol +"," + twocol +"  FROM " + tableName
                    + " order by " + twocol + "  asc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    for (Integer i=0; i<cnt; i++){

                        firstcolumn[i]=(c.getString(c.getColumnIndex(onecol)));
                        secondcolumn[i]=(c.getString(c.getColumnIndex(twocol)));
                        c.moveToNext();
                    }
                }
            }

            // The adapter takes the twocol values first and the onecol values second.
            CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(getActivity(),secondcolumn,firstcolumn);
            lst.setAdapter(adapterlistchk);
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                }
            });
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }
    /**
     * Works like getdatalist, but sorts descending by twocol and uses the lst field. The arrays
     * follow that order, so rows (1, RENT) and (2, WATER) give serials [2, 1] and names [WATER,
     * RENT].
     */
    public  void getdatalistthreecol(String onecol,String twocol, String threecol){
        Integer cnt=0;
        sampleDB =  getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query="SELECT count( "+ onecol +" ) FROM "+tableName;
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            cnt=c.getInt(0);
            getActivity().setTitle("Total  "+ cnt.toString());
        }
        // The array length comes from the count query above, and the loop below never reads past
        // it.
        String[] firstcolumn = new String[cnt];
        String[] secondcolumn = new String[cnt];
        String[] thirdcolumn = new String[cnt];
        try{
            c = sampleDB.rawQuery("SELECT "+ onecol +"," + twocol +","+ threecol +"  FROM " + tableName
                    + " order by " + twocol + "  desc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    for (Integer i=0; i<cnt; i++){
                        firstcolumn[i]=(c.getString(c.getColumnIndex(onecol)));
                        secondcolumn[i]=(c.getString(c.getColumnIndex(twocol)));
                        thirdcolumn[i]="";
                        c.moveToNext();

                    }
                }
            }
            // Only the serial and charge arrays reach the adapter, serials first.
            CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(getActivity(),secondcolumn,firstcolumn);
            lst.setAdapter(adapterlistchk);
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                }
            });
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }
    /**
     * Returns today's day of the month as two digits, for example "05" on the fifth.
     */
    public String gettodayday(){
        Calendar caa = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String formattedDate = df.format(caa.getTime());
        return  formattedDate;
    }
    /**
     * Returns the abbreviated month name in the device's default locale, from the "MMM" pattern.
     */
    public String gettodaymonth(){
        Calendar caa = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("MMM");
        String formattedDate = df.format(caa.getTime());
        return  formattedDate;
    }
}
