/*
 * Checks the order centre that a keeper reaches from the dashboard. A fan of user 3 places four
 * orders and leaves them in different states. The test opens the order screen and checks two
 * statuses there. It then taps each of the four state tabs and checks one order that the tab must
 * list and one it must not.
 */
package org.obvaren.ihuihao.store;

import android.app.Activity;
import android.view.View;

import com.activity.ActivityOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import hd.java.activity.ShopHomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** H7: the orders of my fans in the dashboard's order centre, each of its tabs (待付款, 待收货, 已完成, 退款/售后) listing what its title says. */
@RunWith(RobolectricTestRunner.class)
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
        // The orders, in turn: product 6 paid and left unshipped; product 3 unpaid; product 2 (sku
        // 21) paid, shipped and received; and product 7 (sku 71) paid and then refunded. The
        // checks below find them as 牛肉干, 手工饼干, 坚果礼盒 and 针织外套.
        Keeper.buy(b, fan, 6, "", true);
        Keeper.buy(b, fan, 3, "", false);
        Keeper.shipAndReceive(b, fan, Keeper.buy(b, fan, 2, "21", true));
        String refunded = Keeper.buy(b, fan, 7, "71", true).getString("id");
        Keeper.call(b, "order/refund", "token", fan, "order_id", refunded, "goods_id", "", "type", "1", "goods_status", "未收到货", "reason", "不想要了");
        Keeper.login(b, "13800000003", "keeper123");

        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        AppRun.await("the dashboard", () -> Keeper.find(shop.getWindow().getDecorView(), "店主小李的小店") != null);
        AppRun.tap(shop.findViewById(R.id.ll_order));
        assertEquals(ActivityOrder.class, AppRun.nextScreen());
        Activity orders = AppRun.show(null);
        View all = orders.getWindow().getDecorView();
        // The order rows load asynchronously, so both must have appeared before their statuses are
        // read.
        AppRun.await("the shop's orders", () -> seek(all, "牛肉干") != null && seek(all, "手工饼干") != null);
        assertNotNull(Keeper.find(seek(all, "牛肉干"), "待发货"));
        assertNotNull(Keeper.exact(seek(all, "牛肉干"), "×1"));
        assertNotNull(Keeper.find(seek(all, "手工饼干"), "待付款"));
        // The screen's page fragments are read by reflection from its fragmentList field. The loop
        // uses pages 1 to 4 for the four tabs, and each page's own view keeps a search within that
        // tab.
        java.util.List<android.support.v4.app.Fragment> pages = org.robolectric.util.ReflectionHelpers.getField(orders, "fragmentList");
        String[][] shown = {{"待付款", "手工饼干", "牛肉干"}, {"待收货", "牛肉干", "针织外套"}, {"已完成", "坚果礼盒", "牛肉干"}, {"退款/售后", "针织外套", "坚果礼盒"}};
        for (int i = 1; i <= 4; i++) {
            String[] tab = shown[i - 1];
            AppRun.tap((View) Keeper.exact(orders.findViewById(R.id.tabs), tab[0]).getParent());
            View page = pages.get(i).getView();
            // The tab's rows load after the tap, so the test waits for the row that must be there
            // before asserting the other is absent. Checking absence first could pass before
            // anything loaded.
            AppRun.await("the tab " + tab[0], () -> seek(page, tab[1]) != null);
            assertNull(tab[0], seek(page, tab[2]));
        }
    }

    /** The row of the page's order list that shows the text, the list scrolled to it as a user scrolls, or null. */
    private static View seek(View page, String text) {
        // Keeper.item climbs from the matching text to the row whose parent is a RecyclerView.
        // AppRun.seek receives it as a function of the root it searches.
        return AppRun.seek(page, r -> Keeper.item(r, text));
    }
}
