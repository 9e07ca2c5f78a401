package com.velrodor.core.util;

import android.os.Handler;
import android.os.Looper;

import com.velrodor.taf.http.HttpRequest;
import com.velrodor.taf.http.HttpResponse;
import com.velrodor.taf.http.Response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Sends a plain HTTP request off the main thread and answers on the main thread. */
public final class HttpUtils {
    private static final ExecutorService pool = Executors.newFixedThreadPool(2);
    private static final Handler main = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onResponse(Response response);
    }

    private HttpUtils() {
    }

    public static void sendRequest(final HttpRequest request, final Callback callback) {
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
