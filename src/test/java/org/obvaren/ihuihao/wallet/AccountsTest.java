/*
 * Walks a bank card through the wallet's withdrawal flow. The test goes from the withdraw form to
 * the account picker, its manage screen and the add-card screen, where a bank is picked from a
 * list and an SMS code is fetched. The card is then picked in the form, 15 is withdrawn to it, and
 * finally it is deleted on the manage screen. Each screen is opened from the previous one's
 * recorded start and kept as a controller. This lets the test return to earlier screens and pass
 * results between them by hand.
 */
package org.obvaren.ihuihao.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.activity.ActivityMywallet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * E3: from the wallet's withdraw form: add a bank card with its SMS code (picking the bank), pick it as the
 * withdrawal account, withdraw to it, then delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void addPickAndDeleteABankCard() throws Exception {
        b = AppRun.backend();
        Wallet.order(b, 3, 5, "200.00");
        Wallet.login(b, "13800000001", "buyer123");
        ActivityMywallet wallet = Robolectric.buildActivity(ActivityMywallet.class).setup().get();
        AppRun.tap(wallet.findViewById(R.id.btn_withdraw));
        ActivityController<? extends Activity> form = Wallet.next();
        Activity f = form.get();
        // The placeholder label doubles as the sign that the form has loaded, since it holds until
        // an account is picked.
        AppRun.await("the withdrawal form", () -> Wallet.text(f, R.id.tv_account).equals("请选择提现账户"));

        Wallet.press(f.findViewById(R.id.ll_select));
        ActivityController<? extends Activity> select = Wallet.next();
        Wallet.press(select.get().findViewById(R.id.btn_manage));
        ActivityController<? extends Activity> manage = Wallet.next();
        AppRun.tap(manage.get().findViewById(R.id.btn_add));
        ActivityController<? extends Activity> adding = Wallet.next();
        Activity host = adding.get();
        View card = host.findViewById(R.id.fl_add_bank_card);
        AppRun.tap(card.findViewById(R.id.rl_select));
        Activity banks = Wallet.next().get();
        Wallet.tap(Wallet.screen(banks), "招商银行");
        // Passes the bank list's result back to the add-card screen, whose card view must then
        // name the bank.
        Wallet.result(banks, host);
        assertEquals("招商银行", ((android.widget.TextView) card.findViewById(R.id.tv_back_name)).getText().toString());
        ((EditText) card.findViewById(R.id.et_account)).setText("6225880212345678");
        ((EditText) card.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) card.findViewById(R.id.et_bank_address)).setText("北京朝阳支行");
        AppRun.tap(card.findViewById(R.id.btn_code));
        // The code request runs asynchronously. The backend keeps the code sent to the buyer's
        // phone, and the test types it as the user would.
        AppRun.await("the SMS code", () -> b.smsCode("13800000001") != null);
        ((EditText) card.findViewById(R.id.et_code)).setText(b.smsCode("13800000001"));
        Wallet.press(card.findViewById(R.id.btn_save));
        Wallet.closes(adding);
        assertEquals("5", b.state().getJSONArray("payout_accounts").getJSONObject(0).getString("bank_id"));

        Wallet.back(manage);
        Wallet.sees(Wallet.screen(manage.get()), "招商银行");
        Wallet.back(select);
        Wallet.tap(Wallet.screen(select.get()), "招商银行");
        Wallet.result(select.get(), f);
        // The label joins the bank name with the card number's last four digits, so
        // 6225880212345678 gives 尾号5678.
        AppRun.await("the picked card", () -> Wallet.text(f, R.id.tv_account).equals("招商银行(尾号5678)"));
        ((EditText) f.findViewById(R.id.edit_money)).setText("15");
        Wallet.press(f.findViewById(R.id.btn_top_ups));
        AppRun.await("the withdrawal", () -> f.isFinishing());
        // The withdrawal's title reuses that label after 提现到.
        assertEquals("提现到招商银行(尾号5678)", b.state().getJSONArray("withdrawals").getJSONObject(0).getString("title"));

        Activity m = manage.get();
        Wallet.layout(Wallet.screen(m));
        AppRun.tap(m.findViewById(R.id.cbCheckBox));
        Wallet.press(m.findViewById(R.id.btn_delete));
        // The deletion is confirmed through the dialog's core_dialog_negative button. The card
        // must then vanish from both the manage screen and the backend.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_negative));
        AppRun.await("the card deleted", () -> {
            Wallet.layout(Wallet.screen(m));
            return Wallet.find(Wallet.screen(m), "招商银行") == null;
        });
        assertTrue(b.state().getJSONArray("payout_accounts").isEmpty());
    }
}
