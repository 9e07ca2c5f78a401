// Stand-in for a CTP broker trading front (the server behind the native trader API): accounts, instruments and
// fees come from ctp_front.txt beside this file (or the file named by the system property ctp.front.data);
// a front address is reachable when its host is this machine. Orders are matched against the instrument's
// last price; fills move positions, margin, commission and funds.
package com.alvoto.ctp.thosttraderapi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

final class CtpFrontStandIn {
    static final class Instrument {
        Map<String, Object> f = new HashMap<>();
        double last, openByMoney, openByVolume, closeByMoney, closeByVolume, closeTodayByMoney, closeTodayByVolume;

        String id() { return (String) f.get("InstrumentID"); }
        int mult() { return (Integer) f.get("VolumeMultiple"); }
        double longRatio() { return (Double) f.get("LongMarginRatio"); }
        double shortRatio() { return (Double) f.get("ShortMarginRatio"); }
    }

    static final class Position {
        String instrument;
        char dir;
        int volume, frozen, openVolume, closeVolume;
        double openCost, margin, closeProfit, commission;
    }

    static final class Account {
        String broker, user, password, name;
        double preBalance, closeProfit, commission, frozenMargin, frozenCommission;
        String confirmDate, confirmTime;
        final Map<String, Position> positions = new LinkedHashMap<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> trades = new ArrayList<>();
        int nextOrderRef = 1;
    }

    static final Map<String, Instrument> INSTRUMENTS = new LinkedHashMap<>();
    static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    static final Map<String, String[]> APPS = new HashMap<>();
    static final AtomicInteger SESSION_SEQ = new AtomicInteger(0x1000);
    static final AtomicInteger ORDER_SYS_SEQ = new AtomicInteger(100000);
    static final AtomicInteger TRADE_SEQ = new AtomicInteger(500000);
    static final int FRONT_ID = 1;
    static boolean loaded;

    static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            InputStream in = CtpFrontStandIn.class.getResourceAsStream("ctp_front.txt");
            if (in == null) {
                File file = new File(System.getProperty("ctp.front.data", "stubs/com/alvoto/ctp/thosttraderapi/ctp_front.txt"));
                in = new FileInputStream(file);
            }
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] c = line.split("\\|", -1);
                if (c[0].equals("B")) {
                    APPS.put(c[1], new String[]{c[2], c[3]});
                } else if (c[0].equals("A")) {
                    Account a = new Account();
                    a.broker = c[1];
                    a.user = c[2];
                    a.password = c[3];
                    a.name = c[4];
                    a.preBalance = Double.parseDouble(c[5]);
                    ACCOUNTS.put(a.broker + "/" + a.user, a);
                } else if (c[0].equals("I")) {
                    Instrument i = new Instrument();
                    i.f.put("InstrumentID", c[1]);
                    i.f.put("ExchangeID", c[2]);
                    i.f.put("InstrumentName", c[3]);
                    i.f.put("ExchangeInstID", c[1]);
                    i.f.put("ProductID", c[4]);
                    i.f.put("ProductClass", c[5].charAt(0));
                    i.f.put("VolumeMultiple", Integer.parseInt(c[6]));
                    i.f.put("PriceTick", Double.parseDouble(c[7]));
                    i.f.put("LongMarginRatio", Double.parseDouble(c[8]));
                    i.f.put("ShortMarginRatio", Double.parseDouble(c[9]));
                    i.last = Double.parseDouble(c[10]);
                    i.openByMoney = Double.parseDouble(c[11]);
                    i.openByVolume = Double.parseDouble(c[12]);
                    i.closeByMoney = Double.parseDouble(c[13]);
                    i.closeByVolume = Double.parseDouble(c[14]);
                    i.closeTodayByMoney = Double.parseDouble(c[15]);
                    i.closeTodayByVolume = Double.parseDouble(c[16]);
                    i.f.put("ExpireDate", c[17]);
                    i.f.put("DeliveryYear", Integer.parseInt(c[17].substring(0, 4)));
                    i.f.put("DeliveryMonth", Integer.parseInt(c[17].substring(4, 6)));
                    i.f.put("EndDelivDate", c[17]);
                    i.f.put("UnderlyingInstrID", c[18]);
                    i.f.put("StrikePrice", c[19].isEmpty() ? 0.0 : Double.parseDouble(c[19]));
                    i.f.put("OptionsType", c[20].isEmpty() ? '\0' : c[20].charAt(0));
                    i.f.put("UnderlyingMultiple", 1.0);
                    i.f.put("IsTrading", 1);
                    i.f.put("InstLifePhase", thosttradeapiConstants.THOST_FTDC_IP_Started);
                    i.f.put("PositionType", thosttradeapiConstants.THOST_FTDC_PT_Gross);
                    i.f.put("PositionDateType", thosttradeapiConstants.THOST_FTDC_PDT_UseHistory);
                    i.f.put("MaxMarginSideAlgorithm", thosttradeapiConstants.THOST_FTDC_MMSA_NO);
                    i.f.put("MaxLimitOrderVolume", 500);
                    i.f.put("MinLimitOrderVolume", 1);
                    i.f.put("MaxMarketOrderVolume", 200);
                    i.f.put("MinMarketOrderVolume", 1);
                    INSTRUMENTS.put(c[1], i);
                }
            }
            r.close();
        } catch (Exception e) {
            throw new IllegalStateException("CTP front stand-in data not readable", e);
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    static boolean isThisMachine(String address) {
        try {
            String host = URI.create(address.trim()).getHost();
            if (host == null) return false;
            InetAddress a = InetAddress.getByName(host);
            return a.isLoopbackAddress() || a.isAnyLocalAddress() || NetworkInterface.getByInetAddress(a) != null;
        } catch (Exception e) {
            return false;
        }
    }

    static final class Session {
        final List<String> fronts = new ArrayList<>();
        final String flowPath;
        volatile CThostFtdcTraderSpi spi;
        int privateTopic, publicTopic;
        final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "CTP-front-standin");
            t.setDaemon(true);
            return t;
        });
        volatile boolean connected, released;
        boolean authenticated;
        int sessionId;
        Account account;

        Session(String flowPath) {
            this.flowPath = flowPath;
            load();
        }

        void init() {
            worker.execute(() -> {
                for (String f : fronts) {
                    if (isThisMachine(f)) {
                        connected = true;
                        sessionId = SESSION_SEQ.incrementAndGet();
                        callback("OnFrontConnected", new Class[0]);
                        return;
                    }
                }
            });
        }

        void release() {
            released = true;
            connected = false;
            worker.shutdown();
        }

        String tradingDay() {
            return account != null ? today() : "";
        }

        int request(String type, Map<String, Object> req, int id, String systemInfo) {
            if (!connected || released) return -1;
            worker.execute(() -> {
                try {
                    synchronized (CtpFrontStandIn.class) {
                        handle(type, req, id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            return 0;
        }

        private void handle(String type, Map<String, Object> req, int id) {
            if (!type.equals("Authenticate") && !type.equals("UserLogin") && account == null) {
                rspError(id, 9, "CTP:用户未登录");
                return;
            }
            switch (type) {
                case "Authenticate": {
                    String[] app = APPS.get(str(req, "BrokerID"));
                    Map<String, Object> rsp = pick(req, "BrokerID", "UserID", "UserProductInfo", "AppID");
                    if (app != null && app[0].equals(str(req, "AppID")) && app[1].equals(str(req, "AuthCode"))) {
                        authenticated = true;
                        rsp("OnRspAuthenticate", CThostFtdcRspAuthenticateField.class, rsp, id, 0, "");
                    } else {
                        rsp("OnRspAuthenticate", CThostFtdcRspAuthenticateField.class, rsp, id, 63, "CTP:客户端认证失败");
                    }
                    break;
                }
                case "UserLogin": {
                    Account a = ACCOUNTS.get(str(req, "BrokerID") + "/" + str(req, "UserID"));
                    if (!authenticated) {
                        rsp("OnRspUserLogin", CThostFtdcRspUserLoginField.class, null, id, 63, "CTP:客户端未认证");
                    } else if (a == null || !a.password.equals(str(req, "Password"))) {
                        rsp("OnRspUserLogin", CThostFtdcRspUserLoginField.class, null, id, 3, "CTP:不合法的登录");
                    } else {
                        account = a;
                        Map<String, Object> rsp = new HashMap<>();
                        String time = now();
                        rsp.put("TradingDay", today());
                        rsp.put("LoginTime", time);
                        rsp.put("BrokerID", a.broker);
                        rsp.put("UserID", a.user);
                        rsp.put("SystemName", "TradingHosting");
                        rsp.put("FrontID", FRONT_ID);
                        rsp.put("SessionID", sessionId);
                        rsp.put("MaxOrderRef", String.valueOf(a.nextOrderRef));
                        for (String ex : new String[]{"SHFE", "DCE", "CZCE", "FFEX", "INE"}) rsp.put(ex + "Time", time);
                        rsp("OnRspUserLogin", CThostFtdcRspUserLoginField.class, rsp, id, 0, "");
                    }
                    break;
                }
                case "UserLogout":
                    account = null;
                    authenticated = false;
                    rsp("OnRspUserLogout", CThostFtdcUserLogoutField.class, pick(req, "BrokerID", "UserID"), id, 0, "");
                    break;
                case "UserPasswordUpdate":
                    if (!account.password.equals(str(req, "OldPassword"))) {
                        rsp("OnRspUserPasswordUpdate", CThostFtdcUserPasswordUpdateField.class, req, id, 131, "CTP:原口令不匹配");
                    } else if (str(req, "NewPassword").length() < 6) {
                        rsp("OnRspUserPasswordUpdate", CThostFtdcUserPasswordUpdateField.class, req, id, 132, "CTP:新口令不符合要求");
                    } else {
                        account.password = str(req, "NewPassword");
                        rsp("OnRspUserPasswordUpdate", CThostFtdcUserPasswordUpdateField.class, req, id, 0, "");
                    }
                    break;
                case "QrySettlementInfo": {
                    Map<String, Object> rsp = new HashMap<>();
                    rsp.put("TradingDay", today());
                    rsp.put("SettlementID", 1);
                    rsp.put("BrokerID", account.broker);
                    rsp.put("InvestorID", account.user);
                    rsp.put("SequenceNo", 1);
                    rsp.put("Content", settlementText(account));
                    rsp("OnRspQrySettlementInfo", CThostFtdcSettlementInfoLongField.class, rsp, id, 0, "");
                    break;
                }
                case "SettlementInfoConfirm":
                    account.confirmDate = today();
                    account.confirmTime = now();
                    rsp("OnRspSettlementInfoConfirm", CThostFtdcSettlementInfoConfirmField.class, confirm(account), id, 0, "");
                    break;
                case "QrySettlementInfoConfirm":
                    rsp("OnRspQrySettlementInfoConfirm", CThostFtdcSettlementInfoConfirmField.class,
                            account.confirmDate == null ? null : confirm(account), id, 0, "");
                    break;
                case "QryInstrument": {
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Instrument i : INSTRUMENTS.values()) {
                        if (matches(req, "InstrumentID", i.f) && matches(req, "ExchangeID", i.f) && matches(req, "ProductID", i.f)
                                && matches(req, "ExchangeInstID", i.f)) rows.add(i.f);
                    }
                    rows("OnRspQryInstrument", CThostFtdcInstrumentField.class, rows, id);
                    break;
                }
                case "QryTradingAccount":
                    rsp("OnRspQryTradingAccount", CThostFtdcTradingAccountField.class, tradingAccount(account), id, 0, "");
                    break;
                case "QryInvestorPosition": {
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Position p : account.positions.values()) {
                        if (p.volume + p.closeVolume == 0) continue;
                        Map<String, Object> row = position(account, p);
                        if (matches(req, "InstrumentID", row)) rows.add(row);
                    }
                    rows("OnRspQryInvestorPosition", CThostFtdcInvestorPositionField.class, rows, id);
                    break;
                }
                case "QryOrder": {
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Map<String, Object> o : account.orders) {
                        if (matches(req, "InstrumentID", o) && matches(req, "ExchangeID", o) && matches(req, "OrderSysID", o)) rows.add(o);
                    }
                    rows("OnRspQryOrder", CThostFtdcOrderField.class, rows, id);
                    break;
                }
                case "QryTrade": {
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Map<String, Object> t : account.trades) {
                        if (matches(req, "InstrumentID", t) && matches(req, "ExchangeID", t) && matches(req, "TradeID", t)) rows.add(t);
                    }
                    rows("OnRspQryTrade", CThostFtdcTradeField.class, rows, id);
                    break;
                }
                case "QryInstrumentMarginRate":
                case "QryInstrumentCommissionRate": {
                    boolean margin = type.equals("QryInstrumentMarginRate");
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Instrument i : INSTRUMENTS.values()) {
                        if (!matches(req, "InstrumentID", i.f) || !matches(req, "ExchangeID", i.f)) continue;
                        Map<String, Object> row = new HashMap<>();
                        row.put("InstrumentID", i.id());
                        row.put("ExchangeID", i.f.get("ExchangeID"));
                        row.put("BrokerID", account.broker);
                        row.put("InvestorID", account.user);
                        row.put("InvestorRange", thosttradeapiConstants.THOST_FTDC_IR_Single);
                        if (margin) {
                            row.put("HedgeFlag", thosttradeapiConstants.THOST_FTDC_HF_Speculation);
                            row.put("LongMarginRatioByMoney", i.longRatio());
                            row.put("ShortMarginRatioByMoney", i.shortRatio());
                            row.put("IsRelative", 0);
                        } else {
                            row.put("BizType", thosttradeapiConstants.THOST_FTDC_BZTP_Future);
                            row.put("OpenRatioByMoney", i.openByMoney);
                            row.put("OpenRatioByVolume", i.openByVolume);
                            row.put("CloseRatioByMoney", i.closeByMoney);
                            row.put("CloseRatioByVolume", i.closeByVolume);
                            row.put("CloseTodayRatioByMoney", i.closeTodayByMoney);
                            row.put("CloseTodayRatioByVolume", i.closeTodayByVolume);
                        }
                        rows.add(row);
                    }
                    if (margin) rows("OnRspQryInstrumentMarginRate", CThostFtdcInstrumentMarginRateField.class, rows, id);
                    else rows("OnRspQryInstrumentCommissionRate", CThostFtdcInstrumentCommissionRateField.class, rows, id);
                    break;
                }
                case "OrderInsert":
                    insertOrder(req, id);
                    break;
                case "OrderAction":
                    cancelOrder(req, id);
                    break;
                default:
                    rspError(id, 1, "CTP:不支持的请求");
            }
        }

        private void insertOrder(Map<String, Object> req, int id) {
            Instrument ins = INSTRUMENTS.get(str(req, "InstrumentID"));
            char dir = (Character) req.getOrDefault("Direction", thosttradeapiConstants.THOST_FTDC_D_Buy);
            String offsets = str(req, "CombOffsetFlag");
            char offset = offsets.isEmpty() ? thosttradeapiConstants.THOST_FTDC_OF_Open : offsets.charAt(0);
            int volume = (Integer) req.getOrDefault("VolumeTotalOriginal", 0);
            char priceType = (Character) req.getOrDefault("OrderPriceType", thosttradeapiConstants.THOST_FTDC_OPT_LimitPrice);
            double price = (Double) req.getOrDefault("LimitPrice", 0.0);
            String err = null;
            int errId = 0;
            boolean open = offset == thosttradeapiConstants.THOST_FTDC_OF_Open;
            if (ins == null) {
                errId = 16;
                err = "CTP:找不到合约";
            } else if (volume <= 0) {
                errId = 15;
                err = "CTP:报单字段有误";
            } else if (priceType == thosttradeapiConstants.THOST_FTDC_OPT_LimitPrice
                    && (price <= 0 || Math.abs(price / (Double) ins.f.get("PriceTick") - Math.round(price / (Double) ins.f.get("PriceTick"))) > 1e-6)) {
                errId = 15;
                err = "CTP:报单价格不是最小变动价位的整数倍";
            } else if (!open) {
                Position p = account.positions.get(ins.id() + (dir == thosttradeapiConstants.THOST_FTDC_D_Buy ? thosttradeapiConstants.THOST_FTDC_PD_Short : thosttradeapiConstants.THOST_FTDC_PD_Long));
                if (p == null || p.volume - p.frozen < volume) {
                    errId = 30;
                    err = "CTP:平仓量超过持仓量";
                }
            } else {
                double px = priceType == thosttradeapiConstants.THOST_FTDC_OPT_LimitPrice ? price : ins.last;
                double need = marginOf(ins, dir, px, volume) + feeOf(ins, offset, px, volume);
                if (need > (Double) tradingAccount(account).get("Available")) {
                    errId = 31;
                    err = "CTP:资金不足";
                }
            }
            if (err != null) {
                rsp("OnRspOrderInsert", CThostFtdcInputOrderField.class, req, id, errId, err);
                callback("OnErrRtnOrderInsert", new Class[]{CThostFtdcInputOrderField.class, CThostFtdcRspInfoField.class},
                        wrap(CThostFtdcInputOrderField.class, req), info(errId, err));
                return;
            }
            Map<String, Object> o = new HashMap<>(req);
            o.put("RequestID", id);
            o.put("FrontID", FRONT_ID);
            o.put("SessionID", sessionId);
            o.put("TradingDay", today());
            o.put("InsertDate", today());
            o.put("InsertTime", now());
            o.put("ExchangeID", ins.f.get("ExchangeID"));
            o.put("ExchangeInstID", ins.id());
            o.put("CombHedgeFlag", "1");
            o.put("OrderLocalID", String.valueOf(ORDER_SYS_SEQ.get()));
            o.put("VolumeTraded", 0);
            o.put("VolumeTotal", volume);
            o.put("OrderStatus", thosttradeapiConstants.THOST_FTDC_OST_Unknown);
            o.put("OrderSubmitStatus", thosttradeapiConstants.THOST_FTDC_OSS_InsertSubmitted);
            o.put("OrderType", thosttradeapiConstants.THOST_FTDC_ORDT_Normal);
            o.put("StatusMsg", "报单已提交");
            try {
                account.nextOrderRef = Math.max(account.nextOrderRef, Integer.parseInt(str(req, "OrderRef").trim()) + 1);
            } catch (NumberFormatException ignored) {
            }
            account.orders.add(o);
            rtnOrder(o);
            o.put("OrderSysID", String.valueOf(ORDER_SYS_SEQ.incrementAndGet()));
            o.put("OrderSubmitStatus", thosttradeapiConstants.THOST_FTDC_OSS_Accepted);
            double px = priceType == thosttradeapiConstants.THOST_FTDC_OPT_LimitPrice ? price : ins.last;
            boolean crosses = priceType != thosttradeapiConstants.THOST_FTDC_OPT_LimitPrice
                    || (dir == thosttradeapiConstants.THOST_FTDC_D_Buy ? price >= ins.last : price <= ins.last);
            if (crosses) {
                fill(o, ins, dir, offset, ins.last, volume);
                o.put("OrderStatus", thosttradeapiConstants.THOST_FTDC_OST_AllTraded);
                o.put("VolumeTraded", volume);
                o.put("VolumeTotal", 0);
                o.put("StatusMsg", "全部成交");
                o.put("UpdateTime", now());
                rtnOrder(o);
                rtnTrade(account.trades.get(account.trades.size() - 1));
            } else if ((Character) req.getOrDefault("TimeCondition", thosttradeapiConstants.THOST_FTDC_TC_GFD) == thosttradeapiConstants.THOST_FTDC_TC_IOC) {
                o.put("OrderStatus", thosttradeapiConstants.THOST_FTDC_OST_Canceled);
                o.put("StatusMsg", "已撤单");
                o.put("CancelTime", now());
                rtnOrder(o);
            } else {
                o.put("OrderStatus", thosttradeapiConstants.THOST_FTDC_OST_NoTradeQueueing);
                o.put("StatusMsg", "未成交");
                freeze(o, ins, dir, offset, px, volume, 1);
                rtnOrder(o);
            }
        }

        private void freeze(Map<String, Object> o, Instrument ins, char dir, char offset, double px, int volume, int sign) {
            if (offset == thosttradeapiConstants.THOST_FTDC_OF_Open) {
                account.frozenMargin += sign * marginOf(ins, dir, px, volume);
                account.frozenCommission += sign * feeOf(ins, offset, px, volume);
            } else {
                Position p = account.positions.get(ins.id() + (dir == thosttradeapiConstants.THOST_FTDC_D_Buy ? thosttradeapiConstants.THOST_FTDC_PD_Short : thosttradeapiConstants.THOST_FTDC_PD_Long));
                if (p != null) p.frozen += sign * volume;
            }
        }

        private void cancelOrder(Map<String, Object> req, int id) {
            Map<String, Object> found = null;
            for (Map<String, Object> o : account.orders) {
                boolean byRef = str(req, "OrderRef").trim().equals(str(o, "OrderRef").trim()) && !str(req, "OrderRef").isEmpty()
                        && req.getOrDefault("FrontID", 0).equals(o.get("FrontID")) && req.getOrDefault("SessionID", 0).equals(o.get("SessionID"));
                boolean bySys = !str(req, "OrderSysID").isEmpty() && str(req, "OrderSysID").trim().equals(str(o, "OrderSysID").trim());
                if (byRef || bySys) found = o;
            }
            char st = found == null ? 0 : (Character) found.get("OrderStatus");
            if (found == null || st == thosttradeapiConstants.THOST_FTDC_OST_AllTraded || st == thosttradeapiConstants.THOST_FTDC_OST_Canceled) {
                int errId = found == null ? 25 : 26;
                String err = found == null ? "CTP:撤单找不到相应报单" : "CTP:报单已全成交或已撤销，不能再撤";
                rsp("OnRspOrderAction", CThostFtdcInputOrderActionField.class, req, id, errId, err);
                Map<String, Object> action = new HashMap<>(req);
                action.put("RequestID", id);
                callback("OnErrRtnOrderAction", new Class[]{CThostFtdcOrderActionField.class, CThostFtdcRspInfoField.class},
                        wrap(CThostFtdcOrderActionField.class, action), info(errId, err));
                return;
            }
            Instrument ins = INSTRUMENTS.get(str(found, "InstrumentID"));
            String offsets = str(found, "CombOffsetFlag");
            freeze(found, ins, (Character) found.get("Direction"), offsets.isEmpty() ? '0' : offsets.charAt(0),
                    (Double) found.getOrDefault("LimitPrice", ins.last), (Integer) found.get("VolumeTotal"), -1);
            found.put("OrderStatus", thosttradeapiConstants.THOST_FTDC_OST_Canceled);
            found.put("OrderSubmitStatus", thosttradeapiConstants.THOST_FTDC_OSS_Accepted);
            found.put("StatusMsg", "已撤单");
            found.put("CancelTime", now());
            found.put("UpdateTime", now());
            rtnOrder(found);
        }

        private void fill(Map<String, Object> o, Instrument ins, char dir, char offset, double px, int volume) {
            boolean open = offset == thosttradeapiConstants.THOST_FTDC_OF_Open;
            char posDir = (dir == thosttradeapiConstants.THOST_FTDC_D_Buy) == open ? thosttradeapiConstants.THOST_FTDC_PD_Long : thosttradeapiConstants.THOST_FTDC_PD_Short;
            Position p = account.positions.get(ins.id() + posDir);
            if (p == null) {
                p = new Position();
                p.instrument = ins.id();
                p.dir = posDir;
                account.positions.put(ins.id() + posDir, p);
            }
            double fee = feeOf(ins, offset, px, volume);
            account.commission += fee;
            p.commission += fee;
            if (open) {
                p.volume += volume;
                p.openVolume += volume;
                p.openCost += px * volume * ins.mult();
                p.margin += marginOf(ins, dir, px, volume);
            } else {
                double avg = p.openCost / p.volume;
                double profit = (px * ins.mult() - avg) * volume * (posDir == thosttradeapiConstants.THOST_FTDC_PD_Long ? 1 : -1);
                p.closeProfit += profit;
                account.closeProfit += profit;
                p.margin -= p.margin * volume / p.volume;
                p.openCost -= avg * volume;
                p.volume -= volume;
                p.closeVolume += volume;
            }
            Map<String, Object> t = new HashMap<>();
            for (String k : new String[]{"BrokerID", "InvestorID", "InstrumentID", "OrderRef", "UserID", "ExchangeID", "OrderSysID",
                    "Direction", "ExchangeInstID", "OrderLocalID", "TradingDay"}) t.put(k, o.get(k));
            t.put("TradeID", String.valueOf(TRADE_SEQ.incrementAndGet()));
            t.put("OffsetFlag", offset);
            t.put("HedgeFlag", thosttradeapiConstants.THOST_FTDC_HF_Speculation);
            t.put("Price", px);
            t.put("Volume", volume);
            t.put("TradeDate", today());
            t.put("TradeTime", now());
            t.put("TradeType", thosttradeapiConstants.THOST_FTDC_TRDT_Common);
            t.put("PriceSource", thosttradeapiConstants.THOST_FTDC_PSRC_LastPrice);
            t.put("TradeSource", thosttradeapiConstants.THOST_FTDC_TSRC_NORMAL);
            t.put("TradingRole", thosttradeapiConstants.THOST_FTDC_ER_Broker);
            t.put("SequenceNo", account.trades.size() + 1);
            account.trades.add(t);
        }

        static double marginOf(Instrument ins, char dir, double px, int volume) {
            return px * ins.mult() * volume * (dir == thosttradeapiConstants.THOST_FTDC_D_Buy ? ins.longRatio() : ins.shortRatio());
        }

        static double feeOf(Instrument ins, char offset, double px, int volume) {
            double turnover = px * ins.mult() * volume;
            if (offset == thosttradeapiConstants.THOST_FTDC_OF_Open) return turnover * ins.openByMoney + volume * ins.openByVolume;
            if (offset == thosttradeapiConstants.THOST_FTDC_OF_CloseToday) return turnover * ins.closeTodayByMoney + volume * ins.closeTodayByVolume;
            return turnover * ins.closeByMoney + volume * ins.closeByVolume;
        }

        static Map<String, Object> position(Account a, Position p) {
            Instrument ins = INSTRUMENTS.get(p.instrument);
            Map<String, Object> row = new HashMap<>();
            int sign = p.dir == thosttradeapiConstants.THOST_FTDC_PD_Long ? 1 : -1;
            row.put("InstrumentID", p.instrument);
            row.put("ExchangeID", ins.f.get("ExchangeID"));
            row.put("BrokerID", a.broker);
            row.put("InvestorID", a.user);
            row.put("PosiDirection", p.dir);
            row.put("HedgeFlag", thosttradeapiConstants.THOST_FTDC_HF_Speculation);
            row.put("PositionDate", thosttradeapiConstants.THOST_FTDC_PSD_Today);
            row.put("Position", p.volume);
            row.put("TodayPosition", p.volume);
            row.put("YdPosition", 0);
            row.put("OpenVolume", p.openVolume);
            row.put("CloseVolume", p.closeVolume);
            row.put(sign > 0 ? "ShortFrozen" : "LongFrozen", p.frozen);
            row.put("OpenCost", p.openCost);
            row.put("PositionCost", p.openCost);
            row.put("UseMargin", p.margin);
            row.put("ExchangeMargin", p.margin);
            row.put("Commission", p.commission);
            row.put("CloseProfit", p.closeProfit);
            row.put("CloseProfitByDate", p.closeProfit);
            row.put("CloseProfitByTrade", p.closeProfit);
            row.put("PositionProfit", sign * (ins.last * ins.mult() * p.volume - p.openCost));
            row.put("SettlementPrice", ins.last);
            row.put("PreSettlementPrice", ins.last);
            row.put("MarginRateByMoney", sign > 0 ? ins.longRatio() : ins.shortRatio());
            row.put("TradingDay", today());
            row.put("SettlementID", 1);
            return row;
        }

        static Map<String, Object> tradingAccount(Account a) {
            double margin = 0, positionProfit = 0;
            for (Position p : a.positions.values()) {
                Map<String, Object> row = position(a, p);
                margin += p.margin;
                positionProfit += (Double) row.get("PositionProfit");
            }
            double balance = a.preBalance + a.closeProfit + positionProfit - a.commission;
            Map<String, Object> m = new HashMap<>();
            m.put("BrokerID", a.broker);
            m.put("AccountID", a.user);
            m.put("PreBalance", a.preBalance);
            m.put("CloseProfit", a.closeProfit);
            m.put("PositionProfit", positionProfit);
            m.put("Commission", a.commission);
            m.put("CurrMargin", margin);
            m.put("ExchangeMargin", margin);
            m.put("FrozenMargin", a.frozenMargin);
            m.put("FrozenCommission", a.frozenCommission);
            m.put("Balance", balance);
            m.put("Available", balance - margin - a.frozenMargin - a.frozenCommission);
            m.put("WithdrawQuota", Math.max(0, balance - margin - a.frozenMargin - a.frozenCommission - Math.max(0, positionProfit)));
            m.put("TradingDay", today());
            m.put("SettlementID", 1);
            m.put("CurrencyID", "CNY");
            m.put("BizType", thosttradeapiConstants.THOST_FTDC_BZTP_Future);
            return m;
        }

        static String settlementText(Account a) {
            Map<String, Object> m = tradingAccount(a);
            StringBuilder sb = new StringBuilder();
            sb.append("交易结算单(盯市)\n客户号 Client ID: ").append(a.user).append("    客户名称 Client Name: ").append(a.name)
                    .append("\n日期 Date: ").append(today()).append("\n\n资金状况  币种：人民币\n");
            sb.append(String.format(Locale.US, "上日结存 Balance b/f: %.2f\n平仓盈亏 Realized P/L: %.2f\n持仓盯市盈亏 MTM P/L: %.2f\n手续费 Commission: %.2f\n期末结存 Balance c/f: %.2f\n保证金占用 Margin Occupied: %.2f\n可用资金 Fund Avail.: %.2f\n",
                    a.preBalance, m.get("CloseProfit"), m.get("PositionProfit"), m.get("Commission"), m.get("Balance"), m.get("CurrMargin"), m.get("Available")));
            sb.append("\n成交记录 Transaction Record\n");
            for (Map<String, Object> t : a.trades) {
                sb.append(String.format(Locale.US, "%s %s %s %s %.2f x %d\n", t.get("TradeDate"), t.get("InstrumentID"),
                        (Character) t.get("Direction") == '0' ? "买" : "卖", (Character) t.get("OffsetFlag") == '0' ? "开" : "平", t.get("Price"), t.get("Volume")));
            }
            sb.append("\n持仓汇总 Positions\n");
            for (Position p : a.positions.values()) {
                if (p.volume > 0) sb.append(p.instrument).append(p.dir == '2' ? " 多 " : " 空 ").append(p.volume).append('\n');
            }
            return sb.toString();
        }

        static Map<String, Object> confirm(Account a) {
            Map<String, Object> m = new HashMap<>();
            m.put("BrokerID", a.broker);
            m.put("InvestorID", a.user);
            m.put("AccountID", a.user);
            m.put("CurrencyID", "CNY");
            m.put("ConfirmDate", a.confirmDate);
            m.put("ConfirmTime", a.confirmTime);
            m.put("SettlementID", 1);
            return m;
        }

        static String str(Map<String, Object> m, String k) {
            Object v = m.get(k);
            return v == null ? "" : v.toString();
        }

        static boolean matches(Map<String, Object> req, String k, Map<String, Object> row) {
            String want = str(req, k);
            return want.isEmpty() || want.equals(str(row, k));
        }

        static Map<String, Object> pick(Map<String, Object> m, String... keys) {
            Map<String, Object> r = new HashMap<>();
            for (String k : keys) if (m.containsKey(k)) r.put(k, m.get(k));
            return r;
        }

        private void rtnOrder(Map<String, Object> o) {
            callback("OnRtnOrder", new Class[]{CThostFtdcOrderField.class}, wrap(CThostFtdcOrderField.class, o));
        }

        private void rtnTrade(Map<String, Object> t) {
            callback("OnRtnTrade", new Class[]{CThostFtdcTradeField.class}, wrap(CThostFtdcTradeField.class, t));
        }

        private void rspError(int id, int errId, String msg) {
            callback("OnRspError", new Class[]{CThostFtdcRspInfoField.class, int.class, boolean.class}, info(errId, msg), id, true);
        }

        private void rsp(String method, Class<?> cls, Map<String, Object> values, int id, int errId, String msg) {
            callback(method, new Class[]{cls, CThostFtdcRspInfoField.class, int.class, boolean.class},
                    values == null ? null : wrap(cls, values), info(errId, msg), id, true);
        }

        private void rows(String method, Class<?> cls, List<Map<String, Object>> rows, int id) {
            if (rows.isEmpty()) rsp(method, cls, null, id, 0, "");
            for (int i = 0; i < rows.size(); i++) {
                callback(method, new Class[]{cls, CThostFtdcRspInfoField.class, int.class, boolean.class},
                        wrap(cls, rows.get(i)), info(0, ""), id, i == rows.size() - 1);
            }
        }

        static CThostFtdcRspInfoField info(int errId, String msg) {
            Map<String, Object> m = new HashMap<>();
            m.put("ErrorID", errId);
            m.put("ErrorMsg", msg);
            return (CThostFtdcRspInfoField) wrap(CThostFtdcRspInfoField.class, m);
        }

        static Object wrap(Class<?> cls, Map<String, Object> values) {
            try {
                Constructor<?> c = cls.getDeclaredConstructor(long.class, boolean.class);
                c.setAccessible(true);
                return c.newInstance(thosttradeapiJNI.record(values), true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private void callback(String name, Class<?>[] types, Object... args) {
            CThostFtdcTraderSpi s = spi;
            if (s == null || released) return;
            try {
                Method m = CThostFtdcTraderSpi.class.getMethod(name, types);
                m.invoke(s, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private CtpFrontStandIn() {
    }
}
