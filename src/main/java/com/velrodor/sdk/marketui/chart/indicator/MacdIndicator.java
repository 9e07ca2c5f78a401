package com.velrodor.sdk.marketui.chart.indicator;

import android.content.Context;

import com.velrodor.sdk.market.model.Movement;

import java.util.List;

/** MACD(12,26,9)：DIF=EMA12-EMA26，DEA=EMA(DIF,9)，MACD=2*(DIF-DEA)，柱 */
public class MacdIndicator extends KLineIndicator {
    public MacdIndicator(Context context, Callback callback, int num) {
        super(context, callback, 0);
    }

    @Override
    public int getChartType() {
        return 102;
    }

    @Override
    protected String title() {
        return "MACD(12,26,9)";
    }

    @Override
    protected String[] names() {
        return new String[]{"DIF", "DEA", "MACD"};
    }

    @Override
    protected double[][] compute(List<Movement> k) {
        double[] c = closes(k);
        double[] e12 = ema(c, 12), e26 = ema(c, 26);
        double[] dif = new double[c.length], macd = new double[c.length];
        for (int i = 0; i < c.length; i++) {
            dif[i] = e12[i] - e26[i];
        }
        double[] dea = ema(dif, 9);
        for (int i = 0; i < c.length; i++) {
            macd[i] = 2 * (dif[i] - dea[i]);
        }
        return new double[][]{dif, dea, macd};
    }

    @Override
    protected boolean isBar(int i) {
        return i == 2;
    }
}
