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

/** H7: the orders of my fans, from the dashboard's order centre, and in the shop-order tabs filtered by state. */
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
        Keeper.login(b, "13800000003", "keeper123");
        Activity tabs = Robolectric.buildActivity(ShopKeeperOrderManagerActivity.class).setup().get();
        ((ViewPager) tabs.findViewById(R.id.vp)).setCurrentItem(1);
        java.util.List<android.support.v4.app.Fragment> pages = org.robolectric.util.ReflectionHelpers.getField(tabs, "mFragments");
        AppRun.await("the orders to pay", () -> Keeper.item(pages.get(1).getView(), "手工饼干") != null);
        View toPay = pages.get(1).getView();
        assertNull(Keeper.item(toPay, "牛肉干"));

        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        AppRun.await("the dashboard", () -> Keeper.find(shop.getWindow().getDecorView(), "店主小李的小店") != null);
        shop.findViewById(R.id.ll_order).performClick();
        assertEquals(ActivityOrder.class, AppRun.nextScreen());
        View all = AppRun.show(null).getWindow().getDecorView();
        AppRun.await("the shop's orders", () -> Keeper.item(all, "牛肉干") != null && Keeper.item(all, "手工饼干") != null);
        assertNotNull(Keeper.find(Keeper.item(all, "牛肉干"), "待发货"));
        assertNotNull(Keeper.exact(Keeper.item(all, "牛肉干"), "×1"));
        assertNotNull(Keeper.find(Keeper.item(all, "手工饼干"), "待付款"));
    }
}
