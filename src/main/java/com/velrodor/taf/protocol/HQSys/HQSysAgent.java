package com.velrodor.taf.protocol.HQSys;

/** Results of the quote servant's server-info call. */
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
}
