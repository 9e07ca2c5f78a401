package com.velrodor.common.webview.plugin;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.sdk.hybrid.UPHybridPlugin;
import com.velrodor.sdk.hybrid.UPHybridUser;

import org.json.JSONObject;

/** getUser: the logged-in user (error -1 if none); post(name, data): a local broadcast to the app. */
public class MessagePlugin extends UPHybridPlugin {
    public static final String ACTION_PAGE_MESSAGE = "UPHybrid.ACTION_PAGE_MESSAGE";

    @Override
    public String getName() {
        return "message";
    }

    @Override
    public boolean execute(String action, JSONObject params, Result result) {
        switch (action) {
            case "getUser": {
                UPHybridUser user = getHost().getUser();
                if (user == null) result.error(-1, "not logged in");
                else result.success(user.toJson());
                return true;
            }
            case "post": {
                Context ctx = getContext();
                if (ctx == null) {
                    result.error(-1, "no context");
                    return true;
                }
                Intent i = new Intent(ACTION_PAGE_MESSAGE).putExtra("name", params.optString("name"))
                        .putExtra("data", params.optString("data"));
                LocalBroadcastManager.getInstance(ctx).sendBroadcast(i);
                result.success(null);
                return true;
            }
            default:
                return false;
        }
    }
}
