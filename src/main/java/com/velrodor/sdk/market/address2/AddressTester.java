/*
 * Probes each market server address over TCP and scores it by measured delay and the connection
 * load the server reports. start() spins up a fresh HandlerThread and posts one message, and the
 * worker then connects to each address from MarketDataCache.getMarketList, sends a prebuilt
 * server-info request and reads one length-prefixed reply. Results are written onto the
 * ServerAddress objects themselves, then all addresses are scored and the scores pushed to
 * MarketDataCache. Per-address and final results reach the Callback on the main thread, and the
 * testing flag blocks a new run until the worker has released its thread and buffers.
 */
package com.velrodor.sdk.market.address2;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velrodor.sdk.market.codec.PacketDecoder;
import com.velrodor.sdk.market.dispatch.MarketDataCache;
import com.velrodor.sdk.market.dispatch.Request;
import com.velrodor.sdk.market.dispatch.RequestFactory;
import com.velrodor.sdk.market.cache.MarketStore;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.convert.PacketCodec;
import com.velrodor.sdk.market.convert.RequestHeaders;
import com.velrodor.sdk.market.model.ServerAddress;
import com.velrodor.taf.protocol.HQSys.HServerInfoReq;
import com.velrodor.taf.protocol.HQSys.HServerInfoRsp;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.wup.BasePacket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.SocketFactory;

/**
 * 地址测试
 */
public class AddressTester implements Handler.Callback {
    private final Context context;
    private final Callback listener;

    private HandlerThread workThread;
    private Handler workHandler;

    /**
     * Read buffer used by readPacket; it and outputBuffer are nulled by releaseWorker and
     * recreated by initWorker on each run.
     */
    private byte[] buffer = new byte[4096];
    private ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream(buffer.length);

    private final int delayWeight;
    private final AtomicBoolean testing = new AtomicBoolean(false);

    /**
     * Built once in the constructor and reused for every address; only the serial number differs
     * between encoded packets.
     */
    private final Request request;

    /**
     * Both methods run on the main thread, and the ServerAddress objects they receive are the same
     * instances the tester has filled with results.
     */
    public interface Callback {
        /**
         * 当测试完一个地址后回调此方法。
         *
         * @param address 被测试的地址
         */
        void onTested(ServerAddress address);

        /**
         * 当测试完所有地址后回调此方法。
         *
         * @param tested 被测试的地址列表
         */
        void onAllTested(List<ServerAddress> tested);
    }

    /**
     * AddressTester构造方法
     *
     * @param context  Context类
     * @param listener 结果回调类
     */
    public AddressTester(Context context, Callback listener) {
        this.context = context;
        this.request = buildRequest(context);
        this.listener = listener;
        this.delayWeight = loadDelayWeight();
    }

    /**
     * 开始测试
     *
     * @return 正在测试时返回false，否则返回true
     */
    public boolean start() {
        if (testing.get()) {
            MarketLogger.logError(context, "AddressTester", "Testing, return.");
            return false;
        }
        testing.set(true);
        // A new thread and new buffers are needed on each run because releaseWorker quits the
        // previous thread and nulls the buffers.
        initWorker();
        workHandler.removeMessages(1);
        workHandler.sendEmptyMessage(1);
        return true;
    }

    private void notifyTested(final ServerAddress address) {
        // Posting to the main looper moves the callback off the worker thread; with a null
        // listener the result is dropped.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTested(address);
                }
            }
        });
    }

    private void notifyAllTested(final List<ServerAddress> tested) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAllTested(tested);
                }
            }
        });
    }

    private void initWorker() {
        buffer = new byte[4096];
        outputBuffer = new ByteArrayOutputStream(buffer.length);
        workThread = new HandlerThread("UPMarketAddressTester_WorkThread");
        workThread.start();
        Looper looper = workThread.getLooper();
        workHandler = new Handler(looper, this);
    }

    private void releaseWorker() {
        buffer = null;
        outputBuffer = null;
        // quit ends the looper after the current message returns, so testAll, which calls this,
        // still completes normally.
        workThread.quit();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The message's what is ignored; any message runs a full test pass.
        testAll();
        return true;
    }

    // 获取所有地址，逐一进行测试并记录
    private void testAll() {
        List<ServerAddress> addresses = MarketDataCache.getMarketList(context, 0);
        for (ServerAddress address : addresses) {
            // The timing covers connecting, including a retry and its 100 ms pause, as well as
            // sending and receiving, so a slow connect raises the recorded delay.
            long start = System.currentTimeMillis();
            Socket socket = connect(address);
            boolean packetSent = sendPacket(socket, address);
            HServerInfoRsp rsp = null;
            // A null socket from a failed connect makes sendPacket return false, so no read is
            // attempted and updateResult marks the address as failed.
            if (packetSent) {
                rsp = receiveResponse(socket);
            }
            long total = System.currentTimeMillis() - start;
            updateResult(address, rsp, total);
            closeSocket(socket);
        }
        calculateScores(addresses);
        releaseWorker();
        // The flag is cleared before the final callback is posted, so start() can be called again
        // from within onAllTested.
        testing.set(false);
        notifyAllTested(addresses);
    }

    private boolean sendPacket(Socket socket, ServerAddress address) {
        if (socket != null) {
            try {
                byte[] data = PacketCodec.encodePacket(address.serialNumber, request);
                socket.getOutputStream().write(data);
                socket.getOutputStream().flush();
                return true;
            } catch (Exception e) {
                MarketLogger.logError(context, "AddressTester", "Send pack failed: " + e.getMessage());
            }
        }
        return false;
    }

    private HServerInfoRsp receiveResponse(Socket socket) {
        try {
            BasePacket serverRsp = readPacket(socket.getInputStream());
            if (serverRsp == null) {
                return null;
            }
            // Packets of type 103 have their body passed through PacketDecoder before the response
            // is decoded.
            if (serverRsp.cPacketType == 103) {
                serverRsp.sBuffer = PacketDecoder.decode(serverRsp.sBuffer);
            }
            TafResponse response = PacketCodec.decodeResponse(serverRsp, request.type);
            if (response != null && response.isSuccess()) {
                com.velrodor.taf.protocol.HQSys.HQSysAgent.ServerInfoResponse result =
                        (com.velrodor.taf.protocol.HQSys.HQSysAgent.ServerInfoResponse) response.result;
                // A non-zero ret, a null payload, an unsuccessful response or any exception all
                // yield null, which updateResult records as a failure.
                if (result.ret == 0 && result.rsp != null) {
                    return result.rsp;
                }
            }
        } catch (Exception e) {
            if (socket != null) {
                MarketLogger.logError(context, "AddressTester", "Receive pack failed: " + e.getMessage());
            }
        }
        return null;
    }

    // 解析收到的数据，返回返回包对象
    private BasePacket readPacket(InputStream in) throws IOException {
        // Reads the 4-byte length header first, looping because read may return fewer bytes than
        // requested.
        int needLen = 4;
        int readLen = 0;
        do {
            int l = in.read(buffer, readLen, needLen);
            if (l == -1) {
                throw new IOException("Read data length failed");
            }
            readLen += l;
            needLen -= l;
        } while (needLen > 0);
        // Big-endian length that counts the header itself: for bytes 00 00 00 10, totalLen is 16
        // and 12 more bytes are read.
        int totalLen = ((buffer[0] & 0xFF) << 24) | ((buffer[1] & 0xFF) << 16) | ((buffer[2] & 0xFF) << 8) | (buffer[3] & 0xFF);
        if (totalLen > 0) {
            needLen = totalLen - 4;
            outputBuffer.reset();
            // The header is copied back in, so decodePacket receives the whole frame including the
            // length, collected in chunks of at most the buffer size.
            outputBuffer.write(buffer, 0, 4);
            do {
                int l = in.read(buffer, 0, Math.min(needLen, buffer.length));
                if (l == -1) {
                    throw new IOException("Read data content failed");
                }
                needLen -= l;
                outputBuffer.write(buffer, 0, l);
            } while (needLen > 0);
            byte[] content = outputBuffer.toByteArray();
            return PacketCodec.decodePacket(content);
        }
        return null;
    }

    // 连接失败最多重连一次
    private Socket connect(ServerAddress address) {
        // retry++ < 1 is true only after the first pass, so there are at most two attempts, each
        // with a 5 s connect timeout and a 5 s read timeout, and a 100 ms sleep after each failed
        // attempt.
        int retry = 0;
        do {
            Socket socket = null;
            try {
                if (address == null) {
                    break;
                }
                socket = SocketFactory.getDefault().createSocket();
                socket.setTcpNoDelay(true);
                socket.setSoTimeout(5000);
                socket.connect(new InetSocketAddress(address.ip, address.port), 5000);
                return socket;
            } catch (Exception e) {
                MarketLogger.logError(context, "AddressTester", "Connect " + address.toString() + " failed: " + e.getMessage());
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception se) {
                        se.printStackTrace();
                    }
                }
            }
            SystemClock.sleep(100);
        } while (retry++ < 1);

        return null;
    }

    private void closeSocket(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignore) {
            }
        }
    }

    private void updateResult(ServerAddress address, HServerInfoRsp rsp, long delay) {
        // A zero maximum counts as failure, which also keeps the division by timeoutMillis in
        // calculateScores off zero.
        if (rsp != null && rsp.iMaxConnNum != 0) {
            // Results go into existing ServerAddress fields: timeoutMillis takes iMaxConnNum,
            // retryCount takes iConnNum, priority takes the measured delay in ms, and lastError is
            // 1 for success or -1 for failure.
            address.timeoutMillis = rsp.iMaxConnNum;
            address.retryCount = rsp.iConnNum;
            address.priority = (int) delay;
            address.lastError = 1;
        } else {
            address.lastError = -1;
        }
        notifyTested(address);
    }

    private int loadDelayWeight() {
        String weight = MarketStore.getInstance(context).getConfig("delay_weight");
        if (!TextUtils.isEmpty(weight)) {
            try {
                return Integer.parseInt(weight);
            } catch (Exception ignore) {
            }
        }
        // Falls back to 20 when the config is missing or not an integer.
        return 20;
    }

    // 计算最终评分，延迟取测试得到的耗时，连接数来源于服务器返回数据
    private void calculateScores(List<ServerAddress> addresses) {
        // maxDelay is the largest recorded delay clamped to 20..200 ms; for example, delays of 50
        // and 100 give 100.
        int maxDelay = 20;
        for (ServerAddress address : addresses) {
            maxDelay = Math.max(maxDelay, address.priority);
        }
        maxDelay = Math.min(200, maxDelay);

        // With the default weight of 20, failed is 12000, and an address whose test failed scores
        // twice that, 24000.
        int failed = (100 + delayWeight) * 100;
        for (ServerAddress address : addresses) {
            int score = failed * 2;
            if (address.lastError == 1 && address.timeoutMillis != 0) {
                // The delay ratio times the weight plus the load percentage, scaled by 100: with
                // weight 20, a delay of 50 ms against a maxDelay of 100, and 30 of 100
                // connections, the score is (10 + 30) * 100 = 4000. Capping the delay at 200 keeps
                // the ratio at most 1, so a server below its limit scores at most failed.
                score = (int) ((Math.min(address.priority, 200) / (double) maxDelay * delayWeight + address.retryCount / (double) address.timeoutMillis * 100D) * 100D);
                // A full server has failed added; when iConnNum equals iMaxConnNum, its score
                // lands between failed and twice failed.
                if (address.retryCount >= address.timeoutMillis) {
                    score += failed;
                }
            }
            address.protocol = score;
            MarketLogger.logInfo(context, "AddressTester", address.ip + ":" + address.port + "@" + address.serialNumber + ","
                    + address.deviceName + ",l2=" + address.level2
                    + ",c:" + address.retryCount + ",mc:" + address.timeoutMillis + ",d:" + address.priority + "ms,s:" + score + ",r:" + address.lastError);

            MarketDataCache.updateStockFlag(context, address, score);
        }
    }

    private Request buildRequest(Context context) {
        HServerInfoReq q = new HServerInfoReq();
        // The header is taken once here, so every test this instance runs sends the same header.
        q.stHeader = RequestHeaders.headerInfo(context);

        return new Request(39, RequestFactory.createDefaultHqService(context).getServerInfo(q), q, null, null);
    }

}
