/*
 * Binds the dialog_change_num layout, which holds a subtract row, an EditText count field, an add
 * row and two buttons, to typed fields. Every path into the class goes through bind or
 * DataBindingUtil.inflate, and both check the root tag before the constructor resolves the views
 * by id. After setup, the only state the binding keeps is a dirty-flag word guarded by the
 * instance monitor. executeBindings has no expressions to apply, so it only resets that word.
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

public class DialogChangeNumBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags that produce nested bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered in layout order: lin_sub 1, tv_count_edit 2, lin_add 3, cancle 4,
        // confirm 5.
        sViewsWithIds.put(R.id.lin_sub, 1);
        sViewsWithIds.put(R.id.tv_count_edit, 2);
        sViewsWithIds.put(R.id.lin_add, 3);
        sViewsWithIds.put(R.id.cancle, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }
    // views
    @NonNull
    public final android.widget.Button cancle;
    @NonNull
    public final android.widget.Button confirm;
    @NonNull
    public final android.widget.LinearLayout linAdd;
    @NonNull
    public final android.widget.LinearLayout linSub;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText tvCountEdit;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogChangeNumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed local fields to the base class.
        super(bindingComponent, root, 0);
        // Size 6 equals the root plus the five mapped ids; each index matches a value put into
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancle = (android.widget.Button) bindings[4];
        this.confirm = (android.widget.Button) bindings[5];
        this.linAdd = (android.widget.LinearLayout) bindings[3];
        this.linSub = (android.widget.LinearLayout) bindings[1];
        // Index 0 is the root, because the root's layout tag ends in _0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the layout tag means bind rejects this view on any second call.
        this.mboundView0.setTag(null);
        this.tvCountEdit = (android.widget.EditText) bindings[2];
        // Attaches this binding to the root so it can be retrieved from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces all flags with bit 0 instead of OR-ing, then asks for a rebind on the next frame.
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
        // Non-zero flags mean a pass is still pending. The field's initial value of all ones keeps
        // this true until executeBindings has run once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so the value passed in is dropped and the call still returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags together under the lock, so no concurrent invalidateAll is
        // lost.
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
    public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and builds the binding from
        // the tagged root.
        return DataBindingUtil.<DialogChangeNumBinding>inflate(inflater, R.layout.dialog_change_num, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_change_num, null, false), bindingComponent);
    }
    @NonNull
    public static DialogChangeNumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChangeNumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root, including a null tag.
        if (!"layout/dialog_change_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChangeNumBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
