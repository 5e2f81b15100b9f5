/*
 * Gives typed access to the views of the activity_product layout: a top area with a toolbar, an
 * image view btnFenlei, an edit field with the btnsearch text view, and the FrameLayout content3.
 * Factories inflate or take a view, check its marker tag and pass it to the constructor. The
 * constructor fetches all eight views in one mapBindings pass and keeps them in final fields.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag word under the
 * instance lock, though a rebind sets no values on the views.
 */
package org.obvaren.ihuihao.databinding;

import android.view.View;

public class ActivityProductBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.rel_top, 1);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.toolbar, 2);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.line_top, 3);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.btn_fenlei, 4);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.edittext, 5);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.btnsearch, 6);
        sViewsWithIds.put(org.obvaren.ihuihao.R.id.content3, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView btnFenlei;
    @android.support.annotation.NonNull
    public final android.widget.TextView btnsearch;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout content3;
    @android.support.annotation.NonNull
    public final com.custom.DrawableCenterEditText edittext;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout lineTop;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout relTop;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityProductBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast must match the layout's view type at that slot. content3 holds the last slot,
        // 7, so a new id would take slot 8 and this count would become 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnFenlei = (android.widget.ImageView) bindings[4];
        this.btnsearch = (android.widget.TextView) bindings[6];
        this.content3 = (android.widget.FrameLayout) bindings[7];
        this.edittext = (com.custom.DrawableCenterEditText) bindings[5];
        this.lineTop = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag checked in bind; setRootTag then stores this binding on the root
        // instead.
        this.mboundView0.setTag(null);
        this.relTop = (android.widget.RelativeLayout) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Schedules a rebind as soon as the binding exists, leaving hasPendingBindings true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the flag to exactly 1, discarding any other bits, including the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true for any nonzero flag value, whether it is the all-ones initial value or the
        // single bit set by invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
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
        // Clears the flags inside the lock so that a concurrent invalidateAll is either covered by
        // this pass or left pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static org.obvaren.ihuihao.databinding.ActivityProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static org.obvaren.ihuihao.databinding.ActivityProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and attachToRoot decides whether DataBindingUtil adds
        // the new view to it.
        return android.databinding.DataBindingUtil.<org.obvaren.ihuihao.databinding.ActivityProductBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_product, root, attachToRoot, bindingComponent);
    }
    public static org.obvaren.ihuihao.databinding.ActivityProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static org.obvaren.ihuihao.databinding.ActivityProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root, which
        // bind checks and wraps.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_product, null, false), bindingComponent);
    }
    public static org.obvaren.ihuihao.databinding.ActivityProductBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static org.obvaren.ihuihao.databinding.ActivityProductBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is the marker string of activity_product passes. Any other tag,
        // including null, raises a RuntimeException that names the tag found.
        if (!"layout/activity_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new org.obvaren.ihuihao.databinding.ActivityProductBinding(bindingComponent, view);
    }
}
