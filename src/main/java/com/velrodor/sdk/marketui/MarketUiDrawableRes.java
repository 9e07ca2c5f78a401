package com.velrodor.sdk.marketui;

import com.gooao.app.android.R;

public final class MarketUiDrawableRes {
    public static final int up_marketui_sdk_trans_big_buy_shape = R.drawable.up_marketui_sdk_trans_big_buy_shape;
    public static final int up_marketui_sdk_trans_big_sell_shape = R.drawable.up_marketui_sdk_trans_big_sell_shape;
}
