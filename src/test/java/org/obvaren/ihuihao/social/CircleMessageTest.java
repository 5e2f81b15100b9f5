/*
 * A second user comments on post 3 through the API so that the buyer, who logs in afterwards, has
 * a circle message to read. The test then checks the message centre's count, the message list and
 * deletion in edit mode, and confirms the deletion against the backend's messages. The order of
 * logins matters, because the last login decides whose screens load.
 */
package org.obvaren.ihuihao.social;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.activity.ActivityMyMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** F3: circle messages from the message centre: a comment on my post is listed, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class CircleMessageTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void readAndDeleteCircleMessages() throws Exception {
        b = AppRun.backend();
        String keeper = Social.login(b, "13800000003", "keeper123");
        // Posted as the keeper before the buyer logs in, so the buyer's lists include it.
        Social.post(b, "circle/comment", "token", keeper, "circle_id", "3", "id", "0", "content", "我也推荐");
        Social.login(b, "13800000001", "buyer123");
        ActivityMyMessage centre = Robolectric.buildActivity(ActivityMyMessage.class).setup().get();
        // The count of 2 is this new comment plus the other message already waiting for the buyer.
        AppRun.await("the circle count", () -> "2".equals(((TextView) centre.findViewById(R.id.tvindustry_circle)).getText().toString()));

        AppRun.tap(centre.findViewById(R.id.industry_circle));
        Activity msgs = AppRun.show(null);
        RecyclerView rv = (RecyclerView) msgs.findViewById(R.id.rv_msg);
        AppRun.await("the messages", () -> Social.row(rv, "评论了你的动态：我也推荐") != null && Social.row(rv, "推荐试试好物小店") != null);
        AppRun.tap(msgs.findViewById(R.id.btn_edit));
        // Check boxes appear only after edit mode has been switched on.
        AppRun.await("the check boxes", () -> Social.row(rv, "我也推荐").findViewById(R.id.cbx).isShown());
        AppRun.tap(Social.row(rv, "我也推荐").findViewById(R.id.cbx));
        AppRun.tap(msgs.findViewById(R.id.tvDelete));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_negative));
        AppRun.await("the message deleted", () -> Social.row(rv, "我也推荐") == null && Social.row(rv, "推荐试试好物小店") != null);
        // No backend message still contains the comment's text, so the deletion reached the
        // server.
        assertEquals(0, b.state().getJSONArray("messages").stream()
                .filter(m -> ((com.alibaba.fastjson.JSONObject) m).getString("content").contains("我也推荐")).count());
    }
}
