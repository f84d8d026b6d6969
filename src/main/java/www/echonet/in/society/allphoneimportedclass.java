/*
 * Fragment subclass with no views or behaviour, holding only a static Context field.
 */
package www.echonet.in.society;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class allphoneimportedclass extends Fragment {
private static Context context;

}
