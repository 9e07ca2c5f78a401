/*
 * Creates call objects that each pair one request struct with a fixed name string and turn a
 * WupPacket into a typed result. A factory keeps the application context and the id given at
 * construction and passes both, with the caller's request, into each call it creates. Every call
 * class hands them on to RequestContext with its name. buildRequest writes the request under
 * "req", and parseResponse reads an int ret and a struct under "rsp" into that call's result
 * class. The factory has methods for the bind, register-by-mobile and unbind calls, and the other
 * call classes have public constructors taking the same three values.
 */
package com.velrodor.taf.protocol.CRM;

import android.content.Context;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.wup.WupPacket;

public final class UserRequestFactory {
    /**
     * Application context rather than the one passed in, so the factory and every call it creates
     * do not keep an Activity or other short-lived context alive.
     */
    private final Context appContext;
    /**
     * Handed unchanged as the upId of every call this factory creates.
     */
    private final String appId;

    /**
     * getApplicationContext is called at once, so a null context fails here with a
     * NullPointerException rather than inside a later call.
     */
    public UserRequestFactory(Context context, String upId) {
        this.appContext = context.getApplicationContext();
        this.appId = upId;
    }

    /**
     * Returns a new call on each use. req is kept by reference, so changing it afterwards changes
     * what buildRequest later puts into the packet.
     */
    public BindUserCall bindUser(BindUserReq req) {
        return new BindUserCall(appContext, appId, req);
    }

    public RegUserByMobileCall regUserByMobile(RegUserByMobileReq req) {
        return new RegUserByMobileCall(appContext, appId, req);
    }

    public UnbindUserCall unbindUser(UnbindUserReq req) {
        return new UnbindUserCall(appContext, appId, req);
    }

    /**
     * Result of BindMobileCall: the int ret and the CommonRsp read by parseResponse, held in final
     * fields so the pair cannot be reassigned.
     */
    public static final class BindMobileResult {
        public final int ret;
        public final CommonRsp rsp;

        public BindMobileResult(int ret, CommonRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    /**
     * Sends a BindMobileReq under the name bindMobile and decodes a CommonRsp. Each call class
     * below repeats these steps with its own name, request and response types.
     */
    public static final class BindMobileCall extends RequestContext<BindMobileResult> {
        private final BindMobileReq request;

        public BindMobileCall(Context context, String upId, BindMobileReq req) {
            super(context, upId, "bindMobile");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            // The key "req" here and "rsp" in parseResponse are the same in every call class, so
            // renaming either means changing all of them alike.
            packet.put("req", this.request);
        }

        @Override
        public BindMobileResult parseResponse(WupPacket packet) {
            // Reads ret and the "rsp" struct together. The 0 and the new CommonRsp handed to get
            // match the types expected for each, and a fresh CommonRsp is built on every parse.
            return new BindMobileResult(packet.get("", 0),
                    packet.get("rsp", new CommonRsp()));
        }
    }

    /**
     * Bind and unbind results carry a ResultRsp rather than the CommonRsp used by most other calls
     * here.
     */
    public static final class BindUserResult {
        public final int ret;
        public final ResultRsp rsp;

        public BindUserResult(int ret, ResultRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class BindUserCall extends RequestContext<BindUserResult> {
        private final BindUserReq request;

        public BindUserCall(Context context, String upId, BindUserReq req) {
            // The name passed up is bindOpenUser, not bindUser, and RequestContext receives this
            // string, not the class name.
            super(context, upId, "bindOpenUser");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public BindUserResult parseResponse(WupPacket packet) {
            // Same read as the other calls, but a new ResultRsp is supplied for the "rsp" entry,
            // so the result holds that type.
            return new BindUserResult(packet.get("", 0),
                    packet.get("rsp", new ResultRsp()));
        }
    }

    public static final class ConfirmCodeResult {
        public final int ret;
        public final CommonRsp rsp;

        public ConfirmCodeResult(int ret, CommonRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    /**
     * Sends a ConfirmCodeReq under confirmCode, and its result, like BindMobileResult, pairs ret
     * with a CommonRsp.
     */
    public static final class ConfirmCodeCall extends RequestContext<ConfirmCodeResult> {
        private final ConfirmCodeReq request;

        public ConfirmCodeCall(Context context, String upId, ConfirmCodeReq req) {
            super(context, upId, "confirmCode");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public ConfirmCodeResult parseResponse(WupPacket packet) {
            return new ConfirmCodeResult(packet.get("", 0),
                    packet.get("rsp", new CommonRsp()));
        }
    }

    /**
     * Result of ModPassWordCall. The constructor order, ret then rsp, matches the order
     * parseResponse passes them.
     */
    public static final class ModPassWordResult {
        public final int ret;
        public final CommonRsp rsp;

        public ModPassWordResult(int ret, CommonRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class ModPassWordCall extends RequestContext<ModPassWordResult> {
        private final ModPassWordReq request;

        public ModPassWordCall(Context context, String upId, ModPassWordReq req) {
            super(context, upId, "modPassWord");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public ModPassWordResult parseResponse(WupPacket packet) {
            return new ModPassWordResult(packet.get("", 0),
                    packet.get("rsp", new CommonRsp()));
        }
    }

    /**
     * Only the register-by-mobile call uses RegUserByMobileRsp as its response type.
     */
    public static final class RegUserByMobileResult {
        public final int ret;
        public final RegUserByMobileRsp rsp;

        public RegUserByMobileResult(int ret, RegUserByMobileRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class RegUserByMobileCall extends RequestContext<RegUserByMobileResult> {
        private final RegUserByMobileReq request;

        public RegUserByMobileCall(Context context, String upId, RegUserByMobileReq req) {
            // Created by regUserByMobile in the factory with its stored context and id.
            super(context, upId, "regUserByMobile");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public RegUserByMobileResult parseResponse(WupPacket packet) {
            return new RegUserByMobileResult(packet.get("", 0),
                    packet.get("rsp", new RegUserByMobileRsp()));
        }
    }

    public static final class ResetPassWordResult {
        public final int ret;
        public final CommonRsp rsp;

        public ResetPassWordResult(int ret, CommonRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    /**
     * ResetPassWordCall and ModPassWordCall share the CommonRsp response shape and differ only in
     * request type and name string.
     */
    public static final class ResetPassWordCall extends RequestContext<ResetPassWordResult> {
        private final ResetPassWordReq request;

        public ResetPassWordCall(Context context, String upId, ResetPassWordReq req) {
            super(context, upId, "resetPassWord");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public ResetPassWordResult parseResponse(WupPacket packet) {
            return new ResetPassWordResult(packet.get("", 0),
                    packet.get("rsp", new CommonRsp()));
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

    public static final class SendCodeCall extends RequestContext<SendCodeResult> {
        /**
         * The request type is SendByMobileReq, whose name does not follow the pattern of the other
         * call classes.
         */
        private final SendByMobileReq request;

        public SendCodeCall(Context context, String upId, SendByMobileReq req) {
            super(context, upId, "sendCode");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public SendCodeResult parseResponse(WupPacket packet) {
            // SendCodeCall and SendCodeByTokenCall both decode a SendCodeRsp, so their two result
            // classes hold the same field types.
            return new SendCodeResult(packet.get("", 0),
                    packet.get("rsp", new SendCodeRsp()));
        }
    }

    public static final class SendCodeByTokenResult {
        public final int ret;
        public final SendCodeRsp rsp;

        public SendCodeByTokenResult(int ret, SendCodeRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    /**
     * Sends a SendCodeByTokenReq under sendCodeByToken; only the request type and name differ from
     * SendCodeCall.
     */
    public static final class SendCodeByTokenCall extends RequestContext<SendCodeByTokenResult> {
        private final SendCodeByTokenReq request;

        public SendCodeByTokenCall(Context context, String upId, SendCodeByTokenReq req) {
            super(context, upId, "sendCodeByToken");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public SendCodeByTokenResult parseResponse(WupPacket packet) {
            return new SendCodeByTokenResult(packet.get("", 0),
                    packet.get("rsp", new SendCodeRsp()));
        }
    }

    /**
     * Mirrors BindUserResult: an int ret and a ResultRsp, both final.
     */
    public static final class UnbindUserResult {
        public final int ret;
        public final ResultRsp rsp;

        public UnbindUserResult(int ret, ResultRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class UnbindUserCall extends RequestContext<UnbindUserResult> {
        private final UnbindUserReq request;

        public UnbindUserCall(Context context, String upId, UnbindUserReq req) {
            // As with BindUserCall, the name is unbindOpenUser rather than unbindUser, and the
            // factory's unbindUser method creates this call.
            super(context, upId, "unbindOpenUser");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public UnbindUserResult parseResponse(WupPacket packet) {
            return new UnbindUserResult(packet.get("", 0),
                    packet.get("rsp", new ResultRsp()));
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

    public static final class UpdateExInfoCall extends RequestContext<UpdateExInfoResult> {
        private final UpdateExInfoReq request;

        public UpdateExInfoCall(Context context, String upId, UpdateExInfoReq req) {
            // updateExInfo decodes a CommonRsp, like bindMobile, confirmCode, modPassWord,
            // resetPassWord and updateMobile.
            super(context, upId, "updateExInfo");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public UpdateExInfoResult parseResponse(WupPacket packet) {
            return new UpdateExInfoResult(packet.get("", 0),
                    packet.get("rsp", new CommonRsp()));
        }
    }

    /**
     * Keeps the UpdateHeadUrlRsp decoded for updateHeadUrl next to ret.
     */
    public static final class UpdateHeadUrlResult {
        public final int ret;
        public final UpdateHeadUrlRsp rsp;

        public UpdateHeadUrlResult(int ret, UpdateHeadUrlRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class UpdateHeadUrlCall extends RequestContext<UpdateHeadUrlResult> {
        private final UpdateHeadUrlReq request;

        public UpdateHeadUrlCall(Context context, String upId, UpdateHeadUrlReq req) {
            super(context, upId, "updateHeadUrl");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public UpdateHeadUrlResult parseResponse(WupPacket packet) {
            // A new UpdateHeadUrlRsp is supplied for "rsp". This is the only call here that
            // decodes that type.
            return new UpdateHeadUrlResult(packet.get("", 0),
                    packet.get("rsp", new UpdateHeadUrlRsp()));
        }
    }

    public static final class UpdateMobileResult {
        public final int ret;
        public final CommonRsp rsp;

        public UpdateMobileResult(int ret, CommonRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class UpdateMobileCall extends RequestContext<UpdateMobileResult> {
        private final UpdateMobileReq request;

        public UpdateMobileCall(Context context, String upId, UpdateMobileReq req) {
            // The name string updateMobile and the UpdateMobileReq type are the only parts that
            // differ from UpdateExInfoCall.
            super(context, upId, "updateMobile");
            this.request = req;
        }

        @Override
        public void buildRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public UpdateMobileResult parseResponse(WupPacket packet) {
            return new UpdateMobileResult(packet.get("", 0),
                    packet.get("rsp", new CommonRsp()));
        }
    }
}
