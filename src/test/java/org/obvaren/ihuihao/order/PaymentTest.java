/*
 * Drives the checkout screen up to its payment dialog, then checks what the app shows next and
 * what the backend recorded. An order's status is 2 once paid and 1 while unpaid, and the user's
 * balance is checked too. Each test starts its own backend and logs in first, because the checkout
 * and order calls need the session token that Orders.login stores.
 */
package org.obvaren.ihuihao.order;

import android.app.Activity;

import com.activity.ActivityOrder;
import com.activity.ActivityOrderDetails;
import com.alibaba.fastjson.JSONObject;

import calneto.java.activity.DetermineOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** C2: paying a new order by balance (refused when too small), by WeChat (its app answering) and by Alipay (its stand-in answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private Backend b;

    @After
    public void stop() {
        // Null when a test failed before it started a backend.
        if (b != null) b.stop();
    }

    private Activity checkout(String goodsId, String skuId, String total) {
        Activity a = Robolectric.buildActivity(DetermineOrderActivity.class, CheckoutTest.buyNow(goodsId, skuId, "1")).setup().get();
        // Waiting for the exact total string makes sure the order has loaded before submit is
        // tapped; neither test uses the returned screen.
        AppRun.await("the checkout", () -> CheckoutTest.total(a).equals(total));
        AppRun.tap(a.findViewById(R.id.btn_submit_order));
        return a;
    }

    @Test
    public void payByBalanceThenViewTheOrder() throws Exception {
        b = AppRun.backend();
        Orders.login(b, "13800000001", "buyer123");
        checkout("2", "21", "¥128.00");
        Orders.pay("余额支付");
        Orders.tapDialog("查看订单");
        Activity details = Orders.next();
        assertEquals(ActivityOrderDetails.class, details.getClass());
        JSONObject order = Orders.lastRow(b, "orders");
        assertEquals(order.getString("id"), details.getIntent().getStringExtra("id"));
        assertEquals(2, order.getIntValue("status"));
        // The balance left after the ¥128.00 order is paid from it.
        assertEquals("372.00", Orders.row(b, "users", 1).getString("balance"));
        AppRun.await("the paid order", () -> Orders.text(details, R.id.tv_first).equals("待发货"));

        // a balance too small for the order leaves it unpaid
        Orders.row(b, "users", 1).put("balance", "100.00");
        // 100.00 is below the same ¥128.00 total, so this payment must fail, and the checks below
        // expect nothing taken from the balance.
        checkout("2", "21", "¥128.00");
        Orders.pay("余额支付");
        AppRun.await("the order list", () -> AppRun.nextScreen() == ActivityOrder.class);
        assertEquals("支付失败！", AppRun.toast());
        assertEquals(1, Orders.lastRow(b, "orders").getIntValue("status"));
        assertEquals("100.00", Orders.row(b, "users", 1).getString("balance"));
    }

    @Test
    public void payByWeChatAndByAlipay() throws Exception {
        b = AppRun.backend();
        Orders.login(b, "13800000001", "buyer123");
        Orders.installWeChat();
        checkout("3", "31", "¥24.90");
        Orders.pay("微信支付");
        // The prepay id appears on the order once the app has asked the backend for a WeChat
        // payment; until the notify below, the order is still unpaid.
        AppRun.await("the prepay", () -> Orders.lastRow(b, "orders").getString("prepay_id") != null);
        JSONObject order = Orders.lastRow(b, "orders");
        assertEquals(1, order.getIntValue("status"));
        // The notify call is what marks the order paid; weChatAnswers then plays WeChat opening
        // the pay-entry screen with errCode 0, after which the app offers to view the order.
        Orders.call(b, "pay/wx_notify", "prepay_id", order.getString("prepay_id"), "result_code", "SUCCESS");
        Orders.weChatAnswers(0, order.getString("prepay_id"));
        Orders.tapDialog("查看订单");
        assertEquals(order.getString("id"), Orders.next().getIntent().getStringExtra("id"));
        // order is the row read before the notify, so this check expects the backend to have
        // updated that row in place.
        assertEquals(2, order.getIntValue("status"));

        checkout("3", "31", "¥24.90");
        Orders.pay("支付宝支付");
        // The Alipay answer leaves the order unpaid, so the flow ends as the refused balance
        // payment did.
        AppRun.await("the order list", () -> AppRun.nextScreen() == ActivityOrder.class);
        assertEquals("支付失败！", AppRun.toast());
        assertEquals(1, Orders.lastRow(b, "orders").getIntValue("status"));
    }
}
