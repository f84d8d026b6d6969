/*
 * Records bank entries, meaning receipts and expenditures, in the bank table of a local SQLite
 * database, which is opened in onCreate and closed in onDestroy. Picking a group fills the ID
 * spinner. Member loads IDs from member, and Non Member loads IDs from nonmember plus expenditure
 * names from expenditure. Choosing a member loads that member's bill numbers, and choosing a
 * numeric bill fills the amount with the bill's fee total. Saving inserts one row with the next
 * serial, negates expenditure amounts, and can text the person's phone. The serial spinner lists
 * saved rows to view or delete. Many methods rebind the same spinners, so the last binding wins.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class entrybank extends Activity {
	/**
	 * Most queries build the table name from this constant, but gettxid and deletedata spell the
	 * table name out, so they must change with it.
	 */
	private static final String tableName = "bank";
	EditText txtremark;
	EditText txtamountedit;
	EditText txtchno;
	TextView txtwelcome;
	TextView txtinfo;
	TextView txtdate;
	TextView txtbillno;
	TextView textdetail;
	Spinner spgroup;
	Spinner spby;
	CheckBox chk;
	RadioButton radioreceive;
	RadioButton radioexpenditure;
	Spinner spbillnum;
	int positionofcursor;
	/**
	 * Holds the serial that adddata most recently gave a new row. It is set from getlastid just
	 * before each insert.
	 */
	public static Integer SN = 0;

	/**
	 * These static COL_ fields carry the values of the entry being saved. adddata overwrites them
	 * on every save and getamountaspercharges also writes COL_AMOUNT, so they hold whatever was
	 * set last, shared by every instance of this screen.
	 */
	public static String COL_GROUP = "Grp";
	public static String COL_MEMBERID = "Name";
	/**
	 * Starts as "0", the same value adddata stores when the bill spinner is left on its "Bill No"
	 * placeholder.
	 */
	public static String COL_VIDEBILLNUMBER = "0";
	public static String COL_BY = "by_";
	public static String COL_CHNO = "Ch_No";
	public static String COL_REMARKDATE = "Remark_Date";
	public static String COL_AMOUNT = "Amount";
	/**
	 * Set by deletedata from the bank row's txid, read before that row is removed.
	 */
	public static Integer COL_TXID = 0;
	public static String COL_REMARK = "Remark";
	Spinner spid;
	Spinner spserial;
	Button btndatex;
	Button btnsavedata;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	Dialog dialogyesno;
	Dialog dialog;
	SQLiteDatabase mDb;
	/**
	 * Database name taken from zcommon.commondatabase. Every query in this screen runs through
	 * sampleDB opened on it.
	 */
	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	/**
	 * Fee total of the last bill picked in the spinner that getiddata binds. It is reset to 0 when
	 * the pick is not a number.
	 */
	Double total = 0.00;
	/**
	 * Backing lists for the spinners. Each filler method clears its list, adds a placeholder first
	 * (except arrayexpenditure), then appends query results. results is shared by getidmembernum,
	 * getidnonmembernum and getdataaspermember.
	 */
	ArrayList<String> snarray = new ArrayList<String>();
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> arraydata = new ArrayList<String>();
	ArrayList<String> groupx = new ArrayList<String>();
	ArrayList<String> biiarray = new ArrayList<String>();
	ArrayList<String> arraybillnumber = new ArrayList<String>();
	ArrayList<String> arrayserialnumber = new ArrayList<String>();
	ArrayList<String> arrayexpenditure = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must define every id looked up below, since each lookup is cast and used
		// without a null check.
		setContentView(R.layout.entrybank);
		/* open the database */
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		btndatex = (Button) this.findViewById(R.id.btndatex);
		btnsavedata = (Button) this.findViewById(R.id.btnsavedata);
		spbillnum = (Spinner) this.findViewById(R.id.spbillnum);
		spby = (Spinner) this.findViewById(R.id.spby);
		spid = (Spinner) this.findViewById(R.id.spid);
		spgroup = (Spinner) this.findViewById(R.id.spgroup);
		spbillnum = (Spinner) this.findViewById(R.id.spbillnum);
		spserial = (Spinner) this.findViewById(R.id.spserial);
		txtremark = (EditText) this.findViewById(R.id.txtremark);
		txtamountedit = (EditText) this.findViewById(R.id.txtamountedit);
		txtchno = (EditText) this.findViewById(R.id.txtchno);
		txtwelcome = (TextView) this.findViewById(R.id.txtwelcome);
		txtinfo = (TextView) this.findViewById(R.id.txtinfo);
		txtdate = (TextView) this.findViewById(R.id.txtdate);
		textdetail = (TextView) this.findViewById(R.id.textdetail);
		txtbillno = (TextView) this.findViewById(R.id.txtbillno);
		radioreceive = (RadioButton) this.findViewById(R.id.radioreceive);
		radioexpenditure = (RadioButton) this.findViewById(R.id.radioexpenditure);
		chk = (CheckBox) this.findViewById(R.id.chk);

		// Defaults the date field to today in the same year-month-day form that adddata stores and
		// the date picker writes back.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate.setText(formattedDate);

		// Payment modes come from the byx array resource. The chosen text is stored in by_ and
		// quoted in the SMS text.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(this, R.array.byx,
				android.R.layout.simple_spinner_item);
		// Specify the layout to use when the list of choices appears
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner
		spby.setAdapter(adapterms);

		// getgroup binds the group spinner, whose selection listener fills spid and spbillnum.
		// filltransactionsn loads the list of saved serials.
		getgroup();
		filltransactionsn();
		/** Date Picker */
		// get the current date
		final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// Opens on today's date. Calendar.MONTH is zero-based, which matches the month argument
		// the dialog expects.
		final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

		Button btndatex = (Button) this.findViewById(R.id.btndatex);

		btndatex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// show the dialog
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e) {
				}

			}
		});

		Button btnsavedata = (Button) this.findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
					// A save goes through only while the highest serial is below
					// zcommon.commondatacount. With a cap of 50, a table whose top serial is 49
					// takes one more row, numbered 50, and then every save is refused.
					if (getdatacount() < zcommon.commondatacount) {
						adddata();
						// Reloads the serial spinner so the new row can be picked at once.
						filltransactionsn();
					} else {
						txtinfo.setText("Demo Over. Contact : sales@vendor.example");
						Toast.makeText(getApplicationContext(), "Demo Over. Contact : sales@vendor.example",
								Toast.LENGTH_LONG).show();
					}
				// Clears the detail text, which may describe a row selected before this action.
				textdetail.setText(null);
			}
		});

		Button btnall = (Button) this.findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intObj = new Intent(entrybank.this, allbank.class);
				startActivity(intObj);
			}
		});

		Button btndelete = (Button) this.findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				((TextView) findViewById(R.id.txtinfo)).setText("");

				// A new dialog is built on every press, and its yes and no buttons are wired to
				// that instance only.
				dialogyesno = new Dialog(entrybank.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialogyesno.dismiss();
						// Deletes the serial currently picked. If the "Serial" placeholder is
						// picked, parseInt in deletedata throws NumberFormatException and the
						// screen shows "Not Deleted".
						deletedata(spserial.getSelectedItem().toString());
						filltransactionsn();
						textdetail.setText(null);
					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});

			}
		});

		Button button = (Button) this.findViewById(R.id.btndatex);
		spbillnum = (Spinner) this.findViewById(R.id.spbillnum);
		txtremark = (EditText) this.findViewById(R.id.txtremark);
		txtwelcome = (TextView) this.findViewById(R.id.txtwelcome);
		txtinfo = (TextView) this.findViewById(R.id.txtinfo);
		txtdate = (TextView) this.findViewById(R.id.txtdate);

		// getiddata binds spbillnum and its amount-filling listener. getgroup then rebinds the
		// group spinner, and the later adapters it puts on spbillnum keep that listener.
		try {
			getcount();
			getiddata();
			getgroup();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Closes the handle opened in onCreate only if it is still open.
		if (sampleDB != null && sampleDB.isOpen()) {
			sampleDB.close();
		}
		super.onDestroy();
	}

	/**
	 * The title shows the top serial, not a row count. After deleting a middle row, serials 1, 2
	 * and 5 still show 5.
	 */
	public void getcount() { // highest serial number in the table
		Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName, null);
		if (c != null) {
			c.moveToFirst();
			Integer i = c.getInt(0);
			setTitle("Total Data   " + i.toString());
			c.close();
		}
	}
	/**
	 * Same query as getcount, returned for the cap check on save. On an empty table Android reads
	 * the NULL maximum as 0, so saving is allowed.
	 */
	public Integer getdatacount() { // highest serial number in the table
		Integer i = null;
		Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			c.close();
		}
		return i;
	}

	/**
	 * Next serial is the top serial plus one, so an empty table gives 1. After deleting the top
	 * row its number is handed out again: with rows 1 to 4, deleting 4 makes the next serial 4.
	 */
	public Integer getlastid() {
		Integer i = 1;
		Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			i = i + 1;
			c.close();
		}
		return i;
	}

	/**
	 * Called from the member ID spinner with the picked SN. Only the first four selected columns
	 * reach txtinfo, joined by " : ".
	 */
	public void getdetailsofmember(String idx) { // details of member
		txtinfo.setText("");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel"
					+ "  FROM member   where SN = " + idx, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3));
			}
			c.close();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Finds a member by exact phone text and returns "SN : Namex : wing : acco". It returns null
	 * when no row matches or the query fails; errors are swallowed.
	 */
	public String getmemberdetailasperphone(String phonex) { // details of member
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN, Namex,wing, acco  FROM member   where PHONE = '" + phonex + "'",
					null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				String detail = c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3);
				c.close();
				return detail;
			}
			c.close();
		} catch (SQLiteException se) {
		}
		return null;
	}

	/**
	 * Nonmember counterpart of getmemberdetailasperphone, used for the text of the paid-out SMS.
	 */
	public String getnonmemberdetailasperphone(String phonex) { // details of non member
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN, Namex,wing, acco  FROM nonmember   where PHONE = '" + phonex + "'",
					null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				String detail = c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3);
				c.close();
				return detail;
			}
			c.close();
		} catch (SQLiteException se) {
		}
		return null;
	}

	/**
	 * Called from the nonmember ID spinner. It shows the same four fields as getdetailsofmember,
	 * taken from the nonmember table.
	 */
	public void getdetailsofnonmember(String idx) { // details of non member
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel"
					+ "  FROM nonmember   where SN = " + idx, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3));
			}
			c.close();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Fills textdetail with every stored column of one bank row. getdataaspermember's serial
	 * listener supplies the serial.
	 */
	public void getdetailsaspercursor(String idx) { // details
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from bank where SN = "
							+ idx,
					null);
			c.moveToFirst();
			String ph = "Serial " + c.getString(0) + " Group " + c.getString(1) + " Name " + c.getString(2)
					+ " Vide Bill No " + c.getString(3) + " By " + c.getString(4) + " Ch No " + c.getString(5)
					+ " Date " + c.getString(6) + " Amount " + c.getString(7) + " Remark " + c.getString(8);
			textdetail.setText(ph.toString());
			c.close();
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Saves the form as one bank row. Order matters: the serial is taken just before the insert,
	 * the SMS reads the amount and date from the form before those fields are cleared, and
	 * getcount refreshes the title afterwards.
	 */
	public void adddata() { // add data
		try {
			ArrayList<String> snarray = new ArrayList<String>();
			String name = spid.getSelectedItem().toString();
			if (name != null) {
				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String formattedDate = df.format(c.getTime());

				// Uses the date field unless it is empty, falling back to today in the same
				// format.
				if (txtdate.getText().toString() != "") {
					COL_REMARKDATE = txtdate.getText().toString();
				} else {
					COL_REMARKDATE = formattedDate;
				}
				// Serial comes from MAX(SN)+1 at save time, not from any value shown on screen.
				SN = getlastid();
				COL_GROUP = spgroup.getSelectedItem().toString();
				COL_MEMBERID = spid.getSelectedItem().toString();
				COL_BY = spby.getSelectedItem().toString();
				COL_CHNO = txtchno.getText().toString();
				// A blank cheque number is stored as "-".
				if (COL_CHNO.equalsIgnoreCase("")) {
					COL_CHNO = "-";
				}
				if (COL_CHNO.equalsIgnoreCase(null)) {
					COL_CHNO = "-";
				}
				COL_VIDEBILLNUMBER = spbillnum.getSelectedItem().toString();
				// The "Bill No" placeholder is stored as "0". For non-members, spbillnum holds
				// expenditure names, which are stored as they are.
				if (COL_VIDEBILLNUMBER.equalsIgnoreCase("Bill No")) {
					COL_VIDEBILLNUMBER = "0";
				}

				COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();
				COL_REMARK = txtremark.getText().toString().toUpperCase();

				if (radioexpenditure.isChecked()) {
					// Expenditure amounts are stored negative: x minus 2x is -x. For example 250
					// becomes 250 - 500 = -250.0, stored as "-250.0". Non-numeric input throws
					// NumberFormatException and ends in "Not Saved". Receipt amounts are not
					// parsed and are stored as typed.
					Double finalamount = Double.parseDouble(COL_AMOUNT) - (Double.parseDouble(COL_AMOUNT) * 2);
					COL_AMOUNT = finalamount.toString();
				}

				// values are bound, so quotes in the remark or cheque number cannot break the statement
				String[] insertvalues = { String.valueOf(SN), COL_GROUP, COL_MEMBERID, COL_VIDEBILLNUMBER, COL_BY,
						COL_CHNO, COL_REMARKDATE, COL_AMOUNT, COL_REMARK };

					// The insert runs only when both the group and the ID spinners have left their
					// placeholders, "Group" for the group and "Head" or "Reg No" for the ID.
					if (COL_GROUP != "Group") {
						if (COL_MEMBERID != "Head" && !COL_MEMBERID.equals("Reg No")) {
							sampleDB.execSQL("INSERT INTO " + tableName
									+ " (SN, Grp, Namex, videbillnumber, by_, Ch_No, Remark_Date, Amount, Remark) Values (?, ?, ?, ?, ?, ?, ?, ?, ?);",
									insertvalues);
							Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
							txtinfo.setText("Saved");

							// When the SMS box is ticked, the phone is looked up by the picked ID
							// in member or nonmember. Expenditures send the "Amount Paid to" text
							// and receipts send "Received with thanks". The message quotes the
							// amount field, which still holds the typed positive value because
							// clearing happens after this.
							if (chk.isChecked()) {
								if (radioexpenditure.isChecked()) {
									if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")) {
										sendreciptMessage(getmembermobilenumber(
												Integer.parseInt(spid.getSelectedItem().toString())));
									} else if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member")) {
										sendreciptMessage(getnonmembermobilenumber(
												Integer.parseInt(spid.getSelectedItem().toString())));
									}
								} else {
									if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")) {
										sendSMSMessage(getmembermobilenumber(
												Integer.parseInt(spid.getSelectedItem().toString())));
									} else if (spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member")) {
										sendSMSMessage(getnonmembermobilenumber(
												Integer.parseInt(spid.getSelectedItem().toString())));
									}
								}

							}

							/** to clear text */
							txtamountedit.setText(null);
							txtremark.setText(null);
						} else {
							Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();
					}
			}

			// Refreshes the title after every attempt, whether or not a row was inserted.
			getcount();
		} catch (SQLiteException se) {
			// Any SQLite error from the insert or a lookup ends here, and nothing is saved.
			txtinfo.setText("Not Saved");
		} catch (NumberFormatException ne) {
			txtinfo.setText("Not Saved");
		}
	}

	/**
	 * Removes one bank row and its linked transactiontable row. The txid must be read before the
	 * bank row is deleted, because afterwards gettxid would find nothing to read.
	 */
	public void deletedata(String idx) { // erase data
		try {
			COL_TXID = gettxid(Integer.parseInt(idx));
			String updatestring = "delete from bank where SN = " + idx;
			sampleDB.execSQL(updatestring);
			updatestring = "delete from transactiontable  where SN = " + COL_TXID;
			sampleDB.execSQL(updatestring);
			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
			txtamountedit.setText(null);
			txtremark.setText(null);
			// Refreshes the title, then getiddata rebinds spbillnum to the remaining bank serials.
			getcount();
			getiddata();
		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		} catch (NumberFormatException ne) {
			txtinfo.setText("Not Deleted");
		}
	}

	/**
	 * Fills spbillnum with "Bill No" plus every bank serial, and sets a listener that puts the
	 * picked bill's fee total into the amount field. For example, bill 7 with fee rows of 100 and
	 * 50 shows "150.0". That listener stays after getbillno or getexpenditurename swap the
	 * adapter.
	 */
	public void getiddata() {
		txtamountedit.setText("");
		spbillnum = (Spinner) this.findViewById(R.id.spbillnum);
		snarray.clear();
		snarray.add("Bill No");
		try {
			String selectstring;
			selectstring = "SELECT SN FROM " + tableName;
			Cursor c = sampleDB.rawQuery(selectstring, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						snarray.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
					snarray);
			spbillnum.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int idx, long id) {
				String position = String.valueOf(spbillnum.getSelectedItem());
				txtamountedit.setText("");
				if (position != "Bill No") {
					Integer i = 0;
					try {
						// Non-numeric picks, such as the placeholder or an expenditure name, fail
						// parseInt here. The amount field then stays empty, as cleared above, and
						// total drops to 0.
						i = Integer.parseInt(spbillnum.getSelectedItem().toString());
						total = gettotalamountofbill(i);
						txtamountedit.setText(total.toString());
					} catch (Exception el) {
						total = 0.00;
					}
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Binds the group spinner from the mem array. Member loads member serials into spid and bills
	 * for member number 0 into spbillnum. Non Member loads nonmember serials and expenditure
	 * names. Any other item leaves spid with no adapter, since it is cleared first.
	 */
	public void getgroup() {
		ArrayAdapter<CharSequence> adaptermsmem = ArrayAdapter.createFromResource(this, R.array.mem,
				android.R.layout.simple_spinner_item);
		adaptermsmem.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spgroup.setAdapter(adaptermsmem);
		spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int id, long arg3) {
				String position = String.valueOf(spgroup.getSelectedItem());
				arraydata.clear();
				spid.setAdapter(null);

				if (position.equalsIgnoreCase("Member")) {
					getidmembernum();
					txtbillno.setText("Vide Bill No");
					getbillno("0");
				} else if (position.equalsIgnoreCase("Non Member")) {
					getidnonmembernum();
					getexpenditurename();
					txtbillno.setText("Vide Expenditure");
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Lists the distinct bill serials billed to one member number, after a "Bill No" placeholder.
	 * Only the adapter is replaced, so the amount listener set by getiddata keeps working.
	 */
	public void getbillno(String membernum) {
		biiarray.clear();
		biiarray.add("Bill No");
		String selectstring;
		selectstring = "SELECT distinct(SN) FROM billtable where MEMBERNUMBER = " + membernum;
		Cursor c = sampleDB.rawQuery(selectstring, null);
		if (c != null) {
			if (c.getColumnCount() > 0) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						biiarray.add(firstName);
					} while (c.moveToNext());
				}
			}
			c.close();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, biiarray);
		spbillnum.setAdapter(adapter);
	}

	/**
	 * Binds spbillnum to every bank serial with a "Serial" placeholder. Its listener shows the
	 * full row through getdetailsaspercursor, replacing any earlier spbillnum listener.
	 */
	public void getdataaspermember() {
		spbillnum = (Spinner) this.findViewById(R.id.spbillnum);
		results.clear();
		results.add("Serial");
		try {
			String selectstring;
			selectstring = "SELECT SN FROM " + tableName;
			Cursor c = sampleDB.rawQuery(selectstring, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
			spbillnum.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int idx, long id) {
				String position = String.valueOf(spbillnum.getSelectedItem());
				if (position != "Serial") {
					getdetailsaspercursor(position);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

	}

	/**
	 * Lists member names of one GROUP_ value in spid, after a "Member ID" placeholder.
	 */
	public void getmemberid(String groupx) {
		spid = (Spinner) this.findViewById(R.id.spid);
		arraydata.clear();
		arraydata.add("Member ID");
		try {
			String selectstring;
			selectstring = "SELECT Namex FROM member where GROUP_ = '" + groupx + "'";
			Cursor c = sampleDB.rawQuery(selectstring, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("Namex"));
						arraydata.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
					arraydata);
			spid.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * Lists every bank serial in ascending order after a "Serial" placeholder. Picking one shows
	 * it through gettransactiondetail, and the delete button acts on whichever serial is picked
	 * here.
	 */
	public void filltransactionsn() {
		spserial = (Spinner) this.findViewById(R.id.spserial);

		arrayserialnumber.clear();
		arrayserialnumber.add("Serial");
		try {
			String selectstring;
			selectstring = "SELECT SN FROM " + tableName + " order by SN asc";
			Cursor c = sampleDB.rawQuery(selectstring, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						arrayserialnumber.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
					arrayserialnumber);
			spserial.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int idx, long id) {
				String position = String.valueOf(spserial.getSelectedItem());
				if (position != "Serial") {
					gettransactiondetail(position);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

	}

	/**
	 * Like getdetailsaspercursor but also shows txid, the transactiontable key that deletedata
	 * removes. An unknown serial leaves textdetail unchanged.
	 */
	public void gettransactiondetail(String idx) { // details of transaction
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark, txid from bank where SN = "
							+ idx,
					null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				String ph = "Serial : " + c.getString(0) + " Group : " + c.getString(1) + " Name : " + c.getString(2)
						+ " Vide Bill No : " + c.getString(3) + " By : " + c.getString(4) + " Ch No : " + c.getString(5)
						+ " Date : " + c.getString(6) + " Amount : " + c.getString(7) + " Remark : " + c.getString(8)
						+ " TxId : " + c.getString(9);
				textdetail.setText(ph.toString());
			}
			c.close();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Looks up a charge value by charge type, then writes it to both the amount field and
	 * COL_AMOUNT.
	 */
	public void getamountaspercharges(String idx) { // charges
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = '" + idx + "'",
					null);
			c.moveToFirst();
			if (c.getCount() > 0) {

				COL_AMOUNT = c.getString(0);

				txtamountedit.setText(COL_AMOUNT);
			}
			c.close();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns today's day of month as two digits.
	 */
	public String gettodayday() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat dfa = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df = new SimpleDateFormat("dd");
		String formattedDate = df.format(caa.getTime());
		return formattedDate;
	}

	/**
	 * Returns today's short month name in the device's default locale.
	 */
	public String gettodaymonth() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat dfa = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df = new SimpleDateFormat("MMM");
		String formattedDate = df.format(caa.getTime());
		return formattedDate;
	}

	/**** send sms **************/
	protected void sendSMSMessage(String phoneNo) {
		// Builds the receipt text from the member found by this phone, the form amount, the
		// payment mode and the form date. Sending uses no delivery callbacks, so only a thrown
		// exception, shown as a toast, reports failure.
		String message = "Received with thanks from " + getmemberdetailasperphone(phoneNo) + " Amount "
				+ txtamountedit.getText().toString() + " By " + spby.getSelectedItem().toString() + " on "
				+ txtdate.getText().toString();
		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNo, null, message, null, null);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
		}
	}

	protected void sendreciptMessage(String phoneNo) {
		// Paid-out counterpart of sendSMSMessage, naming the nonmember found by this phone.
		String message = "Amount Paid to " + getnonmemberdetailasperphone(phoneNo) + " Amount "
				+ txtamountedit.getText().toString() + " By " + spby.getSelectedItem().toString() + " on "
				+ txtdate.getText().toString();
		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNo, null, message, null, null);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Fills spid with "Reg No" plus every member serial. Picking a member shows its details and
	 * reloads spbillnum with that member's bill numbers.
	 */
	public void getidmembernum() {
		results.clear();
		spid = (Spinner) this.findViewById(R.id.spid);
		results.clear();
		results.add("Reg No");
		try {
			String selectstring;
			selectstring = "SELECT SN FROM member";
			Cursor c = sampleDB.rawQuery(selectstring, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
			spid.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int idx, long id) {
				String position = String.valueOf(spid.getSelectedItem());
				if (position != "Reg No") {
					getdetailsofmember(position);
					getbillno(position);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Fills spbillnum with every distinct bill serial in billtable after a "Bill No" placeholder,
	 * and sets its own listener in place of the amount one.
	 */
	public void getbillsn() {
		arraybillnumber.clear();
		spbillnum = (Spinner) this.findViewById(R.id.spbillnum);
		arraybillnumber.clear();
		arraybillnumber.add("Bill No");
		try {
			String selectstring;
			selectstring = "SELECT distinct(SN) FROM billtable";
			Cursor c = sampleDB.rawQuery(selectstring, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						arraybillnumber.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
					arraybillnumber);
			spbillnum.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int idx, long id) {
				String position = String.valueOf(spbillnum.getSelectedItem());
				if (position != "Bill No") {
					sampleDB.close();
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Nonmember counterpart of getidmembernum. Picking an ID shows details only and leaves
	 * spbillnum on the expenditure names.
	 */
	public void getidnonmembernum() {
		txtinfo.setText("");
		results.clear();
		spid = (Spinner) this.findViewById(R.id.spid);
		results.clear();
		results.add("Reg No");
		try {
			String selectstring;
			selectstring = "SELECT SN FROM nonmember";
			Cursor c = sampleDB.rawQuery(selectstring, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
			spid.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int idx, long id) {
				String position = String.valueOf(spid.getSelectedItem());
				if (position != "Reg No") {
					getdetailsofnonmember(position);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Fills spbillnum with distinct expenditure names and no placeholder, so the first name is
	 * preselected and gets saved as the bill field. Query errors are ignored.
	 */
	public void getexpenditurename() {
		arrayexpenditure.clear();
		try {
			String selectstring;
			selectstring = "SELECT distinct(CHARGES) FROM expenditure ";
			Cursor c = sampleDB.rawQuery(selectstring, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String firstName = c.getString(c.getColumnIndex("CHARGES"));
						arrayexpenditure.add(firstName);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
					arrayexpenditure);
			spbillnum.setAdapter(adapter);
		} catch (SQLiteException se) {
		}

	}

	/**
	 * Sums FEEAMOUNT over the billtable rows of one bill serial. A serial with no rows gives a
	 * NULL sum, which Android reads as 0.0. The local total shadows the field of the same name.
	 */
	public Double gettotalamountofbill(Integer billnum) {
		Double total = 0.00;
		Cursor c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT)FROM billtable where SN = " + billnum, null);
		if (c != null) {
			c.moveToFirst();
			total = c.getDouble(0);
			c.close();
		}
		return total;
	}

	/**
	 * Returns the PHONE of the member whose SN matches. adddata passes the picked ID parsed as an
	 * integer.
	 */
	public String getmembermobilenumber(Integer membernumber) {
		Cursor c = sampleDB.rawQuery("SELECT  PHONE FROM member where SN = " + membernumber, null);
		if (c != null) {
			c.moveToFirst();
			String phone = c.getString(0);
			c.close();
			return phone;
		}
		return null;
	}

	/**
	 * Same lookup against the nonmember table.
	 */
	public String getnonmembermobilenumber(Integer membernumber) {
		Cursor c = sampleDB.rawQuery("SELECT  PHONE FROM nonmember where SN = " + membernumber, null);
		if (c != null) {
			c.moveToFirst();
			String phone = c.getString(0);
			c.close();
			return phone;
		}
		return null;
	}

	/**
	 * Returns the txid stored on one bank row. SQLite matches table names without regard to case,
	 * so "Bank" reaches the bank table.
	 */
	public Integer gettxid(Integer SN) {
		int i = 0;
		String query = "SELECT txid FROM Bank where SN = " + SN;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			i = c.getInt(0);
			c.close();
		}
		return i;
	}

	/*** date picker ****************/

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// called when a date is set in the dialog
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			// Picker months are zero-based, hence the +1.
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			// Show selected date
			TextView txtdob = (TextView) findViewById(R.id.txtdate);
			// The month/day/year text is only a step: Date.parse reads that form as milliseconds,
			// and SimpleDateFormat.format accepts that number. For example year Y, month index 2,
			// day 5 gives "3/5/Y", which becomes "Y-03-05".
			txtdob.setText(month1 + "/" + day1 + "/" + year1);
			/** convert date */
			String datex = txtdob.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			String d = f.format(Date.parse(datex));
			txtdob.setText(d);
		}
	};

}
