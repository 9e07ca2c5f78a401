package com.velrodor.sdk.service.config;

import android.content.Context;

/**
 * 配置服务入口：按功能编码拉取图标配置（先回调缓存，再回调服务器数据）
 */
public final class UPConfigManager {
    private UPConfigManager() {
    }

    public static void request(Context context, String code, String uid, final UPConfigCallback<UPConfigIconList> callback) {
        ConfigManager.requestIconList(context, code, uid, new ConfigCallback<UPConfigIconList>() {
            @Override
            public void onResult(int code, int type, UPConfigIconList data) {
                if (callback != null) {
                    callback.onResponse(code, type, data);
                }
            }
        });
    }
}
