/*
 * Covers claiming a coupon in the coupon centre and where the claimed coupon shows up afterwards,
 * then the coupon at checkout. The first test goes through screens only. The second claims coupon
 * 1 with a direct post, then builds two checkouts, one under and one over the coupon's threshold,
 * and checks the total and the coupon's status in the backend.
 */
package org.obvaren.ihuihao.promo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.activity.ActivityHistoryCoupon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import coupon.java.activity.ActivityCouponDetail;
import coupon.java.activity.ActivityGetCoupon;
import coupon.java.activity.ActivityMyCouponNew;

import calneto.java.activity.DetermineOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** D1: claim a coupon in the coupon centre, see it in my coupons; the history; a coupon's threshold at checkout. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void claimAndSeeMyCoupons() throws Exception {
        b = AppRun.backend();
        Promo.login(b, "13800000001", "buyer123");
        ActivityGetCoupon centre = Robolectric.buildActivity(ActivityGetCoupon.class,
                new Intent().putExtra("companyid", "")).setup().get();
        RecyclerView list = centre.findViewById(R.id.rv_view);
        // Three coupons are on offer before the claim; the adapter may still be null while the
        // list loads, hence the null check.
        AppRun.await("the coupons", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        Promo.tap(list, "满100.00元可用");
        ActivityCouponDetail detail = (ActivityCouponDetail) Promo.next(ActivityCouponDetail.class);
        AppRun.await("the detail", () -> Promo.text(detail.findViewById(R.id.btn_status)).equals("立即领取"));
        AppRun.tap(detail.findViewById(R.id.btn_status));
        AppRun.await("the claim", () -> Promo.text(detail.findViewById(R.id.btn_status)).equals("已领取"));
        // A claimed coupon leaves the centre's list, so the count falls from 3 to 2 and its row
        // can no longer be found.
        AppRun.await("the centre without it", () -> list.getAdapter().getItemCount() == 2);
        assertNull(Promo.row(list, "满100.00元可用"));

        ActivityMyCouponNew mine = Robolectric.buildActivity(ActivityMyCouponNew.class).setup().get();
        // Promo.find does not scroll, so this waits until the pager's shown page lists the claimed
        // coupon.
        AppRun.await("my usable coupons", () -> Promo.find(mine.findViewById(R.id.vp), "好物小店满100减10") != null);

        ActivityHistoryCoupon history = Robolectric.buildActivity(ActivityHistoryCoupon.class,
                new Intent().putExtra("type", "")).setup().get();
        RecyclerView past = history.findViewById(R.id.rv_view);
        // The history is checked for an expired coupon, not for the one just claimed.
        AppRun.await("the expired coupon", () -> past.getAdapter() != null && past.getAdapter().getItemCount() > 0
                && Promo.row(past, "新人满20减2") != null);
    }

    /** Checkout offers a claimed coupon only on goods reaching its threshold; the one picked is used up. */
    @Test
    public void thresholdAtCheckout() throws Exception {
        b = AppRun.backend();
        String token = Promo.login(b, "13800000001", "buyer123");
        Promo.post(b, "coupon/receive", "token", token, "coupon_id", "1");
        DetermineOrderActivity cheap = checkout("5", "51");
        // Goods 5 stays below the coupon's threshold, so the shop row hides its coupon picker.
        assertEquals(View.GONE, Promo.row(cheap.findViewById(R.id.rv_view), "好物小店").findViewById(R.id.ll_coupon).getVisibility());

        DetermineOrderActivity dear = checkout("2", "21");
        View shop = Promo.row(dear.findViewById(R.id.rv_view), "好物小店");
        AppRun.tap(shop.findViewById(R.id.ll_coupon));
        Promo.tapDialog("好物小店满100减10");
        // Goods 2 with sku 21 totals ¥128.00 in the payment test's checkout; the 10.00 off from
        // the 100.00 threshold coupon leaves ¥118.00.
        AppRun.await("the coupon taken off", () -> Promo.text(dear.findViewById(R.id.tv_heji_price)).equals("¥118.00"));
        AppRun.tap(dear.findViewById(R.id.btn_submit_order));
        // Submitting the order marks the user's copy of coupon 1 with status 2.
        AppRun.await("the coupon used", () -> "2".equals(Promo.row(b, "user_coupons", "coupon_id", "1").getString("status")));
    }

    /**
     * Builds the buy-now intent directly, then waits for the shop row so callers can look into it
     * at once.
     */
    private DetermineOrderActivity checkout(String goods, String sku) {
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), DetermineOrderActivity.class).putExtra("goods_id", goods)
                .putExtra("sku_id", sku).putExtra("buy_num", "1").putExtra("operate", "2").putExtra("is_oprice_buy", "1");
        DetermineOrderActivity a = Robolectric.buildActivity(DetermineOrderActivity.class, buy).setup().get();
        AppRun.await("the checkout", () -> Promo.row(a.findViewById(R.id.rv_view), "好物小店") != null);
        return a;
    }
}
