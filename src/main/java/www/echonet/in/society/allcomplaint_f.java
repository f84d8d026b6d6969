/*
 * Lists the rows of the complaint table from the app's local SQLite database, and tapping a row
 * opens complaintdetail with that row's values. When the view is created it loads every row; the
 * search button reloads only the rows whose PHONE matches the typed text, or all rows again if the
 * field is empty. Each load first counts the rows into cnt, then sizes the parallel per-column
 * arrays to that count. It fills them from a second query ordered by SN then Namex, and binds SN,
 * NAME and WING to the list. Click handlers index the same arrays by list position, so array order
 * and list order must stay the same.
 */
package www.echonet.in.society;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;

public class allcomplaint_f extends Fragment {
    /**
     * The table name is joined into the SQL text; only the phone filter is passed as a bound
     * argument.
     */
    static String tableName = "complaint";
    String dbName = zcommon.commondatabase;
    SQLiteDatabase sampleDB = null;
    TextView txtwelcome, txtinfo;
    String COL_uidx, COL_LOGPERSON;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    /**
     * The length of 4 only holds until the first load, because every load method replaces these
     * arrays with new ones of length cnt.
     */
    String[] SN = new String[4];
    String[] NAME = new String[4];
    String[] FLATNUMBER = new String[4];
    String[] WING = new String[4];
    String[] ADDRESS = new String[4];
    String[] EMAIL = new String[4];
    String[] PHONE = new String[4];
    String[] REMARK = new String[4];
    String[] SPREMARK = new String[4];
    Bitmap[] img = new Bitmap[4];

    ListView lvList;
    CustomListAdapterthree adapterlistthree;
    ProgressBar progressBar1;
    Dialog dialog;
    String stringloginStatus = null;
    CustomListAdapter adapterlist;
    /**
     * cnt is the result of the last count query; it sizes the arrays and bounds the fill loop.
     */
    Integer g, cnt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.allcomplaint, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView() is only set once onCreateView has returned
        txtinfo = (TextView) view.findViewById(R.id.txtinfo);
        // txtinfo must be assigned before this first load, because getiddata writes any SQLite
        // error message into it.
        getiddata();

        Button btnsearch = (Button) getView().findViewById(R.id.btnsearch);
        btnsearch.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                EditText txtname = (EditText) getView().findViewById(R.id.txtname);
                String mob = txtname.getText().toString();
                // This is an exact, untrimmed comparison, so a lone space still counts as a phone
                // filter and is matched literally against PHONE.
                if (!mob.equals("")) {
                    getiddataaspermobile(mob);
                } else {
                    getiddata();
                }
            }
        });
    }

    /**
     * Decodes Base64 text with default flags into bytes and lets BitmapFactory build an image from
     * them; BitmapFactory gives null when the bytes are not a decodable image.
     */
    public Bitmap convertintobitmap(String bytex) throws IOException {
        Bitmap bm =null;
        int length = bytex.length();
        byte[] bs  = new byte[length];
        String contents = new String(bytex);
        byte[] imageAsByte = Base64.decode(contents.getBytes(), Base64.DEFAULT);
        bm = BitmapFactory.decodeByteArray(imageAsByte, 0, imageAsByte.length);
        return bm;
    }

    /**
     * Builds a list of cnt rows in which only row 0 holds dashes and the rest stay null. Index 0
     * is written, so cnt must already be at least 1. Any exception from the adapter or the view
     * lookup is caught and ignored, so the list stays as it was.
     */
    public void getalldata() {

        img = new Bitmap[cnt];
        SN = new String[cnt];
        WING = new String[cnt];
        FLATNUMBER = new String[cnt];
        ADDRESS = new String[cnt];

        // placeholder first row
        Integer i;
        SN[i = 0] = "-";
        WING[i = 0] = "-";

        FLATNUMBER[i = 0] = "-";
        ADDRESS[i = 0] = "-";

        try {
            // img holds cnt empty slots here, because nothing is decoded into it.
            adapterlist = new CustomListAdapter(getActivity(), SN, WING, FLATNUMBER, ADDRESS, img);

            lvList = (ListView) getView().findViewById(R.id.lvList);
            lvList.setAdapter(adapterlist);
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * The outer catch silently drops errors from opening the database or counting, so the old list
     * stays on screen. Only errors from the row query reach txtinfo.
     */
    public void getiddata() {
        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);


            // count(SN) leaves out rows whose SN is NULL, but the row query below returns them, so
            // the arrays hold the first cnt rows of the ordered result. For example, with 5 rows
            // and one NULL SN, cnt is 4 and 4 rows are read.
            String query = "SELECT count(SN) FROM " + tableName;

            Cursor c = sampleDB.rawQuery(query, null);
            if (c != null) {
                c.moveToFirst();
                cnt = c.getInt(0);
                getActivity().setTitle("Total Data   " + cnt.toString());
                c.close();
            }

            // The arrays are replaced rather than refilled; the click listener reads the fields
            // when a click happens, so it always sees the latest load.
            SN = new String[cnt];
            NAME = new String[cnt];
            WING = new String[cnt];
            FLATNUMBER = new String[cnt];
            ADDRESS = new String[cnt];
            img = new Bitmap[cnt];
            EMAIL = new String[cnt];
            PHONE = new String[cnt];
            REMARK = new String[cnt];
            SPREMARK = new String[cnt];

            try {
                c = sampleDB.rawQuery(
                        "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName + " order by SN asc " + ", Namex asc ", null);
                // On an empty result moveToFirst fails, so the arrays keep cnt null slots; when
                // cnt is 0 the list is simply empty.
                if (c != null && c.moveToFirst()) {
                    // Step i1 reads the cursor's current row and then moves on, so array index i1
                    // matches the i1-th row in SN, Namex order.
                    for (Integer i1 = 0; i1 < cnt; i1++) {
                        SN[i1] = c.getString(c.getColumnIndex("SN"));
                        NAME[i1] = c.getString(c.getColumnIndex("Namex"));
                        WING[i1] = c.getString(c.getColumnIndex("wing"));
                        FLATNUMBER[i1] = c.getString(c.getColumnIndex("acco"));
                        ADDRESS[i1] = c.getString(c.getColumnIndex("ADDRESS"));
                        EMAIL[i1] = c.getString(c.getColumnIndex("EMAIL"));
                        PHONE[i1] = c.getString(c.getColumnIndex("PHONE"));
                        REMARK[i1] = c.getString(c.getColumnIndex("REMARK"));
                        // SPREMARK is filled from the nomrel column, not from a remark column.
                        SPREMARK[i1] = c.getString(c.getColumnIndex("nomrel"));
                        c.moveToNext();
                    }
                }

                // Only SN, NAME and WING are shown; the other arrays reach the detail screen only
                // through the click extras.
                adapterlistthree = new CustomListAdapterthree(getActivity(), SN, NAME, WING);

                lvList = (ListView) getView().findViewById(R.id.lvList);
                lvList.setAdapter(adapterlistthree);

                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    // position is used directly as the array index, which works because the
                    // adapter was built from these same arrays in the same order.
                    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

                        Bundle b = new Bundle();
                        // A NULL column travels as a null extra.
                        b.putString("SN", SN[position]);
                        b.putString("NAME", NAME[position]);
                        b.putString("WING", WING[position]);
                        b.putString("FLATNUMBER", FLATNUMBER[position]);
                        b.putString("ADDRESS", ADDRESS[position]);
                        b.putString("EMAIL", EMAIL[position]);
                        // The key is PHONES, not PHONE; the receiving screen has to use this exact
                        // key.
                        b.putString("PHONES", PHONE[position]);
                        b.putString("REMARK", REMARK[position]);
                        b.putString("SPREMARK", SPREMARK[position]);
                        Intent intObj = new Intent(getActivity(), complaintdetail.class);
                        intObj.putExtras(b);
                        startActivity(intObj);
                    }
                });

            } catch (SQLiteException se) {
                // The error text of the failed query is shown to the user instead of the list.
                txtinfo.setText(se.getMessage());
            } finally {
                // The cursor and the database are closed on every path, so each load opens its own
                // connection and sampleDB is opened again on the next call.
                if (c != null) c.close();
                sampleDB.close();
            }
        } catch (SQLiteException se) {

        }
    }

    /**
     * Loads like getiddata, but only rows whose PHONE equals mob, passed as a bound ? argument.
     * There is no outer catch, so a failure while opening the database or counting goes up to the
     * button's click handler.
     */
    public void getiddataaspermobile(String mob) {

        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        // The count uses the same WHERE clause as the row query, so cnt matches the number of rows
        // it returns.
        String query = "SELECT count(SN) FROM " + tableName + " where PHONE = ?";

        Cursor c = sampleDB.rawQuery(query, new String[]{mob});
        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            getActivity().setTitle("Total Data   " + cnt.toString());
            c.close();
        }
        SN = new String[cnt];
        NAME = new String[cnt];
        WING = new String[cnt];
        FLATNUMBER = new String[cnt];
        ADDRESS = new String[cnt];
        img = new Bitmap[cnt];
        EMAIL = new String[cnt];
        PHONE = new String[cnt];
        REMARK = new String[cnt];
        SPREMARK = new String[cnt];

        try {
            // The same phone value is bound again, because this is a separate query with its own
            // arguments.
            c = sampleDB.rawQuery(
                    "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName + " where PHONE = ?  order by SN asc " + ", Namex asc ", new String[]{mob});
            if (c != null && c.moveToFirst()) {
                for (Integer i1 = 0; i1 < cnt; i1++) {
                    SN[i1] = c.getString(c.getColumnIndex("SN"));
                    NAME[i1] = c.getString(c.getColumnIndex("Namex"));
                    WING[i1] = c.getString(c.getColumnIndex("wing"));
                    FLATNUMBER[i1] = c.getString(c.getColumnIndex("acco"));
                    ADDRESS[i1] = c.getString(c.getColumnIndex("ADDRESS"));
                    EMAIL[i1] = c.getString(c.getColumnIndex("EMAIL"));
                    PHONE[i1] = c.getString(c.getColumnIndex("PHONE"));
                    REMARK[i1] = c.getString(c.getColumnIndex("REMARK"));
                    SPREMARK[i1] = c.getString(c.getColumnIndex("nomrel"));
                    c.moveToNext();
                }
            }

            adapterlistthree = new CustomListAdapterthree(getActivity(), SN, NAME, WING);

            lvList = (ListView) getView().findViewById(R.id.lvList);
            lvList.setAdapter(adapterlistthree);

            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

                    Bundle b = new Bundle();
                    b.putString("SN", SN[position].toString());
                    b.putString("NAME", NAME[position].toString());
                    b.putString("WING", WING[position].toString());
                    b.putString("FLATNUMBER", FLATNUMBER[position].toString());
                    b.putString("ADDRESS", ADDRESS[position].toString());
                    b.putString("EMAIL", EMAIL[position].toString());
                    b.putString("PHONES", PHONE[position].toString());
                    b.putString("REMARK", REMARK[position].toString());
                    b.putString("SPREMARK", SPREMARK[position].toString());
                    Intent intObj = new Intent(getActivity(), complaintdetail.class);
                    intObj.putExtras(b);
                    startActivity(intObj);
                }
            });

        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        } finally {
            // The cursor and the database are closed here whether the query succeeded or failed.
            if (c != null) c.close();
            sampleDB.close();
        }

    }

    /**
     * Only refreshes cnt and the title from a full row count; the arrays and the list are left
     * untouched.
     */
    public void getcount() {


        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        String query = "SELECT count(SN) FROM " + tableName;

        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            getActivity().setTitle("Total Data   " + cnt.toString());
            c.close();
        }
        sampleDB.close();
    }

    /**
     * doInBackground does no work, so onPostExecute runs on the UI thread almost at once: it hides
     * the progress bar, shows a Loading dialog, clears txtinfo, then builds the placeholder list.
     */
    private class getdata extends AsyncTask<String, Void, Void> {

        protected Void doInBackground(String... urls) {

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressBar1 = (ProgressBar) getView().findViewById(R.id.progressBar1);
            TextView txtinfo = (TextView) getView().findViewById(R.id.txtinfo);
            progressBar1.setVisibility(View.INVISIBLE);
            dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog);
            dialog.setTitle("Loading ......");
            dialog.show();
            ((TextView) getView().findViewById(R.id.txtinfo)).setText("");
            // getalldata sizes its arrays from cnt, so cnt must be set before this task runs.
            getalldata();
        }
    }
}
