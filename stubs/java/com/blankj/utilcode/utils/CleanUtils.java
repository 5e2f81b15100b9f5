// Stand-in for blankj utilcode's CleanUtils: empties the app's cache and files folders.
package com.blankj.utilcode.utils;

import android.content.Context;

import java.io.File;

public final class CleanUtils {
    private CleanUtils() {
    }

    /** Deletes everything in /data/data/<package>/cache. */
    public static boolean cleanInternalCache(Context context) {
        return deleteContents(context.getCacheDir());
    }

    /** Deletes everything in /data/data/<package>/files. */
    public static boolean cleanInternalFiles(Context context) {
        return deleteContents(context.getFilesDir());
    }

    /** Deletes everything in the app's cache folder on external storage, if there is one. */
    public static boolean cleanExternalCache(Context context) {
        return deleteContents(context.getExternalCacheDir());
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    ok &= deleteContents(child);
                }
                ok &= child.delete();
            }
        }
        return ok;
    }
}
