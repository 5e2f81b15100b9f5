/*
 * Runs the commission screens end to end, with a received order that gives the buyer 30.00 and
 * 20.00 of it withdrawn. One test withdraws to a bank card added along the way, and the other to a
 * WeChat account linked through the backend. The app starts the screens, and Wallet.next() builds
 * them. Wallet.back() pauses and resumes a screen left below before the test waits for its new
 * data. Results are checked on screen and in the backend's tables.
 */
package org.obvaren.ihuihao.wallet;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;

import commission.java.activity.ActivityMineCommission;
import commission.java.activity.ActivityWithdrawals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E2: withdraw commission to a bank card added on the way, then the records and the payment details. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    /** The page of a withdrawal tab (0 bank card, 1 balance, 2 Alipay, 3 WeChat). */
    static View tab(Activity a, int pos) {
        // Matches the fragment by its "pos" argument. The result is null while that fragment or
        // its view does not exist yet, so callers poll it inside AppRun.await.
        for (Fragment f : ((ActivityWithdrawals) a).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("pos") == pos) return f.getView();
        }
        return null;
    }

    @Test
    public void withdrawToANewCardThenRecordsAndDetails() throws Exception {
        b = AppRun.backend();
        Wallet.order(b, 3, 4, "300.00");    // received by 店主小李, whom the buyer invited: 10% is the buyer's
        Wallet.login(b, "13800000001", "buyer123");
        ActivityController<ActivityMineCommission> mine = Robolectric.buildActivity(ActivityMineCommission.class).setup();
        Activity m = mine.get();
        // The commission page shows the whole 30.00 as left once its totals load.
        AppRun.await("the totals", () -> Wallet.text(m, R.id.tv_rest).equals("¥ 30.00"));

        Wallet.press(m.findViewById(R.id.btn_ti));
        ActivityController<? extends Activity> withdrawals = Wallet.next();
        Activity w = withdrawals.get();
        AppRun.await("the bank card page", () -> tab(w, 0) != null && "可转到卡30.00元".equals(
                ((EditText) tab(w, 0).findViewById(R.id.edit_money)).getHint().toString()));
        // The card picker opens as a dialog. Its add entry starts the add-card screen, and that
        // screen starts the bank list.
        AppRun.tap(tab(w, 0).findViewById(R.id.ll_select));
        Wallet.tap(Wallet.dialog(), "添加银行卡");
        Activity add = Wallet.next().get();
        AppRun.tap(add.findViewById(R.id.rl_select));
        Activity banks = Wallet.next().get();
        Wallet.tap(Wallet.screen(banks), "中国工商银行");
        Wallet.result(banks, add);
        ((EditText) add.findViewById(R.id.et_account)).setText("6222020200123456789");
        ((EditText) add.findViewById(R.id.etName)).setText("王小明");
        ((EditText) add.findViewById(R.id.et_bank_address)).setText("北京朝阳支行");
        Wallet.press(add.findViewById(R.id.btn_save));
        AppRun.await("the card saved", () -> add.isFinishing());

        // The add-card screen has closed, so the withdrawal screen is resumed. Its new card's
        // label ends with the account's last four digits, 6789.
        Wallet.back(withdrawals);
        AppRun.await("the new card", () -> Wallet.find(tab(w, 0), "中国工商银行(尾号6789)") != null);
        ((EditText) tab(w, 0).findViewById(R.id.edit_money)).setText("20");
        AppRun.tap(tab(w, 0).findViewById(R.id.btn_ti));
        AppRun.await("the withdrawal", () -> w.isFinishing());
        assertEquals("提现申请已提交，请等待审核", AppRun.toast());

        Wallet.back(mine);
        // 30.00 - 20.00 = 10.00 is left and 20.00 is withdrawn, in the exact text each view shows.
        AppRun.await("the new totals", () -> Wallet.text(m, R.id.tv_rest).equals("¥ 10.00"));
        assertEquals("¥  20.00", Wallet.text(m, R.id.tv_withdraw));

        // Wallet.press spaces taps more than 850 ms apart, past the app's double-tap guard, so
        // taps on the same page can follow each other.
        Wallet.press(m.findViewById(R.id.tv_ti));
        Activity records = Wallet.next().get();
        Wallet.sees(Wallet.screen(records), "提现到中国工商银行(尾号6789)");
        assertTrue(Wallet.find(Wallet.screen(records), "审核中") != null);
        AppRun.tap(records.findViewById(R.id.btn_dialog));
        Wallet.sees(Wallet.dialog(), "每笔提现不少于10.00元");

        Wallet.press(m.findViewById(R.id.tv_detail));
        Activity details = Wallet.next().get();
        // The details list both moves: the order's commission as +30.00 and the withdrawal as
        // -20.00.
        Wallet.sees(Wallet.screen(details), "一级佣金 店主小李");
        Wallet.sees(Wallet.screen(details), "+30.00");
        Wallet.sees(Wallet.screen(details), "-20.00");
        JSONObject w1 = b.state().getJSONArray("withdrawals").getJSONObject(0);
        assertEquals("20.00", w1.getString("money"));
        assertEquals(2, w1.getIntValue("type"));
    }

    @Test
    public void withdrawToTheLinkedWeChat() throws Exception {
        b = AppRun.backend();
        Wallet.order(b, 3, 4, "300.00");
        Wallet.login(b, "13800000001", "buyer123");
        // Links a WeChat account to the buyer with the token that login stored. The withdrawal
        // must use the returned account_id.
        String self = Wallet.post(b, "commission/authorize", "token", UserUtil.getToken(RuntimeEnvironment.getApplication()),
                "open_id", "wx-buyer", "nickname", "王小明").getJSONObject("list").getString("account_id");
        // Built directly, then moved to position 3, the WeChat page.
        Activity w = Robolectric.buildActivity(ActivityWithdrawals.class).setup().get();
        ((android.support.v4.view.ViewPager) w.findViewById(R.id.vp_pager)).setCurrentItem(3, false);
        AppRun.await("the WeChat page", () -> tab(w, 3) != null && "可转到卡30.00元".equals(
                ((EditText) tab(w, 3).findViewById(R.id.edit_money)).getHint().toString()));
        ((EditText) tab(w, 3).findViewById(R.id.edit_money)).setText("20");
        AppRun.tap(tab(w, 3).findViewById(R.id.btn_ti));
        AppRun.await("the withdrawal", () -> w.isFinishing());
        assertEquals(self, b.state().getJSONArray("withdrawals").getJSONObject(0).getString("account_id"));
    }
}
