/*
 * Activity that WeChat opens after a payment. It passes the incoming intent to the WeChat API,
 * which calls back onResp with the result. onResp turns the error code into a status word and
 * forwards the order details to the shared pay-result screen. It reads those details from shared
 * preferences, so the screen that started the payment must have saved them first.
 */
package org.obvaren.ihuihao.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.common.GoToActivity;
import com.common.LSharePreference;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.RechargeSucceedBinding;

/**
 * 监听微信支付结果的回调
 */
public class WXPayEntryActivity extends HBaseActivity<RechargeSucceedBinding, NullPresenter> implements IWXAPIEventHandler {

    private IWXAPI api;
    private String jumpLogo;
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.recharge_succeed;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The handle is created here, before handleIntent, and onNewIntent reuses it, so init must
        // have run before any new intent arrives.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest payment callback when this activity
        // instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Toast.makeText(getApplicationContext(),"onReq",Toast.LENGTH_SHORT).show();
        Log.e("xxx",baseReq.toString()+"1");
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Only errCode 0 counts as success; any non-zero code is reported as failure.
        boolean success = baseResp.errCode == 0;

        jumpLogo = LSharePreference.getInstance(context).getString("jumpLogo");

        orderId = LSharePreference.getInstance(context).getString("orderId");

        String status = success ? "successful" : "failure";

        GoToActivity.commPayResult(context,
                LSharePreference.getInstance(context).getString("jumpLogo"),
                LSharePreference.getInstance(context).getString("orderCountNumber"),
                LSharePreference.getInstance(context).getString("orderId"),
                LSharePreference.getInstance(context).getString("order_total_price"),
                status, "weixin");

    }
}
