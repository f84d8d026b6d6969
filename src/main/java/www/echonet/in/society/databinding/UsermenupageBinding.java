/*
 * Binds the views of the usermenupage layout to typed fields, so callers can reach each button,
 * layout and text view without looking them up themselves. A caller either inflates the layout
 * through one of the two inflate methods or hands an already inflated root to bind. Both paths end
 * in bind, which resolves every required id beneath the root and then passes the views, in a fixed
 * order, to the private constructor. The constructor only stores them, so a binding that exists is
 * fully populated and its final fields never change afterwards. If any required view is absent, no
 * binding is made and bind throws, naming the first id that could not be found.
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

/**
 * Implements ViewBinding, whose getRoot contract is met here by returning the ScrollView at the
 * top of the layout. Instances are created only through bind, since the constructor is private, so
 * the null checks in bind are what back the NonNull annotations on every field below.
 */
public final class UsermenupageBinding implements ViewBinding {
  /**
   * Top-level view of the inflated hierarchy. It is stored as a ScrollView because bind casts the
   * root it receives to that type, so the layout's outermost element has to be a ScrollView for
   * binding to succeed.
   */
  @NonNull private final ScrollView rootView;

  /**
   * This field and the Buttons after it, up to btnvisitoronline, are resolved by id in bind in the
   * same order they are declared here. Thirty-seven Button fields run from here to
   * btnvisitoronline, and each one must exist in the layout or bind fails before any binding is
   * returned.
   */
  @NonNull public final Button btnassign;

  @NonNull public final Button btnbackup;

  @NonNull public final Button btnbank;

  @NonNull public final Button btnbill;

  @NonNull public final Button btnbillauto;

  @NonNull public final Button btnbillautoasselected;

  @NonNull public final Button btnbillautoasselectedmember;

  @NonNull public final Button btnbillautomember;

  @NonNull public final Button btncash;

  @NonNull public final Button btncharg;

  @NonNull public final Button btncomplain;

  @NonNull public final Button btncreatesociety;

  @NonNull public final Button btndeveloper;

  @NonNull public final Button btndocument;

  @NonNull public final Button btnemp;

  @NonNull public final Button btnex;

  @NonNull public final Button btnexperson;

  @NonNull public final Button btnflat;

  @NonNull public final Button btnlatecharge;

  @NonNull public final Button btnllcontact;

  @NonNull public final Button btnmr;

  @NonNull public final Button btnnonmembergroup;

  @NonNull public final Button btnquerybank;

  @NonNull public final Button btnquerybill;

  @NonNull public final Button btnquerycash;

  @NonNull public final Button btnquerymember;

  @NonNull public final Button btnquerytransaction;

  @NonNull public final Button btnqueryvisitor;

  @NonNull public final Button btnreportmember;

  @NonNull public final Button btnrestore;

  @NonNull public final Button btnrestorefromlocation;

  @NonNull public final Button btnsmsbill;

  @NonNull public final Button btntenant;

  @NonNull public final Button btntransaction;

  @NonNull public final Button btnvehicle;

  @NonNull public final Button btnvisitor;

  @NonNull public final Button btnvisitoronline;

  /**
   * RelativeLayout fields begin here. There are twenty-two of them, from rel1 down to rl20, and
   * bind looks them up right after the last Button. A view carrying one of these ids that is not a
   * RelativeLayout makes the assignment in bind fail with a cast error rather than a null check.
   */
  @NonNull public final RelativeLayout rel1;

  @NonNull public final RelativeLayout relativeLayout123;

  @NonNull public final RelativeLayout relativeLayout1233;

  @NonNull public final RelativeLayout relativeLayout2;

  @NonNull public final RelativeLayout relativeLayout200;

  @NonNull public final RelativeLayout relativeLayout22;

  @NonNull public final RelativeLayout relativeLayout220;

  @NonNull public final RelativeLayout relativeLayout222;

  @NonNull public final RelativeLayout relativeLayout333;

  @NonNull public final RelativeLayout relativeLayout3333;

  @NonNull public final RelativeLayout relativeLayout334;

  @NonNull public final RelativeLayout relativeLayout33466;

  @NonNull public final RelativeLayout relativeLayout4;

  @NonNull public final RelativeLayout relativeLayout44;

  @NonNull public final RelativeLayout relativeLayout5;

  @NonNull public final RelativeLayout relativeLayoutbill;

  @NonNull public final RelativeLayout relativeLayoutbill1;

  @NonNull public final RelativeLayout relativeLayoutbill15;

  @NonNull public final RelativeLayout reltr;

  @NonNull public final RelativeLayout reltransaction;

  @NonNull public final RelativeLayout rl;

  @NonNull public final RelativeLayout rl20;

  /**
   * Ten TextView fields follow, from txthelp to txtwelcome, and they are the last group bind
   * resolves. Their text is not set here, so whatever the layout declares is what appears until a
   * caller changes it through these references.
   */
  @NonNull public final TextView txthelp;

  @NonNull public final TextView txtimei;

  @NonNull public final TextView txtnote;

  @NonNull public final TextView txtother;

  @NonNull public final TextView txttetr;

  @NonNull public final TextView txttetrxxx;

  @NonNull public final TextView txttetrxxyyyx;

  @NonNull public final TextView txttitleone;

  @NonNull public final TextView txttitleonetr;

  @NonNull public final TextView txtwelcome;

  /**
   * Takes the root plus one argument per field, seventy in all, in exactly the order bind supplies
   * them. Because every parameter has the same few types, swapping two arguments of the same type
   * would still compile, so the order here and in the call at the end of bind must be kept in
   * step.
   */
  private UsermenupageBinding(@NonNull ScrollView rootView, @NonNull Button btnassign,
      @NonNull Button btnbackup, @NonNull Button btnbank, @NonNull Button btnbill,
      @NonNull Button btnbillauto, @NonNull Button btnbillautoasselected,
      @NonNull Button btnbillautoasselectedmember, @NonNull Button btnbillautomember,
      @NonNull Button btncash, @NonNull Button btncharg, @NonNull Button btncomplain,
      @NonNull Button btncreatesociety, @NonNull Button btndeveloper, @NonNull Button btndocument,
      @NonNull Button btnemp, @NonNull Button btnex, @NonNull Button btnexperson,
      @NonNull Button btnflat, @NonNull Button btnlatecharge, @NonNull Button btnllcontact,
      @NonNull Button btnmr, @NonNull Button btnnonmembergroup, @NonNull Button btnquerybank,
      @NonNull Button btnquerybill, @NonNull Button btnquerycash, @NonNull Button btnquerymember,
      @NonNull Button btnquerytransaction, @NonNull Button btnqueryvisitor,
      @NonNull Button btnreportmember, @NonNull Button btnrestore,
      @NonNull Button btnrestorefromlocation, @NonNull Button btnsmsbill, @NonNull Button btntenant,
      @NonNull Button btntransaction, @NonNull Button btnvehicle, @NonNull Button btnvisitor,
      @NonNull Button btnvisitoronline, @NonNull RelativeLayout rel1,
      @NonNull RelativeLayout relativeLayout123, @NonNull RelativeLayout relativeLayout1233,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout200,
      @NonNull RelativeLayout relativeLayout22, @NonNull RelativeLayout relativeLayout220,
      @NonNull RelativeLayout relativeLayout222, @NonNull RelativeLayout relativeLayout333,
      @NonNull RelativeLayout relativeLayout3333, @NonNull RelativeLayout relativeLayout334,
      @NonNull RelativeLayout relativeLayout33466, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout44, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout relativeLayoutbill, @NonNull RelativeLayout relativeLayoutbill1,
      @NonNull RelativeLayout relativeLayoutbill15, @NonNull RelativeLayout reltr,
      @NonNull RelativeLayout reltransaction, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rl20, @NonNull TextView txthelp, @NonNull TextView txtimei,
      @NonNull TextView txtnote, @NonNull TextView txtother, @NonNull TextView txttetr,
      @NonNull TextView txttetrxxx, @NonNull TextView txttetrxxyyyx, @NonNull TextView txttitleone,
      @NonNull TextView txttitleonetr, @NonNull TextView txtwelcome) {
    // The root is stored first, and getRoot hands it back later unchanged.
    this.rootView = rootView;
    // Each assignment copies a reference only; the views stay owned by the hierarchy under
    // rootView, and this object just points at them.
    this.btnassign = btnassign;
    this.btnbackup = btnbackup;
    this.btnbank = btnbank;
    this.btnbill = btnbill;
    this.btnbillauto = btnbillauto;
    this.btnbillautoasselected = btnbillautoasselected;
    this.btnbillautoasselectedmember = btnbillautoasselectedmember;
    this.btnbillautomember = btnbillautomember;
    this.btncash = btncash;
    this.btncharg = btncharg;
    this.btncomplain = btncomplain;
    this.btncreatesociety = btncreatesociety;
    this.btndeveloper = btndeveloper;
    this.btndocument = btndocument;
    this.btnemp = btnemp;
    this.btnex = btnex;
    this.btnexperson = btnexperson;
    this.btnflat = btnflat;
    this.btnlatecharge = btnlatecharge;
    this.btnllcontact = btnllcontact;
    this.btnmr = btnmr;
    this.btnnonmembergroup = btnnonmembergroup;
    this.btnquerybank = btnquerybank;
    this.btnquerybill = btnquerybill;
    this.btnquerycash = btnquerycash;
    this.btnquerymember = btnquerymember;
    this.btnquerytransaction = btnquerytransaction;
    this.btnqueryvisitor = btnqueryvisitor;
    this.btnreportmember = btnreportmember;
    this.btnrestore = btnrestore;
    this.btnrestorefromlocation = btnrestorefromlocation;
    this.btnsmsbill = btnsmsbill;
    this.btntenant = btntenant;
    this.btntransaction = btntransaction;
    this.btnvehicle = btnvehicle;
    this.btnvisitor = btnvisitor;
    this.btnvisitoronline = btnvisitoronline;
    this.rel1 = rel1;
    this.relativeLayout123 = relativeLayout123;
    this.relativeLayout1233 = relativeLayout1233;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout200 = relativeLayout200;
    this.relativeLayout22 = relativeLayout22;
    this.relativeLayout220 = relativeLayout220;
    this.relativeLayout222 = relativeLayout222;
    this.relativeLayout333 = relativeLayout333;
    this.relativeLayout3333 = relativeLayout3333;
    this.relativeLayout334 = relativeLayout334;
    this.relativeLayout33466 = relativeLayout33466;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout44 = relativeLayout44;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayoutbill = relativeLayoutbill;
    this.relativeLayoutbill1 = relativeLayoutbill1;
    this.relativeLayoutbill15 = relativeLayoutbill15;
    this.reltr = reltr;
    this.reltransaction = reltransaction;
    this.rl = rl;
    this.rl20 = rl20;
    this.txthelp = txthelp;
    this.txtimei = txtimei;
    this.txtnote = txtnote;
    this.txtother = txtother;
    this.txttetr = txttetr;
    this.txttetrxxx = txttetrxxx;
    this.txttetrxxyyyx = txttetrxxyyyx;
    this.txttitleone = txttitleone;
    this.txttitleonetr = txttitleonetr;
    // The last assignment closes the constructor, leaving all sixty-nine child fields and the root
    // set, with no further setup or listeners attached here.
    this.txtwelcome = txtwelcome;
  }

  /**
   * Satisfies the ViewBinding interface with a narrower ScrollView return type, which lets callers
   * skip a cast when they pass the root to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same instance on every call; no copy or new lookup is made.
    return rootView;
  }

  /**
   * Convenience form for when there is no parent, for example an activity that will call
   * setContentView with getRoot.
   */
  @NonNull
  public static UsermenupageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the three-argument overload never
    // reaches parent.addView on this path. Without a parent, the inflater cannot resolve the
    // root's layout parameters against one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.usermenupage and binds it in one step. When attachToParent is true, parent
   * has to be non-null, because it is used directly to add the new root; when false, parent may be
   * null and only helps the inflater produce layout parameters.
   */
  @NonNull
  public static UsermenupageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when the caller asked to attach, so the
    // inflater returns the layout's own root rather than the parent. That matters because bind
    // needs the ScrollView itself: had the inflater attached, it would have returned parent, and
    // the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.usermenupage, parent, false);
    // Attaching is done by hand only after inflation, keeping the returned root the ScrollView
    // whichever way the flag is set.
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout parameters the inflater
      // produced from parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the root may already sit in
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, such as one inflated elsewhere from
   * this layout. It performs the seventy lookups in a fixed order and stops at the first one that
   * finds nothing; on success it returns a new binding, otherwise it throws.
   */
  @NonNull
  public static UsermenupageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned just before each search, so after a
    // break it still names the view that was not found, and the code after the block uses it to
    // build the error message.
    int id;
    // The labeled block lets any failed check jump straight to the error code with break, and the
    // successful path leaves only through the return at its end. Code after the block therefore
    // runs only when a view is missing.
    missingId: {
      // Lookups begin with the first Button field and follow the field declaration order.
      id = R.id.btnassign;
      // ViewBindings.findChildViewById searches the views under rootView for the id. Its generic
      // result is cast to the declared local type at this assignment, so the local's type decides
      // which view class is expected.
      Button btnassign = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView. The check ends the whole
      // binding rather than skipping this field, since every field is declared NonNull.
      if (btnassign == null) {
        break missingId;
      }

      // Same pattern for the second Button. For example, if btnassign is found but btnbackup is
      // not, id now holds btnbackup's id, the break fires, and no later lookup runs.
      id = R.id.btnbackup;
      Button btnbackup = ViewBindings.findChildViewById(rootView, id);
      if (btnbackup == null) {
        break missingId;
      }

      id = R.id.btnbank;
      Button btnbank = ViewBindings.findChildViewById(rootView, id);
      if (btnbank == null) {
        break missingId;
      }

      id = R.id.btnbill;
      Button btnbill = ViewBindings.findChildViewById(rootView, id);
      if (btnbill == null) {
        break missingId;
      }

      id = R.id.btnbillauto;
      Button btnbillauto = ViewBindings.findChildViewById(rootView, id);
      if (btnbillauto == null) {
        break missingId;
      }

      id = R.id.btnbillautoasselected;
      Button btnbillautoasselected = ViewBindings.findChildViewById(rootView, id);
      if (btnbillautoasselected == null) {
        break missingId;
      }

      id = R.id.btnbillautoasselectedmember;
      Button btnbillautoasselectedmember = ViewBindings.findChildViewById(rootView, id);
      if (btnbillautoasselectedmember == null) {
        break missingId;
      }

      id = R.id.btnbillautomember;
      Button btnbillautomember = ViewBindings.findChildViewById(rootView, id);
      if (btnbillautomember == null) {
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

      id = R.id.btncreatesociety;
      Button btncreatesociety = ViewBindings.findChildViewById(rootView, id);
      if (btncreatesociety == null) {
        break missingId;
      }

      id = R.id.btndeveloper;
      Button btndeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btndeveloper == null) {
        break missingId;
      }

      id = R.id.btndocument;
      Button btndocument = ViewBindings.findChildViewById(rootView, id);
      if (btndocument == null) {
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

      id = R.id.btnexperson;
      Button btnexperson = ViewBindings.findChildViewById(rootView, id);
      if (btnexperson == null) {
        break missingId;
      }

      id = R.id.btnflat;
      Button btnflat = ViewBindings.findChildViewById(rootView, id);
      if (btnflat == null) {
        break missingId;
      }

      id = R.id.btnlatecharge;
      Button btnlatecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnlatecharge == null) {
        break missingId;
      }

      id = R.id.btnllcontact;
      Button btnllcontact = ViewBindings.findChildViewById(rootView, id);
      if (btnllcontact == null) {
        break missingId;
      }

      id = R.id.btnmr;
      Button btnmr = ViewBindings.findChildViewById(rootView, id);
      if (btnmr == null) {
        break missingId;
      }

      id = R.id.btnnonmembergroup;
      Button btnnonmembergroup = ViewBindings.findChildViewById(rootView, id);
      if (btnnonmembergroup == null) {
        break missingId;
      }

      id = R.id.btnquerybank;
      Button btnquerybank = ViewBindings.findChildViewById(rootView, id);
      if (btnquerybank == null) {
        break missingId;
      }

      id = R.id.btnquerybill;
      Button btnquerybill = ViewBindings.findChildViewById(rootView, id);
      if (btnquerybill == null) {
        break missingId;
      }

      id = R.id.btnquerycash;
      Button btnquerycash = ViewBindings.findChildViewById(rootView, id);
      if (btnquerycash == null) {
        break missingId;
      }

      id = R.id.btnquerymember;
      Button btnquerymember = ViewBindings.findChildViewById(rootView, id);
      if (btnquerymember == null) {
        break missingId;
      }

      id = R.id.btnquerytransaction;
      Button btnquerytransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnquerytransaction == null) {
        break missingId;
      }

      id = R.id.btnqueryvisitor;
      Button btnqueryvisitor = ViewBindings.findChildViewById(rootView, id);
      if (btnqueryvisitor == null) {
        break missingId;
      }

      id = R.id.btnreportmember;
      Button btnreportmember = ViewBindings.findChildViewById(rootView, id);
      if (btnreportmember == null) {
        break missingId;
      }

      id = R.id.btnrestore;
      Button btnrestore = ViewBindings.findChildViewById(rootView, id);
      if (btnrestore == null) {
        break missingId;
      }

      id = R.id.btnrestorefromlocation;
      Button btnrestorefromlocation = ViewBindings.findChildViewById(rootView, id);
      if (btnrestorefromlocation == null) {
        break missingId;
      }

      id = R.id.btnsmsbill;
      Button btnsmsbill = ViewBindings.findChildViewById(rootView, id);
      if (btnsmsbill == null) {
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

      id = R.id.btnvisitor;
      Button btnvisitor = ViewBindings.findChildViewById(rootView, id);
      if (btnvisitor == null) {
        break missingId;
      }

      id = R.id.btnvisitoronline;
      Button btnvisitoronline = ViewBindings.findChildViewById(rootView, id);
      if (btnvisitoronline == null) {
        break missingId;
      }

      // Button lookups are finished; from here the locals are typed RelativeLayout, so the same
      // helper call now expects RelativeLayout views.
      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout123;
      RelativeLayout relativeLayout123 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout123 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1233;
      RelativeLayout relativeLayout1233 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1233 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout200;
      RelativeLayout relativeLayout200 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout200 == null) {
        break missingId;
      }

      id = R.id.relativeLayout22;
      RelativeLayout relativeLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout22 == null) {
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

      id = R.id.relativeLayout333;
      RelativeLayout relativeLayout333 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout333 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3333;
      RelativeLayout relativeLayout3333 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3333 == null) {
        break missingId;
      }

      id = R.id.relativeLayout334;
      RelativeLayout relativeLayout334 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout334 == null) {
        break missingId;
      }

      id = R.id.relativeLayout33466;
      RelativeLayout relativeLayout33466 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout33466 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout44;
      RelativeLayout relativeLayout44 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout44 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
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

      id = R.id.relativeLayoutbill15;
      RelativeLayout relativeLayoutbill15 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbill15 == null) {
        break missingId;
      }

      id = R.id.reltr;
      RelativeLayout reltr = ViewBindings.findChildViewById(rootView, id);
      if (reltr == null) {
        break missingId;
      }

      id = R.id.reltransaction;
      RelativeLayout reltransaction = ViewBindings.findChildViewById(rootView, id);
      if (reltransaction == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl20;
      RelativeLayout rl20 = ViewBindings.findChildViewById(rootView, id);
      if (rl20 == null) {
        break missingId;
      }

      // Last group: TextView lookups. They run only once every Button and RelativeLayout above has
      // been found.
      id = R.id.txthelp;
      TextView txthelp = ViewBindings.findChildViewById(rootView, id);
      if (txthelp == null) {
        break missingId;
      }

      id = R.id.txtimei;
      TextView txtimei = ViewBindings.findChildViewById(rootView, id);
      if (txtimei == null) {
        break missingId;
      }

      id = R.id.txtnote;
      TextView txtnote = ViewBindings.findChildViewById(rootView, id);
      if (txtnote == null) {
        break missingId;
      }

      id = R.id.txtother;
      TextView txtother = ViewBindings.findChildViewById(rootView, id);
      if (txtother == null) {
        break missingId;
      }

      id = R.id.txttetr;
      TextView txttetr = ViewBindings.findChildViewById(rootView, id);
      if (txttetr == null) {
        break missingId;
      }

      id = R.id.txttetrxxx;
      TextView txttetrxxx = ViewBindings.findChildViewById(rootView, id);
      if (txttetrxxx == null) {
        break missingId;
      }

      id = R.id.txttetrxxyyyx;
      TextView txttetrxxyyyx = ViewBindings.findChildViewById(rootView, id);
      if (txttetrxxyyyx == null) {
        break missingId;
      }

      id = R.id.txttitleone;
      TextView txttitleone = ViewBindings.findChildViewById(rootView, id);
      if (txttitleone == null) {
        break missingId;
      }

      id = R.id.txttitleonetr;
      TextView txttitleonetr = ViewBindings.findChildViewById(rootView, id);
      if (txttitleonetr == null) {
        break missingId;
      }

      // Final lookup. When it succeeds, all sixty-nine child views have been found and control
      // reaches the return below.
      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Casts rootView to ScrollView, which throws ClassCastException if the view passed in is
      // some other type, even when all the ids were found. The arguments follow the constructor's
      // parameter order.
      return new UsermenupageBinding((ScrollView) rootView, btnassign, btnbackup, btnbank, btnbill,
          btnbillauto, btnbillautoasselected, btnbillautoasselectedmember, btnbillautomember,
          btncash, btncharg, btncomplain, btncreatesociety, btndeveloper, btndocument, btnemp,
          btnex, btnexperson, btnflat, btnlatecharge, btnllcontact, btnmr, btnnonmembergroup,
          btnquerybank, btnquerybill, btnquerycash, btnquerymember, btnquerytransaction,
          btnqueryvisitor, btnreportmember, btnrestore, btnrestorefromlocation, btnsmsbill,
          btntenant, btntransaction, btnvehicle, btnvisitor, btnvisitoronline, rel1,
          relativeLayout123, relativeLayout1233, relativeLayout2, relativeLayout200,
          relativeLayout22, relativeLayout220, relativeLayout222, relativeLayout333,
          relativeLayout3333, relativeLayout334, relativeLayout33466, relativeLayout4,
          relativeLayout44, relativeLayout5, relativeLayoutbill, relativeLayoutbill1,
          relativeLayoutbill15, reltr, reltransaction, rl, rl20, txthelp, txtimei, txtnote,
          txtother, txttetr, txttetrxxx, txttetrxxyyyx, txttitleone, txttitleonetr, txtwelcome);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns that integer into its full resource name, in the form package:id/name, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a caller never gets a binding
    // with unset fields. For example, a layout without the txtwelcome view fails here with a
    // message ending in id/txtwelcome.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
