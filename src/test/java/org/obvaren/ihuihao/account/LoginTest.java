/*
 * Covers the two ways in from the login choice screen. The phone test fills the form, waits for
 * the home screen, compares the kept token with the backend's row, then logs out through the Me
 * hub's dialog and checks that the session is cleared. The WeChat test sets system properties that
 * give the app an account to log in with, binds a new phone using an SMS code read from the
 * backend and an invite code, then logs in the same way again, which must lead straight home. The
 * After method clears those properties.
 */
package org.obvaren.ihuihao.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.activity.ActivityLogin;
import com.activity.ActivityMainHome;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;

import hd.java.activity.InputInviteCodeActivity;
import hd.java.activity.LoginSelectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A4 log in by phone and log out; log in through WeChat, binding a phone with an invite code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Runs after each test, failed ones too, so the properties never carry over into the next test
     * in the same JVM.
     */
    @After
    public void noWeChatAccount() {
        System.clearProperty("umeng.auth.openid");
        System.clearProperty("umeng.auth.access_token");
    }

    @Test
    public void phoneLoginOpensTheHomeAndLogoutReturnsToTheChoice() throws Exception {
        Backend b = AppRun.backend();
        // The splash's part runs first, so the start config is in the prefs before the login
        // screens read it.
        Account.started();
        Account.tap(AppRun.show(new Intent(Account.app(), LoginSelectActivity.class)), "手机号登录");
        Activity login = AppRun.show(null);
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_password)).setText("buyer123");
        Account.tap(login, "登录");
        // Success is the home screen being asked for; it is polled because the login answers
        // later.
        AppRun.await("the home", () -> AppRun.nextScreen() == ActivityMainHome.class);
        // The token the app keeps must be the one the backend issued to user 1.
        assertEquals(Account.row(b, "users", "id", 1).getString("token"), UserUtil.getToken(Account.app()));
        Activity home = AppRun.show(null);
        Account.tap(home, "我的");
        AppRun.await("the Me hub", () -> Account.find(home, "买家小王") != null);
        Account.tap(home, "退出登录");
        Account.tap(Account.dialog("确定"), "确定");
        // Confirming logout must ask for the login choice, clear the login flag and token, and
        // finish the home.
        assertEquals(LoginSelectActivity.class, AppRun.nextScreen());
        assertFalse(UserUtil.getLogin(Account.app()));
        assertEquals("", UserUtil.getToken(Account.app()));
        assertTrue(home.isFinishing());
    }

    @Test
    public void weChatLoginBindsAPhoneWithAnInviteCodeThenLogsStraightIn() throws Exception {
        // Set before the backend and the app start, so the login sees the account from its first
        // call.
        System.setProperty("umeng.auth.openid", "wx-openid-0001");
        System.setProperty("umeng.auth.access_token", "wx-token-0001");
        Backend b = AppRun.backend();
        Account.started();
        Account.tap(AppRun.show(new Intent(Account.app(), LoginSelectActivity.class)), "微信登录");
        // A WeChat account with no user yet is sent to the phone binding screen first.
        AppRun.await("the phone binding", () -> AppRun.nextScreen() == ActivityLogin.class);
        Activity bind = AppRun.show(null);
        ((TextView) bind.findViewById(R.id.et_phone)).setText("13900000007");
        Account.tap(bind, "获取验证码");
        // The code is read from the backend's record of sent SMS, waited for because the request
        // answers later.
        AppRun.await("the SMS code", () -> b.smsCode("13900000007") != null);
        ((TextView) bind.findViewById(R.id.et_code)).setText(b.smsCode("13900000007"));
        Account.tap(bind, "绑定并登录");
        // Binding a new phone leads to the invite code screen before home.
        assertEquals(InputInviteCodeActivity.class, AppRun.nextScreen());
        Activity invite = AppRun.show(null);
        ((TextView) invite.findViewById(R.id.et_invite_code)).setText("IV0002");
        Account.tap(invite, "确定");
        AppRun.await("the home", () -> AppRun.nextScreen() == ActivityMainHome.class);
        // The new user is found by username, which the binding sets to the bound phone.
        JSONObject u = Account.row(b, "users", "username", "13900000007");
        assertEquals("wx-openid-0001", u.getString("openid"));
        assertEquals("微信用户小陈", u.getString("nickname"));
        assertEquals(2, u.getIntValue("invited_by"));
        assertEquals(u.getString("token"), UserUtil.getToken(Account.app()));

        // Starts the pending home screen before the second login, so the next awaited screen is
        // the one that login asks for.
        AppRun.show(null);
        Account.tap(AppRun.show(new Intent(Account.app(), LoginSelectActivity.class)), "微信登录");
        // With the openid now bound, the same login skips the binding and invite screens.
        AppRun.await("the home at once", () -> AppRun.nextScreen() == ActivityMainHome.class);
    }
}
