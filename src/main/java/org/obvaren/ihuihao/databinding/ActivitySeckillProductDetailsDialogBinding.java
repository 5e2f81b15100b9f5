/*
 * Holds typed references to the fourteen id-bearing views of a product details dialog layout,
 * among them an image, a list view, size, number and type labels, an edit text, the btnL, btnR and
 * btnOk buttons, several LinearLayout rows and a close RelativeLayout. The inflate and bind
 * factories create or validate a view bearing the layout's marker tag. The constructor has
 * ViewDataBinding.mapBindings walk the tree once into a fifteen-slot array whose entries are cast
 * into the fields. No variables or expressions exist, so the dirty-flag methods track state but
 * never write to a view.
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

public class ActivitySeckillProductDetailsDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the dialog layout includes no other layouts.
        sIncludes = null;
        // Id-to-slot table for mapBindings, starting at 1 because slot 0 is the tagged root; field
        // names drop underscores, so R.id.Lin_ok in slot 13 becomes LinOk.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_size, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.tag_list_view, 6);
        sViewsWithIds.put(R.id.btn_l, 7);
        sViewsWithIds.put(R.id.et_num, 8);
        sViewsWithIds.put(R.id.btn_r, 9);
        sViewsWithIds.put(R.id.Lin, 10);
        sViewsWithIds.put(R.id.lin_goshop, 11);
        sViewsWithIds.put(R.id.lin_buy, 12);
        sViewsWithIds.put(R.id.Lin_ok, 13);
        sViewsWithIds.put(R.id.btn_ok, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout Lin;
    @NonNull
    public final android.widget.LinearLayout LinOk;
    @NonNull
    public final android.widget.RelativeLayout btnClose;
    @NonNull
    public final android.widget.Button btnL;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.Button btnR;
    @NonNull
    public final android.widget.EditText etNum;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.LinearLayout linBuy;
    @NonNull
    public final android.widget.LinearLayout linGoshop;
    /**
     * Root LinearLayout at slot 0, exposed to callers through getRoot() instead.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ListView tagListView;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvSize;
    @NonNull
    public final android.widget.TextView tvType;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySeckillProductDetailsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered with the base class, matching the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        // 15 is the root plus fourteen mapped ids, one above the highest slot, 14.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Casts rely on the XML view classes; a mismatch, such as the view with id Lin not being a
        // LinearLayout, throws ClassCastException during construction.
        this.Lin = (android.widget.LinearLayout) bindings[10];
        this.LinOk = (android.widget.LinearLayout) bindings[13];
        this.btnClose = (android.widget.RelativeLayout) bindings[4];
        this.btnL = (android.widget.Button) bindings[7];
        this.btnOk = (android.widget.Button) bindings[14];
        this.btnR = (android.widget.Button) bindings[9];
        this.etNum = (android.widget.EditText) bindings[8];
        this.image = (android.widget.ImageView) bindings[5];
        this.linBuy = (android.widget.LinearLayout) bindings[12];
        this.linGoshop = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Erases the marker tag bind checks, so handing this view to bind again throws.
        this.mboundView0.setTag(null);
        this.tagListView = (android.widget.ListView) bindings[6];
        this.tvNum = (android.widget.TextView) bindings[2];
        this.tvSize = (android.widget.TextView) bindings[1];
        this.tvType = (android.widget.TextView) bindings[3];
        // Associates this binding with the root so the library can return it for that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the one flag listed in the mapping at the end; the lock keeps writes
                // here from racing the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings; nothing is applied synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Initial value is all ones, so pending work is reported until the first
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the argument is ignored and true is returned whatever
        // the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are tracked; false is returned and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flag word together under the lock; because there are no
            // expressions, the dialog's views keep whatever the XML and callers set.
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
    public static ActivitySeckillProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component from DataBindingUtil; null if none was configured.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySeckillProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil resolves layout params and attaches only when
        // attachToRoot is true, returning this binding type.
        return DataBindingUtil.<ActivitySeckillProductDetailsDialogBinding>inflate(inflater, R.layout.activity_seckill_product_details_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySeckillProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySeckillProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so root layout params are not resolved; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.activity_seckill_product_details_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySeckillProductDetailsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySeckillProductDetailsDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_seckill_product_details_dialog and not yet bound
        // carries this tag; otherwise the exception message shows the tag found.
        if (!"layout/activity_seckill_product_details_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySeckillProductDetailsDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
