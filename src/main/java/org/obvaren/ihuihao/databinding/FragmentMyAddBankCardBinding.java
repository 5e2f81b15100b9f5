/*
 * Binds the fragment_my_add_bank_card layout, a form of one RelativeLayout row, four EditTexts, a
 * TextView, a second TextView and a Button. Callers read those views from final fields. The static
 * factories inflate the layout or wrap an existing root after matching its tag. The constructor
 * fills the fields from one mapBindings pass and marks the binding dirty. No expressions or
 * variables are bound, so executeBindings only resets the dirty flag.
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

public class FragmentMyAddBankCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot, from R.id.rl_select at 1 to R.id.btn_save at 8. For example,
        // R.id.et_code maps to 6, and bindings[6] becomes etCode.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_select, 1);
        sViewsWithIds.put(R.id.tv_back_name, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_account, 4);
        sViewsWithIds.put(R.id.et_bank_address, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.btn_code, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView btnCode;
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    public final android.widget.EditText etBankAddress;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlSelect;
    @NonNull
    public final android.widget.TextView tvBackName;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMyAddBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 9 is slot 0 for the root plus eight id'd views. It must be at least one more than
        // the largest slot above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fields are assigned alphabetically, but each cast reads the slot its id was given in
        // sViewsWithIds.
        this.btnCode = (android.widget.TextView) bindings[7];
        this.btnSave = (android.widget.Button) bindings[8];
        this.etAccount = (android.widget.EditText) bindings[4];
        this.etBankAddress = (android.widget.EditText) bindings[5];
        this.etCode = (android.widget.EditText) bindings[6];
        this.etName = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, so it no longer matches the string bind() looks for.
        this.mboundView0.setTag(null);
        this.rlSelect = (android.widget.RelativeLayout) bindings[1];
        this.tvBackName = (android.widget.TextView) bindings[2];
        // Ties this binding to the root for later DataBindingUtil.getBinding lookups.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class defines, and it means everything is stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The answer stays true from construction until the first executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists; any id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no case can ever trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock. Nothing is applied to the views.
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
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The binding class is selected by layout id. With attachToRoot true, the new view is
        // added to root.
        return DataBindingUtil.<FragmentMyAddBankCardBinding>inflate(inflater, R.layout.fragment_my_add_bank_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then uses bind() so the same tag rule applies.
        return bind(inflater.inflate(R.layout.fragment_my_add_bank_card, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyAddBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyAddBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or already bound here, fails the comparison and
        // throws.
        if (!"layout/fragment_my_add_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyAddBankCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
