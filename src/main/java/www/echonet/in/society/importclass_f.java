/*
 * Restores a society database from XML text files kept in one folder on external storage, one
 * table per file, when the restore button is pressed. Each import method reads its whole file into
 * a string and walks it with a pull parser. Every TEXT event inside a row is taken as that row's
 * next column, and the values are kept in locals until the next row tag or the end of the
 * document, when they are inserted with bound arguments. Most tables get a fresh SN from a
 * MAX(SN)+1 lookup run just before each insert, so restored rows follow any rows already present.
 * The parser, factory, event type and insert text are fields shared by every import, so the
 * imports run one after another. A nested builder assembles the same database, table, row and col
 * layout as a string.
 */
package www.echonet.in.society;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class importclass_f extends  Fragment  {

	/**
	 * Folder under the external storage root that holds the restore files. It is declared before
	 * the path below, so it is already set when that path is built at class load; changing it
	 * later does not move the path.
	 */
	static String foldername="SocietySoftware_www.echo.net.in";
	/**
	 * Resolved once, when the class loads, from the external storage root joined with the folder
	 * and a member subfolder. Every import appends its fixed file name to this after a slash.
	 */
	private final static String MEMBERDATASUBDIRECTORY = Environment.getExternalStorageDirectory() +"/"+foldername+"/member";
	private SQLiteDatabase db;
	/**
	 * Current parser event, shared by all import methods. Each import sets it from getEventType
	 * before its loop, and a parse or read error forces it to END_DOCUMENT so the loop stops.
	 */
	int eventType;
	File file,sd;
	/**
	 * Replaced with a new factory at the start of each import.
	 */
	XmlPullParserFactory factory;
	/**
	 * Parser for the import in progress; each import makes a new one and feeds it the whole file
	 * as a string, so nothing carries over from the previous file.
	 */
	XmlPullParser xpp;


	/**
	 * Holds the SQL text of the latest insert. The transaction and bank imports first fill it with
	 * a quoted preview of the row for a toast and then overwrite it with the real statement.
	 */
	String insertstring;
	/**
	 * Database name used by onCreateView and by every reopen in the lookups, so all of them reach
	 * the same database.
	 */
	String dbName = zcommon.commondatabase; // Database Name
	/**
	 * Handle used by all queries and inserts. onCreateView opens it, the MAX(SN) lookups reopen it
	 * only when it is null or closed, and a few other lookups reopen it on every call.
	 */
	SQLiteDatabase sampleDB = null;	
	/**
	 * Count of row start tags seen so far, for the seven imports that use this field rather than a
	 * local. Zero means no row is pending, so nothing is inserted. Each of those imports sets it
	 * back to zero when it ends, so the next one starts clean.
	 */
	int rownumber=0;
	/**
	 * Position of the next TEXT event within the current row, set to 1 at each row tag. It is
	 * boxed, so the position tests compare it with equals against an int.
	 */
	Integer colnumber=1;
	private XmlBuilder xmlBuilder ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Inflates the import page, opens the database before any button press, and wires the restore
	 * button to run the nine imports in a fixed order.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.importpage, container, false);
		// Opening here lets the lookups that reopen only on a null or closed handle use this one
		// directly.
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Button btnrestorealldata=(Button)view.findViewById(R.id.btnrestorealldata);
		btnrestorealldata.setOnClickListener(new View.OnClickListener() {

				// Runs the imports one after another on the UI thread. Each import finishes before
				// the next starts, which the shared parser and counter fields rely on.
				public void onClick(View v) {
					try {
						// A runtime exception escaping any import skips every later import and the
						// success toast. One example is a NumberFormatException from the number
						// parsing in the bill import.
						importmemberdata();
						importchargedata();
						importassigncharges();
                        importproperydata();
                        importbill();
						importexpenditureheaddata();
						importnonmemberdata();
						importtransaction();
						importbank();

						// Shown once all nine calls return, even when single rows failed, because
						// the import methods catch insert errors themselves.
						Toast.makeText(getActivity(), "Imported", Toast.LENGTH_LONG).show();


					} catch (Exception e) {

						// The appended 1 sets this toast's text apart from the messages the import
						// methods show on their own.
						Toast.makeText(
								getActivity(),e.toString()+"1",
								Toast.LENGTH_LONG).show();
					}
				}

			});
		
		return view;
	}




	/**
	 * Next member SN: one more than the current MAX(SN) in member, so when the largest SN is 41 it
	 * returns 42. The member import calls it just before each insert, so the rows of one run get
	 * consecutive SNs.
	 */
	public Integer getlastidmember()
	{

		// Reopens only when the handle is missing or closed; an open handle is kept as it is.
		if(sampleDB == null || !sampleDB.isOpen())
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c;
		Integer i = 1;
		String query="SELECT MAX(SN) FROM member";
		c = sampleDB.rawQuery(query, null);
		if(c!=null)
		{
			// An aggregate query without GROUP BY always yields exactly one row, so moveToFirst
			// lands on it. The cursor is closed before the value is returned.
			c.moveToFirst();
			i=Integer.valueOf(c.getInt(0))+1;
			c.close();

		}

		return i;

	}
	/**
	 * Same MAX(SN)+1 rule for nonmember, called once for each nonmember row inserted.
	 */
	public Integer getlastidnonmember()
	{

		if(sampleDB == null || !sampleDB.isOpen())
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c;
		Integer i = 1;
		String query="SELECT MAX(SN) FROM nonmember";
		c = sampleDB.rawQuery(query, null);
		if(c!=null)
		{
			c.moveToFirst();
			i=Integer.valueOf(c.getInt(0))+1;
			c.close();

		}

		return i;

	}
    /**
     * Next SN for flatdetail, taken just before each property insert so that each insert follows
     * the previous one.
     */
    public Integer getlastidproperty()
    {

        if(sampleDB == null || !sampleDB.isOpen())
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        Cursor c;
        Integer i = 1;
        String query="SELECT MAX(SN) FROM flatdetail";
        c = sampleDB.rawQuery(query, null);
        if(c!=null)
        {
            c.moveToFirst();
            i=Integer.valueOf(c.getInt(0))+1;
            c.close();

        }

        return i;

    }
    /**
     * Next SN for charges. The charge import puts it in place of the first value of each row in
     * the file.
     */
    public Integer getlastidcharges()
    {

        if(sampleDB == null || !sampleDB.isOpen())
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        Cursor c;
        Integer i = 1;
        String query="SELECT MAX(SN) FROM charges";
        c = sampleDB.rawQuery(query, null);
        if(c!=null)
        {
            c.moveToFirst();
            i=Integer.valueOf(c.getInt(0))+1;
            c.close();

        }

        return i;

    }
	/**
	 * Next SN for expenditure, used the same way by the expenditure import.
	 */
	public Integer getlastidexpenditure()
	{

		if(sampleDB == null || !sampleDB.isOpen())
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c;
		Integer i = 1;
		String query="SELECT MAX(SN) FROM expenditure";
		c = sampleDB.rawQuery(query, null);
		if(c!=null)
		{
			c.moveToFirst();
			i=Integer.valueOf(c.getInt(0))+1;
			c.close();

		}

		return i;

	}


	/**
	 * Reads a whole file into a String with the platform default charset, growing a byte array as
	 * needed. The stream is closed in finally whether the read ends or throws. Example: with 10000
	 * bytes available the array starts at 10000. After a read of 10000 bytes no room is left, so
	 * the array doubles to 20000, the next read returns -1, and the first 10000 bytes become the
	 * result.
	 */
	public static String readFileAsString(String fileName) throws IOException{
		InputStream is = new FileInputStream(fileName);
		try{
			int available = is.available();
			// available() only gives an estimate, so it serves as a starting size; the array never
			// starts below 4096 bytes.
			byte data[] = new byte[available < 4096 ? 4096 : available];
			int used = 0;
			while (true){
				// keep at least 4096 free bytes for the next read
				if (data.length - used < 4096){
					byte newData[] = new byte[data.length << 1];
					// Doubling copies only the filled part, the first used bytes, into the larger
					// array.
					System.arraycopy(data, 0, newData, 0, used);
					data = newData;
				}
				int got = is.read(data, used, data.length - used);
				// A count of zero or less ends the loop. read returns -1 at end of file, and
				// because at least 4096 bytes are always free, a zero-length request never
				// happens.
				if (got <= 0){
					return new String(data, 0, used);
				}
				// used counts the valid bytes. The result is built from only that prefix, so the
				// spare room at the end of the array never reaches the string.
				used += got;
			}
		}finally{
			is.close();
		}
	}

	/**
	 * Writes the string's bytes, in the platform default charset, to a named file in the member
	 * folder, creating any missing folders first.
	 */
	private void writeToFile(String xmlString,String exportFileName) throws IOException {
		File dir = new File(MEMBERDATASUBDIRECTORY);
		if(!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, exportFileName);
		// Does nothing when the file already exists; the output stream opened next truncates an
		// existing file either way.
		file.createNewFile();
		ByteBuffer buff = ByteBuffer.wrap(xmlString.getBytes());
		FileOutputStream f = new FileOutputStream(file);
		FileChannel channel = f.getChannel();
		try {
			channel.write(buff);
		} finally {
			// Closing in finally runs even when the write throws.
			if(channel != null) channel.close();
		}
	}
 

	/**
	 * Restores transactiontable.txt into transactiontable. Unlike most imports, it keeps rownumber
	 * and colnumber in locals that hide the fields, so the fields are left untouched. Texts 2 to 9
	 * of each row fill eight values, and the first text is dropped, its place taken by
	 * getlastidtransaction().
	 */
	private void importtransaction()
	{

		String filenamenew = "transactiontable.txt";
		String s="-";
		if(filenamenew != "Select File to Restore") 
		{	
			// The full path is the member folder plus this fixed file name.
			String	filename =MEMBERDATASUBDIRECTORY  +"/"+filenamenew;

			try {
				// A new factory and parser are made for every file, replacing the shared fields.
				factory = XmlPullParserFactory.newInstance();
			}catch (XmlPullParserException e) {
				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				// The whole file is read into memory first and then parsed from a StringReader.
				xpp.setInput(new StringReader(readFileAsString(filename)));
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			catch (IOException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}


			// From here on these locals hide the fields of the same name for the rest of the
			// method.
			int rownumber=0;
			Integer colnumber=1;
			String txtgrp=null;
			String txtName=null;
			// Collected values persist across rows because nothing clears them at a row tag. A row
			// that lacks one of these texts reuses the previous row's value.
			String VIDEBILLNUMBER=null;
			String txtby_=null;
			String txtCh_No=null;
			String txtRemark_Date=null;
			String txtAmount=null;
			String txtRemark=null;

			String[] ss=new String[9];
			ss[0]="SN";
			ss[1]="grp";
			ss[2]="Name";
			ss[3]="by_";
			ss[4]="VIDEBILLNUMBER";
			ss[5]="Ch_No";
			ss[6]="Remark_Date";
			ss[7]="Amount";
			ss[8]="Remark";



			try {
				// The first event is normally START_DOCUMENT, which the loop passes over.
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(),"5", Toast.LENGTH_LONG).show();
			}

			// Trace for three rows: the first row tag only sets rownumber to 1, the second and
			// third row tags insert rows one and two, and the insert after the loop stores row
			// three.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
					// nothing to read before the first tag
				} else if(eventType == XmlPullParser.START_TAG) {
					// The name match ignores case, so ROW and Row also start a row. col tags and
					// end tags change nothing; only TEXT events move the column on.
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
					{
						// a new row starts: store the values collected for the previous one
						if(rownumber!=0)
						{
							try{
								String.valueOf(txtgrp).replace("&", s);
								String.valueOf(txtName).replace("&", s);
								String.valueOf(txtby_).replace("&", s);
								String.valueOf(txtCh_No).replace("&", s);
								String.valueOf(txtRemark_Date).replace("&", s);
								String.valueOf(txtAmount).replace("&", s);
								String.valueOf(txtRemark).replace("&", s);

							
								// Builds a quoted preview of the row for the toast below. The
								// insert itself binds the values as arguments and does not use
								// this text.
								insertstring="'"+getlastidtransaction()+"', '"+txtgrp+"', '"+txtName+"', '"+VIDEBILLNUMBER+"', '"+txtby_+"', '"+txtCh_No+"', '"+txtRemark_Date+"', '"+txtAmount+"', '"+txtRemark+"'";

								Toast.makeText(getActivity(),insertstring, Toast.LENGTH_LONG).show();


								insertstring="INSERT INTO transactiontable "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?)";

								// getlastidtransaction() runs again here, still before this row is
								// stored, so it gives the same SN as the preview. String.valueOf
								// turns a value that never received text into the four letters
								// null.
								sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastidtransaction()), String.valueOf(txtgrp), String.valueOf(txtName), String.valueOf(VIDEBILLNUMBER), String.valueOf(txtby_), String.valueOf(txtCh_No), String.valueOf(txtRemark_Date), String.valueOf(txtAmount), String.valueOf(txtRemark)});
							}
							catch(SQLiteException e)
							{
								// A failed insert shows its message, and the loop goes on with the
								// next row.
								Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();							 
							}
						}

						// The row is counted and the column reset only after the insert, so the
						// values just stored belong to the row that has ended.
						rownumber=rownumber+1;
						colnumber=1;

					}
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
					}
				} else if(eventType == XmlPullParser.TEXT) {

					if(eventType == XmlPullParser.TEXT)
					{


						// A column is chosen by how many TEXT events came before it in the row,
						// not by the col name attribute. An empty col gives no TEXT event and
						// whitespace between tags gives an extra one; either way later values land
						// in other columns. Text 1, the SN from the file, matches no branch and is
						// dropped.
						if(colnumber.equals(2))
						{
							txtgrp=xpp.getText();
						}
						else if(colnumber.equals(3))
						{
							txtName=xpp.getText();
						}
						else if(colnumber.equals(4))
						{
							VIDEBILLNUMBER=xpp.getText();
						}
						else if(colnumber.equals(5))
						{
							txtby_=xpp.getText();
						}
						else if(colnumber.equals(6))
						{
							txtCh_No=xpp.getText();
						}
						else if(colnumber.equals(7))
						{
							txtRemark_Date =xpp.getText();
						}
						else if(colnumber.equals(8))
						{
							txtAmount =xpp.getText();
						}
						else if(colnumber.equals(9))
						{
							txtRemark =xpp.getText();
						}


						// Advances after every TEXT event, matched or not, so any text after the
						// ninth is ignored.
						colnumber=colnumber+1;

					}
				}
				try {
					// A malformed document shows a toast and ends the loop. The values read up to
					// that point still reach the insert after the loop.
					eventType = xpp.next();

				} catch (XmlPullParserException e) {

					Toast.makeText(getActivity(),"Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
					eventType = XmlPullParser.END_DOCUMENT;
				} catch (IOException e) {
					// A read error ends the loop without a message.
					eventType = XmlPullParser.END_DOCUMENT;
				}

			}

			// the last row has no following row tag, so it is stored here
			if(rownumber!=0)
			try
			{
				// Skipped when the file held no row element, so an empty or unreadable file
				// inserts nothing.
				insertstring="INSERT INTO transactiontable "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
				// The SN is looked up again after the last insert made in the loop, so it follows
				// on from that row.
				sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastidtransaction()), String.valueOf(txtgrp), String.valueOf(txtName), String.valueOf(VIDEBILLNUMBER), String.valueOf(txtby_), String.valueOf(txtCh_No), String.valueOf(txtRemark_Date), String.valueOf(txtAmount), String.valueOf(txtRemark)});
			}

			catch(SQLiteException e)
			{



				Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();

			}

			rownumber=0;
			colnumber=0;

		}

	}

	/**
	 * Restores bank.txt into bank with the same nine-value layout, local counters and
	 * store-on-next-row-tag logic as the transaction import. It differs in two ways: the column
	 * assignment sits in a catch that turns any exception there into a toast and goes on, and the
	 * error message of the final insert gets a trailing 2.
	 */
	private void importbank()
	{

		String filenamenew = "bank.txt";
		String s="-";
		if(filenamenew != "Select File to Restore") 
		{	
			String	filename =MEMBERDATASUBDIRECTORY  +"/"+filenamenew;

			try {
				factory = XmlPullParserFactory.newInstance();
			}catch (XmlPullParserException e) {
				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				// As in the other imports, a failed read only shows a toast; this method does not
				// return here.
				xpp.setInput(new StringReader(readFileAsString(filename)));
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			catch (IOException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}


			int rownumber=0;
			Integer colnumber=1;
			String txtgrp=null;
			String txtName=null;
			String VIDEBILLNUMBER=null;
			String txtby_=null;
			String txtCh_No=null;
			String txtRemark_Date=null;
			String txtAmount=null;
			String txtRemark=null;

			String[] ss=new String[9];
			ss[0]="SN";
			ss[1]="grp";
			ss[2]="Name";
			ss[3]="by_";
			ss[4]="VIDEBILLNUMBER";
			ss[5]="Ch_No";
			ss[6]="Remark_Date";
			ss[7]="Amount";
			ss[8]="Remark";



			try {
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(),"5", Toast.LENGTH_LONG).show();
			}

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
					// nothing to read before the first tag
				} else if(eventType == XmlPullParser.START_TAG) {
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
					{
						// a new row starts: store the values collected for the previous one
						if(rownumber!=0)
						{
							try{
								String.valueOf(txtgrp).replace("&", s);
								String.valueOf(txtName).replace("&", s);
								String.valueOf(txtby_).replace("&", s);
								String.valueOf(txtCh_No).replace("&", s);
								String.valueOf(txtRemark_Date).replace("&", s);
								String.valueOf(txtAmount).replace("&", s);
								String.valueOf(txtRemark).replace("&", s);

								// Preview text for the toast. getlastidbank() is read twice per
								// row, both times before the insert, so the preview and the stored
								// SN agree.
								insertstring="'"+getlastidbank()+"', '"+txtgrp+"', '"+txtName+"', '"+VIDEBILLNUMBER+"', '"+txtby_+"', '"+txtCh_No+"', '"+txtRemark_Date+"', '"+txtAmount+"', '"+txtRemark+"'";


								Toast.makeText(getActivity(),insertstring, Toast.LENGTH_LONG).show();


								insertstring="INSERT INTO bank "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?)";

								sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastidbank()), String.valueOf(txtgrp), String.valueOf(txtName), String.valueOf(VIDEBILLNUMBER), String.valueOf(txtby_), String.valueOf(txtCh_No), String.valueOf(txtRemark_Date), String.valueOf(txtAmount), String.valueOf(txtRemark)});
							}
							catch(SQLiteException e)
							{
								Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();							 
							}
						}

						rownumber=rownumber+1;
						colnumber=1;

					}
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
					}
				} else if(eventType == XmlPullParser.TEXT) {

					// An exception while a column is assigned is shown and the event is skipped.
					// colnumber sits inside the try, so it does not advance for that event.
					try {

						if(eventType == XmlPullParser.TEXT)
						{


							if(colnumber.equals(2))
							{
								txtgrp=xpp.getText();
							}
							else if(colnumber.equals(3))
							{
								txtName=xpp.getText();
							}
							else if(colnumber.equals(4))
							{
								VIDEBILLNUMBER=xpp.getText();
							}
							else if(colnumber.equals(5))
							{
								txtby_=xpp.getText();
							}
							else if(colnumber.equals(6))
							{
								txtCh_No=xpp.getText();
							}
							else if(colnumber.equals(7))
							{
								txtRemark_Date =xpp.getText();
							}
							else if(colnumber.equals(8))
							{
								txtAmount =xpp.getText();
							}
							else if(colnumber.equals(9))
							{
								txtRemark =xpp.getText();
							}


							// Moves to the next position only after a successful assignment step.
							colnumber=colnumber+1;

						}
					} catch (Exception ex) {
						Toast.makeText(getActivity(),"Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
					}
				}
				try {
					eventType = xpp.next();

				} catch (XmlPullParserException e) {

					Toast.makeText(getActivity(),"Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
					eventType = XmlPullParser.END_DOCUMENT;
				} catch (IOException e) {
					eventType = XmlPullParser.END_DOCUMENT;
				}

			}

			// the last row has no following row tag, so it is stored here
			if(rownumber!=0)
			try
			{
				insertstring="INSERT INTO bank "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
				// Stores the final row. A file with no row tag leaves rownumber at 0, so nothing
				// is written.
				sampleDB.execSQL(insertstring, new Object[]{String.valueOf(getlastidbank()), String.valueOf(txtgrp), String.valueOf(txtName), String.valueOf(VIDEBILLNUMBER), String.valueOf(txtby_), String.valueOf(txtCh_No), String.valueOf(txtRemark_Date), String.valueOf(txtAmount), String.valueOf(txtRemark)});
			}

			catch(SQLiteException e)
			{



				Toast.makeText(getActivity(),e.getMessage()+"2",Toast.LENGTH_LONG).show();

			}

			rownumber=0;
			colnumber=0;

		}

	}


	/**
	 * Returns one more than the largest COLSN in billtable. It reopens the database on every call
	 * and puts the new handle into the shared field.
	 */
	public Integer getlastidbill()
	{

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c;
		Integer i = 1;
		String query="SELECT MAX(COLSN) FROM billtable";
		c = sampleDB.rawQuery(query, null);
		if(c!=null)
		{
			c.moveToFirst();
			i=Integer.valueOf(c.getInt(0))+1;

		}

		return i;

	}
	/**
	 * Next transactiontable SN as MAX(SN)+1. For example, after rows up to SN 7 it gives 8; once
	 * the import stores that row, the next call gives 9.
	 */
	public Integer getlastidtransaction()
	{

		if(sampleDB == null || !sampleDB.isOpen())
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c;
		Integer i = 1;
		String query="SELECT MAX(SN) FROM transactiontable";
		c = sampleDB.rawQuery(query, null);
		if(c!=null)
		{
			c.moveToFirst();
			i=Integer.valueOf(c.getInt(0))+1;
			c.close();

		}

		return i;

	}
	/**
	 * Same MAX(SN)+1 rule for bank, used for both the preview and the insert of each bank row.
	 */
	public Integer getlastidbank()
	{

		if(sampleDB == null || !sampleDB.isOpen())
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c;
		Integer i = 1;
		String query="SELECT MAX(SN) FROM bank";
		c = sampleDB.rawQuery(query, null);
		if(c!=null)
		{
			c.moveToFirst();
			i=Integer.valueOf(c.getInt(0))+1;
			c.close();

		}

		return i;

	}

	/**
	 * One more than the largest SN in grouptable, opening a new handle into sampleDB on each call.
	 */
	public Integer getlastidgroup()
	{

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c;
		Integer i = 1;
		String query="SELECT MAX(SN) FROM grouptable";
		c = sampleDB.rawQuery(query, null);
		if(c!=null)
		{
			c.moveToFirst();
			i=Integer.valueOf(c.getInt(0))+1;

		}

		return i;

	}

	/**
	 * Computes MAX(SN)+1 from grouptable, the same query as getlastidgroup.
	 */
	public Integer getlastbill()
	{

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c;
		Integer i = 1;
		String query="SELECT MAX(SN) FROM grouptable";
		c = sampleDB.rawQuery(query, null);
		if(c!=null)
		{
			c.moveToFirst();
			i=Integer.valueOf(c.getInt(0))+1;

		}

		return i;

	}

	/**
	 * One more than the largest SN in billtable; getlastidbill reads the COLSN column of the same
	 * table instead.
	 */
	public Integer getlastbillnumber()
	{

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c;
		Integer i = 1;
		String query="SELECT MAX(SN) FROM billtable";
		c = sampleDB.rawQuery(query, null);
		if(c!=null)
		{
			c.moveToFirst();
			i=Integer.valueOf(c.getInt(0))+1;

		}

		return i;

	}

	/**
	 * Looks up the ADDRESS column of itemtable for a row whose Name equals codex and returns the
	 * value from the first row the cursor reaches. The result stays - when an SQLiteException is
	 * caught and shown. The method expects at least one matching row.
	 */
	public String getitemnameaspercode(String codex)
	{
		String nn="-";
		try
		{
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			Cursor c;
			// The name is bound as an argument. String.valueOf turns a null codex into the text
			// null, which is then matched as a name.
			c = sampleDB.rawQuery("SELECT ADDRESS from itemtable where Name = ?", new String[]{String.valueOf(codex)});

			if(c!=null)
			{
				c.moveToFirst();

				nn= c.getString(0);

			}
		}
		catch(SQLiteException e)
		{

			Toast.makeText(getActivity(),e.toString(), Toast.LENGTH_LONG).show();
		}

		return nn;

	}


	/**
	 * Returns the EMAIL column, read as a double, of the first itemtable row the cursor reaches
	 * whose ADDRESS equals s. A count query runs first, so when nothing matches the method returns
	 * 0.0 and never reads from an empty cursor. Example: two matching rows give a count of 2, and
	 * the value of the first row reached is returned.
	 */
	public Double getitemcostaspername(String s)
	{
		Cursor c;

		Double costofitem=0.0;

		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String query="SELECT count(ADDRESS) FROM itemtable where ADDRESS = ?";

		c = sampleDB.rawQuery(query, new String[]{String.valueOf(s)});
		if(c!=null)
		{
			c.moveToFirst();
			int i =c.getInt(0);
			if(i>0)
			{
				try
				{
					// Reopens the database before the second query. An SQLiteException here is
					// swallowed and leaves 0.0.
					sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
					String query1="SELECT EMAIL FROM itemtable where ADDRESS = ?";
					c = sampleDB.rawQuery(query1, new String[]{String.valueOf(s)});
					if(c!=null)
					{
						c.moveToFirst();

						costofitem= c.getDouble(0);

					}

				}
				catch(SQLiteException e)
				{
				}


			}

		}

		return costofitem;

	}

	/**
	 * Restores member.txt into member with seventeen values per row: a fresh SN from
	 * getlastidmember() followed by texts 2 to 17. It uses the shared rownumber and colnumber
	 * fields and resets them at the end. It is the only import that returns early when its file
	 * cannot be read.
	 */
	private void importmemberdata()
	{

		String filenamenew = "member.txt";
		if(filenamenew != "Select File to Restore") 
		{	
			String	filename =MEMBERDATASUBDIRECTORY  +"/"+filenamenew;

			try {
				factory = XmlPullParserFactory.newInstance();
			}catch (XmlPullParserException e) {
				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp.setInput(new StringReader(readFileAsString(filename)));
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			catch (IOException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
				// Leaves before the parser is used when the file is missing or unreadable. Member
				// rows are then skipped, and the next import in onClick still runs.
				return;
			}


			String Name=null;
            String wing=null;
            String acco=null;
            String ADDRESS=null;
            String EMAIL=null;
            String PHONE=null;
            String REMARK=null;
            String DOB=null;
            String dayx=null;
            String monthx=null;
            String groupx=null;
            String doj=null;
            String dol=null;
            String nomname=null;
			String nomadd =null;
            String nomrel =null;

			// column names of the exported member table
			String[] ss=new String[17];
			ss[0]="SN";
			ss[1]="Name";
			ss[2]="wing";
			ss[3]="acco";
			ss[4]="ADDRESS";
			ss[5]="EMAIL";
			ss[6]="PHONE";
			ss[7]="REMARK";
			ss[8]="DOB";
            ss[9]="Day";
            ss[10]="Monthx";
            ss[11]="Group";
            ss[12]="doj";
            ss[13]="dol";
            ss[14]="nomname";
            ss[15]="nomadd";
            ss[16]="nomrel";

			try {
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(),"5", Toast.LENGTH_LONG).show();
			}

			// Rows are stored one step behind: a row's values are inserted when the next row tag
			// arrives, or after the loop for the last row.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
					// nothing to read before the first tag
				} else if(eventType == XmlPullParser.START_TAG) {
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
					{

						// a new row starts: store the values collected for the previous one
						try{
							// Insert failures inside the loop are swallowed without a message;
							// only a failure of the final insert is shown.
							if(rownumber!=0)
							{
								insertstring="INSERT INTO member "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

								// The SN is bound as an Integer from getlastidmember(). The other
								// sixteen values go in as strings, so a text never seen becomes
								// the text null.
								sampleDB.execSQL(insertstring, new Object[]{getlastidmember(), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(DOB), String.valueOf(dayx), String.valueOf(monthx), String.valueOf(groupx), String.valueOf(doj), String.valueOf(dol), String.valueOf(nomname), String.valueOf(nomadd), String.valueOf(nomrel)});
							}
						}
						catch(SQLiteException e)
						{
						}

						rownumber=rownumber+1;
						colnumber=1;

					}
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
					}
				} else if(eventType == XmlPullParser.TEXT) {

					if(eventType == XmlPullParser.TEXT)
					{


						// Texts 2 to 17 map to the sixteen columns after SN. The first text is the
						// file's SN and is dropped.
						if(colnumber.equals(2))
						{
							Name=xpp.getText();
						}
						else if(colnumber.equals(3))
						{
							wing=xpp.getText();
						}
						else if(colnumber.equals(4))
						{
							acco=xpp.getText();
						}
						else if(colnumber.equals(5))
						{
							ADDRESS=xpp.getText();
						}
						else if(colnumber.equals(6))
						{
							EMAIL=xpp.getText();
						}
						else if(colnumber.equals(7))
						{
							PHONE=xpp.getText();
						}
						else if(colnumber.equals(8))
						{
							REMARK=xpp.getText();
						}
						else if(colnumber.equals(9))
						{
							DOB=xpp.getText();
						}
						else if(colnumber.equals(10))
						{
							dayx=xpp.getText().toString();
						}
						else if(colnumber.equals(11))
						{
							monthx=xpp.getText().toString();
						}
						else if(colnumber.equals(12))
						{
							groupx=xpp.getText().toString();
						}
						else if(colnumber.equals(13))
						{
							doj=xpp.getText().toString();
						}
						else if(colnumber.equals(14))
						{
							dol=xpp.getText().toString();
						}
						else if(colnumber.equals(15))
						{
							nomname=xpp.getText().toString();
						}
						else if(colnumber.equals(16))
						{
							nomadd =xpp.getText().toString();
						}
						else if(colnumber.equals(17))
						{
							nomrel =xpp.getText().toString();
						}

						colnumber=colnumber+1;

					}
				}
				try {
					eventType = xpp.next();

				} catch (XmlPullParserException e) {

					Toast.makeText(getActivity(),"Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
					eventType = XmlPullParser.END_DOCUMENT;
				} catch (IOException e) {
					eventType = XmlPullParser.END_DOCUMENT;
				}

			}
			// the last row has no following row tag, so it is stored here
			if(rownumber!=0)
			try
			{
				insertstring="INSERT INTO member "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

				// Stores the last member row with a freshly looked-up SN; it is skipped when the
				// file had no row tag.
				sampleDB.execSQL(insertstring, new Object[]{getlastidmember(), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(DOB), String.valueOf(dayx), String.valueOf(monthx), String.valueOf(groupx), String.valueOf(doj), String.valueOf(dol), String.valueOf(nomname), String.valueOf(nomadd), String.valueOf(nomrel)});
			}

			catch(SQLiteException e)
			{



				Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();

			}

			// Resetting the shared fields lets the next import start with no row pending.
			// colnumber would be set to 1 at the next row tag in any case.
			rownumber=0;
			colnumber=0;

		}

	}


    /**
     * Restores flatdetail.txt into flatdetail: a new SN from getlastidproperty() plus texts 2 to
     * 10 of each row, in the order WING, FLATNUMBER, SBAREA, BAREA, CAREA, BEDROOM, BATHROOM,
     * SINKINGFUND, REMARK. If the file cannot be read it shows a toast and does not return.
     */
    private void importproperydata()
    {

        String filenamenew = "flatdetail.txt";
        if(filenamenew != "Select File to Restore")
        {
            String	filename =MEMBERDATASUBDIRECTORY  +"/"+filenamenew;

            try {
                factory = XmlPullParserFactory.newInstance();
            }catch (XmlPullParserException e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp.setInput(new StringReader(readFileAsString(filename)));
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            catch (IOException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }


            String WING=null;
            String FLATNUMBER=null;
            String SBAREA=null;
            String BAREA=null;
            String CAREA=null;
            String BEDROOM=null;
            String BATHROOM    =null;
            String SINKINGFUND           =null;
            String REMARK    =null;


            String[] ss=new String[10];
            ss[0]="SN";
            ss[1]="WING";
            ss[2]="FLATNUMBER";
            ss[3]="SBAREA";
            ss[4]="BAREA";
            ss[5]=" CAREA";
            ss[6]="BEDROOM";
            ss[7]="BATHROOM";
            ss[8]="SINKINGFUND";
            ss[9]="REMARK";


            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(),"5", Toast.LENGTH_LONG).show();
            }

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.START_DOCUMENT) {
                    // nothing to read before the first tag
                } else if(eventType == XmlPullParser.START_TAG) {
                    if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
                    {

                        // a new row starts: store the values collected for the previous one
                        try{
                            // A failure of this insert is dropped without a message, and rownumber
                            // still moves on.
                            if(rownumber!=0)
                            {
                                insertstring="INSERT INTO flatdetail "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                                // All nine read values are bound as strings. A text missing from a
                                // row keeps the previous row's value, or, if no earlier row set
                                // one, becomes the text null.
                                sampleDB.execSQL(insertstring, new Object[]{getlastidproperty(), String.valueOf(WING), String.valueOf(FLATNUMBER), String.valueOf(SBAREA), String.valueOf(BAREA), String.valueOf(CAREA), String.valueOf(BEDROOM), String.valueOf(BATHROOM), String.valueOf(SINKINGFUND), String.valueOf(REMARK)});
                            }
                        }
                        catch(SQLiteException e)
                        {
                        }

                        rownumber=rownumber+1;
                        colnumber=1;

                    }
                    if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
                    }
                } else if(eventType == XmlPullParser.TEXT) {

                    if(eventType == XmlPullParser.TEXT)
                    {


                        // Text 1 is the file's SN and matches no branch; text 10 is the last one
                        // kept.
                        if(colnumber.equals(2))
                        {
                            WING=xpp.getText();
                        }
                        else if(colnumber.equals(3))
                        {
                            FLATNUMBER=xpp.getText();
                        }
                        else if(colnumber.equals(4))
                        {
                            SBAREA=xpp.getText();
                        }
                        else if(colnumber.equals(5))
                        {
                            BAREA=xpp.getText();
                        }
                        else if(colnumber.equals(6))
                        {
                            CAREA=xpp.getText();
                        }
                        else if(colnumber.equals(7))
                        {
                            BEDROOM=xpp.getText();
                        }
                        else if(colnumber.equals(8))
                        {
                            BATHROOM=xpp.getText();
                        }
                        else if(colnumber.equals(9))
                        {
                            SINKINGFUND=xpp.getText();
                        }
                        else if(colnumber.equals(10))
                        {
                            REMARK=xpp.getText();
                        }


                        colnumber=colnumber+1;

                    }
                }
                try {
                    eventType = xpp.next();

                } catch (XmlPullParserException e) {

                    Toast.makeText(getActivity(),"Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    eventType = XmlPullParser.END_DOCUMENT;
                } catch (IOException e) {
                    eventType = XmlPullParser.END_DOCUMENT;
                }

            }
            // the last row has no following row tag, so it is stored here
            if(rownumber!=0)
            try
            {
                insertstring="INSERT INTO flatdetail "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                // Stores the final property row once parsing stops, whether at the end of the
                // document or after an error.
                sampleDB.execSQL(insertstring, new Object[]{getlastidproperty(), String.valueOf(WING), String.valueOf(FLATNUMBER), String.valueOf(SBAREA), String.valueOf(BAREA), String.valueOf(CAREA), String.valueOf(BEDROOM), String.valueOf(BATHROOM), String.valueOf(SINKINGFUND), String.valueOf(REMARK)});
            }

            catch(SQLiteException e)
            {



                Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();

            }

            // Puts the shared counters back to their start state for the imports that follow.
            rownumber=0;
            colnumber=0;

        }

    }


    /**
     * Restores charges.txt into charges with three values per row: a new SN from
     * getlastidcharges(), text 2 into TYPEOFCHARGES and text 3 into VALUEofCHARGES.
     */
    private void importchargedata()
    {

        String filenamenew = "charges.txt";
        if(filenamenew != "Select File to Restore")
        {
            String	filename =MEMBERDATASUBDIRECTORY  +"/"+filenamenew;

            try {
                factory = XmlPullParserFactory.newInstance();
            }catch (XmlPullParserException e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp.setInput(new StringReader(readFileAsString(filename)));
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            catch (IOException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }


            String TYPEOFCHARGES=null;
            String VALUEofCHARGES=null;


            String[] ss=new String[3];
            ss[0]="SN";
            ss[1]="TYPEOFCHARGES ";
            ss[2]="VALUEofCHARGES";


            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(),"5", Toast.LENGTH_LONG).show();
            }

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.START_DOCUMENT) {
                    // nothing to read before the first tag
                } else if(eventType == XmlPullParser.START_TAG) {
                    if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
                    {

                        // a new row starts: store the values collected for the previous one
                        try{
                            if(rownumber!=0)
                            {
                                insertstring="INSERT INTO charges "+" Values (?, ?, ?)";

                                // VALUEofCHARGES is bound without String.valueOf. A row with no
                                // third text, when no earlier row set one, stores SQL NULL there,
                                // while a missing type becomes the text null.
                                sampleDB.execSQL(insertstring, new Object[]{getlastidcharges(), String.valueOf(TYPEOFCHARGES), VALUEofCHARGES});
                            }
                        }
                        catch(SQLiteException e)
                        {
                        }

                        rownumber=rownumber+1;
                        colnumber=1;

                    }
                    if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
                    }
                } else if(eventType == XmlPullParser.TEXT) {

                    if(eventType == XmlPullParser.TEXT)
                    {


                        // Texts after the third still move colnumber on but are not kept.
                        if(colnumber.equals(2))
                        {
                            TYPEOFCHARGES=xpp.getText();
                        }
                        else if(colnumber.equals(3))
                        {
                            VALUEofCHARGES=xpp.getText();
                        }


                        colnumber=colnumber+1;

                    }
                }
                try {
                    eventType = xpp.next();

                } catch (XmlPullParserException e) {

                    Toast.makeText(getActivity(),"Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    eventType = XmlPullParser.END_DOCUMENT;
                } catch (IOException e) {
                    eventType = XmlPullParser.END_DOCUMENT;
                }

            }
            // the last row has no following row tag, so it is stored here
            if(rownumber!=0)
            try
            {
                insertstring="INSERT INTO charges "+" Values (?, ?, ?)";

                // Stores the last charge row, with its SN looked up after all earlier inserts.
                sampleDB.execSQL(insertstring, new Object[]{getlastidcharges(), String.valueOf(TYPEOFCHARGES), VALUEofCHARGES});
            }

            catch(SQLiteException e)
            {



                Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();

            }

            rownumber=0;
            colnumber=0;

        }

    }

	/**
	 * Restores expenditure.txt into expenditure with the same three-value layout as the charge
	 * import: a new SN from getlastidexpenditure(), text 2 into CHARGES and text 3 into
	 * VALUEofCHARGES.
	 */
	private void importexpenditureheaddata()
	{

		String filenamenew = "expenditure.txt";
		if(filenamenew != "Select File to Restore")
		{
			String	filename =MEMBERDATASUBDIRECTORY  +"/"+filenamenew;

			try {
				factory = XmlPullParserFactory.newInstance();
			}catch (XmlPullParserException e) {
				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp.setInput(new StringReader(readFileAsString(filename)));
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

			catch (IOException e) {

				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
			}


			String CHARGES=null;
			String VALUEofCHARGES=null;


			String[] ss=new String[3];
			ss[0]="SN";
			ss[1]="CHARGES ";
			ss[2]="VALUEofCHARGES";


			try {
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e) {

				Toast.makeText(getActivity(),"5", Toast.LENGTH_LONG).show();
			}

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
					// nothing to read before the first tag
				} else if(eventType == XmlPullParser.START_TAG) {
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
					{

						// a new row starts: store the values collected for the previous one
						try{
							if(rownumber!=0)
							{
								insertstring="INSERT INTO expenditure "+" Values (?, ?, ?)";

								// As in the charge import, the second value is passed through
								// String.valueOf and the third is passed as it is.
								sampleDB.execSQL(insertstring, new Object[]{getlastidexpenditure(), String.valueOf(CHARGES), VALUEofCHARGES});
							}
						}
						catch(SQLiteException e)
						{
						}

						rownumber=rownumber+1;
						colnumber=1;

					}
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
					}
				} else if(eventType == XmlPullParser.TEXT) {

					if(eventType == XmlPullParser.TEXT)
					{


						if(colnumber.equals(2))
						{
							CHARGES=xpp.getText();
						}
						else if(colnumber.equals(3))
						{
							VALUEofCHARGES=xpp.getText();
						}


						colnumber=colnumber+1;

					}
				}
				try {
					eventType = xpp.next();

				} catch (XmlPullParserException e) {

					Toast.makeText(getActivity(),"Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
					eventType = XmlPullParser.END_DOCUMENT;
				} catch (IOException e) {
					eventType = XmlPullParser.END_DOCUMENT;
				}

			}
			// the last row has no following row tag, so it is stored here
			if(rownumber!=0)
			try
			{
				insertstring="INSERT INTO expenditure "+" Values (?, ?, ?)";

				// Final row of the expenditure file; a failure here is shown as a toast, unlike
				// failures inside the loop.
				sampleDB.execSQL(insertstring, new Object[]{getlastidexpenditure(), String.valueOf(CHARGES), VALUEofCHARGES});
			}

			catch(SQLiteException e)
			{



				Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();

			}

			rownumber=0;
			colnumber=0;

		}

	}

    /**
     * Restores nonmember.txt into nonmember with the same seventeen-column mapping as the member
     * import, taking the SN from getlastidnonmember(). Unlike the member import, it does not
     * return when the file cannot be read; it shows the error and goes on.
     */
    private void importnonmemberdata()
    {

        String filenamenew = "nonmember.txt";
        if(filenamenew != "Select File to Restore")
        {
            String	filename =MEMBERDATASUBDIRECTORY  +"/"+filenamenew;

            try {
                factory = XmlPullParserFactory.newInstance();
            }catch (XmlPullParserException e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp.setInput(new StringReader(readFileAsString(filename)));
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            catch (IOException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }


            String Name=null;
            String wing=null;
            String acco=null;
            String ADDRESS=null;
            String EMAIL=null;
            String PHONE=null;
            String REMARK=null;
            String DOB=null;
            String dayx=null;
            String monthx=null;
            String groupx=null;
            String doj=null;
            String dol=null;
            String nomname=null;
            String nomadd =null;
            String nomrel =null;

            // column names of the exported nonmember table
            String[] ss=new String[17];
            ss[0]="SN";
            ss[1]="Name";
            ss[2]="wing";
            ss[3]="acco";
            ss[4]="ADDRESS";
            ss[5]="EMAIL";
            ss[6]="PHONE";
            ss[7]="REMARK";
            ss[8]="DOB";
            ss[9]="Day";
            ss[10]="Monthx";
            ss[11]="Group";
            ss[12]="doj";
            ss[13]="dol";
            ss[14]="nomname";
            ss[15]="nomadd";
            ss[16]="nomrel";

            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(),"5", Toast.LENGTH_LONG).show();
            }

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.START_DOCUMENT) {
                    // nothing to read before the first tag
                } else if(eventType == XmlPullParser.START_TAG) {
                    if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
                    {

                        // a new row starts: store the values collected for the previous one
                        try{
                            if(rownumber!=0)
                            {
                                insertstring="INSERT INTO nonmember "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                                // Errors here are dropped without a message; the row is not
                                // stored, and the count still moves on.
                                sampleDB.execSQL(insertstring, new Object[]{getlastidnonmember(), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(DOB), String.valueOf(dayx), String.valueOf(monthx), String.valueOf(groupx), String.valueOf(doj), String.valueOf(dol), String.valueOf(nomname), String.valueOf(nomadd), String.valueOf(nomrel)});
                            }
                        }
                        catch(SQLiteException e)
                        {
                        }

                        rownumber=rownumber+1;
                        colnumber=1;

                    }
                    if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
                    }
                } else if(eventType == XmlPullParser.TEXT) {

                    if(eventType == XmlPullParser.TEXT)
                    {


                        // Same text positions as the member import: text 2 is Name and text 17 is
                        // nomrel.
                        if(colnumber.equals(2))
                        {
                            Name=xpp.getText();
                        }
                        else if(colnumber.equals(3))
                        {
                            wing=xpp.getText();
                        }
                        else if(colnumber.equals(4))
                        {
                            acco=xpp.getText();
                        }
                        else if(colnumber.equals(5))
                        {
                            ADDRESS=xpp.getText();
                        }
                        else if(colnumber.equals(6))
                        {
                            EMAIL=xpp.getText();
                        }
                        else if(colnumber.equals(7))
                        {
                            PHONE=xpp.getText();
                        }
                        else if(colnumber.equals(8))
                        {
                            REMARK=xpp.getText();
                        }
                        else if(colnumber.equals(9))
                        {
                            DOB=xpp.getText();
                        }
                        else if(colnumber.equals(10))
                        {
                            dayx=xpp.getText().toString();
                        }
                        else if(colnumber.equals(11))
                        {
                            monthx=xpp.getText().toString();
                        }
                        else if(colnumber.equals(12))
                        {
                            groupx=xpp.getText().toString();
                        }
                        else if(colnumber.equals(13))
                        {
                            doj=xpp.getText().toString();
                        }
                        else if(colnumber.equals(14))
                        {
                            dol=xpp.getText().toString();
                        }
                        else if(colnumber.equals(15))
                        {
                            nomname=xpp.getText().toString();
                        }
                        else if(colnumber.equals(16))
                        {
                            nomadd =xpp.getText().toString();
                        }
                        else if(colnumber.equals(17))
                        {
                            nomrel =xpp.getText().toString();
                        }

                        colnumber=colnumber+1;

                    }
                }
                try {
                    eventType = xpp.next();

                } catch (XmlPullParserException e) {

                    Toast.makeText(getActivity(),"Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    eventType = XmlPullParser.END_DOCUMENT;
                } catch (IOException e) {
                    eventType = XmlPullParser.END_DOCUMENT;
                }

            }
            // the last row has no following row tag, so it is stored here
            if(rownumber!=0)
            try
            {
                insertstring="INSERT INTO nonmember "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                // Stores the last nonmember row after parsing ends.
                sampleDB.execSQL(insertstring, new Object[]{getlastidnonmember(), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(DOB), String.valueOf(dayx), String.valueOf(monthx), String.valueOf(groupx), String.valueOf(doj), String.valueOf(dol), String.valueOf(nomname), String.valueOf(nomadd), String.valueOf(nomrel)});
            }

            catch(SQLiteException e)
            {



                Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();

            }

            rownumber=0;
            colnumber=0;

        }

    }

    /**
     * Restores asigncharges.txt into asigncharges, storing texts 1, 2 and 3 of each row as they
     * are. No SN lookup runs, so the first value comes straight from the file.
     */
    private void importassigncharges()
    {

        String filenamenew = "asigncharges.txt";
        if(filenamenew != "Select File to Restore")
        {
            String	filename =MEMBERDATASUBDIRECTORY  +"/"+filenamenew;

            try {
                factory = XmlPullParserFactory.newInstance();
            }catch (XmlPullParserException e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp.setInput(new StringReader(readFileAsString(filename)));
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            catch (IOException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }


            //SN	memberno 	charges	
            String memberno=null;
            String charges=null;
            String chargesvalue=null;



            String[] ss=new String[3];
            ss[0]="SN";
            ss[1]="memberno ";
            ss[2]="charges";


            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(),"5", Toast.LENGTH_LONG).show();
            }

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.START_DOCUMENT) {
                    // nothing to read before the first tag
                } else if(eventType == XmlPullParser.START_TAG) {
                    if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
                    {

                        // a new row starts: store the values collected for the previous one
                        try{
                            if(rownumber!=0)
                            {
                                // The third column is read from text 3 of the file.
                                insertstring="INSERT INTO asigncharges "+" Values (?, ?, ?)";

                                // memberno and chargesvalue are bound unconverted, so when missing
                                // they go in as SQL NULL; charges goes through String.valueOf.
                                sampleDB.execSQL(insertstring, new Object[]{memberno, String.valueOf(charges), chargesvalue});
                            }
                        }
                        catch(SQLiteException e)
                        {
                        }

                        rownumber=rownumber+1;
                        colnumber=1;

                    }
                    if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
                    }
                } else if(eventType == XmlPullParser.TEXT) {

                    if(eventType == XmlPullParser.TEXT)
                    {


                        // Column counting keeps text 1 here, unlike the imports that drop the
                        // file's first value.
                        if(colnumber.equals(1))
                        {
                            memberno=xpp.getText();
                        }
                        else if(colnumber.equals(2))
                        {
                            charges=xpp.getText();
                        }
                        else if(colnumber.equals(3))
                        {
                            chargesvalue=xpp.getText();
                        }



                        colnumber=colnumber+1;

                    }
                }
                try {
                    eventType = xpp.next();

                } catch (XmlPullParserException e) {

                    Toast.makeText(getActivity(),"Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    eventType = XmlPullParser.END_DOCUMENT;
                } catch (IOException e) {
                    eventType = XmlPullParser.END_DOCUMENT;
                }

            }

            // the last row has no following row tag, so it is stored here
            if(rownumber!=0)
            try
            {
                insertstring="INSERT INTO asigncharges "+" Values (?, ?, ?)";

                // Stores the last assigned-charge row with the values collected for it.
                sampleDB.execSQL(insertstring, new Object[]{memberno, String.valueOf(charges), chargesvalue});
            }

            catch(SQLiteException e)
            {

                Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();

            }

            rownumber=0;
            colnumber=0;


        }

   }

    /**
     * Restores billtable.txt into billtable with fifteen values per row, every one taken from the
     * file, SN included. Texts 1, 3, 4, 5 and 6 are parsed as integers and texts 11 to 13 as
     * doubles before binding, so those columns receive numbers rather than strings.
     */
    private void importbill()
    {

        String filenamenew = "billtable.txt";
        if(filenamenew != "Select File to Restore")
        {
            String	filename =MEMBERDATASUBDIRECTORY  +"/"+filenamenew;

            try {
                factory = XmlPullParserFactory.newInstance();
            }catch (XmlPullParserException e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp.setInput(new StringReader(readFileAsString(filename)));
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            catch (IOException e) {

                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            }


            //	SN	DATE	BILLSERIALNUMBER	BILLMONTH	BILLYEAR	MEMBERNUMBER	MEMBERNAME	WING	FLATNUMBER	FEETYPE	FEEAMOUNT	DUEAMOUNT	LATEFEE	LASTDATE	REMARK
            Integer SN=0;
            String DATEX=null;
            Integer BILLSERIALNUMBER=0;
            Integer BILLMONTH=0;
            Integer BILLYEAR=0;
            Integer MEMBERNUMBER=0;
            String MEMBERNAME=null;
            String WING=null;
            String FLATNUMBER=null;
            String FEETYPE=null;
            Double FEEAMOUNT=0.0;
            Double DUEAMOUNT=0.0;
            Double LATEFEE=0.0;
            String LASTDATE=null;
            String REMARK=null;



            String[] ss=new String[13];
            ss[0]="SN";
            ss[1]="DATEX ";
            ss[2]="BILLSERIALNUMBER";
            ss[3]="BILLMONTH,BILLYEAR";
            ss[4]="MEMBERNUMBER";
            ss[5]="MEMBERNAME";
            ss[6]="WING";
            ss[7]="FLATNUMBER";
            ss[8]="FEETYPE";
            ss[9]="FEEAMOUNT";
            ss[10]="DUEAMOUNT";
            ss[11]="LATEFEE";
            ss[12]="LASTDATE,REMARK";

            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {

                Toast.makeText(getActivity(),"5", Toast.LENGTH_LONG).show();
            }

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.START_DOCUMENT) {
                    // nothing to read before the first tag
                } else if(eventType == XmlPullParser.START_TAG) {
                    if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row"))
                    {

                        // a new row starts: store the values collected for the previous one
                        try{
                            if(rownumber!=0)
                            {
                                insertstring="INSERT INTO billtable "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                                // Numbers are bound as Integer and Double objects and the rest as
                                // strings; a failure here is dropped without a message.
                                sampleDB.execSQL(insertstring, new Object[]{SN, String.valueOf(DATEX), BILLSERIALNUMBER, BILLMONTH, BILLYEAR, MEMBERNUMBER, String.valueOf(MEMBERNAME), String.valueOf(WING), String.valueOf(FLATNUMBER), String.valueOf(FEETYPE), FEEAMOUNT, DUEAMOUNT, LATEFEE, String.valueOf(LASTDATE), String.valueOf(REMARK)});
                            }
                        }
                        catch(SQLiteException e)
                        {
                        }

                        rownumber=rownumber+1;
                        colnumber=1;

                    }
                    if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
                    }
                } else if(eventType == XmlPullParser.TEXT) {

                    if(eventType == XmlPullParser.TEXT)
                    {


                        if(colnumber.equals(1))
                        {
                            // parseInt throws NumberFormatException on text such as 12a or on text
                            // with surrounding spaces. This method does not catch it, so it ends
                            // the bill import and every import after it in onClick.
                            SN=Integer.parseInt(xpp.getText());

                        }
                        else if(colnumber.equals(2))
                        {
                            DATEX =xpp.getText();
                        }
                        else if(colnumber.equals(3))
                        {
                            BILLSERIALNUMBER=Integer.parseInt(xpp.getText());
                        }
                        else if(colnumber.equals(4))
                        {
                            BILLMONTH =Integer.parseInt(xpp.getText());
                        }
                        else if(colnumber.equals(5))
                        {
                            BILLYEAR =Integer.parseInt(xpp.getText());

                        }
                        else if(colnumber.equals(6))
                        {
                            MEMBERNUMBER =Integer.parseInt(xpp.getText());

                        }
                        else if(colnumber.equals(7))
                        {
                            MEMBERNAME =xpp.getText();
                        }
                        else if(colnumber.equals(8))
                        {
                            WING =xpp.getText();
                        }
                        else if(colnumber.equals(9))
                        {
                            FLATNUMBER =xpp.getText();

                        }
                        else if(colnumber.equals(10))
                        {
                            FEETYPE =xpp.getText();
                        }
                        else if(colnumber.equals(11))
                        {
                            // parseDouble accepts forms such as 1250.50 or 1e3. Text it rejects
                            // throws NumberFormatException, with the same effect as a bad integer.
                            FEEAMOUNT =Double.parseDouble(xpp.getText());
                        }
                        else if(colnumber.equals(12))
                        {
                            DUEAMOUNT =Double.parseDouble(xpp.getText());
                        }
                        else if(colnumber.equals(13))
                        {
                            LATEFEE =Double.parseDouble(xpp.getText());

                        }
                        else if(colnumber.equals(14))
                        {
                            LASTDATE =xpp.getText();
                        }
                        else if(colnumber.equals(15))
                        {
                            REMARK =xpp.getText();
                        }



                        colnumber=colnumber+1;

                    }
                }
                try {
                    eventType = xpp.next();

                } catch (XmlPullParserException e) {

                    Toast.makeText(getActivity(),"Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    eventType = XmlPullParser.END_DOCUMENT;
                } catch (IOException e) {
                    eventType = XmlPullParser.END_DOCUMENT;
                }

            }




            // the last row has no following row tag, so it is stored here
            if(rownumber!=0)
            try
            {
                insertstring="INSERT INTO billtable "+" Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                // Stores the last bill row with the values parsed for it.
                sampleDB.execSQL(insertstring, new Object[]{SN, String.valueOf(DATEX), BILLSERIALNUMBER, BILLMONTH, BILLYEAR, MEMBERNUMBER, String.valueOf(MEMBERNAME), String.valueOf(WING), String.valueOf(FLATNUMBER), String.valueOf(FEETYPE), FEEAMOUNT, DUEAMOUNT, LATEFEE, String.valueOf(LASTDATE), String.valueOf(REMARK)});
            }

            catch(SQLiteException e)
            {

                Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show();

            }
            rownumber=0;
            colnumber=0;


        }

    }
	/**
	 * Assembles database, table, row and col markup in one StringBuilder, in the layout the import
	 * methods walk. Calls go start, then for each table openTable, rows made of openRow, addColumn
	 * and closeRow, then closeTable, and finally end, which returns the text. Nothing checks that
	 * order, and names and values are inserted as given.
	 */
	class XmlBuilder {
		private static final String OPEN_XML_STANZA = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		private static final String DB_OPEN = "<database name='";
		private static final String CLOSE_WITH_TICK = "'>";
		private static final String DB_CLOSE = "</database>";
		private static final String TABLE_OPEN = "<table name='";
		private static final String TABLE_CLOSE = "</table>";
		private static final String ROW_OPEN = "<row>";
		private static final String ROW_CLOSE = "</row>";
		private static final String COL_OPEN = "<col name='";
		private static final String COL_CLOSE = "</col>";
		/**
		 * The buffer keeps growing across calls; end() returns everything appended since
		 * construction without clearing it.
		 */
		private final StringBuilder sb = new StringBuilder();

		public XmlBuilder() throws IOException {
		}
		/**
		 * Writes the XML declaration and opens the database element with its name in single
		 * quotes.
		 */
		void start(String dbName){ sb.append( OPEN_XML_STANZA ); sb.append( DB_OPEN +dbName+ CLOSE_WITH_TICK); }
		/**
		 * Closes the database element and returns the whole buffer.
		 */
		String end() throws IOException { sb.append( DB_CLOSE ); return sb.toString(); }
		void openTable(String tableName){ sb.append( TABLE_OPEN +tableName+ CLOSE_WITH_TICK); }
		void closeTable(){ sb.append( TABLE_CLOSE); }
		void openRow(){ sb.append( ROW_OPEN); }
		void closeRow(){ sb.append( ROW_CLOSE);}
		/**
		 * Writes one col element with its name in single quotes and the value as its text, with no
		 * whitespace around it; for example, grp and A1 give <col name='grp'>A1</col>. Each
		 * non-empty value therefore comes back as exactly one TEXT event when parsed.
		 */
		void addColumn(String name,String val) throws IOException  { sb.append( COL_OPEN +name+ CLOSE_WITH_TICK +val+ COL_CLOSE ); }
	}



}
