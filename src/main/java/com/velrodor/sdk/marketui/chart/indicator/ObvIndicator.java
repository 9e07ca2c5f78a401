package com.velrodor.sdk.marketui.chart.indicator;

import android.content.Context;

import com.velrodor.sdk.market.model.Movement;

import java.util.List;

/** OBV：按涨跌累加成交量（手），MAOBV 为其30日均 */
public class ObvIndicator extends KLineIndicator {
    public ObvIndicator(Context context, Callback callback, int num) {
        super(context, callback, 0);
    }

    @Override
    public int getChartType() {
        return 110;
    }

    @Override
    protected String title() {
        return "OBV";
    }

    @Override
    protected String[] names() {
        return new String[]{"OBV", "MAOBV"};
    }

    @Override
    protected double[][] compute(List<Movement> k) {
        int n = k.size();
        double[] obv = new double[n];
        for (int i = 1; i < n; i++) {
            double d = k.get(i).close - k.get(i - 1).close;
            obv[i] = obv[i - 1] + Math.signum(d) * k.get(i).volume / 100.0;
        }
        return new double[][]{obv, ma(obv, 30)};
    }
}
