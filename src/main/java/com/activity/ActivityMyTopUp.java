/*
 * Recharge screen that loads the available payment methods from "apps/member/recharge". When the
 * button is tapped, it passes those methods and the entered amount to PayUtils.initTopUp. On
 * creation it also stores "wxpay" as "1" in shared preferences. A loading indicator runs from
 * before the request until either callback stops it.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.PayUtils;
import com.common.UserUtil;
import com.entity.PayWayEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMyTopUpBinding;

/**
 * Description：充值
 */
public class ActivityMyTopUp extends BaseActivity implements IHttpRequest, View.OnClickListener {
    private ActivityMyTopUpBinding mBinding = null;
    private PayUtils mPayUtils = null;
    /**
     * Empty entity until a successful response replaces it; a tap before then works from this
     * default.
     */
    private PayWayEntity mPayWayEntity = new PayWayEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_top_up);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_top_up));
        // The "wxpay" preference is set to "1" each time this screen is created.
        LSharePreference.getInstance(context).setString("wxpay", "1");
        // Paired with stopLoad in responseSucceed and requestFailure.
        startLoad(1);
        initView();
        initData();
    }

    private void initData() {
        httpGetRequest(this, "apps/member/recharge?token=" + UserUtil.getToken(context), null, null, 0);

    }

    private void initView() {
        // PayUtils is built once here with an empty string as its second argument, and is reused
        // for every tap.
        mPayUtils = new PayUtils(context, "");
        mBinding.btnTopUps.setOnClickListener(this);
    }

    @Override
    public void responseSucceed(int type, String responseInfo, Object mClass) {
        stopLoad();
        if (type == 0) {
            mPayWayEntity = JSON.parseObject(responseInfo, PayWayEntity.class);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_ups:
                // Only emptiness is checked here; the text is passed on as typed, without any
                // numeric check.
                if (CommonUtil.isEmpty(mBinding.editMoney.getText().toString())) {
                    Toast(getString(R.string.tips_input_money));
                    return;
                }
                mPayUtils.initTopUp(mPayWayEntity.getList().getPayment_list(), mBinding.editMoney.getText().toString());
                break;
        }
    }
}
