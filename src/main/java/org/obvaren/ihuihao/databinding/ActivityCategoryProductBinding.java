/*
 * Connects the category product layout to typed fields for its top bar, toolbar, back and search
 * controls, images and content frame. Every inflate and bind path ends in the constructor, which
 * fills the fields from one mapBindings pass and then schedules a rebind. The dirty-flag methods
 * share this binding's lock. With no layout variables, a rebind only clears the pending flag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityCategoryProductBinding extends ViewDataBinding {

    /**
     * No included layouts, so every view comes from the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id an array slot from 1 to 10, with slot 0 kept for the root. A new id needs
     * a free slot and a larger size at the mapBindings call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.btnsearch, 6);
        sViewsWithIds.put(R.id.llsearch, 7);
        sViewsWithIds.put(R.id.iv_collect, 8);
        sViewsWithIds.put(R.id.iv_img, 9);
        sViewsWithIds.put(R.id.content, 10);
    }
    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnsearch;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final LinearLayout lineTop;
    @NonNull
    public final LinearLayout llsearch;
    /**
     * Root LinearLayout at slot 0, private because getRoot() already exposes it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Starts with every bit set, so a pending rebind is reported from construction on. It is only
     * touched while holding this binding's lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityCategoryProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root plus the ten mapped ids. Each cast below throws ClassCastException if
        // the layout's view at that slot has a different type.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[4];
        this.btnsearch = (TextView) bindings[6];
        this.content = (FrameLayout) bindings[10];
        this.ivCollect = (ImageView) bindings[8];
        this.ivImg = (ImageView) bindings[9];
        this.lineTop = (LinearLayout) bindings[3];
        this.llsearch = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, once mapping is done.
        this.mboundView0.setTag(null);
        this.relTop = (RelativeLayout) bindings[1];
        this.title = (TextView) bindings[5];
        this.toolbar = (Toolbar) bindings[2];
        // Links the binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the flag to 0x1 and queues executeBindings for a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so scheduling never happens while the lock is
        // held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, any id is accepted and true comes back without anything
        // being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so this switch has no cases and always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags atomically under the shared lock. There are no expressions to
        // apply, so the only effect is clearing the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent, honouring attachToRoot.
        return DataBindingUtil.<ActivityCategoryProductBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_category_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then runs through bind so the tag check
        // applies.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_category_product, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCategoryProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCategoryProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged with this layout's marker. Any other tag, including null, throws
        // a RuntimeException naming the tag found.
        if (!"layout/activity_category_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCategoryProductBinding(bindingComponent, view);
    }
}
