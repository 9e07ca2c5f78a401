/*
 * Holds one outgoing market-data request: a fixed type code, packet, payload, a clone of the
 * parameters and a callback, plus a mutable tag and cancel and refresh flags. Each new instance
 * takes the next id from a static counter shared by all instances, unless its creator overwrites
 * reqId afterwards.
 */
package com.velrodor.sdk.market.dispatch;

import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.concurrent.atomic.AtomicInteger;

public final class Request {
    /**
     * Starts at 0 and is incremented before use, so the first Request built gets reqId 1.
     */
    private final static AtomicInteger idCounter = new AtomicInteger(0);

    public final int type;

    public final RequestContext packet;
    public final JceStruct payload;
    public final MarketParams params;
    public final MarketDataCallback callback;
    public Object tag;
    /**
     * Package-private; responseCallback clears it after passing a result on, and mergeResponse
     * treats true as a full reload rather than an addition.
     */
    boolean refreshing = false;
    public boolean cancelled = false;
    public int reqId = idCounter.incrementAndGet();

    public Request(RequestContext packet) {
        this(0, packet, null, null, null);
    }

    public Request(int type, RequestContext packet, JceStruct payload, MarketParams params,
                   MarketDataCallback callback) {
        this.type = type;
        this.packet = packet;

        this.payload = payload;
        // Keeps a clone, so later changes to the caller's params object do not alter this request;
        // null stays null.
        this.params = params == null ? null : params.clone();
        this.callback = callback;
    }

    boolean isQueued() {
        return params != null && params.isHighPriority();
    }

    public boolean isSpecialType() {
        return type == 47 || type == 48 ||
                type == 49 || type == 61;
    }

    public boolean isPush() {
        return params != null && params.getScope() == 1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("reqId=").append(reqId).append(", ").append(packet.getClass().getSimpleName());
        builder.append(",wn=").append(params != null ? params.getPageSize() : 0);
        if (type == 13) {
            builder.append(" for MF");
        }
        if (params != null) {
            if (params.getScope() == 1) {
                builder.append(" Push");
            } else if (params.getScope() == 2) {
                builder.append(" CPush");
            }
            for (int i = 0; i < params.getCodeSize(); i++) {
                builder.append(",").append(params.getCodeAt(i)).append("_").append(params.getNameAt(i));
            }
        }
        return builder.toString();
    }
}
