/*
 * Binds the member search layout to typed fields. inflate builds the view tree from the layout
 * resource, and bind resolves eleven child views by id under the root, which has to be a
 * RelativeLayout. The private constructor then stores them together with the root. If any id is
 * not found, bind throws a NullPointerException naming the first missing one, and no binding is
 * returned.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class DMemberSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout CHKFixed;

  @NonNull
  public final Button btnmemberexcel;

  @NonNull
  public final Button btnshow;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final RelativeLayout r2a;

  @NonNull
  public final RelativeLayout r5;

  @NonNull
  public final RelativeLayout r6;

  @NonNull
  public final RelativeLayout r7;

  /**
   * Holds the root itself, cast rather than searched for, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView txtinfo;

  /**
   * Typed as EditText, unlike the TextView fields, so callers can read and change the entered text
   * without a cast.
   */
  @NonNull
  public final EditText txtname;

  @NonNull
  public final TextView txtwelcome;

  private DMemberSearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout CHKFixed,
      @NonNull Button btnmemberexcel, @NonNull Button btnshow, @NonNull ListView lvList,
      @NonNull RelativeLayout r2a, @NonNull RelativeLayout r5, @NonNull RelativeLayout r6,
      @NonNull RelativeLayout r7, @NonNull RelativeLayout rl, @NonNull TextView txtinfo,
      @NonNull EditText txtname, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.CHKFixed = CHKFixed;
    this.btnmemberexcel = btnmemberexcel;
    this.btnshow = btnshow;
    this.lvList = lvList;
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
  public static DMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, and a given parent still supplies layout
    // params for the root; the attach step is done explicitly below.
    View root = inflater.inflate(R.layout.d_member_search, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DMemberSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, for the error message.
    int id;
    missingId: {
      // Checks follow field order, so if txtname and txtwelcome were both absent, the nine lookups
      // before txtname would succeed and the error would name txtname.
      id = R.id.CHKFixed;
      RelativeLayout CHKFixed = ViewBindings.findChildViewById(rootView, id);
      if (CHKFixed == null) {
        break missingId;
      }

      id = R.id.btnmemberexcel;
      Button btnmemberexcel = ViewBindings.findChildViewById(rootView, id);
      if (btnmemberexcel == null) {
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

      // findChildViewById does not consider the root itself, so the root is cast directly; a root
      // of another type fails here with a ClassCastException.
      RelativeLayout rl = (RelativeLayout) rootView;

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

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      return new DMemberSearchBinding((RelativeLayout) rootView, CHKFixed, btnmemberexcel, btnshow,
          lvList, r2a, r5, r6, r7, rl, txtinfo, txtname, txtwelcome);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
