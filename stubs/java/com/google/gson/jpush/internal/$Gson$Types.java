// Stand-in for JPush's bundled Gson, $Gson$Types: resolves a field's generic type within the
// class that declares it; hands on to the served Gson's $Gson$Types.
package com.google.gson.jpush.internal;

import java.lang.reflect.Type;

public final class $Gson$Types {
    private $Gson$Types() {
    }

    public static Type resolve(Type context, Class<?> contextRawType, Type toResolve) {
        return com.google.gson.internal.$Gson$Types.resolve(context, contextRawType, toResolve);
    }
}
