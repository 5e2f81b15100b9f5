package org.obvaren.ihuihao.catalog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.activity.ActivityWelcome;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;

import org.obvaren.ihuihao.AppRun;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Test support for the browse, product and cart jobs: the app's start, a session, what the user sees and taps. */
final class Catalog {
    private Catalog() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The splash's part: the start config kept in the prefs, as on every start of the app. */
    static void started() {
        ActivityWelcome w = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
        AppRun.grantPermissions(w);
        AppRun.await("the start config", () -> AppRun.nextScreen() != null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Logs the buyer in through the stand-in's login and keeps the session as the app's login does. */
    static void login(Backend b) throws IOException {
        FormBody body = new FormBody.Builder().add("username", "13800000001").add("password", "buyer123").build();
        String answer = new OkHttpClient().newCall(new Request.Builder().url(b.baseUrl() + "login").post(body).build()).execute().body().string();
        UserUtil.Login(app());
        UserUtil.setToken(app(), JSON.parseObject(answer).getJSONObject("list").getString("token"));
    }

    static View root(Object where) {
        return where instanceof Activity ? ((Activity) where).getWindow().getDecorView()
                : where instanceof Dialog ? ((Dialog) where).getWindow().getDecorView() : (View) where;
    }

    /** The shown text views under the screen, dialog or view whose text is the text, in layout order. */
    static List<TextView> all(Object where, String text) {
        List<TextView> out = new ArrayList<>();
        View root = root(where);
        if (root == null || !root.isShown()) return out;
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), text));
        }
        return out;
    }

    static TextView find(Object where, String text) {
        List<TextView> found = all(where, text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown texts in layout order. */
    static List<String> texts(Object where) {
        return AppRun.texts(root(where));
    }

    /** A user's pull on a list: up (dy < 0) loads more, down refreshes. */
    static void pull(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + dy / 4, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], x, ys[i], 0));
        AppRun.await("the pull", () -> true);
    }

    /** A user's swipe up the screen: every shown list that can scroll down scrolls by half its height; whether one did. */
    static boolean swipe(View v) {
        boolean moved = false;
        if (v == null || !v.isShown()) return false;
        if ((v instanceof android.support.v7.widget.RecyclerView || v instanceof android.support.v4.widget.NestedScrollView
                || v instanceof android.widget.ScrollView) && v.canScrollVertically(1)) {
            v.scrollBy(0, v.getHeight() / 2);
            moved = true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) moved |= swipe(((ViewGroup) v).getChildAt(i));
        }
        return moved;
    }

    /** Swipes up the screen until the text shows (null: until its lists end), as a user looks further down. */
    static TextView scrollTo(Object where, String text) {
        AppRun.await("\"" + text + "\" scrolled to", () -> {
            if (text != null && find(where, text) != null) return true;
            return !swipe(root(where)) && text == null;
        });
        return text == null ? null : find(where, text);
    }

    /** Waits until the text shows. */
    static TextView shows(Object where, String text) {
        AppRun.await("\"" + text + "\" shown", () -> find(where, text) != null);
        return find(where, text);
    }

    /** Taps the text as a user would: the nearest view around it that takes taps. */
    static void tap(Object where, String text) {
        tap(shows(where, text));
    }

    private static long lastTap;

    static void tap(View v) {
        assertNotNull(v);
        long due = lastTap + 850;  // the app drops taps less than 0.8 s apart
        AppRun.await("a moment", () -> System.currentTimeMillis() > due);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                AppRun.tap(v);  // brings the row on screen as the list scrolls, and checks a finger reaches it (the row takes no click itself)
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                lastTap = System.currentTimeMillis();
                AppRun.await("the tap", () -> true);
                return;
            }
            v = (View) v.getParent();
        }
        AppRun.tap(v);
        lastTap = System.currentTimeMillis();  // after the click: reaching the view idles the looper first
        AppRun.await("the tap", () -> true);
    }

    /** The showing dialog with the text, once it shows. */
    static Dialog dialog(String text) {
        Dialog[] found = {null};
        AppRun.await("a dialog with \"" + text + "\"", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && find(d, text) != null) found[0] = d;
            return found[0] != null;
        });
        AppRun.placed(found[0].getWindow().getDecorView());
        return found[0];
    }


    /** The screen the app started last, with the extra the test names, started as the system would. */
    static Activity next(Class<?> screen, String key, String value) throws Exception {
        AppRun.await(screen.getSimpleName(), () -> AppRun.nextScreen() == screen);
        android.content.Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (key != null) assertEquals(key, value, i.getExtras().getString(key));
        return AppRun.show(i);
    }

    /** A state row of the stand-in. */
    static JSONObject row(Backend b, String table, String field, Object value) {
        if (b.state().getJSONArray(table) == null) return null;
        return b.state().getJSONArray(table).stream().map(o -> (JSONObject) o)
                .filter(r -> String.valueOf(value).equals(r.getString(field))).findFirst().orElse(null);
    }
}
