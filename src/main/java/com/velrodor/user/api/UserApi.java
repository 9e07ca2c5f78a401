package com.velrodor.user.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrodor.sdk.user.entity.ClientConfig;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.entity.UPUserHistoryInfo;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.sdk.user.internal.UserConfig;
import com.velrodor.sdk.user.internal.UserManager;

import java.util.Map;

/** The app's entry to the user centre (account, login state, profile). */
public final class UserApi {
    private static volatile boolean sInited;

    private UserApi() {
    }

    /** Starts the user centre once and resumes a stored session. */
    public static void init(Context context, UserConfig config) {
        init(context);
    }

    public static void init(Context context) {
        if (sInited) {
            return;
        }
        sInited = true;
        UserManager manager = UserManager.getInstance(context);
        manager.init(context, new ClientConfig());
        manager.autoLogin(context);
    }

    public static UPUser getUser(Context context) {
        return UserManager.getInstance(context).getUser(context);
    }

    public static UPUserInfo getUserInfo(Context context) {
        return UserManager.getInstance(context).getUserInfo(context);
    }

    public static UPUserHistoryInfo getHistoryInfo(Context context) {
        return UserManager.getInstance(context).getLastLoginInfo(context);
    }

    /** A user with an account is stored (logged in or not yet confirmed by the server). */
    public static boolean isUserValid(Context context) {
        UPUser user = getUser(context);
        return user != null && !TextUtils.isEmpty(user.getAccount());
    }

    public static boolean isLoggedIn(Context context) {
        return UserManager.getInstance(context).isUserLogin(context);
    }

    public static boolean isGuest(Context context) {
        return !isUserValid(context);
    }

    public static boolean hasPermission(Context context, String rightId) {
        UPUser user = getUser(context);
        return user != null && user.findPrivilege(rightId) != null;
    }

    /** The numeric value held by the user's right rightId (0 when absent). */
    public static int getUserAttribute(Context context, String rightId) {
        UPUser user = getUser(context);
        JsonObject right = user != null ? user.findPrivilege(rightId) : null;
        if (right != null) {
            for (Map.Entry<String, JsonElement> f : right.entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && !rightId.equals(v.getAsString())) {
                    return v.getAsInt();
                }
            }
        }
        return 0;
    }

    /** Reloads the profile of the stored user from the server (at the main screen's start). */
    public static void logout(Context context) {
        UserManager.getInstance(context).refreshUserInfo(context);
    }

    /** Reloads the user's rights from the server (after a purchase, or for a new user). */
    public static void logoutServer(Context context, Callback callback) {
        UserManager.getInstance(context).updatePrivilege(context, callback);
    }

    /** Renews the session token (remember = keep the session; broadcasts the change). */
    public static void setRememberMe(Context context, boolean remember, Callback callback) {
        UserManager.getInstance(context).refreshToken(context, remember, callback);
    }

    /** Logs out: the local session and credentials are dropped (also after being kicked off). */
    public static void queryUser(Context context, Callback callback) {
        UserManager.getInstance(context).logout(context, callback);
    }

    public static void updateNickname(Context context, String nickname, Callback callback) {
        UserManager.getInstance(context).modifyNickName(context, nickname, callback);
    }

    /** Saves the signature text of the profile. */
    public static void registerAccount(Context context, String remark, Callback callback) {
        UserManager.getInstance(context).modifyRemark(context, remark, callback);
    }

    /** Uploads a new head photo; the callback gets its URL. */
    public static void getUserToken(Context context, String filePath, Callback<String> callback) {
        UserManager.getInstance(context).uploadHeadPhoto(context, filePath, callback);
    }

    /** Sends an SMS code to phone; the callback gets the code id. */
    public static void sendSmsCode(Context context, String phone, int type, Callback callback) {
        UserManager.getInstance(context).requestSmsCode(context, phone, type, callback);
    }

    /** Sets a new password after the SMS code check. */
    public static void resetPassword(Context context, String password, String mobile, String smsCode, String smsCodeId, Callback callback) {
        UserManager.getInstance(context).resetPassword(context, password, mobile, smsCode, smsCodeId, callback);
    }

    /** Binds a third-party account to the user. */
    public static void registerWithInfoAndCode(Context context, String platform, String mobile, String openId, String token,
                                               UPUserInfo userInfo, Callback callback) {
        UserManager.getInstance(context).bindOpen(context, platform, token, openId, userInfo != null ? userInfo.unionId : null, userInfo, callback);
    }

    /** Removes a third-party binding. */
    public static void unbindOpen(Context context, String platform, String openId, String unionId, String token, Callback callback) {
        UserManager.getInstance(context).unbindOpen(context, platform, openId, unionId, token, callback);
    }

    public static void login(Context context, String account, String password, Callback<UPUser> callback) {
        UserManager.getInstance(context).login(context, account, password, callback);
    }

    public static void register(Context context, String mobile, String password, Callback<String> callback) {
        UserManager.getInstance(context).register(context, mobile, password, callback);
    }

    public static void verifySmsCode(Context context, String phone, String code, String codeId, Callback callback) {
        UserManager.getInstance(context).verifySmsCode(context, phone, code, codeId, callback);
    }

    public static void thirdPartyLogin(Context context, String platform, String openId, String unionId, UPUserInfo userInfo, Callback<UPUser> callback) {
        UserManager.getInstance(context).thirdPartyLogin(context, platform, openId, unionId, userInfo, callback);
    }

    public static void changePassword(Context context, String oldPassword, String newPassword, Callback callback) {
        UserManager.getInstance(context).modifyPassword(context, oldPassword, newPassword, callback);
    }

    public static void bindPhone(Context context, String phone, String code, String codeId, Callback callback) {
        UserManager.getInstance(context).bindNewPhone(context, phone, code, codeId, callback);
    }
}
