/*
 * Holds typed references to the views of the copyimportpage layout, whose root is a ScrollView, so
 * callers reach its buttons, spinners, layouts and text views without looking each one up. Callers
 * get an instance from inflate, which builds the layout and then hands its root to bind, or by
 * calling bind directly on a view tree that is already built. bind resolves every required id in a
 * fixed order and stops at the first one it cannot find, so an existing binding always has every
 * field set. The fields are final and set once in the private constructor, and the binding keeps
 * no other state.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

/**
 * Implements ViewBinding so code written against that interface can take this object and reach the
 * layout root through getRoot.
 */
public final class CopyimportpageBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is private and reached only through getRoot, and bind
   * casts the view it was given to ScrollView before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The Button fields from here through btntrexcel are filled in bind from ids of the same names.
   * None can be null once an instance exists, because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final Button btnbillexcel;

  @NonNull
  public final Button btnbillshare;

  @NonNull
  public final Button btnconvertoexcelmember;

  @NonNull
  public final Button btngetcustomerbill;

  @NonNull
  public final Button btngr;

  @NonNull
  public final Button btnimportx;

  @NonNull
  public final Button btnitem;

  @NonNull
  public final Button btnitemexcel;

  @NonNull
  public final Button btnitemgroup;

  @NonNull
  public final Button btnitemgroupshare;

  /**
   * Its id is R.id.btnitemshaeere, spelled exactly as here, and it is separate from btnitemshare
   * below. Renaming that id in the layout without changing the lookup in bind makes bind throw.
   */
  @NonNull
  public final Button btnitemshaeere;

  @NonNull
  public final Button btnitemshare;

  @NonNull
  public final Button btnrestorebilldata;

  @NonNull
  public final Button btnsharegr;

  @NonNull
  public final Button btnsharemember;

  @NonNull
  public final Button btnsharetransaction;

  @NonNull
  public final Button btntr;

  @NonNull
  public final Button btntrexcel;

  /**
   * The RelativeLayout fields from here through rlmain come from ids of the same names. If a view
   * with one of these ids exists but is of another class, the assignment in bind throws
   * ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final RelativeLayout rl1;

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
  public final RelativeLayout rlmain;

  /**
   * The Spinner fields through sptr are looked up after all buttons and layouts, so a missing
   * spinner is reported only when every earlier view was found.
   */
  @NonNull
  public final Spinner spbill;

  @NonNull
  public final Spinner spcusbill;

  @NonNull
  public final Spinner spgr;

  @NonNull
  public final Spinner spgroup;

  @NonNull
  public final Spinner spitem;

  @NonNull
  public final Spinner spitemgroup;

  @NonNull
  public final Spinner sptr;

  /**
   * The TextView fields through txtcost are the last group bind checks, and txtcost is the final
   * lookup before the constructor runs.
   */
  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt111;

  @NonNull
  public final TextView txt11111;

  @NonNull
  public final TextView txtbillmob;

  @NonNull
  public final TextView txtbillwwmob;

  @NonNull
  public final TextView txtcost;

  /**
   * Private, so an instance comes only from bind, which passes only views it has already checked
   * for null. The constructor does no checks of its own and just stores each argument.
   */
  private CopyimportpageBinding(@NonNull ScrollView rootView, @NonNull Button btnbillexcel,
      @NonNull Button btnbillshare, @NonNull Button btnconvertoexcelmember,
      @NonNull Button btngetcustomerbill, @NonNull Button btngr, @NonNull Button btnimportx,
      @NonNull Button btnitem, @NonNull Button btnitemexcel, @NonNull Button btnitemgroup,
      @NonNull Button btnitemgroupshare, @NonNull Button btnitemshaeere,
      @NonNull Button btnitemshare, @NonNull Button btnrestorebilldata, @NonNull Button btnsharegr,
      @NonNull Button btnsharemember, @NonNull Button btnsharetransaction, @NonNull Button btntr,
      @NonNull Button btntrexcel, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5,
      @NonNull RelativeLayout rl6, @NonNull RelativeLayout rl7, @NonNull RelativeLayout rlmain,
      @NonNull Spinner spbill, @NonNull Spinner spcusbill, @NonNull Spinner spgr,
      @NonNull Spinner spgroup, @NonNull Spinner spitem, @NonNull Spinner spitemgroup,
      @NonNull Spinner sptr, @NonNull TextView txt1, @NonNull TextView txt11,
      @NonNull TextView txt111, @NonNull TextView txt11111, @NonNull TextView txtbillmob,
      @NonNull TextView txtbillwwmob, @NonNull TextView txtcost) {
    this.rootView = rootView;
    this.btnbillexcel = btnbillexcel;
    this.btnbillshare = btnbillshare;
    this.btnconvertoexcelmember = btnconvertoexcelmember;
    this.btngetcustomerbill = btngetcustomerbill;
    this.btngr = btngr;
    this.btnimportx = btnimportx;
    this.btnitem = btnitem;
    this.btnitemexcel = btnitemexcel;
    this.btnitemgroup = btnitemgroup;
    this.btnitemgroupshare = btnitemgroupshare;
    this.btnitemshaeere = btnitemshaeere;
    this.btnitemshare = btnitemshare;
    this.btnrestorebilldata = btnrestorebilldata;
    this.btnsharegr = btnsharegr;
    this.btnsharemember = btnsharemember;
    this.btnsharetransaction = btnsharetransaction;
    this.btntr = btntr;
    this.btntrexcel = btntrexcel;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rlmain = rlmain;
    this.spbill = spbill;
    this.spcusbill = spcusbill;
    this.spgr = spgr;
    this.spgroup = spgroup;
    this.spitem = spitem;
    this.spitemgroup = spitemgroup;
    this.sptr = sptr;
    this.txt1 = txt1;
    this.txt11 = txt11;
    this.txt111 = txt111;
    this.txt11111 = txt11111;
    this.txtbillmob = txtbillmob;
    this.txtbillwwmob = txtbillwwmob;
    this.txtcost = txtcost;
  }

  /**
   * Returns the same ScrollView on every call; it is the top of the tree that holds the view
   * behind every public field.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching. The root gets no layout params from a
   * parent, and the caller must add it to a view tree itself.
   */
  @NonNull
  public static CopyimportpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the copyimportpage layout and binds it. parent may be null only when attachToParent is
   * false; if attachToParent is true and parent is null, the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static CopyimportpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and bind needs that root to find the children. A non-null parent only supplies
    // layout params at this point.
    View root = inflater.inflate(R.layout.copyimportpage, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs, so if bind then throws, the
      // view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already built. rootView must be a ScrollView that holds every
   * id checked below, or this method throws.
   */
  @NonNull
  public static CopyimportpageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the id looked up last.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at any break it holds exactly the id that came
      // back null. Lookups run in field order, and the first miss ends the search, so later
      // missing ids go unreported.
      id = R.id.btnbillexcel;
      Button btnbillexcel = ViewBindings.findChildViewById(rootView, id);
      if (btnbillexcel == null) {
        break missingId;
      }

      id = R.id.btnbillshare;
      Button btnbillshare = ViewBindings.findChildViewById(rootView, id);
      if (btnbillshare == null) {
        break missingId;
      }

      id = R.id.btnconvertoexcelmember;
      Button btnconvertoexcelmember = ViewBindings.findChildViewById(rootView, id);
      if (btnconvertoexcelmember == null) {
        break missingId;
      }

      id = R.id.btngetcustomerbill;
      Button btngetcustomerbill = ViewBindings.findChildViewById(rootView, id);
      if (btngetcustomerbill == null) {
        break missingId;
      }

      // Example: in a layout without btngr, the four checks above pass, id is set to R.id.btngr,
      // the lookup returns null and the block breaks. The message then names btngr even if
      // btnimportx is also absent.
      id = R.id.btngr;
      Button btngr = ViewBindings.findChildViewById(rootView, id);
      if (btngr == null) {
        break missingId;
      }

      id = R.id.btnimportx;
      Button btnimportx = ViewBindings.findChildViewById(rootView, id);
      if (btnimportx == null) {
        break missingId;
      }

      id = R.id.btnitem;
      Button btnitem = ViewBindings.findChildViewById(rootView, id);
      if (btnitem == null) {
        break missingId;
      }

      id = R.id.btnitemexcel;
      Button btnitemexcel = ViewBindings.findChildViewById(rootView, id);
      if (btnitemexcel == null) {
        break missingId;
      }

      id = R.id.btnitemgroup;
      Button btnitemgroup = ViewBindings.findChildViewById(rootView, id);
      if (btnitemgroup == null) {
        break missingId;
      }

      id = R.id.btnitemgroupshare;
      Button btnitemgroupshare = ViewBindings.findChildViewById(rootView, id);
      if (btnitemgroupshare == null) {
        break missingId;
      }

      id = R.id.btnitemshaeere;
      Button btnitemshaeere = ViewBindings.findChildViewById(rootView, id);
      if (btnitemshaeere == null) {
        break missingId;
      }

      id = R.id.btnitemshare;
      Button btnitemshare = ViewBindings.findChildViewById(rootView, id);
      if (btnitemshare == null) {
        break missingId;
      }

      id = R.id.btnrestorebilldata;
      Button btnrestorebilldata = ViewBindings.findChildViewById(rootView, id);
      if (btnrestorebilldata == null) {
        break missingId;
      }

      id = R.id.btnsharegr;
      Button btnsharegr = ViewBindings.findChildViewById(rootView, id);
      if (btnsharegr == null) {
        break missingId;
      }

      id = R.id.btnsharemember;
      Button btnsharemember = ViewBindings.findChildViewById(rootView, id);
      if (btnsharemember == null) {
        break missingId;
      }

      id = R.id.btnsharetransaction;
      Button btnsharetransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnsharetransaction == null) {
        break missingId;
      }

      id = R.id.btntr;
      Button btntr = ViewBindings.findChildViewById(rootView, id);
      if (btntr == null) {
        break missingId;
      }

      id = R.id.btntrexcel;
      Button btntrexcel = ViewBindings.findChildViewById(rootView, id);
      if (btntrexcel == null) {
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

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.spbill;
      Spinner spbill = ViewBindings.findChildViewById(rootView, id);
      if (spbill == null) {
        break missingId;
      }

      id = R.id.spcusbill;
      Spinner spcusbill = ViewBindings.findChildViewById(rootView, id);
      if (spcusbill == null) {
        break missingId;
      }

      id = R.id.spgr;
      Spinner spgr = ViewBindings.findChildViewById(rootView, id);
      if (spgr == null) {
        break missingId;
      }

      id = R.id.spgroup;
      Spinner spgroup = ViewBindings.findChildViewById(rootView, id);
      if (spgroup == null) {
        break missingId;
      }

      id = R.id.spitem;
      Spinner spitem = ViewBindings.findChildViewById(rootView, id);
      if (spitem == null) {
        break missingId;
      }

      id = R.id.spitemgroup;
      Spinner spitemgroup = ViewBindings.findChildViewById(rootView, id);
      if (spitemgroup == null) {
        break missingId;
      }

      id = R.id.sptr;
      Spinner sptr = ViewBindings.findChildViewById(rootView, id);
      if (sptr == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt111;
      TextView txt111 = ViewBindings.findChildViewById(rootView, id);
      if (txt111 == null) {
        break missingId;
      }

      id = R.id.txt11111;
      TextView txt11111 = ViewBindings.findChildViewById(rootView, id);
      if (txt11111 == null) {
        break missingId;
      }

      id = R.id.txtbillmob;
      TextView txtbillmob = ViewBindings.findChildViewById(rootView, id);
      if (txtbillmob == null) {
        break missingId;
      }

      id = R.id.txtbillwwmob;
      TextView txtbillwwmob = ViewBindings.findChildViewById(rootView, id);
      if (txtbillwwmob == null) {
        break missingId;
      }

      id = R.id.txtcost;
      TextView txtcost = ViewBindings.findChildViewById(rootView, id);
      if (txtcost == null) {
        break missingId;
      }

      // Reached only when all 40 lookups returned non-null. The cast to ScrollView comes last, so
      // a root of another class throws ClassCastException only after every child was found.
      return new CopyimportpageBinding((ScrollView) rootView, btnbillexcel, btnbillshare,
          btnconvertoexcelmember, btngetcustomerbill, btngr, btnimportx, btnitem, btnitemexcel,
          btnitemgroup, btnitemgroupshare, btnitemshaeere, btnitemshare, btnrestorebilldata,
          btnsharegr, btnsharemember, btnsharetransaction, btntr, btntrexcel, rl1, rl2, rl3, rl4,
          rl5, rl6, rl7, rlmain, spbill, spcusbill, spgr, spgroup, spitem, spitemgroup, sptr, txt1,
          txt11, txt111, txt11111, txtbillmob, txtbillwwmob, txtcost);
    }
    // getResourceName turns the numeric id into its full resource name in the package:type/entry
    // form. The message therefore names the view, for example with a name ending in id/btngr,
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding; nothing in this method catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
