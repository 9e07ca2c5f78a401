package com.velrodor.sdk.marketui;

public final class R {
    public static final class array {
        public static final int up_marketui_sdk_five_buy_titles = com.gooao.app.android.R.array.up_marketui_sdk_five_buy_titles;
        public static final int up_marketui_sdk_five_sell_titles = com.gooao.app.android.R.array.up_marketui_sdk_five_sell_titles;
        public static final int up_marketui_sdk_five_sell_titles_down = com.gooao.app.android.R.array.up_marketui_sdk_five_sell_titles_down;
        public static final int up_marketui_sdk_ten_buy_titles = com.gooao.app.android.R.array.up_marketui_sdk_ten_buy_titles;
        public static final int up_marketui_sdk_ten_sell_titles = com.gooao.app.android.R.array.up_marketui_sdk_ten_sell_titles;
        public static final int up_marketui_sdk_ten_sell_titles_down = com.gooao.app.android.R.array.up_marketui_sdk_ten_sell_titles_down;
    }
    public static final class color {
        public static final int up_marketui_sdk_ccx_line_color = com.gooao.app.android.R.color.up_marketui_sdk_ccx_line_color;
    }
    public static final class dimen {
        public static final int up_marketui_sdk_tick_small_text_size = com.gooao.app.android.R.dimen.up_marketui_sdk_tick_small_text_size;
        public static final int up_marketui_sdk_tick_vol_padding = com.gooao.app.android.R.dimen.up_marketui_sdk_tick_vol_padding;
        public static final int up_marketui_sdk_trans_small_text_size = com.gooao.app.android.R.dimen.up_marketui_sdk_trans_small_text_size;
        public static final int up_marketui_sdk_trans_text_size = com.gooao.app.android.R.dimen.up_marketui_sdk_trans_text_size;
    }
    public static final class drawable {
        public static final int up_marketui_sdk_trans_big_buy_shape = com.gooao.app.android.R.drawable.up_marketui_sdk_trans_big_buy_shape;
        public static final int up_marketui_sdk_trans_big_sell_shape = com.gooao.app.android.R.drawable.up_marketui_sdk_trans_big_sell_shape;
    }
    public static final class id {
        public static final int up_market_handicap_buy = com.gooao.app.android.R.id.up_market_handicap_buy;
        public static final int up_market_handicap_buy_xs = com.gooao.app.android.R.id.up_market_handicap_buy_xs;
        public static final int up_market_handicap_sell = com.gooao.app.android.R.id.up_market_handicap_sell;
        public static final int up_market_handicap_sell_xs = com.gooao.app.android.R.id.up_market_handicap_sell_xs;
        public static final int up_market_mail_top = com.gooao.app.android.R.id.up_market_mail_top;
        public static final int up_market_sdk_status = com.gooao.app.android.R.id.up_market_sdk_status;
        public static final int up_marketio_sdk_zc = com.gooao.app.android.R.id.up_marketio_sdk_zc;
        public static final int up_marketui_sdk_empty_view = com.gooao.app.android.R.id.up_marketui_sdk_empty_view;
        public static final int up_marketui_sdk_error_view = com.gooao.app.android.R.id.up_marketui_sdk_error_view;
        public static final int up_marketui_sdk_loading_view = com.gooao.app.android.R.id.up_marketui_sdk_loading_view;
        public static final int up_marketui_sdk_tick_flag = com.gooao.app.android.R.id.up_marketui_sdk_tick_flag;
        public static final int up_marketui_sdk_tick_list = com.gooao.app.android.R.id.up_marketui_sdk_tick_list;
        public static final int up_marketui_sdk_tick_price = com.gooao.app.android.R.id.up_marketui_sdk_tick_price;
        public static final int up_marketui_sdk_tick_time = com.gooao.app.android.R.id.up_marketui_sdk_tick_time;
        public static final int up_marketui_sdk_tick_vol = com.gooao.app.android.R.id.up_marketui_sdk_tick_vol;
        public static final int up_marketui_sdk_trans_flag = com.gooao.app.android.R.id.up_marketui_sdk_trans_flag;
        public static final int up_marketui_sdk_trans_list = com.gooao.app.android.R.id.up_marketui_sdk_trans_list;
        public static final int up_marketui_sdk_trans_price = com.gooao.app.android.R.id.up_marketui_sdk_trans_price;
        public static final int up_marketui_sdk_trans_time = com.gooao.app.android.R.id.up_marketui_sdk_trans_time;
        public static final int up_marketui_sdk_trans_vol = com.gooao.app.android.R.id.up_marketui_sdk_trans_vol;
    }
    public static final class layout {
        public static final int up_marketui_sdk_tick_fragment = com.gooao.app.android.R.layout.up_marketui_sdk_tick_fragment;
        public static final int up_marketui_sdk_tick_item = com.gooao.app.android.R.layout.up_marketui_sdk_tick_item;
        public static final int up_marketui_sdk_trans_fragment = com.gooao.app.android.R.layout.up_marketui_sdk_trans_fragment;
        public static final int up_marketui_sdk_trans_item = com.gooao.app.android.R.layout.up_marketui_sdk_trans_item;
    }
    public static final class string {
        public static final int up_market_ui_sdk_kline_cross_x_text = com.gooao.app.android.R.string.up_market_ui_sdk_kline_cross_x_text;
        public static final int up_marketui_sdk_ddz_avg_vol = com.gooao.app.android.R.string.up_marketui_sdk_ddz_avg_vol;
        public static final int up_marketui_sdk_ddz_main_diff = com.gooao.app.android.R.string.up_marketui_sdk_ddz_main_diff;
        public static final int up_marketui_sdk_deal_ccl_title = com.gooao.app.android.R.string.up_marketui_sdk_deal_ccl_title;
        public static final int up_marketui_sdk_deal_vol_title = com.gooao.app.android.R.string.up_marketui_sdk_deal_vol_title;
        public static final int up_marketui_sdk_tick_inout_flag_dh = com.gooao.app.android.R.string.up_marketui_sdk_tick_inout_flag_dh;
        public static final int up_marketui_sdk_tick_inout_flag_dk = com.gooao.app.android.R.string.up_marketui_sdk_tick_inout_flag_dk;
        public static final int up_marketui_sdk_tick_inout_flag_dp = com.gooao.app.android.R.string.up_marketui_sdk_tick_inout_flag_dp;
        public static final int up_marketui_sdk_tick_inout_flag_kh = com.gooao.app.android.R.string.up_marketui_sdk_tick_inout_flag_kh;
        public static final int up_marketui_sdk_tick_inout_flag_kk = com.gooao.app.android.R.string.up_marketui_sdk_tick_inout_flag_kk;
        public static final int up_marketui_sdk_tick_inout_flag_kp = com.gooao.app.android.R.string.up_marketui_sdk_tick_inout_flag_kp;
        public static final int up_marketui_sdk_tick_inout_flag_sk = com.gooao.app.android.R.string.up_marketui_sdk_tick_inout_flag_sk;
        public static final int up_marketui_sdk_tick_inout_flag_sp = com.gooao.app.android.R.string.up_marketui_sdk_tick_inout_flag_sp;
        public static final int up_marketui_sdk_trend_lock_text = com.gooao.app.android.R.string.up_marketui_sdk_trend_lock_text;
        public static final int up_marketui_sdk_zjby_big_title = com.gooao.app.android.R.string.up_marketui_sdk_zjby_big_title;
        public static final int up_marketui_sdk_zjby_mid_title = com.gooao.app.android.R.string.up_marketui_sdk_zjby_mid_title;
        public static final int up_marketui_sdk_zjby_small_title = com.gooao.app.android.R.string.up_marketui_sdk_zjby_small_title;
        public static final int up_marketui_sdk_zjby_super_title = com.gooao.app.android.R.string.up_marketui_sdk_zjby_super_title;
    }
}
