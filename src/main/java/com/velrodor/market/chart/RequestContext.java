package com.velrodor.market.chart;

import android.content.Context;

import com.velrodor.market.render.LineTrendRenderer;

/**
 * The intraday trend drawn for a block on the block abnormal-movement page.
 */
public class RequestContext extends LineTrendRenderer {
    public RequestContext(Context context, Callback callback, int flags) {
        super(context, callback, flags);
    }
}
