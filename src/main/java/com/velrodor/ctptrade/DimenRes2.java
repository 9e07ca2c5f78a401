package com.velrodor.ctptrade;

public final class DimenRes2 {
    public static final int up_common_fixed_column_defult_text_size = R.dimen.up_common_fixed_column_defult_text_size;
    public static final int up_common_fixed_column_item_margin = R.dimen.up_common_fixed_column_item_margin;
    public static final int up_common_fixed_column_middle_text_size = R.dimen.up_common_fixed_column_middle_text_size;
    public static final int up_common_fixed_column_smaller_text_size = R.dimen.up_common_fixed_column_smaller_text_size;
    public static final int up_ctp_trade_base_item_padding = R.dimen.up_ctp_trade_base_item_padding;
    public static final int up_ctp_trade_base_primary_text_size = R.dimen.up_ctp_trade_base_primary_text_size;
    public static final int up_ctp_trade_dialog_title_height = R.dimen.up_ctp_trade_dialog_title_height;
    public static final int up_ctp_trade_keyboard_h = R.dimen.up_ctp_trade_keyboard_h;
    public static final int up_ctp_trade_panel_hq_big_text = R.dimen.up_ctp_trade_panel_hq_big_text;
    public static final int up_ctp_trade_panel_hq_smill_text = R.dimen.up_ctp_trade_panel_hq_smill_text;
    public static final int up_market_fixed_column_item_margin = R.dimen.up_market_fixed_column_item_margin;
    public static final int up_market_sdi_index_dialog_normal_tv_size = R.dimen.up_market_sdi_index_dialog_normal_tv_size;
    public static final int up_market_sdi_index_dialog_selected_tv_size = R.dimen.up_market_sdi_index_dialog_selected_tv_size;

    private DimenRes2() {
    }
}
