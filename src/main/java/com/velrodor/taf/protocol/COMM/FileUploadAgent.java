package com.velrodor.taf.protocol.COMM;

import android.content.Context;

import com.velrodor.taf.request.JceCall;
import com.velrodor.taf.wup.WupPacket;

/** The file upload servant. */
public final class FileUploadAgent {
    private final Context context;
    private final String servantName;

    public FileUploadAgent(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public static final class UploadFileResult {
        public final int ret;
        public final UploadFileRsp rsp;

        public UploadFileResult(int ret, UploadFileRsp rsp) {
            this.ret = ret;
            this.rsp = rsp;
        }
    }

    public static final class UploadFileCall extends JceCall<UploadFileResult> {
        public UploadFileCall(Context context, String servantName, UploadFileReq req) {
            super(context, servantName, "uploadFile", req);
        }

        @Override
        public UploadFileResult parseResponse(WupPacket packet) {
            return new UploadFileResult(packet.get("", 0), packet.get("rsp", new UploadFileRsp()));
        }
    }

    public UploadFileCall uploadFile(UploadFileReq req) {
        return new UploadFileCall(context, servantName, req);
    }
}
