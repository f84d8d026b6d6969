/*
 * Empty fragment with no fields, views or behaviour of its own.
 */
package www.echonet.in.society;

import androidx.fragment.app.Fragment;

public class backupclass extends Fragment {

}
