/*
 * Runs a return-and-refund case for order 1 from the buyer's side. Each time the case's next
 * screen is needed, it reopens the order's details through LogisticsTest.details. The request
 * takes the goods status and reason as the dialogs offer them, then the new refunds row is checked
 * field by field. The test then writes status 2 into that row directly before reopening the
 * details. Finally it submits a courier and number, which must move the row to status 3 and change
 * the text on the agreed screen.
 */
package org.obvaren.ihuihao.order;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import hd.java.activity.AfterTheDetailsActivity;
import hd.java.activity.ApplyForAfterSalesActivity;
import hd.java.activity.CourierNumberActivity;
import hd.java.activity.ServiceSelectionActivity;

import static org.junit.Assert.assertEquals;

/** C7: a return for an item of a shipped order: the request, following the case, the return courier number. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void returnAnItemAndSendTheCourierNumber() throws Exception {
        b = AppRun.backend();
        Orders.login(b, "13800000001", "buyer123");
        Orders.tap(LogisticsTest.details("1"), "申请售后");
        Activity choice = Orders.next();
        assertEquals(ServiceSelectionActivity.class, choice.getClass());
        Orders.tap(choice, "退货退款");
        Activity form = Orders.next();
        assertEquals(ApplyForAfterSalesActivity.class, form.getClass());
        // The amount shown must be the item's price, which becomes the refund money checked below.
        Orders.shown(form, "128.00");
        Orders.tap(form, "货物状态");
        Orders.tapDialog("确定");
        Orders.tap(form, "售后原因");
        Orders.tapDialog("确定");
        ((EditText) form.findViewById(R.id.et_instructions)).setText("尺寸不合适");
        Orders.tap(form, "提交");
        AppRun.await("the request", form::isFinishing);
        JSONObject c = Orders.lastRow(b, "refunds");
        // Compared as one joined string, so a mismatch shows every field at once. Accepting each
        // dialog unchanged gives the goods status and reason expected here.
        assertEquals("[2, 未收到货, 不想要了, 128.00, 1]", "[" + c.getString("type") + ", " + c.getString("goods_status") + ", "
                + c.getString("reason") + ", " + c.getString("money") + ", " + c.getString("status") + "]");

        // The details are rebuilt each time, so their after-sales button reflects the case's
        // current state.
        Orders.tap(LogisticsTest.details("1"), "请等待商家处理");
        Activity follow = Orders.next();
        assertEquals(AfterTheDetailsActivity.class, follow.getClass());
        Orders.shown(follow, "撤销申请");
        Orders.shown(follow, "尺寸不合适");
        // The row held from the request is part of the backend state, so this put is what the next
        // details screen reads.
        c.put("status", 2); // the shop agrees on its own screens
        Orders.tap(LogisticsTest.details("1"), "商家已同意");
        Activity agreed = Orders.next();
        Orders.tap(agreed, "填写物流信息");
        Activity courier = Orders.next();
        assertEquals(CourierNumberActivity.class, courier.getClass());
        Orders.tap(courier, "快递公司");
        Orders.tapDialog("确定");
        ((EditText) courier.findViewById(R.id.et_num)).setText("SF123456789");
        Orders.tap(courier, "提交");
        // Submitting must move the row to status 3, with express id 1 from the courier accepted in
        // the dialog.
        AppRun.await("the courier number", () -> c.getIntValue("status") == 3);
        assertEquals("1", c.getString("express_id"));
        assertEquals("SF123456789", c.getString("express_no"));
        Orders.shown(agreed, "等待商家收货退款");
    }
}
