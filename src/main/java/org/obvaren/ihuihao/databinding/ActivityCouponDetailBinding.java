/*
 * Gives an activity typed, non-null access to the views of the coupon detail layout, resolved once
 * in the constructor from the array that mapBindings fills while walking the inflated tree.
 * Callers enter through the static methods. The overloads that take a parent go through
 * DataBindingUtil.inflate, while the other inflate overload inflates the layout itself and passes
 * the root to bind. bind builds the object only when the root's tag names this layout.
 * invalidateAll, hasPendingBindings and executeBindings share the dirty flag under the object's
 * own lock, and the constructor ends with invalidateAll, so a binding pass is requested as soon as
 * the object exists.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_coupon_detail: typed references to the 9 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ActivityCouponDetailBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Read by mapBindings to place each view that has an id; written only in the static block
     * below, so it is complete before any instance is built.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivShare, 2);
        sViewsWithIds.put(R.id.tv_desc_coupon_type, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
        sViewsWithIds.put(R.id.tv_condition, 5);
        sViewsWithIds.put(R.id.tv_end_time, 6);
        sViewsWithIds.put(R.id.btn_status, 7);
        sViewsWithIds.put(R.id.tv_coupon_type, 8);
        sViewsWithIds.put(R.id.tv_coupon_title, 9);
    }

    // views
    @NonNull
    public final Button btnStatus;
    @NonNull
    public final ImageView ivShare;
    /**
     * Slot 0 of the bindings array, the root LinearLayout; private because it is only needed here
     * to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCondition;
    @NonNull
    public final TextView tvCouponTitle;
    @NonNull
    public final TextView tvCouponType;
    @NonNull
    public final TextView tvDescCouponType;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvPrice;

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Usually reached through bind, which has already checked the root's tag; the root must come
     * from activity_coupon_detail for every cast below to hold.
     */
    public ActivityCouponDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields; there are none, which is why onFieldChange
        // has nothing to track.
        super(bindingComponent, root, 0);
        // 10 slots: the root in slot 0 plus the nine ids mapped to slots 1 to 9; a view whose
        // class differs from its cast below throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnStatus = (Button) bindings[7];
        this.ivShare = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker string on the root, so afterwards the root's tag no longer
        // passes the check in bind.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvCondition = (TextView) bindings[5];
        this.tvCouponTitle = (TextView) bindings[9];
        this.tvCouponType = (TextView) bindings[8];
        this.tvDescCouponType = (TextView) bindings[3];
        this.tvEndTime = (TextView) bindings[6];
        this.tvPrice = (TextView) bindings[4];
        // Attaches this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        // Called last, after every field is assigned, so the requested pass sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Sets the single flag (0x1, the null flag) and asks the library to schedule executeBindings;
     * the write takes the same lock as hasPendingBindings and executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction, since the flag starts at -1, and after each invalidateAll; false
     * only once executeBindings has zeroed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No variables exist: any id and value are ignored and true is returned regardless.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false because no observable fields are registered, so no field change triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked block means an invalidateAll racing with this pass is
        // either consumed here or leaves the flag at 1 for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Same as the four-argument form with DataBindingUtil's default binding component.
     */
    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCouponDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_coupon_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then lets bind verify the root's tag before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_coupon_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCouponDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; a view from another layout, a
        // null tag, or a root already bound here (its tag cleared by the constructor) falls
        // through to the exception.
        if ("layout/activity_coupon_detail_0".equals(view.getTag())) {
            return new ActivityCouponDetailBinding(bindingComponent, view);
        }
        // The message shows the actual tag, which prints as null for an untagged or already bound
        // root.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
