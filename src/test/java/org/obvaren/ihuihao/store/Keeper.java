package org.obvaren.ihuihao.store;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.LSharePreference;
import com.common.UserUtil;

import org.obvaren.ihuihao.AppRun;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test support for the shopkeeper jobs: sessions, fans and their orders, and finding what the user sees. */
final class Keeper {
    private Keeper() {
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

    /** Logs in through the stand-in's login and keeps the session as the app's login does; answers the token. */
    static String login(Backend b, String phone, String password) throws IOException {
        JSONObject list = call(b, "login", "username", phone, "password", password).getJSONObject("list");
        Context c = RuntimeEnvironment.getApplication();
        UserUtil.Login(c);
        UserUtil.setToken(c, list.getString("token"));
        UserUtil.setRToken(c, list.getString("rtoken"));
        UserUtil.setRid(c, list.getString("ruid"));
        LSharePreference.getInstance(c).setString("refreshhottom", list.getString("grade_id"));
        return list.getString("token");
    }

    /** A member who signed up with the invite code of user invitedBy (a shopkeeper when keeper); answers its token. */
    static String member(Backend b, String phone, int invitedBy, boolean keeper) throws IOException {
        JSONArray users = b.state().getJSONArray("users");
        JSONObject u = new JSONObject();
        u.put("id", users.size() + 1);
        u.put("username", phone);
        u.put("mobile", phone);
        u.put("password", "pass123");
        u.put("nickname", "会员" + phone.substring(7));
        u.put("headimgurl", "");
        u.put("grade_id", keeper ? "1" : "0");
        u.put("balance", "1000.00");
        u.put("invited_by", invitedBy);
        u.put("invite_code", "IV" + phone.substring(7));
        u.put("follows", new JSONArray());
        if (keeper) u.put("is_shopkeeper", "1");
        users.add(u);
        return call(b, "login", "username", phone, "password", "pass123").getJSONObject("list").getString("token");
    }

    /** Buys one of a product (of the sku, "" for a single one) through the checkout, paid by balance when pay; answers the order's row. */
    static JSONObject buy(Backend b, String token, int goodsId, String sku, boolean pay) throws IOException {
        JSONArray addresses = call(b, "address/index?token=" + token).getJSONObject("list").getJSONArray("address_list");
        if (addresses.isEmpty()) {
            call(b, "address/address_add", "token", token, "truename", "收货人", "mobile", "13900000000", "province_id", "440000",
                    "city_id", "440100", "area_id", "440106", "address", "体育西路1号");
            addresses = call(b, "address/index?token=" + token).getJSONObject("list").getJSONArray("address_list");
        }
        String address = addresses.getJSONObject(0).getString("id");
        String trade = call(b, "order/submit?operate=2&goods_id=" + goodsId + "&sku_id=" + sku + "&buy_num=1&address_id=" + address + "&token=" + token)
                .getJSONObject("list").getString("order_trade");
        if (pay) call(b, "order/pay", "token", token, "outTradeNo", trade, "payment_type", "3");
        JSONArray orders = b.state().getJSONArray("orders");
        return orders.getJSONObject(orders.size() - 1);
    }

    /** The seeded merchant ships the order and its buyer receives it. */
    static void shipAndReceive(Backend b, String buyerToken, JSONObject order) throws IOException {
        String merchant = call(b, "login", "username", "13800000002", "password", "seller123").getJSONObject("list").getString("token");
        call(b, "merchants_order/deliver_goods", "token", merchant, "id", order.getString("id"), "express_id", "1", "express_no", "SF100");
        call(b, "order/receive", "token", buyerToken, "order_id", order.getString("id"));
    }

    /** The first shown text view under root whose text contains the text, or null. */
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

    /** Taps the shown text as a user would: the nearest view around it that takes clicks. */
    static void tap(View root, String text) {
        View v = exact(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap at " + text);
        AppRun.tap(v);
    }

    /** The first shown text view under root showing exactly the text, or null. */
    static TextView exact(View root, String text) {
        if (root == null || !root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = exact(((ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The list row that shows the text anywhere under root (its nearest ancestor whose parent is a RecyclerView), or null. */
    static View item(View root, String text) {
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    /** The row (a direct child of the list) that shows the text, or null: the user swipes the list on to its end, then back to its top, to find it. */
    static View row(ViewGroup list, String text) {
        for (int dir = 1; dir >= -1; dir -= 2) {
            while (true) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
                }
                if (!list.canScrollVertically(dir)) break;
                list.scrollBy(0, dir * list.getHeight() / 2);
            }
        }
        return null;
    }

    /** The first row of the list, the user having swiped it back to its top. */
    static View top(ViewGroup list) {
        while (list.canScrollVertically(-1)) list.scrollBy(0, -list.getHeight() / 2);
        return list.getChildAt(0);
    }
}
