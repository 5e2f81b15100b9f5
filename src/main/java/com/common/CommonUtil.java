/*
 * Static helpers shared across screens, holding no state except the time of the last accepted
 * click. Most are one-step wrappers around Android services such as the clipboard, keyboard,
 * package manager and display metrics. A few do work of their own: filtering repeated clicks,
 * removing and comparing list items, producing MD5 hex, and measuring views for drawing or for
 * list heights. savePicture downloads on a background thread and reports its result with a toast
 * on the main thread.
 */
package com.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.List;
import java.util.regex.Pattern;

import io.rong.imkit.RongIM;

import org.obvaren.ihuihao.R;

/**
 * Small helpers shared by the screens: navigation, toasts, sizes, lists, clipboard, chat, and a
 * few conversions.
 */
public class CommonUtil {

    /** Clicks closer together than this count as one. */
    private static final long CLICK_GAP_MS = 800;
    /**
     * Time of the last click that onClick let through. It is shared by every caller, so a click
     * anywhere blocks clicks everywhere for the gap.
     */
    private static long lastClickTime = 0;

    /**
     * Matched against the trimmed input in isPhone.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static void StartActivity(Context context, Class<?> cls) {
        StartActivity(context, cls, null);
    }

    public static void StartActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** True when this click follows the last one too closely and should be ignored. */
    public static boolean onClick() {
        long now = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime: clicks at 0, 500 and 900 ms return false, true,
        // false, because 900 is measured from 0.
        if (now - lastClickTime < CLICK_GAP_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isEmpty(String s) {
        // A string of only whitespace counts as empty, so listAddData skips "  ".
        return s == null || s.trim().length() == 0;
    }

    public static void Toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Opens the chat with a company ("c_" + id); with one's own company, the conversation list. */
    public static void ToRongYun(Context context, String companyId, String name) {
        // Nothing opens for a user who is not logged in.
        if (!UserUtil.isLogin(context)) {
            return;
        }
        String target = "c_" + companyId;
        // When the stored rid equals the target, the conversation list opens instead of a private
        // chat.
        if (UserUtil.getRid(context).equals(target)) {
            RongIM.getInstance().startConversationList(context);
        } else {
            RongIM.getInstance().startPrivateChat(context, target, name);
        }
    }

    /** Removes every occurrence of each item from list. */
    public static void remove(List<String> list, List<String> items) {
        if (list == null || items == null) {
            return;
        }
        for (String item : items) {
            remove(list, item);
        }
    }

    /** Removes every occurrence of item from list. */
    public static void remove(List<String> list, String item) {
        if (list == null) {
            return;
        }
        // List.remove drops only the first match and returns true while it found one, so the loop
        // clears every copy.
        while (list.remove(item)) {
            // keep removing
        }
    }

    /** Adds s to list unless it is empty. */
    public static void listAddData(List<String> list, String s) {
        if (!isEmpty(s)) {
            list.add(s);
        }
    }

    /** True when both lists hold the same items, in any order. */
    public static boolean compare(List<String> a, List<String> b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Counts of duplicates are not compared: [a, a, b] and [a, b, b] match, since they have
        // equal size and each contains the other.
        return a.size() == b.size() && a.containsAll(b) && b.containsAll(a);
    }

    public static void setRefreshing(final SwipeRefreshLayout layout, final boolean refreshing) {
        if (layout == null) {
            return;
        }
        // Posted, so that a layout not yet measured still shows its spinner.
        layout.post(new Runnable() {
            @Override
            public void run() {
                layout.setRefreshing(refreshing);
            }
        });
    }

    public static void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** The text on the clipboard, or "". */
    public static String getCopy(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each missing piece (service, clip or item) returns "" rather than null.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip() == null
                || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /** GCJ-02 (lat, lng) to BD-09; returns {lat, lng}. */
    public static double[] gcj02_To_Bd09(double lat, double lng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        // Adds small corrections to the radius and angle of the point taken as (lng, lat), then
        // shifts by 0.006 in latitude and 0.0065 in longitude. The result puts lat first.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String encryptByMd5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(s.getBytes("UTF-8"));
            // BigInteger drops leading zeros, so the loop pads the result back to 32 hex digits.
            String hex = new BigInteger(1, digest).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (Exception e) {
            // Any failure, including a null s, comes back as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** Measures and lays out a view at the given size, so it can be drawn without a window. */
    public static void layoutView(View view, int width, int height) {
        // Measuring happens between two layout calls, and the final layout uses the measured size.
        view.layout(0, 0, width, height);
        int w = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Draws a laid-out view into a new bitmap. */
    public static Bitmap loadBitmapFromView(View view) {
        // createBitmap rejects a zero size, so a view that has not been laid out gives a 1×1
        // bitmap.
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /** Hides the soft keyboard shown for editText. */
    public static void isKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input method manager is not active.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Sizes a ListView (inside a scroll view) to the full height of its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int total = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three 100px rows with 2px dividers give 304.
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives "".
            return "";
        }
    }

    /** Downloads a picture and adds it to the device's pictures; a toast tells the outcome. */
    public static void savePicture(final Context context, final String url) {
        // The thread keeps only the application context, so it does not hold on to the calling
        // screen.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        // The download runs off the main thread, where Android does not allow network access.
        new Thread() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    String full = url;
                    // A url without "http" is taken as relative to the "imageurl" preference.
                    if (!full.contains("http")) {
                        full = LSharePreference.getInstance(app).getString("imageurl") + url;
                    }
                    InputStream in = new URL(full).openStream();
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    // A stream that cannot be decoded gives a null bitmap and the "not saved"
                    // toast.
                    if (bitmap != null) {
                        saved = MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap,
                                "img_" + System.currentTimeMillis(), "") != null;
                    }
                } catch (Exception e) {
                    com.custom.Loger.e(e);
                }
                final boolean ok = saved;
                // Toasts must be shown from the main thread, so the result is posted there.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast(app, app.getString(ok ? R.string.core_picture_saved : R.string.core_picture_not_saved));
                    }
                });
            }
        }.start();
    }
}
