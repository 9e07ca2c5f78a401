/*
 * Stores and reads a user's session, profile, saved login, and optional stocks and groups in the
 * SQLite database opened by UserDbHelper, through one shared instance obtained from getInstance.
 * Each read opens the database, queries one table, copies columns by position into an entity or
 * map, and closes the cursor in a finally block. Each write fills ContentValues and calls replace,
 * update or delete. Column order in every query must match the index reads that follow it, and
 * each save pairs columns with fields the same way its matching read does. Failures are caught, so
 * callers get null, an empty list, false or "-1" instead of an exception.
 */
package com.velrodor.user.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.entity.UPUserHistoryInfo;
import com.velrodor.sdk.user.entity.UPUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户库，访问数据库的类
 *
 */
public class UserDao {

    /**
     * Opens the database for every method; it is created once in the constructor and never
     * reassigned.
     */
    private UserDbHelper helper;

    /**
     * Built lazily by getInstance; the context passed on the first call is the one the helper
     * keeps, and later contexts are ignored.
     */
    private static UserDao instance = null;

    /**
     * Checks for null before and again inside the class lock, so concurrent first calls create
     * only one UserDao.
     */
    public static UserDao getInstance(Context context) {
        if (instance == null) {
            synchronized (UserDao.class) {
                if (instance == null) {
                    instance = new UserDao(context);
                }
            }
        }
        return instance;
    }

    private UserDao(Context context) {
        // The application context is kept rather than the caller's, so the long-lived shared
        // instance does not hold on to a shorter-lived context; the caller's context is the
        // fallback when it returns null.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }

        helper = new UserDbHelper(appContext);
    }

    /**
     * 更新用户自选股版本号
     */
    public boolean saveVersion(String uid, String version) {
        ContentValues cv = new ContentValues();
        // A null uid is stored as an empty string, the same value getVersion binds for null, so a
        // version saved for null can be read back with null.
        cv.put("uid", uid == null ? "" : uid);
        cv.put("version", version);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // replace inserts the row, or replaces an existing one when the table's keys clash, so
            // one call serves both for creating and for updating.
            db.replace("optional_config", null, cv);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取未保存服务器的自选股
     */
    public List<OptionalStock> getUnsyncedOptionals(String uid) {
        // saveOptionals stores need_sync as 1 or 0, so binding "1" selects only flagged stocks. A
        // null uid is bound as an empty string because Android rejects null bind arguments.
        return queryOptionals("uid=? AND need_sync=?", new String[]{uid == null ? "" : uid, "1"});
    }

    /**
     * 获取用户自选股组
     */
    public List<AccountInfo> getOptionalGroups(String uid) {
        return queryOptionalGroups("uid=?", new String[]{uid == null ? "" : uid});
    }

    /**
     * 获取用户自选股
     */
    public List<OptionalStock> getOptionals(String uid) {
        return queryOptionals("uid=?", new String[]{uid == null ? "" : uid});
    }

    /**
     * 获取用户自选股版本号
     */
    public String getVersion(String uid) {
        Cursor cursor = null;
        try {
            // Only the first matching row is read; the version column is returned as text.
            SQLiteDatabase db = helper.getWritableDatabase();
            cursor = db.query(false, "optional_config", new String[]{"version"},
                    "uid=?", new String[]{uid == null ? "" : uid}, null, null, null, null);
            if ((cursor != null) && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returned both when no row exists for the uid and when the query throws, so callers
        // cannot tell these two cases apart.
        return "-1";
    }

    /**
     * 查询用户信息
     *
     * @return 用户信息
     */
    public UPUserInfo getUserInfo(String userId) {
        // A null or empty id returns null without opening the database.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.query(
                    "user_info",
                    new String[]{"Userid", "Name", "Sex", "Phone", "Email", "Birthday", "Stockage",
                            "Investtype", "Province", "City", "Remarks", "Createdate", "Headpic",
                            "UserName", "open_info"}, "Userid=?", new String[]{userId}, null, null,
                    null);
            // Values are read by index, so indexes 0 to 14 follow the order of the projection
            // array above; a new column must go at the same position in both places.
            if ((cursor != null) && cursor.moveToFirst()) {
                UPUserInfo userInfo = new UPUserInfo();
                userInfo.userId = cursor.getString(0);
                userInfo.name = cursor.getString(1);
                userInfo.sex = cursor.getString(2);
                userInfo.phone = cursor.getString(3);
                userInfo.email = cursor.getString(4);
                userInfo.birthday = cursor.getString(5);
                userInfo.stockAge = cursor.getString(6);
                userInfo.investType = cursor.getString(7);
                userInfo.province = cursor.getString(8);
                userInfo.city = cursor.getString(9);
                userInfo.remarks = cursor.getString(10);
                userInfo.createDate = cursor.getString(11);
                userInfo.headPic = cursor.getString(12);
                userInfo.userName = cursor.getString(13);
                // open_info is handed as raw text to setOpenInfo; saveUserInfo writes it back from
                // getOpenInfo.
                userInfo.setOpenInfo(cursor.getString(14));
                // The caller gets whatever normalize returns for the filled object, the same step
                // saveUserInfo applies before writing.
                return userInfo.normalize();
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
     * 删除用户信息
     */
    public void clearUserInfo() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // A null selection deletes every row, not only those of one user.
            db.delete("user_info", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户历史信息
     */
    public UPUserHistoryInfo getUserHistoryInfo() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // With no selection, the first row of user_account is taken, whichever uid it belongs
            // to.
            cursor = db.query("user_account", new String[]{"uid", "account"}, null, null, null, null,
                    null);
            if ((cursor != null) && cursor.moveToFirst()) {
                UPUserHistoryInfo userHistoryInfo = new UPUserHistoryInfo();
                userHistoryInfo.uid = cursor.getString(0);
                userHistoryInfo.account = cursor.getString(1);
                return userHistoryInfo;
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
     * 获取用户信息
     *
     * @return 用户信息
     */
    public UPUser getUser() {
        UPUser user = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.query(
                    "user",
                    new String[]{"cid", "uid", "rd", "hqrights", "my_rights", "token",
                            "refresh_token", "token_refresh_time", "token_expire",
                            "refresh_token_expire"}, null, null, null, null, null);
            // Columns map to fields exactly as saveUser writes them: cid to userId, uid to both
            // uid and account, rd to nickname, and so on through refresh_token_expire to
            // updateTime. A save followed by getUser therefore returns the same values.
            if ((cursor != null) && cursor.moveToFirst()) {
                user = new UPUser();
                user.userId = cursor.getString(0);
                user.uid = user.account = cursor.getString(1);
                user.nickname = cursor.getString(2);
                user.photoUrl = cursor.getString(3);
                // my_rights holds the text that saveUser took from getPrivilegesJson, and it goes
                // back through setPrivilegesJson.
                user.setPrivilegesJson(cursor.getString(4));
                user.sex = cursor.getString(5);
                user.remark = cursor.getString(6);
                // The three time columns are read with getLong, matching the long fields saveUser
                // wrote them from.
                user.loginTime = cursor.getLong(7);
                user.expireTime = cursor.getLong(8);
                user.updateTime = cursor.getLong(9);
            }

        } catch (Exception e) {
            // 忽略查询异常
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Stays null when the table is empty or the query throws; the exception is dropped without
        // logging.
        return user;
    }

    /**
     * 删除用户的自选股和自选股组
     */
    public void deleteOptionals(String uid) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Stocks are removed before groups, and both deletes bind the same uid, with null
            // mapped to an empty string.
            db.delete("optional", "uid=?", new String[]{uid == null ? "" : uid});
            db.delete("optional_group", "uid=?", new String[]{uid == null ? "" : uid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取未保存服务器的自选股组
     */
    public List<AccountInfo> getUnsyncedOptionalGroups(String uid) {
        return queryOptionalGroups("uid=? AND need_sync=?", new String[]{uid == null ? "" : uid, "1"});
    }

    /**
     * 保存用户的自选股
     */
    public boolean saveOptionals(List<OptionalStock> optionalStocks) {
        // A null or empty list counts as success and never opens the database.
        if (optionalStocks == null || optionalStocks.isEmpty()) {
            return true;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // All rows go through one transaction. setTransactionSuccessful is reached only if the
            // loop finishes, and endTransaction in finally then commits, or rolls back every row
            // when an exception escapes.
            db.beginTransaction();
            try {
            for (OptionalStock optionalStock : optionalStocks) {
                ContentValues cv = new ContentValues();
                cv.put("uid", optionalStock.uid);
                cv.put("platform", optionalStock.platform);
                cv.put("group_id", optionalStock.groupId);
                cv.put("position", optionalStock.position);
                cv.put("status", optionalStock.status);
                cv.put("delete_time", optionalStock.deleteTime);
                cv.put("update_time", optionalStock.updateTime);
                cv.put("create_time", optionalStock.createTime);
                cv.put("setcode", optionalStock.market);
                cv.put("code", optionalStock.code);
                cv.put("name", optionalStock.name);
                cv.put("category", optionalStock.category);
                cv.put("precise", optionalStock.precise);
                // Booleans are stored as 1 or 0, matching the == 1 tests in queryOptionals.
                cv.put("hasmargin_mark", optionalStock.hasMarginMark ? 1 : 0);
                cv.put("hassecurities_mark", optionalStock.hasSecuritiesMark ? 1 : 0);
                cv.put("trade_status", optionalStock.tradeStatus);
                // getUnsyncedOptionals filters on this flag, so a stock saved with needSync true
                // appears in that list.
                cv.put("need_sync", optionalStock.needSync ? 1 : 0);
                db.replace("optional", null, cv);
            }
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Reached only after the transaction ends. An exception anywhere, including while
            // opening the database, falls through to false.
            return true;
        } catch (Exception e) {
            // 保存失败
        }
        return false;
    }

    /**
     * 保存用户的自选股组
     */
    public boolean saveOptionalGroups(List<AccountInfo> optionalGroups) {
        if (optionalGroups == null || optionalGroups.isEmpty()) {
            return true;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
            for (AccountInfo group : optionalGroups) {
                ContentValues cv = new ContentValues();
                // Group fields pair with columns exactly as queryOptionalGroups reads them back:
                // nickname to uid, level to group_id, avatarUrl to group_name, signature to
                // position, createTime to delete_time, expireTime to create_time.
                cv.put("uid", group.nickname);
                cv.put("group_id", group.level);
                cv.put("group_name", group.avatarUrl);
                cv.put("position", group.signature);
                cv.put("status", group.status);
                cv.put("delete_time", group.createTime);
                cv.put("update_time", group.updateTime);
                cv.put("create_time", group.expireTime);
                // verified is stored as need_sync, so a group saved with verified true is returned
                // by getUnsyncedOptionalGroups.
                cv.put("need_sync", group.verified ? 1 : 0);
                db.replace("optional_group", null, cv);
            }
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        } catch (Exception e) {
            // 保存失败
        }
        return false;
    }

    /**
     * 查询用户的自选股
     */
    public List<OptionalStock> queryOptionals(String selection, String[] selectionArgs) {
        // The list is never null. It is empty when nothing matches or the query fails at once, and
        // rows read before a mid-loop failure stay in it.
        List<OptionalStock> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // now_price, change_value, change_ratio and total_marketvalue are read here but are
            // not written by saveOptionals.
            cursor = db.query("optional", new String[]{
                    "uid", "platform", "group_id", "position", "status", "delete_time", "update_time", "create_time",
                    "setcode", "code", "name", "category", "precise", "now_price", "change_value", "change_ratio",
                    "total_marketvalue", "hasmargin_mark", "hassecurities_mark", "trade_status", "need_sync"
            }, selection, selectionArgs, null, null, null, null);
            // The do/while after moveToFirst visits every row once, the first included.
            if ((cursor != null) && cursor.moveToFirst()) {
                do {
                    OptionalStock optionalStock = new OptionalStock();
                    optionalStock.uid = cursor.getString(0);
                    optionalStock.platform = cursor.getString(1);
                    optionalStock.groupId = cursor.getInt(2);
                    optionalStock.position = cursor.getString(3);
                    optionalStock.status = cursor.getInt(4);
                    optionalStock.deleteTime = cursor.getLong(5);
                    optionalStock.updateTime = cursor.getLong(6);
                    optionalStock.createTime = cursor.getLong(7);
                    optionalStock.market = cursor.getInt(8);
                    optionalStock.code = cursor.getString(9);
                    optionalStock.name = cursor.getString(10);
                    optionalStock.category = cursor.getInt(11);
                    optionalStock.precise = cursor.getInt(12);
                    optionalStock.nowPrice = cursor.getDouble(13);
                    optionalStock.changeValue = cursor.getDouble(14);
                    optionalStock.changeRatio = cursor.getDouble(15);
                    optionalStock.totalMarketValue = cursor.getDouble(16);
                    // Any stored value other than 1 reads as false.
                    optionalStock.hasMarginMark = cursor.getInt(17) == 1;
                    optionalStock.hasSecuritiesMark = cursor.getInt(18) == 1;
                    optionalStock.tradeStatus = cursor.getInt(19);
                    optionalStock.needSync = cursor.getInt(20) == 1;
                    result.add(optionalStock);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 查询用户的自选股组
     */
    public List<AccountInfo> queryOptionalGroups(String selection, String[] selectionArgs) {
        // Same contract as queryOptionals: an empty list rather than null on no match or failure.
        List<AccountInfo> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            cursor = db.query("optional_group", new String[]{
                    "uid", "group_id", "group_name", "position", "status", "delete_time", "update_time", "create_time", "need_sync"
            }, selection, selectionArgs, null, null, null, null);
            if ((cursor != null) && cursor.moveToFirst()) {
                do {
                    // Each column lands in the AccountInfo field that saveOptionalGroups took it
                    // from, so a save-and-query round trip keeps every value in its field.
                    AccountInfo optionalGroup = new AccountInfo();
                    optionalGroup.nickname = cursor.getString(0);
                    optionalGroup.level = cursor.getInt(1);
                    optionalGroup.avatarUrl = cursor.getString(2);
                    optionalGroup.signature = cursor.getString(3);
                    optionalGroup.status = cursor.getInt(4);
                    optionalGroup.createTime = cursor.getLong(5);
                    optionalGroup.updateTime = cursor.getLong(6);
                    optionalGroup.expireTime = cursor.getLong(7);
                    optionalGroup.verified = cursor.getInt(8) == 1;
                    result.add(optionalGroup);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 获取账户密码
     */
    public Map<String, String> getAccountInfo() {
        Cursor cursor = null;
        Map<String, String> info = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Only the first user_account row is read, with no selection by uid.
            cursor = db.query("user_account", new String[]{"account", "password", "platform_name", "open_id", "union_id"}, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // null is returned when no row exists. Any of the five values may itself be null;
                // both account-saving methods store a null password.
                info = new HashMap<>(5);
                info.put("account", cursor.getString(0));
                info.put("password", cursor.getString(1));
                info.put("platform_name", cursor.getString(2));
                info.put("open_id", cursor.getString(3));
                info.put("union_id", cursor.getString(4));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return info;
    }

    /**
     * 保存用户信息
     */
    public boolean saveUser(UPUser user) {
        ContentValues values;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // A null user throws inside the try and yields false.
            values = new ContentValues();
            // id is always 0, so every save targets the same key value; whether the earlier row is
            // replaced depends on the table's key on id.
            values.put("id", 0);
            values.put("cid", user.userId);
            // user.account is stored under uid, and getUser copies it back into both uid and
            // account.
            values.put("uid", user.account);
            values.put("rd", user.nickname);
            values.put("hqrights", user.photoUrl);
            values.put("my_rights", user.getPrivilegesJson());
            values.put("token", user.sex);
            values.put("refresh_token", user.remark);
            values.put("token_refresh_time", user.loginTime);
            values.put("token_expire", user.expireTime);
            values.put("refresh_token_expire", user.updateTime);
            db.replace("user", null, values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清空用户信息
     */
    public void clearUser() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Deletes every row of user, the table getUser reads.
            db.delete("user", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除密码
     */
    public void clearAccountCredentials() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Only the password and provider fields are blanked, in every row. uid and account
            // remain, so getUserHistoryInfo still returns them.
            values.put("password", "");
            values.put("platform_name", "");
            values.put("open_id", "");
            values.put("union_id", "");
            db.update("user_account", values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存用户账号
     */
    public void saveAccount(String uid, String account) {
        // Passes null for password and for the three provider fields, so those columns are written
        // as null.
        insertAccount(uid, account, null, null, null, null);
    }

    /**
     * 保存OAuth登陆
     */
    public void saveAccountOpenIds(String uid, String platformName, String openId, String unionId) {
        // account and password are passed as null, so a provider sign-in stores no account name.
        insertAccount(uid, null, null, platformName, openId, unionId);
    }

    /**
     * 保存用户账号、密码
     */
    private void insertAccount(String uid, String account, String password, String platformName,
                               String openId, String unionId) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // All six columns are put on every call, so a value passed as null is stored as null
            // rather than kept from an earlier save. With id fixed at 0, saveAccount and
            // saveAccountOpenIds overwrite each other's fields whenever replace hits the existing
            // row.
            values.put("id", 0);
            values.put("uid", uid);

            values.put("account", account);
            values.put("password", password);
            values.put("platform_name", platformName);
            values.put("open_id", openId);
            values.put("union_id", unionId);
            db.replace("user_account", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存当前用户
     */
    public boolean saveUserInfo(UPUserInfo userInfo) {
        // normalize runs before the try, so a null userInfo throws to the caller instead of
        // returning false.
        userInfo.normalize();
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", 0);
            // Userid is the column getUserInfo selects on, so the row is found again only by this
            // same id.
            values.put("Userid", userInfo.userId);
            values.put("Name", userInfo.name);
            values.put("Sex", userInfo.sex);
            values.put("Phone", userInfo.phone);
            values.put("Email", userInfo.email);
            values.put("Birthday", userInfo.birthday);
            values.put("Stockage", userInfo.stockAge);
            values.put("Investtype", userInfo.investType);
            values.put("Province", userInfo.province);
            values.put("City", userInfo.city);
            values.put("Remarks", userInfo.remarks);
            values.put("Createdate", userInfo.createDate);
            values.put("Headpic", userInfo.headPic);
            values.put("UserName", userInfo.userName);
            values.put("open_info", userInfo.getOpenInfo());
            db.replace("user_info", null, values);
            // true means replace was called without an exception escaping; any failure before that
            // returns false.
            return true;
        } catch (Exception e) {
            // 保存失败
        }
        return false;
    }
}
