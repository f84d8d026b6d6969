/*
 * Robolectric tests that drive MainActivity's register screens through their widgets and check the
 * results in the app's SQLite database, in toasts and dialogs, in started intents and in the
 * exported spreadsheets. Each test starts from the logged-in MainActivity that login builds, seeds
 * flat and member rows where the screen needs them, then types, picks spinner items and clicks
 * buttons. After each click the helpers run the main looper, so posted work is done before
 * anything is asserted. List and detail screens are built from the intents each screen fires, and
 * the steps run in a fixed order: save, list, detail, export, update, delete. Later steps rely on
 * the rows that earlier ones stored.
 */
package www.echonet.in.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;

import jxl.Sheet;
import jxl.Workbook;

/** Registers: complaints, documents, employees, tenants, vehicles, visitors. */
@RunWith(RobolectricTestRunner.class)
public class RegistersTest {
	/** the FileProvider authority through which exported sheets are opened */
	private static final String PROVIDER = "www.echonet.in.society.providers";
	/**
	 * The MainActivity every helper reads views from, so the helpers act on whichever screen it is
	 * showing at the time; the documents test replaces it with one built from a file-pick intent.
	 */
	private MainActivity main;

	@Before
	public void login() {
		// Runs before each test: Session.login grants the licence, points the export folder at
		// this test's storage, clears FileProvider's cached roots and logs in through the start
		// screen.
		main = Session.login();
	}

	/** flats A-101 and B-201 as a_property_details.adddata stores them, and A-101's member RAM as a_member_database.adddata does */
	private static void seedFlatAndMember() {
		// Rows SN 1 and 2 carry the wing and flat that the tests later pick, A with 101 and B with
		// 201; wing B has no member row, so the visitor test sends no owner text for it.
		Session.db().execSQL("INSERT INTO flatdetail Values (1, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
				new Object[] { "A", "101", "0", "0", "", "0", "0", "0", "-" });
		Session.db().execSQL("INSERT INTO flatdetail Values (2, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
				new Object[] { "B", "201", "0", "0", "", "0", "0", "0", "-" });
		// Member SN 1 at A-101 with phone 9000000001: the visitor test expects the owner's text to
		// go to this number, and the duplicates test saves the same name and phone.
		Session.member(1, "RAM", "A", "101", "9000000001");
	}

	/** MainActivity's options menu has the screen's item with its menu_* title; choosing it opens the screen */
	private void open(int item, int title) {
		// The title check runs before the item is chosen, so a renamed or missing menu entry fails
		// here rather than leaving the wrong screen open.
		assertMenuItem(item, title);
		Session.open(main, item);
	}

	private void assertMenuItem(int item, int title) {
		// A fresh RoboMenu filled by onCreateOptionsMenu, so the titles come from the same code
		// that builds the real menu.
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals(main.getString(title), menu.findItem(item).getTitle().toString());
	}

	private void type(int id, String text) {
		((EditText) main.findViewById(id)).setText(text);
	}

	private void click(int id) {
		// Idling after the click runs whatever the screen posted to the main looper, such as a
		// toast, a dialog or a spinner refill, before anything is asserted.
		main.findViewById(id).performClick();
		Session.idle();
	}

	private static String one(String sql) {
		Cursor c = Session.db().rawQuery(sql, null);
		// Only the first column of the first row is read; the result is null when the query
		// returns no rows, while count(*) always returns one row.
		String value = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return value;
	}

	private static int count(String table) {
		// The table name is concatenated into the SQL, so only the fixed names used in these tests
		// are passed.
		return Integer.parseInt(one("SELECT count(*) FROM " + table));
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// The intent must name the expected screen before that screen is built; setup() then takes
		// it through create, start and resume.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Intent clickRow(Activity list, int listId) {
		ListView rows = list.findViewById(listId);
		// Clicks position 0 with no view and id 0, which is enough for the screen's item listener.
		// The result is the intent it started, or null if it started none.
		rows.performItemClick(null, 0, 0);
		return shadowOf(list).getNextStartedActivity();
	}

	private static Sheet sheet(String file) throws Exception {
		// Reads the first sheet of the workbook that the export wrote to MEMBERDATASUBDIRECTORY,
		// which login points at this test's own storage.
		return Workbook.getWorkbook(new File(zcommon.MEMBERDATASUBDIRECTORY, file)).getSheet(0);
	}

	/** the detail screen shows the row, and its Contact button hands the phone to contactclass */
	private static void detailShowsAndContacts(Activity detail, String name, String phone) {
		// txtg holds the name and txta the phone, as the detail screens lay them out.
		assertEquals(name, ((TextView) detail.findViewById(R.id.txtg)).getText().toString());
		assertEquals(phone, ((TextView) detail.findViewById(R.id.txta)).getText().toString());
		detail.findViewById(R.id.btncontact).performClick();
		Intent contact = shadowOf(detail).getNextStartedActivity();
		assertEquals(contactclass.class.getName(), contact.getComponent().getClassName());
		// The phone travels to contactclass in the "mob" extra.
		assertEquals(phone, contact.getStringExtra("mob"));
	}

	/** the next entry after a Save: its wing is picked and its flats offered, and it is saved as row 2 */
	private void secondRowInWingB(String table) {
		// Picking wing B must refill the flat spinner before 201 can be picked; pick throws if 201
		// is not offered or is not kept.
		Session.pick(main, R.id.spsoc, "B");
		Session.pick(main, R.id.spacco, "201");
		type(R.id.txtname, "shyam");
		type(R.id.txtphone, "9000000002");
		click(R.id.btnsavedata);
		// The name is stored upper-cased, so "shyam" is read back as SHYAM.
		assertEquals("SHYAM|B|201", one("SELECT Namex||'|'||wing||'|'||acco FROM " + table + " WHERE SN = 2"));
	}

	/** selects SN 1, renames it through Update, then deletes it through Delete */
	private void updateThenDelete(String table) {
		// The row count is taken first so that the delete can be shown to remove exactly one row.
		int rows = count(table);
		// Picking SN 1 loads that row into the fields; the name typed next overwrites the loaded
		// one, so only the name changes.
		Session.pick(main, R.id.spserial, "1");
		type(R.id.txtname, "Renamed");
		click(R.id.btnupdate);
		// Update asks for confirmation first, and the change is made only on Yes.
		Session.yes();
		assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
		assertEquals("RENAMED", one("SELECT Namex FROM " + table + " WHERE SN = 1"));
		// The serial is picked again before Delete, so the delete acts on SN 1 as it stands after
		// the update.
		Session.pick(main, R.id.spserial, "1");
		click(R.id.btndelete);
		Session.yes();
		// showedToast is used here because another toast may have been shown after "Data Deleted".
		assertTrue(ShadowToast.showedToast("Data Deleted"));
		assertEquals(rows - 1, count(table));
	}

	@Test
	public void complaintRegisterSavesListsShowsExportsUpdatesAndDeletes() throws Exception {
		seedFlatAndMember();
		open(R.id.nav_complaint_register, R.string.menu_complaintregister);
		Session.pick(main, R.id.spwing, "A");
		Session.pick(main, R.id.spacco, "101");
		((Spinner) main.findViewById(R.id.sprem)).setSelection(2);
		type(R.id.txtname, "ram");
		type(R.id.txtphone, "9000000001");
		click(R.id.btnsavedata);
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		// The expected row has the name upper-cased, the remark in nomrel and regno 1 for the
		// first complaint.
		assertEquals("RAM|A|101|9000000001|Lift|1",
				one("SELECT Namex||'|'||wing||'|'||acco||'|'||PHONE||'|'||nomrel||'|'||regno FROM complaint"));

		click(R.id.btnall);
		// The All button opens allcomplaint, which lists the one saved row.
		allcomplaint list = start(allcomplaint.class, shadowOf(main).getNextStartedActivity());
		assertEquals(1, ((ListView) list.findViewById(R.id.lvList)).getCount());
		complaintdetail detail = start(complaintdetail.class, clickRow(list, R.id.lvList));
		assertEquals("Lift", ((TextView) detail.findViewById(R.id.txtremrem)).getText().toString());
		detailShowsAndContacts(detail, "RAM", "9000000001");

		click(R.id.btnallexcel);
		// The export opens the sheet through a content URI of the app's FileProvider.
		assertEquals(PROVIDER, shadowOf(main).getNextStartedActivity().getData().getAuthority());
		Sheet sheet = sheet("complaint.xls");
		// Row 0 of the sheet holds headers and row 1 the first complaint; column 1 is the name and
		// column 4 the phone.
		assertEquals("Details", sheet.getCell(1, 0).getContents());
		assertEquals("RAM", sheet.getCell(1, 1).getContents());
		assertEquals("9000000001", sheet.getCell(4, 1).getContents());

		updateThenDelete("complaint");
	}

	@Test
	public void documentsAddThePickedFileShowItUpdateAndDelete() throws Exception {
		// A file on Robolectric's external storage stands for the file the user picks.
		File picked = new File(Environment.getExternalStorageDirectory(), "papers/minutes.pdf");
		picked.getParentFile().mkdirs();
		Files.write(picked.toPath(), "%PDF minutes".getBytes());
		// filesearchclass hands its pick back this way; MainActivity then shows the Documents screen
		main = Robolectric.buildActivity(MainActivity.class, new Intent(main, MainActivity.class)
				.putExtra("folderaddress", picked.getAbsolutePath()).putExtra("filename", picked.getName())).setup().get();
		// The Documents item is checked without being chosen, because the pick intent already
		// brought MainActivity to that screen.
		assertMenuItem(R.id.nav_document, R.string.menu_documents);
		// The picked path is shown in txteoccation.
		assertEquals(picked.getAbsolutePath(), ((EditText) main.findViewById(R.id.txteoccation)).getText().toString());
		click(R.id.btnfilebackup);
		// The browse button goes back to filesearchclass to pick another file.
		assertEquals(filesearchclass.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		type(R.id.txteaddress, "AGM minutes");
		click(R.id.btnadd);
		// Add copies the file into ramfile under the row's id with the original extension, so the
		// first document becomes 1.pdf.
		File copy = new File(Environment.getExternalStorageDirectory(), "ramfile/1.pdf");
		assertEquals("File saved", ShadowToast.getTextOfLatestToast());
		assertEquals("%PDF minutes", new String(Files.readAllBytes(copy.toPath())));
		// The name is the file name upper-cased, the description typed stays as typed, and
		// OCCASION holds the copy's path.
		assertEquals("MINUTES.PDF|AGM minutes|12|" + copy.getPath(),
				one("SELECT Name||'|'||ADDRESS||'|'||PHONE||'|'||OCCASION FROM docfile WHERE _id = 1"));

		click(R.id.btnshow);
		filelistclass list = start(filelistclass.class, shadowOf(main).getNextStartedActivity());
		assertEquals(1, ((ListView) list.findViewById(R.id.list)).getCount());
		// Tapping the listed document opens the copy with ACTION_VIEW and the PDF type.
		Intent view = clickRow(list, R.id.list);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		assertEquals(copy.getPath(), view.getData().getPath());

		// Picking id 1 loads that row's fields back, which the next assertion shows by the
		// description.
		Session.pick(main, R.id.spinnerid, "1");
		assertEquals("AGM minutes", ((EditText) main.findViewById(R.id.txteaddress)).getText().toString());
		type(R.id.txtename, "Minutes 2024");
		click(R.id.btnupdate);
		assertEquals("MINUTES 2024", one("SELECT Name FROM docfile WHERE _id = 1"));
		assertEquals("the copy's path is kept", copy.getPath(), one("SELECT EMAIL FROM docfile WHERE _id = 1"));

		Session.pick(main, R.id.spinnerid, "1");
		click(R.id.btndelete);
		// Delete takes effect only after Yes in the confirmation dialog.
		Session.yes();
		assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(0, count("docfile"));
	}

	@Test
	public void employeeSavesListsShowsExportsUpdatesAndDeletes() throws Exception {
		open(R.id.nav_employee, R.string.menu_employee);
		type(R.id.txtname, "gopal");
		type(R.id.txtphone, "9000000003");
		type(R.id.txtremark, "watchman");
		type(R.id.txtnomname, "sita");
		click(R.id.btnsavedata);
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		// The stored name, remark and nominee name are all upper-cased; the phone is stored as
		// typed.
		assertEquals("GOPAL|9000000003|WATCHMAN|SITA", one("SELECT Namex||'|'||PHONE||'|'||REMARK||'|'||nomname FROM emp"));

		click(R.id.btnall);
		allemp list = start(allemp.class, shadowOf(main).getNextStartedActivity());
		assertEquals(1, ((ListView) list.findViewById(R.id.lvList)).getCount());
		detailShowsAndContacts(start(empdetail.class, clickRow(list, R.id.lvList)), "GOPAL", "9000000003");

		click(R.id.btnallexcel);
		Sheet sheet = sheet("employee.xls");
		assertEquals("GOPAL", sheet.getCell(1, 1).getContents());
		// Column 5 of the employee sheet holds the remark.
		assertEquals("WATCHMAN", sheet.getCell(5, 1).getContents());

		updateThenDelete("emp");
	}

	@Test
	public void tenantSavesListsShowsExportsUpdatesAndDeletes() throws Exception {
		seedFlatAndMember();
		open(R.id.nav_tenant, R.string.menu_tenant);
		Session.pick(main, R.id.spsoc, "A");
		Session.pick(main, R.id.spacco, "101");
		type(R.id.txtname, "mohan");
		type(R.id.txtphone, "9000000004");
		click(R.id.btnsavedata);
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		assertEquals("MOHAN|A|101", one("SELECT Namex||'|'||wing||'|'||acco FROM tenent WHERE SN = 1"));
		// A second tenant in wing B leaves the wing and flat spinners on B and 201 for the updates
		// below.
		secondRowInWingB("tenent");

		click(R.id.btnall);
		alltenent list = start(alltenent.class, shadowOf(main).getNextStartedActivity());
		assertEquals(2, ((ListView) list.findViewById(R.id.lvList)).getCount());
		// Row 0 of the list is the first tenant saved, MOHAN.
		detailShowsAndContacts(start(tenentdetail.class, clickRow(list, R.id.lvList)), "MOHAN", "9000000004");

		click(R.id.btnallexcel);
		assertEquals(PROVIDER, shadowOf(main).getNextStartedActivity().getData().getAuthority());
		Sheet sheet = sheet("Tenant.xls");
		assertEquals("MOHAN", sheet.getCell(1, 1).getContents());
		assertEquals("101", sheet.getCell(3, 1).getContents());

		// SN 1 is updated while the spinners still show B and 201 from the second save, so SN 1
		// moves to B-201.
		Session.pick(main, R.id.spserial, "1");
		click(R.id.btnupdate);
		Session.yes();
		assertEquals("the flat picked is stored", "B|201", one("SELECT wing||'|'||acco FROM tenent WHERE SN = 1"));
		// Opening the screen again resets the wing spinner to its first item before SN 2 is
		// updated.
		open(R.id.nav_tenant, R.string.menu_tenant);
		Session.pick(main, R.id.spserial, "2");
		click(R.id.btnupdate);
		Session.yes();
		assertEquals("wing left on its placeholder keeps the stored flat", "B|201", one("SELECT wing||'|'||acco FROM tenent WHERE SN = 2"));
		updateThenDelete("tenent");
	}

	@Test
	public void vehicleSavesListsShowsExportsUpdatesAndDeletes() throws Exception {
		seedFlatAndMember();
		open(R.id.nav_vehicle_details, R.string.menu_vehicledetails);
		Session.pick(main, R.id.spsoc, "A");
		Session.pick(main, R.id.spacco, "101");
		type(R.id.txtname, "ram");
		type(R.id.txtphone, "9000000001");
		// The vehicle number goes in the remark field and, like the name, is stored upper-cased.
		type(R.id.txtremark, "mh01ab1234");
		click(R.id.btnsavedata);
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		assertEquals("RAM|MH01AB1234", one("SELECT Namex||'|'||REMARK FROM vehicle WHERE SN = 1"));
		secondRowInWingB("vehicle");

		click(R.id.btnall);
		allvehicle list = start(allvehicle.class, shadowOf(main).getNextStartedActivity());
		assertEquals(2, ((ListView) list.findViewById(R.id.lvList)).getCount());
		detailShowsAndContacts(start(vehicledetail.class, clickRow(list, R.id.lvList)), "RAM", "9000000001");

		click(R.id.btnallexcel);
		assertEquals(PROVIDER, shadowOf(main).getNextStartedActivity().getData().getAuthority());
		// Column 5 of the vehicle sheet holds the remark, where the vehicle number is kept.
		assertEquals("MH01AB1234", sheet("Vehicle.xls").getCell(5, 1).getContents());

		updateThenDelete("vehicle");
	}

	@Test
	public void visitorEntryTextsVisitorAndOwnerThenExitListExportAndDelete() throws Exception {
		seedFlatAndMember();
		open(R.id.nav_visitor, R.string.menu_visitor);
		click(R.id.btncameraz);
		// The camera button asks the system to take a photo with ACTION_IMAGE_CAPTURE.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivity().getAction());

		Session.pick(main, R.id.spsoc, "A");
		Session.pick(main, R.id.spacco, "101");
		type(R.id.txtname, "courier");
		type(R.id.txtphone, "9000000005");
		((CheckBox) main.findViewById(R.id.chk)).setChecked(true);
		click(R.id.btnsavedata);
		assertTrue(ShadowToast.showedToast("Data Saved"));
		// dol holds "-" until an exit is recorded, while doj gets a date and time at save.
		assertEquals("COURIER|-", one("SELECT Namex||'|'||dol FROM visitor"));
		assertTrue(one("SELECT doj FROM visitor").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("9000000001", sms.getDestinationAddress());
		assertEquals("Person having Phone No9000000005 Visiting you", sms.getText());
		((CheckBox) main.findViewById(R.id.chk)).setChecked(false);
		secondRowInWingB("visitor");

		Session.pick(main, R.id.spserial, "1");
		// This button writes the exit time of SN 1 into dol, again only after Yes.
		click(R.id.btnupdateentry);
		Session.yes();
		assertTrue(ShadowToast.showedToast("Exit time updated"));
		assertTrue(one("SELECT dol FROM visitor").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// The screen is opened again so that SN 1's own wing and flat are loaded before Update.
		open(R.id.nav_visitor, R.string.menu_visitor);
		Session.pick(main, R.id.spserial, "1");
		click(R.id.btnupdate);
		Session.yes();
		assertEquals("an Update of the loaded visitor keeps its flat", "A|101", one("SELECT wing||'|'||acco FROM visitor WHERE SN = 1"));

		click(R.id.btnall);
		allvisitor list = start(allvisitor.class, shadowOf(main).getNextStartedActivity());
		assertEquals(2, ((ListView) list.findViewById(R.id.lvList)).getCount());
		visitordetail detail = start(visitordetail.class, clickRow(list, R.id.lvList));
		// The detail screen shows the stored exit time for the first visitor, the one the list
		// shows first.
		assertEquals(one("SELECT dol FROM visitor"), ((TextView) detail.findViewById(R.id.txtdol)).getText().toString());
		detailShowsAndContacts(detail, "COURIER", "9000000005");

		click(R.id.btnallexcel);
		assertEquals("COURIER", sheet("Visitor.xls").getCell(1, 1).getContents());

		Session.pick(main, R.id.spserial, "1");
		click(R.id.btndelete);
		Session.yes();
		assertTrue(ShadowToast.showedToast("Data Deleted"));
		// One of the two visitors is left.
		assertEquals(1, count("visitor"));

		// A 2x2 PNG saved as photo 2 in visitorimg, the file the screen would hold for visitor SN
		// 2.
		File photo = new File(Environment.getExternalStorageDirectory(), "visitorimg/2.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Loading SN 2 and saving new details adds a visitor, SN 3, while the visitor count
		// returns to 2.
		Session.pick(main, R.id.spserial, "2");
		type(R.id.txtname, "postman");
		type(R.id.txtphone, "9000000006");
		((CheckBox) main.findViewById(R.id.chk)).setChecked(true);
		click(R.id.btnsavedata);
		assertEquals(2, count("visitor"));
		assertFalse("the visitor shown before gives the new one no photo", new File(photo.getParent(), "3.png").exists());
		assertEquals("no flat owner, no second text", "9000000006", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
	}

	/** each register refuses a repeat of its own row, and no longer refuses a member's own entry */
	@Test
	public void duplicatesAreLookedUpInEachRegistersOwnTable() {
		seedFlatAndMember();
		// Each pair is a menu item and its wing spinner; 0 marks the employee screen, which has no
		// wing or flat.
		int[][] screens = { { R.id.nav_complaint_register, R.id.spwing }, { R.id.nav_employee, 0 },
				{ R.id.nav_tenant, R.id.spsoc }, { R.id.nav_vehicle_details, R.id.spsoc }, { R.id.nav_visitor, R.id.spsoc } };
		String[] tables = { "complaint", "emp", "tenent", "vehicle", "visitor" };
		for (int i = 0; i < screens.length; i++) {
			Session.open(main, screens[i][0]);
			if (screens[i][1] != 0) {
				Session.pick(main, screens[i][1], "A");
				Session.pick(main, R.id.spacco, "101");
			}
			for (int attempt = 0; attempt < 2; attempt++) {
				// Toasts are reset each attempt, so showedToast sees only the toasts of this save.
				ShadowToast.reset();
				type(R.id.txtname, "RAM");
				type(R.id.txtphone, "9000000001");
				click(R.id.btnsavedata);
				// The first save is accepted even though the member table holds the same name,
				// phone and flat; the second is refused as a repeat of the register's own row.
				assertEquals(tables[i], attempt == 0, ShadowToast.showedToast("Data Saved"));
				assertEquals(tables[i], attempt == 1, ShadowToast.showedToast("Name , Phone No, Prperty Details already exist"));
			}
			// The refused save adds nothing, so each table holds one row.
			assertEquals(tables[i], 1, count(tables[i]));
		}
	}

	/** Update with no SN chosen asks for one and changes nothing */
	@Test
	public void updateWithoutAChosenSnAsksForOne() {
		open(R.id.nav_employee, R.string.menu_employee);
		type(R.id.txtname, "GOPAL");
		// GOPAL is saved with no phone, and no serial is picked before Update.
		click(R.id.btnsavedata);
		type(R.id.txtname, "OTHER");
		click(R.id.btnupdate);
		Session.yes();
		// Confirming Update without a picked SN shows this message in a dialog, and the row keeps
		// its name.
		assertEquals("Please Select SN", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt)).getText().toString());
		assertEquals("GOPAL", one("SELECT Namex FROM emp"));
	}

	/** the trial cap on tenants counts members: at 50 members a tenant is refused */
	@Test
	public void tenantTrialCapCountsMembers() {
		// Members SN 1 to zcommon.membercount are added, all at A-101.
		for (int sn = 1; sn <= zcommon.membercount; sn++) {
			Session.member(sn, "M" + sn, "A", "101", "90000" + sn);
		}
		open(R.id.nav_tenant, R.string.menu_tenant);
		type(R.id.txtname, "MOHAN");
		click(R.id.btnsavedata);
		String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt)).getText().toString();
		// The refusal is a dialog whose text starts with "Please Contact", and no tenant row is
		// added.
		assertTrue(text, text.startsWith("Please Contact"));
		assertEquals(0, count("tenent"));
	}

	/** Receive reads complain.txt (the XmlBuilder form) into complete 18-column rows, then deletes the file */
	@Test
	public void complaintReceiveImportsEveryColumnAndDeletesTheFile() throws Exception {
		// The import folder is a private static field of g_complaint_register, so it is read
		// through reflection.
		Field folder = g_complaint_register.class.getDeclaredField("GROUPSUBDIRECTORY");
		folder.setAccessible(true);
		File file = new File((String) folder.get(null), "complain.txt");
		file.getParentFile().mkdirs();
		// The 18 columns in the order the file lists them, with one value each below.
		String[] cols = { "SN", "Namex", "wing", "acco", "ADDRESS", "EMAIL", "PHONE", "REMARK", "DOB", "DAY_", "MONTH_",
				"GROUP_", "doj", "dol", "nomname", "nomadd", "nomrel", "regno" };
		String[] values = { "7", "SHYAM", "A", "101", "ROAD", "S@X", "9000000002", "LEAK", "01-Apr-2025", "-", "-", "-",
				"02-Apr-2025", "03-Apr-2025", "-", "-", "Water", "7" };
		// The file uses the database, table, row and col form, and each col is named by its
		// column.
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><database name='x'><table name='complaint'><row>");
		for (int i = 0; i < cols.length; i++) {
			xml.append("<col name='").append(cols[i]).append("'>").append(values[i]).append("</col>");
		}
		try (FileWriter out = new FileWriter(file)) {
			out.write(xml.append("</row></table></database>").toString());
		}
		open(R.id.nav_complaint_register, R.string.menu_complaintregister);
		click(R.id.btnimport);
		Session.yes();
		assertEquals("Imported", ShadowToast.getTextOfLatestToast());
		// The row is renumbered on import: the file's SN and regno of 7 are stored as 1, while
		// doj, dol and nomrel are kept as given.
		assertEquals("1|SHYAM|101|02-Apr-2025|03-Apr-2025|Water|1", one(
				"SELECT SN||'|'||Namex||'|'||acco||'|'||doj||'|'||dol||'|'||nomrel||'|'||regno FROM complaint"));
		// After the import the file is gone.
		assertFalse(file.exists());
	}
}
