/*
 * Binds the group-buy detail screen layout to a single item object. It finds the layout's views
 * once and exposes most of them as public fields. It copies the item's title, short title, product
 * comment and company name into four private text views. setData or setVariable stores the item,
 * raises a dirty bit and asks the base class for a rebind; executeBindings later takes the dirty
 * bits under a lock and writes the four strings. The static bind and inflate methods are the entry
 * points, and bind rejects any view whose tag does not name this layout.
 */
package org.obvaren.ihuihao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.youth.banner.Banner;

import group.entity.GroupBuyDetailEntity;

import org.obvaren.ihuihao.R;

public class ActivityGroupBuyDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slots 0 to 4
        // have no id entry here: they hold the root and the four text views that executeBindings
        // writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scroll_root, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.tv__brand_price, 9);
        sViewsWithIds.put(R.id.tv_group_info, 10);
        sViewsWithIds.put(R.id.share_line, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.rel_show_more_group_info, 13);
        sViewsWithIds.put(R.id.tv_cur_group_num, 14);
        sViewsWithIds.put(R.id.tv_see_more, 15);
        sViewsWithIds.put(R.id.group_list, 16);
        sViewsWithIds.put(R.id.rel_show_more_comment, 17);
        sViewsWithIds.put(R.id.evaluate_list, 18);
        sViewsWithIds.put(R.id.rel_go_company, 19);
        sViewsWithIds.put(R.id.img_company_bg, 20);
        sViewsWithIds.put(R.id.tv_collect_shop, 21);
        sViewsWithIds.put(R.id.weburl, 22);
        sViewsWithIds.put(R.id.recommend_list, 23);
        sViewsWithIds.put(R.id.ll_Bottom, 24);
        sViewsWithIds.put(R.id.img_top_home, 25);
        sViewsWithIds.put(R.id.img_service, 26);
        sViewsWithIds.put(R.id.ll_old_price_buy, 27);
        sViewsWithIds.put(R.id.tv_bottom_old_price, 28);
        sViewsWithIds.put(R.id.ll_start_group, 29);
        sViewsWithIds.put(R.id.tv_bottom_group_price, 30);
    }
    // views
    @NonNull
    public final Banner banner;
    @NonNull
    public final RecyclerView evaluateList;
    @NonNull
    public final RecyclerView groupList;
    @NonNull
    public final ImageView imgCompanyBg;
    @NonNull
    public final ImageView imgService;
    @NonNull
    public final ImageView imgTopHome;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llOldPriceBuy;
    @NonNull
    public final LinearLayout llStartGroup;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final TextViewPrice price;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final RelativeLayout relGoCompany;
    @NonNull
    public final RelativeLayout relShowMoreComment;
    @NonNull
    public final RelativeLayout relShowMoreGroupInfo;
    @NonNull
    public final RecycerScrollView scrollRoot;
    @NonNull
    public final View shareLine;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBottomGroupPrice;
    @NonNull
    public final TextView tvBottomOldPrice;
    @NonNull
    public final TextView tvBrandPrice;
    @NonNull
    public final TextView tvCollectShop;
    @NonNull
    public final TextView tvCurGroupNum;
    @NonNull
    public final TextView tvGroupInfo;
    @NonNull
    public final TextView tvSeeMore;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final WebView weburl;
    // variables
    @Nullable
    private GroupBuyDetailEntity.ListBean.ItemBean mData;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mDirtyFlags starts with every bit set, but the invalidateAll call at the end of this
     * constructor replaces that with 0x2 before any binding pass runs.
     */
    public ActivityGroupBuyDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 31 must exceed the highest index used, 30, which belongs to
        // tvBottomGroupPrice.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[7];
        this.evaluateList = (RecyclerView) bindings[18];
        this.groupList = (RecyclerView) bindings[16];
        this.imgCompanyBg = (ImageView) bindings[20];
        this.imgService = (ImageView) bindings[26];
        this.imgTopHome = (ImageView) bindings[25];
        this.llBottom = (LinearLayout) bindings[24];
        this.llOldPriceBuy = (LinearLayout) bindings[27];
        this.llStartGroup = (LinearLayout) bindings[29];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the four bound text views have their tag cleared once they are
        // captured; views reached by id keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.price = (TextViewPrice) bindings[8];
        this.recommendList = (RecyclerView) bindings[23];
        this.relGoCompany = (RelativeLayout) bindings[19];
        this.relShowMoreComment = (RelativeLayout) bindings[17];
        this.relShowMoreGroupInfo = (RelativeLayout) bindings[13];
        this.scrollRoot = (RecycerScrollView) bindings[6];
        this.shareLine = (View) bindings[11];
        this.toolbar = (Toolbar) bindings[5];
        this.tvBottomGroupPrice = (TextView) bindings[30];
        this.tvBottomOldPrice = (TextView) bindings[28];
        this.tvBrandPrice = (TextView) bindings[9];
        this.tvCollectShop = (TextView) bindings[21];
        this.tvCurGroupNum = (TextView) bindings[14];
        this.tvGroupInfo = (TextView) bindings[10];
        this.tvSeeMore = (TextView) bindings[15];
        this.tvShare = (TextView) bindings[12];
        this.weburl = (WebView) bindings[22];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass, so the four text views are written even if no item is ever
        // set; with mData still null they are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped. The 0x3 test in
                // executeBindings treats both bits alike, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setData or invalidateAll until the next executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id handled. A non-null value of another type throws
        // ClassCastException at this cast, while null is accepted and clears the views.
        if (1 == variableId) {
            setData((GroupBuyDetailEntity.ListBean.ItemBean) variable);
        }
        else {
            // Unknown ids return false rather than throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable GroupBuyDetailEntity.ListBean.ItemBean Data) {
        // The field is written outside the lock and only the flag update is inside it, so the next
        // pass reads whichever item was stored last.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 1, then schedules a rebind; the views are
        // not updated inside this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GroupBuyDetailEntity.ListBean.ItemBean getData() {
        return mData;
    }

    /**
     * No observable fields are registered (the super call passes 0), so only setData and
     * invalidateAll ever trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setData that arrives while the views
        // are being written then raises a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCompanyName = null;
        java.lang.String dataShortTitle = null;
        java.lang.String dataProductComment = null;
        java.lang.String dataTitle = null;
        // Reads the field once, so all four strings come from the same item even if setData runs
        // meanwhile.
        GroupBuyDetailEntity.ListBean.ItemBean data = mData;

        // Mask 0x3 covers both the data bit and the invalidate-all bit. For example, after setData
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the strings are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four locals stay null, and the views below show empty text.
                if (data != null) {
                    // read data.getCompany_name()
                    dataCompanyName = data.getCompany_name();
                    // read data.short_title
                    dataShortTitle = data.getShort_title();
                    // read data.product_comment
                    dataProductComment = data.getProduct_comment();
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Mapping: view 1 gets the title, 2 the short title, 3 the product comment and 4 the
            // company name. With no dirty bits, all of them keep their previous text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataShortTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataProductComment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCompanyName);
        }
    }
    /**
     * Uses the default binding component and lets DataBindingUtil inflate the layout into the
     * given parent and create the binding.
     */
    @NonNull
    public static ActivityGroupBuyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupBuyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGroupBuyDetailBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_group_buy_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGroupBuyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupBuyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below still applies.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_group_buy_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGroupBuyDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupBuyDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout root must carry the tag layout/activity_group_buy_detail_0. A view with
        // another tag or no tag gets a RuntimeException that reports the tag it actually had.
        if (!"layout/activity_group_buy_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupBuyDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
