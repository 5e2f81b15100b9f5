/*
 * Holds typed references to the views of the change-price dialog: a price label, a price input and
 * two buttons. Every inflate and bind path ends in the constructor. The constructor maps the view
 * tree once, casts each slot to its field, attaches the binding to the root and marks it dirty. No
 * variables are bound and no fields are observed, so a rebind only clears mDirtyFlags under the
 * object lock, and hasPendingBindings reads that same value.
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

public class DialogOrderManageChangepriceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the array that mapBindings fills, with slot 0 kept for the
        // tagged root: tv_price goes to 1, et_price to 2, cancle to 3 and confirm to 4, and the
        // casts in the constructor must use the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.et_price, 2);
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }
    // views
    @NonNull
    public final android.widget.Button cancle;
    @NonNull
    public final android.widget.Button confirm;
    @NonNull
    public final android.widget.EditText etPrice;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvPrice;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogOrderManageChangepriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the root slot plus the four mapped ids, so this count must grow whenever an id is
        // added to the map.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancle = (android.widget.Button) bindings[3];
        this.confirm = (android.widget.Button) bindings[4];
        this.etPrice = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that bind checks, so a later bind on this same view throws;
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags with 0x1, the only flag this
                // layout has; requestRebind then schedules executeBindings, which sets it back to
                // 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and stores nothing, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step makes hasPendingBindings report
            // false once this has run; no view takes a bound value, so nothing more is applied.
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
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogOrderManageChangepriceBinding>inflate(inflater, R.layout.dialog_order_manage_changeprice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied and the view comes
        // back detached.
        return bind(inflater.inflate(R.layout.dialog_order_manage_changeprice, null, false), bindingComponent);
    }
    @NonNull
    public static DialogOrderManageChangepriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOrderManageChangepriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here, and so does a view this class already bound,
        // because its tag is now null; the message shows the tag that was found.
        if (!"layout/dialog_order_manage_changeprice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOrderManageChangepriceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
