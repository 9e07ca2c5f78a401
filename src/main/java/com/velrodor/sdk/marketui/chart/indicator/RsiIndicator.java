package com.velrodor.sdk.marketui.chart.indicator;

import android.content.Context;

import com.velrodor.sdk.market.model.Movement;

import java.util.List;

/** RSI(6,12,24)：SMA(MAX(C-LC,0),N,1)/SMA(ABS(C-LC),N,1)*100 */
public class RsiIndicator extends KLineIndicator {
    public RsiIndicator(Context context, Callback callback, int num) {
        super(context, callback, 0);
    }

    @Override
    public int getChartType() {
        return 104;
    }

    @Override
    protected String title() {
        return "RSI(6,12,24)";
    }

    @Override
    protected String[] names() {
        return new String[]{"RSI6", "RSI12", "RSI24"};
    }

    @Override
    protected double[][] compute(List<Movement> k) {
        double[] c = closes(k);
        double[] up = new double[c.length], abs = new double[c.length];
        for (int i = 1; i < c.length; i++) {
            up[i] = Math.max(c[i] - c[i - 1], 0);
            abs[i] = Math.abs(c[i] - c[i - 1]);
        }
        int[] ns = {6, 12, 24};
        double[][] r = new double[3][];
        for (int s = 0; s < 3; s++) {
            double[] a = sma(up, ns[s], 1), b = sma(abs, ns[s], 1);
            r[s] = new double[c.length];
            for (int i = 0; i < c.length; i++) {
                r[s][i] = i == 0 || b[i] == 0 ? Double.NaN : a[i] / b[i] * 100;
            }
        }
        return r;
    }
}
