/*
 * Gives typed access to the seventeen views of the activity_forgetpassword layout, with no
 * included layouts and no data variables. The static inflate and bind methods build an instance
 * only for a root view tagged with this layout. The constructor finds each view through the id
 * table and stores it in a public field. A single dirty flag guarded by the instance lock is set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings; with no observed
 * fields, onFieldChange never sets it.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityForgetpasswordBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btn;
    @NonNull
    public final TextView email;
    @NonNull
    public final LinearLayout emailView;
    @NonNull
    public final EditText forgetpwdCode;
    @NonNull
    public final LinearLayout forgetpwdHavecodeview;
    @NonNull
    public final Button forgetpwdNocodebtn;
    @NonNull
    public final LinearLayout forgetpwdNocodeview;
    @NonNull
    public final EditText forgetpwdPhone;
    @NonNull
    public final EditText forgetpwdPwd;
    @NonNull
    public final TextView forgetpwdSendcode;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView phone;
    @NonNull
    public final LinearLayout phoneView;
    /**
     * Declared as a plain View, so widget-specific calls through this field need a cast.
     */
    @NonNull
    public final View registerCodeline;
    @NonNull
    public final LinearLayout registerCodeview;
    @NonNull
    public final ImageView see;
    @NonNull
    public final Toolbar toolbar;
    private long mDirtyFlags;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot numbers run from 1 to 16, with slot 0 the root, 17 in all; btn, for example, maps
        // to 16, and the constructor reads it from bindings[16].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.forgetpwd_nocodeview, 2);
        sViewsWithIds.put(R.id.email_view, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.phone_view, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.forgetpwd_nocodebtn, 7);
        sViewsWithIds.put(R.id.forgetpwd_havecodeview, 8);
        sViewsWithIds.put(R.id.forgetpwd_phone, 9);
        sViewsWithIds.put(R.id.forgetpwd_sendcode, 10);
        sViewsWithIds.put(R.id.register_codeview, 11);
        sViewsWithIds.put(R.id.forgetpwd_code, 12);
        sViewsWithIds.put(R.id.register_codeline, 13);
        sViewsWithIds.put(R.id.forgetpwd_pwd, 14);
        sViewsWithIds.put(R.id.see, 15);
        sViewsWithIds.put(R.id.btn, 16);
    }

    public ActivityForgetpasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange returns false for any input.
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below replaces the value with 1.
        this.mDirtyFlags = -1;
        // The count 17 must exceed the highest slot in the id table, 16, or the array would be too
        // short.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[16];
        this.email = (TextView) bindings[4];
        this.emailView = (LinearLayout) bindings[3];
        this.forgetpwdCode = (EditText) bindings[12];
        this.forgetpwdHavecodeview = (LinearLayout) bindings[8];
        this.forgetpwdNocodebtn = (Button) bindings[7];
        this.forgetpwdNocodeview = (LinearLayout) bindings[2];
        this.forgetpwdPhone = (EditText) bindings[9];
        this.forgetpwdPwd = (EditText) bindings[14];
        this.forgetpwdSendcode = (TextView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.phone = (TextView) bindings[6];
        this.phoneView = (LinearLayout) bindings[5];
        this.registerCodeline = (View) bindings[13];
        this.registerCodeview = (LinearLayout) bindings[11];
        this.see = (ImageView) bindings[15];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, as there are no variables or included bindings to track.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            // Any nonzero value counts as pending, including the -1 held during construction.
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock; the layout has no expressions, so nothing more
            // runs.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root when attachToRoot is true and picks the binding class
        // by layout id.
        return (ActivityForgetpasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forgetpassword, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_forgetpassword, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetpasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetpasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout passes; any other view, or one with a null tag,
        // raises the exception showing the tag found.
        if ("layout/activity_forgetpassword_0".equals(view.getTag())) {
            return new ActivityForgetpasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
