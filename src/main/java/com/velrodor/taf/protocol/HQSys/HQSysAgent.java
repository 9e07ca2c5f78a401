package com.velrodor.taf.protocol.HQSys;

import android.content.Context;

/** The quote servant's server-info and login calls and their results. */
public final class HQSysAgent {
    private HQSysAgent() {
    }

    public static class ServerInfoResponse {
        public final int ret;
        public final HServerInfoRsp rsp;

        public ServerInfoResponse(int ret, HServerInfoRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static class LoginResponseHolder {
        public final int ret;
        public final HUserLoginRsp response;

        public LoginResponseHolder(int ret, HUserLoginRsp rsp) {
            this.ret = ret;
            this.response = rsp;
        }
    }

    /** The login call: told apart from the other calls so that its failure ends the login. */
    public static class LoginRequest extends ProxyCall<HQSysProxy.HUserLoginProxyObject> {
        public LoginRequest(Context context, String servantName, HUserLoginReq req) {
            super(context, servantName, "login", req, new HUserLoginRsp(), HQSysProxy.HUserLoginProxyObject::new);
        }
    }
}
