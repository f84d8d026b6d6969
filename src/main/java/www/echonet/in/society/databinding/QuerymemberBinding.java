/*
 * Gives typed, direct access to the views of the querymember layout: two buttons, a list, an
 * editable name field, two text views and several RelativeLayouts. Both inflate overloads build
 * the tree from R.layout.querymember and pass its root to bind. bind finds each required child by
 * ID and passes them to the private constructor, or throws on the first one missing. The root must
 * be a RelativeLayout, which serves as both rootView and rl.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class QuerymemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnexcel;

  @NonNull
  public final Button btnshow;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final RelativeLayout r2;

  @NonNull
  public final RelativeLayout r2a;

  @NonNull
  public final RelativeLayout r5;

  @NonNull
  public final RelativeLayout r6;

  @NonNull
  public final RelativeLayout r7;

  /**
   * Set by bind to the root view itself, so rl and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final EditText txtname;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private QuerymemberBinding(@NonNull RelativeLayout rootView, @NonNull Button btnexcel,
      @NonNull Button btnshow, @NonNull ListView lvList, @NonNull RelativeLayout r2,
      @NonNull RelativeLayout r2a, @NonNull RelativeLayout r5, @NonNull RelativeLayout r6,
      @NonNull RelativeLayout r7, @NonNull RelativeLayout rl, @NonNull TextView txtinfo,
      @NonNull EditText txtname, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnexcel = btnexcel;
    this.btnshow = btnshow;
    this.lvList = lvList;
    this.r2 = r2;
    this.r2a = r2a;
    this.r5 = r5;
    this.r6 = r6;
    this.r7 = r7;
    this.rl = rl;
    this.txtinfo = txtinfo;
    this.txtname = txtname;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuerymemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static QuerymemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so root is always the layout's
    // own top view. parent only supplies layout params.
    View root = inflater.inflate(R.layout.querymember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuerymemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each sets id first. If btnshow is found but lvList is not,
    // control breaks here with id == R.id.lvList, and the exception names that view.
    missingId: {
      id = R.id.btnexcel;
      Button btnexcel = ViewBindings.findChildViewById(rootView, id);
      if (btnexcel == null) {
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

      id = R.id.r2a;
      RelativeLayout r2a = ViewBindings.findChildViewById(rootView, id);
      if (r2a == null) {
        break missingId;
      }

      id = R.id.r5;
      RelativeLayout r5 = ViewBindings.findChildViewById(rootView, id);
      if (r5 == null) {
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

      // The root itself is used, not searched for; a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtname;
      // The result must be an EditText, the one input widget in this binding; a view of another
      // type under this ID fails when assigned.
      EditText txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      return new QuerymemberBinding((RelativeLayout) rootView, btnexcel, btnshow, lvList, r2, r2a,
          r5, r6, r7, rl, txtinfo, txtname, txtwelcome);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
