package org.obvaren.ihuihao.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.obvaren.ihuihao.AppRun;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test support for the wallet jobs: calls to the stand-in, logging in, finding what the user sees. */
final class Wallet {
    private Wallet() {
    }

    /** Posts a form to the stand-in and answers its JSON. */
    static JSONObject post(Backend b, String path, String... kv) throws IOException {
        FormBody.Builder f = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(b.baseUrl() + path).post(f.build()).build();
        return JSON.parseObject(new OkHttpClient().newCall(req).execute().body().string());
    }

    /** Logs in through the stand-in's login and keeps the session as the app's login does. */
    static void login(Backend b, String phone, String password) throws IOException {
        JSONObject list = post(b, "login", "username", phone, "password", password).getJSONObject("list");
        android.content.Context c = RuntimeEnvironment.getApplication();
        UserUtil.Login(c);
        UserUtil.setToken(c, list.getString("token"));
    }

    /** The id of the member with this phone. */
    static int id(Backend b, String phone) {
        return b.state().getJSONArray("users").stream().map(o -> (JSONObject) o)
                .filter(u -> phone.equals(u.getString("username"))).findFirst().get().getIntValue("id");
    }

    /** Arranges an order of a member, as the order jobs leave it (2, 3 paid; 4, 5 received; 6 closed). */
    static void order(Backend b, int userId, int status, String payAmount) {
        JSONObject o = new JSONObject(true);
        if (b.state().getJSONArray("orders") == null) b.state().put("orders", new com.alibaba.fastjson.JSONArray());
        o.put("id", 900 + b.state().getJSONArray("orders").size());
        o.put("user_id", userId);
        o.put("status", status);
        o.put("pay_amount", payAmount);
        o.put("paid_at", "2026-01-0" + status + " 10:00:00");
        b.state().getJSONArray("orders").add(o);
    }

    /** The number of rows of a table of the stand-in's state. */
    static int rows(Backend b, String table) {
        return b.state().getJSONArray(table) == null ? 0 : b.state().getJSONArray(table).size();
    }

    /** Lays a view out again in its window, as the screen does after a change, so that lists bind their rows. */
    static void layout(View v) {
        v.requestLayout();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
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


    /** Waits until the view shows the text, then taps it (or the nearest enclosing view that takes taps). */
    static void tap(View root, String text) {
        AppRun.placed(root);
        AppRun.await("\"" + text + "\"", () -> {
            layout(root);
            return find(root, text) != null;
        });
        View c = find(root, text);
        while (!c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
        AppRun.tap(c);
    }

    /** Waits until the view shows the text. */
    static void sees(View root, String text) {
        AppRun.placed(root);
        AppRun.await("\"" + text + "\"", () -> {
            layout(root);
            return find(root, text) != null;
        });
    }

    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Hands a finished screen's result back to the screen that asked for it, as the system does. */
    static void result(Activity from, Activity to) {
        Shadows.shadowOf(to).receiveResult(from.getIntent(), Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
    }

    /** The screen the app started last, with its controller (to pause and resume it). */
    static ActivityController<? extends Activity> next() throws ClassNotFoundException {
        AppRun.await("the next screen", () -> AppRun.nextScreen() != null);
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup();
    }

    /** Waits until a screen closes itself, then ends it as the system does. */
    static void closes(ActivityController<? extends Activity> c) {
        AppRun.await(c.get().getClass().getSimpleName() + " closing", () -> c.get().isFinishing());
        c.pause().stop().destroy();
    }

    /** Coming back to a screen: it is paused and resumed, as when the screen above it closes. */
    static void back(ActivityController<? extends Activity> c) {
        c.pause().resume();
    }

    private static long lastPress;

    /** A tap on a button the app guards against double taps: not sooner than a user's next tap (0.8 s). */
    static void press(View v) {
        long at = lastPress + 850;
        AppRun.await("a moment", () -> System.currentTimeMillis() > at);
        lastPress = System.currentTimeMillis();
        AppRun.tap(v);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Puts the WeChat app on the device, signed as the SDK expects it (as the order tests do). */
    static void installWeChat() throws Exception {
        java.lang.reflect.Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        android.content.pm.PackageInfo p = new android.content.pm.PackageInfo();
        p.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        p.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) f.get(null))};
        p.applicationInfo = new android.content.pm.ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        p.applicationInfo.metaData = new Bundle();
        p.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** The WeChat app's answer to a payment: WXPayEntryActivity opened with the PayResp, through the SDK's channel. */
    static Activity weChatAnswers(int errCode, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        sent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        return Robolectric.buildActivity(org.obvaren.ihuihao.wxapi.WXPayEntryActivity.class, sent).setup().get();
    }
}
