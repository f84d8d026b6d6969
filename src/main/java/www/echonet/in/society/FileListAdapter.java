/*
 * Builds one list row per stored document from three parallel arrays: name sets the row count and
 * the first text, address gives the second text, and path, when not null, gives a thumbnail
 * decoded from that file.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** a stored document a row: its name and address, with a thumbnail when its file is a picture */
public class FileListAdapter extends ArrayAdapter<String> {
	private final Activity context;
	private final String[] name, address, path;

	public FileListAdapter(Activity context, String[] name, String[] address, String[] path) {
		super(context, R.layout.listview_row, name);
		this.context = context;
		this.name = name;
		this.address = address;
		this.path = path;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Each call inflates a fresh row, so a row without a path shows the layout's own image
		// rather than one left over from an earlier row.
		View row = context.getLayoutInflater().inflate(R.layout.listview_row, parent, false);
		((TextView) row.findViewById(R.id.text)).setText(name[position]);
		((TextView) row.findViewById(R.id.text1)).setText(address[position]);
		if (path[position] != null) {
			((ImageView) row.findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(path[position]));
		}
		return row;
	}
}
