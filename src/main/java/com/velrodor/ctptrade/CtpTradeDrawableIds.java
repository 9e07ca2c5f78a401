package com.velrodor.ctptrade;

public final class CtpTradeDrawableIds {
    public static final int up_common_transparent_item_selector = R.drawable.up_common_transparent_item_selector;
    public static final int up_ctp_home_segment_sharp = R.drawable.up_ctp_home_segment_sharp;

    private CtpTradeDrawableIds() {
    }
}
