/*
 * Opens the local news database at version 1 and creates two tables on first open. One table
 * records news ids already read. The other caches news list items by list type and banner flag,
 * with image, tag and stock lists stored as text. onUpgrade runs no migration steps.
 */
package com.velrodor.news.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 资讯数据库Helper
 */
public final class NewsDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "up_news.db";
    private static final int DATABASE_VERSION = 1;

    NewsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps these statements harmless if a table is already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS is_read (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "news_id TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS news (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "list_type INTEGER,"
                + "is_banner INTEGER,"
                + "news_type INTEGER,"
                + "news_id TEXT,"
                + "to_url TEXT,"
                + "source TEXT,"
                + "summary TEXT,"
                + "title TEXT,"
                + "timestamp TEXT,"
                + "image_url TEXT,"
                + "tag_list TEXT,"
                + "stock_list TEXT,"
                + "introduction TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
