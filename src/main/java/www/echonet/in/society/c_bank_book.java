/*
 * Records bank receipts and expenditures as rows of the bank table and lets the user browse and
 * delete them, all through one database handle that is opened in onCreateView and closed in
 * onDestroyView. The group spinner drives the rest of the form: Member fills the Reg No spinner
 * from member and the bill spinner from billtable, and Non Member fills it from nonmember and the
 * bill spinner from expenditure charge names. Saving copies the form into the static COL_ fields,
 * takes the next serial as MAX(SN)+1, inserts the row and may text the person whose phone matches
 * the chosen Reg No. Deleting removes the bank row and the transactiontable row its txid points
 * to. After each change the spinner lists are rebuilt, and their selection listeners are attached
 * again each time.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.fragment.app.Fragment;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class c_bank_book extends Fragment {

	private static Context context;
	private static final String tableName = "bank";
	/**
	 * Serial of the row being inserted, set from getlastid inside adddata just before the INSERT.
	 * Being static, it and the COL_ fields below are shared by every instance of this fragment and
	 * keep the last saved values.
	 */
	public static Integer SN = 0;
	public static String COL_GROUP = "Grp";
	public static String COL_MEMBERID = "Name";
	/**
	 * Holds the bill field of the entry being saved. When the bill spinner still shows its Bill No
	 * placeholder, adddata stores "0" here.
	 */
	public static String COL_VIDEBILLNUMBER = "0";
	public static String COL_BY = "by_";
	public static String COL_CHNO = "Ch_No";
	public static String COL_REMARKDATE = "Remark_Date";
	public static String COL_AMOUNT = "Amount";
	/**
	 * Set by deletedata from gettxid so the matching transactiontable row can be deleted after the
	 * bank row is gone.
	 */
	public static Integer COL_TXID = 0;
	public static String COL_REMARK = "Remark";

	CheckBox chk;
	RadioButton radioexpenditure, radioreceive;
	Spinner spserial, spgroup, spbillnum, spid, spby;
	EditText txtremark, txtamountedit,txtchno;
	TextView txtdob, txtwelcome, txtinfo, txtdate,textdetail,txtbillno;
	Button btndatex, btnsavedata;
	SQLiteDatabase mDb;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	Dialog dialog, dialogyesno;
	/**
	 * Name of the database file shared with the rest of the app through zcommon.
	 */
	String dbName = zcommon.commondatabase;
	int positionofcursor;
	/**
	 * The only handle every query method uses, so those methods can run only between onCreateView
	 * and onDestroyView.
	 */
	SQLiteDatabase sampleDB = null;

	/**
	 * Sum of the bill last chosen in the bill spinner, or 0.0 when the choice is not a number.
	 */
	Double total = 0.00;

	/**
	 * Backs the bill spinner when getiddata lists all bank serials, with Bill No as its first
	 * entry.
	 */
	ArrayList<String> snarray = new ArrayList<String>();
	/**
	 * Cleared and refilled by getdataaspermember, getidmembernum and getidnonmembernum, so each of
	 * them replaces whatever list the others built.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Backs the Reg No spinner in getmemberid, and is cleared by the group listener whenever the
	 * group changes.
	 */
	ArrayList<String> arraydata = new ArrayList<String>();
	ArrayList<String> groupx = new ArrayList<String>();
	ArrayList<String> biiarray = new ArrayList<String>();
	ArrayList<String> arraybillnumber = new ArrayList<String>();
	ArrayList<String> arrayserialnumber = new ArrayList<String>();
	ArrayList<String> arrayexpenditure = new ArrayList<String>();
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// Pairs with the open in onCreateView, so each new view gets its own handle and the old
		// one is released.
		if (sampleDB != null) {
			sampleDB.close();
		}
		super.onDestroyView();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_bank_book, container, false);

		// Opened before any lookup below because getgroup, filltransactionsn, getcount and
		// getiddata all query through this handle.
		sampleDB = getActivity().openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);

		
		btndatex = (Button) view.findViewById(R.id.btndatex);
		btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
		spbillnum = (Spinner) view.findViewById(R.id.spbillnum);
		spby = (Spinner) view.findViewById(R.id.spby);
		spid = (Spinner) view.findViewById(R.id.spid);
		spgroup = (Spinner) view.findViewById(R.id.spgroup);
		spbillnum = (Spinner) view.findViewById(R.id.spbillnum);
		spserial = (Spinner) view.findViewById(R.id.spserial);

		// txtdob and txtdate are bound to the same view, so the date the picker writes through
		// txtdob is the one adddata later reads from txtdate.
		txtdob = (TextView) view.findViewById(R.id.txtdate);
		txtremark = (EditText) view.findViewById(R.id.txtremark);
		txtamountedit = (EditText) view.findViewById(R.id.txtamountedit);
		txtchno = (EditText) view.findViewById(R.id.txtchno);

		txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		txtdate = (TextView) view.findViewById(R.id.txtdate);
		textdetail = (TextView) view.findViewById(R.id.textdetail);
		txtbillno = (TextView) view.findViewById(R.id.txtbillno);

		radioreceive = (RadioButton) view.findViewById(R.id.radioreceive);
		radioexpenditure = (RadioButton) view.findViewById(R.id.radioexpenditure);
		
		chk = (CheckBox) view.findViewById(R.id.chk);

		// The date field starts at today in the same yyyy-MM-dd form the picker writes, so an
		// entry saved without picking a date still gets a date.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate.setText(formattedDate);

		// The choices in the R.array.byx resource fill spby, and the chosen one is stored in the
		// by_ column and quoted in the SMS text.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter
				.createFromResource(getActivity(), R.array.byx,
						android.R.layout.simple_spinner_item);
		adapterms
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spby.setAdapter(adapterms);

		// Sets the group adapter and listener before the serial list is filled. The group listener
		// fills spid and the bill spinner when the spinner reports its selection.
		getgroup();
		filltransactionsn();

		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// Created once per view and set to today's date. Each press of the date button shows this
		// same dialog again.
		final DatePickerDialog datePicker = new DatePickerDialog(
				getActivity(), datePickerListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		Button btndatex = (Button) view.findViewById(R.id.btndatex);
		btndatex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// The dialog cannot be dismissed by tapping outside it, only through its own
					// buttons.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e1) {
				}
			}
		});

		Button btnsavedata = (Button) view.findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Saving is allowed only while the highest serial is below
				// zcommon.commondatacount. With a limit of 50 and a highest serial of 49 the row
				// is saved as 50, and the next press is refused. The count uses MAX(SN), so gaps
				// left by deletes are not counted.
				if (getdatacount() < zcommon.commondatacount) {
					adddata();
					// Rebuilds the serial spinner so the new row can be picked at once.
					filltransactionsn();
				} else {
					txtinfo.setText("Demo Over. Contact : support@vendor.example");

					Toast.makeText(getActivity(),"Demo Over. Contact : support@vendor.example", Toast.LENGTH_LONG)
							.show();
				}
				textdetail.setText(null);
			}

		});

		Button btnall = (Button) view.findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intObj = new Intent(getActivity(), allbank.class);
				startActivity(intObj);
			}

		});

		Button btndelete = (Button) view.findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Found through the captured root view of this fragment, the same view the field
				// txtinfo points to.
				TextView txtinfo = (TextView) view.findViewById(R.id.txtinfo);
				txtinfo.setText("");

				// A new dialog is built on each press, and the yes and no listeners are attached
				// to its own buttons.
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();

						// Deletes the serial chosen in spserial. If the Serial placeholder is
						// chosen, parseInt in deletedata throws NumberFormatException and the user
						// sees Not Deleted.
						deletedata(spserial.getSelectedItem().toString());
						filltransactionsn();
						textdetail.setText(null);
					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		// These lookups bind the fields again to the same views they already hold.
		Button button = (Button) view.findViewById(R.id.btndatex);
		spbillnum = (Spinner) view.findViewById(R.id.spbillnum);
		txtremark = (EditText) view.findViewById(R.id.txtremark);
		txtwelcome = (TextView) view.findViewById(R.id.txtwelcome);
		txtinfo = (TextView) view.findViewById(R.id.txtinfo);
		txtdate = (TextView) view.findViewById(R.id.txtdate);

		try {

			// getcount sets the title, and getiddata fills the bill spinner with every bank serial
			// and attaches the listener that fills in a bill's total. getbillno and
			// getexpenditurename later replace only the adapter, so that listener stays in place.
			getcount();
			getiddata();
			getgroup();

		} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}

		return view;
	}

	/**
	 * Shows the highest serial in the activity title. An empty table gives MAX(SN) as NULL, which
	 * getInt reads as 0.
	 */
	public void getcount() {
		Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName, null);
		if (c != null) {
			c.moveToFirst();
			Integer i = c.getInt(0);
			getActivity().setTitle("Total Data   " + i.toString());
			c.close();
		}
	}

	/**
	 * Same query as getcount, but it returns the highest serial instead of showing it. The save
	 * button compares this value with the demo limit.
	 */
	public Integer getdatacount() {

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
	 * The next serial is one past the highest. For serials 1, 2 and 5 it returns 6, and for an
	 * empty table it returns 1, because the NULL maximum reads as 0.
	 */
	public Integer getlastid() {
		Integer i = 1;
		Cursor c = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName, null);
		if (c != null) {
			c.moveToFirst();

			i = c.getInt(0) + 1;
			c.close();
		}

		return i;
	}

	/**
	 * Shows serial, name, wing and acco of the member whose SN is idx in the info field. If no row
	 * matches, the field stays blank.
	 */
	public void getdetailsofmember(String idx) {

		txtinfo.setText("");

		try {

			Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + idx, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : "
						+ c.getString(2) + " : " + c.getString(3));
			}
		} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Returns "SN : Namex : wing : acco" for the member with this phone. It returns null when no
	 * row matches or the query fails, and the SMS text then shows "null".
	 */
	public String getmemberdetailasperphone(String phonex) {

		String details= null;
		try {

			Cursor c = sampleDB.rawQuery("SELECT SN, Namex,wing, acco  FROM member   where PHONE = '" + phonex+"'", null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				details=c.getInt(0) + " : " + c.getString(1) + " : "
						+ c.getString(2) + " : " + c.getString(3);
			}
		} catch (SQLiteException e) {
			return details;
		}
		return details;
	}

	/**
	 * Same lookup as getmemberdetailasperphone, against the nonmember table.
	 */
	public String getnonmemberdetailasperphone(String phonex) {

		String details= null;
		try {

			Cursor c = sampleDB.rawQuery("SELECT SN, Namex,wing, acco  FROM nonmember   where PHONE = '" + phonex+"'", null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				details=c.getInt(0) + " : " + c.getString(1) + " : "
						+ c.getString(2) + " : " + c.getString(3);
			}
		} catch (SQLiteException e) {
			return details;
		}
		return details;
	}
	/**
	 * Same as getdetailsofmember, against the nonmember table. Unlike the member version, it does
	 * not clear the info field first.
	 */
	public void getdetailsofnonmember(String idx) {

		try {

			Cursor c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM nonmember   where SN = " + idx, null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : "
						+ c.getString(2) + " : " + c.getString(3));
			}
		} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Puts every column of the bank row with serial idx into one line of the detail view. The
	 * listener built in getdataaspermember calls it.
	 */
	public void getdetailsaspercursor(String idx) {
		try {

			Cursor c = sampleDB
					.rawQuery("SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from bank where SN = "+ idx, null);
			c.moveToFirst();

			String ph;
			ph = "Serial " + c.getString(0) + " Group " + c.getString(1)
					+ " Name " + c.getString(2) + " Vide Bill No "
					+ c.getString(3) + " By " + c.getString(4) + " Ch No "
					+ c.getString(5) + " Date " + c.getString(6) + " Amount "
					+ c.getString(7) + " Remark " + c.getString(8);

			textdetail.setText(ph.toString());

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Reads the form into the COL_ fields, inserts one bank row, and then may send an SMS. SQL
	 * errors and unreadable numbers end in Not Saved. When a group or Reg No placeholder is still
	 * selected, only a toast is shown and nothing is written.
	 */
	public void adddata() {
		try {

			ArrayList<String> arraydata = new ArrayList<String>();
			String name = spid.getSelectedItem().toString();

			if (name != null) {

				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String formattedDate = df.format(c.getTime());

				if (txtdate.getText().toString() != "") {
					COL_REMARKDATE = txtdate.getText().toString();
				} else {
					COL_REMARKDATE = formattedDate;
				}

				// The serial is taken just before the insert, from the current maximum in the
				// table.
				SN = getlastid();
				COL_GROUP = spgroup.getSelectedItem().toString();
				COL_MEMBERID = spid.getSelectedItem().toString();
				COL_BY = spby.getSelectedItem().toString();

				// A blank cheque number is stored as "-" so the column is never empty.
				COL_CHNO = txtchno.getText().toString();
				if(COL_CHNO.equalsIgnoreCase("")){
					COL_CHNO="-";
				}
				if(COL_CHNO.equalsIgnoreCase(null)){
					COL_CHNO="-";
				}
				// For Member the bill spinner holds bill serials, and its placeholder is stored as
				// 0. For Non Member it holds expenditure names, which are stored as they are.
				COL_VIDEBILLNUMBER = spbillnum.getSelectedItem().toString();
				if (COL_VIDEBILLNUMBER.equalsIgnoreCase("Bill No")) {
					COL_VIDEBILLNUMBER = "0";
				}

				// Upper-casing leaves digits unchanged, so it affects only the remark text.
				COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();
				COL_REMARK = txtremark.getText().toString().toUpperCase();

				// expenditures are stored as negative amounts
				if(radioexpenditure.isChecked()) {

					// x - 2x gives -x, so an entered 150 is stored as -150.0. A blank or
					// non-numeric amount makes parseDouble throw NumberFormatException, which the
					// handler of this method reports as Not Saved.
					Double finalamount = Double.parseDouble(COL_AMOUNT)
							- Double.parseDouble(COL_AMOUNT) * 2;
					COL_AMOUNT = finalamount.toString();

				}
				// These values go to the columns the INSERT below names, in order: serial, group,
				// Namex (the selected Reg No), bill, by, cheque, date, amount, remark, and the Reg No
				// again as memberregno, which the query sheets read.
				String[] insertvalues = { SN.toString(), COL_GROUP,
						COL_MEMBERID, COL_VIDEBILLNUMBER,
						COL_BY, COL_CHNO,
						COL_REMARKDATE, COL_AMOUNT,
						COL_REMARK, COL_MEMBERID };

				if (COL_GROUP != "Group") {
					// The Head and Reg No placeholders block the insert, so every saved row names
					// an actual entry from the id spinner.
					if (!COL_MEMBERID.equals("Head") && !COL_MEMBERID.equals("Reg No")) {
						sampleDB.execSQL("INSERT INTO " + tableName
								+ " (SN, Grp, Namex, videbillnumber, by_, Ch_No, Remark_Date, Amount, REMARK, memberregno) Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
						Toast.makeText(getActivity(), "Data Saved",
								Toast.LENGTH_LONG).show();

						txtinfo.setText("Saved");

						// Only runs when the SMS box is ticked. Expenditures send the Amount Paid
						// text and receipts send the Received text. The phone comes from member or
						// nonmember by the selected Reg No, and other groups send nothing.
						if (chk.isChecked()) {

							if (radioexpenditure.isChecked()) {

								if (spgroup.getSelectedItem().toString()
										.equalsIgnoreCase("Member")) {
									// spid holds SN values from the member table, so its text
									// parses as the number used to look up the phone.
									sendreciptMessage(getmembermobilenumber(Integer.parseInt(spid
											.getSelectedItem().toString())));
								} else if (spgroup.getSelectedItem().toString()
										.equalsIgnoreCase("Non Member")) {
									sendreciptMessage(getnonmembermobilenumber(Integer.parseInt(spid
											.getSelectedItem().toString())));

								}

							} else {



								if (spgroup.getSelectedItem().toString()
										.equalsIgnoreCase("Member")) {
									sendSMSMessage(getmembermobilenumber(Integer.parseInt(spid
											.getSelectedItem().toString())));
								} else if (spgroup.getSelectedItem().toString()
										.equalsIgnoreCase("Non Member")) {
									sendSMSMessage(getnonmembermobilenumber(Integer.parseInt(spid
											.getSelectedItem().toString())));
								}


							}
						}

						// Cleared only after the SMS step, because both message builders read the
						// amount from this field. The text therefore quotes the amount as typed,
						// without the minus sign stored for expenditures.
						txtamountedit.setText(null);
						txtremark.setText(null);
					} else {
						Toast.makeText(getActivity(), "Please Select Head",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getActivity(), "Please Select Head",
							Toast.LENGTH_LONG).show();
				}
			}

			// Refreshes the title so it shows the new highest serial.
			getcount();
		} catch (SQLiteException | NumberFormatException e) {

			txtinfo.setText("Not Saved");

		}
	}

	/**
	 * Deletes a bank row by serial, together with its transactiontable row, and then rebuilds the
	 * lists. A non-numeric serial or an SQL error shows Not Deleted.
	 */
	public void deletedata(String idx) {
		try {
			// The txid has to be read before the bank row is deleted, because after that it can no
			// longer be looked up.
			COL_TXID = gettxid(Integer.parseInt(idx));
			String updatestring = "delete from bank where SN = " + idx;
			sampleDB.execSQL(updatestring);
			updatestring = "delete from transactiontable  where SN = " + COL_TXID;
			sampleDB.execSQL(updatestring);
			Toast.makeText(getActivity(), "Data Deleted",
					Toast.LENGTH_LONG).show();

			txtamountedit.setText(null);
			txtremark.setText(null);

			getcount();
			// getiddata refills the bill spinner with every bank serial. The group branch below
			// then puts back the list that belongs to the current group.
			getiddata();
			// The bill spinner then goes back to the list of the group still selected.
			String grp = String.valueOf(spgroup.getSelectedItem());
			if (grp.equalsIgnoreCase("Member")) {
				String reg = String.valueOf(spid.getSelectedItem());
				getbillno(reg.equals("Reg No") ? "0" : reg);
			} else if (grp.equalsIgnoreCase("Non Member")) {
				getexpenditurename();
			}
		} catch (SQLiteException | NumberFormatException e) {
			txtinfo.setText("Not Deleted");
		}
	}

	/**
	 * Lists every bank serial in the bill spinner under a Bill No placeholder. Choosing an entry
	 * fills the amount field with that bill's total from billtable.
	 */
	public void getiddata() {

		// The amount is cleared first, so a stale value cannot stay once the list changes.
		txtamountedit.setText("");
		snarray.clear();

		snarray.add("Bill No");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c
								.getColumnIndex("SN"));
						snarray.add(firstName);
					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, snarray);
			spbillnum.setAdapter(adapter);
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}
		spbillnum
				.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
					public void onItemSelected(
							android.widget.AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						String position = String.valueOf(spbillnum
								.getSelectedItem());
						txtamountedit.setText("");

						if (position != "Bill No") {

							Integer i = 0;
							try {
								// Text that is not a number, such as an expenditure name, throws
								// and leaves total at 0.0 with the amount field empty. Bill 12
								// with fee rows of 100 and 50 fills the field with 150.0.
								i = Integer.parseInt(spbillnum.getSelectedItem().toString());
								total = gettotalamountofbill(i);
								txtamountedit.setText(total.toString());

							} catch (Exception e) {

								total = 0.0;
							}

						}
					}

					public void onNothingSelected(
							android.widget.AdapterView<?> arg0) {
					}
				});
	}

	/**
	 * Loads the group choices from R.array.mem. Each selection clears the id spinner and then
	 * rebuilds the id list, the bill list and the bill label for that group.
	 */
	public void getgroup() {

		ArrayAdapter<CharSequence> adaptermsmem = ArrayAdapter
				.createFromResource(getActivity(), R.array.mem,
						android.R.layout.simple_spinner_item);
		adaptermsmem
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spgroup.setAdapter(adaptermsmem);

		spgroup
				.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
					public void onItemSelected(
							android.widget.AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						String position = String.valueOf(spgroup
								.getSelectedItem());

						// The id spinner is emptied first so ids from the other group do not
						// remain while the new list is built.
						arraydata.clear();
						spid.setAdapter(null);

						if (position.equalsIgnoreCase("Member")) {


							getidmembernum();
							txtbillno.setText("Vide Bill No");
							// Until a Reg No is chosen, the bill list shows only bills whose
							// MEMBERNUMBER is 0.
							getbillno("0");
						} else if (position.equalsIgnoreCase("Non Member")) {


							getidnonmembernum();
							getexpenditurename();
							txtbillno.setText("Vide Expenditure");
						}

					}

					public void onNothingSelected(
							android.widget.AdapterView<?> arg0) {
					}
				});
	}

	/**
	 * Fills the bill spinner with the distinct bill serials for one member, under a Bill No
	 * placeholder. It attaches no listener, so whichever listener the spinner already has stays in
	 * place.
	 */
	public void getbillno(String membernum) {

		Cursor c;
		biiarray.clear();

		biiarray.add("Bill No");

		c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable where MEMBERNUMBER = "+ membernum, null);

		if (c != null) {
			if (c.getColumnCount() > 0) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c
								.getColumnIndex("SN"));
						biiarray.add(firstName);
					} while (c.moveToNext());
				}
			}
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_list_item_1, biiarray);
		spbillnum.setAdapter(adapter);

	}
	/**
	 * Lists all bank serials in the bill spinner under a Serial placeholder. Choosing one shows
	 * that row in the detail view.
	 */
	public void getdataaspermember() {
		results.clear();
		results.add("Serial");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM bank", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c
								.getColumnIndex("SN"));
						results.add(firstName);
					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, results);
			spbillnum.setAdapter(adapter);
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}

		spbillnum
				.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
					public void onItemSelected(
							android.widget.AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						String position = String.valueOf(spbillnum
								.getSelectedItem());

						if (position != "Serial") {
							getdetailsaspercursor(position);
						}
					}

					public void onNothingSelected(
							android.widget.AdapterView<?> arg0) {
					}
				});
	}

	/**
	 * Fills the id spinner with the member names in the given GROUP_, under a Member ID
	 * placeholder.
	 */
	public void getmemberid(String groupx) {
		arraydata.clear();
		arraydata.add("Member ID");

		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT Namex FROM member where GROUP_ = '" + groupx+"'", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c
								.getColumnIndex("Namex"));
						arraydata.add(firstName);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					arraydata);
			spid.setAdapter(adapter);

		} catch (SQLiteException e) {

			txtinfo.setText(e.getMessage());
		}
	}

	/**
	 * Rebuilds the serial spinner in ascending order under a Serial placeholder. Choosing a serial
	 * shows its row, including txid, in the detail view. Save and delete both call this afterwards
	 * so the list matches the table.
	 */
	public void filltransactionsn() {
		arrayserialnumber.clear();

		arrayserialnumber.add("Serial");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName
					+ " order by SN asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c
								.getColumnIndex("SN"));
						arrayserialnumber.add(firstName);
					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					arrayserialnumber);
			spserial.setAdapter(adapter);
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}

		spserial
				.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
					public void onItemSelected(
							android.widget.AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						String position = String.valueOf(spserial
								.getSelectedItem());

						if (position != "Serial") {
							gettransactiondetail(position);
						}
					}

					public void onNothingSelected(
							android.widget.AdapterView<?> arg0) {
					}
				});
	}

	/**
	 * Like getdetailsaspercursor but also shows txid. It writes nothing when no row has this
	 * serial.
	 */
	public void gettransactiondetail(String idx) {
		try {

			Cursor c = sampleDB.rawQuery("SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark, txid from bank where SN = " + idx, null);

			c.moveToFirst();
			if (c.getCount() > 0) {

				String ph;
				ph = "Serial : " + c.getString(0) + " Group : " + c.getString(1)
						+ " Name : " + c.getString(2) + " Vide Bill No : "
						+ c.getString(3) + " By : " + c.getString(4)
						+ " Ch No : " + c.getString(5) + " Date : "
						+ c.getString(6) + " Amount : " + c.getString(7)
						+ " Remark : " + c.getString(8) + " TxId : " + c.getString(9);

				textdetail.setText(ph.toString());
			}
		} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Looks up the charge value for a charge type and puts it both in COL_AMOUNT and in the amount
	 * field. If no row matches, neither one changes.
	 */
	public void getamountaspercharges(String idx) {

		try {

			Cursor c = sampleDB.rawQuery("SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = '"+ idx + "'", null);
			c.moveToFirst();
			if (c.getCount() > 0) {
				COL_AMOUNT = c.getString(0);
				txtamountedit.setText(COL_AMOUNT);
			}
		} catch (SQLiteException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns today's day of the month as two digits, for example 07.
	 */
	public String gettodayday() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df = new SimpleDateFormat("dd");
		String formattedDate = df.format(caa.getTime());
		return formattedDate;
	}

	/**
	 * Returns today's short month name in the default locale, for example Mar in English.
	 */
	public String gettodaymonth() {
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df = new SimpleDateFormat("MMM");
		String formattedDate = df.format(caa.getTime());
		return formattedDate;
	}
	protected void sendSMSMessage(String phoneNo) {

		// The details come from member or nonmember, as the selected group says. If no row has
		// this phone, the details part of the text reads "null".
		String message ="Received with thanks from " + (spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member") ? getnonmemberdetailasperphone(phoneNo) : getmemberdetailasperphone(phoneNo))+ " Amount " + txtamountedit.getText().toString()+
				" By "+spby.getSelectedItem().toString()  + " on "+txtdate.getText().toString();

		// Sends one text with no sent or delivery intents, so the code learns of no failure after
		// the hand-off. Only exceptions thrown here are reported, as a toast.
		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNo, null, message, null, null);

		} catch (Exception e) {
			Toast.makeText(getActivity(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same as sendSMSMessage, but with the Amount Paid wording used for expenditures.
	 */
	protected void sendreciptMessage(String phoneNo) {

		// Same as the receipt text, with the details also looked up by the selected group.
		String message ="Amount Paid to " + (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member") ? getmemberdetailasperphone(phoneNo) : getnonmemberdetailasperphone(phoneNo))+ " Amount " + txtamountedit.getText().toString()+
				" By "+spby.getSelectedItem().toString()  + " on "+txtdate.getText().toString();

		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNo, null, message, null, null);

		} catch (Exception e) {
			Toast.makeText(getActivity(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Fills the id spinner with every member SN under a Reg No placeholder. Choosing one shows the
	 * member's details and narrows the bill list to that member's bills.
	 */
	public void getidmembernum() {
		results.clear();


		results.clear();

		results.add("Reg No");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM member", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c
								.getColumnIndex("SN"));
						results.add(firstName);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, results);
			spid.setAdapter(adapter);
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}

		spid.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
					public void onItemSelected(
							android.widget.AdapterView<?> arg0, View arg1,

							int arg2, long arg3) {

						String position = String.valueOf(spid.getSelectedItem());

						if (position != "Reg No") {
							getdetailsofmember(position);
							getbillno(position);

						}
					}

					public void onNothingSelected(
							android.widget.AdapterView<?> arg0) {
					}
				});
	}

	/**
	 * Lists every distinct bill serial from billtable in the bill spinner, under a Bill No
	 * placeholder.
	 */
	public void getbillsn() {

		arraybillnumber.clear();
		arraybillnumber.clear();

		arraybillnumber.add("Bill No");
		try {
			Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c
								.getColumnIndex("SN"));
						arraybillnumber.add(firstName);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					arraybillnumber);
			spbillnum.setAdapter(adapter);
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}

		spbillnum
				.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
					public void onItemSelected(
							android.widget.AdapterView<?> arg0, View arg1,

							int arg2, long arg3) {

						String position = String.valueOf(spbillnum
								.getSelectedItem());

						if (position != "Bill No") {
							sampleDB.close();
						}
					}

					public void onNothingSelected(
							android.widget.AdapterView<?> arg0) {
					}
				});
	}

	/**
	 * Fills the id spinner with every nonmember SN. Choosing one only shows its details, and the
	 * bill spinner keeps the expenditure list.
	 */
	public void getidnonmembernum() {
		txtinfo.setText("");

		results.clear();


		results.clear();

		results.add("Reg No");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM nonmember", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c
								.getColumnIndex("SN"));
						results.add(firstName);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1, results);
			spid.setAdapter(adapter);
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}

		spid.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
			public void onItemSelected(
					android.widget.AdapterView<?> arg0, View arg1,

					int arg2, long arg3) {

				String position = String.valueOf(spid.getSelectedItem());

				if (position != "Reg No") {
					getdetailsofnonmember(position);

				}
			}

			public void onNothingSelected(
					android.widget.AdapterView<?> arg0) {
			}
		});
	}
	/**
	 * Fills the bill spinner with the distinct expenditure charge names, with no placeholder, so
	 * the first name is chosen at once. The bill-total listener cannot parse names, so the amount
	 * field is left empty.
	 */
	public void getexpenditurename() {

		arrayexpenditure.clear();

		try {
			Cursor c = sampleDB.rawQuery("SELECT distinct(CHARGES) FROM expenditure ", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String firstName = c.getString(c
								.getColumnIndex("CHARGES"));
						arrayexpenditure.add(firstName);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_list_item_1,
					arrayexpenditure);
			spbillnum.setAdapter(adapter);
		} catch (SQLiteException e) {
		}


	}
	/**
	 * Adds up FEEAMOUNT over every row of one bill. A bill with no rows sums to NULL, which
	 * getDouble reads as 0.0.
	 */
	public Double gettotalamountofbill(Integer billnum) {
		Double total = 0.0;
		Cursor c = sampleDB.rawQuery("SELECT sum(FEEAMOUNT)FROM billtable where SN = " + billnum, null);
		if (c != null) {
			c.moveToFirst();
			total = c.getDouble(0);
		}

		return total;
	}

	/**
	 * Returns the PHONE of the member whose SN is membernumber. The SMS senders use it as both the
	 * address and the key for the detail lookup.
	 */
	public String getmembermobilenumber(Integer membernumber) {

		Cursor c = sampleDB.rawQuery("SELECT  PHONE FROM member where SN = " + membernumber, null);
		if (c != null) {
			c.moveToFirst();
			return c.getString(0);
		}

		return null;
	}

	/**
	 * Same as getmembermobilenumber, against the nonmember table.
	 */
	public String getnonmembermobilenumber(Integer membernumber) {

		Cursor c = sampleDB.rawQuery("SELECT  PHONE FROM nonmember where SN = " + membernumber, null);
		if (c != null) {
			c.moveToFirst();
			return c.getString(0);
		}

		return null;
	}

	/**
	 * Returns the txid stored on the bank row with this serial, which deletedata uses to find the
	 * transactiontable row.
	 */
	public Integer gettxid(Integer SN) {

		String query = "SELECT txid FROM "+tableName+" where SN = " + SN;
		Integer i = 0;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			// A serial with no bank row makes getInt throw. The caller, deletedata, catches only
			// SQLiteException and NumberFormatException.
			i = c.getInt(0);
		}
		return i;

	}

	/**
	 * Writes the picked date as M/d/yyyy, parses it back and formats it as yyyy-MM-dd. The
	 * picker's month is zero-based, so month index 2 and day 5 become 3/5 and then the year
	 * followed by -03-05.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			txtdob.setText(month1 + "/" + day1 + "/" + year1);

			String datex = txtdob.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			String fd = f.format(Long.valueOf(Date.parse(datex)));
			txtdob.setText(fd);

		}
	};

}
