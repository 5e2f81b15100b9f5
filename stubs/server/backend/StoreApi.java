/* Part of the backend stand-in (see Backend.java): the shopkeeper (distribution) side, store/* (jobs H1-H8). */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import static backend.Api.fail;
import static backend.Api.ok;

/**
 * A shopkeeper is a user with is_shopkeeper "1" (grade_id "1", or "2" for a super shopkeeper); a paid order
 * holding an upgrade product (products row "upgrade": "1") makes its buyer one. The fans of a shopkeeper are the
 * users they invited (exclusive fans) and the users those invited (normal fans), through users.invited_by; the
 * nearest shopkeeper up that chain is the shop an order is credited to (a shopkeeper's own order to themselves), counting
 * only who was a shopkeeper when it was paid (after keeper_since; the order that made one was paid before).
 * A credited paid order earns the shop a commission of store.rate on its goods: pending until the order is
 * finished, entered then, dropped on a refund. Downline shopkeepers: those I invited (type 1), those they invited
 * (type 2).
 */
final class StoreApi {
    private StoreApi() {
    }

    static void register(Backend b) {
        b.route("store/not_store_index", StoreApi::notStoreIndex);
        b.route("store/goods/upgrade_list", StoreApi::upgradeList);
        b.route("store/mine/index", r -> mineIndex(r, b.baseUrl()));
        b.route("store/mine/edit", r -> edit(r, b.baseUrl()));
        b.route("store/mine/goods", r -> goods(r, b.baseUrl()));
        b.route("store/mine/set_top", StoreApi::setTop);
        b.route("store/goods/lower_goods", r -> shelf(r, false));
        b.route("store/goods/shelf_goods", r -> shelf(r, true));
        b.route("store/mine/fans", StoreApi::fans);
        b.route("store/mine/super_hd", StoreApi::downlines);
        b.route("store/order/index", r -> earnings(r, false));
        b.route("store/order/wait", r -> earnings(r, true));
        b.route("store/order/record", StoreApi::record);
        b.route("store/order/fans_order", StoreApi::fansOrder);
        b.route("store/order/store_order_list", StoreApi::storeOrders);
        b.route("store/distribution/index", StoreApi::zone);
        b.route("store/distribution/record", StoreApi::inviteRecord);
        b.route("store/distribution/award_list", r -> awards(r, b.baseUrl()));
        b.route("store/distribution/invit_action_share", r -> inviteShare(r, b.baseUrl()));
    }

    // ---- rules other parts of the stand-in use ----

    static boolean keeper(JSONObject u) {
        return u != null && "1".equals(u.getString("is_shopkeeper"));
    }

    /** Whether orders hold an upgrade product (paying them makes the buyer a shopkeeper; the app's jumpLogo "upgrade_order"). */
    static boolean upgrade(Store s, java.util.List<JSONObject> orders) {
        boolean upgrade = false;
        for (JSONObject order : orders) {
            for (Object o : Orders.items(order)) {
                JSONObject p = s.find("products", "id", ((JSONObject) o).get("goods_id"));
                upgrade |= p != null && "1".equals(p.getString("upgrade"));
            }
        }
        return upgrade;
    }

    /** Called when an order is paid: an upgrade product in it makes the buyer a shopkeeper. */
    static void paid(Store s, JSONObject order) {
        JSONObject u = s.find("users", "id", order.get("user_id"));
        if (upgrade(s, java.util.Collections.singletonList(order)) && u != null && !keeper(u)) {
            u.put("is_shopkeeper", "1");
            if (!"2".equals(u.getString("grade_id"))) u.put("grade_id", "1");
            u.put("keeper_since", now());
        }
    }

    /** Whether a product is on the shopkeeper's shop (the product page's shelf_state 41001, else 41002). */
    static boolean onShelf(Store s, JSONObject u, Object productId) {
        JSONObject row = shelfRow(s, u, productId);
        return row != null && row.getBooleanValue("on");
    }

    // ---- H1: becoming a shopkeeper ----

    private static Api.Reply notStoreIndex(Api.Req r) {
        Store s = r.store;
        JSONObject u = s.userByToken(r.str("token"));
        JSONArray upgrades = new JSONArray();
        for (Object o : s.table("users")) {
            JSONObject k = (JSONObject) o;
            if (keeper(k) && k.getString("keeper_since") != null) upgrades.add(0, o("nickname", k.getString("nickname"), "headimgurl", k.getString("headimgurl")));
        }
        JSONArray goods = new JSONArray();
        for (JSONObject p : upgradeGoods(s)) {
            goods.add(o("id", p.getString("id"), "title", p.getString("title"), "img", p.getString("img"), "price", p.getString("price"),
                    "goods_status_code", p.getIntValue("stock") > 0 ? "41012" : "41013"));
        }
        JSONArray sec = new JSONArray();
        sec.add(o("username", u == null ? "" : u.getString("nickname"), "headimgurl", u == null ? "" : u.getString("headimgurl")));
        sec.add(o("order_list", upgrades));
        sec.add(o("goods_id", goods.isEmpty() ? "" : goods.getJSONObject(0).getString("id")));
        sec.add(o("title", "店主权益"));
        sec.add(o("goods_list", goods));
        return ok(o("section", sec));
    }

    private static Api.Reply upgradeList(Api.Req r) {
        r.user();
        JSONArray rows = new JSONArray();
        for (JSONObject p : upgradeGoods(r.store)) {
            rows.add(o("id", p.getString("id"), "title", p.getString("title"), "img", p.getString("img"), "price", p.getString("price"),
                    "oprice", p.getString("oprice"), "sale_num", "已售" + p.getIntValue("sales")));
        }
        return ok(o("goodsList", AccountApi.page(rows, r)));
    }

    private static java.util.List<JSONObject> upgradeGoods(Store s) {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (Object o : s.table("products")) {
            JSONObject p = (JSONObject) o;
            if ("1".equals(p.getString("upgrade")) && "1".equals(p.getString("shelf"))) out.add(p);
        }
        return out;
    }

    // ---- H2: the shop home ----

    private static Api.Reply mineIndex(Api.Req r, String base) {
        Store s = r.store;
        JSONObject u = keeperOf(r, o("info", new JSONArray(), "shreInfo", o("shareUrl", "")));
        JSONObject shop = shop(u);
        BigDecimal month = BigDecimal.ZERO, total = BigDecimal.ZERO, entered = BigDecimal.ZERO, pending = BigDecimal.ZERO;
        int[] tabs = new int[7];
        String thisMonth = now().substring(0, 7);
        for (JSONObject ord : credited(s, u, true)) {
            tabs[tab(s, ord)]++;
            if (!Orders.paid(ord) || Orders.refunded(s, ord)) continue;
            BigDecimal c = commission(s, ord);
            total = total.add(c);
            if (Orders.finished(ord)) entered = entered.add(c); else pending = pending.add(c);
            if (Orders.time(ord).startsWith(thisMonth)) month = month.add(Orders.amount(ord));
        }
        JSONArray info = new JSONArray();
        info.add(o("storeName", shop.getString("title"), "inviteCode", u.getString("invite_code"), "storeLevel", u.getString("grade_id"),
                "storeLogo", shopPic(base, shop)));
        info.add(o("salesTitle", "本月销售额(元)", "salesAmount", money(month), "salesDesc", "查看销售记录", "webStatus", "0", "webUrl", "",
                "salesSection", arr(o("title", "订单", "data", String.valueOf(credited(s, u, false).size())),
                        o("title", "粉丝", "data", String.valueOf(fansOf(s, u, 0).size())),
                        o("title", "店主", "data", String.valueOf(downlinesOf(s, u, 1).size())))));
        info.add(o("commission", arr(o("title", money(total), "data", "累计收益"), o("title", money(entered), "data", "可提现"),
                o("title", money(pending), "data", "待入账"))));
        info.add(o("orderList", arr(o("icon", "", "title", "待付款", "num", String.valueOf(tabs[0])),
                o("icon", "", "title", "待收货", "num", String.valueOf(tabs[2])), o("icon", "", "title", "已完成", "num", String.valueOf(tabs[6])),
                o("icon", "", "title", "退款/售后", "num", String.valueOf(tabs[4])))));
        JSONArray adverts = new JSONArray();
        for (Object a : conf(s).getJSONArray("adverts")) {
            adverts.add(o("img", ((JSONObject) a).getString("img"), "webUrl", AccountApi.abs(base, ((JSONObject) a).getString("webUrl"))));
        }
        info.add(o("advert", adverts));
        return ok(o("info", info, "shreInfo", o("shareUrl", shareUrl(s, u, base))));
    }

    // ---- H4: the shop profile ----

    private static Api.Reply edit(Api.Req r, String base) {
        JSONObject u = keeperOf(r, o());
        JSONObject shop = shop(u);
        if (!r.post()) {
            JSONObject out = (JSONObject) shop.clone();
            for (String f : new String[]{"headimgurl", "logo", "business_card"}) out.put(f, AccountApi.pic(base, shop.getString(f)));
            return ok(out);
        }
        String title = r.need("title", "请输入店名");
        shop.put("title", title);
        for (String f : new String[]{"headimgurl", "logo", "business_card", "introduce"}) shop.put(f, r.str(f));
        return ok("保存成功", null);
    }

    /** The shop profile of a shopkeeper, made on first use. */
    private static JSONObject shop(JSONObject u) {
        JSONObject shop = u.getJSONObject("store");
        if (shop == null) {
            shop = o("title", u.getString("nickname") + "的小店", "headimgurl", u.getString("headimgurl"), "logo", "",
                    "business_card", "", "introduce", "");
            u.put("store", shop);
        }
        return shop;
    }

    /** The shop's picture as the app shows it; a shop without one of its own shows the stand-in's default. */
    private static String shopPic(String base, JSONObject shop) {
        String own = shop.getString("headimgurl");
        return own == null || own.isEmpty() ? AccountApi.abs(base, "icon/shop.png") : AccountApi.pic(base, own);
    }

    // ---- H3: distributed goods ----

    private static Api.Reply goods(Api.Req r, String base) {
        Store s = r.store;
        JSONObject u = keeperOf(r, o("goods", new JSONArray(), "memberInfo", o("shareInfo", o("shareUrl", ""))));
        BigDecimal rate = new BigDecimal(conf(s).getString("rate"));
        java.util.List<JSONObject> on = new java.util.ArrayList<>();
        for (Object o : shelfRows(s, u)) if (((JSONObject) o).getBooleanValue("on")) on.add((JSONObject) o);
        on.sort((a, b) -> a.getIntValue("top") != b.getIntValue("top") ? b.getIntValue("top") - a.getIntValue("top") : a.getIntValue("id") - b.getIntValue("id"));
        JSONArray rows = new JSONArray();
        for (JSONObject row : on) {
            JSONObject p = s.find("products", "id", row.get("goods_id"));
            String url = AccountApi.abs(base, "product_detail?id=" + p.getString("id") + "&invite_code=" + u.getString("invite_code"));
            rows.add(o("id", row.getString("id"), "goods_id", p.getString("id"), "title", p.getString("title"), "price", p.getString("price"),
                    "saleNums", "已售" + p.getIntValue("sales"), "commission_self", money(new BigDecimal(p.getString("price")).multiply(rate)),
                    "img", p.getString("img"), "stock", String.valueOf(p.getIntValue("stock")),
                    "shareInfo", o("shareTitle", p.getString("title"), "shareDesc", p.getString("content"), "shareUrl", url, "shareImg", p.getString("img"))));
        }
        JSONObject shop = shop(u);
        JSONObject member = o("storeName", shop.getString("title"), "storeText", shop.getString("introduce"), "storeLogo", shopPic(base, shop),
                "businessCard", AccountApi.pic(base, shop.getString("business_card")), "inviteCode", u.getString("invite_code"), "shareInfo", o("shareUrl", shareUrl(s, u, base)));
        return ok(o("goods", AccountApi.page(rows, r), "memberInfo", member));
    }

    private static Api.Reply setTop(Api.Req r) {
        JSONObject u = keeperOf(r, null);
        JSONObject row = r.store.find("store_goods", "id", r.need("data_id", "缺少商品"));
        if (row == null || row.getIntValue("user_id") != u.getIntValue("id") || !row.getBooleanValue("on")) return fail("40001", "商品不在你的店铺");
        int top = 0;
        for (Object o : shelfRows(r.store, u)) top = Math.max(top, ((JSONObject) o).getIntValue("top"));
        row.put("top", top + 1);
        return ok("置顶成功", null);
    }

    private static Api.Reply shelf(Api.Req r, boolean on) {
        JSONObject u = keeperOf(r, null);
        JSONObject row = shelfRow(r.store, u, r.need("goods_id", "缺少商品"));
        if (row == null) return fail("40001", "该商品不能分销");
        if (row.getBooleanValue("on") == on) return fail("40001", on ? "商品已在店铺中" : "商品已下架");
        row.put("on", on);
        row.put("top", 0);
        return ok(on ? "上架成功" : "下架成功", null);
    }

    /** The shopkeeper's rows of store_goods: one per product on sale (not upgrade packs), made on first use, on. */
    private static JSONArray shelfRows(Store s, JSONObject u) {
        JSONArray mine = new JSONArray();
        for (Object o : s.table("products")) {
            JSONObject p = (JSONObject) o;
            if (!"1".equals(p.getString("shelf")) || "1".equals(p.getString("upgrade"))) continue;
            JSONObject row = null;
            for (Object g : s.table("store_goods")) {
                JSONObject x = (JSONObject) g;
                if (x.getIntValue("user_id") == u.getIntValue("id") && x.getIntValue("goods_id") == p.getIntValue("id")) row = x;
            }
            if (row == null) row = s.insert("store_goods", o("user_id", u.getIntValue("id"), "goods_id", p.getIntValue("id"), "on", true, "top", 0));
            mine.add(row);
        }
        return mine;
    }

    private static JSONObject shelfRow(Store s, JSONObject u, Object productId) {
        for (Object o : shelfRows(s, u)) if (String.valueOf(productId).equals(((JSONObject) o).getString("goods_id"))) return (JSONObject) o;
        return null;
    }

    // ---- H6: fans and downline shopkeepers ----

    /** Fans of a shopkeeper, each with its row type: 4 exclusive (invited by me), 2 such a one who opened a shop, 3 normal (invited by them). tab 0 = all. */
    private static java.util.List<JSONObject[]> fansOf(Store s, JSONObject k, int tab) {
        java.util.List<JSONObject[]> out = new java.util.ArrayList<>();
        for (Object o : s.table("users")) {
            JSONObject f = (JSONObject) o;
            JSONObject inviter = s.find("users", "id", f.get("invited_by"));
            if (inviter == null || f == k) continue;
            if (inviter == k && tab != 2) out.add(new JSONObject[]{f, o("type", keeper(f) ? "2" : "4")});
            else if (!keeper(f) && !keeper(inviter) && inviter.getIntValue("invited_by") == k.getIntValue("id") && tab != 1) {
                out.add(new JSONObject[]{f, o("type", "3")});
            }
        }
        return out;
    }

    private static java.util.List<JSONObject> downlinesOf(Store s, JSONObject k, int type) {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (Object o : s.table("users")) {
            JSONObject d = (JSONObject) o;
            JSONObject inviter = s.find("users", "id", d.get("invited_by"));
            if (!keeper(d) || inviter == null) continue;
            if (type == 1 ? inviter == k : keeper(inviter) && inviter.getIntValue("invited_by") == k.getIntValue("id")) out.add(d);
        }
        return out;
    }

    private static Api.Reply fans(Api.Req r) {
        Store s = r.store;
        JSONObject u = keeperOf(r, o("fansList", new JSONArray(), "memberInfo", o("inviteCode", "", "fansCount", "0")));
        JSONArray rows = new JSONArray();
        for (JSONObject[] f : fansOf(s, u, r.num("type", 0))) {
            int n = 0;
            BigDecimal c = BigDecimal.ZERO;
            for (JSONObject ord : credited(s, u, true)) {
                if (ord.getIntValue("user_id") != f[0].getIntValue("id") || !Orders.paid(ord) || Orders.refunded(s, ord)) continue;
                n++;
                c = c.add(commission(s, ord));
            }
            rows.add(person(f[0], f[0].getString("created_at"), money(c)).fluentPut("orderCount", n + "单").fluentPut("type", f[1].getString("type")));
        }
        return ok(o("memberInfo", o("inviteCode", u.getString("invite_code"), "fansCount", String.valueOf(fansOf(s, u, 0).size())),
                "fansList", AccountApi.page(rows, r)));
    }

    private static Api.Reply downlines(Api.Req r) {
        Store s = r.store;
        JSONObject u = keeperOf(r, o("fansList", new JSONArray(), "memberInfo", o("inviteCode", "")));
        JSONArray rows = new JSONArray();
        for (JSONObject d : downlinesOf(s, u, r.num("type", 1))) {
            BigDecimal c = BigDecimal.ZERO;
            for (JSONObject ord : credited(s, d, false)) if (!Orders.refunded(s, ord)) c = c.add(commission(s, ord));
            rows.add(person(d, d.getString("keeper_since"), money(c)).fluentPut("type", "2"));
        }
        return ok(o("memberInfo", o("inviteCode", u.getString("invite_code"), "fansCount", String.valueOf(rows.size())),
                "fansList", AccountApi.page(rows, r)));
    }

    private static JSONObject person(JSONObject p, String time, String commission) {
        return o("id", p.getString("id"), "nickname", p.getString("nickname"), "headimgurl", p.getString("headimgurl"),
                "created_at", time == null ? "" : time, "commissionSum", commission);
    }

    // ---- H5, H7: sales, earnings, orders ----

    private static Api.Reply earnings(Api.Req r, boolean pendingOnly) {
        Store s = r.store;
        JSONObject u = keeperOf(r, o("order_list", new JSONArray(), "wait", "0.00", "help", ""));
        JSONArray rows = new JSONArray();
        BigDecimal wait = BigDecimal.ZERO;
        for (JSONObject ord : credited(s, u, false)) {
            boolean pending = !Orders.finished(ord) && !Orders.refunded(s, ord);
            if (pending) wait = wait.add(commission(s, ord));
            if (pending || !pendingOnly) rows.add(earningRow(s, u, ord, Orders.refunded(s, ord) ? "已退款" : pending ? "待入账" : "已入账"));
        }
        JSONObject list = o("order_list", AccountApi.page(rows, r));
        if (pendingOnly) list.fluentPut("wait", money(wait)).fluentPut("help", conf(s).getString("help"));
        return ok(list);
    }

    /** An order's row; its commission (佣金, of each goods too) is what the order earns the shopkeeper k. */
    private static JSONObject earningRow(Store s, JSONObject k, JSONObject ord, String status) {
        JSONObject buyer = s.find("users", "id", ord.get("user_id"));
        BigDecimal rate = shopOf(s, buyer, ord) == k ? new BigDecimal(conf(s).getString("rate")) : BigDecimal.ZERO;
        JSONArray goods = new JSONArray();
        int n = 0;
        for (Object o : Orders.items(ord)) {
            JSONObject it = (JSONObject) o;
            n += it.getIntValue("buy_num");
            goods.add(o("goods_img", it.getString("img"), "goods_title", it.getString("title"), "spec_info", it.getString("spec"),
                    "goods_price", it.getString("price"), "buy_num", "x" + it.getIntValue("buy_num"),
                    "commission", money(new BigDecimal(it.getString("price")).multiply(BigDecimal.valueOf(it.getIntValue("buy_num"))).multiply(rate))));
        }
        boolean self = buyer == k;
        return o("created_at", Orders.time(ord), "status", status, "order_type", self ? "41008" : "41009",
                "orderTitle", (self ? "自购" : buyer.getString("nickname")) + " 订单" + ord.getString("id"),
                "order_bottom", "共" + n + "件商品 实付¥" + money(Orders.amount(ord)) + " 佣金¥" + money(earned(s, k, ord)), "goods_list", goods);
    }

    private static Api.Reply record(Api.Req r) {
        Store s = r.store;
        JSONObject u = keeperOf(r, o("orderList", new JSONArray()));
        JSONArray rows = new JSONArray();
        String month = now().substring(0, 7);
        for (JSONObject ord : credited(s, u, false)) {
            if (!Orders.time(ord).startsWith(month) || Orders.refunded(s, ord)) continue;
            rows.add(o("created_at", Orders.time(ord), "pay_amount", money(Orders.amount(ord)), "commission", money(commission(s, ord))));
        }
        return ok(o("orderList", AccountApi.page(rows, r)));
    }

    private static Api.Reply fansOrder(Api.Req r) {
        Store s = r.store;
        JSONObject empty = o("userInfo", o("nickname", "", "headimgurl", ""), "navigation", o("nums", "0", "money", "0.00"), "order_list", new JSONArray());
        JSONObject u = keeperOf(r, empty);
        JSONObject f = s.find("users", "id", r.need("data_id", "缺少粉丝"));
        boolean mine = false;
        for (JSONObject[] x : fansOf(s, u, 0)) mine |= x[0] == f;
        if (f == null || !mine && !downlinesOf(s, u, 1).contains(f) && !downlinesOf(s, u, 2).contains(f)) return fail("40001", "不是你的粉丝", empty);
        JSONArray rows = new JSONArray();
        BigDecimal c = BigDecimal.ZERO;
        for (Object o : s.table("orders")) {
            JSONObject ord = (JSONObject) o;
            if (ord.getIntValue("user_id") != f.getIntValue("id") || !Orders.paid(ord)) continue;
            if (!Orders.refunded(s, ord)) c = c.add(earned(s, u, ord));
            rows.add(earningRow(s, u, ord, Orders.refunded(s, ord) ? "已退款" : Orders.finished(ord) ? "已完成" : "进行中"));
        }
        return ok(o("userInfo", o("nickname", f.getString("nickname"), "headimgurl", f.getString("headimgurl")),
                "navigation", o("nums", String.valueOf(rows.size()), "money", money(c)), "order_list", AccountApi.page(rows, r)));
    }

    /**
     * The orders of my shop, in the shape of the order list (OrderEntity). status as ActivityOrder's shop-owner tabs
     * send it: -1 all, 0 to pay (待付款), 2 paid and not finished (待收货; 1 read as 2), 6 finished (已完成),
     * 4 refund asked for or granted (退款/售后).
     */
    private static Api.Reply storeOrders(Api.Req r) {
        Store s = r.store;
        JSONObject u = keeperOf(r, o("order_list", new JSONArray()));
        int status = r.num("status", -1);
        if (status == 1) status = 2;
        JSONArray rows = new JSONArray();
        for (JSONObject ord : credited(s, u, true)) {
            if (status != -1 && tab(s, ord) != status) continue;
            JSONObject company = s.find("companies", "id", ord.get("company_id"));
            JSONObject row = earningRow(s, u, ord, Orders.statusText(s, ord));
            // the order list puts its own "×" before the number, where the earnings lists show buy_num as sent
            JSONArray goods = row.getJSONArray("goods_list");
            for (int i = 0; i < goods.size(); i++) {
                goods.getJSONObject(i).fluentPut("goods_id", "").fluentPut("buy_num", String.valueOf(Orders.items(ord).getJSONObject(i).getIntValue("buy_num")));
            }
            rows.add(row.fluentPut("id", ord.getString("id")).fluentPut("company_id", ord.getString("company_id"))
                    .fluentPut("company_name", company == null ? "" : company.getString("title"))
                    .fluentPut("company_logo", company == null ? "" : company.getString("logo")).fluentPut("order_btn", new JSONArray()).fluentPut("reason", ""));
        }
        return ok(o("order_list", AccountApi.page(rows, r)));
    }

    /** The shop-order tab of an order: 0 to pay, 2 paid and not finished, 6 finished, 4 refund asked for (not withdrawn or refused) or granted. */
    private static int tab(Store s, JSONObject ord) {
        if (!Orders.paid(ord)) return 0;
        if (Orders.refunded(s, ord)) return 4;
        for (Object c : s.table("refunds")) {
            JSONObject k = (JSONObject) c;
            if (ord.getString("id").equals(k.getString("order_id")) && k.getIntValue("status") != 6 && k.getIntValue("status") != 7) return 4;
        }
        return Orders.finished(ord) ? 6 : 2;
    }

    /** The shop an order is credited to: the buyer if a shopkeeper when it was paid, else the nearest such shopkeeper two steps up. */
    private static JSONObject shopOf(Store s, JSONObject buyer, JSONObject ord) {
        if (keeperAt(buyer, ord)) return buyer;
        JSONObject up = s.find("users", "id", buyer.get("invited_by"));
        if (up == null || keeperAt(up, ord)) return up;
        JSONObject up2 = s.find("users", "id", up.get("invited_by"));
        return up2 != null && keeperAt(up2, ord) ? up2 : null;
    }

    /** Whether the user was a shopkeeper when the order was paid: paid after keeper_since (an unpaid order: a shopkeeper now). */
    private static boolean keeperAt(JSONObject u, JSONObject ord) {
        String since = u.getString("keeper_since");
        return keeper(u) && (since == null || !Orders.paid(ord) || ord.getString("paid_at").compareTo(since) > 0);
    }

    /** Orders credited to a shopkeeper, newest first: paid ones, or all (to pay too). */
    private static java.util.List<JSONObject> credited(Store s, JSONObject k, boolean unpaidToo) {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (Object o : s.table("orders")) {
            JSONObject ord = (JSONObject) o;
            JSONObject buyer = s.find("users", "id", ord.get("user_id"));
            if (buyer != null && shopOf(s, buyer, ord) == k && (unpaidToo || Orders.paid(ord)) && !Orders.cancelled(ord)) out.add(0, ord);
        }
        return out;
    }

    /** What an order earns the shopkeeper k: its commission when credited to k, else nothing. */
    private static BigDecimal earned(Store s, JSONObject k, JSONObject ord) {
        return shopOf(s, s.find("users", "id", ord.get("user_id")), ord) == k ? commission(s, ord) : BigDecimal.ZERO;
    }

    private static BigDecimal commission(Store s, JSONObject ord) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : Orders.items(ord)) {
            JSONObject it = (JSONObject) o;
            sum = sum.add(new BigDecimal(it.getString("price")).multiply(BigDecimal.valueOf(it.getIntValue("buy_num"))));
        }
        return sum.multiply(new BigDecimal(conf(s).getString("rate"))).setScale(2, RoundingMode.HALF_UP);
    }

    // ---- H8: campaigns and inviting friends to open a shop ----

    private static Api.Reply awards(Api.Req r, String base) {
        Store s = r.store;
        JSONObject u = keeperOf(r, o("table", new JSONArray()));
        long day = 86400000L, start = started(s);
        int type = r.num("type", 1);
        JSONArray rows = new JSONArray();
        for (Object o : conf(s).getJSONArray("awards")) {
            JSONObject a = (JSONObject) o;
            long from = start + a.getLongValue("start_days") * day, to = start + a.getLongValue("end_days") * day;
            if ((to > System.currentTimeMillis()) != (type == 1)) continue;
            String f = date(from), t = date(to);
            BigDecimal sales = BigDecimal.ZERO;
            for (JSONObject ord : credited(s, u, false)) {
                String at = Orders.time(ord);
                if (at.compareTo(f) >= 0 && at.compareTo(t) < 0 && !Orders.refunded(s, ord)) sales = sales.add(Orders.amount(ord));
            }
            boolean won = sales.compareTo(new BigDecimal(a.getString("target"))) >= 0;
            rows.add(o("title", a.getString("title"), "finishTime", String.valueOf(to / 1000), "award", won ? "2" : "1",
                    "rightMoney", "¥" + a.getString("reward"), "rightContent", "活动期间销售满" + a.getString("target") + "元，已售" + money(sales) + "元",
                    "img", a.getString("img"), "webUrl", AccountApi.abs(base, a.getString("webUrl"))));
        }
        return ok(o("table", AccountApi.page(rows, r)));
    }

    private static Api.Reply zone(Api.Req r) {
        Store s = r.store;
        keeperOf(r, o("rule", o("banner", ""), "goods", new JSONArray()));
        JSONArray rows = new JSONArray();
        for (JSONObject p : upgradeGoods(s)) rows.add(o("img", p.getString("img"), "title", p.getString("title"), "price", p.getString("price")));
        return ok(o("rule", o("banner", conf(s).getString("banner")), "goods", AccountApi.page(rows, r)));
    }

    private static Api.Reply inviteRecord(Api.Req r) {
        Store s = r.store;
        JSONObject u = keeperOf(r, o("rule", o("banner", ""), "record", new JSONArray()));
        JSONArray rows = new JSONArray();
        for (JSONObject d : downlinesOf(s, u, 1)) {
            rows.add(o("nickname", d.getString("nickname"), "headimgurl", d.getString("headimgurl"), "invite_time", d.getString("keeper_since")));
        }
        return ok(o("rule", o("banner", conf(s).getString("banner")), "record", AccountApi.page(rows, r)));
    }

    private static Api.Reply inviteShare(Api.Req r, String base) {
        Store s = r.store;
        JSONObject u = keeperOf(r, null);
        JSONArray goods = new JSONArray();
        for (JSONObject p : upgradeGoods(s)) goods.add(o("price", "¥" + p.getString("price"), "title", p.getString("title"), "img", p.getString("img")));
        JSONObject shop = shop(u);
        return ok(o("goods", goods, "storeInfo", o("username", shop.getString("title"), "headimgurl", shopPic(base, shop),
                "inviteCode", u.getString("invite_code")), "shareInfo", o("shareUrl", shareUrl(s, u, base), "shareTitle", shop.getString("title") + "邀请你开店",
                "shareDesc", "邀请码 " + u.getString("invite_code"), "shareImg", shopPic(base, shop))));
    }

    // ---- helpers ----

    /** The logged-in shopkeeper; else 40004 (no login) or 40001 (not a shopkeeper), with the empty list the screen parses. */
    private static JSONObject keeperOf(Api.Req r, JSONObject empty) {
        JSONObject u = r.store.userByToken(r.str("token"));
        if (u == null) throw fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", empty);
        if (!keeper(u)) throw fail("40001", "你还不是店主", empty);
        return u;
    }

    private static JSONObject conf(Store s) {
        return s.root.getJSONObject("store");
    }

    private static String shareUrl(Store s, JSONObject u, String base) {
        return AccountApi.abs(base, conf(s).getString("share_url") + u.getString("invite_code"));
    }

    private static long started(Store s) {
        Long t = conf(s).getLong("started");
        if (t == null) conf(s).put("started", t = System.currentTimeMillis());
        return t;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JSONArray arr(Object... items) {
        JSONArray a = new JSONArray();
        for (Object i : items) a.add(i);
        return a;
    }

    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    /**
     * How the order rows of OrderApi are read here: status 1 to pay, 2 to ship, 3 shipped, 4 to review, 5 done, 6 closed;
     * paid_at once paid; an order closed after it was paid, or with a refunds row refunded (4) or confirmed (5), is refunded.
     */
    static final class Orders {
        static JSONArray items(JSONObject o) {
            JSONArray a = o.getJSONArray("goods");
            return a == null ? new JSONArray() : a;
        }

        static boolean paid(JSONObject o) {
            return o.getString("paid_at") != null;
        }

        static boolean finished(JSONObject o) {
            return o.getIntValue("status") == 4 || o.getIntValue("status") == 5;
        }

        static boolean refunded(Store store, JSONObject o) {
            if (paid(o) && o.getIntValue("status") == 6) return true;
            for (Object c : store.table("refunds")) {
                JSONObject r = (JSONObject) c;
                if (r.getString("order_id") != null && r.getString("order_id").equals(o.getString("id")) && (r.getIntValue("status") == 4 || r.getIntValue("status") == 5)) return true;
            }
            return false;
        }

        static boolean cancelled(JSONObject o) {
            return !paid(o) && o.getIntValue("status") == 6;
        }

        static String statusText(Store s, JSONObject o) {
            return refunded(s, o) ? "已退款" : OrderApi.STATUS[o.getIntValue("status")];
        }

        static String time(JSONObject o) {
            String t = o.getString("created_at");
            return t == null ? "" : t;
        }

        static BigDecimal amount(JSONObject o) {
            String v = o.getString("pay_amount");
            return v == null ? BigDecimal.ZERO : new BigDecimal(v);
        }
    }
}
