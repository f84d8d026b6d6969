/*
 * Fragment form of the non-member detail screen. It inflates the nonmemberdetail layout and copies
 * nine extras from the host activity's launch intent into text views. Its contact button starts
 * contactclass with the displayed phone text under "mob".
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

public class nonmemberdetail_f extends Fragment{
    TextView txtse,txtg,txth,txtb,txtc,txtd,txta,txtr,txtseg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nonmemberdetail, container,false);
        txtse = (TextView) view.findViewById(R.id.txtse);
        txtg = (TextView) view.findViewById(R.id.txtg);
        txth = (TextView) view.findViewById(R.id.txth);
        txtb = (TextView) view.findViewById(R.id.txtb);
        txtc = (TextView) view.findViewById(R.id.txtc);
        txtd = (TextView) view.findViewById(R.id.txtd);
        txta = (TextView) view.findViewById(R.id.txta);
        txtr = (TextView) view.findViewById(R.id.txtr);
        txtseg = (TextView) view.findViewById(R.id.txtseg);
        // Extras come from getActivity().getIntent(). The host activity must have been launched
        // with the keys SN, NAME, WING, FLATNUMBER, ADDRESS, EMAIL, PHONES, REMARK and groupx.
        Bundle buid = getActivity().getIntent().getExtras();
        txtse.setText((String) buid.getCharSequence("SN"));
        txtg.setText((String) buid.getCharSequence("NAME"));
        txth.setText((String) buid.getCharSequence("WING"));
        txtb.setText((String) buid.getCharSequence("FLATNUMBER"));
        txtc.setText((String) buid.getCharSequence("ADDRESS"));
        txtd.setText((String) buid.getCharSequence("EMAIL"));
        txta.setText((String) buid.getCharSequence("PHONES"));
        txtr.setText((String) buid.getCharSequence("REMARK"));
        // groupx fills the ninth field where the member fragment uses regno.
        txtseg.setText((String) buid.getCharSequence("groupx"));
        Button btncontact = (Button) view.findViewById(R.id.btncontact);
        btncontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // Passes the phone text as currently shown in txta, copied from the PHONES extra
                // above.
                b.putString("mob", txta.getText().toString());
                // getActivity() supplies the context, so the contact screen is started by the host
                // activity.
                Intent intObj = new Intent(getActivity(), www.echonet.in.society.contactclass.class);
                intObj.putExtras(b);
                startActivity(intObj);
            }
        });
        return view;
    }
}
