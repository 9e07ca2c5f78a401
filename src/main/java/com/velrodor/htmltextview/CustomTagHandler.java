package com.velrodor.htmltextview;

import android.text.Editable;

import androidx.annotation.Nullable;

import org.xml.sax.Attributes;

/**
 * HTML自定义标签的处理器
 */
public interface CustomTagHandler {

    /**
     * 处理自定义标签
     *
     * @param isStart       是否是开始标签
     * @param tag           标签名称
     * @param output        输出内容
     * @param tagAttributes 标签属性
     * @return 如果能够处理这个标签，返回true，否则返回false
     */
    boolean handleCustomTag(boolean isStart, String tag, Editable output, @Nullable Attributes tagAttributes);
}
