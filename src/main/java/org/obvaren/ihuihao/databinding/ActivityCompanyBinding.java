/*
 * Gives typed access to the 19 identified views of activity_company, which include a toolbar,
 * three recycler lists, a MaterialRefreshLayout, several image and text views, a bottom bar and a
 * scroll container. The inflate and bind entry points all end in the constructor. The constructor
 * fills every field from one mapBindings pass over the tree, tags the root with this binding and
 * queues a first binding pass. Callers use the fields directly. mDirtyFlags, guarded by the
 * instance lock, is the only state that changes afterwards, and a pass does nothing but reset it.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.ihuihao.R;

/**
 * Binding for activity_company: typed references to the 19 views with an id in it. It has no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ActivityCompanyBinding extends ViewDataBinding {

    /**
     * Null, because the layout includes no other layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings, in layout order. Slot 0 is
        // the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        // The toolbar id here is toolbars, so the field is named toolbars and is filled from slot
        // 1.
        sViewsWithIds.put(R.id.toolbars, 1);
        sViewsWithIds.put(R.id.rv_view, 2);
        sViewsWithIds.put(R.id.rv_coupon, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv_grid_view, 5);
        sViewsWithIds.put(R.id.rl_product, 6);
        sViewsWithIds.put(R.id.btn_edit_code, 7);
        sViewsWithIds.put(R.id.ivHead, 8);
        sViewsWithIds.put(R.id.tv_home, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.tv_message, 11);
        sViewsWithIds.put(R.id.tv_loc, 12);
        sViewsWithIds.put(R.id.tv_share, 13);
        sViewsWithIds.put(R.id.ivShare, 14);
        sViewsWithIds.put(R.id.ivCollec, 15);
        sViewsWithIds.put(R.id.ivImage, 16);
        sViewsWithIds.put(R.id.tv_company_name, 17);
        sViewsWithIds.put(R.id.ll_Bottom, 18);
        // zsvView is the last id, so slot 19 is the highest index and sets the array size passed
        // to mapBindings.
        sViewsWithIds.put(R.id.zsvView, 19);
    }

    // views
    @NonNull
    public final Button btnEditCode;
    @NonNull
    public final ImageView ivCollec;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The refresh container is a MaterialRefreshLayout from the com.cjj library, read from slot 4.
     */
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlProduct;
    @NonNull
    public final RecyclerView rvCoupon;
    @NonNull
    public final RecyclerView rvGridView;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbars;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvLoc;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvShare;
    /**
     * The view with id zsvView is cast to ScrollView, so it must be a ScrollView or a subclass of
     * it.
     */
    @NonNull
    public final ScrollView zsvView;

    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityCompanyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, so onFieldChange never receives a real
        // change.
        super(bindingComponent, root, 0);
        // Size 20 is the root at slot 0 plus the 19 ids at slots 1 to 19. For example, btnEditCode
        // is slot 7 and tvCompanyName is slot 17.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each index must match the entry
        // for that id in sViewsWithIds. A wrong index would cast another view and fail or point at
        // the wrong widget.
        this.btnEditCode = (Button) bindings[7];
        this.ivCollec = (ImageView) bindings[15];
        this.ivHead = (ImageView) bindings[8];
        this.ivImage = (ImageView) bindings[16];
        this.ivShare = (ImageView) bindings[14];
        this.llBottom = (LinearLayout) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the layout marker tag keeps the root from passing a later bind check as if it
        // were unbound.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[4];
        this.rlProduct = (RelativeLayout) bindings[6];
        this.rvCoupon = (RecyclerView) bindings[3];
        this.rvGridView = (RecyclerView) bindings[5];
        this.rvView = (RecyclerView) bindings[2];
        this.toolbars = (Toolbar) bindings[1];
        this.tvCompanyName = (TextView) bindings[17];
        this.tvHome = (TextView) bindings[9];
        this.tvLoc = (TextView) bindings[12];
        this.tvMessage = (TextView) bindings[11];
        this.tvPhone = (TextView) bindings[10];
        this.tvShare = (TextView) bindings[13];
        this.zsvView = (ScrollView) bindings[19];
        // Records this binding on the root so DataBindingUtil can return it from that view.
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is flag 0, the only flag. The field goes from -1 at creation to 1 here, then to 0
            // after executeBindings.
            this.mDirtyFlags = 1;
        }
        // Defers executeBindings to a later frame through the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns false only after a pass has cleared the flag and no invalidateAll has come
            // since.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id returns true and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered that could request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Both the read and the reset sit in one lock, so a concurrent invalidateAll is not
            // lost between them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the object through the app's mapper, and the cast expects
        // activity_company to map to this class.
        return (ActivityCompanyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing no parent means layout attributes on the root that depend on a parent are not
        // applied.
        return bind(inflater.inflate(R.layout.activity_company, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's exact marker tag. A null or different tag leads
        // to the exception below.
        if ("layout/activity_company_0".equals(view.getTag())) {
            return new ActivityCompanyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): null flag
    flag mapping end*/
    //end
}
