package com.velrodor.taf.protocol.HQSys;

/** Results of the index servant's dxjl-by-date call. */
public final class DxjlProxy {
    private DxjlProxy() {
    }

    public static class DxjlHistoryProxyObject {
        public final int ret;
        public final SGetDxjlByDateRsp rsp;

        public DxjlHistoryProxyObject(int ret, SGetDxjlByDateRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }
}
