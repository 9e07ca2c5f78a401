/*
 * Keeps the trade module's on/off switches as booleans in one private SharedPreferences file named
 * by CTP_TRADE, one key per switch. Every getter returns false when the context is null, true when
 * the key was never written, and true again if reading throws, so an unset switch counts as on.
 * Every setter does nothing on a null context, writes through an editor with apply, and drops any
 * exception, so callers never learn whether a write failed.
 */
package com.velrodor.common.trade;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *
 * 交易配置设置中心
 *
 */

public class TradeSettings {

    /**
     * Name of the preferences file shared by every accessor below; changing it orphans values
     * already stored under the old name.
     */
    public static final String CTP_TRADE = "ctp_trade";
    /**
     * Preference keys; each is read and written only by its own getter and setter pair, so
     * renaming one resets that switch to its default of true.
     */
    public static final String CTP_TRADE_ENVIRONMENT = "ctp_trade_environment";
    public static final String CTP_TRADE_ENVIRONMENT_CHANGE_STATE = "ctp_trade_environment_change_state";

    public static final String CTP_TRADE_POSITIONLINES = "ctp_trade_positionlines";

    /**
     * 连接环境
     */
    public static boolean getTradeEnvironment(Context context) {
        // A null context yields false, which differs from the true returned when the key is simply
        // absent.
        if (context == null) {
            return false;
        }
        try {
            return getPreferences(context).getBoolean(CTP_TRADE_ENVIRONMENT,true);
        } catch (Exception e) {
            // Falls back to the same true as the missing-key default.
            return true;
        }
    }

    public static void setTradeEnvironment(Context context, boolean open) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(CTP_TRADE_ENVIRONMENT, open);
            // apply updates the in-memory values at once and saves to disk in the background, so a
            // getter called right after already sees the new value.
            editor.apply();
        } catch (Exception e) {
            // Ignore
        }
    }

    public static boolean getTradeEnvironmentChangeState(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return getPreferences(context).getBoolean(CTP_TRADE_ENVIRONMENT_CHANGE_STATE,true);
        } catch (Exception e) {
            return true;
        }
    }

    public static void setTradeEnvironmentChangeState(Context context, boolean open) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(CTP_TRADE_ENVIRONMENT_CHANGE_STATE, open);
            editor.apply();
        } catch (Exception e) {
            // Ignore
        }
    }

    public static final String CTP_TRADE_OPTION_OPEN = "ctp_trade_option_open";

    public static boolean isOptionOpen(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return getPreferences(context).getBoolean(CTP_TRADE_OPTION_OPEN,true);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     *  展示持仓线
     */
    public static boolean isPositionLinesEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return getPreferences(context).getBoolean(CTP_TRADE_POSITIONLINES,true);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Pairs with isPositionLinesEnabled; since the read default is true, storing false is the only
     * way to turn the lines off.
     */
    public static void setPositionLinesEnabled(Context context, boolean open) {
        if (context == null) {
            return;
        }

        try {
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(CTP_TRADE_POSITIONLINES, open);
            editor.apply();
        } catch (Exception e) {
            // Ignore
        }
    }

    public static void setOptionOpen(Context context, boolean open) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(CTP_TRADE_OPTION_OPEN, open);
            editor.apply();
        } catch (Exception e) {
            // Ignore
        }
    }



    public static final String CTP_TRADE_OPTION_LIQUIDATION_TIPS = "ctp_trade_option_liquidationTips";

    /**
     * 期权爆仓提示开关
     */
    public static boolean isLiquidationTipsEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return getPreferences(context).getBoolean(CTP_TRADE_OPTION_LIQUIDATION_TIPS,true);
        } catch (Exception e) {
            return true;
        }
    }

    public static void setLiquidationTipsEnabled(Context context, boolean open) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(CTP_TRADE_OPTION_LIQUIDATION_TIPS, open);
            editor.apply();
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Opened with MODE_PRIVATE so the file belongs to this app only; every accessor calls this
     * afresh instead of keeping the instance.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(CTP_TRADE, Context.MODE_PRIVATE);
    }

}
