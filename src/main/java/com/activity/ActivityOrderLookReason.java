package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityOrderLookReasonBinding;

/**
 * 查看原因：shows the reason text of an order (refund, refusal or closing) that the order lists
 * pass in the "reason" extra.
 */
public class ActivityOrderLookReason extends BaseActivity {

    private ActivityOrderLookReasonBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_look_reason);
        initToolBar(mBinding.toolbar, getString(R.string.title_look_reason));
        String reason = getIntent().getStringExtra("reason");
        mBinding.tvReason.setText(reason == null ? "" : reason);
    }
}
