/*
 * Turns numeric result codes from account requests into localized message text, with one method
 * each for SMS, nickname, registration, login and binding. Each method maps known codes to a
 * string resource and falls back for the rest. The SMS method returns the caller's default text
 * unchanged, the nickname, register and login methods start from their own default resource, and
 * the bind method falls back to a resource id the caller supplies.
 */
package com.velrodor.user.util;

import android.content.Context;
import android.text.TextUtils;

import com.gooao.app.android.R;

public class UserErrorMessages {

    public static String getSmsErrorMessage(Context context, int errorId, String defMsg) {
        // errorId is reused to hold the chosen resource id. Several codes share one message: for
        // example, 10003, 10004, -1101 and -44 all give the invalid-number text.
        switch (errorId) {
            //手机号已经注册
            case 10002:
            case 10010:
            case 10060:
            case -1108:
                errorId = R.string.up_user_err_msg_number_registered;
                break;
            case 10003:
            case 10004:
            case -1101:
                errorId = R.string.up_user_err_msg_number_invalid;
                break;
            case -15:
                errorId = R.string.up_user_err_msg_sms_code_expired;
                break;
            case 10009:
                errorId = R.string.up_user_err_msg_number_not_exist;
                break;
            //短信发送频繁
            case -7:
                errorId = R.string.up_user_err_msg_too_frequently;
                break;
            case 10023:
            case -1199:
                errorId = R.string.up_user_err_msg_sms_code_error;
                break;
            case 10030:
                errorId = R.string.up_user_err_msg_user_not_exist;
                break;
            case 10041:
                errorId = R.string.up_user_err_msg_same_committed;
                break;
            case 10052:
                errorId = R.string.up_user_err_msg_sms_code_used;
                break;
            case 10062:
                errorId = R.string.up_user_err_msg_sms_code_reach_limit;
                break;
            case -90001:
                errorId = R.string.up_user_err_msg_network_error;
                break;
            case -44:
                errorId = R.string.up_user_err_msg_number_invalid;
                break;
            case -6:
                errorId = R.string.up_user_err_msg_number_exceed_limit;
                break;
            case -8:
                errorId = R.string.up_user_err_msg_number_guid_err;
                break;
            //短信发送频繁
            case -16:
                errorId = R.string.up_user_sms_err_too_frequently;
                break;
            case -100:
                errorId = R.string.up_user_err_msg_server_error;
                break;
            // An unlisted code returns defMsg directly with no resource lookup, so whatever text
            // the caller passed, including null, comes back as is.
            default:
                return defMsg;
        }
        // Only reached after a case has replaced errorId with a resource id.
        return context.getString(errorId);
    }

    /**
     * 获取修改昵称错误文案
     */
    public static String getNicknameErrorMessage(Context context, int code) {
        // Codes other than -1, -2 and -90001 keep this general nickname failure text.
        int errorStringRes = R.string.up_user_err_msg_nickname_failed;
        switch (code) {
            case -1:
                errorStringRes = R.string.up_user_err_msg_nickname_existed;
                break;
            case -2:
                errorStringRes = R.string.up_user_err_msg_nickname_format_error;
                break;
            case -90001:
                errorStringRes = R.string.up_user_err_msg_network_error;
                break;
        }

        return context.getString(errorStringRes);
    }

    /**
     * 获取注册错误文案
     */
    public static String getRegisterErrorMessage(Context context, int code) {
        // Codes -90001, -1, -100 and -2 get specific text, and every other code gets the general
        // register error.
        int errorStringRes = R.string.up_user_err_msg_register_error;
        switch (code) {
            case -90001:
                errorStringRes = R.string.up_user_err_msg_network_error;
                break;
            case -1:
                errorStringRes = R.string.up_user_err_msg_register_param_error;
                break;
            case -100:
                errorStringRes = R.string.up_user_err_msg_login_service_error;
                break;
            case -2:
                // Here -2 reuses the number-registered text that the SMS codes 10002, 10010, 10060
                // and -1108 also produce.
                errorStringRes = R.string.up_user_err_msg_number_registered;
                break;
        }

        return context.getString(errorStringRes);
    }

    /**
     * 获取登录错误文案
     */
    public static String getLoginErrorMessage(Context context, int code) {
        // -3 and -1 both give the account error text, and other unlisted codes keep the general
        // login failure.
        int errorStringRes = R.string.up_user_err_msg_login_failed;
        switch (code) {
            case -90001:
                errorStringRes = R.string.up_user_err_msg_network_error;
                break;
            case -3:
                errorStringRes = R.string.up_user_err_msg_login_account_error;
                break;
            case -100:
                errorStringRes = R.string.up_user_err_msg_login_service_error;
                break;
            case -1:
                errorStringRes = R.string.up_user_err_msg_login_account_error;
                break;
        }

        return context.getString(errorStringRes);
    }

    /**
     * 获取绑定错误文案
     */
    public static String getBindErrorMessage(Context context, int code, int errorStringRes, String bindType) {
        // The caller's errorStringRes is the fallback. It is replaced only when the code is
        // -90001, -100, or a value from -1 through -16.
        if (code == -90001) {
            errorStringRes = R.string.up_user_err_msg_network_error;
        } else if (code == -1) {
            errorStringRes = R.string.up_user_bind_param_error;
        } else if (code == -2) {
            errorStringRes = R.string.up_user_bind_user_registered_error;
        } else if (code == -3) {
            errorStringRes = R.string.up_user_bind_user_exist_error;
        } else if (code == -4) {
            errorStringRes = R.string.up_user_bind_user_pwd_error;
        } else if (code == -5) {
            errorStringRes = R.string.up_user_bind_mobile_error;
        } else if (code == -6) {
            errorStringRes = R.string.up_user_bind_mobile_registered_error;
        } else if (code == -7) {
            errorStringRes = R.string.up_user_bind_open_registered_error;
        } else if (code == -8) {
            errorStringRes = R.string.up_user_bind_mobile_bind_error;
        } else if (code == -9) {
            // For -9 the message depends on bindType: exactly "qq" picks the QQ text, and any
            // other value, null included, picks the weixin text.
            if (TextUtils.equals(bindType, "qq")) {
                errorStringRes = R.string.up_user_bind_user_bind_qq_error;
            } else {
                errorStringRes = R.string.up_user_bind_user_bind_weixin_error;
            }
        } else if (code == -10) {
            errorStringRes = R.string.up_user_bind_unregistered_error;
        } else if (code == -11) {
            errorStringRes = R.string.up_user_bind_open_bind_error;
        } else if (code == -12) {
            errorStringRes = R.string.up_user_bind_has_bind_open_error;
        } else if (code == -13) {
            errorStringRes = R.string.up_user_bind_unbind_open_error;
        } else if (code == -14) {
            errorStringRes = R.string.up_user_bind_only_bind_error;
        } else if (code == -15) {
            errorStringRes = R.string.up_user_bind_unbind_error;
        } else if (code == -16) {
            errorStringRes = R.string.up_user_bind_repeat_error;
        } else if (code == -100) {
            errorStringRes = R.string.up_user_bind_service_error;
        }

        // A fallback id of zero or below that no code replaced yields an empty string instead of a
        // resource lookup.
        return errorStringRes > 0 ? context.getString(errorStringRes) : "";
    }
}
