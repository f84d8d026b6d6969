/*
 * Activity form of the non-member detail screen. It sets the nonmemberdetail layout and fills nine
 * text views from its own launch intent's extras. Its contact button starts contactclass carrying
 * the displayed phone text as "mob".
 */
package www.echonet.in.society;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class nonmemberdetail extends Activity{
    TextView txtse,txtg,txth,txtb,txtc,txtd,txta,txtr,txtseg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nonmemberdetail);
        txtse = (TextView) findViewById(R.id.txtse);
        txtg = (TextView) findViewById(R.id.txtg);
        txth = (TextView) findViewById(R.id.txth);
        txtb = (TextView) findViewById(R.id.txtb);
        txtc = (TextView) findViewById(R.id.txtc);
        txtd = (TextView) findViewById(R.id.txtd);
        txta = (TextView) findViewById(R.id.txta);
        txtr = (TextView) findViewById(R.id.txtr);
        txtseg = (TextView) findViewById(R.id.txtseg);
        // The ninth field is filled from the "groupx" extra rather than "regno"; every other key
        // matches the member screen.
        Bundle buid = getIntent().getExtras();
        txtse.setText((String) buid.getCharSequence("SN"));
        txtg.setText((String) buid.getCharSequence("NAME"));
        txth.setText((String) buid.getCharSequence("WING"));
        txtb.setText((String) buid.getCharSequence("FLATNUMBER"));
        txtc.setText((String) buid.getCharSequence("ADDRESS"));
        txtd.setText((String) buid.getCharSequence("EMAIL"));
        txta.setText((String) buid.getCharSequence("PHONES"));
        txtr.setText((String) buid.getCharSequence("REMARK"));
        txtseg.setText((String) buid.getCharSequence("groupx"));
        Button btncontact = (Button) findViewById(R.id.btncontact);
        btncontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The value passed is the text in txta at click time, which came from PHONES.
                b.putString("mob", txta.getText().toString());
                // Started from this activity's own context, so the contact screen stacks on top of
                // it.
                Intent intObj = new Intent(nonmemberdetail.this, www.echonet.in.society.contactclass.class);
                intObj.putExtras(b);
                startActivity(intObj);
            }
        });
    }
}
