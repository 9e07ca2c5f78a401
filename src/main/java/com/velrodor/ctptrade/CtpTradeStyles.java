package com.velrodor.ctptrade;

public final class CtpTradeStyles {
    public static final int UPCommonDialogStyle = R.style.UPCommonDialogStyle;

    private CtpTradeStyles() {
    }
}
