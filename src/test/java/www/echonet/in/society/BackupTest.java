/*
 * Exercises the backup screen's Backup, Restore and Restore from location buttons against a real
 * database file on Robolectric's emulated external storage. Each test logs in through login, which
 * grants the runtime permissions, registers external storage, sets the all-files-access app-op to
 * the mode given and seeds member 1 with a known phone. A restore is judged by that phone: the
 * tests overwrite PHONE after taking a backup or copy, then expect the saved value back, or
 * unchanged where no restore may happen.
 */
package www.echonet.in.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Backup, Restore and Restore from location (e_backup, filesearchclassforrestore). */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

	/** logs in with a member of the shape a_member_database writes, the runtime permissions e_backup asks for, and all-files access as set */
	private MainActivity login(int allFilesAccess) {
		MainActivity main = Session.login();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET, Manifest.permission.SEND_SMS);
		// Registers an external storage directory so the backup and Download copies can be
		// written.
		ShadowEnvironment.addExternalDir("sdcard");
		// This mode decides whether opening the backup screen sends the user to the
		// all-files-access settings: MODE_ALLOWED does not, MODE_IGNORED does.
		shadowOf((AppOpsManager) main.getSystemService(Context.APP_OPS_SERVICE)).setMode(
				AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, main.getApplicationInfo().uid, main.getPackageName(), allFilesAccess);
		Session.member(1, "ASHA", "A", "101", "9876543210");
		return main;
	}

	/**
	 * Opens its own handle, runs one statement and closes it, so no handle from the test stays
	 * open across a restore.
	 */
	private static void execute(String sql, Object... values) {
		SQLiteDatabase db = Session.db();
		db.execSQL(sql, values);
		db.close();
	}

	/**
	 * Member 1's PHONE is the value each test uses to tell whether the database file was replaced.
	 */
	private static String phone() {
		SQLiteDatabase db = Session.db();
		Cursor c = db.rawQuery("SELECT PHONE FROM member WHERE SN = 1", null);
		c.moveToFirst();
		String phone = c.getString(0);
		c.close();
		db.close();
		return phone;
	}

	@Test
	public void backupIsSharedAndRestoreBringsTheRowBack() {
		MainActivity main = login(AppOpsManager.MODE_ALLOWED);
		Session.open(main, R.id.nav_backup);
		assertNull("all-files access is granted: no settings screen", shadowOf(main).getNextStartedActivity());

		main.findViewById(R.id.btnbackup).performClick();
		// The backup is expected under the external Download folder, in a member subfolder, with
		// the database's own file name; the latest toast is the failure message.
		File backup = new File(Environment.getExternalStorageDirectory(),
				"Download/SocietySoftware_www.societysoftware.example/member/" + zcommon.commondatabase);
		assertTrue(ShadowToast.getTextOfLatestToast(), backup.isFile());
		// Backup then shares the file as ACTION_SEND to a fixed package, with a content URI from
		// the app's providers authority.
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("com.whatsapp", share.getPackage());
		assertEquals("www.echonet.in.society.providers", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

		// Changed after the backup, so only a restore can bring the original phone back.
		execute("UPDATE member SET PHONE = '1111111' WHERE SN = 1");
		main.findViewById(R.id.btnrestore).performClick();
		Session.yes();
		assertEquals("Restored", ShadowToast.getTextOfLatestToast());
		assertEquals("9876543210", phone());
	}

	@Test
	public void restoreFromLocationCopiesThePickedFileOverTheYearsDatabase() throws Exception {
		MainActivity main = login(AppOpsManager.MODE_ALLOWED);
		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		downloads.mkdirs();
		// The live database file copied into Downloads as saved is what the picker will offer; the
		// phone is changed afterwards, so the copy keeps the old value.
		Files.copy(main.getDatabasePath(zcommon.commondatabase).toPath(), new File(downloads, "saved").toPath());
		execute("UPDATE member SET PHONE = '1111111' WHERE SN = 1");

		Session.open(main, R.id.nav_backup);
		// After Yes the screen starts filesearchclassforrestore and finishes the main activity.
		main.findViewById(R.id.btnrestorefromlocation).performClick();
		Session.yes();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(filesearchclassforrestore.class.getName(), pick.getComponent().getClassName());
		assertTrue(main.isFinishing());

		filesearchclassforrestore picker = Robolectric.buildActivity(filesearchclassforrestore.class, pick).setup().get();
		ListView list = picker.findViewById(android.R.id.list);
		// saved is listed at position 1; clicking it copies that file over the year's database,
		// toasts its name and opens the year and society selection.
		assertEquals("saved", list.getAdapter().getItem(1));
		list.performItemClick(null, 1, 1);

		assertEquals("Data Back Restore : saved", ShadowToast.getTextOfLatestToast());
		assertEquals("9876543210", phone());
		assertEquals(aa_select_year_society_Name.class.getName(),
				shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
	}

	/** error paths: Restore with no backup taken says where to copy one and keeps the database; all-files access missing asks for it once */
	@Test
	public void restoreWithoutABackupKeepsTheDatabaseAndMissingAccessIsAskedOnce() {
		MainActivity main = login(AppOpsManager.MODE_IGNORED);
		Session.open(main, R.id.nav_backup);
		// With access ignored, opening the screen starts the all-files-access settings for this
		// package, and no second request follows.
		Intent ask = shadowOf(main).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
		assertEquals("package:www.echonet.in.society", ask.getDataString());
		assertNull(shadowOf(main).getNextStartedActivity());

		// With no backup file, Restore's dialog names the path to copy one to, no Restored toast
		// appears and the phone keeps its value.
		main.findViewById(R.id.btnrestore).performClick();
		Session.yes();
		String where = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt)).getText().toString();
		assertTrue(where, where.contains("SocietySoftware_www.societysoftware.example/member/" + zcommon.commondatabase));
		assertFalse(ShadowToast.showedToast("Restored"));
		assertEquals("9876543210", phone());
	}
}
