package com.velrodor.ctpsearch;

public final class Dimens {
    public static final int up_search_stock_dialog_item_height = com.gooao.app.android.R.dimen.up_search_stock_dialog_item_height;

    private Dimens() {
    }
}
