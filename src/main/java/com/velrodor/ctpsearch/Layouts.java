package com.velrodor.ctpsearch;

public final class Layouts {
    public static final int up_ctp_search_stock_edit_opt_group_dialog_layout = com.gooao.app.android.R.layout.up_ctp_search_stock_edit_opt_group_dialog_layout;
    public static final int up_ctp_search_stock_new_opt_group_dialog_layout = com.gooao.app.android.R.layout.up_ctp_search_stock_new_opt_group_dialog_layout;
    public static final int up_ctp_search_stock_opt_group_edit_item = com.gooao.app.android.R.layout.up_ctp_search_stock_opt_group_edit_item;

    private Layouts() {
    }
}
