/*
 * Gives typed access to the views of the activity_fans_detail layout: the toolbar, head image,
 * name and two count text views, a MaterialRefreshLayout and a RecyclerView. No variables or bound
 * expressions exist, so the dirty-flag cycle only records and clears one invalidation bit and
 * never writes to a view. Callers fill the views themselves after getting the binding through
 * inflate or bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.ihuihao.R;

public class ActivityFansDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 map the listed view IDs. Slot 0 is the root LinearLayout, which has no
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.image_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_buy_num, 4);
        sViewsWithIds.put(R.id.tv_contribute_num, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.list, 7);
    }

    @NonNull
    public final ImageView imageHead;
    @NonNull
    public final RecyclerView list;
    /**
     * Starts at -1, and the constructor's invalidateAll then sets it to 1, its only used bit.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBuyNum;
    @NonNull
    public final TextView tvContributeNum;
    @NonNull
    public final TextView tvName;

    public ActivityFansDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        // 8 slots cover the root plus seven IDs. Each cast assumes the layout's view at that ID
        // has the stated type, otherwise construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageHead = (ImageView) bindings[2];
        this.list = (RecyclerView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[1];
        this.tvBuyNum = (TextView) bindings[4];
        this.tvContributeNum = (TextView) bindings[5];
        this.tvName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit in use, and executeBindings resets it without touching any
            // view.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between an invalidation and the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is ignored and the call returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind pass, and it is what makes hasPendingBindings
            // return false afterwards.
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFansDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFansDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands root and attachToRoot to DataBindingUtil, which inflates the fixed layout and
        // returns the matching binding.
        return (ActivityFansDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_fans_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFansDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFansDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag via bind.
        return bind(inflater.inflate(R.layout.activity_fans_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFansDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFansDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Anything else throws, reporting the tag it
        // found.
        if ("layout/activity_fans_detail_0".equals(view.getTag())) {
            return new ActivityFansDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
