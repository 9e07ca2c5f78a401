package com.velrodor.taf.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.taf.network.TafCallback;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.util.Logger;
import com.velrodor.taf.wup.ResponsePacket;
import com.velrodor.taf.wup.WupPacket;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends TAF calls as WUP packets in HTTP POST bodies and parses the WUP packet that comes back.
 */
public final class TafHttpClient {
    private static final AtomicInteger requestIds = new AtomicInteger(0);
    private static volatile TafHttpClient defaultClient;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final ExecutorService executor;
    private final String name;

    private TafHttpClient(Context context, int threads, final String name) {
        this.context = context == null ? null : context.getApplicationContext();
        this.name = name;
        final AtomicInteger n = new AtomicInteger(0);
        this.executor = Executors.newFixedThreadPool(Math.max(1, threads), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name + "-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }

    public static TafHttpClient create(Context context, int threads, String name) {
        return new TafHttpClient(context, threads, name);
    }

    public static TafHttpClient getDefault(Context context) {
        if (defaultClient == null) {
            synchronized (TafHttpClient.class) {
                if (defaultClient == null) {
                    defaultClient = new TafHttpClient(context, 4, "TafHttpClient");
                }
            }
        }
        return defaultClient;
    }

    public <T> TafResponse<T> execute(RequestContext<T> request) {
        try {
            WupPacket packet = new WupPacket(request.getServantName(), request.getFuncName());
            packet.setRequestId(requestIds.incrementAndGet());
            request.buildRequest(packet);
            HttpResponse rsp = HttpRequest.post(request.getAddress(), packet.encode(), "application/octet-stream")
                    .timeout(request.getTimeout()).execute();
            if (!rsp.isSuccessful()) {
                return TafResponse.fail(rsp.error != null ? rsp.error : new Exception("http status " + rsp.code));
            }
            ResponsePacket rp = ResponsePacket.parse(rsp.getBody());
            if (rp.getResultCode() != 0) {
                return TafResponse.fail(new Exception("server result " + rp.getResultCode()));
            }
            T data = rp.getEncodeType() == 0 ? request.parseResponse(rp) : null;
            return TafResponse.create(data, rp);
        } catch (Throwable e) {
            Logger.warn(name, "%s.%s failed: %s", request.getServantName(), request.getFuncName(), e);
            return TafResponse.fail(e);
        }
    }

    public <T> void enqueue(final RequestContext<T> request, final TafCallback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final TafResponse<T> response = execute(request);
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(request, response);
                        }
                    });
                }
            }
        });
    }

    /** Runs a plain HTTP request on this client's threads. */
    public void enqueue(final HttpRequest request, final HttpRequest.Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = request.execute();
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(response);
                        }
                    });
                }
            }
        });
    }
}
