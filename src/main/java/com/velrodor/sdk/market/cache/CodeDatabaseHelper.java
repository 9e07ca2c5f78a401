/*
 * Opens and migrates the code database file, version 5, with a config table and a code_entity
 * table whose rows are unique per setcode, code and used_name_id. Upgrades apply every step above
 * the stored version in sequence, so a version 2 file runs the steps for 3, 4 and 5.
 */
package com.velrodor.sdk.market.cache;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CodeDatabaseHelper extends SQLiteOpenHelper {

    CodeDatabaseHelper(Context context, DatabaseErrorHandler errorHandler) {
        // The error handler supplied by CodeCache is handed to SQLite for corruption callbacks.
        super(context, "up_sdk_market_code.db", null, 5, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS config (key TEXT PRIMARY KEY,value TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS code_entity (_id INTEGER PRIMARY KEY AUTOINCREMENT,setcode INTEGER,code TEXT,normalized_code TEXT,name TEXT,normalized_name TEXT," +
                "pinyin TEXT,simple_pinyin TEXT,normalized_pinyin TEXT,category INTEGER,unit INTEGER,precise INTEGER,status INTEGER,weight INTEGER,used_name_id INTEGER,orig_category INTEGER," +
                "code_ext TEXT)");
        // Both tables use IF NOT EXISTS, so creation is harmless on a file that already holds
        // them.
        createCodeIndex(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE code_entity ADD COLUMN status INTEGER;");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE code_entity ADD COLUMN used_name_id INTEGER DEFAULT 0;");
            // The two-column index is replaced by the three-column one, so rows that differ only
            // in used_name_id can coexist.
            db.execSQL("DROP INDEX code_entity_setcode_code");
            createCodeIndex(db);
            // Caps the stored code_version at 402731 whenever its absolute value exceeds that.
            db.execSQL("UPDATE config SET value='402731' WHERE key = 'code_version' AND ABS(value) > 402731");
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE code_entity ADD COLUMN orig_category INTEGER DEFAULT 0;");
        }
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE code_entity ADD COLUMN code_ext TEXT;");
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void createCodeIndex(SQLiteDatabase db) {
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS code_entity_setcode_code_used ON code_entity (setcode, code, used_name_id)");
    }
}
