/*
 * Shows the wallet balance and an optional promotion image, and switches in place to a top-up
 * panel that starts a payment. Two GETs share responseSucceed: type 1 (wallet/index) fills
 * myWallet and restores the main panel, and type 0 (wallet/recharge) fills mPayWayEntity with the
 * payment methods that the top-up button hands to PayUtils. The activity stays registered on the
 * EventBus from initView until onDestroy, and a DetermineOrderEvent carrying "MywalletRefres"
 * reloads the wallet data.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import calneto.java.event.DetermineOrderEvent;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.MyWalletTopUpDialog;
import com.common.PayUtils;
import com.common.UserUtil;
import com.entity.MyWallet;
import com.entity.PayWayEntity;
import com.google.gson.Gson;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityMywalletBinding;

/**
 * 我的钱包的界面
 */
public class ActivityMywallet extends BaseActivity implements View.OnClickListener, IHttpRequest{
    private ActivityMywalletBinding mBinding = null;
    private String money = "";      //充值金额
    private PayUtils mPayUtils = null; //充值的方法回调
    /**
     * Filled by the recharge response; the top-up button reads its payment list, so it holds
     * whatever the last recharge reply contained.
     */
    private PayWayEntity mPayWayEntity = new PayWayEntity();
    /**
     * Replaced by each wallet/index response; the image dialog reads its activity_info fields.
     */
    private MyWallet myWallet = new MyWallet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mywallet);
        initToolBar(mBinding.toolbar, getString(R.string.title_mywallet));
        startLoad(1);
        initView();
        initViewData();
    }

    private void initViewData(){
        startLoad(1);
        httpGetRequest(this, "wallet/index?token=" + UserUtil.getToken(context) + "&project_id=" + Constant.getProjectId(context), null, null, 1);
    }

    private void initData() {
        startLoad(1);
        httpGetRequest(this, "wallet/recharge?token=" + UserUtil.getToken(context) + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    private void initView() {
        EventBus.getDefault().register(this);
        mPayUtils = new PayUtils(context, "MywalletPay");
        mBinding.btnBill.setOnClickListener(this);
        mBinding.btnTopUp.setOnClickListener(this);
        mBinding.btnWithdraw.setOnClickListener(this);
        mBinding.btnTopUps.setOnClickListener(this);
        mBinding.llTopUp.setOnClickListener(this);

        mBinding.ivImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_top_up:
                // Hides the wallet panel and shows the recharge panel within the same activity,
                // then fetches the payment methods for it.
                mBinding.llMy.setVisibility(View.GONE);
                mBinding.llTopUp.setVisibility(View.VISIBLE);
                initToolBar(mBinding.toolbar, getString(R.string.tips_recharge));
                initData();
                break;
            case R.id.btn_top_ups:
                // An empty amount only shows a hint; otherwise the payment list is serialized to
                // JSON with Gson and passed with the typed amount to PayUtils.
                if (CommonUtil.isEmpty(mBinding.editMoney.getText().toString())){
                    Toast(getString(R.string.tips_input_money));
                }else{
                    mPayUtils.initTopUpCommon(new Gson().toJson(mPayWayEntity.getList().getPayment_list()), mBinding.editMoney.getText().toString());
                }
                break;
            case R.id.btn_bill:
                StartActivity(ActivityMyPaymentDetails.class);
                break;
            case R.id.btn_withdraw:
                Bundle bundle = new Bundle();
                // The withdrawal screen receives urlshop set to "1".
                bundle.putString("urlshop", "1");
                StartActivity(ActivityMyWithdrawal.class, bundle);
                break;
            case R.id.iv_image:
                //查看活动详情的弹窗
                MyWalletTopUpDialog myWalletTopUpDialog = new MyWalletTopUpDialog();
                myWalletTopUpDialog.initShow(context ,myWallet.getList().getActivity_info().getCopyright(),myWallet.getList().getActivity_info().getEnd_at(),myWallet.getList().getActivity_info().getRule());
                break;
        }
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        if (type == 1){
            // Every wallet reply makes the main panel visible again, so a reload triggered by the
            // payment event leaves the recharge panel.
            mBinding.llMy.setVisibility(View.VISIBLE);
            mBinding.llTopUp.setVisibility(View.GONE);
            myWallet = JSON.parseObject(s, MyWallet.class);
            mBinding.tvMoney.setText("¥ " + myWallet.getList().getBalance().toString());
            // An empty image URL hides the promotion image, and a gone view can no longer open the
            // activity dialog; any other URL is loaded into the view.
            if (!myWallet.getList().getActivity_info().getImg().equals("")){
                LoadImage(mBinding.ivImage, myWallet.getList().getActivity_info().getImg());
            }else{
                mBinding.ivImage.setVisibility(View.GONE);
            }
        }
        if (type == 0){
            mPayWayEntity = JSON.parseObject(s,PayWayEntity.class);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    public void onEventMainThread(DetermineOrderEvent event) {
        // Only this message string triggers a reload; any other DetermineOrderEvent message is
        // ignored here.
        if (event.getMsg().equals("MywalletRefres")) {
            initViewData();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initView so that the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
