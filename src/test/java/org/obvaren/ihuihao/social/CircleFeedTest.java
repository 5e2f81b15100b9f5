/*
 * Drives the circle feed under Robolectric, acting on posts found by their text, and checks both
 * the list and the backend's circle_posts state. Rows are looked up again after each action
 * instead of being kept, because the list view rebuilds its rows when its data changes. The second
 * test checks that two praise requests in flight at the same time each land on the right post.
 */
package org.obvaren.ihuihao.social;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.activity.ActivityDorviFen;
import com.cjj.MaterialRefreshLayout;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** F1: the circle feed (from the home page's circle entry): browse, praise, comment, reply, delete. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void browsePraiseCommentReplyAndDelete() throws Exception {
        b = AppRun.backend();
        Social.login(b, "13800000001", "buyer123");
        ActivityDorviFen a = Robolectric.buildActivity(ActivityDorviFen.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.listview);
        AppRun.await("the feed", () -> Social.row(list, "新到一批纯棉T恤") != null);

        View post = Social.row(list, "新到一批纯棉T恤");
        AppRun.tap(post.findViewById(R.id.praise));
        // The count goes from 1 to 2, matching the two entries asserted on the backend below.
        AppRun.await("the praise", () -> "2".equals(((android.widget.TextView) Social.row(list, "新到一批纯棉T恤").findViewById(R.id.praise_num)).getText().toString()));

        AppRun.tap(Social.row(list, "新到一批纯棉T恤").findViewById(R.id.comment));
        ((EditText) a.findViewById(R.id.editText)).setText("颜色正");
        AppRun.tap(a.findViewById(R.id.send));
        AppRun.await("the comment", () -> Social.find(list, "颜色正") != null);

        // Tapping an existing comment makes the next send a reply to it.
        AppRun.tap(Social.find(list, "质量怎么样"));
        ((EditText) a.findViewById(R.id.editText)).setText("我也想知道");
        AppRun.tap(a.findViewById(R.id.send));
        AppRun.await("the reply", () -> Social.find(list, "我也想知道") != null);
        // The first post in the backend's list holds two praises after the tap.
        assertEquals(2, b.state().getJSONArray("circle_posts").getJSONObject(0).getJSONArray("praises").size());

        // after a reload the reply sits under its comment; deleting it takes it off the post
        ((MaterialRefreshLayout) a.findViewById(R.id.refresh)).autoRefresh();
        AppRun.await("the reload", () -> Social.find(list, "我也想知道") != null && Social.find(list, "颜色正") != null);
        // Tapping the buyer's own reply asks whether to delete it, and the dialog's negative
        // button confirms.
        AppRun.tap(Social.find(list, "我也想知道"));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_negative));
        AppRun.await("the reply deleted", () -> Social.find(list, "我也想知道") == null);

        // my own post: its page deletes it, and the feed reloads without it
        View mine = Social.row(list, "求推荐好用的保温杯");
        // Uses the list's item click instead of a tap, since the post opens through the ListView's
        // item handler.
        Social.tapItem(list, mine);
        Activity detail = AppRun.show(null);
        AppRun.await("the post's page", () -> Social.find(detail.getWindow().getDecorView(), "求推荐好用的保温杯") != null);
        AppRun.tap(detail.findViewById(R.id.del));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_negative));
        AppRun.await("the post deleted", () -> detail.isFinishing() && Social.row(list, "新到一批纯棉T恤") != null
                && Social.row(list, "求推荐好用的保温杯") == null);
        // Post id 3 must be gone from the backend state, not just from the list.
        assertNull(b.state().getJSONArray("circle_posts").stream().filter(p -> ((com.alibaba.fastjson.JSONObject) p).getIntValue("id") == 3).findAny().orElse(null));
    }

    /**
     * Reads the praise count shown on the named post's row.
     */
    private static String praises(ListView list, String post) {
        return ((android.widget.TextView) Social.row(list, post).findViewById(R.id.praise_num)).getText().toString();
    }

    @Test
    public void twoPraisesSentTogetherCountOnTheirOwnPosts() throws Exception {
        b = AppRun.backend();
        Social.login(b, "13800000001", "buyer123");
        ActivityDorviFen a = Robolectric.buildActivity(ActivityDorviFen.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.listview);
        AppRun.await("the feed", () -> Social.row(list, "新到一批纯棉T恤") != null && Social.row(list, "求推荐好用的保温杯") != null);

        // both taps go out before either answer comes back
        Social.row(list, "新到一批纯棉T恤").findViewById(R.id.praise).performClick();
        Social.row(list, "求推荐好用的保温杯").findViewById(R.id.praise).performClick();
        // The backend post at index 2 ending with one praise shows the second request reached its
        // own post.
        AppRun.await("the praises", () -> b.state().getJSONArray("circle_posts").getJSONObject(2).getJSONArray("praises").size() == 1);
        // Each row must keep its own count, 2 on the post that started with one praise and 1 on
        // the other; answers applied to the wrong rows would show the counts swapped.
        AppRun.await("each post's count", () -> "2".equals(praises(list, "新到一批纯棉T恤")) && "1".equals(praises(list, "求推荐好用的保温杯")));
    }
}
