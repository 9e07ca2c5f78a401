/*
 * Stand-in for the quote server that sdk.market.network talks to (hq_basichq over a socket):
 * TAF packets (4-byte big-endian length, then a BasePacket whose body holds the request struct at
 * tag 1; answers hold the return code at tag 0 and the response struct at tag 2). It answers from
 * its own small data set (StockData): prices come from a seeded walk per stock and day, and ticks,
 * minute bars (also five days'), K-lines, the order book, quotes (a block's, and a stock's or an
 * index's asked by itself, with the day's money flow; an index's is its constituents'), sorted lists
 * (of stocks by list type, of blocks, of a block's or a fund or bond list's stocks), the money-flow
 * ranking and the short-term moves are all computed from those ticks.
 * Start: QuoteServer.start(port) (port 0 picks a free one; see getPort()), or run main(port).
 * Futures and options trade on their contract's tick, their quotes carry the day's limit prices, and
 * getOptionBaseInfo lists the option contracts (the CTP front's and the strategy service's CFFEX IO options).
 */
package com.velrodor.sdk.market.stub;

import com.velrodor.sdk.market.convert.PacketCodec;
import com.velrodor.taf.protocol.HQSys.HAnalyData;
import com.velrodor.taf.protocol.HQSys.HBlock2StockReq;
import com.velrodor.taf.protocol.HQSys.HBlock2StockRsp;
import com.velrodor.taf.protocol.HQSys.HBlockIndexHq;
import com.velrodor.taf.protocol.HQSys.HDxjl;
import com.velrodor.taf.protocol.HQSys.HDxjlReq;
import com.velrodor.taf.protocol.HQSys.HDxjlRsp;
import com.velrodor.taf.protocol.HQSys.HDateTime;
import com.velrodor.taf.protocol.HQSys.HHisMinBatchReq;
import com.velrodor.taf.protocol.HQSys.HHisMinBatchRsp;
import com.velrodor.taf.protocol.HQSys.HKLineDataReq;
import com.velrodor.taf.protocol.HQSys.HKLineDataRsp;
import com.velrodor.taf.protocol.HQSys.HMFlowRank;
import com.velrodor.taf.protocol.HQSys.HMFlowRankReq;
import com.velrodor.taf.protocol.HQSys.HMFlowRankRsp;
import com.velrodor.taf.protocol.HQSys.HMFlowTrend;
import com.velrodor.taf.protocol.HQSys.HMarketTypeData;
import com.velrodor.taf.protocol.HQSys.HOptionBaseInfo;
import com.velrodor.taf.protocol.HQSys.HOptionBaseInfoReq;
import com.velrodor.taf.protocol.HQSys.HOptionBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.HOrderQueuePrice;
import com.velrodor.taf.protocol.HQSys.HOrderSumStat;
import com.velrodor.taf.protocol.HQSys.HPriceOrderReq;
import com.velrodor.taf.protocol.HQSys.HPriceOrderRsp;
import com.velrodor.taf.protocol.HQSys.HPriceVol;
import com.velrodor.taf.protocol.HQSys.HRTMinData;
import com.velrodor.taf.protocol.HQSys.HRTMinDataReq;
import com.velrodor.taf.protocol.HQSys.HRTMinDataRsp;
import com.velrodor.taf.protocol.HQSys.HRegStatusReq;
import com.velrodor.taf.protocol.HQSys.HRegStatusRsp;
import com.velrodor.taf.protocol.HQSys.HServerInfoReq;
import com.velrodor.taf.protocol.HQSys.HServerInfoRsp;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfo;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfoReq;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.HStockDeriveHq;
import com.velrodor.taf.protocol.HQSys.HStockExHq;
import com.velrodor.taf.protocol.HQSys.HStockHq;
import com.velrodor.taf.protocol.HQSys.HStockHqReq;
import com.velrodor.taf.protocol.HQSys.HStockHqRsp;
import com.velrodor.taf.protocol.HQSys.HStockSimHq;
import com.velrodor.taf.protocol.HQSys.HStockUnique;
import com.velrodor.taf.protocol.HQSys.HTickData;
import com.velrodor.taf.protocol.HQSys.HTickDataReq;
import com.velrodor.taf.protocol.HQSys.HTickDataRsp;
import com.velrodor.taf.protocol.HQSys.HTolMoneyFlow;
import com.velrodor.taf.protocol.HQSys.HTransDataReq;
import com.velrodor.taf.protocol.HQSys.HTransDataRsp;
import com.velrodor.taf.protocol.HQSys.HTransaction;
import com.velrodor.taf.protocol.HQSys.HType2StockReq;
import com.velrodor.taf.protocol.HQSys.HType2StockRsp;
import com.velrodor.taf.protocol.HQSys.HType2StockSimpleReq;
import com.velrodor.taf.protocol.HQSys.HTypeStatusData;
import com.velrodor.taf.protocol.HQSys.HUserLoginReq;
import com.velrodor.taf.protocol.HQSys.HUserLoginRsp;
import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.BasePacket;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class QuoteServer {
    private final ServerSocket serverSocket;
    private final AtomicInteger connections = new AtomicInteger();
    private volatile boolean running = true;

    private QuoteServer(int port) throws IOException {
        serverSocket = new ServerSocket(port);
        Thread t = new Thread(this::acceptLoop, "QuoteServer");
        t.setDaemon(true);
        t.start();
    }

    public static QuoteServer start(int port) throws IOException {
        return new QuoteServer(port);
    }

    public static void main(String[] args) throws Exception {
        QuoteServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18600);
        System.out.println("quote server on port " + server.getPort());
        Thread.currentThread().join();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(socket), "QuoteServer-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        connections.incrementAndGet();
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            Set<Integer> pushes = ConcurrentHashMap.newKeySet();
            while (running) {
                int length = in.readInt();
                byte[] frame = new byte[length];
                ByteBuffer.wrap(frame).putInt(length);
                in.readFully(frame, 4, length - 4);
                BasePacket request = PacketCodec.decodePacket(frame);
                byte[] answer = handle(request);
                synchronized (out) {
                    out.write(answer);
                    out.flush();
                }
                int flag = "getStockHq".equals(request.sFuncName) ? read(request.sBuffer, new HStockHqReq()).ePushFlag : 0;
                if (flag == 1 && pushes.add(request.iRequestId)) {
                    push(request, out, pushes);
                } else if (flag == 2) {
                    pushes.clear();
                }
            }
        } catch (IOException e) {
            // connection closed
        } finally {
            connections.decrementAndGet();
        }
    }

    /** Quote pushes (push flag 1): a fresh answer under the request's id every PUSH_MS until flag 2 or close. */
    static final long PUSH_MS = 200;

    private void push(BasePacket request, OutputStream out, Set<Integer> pushes) {
        Thread t = new Thread(() -> {
            try {
                while (running && pushes.contains(request.iRequestId)) {
                    Thread.sleep(PUSH_MS);
                    byte[] answer = handle(request);
                    synchronized (out) {
                        out.write(answer);
                        out.flush();
                    }
                }
            } catch (IOException | InterruptedException e) {
                pushes.remove(request.iRequestId);
            }
        }, "QuoteServer-push");
        t.setDaemon(true);
        t.start();
    }

    /** One request packet in, one framed answer out (same request id and function). */
    byte[] handle(BasePacket request) {
        int ret = 0;
        JceStruct rsp;
        try {
            rsp = answer(request.sFuncName, request.sBuffer);
            if (rsp == null) {
                ret = -1;
            }
        } catch (RuntimeException e) {
            rsp = null;
            ret = -2;
        }
        JceOutputStream body = new JceOutputStream();
        body.write(ret, 0);
        if (rsp != null) {
            body.write(rsp, 2);
        }
        BasePacket answer = new BasePacket();
        answer.iVersion = 1;
        answer.iRequestId = request.iRequestId;
        answer.sServantName = request.sServantName;
        answer.sFuncName = request.sFuncName;
        answer.sBuffer = body.toByteArray();
        JceOutputStream os = new JceOutputStream();
        answer.writeTo(os);
        byte[] data = os.toByteArray();
        return ByteBuffer.allocate(4 + data.length).putInt(4 + data.length).put(data).array();
    }

    /** The request struct, written at tag 1 of the packet body. */
    private static <T extends JceStruct> T read(byte[] buffer, T proto) {
        JceInputStream in = new JceInputStream(buffer);
        in.setServerEncoding("UTF-8");
        in.read(proto, 1, true, false);
        return proto;
    }

    private JceStruct answer(String func, byte[] body) {
        switch (func) {
            case "login":
                read(body, new HUserLoginReq());
                HUserLoginRsp login = new HUserLoginRsp();
                login.eStatus = 0;
                return login;
            case "checkOff": {
                HRegStatusReq req = read(body, new HRegStatusReq());
                HRegStatusRsp rsp = new HRegStatusRsp();
                rsp.lMarketTime = System.currentTimeMillis() / 1000;
                HTypeStatusData status = new HTypeStatusData();
                status.eType = req.stHeader == null ? 0 : req.stHeader.shtMarket;
                status.iStatus = StockData.minuteOfSession(StockData.now()) < StockData.SESSION_MINUTES ? 2 : 6;
                rsp.vTypeStatus = new HTypeStatusData[]{status};
                return rsp;
            }
            case "getServerInfo": {
                read(body, new HServerInfoReq());
                HServerInfoRsp rsp = new HServerInfoRsp();
                rsp.iMaxConnNum = 1000;
                rsp.iConnNum = connections.get();
                return rsp;
            }
            case "getOptionBaseInfo": {
                // the option contracts of the region asked for (11, the CFFEX options), each by its instrument id, by
                // which the option screens match their positions (CtpTradeHelper.isOnWatchlist)
                HOptionBaseInfoReq req = read(body, new HOptionBaseInfoReq());
                List<HOptionBaseInfo> list = new ArrayList<>();
                for (StockData.Stock s : market(req.stHeader) == 11 ? StockData.options() : new ArrayList<StockData.Stock>()) {
                    double prev = StockData.prevClose(s, StockData.now());
                    HOptionBaseInfo info = new HOptionBaseInfo();
                    info.market = s.market;
                    info.sCode = list.size() + 1;
                    info.sName = s.code;
                    info.sUnderlyingCode = "000300";
                    info.sUnerlyingName = "沪深300";
                    info.usUnderlyingMarket = 1;
                    info.cCallOrPut = (byte) (s.code.contains("-C-") ? 'C' : 'P');
                    info.iContractMutiplierUnit = StockData.unit(s);
                    info.dExercisePrice = Double.parseDouble(s.code.substring(s.code.lastIndexOf('-') + 1));
                    info.dPreClose = prev;
                    info.dUpLimit = StockData.limit(s, prev, true);
                    info.dDownLimit = StockData.limit(s, prev, false);
                    list.add(info);
                }
                HOptionBaseInfoRsp rsp = new HOptionBaseInfoRsp();
                rsp.vBaseInfo = list.toArray(new HOptionBaseInfo[0]);
                return rsp;
            }
            case "getStockHq": {
                HStockHqReq req = read(body, new HStockHqReq());
                HStockHqRsp rsp = new HStockHqRsp();
                List<HStockHq> list = new ArrayList<>();
                if (req.vStock != null) {
                    for (HStockUnique u : req.vStock) {
                        StockData.Stock s = StockData.find(u.shtSetcode, u.sCode);
                        if (s != null) {
                            list.add(quote(s));
                            list.get(list.size() - 1).stBlockHq = blockHq(s);
                            if (s.category != 13) {
                                // a stock's or an index's own quote carries its money flow too, as a block's does
                                list.get(list.size() - 1).stMF = moneyFlow(s);
                            }
                        }
                    }
                }
                rsp.vStockHq = list.toArray(new HStockHq[0]);
                return rsp;
            }
            case "getStockBaseInfo": {
                HStockBaseInfoReq req = read(body, new HStockBaseInfoReq());
                List<HStockBaseInfo> list = new ArrayList<>();
                if (req.vStock != null) {
                    for (HStockUnique u : req.vStock) {
                        StockData.Stock s = StockData.find(u.shtSetcode, u.sCode);
                        if (s != null) {
                            HStockBaseInfo info = new HStockBaseInfo();
                            info.shtSetcode = (short) s.market;
                            info.sCode = s.code;
                            info.sName = s.name;
                            info.iType = StockData.type(s);
                            info.cPrecise = 2;
                            info.iUnit = StockData.unit(s);
                            info.fZDLimit = 0.1F;
                            StockData.Stock industry = StockData.industryOf(s);
                            if (industry != null) {
                                info.sHyBlockCode = industry.code;
                                info.sHyBlockName = industry.name;
                            }
                            list.add(info);
                        }
                    }
                }
                HStockBaseInfoRsp rsp = new HStockBaseInfoRsp();
                rsp.vStockInfo = list.toArray(new HStockBaseInfo[0]);
                return rsp;
            }
            case "getRTMinData": {
                HRTMinDataReq req = read(body, new HRTMinDataReq());
                StockData.Stock s = StockData.find(market(req.stHeader), req.sCode);
                if (s == null) {
                    return null;
                }
                Calendar today = StockData.now();
                double[][] minutes = StockData.minuteBars(s, today);
                int upTo = Math.min(minutes.length, StockData.minuteOfSession(today) + 1);
                HRTMinDataRsp rsp = new HRTMinDataRsp();
                rsp.iDate = StockData.dateInt(today);
                rsp.dClose = StockData.prevClose(s, today);
                List<HRTMinData> list = new ArrayList<>();
                for (int i = Math.max(0, req.iStartPos); i < upTo; i++) {
                    HRTMinData m = new HRTMinData();
                    m.shtMinute = (short) StockData.hhmm(i);
                    m.iDate = rsp.iDate;
                    m.fNow = (float) minutes[i][0];
                    m.fAverage = (float) minutes[i][1];
                    m.uiNowVol = (int) minutes[i][2];
                    m.dAmount = minutes[i][3];
                    list.add(m);
                }
                rsp.vRTMinData = list.toArray(new HRTMinData[0]);
                return rsp;
            }
            case "getHisMinBatch": {
                // the iNum trade days before iDate (the five-day chart's earlier days), each whole
                HHisMinBatchReq req = read(body, new HHisMinBatchReq());
                StockData.Stock s = StockData.find(market(req.stHeader), req.sCode);
                if (s == null) {
                    return null;
                }
                Calendar before = StockData.now();
                before.set(req.iDate / 10000, req.iDate / 100 % 100 - 1, req.iDate % 100);
                before.add(Calendar.DAY_OF_MONTH, -1);
                HHisMinBatchRsp rsp = new HHisMinBatchRsp();
                rsp.mMinData = new HashMap<>();
                rsp.mClose = new HashMap<>();
                for (Calendar day : StockData.tradeDays(before, Math.max(0, req.iNum))) {
                    double[][] minutes = StockData.minuteBars(s, day);
                    HRTMinData[] list = new HRTMinData[minutes.length];
                    for (int i = 0; i < minutes.length; i++) {
                        list[i] = new HRTMinData();
                        list[i].shtMinute = (short) StockData.hhmm(i);
                        list[i].fNow = (float) minutes[i][0];
                        list[i].fAverage = (float) minutes[i][1];
                        list[i].uiNowVol = (int) minutes[i][2];
                        list[i].dAmount = minutes[i][3];
                    }
                    rsp.mMinData.put(StockData.dateInt(day), list);
                    rsp.mClose.put(StockData.dateInt(day), StockData.prevClose(s, day));
                }
                return rsp;
            }
            case "getTenLevel": {
                // the order book around the last price (the thousand-level panel): today's traded
                // volume at each price, bids at and below the last price, asks above; support and
                // resistance where the most volume sits on each side
                HPriceOrderReq req = read(body, new HPriceOrderReq());
                StockData.Stock s = StockData.find(market(req.stHeader), req.sCode);
                if (s == null) {
                    return null;
                }
                TreeMap<Double, long[]> byPrice = new TreeMap<>();
                double last = 0;
                for (double[] t : StockData.ticksUntilNow(s)) {
                    long[] level = byPrice.computeIfAbsent(t[1], p -> new long[2]);
                    level[0] += (long) t[2];
                    level[1] = Math.max(level[1], (long) t[2]);
                    last = t[1];
                }
                List<HOrderQueuePrice> bids = new ArrayList<>();
                List<HOrderQueuePrice> asks = new ArrayList<>();
                for (Map.Entry<Double, long[]> e : byPrice.headMap(last, true).descendingMap().entrySet()) {
                    bids.add(level(e.getKey(), e.getValue()));
                }
                for (Map.Entry<Double, long[]> e : byPrice.tailMap(last, false).entrySet()) {
                    asks.add(level(e.getKey(), e.getValue()));
                }
                HPriceOrderRsp rsp = new HPriceOrderRsp();
                rsp.vBuyOrder = bids.toArray(new HOrderQueuePrice[0]);
                rsp.vSellOrder = asks.toArray(new HOrderQueuePrice[0]);
                rsp.stSum = new HOrderSumStat();
                rsp.stSum.support = mostVolume(bids);
                rsp.stSum.obstruction = mostVolume(asks);
                return rsp;
            }
            case "getKLineData": {
                HKLineDataReq req = read(body, new HKLineDataReq());
                StockData.Stock s = StockData.find(market(req.stHeader), req.sCode);
                if (s == null) {
                    return null;
                }
                HKLineDataRsp rsp = new HKLineDataRsp();
                rsp.vAnalyData = kline(s, req.eLineType, Math.max(0, req.shtStartxh), req.shtWantNum <= 0 ? 100 : req.shtWantNum);
                return rsp;
            }
            case "getTickData": {
                HTickDataReq req = read(body, new HTickDataReq());
                StockData.Stock s = StockData.find(market(req.stHeader), req.sCode);
                if (s == null) {
                    return null;
                }
                // as the K-line answer: counted back from the newest tick, oldest first
                List<double[]> ticks = StockData.ticksUntilNow(s);
                int end = Math.max(0, ticks.size() - Math.max(0, req.shtStartxh));
                int start = req.shtWantNum > 0 ? Math.max(0, end - req.shtWantNum) : 0;
                List<HTickData> list = new ArrayList<>();
                for (int i = start; i < end; i++) {
                    double[] t = ticks.get(i);
                    HTickData d = new HTickData();
                    d.iTime = (int) t[0];
                    d.shtMinute = (short) (t[0] / 100);
                    d.fNowPrice = (float) t[1];
                    d.uiNowVol = (int) t[2];
                    d.shtInOutFlag = (short) (t[3] > 0 ? 0 : 1);
                    list.add(d);
                }
                HTickDataRsp rsp = new HTickDataRsp();
                rsp.vTickData = list.toArray(new HTickData[0]);
                return rsp;
            }
            case "getTransData": {
                HTransDataReq req = read(body, new HTransDataReq());
                StockData.Stock s = StockData.find(market(req.stHeader), req.sCode);
                if (s == null) {
                    return null;
                }
                List<double[]> ticks = StockData.ticksUntilNow(s);
                // a start of -1 (as the app always sends) asks the newest ticks
                int start = req.iStatPos >= 0 ? req.iStatPos : req.iWantNum > 0 ? Math.max(0, ticks.size() - req.iWantNum) : 0;
                int end = req.iWantNum > 0 ? Math.min(ticks.size(), start + req.iWantNum) : ticks.size();
                List<HTransaction> list = new ArrayList<>();
                for (int i = start; i < end; i++) {
                    double[] t = ticks.get(i);
                    HTransaction d = new HTransaction();
                    d.lTime = (long) t[0];
                    d.dPrice = t[1];
                    d.lVolume = (long) t[2];
                    d.bType = (byte) (t[3] > 0 ? 0 : 1);
                    list.add(d);
                }
                HTransDataRsp rsp = new HTransDataRsp();
                rsp.vTrans = list.toArray(new HTransaction[0]);
                return rsp;
            }
            case "getFlowLevelRes":
                return flowRank(read(body, new HMFlowRankReq()));
            case "getDxygConfirmExplain":
                return dxjl(read(body, new HDxjlReq()));
            case "getSortData": {
                HType2StockSimpleReq req = read(body, new HType2StockSimpleReq());
                List<StockData.Stock> blocks = StockData.blocks(req.eBussType);
                return sorted(blocks.isEmpty() ? sortPool(market(req.stHeader), req.eBussType) : blocks, req.eColumn, req.eSort, req.iStartPos, req.iWantNum,
                        market(req.stHeader) == 0 || req.eBussType != 6);
            }
            case "getRecommData": {
                // a block's (or a fund or bond list's) stocks, keyed by the code asked for
                HBlock2StockReq req = read(body, new HBlock2StockReq());
                HBlock2StockRsp rsp = new HBlock2StockRsp();
                rsp.mStockList = new HashMap<>();
                for (String code : req.vBlockCode == null ? new String[0] : req.vBlockCode) {
                    List<StockData.Stock> stocks = StockData.blockStocks(code);
                    rsp.mStockList.put(code, sorted(stocks.isEmpty() ? StockData.listStocks(code) : stocks, req.eColumn, req.eSort, req.iStartPos, req.iWantNum, true));
                }
                return rsp;
            }
            case "reportUseRate": {
                HType2StockReq req = read(body, new HType2StockReq());
                List<StockData.Stock> pool = new ArrayList<>();
                for (StockData.Stock s : StockData.all()) {
                    if (req.vMarketType == null || req.vMarketType.length == 0) {
                        pool.add(s);
                        continue;
                    }
                    for (HMarketTypeData mt : req.vMarketType) {
                        if (mt.shtSetcode == s.market && (mt.shtType == 0 || mt.shtType == s.category)) {
                            pool.add(s);
                            break;
                        }
                    }
                }
                return sorted(pool, req.eColumn, req.eSort, req.iStartPos, req.iWantNum, true);
            }
            default:
                return null;
        }
    }

    /** A futures or option market's own contracts (the futures page's lists ask by their market); the list of the business type otherwise. */
    private static List<StockData.Stock> sortPool(int market, int bussType) {
        List<StockData.Stock> own = new ArrayList<>();
        for (StockData.Stock s : StockData.codeTable()) {
            if (s.market == market && s.category == 13) {
                own.add(s);
            }
        }
        return !own.isEmpty() ? own : StockData.listOf(bussType);
    }

    private static int market(HeaderInfo header) {
        return header == null ? 0 : header.shtMarket;
    }

    static HStockHq quote(StockData.Stock s) {
        Calendar today = StockData.now();
        double[] day = StockData.daySoFar(s, today);
        double prev = StockData.prevClose(s, today);
        HStockHq hq = new HStockHq();
        hq.shtSetcode = (short) s.market;
        hq.sCode = s.code;
        hq.sName = s.name;
        hq.shtPrecise = 2;
        HStockSimHq sim = new HStockSimHq();
        sim.fOpen = (float) day[0];
        sim.fHigh = (float) day[1];
        sim.fLow = (float) day[2];
        sim.fNowPrice = (float) day[3];
        sim.lVolume = (long) day[4];
        sim.fAmount = (float) day[5];
        sim.fClose = (float) prev;
        sim.fChgValue = (float) (day[3] - prev);
        sim.fChgRatio = (float) ((day[3] - prev) / prev * 100);
        sim.fZhenfu = (float) ((day[1] - day[2]) / prev * 100);
        hq.stSimHq = sim;
        if (StockData.blocks(30).contains(s)) {
            hq.stMF = moneyFlow(s);
        }
        hq.stExHq = book(s);
        if (s.category == 13) {
            // futures and options carry the day's limits
            hq.stExHq.fZTPrice = (float) StockData.limit(s, prev, true);
            hq.stExHq.fDTPrice = (float) StockData.limit(s, prev, false);
        } else {
            hq.stExHq.fTurnoverRate = (float) StockData.turnover(s, day[4]);
        }
        // the trade day and the time its session has come to (15:00:00 once it is done)
        hq.stExHq.iTradeDate = StockData.dateInt(today);
        hq.stExHq.iTradeTime = StockData.hhmm(Math.min(StockData.minuteOfSession(today), StockData.SESSION_MINUTES - 1)) * 100;
        return hq;
    }

    private static HOrderQueuePrice level(double price, long[] volumes) {
        HOrderQueuePrice level = new HOrderQueuePrice();
        level.dPrice = price;
        level.lSumVol = volumes[0];
        level.lBigVol = volumes[1];
        return level;
    }

    /** The level of a book side with the most volume, null for an empty side. */
    private static HPriceVol mostVolume(List<HOrderQueuePrice> side) {
        HPriceVol most = null;
        for (HOrderQueuePrice level : side) {
            if (most == null || level.lSumVol > most.lVol) {
                most = new HPriceVol();
                most.dPrice = level.dPrice;
                most.lVol = level.lSumVol;
            }
        }
        return most;
    }

    /** The day's money flow so far, by order size. */
    private static HTolMoneyFlow moneyFlow(StockData.Stock s) {
        double[] mf = StockData.moneyFlow(s);
        HTolMoneyFlow flow = new HTolMoneyFlow();
        flow.fSuperIn = (float) mf[0];
        flow.fBigIn = (float) mf[1];
        flow.fMidIn = (float) mf[2];
        flow.fSmallIn = (float) mf[3];
        flow.fSuperOut = (float) mf[4];
        flow.fBigOut = (float) mf[5];
        flow.fMidOut = (float) mf[6];
        flow.fSmallOut = (float) mf[7];
        return flow;
    }

    /**
     * Sorted by price (column 7, the app's price column), main net money (column 24: super and big
     * in less out, blocks only), turnover (column 20) or change ratio (other columns); eSort 1 is ascending. A list's rows
     * carry their rise speed (speed), but not the default list's asked in another market than 0: the grail's
     * 资金风云 asks it there with its codes emptied and sets one of its three labels for each row with derived data.
     */
    private static HType2StockRsp sorted(List<StockData.Stock> pool, int column, int order, int start, int want, boolean speed) {
        List<HStockHq> list = new ArrayList<>();
        for (StockData.Stock s : pool) {
            HStockHq hq = quote(s);
            hq.stBlockHq = blockHq(s);
            hq.stDeriveHq = speed ? upSpeed(s) : null;
            list.add(hq);
        }
        Comparator<HStockHq> cmp = column == 24
                ? Comparator.comparingDouble(h -> h.stMF == null ? 0 : h.stMF.fSuperIn + h.stMF.fBigIn - h.stMF.fSuperOut - h.stMF.fBigOut)
                : column == 20
                ? Comparator.comparingDouble(h -> h.stExHq.fTurnoverRate)
                : column != 7
                ? Comparator.comparingDouble(h -> h.stSimHq.fChgRatio)
                : Comparator.comparingDouble(h -> h.stSimHq.fNowPrice);
        Collections.sort(list, order == 1 ? cmp : cmp.reversed());
        int from = Math.min(Math.max(0, start), list.size());
        int to = want > 0 ? Math.min(list.size(), from + want) : list.size();
        HType2StockRsp rsp = new HType2StockRsp();
        rsp.vStock = list.subList(from, to).toArray(new HStockHq[0]);
        rsp.iTotalNum = list.size();
        return rsp;
    }

    /**
     * Short-term moves (getDxygConfirmExplain) of the day up to now, computed from the ticks of the
     * A shares of the markets asked (all with none): a five-minute rise (22) or fall (24) of 1% or
     * more, with the move in percent, and super-size trades (the top quarter of the volume range)
     * on an up (0) or down (1) tick, with their hands; only the types asked, newest first, at most
     * -iNumEx of them when that is negative.
     */
    private static HDxjlRsp dxjl(HDxjlReq req) {
        Calendar today = StockData.now();
        List<HDxjl> list = new ArrayList<>();
        for (StockData.Stock s : StockData.aShares()) {
            boolean market = req.vMarket == null || req.vMarket.length == 0;
            for (short m : req.vMarket == null ? new short[0] : req.vMarket) {
                market |= m == s.market;
            }
            if (!market) {
                continue;
            }
            double[][] m = StockData.minuteBars(s, today);
            int upTo = Math.min(m.length, StockData.minuteOfSession(today) + 1);
            for (int i = 5; i < upTo; i++) {
                double move = (m[i][0] - m[i - 5][0]) / m[i - 5][0] * 100;
                if (Math.abs(move) >= 1) {
                    list.add(dxjl(s, move > 0 ? 22 : 24, m[i][0], move, 0, StockData.hhmm(i) * 100));
                }
            }
            for (double[] t : StockData.ticksUntilNow(s)) {
                if ((int) (t[2] / 100 - 1) * 4 / 500 == 3 && t[3] != 0) {
                    list.add(dxjl(s, t[3] > 0 ? 0 : 1, t[1], 0, t[2] / 100, (int) t[0]));
                }
            }
        }
        List<HDxjl> asked = new ArrayList<>();
        for (HDxjl d : list) {
            boolean type = req.vType == null || req.vType.length == 0;
            for (short t : req.vType == null ? new short[0] : req.vType) {
                type |= t == d.iShtType;
            }
            if (type) {
                asked.add(d);
            }
        }
        asked.sort(Comparator.comparingInt((HDxjl d) -> d.iOrderTime).reversed());
        HDxjlRsp rsp = new HDxjlRsp();
        rsp.vDxjl = asked.subList(0, req.iNumEx < 0 ? Math.min(asked.size(), -req.iNumEx) : asked.size()).toArray(new HDxjl[0]);
        return rsp;
    }

    private static HDxjl dxjl(StockData.Stock s, int type, double price, double move, double hands, int time) {
        HDxjl d = new HDxjl();
        d.shtSetcode = (short) s.market;
        d.sCode = s.code;
        d.sName = s.name;
        d.fNowPrice = (float) price;
        d.fChg = (float) move;
        d.dOrderVol = hands;
        d.iOrderTime = time;
        d.iShtType = type;
        d.iNum = 1;
        return d;
    }

    /**
     * The money-flow ranking (getFlowLevelRes): the stocks named, else the blocks or the list of the
     * business type, each with the day's main (super and big) and retail (mid and small) net money
     * and their shares in percent of both sides' money, twice the day's amount (a trade is money in
     * on one side, out on the other; DataConverter.toMFlowTrend doubles the share); sorted by main net
     * money, by its share (column 7), by the price (column 3) or by the change (column 4); eSort 1 is ascending.
     */
    private static HMFlowRankRsp flowRank(HMFlowRankReq req) {
        List<StockData.Stock> pool = new ArrayList<>();
        for (HStockUnique u : req.vStock == null ? new HStockUnique[0] : req.vStock) {
            StockData.Stock s = StockData.find(u.shtSetcode, u.sCode);
            if (s != null) {
                pool.add(s);
            }
        }
        if (pool.isEmpty()) {
            pool = StockData.blocks(req.eBussType);
        }
        if (pool.isEmpty()) {
            pool = StockData.listOf(req.eBussType);
        }
        List<HMFlowRank> list = new ArrayList<>();
        for (StockData.Stock s : pool) {
            HStockHq hq = quote(s);
            double[] mf = StockData.moneyFlow(s);
            double total = 0;
            for (double v : mf) {
                total += v;
            }
            HMFlowRank rank = new HMFlowRank();
            rank.shtSetcode = (short) s.market;
            rank.sCode = s.code;
            rank.sName = s.name;
            rank.fNowPrice = hq.stSimHq.fNowPrice;
            rank.fChange = hq.stSimHq.fChgValue;
            rank.fChg = hq.stSimHq.fChgRatio;
            rank.fDayMFlowTrend = new HMFlowTrend();
            rank.fDayMFlowTrend.fMainMoneyInflow = (float) (mf[0] + mf[1] - mf[4] - mf[5]);
            rank.fDayMFlowTrend.fRetailMoneyInflow = mf[2] + mf[3] - mf[6] - mf[7];
            if (total > 0) {
                rank.fDayMFlowTrend.fMainMoneyRatio = (float) (rank.fDayMFlowTrend.fMainMoneyInflow / (2 * total) * 100);
                rank.fDayMFlowTrend.fRetailMoneyRatio = rank.fDayMFlowTrend.fRetailMoneyInflow / (2 * total) * 100;
            }
            list.add(rank);
        }
        Comparator<HMFlowRank> cmp = req.eColumn == 7 ? Comparator.comparingDouble(r -> r.fDayMFlowTrend.fMainMoneyRatio)
                : req.eColumn == 3 ? Comparator.comparingDouble(r -> r.fNowPrice)
                : req.eColumn == 4 ? Comparator.comparingDouble(r -> r.fChg)
                : Comparator.comparingDouble(r -> r.fDayMFlowTrend.fMainMoneyInflow);
        Collections.sort(list, req.eSort == 1 ? cmp : cmp.reversed());
        int from = Math.min(Math.max(0, req.shtStartxh), list.size());
        int to = req.shtWantNum > 0 ? Math.min(list.size(), from + req.shtWantNum) : list.size();
        HMFlowRankRsp rsp = new HMFlowRankRsp();
        rsp.vMFlowRank = list.subList(from, to).toArray(new HMFlowRank[0]);
        rsp.iTotalSize = list.size();
        return rsp;
    }

    /** A block's or an index's count of stocks, of risers, fallers and flat ones, and its leading (most risen) stock; null for other stocks. */
    private static HBlockIndexHq blockHq(StockData.Stock s) {
        List<StockData.Stock> stocks = StockData.members(s);
        if (stocks.isEmpty()) {
            return null;
        }
        HBlockIndexHq b = new HBlockIndexHq();
        b.iStockNum = stocks.size();
        HStockHq head = null;
        for (StockData.Stock m : stocks) {
            HStockHq hq = quote(m);
            float ratio = hq.stSimHq.fChgRatio;
            if (ratio > 0) b.iUpNum++; else if (ratio < 0) b.iDownNum++; else b.iEqualNum++;
            if (ratio >= 9.9f) b.iZTNum++;
            if (head == null || ratio > head.stSimHq.fChgRatio) {
                head = hq;
            }
        }
        b.sHeadMarket = String.valueOf(head.shtSetcode);
        b.sHeadCode = head.sCode;
        b.sHeadName = head.sName;
        b.fHeadNow = head.stSimHq.fNowPrice;
        b.fHeadClose = head.stSimHq.fClose;
        return b;
    }

    /** A list row's rise speed: the change of the last five minutes, in percent; trading (5) as the book's status. */
    private static HStockDeriveHq upSpeed(StockData.Stock s) {
        Calendar today = StockData.now();
        double[][] m = StockData.minuteBars(s, today);
        int now = Math.min(m.length, StockData.minuteOfSession(today) + 1) - 1;
        HStockDeriveHq derive = new HStockDeriveHq();
        derive.eStatus = 5;
        if (now > 0) {
            double before = m[Math.max(0, now - 5)][0];
            derive.dUpSpeed = (m[now][0] - before) / before * 100;
        }
        return derive;
    }

    /** A quote's five levels of the order book (StockData.book). */
    private static HStockExHq book(StockData.Stock s) {
        double[][] book = StockData.book(s);
        HStockExHq ex = new HStockExHq();
        ex.vBuyp = book[0];
        ex.vBuyv = Arrays.stream(book[1]).mapToLong(v -> (long) v).toArray();
        ex.vSellp = book[2];
        ex.vSellv = Arrays.stream(book[3]).mapToLong(v -> (long) v).toArray();
        return ex;
    }

    /**
     * K-line bars, newest last: line types 1-5 and 22 are 1/5/15/30/60/120 minute bars of today,
     * 7 weeks, 8 months, others days. start counts back from the newest bar.
     */
    private static HAnalyData[] kline(StockData.Stock s, int lineType, int start, int want) {
        List<HAnalyData> bars = new ArrayList<>();
        Calendar today = StockData.now();
        if (lineType >= 1 && lineType <= 5 || lineType == 22) {
            int[] sizes = {1, 5, 15, 30, 60};
            int size = lineType == 22 ? 120 : sizes[lineType - 1];
            double[][] m = StockData.minuteBars(s, today);
            int upTo = Math.min(m.length, StockData.minuteOfSession(today) + 1);
            for (int i = 0; i < upTo; i += size) {
                HAnalyData bar = new HAnalyData();
                bar.fOpen = (float) (i == 0 ? StockData.prevClose(s, today) : m[i - 1][0]);
                bar.fHigh = bar.fOpen;
                bar.fLow = bar.fOpen;
                for (int k = i; k < Math.min(upTo, i + size); k++) {
                    bar.fHigh = (float) Math.max(bar.fHigh, m[k][0]);
                    bar.fLow = (float) Math.min(bar.fLow, m[k][0]);
                    bar.fClose = (float) m[k][0];
                    bar.lVolume += (long) m[k][2];
                    bar.fAmount += (float) m[k][3];
                }
                bar.sttDateTime = new HDateTime(StockData.dateInt(today), (short) StockData.hhmm(Math.min(upTo, i + size) - 1));
                bars.add(bar);
            }
        } else {
            List<Calendar> days = StockData.tradeDays(today, (start + want) * (lineType == 8 ? 23 : lineType == 7 ? 5 : 1));
            HAnalyData bar = null;
            int key = -1;
            for (Calendar d : days) {
                int k = lineType == 8 ? d.get(Calendar.YEAR) * 100 + d.get(Calendar.MONTH)
                        : lineType == 7 ? d.get(Calendar.YEAR) * 100 + d.get(Calendar.WEEK_OF_YEAR) : StockData.dateInt(d);
                double[] day = StockData.daySoFar(s, d);
                if (bar == null || k != key) {
                    bar = new HAnalyData();
                    bar.fOpen = (float) day[0];
                    bar.fHigh = (float) day[1];
                    bar.fLow = (float) day[2];
                    bars.add(bar);
                    key = k;
                }
                bar.fHigh = (float) Math.max(bar.fHigh, day[1]);
                bar.fLow = (float) Math.min(bar.fLow, day[2]);
                bar.fClose = (float) day[3];
                bar.lVolume += (long) day[4];
                bar.fAmount += (float) day[5];
                bar.sttDateTime = new HDateTime(StockData.dateInt(d), (short) 1500);
            }
        }
        int to = Math.max(0, bars.size() - start);
        int from = Math.max(0, to - want);
        return bars.subList(from, to).toArray(new HAnalyData[0]);
    }
}
