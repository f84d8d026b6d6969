/*
 * Gives the user buttons to copy the app's SQLite database file to and from a folder under the
 * Downloads directory of external storage. When the view is created it requests any missing
 * runtime permissions. Below API 30 it asks for read-storage permission; on API 30 and later it
 * opens the all-files-access settings page. Backup copies the database named zcommon.societyname
 * plus zcommon.date1 into that folder and then starts a share intent for the copy. Restore, after
 * a yes/no dialog, copies the same file back over the database. The other restore button hands off
 * to filesearchclassforrestore, and restorefromlocation copies a path that arrives through
 * onActivityResult.
 */
package www.echonet.in.society;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class e_backup extends Fragment {
    /**
     * Static so that the static checkBefore30 can read it; onCreateView assigns it before the
     * first call to checkBefore30, and that order must be kept or the permission check gets a null
     * context.
     */
    private static Context context;
    /**
     * Request code that onActivityResult matches before it stores the returned path and calls
     * restorefromlocation.
     */
    protected static final int YOUR_RESULT_CODE = 0;
    static String foldername="www.societysoftware.example";
    private static final String MEMBERDATASUBDIRECTORY =Environment.getExternalStorageDirectory() + "/Download/" + foldername + "/member";
    private static final String TRANSACTIONSUBDIRECTORY =Environment.getExternalStorageDirectory() + "/Download/" + foldername + "/transaction";
    private static final String GROUPSUBDIRECTORY = Environment.getExternalStorageDirectory() + "/Download/" + foldername + "/group";
    private static final String BILLSUBDIRECTORY = Environment.getExternalStorageDirectory() + "/Download/" + foldername + "/bill";
    private static final String ITEMGROUPSUBDIRECTORY = Environment.getExternalStorageDirectory() + "/Download/" + foldername + "/itemgroup";
    private static final String ITEMSUBDIRECTORY = Environment.getExternalStorageDirectory() + "/Download/" + foldername + "/item";
    static String tableName = "member";
    XmlPullParserFactory factory;
    XmlPullParser xpp;
    int eventType;
    Cursor mCursor;
    SQLiteDatabase mDb;
    SimpleCursorAdapter mAdapter;
    Button btnbackup,btnrestore,btnrestorefromlocation;
    Dialog dialog,dialogyesno,dialogok;
    Cursor c;
    /**
     * Path of a user-picked file, written by onActivityResult and read by restorefromlocation.
     */
    String filelocationaddress="-";
    String filename="-";
    SQLiteDatabase sampleDB = null;
    SQLiteDatabase commondatabasex = null;
    String dbName = zcommon.commondatabase;
    String info = null;
    ArrayList<String> results = new ArrayList();
    String str = "-";
    Date dateofbill,datex;
    String datebill;
    Double AMOUNT_=0.0;
    String memberregno="-";
    Integer billnumber=0;
    SQLiteDatabase newyeardatabase = null;
    /**
     * checkPermissions checks each entry and requests only those not yet granted, in one batch.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,  Manifest.permission.ACCESS_NETWORK_STATE,  Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,Manifest.permission.SEND_SMS};
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;


    public e_backup() {
// Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.e_backup, container, false);
        // Stored in the static field before checkPermissions and checkBefore30 run, since
        // checkBefore30 depends on it.
        context = getActivity().getApplicationContext();
        checkPermissions();

        btnbackup=(Button) view.findViewById(R.id.btnbackup);
        btnbackup.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                backupx();
            }
        });
        // Below R only READ_EXTERNAL_STORAGE is requested, and only when missing; from R on,
        // check30AndAfter sends the user to settings if all-files access is not yet granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) { //Android 10 and before
            if (!checkBefore30()) {
                requestBefore30();
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11
            check30AndAfter();
        }

        btnrestore=(Button) view.findViewById(R.id.btnrestore);
        btnrestore.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap and kept in the shared dialogyesno field, so
                // the yes and no handlers below always dismiss the one just shown.
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Restore ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // restorex has its own try only around the copy; this catch turns earlier
                        // failures, such as a null activity while building paths, into a toast.
                        try {
                            restorex();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }});
        btnrestorefromlocation=(Button) view.findViewById(R.id.btnrestorefromlocation);
        btnrestorefromlocation.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogyesno = new Dialog(getActivity());
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Restore ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        try {
                            // The file chooser is a separate activity; finishing the host activity
                            // closes this fragment along with it.
                            Intent filesearch = new Intent(getActivity(), www.echonet.in.society.filesearchclassforrestore.class);
                            startActivity(filesearch);
                            getActivity().finish();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }});
        return view;
    }



    /**
     * Builds the name from societyname and date1 (for example "Oak" and "01" give "Oak01"), reads
     * the app database file of that name and writes it to <external
     * storage>/Download/SocietySoftware_www.societysoftware.example/member/Oak01. It writes the
     * shared zcommon path fields first, so other screens see the values of the last backup. If the
     * database file does not exist, the method ends without copying or showing a message.
     */
    private void backupx() {
        try {
            zcommon.backupFileName = zcommon.societyname +  zcommon.date1;
            // backupDBPath here ends with a slash and holds a folder, whereas restorex stores a
            // full file path in the same field.
            zcommon.RestorePath = "//data//www.echonet.in.society//databases//" + zcommon.backupFileName;
            zcommon.backupDBPath = Environment.DIRECTORY_DOWNLOADS+"/SocietySoftware_www.societysoftware.example/member/";
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();
            FileChannel src;
            File currentDB = getActivity().getDatabasePath(zcommon.backupFileName);
            File backupDB = new File(sd, zcommon.backupDBPath);
            // Creates any missing folders in the chain, so that canWrite below tests a folder that
            // exists.
            backupDB.mkdirs();
            if (backupDB.canWrite()) {
                if (currentDB.exists()) {
                    src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = null;
                    try {
                        dst = new FileOutputStream(backupDB + "/" + zcommon.backupFileName ).getChannel();
                        // Copies src.size() bytes starting at position 0; opening the
                        // FileOutputStream has already truncated any earlier backup with the same
                        // name.
                        dst.transferFrom(src, 0, src.size());
                    } finally {
                        src.close();
                        if (dst != null) {
                            dst.close();
                        }
                    }

                    Toast.makeText(getActivity(),"Backup Taken : " + backupDB.toString() + "/" + zcommon.backupFileName,Toast.LENGTH_LONG).show();
                    // offer the backup file for sharing via WhatsApp
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // backupDB held the folder until now; it is rebuilt as the full path of
                        // the copied file so the share URI points at the file itself.
                        backupDB = new File(sd, zcommon.backupDBPath + "/" + zcommon.backupFileName);
                        if (backupDB.exists()) {
                            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ref Number from Quotation.pdf");
                            // getUriForFile turns the file into a content URI that another app may
                            // read; it throws if the ".providers" authority or this folder is not
                            // set up for the provider, and the catch below shows that as a toast.
                            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".providers", backupDB);
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            // Limits the share to that one package; if it is not installed,
                            // startActivity throws and the inner catch reports it without undoing
                            // the backup.
                            share.setPackage("com.whatsapp");
                            startActivity(share);
                        }
                    }catch (Exception ex){
                        Toast.makeText(getActivity(),ex.getMessage().toString(),Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Toast.makeText(getActivity(),"No Permission to write",Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(),e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Reverse of backupx: it builds the same file name, treats currentDB as the backup source on
     * external storage and backupDB as the live database target, and copies source over target.
     * Example: with "Oak" and "01" it reads
     * Download/SocietySoftware_www.societysoftware.example/member/Oak01 and overwrites
     * getDatabasePath("Oak01").
     */
    private void restorex() {
        zcommon.backupFileName = zcommon.societyname + zcommon.date1;
        zcommon.RestorePath = "//data//www.echonet.in.society//databases//" + zcommon.backupFileName;
        zcommon.backupDBPath = Environment.DIRECTORY_DOWNLOADS+"/SocietySoftware_www.societysoftware.example/member/" + zcommon.backupFileName;
        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();
        File backupDB = null;
        FileChannel dst;
        File currentDB = new File(sd, zcommon.backupDBPath);
        backupDB = getActivity().getDatabasePath(zcommon.backupFileName);

        try {
            if (currentDB.exists()) {
                FileChannel src = new FileInputStream(currentDB).getChannel();
                dst = null;
                try {
                    // Opening the stream truncates the live database file before the bytes are
                    // copied in.
                    dst = new FileOutputStream(backupDB).getChannel();
                    dst.transferFrom(src, 0, src.size());
                } finally {
                    src.close();
                    if (dst != null) {
                        dst.close();
                    }
                }
                Toast.makeText(getActivity(), "Restored",Toast.LENGTH_LONG).show();
            } else { // backup file not found: tell the user where to copy the backup
                // No backup at the expected path, so the dialog shows the full path the user has
                // to copy the file to.
                dialogok = new Dialog(getActivity());
                dialogok.setContentView(R.layout.dialogok);
                dialogok.setTitle("Infomation");
                TextView txt=dialogok.findViewById(R.id.txt);
                txt.setText("Copy backup file to : "+ currentDB.toString() + "\nTo enable backup");
                dialogok.show();
                Button btnok = (Button) dialogok.findViewById(R.id.btnok);
                btnok.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        dialogok.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(),e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
    private void restorefromlocation() {
        try {
            String fileNamexx;
            File sdxx = Environment.getExternalStorageDirectory();
            File dataxx = Environment.getDataDirectory();
            String backupDBPathxx = "//data//" + "in.net.echo.www.society" + "//databases//" + zcommon.commondatabase;
            fileNamexx = "/Download/" + zcommon.societyname  + zcommon.date1;
            File currentDBxx = new File(filelocationaddress);
            FileChannel dstxx;
            File backupDBxx = new File(dataxx, backupDBPathxx);
            if (currentDBxx.exists()) {
                FileChannel srcxx = new FileInputStream(currentDBxx).getChannel();
                dstxx = new FileOutputStream(backupDBxx).getChannel();
                dstxx.transferFrom(srcxx, 0, srcxx.size());
                srcxx.close();
                dstxx.close();
                Toast.makeText(getActivity(), "Data Back Restore", Toast.LENGTH_LONG).show();
            }
            Toast.makeText(getActivity(), "Please select File : /Download/" + zcommon.societyname + zcommon.date1, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getActivity(),e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
        /**
         * Nothing runs when data is null, including the super call; otherwise only
         * YOUR_RESULT_CODE is handled, and every other code just falls through to super.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if(data!=null){
                Integer RESULT_OK=0;
                switch (requestCode) {
                    case YOUR_RESULT_CODE:
                        if (resultCode == RESULT_OK) {
                            Uri uri = data.getData();
                            // getPath keeps only the path part of the returned URI;
                            // restorefromlocation later opens it as an ordinary file path.
                            filelocationaddress = uri.getPath().toString();
                            Toast.makeText(getActivity(), filelocationaddress, Toast.LENGTH_LONG).show();
                            if (filelocationaddress != "-") {
                                restorefromlocation();
                            }
                        }
                        break;
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    /**
     * True only when READ_EXTERNAL_STORAGE is granted; it relies on the static context set in
     * onCreateView.
     */
    private static boolean checkBefore30() {
        int readExternalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return readExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Both branches send the same request with code 100; the rationale case only adds an
     * explanatory toast first. Because the request goes through the activity, the result is
     * delivered to the activity rather than to this fragment.
     */
    private void requestBefore30() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Toast.makeText(getActivity(), "Storage permission required. Please allow this permission", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        }
    }
    /**
     * Does nothing once all-files access is held. Otherwise it opens the app's own settings page
     * for that access, and if that intent cannot be started it falls back to the general
     * all-files-access list; both use request code 200.
     */
    private void check30AndAfter() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");

                    // The package: URI makes settings open directly on this app's entry instead of
                    // the full list.
                    intent.setData(Uri.parse(String.format("package:%s", getActivity().getPackageName())));
                    startActivityForResult(intent, 200);
                }
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 200);
            }
        }
    }
    /**
     * Returns true only when every entry in permissions is already granted. If any are missing, it
     * requests all of them at once with code 124 and returns false without waiting for the user's
     * answer.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), p);

            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
}
