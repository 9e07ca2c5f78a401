/*
 * Performs one blocking login call: it builds a LoginReq from the caller's identifiers, token and
 * extra data, sends it through a ProtocolClient bound to "login", and hands back the server
 * response only when both the transport and the result code succeed. Every failure path logs the
 * reason and returns null.
 */
package com.velrodor.taf.login;

import android.content.Context;

import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.Base.BaseInfo;
import com.velrodor.taf.protocol.Base.LoginReq;
import com.velrodor.taf.protocol.Base.LoginRsp;
import com.velrodor.taf.protocol.Base.ProtocolClient;
import com.velrodor.taf.util.DeviceInfo;
import com.velrodor.taf.util.Logger;

import java.util.Map;

final class LoginRequester {
    private static final String TAG = "TAFLogin";
    private static final byte[] emptyBytes = new byte[0];

    private final Context context;
    private final ProtocolClient protocolClient;

    public LoginRequester(Context context) {
        this.context = context;
        this.protocolClient = new ProtocolClient(this.context, "login");
    }

    /**
     * Returns null on a transport error, a nonzero result code or a missing response body, so
     * callers must check for null.
     */
    public LoginRsp login(String appId, byte[] guid, String type, byte[] token, Map<String, String> bizDataMap, byte[] bizData) {
        Logger.info(TAG, "Login for: %s", appId);
        LoginReq loginReq = buildLoginRequest(appId, guid, type, token, bizDataMap, bizData);
        TafResponse<ProtocolClient.LoginResult> response = protocolClient.send(loginReq).execute();
        if (response.isSuccess()) {
            ProtocolClient.LoginResult result = response.data;
            if (result.code == 0 && result.rsp != null) {
                Logger.info(TAG, "Login for: %s success", appId);
                return response.data.rsp;
            }
            Logger.info(TAG, "Login failed: %d", response.data.code);
        } else {
            Logger.info(TAG, "Login failed: %s", response.error);
        }
        return null;
    }

    /**
     * The public parameters are renamed here: appId becomes sReason, type becomes sXUA, token
     * becomes vToken, and the map and bytes become mExt and vExtData.
     */
    private LoginReq buildLoginRequest(String sReason, byte[] guid, String sXUA, byte[] vToken, Map<String, String> mExt, byte[] vExtData) {
        BaseInfo baseInfo = new BaseInfo();
        // A null guid is replaced by an empty array so the field is never null.
        baseInfo.vGUID = guid != null ? guid : emptyBytes;
        baseInfo.sXUA = sXUA;
        // The IMEI field is always sent as an empty string.
        baseInfo.sIMEI = "";
        baseInfo.sMAC = DeviceMacReader.getMac(context);
        baseInfo.eNetType = getNetworkType();
        // The session id is the current time in milliseconds as a decimal string, so each request
        // gets a fresh one.
        baseInfo.sSessionId = String.valueOf(System.currentTimeMillis());
        baseInfo.vToken = vToken;
        baseInfo.mExt = mExt;

        LoginReq request = new LoginReq();
        request.cLoginVer = 3;
        request.stBaseInfo = baseInfo;
        request.sReason = sReason;
        request.vExtData = vExtData;

        return request;
    }

    // Only the network types 1 to 5 are passed on; anything else is reported as 0.
    private int getNetworkType() {
        switch (DeviceInfo.getNetworkType(context)) {
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 3;
        case 4:
            return 4;
        case 5:
            return 5;
        default:
            return 0;
        }
    }
}
