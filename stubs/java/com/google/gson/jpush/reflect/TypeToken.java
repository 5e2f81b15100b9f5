// Stand-in for JPush's bundled Gson, TypeToken: a (generic) type; hands on to the served Gson's
// TypeToken.
package com.google.gson.jpush.reflect;

import java.lang.reflect.Type;

public final class TypeToken<T> {
    private final com.google.gson.reflect.TypeToken<T> delegate;

    /**
     * The constructor is private and the class final, so, unlike Gson's TypeToken, no anonymous
     * subclass can capture a generic type; only get() makes one.
     */
    private TypeToken(com.google.gson.reflect.TypeToken<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static TypeToken<?> get(Type type) {
        return new TypeToken(com.google.gson.reflect.TypeToken.get(type));
    }

    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<T>(com.google.gson.reflect.TypeToken.get(type));
    }

    public Type getType() {
        return delegate.getType();
    }

    public Class<? super T> getRawType() {
        return delegate.getRawType();
    }

    /** The same type as the served Gson's TypeToken. */
    public com.google.gson.reflect.TypeToken<T> toGsonTypeToken() {
        return delegate;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeToken && delegate.equals(((TypeToken<?>) o).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
