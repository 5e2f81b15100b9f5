/*
 * Binds the views of the distribute goods layout to fields: a header with back, share and head
 * images, shop name, description and edit texts, a MaterialRefreshLayout with a recycler list, and
 * a no-data panel with its own text. A static table places those eleven ids in slots 1 to 11. The
 * constructor gets every view in one mapBindings pass and casts each slot to its field, with the
 * root in slot 0. No variables or observed fields are declared, so executeBindings does nothing
 * beyond clearing the dirty flag that construction and invalidateAll set. Instances come from
 * inflate or bind, and bind first checks the root's marker tag.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.ihuihao.R;

public class ActivityDistributeGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView imageShare;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout llBusinessBg;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-pass flag: -1 after field setup, 1 after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvEditShop;
    @NonNull
    public final TextView tvShopDesc;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvUpLine;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.ll_business_bg, 1);
        ActivityDistributeGoodsBinding.sViewsWithIds.put(R.id.back, 2);
        ActivityDistributeGoodsBinding.sViewsWithIds.put(R.id.image_share, 3);
        ActivityDistributeGoodsBinding.sViewsWithIds.put(R.id.img_head, 4);
        ActivityDistributeGoodsBinding.sViewsWithIds.put(R.id.tv_shop_name, 5);
        ActivityDistributeGoodsBinding.sViewsWithIds.put(R.id.tv_shop_desc, 6);
        ActivityDistributeGoodsBinding.sViewsWithIds.put(R.id.tv_edit_shop, 7);
        ActivityDistributeGoodsBinding.sViewsWithIds.put(R.id.refresh_layout, 8);
        ActivityDistributeGoodsBinding.sViewsWithIds.put(R.id.list, 9);
        ActivityDistributeGoodsBinding.sViewsWithIds.put(R.id.ll_no_data, 10);
        ActivityDistributeGoodsBinding.sViewsWithIds.put(R.id.tv_up_line, 11);
    }

    public ActivityDistributeGoodsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Twelve slots: the root at 0 and the eleven listed ids at 1 to 11.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 12, ActivityDistributeGoodsBinding.sIncludes, ActivityDistributeGoodsBinding.sViewsWithIds);
        this.back = (ImageView) mapBindings[2];
        this.imageShare = (ImageView) mapBindings[3];
        this.imgHead = (ImageView) mapBindings[4];
        this.list = (RecyclerView) mapBindings[9];
        this.llBusinessBg = (LinearLayout) mapBindings[1];
        this.llNoData = (LinearLayout) mapBindings[10];
        this.mboundView0 = (LinearLayout) mapBindings[0];
        // The root's layout marker tag is dropped once bind has matched it.
        this.mboundView0.setTag((Object) null);
        this.refreshLayout = (MaterialRefreshLayout) mapBindings[8];
        this.tvEditShop = (TextView) mapBindings[7];
        this.tvShopDesc = (TextView) mapBindings[6];
        this.tvShopName = (TextView) mapBindings[5];
        this.tvUpLine = (TextView) mapBindings[11];
        // Registers this binding on the root so the library can look it up from the view.
        this.setRootTag(root);
        // Must follow the field assignments, since it schedules a pass on this object.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit in use; no other bit has a meaning in this binding.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the initial pass, or one requested by invalidateAll, has not yet run.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any id is accepted and the value is dropped, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false means a field change never triggers a rebind; nothing is observed
        // anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Resetting the flags under the lock is the entire pass, since no expression writes to
            // a view.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityDistributeGoodsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDistributeGoodsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; the tree joins viewGroup
        // only if attachToRoot is true.
        return (ActivityDistributeGoodsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_distribute_goods, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static ActivityDistributeGoodsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDistributeGoodsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Detached inflation followed by bind, so a view tagged for another layout still fails the
        // check.
        return bind(layoutInflater.inflate(R.layout.activity_distribute_goods, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityDistributeGoodsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDistributeGoodsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The equals call is made on the literal, so a null tag fails the check without a
        // NullPointerException and the thrown message ends in null.
        if (!"layout/activity_distribute_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDistributeGoodsBinding(dataBindingComponent, view);
    }
}
