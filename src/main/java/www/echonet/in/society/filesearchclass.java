package www.echonet.in.society;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;

/**
 * Browses the device's files from external storage: row 0 ("..") goes up, a folder opens, a file
 * is picked. The pick returns to the Documents screen in MainActivity with "folderaddress" (the
 * file's absolute path) and "filename", the extras g_document and fileentryclass read.
 * filesearchclassforrestore starts elsewhere and picks differently.
 */
public class filesearchclass extends Activity {
	File start = Environment.getExternalStorageDirectory();
	File folder;
	File[] files = new File[0];
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filesearchclassforrestore);
		list = (ListView) findViewById(android.R.id.list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == 0) {
					if (folder.getParentFile() != null) show(folder.getParentFile());
				} else if (files[position - 1].isDirectory()) {
					show(files[position - 1]);
				} else {
					onFilePicked(files[position - 1]);
				}
			}
		});
		show(start);
	}

	/** Lists a folder, folders first, then files, each by name; an unreadable folder is not opened. */
	void show(File dir) {
		File[] inside = dir.listFiles();
		if (inside == null) {
			Toast.makeText(getApplicationContext(), "Cannot open " + dir.getAbsolutePath(), Toast.LENGTH_LONG).show();
			return;
		}
		Arrays.sort(inside, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
				: a.getName().compareToIgnoreCase(b.getName()));
		folder = dir;
		files = inside;
		String[] names = new String[files.length + 1];
		names[0] = "..";
		for (int i = 0; i < files.length; i++) {
			names[i + 1] = files[i].getName() + (files[i].isDirectory() ? "/" : "");
		}
		setTitle(dir.getAbsolutePath());
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	/**
	 * Opens MainActivity on the Documents screen with the picked file. CLEAR_TOP finishes the
	 * MainActivity below (g_document's host) so it is made again with these extras.
	 */
	protected void onFilePicked(File file) {
		Intent intObj = new Intent(filesearchclass.this, MainActivity.class);
		intObj.putExtra("folderaddress", file.getAbsolutePath());
		intObj.putExtra("filename", file.getName());
		intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intObj);
		finish();
	}
}
