/*
 * Builds reflective JSON adapters for class types. create returns null for types not assignable to
 * Object; otherwise it pairs an object constructor with a name-to-bound-field map. getBoundFields
 * walks the class and each superclass up to Object, resolving generic types at each step so type
 * variables declared in superclasses get concrete arguments. The excluder and the naming rules
 * decide which fields take part and under which JSON names, and a name claimed twice raises an
 * IllegalArgumentException.
 */
package com.google.gson.jpush.internal.bind;

import com.google.gson.jpush.FieldNamingStrategy;
import com.google.gson.jpush.Gson;
import com.google.gson.jpush.TypeAdapter;
import com.google.gson.jpush.TypeAdapterFactory;
import com.google.gson.jpush.annotations.JsonAdapter;
import com.google.gson.jpush.annotations.SerializedName;
import com.google.gson.jpush.internal.$Gson$Types;
import com.google.gson.jpush.internal.ConstructorConstructor;
import com.google.gson.jpush.internal.Excluder;
import com.google.gson.jpush.internal.ObjectConstructor;
import com.google.gson.jpush.internal.Primitives;
import com.google.gson.jpush.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Type adapter factory that reflects over the fields of a class.
 */
public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
  /**
   * Gives a field its JSON name when the field carries no SerializedName annotation.
   */
  private final FieldNamingStrategy fieldNamingPolicy;
  final ConstructorConstructor constructorConstructor;
  private final Excluder excluder;

  public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
      FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
    this.constructorConstructor = constructorConstructor;
    this.fieldNamingPolicy = fieldNamingPolicy;
    this.excluder = excluder;
  }

  /**
   * Placed between the type and the clashing name in the duplicate-field exception message;
   * computed once when the class loads.
   */
  private static final String separator;
  // decoded once at class load
  static {
    char[] chars = "".toCharArray();
    for(int i = 0, k = chars.length; i < k; i ++) {
      char m = chars[i];
      char n;
      // Each char is XORed with one of five keys picked by its index modulo 5, so index 7 uses the
      // key in case 2.
      switch(i % 5) {
      case 0: n = (char) (56 ^ m); break;
      case 1: n = (char) (125 ^ m); break;
      case 2: n = (char) (111 ^ m); break;
      case 3: n = (char) (51 ^ m); break;
      default: n = (char) (25 ^ m); break;
      }
      chars[i] = n;
    }
    separator = new String(chars).intern();
  }

  // Prefers the adapter named by the field's annotation, else the context's adapter for the type.
  static TypeAdapter getFieldAdapter(ReflectiveTypeAdapterFactory factory, Gson context, Field field,
      TypeToken fieldType) {
    JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
    TypeAdapter adapter;
    if (annotation != null) {
      // A null result here falls through to the context lookup instead of returning.
      adapter = JsonAdapterAnnotationTypeAdapterFactory.getTypeAdapter(factory.constructorConstructor, context, fieldType, annotation);
      if (adapter != null) {
        return adapter;
      }
    }
    adapter = context.getAdapter(fieldType);
    return adapter;
  }

  private List<String> getFieldNames(Field f) {
    FieldNamingStrategy policy = this.fieldNamingPolicy;
    SerializedName annotation = f.getAnnotation(SerializedName.class);
    List<String> fieldNames = new LinkedList<String>();
    // Names come out default first, then alternates in order, so value "a" with alternate
    // {"b","c"} gives [a, b, c]; getBoundFields relies on index 0 being the serialized name.
    if(annotation == null) {
      String name = policy.translateName(f);
      fieldNames.add(name);
    } else {
      fieldNames.add(annotation.value());
      for(String s : annotation.alternate()) fieldNames.add(s);
    }
    return fieldNames;
  }

  private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
    Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
    // Interfaces have no instance fields to bind, so an empty map is returned.
    if (raw.isInterface()) return result;
    final Type originalType = type.getType();
    while(raw != Object.class) {
      for (Field field : raw.getDeclaredFields()) {
        // excludeField returns true when the field is kept for that direction, so these flags mean
        // "include".
        boolean serialize = excludeField(field, true);
        final boolean deserialize = excludeField(field, false);
        if(!serialize && !deserialize) continue;
        field.setAccessible(true);
        // Resolving against the current type turns a field declared as T in a generic superclass
        // into its concrete argument.
        Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
        List<String> fieldNames = getFieldNames(field);
        BoundField previous = null;
        for(int i = 0, size = fieldNames.size(); i < size; i++) {
          String name = fieldNames.get(i);
          // Alternate names only deserialize, so output never writes the same field twice.
          if(i != 0) serialize = false; // only serialize the default name
          TypeToken<?> fieldToken = TypeToken.get(fieldType);
          BoundField boundedField = new ReflectiveBoundField(this, name, serialize, deserialize, context, field, fieldToken, Primitives.isPrimitive(fieldToken.getRawType()));
          BoundField replaced = result.put(name, boundedField);
          // Keeps the first bound field displaced by any of this field's names, whether it came
          // from a subclass, an earlier field or an earlier name of this field.
          if(previous == null) previous = replaced;
        }
        if(previous != null) throw new IllegalArgumentException(originalType + separator + previous.name);
      }
      // Moves to the superclass, resolved against the current type so type arguments carry upward.
      type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
      raw = type.getRawType();
    }
    return result;
  }

  private boolean excludeField(Field f, boolean serialize) {
    // A field is kept only if neither its declared type nor the field itself is excluded for this
    // direction.
    return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
  }

  @Override
  public <T> TypeAdapter<T> create(final Gson context, final TypeToken<T> type) {
    Class<? super T> raw = type.getRawType();

    if (!Object.class.isAssignableFrom(raw)) {
      return null; // it's a primitive!
    }

    // Creation of instances is delegated; the adapter fills fields through the bound-field map.
    ObjectConstructor<T> constructor = constructorConstructor.get(type);
    return new Adapter<T>(constructor, getBoundFields(context, type, raw));
  }
}
