package com.velrodor.market.render;

import android.content.Context;

/**
 * The money-flow trend of a stock over the day; type is the flow kind the page shows.
 */
public class TrendRenderer extends LineTrendRenderer {
    private final int mType;

    public TrendRenderer(Context context, int type, Callback callback) {
        super(context, callback, 0);
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
