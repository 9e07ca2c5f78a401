/*
 * Manages the signed-in account of the SDK: it loads the saved user and profile from UserDao,
 * signs in by password, SMS code or third-party ids, keeps the token fresh on a timer, and edits
 * profile fields on the server. Each network call builds a request through CrmRequestFactory and
 * accepts the reply only when the transport, outer result and inner iRet all report success. On
 * success the cached mUser/mUserInfo are updated, written back to UserDao and announced by
 * package-local broadcasts. Token renewal is driven by message 0 on mHandler, which the login
 * paths, refreshToken and the screen-on/connectivity receiver schedule.
 */
package com.velrodor.sdk.user.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.base.encrypt.CipherUtils;
import com.velrodor.base.encrypt.HashUtils;
import com.velrodor.common.analytics.Analytics;
import com.velrodor.sdk.user.entity.UPSMSCodeInfo;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.entity.UPUserHistoryInfo;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.taf.protocol.CRM.AccountAgent;
import com.velrodor.taf.protocol.CRM.CommonRsp;
import com.velrodor.taf.protocol.CRM.GetModuleInfoRsp;
import com.velrodor.taf.protocol.CRM.GetUserInfoRsp;
import com.velrodor.taf.protocol.CRM.LoginAgent;
import com.velrodor.taf.protocol.CRM.LoginRsp;
import com.velrodor.taf.protocol.CRM.RefreshTokenRsp;
import com.velrodor.taf.protocol.CRM.SendCodeRsp;
import com.velrodor.taf.protocol.CRM.UpdateHeadUrlRsp;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.util.Logger;
import com.velrodor.user.api.Callback;
import com.velrodor.user.api.UserApi;
import com.velrodor.user.db.UserDao;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户逻辑的核心服务实现
 */
class UserCoreService implements Handler.Callback {
    private Context mContext;
    /**
     * Bound to the looper of the thread that built this object, so messages 0 and 1 run there;
     * every scheduler below removes pending message 0 before posting, so at most one refresh is
     * queued.
     */
    private Handler mHandler;

    /**
     * Set true by the login methods and by the first successful token refresh; isLoggedIn also
     * requires a user with a non-empty account.
     */
    private boolean mLoggedIn = false;
    /**
     * Becomes true once a privilege fetch has been attempted or a login has finished, whatever the
     * outcome; autoLogin skips updatePrivilege when it is already true.
     */
    private AtomicBoolean mPrivilegesLoaded = new AtomicBoolean(false);
    // 本地存储的用户信息
    private UPUser mUser;
    /**
     * Loaded in the constructor with the saved user's userId as key, or null as key when no user
     * is saved.
     */
    private UPUserInfo mUserInfo;
    /**
     * Consecutive failed refreshes, used by scheduleRetry for its backoff; a successful refresh
     * and logout reset it to 0.
     */
    private int mRetryCount = 0;

    /**
     * Stays -1 until setSourceId is called; refreshToken refuses to run while it is negative,
     * while the other requests just pass it along.
     */
    private int mSourceId = -1;

    /**
     * Extra keys carried only by broadcastTokenExpiredWithReason, holding the server iRet and
     * sMsg.
     */
    private String mRetCodeExtraKey = "UPUserStateTokenExpireRetCodeKey";
    private String mRetMsgExtraKey = "UPUserStateTokenExpireRetMsgKey";

    /**
     * All three are milliseconds: refresh 10 minutes before expiry, but never sooner than 5
     * minutes nor later than 6 hours from now.
     */
    private static final long REFRESH_TIME_TOLERANCE = 10 * 60 * 1000;
    private static final long REFRESH_TIME_MINIMUM = 5 * 60 * 1000;
    private static final long REFRESH_TIME_MAXIMUM = 6 * 60 * 60 * 1000;

    /**
     * Must run on a thread with a Looper, since Looper.myLooper() supplies the handler's looper.
     */
    UserCoreService(Context context) {
        mContext = context;

        com.velrodor.taf.core.TafEnvironment.init();
        mUser = UserDao.getInstance(mContext).getUser();
        String uid = mUser != null ? mUser.userId : null;
        // The profile is read after the user because its key comes from the user just loaded.
        mUserInfo = UserDao.getInstance(context).getUserInfo(uid);

        mHandler = new Handler(Looper.myLooper(), this);
        // 注册亮屏和网络变化时的监听
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each screen-on or connectivity change asks for an immediate refresh;
                // scheduleTokenRefreshDelayed ignores it unless both token fields of mUser are
                // set.
                scheduleTokenRefreshDelayed(0);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);

        // Registered on the stored context, so events arrive as long as that context lives.
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Clears memory first, then all three stores, then broadcasts state 1; clearing the saved
     * credentials stops autoLogin from signing in again with them.
     */
    void logout() {
        mUser = null;
        mUserInfo = null;
        mRetryCount = 0;

        // 清除账号信息
        UserDao.getInstance(mContext).clearUser();
        UserDao.getInstance(mContext).clearUserInfo();
        UserDao.getInstance(mContext).clearAccountCredentials();

        // 发送登出广播
        broadcastLoginStateChange(1);
    }

    /**
     * Message 0 is what the token schedulers post; message 1 is posted by notifyIfNewUser five
     * seconds after a login that looks like a fresh registration.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                UserApi.setRememberMe(mContext, true, null);
                break;
            case 1:
                UserApi.logoutServer(mContext, (Callback) null);
                break;
        }
        // Returns true for any what, so unknown messages are consumed too.
        return true;
    }

    /**
     * Needs a user whose sex field is non-empty, since that value is sent with the module-info
     * request.
     */
    void updatePrivilege() {
        if (mUser != null && !TextUtils.isEmpty(mUser.sex)) {
            TafResponse<LoginAgent.GetModuleInfoResult> ret = CrmRequestFactory.getModuleInfo(mContext, mUser.sex, mSourceId).execute();
            if (ret != null && ret.isSuccess() && (ret.result.ret == 0) && ret.result.rsp != null) {
                GetModuleInfoRsp rsp = ret.result.rsp;
                if (rsp.iRet == 0) {
                    // Runs before setPrivileges and saveUser so the saved user already carries the
                    // photoUrl and nickname derived from sHqRights.
                    updateHqRights(rsp);
                    mUser.setPrivileges(rsp.stRights);
                    UserDao.getInstance(mContext).saveUser(mUser);
                    // Passes true to mark the broadcast as a rights change, unlike profile updates
                    // which pass false.
                    broadcastUserInfoChange(true);
                } else {
                    Analytics.reportMessage(mContext, "UPUserCoreService", "updatePrivilege  iRet: " + rsp.iRet + "  sMsg: "
                            + rsp.sMsg);
                }
            }
        }
        // Set even when the request failed or was never sent, so isPrivilegeLoaded reports that an
        // attempt finished, not that rights exist.
        mPrivilegesLoaded.set(true);
    }

    /**
     * Returns the fresh profile and replaces the cache only when conversion succeeds; every
     * failure path returns null and leaves mUserInfo as it was.
     */
    UPUserInfo fetchUserInfo() {
        if (mUser == null || TextUtils.isEmpty(mUser.sex)) {
            return null;
        }
        TafResponse<LoginAgent.GetUserInfoResult> ret = CrmRequestFactory.getUserInfo(mContext, mUser.sex, mSourceId).execute();
        if (ret != null && ret.isSuccess() && ret.result.ret == 0 && ret.result.rsp != null) {
            GetUserInfoRsp rsp = ret.result.rsp;
            if (rsp.iRet == 0) {
                UPUserInfo userInfo = UserConverter.toUserInfo(rsp.stUserInfo);
                if (userInfo != null) {
                    mUserInfo = userInfo;
                    UserDao.getInstance(mContext).saveUserInfo(mUserInfo);
                    broadcastUserInfoChange(false);
                    return mUserInfo;
                }
            } else {
                Analytics.reportMessage(mContext, "UPUserCoreService", "getUserInfo  iRet: " + rsp.iRet + "  sMsg: "
                        + rsp.sMsg);
            }
        }
        return null;
    }

    void setSourceId(int sourceId) {
        mSourceId = sourceId;
    }

    /**
     * Checks the local file before the login state, so an empty or missing path yields -90004 even
     * when nobody is signed in.
     */
    String modifyHeadPhoto(String headPhoto) throws UPUserException {
        if (TextUtils.isEmpty(headPhoto) || !new File(headPhoto).exists()) {
            throw new UPUserException(-90004);
        }
        if (mUser == null || TextUtils.isEmpty(mUser.sex)) {
            throw new UPUserException(-90003);
        }
        TafResponse<AccountAgent.UpdateHeadUrlResult> ret = CrmRequestFactory.updateHeadUrl(mContext, mUser.sex, headPhoto).execute();
        if (ret != null && ret.isSuccess() && (ret.result.ret == 0) && ret.result.rsp != null) {
            UpdateHeadUrlRsp rsp = ret.result.rsp;
            if (rsp.iRet == 0) {
                String newHeadPhoto = rsp.sHeadPicUrl;
                // The server URL is returned as is; fetchUserInfo reloads the cached profile, and
                // its own failure does not affect the result.
                fetchUserInfo();
                return newHeadPhoto;
            } else {
                // iRet -45 also broadcasts a token-expired event with code and message before
                // throwing; other codes are reported to Analytics and thrown.
                if (rsp.iRet == -45) {
                    broadcastTokenExpiredWithReason(rsp.iRet, rsp.sMsg);
                    throw new UPUserException(rsp.iRet);
                } else {
                    Analytics.reportMessage(mContext, "UPUserCoreService", "modifyHeadPhoto - Failed, iRet = " + rsp.iRet + ", sMsg = " +
                            rsp.sMsg);
                    throw new UPUserException(rsp.iRet);
                }
            }
        } else {
            // Transport failure, a non-zero outer ret or a missing rsp all map to -90001.
            throw new UPUserException(-90001);
        }
    }

    /**
     * Each modify method resends all three profile fields, taking the two it does not change from
     * the cached mUserInfo, which is why that cache must be loaded first.
     */
    void modifyNickname(String userName) throws UPUserException {
        if (mUserInfo == null) {
            throw new UPUserException(-90003);
        }
        updateUserInfo(userName, mUserInfo.address, mUserInfo.gender);
    }

    void modifyGender(String gender) throws UPUserException {
        if (mUserInfo == null) {
            throw new UPUserException(-90003);
        }
        updateUserInfo(mUserInfo.nickname, mUserInfo.address, gender);
    }

    void modifyAddress(String address) throws UPUserException {
        if (mUserInfo == null) {
            throw new UPUserException(-90003);
        }
        updateUserInfo(mUserInfo.nickname, address, mUserInfo.gender);
    }

    /**
     * Tries three sources in order: a stored token, then a saved account and password, then saved
     * third-party ids; the first one present decides the path and the method returns after it.
     */
    void autoLogin() {
        if (mUser == null) {
            return;
        }
        if (!TextUtils.isEmpty(mUser.sex)) {
            try {
                // handleTokenExpired is true, so a -1 or -2 reply logs out and broadcasts expiry
                // before the exception lands in the catch below.
                refreshToken(true);
                fetchUserInfo();
                if (!mPrivilegesLoaded.get()) {
                    updatePrivilege();
                }
            } catch (UPUserException e) {
                // Failures are only printed here; a failed refresh has already scheduled its own
                // retry inside refreshToken.
                e.printStackTrace();
            }
            return;
        }

        Map<String, String> credentials = UserDao.getInstance(mContext).getAccountInfo();
        if (credentials == null) {
            return;
        }
        String account = credentials.get("account");
        String password = credentials.get("password");
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            try {
                commonLogin(account, password);
                // Cleared only after success, so on the next start the user is restored through
                // the token path instead.
                UserDao.getInstance(mContext).clearAccountCredentials();
            } catch (UPUserException e) {
                Analytics.reportException(mContext, "UPUserCoreService", e);
                // A failed credential login logs out, which also clears the credentials so the
                // next start does not retry them.
                logout();
            }
            return;
        }
        String platform = credentials.get("platform_name");
        String openId = credentials.get("open_id");
        String unionId = credentials.get("union_id");
        // Needs a platform name and at least one of openId or unionId; if neither credential set
        // is complete nothing happens.
        if (!TextUtils.isEmpty(platform) && (!TextUtils.isEmpty(openId) || !TextUtils.isEmpty(unionId))) {
            try {
                openLogin(platform, openId, unionId, null);
                UserDao.getInstance(mContext).clearAccountCredentials();
            } catch (UPUserException e) {
                Analytics.reportException(mContext, "UPUserCoreService", e);
                logout();
            }
        }
    }

    /**
     * On success the user is logged out, so callers must sign in again with the new password.
     */
    void changePassword(String newPwd, String oldPwd) throws UPUserException {
        if (mUser == null || TextUtils.isEmpty(mUser.sex)) {
            throw new UPUserException(-90003);
        }
        TafResponse<AccountAgent.ModPassWordResult> ret = CrmRequestFactory.modifyPassword(mContext, mUser.sex,
                newPwd, oldPwd).execute();
        if (ret != null && ret.isSuccess() && ret.result.ret == 0 && ret.result.rsp != null) {
            CommonRsp rsp = ret.result.rsp;
            if (rsp.iRet == 0) {
                logout();
            } else {
                if (rsp.iRet == -45) {
                    broadcastTokenExpiredWithReason(rsp.iRet, rsp.sMsg);
                    throw new UPUserException(rsp.iRet);
                } else {
                    throw new UPUserException(rsp.iRet);
                }
            }
        } else {
            throw new UPUserException(-90001);
        }
    }

    /**
     * Backoff grows linearly: retry n waits n*2 seconds for n up to 10 (1 gives 2000 ms, 10 gives
     * 20000 ms), and from the 11th on waits 30 minutes.
     */
    private void scheduleRetry() {
        // Without a token (sex) and the value sent as refresh key (remark) there is nothing to
        // refresh, so no retry is queued.
        if (mUser == null || TextUtils.isEmpty(mUser.sex) || TextUtils.isEmpty(mUser.remark)) {
            return;
        }
        mRetryCount++;
        long refreshTime = 30 * 60 * 1000;
        if (mRetryCount <= 10) {
            refreshTime = mRetryCount * 2 * 1000;
        }
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, refreshTime);
    }

    private void scheduleTokenRefreshDelayed(long delay) {
        if (mUser == null || TextUtils.isEmpty(mUser.sex) || TextUtils.isEmpty(mUser.remark)) {
            return;
        }
        mHandler.removeMessages(0);
        // A negative delay is clamped to 0, making the refresh run at once.
        delay = Math.max(delay, 0);
        mHandler.sendEmptyMessageDelayed(0, delay);
    }

    private void scheduleTokenRefresh() {
        if (mUser == null || TextUtils.isEmpty(mUser.sex) || TextUtils.isEmpty(mUser.remark)) {
            return;
        }
        mHandler.removeMessages(0);
        // Example: if loginTime + expireTime lies 2 hours ahead, the wait is 120 - 10 = 110
        // minutes; with 12 minutes left it becomes 2 and is raised to 5; with 24 hours left it is
        // cut to 6 hours.
        long refreshTime = mUser.loginTime + mUser.expireTime - System.currentTimeMillis() - REFRESH_TIME_TOLERANCE;
        refreshTime = Math.max(refreshTime, REFRESH_TIME_MINIMUM);
        refreshTime = Math.min(refreshTime, REFRESH_TIME_MAXIMUM);
        mHandler.sendEmptyMessageDelayed(0, refreshTime);
    }

    /**
     * Only called by the modify methods, which have already checked that mUserInfo is non-null, so
     * the fields below can be written directly.
     */
    private void updateUserInfo(String nickname, String address, String gender) throws UPUserException {
        if (mUser == null || TextUtils.isEmpty(mUser.sex)) {
            throw new UPUserException(-90003);
        }
        TafResponse<AccountAgent.UpdateExInfoResult> ret = CrmRequestFactory.updateUserInfo(mContext, mUser.sex,
                nickname, address, gender).execute();
        if (ret != null && ret.isSuccess() && ret.result.ret == 0 && ret.result.rsp != null) {
            CommonRsp rsp = ret.result.rsp;
            if (rsp.iRet == 0) {
                // The cache changes only after the server accepts the update, so a failure leaves
                // local values matching the server.
                mUserInfo.nickname = nickname;
                mUserInfo.address = address;
                mUserInfo.gender = gender;
                UserDao.getInstance(mContext).saveUserInfo(mUserInfo);
                broadcastUserInfoChange(false);
            } else {
                if (rsp.iRet == -45) {
                    broadcastTokenExpiredWithReason(rsp.iRet, rsp.sMsg);
                    throw new UPUserException(rsp.iRet);
                } else {
                    Analytics.reportMessage(mContext, "UPUserCoreService", "updateUserInfo - Failed, iRet = " + rsp.iRet + ", sMsg = " +
                            rsp.sMsg);
                    throw new UPUserException(rsp.iRet);
                }
            }
        } else {
            throw new UPUserException(-90001);
        }
    }

    /**
     * Read straight from UserDao on each call; nothing is cached here.
     */
    UPUserHistoryInfo getUserHistoryInfo() {
        return UserDao.getInstance(mContext).getUserHistoryInfo();
    }

    UPUser getUser() {
        return mUser;
    }

    UPUserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * Unlike isLoggedIn, this ignores mLoggedIn and is true for a user restored from storage
     * before any refresh or login succeeded.
     */
    boolean hasUid() {
        return mUser != null && !TextUtils.isEmpty(mUser.getAccount());
    }

    boolean isLoggedIn() {
        return mLoggedIn && getUser() != null && !TextUtils.isEmpty(getUser().getAccount());
    }

    boolean isPrivilegeLoaded() {
        return mPrivilegesLoaded.get();
    }

    /**
     * Needs no signed-in user; the phone number is the only input.
     */
    UPSMSCodeInfo sendSmsCode(String phoneNumber) throws UPUserException {
        TafResponse<LoginAgent.SendCodeResult> ret = CrmRequestFactory.sendCode(mContext, phoneNumber).execute();
        if (ret != null && ret.isSuccess() && ret.result.ret == 0 && ret.result.rsp != null) {
            SendCodeRsp rsp = ret.result.rsp;
            // Both 0 and 1 count as success, and only 1 sets sent; any other iRet becomes the
            // exception code.
            if (rsp.iRet == 0 || rsp.iRet == 1) {
                UPSMSCodeInfo codeInfo = new UPSMSCodeInfo();
                codeInfo.sent = rsp.iRet == 1;
                codeInfo.codeId = rsp.sCodeID;
                return codeInfo;
            } else {
                throw new UPUserException(rsp.iRet);
            }
        } else {
            throw new UPUserException(-90001);
        }
    }

    /**
     * Succeeds only when both the outer result and the inner iRet are 0; the returned user may be
     * null if conversion failed.
     */
    UPUser verifyLogin(String phoneNumber, String password, String smsCode, String codeId) throws UPUserException {
        TafResponse<LoginAgent.VerifyLoginResult> ret = CrmRequestFactory.verifyLogin(mContext, phoneNumber, password, smsCode, mSourceId, codeId).execute();
        if (ret != null && ret.isSuccess() && ret.result.ret == 0 && ret.result.rsp != null) {
            LoginRsp rsp = ret.result.rsp;
            if (rsp.iRet != 0) {
                throw new UPUserException(rsp.iRet);
            }
            // The password is stored as its lowercased hash, never in plain form; a null hash is
            // passed on as null.
            String enPwd = HashUtils.hash(password);
            if (enPwd != null) {
                enPwd = enPwd.toLowerCase();
            }
            UPUser newUser = UserConverter.toUser(enPwd, rsp);
            UPUserInfo userInfo = UserConverter.toUserInfo(rsp.stUserInfo);

            // The user is saved and broadcast only with a non-empty account, yet the login flags
            // below are set either way.
            if (newUser != null && !TextUtils.isEmpty(newUser.account)) {
                mUser = newUser;
                UserDao.getInstance(mContext).saveUser(mUser);
                // Records the phone number under the account id.
                UserDao.getInstance(mContext).saveAccount(newUser.account, phoneNumber);
                if (userInfo != null) {
                    mUserInfo = userInfo;
                    UserDao.getInstance(mContext).saveUserInfo(mUserInfo);
                }
                // 登录成功，发送广播
                broadcastLoginStateChange(0);
                // 安排定时换取token
                scheduleTokenRefresh();
            }
            // Runs before the flags are set and dereferences rsp.stUserInfo for the registration
            // time.
            notifyIfNewUser(rsp);
            mPrivilegesLoaded.set(true);
            mLoggedIn = true;
            return newUser;
        } else {
            throw new UPUserException(-90001);
        }
    }

    /**
     * handleTokenExpired chooses whether a -1 or -2 reply also logs out and broadcasts expiry;
     * either way the code is thrown.
     */
    void refreshToken(boolean handleTokenExpired) throws UPUserException {
        // Throws before the token check, so a missing user or unset source id always yields
        // -90003.
        if (mUser == null || mSourceId < 0) {
            throw new UPUserException(-90003);
        }
        Logger.log("UPUserCoreService", "refreshToken uid: " + mUser.account);
        // A user without token or refresh key returns quietly: no request, no retry, no exception.
        if (TextUtils.isEmpty(mUser.sex) || TextUtils.isEmpty(mUser.remark)) {
            return;
        }

        TafResponse<LoginAgent.RefreshTokenResult> ret = CrmRequestFactory.refreshToken(mContext, mUser.remark, mUser.sex, mSourceId).execute();
        if (ret != null && ret.isSuccess() && ret.result.ret == 0 && ret.result.rsp != null) {
            RefreshTokenRsp rsp = ret.result.rsp;
            Logger.log("UPUserCoreService", "refreshToken iRet: " + rsp.iRet + " sMsg: " + rsp.sMsg);
            if (rsp.iRet == 0) {
                // The new token replaces the sex field, which all other requests send as their
                // token.
                mUser.sex = rsp.sToken;
                mUser.loginTime = System.currentTimeMillis();
                // Both expiry values are turned into durations against the server clock, then
                // anchored to the local loginTime, so scheduleTokenRefresh measures from device
                // time.
                mUser.expireTime = rsp.lTokenExpire - rsp.lSysTime;
                mUser.updateTime = rsp.lRefreshTokenExpire - rsp.lSysTime;

                Logger.log("UPUserCoreService", "refreshToken refreshTime: " + mUser.loginTime + " tokenExpire: " + mUser.expireTime +
                        "  refreshTokenExpire: " + mUser.updateTime);

                // 保存新的token
                UserDao.getInstance(mContext).saveUser(mUser);
                // Success ends the failure streak, so the next failure starts backoff again at 2
                // seconds.
                mRetryCount = 0;
                // 发送token变化广播
                broadcastTokenChange();
                // 安排定时换取token
                scheduleTokenRefresh();

                // The first successful refresh after start counts as the login, so a user restored
                // from storage gets one login broadcast here.
                if (!mLoggedIn) {
                    // 第一次换取token成功则发送登录成功广播
                    broadcastLoginStateChange(0);
                    mLoggedIn = true;
                }
            } else if (rsp.iRet == -1 || rsp.iRet == -2) {
                // token和refreshToken过期，清除账号信息
                if (handleTokenExpired) {
                    // logout broadcasts the logout state before the expiry broadcast, so listeners
                    // see both events in that order.
                    logout();
                    broadcastTokenExpired();
                }
                throw new UPUserException(rsp.iRet);
            } else {
                // 计划下次重试
                scheduleRetry();
                // Any other iRet schedules a backoff retry and throws, leaving the token
                // untouched.
                throw new UPUserException(rsp.iRet);
            }
        } else {
            Logger.log("UPUserCoreService", "refreshToken error");
            // 计划下次重试
            scheduleRetry();
            throw new UPUserException(-90001);
        }
    }

    /**
     * The user name is sent both as name and as a second field, with an empty string in between;
     * the server's iRet and sMsg travel in the thrown exception.
     */
    UPUser commonLogin(String userName, String password) throws UPUserException {
        Logger.log("UPUserCoreService", "commonLogin");
        TafResponse<LoginAgent.LoginResult> ret = CrmRequestFactory.login(mContext,
                userName, password, userName, "", mSourceId).execute();
        if (ret != null && ret.isSuccess() && ret.result.ret == 0 && ret.result.rsp != null) {
            LoginRsp rsp = ret.result.rsp;
            if (rsp.iRet != 0) {
                Logger.log("UPUserCoreService", "commonLogin error:" + rsp.iRet + ", msg:"
                        + rsp.sMsg);
                throw new UPUserException(rsp.iRet, rsp.sMsg);
            }
            // The hash of the password is what toUser stores with the new user.
            String enPwd = HashUtils.hash(password);
            UPUser newUser = UserConverter.toUser(enPwd, rsp);
            UPUserInfo userInfo = UserConverter.toUserInfo(rsp.stUserInfo);

            if (newUser != null && !TextUtils.isEmpty(newUser.account)) {
                mUser = newUser;
                UserDao.getInstance(mContext).saveUser(mUser);
                // Records the entered user name under the account id.
                UserDao.getInstance(mContext).saveAccount(newUser.account, userName);
                if (userInfo != null) {
                    mUserInfo = userInfo;
                    UserDao.getInstance(mContext).saveUserInfo(mUserInfo);
                }
                // 登录成功，发送广播
                broadcastLoginStateChange(0);
                // 安排定时换取token
                scheduleTokenRefresh();
                Logger.log("UPUserCoreService", "commonLogin succ uid: " + newUser.account);
            } else {
                // A reply without a usable account is only logged; the method still marks the
                // login done and returns what conversion produced.
                Logger.log("UPUserCoreService", "commonLogin parse failed");
            }
            notifyIfNewUser(rsp);
            mPrivilegesLoaded.set(true);
            mLoggedIn = true;
            return newUser;
        } else {
            Logger.log("UPUserCoreService", "commonLogin error");
            throw new UPUserException(-90001);
        }
    }

    /**
     * userInfo is optional profile data sent with the request; autoLogin passes null.
     */
    UPUser openLogin(String platform, String openId, String unionId, UPUserInfo userInfo) throws UPUserException {
        Logger.log("UPUserCoreService", "openLogin");
        TafResponse<LoginAgent.OpenLoginResult> ret = CrmRequestFactory.openLogin(mContext,
                platform, openId, unionId, userInfo, mSourceId).execute();
        if (ret != null && ret.isSuccess() && ret.result.ret == 0 && ret.result.rsp != null) {
            LoginRsp rsp = ret.result.rsp;
            if (rsp.iRet != 0) {
                Logger.log("UPUserCoreService", "openLogin error:" + rsp.iRet + ", msg:"
                        + rsp.sMsg);
                throw new UPUserException(rsp.iRet, rsp.sMsg);
            }
            // unionId takes the place that the password logins fill with a password hash.
            UPUser newUser = UserConverter.toUser(unionId, rsp);
            UPUserInfo newUserInfo = UserConverter.toUserInfo(rsp.stUserInfo);

            if (newUser != null && !TextUtils.isEmpty(newUser.account)) {
                mUser = newUser;
                UserDao.getInstance(mContext).saveUser(mUser);
                // Saves the platform and both ids under the account id.
                UserDao.getInstance(mContext).saveAccountOpenIds(newUser.account, platform, openId, unionId);
                if (newUserInfo != null) {
                    mUserInfo = newUserInfo;
                    UserDao.getInstance(mContext).saveUserInfo(mUserInfo);
                }
                // 登录成功，发送广播
                broadcastLoginStateChange(0);
                // 安排定时换取token
                scheduleTokenRefresh();
                Logger.log("UPUserCoreService", "openLogin succ uid: " + newUser.account);
            } else {
                Logger.log("UPUserCoreService", "openLogin parse failed");
            }
            notifyIfNewUser(rsp);
            mPrivilegesLoaded.set(true);
            mLoggedIn = true;
            return newUser;
        } else {
            Logger.log("UPUserCoreService", "openLogin error");
            throw new UPUserException(-90001);
        }
    }

    /**
     * 外部设置用户信息
     *
     * @param user     用户信息
     * @param userInfo 用户基本资料
     */
    void setUser(UPUser user, UPUserInfo userInfo) {
        // A login broadcast goes out only when nothing was cached and something is given; a logout
        // broadcast only when something was cached and both arguments are null. Replacing one user
        // with another sends neither, but the info-change broadcast always follows.
        boolean loginState = false;
        boolean logoutState = false;
        if (mUser == null && mUserInfo == null) {
            loginState = user != null || userInfo != null;
        } else {
            logoutState = user == null && userInfo == null;
        }

        mUser = user;
        mUserInfo = userInfo;

        if (loginState) {
            broadcastLoginStateChange(0);
        } else if (logoutState) {
            broadcastLoginStateChange(1);
        }
        broadcastUserInfoChange(false);
    }

    /**
     * Called only from updatePrivilege after its mUser check, so mUser is non-null here.
     */
    private void updateHqRights(GetModuleInfoRsp rsp) {
        if (!TextUtils.isEmpty(rsp.sHqRights)) {
            // The raw sHqRights text is kept in photoUrl whether or not it decrypts to valid JSON.
            mUser.photoUrl = rsp.sHqRights;
            try {
                String hqRightsJsonStr = CipherUtils.decrypt(mUser.photoUrl);
                // An empty decrypted result leaves nickname unchanged; malformed JSON is reported
                // to Analytics and also leaves it unchanged.
                if (!TextUtils.isEmpty(hqRightsJsonStr)) {
                    JSONObject jsonObject = new JSONObject(hqRightsJsonStr);
                    // optString yields an empty string when key rd is absent, so nickname is then
                    // cleared rather than kept.
                    mUser.nickname = jsonObject.optString("rd");
                }
            } catch (JSONException e) {
                Analytics.reportMessage(mContext, "UPUserCoreService", "updateHqRight exception:" + e.getMessage());
            }
        }
    }

    /**
     * Compares server time in seconds with the registration date; example: lSysTime 50000 gives
     * 50, iRegDate 45 gives a gap of 5, below 10, so message 1 is queued for 5 seconds later.
     */
    private void notifyIfNewUser(LoginRsp rsp) {
        if (Math.abs(rsp.lSysTime / 1000 - rsp.stUserInfo.iRegDate) < 10) {
            mHandler.sendEmptyMessageDelayed(1, 5 * 1000);
        }
    }

    /**
     * State 0 means logged in and 1 logged out; setPackage keeps every broadcast here inside this
     * app.
     */
    private void broadcastLoginStateChange(int loginState) {
        Intent loginStateIntent = new Intent("USER_LOGIN_STATE_CHANGE_ACTION");
        loginStateIntent.setPackage(mContext.getPackageName());
        loginStateIntent.putExtra("key_login_state", loginState);
        mContext.sendBroadcast(loginStateIntent);
    }

    private void broadcastTokenExpired() {
        Intent expireIntent = new Intent("USER_TOKEN_EXPIRED_ACTION");
        expireIntent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(expireIntent);
    }

    /**
     * Same action as broadcastTokenExpired, so receivers tell the two apart only by the presence
     * of the extras.
     */
    private void broadcastTokenExpiredWithReason(int retCode, String retMsg) {
        Intent expireIntent = new Intent("USER_TOKEN_EXPIRED_ACTION");
        expireIntent.setPackage(mContext.getPackageName());
        expireIntent.putExtra(mRetCodeExtraKey, retCode);
        expireIntent.putExtra(mRetMsgExtraKey, retMsg);
        mContext.sendBroadcast(expireIntent);
    }

    private void broadcastTokenChange() {
        Intent tokenIntent = new Intent("USER_TOKEN_CHANGE_ACTION");
        tokenIntent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(tokenIntent);
    }

    /**
     * isRightChange is true only from updatePrivilege; profile edits, fetches and setUser send
     * false.
     */
    private void broadcastUserInfoChange(boolean isRightChange) {
        Intent userIntent = new Intent("USER_INFO_CHANGE_ACTION");
        userIntent.setPackage(mContext.getPackageName());
        userIntent.putExtra("isRightChange", isRightChange);
        mContext.sendBroadcast(userIntent);
    }
}
