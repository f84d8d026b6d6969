/*
 * Empty fragment whose only member is an unset static Context field.
 */
package www.echonet.in.society;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class allx extends Fragment {

    private static Context context;

    }
