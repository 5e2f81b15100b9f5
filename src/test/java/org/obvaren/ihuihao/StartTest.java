package org.obvaren.ihuihao;

import android.content.Intent;

import com.activity.ActivityAdvertisement;
import com.activity.ActivityWelcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashAsksStartAndOpensTheAd() throws Exception {
        Backend b = AppRun.backend();
        ActivityController<ActivityWelcome> c = Robolectric.buildActivity(ActivityWelcome.class).setup();
        AppRun.grantPermissions(c.get());
        AppRun.await("the ad screen", () -> AppRun.nextScreen() != null);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityAdvertisement.class.getName(), next.getComponent().getClassName());
        b.stop();
    }
}
