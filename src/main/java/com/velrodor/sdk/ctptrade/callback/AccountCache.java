/*
 * Keeps, per trade type, the latest login response in memory, and keeps the last logged-in user id
 * and a trade timeout in SharedPreferences. A single shared instance reads the stored values once,
 * when it is built. setLogin updates both the memory and the stored last account. clearLogin drops
 * only the in-memory response, so the last account survives a logout. Every read and write of the
 * fields goes through one lock, and any type other than Real, including null, uses the sim slots.
 */
package com.velrodor.sdk.ctptrade.callback;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.ctptrade.data.RspUserLoginData;

public class AccountCache {

    /**
     * Set by the first getInstance call, so the Context passed then decides which preferences file
     * is opened; later contexts are ignored.
     */
    private static AccountCache instance;

    private final SharedPreferences preferences;

    /**
     * Private monitor for the login, account and timeout fields, separate from the class monitor
     * that getInstance locks.
     */
    private final Object lock = new Object();

    private RspUserLoginData realLogin;
    private RspUserLoginData simLogin;
    /**
     * Read only in the constructor, so a value written to preferences afterwards is not seen until
     * the process restarts.
     */
    private long tradeTimeout;
    private String realLastAccount;
    private String simLastAccount;

    private AccountCache(Context context) {
        preferences = context.getSharedPreferences("up_ctp_trade_sdk_data", Context.MODE_PRIVATE);
        // Default when the key is absent is 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes.
        tradeTimeout = preferences.getLong("trade_timeout", 30 * 60 * 1000);
        // Both last-account values fall back to "" when nothing has been stored yet.
        realLastAccount = preferences.getString("real_trade_last_account", "");
        simLastAccount = preferences.getString("sim_trade_last_account", "");
    }

    public static AccountCache getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountCache.class) {
                if (instance == null) {
                    instance = new AccountCache(context);
                }
            }
        }
        return instance;
    }

    String getLastAccount(UPCTPTradeConstant.UPCTPTradeType accountType) {
        synchronized (lock) {
            if (accountType == UPCTPTradeConstant.UPCTPTradeType.Real) {
                return realLastAccount;
            }
            return simLastAccount;
        }
    }

    RspUserLoginData getLogin(UPCTPTradeConstant.UPCTPTradeType accountType) {
        synchronized (lock) {
            if (accountType == UPCTPTradeConstant.UPCTPTradeType.Real) {
                return realLogin;
            }
            return simLogin;
        }
    }

    long getTimeout() {
        synchronized (lock) {
            return tradeTimeout;
        }
    }

    /**
     * A null account clears the in-memory login but leaves the last account and preferences
     * untouched; apply() writes to disk asynchronously.
     */
    void setLogin(UPCTPTradeConstant.UPCTPTradeType accountType, RspUserLoginData account) {
        synchronized (lock) {
            if (accountType == UPCTPTradeConstant.UPCTPTradeType.Real) {
                realLogin = account;
                if (realLogin != null) {
                    realLastAccount = realLogin.userId;
                    preferences.edit().putString("real_trade_last_account", realLastAccount).apply();
                }
            } else {
                simLogin = account;
                if (simLogin != null) {
                    simLastAccount = simLogin.userId;
                    preferences.edit().putString("sim_trade_last_account", simLastAccount).apply();
                }
            }
        }
    }

    /**
     * Unlike setLogin with an account, this leaves the last account, in memory and on disk, as it
     * was.
     */
    void clearLogin(UPCTPTradeConstant.UPCTPTradeType accountType) {
        synchronized (lock) {
            if (accountType == UPCTPTradeConstant.UPCTPTradeType.Real) {
                realLogin = null;
            } else {
                simLogin = null;
            }
        }
    }
}
