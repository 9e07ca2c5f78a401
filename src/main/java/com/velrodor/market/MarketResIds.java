/*
 * Collects string-array resource ids of this module into public static int fields, each one copied
 * from the matching R.array entry, so other code can name these arrays through this class instead
 * of through R. No method is defined. Each field holds only an id, so the content, length and
 * order of each array live in the resource files and can change there without touching this class.
 */
package com.velrodor.market;

/**
 * 添加public的资源ids
 */

public final class MarketResIds {

    /**
     * These three ids share one prefix and end in codes, names and setCodes, a pattern repeated
     * many times below. Only ids are stored here. If callers pair entries by index across the
     * three arrays, keeping them the same length and order is up to the resource files; adding an
     * entry to one array alone leaves nothing in this class to catch it.
     */
    public static final int up_common_hk_index_codes = R.array.up_common_hk_index_codes;
    public static final int up_common_hk_index_names = R.array.up_common_hk_index_names;
    public static final int up_common_hk_index_setCodes = R.array.up_common_hk_index_setCodes;
    /**
     * This is the same codes, names and setCodes group under the up_common_index prefix. The
     * up_common_hk_index group above points at three separate arrays, so editing one group does
     * not change the other.
     */
    public static final int up_common_index_codes = R.array.up_common_index_codes;
    public static final int up_common_index_names = R.array.up_common_index_names;
    public static final int up_common_index_setCodes = R.array.up_common_index_setCodes;

    /**
     * News tag ids come in pairs of names and colors for each tag kind: notice, research and
     * research_rate. Each pair is two independent arrays, so any match of a name to a color by
     * position depends on both arrays keeping the same order.
     */
    public static final int up_common_news_tag_notice_colors = R.array.up_common_news_tag_notice_colors;
    public static final int up_common_news_tag_notice_names = R.array.up_common_news_tag_notice_names;
    public static final int up_common_news_tag_research_colors = R.array.up_common_news_tag_research_colors;
    public static final int up_common_news_tag_research_names = R.array.up_common_news_tag_research_names;
    public static final int up_common_news_tag_research_rate_colors = R.array.up_common_news_tag_research_rate_colors;
    public static final int up_common_news_tag_research_rate_names = R.array.up_common_news_tag_research_rate_names;

    /**
     * Each field name repeats its R.array name exactly. Renaming a resource therefore means
     * renaming the right-hand side of its line as well, or the build fails on the missing R.array
     * member.
     */
    public static final int up_market_block_flow_top3_title = R.array.up_market_block_flow_top3_title;
    public static final int up_market_block_more_titles = R.array.up_market_block_more_titles;
    public static final int up_market_block_titles = R.array.up_market_block_titles;
    public static final int up_market_block_top3_placeholder_candle_height = R.array.up_market_block_top3_placeholder_candle_height;
    public static final int up_market_fund_titles = R.array.up_market_fund_titles;
    public static final int up_market_future_titles = R.array.up_market_future_titles;
    public static final int up_market_ggt_titles = R.array.up_market_ggt_titles;
    /**
     * The global index ids repeat the codes, names and setCodes group for each of these prefixes:
     * australia, europe, exchangeRate, global and hs. Each prefix has its own three ids.
     */
    public static final int up_market_global_australia_index_codes = R.array.up_market_global_australia_index_codes;
    public static final int up_market_global_australia_index_names = R.array.up_market_global_australia_index_names;
    public static final int up_market_global_australia_index_setCodes = R.array.up_market_global_australia_index_setCodes;
    public static final int up_market_global_europe_index_codes = R.array.up_market_global_europe_index_codes;
    public static final int up_market_global_europe_index_names = R.array.up_market_global_europe_index_names;
    public static final int up_market_global_europe_index_setCodes = R.array.up_market_global_europe_index_setCodes;
    public static final int up_market_global_exchangeRate_index_codes = R.array.up_market_global_exchangeRate_index_codes;
    public static final int up_market_global_exchangeRate_index_names = R.array.up_market_global_exchangeRate_index_names;

    public static final int up_market_global_exchangeRate_index_setCodes = R.array.up_market_global_exchangeRate_index_setCodes;
    public static final int up_market_global_global_index_codes = R.array.up_market_global_global_index_codes;
    public static final int up_market_global_global_index_names = R.array.up_market_global_global_index_names;

    public static final int up_market_global_global_index_setCodes = R.array.up_market_global_global_index_setCodes;
    public static final int up_market_global_hs_index_codes = R.array.up_market_global_hs_index_codes;
    public static final int up_market_global_hs_index_names = R.array.up_market_global_hs_index_names;

    public static final int up_market_global_hs_index_setCodes = R.array.up_market_global_hs_index_setCodes;
    /**
     * Titles ids such as this one stand alone, with no companion codes, names or setCodes field.
     */
    public static final int up_market_global_titles = R.array.up_market_global_titles;
    public static final int up_market_gz_index_codes = R.array.up_market_gz_index_codes;
    public static final int up_market_gz_index_names = R.array.up_market_gz_index_names;
    public static final int up_market_gz_index_setCodes = R.array.up_market_gz_index_setCodes;
    public static final int up_market_hk_index_codes = R.array.up_market_hk_index_codes;
    public static final int up_market_hk_index_names = R.array.up_market_hk_index_names;
    public static final int up_market_hk_index_setCodes = R.array.up_market_hk_index_setCodes;
    public static final int up_market_hk_titles = R.array.up_market_hk_titles;
    public static final int up_market_hs_all_index_codes = R.array.up_market_hs_all_index_codes;
    public static final int up_market_hs_all_index_names = R.array.up_market_hs_all_index_names;
    public static final int up_market_hs_all_index_setCodes = R.array.up_market_hs_all_index_setCodes;
    public static final int up_market_hs_index_codes = R.array.up_market_hs_index_codes;
    public static final int up_market_hs_index_names = R.array.up_market_hs_index_names;
    public static final int up_market_hs_index_setCodes = R.array.up_market_hs_index_setCodes;
    public static final int up_market_kcb_titles = R.array.up_market_kcb_titles;

    /**
     * The l2 ids cover several list title arrays, one main group array and four strategy tab title
     * arrays. The strategy ids differ only in the segment between strategy and tab, which is kept
     * exactly as the resource names spell it.
     */
    public static final int up_market_l2_eye_list_titles = R.array.up_market_l2_eye_list_titles;
    public static final int up_market_l2_fund_list_titles = R.array.up_market_l2_fund_list_titles;
    public static final int up_market_l2_light_list_titles = R.array.up_market_l2_light_list_titles;
    public static final int up_market_l2_main_force_list_titles = R.array.up_market_l2_main_force_list_titles;
    public static final int up_market_l2_main_group = R.array.up_market_l2_main_group;
    public static final int up_market_l2_strategy_dyeh_tab_titles = R.array.up_market_l2_strategy_dyeh_tab_titles;
    public static final int up_market_l2_strategy_dyyh_tab_titles = R.array.up_market_l2_strategy_dyyh_tab_titles;
    public static final int up_market_l2_strategy_hjy_tab_titles = R.array.up_market_l2_strategy_hjy_tab_titles;
    public static final int up_market_l2_strategy_pks_tab_titles = R.array.up_market_l2_strategy_pks_tab_titles;
    public static final int up_market_l2_top_level_list_titles = R.array.up_market_l2_top_level_list_titles;
    public static final int up_market_l2_tractor_list_titles = R.array.up_market_l2_tractor_list_titles;
    public static final int up_market_list__hs_new_stocks_titles = R.array.up_market_list__hs_new_stocks_titles;
    public static final int up_market_list_block_titles = R.array.up_market_list_block_titles;
    public static final int up_market_list_bond_zqhg_titles = R.array.up_market_list_bond_zqhg_titles;
    public static final int up_market_list_deal_titles = R.array.up_market_list_deal_titles;
    public static final int up_market_list_future_zlhy = R.array.up_market_list_future_zlhy;
    public static final int up_market_list_gdr_titles = R.array.up_market_list_gdr_titles;
    public static final int up_market_list_gz_fx_sg_titles = R.array.up_market_list_gz_fx_sg_titles;
    public static final int up_market_list_gz_fx_xj_titles = R.array.up_market_list_gz_fx_xj_titles;
    public static final int up_market_list_gz_titles = R.array.up_market_list_gz_titles;
    public static final int up_market_list_gz_turnover_titles = R.array.up_market_list_gz_turnover_titles;
    public static final int up_market_list_gz_type_name = R.array.up_market_list_gz_type_name;
    public static final int up_market_list_gz_yy_titles = R.array.up_market_list_gz_yy_titles;
    public static final int up_market_list_hk_ah_titles = R.array.up_market_list_hk_ah_titles;
    public static final int up_market_list_hk_titles = R.array.up_market_list_hk_titles;
    public static final int up_market_list_hk_type_name = R.array.up_market_list_hk_type_name;
    public static final int up_market_list_horse_titles = R.array.up_market_list_horse_titles;
    public static final int up_market_list_hs_sub_new_titles = R.array.up_market_list_hs_sub_new_titles;
    public static final int up_market_list_inflow_titles = R.array.up_market_list_inflow_titles;
    public static final int up_market_list_kcb_type_name = R.array.up_market_list_kcb_type_name;
    public static final int up_market_list_main_net_ratio = R.array.up_market_list_main_net_ratio;
    public static final int up_market_list_national_titles = R.array.up_market_list_national_titles;
    public static final int up_market_list_nczj_titles = R.array.up_market_list_nczj_titles;
    public static final int up_market_list_rise_titles = R.array.up_market_list_rise_titles;
    public static final int up_market_list_swing_ratio_titles = R.array.up_market_list_swing_ratio_titles;
    public static final int up_market_list_turnover_titles = R.array.up_market_list_turnover_titles;
    public static final int up_market_list_type_name = R.array.up_market_list_type_name;
    public static final int up_market_list_upspeed_titles = R.array.up_market_list_upspeed_titles;
    public static final int up_market_list_vol_ratio_titles = R.array.up_market_list_vol_ratio_titles;
    public static final int up_market_list_weight_titles = R.array.up_market_list_weight_titles;
    /**
     * This is another codes, names and setCodes group, here under the mask prefix.
     */
    public static final int up_market_mask_index_codes = R.array.up_market_mask_index_codes;
    public static final int up_market_mask_index_names = R.array.up_market_mask_index_names;
    public static final int up_market_mask_index_setCodes = R.array.up_market_mask_index_setCodes;
    public static final int up_market_mirror_left_titles = R.array.up_market_mirror_left_titles;
    public static final int up_market_mirror_right_titles = R.array.up_market_mirror_right_titles;
    public static final int up_market_money_flow_list_long_titles = R.array.up_market_money_flow_list_long_titles;
    public static final int up_market_money_flow_list_titles = R.array.up_market_money_flow_list_titles;
    public static final int up_market_money_flow_tab_titles = R.array.up_market_money_flow_tab_titles;
    public static final int up_market_money_rank_list_titles = R.array.up_market_money_rank_list_titles;

    /**
     * The more_ ids give one titles array for each market kind, from bond to xsb. Each is a
     * separate resource, so adding a kind means adding both a resource and a field here.
     */
    public static final int up_market_more_bond_titles = R.array.up_market_more_bond_titles;
    public static final int up_market_more_cdr_titles = R.array.up_market_more_cdr_titles;
    public static final int up_market_more_fund_titles = R.array.up_market_more_fund_titles;
    public static final int up_market_more_ggt_titles = R.array.up_market_more_ggt_titles;
    public static final int up_market_more_global_titles = R.array.up_market_more_global_titles;
    public static final int up_market_more_hs_titles = R.array.up_market_more_hs_titles;
    public static final int up_market_more_option_titles = R.array.up_market_more_option_titles;
    public static final int up_market_more_xsb_titles = R.array.up_market_more_xsb_titles;

    /**
     * The rise_fall list title ids are one array per market kind, and the plain
     * up_market_rise_fall_list_titles sits alongside them as its own resource.
     */
    public static final int up_market_option_all_titles = R.array.up_market_option_all_titles;
    public static final int up_market_rise_fall_list_bond_transable_titles = R.array.up_market_rise_fall_list_bond_transable_titles;
    public static final int up_market_rise_fall_list_cdr_titles = R.array.up_market_rise_fall_list_cdr_titles;
    public static final int up_market_rise_fall_list_fund_titles = R.array.up_market_rise_fall_list_fund_titles;
    public static final int up_market_rise_fall_list_hk_titles = R.array.up_market_rise_fall_list_hk_titles;
    public static final int up_market_rise_fall_list_hs_index_titles = R.array.up_market_rise_fall_list_hs_index_titles;
    public static final int up_market_rise_fall_list_hs_titles = R.array.up_market_rise_fall_list_hs_titles;
    public static final int up_market_rise_fall_list_options_titles = R.array.up_market_rise_fall_list_options_titles;
    public static final int up_market_rise_fall_list_titles = R.array.up_market_rise_fall_list_titles;
    public static final int up_market_rise_new_stocks_titles = R.array.up_market_rise_new_stocks_titles;

    /**
     * The shj common index group has all three ids. The shj variety group below has only codes and
     * names, with no setCodes id, while the szb variety group further down has all three.
     */
    public static final int up_market_shj_common_index_codes = R.array.up_market_shj_common_index_codes;
    public static final int up_market_shj_common_index_names = R.array.up_market_shj_common_index_names;

    public static final int up_market_shj_common_index_setCodes = R.array.up_market_shj_common_index_setCodes;
    public static final int up_market_shj_variety_codes = R.array.up_market_shj_variety_codes;
    public static final int up_market_shj_variety_names = R.array.up_market_shj_variety_names;
    public static final int up_market_stock_bulk_bar_type_titles = R.array.up_market_stock_bulk_bar_type_titles;
    public static final int up_market_stock_minute_option = R.array.up_market_stock_minute_option;
    public static final int up_market_stock_money_bar_type_titles = R.array.up_market_stock_money_bar_type_titles;

    public static final int up_market_stock_money_pie_type_titles = R.array.up_market_stock_money_pie_type_titles;

    /**
     * Summary ids pair one titles array with numbered values arrays: three for shj and four for
     * szb. The number is part of each resource name, so a further values array would need its own
     * new field.
     */
    public static final int up_market_stock_summary_shj_titles = R.array.up_market_stock_summary_shj_titles;
    public static final int up_market_stock_summary_shj_values_1 = R.array.up_market_stock_summary_shj_values_1;
    public static final int up_market_stock_summary_shj_values_2 = R.array.up_market_stock_summary_shj_values_2;
    public static final int up_market_stock_summary_shj_values_3 = R.array.up_market_stock_summary_shj_values_3;
    public static final int up_market_stock_summary_szb_titles = R.array.up_market_stock_summary_szb_titles;
    public static final int up_market_stock_summary_szb_values_1 = R.array.up_market_stock_summary_szb_values_1;
    public static final int up_market_stock_summary_szb_values_2 = R.array.up_market_stock_summary_szb_values_2;
    public static final int up_market_stock_summary_szb_values_3 = R.array.up_market_stock_summary_szb_values_3;
    public static final int up_market_stock_summary_szb_values_4 = R.array.up_market_stock_summary_szb_values_4;
    /**
     * The trade tab title ids come in three separate variants: hs_l2, hs and one without a market
     * segment.
     */
    public static final int up_market_stock_trade_hs_l2_tab_titles = R.array.up_market_stock_trade_hs_l2_tab_titles;
    public static final int up_market_stock_trade_hs_tab_titles = R.array.up_market_stock_trade_hs_tab_titles;
    public static final int up_market_stock_trade_tab_titles = R.array.up_market_stock_trade_tab_titles;
    public static final int up_market_stock_trend_tab_titles = R.array.up_market_stock_trend_tab_titles;
    public static final int up_market_strategy_list_titles = R.array.up_market_strategy_list_titles;
    public static final int up_market_subject_change_type_list = R.array.up_market_subject_change_type_list;

    public static final int up_market_subject_change_week_list = R.array.up_market_subject_change_week_list;
    public static final int up_market_szb_titles = R.array.up_market_szb_titles;
    public static final int up_market_szb_variety_codes = R.array.up_market_szb_variety_codes;
    public static final int up_market_szb_variety_names = R.array.up_market_szb_variety_names;
    public static final int up_market_szb_variety_setCodes = R.array.up_market_szb_variety_setCodes;
    /**
     * The us prefix has the same codes, names and setCodes group, plus its own titles array on the
     * next lines.
     */
    public static final int up_market_us_index_codes = R.array.up_market_us_index_codes;
    public static final int up_market_us_index_names = R.array.up_market_us_index_names;
    public static final int up_market_us_index_setCodes = R.array.up_market_us_index_setCodes;
    public static final int up_market_us_titles = R.array.up_market_us_titles;
    public static final int up_market_zdfb_view_x_alias_list = R.array.up_market_zdfb_view_x_alias_list;
    public static final int up_market_zjfy_type_titles = R.array.up_market_zjfy_type_titles;

    /**
     * These title ids come in buy, sell and sell_down variants under both the five and ten
     * prefixes. Each is its own array, so their lengths are set independently in the resources.
     */
    public static final int up_marketui_sdk_five_buy_titles = R.array.up_marketui_sdk_five_buy_titles;
    public static final int up_marketui_sdk_five_sell_titles = R.array.up_marketui_sdk_five_sell_titles;
    public static final int up_marketui_sdk_five_sell_titles_down = R.array.up_marketui_sdk_five_sell_titles_down;
    public static final int up_marketui_sdk_ten_buy_titles = R.array.up_marketui_sdk_ten_buy_titles;
    public static final int up_marketui_sdk_ten_sell_titles = R.array.up_marketui_sdk_ten_sell_titles;
    public static final int up_marketui_sdk_ten_sell_titles_down = R.array.up_marketui_sdk_ten_sell_titles_down;
}
