/*
 * Offers a call or an SMS to a single number handed in as the "mob" extra. onCreate shows that
 * number in txtdialmob and wires the two buttons. Both the call handler and sendSMSMessage re-read
 * the number from that label when pressed, and the SMS text comes from txtsms.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class contactclass extends Activity  {
	String msg = null;
	 String webmethod,uidstring,pwdstring;
	TextView txtinfo;
	EditText txtuid, txtmethod, txtpwd;
	Spinner spneed;
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);	 
		 setContentView(R.layout.contact);
		 
		 TextView txtdialmob = (TextView)findViewById(R.id.txtdialmob);
		// The starting intent must carry extras, or getExtras() returns null and onCreate throws
		// NullPointerException.
		String mobxx= (String) getIntent().getExtras().getCharSequence("mob");	
		txtdialmob.setText(mobxx);
		
		 Button btnsms = (Button)findViewById(R.id.btnsms);
		 Button btnphone = (Button)findViewById(R.id.btnphone);
		 EditText txtsms = (EditText) findViewById(R.id.txtsms);
		 
		 txtinfo = (TextView)findViewById(R.id.txtinfo);
		 txtinfo = (TextView)findViewById(R.id.txtinfo);
			btnsms.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
			 		 sendSMSMessage();
					}
			});
			
			btnphone.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
			
						TextView txtdialmob = (TextView)findViewById(R.id.txtdialmob);
					// The label text is used unchanged after "tel:", so a string holding several
					// numbers goes to the dialer as one address.
					String phoneNo = String.valueOf(txtdialmob.getText());
			        // ACTION_CALL needs the CALL_PHONE permission; a SecurityException here is not
			        // caught.
			        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNo));
			        startActivity(i);                    
					}
			});
	}
	 protected void sendSMSMessage() {
		TextView txtdialmob = (TextView)findViewById(R.id.txtdialmob);
		// Uses the label rather than the original extra, so any later change to txtdialmob affects
		// the recipient.
		String phoneNo = String.valueOf(txtdialmob.getText());
		 EditText txtsms = (EditText) findViewById(R.id.txtsms);
		 String message = txtsms.getText().toString();
		try {
	        Toast.makeText(getApplicationContext(), "SMS sending.", Toast.LENGTH_LONG).show();
	        SmsManager smsManager = SmsManager.getDefault();
	        // There is no empty-text check; an empty message or number makes sendTextMessage throw
	        // IllegalArgumentException, which the catch reports as a failure toast.
	        smsManager.sendTextMessage(phoneNo, null, message, null, null);
	        Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
			}
			catch (Exception e) {
				Toast.makeText(getApplicationContext(), "SMS faild, Please try again.",Toast.LENGTH_LONG).show();
			}
		}
}
