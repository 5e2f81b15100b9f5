/*
 * Seeds a chain of members and orders, then reads the shopkeeper's sales, pending and entered
 * income screens from the dashboard. Only the normal fan's open order earns this shopkeeper. The
 * downline shopkeeper's fan's order goes to that downline, and the refunded order was closed with
 * status 6. The single 12.80 commission is therefore expected on every screen, first as pending
 * and, after shipAndReceive completes the order, as entered.
 */
package org.obvaren.ihuihao.store;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import hd.java.activity.SaleRecordActivity;
import hd.java.activity.ShopHomeActivity;
import hd.java.activity.TotalEarningsActivity;
import hd.java.activity.WaitEnterAccountActivity;
import hd.java.activity.WaitEnterAccountHelpActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** H5: a fan's purchase in this month's sales and the pending income (with its help), then entered once received; credit goes to the nearest shopkeeper, none for a refunded order. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void salesPendingAndEntered() throws Exception {
        b = AppRun.backend();
        Keeper.member(b, "13900000020", 3, false);                              // my fan (user 4)
        String fan = Keeper.member(b, "13900000021", 4, false);                 // his invitee, a normal fan of mine
        Keeper.member(b, "13900000022", 3, true);                               // my downline shopkeeper (user 6)
        Keeper.buy(b, Keeper.member(b, "13900000023", 6, false), 2, "21", true); // his fan's order is credited to him
        Keeper.buy(b, fan, 2, "21", true).put("status", 6);                     // refunded whole, which closed it: earns nothing
        // The order followed through the screens, kept so that shipAndReceive can complete it
        // later.
        JSONObject order = Keeper.buy(b, fan, 2, "21", true);
        Keeper.login(b, "13800000003", "keeper123");
        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        View home = shop.getWindow().getDecorView();
        // The 待入账 label marks the dashboard as loaded and is tapped later to open the pending
        // screen.
        AppRun.await("the dashboard", () -> Keeper.find(home, "待入账") != null);

        AppRun.tap(shop.findViewById(R.id.tv_sale_amount));
        assertEquals(SaleRecordActivity.class, AppRun.nextScreen());
        ViewGroup sales = (ViewGroup) AppRun.show(null).findViewById(R.id.list);
        AppRun.await("this month's sale", () -> Keeper.row(sales, "128.00") != null);
        // The 128.00 sale's row also shows its commission, 12.80, a tenth of it.
        assertNotNull(Keeper.find(Keeper.row(sales, "128.00"), "12.80"));

        Keeper.tap(home, "待入账");
        assertEquals(WaitEnterAccountActivity.class, AppRun.nextScreen());
        Activity wait = AppRun.show(null);
        ViewGroup pending = (ViewGroup) wait.findViewById(R.id.list);
        AppRun.await("the pending income", () -> Keeper.row(pending, "坚果礼盒") != null);
        // The header total is that one order's 12.80, so the refunded order and the downline's
        // order add nothing.
        assertEquals("12.80", ((TextView) wait.findViewById(R.id.tv_wait_money)).getText().toString());
        assertNotNull(Keeper.find(Keeper.row(pending, "坚果礼盒"), "待入账"));
        AppRun.tap(wait.findViewById(R.id.tv_help));
        assertEquals(WaitEnterAccountHelpActivity.class, AppRun.nextScreen());
        assertNotNull(Keeper.find(AppRun.show(null).getWindow().getDecorView(), "订单完成后转入可提现"));

        // Completing the order moves its 12.80 from pending to entered.
        Keeper.shipAndReceive(b, fan, order);
        // The dashboard is still alive behind the shown screens, so its text can be tapped again.
        Keeper.tap(home, "累计收益");
        assertEquals(TotalEarningsActivity.class, AppRun.nextScreen());
        ViewGroup total = (ViewGroup) AppRun.show(null).findViewById(R.id.list);
        AppRun.await("the entered income", () -> Keeper.row(total, "已入账") != null);
        assertNotNull(Keeper.find(Keeper.row(total, "已入账"), "12.80"));
    }
}
