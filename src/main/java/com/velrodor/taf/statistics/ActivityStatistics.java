/*
 * Records navigation events: named paths and views, each opened and closed through static methods
 * that must run on the main thread. At most one path and one view are current at a time; opening
 * another closes the previous one first, and a close is ignored unless it names the current one.
 * Registered as lifecycle callbacks, the single instance turns each resumed activity into an
 * entered view and each stopped one into an exited view. Events are posted through the inherited
 * handler with type 0 for open and 1 for close.
 */
package com.velrodor.taf.statistics;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

public class ActivityStatistics extends StatisticsSender implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile lets the unsynchronized first check in init see a fully built instance.
     */
    private static volatile ActivityStatistics instance;

    /**
     * Read and written only on the main thread, as the checks below enforce, so no locking is
     * needed.
     */
    private static String currentPath;
    private static String currentViewPath;

    /**
     * Only the first call creates and registers the instance; until then every static method
     * returns without effect.
     */
    public static void init(Application application) {
        if (instance == null) {
            synchronized(ActivityStatistics.class) {
                if (instance == null) {
                    instance = new ActivityStatistics(application);
                    application.registerActivityLifecycleCallbacks(instance);
                }
            }
        }
    }

    public static void startPath(String path, String pathDesc) {
        if (instance == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("Must be called in UI thread!");
        }
        if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("path is empty");
        }

        // Starting a new path first posts an end for the old one, so paths never overlap.
        if (!TextUtils.isEmpty(currentPath)) {
            endPath(currentPath);
        }
        currentPath = path;
        instance.postEvent(path, pathDesc, 0);
    }

    public static void endPath(String path) {
        endPath(path, "");
    }

    public static void endPath(String path, String pathDesc) {
        if (instance == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("Must be called in UI thread!");
        }
        if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("path is empty");
        }
        // Ending a path that is not current posts nothing.
        if (!TextUtils.equals(path, currentPath)) {
            return;
        }
        instance.postEvent(path, pathDesc, 1);
        currentPath = null;
    }

    public static void enterView(String viewPath) {
        enterView(viewPath, "");
    }

    public static void enterView(String viewPath, String desc) {
        if (instance == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("Must be called in UI thread!");
        }
        if (TextUtils.isEmpty(viewPath)) {
            throw new RuntimeException("viewPath is empty");
        }
        // Entering a new view first posts an exit for the current one, so only one view is open.
        if (!TextUtils.isEmpty(currentViewPath)) {
            exitView(currentViewPath);
        }
        currentViewPath = viewPath;
        instance.postEvent(viewPath, desc, 0);
    }

    public static void exitView(String viewPath) {
        exitView(viewPath, "");
    }

    public static void exitView(String viewPath, String desc) {
        if (instance == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("Must be called in UI thread!");
        }
        if (TextUtils.isEmpty(viewPath)) {
            throw new RuntimeException("viewPath is empty");
        }
        if (!TextUtils.equals(viewPath, currentViewPath)) {
            return;
        }
        instance.postEvent(viewPath, desc, 1);
        currentViewPath = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityResumed(Activity activity) {
        // Android resumes the next activity before stopping the previous one, so resuming B exits
        // A here, and A's later stop is ignored because A is no longer current.
        enterView(activity.toString());
    }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) {
        exitView(activity.toString());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    private ActivityStatistics(Context context) {
        super(context);
    }

    /**
     * Reuses a pooled event when one is available; the values carry type, key, description and
     * timestamp under the "statisticsEvent" name.
     */
    private void postEvent(String key, String desc, int type) {
        StatisticsEvent event = pool.acquire();
        if (event == null) {
            event = new StatisticsEvent();
        }

        ContentValues values = new ContentValues(3);
        values.put("type", type);
        values.put("key", key);
        values.put("value", desc);
        values.put("time", System.currentTimeMillis());

        event.fill(context, "statisticsEvent", values);
        handler.post(event);
    }
}
