// Stand-in for JPush's bundled Gson: the BoundField ReflectiveTypeAdapterFactory makes for a
// field - reads and writes the field by reflection, with the adapter its @JsonAdapter annotation
// names or else the Gson's adapter for the field's type (the choice the factory's getFieldAdapter
// makes; the factory is taken as a TypeAdapterFactory so that this file builds without it).
package com.google.gson.jpush.internal.bind;

import com.google.gson.jpush.Gson;
import com.google.gson.jpush.TypeAdapter;
import com.google.gson.jpush.TypeAdapterFactory;
import com.google.gson.jpush.annotations.JsonAdapter;
import com.google.gson.jpush.internal.ConstructorConstructor;
import com.google.gson.jpush.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

final class ReflectiveBoundField extends BoundField {
    private final Field field;
    private final boolean isPrimitive;
    private final TypeAdapter<Object> adapter;

    @SuppressWarnings("unchecked")
    ReflectiveBoundField(TypeAdapterFactory factory, String name, boolean serialize, boolean deserialize,
                         Gson context, Field field, TypeToken<?> fieldType, boolean isPrimitive) {
        super(name, serialize, deserialize);
        this.field = field;
        this.isPrimitive = isPrimitive;
        TypeAdapter<?> chosen = null;
        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        if (annotation != null) {
            chosen = JsonAdapterAnnotationTypeAdapterFactory.getTypeAdapter(new ConstructorConstructor(), context, fieldType, annotation);
        }
        if (chosen == null) {
            chosen = context.getAdapter(fieldType);
        }
        this.adapter = (TypeAdapter<Object>) chosen;
    }

    @Override
    boolean writeField(Object value) throws IllegalAccessException {
        // a field holding its own object is not written (it would never end)
        return serialized && field.get(value) != value;
    }

    @Override
    void write(JsonWriter out, Object value) throws IOException, IllegalAccessException {
        adapter.write(out, field.get(value));
    }

    @Override
    void read(JsonReader in, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = adapter.read(in);
        if (fieldValue != null || !isPrimitive) {
            field.set(value, fieldValue);
        }
    }
}
