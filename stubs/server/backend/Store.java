/* Part of the backend stand-in (see Backend.java): the state in memory, seeded from seed.json. */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Store {
    final JSONObject root;
    /** SMS codes sent, by phone number: the stand-in prints them instead of texting them. */
    final Map<String, String> sms = new HashMap<>();
    private final Random random = new Random();

    private Store(JSONObject root) {
        this.root = root;
    }

    static Store seeded() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            byte[] all = new byte[0];
            byte[] b = new byte[8192];
            java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
            for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
            all = bo.toByteArray();
            return new Store(JSON.parseObject(new String(all, StandardCharsets.UTF_8), Feature.OrderedField));
        }
    }

    JSONObject config() {
        return root.getJSONObject("config");
    }

    JSONArray table(String name) {
        JSONArray t = root.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            root.put(name, t);
        }
        return t;
    }

    JSONObject find(String table, String field, Object value) {
        if (value == null) return null;
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(row.getString(field))) return row;
        }
        return null;
    }

    /** Adds a row with the next id of its table. */
    JSONObject insert(String table, JSONObject row) {
        int max = 0;
        for (Object o : table(table)) max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        row.put("id", max + 1);
        table(table).add(row);
        return row;
    }

    JSONObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the SMS code sent to a phone. */
    boolean takeSms(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(sms.get(phone))) return false;
        sms.remove(phone);
        return true;
    }
}
