/*
 * Shows two entries under a toolbar, each of which starts another screen with no extras, but only
 * when CommonUtil.onClick() returns false.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.common.CommonUtil;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMarketingBinding;

/**
 * 营销管理：the shop's marketing tools, reached from the shop dashboard with the company "id":
 * its coupons (ActivityCouponManage) and its products in promotions (ActivityAddActivityProduct).
 */
public class ActivityMarketingActivity extends BaseActivity {

    private ActivityMarketingBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_marketing);
        initToolBar(mBinding.toolbar, getString(R.string.title_marketing));
        mBinding.tvCoupon.setOnClickListener(v -> {
            // When CommonUtil.onClick() returns true the tap does nothing.
            if (!CommonUtil.onClick()) {
                StartActivity(ActivityCouponManage.class);
            }
        });
        mBinding.tvActivityProduct.setOnClickListener(v -> {
            // Same guard as the coupon entry.
            if (!CommonUtil.onClick()) {
                StartActivity(ActivityAddActivityProduct.class);
            }
        });
    }
}
