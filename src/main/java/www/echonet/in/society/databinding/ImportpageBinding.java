/*
 * Binds the importpage layout to typed view references. inflate builds the tree from
 * R.layout.importpage and hands its root to bind, which finds two buttons, seventeen relative
 * layouts and one text view by id. bind then passes them, with the root, to the private
 * constructor. Because bind is the only caller of that constructor, every instance holds all
 * twenty views and the ScrollView root, none of them null. Callers either inflate fresh views or
 * bind a tree they already have, then take the ScrollView from getRoot to show it.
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
 * Each view is a public final field, so callers reach it directly without their own findViewById;
 * the fields are set once at construction and never reassigned.
 */
public final class ImportpageBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and given out only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Button found by R.id.btndeveloper; like every public field here, it is non-null once bind has
   * returned.
   */
  @NonNull
  public final Button btndeveloper;

  @NonNull
  public final Button btnrestorealldata;

  /**
   * The seventeen RelativeLayout fields from here through rl20 are filled the same way, each from
   * the id that matches its field name.
   */
  @NonNull
  public final RelativeLayout relativeLayout123;

  @NonNull
  public final RelativeLayout relativeLayout1233;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout200;

  @NonNull
  public final RelativeLayout relativeLayout22;

  @NonNull
  public final RelativeLayout relativeLayout220;

  @NonNull
  public final RelativeLayout relativeLayout222;

  @NonNull
  public final RelativeLayout relativeLayout333;

  @NonNull
  public final RelativeLayout relativeLayout334;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout44;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayoutbill;

  @NonNull
  public final RelativeLayout relativeLayoutbill1;

  @NonNull
  public final RelativeLayout relativeLayoutbill71;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl20;

  /**
   * The only TextView bound and the last id looked up, so a layout lacking it fails only after all
   * nineteen other views were found.
   */
  @NonNull
  public final TextView txtwelcome;

  private ImportpageBinding(@NonNull ScrollView rootView, @NonNull Button btndeveloper,
      @NonNull Button btnrestorealldata, @NonNull RelativeLayout relativeLayout123,
      @NonNull RelativeLayout relativeLayout1233, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout200, @NonNull RelativeLayout relativeLayout22,
      @NonNull RelativeLayout relativeLayout220, @NonNull RelativeLayout relativeLayout222,
      @NonNull RelativeLayout relativeLayout333, @NonNull RelativeLayout relativeLayout334,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout44,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayoutbill,
      @NonNull RelativeLayout relativeLayoutbill1, @NonNull RelativeLayout relativeLayoutbill71,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rl20, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btndeveloper = btndeveloper;
    this.btnrestorealldata = btnrestorealldata;
    this.relativeLayout123 = relativeLayout123;
    this.relativeLayout1233 = relativeLayout1233;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout200 = relativeLayout200;
    this.relativeLayout22 = relativeLayout22;
    this.relativeLayout220 = relativeLayout220;
    this.relativeLayout222 = relativeLayout222;
    this.relativeLayout333 = relativeLayout333;
    this.relativeLayout334 = relativeLayout334;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout44 = relativeLayout44;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayoutbill = relativeLayoutbill;
    this.relativeLayoutbill1 = relativeLayoutbill1;
    this.relativeLayoutbill71 = relativeLayoutbill71;
    this.rl = rl;
    this.rl20 = rl20;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout parameters from a
   * container; fits setContentView or adding the root somewhere later.
   */
  @NonNull
  public static ImportpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout parameters and
    // returns the layout's own root rather than parent; that keeps the value handed to bind the
    // ScrollView it casts to.
    View root = inflater.inflate(R.layout.importpage, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, as long as its root is a ScrollView and every required id
   * exists beneath it.
   */
  @NonNull
  public static ImportpageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id on the first missing
    // view and later ids are never checked. Example: if both buttons are found but
    // R.id.relativeLayout123 is absent, the block exits at that third step and the message names
    // relativeLayout123.
    missingId: {
      id = R.id.btndeveloper;
      Button btndeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btndeveloper == null) {
        break missingId;
      }

      id = R.id.btnrestorealldata;
      Button btnrestorealldata = ViewBindings.findChildViewById(rootView, id);
      if (btnrestorealldata == null) {
        break missingId;
      }

      id = R.id.relativeLayout123;
      RelativeLayout relativeLayout123 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout123 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1233;
      RelativeLayout relativeLayout1233 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1233 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout200;
      RelativeLayout relativeLayout200 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout200 == null) {
        break missingId;
      }

      id = R.id.relativeLayout22;
      RelativeLayout relativeLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout22 == null) {
        break missingId;
      }

      id = R.id.relativeLayout220;
      RelativeLayout relativeLayout220 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout220 == null) {
        break missingId;
      }

      id = R.id.relativeLayout222;
      RelativeLayout relativeLayout222 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout222 == null) {
        break missingId;
      }

      id = R.id.relativeLayout333;
      RelativeLayout relativeLayout333 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout333 == null) {
        break missingId;
      }

      id = R.id.relativeLayout334;
      RelativeLayout relativeLayout334 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout334 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout44;
      RelativeLayout relativeLayout44 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout44 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutbill;
      RelativeLayout relativeLayoutbill = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbill == null) {
        break missingId;
      }

      id = R.id.relativeLayoutbill1;
      RelativeLayout relativeLayoutbill1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbill1 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutbill71;
      RelativeLayout relativeLayoutbill71 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbill71 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl20;
      RelativeLayout rl20 = ViewBindings.findChildViewById(rootView, id);
      if (rl20 == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast still throws ClassCastException if
      // the root is not a ScrollView.
      return new ImportpageBinding((ScrollView) rootView, btndeveloper, btnrestorealldata,
          relativeLayout123, relativeLayout1233, relativeLayout2, relativeLayout200,
          relativeLayout22, relativeLayout220, relativeLayout222, relativeLayout333,
          relativeLayout334, relativeLayout4, relativeLayout44, relativeLayout5,
          relativeLayoutbill, relativeLayoutbill1, relativeLayoutbill71, rl, rl20, txtwelcome);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the error
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so the failure reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
