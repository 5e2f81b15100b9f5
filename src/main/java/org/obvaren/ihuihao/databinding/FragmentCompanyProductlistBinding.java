/*
 * Wraps an inflated fragment_company_productlist view tree and gives typed access to its root
 * LinearLayout and to the FrameLayout with id fl_product_list. inflate without a parent and both
 * bind overloads end in the constructor. The constructor finds the views through mapBindings,
 * using the slot table below, and then marks the binding dirty. A single dirty flag is set and
 * cleared under this object's lock.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.obvaren.ihuihao.R;

/**
 * Binding for fragment_company_productlist: typed references to the 1 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class FragmentCompanyProductlistBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root,
     * so fl_product_list takes slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_product_list, 1);
    }

    // views
    @NonNull
    public final FrameLayout flProductList;
    /**
     * Root of the layout, read from slot 0 of the binding array.
     */
    @NonNull
    private final LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * root must carry the layout tag that bind checks. The array is sized 2: the root plus one
     * view mapped by id.
     */
    public FragmentCompanyProductlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // If the view in slot 1 is not a FrameLayout, this cast throws ClassCastException and no
        // binding is built.
        this.flProductList = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag after it has identified the layout, and setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 (all bits set), so work is already pending; this call narrows
        // it to flag 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // executeBindings reads and clears the flag under the same lock, so a set and a clear
        // never interleave.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, this is 1 after invalidateAll and 0 once executeBindings has run.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: any id and value are ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing together makes hasPendingBindings false afterwards; no view property
        // is touched.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return (FragmentCompanyProductlistBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_company_productlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout parameters are not resolved against any container;
        // bind then checks the new tree and wraps it.
        return bind(inflater.inflate(R.layout.fragment_company_productlist, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCompanyProductlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyProductlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; a null tag or one from another layout falls
        // through to the exception.
        if ("layout/fragment_company_productlist_0".equals(view.getTag())) {
            return new FragmentCompanyProductlistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
