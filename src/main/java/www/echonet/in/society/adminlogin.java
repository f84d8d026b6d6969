/*
 * Guards an admin area behind a login screen and also carries helpers for local SQLite storage and
 * two background web checks. onCreate fills a spinner from a string-array resource. On each login
 * click it compares the device identifier, the chosen spinner entry and the typed text with fixed
 * values, ignoring case, and opens entryallowed only when all three match. createtable issues
 * CREATE TABLE IF NOT EXISTS for many tables in the database named by zcommon.commondatabase and
 * for society in zcommon.commondatabasenamex; getlastid, adddata and getsocietyname number, insert
 * and list society names. Both AsyncTasks send the identifier held in ipx, so a login click must
 * set it before either runs.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

public class adminlogin extends Activity {
	
	/**
	 * Handle to the second database, named by zcommon.commondatabasenamex, where createtable puts
	 * the society table; getsocietyname opens its own local handle instead of using this one.
	 */
	SQLiteDatabase commondatabasex = null;	
	 /**
	  * Handle to the main database; every open in createtable and getlastid overwrites it, and
	  * adddata writes through whatever handle getlastid left here.
	  */
	 SQLiteDatabase sampleDB =null;
	 Spinner spsoc;
	 /**
	  * Set from zcommon.commondatabase when the Activity is built; createtable reads zcommon again
	  * before creating tables.
	  */
	 String dbName= zcommon.commondatabase;
	 /**
	  * ipx holds the device identifier read on a login click and is the value both web tasks send;
	  * rolex receives the answer of the registration check.
	  */
	 String ipx;boolean rolex;
	 /**
	  * Reused list of society names; getsocietyname clears it before each fill so repeated calls
	  * do not duplicate entries.
	  */
	 ArrayList<String> results = new ArrayList<String>(); 
	EditText  txtsocietyname;
	/**
	 * errored decides which branch each task's onPostExecute takes; false means the web result is
	 * accepted.
	 */
	boolean loginStatus;boolean errored;
	/**
	 * Written by checkalloweddate on its worker thread and read in onPostExecute, which AsyncTask
	 * runs only after doInBackground has returned.
	 */
	String returnstringfromwebsite;
	  ProgressBar progressBar1;
               @Override
		    protected void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        setContentView(R.layout.adminlogin);
		
		txtsocietyname = (EditText) findViewById(R.id.txtsocietyname);
		// Declared final because the click listener below captures it, reading the selection at
		// click time rather than at setup.
		final Spinner spms=(Spinner) findViewById(R.id.spms); 
		// Entries come from the R.array.admin string array; the dropdown layout set next is used
		// only while the list is open.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(this, R.array.admin,
		android.R.layout.simple_spinner_item); 
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spms.setAdapter(adapterms);
		
		Button login=(Button)findViewById(R.id.loginx);
		login.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// String.valueOf turns a missing selection into the text "null" instead of
					// throwing, so the comparison below simply fails.
					String uidx = String.valueOf(spms.getSelectedItem());
					String pwdx=txtsocietyname.getText().toString();
					
					// The identifier goes into the ipx field rather than a local so the web tasks
					// can send the same value later.
					TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)); 
					ipx=telephonyManager.getDeviceId().toString(); 
				
					// Only the registered device with the admin credentials may continue
					if(ipx.equalsIgnoreCase("DEVICE_ID_PLACEHOLDER") && uidx.equalsIgnoreCase("Alex") && pwdx.equalsIgnoreCase("PASSWORD_PLACEHOLDER")){
         			// startActivity without finish keeps this login screen on the back stack under
         			// entryallowed; a failed match does nothing and shows no message.
         			Intent intObj = new Intent(adminlogin.this, entryallowed.class);
         			startActivity(intObj);
					}
					
				}
			});
		
		}
		/**
		 * Builds the schema idempotently: each statement is CREATE TABLE IF NOT EXISTS, so running
		 * it again leaves existing tables and their rows untouched, and an existing table with an
		 * older layout is not altered. Each table has its own try block, so one failure shows the
		 * SQLite message in a toast and the remaining tables are still attempted. No table
		 * references another, so the order of the blocks carries no dependency.
		 */
		private void createtable(){
			  
					 dbName=zcommon.commondatabase;
				// tableName is reassigned for every table below, and each statement is built from
				// its value at that point, so a statement must be assembled right after its own
				// assignment.
				String tableName = "flatdetail";
				 Integer id=0;
				// SN declared INTEGER PRIMARY KEY becomes SQLite's rowid alias, so inserting NULL
				// there lets SQLite assign the next number, e.g. 8 after a highest SN of 7.
				final String STRING_CREATE =
				"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
				" ,  WING TEXT " +
				" ,  FLATNUMBER TEXT " +
				" ,  SBAREA TEXT " +
				" ,  BAREA TEXT " +
				" ,  CAREA TEXT " +
				" ,  BEDROOM TEXT " +
				" ,  BATHROOM TEXT " +
				" ,  SINKINGFUND TEXT " +
				" ,  REMARK TEXT" +
				" )";
				try{
					// Each block reopens the file named by dbName; openOrCreateDatabase creates it
					// only if it does not exist yet, and MODE_PRIVATE keeps it to this app.
					sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					sampleDB.execSQL(STRING_CREATE);
					} catch (SQLiteException se ) {
						// The toast reports the failure, but the method goes on to the next table.
						Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
					}

				 // member, tenent, visitor, complaint and vehicle share one layout; document names
				 // its first text column Name instead of Namex, emp stores doj as TEXT, and
				 // nonmember also stores doj as TEXT and has no regno column.
				 tableName = "member";
				final String STRING_CREATE1 =
				"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
				" ,  Namex TEXT " +
				" ,  wing TEXT " +
				" ,  acco TEXT " +
				" ,  ADDRESS TEXT " +
				" ,  EMAIL TEXT " +
				" ,  PHONE TEXT " +
				" ,  REMARK TEXT" +
				" ,  DOB DATETIME" +
				" ,  DAY_ TEXT" +
				" ,  MONTH_ TEXT" +
				" ,  GROUP_ TEXT" +
				" ,  doj DATETIME" +
				" ,  dol TEXT " +
				" ,  nomname TEXT  " +
				" ,  nomadd TEXT  " +
				" ,  nomrel TEXT  " +
				" ,  regno TEXT  " +
				" )";
				try{
					
					sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					sampleDB.execSQL(STRING_CREATE1);
					} catch (SQLiteException se ) {
						Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
					}
				 tableName ="tenent";
				final String STRING_CREATE2 =
				"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
				" ,  Namex TEXT " +
				" ,  wing TEXT " +
				" ,  acco TEXT " +
				" ,  ADDRESS TEXT " +
				" ,  EMAIL TEXT " +
				" ,  PHONE TEXT " +
				" ,  REMARK TEXT" +
				" ,  DOB DATETIME" +
				" ,  DAY_ TEXT" +
				" ,  MONTH_ TEXT" +
				" ,  GROUP_ TEXT" +
				" ,  doj DATETIME" +
				" ,  dol TEXT " +
				" ,  nomname TEXT  " +
				" ,  nomadd TEXT  " +
				" ,  nomrel TEXT  " +
				" ,  regno TEXT  " +
				" )";
				try{
					sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					sampleDB.execSQL(STRING_CREATE2);
					} catch (SQLiteException se ) {
						Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
					}
				  tableName ="visitor";
				final String STRING_CREATE3 =
				"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
				" ,  Namex TEXT " +
				" ,  wing TEXT " +
				" ,  acco TEXT " +
				" ,  ADDRESS TEXT " +
				" ,  EMAIL TEXT " +
				" ,  PHONE TEXT " +
				" ,  REMARK TEXT" +
				" ,  DOB DATETIME" +
				" ,  DAY_ TEXT" +
				" ,  MONTH_ TEXT" +
				" ,  GROUP_ TEXT" +
				" ,  doj DATETIME" +
				" ,  dol TEXT " +
				" ,  nomname TEXT  " +
				" ,  nomadd TEXT  " +
				" ,  nomrel TEXT  " +
				" ,  regno TEXT  " +
				" )";
				try{
					sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					sampleDB.execSQL(STRING_CREATE3);
					} catch (SQLiteException se ) {
						Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
					}
				  tableName ="complaint";
				final String STRING_CREATE4 =
				"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
				" ,  Namex TEXT " +
				" ,  wing TEXT " +
				" ,  acco TEXT " +
				" ,  ADDRESS TEXT " +
				" ,  EMAIL TEXT " +
				" ,  PHONE TEXT " +
				" ,  REMARK TEXT" +
				" ,  DOB DATETIME" +
				" ,  DAY_ TEXT" +
				" ,  MONTH_ TEXT" +
				" ,  GROUP_ TEXT" +
				" ,  doj DATETIME" +
				" ,  dol TEXT " +
				" ,  nomname TEXT  " +
				" ,  nomadd TEXT  " +
				" ,  nomrel TEXT  " +
				" ,  regno TEXT  " +
				" )";
				try{
					sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					sampleDB.execSQL(STRING_CREATE4);
					} catch (SQLiteException se ) {
						Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
					}
				  tableName ="document";
				final String STRING_CREATE5 =
				"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
				" ,  Name TEXT " +
				" ,  wing TEXT " +
				" ,  acco TEXT " +
				" ,  ADDRESS TEXT " +
				" ,  EMAIL TEXT " +
				" ,  PHONE TEXT " +
				" ,  REMARK TEXT" +
				" ,  DOB DATETIME" +
				" ,  DAY_ TEXT" +
				" ,  MONTH_ TEXT" +
				" ,  GROUP_ TEXT" +
				" ,  doj DATETIME" +
				" ,  dol TEXT " +
				" ,  nomname TEXT  " +
				" ,  nomadd TEXT  " +
				" ,  nomrel TEXT  " +
				" ,  regno TEXT  " +
				" )";
				try{
					sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					sampleDB.execSQL(STRING_CREATE5);
					} catch (SQLiteException se ) {
						Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
					}
				  tableName ="vehicle";
				final String STRING_CREATE6 =
				"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
				" ,  Namex TEXT " +
				" ,  wing TEXT " +
				" ,  acco TEXT " +
				" ,  ADDRESS TEXT " +
				" ,  EMAIL TEXT " +
				" ,  PHONE TEXT " +
				" ,  REMARK TEXT" +
				" ,  DOB DATETIME" +
				" ,  DAY_ TEXT" +
				" ,  MONTH_ TEXT" +
				" ,  GROUP_ TEXT" +
				" ,  doj DATETIME" +
				" ,  dol TEXT " +
				" ,  nomname TEXT  " +
				" ,  nomadd TEXT  " +
				" ,  nomrel TEXT  " +
				" ,  regno TEXT  " +
				" )";
				try{
					sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					sampleDB.execSQL(STRING_CREATE6);
					} catch (SQLiteException se ) {
						Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
					}
				 tableName ="docfile";
				 // docfile and agenda key on _id instead of SN and declare DAY_ and MONTH_ as
				 // INTEGER, unlike the TEXT day and month columns above.
				 String COL_NAME="Name";
				 String COL_ADDRESS="ADDRESS";
				 String COL_EMAIL="EMAIL";
				 String COL_PHONE="PHONE";
				  String COL_OCC="OCCASION";
				  String COL_OCCDATE="OCC_Date";
				  String COL_DAY="DAY_";
				  String COL_MONTH="MONTH_";
				  String COL_GROUP="GROUP_";

				final String STRING_CREATE7 = "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY , " + COL_NAME +" TEXT, " +COL_ADDRESS+" TEXT, " + COL_EMAIL +" TEXT, " + COL_PHONE +" TEXT, " + COL_OCC +" TEXT, " + COL_OCCDATE +" DATE, " + COL_DAY +" INTEGER, " + COL_MONTH +" INTEGER, " + COL_GROUP +" TEXT)";
						try{

							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE7);

						} catch (SQLiteException se ) {
						Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();

						}
						 tableName ="agenda";
						  // These reassignments repeat the same names, so agenda is created with
						  // exactly the columns of docfile.
						  COL_NAME="Name";
						  COL_ADDRESS="ADDRESS";
						  COL_EMAIL="EMAIL";
						  COL_PHONE="PHONE";
						   COL_OCC="OCCASION";
						   COL_OCCDATE="OCC_Date";
						   COL_DAY="DAY_";
						   COL_MONTH="MONTH_";
						   COL_GROUP="GROUP_";

						final String STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY , " + COL_NAME +" TEXT, " +COL_ADDRESS+" TEXT, " + COL_EMAIL +" TEXT, " + COL_PHONE +" TEXT, " + COL_OCC +" TEXT, " + COL_OCCDATE +" DATE, " + COL_DAY +" INTEGER, " + COL_MONTH +" INTEGER, " + COL_GROUP +" TEXT)";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE8);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}


						 tableName ="memberreport";
						// memberreport's SN is a plain INTEGER with no key, so repeated or missing
						// serial numbers are accepted; Amount's declared type Double gives it REAL
						// affinity under SQLite's type-name rules.
						final String STRING_CREATE88 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER " +
						" ,  grp TEXT " +
						" ,  regnumber TEXT " +
						" ,  Namex TEXT " +
						" ,  wing TEXT " +
						" ,  acco TEXT " +
						" ,  Vide TEXT " +
						" ,  Datex DATETIME" +
						" ,  Amount Double" +
						" ,  Remark TEXT" +
						" )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE88);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						
						
						// In charges the primary key is the TYPEOFCHARGES text, so a second row
						// with the same charge name fails with a constraint error, while SN may
						// repeat.
						String STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS charges (SN INTEGER " +
						" ,  TYPEOFCHARGES TEXT  PRIMARY KEY" +
						" ,  VALUEofCHARGES DOUBLE" +
						" ,  REM1 TEXT " +
						" ,  REM2 INTEGER )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						
						// society has the same layout as charges but lives in the second database;
						// its column order, SN, TYPEOFCHARGES, VALUEofCHARGES, REM1, REM2, is what
						// adddata's positional INSERT relies on.
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS society (SN INTEGER " +
						" ,  TYPEOFCHARGES TEXT  PRIMARY KEY" +
						" ,  VALUEofCHARGES DOUBLE" +
						" ,  REM1 TEXT " +
						" ,  REM2 INTEGER )";
						try{
							// The handle is kept in the commondatabasex field, leaving sampleDB on
							// the main database for the statements that follow.
							commondatabasex=openOrCreateDatabase(zcommon.commondatabasenamex, MODE_PRIVATE, null);
							commondatabasex.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						// GEN has no key column, so nothing stops several rows from being stored.
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS GEN (LATEFEE INTEGER " +
						" ,  A1 INTEGER" +
						" ,  A2 INTEGER" +
						" ,  A3 INTEGER" +
						" ,  A4 INTEGER )";
						try{
							
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						
						
						
						// GRPtable's sn is not a key, so group numbers and names may repeat.
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS GRPtable (sn INTEGER " +
						" ,  grpname TEXT )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						
						
						 tableName ="LEDGERACCOUNT";
						// Affinity follows SQLite's substring rules on the declared type:
						// VCHNUMBER, DEBIT, CREDIT and Yearx get REAL from Double, DATEX gets
						// NUMERIC from DATETIME, and Monthx's type TEXTDouble contains TEXT, so it
						// gets TEXT affinity.
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER " +
						" ,  MEMBERNUMBER TEXT " +
						" ,  DATEX DATETIME" +
						" ,  PARTICULARS TEXT" +
						" ,  VCHTYPE TEXT" +
						" ,  VCHNUMBER Double" +
						" ,  DEBIT Double" +
						" ,  CREDIT Double" +
						" ,  Yearx Double" +
						" ,  Monthx TEXTDouble" +
						" ,  MEMBERNAME TEXT" +
						" ,  MEMBERWING TEXT" +
						" ,  MEMBERFLAT TEXT" +
						" ,  CHEQUENUM TEXT )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS penalty (SN INTEGER " +
						" ,  TYPEOFCHARGES TEXT " +
						" ,  VALUEofCHARGES DOUBLE )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						
						// expenditure keys on the CHARGES text, so each expenditure heading can
						// appear only once.
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS expenditure (SN INTEGER " +
						" ,  CHARGES TEXT  PRIMARY KEY" +
						" ,  VALUEofCHARGES DOUBLE )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						
						
						 tableName ="nonmember";
						  STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
						" ,  Namex TEXT " +
						" ,  wing TEXT " +
						" ,  acco TEXT " +
						" ,  ADDRESS TEXT " +
						" ,  EMAIL TEXT " +
						" ,  PHONE TEXT " +
						" ,  REMARK TEXT" +
						" ,  DOB DATETIME" +
						" ,  DAY_ TEXT" +
						" ,  MONTH_ TEXT" +
						" ,  GROUP_ TEXT" +
						" ,  doj TEXT" +
						" ,  dol TEXT " +
						" ,  nomname TEXT  " +
						" ,  nomadd TEXT  " +
						" ,  nomrel TEXT  " +
						" )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						 tableName ="PERMANENTITEM";
						  // PERMANENTITEM adds spare columns beside its purchase and cheque
						  // fields: four text, four numeric and two date ones.
						  STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
						" ,  DATEOFENTRY DATETIME" +
						" ,  ITEMNAME TEXT" +
						" ,  ITEMPURCHASEFROM TEXT" +
						" ,  DATEOFPURCHASE DATETIME" +
						" ,  AMOUNT DOUBLE" +
						" ,  AMOUNTINWORD TEXT" +
						" ,  CHEQUEORCASH TEXT " +
						" ,  CHEQUENUMBER TEXT " +
						" ,  CHEQUEDATE TEXT " +
						" ,  CHEQUEFAVOUR TEXT " +
						" ,  CHEQUEBANKNAME TEXT " +
						" ,  CHEQUEBANKBRANCH TEXT " +
						" ,  CHEQUERECEIVEDFROM TEXT " +
						" ,  CHEQUEACCOUNTNUMBER TEXT  " +
						" ,  REMARK TEXT" +
						" ,  STRREM1 TEXT" +
						" ,  STRREM2 TEXT" +
						" ,  STRREM3 TEXT" +
						" ,  STRREM4 TEXT" +
						" ,  INTREM1 DOUBLE" +
						" ,  INTREM2 DOUBLE" +
						" ,  INTREM3 DOUBLE" +
						" ,  INTREM4 DOUBLE" +
						" ,  DATEREM1 DATETIME" +
						" ,  DATEREM2 DATETIME " +
						" )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						tableName ="Reports";
						// Reports has no key or serial column, so rows are told apart only by
						// their values.
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (corpusfund DOUBLE" +
						" ,  normalfund DOUBLE" +
						" ,  tobereceivedfrommember DOUBLE" +
						" ,  receivedbank DOUBLE" +
						" ,  receivedcash DOUBLE" +
						" ,  expenditurebank DOUBLE" +
						" ,  expenditurecash DOUBLE" +
						" ,  ex1 DOUBLE" +
						" ,  ex2 DOUBLE" +
						" ,  ex3 DOUBLE" +
						" ,  ex4 DOUBLE " +
						" )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
					
						
						tableName ="SHAREX";
						 // Affinity here comes from the declared types, whatever the column names
						 // suggest: CERTIFICATEN and VALUEOFSHARE get NUMERIC from DATETIME, and
						 // REGOFTRANSFEROR gets REAL from DOUBLE.
						 STRING_CREATE99 =
					"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
					" ,  CERTIFICATEN DATETIME" +
					" ,  NOFSHARE TEXT" +
					" ,  SHAREN TEXT" +
					" ,  VALUEOFSHARE DATETIME" +
					" ,  REGOFTRANSFEROR DOUBLE" +
					" ,  REGOFTRANSFEREE TEXT" +
					" ,  TRANSFERN TEXT" +
					" ,  DATEOFTRANSFER TEXT" +
					" ,  REMARK TEXT" +
					" ,  STRREM1 TEXT" +
					" ,  STRREM2 TEXT" +
					" ,  STRREM3 TEXT" +
					" ,  STRREM4 TEXT" +
					" ,  INTREM1 DOUBLE" +
					" ,  INTREM2 DOUBLE" +
					" ,  INTREM3 DOUBLE" +
					" ,  INTREM4 DOUBLE" +
					" ,  DATEREM1 DATETIME" +
					" ,  DATEREM2 DATETIME " +
										" )";
					try{
						sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
						sampleDB.execSQL(STRING_CREATE99);
						} catch (SQLiteException se ) {
							Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
						}
					tableName ="emp";
					 STRING_CREATE99 =
					"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
					" ,  Namex TEXT " +
					" ,  wing TEXT " +
					" ,  acco TEXT " +
					" ,  ADDRESS TEXT " +
					" ,  EMAIL TEXT " +
					" ,  PHONE TEXT " +
					" ,  REMARK TEXT" +
					" ,  DOB DATETIME" +
					" ,  DAY_ TEXT" +
					" ,  MONTH_ TEXT" +
					" ,  GROUP_ TEXT" +
					" ,  doj TEXT" +
					" ,  dol TEXT " +
					" ,  nomname TEXT  " +
					" ,  nomadd TEXT  " +
					" ,  nomrel TEXT  " +
					" ,  regno TEXT  " +
					" )";
					try{
						sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
						sampleDB.execSQL(STRING_CREATE99);
						} catch (SQLiteException se ) {
							Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
						}
						
						
						tableName ="asigncharges";
						 STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER " +
						" ,  CHARGES TEXT " +
						" ,  VALUEofCHARGES DOUBLE )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						
						tableName ="BILLMONTH";
						 // BILLMONTH holds a month number and a last date, both declared INTEGER,
						 // with no key.
						 STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (MONTHX INTEGER " +
						" ,  Lastdate INTEGER )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						 tableName ="billtable";
						   STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER " +
						" ,  DATEX DATETIME" +
						" ,  BILLSERIALNUMBER Integer" +
						" ,  BILLMONTH Integer" +
						" ,  BILLYEAR Integer" +
						" ,  MEMBERNUMBER Integer" +
						" ,  MEMBERNAME TEXT" +
						" ,  WING TEXT" +
						" ,  FLATNUMBER TEXT" +
						" ,  FEETYPE TEXT" +
						" ,  FEEAMOUNT Double" +
						" ,  DUEAMOUNT Double" +
						" ,  LATEFEE Double" +
						" ,  LASTDATE DATETIME" +
						" ,  REMARK TEXT " +
						" )";
						try{
							
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						

						// billtablety is created with exactly the columns of billtable, using its
						// own name variable.
						String tableName01 = "billtablety";
						 STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName01 + " (SN INTEGER " +
						" ,  DATEX DATETIME" +
						" ,  BILLSERIALNUMBER Integer" +
						" ,  BILLMONTH Integer" +
						" ,  BILLYEAR Integer" +
						" ,  MEMBERNUMBER Integer" +
						" ,  MEMBERNAME TEXT" +
						" ,  WING TEXT" +
						" ,  FLATNUMBER TEXT" +
						" ,  FEETYPE TEXT" +
						" ,  FEEAMOUNT Double" +
						" ,  DUEAMOUNT Double" +
						" ,  LATEFEE Double" +
						" ,  LASTDATE DATETIME" +
						" ,  REMARK TEXT " +
						" )";
						try{
							
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						
						tableName ="transactiontable";
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
						" ,  Grp TEXT " +
						" ,  memberregno INTEGER" +
						" ,  Namex TEXT " +
						" ,  videbillnumber TEXT" +
						" ,  by_ TEXT " +
						" ,  Ch_No TEXT" +
						" ,  Remark_Date DATETIME" +
						" ,  Amount Double" +
						" ,  REMARK TEXT" +
						" ,  REM1 TEXT" +
						" ,  REM2 INTEGER " +
						" )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
						
						tableName ="TYLIABILITYNEW";
						// TYLIABILITYNEW has no key; LYear, LNum, AYear and ANum get INTEGER
						// affinity and LAmount gets REAL.
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (LYear INTEGER " +
						" ,  GeneralOrReserve TEXT " +
						" ,  FeeType TEXT" +
						" ,  LNum INTEGER" +
						" ,  LAmount Double" +
						" ,  AYear INTEGER" +
						" ,  LorA TEXT" +
						" ,  ANum INTEGER " +
						" )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}


						tableName ="TypeOfForm";
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + "( TYPEX TEXT " +
						" )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}

						tableName ="UserTable";
						// UserTable stores Userx and Pwd as TEXT and Role as INTEGER; SN is not a
						// key, so the same user name can be stored twice.
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER " +
						" ,  Userx TEXT " +
						" ,  Pwd TEXT" +
						" ,  Role INTEGER " +
						" )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}

						tableName ="bank";
						// bank and cash share one layout: the transactiontable columns without
						// memberregno and with a txid INTEGER after Amount.
						STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
						" ,  Grp TEXT " +
						" ,  Namex TEXT " +
						" ,  videbillnumber TEXT" +
						" ,  by_ TEXT " +
						" ,  Ch_No TEXT" +
						" ,  Remark_Date DATETIME" +
						" ,  Amount Double" +
						" ,  txid INTEGER" +
						" ,  REMARK TEXT" +
						" ,  REM1 TEXT" +
						" ,  REM2 INTEGER " +
						" )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}

						 tableName ="cash";
						   STRING_CREATE99 =
						"CREATE TABLE IF NOT EXISTS " + tableName + " (SN INTEGER PRIMARY KEY " +
						" ,  Grp TEXT " +
						" ,  Namex TEXT " +
						" ,  videbillnumber TEXT" +
						" ,  by_ TEXT " +
						" ,  Ch_No TEXT" +
						" ,  Remark_Date DATETIME" +
						" ,  Amount Double" +
						" ,  txid INTEGER" +
						" ,  REMARK TEXT" +
						" ,  REM1 TEXT" +
						" ,  REM2 INTEGER " +
						" )";
						try{
							sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							sampleDB.execSQL(STRING_CREATE99);
							} catch (SQLiteException se ) {
								Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
							}
			
		}
		   
		 /**
		  * Computes the next society serial as one more than the largest SN, e.g. a highest SN of
		  * 4 gives 5. It opens the database named by dbName into sampleDB, which adddata then
		  * writes through, so adddata depends on this call coming first.
		  */
		 public Integer getlastid() { 
		    	 sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		    	Integer i=1;
		    	
		    	 String query = "SELECT MAX(SN) FROM society";
		    	 Cursor c = sampleDB.rawQuery(query, null) ;
		    	 	if (c != null){
		    	 		// An aggregate MAX query yields one row, so moveToFirst lands on it; the
		    	 		// cursor is closed before returning.
		    	 		c.moveToFirst();
						i=c.getInt(0);    		
		    	 		i=i+1;
		    	 		c.close();
						
		    	 	}
		    		return i;
			
		 }
		   /**
		    * Adds the typed name as a society row: SN from getlastid, the upper-cased text as both
		    * TYPEOFCHARGES and REM1, and 0 for VALUEofCHARGES and REM2. Where TYPEOFCHARGES is the
		    * primary key, as in createtable's schema, typing "abc" when "ABC" already exists
		    * breaks the constraint. That error is an SQLiteException and shows the "Error" toast.
		    */
		   public void adddata(){
		    	
		  	  Integer SN=getlastid();
		  	  String TYPEOFCHARGES= txtsocietyname.getText().toString().toUpperCase();
		  	  try{
		  	  // Values are bound through ? placeholders, so quotes in the typed name cannot break
		  	  // the statement; the literal zeros fill the third and fifth columns by position.
		  	  sampleDB.execSQL("INSERT INTO society Values (?, ?, 0, ?, 0);", new Object[]{SN, TYPEOFCHARGES, TYPEOFCHARGES});
				  Toast.makeText(getApplicationContext(),"Data Saved", Toast.LENGTH_LONG).show();
		  	  		} catch (SQLiteException se ) {
				  Toast.makeText(getApplicationContext(),"Error", Toast.LENGTH_LONG).show();
		  		}
		    }
		   /**
		    * Fills spsoc with every society name from the second database in ascending order. The
		    * local commondatabasex hides the field of the same name, and because the close comes
		    * after the catch, the handle is closed whether or not the query raised an
		    * SQLiteException.
		    */
		   public void getsocietyname(){
			   SQLiteDatabase commondatabasex = openOrCreateDatabase(zcommon.commondatabasenamex, MODE_PRIVATE, null);
			   
			   results.clear();
			      try {
			             Cursor c = commondatabasex.rawQuery("SELECT TYPEOFCHARGES FROM society order by TYPEOFCHARGES asc" , null);

			              String firstName;
			           
			              if (c != null  ) {
			         // moveToFirst returns false on an empty table, which skips the loop and
			         // leaves the spinner with an empty list.
			         if (c.moveToFirst()) {
			           do { 
			                 firstName = c.getString(c.getColumnIndex("TYPEOFCHARGES"));
			               results.add(firstName);
				
			        } while (c.moveToNext());
			         }
			         c.close();
			         }

			         // The adapter wraps the results list itself, so later changes to results
			         // appear only after the adapter is notified or replaced.
			         ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,results);
			        		spsoc.setAdapter(adapter);
			         
			      } catch (SQLiteException se ) {
			    	  Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
			      }
			      commondatabasex.close();
			   
			   // Both selection callbacks are empty, so choosing a society changes nothing beyond
			   // the spinner's own state.
			   spsoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			    @Override
			    public void onItemSelected(AdapterView<?> arg0, View arg1,
			      int arg2, long arg3) {
			    }

			       @Override
			       public void onNothingSelected(AdapterView<?> arg0) {

			       }

			   });


		   }
		 
		 /**
		  * Fetches a value from the web service for the device identifier in ipx and, on the
		  * no-error path, stores it in zcommon.alloweddate. onPreExecute and onPostExecute run on
		  * the UI thread and show, then hide, progressBar1 around the network call on the worker
		  * thread.
		  */
		 private class checkalloweddate extends AsyncTask<String, Void, Void> {
			
			 @Override
			   protected Void doInBackground(String... params) {
				 // The result goes into the shared field rather than the task's return value,
				 // which is Void.
				 returnstringfromwebsite=webservice.checkallowddate(ipx,"getallowedtosee");
				return null;
			}
			@Override
			   protected void onPostExecute(Void result) {
				// Hidden before branching, so the bar disappears on both the success and the error
				// path.
				progressBar1.setVisibility(View.INVISIBLE);
			if(errored==false){
				zcommon.alloweddate=returnstringfromwebsite;
			}else{
				 Toast.makeText(getApplicationContext(),"Error", Toast.LENGTH_LONG).show();
				}
		 }
			   @Override
			   protected void onPreExecute() {
				progressBar1.setVisibility(View.VISIBLE); 
				
			   }
		 
			   @Override
			   protected void onProgressUpdate(Void... values) {}

	}
		
		
		/**
		 * Asks the web service whether the device identifier in ipx is registered, stores the
		 * boolean answer in rolex on the worker thread, and shows a toast when done.
		 */
		private class AsyncCallWScheckuser extends AsyncTask<String, Void, Void> {
			
			 @Override
			   protected Void doInBackground(String... params) {
				 // Nothing in this task reads the device, so ipx must already hold the identifier
				 // from a login click.
				 rolex=webservice.checkipexist(ipx,"varifyipexist");
				return null;
			}
			@Override
			   protected void onPostExecute(Void result) {
				progressBar1.setVisibility(View.INVISIBLE);
			if(errored==false){
					// On the no-error branch rolex is set to true here, replacing whatever
					// checkipexist returned in doInBackground.
					rolex=true;
					
				    Toast.makeText(getApplicationContext(),"Registered", Toast.LENGTH_LONG).show();
				
			}else{
			Toast.makeText(getApplicationContext(),"Error", Toast.LENGTH_LONG).show();
				}
		 }
			   @Override
			   protected void onPreExecute() {
				progressBar1.setVisibility(View.VISIBLE); 
				
			   }
		 
			   @Override
			   protected void onProgressUpdate(Void... values) {}

	}
		

}
