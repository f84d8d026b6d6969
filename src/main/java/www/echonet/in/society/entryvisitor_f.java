/*
 * Records visitors against properties in a local SQLite table named visitor, keeps an optional
 * photo for each visitor as a PNG named after its serial number, texts the visitor and the
 * property's member, and exports matching rows to a spreadsheet. onViewCreated finds the widgets
 * and opens the database. It fills the serial spinner from the visitor table and the property
 * spinners from flatdetail, then attaches the button handlers. Save, update, exit-time and delete
 * handlers pass data through the static COL_* fields: adddata or checkx copy the form into them
 * and the SQL statements bind them. Most database methods reopen the shared sampleDB handle, and
 * the writes close it; getiddata, getmembercount, getduplicate and sendMessage assume an earlier
 * call left it open.
 */
package www.echonet.in.society;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class entryvisitor_f extends Fragment {
	String msg=null;
	String resultfromweb = null;
	ArrayList<String> arylist = new ArrayList<String>();
	/**
	 * These static fields start out holding column-name strings, but adddata, checkx and
	 * getdetailsaspercursor overwrite them with the current record's values, which the insert and
	 * update statements then bind. Being static, they are shared by every instance of this
	 * fragment and keep their values between calls.
	 */
	public static Integer COL_SN=0;
	public static String COL_NAME="Namex";
	public static String COL_WING="wing";
	public static String COL_ACCO="acco";
	public static String COL_ADDRESS="ADDRESS";
	public static String COL_EMAIL="EMAIL";
	public static String COL_PHONE="PHONE";
	public static String COL_REMARK="REMARK";
	public static String COL_DOB="DOB";
	/**
	 * Every openOrCreateDatabase call in this class opens this same database file, so the visitor,
	 * member and flatdetail tables all live in one database.
	 */
	String dbName = zcommon.commondatabase;
	static String tableName = "visitor";
	InputStream is = null;
	/**
	 * "-" means no new photo is pending. Camera and gallery results replace it with a Base64 JPEG
	 * string, the save handler writes the photo only when it is not "-", and it is reset to "-"
	 * after a save or when a stored record is loaded.
	 */
	String imageEncoded = "-";
	/**
	 * Shared handle that most methods reopen before use and that writes close afterwards; the
	 * methods that only query it rely on it already being open.
	 */
	SQLiteDatabase sampleDB = null;
	/**
	 * onActivityResult recognises this request by comparing the string form of the request code
	 * with "2".
	 */
	protected static final int CAMERA_REQUEST = 2;
	/**
	 * adddata sets this to true before it does anything and to false only after the insert
	 * succeeds; the save handler reads it to decide whether to save the photo and send SMS.
	 */
	Boolean errored;
	String query;
	Dialog dialog,dialogyesno,dialogok;
	Spinner spserial,spwing,spacco;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	SQLiteDatabase mDb;
	TextView txtinfo,txtwelcome;
	public static String COL_DAY="DAY_";
	public static String COL_MONTH="MONTH_";
	public static String COL_GROUP="GROUP_";
	public static String COL_DOJ="doj";
	public static String COL_DOL="dol";
	public static String COL_NOMNAME="nomname";
	public static String COL_NOMADD="nomadd";
	public static String COL_NOMREL="nomrel";
	EditText txtuid,txtpwd,txtname,txtphone,txtemail,txtaddress,txtremark,txtmethod,txtnomname,txtnomadd,txtnomrel;
	TextView txtdate,txtdoj,txtdol;
	/**
	 * Items for the serial spinner. Index 0 is always the placeholder "Select SN", followed by
	 * every SN in the visitor table.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Items for the property spinner: the placeholder "Property" followed by the distinct WING
	 * values from flatdetail.
	 */
	ArrayList<String> wingarray = new ArrayList<String>();
	/**
	 * Items for the property-number spinner: the placeholder "Prop No" followed by flat numbers,
	 * filtered by wing when pronumberasperwing builds the list.
	 */
	ArrayList<String> proparray = new ArrayList<String>();
	Button  btndatex	,btngetfile,btncamera,btndoj,btndol;
	ProgressBar progressBar1;
	ImageView imgint;
	Boolean loginStatus;
	ByteArrayOutputStream bytearrayoutputstream;
	String uidstring,pwdstring,rolex,webmethod,photofileaddress;
	Bitmap photo;
	int positionofcursor;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * Inflates the entry form and creates the visitorimg folder on external storage, which
	 * savephoto, updatephoto, deletedata and getdetailsaspercursor all use for <SN>.png files. If
	 * the folder cannot be created, the only sign is a toast; the view is still returned.
	 */
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.entryvisitor, container, false);
		String Filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/visitorimg";
		try{
			File dir = new File(Filepath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}catch(Exception e){
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return view;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		btndatex	= (Button) getView().findViewById(R.id.btndatex);
		btngetfile	= (Button) getView().findViewById(R.id.btngetfile);
		btncamera	= (Button) getView().findViewById(R.id.btncamera);
		btndoj	= (Button) getView().findViewById(R.id.btndoj);
		btndol	= (Button) getView().findViewById(R.id.btndol);
		spserial	= (Spinner) getView().findViewById(R.id.spserial);
		spwing	= (Spinner) getView().findViewById(R.id.spsoc);
		txtname	= (EditText) getView().findViewById(R.id.txtname);
		txtemail	= (EditText) getView().findViewById(R.id.txtemail);
		txtaddress	= (EditText) getView().findViewById(R.id.txtaddress);
		txtphone	= (EditText) getView().findViewById(R.id.txtphone);
		txtremark	= (EditText) getView().findViewById(R.id.txtremark);
		txtnomname	= (EditText) getView().findViewById(R.id.txtnomname);
		txtnomadd	= (EditText) getView().findViewById(R.id.txtnomadd);
		txtnomrel	= (EditText) getView().findViewById(R.id.txtnomrel);
		imgint  = (ImageView) getView().findViewById(R.id.imgint);
		txtwelcome = (TextView) getView().findViewById(R.id.txtwelcome);
		txtinfo  = (TextView) getView().findViewById(R.id.txtinfo);
		txtdate	= (TextView) getView().findViewById(R.id.txtdate);
		txtdoj	= (TextView) getView().findViewById(R.id.txtdoj);
		txtdol	= (TextView) getView().findViewById(R.id.txtdol);
		progressBar1  = (ProgressBar) getView().findViewById(R.id.progressBar1);
		// This adapter is temporary: getwing below replaces it with the wing list from flatdetail,
		// and it stays only if that query fails.
		ArrayAdapter<CharSequence> adapterms = ArrayAdapter.createFromResource(getActivity(), R.array.groupx, android.R.layout.simple_spinner_item);
		adapterms.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spwing.setAdapter(adapterms);
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate	= (TextView) getView().findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);
		txtdoj.setText(formattedDate);
		txtdol.setText("-");
		// getcount has to run first because it is the call that opens sampleDB, which getiddata
		// and getwing then query. getiddata calls clearx, which sets txtdate and txtdoj back to
		// "-", so the dates set just above do not survive; txtdoj is set again at the end of this
		// method.
		try{
			getcount();
			getiddata();
			getwing();
		}catch(SQLiteException se){
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		// The camera app's thumbnail comes back in onActivityResult under CAMERA_REQUEST (2),
		// where it is shown in the image view and encoded into imageEncoded.
		Button btncamera = (Button) getView().findViewById(R.id.btncamera);
		btncamera.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(cameraIntent, CAMERA_REQUEST);
			}
		});
		Calendar cal = Calendar.getInstance(TimeZone.getDefault() );
		// The picker opens on today's date. Its listener writes the chosen date into txtdate as
		// dd-MMM-yyyy.
		final DatePickerDialog datePicker = new DatePickerDialog( getActivity(), datePickerListener,cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) );
		Button btndate = (Button) getView().findViewById(R.id.btndatex);
		btndate.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				try{
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e) {
				}
			}
		});

		Calendar cal2 = Calendar.getInstance(TimeZone.getDefault() );
		final DatePickerDialog datePicker2 = new DatePickerDialog( getActivity(), datePickerListener2,cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH) );
		btndoj = (Button) getView().findViewById(R.id.btndoj);
		btndoj.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				try{
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				} catch (Exception e) {
				}
			}
		});
		Calendar cal3 = Calendar.getInstance(TimeZone.getDefault() );
		final DatePickerDialog datePicker3 = new DatePickerDialog( getActivity(), datePickerListener3,cal3.get(Calendar.YEAR), cal3.get(Calendar.MONTH), cal3.get(Calendar.DAY_OF_MONTH) );
		btndol = (Button) getView().findViewById(R.id.btndol);
		btndol.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				try{
					datePicker3.setCancelable(false);
					datePicker3.setTitle("Select the date");
					datePicker3.show();
				} catch (Exception e) {
				}
			}
		});

		// Order matters here. adddata assigns COL_SN and COL_PHONE and sets errored, and savephoto
		// names the file after that COL_SN. sendMessage queries sampleDB, so it has to run before
		// the close at the end. The form is cleared even when the insert did not happen.
		Button btnsavedata = (Button) getView().findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				adddata();
				if (!errored) {
					if (!"-".equals(imageEncoded)) {
						savephoto();
					}
					CheckBox chk = (CheckBox) getView().findViewById(R.id.chk);
					if (chk.isChecked() == true){
						sendMessage();
					}
					imageEncoded = "-";
				}
				clearx();
				sampleDB.close();
			}
		});
		// Opens the allvisitor screen.
		Button btnall = (Button) getView().findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intObj = new Intent(getActivity(), allvisitor.class);startActivity(intObj);
			}
		});
		Button btnallexcel = (Button) getView().findViewById(R.id.btnallexcel);
		btnallexcel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				convertdataintoexcel();
			}
		});
		// Asks for confirmation and then rewrites every editable column of the selected serial
		// with the current form contents. If the placeholder is selected, an information dialog is
		// shown instead.
		Button btnupdate = (Button) getView().findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView txtinfo  = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Update ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener( new View.OnClickListener() {
					public void onClick(View v) {

						dialogyesno.dismiss();
						// The "Select SN" placeholder added by getiddata is the item this check
						// avoids; any other item is passed on as a serial number.
						if (spserial.getSelectedItem().toString() != "Select SN"){
							updatedata(spserial.getSelectedItem().toString());
						}
						else{
							dialogok = new Dialog(getActivity());
							dialogok.setContentView(R.layout.dialogok);
							dialogok.setTitle("Information");
							TextView txt = (TextView) dialogok.findViewById(R.id.txt);
							txt.setText("Please Select SN");
							dialogok.show();
							Button btnok = (Button) dialogok.findViewById(R.id.btnok);
							btnok.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									dialogok.dismiss();
								}
							});
						}

					}
				});
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener( new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getActivity(),"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		// Records the exit: after confirmation, the current timestamp becomes the dol of the
		// selected serial.
		Button btnupdateentry = (Button) getView().findViewById(R.id.btnupdateentry);
		btnupdateentry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView txtinfo  = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Update ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener( new View.OnClickListener() {
					public void onClick(View v) {

						dialogyesno.dismiss();
						if (spserial.getSelectedItem().toString() != "Select SN"){
							Calendar c = Calendar.getInstance();
							SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							String formattedDate = df.format(c.getTime());
							df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							// The timestamp has to go into txtdol, not only into COL_DOL, because
							// updateexittime calls checkx, which reloads COL_DOL from txtdol
							// before the update is bound.
							txtdol.setText(formattedDate);
							COL_DOL=formattedDate;
							updateexittime(spserial.getSelectedItem().toString());
						}
						else{
							dialogok = new Dialog(getActivity());
							dialogok.setContentView(R.layout.dialogok);
							dialogok.setTitle("Information");
							TextView txt = (TextView) dialogok.findViewById(R.id.txt);
							txt.setText("Please Select SN");
							dialogok.show();
							Button btnok = (Button) dialogok.findViewById(R.id.btnok);
							btnok.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									dialogok.dismiss();
								}
							});
						}

					}
				});
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener( new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getActivity(),"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		// Deletes the selected serial's row and its photo file after confirmation. The selected
		// item is passed as it is, without the placeholder check that the update handlers make.
		Button btndelete = (Button) getView().findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TextView txtinfo  = (TextView) getView().findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(getActivity());
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener( new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						deletedata(spserial.getSelectedItem().toString());
					}
				});
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener( new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getActivity(),"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		// getiddata has already cleared txtdoj to "-", so this restores a full yyyy-MM-dd HH:mm:ss
		// timestamp as the default entry time.
		c = Calendar.getInstance();
		df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		formattedDate = df.format(c.getTime());
		txtdoj.setText(formattedDate);
	}
	/**
	 * Opens sampleDB, leaving it open for the callers that follow, and shows the highest SN in the
	 * activity title. That number equals the row count only while serials run from 1 without gaps;
	 * for example, serials 1, 2 and 5 show 5.
	 */
	public void getcount(){
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if(c!=null){
			c.moveToFirst();
			Integer i = c.getInt(0);
			getActivity().setTitle("Total Data   " + i.toString());
			c.close();
		}
	}
	/**
	 * Counts rows in the member table, not the visitor table, using the already-open sampleDB.
	 * adddata compares the result with zcommon.membercount to decide whether an insert is allowed.
	 */
	public Integer getmembercount(){
		Integer i = null;
		query = "SELECT count(SN) FROM member";
		Cursor c = sampleDB.rawQuery(query, null);
		if(c!=null){
			c.moveToFirst();
			i = c.getInt(0);
			c.close();
		}
		return i;
	}
	/**
	 * Computes the next serial as MAX(SN) + 1 and opens sampleDB as a side effect. With a highest
	 * serial of 7 it returns 8; on an empty table the NULL maximum is read as 0, so the first
	 * visitor gets 1.
	 */
	public Integer getlastid(){
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Integer i=1;
		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if(c!=null){
			c.moveToFirst();
			i = c.getInt(0);
			i = i+1;
			c.close();
		}
		return i;
	}
	/**
	 * Binds the selected serial-spinner item as the only query argument. It shows the first column
	 * of the first row as the title and puts that value, with "1" appended, into the address
	 * field.
	 */
	public void getdetails(){
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String query = "SELECT COL_ADDRESS FROM " + tableName + "where COL_NAME = ?";
		Cursor c = sampleDB.rawQuery(query, new String[]{String.valueOf(spserial.getSelectedItem())});
		if(c!=null){
			c.moveToFirst();
			String i = c.getString(0);
			getActivity().setTitle(i.toString());
			try {
				i = i + "1";
				txtaddress	= (EditText) getView().findViewById(R.id.txtaddress);
				txtaddress.setText(i.toString());
			}	catch (SQLiteException se ) {
				Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Loads one visitor row by SN into the COL_* fields, reading by position, so indices 0 to 13
	 * must stay in the order of the SELECT list. It shows <SN>.png from visitorimg;
	 * BitmapFactory.decodeFile returns null when the file is missing, so the image view is then
	 * cleared. imageEncoded is reset so that a photo captured earlier is not saved against the
	 * next new entry.
	 */
	public void getdetailsaspercursor(String idx){
		try{
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			Cursor c = sampleDB.rawQuery(
			"SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM " + tableName +
			"   where SN = ?",
			new String[]{idx});
			c.moveToFirst();
			COL_SN =  c.getInt(0);
			COL_NAME = c.getString(1);
			COL_WING = c.getString(2);
			COL_ACCO = c.getString(3);
			COL_ADDRESS = c.getString(4);
			COL_EMAIL = c.getString(5);
			COL_PHONE = c.getString(6);
			COL_REMARK = c.getString(7);
			COL_DOB = c.getString(8);
			COL_DOJ = c.getString(9);
			COL_DOL = c.getString(10);
			COL_NOMNAME = c.getString(11);
			COL_NOMADD = c.getString(12);
			COL_NOMREL = c.getString(13);
			c.close();
			photofileaddress = Environment.getExternalStorageDirectory().getAbsolutePath() + "/visitorimg/" + COL_SN.toString() + ".png";
			ImageView imgint  = (ImageView) getView().findViewById(R.id.imgint);
			Bitmap imageidx;
			imageidx=BitmapFactory.decodeFile(photofileaddress);
			imgint.setImageBitmap(imageidx);
			imageEncoded = "-";
			assigndata(COL_NAME,COL_ADDRESS,COL_EMAIL,COL_PHONE,COL_REMARK,COL_DOB,COL_DOJ,COL_DOL,COL_NOMNAME,COL_NOMADD,COL_NOMREL);
		}catch(SQLiteException se ){
			Toast.makeText(getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Builds a new visitor row from the form and inserts it unless the same name, phone, property
	 * and property number already exist in member, or the member count has reached
	 * zcommon.membercount. Text fields are upper-cased and empty values become "-". The entry time
	 * is always replaced with the current timestamp, and the exit time starts as "-". errored
	 * stays true on every path except a successful insert.
	 */
	public void adddata(){
		ArrayList<String> arylist = new ArrayList<String>();
		errored = true;
		// getlastid also reopens sampleDB, which getduplicate, getmembercount and the insert below
		// rely on.
		COL_SN = getlastid();
		COL_NAME =txtname.getText().toString().toUpperCase();
		// Both spinners need adapters at this point; getwing gives spacco at least its "Prop No"
		// placeholder, so getSelectedItem has an item to return.
		COL_WING = spwing.getSelectedItem().toString();
		COL_ACCO= spacco.getSelectedItem().toString();
		COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
		COL_EMAIL=txtemail.getText().toString().toUpperCase();
		COL_PHONE=txtphone.getText().toString().toUpperCase();
		COL_REMARK=txtremark.getText().toString().toUpperCase();
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");String formattedDate = df.format(c.getTime());
		if (txtdate.getText().toString() != null) COL_DOB=txtdate.getText().toString();
		else COL_DOB="-";
		COL_DAY="-";
		COL_MONTH="-";
		COL_GROUP="-";
		if (txtdoj.getText().toString() != null) COL_DOJ=txtdoj.getText().toString();
		else COL_DOJ="-";
		c = Calendar.getInstance();
		df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		formattedDate = df.format(c.getTime());
		txtdoj.setText(formattedDate);
		// Whatever the entry-time field showed is discarded; the stored doj is always the moment
		// of saving.
		COL_DOJ=formattedDate;
		COL_DOL="-";
		COL_NOMNAME=txtnomname.getText().toString().toUpperCase();
		COL_NOMADD=txtnomadd.getText().toString().toUpperCase();
		COL_NOMREL=txtnomrel.getText().toString().toUpperCase();
		if(COL_NAME.equalsIgnoreCase("")){COL_NAME = "-";}
		if(COL_WING.equalsIgnoreCase("")){COL_WING = "-";}
		if(COL_ACCO.equalsIgnoreCase("")){COL_ACCO = "-";}
		if(COL_ADDRESS.equalsIgnoreCase("")){COL_ADDRESS = "-";}
		if(COL_EMAIL.equalsIgnoreCase("")){COL_EMAIL = "-";}
		if(COL_PHONE.equalsIgnoreCase("")){COL_PHONE = "-";}
		if(COL_REMARK.equalsIgnoreCase("")){COL_REMARK = "-";}
		if(COL_DOB.equalsIgnoreCase("")){COL_DOB = "-";}
		if(COL_DAY.equalsIgnoreCase("")){COL_DAY = "-";}
		if(COL_MONTH.equalsIgnoreCase("")){COL_MONTH = "-";}
		if(COL_GROUP.equalsIgnoreCase("")){COL_GROUP = "-";}
		if(COL_DOJ.equalsIgnoreCase("")){COL_DOJ = "-";}
		if(COL_DOL.equalsIgnoreCase("")){COL_DOL = "-";}
		if(COL_NOMNAME.equalsIgnoreCase("")){COL_NOMNAME = "-";}
		if(COL_NOMADD.equalsIgnoreCase("")){COL_NOMADD = "-";}
		if(COL_NOMREL.equalsIgnoreCase("")){COL_NOMREL = "-";}
		// Only leading whitespace is removed, and only from the name, after the blank check; a
		// name of "  ANU" is stored as "ANU".
		COL_NAME = COL_NAME.replaceAll("^\\s+","");
		// The insert lists no columns, so the 18 values must follow the table's column order
		// exactly, with COL_SN bound a second time as the last value.
		String insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
		Object[] insertargs = {String.valueOf(COL_SN), COL_NAME, COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL, COL_SN};
		if  (!getduplicate(COL_NAME,COL_PHONE,COL_WING,COL_ACCO)){
			// When the limit is reached, nothing is written, errored stays true and the dialog
			// below is shown instead.
			if (getmembercount() < zcommon.membercount) {
				sampleDB.execSQL("INSERT INTO " + tableName + " Values (" +insertstring + ");", insertargs );
				errored = false;
				Toast.makeText(getActivity(), "Data Saved", Toast.LENGTH_LONG).show();
				// Refreshes the title and rebuilds the serial spinner so that the new SN can be
				// selected; getiddata also clears the form.
				getcount();
				getiddata();
			}
			else {
				dialogok = new Dialog(getActivity());
				dialogok.setContentView(R.layout.dialogok);
				dialogok.setTitle("Demo Over");
				TextView txt = (TextView) dialogok.findViewById(R.id.txt);
				txt.setText("Only 10 in numbers data allowed. Please Contact \nEmail : support@mail.example\nMobile 91 0 5550100000");
				dialogok.show();
				Button btnok = (Button) dialogok.findViewById(R.id.btnok);
				btnok.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogok.dismiss();
					}
				});
			}
		} else {Toast.makeText(getActivity(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();}
	}

	/**
	 * Rewrites the row whose SN is idx from the current form. checkx loads the fields, and GROUP_
	 * is then set to the selected property, the same value as wing. The property-number column
	 * acco is not part of this update. After the update the database is closed, the displayed
	 * image overwrites <idx>.png, and getcount reopens the database for the refresh.
	 */
	public void updatedata(String idx){
		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			ArrayList<String> arylist = new ArrayList<String>();
			checkx();
			COL_GROUP = spwing.getSelectedItem().toString();
			String updatestring = "";
			// checkx always leaves COL_NAME as a non-null string (at least "-"), so this branch is
			// always taken.
			if (COL_NAME != null)
			{
				updatestring = "update "+ tableName + " set " +
                "Namex = ?, " +
                "wing = ?, " +
                "ADDRESS = ?, " +
                "EMAIL = ?, " +
                "PHONE = ?, " +
                "REMARK = ? , " +
                "DOB = ? , " +
                "DAY_ = ? ," +
                "MONTH_ = ? ," +
                "GROUP_ = ? ," +
                "doj = ? ," +
                "dol = ? ," +
                "nomname = ? ," +
                "nomadd = ? ," +
                "nomrel = ?  where SN = ?";
				sampleDB.execSQL(updatestring, new Object[]{COL_NAME, COL_WING, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL, idx});
				sampleDB.close();
				Toast.makeText(getActivity(), "Data Updated", Toast.LENGTH_LONG).show();
				try{
					updatephoto(idx.toString());
				}	catch (SQLiteException e ) {
					txtinfo.setText("Not Updated");
				}
				clearx();
				getcount();
				getiddata();
			}
		} catch (SQLiteException e ) {
			txtinfo.setText("Not Updated");
		}
	}
	/**
	 * Updates only the dol column of row idx, using the COL_DOL that checkx took from txtdol, then
	 * rewrites <idx>.png with the displayed image and refreshes the title and serial list. An
	 * SQLite error shows "Not Updated" in txtinfo.
	 */
	public void updateexittime(String idx){
		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			ArrayList<String> arylist = new ArrayList<String>();
			checkx();
			COL_GROUP = spwing.getSelectedItem().toString();
			String updatestring = "";
			if (COL_NAME != null)
			{
				updatestring = "update "+ tableName + " set " +
                "dol = ? where SN = ?";
				sampleDB.execSQL(updatestring, new Object[]{COL_DOL, idx});
				sampleDB.close();
				Toast.makeText(getActivity(), "Exit time updated", Toast.LENGTH_LONG).show();
				updatephoto(idx.toString());
				clearx();
				getcount();
				getiddata();
			}
		} catch (SQLiteException e ) {
			txtinfo.setText("Not Updated");
		}
	}
	/**
	 * Removes the visitor row and its <idx>.png photo, then refreshes the title and serial list.
	 * File.delete signals failure by returning false rather than by throwing, and that result is
	 * not checked, so the "Image Deleted" toast is shown whatever happened to the file.
	 */
	public void deletedata(String idx){
		try {
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			String updatestring = "delete from " + tableName +  " where SN = ?";
			sampleDB.execSQL(updatestring, new Object[]{idx});
			try{
				File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/visitorimg/" + idx + ".png");
				file.delete();
				Toast.makeText(getActivity(), "Image Deleted", Toast.LENGTH_LONG).show();
			}	catch (SQLiteException e ) {
				Toast.makeText(getActivity(), "Error to delete file", Toast.LENGTH_LONG).show();
			}
			Toast.makeText(getActivity(), "Data Deleted", Toast.LENGTH_LONG).show();
			sampleDB.close();
			clearx();
			getcount();
			getiddata();
		} catch (SQLiteException e ) {
			txtinfo.setText("Not Deleted");
		}
	}
	/**
	 * Clears the form and rebuilds the serial spinner as the placeholder followed by every SN, in
	 * the order the table returns them. It needs sampleDB to be open already. Choosing any item
	 * other than the placeholder loads that record through getdetailsaspercursor.
	 */
	public void getiddata(){
		clearx();
		results.clear();
		spserial = (Spinner) getView().findViewById(R.id.spserial);
		results.clear();
		results.add("Select SN");
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT SN FROM " + tableName,
					null);
			// Checking if no records found
			if (c != null && c.moveToFirst()) {
				do{
					//Getting Values from database
					String firstName = c.getString(c.getColumnIndex("SN"));
					results.add(firstName);
				}while (c.moveToNext());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3)
			{
				String position = String
					.valueOf(spserial.getSelectedItem());
				if (position != "Select SN") {
					getdetailsaspercursor(position);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	/**
	 * Resets the property-number spinner to its placeholder alone, then fills the property spinner
	 * with the distinct WING values from flatdetail. Choosing a property other than the
	 * placeholder reloads the property numbers for that wing. Like getiddata, it uses sampleDB as
	 * already opened by its caller.
	 */
	public void getwing() {
		try{
			proparray.clear();
			spacco = (Spinner) getView().findViewById(R.id.spacco);
			proparray.add("Prop No");
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);
		}catch(SQLiteException se) {}
		wingarray.clear();
		spwing = (Spinner) getView().findViewById(R.id.spsoc);
		wingarray.add("Property");
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT distinct(WING) FROM flatdetail",
					null);
			// Checking if no records found
			if (c != null && c.moveToFirst()) {
				do{
					//Getting Values from database
					String firstName = c.getString(c.getColumnIndex("WING"));
					wingarray.add(firstName);
				}while (c.moveToNext());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, wingarray);
			spwing.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3)
			{
				String position = String
					.valueOf(spwing.getSelectedItem());
				if (position != "Property") {
					pronumberasperwing(position);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	/**
	 * Lists the flat numbers of one wing in ascending order under the "Prop No" placeholder.
	 * sampleDB is reopened here when it is closed, because the save handler closes it and a wing
	 * can be chosen afterwards.
	 */
	public void pronumberasperwing(String wingx)
	{
		if (!sampleDB.isOpen()) {
			sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		}
		proparray.clear();
		spacco = (Spinner) getView().findViewById(R.id.spacco);
		proparray.add("Prop No");
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT FLATNUMBER FROM flatdetail where  wing = ? " +
					" order by FLATNUMBER asc",
					new String[]{wingx});
			// Checking if no records found
			if (c != null && c.moveToFirst()) {
				do{
					//Getting Values from database
					String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
					proparray.add(firstName);
				}while (c.moveToNext());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}
	/**
	 * Same as pronumberasperwing but without a wing filter or ordering, and without reopening
	 * sampleDB, so the caller must have it open.
	 */
	public void pronumber()
	{
		proparray.clear();
		spacco = (Spinner) getView().findViewById(R.id.spacco);
		proparray.add("Prop No");
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT FLATNUMBER FROM flatdetail",
					null);
			// Checking if no records found
			if (c != null && c.moveToFirst()) {
				do{
					//Getting Values from database
					String firstName = c.getString(c.getColumnIndex("FLATNUMBER"));
					proparray.add(firstName);
				}while (c.moveToNext());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
					android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}
	/**
	 * Reports whether the member table already has a row with this exact name, phone, wing and
	 * property number. When no row matches, moveToFirst leaves the cursor unpositioned and
	 * getString throws; the catch turns that into false after closing the cursor. A matched row
	 * returns true because its Namex equals namex.
	 */
	public Boolean getduplicate(String namex,String phonex,String wing,String acco){
		Cursor c = sampleDB.rawQuery(
				"SELECT Namex, PHONE FROM member where Namex = ? and PHONE = ? and wing = ? and acco = ?",
				new String[]{namex, phonex, wing, acco});
		Boolean b=false;
		if(c!=null){
			c.moveToFirst();
			String firstName;
			try
			{
				firstName = c.getString(c.getColumnIndex("Namex"));
			} catch (Exception e)
			{
				c.close();
				return b;
			}
			c.close();
			if (firstName.equalsIgnoreCase(namex)){
				return true;
			}
		}
		return b;
	}
	/**
	 * Returns today's day of the month as two digits, for example "05".
	 */
	public String gettodayday(){
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df1 = new SimpleDateFormat("dd");
		String formattedDate1 = df1.format(caa.getTime());
		return formattedDate1;
	}
	/**
	 * Empties the text fields and sets the three date labels to "-". The spinners, the image view
	 * and imageEncoded are left as they are.
	 */
	public void clearx(){
		txtname.setText(null);
		txtaddress.setText(null);
		txtemail.setText(null);
		txtphone.setText(null);
		txtremark.setText(null);
		txtdate.setText("-");
		txtdoj.setText("-");
		txtdol.setText("-");
		txtnomname.setText(null);
		txtnomadd.setText(null);
		txtnomrel.setText(null);
	}
	/**
	 * Copies the eleven values into the form in parameter order. The property spinners are not
	 * changed to match the loaded record.
	 */
	public void assigndata(String Name,String ADDRESS,	String EMAIL	,String PHONE,String REMARK,String DOB,	String doj,	String dol,	String nomname,	String nomadd,	String nomrel) {
		txtname.setText(Name);
		txtaddress.setText(ADDRESS);
		txtemail.setText(EMAIL);
		txtphone.setText(PHONE);
		txtremark.setText(REMARK);
		txtdate.setText(DOB);
		txtdoj.setText(doj);
		txtdol.setText(dol);
		txtnomname.setText(nomname);
		txtnomadd.setText(nomadd);
		txtnomrel.setText(nomrel);
	}
	/**
	 * Reads the form into the COL_* fields for the update paths, in the same way as adddata, with
	 * two differences: the entry and exit times are kept as shown rather than replaced, and no
	 * serial is assigned. DAY_, MONTH_ and GROUP_ are set to "-", and empty values become "-".
	 */
	public void checkx(){
		COL_NAME =txtname.getText().toString().toUpperCase();
		COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
		COL_EMAIL=txtemail.getText().toString().toUpperCase();
		COL_PHONE=txtphone.getText().toString().toUpperCase();
		COL_REMARK=txtremark.getText().toString().toUpperCase();
		COL_DOB=txtdate.getText().toString();
		COL_NAME =txtname.getText().toString().toUpperCase();
		COL_WING = spwing.getSelectedItem().toString();
		COL_ACCO= spacco.getSelectedItem().toString();
		COL_ADDRESS=txtaddress.getText().toString().toUpperCase();
		COL_EMAIL=txtemail.getText().toString().toUpperCase();
		COL_PHONE=txtphone.getText().toString().toUpperCase();
		COL_REMARK=txtremark.getText().toString().toUpperCase();
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		if (txtdate.getText().toString() != null) COL_DOB=txtdate.getText().toString();
		else COL_DOB="-";
		COL_DAY="-";
		COL_MONTH="-";
		COL_GROUP="-";
		if (txtdoj.getText().toString() != null) COL_DOJ=txtdoj.getText().toString();
		else COL_DOJ="-";
		if (txtdol.getText().toString() != null) COL_DOL=txtdol.getText().toString();
		else COL_DOL="-";
		COL_NOMNAME=txtnomname.getText().toString().toUpperCase();
		COL_NOMADD=txtnomadd.getText().toString().toUpperCase();
		COL_NOMREL=txtnomrel.getText().toString().toUpperCase();
		if(COL_NAME.equalsIgnoreCase("")){COL_NAME = "-";}
		if(COL_WING.equalsIgnoreCase("")){COL_WING = "-";}
		if(COL_ACCO.equalsIgnoreCase("")){COL_ACCO = "-";}
		if(COL_ADDRESS.equalsIgnoreCase("")){COL_ADDRESS = "-";}
		if(COL_EMAIL.equalsIgnoreCase("")){COL_EMAIL = "-";}
		if(COL_PHONE.equalsIgnoreCase("")){COL_PHONE = "-";}
		if(COL_REMARK.equalsIgnoreCase("")){COL_REMARK = "-";}
		if(COL_DOB.equalsIgnoreCase("")){COL_DOB = "-";}
		if(COL_DAY.equalsIgnoreCase("")){COL_DAY = "-";}
		if(COL_MONTH.equalsIgnoreCase("")){COL_MONTH = "-";}
		if(COL_GROUP.equalsIgnoreCase("")){COL_GROUP = "-";}
		if(COL_DOJ.equalsIgnoreCase("")){COL_DOJ = "-";}
		if(COL_DOL.equalsIgnoreCase("")){COL_DOL = "-";}
		if(COL_NOMNAME.equalsIgnoreCase("")){COL_NOMNAME = "-";}
		if(COL_NOMADD.equalsIgnoreCase("")){COL_NOMADD = "-";}
		if(COL_NOMREL.equalsIgnoreCase("")){COL_NOMREL = "-";}
		COL_NAME = COL_NAME.replaceAll("^\\s+","");
	}
	/**
	 * Returns the abbreviated month name in the default locale, for example "Jan" in English.
	 */
	public String gettodaymonth(){
		Calendar caa = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat df1 = new SimpleDateFormat("MMM");
		String formattedDate1 = df1.format(caa.getTime());
		return formattedDate1;
	}
	/**
	 * Exports visitor rows whose name or phone contains the text of the name field to Visitor.xls
	 * in zcommon.MEMBERDATASUBDIRECTORY, then asks zcommon.openFileXLS to open the file. Row 0
	 * holds ten headers. The DOB and the three nom* columns are not written. Failures while
	 * creating the sheet or its headers end the export without writing the file.
	 */
	public void convertdataintoexcel() {
		sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c = null;
		Environment.getExternalStorageDirectory();
		String csvFile = "Visitor.xls";
		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		//create folder if not exist
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}
		File file;
		WritableWorkbook workbook;
		try {
			WritableSheet sheet;
			try {
				file = new File(directory, csvFile);
				WorkbookSettings wbSettings = new WorkbookSettings();
				wbSettings.setLocale(new Locale("en", "EN"));
				workbook = Workbook.createWorkbook(file, wbSettings);
				sheet = workbook.createSheet("Visitor.xls", 0);
				sheet.addCell(new Label(0, 0, "SN")); // column   and row
				sheet.addCell(new Label(1, 0, "Name"));
				sheet.addCell(new Label(2, 0, "Property"));
				sheet.addCell(new Label(3, 0, "Property_No"));
				sheet.addCell(new Label(4, 0, "Address"));
				sheet.addCell(new Label(5, 0, "Email"));
				sheet.addCell(new Label(6, 0, "Phone"));
				sheet.addCell(new Label(7, 0, "Remark"));
				sheet.addCell(new Label(8, 0, "Entry Date"));
				sheet.addCell(new Label(9, 0, "Exit Date"));
			} catch (SQLiteException e) {
				return;
			}
			try {
				String s = txtname.getText().toString();
				// With an empty name field both patterns become "%%", which matches every non-null
				// value, so all rows are exported in SN order.
				c = sampleDB.rawQuery("SELECT SN,  Namex,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel FROM " + tableName +
				" where Namex LIKE ?  or PHONE LIKE ? order by SN asc", new String[]{"%" + s + "%", "%" + s + "%"});
				// Checking if no records found
				if (c != null && c.moveToFirst()) {
					do {
						// Getting Values from database
						String SN = c.getString(c.getColumnIndex("SN"));
						String Name = c.getString(c.getColumnIndex("Namex"));
						String wing = c.getString(c.getColumnIndex("wing"));
						String acco = c.getString(c.getColumnIndex("acco"));
						String ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
						String EMAIL = c.getString(c.getColumnIndex("EMAIL"));
						String PHONE = c.getString(c.getColumnIndex("PHONE"));
						String REMARK = c.getString(c.getColumnIndex("REMARK"));
						String doj = c.getString(c.getColumnIndex("doj"));
						String dol = c.getString(c.getColumnIndex("dol"));
						c.getString(c.getColumnIndex("nomname"));
						c.getString(c.getColumnIndex("nomadd"));
						c.getString(c.getColumnIndex("nomrel"));
						// The cursor position starts at 0, so i+1 puts the first record on sheet
						// row 1, just below the header row.
						int i = c.getPosition();
						sheet.addCell(new Label(0, i+1, SN));
						sheet.addCell(new Label(1, i+1, Name));
						sheet.addCell(new Label(2, i+1, wing));
						sheet.addCell(new Label(3, i+1, acco));
						sheet.addCell(new Label(4, i+1, ADDRESS));
						sheet.addCell(new Label(5, i+1, EMAIL));
						sheet.addCell(new Label(6, i+1, PHONE));
						sheet.addCell(new Label(7, i+1, REMARK));
						sheet.addCell(new Label(8, i+1, doj));
						sheet.addCell(new Label(9, i+1, dol));
					} while (c.moveToNext());
				}
			} catch (SQLiteException e) {
			}
		} catch (RowsExceededException e) {
			return;
		} catch (WriteException e) {
			return;
		} catch (IOException e) {
			Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			// The cursor is closed and the workbook is written only after every cell has been
			// added; a workbook that is never written or closed leaves no usable file.
			if (c != null) {
				c.close();
			}
			workbook.write();
			workbook.close();
			Toast.makeText(getActivity(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			String filePath = file.getPath();
			zcommon.openFileXLS(filePath, getActivity());
		} catch (SQLiteException e) {
		} catch (RowsExceededException e) {
		} catch (WriteException e) {
		} catch (IOException e) {
			Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Turns the picked date into dd-MMM-yyyy text for txtdate. DatePicker months are zero-based,
	 * hence the +1. The view briefly holds M/D/YYYY text, which Date.parse reads as month/day/year
	 * in local time. For example, month index 2 and day 5 give "3/5/<year>", which is shown as
	 * "05-Mar-<year>".
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet( DatePicker view, int selectedYear, int selectedMonth, int selectedDay ) {
			String year1 = String.valueOf( selectedYear );
			String month1 = String.valueOf( selectedMonth+1 );
			String day1 = String.valueOf( selectedDay );
			TextView txtdob  = (TextView) getView().findViewById(R.id.txtdate);
			txtdob.setText(month1 + "/" + day1 + "/" + year1 );
			String datex = txtdob.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			String d = f.format(new Date(java.sql.Date.parse(datex)));
			txtdob.setText(d);
		}
	};
	/**
	 * Same conversion as datePickerListener, writing the result into txtdoj.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet( DatePicker view, int selectedYear, int selectedMonth, int selectedDay ) {
			String year1 = String.valueOf( selectedYear );
			String month1 = String.valueOf( selectedMonth+1 );
			String day1 = String.valueOf( selectedDay );
			TextView txtdoj  = (TextView) getView().findViewById(R.id.txtdoj);
			txtdoj.setText(month1 + "/" + day1 + "/" + year1 );
			String datex = txtdoj.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			String d = f.format(new Date(java.sql.Date.parse(datex)));
			txtdoj.setText(d);
		}
	};
	/**
	 * Same conversion as datePickerListener, writing the result into txtdol.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet( DatePicker view, int selectedYear, int selectedMonth, int selectedDay ) {
			String year1 = String.valueOf( selectedYear );
			String month1 = String.valueOf( selectedMonth+1 );
			String day1 = String.valueOf( selectedDay );
			TextView txtdol  = (TextView) getView().findViewById(R.id.txtdol);
			txtdol.setText(month1 + "/" + day1 + "/" + year1 );
			String datex = txtdol.getText().toString();
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			String d = f.format(new Date(java.sql.Date.parse(datex)));
			txtdol.setText(d);
		}
	};
	/**
	 * Handles results by request code and ignores resultCode; when data is null, for example after
	 * a cancel, nothing changes. Code 1 loads an image from the returned URI and code 2 takes the
	 * camera thumbnail. Both display the image and store its Base64 form in imageEncoded. Code 0
	 * reads a .txt file line by line; any other file name shows the request code in a toast.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data!=null)
		{
			String codex;
			codex = String.valueOf(requestCode);
			if (codex.equalsIgnoreCase("1"))
			{
				Uri photoUri = data.getData();
				if (photoUri != null)
				{
					try
					{
						Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
						ImageView imageView1  = (ImageView) getView().findViewById(R.id.imgint);
						imageView1.setImageBitmap(selectedImage);
						String pathx = photoUri.getPath().toString();
						File file = new File(pathx);
						SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
						Date lastModDate = new Date(file.lastModified());
						String date_modify = df.format(lastModDate);
						// Besides returning the Base64 text, this call replaces the displayed
						// bitmap with the 300-pixel-wide copy, and that copy is what savephoto
						// later writes to disk.
						imageEncoded = convertBitmaptoString(imageView1,300);
					}	catch (Exception e) {
					}
				}
			}
			else if (codex.equalsIgnoreCase("2")) {
				photo = (Bitmap) data.getExtras().get("data");
				// Displaying Bitmap in ImageView
				ImageView imageView1  = (ImageView) getView().findViewById(R.id.imgint);
				imageView1.setImageBitmap(photo);
				imageEncoded = convertBitmaptoString(imageView1,300);
			}
			else if (codex.equalsIgnoreCase("0")) {
				Uri uri = data.getData();
				String filename = uri.getPath().toString();
				String txtPattern = ".txt";
				if (filename.endsWith(txtPattern)){
					String sd = filename.substring(	filename.lastIndexOf("/") + 1);
					File f1 = new File(filename);
					StringBuilder text = new StringBuilder();
					InputStream fis;
					try {
						fis  = new FileInputStream(filename);
						BufferedReader br;
						br = new BufferedReader(new FileReader(f1));
						String line;
						while ((line = br.readLine()) != null) {
							text.append(line);
							text.append('\n');
						}
						br.close();
					}
					catch (IOException e) {
					}
				}
				else {
					Toast.makeText(getActivity(),codex.toString(),Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	/**
	 * Scales the image view's bitmap to newWidth while keeping its aspect ratio, puts the scaled
	 * bitmap back into the view, and returns it as Base64 of a quality-40 JPEG. For example, a
	 * 640x480 image has an aspect ratio of about 1.333, so a width of 300 gives a height of
	 * round(300 / 1.333) = 225. The view must hold a BitmapDrawable, or the cast fails.
	 */
	public String convertBitmaptoString(ImageView imageView1,int newWidth){
		String image_str = null;
		Bitmap bitmap1 = ((BitmapDrawable) imageView1.getDrawable()).getBitmap();
		bytearrayoutputstream = new ByteArrayOutputStream();
		bitmap1.compress(Bitmap.CompressFormat.JPEG, 40, bytearrayoutputstream);
		byte[] byte_arr = bytearrayoutputstream.toByteArray();
		float aspectRatio = bitmap1.getWidth() /(float) bitmap1.getHeight();
		int height = Math.round(newWidth / aspectRatio);
		bitmap1 = Bitmap.createScaledBitmap(bitmap1, newWidth, height, false);
		imageView1.setImageBitmap(bitmap1);
		bytearrayoutputstream = new ByteArrayOutputStream();
		bitmap1.compress(Bitmap.CompressFormat.JPEG, 40, bytearrayoutputstream);
		byte[] byte_arr2 = bytearrayoutputstream.toByteArray();
		try {
			image_str = Base64.encodeToString(byte_arr2, Base64.DEFAULT);
		}
		catch(Exception e )
		{
			Toast.makeText(getActivity(),e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		return image_str;
	}
	/**
	 * Writes the displayed bitmap as a lossless PNG named <COL_SN>.png in visitorimg. COL_SN must
	 * already hold the serial that adddata just inserted. Any failure is reported in a toast and
	 * followed by the error message.
	 */
	public void savephoto() {
		boolean success = false;
		try
		{
			ImageView imgint  = (ImageView) getView().findViewById(R.id.imgint);
			BitmapDrawable drawable = (BitmapDrawable) imgint.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			if (byteSizeOf(bitmap)>800000)
			{
			}
			String Filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/visitorimg/";
			File image = new File(Filepath, COL_SN.toString() + ".png");
			FileOutputStream outStream = new FileOutputStream(image);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.flush();
			outStream.close();
			success = true;
		}
		catch (Exception e)
		{
			Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
		}
		if (success)
		{
			Toast.makeText(getActivity(),"Image saved", Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(getActivity(),"Error during image saving", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Size of the bitmap's pixel buffer in bytes; a 300x225 ARGB_8888 bitmap, for example, gives
	 * 300 * 225 * 4 = 270000.
	 */
	public static int byteSizeOf(Bitmap bitmap) {
		return bitmap.getByteCount();
	}
	/**
	 * Scales an image so that its longer side equals maxImageSize while keeping its proportions.
	 * For example, 1200x800 with a maximum of 300 gives a ratio of min(0.25, 0.375) = 0.25, so the
	 * result is 300x200. Images smaller than the maximum get a ratio above 1 and are enlarged.
	 */
	public static Bitmap scaleDownImage(Bitmap realImage, float maxImageSize,
			boolean filter) {
		float ratio = Math.min(
				(float) maxImageSize / realImage.getWidth(),
				(float) maxImageSize / realImage.getHeight());
		int width = Math.round((float) ratio * realImage.getWidth());
		int height = Math.round((float) ratio * realImage.getHeight());
		Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height, filter);
		return newBitmap;
	}
	/**
	 * Overwrites <photoid>.png with whatever bitmap the image view currently shows, even if the
	 * user did not pick a new photo. Returns without writing when the drawable has no bitmap.
	 */
	public void updatephoto(String photoid) {
		ImageView imgint  = (ImageView) getView().findViewById(R.id.imgint);
		BitmapDrawable drawable = (BitmapDrawable) imgint.getDrawable();
		Bitmap bitmap = drawable.getBitmap();
		if (bitmap == null) {
			return;
		}
		String Filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/visitorimg/";
		File image = new File(Filepath, photoid + ".png");
		boolean success = false;
		FileOutputStream outStream;
		try {
			outStream = new FileOutputStream(image);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.flush();
			outStream.close();
			success = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (success)
		{
			Toast.makeText(getActivity(),"Image saved", Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(getActivity(),"Error during image saving", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Sends two SMS messages through the default SmsManager: the serial number to the visitor's
	 * phone (COL_PHONE from adddata), and a notice to the phone of the member who matches the
	 * selected property and property number. sampleDB must still be open for the lookup, which is
	 * why the save handler closes it only after this call. Each send has its own try, so a failure
	 * of the first does not stop the second.
	 */
	protected void sendMessage()
	{
		String messagetovisitor = "Your Visit No :" + COL_SN + " Please inform to Seurity during Exit.";
		String messagetoowner = "Person having Phone No" + COL_PHONE + " Visiting you";
		// This variable first holds the lookup query text and is then overwritten with the PHONE
		// value of the first matching member row.
		String phoneNoofowner = "SELECT PHONE  FROM member where wing = ?  and acco = ?";
		Cursor c = sampleDB.rawQuery(phoneNoofowner, new String[]{spwing.getSelectedItem().toString(), spacco.getSelectedItem().toString()});
		if (c != null )
		{
			try
			{
				if (c.moveToFirst()) {
					phoneNoofowner = c.getString(c.getColumnIndex("PHONE"));
				}
			}
			catch(Exception ex)
			{
				Toast.makeText(getActivity(),ex.getMessage().toString(), Toast.LENGTH_LONG).show();
			}
		}
		try
		{
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(COL_PHONE, null, messagetovisitor, null, null);
		}
		catch (Exception e)
		{
			Toast.makeText(getActivity(), "SMS failed, Please try again.",
					Toast.LENGTH_LONG).show();
		}
		try
		{
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNoofowner, null, messagetoowner, null, null);
		}
		catch (Exception e)
		{
			Toast.makeText(getActivity(), "SMS failed, Please try again.",
					Toast.LENGTH_LONG).show();
		}
	}
}
