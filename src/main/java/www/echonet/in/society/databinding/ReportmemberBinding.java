/*
 * Holds typed references to the views of the reportmember layout so callers do not have to look
 * them up one at a time. An instance comes from inflate, which inflates R.layout.reportmember and
 * passes the root to bind, or from calling bind directly on a view inflated elsewhere. bind
 * searches under the root for each required view. If one is missing, it stops at the first such
 * view and throws a NullPointerException naming its resource; otherwise it passes every view to
 * the private constructor. The root must be a RelativeLayout, and it is stored both as rootView
 * and as the rl field.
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
 * Instances exist only through bind, because the constructor is private. Every public field is
 * final and set once, so a binding keeps the same view objects and must be rebuilt if the layout
 * is inflated again.
 */
public final class ReportmemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in rl, because bind casts the root instead
   * of searching for it.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ListView lvList;

  @NonNull
  public final RelativeLayout r2;

  @NonNull
  public final RelativeLayout r2a;

  @NonNull
  public final RelativeLayout r2aa;

  @NonNull
  public final RelativeLayout r3;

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
   * Unlike the other RelativeLayout fields, rl is the root itself and not a child, so rl and
   * getRoot() are the same object for any binding that bind builds.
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
   * Only stores the arguments; nothing is checked here because bind has already rejected every
   * null before calling it.
   */
  private ReportmemberBinding(@NonNull RelativeLayout rootView, @NonNull Button btnbalanceexcel,
      @NonNull Button btndatex, @NonNull Button btndatex2, @NonNull Button btnexcel,
      @NonNull Button btnshow, @NonNull ListView lvList, @NonNull RelativeLayout r2,
      @NonNull RelativeLayout r2a, @NonNull RelativeLayout r2aa, @NonNull RelativeLayout r3,
      @NonNull RelativeLayout r4, @NonNull RelativeLayout r5, @NonNull RelativeLayout r5a,
      @NonNull RelativeLayout r5aa, @NonNull RelativeLayout r6, @NonNull RelativeLayout r7,
      @NonNull RelativeLayout rl, @NonNull Spinner spgroup, @NonNull Spinner spid,
      @NonNull TextView txtdate, @NonNull TextView txtdate2, @NonNull TextView txtgroup,
      @NonNull TextView txtinfo, @NonNull TextView txtmaingroup, @NonNull TextView txttotal,
      @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnbalanceexcel = btnbalanceexcel;
    this.btndatex = btndatex;
    this.btndatex2 = btndatex2;
    this.btnexcel = btnexcel;
    this.btnshow = btnshow;
    this.lvList = lvList;
    this.r2 = r2;
    this.r2a = r2a;
    this.r2aa = r2aa;
    this.r3 = r3;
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

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportmemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ReportmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent, while parent, when given, still supplies the layout params the root is
    // created with.
    View root = inflater.inflate(R.layout.reportmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so if a view is missing, the exception is
    // thrown after the root is already in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids, not only one built by inflate; a root that
   * is not a RelativeLayout throws ClassCastException at the casts below.
   */
  @NonNull
  public static ReportmemberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id still holding the failed lookup, which skips the return
    // and reaches the throw. For example, if btndatex and txtinfo were both absent, the block
    // exits at btndatex and only that ID is reported.
    missingId: {
      id = R.id.btnbalanceexcel;
      // findChildViewById searches the views below rootView and never matches rootView itself,
      // which is why rl is obtained by a cast further down.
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

      id = R.id.lvList;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.r2;
      RelativeLayout r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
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

      id = R.id.r3;
      RelativeLayout r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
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

      // rl is bound to the root instead of being searched for, so it cannot be missing and needs
      // no null check.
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

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order; swapping two of the same type would bind the wrong views without any
      // error.
      return new ReportmemberBinding((RelativeLayout) rootView, btnbalanceexcel, btndatex,
          btndatex2, btnexcel, btnshow, lvList, r2, r2a, r2aa, r3, r4, r5, r5a, r5aa, r6, r7, rl,
          spgroup, spid, txtdate, txtdate2, txtgroup, txtinfo, txtmaingroup, txttotal, txtwelcome);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/btndatex, so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
