package com.velrodor.common.webview;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Web pages whose URL names a fixed IP address are loaded from the host given by the system
 * property "gooao.web.host" ("host:port"), when it is set; otherwise the URL is kept.
 */
public final class WebHostSetting {
    public static final String PROPERTY = "gooao.web.host";
    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    private WebHostSetting() {
    }

    public static String map(String url) {
        String host = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String h = uri.getHost();
        if (h == null || !IPV4.matcher(h).matches() || uri.getEncodedAuthority() == null) {
            return url;
        }
        return uri.buildUpon().encodedAuthority(host).build().toString();
    }
}
