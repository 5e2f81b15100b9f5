/*
 * Part of the backend stand-in (see Backend.java): shop pages and the merchant side (jobs G1-G10).
 * Rows it reads and writes: "companies" (the catalog's seed rows, plus business, contact_user, wechat, site, company_category_id,
 * summary, introduction_bgimg, cert, album), "products" (the catalog's seed rows, plus group_id; shelf "1" on sale, "2" in the
 * warehouse), "orders" and "refunds" (OrderApi's), "coupons" (PromoApi's, plus start_time), "comments" (OrderApi's,
 * plus reply_list [{type, content, created_at}]), "collects" {user_id, category_id 3 = a shop, data_id},
 * "seckill_goods" / "group_goods" / "bargain_goods" (PromoApi's promotions of a product), "payout_accounts"
 * (WalletApi's). Following a shop is CatalogApi's collect/write (category 3).
 * Its own tables: "company_applies" {id, user_id, status "1" under review | "2" approved | "3" rejected, reason,
 * step, the shop's fields}, "product_groups" {id, company_id, title}, "merchant_cash" {id, company_id, user_id,
 * money, type, account, truename, status, created_at}.
 * The platform's review has no screen in the app: POST admin/company_review {id (application), status 2|3, reason}.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static backend.Api.fail;
import static backend.Api.ok;

final class MerchantApi {
    private static final String OWNER = "40012", VISITOR = "40013";
    private static final String[] PROMOTIONS = {"seckill_goods", "1", "group_goods", "4", "bargain_goods", "5"};

    private MerchantApi() {
    }

    static void register(Backend b) {
        b.route("companys/detail", r -> detail(r, b.baseUrl()));
        b.route("apps/companys/detail", r -> oldDetail(r, b.baseUrl()));
        b.route("apps/company/map", r -> {
            JSONObject c = company(r.store, r.str("id"));
            return ok(obj("lat", c.getString("lat"), "lng", c.getString("lng")));
        });
        b.route("companys/contact", MerchantApi::contact);
        b.route("companys/album", MerchantApi::album);
        b.route("companys/album_manage", MerchantApi::albumManage);
        b.route("companys/set_bgimg", MerchantApi::setBgimg);

        b.route("companys/status", MerchantApi::status);
        b.route("company/status", MerchantApi::status);
        b.route("GET companys/company_add", MerchantApi::companyForm);
        b.route("POST companys/company_add", MerchantApi::companySave);
        b.route("GET companys/apply_first", r -> applyForm(r, 1));
        b.route("GET companys/apply_second", r -> applyForm(r, 2));
        b.route("POST companys/apply_first", r -> applySave(r, 1));
        b.route("POST companys/apply_second", r -> applySave(r, 2));
        b.route("admin/company_review", MerchantApi::review);

        b.route("merchants/index", MerchantApi::dashboard);
        b.route("merchants/asset", r -> ok(obj("asset", money(asset(r.store, myShop(r, null))))));
        b.route("GET merchants/merchant_cash", MerchantApi::cashForm);
        b.route("POST merchants/merchant_cash", MerchantApi::cash);
        b.route("merchants/present_record", MerchantApi::cashRecord);

        b.route("merchants_goods/index", MerchantApi::goods);
        b.route("apps/company/productList", MerchantApi::oldGoods);
        b.route("merchants_goods/goods_off", MerchantApi::shelf);
        b.route("companys/goods_del", MerchantApi::deleteGoods);
        b.route("apps/company/productDel", MerchantApi::deleteGoods);
        b.route("merchants_goods/goods_group", MerchantApi::moveToGroup);
        b.route("merchants_goods/goods_add_stock", MerchantApi::addStock);
        b.route("merchants_goods/goods_group_list", MerchantApi::groups);
        b.route("apps/merchantsProduct/groupList", MerchantApi::groups);
        b.route("GET merchants_goods/publish_goods", MerchantApi::goodsForm);
        b.route("POST merchants_goods/publish_goods", MerchantApi::goodsSave);
        b.route("apps/merchantsProduct/activityList", MerchantApi::promotionGoods);
        b.route("apps/merchantsProduct/participationActivity", MerchantApi::joinPromotion);
        b.route("apps/merchantsProduct/shutdownActivity", r -> leavePromotion(r, true));
        b.route("apps/merchantsProduct/shutdownDel", r -> leavePromotion(r, false));
        b.route("merchants_goods/goods_comment_item", MerchantApi::comment);
        b.route("merchants_goods/goods_comment_reply", MerchantApi::reply);

        b.route("merchants_order/index", MerchantApi::orders);
        b.route("merchants_order/item", MerchantApi::order);
        b.route("merchants_order/logistics", r -> {
            shopOrder(r, r.str("order_id"));
            return ok(obj("express_list", r.store.table("express")));
        });
        b.route("merchants_order/deliver_goods", MerchantApi::deliver);
        b.route("merchants_order/price_change", MerchantApi::changePrice);
        b.route("merchants_order/close", MerchantApi::close);
        b.route("merchants_order/remarks", r -> {
            shopOrder(r, r.str("id")).put("seller_remark", r.need("remark", "请输入备注"));
            return ok("备注成功", null);
        });
        b.route("merchants_order/remind", MerchantApi::remind);
        b.route("merchants_order/agree_refund", r -> agreeRefund(r, r.str("refund_money")));
        b.route("merchants_order/make_money", r -> agreeRefund(r, r.str("money")));
        b.route("merchants_order/refuse_refund", MerchantApi::refuseRefund);

        b.route("apps/merchants/couponList", MerchantApi::coupons);
        b.route("GET apps/merchants/couponAdd", MerchantApi::couponForm);
        b.route("POST apps/merchants/couponAdd", MerchantApi::couponSave);
        b.route("apps/merchants/couponDel", MerchantApi::couponEnd);
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String money(double v) {
        return String.format("%.2f", Math.round(v * 100) / 100.0);
    }

    private static double num(JSONObject o, String k) {
        try {
            return Double.parseDouble(o.getString(k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String str(JSONObject o, String k) {
        String v = o.getString(k);
        return v == null ? "" : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JSONObject> rows(Store s, String table, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table(table)) if (p.test((JSONObject) o)) out.add((JSONObject) o);
        return out;
    }

    private static JSONArray page(Api.Req r, List<?> all) {
        JSONArray a = new JSONArray();
        a.addAll(all);
        return AccountApi.page(a, r);
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /** The user of the token, or null for a visitor. */
    private static JSONObject me(Api.Req r) {
        return r.store.userByToken(r.str("token"));
    }

    private static JSONObject company(Store s, Object id) {
        JSONObject c = s.find("companies", "id", id);
        if (c == null) throw fail("40001", "店铺不存在");
        return c;
    }

    /** The shop of the logged-in merchant; refusals carry the empty list the screen parses. */
    private static JSONObject myShop(Api.Req r, JSONObject emptyList) {
        JSONObject u = r.store.userByToken(r.str("token"));
        if (u == null) throw fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", emptyList);
        JSONObject c = str(u, "company_id").isEmpty() ? null : r.store.find("companies", "id", u.getString("company_id"));
        if (c == null) throw fail("40001", "您还没有开通店铺", emptyList);
        return c;
    }

    private static String editCode(JSONObject me, JSONObject c) {
        return me != null && same(me.get("company_id"), c.get("id")) ? OWNER : VISITOR;
    }

    /** An HTML page the app's web view shows, carried in the URL itself. */
    private static String page(String title, String body) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
        return "data:text/html;charset=utf-8;base64," + Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
    }

    private static List<JSONObject> products(Store s, JSONObject c, boolean onSaleOnly) {
        return rows(s, "products", p -> same(p.get("company_id"), c.get("id")) && (!onSaleOnly || "1".equals(p.getString("shelf"))));
    }

    private static JSONObject card(JSONObject p) {
        return obj("product_id", p.getString("id"), "title", p.getString("title"), "price", p.getString("price"),
                "img", str(p, "img"), "sale_num", String.valueOf(p.getIntValue("sales")), "distribution_price", "");
    }

    // ---------------------------------------------------------------- shop pages (G1, G10)

    private static String followCode(Store s, JSONObject me, JSONObject c) {
        return me != null && !rows(s, "collects", f -> isFollow(f, me, c)).isEmpty() ? "40006" : "40005";
    }

    private static boolean isFollow(JSONObject f, JSONObject u, JSONObject c) {
        return same(f.get("user_id"), u.get("id")) && "3".equals(f.getString("category_id")) && same(f.get("data_id"), c.get("id"));
    }

    private static JSONArray shopCoupons(Store s, JSONObject c, boolean old) {
        JSONArray out = new JSONArray();
        for (JSONObject k : rows(s, "coupons", k -> same(k.get("company_id"), c.get("id")) && "2".equals(couponState(k))
                && k.getIntValue("stock") > 0)) {
            String cond = num(k, "usable_threshold") > 0 ? "满" + k.getString("usable_threshold") + "元可用" : "无门槛";
            JSONObject row = obj("money", k.getString("money"), "condition", cond, "bgcolor", "#FF5A5A");
            if (!old) row.put("end_time", str(k, "expire_time"));
            out.add(row);
        }
        return out;
    }

    private static Api.Reply detail(Api.Req r, String base) {
        Store s = r.store;
        JSONObject me = me(r), c = company(s, r.str("id"));
        List<JSONObject> goods = products(s, c, true);
        goods.sort(Comparator.comparingInt((JSONObject p) -> -p.getIntValue("id")));
        JSONArray cards = new JSONArray();
        for (JSONObject p : goods) cards.add(card(p));
        List<JSONObject> top = new ArrayList<>(goods);
        String type = r.str("type");
        if ("1".equals(type)) top.sort(Comparator.comparingInt((JSONObject p) -> -p.getIntValue("sales")));
        if ("2".equals(type)) top.sort(Comparator.comparingInt((JSONObject p) -> -rows(s, "collects",
                f -> "2".equals(f.getString("category_id")) && same(f.get("data_id"), p.get("id"))).size()));
        JSONArray topList = new JSONArray();
        for (JSONObject p : top.subList(0, Math.min(2, top.size()))) topList.add(card(p));
        JSONObject info = obj("company_id", c.getString("id"), "name", c.getString("title"), "logo", str(c, "logo"),
                "bgimg", str(c, "bgimg"), "business", str(c, "business"), "collect_code", followCode(s, me, c),
                "collect_count", String.valueOf(rows(s, "collects", f -> "3".equals(f.getString("category_id"))
                        && same(f.get("data_id"), c.get("id"))).size()),
                "info_url", page(c.getString("title"), str(c, "introduce") + "<br/>" + str(c, "summary") + "<br/>" + str(c, "address")));
        JSONObject share = obj("shareTitle", c.getString("title"), "shareDesc", str(c, "introduce"),
                "shareUrl", AccountApi.abs(base, "web/company/" + c.getString("id")), "shareImg", str(c, "logo"));
        return ok(obj("company_info", info, "shareInfo", share, "product_list", AccountApi.page(cards, r),
                "company_coupon", shopCoupons(s, c, false), "top_list", topList, "ad_list", new JSONArray()));
    }

    /** The older shop page: header, navigation grid, products and coupons. */
    private static Api.Reply oldDetail(Api.Req r, String base) {
        Store s = r.store;
        JSONObject me = me(r), c = company(s, r.str("id"));
        JSONArray cards = new JSONArray();
        for (JSONObject p : products(s, c, true)) cards.add(card(p));
        JSONArray nav = new JSONArray();
        String[] items = {"company_introduction", "公司简介", "company_product", "产品信息", "company_contact", "联系方式",
                "company_need", "求购信息", "company_album", "公司相册", "company_map", "地图导航"};
        for (int i = 0; i < items.length; i += 2) nav.add(obj("company_flag", items[i], "title", items[i + 1], "icon", ""));
        JSONObject info = obj("company_id", c.getString("id"), "name", c.getString("title"), "logo", str(c, "logo"),
                "bgimg", str(c, "bgimg"), "collect_code", followCode(s, me, c), "edit_code", editCode(me, c),
                "share_url", AccountApi.abs(base, "web/company/" + c.getString("id")));
        return ok(obj("company_info", info, "company_contact", obj("telephone", str(c, "telephone")),
                "product_list", AccountApi.page(cards, r), "company_coupon", shopCoupons(s, c, true), "company_navigation", nav));
    }

    private static Api.Reply contact(Api.Req r) {
        JSONObject c = company(r.store, r.str("id"));
        return ok(obj("lat", str(c, "lat"), "lng", str(c, "lng"), "name", c.getString("title"), "edit_code", editCode(me(r), c),
                "bgimg", str(c, "bgimg"), "address", str(c, "address"), "contact_user", str(c, "contact_user"),
                "mobile", str(c, "mobile"), "telephone", str(c, "telephone"), "wechat", str(c, "wechat"), "site", str(c, "site")));
    }

    private static JSONArray albumOf(JSONObject c) {
        if (c.getJSONArray("album") == null) c.put("album", new JSONArray());
        return c.getJSONArray("album");
    }

    private static Api.Reply album(Api.Req r) {
        JSONObject c = company(r.store, r.str("id"));
        return ok(obj("album", AccountApi.page(albumOf(c), r), "edit_code", editCode(me(r), c)));
    }

    /** Saves the whole album as the owner left it (a comma list of pictures). */
    private static Api.Reply albumManage(Api.Req r) {
        JSONObject c = myShop(r, null);
        if (!same(c.get("id"), r.str("id"))) return fail("40001", "只能管理自己店铺的相册");
        JSONArray album = new JSONArray();
        for (String img : r.str("album").split(",")) if (!img.trim().isEmpty()) album.add(img.trim());
        c.put("album", album);
        return ok("相册已保存", null);
    }

    /** Type "" sets the shop page's background, "1" the introduction's. */
    private static Api.Reply setBgimg(Api.Req r) {
        JSONObject c = myShop(r, null);
        String img = r.need("img", "请选择图片");
        boolean intro = "1".equals(r.str("type"));
        c.put(intro ? "introduction_bgimg" : "bgimg", img);
        return ok(intro ? "已设为简介背景" : "已设为店铺背景", null);
    }

    // ---------------------------------------------------------------- opening a shop (G2)

    private static JSONObject application(Store s, JSONObject u) {
        List<JSONObject> mine = rows(s, "company_applies", a -> same(a.get("user_id"), u.get("id")));
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    /** Which Me-hub entries a user sees: "merchant" (has a shop), "apply" (none asked), "applied" (asked, no shop). */
    static boolean visible(Store s, JSONObject u, String role) {
        if (role == null || role.isEmpty()) return true;
        boolean shop = !str(u, "company_id").isEmpty(), asked = application(s, u) != null;
        return "merchant".equals(role) ? shop : "apply".equals(role) ? !shop && !asked : "applied".equals(role) && !shop && asked;
    }

    private static Api.Reply status(Api.Req r) {
        JSONObject u = r.user();
        JSONObject a = application(r.store, u);
        String status = a != null ? a.getString("status") : !str(u, "company_id").isEmpty() ? "2" : null;
        if (status == null) return fail("40001", "您还不是入驻企业");
        String notice = "1".equals(status) ? "您的入驻申请已提交，平台正在审核" : "2".equals(status) ? "您的店铺已开通" : "入驻申请未通过审核";
        return ok(obj("info", obj("status", status, "reason", a == null ? "" : str(a, "reason"), "notice", notice,
                "service_phone", str(r.store.config(), "company_phone"), "company_id", str(u, "company_id"))));
    }

    private static JSONArray shopCategories(Store s) {
        JSONArray out = new JSONArray();
        for (JSONObject c : rows(s, "categories", c -> c.getIntValue("parent_id") == 0)) {
            out.add(obj("category_id", c.getString("id"), "name", c.getString("title")));
        }
        return out;
    }

    private static final String[] SHOP_FIELDS = {"company_category_id", "business", "contact_user", "telephone", "mobile",
            "logo", "bgimg", "introduction_bgimg", "summary", "address", "site", "wechat", "lat", "lng", "region_code"};

    /** The shop's profile (id = its own shop) or the user's application. */
    private static Api.Reply companyForm(Api.Req r) {
        JSONObject u = r.user();
        JSONObject src = !r.str("id").isEmpty() && same(r.str("id"), u.get("company_id")) ? company(r.store, r.str("id"))
                : application(r.store, u);
        JSONObject d = obj("name", src == null ? "" : src.getString("title") != null ? src.getString("title") : str(src, "name"),
                "linkid", "", "region_name", "", "cert", src == null || src.getJSONArray("cert") == null ? new JSONArray() : src.getJSONArray("cert"));
        for (String k : SHOP_FIELDS) d.put(k, src == null ? "" : str(src, k));
        return ok(obj("detail", d, "category", shopCategories(r.store)));
    }

    /** Edits the own shop (id given: certificates sent are added), or applies to open one (they replace). */
    private static Api.Reply companySave(Api.Req r) {
        JSONObject u = r.user();
        String name = r.need("name", "请输入企业名称");
        if (r.str("mobile").isEmpty() && r.str("telephone").isEmpty()) return fail("40001", "请输入联系电话");
        JSONObject row;
        if (!r.str("id").isEmpty()) {
            if (!same(r.str("id"), u.get("company_id"))) return fail("40001", "只能修改自己的店铺");
            row = company(r.store, r.str("id"));
            row.put("title", name);
        } else {
            if (!str(u, "company_id").isEmpty()) return fail("40001", "您已开通店铺");
            if (r.str("company_category_id").isEmpty()) return fail("40001", "请选择企业分类");
            row = application(r.store, u);
            if (row == null || "3".equals(row.getString("status"))) row = r.store.insert("company_applies", obj("user_id", u.getIntValue("id")));
            row.putAll(obj("name", name, "status", "1", "reason", "", "step", "2", "created_at", now()));
        }
        for (String k : SHOP_FIELDS) if (r.params.containsKey(k)) row.put(k, r.str(k));
        // an application sends all its certificates; the shop's settings send the ones added
        JSONArray cert = r.str("id").isEmpty() && r.params.containsKey("cert") || row.getJSONArray("cert") == null
                ? new JSONArray() : row.getJSONArray("cert");
        for (String img : r.str("cert").split(",")) if (!img.trim().isEmpty()) cert.add(img.trim());
        row.put("cert", cert);
        return ok(r.str("id").isEmpty() ? "申请已提交，请等待审核" : "修改成功", null);
    }

    private static JSONObject field(String type, String name, String title, String required, Object value) {
        JSONArray v = value instanceof JSONArray ? (JSONArray) value : new JSONArray();
        if (!(value instanceof JSONArray)) v.add(value == null ? "" : value);
        String verb = type.startsWith("edit") || type.equals("textarea") ? "请输入" : "请选择";
        return obj("type", type, "name", name, "title", title, "required", required, "placeholder", verb + title,
                "num", "1", "top", "10", "height", "", "width", "", "value", v, "child", new JSONArray());
    }

    private static JSONArray row(JSONObject... fields) {
        JSONArray a = new JSONArray();
        for (JSONObject f : fields) a.add(f);
        return a;
    }

    /** The three-step application form, steps 1 (the applicant) and 2 (the shop), filled with what was saved. */
    private static Api.Reply applyForm(Api.Req r, int step) {
        JSONObject u = r.user();
        JSONObject a = application(r.store, u);
        JSONObject v = a == null ? new JSONObject() : a;
        JSONArray section = new JSONArray();
        if (step == 1) {
            section.add(row(field("edit_text", "truename", "真实姓名", "1", str(v, "truename")),
                    field("edit_text", "id_card", "身份证号", "1", str(v, "id_card")),
                    field("edit_text", "mobile", "手机号", "1", a == null ? str(u, "mobile") : str(v, "mobile"))));
            section.add(row(field("img", "identity_card_face", "身份证正面", "0", str(v, "identity_card_face")),
                    field("img", "identity_card_back", "身份证反面", "0", str(v, "identity_card_back"))));
        } else {
            if (a == null || str(a, "step").isEmpty()) return fail("40001", "请先填写身份信息");
            JSONObject category = field("href", "category", "主营类目", "1", new JSONArray());
            for (JSONObject c : rows(r.store, "categories", c -> c.getIntValue("parent_id") == 0)) {
                boolean chosen = same(c.get("id"), v.get("company_category_id"));
                JSONArray cv = new JSONArray();
                cv.add(c.getString("title") + (chosen ? ",1" : ",0"));
                category.getJSONArray("child").add(obj("title", c.getString("title"), "type", "text", "num", "1", "value", cv,
                        "other", "食品".equals(c.getString("title")) ? "1" : "0"));
                if (chosen) category.getJSONArray("value").add(c.getString("title"));
            }
            JSONObject cert = field("img_view", "cert", "资质证明", "0", v.getJSONArray("cert") == null ? new JSONArray() : v.getJSONArray("cert"));
            cert.put("num", "3");
            section.add(row(field("edit_text", "name", "店铺名称", "1", str(v, "name")), category,
                    field("edit_text", "address", "店铺地址", "1", str(v, "address")),
                    field("textarea", "summary", "店铺简介", "0", str(v, "summary"))));
            section.add(row(cert));
        }
        return ok(obj("section", section, "category", shopCategories(r.store)));
    }

    /** Checks the required fields of a posted form and gives the first value of each field by name. */
    static JSONObject formValues(String data) {
        JSONObject out = new JSONObject();
        JSONArray sections;
        try {
            sections = JSON.parseArray(data);
        } catch (RuntimeException e) {
            throw fail("40001", "表单数据不正确");
        }
        if (sections == null) throw fail("40001", "表单数据不正确");
        for (Object sec : sections) {
            for (Object fo : (JSONArray) sec) {
                JSONObject f = (JSONObject) fo;
                JSONArray v = f.getJSONArray("value");
                boolean empty = v == null || v.isEmpty() || v.getString(0) == null || v.getString(0).trim().isEmpty();
                if (empty && "1".equals(f.getString("required"))) throw fail("40001", "请填写" + f.getString("title"));
                if (f.getString("name") == null) continue;
                out.put(f.getString("name"), empty ? "" : v.getString(0).trim());
                out.put(f.getString("name") + "[]", v == null ? new JSONArray() : v);
                if (f.getJSONArray("child") != null) out.put(f.getString("name") + "{}", f.getJSONArray("child"));
            }
        }
        return out;
    }

    private static Api.Reply applySave(Api.Req r, int step) {
        JSONObject u = r.user();
        if (!str(u, "company_id").isEmpty()) return fail("40001", "您已开通店铺");
        JSONObject f = formValues(r.need("data", "请填写入驻信息"));
        JSONObject a = application(r.store, u);
        if (step == 1) {
            if (!f.getString("mobile").matches("1\\d{10}")) return fail("40001", "手机号格式不正确");
            if (!f.getString("id_card").matches("\\d{17}[\\dXx]")) return fail("40001", "身份证号格式不正确");
            if (a == null || "2".equals(a.getString("status"))) a = r.store.insert("company_applies", obj("user_id", u.getIntValue("id")));
            a.putAll(obj("truename", f.getString("truename"), "id_card", f.getString("id_card"), "mobile", f.getString("mobile"),
                    "identity_card_face", str(f, "identity_card_face"), "identity_card_back", str(f, "identity_card_back"), "step", "1"));
            return ok("已保存", null);
        }
        if (a == null || str(a, "step").isEmpty()) return fail("40001", "请先填写身份信息");
        JSONObject category = null;
        for (JSONObject c : rows(r.store, "categories", c -> c.getIntValue("parent_id") == 0)) {
            if (c.getString("title").equals(f.getString("category"))) category = c;
        }
        if (category == null) return fail("40001", "请选择主营类目");
        if (f.containsKey("food_business_license") && f.getString("food_business_license").isEmpty()) {
            return fail("40001", "请上传食品经营许可证");
        }
        a.putAll(obj("name", f.getString("name"), "company_category_id", category.getString("id"), "business", category.getString("title"),
                "address", f.getString("address"), "summary", str(f, "summary"), "cert", f.getJSONArray("cert[]"),
                "contact_user", a.getString("truename"), "step", "2", "status", "1", "reason", "", "created_at", now()));
        return ok("提交成功，请等待平台审核", null);
    }

    /** The platform's review of an application: 2 approves it and opens the shop, 3 rejects it with a reason. */
    private static Api.Reply review(Api.Req r) {
        Store s = r.store;
        JSONObject a = s.find("company_applies", "id", r.need("id", "缺少申请"));
        if (a == null || !"1".equals(a.getString("status"))) return fail("40001", "没有待审核的申请");
        if ("3".equals(r.str("status"))) {
            a.put("status", "3");
            a.put("reason", r.need("reason", "请填写驳回原因"));
            return ok("已驳回", null);
        }
        if (!"2".equals(r.str("status"))) return fail("40001", "审核结果不正确");
        JSONObject c = obj("user_id", a.getIntValue("user_id"), "title", str(a, "name"), "introduce", str(a, "summary"),
                "status", "2", "balance", "0.00", "album", new JSONArray(), "cert", a.getJSONArray("cert"));
        for (String k : SHOP_FIELDS) c.put(k, str(a, k));
        if (str(c, "mobile").isEmpty()) c.put("mobile", str(a, "mobile"));
        s.insert("companies", c);
        JSONObject u = s.find("users", "id", a.get("user_id"));
        u.put("company_id", c.getString("id"));
        u.put("company_name", c.getString("title"));
        a.put("status", "2");
        a.put("company_id", c.getString("id"));
        return ok("已通过", obj("company_id", c.getString("id")));
    }

    // ---------------------------------------------------------------- dashboard and money (G3)

    private static Api.Reply dashboard(Api.Req r) {
        JSONObject empty = obj("company_info", obj("company_id", "", "bgimg", "", "logo", "", "company_name", ""), "section", new JSONArray());
        JSONObject c = myShop(r, empty);
        String[] items = {"merchants_product", "商品管理", "merchants_order", "订单管理", "merchants_assets", "店铺资产",
                "merchants_comment", "评价管理", "merchants_marketing", "营销管理", "merchants_need", "求购管理",
                "merchants_group", "商品分组", "merchants_show", "店铺主页", "merchants_setting", "店铺设置"};
        JSONArray section = new JSONArray();
        for (int i = 0; i < items.length; i += 2) section.add(obj("href", items[i], "title", items[i + 1], "icon", ""));
        return ok(obj("company_info", obj("company_id", c.getString("id"), "bgimg", str(c, "bgimg"), "logo", str(c, "logo"),
                "company_name", c.getString("title")), "section", section));
    }

    private static double refunded(Store s, JSONObject o) {
        double m = 0;
        for (JSONObject k : rows(s, "refunds", k -> same(k.get("order_id"), o.get("id")))) {
            if (k.getIntValue("status") == 4 || k.getIntValue("status") == 5) m += num(k, "money");
        }
        return m;
    }

    /** What the shop may withdraw: its balance plus the received (settled) orders, less their refunds. */
    static double asset(Store s, JSONObject c) {
        double a = num(c, "balance");
        for (JSONObject o : rows(s, "orders", o -> same(o.get("company_id"), c.get("id")))) {
            int st = o.getIntValue("status");
            if (st == 4 || st == 5) a += num(o, "pay_amount") - refunded(s, o);
        }
        return a;
    }

    private static Api.Reply cashForm(Api.Req r) {
        JSONObject c = myShop(r, null);
        JSONObject u = me(r);
        JSONArray banks = new JSONArray();
        JSONObject alipay = obj("id", "", "truename", "", "account", ""), wx = obj("id", "", "truename", "", "account", "");
        for (JSONObject a : rows(r.store, "payout_accounts", a -> same(a.get("user_id"), u.get("id")))) {
            JSONObject acc = obj("id", a.getString("id"), "truename", str(a, "truename"), "account", str(a, "account"));
            if (a.getIntValue("type") == 1) alipay = acc;
            else if (a.getIntValue("type") == 3) wx = acc;
            else banks.add(acc.fluentPutAll(obj("title", str(a, "bank_card") + " " + str(a, "account"), "img", "", "check", false)));
        }
        return ok(obj("account_info", obj("bank_list", banks, "withdrawals_money", money(asset(r.store, c)), "alipay", alipay,
                "hand_wx", wx, "authorizeBtn", "0", "self_wx", obj("truename", str(u, "nickname"), "account", str(u, "mobile")))));
    }

    /** Withdraws from the shop: type 4 to the owner's balance, 1 Alipay, 2 a bank card, 3 WeChat (paid out by hand). */
    private static Api.Reply cash(Api.Req r) {
        JSONObject c = myShop(r, null);
        JSONObject u = me(r);
        double amount;
        try {
            amount = Double.parseDouble(r.need("commission", "请输入提现金额"));
        } catch (NumberFormatException e) {
            return fail("40001", "请输入正确的金额");
        }
        if (amount <= 0) return fail("40001", "请输入正确的金额");
        if (amount > asset(r.store, c) + 1e-9) return fail("40001", "可提现金额不足");
        String type = r.need("type", "请选择提现方式");
        String account = r.str("account");
        if (!"4".equals(type) && account.isEmpty() && r.store.find("payout_accounts", "id", r.str("id")) == null) {
            return fail("40001", "请选择提现账户");
        }
        c.put("balance", money(num(c, "balance") - amount));
        boolean toBalance = "4".equals(type);
        if (toBalance) u.put("balance", money(num(u, "balance") + amount));
        r.store.insert("merchant_cash", obj("company_id", c.getIntValue("id"), "user_id", u.getIntValue("id"), "money", money(amount),
                "type", type, "account", account, "truename", r.str("truename"), "status", toBalance ? "2" : "1", "created_at", now()));
        return ok(toBalance ? "已转入余额" : "提现申请已提交", null);
    }

    private static Api.Reply cashRecord(Api.Req r) {
        JSONObject empty = obj("commission_info", new JSONArray(), "withdrawals_list", new JSONArray(), "explain", "");
        JSONObject c = myShop(r, empty);
        String[] kinds = {"", "支付宝提现", "银行卡提现", "微信提现", "提现到余额"};
        double done = 0, pending = 0;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject w : rows(r.store, "merchant_cash", w -> same(w.get("company_id"), c.get("id")))) {
            boolean paid = "2".equals(w.getString("status"));
            if (paid) done += num(w, "money"); else pending += num(w, "money");
            int k = Math.max(0, Math.min(4, w.getIntValue("type")));
            list.add(0, obj("title", kinds[k], "created_at", w.getString("created_at"), "money", "-" + w.getString("money"),
                    "status", paid ? "已到账" : "处理中"));
        }
        JSONArray info = new JSONArray();
        info.add(obj("money", money(done)));
        info.add(obj("money", money(pending)));
        return ok(obj("commission_info", info, "withdrawals_list", page(r, list), "explain", "提现申请由平台处理"));
    }

    // ---------------------------------------------------------------- products (G4, G5, G6, G9)

    private static String promotion(Store s, JSONObject p) {
        for (int i = 0; i < PROMOTIONS.length; i += 2) {
            if (s.find(PROMOTIONS[i], "goods_id", p.get("id")) != null) return PROMOTIONS[i + 1];
        }
        return str(p, "paused_activity").isEmpty() ? "0" : p.getString("paused_activity");
    }

    private static JSONObject manageRow(Store s, JSONObject p) {
        return obj("product_id", p.getString("id"), "title", p.getString("title"), "activity_type", promotion(s, p),
                "price", p.getString("price"), "img", str(p, "img"), "num", String.valueOf(p.getIntValue("stock")),
                "sale_num", String.valueOf(p.getIntValue("sales")), "short_title", str(p, "content"), "check", false);
    }

    /** The shop's products by type (1 on sale, 2 in the warehouse, "" all), or the products of a group. */
    private static Api.Reply goods(Api.Req r) {
        Store s = r.store;
        JSONObject empty = obj("product_list", new JSONArray());
        String groupId = r.str("group_id");
        JSONObject group = groupId.isEmpty() ? null : s.find("product_groups", "id", groupId);
        JSONObject c = group != null ? company(s, group.get("company_id")) : myShop(r, empty);
        boolean owner = OWNER.equals(editCode(me(r), c));
        String type = r.str("type");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : products(s, c, !owner)) {
            if (group != null && !same(p.get("group_id"), group.get("id"))) continue;
            if (!type.isEmpty() && !type.equals(p.getString("shelf"))) continue;
            list.add(0, manageRow(s, p));
        }
        return ok(obj("product_list", page(r, list)));
    }

    private static Api.Reply oldGoods(Api.Req r) {
        JSONObject c = company(r.store, r.str("id"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : products(r.store, c, !OWNER.equals(editCode(me(r), c)))) list.add(manageRow(r.store, p));
        return ok(obj("product_list", page(r, list)));
    }

    /** The shop's own products named by a comma list of ids. */
    private static List<JSONObject> myGoods(Api.Req r, String ids) {
        JSONObject c = myShop(r, null);
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject p = r.store.find("products", "id", id.trim());
            if (p == null || !same(p.get("company_id"), c.get("id"))) throw fail("40001", "商品不存在");
            out.add(p);
        }
        return out;
    }

    private static Api.Reply shelf(Api.Req r) {
        String type = r.str("type");
        if (!"1".equals(type) && !"2".equals(type)) return fail("40001", "操作类型不正确");
        for (JSONObject p : myGoods(r, r.need("id", "请选择商品"))) {
            if ("1".equals(type) && (num(p, "price") <= 0 || p.getJSONArray("skus") == null || p.getJSONArray("skus").isEmpty())) {
                return fail("40001", p.getString("title") + " 缺少价格或规格，不能上架");
            }
            p.put("shelf", type);
        }
        return ok("1".equals(type) ? "已上架" : "已下架", null);
    }

    private static Api.Reply deleteGoods(Api.Req r) {
        List<JSONObject> goods = myGoods(r, r.need("id", "请选择商品"));
        r.store.table("products").removeAll(goods);
        for (int i = 0; i < PROMOTIONS.length; i += 2) {
            for (JSONObject p : goods) r.store.table(PROMOTIONS[i]).removeAll(rows(r.store, PROMOTIONS[i], x -> same(x.get("goods_id"), p.get("id"))));
        }
        return ok("删除成功", null);
    }

    private static Api.Reply moveToGroup(Api.Req r) {
        String groupId = r.need("group_id", "请选择分组");
        JSONObject c = myShop(r, null);
        JSONObject g = "0".equals(groupId) ? null : r.store.find("product_groups", "id", groupId);
        if (!"0".equals(groupId) && (g == null || !same(g.get("company_id"), c.get("id")))) return fail("40001", "分组不存在");
        for (JSONObject p : myGoods(r, r.need("id", "请选择商品"))) {
            if (g == null) p.remove("group_id"); else p.put("group_id", g.getIntValue("id"));
        }
        return ok(g == null ? "已移出分组" : "已移至" + g.getString("title"), null);
    }

    /** Adds num to the stock of every spec of the product. */
    private static Api.Reply addStock(Api.Req r) {
        int n = r.num("num", 0);
        if (n <= 0) return fail("40001", "请输入正确的库存数量");
        for (JSONObject p : myGoods(r, r.need("id", "请选择商品"))) {
            JSONArray skus = p.getJSONArray("skus");
            int total = 0;
            for (int i = 0; skus != null && i < skus.size(); i++) {
                skus.getJSONObject(i).put("stock", skus.getJSONObject(i).getIntValue("stock") + n);
                total += skus.getJSONObject(i).getIntValue("stock");
            }
            p.put("stock", skus == null || skus.isEmpty() ? p.getIntValue("stock") + n : total);
        }
        return ok("库存已增加", null);
    }

    private static Api.Reply groups(Api.Req r) {
        String cid = r.str("company_id");
        JSONObject c = cid.isEmpty() ? myShop(r, obj("group_list", new JSONArray())) : company(r.store, cid);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : rows(r.store, "product_groups", g -> same(g.get("company_id"), c.get("id")))) {
            list.add(obj("group_id", g.getString("id"), "title", g.getString("title"), "check", false));
        }
        return ok(obj("group_list", page(r, list)));
    }

    private static JSONArray leafCategories(Store s) {
        JSONArray out = new JSONArray();
        for (JSONObject c : rows(s, "categories", c -> c.getIntValue("parent_id") != 0)) {
            out.add(obj("category_id", c.getString("id"), "name", c.getString("title")));
        }
        return out;
    }

    /** The product form: name, category, price, stock, freight, specs (up to two kinds), pictures, details. */
    private static Api.Reply goodsForm(Api.Req r) {
        JSONObject c = myShop(r, null);
        JSONObject p = r.str("id").isEmpty() ? new JSONObject() : myGoods(r, r.str("id")).get(0);
        JSONArray cat = new JSONArray();
        JSONObject category = r.store.find("categories", "id", p.get("category_id"));
        if (category != null) {
            cat.add(category.getString("id"));
            cat.add(category.getString("title"));
        }
        // the specs are checked on saving: this row's own value stays empty, its attributes hold them
        JSONObject spec = field("href", "spec", "商品规格", "0", new JSONArray());
        JSONArray specs = p.getJSONArray("specs") == null ? new JSONArray() : p.getJSONArray("specs");
        for (int i = 0; i < 2; i++) {
            JSONObject sp = i < specs.size() ? specs.getJSONObject(i) : null;
            JSONArray name = new JSONArray(), values = new JSONArray();
            name.add(sp == null ? "" : sp.getString("name"));
            values.add(sp == null ? "" : String.join(",", sp.getJSONArray("values").toJavaList(String.class)));
            spec.getJSONArray("child").add(obj("title", "规格" + (i + 1) + "名称", "type", "text", "num", "1", "value", name, "other", ""));
            spec.getJSONArray("child").add(obj("title", "规格" + (i + 1) + "的值（逗号分隔）", "type", "text", "num", "1", "value", values, "other", ""));
        }
        JSONArray skus = p.getJSONArray("skus");
        String stock = skus == null || skus.isEmpty() ? "" : String.valueOf(skus.getJSONObject(0).getIntValue("stock"));
        JSONObject imgs = field("img_view", "imgs", "商品图片", "0", p.getJSONArray("imgs") == null ? new JSONArray() : p.getJSONArray("imgs"));
        imgs.put("num", "5");
        JSONArray section = new JSONArray();
        section.add(row(field("edit_text", "title", "商品名称", "1", str(p, "title")), field("select_category", "category_id", "商品分类", "1", cat)));
        section.add(row(field("edit_text", "price", "价格", "1", str(p, "price")), field("edit_text", "oprice", "原价", "0", str(p, "oprice")),
                field("edit_text", "stock", "每个规格的库存", "1", stock), field("edit_text", "freight", "运费", "0", str(p, "freight"))));
        section.add(row(spec));
        section.add(row(imgs, field("rich_text", "content", "商品详情", "0", str(p, "content"))));
        return ok(obj("section", section, "category", leafCategories(r.store), "company_id", c.getString("id")));
    }

    private static List<String> split(String v) {
        List<String> out = new ArrayList<>();
        for (String x : v.split("[,，、\\s]+")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** Saves the product form: a price and at least one spec value are required; every spec combination becomes a sku. */
    private static Api.Reply goodsSave(Api.Req r) {
        JSONObject c = myShop(r, null);
        JSONObject f = formValues(r.need("data", "请填写商品信息"));
        double price, oprice, freight;
        int stock;
        try {
            price = Double.parseDouble(f.getString("price"));
            oprice = str(f, "oprice").isEmpty() ? price : Double.parseDouble(f.getString("oprice"));
            freight = str(f, "freight").isEmpty() ? 0 : Double.parseDouble(f.getString("freight"));
            stock = Integer.parseInt(f.getString("stock"));
        } catch (RuntimeException e) {
            return fail("40001", "请填写正确的价格和库存");
        }
        if (price <= 0 || stock < 0 || freight < 0) return fail("40001", "请填写正确的价格和库存");
        JSONObject category = r.store.find("categories", "id", f.getString("category_id"));
        if (category == null) return fail("40001", "请选择商品分类");
        JSONArray specs = new JSONArray();
        JSONArray child = f.getJSONArray("spec{}");
        for (int i = 0; child != null && i + 1 < child.size(); i += 2) {
            JSONArray n = child.getJSONObject(i).getJSONArray("value"), v = child.getJSONObject(i + 1).getJSONArray("value");
            String name = n == null || n.isEmpty() ? "" : n.getString(0).trim();
            List<String> values = split(v == null || v.isEmpty() ? "" : v.getString(0));
            if (values.isEmpty()) continue;
            specs.add(obj("name", name.isEmpty() ? "规格" : name, "values", values));
        }
        if (specs.isEmpty()) return fail("40001", "请填写商品规格");
        JSONObject p = r.str("id").isEmpty() ? null : myGoods(r, r.str("id")).get(0);
        List<String> combos = new ArrayList<>();
        combos.add("");
        for (Object so : specs) {
            List<String> next = new ArrayList<>();
            for (String head : combos) for (Object v : ((JSONObject) so).getJSONArray("values")) next.add((head + " " + v).trim());
            combos = next;
        }
        int nextSku = 1;
        for (Object po : r.store.table("products")) {
            for (Object so : ((JSONObject) po).getJSONArray("skus") == null ? new JSONArray() : ((JSONObject) po).getJSONArray("skus")) {
                nextSku = Math.max(nextSku, ((JSONObject) so).getIntValue("sku_id") + 1);
            }
        }
        JSONArray skus = new JSONArray();
        for (String combo : combos) {
            int id = nextSku++;
            if (p != null) for (Object so : p.getJSONArray("skus")) if (combo.equals(((JSONObject) so).getString("spec"))) id = ((JSONObject) so).getIntValue("sku_id");
            skus.add(obj("sku_id", id, "spec", combo, "price", money(price), "stock", stock));
        }
        JSONArray imgs = f.getJSONArray("imgs[]") == null ? new JSONArray() : f.getJSONArray("imgs[]");
        if (p == null) {
            p = r.store.insert("products", obj("company_id", c.getIntValue("id"), "sales", 0, "shelf", "1", "created_at", now()));
        }
        p.putAll(obj("category_id", category.getIntValue("id"), "title", f.getString("title"), "img", imgs.isEmpty() ? "" : imgs.getString(0),
                "imgs", imgs, "price", money(price), "oprice", money(oprice), "stock", stock * skus.size(), "freight", money(freight),
                "content", str(f, "content"), "specs", specs, "skus", skus));
        return ok(r.str("id").isEmpty() ? "发布成功" : "保存成功", obj("id", p.getString("id")));
    }

    /** The shop's products by promotion: "" those in one, "0" those in none, else of that type (1, 4, 5). */
    private static Api.Reply promotionGoods(Api.Req r) {
        JSONObject c = myShop(r, obj("product_list", new JSONArray()));
        String type = r.str("type");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : products(r.store, c, false)) {
            String t = promotion(r.store, p);
            if (type.isEmpty() ? !"0".equals(t) : type.equals(t)) list.add(manageRow(r.store, p));
        }
        return ok(obj("product_list", page(r, list)));
    }

    /** Puts products into a promotion (1 flash sale, 4 group buy, 5 bargain) for a day, at 10% off. */
    private static Api.Reply joinPromotion(Api.Req r) {
        String type = r.need("type", "请选择活动类型");
        long end = System.currentTimeMillis() / 1000 + 24 * 3600;
        for (JSONObject p : myGoods(r, r.need("id", "请选择商品"))) {
            if (!"0".equals(promotion(r.store, p)) && str(p, "paused_activity").isEmpty()) return fail("40001", p.getString("title") + " 已参与活动");
            double price = num(p, "price"), off = Math.round(price * 10) / 100.0;
            int stock = Math.min(10, p.getIntValue("stock"));
            if ("1".equals(type)) {
                r.store.table("seckill_goods").add(obj("goods_id", p.getString("id"), "off", money(off), "stock", stock, "sold", 0, "hours", 24, "end_at", end));
            } else if ("4".equals(type)) {
                r.store.table("group_goods").add(obj("goods_id", p.getString("id"), "off", money(off), "group_num", 2, "hours", 24, "buymax", 1));
            } else if ("5".equals(type)) {
                r.store.table("bargain_goods").add(obj("goods_id", p.getString("id"), "floor_price", money(price / 2), "cut_step",
                        money(Math.max(0.01, price / 20)), "stock", stock, "hours", 24, "end_at", end, "rule", "邀请好友帮忙砍价"));
            } else {
                return fail("40001", "请选择活动类型");
            }
            p.remove("paused_activity");
        }
        return ok("参加成功", null);
    }

    /** Pausing keeps the product in its promotion's tab (no longer on offer); leaving takes it out. */
    private static Api.Reply leavePromotion(Api.Req r, boolean pause) {
        for (JSONObject p : myGoods(r, r.need("id", "请选择商品"))) {
            String t = promotion(r.store, p);
            if ("0".equals(t)) return fail("40001", p.getString("title") + " 未参与活动");
            if (pause && !str(p, "paused_activity").isEmpty()) return fail("40001", p.getString("title") + " 的活动已暂停");
            for (int i = 0; i < PROMOTIONS.length; i += 2) {
                r.store.table(PROMOTIONS[i]).removeAll(rows(r.store, PROMOTIONS[i], x -> same(x.get("goods_id"), p.get("id"))));
            }
            if (pause) p.put("paused_activity", t); else p.remove("paused_activity");
        }
        return ok(pause ? "活动已暂停" : "已退出活动", null);
    }

    private static JSONObject myComment(Api.Req r) {
        JSONObject c = myShop(r, null);
        JSONObject k = r.store.find("comments", "id", r.need("id", "评价不存在"));
        if (k == null || !same(k.get("company_id"), c.get("id"))) throw fail("40001", "评价不存在");
        if (k.getJSONArray("reply_list") == null) k.put("reply_list", new JSONArray());
        return k;
    }

    private static Api.Reply comment(Api.Req r) {
        JSONObject k = myComment(r);
        JSONObject u = r.store.find("users", "id", k.get("user_id"));
        return ok(obj("nickname", u == null ? "" : str(u, "nickname"), "headimgurl", u == null ? "" : str(u, "headimgurl"),
                "star", String.valueOf(k.getIntValue("star")), "sku_info", str(k, "spec"), "content", str(k, "content"),
                "created_at", str(k, "created_at"), "reply_list", k.getJSONArray("reply_list")));
    }

    private static Api.Reply reply(Api.Req r) {
        JSONObject k = myComment(r);
        k.getJSONArray("reply_list").add(obj("type", "1", "content", r.need("content", "请输入回复内容"), "created_at", now()));
        return ok("回复成功", null);
    }

    // ---------------------------------------------------------------- orders (G7)

    private static JSONObject shopOrder(Api.Req r, String id) {
        JSONObject c = myShop(r, null);
        JSONObject o = r.store.find("orders", "id", id);
        if (o == null || !same(o.get("company_id"), c.get("id"))) throw fail("40001", "订单不存在");
        return o;
    }

    /** The order's after-sales case still open (applied, agreed, returned or refunded), if any. */
    private static JSONObject openCase(Store s, JSONObject o) {
        JSONObject found = null;
        for (JSONObject k : rows(s, "refunds", k -> same(k.get("order_id"), o.get("id")))) {
            if (k.getIntValue("status") >= 1 && k.getIntValue("status") <= 4) found = k;
        }
        return found;
    }

    private static JSONObject btn(String text, String model) {
        return obj("button_border", "1", "button_text", text, "herf_model", model);
    }

    private static JSONArray buttons(Store s, JSONObject o) {
        JSONArray b = new JSONArray();
        JSONObject k = openCase(s, o);
        int st = o.getIntValue("status");
        if (k != null) {
            int ks = k.getIntValue("status");
            if (ks == 1) b.add(btn("查看原因", "check_reason"));
            if (ks == 1 || ks == 3) b.add(btn("同意退款", "agree_refund"));
            if (ks == 1 || ks == 3) b.add(btn("拒绝退款", "refuse_refund"));
            if (ks == 4) b.add(btn("退款完成", "completion_refund"));
            return b;
        }
        if (st == 1) b.add(btn("改价", "fixed_price"));
        if (st == 1) b.add(btn("关闭订单", "close_order"));
        if (st == 2) b.add(btn("发货", "deliver_goods"));
        if (st >= 3 && st <= 5 && o.getJSONObject("express") != null) b.add(btn("查看物流", "check_logistics"));
        if (st == 4) b.add(btn("提醒评价", "remind_comment"));
        if (st != 6) b.add(btn("备注", "remark_order"));
        return b;
    }

    private static String statusText(Store s, JSONObject o) {
        JSONObject k = openCase(s, o);
        if (k != null) return k.getIntValue("status") == 4 ? "已退款" : "退款中";
        return OrderApi.STATUS[Math.max(0, Math.min(6, o.getIntValue("status")))];
    }

    private static String caseReason(Store s, JSONObject o) {
        JSONObject k = openCase(s, o);
        return k == null ? "" : str(k, "reason") + (str(k, "explain").isEmpty() ? "" : "：" + k.getString("explain"));
    }

    private static JSONArray goodsLines(JSONObject o, boolean detail) {
        JSONArray out = new JSONArray();
        for (Object go : o.getJSONArray("goods")) {
            JSONObject g = (JSONObject) go;
            JSONObject row = obj("goods_id", g.getString("goods_id"), "goods_img", str(g, "img"), "goods_title", g.getString("title"),
                    "spec_info", str(g, "spec"), "goods_price", g.getString("price"), "buy_num", g.getString("buy_num"));
            if (detail) row.putAll(obj("activity_img", "", "rights_status", "", "rights_status_btn", "41007"));
            out.add(row);
        }
        return out;
    }

    /** The shop's orders by state: -1 all, 0 to pay, 1 to ship, 2 shipped, 4 with an after-sales case. */
    private static Api.Reply orders(Api.Req r) {
        Store s = r.store;
        JSONObject c = myShop(r, obj("order_list", new JSONArray(), "order_close_reason_list", new JSONArray()));
        int state = r.num("state", -1);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : rows(s, "orders", o -> same(o.get("company_id"), c.get("id")))) {
            boolean cases = !rows(s, "refunds", k -> same(k.get("order_id"), o.get("id"))).isEmpty();
            if (state == 4 ? !cases : state >= 0 && o.getIntValue("status") != state + 1) continue;
            int count = 0;
            for (Object g : o.getJSONArray("goods")) count += ((JSONObject) g).getIntValue("buy_num");
            JSONObject buyer = s.find("users", "id", o.get("user_id"));
            JSONObject a = o.getJSONObject("address") == null ? new JSONObject() : o.getJSONObject("address");
            list.add(0, obj("id", o.getString("id"), "main_status", o.getString("status"), "pay_amount", o.getString("pay_amount"),
                    "remarks", str(o, "seller_remark"), "company_id", o.getString("company_id"),
                    "company_name", buyer == null ? "" : str(buyer, "nickname"), "status", statusText(s, o),
                    "created_at", o.getString("created_at"), "order_bottom", "共" + count + "件商品 合计：¥" + o.getString("pay_amount")
                            + "（含运费¥" + str(o, "freight") + "）", "goods_list", goodsLines(o, false),
                    "order_btn", buttons(s, o), "reason", caseReason(s, o), "address_name", str(a, "truename")));
        }
        JSONArray reasons = JSON.parseArray("[\"买家不想买了\",\"买家信息填写错误\",\"商品缺货\",\"其他原因\"]");
        return ok(obj("order_list", page(r, list), "order_close_reason_list", reasons));
    }

    private static JSONObject line(String left, String right) {
        return obj("other_left", left, "other_left_color", "#333333", "other_right", right, "other_right_color", "#333333");
    }

    private static Api.Reply order(Api.Req r) {
        Store s = r.store;
        JSONObject o = shopOrder(r, r.str("id"));
        JSONObject buyer = s.find("users", "id", o.get("user_id"));
        JSONArray other = new JSONArray();
        other.add(line("商品金额", "¥" + o.getString("goods_amount")));
        other.add(line("运费", "¥" + str(o, "freight")));
        other.add(line("优惠", "-¥" + money(num(o, "coupon_amount") + num(o, "score_amount"))));
        other.add(line("实付款", "¥" + o.getString("pay_amount")));
        JSONArray info = new JSONArray();
        info.add("订单编号：" + str(o, "order_num"));
        info.add("创建时间：" + o.getString("created_at"));
        if (o.getString("paid_at") != null) info.add("付款时间：" + o.getString("paid_at"));
        if (!str(o, "remark").isEmpty()) info.add("买家留言：" + o.getString("remark"));
        if (!str(o, "seller_remark").isEmpty()) info.add("商家备注：" + o.getString("seller_remark"));
        JSONArray steps = o.getJSONArray("logistics") == null ? new JSONArray() : o.getJSONArray("logistics");
        JSONObject last = steps.isEmpty() ? new JSONObject() : steps.getJSONObject(steps.size() - 1);
        JSONObject a = o.getJSONObject("address") == null ? new JSONObject() : o.getJSONObject("address");
        JSONObject detail = obj("company_id", o.getString("company_id"), "company_name", buyer == null ? "" : str(buyer, "nickname"),
                "company_logo", buyer == null ? "" : str(buyer, "headimgurl"), "score_info", "", "reason", caseReason(s, o),
                "remark", str(o, "seller_remark"), "pay_amount", o.getString("pay_amount"), "product_list", goodsLines(o, true),
                "other_info", other);
        return ok(obj("order_status_first", statusText(s, o), "order_status_second", "", "order_status_pic", "",
                "logistics_info", obj("logistics_message", str(last, "context"), "logistics_time", str(last, "time"), "logistics_icon", ""),
                "address_info", obj("address_title", str(a, "truename") + "  " + str(a, "mobile"), "address_detail", str(a, "address")),
                "order_info", info, "order_btn", buttons(s, o), "order_detail", detail));
    }

    /** Ships an order waiting for it: the courier and number go on the order, which the buyer then has to receive. */
    private static Api.Reply deliver(Api.Req r) {
        JSONObject o = shopOrder(r, r.str("id"));
        if (o.getIntValue("status") != 2 || openCase(r.store, o) != null) return fail("40001", "该订单不能发货");
        JSONObject express = r.store.find("express", "id", r.need("express_id", "请选择快递公司"));
        if (express == null) return fail("40001", "请选择快递公司");
        String no = r.need("express_no", "请输入快递单号");
        o.put("express", obj("title", express.getString("title"), "no", no));
        if (o.getJSONArray("logistics") == null) o.put("logistics", new JSONArray());
        o.getJSONArray("logistics").add(obj("context", "商家已发货，" + express.getString("title") + " " + no, "time", now()));
        o.put("shipped_at", now());
        o.put("status", 3);
        return ok("发货成功", null);
    }

    /** Only an unpaid order's price may change. */
    private static Api.Reply changePrice(Api.Req r) {
        JSONObject o = shopOrder(r, r.str("id"));
        if (o.getIntValue("status") != 1) return fail("40001", "订单已付款，不能改价");
        double price;
        try {
            price = Double.parseDouble(r.need("price", "请输入价格"));
        } catch (NumberFormatException e) {
            return fail("40001", "请输入正确的金额");
        }
        if (price <= 0) return fail("40001", "请输入正确的金额");
        o.put("pay_amount", money(price));
        return ok("改价成功", null);
    }

    /** Closes an unpaid order: its stock, coupon and points go back. */
    private static Api.Reply close(Api.Req r) {
        Store s = r.store;
        JSONObject o = shopOrder(r, r.str("id"));
        if (o.getIntValue("status") != 1) return fail("40001", "只能关闭未付款的订单");
        for (Object go : o.getJSONArray("goods")) {
            JSONObject g = (JSONObject) go, p = s.find("products", "id", g.get("goods_id"));
            if (p == null) continue;
            p.put("stock", p.getIntValue("stock") + g.getIntValue("buy_num"));
            for (Object so : p.getJSONArray("skus")) {
                if (same(((JSONObject) so).get("sku_id"), g.get("sku_id"))) ((JSONObject) so).put("stock", ((JSONObject) so).getIntValue("stock") + g.getIntValue("buy_num"));
            }
        }
        JSONObject uc = s.find("user_coupons", "id", o.get("coupon_id"));
        if (uc != null) {
            uc.put("status", "1");
            uc.put("used", false);
        }
        JSONObject buyer = s.find("users", "id", o.get("user_id"));
        if (buyer != null) buyer.put("score", buyer.getIntValue("score") + o.getIntValue("score_used"));
        o.put("status", 6);
        o.put("close_reason", r.need("reason", "请选择关闭原因"));
        return ok("订单已关闭", null);
    }

    private static Api.Reply remind(Api.Req r) {
        JSONObject o = shopOrder(r, r.str("id"));
        if (o.getIntValue("status") != 4) return fail("40001", "该订单不需要提醒评价");
        o.put("comment_reminded_at", now());
        return ok("已提醒买家评价", null);
    }

    private static void log(JSONObject k, String explain, String remark) {
        if (k.getJSONArray("log") == null) k.put("log", new JSONArray());
        k.getJSONArray("log").add(obj("explain", explain, "created_at", now(), "remark", remark, "remarkColor", "#FF3742", "img", new JSONArray()));
    }

    /**
     * Agrees to the open case once: a return first waits for the goods (2); a refund, or a return whose goods came
     * back (3), is paid to the buyer's balance (4), optionally with a smaller amount.
     */
    private static Api.Reply agreeRefund(Api.Req r, String amount) {
        JSONObject o = shopOrder(r, r.str("id"));
        JSONObject k = openCase(r.store, o);
        if (k == null || k.getIntValue("status") == 2 || k.getIntValue("status") == 4) return fail("40001", "没有待处理的退款申请");
        if (k.getIntValue("status") == 1 && k.getIntValue("type") == 2) {
            k.put("status", 2);
            log(k, "商家同意退货，请将商品寄回", "商家已同意");
            return ok("已同意退货", null);
        }
        double money = num(k, "money");
        if (!amount.isEmpty()) {
            double m;
            try {
                m = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                return fail("40001", "请输入正确的金额");
            }
            if (m <= 0 || m > money + 1e-9) return fail("40001", "退款金额不能大于¥" + money(money));
            money = m;
        }
        k.put("money", money(money));
        k.put("status", 4);
        JSONObject buyer = r.store.find("users", "id", o.get("user_id"));
        if (buyer != null) buyer.put("balance", money(num(buyer, "balance") + money));
        log(k, "商家已退款¥" + money(money) + "，已退回余额", "商家已退款");
        return ok("已同意退款", null);
    }

    private static Api.Reply refuseRefund(Api.Req r) {
        JSONObject o = shopOrder(r, r.str("id"));
        JSONObject k = openCase(r.store, o);
        if (k == null || (k.getIntValue("status") != 1 && k.getIntValue("status") != 3)) return fail("40001", "没有待处理的退款申请");
        String reason = r.need("reason", "请输入拒绝理由");
        k.put("status", 7);
        k.put("refuse_reason", reason);
        log(k, reason, "商家拒绝了退款申请");
        return ok("已拒绝退款", null);
    }

    // ---------------------------------------------------------------- coupons (G8)

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** 1 not started, 2 under way, 3 ended. */
    private static String couponState(JSONObject k) {
        String now = now();
        if (!str(k, "expire_time").isEmpty() && str(k, "expire_time").compareTo(now) < 0) return "3";
        return str(k, "start_time").compareTo(now) > 0 ? "1" : "2";
    }

    private static Api.Reply coupons(Api.Req r) {
        JSONObject c = myShop(r, obj("coupon_list", new JSONArray()));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject k : rows(r.store, "coupons", k -> same(k.get("company_id"), c.get("id")) && r.str("type").equals(couponState(k)))) {
            list.add(0, obj("id", k.getString("id"), "title", k.getString("title"), "money", k.getString("money"),
                    "usable_threshold", str(k, "usable_threshold"), "expire_time", str(k, "expire_time")));
        }
        return ok(obj("coupon_list", page(r, list)));
    }

    private static final String[][] COUPON_FIELDS = {{"title", "优惠券名称", "如：店铺满减券"}, {"money", "面额（元）", "如：10"},
            {"usable_threshold", "使用门槛（元，0为无门槛）", "如：99"}, {"stock", "发放数量", "如：100"},
            {"start_time", "开始日期", "yyyy-MM-dd"}, {"expire_time", "结束日期", "yyyy-MM-dd"}, {"content", "使用说明", "选填"}};

    private static JSONObject myCoupon(Api.Req r, JSONObject c) {
        JSONObject k = r.store.find("coupons", "id", r.str("id"));
        if (k == null || !same(k.get("company_id"), c.get("id"))) throw fail("40001", "优惠券不存在");
        return k;
    }

    private static Api.Reply couponForm(Api.Req r) {
        JSONObject c = myShop(r, null);
        JSONObject k = r.str("id").isEmpty() ? new JSONObject() : myCoupon(r, c);
        JSONArray fields = new JSONArray();
        for (String[] f : COUPON_FIELDS) {
            String v = str(k, f[0]);
            fields.add(obj("title", f[1], "value", f[0].endsWith("_time") && v.length() > 10 ? v.substring(0, 10) : v, "placeholder", f[2]));
        }
        JSONArray section = new JSONArray();
        section.add(fields);
        return ok(obj("section", section));
    }

    /** Saves a coupon (id "" makes a new one): it can be claimed from its start date to its end date. */
    private static Api.Reply couponSave(Api.Req r) {
        JSONObject c = myShop(r, null);
        JSONObject v = new JSONObject();
        JSONArray sections = JSON.parseArray(r.need("datas", "请填写优惠券"));
        for (Object sec : sections) {
            for (Object fo : (JSONArray) sec) {
                JSONObject f = (JSONObject) fo;
                for (String[] d : COUPON_FIELDS) if (d[1].equals(f.getString("title"))) v.put(d[0], str(f, "value").trim());
            }
        }
        if (str(v, "title").isEmpty()) return fail("40001", "请输入优惠券名称");
        double money, threshold;
        int stock;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setLenient(false);
        try {
            money = Double.parseDouble(str(v, "money"));
            threshold = str(v, "usable_threshold").isEmpty() ? 0 : Double.parseDouble(v.getString("usable_threshold"));
            stock = Integer.parseInt(str(v, "stock"));
            day.parse(str(v, "start_time"));
            day.parse(str(v, "expire_time"));
        } catch (Exception e) {
            return fail("40001", "请填写正确的面额、数量和日期（yyyy-MM-dd）");
        }
        if (money <= 0 || threshold < 0 || stock <= 0) return fail("40001", "请填写正确的面额和数量");
        if (threshold > 0 && money >= threshold) return fail("40001", "面额需小于使用门槛");
        if (v.getString("expire_time").compareTo(v.getString("start_time")) < 0 || v.getString("expire_time").compareTo(today()) < 0) {
            return fail("40001", "结束日期不能早于开始日期或今天");
        }
        JSONObject k = r.str("id").isEmpty() ? r.store.insert("coupons", obj("company_id", c.getIntValue("id"), "type", "1"))
                : myCoupon(r, c);
        k.putAll(obj("title", v.getString("title"), "money", money(money), "usable_threshold", money(threshold), "stock", stock,
                "start_time", v.getString("start_time") + " 00:00:00", "expire_time", v.getString("expire_time") + " 23:59:59",
                "content", str(v, "content")));
        return ok(r.str("id").isEmpty() ? "优惠券已创建" : "优惠券已保存", null);
    }

    /** Ends a coupon now: it can no longer be claimed. */
    private static Api.Reply couponEnd(Api.Req r) {
        JSONObject k = myCoupon(r, myShop(r, null));
        if ("3".equals(couponState(k))) return fail("40001", "优惠券已失效");
        k.put("expire_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 1000)));
        return ok("优惠券已失效", null);
    }
}
