/*
 * Creates the version-1 home.db schema: an icon table whose rows carry an icon_type group key, and
 * a stock_win table keyed by khh, so each key holds at most one show_time.
 */
package com.velrodor.home.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class HomeDbHelper extends SQLiteOpenHelper {

    HomeDbHelper(Context context) {
        super(context, "home.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS icon (_id INTEGER PRIMARY KEY AUTOINCREMENT,icon_type INTEGER,img_url TEXT,name TEXT,link_url TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS stock_win (khh TEXT PRIMARY KEY,show_time LONG)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

}
