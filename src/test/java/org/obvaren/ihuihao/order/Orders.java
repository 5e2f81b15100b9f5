package org.obvaren.ihuihao.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test support for the checkout and order jobs: the stand-in, the login, what the user sees and taps. */
final class Orders {
    private Orders() {
    }

    /** Asks the stand-in (a form POST, or a GET when the path has a query) and answers its JSON. */
    static JSONObject call(Backend b, String path, String... kv) throws IOException {
        Request.Builder req = new Request.Builder().url(b.baseUrl() + path);
        if (!path.contains("?")) {
            FormBody.Builder f = new FormBody.Builder();
            for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
            req.post(f.build());
        }
        return JSON.parseObject(new OkHttpClient().newCall(req.build()).execute().body().string());
    }

    /** Logs in through the stand-in's login and keeps the session as the app's login does; answers the token. */
    static String login(Backend b, String phone, String password) throws IOException {
        String token = call(b, "login", "username", phone, "password", password).getJSONObject("list").getString("token");
        UserUtil.Login(RuntimeEnvironment.getApplication());
        UserUtil.setToken(RuntimeEnvironment.getApplication(), token);
        return token;
    }

    /** Buys a product through the stand-in's order endpoints (paid by balance when asked); answers the order row. */
    static JSONObject buy(Backend b, String token, String goodsId, String skuId, boolean pay) throws IOException {
        String trade = call(b, "order/submit?token=" + token + "&operate=2&goods_id=" + goodsId + "&sku_id=" + skuId
                + "&buy_num=1&address_id=&coupon_id=0&remark=&is_use_score=0").getJSONObject("list").getString("order_trade");
        if (pay) call(b, "order/pay", "token", token, "outTradeNo", trade, "payment_type", "3");
        return lastRow(b, "orders");
    }

    static JSONObject row(Backend b, String table, int id) {
        return b.state().getJSONArray(table).stream().map(o -> (JSONObject) o)
                .filter(r -> r.getIntValue("id") == id).findFirst().orElse(null);
    }

    static JSONObject lastRow(Backend b, String table) {
        com.alibaba.fastjson.JSONArray t = b.state().getJSONArray(table);
        return t == null || t.isEmpty() ? null : t.getJSONObject(t.size() - 1);
    }

    /** The first shown text view under root whose text (or hint when empty) is, or else contains, the given text. */
    static TextView find(View root, String text) {
        TextView exact = find(root, text, true);
        return exact != null ? exact : find(root, text, false);
    }

    private static TextView find(View root, String text, boolean exact) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            CharSequence shown = t.getText().length() > 0 || t.getHint() == null ? t.getText() : t.getHint();
            if (exact ? shown.toString().trim().equals(text) : shown.toString().contains(text)) return t;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text, exact);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until a screen shows the text, then taps it. */
    static void tap(Activity a, String text) {
        click(shown(a, text));
    }

    /** Waits until a screen shows the text; answers its view. */
    static TextView shown(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        AppRun.await("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> AppRun.seek(root, r -> find(r, text)) != null);
        return AppRun.seek(root, r -> find(r, text));
    }

    /** Taps a view as a finger would: the view, or the nearest enclosing view that takes taps. */
    static void click(View v) {
        View c = v;
        while (!c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
        AppRun.tap(c.hasOnClickListeners() ? c : v);
        AppRun.await("the tap", () -> true);
    }

    /** Taps the view with the given id in the list row that shows the text. */
    static void tapInRow(Activity a, String rowText, int id) {
        View v = shown(a, rowText);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v.findViewById(id));
    }

    /** Waits until the dialog on top shows the text, then taps it. */
    static void tapDialog(String text) {
        AppRun.await("a dialog with \"" + text + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && AppRun.seek(AppRun.placed(d.getWindow().getDecorView()), r -> find(r, text)) != null;
        });
        click(AppRun.seek(AppRun.placed(ShadowDialog.getLatestDialog().getWindow().getDecorView()), r -> find(r, text)));
    }

    /** A view of a screen, its list scrolled to the row that holds it. */
    static View view(Activity a, int id) {
        return AppRun.seek(a.getWindow().getDecorView(), r -> r.findViewById(id));
    }

    /** Picks a way to pay in the payment dialog and confirms it. */
    static void pay(String way) {
        tapDialog(way);
        View row = (View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), way).getParent();
        while (row.findViewById(org.obvaren.ihuihao.R.id.cbx_item) == null) row = (View) row.getParent();
        AppRun.tap(row.findViewById(org.obvaren.ihuihao.R.id.cbx_item));
        tapDialog("确认支付");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the screen the app started last, with the intent it was given. */
    static Activity next() throws ClassNotFoundException {
        AppRun.await("a next screen", () -> AppRun.nextScreen() != null);
        return AppRun.show(null);
    }

    /** Hands a finished screen's result back to the screen that asked for it, as the system does. */
    static void result(Activity from, Activity to) {
        org.robolectric.shadows.ShadowActivity s = Shadows.shadowOf(from);
        Shadows.shadowOf(to).receiveResult(from.getIntent(), s.getResultCode(), s.getResultIntent());
    }

    /** Puts the WeChat app on the device, signed as the SDK expects it (it reads its own record of WeChat's signature). */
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

    /**
     * The WeChat app's answer to a payment: it opens the app's WXPayEntryActivity with the PayResp, as the
     * SDK's own channel carries it (token, content, checksum).
     */
    static Activity weChatAnswers(int errCode, String prepayId) throws ClassNotFoundException {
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
