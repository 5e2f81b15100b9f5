/*
 * Checks the two rules the withdrawal flow depends on, and what each refusal leaves in the
 * backend. First, the balance page accepts only amounts between the 10.00 minimum and the
 * commission left. Second, the add-card screen refuses a card saved without its code. Each test
 * starts a fresh backend, arranges data and logs in before it builds any screen. It then checks
 * both the toast and the backend's tables.
 */
package org.obvaren.ihuihao.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.activity.ActivityMyAddBankCard;

import commission.java.activity.ActivityWithdrawals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules the withdrawal jobs rest on: the amount between the minimum and what can be withdrawn; a card needs its code. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRulesTest {
    private Backend b;

    @After
    public void stop() {
        // b is still null if a test fails before AppRun.backend() returns.
        if (b != null) b.stop();
    }

    /**
     * Types the amount, taps the withdraw button and waits until AppRun.toast() gives exactly the
     * expected text.
     */
    private static void withdraw(View page, String amount, String answer) {
        ((EditText) page.findViewById(R.id.edit_money)).setText(amount);
        AppRun.tap(page.findViewById(R.id.btn_ti));
        AppRun.await("\"" + answer + "\"", () -> answer.equals(AppRun.toast()));
    }

    @Test
    public void aWithdrawalUnderTheMinimumOrOverWhatIsLeftIsRefused() throws Exception {
        b = AppRun.backend();
        Wallet.order(b, 3, 4, "300.00");    // 30.00 of commission for the buyer
        Wallet.login(b, "13800000001", "buyer123");
        Activity w = Robolectric.buildActivity(ActivityWithdrawals.class).setup().get();
        ((android.support.v4.view.ViewPager) w.findViewById(R.id.vp_pager)).setCurrentItem(1, false);  // a swipe to the balance page
        // The wait covers two things. The pager may not have built this page's view yet, and
        // typing before the hint shows 30.00 would test against totals that have not loaded.
        AppRun.await("the balance page", () -> WithdrawTest.tab(w, 1) != null
                && WithdrawTest.tab(w, 1).findViewById(R.id.ll_balance).getVisibility() == View.VISIBLE
                && "可转到卡30.00元".equals(((EditText) WithdrawTest.tab(w, 1).findViewById(R.id.edit_money)).getHint().toString()));
        View page = WithdrawTest.tab(w, 1);

        withdraw(page, "9.99", "单笔提现不能少于10.00元");
        withdraw(page, "30.01", "可提现金额不足");
        // Neither refusal stores a withdrawal or touches the first user's balance. 9.99 is below
        // 10.00, and 30.01 is 0.01 more than the 30.00 left.
        assertEquals(0, Wallet.rows(b, "withdrawals"));
        assertEquals("500.00", b.state().getJSONArray("users").getJSONObject(0).getString("balance"));

        // Exactly all that is left is accepted and added to the balance: 500.00 + 30.00 = 530.00.
        withdraw(page, "30.00", "已转入余额");
        assertEquals("530.00", b.state().getJSONArray("users").getJSONObject(0).getString("balance"));
    }

    @Test
    public void aBankCardWithoutItsCodeIsRefused() throws Exception {
        b = AppRun.backend();
        Wallet.login(b, "13800000001", "buyer123");
        ActivityController<ActivityMyAddBankCard> c = Robolectric.buildActivity(ActivityMyAddBankCard.class).setup();
        View card = c.get().findViewById(R.id.fl_add_bank_card);
        AppRun.tap(card.findViewById(R.id.rl_select));
        Activity banks = Wallet.next().get();
        Wallet.tap(Wallet.screen(banks), "中国银行");
        Wallet.result(banks, c.get());
        ((EditText) card.findViewById(R.id.et_account)).setText("6216610200012345678");
        ((EditText) card.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) card.findViewById(R.id.et_bank_address)).setText("北京朝阳支行");
        // Account, name and branch are filled but no code, so the screen must stay open and no
        // payout account may be stored.
        Wallet.press(card.findViewById(R.id.btn_save));
        AppRun.await("the refusal", () -> "验证码错误".equals(AppRun.toast()));
        assertFalse(c.get().isFinishing());
        assertEquals(0, Wallet.rows(b, "payout_accounts"));
        c.pause().stop().destroy();
    }
}
