/*
 * Holds the view tree inflated from activity_ask_to_buy and exposes its Toolbar, TabLayout and
 * FrameLayout as public final fields. Each inflate and bind overload ends in the constructor. The
 * constructor gets a 4-slot array from mapBindings, casts each slot to its view type and calls
 * invalidateAll. That schedules executeBindings, which only resets mDirtyFlags, the lock-guarded
 * state.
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

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_ask_to_buy: the views with an id, each in the slot given in sViewsWithIds (slot 0 is the
 * root). The layout binds no expressions.
 */
public class ActivityAskToBuyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids to slots 1 to 3; the root takes slot 0 through its marker tag, not through an
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.content_ask_to_buy, 3);
    }

    @NonNull
    public final android.widget.FrameLayout contentAskToBuy;
    @NonNull
    public final android.support.design.widget.TabLayout tabs;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Private because the root has no id; getRoot() returns it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivityAskToBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 = the root plus the three ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's marker tag after mapping makes a second bind(view) on this root fail
        // and throw.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // A view of another type under this id throws ClassCastException here.
        this.tabs = (android.support.design.widget.TabLayout) bindings[2];
        this.contentAskToBuy = (android.widget.FrameLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; the lock pairs this write with the clear in executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored; no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags under the lock and updates no view.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, DataBindingUtil adds the new tree to root; the returned binding
        // is cast to this type.
        return (ActivityAskToBuyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ask_to_buy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and not attached; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_ask_to_buy, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAskToBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskToBuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing; null or a tag from another
        // layout leads to the throw.
        if ("layout/activity_ask_to_buy_0".equals(view.getTag())) {
            return new ActivityAskToBuyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
