/*
 * Keeps the login reply from the trader API in public fields set by the constructor: broker and
 * user codes, front and session numbers, and the maximum order reference. Other members, such as
 * trading day, login time, system name and the per-exchange times, are read through getters.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcRspUserLoginField;

/**
 * 登录返回信息
 */
public class RspUserLoginData {
    /**
     * Not set by the constructor; it holds null until a caller assigns it directly.
     */
    public String extraInfo;
    /**
     * 经纪公司编号
     */
    public String brokerId;
    /**
     * 用户代码
     */
    public String userId;
    /**
     * 前置机编号
     */
    public int frontId;
    /**
     * 会话编号
     */
    public int sessionId;
    /**
     * 最大报单引用
     */
    public String maxOrderRef;

    public RspUserLoginData(CThostFtdcRspUserLoginField field) {
        // On null the constructor returns at once: brokerId, userId and maxOrderRef stay null, and
        // frontId and sessionId stay 0.
        if (field == null) {
            return;
        }

        /**
         * 交易日
         */
        field.getTradingDay();
        /**
         * 登录成功时间
         */
        field.getLoginTime();
        /**
         * 经纪公司代码
         */
        brokerId = field.getBrokerID();
        /**
         * 用户代码
         */
        userId = field.getUserID();
        /**
         * 交易系统名称
         */
        field.getSystemName();
        /**
         * 前置编号
         */
        frontId = field.getFrontID();
        /**
         * 会话编号
         */
        sessionId = field.getSessionID();
        /**
         * 最大报单引用
         */
        maxOrderRef = field.getMaxOrderRef();
        /**
         * SHFE时间
         */
        field.getSHFETime();
        /**
         * DCE时间
         */
        field.getDCETime();
        /**
         * CZCE时间
         */
        field.getCZCETime();
        /**
         * FFEX时间
         */
        field.getFFEXTime();
        /**
         * INE时间
         */
        field.getINETime();
    }
}
