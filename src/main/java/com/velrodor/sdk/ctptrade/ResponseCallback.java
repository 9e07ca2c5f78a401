package com.velrodor.sdk.ctptrade;

/**
 * 异步请求回调
 *
 * @param <T> 执行服务器请求后返回的数据类型
 */
public interface ResponseCallback<T> {
    /**
     * 异步请求回调
     *
     * @param response 请求的结果，其中包含错误码、错误信息和返回结果。
     */
    void onResponse(Response<T> response);
}
