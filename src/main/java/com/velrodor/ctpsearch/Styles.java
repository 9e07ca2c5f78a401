package com.velrodor.ctpsearch;

public final class Styles {
    public static final int UPCommonDialogStyle = com.gooao.app.android.R.style.UPCommonDialogStyle;

    private Styles() {
    }
}
