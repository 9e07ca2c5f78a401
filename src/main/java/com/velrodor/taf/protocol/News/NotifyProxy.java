package com.velrodor.taf.protocol.News;

import android.content.Context;

import com.velrodor.taf.request.JceCall;
import com.velrodor.taf.wup.WupPacket;

/** The news notification servant: registers the stocks a user wants news notices for. */
public final class NotifyProxy {
    private final Context context;
    private final String servantName;

    public NotifyProxy(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public static final class StockSearchResponse {
        public final int code;
        public final NotifyOpRsp body;

        public StockSearchResponse(int code, NotifyOpRsp body) {
            this.code = code;
            this.body = body;
        }
    }

    public static final class NotifyResultWrapper extends JceCall<StockSearchResponse> {
        NotifyResultWrapper(Context context, String servantName, NotifyOpReq req) {
            super(context, servantName, "notifyOp", req);
        }

        @Override
        public StockSearchResponse parseResponse(WupPacket packet) {
            return new StockSearchResponse(packet.get("", 0), packet.get("rsp", new NotifyOpRsp()));
        }
    }

    public NotifyResultWrapper sendNotify(NotifyOpReq req) {
        return new NotifyResultWrapper(context, servantName, req);
    }
}
