package www.echonet.in.society;

import android.app.Activity;

/** a flat's SN, wing and flat number a row */
public class CustomListAdapterthree1 extends CustomListAdapterthree {
	public CustomListAdapterthree1(Activity context, String[] SN, String[] WING, String[] FLATNUMBER) {
		super(context, SN, WING, FLATNUMBER);
	}
}
