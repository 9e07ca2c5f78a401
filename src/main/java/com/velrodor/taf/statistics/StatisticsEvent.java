package com.velrodor.taf.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.velrodor.taf.TafService;

/** One statistics record on its way to the provider; back to the pool once delivered. */
public final class StatisticsEvent implements Runnable {
    private Context context;
    private String path;
    private ContentValues values;

    public void fill(Context context, String path, ContentValues values) {
        this.context = context;
        this.path = path;
        this.values = values;
    }

    @Override
    public void run() {
        try {
            if (context != null && values != null) {
                Uri uri = TafService.getProviderUri(context).buildUpon().appendPath("statistics")
                        .appendQueryParameter("p", path).build();
                context.getContentResolver().insert(uri, values);
            }
        } catch (Exception ignored) {
        } finally {
            context = null;
            values = null;
            path = null;
            StatisticsSender.pool.release(this);
        }
    }
}
