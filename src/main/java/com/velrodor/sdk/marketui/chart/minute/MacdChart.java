package com.velrodor.sdk.marketui.chart.minute;

import android.content.Context;

import com.velrodor.sdk.market.model.Period;

import java.util.List;

/** 分时 MACD(12,26,9)：以每分钟价格计算 */
public class MacdChart extends MinuteSeriesChart {
    public MacdChart(Context context, Callback callback, int num) {
        super(context, callback);
    }

    @Override
    protected int chartType() {
        return 102;
    }

    @Override
    protected String[] names() {
        return new String[]{"DIF", "DEA", "MACD"};
    }

    @Override
    protected boolean isBar(int i) {
        return i == 2;
    }

    @Override
    public void onQuotesAppended(int total, List<Period> quotes) {
        super.onQuotesAppended(total, quotes);
        List<Period.Candle> m = minutes(quotes);
        int n = m.size();
        double[] dif = new double[n], dea = new double[n], macd = new double[n];
        double e12 = 0, e26 = 0;
        for (int i = 0; i < n; i++) {
            double p = m.get(i).open;
            e12 = i == 0 ? p : (2 * p + 11 * e12) / 13;
            e26 = i == 0 ? p : (2 * p + 25 * e26) / 27;
            dif[i] = e12 - e26;
            dea[i] = i == 0 ? dif[i] : (2 * dif[i] + 8 * dea[i - 1]) / 10;
            macd[i] = 2 * (dif[i] - dea[i]);
        }
        setSeries(new double[][]{dif, dea, macd});
    }
}
