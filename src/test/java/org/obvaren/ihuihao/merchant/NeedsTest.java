/*
 * Runs the seller's ask-to-buy screen from the dashboard against a Backend started for this test.
 * The test checks that the requests tab lists only requests, then switches to the offers tab.
 * Tapping an offer there must start the detail screen.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;

import com.activity.ActivityApplyDetail;
import com.activity.ActivityAskToBuy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** G11: the shop's ask-to-buy requests and supply offers, from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class NeedsTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void dashboardListsTheShopsRequestsAndOffers() throws Exception {
        b = AppRun.backend();
        Merchant.start(b, Merchant.SELLER, "seller123");
        Merchant.tap(Merchant.dashboard(), "求购管理");
        Activity needs = Merchant.next();
        assertEquals(ActivityAskToBuy.class, needs.getClass());
        AppRun.await("the requests", () -> Merchant.find(needs, "求购纯棉面料") != null);
        // Run right after the request shows, this checks that the offers are not mixed into the
        // first tab.
        assertNull(Merchant.find(needs, "供应坚果礼盒"));
        Merchant.tap(needs, "供应");
        AppRun.await("the offers", () -> Merchant.find(needs, "供应坚果礼盒") != null);
        Merchant.tap(needs, "供应坚果礼盒");
        // The detail screen is only checked by the class that was started; it is not opened.
        assertEquals(ActivityApplyDetail.class, AppRun.nextScreen());
    }
}
