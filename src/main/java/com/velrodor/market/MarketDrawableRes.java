package com.velrodor.market;

public final class MarketDrawableRes {
    public static final int index_setting_sample_auction = R.drawable.index_setting_sample_auction;
    public static final int up_common_card_item_selector = R.drawable.up_common_card_item_selector;
    public static final int up_common_help_icon = R.drawable.up_common_help_icon;
    public static final int up_common_icon_sort_ascend = R.drawable.up_common_icon_sort_ascend;
    public static final int up_common_icon_sort_descend = R.drawable.up_common_icon_sort_descend;
    public static final int up_common_icon_sort_none = R.drawable.up_common_icon_sort_none;
    public static final int up_market_entry_credit_buy_dbmr = R.drawable.up_market_entry_credit_buy_dbmr;
    public static final int up_market_entry_credit_buy_mqhq = R.drawable.up_market_entry_credit_buy_mqhq;
    public static final int up_market_entry_credit_buy_rzmr = R.drawable.up_market_entry_credit_buy_rzmr;
    public static final int up_market_entry_credit_sell_dbmc = R.drawable.up_market_entry_credit_sell_dbmc;
    public static final int up_market_entry_credit_sell_mqhk = R.drawable.up_market_entry_credit_sell_mqhk;
    public static final int up_market_entry_credit_sell_rqmc = R.drawable.up_market_entry_credit_sell_rqmc;
    public static final int up_market_ggt_status_closed_icon = R.drawable.up_market_ggt_status_closed_icon;
    public static final int up_market_ggt_status_trading_icon = R.drawable.up_market_ggt_status_trading_icon;
    public static final int up_market_global_au = R.drawable.up_market_global_au;
    public static final int up_market_global_oil = R.drawable.up_market_global_oil;
    public static final int up_market_index_setting_set_ic = R.drawable.up_market_index_setting_set_ic;
    public static final int up_market_kline_landscape = R.drawable.up_market_kline_landscape;
    public static final int up_market_kline_portrait = R.drawable.up_market_kline_portrait;
    public static final int up_market_stock_bottom_optional_sharp_bg = R.drawable.up_market_stock_bottom_optional_sharp_bg;
    public static final int up_market_stock_tool_bjfz = R.drawable.up_market_stock_tool_bjfz;
    public static final int up_market_stock_tool_fxhq = R.drawable.up_market_stock_tool_fxhq;
    public static final int up_market_stock_tool_hqsz = R.drawable.up_market_stock_tool_hqsz;
    public static final int up_market_stock_tool_qhlr = R.drawable.up_market_stock_tool_qhlr;
    public static final int up_market_stock_tool_rzzj = R.drawable.up_market_stock_tool_rzzj;
    public static final int up_market_stock_tool_zndp = R.drawable.up_market_stock_tool_zndp;
    public static final int up_market_stock_tool_znzg = R.drawable.up_market_stock_tool_znzg;
    public static final int up_market_stock_trade_collapse_icon = R.drawable.up_market_stock_trade_collapse_icon;
    public static final int up_market_stock_trade_expand_icon = R.drawable.up_market_stock_trade_expand_icon;
    public static final int up_market_top_group_item_bg_normal = R.drawable.up_market_top_group_item_bg_normal;
    public static final int up_market_top_group_item_bg_selected = R.drawable.up_market_top_group_item_bg_selected;
    public static final int up_market_vice_num_add_disenable = R.drawable.up_market_vice_num_add_disenable;
    public static final int up_market_vice_num_add_enable = R.drawable.up_market_vice_num_add_enable;
    public static final int up_market_vice_num_cut_disenable = R.drawable.up_market_vice_num_cut_disenable;
    public static final int up_market_vice_num_cut_enable = R.drawable.up_market_vice_num_cut_enable;
    public static final int up_market_zdfb_view_up_candle = R.drawable.up_market_zdfb_view_up_candle;

    private MarketDrawableRes() {
    }
}
