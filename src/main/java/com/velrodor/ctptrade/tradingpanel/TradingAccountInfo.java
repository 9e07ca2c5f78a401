/*
 * Holds one contract's settings for the trading panel: market, volume, flag, name, code and an
 * optional CZCE code. Many accessors are aliases over the same fields. The market-style getters
 * return exchangeType, status and enabled map to flag, and setTag writes zceCode. getInstrumentId
 * chooses the code form by exchange, and the id-style getters delegate to it.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;

public class TradingAccountInfo {
    /**
     * Market number. The market-style getters return it, and getExchangeId maps it to an exchange
     * code.
     */
    private int exchangeType;

    private int volume;

    /**
     * 0 means enabled (isFlagZero and isEnabled), and -1 makes hasName false.
     */
    private int flag;

    private String name;

    private String code;

    /**
     * Used only for CZCE contracts, and only when it is non-null.
     */
    private String zceCode;

    /**
     * 设置flag
     *
     * @param flag flag
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * 获取名字
     *
     * @return 合约名
     */
    public String getName() {
        return name;
    }

    /**
     * 获取交易量
     *
     * @return 交易量
     */
    public int getVolume() {
        return volume;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    /**
     * 返回是否等于0
     *
     * @return 是否等于0
     */
    public boolean isFlagZero() {
        return flag == 0;
    }

    /**
     * 获取合约代码
     *
     * @return 合约代码
     */
    public String getCode() {
        return code;
    }

    /**
     * 根据交易所CZCE做特殊
     *
     * @return 合约代码
     */
    public String getInstrumentId() {
        // Example: when exchangeType maps to CZCE and both codes are set, zceCode is returned; if
        // zceCode is null, code is returned instead. For any other exchange, code is returned even
        // when zceCode is set.
        if (CtpTradeUtils.getExchangeCode(exchangeType).equals("CZCE")) {
            return zceCode == null ? code : zceCode;
        } else {
            return code;
        }
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZceCode(String zceCode) {
        this.zceCode = zceCode;
    }

    private int type;
    private String userId;
    private double price;
    /**
     * Defaults to 2; getDecimals, getPriceDecimals and getPricePrecision all return it.
     */
    private int decimals = 2;

    public void setMarket(int market) {
        this.exchangeType = market;
    }

    public int getMarket() {
        return exchangeType;
    }

    public int getMarketType() {
        return exchangeType;
    }

    public int getProductType() {
        return exchangeType;
    }

    public int getExchange() {
        return exchangeType;
    }

    public int getExchangeCode() {
        return exchangeType;
    }

    public String getExchangeId() {
        return CtpTradeUtils.getExchangeCode(exchangeType);
    }

    /** The quote type of the contract (set from the quote); the market checks use the market. */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return exchangeType;
    }

    public void setStatus(int status) {
        this.flag = status;
    }

    public int getStatus() {
        return flag;
    }

    public boolean isEnabled() {
        return flag == 0;
    }

    public void setTag(String tag) {
        this.zceCode = tag;
    }

    /** The contract id as the trade front names it. */
    public String getAccountId() {
        return getInstrumentId();
    }

    public String getInstrumentCode() {
        return getInstrumentId();
    }

    public String getDisplayName() {
        return name;
    }

    public boolean hasName() {
        // Example: name "IF" with flag 0 gives true, while an empty name or a flag of -1 gives
        // false.
        return name != null && !name.isEmpty() && flag != -1;
    }

    public int getDecimals() {
        return decimals;
    }

    public int getPriceDecimals() {
        return decimals;
    }

    public int getPricePrecision() {
        return decimals;
    }

    public double getPrice() {
        return price;
    }

    public String getUserId() {
        return userId;
    }

    public UPCTPTradeConstant.UPCTPHedgeFlagType getHedgeFlag() {
        // Returns Speculation no matter what the other fields hold.
        return UPCTPTradeConstant.UPCTPHedgeFlagType.Speculation;
    }
}
