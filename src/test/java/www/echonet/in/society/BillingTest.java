/*
 * Drives the late-charge, single-bill, bill-by-charge, bill-as-member and auto-bill screens on a
 * seeded database and reads billtable back. seed writes two flats of area 850 and 600, a member on
 * each, a fixed MAINT charge of 1000 and a REPAIR charge at 2 percent of area, so REPAIR is 17.0
 * on flat 101 and 12.0 on flat 102. Month bills go through billMonth with the 1st as bill date and
 * the 10th as last date. Receipts are written straight into transactiontable and cash to test how
 * the next bill carries the balance and the late fee saved through lateFee.
 */
package www.echonet.in.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bill screens and the late-fee rule they apply. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/**
	 * Every picked date and receipt date uses this year, so they fall in the same year as the
	 * bills the screens write.
	 */
	private final int year = zcommon.presentyear;
	private MainActivity main;

	/** logs in and writes flats, members and charges as the masters screens write them */
	private SQLiteDatabase seed() {
		main = Session.login();
		SQLiteDatabase db = Session.db();
		// Area is the fifth column: 850 here and 600 for flat 2, the bases REPAIR's percentage is
		// taken from.
		db.execSQL("INSERT INTO flatdetail Values (1, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { "A", "101", "0", "0", "850", "0", "0", "0", "-" });
		db.execSQL("INSERT INTO flatdetail Values (2, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { "A", "102", "0", "0", "600", "0", "0", "0", "-" });
		Session.member(1, "RAVI", "A", "101", "982000001");
		Session.member(2, "MEENA", "A", "102", "982000002");
		// MAINT is a fixed 1000; REPAIR is Percentage of Area at rate 2, so 850 × 2 / 100 = 17.0
		// and 600 × 2 / 100 = 12.0.
		db.execSQL("INSERT INTO charges Values (1, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { "MAINT", "-", 0L, 1000L, "No", 0L, "Yes", "-" });
		db.execSQL("INSERT INTO charges Values (2, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { "REPAIR", "Percentage of Area", 2L, 0L, "No", 0L, "No", "-" });
		return db;
	}

	/** a cash receipt as c_transaction writes it: transactiontable and its mirror in cash */
	private static void receipt(SQLiteDatabase db, String member, String name, String bill, String date, String amount) {
		// Both rows use SN 1 and by CASH, with the date in yyyy-MM-dd, the same form the bills
		// store their own dates in.
		db.execSQL("INSERT INTO transactiontable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
				new Object[] { "1", "Member", member, name, bill, "CASH", "-", date, amount, "-", "", 0, "-", "-" });
		db.execSQL("INSERT INTO cash Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
				new Object[] { "1", "Member", member, name, bill, "CASH", "-", date, amount, 1, "", "", 0, "-", "-" });
	}

	/** the fixed late fee, saved on the late-charges screen */
	private void lateFee(String fee) {
		Session.open(main, R.id.nav_assign_late_charges);
		// The second option is the fixed fee; its amount goes in txttwo, and the month bills later
		// add it as LATE CHARGE.
		main.findViewById(R.id.radiobtntwo).performClick();
		((EditText) main.findViewById(R.id.txttwo)).setText(fee);
		main.findViewById(R.id.btnsaveone).performClick();
	}

	private void click(int id) {
		main.findViewById(id).performClick();
	}

	/** picks a date in the picker a button opens */
	private void date(int button, int month, int day) {
		click(button);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// month is 1-based here and the picker's month 0-based, so date(button, 4, 1) sets index
		// 3, the 1st of April.
		picker.updateDate(year, month - 1, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Session.idle();
	}

	/** bills a month from the screen: bill date the 1st, last date the 10th, Save and Yes */
	private void billMonth(int month) {
		date(R.id.btndatex, month, 1);
		date(R.id.btnlastdate, month, 10);
		click(R.id.btnsavedata);
		Session.yes();
	}

	/**
	 * Columns are joined by spaces, one string per row; REAL columns go through getDouble, so 1000
	 * prints as 1000.0 and 616.5 keeps its fraction.
	 */
	private static List<String> rows(String sql) {
		List<String> out = new ArrayList<>();
		Cursor c = Session.db().rawQuery(sql, null);
		while (c.moveToNext()) {
			StringBuilder row = new StringBuilder();
			for (int i = 0; i < c.getColumnCount(); i++) {
				row.append(i == 0 ? "" : " ").append(c.getType(i) == Cursor.FIELD_TYPE_FLOAT ? String.valueOf(c.getDouble(i)) : c.getString(i));
			}
			out.add(row.toString());
		}
		c.close();
		return out;
	}

	private static List<String> lines(int bill) {
		return rows("SELECT FEETYPE, FEEAMOUNT FROM billtable WHERE SN = " + bill + " ORDER BY BILLSERIALNUMBER");
	}

	private static List<String> list(String... items) {
		return Arrays.asList(items);
	}

	/** ticks a charge in the screen's charge list, as its row's check box does */
	private static void tick(Fragment screen, String charge) {
		// Sets the item's selected flag directly instead of clicking its check box; the screen
		// reads that flag when it bills.
		ListView charges = screen.getView().findViewById(R.id.lst);
		for (int i = 0; i < charges.getCount(); i++) {
			chargelist item = (chargelist) charges.getItemAtPosition(i);
			if (item.getName().equals(charge)) {
				item.setSelected(true);
			}
		}
	}

	@Test
	public void lateChargesScreenSavesTheRuleTheDueDayAndTheFeeBillingReads() {
		seed();
		// Fee 75, duration 1 and due day 10 are expected as GEN's second column, BILLMONTH's row 1
		// 10, and a penalty row Late Charge of 75.0.
		lateFee("75");
		((EditText) main.findViewById(R.id.txtduration)).setText("1");
		((EditText) main.findViewById(R.id.txtDay)).setText("10");
		click(R.id.cmdmonthduration);

		assertEquals(list("0 75 0 0 0"), rows("SELECT * FROM GEN"));
		assertEquals(list("1 10"), rows("SELECT * FROM BILLMONTH"));
		assertEquals(list("1 Late Charge 75.0"), rows("SELECT * FROM penalty"));
	}

	@Test
	public void singleBillAddsChargeLinesDeletesALineShowsHelpsAndDeletesTheBill() {
		seed();
		Session.open(main, R.id.nav_generate_bill_single);
		// A first bill is numbered 1; member 1 fills the name, MAINT fills 1000.0 and REPAIR 17.0,
		// 2 percent of 850.
		assertEquals("1", ((TextView) main.findViewById(R.id.txtbillnumber)).getText().toString());
		Session.pick(main, R.id.spmembernum, "1");
		assertEquals("RAVI", ((TextView) main.findViewById(R.id.actxt)).getText().toString());
		Session.pick(main, R.id.spcharges, "MAINT");
		assertEquals("1000.0", ((EditText) main.findViewById(R.id.txtamount)).getText().toString());
		click(R.id.btnsavedata);
		Session.pick(main, R.id.spcharges, "REPAIR");
		assertEquals("17.0", ((EditText) main.findViewById(R.id.txtamount)).getText().toString());
		click(R.id.btnsavedata);

		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Each line stores the current month without its leading zero and the current year, both
		// from today, plus the member's number, name, wing and flat.
		assertEquals(list("1 MAINT 1000.0 " + today.substring(5, 7).replaceFirst("^0", "") + " " + today.substring(0, 4) + " 1 RAVI A 101",
				"2 REPAIR 17.0 " + today.substring(5, 7).replaceFirst("^0", "") + " " + today.substring(0, 4) + " 1 RAVI A 101"),
				rows("SELECT BILLSERIALNUMBER, FEETYPE, FEEAMOUNT, BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER FROM billtable WHERE SN = 1"));
		assertEquals(2, ((ListView) main.findViewById(R.id.lstbill)).getAdapter().getCount());
		// The total adds the lines: 1000.0 + 17.0 = 1017.0.
		assertEquals("1017.0", ((TextView) main.findViewById(R.id.txttotal)).getText().toString());

		Session.pick(main, R.id.spserial, "1");
		// Choosing a bill in spserial starts a screen with that bill's number as the SN extra.
		assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("SN"));
		Session.pick(main, R.id.spserialofbill, "2");
		click(R.id.btndeleteserial);
		Session.yes();
		assertEquals(list("MAINT 1000.0"), lines(1));

		click(R.id.btnshow);
		Intent show = shadowOf(main).getNextStartedActivity();
		assertEquals(billdetail.class.getName(), show.getComponent().getClassName());
		assertEquals("1", show.getStringExtra("SN"));
		click(R.id.btnhelp);
		assertEquals(help.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		click(R.id.btndelete);
		Session.yes();
		assertEquals(list(), lines(1));
	}

	/** a bill, a receipt on time for part of it, the next month's bill */
	@Test
	public void billsByChargeCarryWhatIsLeftAfterAReceiptAndAddTheLateFee() {
		SQLiteDatabase db = seed();
		lateFee("75");
		Fragment screen = Session.open(main, R.id.nav_generate_bill_as_charge);
		tick(screen, "MAINT");
		billMonth(4);
		// MAINT alone for April gives each member a zero previous balance plus 1000: bill 1 for
		// member 1, bill 2 for member 2.
		assertEquals(list("PREVIOUS BALANCE 0.0", "MAINT 1000.0"), lines(1));
		assertEquals(list("PREVIOUS BALANCE 0.0", "MAINT 1000.0"), lines(2));

		// 400 paid on 5 April against bill 1, before its last date of the 10th.
		receipt(db, "1", "RAVI", "1", year + "-04-05", "400");
		billMonth(5);
		// May's bill 3 carries 1000 - 400 = 600 and member 2's bill 4 the whole 1000; both also
		// get the 75 fee.
		assertEquals(list("PREVIOUS BALANCE 600.0", "LATE CHARGE 75.0", "MAINT 1000.0"), lines(3));
		assertEquals(list("PREVIOUS BALANCE 1000.0", "LATE CHARGE 75.0", "MAINT 1000.0"), lines(4));
		// May's bill dates are stored as yyyy-MM-dd, with the month as 5.
		assertEquals(list("5 " + year + " " + year + "-05-01 " + year + "-05-10"),
				rows("SELECT DISTINCT BILLMONTH, BILLYEAR, DATEX, LASTDATE FROM billtable WHERE SN = 3"));

		Session.pick(main, R.id.spserial, "4");
		assertEquals("4", shadowOf(main).getNextStartedActivity().getStringExtra("SN"));
		// Bill 4 is deleted alone, then bills 1 to 2 as a range, leaving only bill 3.
		click(R.id.btndelete);
		Session.yes();
		Session.pick(main, R.id.spbillfrom, "1");
		Session.pick(main, R.id.spto, "2");
		click(R.id.btnfromto);
		Session.yes();
		assertEquals(list("3"), rows("SELECT DISTINCT SN FROM billtable"));
	}

	/** a receipt after the last date: one late charge on the next bill, and no member billed twice in a month */
	@Test
	public void billsByChargeAddOneLateChargeForALateReceiptAndBillAMonthOnce() {
		SQLiteDatabase db = seed();
		lateFee("75");
		Fragment screen = Session.open(main, R.id.nav_generate_bill_as_charge);
		tick(screen, "MAINT");
		billMonth(4);
		// 300 paid on 20 April, after the 10th: bill 3 carries 1000 - 300 = 700 with one 75 late
		// charge, not two.
		receipt(db, "1", "RAVI", "1", year + "-04-20", "300");
		billMonth(5);
		assertEquals(list("PREVIOUS BALANCE 700.0", "LATE CHARGE 75.0", "MAINT 1000.0"), lines(3));

		// Saving May again with the same dates adds no bills, so the SNs stay 1 to 4.
		click(R.id.btnsavedata);
		Session.yes();
		assertEquals(list("1", "2", "3", "4"), rows("SELECT DISTINCT SN FROM billtable ORDER BY SN"));
	}

	/** a receipt of 400.50 on the last date, and a bill of two charges with a remark the next month */
	@Test
	public void billsAsMemberCountAReceiptOnTheLastDateOnceAndDateAndRemarkEveryLine() {
		SQLiteDatabase db = seed();
		lateFee("75");
		Fragment screen = Session.open(main, R.id.nav_generate_bill_as_member);
		tick(screen, "MAINT");
		tick(screen, "REPAIR");
		Session.pick(main, R.id.spmemberno, "1");
		Session.pick(main, R.id.spmembernoto, "1");
		// April's bill 1 for member 1 is 0 + 1000 + 17 = 1017.
		billMonth(4);
		// 400.50 on the last date itself: May's balance is 1017 - 400.5 = 616.5, so the receipt
		// counts once.
		receipt(db, "1", "RAVI", "1", year + "-04-10", "400.50");
		((EditText) main.findViewById(R.id.txtremark)).setText("MAY");
		billMonth(5);

		assertEquals(list("PREVIOUS BALANCE 616.5", "LATE CHARGE 75.0", "MAINT 1000.0", "REPAIR 17.0"), lines(2));
		// Bill date, last date and the remark MAY are on every charge line, so DISTINCT over them
		// yields one row.
		assertEquals(list(year + "-05-01 " + year + "-05-10 MAY"),
				rows("SELECT DISTINCT DATEX, LASTDATE, REMARK FROM billtable WHERE SN = 2 AND FEETYPE IN ('MAINT', 'REPAIR')"));
	}

	@Test
	public void billsAsMemberBillOnlyTheChosenRangeAndDeleteAll() {
		seed();
		Fragment screen = Session.open(main, R.id.nav_generate_bill_as_member);
		// Only REPAIR for member 2: a zero previous balance and 600 × 2 / 100 = 12.0; picking the
		// member shows name, wing and flat on three lines.
		tick(screen, "REPAIR");
		Session.pick(main, R.id.spmemberno, "2");
		assertEquals("MEENA\nA\n102", ((TextView) main.findViewById(R.id.txt)).getText().toString());
		Session.pick(main, R.id.spmembernoto, "2");
		click(R.id.btnsavedata);
		Session.yes();
		assertEquals(list("1 2 PREVIOUS BALANCE 0.0", "1 2 REPAIR 12.0"), rows("SELECT SN, MEMBERNUMBER, FEETYPE, FEEAMOUNT FROM billtable"));

		// Delete here empties billtable entirely.
		click(R.id.btndelete);
		Session.yes();
		assertEquals(list(), rows("SELECT * FROM billtable"));
	}

	/** run twice in the same month, as a user may */
	@Test
	public void autoBillsBillEachMemberForTheChargesAssignedToIt() {
		SQLiteDatabase db = seed();
		// Both charges go to member 1 only, so member 2 gets no bill.
		db.execSQL("INSERT INTO asigncharges Values (1, ?, 0);", new Object[] { "MAINT" });
		db.execSQL("INSERT INTO asigncharges Values (1, ?, 0);", new Object[] { "REPAIR" });
		Session.open(main, R.id.nav_generate_auto);
		click(R.id.btnsavedata);
		Session.yes();

		// The second run in the same month must add nothing: one bill, 0 + 1000 + 17.
		click(R.id.btnsavedata);
		Session.yes();

		assertEquals(list("1 1 PREVIOUS BALANCE 0.0", "1 1 MAINT 1000.0", "1 1 REPAIR 17.0"),
				rows("SELECT SN, MEMBERNUMBER, FEETYPE, FEEAMOUNT FROM billtable ORDER BY BILLSERIALNUMBER"));
		// The latest toast, if any, must not be an SQL missing-column error.
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast == null || !toast.contains("no such column"));
	}

	@Test
	public void autoBillsAsMemberBillOnlyTheChosenRange() {
		SQLiteDatabase db = seed();
		// MAINT goes to member 1 and REPAIR to member 2; the range 2 to 2 bills only member 2, for
		// 12.0.
		db.execSQL("INSERT INTO asigncharges Values (1, ?, 0);", new Object[] { "MAINT" });
		db.execSQL("INSERT INTO asigncharges Values (2, ?, 0);", new Object[] { "REPAIR" });
		Session.open(main, R.id.nav_generate_bill_auto_as_member);
		Session.pick(main, R.id.spmemberno, "2");
		Session.pick(main, R.id.spmembernoto, "2");
		click(R.id.btnsavedata);
		Session.yes();

		assertEquals(list("1 2 PREVIOUS BALANCE 0.0", "1 2 REPAIR 12.0"), rows("SELECT SN, MEMBERNUMBER, FEETYPE, FEEAMOUNT FROM billtable"));
	}

	@Test
	public void billDetailListsTheLinesAndSharesThePictureAsAContentUri() throws Exception {
		SQLiteDatabase db = seed();
		db.execSQL("INSERT INTO asigncharges Values (1, ?, 0);", new Object[] { "MAINT" });
		db.execSQL("INSERT INTO asigncharges Values (1, ?, 0);", new Object[] { "REPAIR" });
		Session.open(main, R.id.nav_generate_auto);
		click(R.id.btnsavedata);
		Session.yes();
		Session.pick(main, R.id.spserial, "1");
		// The detail is built from the intent spserial fired, so it opens bill 1.
		billdetail bill = Robolectric.buildActivity(billdetail.class, shadowOf(main).getNextStartedActivity()).setup().get();

		// Three lines, previous balance, MAINT and REPAIR, total 1017.0.
		assertEquals(3, ((ListView) bill.findViewById(R.id.lstbill)).getAdapter().getCount());
		assertEquals("1017.0", ((TextView) bill.findViewById(R.id.txttotal)).getText().toString());
		assertTrue(((TextView) bill.findViewById(R.id.txtname)).getText().toString().contains("RAVI"));

		// The Download folder is created first because the shared picture is written beneath it.
		new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
		bill.findViewById(R.id.btnshare).performClick();
		// Share wraps ACTION_SEND in a chooser; the picture goes as a content URI from the
		// providers authority, and the file must be non-empty.
		Intent chooser = shadowOf(bill).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", picture.getScheme());
		assertEquals("www.echonet.in.society.providers", picture.getAuthority());
		assertEquals("/external/Download/societyoffline/1.jpg", picture.getPath());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/societyoffline/1.jpg").length() > 0);
	}

	/** The single bill's previous-balance question: Yes adds the balance and the late fee set on the late-charges screen */
	@Test
	public void singleBillYesAddsThePreviousBalanceAndTheLateFee() {
		seed();
		lateFee("75");
		Session.open(main, R.id.nav_generate_bill_single);
		Session.pick(main, R.id.spmembernum, "1");
		Session.pick(main, R.id.spcharges, "MAINT");
		// Bill 1 is MAINT 1000 for member 1, left unpaid.
		click(R.id.btnsavedata);

		Session.open(main, R.id.nav_generate_bill_single);
		assertEquals("2", ((TextView) main.findViewById(R.id.txtbillnumber)).getText().toString());
		Session.pick(main, R.id.spmembernum, "1");
		// Reopening offers bill 2; picking member 1 asks about the unpaid 1000.0, and Yes writes
		// PREVIOUS BALANCE and the 75 LATE CHARGE as bill 2's lines.
		TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.txt);
		assertTrue(question.getText().toString(), question.getText().toString().startsWith("Previous Balance : 1000.0"));
		Session.yes();
		assertEquals(list("PREVIOUS BALANCE 1000.0", "LATE CHARGE 75.0"), lines(2));
	}

	@Test
	public void singleBillDeleteWithoutABillChosenAsksForOne() {
		seed();
		Session.open(main, R.id.nav_generate_bill_single);
		// With no bill picked, Delete and Yes only toast a request for a bill number.
		click(R.id.btndelete);
		Session.yes();
		assertEquals("Select Bill Number", ShadowToast.getTextOfLatestToast());
	}
}
