package com.velrodor.market.render;

import android.content.Context;

/**
 * Margin balance (rzrq) per day: a line over the days given (List of numbers, oldest first).
 */
public class RzrqChartRenderer extends LineTrendRenderer {
    public RzrqChartRenderer(Context context, Callback callback) {
        super(context, callback, 0);
    }
}
