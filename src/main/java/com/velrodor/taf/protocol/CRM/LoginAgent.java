package com.velrodor.taf.protocol.CRM;

import android.content.Context;

import com.velrodor.taf.request.JceCall;
import com.velrodor.taf.wup.WupPacket;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * The login servant: logins (account, mobile, third party, token), SMS codes, token refresh and
 * the user's info and rights. Each result pairs the return code with the response body.
 */
public final class LoginAgent {
    private final Context context;
    private final String servantName;

    public LoginAgent(Context context, String servantName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.servantName = servantName;
    }

    public static final class LoginResult {
        public final int ret;
        public final LoginRsp rsp;

        public LoginResult(int ret, LoginRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class OpenLoginResult {
        public final int ret;
        public final LoginRsp rsp;

        public OpenLoginResult(int ret, LoginRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class VerifyLoginResult {
        public final int ret;
        public final LoginRsp rsp;

        public VerifyLoginResult(int ret, LoginRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class SendCodeResult {
        public final int ret;
        public final SendCodeRsp rsp;

        public SendCodeResult(int ret, SendCodeRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class RefreshTokenResult {
        public final int ret;
        public final RefreshTokenRsp rsp;

        public RefreshTokenResult(int ret, RefreshTokenRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class GetModuleInfoResult {
        public final int ret;
        public final GetModuleInfoRsp rsp;

        public GetModuleInfoResult(int ret, GetModuleInfoRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class GetUserInfoResult {
        public final int ret;
        public final GetUserInfoRsp rsp;

        public GetUserInfoResult(int ret, GetUserInfoRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static class LoginCall extends JceCall<LoginResult> {
        public LoginCall(Context context, String servantName, String funcName, JceStruct req) {
            super(context, servantName, funcName, req);
        }

        @Override
        public LoginResult parseResponse(WupPacket packet) {
            return new LoginResult(packet.get("", 0), packet.get("rsp", new LoginRsp()));
        }
    }

    public static class OpenLoginCall extends JceCall<OpenLoginResult> {
        public OpenLoginCall(Context context, String servantName, OpenLoginReq req) {
            super(context, servantName, "openLogin", req);
        }

        @Override
        public OpenLoginResult parseResponse(WupPacket packet) {
            return new OpenLoginResult(packet.get("", 0), packet.get("rsp", new LoginRsp()));
        }
    }

    public static class VerifyLoginCall extends JceCall<VerifyLoginResult> {
        public VerifyLoginCall(Context context, String servantName, MobileLoginReq req) {
            super(context, servantName, "mobileLogin", req);
        }

        @Override
        public VerifyLoginResult parseResponse(WupPacket packet) {
            return new VerifyLoginResult(packet.get("", 0), packet.get("rsp", new LoginRsp()));
        }
    }

    public static class SendCodeCall extends JceCall<SendCodeResult> {
        public SendCodeCall(Context context, String servantName, SedCodeReq req) {
            super(context, servantName, "sendCode", req);
        }

        @Override
        public SendCodeResult parseResponse(WupPacket packet) {
            return new SendCodeResult(packet.get("", 0), packet.get("rsp", new SendCodeRsp()));
        }
    }

    public static class RefreshTokenCall extends JceCall<RefreshTokenResult> {
        public RefreshTokenCall(Context context, String servantName, RefreshTokenReq req) {
            super(context, servantName, "refreshToken", req);
        }

        @Override
        public RefreshTokenResult parseResponse(WupPacket packet) {
            return new RefreshTokenResult(packet.get("", 0), packet.get("rsp", new RefreshTokenRsp()));
        }
    }

    public static class GetModuleInfoCall extends JceCall<GetModuleInfoResult> {
        public GetModuleInfoCall(Context context, String servantName, ClientToken req) {
            super(context, servantName, "getModuleInfo", req);
        }

        @Override
        public GetModuleInfoResult parseResponse(WupPacket packet) {
            return new GetModuleInfoResult(packet.get("", 0), packet.get("rsp", new GetModuleInfoRsp()));
        }
    }

    public static class GetUserInfoCall extends JceCall<GetUserInfoResult> {
        public GetUserInfoCall(Context context, String servantName, ClientToken req) {
            super(context, servantName, "getUserInfo", req);
        }

        @Override
        public GetUserInfoResult parseResponse(WupPacket packet) {
            return new GetUserInfoResult(packet.get("", 0), packet.get("rsp", new GetUserInfoRsp()));
        }
    }

    Context context() {
        return context;
    }

    String servantName() {
        return servantName;
    }

    public LoginCall commonLogin(CommonLoginReq req) {
        return new LoginCall(context, servantName, "commonLogin", req);
    }

    public VerifyLoginCall mobileLogin(MobileLoginReq req) {
        return new VerifyLoginCall(context, servantName, req);
    }

    public OpenLoginCall openLogin(OpenLoginReq req) {
        return new OpenLoginCall(context, servantName, req);
    }

    public SendCodeCall sendCode(SedCodeReq req) {
        return new SendCodeCall(context, servantName, req);
    }

    public LoginCall tokenLogin(ClientToken req) {
        return new LoginCall(context, servantName, "tokenLogin", req);
    }

    public LoginCall validateToken(ClientToken req) {
        return new LoginCall(context, servantName, "validateToken", req);
    }

    public RefreshTokenCall refreshToken(RefreshTokenReq req) {
        return new RefreshTokenCall(context, servantName, req);
    }

    public GetModuleInfoCall getModuleInfo(ClientToken req) {
        return new GetModuleInfoCall(context, servantName, req);
    }

    public GetUserInfoCall getUserInfo(ClientToken req) {
        return new GetUserInfoCall(context, servantName, req);
    }
}
