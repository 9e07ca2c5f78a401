/*
 * Keeps a snapshot of one fill reported by the trader API's trade record. Instrument, direction,
 * offset flag, price, volume, and trade date and time go into public fields. TradeEnumConverter
 * maps direction and offset flag from the API's raw codes to UPCTPDirectionType and
 * UPCTPOffsetFlagType. It also handles trading role, hedge flag, trade type, price source and
 * trade source codes. Callers read the fields directly.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcTradeField;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOffsetFlagType;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 成交信息
 */
public class TradeData {
    /**
     * 合约代码
     */
    public String instrumentId;
    /**
     * 买卖方向
     */
    public UPCTPDirectionType direction;
    /**
     * 开平标志
     */
    public UPCTPOffsetFlagType offsetFlag;
    /**
     * 价格
     */
    public double price;
    /**
     * 数量
     */
    public int volume;
    /**
     * 成交日期
     */
    public String tradeDate;
    /**
     * 成交时间
     */
    public String tradeTime;
    /**
     * Each assignment copies one getter or converter result into its own field without reading any
     * other field, so copied members can be added line by line. price and volume are stored as the
     * record gives them, and no amount such as price times volume is derived. Trade date and time
     * stay as the record's strings, with no parsing.
     */
    public TradeData(CThostFtdcTradeField field) {
        // Null returns before any getter: instrumentId, tradeDate, tradeTime, direction and
        // offsetFlag stay null, and price and volume stay 0.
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
         * 合约代码
         */
        instrumentId = field.getInstrumentID();
        /**
         * 报单引用
         */
        field.getOrderRef();
        /**
         * 用户代码
         */
        field.getUserID();
        /**
         * 交易所代码
         */
        field.getExchangeID();
        /**
         * 成交编号
         */
        field.getTradeID();
        /**
         * 买卖方向
         */
        direction = TradeEnumConverter.toDirection(field.getDirection());
        /**
         * 报单编号
         */
        field.getOrderSysID();
        /**
         * 会员代码
         */
        field.getParticipantID();
        /**
         * 客户代码
         */
        field.getClientID();
        /**
         * 交易角色
         */
        TradeEnumConverter.toTradingRole(field.getTradingRole());
        /**
         * 合约在交易所的代码
         */
        field.getExchangeInstID();
        /**
         * 开平标志
         */
        offsetFlag = TradeEnumConverter.toOffsetFlag(field.getOffsetFlag());
        /**
         * 投机套保标志
         */
        TradeEnumConverter.toHedgeFlag(field.getHedgeFlag());
        /**
         * 价格
         */
        price = field.getPrice();
        /**
         * 数量
         */
        volume = field.getVolume();
        /**
         * 成交日期
         */
        tradeDate = field.getTradeDate();
        /**
         * 成交时间
         */
        tradeTime = field.getTradeTime();
        /**
         * 成交类型
         */
        TradeEnumConverter.toTradeType(field.getTradeType());
        /**
         * 成交价来源
         */
        TradeEnumConverter.toPriceSourceType(field.getPriceSource());
        /**
         * 交易所交易员代码
         */
        field.getTraderID();
        /**
         * 本地报单编号
         */
        field.getOrderLocalID();
        /**
         * 结算会员编号
         */
        field.getClearingPartID();
        /**
         * 业务单元
         */
        field.getBusinessUnit();
        /**
         * 序号
         */
        field.getSequenceNo();
        /**
         * 交易日
         */
        field.getTradingDay();
        /**
         * 结算编号
         */
        field.getSettlementID();
        /**
         * 经纪公司报单编号
         */
        field.getBrokerOrderSeq();
        /**
         * 成交来源
         */
        TradeEnumConverter.toTradeSourceType(field.getTradeSource());
        /**
         * 投资单元代码
         */
        field.getInvestUnitID();
    }
}
