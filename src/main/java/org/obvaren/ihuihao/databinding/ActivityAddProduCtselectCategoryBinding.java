/*
 * Turns the activity_add_produ_ctselect_category view tree into an object with public final fields
 * for its Toolbar, RecyclerView and TextView. Every static inflate or bind path ends in the
 * constructor, which looks the views up in one mapBindings pass and casts them. After that,
 * callers read the fields instead of searching the tree. The only state is a dirty flag, which
 * invalidateAll sets and executeBindings clears.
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
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_add_produ_ctselect_category: typed references to the 3 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ActivityAddProduCtselectCategoryBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the mapBindings array: toolbar to 1, rv_view to 2 and
        // tv_empty to 3, with slot 0 reserved for the root. These numbers must match the indexes
        // the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_view, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEmpty;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityAddProduCtselectCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 means slot 0 for the root plus slots 1 to 3 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping; setRootTag below then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        // Slot 2 is rv_view, so it is cast to RecyclerView. A view of another type at that slot
        // would throw ClassCastException during construction.
        this.rvView = (RecyclerView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvEmpty = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first executeBindings pass
        // happens without any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 sets bit 0, the single flag this class defines.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has zeroed the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The swap happens under the lock shared with invalidateAll and hasPendingBindings, so
            // all three see a consistent flag value.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAddProduCtselectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddProduCtselectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates and binds; when attachToRoot is true, the root is added to
        // the given parent.
        return (ActivityAddProduCtselectCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_produ_ctselect_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddProduCtselectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddProduCtselectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root's tag through
        // bind.
        return bind(inflater.inflate(R.layout.activity_add_produ_ctselect_category, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddProduCtselectCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddProduCtselectCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with exactly this string, including one whose tag is null, ends in
        // the RuntimeException below.
        if ("layout/activity_add_produ_ctselect_category_0".equals(view.getTag())) {
            return new ActivityAddProduCtselectCategoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
