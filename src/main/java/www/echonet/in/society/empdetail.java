/*
 * Shows one member's details in eight labels, taken from the starting intent's extras under the
 * keys SN, NAME, WING, FLATNUMBER, ADDRESS, EMAIL, PHONES and REMARK, and opens contactclass with
 * the displayed phone text under the key "mob".
 */
package www.echonet.in.society;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class empdetail extends Activity {
    TextView txtse,txtg,txth,txtb,txtc,txtd,txta,txtr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.empdetail);

        txtse = (TextView) findViewById(R.id.txtse);
        txtg = (TextView) findViewById(R.id.txtg);
        txth = (TextView) findViewById(R.id.txth);
        txtb = (TextView) findViewById(R.id.txtb);
        txtc = (TextView) findViewById(R.id.txtc);
        txtd = (TextView) findViewById(R.id.txtd);
        txta = (TextView) findViewById(R.id.txta);
        txtr = (TextView) findViewById(R.id.txtr);
        // The starting intent must carry extras: getExtras returns null otherwise and the next
        // line throws. A missing key gives null, which the label shows as empty text.
        Bundle buid = getIntent().getExtras();
        String se = (String) buid.getCharSequence("SN"); // id
        String g = (String) buid.getCharSequence("NAME");//name
        String h = (String) buid.getCharSequence("WING");//wing
        String b = (String) buid.getCharSequence("FLATNUMBER");//flatnumber
        String c = (String) buid.getCharSequence("ADDRESS");//address
        String d = (String) buid.getCharSequence("EMAIL");//email
        String a = (String) buid.getCharSequence("PHONES");//phones
        String r=(String) buid.getCharSequence("REMARK");//remark

        //add values to labels
        txtse.setText(se);
        txtg.setText(g);//name
        txth.setText(h);//wing
        txtb.setText(b);//flatnumber
        txtc.setText(c);//address
        txtd.setText(d);//email
        txta.setText(a);//phone No.
        txtr.setText(r);//remark
        Button btncontact = (Button)findViewById(R.id.btncontact);
        btncontact.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Bundle b = new Bundle();
                // Reads the phone back from the label rather than from a, so whatever the label
                // shows at tap time is sent, and a null value arrives as empty text.
                b.putString("mob", txta.getText().toString());
                Intent intObj = new Intent(empdetail.this, contactclass.class);
                intObj.putExtras(b);
                startActivity(intObj);
            }
        });
    }}
