// Stand-in for androidx.viewbinding (Google's Maven repository only, not reachable here):
// the one member the generated databinding/*Binding classes use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
