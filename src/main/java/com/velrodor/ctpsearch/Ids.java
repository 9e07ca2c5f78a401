package com.velrodor.ctpsearch;

public final class Ids {
    public static final int up_market_opt_group_dialog_item_name = com.gooao.app.android.R.id.up_market_opt_group_dialog_item_name;
    public static final int up_market_opt_group_dialog_item_select_ic = com.gooao.app.android.R.id.up_market_opt_group_dialog_item_select_ic;
    public static final int up_search_sdi_new_opt_group_cancel = com.gooao.app.android.R.id.up_search_sdi_new_opt_group_cancel;
    public static final int up_search_sdi_new_opt_group_confirm = com.gooao.app.android.R.id.up_search_sdi_new_opt_group_confirm;
    public static final int up_search_sdi_opt_group_edit_cancel = com.gooao.app.android.R.id.up_search_sdi_opt_group_edit_cancel;
    public static final int up_search_sdi_opt_group_edit_done = com.gooao.app.android.R.id.up_search_sdi_opt_group_edit_done;
    public static final int up_search_sdi_opt_group_new = com.gooao.app.android.R.id.up_search_sdi_opt_group_new;
    public static final int up_search_stock_error_hint = com.gooao.app.android.R.id.up_search_stock_error_hint;
    public static final int up_search_stock_input_count = com.gooao.app.android.R.id.up_search_stock_input_count;
    public static final int up_search_stock_new_opt_group_edit_text = com.gooao.app.android.R.id.up_search_stock_new_opt_group_edit_text;
    public static final int up_search_stock_opt_group_recycler_view = com.gooao.app.android.R.id.up_search_stock_opt_group_recycler_view;

    private Ids() {
    }
}
