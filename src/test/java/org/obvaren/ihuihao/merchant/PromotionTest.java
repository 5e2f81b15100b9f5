/*
 * Drives the seller's promotion screens under Robolectric against a backend started for each test,
 * and checks the results in the backend's JSON state. One test moves a product from the last of
 * five tabs into the flash sale, then pauses it from tab index 1. The other stops the backend
 * before tapping pause, so it can check the failure toast and that the wait dialog closed.
 * inFlashSale reads the seckill_goods array, and the After method stops whatever backend the test
 * left in the field.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.activity.ActivityAddActivityProduct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** G6: a product put into the flash sale from the "not taking part" tab, then paused from the flash-sale tab. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    private Backend b;

    /**
     * Runs after each test. The null check matters because aPauseThatFailsClosesItsWait stops the
     * backend itself and clears the field, so no second stop is made.
     */
    @After
    public void stop() {
        if (b != null) b.stop();
    }

    private boolean inFlashSale(String id) {
        // Matches goods_id as a string, so callers pass the id as text, e.g. "1". Each array
        // element is cast to a fastjson JSONObject.
        return b.state().getJSONArray("seckill_goods").stream().anyMatch(o -> id.equals(((com.alibaba.fastjson.JSONObject) o).getString("goods_id")));
    }

    @Test
    public void joinAndPauseAFlashSale() throws Exception {
        b = AppRun.backend();
        Merchant.start(b, Merchant.SELLER, "seller123");
        Merchant.tap(Merchant.dashboard(), "营销管理");
        Merchant.tap(Merchant.next(), "活动商品");
        Activity promotions = Merchant.next();
        assertEquals(ActivityAddActivityProduct.class, promotions.getClass());
        TabLayout tabs = promotions.findViewById(R.id.top_tab);
        assertEquals(5, tabs.getTabCount());

        // Index 4 is the last of the five tabs; a product there offers both joining and exiting.
        tabs.getTabAt(4).select();
        android.view.View ended = Merchant.around(Merchant.page(promotions, R.id.vp_container), "纯棉T恤", "参与活动");
        assertNotNull("an ended product can be taken out", Merchant.find(ended, "退出活动"));
        Merchant.tap(ended, "参与活动");
        Merchant.tap(Merchant.shown("选择活动类型"), "限时抢购");
        Merchant.tap(Merchant.shown("选择活动类型"), "确定");
        // Joining goes through a request, so the test polls the backend state instead of asserting
        // at once.
        AppRun.await("the flash sale", () -> inFlashSale("1"));

        tabs.getTabAt(1).select();
        // Pulls the pager's page so the product just joined is listed on this tab.
        Merchant.pull(promotions, R.id.vp_container);
        android.view.View running = Merchant.around(Merchant.page(promotions, R.id.vp_container), "纯棉T恤", "暂停活动");
        assertNull("a running product is paused, not taken out", Merchant.find(running, "退出活动"));
        Merchant.tap(running, "暂停活动");
        AppRun.await("the pause", () -> !inFlashSale("1"));
        // Pausing must record the paused activity on product row 1. Product 3 must stay in the
        // flash sale, so the pause removes only the tapped product.
        assertEquals("1", Merchant.row(b, "products", 1).getString("paused_activity"));
        assertTrue(inFlashSale("3"));
    }

    @Test
    public void aPauseThatFailsClosesItsWait() throws Exception {
        b = AppRun.backend();
        Merchant.start(b, Merchant.SELLER, "seller123");
        Merchant.tap(Merchant.dashboard(), "营销管理");
        Merchant.tap(Merchant.next(), "活动商品");
        Activity promotions = Merchant.next();
        ((TabLayout) promotions.findViewById(R.id.top_tab)).getTabAt(1).select();
        android.view.View running = Merchant.around(Merchant.page(promotions, R.id.vp_container), "手工饼干", "暂停活动");
        // Stopping the backend before the tap makes the pause request fail. The field is cleared
        // so the After method skips the stop.
        b.stop();
        b = null;
        Merchant.tap(running, "暂停活动");
        AppRun.await("the failure told", () -> "网络请求失败".equals(AppRun.toast()));
        // The latest dialog is the one open during the request; after the failure toast it must no
        // longer be showing.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
