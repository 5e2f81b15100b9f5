/*
 * Gives an activity typed, direct references to the six views of the activity_wait_enter_account
 * layout, a LinearLayout root plus five views with ids. Every static inflate and bind entry point
 * ends in the constructor. The constructor has mapBindings walk the view tree once, placing each
 * view in an array slot chosen by sViewsWithIds, and then casts each slot into its field. The
 * layout binds no variables or observables, so the dirty flag only tracks whether a rebind is
 * pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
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

public class ActivityWaitEnterAccountBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * ids take slots 1 to 5 and the array needs 6 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_help, 2);
        sViewsWithIds.put(R.id.tv_wait_money, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.list, 5);
    }

    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvHelp;
    @NonNull
    public final android.widget.TextView tvWaitMoney;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWaitEnterAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 6 must exceed the highest slot in sViewsWithIds; sIncludes is null because
        // this layout includes no other layouts.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.list = (android.support.v7.widget.RecyclerView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After this the root no longer carries the marker string that bind() checks, so binding
        // the same root view a second time fails that check and throws.
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvHelp = (android.widget.TextView) bindings[2];
        this.tvWaitMoney = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Leaves the flag nonzero so hasPendingBindings is true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         // Nothing is stored: the argument is ignored and true is returned for every variableId.
         boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no change notification is expected and
        // none triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a concurrent invalidateAll set the flag
            // again for the next pass; the copy goes unused because there are no expressions to
            // evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWaitEnterAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWaitEnterAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWaitEnterAccountBinding>inflate(inflater, R.layout.activity_wait_enter_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWaitEnterAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWaitEnterAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the root itself; bind() then checks
        // the root's tag.
        return bind(inflater.inflate(R.layout.activity_wait_enter_account, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWaitEnterAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWaitEnterAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this marker string is accepted; any other tag, including
        // null, throws a RuntimeException that names the tag found.
        if (!"layout/activity_wait_enter_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWaitEnterAccountBinding(bindingComponent, view);
    }
}
