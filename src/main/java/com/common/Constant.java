package com.common;

import android.content.Context;

/**
 * App-wide settings. APP_BASE_URL is where every relative API path goes: by default the backend
 * stand-in on this machine, or the system property "app.base.url" when one is set. It stays a
 * plain static field, since the test screen rewrites it at run time.
 */
public class Constant {

    public static String APP_BASE_URL = System.getProperty("app.base.url", "http://127.0.0.1:8080/");

    /** The project id sent as project_id; ActivityWelcome stores it as preference "project_id". */
    public static String getProjectId(Context context) {
        return LSharePreference.getInstance(context).getString("project_id", "1");
    }

    /** The app id used as the first path segment; the start answer stores it as "app_id". */
    public static String getAppId(Context context) {
        return LSharePreference.getInstance(context).getString("app_id");
    }
}
