// Stand-in for JPush's bundled Gson, TypeAdapterFactory: makes the TypeAdapter for a type, or
// answers null when it does not handle that type.
package com.google.gson.jpush;

import com.google.gson.jpush.reflect.TypeToken;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
