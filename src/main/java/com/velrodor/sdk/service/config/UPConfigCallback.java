package com.velrodor.sdk.service.config;

public interface UPConfigCallback<T> {
    void onResponse(int errCode, int type, T data);
}
