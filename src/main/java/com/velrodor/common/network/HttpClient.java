package com.velrodor.common.network;

import android.os.Handler;
import android.os.Looper;

import com.velrodor.taf.http.HttpRequest;
import com.velrodor.taf.http.HttpResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs HTTP requests on a small pool and answers on the main thread. */
public final class HttpClient {
    private static final ExecutorService pool = Executors.newFixedThreadPool(3);
    private static final Handler main = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onResponse(HttpResponse response);
    }

    private HttpClient() {
    }

    public static void enqueue(final HttpRequest request, final Callback callback) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = request.execute();
                if (callback != null) {
                    main.post(new Runnable() {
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
