/*
 * Client for batch OCR requests. It follows the same shape as KeyboardCallback but uses the plural
 * structs. analyze wraps an OCRReqs in an OCRBatchTask, which targets the same "analy" function
 * and "req" key. The reply's "rsp" entry comes back as an OCRBatchResult.
 */
package com.velrodor.taf.protocol.Comm;

import android.content.Context;

import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.wup.WupPacket;

public final class OCRBatchClient {
    private final Context appContext;
    private final String serverName;

    public OCRBatchClient(Context context, String serverName) {
        // Keeping the application context avoids holding a shorter-lived context such as an
        // Activity.
        appContext = context.getApplicationContext();
        this.serverName = serverName;
    }

    /**
     * Constructs the task only. Nothing in this class sends it.
     */
    public OCRBatchTask analyze(OCRReqs reqs) {
        return new OCRBatchTask(appContext, serverName, reqs);
    }

    public static final class OCRBatchTask extends RequestContext<OCRBatchResult> {
        private final OCRReqs reqs;

        public OCRBatchTask(Context context, String serverName, OCRReqs reqs) {
            super(context, serverName, "analy");
            this.reqs = reqs;
        }

        @Override
        public void writeRequest(WupPacket writer) {
            writer.put("req", reqs);
        }

        @Override
        public OCRBatchResult readResponse(WupPacket reader) {
            // A fresh OCRRsps acts as the fallback and decoding template for "rsp", and 0 is the
            // fallback for the return code.
            return new OCRBatchResult(reader.get("", 0), reader.get("rsp", new OCRRsps()));
        }
    }

    public static final class OCRBatchResult {
        public final OCRRsps rsps;

        // The return code is read but not stored.
        public OCRBatchResult(int code, OCRRsps rsps) {
            this.rsps = rsps;
        }
    }
}
