package com.velrodor.sdk.marketui;

import com.gooao.app.android.R;

public final class MarketUiArrays {
    public static final int up_marketui_sdk_five_buy_titles = R.array.up_marketui_sdk_five_buy_titles;
    public static final int up_marketui_sdk_five_sell_titles = R.array.up_marketui_sdk_five_sell_titles;
    public static final int up_marketui_sdk_ten_buy_titles = R.array.up_marketui_sdk_ten_buy_titles;
    public static final int up_marketui_sdk_ten_sell_titles = R.array.up_marketui_sdk_ten_sell_titles;
}
