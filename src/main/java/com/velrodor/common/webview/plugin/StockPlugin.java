package com.velrodor.common.webview.plugin;

import android.content.Context;

import com.velrodor.common.util.UPRouter;
import com.velrodor.sdk.hybrid.UPHybridPlugin;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.ResultCallback;

import org.json.JSONObject;

/** Stocks from pages: open(setCode, code), isOptional, addOptional(name), removeOptional. */
public class StockPlugin extends UPHybridPlugin {
    @Override
    public String getName() {
        return "stock";
    }

    @Override
    public boolean execute(String action, JSONObject params, final Result result) {
        Context ctx = getContext();
        int setCode = params.optInt("setCode");
        String code = params.optString("code");
        if (ctx == null) {
            result.error(-1, "no context");
            return true;
        }
        ResultCallback cb = new ResultCallback() {
            @Override
            public void onResult(int rc) {
                if (rc == 0) result.success(null);
                else result.error(rc, "failed");
            }
        };
        switch (action) {
            case "open":
                UPRouter.openStock(ctx, setCode, code);
                result.success(null);
                return true;
            case "isOptional":
                result.success(OptionalStockApi.hasOptionalItem(ctx, setCode, code));
                return true;
            case "addOptional":
                OptionalStockApi.addOptionalItem(ctx, setCode, code, params.optString("name"), cb);
                return true;
            case "removeOptional":
                OptionalStockApi.removeOptionalItem(ctx, setCode, code, cb);
                return true;
            default:
                return false;
        }
    }
}
