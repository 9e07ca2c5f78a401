package com.velrodor.sdk.marketui.chart.minute;

import android.content.Context;

import com.velrodor.sdk.market.model.Period;

import java.util.List;

/**
 * 分时量比：每分钟的（当日累计成交量/已过分钟数）除以近5日每分钟平均成交量。
 * 近5日每分钟均量由当前行情的量比倒推：当日每分钟均量 / 当前量比。
 */
public class LbChart extends MinuteSeriesChart {
    public LbChart(Context context, Callback callback) {
        super(context, callback);
    }

    @Override
    protected int chartType() {
        return 114;
    }

    @Override
    protected String[] names() {
        return new String[]{"量比"};
    }

    @Override
    public void onQuotesAppended(int total, List<Period> quotes) {
        super.onQuotesAppended(total, quotes);
        List<Period.Candle> m = minutes(quotes);
        int n = m.size();
        double[] lb = new double[n];
        double cum = 0;
        double[] perMinute = new double[n];
        for (int i = 0; i < n; i++) {
            cum += m.get(i).volume;
            perMinute[i] = cum / (i + 1);
        }
        double ratio = marketData != null ? marketData.volumeRatio : 0;
        double base = n == 0 ? 0 : (ratio > 0 ? perMinute[n - 1] / ratio : perMinute[n - 1]);
        for (int i = 0; i < n; i++) {
            lb[i] = base == 0 ? Double.NaN : perMinute[i] / base;
        }
        setSeries(new double[][]{lb});
    }
}
