package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.utils.CtpTradeUtils;

/**
 * Order-panel details for one contract; getInstrumentId picks the code to send to the trade API.
 */
public class TradingAccountInfo {
    private int exchangeType;

    private int volume;

    private int flag;

    private String name;

    private String code;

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
        // For CZCE the zceCode is used when set; otherwise, and on every other exchange, code is
        // used.
        if (CtpTradeUtils.getExchangeCode(exchangeType).equals("CZCE")) {
            // If zceCode was never set, this falls back to code.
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
}
