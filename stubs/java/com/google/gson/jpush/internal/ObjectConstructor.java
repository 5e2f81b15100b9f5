// Stand-in for JPush's bundled Gson, ObjectConstructor: makes a new, empty instance of a type.
package com.google.gson.jpush.internal;

public interface ObjectConstructor<T> {
    T construct();
}
