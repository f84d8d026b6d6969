/*
 * Binds the fbllayout layout to one typed field, fbbutton, under a RelativeLayout root. Both
 * inflate overloads build the layout and delegate to bind, which throws a NullPointerException
 * naming the id if fbbutton is absent.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class FbllayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton fbbutton;

  private FbllayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton fbbutton) {
    this.rootView = rootView;
    this.fbbutton = fbbutton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbllayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbllayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the new root rather than the parent; addView
    // below does the attaching only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fbllayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbllayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fbbutton;
      // If a view with this id exists but is not an ImageButton, the assignment throws a
      // ClassCastException instead of taking the missing-view path.
      ImageButton fbbutton = ViewBindings.findChildViewById(rootView, id);
      if (fbbutton == null) {
        break missingId;
      }

      return new FbllayoutBinding((RelativeLayout) rootView, fbbutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
