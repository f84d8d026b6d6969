/*
 * Wraps an inflated cash query layout in one object holding typed references to its buttons, text
 * views, a list view and several nested relative layouts. The static inflate methods build the
 * hierarchy from R.layout.d_query_cash and pass the root to bind. bind resolves every child by id
 * once and hands them to the private constructor. Afterwards callers use the public final fields
 * and getRoot without further lookups. Any missing required id makes bind throw, so a half-built
 * binding is never returned.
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

public final class DQueryCashBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; bind passes the same cast root for both this and rl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout CHKFixed;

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
  public final RelativeLayout chkmain;

  @NonNull
  public final ListView lvList;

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
   * Not looked up by id: it is the root view itself, identical to what getRoot returns.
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
   * Called only from bind once every lookup has succeeded, so no field is ever null.
   */
  private DQueryCashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout CHKFixed,
      @NonNull Button btndatex, @NonNull Button btndatex2, @NonNull Button btnexcel,
      @NonNull Button btnexcelall, @NonNull Button btnshow, @NonNull RelativeLayout chkmain,
      @NonNull ListView lvList, @NonNull RelativeLayout r4, @NonNull RelativeLayout r5,
      @NonNull RelativeLayout r5a, @NonNull RelativeLayout r5acc, @NonNull RelativeLayout r5ax,
      @NonNull RelativeLayout r6, @NonNull RelativeLayout r7, @NonNull RelativeLayout rl,
      @NonNull TextView txtdate, @NonNull TextView txtdate2, @NonNull TextView txtinfo,
      @NonNull TextView txttotal, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.CHKFixed = CHKFixed;
    this.btndatex = btndatex;
    this.btndatex2 = btndatex2;
    this.btnexcel = btnexcel;
    this.btnexcelall = btnexcelall;
    this.btnshow = btnshow;
    this.chkmain = chkmain;
    this.lvList = lvList;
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
   * Neither gives the layout a parent nor attaches it, leaving the caller to add getRoot to a
   * hierarchy.
   */
  @NonNull
  public static DQueryCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with parent.addView.
   */
  @NonNull
  public static DQueryCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root instead of parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.d_query_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 20 required ids in a fixed order and stops at the first that is absent. The root
   * is cast to RelativeLayout without a check, so a root of another type raises a
   * ClassCastException. For example, if btnshow and txtinfo are both missing, id holds
   * R.id.btnshow at the break, and only that id appears in the error.
   */
  @NonNull
  public static DQueryCashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Only the final return leaves this block normally, so falling past it always means a lookup
    // returned null.
    missingId: {
      id = R.id.CHKFixed;
      RelativeLayout CHKFixed = ViewBindings.findChildViewById(rootView, id);
      if (CHKFixed == null) {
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

      // Uses the root by cast rather than a lookup, so it needs no null check.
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

      // Reached only when every lookup succeeded; arguments must stay in the constructor's
      // parameter order.
      return new DQueryCashBinding((RelativeLayout) rootView, CHKFixed, btndatex, btndatex2,
          btnexcel, btnexcelall, btnshow, chkmain, lvList, r4, r5, r5a, r5acc, r5ax, r6, r7, rl,
          txtdate, txtdate2, txtinfo, txttotal, txtwelcome);
    }
    // Converts the numeric id into its full resource name so the message identifies the missing
    // view. Throwing here keeps bind's NonNull return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
