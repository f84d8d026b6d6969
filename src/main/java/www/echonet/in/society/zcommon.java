package www.echonet.in.society;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * state shared by every screen: the open databases, the chosen society and financial year, the
 * export folders and the trial limits.
 */
public class zcommon {
	public static SQLiteDatabase sampleDB = null;
	public static SQLiteDatabase commonSqliteDatabase = null;
	/**
	 * the financial year runs from April to March, so January to March still belong to the year
	 * that started the April before.
	 */
	public static Integer presentyear = Calendar.getInstance().get(Calendar.MONTH) >= Calendar.APRIL
			? Calendar.getInstance().get(Calendar.YEAR) : Calendar.getInstance().get(Calendar.YEAR) - 1;
	public static String presentyearstartdate = presentyear + "-04-01";
	public static String presentyearlastdate = (presentyear + 1) + "-03-31";
	public static String societyname = "My Society";
	public static String date1 = presentyear + "-04-01";
	public static String date2 = null;
	public static String commondatabase = societyname + date1;
	/** the shared file holding the society list and the allowed-until date */
	public static String commondatabasenamex = "societycommon";
	public static String alloweddate = "2024/03/31";
	public static ArrayList<String> arrayyear = new ArrayList<String>();
	public static Integer yearx;
	public static String yearofdata;
	public static String MEMBERDATASUBDIRECTORY = Environment.getExternalStorageDirectory()
			+ "/Download/www.societysoftware.example/member";
	public static String backupFileName = null;
	public static String backupDBPath = null;
	public static String RestorePath = null;
	// trial limits
	public static Integer membercount = 50;
	public static Integer billcount = 50;
	public static Integer commondatacount = 50;
	public static Integer totalsociety = 10;
	public static String seedWith16Chars = "SocietyDataSeed1";
	public static Integer cnt = 0;
	public static String msg;
	public static String[] v1, v2, v3, v4, v5, v6, v7, v8, v9, v10;
	public static String[] Prop, PropNo;

	/**
	 * opens an exported sheet in whatever app views Excel files, through the manifest's
	 * FileProvider.
	 */
	public static void openFileXLS(String filePath, Context activity) {
		File file = new File(filePath);
		Uri uri;
		try {
			uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".providers", file);
		} catch (Exception e) {
			Toast.makeText(activity, "Can't get URI for file: " + file.getPath(), Toast.LENGTH_LONG).show();
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(uri, "application/vnd.ms-excel");
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			activity.startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "Failed to find activity for VIEW intent!", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * fills spinner with one column of a table of the current year's database, and writes the
	 * chosen value into box.
	 */
	public static void FillSpinnerAndReturnOneValueToEditBox(String column, String table, String order,
			Spinner spinner, final EditText box, Activity activity) {
		if (sampleDB == null || !sampleDB.isOpen()
				|| !sampleDB.getPath().equals(activity.getDatabasePath(commondatabase).getPath())) {
			if (sampleDB != null && sampleDB.isOpen()) {
				sampleDB.close();
			}
			sampleDB = activity.openOrCreateDatabase(commondatabase, Context.MODE_PRIVATE, null);
		}
		ArrayList<String> values = new ArrayList<String>();
		Cursor c = sampleDB.rawQuery("SELECT " + column + " FROM " + table + " ORDER BY " + column + " " + order, null);
		while (c.moveToNext()) {
			values.add(c.getString(0));
		}
		c.close();
		spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, values));
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				box.setText(String.valueOf(parent.getItemAtPosition(position)));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
}
