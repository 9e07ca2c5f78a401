package com.velrodor.core.util;

import com.velrodor.common.network.HttpClient;
import com.velrodor.taf.http.HttpRequest;
import com.velrodor.taf.http.Response;

/** Sends a plain HTTP request off the main thread (on HttpClient's pool) and answers on the main thread. */
public final class HttpUtils {
    public interface Callback {
        void onResponse(Response response);
    }

    private HttpUtils() {
    }

    public static void sendRequest(final HttpRequest request, final Callback callback) {
        HttpClient.enqueue(request, callback == null ? null : callback::onResponse);
    }
}
