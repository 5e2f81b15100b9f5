/*
 * Stores plain search texts in an SQLite table, adding one row per insert with no check for
 * repeats. query returns the rows oldest first by _id, each wrapped in a map under NAME. update
 * renames matching rows, and delete empties the table.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of search texts kept in SQLite. Each row read back is a map holding its text under NAME.
 */
public class SeekSQL {
    /**
     * Serves both as the column name and as the key of each map that query returns.
     */
    public static final String NAME = "name";
    private static final String DB_NAME = "seek.db";
    private static final String TABLE = "seek";

    private final Helper helper;

    public SeekSQL(Context context) {
        // The helper holds the application context, not the caller's context.
        helper = new Helper(context.getApplicationContext());
    }

    /**
     * All rows in the order they were stored.
     */
    public List<Map<String, Object>> query() {
        List<Map<String, Object>> list = new ArrayList<>();
        // Ascending _id gives insertion order, because ids only grow.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{NAME}, null, null, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                Map<String, Object> map = new HashMap<>();
                map.put(NAME, cursor.getString(0));
                list.add(map);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Adds a new row each time, so the same text inserted twice is listed twice.
     */
    public void insert(String name) {
        ContentValues values = new ContentValues();
        values.put(NAME, name);
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Removes every row.
     */
    public void delete() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * Renames every row holding oldName to newName.
     */
    public void update(String newName, String oldName) {
        ContentValues values = new ContentValues();
        values.put(NAME, newName);
        // Matches the whole text exactly; if no row holds oldName, nothing changes.
        helper.getWritableDatabase().update(TABLE, values, NAME + "=?", new String[]{oldName});
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
