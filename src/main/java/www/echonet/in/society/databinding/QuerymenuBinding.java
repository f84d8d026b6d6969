/*
 * Gives typed, direct access to the views of the querymenu layout: seventeen buttons, seven
 * RelativeLayouts and a welcome text view. Both inflate overloads build the tree from
 * R.layout.querymenu and pass its root to bind. bind checks every required child by ID, in field
 * order, then calls the private constructor. Unlike the other bindings here, the root is a
 * ScrollView and rl is a separate child found by ID, not the root. The first missing ID throws a
 * NullPointerException naming it, so a returned binding always has every field set.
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

public final class QuerymenuBinding implements ViewBinding {
  /**
   * A ScrollView, not a RelativeLayout as in the query screens; getRoot returns this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnassign;

  @NonNull
  public final Button btnbankcreate;

  @NonNull
  public final Button btncash;

  @NonNull
  public final Button btncharg;

  @NonNull
  public final Button btncomplain;

  @NonNull
  public final Button btnebx;

  @NonNull
  public final Button btnemp;

  @NonNull
  public final Button btnex;

  @NonNull
  public final Button btnflat;

  @NonNull
  public final Button btninitialisation;

  @NonNull
  public final Button btnmr;

  @NonNull
  public final Button btnnom;

  @NonNull
  public final Button btnpi;

  @NonNull
  public final Button btntenant;

  @NonNull
  public final Button btntransaction;

  @NonNull
  public final Button btnvehicle;

  @NonNull
  public final Button btnwater;

  @NonNull
  public final RelativeLayout relativeLayout200;

  @NonNull
  public final RelativeLayout relativeLayout220;

  @NonNull
  public final RelativeLayout relativeLayout222;

  @NonNull
  public final RelativeLayout relativeLayout44;

  @NonNull
  public final RelativeLayout relativeLayoutbill;

  @NonNull
  public final RelativeLayout relativeLayoutbill1;

  /**
   * A real child view looked up by R.id.rl, unlike the other bindings where rl is the root. It is
   * a different object from rootView.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Reachable only from bind, after every lookup has succeeded, so each field is non-null; values
   * are stored without further checks.
   */
  private QuerymenuBinding(@NonNull ScrollView rootView, @NonNull Button btnassign,
      @NonNull Button btnbankcreate, @NonNull Button btncash, @NonNull Button btncharg,
      @NonNull Button btncomplain, @NonNull Button btnebx, @NonNull Button btnemp,
      @NonNull Button btnex, @NonNull Button btnflat, @NonNull Button btninitialisation,
      @NonNull Button btnmr, @NonNull Button btnnom, @NonNull Button btnpi,
      @NonNull Button btntenant, @NonNull Button btntransaction, @NonNull Button btnvehicle,
      @NonNull Button btnwater, @NonNull RelativeLayout relativeLayout200,
      @NonNull RelativeLayout relativeLayout220, @NonNull RelativeLayout relativeLayout222,
      @NonNull RelativeLayout relativeLayout44, @NonNull RelativeLayout relativeLayoutbill,
      @NonNull RelativeLayout relativeLayoutbill1, @NonNull RelativeLayout rl,
      @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnassign = btnassign;
    this.btnbankcreate = btnbankcreate;
    this.btncash = btncash;
    this.btncharg = btncharg;
    this.btncomplain = btncomplain;
    this.btnebx = btnebx;
    this.btnemp = btnemp;
    this.btnex = btnex;
    this.btnflat = btnflat;
    this.btninitialisation = btninitialisation;
    this.btnmr = btnmr;
    this.btnnom = btnnom;
    this.btnpi = btnpi;
    this.btntenant = btntenant;
    this.btntransaction = btntransaction;
    this.btnvehicle = btnvehicle;
    this.btnwater = btnwater;
    this.relativeLayout200 = relativeLayout200;
    this.relativeLayout220 = relativeLayout220;
    this.relativeLayout222 = relativeLayout222;
    this.relativeLayout44 = relativeLayout44;
    this.relativeLayoutbill = relativeLayoutbill;
    this.relativeLayoutbill1 = relativeLayoutbill1;
    this.rl = rl;
    this.txtwelcome = txtwelcome;
  }

  /**
   * The covariant return type lets callers get the ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets default layout params and is not attached.
   */
  @NonNull
  public static QuerymenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static QuerymenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the ScrollView root rather than the parent. If true
    // were passed, the result would be the parent, and bind would look for these IDs under the
    // parent instead.
    View root = inflater.inflate(R.layout.querymenu, parent, false);
    // Attaching happens before bind, so a missing view still leaves the root added to parent when
    // the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups from btnassign through txtwelcome in field order and stops at the first miss.
   * If btnassign through btnflat are all found but btninitialisation is not, id holds
   * R.id.btninitialisation when the block exits, and the exception names that ID.
   */
  @NonNull
  public static QuerymenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block with no loop: break skips the constructor call and falls through to the
    // error path, while success returns from inside. Code after the block therefore runs only on
    // failure.
    missingId: {
      id = R.id.btnassign;
      Button btnassign = ViewBindings.findChildViewById(rootView, id);
      if (btnassign == null) {
        break missingId;
      }

      id = R.id.btnbankcreate;
      Button btnbankcreate = ViewBindings.findChildViewById(rootView, id);
      if (btnbankcreate == null) {
        break missingId;
      }

      id = R.id.btncash;
      Button btncash = ViewBindings.findChildViewById(rootView, id);
      if (btncash == null) {
        break missingId;
      }

      id = R.id.btncharg;
      Button btncharg = ViewBindings.findChildViewById(rootView, id);
      if (btncharg == null) {
        break missingId;
      }

      id = R.id.btncomplain;
      Button btncomplain = ViewBindings.findChildViewById(rootView, id);
      if (btncomplain == null) {
        break missingId;
      }

      id = R.id.btnebx;
      Button btnebx = ViewBindings.findChildViewById(rootView, id);
      if (btnebx == null) {
        break missingId;
      }

      id = R.id.btnemp;
      Button btnemp = ViewBindings.findChildViewById(rootView, id);
      if (btnemp == null) {
        break missingId;
      }

      id = R.id.btnex;
      Button btnex = ViewBindings.findChildViewById(rootView, id);
      if (btnex == null) {
        break missingId;
      }

      id = R.id.btnflat;
      Button btnflat = ViewBindings.findChildViewById(rootView, id);
      if (btnflat == null) {
        break missingId;
      }

      id = R.id.btninitialisation;
      Button btninitialisation = ViewBindings.findChildViewById(rootView, id);
      if (btninitialisation == null) {
        break missingId;
      }

      id = R.id.btnmr;
      Button btnmr = ViewBindings.findChildViewById(rootView, id);
      if (btnmr == null) {
        break missingId;
      }

      id = R.id.btnnom;
      Button btnnom = ViewBindings.findChildViewById(rootView, id);
      if (btnnom == null) {
        break missingId;
      }

      id = R.id.btnpi;
      Button btnpi = ViewBindings.findChildViewById(rootView, id);
      if (btnpi == null) {
        break missingId;
      }

      id = R.id.btntenant;
      Button btntenant = ViewBindings.findChildViewById(rootView, id);
      if (btntenant == null) {
        break missingId;
      }

      id = R.id.btntransaction;
      Button btntransaction = ViewBindings.findChildViewById(rootView, id);
      if (btntransaction == null) {
        break missingId;
      }

      id = R.id.btnvehicle;
      Button btnvehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnvehicle == null) {
        break missingId;
      }

      id = R.id.btnwater;
      Button btnwater = ViewBindings.findChildViewById(rootView, id);
      if (btnwater == null) {
        break missingId;
      }

      id = R.id.relativeLayout200;
      RelativeLayout relativeLayout200 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout200 == null) {
        break missingId;
      }

      id = R.id.relativeLayout220;
      RelativeLayout relativeLayout220 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout220 == null) {
        break missingId;
      }

      id = R.id.relativeLayout222;
      RelativeLayout relativeLayout222 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout222 == null) {
        break missingId;
      }

      id = R.id.relativeLayout44;
      RelativeLayout relativeLayout44 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout44 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutbill;
      RelativeLayout relativeLayoutbill = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbill == null) {
        break missingId;
      }

      id = R.id.relativeLayoutbill1;
      RelativeLayout relativeLayoutbill1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbill1 == null) {
        break missingId;
      }

      // rl goes through the same null check as the other children because here it is a descendant
      // of the ScrollView, not the root.
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed. A root that is not a ScrollView therefore
      // throws ClassCastException here, not the missing-view error.
      return new QuerymenuBinding((ScrollView) rootView, btnassign, btnbankcreate, btncash,
          btncharg, btncomplain, btnebx, btnemp, btnex, btnflat, btninitialisation, btnmr, btnnom,
          btnpi, btntenant, btntransaction, btnvehicle, btnwater, relativeLayout200,
          relativeLayout220, relativeLayout222, relativeLayout44, relativeLayoutbill,
          relativeLayoutbill1, rl, txtwelcome);
    }
    // Turns the failing numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view at bind time as a NullPointerException, so callers never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
