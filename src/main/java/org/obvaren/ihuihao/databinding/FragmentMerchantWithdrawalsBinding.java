/*
 * Binds the fragment_merchant_withdrawals layout: an amount row with an EditText, a TextView and a
 * Button, plus four included layouts that each have their own binding. This binding tracks the
 * four children. invalidateAll, hasPendingBindings and executeBindings forward to them in the same
 * order: bank, balance, alipay, wx. onFieldChange maps each child's local field id to one dirty
 * bit under the instance lock. executeBindings clears those bits and then runs the pending
 * bindings of every child.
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

import org.obvaren.ihuihao.BR;
import org.obvaren.ihuihao.R;

public class FragmentMerchantWithdrawalsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the four includes at 1 to 4, and the four id'd views at 5 to
        // 8. The same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Include data for children of slot 0, the root. The three arrays line up by position, so
        // the include named withdrawals_bank_layout goes to slot 1 with
        // R.layout.withdrawals_bank_layout.
        sIncludes.setIncludes(0,
            new String[] {"withdrawals_bank_layout", "withdrawals_balance_layout", "withdrawals_alipay_layout", "withdrawals_wx_layout"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.withdrawals_bank_layout, R.layout.withdrawals_balance_layout, R.layout.withdrawals_alipay_layout, R.layout.withdrawals_wx_layout});
        // Ids for views other than the includes take slots 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_money, 5);
        sViewsWithIds.put(R.id.edit_money, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
        sViewsWithIds.put(R.id.btn_ti, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnTi;
    @NonNull
    public final android.widget.EditText editMoney;
    @Nullable
    public final WithdrawalsAlipayLayoutBinding includeAlipay;
    @Nullable
    public final WithdrawalsBalanceLayoutBinding includeBalance;
    @Nullable
    public final WithdrawalsBankLayoutBinding includeBank;
    @Nullable
    public final WithdrawalsWxLayoutBinding includeWx;
    @NonNull
    public final android.widget.LinearLayout llMoney;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAll;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMerchantWithdrawalsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of local field ids. It matches cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnTi = (android.widget.Button) bindings[8];
        this.editMoney = (android.widget.EditText) bindings[6];
        this.includeAlipay = (WithdrawalsAlipayLayoutBinding) bindings[3];
        // Makes this binding the include's container. A rebind the child requests is routed
        // through this binding instead of being scheduled on its own.
        setContainedBinding(this.includeAlipay);
        this.includeBalance = (WithdrawalsBalanceLayoutBinding) bindings[2];
        setContainedBinding(this.includeBalance);
        this.includeBank = (WithdrawalsBankLayoutBinding) bindings[1];
        setContainedBinding(this.includeBank);
        this.includeWx = (WithdrawalsWxLayoutBinding) bindings[4];
        setContainedBinding(this.includeWx);
        this.llMoney = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind() requires, so the root cannot pass that check
        // again.
        this.mboundView0.setTag(null);
        this.tvAll = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 replaces the flags entirely, so bits 0x1 to 0x8 that were already set
                // are dropped. For example, 0x3 becomes 0x10.
                mDirtyFlags = 0x10L;
        }
        // Each child is invalidated too, so the single rebind scheduled below has work in all
        // four.
        includeBank.invalidateAll();
        includeBalance.invalidateAll();
        includeAlipay.invalidateAll();
        includeWx.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then the children in order. The first child with pending
        // work ends the check with true.
        if (includeBank.hasPendingBindings()) {
            return true;
        }
        if (includeBalance.hasPendingBindings()) {
            return true;
        }
        if (includeAlipay.hasPendingBindings()) {
            return true;
        }
        if (includeWx.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. The value is ignored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 correspond to bits 0x1, 0x2, 0x4 and 0x8. An id outside 0 to 3
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBank((WithdrawalsBankLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBalance((WithdrawalsBalanceLayoutBinding) object, fieldId);
            case 2 :
                return onChangeIncludeAlipay((WithdrawalsAlipayLayoutBinding) object, fieldId);
            case 3 :
                return onChangeIncludeWx((WithdrawalsWxLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBank(WithdrawalsBankLayoutBinding IncludeBank, int fieldId) {
        // Only a whole-binding change (BR._all) sets a bit and returns true. Any other fieldId
        // returns false and requests nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs into existing flags. For example, 0x10 becomes 0x11, and
                    // hasPendingBindings stays true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBalance(WithdrawalsBalanceLayoutBinding IncludeBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAlipay(WithdrawalsAlipayLayoutBinding IncludeAlipay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeWx(WithdrawalsWxLayoutBinding IncludeWx, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed in one locked step. A change that arrives after this
            // line is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, in the same order
        // hasPendingBindings checks them.
        executeBindingsOn(includeBank);
        executeBindingsOn(includeBalance);
        executeBindingsOn(includeAlipay);
        executeBindingsOn(includeWx);
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentMerchantWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMerchantWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root, attaching when asked, and creates the matching
        // binding with its four children.
        return DataBindingUtil.<FragmentMerchantWithdrawalsBinding>inflate(inflater, R.layout.fragment_merchant_withdrawals, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMerchantWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMerchantWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment_merchant_withdrawals, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMerchantWithdrawalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMerchantWithdrawalsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout, not yet bound, carries this tag. Any other view throws.
        if (!"layout/fragment_merchant_withdrawals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchantWithdrawalsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeBank
        flag 1 (0x2L): includeBalance
        flag 2 (0x4L): includeAlipay
        flag 3 (0x8L): includeWx
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
