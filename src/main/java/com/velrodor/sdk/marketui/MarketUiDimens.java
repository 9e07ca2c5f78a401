package com.velrodor.sdk.marketui;

import com.gooao.app.android.R;

public final class MarketUiDimens {
    public static final int up_marketui_sdk_five_small_text_size = R.dimen.up_marketui_sdk_five_small_text_size;
    public static final int up_marketui_sdk_five_text_size = R.dimen.up_marketui_sdk_five_text_size;
    public static final int up_marketui_sdk_ten_item_height = R.dimen.up_marketui_sdk_ten_item_height;
}
