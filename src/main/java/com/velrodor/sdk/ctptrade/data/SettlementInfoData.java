/*
 * Keeps the message text of one settlement information record from the trader API in the public
 * content field. Trading day, settlement number, broker, investor and sequence number are read
 * through getters.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcSettlementInfoLongField;

/**
 * 结算单信息
 */
public class SettlementInfoData {
    /**
     * 消息正文
     */
    public String content;

    public SettlementInfoData(CThostFtdcSettlementInfoLongField field) {
        // A null record returns at once and leaves content null.
        if (field == null) {
            return;
        }

        /**
         * 交易日
         */
        field.getTradingDay();
        /**
         * 结算编号
         */
        field.getSettlementID();
        /**
         * 经纪公司代码
         */
        field.getBrokerID();
        /**
         * 投资者代码
         */
        field.getInvestorID();
        /**
         * 消息序号
         */
        field.getSequenceNo();
        /**
         * 消息正文
         */
        content = field.getContent();
    }
}
