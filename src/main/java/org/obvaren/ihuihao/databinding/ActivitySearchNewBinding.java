/*
 * Gives a search screen typed handles on its layout's views: a toolbar, a linear row, type and
 * test text views, an edit text, a search text button, a scroll view, a delete image and a tag
 * history list. The inflate and bind factories inflate the layout or accept a view bearing its
 * marker tag. The constructor then lets ViewDataBinding.mapBindings fill a ten-slot array in one
 * tree walk and casts each slot into its field. With no variables or expressions, the dirty-flag
 * methods keep bookkeeping and never change a view.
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

public class ActivitySearchNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so no nested bindings are created.
        sIncludes = null;
        // Slot numbers for each id in the mapBindings array; 0 is kept for the tagged root, e.g.
        // R.id.tag_history is slot 8 and is cast to TagListView for tagHistory.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lltool, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.edittext, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
        sViewsWithIds.put(R.id.tag_history, 8);
        sViewsWithIds.put(R.id.tv_test, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView btnSearch;
    @NonNull
    public final android.widget.EditText edittext;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.LinearLayout lltool;
    /**
     * Root LinearLayout from slot 0, reachable by callers through getRoot().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ScrollView scroll;
    @NonNull
    public final com.custom.tagGroup.TagListView tagHistory;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTest;
    @NonNull
    public final android.widget.TextView tvType;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySearchNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 10 covers the root plus nine mapped ids; it must stay one above the highest slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSearch = (android.widget.TextView) bindings[5];
        this.edittext = (android.widget.EditText) bindings[4];
        this.ivDelete = (android.widget.ImageView) bindings[7];
        this.lltool = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that bind looks for, so this view cannot be bound a second time
        // through bind.
        this.mboundView0.setTag(null);
        this.scroll = (android.widget.ScrollView) bindings[6];
        // If the XML view with id tag_history were of a different class, this cast would throw
        // ClassCastException during construction.
        this.tagHistory = (com.custom.tagGroup.TagListView) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvTest = (android.widget.TextView) bindings[9];
        this.tvType = (android.widget.TextView) bindings[3];
        // Saves this binding on the root view so the library can retrieve it from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0, the sole flag in the mapping below, marks the layout dirty; the same lock
                // protects the field in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Defers the actual pass to executeBindings via the base class scheduler.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because mDirtyFlags starts as all ones, a fresh binding reports pending work until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to assign; the method stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No tracked observables, so the result is false for every localFieldId.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock, so a later invalidateAll is not lost; no expressions
            // follow, so views are left as inflated.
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
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent lets the root's layout params resolve; the view is attached only if
        // attachToRoot is true.
        return DataBindingUtil.<ActivitySearchNewBinding>inflate(inflater, R.layout.activity_search_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, so the root's layout params are not
        // resolved before bind validates the tag.
        return bind(inflater.inflate(R.layout.activity_search_new, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from activity_search_new, or one whose tag a constructor already
        // cleared, fails here and the thrown message includes its current tag.
        if (!"layout/activity_search_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
