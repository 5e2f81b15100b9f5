/*
 * Gives typed access to the views of the activity_focus_person layout and to the binding of its
 * included include_data_null layout; no data variables are bound. The static inflate and bind
 * methods build an instance only for a root view tagged with this layout, and the constructor uses
 * the static tables to find each view. A dirty-flag field guarded by the instance lock links the
 * rest: invalidateAll and changes in the included binding set bits, hasPendingBindings reads them,
 * and executeBindings clears them and runs the included binding's bindings.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.ihuihao.R;

public class ActivityFocusPersonBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final IncludeDataNullBinding includeDataNull;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final Toolbar toolbar;
    private long mDirtyFlags;

    static {
        // Five slots: 0 is the root, 1 is the included layout attached under the root, and 2 to 4
        // are the views mapped by id below.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_data_null"}, new int[]{1}, new int[]{R.layout.include_data_null});
        // Maps each view id to its slot in the array that mapBindings fills, so toolbar is read
        // back from bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }

    public ActivityFocusPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed field, which onFieldChange handles as local id 0
        // for the included binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.includeDataNull = (IncludeDataNullBinding) bindings[1];
        setContainedBinding(this.includeDataNull);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[4];
        this.refresh = (MaterialRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 stands for a full rebind; a change in the included binding adds bit 1,
            // so both together give 3.
            this.mDirtyFlags = 2;
        }
        this.includeDataNull.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            // This binding's own bits decide first; only when they are 0 is the included binding
            // asked.
            if (this.mDirtyFlags != 0) {
                return pending;
            }
        }
        if (!this.includeDataNull.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeDataNull((IncludeDataNullBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeDataNull(IncludeDataNullBinding IncludeDataNull, int fieldId) {
        // Only field id 0, a change of the whole object, marks this binding dirty; any other id
        // returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Read and cleared under the lock, so a change reported afterwards sets bits again for
            // the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The root layout has no expressions of its own, so executing only forwards to the
        // included binding.
        executeBindingsOn(this.includeDataNull);
    }

    @NonNull
    public static ActivityFocusPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFocusPersonBinding) DataBindingUtil.inflate(inflater, R.layout.activity_focus_person, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFocusPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_focus_person, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFocusPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this exact tag, including one with a null tag, falls through to the
        // exception, whose message shows the tag found.
        if ("layout/activity_focus_person_0".equals(view.getTag())) {
            return new ActivityFocusPersonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
