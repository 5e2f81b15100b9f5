/*
 * Checks three rules of the account screens, each test starting the backend and the app's start
 * config first. A wrong password must be refused with a toast, leaving the user logged out and on
 * the same screen. A saved token the backend does not know must be answered 40004 and end the
 * session, clearing the token to an empty string. Empty fields on the login and register screens
 * must be refused by the screens themselves, which is shown by stopping the backend before any
 * tap.
 */
package org.obvaren.ihuihao.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.activity.ActivityLogin;
import com.activity.ActivityMainHome;
import com.activity.ActivityRegister;
import com.common.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The rules the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void wrongPasswordIsRefusedAndShown() throws Exception {
        AppRun.backend();
        Account.started();
        Activity login = AppRun.show(new Intent(Account.app(), ActivityLogin.class));
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_password)).setText("buyer999");
        Account.tap(login, "登录");
        // The refusal comes back from the backend asynchronously, so the toast is polled rather
        // than read once.
        AppRun.await("the refusal", () -> AppRun.toast().equals("账号或密码错误"));
        assertFalse(UserUtil.getLogin(Account.app()));
        // No next screen means the failed login started nothing.
        assertNull(AppRun.nextScreen());
    }

    @Test
    public void expiredLoginIsAnswered40004AndLogsOut() throws Exception {
        AppRun.backend();
        Account.started();
        // The app is marked logged in with a token the backend never issued, so its next
        // authenticated request is refused.
        UserUtil.Login(Account.app());
        UserUtil.setToken(Account.app(), "token-of-an-old-session");
        Activity home = AppRun.show(new Intent(Account.app(), ActivityMainHome.class));
        // Opening this tab makes a request with that token, and the refusal should log the user
        // out.
        Account.tap(home, "我的");
        AppRun.await("logged out", () -> !UserUtil.getLogin(Account.app()));
        assertEquals("", UserUtil.getToken(Account.app()));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        Backend b = AppRun.backend();
        Account.started();
        b.stop();  // any request would now fail without a word: the hints below come from the screens
        Activity login = AppRun.show(new Intent(Account.app(), ActivityLogin.class));
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000001");
        Account.tap(login, "登录");
        // Read straight after the tap with no wait, so the screen must show this toast
        // synchronously, before any request.
        assertEquals("请输入密码", AppRun.toast());
        Bundle type = new Bundle();
        // The register screen is opened here with type "1" in its extras.
        type.putString("type", "1");
        Activity reg = AppRun.show(new Intent(Account.app(), ActivityRegister.class).putExtras(type));
        ((TextView) reg.findViewById(R.id.register_phone)).setText("13900000001");
        // The checkbox is ticked and the code left empty, so the refusal shown is the one for the
        // missing code and not for the box.
        AppRun.tap(reg.findViewById(R.id.cbx_integral));
        AppRun.tap(reg.findViewById(R.id.register_btn));
        assertEquals("请输入验证码", AppRun.toast());
    }
}
