package org.obvaren.ihuihao.promo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;

import org.obvaren.ihuihao.AppRun;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test support for the promotion jobs: calls to the stand-in, logging in, what a screen shows and taps on it. */
final class Promo {
    private Promo() {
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
        String token = post(b, "login", "username", phone, "password", password).getJSONObject("list").getString("token");
        UserUtil.Login(RuntimeEnvironment.getApplication());
        UserUtil.setToken(RuntimeEnvironment.getApplication(), token);
        return token;
    }

    /** The screen the app started next, checked and started as the system would. */
    static Activity next(Class<?> expected) throws ClassNotFoundException {
        AppRun.await(expected.getSimpleName(), () -> AppRun.nextScreen() != null);
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (!i.getComponent().getClassName().equals(expected.getName())) throw new AssertionError("started " + i.getComponent());
        return AppRun.show(null);
    }

    /** The text view under root that shows the text; when none does, the lists under root are scrolled row by row, as a user's swipe does, until one does. */
    static TextView seek(View root, String text) {
        return AppRun.seek(root, r -> find(r, text));
    }

    /** The row of a list that shows the given text (the list scrolled to it), or null. */
    static View row(View list, String text) {
        View v = seek(list, text);
        while (v != null && v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** The first shown text view under root whose text contains the given text, or null. */
    static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until the view shows the text, then taps it as a finger would (the nearest view that takes taps). */
    static void tap(View root, String text) {
        AppRun.await("\"" + text + "\"", () -> seek(root, text) != null);
        View c = seek(root, text);
        while (!c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
        AppRun.tap(c);
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** The shown dialog that shows the given text (the latest one), or null. */
    static Dialog dialog(String text) {
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShowing() && seek(AppRun.placed(all.get(i).getWindow().getDecorView()), text) != null) return all.get(i);
        }
        return null;
    }

    /** Taps a text of a shown dialog. */
    static void tapDialog(String text) {
        AppRun.await("a dialog with \"" + text + "\"", () -> dialog(text) != null);
        tap(dialog(text).getWindow().getDecorView(), text);
    }

    /** Pays in the payment dialog with the balance, as a user ticks it and confirms. */
    static void payByBalance() {
        AppRun.await("the payment methods", () -> dialog("余额支付") != null);
        Dialog d = dialog("余额支付");
        AppRun.tap(row(d.findViewById(org.obvaren.ihuihao.R.id.rv_view), "余额支付").findViewById(org.obvaren.ihuihao.R.id.cbx_item));
        AppRun.tap(d.findViewById(org.obvaren.ihuihao.R.id.tv_confirm));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** A row of the stand-in's state. */
    static JSONObject row(Backend b, String table, String field, Object value) {
        for (Object o : b.state().getJSONArray(table)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) return (JSONObject) o;
        }
        return null;
    }
}
