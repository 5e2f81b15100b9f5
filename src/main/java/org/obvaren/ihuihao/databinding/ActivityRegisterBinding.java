/*
 * Collects the 18 id'd views of the activity_register layout into public final fields, once per
 * inflate. These are the toolbar; the phone, code, password, repeat-password and invite inputs
 * with their container rows and line views; the send-code text; the see1 and see2 images; a
 * checkbox; the agreement text; and the register button. There are no variables, so after
 * construction the binding only tracks a lock-guarded dirty flag. invalidateAll sets the flag,
 * hasPendingBindings reports it and executeBindings clears it without writing to any view.
 * Instances are obtained through inflate or bind, which checks the root tag first.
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

public class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * Null as the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each captured id a fixed slot from 1 to 18 in the bindings array, with slot 0 kept
     * for the root. A new id needs a new slot here, a matching field, and a larger count in
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.register_view, 2);
        sViewsWithIds.put(R.id.register_phone, 3);
        sViewsWithIds.put(R.id.register_codeview, 4);
        sViewsWithIds.put(R.id.register_code, 5);
        sViewsWithIds.put(R.id.register_sendcode, 6);
        sViewsWithIds.put(R.id.register_codeline, 7);
        sViewsWithIds.put(R.id.register_pwd, 8);
        sViewsWithIds.put(R.id.see1, 9);
        sViewsWithIds.put(R.id.register_repeat_view, 10);
        sViewsWithIds.put(R.id.register_repeat_pwd, 11);
        sViewsWithIds.put(R.id.see2, 12);
        sViewsWithIds.put(R.id.register_repeat_line, 13);
        sViewsWithIds.put(R.id.register_repeat_invite, 14);
        sViewsWithIds.put(R.id.register_invite, 15);
        sViewsWithIds.put(R.id.cbx_integral, 16);
        sViewsWithIds.put(R.id.register_agreement, 17);
        // register_btn takes the last slot, 18, which is why the array below needs 19 entries.
        sViewsWithIds.put(R.id.register_btn, 18);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbxIntegral;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView registerAgreement;
    @NonNull
    public final android.widget.Button registerBtn;
    @NonNull
    public final android.widget.EditText registerCode;
    @NonNull
    public final android.view.View registerCodeline;
    @NonNull
    public final android.widget.LinearLayout registerCodeview;
    @NonNull
    public final android.widget.EditText registerInvite;
    @NonNull
    public final android.widget.EditText registerPhone;
    @NonNull
    public final android.widget.EditText registerPwd;
    @NonNull
    public final android.widget.LinearLayout registerRepeatInvite;
    @NonNull
    public final android.view.View registerRepeatLine;
    @NonNull
    public final android.widget.EditText registerRepeatPwd;
    @NonNull
    public final android.widget.LinearLayout registerRepeatView;
    @NonNull
    public final android.widget.TextView registerSendcode;
    @NonNull
    public final android.widget.LinearLayout registerView;
    @NonNull
    public final android.widget.ImageView see1;
    @NonNull
    public final android.widget.ImageView see2;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the root slot plus the 18 mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Each field reads the slot its id was given above, not the slot of its position in this
        // list. For example, cbx_integral was put at 16, so bindings[16] is cast to CheckBox.
        // Changing an index in one place only would hand a field the wrong view or throw
        // ClassCastException.
        this.cbxIntegral = (android.widget.CheckBox) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind() verified; setRootTag below stores this binding on the
        // root instead.
        this.mboundView0.setTag(null);
        this.registerAgreement = (android.widget.TextView) bindings[17];
        this.registerBtn = (android.widget.Button) bindings[18];
        this.registerCode = (android.widget.EditText) bindings[5];
        // registerCodeline and registerRepeatLine are typed as plain View, so any widget class
        // under those ids passes the cast.
        this.registerCodeline = (android.view.View) bindings[7];
        this.registerCodeview = (android.widget.LinearLayout) bindings[4];
        this.registerInvite = (android.widget.EditText) bindings[15];
        // register_phone sits at slot 3, between register_view at 2 and register_codeview at 4.
        this.registerPhone = (android.widget.EditText) bindings[3];
        this.registerPwd = (android.widget.EditText) bindings[8];
        this.registerRepeatInvite = (android.widget.LinearLayout) bindings[14];
        this.registerRepeatLine = (android.view.View) bindings[13];
        this.registerRepeatPwd = (android.widget.EditText) bindings[11];
        this.registerRepeatView = (android.widget.LinearLayout) bindings[10];
        this.registerSendcode = (android.widget.TextView) bindings[6];
        this.registerView = (android.widget.LinearLayout) bindings[2];
        this.see1 = (android.widget.ImageView) bindings[9];
        this.see2 = (android.widget.ImageView) bindings[12];
        // toolbar is slot 1 and is cast to the support Toolbar, so the layout must use that class
        // or a subclass under that id.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock serialises this write with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, as the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so no field change is ever reported as needing a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock keeps a concurrent invalidateAll from being
        // dropped.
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
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into root, attaching it if attachToRoot is
        // true, and builds this binding for it.
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout_ attributes are not applied; bind() then
        // checks the tag.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag fails cleanly. A view from another layout is
        // also rejected, and the exception message carries the tag it had.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
