package org.obvaren.ihuihao.store;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.activity.ActivityOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import hd.java.activity.ShopHomeActivity;
import hd.java.activity.ShopKeeperOrderManagerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** H7: the orders of my fans, from the dashboard's order centre, and in the shop-order tabs (待付款, 待收货, 已完成) filtered by state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopOrdersTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void fansOrdersByState() throws Exception {
        b = AppRun.backend();
        String fan = Keeper.member(b, "13900000041", 3, false);
        Keeper.buy(b, fan, 6, "", true);
        Keeper.buy(b, fan, 3, "", false);
        Keeper.shipAndReceive(b, fan, Keeper.buy(b, fan, 2, "21", true));
        Keeper.login(b, "13800000003", "keeper123");
        Activity tabs = Robolectric.buildActivity(ShopKeeperOrderManagerActivity.class).setup().get();
        java.util.List<android.support.v4.app.Fragment> pages = org.robolectric.util.ReflectionHelpers.getField(tabs, "mFragments");
        String[][] shown = {{"待付款", "手工饼干", "牛肉干"}, {"待收货", "牛肉干", "坚果礼盒"}, {"已完成", "坚果礼盒", "牛肉干"}};
        for (int i = 1; i <= 3; i++) {
            String[] tab = shown[i - 1];
            ((ViewPager) tabs.findViewById(R.id.vp)).setCurrentItem(i);
            View page = pages.get(i).getView();
            AppRun.await("the tab " + tab[0], () -> Keeper.item(page, tab[1]) != null);
            assertNull(tab[0], Keeper.item(page, tab[2]));
        }

        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        AppRun.await("the dashboard", () -> Keeper.find(shop.getWindow().getDecorView(), "店主小李的小店") != null);
        shop.findViewById(R.id.ll_order).performClick();
        assertEquals(ActivityOrder.class, AppRun.nextScreen());
        Activity orders = AppRun.show(null);
        View all = orders.getWindow().getDecorView();
        AppRun.await("the shop's orders", () -> Keeper.item(all, "牛肉干") != null && Keeper.item(all, "手工饼干") != null);
        assertNotNull(Keeper.find(Keeper.item(all, "牛肉干"), "待发货"));
        assertNotNull(Keeper.exact(Keeper.item(all, "牛肉干"), "×1"));
        assertNotNull(Keeper.find(Keeper.item(all, "手工饼干"), "待付款"));
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(3);
        java.util.List<android.support.v4.app.Fragment> orderPages = org.robolectric.util.ReflectionHelpers.getField(orders, "fragmentList");
        View done = orderPages.get(3).getView();
        AppRun.await("the finished orders in the order centre", () -> Keeper.item(done, "坚果礼盒") != null);
        assertNull(Keeper.item(done, "牛肉干"));
    }
}
