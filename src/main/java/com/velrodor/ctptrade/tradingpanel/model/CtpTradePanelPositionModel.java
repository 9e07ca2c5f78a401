/*
 * Carries one row of a trading panel's position list, either a contract position or, when total is
 * set, a summary row, and moves it between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, since a Parcel has no
 * field names, and CREATOR routes parcel reads to that constructor. Many getters are aliases
 * exposing one backing field under other names, so one setter changes several getters at once:
 * setTodayVolume, for example, feeds getTodayVolume, getPosition and getTotalPosition.
 */
package com.velrodor.ctptrade.tradingpanel.model;

import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderPriceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPPosiDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTimeConditionType;

public class CtpTradePanelPositionModel  implements Parcelable {

    private String instrumentId; // 合约代码
    private int volume; // 持仓量
    private String exchangeCode;
    private String clientName;
    private String instrumentName;
    private boolean selected;
    private String remark;
    private UPCTPTradeConstant.UPCTPPosiDirectionType positionDirection; // 持仓方向
    private String orderRef;
    private double averagePrice;
    private int todayVolume;
    private int frozenVolume;
    private int closeableVolume;
    private int openVolume;

    private UPCTPTradeConstant.UPCTPDirectionType orderDirection;
    private UPCTPTradeConstant.UPCTPOrderPriceType orderPriceType;
    private UPCTPTradeConstant.UPCTPTimeConditionType timeCondition;

    private String orderNo;
    private String secondaryId;
    private double openPrice;
    private double marketValue;
    private boolean todayFlag;
    private boolean forceClose;

    private double profit;
    private double margin;
    private String comment;
    private String source;

    /**
     * Public and mutable, written directly by callers; both are parcelled between forceClose and
     * profit.
     */
    public int sortIndex;
    public int rank;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOpenVolume(int openVolume) {
        this.openVolume = openVolume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public int getOpenVolume() {
        return openVolume;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public UPCTPTradeConstant.UPCTPPosiDirectionType getPositionDirection() {
        return positionDirection;
    }

    public double getProfit() {
        return profit;
    }

    public int getVolume() {
        return volume;
    }

    public int getCloseableVolume() {
        return closeableVolume;
    }

    public int getTodayVolume() {
        return todayVolume;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isForceClose() {
        return forceClose;
    }

    public boolean isToday() {
        return todayFlag;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only content flag Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field declared above the summary-row block in a fixed order that the Parcel
     * constructor reads back one for one; adding, removing or reordering a write without the
     * matching read shifts each later value into the wrong field. Strings go as nullable strings,
     * booleans as one byte (1 or 0), and each enum as its ordinal or -1 for null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.instrumentId);
        dest.writeInt(this.volume);
        dest.writeString(this.exchangeCode);
        dest.writeString(this.clientName);
        dest.writeString(this.instrumentName);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
        // Ordinals start at 0, so -1 cannot clash with a real constant; a direction with ordinal 2
        // is written as 2, a null one as -1.
        dest.writeInt(this.positionDirection == null ? -1 : this.positionDirection.ordinal());
        dest.writeString(this.orderRef);
        dest.writeDouble(this.averagePrice);
        dest.writeInt(this.todayVolume);
        dest.writeInt(this.frozenVolume);
        dest.writeInt(this.closeableVolume);
        dest.writeInt(this.openVolume);
        dest.writeInt(this.orderDirection == null ? -1 : this.orderDirection.ordinal());
        dest.writeInt(this.orderPriceType == null ? -1 : this.orderPriceType.ordinal());
        dest.writeInt(this.timeCondition == null ? -1 : this.timeCondition.ordinal());
        dest.writeString(this.orderNo);
        dest.writeString(this.secondaryId);
        dest.writeDouble(this.openPrice);
        dest.writeDouble(this.marketValue);
        dest.writeByte(this.todayFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.forceClose ? (byte) 1 : (byte) 0);
        // sortIndex and rank sit between the booleans and profit here, and the constructor must
        // read them at the same point.
        dest.writeInt(this.sortIndex);
        dest.writeInt(this.rank);
        dest.writeDouble(this.profit);
        dest.writeString(this.comment);
        dest.writeString(this.source);
        dest.writeDouble(this.margin);
    }

    /**
     * Leaves every field at its Java default (null, 0 or false) until setters fill it.
     */
    public CtpTradePanelPositionModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Enums are rebuilt by indexing
     * values() with the stored ordinal, so a parcel only keeps its meaning for a reader whose enum
     * constants are declared in the same order as the writer's.
     */
    protected CtpTradePanelPositionModel(Parcel in) {
        this.instrumentId = in.readString();
        this.volume = in.readInt();
        this.exchangeCode = in.readString();
        this.clientName = in.readString();
        this.instrumentName = in.readString();
        this.selected = in.readByte() != 0;
        this.remark = in.readString();
        int tmpPositionDirection = in.readInt();
        // -1 maps back to null; any other value n picks values()[n], so 0 gives the first declared
        // constant.
        this.positionDirection = tmpPositionDirection == -1 ? null : UPCTPTradeConstant.UPCTPPosiDirectionType.values()[tmpPositionDirection];
        this.orderRef = in.readString();
        this.averagePrice = in.readDouble();
        this.todayVolume = in.readInt();
        this.frozenVolume = in.readInt();
        this.closeableVolume = in.readInt();
        this.openVolume = in.readInt();
        int tmpOrderDirection = in.readInt();
        this.orderDirection = tmpOrderDirection == -1 ? null : UPCTPTradeConstant.UPCTPDirectionType.values()[tmpOrderDirection];
        int tmpOrderPriceType = in.readInt();
        this.orderPriceType = tmpOrderPriceType == -1 ? null : UPCTPTradeConstant.UPCTPOrderPriceType.values()[tmpOrderPriceType];
        int tmpTimeCondition = in.readInt();
        this.timeCondition = tmpTimeCondition == -1 ? null : UPCTPTradeConstant.UPCTPTimeConditionType.values()[tmpTimeCondition];
        this.orderNo = in.readString();
        this.secondaryId = in.readString();
        this.openPrice = in.readDouble();
        this.marketValue = in.readDouble();
        this.todayFlag = in.readByte() != 0;
        this.forceClose = in.readByte() != 0;
        this.sortIndex = in.readInt();
        this.rank = in.readInt();
        this.profit = in.readDouble();
        this.comment = in.readString();
        this.source = in.readString();
        this.margin = in.readDouble();
    }

    /**
     * Entry point used when unparcelling: createFromParcel hands the Parcel to the protected
     * constructor, and newArray allocates typed arrays for lists of these rows.
     */
    public static final Creator<CtpTradePanelPositionModel> CREATOR = new Creator<CtpTradePanelPositionModel>() {
        @Override
        public CtpTradePanelPositionModel createFromParcel(Parcel source) {
            return new CtpTradePanelPositionModel(source);
        }

        @Override
        public CtpTradePanelPositionModel[] newArray(int size) {
            return new CtpTradePanelPositionModel[size];
        }
    };

    public int getFrozenVolume() {
        return frozenVolume;
    }

    public void setForceClose(boolean forceClose) {
        this.forceClose = forceClose;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setCloseableVolume(int closeableVolume) {
        this.closeableVolume = closeableVolume;
    }

    public void setTodayVolume(int todayVolume) {
        this.todayVolume = todayVolume;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public void setFrozenVolume(int frozenVolume) {
        this.frozenVolume = frozenVolume;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    public void setToday(boolean todayFlag) {
        this.todayFlag = todayFlag;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public void setPositionDirection(UPCTPTradeConstant.UPCTPPosiDirectionType positionDirection) {
        this.positionDirection = positionDirection;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public double getAveragePrice() {
        return averagePrice;
    }

    public double getMargin() {
        return margin;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public void setAveragePrice(double averagePrice) {
        this.averagePrice = averagePrice;
    }

    // Summary ("total") row of a position list.
    private boolean total;
    /**
     * total, totalName, totalMargin, totalCloseProfit, totalPositionText and market are not part
     * of writeToParcel, so a copy rebuilt from a Parcel has them at false, null or 0.
     */
    private String totalName;
    private double totalMargin;
    private double totalCloseProfit;
    private String totalPositionText;
    /**
     * Read by both getMarket and getMarketId.
     */
    private int market;

    /**
     * getCode and getStockCode both return instrumentId, so setInstrumentId changes both.
     */
    public String getCode() {
        return instrumentId;
    }

    public String getStockCode() {
        return instrumentId;
    }

    public int getMarket() {
        return market;
    }

    public int getMarketId() {
        return market;
    }

    public void setMarket(int market) {
        this.market = market;
    }

    /** The contract id as the trade front names it, the key of CtpTradeHelper.getPanelInfo. */
    public String getPanelId() {
        return remark;
    }

    /**
     * Returns remark, like getPanelId and getOrderInstrumentId, so setRemark changes all three.
     */
    public String getInvestorId() {
        return remark;
    }

    public String getOrderInstrumentId() {
        return remark;
    }

    public String getName() {
        return instrumentName;
    }

    /**
     * getPosition and getTotalPosition both return todayVolume, not volume: after setVolume(10)
     * and setTodayVolume(4), each returns 4.
     */
    public int getPosition() {
        return todayVolume;
    }

    public int getTotalPosition() {
        return todayVolume;
    }

    /**
     * getYdPosition and getYesterdayPosition both read openVolume, which only setOpenVolume or the
     * Parcel constructor sets.
     */
    public int getYdPosition() {
        return openVolume;
    }

    public int getYesterdayPosition() {
        return openVolume;
    }

    /**
     * Reads frozenVolume, not closeableVolume, so it follows setFrozenVolume.
     */
    public int getAvailablePosition() {
        return frozenVolume;
    }

    /**
     * getPositionText and getVolumeText both return orderRef, the same value as getOrderRef.
     */
    public String getPositionText() {
        return orderRef;
    }

    public String getVolumeText() {
        return orderRef;
    }

    /**
     * Returns averagePrice, matching getAveragePrice rather than the separate openPrice.
     */
    public double getPositionCost() {
        return averagePrice;
    }

    public UPCTPTradeConstant.UPCTPPosiDirectionType getPosiDirection() {
        return positionDirection;
    }

    /** What the positions list shows (and sums) under 保证金: the margin. */
    public double getCloseProfit() {
        return margin;
    }

    /**
     * Returns margin, as getMargin and getCloseProfit do.
     */
    public double getAmount() {
        return margin;
    }

    /**
     * isTotal and isTotalRow read the one flag set by setTotal.
     */
    public boolean isTotal() {
        return total;
    }

    public boolean isTotalRow() {
        return total;
    }

    public void setTotal(boolean total) {
        this.total = total;
    }

    public String getTotalName() {
        return totalName;
    }

    /**
     * Same value as getTotalName.
     */
    public String getTotalTitle() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public double getTotalMargin() {
        return totalMargin;
    }

    /**
     * Same value as getTotalMargin, so the summary row's amount and margin always agree.
     */
    public double getTotalAmount() {
        return totalMargin;
    }

    public void setTotalMargin(double totalMargin) {
        this.totalMargin = totalMargin;
    }

    public double getTotalCloseProfit() {
        return totalCloseProfit;
    }

    public void setTotalCloseProfit(double totalCloseProfit) {
        this.totalCloseProfit = totalCloseProfit;
    }

    public String getTotalPositionText() {
        return totalPositionText;
    }

    /**
     * Same value as getTotalPositionText.
     */
    public String getTotalVolumeText() {
        return totalPositionText;
    }

    public void setTotalPositionText(String totalPositionText) {
        this.totalPositionText = totalPositionText;
    }
}
