package com.velrodor.taf.protocol.PStock;

import android.content.Context;

import com.velrodor.taf.request.JceCall;
import com.velrodor.taf.wup.WupPacket;

/** The watchlist servant: get (GPS), store (UPS) and the stock limit (GGL). */
public final class PStockClient {
    private final Context context;
    private final String servantName;

    public PStockClient(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public static final class GPSResult {
        public final int ret;
        public final GPSRsp rsp;

        public GPSResult(int ret, GPSRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class UPSResult {
        public final int ret;
        public final UPSRsp rsp;

        public UPSResult(int ret, UPSRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class GGLResult {
        public final int ret;
        public final GGLRsp rsp;

        public GGLResult(int ret, GGLRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class GPSCall extends JceCall<GPSResult> {
        GPSCall(Context context, String servantName, GPSReq req) {
            super(context, servantName, "getPrivateStock", req);
        }

        @Override
        public GPSResult parseResponse(WupPacket packet) {
            return new GPSResult(packet.get("", 0), packet.get("rsp", new GPSRsp()));
        }
    }

    public static final class UPSCall extends JceCall<UPSResult> {
        UPSCall(Context context, String servantName, UPSReq req) {
            super(context, servantName, "updatePrivateStock", req);
        }

        @Override
        public UPSResult parseResponse(WupPacket packet) {
            return new UPSResult(packet.get("", 0), packet.get("rsp", new UPSRsp()));
        }
    }

    public static final class GGLCall extends JceCall<GGLResult> {
        GGLCall(Context context, String servantName, GGLReq req) {
            super(context, servantName, "getGroupLimit", req);
        }

        @Override
        public GGLResult parseResponse(WupPacket packet) {
            return new GGLResult(packet.get("", 0), packet.get("rsp", new GGLRsp()));
        }
    }

    public GPSCall newGPSCall(GPSReq req) {
        return new GPSCall(context, servantName, req);
    }

    public UPSCall newUPSCall(UPSReq req) {
        return new UPSCall(context, servantName, req);
    }

    public GGLCall newGGLCall(GGLReq req) {
        return new GGLCall(context, servantName, req);
    }
}
