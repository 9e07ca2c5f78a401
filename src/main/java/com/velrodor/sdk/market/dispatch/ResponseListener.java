/*
 * Callback interface for request responses, request errors with an id, and connection state
 * changes.
 */
package com.velrodor.sdk.market.dispatch;

import com.velrodor.taf.network.TafResponse;

/**
 * 响应监听器
 */
public interface ResponseListener {
    void onResponse(Request request, TafResponse response);

    void onError(Request request, int requestId, Throwable e);

    void onConnectionChanged(boolean connected);
}
