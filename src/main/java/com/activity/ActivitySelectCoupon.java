/*
 * Coupon selection screen with a titled toolbar. onCreate calls initView, initData and initClick
 * in that order, and only initView does any work: it gives rvView a linear layout manager.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.base.BaseActivity;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.ConfirmOrderEntity;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivitySelectCouponBinding;

public class ActivitySelectCoupon extends BaseActivity {

    private ActivitySelectCouponBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_coupon);
        initToolBar( mBinding.toolbar,getString(R.string.title_select_coupon) );
        initView();
        initData();
        initClick();
    }

    private void initView() {
        // LinearLayoutManager defaults to vertical orientation, so coupons are laid out one per
        // row.
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }
    private void initData() {


    }

    private void initClick() {


    }
    /**
     * Adapter typed to the coupon entries nested in ConfirmOrderEntity's order list.
     */
    private BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mAdapter;

}
