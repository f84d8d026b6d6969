/*
 * Gives typed access to the views of the smsreceipt layout, whose root is a ScrollView. inflate
 * creates the layout and passes its root to bind. bind searches under that root for each required
 * view, and either throws a NullPointerException naming the first one missing or builds the
 * binding through the private constructor.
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
 * Only bind can create an instance, and it does so only after every lookup has returned non-null,
 * so no field is ever null.
 */
public final class SmsreceiptBinding implements ViewBinding {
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
  public final Spinner spmobile;

  @NonNull
  public final TextView txtnote;

  /**
   * The only EditText in this binding, so it is the one field typed for editable text input.
   */
  @NonNull
  public final EditText txtsms;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Stores the views as given; null checks happen in bind before this runs.
   */
  private SmsreceiptBinding(@NonNull ScrollView rootView, @NonNull Button btnallsms,
      @NonNull Button btnphone, @NonNull Button btnsms,
      @NonNull RelativeLayout relativeLayout200, @NonNull RelativeLayout relativeLayout466,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rl1, @NonNull Spinner spmobile,
      @NonNull TextView txtnote, @NonNull EditText txtsms, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnallsms = btnallsms;
    this.btnphone = btnphone;
    this.btnsms = btnsms;
    this.relativeLayout200 = relativeLayout200;
    this.relativeLayout466 = relativeLayout466;
    this.rl = rl;
    this.rl1 = rl1;
    this.spmobile = spmobile;
    this.txtnote = txtnote;
    this.txtsms = txtsms;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Returns the root as a ScrollView rather than a plain View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsreceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static SmsreceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout's root is returned for bind, while parent, if given,
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.smsreceipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView; otherwise the final cast throws ClassCastException once all
   * lookups succeed.
   */
  @NonNull
  public static SmsreceiptBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break exits with id holding the lookup that failed, which bypasses the return. For example,
    // if btnphone is absent, the exception names btnphone, even if later views are also missing.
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

      id = R.id.spmobile;
      Spinner spmobile = ViewBindings.findChildViewById(rootView, id);
      if (spmobile == null) {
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

      // Reached only when all lookups succeeded; the arguments follow the constructor's parameter
      // order.
      return new SmsreceiptBinding((ScrollView) rootView, btnallsms, btnphone, btnsms,
          relativeLayout200, relativeLayout466, rl, rl1, spmobile, txtnote, txtsms, txtwelcome);
    }
    // getResourceName turns the failed id into a readable name, for example one ending in
    // id/btnphone, for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
