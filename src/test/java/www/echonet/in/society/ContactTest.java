/*
 * Robolectric tests for three things: the member-contact screen, the contactclass activity, and
 * the screen that texts bills and receipts. Each test checks the last SMS recorded by the shadowed
 * SmsManager, the toasts shown, and the call intent started. bill and receipt write rows straight
 * into billtable and transactiontable with positional values, so their order must match those
 * tables. The menu-driven tests call Session.login before seeding members and rows and before
 * opening a drawer item. Only the final SMS of a batch is visible to assertSms, so earlier
 * messages are checked through their toasts.
 */
package www.echonet.in.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Calls and SMS to members (f_contact_members, contactclass), SMS of bills and receipts (f_sms_bill_receipt). */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

	/** a fee line of bill sn as the b_generate_bill_* screens write it */
	private static void bill(SQLiteDatabase db, int sn, int member, String name, String fee, double amount) {
		// The 15 values follow billtable's column order. The due date "2026-04-30" is the one the
		// bill texts quote, and the property number is "10" plus the member number, so member 2
		// gives "102".
		db.execSQL("INSERT INTO billtable Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", new Object[] { sn, "2026-04-01", 0, 4, 2026,
				member, name, "A", "10" + member, fee, amount, 0.0, 0.0, "2026-04-30", "-" });
	}

	/** a receipt as c_transaction's adddata writes it */
	private static void receipt(SQLiteDatabase db, int sn, int member, String name, String amount) {
		// All 14 values are strings. The date is "2026-05-0" plus sn, so sn must stay below 10 for
		// a valid day: sn 3 gives "2026-05-03", which the receipt texts then quote.
		db.execSQL("INSERT INTO transactiontable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", new Object[] { String.valueOf(sn),
				"Member", String.valueOf(member), name, "0", "CASH", "-", "2026-05-0" + sn, amount, "-", "", "0", "-", "-" });
	}

	private static ShadowSmsManager sms() {
		// The shadow of the default SmsManager keeps what was sent, so the helpers can read it
		// back after a click.
		return shadowOf(SmsManager.getDefault());
	}

	private static void assertSms(String to, String text) {
		// Only the last message is compared, so after a send-to-all this is whichever number the
		// screen texted last.
		assertEquals(to, sms().getLastSentTextMessageParams().getDestinationAddress());
		assertEquals(text, sms().getLastSentTextMessageParams().getText());
	}

	/**
	 * Fills the message box that the SMS buttons of both screens read.
	 */
	private static void type(Activity screen, String text) {
		((EditText) screen.findViewById(R.id.txtsms)).setText(text);
	}

	@Test
	public void contactMembersTextsAllThenNarrowsToANameToCallAndText() {
		MainActivity main = Session.login();
		SQLiteDatabase db = Session.db();
		Session.member(1, "RAVI", "A", "101", "9123456789");
		Session.member(2, "ASHA", "A", "102", "9876543210");
		Session.open(main, R.id.nav_contact_members);
		Spinner names = main.findViewById(R.id.spname);
		Spinner phones = main.findViewById(R.id.spmobile);
		// Both spinners hold three entries for two members. ASHA sits at position 1 although she
		// is member 2, so positions do not follow member numbers.
		assertEquals(3, names.getCount());
		assertEquals("ASHA", names.getItemAtPosition(1));
		assertEquals(3, phones.getCount());

		type(main, "Meeting at 6");
		main.findViewById(R.id.btnallsms).performClick();
		// Send-to-all raised a toast for RAVI's number, while the last SMS went to ASHA's, so RAVI
		// is texted before ASHA.
		assertTrue(ShadowToast.showedToast("SMS sent to : 9123456789"));
		assertSms("9876543210", "Meeting at 6");

		names.setSelection(2);
		// Idling the main looper runs the pending selection callback, which narrows the phone
		// spinner to the chosen name's single number.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, phones.getCount());
		assertEquals("9123456789", phones.getSelectedItem());
		// The call uses ACTION_CALL with a tel: URI built from the selected phone.
		main.findViewById(R.id.btnphone).performClick();
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:9123456789", call.getDataString());
		type(main, "Hello");
		main.findViewById(R.id.btnsms).performClick();
		assertSms("9123456789", "Hello");
	}

	@Test
	public void contactclassCallsAndTextsTheNumberItIsGiven() {
		// The number reaches this activity only through the "mob" extra and is echoed in
		// txtdialmob.
		contactclass contact = Robolectric.buildActivity(contactclass.class, new Intent().putExtra("mob", "9876543210")).setup().get();
		assertEquals("9876543210", ((TextView) contact.findViewById(R.id.txtdialmob)).getText().toString());
		type(contact, "Water off today");
		contact.findViewById(R.id.btnsms).performClick();
		assertSms("9876543210", "Water off today");
		// Unlike the bulk send, this screen's toast does not name the number.
		assertEquals("SMS sent.", ShadowToast.getTextOfLatestToast());
		contact.findViewById(R.id.btnphone).performClick();
		Intent call = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:9876543210", call.getDataString());
	}

	/** latest bill to every member (one without a bill, one with a short phone) and a bill range */
	@Test
	public void billsAreTextedSignedWithTheSocietysName() {
		MainActivity main = Session.login();
		SQLiteDatabase db = Session.db();
		Session.member(1, "ASHA", "A", "101", "9876543210");
		Session.member(2, "RAVI", "A", "102", "9123456789");
		Session.member(3, "MINA", "A", "103", "12345");
		bill(db, 1, 2, "RAVI", "MAINTENANCE", 1000);
		bill(db, 1, 2, "RAVI", "WATER", 250);
		bill(db, 2, 2, "RAVI", "MAINTENANCE", 500);
		bill(db, 3, 3, "MINA", "MAINTENANCE", 300);
		Session.open(main, R.id.nav_sms_bill_receipt);

		// ASHA has no bill and gets nothing. MINA's "12345" triggers "Phone No Unvalid". RAVI gets
		// only his latest bill, number 2 for 500.0 rather than bill 1, with the society name on
		// its own line.
		main.findViewById(R.id.btnallsms).performClick();
		assertSms("9123456789", "Society Bill for Member Reg No 2 of Amount 500.0 due on 2026-04-30\n" + zcommon.societyname);
		assertTrue(ShadowToast.showedToast("Phone No Unvalid"));
		assertFalse("no bill, no SMS", ShadowToast.showedToast("SMS sent to : 9876543210"));

		((Spinner) main.findViewById(R.id.spbillfrom)).setSelection(1);
		((Spinner) main.findViewById(R.id.spbillto)).setSelection(2);
		// Spinner positions 1 to 2 cover bills 1 and 2. The toast for bill 1 sums its two fee
		// lines, 1000 + 250 = 1250.0, and omits the society name. The last SMS is bill 2 for 500.0
		// and does carry the name.
		main.findViewById(R.id.btnbsms).performClick();
		assertTrue(ShadowToast.showedToast("SMS sending to : 9123456789\nSociety Bill for RAVI:A:102 of Amount 1250.0 due on 2026-04-30"));
		assertSms("9123456789", "Society Bill for RAVI:A:102 of Amount 500.0 due on 2026-04-30\n" + zcommon.societyname);
	}

	/** a receipt range and the latest receipt to every member */
	@Test
	public void receiptsAreTextedSignedWithTheSocietysName() {
		MainActivity main = Session.login();
		SQLiteDatabase db = Session.db();
		Session.member(1, "ASHA", "A", "101", "9876543210");
		Session.member(2, "RAVI", "A", "102", "9123456789");
		receipt(db, 1, 2, "RAVI", "500");
		receipt(db, 2, 1, "ASHA", "700");
		receipt(db, 3, 2, "RAVI", "300");
		Session.open(main, R.id.nav_sms_bill_receipt);

		((Spinner) main.findViewById(R.id.spreceiptfrom)).setSelection(1);
		((Spinner) main.findViewById(R.id.spreceiptto)).setSelection(2);
		// Positions 1 to 2 cover receipts 1 and 2. RAVI's 500 is toasted first and ASHA's 700 is
		// sent last, dated 05-02 because its sn is 2.
		main.findViewById(R.id.btnrsms).performClick();
		assertTrue(ShadowToast.showedToast("SMS sending to : 9123456789\nReceived with thanks from Member Reg No 2,RAVI Amount 500.0 on 2026-05-01"));
		assertSms("9876543210", "Received with thanks from Member Reg No 1,ASHA Amount 700.0 on 2026-05-02\n" + zcommon.societyname);

		// The latest-receipt button picks each member's newest receipt: ASHA's 700 (sn 2) and
		// RAVI's 300 (sn 3). RAVI is texted last, and the wording differs from the range texts
		// ("Received from ... On").
		main.findViewById(R.id.btnreceiptsms).performClick();
		assertTrue(ShadowToast.showedToast("SMS sending to : 9876543210\nReceived from Member Reg No 1 of Amount 700.0 On 2026-05-02"));
		assertSms("9123456789", "Received from Member Reg No 2 of Amount 300.0 On 2026-05-03\n" + zcommon.societyname);

		// ASHA's -200 and RAVI's 100 are added as sn 4 and 5. The screen is reopened so its
		// spinners see them, and toasts are reset so only the next clicks count.
		receipt(db, 4, 1, "ASHA", "-200");
		receipt(db, 5, 2, "RAVI", "100");
		Session.open(main, R.id.nav_sms_bill_receipt);
		ShadowToast.reset();
		((Spinner) main.findViewById(R.id.spreceiptfrom)).setSelection(3);
		((Spinner) main.findViewById(R.id.spreceiptto)).setSelection(4);
		main.findViewById(R.id.btnrsms).performClick();
		main.findViewById(R.id.btnreceiptsms).performClick();
		// The -200 entry raises no receipt toast, neither from the range nor as ASHA's latest.
		assertFalse("a payment is no receipt", ShadowToast.showedToast("SMS sending to : 9876543210\nReceived with thanks from Member Reg No 1,ASHA Amount -200.0 on 2026-05-04"));
		// ASHA's latest receipt is still the 700 from sn 2, so the negative sn 4 entry is passed
		// over.
		assertTrue(ShadowToast.showedToast("SMS sending to : 9876543210\nReceived from Member Reg No 1 of Amount 700.0 On 2026-05-02"));
	}
}
