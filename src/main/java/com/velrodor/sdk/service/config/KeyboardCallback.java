package com.velrodor.sdk.service.config;

/**
 * 配置拉取结果（主线程）：code 为0成功、-1失败；type 0图标列表、1消息分类、2公告、3原始配置
 */
public interface KeyboardCallback {
    void onResult(int code, int type, Object data);
}
