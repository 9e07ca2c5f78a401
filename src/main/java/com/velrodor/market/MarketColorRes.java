package com.velrodor.market;

public final class MarketColorRes {
    public static final int up_common_brand_color = R.color.up_common_brand_color;
    public static final int up_common_card_bg_color = R.color.up_common_card_bg_color;
    public static final int up_common_content_bg_color = R.color.up_common_content_bg_color;
    public static final int up_common_control_bg_end_color = R.color.up_common_control_bg_end_color;
    public static final int up_common_control_bg_start_color = R.color.up_common_control_bg_start_color;
    public static final int up_common_control_selected_color = R.color.up_common_control_selected_color;
    public static final int up_common_divider_color = R.color.up_common_divider_color;
    public static final int up_common_equal_color = R.color.up_common_equal_color;
    public static final int up_common_fall_color = R.color.up_common_fall_color;
    public static final int up_common_hs_statistics_empty_color = R.color.up_common_hs_statistics_empty_color;
    public static final int up_common_rise_color = R.color.up_common_rise_color;
    public static final int up_common_text_primary_color = R.color.up_common_text_primary_color;
    public static final int up_common_text_secondary_1_color = R.color.up_common_text_secondary_1_color;
    public static final int up_common_text_secondary_color = R.color.up_common_text_secondary_color;
    public static final int up_common_title_bar_bg_color = R.color.up_common_title_bar_bg_color;
    public static final int up_market_ggt_top_view_shadow_color = R.color.up_market_ggt_top_view_shadow_color;
    public static final int up_market_hot_bolck_view_shadow_color = R.color.up_market_hot_bolck_view_shadow_color;
    public static final int up_market_l2_strategy_established_color = R.color.up_market_l2_strategy_established_color;
    public static final int up_market_l2_strategy_not_established_color = R.color.up_market_l2_strategy_not_established_color;
    public static final int up_market_news_read_color = R.color.up_market_news_read_color;
    public static final int up_market_news_source_color = R.color.up_market_news_source_color;
    public static final int up_market_news_time_color = R.color.up_market_news_time_color;
    public static final int up_market_options_mirror_nomal_item_color = R.color.up_market_options_mirror_nomal_item_color;
    public static final int up_market_order_queue_volume_text_color = R.color.up_market_order_queue_volume_text_color;
    public static final int up_market_stock_constituent_tag_color = R.color.up_market_stock_constituent_tag_color;
    public static final int up_market_stock_l2_vol_price_trans_color = R.color.up_market_stock_l2_vol_price_trans_color;
    public static final int up_market_stock_l2_vol_price_volume_color = R.color.up_market_stock_l2_vol_price_volume_color;

    private MarketColorRes() {
    }
}
