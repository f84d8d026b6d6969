/*
 * Gives typed access to the views of the helpautobilling layout, which must hold the same four ids
 * that the help binding requires. Either inflate overload expands the layout and passes it to
 * bind. bind resolves btnclose, rl, txthelp and txtwelcome in that order and returns a binding
 * only if all of them are found. A missing view ends the lookup with a NullPointerException naming
 * its resource.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class HelpautobillingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnclose;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView txthelp;

  @NonNull
  public final TextView txtwelcome;

  private HelpautobillingBinding(@NonNull ScrollView rootView, @NonNull Button btnclose,
      @NonNull RelativeLayout rl, @NonNull TextView txthelp, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnclose = btnclose;
    this.rl = rl;
    this.txthelp = txthelp;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpautobillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpautobillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the root is added to parent
    // by hand before binding.
    View root = inflater.inflate(R.layout.helpautobilling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpautobillingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnclose;
      Button btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.txthelp;
      TextView txthelp = ViewBindings.findChildViewById(rootView, id);
      if (txthelp == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new HelpautobillingBinding((ScrollView) rootView, btnclose, rl, txthelp, txtwelcome);
    }
    // id keeps the value set before the failed lookup, so only the first missing view is reported,
    // even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
