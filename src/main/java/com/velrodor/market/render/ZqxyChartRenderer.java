package com.velrodor.market.render;

import android.content.Context;

import com.velrodor.common.market.data.trend.entity.MarketSummaryData;

import java.util.ArrayList;
import java.util.List;

/**
 * Money-making effect over the day: each minute's ratio (per cent of rising stocks) as a line.
 */
public class ZqxyChartRenderer extends LineTrendRenderer {
    public ZqxyChartRenderer(Context context, Callback callback) {
        super(context, callback, 0);
    }

    @Override
    public void onExtraChanged(Object data) {
        if (data instanceof MarketSummaryData) {
            List<Double> values = new ArrayList<>();
            for (MarketSummaryData.MarketSummaryItem item : ((MarketSummaryData) data).items) {
                values.add((double) item.ratio);
            }
            super.onExtraChanged(values);
            setCapacity(241);
        } else {
            super.onExtraChanged(data);
        }
    }
}
