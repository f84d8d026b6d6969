/*
 * Drives the Transaction, Cash Book and Bank Book screens of a logged-in MainActivity under
 * Robolectric and checks what they write to transactiontable, cash and bank. Each test seeds
 * through seed, steers the screens with open, regNo, click, type and Session.pick, then reads the
 * tables back through row as pipe-joined text. A receipt or payment saved on the Transaction
 * screen is expected to leave a mirror row in cash or bank whose txid is the transaction's SN.
 * Deletes on any of the three screens are expected to take the linked row with them. The list and
 * detail activities are reached through started, which follows the intent the previous screen
 * fired.
 */
package www.echonet.in.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SmsManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Accounts: receipts and payments, cash book, bank book, their lists and details. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	/**
	 * A fresh activity per test from Session.login; every screen opened through open is hosted in
	 * it, so view searches its whole hierarchy.
	 */
	private MainActivity main;
	private SQLiteDatabase db;

	/** a member with a two-line bill, a party, a bank and an expense head, as their screens write them */
	@Before
	public void seed() {
		main = Session.login();
		// The same database the screens read, so the rows seeded here are what their drop-downs
		// and lists offer.
		db = Session.db();
		// Member 1's phone sits in the seventh column; the first test expects the receipt SMS at
		// that number.
		db.execSQL("INSERT INTO member Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", new Object[] { "1", "ASHA RAO", "A",
				"101", "-", "-", "9800000001", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "R1" });
		// Bill 1 has two lines, 700 and 300, so choosing bill 1 fills the amount with their sum,
		// 1000.0.
		String[][] lines = { { "1", "MAINTENANCE", "700.0" }, { "2", "WATER", "300.0" } };
		for (String[] line : lines) {
			// Only the line number and amount are spliced into the SQL text; the other values are
			// bound and are the same for both lines.
			db.execSQL("INSERT INTO billtable Values (1,?," + line[0] + ",4,1,1,?,?,?,?," + line[2] + ",0.0,0.0,?,?);",
					new Object[] { zcommon.date1, "ASHA RAO", "A", "101", line[1], zcommon.date1, "-" });
		}
		// Party 2 carries BANK in the last column; the payment test picks it from the bank
		// drop-down, while party 1 is the payee.
		String[][] parties = { { "1", "SHARMA TRADERS", "9800000002", "-" }, { "2", "CITY BANK", "9800000003", "BANK" } };
		for (String[] p : parties) {
			db.execSQL("INSERT INTO nonmember Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", new Object[] { p[0], p[1], "-",
					"-", "-", "-", p[2], "-", "-", "-", "-", "-", "-", "-", "-", "-", p[3] });
		}
		// The only expense head, so the expense drop-down holds a prompt plus this one entry.
		db.execSQL("INSERT INTO expenditure Values (?, ?, ?);", new Object[] { 1, "REPAIRS", 0 });
	}

	private void open(int item) {
		Session.open(main, item);
		Session.idle();
	}

	private <T extends android.view.View> T view(int id) {
		return main.findViewById(id);
	}

	private void type(int id, String text) {
		((TextView) view(id)).setText(text);
	}

	/** types a reg no and picks it from the drop-down */
	private void regNo(String sn) {
		AutoCompleteTextView regn = view(R.id.actxtregn);
		regn.setText(sn);
		// Calls the drop-down's item listener directly with position 0, as a tap on the first
		// suggestion would, because setText alone never fires it; this is what loads the member's
		// name and bills.
		regn.getOnItemClickListener().onItemClick(null, regn, 0, 0);
		Session.idle();
	}

	private void click(int id) {
		view(id).performClick();
		Session.idle();
	}

	/**
	 * Columns are joined by | and rows by a newline with none after the last; no rows gives an
	 * empty string, and a NULL column prints as null.
	 */
	private String row(String sql) {
		Cursor c = db.rawQuery(sql, null);
		StringBuilder out = new StringBuilder();
		while (c.moveToNext()) {
			for (int i = 0; i < c.getColumnCount(); i++) {
				out.append(i == 0 ? "" : "|").append(c.getString(i));
			}
			out.append(c.isLast() ? "" : "\n");
		}
		c.close();
		return out.toString();
	}

	/**
	 * Checks that the intent the screen fired targets type, then builds that activity from the
	 * same intent so it gets its extras, and runs it through setup.
	 */
	private <T extends Activity> T started(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		T shown = Robolectric.buildActivity(type, next).setup().get();
		Session.idle();
		return shown;
	}

	@Test
	public void memberReceiptsByCashAndChequeLandWithTheirMirrorRowsAndTheSms() {
		// First save: bill 1 by cash for its full 1000; second save: a cheque for 500 with no bill
		// chosen.
		open(R.id.nav_transaction);
		regNo("1");
		assertEquals("ASHA RAO", ((TextView) view(R.id.actxt)).getText().toString());
		Session.pick(main, R.id.spbillnum, "1");
		assertEquals("1000.0", ((EditText) view(R.id.txtamountedit)).getText().toString());
		click(R.id.chk);
		click(R.id.btnsavedata);

		// The cash receipt is transaction SN 1 with cheque number and remark as -, and its cash
		// mirror carries txid 1, the transaction's SN.
		assertEquals("1|Member|1|ASHA RAO|1|CASH|-|1000|-", row("SELECT SN, Grp, memberregno, Namex, videbillnumber, by_, Ch_No, Amount, REMARK FROM transactiontable"));
		assertEquals("1|1|ASHA RAO|1000|1", row("SELECT SN, memberregno, Namex, Amount, txid FROM cash"));
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("9800000001", sms.getDestinationAddress());
		// Only the prefix is matched because the message ends with the receipt date.
		assertTrue(sms.getText(), sms.getText().startsWith("Received with thanks from 1 : ASHA RAO : A : 101 Amount 1000.0 By CASH on "));

		regNo("1");
		assertEquals("the paid bill is offered no more", 1, ((Spinner) view(R.id.spbillnum)).getCount());
		Session.pick(main, R.id.spby, "CHEQUE");
		click(R.id.radiocheque);
		type(R.id.txtchno, "445566");
		type(R.id.txtamountedit, "500");
		click(R.id.btnsavedata);
		assertEquals("2|CHEQUE|445566|500", row("SELECT SN, by_, Ch_No, Amount FROM transactiontable WHERE SN = 2"));
		// The cheque receipt is transaction SN 2 but bank row SN 1, since each book numbers its
		// own rows; txid 2 ties it back.
		assertEquals("1|1|CHEQUE|445566|500|2", row("SELECT SN, memberregno, by_, Ch_No, Amount, txid FROM bank"));
	}

	@Test
	public void paymentToAPartyCarriesItsExpenseHeadAndBank() {
		open(R.id.nav_transaction);
		Session.pick(main, R.id.spgroup, "Non Member");
		Session.pick(main, R.id.spid, "1");
		// For a non-member the info line shows id and name with - for wing and flat, and the bill
		// list keeps a single entry.
		assertEquals("1 : SHARMA TRADERS : - : -", ((TextView) view(R.id.txtinfo)).getText().toString());
		assertEquals(1, ((Spinner) view(R.id.spbillnum)).getCount());
		regNo("1");
		assertEquals("SHARMA TRADERS", ((TextView) view(R.id.actxt)).getText().toString());
		Session.pick(main, R.id.cmbBank_Detail, "CITY BANK");
		click(R.id.radioexpenditure);
		Session.pick(main, R.id.spex, "REPAIRS");
		click(R.id.radiocheque);
		Session.pick(main, R.id.spby, "CHEQUE");
		type(R.id.txtchno, "900100");
		type(R.id.txtamountedit, "250");
		click(R.id.btnsavedata);

		// The 250 typed is stored as -250, marking a payment; REMARK holds the expense head and
		// Bank_Detail the bank picked, and the bank mirror repeats both.
		assertEquals("1|Non Member|1|SHARMA TRADERS|CHEQUE|900100|-250|REPAIRS|CITY BANK",
				row("SELECT SN, Grp, memberregno, Namex, by_, Ch_No, Amount, REMARK, Bank_Detail FROM transactiontable"));
		assertEquals("1|-250|1|CITY BANK", row("SELECT SN, Amount, txid, Bank_Detail FROM bank"));
	}

	/** a member receipt through the Transaction screen: by cash, or by cheque into the bank */
	private void receipt(String amount, boolean cheque) {
		// A cash receipt lands in cash, a cheque one in bank with its number; no bill is chosen.
		open(R.id.nav_transaction);
		regNo("1");
		if (cheque) {
			click(R.id.radiocheque);
			Session.pick(main, R.id.spby, "CHEQUE");
			type(R.id.txtchno, "445566");
		}
		type(R.id.txtamountedit, amount);
		click(R.id.btnsavedata);
	}

	@Test
	public void deleteRemovesTheMirrorRowDeleteAllEmptiesTheBooksAndAllOpensTheDetail() {
		// Transaction 1 is cash and 2 is cheque, so deleting serial 1 must empty cash and leave
		// bank's row with txid 2 untouched.
		receipt("1000", false);
		receipt("500", true);
		Session.pick(main, R.id.spserial, "1");
		click(R.id.btndelete);
		Session.yes();
		assertEquals("2", row("SELECT SN FROM transactiontable"));
		assertEquals("", row("SELECT SN FROM cash"));
		assertEquals("2", row("SELECT txid FROM bank"));

		// a row restored without a cheque number or remark still opens
		Session.db().execSQL("UPDATE transactiontable SET Ch_No = NULL, REMARK = NULL");
		// The All list and its detail must still read a row whose cheque number and remark are
		// NULL; the header joins reg no, name, wing and flat with colons.
		click(R.id.btnall);
		alltransaction list = started(main, alltransaction.class);
		ListView rows = list.findViewById(R.id.lvList);
		assertEquals(1, rows.getCount());
		rows.performItemClick(null, 0, 0);
		transactiondetail detail = started(list, transactiondetail.class);
		assertEquals("500", ((TextView) detail.findViewById(R.id.txtr)).getText().toString());
		assertEquals("1:ASHA RAO:A:101", ((TextView) detail.findViewById(R.id.txth)).getText().toString());

		// Delete all clears the transaction table and both books in one step.
		click(R.id.btnalldelete);
		Session.yes();
		assertEquals("", row("SELECT SN FROM transactiontable UNION ALL SELECT SN FROM bank UNION ALL SELECT SN FROM cash"));
	}

	@Test
	public void cashBookSavesListsAndDeletesWithTheLinkedTransaction() {
		// Transaction 1 by cash gives cash row 1; the cash-book entry below becomes cash row 2.
		receipt("1000", false);
		open(R.id.nav_cash_book);
		Session.pick(main, R.id.spid, "1");
		type(R.id.txtamountedit, "300");
		type(R.id.txtremark, "advance");
		click(R.id.btnsavedata);
		// A cash-book entry is stored as group Member with bill number 0 and by CASH, its remark
		// uppercased from advance to ADVANCE.
		assertEquals("2|Member|1|0|CASH|300|ADVANCE", row("SELECT SN, Grp, Namex, videbillnumber, by_, Amount, REMARK FROM cash WHERE SN = 2"));
		assertEquals(3, ((Spinner) view(R.id.spserial)).getCount());

		Session.pick(main, R.id.spserial, "1");
		// Deleting cash row 1 also deletes transaction 1 through its txid, and bill 1 is offered
		// again at position 1 of the bill list.
		click(R.id.btndelete);
		Session.yes();
		assertEquals("2", row("SELECT SN FROM cash"));
		assertEquals("", row("SELECT SN FROM transactiontable"));
		assertEquals("1", ((Spinner) view(R.id.spbillnum)).getItemAtPosition(1));

		click(R.id.btnall);
		allcash list = started(main, allcash.class);
		ListView rows = list.findViewById(R.id.lvList);
		assertEquals(1, rows.getCount());
		rows.performItemClick(null, 0, 0);
		cashdetail detail = started(list, cashdetail.class);
		assertEquals("300", ((TextView) detail.findViewById(R.id.txtr)).getText().toString());
	}

	@Test
	public void bankBookSavesAPaymentListsAndDeletesWithTheLinkedTransaction() {
		receipt("500", true);
		open(R.id.nav_bank_book);
		Session.pick(main, R.id.spgroup, "Non Member");
		Session.pick(main, R.id.spid, "1");
		// For a non-member the bank book's bill drop-down holds expense heads, with the seeded
		// head selected.
		assertEquals("REPAIRS", ((Spinner) view(R.id.spbillnum)).getSelectedItem());
		click(R.id.radioexpenditure);
		Session.pick(main, R.id.spby, "CHEQUE");
		type(R.id.txtchno, "900100");
		type(R.id.txtamountedit, "250");
		click(R.id.btnsavedata);
		// As on the Transaction screen the 250 payment is stored as -250, here with the expense
		// head in videbillnumber.
		assertEquals("2|Non Member|1|REPAIRS|CHEQUE|900100|-250", row("SELECT SN, Grp, Namex, videbillnumber, by_, Ch_No, Amount FROM bank WHERE SN = 2"));

		Session.pick(main, R.id.spserial, "1");
		// Bank row 1 is the cheque receipt's mirror, so deleting it also removes transaction 1.
		click(R.id.btndelete);
		Session.yes();
		assertEquals("2", row("SELECT SN FROM bank"));
		assertEquals("", row("SELECT SN FROM transactiontable"));

		click(R.id.btnall);
		allbank list = started(main, allbank.class);
		ListView rows = list.findViewById(R.id.lvList);
		assertEquals(1, rows.getCount());
		rows.performItemClick(null, 0, 0);
		bankdetail detail = started(list, bankdetail.class);
		assertEquals("-250", ((TextView) detail.findViewById(R.id.txtr)).getText().toString());
		assertEquals("REPAIRS", ((TextView) detail.findViewById(R.id.txtc)).getText().toString());
	}

	@Test
	public void aChequeWithoutItsNumberOrAnEmptyAmountIsRefusedAndNothingSaved() {
		open(R.id.nav_transaction);
		regNo("1");
		// By CHEQUE with no number is refused for the number; after clearing the amount it is
		// refused for the amount; nothing reaches any of the three tables.
		Session.pick(main, R.id.spby, "CHEQUE");
		type(R.id.txtamountedit, "500");
		click(R.id.btnsavedata);
		assertEquals("Please write Cheque Number", ShadowToast.getTextOfLatestToast());
		type(R.id.txtamountedit, "");
		click(R.id.btnsavedata);
		assertEquals("Write Amount", ShadowToast.getTextOfLatestToast());
		assertEquals("", row("SELECT SN FROM transactiontable UNION ALL SELECT SN FROM bank UNION ALL SELECT SN FROM cash"));
	}

	@Test
	public void theRowCapAndTheAllowedDateStayInForce() {
		open(R.id.nav_transaction);
		click(R.id.btndatex);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		java.util.Calendar max = java.util.Calendar.getInstance();
		max.setTimeInMillis(picker.getDatePicker().getMaxDate());
		// The picker's upper bound must be zcommon.alloweddate, compared in its yyyy/MM/dd form.
		assertEquals(zcommon.alloweddate, new java.text.SimpleDateFormat("yyyy/MM/dd").format(max.getTime()));
		picker.dismiss();

		// A row whose SN equals zcommon.commondatacount fills the cap; the next save is refused
		// with a toast and that row stays the only one.
		db.execSQL("INSERT INTO transactiontable (SN, Grp) VALUES (?, ?);", new Object[] { zcommon.commondatacount, "Member" });
		regNo("1");
		type(R.id.txtamountedit, "100");
		click(R.id.btnsavedata);
		assertEquals("Demo Over. Contact : support@demo-vendor.example", ShadowToast.getTextOfLatestToast());
		assertEquals(String.valueOf(zcommon.commondatacount), row("SELECT SN FROM transactiontable"));
	}

	@Test
	public void theReceiveOrExpenditureChoiceSwitchesTheExpenseHeads() {
		open(R.id.nav_transaction);
		regNo("1");
		click(R.id.radioexpenditure);
		// Expenditure loads the heads, a prompt at position 0 plus the seeded head; Receive
		// removes the adapter, and a receipt saved then writes - as REMARK.
		assertEquals(2, ((Spinner) view(R.id.spex)).getCount());
		assertEquals("Expenditure Head", ((Spinner) view(R.id.spex)).getItemAtPosition(0));
		click(R.id.radioreceive);
		assertEquals(null, ((Spinner) view(R.id.spex)).getAdapter());
		type(R.id.txtamountedit, "100");
		click(R.id.btnsavedata);
		assertEquals("100|-", row("SELECT Amount, REMARK FROM transactiontable"));
	}
}
