package com.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store over one SharedPreferences file. An unset string reads as "".
 */
public class LSharePreference {

    private static final String NAME = "app_preference";
    private final SharedPreferences preferences;

    private LSharePreference(Context context) {
        Context app = context.getApplicationContext();
        preferences = (app != null ? app : context).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** A light view over the preference file; Android keeps the file itself cached. */
    public static LSharePreference getInstance(Context context) {
        return new LSharePreference(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}
