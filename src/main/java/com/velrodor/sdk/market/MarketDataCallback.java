/*
 * Receives the results of market requests through its single onResult method.
 */
package com.velrodor.sdk.market;

/**
 * 行情数据回调接口
 */
public interface MarketDataCallback {
    void onResult(MarketResult result);
}
