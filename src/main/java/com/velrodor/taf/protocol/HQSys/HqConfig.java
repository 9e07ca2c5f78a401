package com.velrodor.taf.protocol.HQSys;

import android.content.Context;

/** Client side of the "HqConfig" servant calls: builds each call from its request struct. */
public class HqConfig {
    protected final Context context;
    protected final String servantName;

    public HqConfig(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public ProxyCall<ServerListResult> newRequest(HServerListReq req) {
        return new ProxyCall<>(context, servantName, "getServerList", req, new HServerListRsp(), ServerListResult::new);
    }

    public ProxyCall<CommInfoResult> newRequest(HCommInfoReq req) {
        return new ProxyCall<>(context, servantName, "getCommInfo", req, new HCommInfoRsp(), CommInfoResult::new);
    }

    public ProxyCall<IndexServerResult> newRequest(HIndexServerAddrReq req) {
        return new ProxyCall<>(context, servantName, "getIndexServerAddr", req, new HIndexServerAddrRsp(), IndexServerResult::new);
    }
    public static class ServerListResult {
        public final int ret;
        public final HServerListRsp rsp;

        public ServerListResult(int ret, HServerListRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static class CommInfoResult {
        public final int ret;
        public final HCommInfoRsp body;

        public CommInfoResult(int ret, HCommInfoRsp rsp) {
            this.ret = ret;
            this.body = rsp;
        }
    }

    public static class IndexServerResult {
        public final int ret;
        public final HIndexServerAddrRsp body;

        public IndexServerResult(int ret, HIndexServerAddrRsp rsp) {
            this.ret = ret;
            this.body = rsp;
        }
    }
}
