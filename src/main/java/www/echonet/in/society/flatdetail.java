/*
 * Shows one flat's details. onCreate fills the text views from the launching intent's extras, then
 * getdetailsaspercursor looks up the row whose SN matches the SN shown and overwrites most of
 * those views with the stored values. The extras appear first, and the database values replace
 * them when the row is read. txtsinking and txtremark are filled only from the database.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

public class flatdetail extends Activity {
    /**
     * This table lives in the shared database named by zcommon.
     */
    String tableName = "flatdetail";
    SimpleCursorAdapter mAdapter;
    String query;
    String dbName = zcommon.commondatabase;
    TextView txtse, txtg, txth, txtb, txtc, txtd, txta, txtr, txtsinking,txtremark;
    SQLiteDatabase sampleDB = null;
    Cursor mCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.flatdetail);
        txtse = (TextView) findViewById(R.id.txtse);
        txtg = (TextView) findViewById(R.id.txtg);
        txth = (TextView) findViewById(R.id.txth);
        txtb = (TextView) findViewById(R.id.txtb);
        txtc = (TextView) findViewById(R.id.txtc);
        txtd = (TextView) findViewById(R.id.txtd);
        txta = (TextView) findViewById(R.id.txta);
        txtr = (TextView) findViewById(R.id.txtr);
        txtsinking=(TextView) findViewById(R.id.txtsinking);
        txtremark=(TextView) findViewById(R.id.txtremark);


        Bundle buid = this.getIntent().getExtras();
        // A key missing from the extras gives null, which setText shows as empty text.
        String sn = (String) buid.getCharSequence("SN");
        String nmae = (String) buid.getCharSequence("Grp");
        String wing = (String) buid.getCharSequence("Namex");
        String flatnumber = (String) buid.getCharSequence("phone");
        String sba = (String) buid.getCharSequence("addressx");
        String ba = (String) buid.getCharSequence("datex");
        String ca = (String) buid.getCharSequence("emailx");
        String bed = (String) buid.getCharSequence("remarkx");

        txtse.setText(sn);
        txtg.setText(nmae);
        txth.setText(wing);
        txtc.setText(flatnumber);
        txtb.setText(sba);
        txtd.setText(ba);
        txta.setText(ca);
        txtr.setText(bed);



        // The SN just set from the extras becomes the lookup key, so the query matches the SN the
        // caller passed.
        getdetailsaspercursor(txtse.getText().toString());
    }
    public void getdetailsaspercursor(String idx)
    {
        try {

            sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

            // The SN is bound through the ? argument rather than pasted into the SQL. The column
            // order here fixes the indexes 0 to 9 read below.
            Cursor c = sampleDB.rawQuery("SELECT SN, WING ,  FLATNUMBER ,  SBAREA ,  BAREA ,   CAREA ,  BEDROOM ,  BATHROOM ,  SINKINGFUND , REMARK   FROM " + tableName + " "
                    + "  where SN = ?", new String[]{idx});

            c.moveToFirst();
            Integer sn = c.getInt(0);
            String wing = c.getString(1);
            String flatnumber = c.getString(2);
            String sba = c.getString(3);
            String ba = c.getString(4);
            String ca = c.getString(5);
            String bed = c.getString(6);
            String bath  = c.getString(7);
            String sinking  = c.getString(8);
            String remark  = c.getString(9);
            c.close();


            // Each view now gets a database value that may differ from the field the extras put
            // there. For example, txtc first shows the phone extra and then BAREA.
            txtg.setText(wing);
            txth.setText(flatnumber);
            txtb.setText(sba);
            txtc.setText(ba);
            txta.setText(ca);
            txtd.setText(bed);
            txtr.setText(bath);
            txtsinking.setText(sinking);
            txtremark.setText(remark);

        } catch (SQLiteException se) {
            // Only SQLite errors are caught. The message is shown as a long toast, and views not
            // yet overwritten keep their extras' values.
            Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();

        } finally {
            // The database is closed on every path, so each call opens a fresh connection.
            if (sampleDB != null) sampleDB.close();
        }
    }

}
