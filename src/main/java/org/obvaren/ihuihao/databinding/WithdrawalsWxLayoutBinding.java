/*
 * Binds the withdrawals_wx_layout tree to typed fields. bind() checks the layout tag first, then
 * ViewDataBinding.mapBindings fills a nine-slot array in which slot 0 is the root and slots 1 to 8
 * follow sViewsWithIds. Each slot is cast once into a final field. No variables or listeners are
 * bound, so the dirty flag that invalidateAll sets and executeBindings clears under a lock only
 * drives hasPendingBindings. Reading and writing the two EditTexts and two RadioButtons is left to
 * callers.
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

public class WithdrawalsWxLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here are the indexes the constructor casts; for example,
        // R.id.et_wx_name goes to slot 8 as an EditText. Adding an id means raising the count
        // passed to mapBindings as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_wx, 1);
        sViewsWithIds.put(R.id.rb_self_motion, 2);
        sViewsWithIds.put(R.id.rb_hand_movement, 3);
        sViewsWithIds.put(R.id.ll_self_motion, 4);
        sViewsWithIds.put(R.id.ll_authorization, 5);
        sViewsWithIds.put(R.id.ll_hand_movement, 6);
        sViewsWithIds.put(R.id.et_wx_account, 7);
        sViewsWithIds.put(R.id.et_wx_name, 8);
    }
    // views
    @NonNull
    public final android.widget.EditText etWxAccount;
    @NonNull
    public final android.widget.EditText etWxName;
    @NonNull
    public final android.widget.LinearLayout llAuthorization;
    @NonNull
    public final android.widget.LinearLayout llHandMovement;
    @NonNull
    public final android.widget.LinearLayout llSelfMotion;
    @NonNull
    public final android.widget.LinearLayout llWx;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rbHandMovement;
    @NonNull
    public final android.widget.RadioButton rbSelfMotion;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WithdrawalsWxLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 covers the root plus the eight ids listed above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etWxAccount = (android.widget.EditText) bindings[7];
        this.etWxName = (android.widget.EditText) bindings[8];
        this.llAuthorization = (android.widget.LinearLayout) bindings[5];
        this.llHandMovement = (android.widget.LinearLayout) bindings[6];
        this.llSelfMotion = (android.widget.LinearLayout) bindings[4];
        this.llWx = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done. A later bind() on the same root view
        // no longer finds the expected string and throws.
        this.mboundView0.setTag(null);
        this.rbHandMovement = (android.widget.RadioButton) bindings[3];
        this.rbSelfMotion = (android.widget.RadioButton) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x1 is the only bit this binding uses. requestRebind asks the base class to run
     * executeBindings later rather than at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * Any id is accepted and ignored with a result of true, since the binding holds no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so every localFieldId falls through, and false reports
     * that nothing needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Swapping the flags to zero under the lock makes hasPendingBindings false again. With no
     * bindings, nothing is applied to the views afterwards.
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

    @NonNull
    public static WithdrawalsWxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, the parent only supplies layout params and the new tree is not
     * added to it.
     */
    @NonNull
    public static WithdrawalsWxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WithdrawalsWxLayoutBinding>inflate(inflater, R.layout.withdrawals_wx_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WithdrawalsWxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawalsWxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.withdrawals_wx_layout, null, false), bindingComponent);
    }
    @NonNull
    public static WithdrawalsWxLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view with a different tag, including a null tag, ends in a RuntimeException that carries
     * the tag's text.
     */
    @NonNull
    public static WithdrawalsWxLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/withdrawals_wx_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawalsWxLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
