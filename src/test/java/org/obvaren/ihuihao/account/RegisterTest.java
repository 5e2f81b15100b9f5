/*
 * Drives a full registration through the screens under Robolectric against a local backend. It
 * goes from the login choice screen through phone login to the register form. There it fills the
 * phone number, the SMS code the backend recorded, a password and an invite code, ticks
 * cbx_integral and submits. It then checks the form closes with the success toast and the login
 * flag set. It also checks, through the backend, that the new user can log in with grade 0 and is
 * linked to inviter 1.
 */
package org.obvaren.ihuihao.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;

import hd.java.activity.LoginSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A3 register with phone, SMS code, password and an invite code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Test
    public void registersWithPhoneCodePasswordAndInviteCode() throws Exception {
        Backend b = AppRun.backend();
        Account.started();
        Account.tap(AppRun.show(new Intent(Account.app(), LoginSelectActivity.class)), "手机号登录");
        // Each show(null) here comes right after a tap that opens a screen, and takes up that
        // screen.
        Account.tap(AppRun.show(null), "注册账号");
        Activity reg = AppRun.show(null);
        ((TextView) reg.findViewById(R.id.register_phone)).setText("13900000009");
        Account.tap(reg, "获取验证码");
        // The code is sent asynchronously, so smsCode stays null until the backend has handled the
        // request; reading it earlier would fill the field with null.
        AppRun.await("the SMS code", () -> b.smsCode("13900000009") != null);
        ((TextView) reg.findViewById(R.id.register_code)).setText(b.smsCode("13900000009"));
        ((TextView) reg.findViewById(R.id.register_pwd)).setText("newpass1");
        ((TextView) reg.findViewById(R.id.register_invite)).setText("IV0001");
        ((CheckBox) reg.findViewById(R.id.cbx_integral)).setChecked(true);
        AppRun.tap(reg.findViewById(R.id.register_btn));
        // Waiting for the form to finish comes before the toast check, since the toast is raised
        // only once registration has succeeded.
        AppRun.await("registered", reg::isFinishing);
        assertEquals("注册成功", AppRun.toast());
        assertTrue(UserUtil.getLogin(Account.app()));
        // A fresh login call reads back the stored profile under "list", which shows the new user
        // got the starting grade.
        JSONObject u = Account.call(b, "login", "username", "13900000009", "password", "newpass1").getJSONObject("list");
        assertEquals("0", u.getString("grade_id"));
        assertEquals(1, Account.row(b, "users", "username", "13900000009").getIntValue("invited_by"));
    }
}
