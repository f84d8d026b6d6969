/*
 * Lets the user pick a society name and a financial year, then opens or creates that society's
 * per-year SQLite database and moves on to MainActivity. onCreate prepares a common database
 * holding the society and newmember tables and fills the society spinner. It also fills the year
 * spinner from zcommon.presentyear up to the year of the allowed date stored in newmember. The
 * login button derives zcommon.commondatabase, zcommon.date1 and zcommon.yearofdata from the two
 * selections, and createtable then builds every table in that database before MainActivity starts.
 * Two AsyncTasks chain a remote lookup keyed by ipx: the first checks the key, the second fetches
 * an allowed date that addallowed stores and uses to rebuild the year list. Most state passes
 * through static fields of zcommon rather than through parameters, so the order of these calls
 * decides which database and date each step sees.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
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
import android.widget.TextView;
import android.widget.Toast;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Screen activity whose fields hold views and values shared by onCreate, the click listeners, the
 * database helpers and the two inner AsyncTasks. The tasks' onPreExecute and onPostExecute run on
 * the UI thread, so they touch these fields and views directly, while doInBackground only writes
 * the plain fields rolex and returnstringfromwebsite.
 */
public class aa_select_year_society_Name extends Activity {
	/**
	 * Dialogs are created on demand; dialogokinfo is rebuilt on every help click and dismissed by
	 * its own OK button.
	 */
	Dialog dialogokinfo,dialog,dialogyesno;
	EditText txtsocietyname;
	/**
	 * spms holds the financial-year choices and spsoc the society names; neither has a working
	 * selection listener, so both are read only when the login button is clicked.
	 */
	Spinner spms,spsoc;
	/**
	 * internetavailable is set once in onCreate. errored is the flag both AsyncTasks test in
	 * onPostExecute to choose between the success path and an error toast. rolex is reset to false
	 * in onCreate and onPreExecute, receives the result of the remote check in
	 * AsyncCallWScheckuser, and ends true on that task's success path.
	 */
	boolean internetavailable,errored,rolex,loginStatus;
	/**
	 * Written by checkalloweddate on its worker thread and read in its onPostExecute; addallowed
	 * also overwrites it with zcommon.alloweddate before storing it as dateupto.
	 */
	String returnstringfromwebsite;
	/**
	 * Key used as uidx and rolex in the newmember row, as the bound parameter of
	 * getalloweddatefromdatabase and as the argument of both remote calls; String.valueOf turns a
	 * null value into the text "null", which is then stored or matched like any other key.
	 */
	String ipx;
	SQLiteDatabase commondatabasex = null;
	
	java.sql.Date datex;
	/**
	 * Copied from zcommon.commondatabase when the activity object is constructed, so it names
	 * whatever database was current then; the login handler reassigns it before calling
	 * createtable, and createtable and createtableOld also reset it partway through.
	 */
	String dbName = zcommon.commondatabase;
	ProgressBar progressBar1;
	/**
	 * Backing list for the society spinner; getsocietyname clears and refills it on each call, so
	 * the list never carries names over from an earlier call.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Parses a yyyy-MM-dd string in the default time zone and returns epoch milliseconds at local
	 * midnight of that day. A ParseException is swallowed and gives 0, so callers receive the
	 * epoch instead of an error; a bare month such as "4" does not match the pattern and also
	 * yields 0.
	 */
	public static long getmillisecondfromdate(String datex) {
	    long timeInMilliseconds = 0;
	    // A new SimpleDateFormat is made per call; SimpleDateFormat keeps mutable parse state, so
	    // a shared static instance would not be usable from several threads at once.
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    java.util.Date mDate;
	    try {
	        mDate = sdf.parse(datex);
	        timeInMilliseconds = mDate.getTime();
	    } catch (ParseException e1) {
	    }
	    return timeInMilliseconds;
	}
	 /**
	  * Returns the month number, 1 to 12, of zcommon.date1 as text. It sets a calendar from
	  * getmillisecondfromdate and adds 1 because Calendar.MONTH counts from 0. For a date1 built
	  * by the login handler as Y-04-01 the month index is 3 and the result is "4". An unparsable
	  * date1 leaves the calendar at the epoch, so the month returned is then the epoch's month in
	  * the local time zone.
	  */
	 public static  String getenddate(){
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		String enddatestr ="",startdatestr ="";
		 getmillisecondfromdate(zcommon.date1);
		cal.setTimeInMillis(getmillisecondfromdate(zcommon.date1));
		String date = cal.get(Calendar.DAY_OF_MONTH) + ":" + cal.get(Calendar.MONTH) + ":" + cal.get(Calendar.YEAR);
		String time = cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND);
		// Builds the same day one year later; month and day are not zero-padded, so month index 3
		// becomes "4" rather than "04". This string does not feed into the returned value.
		startdatestr=(cal.get(Calendar.YEAR)+1) +"-"
				+ (cal.get(Calendar.MONTH)+1)
				+ "-" + (cal.get(Calendar.DAY_OF_MONTH));
		 getmillisecondfromdate(startdatestr);
		enddatestr=(cal.get(Calendar.MONTH)+1)+"";
		 getmillisecondfromdate(enddatestr);
		 return enddatestr;
		 
	}
	 /**
	  * Builds the screen in a fixed order. The common database is created before getsocietyname
	  * reads names from it, and the allowed date must be readable from newmember before the year
	  * list is rebuilt. The year spinner's adapter is replaced three times; only the last one,
	  * spanning zcommon.presentyear to the allowed year, is what the user sees. Button listeners
	  * are attached last and do all the per-society work when clicked.
	  */
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.aa_select_year_society_name_page);
		  // Emptied so years added on an earlier visit to this screen are not carried over; the
		  // shared list is filled twice below.
		  zcommon.arrayyear.clear();
	    
	      // Only a point-in-time check; the value is not refreshed while the screen stays open.
	      internetavailable=isNetworkAvailable(this);
	    	// Runs before getsocietyname so that the society table exists in the common database;
	    	// it also inserts the current zcommon.societyname as a row.
	    	createcommontable();
	      spms = (Spinner) findViewById(R.id.spms); 
		 // zcommon.alloweddate is expected in yyyy/MM/dd form, so element 0 of the split is the
		 // year; a first part that is not a number makes parseInt throw and onCreate stop here.
		 Integer BILLYEAR = Integer.parseInt(zcommon.alloweddate.split("/")[0]); 
		   zcommon.arrayyear.add(BILLYEAR.toString());
		   ArrayAdapter<String> adaptermsnew = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,zcommon.arrayyear);
		   // Any adapter failure is swallowed; this adapter is replaced twice more below in any
		   // case.
		   try{
			   spms.setAdapter(adaptermsnew);
		   }catch(Exception e){
			   
		   }
		   // Adapter built from the yearx string-array resource with the standard spinner layouts;
		   // it is replaced by the computed year list a few lines below.
		   ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(this, R.array.yearx, android.R.layout.simple_spinner_item);
		  adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		   spms.setAdapter(adapterms);
		   spsoc=(Spinner) findViewById(R.id.spsoc);
		   // Fills spsoc with the current society name first, then the names stored in the common
		   // database.
		   getsocietyname();
		   txtsocietyname=(EditText)findViewById(R.id.txtsocietyname);
		   rolex=false;
		   progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
		   TelephonyManager systemService = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
	      	rolex=false;
	    	// Reads dateupto for ipx from newmember, falling back to zcommon.alloweddate; its year
	    	// part caps the range of selectable years.
	    	String formattedDate=getalloweddatefromdatabase();
	    	String[] presentdate = formattedDate.split("/");
	    	// Same year extraction as for BILLYEAR, but from the value just read from the database
	    	// rather than the cached one.
	    	Integer BILLYEAR1 = Integer.parseInt(presentdate[0]);
			spms = (Spinner) findViewById(R.id.spms); 
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
			formattedDate = df.format(c.getTime());
			    String[] calend = formattedDate.split("/");
			   // years from the present year up to the allowed year
			   zcommon.arrayyear.clear();
			    // Example: with zcommon.presentyear 2030 and a stored date starting with 2032, the
			    // loop adds 2030, 2031 and 2032; when the allowed year is earlier than presentyear
			    // the loop adds nothing and the spinner is left empty.
			    for (Integer i =zcommon.presentyear; i <= BILLYEAR1 ; i++) {
			    	zcommon.arrayyear.add(i.toString());
			    }
			   // ArrayAdapter over the shared zcommon.arrayyear list; addallowed later clears and
			   // refills the same list and sets a fresh adapter of its own.
			   adaptermsnew = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,zcommon.arrayyear);
			   spms.setAdapter(adaptermsnew);
	   // Help button: shows the allowed date in day-first form together with zcommon.membercount
	   // and zcommon.billcount in a one-button information dialog.
	   Button helpx=(Button)findViewById(R.id.helpx);
		   helpx.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
				String formattedDate = df.format(c.getTime());
				String alloweddata=null;
				try{
					// Reading the date also stores it in zcommon.alloweddate so the rest of the
					// app sees the value currently held in newmember.
					alloweddata=getalloweddatefromdatabase();
					zcommon.alloweddate=alloweddata;
				}catch(SQLiteException s){
					zcommon.alloweddate="2024/03/31";
				}
				// Date.parse reads the stored text and df rewrites it day-first for display, so a
				// stored yyyy/MM/dd value is shown as dd/MM/yyyy.
				alloweddata=df.format(Date.parse(alloweddata));
				// A new dialog is built on every click; the OK listener below only dismisses it.
				dialogokinfo = new Dialog(aa_select_year_society_Name.this);
				dialogokinfo.setContentView(R.layout.dialogokinfo);
				dialogokinfo.setTitle("Information");
				TextView txtmsg=(TextView)dialogokinfo.findViewById(R.id.txtmsg);
				txtmsg.setText("Allowed upto : "+alloweddata+"\nMember Allowed : "+zcommon.membercount.toString()+"\nBill Allowed : "+zcommon.billcount.toString()+"\n\nEmail : support@society-app.example");
				dialogokinfo.show();
				Button btnok = (Button) dialogokinfo.findViewById(R.id.btnok);
				btnok.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						dialogokinfo.dismiss();
					}
				});
				
			}
				
			});
				   // Login button: checks the allowed date against today, derives the society
				   // database name and financial-year fields in zcommon, creates all per-year
				   // tables with createtable and opens MainActivity. The order matters because
				   // createtable opens dbName, which must already hold the new database name when
				   // it runs.
				   Button loginx=(Button)findViewById(R.id.loginx);
		   loginx.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
							Calendar c = Calendar.getInstance();
							SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
							// Today as yyyy/MM/dd; this zero-padded year-month-day form sorts as
							// text in date order, which the comparison below relies on.
							String todaydate = df.format(c.getTime());
							String alloweddata="-";
							try{
							// The selected year is stored here before the allowed-date check and
							// stored again after the database name is built.
							zcommon.yearx=Integer.parseInt(String.valueOf(spms.getSelectedItem()));
							}catch(SQLiteException e){
								
							}
								try{
								// Takes the date from newmember and mirrors it into
								// zcommon.alloweddate for the rest of the app.
								alloweddata=getalloweddatefromdatabase();
								zcommon.alloweddate=alloweddata;
								}catch(Exception s){
									zcommon.alloweddate="2023/03/31";
								}
								
				        		
				        		// Text comparison of two yyyy/MM/dd strings: a negative result
				        		// means the allowed date is earlier than today. Zero padding keeps
				        		// the order right, since "09" sorts before "10" where "9" would
				        		// sort after it. Both branches only show toasts; the code below
				        		// runs in either case.
				        		if((df.format(Date.parse(alloweddata)).compareTo(todaydate))<0){
									// The numeric duration 1 is the value of Toast.LENGTH_LONG, so
									// these toasts use the long display time.
									Toast.makeText(getApplicationContext(), "Demo over", 1).show();
									Toast.makeText(getApplicationContext(), "Please Click once more or Contact Email : support@society-app.example", 1).show();
				        		}
				        		else{
				        			
									Toast.makeText(getApplicationContext(), "Allowed", 1).show();
				        		}
							
						
						// Local lookup of the same view as the field spms; the rest of this
						// handler uses the local one.
						Spinner spms = (Spinner) findViewById(R.id.spms);
						// String.valueOf turns a null selection into the text "null" instead of a
						// null reference; an empty name is replaced by the default just below.
						zcommon.societyname=String.valueOf(spsoc.getSelectedItem());
						if (zcommon.societyname.equalsIgnoreCase("")) {
							zcommon.societyname = "My Society";

						}
						
						if (zcommon.societyname == null) {
							zcommon.societyname = "My Society";

						}
						// the database name combines the society and the start of its financial year
						zcommon.date1 = spms.getSelectedItem()+ "-04-01";
						// Example: society name S with year Y selected gives the file name S
						// followed directly by Y-04-01, with no separator, so each society and
						// year gets its own database file.
						zcommon.commondatabase = zcommon.societyname+zcommon.date1;
						try {
							zcommon.yearx=Integer.parseInt(String.valueOf(spms.getSelectedItem()));
						}catch(SQLiteException e){
							
						}
						// Label for the financial year; selecting 2030 gives "2030-2031".
						zcommon.yearofdata=zcommon.yearx+"-"+(zcommon.yearx+1);
						// dbName must change before createtable, which opens dbName for every
						// table it creates.
						dbName = zcommon.commondatabase;
						// Creates or opens the per-year database and its tables; any failure there
						// is shown as a toast and does not stop the navigation below.
						createtable();
						// MainActivity is started on top of this screen; finish is not called, so
						// Back returns here.
						Intent intObj=new Intent(aa_select_year_society_Name.this,MainActivity.class);
					    startActivity(intObj);
			}
				   });
	 }
	 /**
	  * Creates the society and newmember tables in the database named by zcommon.commondatabase
	  * and keeps that handle open in zcommon.commonSqliteDatabase. society is keyed by
	  * TYPEOFCHARGES, so inserting a name already present is rejected by the primary key.
	  * getalloweddatefromdatabase, addinnewmember, addallowed and getsocietyname all open
	  * zcommon.commondatabasenamex instead, which is a separate zcommon field.
	  */
	 public void createcommontable() {
		 String STRING_CREATE = "CREATE TABLE IF NOT EXISTS society "
				 + "(SN INTEGER ,"
				 + "  TYPEOFCHARGES TEXT  PRIMARY KEY,"
				 + "  VALUEofCHARGES DOUBLE,"
				 + "  REM1 TEXT ,"
				 + "  REM2 INTEGER )";
		 try {
			 // Opening with MODE_PRIVATE creates the file in the app's private database directory
			 // when it does not exist yet, and opens it otherwise.
			 zcommon.commonSqliteDatabase = openOrCreateDatabase(zcommon.commondatabase,
					 Context.MODE_PRIVATE, null);
			 zcommon.commonSqliteDatabase.execSQL(STRING_CREATE);
			 String societyname = String.valueOf(zcommon.societyname);
			 try {
				 // Row layout: SN 1, the name as both key and REM1, zeros for value and REM2; the
				 // ? placeholders bind the values, so quotes inside a name cannot break the
				 // statement.
				 zcommon.commonSqliteDatabase.execSQL("INSERT INTO society Values (?, ?, ?, ?, ?);",
						 new Object[] { 1, societyname, 0, societyname, 0 });
				 Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
			 } catch (SQLiteException e1) {
				 // an existing row with the same name is left as it is
			 }
		 } catch (SQLiteException e1) {
			 // Reached when the open or the society CREATE fails; the newmember creation below is
			 // still attempted with whatever handle the field holds.
			 Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		 }
		 // newmember has eleven columns with uidx as primary key; the INSERT statements in
		 // addinnewmember and addallowed supply exactly eleven values in this column order.
		 String STRING_CREATE1 = "CREATE TABLE IF NOT EXISTS newmember "
				 + "(SN INTEGER ,"
				 + "  uidx TEXT  PRIMARY KEY,"
				 + "  pwdx TEXT  ,"
				 + "  emailx TEXT  ,"
				 + "  mobx TEXT  ,"
				 + "  addx TEXT  ,"
				 + "  ipx TEXT  ,"
				 + "  datex TEXT  ,"
				 + "  remx TEXT  ,"
				 + "  rolex TEXT  ,"
				 + "  dateupto DATETIME )";
		 try {
			 zcommon.commonSqliteDatabase.execSQL(STRING_CREATE1);
		 } catch (SQLiteException e1) {
			 Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		 }
	 }
	 /**
	  * Creates the same per-year tables as createtable in the database named by dbName, but
	  * reopens zcommon.sampleDB before every statement and, unlike createtable, never calls
	  * closesampledb. Every statement uses CREATE TABLE IF NOT EXISTS, so repeating it on an
	  * existing database changes nothing, and each failure is reported by a toast before the next
	  * table is tried.
	  */
	 private void createtableOld() {
		    String STRING_CREATE = null;
		    STRING_CREATE = "CREATE TABLE IF NOT EXISTS charges "
			+ " ( SN  INTEGER,"
			+ "    ChargesName TEXT "
			+  "       PRIMARY KEY,"
			+ "   ChargesType  TEXT (100),"
			+ "    PercentageOfArea  DOUBLE,"
			+ "     Value_  DOUBLE,"
			+ "    Taxable  TEXT (3),"
			+ "    Tax     DOUBLE,"
			+ "   CalculateLateFeeYESNo TEXT (20),"
			+ "   Remark                TEXT (30)"
			+ "   )";
			try {
				// Each open replaces the reference held in zcommon.sampleDB; the previous handle
				// is not closed at this point.
				zcommon.sampleDB = openOrCreateDatabase(dbName,
						Context.MODE_PRIVATE, null); 
					zcommon.sampleDB.execSQL(STRING_CREATE);
			} catch (SQLiteException e1) {
				Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
		     // From here on the tables go into zcommon.commondatabase; charges above went into
		     // whatever dbName held on entry.
		     dbName = zcommon.commondatabase;
	        String tableName = "flatdetail";
	        STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName + " " 
	        + " (SN INTEGER PRIMARY KEY ,  WING TEXT ,"+
	        		"  FLATNUMBER TEXT ,"+
	                "  SBAREA TEXT ,"+
	                "  BAREA TEXT ,"+
	                "  CAREA TEXT ,"+
	                "  BEDROOM TEXT ,"+
	                "  BATHROOM TEXT ,"+
	                "  SINKINGFUND TEXT ,"+
	                "  REMARK TEXT )";
	         try {
	          zcommon.sampleDB = openOrCreateDatabase(dbName,
	              Context.MODE_PRIVATE, null); 
	            zcommon.sampleDB.execSQL(STRING_CREATE);
	          } catch (SQLiteException e) {
	           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	          }
	        String tableName1 = "member";
	        String STRING_CREATE1 = "CREATE TABLE IF NOT EXISTS " + tableName1 + " "  
	        		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
	        		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	        		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	        		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	        		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	        try {
	          zcommon.sampleDB = openOrCreateDatabase(dbName,
	              Context.MODE_PRIVATE, null); 
	            zcommon.sampleDB.execSQL(STRING_CREATE1);
	          } catch (SQLiteException e) {
	           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	          }
	        String tableName2 = "tenent";
	        String STRING_CREATE2 = "CREATE TABLE IF NOT EXISTS " + tableName2 + " "  
	        		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
	        		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	        		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	        		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	        		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	        try {
	          zcommon.sampleDB = openOrCreateDatabase(dbName,
	              Context.MODE_PRIVATE, null); 
	            zcommon.sampleDB.execSQL(STRING_CREATE2);
	          } catch (SQLiteException e) {
	           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	          }
	        String tableName3 = "visitor";
	        String STRING_CREATE3 = "CREATE TABLE IF NOT EXISTS " + tableName3 + " "  
	        		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
	        		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	        		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	        		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	        		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	        try {
	          zcommon.sampleDB = openOrCreateDatabase(dbName,
	              Context.MODE_PRIVATE, null); 
	            zcommon.sampleDB.execSQL(STRING_CREATE3);
	          } catch (SQLiteException e) {
	           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	          }
	          String tableName4 = "complaint";
	          String STRING_CREATE4 = "CREATE TABLE IF NOT EXISTS " + tableName4 + " "  
	          		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
	          		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	          		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	          		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	          		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	          try {
	            zcommon.sampleDB = openOrCreateDatabase(dbName,
	                Context.MODE_PRIVATE, null); 
	              zcommon.sampleDB.execSQL(STRING_CREATE4);
	            } catch (SQLiteException e) {
	             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	            }
	          String tableName5 = "document";
	          String STRING_CREATE5 = "CREATE TABLE IF NOT EXISTS " + tableName5 + " "  
	          		+ " (SN INTEGER PRIMARY KEY ,  Name TEXT ,  wing TEXT ,  acco TEXT ,"
	          		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	          		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	          		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	          		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	          try {
	            zcommon.sampleDB = openOrCreateDatabase(dbName,
	                Context.MODE_PRIVATE, null); 
	              zcommon.sampleDB.execSQL(STRING_CREATE5);
	            } catch (SQLiteException e) {
	             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	            }
	            String tableName6 = "vehicle";
	            String STRING_CREATE6 = "CREATE TABLE IF NOT EXISTS " + tableName6 + " "  
	            		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
	            		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	            		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	            		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	            		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	            try {
	              zcommon.sampleDB = openOrCreateDatabase(dbName,
	                  Context.MODE_PRIVATE, null); 
	                zcommon.sampleDB.execSQL(STRING_CREATE6);
	              } catch (SQLiteException e) {
	               Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	              }     
	            String TABLE_NAME="docfile";
	        	String COL_NAME = "Name";
	    		String COL_ADDRESS = "ADDRESS";
	    		String COL_EMAIL = "EMAIL";
	    		String COL_PHONE = "PHONE";
	    		String COL_OCC = "OCCASION";
	    		String COL_OCCDATE = "OCC_Date";
	    		String COL_DAY = "DAY_";
	    		String COL_MONTH = "MONTH_";
	    		String COL_GROUP = "GROUP_";
	        	String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY , "
	    				+ COL_NAME + " TEXT, " + COL_ADDRESS + " TEXT, " + COL_EMAIL + " TEXT, "
	    				+ COL_PHONE + " TEXT, " + COL_OCC + " TEXT, " + COL_OCCDATE + " DATE, "
	    				+ COL_DAY + " INTEGER, " + COL_MONTH + " INTEGER, " + COL_GROUP + " TEXT)";
	           try {
	            zcommon.sampleDB = openOrCreateDatabase(dbName,
	                Context.MODE_PRIVATE, null); 
	            zcommon.sampleDB.execSQL(CREATE_TABLE);
	          } catch (SQLiteException e) {
	           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	          }
	           String ekTABLE_NAME="agenda";
	          String ekCOL_NAME = "Name";
	      		String ekCOL_ADDRESS = "ADDRESS";
	      		String ekCOL_EMAIL = "EMAIL";
	      		String ekCOL_PHONE = "PHONE";
	      		String ekCOL_OCC = "OCCASION";
	      		String ekCOL_OCCDATE = "OCC_Date";
	      		String ekCOL_DAY = "DAY_";
	      		String ekCOL_MONTH = "MONTH_";
	      		String ekCOL_GROUP = "GROUP_";
	          	String ekCREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + ekTABLE_NAME + " (_id INTEGER PRIMARY KEY , "
	      				+ ekCOL_NAME + " TEXT, " + ekCOL_ADDRESS + " TEXT, " + ekCOL_EMAIL + " TEXT, "
	      				+ ekCOL_PHONE + " TEXT, " + ekCOL_OCC + " TEXT, " + ekCOL_OCCDATE + " DATE, "
	      				+ ekCOL_DAY + " INTEGER, " + ekCOL_MONTH + " INTEGER, " + ekCOL_GROUP + " TEXT)";
	             try {
	              zcommon.sampleDB = openOrCreateDatabase(dbName,
	                  Context.MODE_PRIVATE, null); 
	              zcommon.sampleDB.execSQL(ekCREATE_TABLE);
	            } catch (SQLiteException e) {
	             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	            }
	            String STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS memberreport "
	          + " (SN INTEGER ,  grp TEXT ,  regnumber TEXT ,  Namex TEXT ,  wing TEXT ,"+
	          		        	"  acco TEXT ,"+
	          		        	"  Vide TEXT ,"+
	          		        	"  Datex DATETIME ,"+
	          		        	"  Amount Double ,"+
	          		        	"  Remark TEXT )";
	           try {
	            zcommon.sampleDB = openOrCreateDatabase(dbName,
	                Context.MODE_PRIVATE, null); 
	              zcommon.sampleDB.execSQL(STRING_CREATE8);
	            } catch (SQLiteException e) {
	             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	            }
	            // STRING_CREATE8 is reused for each following table; this works because every
	            // string is executed before it is overwritten.
	            STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS GEN "
	 					+ "(LATEFEE INTEGER ,"
	 					+ "  A1 INTEGER,"
	 					+ "  A2 INTEGER,"
	 					+ "  A3 INTEGER ,"
	 					+ "  A4 INTEGER )";
	 				try {
	 					zcommon.sampleDB = openOrCreateDatabase(dbName,
	 							Context.MODE_PRIVATE, null); 
	 						zcommon.sampleDB.execSQL(STRING_CREATE8);
	 				} catch (SQLiteException e1) {
	 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
	 				}	 
	 				STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS GRPtable "
		 					+ "(sn INTEGER ,"
		 					+ "  grpname TEXT )";
		 				try {
		 					zcommon.sampleDB = openOrCreateDatabase(dbName,
		 							Context.MODE_PRIVATE, null); 
		 						zcommon.sampleDB.execSQL(STRING_CREATE8);
		 				} catch (SQLiteException e1) {
		 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		 				}
					          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS LEDGERACCOUNT "
					          + " (SN INTEGER ,  MEMBERNUMBER TEXT ,  DATEX DATETIME ,"+
					          		  "  PARTICULARS TEXT ," + 
					          		  "  VCHTYPE TEXT ," + 
					          		  "  VCHNUMBER Double ," + 
					          		  "  DEBIT Double ," + 
					          		  "  CREDIT Double ," + 
					          		  "  Yearx Double ," + 
					                  "  Monthx TEXTDouble ,"+
					          		  "  MEMBERNAME TEXT ," + 
					          		  "  MEMBERWING TEXT ," + 
					          		  "  MEMBERFLAT TEXT ," + 
					          		  "  CHEQUENUM TEXT )";
					           try {
					            zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              zcommon.sampleDB.execSQL(STRING_CREATE8);
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }
					            STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS penalty "
			 					+ "(SN INTEGER ,"
			 					+ "  TYPEOFCHARGES TEXT ,"
			 					+ "  VALUEofCHARGES DOUBLE )";
			 				try {
			 					zcommon.sampleDB = openOrCreateDatabase(dbName,
			 							Context.MODE_PRIVATE, null); 
			 						zcommon.sampleDB.execSQL(STRING_CREATE8);
			 				} catch (SQLiteException e1) {
			 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			 				}
					            STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS expenditure "
			 					+ "(SN INTEGER ,"
			 					+ "  CHARGES TEXT "
			 					+  "       PRIMARY KEY,"
								+ "  VALUEofCHARGES DOUBLE )";
			 				try {
			 					zcommon.sampleDB = openOrCreateDatabase(dbName,
			 							Context.MODE_PRIVATE, null); 
			 						zcommon.sampleDB.execSQL(STRING_CREATE8);
			 				} catch (SQLiteException e1) {
			 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			 				}
							          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS nonmember "
							          + " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,"+
							        		"  acco TEXT ,"+
							                "  ADDRESS TEXT ,"+
							                "  EMAIL TEXT ,"+
							                "  PHONE TEXT ,"+
							                "  REMARK TEXT ,"+
							                "  DOB DATETIME ,"+
							                "  DAY_ TEXT ,"+
							                "  MONTH_ TEXT ,"+
							                "  GROUP_ TEXT ,"+
							                "  doj TEXT ,"+
							                "  dol TEXT ,"+
							                "  nomname TEXT  ,"+
							                "  nomadd TEXT  ,"+
							                "  nomrel TEXT  )";
							           try {
							            zcommon.sampleDB = openOrCreateDatabase(dbName,
							                Context.MODE_PRIVATE, null); 
							              zcommon.sampleDB.execSQL(STRING_CREATE8);
							            } catch (SQLiteException e) {
							             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
							            }
					          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS PERMANENTITEM "
					          + " (SN INTEGER PRIMARY KEY ,  DATEOFENTRY DATETIME ,  ITEMNAME TEXT ,"+
					        		"  ITEMPURCHASEFROM TEXT ,"+
					                "  DATEOFPURCHASE DATETIME ," +
					          		"  AMOUNT DOUBLE ," +
					                "  AMOUNTINWORD TEXT ," +
					          		"  CHEQUEORCASH TEXT ," +
					          		"  CHEQUENUMBER TEXT ,"+
					                "  CHEQUEDATE TEXT ,"+
					                "  CHEQUEFAVOUR TEXT ,"+
					                "  CHEQUEBANKNAME TEXT ,"+
					                "  CHEQUEBANKBRANCH TEXT ," +
					        		"  CHEQUERECEIVEDFROM TEXT ,"+
					                "  CHEQUEACCOUNTNUMBER TEXT "+
					                "  ,REMARK TEXT"+
						            "  ,STRREM1 TEXT"+
						             "  ,STRREM2 TEXT"+
						             "  ,STRREM3 TEXT"+
						             "  ,STRREM4 TEXT"+
						              "  ,Year_ DOUBLE"+
						              "  ,Depreciation DOUBLE"+
						              "  ,PresentValue  DOUBLE"+
						              "  ,INTREM4 DOUBLE"+
						              "  ,DATEREM1 DATETIME"+
						              "  ,DATEREM2 DATETIME  )";
					           try {
					            zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              zcommon.sampleDB.execSQL(STRING_CREATE8);
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }
					            STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS Reports "
					          + " (corpusfund DOUBLE ,"
								+  "  normalfund DOUBLE ,"
								+  "  tobereceivedfrommember DOUBLE ,"
								+  "  receivedbank DOUBLE ,"
								+  "  receivedcash DOUBLE ,"
								+  "  expenditurebank DOUBLE ,"
								+  "  expenditurecash DOUBLE ,"
								+  "  ex1 DOUBLE ,"
								+  "  ex2 DOUBLE ,"
								+  "  ex3 DOUBLE ,"
								+  "  ex4 DOUBLE  )";
					           try {
					            zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              zcommon.sampleDB.execSQL(STRING_CREATE8);
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }
					            STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS SHAREX "
					          + " (SN INTEGER PRIMARY KEY ,"
								+  "  CERTIFICATEN DATETIME ,"
								+  "  NOFSHARE TEXT ,"
								+  "  SHAREN TEXT ,"
								+  "  VALUEOFSHARE DATETIME ,"
								+  "  REGOFTRANSFEROR DOUBLE ,"
								+  "  REGOFTRANSFEREE TEXT ,"
								+  "  TRANSFERN TEXT ,"
								+  "  DATEOFTRANSFER TEXT ,"
								+  "  REMARK TEXT ,"
								+  "  STRREM1 TEXT ,"
								+  "  STRREM2 TEXT ,"
								+  "  STRREM3 TEXT ,"
								+  "  STRREM4 TEXT ,"
								+  "  INTREM1 DOUBLE ,"
								+  "  INTREM2 DOUBLE ,"
								+  "  INTREM3 DOUBLE ,"
								+  "  INTREM4 DOUBLE ,"
								+  "  DATEREM1 DATETIME ,"
								+  "  DATEREM2 DATETIME  )";
					           try {
					            zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              zcommon.sampleDB.execSQL(STRING_CREATE8);
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }
					            STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS emp "
					        		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
					        		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
					        		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
					        		+ "  GROUP_ TEXT ,  doj TEXT ,  dol TEXT ,  nomname TEXT  ,  "
					        		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
					        try {
					          zcommon.sampleDB = openOrCreateDatabase(dbName,
					              Context.MODE_PRIVATE, null); 
					            zcommon.sampleDB.execSQL(STRING_CREATE8);
					          } catch (SQLiteException e) {
					           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					          } 
					        STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS asigncharges "
			 					+ "(SN INTEGER ,"
			 					+ "  CHARGES TEXT ,"
			 					+ "  VALUEofCHARGES DOUBLE "
			 					+ " )";
			 				try {
			 					zcommon.sampleDB = openOrCreateDatabase(dbName,
			 							Context.MODE_PRIVATE, null); 
			 						zcommon.sampleDB.execSQL(STRING_CREATE8);
			 				} catch (SQLiteException e1) {
			 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			 				}
						        STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS BILLMONTH "
				 					+ "(MONTHX INTEGER ,"
				 					+ "  Lastdate INTEGER"
				 					+ " )";
				 				try {
				 					zcommon.sampleDB = openOrCreateDatabase(dbName,
				 							Context.MODE_PRIVATE, null); 
				 						zcommon.sampleDB.execSQL(STRING_CREATE8);
				 				} catch (SQLiteException e1) {
				 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
				 				}
					          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS billtable "
					          + " (SN INTEGER ,  DATEX DATETIME ,  BILLSERIALNUMBER Integer ,  BILLMONTH Integer"+
					        		"  ,  BILLYEAR Integer ,"+
					                "  MEMBERNUMBER Integer ,"+
					                "  MEMBERNAME TEXT ,"+
					        		"  WING TEXT ,"+
					                "  FLATNUMBER TEXT ,"+
					                "  FEETYPE TEXT ,"+
					        		"  FEEAMOUNT Double ,"+
					                "  DUEAMOUNT Double ,"+
					                "  LATEFEE Double ,"+
					        		"  LASTDATE DATETIME ,"+
					        		"  REMARK TEXT  )";
					           try {
					            zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              zcommon.sampleDB.execSQL(STRING_CREATE8);
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }
						          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS billtablety "
						          + " (SN INTEGER ,  DATEX DATETIME ,  BILLSERIALNUMBER Integer ,  BILLMONTH Integer"+
						        		"  ,  BILLYEAR Integer ,"+
						                "  MEMBERNUMBER Integer ,"+
						        		"  MEMBERNAME TEXT ,"+
						                "  WING TEXT ,"+
						                "  FLATNUMBER TEXT ,"+
						                "  FEETYPE TEXT ,"+
						        		"  FEEAMOUNT Double ,"+
						                "  DUEAMOUNT Double ,"+
						                "  LATEFEE Double ,"+
						        		"  LASTDATE DATETIME ,"+
						        		"  REMARK TEXT  )";
						           try {
						            zcommon.sampleDB = openOrCreateDatabase(dbName,
						                Context.MODE_PRIVATE, null); 
						              zcommon.sampleDB.execSQL(STRING_CREATE8);
						            } catch (SQLiteException e) {
						             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
						            }      
							          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS transactiontable "
							          + " (SN INTEGER PRIMARY KEY ,  Grp TEXT ,  memberregno INTEGER ,  Namex TEXT ," +
							          		"  videbillnumber TEXT ,"+
							        		"  by_ TEXT ,"+
							        		"  Ch_No TEXT ,"+
							                "  Remark_Date DATETIME ," +
							          		"  Amount Double ," +
							        		"  REMARK TEXT ,"+
							          		"  REM1 TEXT ,"+
							        		"  REM2 INTEGER ,"+
							        		" Bank_Detail TEXT ,"+
							        		" Bank_Remark TEXT "+
							                "  )";
							           try {
							            zcommon.sampleDB = openOrCreateDatabase(dbName,
							                Context.MODE_PRIVATE, null); 
							              zcommon.sampleDB.execSQL(STRING_CREATE8);
							            } catch (SQLiteException e) {
							             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
							            }
		   							        STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS TYLIABILITYNEW "
		   							          + " (LYear INTEGER  ," +
		   							        "  GeneralOrReserve TEXT ," +
		   							        "  FeeType TEXT ," +
		   							        "  LNum INTEGER ," +
		   							        "  LAmount Double ," +
		   							        "  AYear INTEGER ," +
		   							        "  LorA TEXT ," +
		   							        "  ANum INTEGER " +
		   							        "  )";
		   							        try {
		   							            zcommon.sampleDB = openOrCreateDatabase(dbName,
		   							                Context.MODE_PRIVATE, null);
		   							                 zcommon.sampleDB.execSQL(STRING_CREATE8);
		   							            } catch (SQLiteException e1) {
		   							        Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		   							}
		  							        // No space is needed before the column list; SQLite
		  							        // parses TypeOfForm( the same as TypeOfForm (.
		  							        STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS TypeOfForm"
		  							        + "(" + " TYPEX TEXT   " +
		  							        ")";
		  							        try {
		  							            zcommon.sampleDB = openOrCreateDatabase(dbName,
		  							                Context.MODE_PRIVATE, null);
		  							                 zcommon.sampleDB.execSQL(STRING_CREATE8);
		  							            } catch (SQLiteException e1) {
		  							        Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		  							}  
			    							        STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS UserTable " +
			    							          "(SN INTEGER  ,  Userx TEXT ,  Pwd TEXT ,  Role INTEGER " + 
			    							        ")";
			    							        try {
			    							            zcommon.sampleDB = openOrCreateDatabase(dbName,
			    							                Context.MODE_PRIVATE, null);
			    							                 zcommon.sampleDB.execSQL(STRING_CREATE8);
			    							            } catch (SQLiteException e1) {
			    							        Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			    							}                             
								          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS bank "
								             + " (SN INTEGER PRIMARY KEY ,  Grp TEXT ,  memberregno INTEGER ,  Namex TEXT ,"
								             + "  videbillnumber TEXT ," 
								       		 + "  by_ TEXT ,"
								       		 + "  Ch_No TEXT ," 
								       		 + "  Remark_Date DATETIME ,"
								       		 + "  Amount Double , "
								       		 + "  txid INTEGER ,"
								       		 + "  REMARK TEXT ,"
								       		 + "  REM1 TEXT ,"
								       		 + "  REM2 INTEGER ,"
								       		 + " Bank_Detail TEXT ,"
								        		 + " Bank_Remark TEXT "
								                 + "  )";           
						            try {                               
						           zcommon.sampleDB = openOrCreateDatabase(dbName,
						                Context.MODE_PRIVATE, null); 
						              zcommon.sampleDB.execSQL(STRING_CREATE8);
						            } catch (SQLiteException e) {
						             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
						            }  
							          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS cash "
							             + " (SN INTEGER PRIMARY KEY ,  Grp TEXT ,  memberregno INTEGER ,  Namex TEXT ,"
							             + "  videbillnumber TEXT ," 
							       		 + "  by_ TEXT ,"
							       		 + "  Ch_No TEXT ," 
							       		 + "  Remark_Date DATETIME ,"
							       		 + "  Amount Double , "
							       		 + "  txid INTEGER ,"
							       		 + "  REMARK TEXT ,"
							       		 + "  REM1 TEXT ,"
							       		 + "  REM2 INTEGER ,"
							       		 + " Bank_Detail TEXT ,"
							        		 + " Bank_Remark TEXT "
							                 + "  )";           
					            try {                               
					           zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              zcommon.sampleDB.execSQL(STRING_CREATE8);
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }  
	 }
	 /**
	  * Creates every per-year table in the database named by dbName, one CREATE TABLE IF NOT
	  * EXISTS at a time. Before nearly every step closesampledb closes the current
	  * zcommon.sampleDB and the step reopens the file, so this field holds one handle at a time.
	  * On return zcommon.sampleDB is left open on the same database for later use. A failing
	  * statement only shows a toast, so later tables are still attempted and a partial schema can
	  * result; running it again on an existing database keeps all stored rows.
	  */
	 private void createtable() {
		    String STRING_CREATE = null;
		    // charges is keyed by ChargesName, so one row per charge name; SQLite ignores the
		    // lengths in TEXT (100) and similar type names, so they do not limit the stored text.
		    STRING_CREATE = "CREATE TABLE IF NOT EXISTS charges "
			+ " ( SN  INTEGER,"
			+ "    ChargesName TEXT "
			+  "       PRIMARY KEY,"
			+ "   ChargesType  TEXT (100),"
			+ "    PercentageOfArea  DOUBLE,"
			+ "     Value_  DOUBLE,"
			+ "    Taxable  TEXT (3),"
			+ "    Tax     DOUBLE,"
			+ "   CalculateLateFeeYESNo TEXT (20),"
			+ "   Remark                TEXT (30)"
			+ "   )";
		
			try {
				
				// Closes any handle left open from an earlier society or year before opening the
				// new dbName, so this field never points at the previous file after this step.
				closesampledb();
				zcommon.sampleDB = openOrCreateDatabase(dbName,
						Context.MODE_PRIVATE, null); 
				 
					zcommon.sampleDB.execSQL(STRING_CREATE);

				
			} catch (SQLiteException e1) {
				Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			  // charges and GEN are created before dbName is reassigned below; in the login flow
			  // both assignments name the same file.
			  closesampledb();
			  // GEN holds integer settings such as the late fee in A1 to A4 style columns, with no
			  // key, so nothing here limits it to one row.
			  STRING_CREATE = "CREATE TABLE IF NOT EXISTS GEN "
					+ "(LATEFEE INTEGER ,"
					+ "  A1 INTEGER,"
					+ "  A2 INTEGER,"
					+ "  A3 INTEGER ,"
					+ "  A4 INTEGER )";
					
				
				try {
					
					zcommon.sampleDB = openOrCreateDatabase(dbName,
							Context.MODE_PRIVATE, null); 
					 
						zcommon.sampleDB.execSQL(STRING_CREATE);
	
					
				} catch (SQLiteException e1) {
					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
				}						
		     // In the login flow dbName already equals zcommon.commondatabase, so this assignment
		     // changes nothing there; for any other caller the remaining tables go into
		     // zcommon.commondatabase.
		     dbName = zcommon.commondatabase;
		     closesampledb();
	     
		    String tableName = "flatdetail";
	        // SN is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid,
	        // so inserting NULL for SN assigns the next number automatically.
	        STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName + " " 
	        
	        + " (SN INTEGER PRIMARY KEY ,  WING TEXT ,"+       		         		        	
	        		"  FLATNUMBER TEXT ,"+
	                "  SBAREA TEXT ,"+
	                "  BAREA TEXT ,"+
	                "  CAREA TEXT ,"+
	                "  BEDROOM TEXT ,"+
	                "  BATHROOM TEXT ,"+
	                "  SINKINGFUND TEXT ,"+
	                "  REMARK TEXT )";
	          
	         try {
	          // Each open after closesampledb returns a fresh handle on the same file; nothing is
	          // written between steps, so closing and reopening does not lose data.
	          zcommon.sampleDB = openOrCreateDatabase(dbName,
	              Context.MODE_PRIVATE, null); 
	            zcommon.sampleDB.execSQL(STRING_CREATE);
	          } catch (SQLiteException e) {
	           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	          }
	      
	        String tableName1 = "member";
	        String STRING_CREATE1 = null;
	        closesampledb();
	        // member, tenent, visitor, complaint and vehicle share this layout with SN as rowid
	        // key; emp stores doj as TEXT instead of DATETIME, and document names its first text
	        // column Name instead of Namex.
	        STRING_CREATE1 = "CREATE TABLE IF NOT EXISTS " + tableName1 + " "  
	        		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
	        		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	        		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	        		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	        		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	        try {
	          zcommon.sampleDB = openOrCreateDatabase(dbName,
	              Context.MODE_PRIVATE, null); 
	            zcommon.sampleDB.execSQL(STRING_CREATE1);
	          } catch (SQLiteException e) {
	           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	          }
	        
	        String tableName2 = "tenent";
	        String STRING_CREATE2 = null;
	        closesampledb();
	            // Same column layout as member, kept as its own table so tenant rows never mix
	            // with member rows.
	            STRING_CREATE2 = "CREATE TABLE IF NOT EXISTS " + tableName2 + " "  
	        		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
	        		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	        		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	        		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	        		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	        try {
	          zcommon.sampleDB = openOrCreateDatabase(dbName,
	              Context.MODE_PRIVATE, null); 
	            zcommon.sampleDB.execSQL(STRING_CREATE2);
	          } catch (SQLiteException e) {
	           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	          }
	        
	        String tableName3 = "visitor";
	        String STRING_CREATE3 = null;
	        closesampledb();
	            STRING_CREATE3 = "CREATE TABLE IF NOT EXISTS " + tableName3 + " "  
	        		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
	        		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	        		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	        		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	        		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	        try {
	          zcommon.sampleDB = openOrCreateDatabase(dbName,
	              Context.MODE_PRIVATE, null); 
	            zcommon.sampleDB.execSQL(STRING_CREATE3);
	          } catch (SQLiteException e) {
	           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	          }
	          
	          String tableName4 = "complaint";
	          String STRING_CREATE4 = null;
	          closesampledb();
	              STRING_CREATE4 = "CREATE TABLE IF NOT EXISTS " + tableName4 + " "  
	          		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
	          		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	          		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	          		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	          		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	          try {
	            zcommon.sampleDB = openOrCreateDatabase(dbName,
	                Context.MODE_PRIVATE, null); 
	              zcommon.sampleDB.execSQL(STRING_CREATE4);
	            } catch (SQLiteException e) {
	             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	            }
	          
	          String tableName5 = "document";
	          String STRING_CREATE5 = null;
	          closesampledb();
	              STRING_CREATE5 = "CREATE TABLE IF NOT EXISTS " + tableName5 + " "  
	          		+ " (SN INTEGER PRIMARY KEY ,  Name TEXT ,  wing TEXT ,  acco TEXT ,"
	          		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	          		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	          		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	          		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	          try {
	            zcommon.sampleDB = openOrCreateDatabase(dbName,
	                Context.MODE_PRIVATE, null); 
	              zcommon.sampleDB.execSQL(STRING_CREATE5);
	            } catch (SQLiteException e) {
	             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	            }
	            
	            String tableName6 = "vehicle";
	            String STRING_CREATE6 = null;
	            closesampledb();
	                STRING_CREATE6 = "CREATE TABLE IF NOT EXISTS " + tableName6 + " "  
	            		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
	            		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
	            		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
	            		+ "  GROUP_ TEXT ,  doj DATETIME ,  dol TEXT ,  nomname TEXT  ,  "
	            		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
	            try {
	              zcommon.sampleDB = openOrCreateDatabase(dbName,
	                  Context.MODE_PRIVATE, null); 
	                zcommon.sampleDB.execSQL(STRING_CREATE6);
	              } catch (SQLiteException e) {
	               Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	              }     
	        
	            // docfile and agenda share a layout keyed by _id, the column name Android's
	            // CursorAdapter requires to be present in a cursor it binds.
	            String TABLE_NAME="docfile";
	        	String COL_NAME = "Name";
	    		String COL_ADDRESS = "ADDRESS";
	    		String COL_EMAIL = "EMAIL";
	    		String COL_PHONE = "PHONE";
	    		String COL_OCC = "OCCASION";
	    		String COL_OCCDATE = "OCC_Date";
	    		String COL_DAY = "DAY_";
	    		String COL_MONTH = "MONTH_";
	    		String COL_GROUP = "GROUP_";
	               
	        	closesampledb();
	        	String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY , "
	    				+ COL_NAME + " TEXT, " + COL_ADDRESS + " TEXT, " + COL_EMAIL + " TEXT, "
	    				+ COL_PHONE + " TEXT, " + COL_OCC + " TEXT, " + COL_OCCDATE + " DATE, "
	    				+ COL_DAY + " INTEGER, " + COL_MONTH + " INTEGER, " + COL_GROUP + " TEXT)";
	           try {
	            // open database if present else create database
	            zcommon.sampleDB = openOrCreateDatabase(dbName,
	                Context.MODE_PRIVATE, null); 
	            zcommon.sampleDB.execSQL(CREATE_TABLE);
	          } catch (SQLiteException e) {
	           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	          }
	     
	           // Same layout as docfile under the ek-prefixed names; only the table name differs.
	           String ekTABLE_NAME="agenda";
	          String ekCOL_NAME = "Name";
	      		String ekCOL_ADDRESS = "ADDRESS";
	      		String ekCOL_EMAIL = "EMAIL";
	      		String ekCOL_PHONE = "PHONE";
	      		String ekCOL_OCC = "OCCASION";
	      		String ekCOL_OCCDATE = "OCC_Date";
	      		String ekCOL_DAY = "DAY_";
	      		String ekCOL_MONTH = "MONTH_";
	      		String ekCOL_GROUP = "GROUP_";
	                 
	          	String ekCREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + ekTABLE_NAME + " (_id INTEGER PRIMARY KEY , "
	      				+ ekCOL_NAME + " TEXT, " + ekCOL_ADDRESS + " TEXT, " + ekCOL_EMAIL + " TEXT, "
	      				+ ekCOL_PHONE + " TEXT, " + ekCOL_OCC + " TEXT, " + ekCOL_OCCDATE + " DATE, "
	      				+ ekCOL_DAY + " INTEGER, " + ekCOL_MONTH + " INTEGER, " + ekCOL_GROUP + " TEXT)";
	             try {
	              // open database if present else create database
	              closesampledb();
	              zcommon.sampleDB = openOrCreateDatabase(dbName,
	                  Context.MODE_PRIVATE, null); 
	              zcommon.sampleDB.execSQL(ekCREATE_TABLE);
	            } catch (SQLiteException e) {
	             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	            }
	            String STRING_CREATE8=null;
	            closesampledb();
	            String tableName9=null;
	            
	            tableName9 = "memberreport";

	          // memberreport has no primary key, so identical rows can be stored more than once.
	          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName9 + " " 
	          
	          + " (SN INTEGER ,  grp TEXT ,  regnumber TEXT ,  Namex TEXT ,  wing TEXT ,"+       		
	          		        	"  acco TEXT ,"+
	          		        	"  Vide TEXT ,"+
	          		        	"  Datex DATETIME ,"+
	          		        	"  Amount Double ,"+
	          		        	"  Remark TEXT )";
	            
	           try {
	            zcommon.sampleDB = openOrCreateDatabase(dbName,
	                Context.MODE_PRIVATE, null); 
	              zcommon.sampleDB.execSQL(STRING_CREATE8);
	            } catch (SQLiteException e) {
	             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
	            }
	            closesampledb();
	            STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS GEN "
	 					+ "(LATEFEE INTEGER ,"
	 					+ "  A1 INTEGER,"
	 					+ "  A2 INTEGER,"
	 					+ "  A3 INTEGER ,"
	 					+ "  A4 INTEGER )";
	 					
	 				
	 				try {
	 					
	 					zcommon.sampleDB = openOrCreateDatabase(dbName,
	 							Context.MODE_PRIVATE, null); 
	 					 
	 						zcommon.sampleDB.execSQL(STRING_CREATE8);
	 	
	 					
	 				} catch (SQLiteException e1) {
	 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
	 				}	 
	 				// GRPtable pairs a number with a group name; with no key, a name can appear
	 				// under several numbers.
	 				STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS GRPtable "
		 					+ "(sn INTEGER ,"
		 					+ "  grpname TEXT )"
		 					;
		 					closesampledb();
		 					
		 				
		 				try {
		 					
		 					zcommon.sampleDB = openOrCreateDatabase(dbName,
		 							Context.MODE_PRIVATE, null); 
		 					 
		 						zcommon.sampleDB.execSQL(STRING_CREATE8);
		 	
		 					
		 				} catch (SQLiteException e1) {
		 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		 				}

				          String tableName10=null;
				          closesampledb();
				            
				            tableName10 = "LEDGERACCOUNT";

					          // SQLite accepts any type name as written; by its affinity rules a
					          // declared type containing TEXT, such as Monthx TEXTDouble, gives
					          // the column text affinity.
					          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName10 + " " 
					          
					          + " (SN INTEGER ,  MEMBERNUMBER TEXT ,  DATEX DATETIME ,"+       		
					          		  "  PARTICULARS TEXT ," + 
					          		  "  VCHTYPE TEXT ," + 
					          		  "  VCHNUMBER Double ," + 
					          		  "  DEBIT Double ," + 
					          		  "  CREDIT Double ," + 
					          		  "  Yearx Double ," + 
					                  "  Monthx TEXTDouble ,"+
					          		  "  MEMBERNAME TEXT ," + 
					          		  "  MEMBERWING TEXT ," + 
					          		  "  MEMBERFLAT TEXT ," + 
					          		  "  CHEQUENUM TEXT )";
					            
					           try {
					            zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              zcommon.sampleDB.execSQL(STRING_CREATE8);
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }
					            //penalty detail
					            STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS penalty "
			 					+ "(SN INTEGER ,"
			 					+ "  TYPEOFCHARGES TEXT ,"
			 					+ "  VALUEofCHARGES DOUBLE )"
			 					;
			 					
			 				
			 				// penalty has no primary key, so, unlike expenditure, the same charge
			 				// name can appear more than once.
			 				closesampledb();
			 				try {
			 					
			 					zcommon.sampleDB = openOrCreateDatabase(dbName,
			 							Context.MODE_PRIVATE, null); 
			 								
			 						zcommon.sampleDB.execSQL(STRING_CREATE8);
			 	
			 					
			 				} catch (SQLiteException e1) {
			 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			 				}
					            
					            //create expenditure table
					            closesampledb();
					            // expenditure is keyed by CHARGES, so an insert with a charge name
					            // already present fails with a constraint error.
					            STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS expenditure "
			 					+ "(SN INTEGER ,"
			 					+ "  CHARGES TEXT "
			 					+  "       PRIMARY KEY,"
								+ "  VALUEofCHARGES DOUBLE )"
			 					;
			 					
			 				
			 				try {
			 					
			 					zcommon.sampleDB = openOrCreateDatabase(dbName,
			 							Context.MODE_PRIVATE, null); 
			 								
			 					 
			 						zcommon.sampleDB.execSQL(STRING_CREATE8);
			 	
			 					
			 				} catch (SQLiteException e1) {
			 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			 				}
					            tableName10 = "nonmember";
					            closesampledb();

							          // nonmember lacks the regno column that member has and
							          // stores doj as TEXT.
							          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName10 + " " 
							          
							          + " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,"+       		         		        	         		        	
							        		"  acco TEXT ,"+
							                "  ADDRESS TEXT ,"+
							                "  EMAIL TEXT ,"+
							                "  PHONE TEXT ,"+
							                "  REMARK TEXT ,"+
							                "  DOB DATETIME ,"+
							                "  DAY_ TEXT ,"+
							                "  MONTH_ TEXT ,"+
							                "  GROUP_ TEXT ,"+
							                "  doj TEXT ,"+
							                "  dol TEXT ,"+
							                "  nomname TEXT  ,"+
							                "  nomadd TEXT  ,"+
							                "  nomrel TEXT  )";
							            
							           try {
							            zcommon.sampleDB = openOrCreateDatabase(dbName,
							                Context.MODE_PRIVATE, null); 
							              zcommon.sampleDB.execSQL(STRING_CREATE8);
							            } catch (SQLiteException e) {
							             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
							            }
					            String tableName14 = null;
					            String STRING_CREATE14=null;
					            closesampledb();
					            tableName14 = "PERMANENTITEM";
					          // PERMANENTITEM keys items by SN as rowid and carries spare STRREM,
					          // INTREM and DATEREM columns beside the purchase, cheque and
					          // depreciation fields.
					          STRING_CREATE14 = "CREATE TABLE IF NOT EXISTS " + tableName14 + " " 
					          
					          + " (SN INTEGER PRIMARY KEY ,  DATEOFENTRY DATETIME ,  ITEMNAME TEXT ,"+       		         		        	         		        	
					        		"  ITEMPURCHASEFROM TEXT ,"+
					                "  DATEOFPURCHASE DATETIME ," +
					          		"  AMOUNT DOUBLE ," +
					                "  AMOUNTINWORD TEXT ," +
					          		"  CHEQUEORCASH TEXT ," +
					          		"  CHEQUENUMBER TEXT ,"+
					                "  CHEQUEDATE TEXT ,"+
					                "  CHEQUEFAVOUR TEXT ,"+
					                "  CHEQUEBANKNAME TEXT ,"+
					                "  CHEQUEBANKBRANCH TEXT ," +
					        		"  CHEQUERECEIVEDFROM TEXT ,"+
					                "  CHEQUEACCOUNTNUMBER TEXT "+
					                "  ,REMARK TEXT"+
						            "  ,STRREM1 TEXT"+
						             "  ,STRREM2 TEXT"+
						             "  ,STRREM3 TEXT"+
						             "  ,STRREM4 TEXT"+
						              "  ,Year_ DOUBLE"+
						              "  ,Depreciation DOUBLE"+
						              "  ,PresentValue  DOUBLE"+
						              "  ,INTREM4 DOUBLE"+
						              "  ,DATEREM1 DATETIME"+
						              "  ,DATEREM2 DATETIME  )";
					          
					           try {
					            zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              zcommon.sampleDB.execSQL(STRING_CREATE14);
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }
					           //Reports create table
					            String tableName15 = null;
					            String STRING_CREATE15=null;
					            closesampledb();
					            tableName15 = "Reports";
					            // Reports has no key columns; it is a flat set of fund totals and
					            // spare ex1 to ex4 values.
					            STRING_CREATE15 = "CREATE TABLE IF NOT EXISTS " + tableName15 + " " 
					          
					          + " (corpusfund DOUBLE ,"
								+  "  normalfund DOUBLE ,"
								+  "  tobereceivedfrommember DOUBLE ,"
								+  "  receivedbank DOUBLE ,"
								+  "  receivedcash DOUBLE ,"
								+  "  expenditurebank DOUBLE ,"
								+  "  expenditurecash DOUBLE ,"
								+  "  ex1 DOUBLE ,"
								+  "  ex2 DOUBLE ,"
								+  "  ex3 DOUBLE ,"
								+  "  ex4 DOUBLE  )";
					            
					           try {
					            zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              zcommon.sampleDB.execSQL(STRING_CREATE15);
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }
					           //Share table create table
					            String tableName16 = null;
					            String STRING_CREATE16=null;
					            closesampledb();
					            tableName16 = "SHAREX";
					            // Declared types only set SQLite affinity, so a column such as
					            // CERTIFICATEN declared DATETIME still stores whatever text is
					            // written to it.
					            STRING_CREATE16 = "CREATE TABLE IF NOT EXISTS " + tableName16 + " " 
					          
					          + " (SN INTEGER PRIMARY KEY ,"
								+  "  CERTIFICATEN DATETIME ,"
								+  "  NOFSHARE TEXT ,"
								+  "  SHAREN TEXT ,"
								+  "  VALUEOFSHARE DATETIME ,"
								+  "  REGOFTRANSFEROR DOUBLE ,"
								+  "  REGOFTRANSFEREE TEXT ,"
								+  "  TRANSFERN TEXT ,"
								+  "  DATEOFTRANSFER TEXT ,"
								+  "  REMARK TEXT ,"
								
								+  "  STRREM1 TEXT ,"
								+  "  STRREM2 TEXT ,"
								+  "  STRREM3 TEXT ,"
								+  "  STRREM4 TEXT ,"
								+  "  INTREM1 DOUBLE ,"
								+  "  INTREM2 DOUBLE ,"
								+  "  INTREM3 DOUBLE ,"
								+  "  INTREM4 DOUBLE ,"
								
								+  "  DATEREM1 DATETIME ,"
								+  "  DATEREM2 DATETIME  )";
					            
					           try {
					            zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              zcommon.sampleDB.execSQL(STRING_CREATE16);
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }
					        //employee create table

					        String tableName17 = "emp";
					        String STRING_CREATE17 = null;
					        closesampledb();
					            // emp uses the member layout except that doj is TEXT.
					            STRING_CREATE17 = "CREATE TABLE IF NOT EXISTS " + tableName17 + " "  
					        		+ " (SN INTEGER PRIMARY KEY ,  Namex TEXT ,  wing TEXT ,  acco TEXT ,"
					        		+ "  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,"
					        		+ "  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,"
					        		+ "  GROUP_ TEXT ,  doj TEXT ,  dol TEXT ,  nomname TEXT  ,  "
					        		+ "  nomadd TEXT  ,  nomrel TEXT  ,  regno TEXT  )";
					        try {
					          zcommon.sampleDB = openOrCreateDatabase(dbName,
					              Context.MODE_PRIVATE, null); 
					            zcommon.sampleDB.execSQL(STRING_CREATE17);
					          } catch (SQLiteException e) {
					           Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					          } 
					            //asign charges
					            closesampledb();
					        // asigncharges has no key, so one charge name can be assigned several
					        // values.
					        STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS asigncharges "
			 					+ "(SN INTEGER ,"
			 					+ "  CHARGES TEXT ,"
			 					+ "  VALUEofCHARGES DOUBLE "
			 					
			 					+ " )";
			 					
			 				
			 				try {
			 					
			 					zcommon.sampleDB = openOrCreateDatabase(dbName,
			 							Context.MODE_PRIVATE, null); 
			 								
			 						zcommon.sampleDB.execSQL(STRING_CREATE8);
			 	
			 					
			 				} catch (SQLiteException e1) {
			 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			 				}
					            //billmonth
					            closesampledb();
						        // BILLMONTH pairs a month number with a last-date number, both
						        // integers, with no key.
						        STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS BILLMONTH "
				 					+ "(MONTHX INTEGER ,"
				 					+ "  Lastdate INTEGER"
				 					
				 					+ " )";
				 					
				 				
				 				try {
				 					
				 					zcommon.sampleDB = openOrCreateDatabase(dbName,
				 							Context.MODE_PRIVATE, null); 
				 								
				 						zcommon.sampleDB.execSQL(STRING_CREATE8);
				 	
				 					
				 				} catch (SQLiteException e1) {
				 					Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
				 				}
			         //create bill memberwise
			         closesampledb();
				            tableName9 = "billtable";

					          // billtable and billtablety share one layout with no primary key, so
					          // their rows are told apart only by their column values.
					          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName9 + " " 
					          
					          + " (SN INTEGER ,  DATEX DATETIME ,  BILLSERIALNUMBER Integer ,  BILLMONTH Integer"+       		         		        	         		        	
					        		"  ,  BILLYEAR Integer ,"+
					                "  MEMBERNUMBER Integer ,"+
					                "  MEMBERNAME TEXT ,"+
					        		"  WING TEXT ,"+
					                "  FLATNUMBER TEXT ,"+
					                "  FEETYPE TEXT ,"+
					        		"  FEEAMOUNT Double ,"+
					                "  DUEAMOUNT Double ,"+
					                "  LATEFEE Double ,"+
					        		"  LASTDATE DATETIME ,"+
					        		"  REMARK TEXT  )"
					                ;
					            
					           try {
					            zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              zcommon.sampleDB.execSQL(STRING_CREATE8);
					            
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }
					            String tableName10ty = "billtablety";
					            closesampledb();

						          // Same layout as billtable in a separate table, so its rows stay
						          // apart from billtable's.
						          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName10ty + " " 
						          
						          + " (SN INTEGER ,  DATEX DATETIME ,  BILLSERIALNUMBER Integer ,  BILLMONTH Integer"+       		         		        	         		        	
						        		"  ,  BILLYEAR Integer ,"+
						                "  MEMBERNUMBER Integer ,"+
						        		"  MEMBERNAME TEXT ,"+
						                "  WING TEXT ,"+
						                "  FLATNUMBER TEXT ,"+
						                "  FEETYPE TEXT ,"+
						        		"  FEEAMOUNT Double ,"+
						                "  DUEAMOUNT Double ,"+
						                "  LATEFEE Double ,"+
						        		"  LASTDATE DATETIME ,"+
						        		"  REMARK TEXT  )"
						                ;
						            
						           try {
						            zcommon.sampleDB = openOrCreateDatabase(dbName,
						                Context.MODE_PRIVATE, null); 
						              zcommon.sampleDB.execSQL(STRING_CREATE8);
						            } catch (SQLiteException e) {
						             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
						            }      
					            
				//transaction
					            String tableName110 = "transactiontable";
					            closesampledb();

							          // transactiontable, bank and cash share the receipt layout
							          // keyed by SN; bank and cash add a txid integer column after
							          // Amount.
							          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName110 + " " 
							          
							          + " (SN INTEGER PRIMARY KEY ,  Grp TEXT ,  memberregno INTEGER ,  Namex TEXT ," +
							          		"  videbillnumber TEXT ,"+
							        		"  by_ TEXT ,"+
							        		"  Ch_No TEXT ,"+
							                "  Remark_Date DATETIME ," +
							          		"  Amount Double ," +
							        		"  REMARK TEXT ,"+
							          		"  REM1 TEXT ,"+
							        		"  REM2 INTEGER ,"+
							        		" Bank_Detail TEXT ,"+
							        		" Bank_Remark TEXT "+
							                "  )";
							            
							           try {
							            zcommon.sampleDB = openOrCreateDatabase(dbName,
							                Context.MODE_PRIVATE, null); 
							              zcommon.sampleDB.execSQL(STRING_CREATE8);
							            } catch (SQLiteException e) {
							             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
							            }
							             tableName = "TYLIABILITYNEW";
							             closesampledb();
		   							        // TYLIABILITYNEW has no key; each row pairs a
		   							        // liability year and amount with an AYear and ANum.
		   							        STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName + " "
		   							          + " (LYear INTEGER  ," +
		   							        "  GeneralOrReserve TEXT ," +
		   							        "  FeeType TEXT ," +
		   							        "  LNum INTEGER ," +
		   							        "  LAmount Double ," +
		   							        "  AYear INTEGER ," +
		   							        "  LorA TEXT ," +
		   							        "  ANum INTEGER " +
		   							        "  )";
		   							        try {
		   							            
		   							            zcommon.sampleDB = openOrCreateDatabase(dbName,
		   							                Context.MODE_PRIVATE, null);
		   							                 zcommon.sampleDB.execSQL(STRING_CREATE8);
		   							            } catch (SQLiteException e1) {
		   							        Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		   							}
		   							            
		   							           tableName = "TypeOfForm";
		   							           closesampledb();
		  							        // A single-column table holding TYPEX text values.
		  							        STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName + ""
		  							        + "(" + " TYPEX TEXT   " +
		  							          
		  							        ")";
		  							        try {
		  							            
		  							            zcommon.sampleDB = openOrCreateDatabase(dbName,
		  							                Context.MODE_PRIVATE, null);
		  							                 zcommon.sampleDB.execSQL(STRING_CREATE8);
		  							            } catch (SQLiteException e1) {
		  							        Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		  							}  
											    tableName = "UserTable";
											    closesampledb();
			    							        // UserTable stores Userx, Pwd and an integer Role
			    							        // with no key, so duplicate user names are not
			    							        // rejected by the schema.
			    							        STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName + " " +
			    							          "(SN INTEGER  ,  Userx TEXT ,  Pwd TEXT ,  Role INTEGER " + 
			    							        ")";
			    							        try {
			    							            
			    							            zcommon.sampleDB = openOrCreateDatabase(dbName,
			    							                Context.MODE_PRIVATE, null);
			    							                 zcommon.sampleDB.execSQL(STRING_CREATE8);
			    							            } catch (SQLiteException e1) {
			    							        Toast.makeText(getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			    							}                             
			    			//BANK TABLE                
					             tableName = "bank";
					             closesampledb();

								          // Same columns as transactiontable plus txid; SN is
								          // again the rowid.
								          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName + " " 
								          
								             + " (SN INTEGER PRIMARY KEY ,  Grp TEXT ,  memberregno INTEGER ,  Namex TEXT ,"
								             + "  videbillnumber TEXT ," 
								       		 + "  by_ TEXT ,"
								       		 + "  Ch_No TEXT ," 
								       		 + "  Remark_Date DATETIME ,"
								       		 + "  Amount Double , "
								       		 + "  txid INTEGER ,"
								       		 + "  REMARK TEXT ,"
								       		 + "  REM1 TEXT ,"
								       		 + "  REM2 INTEGER ,"
								       		 + " Bank_Detail TEXT ,"
								        		 + " Bank_Remark TEXT "
								                 + "  )";           
						            try {                               
						           zcommon.sampleDB = openOrCreateDatabase(dbName,
						                Context.MODE_PRIVATE, null); 
						              zcommon.sampleDB.execSQL(STRING_CREATE8);
						            } catch (SQLiteException e) {
						             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
						            }  
				//cash table
						            String tableName7 = "cash";
						            closesampledb();
								         
							          // Identical layout to bank, kept in its own table so cash
							          // rows stay apart from bank rows.
							          STRING_CREATE8 = "CREATE TABLE IF NOT EXISTS " + tableName7 + " " 
							          
							             + " (SN INTEGER PRIMARY KEY ,  Grp TEXT ,  memberregno INTEGER ,  Namex TEXT ,"
							             + "  videbillnumber TEXT ," 
							       		 + "  by_ TEXT ,"
							       		 + "  Ch_No TEXT ," 
							       		 + "  Remark_Date DATETIME ,"
							       		 + "  Amount Double , "
							       		 + "  txid INTEGER ,"
							       		 + "  REMARK TEXT ,"
							       		 + "  REM1 TEXT ,"
							       		 + "  REM2 INTEGER ,"
							       		 + " Bank_Detail TEXT ,"
							        		 + " Bank_Remark TEXT "
							                 + "  )";           
					            try {                               
					           zcommon.sampleDB = openOrCreateDatabase(dbName,
					                Context.MODE_PRIVATE, null); 
					              // The handle opened here is the one left in zcommon.sampleDB
					              // when the method returns.
					              zcommon.sampleDB.execSQL(STRING_CREATE8);
					            } catch (SQLiteException e) {
					             Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
					            }  
	           
	  }
	/**
	 * Closes the shared handle only when it exists and is still open, so calling it repeatedly, or
	 * before the first open, has no effect.
	 */
	private void closesampledb() {
		if (zcommon.sampleDB != null && zcommon.sampleDB.isOpen()) {
			zcommon.sampleDB.close();
		}
	}
	/**
	 * Reports whether Android has an active connected network of any type; a connected network may
	 * still be unable to reach the internet.
	 */
	public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the && short-circuits, so
        // isConnected is only called on a non-null result.
        boolean connected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
        return connected;
    }
	/**
	 * Resolves a fixed host name through DNS and returns true when the lookup produces an address,
	 * false on UnknownHostException. The lookup is a blocking network call, and Android throws
	 * NetworkOnMainThreadException for network I/O on the main thread, so a caller needs a worker
	 * thread such as an AsyncTask's doInBackground.
	 */
	public boolean isInternetAvailable() {

		try {
			InetAddress ipAddr = InetAddress.getByName("www.google.com");

			if (ipAddr.equals("")) {
				return false;
			} else {
				return true;
			}

		} catch (UnknownHostException e) {

			return false;
		}

	}
	  /**
	   * Opens dbName into zcommon.sampleDB and returns one more than the largest SN in its society
	   * table; with SN values up to 4 the result is 5. The handle is left open because adddata
	   * inserts through zcommon.sampleDB right after this call.
	   */
	  public Integer getlastid(){
		  zcommon.sampleDB=openOrCreateDatabase(dbName,
					Context.MODE_PRIVATE, null); 
		  	Integer id=1;
		  	String count = "SELECT MAX(SN) FROM society";
		    Cursor c = zcommon.sampleDB.rawQuery(count, null);
		    if(c!=null){
		         c.moveToFirst();
		         Integer last = c.getInt(0);
		         id = last + 1;
		    }
		    return(id);
		   
		}
	/**
	 * Inserts the typed society name, upper-cased, as a new society row numbered by getlastid,
	 * which must run first because it opens zcommon.sampleDB on dbName. The name is both the
	 * TYPEOFCHARGES key and REM1, so a name whose upper-case form is already stored fails the
	 * primary key and shows "Error".
	 */
	public void adddata(){
		Integer SN= getlastid();
		String TYPEOFCHARGES=txtsocietyname.getText().toString().toUpperCase();
		Integer VALUEOFCHARGES =0;
		
		try {
			
			zcommon.sampleDB.execSQL("INSERT INTO society Values (?, ?, ?, ?, ?);",
					new Object[] { SN, TYPEOFCHARGES, VALUEOFCHARGES, TYPEOFCHARGES, VALUEOFCHARGES });
			Toast.makeText(getApplicationContext(), "Data Saved", 1).show();

		} catch (SQLiteException e1) {
			Toast.makeText(getApplicationContext(), "Error", 1).show();
		}
		
	}     
	
	
	/**
	 * Replaces the contents of newmember in the zcommon.commondatabasenamex database with a single
	 * row for ipx carrying a fixed fallback dateupto. The delete runs first so that, after both
	 * statements succeed, the table holds only this row and getalloweddatefromdatabase reads it
	 * unambiguously. A failing delete shows a toast but the insert is still tried.
	 */
	public void addinnewmember(){
		SQLiteDatabase	commondatabasex=openOrCreateDatabase(zcommon.commondatabasenamex,
					Context.MODE_PRIVATE, null); 
		String STRING_CREATE;
		try {
			
			commondatabasex.execSQL("delete from newmember");
			
		} catch (SQLiteException e1) {
			Toast.makeText(getApplicationContext(), "Error", 1).show();
		}
		
		Integer SN= 1;
		// Values follow newmember's column order: SN 1, uidx set to ipx, seven dashes for pwdx
		// through remx, rolex set to ipx, then dateupto.
		Object[] newmemberrow = new Object[] {
		    SN,
		    String.valueOf(ipx),
		    "-",
		    "-",
		    "-",
		    "-",
		    "-",
		    "-",
		    "-",
		    String.valueOf(ipx),
		    "2020/03/31" };
		
	   
		try {
			
			commondatabasex.execSQL("INSERT INTO newmember Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
					newmemberrow);
		
				Toast.makeText(getApplicationContext(), "Saved Basic date only", 1).show();
				
		
		} catch (SQLiteException e1) {
			e1.getMessage().toString();
			Toast.makeText(getApplicationContext(), "Error. No database", 1).show();
			
		}
	
	}          
	    /**
	     * Stores zcommon.alloweddate as dateupto in a single newmember row for ipx, then rebuilds
	     * the year spinner from zcommon.presentyear to the stored year. zcommon.alloweddate must
	     * already hold the new date in yyyy/MM/dd form, as checkalloweddate sets it just before
	     * calling here; the year is taken from the text before the first slash.
	     */
	    public void addallowed(){
	    	SQLiteDatabase	commondatabasex=openOrCreateDatabase(zcommon.commondatabasenamex,
					Context.MODE_PRIVATE, null); 
	    	String STRING_CREATE;
			try {
				
				commondatabasex.execSQL("delete from newmember");
				
			} catch (SQLiteException e1) {
				Toast.makeText(getApplicationContext(), "Error", 1).show();
			}
			// The shared field is overwritten here too, so it holds the stored date even when this
			// method runs outside checkalloweddate.
			returnstringfromwebsite = zcommon.alloweddate;
			Integer SN= 1;
				    Object[] newmemberrow = new Object[] {
				    SN,
				    String.valueOf(ipx),
				    "-",
				    "-",
				    "-",
				     "-",
				     "-",
				     "-",
				     "-",
				    String.valueOf(ipx),
				    String.valueOf(returnstringfromwebsite) };
				try {
					commondatabasex.execSQL("INSERT INTO newmember Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
								newmemberrow);
					
					    // The spinner is refreshed only after the insert succeeds; a failed insert
					    // jumps to the toast and leaves the old year list in place.
					    Spinner  spms = (Spinner) findViewById(R.id.spms); 
					    String[] calend = zcommon.alloweddate.split("/");
				    	Integer BILLYEAR = Integer.parseInt(calend[0]);
						    Calendar c = Calendar.getInstance();
						    SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
						    String formattedDate = df.format(c.getTime());
						    zcommon.arrayyear.clear();
						    // Example: presentyear 2030 and a stored date starting with 2031 give
						    // the two entries 2030 and 2031.
						    for (Integer i =zcommon.presentyear; i <= BILLYEAR ; i++) {
						    	zcommon.arrayyear.add(i.toString());
						    }
						    ArrayAdapter<String> adaptermsnew = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,zcommon.arrayyear);
						   
						    spms.setAdapter(adaptermsnew);
							
					
					} catch (SQLiteException e1) {
						e1.getMessage().toString();
						Toast.makeText(getApplicationContext(), "Error. No database", 1).show();
						
					}
	    }
	    /**
	     * Returns the dateupto stored for ipx in newmember of the zcommon.commondatabasenamex
	     * database, or zcommon.alloweddate when none can be read. When no row matches, moveToFirst
	     * returns false and getString throws, which the catch turns into the fallback; a missing
	     * table fails in rawQuery and ends the same way. The cursor and the database handle are
	     * both closed before returning, so each call opens the file afresh.
	     */
	    public String getalloweddatefromdatabase(){
	    	SQLiteDatabase commondatabasex=openOrCreateDatabase(zcommon.commondatabasenamex,
					Context.MODE_PRIVATE, null); 
	    	String getalloweddate=zcommon.alloweddate;
	    	Cursor c = null;
	    	try
		    {	
		  	  // The ? placeholder binds ipx as text, so its content is matched as a value and
		  	  // cannot alter the query.
		  	  String query = "SELECT dateupto  FROM " + "newmember " +"  where  uidx = ? ";
	
		        c = commondatabasex.rawQuery(query, new String[] { String.valueOf(ipx) });
		       if(c!=null){
			         c.moveToFirst();
			         getalloweddate = c.getString(0);
			        
		       }
		    }
	    	catch (Exception s1){
	    		
	    		getalloweddate=zcommon.alloweddate;
	    	}
	    	if (c != null) {
	    		c.close();
	    	}
	    	commondatabasex.close();
	    	// Callers split this on '/' and read the year from element 0, so a stored value has to
	    	// keep the yyyy/MM/dd form.
	    	return(getalloweddate.toString());
	    }
	    /**
	     * First step of a two-step remote check. doInBackground calls webservice.checkipexist with
	     * ipx off the UI thread, and onPostExecute, back on the UI thread, starts checkalloweddate
	     * when errored is false. An AsyncTask object runs only once, so each check needs a new
	     * instance.
	     */
	    private class AsyncCallWScheckuser extends AsyncTask<String, Void, Void> {
	    	    	
	    	    	@Override
	    	    	protected Void doInBackground(String... params) {						
	    				// The returned boolean lands in rolex; onPostExecute then sets rolex to
	    				// true on the success path regardless of this value.
	    				rolex=webservice.checkipexist(ipx, "varifyipexist");
	    	    		return null;
	    	    	}
	    	    	
	    	    	@Override
	    	    	protected void onPostExecute(Void result) {
	    	    		
	    	    		// The progress bar shown in onPreExecute is hidden whatever the outcome.
	    	    		progressBar1.setVisibility(View.INVISIBLE);
	    	    		if (!errored){
	    	    			rolex=true;
	    	    			Toast.makeText(getApplicationContext(), "Registered", 1).show();
	    	    			// A new checkalloweddate is created here because an AsyncTask instance
	    	    			// cannot be executed twice.
	    	    			checkalloweddate task = new checkalloweddate();

	    	                task.execute();
	    					
	    	    		}
	    	    		else {
	    	    			Toast.makeText(getApplicationContext(), "Error", 1).show();
	    	    		}
	    	    	}
	    	    	
	    	    	@Override
	    	    	protected void onPreExecute() {
	    	    		progressBar1.setVisibility(View.VISIBLE);
	    	    		// Cleared before the background call starts, so rolex only becomes true
	    	    		// through this task's own run.
	    	    		rolex=false;
	    	       }
	    	    	
	    	    	@Override
	    	    	protected void onProgressUpdate(Void... values) {
	    	    	}
	    	}
	    /**
	     * Opens the zcommon.commondatabasenamex database into zcommon.commonSqliteDatabase and
	     * fills spsoc with the current zcommon.societyname first, then every societyname row in
	     * alphabetical order. Placing the current name first makes it the spinner's initial
	     * selection, which the login button reads if the user changes nothing. The same name
	     * appears twice when it is also stored in the table.
	     */
	    public void  getsocietyname(){
	    	zcommon.commonSqliteDatabase=openOrCreateDatabase(zcommon.commondatabasenamex,
						Context.MODE_PRIVATE, null); 
		       results.clear();
		       results.add(zcommon.societyname);
		       String STRGETCATLIST_SQL="SELECT societyname FROM society "+ "order by societyname asc";
		       try {
		        Cursor c = zcommon.commonSqliteDatabase.rawQuery (STRGETCATLIST_SQL, null);
		        // when the query fails (no society saved yet, so no society table), the adapter is
		        // still set below and spsoc offers the current name alone.
		        if (c != null) {
		         if (c.moveToFirst()) {
		          do {
		               // getColumnIndex finds the column by name; the query selects only
		               // societyname, so index 0 would give the same value.
		               String firstName = c.getString(c.getColumnIndex("societyname"));
		               results.add(firstName);
		               
		              } while (c.moveToNext());
		              
		         }
		         c.close();
		        }
		       }catch (SQLiteException e1) {
		        Toast.makeText(getApplicationContext(), e1.getMessage().toString(), Toast.LENGTH_LONG).show();
		       } 
		        // The adapter is set even when the query failed, so spsoc always offers at least
		        // one entry.
		        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		                android.R.layout.simple_list_item_1, results); 
		                spsoc.setAdapter(adapter);
		       
		        // Both callbacks are empty; the login button reads the selection directly from
		        // spsoc instead.
		        spsoc.setOnItemSelectedListener(
		          new AdapterView.OnItemSelectedListener() {
		           public void onItemSelected(AdapterView<?> arg0, View arg1,
		             int arg2, long arg3) {

		           }
		          
		           public void onNothingSelected(AdapterView<?> arg0) {
		            
		           }
		          }); 
		}            
	    /**
	     * Second step of the remote check: fetches the allowed date for ipx in doInBackground and,
	     * on the UI thread, stores a usable answer through addallowed. A null, empty or "No Data
	     * Found" reply is ignored, leaving zcommon.alloweddate, newmember and the year list
	     * unchanged.
	     */
	    private class checkalloweddate extends AsyncTask<String, Void, Void> {
    		
    		@Override
    		protected Void doInBackground(String... params) {						
    			// Runs on the worker thread; the field is read only in onPostExecute, after
    			// AsyncTask has handed control back to the UI thread.
    			returnstringfromwebsite= webservice.checkallowddate(  ipx,"getallowedtosee"); 
    			
    		   	return null;
    		}
    		
    		@Override
    		protected void onPostExecute(Void result) {
    			
    			progressBar1.setVisibility(View.INVISIBLE);
    			if (!errored){
    				
    				// The null test comes first and the constant-first equals calls cannot throw
    				// on a null reply, so each of the three rejected replies falls into the empty
    				// branch.
    				if (returnstringfromwebsite==null || "No Data Found".equals(returnstringfromwebsite) || "".equals(returnstringfromwebsite)){
			    		
			    	}
			    	else{
        	
    			Toast.makeText(getApplicationContext(), "Allowed upto "+returnstringfromwebsite, 1).show();
    			// Must precede addallowed, which reads zcommon.alloweddate both for the stored
    			// dateupto and for the upper end of the year range.
    			zcommon.alloweddate=returnstringfromwebsite;
    			addallowed();
    				}
			    	}
    			else {
    				Toast.makeText(getApplicationContext(), "Error", 1).show();
    			}
    		}
    		
    		@Override
    		protected void onPreExecute() {
    			// Shows the progress bar before the background fetch; onPostExecute hides it on
    			// both outcomes.
    			progressBar1.setVisibility(View.VISIBLE);
    			
    	   }
    		
    		@Override
    		protected void onProgressUpdate(Void... values) {
    		}
	}     	
}
