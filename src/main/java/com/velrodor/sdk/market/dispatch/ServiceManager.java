/*
 * Starts the background address and configuration workers, and restarts any that failed when the
 * network comes back. The constructor creates one handler thread whose looper is shared by every
 * worker except MarketCodeService, which gets only the context. It also registers the connectivity
 * receiver at once. startWorkers must be called separately to start the workers. setMode forwards
 * a mode only to the IntervalService worker.
 */
package com.velrodor.sdk.market.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.HandlerThread;
import android.os.Looper;

import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.sdk.market.address.AddressService;
import com.velrodor.sdk.market.address.AddressServiceBase;
import com.velrodor.sdk.market.address.CalendarService;
import com.velrodor.sdk.market.address.HsgtService;
import com.velrodor.sdk.market.address.IntervalService;
import com.velrodor.sdk.market.address.MarketCodeService;
import com.velrodor.sdk.market.address.PeriodService;

final class ServiceManager {
    private final AddressServiceBase[] workers;

    ServiceManager(Context context) {
        HandlerThread thread = new HandlerThread("UPMarket_ServiceThread");
        thread.start();
        // getLooper waits until the new thread has prepared its looper, so the workers below
        // receive a running one.
        Looper looper = thread.getLooper();
        workers = new AddressServiceBase[]{
                new MarketCodeService(context),
                new AddressService(context, looper),
                new PeriodService(context, looper),
                new IntervalService(context, looper),
                new HsgtService(context, looper),
                new CalendarService(context, looper)
        };
        // The receiver is registered before startWorkers runs, so a connectivity broadcast can
        // arrive before the workers' first start.
        registerNetworkReceiver(context);
    }

    void startWorkers() {
        for (AddressServiceBase worker : workers) {
            worker.start();
        }
    }

    void setMode(int mode) {
        for (AddressServiceBase worker : workers) {
            if (worker instanceof IntervalService) {
                ((IntervalService) worker).enqueueMarket(mode);
            }
        }
    }

    private void registerNetworkReceiver(Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast acts only while a network is connected. Then each worker whose
                // isFailed() is true is started again, and the others are left alone. With no
                // handler given, onReceive runs on the main thread.
                if (NetworkUtils.isNetworkConnected(context)) {
                    for (AddressServiceBase worker : workers) {
                        if (worker.isFailed()) {
                            worker.start();
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }
}
