// Stand-in for Tingyun APM's NBSGsonInstrumentation: passes the call through to Gson.
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

public final class NBSGsonInstrumentation {
    private NBSGsonInstrumentation() {
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
