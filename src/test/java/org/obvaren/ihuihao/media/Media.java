package org.obvaren.ihuihao.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityMainHome;
import com.activity.ActivityWelcome;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;

import org.obvaren.ihuihao.AppRun;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test support for the media jobs: the app's start, a session, and finding what the user sees. */
final class Media {
    private Media() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The splash's part (start config into the prefs), then the tab home on its home page. */
    static Activity home(Backend b, boolean buyer) throws Exception {
        ActivityWelcome w = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
        AppRun.grantPermissions(w);
        AppRun.await("the start config", () -> AppRun.nextScreen() != null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        if (buyer) login(b);
        Activity home = AppRun.show(new Intent(app(), ActivityMainHome.class));
        AppRun.await("the home page", () -> find(home.getWindow().getDecorView(), "搜索商品") != null);
        return home;
    }

    /** The first shown text view under v whose text contains the given text, or null. */
    static TextView find(View v, String text) {
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Logs the buyer in through the stand-in's login and keeps the token as the app's login does. */
    static void login(Backend b) throws Exception {
        login(b, "13800000001", "buyer123");
    }

    static void login(Backend b, String phone, String password) throws Exception {
        FormBody f = new FormBody.Builder().add("username", phone).add("password", password).build();
        String s = new OkHttpClient().newCall(new Request.Builder().url(b.baseUrl() + "login").post(f).build()).execute().body().string();
        UserUtil.Login(app());
        UserUtil.setToken(app(), JSON.parseObject(s).getJSONObject("list").getString("token"));
    }

    /** A row of the stand-in's state whose field has the value. */
    static JSONObject row(Backend b, String table, String field, Object value) {
        for (Object o : b.state().getJSONArray(table)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) return (JSONObject) o;
        }
        return null;
    }
}
