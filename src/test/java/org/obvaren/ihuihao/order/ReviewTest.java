/*
 * Walks from the orders awaiting review to the review form for one product, submits four stars and
 * a text, then checks the new comment row, the order's status and the list's marker.
 */
package org.obvaren.ihuihao.order;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RatingBar;

import com.activity.ActivityComment;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import talrenia.java.activity.EvaluationListActivity;

import static org.junit.Assert.assertEquals;

/** C6: reviewing the goods of a received order, from the orders to review. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void reviewAReceivedOrder() throws Exception {
        b = AppRun.backend();
        Orders.login(b, "13800000001", "buyer123");
        Activity toReview = MyOrdersTest.orders(4);
        Orders.tap(toReview, "评价");
        Activity list = Orders.next();
        assertEquals(EvaluationListActivity.class, list.getClass());
        // tapInRow climbs from the product's text to its list row, so the tap hits that row's
        // review button and not another row's.
        Orders.tapInRow(list, "手工饼干", R.id.tv_evaluation_bg);
        Activity form = Orders.next();
        assertEquals(ActivityComment.class, form.getClass());
        ((RatingBar) form.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) form.findViewById(R.id.et)).setText("很好吃");
        Orders.click(form.findViewById(R.id.rel_submit));
        // The form finishes itself once the review is saved, so its finishing is the signal to
        // read the backend.
        AppRun.await("the review", form::isFinishing);
        JSONObject review = Orders.lastRow(b, "comments");
        assertEquals(4, review.getIntValue("star"));
        assertEquals("很好吃", review.getString("content"));
        assertEquals(3, review.getIntValue("goods_id"));
        // Order 2 is the reviewed order; the test expects status 5 once it is reviewed.
        assertEquals(5, Orders.row(b, "orders", 2).getIntValue("status"));
        Orders.shown(list, "已评价");
    }
}
