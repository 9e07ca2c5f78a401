package com.velrodor.ctptrade;

public final class CtpTradeLayouts {
    public static final int ctp_trade_optional_liquidation_fragment = R.layout.ctp_trade_optional_liquidation_fragment;
    public static final int ctp_trade_optional_openposition_fragment = R.layout.ctp_trade_optional_openposition_fragment;
    public static final int pc_scenarionsim_farmgent = R.layout.pc_scenarionsim_farmgent;
    public static final int up_ctp_option_buy_dialog = R.layout.up_ctp_option_buy_dialog;
    public static final int up_ctp_trade_fixed_base_content_view = R.layout.up_ctp_trade_fixed_base_content_view;
    public static final int up_ctp_trade_fixed_column_name_view = R.layout.up_ctp_trade_fixed_column_name_view;
    public static final int up_ctp_trade_fixed_column_title_view = R.layout.up_ctp_trade_fixed_column_title_view;
    public static final int up_ctp_trade_fixed_column_view = R.layout.up_ctp_trade_fixed_column_view;
    public static final int up_ctp_trade_historu_position_detatils_fragmrnt = R.layout.up_ctp_trade_historu_position_detatils_fragmrnt;
    public static final int up_ctp_trade_historu_postion_summary_framgnt = R.layout.up_ctp_trade_historu_postion_summary_framgnt;
    public static final int up_ctp_trade_history_closing_details_fragment = R.layout.up_ctp_trade_history_closing_details_fragment;
    public static final int up_ctp_trade_history_statement_account_fragment = R.layout.up_ctp_trade_history_statement_account_fragment;
    public static final int up_ctp_trade_history_transaton_fragment = R.layout.up_ctp_trade_history_transaton_fragment;
    public static final int up_ctp_trade_index_dialog_item = R.layout.up_ctp_trade_index_dialog_item;
    public static final int up_ctp_trade_list_change_expand_item = R.layout.up_ctp_trade_list_change_expand_item;
    public static final int up_ctp_trade_list_pending_order_change_expand_item = R.layout.up_ctp_trade_list_pending_order_change_expand_item;
    public static final int up_ctp_trade_login_changepwd_layout = R.layout.up_ctp_trade_login_changepwd_layout;
    public static final int up_ctp_trade_login_layout = R.layout.up_ctp_trade_login_layout;
    public static final int up_ctp_trade_login_main_seit_dialog_layout = R.layout.up_ctp_trade_login_main_seit_dialog_layout;
    public static final int up_ctp_trade_main_optional_fragment = R.layout.up_ctp_trade_main_optional_fragment;
    public static final int up_ctp_trade_opening_plan_expand_item = R.layout.up_ctp_trade_opening_plan_expand_item;
    public static final int up_ctp_trade_optional_pop_list_item = R.layout.up_ctp_trade_optional_pop_list_item;
    public static final int up_ctp_trade_optional_shortcut_pop = R.layout.up_ctp_trade_optional_shortcut_pop;
    public static final int up_ctp_trade_order_cancel_order_dialog = R.layout.up_ctp_trade_order_cancel_order_dialog;
    public static final int up_ctp_trade_order_gj_dialog = R.layout.up_ctp_trade_order_gj_dialog;
    public static final int up_ctp_trade_panel_dk_layout = R.layout.up_ctp_trade_panel_dk_layout;
    public static final int up_ctp_trade_panel_fragment = R.layout.up_ctp_trade_panel_fragment;
    public static final int up_ctp_trade_panel_fx_layout = R.layout.up_ctp_trade_panel_fx_layout;
    public static final int up_ctp_trade_panel_trade_even_dialog = R.layout.up_ctp_trade_panel_trade_even_dialog;
    public static final int up_ctp_trade_position_fragment = R.layout.up_ctp_trade_position_fragment;
    public static final int up_ctp_trade_position_fs_dialog = R.layout.up_ctp_trade_position_fs_dialog;
    public static final int up_ctp_trade_price_keyboard_head_layout = R.layout.up_ctp_trade_price_keyboard_head_layout;
    public static final int up_ctp_trade_sticky_fixed_column_view = R.layout.up_ctp_trade_sticky_fixed_column_view;
    public static final int up_ctp_trade_sticky_position_fragment = R.layout.up_ctp_trade_sticky_position_fragment;
    public static final int up_user_edit_text_view = R.layout.up_user_edit_text_view;

    private CtpTradeLayouts() {
    }
}
