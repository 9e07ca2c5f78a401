/*
 * Copies a UPOpenUserInfo profile into a new UPUserInfo, field by field.
 */
package com.velrodor.user.util;

import com.velrodor.sdk.open.entity.UPOpenUserInfo;
import com.velrodor.sdk.user.entity.UPUserInfo;

public class UserInfoConverter {

    /**
     * 转换{@link UPOpenUserInfo}到{@link UPUserInfo}。
     *
     * @param info 原始用户信息
     *
     * @return 转换成的用户信息
     */
    public static UPUserInfo toUserInfo(UPOpenUserInfo info) {
        // Only the seven listed fields are copied, and the rest keep UPUserInfo's defaults. A null
        // info throws NullPointerException at the first read.
        UPUserInfo userInfo = new UPUserInfo();
        userInfo.nickname = info.nickname;
        userInfo.avatar = info.avatar;
        userInfo.gender = info.gender;
        userInfo.province = info.province;
        userInfo.city = info.city;
        userInfo.openId = info.openId;
        userInfo.unionId = info.unionId;
        return userInfo;
    }

}
