package com.velrodor.user.api;

import android.content.Context;

import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.entity.RetryState;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.internal.OptionalDataHelper;
import com.velrodor.user.db.UserDao;

import java.util.List;

/** The app's entry to the watchlist (stocks and groups of the current user), kept by OptionalDataHelper. */
public final class OptionalStockApi {
    private OptionalStockApi() {
    }

    private static OptionalDataHelper helper(Context context) {
        return OptionalDataHelper.getInstance(context);
    }

    /** Starts the watchlist for user uid with the given sync settings (null = defaults). */
    public static void bindUserEntity(Context context, RetryState config, String uid) {
        helper(context).applyConfig(config, uid);
    }

    /** Switches the watchlist to user uid (after a login or logout) and syncs it. */
    public static void deleteGroup(Context context, String uid) {
        helper(context).switchUser(uid);
    }

    public static void registerOptionalListener(Context context, OptionalDataChangeListener listener) {
        helper(context).addListener(listener);
    }

    public static void unregisterOptionalListener(Context context, OptionalDataChangeListener listener) {
        helper(context).removeListener(listener);
    }

    /** Groups, the default group (id 0) first. */
    public static List<AccountInfo> getAllOptional(Context context) {
        return helper(context).getGroups();
    }

    public static List<AccountInfo> getOptionalGroups(Context context) {
        return helper(context).getGroups();
    }

    /** Stocks of the default group, in their order. */
    public static List<OptionalStock> getOptionalList(Context context) {
        return helper(context).getDefaultGroupStocks();
    }

    public static List<OptionalStock> getOptionalByType(Context context, int groupId) {
        return helper(context).getStocksByGroup(groupId);
    }

    public static boolean hasOptionalItem(Context context, int market, String code) {
        return helper(context).hasStock(market, code);
    }

    public static boolean isOptional(Context context, int market, String code) {
        return helper(context).hasStock(market, code);
    }

    public static boolean hasOptionalItemWithFlag(Context context, int market, String code, int groupId) {
        return helper(context).hasStockInGroup(market, code, groupId);
    }

    public static void addOptional(Context context, int market, String code, String name, ResultCallback callback) {
        helper(context).addStockWithName(market, code, name, callback);
    }

    public static void addOptionalItem(Context context, int market, String code, String name, ResultCallback callback) {
        helper(context).addStockWithName(market, code, name, callback);
    }

    public static void addOptionalItemWithFlag(Context context, int market, String code, String name, int groupId, ResultCallback callback) {
        helper(context).addStockToGroup(market, code, name, groupId, callback);
    }

    /** Puts the stock into exactly the given groups. */
    public static void addOptionalItemsWithTags(Context context, int market, String code, String name, List<Integer> groupIds, ResultCallback callback) {
        helper(context).enqueueStockMembership(market, code, name, groupIds, callback);
    }

    public static void addOptionalList(Context context, List<OptionalStock> stocks, ResultCallback callback) {
        helper(context).enqueueInsertStocks(stocks, callback);
    }

    public static void removeOptional(Context context, int market, String code, ResultCallback callback) {
        helper(context).addStockByCode(market, code, callback);
    }

    public static void removeOptionalItem(Context context, int market, String code, ResultCallback callback) {
        helper(context).addStockByCode(market, code, callback);
    }

    /** Removes the stock from one group. */
    public static void queryOptionalItemWithFlag(Context context, int market, String code, int groupId, ResultCallback callback) {
        helper(context).addStockByCodeToGroup(market, code, groupId, callback);
    }

    public static void deleteOptionalList(Context context, List<OptionalStock> stocks, ResultCallback callback) {
        helper(context).enqueueAddStocks(stocks, callback);
    }

    /** Saves the new order of stocks; null (merge given up) just syncs with the server. */
    public static void reorderOptionalList(Context context, List<OptionalStock> stocks, ResultCallback callback) {
        if (stocks == null) {
            helper(context).requestSync();
        } else {
            helper(context).enqueueSaveStocks(stocks);
        }
        if (callback != null) {
            callback.onResult(0);
        }
    }

    public static void syncOptionalList(Context context, List<OptionalStock> stocks) {
        helper(context).enqueueSaveStocks(stocks);
    }

    /** Drops the local watchlist of the current user and reloads it. */
    public static void clearOptionalList(Context context) {
        UPUser user = UserApi.getUser(context);
        String uid = user != null && user.getUid() != null ? user.getUid() : "";
        UserDao.getInstance(context).deleteOptionals(uid);
        helper(context).setUidAsync(uid);
    }

    /** All stocks of the current user, delivered on the main thread. */
    public static void updateUserInfo(Context context, OptionalListCallback callback) {
        helper(context).queryStocksAsync(callback);
    }

    /** Creates a group; the listener gets (code, new group id). */
    public static void fetchUserData(Context context, String groupName, OptionalCountListener listener) {
        helper(context).addGroup(groupName, listener);
    }

    /** Renames a group. */
    public static void modifyOptionalItem(Context context, AccountInfo group, OptionalCountListener listener) {
        helper(context).addGroupObject(group, listener);
    }

    /** Saves changed groups (order, names). */
    public static void modifyOptionalList(Context context, List<AccountInfo> groups, OptionalCountListener listener) {
        helper(context).enqueueGroupUpdate(groups, listener);
    }

    /** Deletes a group; moveStocks keeps its stocks in the default group. */
    public static void updateOptionalItem(Context context, AccountInfo group, boolean moveStocks, OptionalCountListener listener) {
        helper(context).enqueueAddGroup(group, moveStocks, listener);
    }
}
