/*
 * Exercises the flash-sale list, detail and checkout screens under Robolectric against a backend
 * started for each test, and checks stock and refusals through toasts and the seckill_goods rows.
 * The buy helper opens checkout directly with sale-purchase extras, so the refusal paths run
 * without going through the detail page. The tests depend on the backend's starting data: goods 3
 * with 2 units of sale stock, and goods 7, whose end time the second test moves into the past.
 */
package org.obvaren.ihuihao.promo;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import calneto.java.activity.DetermineOrderActivity;
import seckill.java.activity.ActivitySeckillProduct;
import seckill.java.activity.ActivitySeckillProductDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** D4: buy a flash-sale item at its sale price from the list; a sold-out or ended sale takes no order. */
@RunWith(RobolectricTestRunner.class)
public class SeckillTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void buyAtTheSalePrice() throws Exception {
        b = AppRun.backend();
        Promo.login(b, "13800000001", "buyer123");
        ActivitySeckillProduct list = Robolectric.buildActivity(ActivitySeckillProduct.class).setup().get();
        Promo.tap(list.findViewById(R.id.rv_view), "手工饼干");
        ActivitySeckillProductDetail item = (ActivitySeckillProductDetail) Promo.next(ActivitySeckillProductDetail.class);
        // The sale stock starts at 2, and the purchase below should leave 1 on the backend row.
        AppRun.await("the sale stock", () -> Promo.text(item.findViewById(R.id.tv_kucun)).equals("2"));
        assertEquals("距结束", Promo.text(item.findViewById(R.id.tv_end)));
        AppRun.tap(item.findViewById(R.id.tv_buy));
        // The buy tap may open checkout at once or show a dialog first, so the dialog is tapped
        // only when no screen has been started.
        if (AppRun.nextScreen() == null) Promo.tapDialog("立即购买");
        DetermineOrderActivity checkout = (DetermineOrderActivity) Promo.next(DetermineOrderActivity.class);
        AppRun.await("the sale price and freight", () -> Promo.text(checkout.findViewById(R.id.tv_heji_price)).equals("¥14.90"));
        AppRun.tap(checkout.findViewById(R.id.btn_submit_order));
        // 2 units minus the one bought gives 1; the order is confirmed from the row, not from the
        // screen.
        AppRun.await("the sale", () -> Promo.row(b, "seckill_goods", "goods_id", 3).getIntValue("stock") == 1);
    }

    /** A sale sold out refuses the checkout; a sale past its end leaves the list and refuses it too. */
    @Test
    public void soldOutThenEnded() throws Exception {
        b = AppRun.backend();
        String token = Promo.login(b, "13800000001", "buyer123");
        // Orders both units of goods 3 through the API, with the same operate and is_oprice_buy
        // values the buy helper uses, which empties the sale stock before any screen opens.
        Promo.post(b, "order/submit", "token", token, "operate", "2", "goods_id", "3", "sku_id", "", "buy_num", "2",
                "is_oprice_buy", "2", "is_open_group", "", "group_id", "", "coupon_id", "0", "remark", "");
        ActivitySeckillProductDetail item = Robolectric.buildActivity(ActivitySeckillProductDetail.class,
                new Intent().putExtra("id", "3")).setup().get();
        AppRun.await("no stock left", () -> Promo.text(item.findViewById(R.id.tv_kucun)).equals("0"));
        buy("3");
        AppRun.await("sold out", () -> AppRun.toast().equals("已抢光"));

        JSONObject coat = Promo.row(b, "seckill_goods", "goods_id", 7);
        // end_at is in Unix seconds, so the current time in milliseconds divided by 1000, minus 1,
        // puts the end one second in the past.
        coat.put("end_at", System.currentTimeMillis() / 1000 - 1);
        ActivitySeckillProduct list = Robolectric.buildActivity(ActivitySeckillProduct.class).setup().get();
        // Waiting for a sale that is still running shows the list has loaded, so a missing coat
        // row means the coat was left out, not that the list is still loading.
        AppRun.await("the list", () -> list.findViewById(R.id.rv_view) != null && Promo.row(list.findViewById(R.id.rv_view), "手工饼干") != null);
        assertNull(Promo.row(list.findViewById(R.id.rv_view), "针织外套"));
        buy("7");
        AppRun.await("ended", () -> AppRun.toast().equals("秒杀活动已结束"));
    }

    /** A list that has not loaded (here the backend is down) ignores the share button instead of crashing. */
    @Test
    public void shareBeforeTheListLoads() throws Exception {
        // The backend is stopped before the list is built, so its data never arrives; the field
        // stays null, which stop() allows. The test passes if the tap below does not throw.
        AppRun.backend().stop();
        ActivitySeckillProduct list = Robolectric.buildActivity(ActivitySeckillProduct.class).setup().get();
        AppRun.tap(list.findViewById(R.id.iv_share));
    }

    /**
     * Opens checkout for one unit of the given goods with sku 71 and the sale flags; it returns
     * nothing, so callers read the outcome from toasts.
     */
    private static void buy(String goods) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetermineOrderActivity.class).putExtra("goods_id", goods)
                .putExtra("sku_id", "71").putExtra("buy_num", "1").putExtra("operate", "2").putExtra("is_oprice_buy", "2");
        Robolectric.buildActivity(DetermineOrderActivity.class, i).setup();
    }
}
