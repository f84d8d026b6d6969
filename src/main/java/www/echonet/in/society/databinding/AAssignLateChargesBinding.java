/*
 * Binds the views of the a_assign_late_charges layout, whose root is a ScrollView, to typed final
 * fields. Either inflate overload inflates that layout and hands its root to bind, and bind may
 * also be called directly on a view inflated from it. bind searches for twenty-four required
 * children by ID in a fixed order, and the first absent one ends the search with an exception
 * naming its resource. Only a complete set reaches the private constructor, and each lookup's
 * declared type must be compatible with the class the layout uses for that ID.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

public final class AAssignLateChargesBinding implements ViewBinding {
  /**
   * Held as ScrollView because bind casts the root to that class; a layout whose top element is
   * anything else fails when bind casts it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * After construction, every public view reference here is non-null and fixed, because bind
   * checks each one before calling the constructor.
   */
  @NonNull
  public final Button btnclose;

  @NonNull
  public final Button btnsaveone;

  @NonNull
  public final Button cmdmonthduration;

  @NonNull
  public final RadioButton radiobtnone;

  @NonNull
  public final RadioButton radiobtnthree;

  @NonNull
  public final RadioButton radiobtntwo;

  @NonNull
  public final RadioGroup radiogroupone;

  @NonNull
  public final RadioGroup radiogrouptwo;

  @NonNull
  public final RelativeLayout rl0;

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
  public final EditText txtDay;

  @NonNull
  public final TextView txtbillingduration;

  @NonNull
  public final EditText txtduration;

  @NonNull
  public final TextView txtdurationday;

  @NonNull
  public final EditText txtone;

  @NonNull
  public final EditText txtthree;

  @NonNull
  public final EditText txttwo;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Only bind calls this, after all lookups have succeeded; parameter order must match the
   * argument list in bind exactly, since several parameters share a type and a swap would still
   * compile.
   */
  private AAssignLateChargesBinding(@NonNull ScrollView rootView, @NonNull Button btnclose,
      @NonNull Button btnsaveone, @NonNull Button cmdmonthduration, @NonNull RadioButton radiobtnone,
      @NonNull RadioButton radiobtnthree, @NonNull RadioButton radiobtntwo,
      @NonNull RadioGroup radiogroupone, @NonNull RadioGroup radiogrouptwo, @NonNull RelativeLayout rl0,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6,
      @NonNull RelativeLayout rl7, @NonNull EditText txtDay, @NonNull TextView txtbillingduration,
      @NonNull EditText txtduration, @NonNull TextView txtdurationday, @NonNull EditText txtone,
      @NonNull EditText txtthree, @NonNull EditText txttwo, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnclose = btnclose;
    this.btnsaveone = btnsaveone;
    this.cmdmonthduration = cmdmonthduration;
    this.radiobtnone = radiobtnone;
    this.radiobtnthree = radiobtnthree;
    this.radiobtntwo = radiobtntwo;
    this.radiogroupone = radiogroupone;
    this.radiogrouptwo = radiogrouptwo;
    this.rl0 = rl0;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.txtDay = txtDay;
    this.txtbillingduration = txtbillingduration;
    this.txtduration = txtduration;
    this.txtdurationday = txtdurationday;
    this.txtone = txtone;
    this.txtthree = txtthree;
    this.txttwo = txttwo;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Returns the ScrollView passed to bind, unchanged.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AAssignLateChargesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is neither given container layout
    // parameters nor added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AAssignLateChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the inflater only uses parent to build
    // layout parameters, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.a_assign_late_charges, parent, false);
    if (attachToParent) {
      // A true flag with a null parent would throw here, so callers must supply a parent whenever
      // they ask for attaching.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing, the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static AAssignLateChargesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnclose;
      // Each lookup first records its ID in id so that, if the view is null, the break leaves the
      // failing ID behind for the message.
      Button btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.btnsaveone;
      Button btnsaveone = ViewBindings.findChildViewById(rootView, id);
      if (btnsaveone == null) {
        break missingId;
      }

      id = R.id.cmdmonthduration;
      Button cmdmonthduration = ViewBindings.findChildViewById(rootView, id);
      if (cmdmonthduration == null) {
        break missingId;
      }

      id = R.id.radiobtnone;
      // The RadioButton type here is an unchecked generic cast; a view of an incompatible class
      // under this ID throws ClassCastException at assignment rather than taking the null path.
      RadioButton radiobtnone = ViewBindings.findChildViewById(rootView, id);
      if (radiobtnone == null) {
        break missingId;
      }

      id = R.id.radiobtnthree;
      RadioButton radiobtnthree = ViewBindings.findChildViewById(rootView, id);
      if (radiobtnthree == null) {
        break missingId;
      }

      id = R.id.radiobtntwo;
      RadioButton radiobtntwo = ViewBindings.findChildViewById(rootView, id);
      if (radiobtntwo == null) {
        break missingId;
      }

      id = R.id.radiogroupone;
      // Radio groups are looked up independently of the radio buttons; bind checks only that each
      // ID resolves among the root's descendants, not which group holds which button.
      RadioGroup radiogroupone = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupone == null) {
        break missingId;
      }

      id = R.id.radiogrouptwo;
      RadioGroup radiogrouptwo = ViewBindings.findChildViewById(rootView, id);
      if (radiogrouptwo == null) {
        break missingId;
      }

      id = R.id.rl0;
      RelativeLayout rl0 = ViewBindings.findChildViewById(rootView, id);
      if (rl0 == null) {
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

      id = R.id.txtDay;
      // R.id field names follow resource names exactly, so this mixed-case ID must keep the same
      // case in the layout for this reference to compile.
      EditText txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtbillingduration;
      // Declaring TextView accepts an EditText too, since EditText extends TextView, but the
      // reverse declaration would throw ClassCastException if the layout used a plain TextView.
      TextView txtbillingduration = ViewBindings.findChildViewById(rootView, id);
      if (txtbillingduration == null) {
        break missingId;
      }

      id = R.id.txtduration;
      EditText txtduration = ViewBindings.findChildViewById(rootView, id);
      if (txtduration == null) {
        break missingId;
      }

      id = R.id.txtdurationday;
      TextView txtdurationday = ViewBindings.findChildViewById(rootView, id);
      if (txtdurationday == null) {
        break missingId;
      }

      id = R.id.txtone;
      // Check order decides what is reported: with both txtone and txtwelcome absent, the search
      // breaks at txtone first, so only that name appears in the message.
      EditText txtone = ViewBindings.findChildViewById(rootView, id);
      if (txtone == null) {
        break missingId;
      }

      id = R.id.txtthree;
      EditText txtthree = ViewBindings.findChildViewById(rootView, id);
      if (txtthree == null) {
        break missingId;
      }

      id = R.id.txttwo;
      EditText txttwo = ViewBindings.findChildViewById(rootView, id);
      if (txttwo == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Reached only when all twenty-four views were found; this cast throws ClassCastException if
      // the root is not a ScrollView.
      return new AAssignLateChargesBinding((ScrollView) rootView, btnclose, btnsaveone,
          cmdmonthduration, radiobtnone, radiobtnthree, radiobtntwo, radiogroupone, radiogrouptwo,
          rl0, rl1, rl2, rl3, rl4, rl5, rl6, rl7, txtDay, txtbillingduration, txtduration,
          txtdurationday, txtone, txtthree, txttwo, txtwelcome);
    }
    // id still holds the ID whose lookup failed, and getResourceName gives its readable
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means no caller ever holds a binding
    // with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
