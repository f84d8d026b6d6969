/*
 * Binds the societycreate layout to fourteen typed child-view fields so callers skip repeated
 * lookups. Both inflate overloads end in bind, and a caller holding an already inflated root can
 * call bind directly. bind resolves every required view by resource ID before the private
 * constructor runs, so a built instance never holds a null view. The first ID that cannot be found
 * aborts binding with a NullPointerException naming it. getRoot returns the same view bind
 * received, typed as LinearLayout.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class SocietycreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the descendant whose resource ID shares its name. bind sets all of
   * them, so none is null once an instance exists.
   */
  @NonNull
  public final Button btnall;

  @NonNull
  public final Button btndelete;

  @NonNull
  public final Button btnsavedata;

  @NonNull
  public final ListView lst;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final Spinner spsn;

  @NonNull
  public final EditText txtcharges;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final TextView txtse;

  @NonNull
  public final EditText txtvalue;

  @NonNull
  public final TextView txtwelcome;

  private SocietycreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnall,
      @NonNull Button btndelete, @NonNull Button btnsavedata, @NonNull ListView lst,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl4,
      @NonNull RelativeLayout rl7, @NonNull Spinner spsn, @NonNull EditText txtcharges,
      @NonNull TextView txtinfo, @NonNull TextView txtse, @NonNull EditText txtvalue,
      @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnall = btnall;
    this.btndelete = btndelete;
    this.btnsavedata = btnsavedata;
    this.lst = lst;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl4 = rl4;
    this.rl7 = rl7;
    this.spsn = spsn;
    this.txtcharges = txtcharges;
    this.txtinfo = txtinfo;
    this.txtse = txtse;
    this.txtvalue = txtvalue;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is attached
   * nowhere.
   */
  @NonNull
  public static SocietycreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to inflate only so the root's layout parameters suit it. Attaching separately
   * with addView keeps root as the layout's own view, since inflate returns the parent when it
   * attaches itself. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static SocietycreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.societycreate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocietycreateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after an early exit from the labeled block it still holds
    // the ID that failed.
    int id;
    // Lookups stop at the first absent view. If btnall is found but btndelete is not, btnsavedata
    // and later IDs are never searched and the message names btndelete.
    missingId: {
      id = R.id.btnall;
      Button btnall = ViewBindings.findChildViewById(rootView, id);
      if (btnall == null) {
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

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl7;
      RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
      if (rl7 == null) {
        break missingId;
      }

      id = R.id.spsn;
      Spinner spsn = ViewBindings.findChildViewById(rootView, id);
      if (spsn == null) {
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

      id = R.id.txtse;
      TextView txtse = ViewBindings.findChildViewById(rootView, id);
      if (txtse == null) {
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

      // The cast runs only after all fourteen lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException, not the missing-view message.
      return new SocietycreateBinding((LinearLayout) rootView, btnall, btndelete, btnsavedata, lst,
          rl1, rl2, rl4, rl7, spsn, txtcharges, txtinfo, txtse, txtvalue, txtwelcome);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
