/*
 * Builds a small instrument record from a CTP instrument field. It keeps the instrument and
 * exchange IDs, volume multiple, price tick and short margin ratio in public fields. The
 * constructor copies those five values, also reads the other getters, and converts the enum-coded
 * ones through TradeEnumConverter.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcInstrumentField;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * 合约信息
 */
public class InstrumentInfo {
    public String instrumentId;
    public String exchangeId;
    //合约数量乘数
    public int volumeMultiple;
    //最小变动价位
    public double priceTick;
    //空头保证金率
    public double shortMarginRatio;

    public InstrumentInfo(CThostFtdcInstrumentField instrument) {
        // A null instrument is accepted. All fields then keep their defaults: null for the two IDs
        // and zero for the three numbers. Callers cannot tell a zero priceTick or volumeMultiple
        // from this case apart from real data.
        if (instrument != null) {
            instrumentId = instrument.getInstrumentID();
            exchangeId = instrument.getExchangeID();
            instrument.getInstrumentName();
            instrument.getExchangeInstID();
            instrument.getProductID();
            TradeEnumConverter.toProductClassType(instrument.getProductClass());
            instrument.getDeliveryYear();
            instrument.getDeliveryMonth();
            instrument.getMaxMarketOrderVolume();
            instrument.getMinMarketOrderVolume();
            instrument.getMaxLimitOrderVolume();
            instrument.getMinLimitOrderVolume();
            // volumeMultiple arrives as an int and priceTick as a double; both are copied without
            // scaling or rounding.
            volumeMultiple = instrument.getVolumeMultiple();
            priceTick = instrument.getPriceTick();
            instrument.getCreateDate();
            instrument.getOpenDate();
            instrument.getExpireDate();
            instrument.getStartDelivDate();
            instrument.getEndDelivDate();
            TradeEnumConverter.toInstLifePhase(instrument.getInstLifePhase());
            instrument.getIsTrading();
            TradeEnumConverter.toPositionType(instrument.getPositionType());
            TradeEnumConverter.toPositionDateTypeType(instrument.getPositionDateType());
            instrument.getLongMarginRatio();
            shortMarginRatio = instrument.getShortMarginRatio();
            TradeEnumConverter.toMaxMarginSideAlgorithm(instrument.getMaxMarginSideAlgorithm());
            instrument.getUnderlyingInstrID();
            instrument.getStrikePrice();
            TradeEnumConverter.toOptionsType(instrument.getOptionsType());
            instrument.getUnderlyingMultiple();
            TradeEnumConverter.toCombinationType(instrument.getCombinationType());
        }
    }
}
