// Stand-in for JPush's bundled Gson, Excluder: which classes and fields are left out of JSON
// (transient and static fields, anonymous and local classes); hands on to the served Gson's
// default Excluder.
package com.google.gson.jpush.internal;

import java.lang.reflect.Field;

public final class Excluder {
    private final com.google.gson.internal.Excluder delegate = com.google.gson.internal.Excluder.DEFAULT;

    public boolean excludeClass(Class<?> clazz, boolean serialize) {
        return delegate.excludeClass(clazz, serialize);
    }

    public boolean excludeField(Field field, boolean serialize) {
        return delegate.excludeField(field, serialize);
    }
}
