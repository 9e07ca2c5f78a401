package com.velrodor.common.util;

import android.content.Context;

import com.velrodor.user.api.UserApi;

/**
 * 渠道工具，判断用户的一些操作的权限信息
 *
 */
public class ChannelUtils {

    /**
     * 获取渠道ID
     *
     * @param context context
     * @return 渠道ID
     */
    public static int getChannelId(Context context) {
        // The channel id and the enable check use the same key "303", so the id is tied to that
        // attribute.
        return UserApi.getUserAttribute(context, "303");
    }

    /**
     * 是否启用渠道
     *
     * @param context context
     * @return true -启用渠道功能；false -关闭渠道功能
     */
    public static boolean isChannelEnabled(Context context) {
        // This is a permission check, separate from reading the channel id.
        return UserApi.hasPermission(context, "303");
    }
}
