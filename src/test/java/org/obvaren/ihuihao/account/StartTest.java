/*
 * Covers the app's start and its update check, always entering through the launcher intent as a
 * user would. splash() grants the splash's permissions and waits until it starts the ad screen. On
 * a first run that screen holds the guide, which leads to the tab home; on a later run it holds
 * the ad, whose countdown opens the login choice. A start whose request fails shows a retry
 * layout, and the retry works once a backend listens on the reserved port. A config version above
 * the app's own leads to an update dialog, and confirming it queues exactly one DownloadManager
 * request for the backend's apk.
 */
package org.obvaren.ihuihao.account;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.activity.ActivityAdvertisement;
import com.activity.ActivityMainHome;
import com.common.Constant;

import hd.java.activity.LoginSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.ServerSocket;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A1 start and tab home, with the retry of a failed start; A2 the update check. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static Intent launcher() {
        // The package manager resolves the manifest's launcher activity, so the test starts what
        // the home screen icon would start.
        Context c = Account.app();
        return c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
    }

    /** The splash asks start; the next screen (the ad screen) is shown. */
    private static Activity splash() throws Exception {
        Activity w = AppRun.show(launcher());
        AppRun.grantPermissions(w);
        // The splash starts the ad screen only after its start request succeeds, so this waits on
        // the backend's answer.
        AppRun.await("the ad screen", () -> AppRun.nextScreen() == ActivityAdvertisement.class);
        return AppRun.show(null);
    }

    @Test
    public void firstStartShowsTheGuideThenTheTabsAndLaterTheAd() throws Exception {
        AppRun.backend();
        Activity guide = splash();
        // On the first run the ad screen shows the guide list instead of the ad.
        assertTrue("first run: guide", guide.findViewById(R.id.rvguide).isShown());
        Account.tap(guide, "立即体验");
        Activity home = AppRun.show(null);
        assertTrue(home instanceof ActivityMainHome);
        // The tab bar is the second child of the tab content's parent.
        android.view.View tabs = ((android.view.ViewGroup) home.findViewById(R.id.tabcontent).getParent()).getChildAt(1);
        // The tab labels are filled in after the screen shows, so they are awaited before being
        // compared.
        AppRun.await("the tabs", () -> AppRun.texts(tabs).size() > 0);
        assertEquals("[首页, 升级权益, 购物车, 我的]", AppRun.texts(tabs).toString());
        assertNull("same version: no update offered", Account.find(home, "发现新版本"));
        Account.tap(home, "购物车");
        // Fragments are tagged by tab index: after tapping the cart tab, "2" is visible and "0",
        // the home tab, is hidden.
        assertTrue(((ActivityMainHome) home).getSupportFragmentManager().findFragmentByTag("2").isVisible());
        assertFalse(((ActivityMainHome) home).getSupportFragmentManager().findFragmentByTag("0").isVisible());

        // A second splash in the same test counts as a later run, so the ad replaces the guide.
        Activity ad = splash();
        assertTrue("later runs: the ad", ad.findViewById(R.id.rvadvertisement).isShown());
        AppRun.await("the countdown", () -> AppRun.nextScreen() == LoginSelectActivity.class);
    }

    @Test
    public void failedStartShowsRetryWhichWorksOnceTheBackendAnswers() throws Exception {
        int port;
        // Binding port 0 picks a free port; closing the socket leaves nothing listening there, so
        // the start request fails.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Constant.APP_BASE_URL = "http://127.0.0.1:" + port + "/";
        Activity w = AppRun.show(launcher());
        AppRun.grantPermissions(w);
        AppRun.await("the retry layout", () -> w.findViewById(R.id.include).isShown());
        // The backend now takes the same port, so the retry reaches it without changing the base
        // URL.
        Backend.start(port);
        AppRun.tap(w.findViewById(R.id.btn_ok));
        AppRun.await("the ad screen", () -> AppRun.nextScreen() == ActivityAdvertisement.class);
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        Backend b = AppRun.backend();
        // The config's version is raised and given a message, so the home finds a newer version
        // and the dialog can be found by that text.
        b.state().getJSONObject("config").put("android_code", "1.1");
        b.state().getJSONObject("config").put("update_mes", "1.1 版更新了购物车");
        Account.started();
        Activity home = AppRun.show(new Intent(Account.app(), ActivityMainHome.class));
        Account.tap(Account.dialog("1.1 版更新了购物车"), "立即更新");
        DownloadManager dm = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's shadow records the queued download; exactly one is expected, pointing at
        // the apk under the backend's base URL.
        assertEquals(1, Shadows.shadowOf(dm).getRequestCount());
        assertEquals(b.baseUrl() + "download/shop.apk", Shadows.shadowOf(Shadows.shadowOf(dm).getRequest(0)).getUri().toString());
    }
}
