/*
 * Binds the product-detail screen layout so callers reach its views through typed public fields
 * instead of lookups by id. A static table maps each view id to a slot in a 77-entry array, and
 * the constructor casts each slot into its field. One included layout, at slot 2, gets its own
 * binding: change reports from it arrive through onFieldChange, and its rebinding runs inside
 * executeBindings. mDirtyFlags is guarded by this object's monitor; invalidateAll and
 * onChangeIncludeUrl set it, hasPendingBindings reads it and executeBindings clears it.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.TextViewPriceDetail;
import com.view.imageviewtext.RichEditor;

import org.obvaren.ihuihao.R;

public class ActivityProductDetailBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: item_product_activity_url, placed inside the view at
     * slot 0 and stored at slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to array slots 3 through 76. Slots 0 and 1 are found by their layout tags
     * and slot 2 by the include, so those three have no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView address;
    @NonNull
    public final Button btn;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final ImageView dhzx;
    @NonNull
    public final ImageCycleViewHome1 imagecycleview;
    /**
     * Binding of the included layout at slot 2. invalidateAll, hasPendingBindings and
     * executeBindings all forward to it without a null check, so the layout must contain the
     * include.
     */
    @Nullable
    public final ItemProductActivityUrlBinding includeUrl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final ImageView ivFunction;
    @NonNull
    public final ImageView ivHShelves;
    @NonNull
    public final TextView ivShare;
    @NonNull
    public final ImageView ivShops;
    @NonNull
    public final ImageView ivTest;
    @NonNull
    public final ImageView ivshoucang;
    @NonNull
    public final TextView kefu;
    @NonNull
    public final TextView line;
    /**
     * Zero means nothing is pending. Value 1 is ORed in when the included binding reports field 0,
     * and invalidateAll writes 2. Every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llHBuy;
    @NonNull
    public final LinearLayout llHSell;
    @NonNull
    public final LinearLayout llHShelves;
    @NonNull
    public final LinearLayout llIntegral;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final LinearLayout llLayoutCompany;
    @NonNull
    public final RelativeLayout llactivity;
    @NonNull
    public final LinearLayout llcouopn;
    @NonNull
    public final LinearLayout llfenlei;
    @NonNull
    public final LinearLayout lltoolbar;
    @NonNull
    public final View llview;
    @NonNull
    public final LinearLayout lpingjia;
    @NonNull
    public final LinearLayout lpingjia1;
    @NonNull
    public final LinearLayout lshoucang;
    @NonNull
    public final RichEditor mEditor;
    /**
     * The views at slots 0 and 1 have no ids in the table and are kept private; the constructor
     * clears their layout tags.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final RelativeLayout relDhzx;
    @NonNull
    public final RelativeLayout relZxzx;
    @NonNull
    public final RelativeLayout rlCoupon;
    @NonNull
    public final RelativeLayout rlDetail;
    @NonNull
    public final RelativeLayout rlToolbar;
    @NonNull
    public final RecyclerView rvGoodsService;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final TextView shangpu;
    @NonNull
    public final TextView shoucang;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Toolbar toolbarsDetail;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvBuyNum;
    @NonNull
    public final TextView tvChooseguige;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvCouponLin;
    @NonNull
    public final TextView tvCouponShow;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvErr;
    @NonNull
    public final TextView tvGoodsService;
    @NonNull
    public final TextView tvGoshop;
    @NonNull
    public final TextView tvHBuy;
    @NonNull
    public final TextView tvHBuyf;
    @NonNull
    public final TextView tvHSell;
    @NonNull
    public final TextView tvHShelves;
    @NonNull
    public final TextView tvImage;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvKucun;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvPingjia;
    @NonNull
    public final TextView tvPingjia1;
    @NonNull
    public final TextViewPriceDetail tvPrice1;
    @NonNull
    public final TextView tvScoreMember;
    @NonNull
    public final TextView tvShengyu;
    @NonNull
    public final CountdownView tvTime;
    @NonNull
    public final TextViewPrice tvmPrice;
    @NonNull
    public final TextView tvoldbuy;
    @NonNull
    public final TextView tvoldmoney;
    @NonNull
    public final WebView webView;
    @NonNull
    public final RecycerScrollView zsvView;
    @NonNull
    public final ImageView zxzx;

    public ActivityProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to the superclass is the number of observed local fields; onFieldChange
        // handles that single id, 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // mapBindings walks the tree under root and fills 77 slots using the tags, sIncludes and
        // sViewsWithIds. For example, R.id.btn maps to 3, so bindings[3] is the Button cast into
        // btn below.
        Object[] bindings = mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[44];
        this.btn = (Button) bindings[3];
        this.companyLogo = (ImageView) bindings[42];
        this.companyName = (TextView) bindings[43];
        this.dhzx = (ImageView) bindings[74];
        this.imagecycleview = (ImageCycleViewHome1) bindings[8];
        this.includeUrl = (ItemProductActivityUrlBinding) bindings[2];
        // Makes includeUrl a child of this binding, so its rebind requests go through this binding
        // rather than being scheduled on their own.
        setContainedBinding(this.includeUrl);
        this.ivBack = (ImageView) bindings[52];
        this.ivCoupon = (ImageView) bindings[30];
        this.ivFunction = (ImageView) bindings[53];
        this.ivHShelves = (ImageView) bindings[62];
        this.ivShare = (TextView) bindings[16];
        this.ivShops = (ImageView) bindings[54];
        this.ivTest = (ImageView) bindings[49];
        this.ivshoucang = (ImageView) bindings[59];
        this.kefu = (TextView) bindings[56];
        this.line = (TextView) bindings[17];
        this.llCompany = (LinearLayout) bindings[41];
        this.llHBuy = (LinearLayout) bindings[64];
        this.llHSell = (LinearLayout) bindings[66];
        this.llHShelves = (LinearLayout) bindings[61];
        this.llIntegral = (LinearLayout) bindings[24];
        this.llLayout = (LinearLayout) bindings[55];
        this.llLayoutCompany = (LinearLayout) bindings[70];
        this.llactivity = (RelativeLayout) bindings[9];
        this.llcouopn = (LinearLayout) bindings[27];
        this.llfenlei = (LinearLayout) bindings[36];
        this.lltoolbar = (LinearLayout) bindings[4];
        this.llview = (View) bindings[40];
        this.lpingjia = (LinearLayout) bindings[38];
        this.lpingjia1 = (LinearLayout) bindings[32];
        this.lshoucang = (LinearLayout) bindings[58];
        this.mEditor = (RichEditor) bindings[47];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag used during mapping so it does not stay on the view after binding.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.relDhzx = (RelativeLayout) bindings[73];
        this.relZxzx = (RelativeLayout) bindings[71];
        this.rlCoupon = (RelativeLayout) bindings[28];
        this.rlDetail = (RelativeLayout) bindings[6];
        this.rlToolbar = (RelativeLayout) bindings[50];
        this.rvGoodsService = (RecyclerView) bindings[35];
        this.rvProduct = (RecyclerView) bindings[48];
        this.shangpu = (TextView) bindings[57];
        this.shoucang = (TextView) bindings[60];
        this.title = (TextView) bindings[18];
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarsDetail = (Toolbar) bindings[51];
        this.tvBuy = (TextView) bindings[69];
        this.tvBuyNum = (TextView) bindings[12];
        this.tvChooseguige = (TextView) bindings[37];
        this.tvCoupon = (TextView) bindings[29];
        this.tvCouponLin = (TextView) bindings[26];
        this.tvCouponShow = (TextView) bindings[31];
        this.tvEnd = (TextView) bindings[15];
        this.tvErr = (TextView) bindings[75];
        this.tvGoodsService = (TextView) bindings[34];
        this.tvGoshop = (TextView) bindings[68];
        this.tvHBuy = (TextView) bindings[65];
        this.tvHBuyf = (TextView) bindings[76];
        this.tvHSell = (TextView) bindings[67];
        this.tvHShelves = (TextView) bindings[63];
        this.tvImage = (TextView) bindings[45];
        this.tvIntegral = (TextView) bindings[25];
        this.tvKucun = (TextView) bindings[13];
        this.tvOldPrice = (TextView) bindings[11];
        this.tvPingjia = (TextView) bindings[39];
        this.tvPingjia1 = (TextView) bindings[33];
        this.tvPrice1 = (TextViewPriceDetail) bindings[10];
        this.tvScoreMember = (TextView) bindings[21];
        this.tvShengyu = (TextView) bindings[23];
        this.tvTime = (CountdownView) bindings[14];
        this.tvmPrice = (TextViewPrice) bindings[19];
        this.tvoldbuy = (TextView) bindings[22];
        this.tvoldmoney = (TextView) bindings[20];
        this.webView = (WebView) bindings[46];
        this.zsvView = (RecycerScrollView) bindings[7];
        this.zxzx = (ImageView) bindings[72];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the dirty flags and schedules the first executeBindings pass, which in turn runs
        // the included binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 1 from onChangeIncludeUrl becomes 2, not 3.
            // Either value is nonzero, so hasPendingBindings reports true.
            this.mDirtyFlags = 2;
        }
        // Marks the included binding dirty as well, so the next pass rebinds it too.
        this.includeUrl.invalidateAll();
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, then the included binding's. The lock is released
     * before asking the child, so the two monitors are never held together.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeUrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and reports true without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Takes a snapshot of the flags and zeroes them in one locked step, so a change that arrives
     * during the pass sets a fresh bit for the next one. The only work done afterwards is running
     * the included binding's pending bindings.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the child's bindings now, as part of this pass, instead of waiting for the child's
        // own schedule.
        executeBindingsOn(this.includeUrl);
    }

    /**
     * Local field 0 is the included binding; any other id returns false, which means no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeUrl((ItemProductActivityUrlBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks this binding dirty and returns true. Any other fieldId returns false
     * and leaves the flags unchanged.
     */
    private boolean onChangeIncludeUrl(ItemProductActivityUrlBinding IncludeUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the overload below does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_product_detail with the given parent and
        // attach flag, then creates this binding from the resulting root.
        return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent, and the caller must add it to a view hierarchy.
        return bind(inflater.inflate(R.layout.activity_product_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view) {
        // Uses the default component; the check happens in the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the layout tag for this file. A view from another layout, or
        // one with a null tag, fails the check and throws, with the actual tag in the message.
        if ("layout/activity_product_detail_0".equals(view.getTag())) {
            return new ActivityProductDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The slot count must match the 77 passed to mapBindings in the constructor.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(77);
        sIncludes = includedLayouts;
        // Declares that the view at slot 0 includes item_product_activity_url, whose binding goes
        // into slot 2.
        includedLayouts.setIncludes(0, new String[]{"item_product_activity_url"}, new int[]{2}, new int[]{R.layout.item_product_activity_url});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids fill slots 3 to 76 in order. Adding a bound view means using a new slot and raising
        // both 77 counts to match.
        sparseIntArray.put(R.id.btn, 3);
        sViewsWithIds.put(R.id.lltoolbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.rl_detail, 6);
        sViewsWithIds.put(R.id.zsvView, 7);
        sViewsWithIds.put(R.id.imagecycleview, 8);
        sViewsWithIds.put(R.id.llactivity, 9);
        sViewsWithIds.put(R.id.tv_price1, 10);
        sViewsWithIds.put(R.id.tv_oldPrice, 11);
        sViewsWithIds.put(R.id.tv_buyNum, 12);
        sViewsWithIds.put(R.id.tv_kucun, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.tv_end, 15);
        sViewsWithIds.put(R.id.ivShare, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.tvmPrice, 19);
        sViewsWithIds.put(R.id.tvoldmoney, 20);
        sViewsWithIds.put(R.id.tvScoreMember, 21);
        sViewsWithIds.put(R.id.tvoldbuy, 22);
        sViewsWithIds.put(R.id.tv_shengyu, 23);
        sViewsWithIds.put(R.id.ll_integral, 24);
        sViewsWithIds.put(R.id.tv_integral, 25);
        sViewsWithIds.put(R.id.tv_coupon_lin, 26);
        sViewsWithIds.put(R.id.llcouopn, 27);
        sViewsWithIds.put(R.id.rl_coupon, 28);
        sViewsWithIds.put(R.id.tv_coupon, 29);
        sViewsWithIds.put(R.id.iv_coupon, 30);
        sViewsWithIds.put(R.id.tv_coupon_show, 31);
        sViewsWithIds.put(R.id.lpingjia1, 32);
        sViewsWithIds.put(R.id.tv_pingjia1, 33);
        sViewsWithIds.put(R.id.tv_goods_service, 34);
        sViewsWithIds.put(R.id.rv_goods_service, 35);
        sViewsWithIds.put(R.id.llfenlei, 36);
        sViewsWithIds.put(R.id.tv_chooseguige, 37);
        sViewsWithIds.put(R.id.lpingjia, 38);
        sViewsWithIds.put(R.id.tv_pingjia, 39);
        sViewsWithIds.put(R.id.llview, 40);
        sViewsWithIds.put(R.id.llCompany, 41);
        sViewsWithIds.put(R.id.companyLogo, 42);
        sViewsWithIds.put(R.id.companyName, 43);
        sViewsWithIds.put(R.id.address, 44);
        sViewsWithIds.put(R.id.tvImage, 45);
        sViewsWithIds.put(R.id.webView, 46);
        sViewsWithIds.put(R.id.mEditor, 47);
        sViewsWithIds.put(R.id.rvProduct, 48);
        sViewsWithIds.put(R.id.iv_test, 49);
        sViewsWithIds.put(R.id.rl_toolbar, 50);
        sViewsWithIds.put(R.id.toolbars_detail, 51);
        sViewsWithIds.put(R.id.ivBack, 52);
        sViewsWithIds.put(R.id.ivFunction, 53);
        sViewsWithIds.put(R.id.ivShops, 54);
        sViewsWithIds.put(R.id.llLayout, 55);
        sViewsWithIds.put(R.id.kefu, 56);
        sViewsWithIds.put(R.id.shangpu, 57);
        sViewsWithIds.put(R.id.lshoucang, 58);
        sViewsWithIds.put(R.id.ivshoucang, 59);
        sViewsWithIds.put(R.id.shoucang, 60);
        sViewsWithIds.put(R.id.ll_h_shelves, 61);
        sViewsWithIds.put(R.id.iv_h_shelves, 62);
        sViewsWithIds.put(R.id.tv_h_shelves, 63);
        sViewsWithIds.put(R.id.ll_h_buy, 64);
        sViewsWithIds.put(R.id.tv_h_buy, 65);
        sViewsWithIds.put(R.id.ll_h_sell, 66);
        sViewsWithIds.put(R.id.tv_h_sell, 67);
        sViewsWithIds.put(R.id.tv_goshop, 68);
        sViewsWithIds.put(R.id.tv_buy, 69);
        sViewsWithIds.put(R.id.llLayout_company, 70);
        sViewsWithIds.put(R.id.rel_zxzx, 71);
        sViewsWithIds.put(R.id.zxzx, 72);
        sViewsWithIds.put(R.id.rel_dhzx, 73);
        sViewsWithIds.put(R.id.dhzx, 74);
        sViewsWithIds.put(R.id.tv_err, 75);
        sViewsWithIds.put(R.id.tv_h_buyf, 76);
    }
}
