/*
 * Holds the fallback placement values that DefaultTipView hands back from its TipViewFactory
 * getters: centered gravity and zero offsets and margins. None of the methods reads the factory
 * argument.
 */
package com.velrodor.common.ui.tip;

import android.view.Gravity;

/**
 *
 *  提示View默认参数设置
 *
 */
public final class TipDefaults {

    public static int defaultGravity(TipViewFactory tipHolder) {
        return Gravity.CENTER;
    }

    public static int defaultXOffset(TipViewFactory tipHolder) {
        return 0;
    }

    public static int defaultYOffset(TipViewFactory tipHolder) {
        return 0;
    }

    public static float defaultHorizontalMargin(TipViewFactory tipHolder) {
        return 0;
    }

    public static float defaultVerticalMargin(TipViewFactory tipHolder) {
        return 0;
    }

}
