package com.velrodor.common.ui.tip;

import android.content.Context;
import android.view.View;

/**
 * 提示View的提供者
 *
 */
public interface TipViewFactory<V extends View> {

    /**
     * 创建提示View
     *
     * @param context Context
     * @return 提示View
     */
    V createView(Context context);

    /**
     * Tip Toast的Gravity
     *
     * @return {@link android.view.Gravity}
     */
    int getGravity();

    /**
     * Tip Toast的X偏移量
     *
     * @return X偏移量
     */
    int getXOffset();

    /**
     * Tip Toast的Y偏移量
     *
     * @return Y偏移量
     */
    int getYOffset();

    /**
     * Tip Toast的水平方向Margin
     *
     * @return Margin，float类型
     */
    float getHorizontalMargin();

    /**
     * Tip Toast的垂直方向Margin
     *
     * @return Margin，float类型
     */
    float getVerticalMargin();

}
