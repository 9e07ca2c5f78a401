/*
 * Collects Android resource ids used by the market UI into public int constants. Six are
 * string-array ids for the five-level and ten-level buy and sell title lists, read from the R
 * class resolved in this package. The rest are view ids taken from a fully qualified R class in
 * another package. Callers can refer to both kinds through this one class instead of either R
 * class, and the values are copied from R when this class is initialized.
 */
package com.velrodor.sdk.marketui;

/**
 * Holds only static constants, with no instance state or methods.
 */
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

    /**
     * These view ids come from the application package's R rather than this package's, so they
     * resolve to whatever that app's resources define for the buy, sell and trade fields, the
     * scroll container, and the ten and thousand views.
     */
    public static final int up_marketui_sdk_buy_num = com.gooao.app.android.R.id.up_marketui_sdk_buy_num;
    public static final int up_marketui_sdk_buy_price = com.gooao.app.android.R.id.up_marketui_sdk_buy_price;
    public static final int up_marketui_sdk_buy_vol = com.gooao.app.android.R.id.up_marketui_sdk_buy_vol;
    public static final int up_marketui_sdk_scroll_content = com.gooao.app.android.R.id.up_marketui_sdk_scroll_content;
    public static final int up_marketui_sdk_scroll_view = com.gooao.app.android.R.id.up_marketui_sdk_scroll_view;
    public static final int up_marketui_sdk_sell_num = com.gooao.app.android.R.id.up_marketui_sdk_sell_num;
    public static final int up_marketui_sdk_sell_price = com.gooao.app.android.R.id.up_marketui_sdk_sell_price;
    public static final int up_marketui_sdk_sell_vol = com.gooao.app.android.R.id.up_marketui_sdk_sell_vol;
    public static final int up_marketui_sdk_trade_buy = com.gooao.app.android.R.id.up_marketui_sdk_trade_buy;
    public static final int up_marketui_sdk_trade_price = com.gooao.app.android.R.id.up_marketui_sdk_trade_price;
    public static final int up_marketui_sdk_trade_sell = com.gooao.app.android.R.id.up_marketui_sdk_trade_sell;
    public static final int up_marketui_sdk_trade_title = com.gooao.app.android.R.id.up_marketui_sdk_trade_title;
    public static final int up_marketui_sdk_trade_vol = com.gooao.app.android.R.id.up_marketui_sdk_trade_vol;
    public static final int up_marketui_sdk_view_ten = com.gooao.app.android.R.id.up_marketui_sdk_view_ten;
    public static final int up_marketui_sdk_view_thousand = com.gooao.app.android.R.id.up_marketui_sdk_view_thousand;
    public static final int up_marketui_sdk_view_thousand_divider = com.gooao.app.android.R.id.up_marketui_sdk_view_thousand_divider;
}
