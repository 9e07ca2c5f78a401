package com.velrodor.common.webview.plugin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.velrodor.sdk.hybrid.UPHybridPlugin;

import org.json.JSONObject;

/** Small native widgets: toast(text), copy(text). */
public class WidgetPlugin extends UPHybridPlugin {
    @Override
    public String getName() {
        return "widget";
    }

    @Override
    public boolean execute(String action, JSONObject params, Result result) {
        Context ctx = getContext();
        String text = params.optString("text");
        if (ctx == null) {
            result.error(-1, "no context");
            return true;
        }
        switch (action) {
            case "toast":
                Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
                break;
            case "copy":
                ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", text));
                break;
            default:
                return false;
        }
        result.success(null);
        return true;
    }
}
