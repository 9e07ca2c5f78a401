package com.velrodor.taf.protocol.DataCenter;

import android.content.Context;
import com.velrodor.taf.protocol.HQSys.ProxyCall;

/** Client side of the "Proxy" servant calls: builds each call from its request struct. */
public class Proxy {
    protected final Context context;
    protected final String servantName;

    public Proxy(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public ProxyCall<FeatureInfoCall> newRequest(FeatureInfoReq req) {
        return new ProxyCall<>(context, servantName, "getFeatureInfo", req, new FeatureInfoRsp(), FeatureInfoCall::new);
    }

    public ProxyCall<MessageInfoCall> newRequest(MessageInfoReq req) {
        return new ProxyCall<>(context, servantName, "getMessageInfo", req, new MessageInfoRsp(), MessageInfoCall::new);
    }

    public ProxyCall<NoticeInfoCall> newRequest(NoticeInfoReq req) {
        return new ProxyCall<>(context, servantName, "getNoticeInfo", req, new NoticeInfoRsp(), NoticeInfoCall::new);
    }

    public ProxyCall<OtherInfoCall> newRequest(OtherInfoReq req) {
        return new ProxyCall<>(context, servantName, "getOtherInfo", req, new OtherInfoRsp(), OtherInfoCall::new);
    }
    public static class FeatureInfoCall {
        public final int ret;
        public final FeatureInfoRsp rsp;

        public FeatureInfoCall(int ret, FeatureInfoRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static class MessageInfoCall {
        public final int ret;
        public final MessageInfoRsp rsp;

        public MessageInfoCall(int ret, MessageInfoRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static class NoticeInfoCall {
        public final int ret;
        public final NoticeInfoRsp rsp;

        public NoticeInfoCall(int ret, NoticeInfoRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static class OtherInfoCall {
        public final int ret;
        public final OtherInfoRsp rsp;

        public OtherInfoCall(int ret, OtherInfoRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }
}
