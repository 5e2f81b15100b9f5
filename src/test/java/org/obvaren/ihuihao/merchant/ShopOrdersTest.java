/*
 * Sets up two paid orders through backend calls and files a refund request on the first, then
 * works through the seller's order management UI. The order on tab index 2 is shipped from its
 * detail screen, with a courier picked in a dialog and a tracking number typed in. The buyer's
 * orders with status 2 must then start with that order. The request on tab index 4 is refused with
 * a reason, and the first refunds row must hold status 7 and that reason.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.activity.ActivityOrderDelivery;
import com.activity.ActivityOrderManageDetail;
import com.activity.ActivityOrderManager;
import com.activity.ActivityRefuseRefund;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** G7: a paid order shipped from its detail moves to the buyer's "to receive"; a refund request refused. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrdersTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void shipAnOrderAndRefuseARefund() throws Exception {
        b = AppRun.backend();
        // The buyer logs in through the backend's login call, because only the seller uses the
        // screens.
        String buyer = Merchant.call(b, "login", "username", Merchant.BUYER, "password", "buyer123").getJSONObject("list").getString("token");
        String refunded = Merchant.order(b, buyer, true);
        String shipped = Merchant.order(b, buyer, true);
        // Only the first order gets a refund request, so the other one is the order to ship.
        Merchant.call(b, "order/refund", "token", buyer, "order_id", refunded, "goods_id", "", "type", "1", "goods_status", "未收到货", "reason", "不想要了");
        Merchant.start(b, Merchant.SELLER, "seller123");
        Merchant.tap(Merchant.dashboard(), "订单管理");
        Activity orders = Merchant.next();
        assertEquals(ActivityOrderManager.class, orders.getClass());

        ((TabLayout) orders.findViewById(R.id.tabs)).getTabAt(2).select();
        // Waits for a ship button, because the list fills in after the tab switch.
        AppRun.await("the order to ship", () -> Merchant.find(Merchant.page(orders, R.id.viewpager), "发货") != null);
        Merchant.tap(Merchant.page(orders, R.id.viewpager), "手工饼干");
        Activity detail = Merchant.next();
        assertEquals(ActivityOrderManageDetail.class, detail.getClass());
        Merchant.tap(detail, "订单发货");
        Activity delivery = Merchant.next();
        assertEquals(ActivityOrderDelivery.class, delivery.getClass());
        // The courier dialog may not be open yet. Each poll taps the chooser when no dialog with
        // that title is found, and stops once the list shows the wanted courier.
        AppRun.await("the couriers", () -> { if (Merchant.dialog("选择快递公司") == null) AppRun.tap(delivery.findViewById(R.id.choose)); return Merchant.dialog("顺丰速运") != null; });
        Merchant.tick(Merchant.shown("顺丰速运"), "顺丰速运");
        Merchant.tap(Merchant.shown("顺丰速运"), "确定");
        ((android.widget.EditText) delivery.findViewById(R.id.et_ordernumber)).setText("SF20260001");
        Merchant.tap(delivery, "确认发货");
        AppRun.await("the shipping", () -> delivery.isFinishing());
        Merchant.back(detail);
        AppRun.await("the detail shipped", () -> Merchant.find(detail, "待收货") != null);
        // Asks for the buyer's orders with status 2 on page 1; the first entry must be the shipped
        // order.
        JSONObject toReceive = Merchant.call(b, "order/index?status=2&page=1&token=" + buyer).getJSONObject("list").getJSONArray("order_list").getJSONObject(0);
        assertEquals(shipped, toReceive.getString("id"));
        assertEquals("SF20260001", Merchant.row(b, "orders", shipped).getJSONObject("express").getString("no"));

        ((TabLayout) orders.findViewById(R.id.tabs)).getTabAt(4).select();
        View refunds = Merchant.page(orders, R.id.viewpager);
        Merchant.tap(refunds, "拒绝退款");
        Activity refuse = Merchant.next();
        assertEquals(ActivityRefuseRefund.class, refuse.getClass());
        Merchant.type(refuse, "请输入拒绝原因", "商品已打包");
        Merchant.tap(refuse, "提交");
        AppRun.await("the refusal", () -> refuse.isFinishing());
        JSONObject refund = b.state().getJSONArray("refunds").getJSONObject(0);
        // The refusal must leave the refund at status 7 with the typed reason.
        assertEquals(7, refund.getIntValue("status"));
        assertEquals("商品已打包", refund.getString("refuse_reason"));
    }
}
