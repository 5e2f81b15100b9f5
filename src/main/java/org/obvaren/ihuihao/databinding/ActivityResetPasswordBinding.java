/*
 * Maps the activity_reset_password layout's toolbar, title text, three password EditTexts
 * (loginPwdOld, loginPwdNew, loginPwdNewConfirm) and submit button into public fields, so screen
 * code can read and wire them without lookups. Instances come from inflate or bind, and bind first
 * checks the root tag. The constructor fills each field from the slot its id was given in the
 * static table, attaches the binding to the root and calls invalidateAll. The only state changed
 * later is the lock-guarded dirty flag, which executeBindings clears without touching any view.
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

public class ActivityResetPasswordBinding extends ViewDataBinding {

    /**
     * Null since there are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 1 to 6 to the six captured ids, with slot 0 kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        // login_pwd_old is slot 3, login_pwd_new slot 4 and login_pwd_new_confirm slot 5; swapping
        // any two would wire the fields to the wrong inputs.
        sViewsWithIds.put(R.id.login_pwd_old, 3);
        sViewsWithIds.put(R.id.login_pwd_new, 4);
        sViewsWithIds.put(R.id.login_pwd_new_confirm, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText loginPwdNew;
    @NonNull
    public final android.widget.EditText loginPwdNewConfirm;
    @NonNull
    public final android.widget.EditText loginPwdOld;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button submit;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityResetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 covers the root plus the six mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so loginPwdNew takes slot 4 while
        // loginPwdOld, assigned two lines later, takes slot 3. The index, not the line position,
        // decides which view each field gets.
        this.loginPwdNew = (android.widget.EditText) bindings[4];
        this.loginPwdNewConfirm = (android.widget.EditText) bindings[5];
        this.loginPwdOld = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag checked in bind(); setRootTag below records this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.submit = (android.widget.Button) bindings[6];
        // Slot 1 must hold the support Toolbar; any other class under that id throws
        // ClassCastException here.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs this write with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, as no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, no observed field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock keeps an invalidateAll from another thread from being lost.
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
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates into root, attaches when attachToRoot is true, and
        // returns the binding built for the layout.
        return DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so root layout_ attributes are not resolved, then passed
        // through bind()'s tag check.
        return bind(inflater.inflate(R.layout.activity_reset_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not carrying this layout's root tag, a null tag included, is rejected with the
        // tag shown in the message.
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
