/*
 * Binds the tenentdetail layout, whose root is a ScrollView, to twenty-nine typed child views: one
 * Button, eleven RelativeLayouts and seventeen TextViews. The inflate overloads turn the layout
 * into a view tree and pass its root to bind. bind looks up every child by resource ID in the same
 * order the fields are declared. Only when all twenty-nine are found does bind call the private
 * constructor, so every field of a built instance is non-null. Otherwise the first absent ID is
 * reported in a NullPointerException and nothing is built.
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

public final class TenentdetailBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The only Button in the binding. Like every public field, it holds the descendant whose
   * resource ID has the same name.
   */
  @NonNull
  public final Button btncontact;

  /**
   * rl1 through rlmain are the eleven RelativeLayouts, found by bind right after btncontact and in
   * this declaration order.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl2a;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl3b;

  @NonNull
  public final RelativeLayout rl3c;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl6a;

  @NonNull
  public final RelativeLayout rl6aa;

  @NonNull
  public final RelativeLayout rlmain;

  /**
   * txt through txtwelcome are the seventeen TextViews. txtse and txtwelcome share ID names with
   * fields of the societycreate binding, but each binding searches for them only inside its own
   * root.
   */
  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txta;

  @NonNull
  public final TextView txtb;

  @NonNull
  public final TextView txtbb;

  @NonNull
  public final TextView txtby;

  @NonNull
  public final TextView txtc;

  @NonNull
  public final TextView txtch;

  @NonNull
  public final TextView txtd;

  @NonNull
  public final TextView txtg;

  @NonNull
  public final TextView txtgroup;

  @NonNull
  public final TextView txth;

  @NonNull
  public final TextView txtr;

  @NonNull
  public final TextView txtse;

  @NonNull
  public final TextView txtvv;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Private so the only path to an instance is bind, after all twenty-nine child references have
   * been checked for null. The argument order matches the field order.
   */
  private TenentdetailBinding(@NonNull ScrollView rootView, @NonNull Button btncontact,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl2a,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl3b, @NonNull RelativeLayout rl3c,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl6, @NonNull RelativeLayout rl6a,
      @NonNull RelativeLayout rl6aa, @NonNull RelativeLayout rlmain, @NonNull TextView txt,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txta, @NonNull TextView txtb,
      @NonNull TextView txtbb, @NonNull TextView txtby, @NonNull TextView txtc,
      @NonNull TextView txtch, @NonNull TextView txtd, @NonNull TextView txtg,
      @NonNull TextView txtgroup, @NonNull TextView txth, @NonNull TextView txtr,
      @NonNull TextView txtse, @NonNull TextView txtvv, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btncontact = btncontact;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl2a = rl2a;
    this.rl3 = rl3;
    this.rl3b = rl3b;
    this.rl3c = rl3c;
    this.rl4 = rl4;
    this.rl6 = rl6;
    this.rl6a = rl6a;
    this.rl6aa = rl6aa;
    this.rlmain = rlmain;
    this.txt = txt;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txta = txta;
    this.txtb = txtb;
    this.txtbb = txtbb;
    this.txtby = txtby;
    this.txtc = txtc;
    this.txtch = txtch;
    this.txtd = txtd;
    this.txtg = txtg;
    this.txtgroup = txtgroup;
    this.txth = txth;
    this.txtr = txtr;
    this.txtse = txtse;
    this.txtvv = txtvv;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Returns the root as ScrollView, narrowing the View return type declared by the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static TenentdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with false as its last argument lets the root's layout parameters
   * come from parent without attaching it. addView then attaches it when asked, and the root, not
   * parent, is what bind receives. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static TenentdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tenentdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenentdetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Because it is reassigned just before each lookup, after a
    // break it names the first missing view.
    int id;
    // The labeled block gives one exit point for all twenty-nine checks. A break skips the
    // constructor call and lands on the exception code after the block.
    missingId: {
      id = R.id.btncontact;
      Button btncontact = ViewBindings.findChildViewById(rootView, id);
      if (btncontact == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl2a;
      RelativeLayout rl2a = ViewBindings.findChildViewById(rootView, id);
      if (rl2a == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl3b;
      RelativeLayout rl3b = ViewBindings.findChildViewById(rootView, id);
      if (rl3b == null) {
        break missingId;
      }

      id = R.id.rl3c;
      RelativeLayout rl3c = ViewBindings.findChildViewById(rootView, id);
      if (rl3c == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rl6a;
      RelativeLayout rl6a = ViewBindings.findChildViewById(rootView, id);
      if (rl6a == null) {
        break missingId;
      }

      id = R.id.rl6aa;
      RelativeLayout rl6aa = ViewBindings.findChildViewById(rootView, id);
      if (rl6aa == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      // TextView lookups begin only once btncontact and all eleven RelativeLayouts are found, so a
      // layout missing both rl3 and txt reports rl3.
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txta;
      TextView txta = ViewBindings.findChildViewById(rootView, id);
      if (txta == null) {
        break missingId;
      }

      id = R.id.txtb;
      TextView txtb = ViewBindings.findChildViewById(rootView, id);
      if (txtb == null) {
        break missingId;
      }

      id = R.id.txtbb;
      TextView txtbb = ViewBindings.findChildViewById(rootView, id);
      if (txtbb == null) {
        break missingId;
      }

      id = R.id.txtby;
      TextView txtby = ViewBindings.findChildViewById(rootView, id);
      if (txtby == null) {
        break missingId;
      }

      id = R.id.txtc;
      TextView txtc = ViewBindings.findChildViewById(rootView, id);
      if (txtc == null) {
        break missingId;
      }

      id = R.id.txtch;
      TextView txtch = ViewBindings.findChildViewById(rootView, id);
      if (txtch == null) {
        break missingId;
      }

      id = R.id.txtd;
      TextView txtd = ViewBindings.findChildViewById(rootView, id);
      if (txtd == null) {
        break missingId;
      }

      id = R.id.txtg;
      TextView txtg = ViewBindings.findChildViewById(rootView, id);
      if (txtg == null) {
        break missingId;
      }

      id = R.id.txtgroup;
      TextView txtgroup = ViewBindings.findChildViewById(rootView, id);
      if (txtgroup == null) {
        break missingId;
      }

      id = R.id.txth;
      TextView txth = ViewBindings.findChildViewById(rootView, id);
      if (txth == null) {
        break missingId;
      }

      id = R.id.txtr;
      TextView txtr = ViewBindings.findChildViewById(rootView, id);
      if (txtr == null) {
        break missingId;
      }

      id = R.id.txtse;
      TextView txtse = ViewBindings.findChildViewById(rootView, id);
      if (txtse == null) {
        break missingId;
      }

      id = R.id.txtvv;
      TextView txtvv = ViewBindings.findChildViewById(rootView, id);
      if (txtvv == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // The ScrollView cast happens after every lookup succeeds, so a root of another type passes
      // all ID checks and then fails with ClassCastException.
      return new TenentdetailBinding((ScrollView) rootView, btncontact, rl1, rl2, rl2a, rl3, rl3b,
          rl3c, rl4, rl6, rl6a, rl6aa, rlmain, txt, txt2, txt3, txta, txtb, txtbb, txtby, txtc,
          txtch, txtd, txtg, txtgroup, txth, txtr, txtse, txtvv, txtwelcome);
    }
    // Reached only through a break. getResourceName gives the ID's full package:type/entry name,
    // and the exception message is that name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
