package com.velrodor.sdk.marketui.chart.indicator;

import android.content.Context;

import com.velrodor.sdk.market.model.Movement;

import java.util.List;

/** BIAS(6,12,24)：(C-MA(C,N))/MA(C,N)*100 */
public class BiasIndicator extends KLineIndicator {
    public BiasIndicator(Context context, Callback callback, int num) {
        super(context, callback, 0);
    }

    @Override
    public int getChartType() {
        return 108;
    }

    @Override
    protected String title() {
        return "BIAS(6,12,24)";
    }

    @Override
    protected String[] names() {
        return new String[]{"BIAS6", "BIAS12", "BIAS24"};
    }

    @Override
    protected double[][] compute(List<Movement> k) {
        double[] c = closes(k);
        int[] ns = {6, 12, 24};
        double[][] r = new double[3][];
        for (int s = 0; s < 3; s++) {
            double[] m = ma(c, ns[s]);
            r[s] = new double[c.length];
            for (int i = 0; i < c.length; i++) {
                r[s][i] = Double.isNaN(m[i]) || m[i] == 0 ? Double.NaN : (c[i] - m[i]) / m[i] * 100;
            }
        }
        return r;
    }
}
