package org.obvaren.ihuihao.social;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;

import org.obvaren.ihuihao.AppRun;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test support for the circle, news and message jobs: logging in and finding what the user sees. */
final class Social {
    private Social() {
    }

    /** Posts a form to the stand-in and answers its JSON. */
    static JSONObject post(Backend b, String path, String... kv) throws IOException {
        FormBody.Builder f = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(b.baseUrl() + path).post(f.build()).build();
        return JSON.parseObject(new OkHttpClient().newCall(req).execute().body().string());
    }

    /** Logs in through the stand-in's login and keeps the session as the app's login does; answers the token. */
    static String login(Backend b, String phone, String password) throws IOException {
        JSONObject list = post(b, "login", "username", phone, "password", password).getJSONObject("list");
        android.content.Context c = RuntimeEnvironment.getApplication();
        UserUtil.Login(c);
        UserUtil.setToken(c, list.getString("token"));
        UserUtil.setRToken(c, list.getString("rtoken"));
        UserUtil.setRid(c, list.getString("ruid"));
        return list.getString("token");
    }

    /** The screen the app started last, resolved as the system does for an intent without a class (the chat kit's). */
    static android.app.Activity showNext() throws ClassNotFoundException {
        android.content.Intent i = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i.getComponent() == null) {
            String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0).activityInfo.name;
            i.setClassName(RuntimeEnvironment.getApplication(), name);
        }
        return AppRun.show(i);
    }

    /** A user's pause before the next tap: the app ignores a tap within 0.8 s of the last one (CommonUtil.onClick). */
    static void pause() throws InterruptedException {
        Thread.sleep(900);
    }

    /** The first shown text view under root whose text contains the given text, or null. */
    static TextView find(View root, String text) {
        if (root == null || !root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The row (a direct child of the list) that shows the text, the list scrolled row by row to it as a user's swipe does. */
    static View row(ViewGroup list, String text) {
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : null;
        int n = rv == null ? ((AbsListView) list).getCount() : rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        for (int p = -1; p < n; p++) {
            if (p >= 0 && rv != null) rv.scrollToPosition(p);
            else if (p >= 0) ((AbsListView) list).setSelection(p);
            if (p >= 0) ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps a row of a ListView, which takes the tap on a row itself. */
    static void tapItem(AbsListView list, View row) {
        AppRun.tap(row);
        list.performItemClick(row, list.getPositionForView(row), 0);
    }
}
