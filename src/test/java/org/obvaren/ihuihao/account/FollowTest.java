/*
 * Walks from the buyer's follow list to a member's page, unfollows through a confirm dialog and
 * follows again. The page's send button text is read as the follow state, and the backend's
 * follows array for user 1 as the stored result.
 */
package org.obvaren.ihuihao.account;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** A10 my follow list, a member's page, unfollow and follow again. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    @Test
    public void followListMemberPageUnfollowAndFollow() throws Exception {
        Backend b = AppRun.backend();
        Activity home = Account.me(b);
        Account.tap(home, "我的关注");
        Activity list = AppRun.show(null);
        AppRun.await("the follow list", () -> Account.find(list, "好物小店店主") != null);
        Account.tap(list, "好物小店店主");
        Activity member = AppRun.show(null);
        TextView send = member.findViewById(R.id.send);
        // The send button's text marks the page's follow state: 发消息 when followed, 关注 when not.
        // Waiting on it also covers the page's load.
        AppRun.await("the member page", () -> send.getText().toString().equals("发消息"));
        assertEquals("13800000002", ((TextView) member.findViewById(R.id.tv_account)).getText().toString());
        // Taken once before the taps and read after them, so both assertions rely on the backend
        // changing this same array in place rather than replacing it.
        JSONArray follows = Account.row(b, "users", "id", 1).getJSONArray("follows");

        Account.tap(member, "取消关注");
        // The confirm dialog is found by its other button's text; tapping 取消关注 inside it confirms.
        Account.tap(Account.dialog("我再想想"), "取消关注");
        AppRun.await("unfollowed", () -> send.getText().toString().equals("关注"));
        assertEquals("[]", follows.toJSONString());
        Account.tap(member, "关注");
        AppRun.await("followed", () -> send.getText().toString().equals("发消息"));
        assertEquals("[2]", follows.toJSONString());
    }
}
