/*
 * Checks that a sales list's load-more comes back after a refresh. With an empty first page, a
 * pull-up at the list's end shows no spinner. Once a sale exists and the list has been refreshed,
 * the same pull-up does show one.
 */
package org.obvaren.ihuihao.store;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.cjj.MaterialRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import hd.java.activity.SaleRecordActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the shopkeeper jobs rest on: paging. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    /** Whether a spinner shows in the refresh layout (above or below its list). */
    private static boolean spinner(View v) {
        // isShown needs the view and every ancestor to be visible, so a spinner inside a hidden
        // header or footer does not count.
        if (v instanceof ProgressBar) return v.isShown();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (spinner(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** The user drags the list up at its end and lets go before it loads; answers whether the load-more spinner showed. */
    private static boolean pullUpShowsSpinner(MaterialRefreshLayout refresh) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f;
        // A synthetic drag from the layout's centre. The finger goes down, then moves up by 100
        // and then 200 pixels, which is the pull-up. The times step by 10 ms so the events keep
        // their order.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        // Sampled mid-drag, while the pull is still held and before the gesture ends.
        boolean shown = spinner(refresh);
        // CANCEL ends the gesture without a normal release. The wait after it leaves no spinner
        // showing for the caller's next check.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_CANCEL, x, y - 200, 0));
        AppRun.await("the list back in place", () -> !spinner(refresh));
        return shown;
    }

    @Test
    public void loadMoreComesBackAfterARefresh() throws Exception {
        b = AppRun.backend();
        Keeper.login(b, "13800000003", "keeper123");
        Activity sales = Robolectric.buildActivity(SaleRecordActivity.class).setup().get();
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) sales.findViewById(R.id.refresh_layout);
        // The first page comes back empty, and waiting for its spinner to go ensures that load has
        // finished before the drag.
        AppRun.await("the empty first page", () -> !spinner(refresh));
        assertFalse(pullUpShowsSpinner(refresh));
        Keeper.buy(b, Keeper.member(b, "13900000081", 3, false), 6, "", true);
        refresh.autoRefresh();
        ViewGroup list = (ViewGroup) sales.findViewById(R.id.list);
        AppRun.await("the new sale", () -> Keeper.row(list, "45.00") != null && !spinner(refresh));
        assertTrue(pullUpShowsSpinner(refresh));
    }
}
