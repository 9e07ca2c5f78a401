package com.velrodor.common.ui.tip;

import android.app.Application;

/**
 * 提示管理类
 *
 */
public interface TipManager {

    /**
     * 初始化
     *
     * @param application Application
     */
    void init(Application application);

    /**
     * 弹出视图
     *
     * @param tipHolder View的提供者
     */
    void show(TipViewFactory<?> tipHolder);

    /**
     * 弹出文本
     *
     * @param text 文本
     */
    void showText(CharSequence text);

}
