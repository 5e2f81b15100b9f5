/*
 * Part of the backend stand-in (see Backend.java): start config, accounts, profile and the Me hub (jobs A1-A10),
 * the upload signature, the web pages (agreements, about) and WeChat's sns/userinfo (the app's wx.api.url setting
 * sends WeChat web API calls here; seed "wechat_users" holds the accounts the WeChat stand-in authorizes).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.Api.fail;
import static backend.Api.ok;

/**
 * Binds backend paths to handlers that read an Api.Req and answer through Api.ok, fail or raw.
 * Users are JSONObjects in the Store's "users" table, and handlers change them in place (token,
 * password, openid, follows, invited_by). Later requests then see those changes. Register, SMS
 * login and WeChat binding make accounts with newUser and then answer with session, which issues a
 * fresh token and IM id. Paths the seed keeps relative become absolute with abs, or with pic for
 * uploaded pictures, against the base URL that b.baseUrl() gives at request time. Lists are cut
 * into pages of ten by page().
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(Backend b) {
        b.route("start", r -> ok(start(r.store, b.baseUrl())));
        b.route("sms_verify", AccountApi::smsVerify);
        // Unlike sms_verify, this route reads the phone from "mphone" and does not check its
        // format before sending the code.
        b.route("apps/register/smsVerify", r -> {
            r.store.sendSms(r.need("mphone", "请输入手机号"));
            return ok("验证码已发送", null);
        });
        b.route("register", AccountApi::register);
        b.route("login", AccountApi::login);
        b.route("wx_login", AccountApi::wxLogin);
        b.route("forget_password", AccountApi::forgetPassword);
        b.route("password/reset", AccountApi::resetPassword);
        b.route("mine/bind_mobile", AccountApi::bindMobile);
        b.route("mine/index", r -> mineIndex(r, b.baseUrl()));
        b.route("mine/modify_user_item", r -> modifyUser(r, b.baseUrl()));
        b.route("mine/about", r -> {
            // The clone keeps the seed's "about" object from being changed when its page link is
            // made absolute.
            JSONObject about = (JSONObject) r.store.root.getJSONObject("about").clone();
            about.put("about_web_url", abs(b.baseUrl(), about.getString("about_web_url")));
            return ok(about);
        });
        b.route("mine/fill_invite_code", AccountApi::fillInviteCode);
        b.route("upyun/signature/get", r -> ok(signature(b.baseUrl())));
        b.route("web", AccountApi::webPage);
        // Every icon request gets the same 48x48 opaque white PNG, built anew on each call.
        b.route("icon", r -> Api.raw("image/png", solidPng(0xFFFFFFFF)));
        b.route("upyun", AccountApi::uploaded);
        b.route("sns/userinfo", AccountApi::wxUserinfo);
        b.route("mine/opinion", AccountApi::opinion);
        b.route("mine/share_code", r -> shareCode(r, b.baseUrl()));
        b.route("mine/invite_record", r -> inviteRecord(r, b.baseUrl()));
        b.route("user_follows/index", r -> follows(r, b.baseUrl()));
        // Both follow routes share one handler; the flag picks adding or removing.
        b.route("user_follows/focus_add", r -> follow(r, true));
        b.route("user_follows/focus_del", r -> follow(r, false));
        b.route("circle/member_info", r -> memberInfo(r, b.baseUrl()));
    }

    /** Config fields that name a page or file: the seed keeps them relative to the backend. */
    private static final String[] LINKS = {"entryAgreement", "userAgreement", "privacyPolicy", "appDownPage", "register_agreement", "android"};

    static JSONObject start(Store s, String base) {
        // The config is cloned first, so the seed keeps its relative links and each request makes
        // them absolute again. A LINKS key the config lacks stays null.
        JSONObject list = (JSONObject) s.config().clone();
        for (String k : LINKS) list.put(k, abs(base, list.getString(k)));
        return list;
    }

    static String abs(String base, String link) {
        // A link starting with "http" (so https too), or a null or empty one, comes back
        // unchanged. Any other link is appended to base with no separator added, so "web/about"
        // becomes base + "web/about".
        return link == null || link.isEmpty() || link.startsWith("http") ? link : base + link;
    }

    /** A picture as the app shows it: an upload's path (as the Upyun stand-in answers it) under resDomain. */
    static String pic(String base, String path) {
        // Upload paths begin with "/" (see the save-key in signature), so "/a/b.jpg" becomes base
        // + "upyun/a/b.jpg". The uploaded() route serves that path.
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + "upyun" + path;
    }

    private static Api.Reply smsVerify(Api.Req r) {
        String phone = r.need("username", "请输入手机号");
        // Only 11-digit numbers starting with 1 pass this format check.
        if (!phone.matches("1\\d{10}")) return fail("40001", "手机号格式不正确");
        r.store.sendSms(phone);
        return ok("验证码已发送", null);
    }

    private static boolean smsOn(Store s) {
        // Only the exact string "1" turns SMS checks on. The setting governs register and
        // bindMobile only; login, forgetPassword and wxLogin check the code whatever it says.
        return "1".equals(s.config().getString("is_sms"));
    }

    /** The IM id: "c_<company id>" for the owner of an open shop, else "m_<user id>". */
    static String ruid(Store s, JSONObject u) {
        JSONObject c = s.find("companies", "id", u.get("company_id"));
        // For a user with id 7 and no open shop, the result is "m_7". If the user's company exists
        // and CatalogApi.shopOpen accepts it, the result is "c_" plus the company id.
        return c != null && CatalogApi.shopOpen(c) ? "c_" + c.getString("id") : "m_" + u.getIntValue("id");
    }

    /** The login answer: a new token for the user, with the IM id and its token ("im-" + the id, as the IM stand-in reads it). */
    static JSONObject session(Store s, JSONObject u) {
        // The new token is stored on the user row itself, replacing any earlier one.
        u.put("token", s.newToken());
        JSONObject list = new JSONObject(true);
        list.put("token", u.getString("token"));
        list.put("rtoken", "im-" + ruid(s, u));
        list.put("ruid", ruid(s, u));
        list.put("grade_id", u.getString("grade_id"));
        return list;
    }

    static JSONObject newUser(Store s, String phone, String password, String inviteCode) {
        JSONObject u = new JSONObject(true);
        u.put("username", phone);
        u.put("mobile", phone);
        u.put("password", password);
        // The nickname comes from the last four digits, so a phone ending in 5678 gets "用户5678". A
        // phone of four characters or fewer is used whole.
        u.put("nickname", phone.length() > 4 ? "用户" + phone.substring(phone.length() - 4) : phone);
        u.put("headimgurl", "");
        u.put("grade_id", "0");
        u.put("balance", "0.00");
        u.put("score", 0);
        // inviteCode must not be null; an empty code, or one no user has, leaves invited_by at 0,
        // meaning no inviter.
        JSONObject inviter = inviteCode.isEmpty() ? null : s.find("users", "invite_code", inviteCode);
        u.put("invited_by", inviter == null ? 0 : inviter.getIntValue("id"));
        u.put("follows", new JSONArray());
        u.put("created_at", StoreApi.now());
        s.insert("users", u);
        // The invite code is set only after insert, because it is built from the id that the
        // insert gives the row: id 7 gives "IV0007", and ids over 9999 give longer codes.
        u.put("invite_code", String.format("IV%04d", u.getIntValue("id")));
        return u;
    }

    private static Api.Reply register(Api.Req r) {
        Store s = r.store;
        String phone = r.need("username", "请输入手机号");
        String pwd = r.need("password", "请输入密码");
        // password_confirmation only counts when it is sent.
        String again = r.str("password_confirmation");  // empty when the screen asks for an SMS code instead
        if (!again.isEmpty() && !pwd.equals(again)) return fail("40001", "两次密码输入不一致");
        // The length check counts characters, so "12345" is refused and "123456" passes.
        if (pwd.length() < 6) return fail("40001", "密码至少6位");
        if (s.find("users", "username", phone) != null) return fail("40001", "该手机号已注册");
        if (smsOn(s) && !s.takeSms(phone, r.str("captcha"))) return fail("40001", "验证码错误");
        String invite = r.str("invite_code");
        // Checks run in this order: password match, length, phone taken, SMS code (when enabled),
        // then invite code. The first one that fails decides the message.
        if (!invite.isEmpty() && s.find("users", "invite_code", invite) == null) return fail("40001", "邀请码不存在");
        return ok("注册成功", session(s, newUser(s, phone, pwd, invite)));
    }

    /** Phone login by password, or by SMS code (which makes the account on first use, with an invite code). */
    private static Api.Reply login(Api.Req r) {
        Store s = r.store;
        String phone = r.need("username", "请输入手机号");
        JSONObject u = s.find("users", "username", phone);
        // A non-empty password selects password login. An unknown phone and a wrong password give
        // the same message.
        if (!r.str("password").isEmpty()) {
            if (u == null || !r.str("password").equals(u.getString("password"))) return fail("40001", "账号或密码错误");
            return ok("登录成功", session(s, u));
        }
        String invite = r.str("invite_code");
        // The invite code matters only when the phone has no account yet; for an existing account
        // it is ignored.
        if (u == null && !invite.isEmpty() && s.find("users", "invite_code", invite) == null) return fail("40001", "邀请码不存在");
        if (!s.takeSms(phone, r.need("captcha", "请输入验证码"))) return fail("40001", "验证码错误");
        // Accounts made here get an empty password, which resetPassword treats as having none to
        // confirm.
        if (u == null) u = newUser(s, phone, "", invite);
        return ok("登录成功", session(s, u));
    }

    /** WeChat login: a known openid logs in; else a phone with its SMS code binds it; else list.code 60001 asks for a phone. */
    private static Api.Reply wxLogin(Api.Req r) {
        Store s = r.store;
        // datas is parsed only when it looks like a JSON object. Anything else yields an empty
        // object, whose missing openid refuses the login.
        JSONObject wx = r.str("datas").startsWith("{") ? JSON.parseObject(r.str("datas")) : new JSONObject();
        String openid = wx.getString("openid");
        if (openid == null || openid.isEmpty()) return wxFail("微信授权失败");
        JSONObject u = s.find("users", "openid", openid);
        // Binding is tried only when no account has this openid and the request carries a phone.
        if (u == null && !r.str("username").isEmpty()) {
            String phone = r.str("username");
            u = s.find("users", "username", phone);
            String invite = r.str("invite_code");
            if (u == null && !invite.isEmpty() && s.find("users", "invite_code", invite) == null) return wxFail("邀请码不存在");
            // Since no account holds this openid, any openid already on the phone's account
            // belongs to a different WeChat.
            if (u != null && u.getString("openid") != null) return wxFail("该手机号已绑定其他微信");
            if (!s.takeSms(phone, r.str("captcha"))) return wxFail("验证码错误");
            if (u == null) u = newUser(s, phone, "", invite);
            u.put("openid", openid);
            // WeChat's nickname and avatar overwrite the account's only when WeChat sends them.
            if (wx.getString("nickname") != null) u.put("nickname", wx.getString("nickname"));
            if (wx.getString("headimgurl") != null) u.put("headimgurl", wx.getString("headimgurl"));
        }
        if (u == null) {
            JSONObject list = new JSONObject();
            // List code 60001 marks the one refusal that asks the app for a phone, as opposed to
            // wxFail's 40001.
            list.put("code", "60001");
            return fail("40001", "请绑定手机号", list);
        }
        return ok("登录成功", session(s, u));
    }

    /** A refused WeChat login; its list.code (not 60001/60002) makes the screens show the hint. */
    private static Api.Reply wxFail(String hint) {
        JSONObject list = new JSONObject();
        list.put("code", "40001");
        return fail("40001", hint, list);
    }

    /** WeChat's sns/userinfo: the profile of the account whose openid and access token match, in WeChat's JSON. */
    private static Api.Reply wxUserinfo(Api.Req r) {
        JSONObject a = r.store.find("wechat_users", "openid", r.str("openid"));
        // The error body copies WeChat's errcode/errmsg shape, so the app's WeChat client can read
        // it.
        if (a == null || !a.getString("access_token").equals(r.str("access_token"))) {
            return Api.raw("application/json", "{\"errcode\":40001,\"errmsg\":\"invalid credential, access_token is invalid or not latest\"}");
        }
        // A copy is answered, with the access token removed; the seed row keeps its token.
        JSONObject info = (JSONObject) a.clone();
        info.remove("access_token");
        return Api.raw("application/json", info.toJSONString());
    }

    private static Api.Reply forgetPassword(Api.Req r) {
        Store s = r.store;
        // A request that is not a POST only gets the contact email and phone. A POST resets the
        // password after checking registration, length and SMS code, in that order; no
        // confirmation field is read.
        if (!r.post()) {
            JSONObject list = new JSONObject(true);
            list.put("company_email", s.config().getString("company_email"));
            list.put("company_phone", s.config().getString("company_phone"));
            return ok(list);
        }
        String phone = r.need("username", "请输入手机号");
        JSONObject u = s.find("users", "username", phone);
        if (u == null) return fail("40001", "该手机号未注册");
        String pwd = r.need("password", "请输入密码");
        if (pwd.length() < 6) return fail("40001", "密码至少6位");
        if (!s.takeSms(phone, r.str("captcha"))) return fail("40001", "验证码错误");
        u.put("password", pwd);
        return ok("密码已重置", null);
    }

    private static Api.Reply resetPassword(Api.Req r) {
        JSONObject u = r.user();
        String old = u.getString("password");
        // "original" is checked only when the account has a non-empty password. Accounts made by
        // SMS or WeChat can set their first password without it.
        if (old != null && !old.isEmpty() && !old.equals(r.str("original"))) return fail("40001", "原密码错误");
        String pwd = r.need("password", "请输入新密码");
        if (pwd.length() < 6) return fail("40001", "密码至少6位");
        if (!pwd.equals(r.str("password_confirmation"))) return fail("40001", "两次密码输入不一致");
        u.put("password", pwd);
        return ok("修改成功", null);
    }

    private static Api.Reply bindMobile(Api.Req r) {
        JSONObject u = r.user();
        String phone = r.need("username", "请输入手机号");
        JSONObject other = r.store.find("users", "username", phone);
        // Rows are compared by identity, so the caller's own row passes this check and only
        // another user's row is refused.
        if (other != null && other != u) return fail("40001", "该手机号已被绑定");
        if (!phone.matches("1\\d{10}")) return fail("40001", "手机号格式不正确");
        if (smsOn(r.store) && !r.store.takeSms(phone, r.str("captcha"))) return fail("40001", "验证码错误");
        u.put("mobile", phone);
        // username changes too, so later logins must use the new number.
        u.put("username", phone);
        return ok("绑定成功", null);
    }

    /** The Me hub: the seeded section template, with the member's name, avatar and counts filled in. */
    private static Api.Reply mineIndex(Api.Req r, String base) {
        JSONObject u = r.user();
        Store s = r.store;
        // Serialising and parsing again gives a deep copy of the template, so fill's removals and
        // puts do not change the seed.
        JSONArray sections = (JSONArray) JSON.parse(s.root.getJSONArray("mine_sections").toJSONString());
        fill(s, u, sections, base);
        JSONObject member = new JSONObject(true);
        member.put("nickname", u.getString("nickname"));
        member.put("headimgurl", pic(base, u.getString("headimgurl")));
        member.put("invite_code", u.getString("invite_code"));
        // Given the "messages" table, count returns the user's unread, undeleted messages.
        member.put("message_count", count(s, u, "messages"));
        JSONObject list = new JSONObject(true);
        list.put("section", sections);
        list.put("member_info", member);
        return ok(list);
    }

    /** Fills the member's name, avatar and counts into the sections and their child sections. */
    private static void fill(Store s, JSONObject u, JSONArray sections, String base) {
        // Steps run in order for each section. The member_info section takes the name and avatar.
        // Items are then filtered by "only" and by "role". Each remaining item gets an absolute
        // icon and its count, and child sections recurse.
        for (Object o : sections) {
            JSONObject sec = (JSONObject) o;
            if ("member_info".equals(sec.getString("section_type"))) {
                sec.put("section_title", u.getString("nickname"));
                sec.put("section_icon", pic(base, u.getString("headimgurl")));
            }
            // an item with "only": a user field shows only to users whose field is "1" (the shopkeeper's shop)
            sec.getJSONArray("section_items").removeIf(io -> ((JSONObject) io).containsKey("only") && !"1".equals(u.getString(((JSONObject) io).getString("only"))));
            // an item with "role" shows by the user's shop: merchant, apply (no application yet) or applied (MerchantApi)
            sec.getJSONArray("section_items").removeIf(io -> !MerchantApi.visible(s, u, ((JSONObject) io).getString("role")));
            // An item's "count" key names what to count (see count). Its result becomes "num", and
            // the key itself is removed before the item reaches the app.
            for (Object io : sec.getJSONArray("section_items")) {
                JSONObject item = (JSONObject) io;
                item.put("icon", abs(base, item.getString("icon")));
                String count = item.getString("count");
                // num is the text of count's result: the balance string, the score, 0 or 1 for a
                // password, or a row count.
                String num = count == null ? null : String.valueOf(count(s, u, count));
                // an order badge shows for any num, so nothing pending is sent as ""
                if (num != null) item.put("num", "0".equals(num) && "row_five".equals(sec.getString("section_type")) ? "" : num);
                item.remove("count");
                // Child sections go through the same filtering and filling, to any depth.
                if (item.getJSONArray("child") != null) fill(s, u, item.getJSONArray("child"), base);
            }
        }
    }

    /** A count shown on the Me hub: rows of a table that belong to the user (optionally with a status). */
    static Object count(Store s, JSONObject u, String what) {
        // Three special names read fields of the user directly; "password" answers 1 when one is
        // set, else 0. Any other name is "table" or "table:status".
        if ("balance".equals(what)) return u.getString("balance");
        if ("score".equals(what)) return u.getIntValue("score");
        if ("password".equals(what)) return u.getString("password") == null || u.getString("password").isEmpty() ? 0 : 1;
        String[] p = what.split(":");
        int n = 0;
        for (Object o : s.table(p[0])) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("user_id") != u.getIntValue("id")) continue;
            // && binds tighter than ||, so deleted rows are skipped even when no status is named.
            // "orders:2" counts the user's undeleted orders whose status is "2".
            if (p.length > 1 && !p[1].equals(row.getString("status")) || row.getBooleanValue("deleted")) continue;
            // The messages table counts only rows not marked read.
            if ("messages".equals(p[0]) && row.getBooleanValue("read")) continue;
            n++;
        }
        return n;
    }

    private static Api.Reply modifyUser(Api.Req r, String base) {
        JSONObject u = r.user();
        if (r.post()) {
            // A POST needs a nickname. It replaces the avatar only when headimgurl is sent,
            // storing it as given (an upload path or a full URL).
            String nick = r.need("nickname", "请输入昵称");
            u.put("nickname", nick);
            if (!r.str("headimgurl").isEmpty()) u.put("headimgurl", r.str("headimgurl"));
            return ok("修改成功", null);
        }
        JSONObject list = new JSONObject(true);
        // A GET answers with the stored avatar made absolute with pic. A missing company name is
        // sent as "".
        list.put("headimgurl", pic(base, u.getString("headimgurl")));
        list.put("nickname", u.getString("nickname"));
        list.put("company_name", u.getString("company_name") == null ? "" : u.getString("company_name"));
        list.put("mobile", u.getString("mobile"));
        return ok(list);
    }

    private static Api.Reply opinion(Api.Req r) {
        JSONObject u = r.user();
        if (!r.post()) return ok(r.store.root.getJSONObject("opinion_form"));
        // datas is a JSON array of sections, each an array of items that carry a "value" array.
        JSONArray filled = JSON.parseArray(r.need("datas", "请填写反馈内容"));
        boolean any = false;
        for (Object sec : filled) {
            for (Object io : (JSONArray) sec) {
                JSONObject item = (JSONObject) io;
                JSONArray v = item.getJSONArray("value");
                // Only the first value counts: a missing array, an empty one, or a blank or null
                // first element makes the item empty.
                boolean empty = v == null || v.isEmpty() || v.getString(0) == null || v.getString(0).trim().isEmpty();
                // Submit buttons are never required. Every other empty item marked required "1"
                // fails, naming its title.
                if (empty && "1".equals(item.getString("required")) && !"submit_btn".equals(item.getString("type"))) {
                    return fail("40001", "请填写" + item.getString("title"));
                }
                if (!empty) any = true;
            }
        }
        // At least one item must hold something, even when none is required. The rows are stored
        // as sent.
        if (!any) return fail("40001", "请填写反馈内容");
        JSONObject row = new JSONObject(true);
        row.put("user_id", u.getIntValue("id"));
        row.put("datas", filled);
        r.store.insert("feedback", row);
        return ok("提交成功", null);
    }

    /** The Me hub's invite-code dialog: names who invited the member, once. */
    private static Api.Reply fillInviteCode(Api.Req r) {
        JSONObject u = r.user();
        JSONObject inviter = r.store.find("users", "invite_code", r.need("invite_code", "请输入邀请码"));
        // Checks run in order: the code exists, it is not the member's own, and the member has no
        // inviter yet (invited_by 0).
        if (inviter == null) return fail("40001", "邀请码不存在");
        if (inviter == u) return fail("40001", "不能填写自己的邀请码");
        if (u.getIntValue("invited_by") != 0) return fail("40001", "已填写过邀请码");
        u.put("invited_by", inviter.getIntValue("id"));
        return ok("填写成功", null);
    }

    /** An upload policy for the Upyun stand-in: where it stores the file (save-key); pictures are under resDomain. */
    private static JSONObject signature(String base) {
        JSONObject policy = new JSONObject(true);
        policy.put("bucket", "shop");
        // The {year}, {mon}, {day}, {random32} and {.suffix} placeholders are filled by the
        // uploading side. They produce the "/..." paths that pic places under base + "upyun".
        policy.put("save-key", "/{year}/{mon}/{day}/{random32}{.suffix}");
        // The expiration is in seconds: 1800 means the policy is valid for 30 minutes from now.
        policy.put("expiration", System.currentTimeMillis() / 1000 + 1800);
        String p = java.util.Base64.getEncoder().encodeToString(policy.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JSONObject list = new JSONObject(true);
        list.put("policy", p);
        // The signature is the hex of the policy string's Java hashCode; a hash of -1, for
        // example, gives "ffffffff".
        list.put("signature", Integer.toHexString(p.hashCode()));
        list.put("operatorName", "shop");
        list.put("resDomain", base + "upyun");
        return list;
    }

    /** The web pages the config and the about page name (agreements, about): seed "web_pages", by path. */
    private static Api.Reply webPage(Api.Req r) {
        // Path segments are joined with "/", so the args "agreement" and "user" look up the key
        // "agreement/user" in web_pages.
        JSONObject page = r.store.root.getJSONObject("web_pages").getJSONObject(String.join("/", r.args));
        String title = page == null ? "页面不存在" : page.getString("title");
        String body = page == null ? "" : page.getString("body");
        // Title and body go into the HTML as they are, so a seed body may carry its own markup. A
        // missing page still gets a page, titled "页面不存在", with an empty body.
        return Api.raw("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>");
    }

    /** A plain square of one colour, the stand-in's picture for the Me hub's icons. */
    private static byte[] solidPng(int argb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        // Every pixel is set to the one colour. The PNG is written to memory, and an IOException
        // there is rethrown unchecked.
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, argb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A picture the Upyun stand-in stored (in its folder, setting upyun.dir), under resDomain "upyun". */
    private static Api.Reply uploaded(Api.Req r) {
        // The folder is the upyun.dir property, or else "upyun" under the system temp folder.
        String dir = System.getProperty("upyun.dir", new java.io.File(System.getProperty("java.io.tmpdir"), "upyun").getPath());
        java.io.File f = new java.io.File(dir, String.join("/", r.args));
        // The request is refused with the same message when any path segment is ".." or the file
        // does not exist.
        if (java.util.Arrays.asList(r.args).contains("..") || !f.isFile()) return fail("40001", "图片不存在");
        try {
            // The content type is picked by extension only: ".png" gives image/png, and anything
            // else is sent as image/jpeg.
            return Api.raw(f.getName().endsWith(".png") ? "image/png" : "image/jpeg", java.nio.file.Files.readAllBytes(f.toPath()));
        } catch (java.io.IOException e) {
            return fail("40001", "图片不存在");
        }
    }

    private static Api.Reply shareCode(Api.Req r, String base) {
        JSONObject u = r.user();
        JSONObject list = new JSONObject(true);
        list.put("invite_code", u.getString("invite_code"));
        list.put("content", "填写我的邀请码 " + u.getString("invite_code") + " 注册");
        // Only the number of invited users is used here, so the empty base passed to invited does
        // not matter.
        list.put("invite_count", invited(r.store, u, "").size());
        JSONObject share = new JSONObject(true);
        share.put("shareTitle", u.getString("nickname") + "邀请你加入");
        share.put("shareDesc", "邀请码 " + u.getString("invite_code"));
        // Through abs, the share link becomes base + "register?invite_code=IV0007" for a user with
        // code IV0007.
        share.put("shareUrl", abs(base, "register?invite_code=" + u.getString("invite_code")));
        share.put("shareImg", "");
        list.put("shareInfo", share);
        return ok(list);
    }

    private static JSONArray invited(Store s, JSONObject u, String base) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("users")) {
            JSONObject row = (JSONObject) o;
            // The whole users table is scanned; users whose invited_by equals this id are listed.
            if (row.getIntValue("invited_by") == u.getIntValue("id")) {
                JSONObject p = new JSONObject(true);
                p.put("headimgurl", pic(base, row.getString("headimgurl")));
                p.put("nickname", row.getString("nickname"));
                p.put("username", row.getString("username"));
                out.add(p);
            }
        }
        return out;
    }

    static JSONArray page(JSONArray all, Api.Req r) {
        // Pages hold ten rows, and a page below 1 is treated as 1. With 25 rows, page 2 gives
        // indexes 10 to 19, page 3 gives 20 to 24, and page 4 is empty.
        int page = Math.max(1, r.num("page", 1)), size = 10;
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) out.add(all.get(i));
        return out;
    }

    private static Api.Reply inviteRecord(Api.Req r, String base) {
        JSONObject u = r.user();
        JSONObject rec = new JSONObject(true);
        rec.put("data", page(invited(r.store, u, base), r));
        JSONObject list = new JSONObject(true);
        list.put("inviteRecord", rec);
        return ok(list);
    }

    private static Api.Reply follows(Api.Req r, String base) {
        JSONObject u = r.user();
        JSONArray rows = new JSONArray();
        for (Object id : u.getJSONArray("follows")) {
            JSONObject f = r.store.find("users", "id", id);
            // Ids whose user is not found are dropped before paging, so pages hold only users that
            // still exist.
            if (f == null) continue;
            JSONObject row = new JSONObject(true);
            row.put("id", f.getString("id"));
            row.put("nickname", f.getString("nickname"));
            // This list names the avatar "head_pic", not "headimgurl" as the other answers do.
            row.put("head_pic", pic(base, f.getString("headimgurl")));
            rows.add(row);
        }
        JSONObject list = new JSONObject(true);
        list.put("focus_list", page(rows, r));
        return ok(list);
    }

    private static Api.Reply follow(Api.Req r, boolean add) {
        JSONObject u = r.user();
        JSONObject other = r.store.find("users", "id", r.need("uid", "缺少用户"));
        if (other == null) return fail("40001", "用户不存在");
        if (other == u) return fail("40001", "不能关注自己");
        JSONArray f = u.getJSONArray("follows");
        // The id is boxed as Integer, so f.remove(id) removes that element rather than the element
        // at index id.
        Integer id = other.getIntValue("id");
        // Adding an id already followed, or removing one not followed, is refused: "已关注" or "未关注".
        if (add == f.contains(id)) return fail("40001", add ? "已关注" : "未关注");
        if (add) f.add(id); else f.remove(id);
        return ok(add ? "关注成功" : "已取消关注", null);
    }

    private static Api.Reply memberInfo(Api.Req r, String base) {
        // The token is optional here: with no matching user, me stays null, is_myself is "0", and
        // is_focus is "0".
        JSONObject me = r.store.userByToken(r.str("token"));
        JSONObject u = r.store.find("users", "id", r.need("uid", "缺少用户"));
        if (u == null) return fail("40001", "用户不存在");
        JSONObject info = new JSONObject(true);
        info.put("id", u.getString("id"));
        info.put("headimgurl", pic(base, u.getString("headimgurl")));
        info.put("nickname", u.getString("nickname"));
        info.put("account", u.getString("username"));
        info.put("company_name", u.getString("company_name") == null ? "" : u.getString("company_name"));
        info.put("company_id", u.getString("company_id") == null ? "" : u.getString("company_id"));
        // A user with no album gets an empty array rather than null.
        info.put("album", u.getJSONArray("album") == null ? new JSONArray() : u.getJSONArray("album"));
        // is_myself compares row identity, like bindMobile's check on the phone's owner.
        info.put("is_myself", me == u ? "1" : "0");
        info.put("is_focus", me != null && me.getJSONArray("follows").contains(u.getIntValue("id")) ? "1" : "0");
        JSONObject list = new JSONObject(true);
        list.put("userInfo", info);
        return ok(list);
    }
}
