/*
 * Merchant withdrawal home page that shows the merchant's balance from "merchants/asset". The
 * balance is reloaded on pull-to-refresh and on every onResume, so it is current after returning
 * from a withdrawal. Two buttons open the withdrawal log and the merchant withdrawal screen. The
 * balance is read from the list.asset field of the response JSON.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;

import commission.java.activity.ActivityMerchantWithdrawals;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMyShopWithdrawalBinding;

/**
 * Description：商户提现主页
 */
public class ActivityMyShopWithdrawal extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityMyShopWithdrawalBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_shop_withdrawal);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_shop_withdrawal));
        initView();
        // Together with the initData call in onResume, this sends two balance requests when the
        // screen first opens.
        onRefresh();
        initClick();
    }

    private void initClick() {
        mBinding.tvTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Sends "urlshop" as "2", the same key and value that ActivityMyWithdrawal treats
                // as merchant mode.
                bundle.putString("urlshop", "2");
                StartActivity(ActivityMyWithdrawalsLosgs.class, bundle);
            }
        });
        mBinding.btnTopUps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMerchantWithdrawals.class);
            }
        });
    }

    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void initData() {
        httpGetRequest(this, "merchants/asset?token=" + UserUtil.getToken(context)+"&project_id="+Constant.getProjectId(context), null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String responseInfo, Object mClass) {
        // Only type 0 is ever requested here.
        if (type == 0) {
            try {
                // For example, {"list":{"asset":"12.50"}} shows "¥ 12.50"; optString gives an
                // empty string when asset is absent.
                String asset = new JSONObject(responseInfo).optJSONObject("list").optString("asset");
                mBinding.tvRest.setText("¥ " + asset);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance whenever the screen returns to the front, such as after a
        // withdrawal.
        initData();
    }
}
