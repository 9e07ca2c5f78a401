package com.velrodor.taf.statistics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;

/**
 * Base of the statistics senders: events are filled on the caller's thread and handed, on one
 * background thread, to the "statistics" service of the TAF provider.
 */
public abstract class StatisticsSender {
    private static Handler sharedHandler;

    static final class EventPool {
        private final ArrayDeque<StatisticsEvent> free = new ArrayDeque<StatisticsEvent>();

        synchronized StatisticsEvent acquire() {
            return free.poll();
        }

        synchronized void release(StatisticsEvent event) {
            if (free.size() < 16) {
                free.push(event);
            }
        }
    }

    protected static final EventPool pool = new EventPool();

    protected final Context context;
    protected final Handler handler;

    protected StatisticsSender(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = handler();
    }

    private static synchronized Handler handler() {
        if (sharedHandler == null) {
            HandlerThread thread = new HandlerThread("TafStatistics");
            thread.start();
            sharedHandler = new Handler(thread.getLooper());
        }
        return sharedHandler;
    }
}
