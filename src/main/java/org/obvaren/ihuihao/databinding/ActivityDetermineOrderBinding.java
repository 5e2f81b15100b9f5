/*
 * Exposes the views of the determine order layout as final fields: a toolbar, an image, a swipe
 * refresh container with a recycler view, a bottom bar with a submit button and price text, and a
 * hint row with its own text and button. Ten ids map to slots 1 to 10. The constructor collects
 * them in one walk of the tree with mapBindings and then casts each array slot to its field type.
 * Since no variables are declared, the dirty flag only tracks whether the initial pass has run.
 * The static inflate methods create the tree, and bind checks the root's marker tag before
 * building the instance.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class ActivityDetermineOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnHint;
    @NonNull
    public final Button btnSubmitOrder;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llHint;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Dirty marker shared by invalidateAll, hasPendingBindings and executeBindings under the
     * instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvHejiPrice;
    @NonNull
    public final TextView tvHint;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 1);
        ActivityDetermineOrderBinding.sViewsWithIds.put(R.id.iv_img, 2);
        ActivityDetermineOrderBinding.sViewsWithIds.put(R.id.swipe, 3);
        ActivityDetermineOrderBinding.sViewsWithIds.put(R.id.rv_view, 4);
        ActivityDetermineOrderBinding.sViewsWithIds.put(R.id.ll_Bottom, 5);
        ActivityDetermineOrderBinding.sViewsWithIds.put(R.id.btn_submit_order, 6);
        ActivityDetermineOrderBinding.sViewsWithIds.put(R.id.tv_heji_price, 7);
        ActivityDetermineOrderBinding.sViewsWithIds.put(R.id.ll_hint, 8);
        ActivityDetermineOrderBinding.sViewsWithIds.put(R.id.tv_hint, 9);
        ActivityDetermineOrderBinding.sViewsWithIds.put(R.id.btn_hint, 10);
    }

    public ActivityDetermineOrderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 11 leaves slot 0 for the root and slots 1 to 10 for the ids in the table; a view's
        // field is filled only if its id is listed there.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 11, ActivityDetermineOrderBinding.sIncludes, ActivityDetermineOrderBinding.sViewsWithIds);
        this.btnHint = (Button) mapBindings[10];
        this.btnSubmitOrder = (Button) mapBindings[6];
        this.ivImg = (ImageView) mapBindings[2];
        this.llBottom = (LinearLayout) mapBindings[5];
        this.llHint = (LinearLayout) mapBindings[8];
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        // Removes the marker tag from the root after bind has already matched it.
        this.mboundView0.setTag((Object) null);
        this.rvView = (RecyclerView) mapBindings[4];
        this.swipe = (SwipeRefreshLayout) mapBindings[3];
        this.toolbar = (Toolbar) mapBindings[1];
        this.tvHejiPrice = (TextView) mapBindings[7];
        this.tvHint = (TextView) mapBindings[9];
        // Ties this binding to its root view so the library can retrieve the instance from that
        // view.
        this.setRootTag(root);
        // Kept as the final step, so the rebind it requests sees a fully built object.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, since the layout has no variables or observed fields needing
            // bits of their own.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock, so a concurrent executeBindings cannot be seen halfway
            // through.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variable ids exist for this layout; the argument is discarded and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Clearing the flag completes the pass; the copied value is not needed, as no view
            // depends on it.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityDetermineOrderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetermineOrderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflation goes through DataBindingUtil, which builds this binding for the inflated root.
        return (ActivityDetermineOrderBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_determine_order, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static ActivityDetermineOrderBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetermineOrderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached from any parent, then relies on bind to check the tag and construct
        // the binding.
        return bind(layoutInflater.inflate(R.layout.activity_determine_order, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityDetermineOrderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetermineOrderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's marker tag passes; any other tag, or null, ends in a
        // RuntimeException.
        if (!"layout/activity_determine_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetermineOrderBinding(dataBindingComponent, view);
    }
}
