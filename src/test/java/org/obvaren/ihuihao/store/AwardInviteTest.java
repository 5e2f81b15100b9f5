/*
 * Walks from the shopkeeper dashboard into the reward campaigns and the invite-to-open-a-shop
 * screens, checking that each tap starts the expected screen class before that screen is shown.
 * The first test seeds a member who buys and a member made shopkeeper, so the running campaign
 * shows sales and the invite record lists that shopkeeper. The second test logs in a freshly made
 * shopkeeper and hands the web screen its poster link until the poster dialog appears.
 */
package org.obvaren.ihuihao.store;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import hd.java.activity.AwardActivity;
import hd.java.activity.InviteOpenShopActivity;
import hd.java.activity.ShopHomeActivity;
import hd.java.activity.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** H8: the reward campaigns (running and ended) and inviting friends to open a shop (gift packs, invite records). */
@RunWith(RobolectricTestRunner.class)
public class AwardInviteTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void campaignsAndInvitingToOpenAShop() throws Exception {
        b = AppRun.backend();
        // A member whose paid order of product 6 feeds the running campaign's sales figure checked
        // below.
        Keeper.buy(b, Keeper.member(b, "13900000051", 3, false), 6, "", true);
        // A second member, made a shopkeeper, who later appears in the invite record as 会员0052.
        Keeper.member(b, "13900000052", 3, true);
        Keeper.login(b, "13800000003", "keeper123");
        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        AppRun.await("the dashboard", () -> Keeper.find(shop.getWindow().getDecorView(), "店主小李的小店") != null);

        AppRun.tap(shop.findViewById(R.id.image_award_policy));
        // AppRun.nextScreen checks the class of the screen the tap started before
        // AppRun.show(null) brings it up.
        assertEquals(AwardActivity.class, AppRun.nextScreen());
        View awards = AppRun.show(null).getWindow().getDecorView();
        // Awaits both campaign names, so the lists behind both tabs must have loaded.
        AppRun.await("both campaign tabs", () -> Keeper.item(awards, "月度销售冲刺") != null && Keeper.item(awards, "上月开店奖励") != null);
        assertNotNull(Keeper.find(Keeper.item(awards, "月度销售冲刺"), "已售45.00元"));
        // The ended campaign's row shows that no reward was earned.
        assertNotNull(Keeper.find(Keeper.item(awards, "上月开店奖励"), "未获得活动奖励"));

        // Opens the invite screen by tapping the dashboard's text rather than a view id.
        Keeper.tap(shop.getWindow().getDecorView(), "超级店主");
        assertEquals(InviteOpenShopActivity.class, AppRun.nextScreen());
        Activity invite = AppRun.show(null);
        View page = invite.getWindow().getDecorView();
        AppRun.await("the gift packs", () -> Keeper.item(page, "店主礼包·茶叶") != null);
        ((ViewPager) invite.findViewById(R.id.vp)).setCurrentItem(2);
        AppRun.await("the invite record", () -> Keeper.item(page, "会员0052") != null);
    }

    @Test
    public void aNewShopkeeperMakesTheInvitePoster() throws Exception {
        b = AppRun.backend();
        Keeper.member(b, "13900000061", 3, true);
        Keeper.login(b, "13900000061", "pass123");
        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        AppRun.await("the dashboard", () -> Keeper.find(shop.getWindow().getDecorView(), "会员0061的小店") != null);
        AppRun.tap(shop.findViewById(R.id.img_invite_open_shop));
        assertEquals(WebActivity.class, AppRun.nextScreen());
        Activity web = AppRun.show(null);
        // The title shows this new shop's name once the web screen has its data.
        AppRun.await("the poster's shop", () -> "会员0061的小店".equals(((TextView) web.findViewById(R.id.tv_title)).getText().toString()));
        // the page's 生成邀请海报 link, as the web view hands it to the screen
        WebView page = web.findViewById(R.id.webView);
        // Calls the web view's client directly with the link the page's poster button would load,
        // including its share parameters in the query.
        page.getWebViewClient().shouldOverrideUrlLoading(page, b.baseUrl() + "web/store/invite?share=1&invitActionShare");
        // The link starts another screen, whose requested permissions are granted so it can go on.
        AppRun.grantPermissions(AppRun.show(null));
        // The poster counts as shown once any showing dialog holds a visible llimg view.
        AppRun.await("the poster", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.llimg) != null && d.findViewById(R.id.llimg).isShown()));
    }
}
