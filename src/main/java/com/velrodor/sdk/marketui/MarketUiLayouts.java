package com.velrodor.sdk.marketui;

import com.gooao.app.android.R;

public final class MarketUiLayouts {
    public static final int up_marketui_sdk_five_fragment = R.layout.up_marketui_sdk_five_fragment;
    public static final int up_marketui_sdk_five_item = R.layout.up_marketui_sdk_five_item;
    public static final int up_marketui_sdk_ten_fragment = R.layout.up_marketui_sdk_ten_fragment;
    public static final int up_marketui_sdk_ten_item = R.layout.up_marketui_sdk_ten_item;
}
