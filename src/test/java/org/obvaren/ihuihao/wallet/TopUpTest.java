/*
 * Checks the wallet's balance and top-up. It covers the rules dialog's text and a 100 top-up paid
 * through WeChat, which raises the balance from 500.00 to 600.00 only after the pay notice and the
 * WeChat answer. It ends with a 50 top-up on the separate top-up screen, paid with Alipay, which
 * fails and leaves the balance alone. Payment choice goes through choose, which acts on whichever
 * dialog was shown last.
 */
package org.obvaren.ihuihao.wallet;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.ActivityMyTopUp;
import com.activity.ActivityMywallet;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** E1: the wallet's balance and its top-up offer; a top-up paid with WeChat raises the balance. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void balanceAndTopUp() throws Exception {
        b = AppRun.backend();
        Wallet.login(b, "13800000001", "buyer123");
        Wallet.installWeChat();
        ActivityMywallet a = Robolectric.buildActivity(ActivityMywallet.class).setup().get();
        // The balance is read asynchronously. The buyer, the first user in the backend, starts at
        // 500.00.
        AppRun.await("the balance", () -> Wallet.text(a, R.id.tv_money).equals("¥ 500.00"));
        AppRun.tap(a.findViewById(R.id.iv_image));
        assertEquals("充值金额即时计入余额，余额可用于下单支付",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_rule)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        AppRun.tap(a.findViewById(R.id.btn_top_up));
        // Waits until the latest dialog is no longer showing, which the test takes as the payment
        // methods having loaded.
        AppRun.await("the payment methods", () -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) a.findViewById(R.id.edit_money)).setText("100");
        AppRun.tap(a.findViewById(R.id.btn_top_ups));
        choose("微信支付");
        // One recharge row means the app has asked for a prepay. Its prepay_id ties the pay notice
        // and the WeChat answer below to this top-up.
        AppRun.await("the prepay", () -> Wallet.rows(b, "recharges") == 1);
        JSONObject topUp = b.state().getJSONArray("recharges").getJSONObject(0);
        AppRun.await("WeChat", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        // Starting WeChat does not pay by itself: the balance stays 500.00 until the notice
        // arrives.
        assertEquals("500.00", b.state().getJSONArray("users").getJSONObject(0).getString("balance"));

        // WeChat's pay server tells the stand-in, then the WeChat app answers the app
        Wallet.post(b, "wallet/wx_notify", "prepay_id", topUp.getString("prepay_id"), "result_code", "SUCCESS");
        Wallet.weChatAnswers(0, topUp.getString("prepay_id"));
        // 600.00 is the earlier 500.00 plus the 100 just topped up.
        AppRun.await("the new balance", () -> Wallet.text(a, R.id.tv_money).equals("¥ 600.00"));
        assertEquals("充值成功！", AppRun.toast());

        // the home page's top-up screen, paid with Alipay, whose stand-in answers unpaid: the balance stays
        ActivityMyTopUp t = Robolectric.buildActivity(ActivityMyTopUp.class).setup().get();
        AppRun.await("the payment methods", () -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) t.findViewById(R.id.edit_money)).setText("50");
        AppRun.tap(t.findViewById(R.id.btn_top_ups));
        choose("支付宝支付");
        AppRun.await("Alipay's answer", () -> "充值失败！".equals(AppRun.toast()));
        // The second recharge row, the 50 from this screen, is recorded even though payment
        // failed. The balance stays at 600.00.
        assertEquals("50.00", b.state().getJSONArray("recharges").getJSONObject(1).getString("money"));
        assertEquals("600.00", b.state().getJSONArray("users").getJSONObject(0).getString("balance"));
    }

    /** Picks a way to pay in the payment sheet and confirms. */
    private static void choose(String way) {
        Dialog pay = ShadowDialog.getLatestDialog();
        Wallet.sees(pay.getWindow().getDecorView(), way);
        // The label's parent is the row holding that method's checkbox, and it is the checkbox
        // that gets tapped.
        AppRun.tap(((View) Wallet.find(pay.getWindow().getDecorView(), way).getParent()).findViewById(R.id.cbx_item));
        AppRun.tap(pay.findViewById(R.id.tv_confirm));
    }
}
