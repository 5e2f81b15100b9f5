/* Part of the backend stand-in (see Backend.java): the circle, news, ask-to-buy requests, messages and chat names (jobs F1-F7). */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import static backend.Api.fail;
import static backend.Api.ok;

final class SocialApi {
    static final String PRAISED = "40008", NOT_PRAISED = "40007", MAY_DELETE = "40010", NO_DELETE = "40009";

    private SocialApi() {
    }

    static void register(Backend b) {
        b.route("circle/index", SocialApi::circleIndex);
        b.route("circle/item", SocialApi::circleItem);
        b.route("GET circle/add", r -> ok(one("category", r.store.table("circle_categories"))));
        b.route("POST circle/add", SocialApi::circleAdd);
        b.route("circle/delete", SocialApi::circleDelete);
        b.route("circle/comment", SocialApi::circleComment);
        b.route("circle/del_comment", SocialApi::circleDelComment);
        b.route("circle/praise_add", r -> praise(r, find(r.store, "circle_posts", r.str("id"), "动态不存在"), true, true));
        b.route("circle/praise_del", r -> praise(r, find(r.store, "circle_posts", r.str("id"), "动态不存在"), false, true));
        b.route("news/category", r -> ok(r.store.table("news_categories")));
        b.route("news/index", SocialApi::newsIndex);
        b.route("news/item", r -> newsItem(r, b.baseUrl()));
        b.route("news/comment", r -> newsComment(r, null));
        b.route("news/comment_reply", r -> newsComment(r, find(r.store, "news_comments", r.str("id"), "评论不存在")));
        b.route("news/comment_praise_write", r -> praise(r, find(r.store, "news_comments", r.str("id"), "评论不存在"), true, false));
        b.route("news/comment_cancel_praise", r -> praise(r, find(r.store, "news_comments", r.str("id"), "评论不存在"), false, false));
        b.route("news/comment_del", SocialApi::newsCommentDel);
        b.route("news/comment_item", SocialApi::newsCommentItem);
        b.route("index/pray_for_list", r -> needList(r, null));
        b.route("companys/pray_for_list", r -> needList(r, r.str("id")));
        b.route("companys/pray_for_detail", r -> needDetail(r, b.baseUrl()));
        b.route("message/index", SocialApi::messageIndex);
        b.route("message/news", r -> messages(r, "news", "news_message"));
        b.route("message/site", r -> messages(r, "site", "site_message"));
        b.route("message/circle", r -> messages(r, "circle", "circle_message"));
        b.route("message/order", r -> messages(r, "order", "message"));
        b.route("message/goods", r -> messages(r, "goods", "message"));
        b.route("message/assets", r -> messages(r, "assets", "message"));
        b.route("message/means", r -> messages(r, "assets", "list"));
        b.route("message/funs", SocialApi::funs);
        b.route("message/deleted", SocialApi::messageDeleted);
        b.route("message/rong_cloud", SocialApi::rongCloud);
    }

    // ---- helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static JSONObject one(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    private static JSONObject find(Store s, String table, String id, String missing) {
        JSONObject row = s.find(table, "id", id);
        if (row == null) throw fail("40001", missing);
        return row;
    }

    private static JSONObject user(Store s, Object id) {
        JSONObject u = s.find("users", "id", id);
        return u == null ? new JSONObject() : u;
    }

    private static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    private static boolean same(JSONObject me, Object userId) {
        return me != null && String.valueOf(me.getIntValue("id")).equals(String.valueOf(userId));
    }

    private static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            o.put(key, a);
        }
        return a;
    }

    /** "40006" when the user collected this (collect/write: category 1 news, 4 need, 5 circle), else "40005". */
    private static String collectCode(Store s, JSONObject me, int category, Object dataId) {
        if (me == null) return "40005";
        for (Object o : s.table("collects")) {
            JSONObject c = (JSONObject) o;
            if (same(me, c.get("user_id")) && String.valueOf(category).equals(c.getString("category_id"))
                    && String.valueOf(dataId).equals(c.getString("data_id"))) return "40006";
        }
        return "40005";
    }

    /** An HTML page the app's web view shows, carried in the URL itself. */
    private static String page(String title, String body) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
        return "data:text/html;charset=utf-8;base64," + Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
    }

    private static void notify(Store s, Object toUser, JSONObject from, String type, String content, Object commentId) {
        if (same(from, toUser)) return;
        JSONObject m = new JSONObject(true);
        m.put("user_id", toUser);
        m.put("type", type);
        m.put("title", str(from, "nickname"));
        m.put("nickname", str(from, "nickname"));
        m.put("headimgurl", str(from, "headimgurl"));
        m.put("content", content);
        if (commentId != null) m.put("comment_id", String.valueOf(commentId));
        m.put("created_at", now());
        m.put("read", false);
        s.insert("messages", m);
    }

    /** Praise or unpraise a post (circle) or a news comment, once per user. */
    private static Api.Reply praise(Api.Req r, JSONObject row, boolean add, boolean circle) {
        JSONObject me = r.user();
        JSONArray praises = arr(row, "praises");
        Integer id = me.getIntValue("id");
        if (add == praises.contains(id)) return fail("40001", add ? "已经赞过了" : "还没有赞过");
        if (add) praises.add(id); else praises.remove(id);
        if (add && circle) notify(r.store, row.get("user_id"), me, "circle", "赞了你的动态", null);
        return ok(add ? "点赞成功" : "已取消点赞", null);
    }

    // ---- circle

    private static JSONObject post(Store s, JSONObject me, JSONObject p, boolean detail) {
        JSONObject u = user(s, p.get("user_id"));
        JSONObject cat = s.find("circle_categories", "category_id", p.getString("category_id"));
        JSONObject o = new JSONObject(true);
        o.put("id", p.getString("id"));
        o.put("users_id", u.getString("id"));
        o.put("username", str(u, "nickname"));
        o.put("logo", str(u, "headimgurl"));
        o.put("company_id", str(u, "company_id"));
        o.put("company_name", str(u, "company_name"));
        o.put("cname", cat == null ? "" : cat.getString("title"));
        o.put("content", str(p, "content"));
        o.put("ctime", str(p, "created_at"));
        JSONArray mobile = new JSONArray();
        if (!str(u, "company_id").isEmpty()) mobile.add(str(u, "mobile"));
        o.put("mobile", mobile);
        o.put("image", arr(p, "image"));
        o.put("data_id", str(p, "data_id"));
        o.put("share_model", str(p, "share_model"));
        JSONArray praises = arr(p, "praises");
        o.put("praise_code", me != null && praises.contains(me.getIntValue("id")) ? PRAISED : NOT_PRAISED);
        o.put("praise_count", String.valueOf(praises.size()));
        o.put("collect_code", collectCode(s, me, 5, p.get("id")));
        JSONArray comments = new JSONArray();
        int count = 0;
        for (Object co : s.table("circle_comments")) {
            JSONObject c = (JSONObject) co;
            if (!c.getString("post_id").equals(p.getString("id")) || c.getIntValue("parent_id") != 0) continue;
            JSONObject top = comment(s, me, p, c);
            comments.add(top);
            count++;
            for (Object ro : s.table("circle_comments")) {
                JSONObject reply = (JSONObject) ro;
                if (reply.getIntValue("parent_id") != c.getIntValue("id")) continue;
                // the feed nests replies under their comment; the post's own page lists them in turn
                (detail ? comments : top.getJSONArray("reply_list")).add(comment(s, me, p, reply));
                count++;
            }
        }
        o.put("comment_count", String.valueOf(count));
        o.put("comment", comments);
        o.put("circle_num", "");
        if (detail) {
            o.put("delete_code", same(me, p.get("user_id")) ? MAY_DELETE : NO_DELETE);
            o.put("share_title", str(p, "content"));
            o.put("share_image", arr(p, "image").isEmpty() ? "" : arr(p, "image").getString(0));
        }
        return o;
    }

    private static JSONObject comment(Store s, JSONObject me, JSONObject post, JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("comment_id", c.getString("id"));
        o.put("reply_code", same(me, c.get("user_id")) ? "40015" : "40014");
        o.put("delete_code", same(me, c.get("user_id")) || same(me, post.get("user_id")) ? MAY_DELETE : NO_DELETE);
        o.put("username", str(user(s, c.get("user_id")), "nickname"));
        o.put("content", str(c, "content"));
        o.put("reply_list", new JSONArray());
        return o;
    }

    /** The feed, newest first: all, one category, a member's posts (uid; an empty uid means mine) or a search (content). */
    private static Api.Reply circleIndex(Api.Req r) {
        JSONObject me = r.store.userByToken(r.str("token"));
        String uid = r.str("uid");
        if (r.params.containsKey("uid") && uid.isEmpty()) uid = r.user().getString("id");
        JSONArray rows = new JSONArray();
        JSONArray all = r.store.table("circle_posts");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject p = all.getJSONObject(i);
            if (!r.str("category_id").isEmpty() && !r.str("category_id").equals(p.getString("category_id"))) continue;
            if (!uid.isEmpty() && !uid.equals(p.getString("user_id"))) continue;
            if (!str(p, "content").contains(r.str("content"))) continue;
            rows.add(p);
        }
        JSONArray out = new JSONArray();
        for (Object p : AccountApi.page(rows, r)) out.add(post(r.store, me, (JSONObject) p, false));
        JSONObject list = one("circle_list", out);
        list.put("circle_num", "");
        return ok(list);
    }

    private static Api.Reply circleItem(Api.Req r) {
        JSONObject p = find(r.store, "circle_posts", r.str("id"), "该发布已删除");
        return ok(post(r.store, r.store.userByToken(r.str("token")), p, true));
    }

    /** Publish (or share: share_model + data_id): some text or a picture or a shared item is needed, and a category. */
    private static Api.Reply circleAdd(Api.Req r) {
        JSONObject me = r.user();
        JSONArray images = new JSONArray();
        for (String u : r.str("image").split(",")) if (!u.trim().isEmpty()) images.add(u.trim());
        String share = r.str("share_model");
        if (r.str("content").isEmpty() && images.isEmpty() && share.isEmpty()) return fail("40001", "请输入内容");
        JSONObject cat = r.store.find("circle_categories", "category_id", r.str("category_id"));
        if (cat == null && !share.isEmpty()) cat = r.store.find("circle_categories", "share_model", share);
        if (cat == null) return fail("40001", "请选择分类");
        JSONObject p = new JSONObject(true);
        p.put("user_id", me.getIntValue("id"));
        p.put("category_id", cat.getString("category_id"));
        p.put("content", r.str("content"));
        p.put("image", images);
        p.put("share_model", share);
        p.put("data_id", r.str("data_id"));
        p.put("praises", new JSONArray());
        p.put("created_at", now());
        r.store.insert("circle_posts", p);
        return ok("发布成功", null);
    }

    private static Api.Reply circleDelete(Api.Req r) {
        JSONObject me = r.user();
        JSONObject p = find(r.store, "circle_posts", r.str("id"), "该发布已删除");
        if (!same(me, p.get("user_id"))) return fail("40001", "只能删除自己的动态");
        r.store.table("circle_posts").remove(p);
        r.store.table("circle_comments").removeIf(c -> ((JSONObject) c).getString("post_id").equals(p.getString("id")));
        return ok("删除成功", null);
    }

    /** A comment on a post, or (id = a comment) a reply, kept under the comment it answers. */
    private static Api.Reply circleComment(Api.Req r) {
        JSONObject me = r.user();
        JSONObject p = find(r.store, "circle_posts", r.str("circle_id"), "该发布已删除");
        String content = r.need("content", "请输入评论内容");
        int parent = 0;
        JSONObject to = null;
        if (!r.str("id").isEmpty() && !"0".equals(r.str("id"))) {
            to = find(r.store, "circle_comments", r.str("id"), "评论不存在");
            if (!to.getString("post_id").equals(p.getString("id"))) return fail("40001", "评论不存在");
            parent = to.getIntValue("parent_id") != 0 ? to.getIntValue("parent_id") : to.getIntValue("id");
        }
        JSONObject c = new JSONObject(true);
        c.put("post_id", p.getIntValue("id"));
        c.put("user_id", me.getIntValue("id"));
        c.put("parent_id", parent);
        c.put("content", content);
        c.put("created_at", now());
        r.store.insert("circle_comments", c);
        notify(r.store, p.get("user_id"), me, "circle", "评论了你的动态：" + content, null);
        if (to != null && !String.valueOf(to.get("user_id")).equals(String.valueOf(p.get("user_id")))) {
            notify(r.store, to.get("user_id"), me, "circle", "回复了你的评论：" + content, null);
        }
        return ok("评论成功", comment(r.store, me, p, c));
    }

    /** The author or the post's owner may delete a comment; its replies go with it. */
    private static Api.Reply circleDelComment(Api.Req r) {
        JSONObject me = r.user();
        JSONObject c = find(r.store, "circle_comments", r.str("id"), "评论不存在");
        JSONObject p = r.store.find("circle_posts", "id", c.get("post_id"));
        if (!same(me, c.get("user_id")) && (p == null || !same(me, p.get("user_id")))) return fail("40001", "只能删除自己的评论");
        r.store.table("circle_comments").removeIf(o -> o == c || ((JSONObject) o).getIntValue("parent_id") == c.getIntValue("id"));
        return ok("删除成功", null);
    }

    // ---- news

    private static int commentCount(Store s, Object newsId) {
        int n = 0;
        for (Object o : s.table("news_comments")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("news_id").equals(String.valueOf(newsId)) && c.getIntValue("parent_id") == 0) n++;
        }
        return n;
    }

    private static Api.Reply newsIndex(Api.Req r) {
        JSONArray rows = new JSONArray();
        JSONArray all = r.store.table("news");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject n = all.getJSONObject(i);
            if (!r.str("category_id").isEmpty() && !r.str("category_id").equals(n.getString("category_id"))) continue;
            if (!str(n, "title").contains(r.str("title"))) continue;
            JSONObject o = new JSONObject(true);
            o.put("id", n.getString("id"));
            o.put("title", str(n, "title"));
            o.put("short_title", str(n, "short_title"));
            o.put("image", arr(n, "image"));
            o.put("comment_count", String.valueOf(commentCount(r.store, n.get("id"))));
            o.put("addtime", str(n, "addtime"));
            rows.add(o);
        }
        return ok(one("newslist", AccountApi.page(rows, r)));
    }

    private static JSONObject newsRow(Store s, JSONObject c) {
        JSONObject u = user(s, c.get("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("id", c.getString("id"));
        o.put("news_id", c.getString("news_id"));
        o.put("username", str(u, "nickname"));
        o.put("head_pic", str(u, "headimgurl"));
        o.put("company_name", str(u, "company_name"));
        o.put("company_id", str(u, "company_id"));
        o.put("content", str(c, "content"));
        o.put("created_at", str(c, "created_at"));
        return o;
    }

    private static JSONArray replies(Store s, JSONObject c) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("news_comments")) {
            if (((JSONObject) o).getIntValue("parent_id") == c.getIntValue("id")) out.add(newsRow(s, (JSONObject) o));
        }
        return out;
    }

    /** The article with a page of its comments; an unknown one still carries the empty shape the screen reads. */
    private static Api.Reply newsItem(Api.Req r, String base) {
        JSONObject me = r.store.userByToken(r.str("token"));
        JSONObject n = r.store.find("news", "id", r.str("news_id"));
        JSONObject news = new JSONObject(true);
        JSONObject share = new JSONObject(true);
        JSONObject list = one("news", news);
        list.put("shareInfo", share);
        JSONArray comments = new JSONArray();
        news.put("id", n == null ? "" : n.getString("id"));
        news.put("title", n == null ? "" : str(n, "title"));
        news.put("weburl", n == null ? "" : page(str(n, "title"), str(n, "content")));
        news.put("content_img", n == null ? new JSONArray() : arr(n, "image"));
        news.put("collect_code", n == null ? "40005" : collectCode(r.store, me, 1, n.get("id")));
        news.put("comment_count", n == null ? "0" : String.valueOf(commentCount(r.store, n.get("id"))));
        news.put("comment_list", comments);
        share.put("shareTitle", n == null ? "" : str(n, "title"));
        share.put("shareDesc", n == null ? "" : str(n, "short_title"));
        share.put("shareUrl", n == null ? "" : AccountApi.abs(base, "web/news/" + n.getString("id")));
        share.put("shareImg", n == null || arr(n, "image").isEmpty() ? "" : arr(n, "image").getString(0));
        if (n == null) return fail("40001", "资讯已被删除", list);
        JSONArray top = new JSONArray();
        JSONArray all = r.store.table("news_comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject c = all.getJSONObject(i);
            if (c.getString("news_id").equals(n.getString("id")) && c.getIntValue("parent_id") == 0) top.add(c);
        }
        for (Object o : AccountApi.page(top, r)) {
            JSONObject c = (JSONObject) o;
            JSONObject row = newsRow(r.store, c);
            JSONArray praises = arr(c, "praises");
            row.put("praise_code", me != null && praises.contains(me.getIntValue("id")) ? PRAISED : NOT_PRAISED);
            row.put("praise_count", String.valueOf(praises.size()));
            row.put("delect_code", same(me, c.get("user_id")) ? MAY_DELETE : NO_DELETE);
            row.put("reply_list", replies(r.store, c));
            row.put("reply_count", String.valueOf(row.getJSONArray("reply_list").size()));
            comments.add(row);
        }
        return ok(list);
    }

    /** A comment on an article (news_id), or a reply to a comment (to), which tells the comment's author. */
    private static Api.Reply newsComment(Api.Req r, JSONObject to) {
        JSONObject me = r.user();
        JSONObject n = to != null ? null : find(r.store, "news", r.str("news_id"), "资讯不存在");
        String content = r.need("content", "请输入评论内容");
        JSONObject c = new JSONObject(true);
        c.put("news_id", to != null ? to.getIntValue("news_id") : n.getIntValue("id"));
        c.put("user_id", me.getIntValue("id"));
        c.put("parent_id", to != null ? to.getIntValue("id") : 0);
        c.put("content", content);
        c.put("created_at", now());
        c.put("praises", new JSONArray());
        r.store.insert("news_comments", c);
        if (to != null) notify(r.store, to.get("user_id"), me, "news", content, to.get("id"));
        return ok(to != null ? "回复成功" : "评论成功", null);
    }

    private static Api.Reply newsCommentDel(Api.Req r) {
        JSONObject me = r.user();
        JSONObject c = find(r.store, "news_comments", r.str("comment_id"), "评论不存在");
        if (!same(me, c.get("user_id"))) return fail("40001", "只能删除自己的评论");
        r.store.table("news_comments").removeIf(o -> o == c || ((JSONObject) o).getIntValue("parent_id") == c.getIntValue("id"));
        return ok("删除成功", null);
    }

    private static Api.Reply newsCommentItem(Api.Req r) {
        JSONObject c = find(r.store, "news_comments", r.str("id"), "评论已被删除");
        JSONObject comment = newsRow(r.store, c);
        comment.put("reply_list", replies(r.store, c));
        return ok(one("comment", comment));
    }

    // ---- ask-to-buy requests (state "" asks to buy, "1" offers to supply)

    private static JSONObject needRow(JSONObject n) {
        JSONObject o = new JSONObject(true);
        o.put("need_id", n.getString("id"));
        o.put("title", str(n, "title"));
        o.put("short_title", str(n, "short_title"));
        o.put("price", str(n, "price"));
        o.put("img", arr(n, "images").isEmpty() ? "" : arr(n, "images").getString(0));
        return o;
    }

    private static Api.Reply needList(Api.Req r, String companyId) {
        JSONArray rows = new JSONArray();
        JSONArray all = r.store.table("needs");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject n = all.getJSONObject(i);
            if (!r.str("state").equals(str(n, "state"))) continue;
            if (companyId != null && !companyId.equals(n.getString("company_id"))) continue;
            if (!r.str("category_id").isEmpty() && !r.str("category_id").equals(n.getString("category_id"))) continue;
            if (!str(n, "title").contains(r.str("title"))) continue;
            rows.add(needRow(n));
        }
        return ok(one("need_list", AccountApi.page(rows, r)));
    }

    private static Api.Reply needDetail(Api.Req r, String base) {
        JSONObject me = r.store.userByToken(r.str("token"));
        JSONObject n = find(r.store, "needs", r.str("id"), "求购已被删除");
        JSONObject company = r.store.find("companies", "id", n.get("company_id"));
        if (company == null) company = new JSONObject();
        JSONObject d = needRow(n);
        d.put("company_id", n.getString("company_id"));
        d.put("company_name", str(company, "title"));
        d.put("logo", str(company, "logo"));
        d.put("business", str(n, "business"));
        d.put("days", str(n, "days"));
        d.put("num", str(n, "num"));
        d.put("summary", str(n, "summary"));
        JSONArray mobile = new JSONArray();
        if (!str(company, "mobile").isEmpty()) mobile.add(str(company, "mobile"));
        d.put("mobile", mobile);
        d.put("collect_code", collectCode(r.store, me, 4, n.get("id")));
        d.put("content_img", arr(n, "images"));
        d.put("weburl", page(str(n, "title"), str(n, "summary")));
        JSONArray recommend = new JSONArray();
        for (Object o : r.store.table("needs")) {
            JSONObject other = (JSONObject) o;
            if (other != n && str(other, "state").equals(str(n, "state")) && recommend.size() < 4) recommend.add(needRow(other));
        }
        JSONObject share = new JSONObject(true);
        share.put("shareTitle", str(n, "title"));
        share.put("shareDesc", str(n, "short_title"));
        share.put("shareUrl", AccountApi.abs(base, "web/need/" + n.getString("id")));
        share.put("shareImg", d.getString("img"));
        JSONObject list = one("detail", d);
        list.put("carousel", arr(n, "images"));
        list.put("shareInfo", share);
        list.put("recommend", recommend);
        return ok(list);
    }

    // ---- messages (table "messages": user_id, type, read, ...; no type = a site letter)

    private static String type(JSONObject m) {
        return m.getString("type") == null ? "site" : m.getString("type");
    }

    private static JSONArray followers(Store s, JSONObject me) {
        JSONArray out = new JSONArray();
        for (Object o : s.table("users")) {
            JSONArray f = ((JSONObject) o).getJSONArray("follows");
            if (f != null && f.contains(me.getIntValue("id"))) out.add(o);
        }
        return out;
    }

    private static Api.Reply messageIndex(Api.Req r) {
        JSONObject me = r.user();
        JSONObject list = new JSONObject(true);
        for (String t : new String[]{"order", "goods", "circle", "news", "assets", "site"}) list.put(t, 0);
        for (Object o : r.store.table("messages")) {
            JSONObject m = (JSONObject) o;
            if (same(me, m.get("user_id")) && !m.getBooleanValue("read") && list.containsKey(type(m))) {
                list.put(type(m), list.getIntValue(type(m)) + 1);
            }
        }
        list.put("funs", Math.max(0, followers(r.store, me).size() - me.getIntValue("funs_seen")));
        return ok(list);
    }

    /** A page of my messages of one type, newest first; the ones shown count as read. */
    private static Api.Reply messages(Api.Req r, String type, String key) {
        JSONObject me = r.store.userByToken(r.str("token"));
        if (me == null) return fail(Api.LOGIN_EXPIRED, "登录已过期，请重新登录", one(key, new JSONArray()));
        JSONArray rows = new JSONArray();
        JSONArray all = r.store.table("messages");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject m = all.getJSONObject(i);
            if (same(me, m.get("user_id")) && type.equals(type(m))) rows.add(m);
        }
        JSONArray out = new JSONArray();
        for (Object o : AccountApi.page(rows, r)) {
            JSONObject m = (JSONObject) o;
            m.put("read", true);
            JSONObject row = new JSONObject(true);
            for (String f : new String[]{"id", "title", "content", "created_at", "nickname", "headimgurl", "comment_id", "href_model", "data_id", "href"}) {
                row.put(f, str(m, f));
            }
            row.put("icon", str(m, "headimgurl"));
            row.put("image", str(m, "headimgurl"));
            out.add(row);
        }
        return ok(one(key, out));
    }

    /** Fan messages: the members who follow me. */
    private static Api.Reply funs(Api.Req r) {
        JSONObject me = r.user();
        JSONArray all = followers(r.store, me);
        me.put("funs_seen", all.size());
        JSONArray rows = new JSONArray();
        for (Object o : all) {
            JSONObject f = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("title", str(f, "nickname"));
            row.put("content", "关注了你");
            row.put("created_at", "");
            row.put("icon", str(f, "headimgurl"));
            row.put("href_model", "");
            row.put("data_id", f.getString("id"));
            rows.add(row);
        }
        return ok(one("message", AccountApi.page(rows, r)));
    }

    /** Deletes my messages by a comma list of ids ("5, 8" as the message screens send it); one that is not mine refuses the whole request. */
    private static Api.Reply messageDeleted(Api.Req r) {
        JSONObject me = r.user();
        JSONArray gone = new JSONArray();
        for (String id : r.need("id", "请选择要删除的消息").split(",")) {
            JSONObject m = r.store.find("messages", "id", id.trim());
            if (m == null || !same(me, m.get("user_id"))) return fail("40001", "只能删除自己的消息");
            gone.add(m);
        }
        r.store.table("messages").removeAll(gone);
        return ok("删除成功", null);
    }

    /** Names and pictures of chat ids: "m_<member id>" or "c_<company id>". */
    private static Api.Reply rongCloud(Api.Req r) {
        r.user();
        JSONArray out = new JSONArray();
        for (String id : r.str("id").split(",")) {
            JSONObject who = id.startsWith("m_") ? r.store.find("users", "id", id.substring(2))
                    : id.startsWith("c_") ? r.store.find("companies", "id", id.substring(2)) : null;
            if (who == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("name", id.startsWith("m_") ? str(who, "nickname") : str(who, "title"));
            o.put("headimgurl", id.startsWith("m_") ? str(who, "headimgurl") : str(who, "logo"));
            out.add(o);
        }
        return ok(one("rong_cloud", out));
    }
}
