/*
 * Holds typed references to the views of the activity_overlay_map layout, including a map view, a
 * sliding drawer and a navigation list. Twenty-one view ids are given slot numbers in the static
 * block. The constructor has ViewDataBinding.mapBindings collect them, with the root
 * RelativeLayout at slot 0, into a 22-slot array and casts each into a public field. The inflate
 * overloads reach the constructor either through DataBindingUtil or through bind, which first
 * checks the root's layout tag. invalidateAll, hasPendingBindings and executeBindings share one
 * dirty-flag field under the instance lock, though no view value is set from it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.view.WrappingSlidingDrawer;

import org.obvaren.ihuihao.R;

public class ActivityOverlayMapBinding extends ViewDataBinding {
    /**
     * Null because there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the array index the constructor reads. Index 0 is reserved for the
     * root, so it does not appear here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout bar;
    public final LinearLayout bom;
    public final Button btnOk;
    public final LinearLayout content;
    public final MapView gMapView;
    public final RelativeLayout handle;
    public final ImageView ivCenter;
    public final ImageView ivLoc;
    public final ImageView ivLook;
    public final ImageView ivLook2;
    public final LinearLayout lookdetail;
    /**
     * Nonzero while a rebind is owed; it is accessed only under synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlLoc;
    public final LinearLayout rltitle1;
    public final RelativeLayout rltitle2;
    public final RecyclerView rvNav;
    public final ImageView search;
    public final TextView toolCity;
    public final Toolbar toolbar;
    public final TextView tvLook;
    public final TextView tvLook2;
    public final WrappingSlidingDrawer wp;

    static {
        sIncludes = null;
        // For example, R.id.gMapView maps to 6, so bindings[6] is cast to MapView and stored in
        // gMapView. Changing an index here requires changing the matching read below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolCity, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.gMapView, 6);
        sViewsWithIds.put(R.id.rl_loc, 7);
        sViewsWithIds.put(R.id.ivLoc, 8);
        sViewsWithIds.put(R.id.iv_center, 9);
        sViewsWithIds.put(R.id.wp, 10);
        sViewsWithIds.put(R.id.handle, 11);
        sViewsWithIds.put(R.id.rltitle1, 12);
        sViewsWithIds.put(R.id.iv_look, 13);
        sViewsWithIds.put(R.id.tv_look, 14);
        sViewsWithIds.put(R.id.content, 15);
        sViewsWithIds.put(R.id.bom, 16);
        sViewsWithIds.put(R.id.rltitle2, 17);
        sViewsWithIds.put(R.id.lookdetail, 18);
        sViewsWithIds.put(R.id.iv_look2, 19);
        sViewsWithIds.put(R.id.tv_look2, 20);
        sViewsWithIds.put(R.id.rvNav, 21);
    }

    public ActivityOverlayMapBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        // Every bit set until invalidateAll at the end of the constructor resets it to 1.
        this.mDirtyFlags = -1L;
        // The 22 covers the root at index 0 plus indexes 1 to 21. It must exceed the highest index
        // in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, ActivityOverlayMapBinding.sIncludes, ActivityOverlayMapBinding.sViewsWithIds);
        // Each cast must match the widget type in the layout. For example, if the view with id wp
        // is not a WrappingSlidingDrawer, construction throws a ClassCastException.
        this.bar = (RelativeLayout) bindings[1];
        this.bom = (LinearLayout) bindings[16];
        this.btnOk = (Button) bindings[4];
        this.content = (LinearLayout) bindings[15];
        this.gMapView = (MapView) bindings[6];
        this.handle = (RelativeLayout) bindings[11];
        this.ivCenter = (ImageView) bindings[9];
        this.ivLoc = (ImageView) bindings[8];
        this.ivLook = (ImageView) bindings[13];
        this.ivLook2 = (ImageView) bindings[19];
        this.lookdetail = (LinearLayout) bindings[18];
        this.rlLoc = (RelativeLayout) bindings[7];
        this.rltitle1 = (LinearLayout) bindings[12];
        this.rltitle2 = (RelativeLayout) bindings[17];
        this.rvNav = (RecyclerView) bindings[21];
        this.search = (ImageView) bindings[5];
        this.toolCity = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.tvLook = (TextView) bindings[14];
        this.tvLook2 = (TextView) bindings[20];
        this.wp = (WrappingSlidingDrawer) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag bind relied on; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Ensures the binding starts dirty with a pass scheduled.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityOverlayMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_overlay_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_overlay_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOverlayMapBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverlayMapBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_overlay_map_0".equals(view.getTag())) {
            return new ActivityOverlayMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
