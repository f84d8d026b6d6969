/*
 * Shows one member's details, taken entirely from the launching intent's extras, and lets the user
 * pass the shown phone value on to contactclass. onCreate maps each extra key to one text view,
 * and the contact button sends txta's text as the extra "mob".
 */
package www.echonet.in.society;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class memberdetail extends Activity {
    TextView txtse, txtg, txth, txtb, txtc, txtd, txta, txtr, txtregno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.memberdetail);
        txtse = (TextView) findViewById(R.id.txtse);
        txtg = (TextView) findViewById(R.id.txtg);
        txth = (TextView) findViewById(R.id.txth);
        txtb = (TextView) findViewById(R.id.txtb);
        txtc = (TextView) findViewById(R.id.txtc);
        txtd = (TextView) findViewById(R.id.txtd);
        txta = (TextView) findViewById(R.id.txta);
        txtr = (TextView) findViewById(R.id.txtr);
        txtregno = (TextView) findViewById(R.id.txtregno);


        Bundle buid = this.getIntent().getExtras();
        // A key missing from the extras gives null, which setText shows as empty text.
        String sn = (String) buid.getCharSequence("SN");
        String nmae = (String) buid.getCharSequence("NAME");
        String wing = (String) buid.getCharSequence("WING");
        String flatnumber = (String) buid.getCharSequence("FLATNUMBER");
        String sba = (String) buid.getCharSequence("ADDRESS");
        String ba = (String) buid.getCharSequence("EMAIL");
        String ca = (String) buid.getCharSequence("PHONES");
        String bed = (String) buid.getCharSequence("REMARK");
        String regno = (String) buid.getCharSequence("regno");

        txtse.setText(sn);
        txtg.setText(nmae);
        txth.setText(wing);
        txtb.setText(flatnumber);
        txtc.setText(sba);
        txtd.setText(ba);
        txta.setText(ca);
        txtr.setText(bed);
        txtregno.setText(regno);

        Button btncontact = (Button) findViewById(R.id.btncontact);
        btncontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle b = new Bundle();

                // The value is read from the text view rather than from the extra, so the value
                // sent is whatever txta shows when the button is pressed.
                b.putString("mob", txta.getText().toString());

                Intent intObj = new Intent(memberdetail.this, contactclass.class);
                intObj.putExtras(b);
                startActivity(intObj);
            }
        });


    }
}
