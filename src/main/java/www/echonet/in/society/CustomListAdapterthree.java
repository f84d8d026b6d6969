package www.echonet.in.society;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * shows parallel arrays as list rows: row i shows item i of each array, in argument order, in
 * txtone, txttwo, txtthree and so on. The first array gives the row count; null items show empty.
 */
public class CustomListAdapterthree extends ArrayAdapter<String> {
	private static final int[] TEXTS = { R.id.txtone, R.id.txttwo, R.id.txtthree, R.id.txtfour, R.id.txtfive };
	protected final Activity context;
	private final int layout;
	private final String[][] columns;

	public CustomListAdapterthree(Activity context, String[] first, String[] second, String[] third) {
		this(context, R.layout.designlistthree, first, second, third);
	}

	protected CustomListAdapterthree(Activity context, int layout, String[]... columns) {
		super(context, layout, columns[0]);
		this.context = context;
		this.layout = layout;
		this.columns = columns;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View row = context.getLayoutInflater().inflate(layout, parent, false);
		for (int i = 0; i < columns.length; i++) {
			((TextView) row.findViewById(TEXTS[i])).setText(columns[i][position]);
		}
		return row;
	}
}
