/*
 * Robolectric tests for the query and report screens. Each test seeds rows on both sides of a date
 * range, sets the from and to fields, clicks show, and compares the listed rows, the total, the
 * intent a row tap starts, and the Excel sheet written. The @Before login sets main and db, and
 * open sets screen, which click, listed and tap all read, so open must run before them. opened
 * checks the export toast and the ACTION_VIEW intent, then reads the file back with jxl from
 * zcommon.MEMBERDATASUBDIRECTORY, so it must follow an export click. Seed helpers write positional
 * values in each table's column order.
 */
package www.echonet.in.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/** The query and report screens: the rows listed for a range, the detail opened, the sheet written. */
@RunWith(RobolectricTestRunner.class)
public class QueriesTest {
	/**
	 * Seed dates use zcommon.presentyear, the year the screens' default range starts from.
	 */
	private final int y = zcommon.presentyear;
	private MainActivity main;
	private SQLiteDatabase db;
	private View screen;

	@Before
	public void login() {
		main = Session.login();
		db = Session.db();
	}

	private String day(String monthDay) {
		// day("04-05") gives y followed by "-04-05".
		return y + "-" + monthDay;
	}

	/** b_generate_bill_single: one fee row of bill sn */
	private void bill(int sn, int serial, String date, int member, String name, String fee, double amount) {
		// The "y-MM-DD" date is split so month and year fill their own columns. For example,
		// y-04-05 stores month 4 and year y.
		String[] d = date.split("-");
		// The amount fills two columns and the bill date doubles as the due date, so bill totals
		// and due dates follow from the date and amount given.
		db.execSQL("INSERT INTO billtable Values (" + sn + ",?," + serial + "," + Integer.parseInt(d[1]) + "," + d[0] + ","
				+ member + ",?,?,?,?," + amount + "," + amount + ",0.0,?,?);",
				new Object[] { date, name, "A", "10" + member, fee, date, "-" });
	}

	/** c_transaction.adddata (14 values), adddataincash / adddatainbank (15, txid after Amount) */
	private void entry(String table, int sn, int regno, String name, String vide, String date, String amount) {
		// The first nine values are shared by all three tables; cash and bank then take sn again
		// as the txid.
		List<Object> v = new ArrayList<Object>(Arrays.asList(String.valueOf(sn), "Member", String.valueOf(regno), name,
				vide, "CASH", "-", date, amount));
		if (!table.equals("transactiontable")) {
			v.add(String.valueOf(sn));
		}
		// A negative amount gets the head "REPAIRS" and any other gets "-", which the transaction
		// sheet's last column shows.
		v.addAll(Arrays.asList(amount.startsWith("-") ? "REPAIRS" : "-", "", 0, "-", "-"));
		// The placeholders are counted from v: 14 values give thirteen "?, " and a final "?".
		db.execSQL("INSERT INTO " + table + " Values (" + "?, ".repeat(v.size() - 1) + "?);", v.toArray());
	}

	/** g_visitor.adddata: 18 values, doj the moment of saving, dol "-" until the exit is recorded */
	private void visitor(int sn, String name, String doj, String dol) {
		// doj sits at position 13 and dol at 14, with "-" for a visitor still inside. sn is
		// repeated as the last value.
		db.execSQL("INSERT INTO visitor Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", new Object[] {
				String.valueOf(sn), name, "A", "101", "-", "-", "98000", "-", "-", "-", "-", "-", doj, dol, "-", "-", "-",
				String.valueOf(sn) });
	}

	private void open(int item, String from, String to) {
		// Session.open returns the fragment whose view is kept. A null from leaves the screen's
		// own default dates.
		screen = Session.open(main, item).getView();
		if (from != null) {
			((TextView) screen.findViewById(R.id.txtdate)).setText(from);
			((TextView) screen.findViewById(R.id.txtdate2)).setText(to);
		}
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
	}

	/** each row's first column (its SN) and third column, as the list shows them */
	private List<String> listed() {
		ListAdapter a = ((ListView) screen.findViewById(R.id.lvList)).getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < a.getCount(); i++) {
			View row = a.getView(i, null, (ListView) screen.findViewById(R.id.lvList));
			// Each entry reads txtone and txtthree as a string, such as "1 800", so rows compare
			// as plain strings.
			rows.add(((TextView) row.findViewById(R.id.txtone)).getText() + " " + ((TextView) row.findViewById(R.id.txtthree)).getText());
		}
		return rows;
	}

	private Intent tap(int position) {
		ListView list = screen.findViewById(R.id.lvList);
		// The click passes a null view and id 0, and the test checks which activity the screen
		// then started.
		list.performItemClick(null, position, 0);
		return shadowOf(main).getNextStartedActivity();
	}

	/** the sheet opened through the FileProvider: its non-empty rows, cells joined by "|" */
	private List<String> opened(String fileName) throws Exception {
		// The toast text doubles as the failure message, so a failed export shows what the screen
		// reported.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Data Exported in a Excel Sheet"));
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/vnd.ms-excel", view.getType());
		// The sheet is shared as a content URI under the app's FileProvider authority, with the
		// file name as its last path segment.
		assertEquals("www.echonet.in.society.providers", view.getData().getAuthority());
		assertTrue(view.getData().getPath(), view.getData().getPath().endsWith("/" + fileName));
		Workbook book = Workbook.getWorkbook(new File(zcommon.MEMBERDATASUBDIRECTORY, fileName));
		Sheet sheet = book.getSheet(0);
		List<String> rows = new ArrayList<String>();
		for (int r = 0; r < sheet.getRows(); r++) {
			StringBuilder row = new StringBuilder();
			for (int c = 0; c < sheet.getColumns(); c++) {
				row.append(c == 0 ? "" : "|").append(sheet.getCell(c, r).getContents());
			}
			// Empty rows are dropped and trailing "|" runs are trimmed, so "a|b||" becomes "a|b".
			// Leading blanks stay, as in "|||||||||Bill Total|800.0".
			if (!row.toString().replace("|", "").isEmpty()) {
				rows.add(row.toString().replaceAll("\\|+$", ""));
			}
		}
		book.close();
		return rows;
	}

	@Test
	public void memberSearchListsNameOrPhoneMatchesOpensMemberdetailAndWritesMemberXls() throws Exception {
		Session.member(1, "ASHA RAO", "A", "101", "9800000001");
		Session.member(2, "BIMAL", "A", "102", "9811111111");
		Session.member(3, "CHITRA", "B", "201", "9800000003");
		open(R.id.nav_member_search, null, null);
		((EditText) screen.findViewById(R.id.txtname)).setText("0000000");
		click(R.id.btnshow);

		assertEquals(Arrays.asList("1 9800000001", "3 9800000003"), listed());
		// Position 1 is the second listed row, CHITRA, and her fields travel as extras.
		Intent detail = tap(1);
		assertEquals(memberdetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("SN"));
		assertEquals("CHITRA", detail.getStringExtra("NAME"));
		assertEquals("201", detail.getStringExtra("FLATNUMBER"));
		assertEquals("9800000003", detail.getStringExtra("PHONES"));

		click(R.id.btnmemberexcel);
		List<String> sheet = opened("member.xls");
		// Exactly one header and the two matches are written; BIMAL is left out as in the list.
		assertEquals(3, sheet.size());
		assertTrue(sheet.get(0), sheet.get(0).startsWith("SN|Name|Property|Property_No"));
		assertTrue(sheet.get(1), sheet.get(1).startsWith("1|ASHA RAO|A|101|-|-|9800000001"));
		assertTrue(sheet.get(2), sheet.get(2).startsWith("3|CHITRA|B|201|-|-|9800000003"));
	}

	@Test
	public void memberStatementListsEachMembersBillsAndReceiptsInTheRangeAndWritesMemberreportXls() throws Exception {
		Session.member(1, "ASHA", "A", "101", "1");
		Session.member(2, "BIMAL", "A", "102", "2");
		bill(1, 1, day("04-05"), 1, "ASHA", "MAINTENANCE", 500);
		bill(1, 2, day("04-05"), 1, "ASHA", "WATER", 300);
		bill(2, 1, day("04-06"), 2, "BIMAL", "MAINTENANCE", 400);
		bill(3, 1, day("05-10"), 1, "ASHA", "MAINTENANCE", 500);
		entry("transactiontable", 1, 1, "ASHA", "1", day("04-10"), "800");
		entry("transactiontable", 2, 2, "BIMAL", "2", day("04-12"), "150");
		entry("transactiontable", 3, 2, "BIMAL", "2", day("05-12"), "250");
		// The range is April only, so bill 3 (05-10) and receipt 3 (05-12) fall outside.
		open(R.id.nav_member_non_member_report, day("04-01"), day("04-30"));
		assertEquals("Member", ((Spinner) screen.findViewById(R.id.spgroup)).getSelectedItem());
		click(R.id.btnshow);

		// Rows are renumbered 1 to 4 and grouped by member, bill before receipt. ASHA's bill 1
		// sums its fee lines, 500 + 300 = 800.
		assertEquals(Arrays.asList("1 800", "2 800", "3 400", "4 150"), listed());

		click(R.id.btnexcel);
		List<String> sheet = opened("memberreport.xls");
		// A receipt's "Vide Bill No" comes from its vide value, such as "1" for ASHA.
		assertEquals(Arrays.asList("SN|Group|RegNo|Name|Property|PropertyNo|Vide|Date|Amount|Remark",
				"1|Member|1|ASHA|A|101|Vide Bill No 1|" + day("04-05") + "|800|Bill",
				"2|Member|1|ASHA|A|101|Vide Bill No 1|" + day("04-10") + "|800|Receipt",
				"3|Member|2|BIMAL|A|102|Vide Bill No 2|" + day("04-06") + "|400|Bill",
				"4|Member|2|BIMAL|A|102|Vide Bill No 2|" + day("04-12") + "|150|Receipt"), sheet);
	}

	@Test
	public void nonMemberStatementLabelsEachEntryByItsOwnSignAndKeepsThePaise() throws Exception {
		db.execSQL("INSERT INTO nonmember Values (1, 'PLUMBER', '-', '-', '-', '-', '99', '-', '-', '-', '-', '-', '-', '-', '-', '-', 'VENDOR');");
		// Each entry's vide is its sn. The amounts are one payment of -200 and one receipt of
		// 300.50.
		for (String[] e : new String[][] { { "1", day("04-05"), "-200" }, { "2", day("04-10"), "300.50" } }) {
			db.execSQL("INSERT INTO transactiontable Values (?, 'Non Member', 1, 'PLUMBER', ?, 'CASH', '-', ?, ?, '-', '', 0, '-', '-');",
					new Object[] { e[0], e[0], e[1], e[2] });
		}
		open(R.id.nav_member_non_member_report, day("04-01"), day("04-30"));
		Session.pick(main, R.id.spgroup, "Non Member");
		click(R.id.btnshow);
		// The total is -200 + 300.50 = 100.5, printed without a trailing zero.
		assertEquals("100.5", ((TextView) screen.findViewById(R.id.txttotal)).getText().toString());
		click(R.id.btnexcel);
		List<String> sheet = opened("memberreport.xls");
		assertEquals(sheet.toString(), 3, sheet.size());
		// The remark follows each entry's sign: the negative is EXPENDITURE and the positive is
		// Receipt, with 300.50 written as 300.5.
		assertTrue(sheet.get(1), sheet.get(1).endsWith("|-200|EXPENDITURE"));
		assertTrue(sheet.get(2), sheet.get(2).endsWith("|300.5|Receipt"));
	}

	@Test
	public void billQueryListsFeeRowsInTheRangeOpensBilldetailAndWritesBillXlsByDateAndByNumber() throws Exception {
		bill(1, 1, day("04-05"), 1, "ASHA", "MAINTENANCE", 500);
		bill(1, 2, day("04-05"), 1, "ASHA", "WATER", 300);
		bill(2, 1, day("04-30"), 2, "BIMAL", "MAINTENANCE", 400);
		bill(3, 1, day("05-01"), 1, "ASHA", "MAINTENANCE", 500);
		open(R.id.nav_query_bill, day("04-01"), day("04-30"));
		click(R.id.btnshow);

		// Each fee line is its own row, so bill 1 appears twice. Bill 2 on 04-30 is included
		// because the to-date is inclusive, while bill 3 on 05-01 is not.
		assertEquals(Arrays.asList("1 500", "1 300", "2 400"), listed());
		// Position 2 is bill 2's row, and its SN is passed as the extra.
		Intent detail = tap(2);
		assertEquals(billdetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("SN"));

		click(R.id.btnexcel);
		List<String> sheet = opened("Bill.xls");
		// The sheet holds a header, bill 1's two lines, its total 800.0, bill 2's line and its
		// total 400.0, six rows in all.
		assertEquals(6, sheet.size());
		assertTrue(sheet.get(1), sheet.get(1).startsWith("1|" + day("04-05") + "|1|4|" + y + "|1|ASHA|A|101|MAINTENANCE|500"));
		assertTrue(sheet.get(2), sheet.get(2).startsWith("1|" + day("04-05") + "|2|4|" + y + "|1|ASHA|A|101|WATER|300"));
		assertEquals("|||||||||Bill Total|800.0", sheet.get(3));
		assertTrue(sheet.get(4), sheet.get(4).startsWith("2|" + day("04-30") + "|1|4|" + y + "|2|BIMAL"));
		assertEquals("|||||||||Bill Total|400.0", sheet.get(5));

		// printable bills from the first chosen number to the second
		((Spinner) screen.findViewById(R.id.spserial)).setSelection(2);
		((Spinner) screen.findViewById(R.id.spserialto)).setSelection(3);
		// Serial spinner positions 2 and 3 print bills 2 and 3, and bill 1 is absent.
		click(R.id.btnbillexcel);
		String bills = String.join("\n", opened("Bill.xls"));
		assertTrue(bills, bills.contains("Bill No   : 2\nBill Date : " + day("04-30")));
		assertTrue(bills, bills.contains("Name : BIMAL"));
		assertTrue(bills, bills.contains("Bill No   : 3"));
		assertTrue(bills, !bills.contains("Bill No   : 1"));
		assertTrue(bills, bills.contains("Total||400.0"));
		assertTrue(bills, bills.contains("Total||500.0"));
	}

	/**
	 * cash and bank take 15 values, so entry adds the txid. The list and sheet still show the same
	 * columns as for transactions.
	 */
	private void cashOrBank(String table, int item, Class<?> detailScreen, String fileName) throws Exception {
		Session.member(1, "ASHA", "A", "101", "1");
		Session.member(2, "BIMAL", "B", "202", "2");
		entry(table, 1, 1, "ASHA", "1", day("04-05"), "800");
		entry(table, 2, 2, "BIMAL", "2", day("04-30"), "150");
		entry(table, 3, 2, "BIMAL", "2", day("05-10"), "250");
		open(item, day("04-01"), day("04-30"));
		// Entries on 04-05 and 04-30 are in range and the one on 05-10 is not, so the total is 800
		// + 150 = 950.0.
		click(R.id.btnshow);

		assertEquals(Arrays.asList("1 800", "2 150"), listed());
		assertEquals("950.0", ((TextView) screen.findViewById(R.id.txttotal)).getText().toString());
		Intent detail = tap(1);
		assertEquals(detailScreen.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("SN"));

		click(R.id.btnexcel);
		List<String> sheet = opened(fileName);
		// The sheet ends with one Grand Total row and has no per-entry totals, unlike the
		// transaction sheet.
		assertEquals(Arrays.asList("SN|Group|Name|Property|Property_No|VideBillNo|By|ChequeNo|Date|Amount|Remark",
				"1|Member|ASHA|A|101|1|CASH|-|" + day("04-05") + "|800|-",
				"2|Member|BIMAL|B|202|2|CASH|-|" + day("04-30") + "|150|-",
				"||||||||Grand Total|950.0"), sheet);
	}

	@Test
	public void cashQueryListsEntriesInTheRangeWithTotalOpensCashdetailAndWritesCashXls() throws Exception {
		cashOrBank("cash", R.id.nav_query_cash, cashdetail.class, "cash.xls");
	}

	@Test
	public void bankQueryListsEntriesInTheRangeWithTotalOpensBankdetailAndWritesBankXls() throws Exception {
		cashOrBank("bank", R.id.nav_query_bank, bankdetail.class, "bank.xls");
	}

	@Test
	public void transactionQueryListsTheRangeOpensTransactiondetailAndWritesItsSheets() throws Exception {
		Session.member(1, "ASHA", "A", "101", "1");
		Session.member(2, "BIMAL", "B", "202", "2");
		entry("transactiontable", 1, 1, "ASHA", "1", day("04-05"), "800");
		// The negative -150.0 with vide 0 carries the head "REPAIRS".
		entry("transactiontable", 2, 2, "BIMAL", "0", day("04-30"), "-150.0");
		entry("transactiontable", 3, 2, "BIMAL", "2", day("05-01"), "250");
		open(R.id.nav_query_transaction, day("04-01"), day("04-30"));
		click(R.id.btnshow);

		// The list shows -150 without ".0", and the total 800 - 150 = 650.0 keeps it.
		assertEquals(Arrays.asList("1 800", "2 -150"), listed());
		assertEquals("650.0", ((TextView) screen.findViewById(R.id.txttotal)).getText().toString());
		Intent detail = tap(0);
		assertEquals(transactiondetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("SN"));

		click(R.id.btnexcel);
		List<String> sheet = opened("transaction.xls");
		// Each entry is followed by its own Total row, and the Grand Total comes last.
		assertEquals(Arrays.asList("SN|Group|Name|Property|Property_No|VideBillNo|By|ChequeNo|Date|Amount|Expenditure Head",
				"1|Member|ASHA|A|101|1|CASH|-|" + day("04-05") + "|800|-", "||||||||Total|800.0",
				"2|Member|BIMAL|B|202|0|CASH|-|" + day("04-30") + "|-150|REPAIRS", "||||||||Total|-150.0",
				"||||||||Grand Total|650.0"), sheet);

		click(R.id.btnincomeex);
		String income = String.join("\n", opened("transaction.xls"));
		// The income sheet reports the negative entry as a positive deduction of 150.0.
		assertTrue(income, income.contains("Total Deduction|150.0"));
		assertTrue(income, income.contains("Grand Total|650.0"));
	}

	@Test
	public void visitorQueryListsVisitorsInByDateAndThoseStillInsideAndWritesVisitorXls() throws Exception {
		// RAVI entered and never left, SITA entered and left on 04-20, and UMA entered in May,
		// outside the range.
		visitor(1, "RAVI", day("04-05") + " 10:00:00", "-");
		visitor(2, "SITA", day("04-20") + " 18:00:00", day("04-20") + " 19:00:00");
		visitor(3, "UMA", day("05-10") + " 09:00:00", "-");
		open(R.id.nav_query_visitor, day("04-01"), day("04-30"));
		click(R.id.btnshow);

		// The third column here is the property, "A", for both April visitors.
		assertEquals(Arrays.asList("1 A", "2 A"), listed());
		Intent detail = tap(1);
		assertEquals(visitordetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("SITA", detail.getStringExtra("NAME"));
		// The exit time reaches visitordetail through the "dol" extra.
		assertEquals(day("04-20") + " 19:00:00", detail.getStringExtra("dol"));

		click(R.id.btnexcel);
		assertEquals(Arrays.asList("SN|Name|Property|Property_No|Address|Email|Phone|Remark|Entry Date|Exit Date",
				"1|RAVI|A|101|-|-|98000|-|" + day("04-05") + " 10:00:00|-",
				"2|SITA|A|101|-|-|98000|-|" + day("04-20") + " 18:00:00|" + day("04-20") + " 19:00:00"), opened("Visitor.xls"));

		// The still-inside list keeps only in-range visitors whose dol is "-", which is RAVI
		// alone.
		click(R.id.btnshowout);
		assertEquals(Arrays.asList("1 A"), listed());
		click(R.id.btnexcelout);
		List<String> inside = opened("Visitor.xls");
		assertEquals(2, inside.size());
		assertTrue(inside.get(1), inside.get(1).startsWith("1|RAVI|"));

		// with the default dates, the year's start to today, each sheet holds the visitors its list shows, today's too
		open(R.id.nav_query_visitor, null, null);
		// ASHA is inserted after the screen opened, using the to-date field's text, so each show
		// click must read the table again.
		visitor(4, "ASHA", ((TextView) screen.findViewById(R.id.txtdate2)).getText() + " 08:00:00", "-");
		for (int[] buttons : new int[][] { { R.id.btnshow, R.id.btnexcel }, { R.id.btnshowout, R.id.btnexcelout } }) {
			click(buttons[0]);
			List<String> shown = listed();
			assertTrue(shown.toString(), shown.contains("4 A"));
			click(buttons[1]);
			List<String> rows = opened("Visitor.xls"), sheet = new ArrayList<String>();
			for (String row : rows.subList(1, rows.size())) {
				// Each sheet row is reduced to its SN and property columns to match listed's "SN
				// property" form.
				sheet.add(row.split("\\|")[0] + " " + row.split("\\|")[2]);
			}
			assertEquals(shown, sheet);
		}
	}

	/** the balance sheet: latest bill less the receipts since it, a member without a bill in the range adds no row */
	@Test
	public void balanceExcelSkipsAMemberWithoutABillInTheRangeAndTotalsTheOthers() throws Exception {
		// ASHA has no bill, while BIMAL has a bill of 400 and a receipt of 150 after it.
		Session.member(1, "ASHA", "A", "101", "1");
		Session.member(2, "BIMAL", "A", "102", "2");
		bill(1, 1, day("04-06"), 2, "BIMAL", "MAINTENANCE", 400);
		entry("transactiontable", 1, 2, "BIMAL", "1", day("04-12"), "150");
		open(R.id.nav_member_non_member_report, day("04-01"), day("04-30"));
		click(R.id.btnbalanceexcel);

		// The balance row is 400 - 150 = 250 and the total is 250. ASHA adds no row at all.
		assertEquals(Arrays.asList("SN|Group|RegNo|Name|Property|PropertyNo|Vide|Date|Amount|Remark",
				"1|Member|2|BIMAL|A|102|Vide Bill No 1|" + day("04-06") + "|400|Bill",
				"2|Member|2|BIMAL|A|102|Vide Bill No 1|" + day("04-12") + "|150|Receipt",
				"3|Member|2|-|-|-|-|Balance|250|-",
				"4|||||||Total|250|-"), opened("memberreport.xls"));
		assertEquals("250.0", ((TextView) screen.findViewById(R.id.txttotal)).getText().toString());
	}
}
