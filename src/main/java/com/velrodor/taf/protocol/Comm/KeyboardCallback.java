/*
 * Client for single OCR requests. analyze wraps an OCRReq in an OCRTask. That task puts the
 * request under "req" for the "analy" function, and reads the reply's "rsp" entry into an
 * OCRResult.
 */
package com.velrodor.taf.protocol.Comm;

import android.content.Context;

import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.wup.WupPacket;

public final class KeyboardCallback {
    private final Context appContext;
    private final String serverName;

    public KeyboardCallback(Context context, String serverName) {
        // Only the application context is kept, so the client does not hold on to a shorter-lived
        // context such as an Activity.
        appContext = context.getApplicationContext();
        this.serverName = serverName;
    }

    /**
     * Only builds the task. Nothing here sends it.
     */
    public OCRTask analyze(OCRReq req) {
        return new OCRTask(appContext, serverName, req);
    }

    public static final class OCRTask extends RequestContext<OCRResult> {
        private final OCRReq req;

        public OCRTask(Context context, String serverName, OCRReq req) {
            super(context, serverName, "analy");
            this.req = req;
        }

        @Override
        public void writeRequest(WupPacket writer) {
            writer.put("req", req);
        }

        @Override
        public OCRResult readResponse(WupPacket reader) {
            // A new OCRRsp is supplied as the fallback and type template for "rsp", and 0 as the
            // fallback for the return code.
            return new OCRResult(reader.get("", 0), reader.get("rsp", new OCRRsp()));
        }
    }

    public static final class OCRResult {
        public final OCRRsp rsp;

        // The return code is read but not stored.
        public OCRResult(int code, OCRRsp rsp) {
            this.rsp = rsp;
        }
    }
}
