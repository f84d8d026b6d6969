/*
 * Gives typed access to the views of the smsbill layout, whose root is a ScrollView. inflate
 * creates that layout from R.layout.smsbill, attaches it to the parent if asked, and hands the
 * root to bind. bind searches under the root for every required view, in a fixed order. It throws
 * a NullPointerException that names the first view it cannot find; otherwise it builds the binding
 * through the private constructor. Once built, the fields always point at the views of that one
 * inflated tree.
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

/**
 * Built only by bind, because the constructor is private; every field is final and annotated
 * non-null, since bind rejects any missing view before construction.
 */
public final class SmsbillBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout; every field other than this one is a descendant found
   * by bind.
   */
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

  /**
   * Unlike in the report layout, rl here is a child found by lookup, because the root is the
   * ScrollView, so a missing rl fails bind like any other view.
   */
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
   * Only copies the arguments into the fields; bind has already checked each one for null.
   */
  private SmsbillBinding(@NonNull ScrollView rootView, @NonNull Button btnallsms,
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
   * Returns the root typed as ScrollView, so callers can scroll or add to it without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SmsbillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static SmsbillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs, while parent, if given, supplies its layout params.
    View root = inflater.inflate(R.layout.smsbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView at the top of this layout; the cast at the end throws
   * ClassCastException for any other type, but only after all lookups pass.
   */
  @NonNull
  public static SmsbillBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id left at the id it searched for, skipping the return. For
    // example, if spbillto is absent, id ends as R.id.spbillto and the message names that view,
    // even if later views are also absent.
    missingId: {
      id = R.id.btnallsms;
      // findChildViewById searches only views below rootView, never rootView itself.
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

      // Runs only when none of the lookups broke out; the arguments must stay in the constructor's
      // order, since several share a type, such as the five Spinners, and a swap would compile and
      // bind the wrong view.
      return new SmsbillBinding((ScrollView) rootView, btnallsms, btnbsms, btnreceiptsms, btnrsms,
          relativeLayout466, rl, rl1, rl100, rl101, spbillfrom, spbillto, spmobile, spreceiptfrom,
          spreceiptto, textView3, textView4, textView5, txtid, txtnote, txtwelcome);
    }
    // Converts the failed id into a readable resource name, for example one ending in id/spbillto,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means no caller ever sees a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
