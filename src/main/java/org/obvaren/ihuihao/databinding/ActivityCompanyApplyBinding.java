/*
 * Connects the activity_company_apply layout to typed fields: 11 views with ids plus the root, 12
 * slots in all. mapBindings fills those slots from the static id table, and the constructor casts
 * them into fields. No includes or observers exist, so one dirty flag is the only state:
 * invalidateAll sets it and executeBindings clears it. The static inflate and bind overloads all
 * end in DataBindingUtil or in bind's tag check.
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

public class ActivityCompanyApplyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout llEditAgain;
    @NonNull
    public final LinearLayout llFailed;
    @NonNull
    public final LinearLayout llInputInfo;
    @NonNull
    public final LinearLayout llStep3;
    /**
     * Dirty bit, value 1 after invalidateAll and -1 before it; any nonzero value means a pass is
     * pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvStep;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEditAgain;
    @NonNull
    public final TextView tvEntryAgreement;
    @NonNull
    public final TextView tvFailedReason;
    @NonNull
    public final TextView tvNext;

    static {
        // The layout nests no included layouts.
        sIncludes = null;
        // Each id gets its own slot from 1 to 11; for example R.id.tv_next maps to 6, so tvNext
        // reads bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_entryAgreement, 2);
        sViewsWithIds.put(R.id.rv_step, 3);
        sViewsWithIds.put(R.id.ll_input_info, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
        sViewsWithIds.put(R.id.ll_step3, 7);
        sViewsWithIds.put(R.id.ll_edit_again, 8);
        sViewsWithIds.put(R.id.ll_failed, 9);
        sViewsWithIds.put(R.id.tv_failed_reason, 10);
        sViewsWithIds.put(R.id.tv_edit_again, 11);
    }

    public ActivityCompanyApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local field observers, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 12 must exceed the largest slot, 11; adding a view id means raising it.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[5];
        this.llEditAgain = (LinearLayout) bindings[8];
        this.llFailed = (LinearLayout) bindings[9];
        this.llInputInfo = (LinearLayout) bindings[4];
        this.llStep3 = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind matched on the root.
        this.mboundView0.setTag(null);
        this.rvStep = (RecyclerView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvEditAgain = (TextView) bindings[11];
        this.tvEntryAgreement = (TextView) bindings[2];
        this.tvFailedReason = (TextView) bindings[10];
        this.tvNext = (TextView) bindings[6];
        // Records this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No nested bindings exist, so only this flag is consulted.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock so an invalidation racing this pass is kept for the next one;
            // no view values are written.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id, attaching to root only when
        // attachToRoot is true.
        return (ActivityCompanyApplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_apply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a parent, then
        // validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_company_apply, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted; a null or foreign tag reaches the
        // exception below.
        if ("layout/activity_company_apply_0".equals(view.getTag())) {
            return new ActivityCompanyApplyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
