/*
 * Binds the shop-withdrawal layout to typed fields, with no data variables. The layout holds a
 * toolbar, a swipe-refresh container, three text views, an EditText and a button. Seven ids take
 * slots 1 to 7, and the constructor has mapBindings fill an eight-slot array with the root in slot
 * 0. It casts each slot into its field, then marks the binding dirty. Inflation reaches the
 * binding through DataBindingUtil or through bind, which requires the root's layout tag. The only
 * mutable state is the dirty flags, read and cleared under the object's lock.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityMyShopWithdrawalBinding extends ViewDataBinding {
    /**
     * No include tags, so mapBindings fills no included-binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot from 1 to 7; slot 0 is the root, which is why the array size is
        // 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_ti, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.tv_rest, 4);
        sViewsWithIds.put(R.id.tv_withdrawals_money, 5);
        sViewsWithIds.put(R.id.edit_money, 6);
        sViewsWithIds.put(R.id.btn_top_ups, 7);
    }

    public final Button btnTopUps;
    public final EditText editMoney;
    private final LinearLayout mboundView0;
    public final SwipeRefreshLayout swipe;
    public final Toolbar toolbar;
    public final TextView tvRest;
    public final TextView tvTi;
    public final TextView tvWithdrawalsMoney;
    /**
     * Starts with every bit set, so the binding reports pending work until the first execution.
     */
    private long mDirtyFlags = -1;

    public ActivityMyShopWithdrawalBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable local fields are watched.
        super(bindingComponent, root, 0);
        // The 8 must exceed the highest slot, 7, or mapping the view for that slot would index
        // past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnTopUps = (Button) bindings[7];
        this.editMoney = (EditText) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain layout tag after mapping; this is the tag that bind compared.
        this.mboundView0.setTag(null);
        this.swipe = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvRest = (TextView) bindings[4];
        this.tvTi = (TextView) bindings[2];
        this.tvWithdrawalsMoney = (TextView) bindings[5];
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Comes after every final field is assigned, so the requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit, the only one this class ever uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that executeBindings clears them with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as set and keeps no reference to the object.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags; with no expressions, no view is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyShopWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyShopWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_my_shop_withdrawal under root, attaching it only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityMyShopWithdrawalBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_my_shop_withdrawal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyShopWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyShopWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the tag.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_my_shop_withdrawal, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyShopWithdrawalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyShopWithdrawalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or one from another layout fails equals and throws, so the constructor
        // only ever sees this layout's views.
        if (!"layout/activity_my_shop_withdrawal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyShopWithdrawalBinding(bindingComponent, view);
    }
}
