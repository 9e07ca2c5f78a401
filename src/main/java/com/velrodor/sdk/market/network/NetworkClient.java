/*
 * Routes market requests to a main socket, a second socket for special-type requests, or HTTP, and
 * passes every reply, push or failure to the ResponseListener. A shared failure counter picks the
 * route: each failed socket connect raises it, a connection or regained network resets it to 0,
 * and at 6 or more send uses HTTP. Socket pushes are decoded and run through onHttpResponse like
 * HTTP replies, and special-type pushes restart the heartbeat that begins when the second socket
 * connects. Sockets are made lazily in send or replaced by switchSocket.
 */
package com.velrodor.sdk.market.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.TextUtils;

import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.sdk.market.dispatch.Request;
import com.velrodor.sdk.market.dispatch.ResponseListener;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.convert.PacketCodec;
import com.velrodor.sdk.market.model.ServerAddress;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.HQSys.HQSysService;
import com.velrodor.taf.wup.BasePacket;

import java.util.concurrent.atomic.AtomicInteger;

public final class NetworkClient implements MarketSocketNetwork.SocketCallback, HttpSender.HttpCallback {
    /**
     * Below 6, send uses sockets and isReady returns true; send, the socket callbacks and the
     * connectivity receiver all write it.
     */
    private final AtomicInteger failCount = new AtomicInteger(0);
    private final Context context;
    private final HttpSender httpSender;
    private MarketSocketNetwork socket;
    private MarketSocketNetwork l2Socket;
    private final HeartbeatHandler heartbeat;
    /**
     * Counts only HTTP sends forced by failCount, not those asked for with isUsingHTTP, and is
     * never reset.
     */
    private int httpSendCount = 0;
    private final ResponseListener listener;

    public NetworkClient(Context context, ResponseListener listener, Looper looper) {
        this.context = context;
        this.listener = listener;
        this.httpSender = new HttpSender(context, this);
        this.heartbeat = new HeartbeatHandler(context, looper, 30000);

        registerConnectivityReceiver(context);
    }

    @Override
    public void onRequestDropped(Request req) {
        MarketLogger.logError(context, "UPMarketNetworkClient", "socket send failed, send with HTTP !");
        httpSender.sendRequest(req);
    }

    /**
     * Uses only the main socket and does nothing before one exists, with no HTTP fallback.
     */
    public void sendViaSocket(Request req) {
        if (socket != null) {
            socket.send(req);
        }
    }

    private void registerConnectivityReceiver(Context context) {
        BroadcastReceiver rcv = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    failCount.set(0);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(rcv, filter);
    }

    /**
     * Type 1 asks the second socket, any other value the main one; null when that socket has not
     * been created.
     */
    public ServerAddress getAddress(int addressType) {
        ServerAddress address = null;
        if (addressType == 1) {
            if (this.l2Socket != null) {
                address = l2Socket.getCurrentAddress();
            }
        } else if (this.socket != null) {
            address = this.socket.getCurrentAddress();
        }
        return address;
    }


    /**
     * Keeps the main socket when its index-server flag equals isL2 and either isL2 is false or
     * loginName equals its name; otherwise the old socket is shut down and a new one started with
     * failCount reset. A non-L2 socket with switchSocket(false, "a") returns early, while an L2
     * socket named "a" with switchSocket(true, "b") is replaced.
     */
    public void switchSocket(boolean isL2, String loginName) {
        if (this.socket != null) {
            if (isL2 != this.socket.isIndexServer()) {
                MarketLogger.logInfo(this.context, "UPMarketNetworkClient", "isL2 not same, socket will be switched !");
                this.socket.shutdown();
            } else {
                if (!isL2 || TextUtils.equals(loginName, this.socket.getName())) {
                    return;
                }
                MarketLogger.logInfo(this.context, "UPMarketNetworkClient", "token not same, socket will be switched !");
                this.socket.shutdown();
            }
        }
        this.failCount.set(0);
        this.socket = new MarketSocketNetwork(this.context, isL2, loginName, 0, this);
        this.socket.start();
    }

    /**
     * Checks run in order: no network reports error -2 at once, then HTTP if asked for or after 6
     * failures, then the second socket for special-type requests, else the main socket, each
     * created on first use.
     */
    public void send(Request request, boolean isUsingHTTP) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            onHttpError(request, -2, null);
            return;
        }
        int failCount = this.failCount.get();
        if (isUsingHTTP || failCount >= 6) {
            MarketLogger.logInfo(this.context, "UPMarketNetworkClient", "Send with HTTP, fc:" + failCount);
            httpSender.sendRequest(request);
            if (!isUsingHTTP) {
                httpSendCount++;
                // every tenth HTTP fallback lets the socket be tried once more
                if (httpSendCount % 10 == 0) {
                    // Five is one below the HTTP threshold, so the next send uses a socket: after
                    // the tenth forced HTTP send the count drops from 6 or more to 5, and one
                    // further connect failure in onRequest brings it back to 6.
                    failCount = 5;
                    this.failCount.set(failCount);
                }
            }
        } else if (request.isSpecialType()) {
            if (l2Socket == null) {
                l2Socket = new MarketSocketNetwork(this.context, false, null, 1, this);
                l2Socket.start();
            }
            l2Socket.enqueue(request);
        } else {
            if (socket == null) {
                socket = new MarketSocketNetwork(this.context, false, null, 0, this);
                socket.start();
            }
            this.socket.enqueue(request);
        }
    }

    @Override
    public boolean isReady() {
        return failCount.get() < 6;
    }

    @Override
    public void onConnected(MarketSocketNetwork network) {
        failCount.set(0);
        if (listener != null) {
            listener.onConnectionChanged(network.isIndexServer());
        }
        if (heartbeat != null && l2Socket != null && network == l2Socket) {
            heartbeat.scheduleHeartbeat(network);
        }
    }

    @Override
    public void onRequest(Request req) {
        int failC = failCount.incrementAndGet();
        MarketLogger.logError(this.context, "UPMarketNetworkClient", "socket connect failed, send with HTTP ! fc:" + failC);
        httpSender.sendRequest(req);
    }

    @Override
    public void onPush(BasePacket SocketResponse) {
        RequestContext<HQSysService.PushResponse> pusher = new HQSysService.PushRequest(context, null, null);
        if (!pusher.getFunctionName().equals(SocketResponse.sFuncName)) return;
        Request pushReq = new Request(pusher);
        TafResponse res = PacketCodec.decodeResponse(SocketResponse, 1);
        onHttpResponse(pushReq, res, true);
    }

    @Override
    public void onHttpResponse(Request request, TafResponse response, boolean isPush) {
        if (request != null) {
            request.cancelled = !isPush;
        }
        if (response == null) {
            onHttpError(request, -3, null);
            return;
        }
        if (!response.isSuccessful()) {
            onHttpError(request, -3, response.error);
            return;
        }
        if (listener != null) {
            listener.onResponse(request, response);
        }
        if (isPush && request != null && request.isSpecialType() && heartbeat != null) {
            heartbeat.resetHeartbeat();
        }
    }

    @Override
    public void onHttpError(Request request, int error, Throwable e) {
        if (listener != null) {
            listener.onError(request, error, e);
        }
    }
}
