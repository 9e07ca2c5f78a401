package com.velrodor.taf.http;

/** The {@link Response} of an {@link HttpRequest}. */
public final class HttpResponse extends Response {
    public HttpResponse(int code, String charset, byte[] body, Throwable error) {
        super(code, charset, body, error);
    }

    static HttpResponse failure(Throwable error) {
        return new HttpResponse(-1, null, null, error);
    }
}
