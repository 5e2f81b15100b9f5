/*
 * Walks the shop dashboard end to end. A fan of user 3 places one paid and one unpaid order of
 * product 6, and the keeper logs in. The test then goes from the home screen's Me tab to the shop
 * screen, reads the dashboard's figures and tiles, and finally taps through to the fans list.
 */
package org.obvaren.ihuihao.store;

import android.app.Activity;
import android.view.View;

import com.activity.ActivityMainHome;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;
import hd.java.activity.FansManagerActivity;
import hd.java.activity.ShopHomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H2: the shopkeeper opens "my shop" from the Me tab and sees a fan's purchase in the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {
    /**
     * Kept in a field so that stop can shut the backend down even when an assertion fails. It
     * stays null until the test starts it.
     */
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void dashboardFromTheMeTab() throws Exception {
        b = AppRun.backend();
        // Keeper.member only answers the fan's token and does not put it into the app's session,
        // which belongs to the keeper logged in below.
        String fan = Keeper.member(b, "13900000011", 3, false);
        Keeper.buy(b, fan, 6, "", true);
        Keeper.buy(b, fan, 6, "", false);
        Keeper.login(b, "13800000003", "keeper123");
        Activity home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        View root = home.getWindow().getDecorView();
        Keeper.tap(root, "我的");
        // The Me tab's content loads after the tap, so the test waits for the shop entry before
        // tapping it.
        AppRun.await("the Me tab", () -> Keeper.find(root, "我的小店") != null);
        Keeper.tap(root, "我的小店");
        assertEquals(ShopHomeActivity.class, AppRun.nextScreen());

        Activity shop = AppRun.show(null);
        View page = shop.getWindow().getDecorView();
        AppRun.await("the dashboard", () -> Keeper.find(page, "店主小李的小店") != null);
        List<String> texts = AppRun.texts(page);
        assertTrue(texts.toString(), texts.contains("我的邀请码:  IV0003"));
        // The sale amount is read from its own view rather than from the text list. The 4.50 in
        // the tiles below is a tenth of this 45.00.
        assertEquals("45.00", ((android.widget.TextView) shop.findViewById(R.id.tv_sale_amount)).getText().toString());
        // sales tiles: orders, fans, shopkeepers; commission tiles: total, withdrawable, pending; order tiles by state
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("订单", "1", "粉丝", "店主", "0",
                "4.50", "累计收益", "0.00", "可提现", "待入账", "待付款", "待收货")));
        assertTrue(shop.findViewById(R.id.tv_super_shop_keeper).isShown());
        // The label's grandparent is its tile. Looking up tv_num inside it gives this tile's
        // count, while findViewById on the whole activity would answer the first tv_num on screen.
        View toReceive = (View) Keeper.exact(page, "待收货").getParent().getParent();
        assertEquals("1", ((android.widget.TextView) toReceive.findViewById(R.id.tv_num)).getText().toString());

        Keeper.tap(page, "粉丝");
        assertEquals(FansManagerActivity.class, AppRun.nextScreen());
    }
}
