package com.velrodor.taf.protocol.Base;

import android.content.Context;

import com.velrodor.taf.request.JceCall;
import com.velrodor.taf.wup.WupPacket;

/** The client-login servant: gives this install its guid and token. */
public final class ProtocolClient {
    private final Context context;
    private final String servantName;

    public ProtocolClient(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public static final class LoginResult {
        public final int code;
        public final LoginRsp rsp;

        public LoginResult(int code, LoginRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class LoginCall extends JceCall<LoginResult> {
        public LoginCall(Context context, String servantName, LoginReq req) {
            super(context, servantName, "login", req);
        }

        @Override
        public LoginResult parseResponse(WupPacket packet) {
            return new LoginResult(packet.get("", 0), packet.get("rsp", new LoginRsp()));
        }
    }

    public LoginCall send(LoginReq req) {
        return new LoginCall(context, servantName, req);
    }
}
