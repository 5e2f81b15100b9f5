/*
 * Walks the buyer's order tabs with three orders: seeded order 1, already shipped; one bought and
 * paid; one bought and left unpaid. Each step opens ActivityOrder on a tab, acts through a button
 * and usually a confirm dialog, then waits for the change in the held backend rows: receipt,
 * reminder, refund withdrawal and deletion. Deleting the unpaid order must give its unit back to
 * the third product's stock.
 */
package org.obvaren.ihuihao.order;

import android.app.Activity;
import android.content.Intent;

import com.activity.ActivityOrder;
import com.activity.ActivityOrderDetails;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C4: my orders by status and an order's details: confirm receipt, remind the shop, cancel a refund, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    /** The order screen on a tab, as the Me hub's order entries open it (1 to pay ... 5 refunds). */
    static Activity orders(int index) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityOrder.class).putExtra("index", index);
        return Robolectric.buildActivity(ActivityOrder.class, i).setup().get();
    }

    @Test
    public void receiveRemindCancelRefundAndDelete() throws Exception {
        b = AppRun.backend();
        String token = Orders.login(b, "13800000001", "buyer123");
        // The held rows are objects inside the backend state, so waiting on their fields sees the
        // backend's changes.
        JSONObject shipped = Orders.row(b, "orders", 1);
        JSONObject paid = Orders.buy(b, token, "2", "22", true);
        JSONObject unpaid = Orders.buy(b, token, "3", "31", false);

        Activity toReceive = orders(3);
        Orders.tap(toReceive, "确认收货");
        Orders.tapDialog("确定");
        AppRun.await("the receipt", () -> shipped.getIntValue("status") == 4);

        Activity toShip = orders(2);
        Orders.tap(toShip, "提醒发货");
        AppRun.await("the reminder", () -> AppRun.toast().equals("已提醒商家发货"));
        // The reminder must leave a reminded_at key on the paid order.
        assertTrue(paid.containsKey("reminded_at"));

        // The refund is filed through the backend so the refunds tab has a request to withdraw.
        Orders.call(b, "order/refund", "token", token, "order_id", paid.getString("id"), "goods_id", "", "type", "1",
                "goods_status", "未收到货", "reason", "不想要了", "money", "", "num", "1", "explain", "", "img", "");
        Activity refunds = orders(5);
        Orders.tap(refunds, "取消退款");
        Orders.tapDialog("确定");
        AppRun.await("the withdrawn refund", () -> Orders.lastRow(b, "refunds").getIntValue("status") == 6);

        Activity toPay = orders(1);
        Orders.tap(toPay, "手工饼干");
        Activity details = Orders.next();
        assertEquals(ActivityOrderDetails.class, details.getClass());
        Orders.shown(details, "待付款");
        // Stock is read before the delete, so the check below expects exactly one unit back.
        int stock = b.state().getJSONArray("products").getJSONObject(2).getIntValue("stock");
        Orders.tap(details, "删除订单");
        Orders.tapDialog("确定");
        AppRun.await("the deleted order", () -> unpaid.getBooleanValue("deleted"));
        assertEquals(stock + 1, b.state().getJSONArray("products").getJSONObject(2).getIntValue("stock"));
        // The details screen must close itself after the delete.
        AppRun.await("the closed details", details::isFinishing);
    }
}
