package www.echonet.in.society;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

/**
 * Lists every charge assigned for auto billing (asigncharges: member SN, charge, its value).
 * Entry i of each array belongs to the same row.
 */
public class allassign extends Activity {
	private static final String tableName = "asigncharges";
	private final String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	CustomListAdapterthree adapterlist;
	ListView lvList;
	Integer cnt = 0;
	String[] SNx = new String[0];
	String[] CHARGES = new String[0];
	String[] VALUE = new String[0];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allassign);
		getiddata();
	}

	public void getiddata() {
		Cursor c = null;
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			// The count sizes the arrays, so it runs before the row query.
			c = sampleDB.rawQuery("SELECT count(SN) FROM " + tableName, null);
			if (c.moveToFirst()) {
				cnt = c.getInt(0);
			}
			setTitle("Total Data   " + cnt.toString());
			SNx = new String[cnt];
			CHARGES = new String[cnt];
			VALUE = new String[cnt];
			c.close();
			c = sampleDB.rawQuery("SELECT SN, CHARGES, VALUEofCHARGES FROM " + tableName + " order by SN asc, CHARGES asc", null);
			for (int i = 0; i < cnt && c.moveToPosition(i); i++) {
				SNx[i] = c.getString(c.getColumnIndex("SN"));
				CHARGES[i] = c.getString(c.getColumnIndex("CHARGES"));
				VALUE[i] = c.getString(c.getColumnIndex("VALUEofCHARGES"));
			}
			c.close();
		} catch (SQLiteException e) {
			// no asigncharges table yet: the list stays empty
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		} finally {
			if (c != null) {
				c.close();
			}
			if (sampleDB != null) {
				sampleDB.close();
			}
		}
		adapterlist = new CustomListAdapterthree(allassign.this, SNx, CHARGES, VALUE);
		lvList = (ListView) findViewById(R.id.lvList);
		lvList.setAdapter(adapterlist);
	}
}
