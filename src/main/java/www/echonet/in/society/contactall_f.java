/*
 * Lets the user call or text society members whose numbers are stored in the member table.
 * getbillsn fills spmobile with every distinct phone after a placeholder row, and getclientname
 * fills spname with sorted names. Picking a name reloads spmobile with only that member's phones
 * through getmobilenumberasname. The call and single-SMS buttons use the selected number. The
 * group button sends the typed text to every entry spmobile currently holds. Each helper opens the
 * database, reads, and closes it before returning.
 */
package www.echonet.in.society;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class contactall_f extends Fragment {
	TextView txtwelcome; 
	/**
	 * spmobile is shared: the group SMS loop and the call button read whichever list was loaded
	 * last.
	 */
	Spinner spmobile,spname;
	EditText txtsms;
	 String msg = null;
	Button btnphone,btnsms,btnallsms;
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);	 
	 }
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			 Bundle savedInstanceState) {

		 View view = inflater.inflate(R.layout.entrycharges,container, false);
		
		 txtwelcome = (TextView)view.findViewById(R.id.txtwelcome);
		 btnphone = (Button)view.findViewById(R.id.btnphone);
		 btnallsms = (Button)view.findViewById(R.id.btnallsms);
		 spmobile = (Spinner)view.findViewById(R.id.spmobile);
		 EditText txtsms = (EditText)view.findViewById(R.id.txtsms);
		 spname = (Spinner)view.findViewById(R.id.spname);
		
		 // Order matters: getbillsn sets the first phone list, then getclientname attaches the
		 // name listener, which may replace that list.
		 getbillsn();
		 getclientname();
		 
		 Button btnsms = (Button)view.findViewById(R.id.btnsms);
			btnsms.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
			 		 sendSMSMessage();
					}
			});
			
			btnphone.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String phoneNo;
					 phoneNo = spmobile.getSelectedItem().toString();
					if (phoneNo!="Mobile No"){
				        // ACTION_CALL dials directly and needs the CALL_PHONE permission; without
				        // it startActivity throws SecurityException, which is not caught here.
				        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNo));
				        startActivity(i);   
					}					
					}
			});
			
			Button btnallsms = (Button)view.findViewById(R.id.btnallsms);
			btnallsms.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
			 		 sendgrpSMSMessage();
					}
			});
		 return view;
		 
	 }

		/**
		 * Sends the same text once per spinner entry. After a name is chosen, that is only that
		 * member's phones; otherwise it is all distinct phones.
		 */
		protected void sendgrpSMSMessage() {
			String phoneno,message;
			String phoneN = spmobile.getSelectedItem().toString();
			 EditText txtsms = (EditText) getView().findViewById(R.id.txtsms);
			 // The message is read once before the loop, so clearing the field inside the loop
			 // does not change what later rows receive.
			 message = txtsms.getText().toString();
			 // For example, a placeholder plus 3 phones gives a count of 4, and each of the 4
			 // positions is checked.
			 Integer norowsinsp =  spmobile.getAdapter().getCount();
			 for (int i=0 ; i< norowsinsp ; i++){ 
				 phoneno=spmobile.getItemAtPosition(i).toString();
				 if (phoneno!="Mobile No" && phoneno!=null){
					
					 // With an empty message each eligible row shows its own prompt toast instead
					 // of sending.
					 if (!message.isEmpty()){ 
						 
					 try {
				        	Toast.makeText(getActivity(), "SMS sending to : " + phoneno+"\n"+message, Toast.LENGTH_LONG).show();
					        SmsManager smsManager = SmsManager.getDefault();
					        // SmsManager throws IllegalArgumentException for an empty number or
					        // text; the catch turns any failure into a toast and moves on to the
					        // next row.
					        smsManager.sendTextMessage(phoneno, null, message, null, null);
					        Toast.makeText(getActivity(), "Phone : " + phoneno+"\n"+message, Toast.LENGTH_LONG).show();
				        	Toast.makeText(getActivity(), "SMS sent to : " + phoneno, Toast.LENGTH_LONG).show();
						}
						catch (Exception e) {
							Toast.makeText(getActivity(), "SMS faild, please try again.",Toast.LENGTH_LONG).show();
						}
					 }else{
						 Toast.makeText(getActivity(), "Pl Write Message" , Toast.LENGTH_LONG).show();
					 }
				 }
				 txtsms.setText("");
				}
		}
	 protected void sendSMSMessage() {
		String phoneNo = spmobile.getSelectedItem().toString();
		 EditText txtsms = (EditText) getView().findViewById(R.id.txtsms);
		 String message = txtsms.getText().toString();
		try {
			// An empty message silently does nothing.
			if (!message.isEmpty()){ 
				if (phoneNo!="Mobile No"){
			        Toast.makeText(getActivity(), "SMS sending.", Toast.LENGTH_LONG).show();
			        SmsManager smsManager = SmsManager.getDefault();
			        // No sent or delivery intents are given, so "SMS sent." only means the request
			        // was handed over, not that it was delivered.
			        smsManager.sendTextMessage(phoneNo, null, message, null, null);
			        Toast.makeText(getActivity(), "SMS sent.", Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(getActivity(), "Please Select Mobile No" , Toast.LENGTH_LONG).show();
				}
			}
	      }
			catch (Exception e) {
				Toast.makeText(getActivity(), "SMS faild, Please try again.",Toast.LENGTH_LONG).show();
			}
		}
	
	 public void getbillsn(){
			ArrayList<String>  arraybillnumber = new ArrayList<String>();
			String dbName =zcommon.commondatabase;
			SQLiteDatabase sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			arraybillnumber.clear();
			// Placeholder at position 0, so the spinner shows a prompt before any real number.
			arraybillnumber.add("Mobile No");
			String firstName;
			 // distinct removes repeated phone values, so two members sharing a number appear
			 // once.
			 Cursor c = sampleDB.rawQuery("SELECT distinct(PHONE) FROM member", null);
		        if (c != null ) {
		            if  (c.moveToFirst()) {
		                 do {
		                     firstName = c.getString(c.getColumnIndex("PHONE"));
		                     arraybillnumber.add(firstName);
		                 }while (c.moveToNext());
		           }
		        }
				ArrayAdapter<String>adapter = new ArrayAdapter<String>(getActivity(), 
						android.R.layout.simple_list_item_1, arraybillnumber);
				
				spmobile.setAdapter(adapter);
				c.close();
				sampleDB.close();			 
	 }
	 public void getclientname(){
			ArrayList<String>  arrayname = new ArrayList<String>();
			String dbName =zcommon.commondatabase;
			SQLiteDatabase sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			arrayname.clear();
			// Placeholder at position 0; the listener below skips it.
			arrayname.add("Select Name");
			try{
				String firstName;
			 // Any SQLiteException leaves spname without an adapter and is ignored, but the
			 // database is still closed after the block.
			 Cursor c = sampleDB.rawQuery("SELECT Name FROM member order by Name asc", null);
		        if (c != null ) {
		            if  (c.moveToFirst()) {
		                 do {
		                     firstName = c.getString(c.getColumnIndex("Name"));
		                     arrayname.add(firstName);
		                 }while (c.moveToNext());
		           }
		        }
				ArrayAdapter<String>adapter = new ArrayAdapter<String>(getActivity(), 
						android.R.layout.simple_list_item_1, arrayname);
				spname.setAdapter(adapter);
				c.close();
			}
			catch (SQLiteException se )
			{
			}
			sampleDB.close();
	        // The listener is attached after the adapter is set, so it reacts to the spinner's
	        // initial selection as well as user picks.
	        spname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	
	            public void onItemSelected(AdapterView<?> arg0, View arg1,
	                    int arg2, long arg3) {
	        String position = String.valueOf(spname.getSelectedItem());
	        if (position!="Select Name"){
			getmobilenumberasname(position);
			}
	            }
	            public void onNothingSelected(AdapterView<?> arg0) {
				}
	        });
	 }
	 /**
	  * Replaces spmobile's list with this name's phones and adds no placeholder row. An unknown
	  * name gives an empty spinner, so getSelectedItem then returns null.
	  */
	 public void getmobilenumberasname(String namex){
		 ArrayList<String>  arraybillnumber = new ArrayList<String>();
		 String dbName =zcommon.commondatabase;
		 SQLiteDatabase sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		 arraybillnumber.clear();
		 String firstName;
		 // Names are bound as arguments, so any characters in a name match literally.
		 Cursor c = sampleDB.rawQuery("SELECT PHONE FROM member where Name = ?", new String[]{String.valueOf(namex)});
		 if (c != null ) {
			 if  (c.moveToFirst()) {
				 do {
					 firstName = c.getString(c. getColumnIndex("PHONE"));
					 arraybillnumber.add(firstName);
				 }while (c.moveToNext());
			 }
		 }
		 ArrayAdapter<String>adapter = new ArrayAdapter<String>(getActivity(),
				 android.R.layout.simple_list_item_1, arraybillnumber);
		 spmobile.setAdapter(adapter);
		 c.close();
		 sampleDB.close();
	 }
}
