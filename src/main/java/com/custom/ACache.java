/*
 * Stores string values as UTF-8 files in an "ACache" folder under the app's cache directory. get
 * creates that folder when it is missing. Each instance can write one entry with put or delete all
 * entries with clear.
 */
package com.custom;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A small file cache in the app's cache folder: one file per key.
 */
public class ACache {

    private static final String DIR = "ACache";
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    /** Stores value under key, replacing what was there. */
    public void put(String key, String value) {
        // The file name is the key's hashCode in decimal, so key "a" is stored in file "97"; a
        // null key throws NullPointerException here.
        File file = new File(dir, String.valueOf(key.hashCode()));
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // A null value is written as an empty file, so the key's file exists even then.
            out.write((value == null ? "" : value).getBytes("UTF-8"));
        } catch (IOException e) {
            // Write failures are only logged; the caller gets no signal.
            Loger.e(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Deletes every cached entry. */
    public void clear() {
        File[] files = dir.listFiles();
        // listFiles returns null when the folder cannot be listed, for example if it was removed
        // after get.
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
