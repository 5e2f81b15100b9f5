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
        // A fragment asks before it is attached (a pager shows it first): then the application's file.
        Context app = context == null ? com.MyApplication.getInstance() : context.getApplicationContext();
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

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
