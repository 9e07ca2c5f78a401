package com.velrodor.taf.protocol.CRM;

import android.content.Context;

import com.velrodor.taf.request.JceCall;
import com.velrodor.taf.wup.WupPacket;

/** The account servant's profile calls: head picture, password and profile changes. */
public final class AccountAgent {
    private final Context context;
    private final String servantName;

    public AccountAgent(Context context, String servantName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.servantName = servantName;
    }

    public static final class UpdateHeadUrlResult {
        public final int ret;
        public final UpdateHeadUrlRsp rsp;

        public UpdateHeadUrlResult(int ret, UpdateHeadUrlRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class ModPassWordResult {
        public final int ret;
        public final CommonRsp rsp;

        public ModPassWordResult(int ret, CommonRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class UpdateExInfoResult {
        public final int ret;
        public final CommonRsp rsp;

        public UpdateExInfoResult(int ret, CommonRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class UpdateHeadUrlCall extends JceCall<UpdateHeadUrlResult> {
        public UpdateHeadUrlCall(Context context, String servantName, UpdateHeadUrlReq req) {
            super(context, servantName, "updateHeadUrl", req);
        }

        @Override
        public UpdateHeadUrlResult parseResponse(WupPacket packet) {
            return new UpdateHeadUrlResult(packet.get("", 0), packet.get("rsp", new UpdateHeadUrlRsp()));
        }
    }

    public static final class ModPassWordCall extends JceCall<ModPassWordResult> {
        public ModPassWordCall(Context context, String servantName, ModPassWordReq req) {
            super(context, servantName, "modPassWord", req);
        }

        @Override
        public ModPassWordResult parseResponse(WupPacket packet) {
            return new ModPassWordResult(packet.get("", 0), packet.get("rsp", new CommonRsp()));
        }
    }

    public static final class UpdateExInfoCall extends JceCall<UpdateExInfoResult> {
        public UpdateExInfoCall(Context context, String servantName, UpdateExInfoReq req) {
            super(context, servantName, "updateExInfo", req);
        }

        @Override
        public UpdateExInfoResult parseResponse(WupPacket packet) {
            return new UpdateExInfoResult(packet.get("", 0), packet.get("rsp", new CommonRsp()));
        }
    }

    public UpdateHeadUrlCall updateHeadUrl(UpdateHeadUrlReq req) {
        return new UpdateHeadUrlCall(context, servantName, req);
    }

    public ModPassWordCall modPassWord(ModPassWordReq req) {
        return new ModPassWordCall(context, servantName, req);
    }

    public UpdateExInfoCall updateExInfo(UpdateExInfoReq req) {
        return new UpdateExInfoCall(context, servantName, req);
    }
}
