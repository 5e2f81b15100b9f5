/*
 * Checks the order confirmation screen for a buy-now of two units of product 1, sku 13. The test
 * adds a second address to the backend state and receives two coupons, one from another shop. It
 * then builds the checkout from buyNow and follows the bottom total as the address, coupon and
 * points change. Submitting with balance payment must write an orders row with the amounts, remark
 * and chosen address, and must use up the coupon, the points and the stock.
 */
package org.obvaren.ihuihao.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.activity.ActivityAddress;
import com.alibaba.fastjson.JSONObject;

import calneto.java.activity.DetermineOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** C1: confirming an order bought from the product page, with another address, a coupon (only usable ones offered), a remark and points. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    /**
     * Builds the intent the checkout is opened with; quantity travels as a string, with operate
     * "2" and is_oprice_buy "1".
     */
    static Intent buyNow(String goodsId, String skuId, String num) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetermineOrderActivity.class);
        i.putExtra("goods_id", goodsId).putExtra("buy_num", num).putExtra("operate", "2").putExtra("sku_id", skuId).putExtra("is_oprice_buy", "1");
        return i;
    }

    /** The checkout's total at the bottom (each shop's row has its own). */
    static String total(Activity a) {
        // Searches only the submit button's siblings, because findViewById on the activity would
        // return the first tv_heji_price in the tree, which can be a shop row's.
        android.view.ViewGroup bar = (android.view.ViewGroup) a.findViewById(R.id.btn_submit_order).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getId() == R.id.tv_heji_price) return ((android.widget.TextView) bar.getChildAt(i)).getText().toString();
        }
        // Returns an empty string when no total is there yet, so the awaits keep polling instead
        // of failing.
        return "";
    }

    @Test
    public void confirmWithAddressCouponRemarkAndPoints() throws Exception {
        b = AppRun.backend();
        String token = Orders.login(b, "13800000001", "buyer123");
        // Added straight into the state so the address book lists a second address to pick.
        b.state().getJSONArray("addresses").add(JSONObject.parseObject("{\"id\":2,\"user_id\":1,\"truename\":\"李四\",\"mobile\":\"13900000000\","
                + "\"province_id\":\"330000\",\"city_id\":\"330100\",\"area_id\":\"330106\",\"region_detail\":\"浙江省杭州市西湖区\",\"address\":\"文三路1号\",\"is_default\":false}"));
        Orders.call(b, "coupon/receive", "token", token, "coupon_id", "3"); // another shop's: not offered here
        Orders.call(b, "coupon/receive", "token", token, "coupon_id", "1");

        Activity a = Robolectric.buildActivity(DetermineOrderActivity.class, buyNow("1", "13", "2")).setup().get();
        // The total starts at 130.00. The coupon then takes 10.00 and the points 2.00, ending at
        // 118.00.
        AppRun.await("the checkout", () -> total(a).equals("¥130.00"));

        Orders.tap(a, "王小明");
        Activity book = Orders.next();
        assertEquals(ActivityAddress.class, book.getClass());
        Orders.tap(book, "李四");
        // Passes the book's result back to the checkout, which must then show the chosen address.
        Orders.result(book, a);
        AppRun.await("the new address", () -> Orders.find(a.getWindow().getDecorView(), "文三路1号") != null);

        Orders.tap(a, "未使用优惠券");
        Orders.tapDialog("好物小店满100减10");
        // The other shop's coupon must not be among the choices in the open dialog.
        assertNull(Orders.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "鲜味零食铺无门槛3元"));
        AppRun.await("the coupon in the total", () -> total(a).equals("¥120.00"));
        ((EditText) Orders.view(a, R.id.edit_liu)).setText("请尽快发货");
        Orders.click(Orders.view(a, R.id.cbx_integral));
        AppRun.await("the points in the total", () -> total(a).equals("¥118.00"));

        AppRun.tap(a.findViewById(R.id.btn_submit_order));
        Orders.tapDialog("余额支付");
        JSONObject order = Orders.lastRow(b, "orders");
        assertEquals("118.00", order.getString("pay_amount"));
        assertEquals("10.00", order.getString("coupon_amount"));
        // 200 points are spent for the 2.00 taken off, which leaves the buyer's score at 0.
        assertEquals(200, order.getIntValue("score_used"));
        assertEquals("请尽快发货", order.getString("remark"));
        assertEquals("李四", order.getJSONObject("address").getString("truename"));
        assertEquals(1, order.getIntValue("status"));
        // The last user_coupons row is coupon 1, received last, and it must hold status "2" after
        // the order.
        assertEquals("2", Orders.lastRow(b, "user_coupons").getString("status"));
        assertEquals(0, Orders.row(b, "users", 1).getIntValue("score"));
        // The third sku entry of the first product must show stock 10 after the order.
        assertEquals(10, b.state().getJSONArray("products").getJSONObject(0).getJSONArray("skus").getJSONObject(2).getIntValue("stock"));
        assertNotNull(order.getString("order_num"));
    }
}
