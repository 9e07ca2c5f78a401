package com.velrodor.taf.network;

import com.velrodor.taf.wup.ResponsePacket;

/**
 * The outcome of one TAF call: the parsed result (data, also named result and body) and the response
 * packet, or the error that stopped it.
 */
public final class TafResponse<T> {
    public final T data;
    public final T result;
    public final T body;
    public final ResponsePacket packet;
    public final Throwable error;

    private TafResponse(T data, ResponsePacket packet, Throwable error) {
        this.data = data;
        this.result = data;
        this.body = data;
        this.packet = packet;
        this.error = error;
    }

    public static <T> TafResponse<T> create(T data, ResponsePacket packet) {
        return new TafResponse<T>(data, packet, null);
    }

    public static <T> TafResponse<T> wrap(T data, ResponsePacket packet) {
        return new TafResponse<T>(data, packet, null);
    }

    public static <T> TafResponse<T> fail(Throwable error) {
        return new TafResponse<T>(null, null, error == null ? new Exception("unknown error") : error);
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
