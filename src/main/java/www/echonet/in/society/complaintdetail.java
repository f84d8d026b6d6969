/*
 * Shows one complaint or member record built entirely from intent extras, with no database access.
 * Each of nine text extras is copied into its own label. The contact button then opens
 * contactclass with the phone label's text as the "mob" extra.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class complaintdetail extends Activity {
	TextView txtse,txta,txtb,txtc,txtd,txtg,txth,txtr,txtremrem;
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);	 
		 setContentView(R.layout.complaintdetail);
		 txtse=(TextView)findViewById(R.id.txtse);
		 txtg=(TextView)findViewById(R.id.txtg);
		 txth=(TextView)findViewById(R.id.txth);
		 txtb=(TextView)findViewById(R.id.txtb);
		 txtc=(TextView)findViewById(R.id.txtc);
		 txtd=(TextView)findViewById(R.id.txtd);
		 txta=(TextView)findViewById(R.id.txta);
		 txtr=(TextView)findViewById(R.id.txtr);
		 txtremrem=(TextView)findViewById(R.id.txtremrem);
		 
		 Bundle buid= new Bundle();
		 // getExtras() must be non-null, or the first getCharSequence call throws
		 // NullPointerException.
		 buid= this.getIntent().getExtras();
		 // Each extra must be a String or absent; a missing key yields null, which leaves the
		 // label empty.
		 txtse.setText((String) buid.getCharSequence("SN"));
		 txtg.setText((String) buid.getCharSequence("NAME"));
		 txth.setText((String) buid.getCharSequence("WING"));
		 txtb.setText((String) buid.getCharSequence("FLATNUMBER"));
		 txtc.setText((String) buid.getCharSequence("ADDRESS"));
		 txtd.setText((String) buid.getCharSequence("EMAIL"));
		 txta.setText((String) buid.getCharSequence("PHONES"));
		 txtr.setText((String) buid.getCharSequence("REMARK"));
		 txtremrem.setText((String) buid.getCharSequence("SPREMARK"));
		 Button btncontact;
			btncontact=(Button)findViewById(R.id.btncontact);
			btncontact.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
			 		Bundle b=new Bundle();
		        	// Reads the label at click time, so it passes whatever PHONES supplied,
		        	// possibly several numbers in one string.
		        	b.putString("mob",txta.getText().toString());
		        	Intent intObj = new Intent(complaintdetail.this,contactclass.class);
					intObj.putExtras(b);
					startActivity(intObj);
					}
			});
	}
}
