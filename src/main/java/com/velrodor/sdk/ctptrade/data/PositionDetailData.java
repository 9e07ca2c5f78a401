/*
 * Reads one row from the trader API's investor position detail record. It covers instrument,
 * exchange, open date and price, trade number, volume, and profits both by date and by trade. It
 * also covers margins and margin rates, settlement prices, and close volume and amount. Hedge
 * flag, direction, trade type and special position type codes pass through TradeEnumConverter, and
 * the rest is read with plain getters.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcInvestorPositionDetailField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 持仓明细响应实现
 */
public class PositionDetailData {
    /**
     * No read here uses the result of an earlier one, so lines can be added or removed singly
     * without touching the others.
     */
    public PositionDetailData(CThostFtdcInvestorPositionDetailField field) {
        // A null record makes the constructor return before the first getter, so null is accepted
        // here, unlike in ProductData, ExchangeData and the other unguarded constructors.
        if (field == null) {
            return;
        }

        /**
         * 合约代码
         */
        field.getInstrumentID();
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
         * 买卖
         */
        TradeEnumConverter.toDirection(field.getDirection());
        /**
         * 开仓日期
         */
        field.getOpenDate();
        /**
         * 成交编号
         */
        field.getTradeID();
        /**
         * 数量
         */
        field.getVolume();
        /**
         * 开仓价
         */
        field.getOpenPrice();
        /**
         * 交易日
         */
        field.getTradingDay();
        /**
         * 结算编号
         */
        field.getSettlementID();
        /**
         * 成交类型
         */
        TradeEnumConverter.toTradeType(field.getTradeType());
        /**
         * 组合合约代码
         */
        field.getCombInstrumentID();
        /**
         * 交易所代码
         */
        field.getExchangeID();
        /**
         * 逐日盯市平仓盈亏
         */
        field.getCloseProfitByDate();
        /**
         * 逐笔对冲平仓盈亏
         */
        field.getCloseProfitByTrade();
        /**
         * 逐日盯市持仓盈亏
         */
        field.getPositionProfitByDate();
        /**
         * 逐笔对冲持仓盈亏
         */
        field.getPositionProfitByTrade();
        /**
         * 投资者保证金
         */
        field.getMargin();
        /**
         * 交易所保证金
         */
        field.getExchMargin();
        /**
         * 保证金率
         */
        field.getMarginRateByMoney();
        /**
         * 保证金率（按手数）
         */
        field.getMarginRateByVolume();
        /**
         * 昨结算价
         */
        field.getLastSettlementPrice();
        /**
         * 结算价
         */
        field.getSettlementPrice();
        /**
         * 平仓量
         */
        field.getCloseVolume();
        /**
         * 平仓金额
         */
        field.getCloseAmount();
        /**
         * 先开先平剩余数量
         */
        field.getTimeFirstVolume();
        /**
         * 投资单元代码
         */
        field.getInvestUnitID();
        /**
         * 特殊持仓标志
         */
        TradeEnumConverter.toSpecPosiType(field.getSpecPosiType());
    }
}
