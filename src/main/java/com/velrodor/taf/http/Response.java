package com.velrodor.taf.http;

import java.io.UnsupportedEncodingException;

/** The answer to an HTTP request: status code and body, or the error that stopped it. */
public class Response {
    public final int code;
    public final String charset;
    public final Throwable error;
    protected final byte[] body;

    public Response(int code, String charset, byte[] body, Throwable error) {
        this.code = code;
        this.charset = charset == null ? "UTF-8" : charset;
        this.body = body;
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null && code >= 200 && code < 300;
    }

    /** The error that stopped the request, else one naming the HTTP status. */
    public Throwable getError() {
        return error != null ? error : new Exception("HTTP " + code);
    }

    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }

    public String getBodyString() {
        if (body == null) return null;
        try {
            return new String(body, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(body);
        }
    }
}
