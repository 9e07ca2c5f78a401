/*
 * Keeps one TCP connection to a market server picked by MarketDataCache and multiplexes requests
 * over it by request id. A HandlerThread serializes connect, send and timeout-check messages. A
 * separate receive thread blocks on the socket, reads length-prefixed packets and matches each one
 * to a pending request or passes it to onPush. Pending requests sit in a SparseArray locked on
 * itself, the socket and address are locked on the instance, and the receive thread waits on lock
 * until connect() binds a socket. Closing the socket fails every pending request with code -4.
 */
package com.velrodor.sdk.market.network;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.util.SparseArray;

import com.velrodor.sdk.market.codec.PacketDecoder;
import com.velrodor.sdk.market.dispatch.MarketDataCache;
import com.velrodor.sdk.market.dispatch.Request;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.convert.MarketLz4Util;
import com.velrodor.sdk.market.convert.MarketStatReporter;
import com.velrodor.sdk.market.convert.PacketCodec;
import com.velrodor.sdk.market.model.ServerAddress;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.wup.BasePacket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;

final class MarketSocketNetwork implements Handler.Callback {

    /**
     * Methods are called directly on the thread that meets the event: the send thread, the receive
     * thread, or a thread that called send().
     */
    interface SocketCallback {
        boolean isReady();

        void onConnected(MarketSocketNetwork network);

        void onRequest(Request request);

        void onHttpError(Request request, int code, Throwable error);

        void onHttpResponse(Request request, TafResponse response, boolean result);

        void onRequestDropped(Request request);

        void onPush(BasePacket request);
    }

    private static final String TAG = "UPMarketSocketNetwork";

    private static final int MSG_CONNECT = 0;

    private static final int MSG_SEND = 1;

    private static final int MSG_CHECK_TIMEOUT = 2;

    /**
     * Checks run every 15 s while requests are pending, and a non-push request times out after 30
     * s. A request that gets stuck is therefore noticed between 30 and 45 s after it was sent.
     */
    private static final int CHECK_TIMEOUT = 15 * 1000;

    private static final int PACKET_TIMEOUT = 30 * 1000;

    /**
     * Connect timeout passed to Socket.connect, per attempt.
     */
    private static final int SOCKET_TIMEOUT = 10 * 1000;

    private final boolean indexServer;

    private final Context context;

    private final String name;

    private final SocketCallback callback;

    private final int socketId;

    /**
     * Monitor the receive thread waits on until connect() or shutdown() calls notifyWaiters.
     */
    private final Object lock = new Object();

    /**
     * Used only by readPacket on the receive thread, and it caps each body read at 4096 bytes.
     */
    private final byte[] readBuffer = new byte[4096];

    /**
     * Reused for every packet: reset before each body, sized initially to the read buffer, and
     * grows as needed.
     */
    private final java.io.ByteArrayOutputStream contentStream = new java.io.ByteArrayOutputStream(readBuffer.length);

    /**
     * Keyed by request id: a duplicate reqId replaces the earlier entry, and push requests stay
     * here after their responses.
     */
    private final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();

    private Socket socket;

    private ServerAddress serverAddress;

    private Handler sendHandler;

    /**
     * The receive loop keeps running only while this equals its own thread, so shutdown ends it by
     * setting this to null.
     */
    private volatile Thread receiveThread;

    private volatile boolean closed = false;

    MarketSocketNetwork(Context context, boolean indexServer, String name, int socketId, SocketCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null !");
        }
        this.context = context;
        this.indexServer = indexServer;
        this.name = name;
        this.callback = callback;
        this.socketId = socketId;
    }

    /**
     * Runs on the send thread. The first timed-out request closes the socket, which fails every
     * pending request, and the check stops there. Otherwise it re-arms while anything is pending,
     * and pending push requests, which never time out, keep it re-arming.
     */
    private void checkTimeout() {
        synchronized (pendingRequests) {
            int length = pendingRequests.size();
            for (int i = 0; i < length; i++) {
                PendingRequest pending = pendingRequests.valueAt(i);
                if (pending.isTimedOut()) {
                    MarketLogger.logError(context, TAG, "Check request found timeout: " + pending.request.toString());
                    closeSocket();
                    return;
                }
            }
            if (pendingRequests.size() > 0) {
                scheduleTimeoutCheck();
            }
        }
    }

    /**
     * Socket and address are cleared under the instance monitor, then pending requests are failed
     * outside it. A close error is ignored and the field is nulled either way, and the descriptor
     * stays empty when no socket was bound.
     */
    private void closeSocket() {
        String descriptor = "";
        synchronized (MarketSocketNetwork.this) {
            if (socket != null) {
                descriptor = describeSocket(socket);
                try {
                    socket.close();
                } catch (Exception ex) {
                } finally {
                    socket = null;
                }
            }
            serverAddress = null;
        }
        failAllPending(descriptor);
    }

    /**
     * Runs on the send thread and blocks up to 10 s per attempt plus 100 ms after each failure.
     * Each attempt asks findStock again after reportFailure has flagged the failed address, and a
     * null address ends the loop at once.
     */
    private boolean connect() {
        int count = 0;
        Socket cache = null;
        ServerAddress address = null;
        // count++ < 2 runs the body for count 0 and 1, giving two attempts.
        while (count++ < 2) {
            try {
                address = MarketDataCache.findStock(context, indexServer, socketId);
                if (address == null) {
                    break;
                }
                MarketLogger.logInfo(context, TAG, " - Connect to: address=" + address.toString());
                cache = SocketFactory.getDefault().createSocket();
                cache.setKeepAlive(true);
                cache.setReuseAddress(true);
                cache.setTcpNoDelay(true);
                InetSocketAddress remoteAddress = new InetSocketAddress(address.ip, address.port);
                MarketStatReporter.reportConnect(address.ip, address.port);
                cache.connect(remoteAddress, SOCKET_TIMEOUT);
                MarketStatReporter.reportConnectWithState(address.ip, address.port, true);
                // The attempt socket is stored only after connect succeeds, and it is stored
                // before the notify so the woken receive thread sees it as connected.
                bindConnection(cache, address);
                // wake up the receive thread waiting for a connection
                notifyWaiters();
                MarketLogger.logInfo(context, TAG, "Connect success: address=" + address.toString());
                // onConnected runs on the send thread before connect returns true.
                callback.onConnected(this);
                return true;
            } catch (Exception e) {
                if (address != null) {
                    MarketLogger.logError(context, TAG, "Connect " + address.toString() + " failed: " + e.getMessage());
                    MarketStatReporter.reportConnectWithState(address.ip, address.port, false);
                }
                if (cache != null) {
                    try {
                        cache.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Stores protocol + 1000 as the failed address's flag.
                reportFailure(address, 1000);
                // Pause before the next attempt; after the last one it only delays returning
                // false.
                SystemClock.sleep(100);
            }
        }
        return false;
    }

    private String getServantName() {
        synchronized (MarketSocketNetwork.this) {
            return serverAddress != null ? serverAddress.serialNumber : null;
        }
    }

    private Socket getSocket() {
        synchronized (MarketSocketNetwork.this) {
            return socket;
        }
    }

    /**
     * The hasMessages check keeps at most one check queued, so frequent sends do not push an
     * existing check further out.
     */
    private void scheduleTimeoutCheck() {
        if (sendHandler != null && !sendHandler.hasMessages(MSG_CHECK_TIMEOUT)) {
            sendHandler.sendEmptyMessageDelayed(MSG_CHECK_TIMEOUT, CHECK_TIMEOUT);
        }
    }

    private void notifyWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * The conditions are checked under lock, and connect() binds the socket before notifying, so a
     * connection made just before this call is seen by isConnected instead of being waited for. An
     * interrupt or other exception is swallowed, and the caller's loop checks again.
     */
    private void waitForConnection() {
        synchronized (lock) {
            try {
                if (!closed && receiveThread == Thread.currentThread() && !isConnected()) {
                    lock.wait();
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CONNECT:
                connect();
                break;
            case MSG_SEND:
                Request req = (Request) msg.obj;
                // While disconnected, the request is dropped if the owner is not ready, or handed
                // back through onRequest when both connect attempts fail; only a connected socket
                // gets the write.
                if (!isConnected()) {
                    if (!callback.isReady()) {
                        callback.onRequestDropped(req);
                        return true;
                    }
                    if (!connect()) {
                        callback.onRequest(req);
                        return true;
                    }
                }
                writePacket(req);
                break;
            case MSG_CHECK_TIMEOUT:
                checkTimeout();
                break;
        }
        return true;
    }

    String getName() {
        return name;
    }

    boolean hasPendingRequests() {
        synchronized (pendingRequests) {
            return pendingRequests.size() > 0;
        }
    }

    /**
     * Copies the field to a local so every check sees the same socket without taking the monitor.
     */
    boolean isConnected() {
        Socket socket = this.socket;
        return socket != null && socket.isConnected() && !socket.isClosed() && !socket.isInputShutdown() && !socket.isOutputShutdown();
    }

    boolean isIndexServer() {
        return indexServer;
    }

    /**
     * closed and receiveThread are cleared before the notify so a woken receive thread leaves its
     * loop. closeSocket then makes a blocked read throw and fails pending requests. Quitting the
     * looper discards messages still queued.
     */
    void shutdown() {
        closed = true;
        if (sendHandler != null) {
            sendHandler.getLooper().quit();
            sendHandler = null;
        }
        receiveThread = null;
        notifyWaiters();
        closeSocket();
    }

    /**
     * Threads are created only on the first call or after shutdown nulled sendHandler. Every call
     * queues a fresh MSG_CONNECT, replacing one not yet handled.
     */
    void start() {
        closed = false;
        if (sendHandler == null) {
            HandlerThread sendThread = new HandlerThread("UPMarketSocket_sendThread#" + socketId);
            sendThread.start();
            Looper looper = sendThread.getLooper();
            sendHandler = new Handler(looper, this);
            // A loop left from before shutdown exits because receiveThread no longer equals its
            // own thread.
            receiveThread = new Thread(new ReceiveLoop(), "UPMarketSocket_receiveThread#" + socketId);
            receiveThread.start();
        }
        sendHandler.removeMessages(MSG_CONNECT);
        sendHandler.obtainMessage(MSG_CONNECT).sendToTarget();
    }

    /**
     * Writes on the calling thread without connecting first; with no socket the request is still
     * registered as pending until a timeout check fails it.
     */
    void send(Request request) {
        writePacket(request);
    }

    /**
     * The request is registered before writing so that a fast response on the receive thread finds
     * it. dropError stays true until encoding succeeds. An encode failure (-1) only drops the
     * request, while a write failure (-2) also flags the server and closes the socket.
     */
    private void writePacket(Request req) {
        addPending(new PendingRequest(req));
        boolean dropError = true;
        String descriptor = "";
        try {
            Socket socket = getSocket();
            if (socket != null) {
                descriptor = describeSocket(socket);
                byte[] buffer = PacketCodec.encodePacket(getServantName(), req);
                dropError = false;
                MarketStatReporter.reportEvent(descriptor, req);
                socket.getOutputStream().write(buffer);
                socket.getOutputStream().flush();
            }
            scheduleTimeoutCheck();
        } catch (Exception ex) {
            MarketLogger.logError(context, TAG, "Send pack failed: " + ex.getMessage());
            synchronized (pendingRequests) {
                // Removed so that this request is reported once, through onRequestDropped, and not
                // again through failAllPending.
                pendingRequests.remove(req.reqId);
            }
            callback.onRequestDropped(req);
            int code = dropError ? -1 : -2;
            MarketStatReporter.reportEventWithCode(descriptor, req, code);
            if (!dropError) {
                reportFailure(getCurrentAddress(), 1000);
                closeSocket();
            }
        }
    }

    /**
     * Ignores the request before start() and after shutdown(), since sendHandler is null then.
     */
    void enqueue(Request request) {
        if (sendHandler != null) {
            sendHandler.obtainMessage(MSG_SEND, request).sendToTarget();
        }
    }

    /**
     * Returns a copy made under the monitor, so callers can keep using it after closeSocket clears
     * serverAddress.
     */
    ServerAddress getCurrentAddress() {
        synchronized (MarketSocketNetwork.this) {
            if (serverAddress != null) {
                ServerAddress temp = new ServerAddress(serverAddress.ip, serverAddress.port, serverAddress.serialNumber, serverAddress.level2, serverAddress.version);
                temp.protocol = serverAddress.protocol;
                temp.local = serverAddress.local;
                return temp;
            }
            return null;
        }
    }

    private void bindConnection(Socket cache, ServerAddress address) {
        synchronized (MarketSocketNetwork.this) {
            this.socket = cache;
            this.serverAddress = address;
        }
    }

    /**
     * Drains from index 0 until empty, reporting each request with code -4. The callbacks run
     * while pendingRequests is locked.
     */
    private void failAllPending(String descriptor) {
        synchronized (pendingRequests) {
            while (pendingRequests.size() > 0) {
                PendingRequest pending = pendingRequests.valueAt(0);
                pendingRequests.removeAt(0);
                callback.onHttpError(pending.request, -4, new Exception("Socket be closed !"));
                MarketStatReporter.reportEventWithCode(descriptor, pending.request, -4);
            }
        }
    }

    private void addPending(PendingRequest pending) {
        synchronized (pendingRequests) {
            pendingRequests.put(pending.request.reqId, pending);
        }
    }

    /**
     * A push request stays registered so later packets with its id keep matching it; any other
     * request is removed on its first response.
     */
    private PendingRequest takePending(int reqId) {
        synchronized (pendingRequests) {
            PendingRequest pending = pendingRequests.get(reqId);
            if (pending != null && !pending.request.isPush()) {
                pendingRequests.remove(reqId);
            }
            return pending;
        }
    }

    /**
     * Does nothing for a null address, such as when no server is bound.
     */
    private void reportFailure(ServerAddress address, int flag) {
        if (address != null) {
            MarketDataCache.updateStockFlag(context, address, address.protocol + flag);
        }
    }

    /**
     * Reads the 4-byte header, looping because read may return fewer bytes than asked. It then
     * reads the body in chunks of at most 4096 bytes and decodes header plus body together.
     * Example: header 00 00 00 0A gives dataLen 10, so 6 body bytes are read.
     */
    private BasePacket readPacket(InputStream inStream) throws IOException {
        int needRead = 4, hasRead = 0;
        do {
            int length = inStream.read(readBuffer, hasRead, needRead);
            if (length == -1) {
                throw new IOException("Read data length failed");
            } else {
                hasRead += length;
                needRead -= length;
            }
        } while (needRead > 0);

        // big-endian packet length, which counts the 4 header bytes too
        int dataLen = ((readBuffer[0] & 0xFF) << 24) | ((readBuffer[1] & 0xFF) << 16) |
                ((readBuffer[2] & 0xFF) << 8) | (readBuffer[3] & 0xFF);
        // A length of zero or less returns null without reading further.
        if (dataLen > 0) {
            contentStream.reset();
            contentStream.write(readBuffer, 0, 4);
            dataLen -= 4;
            do {
                int length = inStream.read(readBuffer, 0, Math.min(dataLen, readBuffer.length));
                if (length == -1) {
                    throw new IOException("Read data content failed");
                }
                dataLen -= length;
                contentStream.write(readBuffer, 0, length);
            } while (dataLen > 0);
            byte[] buffer = contentStream.toByteArray();
            return PacketCodec.decodePacket(buffer);
        }
        return null;
    }

    private String describeSocket(Socket socket) {
        return socket != null && socket.getInetAddress() != null ? socket.getInetAddress().getHostAddress() + ":" + socket.getPort() : "";
    }

    /**
     * startTime comes from elapsedRealtime at construction, so the 30 s limit counts from when
     * writePacket registered the request and ignores wall-clock changes.
     */
    private class PendingRequest {

        final long startTime = SystemClock.elapsedRealtime();

        final Request request;

        PendingRequest(Request request) {
            this.request = request;
        }

        boolean isTimedOut() {
            if (request.isPush()) {
                return false;
            }
            long time = SystemClock.elapsedRealtime();
            return (time - startTime) >= PACKET_TIMEOUT;
        }

    }

    /**
     * connectTime is set each time a wait for a connection ends. A read failure within 1000 ms of
     * it also flags the server, so one that accepts and then fails at once is marked.
     */
    private class ReceiveLoop implements Runnable {

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            BasePacket response = null;
            long connectTime = 0;
            while (!closed && receiveThread == Thread.currentThread()) {
                if (!MarketSocketNetwork.this.isConnected()) {
                    MarketSocketNetwork.this.waitForConnection();
                    connectTime = System.currentTimeMillis();
                    continue;
                }
                PendingRequest pending = null;
                String descriptor = "";
                try {
                    Socket cache = getSocket();
                    if (cache != null) {
                        descriptor = describeSocket(cache);
                        response = MarketSocketNetwork.this.readPacket(cache.getInputStream());
                    } else {
                        response = null;
                    }

                    // Null means no socket or a packet length of zero or less; the loop then
                    // checks the connection again.
                    if (response == null) {
                        continue;
                    }
                    // Packet type 0x67 goes through PacketDecoder and 101 through LZ4
                    // decompression before matching; other types pass unchanged.
                    if (response.cPacketType == 0x67) {
                        response.sBuffer = PacketDecoder.decode(response.sBuffer);
                    } else if (response.cPacketType == 101) {
                        response.sBuffer = MarketLz4Util.decompress(response.sBuffer);
                    }

                    pending = MarketSocketNetwork.this.takePending(response.iRequestId);
                    if (pending == null) {
                        // no pending request with this id: treat as a push packet
                        callback.onPush(response);
                        continue;
                    }

                    // onHttpResponse always gets true here; the stat code is -3 when decoding
                    // gives null or a failed response, and 0 otherwise.
                    TafResponse taf = PacketCodec.decodeResponse(response, pending.request.type);
                    callback.onHttpResponse(pending.request, taf, true);

                    int code = taf == null || !taf.isSuccess() ? -3 : 0;
                    MarketStatReporter.reportEventWithCode(descriptor, pending.request, code);
                } catch (Throwable th) {
                    // Any failure, including one in decoding or a callback, closes the socket,
                    // which fails the requests still pending with -4. A non-push request taken for
                    // this packet was already removed, so it gets its own failed response with
                    // code -3.
                    MarketLogger.logError(context, TAG, "Receive pack failed: " + th.getMessage());
                    if (System.currentTimeMillis() - connectTime < 1000) {
                        reportFailure(getCurrentAddress(), 1000);
                        connectTime = 0;
                    }
                    closeSocket();
                    if (pending != null) {
                        TafResponse taf = TafResponse.fail(new Exception("Parse response failed !"));
                        callback.onHttpResponse(pending.request, taf, true);
                        MarketStatReporter.reportEventWithCode(descriptor, pending.request, -3);
                    }
                }
            }
        }

    }

}
