/*
 * Stores and reads home-screen icon rows and per-customer stock_win timestamps in a local SQLite
 * database through one process-wide instance. Callers get that instance from getInstance. Icons
 * are grouped by an integer type, and saveIcons replaces a whole group by deleting it before
 * inserting the new list. Errors are caught inside each method, so callers get a null list or no
 * write instead of an exception.
 */
package com.velrodor.home.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrodor.home.model.HomeIcon;

import java.util.ArrayList;
import java.util.List;

public class HomeCache {

    private static HomeCache instance;

    private HomeDbHelper dbHelper;

    /**
     * Keeps the application context where one is available, because the singleton outlives any
     * activity that first asks for it.
     */
    private HomeCache(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        dbHelper = new HomeDbHelper(appContext);
    }

    /**
     * Synchronizing on the class lets two threads that ask at once share one instance; the first
     * caller's context is the one used.
     */
    public static HomeCache getInstance(Context context) {
        synchronized (HomeCache.class) {
            if (instance == null) {
                instance = new HomeCache(context);
            }
            return instance;
        }
    }

    /**
     * Returns null, not an empty list, when no rows match or the query throws; for a type with
     * three rows it returns three icons in cursor order, with only imgUrl, name and linkUrl set.
     */
    public List<HomeIcon> queryIcons(int type) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        List<HomeIcon> list = null;
        try {
            // The column order here fixes the indexes 0, 1 and 2 read below.
            cursor = db.query("icon", new String[]{"img_url", "name", "link_url"}, "icon_type=?", new String[]{String.valueOf(type)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<>(cursor.getCount());
                do {
                    HomeIcon icon = new HomeIcon();
                    icon.imgUrl = cursor.getString(0);
                    icon.name = cursor.getString(1);
                    icon.linkUrl = cursor.getString(2);
                    list.add(icon);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public void saveIcons(List<HomeIcon> icons, int type) {
        // A null or empty list returns early and leaves the stored icons of that type as they
        // were.
        if (icons == null || icons.isEmpty()) {
            return;
        }

        deleteIcons(type);
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
            ContentValues cv = new ContentValues(4);
            for (int i = 0; i < icons.size(); ++i) {
                cv.clear();
                HomeIcon icon = icons.get(i);
                cv.put("icon_type", type);
                cv.put("img_url", icon.imgUrl);
                cv.put("name", icon.name);
                cv.put("link_url", icon.linkUrl);
                db.insert("icon", null, cv);
            }
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception ignored) {
        }
    }

    public void deleteIcons(int type) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("icon", "icon_type=?", new String[]{String.valueOf(type)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * replace works on the khh primary key, so each customer number keeps a single row whose
     * show_time is the latest one saved.
     */
    public void saveStockWin(String custNo, long time) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues(2);
            cv.put("khh", custNo);
            cv.put("show_time", time);
            db.replace("stock_win", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
