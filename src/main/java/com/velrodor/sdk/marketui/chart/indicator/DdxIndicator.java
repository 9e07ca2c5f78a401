package com.velrodor.sdk.marketui.chart.indicator;

import android.content.Context;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Movement;

import java.util.List;

/**
 * K线 DDX：每根K线的大单净买入量（特大单+大单买入减卖出）相对昨收的比例，
 * DDX1 为其5日均；数据为每根K线一个 Level2 快照
 */
public class DdxIndicator extends KLineIndicator {
    private double prevClose;

    public DdxIndicator(Context context, Callback callback) {
        super(context, callback, 0);
    }

    @Override
    public int getChartType() {
        return 105;
    }

    @Override
    protected String title() {
        return "DDX";
    }

    @Override
    protected String[] names() {
        return new String[]{"DDX", "DDX1"};
    }

    @Override
    protected boolean isBar(int i) {
        return i == 0;
    }

    @Override
    public boolean updateData(UPMarketData data) {
        super.updateData(data);
        if (data.prevClose != prevClose) {
            prevClose = data.prevClose;
            setData(mPoints, mPointCount);
            return true;
        }
        return false;
    }

    @Override
    protected double[][] compute(List<Movement> k) {
        return series;
    }

    @Override
    public void setKLineData(int startIndex, List<Movement> points) {
        mStartIndex = startIndex;
        mKLines = points;
    }

    @Override
    public void setData(List<Level2> points, int count) {
        super.setData(points, count);
        if (points == null || prevClose == 0) {
            return;
        }
        double[] ddx = new double[points.size()];
        for (int i = 0; i < ddx.length; i++) {
            Level2 p = points.get(i);
            if (p == null || p.ask == null) {
                ddx[i] = Double.NaN;
                continue;
            }
            double net = p.ask.buyVolume1 + p.ask.buyVolume2 - p.ask.sellVolume1 - p.ask.sellVolume2;
            ddx[i] = net * 100.0 / prevClose;
        }
        double[] ddx1 = ma(ddx, 5);
        mItems.clear();
        for (int i = 0; i < ddx.length; i++) {
            mItems.add(null);
        }
        series = new double[][]{ddx, ddx1};
        onReset();
    }
}
