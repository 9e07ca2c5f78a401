/*
 * Routes ContentProvider calls to named service handlers. For call(), the service is picked by the
 * "_NAME_" bundle entry. For query, insert, update and delete, it is picked by the first URI path
 * segment, and the "p" query parameter is forwarded as the service's path. The map holding the
 * "login" and "statistics" handlers is built lazily on the first lookup, not in onCreate.
 */
package com.velrodor.taf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrodor.taf.login.LoginServiceHandler;
import com.velrodor.taf.statistics.StatisticsServiceHandler;
import com.velrodor.taf.util.DeviceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TAFProvider extends ContentProvider {
    /**
     * Volatile so the unsynchronized first check in initServices sees a map that was fully built
     * before the flag turned true.
     */
    private static volatile boolean initialized = false;
    private static Map<String, TafService> services;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Bundle call(String method, String arg, Bundle bundle) {
        String serviceName = "";
        if (bundle != null) {
            serviceName = bundle.getString("_NAME_");
            // The routing key is removed before forwarding, so the service sees only its own
            // arguments; the caller's bundle is changed in place.
            bundle.remove("_NAME_");
        }
        TafService service = findService(serviceName);
        if (service != null) {
            return service.call(method, arg, bundle);
        }
        // A missing bundle, name or service falls through to the base ContentProvider.call.
        return super.call(method, arg, bundle);
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        TafService service = findServiceByUri(uri);
        if(service != null) {
            // For example, a URI whose path starts with /statistics and whose query has p=x
            // reaches the statistics service with path "x"; with no p the path is null.
            String path = uri.getQueryParameter("p");
            return service.delete(path, s, strings);
        }
        // With no matching service, delete and update report 0 rows, while insert and query return
        // null.
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        TafService service = findServiceByUri(uri);
        if(service != null) {
            String path = uri.getQueryParameter("p");
            return service.insert(path, values);
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        TafService service = findServiceByUri(uri);
        if(service != null) {
            String path = uri.getQueryParameter("p");
            return service.query(path, strings, s, strings1, s1);
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String s, String[] strings) {
        TafService service = findServiceByUri(uri);
        if(service != null) {
            String path = uri.getQueryParameter("p");
            return service.update(path, values, s, strings);
        }
        return 0;
    }

    private TafService findServiceByUri(Uri uri) {
        List<String> paths = uri.getPathSegments();
        if (paths != null && !paths.isEmpty()) {
            return findService(paths.get(0));
        }
        return null;
    }

    private TafService findService(String serviceName) {
        initServices();
        // A null or empty name gives null without a map lookup.
        return !TextUtils.isEmpty(serviceName) ? services.get(serviceName) : null;
    }

    private void initServices() {
        if (!initialized) {
            synchronized (TAFProvider.class) {
                if (!initialized) {
                    Context context = DeviceInfo.getAppContext(getContext());
                    services = new HashMap<>();
                    services.put("login", new LoginServiceHandler(context));
                    services.put("statistics", new StatisticsServiceHandler(context));
                    // The flag is set only after both entries are in the map, so any reader past
                    // the first check finds a complete map.
                    initialized = true;
                }
            }
        }
    }
}
