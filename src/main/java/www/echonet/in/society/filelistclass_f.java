/*
 * Shows the rows of the docfile table in a list inside a fragment and opens the file that a tapped
 * row points to. onCreateView inflates the layout and wires the refresh button, and onViewCreated
 * makes the first getdata call. getdata opens the shared database through the host activity,
 * counts the rows, copies four columns into arrays in Name order and gives three of them to
 * FileListAdapter. The click listener keeps only those arrays and starts a viewer for the tapped
 * row's OCCASION path, chosen by its extension. getdata does not create the table, and any load
 * failure is dropped with no message.
 */
package www.echonet.in.society;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.fragment.app.Fragment;

import java.io.File;


public class filelistclass_f extends Fragment {


    /**
     * These names look up column indexes in the row cursor. The SELECT spells the same names
     * literally, so both must change together.
     */
    public final static String COL_PHONE = "PHONE";
    public final static String COL_EMAIL = "EMAIL";
    public final static String COL_ADDRESS = "ADDRESS";
    public final static String COL_NAME = "Name";
    public final static String COL_OCC = "OCCASION";
    public final static String COL_OCCDATE = "OCC_Date";
    public final static String COL_DAY = "DAY_";
    public final static String COL_GROUP = "GROUP_";
    public final static String COL_MONTH = "MONTH_";
    private static final String tableName = "docfile";
    SimpleCursorAdapter mAdapter;
    SQLiteDatabase mDb;
    Cursor mCursor;
    ListView list;
    loadlistadopter loadlistadopterx;
    String namex, addressx, webaddressx, photoaddressx, err;
    /**
     * This database name comes from zcommon and is shared with the other screens that open it.
     */
    private final String dbName =zcommon.commondatabase;
    private static final String STRING_CREATE =
            "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY , "
                    + COL_NAME + " TEXT, " + COL_ADDRESS + " TEXT, " +  COL_EMAIL + " TEXT, " +  COL_PHONE +
                    " TEXT, " + COL_OCC + " TEXT, " + COL_OCCDATE + " DATE, " + COL_DAY
                    + " INTEGER, " + COL_MONTH + " INTEGER, " + COL_GROUP + " TEXT" + ")";
    SQLiteDatabase sampleDB = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.filelistpage, container, false);

        Button btnrefresh = (Button) view.findViewById(R.id.btnrefresh);


        btnrefresh.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Each press reloads from the table and replaces the adapter and the click
                // listener.
                getdata();
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getdata is called here rather than in onCreateView because it finds the list through
        // getView(). That returns the inflated layout only after onCreateView has returned.
        getdata();
    }

    private Object valueof(int z) {
        return null;

    }

    public void getdata()

    {
        try {

            // getActivity() must be non-null, so getdata works only while the fragment is attached
            // to an activity.
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            Cursor c;
            Integer ii = 0;
            String sql = "SELECT count(_id) FROM docfile";
            // If docfile does not exist yet, this throws, and the empty catch below leaves the
            // title and list unchanged.
            c = sampleDB.rawQuery(sql, null);
            if (c != null) {
                c.moveToFirst();
                // The one result row holds the count. For example, 3 rows make ii 3 and set the
                // host activity's title to "Total Data   3".
                ii = (c.getInt(0));
              getActivity().setTitle("Total Data   "+ ii.toString());
                c.close();
            }
            // Entry z of each array comes from the z-th row in Name order, which is also the list
            // position passed to onItemClick.
            String itemname[] = new String[ii];
            String itemname2[] = new String[ii];
            String itemname3[] = new String[ii];
            String photoaddress[] = new String[ii];
            c = sampleDB.rawQuery("SELECT Name,ADDRESS,OCCASION,EMAIL FROM docfile order by Name asc", null);
            // With zero rows, moveToFirst returns false and the getString below throws. The empty
            // catch then skips setAdapter, so the list keeps its previous contents.
            if (c != null) {
                c.moveToFirst();
                namex = c.getString(c.getColumnIndex(COL_NAME));

                // Each pass reads the current row and then steps the cursor on, so rows A, B and C
                // fill indexes 0, 1 and 2.
                for (int z = 0; z < ii; z++) {
                    namex = c.getString(c.getColumnIndex(COL_NAME));
                    addressx = c.getString(c.getColumnIndex(COL_ADDRESS));
                    webaddressx = c.getString(c.getColumnIndex(COL_OCC));
                    photoaddressx = c.getString(c.getColumnIndex(COL_EMAIL));
                    itemname[z] = namex;
                    itemname2[z] = addressx;
                    itemname3[z] = webaddressx;
                    photoaddress[z] = photoaddressx;
                    c.moveToNext();

                }
                c.close();

            }
            // The listener below captures itemname3. Java allows this because the local array is
            // never reassigned.
            FileListAdapter adapter = new FileListAdapter(getActivity(), itemname, itemname2,itemname3);
            // getView() is the layout inflated in onCreateView. Before that exists, this line
            // throws and the catch swallows the error.
            list=(ListView)getView().findViewById(R.id.list);
            list.setAdapter(adapter);

            // This runs on each tap, after getdata has returned, so exceptions inside it are not
            // covered by the try around getdata.
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view,
                                        int position, long id) {
                    // The tapped row's OCCASION value is used as the file path.
                    String Slecteditem= itemname3[position];
                    File myfile = new File(Slecteditem);
                    String filename = myfile.toString();

                    // Open the file with a viewer picked by its extension
                    String FName[] = filename.split("\\.");
                    // The last piece after splitting on dots becomes the extension.
                    // "/storage/notes.v2/list.TXT" splits into three pieces, and the last one,
                    // "TXT", becomes "txt". A path with no dot matches no check below.
                    int sizex0 = FName.length;
                    filename = FName[sizex0-1].toString();
                    filename = filename.toLowerCase();
                    // A missing file skips every viewer, so the tap has no visible effect.
                    if (myfile.exists()) {

                        boolean doc = filename.equals("pdf");
                        boolean docx = filename.equals("doc");
                        boolean docxx = filename.equals("docx");

                        boolean doctxt = filename.equals("txt");
                        boolean docjava = filename.equals("java");

                        // Each of the five extensions is sent with the MIME type matching it, so
                        // the viewer offered is one that handles that type.
                        if (doc == true || docx == true || docxx==true || doctxt==true|| docjava==true) {
                            Uri path = Uri.fromFile(myfile);
                            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                            // For example, "java" fails the pdf, doc and docx tests and falls
                            // through to text/plain, as "txt" does.
                            pdfIntent.setDataAndType(path, doc ? "application/pdf" : docx ? "application/msword"
                                    : docxx ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                                    : "text/plain");
                            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            try {
                                // Any failure to start, such as ActivityNotFoundException when no
                                // app accepts the type, is swallowed here and in every group
                                // below.
                                startActivity(pdfIntent);
                            } catch (Exception e) {

                            }
                        }
                        boolean img = filename.equals("jpg");
                        boolean imgx = filename.equals("tif");
                        boolean imgxx = filename.equals("bmp");
                        boolean imgxxx = filename.equals("png");
                        boolean imgxxxx = filename.equals("gif");

                        if (img == true || imgx == true || imgxx == true || imgxxx == true || imgxxxx == true) {
                            Uri path = Uri.fromFile(myfile);
                            Intent imgIntent = new Intent(Intent.ACTION_VIEW);
                            imgIntent.setDataAndType(path, "image/jpeg");
                            imgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            try {
                                startActivity(imgIntent);
                            } catch (Exception e) {

                            }
                        }
                        boolean Vid = filename.equals("mp4");

                        if (Vid == true) {
                            Uri path = Uri.fromFile(myfile);
                            Intent imgIntent = new Intent(Intent.ACTION_VIEW);
                            imgIntent.setDataAndType(path, "video/*");
                            imgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            try {
                                startActivity(imgIntent);
                            } catch (Exception e) {

                            }
                        }
                        boolean Vidx = filename.equals("apk");

                        if (Vidx == true) {
                            Uri path = Uri.fromFile(myfile);
                            Intent imgIntent = new Intent(Intent.ACTION_VIEW);
                            imgIntent.setDataAndType(path, "application/vnd.android.package-archive");
                            // Only the package-archive group uses FLAG_ACTIVITY_NEW_TASK; the
                            // others use FLAG_ACTIVITY_CLEAR_TOP.
                            imgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            try {
                                startActivity(imgIntent);
                            } catch (Exception e) {

                            }
                        }
                    boolean docm_html = filename.equals("htm");
                    boolean docx_html = filename.equals("html");
                    if (docm_html == true || docx_html == true) {
                        Uri path = Uri.fromFile(myfile);
                        Intent imgIntent = new Intent(Intent.ACTION_VIEW);
                        imgIntent.setDataAndType(path, "text/html");
                        imgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            startActivity(imgIntent);
                        } catch (Exception e) {

                        }
                    }

                    boolean doc_m4a = filename.equals("m4a");
                    boolean aud = filename.equals("mp3");
                    boolean audx = filename.equals("wav");
                    if (doc_m4a == true || aud == true || audx == true) {
                        Uri path = Uri.fromFile(myfile);
                        Intent imgIntent = new Intent(Intent.ACTION_VIEW);
                        imgIntent.setDataAndType(path, "audio/*");
                        imgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            startActivity(imgIntent);
                        } catch (Exception e) {
                        }
                    }
                    }

                }
            });
        }
            catch (Exception e){}
            finally {
                // This runs on both paths, so each call ends with the database closed.
                if (sampleDB != null) sampleDB.close();
            }
        }
}
