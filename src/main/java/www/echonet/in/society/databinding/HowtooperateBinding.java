/*
 * Gives typed access to the two text views of the howtooperate layout, whose root is a
 * RelativeLayout. inflate expands the layout and passes it to bind. bind finds txthelp and then
 * txtwelcome, and builds the binding only when both exist; otherwise it throws, naming the first
 * absent id.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class HowtooperateBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the root to that type, and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txthelp;

  @NonNull
  public final TextView txtwelcome;

  private HowtooperateBinding(@NonNull RelativeLayout rootView, @NonNull TextView txthelp,
      @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.txthelp = txthelp;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowtooperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowtooperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; attachment happens only through
    // addView when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.howtooperate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowtooperateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // The cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new HowtooperateBinding((RelativeLayout) rootView, txthelp, txtwelcome);
    }
    // If txthelp is missing, txtwelcome is never searched, and the message names txthelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
