package com.velrodor.htmltextview;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * HTML链接点击事件监听
 */

public interface OnLinkClickListener {

    /**
     * HTML链接点击事件
     *
     * @param textView HtmlTextView
     * @param url      链接的URL
     */
    void onLinkClick(View textView, @Nullable String url);
}
