/*
 * Shows a titled help text with a Close button that finishes the activity. layout, title and text
 * are instance fields, so a subclass can set them in an initializer, which runs before onCreate
 * reads them.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Help for the bill screens: a title, the help text and a Close button. helpautobilling reuses it
 * with its own layout and text.
 */
public class help extends Activity {
	/**
	 * This field is read only once, in onCreate, so changing it later has no effect.
	 */
	int layout = R.layout.help;
	String title = "Generating Bills";
	String text = "1. Press New and pick the bill date and the last date of payment.\n"
			+ "2. Pick the member by Reg No or name; wing and flat are filled in, and you are told if the member already has a bill this month.\n"
			+ "3. Pick a charge; its amount is worked out. Add a remark if needed.\n"
			+ "4. Press Save to add the charge as a line of the bill; repeat for more charges.\n"
			+ "5. Show lists the bill; Delete removes a bill, or one line of it by its serial.\n\n"
			+ "To bill every member at once, assign the charges for auto billing and use the auto billing screens.";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain txtwelcome, txthelp and btnclose, otherwise the casts below get
		// null.
		setContentView(layout);
		((TextView) findViewById(R.id.txtwelcome)).setText(title);
		((TextView) findViewById(R.id.txthelp)).setText(text);
		Button btnclose = (Button) findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
