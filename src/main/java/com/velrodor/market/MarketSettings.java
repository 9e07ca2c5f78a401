/*
 * Holds market display settings as static fields that mirror string values in ConfigStore. Each
 * getter reads its key on first use, maps the string to a boolean or small int with a default, and
 * keeps the result for the rest of the process. Each setter returns early when the cached value
 * already matches, writes "1"/"0" or the number, and updates the cache only if putConfig reports
 * success. Index ids and vice-index counts share one string map keyed by composed names, and the
 * trailing methods are alternate names that call the same getters and setters.
 */
package com.velrodor.market;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.market.db.ConfigStore;

import java.util.HashMap;

/**
 * 行情设置
 */
public final class MarketSettings {

    /**
     * Null means not yet loaded from ConfigStore; after the first get or successful set these hold
     * the value for the whole process.
     */
    private static Boolean creditTrade = null;
    private static Boolean hkHqDisclaimed = null;
    private static Boolean hkStockHqDisclaimed = null;
    private static Boolean stockSlideGuided;
    private static Boolean usHqExplained = null;
    private static Boolean usStockHqExplained = null;
    private static Boolean showHoldingCosts = null;

    // 指数ids
    private static final HashMap<String, String> indexCache = new HashMap<>();
    /**
     * The int settings use the same null-means-unloaded rule as the flags above.
     */
    private static Integer showAuctionValue = null;
    private static Integer fbPositionValue = null;
    private static Integer xrxdValue = null;
    private static Integer kLineStyleValue = null;
    private static Boolean showGap = null;
    private static Boolean showPoint = null;
    private static Boolean showFastTrade = null;
    private static Integer defaultHomeValue = null;

    public static boolean enabled = true;

    public static boolean isCreditTrade(Context context) {
        if (creditTrade == null) {
            // Only the exact string "1" means true, so a missing key or any other value reads as
            // false.
            creditTrade = "1".equals(ConfigStore.getInstance(context).getConfig("is_credit_trade"));
        }
        // The return unboxes the cached Boolean, which is non-null once the branch above has run.
        return creditTrade;
    }

    public static boolean isHkHqDisclaimed(Context context) {
        if (hkHqDisclaimed == null) {
            hkHqDisclaimed = "1".equals(ConfigStore.getInstance(context).getConfig("hk_hq_disclaimed"));
        }
        return hkHqDisclaimed;
    }

    public static boolean isHkStockHqDisclaimed(Context context) {
        if (hkStockHqDisclaimed == null) {
            hkStockHqDisclaimed = "1".equals(ConfigStore.getInstance(context).getConfig("hk_stock_hq_disclaimed"));
        }
        return hkStockHqDisclaimed;
    }

    public static boolean isStockSlideGuided(Context context) {
        if (stockSlideGuided == null) {
            stockSlideGuided = "1".equals(ConfigStore.getInstance(context).getConfig("stock_slide_guided"));
        }
        return stockSlideGuided;
    }

    public static boolean isUsHqExplained(Context context) {
        if (usHqExplained == null) {
            usHqExplained = "1".equals(ConfigStore.getInstance(context).getConfig("us_hq_explained"));
        }
        return usHqExplained;
    }

    public static boolean isUsStockHqExplained(Context context) {
        if (usStockHqExplained == null) {
            usStockHqExplained = "1".equals(ConfigStore.getInstance(context).getConfig("us_stock_hq_explained"));
        }
        return usStockHqExplained;
    }

    public static boolean isShowHoldingCosts(Context context){
        if(showHoldingCosts == null){
            String value = ConfigStore.getInstance(context).getConfig("is_show_holding_costs");
            // Unlike most flags, an absent key reads as true, so holding costs show until a "0" is
            // saved; any stored value other than "1" is false.
            showHoldingCosts = value == null || "1".equals(value);
        }
        return showHoldingCosts;
    }

    public static void setUsStockHqExplained(Context context, boolean usHqExplained) {
        // Comparing against the cache skips a write when nothing changes; a null cache always
        // writes, even if the stored value already matches.
        if (MarketSettings.usStockHqExplained != null && MarketSettings.usStockHqExplained == usHqExplained) {
            return;
        }
        // If putConfig returns false the cache stays as it was, so the getter keeps returning the
        // old or still-unloaded value.
        if (ConfigStore.getInstance(context).putConfig("us_stock_hq_explained", usHqExplained ? "1" : "0")) {
            MarketSettings.usStockHqExplained = usHqExplained;
        }
    }

    public static int getIndexCurrentId(Context context, boolean isCandle, int type, boolean isCustom, int defaultValue){
        // Keys separate main (candle) and vice index ids per type and custom flag; isCandle true,
        // type 3, isCustom false gives "main_index_current_id_3_false".
        String key = (isCandle? "main_index_current_id" : "vice_index_current_id") + "_" + type + "_" + isCustom;
        String result;
        // containsKey rather than a null check lets a missing entry be cached as null, so an unset
        // key is read from ConfigStore only once.
        if (indexCache.containsKey(key)) {
            result = indexCache.get(key);
        } else {
            result = ConfigStore.getInstance(context).getConfig(key);
            // From here on the key is served from indexCache until a setter replaces it.
            indexCache.put(key, result);
        }
        // An empty or null result falls back to defaultValue; otherwise the text is parsed as an
        // int, and text that is not a number makes Integer.valueOf throw NumberFormatException.
        return !TextUtils.isEmpty(result) ? Integer.valueOf(result) : defaultValue;
    }

    public static void setFbPositionValue(Context context, int value) {
        if (MarketSettings.fbPositionValue != null && MarketSettings.fbPositionValue == value) {
            return;
        }
        // Any int is written and cached, but getFbPositionValue keeps only "1" as 1 when loading,
        // so after a restart a saved 2 reads back as 0.
        if (ConfigStore.getInstance(context).putConfig("fb_position_value", String.valueOf(value))) {
            MarketSettings.fbPositionValue = value;
        }
    }

    public static void setXrxdValue(Context context, int value) {
        if (MarketSettings.xrxdValue != null && MarketSettings.xrxdValue == value) {
            return;
        }
        if (ConfigStore.getInstance(context).putConfig("xrxd_value", String.valueOf(value))) {
            MarketSettings.xrxdValue = value;
        }
    }

    public static void setKLineStyleValue(Context context, int value) {
        // The cached Integer is unboxed against the int, so a value of 0 matches STYLE_DEFAULT.
        if (MarketSettings.kLineStyleValue != null && MarketSettings.kLineStyleValue == value) {
            return;
        }
        if (ConfigStore.getInstance(context).putConfig("k_line_style_value", String.valueOf(value))) {
            MarketSettings.kLineStyleValue = value;
        }
    }

    public static void setShowGap(Context context, boolean isShowGap) {
        if (MarketSettings.showGap != null && MarketSettings.showGap == isShowGap) {
            return;
        }
        // Booleans are saved as "1" or "0", the form the getters test for.
        if (ConfigStore.getInstance(context).putConfig("is_show_gap", isShowGap ? "1" : "0")) {
            MarketSettings.showGap = isShowGap;
        }
    }

    public static void setHkHqDisclaimed(Context context, boolean hkHqDisclaimed) {
        if (MarketSettings.hkHqDisclaimed != null && MarketSettings.hkHqDisclaimed == hkHqDisclaimed) {
            return;
        }
        if (ConfigStore.getInstance(context).putConfig("hk_hq_disclaimed", hkHqDisclaimed ? "1" : "0")) {
            MarketSettings.hkHqDisclaimed = hkHqDisclaimed;
        }
    }

    public static void setHkStockHqDisclaimed(Context context, boolean hkHqDisclaimed) {
        if (MarketSettings.hkStockHqDisclaimed != null && MarketSettings.hkStockHqDisclaimed == hkHqDisclaimed) {
            return;
        }
        if (ConfigStore.getInstance(context).putConfig("hk_stock_hq_disclaimed", hkHqDisclaimed ? "1" : "0")) {
            MarketSettings.hkStockHqDisclaimed = hkHqDisclaimed;
        }
    }

    public static void setStockSlideGuided(Context context, boolean hkHqDisclaimed) {
        // Shares the slide-guide key with setSlideGuideShown below, so both update the same flag.
        if (MarketSettings.stockSlideGuided != null && MarketSettings.stockSlideGuided == hkHqDisclaimed) {
            return;
        }
        if (ConfigStore.getInstance(context).putConfig("stock_slide_guided", hkHqDisclaimed ? "1" : "0")) {
            MarketSettings.stockSlideGuided = hkHqDisclaimed;
        }
    }

    public static void setUsHqExplained(Context context, boolean usHqExplained) {
        if (MarketSettings.usHqExplained != null && MarketSettings.usHqExplained == usHqExplained) {
            return;
        }
        if (ConfigStore.getInstance(context).putConfig("us_hq_explained", usHqExplained ? "1" : "0")) {
            MarketSettings.usHqExplained = usHqExplained;
        }
    }

    public static void setIndexCurrentId(Context context, boolean isCandle, int type, boolean isCustom, int currentId){
        // Builds the same key as getIndexCurrentId, so a value set here is what that getter
        // returns for the same arguments.
        String key = (isCandle? "main_index_current_id" : "vice_index_current_id") + "_" + type + "_" + isCustom;
        // The cache is set before the write and regardless of its result, so this process sees the
        // new id even if putConfig fails.
        indexCache.put(key, String.valueOf(currentId));
        ConfigStore.getInstance(context).putConfig(key, String.valueOf(currentId));
    }

    public static int getShowAuctionValue(Context context) {
        if (showAuctionValue == null) {
            String result = ConfigStore.getInstance(context).getConfig("show_auction_value");
            // Only "1" and "2" are kept; any other stored value loads as 0.
            if ("1".equals(result)) {
                MarketSettings.showAuctionValue = 1;
            } else if("2".equals(result)) {
                MarketSettings.showAuctionValue = 2;
            } else {
                // A missing key also gives 0, since null matches neither string.
                MarketSettings.showAuctionValue = 0;
            }
        }
        return showAuctionValue;
    }

    public static int getFbPositionValue(Context context) {
        if (fbPositionValue == null) {
            String result = ConfigStore.getInstance(context).getConfig("fb_position_value");
            if ("1".equals(result)) {
                MarketSettings.fbPositionValue = 1;
            } else {
                MarketSettings.fbPositionValue = 0;
            }
        }
        return fbPositionValue;
    }

    public static int getXrxdValue(Context context) {
        if (xrxdValue == null) {
            String result = ConfigStore.getInstance(context).getConfig("xrxd_value");
            // Defaults to 1 when the key is missing or holds anything other than "0" or "2".
            if ("0".equals(result)) {
                MarketSettings.xrxdValue = 0;
            } else if ("2".equals(result)) {
                MarketSettings.xrxdValue = 2;
            } else {
                MarketSettings.xrxdValue = 1;
            }

        }
        return xrxdValue;
    }

    public static int getKLineStyleValue(Context context) {
        if (kLineStyleValue == null) {
            String result = ConfigStore.getInstance(context).getConfig("k_line_style_value");
            // A stored "1" selects STYLE_ALTERNATE; everything else, including no value, is
            // STYLE_DEFAULT.
            if ("1".equals(result)) {
                MarketSettings.kLineStyleValue = KLineStyle.STYLE_ALTERNATE;
            } else {
                MarketSettings.kLineStyleValue = KLineStyle.STYLE_DEFAULT;
            }

        }
        return kLineStyleValue;
    }

    public static boolean isShowGap(Context context) {
        if (showGap == null) {
            String result = ConfigStore.getInstance(context).getConfig("is_show_gap");
            // Gaps stay hidden unless "1" was saved.
            showGap = "1".equals(result);
        }
        return showGap;
    }

    public static boolean isShowPoint(Context context){
        if(showPoint == null){
            String value = ConfigStore.getInstance(context).getConfig("is_show_point");
            // Like holding costs, points show by default until "0" or another value other than "1"
            // is saved.
            showPoint = value == null || "1".equals(value);
        }
        return showPoint;
    }

    public static boolean isShowFastTrade(Context context) {
        if (showFastTrade == null) {
            String result = ConfigStore.getInstance(context).getConfig("is_show_fast_trade");
            // Fast trade also defaults to on when the key has never been written.
            showFastTrade = result == null || "1".equals(result);
        }
        return showFastTrade;
    }

    public static void setShowPoint(Context context, boolean isShowPointValue) {
        if (MarketSettings.showPoint != null && MarketSettings.showPoint == isShowPointValue) {
            return;
        }
        if (ConfigStore.getInstance(context).putConfig("is_show_point", isShowPointValue ? "1" : "0")) {
            MarketSettings.showPoint = isShowPointValue;
        }
    }

    public static void setShowAuctionValue(Context context, int value) {
        // Unboxing the cached Integer compares by value, so an equal number skips the write.
        if (MarketSettings.showAuctionValue != null && MarketSettings.showAuctionValue == value) {
            return;
        }
        if (ConfigStore.getInstance(context).putConfig("show_auction_value", String.valueOf(value))) {
            MarketSettings.showAuctionValue = value;
        }
    }

    /**
     * 设置历史分时 指数的currentID
     * @param context 上下文
     * @param currentId currentID
     */
    public static void setHisMinViceIndexCurrentId(Context context,int currentId){
        String key = "his_min_vice_index_current_id";
        // A fixed key, independent of type or custom flag, shares indexCache with the composed
        // keys.
        indexCache.put(key, String.valueOf(currentId));
        ConfigStore.getInstance(context).putConfig(key, String.valueOf(currentId));
    }

    /**
     * 获取历史分时的副指数的currentID
     * @param context 上下文
     * @param defaultId 默认ID
     * @return currentID
     */
    public static int getHisMinViceIndexCurrentId(Context context,int defaultId){
        String key = "his_min_vice_index_current_id";
        String result;
        if (indexCache.containsKey(key)) {
            result = indexCache.get(key);
        } else {
            result = ConfigStore.getInstance(context).getConfig(key);
            indexCache.put(key, result);
        }
        // Same parsing as getIndexCurrentId: empty or missing gives defaultId.
        return !TextUtils.isEmpty(result) ? Integer.valueOf(result) : defaultId;
    }

    public static void setShowHoldingCosts(Context context, boolean value){
        if(showHoldingCosts != null && showHoldingCosts == value){
            return;
        }
        String key = "is_show_holding_costs";
        if(ConfigStore.getInstance(context).putConfig(key, value? "1" : "0")){
            showHoldingCosts = value;
        }
    }

    /**
     * 获取副指数的数量
     * @param context 上下文
     * @param isKline 是否是K线
     * @return 数量，未设置时为1
     */
    public static int getViceIndexNumber(Context context, boolean isKline){
        // The two keys keep separate vice-index counts for K-line and other charts.
        String key;
        if(isKline){
            key = "Kline_vice_index_number";
        }else{
            key = "line_vice_index_number";
        }
        String result;
        if(indexCache.containsKey(key)){
            result = indexCache.get(key);
        }else {
            result = ConfigStore.getInstance(context).getConfig(key);
            indexCache.put(key,result);
        }
        // Returns 1 when nothing is stored; unlike the id getters, the caller supplies no default.
        return TextUtils.isEmpty(result)? 1 : Integer.valueOf(result);
    }

    public static void setViceIndexNumber(Context context, boolean isKline, int defaultId){
        String key;
        if(isKline){
            key = "Kline_vice_index_number";
        }else{
            key = "line_vice_index_number";
        }

        // defaultId is saved as the count that getViceIndexNumber returns; as with the id setters,
        // the cache is updated first and putConfig's result is not checked.
        indexCache.put(key, String.valueOf(defaultId));
        ConfigStore.getInstance(context).putConfig(key,String.valueOf(defaultId));

    }

    public static void setShowFastTrade(Context context, boolean value) {
        if (showFastTrade != null && showFastTrade == value) {
            return;
        }
        String key = "is_show_fast_trade";
        if (ConfigStore.getInstance(context).putConfig(key, value ? "1" : "0")) {
            showFastTrade = value;
        }
    }

    public static void setCreditTrade(Context context, boolean isCreditTrade) {
        // Shares the key read by isCreditTrade and isFinanceMode.
        if (creditTrade != null && creditTrade == isCreditTrade) {
            return;
        }
        if (ConfigStore.getInstance(context).putConfig("is_credit_trade", isCreditTrade ? "1" : "0")) {
            creditTrade = isCreditTrade;
        }
    }

    public static void setDefaultHome(Context context, int home) {
        if (defaultHomeValue != null && defaultHomeValue == home) {
            return;
        }
        // The home value is cached as given, but a fresh load in getDefaultHome keeps only 1 to 5,
        // so a saved 6 reads back as 0.
        if (ConfigStore.getInstance(context).putConfig("default_home_value", String.valueOf(home))) {
            defaultHomeValue = home;
        }
    }

    public static int getDefaultHome(Context context) {
        // Only 1 to 5 survive loading; a missing or other value becomes 0.
        if (defaultHomeValue == null) {
            String result = ConfigStore.getInstance(context).getConfig("default_home_value");
            if ("1".equals(result)) {
                MarketSettings.defaultHomeValue = 1;
            } else if ("2".equals(result)) {
                MarketSettings.defaultHomeValue = 2;
            } else if ("3".equals(result)) {
                MarketSettings.defaultHomeValue = 3;
            } else if ("4".equals(result)) {
                MarketSettings.defaultHomeValue = 4;
            } else if ("5".equals(result)) {
                MarketSettings.defaultHomeValue = 5;
            }else{
                MarketSettings.defaultHomeValue = 0;
            }

        }
        return defaultHomeValue;
    }
    /**
     * The methods from here on only delegate to the settings above, so they share the same keys
     * and cache.
     */
    public static boolean isSlideGuideShown(Context context) {
        return isStockSlideGuided(context);
    }

    public static void setSlideGuideShown(Context context, boolean shown) {
        // Goes through the cached setter, so an unchanged value costs no write.
        setStockSlideGuided(context, shown);
    }

    public static boolean isHKExplainShown(Context context) {
        return isHkStockHqDisclaimed(context);
    }

    public static void setHKExplainShown(Context context, boolean shown) {
        setHkStockHqDisclaimed(context, shown);
    }

    public static boolean isUSExplainShown(Context context) {
        return isUsStockHqExplained(context);
    }

    public static void setUSExplainShown(Context context, boolean shown) {
        setUsStockHqExplained(context, shown);
    }

    public static boolean isFastTradeEnabled(Context context) {
        return isShowFastTrade(context);
    }

    public static boolean isFinanceMode(Context context) {
        // Finance mode is the same stored flag as credit trade.
        return isCreditTrade(context);
    }

    public static void setFinanceMode(Context context, boolean financeMode) {
        setCreditTrade(context, financeMode);
    }
}
