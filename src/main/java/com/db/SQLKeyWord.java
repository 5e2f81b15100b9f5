/*
 * Keeps search history in an SQLite table of keyword and search-type rows, where an
 * autoincrementing _id gives the order. insert removes any matching older row before adding the
 * new one, so each keyword and type pair appears once. query reads all rows by descending _id, so
 * the latest search comes first. delete empties the table.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history kept in SQLite: one row per keyword and search type, newest first.
 */
public class SQLKeyWord {
    private static final String DB_NAME = "search_history.db";
    private static final String TABLE = "keyword";
    private static final String KEYWORD = "keyword";
    private static final String SEARCH_ID = "search_id";

    private final Helper helper;

    public SQLKeyWord(Context context) {
        // The helper holds the application context, not the caller's context.
        helper = new Helper(context.getApplicationContext());
    }

    /**
     * All stored searches, the most recent first.
     */
    public List<KeyWordBean> query() {
        List<KeyWordBean> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // Descending _id lists the newest first, because each insert gets a larger id.
        Cursor cursor = db.query(TABLE, new String[]{KEYWORD, SEARCH_ID}, null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                KeyWordBean bean = new KeyWordBean();
                bean.setKeyword(cursor.getString(0));
                bean.setSearch_id(cursor.getString(1));
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Stores a search. An empty keyword is not kept; a repeated keyword of the same type moves to
     * the front instead of being stored twice.
     */
    public void insert(KeyWordBean bean) {
        // Null fields are stored as empty strings, so a null type and an empty type count as the
        // same type.
        String keyword = bean.getKeyword() == null ? "" : bean.getKeyword();
        String searchId = bean.getSearch_id() == null ? "" : bean.getSearch_id();
        if (keyword.length() == 0) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting first and then inserting gives a repeated search a new, larger _id. "shoes"
        // searched again with type "1" leaves one row, which now sorts first; "shoes" with type
        // "2" stays a separate row.
        db.delete(TABLE, KEYWORD + "=? AND " + SEARCH_ID + "=?", new String[]{keyword, searchId});
        ContentValues values = new ContentValues();
        values.put(KEYWORD, keyword);
        values.put(SEARCH_ID, searchId);
        db.insert(TABLE, null, values);
    }

    /**
     * Clears the whole history.
     */
    public void delete() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEYWORD + " TEXT, " + SEARCH_ID + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
