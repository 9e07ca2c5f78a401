/*
 * Holds the long-side margin rate by money of one instrument, taken from the trader API's
 * margin-rate record. Investor range and hedge flag codes are passed through TradeEnumConverter,
 * and the rest of the record is read through its getters.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcInstrumentMarginRateField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 保证金响应实现
 */
public class MarginRateData {
    /**
     * 多头保证金率
     */
    public double longMarginRatioByMoney;

    public MarginRateData(CThostFtdcInstrumentMarginRateField field) {
        // On null the constructor returns at once and longMarginRatioByMoney stays 0.0, so a zero
        // rate and a missing record look the same to callers.
        if (field == null) {
            return;
        }

        /**
         * 投资者范围
         */
        TradeEnumConverter.toInvestorRange(field.getInvestorRange());
        /**
         * 经纪公司代码
         */
        field.getBrokerID();
        /**
         * 投资者代码
         */
        field.getInvestorID();
        /**
         * 投机套保标志
         */
        TradeEnumConverter.toHedgeFlag(field.getHedgeFlag());
        /**
         * 多头保证金率
         */
        longMarginRatioByMoney = field.getLongMarginRatioByMoney();
        /**
         * 多头保证金费
         */
        field.getLongMarginRatioByVolume();
        /**
         * 空头保证金率
         */
        field.getShortMarginRatioByMoney();
        /**
         * 空头保证金费
         */
        field.getShortMarginRatioByVolume();
        /**
         * 是否相对交易所收取
         */
        field.getIsRelative();
        /**
         * 交易所代码
         */
        field.getExchangeID();
        /**
         * 投资单元代码
         */
        field.getInvestUnitID();
        /**
         * 合约代码
         */
        field.getInstrumentID();
    }
}
