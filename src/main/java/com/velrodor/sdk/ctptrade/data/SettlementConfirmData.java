/*
 * Keeps the confirm date of a settlement confirmation record from the trader API in one public
 * String. Broker, investor, confirm time, settlement number, account and currency are read through
 * getters.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcSettlementInfoConfirmField;

/**
 * 结算单确认
 */
public class SettlementConfirmData {
    /**
     * 确认日期
     */
    public String confirmDate;

    public SettlementConfirmData(CThostFtdcSettlementInfoConfirmField field) {
        // Null ends the constructor at once, leaving confirmDate null.
        if (field == null) {
            return;
        }

        /**
         * 经纪公司代码
         */
        field.getBrokerID();
        /**
         * 投资者代码
         */
        field.getInvestorID();
        /**
         * 确认日期
         */
        confirmDate = field.getConfirmDate();
        /**
         * 确认时间
         */
        field.getConfirmTime();
        /**
         * 结算编号
         */
        field.getSettlementID();
        /**
         * 资金账号
         */
        field.getAccountID();
        /**
         * 币种代码
         */
        field.getCurrencyID();
    }
}
