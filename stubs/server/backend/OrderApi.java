/*
 * Part of the backend stand-in (see Backend.java): checkout, payment, addresses, buyer orders, reviews
 * and after-sales (jobs C1-C7).
 * State: "orders" rows {id, user_id, company_id, trade, order_num, status (1 to pay, 2 to ship, 3 shipped,
 * 4 to review, 5 done, 6 closed), goods[{goods_id, sku_id, title, spec, img, price, buy_num, commented}],
 * goods_amount, freight, coupon_id, coupon_amount, score_used, score_amount, pay_amount, remark, address,
 * created_at, paid_at, payment, prepay_id, express{title, no}, logistics[{context, time}], deleted};
 * "refunds" rows {id, user_id, order_id, goods_id ("" = whole order), type 1 refund / 2 return, goods_status,
 * reason, money, num, explain, img, status (1 applied, 2 agreed, 3 returned, 4 refunded, 5 confirmed,
 * 6 withdrawn, 7 refused), refuse_reason, express_id, express_no, log[]}; "addresses" rows; "comments" rows.
 * Prices: an order per shop; goods at the sku price, freight the highest freight of the shop's goods, a coupon
 * up to the goods amount, points at score_rate points a yuan up to the trade's goods amount.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Api.fail;
import static backend.Api.ok;

final class OrderApi {
    static final String[] STATUS = {"", "待付款", "待发货", "待收货", "待评价", "已完成", "已关闭"};
    private static final String[] CASE = {"", "请等待商家处理", "商家已同意", "等待商家收货退款", "商家已退款，请确认到账",
            "退款成功", "退款申请已撤销", "商家拒绝了退款申请"};

    private OrderApi() {
    }

    static void register(Backend b) {
        b.route("order/confirm", OrderApi::confirm);
        b.route("order/submit", OrderApi::submit);
        b.route("apps/order/submit", OrderApi::submitAndPay);
        b.route("GET order/pay", r -> payments(r, tradeOrders(r, r.user(), r.str("outTradeNo"))));
        b.route("POST order/pay", r -> pay(r, tradeOrders(r, r.user(), r.str("outTradeNo"))));
        b.route("GET order/pending_pay", r -> payments(r, oneOrder(r, r.user(), r.str("order_id"))));
        b.route("POST order/pending_pay", r -> pay(r, oneOrder(r, r.user(), r.str("order_id"))));
        b.route("pay/wx_notify", OrderApi::wxNotify);
        b.route("order/index", OrderApi::index);
        b.route("order/item", OrderApi::item);
        b.route("order/delete", OrderApi::delete);
        b.route("order/remind", r -> remind(r, 2, "已提醒商家发货", "该订单不能提醒发货"));
        b.route("order/receive", OrderApi::receive);
        b.route("order/logistics", OrderApi::logistics);
        b.route("order/comment_list", OrderApi::commentList);
        b.route("order/comment", OrderApi::comment);
        b.route("GET order/refund", OrderApi::refundForm);
        b.route("POST order/refund", OrderApi::refund);
        b.route("order/refund_item", OrderApi::refundItem);
        b.route("order/cancel", OrderApi::cancelRefund);
        b.route("order/express", r -> {
            r.user();
            return ok(obj("express_list", r.store.table("express")));
        });
        b.route("order/return_address", OrderApi::returnAddress);
        b.route("order/refund_confirm", OrderApi::refundConfirm);
        b.route("order/remittance", OrderApi::remittance);
        b.route("address/index", OrderApi::addresses);
        b.route("GET address/address_add", OrderApi::address);
        b.route("POST address/address_add", OrderApi::saveAddress);
        b.route("address/delete", OrderApi::deleteAddress);
        b.route("address/default", OrderApi::defaultAddress);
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

    static double num(JSONObject o, String k) {
        String v = o.getString(k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The user of the token, or a refusal whose list carries the empty list a screen parses. */
    private static JSONObject user(Api.Req r, String emptyKey) {
        JSONObject u = r.store.userByToken(r.str("token"));
        if (u == null) throw fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", obj(emptyKey, new JSONArray()));
        return u;
    }

    private static List<JSONObject> rows(Store s, String table, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(row.getString(field))) out.add(row);
        }
        return out;
    }

    private static JSONObject myOrder(Api.Req r, JSONObject u, String id) {
        JSONObject o = r.store.find("orders", "id", id);
        if (o == null || o.getIntValue("user_id") != u.getIntValue("id") || o.getBooleanValue("deleted")) {
            throw fail("40001", "订单不存在");
        }
        return o;
    }

    private static JSONObject btn(String border, String text, String model) {
        return obj("button_border", border, "button_text", text, "herf_model", model);
    }

    private static JSONObject company(Store s, Object id) {
        JSONObject c = s.find("companies", "id", id);
        return c == null ? obj("id", id, "title", "", "logo", "") : c;
    }

    // ---------------------------------------------------------------- checkout

    /** One line to buy: the product, its sku, the quantity and the cart row it came from. */
    private static final class Line {
        JSONObject product, sku, cart;
        int num;

        double price() {
            return num(sku != null ? sku : product, "price");
        }
    }

    private static List<Line> lines(Api.Req r, JSONObject u, JSONObject args) {
        List<Line> out = new ArrayList<>();
        if ("1".equals(args.getString("operate"))) {
            for (String id : args.getString("cart_id").split(",")) {
                JSONObject c = r.store.find("carts", "id", id.trim());
                if (c == null || c.getIntValue("user_id") != u.getIntValue("id")) continue;
                Line l = line(r.store, c.getString("goods_id"), c.getString("sku_id"), c.getIntValue("buy_num"));
                l.cart = c;
                out.add(l);
            }
        } else {
            out.add(line(r.store, args.getString("goods_id"), args.getString("sku_id"), args.getIntValue("buy_num")));
        }
        if (out.isEmpty()) throw fail("70000", "没有要结算的商品");
        return out;
    }

    private static Line line(Store s, String goodsId, String skuId, int num) {
        Line l = new Line();
        l.product = s.find("products", "id", goodsId);
        if (l.product == null || !"1".equals(l.product.getString("shelf"))) throw fail("70000", "商品不存在或已下架");
        JSONArray skus = l.product.getJSONArray("skus");
        for (int i = 0; skus != null && i < skus.size(); i++) {
            if (skus.getJSONObject(i).getString("sku_id").equals(skuId)) l.sku = skus.getJSONObject(i);
        }
        if (l.sku == null && skus != null && skus.size() == 1 && (skuId == null || skuId.isEmpty())) l.sku = skus.getJSONObject(0);
        if (l.sku == null && skus != null && !skus.isEmpty()) throw fail("70000", "请选择商品规格");
        l.num = num;
        if (num < 1) throw fail("70000", "购买数量不正确");
        return l;
    }

    /** The checkout of the request: address, orders per shop with their amounts, the points offer. */
    private static JSONObject preview(Api.Req r, JSONObject u, JSONObject args) {
        Store s = r.store;
        Map<String, JSONObject> shops = new LinkedHashMap<>();
        double goodsAll = 0;
        for (Line l : lines(r, u, args)) {
            String cid = l.product.getString("company_id");
            JSONObject shop = shops.get(cid);
            if (shop == null) {
                JSONObject c = company(s, cid);
                shop = obj("company_id", cid, "company_name", c.getString("title"), "company_logo", c.getString("logo"),
                        "goods_list", new JSONArray(), "lines", new ArrayList<Line>(), "goods", 0.0, "freight", 0.0);
                shops.put(cid, shop);
            }
            ((List<Line>) shop.get("lines")).add(l);
            shop.getJSONArray("goods_list").add(obj("title", l.product.getString("title"),
                    "sku_info", l.sku == null ? "" : l.sku.getString("spec"), "price", money(l.price()),
                    "buy_num", String.valueOf(l.num), "img", l.product.getString("img")));
            shop.put("goods", shop.getDoubleValue("goods") + l.price() * l.num);
            shop.put("freight", Math.max(shop.getDoubleValue("freight"), num(l.product, "freight")));
            goodsAll += l.price() * l.num;
        }
        JSONArray orders = new JSONArray();
        for (JSONObject shop : shops.values()) {
            double goods = shop.getDoubleValue("goods"), freight = shop.getDoubleValue("freight");
            JSONArray coupons = PromoApi.usableCoupons(s, u, shop.getString("company_id"), goods);
            shop.putAll(obj("goods_amount", money(goods), "freight_price_sum", money(freight), "coupon_id", "0",
                    "coupon_amount", "0", "coupon_max", money(goods), "buyer_message", "", "usable_coupon_list", coupons,
                    "pay_amount", money(goods + freight), "company_total_price_item", money(goods + freight), "couponId", "0",
                    "freight_list", JSON.parseArray("[{\"freight_id\":\"1\",\"freight_title\":\"快递\",\"freight_price\":\""
                            + money(freight) + "\"}]")));
            orders.add(shop);
        }
        int rate = s.config().getIntValue("score_rate") > 0 ? s.config().getIntValue("score_rate") : 100;
        double scoreMoney = Math.min(Math.floor(u.getIntValue("score") / (double) rate * 100) / 100, goodsAll);
        String info = scoreMoney > 0 ? "可用" + Math.round(scoreMoney * rate) + "积分抵扣¥" + money(scoreMoney) : "";
        JSONObject list = obj("address", checkoutAddress(s, u, args.getString("address_id")), "order_list", orders,
                "score_deductible_info", info, "score_amount", scoreMoney > 0 ? money(scoreMoney) : "0",
                "radio", obj("point_score", info, "price_point", money(scoreMoney)), "payment_list", paymentList());
        list.put("score_rate", rate);
        return list;
    }

    private static JSONObject checkoutAddress(Store s, JSONObject u, String id) {
        JSONObject a = id == null || id.isEmpty() ? null : s.find("addresses", "id", id);
        if (a == null || a.getIntValue("user_id") != u.getIntValue("id")) {
            a = null;
            for (JSONObject row : rows(s, "addresses", "user_id", u.getIntValue("id"))) {
                if (a == null || row.getBooleanValue("is_default")) a = row;
            }
        }
        if (a == null) return obj("id", "", "address", "", "truename", "", "mobile", "");
        return obj("id", a.getString("id"), "address", a.getString("region_detail") + a.getString("address"),
                "truename", a.getString("truename"), "mobile", a.getString("mobile"));
    }

    private static JSONObject args(Api.Req r) {
        JSONObject a = new JSONObject();
        for (String k : new String[]{"operate", "cart_id", "goods_id", "sku_id", "buy_num", "address_id"}) a.put(k, r.str(k));
        return a;
    }

    private static Api.Reply confirm(Api.Req r) {
        JSONObject u = r.user();
        JSONObject args = args(r);
        u.put("checkout", args);
        return ok(stripPreview(preview(r, u, args)));
    }

    private static JSONObject stripPreview(JSONObject list) {
        for (Object o : list.getJSONArray("order_list")) {
            for (String k : new String[]{"lines", "goods", "freight"}) ((JSONObject) o).remove(k);
        }
        list.remove("score_rate");
        return list;
    }

    /** Makes the orders of a checkout: stock, cart rows, coupons and points are taken at once. */
    private static String makeOrders(Api.Req r, JSONObject u, JSONObject args, String[] coupons, String[] remarks, boolean useScore) {
        Store s = r.store;
        JSONObject list = preview(r, u, args);
        JSONObject address = list.getJSONObject("address");
        if (address.getString("id").isEmpty()) throw fail("40001", "请选择收货地址");
        JSONArray shops = list.getJSONArray("order_list");
        for (Object o : shops) {
            for (Line l : (List<Line>) ((JSONObject) o).get("lines")) {
                int stock = l.sku != null ? l.sku.getIntValue("stock") : l.product.getIntValue("stock");
                if (l.num > stock) {
                    throw fail("40001", l.product.getString("title") + " 库存不足");
                }
            }
        }
        double scoreLeft = useScore ? num(list, "score_amount") : 0;
        int rate = list.getIntValue("score_rate");
        String trade = "T" + System.currentTimeMillis() + u.getIntValue("id");
        for (int i = 0; i < shops.size(); i++) {
            JSONObject shop = shops.getJSONObject(i);
            double goods = shop.getDoubleValue("goods"), freight = shop.getDoubleValue("freight"), couponMoney = 0;
            String couponId = i < coupons.length ? coupons[i].trim() : "0";
            JSONObject uc = null;
            if (!couponId.isEmpty() && !"0".equals(couponId)) {
                for (Object c : PromoApi.usableCoupons(s, u, shop.getString("company_id"), goods)) {
                    if (couponId.equals(((JSONObject) c).getString("id"))) uc = s.find("user_coupons", "id", couponId);
                }
                if (uc == null) throw fail("40001", "优惠券不可用");
                couponMoney = Math.min(num(uc, "money"), goods);
            }
            double pay = goods - couponMoney + freight;
            double score = Math.min(scoreLeft, pay);
            scoreLeft -= score;
            JSONArray items = new JSONArray();
            for (Line l : (List<Line>) shop.get("lines")) {
                items.add(obj("goods_id", l.product.getString("id"), "sku_id", l.sku == null ? "" : l.sku.getString("sku_id"),
                        "title", l.product.getString("title"), "spec", l.sku == null ? "" : l.sku.getString("spec"),
                        "img", l.product.getString("img"), "price", money(l.price()), "buy_num", l.num, "commented", false));
                if (l.sku != null) l.sku.put("stock", l.sku.getIntValue("stock") - l.num);
                l.product.put("stock", l.product.getIntValue("stock") - l.num);
                if (l.cart != null) s.table("carts").remove(l.cart);
            }
            if (uc != null) uc.put("status", "2");
            JSONObject order = obj("user_id", u.getIntValue("id"), "company_id", shop.getIntValue("company_id"), "trade", trade,
                    "status", 1, "goods", items, "goods_amount", money(goods), "freight", money(freight),
                    "coupon_id", uc == null ? "" : uc.getString("id"), "coupon_amount", money(couponMoney),
                    "score_used", (int) Math.round(score * rate), "score_amount", money(score), "pay_amount", money(pay - score),
                    "remark", i < remarks.length ? remarks[i].trim() : "", "address", address, "created_at", now(),
                    "logistics", new JSONArray(), "deleted", false);
            s.insert("orders", order);
            if (uc != null) uc.put("order_id", order.getIntValue("id"));
            order.put("order_num", String.format("%s%06d", new SimpleDateFormat("yyyyMMdd").format(new Date()), order.getIntValue("id")));
            u.put("score", u.getIntValue("score") - order.getIntValue("score_used"));
        }
        return trade;
    }

    private static Api.Reply submit(Api.Req r) {
        JSONObject u = r.user();
        String trade = makeOrders(r, u, args(r), r.str("coupon_id").split(",", -1), r.str("remark").split(",", -1),
                "1".equals(r.str("is_use_score")));
        return ok("下单成功", obj("order_trade", trade));
    }

    /** The older checkout: the last confirmed checkout of the user, made and paid in one request. */
    private static Api.Reply submitAndPay(Api.Req r) {
        JSONObject u = r.user();
        JSONObject args = u.getJSONObject("checkout");
        if (args == null) return fail("40001", "请重新确认订单");
        args.put("address_id", r.str("address_id"));
        JSONArray msgs = r.str("buyer_message").startsWith("[") ? JSON.parseArray(r.str("buyer_message")) : new JSONArray();
        String trade = makeOrders(r, u, args, r.str("coupon_id").split(",", -1), msgs.toArray(new String[0]), "1".equals(r.str("point")));
        u.remove("checkout");
        r.params.put("payment_type", r.str("payment_id"));
        return pay(r, tradeOrders(r, u, trade));
    }

    // ---------------------------------------------------------------- payment

    private static JSONArray paymentList() {
        return JSON.parseArray("[{\"payment_id\":\"3\",\"payment_title\":\"余额支付\",\"payment_icon\":\"\"},"
                + "{\"payment_id\":\"1\",\"payment_title\":\"微信支付\",\"payment_icon\":\"\"},"
                + "{\"payment_id\":\"2\",\"payment_title\":\"支付宝支付\",\"payment_icon\":\"\"}]");
    }

    private static List<JSONObject> tradeOrders(Api.Req r, JSONObject u, String trade) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : rows(r.store, "orders", "trade", trade)) {
            if (o.getIntValue("user_id") == u.getIntValue("id") && !o.getBooleanValue("deleted")) out.add(o);
        }
        return unpaid(out);
    }

    private static List<JSONObject> oneOrder(Api.Req r, JSONObject u, String id) {
        List<JSONObject> out = new ArrayList<>();
        out.add(myOrder(r, u, id));
        return unpaid(out);
    }

    private static List<JSONObject> unpaid(List<JSONObject> orders) {
        if (orders.isEmpty()) throw fail("40001", "订单不存在");
        for (JSONObject o : orders) if (o.getIntValue("status") != 1) throw fail("40001", "订单已支付或已关闭");
        return orders;
    }

    private static Api.Reply payments(Api.Req r, List<JSONObject> orders) {
        return ok(obj("payment_list", paymentList()));
    }

    /** What the result screens read: where to go after paying, the number of orders, the amount. */
    private static JSONObject result(List<JSONObject> orders, double total) {
        boolean one = orders.size() == 1;
        return obj("jumpLogo", one ? "orderItem" : "orderList", "orderCountNumber", String.valueOf(orders.size()),
                "orderId", one ? orders.get(0).getString("id") : "", "order_total_price", money(total));
    }

    private static void paid(Store s, List<JSONObject> orders, String payment) {
        for (JSONObject o : orders) {
            o.put("status", 2);
            o.put("paid_at", now());
            o.put("payment", payment);
            StoreApi.paid(s, o);
        }
    }

    private static Api.Reply pay(Api.Req r, List<JSONObject> orders) {
        JSONObject u = r.user();
        double total = 0;
        for (JSONObject o : orders) total += num(o, "pay_amount");
        JSONObject list = result(orders, total);
        if (StoreApi.upgrade(r.store, orders)) list.put("jumpLogo", "upgrade_order");
        String type = r.str("payment_type");
        if (total <= 0) {
            paid(r.store, orders, "积分/优惠券抵扣");
            return new Api.Reply("80000", "支付成功", list);
        }
        if ("3".equals(type)) {
            if (num(u, "balance") < total - 1e-9) return fail("40001", "余额不足", list);
            u.put("balance", money(num(u, "balance") - total));
            paid(r.store, orders, "余额支付");
            return ok("支付成功", list);
        }
        String trade = orders.get(0).getString("trade") + "-" + orders.get(0).getString("id");
        JSONObject first = orders.get(0);
        if ("1".equals(type)) {
            String prepay = "wx" + Long.toHexString(System.nanoTime());
            for (JSONObject o : orders) o.put("prepay_id", prepay);
            JSONObject wx = r.store.config().getJSONObject("wxpay");
            list.put("pay_param", obj("order_id", trade, "appid", wx == null ? "" : wx.getString("appid"),
                    "weixin_appsecret", "", "partnerid", wx == null ? "" : wx.getString("partnerid"), "prepayid", prepay,
                    "sign", Integer.toHexString((prepay + trade).hashCode()), "noncestr", Long.toHexString(System.nanoTime()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "numOrderId", first.getString("id"),
                    "order_num", String.valueOf(orders.size())));
            return ok("请在微信中完成支付", list);
        }
        if ("2".equals(type)) {
            // Alipay's app payment takes one order string signed with the merchant's private key;
            // this stub sends unsigned fields with an empty account and alipay_id.
            list.put("pay_param", obj("product_title", first.getJSONArray("goods").getJSONObject(0).getString("title"),
                    "order_id", trade, "order_total_price", money(total), "notify_url", "pay/alipay_notify", "account", "",
                    "alipay_id", "", "numOrderId", first.getString("id"), "order_num", String.valueOf(orders.size())));
            list.put("attach", first.getString("trade"));
            return ok("请在支付宝中完成支付", list);
        }
        return fail("40001", "请选择支付方式", list);
    }

    /** The WeChat pay server's notice of a paid prepay id (result_code SUCCESS), as it would send it. */
    private static Api.Reply wxNotify(Api.Req r) {
        // Real WeChat Pay notices are signed XML posts that name the order by out_trade_no and
        // transaction_id and expect an XML SUCCESS reply. This stub instead reads prepay_id and
        // result_code as plain parameters, checks no signature and answers in the store's JSON
        // reply shape.
        List<JSONObject> orders = rows(r.store, "orders", "prepay_id", r.need("prepay_id", "缺少prepay_id"));
        if (orders.isEmpty()) return fail("40001", "订单不存在");
        if (!"SUCCESS".equals(r.str("result_code"))) return ok("未支付", null);
        paid(r.store, unpaid(orders), "微信支付");
        return ok("支付成功", null);
    }

    // ---------------------------------------------------------------- orders

    /** The open after-sales cases of an order (not withdrawn, not finished). */
    private static List<JSONObject> cases(Store s, JSONObject order, boolean openOnly) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows(s, "refunds", "order_id", order.getString("id"))) {
            int st = c.getIntValue("status");
            if (!openOnly || (st >= 1 && st <= 4)) out.add(c);
        }
        return out;
    }

    private static JSONArray buttons(Store s, JSONObject o) {
        JSONArray b = new JSONArray();
        List<JSONObject> open = cases(s, o, true);
        int st = o.getIntValue("status");
        b.add(btn("1", "联系商家", "contact_merchan"));
        if (!open.isEmpty()) {
            int cs = open.get(0).getIntValue("status");
            if (cs <= 2) b.add(btn("1", "取消退款", "cancel_refund"));
            if ((cs == 2 && open.get(0).getIntValue("type") == 1) || cs == 3) b.add(btn("3", "提醒打款", "remind_remittance"));
            if (cs == 4) b.add(btn("2", "确认到账", "confirm_receipt"));
            return b;
        }
        for (JSONObject c : cases(s, o, false)) if (c.getIntValue("status") == 7) b.add(btn("1", "查看理由", "check_reason"));
        if (st == 1) b.add(btn("1", "删除订单", "delete_order"));
        if (st == 1) b.add(btn("2", "立即付款", "immediate_payment"));
        if (st == 2 || st == 3) b.add(btn("1", "申请退款", "apply_refund"));
        if (st >= 3 && st <= 5) b.add(btn("1", "查看物流", "check_logistics"));
        if (st == 2) b.add(btn("2", "提醒发货", "remind_delivery"));
        if (st == 3) b.add(btn("2", "确认收货", "confirm_delivery"));
        if (st == 4) b.add(btn("2", "评价", "comment"));
        if (st >= 5) b.add(btn("1", "删除订单", "delete_order"));
        return b;
    }

    private static String statusText(Store s, JSONObject o) {
        List<JSONObject> open = cases(s, o, true);
        return open.isEmpty() ? STATUS[o.getIntValue("status")] : open.get(0).getIntValue("status") == 4 ? "已退款" : "退款中";
    }

    private static String reason(Store s, JSONObject o) {
        String reason = "";
        for (JSONObject c : cases(s, o, false)) if (c.getString("refuse_reason") != null) reason = c.getString("refuse_reason");
        return reason;
    }

    private static Api.Reply index(Api.Req r) {
        JSONObject u = user(r, "order_list");
        int status = r.num("status", -1);
        JSONArray all = new JSONArray();
        for (JSONObject o : rows(r.store, "orders", "user_id", u.getIntValue("id"))) {
            if (o.getBooleanValue("deleted")) continue;
            if (status == 4 ? cases(r.store, o, false).isEmpty() : status >= 0 && o.getIntValue("status") != status + 1) continue;
            JSONObject c = company(r.store, o.getString("company_id"));
            JSONArray goods = new JSONArray();
            int count = 0;
            for (Object go : o.getJSONArray("goods")) {
                JSONObject g = (JSONObject) go;
                count += g.getIntValue("buy_num");
                goods.add(obj("goods_id", g.getString("goods_id"), "goods_img", g.getString("img"), "goods_title", g.getString("title"),
                        "spec_info", g.getString("spec"), "goods_price", g.getString("price"), "buy_num", g.getString("buy_num"), "commission", ""));
            }
            all.add(0, obj("id", o.getString("id"), "status", statusText(r.store, o), "order_type", "", "created_at", o.getString("created_at"),
                    "company_logo", c.getString("logo"), "company_name", c.getString("title"), "company_id", o.getString("company_id"),
                    "goods_list", goods, "order_bottom", "共" + count + "件商品 合计：¥" + o.getString("pay_amount") + "（含运费¥" + o.getString("freight") + "）",
                    "reason", reason(r.store, o), "order_btn", buttons(r.store, o)));
        }
        return ok(obj("order_list", AccountApi.page(all, r)));
    }

    private static JSONObject line(String left, String right) {
        return obj("other_left", left, "other_left_color", "#333333", "other_right", right, "other_right_color", "#333333");
    }

    private static Api.Reply item(Api.Req r) {
        JSONObject u = r.user();
        JSONObject o = myOrder(r, u, r.str("order_id"));
        Store s = r.store;
        JSONObject c = company(s, o.getString("company_id"));
        JSONArray products = new JSONArray();
        for (Object go : o.getJSONArray("goods")) {
            JSONObject g = (JSONObject) go;
            JSONObject cs = goodsCase(s, o, g.getString("goods_id"));
            boolean canApply = cs == null && o.getIntValue("status") >= 2 && o.getIntValue("status") <= 5;
            products.add(obj("goods_img", g.getString("img"), "buy_num", g.getString("buy_num"), "goods_id", g.getString("goods_id"),
                    "goods_title", g.getString("title"), "goods_price", g.getString("price"), "spec_info", g.getString("spec"),
                    "activity_img", "", "rights_status", cs != null ? CASE[cs.getIntValue("status")] : canApply ? "申请售后" : "",
                    "rights_status_btn", cs != null || canApply ? "41006" : "41007"));
        }
        JSONArray other = new JSONArray();
        other.add(line("商品金额", "¥" + o.getString("goods_amount")));
        other.add(line("运费", "¥" + o.getString("freight")));
        other.add(line("优惠券", "-¥" + o.getString("coupon_amount")));
        other.add(line("实付款", "¥" + o.getString("pay_amount")));
        JSONArray info = new JSONArray();
        info.add("订单编号：" + o.getString("order_num"));
        info.add("创建时间：" + o.getString("created_at"));
        if (o.getString("paid_at") != null) info.add("付款时间：" + o.getString("paid_at") + "（" + o.getString("payment") + "）");
        if (!o.getString("remark").isEmpty()) info.add("买家留言：" + o.getString("remark"));
        JSONArray steps = o.getJSONArray("logistics");
        JSONObject last = steps.isEmpty() ? obj("context", "", "time", "") : steps.getJSONObject(steps.size() - 1);
        JSONObject a = o.getJSONObject("address");
        JSONObject detail = obj("company_id", o.getString("company_id"), "company_name", c.getString("title"),
                "company_logo", c.getString("logo"), "score_info", o.getIntValue("score_used") > 0
                        ? "使用" + o.getIntValue("score_used") + "积分抵扣¥" + o.getString("score_amount") : "",
                "reason", reason(s, o), "remark", o.getString("remark"), "product_list", products, "other_info", other);
        return ok(obj("order_status_first", statusText(s, o), "order_status_second", o.getIntValue("status") == 1 ? "请尽快付款" : "",
                "order_status_pic", "", "logistics_info", obj("logistics_message", last.getString("context"),
                        "logistics_time", last.getString("time"), "logistics_icon", ""),
                "address_info", obj("address_title", a.getString("truename") + "  " + a.getString("mobile"), "address_detail", a.getString("address")),
                "order_info", info, "order_btn", buttons(s, o), "order_detail", detail));
    }

    private static Api.Reply delete(Api.Req r) {
        JSONObject u = r.user();
        JSONObject o = myOrder(r, u, r.str("order_id"));
        int st = o.getIntValue("status");
        if (st != 1 && st < 5 || !cases(r.store, o, true).isEmpty()) return fail("40001", "该订单不能删除");
        if (st == 1) {
            for (Object go : o.getJSONArray("goods")) {
                JSONObject g = (JSONObject) go;
                JSONObject p = r.store.find("products", "id", g.getString("goods_id"));
                if (p == null) continue;
                p.put("stock", p.getIntValue("stock") + g.getIntValue("buy_num"));
                for (Object so : p.getJSONArray("skus")) {
                    JSONObject sku = (JSONObject) so;
                    if (sku.getString("sku_id").equals(g.getString("sku_id"))) sku.put("stock", sku.getIntValue("stock") + g.getIntValue("buy_num"));
                }
            }
            JSONObject uc = r.store.find("user_coupons", "id", o.getString("coupon_id"));
            if (uc != null) uc.put("status", "1");
            u.put("score", u.getIntValue("score") + o.getIntValue("score_used"));
            o.put("status", 6);
        }
        o.put("deleted", true);
        return ok("删除成功", null);
    }

    private static Api.Reply remind(Api.Req r, int status, String done, String refused) {
        JSONObject o = myOrder(r, r.user(), r.str("order_id"));
        if (o.getIntValue("status") != status || !cases(r.store, o, true).isEmpty()) return fail("40001", refused);
        o.put("reminded_at", now());
        return ok(done, null);
    }

    private static Api.Reply receive(Api.Req r) {
        JSONObject o = myOrder(r, r.user(), r.str("order_id"));
        if (o.getIntValue("status") != 3 || !cases(r.store, o, true).isEmpty()) return fail("40001", "该订单不能确认收货");
        o.put("status", 4);
        o.getJSONArray("logistics").add(obj("context", "已签收", "time", now()));
        return ok("已确认收货", null);
    }

    private static Api.Reply logistics(Api.Req r) {
        JSONObject o = myOrder(r, r.user(), r.str("order_id"));
        JSONArray steps = new JSONArray();
        for (Object st : o.getJSONArray("logistics")) steps.add(0, st);
        JSONObject express = o.getJSONObject("express");
        return ok(obj("express_list", steps, "express_title", express == null ? "" : express.getString("title"),
                "express_no", express == null ? "" : express.getString("no")));
    }

    // ---------------------------------------------------------------- reviews

    private static Api.Reply commentList(Api.Req r) {
        JSONObject o = myOrder(r, r.user(), r.str("order_id"));
        JSONArray list = new JSONArray();
        for (Object go : o.getJSONArray("goods")) {
            JSONObject g = (JSONObject) go;
            list.add(obj("goods_img", g.getString("img"), "goods_title", g.getString("title"),
                    "is_comment", g.getBooleanValue("commented") ? "1" : "0", "goods_id", g.getString("goods_id")));
        }
        return ok(list);
    }

    private static Api.Reply comment(Api.Req r) {
        JSONObject u = r.user();
        JSONObject o = myOrder(r, u, r.str("order_id"));
        if (o.getIntValue("status") != 4) return fail("40001", "该订单不能评价");
        JSONObject g = null;
        for (Object go : o.getJSONArray("goods")) if (((JSONObject) go).getString("goods_id").equals(r.str("goods_id"))) g = (JSONObject) go;
        if (g == null) return fail("40001", "商品不存在");
        if (g.getBooleanValue("commented")) return fail("40001", "该商品已评价");
        int star = r.num("star", 0);
        if (star < 1 || star > 5) return fail("40001", "请选择评分");
        String text = r.need("comment", "请输入评价内容");
        r.store.insert("comments", obj("goods_id", g.getIntValue("goods_id"), "company_id", o.getIntValue("company_id"),
                "user_id", u.getIntValue("id"), "order_id", o.getIntValue("id"), "star", star, "content", text,
                "img", r.str("img").startsWith("[") ? JSON.parseArray(r.str("img")) : new JSONArray(), "spec", g.getString("spec"),
                "created_at", now()));
        g.put("commented", true);
        boolean all = true;
        for (Object go : o.getJSONArray("goods")) all &= ((JSONObject) go).getBooleanValue("commented");
        if (all) o.put("status", 5);
        return ok("评价成功", null);
    }

    // ---------------------------------------------------------------- after-sales

    /** The case of one item: its own, or the whole order's. */
    private static JSONObject goodsCase(Store s, JSONObject order, String goodsId) {
        JSONObject found = null;
        for (JSONObject c : cases(s, order, false)) {
            String g = c.getString("goods_id");
            if ((g.isEmpty() || g.equals(goodsId) || goodsId.isEmpty()) && c.getIntValue("status") != 6) found = c;
        }
        return found;
    }

    private static double refundable(Store s, JSONObject o, String goodsId) {
        double left = num(o, "pay_amount");
        for (JSONObject c : cases(s, o, false)) if (c.getIntValue("status") == 4 || c.getIntValue("status") == 5) left -= num(c, "money");
        if (goodsId.isEmpty()) return left;
        for (Object go : o.getJSONArray("goods")) {
            JSONObject g = (JSONObject) go;
            if (g.getString("goods_id").equals(goodsId)) return Math.min(left, num(g, "price") * g.getIntValue("buy_num"));
        }
        throw fail("40001", "商品不存在");
    }

    private static int refundNum(JSONObject o, String goodsId) {
        int n = 0;
        for (Object go : o.getJSONArray("goods")) {
            JSONObject g = (JSONObject) go;
            if (goodsId.isEmpty() || g.getString("goods_id").equals(goodsId)) n += g.getIntValue("buy_num");
        }
        return n;
    }

    private static Api.Reply refundForm(Api.Req r) {
        JSONObject o = myOrder(r, r.user(), r.str("order_id"));
        String goodsId = r.str("goods_id");
        JSONObject c = goodsCase(r.store, o, goodsId);
        JSONObject item = c != null && c.getIntValue("status") == 1
                ? obj("reason", c.getString("reason"), "goods_status", c.getString("goods_status"), "explain", c.getString("explain"),
                "num", c.getString("num"), "money", c.getString("money"), "type", c.getString("type"), "img", c.getJSONArray("img"))
                : obj("reason", "", "goods_status", "", "explain", "", "num", String.valueOf(refundNum(o, goodsId)),
                "money", money(refundable(r.store, o, goodsId)), "type", "", "img", new JSONArray());
        return ok(obj("goods_status", JSON.parseArray("[\"未收到货\",\"已收到货\"]"),
                "rufund_reason", JSON.parseArray("[\"不想要了\",\"商品与描述不符\",\"质量问题\",\"发错货\",\"其他\"]"),
                "order_refund_item", item));
    }

    private static JSONObject log(String explain, String remark, String color, Object img) {
        return obj("explain", explain, "created_at", now(), "remark", remark, "remarkColor", color, "img", img);
    }

    private static Api.Reply refund(Api.Req r) {
        JSONObject u = r.user();
        JSONObject o = myOrder(r, u, r.str("order_id"));
        String goodsId = r.str("goods_id");
        int st = o.getIntValue("status");
        if (st < 2 || st > 5) return fail("40001", "该订单不能申请售后");
        JSONObject c = goodsCase(r.store, o, goodsId);
        if (c != null && c.getIntValue("status") != 1) return fail("40001", "售后申请正在处理中");
        String type = r.str("type");
        if (!"1".equals(type) && !"2".equals(type)) return fail("40001", "请选择售后类型");
        String goodsStatus = r.need("goods_status", "请选择货物状态");
        String reason = r.need("reason", "请选择售后原因");
        double max = refundable(r.store, o, goodsId);
        double money = r.str("money").isEmpty() ? max : Double.parseDouble(r.str("money"));
        if (money <= 0 || money > max + 1e-9) return fail("40001", "退款金额不能超过¥" + money(max));
        JSONArray img = r.str("img").startsWith("[") ? JSON.parseArray(r.str("img")) : new JSONArray();
        if (img.size() > 6) return fail("40001", "最多上传6张图片");
        JSONObject row = obj("type", Integer.parseInt(type), "goods_status", goodsStatus, "reason", reason, "money", money(money),
                "num", String.valueOf(refundNum(o, goodsId)), "explain", r.str("explain"), "img", img, "status", 1);
        String what = ("1".equals(type) ? "仅退款" : "退货退款") + "，" + reason + "，¥" + money(money) + (r.str("explain").isEmpty() ? "" : "\\n" + r.str("explain"));
        if (c == null) {
            row.putAll(obj("user_id", u.getIntValue("id"), "order_id", o.getIntValue("id"), "goods_id", goodsId, "log", new JSONArray()));
            c = r.store.insert("refunds", row);
        } else {
            c.putAll(row);
        }
        c.getJSONArray("log").add(log(what, "买家提交了售后申请", "#FF3742", img));
        return ok("申请已提交", null);
    }

    private static Api.Reply refundItem(Api.Req r) {
        JSONObject o = myOrder(r, r.user(), r.str("order_id"));
        String goodsId = r.str("goods_id");
        JSONObject c = goodsCase(r.store, o, goodsId);
        if (c == null) return fail("40001", "没有售后记录");
        JSONObject g = o.getJSONArray("goods").getJSONObject(0);
        for (Object go : o.getJSONArray("goods")) if (((JSONObject) go).getString("goods_id").equals(goodsId)) g = (JSONObject) go;
        int st = c.getIntValue("status");
        String first = st == 2 ? (c.getIntValue("type") == 2 ? "商家已同意，请退货并填写物流信息" : "商家已同意，等待退款") : CASE[st];
        JSONArray buttons = new JSONArray();
        if (st <= 2) buttons.add(btn("1", "撤销申请", "cancel_refund"));
        if (st == 1) buttons.add(btn("2", "修改申请", "modify_refund"));
        if (st == 2 && c.getIntValue("type") == 2) buttons.add(btn("2", "填写物流信息", "return_information"));
        JSONArray logs = new JSONArray();
        for (Object l : c.getJSONArray("log")) logs.add(0, l);
        return ok(obj("detail", obj("order_status_first", first, "goods_img", g.getString("img"), "buy_num", "x" + c.getString("num"),
                "goods_title", c.getString("goods_id").isEmpty() ? "整单退款" : g.getString("title"),
                "spec_info", c.getString("goods_id").isEmpty() ? "" : g.getString("spec"), "order_status_second", "0",
                "goods_price", "¥" + c.getString("money")), "refund_log", logs, "btn_array", buttons));
    }

    /** Withdraws the open case of an item, or with no goods_id the open cases of the order. */
    private static Api.Reply cancelRefund(Api.Req r) {
        JSONObject o = myOrder(r, r.user(), r.str("order_id"));
        boolean any = false;
        for (JSONObject c : cases(r.store, o, true)) {
            if (c.getIntValue("status") > 2 || !r.str("goods_id").isEmpty() && !c.getString("goods_id").equals(r.str("goods_id"))
                    && !c.getString("goods_id").isEmpty()) continue;
            c.put("status", 6);
            c.getJSONArray("log").add(log("买家撤销了售后申请", "已撤销", "#999999", new JSONArray()));
            any = true;
        }
        return any ? ok("已撤销申请", null) : fail("40001", "没有可撤销的售后申请");
    }

    private static Api.Reply returnAddress(Api.Req r) {
        JSONObject o = myOrder(r, r.user(), r.str("order_id"));
        JSONObject c = goodsCase(r.store, o, r.str("goods_id"));
        if (c == null || c.getIntValue("status") != 2 || c.getIntValue("type") != 2) return fail("40001", "当前不需要填写退货物流");
        JSONObject express = r.store.find("express", "id", r.need("express_id", "请选择快递公司"));
        if (express == null) return fail("40001", "请选择快递公司");
        String no = r.need("express_no", "请输入快递单号");
        c.putAll(obj("status", 3, "express_id", express.getString("id"), "express_no", no));
        c.getJSONArray("log").add(log(express.getString("title") + " " + no, "买家已退货", "#FF3742", new JSONArray()));
        return ok("提交成功", null);
    }

    private static Api.Reply refundConfirm(Api.Req r) {
        JSONObject o = myOrder(r, r.user(), r.str("id"));
        boolean any = false, whole = false;
        for (JSONObject c : cases(r.store, o, true)) {
            if (c.getIntValue("status") != 4) continue;
            c.put("status", 5);
            c.getJSONArray("log").add(log("买家确认收到退款", "退款成功", "#333333", new JSONArray()));
            any = true;
            whole |= c.getString("goods_id").isEmpty();
        }
        if (!any) return fail("40001", "商家尚未退款");
        if (whole) o.put("status", 6);
        return ok("已确认到账", null);
    }

    private static Api.Reply remittance(Api.Req r) {
        JSONObject o = myOrder(r, r.user(), r.str("order_id"));
        for (JSONObject c : cases(r.store, o, true)) {
            int st = c.getIntValue("status");
            if (st == 3 || st == 2 && c.getIntValue("type") == 1) {
                c.put("reminded_at", now());
                return ok("已提醒商家打款", null);
            }
        }
        return fail("40001", "当前不需要提醒打款");
    }

    // ---------------------------------------------------------------- addresses

    private static Api.Reply addresses(Api.Req r) {
        JSONObject u = user(r, "address_list");
        JSONArray list = new JSONArray();
        for (JSONObject a : rows(r.store, "addresses", "user_id", u.getIntValue("id"))) {
            JSONObject row = obj("id", a.getString("id"), "truename", a.getString("truename"), "mobile", a.getString("mobile"),
                    "address", a.getString("region_detail") + a.getString("address"), "is_default", a.getBooleanValue("is_default") ? "1" : "0");
            if (a.getBooleanValue("is_default")) list.add(0, row); else list.add(row);
        }
        return ok(obj("address_list", list));
    }

    private static JSONObject myAddress(Api.Req r, JSONObject u) {
        JSONObject a = r.store.find("addresses", "id", r.need("id", "缺少地址"));
        if (a == null || a.getIntValue("user_id") != u.getIntValue("id")) throw fail("40001", "地址不存在");
        return a;
    }

    private static Api.Reply address(Api.Req r) {
        JSONObject a = myAddress(r, r.user());
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"truename", "mobile", "region_detail", "address", "province_id", "city_id", "area_id"}) d.put(k, a.getString(k));
        return ok(obj("address_detail", d));
    }

    private static Api.Reply saveAddress(Api.Req r) {
        JSONObject u = r.user();
        JSONObject a = r.str("id").isEmpty() ? null : myAddress(r, u);
        String name = r.need("truename", "请输入收货人");
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) return fail("40001", "手机号格式不正确");
        JSONObject regions = r.store.root.getJSONObject("regions");
        String region = "";
        for (String k : new String[]{"province_id", "city_id", "area_id"}) {
            String name1 = regions.getString(r.str(k));
            if (name1 == null) return fail("40001", "请选择所在地区");
            region += name1;
        }
        String detail = r.need("address", "请输入详细地址");
        JSONObject row = obj("truename", name, "mobile", mobile, "province_id", r.str("province_id"), "city_id", r.str("city_id"),
                "area_id", r.str("area_id"), "region_detail", region, "address", detail);
        if (a == null) {
            row.put("user_id", u.getIntValue("id"));
            row.put("is_default", rows(r.store, "addresses", "user_id", u.getIntValue("id")).isEmpty());
            r.store.insert("addresses", row);
            return ok("添加成功", null);
        }
        a.putAll(row);
        return ok("保存成功", null);
    }

    private static Api.Reply deleteAddress(Api.Req r) {
        JSONObject u = r.user();
        JSONObject a = myAddress(r, u);
        r.store.table("addresses").remove(a);
        List<JSONObject> left = rows(r.store, "addresses", "user_id", u.getIntValue("id"));
        if (a.getBooleanValue("is_default") && !left.isEmpty()) left.get(0).put("is_default", true);
        return ok("删除成功", null);
    }

    private static Api.Reply defaultAddress(Api.Req r) {
        JSONObject u = r.user();
        JSONObject a = myAddress(r, u);
        for (JSONObject row : rows(r.store, "addresses", "user_id", u.getIntValue("id"))) row.put("is_default", row == a);
        return ok("已设为默认地址", null);
    }
}
