/*
 * Keeps process-wide trading settings, broadcast action names and a shared request sequence
 * counter as static fields. The two boolean flags are persisted in the "ctp_trade"
 * SharedPreferences file, and their getters fall back to true when reading fails.
 * sendPositionBroadcast packs a position selection into an Intent for receivers of
 * tradeListClickAction. getExchangeCode maps numeric market codes to exchange names.
 */
package com.velrodor.ctptrade.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velrodor.ctptrade.tradingpanel.model.CtpTradePanelPositionModel;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;

public class CtpTradeUtils {

    /**
     * Taken from the "ctp.front.address" system property when set, otherwise the built-in default.
     */
    public static String serverAddress = System.getProperty("ctp.front.address", "tcp://203.0.113.10:11305");
    public static UPCTPTradeConstant.UPCTPTradeType tradeType = UPCTPTradeConstant.UPCTPTradeType.Real;


    public static String tradePort = "8888";
    public static String appName = "YOUR_APP_ID";
    public static String appKey = "YOUR_APP_KEY";
    public static String appSecret = "YOUR_APP_SECRET";
    public static String exitAccountAction = "EXIT_ACCOUNT_ACTION";

    public static String ctpLoginAction = "CTP_LOGIN";
    public static String getPositionDataAction = "GET_CTP_TRADE_PLNEL_DATA_ACTION";

    /**
     * Shared counter read and advanced by setSequence and nextSequence. It starts at 0, and
     * nothing here guards concurrent updates.
     */
    public static int sequence;

    public static int positionTypeSh = 11;
    public static int positionTypeSz = 12;
    public static String tradeListClickAction = "ctp_trade_list_click_action";
    public static String tradeListRefreshAction = "ctp_trade_list_position_onrresh";
    public static String closeExpandAction = "CTP_TRADE_PLACE_AN_ORDER_CLOSE_EXPAND";
    public static String tradeListRefreshAction2 = "CTP_TRADE_LIST_REFRESH";
    public static String positionStartAction = "CTP_TRADE_POSITION_START_REQUEST";

    public static String panelShowAction = "CTP_PANEL_IS_SHOW";

    public static String changePriceAction = "CTP_CHANGE_PRICE";

    /**
     * Plain in-memory field. It is separate from the persisted "ctp_trade_autoadd" flag read by
     * isAutoAddEnabled.
     */
    public static boolean autoAddFlag = false;

    /**
     * Both persisted flags live in the private "ctp_trade" file.
     */
    private static SharedPreferences getPrefs(Context ctx) {
        return ctx.getSharedPreferences("ctp_trade", Context.MODE_PRIVATE);
    }

    /**
     * 是否自动合约
     */
    public static boolean isAutoAddEnabled(Context ctx) {
        // A null context reports false, but a missing key or a failed read reports true.
        if (ctx == null) {
            return false;
        }
        try {
            SharedPreferences prefs = getPrefs(ctx);
            return prefs.getBoolean("ctp_trade_autoadd", true);
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Same fallbacks as isAutoAddEnabled, using the key "ctp_trade_inactivenon".
     */
    public static boolean isInactiveNonEnabled(Context ctx) {
        if (ctx == null) {
            return false;
        }
        try {
            SharedPreferences prefs = getPrefs(ctx);
            return prefs.getBoolean("ctp_trade_inactivenon", true);
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * An empty or null string leaves the counter unchanged. Integer.parseInt throws
     * NumberFormatException for non-numeric text. The current value is returned either way, so
     * "42" returns "42".
     */
    public static String setSequence(String sequence) {
        if (!TextUtils.isEmpty(sequence)) {
            CtpTradeUtils.sequence = Integer.parseInt(sequence);
        }
        return String.valueOf(CtpTradeUtils.sequence);
    }

    public static void setInactiveNonEnabled(Context ctx, boolean enabled) {
        if (ctx == null) {
            return;
        }
        try {
            SharedPreferences prefs = getPrefs(ctx);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("ctp_trade_inactivenon", enabled);
            // apply() writes asynchronously, but later reads through the same preferences object
            // see the new value at once.
            editor.apply();
        } catch (Exception e) {

        }
    }

    /**
     * true returns the current value without changing it; false increments first. With sequence 5,
     * false gives "6" and a following true gives "6".
     */
    public static String nextSequence(boolean getNexid) {
        if (getNexid == true) {
            return String.valueOf(sequence);

        } else {
            return String.valueOf(++sequence);
        }
    }

    /**
     * Does nothing for a null context. The extra keys used here must match what the
     * tradeListClickAction receivers read.
     */
    public static void sendPositionBroadcast(Context context, int setcodein, String codein, String namein, int directionin,
                                             CtpTradePanelPositionModel positionitem) {
        if (context == null) {
            return;
        }
        Intent startCtpTradeIntent = new Intent(tradeListClickAction);
        startCtpTradeIntent.putExtra("setcode", setcodein);
        startCtpTradeIntent.putExtra("code", codein);
        startCtpTradeIntent.putExtra("name", namein);
        startCtpTradeIntent.putExtra("direction", directionin);
        startCtpTradeIntent.putExtra("positionitem", positionitem);
        // "content" carries the sender context's toString(), which identifies the sending
        // instance.
        startCtpTradeIntent.putExtra("content", context.toString());
        // Delivered only within this app's package; receivers register for
        // tradeListClickAction.
        startCtpTradeIntent.setPackage(context.getPackageName());
        context.sendBroadcast(startCtpTradeIntent);

    }

    /**
     * 设置自动合约
     */
    public static void setAutoAddEnabled(Context ctx, boolean autoAdd) {
        // A null context returns without writing, and write failures are swallowed.
        if (ctx == null) {
            return;
        }
        try {
            SharedPreferences prefs = getPrefs(ctx);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("ctp_trade_autoadd", autoAdd);
            editor.apply();
        } catch (Exception e) {

        }
    }

    /**
     * 90 to 93 give "SHFE", 96 and 97 give "CZCE", 94 and 95 give "DCE", and 3 gives "CFFEX". Any
     * other code returns an empty string.
     */
    public static String getExchangeCode(int setCode) {
        switch (setCode) {
            case 90:
            case 91:
            case 92:
            case 93:
                return "SHFE";
            case 96:
            case 97:
                return "CZCE";
            case 95:
            case 94:
                return "DCE";
            case 3:
                return "CFFEX";
            default:
                return "";
        }
    }


}
