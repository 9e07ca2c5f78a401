/*
 * Keeps a local SQLite cache of security codes and a small key/value config table, seeded from a
 * zipped database bundled in the app assets. The constructor has to run three steps in order: a
 * one-time delete of the old file (driven by a flag in MarketStore), a copy of the bundled file if
 * none exists, and only then the open helper, so that SQLite opens the copied file and upgrades
 * it. saveEntities writes or deletes rows in one transaction. queryEntities and queryByCode read
 * rows back. The corruption handler deletes the damaged files and copies the bundled file again,
 * so the next open starts from the bundled data.
 */
package com.velrodor.sdk.market.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.velrodor.common.util.AppContextHelper;
import com.velrodor.sdk.market.convert.StringUtil;
import com.velrodor.sdk.market.quote.CodeEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 代码缓存类
 */
public final class CodeCache {
    /**
     * Single shared instance, created lazily by getInstance and never replaced afterwards.
     */
    private static CodeCache instance;

    private CodeDatabaseHelper dbHelper;
    private Context context;
    /**
     * Passed to CodeDatabaseHelper so that SQLite calls it when it finds the file corrupt. It
     * relies on the context field, which is set in the constructor before any database is opened.
     */
    private final DatabaseErrorHandler errorHandler = new DatabaseErrorHandler() {
        @Override
        public void onCorruption(SQLiteDatabase dbObj) {
            if (!dbObj.isOpen()) {
                deleteDatabaseFile(dbObj.getPath());
            } else {
                // When the database is still open, the attached-database list gives the paths of
                // every file it uses, the main database included, so that all of them can be
                // removed.
                List<Pair<String, String>> attachedDbs = null;
                try {
                    try {
                        attachedDbs = dbObj.getAttachedDbs();
                    } catch (Exception e) {
                        /* ignore */
                    }

                    // The handle is closed before its files are deleted. Each failure is swallowed
                    // so that the deletion in the finally block still runs.
                    try {
                        dbObj.close();
                    } catch (Exception e) {
                        /* ignore */
                    }
                } finally {
                    // If the list could not be read, only the main database path is deleted.
                    if (attachedDbs != null) {
                        for (Pair<String, String> p : attachedDbs) {
                            deleteDatabaseFile(p.second);
                        }
                    } else {
                        deleteDatabaseFile(dbObj.getPath());
                    }
                }
            }
            // Restores the bundled copy. Because the copy is skipped while a file still exists,
            // this only refills the name when the deletion above succeeded.
            copyBundledDatabase(context);
        }

        // Passes the path to Context.deleteDatabase. Empty names are skipped and any failure is
        // ignored, so corruption handling never throws from here.
        private void deleteDatabaseFile(String fileName) {
            if (TextUtils.isEmpty(fileName)) {
                return;
            }
            try {
                context.deleteDatabase(fileName);
            } catch (Exception e) {
                /* ignore */
            }
        }
    };

    /**
     * Order matters: rebuildIfNeeded may delete the file, copyBundledDatabase then supplies a
     * fresh one, and the helper is created last so its first open sees the copied file.
     */
    private CodeCache(Context context) {
        this.context = AppContextHelper.getAppContext(context);
        rebuildIfNeeded();
        copyBundledDatabase(this.context);
        dbHelper = new CodeDatabaseHelper(this.context, errorHandler);
    }

    /**
     * Double-checked creation. Only the first caller's context is used, reduced to the application
     * context, and later calls return the same object whatever context they pass.
     */
    public static CodeCache getInstance(Context context) {
        if (instance == null) {
            synchronized (CodeCache.class) {
                if (instance == null) {
                    instance = new CodeCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * Extracts only the first entry of the asset zip into the database path, in 4 KB chunks, and
     * does nothing when the file already exists. Errors are printed, not rethrown. If no file
     * results, the helper's onCreate builds an empty schema on first open.
     */
    private void copyBundledDatabase(Context context) {
        File tempFile = context.getDatabasePath("up_sdk_market_code.db");
        if (tempFile.exists()) {
            return;
        }
        ZipInputStream zin = null;
        FileOutputStream out = null;
        try {
            zin = new ZipInputStream(context.getAssets().open("up_market_dat.zip"));
            ZipEntry entry = zin.getNextEntry();
            if (entry != null) {
                out = new FileOutputStream(tempFile);
                byte[] byteBuffer = new byte[4 * 1024];
                int bytedXP;
                while ((bytedXP = zin.read(byteBuffer)) != -1) {
                    out.write(byteBuffer, 0, bytedXP);
                }
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    /* ignore */
                }
            }
            if (zin != null) {
                try {
                    zin.close();
                } catch (Exception e) {
                    /* ignore */
                }
            }
        }
    }

    /**
     * Runs once for as long as MarketStore keeps the REBUILD_DB_V2 flag. The first time, it
     * deletes any existing code database so that the bundled copy replaces it, then stores the
     * flag so later starts skip the delete.
     */
    private void rebuildIfNeeded() {
        String flag  = MarketStore.getInstance(context).getConfig("REBUILD_DB_V2");
        if (flag == null) {
            File tempFile = context.getDatabasePath("up_sdk_market_code.db");
            try {
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            } catch (Exception e) {
                /* ignore */
            }
            MarketStore.getInstance(context).saveConfig("REBUILD_DB_V2", "1");
        }
    }

    /**
     * Maps one entity to a code_entity row. The weight column is derived by computeWeight and
     * later drives the search ordering in CodeSearch.
     */
    private void writeEntity(SQLiteDatabase db, CodeEntity code) {
        ContentValues values = new ContentValues();
        values.put("setcode", code.setCode);
        values.put("code", code.code);
        values.put("normalized_code", code.normalizedCode);
        values.put("name", code.name);
        values.put("normalized_name", code.normalizedName);
        values.put("pinyin", code.pinyin);
        values.put("category", code.category);
        values.put("unit", code.unit);
        values.put("precise", code.precise);
        values.put("status", code.status);
        values.put("weight", computeWeight(code));
        values.put("used_name_id", code.usedNameId);
        values.put("orig_category", code.origCategory);
        values.put("code_ext", code.codeExt);
        // The initials and normalized pinyin columns are filled only when pinyin is present.
        // Otherwise the new row leaves them unset.
        if (!TextUtils.isEmpty(code.pinyin)) {
            values.put("simple_pinyin", buildSimplePinyin(code.pinyin));
            values.put("normalized_pinyin", StringUtil.normalizePinyin(code.pinyin));
        }
        // replace removes any row that clashes on the unique (setcode, code, used_name_id) index
        // and inserts this one, so resaving an entity overwrites it rather than adding a
        // duplicate.
        db.replace("code_entity", null, values);
    }

    /**
     * Removes every row with this setcode and code, whatever its used_name_id.
     */
    private void deleteEntity(SQLiteDatabase db, CodeEntity code) {
        String whereClause = "setcode=" + code.setCode + " AND code=?";
        db.delete("code_entity", whereClause, new String[] { code.code });
    }

    /**
     * Builds the initials form of a pinyin string. Groups separated by ☆ stay separated, and each
     * group becomes the first letters of its space-separated syllables; for example "ping an yin
     * hang" gives "payh". Empty groups are dropped.
     */
    private String buildSimplePinyin(String pinyin) {
        StringBuilder sb = new StringBuilder();
        for (String nameWithPinyin : pinyin.split("\u2606")) {
            if (TextUtils.isEmpty(nameWithPinyin)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("\u2606");
            }
            for (String namePinyin : StringUtil.splitText(nameWithPinyin, " ")) {
                sb.append(namePinyin.charAt(0));
            }
        }
        return sb.toString();
    }

    /**
     * Applies a batch in one transaction and returns false if anything throws, in which case none
     * of the batch is kept. A null or empty list counts as success.
     */
    public boolean saveEntities(List<CodeEntity> codes) {
        if (codes == null || codes.isEmpty()) {
            return true;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (CodeEntity code : codes) {
                    // Entries without a code are skipped silently rather than failing the batch.
                    if (TextUtils.isEmpty(code.code)) {
                        continue;
                    }
                    // Status 103 turns the entry into a deletion of its setcode and code rows. Any
                    // other status writes the row.
                    if (code.status == 103) {
                        deleteEntity(db, code);
                    } else {
                        writeEntity(db, code);
                    }
                }
                // Marked successful only after every entry has been handled. An exception skips
                // this line, so endTransaction rolls the whole batch back.
                db.setTransactionSuccessful();
            } finally {
                // endTransaction always runs, so the transaction is closed even if a write throws.
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Upserts a value into the config table, where key is the primary key. Returns false on any
     * database error.
     */
    public boolean putConfig(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.replace("config", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns the stored value, or null when the key is absent or the read fails.
     */
    public String getConfig(String key) {
        Cursor cursor = null;
        try {
            cursor = dbHelper.getReadableDatabase().query(false, "config", new String[] { "value" }, "key=?", new String[] { key }, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Empties both tables but keeps the schema. Errors are ignored.
     */
    public void clearAll() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("config", null, null);
            db.delete("code_entity", null, null);
        } catch (Exception e) {
            /* ignore */
        }
    }

    /**
     * Runs a caller-built filter, ordering and row limit against code_entity. It always returns a
     * list, which is empty when nothing matches or the query fails.
     */
    public List<CodeEntity> queryEntities(String where, String[] whereArgs, String order, int limit) {
        List<CodeEntity> codes = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The cursor indexes read below must stay aligned with this projection. weight and the
            // two derived pinyin columns are not read back.
            cursor = dbHelper.getReadableDatabase().query("code_entity",
                    new String[] { "setcode", "code", "normalized_code", "name", "normalized_name", "pinyin", "category", "precise", "status", "used_name_id", "orig_category", "unit", "code_ext" },
                    where, whereArgs, null, null, order, String.valueOf(limit));
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CodeEntity code = new CodeEntity();
                    code.setCode = cursor.getInt(0);
                    code.code = cursor.getString(1);
                    code.normalizedCode = cursor.getString(2);
                    code.name = cursor.getString(3);
                    code.normalizedName = cursor.getString(4);
                    code.pinyin = cursor.getString(5);
                    code.category = cursor.getInt(6);
                    code.precise = cursor.getInt(7);
                    code.status = cursor.getInt(8);
                    code.usedNameId = cursor.getInt(9);
                    code.origCategory = cursor.getInt(10);
                    code.unit = cursor.getInt(11);
                    code.codeExt = cursor.getString(12);
                    codes.add(code);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return codes;
    }

    /**
     * Finds the best row for a code. Only rows with used_name_id 10000 or 0 are considered, and
     * name, when given, must appear in any of the four name or pinyin columns.
     */
    public List<CodeEntity> queryByCode(int setCode, String code, String name) {
        String where = "code=? AND (used_name_id=10000 OR used_name_id=0)";
        // A negative setCode searches every market. Otherwise the row must belong to that market.
        if (setCode >= 0) {
            where = "setcode=" + setCode + " AND code=? AND (used_name_id=10000 OR used_name_id=0)";
        }
        if (!TextUtils.isEmpty(name)) {
            // 转义单引号后再拼接到 SQL 中
            name = name.replace("'", "''");
            where += " AND (normalized_name LIKE '%" + name + "%' OR simple_pinyin LIKE '%" + name + "%' OR normalized_pinyin LIKE '%" + name + "%' OR name LIKE '%" + name + "%')";
        }
        // Sorting by used_name_id descending with a limit of 1 picks the 10000 row over the 0 row
        // when both exist.
        return queryEntities(where, new String[]{code}, "used_name_id DESC", 1);
    }

    /**
     * Ranks entries by category tier, minus the normalized name length so that shorter names rank
     * higher within a tier. For example, category 1 with a 4-character name gives 2000 - 4 = 1996,
     * and category 5 outside setcode 0 or 1 gives 1200 - 4 = 1196.
     */
    private int computeWeight(CodeEntity code) {
        int nameLen = code.normalizedName != null ? code.normalizedName.length() : 0;
        if (code.category == 1 || code.category == 3) {
            return 2000 - nameLen;
        }
        if (code.category == 6 || code.category == 7 || code.category == 8) {
            return 1900 - nameLen;
        }
        if (code.category == 5) {
            if (code.setCode == 0 || code.setCode == 1) {
                return 1800 - nameLen;
            }
            return 1200 - nameLen;
        }
        if (code.category == 11) {
            return 1700 - nameLen;
        }
        if (code.category == 12) {
            return 1600 - nameLen;
        }
        // Checked after the category 1, 3, 5, 6, 7, 8, 11 and 12 tiers. A setcode 8 entry in one
        // of those keeps its category weight, while a category 2 or 4 entry on setcode 8 gets 1500
        // rather than 1400.
        if (code.setCode == 8) {
            return 1500 - nameLen;
        }
        if (code.category == 2 || code.category == 4) {
            return 1400 - nameLen;
        }
        if (code.category == 17) {
            return 1300 - nameLen;
        }
        if (code.category == 13) {
            return 1100 - nameLen;
        }
        if (code.category == 14) {
            return 1000 - nameLen;
        }
        if (code.category == 9) {
            return 900 - nameLen;
        }
        if (code.category == 16) {
            return 800 - nameLen;
        }
        return 100 - nameLen;
    }
}
