/*
 * Holds the view tree inflated from activity_apply_submit, tracking only the root LinearLayout.
 * Both bind overloads, and each inflate overload, lead to a binding made by the constructor. The
 * constructor maps the root into slot 0, swaps its marker tag for a link to this binding and calls
 * invalidateAll. executeBindings then only resets mDirtyFlags, the single piece of state guarded
 * by the lock.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_apply_submit. The layout binds nothing but its root, so the class only
 * offers getRoot().
 */
public class ActivityApplySubmitBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no ids, so the 1-slot array from mapBindings holds just the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityApplySubmitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the marker tag cleared, calling bind(view) again on this root fails the check in
        // bind and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0x1 set and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings uses to read and clear the flags.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings sets the flags to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value; the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityApplySubmitBinding) DataBindingUtil.inflate(inflater, R.layout.activity_apply_submit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_apply_submit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityApplySubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplySubmitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag makes equals return false and leads to the throw, not to a
        // NullPointerException.
        if ("layout/activity_apply_submit_0".equals(view.getTag())) {
            return new ActivityApplySubmitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
