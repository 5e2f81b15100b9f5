/*
 * Holds typed references to the views of the activity_order_manage_detail layout for the Android
 * data binding library. Nineteen view ids are given slot numbers in the static block. The
 * constructor has ViewDataBinding.mapBindings gather those views, plus the root RelativeLayout at
 * slot 0, into a 20-slot array, then casts each slot into its public field. The inflate overloads
 * either go through DataBindingUtil or inflate detached and call bind, which checks the root's
 * layout tag before constructing. A single dirty-flag field, guarded by the instance lock, links
 * invalidateAll, hasPendingBindings and executeBindings, but no view content is set by this class.
 */
package org.obvaren.ihuihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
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

public class ActivityOrderManageDetailBinding extends ViewDataBinding {
    /**
     * Null since the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to array index; the root is not listed because mapBindings always places it at
     * index 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView addressDetail;
    public final TextView addressTitle;
    public final Button btnRelation;
    public final ImageView groupImg;
    public final TextView groupName;
    public final ImageView ivImge;
    public final ImageView iviamge;
    public final LinearLayout llAddress;
    public final LinearLayout llCompany;
    public final TextView logisticsMessage;
    public final TextView logisticsTime;
    /**
     * A nonzero value means a rebind is still owed; it is only touched inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    public final RecyclerView rvView1;
    public final RecyclerView rvView2;
    public final RecyclerView rvView3;
    public final RecyclerView rvView4;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView tvFirst;
    public final TextView tvSecond;

    static {
        sIncludes = null;
        // The index given here is the one the constructor reads back. For example,
        // R.id.btn_relation goes to 15, so bindings[15] is cast to the Button stored in
        // btnRelation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_first, 3);
        sViewsWithIds.put(R.id.tv_second, 4);
        sViewsWithIds.put(R.id.iv_imge, 5);
        sViewsWithIds.put(R.id.ll_address, 6);
        sViewsWithIds.put(R.id.iviamge, 7);
        sViewsWithIds.put(R.id.logistics_message, 8);
        sViewsWithIds.put(R.id.logistics_time, 9);
        sViewsWithIds.put(R.id.address_title, 10);
        sViewsWithIds.put(R.id.address_detail, 11);
        sViewsWithIds.put(R.id.ll_company, 12);
        sViewsWithIds.put(R.id.group_img, 13);
        sViewsWithIds.put(R.id.group_name, 14);
        sViewsWithIds.put(R.id.btn_relation, 15);
        sViewsWithIds.put(R.id.rv_view1, 16);
        sViewsWithIds.put(R.id.rv_view2, 17);
        sViewsWithIds.put(R.id.rv_view3, 18);
        sViewsWithIds.put(R.id.rv_view4, 19);
    }

    public ActivityOrderManageDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 0 declares that no observable fields are tracked, so onFieldChange is never given
        // one to report.
        super(bindingComponent, root, 0);
        // All bits set at first; invalidateAll at the end of the constructor replaces this with 1.
        this.mDirtyFlags = -1L;
        // 20 slots means index 0 for the root plus indexes 1 to 19 from sViewsWithIds. Adding an
        // id at index 20 would need this count raised.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, ActivityOrderManageDetailBinding.sIncludes, ActivityOrderManageDetailBinding.sViewsWithIds);
        // A cast fails with a ClassCastException if the layout's widget for that id is of a
        // different type.
        this.addressDetail = (TextView) bindings[11];
        this.addressTitle = (TextView) bindings[10];
        this.btnRelation = (Button) bindings[15];
        this.groupImg = (ImageView) bindings[13];
        this.groupName = (TextView) bindings[14];
        this.ivImge = (ImageView) bindings[5];
        this.iviamge = (ImageView) bindings[7];
        this.llAddress = (LinearLayout) bindings[6];
        this.llCompany = (LinearLayout) bindings[12];
        this.logisticsMessage = (TextView) bindings[8];
        this.logisticsTime = (TextView) bindings[9];
        this.rvView1 = (RecyclerView) bindings[16];
        this.rvView2 = (RecyclerView) bindings[17];
        this.rvView3 = (RecyclerView) bindings[18];
        this.rvView4 = (RecyclerView) bindings[19];
        this.scrollView = (NestedScrollView) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.tvFirst = (TextView) bindings[3];
        this.tvSecond = (TextView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag that bind checked before setRootTag ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Leaves the binding dirty and schedules the first pass.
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
    public static ActivityOrderManageDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderManageDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityOrderManageDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_manage_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderManageDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderManageDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_manage_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderManageDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderManageDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_order_manage_detail_0".equals(view.getTag())) {
            return new ActivityOrderManageDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
