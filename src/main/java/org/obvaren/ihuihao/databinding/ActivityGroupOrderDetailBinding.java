/*
 * Binds the group order detail screen layout to one order object. It exposes the layout's views as
 * fields and fills eight text views from the order and from three nested parts: address, order
 * detail and logistics. setData or setVariable stores the order, raises a dirty bit and requests a
 * rebind; executeBindings later takes the bits under a lock, reads the strings null-safely level
 * by level, and writes them. A missing order or missing nested part clears only the views that
 * depend on it. The static bind and inflate methods build the binding, and bind checks the root's
 * layout tag first.
 */
package org.obvaren.ihuihao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import group.entity.GroupOrderDetailEntity;

import org.obvaren.ihuihao.R;

public class ActivityGroupOrderDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 9 to 30. Slots 0 to 8 are the root and the eight text views
        // written by executeBindings, which have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.img_group_top_status, 10);
        sViewsWithIds.put(R.id.rel_logistic, 11);
        sViewsWithIds.put(R.id.ic_logistic, 12);
        sViewsWithIds.put(R.id.ic_loc, 13);
        sViewsWithIds.put(R.id.img_goods, 14);
        sViewsWithIds.put(R.id.tv_goods_title, 15);
        sViewsWithIds.put(R.id.tv_goods_attr, 16);
        sViewsWithIds.put(R.id.tv_cur_price, 17);
        sViewsWithIds.put(R.id.tv_old_price, 18);
        sViewsWithIds.put(R.id.tv_goods_num, 19);
        sViewsWithIds.put(R.id.rel_operation, 20);
        sViewsWithIds.put(R.id.tv_see_group_detail, 21);
        sViewsWithIds.put(R.id.tv_operation1, 22);
        sViewsWithIds.put(R.id.tv_other_info_left, 23);
        sViewsWithIds.put(R.id.tv_other_info_middle1, 24);
        sViewsWithIds.put(R.id.tv_other_info_middle2, 25);
        sViewsWithIds.put(R.id.tv_other_info_right, 26);
        sViewsWithIds.put(R.id.btn_operation2, 27);
        sViewsWithIds.put(R.id.ll_contact_service, 28);
        sViewsWithIds.put(R.id.ll_call_phone, 29);
        sViewsWithIds.put(R.id.ll_order_info_container, 30);
    }
    // views
    @NonNull
    public final android.widget.Button btnOperation2;
    @NonNull
    public final ImageView icLoc;
    @NonNull
    public final ImageView icLogistic;
    @NonNull
    public final ImageView imgGoods;
    @NonNull
    public final ImageView imgGroupTopStatus;
    @NonNull
    public final LinearLayout llCallPhone;
    @NonNull
    public final LinearLayout llContactService;
    @NonNull
    public final LinearLayout llOrderInfoContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final RelativeLayout relLogistic;
    @NonNull
    public final LinearLayout relOperation;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvCurPrice;
    @NonNull
    public final TextView tvGoodsAttr;
    @NonNull
    public final TextView tvGoodsNum;
    @NonNull
    public final TextView tvGoodsTitle;
    @NonNull
    public final TextView tvGroupStatus;
    @NonNull
    public final TextView tvLogisticTitle;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvOperation1;
    @NonNull
    public final TextView tvOtherInfoLeft;
    @NonNull
    public final TextView tvOtherInfoMiddle1;
    @NonNull
    public final TextView tvOtherInfoMiddle2;
    @NonNull
    public final TextView tvOtherInfoRight;
    @NonNull
    public final TextView tvReceivePersonName;
    @NonNull
    public final TextView tvSeeGroupDetail;
    @NonNull
    public final TextView tvTopStatus1;
    // variables
    @Nullable
    private GroupOrderDetailEntity.ListBean mData;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The initial all-ones mDirtyFlags is replaced by 0x2 through the invalidateAll call at the
     * end of this constructor.
     */
    public ActivityGroupOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 31 slots are needed because the highest index used is 30, which belongs to
        // llOrderInfoContainer.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnOperation2 = (android.widget.Button) bindings[27];
        this.icLoc = (ImageView) bindings[13];
        this.icLogistic = (ImageView) bindings[12];
        this.imgGoods = (ImageView) bindings[14];
        this.imgGroupTopStatus = (ImageView) bindings[10];
        this.llCallPhone = (LinearLayout) bindings[29];
        this.llContactService = (LinearLayout) bindings[28];
        this.llOrderInfoContainer = (LinearLayout) bindings[30];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the eight bound text views (slots 1 to 8) have their tag cleared;
        // views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.relLogistic = (RelativeLayout) bindings[11];
        // Slot 20 is cast to LinearLayout, so the view with this id in the layout must be that
        // type or the cast fails.
        this.relOperation = (LinearLayout) bindings[20];
        this.toolbar = (Toolbar) bindings[9];
        // Bound views that are also public, such as this one at slot 7, can be read by callers,
        // but each rebind overwrites their text.
        this.tvCompanyName = (TextView) bindings[7];
        this.tvCompanyName.setTag(null);
        this.tvCurPrice = (TextView) bindings[17];
        this.tvGoodsAttr = (TextView) bindings[16];
        this.tvGoodsNum = (TextView) bindings[19];
        this.tvGoodsTitle = (TextView) bindings[15];
        this.tvGroupStatus = (TextView) bindings[8];
        this.tvGroupStatus.setTag(null);
        this.tvLogisticTitle = (TextView) bindings[3];
        this.tvLogisticTitle.setTag(null);
        this.tvOldPrice = (TextView) bindings[18];
        this.tvOperation1 = (TextView) bindings[22];
        this.tvOtherInfoLeft = (TextView) bindings[23];
        this.tvOtherInfoMiddle1 = (TextView) bindings[24];
        this.tvOtherInfoMiddle2 = (TextView) bindings[25];
        this.tvOtherInfoRight = (TextView) bindings[26];
        this.tvReceivePersonName = (TextView) bindings[5];
        this.tvReceivePersonName.setTag(null);
        this.tvSeeGroupDetail = (TextView) bindings[21];
        this.tvTopStatus1 = (TextView) bindings[1];
        this.tvTopStatus1.setTag(null);
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // Schedules the first pass; with no order set yet, all eight text views are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; a pending 0x1 does not matter because
                // executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setData or invalidateAll until executeBindings resets the mask
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. A non-null object of another type throws
        // ClassCastException here, and null clears the views.
        if (1 == variableId) {
            setData((GroupOrderDetailEntity.ListBean) variable);
        }
        else {
            // Other ids return false instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable GroupOrderDetailEntity.ListBean Data) {
        // The field write is outside the lock and only the flag is set inside it, so the next pass
        // binds whichever order was stored last.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear id 1 change, and the view update happens later in
        // executeBindings, not in this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GroupOrderDetailEntity.ListBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is never a field change to
        // react to and only setData and invalidateAll trigger rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setData that lands during the writes
        // below raises a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAddressInfoAddressDetail = null;
        GroupOrderDetailEntity.ListBean.AddressInfoBean dataAddressInfo = null;
        java.lang.String dataOrderDetailCompanyName = null;
        java.lang.String dataLogisticsInfoLogisticsTime = null;
        GroupOrderDetailEntity.ListBean.OrderDetailBean dataOrderDetail = null;
        java.lang.String dataAddressInfoAddressTitle = null;
        java.lang.String dataOrderStatusSecond = null;
        GroupOrderDetailEntity.ListBean.LogisticsInfoBean dataLogisticsInfo = null;
        java.lang.String dataLogisticsInfoLogisticsMessage = null;
        java.lang.String dataOrderStatusFirst = null;
        java.lang.String dataGroupStatus = null;
        // A single read of mData keeps all eight strings tied to the same order.
        GroupOrderDetailEntity.ListBean data = mData;

        // Either bit in 0x3 triggers recomputation. For example, invalidateAll leaves 0x2, and 0x2
        // & 0x3 = 2, so every string is re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // The three nested objects are read only here, so with a null order they stay null
                // and every nested lookup below is skipped.
                if (data != null) {
                    // read data.address_info
                    dataAddressInfo = data.getAddress_info();
                    // read data.order_detail
                    dataOrderDetail = data.getOrder_detail();
                    // read data.order_status_second
                    dataOrderStatusSecond = data.getOrder_status_second();
                    // read data.logistics_info
                    dataLogisticsInfo = data.getLogistics_info();
                    // read data.order_status_first
                    dataOrderStatusFirst = data.getOrder_status_first();
                    // read data.group_status
                    dataGroupStatus = data.getGroup_status();
                }
                // Address detail and address title come only from address_info. If it is absent,
                // both the detail view and the receiver-name view are cleared, while the other
                // views are still filled.
                if (dataAddressInfo != null) {
                    // read data.address_info.address_detail
                    dataAddressInfoAddressDetail = dataAddressInfo.getAddress_detail();
                    // read data.address_info.address_title
                    dataAddressInfoAddressTitle = dataAddressInfo.getAddress_title();
                }
                // A missing order_detail clears only the company name view.
                if (dataOrderDetail != null) {
                    // read data.order_detail.company_name
                    dataOrderDetailCompanyName = dataOrderDetail.getCompany_name();
                }
                // Without logistics_info, both the logistics time view and the logistics title
                // view are cleared. For example, an order with address_info but no logistics_info
                // fills the address views and blanks these two.
                if (dataLogisticsInfo != null) {
                    // read data.logistics_info.logistics_time
                    dataLogisticsInfoLogisticsTime = dataLogisticsInfo.getLogistics_time();
                    // read data.logistics_info.logistics_message
                    dataLogisticsInfoLogisticsMessage = dataLogisticsInfo.getLogistics_message();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Mapping: slot 2 gets order_status_second, slot 4 logistics_time, slot 6
            // address_detail, and slot 1 (tvTopStatus1) order_status_first. tvLogisticTitle shows
            // logistics_message and tvReceivePersonName shows address_title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataOrderStatusSecond);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataLogisticsInfoLogisticsTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataAddressInfoAddressDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, dataOrderDetailCompanyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupStatus, dataGroupStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogisticTitle, dataLogisticsInfoLogisticsMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceivePersonName, dataAddressInfoAddressTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopStatus1, dataOrderStatusFirst);
        }
    }
    /**
     * Uses the default binding component and lets DataBindingUtil inflate the layout into the
     * parent and create the binding.
     */
    @NonNull
    public static ActivityGroupOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGroupOrderDetailBinding>inflate(inflater, org.obvaren.ihuihao.R.layout.activity_group_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGroupOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind, so the layout
        // tag is still checked.
        return bind(inflater.inflate(org.obvaren.ihuihao.R.layout.activity_group_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGroupOrderDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupOrderDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged layout/activity_group_order_detail_0. Any other tag, or none,
        // raises a RuntimeException that shows the tag that was found.
        if (!"layout/activity_group_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupOrderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
