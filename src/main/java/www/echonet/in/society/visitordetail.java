package www.echonet.in.society;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows one visitor's fields passed in the intent extras, as tenentdetail does, with the joining
 * and leaving dates (extras doj and dol) on its own layout.
 */
public class visitordetail extends tenentdetail {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.visitordetail);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle buid = getIntent().getExtras();
		((TextView) findViewById(R.id.txtdoj)).setText(buid.getString("doj"));
		((TextView) findViewById(R.id.txtdol)).setText(buid.getString("dol"));
	}
}
