/*
 * Builds statistics records holding a business id, category, numeric type, name and value, and
 * posts them as pooled events through the inherited handler. Counter and value methods pick the
 * type from whether a name was given. recordStart and recordEnd pair timestamps under a hashed key
 * and report the elapsed milliseconds as a "TAF_TIME" counter. Uid and upload commands go to
 * TafService.
 */
package com.velrodor.taf.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.taf.TafService;
import com.velrodor.taf.util.DeviceInfo;

public final class StatisticsReporter extends StatisticsSender {
    /**
     * Gates only the timing pair; the other tracking methods do not check it.
     */
    private static boolean enabled = false;

    private final String bizId;
    /**
     * Start times keyed by hashed timing key; every access synchronizes on the array itself.
     */
    private final SparseArray<Long> startTimes;

    public StatisticsReporter(Context context) {
        this(context, "");
    }

    public StatisticsReporter(Context context, String bizId) {
        super(context);
        if (TextUtils.isEmpty(bizId)) {
            // A null or empty business id falls back to "stock".
            this.bizId = "stock";
        } else {
            this.bizId = bizId;
        }
        startTimes = new SparseArray<Long>();
    }

    public static void setUid(Context context, String uid) {
        TafService.send(context, "statistics", "SET_UID", uid, null);
    }

    public static void upload(Context context) {
        TafService.send(context, "statistics", "UPLOAD", null, null);
    }

    public void trackEnter(String key) {
        trackEvent("TAF_UI_ENTER", key);
    }

    public void trackClick(String key) {
        trackEvent("TAF_UI_CLICK", key);
    }

    public void trackClick(String key, String[] subKeys) {
        trackEvent("TAF_UI_CLICK", key, subKeys);
    }

    public void trackEvent(String category, String key) {
        trackEvent(category, key, null);
    }

    public void trackEvent(String category, String labelKey, String[] keys) {
        trackValue(category, labelKey, keys, 1);
    }

    /**
     * Named values get type 4, unnamed ones 2; e.g. trackClick("btn") sends category TAF_UI_CLICK,
     * type 4, name "btn", value 1.
     */
    public void trackValue(String category, String labelKey, String[] keys, int value) {
        String key = joinKeys(labelKey, keys);
        sendRecord(category, TextUtils.isEmpty(key) ? 2 : 4, key, value);
    }

    public void trackCounter(String category, String key, String[] subKeys, int value) {
        key = joinKeys(key, subKeys);
        // Named counters get type 3, unnamed ones 1.
        sendRecord(category, TextUtils.isEmpty(key) ? 1 : 3, key, value);
    }

    public void recordStart(String category, String key, int value) {
        trackCounter(category, key, null, value);
    }

    /**
     * Only the first start for a key counts; repeats keep the original timestamp until recordEnd
     * removes it.
     */
    public void recordStart(String type, String category, String key, String subKey, int flag) {
        if (!enabled || TextUtils.isEmpty(category)) {
            return;
        }
        String totalKey = buildKey(type, category, key, subKey);
        // The slot is found by this int alone, so start and end must pass the same type, category,
        // key, subKey and flag to pair up.
        int k = totalKey.hashCode() + flag * 31;
        synchronized(startTimes) {
            if (startTimes.indexOfKey(k) >= 0) {
                return;
            }
            startTimes.put(k, SystemClock.elapsedRealtime());
        }
    }

    public void recordEnd(String type, String category, String key, String subKey, int flag, int code) {
        if (!enabled || TextUtils.isEmpty(category)) {
            return;
        }
        String totalKey = buildKey(type, category, key, subKey);
        int k = totalKey.hashCode() + flag * 31;
        // elapsedRealtime is monotonic, so wall clock changes do not distort the duration.
        long endTime = SystemClock.elapsedRealtime();
        long startTime = -1;
        synchronized(startTimes) {
            int index = startTimes.indexOfKey(k);
            if (index >= 0) {
                startTime = startTimes.valueAt(index);
                startTimes.removeAt(index);
            }
        }
        // Without a matching start nothing is reported; otherwise recordStart passes through
        // trackCounter as category TAF_TIME, type 3, name totalKey|mac|code and the elapsed
        // milliseconds cast to int.
        if (startTime >= 0) {
            recordStart("TAF_TIME", totalKey + "|" + DeviceInfo.getMac(context) + "|" + code, (int) (endTime - startTime));
        }
    }

    /**
     * Example: "btn" with {"a","b"} gives "btn_a_b"; without sub keys the key comes back
     * unchanged, and a null key with sub keys starts with "null".
     */
    private String joinKeys(String key, String[] subKeys) {
        if (subKeys != null && subKeys.length > 0) {
            int l = subKeys.length;
            StringBuilder sb = new StringBuilder(32);
            sb.append(key);
            for (int i = 0; i < l; ++i) {
                sb.append("_").append(subKeys[i]);
            }
            key = sb.toString();
        }
        return key;
    }

    /**
     * Example: ("net", "login", null, "req") gives "net/login/req"; empty key or subKey parts are
     * skipped.
     */
    private String buildKey(String type, String category, String key, String subKey) {
        StringBuilder sb = new StringBuilder(32);
        sb.append(type).append("/").append(category);
        if (!TextUtils.isEmpty(key)) {
            sb.append("/").append(key);
        }
        if (!TextUtils.isEmpty(subKey)) {
            sb.append("/").append(subKey);
        }
        return sb.toString();
    }

    private void sendRecord(String category, int type, String key, int value) {
        if (TextUtils.isEmpty(category)) {
            throw new RuntimeException("key is empty");
        }
        // Reuses a pooled event when one is available, else allocates a new one.
        StatisticsEvent event = pool.acquire();
        if (event == null) {
            event = new StatisticsEvent();
        }

        ContentValues values = new ContentValues(5);
        values.put("bid", bizId);
        values.put("key", category);
        values.put("type", type);
        values.put("name", key);
        values.put("value", value);

        event.fill(context, "statistics", values);
        handler.post(event);
    }
}
