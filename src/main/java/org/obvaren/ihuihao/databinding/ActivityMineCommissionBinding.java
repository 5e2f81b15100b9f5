/*
 * Exposes typed references to the toolbar, two buttons, a SwipeRefreshLayout and seven TextViews
 * of activity_mine_commission, with no data bound to them. Inflating through any overload reaches
 * the constructor, which takes a 12-slot array from mapBindings and casts each slot according to
 * the static id table. The constructor then clears the root's layout tag, registers the binding on
 * the root and sets the dirty flag. That flag is shared with executeBindings and
 * hasPendingBindings under a lock on the binding itself.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_mine_commission: typed references to the 11 views with an id in it. It has
 * no variables, so executeBindings only clears the dirty flag.
 */
public class ActivityMineCommissionBinding extends ViewDataBinding {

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
        sViewsWithIds.put(R.id.btn_ti, 2);
        sViewsWithIds.put(R.id.tv_ti, 3);
        sViewsWithIds.put(R.id.tv_detail, 4);
        sViewsWithIds.put(R.id.btn_connection, 5);
        sViewsWithIds.put(R.id.swipe, 6);
        sViewsWithIds.put(R.id.tv_unconfirm, 7);
        sViewsWithIds.put(R.id.tv_withdraw, 8);
        sViewsWithIds.put(R.id.tv_transfer, 9);
        sViewsWithIds.put(R.id.tv_rest, 10);
        // tv_loss holds the highest slot, 11, so the array must have 11 + 1 = 12 entries, the
        // number passed to mapBindings below.
        sViewsWithIds.put(R.id.tv_loss, 11);
    }

    // views
    @NonNull
    public final Button btnConnection;
    @NonNull
    public final Button btnTi;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvLoss;
    @NonNull
    public final TextView tvRest;
    @NonNull
    public final TextView tvTi;
    @NonNull
    public final TextView tvTransfer;
    @NonNull
    public final TextView tvUnconfirm;
    @NonNull
    public final TextView tvWithdraw;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityMineCommissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Adding a twelfth id as slot 12 would require this count to become 13.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each field reads the slot named in the table: btnConnection is 5, btnTi is 2, and the
        // TextViews fill 3, 4 and 7 to 11.
        this.btnConnection = (Button) bindings[5];
        this.btnTi = (Button) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been checked and mapped; the view still
        // carries the binding through setRootTag below.
        this.mboundView0.setTag(null);
        this.swipe = (SwipeRefreshLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[1];
        this.tvDetail = (TextView) bindings[4];
        this.tvLoss = (TextView) bindings[11];
        this.tvRest = (TextView) bindings[10];
        this.tvTi = (TextView) bindings[3];
        this.tvTransfer = (TextView) bindings[9];
        this.tvUnconfirm = (TextView) bindings[7];
        this.tvWithdraw = (TextView) bindings[8];
        setRootTag(root);
        // Sets mDirtyFlags from -1 to 1 and schedules the first pass.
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
            // Non-zero means a pass is still due: true after construction or invalidateAll, false
            // once executeBindings has run.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored, with true returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told of 0 local fields, so there is nothing here that could report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reset under the lock that invalidateAll also takes; nothing else is applied because
            // the layout holds no expressions.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMineCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This overload goes through DataBindingUtil, which can attach the inflated tree to the
        // given parent when attachToRoot is true.
        return (ActivityMineCommissionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mine_commission, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMineCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then runs bind on the result.
        return bind(inflater.inflate(R.layout.activity_mine_commission, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMineCommissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineCommissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_mine_commission_0".equals(view.getTag())) {
            return new ActivityMineCommissionBinding(bindingComponent, view);
        }
        // Reached for any tag other than the exact literal, including a missing one.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
