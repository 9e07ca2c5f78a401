/*
 * Keeps the broker code, user code and new password from the trader API's password update record
 * in public Strings. The old password is read through its getter.
 */
package com.velrodor.sdk.ctptrade.data;

import com.alvoto.ctp.thosttraderapi.CThostFtdcUserPasswordUpdateField;

/**
 * 密码修改返回信息
 */
public class UserPasswordUpdateData {
    /**
     * 经纪公司代码
     */
    public String brokerId;
    /**
     * 用户代码
     */
    public String userId;
    /**
     *  新密码
     */
    public String newPassword;

    public UserPasswordUpdateData(CThostFtdcUserPasswordUpdateField field) {
        // On null the constructor returns at once and all three fields stay null.
        if (field == null) {
            return;
        }

        /**
         * 经纪公司代码
         */
        brokerId = field.getBrokerID();
        /**
         * 用户代码
         */
        userId = field.getUserID();
        /**
         * 旧密码
         */
        field.getOldPassword();
        /**
         * 新密码
         */
        newPassword = field.getNewPassword();
    }
}
