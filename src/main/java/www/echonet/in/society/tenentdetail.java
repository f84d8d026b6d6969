/*
 * Shows one person's details passed in the starting Intent's extras under the keys SN, NAME, WING,
 * FLATNUMBER, ADDRESS, EMAIL, PHONES and REMARK. The contact button forwards the displayed phone
 * text to contactclass.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class tenentdetail extends Activity {
	TextView txta;

	TextView txtg;
	TextView txth;
	TextView txtb;
	TextView txtc;
	TextView txtd;
	TextView txtse;
	TextView txtr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tenentdetail);

		txtse = (TextView) findViewById(R.id.txtse);

		txtg = (TextView) findViewById(R.id.txtg);
		txth = (TextView) findViewById(R.id.txth);

		txtb = (TextView) findViewById(R.id.txtb);
		txtc = (TextView) findViewById(R.id.txtc);
		txtd = (TextView) findViewById(R.id.txtd);
		txta = (TextView) findViewById(R.id.txta);
		txtr = (TextView) findViewById(R.id.txtr);

		// Values stored with putString come back through getCharSequence because String is a
		// CharSequence, so the cast back to String holds.
		Bundle buid = getIntent().getExtras();

		txtse.setText((String) buid.getCharSequence("SN"));
		txtg.setText((String) buid.getCharSequence("NAME"));
		txth.setText((String) buid.getCharSequence("WING"));

		txtb.setText((String) buid.getCharSequence("FLATNUMBER"));
		txtc.setText((String) buid.getCharSequence("ADDRESS"));
		txtd.setText((String) buid.getCharSequence("EMAIL"));
		txta.setText((String) buid.getCharSequence("PHONES"));
		txtr.setText((String) buid.getCharSequence("REMARK"));

		Button btncontact = (Button) findViewById(R.id.btncontact);
		btncontact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends whatever txta currently shows, which is the PHONES extra set above, under
				// the key mob.
				Bundle b = new Bundle();
				b.putString("mob", txta.getText().toString());
				Intent intObj = new Intent(tenentdetail.this,
						contactclass.class);
				intObj.putExtras(b);
				startActivity(intObj);

			}
		});

	}

}
