package www.echonet.in.society;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the complaint list screen allcomplaint_f, which lists the complaint table and opens
 * complaintdetail.
 */
public class allcomplaint extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new allcomplaint_f()).commit();
		}
	}
}
