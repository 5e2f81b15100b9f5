/*
 * Holds typed handles to the seek layout's ListView, its three buttons and its two EditTexts, each
 * found once when the binding is built. Every inflate overload and both bind methods end in the
 * constructor. The constructor maps the views by slot, clears the root's layout tag, stores the
 * binding on the root and marks it dirty. The dirty flag is the only mutable state: invalidateAll
 * raises it and asks for a rebind, executeBindings lowers it, and hasPendingBindings reads it,
 * each under the binding's own lock.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_activity_seek: typed references to the 6 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ActivityActivitySeekBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings fills slots only from
     * the root and the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_seek, 1);
        sViewsWithIds.put(R.id.btnInsert, 2);
        sViewsWithIds.put(R.id.btnDelete, 3);
        sViewsWithIds.put(R.id.btnUpdate, 4);
        sViewsWithIds.put(R.id.et_seek, 5);
        sViewsWithIds.put(R.id.et_seeks, 6);
    }

    // views
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnInsert;
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final EditText etSeek;
    @NonNull
    public final EditText etSeeks;
    @NonNull
    public final ListView lvSeek;
    /**
     * The root view is kept private; callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityActivitySeekBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 registers no observable fields, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0);
        // Size 7 is the six id slots plus slot 0 for the root. For example, R.id.btnDelete maps to
        // slot 3, so bindings[3] becomes btnDelete below. Each cast must match the view type found
        // at its slot, or it throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnDelete = (Button) bindings[3];
        this.btnInsert = (Button) bindings[2];
        this.btnUpdate = (Button) bindings[4];
        this.etSeek = (EditText) bindings[5];
        this.etSeeks = (EditText) bindings[6];
        this.lvSeek = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root's getTag() returns null, so a later bind on the same view fails the
        // tag check and throws.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Leaves the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means work is pending; bit 1 is the only flag listed in the
            // mapping at the end of the class.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, since there are no variables to hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flag is read and zeroed under the same lock as invalidateAll, so a call that lands
        // after the reset leaves the flag set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityActivitySeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivitySeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Parent and attachToRoot go to the inflater, so the root's layout params are built
        // against root when it is non-null.
        return (ActivityActivitySeekBinding) DataBindingUtil.inflate(inflater, R.layout.activity_activity_seek, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityActivitySeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivitySeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is still checked.
        return bind(inflater.inflate(R.layout.activity_activity_seek, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityActivitySeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivitySeekBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant is on the left, so a null tag simply fails the test instead of throwing
        // NullPointerException.
        if ("layout/activity_activity_seek_0".equals(view.getTag())) {
            return new ActivityActivitySeekBinding(bindingComponent, view);
        }
        // Reached for a view from another layout, or for one whose tag a binding has already
        // cleared; the message shows the tag that was found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
