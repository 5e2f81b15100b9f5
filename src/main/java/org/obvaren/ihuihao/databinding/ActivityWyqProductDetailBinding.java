/*
 * Gives typed access to the views of the activity_wyq_product_detail layout, so callers can reach
 * each view without looking it up by id. A static table gives each view id a slot number. The
 * constructor has mapBindings fill a 26-slot array from the inflated tree and casts each slot into
 * a field, with slot 0 holding the root LinearLayout. Every inflate and bind factory ends in that
 * constructor, and bind first checks the root's tag. There are no variables or observed fields, so
 * the dirty-flag methods only set and clear a single pending-rebind bit.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.ihuihao.R;

public class ActivityWyqProductDetailBinding extends ViewDataBinding {

    /**
     * No other layouts are included, so this stays null and mapBindings reserves no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; slots 1 to 25 are used
     * here because slot 0 is kept for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imagecycleview, 1);
        sViewsWithIds.put(R.id.tvmPrice, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvoldmoney, 5);
        sViewsWithIds.put(R.id.tvoldbuy, 6);
        sViewsWithIds.put(R.id.tv_shengyu, 7);
        sViewsWithIds.put(R.id.llcouopn, 8);
        sViewsWithIds.put(R.id.tv_yuan, 9);
        sViewsWithIds.put(R.id.tv_chooseguige, 10);
        sViewsWithIds.put(R.id.llview, 11);
        sViewsWithIds.put(R.id.llCompany, 12);
        sViewsWithIds.put(R.id.companyLogo, 13);
        sViewsWithIds.put(R.id.companyName, 14);
        sViewsWithIds.put(R.id.address, 15);
        sViewsWithIds.put(R.id.tvImage, 16);
        sViewsWithIds.put(R.id.webView, 17);
        sViewsWithIds.put(R.id.mEditor, 18);
        sViewsWithIds.put(R.id.rvProduct, 19);
        sViewsWithIds.put(R.id.ivBack, 20);
        sViewsWithIds.put(R.id.ivShare, 21);
        sViewsWithIds.put(R.id.ivFunction, 22);
        sViewsWithIds.put(R.id.kefu, 23);
        sViewsWithIds.put(R.id.shangpu, 24);
        // Example: R.id.tv_buy goes to slot 25, so the constructor reads bindings[25] into tvBuy.
        // Adding a view here also means raising the 26 that the constructor passes to mapBindings.
        sViewsWithIds.put(R.id.tv_buy, 25);
    }
    // views
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.ImageView companyLogo;
    @NonNull
    public final android.widget.TextView companyName;
    @NonNull
    public final com.custom.ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivFunction;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.TextView kefu;
    @NonNull
    public final android.widget.LinearLayout llCompany;
    @NonNull
    public final android.widget.LinearLayout llcouopn;
    /**
     * Typed only as View, so widget-specific calls on llview need a cast.
     */
    @NonNull
    public final android.view.View llview;
    @NonNull
    public final com.view.imageviewtext.RichEditor mEditor;
    /**
     * The root sits in slot 0 and stays private; callers reach it through getRoot of the base
     * class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvProduct;
    @NonNull
    public final android.widget.TextView shangpu;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView tvBuy;
    @NonNull
    public final android.widget.TextView tvChooseguige;
    @NonNull
    public final android.widget.TextView tvImage;
    @NonNull
    public final android.widget.TextView tvShengyu;
    /**
     * Despite the tv prefix this is a CountdownView, taken from slot 3, not a TextView.
     */
    @NonNull
    public final cn.iwgang.countdownview.CountdownView tvTime;
    @NonNull
    public final android.widget.TextView tvYuan;
    @NonNull
    public final com.view.TextViewPrice tvmPrice;
    @NonNull
    public final android.widget.TextView tvoldbuy;
    @NonNull
    public final android.widget.TextView tvoldmoney;
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWyqProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        // 26 is the slot count: the 25 ids in sViewsWithIds plus slot 0 for the root. Each cast
        // below must match the view's real class, or a ClassCastException is thrown here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[15];
        this.companyLogo = (android.widget.ImageView) bindings[13];
        this.companyName = (android.widget.TextView) bindings[14];
        this.imagecycleview = (com.custom.ImageCycleViewHome1) bindings[1];
        this.ivBack = (android.widget.ImageView) bindings[20];
        this.ivFunction = (android.widget.ImageView) bindings[22];
        this.ivShare = (android.widget.ImageView) bindings[21];
        this.kefu = (android.widget.TextView) bindings[23];
        this.llCompany = (android.widget.LinearLayout) bindings[12];
        this.llcouopn = (android.widget.LinearLayout) bindings[8];
        this.llview = (android.view.View) bindings[11];
        this.mEditor = (com.view.imageviewtext.RichEditor) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so passing this same root to bind again
        // throws.
        this.mboundView0.setTag(null);
        this.rvProduct = (android.support.v7.widget.RecyclerView) bindings[19];
        this.shangpu = (android.widget.TextView) bindings[24];
        this.title = (android.widget.TextView) bindings[4];
        this.tvBuy = (android.widget.TextView) bindings[25];
        this.tvChooseguige = (android.widget.TextView) bindings[10];
        this.tvImage = (android.widget.TextView) bindings[16];
        this.tvShengyu = (android.widget.TextView) bindings[7];
        this.tvTime = (cn.iwgang.countdownview.CountdownView) bindings[3];
        this.tvYuan = (android.widget.TextView) bindings[9];
        this.tvmPrice = (com.view.TextViewPrice) bindings[2];
        this.tvoldbuy = (android.widget.TextView) bindings[6];
        this.tvoldmoney = (android.widget.TextView) bindings[5];
        this.webView = (android.webkit.WebView) bindings[17];
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets bit 0 and asks for a rebind. The constructor calls this, which replaces the all-ones
     * starting value of mDirtyFlags with 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the flags; it uses the
     * same lock as the writers, so it never reads a half-updated value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variable fields, so the value is ignored and true is returned for any
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields the switch has no cases, so every change reports false and no rebind
     * is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock, so an invalidateAll running at the same time is
     * not lost. With no expressions to apply, clearing the flags is the only effect, and
     * afterwards hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes root and attachToRoot on unchanged with the default DataBindingComponent.
     */
    @NonNull
    public static ActivityWyqProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
     * returns the binding built for the layout's root view.
     */
    @NonNull
    public static ActivityWyqProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWyqProductDetailBinding>inflate(inflater, R.layout.activity_wyq_product_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the two-argument inflate, using the default component.
     */
    @NonNull
    public static ActivityWyqProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and sends the result through bind, so the tag check there also
     * covers freshly inflated views.
     */
    @NonNull
    public static ActivityWyqProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wyq_product_detail, null, false), bindingComponent);
    }
    /**
     * Delegates to the two-argument bind with the default component.
     */
    @NonNull
    public static ActivityWyqProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals the layout marker string. A null or different tag, such
     * as a view from another layout or one already bound here, throws a RuntimeException that
     * shows the tag found.
     */
    @NonNull
    public static ActivityWyqProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_wyq_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWyqProductDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
