package com.velrodor.market;

public final class MarketStyleRes {
    public static final int UPCommonDialogStyle = R.style.UPCommonDialogStyle;
    public static final int UPCommonPopupWindowFadeAnimStyle = R.style.UPCommonPopupWindowFadeAnimStyle;

    private MarketStyleRes() {
    }
}
