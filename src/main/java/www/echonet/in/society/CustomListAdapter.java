/*
 * Builds rows of four texts from parallel arrays, as CustomListAdapterthree does with the
 * designlist layout, and puts the matching Bitmap entry into the row's imageView.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** a picture, when there is one, and four texts a row */
public class CustomListAdapter extends CustomListAdapterthree {
	private final Bitmap[] img;

	public CustomListAdapter(Activity context, String[] first, String[] second, String[] third, String[] fourth,
			Bitmap[] img) {
		super(context, R.layout.designlist, first, second, third, fourth);
		this.img = img;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View row = super.getView(position, view, parent);
		// A null array or null entry leaves the layout's own image; img needs an entry for every
		// row of first.
		if (img != null && img[position] != null) {
			((ImageView) row.findViewById(R.id.imageView)).setImageBitmap(img[position]);
		}
		return row;
	}
}
