package com.velrodor.taf.protocol.HQSys;

import android.content.Context;

import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.wup.WupPacket;

/** The quote servant's server-side push: the quotes it sends unasked to a registered client. */
public final class HQSysService {
    private HQSysService() {
    }

    /** Stands for the push call: its function name is what pushed packets carry. */
    public static class PushRequest extends RequestContext<PushResponse> {
        public PushRequest(Context context, String servantName, HStockHqReq request) {
            super(context, servantName, "push");
        }

        @Override
        public PushResponse parseResponse(WupPacket packet) {
            int ret = packet.get("", 0);
            return new PushResponse(ret, packet.get("stRsp", new HStockHqRsp()));
        }
    }

    public static class PushResponse {
        public final int ret;
        public final HStockHqRsp rsp;

        public PushResponse(int ret, HStockHqRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }
}
