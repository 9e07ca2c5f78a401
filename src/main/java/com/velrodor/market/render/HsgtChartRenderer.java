package com.velrodor.market.render;

import android.content.Context;

/**
 * Northbound net inflow over the day: a line over a day's minutes.
 */
public class HsgtChartRenderer extends LineTrendRenderer {
    public HsgtChartRenderer(Context context, Callback callback) {
        super(context, callback, 0);
    }

    @Override
    public void onExtraChanged(Object data) {
        super.onExtraChanged(data);
        setCapacity(241);
    }
}
