/*
 * Fires a delayed heartbeat on the given Looper: when message 1 arrives and the stored session is
 * connected and has pending requests, an index heart request is enqueued on it. scheduleHeartbeat
 * stores the session and re-arms the timer, resetHeartbeat only re-arms it, and removing message 1
 * first keeps at most one beat pending; handleMessage never re-arms, so each beat needs another
 * call.
 */
package com.velrodor.sdk.market.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velrodor.sdk.market.dispatch.Request;
import com.velrodor.sdk.market.dispatch.RequestFactory;

final class HeartbeatHandler implements Handler.Callback {
    private final Context context;
    private Handler handler;
    private MarketSocketNetwork session;
    private final int intervalMs;

    HeartbeatHandler(Context context, Looper looper, int intervalMs) {
        this.context = context;
        this.handler = new Handler(looper, this);
        // A zero or negative interval becomes 10000 ms.
        this.intervalMs = (intervalMs <= 0 ? 10000 : intervalMs);
    }

    void scheduleHeartbeat(MarketSocketNetwork session) {
        this.session = session;
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, intervalMs);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (session != null && session.isConnected() && session.hasPendingRequests()) {
            Request req = RequestFactory.buildIndexHeartRequest(context);
            session.enqueue(req);
        }
        return true;
    }

    void resetHeartbeat() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, intervalMs);
    }
}
