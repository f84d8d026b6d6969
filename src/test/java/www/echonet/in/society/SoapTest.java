/*
 * Robolectric tests for the screens that talk to a SOAP server. Each test starts a local server
 * and passes its URL in the "soap.server" system property. AsyncTask work runs inline on the
 * starting thread, and await pumps the main looper until a reply has shown up in the views. The
 * online visitor register is taken through save, show, exit and delete on one visitor; the licence
 * console shows the authority's refusal; admin login with a wrong password starts no screen.
 */
package www.echonet.in.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** The two SOAP services: the online visitor register and the licence-record console. */
@RunWith(RobolectricTestRunner.class)
public class SoapTest {
	/**
	 * A new server for each test, stopped after it.
	 */
	private StandIn server;

	@Before
	public void startStandIn() throws Exception {
		server = StandIn.start(0);
		// The property is set before any screen is built, so the screens find the server's URL
		// when they call it.
		System.setProperty("soap.server", server.url());
		// each AsyncTask's background work runs where it is started, so its replies arrive in order
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopStandIn() {
		// The property is cleared so that no other test sees this server.
		System.clearProperty("soap.server");
		server.stop();
	}

	/** runs the main looper, with short sleeps for the AsyncTasks' background thread, until done (10 s at most) */
	private static void await(String what, BooleanSupplier done) throws InterruptedException {
		// Each pass idles the looper, checks the condition, then sleeps 20 ms, until 10 000 ms
		// have passed.
		for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
		}
		// Fails with the name of the reply that never came.
		throw new AssertionError("timed out waiting for " + what);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void visitorOnlineSavesShowsExitsAndDeletesAVisitorOnTheRegister() throws Exception {
		MainActivity main = Session.login();
		Session.open(main, R.id.nav_visitoronline);
		Spinner wings = main.findViewById(R.id.spsoc), flats = main.findViewById(R.id.spacco), ids = main.findViewById(R.id.spserial);
		// an empty register still offers the society's wings, and a wing its flats
		await("wings", () -> wings.getCount() == 3);
		// with no visitor on the register yet there is no ID to record an exit for
		main.findViewById(R.id.btnupdateentry).performClick();
		Session.yes();
		assertEquals("Please Select SN", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt)).getText().toString());
		// Position 2 is the wing the await below calls C; the reply fills the flat spinner with G1
		// and G2.
		wings.setSelection(2);
		await("flats of wing C", () -> flats.getCount() == 2 && "G1".equals(flats.getItemAtPosition(0)));
		// Position 1 selects G2, the flat that the later lookup shows.
		flats.setSelection(1);
		((EditText) main.findViewById(R.id.txtname)).setText("Ravi");
		((EditText) main.findViewById(R.id.txtphone)).setText("9800000001");
		((EditText) main.findViewById(R.id.txtremark)).setText("courier");
		main.findViewById(R.id.btnsavedata).performClick();
		// The server's reply sets txtinfo, and the new ID 1 appears in the ID spinner.
		await("saved", () -> text(main, R.id.txtinfo).equals("Visitor saved, ID 1") && ids.getCount() == 1);
		assertEquals("1", ids.getItemAtPosition(0));

		((EditText) main.findViewById(R.id.txtname)).setText("");
		// The name is cleared first, so its return shows that the lookup by ID filled the fields
		// again.
		main.findViewById(R.id.btnasId).performClick();
		await("shown", () -> text(main, R.id.txtname).equals("Ravi"));
		assertEquals("C", text(main, R.id.txtwing));
		assertEquals("G2", text(main, R.id.txtacco));
		assertEquals("9800000001", text(main, R.id.txtphone));
		// "-" marks a visitor with no exit yet.
		assertEquals("-", text(main, R.id.txtdol));

		main.findViewById(R.id.btnupdateentry).performClick();
		Session.yes();
		await("exit", () -> text(main, R.id.txtinfo).equals("Exit saved, ID 1"));
		// The exit time shown is kept, the field is cleared, and a second lookup must bring the
		// same time back.
		String exit = text(main, R.id.txtdol);
		((TextView) main.findViewById(R.id.txtdol)).setText("");
		main.findViewById(R.id.btnasId).performClick();
		await("exit shown", () -> text(main, R.id.txtdol).equals(exit));

		main.findViewById(R.id.btndelete).performClick();
		Session.yes();
		await("deleted", () -> text(main, R.id.txtinfo).equals("Visitor deleted, ID 1"));
		// Update with no photo taken
		main.findViewById(R.id.btnupdate).performClick();
		Session.yes();
		assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void licenceConsoleShowsTheAuthoritysRefusal() throws Exception {
		Session.login();
		// The console asks for the device list on start, and an empty list leaves the spinner
		// empty.
		entryallowed console = Robolectric.buildActivity(entryallowed.class).setup().get();
		// filluid: the authority lists no device, so the device list stays empty
		await("no devices", () -> text(console, R.id.txtinfo).equals("No data Exist"));
		assertEquals(0, ((Spinner) console.findViewById(R.id.spacco)).getCount());

		((TextView) console.findViewById(R.id.txtsn)).setText("1");
		// Deleting record 1 is refused by the server, and the screen shows that as a toast.
		console.findViewById(R.id.btndelete).performClick();
		Session.yes();
		await("refusal", () -> "Refused by the licence authority".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void adminLoginRefusesAWrongPassword() {
		// The phone-state permission and device id are set before adminlogin is built.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("DEVICE_ID_PLACEHOLDER");
		adminlogin login = Robolectric.buildActivity(adminlogin.class).setup().get();
		// The first name offered is selected by default.
		assertEquals("Alex", ((Spinner) login.findViewById(R.id.spms)).getSelectedItem());
		((EditText) login.findViewById(R.id.txtsocietyname)).setText("wrong");
		login.findViewById(R.id.loginx).performClick();
		// A wrong password starts no activity.
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
