/*
 * Follows a buyer from the home screen's upgrade tab to the shopkeeper packs and on to a pack's
 * product page, then completes the purchase through backend calls rather than through the checkout
 * screens. It checks that paying by balance answers with the upgrade jump and raises the buyer's
 * grade. It also checks that the new shop's total earnings start at 0.00 even though orders were
 * paid before the shop opened.
 */
package org.obvaren.ihuihao.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityMainHome;
import com.activity.ActivityProductDetail;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Backend;
import hd.java.activity.ShopHomeActivity;
import hd.java.activity.SpecialDistrictGoodsActivity;

import static org.junit.Assert.assertEquals;

/** H1: a member opens the upgrade tab, browses the shopkeeper packs and pays for one, which makes them a shopkeeper of a new shop. */
@RunWith(RobolectricTestRunner.class)
public class BecomeShopkeeperTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void upgradeTabPacksAndPayingForOne() throws Exception {
        b = AppRun.backend();
        // The token is kept because the purchase further down goes through the API with it.
        String token = Keeper.login(b, "13800000001", "buyer123");
        Activity home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        Keeper.tap(home.getWindow().getDecorView(), "升级权益");
        View page = home.getWindow().getDecorView();
        AppRun.await("the upgrade page", () -> Keeper.find(page, "店主礼包·坚果") != null);
        // The upgrade page shows the logged-in buyer's name.
        assertEquals("买家小王", ((android.widget.TextView) page.findViewById(R.id.tv_name)).getText().toString());

        AppRun.tap(page.findViewById(R.id.tv_more));
        assertEquals(SpecialDistrictGoodsActivity.class, AppRun.nextScreen());
        Activity zone = AppRun.show(null);
        ViewGroup list = (ViewGroup) zone.findViewById(R.id.rv_list);
        AppRun.await("the packs", () -> Keeper.row(list, "店主礼包·茶叶") != null);
        AppRun.tap(Keeper.row(list, "店主礼包·茶叶").findViewById(R.id.tv_immediate_buy));
        // Reads the started intent without showing it, to check the target screen and the product
        // id "8" passed as an extra.
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityProductDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("id"));

        // the checkout of that product, paid by balance: the answer sends the app to its upgrade result
        Keeper.buy(b, Keeper.member(b, "13900000041", 1, false), 2, "21", true);
        // Left unpaid (false), so the explicit pay call below can check its answer.
        JSONObject order = Keeper.buy(b, token, 8, "", false);
        JSONObject paid = Keeper.call(b, "order/pay", "token", token, "outTradeNo", order.getString("trade"), "payment_type", "3");
        assertEquals("upgrade_order", paid.getJSONObject("list").getString("jumpLogo"));
        // A fresh login now reports grade_id "1".
        assertEquals("1", Keeper.call(b, "login", "username", "13800000001", "password", "buyer123").getJSONObject("list").getString("grade_id"));

        // the new shop earns nothing from the orders (own, the pack's, a fan's) paid before it opened
        Keeper.login(b, "13800000001", "buyer123");
        View shop = Robolectric.buildActivity(ShopHomeActivity.class).setup().get().getWindow().getDecorView();
        AppRun.await("the dashboard", () -> Keeper.exact(shop, "累计收益") != null);
        // The amount sits in tv_title of the tile that holds the exact 累计收益 label.
        View tile = (View) Keeper.exact(shop, "累计收益").getParent();
        assertEquals("0.00", ((TextView) tile.findViewById(R.id.tv_title)).getText().toString());
    }
}
