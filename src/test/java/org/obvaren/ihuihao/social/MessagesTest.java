/*
 * Opens the message centre as the buyer and visits each category from it in turn, with each list
 * read from the backend's starting messages. The centre activity stays open throughout, so each
 * category is tapped on it again and the newest started screen is taken with AppRun.show(null). In
 * the site-letter part, one letter is read, then two are deleted in edit mode and the third is
 * checked to remain.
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

import static org.junit.Assert.assertNotNull;

/** F6: the message centre's counts, reply messages, site letters (read, delete two) and the other categories. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void messageCentreAndItsLists() throws Exception {
        b = AppRun.backend();
        Social.login(b, "13800000001", "buyer123");
        ActivityMyMessage centre = Robolectric.buildActivity(ActivityMyMessage.class).setup().get();
        // Unread counts of 1 show for logistics and news before any list is opened.
        AppRun.await("the counts", () -> "1".equals(((TextView) centre.findViewById(R.id.tv_logistics)).getText().toString())
                && "1".equals(((TextView) centre.findViewById(R.id.tvnews_message)).getText().toString()));

        AppRun.tap(centre.findViewById(R.id.news_message));
        Activity news = AppRun.show(null);
        RecyclerView newsRows = (RecyclerView) news.findViewById(R.id.rv_msg);
        AppRun.await("the reply message", () -> Social.row(newsRows, "谢谢关注") != null);
        // A reply message opens the comment it answers.
        AppRun.tap(Social.row(newsRows, "谢谢关注"));
        Activity comment = AppRun.show(null);
        AppRun.await("the comment it answers", () -> Social.find(comment.findViewById(R.id.tv_content), "希望继续降价") != null);

        AppRun.tap(centre.findViewById(R.id.app_letter));
        Activity letters = AppRun.show(null);
        RecyclerView rv = (RecyclerView) letters.findViewById(R.id.rv_msg);
        AppRun.await("the letters", () -> Social.row(rv, "新功能上线") != null && Social.row(rv, "欢迎") != null);
        // Opening a letter shows its full text on a separate screen.
        AppRun.tap(Social.row(rv, "系统维护通知"));
        Activity letter = AppRun.show(null);
        assertNotNull(Social.find(letter.findViewById(R.id.tv_content), "本周日凌晨系统维护两小时"));
        // Edit mode is switched on in the list screen, which is still alive under the opened
        // letter.
        AppRun.tap(letters.findViewById(R.id.btnEdit));
        AppRun.tap(Social.row(rv, "欢迎").findViewById(R.id.cbx));
        AppRun.tap(Social.row(rv, "系统维护通知").findViewById(R.id.cbx));
        AppRun.tap(letters.findViewById(R.id.tvDelete));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_negative));
        // Both checked letters are gone while the unchecked one stays, so only the selection was
        // deleted.
        AppRun.await("two letters deleted", () -> Social.row(rv, "欢迎") == null && Social.row(rv, "系统维护通知") == null
                && Social.row(rv, "新功能上线") != null);

        // Goes back to the centre activity for the remaining categories.
        AppRun.tap(centre.findViewById(R.id.rl_logistics));
        Activity orders = AppRun.show(null);
        AppRun.await("the order message", () -> Social.find(orders.findViewById(R.id.rv_list), "您购买的纯棉T恤已发货") != null);
        AppRun.tap(centre.findViewById(R.id.mail_property));
        Activity assets = AppRun.show(null);
        AppRun.await("the asset message", () -> Social.find(assets.findViewById(R.id.list), "签到获得10积分") != null);
    }
}
