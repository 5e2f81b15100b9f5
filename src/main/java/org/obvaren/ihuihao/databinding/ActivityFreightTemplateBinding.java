/*
 * Gives typed access to the nine views of the activity_freight_template layout, with no included
 * layouts and no data variables. The views include a refresh container, a list, a toggle and a
 * check box. The static inflate and bind methods build an instance only for a root view tagged
 * with this layout, and the constructor finds each view through the id table. A single dirty flag
 * under the instance lock is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.obvaren.ihuihao.R;

public class ActivityFreightTemplateBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbCheckBox;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final ToggleButton toButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvDelete;
    private long mDirtyFlags;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 8 follow the ids below, with slot 0 the root; rv_view maps to 4, so the
        // constructor reads rvView from bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
        sViewsWithIds.put(R.id.tv_add, 5);
        sViewsWithIds.put(R.id.llLayout, 6);
        sViewsWithIds.put(R.id.cbCheckBox, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }

    public ActivityFreightTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange returns false for any input.
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below replaces the value with 1.
        this.mDirtyFlags = -1;
        // The count 9 must exceed the highest slot in the id table, 8, or the array would be too
        // short.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cbCheckBox = (CheckBox) bindings[7];
        this.llLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[4];
        this.swipe = (SwipeRefreshLayout) bindings[3];
        this.toButton = (ToggleButton) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvAdd = (TextView) bindings[5];
        this.tvDelete = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            // Any nonzero value counts as pending, including the -1 held during construction.
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock; with no expressions in the layout, nothing more runs.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFreightTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreightTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root when attachToRoot is true and picks the binding class
        // by layout id.
        return (ActivityFreightTemplateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_freight_template, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFreightTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreightTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_freight_template, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFreightTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreightTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout passes; any other view, or one with a null tag,
        // raises the exception showing the tag found.
        if ("layout/activity_freight_template_0".equals(view.getTag())) {
            return new ActivityFreightTemplateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
