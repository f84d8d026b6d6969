/*
 * Binds the views of the a_assign_charges_for_auto_billing layout to typed final fields so callers
 * can reach them without repeated lookups. Either inflate overload inflates that layout and passes
 * its root to bind, and bind can also be called directly on a view already inflated from it. bind
 * looks up each required child by ID in a fixed order and stops at the first one not found,
 * throwing an exception that names that ID's resource. Only when all twenty-one views are found
 * does it reach the private constructor.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class AAssignChargesForAutoBillingBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, so the layout's root
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null, because bind
   * will not construct the binding while any lookup has failed.
   */
  @NonNull
  public final Button btnall;

  @NonNull
  public final Button btnclose;

  @NonNull
  public final Button btndel;

  @NonNull
  public final Button btnhelp;

  @NonNull
  public final Button btnsavealldata;

  @NonNull
  public final Button btnsavedata;

  @NonNull
  public final ListView lst;

  @NonNull
  public final ListView lst2;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl11;

  @NonNull
  public final RelativeLayout rl12;

  @NonNull
  public final RelativeLayout rl13;

  @NonNull
  public final RelativeLayout rl14;

  @NonNull
  public final RelativeLayout rl15;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final Spinner spmemberno;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Private, so bind is the only way in and every argument has already passed its null check; the
   * constructor only stores references.
   */
  private AAssignChargesForAutoBillingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnall,
      @NonNull Button btnclose, @NonNull Button btndel, @NonNull Button btnhelp,
      @NonNull Button btnsavealldata, @NonNull Button btnsavedata, @NonNull ListView lst,
      @NonNull ListView lst2, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl11,
      @NonNull RelativeLayout rl12, @NonNull RelativeLayout rl13, @NonNull RelativeLayout rl14,
      @NonNull RelativeLayout rl15, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl5,
      @NonNull RelativeLayout rl6, @NonNull Spinner spmemberno, @NonNull TextView txtinfo,
      @NonNull TextView txtname, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnall = btnall;
    this.btnclose = btnclose;
    this.btndel = btndel;
    this.btnhelp = btnhelp;
    this.btnsavealldata = btnsavealldata;
    this.btnsavedata = btnsavedata;
    this.lst = lst;
    this.lst2 = lst2;
    this.rl1 = rl1;
    this.rl11 = rl11;
    this.rl12 = rl12;
    this.rl13 = rl13;
    this.rl14 = rl14;
    this.rl15 = rl15;
    this.rl2 = rl2;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.spmemberno = spmemberno;
    this.txtinfo = txtinfo;
    this.txtname = txtname;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Meets the ViewBinding contract by returning the same root that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AAssignChargesForAutoBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AAssignChargesForAutoBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from
    // parent, while attaching happens separately just below.
    View root = inflater.inflate(R.layout.a_assign_charges_for_auto_billing, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here
      // with no check.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing required view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AAssignChargesForAutoBillingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnall;
      // findChildViewById is generic, so assigning to Button is an unchecked cast: a view with
      // this ID of another class fails with ClassCastException instead of reaching the null check.
      Button btnall = ViewBindings.findChildViewById(rootView, id);
      if (btnall == null) {
        break missingId;
      }

      id = R.id.btnclose;
      Button btnclose = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnall is found but btnclose is not, id still holds R.id.btnclose at the
      // break, and that ID is the one reported.
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.btndel;
      Button btndel = ViewBindings.findChildViewById(rootView, id);
      if (btndel == null) {
        break missingId;
      }

      id = R.id.btnhelp;
      Button btnhelp = ViewBindings.findChildViewById(rootView, id);
      if (btnhelp == null) {
        break missingId;
      }

      id = R.id.btnsavealldata;
      Button btnsavealldata = ViewBindings.findChildViewById(rootView, id);
      if (btnsavealldata == null) {
        break missingId;
      }

      id = R.id.btnsavedata;
      Button btnsavedata = ViewBindings.findChildViewById(rootView, id);
      if (btnsavedata == null) {
        break missingId;
      }

      id = R.id.lst;
      ListView lst = ViewBindings.findChildViewById(rootView, id);
      if (lst == null) {
        break missingId;
      }

      id = R.id.lst2;
      ListView lst2 = ViewBindings.findChildViewById(rootView, id);
      if (lst2 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl11;
      RelativeLayout rl11 = ViewBindings.findChildViewById(rootView, id);
      if (rl11 == null) {
        break missingId;
      }

      id = R.id.rl12;
      RelativeLayout rl12 = ViewBindings.findChildViewById(rootView, id);
      if (rl12 == null) {
        break missingId;
      }

      id = R.id.rl13;
      RelativeLayout rl13 = ViewBindings.findChildViewById(rootView, id);
      if (rl13 == null) {
        break missingId;
      }

      id = R.id.rl14;
      RelativeLayout rl14 = ViewBindings.findChildViewById(rootView, id);
      if (rl14 == null) {
        break missingId;
      }

      id = R.id.rl15;
      RelativeLayout rl15 = ViewBindings.findChildViewById(rootView, id);
      if (rl15 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.spmemberno;
      Spinner spmemberno = ViewBindings.findChildViewById(rootView, id);
      if (spmemberno == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; if the inflated root is not a RelativeLayout,
      // this cast throws ClassCastException.
      return new AAssignChargesForAutoBillingBinding((RelativeLayout) rootView, btnall, btnclose,
          btndel, btnhelp, btnsavealldata, btnsavedata, lst, lst2, rl1, rl11, rl12, rl13, rl14,
          rl15, rl2, rl5, rl6, spmemberno, txtinfo, txtname, txtwelcome);
    }
    // getResourceName turns the failing numeric id into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException rather than a null return, so callers never receive
    // a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
