/*
 * Looks up every view of R.layout.transaction by ID and holds typed references to them, so screen
 * code can reach each widget without its own findViewById calls. Callers either let one of the
 * inflate overloads create the layout, or call bind on a view tree they already have; both paths
 * end in bind. bind fetches each required view in a fixed order and calls the private constructor
 * only once all of them are found. If any lookup fails, it throws and no instance exists. The
 * object keeps no state beyond these final references, so its fields never change after
 * construction.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

/**
 * ViewBinding wrapper for R.layout.transaction.
 */
public final class TransactionBinding implements ViewBinding {
    /**
     * The layout root given to bind, cast to RelativeLayout; getRoot hands it back unchanged and
     * every other field refers to a view found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull public final TextView a;
    @NonNull public final TextView b;
    @NonNull public final Button btnall;
    @NonNull public final Button btndatex;
    @NonNull public final Button btndelete;
    @NonNull public final Button btnsavedata;
    @NonNull public final TextView c;
    @NonNull public final CheckBox chk;
    @NonNull public final Spinner cmbmembernonmember;
    /**
     * Despite the cmb prefix this is an EditText, so callers read its text rather than a spinner
     * selection.
     */
    @NonNull public final EditText cmbname;
    @NonNull public final Spinner cmbreceipt;
    @NonNull public final Spinner cmbregnumber;
    @NonNull public final TextView d;
    @NonNull public final TextView e;
    @NonNull public final TextView f;
    @NonNull public final TextView g;
    @NonNull public final TextView h;
    @NonNull public final TextView j;
    @NonNull public final TextView k;
    @NonNull public final TextView l;
    @NonNull public final TextView m;
    @NonNull public final ProgressBar progressBar1;
    @NonNull public final RadioButton radioexpenditure;
    @NonNull public final RadioButton radioreceive;
    /**
     * The RelativeLayout fields are required just like the input widgets: if any one of these
     * containers is missing from the layout, bind fails even though it holds no input itself.
     */
    @NonNull public final RelativeLayout rl1;
    @NonNull public final RelativeLayout rl10;
    @NonNull public final RelativeLayout rl10A;
    @NonNull public final RelativeLayout rl11;
    @NonNull public final RelativeLayout rl12;
    @NonNull public final RelativeLayout rl13;
    @NonNull public final RelativeLayout rl14;
    @NonNull public final RelativeLayout rl15;
    @NonNull public final RelativeLayout rl16;
    @NonNull public final RelativeLayout rl17;
    @NonNull public final RelativeLayout rl18;
    @NonNull public final RelativeLayout rl2;
    @NonNull public final RelativeLayout rl22;
    @NonNull public final RelativeLayout rl3;
    @NonNull public final RelativeLayout rl3b;
    @NonNull public final RelativeLayout rl4;
    @NonNull public final RelativeLayout rl5;
    @NonNull public final RelativeLayout rl6;
    @NonNull public final RelativeLayout rl7;
    @NonNull public final RelativeLayout rl8;
    @NonNull public final RelativeLayout rl9;
    /**
     * The sp fields are Spinners, so callers read their selected item or position, not typed text.
     */
    @NonNull public final Spinner spbillnum;
    @NonNull public final Spinner spby;
    @NonNull public final Spinner spgroup;
    @NonNull public final Spinner spserial;
    @NonNull public final EditText txtamountedit;
    @NonNull public final EditText txtbankdetail;
    @NonNull public final EditText txtchno;
    @NonNull public final TextView txtdate;
    @NonNull public final TextView txtinfo;
    @NonNull public final EditText txtrem;
    /**
     * Despite the txt prefix this is a Spinner, not a text field, so reading it means reading its
     * selection; changing its type here also means changing the matching lookup in bind.
     */
    @NonNull public final Spinner txtremark;
    @NonNull public final TextView txtwelcome;

    /**
     * Private, so bind is the only way to get an instance, and every reference passed in has
     * already been checked for null. The parameters after rootView carry no nullness annotations,
     * but bind never passes null for any of them.
     */
    private TransactionBinding(@NonNull RelativeLayout rootView,
            TextView a,
            TextView b,
            Button btnall,
            Button btndatex,
            Button btndelete,
            Button btnsavedata,
            TextView c,
            CheckBox chk,
            Spinner cmbmembernonmember,
            EditText cmbname,
            Spinner cmbreceipt,
            Spinner cmbregnumber,
            TextView d,
            TextView e,
            TextView f,
            TextView g,
            TextView h,
            TextView j,
            TextView k,
            TextView l,
            TextView m,
            ProgressBar progressBar1,
            RadioButton radioexpenditure,
            RadioButton radioreceive,
            RelativeLayout rl1,
            RelativeLayout rl10,
            RelativeLayout rl10A,
            RelativeLayout rl11,
            RelativeLayout rl12,
            RelativeLayout rl13,
            RelativeLayout rl14,
            RelativeLayout rl15,
            RelativeLayout rl16,
            RelativeLayout rl17,
            RelativeLayout rl18,
            RelativeLayout rl2,
            RelativeLayout rl22,
            RelativeLayout rl3,
            RelativeLayout rl3b,
            RelativeLayout rl4,
            RelativeLayout rl5,
            RelativeLayout rl6,
            RelativeLayout rl7,
            RelativeLayout rl8,
            RelativeLayout rl9,
            Spinner spbillnum,
            Spinner spby,
            Spinner spgroup,
            Spinner spserial,
            EditText txtamountedit,
            EditText txtbankdetail,
            EditText txtchno,
            TextView txtdate,
            TextView txtinfo,
            EditText txtrem,
            Spinner txtremark,
            TextView txtwelcome) {
        // Assignments simply copy each argument into its field of the same name; the argument
        // order in bind must match this parameter list, because a swap between two parameters of
        // the same type would still compile.
        this.rootView = rootView;
        this.a = a;
        this.b = b;
        this.btnall = btnall;
        this.btndatex = btndatex;
        this.btndelete = btndelete;
        this.btnsavedata = btnsavedata;
        this.c = c;
        this.chk = chk;
        this.cmbmembernonmember = cmbmembernonmember;
        this.cmbname = cmbname;
        this.cmbreceipt = cmbreceipt;
        this.cmbregnumber = cmbregnumber;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.progressBar1 = progressBar1;
        this.radioexpenditure = radioexpenditure;
        this.radioreceive = radioreceive;
        this.rl1 = rl1;
        this.rl10 = rl10;
        this.rl10A = rl10A;
        this.rl11 = rl11;
        this.rl12 = rl12;
        this.rl13 = rl13;
        this.rl14 = rl14;
        this.rl15 = rl15;
        this.rl16 = rl16;
        this.rl17 = rl17;
        this.rl18 = rl18;
        this.rl2 = rl2;
        this.rl22 = rl22;
        this.rl3 = rl3;
        this.rl3b = rl3b;
        this.rl4 = rl4;
        this.rl5 = rl5;
        this.rl6 = rl6;
        this.rl7 = rl7;
        this.rl8 = rl8;
        this.rl9 = rl9;
        this.spbillnum = spbillnum;
        this.spby = spby;
        this.spgroup = spgroup;
        this.spserial = spserial;
        this.txtamountedit = txtamountedit;
        this.txtbankdetail = txtbankdetail;
        this.txtchno = txtchno;
        this.txtdate = txtdate;
        this.txtinfo = txtinfo;
        this.txtrem = txtrem;
        this.txtremark = txtremark;
        this.txtwelcome = txtwelcome;
    }

    /**
     * Returns the same root object every time, so a caller that attaches it to the screen shows
     * exactly the views that the fields refer to.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and never attaches. With a null parent, LayoutInflater does not apply the
     * layout root's XML layout parameters against any container, so the caller must attach the
     * root and supply those parameters itself.
     */
    @NonNull
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent decides only whether the root is added to parent after inflation. Parent is
     * still passed to the inflater so that it can build layout parameters for the root.
     */
    @NonNull
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater is always told not to attach, so attaching happens in one place, on the
        // next lines, and the root that gets returned is always the inflated layout itself, never
        // the parent.
        View root = inflater.inflate(R.layout.transaction, parent, false);
        if (attachToParent) {
            // addView happens before bind, so the views are already in the parent when lookups
            // run; if bind then throws, the root stays attached.
            parent.addView(root);
        }
        // Lookups and the null checks all happen in bind, so inflating and binding an existing
        // tree follow the same rules and fail the same way.
        return bind(root);
    }

    /**
     * Walks the required IDs one by one and returns a fully filled binding, or throws naming the
     * first ID it could not find. It creates no views and changes none; it only reads the tree
     * under rootView.
     */
    @NonNull
    public static TransactionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the value from the last lookup survives the break
        // and can be turned into a resource name below.
        int id;
        // Leaves the block at the first missing view; id then holds its ID.
        missingId: {
            // The order of the lookups fixes which ID is reported: if both btnall and rl5 were
            // missing, the message would name btnall, because the break happens at the first null.
            id = R.id.a;
            // findChildViewById infers its return type from the variable, so a view that has this
            // ID but a different class fails with a ClassCastException at this assignment rather
            // than with the missing-view message.
            TextView a = ViewBindings.findChildViewById(rootView, id);
            if (a == null) break missingId;

            id = R.id.b;
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) break missingId;

            id = R.id.btnall;
            Button btnall = ViewBindings.findChildViewById(rootView, id);
            if (btnall == null) break missingId;

            id = R.id.btndatex;
            Button btndatex = ViewBindings.findChildViewById(rootView, id);
            if (btndatex == null) break missingId;

            id = R.id.btndelete;
            Button btndelete = ViewBindings.findChildViewById(rootView, id);
            if (btndelete == null) break missingId;

            id = R.id.btnsavedata;
            Button btnsavedata = ViewBindings.findChildViewById(rootView, id);
            if (btnsavedata == null) break missingId;

            id = R.id.c;
            TextView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) break missingId;

            id = R.id.chk;
            CheckBox chk = ViewBindings.findChildViewById(rootView, id);
            if (chk == null) break missingId;

            id = R.id.cmbmembernonmember;
            Spinner cmbmembernonmember = ViewBindings.findChildViewById(rootView, id);
            if (cmbmembernonmember == null) break missingId;

            id = R.id.cmbname;
            EditText cmbname = ViewBindings.findChildViewById(rootView, id);
            if (cmbname == null) break missingId;

            id = R.id.cmbreceipt;
            Spinner cmbreceipt = ViewBindings.findChildViewById(rootView, id);
            if (cmbreceipt == null) break missingId;

            id = R.id.cmbregnumber;
            Spinner cmbregnumber = ViewBindings.findChildViewById(rootView, id);
            if (cmbregnumber == null) break missingId;

            id = R.id.d;
            TextView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) break missingId;

            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) break missingId;

            id = R.id.f;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) break missingId;

            id = R.id.g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) break missingId;

            id = R.id.h;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) break missingId;

            id = R.id.j;
            TextView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) break missingId;

            id = R.id.k;
            TextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) break missingId;

            id = R.id.l;
            TextView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) break missingId;

            id = R.id.m;
            TextView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) break missingId;

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) break missingId;

            id = R.id.radioexpenditure;
            RadioButton radioexpenditure = ViewBindings.findChildViewById(rootView, id);
            if (radioexpenditure == null) break missingId;

            id = R.id.radioreceive;
            RadioButton radioreceive = ViewBindings.findChildViewById(rootView, id);
            if (radioreceive == null) break missingId;

            // The container lookups follow the same pattern, so adding or removing a view means
            // changing three things together: the lookup here, the constructor parameter and the
            // field.
            id = R.id.rl1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) break missingId;

            id = R.id.rl10;
            RelativeLayout rl10 = ViewBindings.findChildViewById(rootView, id);
            if (rl10 == null) break missingId;

            id = R.id.rl10A;
            RelativeLayout rl10A = ViewBindings.findChildViewById(rootView, id);
            if (rl10A == null) break missingId;

            id = R.id.rl11;
            RelativeLayout rl11 = ViewBindings.findChildViewById(rootView, id);
            if (rl11 == null) break missingId;

            id = R.id.rl12;
            RelativeLayout rl12 = ViewBindings.findChildViewById(rootView, id);
            if (rl12 == null) break missingId;

            id = R.id.rl13;
            RelativeLayout rl13 = ViewBindings.findChildViewById(rootView, id);
            if (rl13 == null) break missingId;

            id = R.id.rl14;
            RelativeLayout rl14 = ViewBindings.findChildViewById(rootView, id);
            if (rl14 == null) break missingId;

            id = R.id.rl15;
            RelativeLayout rl15 = ViewBindings.findChildViewById(rootView, id);
            if (rl15 == null) break missingId;

            id = R.id.rl16;
            RelativeLayout rl16 = ViewBindings.findChildViewById(rootView, id);
            if (rl16 == null) break missingId;

            id = R.id.rl17;
            RelativeLayout rl17 = ViewBindings.findChildViewById(rootView, id);
            if (rl17 == null) break missingId;

            id = R.id.rl18;
            RelativeLayout rl18 = ViewBindings.findChildViewById(rootView, id);
            if (rl18 == null) break missingId;

            id = R.id.rl2;
            RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) break missingId;

            id = R.id.rl22;
            RelativeLayout rl22 = ViewBindings.findChildViewById(rootView, id);
            if (rl22 == null) break missingId;

            id = R.id.rl3;
            RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
            if (rl3 == null) break missingId;

            id = R.id.rl3b;
            RelativeLayout rl3b = ViewBindings.findChildViewById(rootView, id);
            if (rl3b == null) break missingId;

            id = R.id.rl4;
            RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
            if (rl4 == null) break missingId;

            id = R.id.rl5;
            RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
            if (rl5 == null) break missingId;

            id = R.id.rl6;
            RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
            if (rl6 == null) break missingId;

            id = R.id.rl7;
            RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
            if (rl7 == null) break missingId;

            id = R.id.rl8;
            RelativeLayout rl8 = ViewBindings.findChildViewById(rootView, id);
            if (rl8 == null) break missingId;

            id = R.id.rl9;
            RelativeLayout rl9 = ViewBindings.findChildViewById(rootView, id);
            if (rl9 == null) break missingId;

            // As with the other Spinner fields, any Spinner subclass found under this ID also
            // passes the assignment.
            id = R.id.spbillnum;
            Spinner spbillnum = ViewBindings.findChildViewById(rootView, id);
            if (spbillnum == null) break missingId;

            id = R.id.spby;
            Spinner spby = ViewBindings.findChildViewById(rootView, id);
            if (spby == null) break missingId;

            id = R.id.spgroup;
            Spinner spgroup = ViewBindings.findChildViewById(rootView, id);
            if (spgroup == null) break missingId;

            id = R.id.spserial;
            Spinner spserial = ViewBindings.findChildViewById(rootView, id);
            if (spserial == null) break missingId;

            id = R.id.txtamountedit;
            EditText txtamountedit = ViewBindings.findChildViewById(rootView, id);
            if (txtamountedit == null) break missingId;

            id = R.id.txtbankdetail;
            EditText txtbankdetail = ViewBindings.findChildViewById(rootView, id);
            if (txtbankdetail == null) break missingId;

            id = R.id.txtchno;
            EditText txtchno = ViewBindings.findChildViewById(rootView, id);
            if (txtchno == null) break missingId;

            id = R.id.txtdate;
            TextView txtdate = ViewBindings.findChildViewById(rootView, id);
            if (txtdate == null) break missingId;

            id = R.id.txtinfo;
            TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
            if (txtinfo == null) break missingId;

            id = R.id.txtrem;
            EditText txtrem = ViewBindings.findChildViewById(rootView, id);
            if (txtrem == null) break missingId;

            id = R.id.txtremark;
            Spinner txtremark = ViewBindings.findChildViewById(rootView, id);
            if (txtremark == null) break missingId;

            // This is the last check; once it passes, no break can follow and control always
            // reaches the return below.
            id = R.id.txtwelcome;
            TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
            if (txtwelcome == null) break missingId;

            // The return inside the labeled block is the only way out of bind that skips the
            // throw. The cast requires the root of the layout to be a RelativeLayout; any other
            // root type fails here with a ClassCastException.
            return new TransactionBinding((RelativeLayout) rootView,
                    a,
                    b,
                    btnall,
                    btndatex,
                    btndelete,
                    btnsavedata,
                    c,
                    chk,
                    cmbmembernonmember,
                    cmbname,
                    cmbreceipt,
                    cmbregnumber,
                    d,
                    e,
                    f,
                    g,
                    h,
                    j,
                    k,
                    l,
                    m,
                    progressBar1,
                    radioexpenditure,
                    radioreceive,
                    rl1,
                    rl10,
                    rl10A,
                    rl11,
                    rl12,
                    rl13,
                    rl14,
                    rl15,
                    rl16,
                    rl17,
                    rl18,
                    rl2,
                    rl22,
                    rl3,
                    rl3b,
                    rl4,
                    rl5,
                    rl6,
                    rl7,
                    rl8,
                    rl9,
                    spbillnum,
                    spby,
                    spgroup,
                    spserial,
                    txtamountedit,
                    txtbankdetail,
                    txtchno,
                    txtdate,
                    txtinfo,
                    txtrem,
                    txtremark,
                    txtwelcome);
        }
        // Only reached through a break, so id holds the first missing ID. getResourceName turns it
        // into a full name of the form package:id/entry, which makes the message readable without
        // looking up numeric IDs.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException that carries the missing name. Because it is thrown
        // before construction, callers never receive a half-filled binding, and inflate passes the
        // exception on unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
