/*
 * Wraps the views of the expenditureperson layout in one object, so callers reach each widget
 * through a typed final field instead of repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind searches for every required child by id, in the same
 * order as the fields are declared. It either returns a complete binding or throws for the first
 * id it cannot find. An instance only holds references: the ScrollView root returned by getRoot
 * and 49 child views, none of which are reassigned after construction.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

/**
 * Final, and built only through the private constructor, so every instance comes out of bind with
 * all of its views already found; callers never see a partly filled binding. The fields cannot be
 * reassigned, but the widgets they point at stay mutable.
 */
public final class ExpenditurepersonBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed through getRoot, which narrows the View
   * return type of the ViewBinding interface to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, this is set once from the lookup in bind of the id with the
   * same name, and it is non-null for the life of the binding.
   */
  @NonNull
  public final Button btnall;

  @NonNull
  public final Button btncamera;

  @NonNull
  public final Button btndatex;

  @NonNull
  public final Button btndelete;

  @NonNull
  public final Button btndoj;

  @NonNull
  public final Button btndol;

  @NonNull
  public final Button btngetfile;

  @NonNull
  public final Button btnsavedata;

  @NonNull
  public final Button btnupdate;

  /**
   * Found by id like the rest; any rows or cells inside it get no fields of their own, so they
   * must be reached through this view.
   */
  @NonNull
  public final TableLayout firsttablexx;

  @NonNull
  public final ImageView imgint;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl3a;

  @NonNull
  public final RelativeLayout rl3ax;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl5a;

  @NonNull
  public final RelativeLayout rl5b;

  @NonNull
  public final RelativeLayout rl5c;

  @NonNull
  public final RelativeLayout rl5d;

  @NonNull
  public final RelativeLayout rl5e;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final RelativeLayout rlphoto;

  @NonNull
  public final Spinner spacco;

  @NonNull
  public final Spinner spgroupx;

  @NonNull
  public final Spinner spserial;

  @NonNull
  public final Spinner spsoc;

  @NonNull
  public final TextView txtacco;

  @NonNull
  public final EditText txtaddress;

  @NonNull
  public final TextView txtaeecco;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtdoj;

  @NonNull
  public final TextView txtdol;

  @NonNull
  public final EditText txtemail;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final EditText txtname;

  @NonNull
  public final EditText txtnomadd;

  @NonNull
  public final EditText txtnomname;

  @NonNull
  public final EditText txtnomrel;

  @NonNull
  public final EditText txtphone;

  @NonNull
  public final EditText txtremark;

  @NonNull
  public final TextView txtse;

  @NonNull
  public final TextView txtwelcome;

  @NonNull
  public final TextView txtwing;

  /**
   * Private, so bind is the only way to create a binding. It stores references and checks nothing,
   * relying on bind to pass views it has already tested for null. The argument order must match
   * the call in bind exactly, because many parameters share a type and a swap would still compile.
   */
  private ExpenditurepersonBinding(@NonNull ScrollView rootView, @NonNull Button btnall,
      @NonNull Button btncamera, @NonNull Button btndatex, @NonNull Button btndelete,
      @NonNull Button btndoj, @NonNull Button btndol, @NonNull Button btngetfile,
      @NonNull Button btnsavedata, @NonNull Button btnupdate, @NonNull TableLayout firsttablexx,
      @NonNull ImageView imgint, @NonNull ProgressBar progressBar1, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl3a,
      @NonNull RelativeLayout rl3ax, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5,
      @NonNull RelativeLayout rl5a, @NonNull RelativeLayout rl5b, @NonNull RelativeLayout rl5c,
      @NonNull RelativeLayout rl5d, @NonNull RelativeLayout rl5e, @NonNull RelativeLayout rl6,
      @NonNull RelativeLayout rl7, @NonNull RelativeLayout rlmain, @NonNull RelativeLayout rlphoto,
      @NonNull Spinner spacco, @NonNull Spinner spgroupx, @NonNull Spinner spserial,
      @NonNull Spinner spsoc, @NonNull TextView txtacco, @NonNull EditText txtaddress,
      @NonNull TextView txtaeecco, @NonNull TextView txtdate, @NonNull TextView txtdoj,
      @NonNull TextView txtdol, @NonNull EditText txtemail, @NonNull TextView txtinfo,
      @NonNull EditText txtname, @NonNull EditText txtnomadd, @NonNull EditText txtnomname,
      @NonNull EditText txtnomrel, @NonNull EditText txtphone, @NonNull EditText txtremark,
      @NonNull TextView txtse, @NonNull TextView txtwelcome, @NonNull TextView txtwing) {
    this.rootView = rootView;
    this.btnall = btnall;
    this.btncamera = btncamera;
    this.btndatex = btndatex;
    this.btndelete = btndelete;
    this.btndoj = btndoj;
    this.btndol = btndol;
    this.btngetfile = btngetfile;
    this.btnsavedata = btnsavedata;
    this.btnupdate = btnupdate;
    this.firsttablexx = firsttablexx;
    this.imgint = imgint;
    this.progressBar1 = progressBar1;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl3a = rl3a;
    this.rl3ax = rl3ax;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl5a = rl5a;
    this.rl5b = rl5b;
    this.rl5c = rl5c;
    this.rl5d = rl5d;
    this.rl5e = rl5e;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rlmain = rlmain;
    this.rlphoto = rlphoto;
    this.spacco = spacco;
    this.spgroupx = spgroupx;
    this.spserial = spserial;
    this.spsoc = spsoc;
    this.txtacco = txtacco;
    this.txtaddress = txtaddress;
    this.txtaeecco = txtaeecco;
    this.txtdate = txtdate;
    this.txtdoj = txtdoj;
    this.txtdol = txtdol;
    this.txtemail = txtemail;
    this.txtinfo = txtinfo;
    this.txtname = txtname;
    this.txtnomadd = txtnomadd;
    this.txtnomname = txtnomname;
    this.txtnomrel = txtnomrel;
    this.txtphone = txtphone;
    this.txtremark = txtremark;
    this.txtse = txtse;
    this.txtwelcome = txtwelcome;
    this.txtwing = txtwing;
  }

  /**
   * Returns the same view that was passed to bind. For an instance from inflate with
   * attachToParent false, this is the view the caller must still add to a parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root is detached. With no parent, the
   * inflater also does not turn the root element's layout attributes into layout params.
   */
  @NonNull
  public static ExpenditurepersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it without a check.
   */
  @NonNull
  public static ExpenditurepersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets layout
    // params suited to it. Attaching is done separately below so that bind receives the inflated
    // root itself, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.expenditureperson, parent, false);
    // Example: inflate(inflater, container, true) adds the ScrollView as the last child of
    // container before binding. With false, the caller has to add it later.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent, bind throws here; when attachToParent was true, the root has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts any view tree, including one inflated elsewhere, not only the one from inflate. It
   * throws NullPointerException naming the first missing id, and ClassCastException if a found
   * view or the root is not of the declared type.
   */
  @NonNull
  public static ExpenditurepersonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    // The block can end only by returning, so the code after it runs only after a break. id is
    // assigned before each lookup, so it always holds the id of the latest attempt.
    missingId: {
      id = R.id.btnall;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the first match under the earliest child. Its result is cast to the variable's declared
      // type, so a view with this id that is not a Button fails with ClassCastException instead of
      // giving null.
      Button btnall = ViewBindings.findChildViewById(rootView, id);
      if (btnall == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If btnall exists but btncamera does not, id is
      // R.id.btncamera at the break, and no later view is searched for.
      id = R.id.btncamera;
      Button btncamera = ViewBindings.findChildViewById(rootView, id);
      if (btncamera == null) {
        break missingId;
      }

      id = R.id.btndatex;
      Button btndatex = ViewBindings.findChildViewById(rootView, id);
      if (btndatex == null) {
        break missingId;
      }

      id = R.id.btndelete;
      Button btndelete = ViewBindings.findChildViewById(rootView, id);
      if (btndelete == null) {
        break missingId;
      }

      id = R.id.btndoj;
      Button btndoj = ViewBindings.findChildViewById(rootView, id);
      if (btndoj == null) {
        break missingId;
      }

      id = R.id.btndol;
      Button btndol = ViewBindings.findChildViewById(rootView, id);
      if (btndol == null) {
        break missingId;
      }

      id = R.id.btngetfile;
      Button btngetfile = ViewBindings.findChildViewById(rootView, id);
      if (btngetfile == null) {
        break missingId;
      }

      id = R.id.btnsavedata;
      Button btnsavedata = ViewBindings.findChildViewById(rootView, id);
      if (btnsavedata == null) {
        break missingId;
      }

      id = R.id.btnupdate;
      Button btnupdate = ViewBindings.findChildViewById(rootView, id);
      if (btnupdate == null) {
        break missingId;
      }

      id = R.id.firsttablexx;
      TableLayout firsttablexx = ViewBindings.findChildViewById(rootView, id);
      if (firsttablexx == null) {
        break missingId;
      }

      id = R.id.imgint;
      ImageView imgint = ViewBindings.findChildViewById(rootView, id);
      if (imgint == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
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

      id = R.id.rl3a;
      RelativeLayout rl3a = ViewBindings.findChildViewById(rootView, id);
      if (rl3a == null) {
        break missingId;
      }

      id = R.id.rl3ax;
      RelativeLayout rl3ax = ViewBindings.findChildViewById(rootView, id);
      if (rl3ax == null) {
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

      id = R.id.rl5a;
      RelativeLayout rl5a = ViewBindings.findChildViewById(rootView, id);
      if (rl5a == null) {
        break missingId;
      }

      id = R.id.rl5b;
      RelativeLayout rl5b = ViewBindings.findChildViewById(rootView, id);
      if (rl5b == null) {
        break missingId;
      }

      id = R.id.rl5c;
      RelativeLayout rl5c = ViewBindings.findChildViewById(rootView, id);
      if (rl5c == null) {
        break missingId;
      }

      id = R.id.rl5d;
      RelativeLayout rl5d = ViewBindings.findChildViewById(rootView, id);
      if (rl5d == null) {
        break missingId;
      }

      id = R.id.rl5e;
      RelativeLayout rl5e = ViewBindings.findChildViewById(rootView, id);
      if (rl5e == null) {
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

      id = R.id.rlphoto;
      RelativeLayout rlphoto = ViewBindings.findChildViewById(rootView, id);
      if (rlphoto == null) {
        break missingId;
      }

      id = R.id.spacco;
      Spinner spacco = ViewBindings.findChildViewById(rootView, id);
      if (spacco == null) {
        break missingId;
      }

      id = R.id.spgroupx;
      Spinner spgroupx = ViewBindings.findChildViewById(rootView, id);
      if (spgroupx == null) {
        break missingId;
      }

      id = R.id.spserial;
      Spinner spserial = ViewBindings.findChildViewById(rootView, id);
      if (spserial == null) {
        break missingId;
      }

      id = R.id.spsoc;
      Spinner spsoc = ViewBindings.findChildViewById(rootView, id);
      if (spsoc == null) {
        break missingId;
      }

      id = R.id.txtacco;
      TextView txtacco = ViewBindings.findChildViewById(rootView, id);
      if (txtacco == null) {
        break missingId;
      }

      // Declared as EditText while txtacco just above is a TextView. The variable type decides the
      // cast, so changing this widget's class in the layout means changing both this type and the
      // field's type to match.
      id = R.id.txtaddress;
      EditText txtaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtaddress == null) {
        break missingId;
      }

      id = R.id.txtaeecco;
      TextView txtaeecco = ViewBindings.findChildViewById(rootView, id);
      if (txtaeecco == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtdoj;
      TextView txtdoj = ViewBindings.findChildViewById(rootView, id);
      if (txtdoj == null) {
        break missingId;
      }

      id = R.id.txtdol;
      TextView txtdol = ViewBindings.findChildViewById(rootView, id);
      if (txtdol == null) {
        break missingId;
      }

      id = R.id.txtemail;
      EditText txtemail = ViewBindings.findChildViewById(rootView, id);
      if (txtemail == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtname;
      EditText txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtnomadd;
      EditText txtnomadd = ViewBindings.findChildViewById(rootView, id);
      if (txtnomadd == null) {
        break missingId;
      }

      id = R.id.txtnomname;
      EditText txtnomname = ViewBindings.findChildViewById(rootView, id);
      if (txtnomname == null) {
        break missingId;
      }

      id = R.id.txtnomrel;
      EditText txtnomrel = ViewBindings.findChildViewById(rootView, id);
      if (txtnomrel == null) {
        break missingId;
      }

      id = R.id.txtphone;
      EditText txtphone = ViewBindings.findChildViewById(rootView, id);
      if (txtphone == null) {
        break missingId;
      }

      id = R.id.txtremark;
      EditText txtremark = ViewBindings.findChildViewById(rootView, id);
      if (txtremark == null) {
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

      // Last lookup; getting past it means every required view was found and the binding can be
      // built.
      id = R.id.txtwing;
      TextView txtwing = ViewBindings.findChildViewById(rootView, id);
      if (txtwing == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root that is not a ScrollView
      // therefore yields ClassCastException, not the missing-view message.
      return new ExpenditurepersonBinding((ScrollView) rootView, btnall, btncamera, btndatex,
          btndelete, btndoj, btndol, btngetfile, btnsavedata, btnupdate, firsttablexx, imgint,
          progressBar1, rl1, rl2, rl3, rl3a, rl3ax, rl4, rl5, rl5a, rl5b, rl5c, rl5d, rl5e, rl6,
          rl7, rlmain, rlphoto, spacco, spgroupx, spserial, spsoc, txtacco, txtaddress, txtaeecco,
          txtdate, txtdoj, txtdol, txtemail, txtinfo, txtname, txtnomadd, txtnomname, txtnomrel,
          txtphone, txtremark, txtse, txtwelcome, txtwing);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so for the case traced above the message ends in id/btncamera instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that callers of bind, and of both inflate
    // overloads, get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
