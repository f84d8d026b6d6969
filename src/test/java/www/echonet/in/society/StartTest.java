/*
 * Tests the year-selection screen, login, one menu screen and the R table under Robolectric.
 * startScreen sets the static allowed date before building the screen, so each test controls which
 * years are offered. The database checks open the file named by zcommon.commondatabase, which
 * login sets.
 */
package www.echonet.in.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start screen, login, the menu host and the resource table. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The static field persists across tests, so every test that builds the screen sets it first.
	 */
	private aa_select_year_society_Name startScreen(String allowedUpTo) {
		zcommon.alloweddate = allowedUpTo;
		return Robolectric.buildActivity(aa_select_year_society_Name.class).setup().get();
	}

	@Test
	public void grantedYearsAreOfferedAndLoginCreatesTheYearsDatabase() {
		// An allowed date of next year's 03/31 yields two years. For example, with presentyear
		// 2025, "2026/03/31" offers "2025" and "2026", in that order.
		aa_select_year_society_Name start = startScreen((zcommon.presentyear + 1) + "/03/31");
		Spinner years = start.findViewById(R.id.spms);
		assertEquals(2, years.getCount());
		assertEquals(String.valueOf(zcommon.presentyear), years.getItemAtPosition(0));
		assertEquals(String.valueOf(zcommon.presentyear + 1), years.getItemAtPosition(1));

		years.setSelection(1);
		start.findViewById(R.id.loginx).performClick();

		// on a fresh install no society is saved yet: the spinner offers the default name alone
		assertEquals("My Society" + (zcommon.presentyear + 1) + "-04-01", zcommon.commondatabase);
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		SQLiteDatabase db = start.openOrCreateDatabase(zcommon.commondatabase, 0, null);
		// Each table must appear exactly once in sqlite_master. The table name is the assertion
		// message, so a failure names the missing table.
		for (String table : new String[] { "member", "flatdetail", "charges", "billtable", "transactiontable", "cash", "bank" }) {
			Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[] { table });
			assertEquals(table, 1, c.getCount());
			c.close();
		}
	}

	@Test
	public void infoShowsTheAllowedDateAndTheLimits() {
		aa_select_year_society_Name start = startScreen("2031/03/31");
		start.findViewById(R.id.helpx).performClick();
		Dialog info = ShadowDialog.getLatestDialog();
		String text = ((TextView) info.findViewById(R.id.txtmsg)).getText().toString();
		// The date is given as yyyy/MM/dd but shown as dd/MM/yyyy. startsWith lets the message
		// carry further lines.
		assertTrue(text, text.startsWith("Allowed upto : 31/03/2031\nMember Allowed : 50\nBill Allowed : 50"));
	}

	@Test
	public void withoutAGrantTheTrialIsOverAndNoYearIsOffered() {
		aa_select_year_society_Name start = startScreen("2024/03/31");
		assertEquals(0, ((Spinner) start.findViewById(R.id.spms)).getCount());
	}

	@Test
	public void propertyDetailsFromTheMenuSavesAFlat() {
		MainActivity main = Session.login();
		Session.open(main, R.id.nav_property_details);
		((EditText) main.findViewById(R.id.txtwing)).setText("a");
		((EditText) main.findViewById(R.id.txtflat)).setText("101");
		main.findViewById(R.id.btnsavedata).performClick();

		Cursor c = Session.db().rawQuery("SELECT WING, FLATNUMBER FROM flatdetail", null);
		assertTrue(c.moveToFirst());
		// The wing was typed as "a" but is read back as "A", so the save stores it in upper case.
		assertEquals("A", c.getString(0));
		assertEquals("101", c.getString(1));
	}

	/** every resource the project defines has the id that the hand-kept R.java gives it */
	@Test
	public void everyDefinedRFieldNamesItsResource() throws Exception {
		android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
		List<String> wrong = new ArrayList<>();
		int defined = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getDeclaredFields()) {
				String name = field.getName();
				// getIdentifier gives 0 for a name with no resource. Such fields are skipped, not
				// counted as wrong.
				int found = res.getIdentifier(name, type.getSimpleName(), "www.echonet.in.society");
				if (found == 0 && type.getSimpleName().equals("style")) {
					// Dots in style names become underscores in R fields, so the lookup is retried
					// with dots, e.g. AppTheme_NoActionBar as AppTheme.NoActionBar. Every
					// underscore is replaced, so a style whose name truly contains one is skipped.
					found = res.getIdentifier(name.replace('_', '.'), "style", "www.echonet.in.society");
				}
				if (found != 0) {
					defined++;
					if (found != field.getInt(null)) {
						wrong.add(type.getSimpleName() + "." + name);
					}
				}
			}
		}
		// This stops the test from passing when no field resolved at all.
		assertTrue(defined > 0);
		// Comparing against an empty list makes a failure print every mismatched type.name.
		assertEquals(new ArrayList<String>(), wrong);
	}
}
