/*
 * Shows one member's details in a fragment and lets the user open a contact screen for that
 * member. onCreateView inflates the memberdetail layout and fills nine text views from the extras
 * of the host activity's launch intent. It then wires a button that starts contactclass with the
 * displayed phone text under the key "mob".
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

public class memberdetail_f extends Fragment{
    TextView txtse,txtg,txth,txtb,txtc,txtd,txta,txtr,txtregno;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.memberdetail, container,false);
        txtse = (TextView) view.findViewById(R.id.txtse);
        txtg = (TextView) view.findViewById(R.id.txtg);
        txth = (TextView) view.findViewById(R.id.txth);
        txtb = (TextView) view.findViewById(R.id.txtb);
        txtc = (TextView) view.findViewById(R.id.txtc);
        txtd = (TextView) view.findViewById(R.id.txtd);
        txta = (TextView) view.findViewById(R.id.txta);
        txtr = (TextView) view.findViewById(R.id.txtr);
        txtregno = (TextView) view.findViewById(R.id.txtregno);
        // The extras come from the host activity's intent, not from fragment arguments. That
        // activity must therefore be started with the keys SN, NAME, WING, FLATNUMBER, ADDRESS,
        // EMAIL, PHONES, REMARK and regno.
        Bundle buid = getActivity().getIntent().getExtras();
        txtse.setText((String) buid.getCharSequence("SN"));
        txtg.setText((String) buid.getCharSequence("NAME"));
        txth.setText((String) buid.getCharSequence("WING"));
        txtb.setText((String) buid.getCharSequence("FLATNUMBER"));
        txtc.setText((String) buid.getCharSequence("ADDRESS"));
        txtd.setText((String) buid.getCharSequence("EMAIL"));
        txta.setText((String) buid.getCharSequence("PHONES"));
        txtr.setText((String) buid.getCharSequence("REMARK"));
        txtregno.setText((String) buid.getCharSequence("regno"));
        Button btncontact = (Button) view.findViewById(R.id.btncontact);
        btncontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // Sends whatever txta shows at click time, which is the PHONES extra set above.
                b.putString("mob", txta.getText().toString());
                Intent intObj = new Intent(getActivity(), www.echonet.in.society.contactclass.class);
                intObj.putExtras(b);
                startActivity(intObj);
            }
        });
        return view;
    }
}
