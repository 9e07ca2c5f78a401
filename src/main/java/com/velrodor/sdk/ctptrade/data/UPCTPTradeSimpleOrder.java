/*
 * Carries a CTP order report as a flat Parcelable value so it can pass between Android components
 * or processes. The CThostFtdcOrderField constructor copies the chosen fields. It turns the order
 * price type, direction, submit status and status characters into SDK enums through
 * TradeEnumConverter. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order, and CREATOR lets Android rebuild instances through that constructor.
 */
package com.velrodor.sdk.ctptrade.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvoto.ctp.thosttraderapi.CThostFtdcOrderField;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderPriceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderStatusType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderSubmitStatusType;
import com.velrodor.sdk.ctptrade.convert.TradeEnumConverter;

/**
 * CTP交易简单的报单信息
 */
public class UPCTPTradeSimpleOrder implements Parcelable {
    /**
     * All fields are public and mutable. combOffsetFlag and combHedgeFlag stay as raw CTP strings,
     * while the four enum fields hold converted values.
     */
    public String brokerId;
    public String investorId;
    public String instrumentId;
    public String orderRef;
    public String userId;
    public UPCTPOrderPriceType orderPriceType;
    public UPCTPDirectionType direction;
    public String combOffsetFlag;
    public String combHedgeFlag;
    public double limitPrice;
    public int volumeTotalOriginal;
    public int requestId;
    public String orderLocalId;
    public String exchangeId;
    public String traderId;
    public UPCTPOrderSubmitStatusType orderSubmitStatus;
    public String orderSysId;
    public UPCTPOrderStatusType orderStatus;
    public int volumeTraded;
    public int volumeTotal;
    public int frontId;
    public int sessionId;
    public String statusMsg;

    public UPCTPTradeSimpleOrder(CThostFtdcOrderField order) {
        // A null order leaves every field at its default: null strings and enums, and zero
        // numbers.
        if (order != null) {
            brokerId = order.getBrokerID();
            investorId = order.getInvestorID();
            instrumentId = order.getInstrumentID();
            orderRef = order.getOrderRef();
            userId = order.getUserID();
            orderPriceType = TradeEnumConverter.toOrderPrice(order.getOrderPriceType());
            direction = TradeEnumConverter.toDirection(order.getDirection());
            combOffsetFlag = order.getCombOffsetFlag();
            combHedgeFlag = order.getCombHedgeFlag();
            limitPrice = order.getLimitPrice();
            volumeTotalOriginal = order.getVolumeTotalOriginal();
            requestId = order.getRequestID();
            orderLocalId = order.getOrderLocalID();
            exchangeId = order.getExchangeID();
            traderId = order.getTraderID();
            orderSubmitStatus = TradeEnumConverter.toOrderSubmitStatus(order.getOrderSubmitStatus());
            orderSysId = order.getOrderSysID();
            orderStatus = TradeEnumConverter.toOrderStatus(order.getOrderStatus());
            volumeTraded = order.getVolumeTraded();
            volumeTotal = order.getVolumeTotal();
            frontId = order.getFrontID();
            sessionId = order.getSessionID();
            statusMsg = order.getStatusMsg();
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and primitives, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel layout. Each write must line up with the matching
        // read in the Parcel constructor, so adding or moving a field means changing both at the
        // same position.
        dest.writeString(this.brokerId);
        dest.writeString(this.investorId);
        dest.writeString(this.instrumentId);
        dest.writeString(this.orderRef);
        dest.writeString(this.userId);
        // Enums are stored as their ordinal, with -1 for null. For example, a null orderPriceType
        // writes -1, and a constant at ordinal 2 writes 2. Reordering an enum's constants changes
        // what a stored ordinal decodes to.
        dest.writeInt(this.orderPriceType == null ? -1 : this.orderPriceType.ordinal());
        dest.writeInt(this.direction == null ? -1 : this.direction.ordinal());
        dest.writeString(this.combOffsetFlag);
        dest.writeString(this.combHedgeFlag);
        dest.writeDouble(this.limitPrice);
        dest.writeInt(this.volumeTotalOriginal);
        dest.writeInt(this.requestId);
        dest.writeString(this.orderLocalId);
        dest.writeString(this.exchangeId);
        dest.writeString(this.traderId);
        dest.writeInt(this.orderSubmitStatus == null ? -1 : this.orderSubmitStatus.ordinal());
        dest.writeString(this.orderSysId);
        dest.writeInt(this.orderStatus == null ? -1 : this.orderStatus.ordinal());
        dest.writeInt(this.volumeTraded);
        dest.writeInt(this.volumeTotal);
        dest.writeInt(this.frontId);
        dest.writeInt(this.sessionId);
        dest.writeString(this.statusMsg);
    }

    /**
     * Leaves every field at its default, for callers that fill the fields themselves.
     */
    public UPCTPTradeSimpleOrder() {
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them; any mismatch shifts every later
     * read onto the wrong field.
     */
    protected UPCTPTradeSimpleOrder(Parcel in) {
        this.brokerId = in.readString();
        this.investorId = in.readString();
        this.instrumentId = in.readString();
        this.orderRef = in.readString();
        this.userId = in.readString();
        int tmpOrderPriceType = in.readInt();
        // -1 decodes back to null. Any other value indexes values(), so an ordinal outside the
        // enum's range throws ArrayIndexOutOfBoundsException.
        this.orderPriceType = tmpOrderPriceType == -1 ? null : UPCTPOrderPriceType.values()[tmpOrderPriceType];
        int tmpDirection = in.readInt();
        this.direction = tmpDirection == -1 ? null : UPCTPDirectionType.values()[tmpDirection];
        this.combOffsetFlag = in.readString();
        this.combHedgeFlag = in.readString();
        this.limitPrice = in.readDouble();
        this.volumeTotalOriginal = in.readInt();
        this.requestId = in.readInt();
        this.orderLocalId = in.readString();
        this.exchangeId = in.readString();
        this.traderId = in.readString();
        int tmpOrderSubmitStatus = in.readInt();
        this.orderSubmitStatus = tmpOrderSubmitStatus == -1 ? null : UPCTPOrderSubmitStatusType.values()[tmpOrderSubmitStatus];
        this.orderSysId = in.readString();
        int tmpOrderStatus = in.readInt();
        this.orderStatus = tmpOrderStatus == -1 ? null : UPCTPOrderStatusType.values()[tmpOrderStatus];
        this.volumeTraded = in.readInt();
        this.volumeTotal = in.readInt();
        this.frontId = in.readInt();
        this.sessionId = in.readInt();
        this.statusMsg = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the type, so it must stay public
     * static final and be named CREATOR.
     */
    public static final Parcelable.Creator<UPCTPTradeSimpleOrder> CREATOR = new Parcelable.Creator<UPCTPTradeSimpleOrder>() {
        @Override
        public UPCTPTradeSimpleOrder createFromParcel(Parcel source) {
            return new UPCTPTradeSimpleOrder(source);
        }

        @Override
        public UPCTPTradeSimpleOrder[] newArray(int size) {
            // Only allocates an array of the requested size, filled with nulls.
            return new UPCTPTradeSimpleOrder[size];
        }
    };
}
