/*
 * Shows one flat's details inside a fragment. onCreateView inflates the layout and fills the text
 * views from the host activity's intent extras. It then calls getdetailsaspercursor with the SN
 * shown, which replaces most of those views with the flatdetail row for that SN. The query runs
 * while the view is being built, which works because the fragment is already attached to its
 * activity then.
 */
package www.echonet.in.society;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;


public class flatdetail_f extends Fragment {
    String tableName = "flatdetail";
    SimpleCursorAdapter mAdapter;
    String query;
    String dbName = zcommon.commondatabase;
    TextView txtse, txtg, txth, txtb, txtc, txtd, txta, txtr, txtsinking,txtremark;
    SQLiteDatabase sampleDB = null;
    Cursor mCursor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flatdetail, container, false);
        txtse = (TextView) view.findViewById(R.id.txtse);
        txtg = (TextView) view.findViewById(R.id.txtg);
        txth = (TextView) view.findViewById(R.id.txth);
        txtb = (TextView) view.findViewById(R.id.txtb);
        txtc = (TextView) view.findViewById(R.id.txtc);
        txtd = (TextView) view.findViewById(R.id.txtd);
        txta = (TextView) view.findViewById(R.id.txta);
        txtr = (TextView) view.findViewById(R.id.txtr);
        txtsinking=(TextView) view.findViewById(R.id.txtsinking);
        txtremark=(TextView) view.findViewById(R.id.txtremark);


        // These are the extras of the host activity's intent, not fragment arguments, so the
        // fragment shows whatever the activity was started with.
        Bundle buid = getActivity().getIntent().getExtras();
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



        // This is called before the view is returned, using the field references set above rather
        // than getView(), so the fields are filled before the fragment is displayed.
        getdetailsaspercursor(txtse.getText().toString());
        return view;
    }
    public void getdetailsaspercursor(String idx)
    {
        // The cursor is declared outside the try so the finally block can close it whatever
        // happens.
        Cursor c = null;
        try {

            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

            // The SN is bound through the ? argument. The selected column order fixes the indexes
            // 0 to 9 read below.
            c = sampleDB.rawQuery("SELECT SN, WING ,  FLATNUMBER ,  SBAREA ,  BAREA ,   CAREA ,  BEDROOM ,  BATHROOM ,  SINKINGFUND , REMARK   FROM " + tableName + " "
                    + "  where SN = ?", new String[]{idx});

            // When no row has that SN, the method returns here. The views keep the extras' values,
            // and finally still closes the cursor and the database.
            if (!c.moveToFirst()) return;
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


            // A view may switch meaning here: txtd first shows the datex extra and then BEDROOM.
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
            // Only SQLite errors are caught and shown as a long toast over the host activity.
            Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();

        } finally {
            // The cursor is closed before the database it was read from.
            if (c != null) c.close();
            if (sampleDB != null) sampleDB.close();
        }
    }


}
