/*
 * Binds the login layout, rooted at a RelativeLayout, to nine child views: two buttons, an image,
 * two relative layouts, two text views and two edit fields. inflate builds the tree and hands its
 * root to bind. bind fetches each view by id in field order and only then calls the private
 * constructor, so every field of a built instance is set and non-null. getRoot returns the
 * RelativeLayout for use as screen content.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button helpx;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final Button loginx;

  @NonNull
  public final RelativeLayout rcenter;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtnote;

  /**
   * txtpwd and txtuid are the only EditText views and the last two looked up, so a layout lacking
   * either fails only after the other seven were found.
   */
  @NonNull
  public final EditText txtpwd;

  @NonNull
  public final EditText txtuid;

  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull Button helpx,
      @NonNull ImageView imageView1, @NonNull Button loginx, @NonNull RelativeLayout rcenter,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView textView2,
      @NonNull TextView txtnote, @NonNull EditText txtpwd, @NonNull EditText txtuid) {
    this.rootView = rootView;
    this.helpx = helpx;
    this.imageView1 = imageView1;
    this.loginx = loginx;
    this.rcenter = rcenter;
    this.relativeLayout1 = relativeLayout1;
    this.textView2 = textView2;
    this.txtnote = txtnote;
    this.txtpwd = txtpwd;
    this.txtuid = txtuid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving layout parameters to whatever later holds
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so bind receives the login root itself rather than parent; the
    // addView below attaches it, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from helpx through txtuid, and the first null breaks out with id still set to
    // that view's id; for example, if helpx and imageView1 exist but loginx does not, id is
    // R.id.loginx.
    missingId: {
      id = R.id.helpx;
      Button helpx = ViewBindings.findChildViewById(rootView, id);
      if (helpx == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.loginx;
      Button loginx = ViewBindings.findChildViewById(rootView, id);
      if (loginx == null) {
        break missingId;
      }

      id = R.id.rcenter;
      RelativeLayout rcenter = ViewBindings.findChildViewById(rootView, id);
      if (rcenter == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtnote;
      TextView txtnote = ViewBindings.findChildViewById(rootView, id);
      if (txtnote == null) {
        break missingId;
      }

      id = R.id.txtpwd;
      EditText txtpwd = ViewBindings.findChildViewById(rootView, id);
      if (txtpwd == null) {
        break missingId;
      }

      id = R.id.txtuid;
      EditText txtuid = ViewBindings.findChildViewById(rootView, id);
      if (txtuid == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast fails if the root is not a
      // RelativeLayout.
      return new LoginBinding((RelativeLayout) rootView, helpx, imageView1, loginx, rcenter,
          relativeLayout1, textView2, txtnote, txtpwd, txtuid);
    }
    // The resource name lookup makes the exception text name the missing id in full
    // package:type/entry form instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
