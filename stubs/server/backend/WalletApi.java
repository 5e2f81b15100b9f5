/*
 * Part of the backend stand-in (see Backend.java): wallet balance and top-up, payout accounts, withdrawals and
 * their records, commission from the referral network (jobs E1-E4).
 * State: users' "balance"; "recharges" rows {id, user_id, money, payment_type, status unpaid/paid, trade,
 * prepay_id, created_at}; "payout_accounts" rows {id, user_id, type (1 Alipay, 2 bank card, 3 WeChat), mode
 * (WeChat: hand/self), bank_id, bank_card (bank or kind), truename, account, bank_address}; "withdrawals" rows
 * {id, user_id, type (1 Alipay, 2 card, 3 WeChat, 4 into the balance), account_id, title, money, status,
 * created_at}. Settings in the seed's "wallet" key.
 * Commission: rate[level] of the paid amount of the orders of the people I invited (level 1) and of the people
 * they invited (level 2); settling while the order is paid but not received (status 2, 3), settled once
 * received (4, 5), lost when it was closed after payment (6). What can be withdrawn is the settled commission
 * less what was withdrawn; a withdrawal "into the balance" raises the wallet balance.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Api.fail;
import static backend.Api.ok;

final class WalletApi {
    private static final String[] KIND = {"", "支付宝", "银行卡", "微信", "余额"};
    private static final String PENDING = "审核中";

    private WalletApi() {
    }

    static void register(Backend b) {
        b.route("wallet/index", WalletApi::index);
        b.route("GET wallet/recharge", WalletApi::payments);
        b.route("apps/member/recharge", WalletApi::payments);
        b.route("POST wallet/recharge", WalletApi::recharge);
        b.route("wallet/wx_notify", WalletApi::wxNotify);
        b.route("commission/index", WalletApi::summary);
        b.route("commission/item", WalletApi::ledger);
        b.route("commission/first", r -> network(r, 1));
        b.route("commission/second", r -> network(r, 2));
        b.route("commission/record", WalletApi::record);
        b.route("commission/account_list", WalletApi::accountList);
        b.route("GET commission/account_write", WalletApi::banks);
        b.route("POST commission/account_write", WalletApi::addCard);
        b.route("commission/account_del", WalletApi::deleteAccounts);
        b.route("commission/authorize", WalletApi::authorize);
        b.route("GET commission/user_withdrawals", WalletApi::withdrawForm);
        b.route("POST commission/user_withdrawals", WalletApi::withdraw);
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject cfg(Store s) {
        return s.root.getJSONObject("wallet");
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** The user of the token, or the 40004 refusal carrying the empty list the screen parses. */
    private static JSONObject user(Api.Req r, JSONObject empty) {
        JSONObject u = r.store.userByToken(r.str("token"));
        if (u == null) throw fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", empty);
        return u;
    }

    private static BigDecimal money(Object v) {
        try {
            return new BigDecimal(String.valueOf(v).trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** An amount typed by the user: a positive number with at most two decimals, else null. */
    private static BigDecimal amount(String v) {
        if (!v.matches("\\d+(\\.\\d{1,2})?")) return null;
        BigDecimal m = money(v);
        return m.signum() > 0 ? m : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JSONObject> mine(Store s, String table, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table(table)) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("user_id") == u.getIntValue("id")) out.add(row);
        }
        return out;
    }

    private static JSONArray page(List<JSONObject> rows, Api.Req r) {
        return AccountApi.page(new JSONArray(new ArrayList<Object>(rows)), r);
    }

    // ---------------------------------------------------------------- wallet and top-up

    private static Api.Reply index(Api.Req r) {
        JSONObject list = obj("balance", "0.00", "activity_info", cfg(r.store).getJSONObject("activity_info"));
        list.put("balance", money(user(r, list).get("balance")).toPlainString());
        return ok(list);
    }

    private static Api.Reply payments(Api.Req r) {
        user(r, obj("payment_list", new JSONArray()));
        return ok(obj("payment_list", cfg(r.store).getJSONArray("recharge_payments")));
    }

    /** A top-up waiting for its payment: WeChat or Alipay; the balance rises when the payment is notified. */
    private static Api.Reply recharge(Api.Req r) {
        JSONObject u = r.user();
        BigDecimal money = amount(r.str("money"));
        if (money == null) return fail("40001", "请输入正确的充值金额");
        String way = r.str("payment_type");
        if (!"1".equals(way) && !"2".equals(way)) return fail("40001", "请选择支付方式");
        JSONObject row = r.store.insert("recharges", obj("user_id", u.getIntValue("id"), "money", money.toPlainString(),
                "payment_type", way, "status", "unpaid", "created_at", now()));
        String trade = String.format("R%06d", row.getIntValue("id"));
        row.put("trade", trade);
        JSONObject list = obj("jumpLogo", "wallet", "orderCountNumber", "1", "orderId", trade,
                "order_total_price", money.toPlainString());
        if ("1".equals(way)) {
            // WeChat Pay hands out prepay_id from its unified order call, but this stub builds one
            // itself from the trade number and the nanosecond clock, and makes no call to WeChat.
            String prepay = "wx" + trade + Long.toHexString(System.nanoTime());
            row.put("prepay_id", prepay);
            JSONObject wx = r.store.config().getJSONObject("wxpay");
            // WeChat Pay expects the app-pay sign to be computed from these fields with the
            // merchant key, using MD5 or HMAC-SHA256 over the sorted parameters. In this stub,
            // sign is only the hex of the Java string hash of prepay plus trade. appid and
            // partnerid come from the wxpay config and are empty when that key is absent.
            list.put("pay_param", obj("order_id", trade, "appid", wx == null ? "" : wx.getString("appid"),
                    "weixin_appsecret", "", "partnerid", wx == null ? "" : wx.getString("partnerid"), "prepayid", prepay,
                    "sign", Integer.toHexString((prepay + trade).hashCode()), "noncestr", Long.toHexString(System.nanoTime()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "numOrderId", trade, "order_num", "1"));
            return ok("请在微信中完成支付", list);
        }
        list.put("pay_param", obj("product_title", "余额充值", "order_id", trade, "order_total_price", money.toPlainString(),
                "notify_url", "wallet/alipay_notify", "account", "", "alipay_id", "", "numOrderId", trade, "order_num", "1"));
        list.put("attach", trade);
        return ok("请在支付宝中完成支付", list);
    }

    /** The WeChat pay server's notice of a paid top-up (prepay_id, result_code SUCCESS): the balance rises once. */
    private static Api.Reply wxNotify(Api.Req r) {
        // WeChat Pay's own payment notices name the order by out_trade_no and transaction_id and
        // carry a sign for the receiver to verify. This stub instead finds the top-up by prepay_id
        // and checks no signature.
        JSONObject row = r.store.find("recharges", "prepay_id", r.need("prepay_id", "缺少prepay_id"));
        if (row == null) return fail("40001", "充值单不存在");
        if (!"SUCCESS".equals(r.str("result_code"))) return ok("未支付", null);
        if (!"unpaid".equals(row.getString("status"))) return ok("已处理", null);
        row.put("status", "paid");
        JSONObject u = r.store.find("users", "id", row.get("user_id"));
        u.put("balance", money(u.get("balance")).add(money(row.get("money"))).toPlainString());
        return ok("充值成功", null);
    }

    // ---------------------------------------------------------------- commission

    /** 1 when the buyer was invited by me, 2 when invited by someone I invited, else 0. */
    private static int level(Store s, JSONObject buyer, JSONObject me) {
        if (buyer == null) return 0;
        int id = me.getIntValue("id");
        if (buyer.getIntValue("invited_by") == id) return 1;
        JSONObject parent = s.find("users", "id", buyer.get("invited_by"));
        return parent != null && parent.getIntValue("invited_by") == id ? 2 : 0;
    }

    /** My commission from each paid order of my network: {order, buyer, level, money, state}. */
    private static List<JSONObject> earnings(Store s, JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray rates = cfg(s).getJSONArray("commission_rates");
        for (Object o : s.table("orders")) {
            JSONObject order = (JSONObject) o;
            int st = order.getIntValue("status");
            String state = st == 2 || st == 3 ? "settling" : st == 4 || st == 5 ? "settled"
                    : st == 6 && order.getString("paid_at") != null ? "loss" : null;
            JSONObject buyer = s.find("users", "id", order.get("user_id"));
            int level = level(s, buyer, me);
            if (state == null || level == 0) continue;
            BigDecimal m = money(order.get("pay_amount")).multiply(rates.getBigDecimal(level - 1)).setScale(2, RoundingMode.HALF_UP);
            out.add(obj("order", order, "buyer", buyer, "level", level, "money", m, "state", state));
        }
        return out;
    }

    private static BigDecimal sum(List<JSONObject> rows, String state) {
        BigDecimal t = BigDecimal.ZERO.setScale(2);
        for (JSONObject e : rows) if (state == null || state.equals(e.getString("state"))) t = t.add(money(e.get("money")));
        return t;
    }

    /** The commission figures; "rest" is what can still be withdrawn. */
    private static JSONObject totals(Store s, JSONObject u) {
        List<JSONObject> earned = earnings(s, u);
        BigDecimal out = BigDecimal.ZERO.setScale(2), moved = BigDecimal.ZERO.setScale(2);
        for (JSONObject w : mine(s, "withdrawals", u)) {
            if (w.getIntValue("type") == 4) moved = moved.add(money(w.get("money")));
            else out = out.add(money(w.get("money")));
        }
        BigDecimal settled = sum(earned, "settled"), settling = sum(earned, "settling");
        return obj("commission_all", settled.add(settling).toPlainString(), "commission_unwithdrawals", settling.toPlainString(),
                "commission_withdraw", out.toPlainString(), "commission_transfer", moved.toPlainString(),
                "commission_rest", settled.subtract(out).subtract(moved).toPlainString(),
                "commission_loss", sum(earned, "loss").toPlainString());
    }

    private static Api.Reply summary(Api.Req r) {
        JSONObject zero = obj("commission_all", "0.00", "commission_unwithdrawals", "0.00", "commission_withdraw", "0.00",
                "commission_transfer", "0.00", "commission_rest", "0.00", "commission_loss", "0.00");
        JSONObject u = user(r, obj("commission_info", zero));
        return ok(obj("commission_info", totals(r.store, u)));
    }

    /** Income and spending, newest first: commission earned, top-ups paid, withdrawals. */
    private static Api.Reply ledger(Api.Req r) {
        JSONObject u = user(r, obj("commissionList", new JSONArray()));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : earnings(r.store, u)) {
            if ("loss".equals(e.getString("state"))) continue;
            JSONObject order = e.getJSONObject("order");
            rows.add(obj("title", (e.getIntValue("level") == 1 ? "一级" : "二级") + "佣金 " + e.getJSONObject("buyer").getString("nickname")
                    + ("settling".equals(e.getString("state")) ? "（结算中）" : ""),
                    "created_at", order.getString("paid_at"), "money", "+" + e.getString("money")));
        }
        for (JSONObject t : mine(r.store, "recharges", u)) {
            if ("paid".equals(t.getString("status"))) {
                rows.add(obj("title", "余额充值", "created_at", t.getString("created_at"), "money", "+" + t.getString("money")));
            }
        }
        for (JSONObject w : mine(r.store, "withdrawals", u)) {
            rows.add(obj("title", w.getString("title"), "created_at", w.getString("created_at"), "money", "-" + w.getString("money")));
        }
        rows.sort((a, b) -> String.valueOf(b.getString("created_at")).compareTo(String.valueOf(a.getString("created_at"))));
        return ok(obj("commissionList", page(rows, r)));
    }

    /** My level-1 or level-2 people, each with the commission their orders brought me. */
    private static Api.Reply network(Api.Req r, int level) {
        JSONObject u = user(r, obj("member_list", new JSONArray(), "contribute_total", "0.00"));
        List<JSONObject> earned = earnings(r.store, u);
        List<JSONObject> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Object o : r.store.table("users")) {
            JSONObject m = (JSONObject) o;
            if (level(r.store, m, u) != level) continue;
            BigDecimal c = BigDecimal.ZERO.setScale(2);
            for (JSONObject e : earned) {
                if (e.getJSONObject("buyer") == m && !"loss".equals(e.getString("state"))) c = c.add(money(e.get("money")));
            }
            total = total.add(c);
            rows.add(obj("nickname", m.getString("nickname"), "contribute", c.toPlainString(), "headimgurl", m.getString("headimgurl")));
        }
        return ok(obj("member_list", page(rows, r), "contribute_total", total.toPlainString()));
    }

    private static String explain(Store s) {
        return "每笔提现不少于" + money(cfg(s).get("withdraw_min")) + "元，可提现金额为已结算的佣金；"
                + "提现到银行卡、支付宝、微信需审核，转入余额即时到账。";
    }

    /** My withdrawals: the total moved out and the part under review, then the records. */
    private static Api.Reply record(Api.Req r) {
        JSONObject u = user(r, obj("commission_info", new JSONArray(), "withdrawals_list", new JSONArray(), "explain", ""));
        List<JSONObject> rows = new ArrayList<>();
        BigDecimal all = BigDecimal.ZERO.setScale(2), pending = BigDecimal.ZERO.setScale(2);
        for (JSONObject w : mine(r.store, "withdrawals", u)) {
            all = all.add(money(w.get("money")));
            if (PENDING.equals(w.getString("status"))) pending = pending.add(money(w.get("money")));
            rows.add(0, obj("title", w.getString("title"), "created_at", w.getString("created_at"), "money", w.getString("money"),
                    "status", w.getString("status")));
        }
        JSONArray info = new JSONArray();
        info.add(obj("money", all.toPlainString()));
        info.add(obj("money", pending.toPlainString()));
        return ok(obj("commission_info", info, "withdrawals_list", page(rows, r), "explain", explain(r.store)));
    }

    // ---------------------------------------------------------------- payout accounts

    private static String tail(String account) {
        return account.length() > 4 ? account.substring(account.length() - 4) : account;
    }

    /** How an account is shown: "中国工商银行(尾号1234)", "支付宝 name", "微信 name". */
    private static String shown(JSONObject a) {
        return a.getIntValue("type") == 2 ? a.getString("bank_card") + "(尾号" + tail(a.getString("account")) + ")"
                : KIND[a.getIntValue("type")] + " " + a.getString("truename");
    }

    private static JSONObject account(Store s, JSONObject u, String id) {
        JSONObject a = s.find("payout_accounts", "id", id);
        return a != null && a.getIntValue("user_id") == u.getIntValue("id") ? a : null;
    }

    /** My account of a kind (Alipay, or WeChat by mode), made or updated from what was typed. */
    private static JSONObject keep(Store s, JSONObject u, int type, String mode, String truename, String account) {
        JSONObject a = null;
        for (JSONObject x : mine(s, "payout_accounts", u)) {
            if (x.getIntValue("type") == type && mode.equals(x.getString("mode"))) a = x;
        }
        if (a == null) {
            a = s.insert("payout_accounts", obj("user_id", u.getIntValue("id"), "type", type, "mode", mode,
                    "bank_card", KIND[type], "bank_id", "", "bank_address", ""));
        }
        a.put("truename", truename);
        a.put("account", account);
        return a;
    }

    private static Api.Reply accountList(Api.Req r) {
        JSONObject u = user(r, obj("account_list", new JSONArray()));
        JSONArray rows = new JSONArray();
        for (JSONObject a : mine(r.store, "payout_accounts", u)) {
            rows.add(obj("id", a.getString("id"), "type", a.getString("type"), "bank_card", a.getString("bank_card"),
                    "truename", a.getString("truename"), "account", tail(a.getString("account")), "img", ""));
        }
        return ok(obj("account_list", rows));
    }

    private static Api.Reply banks(Api.Req r) {
        user(r, obj("detail", obj("bank_list", new JSONArray())));
        return ok(obj("detail", obj("bank_list", cfg(r.store).getJSONArray("banks"))));
    }

    /** Adds a bank card. A form with a code field sends "captcha": it must be the code texted to my phone. */
    private static Api.Reply addCard(Api.Req r) {
        JSONObject u = r.user();
        Store s = r.store;
        if (!"2".equals(r.str("type"))) return fail("40001", "请选择账户类型");
        JSONObject bank = null;
        for (Object o : cfg(s).getJSONArray("banks")) {
            if (((JSONObject) o).getString("id").equals(r.str("bank_id"))) bank = (JSONObject) o;
        }
        if (bank == null) return fail("40001", "请选择开户银行");
        String account = r.need("account", "请输入银行卡号");
        if (!account.matches("\\d{12,19}")) return fail("40001", "银行卡号应为12到19位数字");
        String name = r.need("truename", "请输入持卡人姓名");
        String address = r.need("bank_address", "请输入开户行地址");
        if (r.params.containsKey("captcha") && !s.takeSms(u.getString("mobile"), r.str("captcha"))) {
            return fail("40001", "验证码错误");
        }
        for (JSONObject a : mine(s, "payout_accounts", u)) {
            if (a.getIntValue("type") == 2 && account.equals(a.getString("account"))) return fail("40001", "该银行卡已添加");
        }
        s.insert("payout_accounts", obj("user_id", u.getIntValue("id"), "type", 2, "mode", "", "bank_id", bank.getString("id"),
                "bank_card", bank.getString("title"), "truename", name, "account", account, "bank_address", address));
        return ok("添加成功", null);
    }

    private static Api.Reply deleteAccounts(Api.Req r) {
        JSONObject u = r.user();
        List<JSONObject> gone = new ArrayList<>();
        for (String id : r.need("id", "请选择要删除的账户").split(",")) {
            JSONObject a = account(r.store, u, id.trim());
            if (a == null) return fail("40001", "账户不存在");
            gone.add(a);
        }
        r.store.table("payout_accounts").removeAll(gone);
        return ok("删除成功", null);
    }

    /** Links my WeChat (open id and nickname from WeChat's user info) for payouts to it. */
    private static Api.Reply authorize(Api.Req r) {
        JSONObject u = r.user();
        JSONObject a = keep(r.store, u, 3, "self", r.str("nickname"), r.need("open_id", "微信授权失败"));
        return ok("授权成功", obj("account_id", a.getString("id")));
    }

    // ---------------------------------------------------------------- withdrawals

    /**
     * The withdrawal form: my cards, Alipay and WeChat accounts and what can be withdrawn; for the older form
     * also my phone, the account asked for by id (else my first) and the rules.
     */
    private static Api.Reply withdrawForm(Api.Req r) {
        JSONObject none = obj("img", "", "account", "", "id", "", "withdrawals_money", "0.00");
        JSONObject u = user(r, obj("mobile", "", "account_info", none, "msg", ""));
        Store s = r.store;
        JSONArray cards = new JSONArray();
        JSONObject alipay = obj("id", "", "truename", "", "account", ""), hand = (JSONObject) alipay.clone(), self = null;
        for (JSONObject a : mine(s, "payout_accounts", u)) {
            JSONObject shown = obj("id", a.getString("id"), "truename", a.getString("truename"), "account", a.getString("account"));
            if (a.getIntValue("type") == 2) {
                shown.put("title", shown(a));
                shown.put("img", "");
                cards.add(shown);
            } else if (a.getIntValue("type") == 1) {
                alipay = shown;
            } else if ("hand".equals(a.getString("mode"))) {
                hand = shown;
            } else {
                self = shown;
            }
        }
        JSONObject chosen = account(s, u, r.str("id"));
        if (chosen == null && !mine(s, "payout_accounts", u).isEmpty()) chosen = mine(s, "payout_accounts", u).get(0);
        JSONObject info = obj("bank_list", cards, "alipay", alipay, "hand_wx", hand,
                "self_wx", self == null ? obj("truename", "", "account", "") : self, "authorizeBtn", self == null ? "1" : "0",
                "withdrawals_money", totals(s, u).getString("commission_rest"),
                "img", "", "account", chosen == null ? "请选择提现账户" : shown(chosen), "id", chosen == null ? "" : chosen.getString("id"));
        return ok(obj("mobile", u.getString("mobile"), "account_info", info, "msg", explain(s)));
    }

    /**
     * Withdraws commission: type 1 Alipay, 2 bank card, 3 WeChat (withdrawal_type 2: the linked WeChat, else the
     * typed one), 4 into the wallet balance. An empty type takes the type of the account given by id.
     */
    private static Api.Reply withdraw(Api.Req r) {
        JSONObject u = r.user();
        Store s = r.store;
        JSONObject a = account(s, u, r.str("id"));
        String type = r.str("type").isEmpty() && a != null ? a.getString("type") : r.str("type");
        BigDecimal money = amount(r.str("commission"));
        if (money == null) return fail("40001", "请输入正确的提现金额");
        BigDecimal min = money(cfg(s).get("withdraw_min"));
        if (money.compareTo(min) < 0) return fail("40001", "单笔提现不能少于" + min + "元");
        if (money.compareTo(money(totals(s, u).get("commission_rest"))) > 0) return fail("40001", "可提现金额不足");
        if ("2".equals(type)) {
            if (a == null || a.getIntValue("type") != 2) return fail("40001", "请选择银行卡");
        } else if ("1".equals(type) || "3".equals(type) && !"2".equals(r.str("withdrawal_type"))) {
            String name = r.str("truename").isEmpty() && a != null ? a.getString("truename") : r.str("truename");
            String account = r.str("account").isEmpty() && a != null ? a.getString("account") : r.str("account");
            if (name.isEmpty() || account.isEmpty()) return fail("40001", "请填写收款人姓名和账号");
            a = keep(s, u, Integer.parseInt(type), "1".equals(type) ? "" : "hand", name, account);
        } else if ("3".equals(type)) {
            if (a == null || !"self".equals(a.getString("mode"))) return fail("40001", "请先授权微信");
        } else if ("4".equals(type)) {
            a = null;
            u.put("balance", money(u.get("balance")).add(money).toPlainString());
        } else {
            return fail("40001", "请选择提现方式");
        }
        s.insert("withdrawals", obj("user_id", u.getIntValue("id"), "type", Integer.parseInt(type),
                "account_id", a == null ? 0 : a.getIntValue("id"),
                "title", a == null ? "佣金转入余额" : "提现到" + shown(a), "money", money.toPlainString(),
                "status", a == null ? "已到账" : PENDING, "created_at", now()));
        return ok(a == null ? "已转入余额" : "提现申请已提交，请等待审核", null);
    }
}
