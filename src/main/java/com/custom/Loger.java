package com.custom;

import android.util.Log;

import com.MyApplication;

/**
 * Debug log of the app; prints only while MyApplication.isLog is on.
 */
public class Loger {

    private static final String TAG = "Loger";

    public static void e(Object object) {
        if (!MyApplication.isLog) {
            return;
        }
        if (object instanceof Throwable) {
            Log.e(TAG, String.valueOf(object), (Throwable) object);
        } else {
            Log.e(TAG, String.valueOf(object));
        }
    }
}
