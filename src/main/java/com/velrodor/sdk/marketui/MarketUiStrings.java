package com.velrodor.sdk.marketui;

import com.gooao.app.android.R;

public final class MarketUiStrings {
    public static final int up_marketui_sdk_ddx_title = R.string.up_marketui_sdk_ddx_title;
    public static final int up_marketui_sdk_ddy_title = R.string.up_marketui_sdk_ddy_title;
}
