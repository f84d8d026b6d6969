/*
 * Holds typed references to the views of the f_contact_members layout, each found once by id under
 * a ScrollView root. The inflate overloads build the tree and hand its root to bind. bind checks
 * the 14 required views in field order and throws for the first one that is missing. Otherwise it
 * builds a holder whose fields are never reassigned, and whose getRoot returns that ScrollView.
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

/**
 * Instances are created only through bind, so every public field is non-null once a binding is
 * returned.
 */
public final class FContactMembersBinding implements ViewBinding {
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

  @NonNull
  public final Spinner spmobile;

  @NonNull
  public final Spinner spname;

  @NonNull
  public final TextView textView1x;

  @NonNull
  public final TextView txtnote;

  @NonNull
  public final EditText txtsms;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Stores references only. The argument order must match the call in bind, since several
   * parameters share the RelativeLayout, Spinner or TextView types and a swap would still compile.
   */
  private FContactMembersBinding(@NonNull ScrollView rootView, @NonNull Button btnallsms,
      @NonNull Button btnphone, @NonNull Button btnsms, @NonNull RelativeLayout relativeLayout200,
      @NonNull RelativeLayout relativeLayout466, @NonNull RelativeLayout rl, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl1X, @NonNull Spinner spmobile, @NonNull Spinner spname,
      @NonNull TextView textView1x, @NonNull TextView txtnote, @NonNull EditText txtsms,
      @NonNull TextView txtwelcome) {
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
  public static FContactMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FContactMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off here; parent only shapes the root's layout params. addView
    // below does the attaching, so bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.f_contact_members, parent, false);
    // parent must be non-null when attachToParent is true, because it is used with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FContactMembersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    // Code after this block runs only when a break leaves it, since the block otherwise ends in a
    // return.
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

      // rl, rl1 and rl1X are distinct ids, each searched for on its own; finding one says nothing
      // about the others.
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

      // Declared as EditText while its neighbours are TextView. The variable type decides the
      // cast, so a plain TextView with this id would fail with ClassCastException instead of the
      // missing-view message.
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

      // The root is cast last, after all children are found, so a root that is not a ScrollView
      // raises ClassCastException here.
      return new FContactMembersBinding((ScrollView) rootView, btnallsms, btnphone, btnsms,
          relativeLayout200, relativeLayout466, rl, rl1, rl1X, spmobile, spname, textView1x, txtnote,
          txtsms, txtwelcome);
    }
    // Example: if only spname is absent, id still holds R.id.spname at this point and the message
    // ends with id/spname. No view after it was searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
