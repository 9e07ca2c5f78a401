/*
 * Holds the fields of one order as plain mutable state, with several accessor pairs that read and
 * write the same backing fields under other names. getInstrumentId and setInstrumentId use remark,
 * getExchangeId and setExchangeId use contractCode, getPriceType and setPriceType use
 * orderPriceType, getLimitPrice reads price and setOrderMode writes orderType. Whichever setter of
 * such a pair runs last decides what both getters return. setLegacyVolume and setLegacyRemark
 * store nothing.
 */
package com.velrodor.ctptrade.tradingpanel.model;

import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;

import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOffsetFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderPriceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTimeConditionType;

public class CtpOrderModel {
    /**
     * Read by both getPrice and getLimitPrice.
     */
    private double price;
    private String contractCode; // 合约代码
    private int volume; // 下单手数
    private UPCTPTradeConstant.UPCTPDirectionType direction; // 交易方向
    private UPCTPTradeConstant.UPCTPOffsetFlagType offsetFlag; // 开平标识
    private String remark; // 订单备注
    private UPCTPTradeConstant.UPCTPOrderPriceType orderPriceType;
    private UPCTPTradeConstant.UPCTPTimeConditionType timeCondition;

    public void setPrice(double price) {
        this.price = price;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public UPCTPTradeConstant.UPCTPDirectionType getDirection() {
        return direction;
    }

    public String getContractCode() {
        return contractCode;
    }

    public UPCTPTradeConstant.UPCTPOrderPriceType getOrderPriceType() {
        return orderPriceType;
    }

    public double getPrice() {
        return price;
    }

    public UPCTPTradeConstant.UPCTPTimeConditionType getTimeCondition() {
        return timeCondition;
    }

    public int getVolume() {
        return volume;
    }

    public void setDirection(UPCTPTradeConstant.UPCTPDirectionType direction) {
        this.direction = direction;
    }

    /**
     * Discards its argument; volume changes only through setVolume.
     */
    public void setLegacyVolume(int volume) {
        // ignored
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public UPCTPTradeConstant.UPCTPOffsetFlagType getOffsetFlag() {
        return offsetFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setOffsetFlag(UPCTPTradeConstant.UPCTPOffsetFlagType offsetFlag) {
        this.offsetFlag = offsetFlag;
    }

    /**
     * Discards its argument; remark changes only through setRemark or setInstrumentId.
     */
    public void setLegacyRemark(String remark) {
        // ignored
    }

    public void setOrderPriceType(UPCTPTradeConstant.UPCTPOrderPriceType orderPriceType) {
        this.orderPriceType = orderPriceType;
    }

    public void setTimeCondition(UPCTPTradeConstant.UPCTPTimeConditionType timeCondition) {
        this.timeCondition = timeCondition;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String investorId;
    /**
     * Starts as Speculation, so an order whose hedge flag is never set still carries a non-null
     * value.
     */
    private UPCTPTradeConstant.UPCTPHedgeFlagType hedgeFlag = UPCTPTradeConstant.UPCTPHedgeFlagType.Speculation;
    private int orderType;
    private String orderRef;

    /**
     * Returns remark, so after setRemark("x") this returns "x", and a later setInstrumentId("y")
     * makes getRemark return "y" as well.
     */
    public String getInstrumentId() {
        return remark;
    }

    public void setInstrumentId(String instrumentId) {
        this.remark = instrumentId;
    }

    /**
     * Returns contractCode, so setContractCode and setExchangeId overwrite each other.
     */
    public String getExchangeId() {
        return contractCode;
    }

    public void setExchangeId(String exchangeId) {
        this.contractCode = exchangeId;
    }

    public UPCTPTradeConstant.UPCTPOrderPriceType getPriceType() {
        return orderPriceType;
    }

    public void setPriceType(UPCTPTradeConstant.UPCTPOrderPriceType priceType) {
        this.orderPriceType = priceType;
    }

    public double getLimitPrice() {
        return price;
    }

    public String getInvestorId() {
        return investorId;
    }

    public UPCTPTradeConstant.UPCTPHedgeFlagType getHedgeFlag() {
        return hedgeFlag;
    }

    public void setHedgeFlag(UPCTPTradeConstant.UPCTPHedgeFlagType hedgeFlag) {
        this.hedgeFlag = hedgeFlag;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Writes the same orderType field as setOrderType; getOrderType returns whichever value was
     * set last.
     */
    public void setOrderMode(int orderMode) {
        this.orderType = orderMode;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }
}
