package com.velrodor.market.render;

import android.content.Context;

/**
 * The intraday trend of a subject (concept) index.
 */
public class SubjectTrendRender extends LineTrendRenderer {
    public SubjectTrendRender(Context context, Callback callback, int flags) {
        super(context, callback, flags);
    }
}
