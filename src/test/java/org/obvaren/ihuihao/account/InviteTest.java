/*
 * Checks the invite screen's code, count and record list against the starting data, then enters an
 * inviter's code in the Me hub's dialog and reads invited_by on user 1 in the backend.
 */
package org.obvaren.ihuihao.account;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** A9 my invite code and the people I invited; naming who invited me from the Me hub. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Test
    public void inviteCodeRecordsAndFillingTheInviter() throws Exception {
        Backend b = AppRun.backend();
        Activity home = Account.me(b);
        Account.tap(home, "邀请码");
        Activity invite = AppRun.show(null);
        AppRun.await("my code", () -> Account.find(invite, "IV0001") != null);
        // An exact text compare: the starting data is expected to give the buyer exactly one
        // invited user.
        assertEquals("1", ((TextView) invite.findViewById(R.id.tv_invite_count)).getText().toString());
        Account.tap(invite, "邀请记录");
        AppRun.await("the record", () -> Account.find(invite, "用户名：店主小李") != null);
        assertEquals("手机号码：13800000003", Account.find(invite, "手机号码：").getText().toString());

        // The dialog is looked up by its 确定 button in each step; dialog returns the last shown
        // match, so both lookups reach the same dialog.
        Account.tap(home, "填写邀请码");
        ((TextView) Account.dialog("确定").findViewById(R.id.core_code_input)).setText("IV0002");
        Account.tap(Account.dialog("确定"), "确定");
        AppRun.await("accepted", () -> AppRun.toast().equals("填写成功"));
        // The assertion expects code IV0002 to resolve to user 2, which the backend records as the
        // inviter.
        assertEquals(2, Account.row(b, "users", "id", 1).getIntValue("invited_by"));
    }
}
