/*
 * Holds one process-wide StatisticsReporter, created by init from the application context, and
 * forwards request and connection start and end events to it under module "M". Each report method
 * does nothing until init has run, so events reported earlier are dropped.
 */
package com.velrodor.sdk.market.convert;

import android.app.Application;
import android.content.Context;

import com.velrodor.common.util.AppContextHelper;
import com.velrodor.sdk.market.dispatch.Request;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.statistics.StatisticsReporter;

/**
 * 统计上报工具类
 */
public class MarketStatReporter {

    private static final String MODULE = "M";

    private static MarketStatReporter sInstance;

    private final StatisticsReporter mReporter;

    private MarketStatReporter(Context context) {
        mReporter = new StatisticsReporter(context);
    }

    public static void init(Context context) {
        // The application context is resolved on every call, even after the instance exists; only
        // the first init creates the reporter, and later calls with other contexts change nothing.
        Application appContext = AppContextHelper.getApplication(context);
        if (sInstance == null) {
            // Double-checked locking keeps concurrent first calls from building two reporters.
            synchronized (MarketStatReporter.class) {
                if (sInstance == null) {
                    sInstance = new MarketStatReporter(appContext);
                }
            }
        }
    }

    public static void reportEvent(String event, Request request) {
        // Requests without a packet are skipped, since the servant and function names are read
        // from it.
        if (sInstance != null && request != null && request.packet != null) {
            final RequestContext packet = request.packet;
            sInstance.mReporter.recordStart(MODULE,
                    event, packet.getServantName(), packet.getFuncName(), request.reqId);
        }
    }

    public static void reportEventWithCode(String event, Request request, int returnCode) {
        if (sInstance != null && request != null && request.packet != null) {
            final RequestContext packet = request.packet;
            sInstance.mReporter.recordEnd(MODULE,
                    event, packet.getServantName(), packet.getFuncName(), request.reqId, returnCode);
        }
    }

    public static void reportConnect(String address, int port) {
        if (sInstance != null) {
            // Connection events use "address:port" as the event name, with "connect" and an empty
            // string in the servant and function slots and id 0; host h on port 80 gives "h:80".
            sInstance.mReporter.recordStart(MODULE, address + ":" + port, "connect", "", 0);
        }
    }

    public static void reportConnectWithState(String address, int port, boolean isSuccess) {
        if (sInstance != null) {
            // Success is recorded as code 0 and failure as -1.
            sInstance.mReporter.recordEnd(MODULE, address + ":" + port, "connect", "", 0, isSuccess ? 0 : -1);
        }
    }
}
