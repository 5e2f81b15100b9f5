/*
 * Checks that the Me hub shows user 1's invite code, balance and points, an unread badge and a
 * to-receive order count, all taken from the backend's state, then that two of its rows open the
 * order list at index 3 and the wallet.
 */
package org.obvaren.ihuihao.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityMywallet;
import com.activity.ActivityOrder;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A7 the Me hub: the member, the counts from the state, and where its rows lead. */
@RunWith(RobolectricTestRunner.class)
public class MeHubTest {
    @Test
    public void showsTheMemberWithCountsAndRoutesItsRows() throws Exception {
        Backend b = AppRun.backend();
        Activity home = Account.me(b);
        // Expected values come from the state rather than literals, so changing the seed data does
        // not break the test.
        JSONObject me = Account.row(b, "users", "id", 1);
        assertNotNull(Account.find(home, "邀请码：" + me.getString("invite_code")));
        assertTrue("unread messages", home.findViewById(R.id.TvNum).isShown());
        assertNotNull("balance", Account.find(home, me.getString("balance")));
        assertNotNull("points", Account.find(home, me.getString("score")));
        // Counts user 1's orders with status 3 that are not deleted; for example two such orders
        // expect a badge reading 2.
        long toReceive = b.state().getJSONArray("orders").stream().map(o -> (JSONObject) o).filter(o ->
                o.getIntValue("user_id") == 1 && o.getIntValue("status") == 3 && !o.getBooleanValue("deleted")).count();
        // The badge is searched inside the label's grandparent, the cell that holds both.
        TextView badge = ((View) Account.find(home, "待收货").getParent().getParent()).findViewById(R.id.tv_wait_num);
        // A hidden badge counts as empty text, so zero orders expects the badge hidden or empty; a
        // shown badge reading 0 would fail.
        assertEquals("orders to receive", toReceive > 0 ? String.valueOf(toReceive) : "", badge.isShown() ? badge.getText().toString() : "");
        Account.tap(home, "待收货");
        // The started intent is read directly, unlike nextScreen, so its index extra can be
        // checked.
        Intent order = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityOrder.class.getName(), order.getComponent().getClassName());
        assertEquals(3, order.getIntExtra("index", 0));
        Account.tap(home, "余额");
        assertEquals(ActivityMywallet.class, AppRun.nextScreen());
    }
}
