package com.velrodor.common;

import android.content.Context;

/** Opens a page by URL through UrlRouter. */
public final class PageRouter {
    private PageRouter() {
    }

    public static boolean openUrl(Context context, String url) {
        return UrlRouter.openUrl(context, url);
    }
}
