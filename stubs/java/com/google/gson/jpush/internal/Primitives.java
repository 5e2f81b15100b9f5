// Stand-in for JPush's bundled Gson, Primitives: whether a type is a Java primitive; hands on to
// the served Gson's Primitives.
package com.google.gson.jpush.internal;

import java.lang.reflect.Type;

public final class Primitives {
    private Primitives() {
    }

    public static boolean isPrimitive(Type type) {
        return com.google.gson.internal.Primitives.isPrimitive(type);
    }
}
