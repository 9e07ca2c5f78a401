package com.velrodor.sdk.hybrid.engine.base;

import android.webkit.JsResult;

/** Answer to a page's alert/confirm: exactly one of confirm() or cancel() ends it. */
public class UPJsResult {
    private final JsResult result;
    private boolean done;

    public UPJsResult(JsResult result) {
        this.result = result;
    }

    public void confirm() {
        if (!done) {
            done = true;
            if (result != null) result.confirm();
        }
    }

    public void cancel() {
        if (!done) {
            done = true;
            if (result != null) result.cancel();
        }
    }
}
