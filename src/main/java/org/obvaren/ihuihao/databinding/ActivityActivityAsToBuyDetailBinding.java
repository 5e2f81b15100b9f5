/*
 * Gives the buy-detail layout's 27 ID'd views typed, final fields, among them a WebView, a
 * RecyclerView and several custom views, with no bound variables or expressions. A static table
 * assigns each view id a slot from 1 to 27, mapBindings fills a 28-slot array from the root view,
 * and the constructor casts each slot into its field. A dirty-flag long, guarded by locking on the
 * binding, is set by the constructor and invalidateAll and cleared by executeBindings, which sets
 * no view. Static inflate and bind factories create instances, and bind accepts only a root view
 * carrying this layout's tag.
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

import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.imageviewtext.RichEditor;

import org.obvaren.ihuihao.R;

public class ActivityActivityAsToBuyDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final TextView dianhua;
    @NonNull
    public final ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCollec;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llCollect;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llPrivate;
    @NonNull
    public final LinearLayout llRecommended;
    @NonNull
    public final RichEditor mEditor;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final TextView shorttitle;
    @NonNull
    public final TextView shoucang;
    @NonNull
    public final TextView sixin;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbars;
    @NonNull
    public final TextView tvImage;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextViewPrice tvmPrice;
    @NonNull
    public final WebView webView;
    @NonNull
    public final RecycerScrollView zsvView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots run from 1 to 27 with slot 0 left for the root RelativeLayout, so the highest slot
        // plus one gives the 28 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.imagecycleview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.shorttitle, 4);
        sViewsWithIds.put(R.id.tvmPrice, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.tvNum, 7);
        sViewsWithIds.put(R.id.llCompany, 8);
        sViewsWithIds.put(R.id.companyLogo, 9);
        sViewsWithIds.put(R.id.companyName, 10);
        sViewsWithIds.put(R.id.address, 11);
        sViewsWithIds.put(R.id.tvImage, 12);
        sViewsWithIds.put(R.id.webView, 13);
        sViewsWithIds.put(R.id.mEditor, 14);
        // This is the only id here written with an underscore; its field is llRecommended, read
        // from slot 15.
        sViewsWithIds.put(R.id.ll_recommended, 15);
        sViewsWithIds.put(R.id.rvProduct, 16);
        sViewsWithIds.put(R.id.toolbars, 17);
        sViewsWithIds.put(R.id.ivBack, 18);
        sViewsWithIds.put(R.id.ivShare, 19);
        sViewsWithIds.put(R.id.llLayout, 20);
        sViewsWithIds.put(R.id.llPhone, 21);
        sViewsWithIds.put(R.id.dianhua, 22);
        sViewsWithIds.put(R.id.llPrivate, 23);
        sViewsWithIds.put(R.id.sixin, 24);
        sViewsWithIds.put(R.id.llCollect, 25);
        sViewsWithIds.put(R.id.ivCollec, 26);
        sViewsWithIds.put(R.id.shoucang, 27);
    }

    public ActivityActivityAsToBuyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,0);
        // Every bit is set before any field is assigned, so the binding starts out dirty.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Each cast relies on the layout's view at that slot having that type; a plain TextView at
        // slot 5, for example, would make the TextViewPrice cast below throw ClassCastException.
        this.address = (TextView) bindings[11];
        this.companyLogo = (ImageView) bindings[9];
        this.companyName = (TextView) bindings[10];
        this.dianhua = (TextView) bindings[22];
        this.imagecycleview = (ImageCycleViewHome1) bindings[2];
        this.ivBack = (ImageView) bindings[18];
        this.ivCollec = (ImageView) bindings[26];
        this.ivShare = (ImageView) bindings[19];
        this.llCollect = (LinearLayout) bindings[25];
        this.llCompany = (LinearLayout) bindings[8];
        this.llLayout = (LinearLayout) bindings[20];
        this.llPhone = (LinearLayout) bindings[21];
        this.llPrivate = (LinearLayout) bindings[23];
        this.llRecommended = (LinearLayout) bindings[15];
        this.mEditor = (RichEditor) bindings[14];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag string is cleared once slot 0 is read; setRootTag below then marks
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.rvProduct = (RecyclerView) bindings[16];
        this.shorttitle = (TextView) bindings[4];
        this.shoucang = (TextView) bindings[27];
        this.sixin = (TextView) bindings[24];
        this.title = (TextView) bindings[3];
        this.toolbars = (Toolbar) bindings[17];
        this.tvImage = (TextView) bindings[12];
        this.tvNum = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[6];
        this.tvmPrice = (TextViewPrice) bindings[5];
        this.webView = (WebView) bindings[13];
        this.zsvView = (RecycerScrollView) bindings[1];
        setRootTag(root);
        // Leaves the flags at 1L and schedules the first rebind, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses, since it has no variables or observed
            // fields.
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after leaving the synchronized block, so scheduling does not
        // hold the binding's monitor.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (this.mDirtyFlags != 0){
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and discards the value, because the layout declares no
        // variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, field changes never mark this binding dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed as one step under the lock; nothing is written to the
            // views afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns its binding; the cast assumes
        // this layout id maps to this class.
        return (ActivityActivityAsToBuyDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_activity_as_to_buy_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the tag and builds the binding through
        // bind.
        return bind(inflater.inflate(R.layout.activity_activity_as_to_buy_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this exact layout string is accepted; a null tag fails the
        // equals check instead of throwing NullPointerException.
        if ("layout/activity_activity_as_to_buy_detail_0".equals(view.getTag())) {
            return new ActivityActivityAsToBuyDetailBinding(bindingComponent, view);
        }
        // Any other tag is reported in the exception message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
