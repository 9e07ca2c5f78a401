package com.velrodor.taf.network;

import com.velrodor.taf.request.RequestContext;

/** Told the outcome of an enqueued call, on the main thread. */
public interface TafCallback<T> {
    void onResponse(RequestContext<T> context, TafResponse<T> response);
}
