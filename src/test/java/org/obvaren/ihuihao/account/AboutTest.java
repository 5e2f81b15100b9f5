/*
 * Drives the about screen reached from the Me hub through its web page, the feedback form, the
 * cache row and the user agreement link, checking each result against the backend. The page helper
 * reads the URL last handed to the web screen's WebView from Robolectric's shadow, and the test
 * fetches that same URL itself with OkHttp to check the served HTML. The feedback is checked in
 * the backend's state rather than on screen.
 */
package org.obvaren.ihuihao.account;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.activity.ActivityWeb;
import com.alibaba.fastjson.JSONArray;

import hd.java.activity.LoginSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ihuihao.AppRun;
import org.obvaren.ihuihao.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A8 about, the feedback form, the web pages and clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Robolectric's shadow records the URL last passed to the WebView with id web_view, which is
     * how the tests tell which page a web screen was asked to load.
     */
    private static String page(Activity web) {
        return Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void aboutFeedbackWebPagesAndCache() throws Exception {
        Backend b = AppRun.backend();
        Activity home = Account.me(b);
        Account.tap(home, "关于我们");
        Activity about = AppRun.show(null);
        // Waits until the about data shows before asserting on it, so the checks do not race the
        // screen's request.
        AppRun.await("the about page", () -> Account.find(about, "4000000000") != null);
        assertTrue(Account.find(about, "Copyright 2026") != null);
        Account.tap(about, "关于我们");
        assertEquals(ActivityWeb.class, AppRun.nextScreen());
        // show(null) starts the web screen the tap asked for, so its loaded URL can be read.
        assertEquals(b.baseUrl() + "web/about", page(AppRun.show(null)));
        // The page's HTML is fetched directly from the same URL, since the WebView's content is
        // not read here.
        String html = new OkHttpClient().newCall(new Request.Builder().url(b.baseUrl() + "web/about").build()).execute().body().string();
        assertTrue(html.contains("好物商城"));

        Account.tap(about, "意见反馈");
        Activity feedback = AppRun.show(null);
        AppRun.await("the form", () -> Account.find(feedback, "提交") != null);
        Account.find(feedback, "请描述您遇到的问题").setText("希望增加夜间模式");
        Account.tap(feedback, "提交");
        // A successful submit is read as the form finishing itself.
        AppRun.await("sent", feedback::isFinishing);
        // User 1 is the buyer logged in by Account.me; row throws an AssertionError if the
        // feedback table has no row for that user.
        JSONArray sent = Account.row(b, "feedback", "user_id", 1).getJSONArray("datas");
        assertTrue(sent.toJSONString().contains("希望增加夜间模式"));

        // The home, still on the Me tab under the screens opened above, carries the cache row.
        Account.tap(home, "清除缓存");
        assertEquals("清除缓存成功", AppRun.toast());

        // The agreement link is on the login choice screen, which is opened directly here even
        // while logged in.
        Account.tap(AppRun.show(new Intent(Account.app(), LoginSelectActivity.class)), "《用户协议》");
        assertEquals(b.baseUrl() + "web/agreement/user", page(AppRun.show(null)));
    }
}
