/*
 * Binds the activity_get_coupon layout: a LinearLayout root holding a toolbar, a share image, a
 * SwipeRefreshLayout and a RecyclerView, plus a nested IncludeDataNullBinding for the included
 * include_data_null layout. The constructor maps views and the included binding into a six-slot
 * array and registers the child as a contained binding. Invalidation, pending checks and binding
 * passes are then forwarded to that child. The child's change notifications come back through
 * onFieldChange and set flag 0x1 here.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.obvaren.ihuihao.BR;
import org.obvaren.ihuihao.R;

public class ActivityGetCouponBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the root in slot 0 includes one layout, tagged include_data_null, whose
        // binding goes in slot 1. Slots 2 to 5 come from the id map below, giving six slots in
        // all.
        sIncludes.setIncludes(0, new String[]{"include_data_null"}, new int[]{1}, new int[]{org.obvaren.ihuihao.R.layout.include_data_null});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.toolbar, 2);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.iv_share, 3);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.refresh_layout, 4);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.rv_view, 5);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    @Nullable
    public final IncludeDataNullBinding includeDataNull;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;

    public ActivityGetCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local field id. It is used for the included binding and handled by
        // onFieldChange case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.includeDataNull = (IncludeDataNullBinding) bindings[1];
        // Links the child binding to this one, so its changes are reported back through
        // onFieldChange.
        setContainedBinding(this.includeDataNull);
        this.ivShare = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[4];
        this.rvView = (RecyclerView) bindings[5];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 1 (0x2) here. Flag 0 (0x1) is reserved for changes reported by the
            // included binding.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so both rebind in the next pass.
        includeDataNull.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (includeDataNull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding. Any other id falls through and returns
                // false.
                return onChangeIncludeDataNull((IncludeDataNullBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeDataNull(IncludeDataNullBinding IncludeDataNull, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets flag 0x1 and returns true, which lets the
            // base class schedule a rebind. Other field ids return false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings inside this pass, so the child updates
        // together with the parent.
        executeBindingsOn(includeDataNull);
    }

    @NonNull
    public static ActivityGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Honours root and attachToRoot through DataBindingUtil, which also builds the included
        // binding.
        return DataBindingUtil.<ActivityGetCouponBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_get_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then validates the root tag in bind.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_get_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGetCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGetCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything other than the exact activity_get_coupon tag, including null, throws a
        // RuntimeException that reports the tag found.
        if (!"layout/activity_get_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetCouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include_data_null
        flag 1 (0x2L): null
    flag mapping end*/
}
