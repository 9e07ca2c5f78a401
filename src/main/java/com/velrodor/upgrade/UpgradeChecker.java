package com.velrodor.upgrade;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the upgrade service (base URL from the "gooao.upgrade.url" system property or the
 * "upgrade_url" setting) for the newest version and compares it with the installed one.
 * Answer: JSON {versionCode, versionName, title, desc, url, force}.
 */
public final class UpgradeChecker {
    public static final int ERR_NO_SERVICE = -1;
    public static final int ERR_NETWORK = -2;
    public static final int ERR_DATA = -3;

    private UpgradeChecker() {
    }

    public static String serviceUrl(Context context) {
        String url = System.getProperty("gooao.upgrade.url");
        if (TextUtils.isEmpty(url)) {
            url = context.getSharedPreferences("upgrade", Context.MODE_PRIVATE).getString("upgrade_url", null);
        }
        return url;
    }

    public static void checkUpgrade(Context context, final String account, final UpgradeListener listener) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Handler main = new Handler(Looper.getMainLooper());
        final String base = serviceUrl(app);
        final int current = UpgradeUtils.getVersionCode(app);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int err = 0;
                UpgradeInfo info = null;
                if (TextUtils.isEmpty(base)) {
                    err = ERR_NO_SERVICE;
                } else {
                    try {
                        String url = Uri.parse(base).buildUpon().appendPath("upgrade")
                                .appendQueryParameter("versionCode", String.valueOf(current))
                                .appendQueryParameter("account", account == null ? "" : account)
                                .appendQueryParameter("package", app.getPackageName()).build().toString();
                        info = parse(get(url));
                    } catch (java.io.IOException e) {
                        err = ERR_NETWORK;
                    } catch (Exception e) {
                        err = ERR_DATA;
                    }
                }
                final int fErr = err;
                final UpgradeInfo fInfo = info;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (fErr != 0) {
                            listener.onFailed(fErr);
                        } else if (fInfo != null && fInfo.versionCode > current && !TextUtils.isEmpty(fInfo.downloadUrl)) {
                            listener.onUpgradeAvailable(fInfo);
                        } else {
                            listener.onLatestVersion();
                        }
                    }
                });
            }
        }, "UpgradeChecker").start();
    }

    static UpgradeInfo parse(String body) throws Exception {
        JSONObject o = new JSONObject(body);
        UpgradeInfo info = new UpgradeInfo();
        info.versionCode = o.optInt("versionCode");
        info.versionName = o.optString("versionName");
        info.title = o.optString("title");
        info.upgradeInfo = o.optString("desc");
        info.downloadUrl = o.optString("url");
        info.isForce = o.optBoolean("force");
        return info;
    }

    private static String get(String url) throws java.io.IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        try (InputStream in = c.getInputStream()) {
            if (c.getResponseCode() != 200) {
                throw new java.io.IOException("HTTP " + c.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }
}
