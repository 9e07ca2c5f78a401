package com.velrodor.taf.protocol.CRM;

import android.content.Context;

/** The calls of the login servant under the names the user SDK builds them by. */
public final class LoginRequestFactory {
    private final LoginAgent agent;

    public LoginRequestFactory(Context context, String servantName) {
        this.agent = new LoginAgent(context, servantName);
    }

    public static final class CommonLoginCall extends LoginAgent.LoginCall {
        CommonLoginCall(Context context, String servant, CommonLoginReq req) {
            super(context, servant, "commonLogin", req);
        }
    }

    public static final class TokenLoginCall extends LoginAgent.LoginCall {
        TokenLoginCall(Context context, String servant, ClientToken req) {
            super(context, servant, "tokenLogin", req);
        }
    }

    public static final class ValidateTokenCall extends LoginAgent.LoginCall {
        ValidateTokenCall(Context context, String servant, ClientToken req) {
            super(context, servant, "validateToken", req);
        }
    }

    public static final class MobileLoginCall extends LoginAgent.VerifyLoginCall {
        MobileLoginCall(Context context, String servant, MobileLoginReq req) {
            super(context, servant, req);
        }
    }

    public static final class OpenLoginCall extends LoginAgent.OpenLoginCall {
        OpenLoginCall(Context context, String servant, OpenLoginReq req) {
            super(context, servant, req);
        }
    }

    public static final class SedCodeCall extends LoginAgent.SendCodeCall {
        SedCodeCall(Context context, String servant, SedCodeReq req) {
            super(context, servant, req);
        }
    }

    public static final class RefreshTokenCall extends LoginAgent.RefreshTokenCall {
        RefreshTokenCall(Context context, String servant, RefreshTokenReq req) {
            super(context, servant, req);
        }
    }

    private String servant() {
        return agent.servantName();
    }

    public CommonLoginCall commonLogin(CommonLoginReq req) {
        return new CommonLoginCall(agent.context(), servant(), req);
    }

    public MobileLoginCall mobileLogin(MobileLoginReq req) {
        return new MobileLoginCall(agent.context(), servant(), req);
    }

    public OpenLoginCall openLogin(OpenLoginReq req) {
        return new OpenLoginCall(agent.context(), servant(), req);
    }

    public SedCodeCall sendCode(SedCodeReq req) {
        return new SedCodeCall(agent.context(), servant(), req);
    }

    public TokenLoginCall tokenLogin(ClientToken req) {
        return new TokenLoginCall(agent.context(), servant(), req);
    }

    public RefreshTokenCall refreshToken(RefreshTokenReq req) {
        return new RefreshTokenCall(agent.context(), servant(), req);
    }

    public ValidateTokenCall validateToken(ClientToken req) {
        return new ValidateTokenCall(agent.context(), servant(), req);
    }
}
