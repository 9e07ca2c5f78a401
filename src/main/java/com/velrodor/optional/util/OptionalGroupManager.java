/*
 * Keeps the list of optional-stock groups and the stocks in them. Groups are AccountInfo objects
 * whose level holds the group id and whose avatarUrl holds the display name. User groups come from
 * OptionalStockApi and are merged with three cached default groups, each shown only when its flag
 * in preferences file UP_OPTIONAL_DATA is enabled. Hold stocks are stored in the same file as one
 * string, written by the serialize methods and read back by the parse methods through createStock.
 */
package com.velrodor.optional.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.gooao.app.android.R;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.user.entity.AccountInfo;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.user.api.OptionalStockApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自选管理
 * <p>
 */
public class OptionalGroupManager {
    /**
     * 分组名称的资源id
     */
    public static final int[] groupNameResIds = new int[]{
            R.string.up_optional_group_name_hs,
            R.string.up_optional_group_name_hk,
            R.string.up_optional_group_name_hold
    };

    /**
     * 分组id
     */
    public static final int[] groupIds = new int[]{2000, 2001, -2003};
    /**
     * Default groups, built on the first getDefaultGroups call and returned as the same list
     * afterwards, so their names are the strings resolved from that first context.
     */
    private static List<AccountInfo> groupCache;
    // 默认分组（A股、港股、持仓股池）

    public static List<AccountInfo> getAllGroups(Context context) {
        // Copies the sorted user groups, then inserts the default groups whose enabled flag is
        // set. With user groups [A, B] and all defaults enabled, the result is A, the three
        // defaults, then B. The cached default list itself is not modified.
        List<AccountInfo> groups = new ArrayList<>();
        List<AccountInfo> userGroups = getSortedGroups(context);
        groups.addAll(userGroups);
        List<AccountInfo> defGroups = new ArrayList<>();
        for (AccountInfo group : getDefaultGroups(context)) {
            if (isGroupEnabled(context, group.level)) {
                defGroups.add(group);
            }
        }
        // Insert after the first user group, or at the start when there are no user groups.
        groups.addAll(Math.min(1, groups.size()), defGroups);
        return groups;
    }


    public static List<AccountInfo> getSortedGroups(Context context) {
        // A null result from the API is treated as no user groups.
        List<AccountInfo> groups = OptionalStockApi.getAllOptional(context);
        if (groups == null) {
            groups = new ArrayList<>();
        }
        // Only the first group with level 0 gets its display name replaced, and avatarUrl holds
        // that name.
        for (AccountInfo accountInfo : groups){
            if(accountInfo.level == 0){
                accountInfo.avatarUrl = context.getString(R.string.up_optional_group_name_opt);
                break;
            }
        }
        List<AccountInfo> sortedDatas = new ArrayList<>();
        // Each level-0 group is moved to the front while the others keep their order; with several
        // level-0 groups, the later ones end up first.
        for (int i = 0; i < groups.size(); i++) {
            if(groups.get(i).level == 0){
                sortedDatas.add(0, groups.get(i));
            }else {
                sortedDatas.add(groups.get(i));
            }
        }
        return sortedDatas;
    }

    public static List<UPOptionalData> getHoldDatas(Context context) {
        // Hold data lives in preferences file UP_OPTIONAL_DATA under key hold_datas; a missing key
        // yields an empty list.
        String holdDatasString = SharedPrefsUtils.getPref(context, "UP_OPTIONAL_DATA", "hold_datas", "");
        List<UPOptionalData> holdDatas = parseHoldData(holdDatasString);
        return holdDatas;
    }

    public static List<OptionalStock> getHoldStocks(Context context) {
        String holdDatasString = SharedPrefsUtils.getPref(context, "UP_OPTIONAL_DATA", "hold_datas", "");
        List<OptionalStock> holdStocks = parseStocks(holdDatasString);
        return holdStocks;
    }


    public static List<AccountInfo> getDefaultGroups(Context context) {
        // Ids and names go in as level and avatarUrl through addGroup, which skips ids already
        // present.
        if (groupCache == null) {
            groupCache = new ArrayList<>();
            addGroup(groupIds[0], context.getString(R.string.up_optional_group_name_hs), groupCache);
            addGroup(groupIds[1], context.getString(R.string.up_optional_group_name_hk), groupCache);
            addGroup(groupIds[2], context.getString(R.string.up_optional_group_name_hold), groupCache);
        }

        return groupCache;
    }

    public static List<AccountInfo> getCustomGroups(Context context) {
        List<AccountInfo> groups = new ArrayList<>();
        List<AccountInfo> userGroups = getSortedGroups(context);
        // Returns every user group except those with level 0, in sorted order.
        if (!userGroups.isEmpty()) {
            for (int i = 0; i < userGroups.size(); i++) {
                if (userGroups.get(i).level != 0) {
                    groups.add(userGroups.get(i));
                }
            }
        }
        return groups;
    }

    public static String serializeStocks(List<OptionalStock> list) {
        // Writes entries as market_name_code_position joined by commas; e.g. market 1, name N,
        // code C and position P give 1_N_C_P. A null or empty list gives an empty string.
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        for (OptionalStock optionalStock : list) {
            if (list.indexOf(optionalStock) != 0) {
                sb.append(",");
            }
            sb.append(optionalStock.market)
                    .append("_")
                    .append(optionalStock.name)
                    .append("_")
                    .append(optionalStock.code)
                    .append("_")
                    .append(optionalStock.position);
        }
        return sb.toString();
    }

    public static List<OptionalStock> parseStocks(String hold_datas) {
        List<OptionalStock> datas = new ArrayList<>();
        if (!TextUtils.isEmpty(hold_datas)) {
            // Reverses serializeStocks. Each comma-separated entry needs at least four underscore
            // parts, so names or codes containing ',' or '_' shift the fields. Entries whose
            // market is not an integer are dropped, and every stock gets groupIds[2] as group id.
            String[] strings = hold_datas.split(",");
            for (int i = 0; i < strings.length; i++) {
                String[] subStrings = strings[i].split("_");
                OptionalStock stock = createStock(OptionalGroupManager.groupIds[2], subStrings[0], subStrings[1], subStrings[2], subStrings[3]);
                if (stock != null) {
                    datas.add(stock);
                }
            }
        }
        return datas;
    }

    public static void addGroup(int groupId, String groupName, @NonNull List<AccountInfo> groups) {
        insertGroup(groupId, groupName, groups, groups.size());
    }

    private static void insertGroup(int groupId, String groupName, @NonNull List<AccountInfo> groups, int index) {
        // Adding is skipped when a group with the same level already exists, so repeated calls add
        // no duplicates.
        if (!containsGroup(groupId, groups)) {
            AccountInfo group = new AccountInfo();
            group.level = groupId;
            group.avatarUrl = groupName;
            groups.add(index, group);
        }
    }

    public static List<OptionalStock> getStocksInGroup(Context context, int groupId) {
        // Null or empty results become a new empty list. Stocks missing a code or with zero
        // decimals get both from MarketApi.getQuote, looked up by market and name. The list is
        // then sorted in place by position with StockComparator.
        List<OptionalStock> stocks = OptionalStockApi.getOptionalByType(context, groupId);
        if (stocks == null || stocks.isEmpty()) {
            return new ArrayList<>();
        } else {
            for (OptionalStock stock : stocks) {
                if (TextUtils.isEmpty(stock.code) || stock.decimals == 0) {
                    QuoteBase quote = MarketApi.getQuote(context, stock.market, stock.name);
                    if (quote != null) {
                        stock.code = quote.code;
                        stock.decimals = quote.decimals;
                    }
                }
            }
            Collections.sort(stocks, new StockComparator());
            return stocks;
        }
    }

    public static boolean containsGroup(int groupId, @NonNull List<AccountInfo> groups) {
        for (AccountInfo group : groups) {
            if (group.level == groupId) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGroupEnabled(Context context, int groupId) {
        // Each group's flag is stored under its id as text, e.g. key "2000"; an absent key counts
        // as enabled.
        return SharedPrefsUtils.getPref(context, "UP_OPTIONAL_DATA", String.valueOf(groupId), true);
    }

    public static void setGroupEnabled(Context context, int groupId, boolean enabled) {
        SharedPrefsUtils.putPref(context, "UP_OPTIONAL_DATA", String.valueOf(groupId), enabled);
    }


    public static AccountInfo findGroup(Context context, int groupId) {
        // Searches the full list from getAllGroups, so disabled default groups are not found.
        List<AccountInfo> allGroups = getAllGroups(context);
        for (AccountInfo accountInfo : allGroups) {
            if (groupId == accountInfo.level) {
                return accountInfo;
            }
        }
        return null;
    }

    public static int indexOfGroup(Context context, int groupId, List<AccountInfo> allGroups) {
        AccountInfo group = findGroup(context, groupId);
        // Returns 0 both when the group is missing and when allGroups does not contain it.
        int index = 0;
        if (group != null) {
            index = allGroups.indexOf(group);
        }
        return index < 0 ? 0 : index;
    }

    public static String serializeHoldData(List<UPOptionalData> list) {
        // Same format as serializeStocks, read from each entry's optionalData.
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        for (UPOptionalData optionalStock : list) {
            if (list.indexOf(optionalStock) != 0) {
                sb.append(",");
            }
            sb.append(optionalStock.optionalData.market)
                    .append("_")
                    .append(optionalStock.optionalData.name)
                    .append("_")
                    .append(optionalStock.optionalData.code)
                    .append("_")
                    .append(optionalStock.optionalData.position);
        }
        return sb.toString();
    }

    public static List<UPOptionalData> parseHoldData(String hold_datas) {
        List<UPOptionalData> datas = new ArrayList<>();
        if (!TextUtils.isEmpty(hold_datas)) {
            // Same parsing as parseStocks, but each stock is wrapped in a new UPOptionalData.
            String[] strings = hold_datas.split(",");
            for (int i = 0; i < strings.length; i++) {
                String[] subStrings = strings[i].split("_");
                OptionalStock stock = createStock(OptionalGroupManager.groupIds[2], subStrings[0], subStrings[1], subStrings[2], subStrings[3]);
                if (stock != null) {
                    UPOptionalData optionalData = new UPOptionalData();
                    optionalData.optionalData = stock;
                    datas.add(optionalData);
                }
            }
        }
        return datas;
    }

    private static OptionalStock createStock(int groupId, String market, String name, String code, String optionPosition) {
        // -1 marks a market that failed to parse; a literal "-1" gives the same value, so no stock
        // is made in either case.
        int marketInt = -1;
        try {
            marketInt = Integer.parseInt(market);
        } catch (NumberFormatException ignore) {

        }
        OptionalStock stock = null;
        if (marketInt != -1) {
            stock = new OptionalStock();
            stock.groupId = groupId;
            stock.market = marketInt;
            stock.name = name;
            stock.code = code;
            stock.position = optionPosition;
        }

        return stock;
    }

    public static boolean isStockInGroup(int groupId, int market) {
        // Only groupIds[0] and groupIds[1] accept markets: 0 or 1 for the first, and 2, 16 or 64
        // for the second; any other group id gives false.
        if (groupId == OptionalGroupManager.groupIds[0]) {
            return market == 1 || market == 0;
        } else if (groupId == OptionalGroupManager.groupIds[1]) {
            return market == 2 || market == 16 || market == 64;
        }
        return false;
    }
}
