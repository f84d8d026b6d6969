/*
 * Gives typed access to the views of the importdatapage layout: two buttons, seventeen
 * RelativeLayouts and a welcome text view under a ScrollView root. Inflating expands the layout
 * and passes the root to bind. bind resolves all twenty children by id in a fixed order and
 * constructs the binding only when every lookup succeeds. The first failed lookup stops the search
 * and throws a NullPointerException carrying that view's resource name. All fields are final and
 * set once by the private constructor, so a binding keeps the same view objects for its whole
 * life.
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

public final class ImportdatapageBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts it to ScrollView, so the layout's root
   * must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * btndeveloper and btnrestorealldata are the only Button references; bind checks them first, so
   * a layout missing either fails before any RelativeLayout is searched.
   */
  @NonNull
  public final Button btndeveloper;

  @NonNull
  public final Button btnrestorealldata;

  /**
   * The seventeen RelativeLayout fields that follow each match one id in the layout; every one
   * must exist, or bind rejects the layout.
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
  public final RelativeLayout relativeLayoutbill1w;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl20;

  /**
   * The only TextView in the binding and the last view bind looks up, so it is reported missing
   * only when all nineteen others were found.
   */
  @NonNull
  public final TextView txtwelcome;

  /**
   * Parameter order must match the argument order in bind's return statement; most parameters
   * share the RelativeLayout type, so swapping two would still compile but store views under the
   * wrong fields.
   */
  private ImportdatapageBinding(@NonNull ScrollView rootView, @NonNull Button btndeveloper,
      @NonNull Button btnrestorealldata, @NonNull RelativeLayout relativeLayout123,
      @NonNull RelativeLayout relativeLayout1233, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout200, @NonNull RelativeLayout relativeLayout22,
      @NonNull RelativeLayout relativeLayout220, @NonNull RelativeLayout relativeLayout222,
      @NonNull RelativeLayout relativeLayout333, @NonNull RelativeLayout relativeLayout334,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout44,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayoutbill,
      @NonNull RelativeLayout relativeLayoutbill1, @NonNull RelativeLayout relativeLayoutbill1w,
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
    this.relativeLayoutbill1w = relativeLayoutbill1w;
    this.rl = rl;
    this.rl20 = rl20;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Returns the ScrollView stored at construction, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportdatapageBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportdatapageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads layout parameters from parent, and the
    // optional addView does the attaching. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.importdatapage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportdatapageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field declaration order, and each sets id before searching so the error
      // path knows which view failed.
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

      // RelativeLayout lookups follow the field order: numbered names first, then the bill ones,
      // then rl and rl20. The order only decides which id an error names.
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

      id = R.id.relativeLayoutbill1w;
      RelativeLayout relativeLayoutbill1w = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbill1w == null) {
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

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new ImportdatapageBinding((ScrollView) rootView, btndeveloper, btnrestorealldata,
          relativeLayout123, relativeLayout1233, relativeLayout2, relativeLayout200, relativeLayout22,
          relativeLayout220, relativeLayout222, relativeLayout333, relativeLayout334, relativeLayout4,
          relativeLayout44, relativeLayout5, relativeLayoutbill, relativeLayoutbill1,
          relativeLayoutbill1w, rl, rl20, txtwelcome);
    }
    // id still holds the failed lookup's id: if relativeLayout2 and rl20 are both missing, the
    // message names relativeLayout2 because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
