/*
 * Wraps the view tree of the contactall layout, rooted at a ScrollView, and holds direct
 * references to fourteen views inside it, including two Spinners and one EditText. Both inflate
 * overloads end in bind, which looks up each view by id in a fixed order. An instance is built
 * only when all fourteen are found; the first missing one aborts with an exception naming its
 * resource. The final fields are set once by the private constructor, so bind is the only way an
 * instance is created.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class ContactallBinding implements ViewBinding {
  /**
   * The layout's outer view, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnallsms;

  @NonNull
  public final Button btnphone;

  @NonNull
  public final Button btnsms;

  @NonNull
  public final RelativeLayout relativeLayout200;

  @NonNull
  public final RelativeLayout relativeLayout466;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl1X;

  /**
   * Typed as Spinner, so bind needs a Spinner under this id; a view of another type there throws
   * ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public final Spinner spmobile;

  @NonNull
  public final Spinner spname;

  @NonNull
  public final TextView textView1x;

  @NonNull
  public final TextView txtnote;

  /**
   * The only editable field; the other text fields are read-only TextViews.
   */
  @NonNull
  public final EditText txtsms;

  @NonNull
  public final TextView txtwelcome;

  private ContactallBinding(@NonNull ScrollView rootView, @NonNull Button btnallsms,
      @NonNull Button btnphone, @NonNull Button btnsms, @NonNull RelativeLayout relativeLayout200,
      @NonNull RelativeLayout relativeLayout466, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl1X, @NonNull Spinner spmobile,
      @NonNull Spinner spname, @NonNull TextView textView1x, @NonNull TextView txtnote,
      @NonNull EditText txtsms, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnallsms = btnallsms;
    this.btnphone = btnphone;
    this.btnsms = btnsms;
    this.relativeLayout200 = relativeLayout200;
    this.relativeLayout466 = relativeLayout466;
    this.rl = rl;
    this.rl1 = rl1;
    this.rl1X = rl1X;
    this.spmobile = spmobile;
    this.spname = spname;
    this.textView1x = textView1x;
    this.txtnote = txtnote;
    this.txtsms = txtsms;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller gets a detached root and must add it to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. The parent only supplies
    // layout parameters, and the explicit addView below does the single attach before bind runs on
    // the same root.
    View root = inflater.inflate(R.layout.contactall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Fourteen lookups run in field order, and each null breaks out with id still naming that
    // view. For example, if spname and txtnote are both absent, the first nine lookups pass,
    // spname fails, and the message names spname while txtnote is never checked.
    missingId: {
      id = R.id.btnallsms;
      Button btnallsms = ViewBindings.findChildViewById(rootView, id);
      if (btnallsms == null) {
        break missingId;
      }

      id = R.id.btnphone;
      Button btnphone = ViewBindings.findChildViewById(rootView, id);
      if (btnphone == null) {
        break missingId;
      }

      id = R.id.btnsms;
      Button btnsms = ViewBindings.findChildViewById(rootView, id);
      if (btnsms == null) {
        break missingId;
      }

      id = R.id.relativeLayout200;
      RelativeLayout relativeLayout200 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout200 == null) {
        break missingId;
      }

      id = R.id.relativeLayout466;
      RelativeLayout relativeLayout466 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout466 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl1X;
      RelativeLayout rl1X = ViewBindings.findChildViewById(rootView, id);
      if (rl1X == null) {
        break missingId;
      }

      id = R.id.spmobile;
      Spinner spmobile = ViewBindings.findChildViewById(rootView, id);
      if (spmobile == null) {
        break missingId;
      }

      id = R.id.spname;
      Spinner spname = ViewBindings.findChildViewById(rootView, id);
      if (spname == null) {
        break missingId;
      }

      id = R.id.textView1x;
      TextView textView1x = ViewBindings.findChildViewById(rootView, id);
      if (textView1x == null) {
        break missingId;
      }

      id = R.id.txtnote;
      TextView txtnote = ViewBindings.findChildViewById(rootView, id);
      if (txtnote == null) {
        break missingId;
      }

      id = R.id.txtsms;
      EditText txtsms = ViewBindings.findChildViewById(rootView, id);
      if (txtsms == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; another root type throws ClassCastException
      // here, after all fourteen child lookups have passed.
      return new ContactallBinding((ScrollView) rootView, btnallsms, btnphone, btnsms,
          relativeLayout200, relativeLayout466, rl, rl1, rl1X, spmobile, spname, textView1x,
          txtnote, txtsms, txtwelcome);
    }
    // Reached only through a break; resolves the id recorded at the failing lookup into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
