package com.velrodor.sdk.service.config;

/**
 * 类型化的配置回调
 */
public interface ConfigCallback<T> {
    void onResult(int code, int type, T data);
}
