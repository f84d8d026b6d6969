/*
 * Wraps the view tree of the contact layout, whose root is a ScrollView, and holds direct
 * references to nine views inside it. Both inflate overloads end in bind, which looks each view up
 * by id and builds an instance only when every lookup succeeds; otherwise it throws. All fields
 * are final and set once by the private constructor, so bind is the only way an instance is
 * created.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class ContactBinding implements ViewBinding {
  /**
   * The layout's outer view, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnphone;

  @NonNull
  public final Button btnsms;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView txtdialmob;

  @NonNull
  public final TextView txtinfo;

  /**
   * Declared as EditText, so the view under this id must be an EditText; a view of another type
   * there fails with ClassCastException in bind rather than taking the missing-view path.
   */
  @NonNull
  public final EditText txtsms;

  @NonNull
  public final TextView txtwelcome;

  private ContactBinding(@NonNull ScrollView rootView, @NonNull Button btnphone,
      @NonNull Button btnsms, @NonNull ProgressBar progressBar1, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rl1, @NonNull TextView txtdialmob, @NonNull TextView txtinfo,
      @NonNull EditText txtsms, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnphone = btnphone;
    this.btnsms = btnsms;
    this.progressBar1 = progressBar1;
    this.rl = rl;
    this.rl1 = rl1;
    this.txtdialmob = txtdialmob;
    this.txtinfo = txtinfo;
    this.txtsms = txtsms;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no parent and the caller must
    // add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters
    // here. The addView below then does the single attach, and bind runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first null. For example, if btnsms and txtinfo
    // are both absent, id still holds R.id.btnsms when the block exits, and the message names only
    // that view.
    missingId: {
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

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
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

      id = R.id.txtdialmob;
      TextView txtdialmob = ViewBindings.findChildViewById(rootView, id);
      if (txtdialmob == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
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

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ContactBinding((ScrollView) rootView, btnphone, btnsms, progressBar1, rl, rl1,
          txtdialmob, txtinfo, txtsms, txtwelcome);
    }
    // Reached only through a break; turns the numeric id into its resource name so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
