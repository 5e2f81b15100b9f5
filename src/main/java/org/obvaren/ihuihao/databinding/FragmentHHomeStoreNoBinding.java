/*
 * Binds the views of R.layout.fragment_h_home_store_no to typed public fields. These include a
 * SwipeRefreshLayout, a goods RecyclerView, a BannerRecyclerView, an image and several text views
 * under a LinearLayout root. bind accepts only a root tagged "layout/fragment_h_home_store_no_0"
 * and then calls the constructor. The constructor fills nine slots through mapBindings and
 * sViewsWithIds and casts each into its field. The binding holds no data, so its flag only tracks
 * whether executeBindings is still due.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hd.java.view.BannerRecyclerView;

import org.obvaren.ihuihao.R;

public class FragmentHHomeStoreNoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the eight view ids a slot from 1 to 8; slot 0 holds the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView goodsList;
    public final ImageView ivImg;
    @NonNull
    private final LinearLayout mboundView0;
    public final RelativeLayout relSeeMoreGoods;
    /**
     * Set from slot 5, the slot R.id.scroll_upgrade_date maps to, and cast to BannerRecyclerView.
     */
    public final BannerRecyclerView scrollUpgradeDate;
    public final SwipeRefreshLayout swipe;
    public final TextView tvMore;
    public final TextView tvName;
    public final TextView tvUpgradeOwner;
    /**
     * Pending-rebind bits, changed only inside synchronized (this). Nonzero means executeBindings
     * is still due.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_upgrade_owner, 4);
        sViewsWithIds.put(R.id.scroll_upgrade_date, 5);
        sViewsWithIds.put(R.id.rel_see_more_goods, 6);
        sViewsWithIds.put(R.id.tv_more, 7);
        sViewsWithIds.put(R.id.goods_list, 8);
    }

    public FragmentHHomeStoreNoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero here is the count of observed local fields, so onFieldChange never has one to
        // report.
        super(bindingComponent, root, 0);
        // Every bit starts set; invalidateAll in this constructor then replaces the value with 1.
        this.mDirtyFlags = -1L;
        // One walk of the tree fills nine slots. For example, R.id.goods_list maps to 8, so
        // bindings[8] becomes goodsList. A view whose class differs from its field's cast throws
        // ClassCastException here.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.goodsList = (RecyclerView) bindings[8];
        this.ivImg = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag that bind checked, so a second bind on this view throws.
        this.mboundView0.setTag(null);
        this.relSeeMoreGoods = (RelativeLayout) bindings[6];
        this.scrollUpgradeDate = (BannerRecyclerView) bindings[5];
        this.swipe = (SwipeRefreshLayout) bindings[1];
        this.tvMore = (TextView) bindings[7];
        this.tvName = (TextView) bindings[3];
        this.tvUpgradeOwner = (TextView) bindings[4];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks for executeBindings to run later; until then hasPendingBindings returns true.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * No variables are held, so any id is accepted and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Takes and zeroes the flags under the lock, so hasPendingBindings turns false. No view is
     * changed.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentHHomeStoreNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHHomeStoreNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and returns its binding.
        return (FragmentHHomeStoreNoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_h_home_store_no, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHHomeStoreNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHHomeStoreNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and passes the tree to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_h_home_store_no, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHHomeStoreNoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHHomeStoreNoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view fails as well, because equals on null is false, and the exception below
        // names the tag found.
        if ("layout/fragment_h_home_store_no_0".equals(view.getTag())) {
            return new FragmentHHomeStoreNoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
