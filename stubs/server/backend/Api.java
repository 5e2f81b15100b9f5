/* Part of the backend stand-in (see Backend.java): requests, replies and the envelope. */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class Api {
    static final String OK = "40000";
    static final String LOGIN_EXPIRED = "40004";

    interface Handler {
        Reply handle(Req r);
    }

    static final class Req {
        final String method;
        final String[] segs;
        final Map<String, String> params;
        final Store store;
        String route;
        String[] args = new String[0];

        Req(String method, String[] segs, Map<String, String> params, Store store) {
            this.method = method;
            this.segs = segs;
            this.params = params;
            this.store = store;
        }

        boolean post() {
            return "POST".equals(method);
        }

        /** A parameter, "" when absent. */
        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int num(String name, int dflt) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** A required parameter: an empty one is refused. */
        String need(String name, String hint) {
            String v = str(name);
            if (v.isEmpty()) throw fail("40001", hint);
            return v;
        }

        /** The logged-in user of the token, or the 40004 answer (login expired). */
        JSONObject user() {
            JSONObject u = store.userByToken(str("token"));
            if (u == null) throw new Reply(LOGIN_EXPIRED, "登录已过期，请重新登录", null);
            return u;
        }

        /** The trailing path segment ({P} or an object id), or a parameter of that name. */
        String arg(String name) {
            return args.length > 0 ? args[args.length - 1] : str(name);
        }
    }

    static final class Reply extends RuntimeException {
        final String code;
        final String hint;
        final Object list;
        /** Set for an answer sent as it is, outside the envelope (see raw). */
        String type;

        Reply(String code, String hint, Object list) {
            super(hint, null, false, false);
            this.code = code;
            this.hint = hint;
            this.list = list;
        }

        String json() {
            if (type != null) return String.valueOf(list);
            JSONObject o = new JSONObject(true);
            o.put("code", code);
            o.put("hint", hint);
            o.put("list", list == null ? new JSONObject() : list);
            return JSON.toJSONString(o);
        }
    }

    static Reply ok(String hint, Object list) {
        return new Reply(OK, hint, list);
    }

    static Reply ok(Object list) {
        return new Reply(OK, "成功", list);
    }

    static Reply fail(String code, String hint) {
        return new Reply(code, hint, null);
    }

    /** An answer sent as it is, outside the envelope: an outside API's JSON, a web page (String), a picture (byte[]). */
    static Reply raw(String contentType, Object body) {
        Reply r = new Reply(null, null, body);
        r.type = contentType;
        return r;
    }

    /** A refused request whose list still carries the empty arrays list screens parse. */
    static Reply fail(String code, String hint, Object list) {
        return new Reply(code, hint, list);
    }

    private Api() {
    }
}
