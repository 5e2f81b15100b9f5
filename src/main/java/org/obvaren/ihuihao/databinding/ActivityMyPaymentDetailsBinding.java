/*
 * Binds the payment-details layout, whose root holds an included include_data_null layout plus a
 * toolbar, a swipe-refresh container and a recycler view. The constructor maps a five-slot array,
 * with the include in slot 1 and the views with ids in slots 2 to 4. It then registers the include
 * as a child binding and marks everything dirty. Invalidation, pending checks and execution all
 * pass through to the child binding. A whole-object change on the child sets a dirty bit on this
 * binding.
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
import android.widget.LinearLayout;

import org.obvaren.ihuihao.R;

public class ActivityMyPaymentDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeDataNullBinding includeDataNull;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    private long mDirtyFlags = -1L;

    static {
        // Five slots: 0 for the root, 1 for the include, and 2 to 4 for the views in
        // sViewsWithIds.
        sIncludes = new IncludedLayouts(5);
        // Inside the view at slot 0, the include tagged include_data_null gets slot 1 and is bound
        // with the include_data_null layout.
        sIncludes.setIncludes(0, new String[]{"include_data_null"}, new int[]{1}, new int[]{R.layout.include_data_null});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
    }

    public ActivityMyPaymentDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields: the included binding, watched as local
        // field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.includeDataNull = (IncludeDataNullBinding) bindings[1];
        // Registers the include as a child of this binding, so the child's rebind requests go
        // through the parent.
        setContainedBinding(this.includeDataNull);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[4];
        this.swipe = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);

        // Must follow the field assignments, because invalidateAll dereferences includeDataNull.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate, and bit 1 is kept for change events that come from
            // the include.
            this.mDirtyFlags = 2;
        }
        // Also invalidates the child, so both layouts rebind in the same pass.
        this.includeDataNull.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if either this binding or its included child has work not yet applied.
        if (this.includeDataNull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the variable.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the include that the constructor registered.
                return onChangeIncludeDataNull((IncludeDataNullBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeDataNull(IncludeDataNullBinding includeDataNull, int fieldId) {
        // Only field id 0, the whole-object change, marks this binding dirty; any other field
        // change on the child returns false here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORs in bit 1 so that a pending full invalidate is kept; for example, flags of 2
            // become 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flags are cleared under the lock before execution, so a change that arrives
            // during execution sets a fresh bit.
            this.mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so execution only runs the child's pending
        // bindings.
        executeBindingsOn(this.includeDataNull);
    }

    @NonNull
    public static ActivityMyPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyPaymentDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_payment_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_my_payment_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyPaymentDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPaymentDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag gets a binding; any other tag, including
        // null, falls through to the throw.
        if ("layout/activity_my_payment_details_0".equals(view.getTag())) {
            return new ActivityMyPaymentDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
