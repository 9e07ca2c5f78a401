/*
 * Turns CRM protocol responses into the SDK's own user entities. toUser maps a login response into
 * a UPUser and raises the server's error code as an exception, while toUserInfo copies a profile
 * into a UPUserInfo and skips absent nested sections. parseDate reads yyyy-MM-dd text through one
 * shared formatter.
 */
package com.velrodor.sdk.user.internal;

import android.text.TextUtils;

import com.velrodor.base.encrypt.CipherUtils;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.taf.protocol.CRM.ExInfo;
import com.velrodor.taf.protocol.CRM.LoginRsp;
import com.velrodor.taf.protocol.CRM.Mobile;
import com.velrodor.taf.protocol.CRM.OpenInfo;
import com.velrodor.taf.protocol.CRM.RightInfo;
import com.velrodor.taf.protocol.CRM.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * CRM协议结果转换类
 *
 */

public class UserConverter {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Returns null for a null response and throws UPUserException carrying iRet and sMsg for any
     * nonzero iRet; only iRet 0 produces a populated user.
     */
    static UPUser toUser(String pwd, LoginRsp rsp) throws UPUserException {
        if (rsp == null) {
            return null;
        }

        UPUser user = new UPUser();

        if (rsp.iRet != 0) {
            throw new UPUserException(rsp.iRet, rsp.sMsg);
        } else {
            user.sex = rsp.sToken;
            user.remark = rsp.sRefreshToken;
            user.loginTime = System.currentTimeMillis();
            // Both expiry fields are stored as spans measured against the server clock lSysTime,
            // not as absolute times; for example lTokenExpire 5000 and lSysTime 2000 give
            // expireTime 3000.
            user.expireTime = rsp.lTokenExpire - rsp.lSysTime;
            user.updateTime = rsp.lRefreshTokenExpire - rsp.lSysTime;

            if (rsp.stUserInfo != null) {
                // uid and account both receive the same user name.
                user.uid = user.account = rsp.stUserInfo.sUserName;
                user.userId = rsp.stUserInfo.sUserNo;
            }
            if (rsp.stRightInfo != null) {
                // Decryption runs only when both the password and sRD are non-empty; otherwise
                // nickname keeps its default.
                if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(rsp.stRightInfo.sRD)) {
                    user.nickname = CipherUtils.decrypt(pwd, rsp.stRightInfo.sRD);
                }
                user.photoUrl = rsp.stRightInfo.sHqRights;
                user.setPrivileges(rsp.stRightInfo.stRights);
            }
        }
        return user;
    }

    static UPUserInfo toUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }

        UPUserInfo info = new UPUserInfo();
        info.userNo = userInfo.sUserNo;
        info.mail = userInfo.sMail;
        info.userName = userInfo.sUserName;
        // iRegDate is an int, so regDate holds its decimal text, e.g. 12345 becomes "12345".
        info.regDate = String.valueOf(userInfo.iRegDate);

        if (userInfo.stOpenInfo != null) {
            info.setOpenInfos(userInfo.stOpenInfo);
        }

        if (userInfo.stExInfo != null) {
            info.nickName = userInfo.stExInfo.sNickName;
            info.sex = userInfo.stExInfo.sSex;
            info.stockAge = userInfo.stExInfo.sStockAge;
            info.investType = userInfo.stExInfo.sInvestType;
            info.province = userInfo.stExInfo.sProvince;
            info.city = userInfo.stExInfo.sCity;
            info.remark = userInfo.stExInfo.sRemkark;
            info.headPicUrl = userInfo.stExInfo.sHeadPicUrl;
        }

        info.hasPassword = userInfo.bHasPassword;

        if (userInfo.stActiveMobile != null) {
            info.encryptedMobile = userInfo.stActiveMobile.sEncriptMobile;
            info.phone = userInfo.stActiveMobile.sMaskMobile;
        }

        // Callers receive whatever normalize returns, not necessarily info as filled in above.
        return info.normalize();
    }

    public static Date parseDate(String dateText) throws ParseException {
        return DATE_FORMAT.parse(dateText);
    }
}
