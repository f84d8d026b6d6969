/*
 * Wraps an inflated bill query layout in one object holding typed references to its buttons, text
 * views, two spinners, a list view and several nested relative layouts. The static inflate methods
 * build the hierarchy from R.layout.d_query_bill and hand its root to bind. bind looks up every
 * child by id once and passes them all to the private constructor. Callers then reach the views
 * through the public final fields and the root through getRoot, so no lookup happens after
 * binding. A layout lacking any required id makes bind throw instead of returning a partly filled
 * object.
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

public final class DQueryBillBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; bind passes the same cast root for this and for rl, so both
   * fields hold one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout CHKFixed;

  @NonNull
  public final Button btnbillexcel;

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
   * Never looked up by id: bind fills it with the root view itself, so it is always identical to
   * what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final Spinner spserial;

  @NonNull
  public final Spinner spserialto;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtdate2;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final TextView txtnote;

  @NonNull
  public final TextView txttotal;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * once an instance exists.
   */
  private DQueryBillBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout CHKFixed,
      @NonNull Button btnbillexcel, @NonNull Button btndatex, @NonNull Button btndatex2,
      @NonNull Button btnexcel, @NonNull Button btnexcelall, @NonNull Button btnshow,
      @NonNull RelativeLayout chkmain, @NonNull ListView lvList, @NonNull RelativeLayout r4,
      @NonNull RelativeLayout r5, @NonNull RelativeLayout r5a, @NonNull RelativeLayout r5acc,
      @NonNull RelativeLayout r5ax, @NonNull RelativeLayout r6, @NonNull RelativeLayout r7,
      @NonNull RelativeLayout rl, @NonNull Spinner spserial, @NonNull Spinner spserialto,
      @NonNull TextView textView2, @NonNull TextView txtdate, @NonNull TextView txtdate2,
      @NonNull TextView txtinfo, @NonNull TextView txtnote, @NonNull TextView txttotal,
      @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.CHKFixed = CHKFixed;
    this.btnbillexcel = btnbillexcel;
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
    this.spserial = spserial;
    this.spserialto = spserialto;
    this.textView2 = textView2;
    this.txtdate = txtdate;
    this.txtdate2 = txtdate2;
    this.txtinfo = txtinfo;
    this.txtnote = txtnote;
    this.txttotal = txttotal;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must place getRoot into a view hierarchy
   * itself.
   */
  @NonNull
  public static DQueryBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because with attaching it would return parent
   * rather than the layout root, and bind needs the root. Attaching is then done by hand with
   * addView, so attachToParent set to true requires a non-null parent or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DQueryBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_query_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 25 required ids in a fixed order and stops at the first absent one. The root is
   * cast to RelativeLayout without a check, so a root of any other type raises a
   * ClassCastException. For example, if both txtdate and txtnote are missing, id still holds
   * R.id.txtdate when the block is left, so only txtdate is named in the error.
   */
  @NonNull
  public static DQueryBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The only normal exit from this block is the return at its end, so reaching the code after it
    // always means some lookup came back null.
    missingId: {
      id = R.id.CHKFixed;
      RelativeLayout CHKFixed = ViewBindings.findChildViewById(rootView, id);
      if (CHKFixed == null) {
        break missingId;
      }

      id = R.id.btnbillexcel;
      Button btnbillexcel = ViewBindings.findChildViewById(rootView, id);
      if (btnbillexcel == null) {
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

      // Taken from the root by cast rather than by lookup, so it needs no null check; the cast
      // runs only if all earlier lookups succeeded.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.spserial;
      Spinner spserial = ViewBindings.findChildViewById(rootView, id);
      if (spserial == null) {
        break missingId;
      }

      id = R.id.spserialto;
      Spinner spserialto = ViewBindings.findChildViewById(rootView, id);
      if (spserialto == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtnote;
      TextView txtnote = ViewBindings.findChildViewById(rootView, id);
      if (txtnote == null) {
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

      // Reached only when all 25 lookups returned views; the constructor argument order must match
      // the field order it assigns.
      return new DQueryBillBinding((RelativeLayout) rootView, CHKFixed, btnbillexcel, btndatex,
          btndatex2, btnexcel, btnexcelall, btnshow, chkmain, lvList, r4, r5, r5a, r5acc, r5ax, r6,
          r7, rl, spserial, spserialto, textView2, txtdate, txtdate2, txtinfo, txtnote, txttotal,
          txtwelcome);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message says which view the layout lacks. Throwing here keeps the NonNull promise on bind's
    // return value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
