package com.velrodor.ctptrade;

public final class CtpTradeColorIds {
    public static final int up_common_content_bg_color = R.color.up_common_content_bg_color;

    private CtpTradeColorIds() {
    }
}
