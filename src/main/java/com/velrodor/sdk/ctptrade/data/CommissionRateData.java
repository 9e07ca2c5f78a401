/*
 * Holds the open-position commission rates of one instrument from the trader API's commission-rate
 * record. The two rates, one by money and one by volume, are public doubles set once in the
 * constructor. Callers read them directly, with no getters.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcInstrumentCommissionRateField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 手续费费率返回实现
 */
public class CommissionRateData {
    /**
     * 开仓手续费
     */
    public double openRatioByMoney;
    /**
     * 开仓手续费(按手数)
     */
    public double openRatioByVolume;
    /**
     * Reads the record's scope, broker, investor, rate, exchange and instrument members in turn,
     * with investor range and business type passed through TradeEnumConverter.
     */
    public CommissionRateData(CThostFtdcInstrumentCommissionRateField field) {
        // Null is accepted: the constructor returns at once and both rates stay 0.0, the same
        // value a real zero rate would give.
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
         * 开仓手续费
         */
        openRatioByMoney = field.getOpenRatioByMoney();
        /**
         * 开仓手续费(按手数)
         */
        openRatioByVolume = field.getOpenRatioByVolume();
        /**
         * 平仓手续费
         */
        field.getCloseRatioByMoney();
        /**
         * 平仓手续费(按手数)
         */
        field.getCloseRatioByVolume();
        /**
         * 平今仓手续费
         */
        field.getCloseTodayRatioByMoney();
        /**
         * 平今仓手续费(按手数)
         */
        field.getCloseTodayRatioByVolume();
        /**
         * 交易所代码
         */
        field.getExchangeID();
        /**
         * 业务类型
         */
        TradeEnumConverter.toBizType(field.getBizType());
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
