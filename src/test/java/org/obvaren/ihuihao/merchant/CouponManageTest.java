/*
 * Runs a coupon's lifecycle against a Backend whose state is seeded with a coupon that has not
 * started yet. The seller edits its start date to today through the app. A buyer then claims it by
 * HTTP, and the stock is checked. The seller ends it from the second tab, and a claim by another
 * account is expected to fail. The results are read back from the coupons row with id 20.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;

import com.activity.ActivityCouponManage;
import com.activity.ActivityCouponManageDetail;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** G8: a shop coupon not started yet is set to start today, a buyer claims it, then the shop ends it. */
@RunWith(RobolectricTestRunner.class)
public class CouponManageTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void startClaimAndEndACoupon() throws Exception {
        b = AppRun.backend();
        // The coupon has id 20, belongs to company 1 and has a stock of 30; its start date is the
        // value the detail screen's field is later found by.
        b.state().getJSONArray("coupons").add(JSONObject.parseObject("{\"id\":20,\"company_id\":1,\"title\":\"店庆券\",\"type\":\"店铺券\","
                + "\"money\":\"20.00\",\"usable_threshold\":\"199.00\",\"stock\":30,\"start_time\":\"2099-01-01 00:00:00\","
                + "\"expire_time\":\"2099-12-31 23:59:59\",\"content\":\"\"}"));
        // The buyer logs in over HTTP only; the app itself stays logged in as the seller from
        // start() on.
        String buyer = Merchant.call(b, "login", "username", Merchant.BUYER, "password", "buyer123").getJSONObject("list").getString("token");
        Merchant.start(b, Merchant.SELLER, "seller123");
        Merchant.tap(Merchant.dashboard(), "营销管理");
        Merchant.tap(Merchant.next(), "优惠券管理");
        Activity coupons = Merchant.next();
        assertEquals(ActivityCouponManage.class, coupons.getClass());
        Merchant.tap(Merchant.page(coupons, R.id.viewpager), "店庆券");
        Activity detail = Merchant.next();
        assertEquals(ActivityCouponManageDetail.class, detail.getClass());
        // type() matches a field whose text equals "2099-01-01", and LocalDate.toString() gives
        // the same yyyy-MM-dd form for today.
        Merchant.type(detail, "2099-01-01", LocalDate.now().toString());
        Merchant.tap(detail, "确定");
        AppRun.await("the saving", () -> detail.isFinishing());
        assertEquals("40000", Merchant.call(b, "coupon/receive", "token", buyer, "coupon_id", "20").getString("code"));
        // A successful claim lowers the seeded stock by one: 30 becomes 29.
        assertEquals(29, Merchant.row(b, "coupons", 20).getIntValue("stock"));

        ((android.support.design.widget.TabLayout) coupons.findViewById(R.id.tabs)).getTabAt(1).select();
        Merchant.tap(coupons, "管理");
        Merchant.tap(Merchant.around(Merchant.page(coupons, R.id.viewpager), "店庆券", "失效"), "失效");
        Merchant.tap(Merchant.shown("取消"), "确定");
        // The string compare passes only once the end time falls before 23:00 today. For a date D,
        // "D 14:05:00" sorts below "D 23", but "D 23:59:59" does not.
        AppRun.await("the end", () -> Merchant.row(b, "coupons", 20).getString("expire_time").compareTo(LocalDate.now().toString() + " 23") < 0);
        String other = Merchant.call(b, "login", "username", "13800000003", "password", "keeper123").getJSONObject("list").getString("token");
        // A claim by a different account after the end must answer "40001", not the "40000" of the
        // earlier claim.
        assertEquals("40001", Merchant.call(b, "coupon/receive", "token", other, "coupon_id", "20").getString("code"));
    }
}
