/*
 * Runs a fragment screen that adds, browses and deletes rows of a local SQLite bank ledger table,
 * and can text a receipt to the member or non-member named on a row. onCreateView opens the
 * database, binds the widgets and fills the spinners. The group spinner then drives the ID spinner
 * and the bill spinner, and their choices fill in details and amounts. Save calls adddata under a
 * row limit, and delete removes a bank row and its linked transactiontable row after a confirm
 * dialog; both refill the serial spinner. sampleDB is open only from onCreateView to
 * onDestroyView, the static COL_ fields stage each row, and the list fields back spinner adapters
 * and are refilled in place.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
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

public class entrybank_f extends Fragment {
	

	@Override
							public void onCreate(Bundle savedInstanceState) {
								super.onCreate(savedInstanceState);
								
							}
							/**
							 * Only the INSERT in adddata and the first DELETE in deletedata build
							 * their SQL from this name; every other query writes bank, or Bank,
							 * into its SQL directly, and SQLite matches table names without regard
							 * to case.
							 */
							private static final String	tableName	= "bank";
							
							/**
							 * These public static fields are where adddata stages the row it
							 * inserts: it overwrites them from the widgets and then binds them in
							 * order. Being static, they are shared by every instance of this
							 * fragment and keep the last saved row's values until the next save.
							 * COL_TXID is instead set by deletedata to the transaction id it looks
							 * up.
							 */
							public static Integer	SN	= 0;
							public static String	COL_GROUP	= "Grp";
							public static String	COL_MEMBERID	= "Name";
							public static String	COL_VIDEBILLNUMBER	= "0";
							public static String	COL_BY	= "by_";
							public static String	COL_CHNO	= "Ch_No";
							public static String	COL_REMARKDATE	= "Remark_Date";
							public static String	COL_AMOUNT	= "Amount";
							public static Integer	COL_TXID	= 0;
							public static String	COL_REMARK	= "Remark";
							
							@Override
							public View onCreateView(LayoutInflater inflater, ViewGroup container,
									Bundle savedInstanceState) {
								// The database is opened read-write here and closed in
								// onDestroyView, so every method that touches sampleDB may run
								// only while the view exists; recreating the view opens it again.
								View view = inflater.inflate(R.layout.entrybank, container, false);
								sampleDB = getActivity().openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
								btndatex = (Button)view.findViewById(R.id.btndatex);
								btnsavedata = (Button)view.findViewById(R.id.btnsavedata);
								spbillnum = (Spinner)view.findViewById(R.id.spbillnum);
								spby = (Spinner)view.findViewById(R.id.spby);
								spid = (Spinner)view.findViewById(R.id.spid);
								spgroup = (Spinner)view.findViewById(R.id.spgroup);
								spbillnum = (Spinner)view.findViewById(R.id.spbillnum);
								spserial = (Spinner)view.findViewById(R.id.spserial);
								txtremark = (EditText)view.findViewById(R.id.txtremark);
								txtamountedit = (EditText)view.findViewById(R.id.txtamountedit);
								txtchno = (EditText)view.findViewById(R.id.txtchno);
								txtwelcome = (TextView)view.findViewById(R.id.txtwelcome);
								txtinfo = (TextView)view.findViewById(R.id.txtinfo);
								txtdate = (TextView)view.findViewById(R.id.txtdate);
								textdetail = (TextView)view.findViewById(R.id.textdetail);
								txtbillno = (TextView)view.findViewById(R.id.txtbillno);
								radioreceive = (RadioButton)view.findViewById(R.id.radioreceive);
								radioexpenditure = (RadioButton)view.findViewById(R.id.radioexpenditure);
								chk = (CheckBox)view.findViewById(R.id.chk);
								// The date box starts at today's date in yyyy-MM-dd, the same
								// pattern adddata falls back to and the date picker listener
								// writes, so saved Remark_Date values share one format.
								Calendar c = Calendar.getInstance();
								SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
								String formattedDate = df.format(c.getTime());
								txtdate.setText(formattedDate);
								
								
								// The payment-mode spinner takes its fixed choices from the byx
								// array resource; adddata stores the selected text as by_ and both
								// SMS builders quote it after "By".
								ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(),
										R.array.byx, android.R.layout.simple_spinner_item);

								// Specify the layout to use when the list of choices appears
								adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

								// Apply the adapter to the spinner
								spby.setAdapter(adapterms);
								// getgroup attaches the group listener, which fills the ID and
								// bill spinners, and filltransactionsn loads the serials that the
								// delete button works on.
								getgroup();
								filltransactionsn();
								
								// One picker is built per view, preset to today in the default
								// time zone; the click listener shows this same instance each
								// time, and setCancelable(false) means it can only be left through
								// its own buttons.
								Calendar cal = Calendar.getInstance(TimeZone.getDefault());
								       DatePickerDialog datePicker = new DatePickerDialog(
										       getActivity(), datePickerListener, cal
										       .get(Calendar.YEAR), cal.get(Calendar.MONTH),
								               cal.get(Calendar.DAY_OF_MONTH));
								 Button btndatex=(Button)view.findViewById(R.id.btndatex);
								 btndatex.setOnClickListener(new View.OnClickListener()
								                {
								                       public void onClick(View v) 
								                       {
								                        try 
								                        {
								                             datePicker.setCancelable(false);
								                             datePicker.setTitle("Select the date");
								                             datePicker.show();
								                        } 
								                        catch (Exception e1) 
								                        {

								                        }
								                     }
								                  });
										Button btnsavedata=(Button)view.findViewById(R.id.btnsavedata);
										btnsavedata.setOnClickListener(new View.OnClickListener()
												{
												       public void onClick(View v) 
												       {
												    	  
												    	     // The limit is checked against getdatacount, which
												    	     // returns the largest SN in bank and not the number
												    	     // of rows. Once that value reaches
												    	     // zcommon.commondatacount, no row is inserted and
												    	     // the message is shown in txtinfo and as a toast.
												    	     if(getdatacount()<zcommon.commondatacount){
								                        	adddata();
								                        	// The serial spinner is refilled after the insert so
								                        	// the new SN can be picked for viewing or deleting.
								                        	filltransactionsn();
								                        }
								                        else{
								                        	
							                        	txtinfo.setText("Demo Over. Contact : support@society.example");
							                        	Toast.makeText(getActivity(), "Demo Over. Contact : support@society.example", Toast.LENGTH_LONG).show();
							                        }
							                        // The detail text of the last viewed serial is
							                        // cleared whichever branch ran.
							                        textdetail.setText(null);
												       }
												  });	
											Button btnall=(Button)view.findViewById(R.id.btnall);
											btnall.setOnClickListener(new View.OnClickListener()
													{
													       public void onClick(View v) 
													       {
												  		 // Opens the allbank activity; nothing is passed in
												  		 // the intent.
												  		 Intent intObj =new Intent(getActivity(), allbank.class);
								        				 startActivity(intObj);
													       }
													  });	
											Button btndelete=(Button)view.findViewById(R.id.btndelete);
											btndelete.setOnClickListener(new View.OnClickListener()
													{
													       public void onClick(View v) 
													       {
													    	  
													    	     	// txtinfo is cleared so an earlier save or delete
													    	     	// message does not stay on screen while the dialog
													    	     	// is open.
													    	     	TextView txtinfo = (TextView)getView().findViewById(R.id.txtinfo);
													         txtinfo.setText("");
													    	  
													      
														   // A new dialog is built on every press and kept in
														   // the dialogyesno field so the Yes and No listeners
														   // below can dismiss it.
														   dialogyesno = new Dialog(getActivity());
														  dialogyesno.setContentView(R.layout.dialogyesno);
														  dialogyesno.setTitle("Confirm Delete ?");
														  dialogyesno.show();
														  
													         Button btnyes=(Button)dialogyesno.findViewById(R.id.btnyes);
													         
															btnyes.setOnClickListener(new View.OnClickListener()
															  {
															   public void onClick(View v) 
															   {
																  
																   dialogyesno.dismiss();
																  // Deletes whichever serial the serial spinner shows
																  // when Yes is pressed. If that is still the "Serial"
																  // placeholder, parseInt inside deletedata throws
																  // NumberFormatException and the screen shows Not
																  // Deleted.
																  deletedata(spserial.getSelectedItem().toString());
																  // The serial list is reloaded so the removed SN no
																  // longer appears.
																  filltransactionsn();
																   textdetail.setText(null);
															
																}
															  });
															Button btnno=(Button)dialogyesno.findViewById(R.id.btnno);
															btnno.setOnClickListener(new View.OnClickListener()
														    {
														     public void onClick(View v) 
														    {
														   	  
														  Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
														  dialogyesno.dismiss();
														    }
														   });
														     
															 
													       }
													  });	
										Button button=(Button)view.findViewById(R.id.btndatex);
										
												spbillnum = (Spinner)view.findViewById(R.id.spbillnum);
												
												txtremark = (EditText)view.findViewById(R.id.txtremark);
												txtwelcome = (TextView)view.findViewById(R.id.txtwelcome);
												txtinfo = (TextView)view.findViewById(R.id.txtinfo);
												txtdate = (TextView)view.findViewById(R.id.txtdate);
												
										// getcount puts the largest SN in the activity title,
										// getiddata resets the bill spinner to the bank serials
										// with its amount listener, and getgroup reattaches the
										// group adapter. An SQLiteException from any of them
										// becomes a toast, and the view is returned anyway.
										try
										{
										getcount();
										getiddata();
										getgroup();
										} catch (SQLiteException e) {
											Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
											.show();
										}
								return view;
							}
							
							@Override
							public void onDestroyView() {
								// Closing here pairs with the open in onCreateView; the database
								// must not be used after this until the view is created again.
								sampleDB.close();
								super.onDestroyView();
							}
							
							/**
							 * An aggregate query without GROUP BY yields exactly one row, so
							 * moveToFirst lands on it and column 0 is the largest SN, shown in the
							 * activity title as "Total Data" followed by that number.
							 */
							public void getcount(){
								String query = "SELECT MAX(SN) FROM bank";
								Cursor c = sampleDB.rawQuery(query, null);
								if (c != null) {
									c.moveToFirst();
									Integer i = c.getInt(0);
									getActivity().setTitle("Total Data   "+i.toString());
									c.close();
								}
							}
							/**
							 * Same query as getcount, but the value is returned for the row limit
							 * check in the save listener instead of being shown.
							 */
							public Integer getdatacount(){
								Integer i = null;
								String query = "SELECT MAX(SN) FROM bank";
								Cursor c = sampleDB.rawQuery(query, null);
								if (c != null) {
									c.moveToFirst();
									i = c.getInt(0);
									c.close();
								}
								return i;
							}
							/**
							 * Gives the SN for the next insert as the largest existing SN plus
							 * one; for example, if the highest serial is 41, the new row gets 42.
							 */
							public Integer getlastid(){
								Integer i=1;
								String query = "SELECT MAX(SN) FROM bank";
								Cursor c = sampleDB.rawQuery(query, null);
								if (c != null) {
									c.moveToFirst();
									 i = Integer.valueOf(c.getInt(0)).intValue();
									 i=i+1;
									 c.close();
								}
								return i;
							}
							/**
							 * Shows SN, Namex, wing and acco of one member in txtinfo, joined by "
							 * : ". More columns are selected, but only the first four are read.
							 * The id comes from the ID spinner, whose entries are member SN
							 * values.
							 */
							public void getdetailsofmember(String idx){
								 txtinfo.setText("");
								 try {
									 
									 Cursor c = sampleDB.rawQuery( "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + idx,
									null );
			            c.moveToFirst();
			            // txtinfo was cleared at the top, so when no member has that SN it simply
			            // stays blank.
			            if (c.getCount() > 0) {
			            	txtinfo.setText(
            					 c.getInt(0) + " : "  + c.getString(1) +  " : "  + c.getString(2) +  " : "  + c.getString(3));
			            	
			            }
			            c.close();
			        } catch (SQLiteException se) {
			            Toast.makeText(getActivity(), se.getMessage(),
									Toast.LENGTH_LONG).show();
			        }
							}
							/**
							 * Finds a member by phone and returns "SN : Namex : wing : acco", or
							 * null when no row matches or the query throws. The phone is bound
							 * through the ? placeholder and matched as a value. The SMS builders
							 * use this to name the payer or payee.
							 */
							public String getmemberdetailasperphone(String phonex){
								 try {
									 
									 Cursor c = sampleDB.rawQuery( "SELECT SN, Namex,wing, acco  FROM member   where PHONE = ?",
									new String[] { phonex } );
			            c.moveToFirst();
			            if (c.getCount() > 0) {
			       
			              String s = c.getInt(0) + " : "  + c.getString(1) +  " : "  + c.getString(2) +  " : "  + c.getString(3);
			              c.close();
			              return s;
			            }
			            c.close();
			        } catch (SQLiteException se) {
			        	return null;
			        }
								 return null;
							}
							/**
							 * Same lookup as getmemberdetailasperphone but against the nonmember
							 * table; returns null when there is no match or the query fails.
							 */
							public String getnonmemberdetailasperphone(String phonex){
								 try {
									 
									 Cursor c = sampleDB.rawQuery( "SELECT SN, Namex,wing, acco  FROM nonmember   where PHONE = ?",
									new String[] { phonex } );
			            c.moveToFirst();
			            if (c.getCount() > 0) {
			       
			              String s = c.getInt(0) + " : "  + c.getString(1) +  " : "  + c.getString(2) +  " : "  + c.getString(3);
			              c.close();
			              return s;
			            }
			            c.close();
			        } catch (SQLiteException se) {
			        	return null;
			        }
								 return null;
							}
							/**
							 * Non-member version of getdetailsofmember. It does not clear txtinfo
							 * first; getidnonmembernum clears it when it loads the list.
							 */
							public void getdetailsofnonmember(String idx){
								try {
									 
									 Cursor c = sampleDB.rawQuery( "SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM nonmember   where SN = " + idx,
									null );
			            c.moveToFirst();
			            if (c.getCount() > 0) {
			            	txtinfo.setText(
           					 c.getInt(0) + " : "  + c.getString(1) +  " : "  + c.getString(2) +  " : "  + c.getString(3));

			            }
			            c.close();
			        } catch (SQLiteException se) {
			            Toast.makeText(getActivity(), se.getMessage(),
									Toast.LENGTH_LONG).show();
			        }
							}
							/**
							 * Builds a labelled one-line summary of a bank row, in column order
							 * from SN to Remark, and puts it in textdetail. An SQLiteException
							 * message goes both to txtinfo and to a toast. Only
							 * getdataaspermember's bill spinner listener calls it.
							 */
							public void getdetailsaspercursor(String idx){
								try {
									
									 Cursor c = sampleDB.rawQuery( "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from bank where SN = " + idx,
									null );
										 c.moveToFirst();
				                           String ph =
				                        		   "Serial " + c.getString(0) +
			   							    
											" Group " + c.getString(1) +
											" Name " + c.getString(2) +
											" Vide Bill No " + c.getString(3) +
											" By " + c.getString(4) +
											" Ch No " + c.getString(5) +
											" Date " + c.getString(6) +
											" Amount " + c.getString(7) +
											" Remark " + c.getString(8);
											c.close();
											
											textdetail.setText(ph.toString()); 
							
			        } catch (SQLiteException se) {
			            txtinfo.setText((se.getMessage()));
			           Toast.makeText(getActivity(), se.getMessage(),
									Toast.LENGTH_LONG).show();
			        }
										
							}
							
							/**
							 * Saves one bank row from the form. It reads the widgets into the
							 * static COL_ fields, negates expenditure amounts, inserts with bound
							 * parameters and may send an SMS. It then clears the amount and remark
							 * and refreshes the title. An SQLiteException or a
							 * NumberFormatException (from a non-numeric amount or ID) ends it with
							 * Not Saved.
							 */
							public void adddata(){
								
								try{
									ArrayList<String> arraydata = new ArrayList<String>();
									String name = spid.getSelectedItem().toString();
									if (name != null)
									{
										Calendar c = Calendar.getInstance();
										SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
										String formattedDate = df.format(c.getTime());
									
										// A date chosen in the picker, or the default set at view
										// creation, is used as Remark_Date; formattedDate, built
										// from the current time, is the fallback.
										if(txtdate.getText().toString()!=""){
											COL_REMARKDATE = txtdate.getText().toString();
										}
										else{
											COL_REMARKDATE = formattedDate;
										}
										
										// The new row's SN is computed as the largest SN plus one
										// just before the insert, not taken from any spinner.
										SN = getlastid();
										COL_GROUP = spgroup.getSelectedItem().toString();
										COL_MEMBERID = spid.getSelectedItem().toString();
										COL_BY = spby.getSelectedItem().toString();
										COL_CHNO = txtchno.getText().toString();
										// An empty cheque number is stored as "-" so the column
										// always holds some text.
										if (COL_CHNO.equalsIgnoreCase("")){
											COL_CHNO = "-";
											}
										
										if (COL_CHNO.equalsIgnoreCase(null)){
											COL_CHNO = "-";
											}
										
										
										// The bill spinner may hold bank serials, member bill
										// numbers or expenditure names, depending on which loader
										// filled it last. Its "Bill No" placeholder is stored as
										// "0".
										COL_VIDEBILLNUMBER = spbillnum.getSelectedItem().toString();
										if (COL_VIDEBILLNUMBER.equalsIgnoreCase("Bill No")){
											COL_VIDEBILLNUMBER = "0";
											}
										// Upper-casing leaves digits unchanged, so a numeric
										// amount still parses below; the remark is upper-cased the
										// same way.
										COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();
										COL_REMARK = txtremark.getText().toString().toUpperCase();

										// expenditure is stored as a negative amount
										if (radioexpenditure.isChecked() == true) {
											 // This negates the amount, since x - 2x = -x. For
											 // example, "250" becomes 250 - 500 = -250.0, and
											 // Double.toString stores it as "-250.0", so
											 // expenditure rows gain a ".0". A blank or
											 // non-numeric amount makes parseDouble throw
											 // NumberFormatException, which the handler below
											 // reports as not saved.
											 Double  finalamount = (Double.parseDouble(COL_AMOUNT) - Double.parseDouble(COL_AMOUNT) * 2);
											COL_AMOUNT = finalamount.toString();
											
										}
										
										// These values are positional and must follow the INSERT's
										// column list, which names the bank columns as
										// gettransactiondetail reads them: SN, Grp, Namex,
										// videbillnumber, by_, Ch_No, Remark_Date, Amount, Remark.
										Object[] insertvalues = { String.valueOf(SN), COL_GROUP, COL_MEMBERID,
												COL_VIDEBILLNUMBER, COL_BY, COL_CHNO, COL_REMARKDATE, COL_AMOUNT, COL_REMARK };
										
										if (COL_GROUP != "Group")
										{
											if (COL_MEMBERID != "Head")
											{
												// If this insert throws SQLiteException, the toast,
												// the SMS and the field clearing below are all
												// skipped and the catch shows Not Saved.
												sampleDB.execSQL(
												"INSERT INTO " + tableName +
												" (SN, Grp, Namex, videbillnumber, by_, Ch_No, Remark_Date, Amount, Remark) Values (?, ?, ?, ?, ?, ?, ?, ?, ?);", insertvalues);
												Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();	
												txtinfo.setText("Saved");
											
												// With the SMS box ticked, an expenditure sends a
												// "paid to" receipt and any other entry sends a
												// "received" acknowledgement. The phone is looked up
												// by the SN parsed from the ID spinner in the member
												// or nonmember table, according to the group. Any
												// other group sends nothing.
												if (chk.isChecked() == true)
										           	{
															if (radioexpenditure.isChecked() == true) 
															{
																if ((spgroup.getSelectedItem().toString()).equalsIgnoreCase("Member")) {
																	sendreciptMessage( getmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));
																} else if ((spgroup.getSelectedItem().toString()).equalsIgnoreCase("Non Member")) {
																	sendreciptMessage(getnonmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));
																}
																
																
															}	
																	
															else
															{
																if ((spgroup.getSelectedItem().toString()).equalsIgnoreCase("Member")) {
																	sendSMSMessage(getmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));
																} else if ((spgroup.getSelectedItem().toString()).equalsIgnoreCase("Non Member")) {
																	sendSMSMessage(getnonmembermobilenumber(Integer.parseInt(spid.getSelectedItem().toString())));
																}
															}
															
													  }
												
												// The fields are cleared only after the SMS, because
												// both message builders read the amount from
												// txtamountedit. For an expenditure, that is the
												// positive figure as typed, not the negated value
												// stored.
												txtamountedit.setText(null);
												txtremark.setText(null);
											
											}
											else
												{
													Toast.makeText(getActivity(), "Please Select Head", Toast.LENGTH_LONG).show();
												}
										}
										else
										{
											Toast.makeText(getActivity(), "Please Select Head", Toast.LENGTH_LONG).show();
										}
										}
									// The title is refreshed whether or not a row was inserted,
									// but not when an exception was caught.
									getcount();

									}
						     catch (SQLiteException | NumberFormatException se) {
						    	 txtinfo.setText("Not Saved");
					        }
								
							}
							/**
							 * Deletes the bank row with serial idx and then the transactiontable
							 * row whose SN equals that row's txid. Afterwards it clears the form,
							 * refreshes the title and rebuilds the bill spinner. A non-numeric idx
							 * throws NumberFormatException before any delete runs, and it or an
							 * SQLiteException shows Not Deleted.
							 */
							public void deletedata(String idx){
								try{
									
									
									// The txid must be read before the bank row is deleted,
									// because once that row is gone the lookup has nothing to
									// find.
									COL_TXID = gettxid(Integer.parseInt(idx));
									
									
										
										
										// idx already passed parseInt above, so only a number is
										// joined into this statement.
										String updatestring = "delete from " + tableName + " where SN = " + idx;
										sampleDB.execSQL(updatestring);
										
										updatestring = "delete from " + "transactiontable" + "  where SN = " + COL_TXID;
										sampleDB.execSQL(updatestring);
										Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG)
										.show();
										txtamountedit.setText(null);
										txtremark.setText(null);
									getcount();
									// getiddata loads the bank serials into the bill spinner and
									// attaches the listener that fills in a bill's total.
									getiddata();
									// The bill spinner then goes back to the list of the group still selected.
									String grp = String.valueOf(spgroup.getSelectedItem());
									if (grp.equalsIgnoreCase("Member")) {
										String reg = String.valueOf(spid.getSelectedItem());
										getbillno(reg.equals("Reg No") ? "0" : reg);
									} else if (grp.equalsIgnoreCase("Non Member")) {
										getexpenditurename();
									}

									}
						     catch (SQLiteException | NumberFormatException se) {
						    	 txtinfo.setText("Not Deleted");
					           
					        }
								
							}
							 /**
							  * Reads the txid stored on one bank row; deletedata uses it to find
							  * the matching transactiontable row.
							  */
							 public Integer gettxid(Integer SN){
								 Integer i=0;
							      String query="SELECT txid FROM Bank where SN = "+SN;
							      Cursor c = sampleDB.rawQuery(query, null);
							      if (c != null ) {
							            c.moveToFirst();
							             i = c.getInt(0);
							             c.close();
							             }
							      return i;
							      }
							
							 /**
							  * Backing list for the bill spinner when getiddata fills it; it is
							  * cleared and refilled on each call.
							  */
							 ArrayList<String> snarray = new ArrayList<String>();
							 /**
							  * Fills the bill spinner with every bank SN under a "Bill No"
							  * placeholder and attaches a listener that puts the chosen bill's
							  * total into the amount box. getbillno and getexpenditurename later
							  * swap only the adapter, so this listener stays and also runs for
							  * their entries.
							  */
							 public void getiddata(){
								 txtamountedit.setText("");
								 // The spinner is looked up again only when the fragment's view
								 // exists; during onCreateView getView is still null and the field
								 // bound there is used.
								 if (getView() != null) spbillnum = (Spinner)getView().findViewById(R.id.spbillnum);
								 
								
								 
												Cursor c=null;
												snarray.clear();
												snarray.add("Bill No");
												try
												{
												c = sampleDB.rawQuery("SELECT SN FROM bank" , null);
												if (c != null ) {
												if  (c.moveToFirst()) {
												do {
												String firstName = c.getString(c.getColumnIndex("SN"));
												snarray.add(firstName);
												}while (c.moveToNext());
												 }
												c.close();
												}
												
												ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
														    android.R.layout.simple_list_item_1, snarray);
												spbillnum.setAdapter(adapter);
												
												}
												catch (SQLiteException se) {
													txtinfo.setText((se.getMessage()));
												        }
								 
												
												 // A selection clears the amount and then tries to
												 // fill it with gettotalamountofbill for the chosen
												 // number.
												 spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

												        @Override
												        public void onItemSelected(AdapterView<?> arg0, View arg1,
												                int arg2, long arg3) {

												            String position = String.valueOf(spbillnum.getSelectedItem());
												            txtamountedit.setText("");
												            if (position != "Bill No")
												            {
	 Integer i = 0;
	
	// For example, choosing bill 7 whose billtable fees are 500 and 250 shows 750.0. A non-numeric
	// entry, such as an expenditure name, makes parseInt throw. The catch then sets total to 0.00
	// and leaves the amount box blank.
	try
	{
	i = Integer.parseInt(spbillnum.getSelectedItem().toString());
	
	total = gettotalamountofbill(i);
	txtamountedit.setText(total.toString());
	}
	catch(Exception e){
		total = 0.00;
	}
															 
												     }
												        }

												        @Override
												        public void onNothingSelected(AdapterView<?> arg0) {
												        }
												    });
												 
												 
												 
												
									        }
							 
							
												/**
												 * Loads the group choices from the mem array
												 * resource and attaches the listener that rebuilds
												 * the ID and bill spinners each time the group
												 * changes.
												 */
												public void getgroup(){
													ArrayAdapter<CharSequence> adaptermsmem = ArrayAdapter.createFromResource(getActivity(),
															R.array.mem, android.R.layout.simple_spinner_item);

													// Specify the layout to use when the list of choices appears
													adaptermsmem.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

													// Apply the adapter to the spinner
													spgroup.setAdapter(adaptermsmem);
													
													 spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

													        @Override
													        public void onItemSelected(AdapterView<?> arg0, View arg1,
													                int arg2, long arg3) {

													            String position = String.valueOf(spgroup.getSelectedItem());
													          
																// arraydata and the ID adapter are cleared first, so
																// a group other than Member or Non Member leaves the
																// ID spinner empty.
																arraydata.clear();

																spid.setAdapter(null);

																if (position
																		.equalsIgnoreCase("Member")) {
																	// For members, the ID spinner lists member SNs and
																	// the bill spinner starts with the bills of member
																	// number 0 until a registration number is picked.
																	getidmembernum();
																	txtbillno.setText("Vide Bill No");
																	getbillno("0");
																	

																
																}

																else if (position
																		.equalsIgnoreCase("Non Member")) {
																	
																	// For non-members, the ID spinner lists nonmember
																	// SNs and the bill spinner lists the distinct
																	// expenditure charge names, with no placeholder.
																	getidnonmembernum();
																	getexpenditurename();
																	txtbillno.setText("Vide Expenditure");
																	
																}
											}

													        @Override
													        public void onNothingSelected(AdapterView<?> arg0) {
													        }
													    });
												}

												/**
												 * Refills the serial spinner with every bank SN in
												 * ascending order after a "Serial" placeholder, and
												 * attaches a listener that shows the chosen row in
												 * textdetail. The save and delete handlers call it
												 * again so the list matches the table.
												 */
												public void filltransactionsn(){
													if (getView() != null) spserial = (Spinner)getView().findViewById(R.id.spserial);
													arrayserialnumber.clear();
													arrayserialnumber.add("Serial");
													try
												   {
													
													Cursor c=null;
													c = sampleDB.rawQuery("SELECT SN FROM bank order by SN asc", null);
													if (c != null ) {
													if  (c.moveToFirst()) {
													do {
													String firstName = c.getString(c.getColumnIndex("SN"));
													arrayserialnumber.add(firstName);
													}while (c.moveToNext());
													 }
													c.close();
													}
													ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
															    android.R.layout.simple_list_item_1, arrayserialnumber);
													spserial.setAdapter(adapter);
												   }
												   catch (SQLiteException se) {
														txtinfo.setText((se.getMessage()));
													        }
														
													 spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

													        @Override
													        public void onItemSelected(AdapterView<?> arg0, View arg1,
													                int arg2, long arg3) {

													            String position = String.valueOf(spserial.getSelectedItem());
													            if (position != "Serial")
													            {
													            	// gettransactiondetail also shows the txid, the link
													            	// deletedata follows into transactiontable.
													            	gettransactiondetail(position);
													            }

													        }

													        @Override
													        public void onNothingSelected(AdapterView<?> arg0) {
													        }
													    });
																   
														
												  }
												
												/**
												 * Points the bill spinner at every bank SN under a
												 * "Serial" placeholder and shows the chosen row
												 * through getdetailsaspercursor.
												 */
												public void getdataaspermember(){
													spbillnum = (Spinner)getView().findViewById(R.id.spbillnum);
													  // results is the same list that getidmembernum and
													  // getidnonmembernum fill for the ID spinner, so
													  // refilling it here also changes the list behind
													  // that spinner's adapter.
													  results.clear();
													  results.add("Serial");
													  try
												   {
													  	Cursor c=null;
													    c = sampleDB.rawQuery("SELECT SN FROM bank" , null);
													      if (c != null ) {
													       if  (c.moveToFirst()) {
													       do {
													            String firstName = c.getString(c.getColumnIndex("SN"));
													            results.add(firstName);
													           }while (c.moveToNext());
													   }
													      c.close();
													      }
													      ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
															    android.R.layout.simple_list_item_1, results);
													spbillnum.setAdapter(adapter);
													  }
												      catch (SQLiteException se) {
														txtinfo.setText((se.getMessage()));
													        }
													
													 spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

													        @Override
													        public void onItemSelected(AdapterView<?> arg0, View arg1,
													                int arg2, long arg3) {

													            String position = String.valueOf(spbillnum.getSelectedItem());
													           if (position != "Serial")
													            {
													        	   getdetailsaspercursor( position);
													            } 
													          

													        } 

													        @Override
													        public void onNothingSelected(AdapterView<?> arg0) {
													        }
													    });
												}
												
												/**
												 * Fills the ID spinner with the Namex of members
												 * whose GROUP_ equals groupx, bound as a parameter,
												 * under a "Member ID" placeholder. No selection
												 * listener is attached.
												 */
												public void getmemberid(String groupx)
												{
													spid = (Spinner)getView().findViewById(R.id.spid);
													  arraydata.clear();
													  arraydata.add("Member ID");
													  try
												   {
													    Cursor c=null;
													    c = sampleDB.rawQuery("SELECT Namex FROM member where GROUP_ = ?" , new String[] { groupx });
													      if (c != null ) {
													       if  (c.moveToFirst()) {
													       do {
													            String firstName = c.getString(c.getColumnIndex("Namex"));
													            arraydata.add(firstName);
													           }while (c.moveToNext());
													   }
													      c.close();
													      }
													      ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
															    android.R.layout.simple_list_item_1, arraydata);
													spid.setAdapter(adapter);
													  }
												  
												      catch (SQLiteException se) {
														txtinfo.setText((se.getMessage()));
													        }
												}
												
												/**
												 * Shows one bank row, including its txid, in
												 * textdetail with labelled fields; when no row has
												 * that SN, textdetail is left as it was.
												 */
												public void gettransactiondetail(String idx)
												{
													try {
														
														 Cursor c = sampleDB.rawQuery( "SELECT SN , Grp,Namex, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark, txid from bank where SN = " + idx,
														null );
												            c.moveToFirst();
												            if (c.getCount() > 0) {
												       
												                   String ph =             "Serial : " + c.getString(0) +
											   							    
																	" Group : " + c.getString(1) +
																	" Name : " + c.getString(2) +
																	" Vide Bill No : " + c.getString(3) +
																	" By : " + c.getString(4) +
																	" Ch No : " + c.getString(5) +
																	" Date : " + c.getString(6) +
																	" Amount : " + c.getString(7) +
																	" Remark : " + c.getString(8) +
																	 " TxId : " + c.getString(9);
																
																	textdetail.setText(ph.toString());
													            	
									    						
													            }
												            c.close();
												        } catch (SQLiteException se) {
												            Toast.makeText(getActivity(), se.getMessage(),
														Toast.LENGTH_LONG).show();
												        }
														
												}
												
												/**
												 * Looks up the value of a charge type and, when
												 * found, stores it in COL_AMOUNT and the amount box;
												 * a missing type leaves both unchanged.
												 */
												public void getamountaspercharges(String idx)
												{
													
													try {
														
														Cursor c = sampleDB.rawQuery( "SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES "
																+ " = ?",
														new String[] { idx } );
												            c.moveToFirst();
												            if (c.getCount() > 0) {
												            	COL_AMOUNT = c.getString(0);
												            	txtamountedit.setText(COL_AMOUNT);
												            	
												            }
												            c.close();
												        } catch (SQLiteException se) {
												            Toast.makeText(getActivity(), se.getMessage(),
														Toast.LENGTH_LONG).show();
												        }
														
												
													
												}
												
														/**
														 * Returns today's day of the month as two digits,
														 * such as "05"; only the second formatter is used.
														 */
														public String gettodayday(){
													        Calendar caa = Calendar.getInstance();
													    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
													    	df = new SimpleDateFormat("dd");
													    	String formattedDate = df.format(caa.getTime());
														    return formattedDate;
														}
														/**
														 * Returns today's month as its short name in the
														 * default locale, such as "Mar".
														 */
														public String gettodaymonth(){
														        Calendar caa = Calendar.getInstance();
														    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
														    	df = new SimpleDateFormat("MMM");
														    	String formattedDate = df.format(caa.getTime());
															    return formattedDate;
															}

													 	/**
													 	 * Sends an acknowledgement to phoneNo that quotes
													 	 * the payer details, found by that same phone in the
													 	 * nonmember table when the group is Non Member and
													 	 * otherwise in the member table, along with the
													 	 * amount, mode and date from the form. Passing null
													 	 * sent and delivery intents means only exceptions
													 	 * thrown by the call itself reach the failure toast.
													 	 */
													 	protected void sendSMSMessage(String phoneNo) {
									        					
													 		String message = "Received with thanks from " + (String.valueOf(spgroup.getSelectedItem()).equalsIgnoreCase("Non Member") ? getnonmemberdetailasperphone(phoneNo) : getmemberdetailasperphone(phoneNo))+" Amount " + txtamountedit.getText().toString()
															 + " By " + spby.getSelectedItem().toString() + " on " + txtdate.getText().toString() ;
													 		
													        try {
													            SmsManager smsManager = SmsManager.getDefault();
													            
													            smsManager.sendTextMessage(phoneNo, null, message, null, null);
													        } catch (Exception e) {
													            Toast.makeText(getActivity(), 
													                "SMS failed, Please try again.",
													                Toast.LENGTH_LONG).show();
													            
													        }
													    }


	/**
	 * Sends a "paid to" receipt built the same way as sendSMSMessage, except the member table is
	 * searched when the group is Member and the nonmember table otherwise. adddata calls it for
	 * expenditure entries.
	 */
	protected void sendreciptMessage(String phoneNo) {
														 
														 String message = "Amount Paid to " + (String.valueOf(spgroup.getSelectedItem()).equalsIgnoreCase("Member") ? getmemberdetailasperphone(phoneNo) : getnonmemberdetailasperphone(phoneNo))+" Amount " + txtamountedit.getText().toString()
																 + " By " + spby.getSelectedItem().toString() + " on " + txtdate.getText().toString() ;
														 
														        try {
														            SmsManager smsManager = SmsManager.getDefault();
														            
														            smsManager.sendTextMessage(phoneNo, null, message, null, null);
														        } catch (Exception e) {
														            Toast.makeText(getActivity(), 
														                "SMS failed, Please try again.",
														                Toast.LENGTH_LONG).show();
														            
														        }
														    }
														
														/**
														 * Fills the ID spinner with every member SN under a
														 * "Reg No" placeholder, held in the shared results
														 * list. Its listener shows the chosen member's
														 * summary in txtinfo and loads that member's bills
														 * into the bill spinner.
														 */
														public void getidmembernum()
														{
															 results.clear();
															spid = (Spinner)getView().findViewById(R.id.spid);
															  results.clear();
															  results.add("Reg No");
															  try
														   {
															    Cursor c=null;
															    c = sampleDB.rawQuery("SELECT SN FROM member" , null);
															    
															    if (c != null ) {
														    	if  (c.moveToFirst()) {
																do {
																String firstName = c.getString(c.getColumnIndex("SN"));
																results.add(firstName);
																}while (c.moveToNext());
																 }
															    c.close();
															    }
																
																
															      ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
																    android.R.layout.simple_list_item_1, results);
																spid.setAdapter(adapter);
															  }
														  
														      catch (SQLiteException se) {
																txtinfo.setText((se.getMessage()));
															        }
														
														 spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

														        @Override
														        public void onItemSelected(AdapterView<?> arg0, View arg1,
														                int arg2, long arg3) {

														            String position = String.valueOf(spid.getSelectedItem());
														            if (position != "Reg No")
														            {
														            	 
														            		getdetailsofmember(position);
														            		// The bill spinner keeps getiddata's listener, so
														            		// choosing one of these bills fills in its summed
														            		// fee.
														            		getbillno(position);
														          
														            } 
														          

														        } 

														        @Override
														        public void onNothingSelected(AdapterView<?> arg0) {
														        }
														    });
														 
														}
														/**
														 * Lists the distinct bill SNs in billtable for one
														 * member number, after a "Bill No" placeholder, as
														 * the bill spinner's choices. Unlike its neighbours
														 * it has no try block, so an SQLiteException goes to
														 * its caller. The member number is joined into the
														 * SQL, and callers pass either a spinner SN or "0".
														 */
														public void getbillno(String membernum)
														{
															biiarray.clear();
															biiarray.add("Bill No");
															 Cursor c=null; 
						      c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable where MEMBERNUMBER = " + membernum , null);
						      // The column count check skips reading when the result has no
						      // columns; the cursor is closed either way.
						      if (c != null && c.getColumnCount() > 0) {
						       if  (c.moveToFirst()) {
						       do {
						            String firstName = c.getString(c.getColumnIndex("SN"));
						           
						            biiarray.add(firstName);
						           }while (c.moveToNext());
						   }
						      }
						      c.close();
					      
	
							      
								ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
								    android.R.layout.simple_list_item_1, biiarray);
							spbillnum.setAdapter(adapter);
						  }
																
																
														/**
														 * Fills the bill spinner with every distinct bill SN
														 * in billtable under a "Bill No" placeholder, held
														 * in arraybillnumber.
														 */
														public void getbillsn()
														{
															arraybillnumber.clear();
															spbillnum = (Spinner)getView().findViewById(R.id.spbillnum);
															  arraybillnumber.clear();
															  arraybillnumber.add("Bill No");
															  try
														   {
															    Cursor c=null;
															    c = sampleDB.rawQuery("SELECT distinct(SN) FROM billtable" , null);
															      if (c != null ) {
															       if  (c.moveToFirst()) {
															       do {
															            String firstName = c.getString(c.getColumnIndex("SN"));
															            arraybillnumber.add(firstName);
															           }while (c.moveToNext());
															   }
															      c.close();
															      }
															      ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
																    android.R.layout.simple_list_item_1, arraybillnumber);
															spbillnum.setAdapter(adapter);
															  }
														      catch (SQLiteException se) {
																txtinfo.setText((se.getMessage()));
															        }
															
															 spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

															        @Override
															        public void onItemSelected(AdapterView<?> arg0, View arg1,
															                int arg2, long arg3) {

															            String position = String.valueOf(spbillnum.getSelectedItem());
															            if (position != "Bill No")
															            {
															            	 sampleDB.close();
															            } 
															          

															        } 

															        @Override
															        public void onNothingSelected(AdapterView<?> arg0) {
															        }
															    });
														}

														
														
														/**
														 * Non-member version of getidmembernum: it clears
														 * txtinfo, lists nonmember SNs in the shared results
														 * list, and on selection only shows the summary. The
														 * bill spinner keeps the expenditure names set by
														 * the group listener.
														 */
														public void getidnonmembernum()
														{
															 txtinfo.setText("");
															 results.clear();
															spid = (Spinner)getView().findViewById(R.id.spid);
															  results.clear();
															  results.add("Reg No");
															  try
														   {
															    Cursor c=null;
															    c = sampleDB.rawQuery("SELECT SN FROM nonmember" , null);
															    
															    if (c != null ) {
														    	if  (c.moveToFirst()) {
																do {
																String firstName = c.getString(c.getColumnIndex("SN"));
																results.add(firstName);
																}while (c.moveToNext());
																 }
															    c.close();
															    }
																
																
															      ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
																    android.R.layout.simple_list_item_1, results);
																spid.setAdapter(adapter);
															  }
														  
														      catch (SQLiteException se) {
																txtinfo.setText((se.getMessage()));
															        }
														
														 spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

														        @Override
														        public void onItemSelected(AdapterView<?> arg0, View arg1,
														                int arg2, long arg3) {

														            String position = String.valueOf(spid.getSelectedItem());
														            if (position != "Reg No")
														            {
														            	 
														            		getdetailsofnonmember(position);
														            		
														          
														            } 
														          

														        } 

														        @Override
														        public void onNothingSelected(AdapterView<?> arg0) {
														        }
														    });
														 
														}
														/**
														 * Sets the bill spinner to the distinct CHARGES
														 * values in expenditure, with no placeholder, so the
														 * first name is selected and saved as the bill
														 * number unless changed. An SQLiteException is
														 * caught and ignored, leaving the spinner as it was.
														 */
														public void getexpenditurename()
														{
															  arrayexpenditure.clear();
															 
															 Cursor c=null; 
															 try
														      {
						      c = sampleDB.rawQuery("SELECT distinct(CHARGES) FROM expenditure " , null);
						      if (c != null ) {
						       if  (c.moveToFirst()) {
						       do {
						            String firstName = c.getString(c.getColumnIndex("CHARGES"));
						           
						            arrayexpenditure.add(firstName);
						           }while (c.moveToNext());
						   }
						      c.close();
						      }
					      
	
							      
								ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
								    android.R.layout.simple_list_item_1, arrayexpenditure);
							spbillnum.setAdapter(adapter);
														 }
												catch(SQLiteException e){
															}
														}
														/**
														 * Sums FEEAMOUNT over the billtable rows whose SN is
														 * billnum; the aggregate gives one row, so the sum
														 * is read from column 0. For example, fees of 100
														 * and 50 give 150.0.
														 */
														public Double gettotalamountofbill(Integer billnum){
															Double total = 0.00;
														
															String query = "SELECT sum(FEEAMOUNT)FROM billtable where SN = " + billnum;
														Cursor c = sampleDB.rawQuery(query, null);

														if (c != null) {
														c.moveToFirst();
														 total = c.getDouble(0);
														 c.close();
														}
														return total;
														}
														
														/**
														 * Returns the PHONE of the member with the given SN;
														 * adddata passes this number to the SMS senders.
														 */
														public String getmembermobilenumber(Integer membernumber){
															 String str = "SELECT  PHONE FROM member where SN = "+membernumber;
															 Cursor Cur = sampleDB.rawQuery(str, null);
															if (Cur != null) {
															Cur.moveToFirst();
															 String s = Cur.getString(0);
															 Cur.close();
															 return s;
															 }
															 return null;
															 }
														/**
														 * Returns the PHONE of the non-member with the given
														 * SN, for the same SMS path as
														 * getmembermobilenumber.
														 */
														public String getnonmembermobilenumber(Integer membernumber){
															 String str = "SELECT  PHONE FROM nonmember where SN = "+membernumber;
															 Cursor Cur = sampleDB.rawQuery(str, null);
															if (Cur != null) {
															Cur.moveToFirst();
															 String s = Cur.getString(0);
															 Cur.close();
															 return s;
															 }
															 return null;
															 }
														
					/**
					 * Opened in onCreateView and closed in onDestroyView; every query and
					 * statement in this class goes through it.
					 */
					SQLiteDatabase sampleDB = null;
				 Cursor mCursor;
				 SQLiteDatabase mDb;
				 SimpleCursorAdapter mAdapter;
				 int positionofcursor;
					  ArrayList<String> arraybillnumber = new ArrayList<String>();
					  /**
					   * Shared by getidmembernum, getidnonmembernum and getdataaspermember;
					   * whichever runs last decides its contents, and any adapter built on it sees
					   * that change.
					   */
					  ArrayList<String> results = new ArrayList<String>();
					  ArrayList<String> biiarray = new ArrayList<String>();
					  ArrayList<String> arrayserialnumber = new ArrayList<String>();
					  ArrayList<String> arrayexpenditure = new ArrayList<String>();
					  ArrayList<String> arraydata = new ArrayList<String>();
					  ArrayList<String> groupx = new ArrayList<String>();
					 Button btndatex;
					  Button btnsavedata;
					   Spinner spbillnum;
					   Spinner spby;
					   Spinner spid;
					   Spinner spgroup;
					  RadioButton radioreceive;
					  RadioButton radioexpenditure;
					  TextView txtwelcome ;
					  
			/**
			 * The database name is taken from zcommon when the fragment is constructed.
			 */
			String dbName = zcommon.commondatabase;
			EditText txtamountedit;
			EditText txtremark;
			EditText txtchno;
			TextView txtinfo;
			Dialog dialog;
			Dialog dialogyesno;
			TextView txtdate;
			TextView textdetail;
			  CheckBox chk;
			  TextView txtbillno;
			  Spinner spserial;
		
			  /**
			   * Holds the last bill total computed by the bill spinner listener, or 0.00 after a
			   * failed parse.
			   */
			  Double	 total = 0.00;
		
			  
				private DatePickerDialog.OnDateSetListener datePickerListener 
				                 = new DatePickerDialog.OnDateSetListener() 
				{
				   // when a date is set, it is written to txtdate as yyyy-MM-dd
				   public void onDateSet(DatePicker view, int selectedYear,
				                   int selectedMonth, int selectedDay) 
				   {
				       String year1 = String.valueOf(selectedYear);
				       // DatePicker months are zero-based, so 1 is added; a selectedMonth of 0
				       // becomes "1".
				       String month1= String.valueOf(selectedMonth + 1);
				       String day1= String.valueOf(selectedDay);
				       TextView txtdob = (TextView) getView().findViewById(R.id.txtdate);
				       // The date is first written as month/day/year, the order Date.parse reads,
				       // and then converted.
				       txtdob.setText(month1 + "/" + day1+ "/" + year1);
	       		
				       String datex = txtdob.getText().toString();
				       SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
				       // Date.parse turns the text into milliseconds, and SimpleDateFormat.format
				       // accepts that number as a time, so the box ends up in yyyy-MM-dd, the
				       // format adddata saves.
				       String d = f.format(Date.parse(datex));
				       txtdob.setText(d);
	       		
	       		
				   }
	
				};
	
		}
