// Stand-in for JPush's bundled Gson, ConstructorConstructor: finds how to make instances of a
// type (no-argument constructor, collection and map defaults, ...); hands on to the served Gson's
// ConstructorConstructor.
package com.google.gson.jpush.internal;

import com.google.gson.InstanceCreator;
import com.google.gson.jpush.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;

public final class ConstructorConstructor {
    private final com.google.gson.internal.ConstructorConstructor delegate =
            new com.google.gson.internal.ConstructorConstructor(Collections.<Type, InstanceCreator<?>>emptyMap());

    public <T> ObjectConstructor<T> get(TypeToken<T> type) {
        final com.google.gson.internal.ObjectConstructor<T> constructor = delegate.get(type.toGsonTypeToken());
        return new ObjectConstructor<T>() {
            @Override
            public T construct() {
                return constructor.construct();
            }
        };
    }
}
