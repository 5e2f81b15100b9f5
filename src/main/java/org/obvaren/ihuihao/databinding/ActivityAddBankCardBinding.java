/*
 * Gives the add-bank-card screen typed access to its Toolbar, the selectable RelativeLayout row,
 * two buttons, three EditTexts and a TextView, all found once in the constructor. Instances come
 * from an inflate overload or from bind on a root that still carries this layout's tag. The
 * constructor maps each view by slot, clears that tag, attaches the binding to the root and marks
 * it dirty. One dirty flag, guarded by the binding's lock, is the only state shared by
 * invalidateAll, hasPendingBindings and executeBindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_add_bank_card: typed references to the 8 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ActivityAddBankCardBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so slots come only from the root and the eight ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_select, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.btn_code, 4);
        sViewsWithIds.put(R.id.et_account, 5);
        sViewsWithIds.put(R.id.etName, 6);
        sViewsWithIds.put(R.id.et_bank_address, 7);
        sViewsWithIds.put(R.id.tv_back_name, 8);
    }

    // views
    @NonNull
    public final Button btnCode;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etBankAddress;
    @NonNull
    public final EditText etName;
    /**
     * Root view, private; callers use getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlSelect;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBackName;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityAddBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, which is why onFieldChange has nothing to do.
        super(bindingComponent, root, 0);
        // Size 9 is eight id slots plus slot 0 for the root. For example, R.id.btn_save maps to
        // slot 3, so bindings[3] becomes btnSave, and R.id.tv_back_name is the last, slot 8. A
        // view type that does not match its cast throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCode = (Button) bindings[4];
        this.btnSave = (Button) bindings[3];
        this.etAccount = (EditText) bindings[5];
        this.etBankAddress = (EditText) bindings[7];
        this.etName = (EditText) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the tag cleared, bind on this same root would now throw.
        this.mboundView0.setTag(null);
        this.rlSelect = (RelativeLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvBackName = (TextView) bindings[8];
        // Stores the binding on the root so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        // Leaves the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means pending; bit 1 is the only flag in the mapping below.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, as no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observed fields exist to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and zeroed under the same lock as invalidateAll, so a call arriving after the
            // reset leaves the flag set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attachToRoot go to the inflater, so the root's layout params are built
        // against root when it is non-null.
        return (ActivityAddBankCardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_bank_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_add_bank_card, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant is on the left, so a null tag fails the test instead of throwing
        // NullPointerException.
        if ("layout/activity_add_bank_card_0".equals(view.getTag())) {
            return new ActivityAddBankCardBinding(bindingComponent, view);
        }
        // Reached for a view from another layout, or one whose tag has already been cleared; the
        // message includes the tag found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
