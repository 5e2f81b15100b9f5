/*
 * Opens order 1's details, taps its latest tracking line and checks that the tracking screen lists
 * every step, newest first. details builds the details screen from an id extra and is shared with
 * AfterSalesTest.
 */
package org.obvaren.ihuihao.order;

import android.app.Activity;
import android.content.Intent;

import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** C5: an order's logistics, from its details: the latest step there, every step newest first on the tracking screen. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    /**
     * Package-visible so other order tests can open the same screen; it is fully set up before it
     * is returned.
     */
    static Activity details(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityOrderDetails.class).putExtra("id", id);
        return Robolectric.buildActivity(ActivityOrderDetails.class, i).setup().get();
    }

    @Test
    public void trackingStepsOfAShippedOrder() throws Exception {
        b = AppRun.backend();
        Orders.login(b, "13800000001", "buyer123");
        Activity details = details("1");
        Orders.tap(details, "快件已到达广州天河营业部");
        Activity track = Orders.next();
        assertEquals(ActivityLogistics.class, track.getClass());
        Orders.shown(track, "商家已发货");
        // All texts on the screen are compared at once, in view order, so the header and both
        // steps with their times must appear exactly in this sequence.
        assertEquals("[物流信息, 快件已到达广州天河营业部, 2026-01-03 08:30:00, 商家已发货, 2026-01-02 09:00:00]",
                AppRun.texts(track.getWindow().getDecorView()).toString());
    }
}
