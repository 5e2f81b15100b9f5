/*
 * Exercises bargaining both through the screens and through the cut-down endpoint called directly.
 * The first test cuts once from 45.00 to 37.00 and buys at the cut price. The second cuts goods 6
 * until the backend refuses, then checks what its detail screen shows.
 */
package org.obvaren.ihuihao.promo;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bargaining.java.activity.BargainGoodsDetailsActivity;
import bargaining.java.activity.BargainGoodsListActivity;
import backend.Backend;
import calneto.java.activity.DetermineOrderActivity;

import static org.junit.Assert.assertEquals;

/** D3: pick a bargain from the list, cut its price, buy it at the price cut to; a cut never goes below the floor. */
@RunWith(RobolectricTestRunner.class)
public class BargainTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void cutThenBuy() throws Exception {
        b = AppRun.backend();
        Promo.login(b, "13800000001", "buyer123");
        BargainGoodsListActivity list = Robolectric.buildActivity(BargainGoodsListActivity.class).setup().get();
        Promo.tap(list.findViewById(R.id.rv_view), "牛肉干");
        BargainGoodsDetailsActivity detail = (BargainGoodsDetailsActivity) Promo.next(BargainGoodsDetailsActivity.class);
        // The price text carries no currency sign here; the wait also makes sure the detail has
        // loaded before the cut button is tapped.
        AppRun.await("the bargain", () -> Promo.text(detail.findViewById(R.id.tv_bargain_price2)).equals("45.00"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bargaining_1).getVisibility());

        AppRun.tap(detail.findViewById(R.id.rl_bargaining_1));
        // The cut opens a dialog showing the amount taken off: 45.00 − 8.00 = 37.00, the price
        // awaited next.
        Promo.tapDialog("¥8.00");
        AppRun.await("the price cut", () -> Promo.text(detail.findViewById(R.id.tv_bargain_price4_2)).equals("¥37.00"));
        // The cut button is hidden once this user has cut.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bargaining_1).getVisibility());

        AppRun.tap(detail.findViewById(R.id.btn_bargaining_4_1));
        DetermineOrderActivity checkout = (DetermineOrderActivity) Promo.next(DetermineOrderActivity.class);
        AppRun.await("the cut price", () -> Promo.text(checkout.findViewById(R.id.tv_heji_price)).equals("¥37.00"));
        AppRun.tap(checkout.findViewById(R.id.btn_submit_order));
        // Promo.row compares values as strings, so the order_id read from the bargain row matches
        // the order's id whatever its JSON type.
        AppRun.await("the order", () -> Promo.row(b, "bargains", "user_id", 1).get("order_id") != null);
        assertEquals("37.00", Promo.row(b, "orders", "id", Promo.row(b, "bargains", "user_id", 1).get("order_id")).getString("goods_amount"));
    }

    /** Cuts stop at the floor price: the last cut takes off only what is left, then cutting is refused. */
    @Test
    public void noCutBelowTheFloor() throws Exception {
        b = AppRun.backend();
        String token = Promo.login(b, "13800000001", "buyer123");
        // Each cut takes 8.00 while that much is left above the floor; the third takes only the
        // 4.00 left, and the fourth gets the floor hint instead of an amount.
        assertEquals("8.00", Promo.post(b, "shop/bargain/cut_down/6", "token", token).getString("list"));
        assertEquals("8.00", Promo.post(b, "shop/bargain/cut_down/6", "token", token).getString("list"));
        assertEquals("4.00", Promo.post(b, "shop/bargain/cut_down/6", "token", token).getString("list"));
        assertEquals("已砍至底价，快去购买吧", Promo.post(b, "shop/bargain/cut_down/6", "token", token).getString("hint"));
        BargainGoodsDetailsActivity detail = Robolectric.buildActivity(BargainGoodsDetailsActivity.class,
                new Intent().putExtra("goodsid", "6")).setup().get();
        AppRun.await("the floor price", () -> Promo.text(detail.findViewById(R.id.tv_bargain_price4_2)).equals("¥25.00"));
        // Matches 8.00 + 8.00 + 4.00 = 20.00 from the three cuts above.
        assertEquals("¥20.00", Promo.text(detail.findViewById(R.id.tv_bargain_price4_4)));
    }
}
