// Stand-in for JPush's bundled Gson, BoundField: one field of a class as the reflective adapter
// sees it - its JSON name, whether it is written and read, and how.
package com.google.gson.jpush.internal.bind;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class BoundField {
    final String name;
    final boolean serialized;
    final boolean deserialized;

    BoundField(String name, boolean serialized, boolean deserialized) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
    }

    /** Whether the field of this object is written. */
    abstract boolean writeField(Object value) throws IOException, IllegalAccessException;

    abstract void write(JsonWriter out, Object value) throws IOException, IllegalAccessException;

    abstract void read(JsonReader in, Object value) throws IOException, IllegalAccessException;
}
