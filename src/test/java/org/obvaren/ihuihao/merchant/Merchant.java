package org.obvaren.ihuihao.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test support for the shop jobs: the app's start and login, and finding, filling and tapping what a user sees. */
final class Merchant {
    static final String BUYER = "13800000001", SELLER = "13800000002";
    private static long lastTap;

    private Merchant() {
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

    /** The app started (its start config kept) and the user logged in as the app's login keeps it; answers the token. */
    static String start(Backend b, String phone, String password) throws IOException {
        ActivityWelcome w = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
        AppRun.grantPermissions(w);
        AppRun.await("the start config", () -> AppRun.nextScreen() != null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JSONObject list = call(b, "login", "username", phone, "password", password).getJSONObject("list");
        UserUtil.Login(app());
        UserUtil.setToken(app(), list.getString("token"));
        UserUtil.setRid(app(), list.getString("ruid"));
        return list.getString("token");
    }

    /** The Me tab of the home screen, with its hub loaded. */
    static Activity me() throws ClassNotFoundException {
        Activity home = AppRun.show(new Intent(app(), ActivityMainHome.class));
        tap(home, "我的");
        AppRun.await("the Me hub", () -> find(home, "退出登录") != null);
        return home;
    }

    /** The merchant's shop dashboard, opened from the Me hub. */
    static Activity dashboard() throws ClassNotFoundException {
        tap(me(), "店铺管理");
        Activity d = next();
        AppRun.await("the dashboard", () -> find(d, "商品管理") != null);
        return d;
    }

    private static View root(Object where) {
        return where instanceof Activity ? ((Activity) where).getWindow().getDecorView()
                : where instanceof Dialog ? ((Dialog) where).getWindow().getDecorView() : (View) where;
    }

    /** The first shown text view (or empty field, by its hint) under the screen, dialog or view showing the text (else holding it), or null. */
    static TextView find(Object where, String text) {
        View root = root(where);
        TextView exact = search(root, text, true);
        return exact != null ? exact : search(root, text, false);
    }

    private static TextView search(View v, String text, boolean exact) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String shown = t.getText().length() == 0 && t.getHint() != null ? t.getHint().toString() : t.getText().toString();
            if (exact ? shown.trim().equals(text) : shown.contains(text)) return t;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = search(((ViewGroup) v).getChildAt(i), text, exact);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Whether the text shows; else the user swipes the lists under the view on (back to their top after their end). */
    private static boolean seek(Object where, String text) {
        if (find(where, text) != null) return true;
        swipe(root(where));
        return false;
    }

    private static boolean swipe(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView && v.isShown()) {
            boolean on = v.canScrollVertically(1);
            if (on) v.scrollBy(0, v.getHeight() / 2);
            else ((android.support.v7.widget.RecyclerView) v).scrollToPosition(0);
            return on;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (swipe(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** Waits until the text shows (scrolling lists to it as a user does), then taps it as a user would: the nearest view around it that takes taps. */
    static void tap(Object where, String text) {
        apart();
        AppRun.await("\"" + text + "\"", () -> seek(where, text));
        View v = find(where, text);
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        AppRun.tap(v);
        lastTap = System.currentTimeMillis();  // after the click: reaching the view idles the looper first
        AppRun.await("the tap", () -> true);
    }

    /** Types into the field whose hint holds the given text (or whose text is it). */
    static void type(Object where, String hint, String value) {
        AppRun.await("field " + hint, () -> field(root(where), hint) != null);
        field(root(where), hint).setText(value);
    }

    private static EditText field(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && (String.valueOf(((EditText) v).getHint()).contains(hint) || hint.equals(((EditText) v).getText().toString()))) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i), hint);
            if (e != null) return e;
        }
        return null;
    }

    /** Waits for the shown dialog holding the text, then taps the text in it. */
    static void tapDialog(String text) {
        AppRun.await("a dialog with \"" + text + "\"", () -> dialog(text) != null);
        tap(dialog(text), text);
    }

    /** Waits for the shown dialog holding the text. */
    static Dialog shown(String text) {
        AppRun.await("a dialog with \"" + text + "\"", () -> dialog(text) != null);
        return dialog(text);
    }

    static Dialog dialog(String text) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing() && find(all.get(i), text) != null) return all.get(i);
        return null;
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> SHOWN = new java.util.HashMap<>();

    /** Starts the screen the app started last, with its intent. */
    @SuppressWarnings("unchecked")
    static Activity next() throws ClassNotFoundException {
        AppRun.await("a next screen", () -> AppRun.nextScreen() != null);
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<?> c = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
        SHOWN.put(c.get(), c);
        return c.get();
    }

    /** The user is back on a screen (opened by next) after the one above it closed: it stops and resumes. */
    static void back(Activity to) {
        SHOWN.get(to).pause().stop().restart().start().resume();
    }

    /** A user's taps are apart: the app ignores a tap within 800 ms of the last (CommonUtil.onClick). */
    private static void apart() {
        AppRun.await("a moment", () -> System.currentTimeMillis() > lastTap + 850);
    }

    /** The nearest view around the text that also shows the target (the row of a list, say). */
    static View around(Object where, String text, String target) {
        apart();
        AppRun.await("\"" + target + "\" by \"" + text + "\"", () -> seek(where, text));
        View v = find(where, text);
        while (v.getParent() instanceof View && (!(v instanceof ViewGroup) || search(v, target, false) == null)) v = (View) v.getParent();
        return v;
    }

    /** The field in the row titled so (a form row: its title, then its field). */
    static EditText fieldOf(Object where, String title) {
        AppRun.await("\"" + title + "\"", () -> find(where, title) != null);
        View v = find(where, title);
        while (!(v instanceof ViewGroup) || editIn((ViewGroup) v) == null) v = (View) v.getParent();
        return editIn((ViewGroup) v);
    }

    private static EditText editIn(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof EditText && c.getVisibility() == View.VISIBLE) return (EditText) c;
            if (c instanceof ViewGroup && editIn((ViewGroup) c) != null) return editIn((ViewGroup) c);
        }
        return null;
    }

    /** A field of a screen kept by the screen itself (a popup, say). */
    @SuppressWarnings("unchecked")
    static <T> T member(Object screen, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(screen);
    }

    /** Ticks the check box in the row showing the text. */
    static void tick(Object where, String text) {
        AppRun.await("\"" + text + "\"", () -> find(where, text) != null);
        View v = find(where, text);
        while (!(v instanceof ViewGroup) || box((ViewGroup) v) == null) v = (View) v.getParent();
        AppRun.tap(box((ViewGroup) v));
    }

    private static android.widget.CompoundButton box(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof android.widget.CompoundButton) return (android.widget.CompoundButton) g.getChildAt(i);
        }
        return null;
    }

    /** The page a pager shows (its current fragment's view), once the pager has come to rest on it. */
    static View page(Activity a, int pagerId) {
        android.support.v4.view.ViewPager pager = a.findViewById(pagerId);
        java.util.function.Supplier<View> view = () -> ((android.support.v4.app.Fragment) pager.getAdapter()
                .instantiateItem(pager, pager.getCurrentItem())).getView();
        // the screen's frames run the pager's scroll to its page (computeScroll, which drawing calls)
        AppRun.await("the page", () -> { pager.computeScroll(); return view.get() != null && pager.getScrollX() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()); });
        return view.get();
    }

    /** The user pulls the pager's current page down to refresh it. */
    static void pull(Activity a, int pagerId) {
        android.support.v4.view.ViewPager pager = a.findViewById(pagerId);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pager.getAdapter()
                .instantiateItem(pager, pager.getCurrentItem())).onRefresh();
    }

    /** The buyer's order of one pack of biscuits (product 3), paid from the wallet when asked; answers its id. */
    static String order(Backend b, String buyerToken, boolean pay) throws IOException {
        String trade = call(b, "order/submit", "token", buyerToken, "operate", "2", "goods_id", "3", "sku_id", "31", "buy_num", "1",
                "address_id", "1", "coupon_id", "0", "remark", "").getJSONObject("list").getString("order_trade");
        if (pay) call(b, "order/pay", "token", buyerToken, "outTradeNo", trade, "payment_type", "3");
        com.alibaba.fastjson.JSONArray orders = b.state().getJSONArray("orders");
        return orders.getJSONObject(orders.size() - 1).getString("id");
    }

    static JSONObject row(Backend b, String table, Object id) {
        for (Object o : b.state().getJSONArray(table)) {
            if (String.valueOf(id).equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        return null;
    }
}
