/*
 * Binds the views of the layout e_restore_from_phone_memory, whose root is a RelativeLayout, to
 * typed fields so callers can reach each spinner, button, list, edit box and text view without
 * looking them up. Either inflate overload builds the view tree and passes its root to bind, and
 * bind can also be called directly on a view already inflated from that layout. bind looks up
 * every id in a fixed order and builds the object only if all of them are present. Otherwise it
 * throws, naming the first id it could not find. After construction the object only hands out the
 * references it holds.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Every field is final and set once by the private constructor, so an instance keeps the views
 * found when bind ran; if the layout is inflated again, a fresh binding has to come from bind.
 */
public final class ERestoreFromPhoneMemoryBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the type to RelativeLayout; bind
   * casts the root to that type before it gets here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is named after the view id bind looks it up by, so CalculateLateFeeYESNo
   * holds the Spinner found under R.id.CalculateLateFeeYESNo.
   */
  @NonNull
  public final Spinner CalculateLateFeeYESNo;

  @NonNull
  public final Spinner Taxable;

  @NonNull
  public final Button btndelete;

  @NonNull
  public final Button btnsavedata;

  @NonNull
  public final Spinner cmbtype;

  @NonNull
  public final ListView lst;

  /**
   * The RelativeLayout fields are ordered by name compared as text, which puts rl10 through rl14
   * ahead of rl2; the constructor parameters and the lookups in bind follow the same order.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl10;

  @NonNull
  public final RelativeLayout rl11;

  @NonNull
  public final RelativeLayout rl12;

  @NonNull
  public final RelativeLayout rl13;

  @NonNull
  public final RelativeLayout rl14;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rl8;

  @NonNull
  public final RelativeLayout rl9;

  @NonNull
  public final Spinner spsn;

  @NonNull
  public final EditText txtChargeValuePercentage;

  @NonNull
  public final EditText txtRemark;

  @NonNull
  public final EditText txtcharges;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final TextView txtse1;

  @NonNull
  public final TextView txtse3;

  @NonNull
  public final TextView txtse4;

  @NonNull
  public final TextView txtse5;

  @NonNull
  public final TextView txtse6;

  @NonNull
  public final TextView txtse7;

  @NonNull
  public final TextView txtsevv;

  @NonNull
  public final TextView txtsevvvv;

  @NonNull
  public final EditText txttax;

  @NonNull
  public final EditText txtvalue;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check there; the values are stored with no further checks.
   */
  private ERestoreFromPhoneMemoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner CalculateLateFeeYESNo, @NonNull Spinner Taxable, @NonNull Button btndelete,
      @NonNull Button btnsavedata, @NonNull Spinner cmbtype, @NonNull ListView lst,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl10, @NonNull RelativeLayout rl11,
      @NonNull RelativeLayout rl12, @NonNull RelativeLayout rl13, @NonNull RelativeLayout rl14,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4,
      @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6, @NonNull RelativeLayout rl7,
      @NonNull RelativeLayout rl8, @NonNull RelativeLayout rl9, @NonNull Spinner spsn,
      @NonNull EditText txtChargeValuePercentage, @NonNull EditText txtRemark,
      @NonNull EditText txtcharges, @NonNull TextView txtinfo, @NonNull TextView txtse1,
      @NonNull TextView txtse3, @NonNull TextView txtse4, @NonNull TextView txtse5,
      @NonNull TextView txtse6, @NonNull TextView txtse7, @NonNull TextView txtsevv,
      @NonNull TextView txtsevvvv, @NonNull EditText txttax, @NonNull EditText txtvalue,
      @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.CalculateLateFeeYESNo = CalculateLateFeeYESNo;
    this.Taxable = Taxable;
    this.btndelete = btndelete;
    this.btnsavedata = btnsavedata;
    this.cmbtype = cmbtype;
    this.lst = lst;
    this.rl1 = rl1;
    this.rl10 = rl10;
    this.rl11 = rl11;
    this.rl12 = rl12;
    this.rl13 = rl13;
    this.rl14 = rl14;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rl8 = rl8;
    this.rl9 = rl9;
    this.spsn = spsn;
    this.txtChargeValuePercentage = txtChargeValuePercentage;
    this.txtRemark = txtRemark;
    this.txtcharges = txtcharges;
    this.txtinfo = txtinfo;
    this.txtse1 = txtse1;
    this.txtse3 = txtse3;
    this.txtse4 = txtse4;
    this.txtse5 = txtse5;
    this.txtse6 = txtse6;
    this.txtse7 = txtse7;
    this.txtsevv = txtsevv;
    this.txtsevvvv = txtsevvvv;
    this.txttax = txttax;
    this.txtvalue = txtvalue;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, which is the top of the inflated
    // tree and not any parent it was attached to.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and no parent is used to turn
   * its layout attributes into layout parameters.
   */
  @NonNull
  public static ERestoreFromPhoneMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ERestoreFromPhoneMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // stays false so the call returns the inflated root itself rather than the parent, because
    // bind needs that root to search it and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.e_restore_from_phone_memory, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is attached before bind runs, so if bind then throws, the view is already
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ERestoreFromPhoneMemoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and tells the code
    // after the block which lookup failed.
    int id;
    // Each break leaves this block at the first absent view and skips the later lookups and the
    // constructor; the return inside is reached only when all 36 lookups find a view.
    missingId: {
      // id is set before each lookup, not after, so at a break it already holds the id that was
      // missing: if CalculateLateFeeYESNo is found but Taxable is not, the block is left with id
      // equal to R.id.Taxable.
      id = R.id.CalculateLateFeeYESNo;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id; its generic result is assigned straight to Spinner, so a view of another class under
      // this id fails here with ClassCastException.
      Spinner CalculateLateFeeYESNo = ViewBindings.findChildViewById(rootView, id);
      if (CalculateLateFeeYESNo == null) {
        break missingId;
      }

      id = R.id.Taxable;
      Spinner Taxable = ViewBindings.findChildViewById(rootView, id);
      if (Taxable == null) {
        break missingId;
      }

      id = R.id.btndelete;
      Button btndelete = ViewBindings.findChildViewById(rootView, id);
      if (btndelete == null) {
        break missingId;
      }

      id = R.id.btnsavedata;
      Button btnsavedata = ViewBindings.findChildViewById(rootView, id);
      if (btnsavedata == null) {
        break missingId;
      }

      id = R.id.cmbtype;
      Spinner cmbtype = ViewBindings.findChildViewById(rootView, id);
      if (cmbtype == null) {
        break missingId;
      }

      id = R.id.lst;
      ListView lst = ViewBindings.findChildViewById(rootView, id);
      if (lst == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl10;
      RelativeLayout rl10 = ViewBindings.findChildViewById(rootView, id);
      if (rl10 == null) {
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

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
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

      id = R.id.rl7;
      RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
      if (rl7 == null) {
        break missingId;
      }

      id = R.id.rl8;
      RelativeLayout rl8 = ViewBindings.findChildViewById(rootView, id);
      if (rl8 == null) {
        break missingId;
      }

      id = R.id.rl9;
      RelativeLayout rl9 = ViewBindings.findChildViewById(rootView, id);
      if (rl9 == null) {
        break missingId;
      }

      id = R.id.spsn;
      Spinner spsn = ViewBindings.findChildViewById(rootView, id);
      if (spsn == null) {
        break missingId;
      }

      id = R.id.txtChargeValuePercentage;
      EditText txtChargeValuePercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtChargeValuePercentage == null) {
        break missingId;
      }

      id = R.id.txtRemark;
      EditText txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txtcharges;
      EditText txtcharges = ViewBindings.findChildViewById(rootView, id);
      if (txtcharges == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtse1;
      TextView txtse1 = ViewBindings.findChildViewById(rootView, id);
      if (txtse1 == null) {
        break missingId;
      }

      id = R.id.txtse3;
      TextView txtse3 = ViewBindings.findChildViewById(rootView, id);
      if (txtse3 == null) {
        break missingId;
      }

      id = R.id.txtse4;
      TextView txtse4 = ViewBindings.findChildViewById(rootView, id);
      if (txtse4 == null) {
        break missingId;
      }

      id = R.id.txtse5;
      TextView txtse5 = ViewBindings.findChildViewById(rootView, id);
      if (txtse5 == null) {
        break missingId;
      }

      id = R.id.txtse6;
      TextView txtse6 = ViewBindings.findChildViewById(rootView, id);
      if (txtse6 == null) {
        break missingId;
      }

      id = R.id.txtse7;
      TextView txtse7 = ViewBindings.findChildViewById(rootView, id);
      if (txtse7 == null) {
        break missingId;
      }

      id = R.id.txtsevv;
      TextView txtsevv = ViewBindings.findChildViewById(rootView, id);
      if (txtsevv == null) {
        break missingId;
      }

      id = R.id.txtsevvvv;
      TextView txtsevvvv = ViewBindings.findChildViewById(rootView, id);
      if (txtsevvvv == null) {
        break missingId;
      }

      id = R.id.txttax;
      EditText txttax = ViewBindings.findChildViewById(rootView, id);
      if (txttax == null) {
        break missingId;
      }

      id = R.id.txtvalue;
      EditText txtvalue = ViewBindings.findChildViewById(rootView, id);
      if (txtvalue == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // rootView is cast only after every child has been found, so a root that is not a
      // RelativeLayout fails with ClassCastException only once all ids have been located.
      return new ERestoreFromPhoneMemoryBinding((RelativeLayout) rootView, CalculateLateFeeYESNo,
          Taxable, btndelete, btnsavedata, cmbtype, lst, rl1, rl10, rl11, rl12, rl13, rl14, rl2, rl3,
          rl4, rl5, rl6, rl7, rl8, rl9, spsn, txtChargeValuePercentage, txtRemark, txtcharges,
          txtinfo, txtse1, txtse3, txtse4, txtse5, txtse6, txtse7, txtsevv, txtsevvvv, txttax,
          txtvalue, txtwelcome);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the Taxable case gives a name ending in id/Taxable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
