/*
 * Binds the filelistpage layout, whose LinearLayout root holds a refresh button and a list, to
 * typed fields. The inflate overloads inflate the layout and call bind, which checks btnrefresh
 * and then list, and throws a NullPointerException naming the first one missing.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class FilelistpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnrefresh;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final ListView list;

  /**
   * l1 receives the same object as rootView, so l1 and getRoot() refer to one view.
   */
  private FilelistpageBinding(@NonNull LinearLayout rootView, @NonNull Button btnrefresh,
      @NonNull LinearLayout l1, @NonNull ListView list) {
    this.rootView = rootView;
    this.btnrefresh = btnrefresh;
    this.l1 = l1;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilelistpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilelistpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filelistpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilelistpageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnrefresh;
      Button btnrefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnrefresh == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below the root; l1 is the root
      // itself, cast to LinearLayout, with no missing-id check. A root of another class throws
      // ClassCastException here, before list is searched.
      LinearLayout l1 = (LinearLayout) rootView;

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one that made l1 and cannot fail once that one
      // has passed.
      return new FilelistpageBinding((LinearLayout) rootView, btnrefresh, l1, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
