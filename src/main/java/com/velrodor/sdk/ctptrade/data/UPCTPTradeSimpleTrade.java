/*
 * Carries a CTP trade report as a flat Parcelable value. The CThostFtdcTradeField constructor
 * copies its fields. It converts the six character-coded ones (direction, offset flag, hedge flag,
 * trade type, price source and trade source) to SDK enums through TradeEnumConverter.
 * writeToParcel and the Parcel constructor share one field order that forms the parcel layout, and
 * CREATOR hands incoming parcels to that constructor.
 */
package com.velrodor.sdk.ctptrade.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvoto.ctp.thosttraderapi.CThostFtdcTradeField;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPHedgeFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOffsetFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPPriceSourceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTradeSourceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTradeTypeType;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * CTP交易简单的成交信息
 */
public class UPCTPTradeSimpleTrade implements Parcelable {
    /**
     * Fields are public and mutable. Unlike the order wrapper, offsetFlag and hedgeFlag are single
     * enums here rather than combined strings. tradeDate, tradeTime and tradingDay are kept as the
     * strings CTP supplies.
     */
    public String brokerId;
    public String investorId;
    public String instrumentId;
    public String orderRef;
    public String userId;
    public String exchangeId;
    public String tradeId;
    public UPCTPDirectionType direction;
    public String orderSysId;
    public String exchangeInstId;
    public UPCTPOffsetFlagType offsetFlag;
    public UPCTPHedgeFlagType hedgeFlag;
    public double price;
    public int volume;
    public String tradeDate;
    public String tradeTime;
    public UPCTPTradeTypeType tradeType;
    public UPCTPPriceSourceType priceSource;
    public String traderId;
    public String orderLocalId;
    public String clearingPartId;
    public String businessUnit;
    public int sequenceNo;
    public String tradingDay;
    public int settlementId;
    public int brokerOrderSeq;
    public UPCTPTradeSourceType tradeSource;
    public String investUnitId;

    public UPCTPTradeSimpleTrade(CThostFtdcTradeField trade) {
        // A null trade leaves every field at its default (null references, zero numbers), the same
        // state the no-arg constructor gives.
        if (trade != null) {
            brokerId = trade.getBrokerID();
            investorId = trade.getInvestorID();
            instrumentId = trade.getInstrumentID();
            orderRef = trade.getOrderRef();
            userId = trade.getUserID();
            exchangeId = trade.getExchangeID();
            tradeId = trade.getTradeID();
            direction = TradeEnumConverter.toDirection(trade.getDirection());
            orderSysId = trade.getOrderSysID();
            exchangeInstId = trade.getExchangeInstID();
            offsetFlag = TradeEnumConverter.toOffsetFlag(trade.getOffsetFlag());
            hedgeFlag = TradeEnumConverter.toHedgeFlag(trade.getHedgeFlag());
            price = trade.getPrice();
            volume = trade.getVolume();
            tradeDate = trade.getTradeDate();
            tradeTime = trade.getTradeTime();
            tradeType = TradeEnumConverter.toTradeType(trade.getTradeType());
            priceSource = TradeEnumConverter.toPriceSourceType(trade.getPriceSource());
            traderId = trade.getTraderID();
            orderLocalId = trade.getOrderLocalID();
            clearingPartId = trade.getClearingPartID();
            businessUnit = trade.getBusinessUnit();
            sequenceNo = trade.getSequenceNo();
            tradingDay = trade.getTradingDay();
            settlementId = trade.getSettlementID();
            brokerOrderSeq = trade.getBrokerOrderSeq();
            tradeSource = TradeEnumConverter.toTradeSourceType(trade.getTradeSource());
            investUnitId = trade.getInvestUnitID();
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout. The Parcel constructor must read the same types in
        // the same order, so a field added here needs a read at the matching position there.
        dest.writeString(this.brokerId);
        dest.writeString(this.investorId);
        dest.writeString(this.instrumentId);
        dest.writeString(this.orderRef);
        dest.writeString(this.userId);
        dest.writeString(this.exchangeId);
        dest.writeString(this.tradeId);
        // Enum fields go out as their ordinal, or -1 for null; e.g. a null direction writes -1 and
        // reads back as null. Ordinals are positional, so reordering constants in
        // UPCTPDirectionType or the other enums changes how stored values decode.
        dest.writeInt(this.direction == null ? -1 : this.direction.ordinal());
        dest.writeString(this.orderSysId);
        dest.writeString(this.exchangeInstId);
        dest.writeInt(this.offsetFlag == null ? -1 : this.offsetFlag.ordinal());
        dest.writeInt(this.hedgeFlag == null ? -1 : this.hedgeFlag.ordinal());
        // price is written with writeDouble and must be read with readDouble. A width mismatch
        // would misalign every field after it.
        dest.writeDouble(this.price);
        dest.writeInt(this.volume);
        dest.writeString(this.tradeDate);
        dest.writeString(this.tradeTime);
        dest.writeInt(this.tradeType == null ? -1 : this.tradeType.ordinal());
        dest.writeInt(this.priceSource == null ? -1 : this.priceSource.ordinal());
        dest.writeString(this.traderId);
        dest.writeString(this.orderLocalId);
        dest.writeString(this.clearingPartId);
        dest.writeString(this.businessUnit);
        dest.writeInt(this.sequenceNo);
        dest.writeString(this.tradingDay);
        dest.writeInt(this.settlementId);
        dest.writeInt(this.brokerOrderSeq);
        dest.writeInt(this.tradeSource == null ? -1 : this.tradeSource.ordinal());
        dest.writeString(this.investUnitId);
    }

    /**
     * Leaves all fields at their defaults, for callers that fill them directly.
     */
    public UPCTPTradeSimpleTrade() {
    }

    /**
     * Mirrors writeToParcel field by field; each readInt before an enum field pairs with the
     * ordinal written for it.
     */
    protected UPCTPTradeSimpleTrade(Parcel in) {
        this.brokerId = in.readString();
        this.investorId = in.readString();
        this.instrumentId = in.readString();
        this.orderRef = in.readString();
        this.userId = in.readString();
        this.exchangeId = in.readString();
        this.tradeId = in.readString();
        int tmpDirection = in.readInt();
        // -1 becomes null. Any other int indexes values(), so an ordinal beyond the enum's size
        // throws ArrayIndexOutOfBoundsException instead of giving a value.
        this.direction = tmpDirection == -1 ? null : UPCTPDirectionType.values()[tmpDirection];
        this.orderSysId = in.readString();
        this.exchangeInstId = in.readString();
        int tmpOffsetFlag = in.readInt();
        this.offsetFlag = tmpOffsetFlag == -1 ? null : UPCTPOffsetFlagType.values()[tmpOffsetFlag];
        int tmpHedgeFlag = in.readInt();
        this.hedgeFlag = tmpHedgeFlag == -1 ? null : UPCTPHedgeFlagType.values()[tmpHedgeFlag];
        this.price = in.readDouble();
        this.volume = in.readInt();
        this.tradeDate = in.readString();
        this.tradeTime = in.readString();
        int tmpTradeType = in.readInt();
        this.tradeType = tmpTradeType == -1 ? null : UPCTPTradeTypeType.values()[tmpTradeType];
        int tmpPriceSource = in.readInt();
        this.priceSource = tmpPriceSource == -1 ? null : UPCTPPriceSourceType.values()[tmpPriceSource];
        this.traderId = in.readString();
        this.orderLocalId = in.readString();
        this.clearingPartId = in.readString();
        this.businessUnit = in.readString();
        this.sequenceNo = in.readInt();
        this.tradingDay = in.readString();
        this.settlementId = in.readInt();
        this.brokerOrderSeq = in.readInt();
        int tmpTradeSource = in.readInt();
        this.tradeSource = tmpTradeSource == -1 ? null : UPCTPTradeSourceType.values()[tmpTradeSource];
        this.investUnitId = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay a public static final
     * field called CREATOR. createFromParcel passes the parcel to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<UPCTPTradeSimpleTrade> CREATOR = new Parcelable.Creator<UPCTPTradeSimpleTrade>() {
        @Override
        public UPCTPTradeSimpleTrade createFromParcel(Parcel source) {
            return new UPCTPTradeSimpleTrade(source);
        }

        @Override
        public UPCTPTradeSimpleTrade[] newArray(int size) {
            // Allocates an array of nulls for Android to fill.
            return new UPCTPTradeSimpleTrade[size];
        }
    };
}
