package com.velrodor.common;

import com.gooao.app.android.R;

/** The R.id values under the names the common views use. */
public final class ResIds {
    public static final int up_market_hs_statistics_container = R.id.up_market_hs_statistics_container;
    public static final int up_market_optional_category_1 = R.id.up_market_optional_category_1;
    public static final int up_market_optional_category_2 = R.id.up_market_optional_category_2;
    public static final int up_market_optional_category_3 = R.id.up_market_optional_category_3;
    public static final int up_market_optional_data_draw_view = R.id.up_market_optional_data_draw_view;
    public static final int up_market_optional_handicap_layout = R.id.up_market_optional_handicap_layout;
    public static final int up_market_optional_handicap_name = R.id.up_market_optional_handicap_name;
    public static final int up_market_optional_handicap_suggest = R.id.up_market_optional_handicap_suggest;
    public static final int up_market_optional_handicap_time = R.id.up_market_optional_handicap_time;
    public static final int up_market_optional_trend_view = R.id.up_market_optional_trend_view;

    private ResIds() {
    }
}
