/*
 * Gives typed access to the twelve mapped views of activity_after_the_details, root included,
 * among them two RecyclerViews, a Toolbar and a CountdownView. bind accepts only a root whose tag
 * names this layout, and the inflate overloads end there either directly or through
 * DataBindingUtil. The constructor maps the tree once into a 12-slot array, casts each slot, then
 * schedules a first rebind. The dirty flag is the only state beyond the view fields.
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

import cn.iwgang.countdownview.CountdownView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_after_the_details: typed references to the 11 views with an id in it. It has
 * no variables, so executeBindings only clears the dirty flag.
 */
public class ActivityAfterTheDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        // Fields below are alphabetical while slots are not; toolbar at 1 is read back as
        // bindings[1], iv_img at 4 as bindings[4].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.tv_order_status_first, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.tv_buyNum, 5);
        sViewsWithIds.put(R.id.tv_goods_title, 6);
        sViewsWithIds.put(R.id.tv_spec_info, 7);
        sViewsWithIds.put(R.id.tv_time1, 8);
        // tvTime takes slot 9 and is cast to CountdownView, unlike tvTime1 at slot 8, which is a
        // TextView.
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.tv_goods_price, 10);
        sViewsWithIds.put(R.id.rv_btn, 11);
    }

    // views
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvBtn;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBuyNum;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvGoodsTitle;
    @NonNull
    public final TextView tvOrderStatusFirst;
    @NonNull
    public final TextView tvSpecInfo;
    @NonNull
    public final CountdownView tvTime;
    @NonNull
    public final TextView tvTime1;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityAfterTheDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A view whose class differs from its field type fails its cast here with
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag bind checked; the root still leads to this binding through
        // setRootTag.
        this.mboundView0.setTag(null);
        this.rvBtn = (RecyclerView) bindings[11];
        this.rvList = (RecyclerView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvBuyNum = (TextView) bindings[5];
        this.tvGoodsPrice = (TextView) bindings[10];
        this.tvGoodsTitle = (TextView) bindings[6];
        this.tvOrderStatusFirst = (TextView) bindings[3];
        this.tvSpecInfo = (TextView) bindings[7];
        this.tvTime = (CountdownView) bindings[9];
        this.tvTime1 = (TextView) bindings[8];
        setRootTag(root);
        // Called after every field is assigned, so the rebind it schedules finds the views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit; requestRebind then asks for the pass that clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means executeBindings has not yet run since the last invalidateAll or since
            // construction.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true whatever variableId is.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False: nothing is observed, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapping the flag to 0 under the lock makes this pass consume exactly the invalidations
        // made before it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAfterTheDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfterTheDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Adds the inflated tree to root only when attachToRoot is true and root is not null.
        return (ActivityAfterTheDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_after_the_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAfterTheDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfterTheDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The tree is built without a parent, then validated by bind like any other view.
        return bind(inflater.inflate(R.layout.activity_after_the_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAfterTheDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfterTheDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws below instead of building a binding over the wrong
        // views.
        if ("layout/activity_after_the_details_0".equals(view.getTag())) {
            return new ActivityAfterTheDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
