/*
 * Exposes the 25 views of the fileentry layout, under a ScrollView root, as typed final fields, so
 * callers read and write its inputs without findViewById or casts. An inflate overload builds the
 * layout and passes the root to bind, and bind may also be called directly on a view already
 * inflated from this layout. bind resolves each id in declaration order and constructs the
 * instance only after all 25 are found. The first absent id stops the search and is reported by
 * resource name in a NullPointerException.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class FileentryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnadd;

  @NonNull
  public final Button btndelete;

  @NonNull
  public final Button btndetail;

  @NonNull
  public final Button btnfilebackup;

  @NonNull
  public final Button btnshow;

  @NonNull
  public final Button btnupdate;

  @NonNull
  public final TableLayout firsttable;

  @NonNull
  public final ImageView imgx;

  @NonNull
  public final Spinner spinnerid;

  @NonNull
  public final TextView textView3;

  /**
   * The nine EditText fields from here to txtepnone hold the layout's editable inputs; any text
   * typed into them lives in the views, not in this class.
   */
  @NonNull
  public final EditText txteaddress;

  @NonNull
  public final EditText txteemail;

  @NonNull
  public final EditText txteemailii;

  @NonNull
  public final EditText txtegroup;

  @NonNull
  public final EditText txteid;

  @NonNull
  public final EditText txtename;

  @NonNull
  public final EditText txteoccation;

  @NonNull
  public final EditText txteoccationdate;

  @NonNull
  public final EditText txtepnone;

  @NonNull
  public final TextView txtgtotal;

  @NonNull
  public final TextView txtid;

  @NonNull
  public final TextView txtlate;

  @NonNull
  public final TextView txtpre;

  @NonNull
  public final TextView txtprecc;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Parameters are positional and many adjacent ones share a type, such as the nine EditTexts;
   * swapping two in the call at the end of bind would compile and silently bind one field to the
   * other's view.
   */
  private FileentryBinding(@NonNull ScrollView rootView, @NonNull Button btnadd,
      @NonNull Button btndelete, @NonNull Button btndetail, @NonNull Button btnfilebackup,
      @NonNull Button btnshow, @NonNull Button btnupdate, @NonNull TableLayout firsttable,
      @NonNull ImageView imgx, @NonNull Spinner spinnerid, @NonNull TextView textView3,
      @NonNull EditText txteaddress, @NonNull EditText txteemail, @NonNull EditText txteemailii,
      @NonNull EditText txtegroup, @NonNull EditText txteid, @NonNull EditText txtename,
      @NonNull EditText txteoccation, @NonNull EditText txteoccationdate,
      @NonNull EditText txtepnone, @NonNull TextView txtgtotal, @NonNull TextView txtid,
      @NonNull TextView txtlate, @NonNull TextView txtpre, @NonNull TextView txtprecc,
      @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnadd = btnadd;
    this.btndelete = btndelete;
    this.btndetail = btndetail;
    this.btnfilebackup = btnfilebackup;
    this.btnshow = btnshow;
    this.btnupdate = btnupdate;
    this.firsttable = firsttable;
    this.imgx = imgx;
    this.spinnerid = spinnerid;
    this.textView3 = textView3;
    this.txteaddress = txteaddress;
    this.txteemail = txteemail;
    this.txteemailii = txteemailii;
    this.txtegroup = txtegroup;
    this.txteid = txteid;
    this.txtename = txtename;
    this.txteoccation = txteoccation;
    this.txteoccationdate = txteoccationdate;
    this.txtepnone = txtepnone;
    this.txtgtotal = txtgtotal;
    this.txtid = txtid;
    this.txtlate = txtlate;
    this.txtpre = txtpre;
    this.txtprecc = txtprecc;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Same object on every call: the view passed to bind, narrowed to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are not turned into layout
   * parameters, so the caller attaches the root and supplies those later.
   */
  @NonNull
  public static FileentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout parameters suited to it; attaching is done
    // below so that bind receives the new root, not the parent.
    View root = inflater.inflate(R.layout.fileentry, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the layout root, because every lookup searches its children and the
   * result casts it to ScrollView.
   */
  @NonNull
  public static FileentryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported: if
    // both txteid and txtlate were absent, the message would name txteid.
    missingId: {
      id = R.id.btnadd;
      // findChildViewById is generic in its return type, so this assignment is where the found
      // view is checked against Button; a view of another class under this id throws
      // ClassCastException here.
      Button btnadd = ViewBindings.findChildViewById(rootView, id);
      if (btnadd == null) {
        break missingId;
      }

      id = R.id.btndelete;
      Button btndelete = ViewBindings.findChildViewById(rootView, id);
      if (btndelete == null) {
        break missingId;
      }

      id = R.id.btndetail;
      Button btndetail = ViewBindings.findChildViewById(rootView, id);
      if (btndetail == null) {
        break missingId;
      }

      id = R.id.btnfilebackup;
      Button btnfilebackup = ViewBindings.findChildViewById(rootView, id);
      if (btnfilebackup == null) {
        break missingId;
      }

      id = R.id.btnshow;
      Button btnshow = ViewBindings.findChildViewById(rootView, id);
      if (btnshow == null) {
        break missingId;
      }

      id = R.id.btnupdate;
      Button btnupdate = ViewBindings.findChildViewById(rootView, id);
      if (btnupdate == null) {
        break missingId;
      }

      id = R.id.firsttable;
      TableLayout firsttable = ViewBindings.findChildViewById(rootView, id);
      if (firsttable == null) {
        break missingId;
      }

      id = R.id.imgx;
      ImageView imgx = ViewBindings.findChildViewById(rootView, id);
      if (imgx == null) {
        break missingId;
      }

      id = R.id.spinnerid;
      Spinner spinnerid = ViewBindings.findChildViewById(rootView, id);
      if (spinnerid == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txteaddress;
      EditText txteaddress = ViewBindings.findChildViewById(rootView, id);
      if (txteaddress == null) {
        break missingId;
      }

      id = R.id.txteemail;
      EditText txteemail = ViewBindings.findChildViewById(rootView, id);
      if (txteemail == null) {
        break missingId;
      }

      // txteemail and txteemailii are separate ids, each checked on its own, so the layout must
      // define both for bind to succeed.
      id = R.id.txteemailii;
      EditText txteemailii = ViewBindings.findChildViewById(rootView, id);
      if (txteemailii == null) {
        break missingId;
      }

      id = R.id.txtegroup;
      EditText txtegroup = ViewBindings.findChildViewById(rootView, id);
      if (txtegroup == null) {
        break missingId;
      }

      id = R.id.txteid;
      EditText txteid = ViewBindings.findChildViewById(rootView, id);
      if (txteid == null) {
        break missingId;
      }

      id = R.id.txtename;
      EditText txtename = ViewBindings.findChildViewById(rootView, id);
      if (txtename == null) {
        break missingId;
      }

      id = R.id.txteoccation;
      EditText txteoccation = ViewBindings.findChildViewById(rootView, id);
      if (txteoccation == null) {
        break missingId;
      }

      id = R.id.txteoccationdate;
      EditText txteoccationdate = ViewBindings.findChildViewById(rootView, id);
      if (txteoccationdate == null) {
        break missingId;
      }

      id = R.id.txtepnone;
      EditText txtepnone = ViewBindings.findChildViewById(rootView, id);
      if (txtepnone == null) {
        break missingId;
      }

      id = R.id.txtgtotal;
      TextView txtgtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtgtotal == null) {
        break missingId;
      }

      id = R.id.txtid;
      TextView txtid = ViewBindings.findChildViewById(rootView, id);
      if (txtid == null) {
        break missingId;
      }

      id = R.id.txtlate;
      TextView txtlate = ViewBindings.findChildViewById(rootView, id);
      if (txtlate == null) {
        break missingId;
      }

      id = R.id.txtpre;
      TextView txtpre = ViewBindings.findChildViewById(rootView, id);
      if (txtpre == null) {
        break missingId;
      }

      id = R.id.txtprecc;
      TextView txtprecc = ViewBindings.findChildViewById(rootView, id);
      if (txtprecc == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null, so every field of the new instance is
      // non-null.
      return new FileentryBinding((ScrollView) rootView, btnadd, btndelete, btndetail,
          btnfilebackup, btnshow, btnupdate, firsttable, imgx, spinnerid, textView3, txteaddress,
          txteemail, txteemailii, txtegroup, txteid, txtename, txteoccation, txteoccationdate,
          txtepnone, txtgtotal, txtid, txtlate, txtpre, txtprecc, txtwelcome);
    }
    // The resource name includes package and type, so a missing txtgtotal would be reported as a
    // name ending in ":id/txtgtotal"; getResourceName throws Resources.NotFoundException if the id
    // has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, so neither inflate overload can return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
