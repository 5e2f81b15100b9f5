/*
 * Runs the seller's reply to a product review against a Backend started for this test. The path
 * goes from dashboard, to review list, to review detail, to the reply screen, and each screen is
 * opened with next(). After sending, the test returns to the detail screen through a replayed
 * lifecycle and waits for the reply there. It then reads the comments endpoint to check the stored
 * reply.
 */
package org.obvaren.ihuihao.merchant;

import android.app.Activity;

import com.activity.ActivityProductManageCommentDetail;
import com.activity.ActivityProductManageCommentList;
import com.activity.ActivityProductManageCommentReply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** G9: the shop answers a product review, and the answer shows under the review. */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void replyToAReview() throws Exception {
        b = AppRun.backend();
        Merchant.start(b, Merchant.SELLER, "seller123");
        Merchant.tap(Merchant.dashboard(), "评价管理");
        // around() climbs from the product's name to the nearest view that also shows "查看评论", so
        // the tap hits that product's button and not another row's.
        Merchant.tap(Merchant.around(Merchant.next(), "纯棉T恤", "查看评论"), "查看评论");
        Activity reviews = Merchant.next();
        assertEquals(ActivityProductManageCommentList.class, reviews.getClass());
        Merchant.tap(reviews, "面料舒服，尺码标准");
        Activity review = Merchant.next();
        assertEquals(ActivityProductManageCommentDetail.class, review.getClass());
        Merchant.tap(review, "回复评价");
        Activity reply = Merchant.next();
        assertEquals(ActivityProductManageCommentReply.class, reply.getClass());
        ((android.widget.EditText) reply.findViewById(org.obvaren.ihuihao.R.id.et)).setText("感谢支持，欢迎再来");
        Merchant.tap(reply, "回复");
        // The reply screen finishing is the sign that the send is done; until then the detail
        // screen is not resumed.
        AppRun.await("the reply", () -> reply.isFinishing());
        // The detail screen is paused, stopped and resumed as if the user came back to it, and
        // only after this does the reply show under the review.
        Merchant.back(review);
        AppRun.await("the reply under the review", () -> Merchant.find(review, "感谢支持，欢迎再来") != null);
        // With no form pairs, call() sends a GET. The answer's first comment must carry the reply
        // as the content of its first reply_list entry.
        assertEquals("感谢支持，欢迎再来", Merchant.call(b, "goods/comment_index?id=1&page=1").getJSONObject("list")
                .getJSONArray("comment_list").getJSONObject(0).getJSONArray("reply_list").getJSONObject(0).getString("content"));
    }
}
