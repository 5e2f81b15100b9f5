package org.obvaren.ihuihao.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityMainHome;
import com.activity.ActivityWelcome;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.LSharePreference;
import com.common.UserUtil;

import org.obvaren.ihuihao.AppRun;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertNotNull;

/** Test support for the account jobs: the app's start, a session, and finding and tapping what the user sees. */
final class Account {
    private Account() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A request to the stand-in (a form post when kv is given), answering its JSON. */
    static JSONObject call(Backend b, String path, String... kv) throws IOException {
        Request.Builder req = new Request.Builder().url(b.baseUrl() + path);
        if (kv.length > 0) {
            FormBody.Builder f = new FormBody.Builder();
            for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
            req.post(f.build());
        }
        return JSON.parseObject(new OkHttpClient().newCall(req.build()).execute().body().string());
    }

    /** A row of the stand-in's state whose field has the value. */
    static JSONObject row(Backend b, String table, String field, Object value) {
        for (Object o : b.state().getJSONArray(table)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) return (JSONObject) o;
        }
        throw new AssertionError("no " + table + " row with " + field + " " + value);
    }

    /** The splash's part: the start config kept in the prefs, as on every start of the app. */
    static void started() {
        ActivityWelcome w = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
        AppRun.grantPermissions(w);
        AppRun.await("the start config", () -> AppRun.nextScreen() != null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Logs in through the stand-in's login and keeps the session as the app's login does. */
    static void login(Backend b, String phone, String password) throws IOException {
        JSONObject list = call(b, "login", "username", phone, "password", password).getJSONObject("list");
        UserUtil.Login(app());
        UserUtil.setToken(app(), list.getString("token"));
        UserUtil.setRToken(app(), list.getString("rtoken"));
        UserUtil.setRid(app(), list.getString("ruid"));
        LSharePreference.getInstance(app()).setString("refreshhottom", list.getString("grade_id"));
    }

    /** The app started and the buyer logged in, on the Me tab with the hub loaded. */
    static Activity me(Backend b) throws Exception {
        started();
        login(b, "13800000001", "buyer123");
        return hub();
    }

    /** The tab home on the Me tab, with the hub of the member logged in (the buyer) loaded. */
    static Activity hub() {
        Activity home = AppRun.show(new Intent(app(), ActivityMainHome.class));
        tap(home, "我的");
        AppRun.await("the Me hub", () -> find(home, "买家小王") != null);
        return home;
    }

    /** The first shown text view on the screen, dialog or view showing the text or, empty, the hint (else containing it), or null. */
    static TextView find(Object where, String text) {
        TextView t = find(root(where), text, true);
        return t != null ? t : find(root(where), text, false);
    }

    private static View root(Object where) {
        return where instanceof Activity ? ((Activity) where).getWindow().getDecorView()
                : where instanceof Dialog ? ((Dialog) where).getWindow().getDecorView() : (View) where;
    }

    private static TextView find(View v, String text, boolean exact) {
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().length() == 0 && t.getHint() != null ? t.getHint().toString() : t.getText().toString();
            if (exact ? s.equals(text) : s.contains(text)) return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the text as a user would: scrolls until it shows, then taps the nearest view around it that takes taps. */
    static void tap(Object where, String text) {
        View root = root(where);
        View v = button(root, text);
        for (int i = 0; i < 10 && v == null; i++) {
            scroll(root);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            v = button(root, text);
        }
        assertNotNull("shown: " + text, v);
        long wait = lastTap + 900 - System.currentTimeMillis();  // the app drops taps less than 0.8 s apart
        try {
            if (wait > 0) Thread.sleep(wait);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppRun.tap(v);
        lastTap = System.currentTimeMillis();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The view that takes a tap on the text: a shown view showing exactly it that takes taps, else the nearest around one. */
    private static View button(View v, String text) {
        View around = null;
        java.util.List<TextView> all = new java.util.ArrayList<>();
        collect(v, text, all);
        for (TextView t : all) {
            if (t.hasOnClickListeners()) return t;
            View p = t;
            while (!p.hasOnClickListeners() && p.getParent() instanceof View) p = (View) p.getParent();
            if (around == null && p.hasOnClickListeners()) around = p;
        }
        return around;
    }

    private static void collect(View v, String text, java.util.List<TextView> into) {
        if (v == null || !v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) into.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, into);
        }
    }

    /** Scrolls every shown list on the screen down by half its height. */
    private static void scroll(View v) {
        if (v == null || !v.isShown()) return;
        if (v instanceof RecyclerView && v.canScrollVertically(1)) v.scrollBy(0, v.getHeight() / 2);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
        }
    }

    private static long lastTap;

    /** The dialog showing the text (the last one shown, when several do). */
    static Dialog dialog(String text) {
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShowing() && find(all.get(i), text) != null) return all.get(i);
        }
        throw new AssertionError("no dialog shows " + text);
    }
}
