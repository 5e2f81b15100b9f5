/*
 * Publishes a post from the feed, then shares an ask-to-buy request into the circle, and checks
 * that each shows up in the feed once its publish screen finishes. The feed activity stays open
 * for the whole test, so the new rows have to come from its own reload. The final asserts read the
 * last two backend posts in the order they were published.
 */
package org.obvaren.ihuihao.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityDorviFen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** F2: publishing to the circle from its publish button, and sharing an ask-to-buy request into it. */
@RunWith(RobolectricTestRunner.class)
public class CirclePublishTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void publishAPostAndShareARequest() throws Exception {
        b = AppRun.backend();
        Social.login(b, "13800000001", "buyer123");
        ActivityDorviFen feed = Robolectric.buildActivity(ActivityDorviFen.class).setup().get();
        ListView list = (ListView) feed.findViewById(R.id.listview);
        AppRun.await("the feed", () -> Social.row(list, "新到一批纯棉T恤") != null);

        Social.pause();
        AppRun.tap(feed.findViewById(R.id.tv_publish));
        Activity publish = AppRun.show(null);
        AppRun.await("the categories", () -> Social.find(publish.findViewById(R.id.tagviewtype), "生活分享") != null);
        AppRun.tap(Social.find(publish.findViewById(R.id.tagviewtype), "生活分享"));
        ((EditText) publish.findViewById(R.id.publish_edit)).setText("第一次发圈");
        AppRun.tap(publish.findViewById(R.id.btn));
        // The publish screen has closed and the still-open feed shows the new post.
        AppRun.await("the new post in the feed", () -> publish.isFinishing() && Social.row(list, "第一次发圈") != null);

        Intent need = new Intent(feed, ActivityAsToBuyDetail.class);
        need.putExtras(new Bundle());
        need.putExtra("id", "1");
        // Built directly with request id 1 instead of being reached by navigation.
        ActivityAsToBuyDetail detail = Robolectric.buildActivity(ActivityAsToBuyDetail.class, need).setup().get();
        AppRun.await("the request", () -> Social.find(detail.findViewById(R.id.title), "求购纯棉面料") != null);
        AppRun.tap(detail.findViewById(R.id.ivShare));
        AppRun.await("the share sheet", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.share_circle) != null);
        AppRun.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.share_circle));
        Activity share = AppRun.show(null);
        // The share screen shows its categories, but the test taps publish without choosing one.
        AppRun.await("the categories", () -> Social.find(share.findViewById(R.id.tagviewtype), "求购供应") != null);
        AppRun.tap(share.findViewById(R.id.btn));
        AppRun.await("the shared request in the feed", () -> share.isFinishing() && Social.row(list, "求购纯棉面料") != null);

        com.alibaba.fastjson.JSONArray posts = b.state().getJSONArray("circle_posts");
        // The second-to-last post is the one published first, and its category_id is 2.
        assertEquals("2", posts.getJSONObject(posts.size() - 2).getString("category_id"));
        // The last post is the shared request, marked need_detail.
        assertEquals("need_detail", posts.getJSONObject(posts.size() - 1).getString("share_model"));
        // The shared request is stored with category 3 even though no category was tapped for it.
        assertEquals("3", posts.getJSONObject(posts.size() - 1).getString("category_id"));
    }
}
