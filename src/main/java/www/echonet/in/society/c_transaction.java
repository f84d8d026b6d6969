/*
 * Records the society's money movements in a local SQLite database. The user picks Member or Non
 * Member, a reg no or name, a payment mode, an expense head and an amount, and a save writes one
 * row to transactiontable; a cheque or cash save also writes a linked row to bank or cash. The
 * fragment opens the database in onCreateView and closes it in onDestroyView, and every helper
 * queries through the shared sampleDB handle. Static COL_ fields carry one save's values from
 * adddata into adddatainbank and adddataincash, so those two depend on running right after
 * adddata. Many helpers fill the same spinners and autocomplete boxes and replace their listeners,
 * so the helper that ran last decides what a selection does.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class c_transaction extends Fragment {
	/**
	 * SN and the COL_ fields are static, so every instance shares them and they outlive any one
	 * view. adddata fills them in order, and the bank and cash inserts then read COL_AMOUNT,
	 * COL_TXID, COL_REM1 and COL_REM2 as adddata left them. SN ends up holding whichever sequence
	 * value was taken last, whether from the transaction, bank or cash table.
	 */
	public static Integer SN =  0;
    public static String COL_GROUP = "Grp";
    public static String COL_MEMBERID = "Namex";
    public static String COL_MEMBERNAME = "MYName";
    /**
     * Bill number for the next insert; adddata replaces it with the bill spinner's selection
     * before every insert.
     */
    public static String COL_VIDEBILLNUMBER = "0";
    public static String COL_BY = "by_";
    public static String COL_CHNO = "Ch_No";
    public static String COL_REMARKDATE = "Remark_Date";
    public static String COL_AMOUNT = "Amount";
    /**
     * adddata sets this to the new transaction SN before any linked insert; the bank and cash rows
     * carry it, and deletedata finds them by their txid column.
     */
    public static Integer COL_TXID = 0;
    public static String COL_REMARK = "Remark";
    public static String COL_REM1 = "Remark";
    /**
     * Stored as the twelfth value of a transaction row and the thirteenth of a bank or cash row;
     * no code here changes it from 0.
     */
    public static Integer COL_REM2 = 0;
    EditText txtremark,txtchno,txtamountedit;
    DatePickerDialog datePicker;
	 TextView txtwelcome,txtinfo,txtdate,txtbillno;
	 RadioButton radiocheque,radiocash,radioreceive,radioexpenditure;
	 RadioGroup radiogroupx;
	 TextView textdetail;
	 CheckBox chk,chkbank;
	 /**
	  * Name of the database file; onCreateView opens it, and fillexpenditure and getdatalist open
	  * it again.
	  */
	 String dbName = zcommon.commondatabase;
	 ListView lst;
	 AutoCompleteTextView actxt,actxtregn;
	 Integer txid = 0;
	 /**
	  * The one handle every query in this class uses; it is null until onCreateView opens it.
	  */
	 SQLiteDatabase sampleDB = null;
	 Button btnsavedata,btndelete,btndatex,btnall,btnalldelete;
	 RadioButton checkedId ;
	 Dialog dialog,dialogyesno;
	 /**
	  * Working values for the date picker's bounds. The month is held 0-based, as Calendar
	  * expects.
	  */
	 Integer BILLDAY=0,BILLMONTH=0,BILLYEAR=0;
	 TextView txtdob;
	 Cursor mCursor;
	 /**
	  * Fee total of the bill chosen last; it is set to 0.0 when the bill number can't be parsed or
	  * the query fails.
	  */
	 Double  total=0.0;
	 int positionofcursor ;
	 SimpleCursorAdapter mAdapter;
	 Spinner spby,spex,spgroup,spid,spbillnum,spserial;
	 Spinner cmbBank_Detail;
	 ArrayList<String> snarray = new ArrayList<String>();
	 ArrayList<String> results = new ArrayList<String>();	
	 ArrayList<String> arraydata = new ArrayList<String>();
	 ArrayList<String> groupx = new ArrayList<String>();
	 ArrayList<String> biiarray = new ArrayList<String>();
	 /**
	  * Name-suggestion list for the member and non-member name boxes; getbillsn also clears and
	  * refills this same field.
	  */
	 ArrayList<String> arraybillnumber = new ArrayList<String>();
	 ArrayList<String> arrayserialnumber = new ArrayList<String>();
	 ArrayList<String> arrayexpenditure = new ArrayList<String>();
	 ArrayList<String> arrayexpenditurenew = new ArrayList<String>();
	 /**
	  * After a save this holds the reg no, which the SMS step parses as an integer SN to look up
	  * the phone.
	  */
	 String membernumber = "0";
     String membername = "-";
	 private static final String tableName = "transactiontable";
	 @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}
	@Override
	public void onDestroyView() {
		// onCreateView opens a new handle each time the view is built, so it is closed here.
		// Without this, every view recreation would leave one connection open.
		if (sampleDB != null && sampleDB.isOpen()) {
			sampleDB.close();
		}
		super.onDestroyView();
	}
	@Override
	// Associate a layout with this fragment
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflate Your Layout
		View view = inflater.inflate(
				R.layout.c_transaction, container, false);
		// This must come before every lookup below, since getgroup, filltransactionsn and the
		// others query sampleDB at once.
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		btndatex = (Button) view.findViewById(R.id.btndatex);
		btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
		spbillnum = (Spinner) view.findViewById(R.id.spbillnum);
		spby = (Spinner) view.findViewById(R.id.spby);
	    spid = (Spinner) view.findViewById(R.id.spid);
	    spgroup = (Spinner) view.findViewById(R.id.spgroup);
	    spbillnum = (Spinner) view.findViewById(R.id.spbillnum);
	    spserial = (Spinner) view.findViewById(R.id.spserial);	 
	    spex = (Spinner) view.findViewById(R.id.spex);
	    cmbBank_Detail = (Spinner) view.findViewById(R.id.cmbBank_Detail);
	    txtremark = (EditText) view.findViewById(R.id.txtremark);
	    txtamountedit = (EditText) view.findViewById(R.id.txtamountedit);
		txtchno = (EditText) view.findViewById(R.id.txtchno);
		txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		txtdate = (TextView) view.findViewById(R.id.txtdate);
		textdetail = (TextView) view.findViewById(R.id.textdetail);
		txtbillno = (TextView) view.findViewById(R.id.txtbillno);
		// txtdob and txtdate are the same view. The date picker's listener therefore writes into
		// the very text that adddata, adddatainbank and adddataincash read as the transaction
		// date.
		txtdob = (TextView) view.findViewById(R.id.txtdate);
		lst = (ListView) view.findViewById(R.id.lst);
		btndatex = (Button) view.findViewById(R.id.btndatex);
		btndelete = (Button) view.findViewById(R.id.btndelete);
		btnall = (Button) view.findViewById(R.id.btnall);
		btnalldelete = (Button) view.findViewById(R.id.btnalldelete);
		spbillnum = (Spinner) view.findViewById(R.id.spbillnum);
		txtremark = (EditText) view.findViewById(R.id.txtremark);
		txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		txtdate = (TextView) view.findViewById(R.id.txtdate);
		radioreceive = (RadioButton) view.findViewById(R.id.radioreceive);
		radioexpenditure = (RadioButton) view.findViewById(R.id.radioexpenditure);
		radiocheque = (RadioButton) view.findViewById(R.id.radiocheque);
		radiocash = (RadioButton) view.findViewById(R.id.radiocash);
		chk = (CheckBox) view.findViewById(R.id.chk);
		chkbank = (CheckBox) view.findViewById(R.id.chkbank);
        actxt = (AutoCompleteTextView) view.findViewById(R.id.actxt);
        actxtregn = (AutoCompleteTextView) view.findViewById(R.id.actxtregn);
        radiogroupx = (RadioGroup) view.findViewById(R.id.radiogroupx);
       
	    // Starts the date box at today in yyyy-MM-dd, so a save without a picked date still stores
	    // a date in the form the picker also produces.
	    Calendar c = Calendar.getInstance();
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    	String formattedDate = df.format(c.getTime());
    	txtdate.setText(formattedDate);
    	// Payment modes come from the R.array.byx resource. adddata treats the entry CHEQUE, in
    	// any case, as needing a cheque number.
    	ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(), R.array.byx, android.R.layout.simple_spinner_item);
    	adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	spby.setAdapter(adapterms);
    	// Order matters here: fillexpenditure closes sampleDB and opens a new one, so fillBankName
    	// and every later query run on the new handle.
    	getgroup();
    	filltransactionsn();
    	fillexpenditure();
        fillBankName();
        Calendar cal = Calendar.getInstance();
    	// The picker opens on today's date and reports through datePickerListener.
    	datePicker = new DatePickerDialog(getActivity(),
		  datePickerListener, 
                  cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
    		  	  cal.get(Calendar.DAY_OF_MONTH));
		// zcommon.date1 is split on "-" into year, month and day. The month has 1 subtracted
		// because Calendar months count from 0, so a month part of 4 becomes 3. A string that
		// doesn't split into at least three parts throws here, and a part that isn't a number
		// makes parseInt throw.
		String[] calend = zcommon.date1.split("-");
		BILLDAY = Integer.parseInt(calend[2]);
		BILLMONTH = Integer.parseInt(calend[1])- 1 ;
		BILLYEAR = Integer.parseInt(calend[0]);
        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.MONTH, BILLMONTH);
        cal1.set(Calendar.YEAR, BILLYEAR);
        cal1.set(Calendar.DAY_OF_MONTH, BILLDAY);
        // The earliest pickable date is date1. The next two lines set a maximum one year later,
        // but the maximum set at the end of this block replaces it.
        datePicker.getDatePicker().setMinDate(cal1.getTimeInMillis()); 
        cal1.add(Calendar.YEAR, 1);
        datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis());
        
	    // zcommon.alloweddate uses "/" with the year first. cal1 is reused and only these three
	    // fields are reset, so the maximum set below is the final upper bound of the picker.
	    calend = zcommon.alloweddate.split("/");
		BILLDAY = Integer.parseInt(calend[2]);
		BILLMONTH = Integer.parseInt(calend[1])- 1 ;
		BILLYEAR = Integer.parseInt(calend[0]);
		cal1.set(Calendar.MONTH, BILLMONTH);
        cal1.set(Calendar.YEAR, BILLYEAR);
        cal1.set(Calendar.DAY_OF_MONTH, BILLDAY);
        datePicker.getDatePicker().setMaxDate(cal1.getTimeInMillis());
        btndatex.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// With cancelable off, the back key and taps outside don't dismiss the picker.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception ex) {
				}
		
			}
		});
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reg no and name are read from the two autocomplete boxes; adddata reads both
                // boxes again itself.
                membernumber = actxtregn.getText().toString();
                if (membernumber.equalsIgnoreCase(null)) {
                    membernumber = "0";
                }
                membername = actxt.getText().toString();
                if (membername.equalsIgnoreCase(null)) {
                    membername = "-";
                }
                // Only emptiness is checked here. adddata parses the number later, and for a
                // non-numeric amount it only does so on an expenditure.
                COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();
                if(COL_AMOUNT.equalsIgnoreCase(""))
                {
                    Toast.makeText(getActivity(),"Write Amount",Toast.LENGTH_LONG).show();
                    txtinfo.setText("Write Amount");
                }else {
                    // A save goes ahead only while the highest SN in transactiontable is below
                    // zcommon.commondatacount. With a limit of 50 and a highest SN of 49, the save
                    // runs and creates SN 50; after that, 50 < 50 fails and every later save is
                    // refused. Because this is the highest SN and not the row count, gaps left by
                    // deletes still count toward the limit.
                    if (getdatacount() < zcommon.commondatacount) {
                        adddata();
                    } else {
                        txtinfo.setText("Demo Over. Contact : support@demo-vendor.example");
                        Toast.makeText(getActivity(), "Demo Over. Contact : support@demo-vendor.example", Toast.LENGTH_LONG).show();
                    }
                    // The detail line is cleared after every save attempt that had an amount,
                    // whatever the result.
                    textdetail.setText(null);
                }
            }
        });
        btnall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intObj = new Intent(getActivity(),alltransaction.class);
				startActivity(intObj);
			}
		});
		btndelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtinfo.setText("");
				   		// A new dialog is built on each tap and stored in the shared dialogyesno
				   		// field, which the yes and no handlers dismiss.
				   		dialogyesno = new Dialog(getActivity());
					    dialogyesno.setContentView(R.layout.dialogyesno);
					    dialogyesno.setTitle("Confirm Delete ?");
					    dialogyesno.show();
					    final Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					    btnyes.setOnClickListener(new View.OnClickListener() {					    
							@Override
							public void onClick(View arg0) {
								dialogyesno.dismiss();
								// Deletes the row whose SN is the serial spinner's selected text,
								// together with its bank and cash rows, then refills the spinner
								// so the removed SN no longer appears.
								deletedata(spserial.getSelectedItem().toString());
								filltransactionsn();
								textdetail.setText(null);
								return;
								}		
						});		    
					    Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					    btnno.setOnClickListener(new View.OnClickListener() {						    
							@Override
							public void onClick(View arg0) {
								Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
								dialogyesno.dismiss();
								return;
								}		
						});
			}
		});
		btnalldelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtinfo.setText("");
				   		// Same confirm flow as the single delete, but yes empties the transaction,
				   		// bank and cash tables.
				   		dialogyesno = new Dialog(getActivity());
					    dialogyesno.setContentView(R.layout.dialogyesno);
					    dialogyesno.setTitle("Confirm Delete All Transaction ?");
					    dialogyesno.show();
					    final Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					    btnyes.setOnClickListener(new View.OnClickListener() {					    
							@Override
							public void onClick(View arg0) {
								dialogyesno.dismiss();
								deletedataall();
								filltransactionsn();
								textdetail.setText(null);
								return;
								}		
						});		    
					    Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					    btnno.setOnClickListener(new View.OnClickListener() {						    
							@Override
							public void onClick(View arg0) {
								Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
								dialogyesno.dismiss();
								return;
								}		
						});
			}
		});
       			// These run again after the listeners are set: they put the row count in the
       			// title, refill the serial spinner and reset the group spinner. A SQLite error is
       			// shown as a toast and the view is still returned.
       			try {		
			getcount();
			filltransactionsn();
			getgroup();
		} catch (SQLiteException se) {
			   Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
        radiogroupx.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // index is the checked button's position among the group's children. Position 0
                // empties the expense-head spinner, and position 1 reloads it.
                int index = radiogroupx.indexOfChild(radiogroupx.findViewById(checkedId));
                int indexex = radiogroupx.indexOfChild(radioexpenditure);
                // The index follows the order of the children in the layout. Reordering the radio
                // buttons changes which one clears the expense heads and which one loads them.
                switch ( index ) {
                    case 0:
                        arrayexpenditurenew.clear();
                        spex.setAdapter(null);
                        break;
                    case 1:
                        fillexpenditurename();
                        break;
                }
            }
        });
        return view;
		}
	public void getcount()
	{
		// count(SN) counts the rows whose SN is not null. It always yields one aggregate row, so
		// moveToFirst always lands on it.
		Cursor c = sampleDB.rawQuery("SELECT count(SN) FROM "+tableName+"", null);
	    if (c != null ) {
	    	    c.moveToFirst();
	    	    Integer i = c.getInt(0);
	    	    getActivity().setTitle("Total Data   " + i.toString());
	    	    c.close();
	    }
	}

	/**
	 * Returns the highest SN, not the number of rows; the save button compares it against the
	 * limit.
	 */
	public Integer getdatacount(){
		Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM "+tableName+"", null);
	    if (c != null ) {
	    	    c.moveToFirst();
	    	    Integer i = c.getInt(0);
	    	    return i;
	    }
	    return null;
	}

	/**
	 * The next transaction SN is the highest existing SN plus one, so a highest SN of 7 gives 8.
	 * Deleting the top row lets its number be used again.
	 */
	public Integer getlastid()
	{
		Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM "+tableName+"", null);
	    if (c != null ) {
	    	    c.moveToFirst();
	    	    Integer i = c.getInt(0);
	    	    i = i + 1;
	    	    c.close();
	    	    return i;
	    }
	    return 1;
	}

	/**
	 * The bank table has its own SN sequence, so a bank row's SN differs from the SN of its
	 * transaction; the link between them is txid.
	 */
	public Integer getlastidbank(){
		String query = "SELECT MAX(SN) FROM bank";
		Cursor c = sampleDB.rawQuery(query, null);
	    if (c != null ) {
	    	    c.moveToFirst();
	    	    Integer i = c.getInt(0);
	    	    i = i + 1;
	    	    c.close();
	    	    return i;
	    }
	    return 1;
	}

	/**
	 * The cash table likewise has its own SN sequence, separate from the transaction and bank
	 * sequences.
	 */
	public Integer getlastidcash(){
		String query = "SELECT MAX(SN) FROM cash";
		Cursor c = sampleDB.rawQuery(query, null);
	    if (c != null ) {
	    	    c.moveToFirst();
	    	    Integer i = c.getInt(0);
	    	    i = i + 1;
	    	    c.close();
	    	    return i;
	    }
	    return 1;
	}

	/**
	 * Puts "SN : Namex : wing : acco" for the member with this SN into txtinfo. txtinfo is cleared
	 * first, so an unknown SN leaves it empty. The query selects more columns, but only the first
	 * four are read.
	 */
	public void getdetailsofmember(String idx) {					
		txtinfo.setText("");
		String s = idx;
		if (s.equalsIgnoreCase(null))
	  	{
	  		s = "0";
	  	}
		try {
			String str = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = ?";
			   // The SN is bound as a parameter, so the idx text never becomes part of the SQL.
			   Cursor c = sampleDB.rawQuery(str, new String[]{String.valueOf(s)});
			   c.moveToFirst() ;
			   if (c.getCount() > 0) {	   				  
			   				   String details = c.getInt(0)+" : "+c.getString(1)+" : "+c.getString(2)+" : "+c.getString(3);
			   				   txtinfo.setText(details);
		   	   }
		} catch (SQLiteException se) {
			   Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}	
	}

	/**
	 * Same as the member lookup, but for the nonmember table.
	 */
	public void getdetailsofnonmember(String idx) {
		txtinfo.setText("");
		String s = idx;
		if (s.equalsIgnoreCase(null))
	  	{
	  		s = "0";
	  	}
		try {
			String str = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM nonmember   where SN = ?";
			   Cursor c = sampleDB.rawQuery(str, new String[]{String.valueOf(s)});
			   c.moveToFirst() ;
			   if (c.getCount() > 0) {
						   String details = c.getInt(0)+" : "+c.getString(1)+" : "+c.getString(2)+" : "+c.getString(3);
			   				   txtinfo.setText(details);
		   	   }
		} catch (SQLiteException se) {
			   Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}	
	}
	
	/**
	 * Looks the nonmember up by exact name instead of SN. When names repeat, only the first row
	 * the query returns is shown.
	 */
	public void getdetailsofnonmemberaspername(String idx) {
		txtinfo.setText("");
		String s = idx;
		if (s.equalsIgnoreCase(null)) {
	  		s = "0";
	  	}
		try {
			String str = "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM nonmember   where Namex = ?";
			   Cursor c = sampleDB.rawQuery(str, new String[]{String.valueOf(s)});
			   c.moveToFirst();
			   if (c.getCount() > 0) {
                   String wing = c.getString(2);
                   String acco = c.getString(3);
                   if(wing.equalsIgnoreCase(null))
                   {
                    wing ="-";
                   }
                   if(acco.equalsIgnoreCase(null))
                   {
                    acco = "-";
                   }
						   String details = c.getInt(0)+" : "+c.getString(1)+" : "+wing+" : "+acco;
			   				   txtinfo.setText(details);
		   	   }
		} catch (SQLiteException se) {
			   Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}	
	}

	/**
	 * Returns the SN of the first member row whose Namex equals the text: null when no row
	 * matches, and "" when SQLite fails. As a side effect it also clears txtinfo.
	 */
	public String getsnaspernamemember(String namex){
		String memname = null;
		txtinfo.setText("");
		try {
			   Cursor c = sampleDB.rawQuery("SELECT SN  FROM member   where Namex = ?", new String[]{String.valueOf(namex)});
			   c.moveToFirst() ;
			   if (c.getCount() > 0) {
                   memname = c.getString(0);
		   	   }
		} catch (SQLiteException se) {
			   memname = "";
		}
		return memname;
	}

	/**
	 * Same contract as the member version, but it searches the nonmember table.
	 */
	public String getsnaspernamenonmember(String namex){
		String memname = null;
		txtinfo.setText("");
		try {
			   Cursor c = sampleDB.rawQuery("SELECT SN  FROM nonmember   where Namex = ?", new String[]{String.valueOf(namex)});
			   c.moveToFirst() ;
			   if (c.getCount() > 0) {
                   memname = c.getString(0);
		   	   }
		} catch (SQLiteException se) {
			   memname = "";
		}
		return memname;
	}
		
	/**
	 * The reverse lookup: the name of the member with this SN. It gives null for an unknown SN and
	 * "" on error, and also clears txtinfo.
	 */
	public String getnameaspersnmember(String sn){
		String memname = null;
		txtinfo.setText("");
		try {
			   Cursor c = sampleDB.rawQuery("SELECT Namex  FROM member   where SN = ?", new String[]{String.valueOf(sn)});
			   c.moveToFirst() ;
			   if (c.getCount() > 0) {
                   memname = c.getString(0);
		   	   }
		} catch (SQLiteException se) {
			   memname = "";
		}
		return memname;
	}

	public String getnameaspersnnonmember(String sn){
		String memname = null;
		txtinfo.setText("");
		try {
			   Cursor c = sampleDB.rawQuery("SELECT Namex  FROM nonmember   where SN = ?", new String[]{String.valueOf(sn)});
			   c.moveToFirst() ;
			   if (c.getCount() > 0) {
                   memname = c.getString(0);
		   	   }
		} catch (SQLiteException se) {
			   memname = "";
		}
		return memname;
	}

	/**
	 * Returns "SN : name : wing : acco" for the member whose PHONE equals the text, or null when
	 * none matches. The receipt SMS uses it to name the payer.
	 */
	public String getmemberdetailasperphone(String phonex){
		String rtn = null;
		try {
			   Cursor c = sampleDB.rawQuery("SELECT SN, Namex,wing, acco  FROM member   where PHONE = ?", new String[]{String.valueOf(phonex)});
			   c.moveToFirst() ;
			   if (c.getCount() > 0) {
                   rtn = c.getInt(0)+" : "+c.getString(1)+" : "+c.getString(2)+" : "+c.getString(3);

		   	   }
			   return rtn;
		} catch (SQLiteException se) {
			   return rtn;
		}
	}

	/**
	 * The nonmember counterpart, used by the payment SMS to name the payee.
	 */
	public String getnonmemberdetailasperphone(String phonex){
		String rtn = null;
		try {
			   Cursor c = sampleDB.rawQuery("SELECT SN, Namex,wing, acco  FROM nonmember   where PHONE = ?", new String[]{String.valueOf(phonex)});
			   c.moveToFirst() ;
			   if (c.getCount() > 0) {
                   rtn = c.getInt(0)+" : "+c.getString(1)+" : "+c.getString(2)+" : "+c.getString(3);
		   	   }
			   return rtn;
		} catch (SQLiteException se) {
			   return rtn;
		}
	}
	
	/**
	 * Shows one transaction row in textdetail. Unlike gettransactiondetail it makes no getCount
	 * check, so callers must pass an SN that exists.
	 */
	public void getdetailsaspercursor(String idx) {	
		try {
			String	str = "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from "+tableName+" where SN = ?" ;
			   Cursor c = sampleDB.rawQuery(str, new String[]{String.valueOf(idx)});
			   c.moveToFirst() ;
			   String ph = "Serial "+ c.getString(0) 
		   						+", Group "+ c.getString(1) 
		   						+", RegN "+ c.getString(2) 
		   						+", Vide Bill No "+ c.getString(3)
		   						+", By "+ c.getString(4) 
		   						+", Ch No "+ c.getString(5)
		   						+", Date "+ c.getString(6)
		   						+" Amount, "+ c.getString(7)
		   						+", Remark "+ c.getString(8) ;   		   								   		
		   				textdetail.setText(ph.toString());	   				
		} catch (SQLiteException se) {
			   txtinfo.setText(se.getMessage());
			   Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}	
	}

	/**
	 * Saves one entry. It fixes the date, takes the next SN, signs the amount, fills placeholders
	 * for empty fields and applies the cheque rule. It then inserts into transactiontable, adds
	 * the linked bank or cash row, sends the optional SMS and clears the amount and remark boxes.
	 */
	public void adddata() {
		try {
			ArrayList<String> ss = new ArrayList<String>();
            String gid = spid.getSelectedItem().toString();
            String name = actxtregn.getText().toString();
		    if (name!= null)
			  {
				 	 Calendar c = Calendar.getInstance();
					 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					 String formattedDate = df.format(c.getTime());
					 // The date box is used as entered; the picker and onCreateView keep it in
					 // yyyy-MM-dd.
					 if (txtdate.getText().toString()!="")
					 {
						 COL_REMARKDATE = txtdate.getText().toString();
					 }
					 else
					 {
						 COL_REMARKDATE = formattedDate;
					 }

					 // SN is taken before any other work and later becomes COL_TXID, the key that
					 // the linked bank or cash row points back to.
					 SN = getlastid();
                    try {
                         COL_AMOUNT = txtamountedit.getText().toString();
					 } catch (SQLiteException se) {
					 	 COL_AMOUNT = "0";
					 } finally{}
					 COL_REMARK = "-";
				 	 try {
                         // When spex has no adapter, getSelectedItem gives null and toString
                         // throws; the catch below then stores "-" as the expense head.
                         COL_REMARK = spex.getSelectedItem().toString();
					 } catch (Exception se) {
					 	 COL_REMARK = "-";
					 } finally{}
					 // The free-text remark, upper-cased, goes into its own column apart from the
					 // expense head held in COL_REMARK.
					 COL_REM1 = txtremark.getText().toString().toUpperCase();
                     // expenditure is stored as a negative amount
                     if (radioexpenditure.isChecked()==true)
                     {
                         // For example, "250" gives 250 − 500 = −250.0, which is stored as the
                         // text "-250.0". Non-numeric text throws NumberFormatException, which the
                         // final catch reports as Not Saved.
                         Double finalamount = Double.parseDouble(COL_AMOUNT)-Double.parseDouble(COL_AMOUNT)*2;
                         try {
                             COL_AMOUNT = finalamount.toString();
                         } catch (SQLiteException se) {
                             COL_AMOUNT = "0";
                         } finally {
                         }
                     }
                    COL_GROUP = spgroup.getSelectedItem().toString();
                    if (COL_GROUP.equalsIgnoreCase(null))
                    {
                        COL_GROUP = "-";
                    }
                    // The reg no comes straight from its text box, so it can be a value that no
                    // member or nonmember row holds.
                    COL_MEMBERID = actxtregn.getText().toString();
                    if (COL_MEMBERID.equalsIgnoreCase(null))
                    {
                        COL_MEMBERID = "0";
                    }
                    COL_MEMBERNAME = actxt.getText().toString();
                    if(COL_VIDEBILLNUMBER.equalsIgnoreCase(null))
                    {
                        COL_VIDEBILLNUMBER = "0";
                    }
                    COL_BY = spby.getSelectedItem().toString();
                    COL_CHNO = txtchno.getText().toString();
                    if(COL_CHNO.equalsIgnoreCase(null))
                    {
                        COL_CHNO = "-";
                    }
                    if(COL_AMOUNT.equalsIgnoreCase(null))
                    {
                        COL_AMOUNT = "0";
                    }
                    if(COL_REMARK.equalsIgnoreCase(null))
                    {
                        COL_REMARK = "-";
                    }
                    // From here on, empty fields get placeholders: group "-", reg no "0", bill
                    // "0", mode "-", cheque number "-", amount "0" and remark "-".
                    if (COL_GROUP.equalsIgnoreCase(""))
                    {
                        COL_GROUP = "-";
                    }
                    if (COL_MEMBERID.equalsIgnoreCase(""))
                    {
                        COL_MEMBERID = "0";
                    }
                    // This is the bill spinner's current entry, which may be a header or the
                    // single blank entry that blankexpenditurename sets. An empty entry becomes
                    // "0" just below, while a header text is stored as it is.
                    COL_VIDEBILLNUMBER = spbillnum.getSelectedItem().toString();
                    if(COL_VIDEBILLNUMBER.equalsIgnoreCase(""))
                    {
                        COL_VIDEBILLNUMBER = "0";
                    }
                    if(COL_BY.equalsIgnoreCase(""))
                    {
                        COL_BY = "-";
                    }
                    if(COL_CHNO.equalsIgnoreCase(""))
                    {
                        COL_CHNO = "-";
                    }
                    if(COL_CHNO.equalsIgnoreCase(null))
                    {
                        COL_CHNO = "-";
                    }
                    if(COL_AMOUNT.equalsIgnoreCase(""))
                    {
                        COL_AMOUNT = "0";
                    }
                    if(COL_REMARK.equalsIgnoreCase(null))
                    {
                        COL_REMARK = "-";
                    }
                    if(COL_REMARK.equalsIgnoreCase(""))
                    {
                        COL_REMARK = "-";
                    }
                    // A cheque save needs a cheque number: a box left empty has already become
                    // "-", so the save stops before any insert. For every other mode the cheque
                    // number is forced to "-", so a stray number typed in the box is never stored.
                    if(COL_BY.equalsIgnoreCase("CHEQUE"))
                    {
                        if(COL_CHNO.equalsIgnoreCase("-"))
                        {
                            Toast.makeText(getActivity(),"Please write Cheque Number",Toast.LENGTH_LONG).show();
                            txtinfo.setText("Please write Cheque Number");
                            return;
                        }
                    } else
                    {
                        COL_CHNO = "-";
                    }
					// These fourteen values bind by position to transactiontable's columns in
					// table order. The thirteenth is the bank chosen in cmbBank_Detail and the
					// last is a fixed "-". Any change to the table's columns needs the same change
					// here.
					Object[] insertvalues = new Object[]{String.valueOf(SN), COL_GROUP, COL_MEMBERID, COL_MEMBERNAME,
							COL_VIDEBILLNUMBER, COL_BY, COL_CHNO, COL_REMARKDATE, COL_AMOUNT,
							COL_REMARK, COL_REM1, COL_REM2, cmbBank_Detail.getSelectedItem().toString(), "-"};
					   // This must be set before adddatainbank or adddataincash runs, because both
					   // place COL_TXID in their row.
					   COL_TXID = SN;
					   // The save is refused while the group spinner still shows its "Group"
					   // entry.
					   if (!COL_GROUP.equals("Group"))
					   {
                       	   if (COL_MEMBERID != "Head")
						   {
                                    if(COL_AMOUNT!="") {
                                        sampleDB.execSQL("INSERT INTO " + tableName
                                                + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);

                                        // The linked row goes to bank for a cheque and to cash for
                                        // cash; with neither checked, only the transactiontable
                                        // row is written.
                                        if(radiocheque.isChecked())
                                        {
                                            adddatainbank();
                                        }
                                        else if(radiocash.isChecked())
                                        {
                                            adddataincash();
                                        }
                                        // Refills the serial spinner so the new SN can be selected
                                        // for viewing or deleting.
                                        filltransactionsn();
                                        Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
                                        txtinfo.setText("Saved");
                                    }else
                                    {
                                        Toast.makeText(getActivity(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
                                    }
                                    // When chk is ticked, an expenditure sends the payment text
                                    // and any other entry sends the receipt text. Each goes to the
                                    // phone of the member or nonmember whose SN is the reg no. A
                                    // reg no that isn't a whole number makes parseInt throw into
                                    // the catch below.
                                    membernumber = COL_MEMBERID;
                                    if(chk.isChecked())
                                    {
                                        if (radioexpenditure.isChecked()==true)
										{
                                        	if(spgroup.getSelectedItem().toString().equalsIgnoreCase("Member"))
                                        	{
                                            	 sendreciptMessage(getmembermobilenumber(Integer.parseInt(membernumber)));
                                        	} else if(spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member"))
                                        	{
                                            	 sendreciptMessage(getnonmembermobilenumber(Integer.parseInt(membernumber)));
                                        	}
                                        }	else {
                                            if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")) {
                                                sendSMSMessage(getmembermobilenumber(Integer.parseInt(membernumber)));
                                            } else if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member")) {
                                                sendSMSMessage(getnonmembermobilenumber(Integer.parseInt(membernumber)));
                                            }
                                        }

                                    }
										txtamountedit.setText(null);
										txtremark.setText(null);
						   }
						   else
					    	{  
								Toast.makeText(getActivity(), "Please Select Head", Toast.LENGTH_LONG).show();
							}
					   }else
				    	{  
							Toast.makeText(getActivity(), "Please Select Head", Toast.LENGTH_LONG).show();
						}			
					   }
            // Updates the row count in the title after every outcome except an exception.
            getcount();
		} catch (SQLiteException | NumberFormatException se) {
			   txtinfo.setText("Not Saved");
		} finally{}	
	}

	public void deletedata(String idx) {
		try {
			 // The SN is bound as a parameter. The bank and cash deletes then remove only the rows
			 // whose txid equals the same SN.
			 String updatestring = "delete from "+tableName+" where SN = ?" ;				
	    	 sampleDB.execSQL(updatestring, new Object[]{idx});
             // SQLite table names ignore case, so "Bank" and "Cash" here reach the same tables
             // that the inserts write as bank and cash.
             updatestring = "delete from Bank where txid = ?" ;
             sampleDB.execSQL(updatestring, new Object[]{idx});
             updatestring = "delete from Cash where txid = ?" ;
             sampleDB.execSQL(updatestring, new Object[]{idx});
	    	 Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
	    	 txtamountedit.setText(null);
	    	 txtremark.setText(null);
	    	 getcount();	    	 
		} catch (SQLiteException se) {
			   txtinfo.setText("Not Deleted");
		} finally{}	
		}

	public void deletedataall() {
		try {
			 // These statements have no WHERE clause, so every row of the three tables is removed.
			 String updatestring = "delete from "+tableName ;				
	    	 sampleDB.execSQL(updatestring);
             updatestring = "delete from Bank";
             sampleDB.execSQL(updatestring);
             updatestring = "delete from Cash ";
             sampleDB.execSQL(updatestring);
	    	 Toast.makeText(getActivity(), " All Data Deleted", Toast.LENGTH_LONG).show();
	    	 txtamountedit.setText(null);
	    	 txtremark.setText(null);
	    	 getcount();
	    	 filltransactionsn();
		} catch (SQLiteException se) {
			   txtinfo.setText("Not Deleted");
		} finally{}	
		}

	/**
	 * Fills the bill spinner with every transaction SN in ascending order after a "Bill No"
	 * header. A choice is then treated as a bill number, and that bill's fee total goes into the
	 * amount box.
	 */
	public void getiddata() {
		    txtamountedit.setText("");
			snarray.clear();
    		snarray.add("Bill No");
    		try {	
    			Cursor c = sampleDB.rawQuery("SELECT SN FROM "+tableName+" order by sn asc", null);
			    if (c != null && c.moveToFirst()) {
			    		 do {
                                 String firstName = c.getString(c.getColumnIndex("SN"));
					                  snarray.add(firstName);
				     } while (c.moveToNext());	
	 	        }
                   ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, snarray);
                   spbillnum.setAdapter(adapter);
			} catch (SQLiteException se) {
	    		   txtinfo.setText(se.getMessage());
	    	} finally{}
	    	
	   spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  
		    	@Override
		        public void onItemSelected(AdapterView<?> arg0, View arg1,int pos, long id) {
                   String position = String.valueOf(spbillnum.getSelectedItem());
					txtamountedit.setText("");
                   if (position != "Bill No")
			    	{
			    		Integer i=0;
			    		try {
		        			i = Integer.parseInt(spbillnum.getSelectedItem().toString());
			    			// Any failure, such as a parse error or a SQLite error, leaves the
			    			// amount box empty and total at 0.0.
			    			total =  gettotalamountofbill(i);
                            txtamountedit.setText(total.toString());
		        		} catch (Exception e) {
					    		total = 0.0;
			    		} finally {}	
					}
		         }

                    public void onNothingSelected(AdapterView<?> arg0) { }


                     });
	}
	/**
	 * Group entries come from R.array.mem. Every selection clears the reg-no spinner, both
	 * autocomplete boxes and the cheque, amount and remark boxes; then Member or Non Member
	 * rebuilds the lists for that side, and any other entry only clears.
	 */
	public void getgroup()
	{
		ArrayAdapter<CharSequence> adaptermsmem = ArrayAdapter.createFromResource(getActivity(), R.array.mem, android.R.layout.simple_spinner_item);
	    adaptermsmem.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spgroup.setAdapter(adaptermsmem);
	    spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			 	@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
				int pos, long id) {
			 			String position = String.valueOf(spgroup.getSelectedItem());
						arraydata.clear();
                        spid.setAdapter(null);
                        actxtregn.setText("");
                        actxt.setText("");
                        txtchno.setText("");
                        txtamountedit.setText("");
                        txtremark.setText("");
                        if (position.equalsIgnoreCase("Member"))
			    	 	{
                            // The Member side sets the bill spinner to one blank entry, fills spid
                            // with member SNs, labels the bill field, and sets up name and reg-no
                            // suggestions from the member table.
                            blankexpenditurename();
                            getidmembernum();
                            txtbillno.setText("Vide Bill No");
							getbillno("0");
                            getmembernameasperhint();
                            getmemberregnumberasperhint();

					    } else if (position.equalsIgnoreCase("Non Member"))
					    	{
							// The Non Member side fills spid with nonmember SNs and spex with
							// distinct expense heads, relabels the bill field, and sets up
							// suggestions from the nonmember table.
							getidnonmembernum();
                            getexpenditurename();
                            txtbillno.setText("Vide Expenditure");
                            getnonmembernameasperhint();
                            getnonmemberregnumberasperhint();
					    	}				    	
					   }
						public void onNothingSelected(AdapterView<?> arg0) { }
	    });
	}

	/**
	 * Offers a "Bill No" header plus this member's highest bill SN from billtable, but only when
	 * no transaction for this reg no already cites that bill. So at most one bill is listed, and
	 * choosing it fills the amount box with that bill's fee total.
	 */
	public void getbillno(String membernum){
		if(membernum != "0") {
			biiarray.clear();
			biiarray.add("Bill No");
			// max() returns a single row, so the loop below runs once.
			Cursor c = sampleDB.rawQuery("SELECT max(SN) FROM billtable where MEMBERNUMBER = ?", new String[]{String.valueOf(membernum)});
			if (c != null && c.getColumnCount() > 0 && c.moveToFirst()) {
				do {
					Integer i = c.getInt(0);
					if (!getbillnoexist(membernum, i)) {
						biiarray.add(String.valueOf(i));
					}
				} while (c.moveToNext());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, biiarray);
			spbillnum.setAdapter(adapter);
			spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
					String position = String.valueOf(spbillnum.getSelectedItem());
					txtamountedit.setText("");
					if (position != "Bill No") {
						Integer i = 0;
						try {
							i = Integer.parseInt(spbillnum.getSelectedItem().toString());
							total = gettotalamountofbill(i);
							txtamountedit.setText(total.toString());
						} catch (Exception e) {
							total = 0.0;
						} finally {
						}
					}
				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}
	}

	public boolean getbillnoexist(String namex,Integer billnumber){
		// Returns true when a transactiontable row has this reg no and bill number. The bill number
		// is an Integer, so concatenation adds only digits, or "null".
		Cursor c = sampleDB.rawQuery("SELECT videbillnumber FROM transactiontable where memberregno = ? and videbillnumber = "+billnumber, new String[]{String.valueOf(namex)});
		int count = c.getCount();
		c.close();
		if(count>0){
			return true;
		}
		return false;
	}

	 /**
	  * Fills the bill spinner with all transaction SNs after a "Serial" header; a choice shows
	  * that row through getdetailsaspercursor.
	  */
	 public void getdataaspermember() {	    	
		 results.clear();
		 results.add("Serial");
		 
	            try {
				  	 	Cursor c = sampleDB.rawQuery ("SELECT SN FROM "+tableName+"", null);
				  	 	if (c != null && c.moveToFirst()) {
				  	 		do {
				  	 			String firstName = c.getString(c.getColumnIndex("SN"));
				                    results.add(firstName);
				  	 			} while (c.moveToNext());
				  	 	}
	                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
                        spbillnum.setAdapter(adapter);
				} catch (SQLiteException se) {
	    		   txtinfo.setText(se.getMessage());
	    	}	    	
		   spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    	@Override
		        public void onItemSelected(AdapterView<?> arg0, View arg1,int pos, long id) {
                   String position = String.valueOf(spbillnum.getSelectedItem());
			     if (position != "Serial")
			    	{
			    		getdetailsaspercursor(position);
			    	}		                    
		         }
                    public void onNothingSelected(AdapterView<?> arg0) { }
                     });
	}

	 /**
	  * Fills spid with the names of members whose GROUP_ equals the given value, after a "Member
	  * ID" header.
	  */
	 public void getmemberid(String groupx) {
		 arraydata.clear();
			arraydata.add("Member ID");
			try {
				 Cursor c = sampleDB.rawQuery("SELECT Namex FROM member where GROUP_ = ?", new String[]{String.valueOf(groupx)});
			    if (c != null && c.moveToFirst()) {
			    		 do {
			    			 String firstName = c.getString(c.getColumnIndex("Namex"));
			    			 arraydata.add(firstName);
			     			} while (c.moveToNext());
					}
			    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraydata);
		        spid.setAdapter(adapter);
	        } catch (SQLiteException se) {
	    		   txtinfo.setText(se.getMessage());
	    	} 
}

	 /**
	  * Lists every transaction SN in ascending order after a "Serial" header. The delete button
	  * reads its selection, and choosing a row clears the entry boxes and shows that row in
	  * textdetail.
	  */
	 public void filltransactionsn() {
			arrayserialnumber.clear();
			arrayserialnumber.add("Serial");
			try {
				 Cursor c = sampleDB.rawQuery("SELECT SN FROM "+tableName+" order by SN asc", null);
			    if (c != null && c.moveToFirst()) {
			    		 do {
			    			 String firstName = c.getString(c.getColumnIndex("SN"));
			    			 arrayserialnumber.add(firstName);
			     			} while (c.moveToNext());
					}
			    if (c != null) {
			    	c.close();
			    }
			    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayserialnumber);
		        spserial.setAdapter(adapter);
	        } catch (SQLiteException se) {
	    		   txtinfo.setText(se.getMessage());
	    	} 
	   spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  
		    	@Override
		        public void onItemSelected(AdapterView<?> arg0, View arg1,int pos, long id) {
					actxtregn.setText("");
					actxt.setText("");
					txtchno.setText("");
					txtamountedit.setText("");
					txtremark.setText("");
					String position = String.valueOf(spserial.getSelectedItem());
                    if (position != "Serial")
			    	 	{
                            gettransactiondetail(position);
                        }
		         }

                    public void onNothingSelected(AdapterView<?> arg0) { }

                     });
	}
    /**
     * Adds a "Expenditure Head" header, then every CHARGES value in ascending order with
     * duplicates kept; the second radio button triggers this.
     */
    public void fillexpenditurename() {
        arrayexpenditurenew.clear();
        arrayexpenditurenew.add("Expenditure Head");
        try {
            Cursor c = sampleDB.rawQuery("SELECT CHARGES FROM expenditure order by CHARGES asc", null);
            if (c != null && c.moveToFirst()) {
                do {
                    String firstName = c.getString(c.getColumnIndex("CHARGES"));
                    arrayexpenditurenew.add(firstName);
                } while (c.moveToNext());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayexpenditurenew);
            spex.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }

    public void fillBankName() {
        // A list of its own: the expense-head lists reuse the field arrayexpenditurenew.
        ArrayList<String> arrayexpenditurenew = new ArrayList<String>();
        arrayexpenditurenew.clear();
        // The "-" entry means no bank, and it is the text stored in the bank column when no bank
        // is picked. Bank names are the nonmember names whose nomrel is BANK.
        arrayexpenditurenew.add("-");
        try {
            Cursor c = sampleDB.rawQuery("Select distinct(Namex) from nonMember WHERE  nomrel = 'BANK' order by Namex ASC", null);
            if (c != null && c.moveToFirst()) {
                do {
                    String firstName = c.getString(c.getColumnIndex("Namex"));
                    arrayexpenditurenew.add(firstName);
                } while (c.moveToNext());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayexpenditurenew);
            cmbBank_Detail.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }

	/**
	 * The getCount check means an unknown SN leaves textdetail as it was. Column 2 is memberregno,
	 * the column that holds the reg no a save inserts.
	 */
	public void gettransactiondetail(String idx){
		try {
			String	str = "SELECT SN , Grp,memberregno,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from "+tableName+" where SN = ?" ;
			   Cursor c = sampleDB.rawQuery(str, new String[]{String.valueOf(idx)});
			c.moveToFirst() ;
			if (c.getCount() > 0) {
			   String ph = "Serial : "+ c.getString(0)
										+", Group : "+ c.getString(1)
										+", RegN : "+ c.getString(2)
										+", Name : "+ c.getString(3)
										+", Vide Bill No : "+ c.getString(4)
										+", By : "+ c.getString(5)
										+", Ch No : "+ c.getString(6)
										+", Date : "+ c.getString(7)
										+", Amount : "+ c.getString(8)
										+", Remark : "+ c.getString(9);
                textdetail.setText(ph.toString());
                }
		} catch (SQLiteException se) {
			   Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Looks up the value of a charge by its type and puts it into both COL_AMOUNT and the amount
	 * box; an unknown type changes neither.
	 */
	public void getamountaspercharges(String idx) {
		try {
			   Cursor c = sampleDB.rawQuery("SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = ?", new String[]{String.valueOf(idx)});
			   c.moveToFirst() ;
			   if (c.getCount() > 0) {
                   COL_AMOUNT = c.getString(0);
                   txtamountedit.setText(COL_AMOUNT);
		   	   }
		} catch (SQLiteException se) {
			   Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns today's day of the month as two digits.
	 */
	public String gettodayday() {	  
		   Calendar caa = Calendar.getInstance();
		   SimpleDateFormat dfone = new SimpleDateFormat("yyyy-MM-dd");
		   SimpleDateFormat df = new SimpleDateFormat("dd");
		   String formattedDate = df.format(caa.getTime());
		   return formattedDate;
	}

	/**
	 * Returns the short month name for today, written in the device's default locale.
	 */
	public String gettodaymonth() {
			   Calendar caa = Calendar.getInstance();
			   SimpleDateFormat dfone = new SimpleDateFormat("yyyy-MM-dd");
			   SimpleDateFormat df = new SimpleDateFormat("MMM");
			   String formattedDate = df.format(caa.getTime());
			   return formattedDate;
		}
                           
	/**
	 * Builds the receipt text from the payer's details (looked up by phone), the amount box, the
	 * mode and the date, then sends it as one message. The app needs the SEND_SMS permission;
	 * without it the send throws and the failure toast appears.
	 */
	protected void sendSMSMessage(String phoneNo) {

        String message = "Received with thanks from "+getmemberdetailasperphone(phoneNo)+" Amount "+txtamountedit.getText().toString()+" By "+spby.getSelectedItem().toString()+" on "+txtdate.getText().toString();
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, message, null, null);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
        }

		}

	/**
	 * The payment counterpart; it names the payee by looking the phone up in the nonmember table.
	 */
	protected void sendreciptMessage(String phoneNo) {
        String message = "Amount Paid to "+getnonmemberdetailasperphone(phoneNo)+" Amount "+txtamountedit.getText().toString()+" By "+spby.getSelectedItem().toString()+" on "+txtdate.getText().toString();
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, message, null, null);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
        }
	}
	/**
	 * Fills spid with member SNs after a "Reg No" header. A choice shows that member's details and
	 * offers the member's latest bill that no transaction cites yet.
	 */
	public void getidmembernum()
	{
		results.clear();	
		results.clear();
		results.add("Reg No");
		
        try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM member order by sn asc", null);
		    if (c != null && c.moveToFirst()) {
		    		 do {
                         String firstName = c.getString(c.getColumnIndex("SN"));
				    		 results.add(firstName);
				     } while (c.moveToNext());	
 	        }
               ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
               spid.setAdapter(adapter);
		} catch (SQLiteException se) {
    		   txtinfo.setText(se.getMessage());
    	}
		spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  
	    	@Override
	        public void onItemSelected(AdapterView<?> arg0, View arg1,int pos, long id) {
                     String position = String.valueOf(spid.getSelectedItem());
	     			if (position != "Reg No")
	    	 		{
                        getdetailsofmember(position);
						getbillno(position);
	                }		         
	         }

                public void onNothingSelected(AdapterView<?> arg0) { }


                 });
		}
    /**
     * Suggests member names after one typed character. The chosen group is captured when this
     * runs, so a later group change only takes effect once getgroup builds the lists again.
     * Picking a name fills the reg no from the SN lookup, shows the details and loads the bill
     * offer.
     */
    public void getmembernameasperhint() {
        arraybillnumber.clear();
        try {
            Cursor c = sampleDB.rawQuery("SELECT distinct(Namex) FROM member order by Namex asc", null);
            if (c != null && c.moveToFirst()) {
                do {
                    String firstName = c.getString(c.getColumnIndex("Namex"));
                    arraybillnumber.add(firstName);
                } while (c.moveToNext());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
            actxt.setThreshold(1);
            actxt.setAdapter(adapter);
            actxt.setTextColor(Color.RED);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        final String groupx = spgroup.getSelectedItem().toString();
        actxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                    actxtregn.setText("");
                    txtchno.setText("");
                    txtamountedit.setText("");
                    txtremark.setText("");
                    if (actxt.getText().toString() != "") {
                        if (groupx.equalsIgnoreCase("Member")) {
                            // txtinfo briefly shows the SN; getdetailsofmember then replaces it
                            // with the full detail line.
                            txtinfo.setText(getsnaspernamemember(actxt.getText().toString()));
                            actxtregn.setText(getsnaspernamemember(actxt.getText().toString()));
                            getdetailsofmember(actxtregn.getText().toString());
                            getbillno(getsnaspernamemember(actxt.getText().toString()));
                            getdetailsofmember(actxtregn.getText().toString());
                        } else if (groupx.equalsIgnoreCase("Non Member")) {
                            txtinfo.setText(getsnaspernamenonmember(actxt.getText().toString()));
                            actxtregn.setText(getsnaspernamenonmember(actxt.getText().toString()));
                            getdetailsofnonmemberaspername(actxtregn.getText().toString());
                        }
                    }
                }
            });
        }
    /**
     * Suggests member SNs. Picking one clears the other boxes, fills the name and, for members,
     * loads the bill offer; for nonmembers it loads the expense heads instead.
     */
    public void getmemberregnumberasperhint() {
        // A local list is used here, so it leaves the field of the same name, which feeds the name
        // suggestions, untouched.
        ArrayList<String> arraybillnumber = new ArrayList<String>();
        arraybillnumber.clear();
        try {
            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM member order by SN asc", null);
            if (c != null && c.moveToFirst()) {
                do {
                    String firstName = c.getString(c.getColumnIndex("SN"));
                    arraybillnumber.add(firstName);
                } while (c.moveToNext());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
            actxtregn.setThreshold(1);
            actxtregn.setAdapter(adapter);
            actxtregn.setTextColor(Color.RED);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        final String groupx = spgroup.getSelectedItem().toString();
        actxtregn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                actxt.setText("");
                txtchno.setText("");
                txtamountedit.setText("");
                txtremark.setText("");
                if (actxtregn.getText().toString() != "") {
                    if (groupx.equalsIgnoreCase("Member")) {
                        actxt.setText(getnameaspersnmember(actxtregn.getText().toString()));
                        getdetailsofmember(actxtregn.getText().toString());
                        getbillno(actxtregn.getText().toString());
                    } else if (groupx.equalsIgnoreCase("Non Member")) {
                        actxt.setText(getnameaspersnnonmember(actxtregn.getText().toString()));
                        getdetailsofnonmember(actxtregn.getText().toString());
                        getexpenditurename();
                        txtbillno.setText("Vide Expenditure");
                    }
                }
            }
        });
   }
    /**
     * The nonmember reg-no suggestions. Unlike the member version, picking one doesn't clear the
     * cheque, amount or remark boxes.
     */
    public void getnonmemberregnumberasperhint() {
        ArrayList<String> arraybillnumber = new ArrayList<String>();
        arraybillnumber.clear();
        try {
            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM nonmember order by SN asc", null);
            if (c != null && c.moveToFirst()) {
                do {
                    String firstName = c.getString(c.getColumnIndex("SN"));
                    arraybillnumber.add(firstName);
                } while (c.moveToNext());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
            actxtregn.setThreshold(1);
            actxtregn.setAdapter(adapter);
            actxtregn.setTextColor(Color.RED);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
final String groupx = spgroup.getSelectedItem().toString();
        actxtregn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                if (actxtregn.getText().toString() != "") {
                    if (groupx.equalsIgnoreCase("Member")) {
                        actxt.setText(getnameaspersnmember(actxtregn.getText().toString()));
                        getdetailsofmember(actxtregn.getText().toString());
                    } else if (groupx.equalsIgnoreCase("Non Member")) {
                        actxt.setText(getnameaspersnnonmember(actxtregn.getText().toString()));
                        getdetailsofnonmember(actxtregn.getText().toString());
                        getexpenditurename();
                    }
                }
            }
        });
    }
    /**
     * Suggests nonmember names, using the same field list as the member name suggestions, so each
     * call replaces the other's entries.
     */
    public void getnonmembernameasperhint() {
        arraybillnumber.clear();
        try {
            Cursor c = sampleDB.rawQuery("SELECT distinct(Namex) FROM nonmember order by Namex asc", null);
            if (c != null && c.moveToFirst()) {
                do {
                    String firstName = c.getString(c.getColumnIndex("Namex"));
                    arraybillnumber.add(firstName);
                } while (c.moveToNext());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
            actxt.setThreshold(1);
            actxt.setAdapter(adapter);
            actxt.setTextColor(Color.RED);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        final String groupx = spgroup.getSelectedItem().toString();
        actxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                if (actxt.getText().toString() != "") {
                    if (groupx.equalsIgnoreCase("Member")) {
                        txtinfo.setText(getsnaspernamemember(actxt.getText().toString()));
                        getdetailsofmember(actxt.getText().toString());
                        getbillno(getsnaspernamemember(actxt.getText().toString()));
                    } else if (groupx.equalsIgnoreCase("Non Member")) {
                        actxtregn.setText(getsnaspernamenonmember(actxt.getText().toString()));
                        getdetailsofnonmemberaspername(actxt.getText().toString());
                        getexpenditurename();
                    }
                }
            }
        });
    }
    /**
     * Lists every distinct SN from billtable after a "Bill No" header. Choosing any entry other
     * than the header closes sampleDB, and later queries need a reopen such as the one
     * fillexpenditure does.
     */
    public void getbillsn() {
			arraybillnumber.clear();
            actxt.setText("");
            arraybillnumber.clear();
			arraybillnumber.add("Bill No");
			try {
				   Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable order by sn asc", null);
			    if (c != null && c.moveToFirst()) {
			    		 do {
			    			 String firstName = c.getString(c.getColumnIndex("SN"));
			    			 arraybillnumber.add(firstName);
			     			} while (c.moveToNext());
					}
			   ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arraybillnumber);
		        spbillnum.setAdapter(adapter);
	        } catch (SQLiteException se) {
	    		   txtinfo.setText(se.getMessage());
	    	}	    	   
		   spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    	@Override
		        public void onItemSelected(AdapterView<?> arg0, View arg1,int pos, long id) {
                   String position = String.valueOf(spbillnum.getSelectedItem());
			     if (position != "Bill No")
			    	{
			    		sampleDB.close();
			    	}		                    
		         }
		    	public void onNothingSelected(AdapterView<?> arg0) { }
           });
	}

	/**
	 * Fills spid with nonmember SNs after a "Reg No" header; a choice shows that nonmember's
	 * details.
	 */
	public void getidnonmembernum()
	{
		results.clear();	
		results.clear();
		results.add("Reg No");
			
	    try {
				Cursor c = sampleDB.rawQuery("SELECT SN FROM nonmember order by sn asc", null);
			    if (c != null && c.moveToFirst()) {
			    		 do {
                        	String firstName = c.getString(c.getColumnIndex("SN"));
					    	results.add(firstName);
					     } while (c.moveToNext());	
	 	        }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, results);
                spid.setAdapter(adapter);
		} catch (SQLiteException se) {
	    		   txtinfo.setText(se.getMessage());
	    }
	   spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		   	@Override
		    public void onItemSelected(AdapterView<?> arg0, View arg1,int pos, long id) {
                   String position = String.valueOf(spid.getSelectedItem());
			     	if (position != "Reg No")
			    	 {
                       	getdetailsofnonmember(position);
                     }
             }
		    public void onNothingSelected(AdapterView<?> arg0) { }
         });
   }

   /**
    * Unlike the other expense-head fillers, it adds no header, so the first head is selected by
    * default; errors are ignored.
    */
   public void getexpenditurename() {
			arrayexpenditure.clear();
		    try {
				  Cursor c = sampleDB.rawQuery("SELECT distinct(CHARGES) FROM expenditure order by CHARGES ASC", null);
				    if (c != null && c.moveToFirst()) {
				    		 do {
				    			 String firstName = c.getString(c.getColumnIndex("CHARGES"));
				    			 arrayexpenditure.add(firstName);
				     			} while (c.moveToNext());
						}
                   ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayexpenditure);
                   spex.setAdapter(adapter);
			} catch (SQLiteException se) {
	    		   }
	    }

	/**
	 * Replaces the bill spinner's list with a single empty entry. A save then stores "0" as the
	 * bill number, since adddata turns an empty bill into "0".
	 */
	public void blankexpenditurename() {
		arrayexpenditure.clear();
		try {
			String firstName = "";
			arrayexpenditure.add(firstName);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayexpenditure);
			spbillnum.setAdapter(adapter);
		} catch (SQLiteException se) {
		}
	}

	/**
	 * Adds up FEEAMOUNT over the billtable rows with this SN. billnum is an Integer, so only
	 * digits, or "null", go into the SQL text.
	 */
	public Double gettotalamountofbill(Integer billnum){
		Double total = 0.0;
		Cursor c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT)FROM billtable where SN = "+billnum, null);
		if (c != null ) {
            c.moveToFirst();
			total = c.getDouble(0);
		}
		return total;
	}

	public String getmembermobilenumber(Integer membernumber)
	{
		// When no member has this SN, null is returned.
		Cursor c = sampleDB.rawQuery("SELECT  PHONE FROM member where SN = "+membernumber, null);
	    if (c != null && c.moveToFirst()) {
	    	    return c.getString(0);
	    }
		return null;
	}

    public String getnonmembermobilenumber(Integer membernumber)
    {
        // Same rule as the member phone lookup: an unknown SN gives null.
        Cursor c = sampleDB.rawQuery("SELECT  PHONE FROM nonmember where SN = "+membernumber, null);
        if (c != null && c.moveToFirst()) {
            return c.getString(0);
        }
        return null;
    }

	/**
	 * Writes the bank row that goes with a cheque transaction, and is called only from adddata
	 * right after that insert. It reads group, reg no, mode, cheque number and bill from the
	 * screen again. The amount, txid and the two extra remark fields come from the static values
	 * adddata left, while COL_REMARK becomes the remark box's text.
	 */
	public void adddatainbank() {
		try {
			ArrayList<String> ss = new ArrayList<String>();
			String name = spid.getSelectedItem().toString();
			if (name!= null)
			{
				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String formattedDate = df.format(c.getTime());
				if (txtdate.getText().toString()!="")
				{
					COL_REMARKDATE = txtdate.getText().toString();
				}
				else
				{
					COL_REMARKDATE = formattedDate;
				}

				// The static SN now holds the bank sequence value; the transaction's own SN
				// survives in COL_TXID.
				SN = getlastidbank();
				COL_GROUP = spgroup.getSelectedItem().toString();
				COL_MEMBERID = actxtregn.getText().toString();
				COL_MEMBERID = actxtregn.getText().toString();
				COL_BY = spby.getSelectedItem().toString();
				COL_CHNO = txtchno.getText().toString();
				if (COL_CHNO.equalsIgnoreCase(""))
				{
					COL_CHNO = "-";
				}
				if(COL_CHNO.equalsIgnoreCase(null))
				{
					COL_CHNO = "-";
				}
				COL_VIDEBILLNUMBER = spbillnum.getSelectedItem().toString();
				// The "Bill No" header is stored as 0.
				if (COL_VIDEBILLNUMBER.equalsIgnoreCase("Bill No"))
				{
					COL_VIDEBILLNUMBER = "0";
				}
				if (txtamountedit.getText().toString()=="")
				{
					txtamountedit.setText("0");
				}
				COL_REMARK = txtremark.getText().toString().toUpperCase();
				if (radioexpenditure.isChecked()==true)
				{
					// COL_AMOUNT already carries the sign adddata gave it, so this parse and print
					// keep it: "-250.0" stays "-250.0".
					Double finalamount = Double.parseDouble(COL_AMOUNT);
					COL_AMOUNT = finalamount.toString();
				}
				if (COL_GROUP.equalsIgnoreCase(null))
				{
					COL_GROUP = "-";
				}
				if (COL_MEMBERID.equalsIgnoreCase(null))
				{
					COL_MEMBERID = "0";
				}
				if(COL_VIDEBILLNUMBER.equalsIgnoreCase(null))
				{
					COL_VIDEBILLNUMBER = "0";
				}
				if(COL_BY.equalsIgnoreCase(null))
				{
					COL_BY = "-";
				}
				if(COL_CHNO.equalsIgnoreCase(null))
				{
					COL_CHNO = "-";
				}
				if(COL_AMOUNT.equalsIgnoreCase(null))
				{
					COL_AMOUNT = "0";
				}
				if(COL_REMARK.equalsIgnoreCase(null))
				{
					COL_REMARK = "-";
				}
				if (COL_GROUP.equalsIgnoreCase(""))
				{
					COL_GROUP = "-";
				}
				if (COL_MEMBERID.equalsIgnoreCase(""))
				{
					COL_MEMBERID = "0";
				}
				if(COL_VIDEBILLNUMBER.equalsIgnoreCase(""))
				{
					COL_VIDEBILLNUMBER = "0";
				}
				if(COL_BY.equalsIgnoreCase(""))
				{
					COL_BY = "-";
				}
				if(COL_CHNO.equalsIgnoreCase(""))
				{
					COL_CHNO = "-";
				}
				if(COL_AMOUNT.equalsIgnoreCase(""))
				{
					COL_AMOUNT = "0";
				}
				if(COL_REMARK.equalsIgnoreCase(""))
				{
					COL_REMARK = "-";
				}
				COL_MEMBERNAME = actxt.getText().toString();
				// Fifteen values bind by position to the bank table's columns. The tenth is
				// COL_TXID, which ties this row to its transaction and lets deletedata find it.
				Object[] insertvalues = new Object[]{String.valueOf(SN), COL_GROUP, COL_MEMBERID, COL_MEMBERNAME,
						COL_VIDEBILLNUMBER, COL_BY, COL_CHNO, COL_REMARKDATE, COL_AMOUNT,
						COL_TXID, COL_REMARK, COL_REM1, COL_REM2, cmbBank_Detail.getSelectedItem().toString(), "-"};
				if (COL_GROUP != "Group")
				{
					if (COL_MEMBERID != "Head")
					{
						if(COL_AMOUNT!="") {
							sampleDB.execSQL("INSERT INTO bank Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
							Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
							txtinfo.setText("Saved");
						}
						else
						{
							Toast.makeText(getActivity(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
						}
						Toast.makeText(getActivity(), "Data Saved in Bank Record", Toast.LENGTH_LONG).show();
						txtinfo.setText("Saved");
						txtremark.setText(null);
					}
					else
					{
						Toast.makeText(getActivity(), "Please Select Head", Toast.LENGTH_LONG).show();
					}
				}else
				{
					Toast.makeText(getActivity(), "Please Select Head", Toast.LENGTH_LONG).show();
				}
			}
		} catch (SQLiteException se) {
			txtinfo.setText("Not Saved");
		} finally{}
	}
	/**
	 * Same as the bank insert but for the cash table, with its own SN sequence; here the cash SN
	 * is taken only after the amount step.
	 */
	public void adddataincash() {
		try {
			ArrayList<String> ss = new ArrayList<String>();
			String name = spid.getSelectedItem().toString();
			if (name!= null)
			{
				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String formattedDate = df.format(c.getTime());
				if (txtdate.getText().toString()!="")
				{
					COL_REMARKDATE = txtdate.getText().toString();
				}
				else
				{
					COL_REMARKDATE = formattedDate;
				}

				COL_GROUP = spgroup.getSelectedItem().toString();
				COL_MEMBERID = actxtregn.getText().toString();
				COL_BY = spby.getSelectedItem().toString();
				COL_CHNO = txtchno.getText().toString();
				if (COL_CHNO.equalsIgnoreCase(""))
				{
					COL_CHNO = "-";
				}
				if(COL_CHNO.equalsIgnoreCase(null))
				{
					COL_CHNO = "-";
				}
				COL_VIDEBILLNUMBER = spbillnum.getSelectedItem().toString();
				if (COL_VIDEBILLNUMBER.equalsIgnoreCase("Bill No"))
				{
					COL_VIDEBILLNUMBER = "0";
				}
				if (txtamountedit.getText().toString()=="")
				{
					txtamountedit.setText("0");
				}
				COL_REMARK = txtremark.getText().toString().toUpperCase();
				if (radioexpenditure.isChecked()==true)
				{
					Double finalamount = Double.parseDouble(COL_AMOUNT);
					COL_AMOUNT = finalamount.toString();
				}
				SN = getlastidcash();
				if (COL_GROUP.equalsIgnoreCase(null))
				{
					COL_GROUP = "-";
				}
				if (COL_MEMBERID.equalsIgnoreCase(null))
				{
					COL_MEMBERID = "0";
				}
				if(COL_VIDEBILLNUMBER.equalsIgnoreCase(null))
				{
					COL_VIDEBILLNUMBER = "0";
				}
				if(COL_BY.equalsIgnoreCase(null))
				{
					COL_BY = "-";
				}
				if(COL_CHNO.equalsIgnoreCase(null))
				{
					COL_CHNO = "-";
				}
				if(COL_AMOUNT.equalsIgnoreCase(null))
				{
					COL_AMOUNT = "0";
				}
				if(COL_REMARK.equalsIgnoreCase(null))
				{
					COL_REMARK = "-";
				}
				if (COL_GROUP.equalsIgnoreCase(""))
				{
					COL_GROUP = "-";
				}
				if (COL_MEMBERID.equalsIgnoreCase(""))
				{
					COL_MEMBERID = "0";
				}
				if(COL_VIDEBILLNUMBER.equalsIgnoreCase(""))
				{
					COL_VIDEBILLNUMBER = "0";
				}
				if(COL_BY.equalsIgnoreCase(""))
				{
					COL_BY = "-";
				}
				if(COL_CHNO.equalsIgnoreCase(""))
				{
					COL_CHNO = "-";
				}
				if(COL_AMOUNT.equalsIgnoreCase(""))
				{
					COL_AMOUNT = "0";
				}
				if(COL_REMARK.equalsIgnoreCase(""))
				{
					COL_REMARK = "-";
				}
				COL_MEMBERNAME = actxt.getText().toString();
				// Same fifteen-value layout as the bank row, with COL_TXID tenth.
				Object[] insertvalues = new Object[]{String.valueOf(SN), COL_GROUP, COL_MEMBERID, COL_MEMBERNAME,
						COL_VIDEBILLNUMBER, COL_BY, COL_CHNO, COL_REMARKDATE, COL_AMOUNT,
						COL_TXID, COL_REMARK, COL_REM1, COL_REM2, cmbBank_Detail.getSelectedItem().toString(), "-"};

				if (COL_GROUP != "Group")
				{
					if (COL_MEMBERID != "Head")
					{
						if(COL_AMOUNT!="") {
							sampleDB.execSQL("INSERT INTO cash Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
							Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
							txtinfo.setText("Saved");
						}
						else
						{
							Toast.makeText(getActivity(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
						}
						txtremark.setText(null);
					}
					else
					{
						Toast.makeText(getActivity(), "Please Select Head", Toast.LENGTH_LONG).show();
					}
				}else
				{
					Toast.makeText(getActivity(), "Please Select Head", Toast.LENGTH_LONG).show();
				}
			}
		} catch (SQLiteException se) {
			txtinfo.setText("Not Saved");
		} finally{}
	}

	 /**
	  * onecol and twocol go straight into the SQL text, so they must be column names. The array
	  * size comes from the count of onecol in expenditure, the rows are read from transactiontable
	  * in twocol order, and the list adapter takes the second column first.
	  */
	 public void getdatalist(String onecol,String twocol){       	    
		     Integer cnt = 0;
				// Opens a new handle and stores it in sampleDB, so later queries use it.
				sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
      	   	 	String query = "SELECT count( "+onecol+" ) FROM expenditure";	    
				Cursor c = sampleDB.rawQuery(query, null);
	         if (c != null ) {
	      	    c.moveToFirst();
	      	    cnt = c.getInt(0);
	      	  getActivity().setTitle("Total  " + cnt.toString());
	         }     
	         final String[] firstcolumn = new String[cnt];
	         final String[] secondcolumn = new String[cnt];

	         try {		
				  	  c = sampleDB.rawQuery ("SELECT "+onecol+","+twocol+"  FROM transactiontable order by "+twocol+"  asc", null);
				      if (c != null && c.moveToFirst()) {	    	
	                       Integer i = 0;
	                           for (i = 0; i < cnt; i++) {             
	                              firstcolumn[i] = c.getString(c.getColumnIndex(onecol));
	                              secondcolumn[i] = c.getString(c.getColumnIndex(twocol));
	                              c.moveToNext();
	                           }    
				       }
	                 CustomListAdaptertwo adapterlistchk = new CustomListAdaptertwo(getActivity(),secondcolumn,firstcolumn );		
					 lst.setAdapter(adapterlistchk);
	                 lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {					           
	   						public void onItemClick(AdapterView<?> parent, View view,int position, long id) {							
	   						}
	   				});
				} catch (SQLiteException se) {
		    		   txtinfo.setText(se.getMessage());
		    	}
		}

		/**
		 * Closes the current handle and opens a new one before querying. It then fills spex with a
		 * "-" header followed by distinct expense heads in ascending order.
		 */
		public void fillexpenditure() {
            if (sampleDB != null && sampleDB.isOpen()) {
                sampleDB.close();
            }
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            arrayexpenditurenew.clear();
			arrayexpenditurenew.add("-");
		    try {
				  Cursor c = sampleDB.rawQuery("SELECT distinct(CHARGES) FROM expenditure order by CHARGES asc", null);
				    if (c != null && c.moveToFirst()) {
				    		 do {
				    			 String firstName = c.getString(c.getColumnIndex("CHARGES"));
                                 arrayexpenditurenew.add(firstName);
				     			} while (c.moveToNext());
						}
                     ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,arrayexpenditurenew);
                     spex.setAdapter(adapter);

			} catch (SQLiteException se) {
	  		    txtinfo.setText(se.getMessage());
	    	}
	    }

		/**
		 * Turns the picked date into yyyy-MM-dd in the shared date box. The picker's month counts
		 * from 0, so 1 is added, and the text is first built as month/day/year. The static
		 * Date.parse, which java.sql.Date inherits from java.util.Date, turns that text into
		 * milliseconds for the formatter; month index 0 with day 5 ends as "-01-05".
		 */
		private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() 
		{ 
			public void onDateSet(DatePicker view, int selectedYear,  
		    int selectedMonth, int selectedDay) {		  
				String  year1 = String.valueOf(selectedYear); 
				String  month1 = String.valueOf(selectedMonth + 1); 
		        String  day1 = String.valueOf(selectedDay);  
		        txtdob.setText( month1+"/"+day1+"/"+year1);		  
			  String datex = txtdob.getText().toString();
			  SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			  String d = f.format(Date.parse(datex));
			  txtdob.setText(d);
		}
	 };
 }
