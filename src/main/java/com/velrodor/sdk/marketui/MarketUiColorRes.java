package com.velrodor.sdk.marketui;

import com.gooao.app.android.R;

public final class MarketUiColorRes {
    public static final int up_marketui_sdk_equal_color = R.color.up_marketui_sdk_equal_color;
    public static final int up_marketui_sdk_fall_color = R.color.up_marketui_sdk_fall_color;
    public static final int up_marketui_sdk_rise_color = R.color.up_marketui_sdk_rise_color;
}
