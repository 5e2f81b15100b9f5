/*
 * Maps an inflated activity_hd_shop_home tree onto typed fields: four image views, four
 * LinearLayouts besides the root, a SwipeRefreshLayout and eight text views. The static inflate
 * overloads end in DataBindingUtil.inflate or in bind, and bind runs the constructor only for a
 * view whose tag names this layout. The constructor takes an 18-slot array from a single
 * mapBindings pass and casts each slot into the field for that id. Since nothing is bound by
 * expression, the only shared state is the synchronized dirty flag, set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_hd_shop_home: typed references to the 17 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ActivityHdShopHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null, so no slots are set aside for included layouts.
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shop_manager, 1);
        sViewsWithIds.put(R.id.tv_sale_amount, 2);
        sViewsWithIds.put(R.id.img_invite_open_shop, 3);
        sViewsWithIds.put(R.id.image_award_policy, 4);
        sViewsWithIds.put(R.id.image_share, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.ll_order, 7);
        sViewsWithIds.put(R.id.tv_copy, 8);
        sViewsWithIds.put(R.id.tv_sale_desc, 9);
        sViewsWithIds.put(R.id.tv_super_shop_keeper, 10);
        sViewsWithIds.put(R.id.tv_shop_name, 11);
        sViewsWithIds.put(R.id.tv_invite_code_title, 12);
        sViewsWithIds.put(R.id.tv_sale_title, 13);
        sViewsWithIds.put(R.id.img_head, 14);
        sViewsWithIds.put(R.id.ll_base_info_container, 15);
        sViewsWithIds.put(R.id.ll_money_info_container, 16);
        sViewsWithIds.put(R.id.ll_order_info_container, 17);
    }

    // views
    @NonNull
    public final ImageView imageAwardPolicy;
    @NonNull
    public final ImageView imageShare;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final ImageView imgInviteOpenShop;
    @NonNull
    public final LinearLayout llBaseInfoContainer;
    @NonNull
    public final LinearLayout llMoneyInfoContainer;
    @NonNull
    public final LinearLayout llOrder;
    @NonNull
    public final LinearLayout llOrderInfoContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvInviteCodeTitle;
    @NonNull
    public final TextView tvSaleAmount;
    @NonNull
    public final TextView tvSaleDesc;
    @NonNull
    public final TextView tvSaleTitle;
    @NonNull
    public final TextView tvShopManager;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvSuperShopKeeper;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityHdShopHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the root plus the 17 ids. The assignments below go in field-name order, not slot
        // order, yet each index from 0 to 17 is read exactly once. For example, tv_shop_manager
        // maps to 1, so tvShopManager reads bindings[1], and img_head maps to 14, so imgHead reads
        // bindings[14].
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.imageAwardPolicy = (ImageView) bindings[4];
        this.imageShare = (ImageView) bindings[5];
        this.imgHead = (ImageView) bindings[14];
        // img_invite_open_shop is slot 3, between the slots for the text views tv_sale_amount (2)
        // and image_award_policy (4).
        this.imgInviteOpenShop = (ImageView) bindings[3];
        this.llBaseInfoContainer = (LinearLayout) bindings[15];
        this.llMoneyInfoContainer = (LinearLayout) bindings[16];
        // ll_order (7) is cast to LinearLayout. If the layout used another view type there, the
        // cast would throw ClassCastException.
        this.llOrder = (LinearLayout) bindings[7];
        this.llOrderInfoContainer = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, so a second bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        // refresh_layout is slot 6, and the view there must be a SwipeRefreshLayout for this cast
        // to pass.
        this.refreshLayout = (SwipeRefreshLayout) bindings[6];
        this.tvCopy = (TextView) bindings[8];
        this.tvInviteCodeTitle = (TextView) bindings[12];
        this.tvSaleAmount = (TextView) bindings[2];
        this.tvSaleDesc = (TextView) bindings[9];
        this.tvSaleTitle = (TextView) bindings[13];
        this.tvShopManager = (TextView) bindings[1];
        this.tvShopName = (TextView) bindings[11];
        this.tvSuperShopKeeper = (TextView) bindings[10];
        // Stores this binding on the root for lookup from the view.
        setRootTag(root);
        // Leaves a rebind pending that only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is flag 0, the only flag. The field starts at -1, which is nonzero and so already
            // pending.
            this.mDirtyFlags = 1;
        }
        // Asks for executeBindings to run later rather than now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag is -1 or 1, and false once executeBindings has set it to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored; the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reset under the lock shared with invalidateAll, so an invalidation that arrives
            // after this stays pending.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHdShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHdShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil producing this class for
        // R.layout.activity_hd_shop_home.
        return (ActivityHdShopHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_hd_shop_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHdShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHdShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout_ attributes give no LayoutParams.
        // The result then goes through bind.
        return bind(inflater.inflate(R.layout.activity_hd_shop_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHdShopHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHdShopHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag yields false rather than an exception.
        if ("layout/activity_hd_shop_home_0".equals(view.getTag())) {
            return new ActivityHdShopHomeBinding(bindingComponent, view);
        }
        // Reached for a view of another layout, or for this layout's root after binding, when its
        // tag is null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
