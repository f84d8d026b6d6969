package www.echonet.in.society;

import android.app.Activity;

/** a bill line a row: serial, item, cost per unit, quantity and total */
public class CustomListAdapterbill extends CustomListAdapterthree {
	public CustomListAdapterbill(Activity context, String[] serial, String[] itemName, String[] costPerUnit,
			String[] quantity, String[] total) {
		super(context, R.layout.designlistbill, serial, itemName, costPerUnit, quantity, total);
	}
}
