/*
 * Gives an activity typed references to the seven views of the activity_withdrawals_losgs layout:
 * a LinearLayout root plus a toolbar, a SwipeRefreshLayout, a Button, two TextViewPrice views and
 * a RecyclerView. Every static inflate or bind overload reaches the constructor. There,
 * mapBindings fills a seven-slot array in one walk of the view tree and each slot is cast into its
 * field. No variables are bound, so the dirty flag only records whether a rebind is pending
 * between invalidateAll and executeBindings.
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

public class ActivityWithdrawalsLosgsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id's value is the array slot the constructor reads back, so a new id would take the
        // next free slot, 7, and the length passed to mapBindings would become 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.btn_dialog, 3);
        sViewsWithIds.put(R.id.tv_price_z, 4);
        sViewsWithIds.put(R.id.tv_price_d, 5);
        sViewsWithIds.put(R.id.rv_view, 6);
    }

    // views
    @NonNull
    public final android.widget.Button btnDialog;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.view.TextViewPrice tvPriceD;
    @NonNull
    public final com.view.TextViewPrice tvPriceZ;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWithdrawalsLosgsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is one more than the highest slot, 6; sIncludes is null since nothing is included.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnDialog = (android.widget.Button) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once found, so a later bind() call on this same view no longer
        // matches the marker and throws.
        this.mboundView0.setTag(null);
        this.rvView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // tvPriceD comes from slot 5 and tvPriceZ from slot 4, matching tv_price_d and tv_price_z
        // in the table; if the layout gives either id a different view type, this cast throws
        // ClassCastException.
        this.tvPriceD = (com.view.TextViewPrice) bindings[5];
        this.tvPriceZ = (com.view.TextViewPrice) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag this binding uses; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         // The argument is discarded and true is returned for every variableId, since this binding
         // has no variable fields.
         boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock that invalidateAll uses; nothing
            // else happens because there is no expression to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWithdrawalsLosgsBinding>inflate(inflater, R.layout.activity_withdrawals_losgs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind() checks the inflated root's tag before constructing
        // the binding.
        return bind(inflater.inflate(R.layout.activity_withdrawals_losgs, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawalsLosgsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalsLosgsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this marker, null included, throws a RuntimeException
        // with the found tag in its message.
        if (!"layout/activity_withdrawals_losgs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawalsLosgsBinding(bindingComponent, view);
    }
}
