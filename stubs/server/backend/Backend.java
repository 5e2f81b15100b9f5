/*
 * Stand-in for the app's own HTTP backend, which can't be had here. A small working replacement on the
 * JDK's com.sun.net.httpserver: state in memory, seeded from seed.json beside this file, every answer
 * computed from the request and that state, in the app's envelope {"code":"40000","hint":..,"list":..}.
 * Serves both route styles: "module/action?.." and "{app_id}/module/action[/{id}]".
 * Run: Backend PORT (serves on 127.0.0.1); tests: Backend.start(0) in their own process.
 */
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Backend {
    public final Store store;
    private final HttpServer server;
    private final Map<String, Api.Handler> routes = new HashMap<>();

    private Backend(int port) throws IOException {
        store = Store.seeded();
        AccountApi.register(this);
        CatalogApi.register(this);
        StoreApi.register(this);
        SocialApi.register(this);
        OrderApi.register(this);
        WalletApi.register(this);
        PromoApi.register(this);
        MerchantApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a backend on 127.0.0.1; port 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(Integer.parseInt(args[0]));
        System.out.println("backend stand-in on " + b.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL the app's Constant.APP_BASE_URL setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void route(String path, Api.Handler h) {
        routes.put(path, h);
    }

    /** The handler of a route key, so that a later part can wrap it. */
    Api.Handler handler(String path) {
        return routes.get(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        Api.Reply reply;
        try {
            Api.Req req = parse(ex);
            Api.Handler h = find(req);
            if (h == null) {
                reply = Api.fail("40001", "unknown request " + req.route);
            } else {
                synchronized (store) {
                    reply = h.handle(req);
                }
            }
        } catch (Api.Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Api.fail("50000", "server error: " + e);
        }
        byte[] out = reply.list instanceof byte[] ? (byte[]) reply.list : reply.json().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type != null ? reply.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Api.Req parse(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        // "?index.php&g=..": a query part with no '=' is a route word, not a value
        decodeInto(raw, params);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            decodeInto(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        String path = ex.getRequestURI().getPath();
        String[] segs = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
        return new Api.Req(ex.getRequestMethod().toUpperCase(), segs, params, store);
    }

    /** Longest known route at the start of the path, else after dropping the app id segment. */
    private Api.Handler find(Api.Req req) {
        for (int skip = 0; skip <= 1 && skip < req.segs.length; skip++) {
            for (int n = Math.min(3, req.segs.length - skip); n >= 1; n--) {
                String key = String.join("/", Arrays.copyOfRange(req.segs, skip, skip + n));
                Api.Handler h = routes.get(req.method + " " + key);
                if (h == null) h = routes.get(key);
                if (h != null) {
                    req.route = key;
                    req.args = Arrays.copyOfRange(req.segs, skip + n, req.segs.length);
                    return h;
                }
            }
        }
        req.route = String.join("/", req.segs);
        return null;
    }

    private static void decodeInto(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            try {
                into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                into.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
        return bo.toByteArray();
    }

    /** For tests: the SMS code last sent to a phone, null when none is pending. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.sms.get(phone);
        }
    }

    /** For tests and the start example: the state as JSON. */
    public JSONObject state() {
        return store.root;
    }
}
