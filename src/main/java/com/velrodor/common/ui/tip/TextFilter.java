package com.velrodor.common.ui.tip;

/**
 * 文字过滤器
 *
 */
public interface TextFilter {

    /**
     * 判断给晚的文字是否能接受
     *
     * @param text 文字
     * @return 是否能接受
     */
    boolean accept(CharSequence text);

}
