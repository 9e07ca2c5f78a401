package com.velrodor.sdk.marketui.chart.indicator;

import android.content.Context;

import com.velrodor.sdk.market.model.Movement;

import java.util.List;

/** CR(26)：MID 为前一日(H+L)/2，CR=SUM(MAX(0,H-MID),26)/SUM(MAX(0,MID-L),26)*100 */
public class CrIndicator extends KLineIndicator {
    public CrIndicator(Context context, Callback callback, int num) {
        super(context, callback, 0);
    }

    @Override
    public int getChartType() {
        return 112;
    }

    @Override
    protected String title() {
        return "CR(26)";
    }

    @Override
    protected String[] names() {
        return new String[]{"CR"};
    }

    @Override
    protected double[][] compute(List<Movement> k) {
        int n = k.size();
        double[] p1 = new double[n], p2 = new double[n], cr = new double[n];
        for (int i = 1; i < n; i++) {
            double mid = (k.get(i - 1).high + k.get(i - 1).low) / 2;
            p1[i] = Math.max(0, k.get(i).high - mid);
            p2[i] = Math.max(0, mid - k.get(i).low);
        }
        for (int i = 0; i < n; i++) {
            double b = sum(p2, i, 26);
            cr[i] = i < 26 || b == 0 ? Double.NaN : sum(p1, i, 26) / b * 100;
        }
        return new double[][]{cr};
    }
}
