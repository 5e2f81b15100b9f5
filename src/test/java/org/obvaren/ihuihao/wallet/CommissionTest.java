package org.obvaren.ihuihao.wallet;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import commission.java.activity.ActivityMineCommission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** E4: my commission figures and my referral network, from the orders of the people I brought in. */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void totalsAndNetwork() throws Exception {
        b = AppRun.backend();
        // 店主小李 (invited by the buyer) invites a new member, who registers with that invite code
        Wallet.post(b, "sms_verify", "username", "13900000009");
        Wallet.post(b, "register", "username", "13900000009", "password", "pass123", "password_confirmation", "pass123",
                "captcha", b.smsCode("13900000009"), "invite_code", "IV0003");
        Wallet.order(b, 3, 4, "300.00");   // received: 30.00 settled for the buyer (level 1, 10%)
        Wallet.order(b, 3, 3, "100.00");   // shipped: 10.00 settling
        Wallet.order(b, 3, 6, "50.00");    // closed after payment: 5.00 lost
        Wallet.order(b, Wallet.id(b, "13900000009"), 5, "200.00");   // the new member's, done: 10.00 settled (level 2, 5%)
        Wallet.login(b, "13800000001", "buyer123");

        Activity m = Robolectric.buildActivity(ActivityMineCommission.class).setup().get();
        AppRun.await("the totals", () -> Wallet.text(m, R.id.tv_rest).equals("¥ 40.00"));
        assertEquals("¥ 10.00", Wallet.text(m, R.id.tv_unconfirm));
        assertEquals("¥ 5.00", Wallet.text(m, R.id.tv_loss));
        assertEquals("¥ 0.00", Wallet.text(m, R.id.tv_transfer));

        Wallet.press(m.findViewById(R.id.btn_connection));
        Activity net = Wallet.next().get();
        Wallet.sees(Wallet.screen(net), "店主小李");
        Wallet.sees(Wallet.screen(net), "40.00");
        ((ViewPager) net.findViewById(R.id.viewpager)).setCurrentItem(1);
        Wallet.sees(Wallet.screen(net), "用户0009");
        Wallet.sees(Wallet.screen(net), "10.00");
    }

    @Test
    public void detailsThatFailToLoadSaySo() throws Exception {
        b = AppRun.backend();
        Wallet.login(b, "13800000001", "buyer123");
        b.stop();
        b = null;
        Robolectric.buildActivity(com.activity.ActivityMyPaymentDetails.class).setup();
        AppRun.await("the failure told", () -> "加载失败".equals(AppRun.toast()));
    }
}
