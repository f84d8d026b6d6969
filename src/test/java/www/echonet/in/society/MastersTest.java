/*
 * Robolectric tests for the master-data screens opened from MainActivity's drawer. Each test types
 * into a form, clicks save, update or delete, and compares the stored rows through raw SQL. Where
 * a screen has an "all" button, the test follows the started intents into the list and detail
 * activities. The main field is reassigned by open and by tests that log in themselves, and type,
 * click and listed always act on the latest one. Rows a screen must offer, such as flats, charges
 * or groups, are inserted before open so its spinners and lists show them.
 */
package www.echonet.in.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The masters screens: society, flats, members, charges, charge assignment, heads, groups, parties. */
@RunWith(RobolectricTestRunner.class)
public class MastersTest {

	/**
	 * Every form helper reads this field, so it must be set by open or Session.login first.
	 */
	private MainActivity main;

	/**
	 * Idling after opening lets the screen's posted loading finish before any field is typed.
	 */
	private void open(int menuItem) {
		main = Session.login();
		Session.open(main, menuItem);
		Session.idle();
	}

	private void type(int id, String text) {
		((EditText) main.findViewById(id)).setText(text);
	}

	private void click(int id) {
		main.findViewById(id).performClick();
		// Idling after each click runs anything the click posted, such as a dialog or a list
		// refresh, before the test checks it.
		Session.idle();
	}

	private static int listed(Activity a, int id) {
		Adapter adapter = ((ListView) a.findViewById(id)).getAdapter();
		// A list that was never filled has no adapter, which counts as zero rows instead of
		// failing.
		return adapter == null ? 0 : adapter.getCount();
	}

	private static String rows(String sql) {
		// Queries the database that Session.db returns, the one the masters screens write to.
		return rows(Session.db(), sql);
	}

	/** the rows of a query as "a,b;c,d" */
	private static String rows(SQLiteDatabase db, String sql) {
		StringBuilder out = new StringBuilder();
		Cursor c = db.rawQuery(sql, null);
		while (c.moveToNext()) {
			for (int i = 0; i < c.getColumnCount(); i++) {
				// Column 0 is prefixed with ";" except on the very first cell, and the other
				// columns with ",". Two rows (1,A) and (2,B) therefore give "1,A;2,B", and no rows
				// give "", which the delete checks expect.
				out.append(i == 0 ? (out.length() == 0 ? "" : ";") : ",").append(c.getString(i));
			}
		}
		c.close();
		return out.toString();
	}

	/** starts the Activity the last screen asked for, after checking it is the expected one */
	private static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Comparing the class name makes a wrong target fail here rather than at a later lookup.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// The activity is built from the same intent, so the extras the list put in reach the
		// detail screen.
		T shown = Robolectric.buildActivity(expected, intent).setup().get();
		Session.idle();
		return shown;
	}

	private static void clickRow(Activity a, int position) {
		ListView list = a.findViewById(R.id.lvList);
		// A freshly built row view is passed, with the position used as both position and id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void societySavedIsListedOfferedByTheStartScreenAndDeleted() {
		open(R.id.nav_createsociety);
		type(R.id.txtsocietyname, "Green Park");
		click(R.id.btnsavedata);
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		assertEquals(1, listed(main, R.id.lst));

		// The start screen's society spinner offers the new society as its last item.
		Spinner societies = Robolectric.buildActivity(aa_select_year_society_Name.class).setup().get().findViewById(R.id.spsoc);
		assertEquals("Green Park", societies.getItemAtPosition(societies.getCount() - 1));

		Session.pick(main, R.id.spsn, "1");
		click(R.id.btndelete);
		Session.yes();
		assertEquals(0, listed(main, R.id.lst));
		// The society row also leaves a separate database file named by
		// zcommon.commondatabasenamex, which is opened directly to check it.
		SQLiteDatabase common = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
				.getDatabasePath(zcommon.commondatabasenamex).getPath(), null, 0);
		assertEquals("", rows(common, "SELECT societyname FROM society"));
	}

	@Test
	public void flatIsSavedUpdatedListedShownAndDeleted() {
		open(R.id.nav_property_details);
		type(R.id.txtwing, "a");
		type(R.id.txtflat, "101");
		type(R.id.txtcarpet, "650");
		click(R.id.btnsavedata);
		Session.pick(main, R.id.spsn, "1");
		type(R.id.txtremark, "corner");
		click(R.id.btnupdate);
		Session.yes();
		// Text is stored uppercased: "a" becomes "A" and "corner" becomes "CORNER". The update
		// keeps the flat number and area typed before the save.
		assertEquals("1,A,101,650,CORNER", rows("SELECT SN, WING, FLATNUMBER, CAREA, REMARK FROM flatdetail"));

		click(R.id.btnall);
		// allflat lists the single flat, and tapping row 0 opens flatdetail with its number and
		// carpet area.
		allflat flats = next(main, allflat.class);
		assertEquals(1, listed(flats, R.id.lvList));
		clickRow(flats, 0);
		flatdetail flat = next(flats, flatdetail.class);
		assertEquals("101", text(flat, R.id.txth));
		assertEquals("650", text(flat, R.id.txta));

		Session.pick(main, R.id.spsn, "1");
		click(R.id.btndelete);
		Session.yes();
		assertEquals("", rows("SELECT SN FROM flatdetail"));
	}

	@Test
	public void memberIsSavedWithWingAndFlatUpdatedListedShownAndDeleted() {
		main = Session.login();
		// Two flats in wing A let the wing and flat spinners offer "A" and "102".
		Session.db().execSQL("INSERT INTO flatdetail VALUES (1,'A','101','0','0','0','0','0','0','-'), (2,'A','102','0','0','0','0','0','0','-')");
		open(R.id.nav_member_database);
		Session.pick(main, R.id.spsoc, "A");
		Session.pick(main, R.id.spacco, "102");
		type(R.id.txtname, "Ravi");
		type(R.id.txtphone, "98200");
		click(R.id.btnsavedata);
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		Session.pick(main, R.id.spserial, "1");
		type(R.id.txtname, "Ravi Rao");
		click(R.id.btnupdate);
		Session.yes();
		// The update changed only the name, which is stored as "RAVI RAO". Wing, flat and phone
		// keep the saved values.
		assertEquals("1,RAVI RAO,A,102,98200", rows("SELECT SN, Namex, wing, acco, PHONE FROM member"));
		// Reopening resets the form, so this update runs with the wing spinner untouched.
		open(R.id.nav_member_database);
		Session.pick(main, R.id.spserial, "1");
		click(R.id.btnupdate);
		Session.yes();
		assertEquals("wing left on its placeholder keeps the stored flat", "1,RAVI RAO,A,102,98200",
				rows("SELECT SN, Namex, wing, acco, PHONE FROM member"));

		click(R.id.btnall);
		allmember members = next(main, allmember.class);
		assertEquals(1, listed(members, R.id.lvList));
		clickRow(members, 0);
		memberdetail member = next(members, memberdetail.class);
		assertEquals("RAVI RAO", text(member, R.id.txtg));
		// The contact button passes the stored phone under "mob", the extra contactclass reads.
		member.findViewById(R.id.btncontact).performClick();
		Intent contact = shadowOf(member).getNextStartedActivity();
		assertEquals(contactclass.class.getName(), contact.getComponent().getClassName());
		assertEquals("98200", contact.getStringExtra("mob"));

		Session.pick(main, R.id.spserial, "1");
		click(R.id.btndelete);
		Session.yes();
		assertEquals("", rows("SELECT SN FROM member"));
	}

	@Test
	public void theMemberPastTheTrialCapIsRefused() {
		main = Session.login();
		SQLiteDatabase db = Session.db();
		// Fills member with exactly zcommon.membercount rows, so the next save from the form is
		// one past the cap.
		for (int i = 1; i <= zcommon.membercount; i++) {
			db.execSQL("INSERT INTO member (SN, Namex) VALUES (" + i + ", 'M" + i + "')");
		}
		open(R.id.nav_member_database);
		type(R.id.txtname, "One More");
		click(R.id.btnsavedata);
		// The refusal appears in a dialog's txt view rather than a toast, and the count stays at
		// the cap.
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt)).getText().toString()
				.startsWith("Only 10 in numbers data allowed"));
		assertEquals(String.valueOf(zcommon.membercount), rows("SELECT count(*) FROM member"));
	}

	@Test
	public void chargeHeadsAreSavedListedAndDeleted() {
		open(R.id.nav_createcharges);
		type(R.id.txtcharges, "Maintenance");
		type(R.id.txtvalue, "1500");
		click(R.id.btnsavedata);
		type(R.id.txtcharges, "Repairs");
		Session.pick(main, R.id.cmbtype, "Percentage of Area");
		type(R.id.txtChargeValuePercentage, "2");
		click(R.id.btnsavedata);
		// The fixed charge stores type "-", percentage 0 and value 1500. The area-based one stores
		// percentage 2 and value 0. Both are marked taxable "Yes".
		assertEquals("Maintenance,-,0,1500,Yes;Repairs,Percentage of Area,2,0,Yes",
				rows("SELECT ChargesName, ChargesType, PercentageOfArea, Value_, Taxable FROM charges ORDER BY SN"));
		assertEquals(2, listed(main, R.id.lst));

		Session.pick(main, R.id.spsn, "1");
		click(R.id.btndelete);
		Session.yes();
		// Deleting SN 1 leaves only Repairs, and the list shrinks to match.
		assertEquals("Repairs", rows("SELECT ChargesName FROM charges"));
		assertEquals(1, listed(main, R.id.lst));
	}

	@Test
	public void chargesAreAssignedToAMemberToAllMembersAndDeleted() {
		main = Session.login();
		// Two charges and two members are seeded so the member spinner and the charge checklist
		// have rows to offer.
		Session.db().execSQL("INSERT INTO charges VALUES (1,'Maintenance','-',0,1500,'No',0,'No','-'), (2,'Water','-',0,200,'No',0,'No','-')");
		Session.db().execSQL("INSERT INTO member (SN, Namex, wing, acco) VALUES (1,'RAVI','A','101'), (2,'MEERA','A','102')");
		open(R.id.nav_assign_charges_for_auto_billing);
		// txtinfo starts empty, and the same check after save-all shows it stays empty.
		assertEquals("", text(main, R.id.txtinfo));
		Session.pick(main, R.id.spmemberno, "2");
		assertTrue(text(main, R.id.txtname).startsWith("MEERA"));
		ListView charges = main.findViewById(R.id.lst);
		// Ticks the box on row 1 of the charge list, Water. The saved assignment stores value 0
		// rather than Water's 200.
		charges.getAdapter().getView(1, null, charges).findViewById(R.id.checkBox1).performClick();
		click(R.id.btnsavedata);
		assertEquals("2,Water,0", rows("SELECT SN, CHARGES, VALUEofCHARGES FROM asigncharges"));
		// lst2 lists the picked member's assigned charges, here just Water.
		assertEquals(1, listed(main, R.id.lst2));

		// Save-all copies the ticked Water to every member, giving rows for SN 1 and 2, and then
		// opens allassign listing both.
		click(R.id.btnsavealldata);
		Session.yes();
		assertEquals("", text(main, R.id.txtinfo));
		assertEquals("1,Water;2,Water", rows("SELECT SN, CHARGES FROM asigncharges ORDER BY SN"));
		assertEquals(2, listed(next(main, allassign.class), R.id.lvList));

		// btndel followed by yes leaves asigncharges empty.
		click(R.id.btndel);
		Session.yes();
		assertEquals("", rows("SELECT SN FROM asigncharges"));
		click(R.id.btnall);
		next(main, allassign.class);
		click(R.id.btnhelp);
		next(main, helpautobilling.class);
	}

	@Test
	public void expenditureHeadIsSavedListedAndDeleted() {
		open(R.id.nav_expenditure_head);
		type(R.id.txtcharges, "Electricity");
		type(R.id.txtvalue, "1500");
		click(R.id.btnsavedata);
		// The head name is stored uppercased and the typed value is kept.
		assertEquals("1,ELECTRICITY,1500", rows("SELECT SN, CHARGES, VALUEofCHARGES FROM expenditure"));
		assertEquals(1, listed(main, R.id.lst));

		Session.pick(main, R.id.spsn, "1");
		click(R.id.btndelete);
		Session.yes();
		assertEquals("", rows("SELECT SN FROM expenditure"));
		assertEquals(0, listed(main, R.id.lst));
	}

	@Test
	public void nonMemberGroupIsSavedListedAndDeleted() {
		open(R.id.nav_a_create_non_member_group);
		type(R.id.txtcharges, "Vendors");
		click(R.id.btnsavedata);
		// The group name is stored uppercased under sn 1.
		assertEquals("1,VENDORS", rows("SELECT sn, grpname FROM GRPtable"));
		assertEquals(1, listed(main, R.id.lst));

		Session.pick(main, R.id.spsn, "1");
		click(R.id.btndelete);
		Session.yes();
		assertEquals("", rows("SELECT sn FROM GRPtable"));
		assertEquals(0, listed(main, R.id.lst));
	}

	@Test
	public void partyIsSavedWithItsGroupUpdatedListedShownAndDeleted() {
		main = Session.login();
		Session.db().execSQL("INSERT INTO GRPtable VALUES (1, 'BANK')");
		open(R.id.nav_create_non_member_database);
		type(R.id.txtname, "State Bank");
		type(R.id.txtphone, "2200");
		// Picking the group leaves the typed name untouched.
		Session.pick(main, R.id.spgroupx, "BANK");
		assertEquals("State Bank", text(main, R.id.txtname));
		((TextView) main.findViewById(R.id.txtdoj)).setText("2024-05-01");
		type(R.id.txtnomname, "Manager");
		click(R.id.btnsavedata);
		assertEquals("the picked date and the nominee are stored", "2024-05-01,MANAGER", rows("SELECT doj, nomname FROM nonmember"));
		Session.pick(main, R.id.spserial, "1");
		type(R.id.txtaddress, "Main Road");
		click(R.id.btnupdate);
		Session.yes();
		// The picked group BANK is stored in the nomrel column, and name and address are
		// uppercased.
		assertEquals("1,STATE BANK,MAIN ROAD,2200,BANK", rows("SELECT SN, Namex, ADDRESS, PHONE, nomrel FROM nonmember"));

		click(R.id.btnall);
		allexpenditureperson parties = next(main, allexpenditureperson.class);
		assertEquals(1, listed(parties, R.id.lvList));
		clickRow(parties, 0);
		nonmemberdetail party = next(parties, nonmemberdetail.class);
		// nonmemberdetail shows the group in txtseg, and its contact button sends the phone as
		// "mob".
		assertEquals("BANK", text(party, R.id.txtseg));
		party.findViewById(R.id.btncontact).performClick();
		assertEquals("2200", shadowOf(party).getNextStartedActivity().getStringExtra("mob"));

		Session.pick(main, R.id.spserial, "1");
		click(R.id.btndelete);
		Session.yes();
		assertEquals("", rows("SELECT SN FROM nonmember"));
	}

	/** an empty name or a duplicate shows its message and saves nothing */
	@Test
	public void harmlessMistakesShowTheirMessageAndSaveNothing() {
		open(R.id.nav_createcharges);
		click(R.id.btnsavedata);
		// An empty charge name only raises a toast; no row is written.
		assertEquals("Please write Charges Name", ShadowToast.getTextOfLatestToast());
		assertEquals("", rows("SELECT SN FROM charges"));

		Session.open(main, R.id.nav_property_details);
		// The second identical save of wing b, flat 7 hits the duplicate check, so exactly one row
		// stays.
		for (int i = 0; i < 2; i++) {
			type(R.id.txtwing, "b");
			type(R.id.txtflat, "7");
			click(R.id.btnsavedata);
		}
		assertEquals("Wing and Property No already exist", ShadowToast.getTextOfLatestToast());
		assertEquals("1", rows("SELECT count(*) FROM flatdetail"));

		Session.open(main, R.id.nav_member_database);
		Session.idle();
		// A second member with the same name and phone is refused the same way.
		for (int i = 0; i < 2; i++) {
			type(R.id.txtname, "Asha");
			type(R.id.txtphone, "11");
			click(R.id.btnsavedata);
		}
		assertEquals("Name , Phone No, Prperty Details already exist", ShadowToast.getTextOfLatestToast());
		assertEquals("1", rows("SELECT count(*) FROM member"));

		Session.open(main, R.id.nav_expenditure_head);
		Session.idle();
		for (int i = 0; i < 2; i++) {
			type(R.id.txtcharges, "Security");
			click(R.id.btnsavedata);
		}
		// A duplicate expenditure head is reported in txtinfo rather than in a toast.
		assertEquals("Already Exist", text(main, R.id.txtinfo));
		assertEquals("1", rows("SELECT count(*) FROM expenditure"));

		// Delete right after a save, with no SN picked
		Session.open(main, R.id.nav_create_non_member_database);
		Session.idle();
		type(R.id.txtname, "Plumber");
		click(R.id.btnsavedata);
		click(R.id.btndelete);
		Session.yes();
		// With no SN picked the delete reports "Not Deleted" in txtinfo, and the saved party row
		// remains.
		assertEquals("Not Deleted", text(main, R.id.txtinfo));
		assertEquals("1", rows("SELECT count(*) FROM nonmember"));
	}
}
