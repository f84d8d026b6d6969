/*
 * Binds the views of the layout empdetail, whose root is a ScrollView, to typed fields: one
 * Button, nine RelativeLayouts and seventeen TextViews. inflate builds the tree and passes its
 * root to bind, which can also be called on a view already inflated from that layout. bind checks
 * each id in turn and constructs the object only when all 27 are found; otherwise it throws,
 * naming the first missing id.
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
 * All fields are final and set once by the private constructor, so an instance stays tied to the
 * views that existed when bind ran.
 */
public final class EmpdetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; the cast that guarantees this type is done at the end of
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field has the name of the id it was found under; for example, btncontact comes
   * from R.id.btncontact.
   */
  @NonNull
  public final Button btncontact;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl2a;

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

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt1d;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txta;

  @NonNull
  public final TextView txtb;

  @NonNull
  public final TextView txtby;

  @NonNull
  public final TextView txtc;

  @NonNull
  public final TextView txtch;

  @NonNull
  public final TextView txtd;

  @NonNull
  public final TextView txte;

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
  public final TextView txtwelcome;

  /**
   * Only bind calls this, after confirming that each of the 27 child views is non-null.
   */
  private EmpdetailBinding(@NonNull ScrollView rootView, @NonNull Button btncontact,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl2a,
      @NonNull RelativeLayout rl3c, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl6,
      @NonNull RelativeLayout rl6a, @NonNull RelativeLayout rl6aa, @NonNull RelativeLayout rlmain,
      @NonNull TextView txt, @NonNull TextView txt1d, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txta, @NonNull TextView txtb,
      @NonNull TextView txtby, @NonNull TextView txtc, @NonNull TextView txtch,
      @NonNull TextView txtd, @NonNull TextView txte, @NonNull TextView txtg,
      @NonNull TextView txtgroup, @NonNull TextView txth, @NonNull TextView txtr,
      @NonNull TextView txtse, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btncontact = btncontact;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl2a = rl2a;
    this.rl3c = rl3c;
    this.rl4 = rl4;
    this.rl6 = rl6;
    this.rl6a = rl6a;
    this.rl6aa = rl6aa;
    this.rlmain = rlmain;
    this.txt = txt;
    this.txt1d = txt1d;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txta = txta;
    this.txtb = txtb;
    this.txtby = txtby;
    this.txtc = txtc;
    this.txtch = txtch;
    this.txtd = txtd;
    this.txte = txte;
    this.txtg = txtg;
    this.txtgroup = txtgroup;
    this.txth = txth;
    this.txtr = txtr;
    this.txtse = txtse;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back unattached and there is no parent to
    // resolve its layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the ScrollView root instead of
    // parent; parent only supplies the layout parameters.
    View root = inflater.inflate(R.layout.empdetail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it before
    // bind checks any id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpdetailBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the id of a failed lookup is still known after the break.
    int id;
    missingId: {
      // Setting id ahead of each lookup means a break leaves it on the view that was absent: with
      // btncontact missing, id stays R.id.btncontact and no other lookup runs.
      id = R.id.btncontact;
      // Returns null if no view under rootView has this id; because the result is assigned to
      // Button, a view of another type under this id fails with ClassCastException.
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

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt1d;
      TextView txt1d = ViewBindings.findChildViewById(rootView, id);
      if (txt1d == null) {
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

      id = R.id.txte;
      TextView txte = ViewBindings.findChildViewById(rootView, id);
      if (txte == null) {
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

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all 27 lookups pass, so a root of another type
      // shows up as a ClassCastException rather than as the missing-id message.
      return new EmpdetailBinding((ScrollView) rootView, btncontact, rl1, rl2, rl2a, rl3c, rl4, rl6,
          rl6a, rl6aa, rlmain, txt, txt1d, txt2, txt3, txta, txtb, txtby, txtc, txtch, txtd, txte,
          txtg, txtgroup, txth, txtr, txtse, txtwelcome);
    }
    // Only a break reaches here; the resource name, for example one ending in id/txtwelcome, makes
    // the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures no EmpdetailBinding is ever created with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
