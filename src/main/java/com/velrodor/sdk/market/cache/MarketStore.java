/*
 * Keeps key/value settings, server address lists and "hsgt" rows in a SQLite database behind one
 * shared store. getInstance builds the store once with a MarketDatabaseHelper, and every method
 * asks that helper for a readable or writable database on each call. The two replace methods
 * delete a whole group and insert the new rows inside one transaction, and getAddresses reads back
 * the groups that replaceAddresses writes. Exceptions are printed and turned into null, an empty
 * list or false instead of being thrown.
 */
package com.velrodor.sdk.market.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.velrodor.common.util.AppContextHelper;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.ServerAddress;

import java.util.ArrayList;
import java.util.List;

public final class MarketStore {

    /**
     * Created by the first getInstance call; the context passed to any later call is ignored.
     */
    private static MarketStore instance;

    private MarketDatabaseHelper helper;

    private MarketStore(Context context) {
        helper = new MarketDatabaseHelper(AppContextHelper.getAppContext(context));
    }

    public static MarketStore getInstance(Context context) {
        if (instance == null) {
            synchronized (MarketStore.class) {
                if (instance == null) {
                    instance = new MarketStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the value column of the first row whose key matches, or null when there is no row or
     * the query throws; the finally block closes the cursor even after the early return.
     */
    public String getConfig(String key) {
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().query(false, "config", new String[] {"value"}, "key=?",
                    new String[] {key}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public void deleteConfig(String key) {
        try {
            helper.getWritableDatabase().delete("config", "key=?", new String[] {key});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * replace issues INSERT OR REPLACE, so a row that clashes with the new one on a unique column
     * is removed instead of the insert failing; its result is not checked, so true only means
     * nothing was thrown.
     */
    public boolean saveConfig(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);

        try {
            helper.getWritableDatabase().replace("config", null, values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes address.protocol into failed_count for rows matching the address's ip, port,
     * serialNumber (servant_name) and version (address_type); a null address does nothing.
     */
    public void updateAddress(ServerAddress address) {
        if (address == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("failed_count", address.protocol);
        // The int port is concatenated into the clause, while the three string arguments bind to
        // the ? marks in the order ip, servant_name, address_type.
        String selection = "ip=? AND port=" + address.port + " AND servant_name=? AND address_type=?";
        String[] args = new String[] {address.ip, address.serialNumber, String.valueOf(address.version)};
        try {
            helper.getWritableDatabase().update("address", values, selection, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the caller's database, so inside replaceAddresses it joins that transaction; an
     * exception here is printed and swallowed, so the inserts still follow.
     */
    private void deleteAddresses(SQLiteDatabase db, boolean isTestServer, int version) {
        String selection = "is_test=" + (isTestServer ? 1 : 0) + " AND address_type = " + version;
        try {
            db.delete("address", selection, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input returns true and leaves stored rows untouched. Otherwise the group for
     * isTestServer and version is cleared and each address with a non-empty ip is inserted; for
     * three addresses with one empty ip, the old group goes and two rows are added. is_test comes
     * from the argument, but address_type comes from each address's own version.
     */
    public boolean replaceAddresses(List<ServerAddress> addresses, boolean isTestServer, int version) {
        if (addresses == null || addresses.isEmpty()) {
            return true;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Until setTransactionSuccessful runs, endTransaction rolls the delete and inserts
            // back together, so an exception partway leaves the old rows in place.
            db.beginTransaction();
            try {
            deleteAddresses(db, isTestServer, version);
            for (ServerAddress addr : addresses) {
                if (TextUtils.isEmpty(addr.ip)) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("ip", addr.ip);
                values.put("port", addr.port);
                values.put("servant_name", addr.serialNumber);
                values.put("display_name", addr.deviceName);
                values.put("is_l2", addr.level2 ? 1 : 0);
                values.put("is_test", isTestServer ? 1 : 0);
                values.put("failed_count", addr.protocol);
                values.put("address_type", addr.version);
                db.insert("address", null, values);
            }
            db.setTransactionSuccessful();
            } finally {
                // endTransaction is always reached, on success and on an exception.
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // db.insert reports a failed row by returning -1 rather than throwing, so false here
            // comes from other exceptions, such as failing to open the database.
            return false;
        }
        return true;
    }

    /**
     * Builds one ServerAddress per row matching the test flag and version, reading columns by
     * their position in the array; version is copied from the argument, not read, is_l2 maps
     * non-zero to true, and a query error returns the rows collected so far, never null.
     */
    public List<ServerAddress> getAddresses(boolean isTestServer, int version) {
        List<ServerAddress> items = new ArrayList<>();
        String[] columns = new String[] {"ip", "port", "servant_name", "display_name",
                "is_l2", "failed_count"};
        String selection = "is_test=" + (isTestServer ? 1 : 0) + " AND address_type = " + version;
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().query("address", columns, selection, null,
                    null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ServerAddress address = new ServerAddress();
                    address.ip = cursor.getString(0);
                    address.port = cursor.getInt(1);
                    address.serialNumber = cursor.getString(2);
                    address.deviceName = cursor.getString(3);
                    address.level2 = cursor.getInt(4) != 0;
                    address.protocol = cursor.getInt(5);
                    address.version = version;
                    items.add(address);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    private void deleteHsgt(SQLiteDatabase db, int type) {
        String selection = "type=" + type;
        try {
            db.delete("hsgt", selection, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors replaceAddresses for the hsgt table keyed by type: null or empty input returns true
     * untouched, otherwise that type's rows are replaced in one transaction and items with an
     * empty name are skipped.
     */
    public boolean replaceHsgt(int type, List<UPMarketData> items) {
        if (items == null || items.isEmpty()) {
            return true;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
            deleteHsgt(db, type);
            for (UPMarketData data : items) {
                if (TextUtils.isEmpty(data.name)) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("setcode", data.market);
                values.put("code", data.name);
                values.put("name", data.code);
                values.put("type", type);
                db.insert("hsgt", null, values);
            }
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
