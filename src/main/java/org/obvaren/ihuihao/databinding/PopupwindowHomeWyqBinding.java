/*
 * Wraps the popupwindow_home_wyq layout. It takes an inflated view tree, finds the root
 * LinearLayout and six child views with ids in one pass, and exposes the six as public fields. The
 * inflate overloads that take a parent hand the work to DataBindingUtil. The other overloads
 * inflate directly and pass the tree to bind, which checks the root tag before calling the
 * constructor. The constructor maps the views, attaches this binding to the root and marks it
 * dirty. The rebind that follows only clears mDirtyFlags, which every method reads and writes
 * under the instance lock.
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

public class PopupwindowHomeWyqBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the six ids take slots 1 to 6, and the size 7 passed below must stay one
        // past the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.my_score, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.btn_tips, 4);
        sViewsWithIds.put(R.id.tv_checkbox, 5);
        sViewsWithIds.put(R.id.btn, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.Button btn;
    @NonNull
    public final android.widget.ImageView btnTips;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView myScore;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final android.widget.TextView tvCheckbox;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PopupwindowHomeWyqBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once from root and returns the views by slot: the root at 0, and each
        // view whose id is in sViewsWithIds at its mapped slot, so the view with R.id.btn lands at
        // index 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.btn = (android.widget.Button) bindings[6];
        this.btnTips = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind on this same view fails the tag check
        // instead of building a second binding over it.
        this.mboundView0.setTag(null);
        this.myScore = (android.widget.TextView) bindings[2];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvCheckbox = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0, the only flag this class uses, and replaces whatever was pending. The lock
        // keeps this write apart from the read-and-clear in executeBindings.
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
     * No variable fields exist, so nothing is stored, and the result is true for every id and
     * value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a flag set from another thread lands either
        // in this copy or after the clear.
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
    public static PopupwindowHomeWyqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupwindowHomeWyqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupwindowHomeWyqBinding>inflate(inflater, R.layout.popupwindow_home_wyq, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupwindowHomeWyqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupwindowHomeWyqBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.popupwindow_home_wyq, null, false), bindingComponent);
    }
    @NonNull
    public static PopupwindowHomeWyqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupwindowHomeWyqBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's tag passes. An untagged view fails because
        // equals on null is false. A view already bound here fails because the constructor cleared
        // its tag.
        if (!"layout/popupwindow_home_wyq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowHomeWyqBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
