package com.velrodor.taf.protocol.HQSys;

import android.content.Context;

/** Client side of the "FeatureProxy" servant calls: builds each call from its request struct. */
public class FeatureProxy {
    protected final Context context;
    protected final String servantName;

    public FeatureProxy(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public ProxyCall<FeatureResult> encode(JMarketsUpdateReq req) {
        return new ProxyCall<>(context, servantName, "getMarketsUpdate", req, new JMarketsUpdateRsp(), FeatureResult::new);
    }
    public static class FeatureResult {
        public final int ret;
        public final JMarketsUpdateRsp data;

        public FeatureResult(int ret, JMarketsUpdateRsp rsp) {
            this.ret = ret;
            this.data = rsp;
        }
    }
}
