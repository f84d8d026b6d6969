/*
 * Ties the views of the f_sms_bill_receipt layout to typed final fields, so callers reach its
 * buttons, spinners and text views without casting. Either inflate overload builds the layout and
 * hands the new root to bind. bind looks up each required child by id in a fixed order and builds
 * the instance only when all of them are found. A missing view ends the search at the first gap
 * and throws a NullPointerException naming that id's resource, so a layout lacking any of these
 * ids fails at bind time rather than on later use.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class FSmsBillReceiptBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnallsms;

  @NonNull
  public final Button btnbsms;

  @NonNull
  public final Button btnreceiptsms;

  @NonNull
  public final Button btnrsms;

  @NonNull
  public final RelativeLayout relativeLayout466;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl100;

  @NonNull
  public final RelativeLayout rl101;

  @NonNull
  public final Spinner spbillfrom;

  @NonNull
  public final Spinner spbillto;

  @NonNull
  public final Spinner spmobile;

  @NonNull
  public final Spinner spreceiptfrom;

  @NonNull
  public final Spinner spreceiptto;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtid;

  @NonNull
  public final TextView txtnote;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Private, so instances come only from bind, which passes every view after its null check. The
   * parameter order must match the argument order at the return in bind, since several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FSmsBillReceiptBinding(@NonNull ScrollView rootView, @NonNull Button btnallsms,
      @NonNull Button btnbsms, @NonNull Button btnreceiptsms, @NonNull Button btnrsms,
      @NonNull RelativeLayout relativeLayout466, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl100, @NonNull RelativeLayout rl101,
      @NonNull Spinner spbillfrom, @NonNull Spinner spbillto, @NonNull Spinner spmobile,
      @NonNull Spinner spreceiptfrom, @NonNull Spinner spreceiptto, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView txtid,
      @NonNull TextView txtnote, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnallsms = btnallsms;
    this.btnbsms = btnbsms;
    this.btnreceiptsms = btnreceiptsms;
    this.btnrsms = btnrsms;
    this.relativeLayout466 = relativeLayout466;
    this.rl = rl;
    this.rl1 = rl1;
    this.rl100 = rl100;
    this.rl101 = rl101;
    this.spbillfrom = spbillfrom;
    this.spbillto = spbillto;
    this.spmobile = spmobile;
    this.spreceiptfrom = spreceiptfrom;
    this.spreceiptto = spreceiptto;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.txtid = txtid;
    this.txtnote = txtnote;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Returns the root as a ScrollView, narrowing ViewBinding's View return type, and gives back the
   * same object on each call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout parameters from, and
   * the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static FSmsBillReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSmsBillReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent instead of the new
    // root when it attaches; adding the view separately keeps root as the layout itself, which
    // bind needs.
    View root = inflater.inflate(R.layout.f_sms_bill_receipt, parent, false);
    // Parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSmsBillReceiptBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if btnallsms and btnbsms are found but btnreceiptsms is not, id is still
    // R.id.btnreceiptsms at the break, and the later ids are never searched.
    missingId: {
      id = R.id.btnallsms;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches, which the checks rely on.
      Button btnallsms = ViewBindings.findChildViewById(rootView, id);
      if (btnallsms == null) {
        break missingId;
      }

      id = R.id.btnbsms;
      Button btnbsms = ViewBindings.findChildViewById(rootView, id);
      if (btnbsms == null) {
        break missingId;
      }

      id = R.id.btnreceiptsms;
      Button btnreceiptsms = ViewBindings.findChildViewById(rootView, id);
      if (btnreceiptsms == null) {
        break missingId;
      }

      id = R.id.btnrsms;
      Button btnrsms = ViewBindings.findChildViewById(rootView, id);
      if (btnrsms == null) {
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

      id = R.id.rl100;
      RelativeLayout rl100 = ViewBindings.findChildViewById(rootView, id);
      if (rl100 == null) {
        break missingId;
      }

      id = R.id.rl101;
      RelativeLayout rl101 = ViewBindings.findChildViewById(rootView, id);
      if (rl101 == null) {
        break missingId;
      }

      id = R.id.spbillfrom;
      Spinner spbillfrom = ViewBindings.findChildViewById(rootView, id);
      if (spbillfrom == null) {
        break missingId;
      }

      id = R.id.spbillto;
      Spinner spbillto = ViewBindings.findChildViewById(rootView, id);
      if (spbillto == null) {
        break missingId;
      }

      id = R.id.spmobile;
      Spinner spmobile = ViewBindings.findChildViewById(rootView, id);
      if (spmobile == null) {
        break missingId;
      }

      id = R.id.spreceiptfrom;
      Spinner spreceiptfrom = ViewBindings.findChildViewById(rootView, id);
      if (spreceiptfrom == null) {
        break missingId;
      }

      id = R.id.spreceiptto;
      Spinner spreceiptto = ViewBindings.findChildViewById(rootView, id);
      if (spreceiptto == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtid;
      TextView txtid = ViewBindings.findChildViewById(rootView, id);
      if (txtid == null) {
        break missingId;
      }

      id = R.id.txtnote;
      TextView txtnote = ViewBindings.findChildViewById(rootView, id);
      if (txtnote == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed; a root that is not a ScrollView fails here
      // with a ClassCastException rather than the missing-view error.
      return new FSmsBillReceiptBinding((ScrollView) rootView, btnallsms, btnbsms, btnreceiptsms,
          btnrsms, relativeLayout466, rl, rl1, rl100, rl101, spbillfrom, spbillto, spmobile,
          spreceiptfrom, spreceiptto, textView3, textView4, textView5, txtid, txtnote, txtwelcome);
    }
    // getResourceName returns the package:type/entry form, such as a name ending in ":id/txtnote",
    // and itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
