/*
 * Part of the backend stand-in (see Backend.java): coupons, group buying, bargains, flash sales, sign-in and
 * points (jobs D1-D6). Promotions name products by their products row id ("goods_id"); a group, bargain or
 * flash-sale buy is an ordinary order of that product (OrderApi), at the activity price: wrapOrders wraps
 * OrderApi's order/confirm, order/submit and order/pay, so register PromoApi after OrderApi.
 *
 * Tables of this file (rows as kept in the state; times "yyyy-MM-dd HH:mm:ss" unless said):
 *   coupons       {id, company_id (0 = any shop), title, type, money, usable_threshold (amount), stock (left to
 *                  claim), expire_time, content, start_time (optional: claimable from then)}
 *   user_coupons  {id, user_id, coupon_id, company_id, title, money, usable_threshold, expire_time,
 *                  status "1" unused | "2" used | "3" void, created_at}
 *                 usableCoupons() gives those usable on a shop's goods amount (status "1", not expired, company_id
 *                 0 or the shop's, usable_threshold reached); the row id is the coupon_id a checkout sends back.
 *   group_goods   {goods_id, off (group price = price - off), group_num, hours, buymax}
 *   groups        {id, goods_id, user_id (leader), created_at, end_at (epoch s), members [{user_id, order_id}]}:
 *                 a member holds a seat while its order is not closed; full = succeeded, past end_at = failed
 *   bargain_goods {goods_id, floor_price, cut_step, stock, hours, end_at (epoch s), rule}
 *   bargains      {id, user_id, goods_id, price (now), cuts [{user_id, money}], order_id once bought}
 *   seckill_goods {goods_id, off (sale price = price - off), stock (left), sold, hours, end_at (epoch s)}
 *   sign_ins      {user_id, date "yyyy-MM-dd", score};  users get "sign_remind" "0" (reminder off) / "1" (on, the default)
 *   score_records {user_id, title, score (+ earned / - spent), ctime}
 *   score_goods   {product_id, score (points), score_price (cash part, from the balance), stock}
 *   score_orders  {id, user_id, product_id, title, num, score, address_id, buyer_message, ctime}
 *   orders        OrderApi's rows; a promotion's order gets "activity" (group|bargain|seckill) and "group_id".
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static backend.Api.fail;
import static backend.Api.ok;

final class PromoApi {
    private static final int PAGE = 10;
    private static final int[] SIGN_SCORES = {5, 5, 10, 10, 15, 15, 20};

    private PromoApi() {
    }

    static void register(Backend b) {
        startClocks(b.store);
        b.route("coupon/index", r -> couponIndex(r, b.baseUrl()));
        b.route("coupon/item", r -> couponItem(r, b.baseUrl()));
        b.route("coupon/receive", PromoApi::couponReceive);
        b.route("coupon/user_coupon_list", r -> ok(couponList(r, r.str("type"))));
        b.route("apps/member/couponList", r -> ok(couponList(r, r.str("type").isEmpty() ? "23" : r.str("type"))));
        b.route("group/index", r -> groupIndex(r, b.baseUrl()));
        b.route("group/item", r -> groupItem(r, b.baseUrl()));
        b.route("group/order", r -> groupOrders(r, b.baseUrl()));
        b.route("group/order_item", r -> groupOrderItem(r, b.baseUrl()));
        b.route("group/group_item", r -> groupState(r, b.baseUrl()));
        b.route("bargain/index", r -> bargainIndex(r, b.baseUrl()));
        b.route("bargain/item", r -> bargainItem(r, b.baseUrl()));
        b.route("bargain/cut_down", PromoApi::bargainCut);
        b.route("seckill/index", r -> seckillIndex(r, b.baseUrl()));
        b.route("seckill/item", r -> seckillItem(r, b.baseUrl()));
        b.route("integral/sign", PromoApi::sign);
        b.route("integral/remind", r -> {
            r.user().put("sign_remind", "1".equals(r.str("remind")) ? "1" : "0");
            return ok("1".equals(r.str("remind")) ? "已开启签到提醒" : "已关闭签到提醒", null);
        });
        b.route("integral/index", PromoApi::scoreIndex);
        b.route("apps/member/scoreProductList", PromoApi::scoreGoods);
        b.route("apps/member/scoreProductDetail", r -> scoreGoodsItem(r, b.baseUrl()));
        b.route("apps/member/scoreConfirm", r -> ok(scoreConfirm(r)));
        b.route("apps/member/scoreSubmit", PromoApi::scoreSubmit);
        b.route("apps/member/scoreExchange", PromoApi::scoreHistory);
        wrapOrders(b);
        Api.Handler home = b.handler("store/index");
        if (home != null) b.route("store/index", r -> remindOnHome(r, home.handle(r)));
    }

    // ---------------------------------------------------------------- helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String time(long epoch) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(epoch * 1000));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Seeded activities run for "hours" from the stand-in's start. */
    private static void startClocks(Store s) {
        for (String t : new String[]{"bargain_goods", "seckill_goods", "groups"}) {
            for (Object o : s.table(t)) {
                JSONObject row = (JSONObject) o;
                if (!row.containsKey("end_at")) {
                    row.put("created_at", now());
                    row.put("end_at", now() + row.getLongValue("hours") * 3600);
                }
            }
        }
    }

    /** The user of a given token (40004 when unknown), or null for a guest. */
    private static JSONObject guest(Api.Req r) {
        return r.str("token").isEmpty() ? null : r.user();
    }

    private static List<JSONObject> rows(Store s, String table, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table(table)) if (keep.test((JSONObject) o)) out.add((JSONObject) o);
        return out;
    }

    private static JSONArray page(Api.Req r, List<JSONObject> all) {
        int from = (Math.max(1, r.num("page", 1)) - 1) * PAGE;
        return new JSONArray(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size()))));
    }

    private static JSONObject product(Store s, Object id) {
        return s.find("products", "id", id);
    }

    private static JSONObject company(Store s, JSONObject p) {
        JSONObject c = s.find("companies", "id", p.get("company_id"));
        return c == null ? new JSONObject() : c;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject share(String base, String title, String desc, String url) {
        return obj("shareTitle", title, "shareDesc", desc, "shareUrl", AccountApi.abs(base, url), "shareImg", "");
    }

    private static String img(JSONObject p) {
        return p.getString("img") == null ? "" : p.getString("img");
    }

    private static JSONArray carousel(JSONObject p) {
        JSONArray a = new JSONArray();
        if (!img(p).isEmpty()) a.add(img(p));
        if (p.getJSONArray("imgs") != null) a.addAll(p.getJSONArray("imgs"));
        return a;
    }

    /** The item fields every product-like page reads. */
    private static JSONObject item(Store s, JSONObject p, String price) {
        JSONObject c = company(s, p);
        return obj("id", p.getString("id"), "title", p.getString("title"), "short_title", p.getString("content"),
                "img", img(p), "price", price, "oprice", p.getString("price"), "stock", p.getString("stock"),
                "sale_num", p.getString("sales"), "company_id", p.getString("company_id"),
                "company_name", c.getString("title"), "company_logo", c.getString("logo"),
                "company_business", c.getString("address"), "service_phone", c.getString("mobile"),
                "collect_code", "40005", "webUrl", "web/goods/" + p.getString("id"), "content_img", new JSONArray(),
                "give_score", "0", "product_comment", rows(s, "comments", x -> x.getString("goods_id").equals(p.getString("id"))).size() + "条评价",
                "is_sku", p.getJSONArray("specs").isEmpty() ? "0" : "1");
    }

    /** 40006 when the user keeps the goods (category 2) or shop (3) among the favourites, else 40005. */
    private static String collected(Store s, JSONObject u, String category, String id) {
        return CatalogApi.collectRow(s, u, category, id) != null ? "40006" : "40005";
    }

    /**
     * The spec rows of a product's skus at (sku price - off), with the value lists spec1-3. Puts spec, spec1,
     * spec2, spec3 into list.
     */
    private static void specs(JSONObject list, JSONObject p, double off, int stockCap) {
        JSONArray names = p.getJSONArray("specs");
        JSONArray spec = new JSONArray();
        for (Object o : p.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) o;
            if (names.isEmpty()) break;
            String[] v = sku.getString("spec").split(" ");
            JSONObject row = obj("id", sku.getString("sku_id"), "price", money(sku.getDoubleValue("price") - off),
                    "stock", String.valueOf(Math.min(stockCap, sku.getIntValue("stock"))), "img", img(p));
            for (int i = 0; i < 3; i++) {
                row.put("spec" + (i + 1), i < v.length ? v[i] : "");
                row.put("title" + (i + 1), i < names.size() ? names.getJSONObject(i).getString("name") : "");
            }
            spec.add(row);
        }
        list.put("spec", spec);
        for (int i = 0; i < 3; i++) {
            list.put("spec" + (i + 1), i < names.size() ? names.getJSONObject(i).getJSONArray("values") : new JSONArray());
        }
    }

    private static JSONObject userRow(Store s, Object id) {
        JSONObject u = s.find("users", "id", id);
        return u == null ? new JSONObject() : u;
    }

    // ---------------------------------------------------------------- coupons (D1)

    private static boolean expired(JSONObject c) {
        return c.getString("expire_time").compareTo(time(now())) < 0;
    }

    /** Claimable now: some left, started (a shop's coupon may have a start_time) and not expired. */
    private static boolean claimable(JSONObject c) {
        return c.getIntValue("stock") > 0 && !expired(c) && (c.getString("start_time") == null || c.getString("start_time").compareTo(time(now())) <= 0);
    }

    private static JSONObject claimed(Store s, JSONObject u, Object couponId) {
        if (u == null) return null;
        for (JSONObject uc : rows(s, "user_coupons", x -> x.getIntValue("user_id") == u.getIntValue("id")))
            if (uc.getString("coupon_id").equals(String.valueOf(couponId))) return uc;
        return null;
    }

    private static String threshold(JSONObject c) {
        return c.getDoubleValue("usable_threshold") > 0 ? "满" + c.getString("usable_threshold") + "元可用" : "无门槛";
    }

    private static String until(JSONObject c) {
        return "有效期至" + c.getString("expire_time").substring(0, 10);
    }

    /** A coupon in the claim screens' shape; status 1 claimable, 2 claimed, 3 gone. */
    static JSONObject couponRow(Store s, JSONObject u, JSONObject c) {
        String status = claimed(s, u, c.get("id")) != null ? "2" : claimable(c) ? "1" : "3";
        return obj("id", c.getString("id"), "title", c.getString("title"), "type", c.getString("type"),
                "money", c.getString("money"), "usable_threshold", threshold(c), "expire_time", until(c),
                "receive_btn_status", status, "receive_btn_text", "1".equals(status) ? "立即领取" : "2".equals(status) ? "已领取" : "已领完");
    }

    /** The coupons a shop's goods page offers (its own and those of any shop), in couponRow's shape. */
    static JSONArray shopCoupons(Store s, JSONObject u, Object companyId) {
        JSONArray out = new JSONArray();
        for (JSONObject c : rows(s, "coupons", c -> c.getIntValue("company_id") == 0 || c.getString("company_id").equals(String.valueOf(companyId))))
            out.add(couponRow(s, u, c));
        return out;
    }

    /** The user's coupons usable on a shop's goods amount, in the checkout's usable_coupon_list shape. */
    static JSONArray usableCoupons(Store s, JSONObject u, Object companyId, double amount) {
        JSONArray out = new JSONArray();
        for (JSONObject uc : rows(s, "user_coupons", x -> x.getIntValue("user_id") == u.getIntValue("id")
                && "1".equals(x.getString("status")) && !expired(x) && x.getDoubleValue("usable_threshold") <= amount
                && (x.getIntValue("company_id") == 0 || x.getString("company_id").equals(String.valueOf(companyId))))) {
            out.add(obj("id", uc.getString("id"), "title", uc.getString("title"), "money", uc.getString("money"),
                    "usable_threshold", threshold(uc), "expire_time", until(uc)));
        }
        return out;
    }

    private static Api.Reply couponIndex(Api.Req r, String base) {
        JSONObject u = guest(r);
        String shop = r.str("company_id");
        JSONArray list = new JSONArray();
        for (JSONObject c : rows(r.store, "coupons", c -> claimable(c)
                && (shop.isEmpty() || c.getString("company_id").equals(shop) || c.getIntValue("company_id") == 0)))
            if (claimed(r.store, u, c.get("id")) == null) list.add(couponRow(r.store, u, c));
        return ok(obj("coupon_list", list, "shareInfo", share(base, "领券中心", "好券天天领", "web/coupon")));
    }

    private static Api.Reply couponItem(Api.Req r, String base) {
        JSONObject c = r.store.find("coupons", "id", r.need("coupon_id", "优惠券不存在"));
        if (c == null) return fail("40001", "优惠券不存在");
        JSONObject list = couponRow(r.store, guest(r), c);
        list.put("content", c.getString("content"));
        list.put("shareInfo", share(base, c.getString("title"), threshold(c), "web/coupon/" + c.getString("id")));
        return ok(list);
    }

    private static Api.Reply couponReceive(Api.Req r) {
        JSONObject u = r.user();
        JSONObject c = r.store.find("coupons", "id", r.need("coupon_id", "优惠券不存在"));
        if (c == null) return fail("40001", "优惠券不存在");
        if (claimed(r.store, u, c.get("id")) != null) return fail("40001", "您已领取过该优惠券");
        if (!claimable(c)) return fail("40001", "优惠券已领完或不在领取时间内");
        c.put("stock", c.getIntValue("stock") - 1);
        r.store.insert("user_coupons", obj("user_id", u.getIntValue("id"), "coupon_id", c.getString("id"),
                "company_id", c.getString("company_id"), "title", c.getString("title"), "money", c.getString("money"),
                "usable_threshold", c.getString("usable_threshold"), "expire_time", c.getString("expire_time"),
                "status", "1", "created_at", time(now())));
        return ok("领取成功", null);
    }

    /** My coupons: type 1 usable, 2 used, 3 expired or void; "23" both (the history, paged). */
    private static JSONObject couponList(Api.Req r, String type) {
        JSONObject u = r.store.userByToken(r.str("token"));
        if (u == null) throw fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", obj("coupon_list", new JSONArray()));
        List<JSONObject> mine = rows(r.store, "user_coupons", x -> {
            if (x.getIntValue("user_id") != u.getIntValue("id")) return false;
            String st = "2".equals(x.getString("status")) ? "2" : "1".equals(x.getString("status")) && !expired(x) ? "1" : "3";
            return type.contains(st);
        });
        JSONArray list = new JSONArray();
        for (Object o : type.length() > 1 ? page(r, mine) : new JSONArray(new ArrayList<>(mine))) {
            JSONObject uc = (JSONObject) o;
            list.add(obj("coupon_id", uc.getString("coupon_id"), "title", uc.getString("title"), "money", uc.getString("money"),
                    "usable_threshold", threshold(uc), "expire_time", until(uc)));
        }
        return obj("coupon_list", list);
    }

    // ---------------------------------------------------------------- group buying (D2)

    private static JSONObject groupGoods(Store s, Object goodsId) {
        return s.find("group_goods", "goods_id", goodsId);
    }

    private static JSONArray members(JSONObject g) {
        if (g.getJSONArray("members") == null) g.put("members", new JSONArray());
        return g.getJSONArray("members");
    }

    /** The members holding a seat: seeded ones, and those whose order is not closed. */
    private static List<JSONObject> seats(Store s, JSONObject g) {
        List<JSONObject> out = new ArrayList<>();
        for (Object m : members(g)) {
            JSONObject o = s.find("orders", "id", ((JSONObject) m).get("order_id"));
            if (((JSONObject) m).getIntValue("order_id") == 0 || o != null && o.getIntValue("status") != 6) out.add((JSONObject) m);
        }
        return out;
    }

    private static boolean member(Store s, JSONObject g, JSONObject u) {
        for (JSONObject m : seats(s, g)) if (u != null && m.getIntValue("user_id") == u.getIntValue("id")) return true;
        return false;
    }

    /** 40022 in progress, 40023 succeeded (full), 40024 failed (time out before full). */
    static String groupStatus(Store s, JSONObject g) {
        if (lack(s, g) == 0) return "40023";
        return now() < g.getLongValue("end_at") ? "40022" : "40024";
    }

    private static int lack(Store s, JSONObject g) {
        return Math.max(0, groupGoods(s, g.get("goods_id")).getIntValue("group_num") - seats(s, g).size());
    }

    private static List<JSONObject> openGroups(Store s, Object goodsId) {
        return rows(s, "groups", g -> g.getString("goods_id").equals(String.valueOf(goodsId)) && "40022".equals(groupStatus(s, g)));
    }

    private static JSONArray avatars(Store s, Object goodsId) {
        JSONArray a = new JSONArray();
        for (JSONObject g : openGroups(s, goodsId))
            for (JSONObject m : seats(s, g)) a.add(userRow(s, m.get("user_id")).getString("headimgurl"));
        return a;
    }

    private static String groupPrice(JSONObject p, JSONObject gg) {
        return money(p.getDoubleValue("price") - gg.getDoubleValue("off"));
    }

    private static Api.Reply groupIndex(Api.Req r, String base) {
        Store s = r.store;
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject gg : rows(s, "group_goods", x -> product(s, x.get("goods_id")) != null)) {
            JSONObject p = product(s, gg.get("goods_id"));
            all.add(obj("id", p.getString("id"), "title", p.getString("title"), "short_title", p.getString("content"),
                    "price", groupPrice(p, gg), "sale_num", p.getString("sales") + "件", "img", img(p),
                    "record_list", avatars(s, p.get("id"))));
        }
        return ok(obj("activity_item", obj("title", "超值拼团", "img", ""), "group_goods_list", page(r, all),
                "shareInfo", share(base, "超值拼团", "邀好友一起拼", "web/group")));
    }

    private static Api.Reply groupItem(Api.Req r, String base) {
        Store s = r.store;
        JSONObject gg = groupGoods(s, r.arg("id"));
        JSONObject p = gg == null ? null : product(s, gg.get("goods_id"));
        if (p == null) return fail("40001", "拼团商品不存在");
        JSONObject item = item(s, p, p.getString("price"));
        JSONObject u = guest(r);
        List<JSONObject> open = openGroups(s, p.get("id"));
        open.removeIf(g -> member(s, g, u));
        item.put("activity_price", groupPrice(p, gg));
        item.put("collect_code", collected(s, u, "3", p.getString("company_id")));
        item.put("sale_num", "已拼" + p.getString("sales") + "件");
        item.put("group_num", gg.getString("group_num") + "人团");
        item.put("records_count", open.size() + "人正在拼团，可直接参与");
        item.put("buymax", gg.getString("buymax"));
        item.put("buymin", "1");
        JSONArray records = new JSONArray();
        for (JSONObject g : open) {
            JSONObject leader = userRow(s, g.get("user_id"));
            records.add(obj("group_id", g.getString("id"), "nickname", leader.getString("nickname"),
                    "headimgurl", leader.getString("headimgurl"), "surplus_num", String.valueOf(lack(s, g)),
                    "end_at", String.valueOf(g.getLongValue("end_at") - now())));
        }
        JSONArray like = new JSONArray();
        for (JSONObject o : rows(s, "group_goods", x -> x != gg && product(s, x.get("goods_id")) != null)) {
            JSONObject q = product(s, o.get("goods_id"));
            like.add(obj("id", q.getString("id"), "title", q.getString("title"), "price", groupPrice(q, o), "img", img(q)));
        }
        JSONArray comments = new JSONArray();
        for (JSONObject c : rows(s, "comments", x -> x.getString("goods_id").equals(p.getString("id")))) comments.add(0, review(s, c));
        JSONObject list = obj("item", item, "carousel", carousel(p), "group_records_list", records, "comment", comments, "like_list", like, "shareInfo", share(base, p.getString("title"), "一起拼更便宜", "web/group/" + p.getString("id")));
        specs(list, p, gg.getDoubleValue("off"), Integer.MAX_VALUE);
        return ok(list);
    }

    // ---------------------------------------------------------------- bargains (D3)

    private static JSONObject bargainGoods(Store s, Object goodsId) {
        return s.find("bargain_goods", "goods_id", goodsId);
    }

    private static JSONObject bargain(Store s, JSONObject u, Object goodsId) {
        if (u == null) return null;
        for (JSONObject b : rows(s, "bargains", x -> x.getIntValue("user_id") == u.getIntValue("id")))
            if (b.getString("goods_id").equals(String.valueOf(goodsId))) return b;
        return null;
    }

    private static boolean running(JSONObject act) {
        return now() < act.getLongValue("end_at") && act.getIntValue("stock") > 0;
    }

    private static Api.Reply bargainIndex(Api.Req r, String base) {
        Store s = r.store;
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject bg : rows(s, "bargain_goods", x -> now() < x.getLongValue("end_at") && product(s, x.get("goods_id")) != null)) {
            JSONObject p = product(s, bg.get("goods_id"));
            all.add(obj("goods_id", p.getString("id"), "title", p.getString("title"), "short_title", "最低砍至¥" + bg.getString("floor_price"),
                    "price", p.getString("price"), "img", img(p)));
        }
        return ok(obj("bargain_goods_list", page(r, all), "shareInfo", share(base, "砍价免费拿", "帮我砍一刀", "web/bargain")));
    }

    private static Api.Reply bargainItem(Api.Req r, String base) {
        Store s = r.store;
        JSONObject u = guest(r);
        JSONObject bg = bargainGoods(s, r.arg("goods_id"));
        JSONObject p = bg == null ? null : product(s, bg.get("goods_id"));
        if (p == null) return fail("70000", "砍价活动不存在");
        JSONObject mine = bargain(s, u, p.get("id"));
        String price = mine == null ? p.getString("price") : mine.getString("price");
        String code = mine != null && mine.get("order_id") != null ? "40021" : !running(bg) ? "40020" : mine == null ? "40017"
                : mine.getDoubleValue("price") > bg.getDoubleValue("floor_price") ? "40018" : "40019";
        JSONArray records = new JSONArray();
        if (mine != null) {
            for (Object o : mine.getJSONArray("cuts")) {
                JSONObject cut = (JSONObject) o, cu = userRow(s, cut.get("user_id"));
                records.add(obj("nickname", cu.getString("nickname"), "headimgurl", cu.getString("headimgurl"), "bargain_money", cut.getString("money")));
            }
        }
        JSONObject item = obj("title", p.getString("title"), "img", img(p), "oprice", p.getString("price"), "price", price,
                "cut_down_money", money(p.getDoubleValue("price") - Double.parseDouble(price)), "stock", bg.getString("stock"),
                "join_nums", String.valueOf(rows(s, "bargains", x -> x.getString("goods_id").equals(p.getString("id"))).size()),
                "sale_num", String.valueOf(rows(s, "bargains", x -> x.getString("goods_id").equals(p.getString("id")) && x.get("order_id") != null).size()));
        return ok(obj("bargain_code", code, "bargain_goods_item", item, "bargain_goods_records", records,
                "activity_item", obj("end_at", String.valueOf(Math.max(0, bg.getLongValue("end_at") - now()))),
                "activity_rule", bg.getString("rule"), "shareInfo", share(base, p.getString("title"), "帮我砍一刀", "web/bargain/" + p.getString("id"))));
    }

    /** One cut lowers the user's price by cut_step, never below floor_price; list is the amount cut. */
    private static Api.Reply bargainCut(Api.Req r) {
        Store s = r.store;
        JSONObject u = r.user();
        JSONObject bg = bargainGoods(s, r.arg("goods_id"));
        JSONObject p = bg == null ? null : product(s, bg.get("goods_id"));
        if (p == null) return fail("40001", "砍价活动不存在");
        if (!running(bg)) return fail("40001", "砍价活动已结束");
        JSONObject mine = bargain(s, u, p.get("id"));
        if (mine == null) mine = s.insert("bargains", obj("user_id", u.getIntValue("id"), "goods_id", p.getString("id"),
                "price", p.getString("price"), "cuts", new JSONArray()));
        if (mine.get("order_id") != null) return fail("40001", "您已购买该商品");
        double left = mine.getDoubleValue("price") - bg.getDoubleValue("floor_price");
        if (left < 0.005) return fail("40001", "已砍至底价，快去购买吧");
        double cut = Math.min(bg.getDoubleValue("cut_step"), left);
        mine.put("price", money(mine.getDoubleValue("price") - cut));
        mine.getJSONArray("cuts").add(obj("user_id", u.getIntValue("id"), "money", money(cut)));
        return ok("砍价成功", money(cut));
    }

    // ---------------------------------------------------------------- flash sales (D4)

    private static JSONObject seckillGoods(Store s, Object goodsId) {
        return s.find("seckill_goods", "goods_id", goodsId);
    }

    private static Api.Reply seckillIndex(Api.Req r, String base) {
        Store s = r.store;
        List<JSONObject> all = new ArrayList<>();
        long end = 0;
        for (JSONObject sg : rows(s, "seckill_goods", x -> now() < x.getLongValue("end_at") && product(s, x.get("goods_id")) != null)) {
            JSONObject p = product(s, sg.get("goods_id"));
            end = Math.max(end, sg.getLongValue("end_at"));
            all.add(obj("id", p.getString("id"), "title", p.getString("title"), "short_title", p.getString("content"),
                    "price", money(p.getDoubleValue("price") - sg.getDoubleValue("off")), "oprice", p.getString("price"),
                    "img", img(p), "stock", sg.getString("stock"), "sale_num", String.valueOf(sg.getIntValue("sold"))));
        }
        return ok(obj("seckill_goods_list", page(r, all), "activity_item", obj("img", "", "end_at", String.valueOf(Math.max(0, end - now()))),
                "shareInfo", share(base, "限时秒杀", "手慢无", "web/seckill")));
    }

    private static Api.Reply seckillItem(Api.Req r, String base) {
        Store s = r.store;
        JSONObject sg = seckillGoods(s, r.need("goods_id", "商品不存在"));
        JSONObject p = sg == null ? null : product(s, sg.get("goods_id"));
        if (p == null) return fail("40001", "秒杀商品不存在");
        JSONObject item = item(s, p, money(p.getDoubleValue("price") - sg.getDoubleValue("off")));
        item.put("stock", sg.getString("stock"));
        item.put("sale_num", String.valueOf(sg.getIntValue("sold")));
        item.put("collect_code", collected(s, guest(r), "2", p.getString("id")));
        long left = sg.getLongValue("end_at") - now();
        JSONArray like = new JSONArray();
        for (JSONObject o : rows(s, "seckill_goods", x -> x != sg && product(s, x.get("goods_id")) != null)) {
            JSONObject q = product(s, o.get("goods_id"));
            like.add(obj("product_id", q.getString("id"), "title", q.getString("title"), "short_title", q.getString("content"),
                    "price", money(q.getDoubleValue("price") - o.getDoubleValue("off")), "img", img(q)));
        }
        JSONObject list = obj("item", item, "activity_item", obj("end_at", left > 0 ? String.valueOf(left) : ""),
                "carousel", carousel(p), "like_list", like, "shareInfo", share(base, p.getString("title"), "限时秒杀", "web/seckill/" + p.getString("id")));
        specs(list, p, sg.getDoubleValue("off"), sg.getIntValue("stock"));
        return ok(list);
    }

    // ---------------------------------------------------------------- sign-in and points (D5, D6)

    static void addScore(Store s, JSONObject u, int score, String title) {
        u.put("score", u.getIntValue("score") + score);
        s.table("score_records").add(obj("user_id", u.getIntValue("id"), "title", title, "score", score, "ctime", time(now())));
    }

    private static boolean signed(Store s, JSONObject u, LocalDate day) {
        return !rows(s, "sign_ins", x -> x.getIntValue("user_id") == u.getIntValue("id") && day.toString().equals(x.getString("date"))).isEmpty();
    }

    /** Days signed in a row, up to today (or up to yesterday while today is not signed yet). */
    private static int streak(Store s, JSONObject u) {
        LocalDate d = LocalDate.now();
        if (!signed(s, u, d)) d = d.minusDays(1);
        int n = 0;
        while (signed(s, u, d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Signs the user in once a day: day n of a streak earns SIGN_SCORES[(n - 1) % 7]. */
    private static Api.Reply sign(Api.Req r) {
        Store s = r.store;
        JSONObject u = s.userByToken(r.str("token"));
        if (u == null) {
            throw fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录",
                    obj("signIn", obj("remind", "0", "ruleList", new JSONArray(), "info", "请先登录")));
        }
        String info = "今日已签到";
        if (!signed(s, u, LocalDate.now())) {
            int score = SIGN_SCORES[streak(s, u) % 7];
            s.table("sign_ins").add(obj("user_id", u.getIntValue("id"), "date", today(), "score", score));
            addScore(s, u, score, "每日签到");
            info = "签到成功，获得" + score + "积分";
        }
        int n = streak(s, u);
        LocalDate first = LocalDate.now().minusDays((n - 1) % 7);
        JSONArray rules = new JSONArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = first.plusDays(i);
            rules.add(obj("date", d.getMonthValue() + "." + d.getDayOfMonth(), "score", String.valueOf(SIGN_SCORES[i]),
                    "is_sign", signed(s, u, d) ? "1" : "0"));
        }
        return ok(info, obj("signIn", obj("remind", remind(u), "ruleList", rules, "info", info)));
    }

    /** The user's sign-in reminder: on ("1") unless turned off. */
    private static String remind(JSONObject u) {
        return "0".equals(u.getString("sign_remind")) ? "0" : "1";
    }

    /** The home page's sign-in entry prompts (remind "1") while the user wants reminders and has not signed in today. */
    private static Api.Reply remindOnHome(Api.Req r, Api.Reply reply) {
        JSONObject list = reply.list instanceof JSONObject ? (JSONObject) reply.list : new JSONObject();
        if (list.getJSONObject("navigation") == null) return reply;
        JSONObject nav = JSONObject.parseObject(list.getJSONObject("navigation").toJSONString(), com.alibaba.fastjson.parser.Feature.OrderedField);
        JSONObject u = r.store.userByToken(r.str("token"));
        for (Object o : nav.getJSONArray("navigation_items")) {
            JSONObject item = (JSONObject) o;
            if ("sign_in".equals(item.getString("type"))) {
                item.put("remind", u != null && "1".equals(remind(u)) && !signed(r.store, u, LocalDate.now()) ? "1" : "0");
            }
        }
        list.put("navigation", nav);
        return reply;
    }

    /** Points records: type 0 all, 1 income, 2 expense. */
    private static Api.Reply scoreIndex(Api.Req r) {
        Store s = r.store;
        JSONObject u = s.userByToken(r.str("token"));
        if (u == null) {
            throw fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", obj("score", "0", "continuousDays", "0", "recordList", new JSONArray()));
        }
        int type = r.num("type", 0);
        List<JSONObject> mine = rows(s, "score_records", x -> x.getIntValue("user_id") == u.getIntValue("id")
                && (type == 0 || (type == 1) == (x.getIntValue("score") > 0)));
        java.util.Collections.reverse(mine);
        JSONArray list = new JSONArray();
        for (Object o : page(r, mine)) {
            JSONObject x = (JSONObject) o;
            list.add(obj("title", x.getString("title"), "ctime", x.getString("ctime"),
                    "score", (x.getIntValue("score") > 0 ? "+" : "") + x.getIntValue("score")));
        }
        return ok(obj("score", u.getString("score"), "continuousDays", String.valueOf(streak(s, u)), "recordList", list));
    }

    private static JSONObject scoreGood(Store s, Object productId) {
        return s.find("score_goods", "product_id", productId);
    }

    private static Api.Reply scoreGoods(Api.Req r) {
        Store s = r.store;
        JSONObject u = s.userByToken(r.str("token"));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject g : rows(s, "score_goods", x -> product(s, x.get("product_id")) != null)) {
            JSONObject p = product(s, g.get("product_id"));
            all.add(obj("product_id", p.getString("id"), "title", p.getString("title"), "short_title", p.getString("content"),
                    "score", g.getString("score"), "score_price", g.getString("score_price"), "img", img(p)));
        }
        JSONObject list = obj("myScore", u == null ? "0" : u.getString("score"), "weburl", "web/score/rule",
                "carouselList", new JSONArray(), "productList", page(r, all));
        return u == null ? fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", list) : ok(list);
    }

    private static Api.Reply scoreGoodsItem(Api.Req r, String base) {
        Store s = r.store;
        JSONObject u = r.user();
        JSONObject g = scoreGood(s, r.need("id", "商品不存在"));
        JSONObject p = g == null ? null : product(s, g.get("product_id"));
        if (p == null) return fail("40001", "商品不存在");
        JSONObject detail = item(s, p, g.getString("score"));
        detail.put("score_price", g.getString("score_price"));
        detail.put("stock", g.getString("stock"));
        detail.put("is_sku", "0");
        detail.put("show_coupon", "0");
        detail.put("shareUrl", AccountApi.abs(base, "web/score/" + p.getString("id")));
        detail.put("shareImg", img(p));
        JSONObject list = obj("detail", detail, "memberInfo", obj("score", u.getString("score")), "carousel", carousel(p),
                "like_list", new JSONArray(), "spec", new JSONArray(), "spec1", new JSONArray(), "spec2", new JSONArray(), "spec3", new JSONArray());
        return ok(list);
    }

    /** The redemption preview: the goods, the address (the chosen one, else the default) and the points it costs. */
    private static JSONObject scoreConfirm(Api.Req r) {
        Store s = r.store;
        JSONObject u = r.user();
        JSONObject g = scoreGood(s, r.need("id", "商品不存在"));
        JSONObject p = g == null ? null : product(s, g.get("product_id"));
        if (p == null) throw fail("40001", "商品不存在");
        int num = Math.max(1, r.num("num", 1));
        JSONObject c = company(s, p);
        JSONObject a = address(s, u, r.str("address_id"));
        return obj("info", obj("company_id", p.getString("company_id"), "company_name", c.getString("title"), "company_logo", c.getString("logo"),
                        "img", img(p), "title", p.getString("title"), "score", g.getString("score"), "num", String.valueOf(num)),
                "address", a == null ? obj("address_id", "", "address", "", "name", "", "phone", "")
                        : obj("address_id", a.getString("id"), "address", a.getString("region_detail") + a.getString("address"), "name", a.getString("truename"), "phone", a.getString("mobile")),
                "total_score", String.valueOf(g.getIntValue("score") * num), "myScore", u.getString("score"));
    }

    /** Redeems: points (and the cash part, from the balance) are spent, stock goes down, a record is kept. */
    private static Api.Reply scoreSubmit(Api.Req r) {
        Store s = r.store;
        JSONObject u = r.user();
        JSONObject list = scoreConfirm(r);
        JSONObject g = scoreGood(s, r.str("id"));
        if (list.getJSONObject("address").getString("address_id").isEmpty()) return fail("40001", "请选择地址");
        int num = list.getJSONObject("info").getIntValue("num");
        int cost = list.getIntValue("total_score");
        double cash = g.getDoubleValue("score_price") * num;
        if (u.getIntValue("score") < cost) return fail("40001", "积分不足");
        if (g.getIntValue("stock") < num) return fail("40001", "库存不足");
        if (u.getDoubleValue("balance") < cash) return fail("40001", "余额不足");
        u.put("balance", money(u.getDoubleValue("balance") - cash));
        g.put("stock", g.getIntValue("stock") - num);
        String title = list.getJSONObject("info").getString("title");
        addScore(s, u, -cost, "兑换" + title);
        s.insert("score_orders", obj("user_id", u.getIntValue("id"), "product_id", g.getString("product_id"), "title", title, "num", num,
                "score", cost, "address_id", list.getJSONObject("address").getString("address_id"), "buyer_message", r.str("buyer_message"), "ctime", time(now())));
        return ok("兑换成功", null);
    }

    private static Api.Reply scoreHistory(Api.Req r) {
        JSONObject u = r.store.userByToken(r.str("token"));
        if (u == null) throw fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", obj("recordList", new JSONArray()));
        List<JSONObject> mine = rows(r.store, "score_orders", x -> x.getIntValue("user_id") == u.getIntValue("id"));
        java.util.Collections.reverse(mine);
        JSONArray list = new JSONArray();
        for (Object o : page(r, mine)) {
            JSONObject x = (JSONObject) o;
            list.add(obj("title", x.getString("title") + " ×" + x.getString("num"), "ctime", x.getString("ctime"), "score", "-" + x.getString("score")));
        }
        return ok(obj("recordList", list));
    }

    // ---------------------------------------------------------------- group orders (D2)

    /** The group state of a group order: 1 to pay, 2 grouping, 3 succeeded, 4 failed, 5 closed. */
    private static String groupCode(Store s, JSONObject o) {
        int st = o.getIntValue("status");
        if (st == 6 || st == 1) return st == 6 ? "5" : "1";
        String gs = groupStatus(s, s.find("groups", "id", o.get("group_id")));
        return "40022".equals(gs) ? "2" : "40023".equals(gs) ? "3" : "4";
    }

    private static String groupText(Store s, JSONObject o) {
        String code = groupCode(s, o);
        return "2".equals(code) ? "拼团中，还差" + lack(s, s.find("groups", "id", o.get("group_id"))) + "人"
                : new String[]{"", "待付款", "", "拼团成功", "拼团失败", "已关闭"}[Integer.parseInt(code)];
    }

    private static JSONObject groupOrder(Api.Req r, JSONObject u, Object id) {
        JSONObject o = r.store.find("orders", "id", id);
        if (o == null || o.get("group_id") == null || o.getIntValue("user_id") != u.getIntValue("id")) throw fail("40001", "订单不存在");
        return o;
    }

    /** My group orders (list is an array): status "" all, 1 grouping, 2 succeeded, 3 failed. */
    private static Api.Reply groupOrders(Api.Req r, String base) {
        Store s = r.store;
        JSONObject u = s.userByToken(r.str("token"));
        if (u == null) throw fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", new JSONArray());
        String want = r.str("status");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject o : rows(s, "orders", x -> x.get("group_id") != null && x.getIntValue("user_id") == u.getIntValue("id") && !x.getBooleanValue("deleted"))) {
            String code = groupCode(s, o);
            if (!want.isEmpty() && !String.valueOf(Integer.parseInt(want) + 1).equals(code)) continue;
            JSONObject g = o.getJSONArray("goods").getJSONObject(0);
            JSONObject gg = groupGoods(s, g.get("goods_id"));
            all.add(0, obj("order_id", o.getString("id"), "goods_id", g.getString("goods_id"), "goods_title", g.getString("title"),
                    "goods_img", g.getString("img"), "pay_amount", o.getString("pay_amount"), "group_num", gg.getString("group_num") + "人团",
                    "group_status", groupText(s, o), "status", "1".equals(code) ? "0" : code,
                    "shareInfo", share(base, g.getString("title"), "一起拼更便宜", "web/group/" + g.getString("goods_id"))));
        }
        return ok(page(r, all));
    }

    private static Api.Reply groupOrderItem(Api.Req r, String base) {
        Store s = r.store;
        JSONObject o = groupOrder(r, r.user(), r.arg("id"));
        JSONObject g = o.getJSONArray("goods").getJSONObject(0), a = o.getJSONObject("address"), c = company(s, o);
        JSONObject p = product(s, g.get("goods_id"));
        JSONArray goods = new JSONArray();
        goods.add(obj("goods_id", g.getString("goods_id"), "goods_img", g.getString("img"), "goods_title", g.getString("title"),
                "spec_info", g.getString("spec"), "buy_num", g.getString("buy_num"), "goods_price", "¥" + g.getString("price"),
                "goods_oprice", p == null ? "" : "¥" + p.getString("price")));
        JSONArray other = new JSONArray();
        other.add(obj("other_left", "运费", "other_right", "¥" + o.getString("freight")));
        other.add(obj("other_left", "实付款", "other_right", "¥" + o.getString("pay_amount")));
        JSONArray info = new JSONArray();
        info.add("订单编号：" + o.getString("order_num"));
        info.add("下单时间：" + o.getString("created_at"));
        if (o.getString("paid_at") != null) info.add("付款时间：" + o.getString("paid_at"));
        JSONArray steps = o.getJSONArray("logistics");
        JSONObject last = steps == null || steps.isEmpty() ? obj("context", "暂无物流信息", "time", "") : steps.getJSONObject(steps.size() - 1);
        int st = o.getIntValue("status");
        String rights = "0"; // the order's after-sales case: 1 applied, 2 under way, 3 refused, 4 refunded
        for (JSONObject rf : rows(s, "refunds", x -> x.getString("order_id").equals(o.getString("id")))) {
            rights = new String[]{"0", "1", "2", "2", "4", "4", "0", "3"}[rf.getIntValue("status")];
        }
        return ok(obj("group_status", groupCode(s, o), "main_status", st == 6 ? "5" : String.valueOf(st - 1), "rights_status", rights,
                "order_status_first", groupText(s, o), "order_status_second", OrderApi.STATUS[st], "order_status_pic", "",
                "mobile", c.getString("mobile"), "order_info", info,
                "address_info", obj("address_title", a.getString("truename") + "  " + a.getString("mobile"), "address_detail", a.getString("address")),
                "logistics_info", obj("logistics_message", last.getString("context"), "logistics_time", last.getString("time")),
                "order_detail", obj("company_id", o.getString("company_id"), "company_name", c.getString("title"),
                        "product_list", goods, "other_info", other),
                "shareInfo", share(base, g.getString("title"), "一起拼更便宜", "web/group/" + g.getString("goods_id"))));
    }

    /** A group's progress, for its members (invite, or done) and for others (join). */
    private static Api.Reply groupState(Api.Req r, String base) {
        Store s = r.store;
        JSONObject u = guest(r);
        JSONObject o = s.find("orders", "id", r.str("order_id"));
        JSONObject g = o != null && o.get("group_id") != null ? s.find("groups", "id", o.get("group_id")) : null;
        if (g == null && !openGroups(s, r.str("goods_id")).isEmpty()) g = openGroups(s, r.str("goods_id")).get(0);
        JSONObject gg = g == null ? null : groupGoods(s, g.get("goods_id"));
        JSONObject p = gg == null ? null : product(s, g.get("goods_id"));
        if (p == null) return fail("40001", "拼团不存在");
        String status = groupStatus(s, g);
        String btn = !member(s, g, u) ? "40026" : "40022".equals(status) ? "40025" : "40027";
        JSONArray heads = new JSONArray();
        for (JSONObject m : seats(s, g)) {
            heads.add(obj("headimgurl", userRow(s, m.get("user_id")).getString("headimgurl"),
                    "head_img", m.getIntValue("user_id") == g.getIntValue("user_id") ? "1" : "0"));
        }
        JSONArray like = new JSONArray();
        for (JSONObject x : rows(s, "group_goods", x -> x != gg && product(s, x.get("goods_id")) != null)) {
            JSONObject q = product(s, x.get("goods_id"));
            like.add(obj("id", q.getString("id"), "title", q.getString("title"), "price", groupPrice(q, x), "goods_img", img(q),
                    "record_list", avatars(s, q.get("id"))));
        }
        JSONObject a = o == null || o.getJSONObject("address") == null ? new JSONObject() : o.getJSONObject("address");
        return ok(obj("group_status", status, "share_btn", btn, "surplus_number", String.valueOf(lack(s, g)),
                "goods", obj("goods_img", img(p), "goods_title", p.getString("title"), "group_num", gg.getString("group_num"),
                        "sale_num", "已拼" + p.getString("sales") + "件", "price", "¥" + groupPrice(p, gg), "oprice", "¥" + p.getString("price")),
                "group", obj("end_at", g.getString("end_at"), "created_at", time(g.getLongValue("created_at"))),
                "address_info", obj("address_title", a.getString("address") == null ? "" : a.getString("address")),
                "record_list", heads, "like_list", like,
                "shareInfo", share(base, p.getString("title"), "一起拼更便宜", "web/group/" + p.getString("id"))));
    }

    /** A review (OrderApi's comments row) in the group page's shape. */
    private static JSONObject review(Store s, JSONObject c) {
        JSONObject cu = userRow(s, c.get("user_id"));
        return obj("nickname", cu.getString("nickname"), "headimgurl", cu.getString("headimgurl"), "content", c.getString("content"),
                "created_at", c.getString("created_at"), "img", c.getJSONArray("img"));
    }

    // ---------------------------------------------------------------- orders of promotions

    /** A buy-now at the activity price (is_oprice_buy 2): its activity and the price it is sold at. */
    private static final class Deal {
        String kind;
        JSONObject product, act, group, bargain;
        double off;
        String price;
        int num;
    }

    /** The deal of an order request, after the activity's rules; null for an ordinary buy. */
    private static Deal deal(Api.Req r, JSONObject u) {
        Store s = r.store;
        Deal d = new Deal();
        d.product = product(s, r.str("goods_id"));
        if (!"2".equals(r.str("operate")) || !"2".equals(r.str("is_oprice_buy")) || d.product == null) return null;
        String pid = d.product.getString("id");
        d.num = r.num("buy_num", 1);
        if (!r.str("is_open_group").isEmpty()) {
            d.kind = "group";
            if ((d.act = groupGoods(s, pid)) == null) throw fail("40001", "该商品不在拼团中");
            if (d.num > d.act.getIntValue("buymax")) throw fail("40001", "每人限购" + d.act.getString("buymax") + "件");
            if ("2".equals(r.str("is_open_group"))) {
                d.group = s.find("groups", "id", r.str("group_id"));
                if (d.group == null || !pid.equals(d.group.getString("goods_id"))) throw fail("40001", "该团不存在");
                if (member(s, d.group, u)) throw fail("40001", "您已在该团中");
                String st = groupStatus(s, d.group);
                if (!"40022".equals(st)) throw fail("40001", "40023".equals(st) ? "该团已满，请参加其他团" : "该团已结束");
            }
            d.off = d.act.getDoubleValue("off");
        } else if ((d.act = bargainGoods(s, pid)) != null) {
            d.kind = "bargain";
            d.bargain = bargain(s, u, pid);
            if (!running(d.act)) throw fail("40001", "砍价活动已结束");
            if (d.bargain == null) throw fail("40001", "请先砍价");
            if (d.bargain.get("order_id") != null) throw fail("40001", "您已购买该商品");
            if (d.num != 1) throw fail("40001", "砍价商品限购1件");
            d.price = d.bargain.getString("price");
        } else if ((d.act = seckillGoods(s, pid)) != null) {
            d.kind = "seckill";
            if (now() >= d.act.getLongValue("end_at")) throw fail("40001", "秒杀活动已结束");
            if (d.act.getIntValue("stock") < d.num) throw fail("40001", d.act.getIntValue("stock") == 0 ? "已抢光" : "秒杀库存不足");
            d.off = d.act.getDoubleValue("off");
        } else {
            return null;
        }
        return d;
    }

    /** Runs an OrderApi handler while the product and its skus are at the deal's price. */
    private static Api.Reply at(Deal d, Api.Handler h, Api.Req r) {
        List<JSONObject> priced = new ArrayList<>();
        priced.add(d.product);
        for (Object o : d.product.getJSONArray("skus")) priced.add((JSONObject) o);
        List<String> old = new ArrayList<>();
        for (JSONObject x : priced) {
            old.add(x.getString("price"));
            x.put("price", d.price != null ? d.price : money(x.getDoubleValue("price") - d.off));
        }
        try {
            return h.handle(r);
        } finally {
            for (int i = 0; i < priced.size(); i++) priced.get(i).put("price", old.get(i));
        }
    }

    /** After an order is made: the group gets its member, the bargain its order, the flash sale its sale. */
    private static void made(Deal d, Api.Req r, JSONObject u, Api.Reply reply) {
        if (!Api.OK.equals(reply.code)) return;
        String trade = ((JSONObject) reply.list).getString("order_trade");
        for (JSONObject o : rows(r.store, "orders", x -> trade.equals(x.getString("trade")))) {
            o.put("activity", d.kind);
            if ("group".equals(d.kind)) {
                if (d.group == null) {
                    d.group = r.store.insert("groups", obj("goods_id", d.product.getString("id"), "user_id", u.getIntValue("id"),
                            "created_at", now(), "end_at", now() + d.act.getLongValue("hours") * 3600, "members", new JSONArray()));
                }
                members(d.group).add(obj("user_id", u.getIntValue("id"), "order_id", o.getIntValue("id")));
                o.put("group_id", d.group.getString("id"));
            } else if ("bargain".equals(d.kind)) {
                d.bargain.put("order_id", o.getIntValue("id"));
                d.act.put("stock", d.act.getIntValue("stock") - 1);
            } else {
                d.act.put("stock", d.act.getIntValue("stock") - d.num);
                d.act.put("sold", d.act.getIntValue("sold") + d.num);
            }
        }
    }

    /** Wraps OrderApi's checkout so promotion buys are priced and recorded here, and a paid group order opens its page. */
    private static void wrapOrders(Backend b) {
        for (String key : new String[]{"order/confirm", "order/submit"}) {
            Api.Handler h = b.handler(key);
            if (h == null) continue;
            b.route(key, r -> {
                JSONObject u = r.store.userByToken(r.str("token"));
                Deal d = u == null ? null : deal(r, u);
                if (d == null) return h.handle(r);
                Api.Reply reply = at(d, h, r);
                if (key.endsWith("submit")) made(d, r, u, reply);
                return reply;
            });
        }
        for (String key : new String[]{"POST order/pay", "POST order/pending_pay"}) {
            Api.Handler h = b.handler(key);
            if (h == null) continue;
            b.route(key, r -> {
                Api.Reply reply = h.handle(r);
                JSONObject list = reply.list instanceof JSONObject ? (JSONObject) reply.list : new JSONObject();
                JSONObject o = r.store.find("orders", "id", list.getString("orderId"));
                if (o != null && o.get("group_id") != null) list.put("jumpLogo", "groupItem");
                return reply;
            });
        }
    }

    private static JSONObject address(Store s, JSONObject u, String id) {
        JSONObject pick = null;
        for (JSONObject a : rows(s, "addresses", x -> x.getIntValue("user_id") == u.getIntValue("id"))) {
            if (a.getString("id").equals(id)) return a;
            if (pick == null || a.getBooleanValue("is_default")) pick = a;
        }
        return pick;
    }
}
