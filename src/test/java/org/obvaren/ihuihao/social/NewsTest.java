/*
 * Drives the news screen end to end: after logging in a seeded user it waits for the first
 * category's articles, opens one, posts a comment and then replies to an existing comment. Every
 * step waits with AppRun.await for the expected text to be shown rather than assuming a load has
 * finished. The backend started in the test is stopped afterwards in stop.
 */
package org.obvaren.ihuihao.social;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.activity.ActivityInformations;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** F4: news by category (from the home page's news entry), an article, a comment on it (only mine offers delete) and a reply. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private Backend b;

    @After
    public void stop() {
        // Stays null when the test threw before AppRun.backend returned.
        if (b != null) b.stop();
    }

    @Test
    public void readAnArticleCommentAndReply() throws Exception {
        b = AppRun.backend();
        Social.login(b, "13800000003", "keeper123");
        Activity news = Robolectric.buildActivity(ActivityInformations.class).setup().get();
        View root = news.getWindow().getDecorView();
        // Both texts must be shown before going on, so the check below sees the category list
        // fully drawn.
        AppRun.await("the first category's news", () -> Social.find(root, "纯棉面料价格回落") != null && Social.find(root, "商城公告") != null);
        View row = Social.find(root, "纯棉面料价格回落");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Climbs from the matched title to its direct RecyclerView row, then checks that the same
        // list shows no title from another category.
        assertNull(Social.find((View) row.getParent(), "商城春节发货安排"));
        AppRun.tap(row);
        Activity article = AppRun.show(null);
        RecyclerView comments = (RecyclerView) article.findViewById(R.id.rv_view);
        // Comments load after the article opens. Social.row scrolls the list, so an off-screen
        // comment still counts once it is bound.
        AppRun.await("the comments", () -> Social.row(comments, "希望继续降价") != null);
        ((EditText) article.findViewById(R.id.et_comment)).setText("价格还会涨");
        AppRun.tap(article.findViewById(R.id.btn));
        AppRun.await("my comment", () -> Social.row(comments, "价格还会涨") != null);
        // The delete control is shown on the comment this user has just posted.
        assertTrue(Social.row(comments, "价格还会涨").findViewById(R.id.tvDelete).isShown());
        // Moves the list so the seeded comment's row is bound again before its delete control is
        // read.
        comments.scrollToPosition(2);
        AppRun.await("the first comment", () -> Social.row(comments, "希望继续降价") != null);
        assertFalse(Social.row(comments, "希望继续降价").findViewById(R.id.tvDelete).isShown()); // only mine offers 删除

        // Tapping another user's comment opens the reply screen, which is brought up next.
        AppRun.tap(Social.row(comments, "希望继续降价"));
        Activity reply = AppRun.show(null);
        ListView replies = (ListView) reply.findViewById(R.id.lv_reply);
        AppRun.await("the replies", () -> Social.find(replies, "谢谢关注") != null);
        ((EditText) reply.findViewById(R.id.et_comment)).setText("同意楼上");
        // Social.pause sleeps 900 ms, past the app's 0.8 s tap guard, so the send tap is not
        // dropped as too close to the earlier taps.
        Social.pause();
        AppRun.tap(reply.findViewById(R.id.btn_send));
        AppRun.await("my reply", () -> Social.find(replies, "同意楼上") != null);
    }
}
