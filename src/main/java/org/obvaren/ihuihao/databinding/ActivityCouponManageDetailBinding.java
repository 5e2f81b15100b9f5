/*
 * Holds typed references to the views of the coupon manage detail layout, so callers can reach
 * them without looking views up by id. A static table gives eight layout ids the slots 1 to 8. The
 * constructor has the data binding library walk the inflated tree once, collecting the matching
 * views into an array with the root in slot 0, and copies each slot into a final field. No
 * variables are bound, so the dirty flag only marks a pending first pass, which executeBindings
 * clears. The static inflate and bind methods are the entry points, and bind rejects a view
 * without this layout's marker tag.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityCouponManageDetailBinding extends ViewDataBinding {
    /**
     * Set to null in the static block: the layout has no included sub-layouts for mapBindings to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns; the casts in
     * the constructor read these slot numbers, so a change here must be matched there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RelativeLayout lineTop;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Nonzero while a binding pass is pending, and read or written only under the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout relBottom;
    @NonNull
    public final TextView relBottomTv;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final Toolbar toolbar;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.rel_top, 1);
        ActivityCouponManageDetailBinding.sViewsWithIds.put(R.id.toolbar, 2);
        ActivityCouponManageDetailBinding.sViewsWithIds.put(R.id.line_top, 3);
        ActivityCouponManageDetailBinding.sViewsWithIds.put(R.id.imgBack, 4);
        ActivityCouponManageDetailBinding.sViewsWithIds.put(R.id.confirm, 5);
        ActivityCouponManageDetailBinding.sViewsWithIds.put(R.id.recyclerview, 6);
        ActivityCouponManageDetailBinding.sViewsWithIds.put(R.id.rel_bottom, 7);
        ActivityCouponManageDetailBinding.sViewsWithIds.put(R.id.rel_bottom_tv, 8);
    }

    public ActivityCouponManageDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 9 is the root in slot 0 plus the eight ids in sViewsWithIds; the highest slot
        // used, 8, needs at least that size.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 9, ActivityCouponManageDetailBinding.sIncludes, ActivityCouponManageDetailBinding.sViewsWithIds);
        this.confirm = (TextView) mapBindings[5];
        this.imgBack = (ImageView) mapBindings[4];
        this.lineTop = (RelativeLayout) mapBindings[3];
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        // Clears the layout marker tag from the root, the same tag that bind checked before
        // calling this constructor.
        this.mboundView0.setTag((Object) null);
        this.recyclerview = (RecyclerView) mapBindings[6];
        this.relBottom = (RelativeLayout) mapBindings[7];
        this.relBottomTv = (TextView) mapBindings[8];
        this.relTop = (RelativeLayout) mapBindings[1];
        this.toolbar = (Toolbar) mapBindings[2];
        // Attaches this binding to the root view so the library can find it again from that view.
        this.setRootTag(root);
        // Comes after every field is assigned, so the first pass is requested only once the
        // binding is complete.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so the three agree on the
        // flag value.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The layout declares no variables: the value is ignored and true comes back for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and then zeroing them under the lock ends the pending state, so
        // hasPendingBindings turns false; no view is changed, because nothing is bound.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityCouponManageDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponManageDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates the layout, adds it to viewGroup only when attachToRoot is
        // true, and returns the binding it builds for the root.
        return (ActivityCouponManageDetailBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_coupon_manage_detail, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static ActivityCouponManageDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponManageDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the tag check still
        // applies.
        return bind(layoutInflater.inflate(R.layout.activity_coupon_manage_detail, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityCouponManageDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponManageDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The check fails for a root from another layout and for a view with no tag; a null tag
        // gives the message "view tag isn't correct on view:null".
        if (!"layout/activity_coupon_manage_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponManageDetailBinding(dataBindingComponent, view);
    }
}
