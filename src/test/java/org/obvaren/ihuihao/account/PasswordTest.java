/*
 * Covers three password paths, each ending with the screen finishing itself and the new password
 * read from user 1's row in the backend. The forgotten-password path goes through the login choice
 * and takes its SMS code from the backend. The other two reach the password screen through
 * passwordScreen, which logs in first and can blank the stored password so the screen offers
 * setting one instead of changing it.
 */
package org.obvaren.ihuihao.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.activity.ActivityResetPassword;

import hd.java.activity.LoginSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A5 a forgotten password reset by SMS; the password changed, or set when there is none, from the Me hub. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        Backend b = AppRun.backend();
        // The start config must be in the prefs before the login screens open.
        Account.started();
        Account.tap(AppRun.show(new Intent(Account.app(), LoginSelectActivity.class)), "手机号登录");
        // The forgotten-password link sits on the phone login screen.
        Account.tap(AppRun.show(null), "忘记密码");
        Activity forget = AppRun.show(null);
        ((TextView) forget.findViewById(R.id.forgetpwd_phone)).setText("13800000001");
        Account.tap(forget, "获取验证码");
        // Polls the backend's record of sent SMS, since the code request answers later.
        AppRun.await("the SMS code", () -> b.smsCode("13800000001") != null);
        ((TextView) forget.findViewById(R.id.forgetpwd_code)).setText(b.smsCode("13800000001"));
        ((TextView) forget.findViewById(R.id.forgetpwd_pwd)).setText("buyer456");
        Account.tap(forget, "确定");
        // A successful reset is read as the screen finishing itself.
        AppRun.await("reset", forget::isFinishing);
        assertEquals("buyer456", Account.row(b, "users", "id", 1).getString("password"));
    }

    /** Me hub, settings, account security, the password screen. */
    private static Activity passwordScreen(Backend b, boolean hasPassword) throws Exception {
        Account.started();
        Account.login(b, "13800000001", "buyer123");
        // Blanked in the backend's state after login and before the hub loads, so every later
        // answer reports no password; this relies on row returning the state's own object.
        if (!hasPassword) Account.row(b, "users", "id", 1).put("password", "");
        Activity home = Account.hub();
        // The settings entry is tapped by id, since Account.tap finds views by their text.
        AppRun.tap(home.findViewById(R.id.setting));
        Account.tap(AppRun.show(null), "账号安全");
        Account.tap(AppRun.show(null), "登录密码");
        // Checks that the row asks for the reset screen before show(null) starts it.
        assertEquals(ActivityResetPassword.class, AppRun.nextScreen());
        return AppRun.show(null);
    }

    @Test
    public void passwordIsChangedFromTheMeHub() throws Exception {
        Backend b = AppRun.backend();
        Activity reset = passwordScreen(b, true);
        ((TextView) reset.findViewById(R.id.login_pwd_old)).setText("buyer123");
        ((TextView) reset.findViewById(R.id.login_pwd_new)).setText("buyer789");
        ((TextView) reset.findViewById(R.id.login_pwd_new_confirm)).setText("buyer789");
        Account.tap(reset, "提交");
        AppRun.await("changed", reset::isFinishing);
        assertEquals("buyer789", Account.row(b, "users", "id", 1).getString("password"));
    }

    @Test
    public void anAccountWithoutPasswordSetsOne() throws Exception {
        Backend b = AppRun.backend();
        Activity reset = passwordScreen(b, false);
        // The title and the hidden old-password field show that the screen is in its set-password
        // mode.
        assertEquals("设置密码", ((TextView) reset.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(reset.findViewById(R.id.login_pwd_old).isShown());
        ((TextView) reset.findViewById(R.id.login_pwd_new)).setText("first123");
        ((TextView) reset.findViewById(R.id.login_pwd_new_confirm)).setText("first123");
        Account.tap(reset, "提交");
        AppRun.await("set", reset::isFinishing);
        assertEquals("first123", Account.row(b, "users", "id", 1).getString("password"));
    }
}
