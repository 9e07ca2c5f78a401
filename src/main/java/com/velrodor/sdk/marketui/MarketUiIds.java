package com.velrodor.sdk.marketui;

public final class MarketUiIds {
    /** 五档买盘标题 */
    public static final int up_marketui_sdk_five_buy_titles = R.array.up_marketui_sdk_five_buy_titles;
    /** 五档卖盘标题 */
    public static final int up_marketui_sdk_five_sell_titles = R.array.up_marketui_sdk_five_sell_titles;
    /** 五档卖盘标题（down） */
    public static final int up_marketui_sdk_five_sell_titles_down = R.array.up_marketui_sdk_five_sell_titles_down;

    /** 十档买盘标题 */
    public static final int up_marketui_sdk_ten_buy_titles = R.array.up_marketui_sdk_ten_buy_titles;
    /** 十档卖盘标题 */
    public static final int up_marketui_sdk_ten_sell_titles = R.array.up_marketui_sdk_ten_sell_titles;
    /** 十档卖盘标题（down） */
    public static final int up_marketui_sdk_ten_sell_titles_down = R.array.up_marketui_sdk_ten_sell_titles_down;

}
