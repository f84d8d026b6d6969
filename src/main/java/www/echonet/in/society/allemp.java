/*
 * Shows every row of the emp table from the app's local SQLite database as a list, and tapping a
 * row opens empdetail with that row's values; a close button ends the activity. onCreate loads the
 * data right after setting the layout: the rows are counted into cnt, the parallel per-column
 * arrays are sized to that count and filled from a query ordered by SN then Namex. The list shows
 * SN, NAME and PHONE. Click handlers index the arrays by list position. sharetext sends a fixed
 * text through the system share chooser, and the getdata task builds a one-row placeholder list.
 */
package www.echonet.in.society;

import android.app.Activity;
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
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

public class allemp extends Activity {
    /**
     * The table name is joined straight into the SQL text of every query.
     */
    static String tableName = "emp";
    String dbName = zcommon.commondatabase;
    SQLiteDatabase sampleDB = null;
    TextView txtwelcome, txtinfo;
    String COL_uidx, COL_LOGPERSON;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    /**
     * These arrays of length 4 are replaced by arrays of length cnt on each load.
     */
    String[] SN = new String[4];
    String[] NAME = new String[4];
    String[] FLATNUMBER = new String[4];
    String[] WING = new String[4];
    String[] ADDRESS = new String[4];
    String[] EMAIL = new String[4];
    String[] PHONE = new String[4];
    String[] REMARK = new String[4];
    Bitmap[] img = new Bitmap[4];

    ListView lvList;
    CustomListAdapterthree adapterlistthree;
    ProgressBar progressBar1;
    Dialog dialog;
    String stringloginStatus = null;
    CustomListAdapter adapterlist;
    Integer g, cnt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allemp);
        // Runs after setContentView because it looks up lvList in the layout just set.
        getiddata();

        Button btnclose = (Button) findViewById(R.id.btnclose);

        btnclose.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Ends this activity and returns to the screen that started it.
                finish();
            }
        });
    }

    public Bitmap convertintobitmap(String bytex) throws IOException {
        Bitmap bm = null;
        int length = bytex.length();
        byte[] bs = new byte[length];
        String contents = new String(bytex);
        byte[] imageAsByte = Base64.decode(contents.getBytes(), Base64.DEFAULT);
        bm = BitmapFactory.decodeByteArray(imageAsByte, 0, imageAsByte.length);
        return bm;
    }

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
            adapterlist = new CustomListAdapter(this, SN, WING, FLATNUMBER, ADDRESS, img);

            lvList = (ListView) findViewById(R.id.lvList);
            lvList.setAdapter(adapterlist);
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Both catch blocks show the SQLite message in txtinfo, and the finally block closes the
     * database even when counting fails.
     */
    public void getiddata() {
        try {
            sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);


            String query = "SELECT count(SN) FROM " + tableName;

            Cursor c = sampleDB.rawQuery(query, null);
            if (c != null) {
                c.moveToFirst();
                cnt = c.getInt(0);
                setTitle("Total Data   " + cnt.toString());
                c.close();
            }
            // The arrays are replaced, so the click listener, which reads the fields at click
            // time, always sees this load.
            SN = new String[cnt];
            NAME = new String[cnt];
            WING = new String[cnt];
            FLATNUMBER = new String[cnt];
            ADDRESS = new String[cnt];
            img = new Bitmap[cnt];
            EMAIL = new String[cnt];
            PHONE = new String[cnt];
            REMARK = new String[cnt];


            try {
                c = sampleDB.rawQuery(
                        "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName + " order by SN asc " + ", Namex asc ", null);
                // On an empty result the arrays stay filled with nulls, and with cnt 0 the list is
                // empty.
                if (c != null && c.moveToFirst()) {
                    for (Integer i1 = 0; i1 < cnt; i1++) {
                        SN[i1] = c.getString(c.getColumnIndex("SN"));
                        NAME[i1] = c.getString(c.getColumnIndex("Namex"));
                        // Wing and acco are joined with a colon: wing "A" and acco "101" give
                        // "A:101". A NULL column turns into the text "null", as in "A:null", so
                        // WING is never null.
                        WING[i1] = c.getString(c.getColumnIndex("wing")) + ":" + c.getString(c.getColumnIndex("acco"));
                        FLATNUMBER[i1] = c.getString(c.getColumnIndex("acco"));
                        ADDRESS[i1] = c.getString(c.getColumnIndex("ADDRESS"));
                        EMAIL[i1] = c.getString(c.getColumnIndex("EMAIL"));
                        PHONE[i1] = c.getString(c.getColumnIndex("PHONE"));
                        REMARK[i1] = c.getString(c.getColumnIndex("REMARK"));
                        c.moveToNext();
                    }
                }
                if (c != null) {
                    c.close();
                }

                // The third column shown here is PHONE, unlike the complaint list, which shows
                // WING.
                adapterlistthree = new CustomListAdapterthree(this, SN, NAME, PHONE);

                lvList = (ListView) findViewById(R.id.lvList);
                lvList.setAdapter(adapterlistthree);

                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

                        Bundle b = new Bundle();
                        // String.valueOf turns a null value into the text "null", so empdetail
                        // gets that text rather than a missing extra.
                        b.putString("SN", String.valueOf(SN[position]));
                        b.putString("NAME", String.valueOf(NAME[position]));
                        // A plain toString works here because the concatenation above never leaves
                        // WING null.
                        b.putString("WING", WING[position].toString());
                        b.putString("FLATNUMBER", String.valueOf(FLATNUMBER[position]));
                        b.putString("ADDRESS", String.valueOf(ADDRESS[position]));
                        b.putString("EMAIL", String.valueOf(EMAIL[position]));
                        b.putString("PHONES", String.valueOf(PHONE[position]));
                        b.putString("REMARK", String.valueOf(REMARK[position]));
                        Intent intObj = new Intent(allemp.this, empdetail.class);
                        intObj.putExtras(b);
                        startActivity(intObj);
                    }
                });

            } catch (SQLiteException se) {
                // txtinfo is looked up only here, since onCreate never assigns it.
                txtinfo = (TextView) findViewById(R.id.txtinfo);
                txtinfo.setText(se.getMessage());

            }
        } catch (SQLiteException se) {
            txtinfo = (TextView) findViewById(R.id.txtinfo);
            txtinfo.setText(se.getMessage());
        } finally {
            // sampleDB is null if openOrCreateDatabase threw, so it is only closed when it was
            // opened.
            if (sampleDB != null) {
                sampleDB.close();
            }
        }
    }

    /**
     * Sets cnt and the title from a full row count, without reloading the arrays or the list.
     */
    public void getcount() {


        sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        String query = "SELECT count(SN) FROM " + tableName;

        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            setTitle("Total Data   " + cnt.toString());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu1);
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * Sends the fixed text "-" as plain text with the subject "Member Data Backup", letting the
     * user pick the target app from a chooser with that title.
     */
    private void sharetext() {

        String exportFileName = "Member Data Backup";
        String datax = "-";
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, exportFileName);
        String shareMessage = datax;
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(shareIntent, exportFileName));
    }

    /**
     * doInBackground does no work; onPostExecute runs on the UI thread, hides the progress bar,
     * shows a Loading dialog, clears txtinfo and builds the placeholder list from cnt.
     */
    private class getdata extends AsyncTask<String, Void, Void> {

        protected Void doInBackground(String... urls) {

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
            TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
            progressBar1.setVisibility(View.INVISIBLE);
            dialog = new Dialog(allemp.this);
            dialog.setContentView(R.layout.dialog);
            dialog.setTitle("Loading ......");
            dialog.show();
            ((TextView) findViewById(R.id.txtinfo)).setText("");
            getalldata();
        }
    }
}
