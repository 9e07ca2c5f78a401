package com.velrodor.optional;

import com.gooao.app.android.R;

public final class OptionalStyleIds {
    public static final int UPCommonDialogStyle = R.style.UPCommonDialogStyle;
    public static final int UPCommonPopupWindowFadeAnimStyle = R.style.UPCommonPopupWindowFadeAnimStyle;
}
