package com.velrodor.sdk.marketui;

import com.gooao.app.android.R;

public final class MarketUiDimenRes {
    public static final int up_marketui_sdk_trans_small_text_size = R.dimen.up_marketui_sdk_trans_small_text_size;
    public static final int up_marketui_sdk_trans_text_size = R.dimen.up_marketui_sdk_trans_text_size;
    public static final int up_marketui_sdk_trend_main_title_height = R.dimen.up_marketui_sdk_trend_main_title_height;
}
