/*
 * Binds the report layout's view tree to typed fields so that callers need no findViewById calls
 * of their own. inflate builds the tree from the layout resource and hands its root to bind. bind
 * looks up twenty-five child views by id and passes them, with the root, to the private
 * constructor. The root has to be a RelativeLayout, and every listed id has to be found beneath
 * it. The first id that is not found ends bind with a NullPointerException naming that id.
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

/**
 * The constructor is private, so every instance comes out of bind, and both inflate overloads go
 * through bind as well.
 */
public final class DMemberNonMemberReportBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind stores the same root object in rl too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout CHKFixed;

  @NonNull
  public final Button btnbalanceexcel;

  @NonNull
  public final Button btndatex;

  @NonNull
  public final Button btndatex2;

  @NonNull
  public final Button btnexcel;

  @NonNull
  public final Button btnshow;

  @NonNull
  public final RelativeLayout chkmain;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final RelativeLayout r2a;

  @NonNull
  public final RelativeLayout r2aa;

  @NonNull
  public final RelativeLayout r4;

  @NonNull
  public final RelativeLayout r5;

  @NonNull
  public final RelativeLayout r5a;

  @NonNull
  public final RelativeLayout r5aa;

  @NonNull
  public final RelativeLayout r6;

  @NonNull
  public final RelativeLayout r7;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final Spinner spgroup;

  @NonNull
  public final Spinner spid;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtdate2;

  @NonNull
  public final TextView txtgroup;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final TextView txtmaingroup;

  @NonNull
  public final TextView txttotal;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Stores each reference as given and checks nothing, so bind is what guarantees that none of
   * them is null.
   */
  private DMemberNonMemberReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout CHKFixed, @NonNull Button btnbalanceexcel, @NonNull Button btndatex,
      @NonNull Button btndatex2, @NonNull Button btnexcel, @NonNull Button btnshow,
      @NonNull RelativeLayout chkmain, @NonNull ListView lvList, @NonNull RelativeLayout r2a,
      @NonNull RelativeLayout r2aa, @NonNull RelativeLayout r4, @NonNull RelativeLayout r5,
      @NonNull RelativeLayout r5a, @NonNull RelativeLayout r5aa, @NonNull RelativeLayout r6,
      @NonNull RelativeLayout r7, @NonNull RelativeLayout rl, @NonNull Spinner spgroup,
      @NonNull Spinner spid, @NonNull TextView txtdate, @NonNull TextView txtdate2,
      @NonNull TextView txtgroup, @NonNull TextView txtinfo, @NonNull TextView txtmaingroup,
      @NonNull TextView txttotal, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.CHKFixed = CHKFixed;
    this.btnbalanceexcel = btnbalanceexcel;
    this.btndatex = btndatex;
    this.btndatex2 = btndatex2;
    this.btnexcel = btnexcel;
    this.btnshow = btnshow;
    this.chkmain = chkmain;
    this.lvList = lvList;
    this.r2a = r2a;
    this.r2aa = r2aa;
    this.r4 = r4;
    this.r5 = r5;
    this.r5a = r5a;
    this.r5aa = r5aa;
    this.r6 = r6;
    this.r7 = r7;
    this.rl = rl;
    this.spgroup = spgroup;
    this.spid = spid;
    this.txtdate = txtdate;
    this.txtdate2 = txtdate2;
    this.txtgroup = txtgroup;
    this.txtinfo = txtinfo;
    this.txtmaingroup = txtmaingroup;
    this.txttotal = txttotal;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root, so the root's own layout_
   * attributes are not applied; use the three-argument form when the view is going into a
   * container.
   */
  @NonNull
  public static DMemberNonMemberReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DMemberNonMemberReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still lets it build
    // matching layout params for the root; inflating with true would return the parent instead of
    // the layout's root, so attaching is done by hand below and bind gets the right view.
    View root = inflater.inflate(R.layout.d_member_non_member_report, parent, false);
    // If attachToParent is true and parent is null, the addView call below fails with a
    // NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DMemberNonMemberReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the first one in that order
      // is reported; if only lvList and txtinfo were absent, the seven lookups before lvList would
      // succeed and id would still hold R.id.lvList when the block exits.
      id = R.id.CHKFixed;
      RelativeLayout CHKFixed = ViewBindings.findChildViewById(rootView, id);
      if (CHKFixed == null) {
        break missingId;
      }

      id = R.id.btnbalanceexcel;
      Button btnbalanceexcel = ViewBindings.findChildViewById(rootView, id);
      if (btnbalanceexcel == null) {
        break missingId;
      }

      id = R.id.btndatex;
      Button btndatex = ViewBindings.findChildViewById(rootView, id);
      if (btndatex == null) {
        break missingId;
      }

      id = R.id.btndatex2;
      Button btndatex2 = ViewBindings.findChildViewById(rootView, id);
      if (btndatex2 == null) {
        break missingId;
      }

      id = R.id.btnexcel;
      Button btnexcel = ViewBindings.findChildViewById(rootView, id);
      if (btnexcel == null) {
        break missingId;
      }

      id = R.id.btnshow;
      Button btnshow = ViewBindings.findChildViewById(rootView, id);
      if (btnshow == null) {
        break missingId;
      }

      id = R.id.chkmain;
      RelativeLayout chkmain = ViewBindings.findChildViewById(rootView, id);
      if (chkmain == null) {
        break missingId;
      }

      id = R.id.lvList;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.r2a;
      RelativeLayout r2a = ViewBindings.findChildViewById(rootView, id);
      if (r2a == null) {
        break missingId;
      }

      id = R.id.r2aa;
      RelativeLayout r2aa = ViewBindings.findChildViewById(rootView, id);
      if (r2aa == null) {
        break missingId;
      }

      id = R.id.r4;
      RelativeLayout r4 = ViewBindings.findChildViewById(rootView, id);
      if (r4 == null) {
        break missingId;
      }

      id = R.id.r5;
      RelativeLayout r5 = ViewBindings.findChildViewById(rootView, id);
      if (r5 == null) {
        break missingId;
      }

      id = R.id.r5a;
      RelativeLayout r5a = ViewBindings.findChildViewById(rootView, id);
      if (r5a == null) {
        break missingId;
      }

      id = R.id.r5aa;
      RelativeLayout r5aa = ViewBindings.findChildViewById(rootView, id);
      if (r5aa == null) {
        break missingId;
      }

      id = R.id.r6;
      RelativeLayout r6 = ViewBindings.findChildViewById(rootView, id);
      if (r6 == null) {
        break missingId;
      }

      id = R.id.r7;
      RelativeLayout r7 = ViewBindings.findChildViewById(rootView, id);
      if (r7 == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only among the root's
      // descendants; if the root is not a RelativeLayout, this cast ends bind with a
      // ClassCastException instead of the missing-view message.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.spgroup;
      Spinner spgroup = ViewBindings.findChildViewById(rootView, id);
      if (spgroup == null) {
        break missingId;
      }

      id = R.id.spid;
      Spinner spid = ViewBindings.findChildViewById(rootView, id);
      if (spid == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtdate2;
      TextView txtdate2 = ViewBindings.findChildViewById(rootView, id);
      if (txtdate2 == null) {
        break missingId;
      }

      id = R.id.txtgroup;
      TextView txtgroup = ViewBindings.findChildViewById(rootView, id);
      if (txtgroup == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtmaingroup;
      TextView txtmaingroup = ViewBindings.findChildViewById(rootView, id);
      if (txtmaingroup == null) {
        break missingId;
      }

      id = R.id.txttotal;
      TextView txttotal = ViewBindings.findChildViewById(rootView, id);
      if (txttotal == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have returned a view, so every constructor
      // argument is non-null.
      return new DMemberNonMemberReportBinding((RelativeLayout) rootView, CHKFixed,
          btnbalanceexcel, btndatex, btndatex2, btnexcel, btnshow, chkmain, lvList, r2a, r2aa, r4,
          r5, r5a, r5aa, r6, r7, rl, spgroup, spid, txtdate, txtdate2, txtgroup, txtinfo,
          txtmaingroup, txttotal, txtwelcome);
    }
    // getResourceName gives the full package:type/entry name of the id that caused the break, and
    // the message shows that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
