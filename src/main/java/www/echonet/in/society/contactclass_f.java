/*
 * Shows a mobile number passed in by the hosting activity and lets the user text or call it. The
 * number comes from the "mob" extra of the activity's intent when the view is created. Both button
 * handlers read the number back from the on-screen text view at click time, and the SMS path also
 * takes the message typed into the text box.
 */
package www.echonet.in.society;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class contactclass_f extends Fragment {
	EditText txtmethod;
	EditText txtuid;
	EditText txtpwd;
	String uidstring;
	String pwdstring;
	String webmethod;
	Spinner spneed;
	TextView txtinfo;
	String msg = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
				View view = inflater.inflate(R.layout.contact, container, false);	
				
				TextView txtdialmob=(TextView) view.findViewById(R.id.txtdialmob);
				Bundle extras = getActivity().getIntent().getExtras();
				// The activity must be started with extras that hold a "mob" entry; the value is
				// cast from CharSequence to String.
				String mobxx=(String) extras.getCharSequence("mob");
				txtdialmob.setText(mobxx);
		
				Button btnsms = (Button) view.findViewById(R.id.btnsms);
		    	Button btnphone = (Button) view.findViewById(R.id.btnphone);
		    	EditText text = (EditText) 	view.findViewById(R.id.txtsms);
		    	txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		    	txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		    	
		    	btnsms.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					sendSMSMessage();
					}});

			
				btnphone.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					TextView txtdialmob=(TextView) getView().findViewById(R.id.txtdialmob);
					String phoneNo = String.valueOf(txtdialmob.getText());
					// ACTION_CALL places the call directly rather than opening the dialer, and
					// Android allows that only with the CALL_PHONE permission.
					Intent i = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + phoneNo));
					startActivity(i);
					}});

	    	
		 	return view;
	}
			
			/**
			 * Sends one text with no sent or delivery intents, so "SMS sent." means only that
			 * sendTextMessage returned without throwing. Any exception shows the failure toast
			 * instead.
			 */
			protected void sendSMSMessage() {
				TextView txtdialmob=(TextView) getView().findViewById(R.id.txtdialmob);
				String phoneNo = String.valueOf(txtdialmob.getText());
								
				EditText txtsms = (EditText) getView().findViewById(R.id.txtsms);
				String message = txtsms.getText().toString();
		   
				try {
					Toast.makeText(getActivity(), "SMS sending." ,Toast.LENGTH_LONG).show();
					SmsManager smsManager = SmsManager.getDefault();
					smsManager.sendTextMessage(phoneNo, null, message, null, null);
					Toast.makeText(getActivity(), "SMS sent." ,Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						Toast.makeText(getActivity(), "SMS faild, Please try again.",Toast.LENGTH_LONG).show();
					}}}
