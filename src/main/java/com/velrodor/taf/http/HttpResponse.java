package com.velrodor.taf.http;

import java.util.Map;

/** The {@link Response} of an {@link HttpRequest}. */
public final class HttpResponse extends Response {
    public HttpResponse(int code, Map<String, String> headers, String charset, byte[] body, Throwable error) {
        super(code, headers, charset, body, error);
    }

    static HttpResponse failure(Throwable error) {
        return new HttpResponse(-1, null, null, null, error);
    }
}
