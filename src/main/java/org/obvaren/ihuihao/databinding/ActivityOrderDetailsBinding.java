/*
 * Holds typed references to the views of the activity_order_details layout and connects them to
 * the Android data binding library. The static block gives each view id a slot number, and the
 * constructor has ViewDataBinding.mapBindings fill a 23-slot array from the view tree before
 * casting each slot into its public field. Slot 0 holds the root RelativeLayout. The inflate and
 * bind factories all end in the constructor; bind gets there only after checking the root's layout
 * tag. The dirty flags used by invalidateAll, hasPendingBindings and executeBindings are guarded
 * by the instance lock, but no view value is set from them.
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

public class ActivityOrderDetailsBinding extends ViewDataBinding {
    /**
     * Null because no included layouts need to be resolved by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the array built by mapBindings. Index 0 is left out because
     * it always holds the root, so 22 ids fill a 23-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView addressDetail;
    public final TextView addressTitle;
    public final Button btnRelation;
    public final ImageView groupImg;
    public final TextView groupName;
    public final ImageView ivImg;
    public final ImageView ivImge;
    public final ImageView iviamge;
    public final LinearLayout llAddress;
    public final LinearLayout llCompany;
    public final LinearLayout llIntegral;
    public final TextView logisticsMessage;
    public final TextView logisticsTime;
    /**
     * Nonzero means a rebind is pending; it is read and written only inside synchronized (this).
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
    public final TextView tvIntegral;
    public final TextView tvSecond;

    static {
        sIncludes = null;
        // Each put pairs a layout id with the array index the constructor reads. For example,
        // R.id.tv_integral goes to 20, so bindings[20] becomes tvIntegral. Changing an index here
        // without the matching read below puts the wrong view in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.tv_first, 4);
        sViewsWithIds.put(R.id.tv_second, 5);
        sViewsWithIds.put(R.id.iv_imge, 6);
        sViewsWithIds.put(R.id.ll_address, 7);
        sViewsWithIds.put(R.id.iviamge, 8);
        sViewsWithIds.put(R.id.logistics_message, 9);
        sViewsWithIds.put(R.id.logistics_time, 10);
        sViewsWithIds.put(R.id.address_title, 11);
        sViewsWithIds.put(R.id.address_detail, 12);
        sViewsWithIds.put(R.id.ll_company, 13);
        sViewsWithIds.put(R.id.group_img, 14);
        sViewsWithIds.put(R.id.group_name, 15);
        sViewsWithIds.put(R.id.btn_relation, 16);
        sViewsWithIds.put(R.id.rv_view1, 17);
        sViewsWithIds.put(R.id.rv_view2, 18);
        sViewsWithIds.put(R.id.ll_integral, 19);
        sViewsWithIds.put(R.id.tv_integral, 20);
        sViewsWithIds.put(R.id.rv_view3, 21);
        sViewsWithIds.put(R.id.rv_view4, 22);
    }

    public ActivityOrderDetailsBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 0 tells the base class this binding observes no fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows this to
        // 1.
        this.mDirtyFlags = -1L;
        // Walks the tree under root, stores each view whose id appears in sViewsWithIds at its
        // mapped index, and puts the root at index 0. The 23 must stay one above the highest
        // index, 22.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, ActivityOrderDetailsBinding.sIncludes, ActivityOrderDetailsBinding.sViewsWithIds);
        // Each cast must match the widget type used for that id in the layout, or construction
        // fails with a ClassCastException.
        this.addressDetail = (TextView) bindings[12];
        this.addressTitle = (TextView) bindings[11];
        this.btnRelation = (Button) bindings[16];
        this.groupImg = (ImageView) bindings[14];
        this.groupName = (TextView) bindings[15];
        this.ivImg = (ImageView) bindings[3];
        this.ivImge = (ImageView) bindings[6];
        this.iviamge = (ImageView) bindings[8];
        this.llAddress = (LinearLayout) bindings[7];
        this.llCompany = (LinearLayout) bindings[13];
        this.llIntegral = (LinearLayout) bindings[19];
        this.logisticsMessage = (TextView) bindings[9];
        this.logisticsTime = (TextView) bindings[10];
        this.rvView1 = (RecyclerView) bindings[17];
        this.rvView2 = (RecyclerView) bindings[18];
        this.rvView3 = (RecyclerView) bindings[21];
        this.rvView4 = (RecyclerView) bindings[22];
        this.scrollView = (NestedScrollView) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.tvFirst = (TextView) bindings[4];
        this.tvIntegral = (TextView) bindings[20];
        this.tvSecond = (TextView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind matched on; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and asks for a first executeBindings pass.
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
    public static ActivityOrderDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_order_details_0".equals(view.getTag())) {
            return new ActivityOrderDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
