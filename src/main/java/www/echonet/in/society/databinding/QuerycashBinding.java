/*
 * Gives typed, direct access to the views of the querycash layout: five buttons, a list, five text
 * views and nested RelativeLayouts. Both inflate overloads build the tree from R.layout.querycash
 * and pass its root to bind. bind looks up each required child by ID in a fixed order and hands
 * them all to the private constructor. A missing ID throws before any object exists, so every
 * instance has all fields set. The root must be a RelativeLayout, which serves as both rootView
 * and rl.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class QuerycashBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind sets it to the same object as rl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btndatex;

  @NonNull
  public final Button btndatex2;

  @NonNull
  public final Button btnexcel;

  @NonNull
  public final Button btnexcelall;

  @NonNull
  public final Button btnshow;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final RelativeLayout r2;

  @NonNull
  public final RelativeLayout r3;

  @NonNull
  public final RelativeLayout r4;

  @NonNull
  public final RelativeLayout r5;

  @NonNull
  public final RelativeLayout r5a;

  @NonNull
  public final RelativeLayout r5acc;

  @NonNull
  public final RelativeLayout r5ax;

  @NonNull
  public final RelativeLayout r6;

  @NonNull
  public final RelativeLayout r7;

  /**
   * Not a child lookup: bind assigns the root view itself here, so rl and getRoot() return the
   * same view.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtdate2;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final TextView txttotal;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Private, so bind is the only way to build an instance, and that keeps every field non-null;
   * values are stored as given.
   */
  private QuerycashBinding(@NonNull RelativeLayout rootView, @NonNull Button btndatex,
      @NonNull Button btndatex2, @NonNull Button btnexcel, @NonNull Button btnexcelall,
      @NonNull Button btnshow, @NonNull ListView lvList, @NonNull RelativeLayout r2,
      @NonNull RelativeLayout r3, @NonNull RelativeLayout r4, @NonNull RelativeLayout r5,
      @NonNull RelativeLayout r5a, @NonNull RelativeLayout r5acc, @NonNull RelativeLayout r5ax,
      @NonNull RelativeLayout r6, @NonNull RelativeLayout r7, @NonNull RelativeLayout rl,
      @NonNull TextView txtdate, @NonNull TextView txtdate2, @NonNull TextView txtinfo,
      @NonNull TextView txttotal, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btndatex = btndatex;
    this.btndatex2 = btndatex2;
    this.btnexcel = btnexcel;
    this.btnexcelall = btnexcelall;
    this.btnshow = btnshow;
    this.lvList = lvList;
    this.r2 = r2;
    this.r3 = r3;
    this.r4 = r4;
    this.r5 = r5;
    this.r5a = r5a;
    this.r5acc = r5acc;
    this.r5ax = r5ax;
    this.r6 = r6;
    this.r7 = r7;
    this.rl = rl;
    this.txtdate = txtdate;
    this.txtdate2 = txtdate2;
    this.txtinfo = txtinfo;
    this.txttotal = txttotal;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static QuerycashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called and
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static QuerycashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted. The parent is used only to build the root's
    // layout params, and the explicit addView below attaches it. This way the inflater returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.querycash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so on failure id names the missing view. For example, if
   * btndatex and btndatex2 are found but btnexcel is not, the block exits with id ==
   * R.id.btnexcel, and that resource's name goes into the message.
   */
  @NonNull
  public static QuerycashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break jumps past the return inside this block, so the code after it runs only when a
    // view is missing.
    missingId: {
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

      id = R.id.btnexcelall;
      Button btnexcelall = ViewBindings.findChildViewById(rootView, id);
      if (btnexcelall == null) {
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

      id = R.id.r5acc;
      RelativeLayout r5acc = ViewBindings.findChildViewById(rootView, id);
      if (r5acc == null) {
        break missingId;
      }

      id = R.id.r5ax;
      RelativeLayout r5ax = ViewBindings.findChildViewById(rootView, id);
      if (r5ax == null) {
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

      // The root is cast, not searched. A root of another type throws ClassCastException here,
      // before txtdate is checked.
      RelativeLayout rl = (RelativeLayout) rootView;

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

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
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

      return new QuerycashBinding((RelativeLayout) rootView, btndatex, btndatex2, btnexcel,
          btnexcelall, btnshow, lvList, r2, r3, r4, r5, r5a, r5acc, r5ax, r6, r7, rl, txtdate,
          txtdate2, txtinfo, txttotal, txtwelcome);
    }
    // Converts the integer ID into its package:type/entry resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
