package com.velrodor.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * Opens in-app pages by URL. "velrodor://authority/path?query" is sent as an ACTION_VIEW intent to this
 * package (the Activities declare the matching intent filters); http(s) pages go to the in-app web page
 * "velrodor://web/main?url=..." and, where nothing in the app handles that, to any app that views the URL.
 */
public final class UrlRouter {
    public static final String SCHEME = "velrodor";
    /** Extra holding the PendingIntent a page sends when it has done what openForResult asked. */
    public static final String EXTRA_RESULT_INTENT = "router_result_intent";
    private static final String TAG = "UrlRouter";

    private UrlRouter() {
    }

    public static boolean isRouterUrl(String url) {
        return url != null && url.trim().toLowerCase().startsWith(SCHEME + "://");
    }

    public static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String u = url.trim().toLowerCase();
        return u.startsWith("http://") || u.startsWith("https://");
    }

    public static boolean isUrl(String url) {
        return isRouterUrl(url) || isWebUrl(url);
    }

    public static boolean open(Context context, String url) {
        return openInternal(context, url, null);
    }

    public static boolean navigate(Context context, String url) {
        return open(context, url);
    }

    public static boolean openUrl(Context context, String url) {
        return open(context, url);
    }

    public static boolean openUri(Context context, Uri uri) {
        return uri != null && open(context, uri.toString());
    }

    public static boolean openWebUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return openInternal(context, url.trim(), null);
    }

    public static boolean openForResult(Context context, String url, PendingIntent resultIntent) {
        return openInternal(context, url, resultIntent);
    }

    /** The in-app web page URL for a http(s) address. */
    public static String webPageUrl(String url) {
        return new Uri.Builder().scheme(SCHEME).authority("web").path("main").appendQueryParameter("url", url).build().toString();
    }

    private static boolean openInternal(Context context, String url, PendingIntent resultIntent) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        String target = url.trim();
        if (isWebUrl(target)) {
            if (start(context, routerIntent(context, webPageUrl(target), resultIntent))) {
                return true;
            }
            return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        }
        if (!isRouterUrl(target)) {
            Log.w(TAG, "not a url: " + target);
            return false;
        }
        return start(context, routerIntent(context, target, resultIntent));
    }

    private static Intent routerIntent(Context context, String url, PendingIntent resultIntent) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        if (resultIntent != null) {
            intent.putExtra(EXTRA_RESULT_INTENT, resultIntent);
        }
        return intent;
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            if (intent.getPackage() != null && context.getPackageManager().resolveActivity(intent, 0) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "no page for " + intent.getData());
            return false;
        }
    }

    /** Called by a page opened through openForResult once it is done: fires the caller's PendingIntent. */
    public static void sendResult(Intent pageIntent) {
        PendingIntent pi = pageIntent == null ? null : (PendingIntent) pageIntent.getParcelableExtra(EXTRA_RESULT_INTENT);
        if (pi != null) {
            try {
                pi.send();
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
    }
}
