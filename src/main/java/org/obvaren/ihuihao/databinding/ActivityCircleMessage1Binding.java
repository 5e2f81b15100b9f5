/*
 * Connects the circle message layout to typed fields for its toolbar, edit toggle, refresh
 * container, message list, empty-state panel and select-all/delete bar. The inflate and bind paths
 * meet in the constructor, which fills the fields from one mapBindings pass. It then marks the
 * binding dirty so a rebind is queued. The flag methods share one lock. As the layout has no
 * variables, a rebind just clears the flag.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.ihuihao.R;

public class ActivityCircleMessage1Binding extends ViewDataBinding {

    /**
     * No included layouts, so the id table alone decides which views get fields.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot, using slots 1 to 8 because slot 0 holds the root. Adding a view means
     * picking a free slot and raising the size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_edit, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv_msg, 4);
        sViewsWithIds.put(R.id.rl_nodata, 5);
        sViewsWithIds.put(R.id.ll_layout, 6);
        sViewsWithIds.put(R.id.cbx_collect_all, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }
    // views
    @NonNull
    public final ToggleButton btnEdit;
    @NonNull
    public final CheckBox cbxCollectAll;
    @NonNull
    public final LinearLayout llLayout;
    /**
     * The root here is a RelativeLayout at slot 0, kept private since getRoot() returns it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Typed as MaterialRefreshLayout, so the layout must use that class at slot 3 or the
     * constructor's cast fails.
     */
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RecyclerView rvMsg;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDelete;

    /**
     * All bits set until the constructor's invalidateAll, so pending bindings are reported from
     * the start. It is guarded by this binding's lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityCircleMessage1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 9 slots for the root and the eight mapped ids. A mismatched view class at
        // any slot makes its cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnEdit = (ToggleButton) bindings[2];
        this.cbxCollectAll = (CheckBox) bindings[7];
        this.llLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind() validated, now that mapping has used it.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[3];
        this.rlNodata = (RelativeLayout) bindings[5];
        this.rvMsg = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvDelete = (TextView) bindings[8];
        // Associates this binding with its root view.
        setRootTag(root);
        // Sets the flag to 0x1 and queues executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so scheduling does not run while the lock is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flags, including -1 right after field initialisation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is reported as set while nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (zero passed to super), so no change can be
        // reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen together under the lock. Since no expressions are bound, this only
        // leaves hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCircleMessage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCircleMessage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and attaches when asked.
        return DataBindingUtil.<ActivityCircleMessage1Binding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_circle_message1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCircleMessage1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCircleMessage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then calls bind so the tag is verified.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_circle_message1, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCircleMessage1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCircleMessage1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker. A null tag also fails, and the
        // message shows "null".
        if (!"layout/activity_circle_message1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCircleMessage1Binding(bindingComponent, view);
    }
}
