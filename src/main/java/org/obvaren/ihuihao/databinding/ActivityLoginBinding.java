/*
 * Gives typed, final access to the login layout's thirteen id'd views and its root. The static
 * table assigns each id a slot. mapBindings fills a 14-slot array from the view tree, and the
 * constructor casts each slot into its field. Callers create the binding through inflate, which
 * goes through DataBindingUtil, or through bind on an already inflated root whose layout tag must
 * match. The layout has no variables or observed fields, so the only state after construction is a
 * one-bit dirty flag that a rebind pass clears.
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

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_login: the views with an id, each in the slot given in sViewsWithIds (slot 0 is the
 * root). The layout binds no expressions.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below; each id's value is its array slot, and slot 0 is kept for
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.ll_password, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.iv_see, 5);
        sViewsWithIds.put(R.id.ll_code, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.tv_send_code, 8);
        sViewsWithIds.put(R.id.btn_login, 9);
        sViewsWithIds.put(R.id.tv_switch, 10);
        sViewsWithIds.put(R.id.ll_links, 11);
        sViewsWithIds.put(R.id.tv_register, 12);
        // Thirteen ids plus the root gives the 14 slots requested in the constructor.
        sViewsWithIds.put(R.id.tv_forget, 13);
    }

    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivSee;
    @NonNull
    public final android.widget.LinearLayout llCode;
    @NonNull
    public final android.widget.LinearLayout llLinks;
    @NonNull
    public final android.widget.LinearLayout llPassword;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvForget;
    @NonNull
    public final android.widget.TextView tvRegister;
    @NonNull
    public final android.widget.TextView tvSendCode;
    @NonNull
    public final android.widget.TextView tvSwitch;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, so hasPendingBindings is true even before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    /**
     * Every slot must hold a view of the declared type, or its cast throws ClassCastException
     * while the binding is being built.
     */
    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says no observable local fields are tracked.
        super(bindingComponent, root, 0);
        // Returns 14 objects in slot order, for example R.id.btn_login at 9 and R.id.tv_forget at
        // 13.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it is matched; binding the same root a second time
        // then fails bind's tag check.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.etPhone = (android.widget.EditText) bindings[2];
        this.llPassword = (android.widget.LinearLayout) bindings[3];
        this.etPassword = (android.widget.EditText) bindings[4];
        this.ivSee = (android.widget.ImageView) bindings[5];
        this.llCode = (android.widget.LinearLayout) bindings[6];
        this.etCode = (android.widget.EditText) bindings[7];
        this.tvSendCode = (android.widget.TextView) bindings[8];
        this.btnLogin = (android.widget.Button) bindings[9];
        this.tvSwitch = (android.widget.TextView) bindings[10];
        this.llLinks = (android.widget.LinearLayout) bindings[11];
        this.tvRegister = (android.widget.TextView) bindings[12];
        this.tvForget = (android.widget.TextView) bindings[13];
        // Stores the binding on the root so it can be recovered from the view.
        setRootTag(root);
        // Queues the first pass; with nothing bound, that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that executeBindings also takes, so an invalidation racing
            // with a pass is not lost.
            this.mDirtyFlags = 1;
        }
        // Asks for executeBindings on a later frame; requests made before it runs merge into one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass is still owed: -1 or 1 before the first run, and 0 after it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports success for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is changed here.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, the parent only provides layout params and does not receive
        // the view.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the same tag check applies.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout, does not match and reaches the throw.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        // The message includes the tag actually found, which helps tell a wrong layout from an
        // already bound root.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
