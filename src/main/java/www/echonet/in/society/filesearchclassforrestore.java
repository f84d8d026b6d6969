package www.echonet.in.society;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * Picks a backup file, starting in Download (e_backup writes backups under
 * Download/SocietySoftware_.../member/), and copies it over the current year's database. The
 * start screen opens after, because e_backup finished MainActivity.
 */
public class filesearchclassforrestore extends filesearchclass {
	{
		start = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
	}

	@Override
	protected void onFilePicked(File file) {
		File db = getDatabasePath(zcommon.commondatabase);
		FileChannel src = null;
		FileChannel dst = null;
		try {
			src = new FileInputStream(file).getChannel();
			// drops the old file with its -journal/-wal/-shm, so no stale log is replayed on the copy
			SQLiteDatabase.deleteDatabase(db);
			db.getParentFile().mkdirs();
			dst = new FileOutputStream(db).getChannel();
			dst.transferFrom(src, 0, src.size());
			src.close();
			dst.close();
			Toast.makeText(getApplicationContext(), "Data Back Restore : " + file.getName(), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Not Restored : " + e.getMessage(), Toast.LENGTH_LONG).show();
		} finally {
			try { if (src != null) src.close(); } catch (Exception ignored) { }
			try { if (dst != null) dst.close(); } catch (Exception ignored) { }
		}
		startActivity(new Intent(filesearchclassforrestore.this, aa_select_year_society_Name.class));
		finish();
	}
}
