/*
 * Wraps an inflated activity_company_introduce_edit view tree in an object whose final fields
 * point at its toolbar, button, two image views and two EditTexts. bind accepts a root only when
 * its tag names this layout. The constructor then finds each listed view by id in one pass,
 * records the binding on the root and marks itself dirty. No variables or observed fields exist,
 * so a rebind only clears that dirty flag.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.custom.RoundImageView;

import org.obvaren.ihuihao.R;

public class ActivityCompanyIntroduceEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the array returned by mapBindings. Slot 0 belongs to the
        // tagged root, so these six entries fill slots 1 to 6.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnEdit, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.ivAddLogo, 4);
        sViewsWithIds.put(R.id.etName, 5);
        sViewsWithIds.put(R.id.etContent, 6);
    }
    /**
     * Pending-work bits, touched only under this object's lock. Starting at -1 sets every bit, so
     * hasPendingBindings reports true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button btnEdit;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView ivAddLogo;
    @NonNull
    public final RoundImageView ivLogo;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityCompanyIntroduceEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields, which is zero here.
        super(bindingComponent, root, 0);
        // The size 7 is the root plus the six mapped ids. Each cast below must match the widget
        // class declared in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnEdit = (android.widget.Button) bindings[2];
        this.etContent = (android.widget.EditText) bindings[6];
        this.etName = (android.widget.EditText) bindings[5];
        this.ivAddLogo = (android.widget.ImageView) bindings[4];
        this.ivLogo = (RoundImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout-name tag that bind checked; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Queues the first pass so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0 in the mapping at the end, the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next frame collapse into one pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out and zeroed under the lock, so a bit set by another thread
            // after the swap survives for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCompanyIntroduceEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyIntroduceEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCompanyIntroduceEditBinding>inflate(inflater, R.layout.activity_company_introduce_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyIntroduceEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyIntroduceEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the same tag check as
        // bind.
        return bind(inflater.inflate(R.layout.activity_company_introduce_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyIntroduceEditBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyIntroduceEditBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag or another layout's tag reaches the throw
        // instead of a NullPointerException, and the message shows the tag actually found.
        if (!"layout/activity_company_introduce_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyIntroduceEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
