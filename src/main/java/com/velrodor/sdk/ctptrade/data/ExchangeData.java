/*
 * Wraps one exchange record from the trader API, reading its code and name and converting its
 * property code with TradeEnumConverter.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcExchangeField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 交易所信息
 */
public class ExchangeData {
    /**
     * There is no null guard, so a null field throws NullPointerException on the first getter.
     */
    public ExchangeData(CThostFtdcExchangeField field) {
        /**
         * 交易所代码
         */
        field.getExchangeID();
        /**
         * 交易所名称
         */
        field.getExchangeName();
        /**
         * 交易所属性
         */
        TradeEnumConverter.toExchangeProperty(field.getExchangeProperty());
    }
}
