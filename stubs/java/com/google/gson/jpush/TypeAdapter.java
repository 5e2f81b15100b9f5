// Stand-in for JPush's bundled Gson, TypeAdapter: writes a value as JSON and reads it back, on
// Gson's own JSON streams (com.google.gson.stream).
package com.google.gson.jpush;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class TypeAdapter<T> {
    public abstract void write(JsonWriter out, T value) throws IOException;

    public abstract T read(JsonReader in) throws IOException;
}
