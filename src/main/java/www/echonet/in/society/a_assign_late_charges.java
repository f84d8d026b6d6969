/*
 * Fragment that shows and saves late-fee settings and the bill period in the shared SQLite
 * database named by zcommon. onCreateView binds the widgets, fills the text fields from the stored
 * rows, then wires three buttons and a radio group. The radio group sets index, which picks the
 * one fee field adddLateFee stores. Both save methods empty their table, insert a new row and
 * reread it, so the fields show what was written. Every method reopens sampleDB through
 * getActivity(), so none may run while the fragment is detached.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Screen for the late-fee settings kept in table GEN (the fixed fee also in penalty, which billing
 * reads) and the bill duration and last day kept in table BILLMONTH; each table holds one row.
 */
public class a_assign_late_charges extends Fragment {
    private static Context context;
    Button btnclose;
    Button cmdmonthduration;
    Button btnsaveone;
    RadioGroup radiogroupone , radiogrouptwo;
    RadioButton radiobtnone ,radiobtntwo , radiobtnthree;
    EditText txtone, txttwo, txtthree, txtduration, txtDay;

    Dialog dialog;
    Dialog dialogyesno;

    String dbName = zcommon.commondatabase;
    /**
     * Taken from zcommon at construction, but each method replaces it with a handle opened by name
     * through the activity.
     */
    SQLiteDatabase sampleDB = zcommon.sampleDB;

    Cursor mCursor;

    /**
     * Fee mode: 0 is percent of previous balance, 1 is fixed and 2 is per maintenance. It starts
     * at 0, so saving without touching the radio group stores the percentage field.
     */
    int index = 0;
    String query;
    /**
     * Holds the first value read by whichever load method ran last, either the month duration or
     * the percent late fee.
     */
    Integer one ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
    View view = inflater.inflate(R.layout.a_assign_late_charges, container, false);

        // Opened here so the two loads below can query before any button is pressed.
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        btnclose = view.findViewById(R.id.btnclose);
        btnsaveone = view.findViewById(R.id.btnsaveone);
        cmdmonthduration = view.findViewById(R.id.cmdmonthduration);
        radiogroupone = view.findViewById(R.id.radiogroupone);
        radiogrouptwo = view.findViewById(R.id.radiogrouptwo);
        radiobtnone = view.findViewById(R.id.radiobtnone);
        radiobtntwo = view.findViewById(R.id.radiobtntwo);
        radiobtnthree = view.findViewById(R.id.radiobtnthree);
        txtone = view.findViewById(R.id.txtone);
        txttwo = view.findViewById(R.id.txttwo);
        txtthree = view.findViewById(R.id.txtthree);
        txtduration = view.findViewById(R.id.txtduration);
        txtDay = view.findViewById(R.id.txtDay);

                    // These loads read different tables into different fields, so their order does
                    // not matter. Where a table has no counted rows, its fields keep their current
                    // text.
                    getdetailsaspercursor();
                    Getduration();                   // Get duration

        radiogroupone.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                RadioButton radioButton = (RadioButton) view.findViewById(checkedId);
                // The mode comes from the button's label, so these strings must match the layout
                // labels exactly apart from case. A label that matches none leaves index
                // unchanged.
                if (radioButton.getText().toString().equalsIgnoreCase("Late Fee % of Previous Balance ( After due date) :")) {
                    index = 0;
                }if (radioButton.getText().toString().equalsIgnoreCase("Late Fee Fixed ( After due date) :")) {
                    index = 1;
                }
                if (radioButton.getText().toString().equalsIgnoreCase("Late Fee as per Maintenance  (% Chargable Area) :")) {
                    index = 2;
                }
            Toast.makeText(getActivity(), "Selected Radio Button is : " + radioButton.getText() + String.valueOf(index), Toast.LENGTH_SHORT).show();
            }
        });         // Radio Block End


        btnsaveone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adddLateFee();
            }
        });                         // savelate fee to gen

        cmdmonthduration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adddduration();
            }
        });                    // savedurationday to billmonth

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole hosting activity, not only this fragment.
                getActivity().finish();
            }
        });                         // Finish activity
        return view;
    }

    public void adddLateFee( ){
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        // Both tables are emptied before the insert, so each save leaves one GEN row. Penalty is
        // cleared in every mode, so a penalty row exists only after a fixed-mode save.
        query = "Delete from gen";
        sampleDB.execSQL(query);
        sampleDB.execSQL("Delete from penalty");

        // Blank fields are set to "0" on screen first, so the value bound below is never an empty
        // string.
        if (txtone.getText().toString().equalsIgnoreCase("")){ txtone.setText("0");}
        if (txttwo.getText().toString().equalsIgnoreCase("")){ txttwo.setText("0");}
        if (txtthree.getText().toString().equalsIgnoreCase("")){ txtthree.setText("0");}

        // Only the field of the chosen mode is stored, and the other GEN columns get 0. Example:
        // index 1 with txttwo "50" writes (0,50,0,0,0) to GEN and (1,'Late Charge',50) to penalty.
        if (index == 0){
            String dx = txtone.getText().toString();
            query = "Insert into gen values(?,0,0,0,0)";
            sampleDB.execSQL(query, new Object[]{dx});
            Toast.makeText(getActivity(), "Saved : Late Fee % of Previous Balance ( After due date) "+ query, Toast.LENGTH_SHORT).show();
        }
        if (index == 1){
            String dx = txttwo.getText().toString();
            query = "Insert into gen values(0,?,0,0,0)";
            sampleDB.execSQL(query, new Object[]{dx});
            sampleDB.execSQL("Insert into penalty values(1, 'Late Charge', ?)", new Object[]{dx});
            Toast.makeText(getActivity(), "Saved : Late Fee Fixed ( After due date)"+ query, Toast.LENGTH_SHORT).show();
        }

        if (index == 2){
            String dx = txtthree.getText().toString();
            query = "Insert into gen values(0,0 ,0, ?,0)";
            sampleDB.execSQL(query, new Object[]{dx});
            Toast.makeText(getActivity(), "Saved : Late Fee as per Maintenance  (% Chargable Area) :"+ query, Toast.LENGTH_SHORT).show();
        }
        // Reloads from GEN, so after a save the two fields of the unchosen modes show 0.
        getdetailsaspercursor();

    }   // add late fee amount  into gen Table

    public void adddduration( ){
        // A blank duration becomes 1 and a blank day becomes 10, shown on screen and then saved.
        if (txtduration.getText().toString().equalsIgnoreCase("")){ txtduration.setText("1");}
        if (txtDay.getText().toString().equalsIgnoreCase("")){ txtDay.setText("10");}
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        // Clearing first means the single insert below is the table's only row, with duration in
        // the first column and last day in the second.
        query = "Delete  from BILLMONTH";
        sampleDB.execSQL(query);
        sampleDB.execSQL("Insert into BILLMONTH values(?, ?)", new Object[]{txtduration.getText().toString(), txtDay.getText().toString()});
                Toast.makeText(getActivity(), "Saved" , Toast.LENGTH_SHORT).show();
       Getduration();
    }           // add late fee Duration

    public void Getduration(){
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        Integer cnt = 0;
        Cursor curtotal = null;
        try {
            // count(MONTHX) counts non-null MONTHX values. If the query throws SQLiteException,
            // for example because the table is missing, cnt stays 0 and the fields are left
            // untouched.
            String query = "SELECT count(MONTHX) FROM  BILLMONTH";
            curtotal = sampleDB.rawQuery(query, null);
            if (curtotal != null) {
                curtotal.moveToFirst();
                cnt = curtotal.getInt(0);
            } else {
                cnt = 0;
            }
        } catch (SQLiteException ex) {
            cnt = 0;
        }
        if (curtotal != null) curtotal.close();
        // Only the first row returned is read into the two fields.
        if (cnt > 0 ){
            curtotal = sampleDB.rawQuery("SELECT MONTHX,Lastdate  FROM BILLMONTH ", null);
            curtotal.moveToFirst();
            one  =  curtotal.getInt(0);
            Integer two  =  curtotal.getInt(1);
            curtotal.close();

            txtduration.setText(String.valueOf(one));
            txtDay.setText(String.valueOf(two));
        }
    }

   public void getdetailsaspercursor(){
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        Integer cnt = 0;
        Cursor curtotal = null;
        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            // This count decides whether the fields are filled. A GEN row whose LATEFEE is null
            // counts as zero and is not shown.
            String query = "SELECT count(LATEFEE) FROM  GEN";
            curtotal = sampleDB.rawQuery(query, null);
            if (curtotal != null) {
                curtotal.moveToFirst();
                cnt = curtotal.getInt(0);
            } else {
                cnt = 0;
            }
        } catch (SQLiteException ex) {
            cnt = 0;
        }
        if (curtotal != null) curtotal.close();
        if (cnt > 0) {
            // The fields take the first, second and fourth values, which are LATEFEE, A1 and A3.
            // Nothing here sets index or checks a radio button, so the displayed mode is not
            // restored from the row.
            curtotal = sampleDB.rawQuery("SELECT LATEFEE,A1 ,A2  , A3 , A1  FROM GEN ", null);
            curtotal.moveToFirst();

            one = curtotal.getInt(0);
            Integer two = curtotal.getInt(1);
            Integer three = curtotal.getInt(2);
            Integer four = curtotal.getInt(3);
            Integer five = curtotal.getInt(4);
            curtotal.close();

            txtone.setText(String.valueOf(one));     //% Late Fee
            txttwo.setText(String.valueOf(two));     //Fixed Late Fee
            txtthree.setText(String.valueOf(four));  //OM % chargable amount

        }
    }
}
