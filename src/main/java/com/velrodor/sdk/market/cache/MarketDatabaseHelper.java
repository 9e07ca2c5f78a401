/*
 * Opens and migrates a second database file, version 2, holding a config table, an address table
 * and an hsgt table. The version 2 upgrade adds address_type to address rows; new files get it at
 * creation.
 */
package com.velrodor.sdk.market.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class MarketDatabaseHelper extends SQLiteOpenHelper {

    MarketDatabaseHelper(Context context) {
        super(context, "up_sdk_market.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS config (key TEXT PRIMARY KEY,value TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS address (_id INTEGER PRIMARY KEY AUTOINCREMENT,ip TEXT,port INTEGER,servant_name TEXT,display_name TEXT,is_l2 INTEGER,is_test INTEGER,failed_count INTEGER,address_type INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS hsgt (_id INTEGER PRIMARY KEY AUTOINCREMENT,setcode INTEGER,code TEXT,name TEXT,type INTEGER)");
        // Keeps at most one hsgt row per setcode and code.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS hsgt_setcode_code ON hsgt (setcode, code);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            // Older address rows get address_type 0 through the column default.
            db.execSQL("ALTER TABLE address ADD COLUMN address_type INTEGER DEFAULT 0;");
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 不做具体操作
    }
}
