/*
 * Binds the withdrawal fragment layout's views and its four included layouts to typed fields. The
 * constructor maps the inflated tree into a slot array once, casts each slot to a field, registers
 * the included bindings as children, and marks everything dirty. Change notices from the included
 * bindings each set one bit in mDirtyFlags. executeBindings clears those bits under the lock and
 * then runs pending bindings on each child, because this layout binds no variables of its own. The
 * static inflate and bind methods are the entry points, and bind rejects a view whose tag does not
 * name this layout.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class FragmentWithdrawalsBinding extends ViewDataBinding {
    /**
     * Slot table for the nine mapped entries: slot 0 is the root, and its includes fill slots 1 to
     * 4 in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Places the id-bearing views that are not includes into slots 5 through 8 when mapBindings
     * walks the tree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnTi;
    @NonNull
    public final EditText editMoney;
    @Nullable
    public final WithdrawalsAlipayLayoutBinding includeAlipay;
    @Nullable
    public final WithdrawalsBalanceLayoutBinding includeBalance;
    @Nullable
    public final WithdrawalsBankLayoutBinding includeBank;
    @Nullable
    public final WithdrawalsWxLayoutBinding includeWx;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final LinearLayout llMoney;
    @NonNull
    public final TextView tvAll;
    /**
     * Bits 1, 2, 4 and 8 come from the four included bindings, and 16 is set by invalidateAll. It
     * starts at -1, so every bit reads dirty until the constructor's invalidateAll resets it to
     * 16.
     */
    private long mDirtyFlags = -1L;

    static {
        // Include names, slot numbers and layout resources line up by position: bank goes to slot
        // 1, balance to 2, alipay to 3 and wx to 4. The constructor's casts depend on this order.
        sIncludes.setIncludes(0, new String[]{"withdrawals_bank_layout", "withdrawals_balance_layout", "withdrawals_alipay_layout", "withdrawals_wx_layout"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.withdrawals_bank_layout, R.layout.withdrawals_balance_layout, R.layout.withdrawals_alipay_layout, R.layout.withdrawals_wx_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_money, 5);
        sViewsWithIds.put(R.id.edit_money, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
        sViewsWithIds.put(R.id.btn_ti, 8);
    }

    public FragmentWithdrawalsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves local field ids 0 to 3 for the included bindings that onFieldChange
        // handles.
        super(bindingComponent, root, 4);
        // 9 must match the slot count of sIncludes, and every index cast below must be under it.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnTi = (Button) bindings[8];
        this.editMoney = (EditText) bindings[6];
        this.includeAlipay = (WithdrawalsAlipayLayoutBinding) bindings[3];
        // Registering each child lets it be invalidated and executed as part of this binding.
        setContainedBinding(this.includeAlipay);
        this.includeBalance = (WithdrawalsBalanceLayoutBinding) bindings[2];
        setContainedBinding(this.includeBalance);
        this.includeBank = (WithdrawalsBankLayoutBinding) bindings[1];
        setContainedBinding(this.includeBank);
        this.includeWx = (WithdrawalsWxLayoutBinding) bindings[4];
        setContainedBinding(this.includeWx);
        this.llItem = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root before setRootTag stores the binding
        // on it.
        this.llItem.setTag(null);
        this.llMoney = (LinearLayout) bindings[5];
        this.tvAll = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the bit above the four include bits, so a full refresh is recorded even when
            // no child has reported a change.
            this.mDirtyFlags = 16;
        }
        this.includeBank.invalidateAll();
        this.includeBalance.invalidateAll();
        this.includeAlipay.invalidateAll();
        this.includeWx.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after the lock is released, so a pending child rebind counts even
        // when this binding's own bits are zero.
        if (this.includeBank.hasPendingBindings() || this.includeBalance.hasPendingBindings() || this.includeAlipay.hasPendingBindings() || this.includeWx.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and any id reports true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow a different order from the slots: 0 is wx, 1 alipay, 2 bank and 3
        // balance.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeWx((WithdrawalsWxLayoutBinding) object, fieldId);
            case 1:
                return onChangeIncludeAlipay((WithdrawalsAlipayLayoutBinding) object, fieldId);
            case 2:
                return onChangeIncludeBank((WithdrawalsBankLayoutBinding) object, fieldId);
            case 3:
                return onChangeIncludeBalance((WithdrawalsBalanceLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeWx(WithdrawalsWxLayoutBinding includeWx, int fieldId) {
        // Only field id 0 from a child marks this binding dirty. For example, alipay reporting
        // field 0 ORs in 2, while any other field id returns false and requests nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludeAlipay(WithdrawalsAlipayLayoutBinding includeAlipay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIncludeBank(WithdrawalsBankLayoutBinding includeBank, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeIncludeBalance(WithdrawalsBalanceLayoutBinding includeBalance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags are cleared before the children run, so a change noted during execution sets
            // new bits and is not lost.
            this.mDirtyFlags = 0;
        }
        // Children execute in slot order: bank, balance, alipay, then wx.
        executeBindingsOn(this.includeBank);
        executeBindingsOn(this.includeBalance);
        executeBindingsOn(this.includeAlipay);
        executeBindingsOn(this.includeWx);
    }

    @NonNull
    public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_withdrawals under root and returns the binding it
        // creates for that layout.
        return (FragmentWithdrawalsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawals, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_withdrawals, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWithdrawalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawalsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, throws the RuntimeException
        // below.
        if ("layout/fragment_withdrawals_0".equals(view.getTag())) {
            return new FragmentWithdrawalsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
