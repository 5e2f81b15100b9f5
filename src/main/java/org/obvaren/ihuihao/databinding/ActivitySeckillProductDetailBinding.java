/*
 * Binds the activity_seckill_product_detail layout, exposing 55 views plus one included layout.
 * The included layout is held as a child binding, includeUrl, and every invalidate, pending check
 * and rebind pass here is forwarded to it. includeUrl is also observed as local field 0, so an
 * all-fields change it reports sets a bit in this binding's flags and schedules a rebind.
 * Instances come from the static inflate or bind methods, which end in the constructor. The
 * constructor maps views, links the child binding, tags the root and invalidates everything so the
 * first frame runs a full pass. No variables are bound, so a pass only clears flags and runs the
 * child's bindings.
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

public class ActivitySeckillProductDetailBinding extends ViewDataBinding {
    /**
     * Sized to the 57 slots used by mapBindings so the include lookup covers every index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(57);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final ImageView dhzx;
    @NonNull
    public final ImageCycleViewHome1 imagecycleview;
    @Nullable
    public final ItemProductActivityUrlBinding includeUrl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final ImageView ivFunction;
    @NonNull
    public final TextView ivShare;
    @NonNull
    public final ImageView ivShops;
    @NonNull
    public final ImageView ivshoucang;
    @NonNull
    public final TextView kefu;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llCompany;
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
    public final View llview;
    @NonNull
    public final LinearLayout lpingjia;
    @NonNull
    public final LinearLayout lpingjia1;
    @NonNull
    public final LinearLayout lshoucang;
    @NonNull
    public final RichEditor mEditor;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relDhzx;
    @NonNull
    public final RelativeLayout relZxzx;
    @NonNull
    public final RelativeLayout rlDetail;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final TextView shangpu;
    @NonNull
    public final TextView shoucang;
    @NonNull
    public final TextView title;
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
    public final TextView tvEnd;
    @NonNull
    public final TextView tvGoshop;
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
    
    /**
     * Bit 0x1 records a change reported by includeUrl, and bit 0x2 records a full invalidate. The
     * initial all-ones value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    static {
        // Declares that the root view at slot 0 contains one include of item_product_activity_url.
        // mapBindings creates that child binding and stores it in slot 1, which is why ordinary
        // view ids start at slot 2.
        sIncludes.setIncludes(0, new String[] {"item_product_activity_url"}, new int[] {1}, new int[] {R.layout.item_product_activity_url});
        // Maps view ids to slots 2 through 56. For example, R.id.tv_price1 maps to 6, and the
        // constructor reads bindings[6] as a TextViewPriceDetail. Changing a slot here means
        // changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_detail, 2);
        sViewsWithIds.put(R.id.zsvView, 3);
        sViewsWithIds.put(R.id.imagecycleview, 4);
        sViewsWithIds.put(R.id.llactivity, 5);
        sViewsWithIds.put(R.id.tv_price1, 6);
        sViewsWithIds.put(R.id.tv_oldPrice, 7);
        sViewsWithIds.put(R.id.tv_buyNum, 8);
        sViewsWithIds.put(R.id.tv_kucun, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_end, 11);
        sViewsWithIds.put(R.id.ivShare, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.tvmPrice, 15);
        sViewsWithIds.put(R.id.tvoldmoney, 16);
        sViewsWithIds.put(R.id.tvScoreMember, 17);
        sViewsWithIds.put(R.id.tvoldbuy, 18);
        sViewsWithIds.put(R.id.tv_shengyu, 19);
        sViewsWithIds.put(R.id.ll_integral, 20);
        sViewsWithIds.put(R.id.tv_integral, 21);
        sViewsWithIds.put(R.id.llcouopn, 22);
        sViewsWithIds.put(R.id.tv_coupon, 23);
        sViewsWithIds.put(R.id.iv_coupon, 24);
        sViewsWithIds.put(R.id.lpingjia1, 25);
        sViewsWithIds.put(R.id.tv_pingjia1, 26);
        sViewsWithIds.put(R.id.llfenlei, 27);
        sViewsWithIds.put(R.id.tv_chooseguige, 28);
        sViewsWithIds.put(R.id.lpingjia, 29);
        sViewsWithIds.put(R.id.tv_pingjia, 30);
        sViewsWithIds.put(R.id.llview, 31);
        sViewsWithIds.put(R.id.llCompany, 32);
        sViewsWithIds.put(R.id.companyLogo, 33);
        sViewsWithIds.put(R.id.companyName, 34);
        sViewsWithIds.put(R.id.address, 35);
        sViewsWithIds.put(R.id.tvImage, 36);
        sViewsWithIds.put(R.id.webView, 37);
        sViewsWithIds.put(R.id.mEditor, 38);
        sViewsWithIds.put(R.id.rvProduct, 39);
        sViewsWithIds.put(R.id.toolbars_detail, 40);
        sViewsWithIds.put(R.id.ivBack, 41);
        sViewsWithIds.put(R.id.ivFunction, 42);
        sViewsWithIds.put(R.id.ivShops, 43);
        sViewsWithIds.put(R.id.llLayout, 44);
        sViewsWithIds.put(R.id.kefu, 45);
        sViewsWithIds.put(R.id.shangpu, 46);
        sViewsWithIds.put(R.id.lshoucang, 47);
        sViewsWithIds.put(R.id.ivshoucang, 48);
        sViewsWithIds.put(R.id.shoucang, 49);
        sViewsWithIds.put(R.id.tv_goshop, 50);
        sViewsWithIds.put(R.id.tv_buy, 51);
        sViewsWithIds.put(R.id.llLayout_company, 52);
        sViewsWithIds.put(R.id.rel_zxzx, 53);
        sViewsWithIds.put(R.id.zxzx, 54);
        sViewsWithIds.put(R.id.rel_dhzx, 55);
        sViewsWithIds.put(R.id.dhzx, 56);
    }
    
    public ActivitySeckillProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observed local field, used for includeUrl as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds);
        this.address = (TextView)bindings[35];
        this.companyLogo = (ImageView)bindings[33];
        this.companyName = (TextView)bindings[34];
        this.dhzx = (ImageView)bindings[56];
        this.imagecycleview = (ImageCycleViewHome1)bindings[4];
        this.includeUrl = (ItemProductActivityUrlBinding) bindings[1];
        // Links the child binding so this binding drives its rebinds and receives its change
        // notices.
        setContainedBinding(this.includeUrl);
        this.ivBack = (ImageView)bindings[41];
        this.ivCoupon = (ImageView)bindings[24];
        this.ivFunction = (ImageView)bindings[42];
        this.ivShare = (TextView)bindings[12];
        this.ivShops = (ImageView)bindings[43];
        this.ivshoucang = (ImageView)bindings[48];
        this.kefu = (TextView)bindings[45];
        this.line = (View)bindings[13];
        this.llCompany = (LinearLayout)bindings[32];
        this.llIntegral = (LinearLayout)bindings[20];
        this.llLayout = (LinearLayout)bindings[44];
        this.llLayoutCompany = (LinearLayout)bindings[52];
        this.llactivity = (RelativeLayout)bindings[5];
        this.llcouopn = (LinearLayout)bindings[22];
        this.llfenlei = (LinearLayout)bindings[27];
        this.llview = (View)bindings[31];
        this.lpingjia = (LinearLayout)bindings[29];
        this.lpingjia1 = (LinearLayout)bindings[25];
        this.lshoucang = (LinearLayout)bindings[47];
        this.mEditor = (RichEditor)bindings[38];
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root's layout tag is only needed while mapping, so it is cleared afterwards.
        this.mboundView0.setTag(null);
        this.relDhzx = (RelativeLayout)bindings[55];
        this.relZxzx = (RelativeLayout)bindings[53];
        this.rlDetail = (RelativeLayout)bindings[2];
        this.rvProduct = (RecyclerView)bindings[39];
        this.shangpu = (TextView)bindings[46];
        this.shoucang = (TextView)bindings[49];
        this.title = (TextView)bindings[14];
        this.toolbarsDetail = (Toolbar)bindings[40];
        this.tvBuy = (TextView)bindings[51];
        this.tvBuyNum = (TextView)bindings[8];
        this.tvChooseguige = (TextView)bindings[28];
        this.tvCoupon = (TextView)bindings[23];
        this.tvEnd = (TextView)bindings[11];
        this.tvGoshop = (TextView)bindings[50];
        this.tvImage = (TextView)bindings[36];
        this.tvIntegral = (TextView)bindings[21];
        this.tvKucun = (TextView)bindings[9];
        this.tvOldPrice = (TextView)bindings[7];
        this.tvPingjia = (TextView)bindings[30];
        this.tvPingjia1 = (TextView)bindings[26];
        this.tvPrice1 = (TextViewPriceDetail)bindings[6];
        this.tvScoreMember = (TextView)bindings[17];
        this.tvShengyu = (TextView)bindings[19];
        this.tvTime = (CountdownView)bindings[10];
        this.tvmPrice = (TextViewPrice)bindings[15];
        this.tvoldbuy = (TextView)bindings[18];
        this.tvoldmoney = (TextView)bindings[16];
        this.webView = (WebView)bindings[37];
        this.zsvView = (RecycerScrollView)bindings[3];
        this.zxzx = (ImageView)bindings[54];
        // Storing this binding on the root lets DataBindingUtil find it from the view later.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means its views also refresh on the scheduled pass, not
        // only this binding's own flags.
        includeUrl.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers checking this binding also
        // see the include's state.
        if (includeUrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by setContainedBinding on includeUrl; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeUrl((ItemProductActivityUrlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeUrl(ItemProductActivityUrlBinding includeUrl, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change racing with this pass is either
            // consumed here or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's bindings run inside this pass, so they finish before this binding counts as
        // up to date.
        executeBindingsOn(includeUrl);
    }
    @NonNull
    public static ActivitySeckillProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySeckillProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySeckillProductDetailBinding>inflate(inflater, R.layout.activity_seckill_product_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySeckillProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySeckillProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied and the view is not
        // attached.
        return bind(inflater.inflate(R.layout.activity_seckill_product_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySeckillProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySeckillProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws, because the slot and include map above only fit
        // this layout.
        if (!"layout/activity_seckill_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySeckillProductDetailBinding(bindingComponent, view);
    }
}
