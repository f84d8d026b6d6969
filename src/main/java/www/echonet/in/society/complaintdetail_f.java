/*
 * Fragment form of the complaint detail screen. It inflates the same layout and copies nine text
 * extras from the host activity's intent into its labels. The contact button passes the shown
 * phone text to contactclass as "mob". Nothing is kept after onCreateView except the label
 * references, which the click handler reads.
 */
package www.echonet.in.society;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class complaintdetail_f extends Fragment {
	TextView txtse,txta,txtb,txtc,txtd,txtg,txth,txtr,txtremrem;
	
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);	 
	}
		 @Override
		 public View onCreateView(LayoutInflater inflater, ViewGroup container, 
				 Bundle savedInstanceState) {

		 View view = inflater.inflate(R.layout.complaintdetail,container, false);
		 	txtse=(TextView)view.findViewById(R.id.txtse);
		 txtg=(TextView)view.findViewById(R.id.txtg);
		 txth=(TextView)view.findViewById(R.id.txth);
		 txtb=(TextView)view.findViewById(R.id.txtb);
		 txtc=(TextView)view.findViewById(R.id.txtc);
		 txtd=(TextView)view.findViewById(R.id.txtd);
		 txta=(TextView)view.findViewById(R.id.txta);
		 txtr=(TextView)view.findViewById(R.id.txtr);
		 txtremrem=(TextView)view.findViewById(R.id.txtremrem);
		 
		 Bundle buid= new Bundle();
		 // The extras belong to the activity hosting this fragment, so that activity's intent must
		 // carry them.
		 buid= getActivity().getIntent().getExtras();
		 txtse.setText((String) buid.getCharSequence("SN"));
		 txtg.setText((String) buid.getCharSequence("NAME"));
		 txth.setText((String) buid.getCharSequence("WING"));
		 txtb.setText((String) buid.getCharSequence("FLATNUMBER"));
		 txtc.setText((String) buid.getCharSequence("ADDRESS"));
		 txtd.setText((String) buid.getCharSequence("EMAIL"));
		 // txta is also the source for the contact button, so its text is what contactclass will
		 // dial.
		 txta.setText((String) buid.getCharSequence("PHONES"));
		 txtr.setText((String) buid.getCharSequence("REMARK"));
		 txtremrem.setText((String) buid.getCharSequence("SPREMARK"));
		 Button btncontact;
			btncontact=(Button)view.findViewById(R.id.btncontact);
			btncontact.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
			 		Bundle b=new Bundle();
		        	b.putString("mob",txta.getText().toString());
		        	// getActivity() is the context for the intent; the fragment must still be
		        	// attached when the button is pressed.
		        	Intent intObj = new Intent(getActivity(),contactclass.class);
					intObj.putExtras(b);
					startActivity(intObj);
					}
			});
		 return view;
	}
}
