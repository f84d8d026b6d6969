/*
 * Fills the detail screen for one transaction. onCreate reads the SN extra and shows it, then
 * gettr queries that row and writes each column into its text view. getnameofmembers runs inside
 * gettr while sampleDB is still open, and adds SN, wing and acco from the member table to a
 * member's name. When no row matches, only the SN is shown.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows one row of transactiontable, picked by the "SN" extra (a String). Some callers send only
 * SN, so every other field is read from the table.
 */
public class transactiondetail extends Activity {
	TextView txtse,txta,txtb,txtc,txtd,txtg,txth,txtr,txtch;
	String dbName =zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	String query = null;
	String details = null;
	Cursor c;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transactiondetail);

		txtse=(TextView)findViewById(R.id.txtse);
		txtg=(TextView)findViewById(R.id.txtg);
		txth=(TextView)findViewById(R.id.txth);
		txtb=(TextView)findViewById(R.id.txtb);
		txtc=(TextView)findViewById(R.id.txtc);
		txtd=(TextView)findViewById(R.id.txtd);
		txta=(TextView)findViewById(R.id.txta);
		txtr=(TextView)findViewById(R.id.txtr);
		txtch=(TextView)findViewById(R.id.txtch);

		// getExtras is null when the intent has no extras, and a non-numeric SN throws
		// NumberFormatException before anything is filled.
		Bundle buid = this.getIntent().getExtras();
		// "SN" must hold a decimal integer; it is shown as sent.
		Integer SNX = Integer.parseInt((String) buid.getCharSequence("SN"));
		txtse.setText((String) buid.getCharSequence("SN"));
		gettr(SNX);
	}

	public void gettr(Integer SN) {
		// The database is opened before the try, so the finally always has it to close; a failure
		// to open escapes uncaught.
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		try {
			query = "SELECT SN, Grp, Namex, videbillnumber, by_, Ch_No, Remark_Date, Amount, Remark FROM transactiontable where SN = ?";
			c = sampleDB.rawQuery(query, new String[]{String.valueOf(SN)});
			// moveToFirst is false when no row has that SN, and the views then keep their layout
			// text.
			if (c.moveToFirst()) {
				String Grp = c.getString(c.getColumnIndex("Grp"));
				String Name = c.getString(c.getColumnIndex("Namex"));
				String videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
				String by_ = c.getString(c.getColumnIndex("by_"));
				String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
				String Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
				String Amount = c.getString(c.getColumnIndex("Amount"));
				String Remark = c.getString(c.getColumnIndex("REMARK"));
				txtg.setText(Grp);
				txth.setText(getnameofmembers(Grp, Name));
				txtc.setText(videbillnumber);
				txtb.setText(by_);
				txtd.setText(Ch_No);
				txta.setText(Remark_Date);
				txtr.setText(Amount);
				txtch.setText(Remark);
			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
		} finally {
			if (c != null) {
				c.close();
			}
			sampleDB.close();
		}
	}

	/**
	 * For group "Member" returns "SN:Name:wing:acco" of the member with that Namex; otherwise
	 * (e.g. "Non Member") the name as stored.
	 */
	public String getnameofmembers(String Grp, String Name) {
		// Starting from the stored name means a non-member, a null Grp or an unmatched member name
		// is returned unchanged.
		details = Name;
		if (Grp != null && Grp.equalsIgnoreCase("Member")) {
			// Namex must match exactly, and if several rows match, the first one returned is used.
			// For example, SN 3, wing A and acco 12 give "3:name:A:12".
			Cursor m = sampleDB.rawQuery("SELECT SN,wing,acco FROM member where Namex = ?", new String[]{String.valueOf(Name)});
			if (m.moveToFirst()) {
				details = m.getString(m.getColumnIndex("SN")) + ":" + Name + ":" + m.getString(m.getColumnIndex("wing"))
						+ ":" + m.getString(m.getColumnIndex("acco"));
			}
			m.close();
		}
		return details;
	}
}
