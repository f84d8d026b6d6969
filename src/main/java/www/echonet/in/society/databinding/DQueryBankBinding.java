/*
 * Binds the bank query layout to typed fields. Calling inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds twenty child views by id under that root
 * and gives them, with the root, to the private constructor. The root has to be a RelativeLayout.
 * Any id that cannot be found ends bind with a NullPointerException naming the first such id, so a
 * returned binding has every field set.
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

/**
 * The private constructor leaves bind as the single way to obtain an instance, whether it is
 * called directly or through inflate.
 */
public final class DQueryBankBinding implements ViewBinding {
  /**
   * getRoot returns this field; rl refers to the same object.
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
   * The root view itself, which bind casts rather than looks up by id.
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
   * Copies the references without checks, relying on bind to have rejected any missing view first.
   */
  private DQueryBankBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout CHKFixed,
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
   * Inflates with no parent, so the layout params declared on the root are dropped; the
   * three-argument form keeps them by passing a parent.
   */
  @NonNull
  public static DQueryBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DQueryBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root even when a parent is given,
    // while that parent still provides the root's layout params; attaching, if asked for, happens
    // next.
    View root = inflater.inflate(R.layout.d_query_bank, parent, false);
    // This path needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DQueryBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, for the error message.
    int id;
    missingId: {
      // Lookups follow field order; with btnexcelall and r5ax both missing, the four lookups
      // before btnexcelall succeed and the exception names btnexcelall, not r5ax.
      id = R.id.CHKFixed;
      // findChildViewById searches the root's descendants, not the root itself.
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

      // Because the root is not among the views findChildViewById searches, it is cast directly; a
      // root of another type stops bind here with a ClassCastException rather than the
      // missing-view message.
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

      // Reached only after all twenty lookups have found their views.
      return new DQueryBankBinding((RelativeLayout) rootView, CHKFixed, btndatex, btndatex2,
          btnexcel, btnexcelall, btnshow, chkmain, lvList, r4, r5, r5a, r5acc, r5ax, r6, r7, rl,
          txtdate, txtdate2, txtinfo, txttotal, txtwelcome);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
