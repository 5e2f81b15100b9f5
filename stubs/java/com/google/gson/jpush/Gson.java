// Stand-in for JPush's bundled Gson, Gson: hands on to the served Gson (com.google.gson.Gson),
// whose adapter for a type it gives as a TypeAdapter of this package.
package com.google.gson.jpush;

import com.google.gson.jpush.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class Gson {
    private final com.google.gson.Gson delegate;

    public Gson() {
        this(new com.google.gson.Gson());
    }

    public Gson(com.google.gson.Gson delegate) {
        this.delegate = delegate;
    }

    public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
        final com.google.gson.TypeAdapter<T> adapter = delegate.getAdapter(type.toGsonTypeToken());
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                adapter.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                return adapter.read(in);
            }
        };
    }
}
