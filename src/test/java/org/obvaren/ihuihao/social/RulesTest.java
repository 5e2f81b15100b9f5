/*
 * Checks three rules shared by the circle and news screens. Blank posts and comments are refused
 * with a toast and leave the backend tables unchanged. Two quick praise taps count once. Another
 * user's post or comment offers no delete. Each test logs in a seeded buyer through Social.login,
 * opens screens directly with Robolectric, and reads the backend's state tables to confirm what
 * the server kept.
 */
package org.obvaren.ihuihao.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.ActivityDorviFen;
import com.activity.ActivityDorviFenDetail;
import com.activity.ActivityDorviFenPublishNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules the circle, news and message jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    /**
     * Counts the rows of one table in the backend's JSON state. The tests compare it with the
     * seeded count, 3 here, to show that nothing was added.
     */
    private int size(String table) {
        return b.state().getJSONArray(table).size();
    }

    @Test
    public void anEmptyPostOrCommentIsRefused() throws Exception {
        b = AppRun.backend();
        Social.login(b, "13800000001", "buyer123");
        Activity publish = Robolectric.buildActivity(ActivityDorviFenPublishNew.class).setup().get();
        AppRun.await("the categories", () -> Social.find(publish.findViewById(R.id.tagviewtype), "生活分享") != null);
        // Picks a category first, so the whitespace-only text is the only thing under test.
        AppRun.tap(Social.find(publish.findViewById(R.id.tagviewtype), "生活分享"));
        ((EditText) publish.findViewById(R.id.publish_edit)).setText("   ");
        AppRun.tap(publish.findViewById(R.id.btn));
        AppRun.await("the refusal", () -> AppRun.toast().equals("请输入内容"));
        // After the refusal the publish screen is still open, and the post table still holds its 3
        // seeded rows.
        assertFalse(publish.isFinishing());
        assertEquals(3, size("circle_posts"));

        // Opens post 1's detail directly by its id extra, using the publish screen as the intent's
        // context.
        Intent i = new Intent(publish, ActivityDorviFenDetail.class).putExtra("id", "1");
        Activity detail = Robolectric.buildActivity(ActivityDorviFenDetail.class, i).setup().get();
        AppRun.await("the post", () -> Social.find(detail.findViewById(R.id.listview), "质量怎么样") != null);
        ((EditText) detail.findViewById(R.id.editText)).setText("  ");
        AppRun.tap(detail.findViewById(R.id.send));
        AppRun.await("the refusal", () -> AppRun.toast().equals("请输入评论内容"));
        // Two spaces count as empty: the toast appears and the comment table keeps its 3 rows.
        assertEquals(3, size("circle_comments"));
    }

    @Test
    public void aPraiseCountsOnce() throws Exception {
        b = AppRun.backend();
        Social.login(b, "13800000001", "buyer123");
        ActivityDorviFen a = Robolectric.buildActivity(ActivityDorviFen.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.listview);
        AppRun.await("the feed", () -> Social.row(list, "新到一批纯棉T恤") != null);
        // a double tap sends two praises before the first answer arrives
        AppRun.tap(Social.row(list, "新到一批纯棉T恤").findViewById(R.id.praise));
        // The second tap is sent at once, before any answer to the first has been handled.
        AppRun.tap(Social.row(list, "新到一批纯棉T恤").findViewById(R.id.praise));
        // One of the two answers is the already-praised toast, so the second praise was turned
        // down.
        AppRun.await("the answers", () -> AppRun.toastShown("已经赞过了"));
        // The count reads "2" after a single accepted praise, so the post started with one.
        assertEquals("2", ((TextView) Social.row(list, "新到一批纯棉T恤").findViewById(R.id.praise_num)).getText().toString());
        // The server agrees: post 0's praises array holds the earlier praise plus this one, not a
        // third.
        assertEquals(2, b.state().getJSONArray("circle_posts").getJSONObject(0).getJSONArray("praises").size());
    }

    @Test
    public void anothersPostAndCommentOfferNoDelete() throws Exception {
        b = AppRun.backend();
        Social.login(b, "13800000001", "buyer123");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityDorviFenDetail.class).putExtra("id", "1");
        Activity post = Robolectric.buildActivity(ActivityDorviFenDetail.class, i).setup().get();
        ListView comments = (ListView) post.findViewById(R.id.listview);
        AppRun.await("the post", () -> Social.row(comments, "质量怎么样") != null);
        // This buyer does not own post 1, so its delete control must not be shown.
        assertFalse(post.findViewById(R.id.del).isShown());
        // a tap on another's comment answers it, offering no delete
        View c = Social.row(comments, "质量怎么样");
        // Social.tapItem both taps the row and fires the ListView's item click, which is what
        // reaches the list's item listener.
        Social.tapItem(comments, c);
        // Instead of offering a delete, the tap readies a reply: the comment box's hint names the
        // comment's author.
        assertEquals("回复店主小李:", String.valueOf(((EditText) post.findViewById(R.id.editText)).getHint()));
    }
}
