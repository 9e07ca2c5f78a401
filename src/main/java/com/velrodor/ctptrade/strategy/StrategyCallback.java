package com.velrodor.ctptrade.strategy;

/**
 * Results of strategy requests. onSuccess receives null when a successful reply has an empty body.
 */
public interface StrategyCallback {
    /**
     * 请求结果成功
     * @param s    返回的数据
     */
    void onSuccess(String s);

    /**
     * 请求失败
     * @param s    提示信息
     */
    void onError(String s);
}
