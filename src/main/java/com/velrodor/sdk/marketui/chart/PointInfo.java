package com.velrodor.sdk.marketui.chart;

/**
 * 十字光标处一个点的行情信息
 */
public class PointInfo extends AbstractChartRenderer.PointInfo {
    public int klineType;
    public double nowPrice;
    public double openPrice;
    public double highPrice;
    public double lowPrice;
    public double preClosePrice;
    public double preSettlementPrice;
    public double changeValue;
    public double changeRatio;
    public double openInterest;
    public long afterVolume;
    public double afterAmount;

    public PointInfo(boolean readOnly) {
        super(readOnly);
    }
}
