/*
 * Turns stored L2 credentials into a login request and reacts to the server's login reply.
 * setCredentials must run before doL2Login, because doL2Login reads the stored user name, password
 * and token. The request is handed to the callback rather than sent here. onLoginResponse maps the
 * reply status to a callback state change and a broadcast kept inside this app's package, and
 * sendLoginAction attaches the stored token to that broadcast.
 */
package com.velrodor.sdk.market.dispatch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.velrodor.base.encrypt.CipherUtils;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.taf.protocol.HQSys.HUserLoginRsp;

final class L2LoginHelper {
    private final Context context;
    private final L2LoginCallback callback;
    private String userName;
    private String password;
    private String token;

    interface L2LoginCallback {
        void onL2Session(Request session);

        void onL2LoginState(boolean enabled, String newToken);
    }

    L2LoginHelper(Context context, L2LoginCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Stores all three values as given, nulls included, then passes levelChanged to the callback
     * as the enabled flag together with the new token.
     */
    void setCredentials(String userName, String password, String token, boolean levelChanged) {
        this.userName = userName;
        this.password = password;
        this.token = token;
        callback.onL2LoginState(levelChanged, token);
    }

    void doL2Login() {
        MarketLogger.logInfo(context, "UPMarketSDKUser", "---doL2Login---");
        byte[] tokenBuf = null;
        byte[] encryptKey = null;
        try {
            // The key needs both a user name and a password. With either missing, encryptKey stays
            // null and the request below is still built. Line breaks are stripped from the
            // encrypted text before Base64 decoding.
            if (userName != null && password != null) {
                encryptKey = Base64.decode(CipherUtils.encrypt(password.trim(), userName).replaceAll("\r|\n", ""), Base64.DEFAULT);
            }
            if (token != null) {
                tokenBuf = Base64.decode(token, Base64.DEFAULT);
            }
        } catch (Exception e) {
            // A failure is only logged. Whatever was decoded before it is kept, so the request may
            // carry a key without a token, or neither.
            MarketLogger.logError(context, "UPMarketSDKUser", e.getMessage());
        }
        final Request session = RequestFactory.buildLoginRequest(context, encryptKey, tokenBuf, null);
        callback.onL2Session(session);
    }

    void onLoginResponse(com.velrodor.taf.protocol.HQSys.HQSysAgent.LoginResponseHolder resp) {
        if (resp != null && resp.response != null) {
            final HUserLoginRsp rsp = resp.response;
            final int eStatus = rsp.eStatus;
            if (eStatus == 0) {
                MarketLogger.logInfo(context, "UPMarketSDKUser", "---L2 login success---");
                sendLoginAction("velrodor.sdk.market.ACTION_L2_LOGIN_SUCCESS");
            } else if (eStatus == 3) {
                // L2被踢，切换到L1
                MarketLogger.logInfo(context, "UPMarketSDKUser", "receive L2 kick off msg, switch to L1 !");
                // Status 3 turns L2 off through the callback with a null token. The stored token
                // field is not cleared, so the broadcast below still carries it.
                callback.onL2LoginState(false, null);
                sendLoginAction("velrodor.sdk.market.ACTION_L2_KICK_OFF");
            } else {
                // Any status other than 0 and 3 also disables L2 before the failure broadcast.
                MarketLogger.logError(context, "UPMarketSDKUser", "---L2 login failed--- status=" + resp.response.eStatus);
                callback.onL2LoginState(false, null);
                sendLoginAction("velrodor.sdk.market.ACTION_L2_LOGIN_FAILED");
            }
        } else {
            // A missing holder or response only logs, with no state change and no broadcast.
            MarketLogger.logError(context, "UPMarketSDKUser", "---L2 login failed---");
        }
    }

    private void sendLoginAction(String action) {
        final Intent intent = new Intent(action);
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        if (!TextUtils.isEmpty(token)) {
            intent.putExtra("token", token);
        }
        context.sendBroadcast(intent);
    }
}
