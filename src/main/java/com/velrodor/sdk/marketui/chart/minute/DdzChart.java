package com.velrodor.sdk.marketui.chart.minute;

import android.content.Context;

import com.velrodor.sdk.market.model.Level2;

import java.util.List;

/**
 * 分时 DDZ：每分钟快照的大单差（特大单+大单买入占比减卖出占比，加均量比）与均量比，
 * 公式同K线 DDZ 指标
 */
public class DdzChart extends MinuteSeriesChart {
    public DdzChart(Context context, Callback callback) {
        super(context, callback);
    }

    @Override
    protected int chartType() {
        return 107;
    }

    @Override
    protected String[] names() {
        return new String[]{"DDZ", "主力差", "均量"};
    }

    @Override
    protected boolean isBar(int i) {
        return i == 0;
    }

    @Override
    public void setPoints(List<Level2> points, int count) {
        super.setPoints(points, count);
        if (points == null) {
            return;
        }
        int n = points.size();
        double[] ddz = new double[n], diff = new double[n], avg = new double[n];
        for (int i = 0; i < n; i++) {
            Level2 p = points.get(i);
            if (p == null || p.ask == null || p.last == null) {
                ddz[i] = diff[i] = avg[i] = Double.NaN;
                continue;
            }
            double buy = p.ask.buyVolume1 + p.ask.buyVolume2 + p.ask.buyVolume3 + p.ask.buyVolume4;
            double sell = p.ask.sellVolume1 + p.ask.sellVolume2 + p.ask.sellVolume3 + p.ask.sellVolume4;
            double oldBuy = p.last.buyVolume1 + p.last.buyVolume2 + p.last.buyVolume3 + p.last.buyVolume4;
            double oldSell = p.last.sellVolume1 + p.last.sellVolume2 + p.last.sellVolume3 + p.last.sellVolume4;
            double vol = oldBuy + oldSell;
            avg[i] = vol != 0 ? (buy + sell) / vol : 0;
            double bigBuy = p.ask.buyVolume1 + p.ask.buyVolume2;
            double bigSell = p.ask.sellVolume1 + p.ask.sellVolume2;
            double d = (oldBuy != 0 ? bigBuy / oldBuy : bigBuy) - (oldSell != 0 ? bigSell / oldSell : bigSell);
            diff[i] = d + avg[i];
            ddz[i] = avg[i] != 0 ? d / avg[i] : 0;
        }
        setSeries(new double[][]{ddz, diff, avg});
    }
}
