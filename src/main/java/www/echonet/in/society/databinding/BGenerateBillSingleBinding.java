/*
 * Gives typed, non-null references to the views of the b_generate_bill_single layout, so calling
 * code can use them without repeated findViewById calls and casts. A caller gets an instance from
 * inflate, which builds the view tree from the layout resource and passes it to bind, or from bind
 * directly when it already holds an inflated root. bind looks up every required child by id in a
 * fixed order and fails on the first absent one, so a finished instance holds all of its views.
 * Every field is final and is set once in the constructor.
 */
package www.echonet.in.society.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.society.R;

/**
 * Implements ViewBinding so code that works on any binding can reach the layout's root through
 * getRoot. The constructor is private, so instances come only from the static inflate and bind
 * methods, which find every field in the same view tree.
 */
public final class BGenerateBillSingleBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the supplied root to
     * RelativeLayout, so the layout's top-level element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every view field below, this is set once from a lookup in bind that must succeed, so
     * callers may use it without a null check for as long as they keep the binding.
     */
    @NonNull
    public final AutoCompleteTextView actxt;

    @NonNull
    public final AutoCompleteTextView actxtregn;

    /**
     * The Buttons from here through btnshow are only looked up by id. Any click listeners have to
     * be attached by the code that holds this binding.
     */
    @NonNull
    public final Button btnclose;

    @NonNull
    public final Button btndatex;

    @NonNull
    public final Button btndelete;

    @NonNull
    public final Button btndeleteserial;

    @NonNull
    public final Button btnhelp;

    @NonNull
    public final Button btnlastdate;

    @NonNull
    public final Button btnnew;

    @NonNull
    public final Button btnsavedata;

    @NonNull
    public final Button btnserial;

    @NonNull
    public final Button btnshow;

    /**
     * The only ListView in the binding. Nothing here sets an adapter on it, so the caller must
     * supply one before it shows any rows.
     */
    @NonNull
    public final ListView lstbill;

    /**
     * The RelativeLayout fields are descendants of the root, never rootView itself, because the
     * child lookup in bind skips the root. Changing the visibility of one of them also hides or
     * shows all of its children.
     */
    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl10;

    @NonNull
    public final RelativeLayout rl11;

    @NonNull
    public final RelativeLayout rl12;

    @NonNull
    public final RelativeLayout rl1222;

    @NonNull
    public final RelativeLayout rl13;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final RelativeLayout rl3;

    @NonNull
    public final RelativeLayout rl3a;

    @NonNull
    public final RelativeLayout rl4;

    @NonNull
    public final RelativeLayout rl5;

    @NonNull
    public final RelativeLayout rl6;

    @NonNull
    public final RelativeLayout rl6a;

    @NonNull
    public final RelativeLayout rl7;

    @NonNull
    public final RelativeLayout rl8;

    @NonNull
    public final RelativeLayout rl8a;

    @NonNull
    public final RelativeLayout rl9;

    @NonNull
    public final RelativeLayout rltotal;

    /**
     * Only the Spinner widgets are handed over. Their adapters and selection listeners must come
     * from the calling code.
     */
    @NonNull
    public final Spinner spcharges;

    @NonNull
    public final Spinner spmembernum;

    @NonNull
    public final Spinner spserial;

    @NonNull
    public final Spinner spserialofbill;

    /**
     * The plain TextView fields show text. The editable inputs are txtamount and txtremark, which
     * are EditText, plus actxt and actxtregn.
     */
    @NonNull
    public final TextView textView4;

    /**
     * Declared as EditText, so bind throws a ClassCastException rather than the missing-view error
     * if the layout gives this id to a plain TextView.
     */
    @NonNull
    public final EditText txtamount;

    @NonNull
    public final TextView txtbill2;

    @NonNull
    public final TextView txtbillmob;

    @NonNull
    public final TextView txtbillmonth;

    @NonNull
    public final TextView txtbillnumber;

    @NonNull
    public final TextView txtdate;

    @NonNull
    public final TextView txthelp;

    @NonNull
    public final TextView txtin;

    @NonNull
    public final TextView txtinfo;

    @NonNull
    public final TextView txtlastdate;

    @NonNull
    public final TextView txtname;

    @NonNull
    public final TextView txtnum;

    @NonNull
    public final TextView txtowner;

    @NonNull
    public final TextView txtpropnum;

    @NonNull
    public final TextView txtq;

    /**
     * The same type rule as txtamount applies. A TextView with this id in the layout makes bind
     * fail with a ClassCastException.
     */
    @NonNull
    public final EditText txtremark;

    @NonNull
    public final TextView txttotal;

    @NonNull
    public final TextView txttotal1;

    @NonNull
    public final TextView txtwelcome;

    @NonNull
    public final TextView txtwing;

    @NonNull
    public final TextView txtyear;

    private BGenerateBillSingleBinding(@NonNull RelativeLayout rootView, @NonNull AutoCompleteTextView actxt,
            @NonNull AutoCompleteTextView actxtregn, @NonNull Button btnclose, @NonNull Button btndatex,
            @NonNull Button btndelete, @NonNull Button btndeleteserial, @NonNull Button btnhelp,
            @NonNull Button btnlastdate, @NonNull Button btnnew, @NonNull Button btnsavedata,
            @NonNull Button btnserial, @NonNull Button btnshow, @NonNull ListView lstbill,
            @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl10, @NonNull RelativeLayout rl11,
            @NonNull RelativeLayout rl12, @NonNull RelativeLayout rl1222, @NonNull RelativeLayout rl13,
            @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl3a,
            @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6,
            @NonNull RelativeLayout rl6a, @NonNull RelativeLayout rl7, @NonNull RelativeLayout rl8,
            @NonNull RelativeLayout rl8a, @NonNull RelativeLayout rl9, @NonNull RelativeLayout rltotal,
            @NonNull Spinner spcharges, @NonNull Spinner spmembernum, @NonNull Spinner spserial,
            @NonNull Spinner spserialofbill, @NonNull TextView textView4, @NonNull EditText txtamount,
            @NonNull TextView txtbill2, @NonNull TextView txtbillmob, @NonNull TextView txtbillmonth,
            @NonNull TextView txtbillnumber, @NonNull TextView txtdate, @NonNull TextView txthelp,
            @NonNull TextView txtin, @NonNull TextView txtinfo, @NonNull TextView txtlastdate,
            @NonNull TextView txtname, @NonNull TextView txtnum, @NonNull TextView txtowner,
            @NonNull TextView txtpropnum, @NonNull TextView txtq, @NonNull EditText txtremark,
            @NonNull TextView txttotal, @NonNull TextView txttotal1, @NonNull TextView txtwelcome,
            @NonNull TextView txtwing, @NonNull TextView txtyear) {
        // Only plain assignments happen here. All lookup and validation has already been done in
        // bind, so the constructor cannot fail.
        this.rootView = rootView;
        this.actxt = actxt;
        this.actxtregn = actxtregn;
        this.btnclose = btnclose;
        this.btndatex = btndatex;
        this.btndelete = btndelete;
        this.btndeleteserial = btndeleteserial;
        this.btnhelp = btnhelp;
        this.btnlastdate = btnlastdate;
        this.btnnew = btnnew;
        this.btnsavedata = btnsavedata;
        this.btnserial = btnserial;
        this.btnshow = btnshow;
        this.lstbill = lstbill;
        this.rl1 = rl1;
        this.rl10 = rl10;
        this.rl11 = rl11;
        this.rl12 = rl12;
        this.rl1222 = rl1222;
        this.rl13 = rl13;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl3a = rl3a;
        this.rl4 = rl4;
        this.rl5 = rl5;
        this.rl6 = rl6;
        this.rl6a = rl6a;
        this.rl7 = rl7;
        this.rl8 = rl8;
        this.rl8a = rl8a;
        this.rl9 = rl9;
        this.rltotal = rltotal;
        this.spcharges = spcharges;
        this.spmembernum = spmembernum;
        this.spserial = spserial;
        this.spserialofbill = spserialofbill;
        this.textView4 = textView4;
        this.txtamount = txtamount;
        this.txtbill2 = txtbill2;
        this.txtbillmob = txtbillmob;
        this.txtbillmonth = txtbillmonth;
        this.txtbillnumber = txtbillnumber;
        this.txtdate = txtdate;
        this.txthelp = txthelp;
        this.txtin = txtin;
        this.txtinfo = txtinfo;
        this.txtlastdate = txtlastdate;
        this.txtname = txtname;
        this.txtnum = txtnum;
        this.txtowner = txtowner;
        this.txtpropnum = txtpropnum;
        this.txtq = txtq;
        this.txtremark = txtremark;
        this.txttotal = txttotal;
        this.txttotal1 = txttotal1;
        this.txtwelcome = txtwelcome;
        this.txtwing = txtwing;
        this.txtyear = txtyear;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind, which for inflate is the freshly
     * inflated layout root. Pass it to setContentView or add it to a container to show the views.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The returned root has no parent, so the
     * caller must place getRoot() into a window or ViewGroup itself.
     */
    @NonNull
    public static BGenerateBillSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call throws a NullPointerException.
     */
    @NonNull
    public static BGenerateBillSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, because when it attaches it returns the
        // parent instead of the inflated layout, and bind needs the layout's own root. A parent,
        // when given, still lets the inflater build layout params for that root.
        View root = inflater.inflate(R.layout.b_generate_bill_single, parent, false);
        // Attaching by hand after inflation has the same effect as letting the inflater attach,
        // while root keeps pointing at the inflated view.
        if(attachToParent) {
            parent.addView(root);
        }
        // A missing id surfaces here as the exception thrown by bind. When attachToParent is true,
        // the root has already been added to parent by then.
        return bind(root);
    }

    /**
     * Works on a root that is already inflated, for example a view handed to a fragment or an
     * adapter row. Each call returns a new binding and nothing is cached, so binding the same root
     * twice gives two objects holding the same views.
     */
    @NonNull
    public static BGenerateBillSingleBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, the block is left with id
        // still set to that view's id, and the code after the block turns it into a readable
        // resource name.
        int id;
        // The labeled block lets each failed lookup skip past the constructor call with a single
        // break. Without it, the error handling would have to be nested or repeated for every
        // view.
        missingId: {
            id = R.id.actxt;
            // findChildViewById searches the children of rootView and their descendants but not
            // rootView itself, and returns null when nothing matches. Assigning to this typed
            // local casts the result, so a view of the wrong class throws ClassCastException here.
            AutoCompleteTextView actxt = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in declaration order and stop at the first null, so only the earliest
            // missing view is reported. For instance, if both btnclose and txtyear were absent,
            // the message would name btnclose alone.
            if (actxt == null) {
                break missingId;
            }

            id = R.id.actxtregn;
            AutoCompleteTextView actxtregn = ViewBindings.findChildViewById(rootView, id);
            if (actxtregn == null) {
                break missingId;
            }

            id = R.id.btnclose;
            Button btnclose = ViewBindings.findChildViewById(rootView, id);
            if (btnclose == null) {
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

            id = R.id.btndeleteserial;
            Button btndeleteserial = ViewBindings.findChildViewById(rootView, id);
            if (btndeleteserial == null) {
                break missingId;
            }

            id = R.id.btnhelp;
            Button btnhelp = ViewBindings.findChildViewById(rootView, id);
            if (btnhelp == null) {
                break missingId;
            }

            id = R.id.btnlastdate;
            Button btnlastdate = ViewBindings.findChildViewById(rootView, id);
            if (btnlastdate == null) {
                break missingId;
            }

            id = R.id.btnnew;
            Button btnnew = ViewBindings.findChildViewById(rootView, id);
            if (btnnew == null) {
                break missingId;
            }

            id = R.id.btnsavedata;
            Button btnsavedata = ViewBindings.findChildViewById(rootView, id);
            if (btnsavedata == null) {
                break missingId;
            }

            id = R.id.btnserial;
            Button btnserial = ViewBindings.findChildViewById(rootView, id);
            if (btnserial == null) {
                break missingId;
            }

            id = R.id.btnshow;
            Button btnshow = ViewBindings.findChildViewById(rootView, id);
            if (btnshow == null) {
                break missingId;
            }

            id = R.id.lstbill;
            ListView lstbill = ViewBindings.findChildViewById(rootView, id);
            if (lstbill == null) {
                break missingId;
            }

            // Each remaining view repeats the same find, null check and break. A view added to the
            // binding needs its own step here, a field, a constructor parameter and a constructor
            // argument, all in matching positions.
            id = R.id.rl1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl10;
            RelativeLayout rl10 = ViewBindings.findChildViewById(rootView, id);
            if (rl10 == null) {
                break missingId;
            }

            id = R.id.rl11;
            RelativeLayout rl11 = ViewBindings.findChildViewById(rootView, id);
            if (rl11 == null) {
                break missingId;
            }

            id = R.id.rl12;
            RelativeLayout rl12 = ViewBindings.findChildViewById(rootView, id);
            if (rl12 == null) {
                break missingId;
            }

            id = R.id.rl1222;
            RelativeLayout rl1222 = ViewBindings.findChildViewById(rootView, id);
            if (rl1222 == null) {
                break missingId;
            }

            id = R.id.rl13;
            RelativeLayout rl13 = ViewBindings.findChildViewById(rootView, id);
            if (rl13 == null) {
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

            id = R.id.rl6a;
            RelativeLayout rl6a = ViewBindings.findChildViewById(rootView, id);
            if (rl6a == null) {
                break missingId;
            }

            id = R.id.rl7;
            RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
            if (rl7 == null) {
                break missingId;
            }

            id = R.id.rl8;
            RelativeLayout rl8 = ViewBindings.findChildViewById(rootView, id);
            if (rl8 == null) {
                break missingId;
            }

            id = R.id.rl8a;
            RelativeLayout rl8a = ViewBindings.findChildViewById(rootView, id);
            if (rl8a == null) {
                break missingId;
            }

            id = R.id.rl9;
            RelativeLayout rl9 = ViewBindings.findChildViewById(rootView, id);
            if (rl9 == null) {
                break missingId;
            }

            id = R.id.rltotal;
            RelativeLayout rltotal = ViewBindings.findChildViewById(rootView, id);
            if (rltotal == null) {
                break missingId;
            }

            // The lookups follow the field order, not the order on screen. That order only decides
            // which missing view is reported first.
            id = R.id.spcharges;
            Spinner spcharges = ViewBindings.findChildViewById(rootView, id);
            if (spcharges == null) {
                break missingId;
            }

            id = R.id.spmembernum;
            Spinner spmembernum = ViewBindings.findChildViewById(rootView, id);
            if (spmembernum == null) {
                break missingId;
            }

            id = R.id.spserial;
            Spinner spserial = ViewBindings.findChildViewById(rootView, id);
            if (spserial == null) {
                break missingId;
            }

            id = R.id.spserialofbill;
            Spinner spserialofbill = ViewBindings.findChildViewById(rootView, id);
            if (spserialofbill == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // The type of the local decides the cast, so it must match the element type used for
            // this id in the layout file.
            id = R.id.txtamount;
            EditText txtamount = ViewBindings.findChildViewById(rootView, id);
            if (txtamount == null) {
                break missingId;
            }

            id = R.id.txtbill2;
            TextView txtbill2 = ViewBindings.findChildViewById(rootView, id);
            if (txtbill2 == null) {
                break missingId;
            }

            id = R.id.txtbillmob;
            TextView txtbillmob = ViewBindings.findChildViewById(rootView, id);
            if (txtbillmob == null) {
                break missingId;
            }

            id = R.id.txtbillmonth;
            TextView txtbillmonth = ViewBindings.findChildViewById(rootView, id);
            if (txtbillmonth == null) {
                break missingId;
            }

            id = R.id.txtbillnumber;
            TextView txtbillnumber = ViewBindings.findChildViewById(rootView, id);
            if (txtbillnumber == null) {
                break missingId;
            }

            id = R.id.txtdate;
            TextView txtdate = ViewBindings.findChildViewById(rootView, id);
            if (txtdate == null) {
                break missingId;
            }

            id = R.id.txthelp;
            TextView txthelp = ViewBindings.findChildViewById(rootView, id);
            if (txthelp == null) {
                break missingId;
            }

            id = R.id.txtin;
            TextView txtin = ViewBindings.findChildViewById(rootView, id);
            if (txtin == null) {
                break missingId;
            }

            id = R.id.txtinfo;
            TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
            if (txtinfo == null) {
                break missingId;
            }

            id = R.id.txtlastdate;
            TextView txtlastdate = ViewBindings.findChildViewById(rootView, id);
            if (txtlastdate == null) {
                break missingId;
            }

            id = R.id.txtname;
            TextView txtname = ViewBindings.findChildViewById(rootView, id);
            if (txtname == null) {
                break missingId;
            }

            id = R.id.txtnum;
            TextView txtnum = ViewBindings.findChildViewById(rootView, id);
            if (txtnum == null) {
                break missingId;
            }

            id = R.id.txtowner;
            TextView txtowner = ViewBindings.findChildViewById(rootView, id);
            if (txtowner == null) {
                break missingId;
            }

            id = R.id.txtpropnum;
            TextView txtpropnum = ViewBindings.findChildViewById(rootView, id);
            if (txtpropnum == null) {
                break missingId;
            }

            id = R.id.txtq;
            TextView txtq = ViewBindings.findChildViewById(rootView, id);
            if (txtq == null) {
                break missingId;
            }

            id = R.id.txtremark;
            EditText txtremark = ViewBindings.findChildViewById(rootView, id);
            if (txtremark == null) {
                break missingId;
            }

            id = R.id.txttotal;
            TextView txttotal = ViewBindings.findChildViewById(rootView, id);
            if (txttotal == null) {
                break missingId;
            }

            id = R.id.txttotal1;
            TextView txttotal1 = ViewBindings.findChildViewById(rootView, id);
            if (txttotal1 == null) {
                break missingId;
            }

            id = R.id.txtwelcome;
            TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
            if (txtwelcome == null) {
                break missingId;
            }

            id = R.id.txtwing;
            TextView txtwing = ViewBindings.findChildViewById(rootView, id);
            if (txtwing == null) {
                break missingId;
            }

            // This is the last required view. Reaching the return below means every lookup in the
            // block found a non-null view.
            id = R.id.txtyear;
            TextView txtyear = ViewBindings.findChildViewById(rootView, id);
            if (txtyear == null) {
                break missingId;
            }

            // The arguments are positional and many share a type, so swapping two of the same
            // class would compile yet wire the wrong views to the fields. The rootView cast throws
            // ClassCastException for a root that is not a RelativeLayout, and it runs only after
            // every child lookup has succeeded.
            return new BGenerateBillSingleBinding((RelativeLayout) rootView, actxt, actxtregn, btnclose, btndatex,
                    btndelete, btndeleteserial, btnhelp, btnlastdate, btnnew, btnsavedata, btnserial, btnshow, lstbill,
                    rl1, rl10, rl11, rl12, rl1222, rl13, rl2, rl3, rl3a, rl4, rl5, rl6, rl6a, rl7, rl8, rl8a, rl9,
                    rltotal, spcharges, spmembernum, spserial, spserialofbill, textView4, txtamount, txtbill2, txtbillmob,
                    txtbillmonth, txtbillnumber, txtdate, txthelp, txtin, txtinfo, txtlastdate, txtname, txtnum,
                    txtowner, txtpropnum, txtq, txtremark, txttotal, txttotal1, txtwelcome, txtwing, txtyear);
        }
        // Reached only through a break, so id is the failed view's id. getResourceName turns it
        // into the package:type/entry form, such as the package name followed by id/btnclose,
        // which reads more clearly in a crash log than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // partly filled binding. The message is the fixed prefix joined with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
