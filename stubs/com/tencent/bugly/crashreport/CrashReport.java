// Stand-in for Tencent Bugly's crash reporting SDK (com.tencent.bugly.crashreport.CrashReport):
// nothing is sent anywhere; reports are written to the Android log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class CrashReport {
    private static final String TAG = "CrashReport";
    private static final Map<String, String> userData = new HashMap<>();
    private static String userId;
    private static UserStrategy strategy;
    private static Thread.UncaughtExceptionHandler previous;

    public static class UserStrategy {
        private final Context context;
        private String deviceId;
        private boolean anrMonitor;
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setDeviceID(String id) {
            deviceId = id;
            return this;
        }

        public UserStrategy setEnableANRCrashMonitor(boolean enable) {
            anrMonitor = enable;
            return this;
        }

        public UserStrategy setUploadProcess(boolean upload) {
            uploadProcess = upload;
            return this;
        }
    }

    private CrashReport() {
    }

    /** Logs uncaught exceptions (with the user data) before passing them on to the previous handler. */
    public static synchronized void initCrashReport(Context context, String appId, boolean debug, UserStrategy s) {
        strategy = s;
        if (previous != null || (s != null && !s.uploadProcess)) {
            return;
        }
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                postCatchedException(e);
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
        Log.i(TAG, "crash report on for " + appId + " device " + (s == null ? null : s.deviceId));
    }

    public static void setIsDevelopmentDevice(Context context, boolean dev) {
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static synchronized void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static synchronized void postCatchedException(Throwable e) {
        Log.e(TAG, "user " + userId + " " + userData, e);
    }
}
