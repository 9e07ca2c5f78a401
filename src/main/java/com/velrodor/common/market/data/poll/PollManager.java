package com.velrodor.common.market.data.poll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.velrodor.common.market.parse.FuPanRequests;
import com.velrodor.sdk.market.MarketParams;

/**
 * 按标签定时轮询市场涨跌趋势，直到 stop
 */
public class PollManager {
    private final Context context;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> tasks = new SparseArray<>();

    public PollManager(Context context, long interval) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.interval = interval;
    }

    public void start(final int tag, final MarketParams params, final MarketResultCallback callback) {
        stop(tag);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                final Runnable me = this;
                FuPanRequests.requestMarketTrend(context, tag, params, 0, new MarketResultCallback() {
                    @Override
                    public void onResponse(PollRequest request) {
                        // A stopped or restarted tag drops the late answer and stops this loop.
                        if (tasks.get(tag) == me) {
                            callback.onResponse(request);
                            handler.postDelayed(me, interval);
                        }
                    }
                });
            }
        };
        tasks.put(tag, task);
        handler.post(task);
    }

    public void stop(int tag) {
        Runnable task = tasks.get(tag);
        if (task != null) {
            handler.removeCallbacks(task);
            tasks.remove(tag);
        }
    }

    public void stopAll() {
        handler.removeCallbacksAndMessages(null);
        tasks.clear();
    }
}
