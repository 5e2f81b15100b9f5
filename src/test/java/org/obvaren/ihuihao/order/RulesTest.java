package org.obvaren.ihuihao.order;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules C1-C7 rest on, asked of the stand-in as the screens ask it. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    private String hint(String path, String... kv) throws Exception {
        JSONObject answer = Orders.call(b, path, kv);
        return answer.getString("code") + " " + answer.getString("hint");
    }

    @Test
    public void totalsWithFreightCouponAndPoints() throws Exception {
        b = AppRun.backend();
        String t = Orders.login(b, "13800000001", "buyer123");
        Orders.call(b, "cart/write", "token", t, "goods_id", "1", "sku_id", "11", "buy_num", "1", "action", "add");
        Orders.call(b, "cart/write", "token", t, "goods_id", "3", "sku_id", "31", "buy_num", "2", "action", "add");
        String carts = b.state().getJSONArray("carts").getJSONObject(0).getString("id") + "," + b.state().getJSONArray("carts").getJSONObject(1).getString("id");
        Orders.call(b, "coupon/receive", "token", t, "coupon_id", "1");
        Orders.call(b, "coupon/receive", "token", t, "coupon_id", "2");
        JSONObject shop = Orders.call(b, "order/confirm?token=" + t + "&operate=1&cart_id=" + carts).getJSONObject("list").getJSONArray("order_list").getJSONObject(0);
        assertEquals("98.80 6.00 104.80", shop.getString("goods_amount") + " " + shop.getString("freight_price_sum") + " " + shop.getString("pay_amount"));
        assertEquals(1, shop.getJSONArray("usable_coupon_list").size());
        String coupon = shop.getJSONArray("usable_coupon_list").getJSONObject(0).getString("id");

        assertEquals("40001 优惠券不可用", hint("order/submit?token=" + t + "&operate=1&cart_id=" + carts + "&address_id=1&coupon_id=1&is_use_score=1&remark="));
        assertEquals("40000 下单成功", hint("order/submit?token=" + t + "&operate=1&cart_id=" + carts + "&address_id=1&coupon_id=" + coupon + "&is_use_score=1&remark="));
        JSONObject order = Orders.lastRow(b, "orders");
        assertEquals("5.00 2.00 97.80", order.getString("coupon_amount") + " " + order.getString("score_amount") + " " + order.getString("pay_amount"));
        assertEquals(0, b.state().getJSONArray("carts").size());
        assertEquals(0, Orders.row(b, "users", 1).getIntValue("score"));
    }

    @Test
    public void aBalanceTooSmallLeavesTheOrderUnpaid() throws Exception {
        b = AppRun.backend();
        String t = Orders.login(b, "13800000003", "keeper123");
        Orders.call(b, "address/address_add", "token", t, "id", "", "truename", "李", "mobile", "13800000003", "province_id", "330000",
                "city_id", "330100", "area_id", "330106", "address", "文三路2号");
        JSONObject order = Orders.buy(b, t, "2", "21", true);
        assertEquals(1, order.getIntValue("status"));
        assertEquals("80.00", Orders.row(b, "users", 3).getString("balance"));
        assertEquals("40001 余额不足", hint("order/pending_pay", "token", t, "order_id", order.getString("id"), "payment_type", "3"));
    }

    @Test
    public void anAddressWithAnEmptyOrWrongField() throws Exception {
        b = AppRun.backend();
        String t = Orders.login(b, "13800000001", "buyer123");
        String[] form = {"token", t, "id", "", "truename", "张三", "mobile", "13700000000", "province_id", "110000", "city_id", "110100",
                "area_id", "110101", "address", "东直门1号"};
        String[][] wrong = {{"truename", "", "40001 请输入收货人"}, {"mobile", "", "40001 请输入手机号"}, {"mobile", "1370000", "40001 手机号格式不正确"},
                {"area_id", "", "40001 请选择所在地区"}, {"address", "", "40001 请输入详细地址"}};
        for (String[] w : wrong) {
            String[] f = form.clone();
            for (int i = 0; i < f.length; i += 2) if (f[i].equals(w[0])) f[i + 1] = w[1];
            assertEquals(w[2], hint("address/address_add", f));
        }
        assertEquals(1, b.state().getJSONArray("addresses").size());
        assertEquals("40000 添加成功", hint("address/address_add", form));
    }

    @Test
    public void statusChangesRefusedInTheWrongState() throws Exception {
        b = AppRun.backend();
        String t = Orders.login(b, "13800000001", "buyer123");
        // order 1 is shipped (to receive), order 2 received (to review)
        assertEquals("40001 该订单不能确认收货", hint("order/receive", "token", t, "order_id", "2"));
        assertEquals("40001 该订单不能提醒发货", hint("order/remind", "token", t, "order_id", "1"));
        assertEquals("40001 该订单不能删除", hint("order/delete", "token", t, "order_id", "1"));
        assertEquals("40001 该订单不能评价", hint("order/comment", "token", t, "order_id", "1", "goods_id", "2", "star", "5", "comment", "好"));
        assertEquals("40001 订单已支付或已关闭", hint("order/pending_pay", "token", t, "order_id", "1", "payment_type", "3"));
        assertEquals("40001 没有可撤销的售后申请", hint("order/cancel", "token", t, "order_id", "1"));
        assertEquals("40001 当前不需要填写退货物流", hint("order/return_address", "token", t, "order_id", "1", "goods_id", "2", "express_id", "1", "express_no", "SF1"));
        assertEquals("40001 商家尚未退款", hint("order/refund_confirm", "token", t, "id", "1"));
        assertEquals("40001 当前不需要提醒打款", hint("order/remittance", "token", t, "order_id", "1", "company_id", "1"));
        JSONObject unpaid = Orders.buy(b, t, "3", "31", false);
        assertEquals("40001 该订单不能申请售后", hint("order/refund", "token", t, "order_id", unpaid.getString("id"), "goods_id", "", "type", "1",
                "goods_status", "未收到货", "reason", "不想要了"));
        assertEquals("[3, 4, 1]", "[" + Orders.row(b, "orders", 1).getIntValue("status") + ", " + Orders.row(b, "orders", 2).getIntValue("status")
                + ", " + unpaid.getIntValue("status") + "]");
        assertEquals("40004 登录已过期，请重新登录", hint("order/receive", "token", "", "order_id", "1"));
        assertTrue(b.state().getJSONArray("refunds").isEmpty());
    }
}
