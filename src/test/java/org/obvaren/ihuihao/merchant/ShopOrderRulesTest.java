/*
 * Checks two order rules through the seller's order management screens, while the buyer acts only
 * through backend calls. stand starts the backend and keeps the buyer token; openOrders then logs
 * in the seller and selects a tab, so each test must call stand first. One test changes a price
 * before payment, pays, and sees a second change refused. The other agrees to a refund, then
 * agrees again and sees it refused with the buyer's balance unchanged.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** The order rules G7 rests on: the price of a paid order is fixed; a refund is agreed (and paid) once. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderRulesTest {
    private Backend b;
    /**
     * Buyer token from the login call, used to create, pay for and refund orders without the UI.
     */
    private String buyer;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    /**
     * Must run first in each test: it sets the backend field and the buyer token that openOrders
     * and the backend calls rely on.
     */
    private void stand() throws Exception {
        b = AppRun.backend();
        buyer = Merchant.call(b, "login", "username", Merchant.BUYER, "password", "buyer123").getJSONObject("list").getString("token");
    }

    /**
     * Logs in the seller, opens order management from the dashboard and selects the given tab
     * index. These tests use 1 for the order awaiting payment and 4 for refunds.
     */
    private Activity openOrders(int tab) throws Exception {
        Merchant.start(b, Merchant.SELLER, "seller123");
        Merchant.tap(Merchant.dashboard(), "订单管理");
        Activity orders = Merchant.next();
        ((TabLayout) orders.findViewById(R.id.tabs)).getTabAt(tab).select();
        return orders;
    }

    @Test
    public void thePriceChangesOnlyBeforePayment() throws Exception {
        stand();
        // The false flag gives an order left unpaid, which the first price change needs.
        String id = Merchant.order(b, buyer, false);
        Activity orders = openOrders(1);
        Merchant.tap(Merchant.page(orders, R.id.viewpager), "改价");
        // The dialog is found by the price it shows, and its field by its current text, 24.90,
        // which is replaced with 20.
        Merchant.type(Merchant.shown("¥24.90"), "24.90", "20");
        Merchant.tap(Merchant.shown("¥24.90"), "确定");
        AppRun.await("the new price", () -> "20.00".equals(Merchant.row(b, "orders", id).getString("pay_amount")));
        AppRun.await("the list again", () -> Merchant.find(Merchant.page(orders, R.id.viewpager), "合计：¥20.00") != null);

        // Pays through the backend with the order's trade number and payment type 3, so the next
        // change meets a paid order.
        Merchant.call(b, "order/pay", "token", buyer, "outTradeNo", Merchant.row(b, "orders", id).getString("trade"), "payment_type", "3");
        Merchant.tap(Merchant.page(orders, R.id.viewpager), "改价");
        Merchant.type(Merchant.shown("¥20.00"), "20.00", "15");
        Merchant.tap(Merchant.shown("¥20.00"), "确定");
        AppRun.await("the refusal", () -> AppRun.toast().equals("订单已付款，不能改价"));
        assertEquals("20.00", Merchant.row(b, "orders", id).getString("pay_amount"));
        // The payment was taken at the changed price: a 500.00 starting balance, the balance the
        // refund test returns to, less 20.00 gives 480.00.
        assertEquals("480.00", Merchant.row(b, "users", 1).getString("balance"));
    }

    @Test
    public void aRefundIsAgreedOnce() throws Exception {
        stand();
        String id = Merchant.order(b, buyer, true);
        Merchant.call(b, "order/refund", "token", buyer, "order_id", id, "goods_id", "", "type", "1", "goods_status", "未收到货", "reason", "不想要了");
        Activity orders = openOrders(4);
        View list = Merchant.page(orders, R.id.viewpager);
        Merchant.tap(list, "手工饼干");
        Activity detail = Merchant.next();
        Merchant.tap(detail, "同意退款");
        Merchant.tap(Merchant.shown("¥24.90"), "确定");
        AppRun.await("the refund", () -> Merchant.find(detail, "已退款") != null);
        assertEquals("500.00", Merchant.row(b, "users", 1).getString("balance"));
        // The first refunds row must reach status 4 once the refund is agreed.
        assertEquals(4, b.state().getJSONArray("refunds").getJSONObject(0).getIntValue("status"));

        // Taps agree again on the list page kept from before the detail opened, so this second
        // request meets a refund already handled. The balance staying at 500.00 shows the money
        // was paid back only once.
        Merchant.tap(list, "同意退款");
        Merchant.tap(Merchant.shown("¥24.90"), "确定");
        AppRun.await("the refusal", () -> AppRun.toast().equals("没有待处理的退款申请"));
        assertEquals("500.00", Merchant.row(b, "users", 1).getString("balance"));
    }
}
