package com.common;

import android.content.Context;
import android.content.Intent;

/**
 * The signed-in user: token, login state, the IM token and id, and the first-run guide flags,
 * all kept in LSharePreference.
 */
public class UserUtil {

    /** The login choice screen, started by name. */
    private static final String LOGIN_SCREEN = "hd.java.activity.LoginSelectActivity";

    public static String getToken(Context context) {
        return LSharePreference.getInstance(context).getString("token");
    }

    public static void setToken(Context context, String token) {
        LSharePreference.getInstance(context).setString("token", token);
    }

    /** Marks the user as logged in. */
    public static void Login(Context context) {
        LSharePreference.getInstance(context).setString("login", "1");
    }

    /** Logs the user out: login state, token and IM identity are cleared. */
    public static void OutLogin(Context context) {
        LSharePreference preference = LSharePreference.getInstance(context);
        preference.setString("login", "");
        preference.setString("token", "");
        preference.setString("rtoken", "");
        preference.setString("rid", "");
    }

    /** Whether the user is logged in; nothing else happens. */
    public static boolean getLogin(Context context) {
        return LSharePreference.getInstance(context).getString("login").equals("1");
    }

    /** Whether the user is logged in; when not, the login screen opens. */
    public static boolean isLogin(Context context) {
        if (getLogin(context)) {
            return true;
        }
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_SCREEN);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    public static String getRToken(Context context) {
        return LSharePreference.getInstance(context).getString("rtoken");
    }

    public static void setRToken(Context context, String rtoken) {
        LSharePreference.getInstance(context).setString("rtoken", rtoken);
    }

    /** The IM user id: "m_" + member id or "c_" + company id. */
    public static String getRid(Context context) {
        return LSharePreference.getInstance(context).getString("rid");
    }

    public static void setRid(Context context, String rid) {
        LSharePreference.getInstance(context).setString("rid", rid);
    }

    public static String getGuide(Context context) {
        return LSharePreference.getInstance(context).getString("guide");
    }

    public static void setGuide(Context context, String guide) {
        LSharePreference.getInstance(context).setString("guide", guide);
    }

    public static String getGuideShop(Context context) {
        return LSharePreference.getInstance(context).getString("guideshop");
    }

    public static void setGuideShop(Context context, String guide) {
        LSharePreference.getInstance(context).setString("guideshop", guide);
    }

    public static String getGuideMy(Context context) {
        return LSharePreference.getInstance(context).getString("guidemy");
    }

    public static void setGuideMy(Context context, String guide) {
        LSharePreference.getInstance(context).setString("guidemy", guide);
    }
}
