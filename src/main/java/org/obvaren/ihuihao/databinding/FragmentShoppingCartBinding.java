/*
 * Binds the fragment_shopping_cart layout, exposing fifteen views found by id as final fields and
 * keeping the LinearLayout root private. The static id table assigns each view id a slot. The
 * constructor asks mapBindings for a slot array sized to the root plus those fifteen, then casts
 * each slot into its field. No variables or expressions are bound, so after the constructor calls
 * invalidateAll the only work left is clearing the dirty flag in executeBindings. Instances come
 * from the inflate overloads or from bind, which throws unless the view carries this layout's tag.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.ihuihao.R;

public class FragmentShoppingCartBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array; slots run from 1 to 15
        // because slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.edit_all, 3);
        sViewsWithIds.put(R.id.swipe, 4);
        sViewsWithIds.put(R.id.lin, 5);
        sViewsWithIds.put(R.id.expandlist, 6);
        sViewsWithIds.put(R.id.rel_center, 7);
        sViewsWithIds.put(R.id.btn_empty, 8);
        sViewsWithIds.put(R.id.lin_bottom, 9);
        sViewsWithIds.put(R.id.checkbox_all, 10);
        sViewsWithIds.put(R.id.rel_nomal, 11);
        sViewsWithIds.put(R.id.tv_total_price, 12);
        sViewsWithIds.put(R.id.btn_total_number, 13);
        sViewsWithIds.put(R.id.rel_edit, 14);
        sViewsWithIds.put(R.id.btn_delete, 15);
    }
    // views
    @NonNull
    public final android.support.v7.widget.Toolbar bar;
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnEmpty;
    @NonNull
    public final android.widget.Button btnTotalNumber;
    @NonNull
    public final android.widget.CheckBox checkboxAll;
    @NonNull
    public final android.widget.TextView editAll;
    @NonNull
    public final android.widget.ExpandableListView expandlist;
    @NonNull
    public final android.widget.LinearLayout lin;
    @NonNull
    public final android.widget.LinearLayout linBottom;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout relCenter;
    @NonNull
    public final android.widget.RelativeLayout relEdit;
    @NonNull
    public final android.widget.RelativeLayout relNomal;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotalPrice;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 16 must equal the highest slot plus one: btn_delete is slot 15, so an array of 16 is
        // needed for bindings[15] to exist.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout; a mismatch throws
        // ClassCastException here.
        this.bar = (android.support.v7.widget.Toolbar) bindings[1];
        this.btnDelete = (android.widget.Button) bindings[15];
        this.btnEmpty = (android.widget.Button) bindings[8];
        this.btnTotalNumber = (android.widget.Button) bindings[13];
        this.checkboxAll = (android.widget.CheckBox) bindings[10];
        this.editAll = (android.widget.TextView) bindings[3];
        this.expandlist = (android.widget.ExpandableListView) bindings[6];
        this.lin = (android.widget.LinearLayout) bindings[5];
        this.linBottom = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so the string bind looked for is no longer on it.
        this.mboundView0.setTag(null);
        this.relCenter = (android.widget.RelativeLayout) bindings[7];
        this.relEdit = (android.widget.RelativeLayout) bindings[14];
        this.relNomal = (android.widget.RelativeLayout) bindings[11];
        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTotalPrice = (android.widget.TextView) bindings[12];
        // Attaches this binding to the root view once every field has been assigned.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts a fresh pass with flag 0x1, which the mapping block at the end names as
                // null, so it stands for no variable.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and ignores the value, as this layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so every change notification falls through to the false below.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies then clears the flags in one locked step, so an invalidateAll from another thread
        // lands either before or after, never in between.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind in one call; with attachToRoot true the result is
        // added under root.
        return DataBindingUtil.<FragmentShoppingCartBinding>inflate(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the parent-taking overloads, this one inflates with no parent. The root's layout
        // parameters from the XML are therefore not applied until the view is added somewhere.
        return bind(inflater.inflate(R.layout.fragment_shopping_cart, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one whose tag was already cleared by an earlier
        // binding, fails here and no binding is made.
        if (!"layout/fragment_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShoppingCartBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
