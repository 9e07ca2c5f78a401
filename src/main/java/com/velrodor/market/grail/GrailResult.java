package com.velrodor.market.grail;

import java.util.List;

/**
 * The answer to a grail data request: whether it came back, and what it held (a list of flow
 * items or of stock briefs, depending on the request).
 */
public class GrailResult {
    public final boolean ok;
    public final Object data;

    public GrailResult(boolean ok, Object data) {
        this.ok = ok;
        this.data = data;
    }

    public boolean isOk() {
        return ok;
    }

    public boolean isSuccessful() {
        return ok;
    }

    @SuppressWarnings("unchecked")
    public List<Object> getFlowList() {
        return data instanceof List ? (List<Object>) data : null;
    }
}
