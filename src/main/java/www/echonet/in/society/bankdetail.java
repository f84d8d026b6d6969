/*
 * Shows one row of the bank table, chosen by the SN passed in the launching intent, across a set
 * of text views. onCreate reads the SN and calls gettr, which opens the database, reads the row
 * and asks getnameofmembers to expand the name. getnameofmembers reuses the sampleDB that gettr
 * opened. onDestroy closes that database.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

public class bankdetail extends Activity {

	TextView txtse, txtg, txth, txtb, txtc, txtd, txta, txtch, txtr;

	private static final String tableName = "bank";
	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	/**
	 * details is a field, so getnameofmembers returns its earlier value when neither branch
	 * assigns it.
	 */
	String query = null, details = null;

	Cursor c;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bankdetail);

		txtse = (TextView) findViewById(R.id.txtse);
		txtg = (TextView) findViewById(R.id.txtg);
		txth = (TextView) findViewById(R.id.txth);
		txtb = (TextView) findViewById(R.id.txtb);
		txtc = (TextView) findViewById(R.id.txtc);
		txtd = (TextView) findViewById(R.id.txtd);
		txta = (TextView) findViewById(R.id.txta);
		txtr = (TextView) findViewById(R.id.txtr);
		txtch = (TextView) findViewById(R.id.txtch);

		Integer SNX = 0;
		Bundle buid = getIntent().getExtras();
		// The intent must carry an "SN" extra holding a decimal integer string, or
		// Integer.parseInt throws.
		SNX = Integer.parseInt((String) buid.getCharSequence("SN"));
		txtse.setText((String) buid.getCharSequence("SN"));

		gettr(SNX);

	}

	@Override
	protected void onDestroy() {
		if (sampleDB != null) {
			sampleDB.close();
		}
		super.onDestroy();
	}

	public void gettr(Integer SN) {

		sampleDB = openOrCreateDatabase(dbName,
				MODE_PRIVATE, null);

		try {
			// The SN is concatenated into the query, so only the bank row with that SN is read.
			query = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "
					+ tableName + " where SN = " + SN;

			Cursor c = sampleDB.rawQuery(query, null);

			if (c != null) {
				if (c.moveToFirst()) {
					String Grp = c.getString(c.getColumnIndex("Grp"));
					String Name = c.getString(c.getColumnIndex("Namex"));

					String videbillnumber = c.getString(c
							.getColumnIndex("videbillnumber"));
					String by_ = c.getString(c.getColumnIndex("by_"));
					String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
					String Remark_Date = c.getString(c
							.getColumnIndex("Remark_Date"));
					String Amount = c.getString(c.getColumnIndex("Amount"));

					// For the Member group, the plain name is replaced by a composite string built
					// from the member table.
					Name = getnameofmembers(Grp, Name);

					txtg.setText(Grp);
					txth.setText(Name);
					txtc.setText(videbillnumber);
					txtb.setText(by_);
					txtd.setText(Ch_No);
					txta.setText(Remark_Date);
					txtr.setText(Amount);

				}
				c.close();
			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG)
					.show();
		}

	}

	public String getnameofmembers(String Grp, String Name) {

		// Group names are matched ignoring case. A Member row is expanded to SN:name:wing:acco;
		// for example SN 7, wing B and acco 12 with name N give "7:N:B:12".
		if (Grp.equalsIgnoreCase("Member")) {
			// the member name is bound as a parameter
			query = "SELECT SN,wing,acco  FROM member  where Namex = ?";

			// Uses the first member whose Namex equals the name, with the name bound as a
			// parameter.
			c = sampleDB.rawQuery(query, new String[] { Name });

			if (c != null) {
				if (c.moveToFirst()) {

					details = c.getString(c.getColumnIndex("SN")) + ":" + Name
							+ ":" + c.getString(c.getColumnIndex("wing"))
							+ ":" + c.getString(c.getColumnIndex("acco"));

				}
				c.close();
			}

		} else if (Grp.equalsIgnoreCase("Non Member")) {

			// A Non Member name is returned unchanged.
			details = Name;
		}
		return details;

	}

}
