package com.velrodor.common.webview.plugin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velrodor.sdk.hybrid.UPHybridPlugin;

import org.json.JSONObject;

/** share(title, text, url): hands the text to the system share sheet. */
public class SharePlugin extends UPHybridPlugin {
    @Override
    public String getName() {
        return "share";
    }

    @Override
    public boolean execute(String action, JSONObject params, Result result) {
        if (!"share".equals(action)) {
            return false;
        }
        Context ctx = getContext();
        String title = params.optString("title");
        String text = params.optString("text");
        String url = params.optString("url");
        StringBuilder body = new StringBuilder(text);
        if (!TextUtils.isEmpty(url)) body.append(body.length() > 0 ? "\n" : "").append(url);
        if (ctx == null || body.length() == 0) {
            result.error(-1, "nothing to share");
            return true;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(chooser);
        result.success(null);
        return true;
    }
}
