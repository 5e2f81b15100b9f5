/*
 * Binds the inflated activity_input_invite_code layout to typed fields for its root LinearLayout
 * and for its EditText and TextView, the two views with ids. The factories reach the constructor
 * either through DataBindingUtil or through bind, which first checks the root's tag. The
 * constructor reads three slots from mapBindings, clears the root's tag, stores the binding on the
 * root and invalidates it. Since nothing is bound, executeBindings only resets the dirty flag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_input_invite_code: typed references to the 2 views with an id in it. It has
 * no variables, so executeBindings only clears the dirty flag.
 */
public class ActivityInputInviteCodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because no binding layouts are included.
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers, 1 and 2, are the indexes the constructor casts, so changing one
        // means changing both.
        sViewsWithIds.put(R.id.et_invite_code, 1);
        sViewsWithIds.put(R.id.tv_sure, 2);
    }

    // views
    @NonNull
    public final EditText etInviteCode;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSure;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityInputInviteCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, et_invite_code at 1 and tv_sure at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // A ClassCastException here means the view at slot 1 is not an EditText.
        this.etInviteCode = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has matched it.
        this.mboundView0.setTag(null);
        this.tvSure = (TextView) bindings[2];
        setRootTag(root);
        // Raises the flag from -1 to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flag to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, any id is accepted and nothing is kept.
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
            // Resetting the flag is the whole pass, and no view receives a value.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInputInviteCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_input_invite_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, unattached, and lets bind check the tag.
        return bind(inflater.inflate(R.layout.activity_input_invite_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInputInviteCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputInviteCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes, and anything else, null included, throws with the tag shown.
        if ("layout/activity_input_invite_code_0".equals(view.getTag())) {
            return new ActivityInputInviteCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
