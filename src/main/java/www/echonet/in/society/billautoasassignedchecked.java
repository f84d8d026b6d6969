/*
 * Builds society bills for all members at once and lets the user delete them by bill number or by
 * range. onCreate loads every member number into results, every bill number into three spinners
 * and every charge type into a ticked list (arraycharge). The save button then walks results,
 * giving each member a new bill number: one billtable row per ticked charge, and before the first
 * charge row a PREVIOUS BALANCE row and possibly one LATE CHARGE row. The balance comes from the
 * member's previous bill and the payments in transactiontable. The insert methods pass their
 * values through shared fields (SN, DATEX, LASTDATE, REMARK, the member fields, FEEAMOUNT,
 * balancex, lateamount), so their call order matters. Dates are kept as yyyy-MM-dd text and
 * compared as strings in SQL.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class billautoasassignedchecked extends Activity {


	/**
	 * Shared cursor reused by getdetailsaspercursor, confirmpreviousadvanceentered, addlatecharge
	 * and findmemberdetails; each call replaces it.
	 */
	Cursor					c;
	ListView				lst;
	ListView				lst2;
	

	Spinner spserial;
	Spinner spbillfrom;
	Spinner spto;

	TextView txtdate;
	TextView txtlastdate;
	TextView txtbillmonth;
	TextView txtyear;

	Button btnsavedata;
	Button			btndatex	;
	Button			btnlastdate	;

	Spinner spmemberno;

	/**
	 * Resized to the number of charge rows by getdatalist; the four here is only an initial size.
	 */
	String		firstcolumn[]		= new String[4];
	String		secondcolumn[]		= new String[4];
	EditText	txtremark;

	Dialog		dialog;
	Dialog		dialogyesno;
	Dialog		dialogok;
	
	MyCustomAdapter			dataAdapter	= null;
	TextView				txtwelcome;
	TextView				txtinfo;
	SimpleCursorAdapter		mAdapter;
	

	String					tableName			= "charges";
	String					dbName				= zcommon.commondatabase;
	SQLiteDatabase			sampleDB				= null;
	/**
	 * Member numbers (member.SN as text) filled by fillmembersn; the save loop bills exactly these
	 * members.
	 */
	ArrayList<String>		results				= new ArrayList<String>();
	/**
	 * Spinner entries: a "Select Bill No" placeholder first, then each distinct bill number in
	 * billtable.
	 */
	ArrayList<String>		arraybillnumber		= new ArrayList<String>();

	/**
	 * Bill number being written; set per member in the save loop and reassigned by addpreviousdata
	 * and addlatecharge.
	 */
	Integer					SN					= 0;
	String					DATEX				= "-";
	Integer					BILLSERIALNUMBER	= 0;
	Integer					BILLDAY				= 0;
	/**
	 * Zero-based (Calendar style) after onCreate, but one-based after adddata or
	 * isbillmadethismonth, which is the form stored in billtable.
	 */
	Integer					BILLMONTH			= 0;
	Integer					BILLYEAR			= 0;

	Integer					MEMBERNUMBER		= 0;
	String					MEMBERNAME			= "-";
	String					WING				= "-";
	String					FLATNUMBER			= "-";
	String					FEETYPE				= "-";

	Double					FEEAMOUNT			= 0.000;
	Double					DUEAMOUNT			= 0.000;
	Double					LATEFEE				= 0.000;

	String					LASTDATE			= "-";
	String					REMARK				= "-";

	String					charges[]			= new String[4];
	/**
	 * Number of ticked charges found by getdetailsaspercursor, used as its insert loop bound.
	 */
	Integer					cnt;
	/**
	 * The six totals below are set by getpreviousbalance and read by addpreviousdata.
	 */
	Double totalamountofbill	= 0.000;
	Double totalpaid			= 0.000;
	Double totalpaidafterlastdate	= 0.000;
	Double differenceamount	= 0.000;
	Double	lateamount	= 0.000;
	Double	balancex	= 0.000;

	String		msg;
	/**
	 * Charge rows loaded once by getdatalist; the list's checkboxes change the selected flag on
	 * these same objects.
	 */
	ArrayList<chargeliststatic>	arraycharge			= new ArrayList<chargeliststatic>();
	DatePickerDialog datePicker;
	DatePickerDialog datePicker2;

	   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billautoasassignedchecked);
		
		// Opened once here and closed in onDestroy; every query in the class uses this handle.
		sampleDB				= openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		spserial= (Spinner) findViewById(R.id.spserial);
		spbillfrom= (Spinner) findViewById(R.id.spbillfrom);
		spto= (Spinner) findViewById(R.id.spto);
		txtwelcome	= (TextView) findViewById(R.id.txtwelcome);
		txtinfo	= (TextView) findViewById(R.id.txtinfo);
		txtdate	= (TextView) findViewById(R.id.txtdate);
		txtlastdate	= (TextView) findViewById(R.id.txtlastdate);
		txtbillmonth	= (TextView) findViewById(R.id.txtbillmonth);
		txtyear	= (TextView) findViewById(R.id.txtyear);
		btndatex	= (Button) findViewById(R.id.btndatex);
		btnlastdate	= (Button) findViewById(R.id.btnlastdate);
		txtremark	= (EditText) findViewById(R.id.txtremark);

		lst	= (ListView) findViewById(R.id.lst);
		// Fills results before any save can run; getbillsn then fills the three bill spinners and
		// displayListView fills the charge list.
		fillmembersn();
		getbillsn();
		displayListView();

		txtdate.setText(zcommon.date1);
		txtlastdate.setText(zcommon.date1 );
// setup a calendar instance   
		
		Calendar calendarx = Calendar.getInstance();		   		datePicker = new DatePickerDialog(this, datePickerListener, 		calendarx.get(Calendar.YEAR), calendarx.get(Calendar.MONTH), calendarx.get(Calendar.DAY_OF_MONTH));

		// The first picker sets the bill date and the second the last payment date; both open on
		// today.
		Calendar cx2 = Calendar.getInstance(TimeZone.getDefault());		datePicker2 = new DatePickerDialog(this, datePickerListener2, 		cx2.get(Calendar.YEAR), cx2.get(Calendar.MONTH), cx2.get(Calendar.DAY_OF_MONTH));
		
	
	
		// zcommon.date1 must be yyyy-MM-dd text; index 0 is the year, 1 the month, 2 the day.
		String calend[] = zcommon.date1.split("-");
		BILLDAY			= Integer.parseInt(calend[2]);
		// Calendar.MONTH is zero-based, so a month part of 03 is stored here as 2.
		BILLMONTH		= Integer.parseInt(calend[1]) - 1;
		BILLYEAR		= Integer.parseInt(calend[0]);

		Calendar calendr = Calendar.getInstance();  
		calendr.set(Calendar.MONTH, BILLMONTH);
		calendr.set(Calendar.YEAR, BILLYEAR);
		calendr.set(Calendar.DAY_OF_MONTH, BILLDAY);

		DatePicker datePickr = datePicker.getDatePicker();
		  
		// Both pickers allow dates from zcommon.date1 to one year after it.
		datePicker.getDatePicker().setMinDate(calendr.getTimeInMillis());
		datePicker2.getDatePicker().setMinDate(calendr.getTimeInMillis());
		calendr.add(Calendar.YEAR, 1);  
		datePicker.getDatePicker().setMaxDate(calendr.getTimeInMillis());
		datePicker2.getDatePicker().setMaxDate(calendr.getTimeInMillis());
	    
		
		btndatex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// With cancelable false the back key does not close the picker.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception ex) {
				}
			}
		});	 
		
		
//////////////////////////////////////////////////////////////////////////////////////////////////
		Button btndelete	= (Button) findViewById(R.id.btndelete);
		// Deletes every row of the bill chosen in spserial after a yes or no confirmation.
		btndelete.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno	= new Dialog(billautoasassignedchecked.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes	= (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						// The placeholder is the first spinner entry and is not a bill number, so
						// it is rejected before any SQL runs.
						if (spserial.getSelectedItem().toString().equalsIgnoreCase("Select Bill No")) {
							Toast.makeText(getApplicationContext(), "Select Bill Number", Toast.LENGTH_LONG).show();
						} else {
							deletedataaspersn(spserial.getSelectedItem().toString());
							// Refreshes the three bill spinners so the deleted number disappears.
							getbillsn();
						}
					}
				});
				Button btnno	= (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		Button btnlastdate	= (Button) findViewById(R.id.btnlastdate);
		btnlastdate.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				try {
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				} catch (Exception ex) {
				}
			}
		});

		Button btnsavedata	= (Button) findViewById(R.id.btnsavedata);

		btnsavedata.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				dialogyesno	= new Dialog(billautoasassignedchecked.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm ?");
				TextView txt	= (TextView) dialogyesno.findViewById(R.id.txt);
				txt.setText("Confirm Bill For All members as Charges selected ?");
				dialogyesno.show();
				Button btnyes	= (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						// One pass per member number; a member who already has a bill for the
						// chosen month and year is skipped.
						for (int i = 0; i < results.size(); i++) {
							String memberno = results.get(i);
							try {
								// Read again for each member, so the rows inserted for the
								// previous member raise it: if the highest bill is 41, this member
								// gets 42 and the next gets 43. A skipped member uses no number.
								SN		= getlastbillnumber();
								// Member numbers must be integer text, or parseInt throws, which
								// the SQLite catch below does not handle.
								String bally	= isbillmadethismonth(Integer.parseInt(memberno));
								
								if (bally.equalsIgnoreCase("false")) {
									// An SQLite error for one member is swallowed by the catch
									// below, and the loop goes on with the next member.
									getdetailsaspercursor(memberno);
								}
							
								
							} catch (SQLiteException e) {
							}
						}

						dialogok	= new Dialog(billautoasassignedchecked.this);
						dialogok.setContentView(R.layout.dialogok);
						dialogok.setTitle("Infomation");
						TextView txt	= (TextView) dialogok.findViewById(R.id.txt);
						txt.setText("Bill Made for all Members");
						// Reloads the bill spinners so the new bill numbers show before the
						// message does.
						getbillsn();

						dialogok.show();
						Button btnok	= (Button) dialogok.findViewById(R.id.btnok);
						btnok.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								dialogok.dismiss();
							}
						});
					}
				});
				Button btnno	= (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		
		
		
		// Deletes the bill selected in spserial after confirmation, then refreshes the spinners.
		Button btndelx	= (Button) findViewById(R.id.btndelx);
		btndelx.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialogyesno	= new Dialog(billautoasassignedchecked.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				TextView txt		= (TextView) dialogyesno.findViewById(R.id.txt);
				txt.setText("Confirm Delete Bill");
				dialogyesno.show();
				Button btnyes	= (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						deletedataaspersn(spserial.getSelectedItem().toString());
						getbillsn();
					}
				});
				Button btnno	= (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		
		Button btnfromto	= (Button) findViewById(R.id.btnfromto);
		btnfromto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialogyesno	= new Dialog(billautoasassignedchecked.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				TextView txt		= (TextView) dialogyesno.findViewById(R.id.txt);
				txt.setText("Confirm Delete All Bills");
				dialogyesno.show();
				Button btnyes	= (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						// The range is inclusive at both ends: from 3 to 5 removes bills 3, 4 and
						// 5; if from is above to, nothing matches.
						String fromx	= String.valueOf(spbillfrom.getSelectedItem());
						String tox	= String.valueOf(spto.getSelectedItem());
						deletefromto(fromx,tox);
						getbillsn();
					}
				});
				Button btnno	= (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		
	}

	@Override
	protected void onDestroy() {
		if (sampleDB != null) {
			sampleDB.close();
		}
		super.onDestroy();
	}

	/**
	 * Fills results and spmemberno the same way as fillmembersn, but a selection here writes bills
	 * for that member through getdetailsaspercursor.
	 */
	public void getiddata() {
		results.clear();
		spmemberno = (Spinner) findViewById(R.id.spmemberno);
		results.clear();
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spmemberno.setAdapter(adapter);
			c.close();
		} catch (SQLiteException e) {
			txtinfo	.setText(e.getMessage());
		}

		spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				String idx	= String.valueOf(spmemberno.getSelectedItem());
				// != compares String references, not text; getdetailsaspercursor runs unless the
				// selected object is that same interned literal.
				if (idx != "Select Reg No Of Member") {
					getdetailsaspercursor(idx);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Loads one member's details into the shared fields, then inserts one bill row for each ticked
	 * charge through adddata. SN must already hold the bill number to use.
	 */
	public void getdetailsaspercursor(String idx) {

	try {
		// idx is joined into the SQL unquoted, so it must be a numeric member number.
		c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = " + idx, null);
		c.moveToFirst();
		// If no member matches, the member fields keep the values from the previous member.
		if (c.getCount() > 0) {
			MEMBERNUMBER	= c.getInt(0);
			MEMBERNAME	= c.getString(1);
			WING	= c.getString(2);
			FLATNUMBER	= c.getString(3);
			c.close();
		}
	} catch (SQLiteException e) {
		Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
	}

	cnt = 0;
	Integer tickcount = 0;
	// The list adapter was built from arraycharge, so this count equals its size at load time.
	Integer lstcount = lst.getCount();
	for (int i = 0; i < lstcount; i++) {
		// Ticks reach these items because the adapter's checkboxes hold the same chargeliststatic
		// objects.
		chargeliststatic item	= arraycharge.get(i);
		if (item.isSelected()) {
			tickcount++;
		}
	}
	// Two passes: the first counts ticks to size the array, the second fills it. With 5 charges
	// and 2 ticked, charges has length 2 and cnt ends at 2.
	charges = new String[tickcount];
	int arnum = 0;
	for (int i = 0; i < lstcount; i++) {
		chargeliststatic item	= arraycharge.get(i);
		String name	= item.getName().toString();
		if (item.isSelected()) {
			charges[arnum] = name;
			arnum++;
			cnt++;
		}
	}

	// Each pass sets FEETYPE and FEEAMOUNT before adddata reads them; only the first pass for a
	// bill adds the PREVIOUS BALANCE row, because later passes find it already present.
	for (Integer i = 0; i < cnt; i++) {
		FEETYPE	= charges[i];
		getamountaspercharges(FEETYPE);
		adddata();
	}
}
	
	/**
	 * Puts the VALUEofCHARGES of the named charge type into FEEAMOUNT. With no match, FEEAMOUNT
	 * keeps its last value; non-numeric text throws NumberFormatException, which is not caught
	 * here.
	 */
	public void getamountaspercharges(String chargetype) {
		try {
			Cursor c = sampleDB.rawQuery("SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = ?", new String[] { chargetype });
			c.moveToFirst();
			if (c.getCount() > 0) {
				FEEAMOUNT	= Double.parseDouble(c.getString(0));
				c.close();
			}
		} catch (SQLiteException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * getpreviousbalance must run before this insert. It shares DATEX, LASTDATE, REMARK and the
	 * member fields with this method. DATEX, LASTDATE and REMARK are read again from the screen after
	 * it returns; the member fields are written as it leaves them.
	 */
	public void adddata() {
		
		DATEX	= txtdate.getText().toString();
		BILLSERIALNUMBER	= 0;
		String calend[] = DATEX.split("-");
		// One-based month from the yyyy-MM-dd text, matching what isbillmadethismonth queries.
		BILLMONTH	= Integer.parseInt(calend[1]);
		BILLYEAR		= Integer.parseInt(calend[0]);
		LASTDATE	= txtlastdate.getText().toString();
		REMARK	= txtremark.getText().toString();
		
		
		// Reset so a balance from an earlier member does not carry over.
		balancex = 0.000;
		getpreviousbalance("Member", DATEX, SN, MEMBERNUMBER);
		DATEX	= txtdate.getText().toString();
		LASTDATE	= txtlastdate.getText().toString();
		REMARK	= txtremark.getText().toString();

		try {

			// Fifteen positional values with no column list, so their order must match billtable's
			// column order: SN, DATEX, BILLSERIALNUMBER, BILLMONTH, BILLYEAR, member fields,
			// FEETYPE, FEEAMOUNT, DUEAMOUNT, LATEFEE, LASTDATE, REMARK.
			String insertstring = "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";

			
			// The serial is computed at insert time, so it comes after the PREVIOUS BALANCE and
			// LATE CHARGE rows just added to the same bill.
			sampleDB.execSQL("INSERT INTO billtable" + " Values (" + insertstring + ");", new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, FEETYPE, FEEAMOUNT, DUEAMOUNT, LATEFEE, LASTDATE, REMARK });
	
				
		} catch (SQLiteException e) {
			txtinfo	.setText(e.getMessage().toString());
			Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();

		}

	}


	/**
	 * Returns the next line serial within a bill: if bill 42's highest serial is 3, the result is
	 * 4.
	 */
	public Integer getlastserail(Integer billnumber) {
		Integer i	= 1;
		String query = "SELECT MAX(BILLSERIALNUMBER) FROM billtable where SN = " + billnumber;
		Cursor cursor = sampleDB.rawQuery(query, null);

		if (cursor != null) {
			cursor.moveToFirst();
			i = cursor.getInt(0);
			cursor.close();
			i++;
		}
		return i;
	}
	/**
	 * Returns one more than the highest bill number in billtable, e.g. 42 when the highest is 41.
	 */
	public Integer getlastbillnumber() {
		Integer i	= 1;
		String query = "SELECT MAX(SN) FROM billtable";
		Cursor cursor = sampleDB.rawQuery(query, null);
		if (cursor != null) {
			cursor.moveToFirst();
			i = cursor.getInt(0);
			cursor.close();
			i++;
		}
		return i;
	}
	
	
	/**
	 * Fills results, the list the save loop bills, and spmemberno; choosing a member shows their
	 * name, wing and flat through getemberdetail, without writing anything.
	 */
	public void fillmembersn() {
		results.clear();
		spmemberno = (Spinner) findViewById(R.id.spmemberno);
		results.clear();
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spmemberno.setAdapter(adapter);
			c.close();
			spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View v,
						int position, long id) {
					String idx	= String.valueOf(spmemberno.getSelectedItem());
					getemberdetail(idx);
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

		} catch (SQLiteException e) {
			txtinfo	.setText(e.getMessage());
		}
	}

	/**
	 * Rebuilds the bill-number list from billtable and attaches it to all three bill spinners.
	 */
	public void getbillsn() {
		arraybillnumber	.clear();
		arraybillnumber	.add("Select Bill No");
		try {
			Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						arraybillnumber	.add(firstName);
					} while (c.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, arraybillnumber);
			// One adapter is shared by all three spinners, so they always list the same entries.
			spserial.setAdapter(adapter);
			spbillfrom.setAdapter(adapter);
			spto.setAdapter(adapter);
			
			c.close();
			spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View v,
						int position, long id) {
					String idx	= String.valueOf(spserial.getSelectedItem());
					if (idx != "Bill No") {
						Bundle b = new Bundle();

						// String != compares references; the placeholder entry is the same
						// interned literal added above, so choosing it does not open the detail
						// screen.
						if (spserial.getSelectedItem().toString() != "Select Bill No") {
							b.putString("SN", spserial.getSelectedItem().toString().toString());
							Intent intObj = new Intent(billautoasassignedchecked.this, billdetail.class);
							intObj.putExtras(b);
							// Any real bill number opens billdetail with the number as the "SN"
							// extra.
							startActivity(intObj);
						}
					}
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

		} catch (SQLiteException e) {
			txtinfo	.setText(e.getMessage());
		}
	}

	
	/**
	 * Removes every row of billtable, then reports it in a dialog.
	 */
	public void deletedata() {
		try {
			String updatestring = "delete from billtable";
			sampleDB.execSQL(updatestring);
			 dialogok	= new Dialog(billautoasassignedchecked.this);
				dialogok.setContentView(R.layout.dialogok);
				dialogok.setTitle("Infomation");
				TextView txt	= (TextView) dialogok.findViewById(R.id.txt);
				txt.setText("All Bill Deleted");
				dialogok.show();
				Button btnok	= (Button) dialogok.findViewById(R.id.btnok);
				btnok.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogok.dismiss();
					}
				});
		} catch (SQLiteException e) {
			txtinfo.setText("Not Deleted");
		}
	}
	public void	deletefromto(String billfrom,String billto) {
		try {
			// Values are joined unquoted, so SN is compared as a number and both ends are
			// included.
			String updatestring = "delete from billtable where SN >= " + billfrom + " and SN <= " + billto;
			sampleDB.execSQL(updatestring);
			dialogok = new Dialog	( billautoasassignedchecked.this);
			dialogok.setContentView(R.layout.dialogok);
			dialogok.setTitle("Infomation");
			TextView txt	= (TextView) dialogok	.findViewById(R.id.txt);
			txt.setText("Bill Deleted from " + billfrom + " To " + billto);
			dialogok.show();
			Button btnok = (Button) dialogok	.findViewById(R.id.btnok);
			btnok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialogok.dismiss();
				}
			});
		} catch (SQLiteException e) {
			txtinfo.setText("Not Deleted");
		}
	}
	
	/**
	 * Returns the text "true" if the member already has any billtable row for the month and year
	 * of the bill date, else "false". It also sets BILLMONTH and BILLYEAR as a side effect.
	 */
	public String isbillmadethismonth(Integer membernumber) {
		String	resultx = "false";

		
		String calend[] = txtdate.getText().toString().split("-");
		BILLMONTH	= Integer.parseInt(calend[1]);
		BILLYEAR		= Integer.parseInt(calend[0]);
		String query = "SELECT SN FROM billtable where BILLMONTH = " + BILLMONTH + " and BILLYEAR = " + BILLYEAR + " and MEMBERNUMBER = " + membernumber;
		Cursor cursor = sampleDB.rawQuery(query, null);
		if (cursor != null) {
			cursor	.moveToFirst();
			if (cursor.getCount() > 0) {
				resultx = "true";
			} else {
				resultx = "false";
			}
			cursor.close();
		}
		return resultx;
		
				
	}


	/**
	 * Shows the member's name, wing and flat on three lines; the other columns selected are not
	 * read.
	 */
	public void getemberdetail(String idx) {
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel " + " FROM member   where SN = " + idx, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				TextView txt	= (TextView) findViewById(R.id.txt);
				txt	.setText(c	.getString(1) + "\n" + c.getString(2) + "\n" + c.getString(3));
				c.close();
			}
		} catch (SQLiteException e) {
			Toast.makeText	(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Works out what the member owes from their previous bill and records it on the new bill.
	 * previousbillnumber is the highest bill SN dated from zcommon.date1 up to, but not on,
	 * presentbilldate. The method then reads that bill's total, date and last date, sums payments
	 * in time and after the last date, and writes PREVIOUS BALANCE and LATE CHARGE rows once per
	 * bill.
	 */
	public void getpreviousbalance(String Grp, String presentbilldate, Integer billnumber, Integer membernumber) {
	
		Integer previousbillnumber	= 0;
		try {
			// yyyy-MM-dd strings sort in date order, so text comparison works; the strict < keeps
			// rows dated on the present bill date out.
			String query	= "SELECT max(SN) FROM billtable where MEMBERNUMBER = " + membernumber + " and DATEX >= '" + zcommon.date1 + "' and DATEX < '" + presentbilldate + "'";
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					previousbillnumber	= c.getInt(0);
					c.close();
				}
			}
		} catch (SQLiteException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			// The total includes the previous bill's own PREVIOUS BALANCE and LATE CHARGE rows,
			// since they share its SN, so unpaid amounts roll forward.
			Cursor c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + previousbillnumber + " And MEMBERNUMBER = " + membernumber, null);
			if (c != null) {
				if (c.moveToFirst()) {
					// Sums are read with getDouble, so fractions are kept.
					totalamountofbill	= c.getDouble(0);
					c.close();
				}
			}
		} catch (SQLiteException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			Cursor c = sampleDB.rawQuery("SELECT DATEX FROM billtable where SN = " + previousbillnumber, null);
			if (c != null) {
				if (c.moveToFirst()) {
					// Replaces DATEX with the previous bill's date, which bounds the payment sums
					// below. If no row matches, the value set by adddata from the screen stays.
					DATEX	= c.getString(0);
					c.close();
				}
			}
		} catch (SQLiteException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			Cursor c = sampleDB.rawQuery("SELECT LASTDATE FROM billtable where SN = " + previousbillnumber, null);
			if (c != null) {
				if (c.moveToFirst()) {
					LASTDATE	= c.getString(0);
					c.close();
				}
			}
		} catch (SQLiteException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			// Payments under the given group whose Namex equals the member number, dated from the
			// previous bill date to its last date, inclusive.
			Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where " +
						"Grp  = '" + Grp + "' " +
					"  and Namex = " + membernumber + 
					" and Remark_Date >= '" + DATEX + "' " +
					"and Remark_Date <= '" + LASTDATE + "'" 
					, null);
			if (c != null) {
				if (c.moveToFirst()) {
					totalpaid	= c.getDouble(0);
					c.close();
				}
			}
		} catch (SQLiteException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		// Payments after the last date up to the present bill date. A payment dated exactly on
		// LASTDATE is counted only in the first sum.
		try {
			// The upper bound uses the presentbilldate parameter, because DATEX now holds the
			// previous bill's date.
			Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable  " +
					"where " +
					"Grp  = '" + Grp + "' " +
					"  and Namex = " + membernumber + 
					" and Remark_Date > '" + LASTDATE + "' " +
					"and Remark_Date <= '" + presentbilldate + "'" 					
					, null);
			if (c != null) {
				if (c.moveToFirst()) {
					totalpaidafterlastdate	= c.getDouble(0);
					c.close();
				}
			}
		} catch (SQLiteException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		// A negative difference means more was paid after the last date than before it. A flat 100
		// applies only then, and only if the bill exceeds what was paid in time. If the difference
		// is negative and the bill is covered, lateamount is 0.
		differenceamount	= totalpaid - totalpaidafterlastdate;
		if (differenceamount < 0.000) {
			if (totalamountofbill > totalpaid) {
				lateamount	= 100.000;
			} else {
				lateamount	= 0.000;
			}
		} else {
			lateamount	= 0.000;
		}

		// Both payment sums reduce the balance: in the example above, 1000 - 400 - 700 = -100,
		// which is recorded as a credit.
		balancex = totalamountofbill - totalpaid - totalpaidafterlastdate;

		// Only the first charge of a bill gets here with "false"; later charges find the PREVIOUS
		// BALANCE row and just set msg.
		if ( confirmpreviousadvanceentered( billnumber).equalsIgnoreCase("false") ) {
			addpreviousdata(billnumber,membernumber);
			// addpreviousdata adds a late charge when balancex is above zero and lateamount is not,
			// so one bill receives at most one LATE CHARGE row.
			if (lateamount > 0.000) {
				// lateamount only chooses this branch; the amount inserted is read from the
				// penalty table by addlatecharge.
				addlatecharge(billnumber,membernumber);
			}
		} else {
			msg	= "True";
		}
	}
	
	/**
	 * Returns "true" if the bill already has a PREVIOUS BALANCE row, else "false".
	 */
	public String confirmpreviousadvanceentered(Integer billnumber) {
		String foundx = "false";
          c = sampleDB.rawQuery("SELECT SN, FEETYPE FROM billtable   where SN = " + billnumber + " and FEETYPE = 'PREVIOUS BALANCE'", null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				c.close();
				foundx = "true";
			} else {
				c.close();
			}
			return foundx;
	}
	
	
	/**
	 * Inserts the PREVIOUS BALANCE row for the bill with balancex as its amount, negative when the
	 * member paid more than was billed.
	 */
	public void addpreviousdata(Integer billnumber,Integer membernumber) {

		SN	= billnumber;
		
		DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0;
		String calend[] = DATEX.split("-");
		BILLMONTH = Integer.parseInt(calend[1]);
		BILLYEAR = Integer.parseInt(calend[0]);
		LASTDATE = txtlastdate.getText().toString();
		REMARK = txtremark.getText().toString();
		MEMBERNUMBER = membernumber;

		// Reloads name, wing and flat from member, so the row carries current details even if the
		// shared fields were changed.
		findmemberdetails(MEMBERNUMBER);

		DUEAMOUNT = Double.parseDouble("0");
		LATEFEE = Double.parseDouble("0");
		REMARK = "Previous Balance";
		try {
			// FEETYPE is a literal in the tenth position, so the array has fourteen values;
			// balancex takes the FEEAMOUNT slot.
			String insertstring = "?,?,?,?,?,?,?,?,?,'PREVIOUS BALANCE',?,?,?,?,?";
			sampleDB.execSQL("INSERT INTO billtable" + " Values (" + insertstring + ");", new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK });
			// Clearing REMARK also reaches the caller. adddata reads the typed remark again before
			// its own insert.
			REMARK = "";
			// Example: bill 1000, 300 paid in time, nothing after. lateamount is 0 and the balance
			// is 700, so the late charge is added here.
			if (balancex > 0.000 && lateamount <= 0.000) {
				addlatecharge(SN, MEMBERNUMBER);
			}

			} catch (SQLiteException e) {
				txtinfo	.setText(e.getMessage().toString());
				Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
			}
		}

		/**
		 * Inserts one LATE CHARGE row for the bill, using the value from the penalty table as its
		 * amount.
		 */
		public void addlatecharge(Integer billnumber,Integer membernumber) {
		SN	= billnumber;
		DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0;
		String calend[] = DATEX.split("-");
		BILLMONTH = Integer.parseInt(calend[1]);
		BILLYEAR = Integer.parseInt(calend[0]);
		LASTDATE = txtlastdate.getText().toString();
		REMARK = txtremark.getText().toString();
		MEMBERNUMBER = membernumber;
		findmemberdetails(MEMBERNUMBER);

			// No WHERE clause: the first penalty row is used, read with getInt so any fraction is
			// dropped; with no row the amount is 0.
			c = sampleDB.rawQuery("SELECT VALUEofCHARGES FROM penalty", null);
			balancex = 0.000;
			c.moveToFirst();
			if (c.getCount() > 0) {
				// This overwrites balancex, so after the call it holds the penalty, not the
				// carried balance.
				balancex = (double)( c.getInt(0));
				c.close();
			} else {
				balancex = 0.000;
				c.close();
			}
		DUEAMOUNT = Double.parseDouble("0");
		LATEFEE = Double.parseDouble("0");
		REMARK = "Late Charge";
		try {
			// Same positional layout as the PREVIOUS BALANCE insert, with 'LATE CHARGE' as
			// FEETYPE.
			String insertstring = "?,?,?,?,?,?,?,?,?,'LATE CHARGE',?,?,?,?,?";
			sampleDB.execSQL("INSERT INTO billtable" + " Values (" + insertstring + ");", new Object[] { SN, DATEX, getlastserail(SN), BILLMONTH, BILLYEAR, MEMBERNUMBER, MEMBERNAME, WING, FLATNUMBER, balancex, DUEAMOUNT, LATEFEE, LASTDATE, REMARK });
				REMARK = "";
	    } catch (SQLiteException e) {
		txtinfo	.setText(e.getMessage().toString());
		Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}

	}

	/////////////////////////////////////////
	private void displayListView() {

		// The value column is passed first and the type column second, in the order getdatalist
		// hands them to each chargeliststatic.
		String onecol = "VALUEofCHARGES";
		String twocol = "TYPEOFCHARGES";
		getdatalist(onecol, twocol);

		dataAdapter	= new MyCustomAdapter( this, R.layout.chargelist_info, arraycharge);

		ListView listView	= (ListView) findViewById(R.id.lst);
		listView.setAdapter(dataAdapter);
		// Reads the clicked item but changes nothing; ticks are recorded by the checkbox listener
		// in the adapter.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick( AdapterView<?> parent, final View view, int position, long id) {

				chargeliststatic charge	= (chargeliststatic) parent.getItemAtPosition(position);
			}
		});
	}

	/**
	 * Shows each charge as a checkbox with its code in brackets beside it; ticking one updates
	 * that charge's selected flag.
	 */
	private class MyCustomAdapter extends ArrayAdapter<chargeliststatic> {

		private ArrayList<chargeliststatic> arraycharge;

		public MyCustomAdapter( Context context, int textViewResourceId, ArrayList<chargeliststatic> arraycharge) {
			super(context, textViewResourceId, arraycharge);
			// Copies the references, not the items, so flags set through this list are seen in the
			// activity's arraycharge.
			this.arraycharge	= new ArrayList<chargeliststatic>();
			this.arraycharge	.addAll(arraycharge);
		}

		private class ViewHolder {
			TextView code;
			CheckBox name;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
				Log.v("ConvertView", String.valueOf(position));
				// Inflates only when no recycled row is given; the holder keeps the looked-up
				// views so reused rows skip findViewById.
				if (convertView == null) {
					LayoutInflater vi	= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView	= vi.inflate(R.layout.chargelist_info, null);
					holder	= new ViewHolder();
					holder.code	= (TextView) convertView.findViewById(R.id.code);
					holder.name	= (CheckBox) convertView.findViewById(R.id.checkBox1);
					convertView	.setTag(holder);
					// Set once per inflated row; it reads the charge from the checkbox tag, so a
					// recycled row updates the item it currently shows.
					holder.name	.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							CheckBox cb	= (CheckBox) v;
							chargeliststatic charge	= (chargeliststatic) cb.getTag();
							charge			.setSelected(cb.isChecked());
						}
					});
				} else {
					holder	= (ViewHolder) convertView.getTag();
				}

				chargeliststatic charge			= arraycharge	.get(position);
				holder.code			.setText(" (" + charge.getCode() + ")");
				holder.name			.setText(charge.getName());
				// setChecked does not fire the click listener, so showing the stored state does
				// not change the selection.
				holder.name			.setChecked(charge.isSelected());
				holder.name			.setTag(charge);

			
				return convertView;

			}

		}

		/**
		 * Counts the charge rows, shows the count in the title, then reads value and type sorted
		 * by type and appends one unticked item per row to arraycharge.
		 */
		public void getdatalist(String onecol, String twocol) {
			Integer cnt	= 0;
			// Opens the database if this runs before onCreate has opened it.
			if (sampleDB == null) {
				sampleDB	= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			}
			String query = "SELECT count( " + onecol + " ) FROM charges";
			Cursor cursor = sampleDB.rawQuery(query, null);
			if (cursor != null) {
				cursor.moveToFirst();
				cnt = cursor	.getInt(0);
				cursor.close();

				setTitle("Total Charges"+"  " + cnt.toString());
			}

			firstcolumn = new String[cnt];
			secondcolumn = new String[cnt];
			try {
				cursor = sampleDB.rawQuery("SELECT " + onecol + "," + twocol + "  FROM " + tableName + " order by " + twocol + "  asc", null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						// Loops by the earlier count, so the array sizes and the rows read stay in
						// step.
						for (Integer i = 0; i < cnt; i++) {
							firstcolumn[i] = cursor.getString((cursor.getColumnIndex(onecol)));
							secondcolumn[i] = cursor.getString((cursor.getColumnIndex(twocol)));
							chargeliststatic item	= new chargeliststatic(firstcolumn[i], secondcolumn[i], false);
							arraycharge	.add(item);
							cursor.moveToNext();
						}
					}
					cursor.close();
				}
			} catch (SQLiteException e) {
				txtinfo	.setText(e.getMessage());
			}
		}
		
		/**
		 * Clears name, wing and flat first, so an unknown member number leaves them empty instead
		 * of holding the previous member's details.
		 */
		public void findmemberdetails(Integer membernumber) {
			MEMBERNAME	= "";
			WING	= "";
			FLATNUMBER	= "";
			c = sampleDB	.rawQuery("SELECT SN,  Namex,wing, acco FROM member   where SN = " + membernumber, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				MEMBERNUMBER	= c.getInt(0);
				MEMBERNAME	= c.getString(1);
				WING	= c.getString(2);
				FLATNUMBER	= c.getString(3);
				c.close();
			}
		}
		
		
		
		public void deletedataaspersn(String idx) {
			try {
				// SQLite table names ignore case, so Billtable names the same table as billtable.
				String updatestring = "delete from Billtable where SN = " + idx;
				sampleDB	.execSQL(updatestring);
				
				Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();

			} catch (SQLiteException e) {
				txtinfo.setText("Not Deleted");
			}
		}		
		
			
		/**
		 * Sets the bill date: shows it as yyyy-MM-dd, and its short month name and year in their
		 * own fields.
		 */
		private DatePickerDialog.OnDateSetListener datePickerListener	= new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			// Show selected date
			TextView txtdate 	= (TextView) findViewById(R.id.txtdate);
			// Built as M/d/yyyy because that form can be parsed by Date.parse; the month is made
			// one-based first.
			txtdate.setText(new StringBuilder().append(month1).append("/").append(day1).append("/").append(year1));
			String datex	= txtdate.getText().toString();

			SimpleDateFormat formatter = 	new SimpleDateFormat("yyyy-MM-dd"); 
            // Reformatted to yyyy-MM-dd, which the split("-") calls and the SQL date comparisons
            // expect.
            String formatted    = formatter.format(java.sql.Date.parse(datex));

			txtdate.setText(formatted);
			TextView txtbillmonth 	= (TextView) findViewById(R.id.txtbillmonth);
			// MMM gives the short month name in the default locale.
			formatter = 	new SimpleDateFormat("MMM"); 
            formatted    = formatter.format(java.sql.Date.parse(datex));
			txtbillmonth.setText(formatted);
			TextView txtyear 	= (TextView) findViewById(R.id.txtyear);
			formatter = 	new SimpleDateFormat("yyyy"); 
            formatted    = formatter.format(java.sql.Date.parse(datex));
			txtyear.setText(formatted);
			
		}
	};
	 
	/**
	 * Sets only the last payment date, in the same yyyy-MM-dd form as the bill date.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2	= new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view,int selectedYear, int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			// Show selected date
			TextView txtlastdate = (TextView) findViewById(R.id.txtlastdate);
			txtlastdate.setText(new StringBuilder().append(month1).append( "/").append(day1).append("/").append(year1));

			String datex	= txtlastdate.getText().toString();

			SimpleDateFormat formatter = 	new SimpleDateFormat("yyyy-MM-dd"); 
            String formatted    = formatter.format(java.sql.Date.parse(datex));

			txtlastdate.setText(formatted);
			
		}
	};
	 
				

}
