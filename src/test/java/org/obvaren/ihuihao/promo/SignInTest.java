/*
 * Signs in from the home page's prompt, checks that a second sign-in on the same day is refused,
 * then follows the popup to the points page and its records. Popups are fetched from Robolectric's
 * shadow application as the latest one shown, so each is read right after the tap that opens it.
 */
package org.obvaren.ihuihao.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.activity.ActivityMainHome;
import com.module.SignIn.activity.ActivityMyScore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** D5: sign in from the home page once a day, and see the points and their records. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Backend b;

    @After
    public void stop() {
        if (b != null) b.stop();
    }

    @Test
    public void signInOnceADayAndSeeThePoints() throws Exception {
        b = AppRun.backend();
        Promo.login(b, "13800000001", "buyer123");
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        AppRun.await("the sign-in prompt", () -> home.findViewById(R.id.rel_bottom) != null && home.findViewById(R.id.rel_bottom).isShown());
        AppRun.tap(home.findViewById(R.id.rel_bottom));
        // The first sign-in adds 5 points and opens the weekly popup, which is fetched next as the
        // latest popup window.
        AppRun.await("signed in", () -> AppRun.toast().equals("签到成功，获得5积分"));
        PopupWindow week = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("已设置签到提醒", Promo.text(week.getContentView().findViewById(R.id.tv_checkbox)));
        week.dismiss();

        AppRun.tap(home.findViewById(R.id.r_Ivmessage));
        AppRun.await("signed in already", () -> AppRun.toast().equals("今日已签到"));
        // The starting 200 plus the single 5-point sign-in gives 205, so the refused second tap
        // added nothing.
        assertEquals(205, Promo.row(b, "users", "id", 1).getIntValue("score"));

        // Fetched again after the second tap, because the earlier popup was dismissed.
        week = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.tap(week.getContentView().findViewById(R.id.my_score));
        ActivityMyScore points = (ActivityMyScore) Promo.next(ActivityMyScore.class);
        // tv_day showing 1 counts the one day signed in so far.
        AppRun.await("the points", () -> Promo.text(points.findViewById(R.id.tv_score)).equals("205")
                && Promo.text(points.findViewById(R.id.tv_day)).equals("1"));
        View pages = points.findViewById(R.id.viewpager);
        AppRun.await("the records", () -> Promo.seek(pages, "每日签到") != null && Promo.find(pages, "+5") != null);
    }
}
