package com.velrodor.common.market.data.poll;

/**
 * 轮询请求结果回调（主线程）；实现 onResponse 或 onResult 之一
 */
public interface MarketResultCallback {
    default void onResponse(PollRequest request) {
        onResult(request);
    }

    default void onResult(PollRequest request) {
    }
}
