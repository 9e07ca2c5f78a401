// Stand-in for the ad service SDK's loader: there is no ad server, so every position answers
// "no ad" (code -1, no info) on the main thread, and the pages hide their ad slots.
package com.velrodor.sdk.service.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ADLoader {
    public static final int CODE_NO_AD = -1;

    private ADLoader() {
    }

    public static void loadAd(Context context, String position, String uid, final ADCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(CODE_NO_AD, null);
                callback.onResponse(CODE_NO_AD, null);
                callback.onAdLoaded(CODE_NO_AD, null);
            }
        });
    }

    public static void load(Context context, String position, String uid, ADCallback callback) {
        loadAd(context, position, uid, callback);
    }
}
