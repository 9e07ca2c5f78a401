package com.velrodor.ctpsearch;

public final class Strings {
    public static final int up_search_add_opt_group_failed = com.gooao.app.android.R.string.up_search_add_opt_group_failed;
    public static final int up_search_group_name_error_tip = com.gooao.app.android.R.string.up_search_group_name_error_tip;
    public static final int up_search_opt_group_exist = com.gooao.app.android.R.string.up_search_opt_group_exist;
    public static final int up_search_opt_stock_success = com.gooao.app.android.R.string.up_search_opt_stock_success;
    public static final int up_search_sdi_group_name_length = com.gooao.app.android.R.string.up_search_sdi_group_name_length;
    public static final int up_search_sdi_new_opt_group_hint = com.gooao.app.android.R.string.up_search_sdi_new_opt_group_hint;

    private Strings() {
    }
}
