package com.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures last picked in the image selector: their paths, decoded bitmaps, and their
 * contents as Base64 with their file suffixes (comma-separated, one per picture, in pick order).
 */
public class GetImgUrlBase64 {

    /** The key under which the image selector returns the picked paths. */
    public static final String EXTRA_RESULT = "select_result";

    /** Longest side of a decoded picture, in pixels. */
    private static final int MAX_SIDE = 1080;

    private static ArrayList<String> mSelectPath = new ArrayList<>();
    private static List<Bitmap> list = new ArrayList<>();
    private static String base64 = "";
    private static String suffix = "";

    /**
     * Reads the picked paths from the selector's result and decodes them; also fills the Base64
     * and suffix values. Slow: call it off the main thread.
     */
    public static synchronized List<Bitmap> getImageWay(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
        mSelectPath = paths == null ? new ArrayList<String>() : paths;
        List<Bitmap> bitmaps = new ArrayList<>();
        StringBuilder b64 = new StringBuilder();
        StringBuilder suffixes = new StringBuilder();
        for (String path : mSelectPath) {
            Bitmap bitmap = decode(path);
            if (bitmap == null) {
                continue;
            }
            bitmaps.add(bitmap);
            String ext = suffixOf(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(ext.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 85, out);
            if (b64.length() > 0) {
                b64.append(',');
                suffixes.append(',');
            }
            b64.append(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            suffixes.append(ext);
        }
        list = bitmaps;
        base64 = b64.toString();
        suffix = suffixes.toString();
        return bitmaps;
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static String suffixOf(String path) {
        int dot = path.lastIndexOf('.');
        String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase();
        return ext.equals("png") ? "png" : "jpg";
    }

    public static String getBase64() {
        return base64;
    }

    public static String getSuffix() {
        return suffix;
    }

    public static ArrayList<String> getmSelectPath() {
        return mSelectPath;
    }

    public static void setmSelectPath(ArrayList<String> selectPath) {
        mSelectPath = selectPath;
    }

    public static List<Bitmap> getList() {
        return list;
    }

    public static void setList(List<Bitmap> bitmaps) {
        list = bitmaps;
    }
}
