/*
 * Lists the rows of the bank table from the shared SQLite database and opens a detail screen for
 * the row the user taps. Once the fragment's view exists, onViewCreated calls getiddata, which
 * first counts the rows to set the title and size a set of parallel arrays. It then reads the
 * ordered rows into those arrays and binds three of them to the list. The click listener reads the
 * same arrays by position to build the extras for bankdetail. getcount repeats only the counting
 * step, and each method opens and closes its own database handle.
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
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.IOException;

public class allbank_f extends Fragment {


    /**
     * The COL_ values are passed to getColumnIndex in getiddata, so each one used there must match
     * a column named in that SELECT.
     */
    public static String SN = "0";
    public static String COL_GROUP = "Grp";
    public static String COL_MEMBERID = "Namex";
    public static String COL_VIDEBILLNUMBER = "0";
    public static String COL_BY = "by_";
    public static String COL_CHNO = "Ch_No";
    public static String COL_REMARKDATE = "Remark_Date";
    public static String COL_AMOUNT = "Amount";
    public static String COL_REMARK = "Remark";
    /**
     * Both the count query and the row query read this table.
     */
    private static final String tableName = "bank";
    String COL_LOGPERSON, COL_uidx;
    TextView txtwelcome,txtinfo;
    CustomListAdapterthree adapterlist;
    ListView lvList;
    Integer cnt, g;
    Cursor mCursor;
    Dialog dialog;
    SimpleCursorAdapter mAdapter;
    ProgressBar progressBar1;
    private final String dbName = zcommon.commondatabase;


    SQLiteDatabase sampleDB = null;
    /**
     * These length-4 arrays are replaced in getiddata by arrays of length cnt, so their starting
     * size has no effect once data loads.
     */
    String[] SNx = new String[4];
    String[] Grp = new String[4];
    String[] Namex = new String[4];
    String[] Vide = new String[4];
    String[] by_ = new String[4];
    String[] Ch_No = new String[4];
    String[] Remark_Date = new String[4];
    String[] Amount = new String[4];
    String[] Remark = new String[4];
    Bitmap[] img = new Bitmap[4];
    String stringloginStatus=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.allbank, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is only available once the view has been created
        getiddata();
    }

    /**
     * Base64 text is decoded to raw bytes, and BitmapFactory then decodes those bytes as an image;
     * BitmapFactory returns null when the bytes are not a recognised image format.
     */
    public Bitmap convertintobitmap(String bytex) throws IOException {
        int lengthbmp = bytex.length();
        byte[] imageAsBytes = new byte[lengthbmp];
        String st = new String(bytex);
        imageAsBytes = Base64.decode(st.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }


    public void getiddata() {
        try {
            // The database name comes from zcommon.commondatabase and is opened in the app's
            // private storage, creating it if absent.
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            // count(SN) counts only rows with a non-null SN, which matches the row query's where
            // clause; for 3 such rows the title becomes "Total Data   3" and each array gets
            // length 3.
            String query = "SELECT count(SN) FROM " + tableName;
            Cursor c1 = sampleDB.rawQuery(query, null);
            if (c1 != null) {
                c1.moveToFirst();
                cnt = c1.getInt(0);
                getActivity().setTitle("Total Data   " + cnt.toString());
                c1.close();
            }
            SNx = new String[cnt];
            Grp = new String[cnt];
            Namex = new String[cnt];
            by_ = new String[cnt];
            Vide = new String[cnt];
            Ch_No = new String[cnt];
            Remark_Date = new String[cnt];
            Amount = new String[cnt];
            Remark = new String[cnt];
            img = new Bitmap[cnt];
            try {
                c1 = sampleDB.rawQuery("SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark FROM " + tableName
                                + " where SN is not null order by SN asc ,Remark_Date desc ,  Namex asc"
                        , null);
                // When the table has no matching rows, moveToFirst is false and the arrays keep
                // their null entries; otherwise the loop copies exactly cnt rows, advancing the
                // cursor once per row.
                if ((c1 != null) && (c1.moveToFirst())) {
                    for (int i = 0; i < cnt; i++) {
                        SNx[i] = c1.getString(c1.getColumnIndex("SN"));
                        // The list label joins group and member with a colon, so a group "A" and
                        // member "101" display as "A:101".
                        Grp[i] = c1.getString(c1.getColumnIndex(COL_GROUP)) + ":" + c1.getString(c1.getColumnIndex(COL_MEMBERID));
                        Namex[i] = c1.getString(c1.getColumnIndex(COL_MEMBERID));
                        Remark_Date[i] = c1.getString(c1.getColumnIndex(COL_REMARKDATE));
                        by_[i] = c1.getString(c1.getColumnIndex(COL_BY));
                        Ch_No[i] = c1.getString(c1.getColumnIndex(COL_CHNO));
                        Amount[i] = c1.getString(c1.getColumnIndex(COL_AMOUNT));
                        c1.moveToNext();
                    }
                }
                if (c1 != null) c1.close();
                // Only SN, the joined label and Amount go to the adapter; the other filled arrays
                // are kept solely for the click handler.
                adapterlist = new CustomListAdapterthree(getActivity(), SNx, Grp, Amount);
                lvList = (ListView) getView().findViewById(R.id.lvList);
                lvList.setAdapter(adapterlist);
                // The tapped position indexes the same arrays the adapter was built from, so list
                // order equals query order: SN ascending, then newest Remark_Date, then Namex.
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Bundle b = new Bundle();
                        // SN, Grp, Namex and Amount must be non-null for the tapped row, because
                        // toString is called on them. The extras keys reuse the column names.
                        b.putString("SN", SNx[position].toString());
                        b.putString("Grp", Grp[position].toString());
                        b.putString("Namex", Namex[position].toString());
                        b.putString("by_", by_[position]);
                        b.putString("Ch_No", Ch_No[position]);
                        b.putString("Remark_Date", Remark_Date[position]);
                        b.putString("Amount", Amount[position].toString());
                        Intent intObj = new Intent(getActivity(), bankdetail.class);
                        intObj.putExtras(b);
                        startActivity(intObj);
                    }
                });
            } catch (SQLiteException se) {
                Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
            }
        }  catch (SQLiteException se) {
        } finally {
            // Closing here is possible because the list and click handler read only the filled
            // arrays, not the cursor or the database.
            if (sampleDB != null) sampleDB.close();
        }
    }

    /**
     * Counts the rows and updates the title the same way as the start of getiddata, without
     * loading rows or touching the list.
     */
    public void getcount() {
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query = "SELECT count(SN) FROM " + tableName;
        Cursor c1 = sampleDB.rawQuery(query, null);
        if (c1 != null) {
            c1.moveToFirst();
            cnt = c1.getInt(0);
            getActivity().setTitle("Total Data   " + cnt.toString());
            c1.close();
        }
        sampleDB.close();
    }
}
