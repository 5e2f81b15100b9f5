/*
 * Builds a small network around the logged-in shopkeeper and checks the fans and
 * downline-shopkeeper screens opened from the dashboard. The setup covers each case the screens
 * split on: an exclusive fan with a paid order, a fan's invitee who falls in the normal tab, a
 * direct downline shopkeeper, and one a level further down. Row parents are compared to tell which
 * list a row sits in. The fan and shopkeeper detail screens are opened to compare their
 * contribution figures with their order rows.
 */
package org.obvaren.ihuihao.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import hd.java.activity.FansDetailActivity;
import hd.java.activity.FansManagerActivity;
import hd.java.activity.ShopHomeActivity;
import hd.java.activity.ShopKeeperManagerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** H6: my fans by tab (exclusive, normal) with a fan's orders, and my downline shopkeepers by level with one's detail, from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void fansAndDownlines() throws Exception {
        b = AppRun.backend();
        String a = Keeper.member(b, "13900000031", 3, false);
        // a fan's fan who signs up with the first fan's invite code
        Keeper.call(b, "sms_verify", "username", "13900000032");
        // Joins only through the invite code IV0031, not through Keeper.member, which makes this
        // user a fan's fan.
        Keeper.call(b, "register", "username", "13900000032", "password", "pass123", "captcha", b.smsCode("13900000032"), "invite_code", "IV0031");
        String k = Keeper.member(b, "13900000033", 3, true);
        // Parented to user 6 rather than 3, so it sits a level below 会员0033; the downline screen's
        // lists are expected to separate the two.
        Keeper.member(b, "13900000034", 6, true);
        // Both pay for product 6. The fan's order gives the 4.50 contribution shown for 会员0031,
        // while the shopkeeper's own order earns their own shop, so its detail shows 0.00.
        Keeper.buy(b, a, 6, "", true);
        Keeper.buy(b, k, 6, "", true);
        Keeper.login(b, "13800000003", "keeper123");
        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        View home = shop.getWindow().getDecorView();
        AppRun.await("the dashboard", () -> Keeper.find(home, "店主小李的小店") != null);

        Keeper.tap(home, "粉丝");
        assertEquals(FansManagerActivity.class, AppRun.nextScreen());
        Activity fans = AppRun.show(null);
        View page = fans.getWindow().getDecorView();
        AppRun.await("both fan tabs", () -> Keeper.item(page, "会员0031") != null && Keeper.item(page, "用户0032") != null);
        assertEquals("IV0003", ((TextView) fans.findViewById(R.id.tv_invite_code)).getText().toString());
        assertEquals("粉丝列表(3)", ((TextView) fans.findViewById(R.id.tv_fans_count)).getText().toString());
        assertNotNull(Keeper.find(Keeper.item(page, "会员0031"), "专属粉丝"));
        assertNotNull(Keeper.find(Keeper.item(page, "会员0031"), "4.50"));
        assertNotNull(Keeper.find(Keeper.item(page, "会员0033"), "店主"));
        assertNotNull(Keeper.find(Keeper.item(page, "用户0032"), "普通粉丝"));
        String joined = ((TextView) Keeper.item(page, "用户0032").findViewById(R.id.tv_time)).getText().toString();
        // The join time must be a full date and time, four-digit year through seconds, as the
        // pattern requires.
        assertTrue(joined, joined.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // A shared parent means a shared list: the shopkeeper 0033 sits with the exclusive fan
        // 0031, while the invitee 0032 is in the other tab's list.
        assertEquals(Keeper.item(page, "会员0031").getParent(), Keeper.item(page, "会员0033").getParent());
        assertNotEquals(Keeper.item(page, "会员0031").getParent(), Keeper.item(page, "用户0032").getParent());

        AppRun.tap(Keeper.item(page, "会员0031"));
        assertEquals(FansDetailActivity.class, AppRun.nextScreen());
        Activity one = AppRun.show(null);
        AppRun.await("the fan's orders", () -> Keeper.find(one.getWindow().getDecorView(), "牛肉干") != null);
        assertEquals("会员0031", ((TextView) one.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("4.50", ((TextView) one.findViewById(R.id.tv_contribute_num)).getText().toString());

        Keeper.tap(home, "店主");
        // Peeks, leaving the intent queued so that nextScreen below still finds it. Its
        // is_super_shop extra must be "2".
        Intent keepers = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(ShopKeeperManagerActivity.class, AppRun.nextScreen());
        assertEquals("2", keepers.getStringExtra("is_super_shop"));
        View down = AppRun.show(null).getWindow().getDecorView();
        AppRun.await("both levels", () -> Keeper.item(down, "会员0033") != null && Keeper.item(down, "会员0034") != null);
        assertNotNull(Keeper.find(down, "一级店主"));
        // The two shopkeepers sit in different lists, one for each level.
        assertNotEquals(Keeper.item(down, "会员0033").getParent(), Keeper.item(down, "会员0034").getParent());

        // a downline shopkeeper's own order earns their shop, not mine: its row's 佣金 is what the header sums
        AppRun.tap(Keeper.item(down, "会员0033"));
        assertEquals(FansDetailActivity.class, AppRun.nextScreen());
        Activity keeper = AppRun.show(null);
        // Waits for the order row's 佣金¥ label, then checks that the header's 0.00 is the figure
        // the row shows too.
        AppRun.await("the shopkeeper's order", () -> Keeper.find(keeper.getWindow().getDecorView(), "佣金¥") != null);
        String contributed = ((TextView) keeper.findViewById(R.id.tv_contribute_num)).getText().toString();
        assertEquals("0.00", contributed);
        assertNotNull(Keeper.find(keeper.getWindow().getDecorView(), "佣金¥" + contributed));
    }
}
