/*
 * Part of the backend stand-in (see Backend.java): home page, categories, search, product page, cart and favourites
 * (jobs B1-B7); the shop pages are MerchantApi's.
 *
 * Rows this class keeps in the state (other parts read them):
 *   carts    {id, user_id, goods_id, sku_id, buy_num}: one row per user, product and sku. sku_id is always one of the
 *            product's skus (a product without specs has a single sku whose spec is ""). Title, picture and price are
 *            read from the product when shown; a row is invalid while its product is gone or off the shelf, or its sku
 *            is gone or sold out (cart/index lists it under invalid_list).
 *   collects {id, user_id, category_id, data_id, title}: favourites; category_id as collect/write numbers them
 *            (1 news, 2 goods, 3 shop, 4 need, 5 circle, 6 supply, 7 group); a pair is there at most once.
 * Rows read here: products (stock lives on the skus, a product's stock is their sum; a sku's "spec" is its values
 * in the order of "specs", joined by spaces; "buymin" and "upgrade" optional), categories (parent_id 0 = top level),
 * companies, OrderApi's comments, PromoApi's coupons and seckill_goods, StoreApi's shelves (a shopkeeper sees the
 * distribution view), the home page layout ("home": navigation and sections whose items are fixed entries, "flash"
 * or "page") and goods_services.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Api.fail;
import static backend.Api.ok;

final class CatalogApi {
    private static final int GOODS_PAGE = 4;
    private static final int HOME_PAGE = 4;
    private static final String[] SECTION_FIELDS = {"section_type", "section_bottom", "section_top", "section_title_show",
            "section_title_arrow", "section_title_text", "section_title_sub", "section_magic", "section_title_href", "section_title_icon"};
    private static final String[] ITEM_FIELDS = {"time", "title", "img", "href_model", "data_id", "href", "line_height",
            "sub_title", "radius", "price", "href_type", "oprice"};

    private CatalogApi() {
    }

    static void register(Backend b) {
        b.route("store/index", CatalogApi::home);
        b.route("goods/index", CatalogApi::goods);
        b.route("goods/category", CatalogApi::categoryTree);
        b.route("companys/index", CatalogApi::companies);
        b.route("index/near", CatalogApi::near);
        b.route("store/goods/item", r -> item(r, b.baseUrl()));
        b.route("goods/comment_index", CatalogApi::comments);
        b.route("collect/write", r -> collect(r, r.need("category_id", "参数错误"), r.need("data_id", "参数错误"), !"2".equals(r.str("type"))));
        b.route("apps/general/collectAdd", r -> collect(r, "3", r.need("aid", "参数错误"), true));
        b.route("apps/general/collectDel", r -> collect(r, "3", r.need("aid", "参数错误"), false));
        b.route("collect/index", CatalogApi::collectIndex);
        b.route("cart/index", CatalogApi::cart);
        b.route("cart/write", CatalogApi::cartWrite);
        b.route("apps/cart/add", r -> addToCart(r, r.user(), r.need("id", "参数错误"), r.str("specid"), r.num("nums", 0)));
        b.route("cart/delete", CatalogApi::cartDelete);
        b.route("cart/specInfo", CatalogApi::specInfo);
        b.route("activity/seckill_goods_list", CatalogApi::flashList);
    }

    // ---- products ----

    static JSONObject product(Store s, Object id) {
        return s.find("products", "id", id);
    }

    /** A product's web page, the link its shares carry. */
    static String shareUrl(JSONObject p) {
        return "web/goods/" + p.getString("id");
    }

    /** A shopkeeper's upgrade pack (StoreApi), kept out of the ordinary lists. */
    static boolean upgrade(JSONObject p) {
        return "1".equals(p.getString("upgrade"));
    }

    static boolean onShelf(JSONObject p) {
        return p != null && "1".equals(p.getString("shelf"));
    }

    static JSONArray array(JSONObject o, String key) {
        JSONArray a = o == null ? null : o.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    static JSONObject sku(JSONObject p, Object skuId) {
        for (Object o : array(p, "skus")) {
            if (String.valueOf(((JSONObject) o).get("sku_id")).equals(String.valueOf(skuId))) return (JSONObject) o;
        }
        return null;
    }

    static int stock(JSONObject p) {
        int n = 0;
        for (Object o : array(p, "skus")) n += ((JSONObject) o).getIntValue("stock");
        return n;
    }

    static boolean hasSpecs(JSONObject p) {
        return !array(p, "specs").isEmpty();
    }

    /** Values of a sku, one per spec ("" where the product has fewer specs). */
    static String[] specValues(JSONObject sku) {
        String spec = sku.getString("spec") == null ? "" : sku.getString("spec").trim();
        String[] v = spec.isEmpty() ? new String[0] : spec.split("\\s+");
        String[] out = {"", "", ""};
        for (int i = 0; i < v.length && i < 3; i++) out[i] = v[i];
        return out;
    }

    static String specTitle(JSONObject p, int i) {
        JSONArray specs = array(p, "specs");
        return i < specs.size() ? specs.getJSONObject(i).getString("name") : "";
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** A product as the list screens read it; distribution_price is the commission for a shopkeeper u, else "" (hidden). */
    static JSONObject productRow(Store s, JSONObject p, JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("product_id", str(p.get("id")));
        o.put("id", str(p.get("id")));
        o.put("title", p.getString("title"));
        o.put("short_title", str(p.get("content")));
        o.put("img", str(p.get("img")));
        o.put("price", p.getString("price"));
        o.put("oprice", str(p.get("oprice")));
        o.put("distribution_price", keeper(u) == null ? "" : commission(s, p));
        o.put("sale_num", str(p.get("sales")));
        return o;
    }

    private static boolean inCategory(Store s, JSONObject p, String cid) {
        Object c = p.get("category_id");
        for (int depth = 0; c != null && depth < 10; depth++) {
            if (str(c).equals(cid)) return true;
            JSONObject row = s.find("categories", "id", c);
            c = row == null ? null : row.get("parent_id");
        }
        return false;
    }

    static JSONArray page(List<?> all, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = (Math.max(1, page) - 1) * size; i < all.size() && i < Math.max(1, page) * size; i++) out.add(all.get(i));
        return out;
    }

    /** goods/index: on-shelf products by category (with its sub-categories), shop and title, sorted by nav_id, 4 a page. */
    private static Api.Reply goods(Api.Req r) {
        Store s = r.store;
        String title = r.str("title"), cid = r.str("category_id"), shop = r.str("company_id");
        JSONObject list = new JSONObject(true);
        list.put("carousel", new JSONArray());
        list.put("product_list", new JSONArray());
        // a search by title alone (the search screen sends no category or shop) needs the words
        if (title.isEmpty() && !r.params.containsKey("category_id") && !r.params.containsKey("company_id")) {
            return fail("40001", "请输入搜索内容", list);
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object o : s.table("products")) {
            JSONObject p = (JSONObject) o;
            if (!onShelf(p)) continue;
            if (!cid.isEmpty() && !inCategory(s, p, cid)) continue;
            if (!shop.isEmpty() && !shop.equals(str(p.get("company_id")))) continue;
            if (!title.isEmpty() && !p.getString("title").toLowerCase().contains(title.toLowerCase())) continue;
            // the shopkeeper's upgrade packs are listed only where asked for (upgrade_product)
            if (r.params.containsKey("upgrade_product") != "1".equals(p.getString("upgrade"))) continue;
            found.add(p);
        }
        String nav = r.str("nav_id");
        Comparator<JSONObject> by = null;
        if (nav.equals("1") || nav.equals("2")) by = Comparator.comparingDouble(p -> p.getDoubleValue("price"));
        if (nav.equals("3") || nav.equals("4")) by = Comparator.comparingInt(p -> p.getIntValue("sales"));
        if (nav.equals("5") || nav.equals("6")) by = Comparator.comparingInt(p -> p.getIntValue("id"));
        if (by != null) found.sort(nav.equals("2") || nav.equals("4") || nav.equals("6") ? by.reversed() : by);
        int page = r.num("page", 1);
        for (Object o : page(found, page, GOODS_PAGE)) list.getJSONArray("product_list").add(productRow(s, (JSONObject) o, s.userByToken(r.str("token"))));
        if (page <= 1 && title.isEmpty()) {
            // the list's banner: its two best sellers
            List<JSONObject> top = new ArrayList<>(found);
            top.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("sales")).reversed());
            for (int i = 0; i < top.size() && i < 2; i++) {
                JSONObject c = new JSONObject(true);
                c.put("url", str(top.get(i).get("id")));
                c.put("thumbnail", str(top.get(i).get("img")));
                c.put("href_type", "1");
                c.put("href_model", "product_detail");
                list.getJSONArray("carousel").add(c);
            }
        }
        return ok(list);
    }

    /** goods/category: top categories, their sub-categories, and the cells of each (a leaf stands as its own cell). */
    private static Api.Reply categoryTree(Api.Req r) {
        Store s = r.store;
        String only = r.str("category_id");
        JSONArray tops = new JSONArray();
        for (JSONObject top : children(s, "0")) {
            if (!only.isEmpty() && !only.equals(str(top.get("id")))) continue;
            JSONObject t = new JSONObject(true);
            t.put("name", top.getString("title"));
            t.put("category_id", str(top.get("id")));
            JSONArray seconds = new JSONArray();
            for (JSONObject second : children(s, str(top.get("id")))) {
                JSONObject m = new JSONObject(true);
                m.put("name", second.getString("title"));
                m.put("logo", str(second.get("img")));
                JSONArray cells = new JSONArray();
                List<JSONObject> thirds = children(s, str(second.get("id")));
                if (thirds.isEmpty()) thirds.add(second);
                for (JSONObject third : thirds) {
                    JSONObject c = new JSONObject(true);
                    c.put("cid", str(third.get("id")));
                    c.put("name", third.getString("title"));
                    c.put("logo", str(third.get("img")));
                    cells.add(c);
                }
                m.put("child", cells);
                seconds.add(m);
            }
            t.put("child", seconds);
            tops.add(t);
        }
        JSONObject list = new JSONObject(true);
        list.put("category", tops);
        return ok(list);
    }

    private static List<JSONObject> children(Store s, String parent) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("categories")) {
            if (str(((JSONObject) o).get("parent_id")).equals(parent)) out.add((JSONObject) o);
        }
        return out;
    }

    // ---- shops ----

    static boolean shopOpen(JSONObject c) {
        return c.getString("status") == null || "2".equals(c.getString("status"));
    }

    static JSONObject shopListRow(JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("company_id", str(c.get("id")));
        o.put("name", c.getString("title"));
        o.put("business", str(c.get("introduce")));
        o.put("logo", str(c.get("logo")));
        o.put("address", str(c.get("address")));
        o.put("mobile", str(c.get("mobile")));
        o.put("telephone", str(c.get("telephone")));
        o.put("lat", str(c.get("lat")));
        o.put("lng", str(c.get("lng")));
        return o;
    }

    /** companys/index: open shops by name (and category where a shop has one), 10 a page. */
    private static Api.Reply companies(Api.Req r) {
        String title = r.str("title"), cid = r.str("category_id");
        JSONObject list = new JSONObject(true);
        list.put("company_list", new JSONArray());
        if (title.isEmpty() && !r.params.containsKey("category_id")) return fail("40001", "请输入搜索内容", list);
        List<JSONObject> found = new ArrayList<>();
        for (Object o : r.store.table("companies")) {
            JSONObject c = (JSONObject) o;
            if (!shopOpen(c) || !c.getString("title").contains(title)) continue;
            if (!cid.isEmpty() && c.get("category_id") != null && !cid.equals(str(c.get("category_id")))) continue;
            found.add(c);
        }
        for (Object o : page(found, r.num("page", 1), 10)) list.getJSONArray("company_list").add(shopListRow((JSONObject) o));
        return ok(list);
    }

    /** index/near: open shops, nearest first. */
    private static Api.Reply near(Api.Req r) {
        double lat = parse(r.str("latitude")), lng = parse(r.str("longitude"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : r.store.table("companies")) {
            JSONObject c = (JSONObject) o;
            if (!shopOpen(c) || c.getString("lat") == null || c.getString("lat").isEmpty()) continue;
            JSONObject row = shopListRow(c);
            double dy = (parse(row.getString("lat")) - lat) * 111.0, dx = (parse(row.getString("lng")) - lng) * 111.0 * Math.cos(Math.toRadians(lat));
            row.put("distance", String.format("%.1fkm", Math.sqrt(dx * dx + dy * dy)));
            row.put("meters", row.getString("distance"));  // NearEntity (map list) reads meters and a phone list
            row.put("mobile", new JSONArray(java.util.Collections.singletonList(row.getString("mobile"))));
            row.put("km", Math.sqrt(dx * dx + dy * dy));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(o -> o.getDoubleValue("km")));
        for (JSONObject o : rows) o.remove("km");
        return ok(new JSONArray(new ArrayList<>(rows)));
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- home page ----

    /** store/index: page 1 is the whole home layout; later pages are the next products of its "page" section, without its title. */
    private static Api.Reply home(Api.Req r) {
        Store s = r.store;
        JSONObject home = s.root.getJSONObject("home");
        JSONObject u = keeper(s.userByToken(r.str("token")));
        int page = Math.max(1, r.num("page", 1));
        JSONObject list = new JSONObject(true);
        list.put("superstorekeeper_hints", home.getString("superstorekeeper_hints"));
        list.put("navigation", home.getJSONObject("navigation"));
        JSONArray sections = new JSONArray();
        for (Object o : array(home, "sections")) {
            JSONObject sec = (JSONObject) o;
            if (page > 1 && !"page".equals(sec.get("items"))) continue;
            JSONObject out = new JSONObject(true);
            for (String f : SECTION_FIELDS) out.put(f, str(sec.get(f)));
            if (page > 1) out.put("section_title_show", "0");
            JSONArray datas = new JSONArray();
            Object items = sec.get("items");
            if ("page".equals(items)) {
                List<JSONObject> all = new ArrayList<>();
                for (Object p : s.table("products")) if (onShelf((JSONObject) p) && !upgrade((JSONObject) p)) all.add((JSONObject) p);
                for (Object p : page(all, page, HOME_PAGE)) datas.add(homeItem(s, productLink((JSONObject) p), null, u));
            } else if ("flash".equals(items)) {
                long left = 0;
                for (JSONObject f : flashGoods(s)) {
                    datas.add(homeItem(s, productLink(product(s, f.get("goods_id"))), f, u));
                    left = Math.max(left, f.getLongValue("end_at") - System.currentTimeMillis() / 1000);
                }
                if (datas.isEmpty()) continue;
                out.put("section_magic", String.valueOf(left));
            } else {
                for (Object i : array(sec, "items")) datas.add(homeItem(s, (JSONObject) i, null, null));
            }
            out.put("section_datas", datas);
            sections.add(out);
        }
        list.put("section", sections);
        return ok(list);
    }

    private static JSONObject productLink(JSONObject p) {
        JSONObject link = new JSONObject(true);
        link.put("href_model", "product_detail");
        link.put("href_type", "2");
        link.put("data_id", str(p.get("id")));
        return link;
    }

    /**
     * A section entry: the layout's fields, with a product's title, picture and price filled in from the products; for
     * a shopkeeper a product entry also tells whether it is on their shop (time 41001/41002) and what it earns (oprice).
     */
    private static JSONObject homeItem(Store s, JSONObject item, JSONObject flash, JSONObject keeper) {
        JSONObject out = new JSONObject(true);
        for (String f : ITEM_FIELDS) out.put(f, str(item.get(f)));
        JSONObject p = "product_detail".equals(item.getString("href_model")) ? product(s, item.get("data_id")) : null;
        if (p != null) {
            if (out.getString("title").isEmpty()) out.put("title", p.getString("title"));
            out.put("img", str(p.get("img")));
            if (out.getString("href").isEmpty()) out.put("href", shareUrl(p));
            out.put("price", flash != null ? flashPrice(p, flash) : p.getString("price"));
            if (keeper != null) {
                out.put("time", StoreApi.onShelf(s, keeper, p.get("id")) ? "41001" : "41002");
                out.put("oprice", commission(s, p));
            }
        }
        return out;
    }

    // ---- flash sale ----

    /** The flash-sale goods still running (PromoApi's seckill_goods rows). */
    static List<JSONObject> flashGoods(Store s) {
        List<JSONObject> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Object o : s.table("seckill_goods")) {
            JSONObject f = (JSONObject) o;
            if (f.getLongValue("end_at") > now && onShelf(product(s, f.get("goods_id")))) out.add(f);
        }
        return out;
    }

    static String flashPrice(JSONObject p, JSONObject flash) {
        return String.format("%.2f", p.getDoubleValue("price") - flash.getDoubleValue("off"));
    }

    /** The user if a shopkeeper, else null. */
    static JSONObject keeper(JSONObject u) {
        return u != null && "1".equals(u.getString("is_shopkeeper")) ? u : null;
    }

    /** What a shopkeeper earns on a product (StoreApi's rate). */
    static String commission(Store s, JSONObject p) {
        JSONObject store = s.root.getJSONObject("store");
        double rate = store == null ? 0 : store.getDoubleValue("rate");
        return String.format("%.2f", p.getDoubleValue("price") * rate);
    }

    /** {app}/activity/seckill_goods_list: the time-limited offers, 10 a page. */
    private static Api.Reply flashList(Api.Req r) {
        Store s = r.store;
        JSONArray rows = new JSONArray();
        for (Object o : page(flashGoods(s), r.num("page", 1), 10)) {
            JSONObject f = (JSONObject) o;
            JSONObject p = product(s, f.get("goods_id"));
            JSONObject row = productRow(s, p, s.userByToken(r.str("token")));
            row.put("price", flashPrice(p, f));
            row.put("oprice", p.getString("price"));
            row.put("stock", str(f.get("stock")));
            row.put("sale_num", String.valueOf(f.getIntValue("sold")));
            rows.add(row);
        }
        JSONObject list = new JSONObject(true);
        list.put("seckill_goods_list", rows);
        return ok(list);
    }

    // ---- product page ----

    /** store/goods/item: the product page, with its specs and stock, coupons, services and whether it is collected. */
    private static Api.Reply item(Api.Req r, String base) {
        Store s = r.store;
        JSONObject p = product(s, r.arg("id"));
        if (p == null) return fail("40001", "商品不存在");
        JSONObject u = s.userByToken(r.str("token"));
        JSONObject c = s.find("companies", "id", p.get("company_id"));
        String id = str(p.get("id"));
        JSONObject d = productRow(s, p, u);
        d.put("id", id);
        d.put("stock", String.valueOf(stock(p)));
        d.put("stock_num", String.valueOf(stock(p)));
        d.put("buymin", p.get("buymin") == null ? "1" : str(p.get("buymin")));
        d.put("is_sku", hasSpecs(p) ? "1" : "0");
        d.put("collect_code", collected(s, u, "2", id) ? "40006" : "40005");
        JSONObject keeper = keeper(u);
        d.put("commission_up", keeper == null ? "0.00" : commission(s, p));
        d.put("distribution_price", keeper == null ? "0.00" : commission(s, p));
        d.put("company_id", c == null ? "" : str(c.get("id")));
        d.put("company_name", c == null ? "" : c.getString("title"));
        d.put("company_logo", c == null ? "" : str(c.get("logo")));
        d.put("company_business", c == null ? "" : str(c.get("introduce")));
        d.put("service_phone", c == null ? "" : str(c.get("telephone")));
        d.put("content_img", array(p, "imgs"));
        JSONArray coupons = PromoApi.shopCoupons(s, u, p.get("company_id"));
        d.put("coupon_list", coupons);
        d.put("show_coupon", coupons.isEmpty() ? "0" : "1");
        d.put("show_coupon_msg", coupons.isEmpty() ? "" : "领取优惠券");
        d.put("goods_service", array(s.root, "goods_services"));
        d.put("give_score", "0");
        d.put("goods_buy_state", "");
        d.put("goods_state", keeper == null ? "" : "41004");
        d.put("shelf_state", keeper == null ? "" : StoreApi.onShelf(s, keeper, id) ? "41001" : "41002");
        d.put("goods_status_code", !onShelf(p) ? "41012" : stock(p) == 0 ? "41013" : "");
        d.put("product_comment", String.valueOf(goodsComments(s, id).size()));
        d.put("webUrl", "");
        d.put("score_price", "");
        d.put("shareUrl", AccountApi.abs(base, shareUrl(p)));
        d.put("shareImg", str(p.get("img")));
        JSONObject list = new JSONObject(true);
        list.put("detail", d);
        JSONObject share = new JSONObject(true);
        share.put("shareTitle", p.getString("title"));
        share.put("shareDesc", str(p.get("content")));
        share.put("shareUrl", AccountApi.abs(base, shareUrl(p)));
        share.put("shareImg", str(p.get("img")));
        list.put("shareInfo", share);
        JSONArray carousel = new JSONArray();
        if (!str(p.get("img")).isEmpty()) carousel.add(p.getString("img"));
        carousel.addAll(array(p, "imgs"));
        list.put("carousel", carousel);
        JSONArray like = new JSONArray();
        for (Object o : s.table("products")) {
            JSONObject q = (JSONObject) o;
            if (q != p && onShelf(q) && !upgrade(q) && str(q.get("company_id")).equals(str(p.get("company_id"))) && like.size() < 4) like.add(productRow(s, q, u));
        }
        list.put("like_list", like);
        list.put("spec", specRows(p));
        for (int i = 0; i < 3; i++) {
            JSONArray values = new JSONArray();
            if (i < array(p, "specs").size()) values.addAll(array(array(p, "specs").getJSONObject(i), "values"));
            list.put("spec" + (i + 1), values);
        }
        JSONObject member = new JSONObject(true);
        member.put("score", u == null ? "0" : str(u.get("score")));
        list.put("memberInfo", member);
        return ok(list);
    }

    /** The skus as the product page and the cart's spec dialog read them. */
    static JSONArray specRows(JSONObject p) {
        JSONArray rows = new JSONArray();
        for (Object o : array(p, "skus")) {
            JSONObject k = (JSONObject) o;
            String[] v = specValues(k);
            JSONObject row = new JSONObject(true);
            row.put("id", str(k.get("sku_id")));
            row.put("price", k.getString("price"));
            row.put("stock", str(k.get("stock")));
            row.put("stock_num", str(k.get("stock")));
            row.put("img", str(p.get("img")));
            for (int i = 0; i < 3; i++) {
                row.put("spec" + (i + 1), v[i]);
                row.put("title" + (i + 1), specTitle(p, i));
            }
            rows.add(row);
        }
        return rows;
    }

    static List<JSONObject> goodsComments(Store s, String goodsId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("comments")) {
            if (str(((JSONObject) o).get("goods_id")).equals(goodsId)) out.add((JSONObject) o);
        }
        out.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("id")).reversed());
        return out;
    }

    /** goods/comment_index: a product's reviews, newest first, 10 a page. */
    private static Api.Reply comments(Api.Req r) {
        Store s = r.store;
        JSONArray rows = new JSONArray();
        for (Object o : page(goodsComments(s, r.arg("id")), r.num("page", 1), 10)) {
            JSONObject cm = (JSONObject) o;
            JSONObject by = s.find("users", "id", cm.get("user_id"));
            JSONObject row = new JSONObject(true);
            row.put("id", str(cm.get("id")));
            row.put("nickname", by == null ? "" : by.getString("nickname"));
            row.put("headimgurl", by == null ? "" : str(by.get("headimgurl")));
            row.put("sku_info", str(cm.get("spec")));
            row.put("content", str(cm.get("content")));
            row.put("star", str(cm.get("star")));
            row.put("images", array(cm, "img"));
            row.put("img", array(cm, "img"));
            row.put("reply_list", array(cm, "reply_list"));
            row.put("created_at", str(cm.get("created_at")));
            rows.add(row);
        }
        JSONObject list = new JSONObject(true);
        list.put("comment_list", rows);
        return ok(list);
    }

    // ---- favourites ----

    static JSONObject collectRow(Store s, JSONObject u, String category, String dataId) {
        if (u == null) return null;
        for (Object o : s.table("collects")) {
            JSONObject c = (JSONObject) o;
            if (str(c.get("user_id")).equals(str(u.get("id"))) && str(c.get("category_id")).equals(category)
                    && str(c.get("data_id")).equals(dataId)) return c;
        }
        return null;
    }

    /** Whether the user has collected the item (the pages answer collect_code 40006 then, else 40005). */
    static boolean collected(Store s, JSONObject u, String category, String dataId) {
        return collectRow(s, u, category, dataId) != null;
    }

    /** collect/write (type 1 add, 2 remove) and the old shop follow pair. */
    private static Api.Reply collect(Api.Req r, String category, String dataId, boolean add) {
        JSONObject u = r.user();
        JSONObject row = collectRow(r.store, u, category, dataId);
        if (add) {
            if (row != null) return fail("40001", "已收藏");
            row = new JSONObject(true);
            row.put("user_id", u.getIntValue("id"));
            row.put("category_id", category);
            row.put("data_id", dataId);
            row.put("title", r.str("title"));
            r.store.insert("collects", row);
            return ok("收藏成功", null);
        }
        if (row == null) return fail("40001", "未收藏");
        r.store.table("collects").remove(row);
        return ok("已取消收藏", null);
    }

    /** collect/index: my favourites of one kind, newest first, 10 a page. */
    private static Api.Reply collectIndex(Api.Req r) {
        Store s = r.store;
        JSONObject list = new JSONObject(true);
        list.put("collect_list", new JSONArray());
        JSONObject u = s.userByToken(r.str("token"));
        if (u == null) return fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", list);
        String category = r.str("category_id");
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : s.table("collects")) {
            JSONObject c = (JSONObject) o;
            if (str(c.get("user_id")).equals(str(u.get("id"))) && str(c.get("category_id")).equals(category)) mine.add(0, c);
        }
        for (Object o : page(mine, r.num("page", 1), 10)) {
            JSONObject c = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("data_id", str(c.get("data_id")));
            row.put("title", str(c.get("title")));
            row.put("short_title", "");
            row.put("img", "");
            row.put("price", "");
            JSONObject p = "2".equals(category) ? product(s, c.get("data_id")) : null;
            JSONObject shop = "3".equals(category) ? s.find("companies", "id", c.get("data_id")) : null;
            if (p != null) row.putAll(productRow(s, p, u));
            if (shop != null) {
                row.put("title", shop.getString("title"));
                row.put("short_title", str(shop.get("introduce")));
                row.put("img", str(shop.get("logo")));
            }
            row.put("data_id", str(c.get("data_id")));
            list.getJSONArray("collect_list").add(row);
        }
        return ok(list);
    }

    // ---- cart ----

    /** Why a cart row can't be bought now, or null. */
    static String invalidReason(Store s, JSONObject row) {
        JSONObject p = product(s, row.get("goods_id"));
        if (p == null || !onShelf(p)) return "商品已下架";
        JSONObject k = sku(p, row.get("sku_id"));
        if (k == null) return "规格已失效";
        return k.getIntValue("stock") <= 0 ? "库存不足" : null;
    }

    static List<JSONObject> cartRows(Store s, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("carts")) {
            if (str(((JSONObject) o).get("user_id")).equals(str(u.get("id")))) out.add((JSONObject) o);
        }
        return out;
    }

    private static JSONObject cartGoods(Store s, JSONObject row) {
        JSONObject p = product(s, row.get("goods_id"));
        JSONObject k = p == null ? null : sku(p, row.get("sku_id"));
        JSONObject g = new JSONObject(true);
        g.put("id", str(row.get("id")));
        g.put("goods_id", str(row.get("goods_id")));
        g.put("sku_id", str(row.get("sku_id")));
        g.put("title", p == null ? "" : p.getString("title"));
        g.put("img", p == null ? "" : str(p.get("img")));
        g.put("price", k != null ? k.getString("price") : p != null ? p.getString("price") : "0.00");
        g.put("sku_info", k == null ? "" : str(k.get("spec")));
        g.put("buy_num", str(row.get("buy_num")));
        return g;
    }

    /** cart/index: the user's rows by shop, and the rows that can't be bought now. */
    private static Api.Reply cart(Api.Req r) {
        Store s = r.store;
        JSONObject list = new JSONObject(true);
        JSONArray shops = new JSONArray(), invalid = new JSONArray();
        list.put("cart_list", shops);
        list.put("invalid_list", invalid);
        JSONObject u = s.userByToken(r.str("token"));
        if (u == null) return fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", list);
        if (r.num("page", 1) > 1) return ok(list);
        for (JSONObject row : cartRows(s, u)) {
            String why = invalidReason(s, row);
            JSONObject g = cartGoods(s, row);
            if (why != null) {
                JSONObject p = product(s, row.get("goods_id"));
                g.put("invalid_reason", why);
                g.put("reselect_flag", p != null && onShelf(p) && stock(p) > 0 ? "1" : "0");
                invalid.add(g);
                continue;
            }
            String shop = str(product(s, row.get("goods_id")).get("company_id"));
            JSONObject group = null;
            for (Object o : shops) if (((JSONObject) o).getString("company_id").equals(shop)) group = (JSONObject) o;
            if (group == null) {
                JSONObject c = s.find("companies", "id", shop);
                group = new JSONObject(true);
                group.put("company_id", shop);
                group.put("company_name", c == null ? "" : c.getString("title"));
                group.put("company_logo", c == null ? "" : str(c.get("logo")));
                group.put("goods_list", new JSONArray());
                shops.add(group);
            }
            group.getJSONArray("goods_list").add(g);
        }
        return ok(list);
    }

    /** Adds to the cart (or to the row of the same sku), within the sku's stock. */
    static Api.Reply addToCart(Api.Req r, JSONObject u, String goodsId, String skuId, int num) {
        Store s = r.store;
        JSONObject p = product(s, goodsId);
        if (!onShelf(p)) return fail("40001", "商品已下架");
        if (skuId.isEmpty() && !hasSpecs(p) && array(p, "skus").size() == 1) skuId = str(array(p, "skus").getJSONObject(0).get("sku_id"));
        JSONObject k = sku(p, skuId);
        if (k == null) return fail("40001", "请选择商品规格");
        if (num < 1) return fail("40001", "购买数量至少为1");
        JSONObject row = null;
        for (JSONObject o : cartRows(s, u)) {
            if (str(o.get("goods_id")).equals(goodsId) && str(o.get("sku_id")).equals(skuId)) row = o;
        }
        int total = num + (row == null ? 0 : row.getIntValue("buy_num"));
        if (total > k.getIntValue("stock")) return fail("40001", "库存不足");
        if (row == null) {
            row = new JSONObject(true);
            row.put("user_id", u.getIntValue("id"));
            row.put("goods_id", p.getIntValue("id"));
            row.put("sku_id", k.getIntValue("sku_id"));
            s.insert("carts", row);
        }
        row.put("buy_num", total);
        return ok("加入购物车成功", null);
    }

    /** cart/write: action add; update (the count of the user's row of goods_id and sku_id); sku (goods_id is the cart row). */
    private static Api.Reply cartWrite(Api.Req r) {
        Store s = r.store;
        JSONObject u = r.user();
        String action = r.str("action");
        int num = r.num("buy_num", 0);
        if ("add".equals(action)) return addToCart(r, u, r.need("goods_id", "参数错误"), r.str("sku_id"), num);
        if ("update".equals(action)) {
            JSONObject row = null;
            for (JSONObject o : cartRows(s, u)) {
                if (str(o.get("goods_id")).equals(r.str("goods_id")) && str(o.get("sku_id")).equals(r.str("sku_id"))) row = o;
            }
            if (row == null) return fail("40001", "购物车中没有该商品");
            if (num < 1) return fail("40001", "购买数量至少为1");
            JSONObject k = sku(product(s, row.get("goods_id")), row.get("sku_id"));
            if (k == null || num > k.getIntValue("stock")) return fail("40001", "库存不足");
            row.put("buy_num", num);
            return ok("修改成功", null);
        }
        if ("sku".equals(action)) {
            // the spec dialog names the row by its cart id (updateTypeHttp's subid)
            JSONObject row = null;
            for (JSONObject o : cartRows(s, u)) if (str(o.get("id")).equals(r.str("goods_id"))) row = o;
            if (row == null) return fail("40001", "购物车中没有该商品");
            JSONObject p = product(s, row.get("goods_id"));
            JSONObject k = sku(p, r.str("sku_id"));
            if (!onShelf(p) || k == null) return fail("40001", "请选择商品规格");
            if (num < 1 || num > k.getIntValue("stock")) return fail("40001", "库存不足");
            for (JSONObject o : cartRows(s, u)) {
                if (o != row && str(o.get("goods_id")).equals(str(row.get("goods_id"))) && str(o.get("sku_id")).equals(str(k.get("sku_id")))) {
                    o.put("buy_num", o.getIntValue("buy_num") + num);
                    s.table("carts").remove(row);
                    return ok("修改成功", null);
                }
            }
            row.put("sku_id", k.getIntValue("sku_id"));
            row.put("buy_num", num);
            return ok("修改成功", null);
        }
        return fail("40001", "参数错误");
    }

    /** cart/delete: the user's rows of the comma-separated ids. */
    private static Api.Reply cartDelete(Api.Req r) {
        JSONObject u = r.user();
        List<String> ids = new ArrayList<>();
        for (String id : r.need("id", "请选择要删除的商品").split(",")) ids.add(id.trim());
        int n = 0;
        for (JSONObject row : cartRows(r.store, u)) {
            if (ids.contains(str(row.get("id")))) {
                r.store.table("carts").remove(row);
                n++;
            }
        }
        return n == 0 ? fail("40001", "购物车中没有该商品") : ok("删除成功", null);
    }

    /** cart/specInfo: a product's skus for the cart's spec dialog. */
    private static Api.Reply specInfo(Api.Req r) {
        JSONObject p = product(r.store, r.arg("id"));
        JSONObject list = new JSONObject(true);
        list.put("spec_list", p == null ? new JSONArray() : specRows(p));
        return p == null ? fail("40001", "商品不存在", list) : ok(list);
    }
}
