package com.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands a payment to the wallet app the user chose. The order's result values (jumpLogo,
 * orderCountNumber, orderId, order_total_price) are kept in LSharePreference, where the payment
 * result screen reads them back.
 * WeChat goes through the WeChat SDK, whose answer reaches WXPayEntryActivity; when WeChat cannot
 * take the request the payment counts as failed. Alipay goes through PayTask, off the main thread;
 * its answer is handed to GoToActivity.commPayResult.
 */
public class PayFor {

    /** Alipay's resultStatus for a paid order. */
    private static final String ALIPAY_PAID = "9000";

    private final Context context;

    public PayFor(Context context, String payWay) {
        this.context = context;
    }

    /** Alipay. The order values are sent as the order info, attach passed back to the notify URL. */
    public void getPayZhF(String title, String orderId, String totalPrice, String notifyUrl, String account,
                          String alipayId, String numOrderId, String orderNum, final String jumpLogo,
                          final String orderCountNumber, final String resultOrderId, final String orderTotalPrice,
                          String attach) {
        keepResult(jumpLogo, orderCountNumber, resultOrderId, orderTotalPrice);
        final String orderInfo = "app_id=" + alipayId
                + "&seller_id=" + account
                + "&out_trade_no=" + orderId
                + "&subject=" + title
                + "&total_amount=" + totalPrice
                + "&notify_url=" + notifyUrl
                + "&passback_params=" + attach;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                Map<String, String> answer = new PayTask((Activity) context).payV2(orderInfo, true);
                final String status = ALIPAY_PAID.equals(answer.get("resultStatus")) ? "successful" : "failure";
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        GoToActivity.commPayResult(context, jumpLogo, orderCountNumber, resultOrderId,
                                orderTotalPrice, status, "zhifubao");
                    }
                });
            }
        }.start();
    }

    /** WeChat: sends the prepared payment to WeChat; WXPayEntryActivity receives its answer. */
    public void wxApi(String orderId, String appId, String appSecret, String partnerId, String prepayId,
                      String sign, String nonceStr, String timeStamp, String numOrderId, String orderNum,
                      String jumpLogo, String orderCountNumber, String resultOrderId, String orderTotalPrice,
                      String type) {
        keepResult(jumpLogo, orderCountNumber, resultOrderId, orderTotalPrice);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        if (!api.sendReq(req)) {
            GoToActivity.commPayResult(context, jumpLogo, orderCountNumber, resultOrderId, orderTotalPrice,
                    "failure", "weixin");
        }
    }

    private void keepResult(String jumpLogo, String orderCountNumber, String orderId, String orderTotalPrice) {
        LSharePreference preference = LSharePreference.getInstance(context);
        preference.setString("jumpLogo", jumpLogo);
        preference.setString("orderCountNumber", orderCountNumber);
        preference.setString("orderId", orderId);
        preference.setString("order_total_price", orderTotalPrice);
    }
}
