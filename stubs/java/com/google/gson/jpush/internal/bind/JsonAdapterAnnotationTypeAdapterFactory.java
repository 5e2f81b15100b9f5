// Stand-in for JPush's bundled Gson: finds the adapter a @JsonAdapter annotation names - a
// TypeAdapter class, or a TypeAdapterFactory class asked for the field's type.
package com.google.gson.jpush.internal.bind;

import com.google.gson.jpush.Gson;
import com.google.gson.jpush.TypeAdapter;
import com.google.gson.jpush.TypeAdapterFactory;
import com.google.gson.jpush.annotations.JsonAdapter;
import com.google.gson.jpush.internal.ConstructorConstructor;
import com.google.gson.jpush.reflect.TypeToken;

final class JsonAdapterAnnotationTypeAdapterFactory {
    private JsonAdapterAnnotationTypeAdapterFactory() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static TypeAdapter getTypeAdapter(ConstructorConstructor constructorConstructor, Gson gson,
                                      TypeToken fieldType, JsonAdapter annotation) {
        // Constructs the named class before checking its kind, unlike Gson, which checks first and
        // constructs only a TypeAdapter or TypeAdapterFactory.
        Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
        if (instance instanceof TypeAdapter) {
            return (TypeAdapter) instance;
        }
        if (instance instanceof TypeAdapterFactory) {
            return ((TypeAdapterFactory) instance).create(gson, fieldType);
        }
        throw new IllegalArgumentException("@JsonAdapter value must be a TypeAdapter or TypeAdapterFactory: "
                + annotation.value().getName());
    }
}
