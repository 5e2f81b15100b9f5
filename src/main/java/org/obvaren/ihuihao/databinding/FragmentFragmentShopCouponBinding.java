/*
 * Binds the views of R.layout.fragment_fragment_shop_coupon to typed public fields: a LinearLayout
 * root with a SwipeRefreshLayout, a RecyclerView and three TextViews. bind checks the root's
 * layout tag and then calls the constructor. The constructor lets mapBindings fill a six-slot
 * array, using sViewsWithIds for slots 1 to 5, and casts each slot into its field. Nothing is
 * bound to data, so the dirty flag only records whether executeBindings still has to run.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class FragmentFragmentShopCouponBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the five view ids a slot from 1 to 5; slot 0 is reserved for the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each of these five is assigned once in the constructor from the slot its id maps to. For
     * example, R.id.rv_view maps to 4, so rvView gets bindings[4].
     */
    public final RecyclerView rvView;
    public final SwipeRefreshLayout swipe;
    public final TextView tvCouponHistory;
    public final TextView tvTishi;
    public final TextView tvWillExpire;
    /**
     * Pending-rebind bits, touched only under synchronized (this). Zero means nothing is waiting
     * for executeBindings.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.tv_will_expire, 2);
        sViewsWithIds.put(R.id.tv_tishi, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
        sViewsWithIds.put(R.id.tv_coupon_history, 5);
    }

    public FragmentFragmentShopCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange returns false for every id.
        super(bindingComponent, root, 0);
        // All bits set at first; invalidateAll then narrows the value to 1, and it stays nonzero
        // until executeBindings.
        this.mDirtyFlags = -1L;
        // Fills six slots in one walk of the tree. For example, R.id.tv_tishi maps to 3, so
        // bindings[3] becomes tvTishi. A view of another class at that id makes the cast throw.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the "layout/fragment_fragment_shop_coupon_0" tag that bind required, so binding
        // the same view again throws.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[4];
        this.swipe = (SwipeRefreshLayout) bindings[1];
        this.tvCouponHistory = (TextView) bindings[5];
        this.tvTishi = (TextView) bindings[3];
        this.tvWillExpire = (TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings; hasPendingBindings returns true until it runs.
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
     * Holds no variables, so it ignores the arguments and reports success for any id.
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
     * Swaps the flags to zero under the lock, which ends the pending state. No view changes here.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true, and returns
        // the binding for the layout.
        return (FragmentFragmentShopCouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_shop_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the tree to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_fragment_shop_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails too, since equals on null is false, so a wrong or untagged view
        // throws with its tag in the message.
        if ("layout/fragment_fragment_shop_coupon_0".equals(view.getTag())) {
            return new FragmentFragmentShopCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
