package com.velrodor.sdk.hybrid;

import android.content.Context;

import org.json.JSONObject;

/**
 * A native service callable from a page: window.UPHybridNative.call(plugin, action, paramsJson, callbackId);
 * the answer goes back to window.UPHybrid.onResult(callbackId, code, data).
 */
public abstract class UPHybridPlugin {
    private UPHybridFragment host;

    public abstract String getName();

    /** Runs action; returns false when the action is unknown. Answer through result. */
    public abstract boolean execute(String action, JSONObject params, Result result);

    void attach(UPHybridFragment fragment) {
        host = fragment;
    }

    protected UPHybridFragment getHost() {
        return host;
    }

    protected Context getContext() {
        return host != null ? host.getContext() : null;
    }

    public interface Result {
        void success(Object data);

        void error(int code, String message);
    }
}
