/*
 * Binds the shop-management layout, whose root is a FrameLayout, and exposes eight of its views:
 * five ImageViews, a TextView, a RecyclerView and a SwipeRefreshLayout. The static inflate and
 * bind methods all lead to the constructor, which maps the view tree into a nine-slot array and
 * casts each slot to its field. A single dirty-flag word, read and written under the instance
 * lock, records whether a pass is pending; invalidateAll sets it and executeBindings clears it.
 * There are no variables or observed fields, so a pass only resets that flag.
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

public class ActivityShopManagementBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each ID maps to its slot in the bindings array, counting from 1 because slot 0 is the
        // root; slots 1 to 8 are all taken, which is why the constructor asks for 9.
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.iv_g, 6);
        sViewsWithIds.put(R.id.rv_view, 7);
        sViewsWithIds.put(R.id.iv_iamge, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivG;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivIamge;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView message;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final android.widget.TextView tvUsername;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityShopManagementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 observable fields means the base class sets up no field listeners for this
        // binding.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree from root and places each view whose ID appears in
        // sViewsWithIds at the mapped index; a mapped ID absent from the layout leaves its slot
        // null and the matching @NonNull field null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The fields are filled in name order, not slot order; each index comes from the map
        // above, so for example R.id.iv_iamge was put at 8 and ivIamge reads bindings[8].
        this.ivBg = (android.widget.ImageView) bindings[2];
        this.ivG = (android.widget.ImageView) bindings[6];
        this.ivHead = (android.widget.ImageView) bindings[3];
        this.ivIamge = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done; setRootTag below then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.message = (android.widget.ImageView) bindings[5];
        this.rvView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.tvUsername = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0, the only flag recorded at the end of the class; the constructor's
                // call also replaces the all-ones starting value of the flag word.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that will call executeBindings; the flag set above is what makes
        // hasPendingBindings report true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word counts as pending; with no included layouts there is no child
            // binding to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, whatever variableId or variable is given, and the result is true
        // every time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every localFieldId falls through to false, so no observable change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them inside one lock keeps invalidateAll on another
            // thread from being lost in between.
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
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds through DataBindingUtil with the caller's component, inflating into root and
        // attaching only when attachToRoot is true.
        return DataBindingUtil.<ActivityShopManagementBinding>inflate(inflater, R.layout.activity_shop_management, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and passed straight to bind, so its root must
        // carry this layout's tag.
        return bind(inflater.inflate(R.layout.activity_shop_management, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManagementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from a different layout fails this comparison and raises a
        // RuntimeException naming the tag found.
        if (!"layout/activity_shop_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopManagementBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
