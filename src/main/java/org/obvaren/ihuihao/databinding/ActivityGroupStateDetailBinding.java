/*
 * Binds the views of the activity_group_state_detail layout to typed public fields, so callers
 * reach each view without a lookup. The layout declares no variables or expressions, so a binding
 * pass has nothing to write into the views. The static inflate and bind factories either inflate
 * the layout or check the tag on an existing root view. The constructor then has mapBindings walk
 * the view tree once, filling a 28-slot array indexed by the numbers in sViewsWithIds, and casts
 * each slot into its field. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings under the object's monitor: it is set to request a rebind, tested for pending
 * work, and cleared when the pass runs.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityGroupStateDetailBinding extends ViewDataBinding {
    /**
     * Null because this layout nests no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id resource to its slot in the bindings array. Slot 0 is kept for the root,
     * so indexes run 1..27 and the array size of 28 passed in the constructor must be one more
     * than the largest index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Adding an id'd view to the layout needs a new entry here, a matching field, a cast in
        // the constructor, and a larger slot count in mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_big_goods, 2);
        sViewsWithIds.put(R.id.rel_goods_info, 3);
        sViewsWithIds.put(R.id.img_goods_sub, 4);
        sViewsWithIds.put(R.id.tv_goods_title, 5);
        sViewsWithIds.put(R.id.tv_goods_price, 6);
        sViewsWithIds.put(R.id.tv_discount_price, 7);
        sViewsWithIds.put(R.id.tv_goods_group_info, 8);
        sViewsWithIds.put(R.id.ll_group_success_info, 9);
        sViewsWithIds.put(R.id.ll_rest_info, 10);
        sViewsWithIds.put(R.id.tv_lack_people, 11);
        sViewsWithIds.put(R.id.tv_rest_time, 12);
        sViewsWithIds.put(R.id.btn_operate, 13);
        sViewsWithIds.put(R.id.tv_share_tip, 14);
        sViewsWithIds.put(R.id.user_head_scroll, 15);
        sViewsWithIds.put(R.id.user_head_container, 16);
        sViewsWithIds.put(R.id.img_quest_mark, 17);
        sViewsWithIds.put(R.id.ll_product_name_info, 18);
        sViewsWithIds.put(R.id.tv_name_logo, 19);
        sViewsWithIds.put(R.id.tv_product_name, 20);
        sViewsWithIds.put(R.id.image_arrow, 21);
        sViewsWithIds.put(R.id.tv_time_logo, 22);
        sViewsWithIds.put(R.id.tv_join_time, 23);
        sViewsWithIds.put(R.id.tv_address_logo, 24);
        sViewsWithIds.put(R.id.tv_address, 25);
        sViewsWithIds.put(R.id.ll_group_notice, 26);
        sViewsWithIds.put(R.id.recommend_list, 27);
    }
    // views
    @NonNull
    public final android.widget.Button btnOperate;
    @NonNull
    public final android.widget.ImageView imageArrow;
    @NonNull
    public final android.widget.ImageView imgBigGoods;
    @NonNull
    public final android.widget.ImageView imgGoodsSub;
    @NonNull
    public final android.widget.ImageView imgQuestMark;
    @NonNull
    public final android.widget.LinearLayout llGroupNotice;
    @NonNull
    public final android.widget.LinearLayout llGroupSuccessInfo;
    @NonNull
    public final android.widget.LinearLayout llProductNameInfo;
    @NonNull
    public final android.widget.LinearLayout llRestInfo;
    @NonNull
    public final android.support.v7.widget.RecyclerView recommendList;
    @NonNull
    public final android.widget.RelativeLayout relGoodsInfo;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressLogo;
    @NonNull
    public final TextView tvDiscountPrice;
    @NonNull
    public final TextView tvGoodsGroupInfo;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvGoodsTitle;
    @NonNull
    public final TextView tvJoinTime;
    @NonNull
    public final TextView tvLackPeople;
    @NonNull
    public final TextView tvNameLogo;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvRestTime;
    @NonNull
    public final TextView tvShareTip;
    @NonNull
    public final TextView tvTimeLogo;
    @NonNull
    public final android.widget.LinearLayout userHeadContainer;
    @NonNull
    public final android.widget.HorizontalScrollView userHeadScroll;

    /**
     * Slot 0, the top LinearLayout of the layout; private because callers reach the root through
     * getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    /**
     * Passing 0 to super declares no observed local fields, which is why onFieldChange can only
     * return false.
     */
    public ActivityGroupStateDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 28 entries, one for each slot in sViewsWithIds; for example
        // R.id.btn_operate maps to 13, so bindings[13] is cast to the Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.btnOperate = (android.widget.Button) bindings[13];
        this.imageArrow = (android.widget.ImageView) bindings[21];
        this.imgBigGoods = (android.widget.ImageView) bindings[2];
        this.imgGoodsSub = (android.widget.ImageView) bindings[4];
        this.imgQuestMark = (android.widget.ImageView) bindings[17];
        this.llGroupNotice = (android.widget.LinearLayout) bindings[26];
        this.llGroupSuccessInfo = (android.widget.LinearLayout) bindings[9];
        this.llProductNameInfo = (android.widget.LinearLayout) bindings[18];
        this.llRestInfo = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag below then attaches this
        // binding to the root so DataBindingUtil can find it from the view later.
        this.rootLayout.setTag(null);
        this.recommendList = (android.support.v7.widget.RecyclerView) bindings[27];
        this.relGoodsInfo = (android.widget.RelativeLayout) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAddress = (TextView) bindings[25];
        this.tvAddressLogo = (TextView) bindings[24];
        this.tvDiscountPrice = (TextView) bindings[7];
        this.tvGoodsGroupInfo = (TextView) bindings[8];
        this.tvGoodsPrice = (TextView) bindings[6];
        this.tvGoodsTitle = (TextView) bindings[5];
        this.tvJoinTime = (TextView) bindings[23];
        this.tvLackPeople = (TextView) bindings[11];
        this.tvNameLogo = (TextView) bindings[19];
        this.tvProductName = (TextView) bindings[20];
        this.tvRestTime = (TextView) bindings[12];
        this.tvShareTip = (TextView) bindings[14];
        this.tvTimeLogo = (TextView) bindings[22];
        this.userHeadContainer = (android.widget.LinearLayout) bindings[16];
        this.userHeadScroll = (android.widget.HorizontalScrollView) bindings[15];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass; since executeBindings writes nothing, that
        // pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and resets under the same
        // monitor.
        synchronized(this) {
                // 0x1 is the only flag, listed as "null" in the flag mapping below: a full rebind
                // with no variable behind it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means an invalidate has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and stores nothing, so setting a variable never
        // changes state or schedules a rebind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered (the super count is 0), so no change notice can concern
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags in one locked step, so an invalidateAll arriving after the
        // lock sets the flag again and is not lost; there is no expression here for the copied
        // value to drive.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component, then defers to the four-argument form.
     */
    @NonNull
    public static ActivityGroupStateDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.activity_group_state_detail under root, adding it to root
     * only when attachToRoot is true, and builds this binding with the given component.
     */
    @NonNull
    public static ActivityGroupStateDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGroupStateDetailBinding>inflate(inflater, R.layout.activity_group_state_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGroupStateDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind so the root tag check still applies.
     */
    @NonNull
    public static ActivityGroupStateDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_group_state_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGroupStateDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the actual tag when the view is not this layout's root, for
     * example a view from another layout or one with a null tag. Calling equals on the literal
     * means a null tag fails the check instead of throwing a NullPointerException.
     */
    @NonNull
    public static ActivityGroupStateDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_group_state_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupStateDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
