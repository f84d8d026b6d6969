package www.echonet.in.society;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.AdapterView;
import android.os.Environment;

import androidx.core.content.FileProvider;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test steps shared by the screen tests: a granted licence, login on the start screen, a menu
 * screen chosen in MainActivity, and the current year's database.
 */
final class Session {
	private Session() {}

	/** as a granted licence would: the allowed-until date lies a year ahead */
	static void grant() {
		zcommon.alloweddate = (zcommon.presentyear + 1) + "/03/31";
	}

	/** logs in to the first society offered, for the present year, and opens the MainActivity login starts */
	static MainActivity login() {
		grant();
		// zcommon and FileProvider keep the first test's external storage; each test has its own
		zcommon.MEMBERDATASUBDIRECTORY = Environment.getExternalStorageDirectory() + "/Download/www.societysoftware.example/member";
		try {
			Field roots = FileProvider.class.getDeclaredField("sCache");
			roots.setAccessible(true);
			((Map<?, ?>) roots.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		aa_select_year_society_Name start = Robolectric.buildActivity(aa_select_year_society_Name.class).setup().get();
		start.findViewById(R.id.loginx).performClick();
		return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
	}

	/** chooses a menu item and returns the screen it shows */
	static Fragment open(MainActivity main, int menuItem) {
		main.onOptionsItemSelected(new RoboMenuItem(menuItem));
		return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
	}

	/** a member row as a_member_database.adddata writes it; its Reg No is its SN */
	static void member(int sn, String name, String wing, String flat, String phone) {
		db().execSQL("INSERT INTO member Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", new Object[] { String.valueOf(sn),
				name, wing, flat, "-", "-", phone, "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", String.valueOf(sn) });
	}

	/** runs what the screens posted to the main looper */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** answers Yes in the confirmation dialog last shown */
	static void yes() {
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
		idle();
	}

	/** picks the spinner item with this text, as a user would, and lets its listener run */
	static void pick(Activity screen, int spinner, String item) {
		AdapterView<?> view = screen.findViewById(spinner);
		for (int i = 0; i < view.getCount(); i++) {
			if (item.equals(String.valueOf(view.getItemAtPosition(i)))) {
				view.setSelection(i);
				idle();
				if (!item.equals(String.valueOf(view.getSelectedItem()))) {
					throw new AssertionError(item + " not kept");
				}
				return;
			}
		}
		throw new AssertionError(item + " not offered");
	}

	static SQLiteDatabase db() {
		return SQLiteDatabase.openDatabase(org.robolectric.RuntimeEnvironment.getApplication()
				.getDatabasePath(zcommon.commondatabase).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}
}
