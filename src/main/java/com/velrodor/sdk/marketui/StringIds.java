package com.velrodor.sdk.marketui;

import com.gooao.app.android.R;

public final class StringIds {
    public static final int up_marketui_sdk_auction_time_rang = R.string.up_marketui_sdk_auction_time_rang;
    public static final int up_marketui_sdk_avg_price_title = R.string.up_marketui_sdk_avg_price_title;
    public static final int up_marketui_sdk_index_show_auction = R.string.up_marketui_sdk_index_show_auction;
    public static final int up_marketui_sdk_latest_price_title = R.string.up_marketui_sdk_latest_price_title;
    public static final int up_marketui_sdk_now_price_title = R.string.up_marketui_sdk_now_price_title;
}
