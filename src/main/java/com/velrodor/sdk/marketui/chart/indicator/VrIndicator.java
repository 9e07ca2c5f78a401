package com.velrodor.sdk.marketui.chart.indicator;

import android.content.Context;

import com.velrodor.sdk.market.model.Movement;

import java.util.List;

/** VR(26,6)：(上涨日成交量+平盘日一半)/(下跌日成交量+平盘日一半)*100，MAVR 为其6日均 */
public class VrIndicator extends KLineIndicator {
    public VrIndicator(Context context, Callback callback, int num) {
        super(context, callback, 0);
    }

    @Override
    public int getChartType() {
        return 109;
    }

    @Override
    protected String title() {
        return "VR(26,6)";
    }

    @Override
    protected String[] names() {
        return new String[]{"VR", "MAVR"};
    }

    @Override
    protected double[][] compute(List<Movement> k) {
        int n = k.size();
        double[] upV = new double[n], downV = new double[n], flatV = new double[n], vr = new double[n];
        for (int i = 1; i < n; i++) {
            double d = k.get(i).close - k.get(i - 1).close;
            double v = k.get(i).volume;
            if (d > 0) upV[i] = v; else if (d < 0) downV[i] = v; else flatV[i] = v;
        }
        for (int i = 0; i < n; i++) {
            double down = sum(downV, i, 26) + sum(flatV, i, 26) / 2;
            vr[i] = i < 25 || down == 0 ? Double.NaN : (sum(upV, i, 26) + sum(flatV, i, 26) / 2) / down * 100;
        }
        double[] mavr = new double[n];
        for (int i = 0; i < n; i++) {
            mavr[i] = i < 30 ? Double.NaN : sum(vr, i, 6) / 6;
        }
        return new double[][]{vr, mavr};
    }
}
