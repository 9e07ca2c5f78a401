package com.velrodor.sdk.marketui.chart.indicator;

import android.content.Context;

import com.velrodor.sdk.market.model.Movement;

import java.util.List;

/** WR(10,6)：(HHV(H,N)-C)/(HHV(H,N)-LLV(L,N))*100 */
public class WrIndicator extends KLineIndicator {
    public WrIndicator(Context context, Callback callback, int num) {
        super(context, callback, 0);
    }

    @Override
    public int getChartType() {
        return 111;
    }

    @Override
    protected String title() {
        return "WR(10,6)";
    }

    @Override
    protected String[] names() {
        return new String[]{"WR10", "WR6"};
    }

    @Override
    protected double[][] compute(List<Movement> k) {
        int n = k.size();
        int[] ns = {10, 6};
        double[][] r = new double[2][n];
        for (int s = 0; s < 2; s++) {
            for (int i = 0; i < n; i++) {
                double hh = -Double.MAX_VALUE, ll = Double.MAX_VALUE;
                for (int j = Math.max(0, i - ns[s] + 1); j <= i; j++) {
                    hh = Math.max(hh, k.get(j).high);
                    ll = Math.min(ll, k.get(j).low);
                }
                r[s][i] = hh == ll ? Double.NaN : (hh - k.get(i).close) / (hh - ll) * 100;
            }
        }
        return r;
    }
}
