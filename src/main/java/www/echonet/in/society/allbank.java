package www.echonet.in.society;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the bank list screen allbank_f, which lists the bank table and opens bankdetail.
 */
public class allbank extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new allbank_f()).commit();
		}
	}
}
