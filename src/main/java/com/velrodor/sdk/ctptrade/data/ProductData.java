/*
 * Reads one product record from the trader API: name, exchange, product codes, class, volume
 * multiple, price tick, market and limit order volume bounds, trade currency and underlying
 * multiple. Product class, position type, position date type, close deal type and mortgage fund
 * use range codes go through TradeEnumConverter.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcProductField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 产品信息
 */
public class ProductData {
    /**
     * There is no null guard, so field must be non-null or the first getter throws
     * NullPointerException. Each line only calls a getter or converter, and no line uses another's
     * result.
     */
    public ProductData(CThostFtdcProductField field) {
        /**
         * 产品名称
         */
        field.getProductName();
        /**
         * 交易所代码
         */
        field.getExchangeID();
        /**
         * 产品类型
         */
        TradeEnumConverter.toProductClassType(field.getProductClass());
        /**
         * 合约数量乘数
         */
        field.getVolumeMultiple();
        /**
         * 最小变动价位
         */
        field.getPriceTick();
        /**
         * 市价单最大下单量
         */
        field.getMaxMarketOrderVolume();
        /**
         * 市价单最小下单量
         */
        field.getMinMarketOrderVolume();
        /**
         * 限价单最大下单量
         */
        field.getMaxLimitOrderVolume();
        /**
         * 限价单最小下单量
         */
        field.getMinLimitOrderVolume();
        /**
         * 持仓类型
         */
        TradeEnumConverter.toPositionType(field.getPositionType());
        /**
         * 持仓日期类型
         */
        TradeEnumConverter.toPositionDateTypeType(field.getPositionDateType());
        /**
         * 平仓处理类型
         */
        TradeEnumConverter.toCloseDealType(field.getCloseDealType());
        /**
         * 交易币种类型
         */
        field.getTradeCurrencyID();
        /**
         * 质押资金可用范围
         */
        TradeEnumConverter.toMortgageFundUseRange(field.getMortgageFundUseRange());
        /**
         * 合约基础商品乘数
         */
        field.getUnderlyingMultiple();
        /**
         * 产品代码
         */
        field.getProductID();
        /**
         * 交易所产品代码
         */
        field.getExchangeProductID();
    }
}
