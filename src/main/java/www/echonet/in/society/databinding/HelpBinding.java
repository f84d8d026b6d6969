/*
 * Gives typed access to the views of the help layout. Both inflate methods expand the layout and
 * hand its root to bind, which looks up four required children by id in a fixed order and builds
 * the binding only when each one is found. Otherwise it throws with the resource name of the first
 * one absent. The ScrollView root stays private behind getRoot, and the children are public final
 * fields set once.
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

public final class HelpBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private HelpBinding(@NonNull ScrollView rootView, @NonNull Button btnclose,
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
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout parameters from
    // it without attaching; attaching happens below, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException unless the layout's root is a ScrollView.
      return new HelpBinding((ScrollView) rootView, btnclose, rl, txthelp, txtwelcome);
    }
    // Reached only by a break, with id naming the view that failed: if btnclose exists but rl does
    // not, the message names rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
