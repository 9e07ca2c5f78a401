package com.velrodor.common;

import com.gooao.app.android.R;

/** The R.style values under the names the common views use. */
public final class CommonStyleRes {
    public static final int UPCommonPopupWindowFadeAnimStyle = R.style.UPCommonPopupWindowFadeAnimStyle;

    private CommonStyleRes() {
    }
}
