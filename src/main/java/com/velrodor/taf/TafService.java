package com.velrodor.taf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A service of {@link TAFProvider}, reached by name from any process of the app through the
 * provider "PACKAGE.taf". Subclasses answer the operations they support.
 */
public abstract class TafService {
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();

    protected final Context context;

    protected TafService(Context context) {
        this.context = context;
    }

    public static Uri getProviderUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".taf");
    }

    /** Calls the named service through the provider and returns its answer; null if none. */
    public static Bundle callProvider(Context context, String serviceName, String method, String arg, Bundle extras) {
        Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
        bundle.putString("_NAME_", serviceName);
        try {
            return context.getContentResolver().call(getProviderUri(context), method, arg, bundle);
        } catch (Exception e) {
            return null;
        }
    }

    /** Like {@link #callProvider} but without waiting: the call runs on a background thread. */
    public static void send(final Context context, final String serviceName, final String method, final String arg, final Bundle extras) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sender.execute(new Runnable() {
            @Override
            public void run() {
                callProvider(app, serviceName, method, arg, extras);
            }
        });
    }

    public Bundle call(String method, String arg, Bundle extras) {
        return null;
    }

    public int delete(String path, String selection, String[] selectionArgs) {
        return 0;
    }

    public Uri insert(String path, ContentValues values) {
        return null;
    }

    public Cursor query(String path, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    public int update(String path, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
