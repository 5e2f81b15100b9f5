/*
 * Drives the points-mall screens under Robolectric against a backend started for each test, and
 * checks one redemption that succeeds and one that is refused by reading both the screens and the
 * backend's users row. Each test stores its backend in the field so the @After method can stop it
 * even when an assertion fails. Login through Promo comes before any screen is built, so the
 * screens load as that buyer. The first test walks from the points page to the mall, a product,
 * checkout and the history, and reuses the mall activity after checkout has finished.
 */
package org.obvaren.ihuihao.promo;

import android.content.Intent;

import com.module.SignIn.activity.ActivityMyScore;
import com.module.SignIn.activity.ActivityScoreProductList;
import com.module.SignIn.activity.ActivityWyqConfirmOrder;
import com.module.SignIn.activity.ActivityWyqProductDetail;
import com.module.SignIn.activity.ActivityWyqScoreHistory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** D6: redeem a product with points from the points mall, then see it in the redemption history; too few points. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
    /**
     * Assigned first thing in each test so stop() can end it; it stays null if starting the
     * backend throws, which the null check covers.
     */
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void redeemAndSeeTheHistory() throws Exception {
        b = AppRun.backend();
        Promo.login(b, "13800000001", "buyer123");
        ActivityMyScore points = Robolectric.buildActivity(ActivityMyScore.class).setup().get();
        AppRun.tap(points.findViewById(R.id.duihuan));
        ActivityScoreProductList mall = (ActivityScoreProductList) Promo.next(ActivityScoreProductList.class);
        // The buyer starts with 200 points, and waiting for this label also makes sure the mall's
        // data has loaded before a row is tapped.
        AppRun.await("my points", () -> Promo.text(mall.findViewById(R.id.tv_score)).equals("200"));
        Promo.tap(mall.findViewById(R.id.recyclerview), "手工饼干");
        ActivityWyqProductDetail item = (ActivityWyqProductDetail) Promo.next(ActivityWyqProductDetail.class);
        AppRun.await("the points price", () -> item.findViewById(R.id.tv_buy).isEnabled()
                && Promo.text(item.findViewById(R.id.tvoldmoney)).equals("¥0.00+100积分"));
        AppRun.tap(item.findViewById(R.id.tv_buy));
        Promo.tapDialog("立即购买");
        ActivityWyqConfirmOrder confirm = (ActivityWyqConfirmOrder) Promo.next(ActivityWyqConfirmOrder.class);
        AppRun.await("the redemption", () -> Promo.text(confirm.findViewById(R.id.tv_heji_price)).equals("100积分")
                && Promo.text(confirm.findViewById(R.id.tv_name_phone)).contains("王小明"));
        AppRun.tap(confirm.findViewById(R.id.btn_submit_order));
        AppRun.await("redeemed", confirm::isFinishing);
        // 200 starting points minus the 100-point price leaves 100 on user 1's row, checked on the
        // backend rather than on the screen.
        assertEquals(100, Promo.row(b, "users", "id", 1).getIntValue("score"));

        // The mall activity is still alive under the finished checkout, so its history entry can
        // still be tapped.
        AppRun.tap(mall.findViewById(R.id.rel_history));
        ActivityWyqScoreHistory history = (ActivityWyqScoreHistory) Promo.next(ActivityWyqScoreHistory.class);
        AppRun.await("the history", () -> Promo.seek(history.findViewById(R.id.recyclerview), "手工饼干 ×1") != null);
    }

    /** With fewer points than the price, neither the product page nor the checkout lets the user redeem, nor does the stand-in. */
    @Test
    public void tooFewPoints() throws Exception {
        b = AppRun.backend();
        String token = Promo.login(b, "13800000001", "buyer123");
        ActivityWyqProductDetail item = Robolectric.buildActivity(ActivityWyqProductDetail.class,
                new Intent().putExtra("id", "2")).setup().get();
        // Product 2 costs 500 points, more than the buyer's 200, so once the price shows the buy
        // button must stay disabled.
        AppRun.await("the price", () -> Promo.text(item.findViewById(R.id.tvoldmoney)).equals("¥0.00+500积分"));
        assertFalse(item.findViewById(R.id.tv_buy).isEnabled());
        ActivityWyqConfirmOrder confirm = Robolectric.buildActivity(ActivityWyqConfirmOrder.class,
                new Intent().putExtra("id", "2").putExtra("nums", "1")).setup().get();
        AppRun.await("the total", () -> Promo.text(confirm.findViewById(R.id.tv_heji_price)).equals("500积分"));
        assertFalse(confirm.findViewById(R.id.btn_submit_order).isEnabled());
        // Submitting straight to the redemption endpoint with the login token skips both screens,
        // so this refusal has to come from the server side.
        assertEquals("积分不足", Promo.post(b, "apps/member/scoreSubmit", "token", token, "id", "2", "num", "1", "address_id", "1").getString("hint"));
        // The score is still the starting 200, so none of the refused attempts took any points.
        assertEquals(200, Promo.row(b, "users", "id", 1).getIntValue("score"));
    }
}
