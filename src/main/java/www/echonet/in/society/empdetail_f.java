/*
 * Fragment form of the member-detail screen: it inflates the same empdetail layout and fills its
 * eight labels from the host activity's intent extras (SN, NAME, WING, FLATNUMBER, ADDRESS, EMAIL,
 * PHONES, REMARK). The contact button passes the displayed phone to contactclass under "mob". The
 * host activity therefore has to be started with those extras for this fragment to show anything.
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

public class empdetail_f extends Fragment{
    TextView txtse,txtg,txth,txtb,txtc,txtd,txta,txtr;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.empdetail, container, false);
        txtse = (TextView)view.findViewById(R.id.txtse);
        txtg = (TextView)view.findViewById(R.id.txtg);
        txth = (TextView)view.findViewById(R.id.txth);
        txtb = (TextView)view.findViewById(R.id.txtb);
        txtc = (TextView)view.findViewById(R.id.txtc);
        txtd = (TextView)view.findViewById(R.id.txtd);
        txta = (TextView)view.findViewById(R.id.txta);
        txtr =(TextView)view.findViewById(R.id.txtr);
        // Reads the host activity's intent, not fragment arguments; with no extras, getExtras
        // returns null and the next line throws. Any key that is absent leaves its label empty.
        Bundle buid = getActivity().getIntent().getExtras();
        String se = (String) buid.getCharSequence("SN"); // id
        String g = (String) buid.getCharSequence("NAME");//name
        String h = (String) buid.getCharSequence("WING");//wing
        String b = (String) buid.getCharSequence("FLATNUMBER");//flatnumber
        String c = (String) buid.getCharSequence("ADDRESS");//address
        String d = (String) buid.getCharSequence("EMAIL");//email
        String a = (String) buid.getCharSequence("PHONES");//phones
        String r=(String) buid.getCharSequence("REMARK");//remark

        // add values to labels
        txtse.setText(se);
        txtg.setText(g);//name
        txth.setText(h);//wing
        txtb.setText(b);//flatnumber
        txtc.setText(c);//address
        txtd.setText(d);//email
        txta.setText(a);//phone No.
        txtr.setText(r);//remark

        Button btncontact = (Button)view.findViewById(R.id.btncontact);
        btncontact.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Bundle b = new Bundle();
                // Sends the label's current text instead of a, so it matches what the user sees
                // when tapping.
                b.putString("mob", txta.getText().toString());
                // getActivity() supplies the context here because a fragment is not itself a
                // Context.
                Intent intObj = new Intent(getActivity(), contactclass.class);
                intObj.putExtras(b);
                startActivity(intObj);
            }
        });
        return view;
    }}
