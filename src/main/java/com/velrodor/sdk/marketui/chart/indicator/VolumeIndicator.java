package com.velrodor.sdk.marketui.chart.indicator;

import android.content.Context;

import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.List;

/** VOL：成交量（手）柱按K线涨跌着色，MA5、MA10 */
public class VolumeIndicator extends KLineIndicator {
    public VolumeIndicator(Context context, Callback callback, int num, int flags) {
        super(context, callback, flags);
    }

    @Override
    public int getChartType() {
        return 101;
    }

    @Override
    protected String title() {
        return "VOL";
    }

    @Override
    protected String[] names() {
        return new String[]{"VOL", "MA5", "MA10"};
    }

    @Override
    protected double[][] compute(List<Movement> k) {
        double[] v = new double[k.size()];
        for (int i = 0; i < v.length; i++) {
            v[i] = k.get(i).volume / 100.0;
        }
        return new double[][]{v, ma(v, 5), ma(v, 10)};
    }

    @Override
    protected boolean isBar(int i) {
        return i == 0;
    }

    @Override
    protected int barColor(int index, double value) {
        Movement m = index >= 0 && index < mItems.size() ? mItems.get(index) : null;
        return m == null ? style.getTextColor(context) : ColorPalette.candleColor(context, m.close, m.open);
    }

    @Override
    protected int lineColor(int i) {
        return super.lineColor(i - 1);
    }
}
