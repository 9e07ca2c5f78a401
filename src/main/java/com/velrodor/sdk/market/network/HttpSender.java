/*
 * Sends requests over HTTP with one shared TafHttpClient and reports each outcome to an
 * HttpCallback. sendWithHttp points the packet at the address from AddressStore when one is
 * stored, attaches the client and enqueues it; the response callback decodes type 103 and 101
 * bodies, parses them again, then hands success or error -3 to the callback. sendRequest is the
 * instance route, using the context and callback fixed at construction.
 */
package com.velrodor.sdk.market.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.velrodor.sdk.market.codec.PacketDecoder;
import com.velrodor.sdk.market.address2.AddressStore;
import com.velrodor.sdk.market.dispatch.Request;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.convert.MarketLz4Util;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.http.ResponseCallback;
import com.velrodor.taf.http.TafHttpClient;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.wup.ResponsePacket;

public final class HttpSender {
    private final Context context;

    private final HttpCallback callback;

    /**
     * Shared by every HttpSender and by static callers; built once from the context of the first
     * call, with later contexts ignored.
     */
    @SuppressLint("StaticFieldLeak")
    private static TafHttpClient httpClient;

    HttpSender(Context context, HttpCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    private static TafHttpClient getHttpClient(Context context) {
        if (httpClient == null) {
            synchronized (HttpSender.class) {
                if (httpClient == null) {
                    httpClient = TafHttpClient.create(context, 3, "UPMarketHttpNetwork");
                }
            }
        }
        return httpClient;
    }

    void sendRequest(Request request) {
        sendWithHttp(context, request, callback);
    }

    public static void sendWithHttp(Context context, final Request request, final HttpCallback callback) {
        String addr = AddressStore.getWupAddress(context);
        // With no stored address the packet keeps whatever address it already had.
        if (!TextUtils.isEmpty(addr)) {
            request.packet.setAddress(addr);
        }
        request.packet.setClient(getHttpClient(context));
        request.packet.enqueue(new ResponseCallback() {
            @Override
            public void onResponse(RequestContext reqCtx, TafResponse result) {
                ResponsePacket resPacket = result.packet;
                if (resPacket != null) {
                    try {
                        // encoded bodies are decoded and the response is parsed again
                        if (resPacket.getEncodeType() == 103) {
                            resPacket.setBody(PacketDecoder.decode(resPacket.getBody()));
                            result = TafResponse.create(request.packet.parseResponse(resPacket), resPacket);
                        } else if (resPacket.getEncodeType() == 101) {
                            resPacket.setBody(MarketLz4Util.decompress(resPacket.getBody()));
                            result = TafResponse.create(request.packet.parseResponse(resPacket), resPacket);
                        }
                    } catch (Throwable e) {
                        String msg = e.getMessage();
                        MarketLogger.logError(context, "UPMarketHttpNetwork", msg);
                    }
                }
                // This path always passes isPush false; an unsuccessful result is reported as
                // error -3 with its own error.
                if (callback != null) {
                    if (result.isSuccessful()) {
                        callback.onHttpResponse(request, result, false);
                    } else {
                        callback.onHttpError(request, -3, result.error);
                    }
                }
            }
        });
    }

    public interface HttpCallback {
        void onHttpResponse(Request request, TafResponse response, boolean isPush);

        void onHttpError(Request request, int error, Throwable e);
    }
}
