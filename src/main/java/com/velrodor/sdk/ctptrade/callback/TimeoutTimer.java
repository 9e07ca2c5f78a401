/*
 * Runs one delayed task per trade type, key and user id on an Android Handler. When a task fires,
 * it sends an app-local broadcast saying the account timed out. Calling startTimeout again for the
 * same triple reuses the stored task and reposts it, which restarts the countdown. removeTimeout
 * cancels and forgets every task of one trade type. The map is only touched under the lock, while
 * tasks run on the Handler's Looper thread.
 */
package com.velrodor.sdk.ctptrade.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.velrodor.common.analytics.Analytics;
import com.velrodor.common.util.AppContextHelper;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;

import java.util.HashMap;
import java.util.Iterator;

public class TimeoutTimer {

    private static TimeoutTimer instance;
    private final Object lock = new Object();
    /**
     * Keyed by buildKey; a task stays here after firing until removeTimeout drops it.
     */
    private HashMap<String, TimeoutTask> timeouts;
    private Handler handler;
    private Context context;

    private TimeoutTimer(Context context) {
        this.context = AppContextHelper.getAppContext(context);
        timeouts = new HashMap<>();
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // and throws if that thread has none.
        handler = new Handler();
    }

    public static TimeoutTimer getInstance(Context context) {
        if (instance == null) {
            synchronized (TimeoutTimer.class) {
                if (instance == null) {
                    instance = new TimeoutTimer(context);
                }
            }
        }
        return instance;
    }

    void startTimeout(UPCTPTradeConstant.UPCTPTradeType accountType, String key, String userId, long timeout) {
        synchronized (lock) {
            String saveKey = buildKey(accountType, key, userId);
            TimeoutTask task = timeouts.get(saveKey);
            if (task == null) {
                task = new TimeoutTask(accountType, key, userId);
                timeouts.put(saveKey, task);
            }
            Analytics.log(context, "UPCTPTradeSDK", "UPTradeTimerHelper startTimeout key = " + saveKey);
            task.setExpired(false);
            task.recordTimeout(timeout);
            // Removing before reposting keeps a reused task queued once: starting with 30 minutes
            // at t=0 and again at t=10 minutes fires only at t=40 minutes.
            handler.removeCallbacks(task);
            handler.postDelayed(task, timeout);
        }
    }

    void removeTimeout(UPCTPTradeConstant.UPCTPTradeType accountType) {
        synchronized (lock) {
            Iterator<String> iterator = timeouts.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                TimeoutTask task = timeouts.get(key);
                if (task != null && task.accountType == accountType) {
                    Analytics.log(context, "UPCTPTradeSDK", "UPTradeTimerHelper removeTimeout key = " + key);
                    // Removal goes through the iterator so the key set can be changed while it is
                    // being walked.
                    iterator.remove();
                    handler.removeCallbacks(task);
                }
            }
        }
    }

    /**
     * setPackage limits delivery to receivers in this app; the trade type travels as a
     * Serializable enum extra.
     */
    private void broadcastTimeout(UPCTPTradeConstant.UPCTPTradeType accountType, String key, String userId) {
        Intent intent = new Intent("UP_CTP_ACCOUNT_CHANGE_ACTION");
        intent.putExtra("change_reason", "timeout");
        intent.putExtra("account_type", accountType);
        intent.putExtra("broker_id", key);
        intent.putExtra("user_id", userId);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * The trade type's string form is followed directly by key and user id, with no separator.
     */
    private String buildKey(UPCTPTradeConstant.UPCTPTradeType accountType, String key, String userId) {
        return accountType + key + userId;
    }

    /**
     * Inner class, so run() can reach broadcastTimeout, buildKey and the outer context.
     */
    class TimeoutTask implements Runnable {

        private UPCTPTradeConstant.UPCTPTradeType accountType;
        void setExpired(boolean expired) {

        }
        private String brokerId;
        private String userId;

        @Override
        public void run() {
            setExpired(true);
            broadcastTimeout(accountType, brokerId, userId);
            String saveKey = buildKey(accountType, brokerId, userId);
            Analytics.log(context, "UPCTPTradeSDK", "UPTradeTimerHelper trade timeout key = " + saveKey);
        }

        private TimeoutTask(UPCTPTradeConstant.UPCTPTradeType accountType, String key, String userId) {
            this.accountType = accountType;
            this.brokerId = key;
            this.userId = userId;
        }
        void recordTimeout(long timeout) {
            System.currentTimeMillis();
        }
    }
}
