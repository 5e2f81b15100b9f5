// Stand-in for JPush's bundled Gson (com.google.gson.jpush), FieldNamingStrategy: the JSON name of
// a field.
package com.google.gson.jpush;

import java.lang.reflect.Field;

public interface FieldNamingStrategy {
    String translateName(Field f);
}
