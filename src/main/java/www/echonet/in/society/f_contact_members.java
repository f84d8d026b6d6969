/*
 * Lists member phone numbers and names from the member table in zcommon.commondatabase and lets
 * the user call or text a chosen number. It can also text every entry in the number spinner.
 * Picking a name replaces the number spinner's contents with that member's phones, which also
 * narrows what the send-to-all button reaches. The fragment's handle is opened in onCreateView and
 * closed in onDestroyView. getmobilenumberasname opens and closes a separate handle of its own.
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

public class f_contact_members extends Fragment
{
	EditText txtsms; 
	Button btnallsms;
	TextView txtwelcome;
	Button btnphone;
	Spinner spmobile;
	Spinner spname;
	private static Context context;
	Button btnsms;
	String msg = null;
	/**
	 * Opened in onCreateView and closed in onDestroyView; getbillsn and getclientname read through
	 * it, so they can only run while the view exists.
	 */
	SQLiteDatabase sampleDB=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) 
    {
    	View view = inflater.inflate(R.layout.f_contact_members, container, false);
    	
    	txtwelcome=(TextView)view.findViewById(R.id.txtwelcome);
    	
    	btnphone=(Button)view.findViewById(R.id.btnphone);
    	btnallsms=(Button)view.findViewById(R.id.btnallsms);
    	spmobile=(Spinner)view.findViewById(R.id.spmobile);
    	txtsms=(EditText)view.findViewById(R.id.txtsms);
    	spname=(Spinner)view.findViewById(R.id.spname);
    	// Must be opened before getbillsn and getclientname, which use it directly.
    	sampleDB = getActivity().openOrCreateDatabase(zcommon.commondatabase,Context.MODE_PRIVATE,null);
    	this.getbillsn();
    	this.getclientname();
    	
    	
    	
    	
        
    //Sending Message Start
    	
    	btnsms=(Button)view.findViewById(R.id.btnsms);
		btnsms.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View v)
		{
		f_contact_members.this.sendSMSMessage();
		}
		});
		
		//btnphone refer to call
		btnphone.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View v)
		{
		// Returns early when the spinner is empty, which can happen after a name with no phones is
		// chosen.
		if (spmobile.getSelectedItem() == null) return;
		String phoneNo = spmobile.getSelectedItem().toString();
		if (phoneNo != "Mobile No")
		{
		    // ACTION_CALL dials immediately instead of opening the dialer, and it needs the
		    // CALL_PHONE permission granted at run time.
		    Intent i = new Intent(Intent.ACTION_CALL ,Uri.parse("tel:" + phoneNo));
			startActivity(i);
		}
		}
		});
		
		Button btnallsms=(Button)view.findViewById(R.id.btnallsms);
		btnallsms.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View v)
		{
		f_contact_members.this.sendgrpSMSMessage();
		
		}
		});
		
    	
        
    	return(view);
       
    }
    
    /**
     * Texts the same message to each entry in the number spinner except the placeholder. After a
     * name is chosen, the spinner holds only that member's phones, so only they are texted.
     */
    protected void sendgrpSMSMessage() 
    {
    	String.valueOf(spmobile.getSelectedItem());
    	String message = txtsms.getText().toString();
    	String phoneno = null;
    	
    	// Walks the adapter as it stands now, including position 0, which is skipped below.
    	Integer totalitem=spmobile.getAdapter().getCount();
    	for (Integer i = 0; i<totalitem ; i++)
    	{
    	     phoneno = spmobile.getItemAtPosition(i).toString();
    	    
    	
    	if (phoneno != "Mobile No")
    	{	
    		if (phoneno != null)
    	
        if (!message.isEmpty())
        {
          try 
           {
        	 
        	Toast.makeText(getActivity(),"SMS sending to : " + phoneno +"\n"+ message, Toast.LENGTH_LONG).show();  	
           SmsManager smsManager = SmsManager.getDefault();
           smsManager.sendTextMessage(phoneno, null, message, null, null);
            
           Toast.makeText(getActivity(),"Phone : " + phoneno +"\n"+ message, Toast.LENGTH_LONG).show();  	
           Toast.makeText(getActivity(), "SMS sent to : " + phoneno, Toast.LENGTH_LONG).show();
                 
          } 
          catch (Exception e) 
           {
            Toast.makeText(getActivity(),
             "SMS faild, please try again.",
             Toast.LENGTH_LONG).show();
           
        } 
      
  
     }
       
        else 
        {
          Toast.makeText(getActivity(),"Pl Write Message", Toast.LENGTH_LONG).show();
          // An empty message stops the loop at the first real number, so nothing is sent to
          // anyone.
          break;
        }

        
        }
    	
   
    	
    	
    
      // Clears the field after each number, but message was read before the loop, so later numbers
      // still get the same text.
      txtsms.setText("");
    	}
    	
    }

    
    /**
     * Sends the typed text to the selected number. An empty message does nothing, and the
     * placeholder selection only prompts for a number. No sent or delivery intents are passed, so
     * "SMS sent." only means the platform accepted the request.
     */
    protected void sendSMSMessage() 
    {
    	if (spmobile.getSelectedItem() == null) return;
    	String phoneNo =  spmobile.getSelectedItem().toString();
    	String message = txtsms.getText().toString();
    	
        if (!message.isEmpty())
        {
          try 
           {  
        if (phoneNo != "Mobile No")
        {
           Toast.makeText(getActivity(),"SMS sending.", Toast.LENGTH_LONG).show();
           SmsManager smsManager = SmsManager.getDefault();
           smsManager.sendTextMessage(phoneNo, null, message, null, null);
           Toast.makeText(getActivity(), "SMS sent.",
                        Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(getActivity(), "Please Select Mobile No", Toast.LENGTH_LONG).show();
                   }                                         
          } 
          catch (Exception e) 
           {
            Toast.makeText(getActivity(),
        			"SMS faild, Please try again.",
        			Toast.LENGTH_LONG).show();
           
        } 
      
  
     }
       
    }
    
    @Override
    public void onDestroyView()
    {
    	super.onDestroyView();
    	if (sampleDB != null)
    	{
    		// Views built again later reopen the database in onCreateView.
    		sampleDB.close();
    	}
    }

    //all member mobile numbers in spinner
    
    public void getbillsn()
	{
		// Fills the number spinner with "Mobile No" at position 0 and then each distinct PHONE
		// value, in no set order.
		ArrayList<String> arraybillnumber = new ArrayList<String>();
		arraybillnumber.clear();
		arraybillnumber.add("Mobile No");// Select 0
		Cursor c = sampleDB.rawQuery("SELECT distinct(PHONE) FROM member" , null);
		 
		
		
		if (c != null )
		{
		    if  (c.moveToFirst())
		    {
		    do
		    {
				String firstName = c.getString(c.getColumnIndex("PHONE"));
				arraybillnumber.add(firstName);
				}while (c.moveToNext());
	        }
		    c.close();
		}	
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity() , android.R.layout.simple_list_item_1, arraybillnumber);	
		spmobile.setAdapter(adapter);		
	}
    
 /**
  * Fills the name spinner in ascending order and hooks selection so that choosing a name reloads
  * the number spinner. Setting the adapter selects the placeholder first, which is skipped, so the
  * full phone list stays until a name is picked.
  */
 public void getclientname()
			{
				ArrayList<String> arrayname = new ArrayList<String>();
				arrayname.clear();
				arrayname.add("Select Name");// Select 0
				try 
				{
					Cursor c = sampleDB.rawQuery("SELECT Namex FROM member order by Namex asc" , null);
					if (c != null )
					{
					    if  (c.moveToFirst())
					    {
					    do
					    {
							String firstName = c.getString(c.getColumnIndex("Namex"));
							arrayname.add(firstName);
							}while (c.moveToNext());
						}
					    c.close();
					}
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayname);	
						spname.setAdapter(adapter);
						
				}
				catch(SQLiteException se)
				{
				
				}
				
				spname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
				 {
					  
					public void onItemSelected(AdapterView<?> parent, View selectedItemView,int position, long id) 
					{
							String  item = String.valueOf(spname.getSelectedItem());//getting selected item 
							if (item != "Select Name")
							{
								 f_contact_members.this.getmobilenumberasname(item);
							}
					}
					public void onNothingSelected(AdapterView<?> parent) {}
					} );//OnItemSelectedListener()
				}
			
		 
		 /**
		  * Replaces the number spinner with every PHONE stored for this name, with no placeholder.
		  * A name shared by several members gives several entries. The name is passed as a bound
		  * argument, and the local handle shadows the field.
		  */
		 public void getmobilenumberasname(String namex)//spinner
		    {
			 	ArrayList<String> arraybillnumber = new ArrayList<String>();
			 	String dbName = zcommon.commondatabase;
		        SQLiteDatabase sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE,null);
				arraybillnumber.clear();
			 
		         Cursor c = sampleDB.rawQuery("SELECT PHONE FROM member where Namex = ?" , new String[] {namex});

		    if (c != null )
			{
			    if  (c.moveToFirst())
			    {
			    do
			    {
					String firstName = c.getString(c.getColumnIndex("PHONE"));
					arraybillnumber.add(firstName);
					}while (c.moveToNext());
				}
			    c.close();
			    sampleDB.close();
			}	
			
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity() , android.R.layout.simple_list_item_1, arraybillnumber);	
			spmobile.setAdapter(adapter);
			
	}

 
  
}
