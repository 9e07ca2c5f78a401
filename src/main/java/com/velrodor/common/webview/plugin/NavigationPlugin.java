package com.velrodor.common.webview.plugin;

import android.app.Activity;

import com.velrodor.sdk.hybrid.UPHybridFragment;
import com.velrodor.sdk.hybrid.UPHybridPlugin;

import org.json.JSONObject;

/** Page navigation: open(url), back, close, setTitle(title), login. */
public class NavigationPlugin extends UPHybridPlugin {
    @Override
    public String getName() {
        return "navigation";
    }

    @Override
    public boolean execute(String action, JSONObject params, Result result) {
        UPHybridFragment host = getHost();
        switch (action) {
            case "open":
                host.onUPHybridFragmentOpenUrl(params.optString("url"));
                break;
            case "back":
                if (!host.goBack()) close(host);
                break;
            case "close":
                close(host);
                break;
            case "setTitle":
                host.setTitle(params.optString("title"));
                break;
            case "login":
                if (host.getUserCallback() == null) {
                    result.error(-1, "login not available");
                    return true;
                }
                host.getUserCallback().gotoUserLogin();
                break;
            default:
                return false;
        }
        result.success(null);
        return true;
    }

    private static void close(UPHybridFragment host) {
        Activity a = host.getActivity();
        if (a != null) a.finish();
    }
}
