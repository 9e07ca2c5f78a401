package com.velrodor.common.webview.plugin;

import com.velrodor.sdk.hybrid.UPHybridPlugin;

import org.json.JSONObject;

/** Payment requests from pages: no payment channel is set up in this app, so each is refused. */
public class PayPlugin extends UPHybridPlugin {
    public static final int ERR_NOT_SUPPORTED = -2;

    @Override
    public String getName() {
        return "pay";
    }

    @Override
    public boolean execute(String action, JSONObject params, Result result) {
        if (!"pay".equals(action) && !"query".equals(action)) {
            return false;
        }
        result.error(ERR_NOT_SUPPORTED, "payment not available");
        return true;
    }
}
