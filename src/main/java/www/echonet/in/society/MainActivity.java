/*
 * Hosts every menu screen in a single container. The options menu maps each item id to a new
 * fragment, and show swaps that fragment in. On first start the property-details screen appears,
 * or the Documents screen when the intent carries a picked file's "folderaddress". When the
 * activity is recreated, it keeps the fragment the system restores.
 */
package www.echonet.in.society;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * hosts the menu screens: the options menu lists them, and the chosen one fills the container.
 * The first screen of the menu shows after login.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// This is skipped on recreation because the fragment manager already restores the shown
		// screen, and replacing it would lose that screen's state.
		if (savedInstanceState == null) {
			// filesearchclass comes back here with the picked file for the Documents screen
			show(getIntent().hasExtra("folderaddress") ? new g_document() : new a_property_details());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main_drawer, menu);
		// Returning true lets the inflated menu show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Fragment screen = screen(item.getItemId());
		// An id that has no screen goes to the default handling instead of being claimed here.
		if (screen == null) {
			return super.onOptionsItemSelected(item);
		}
		// Each pick builds a new fragment, so a screen opened again starts fresh instead of
		// resuming.
		show(screen);
		return true;
	}

	private void show(Fragment screen) {
		// replace drops whatever screen is in the container. commitNow runs the swap at once and
		// adds nothing to the back stack, so Back leaves the activity instead of returning to the
		// previous screen.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.nav_host_fragment_content_main, screen).commitNow();
	}

	/**
	 * Returns a new instance of the screen for a listed id, or null for any other id.
	 */
	private Fragment screen(int id) {
		if (id == R.id.nav_createsociety) return new a_create_society();
		if (id == R.id.nav_property_details) return new a_property_details();
		if (id == R.id.nav_member_database) return new a_member_database();
		if (id == R.id.nav_createcharges) return new a_create_charge();
		if (id == R.id.nav_assign_charges_for_auto_billing) return new a_assign_charges_for_auto_billing();
		if (id == R.id.nav_assign_late_charges) return new a_assign_late_charges();
		if (id == R.id.nav_expenditure_head) return new a_expenditure_head();
		if (id == R.id.nav_a_create_non_member_group) return new a_create_non_member_group();
		if (id == R.id.nav_create_non_member_database) return new a_create_non_member_database();
		if (id == R.id.nav_generate_bill_single) return new b_generate_bill_single();
		if (id == R.id.nav_generate_bill_as_charge) return new b_generate_bill_as_charge();
		if (id == R.id.nav_generate_bill_as_member) return new b_generate_bill_as_member();
		if (id == R.id.nav_generate_auto) return new b_generate_bill_auto();
		if (id == R.id.nav_generate_bill_auto_as_member) return new b_generate_bill_auto_as_member();
		if (id == R.id.nav_transaction) return new c_transaction();
		if (id == R.id.nav_cash_book) return new c_cash_book();
		if (id == R.id.nav_bank_book) return new c_bank_book();
		if (id == R.id.nav_member_search) return new d_member_search();
		if (id == R.id.nav_member_non_member_report) return new d_member_non_member_report();
		if (id == R.id.nav_query_bill) return new d_query_bill();
		if (id == R.id.nav_query_cash) return new d_query_cash();
		if (id == R.id.nav_query_bank) return new d_query_bank();
		if (id == R.id.nav_query_transaction) return new d_query_transaction();
		if (id == R.id.nav_query_visitor) return new d_query_visitor();
		if (id == R.id.nav_backup) return new e_backup();
		if (id == R.id.nav_contact_members) return new f_contact_members();
		if (id == R.id.nav_sms_bill_receipt) return new f_sms_bill_receipt();
		if (id == R.id.nav_complaint_register) return new g_complaint_register();
		if (id == R.id.nav_document) return new g_document();
		if (id == R.id.nav_employee) return new g_employee();
		if (id == R.id.nav_tenant) return new g_tenant();
		if (id == R.id.nav_vehicle_details) return new g_vehicle_details();
		if (id == R.id.nav_visitor) return new g_visitor();
		if (id == R.id.nav_visitoronline) return new g_visitor_online();
		return null;
	}
}
