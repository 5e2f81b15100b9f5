/*
 * Holds the view tree inflated from activity_apply_for_after_sales and exposes its views with ids
 * as public final fields. Every inflate and bind overload ends in the constructor. The constructor
 * asks mapBindings for a 14-slot array, casts each slot into its field, then calls invalidateAll,
 * which schedules executeBindings. mDirtyFlags is the only state read and written under the lock.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_apply_for_after_sales: typed references to the 13 views with an id in it. It
 * has no variables, so executeBindings only clears the dirty flag.
 */
public class ActivityApplyForAfterSalesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.tv_goods_status, 3);
        sViewsWithIds.put(R.id.tv_reason, 4);
        sViewsWithIds.put(R.id.ll_apply_for_after_sales, 5);
        sViewsWithIds.put(R.id.tv_apply_for_after_sales, 6);
        sViewsWithIds.put(R.id.ll_goods_status, 7);
        sViewsWithIds.put(R.id.ll_reason, 8);
        sViewsWithIds.put(R.id.et_instructions, 9);
        sViewsWithIds.put(R.id.tv_wordsnumber, 10);
        sViewsWithIds.put(R.id.tv_money, 11);
        sViewsWithIds.put(R.id.tvNum, 12);
        sViewsWithIds.put(R.id.rv_view, 13);
    }

    // views
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etInstructions;
    @NonNull
    public final LinearLayout llApplyForAfterSales;
    @NonNull
    public final LinearLayout llGoodsStatus;
    @NonNull
    public final LinearLayout llReason;
    /**
     * Private because the root has no id; callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvApplyForAfterSales;
    @NonNull
    public final TextView tvGoodsStatus;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvWordsnumber;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityApplyForAfterSalesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, so onFieldChange has nothing to report and returns false.
        super(bindingComponent, root, 0);
        // 14 slots: the root in slot 0 plus slots 1 to 13 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here. For example, slot 2 is btn_submit, read as a Button.
        this.btnSubmit = (Button) bindings[2];
        this.etInstructions = (EditText) bindings[9];
        this.llApplyForAfterSales = (LinearLayout) bindings[5];
        this.llGoodsStatus = (LinearLayout) bindings[7];
        this.llReason = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's marker tag once mapping has read it, so bind(view) on this same root
        // later fails and throws.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[13];
        this.toolbar = (Toolbar) bindings[1];
        this.tvApplyForAfterSales = (TextView) bindings[6];
        this.tvGoodsStatus = (TextView) bindings[3];
        this.tvMoney = (TextView) bindings[11];
        this.tvNum = (TextView) bindings[12];
        this.tvReason = (TextView) bindings[4];
        this.tvWordsnumber = (TextView) bindings[10];
        setRootTag(root);
        // Flag 0x1 is set and a rebind scheduled before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; writing it under the lock keeps it from racing with the
            // read-and-clear in executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the flags to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and the value is dropped; the layout declares no variables to hold
        // it.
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
            // The read and the clear happen together under one lock, so a flag set by
            // invalidateAll lands either before the clear or after it, never between.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by resource id and returns this layout's binding; with
        // attachToRoot true the tree is added to root.
        return (ActivityApplyForAfterSalesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_apply_for_after_sales, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false: the tree stays detached and is checked by bind below.
        return bind(inflater.inflate(R.layout.activity_apply_for_after_sales, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityApplyForAfterSalesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyForAfterSalesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag fails the check instead of throwing
        // NullPointerException.
        if ("layout/activity_apply_for_after_sales_0".equals(view.getTag())) {
            return new ActivityApplyForAfterSalesBinding(bindingComponent, view);
        }
        // The message shows the tag found, for example null for a root already bound once.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
