package www.echonet.in.society;

import android.app.Activity;

/** two texts a row, the first array on the first line */
public class CustomListAdaptertwo extends CustomListAdapterthree {
	public CustomListAdaptertwo(Activity context, String[] first, String[] second) {
		super(context, R.layout.designlisttwo, first, second);
	}
}
