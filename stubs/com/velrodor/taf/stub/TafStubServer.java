// Stand-in for the TAF HTTP services (client login, CRM user accounts, news, news notify,
// watchlist, new stocks and their win lots, config, statistics, push, file upload): a small HTTP server on this machine that
// decodes each WUP/JCE request with the project's own classes and answers from its own data.
// Start: TafStubServer.start(port) (0 = any free port), then point the app at it with
// System.setProperty("velrodor.taf.server", server.address()); or run main(port).
package com.velrodor.taf.stub;

import com.velrodor.base.encrypt.StringEncryptor;
import com.velrodor.taf.protocol.Base.LoginReq;
import com.velrodor.taf.protocol.COMM.UploadFileReq;
import com.velrodor.taf.protocol.HAZQ.NewStock;
import com.velrodor.taf.protocol.HAZQ.NewStockReq;
import com.velrodor.taf.protocol.HAZQ.NewStockRsp;
import com.velrodor.taf.protocol.HAZQ.WinLots;
import com.velrodor.taf.protocol.HAZQ.WinLotsReq;
import com.velrodor.taf.protocol.HAZQ.WinLotsRsp;
import com.velrodor.taf.protocol.COMM.UploadFileRsp;
import com.velrodor.taf.protocol.CRM.*;
import com.velrodor.taf.protocol.News.*;
import com.velrodor.taf.protocol.PStock.*;
import com.velrodor.sdk.market.stub.CodeTableServant;
import com.velrodor.sdk.market.stub.FuPanServant;
import com.velrodor.sdk.market.stub.IndexServant;
import com.velrodor.sdk.market.stub.StockAnomalyServant;
import com.velrodor.taf.wup.ResponsePacket;
import com.velrodor.taf.wup.WupPacket;
import com.velrodor.taf.wup.jce.JceStruct;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;

public final class TafStubServer {
    private final ServerSocket socket;
    private final SecureRandom random = new SecureRandom();
    // the private half (PKCS#8) of the user service's key pair; the app's asset up_user_sdk_config.xml holds the public half
    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAJQOON+m/SWIGb7mmQI11EA9wPXBkQxQJpaz03rzL0IlkTLKF904Al1NalEH0b1uTA+8oN716Py+bIqQ70E58+ZJ4F40Ydu2i7eTQuLhv4sVBFkKqzXVQ428/AqQc00KMpGw+8OBZq7zI39sELLSnxi5V6EPnKGyqXvPWn1VA0FLAgMBAAECgYATdS8KTaL1XMatbRbs0HA9pSAH7FGIwbvgkG+Zt/4c/lzvxNmQDD1bT8JKNfHdqHI8mzi1NLJTDR+sslGPS/N+vDffP/ir8azcha1/4/jA+s0X/nnrqO4HEZKNsI5SAjTvg5eoe/cCEkS5ux+EsK46gGOOiYESIT/7bQMRyBF/UQJBALkU6XyauIxYGTEx56+WFRxmH0sR5v0W1rgsBBsNYIXGRiVUSKtLMnOwQDOsw1XxPNKhyvT1dMRut7es5BQduMkCQQDMyVTrYOT5nHGxsTpm1z/y6L76PnE1Rl2Q4FXI42zfhjETqMkMKHG65rgL+j9vRtXZZJPC+7ebNhRX7GiQXcdzAkB3ixRMUTsGGxkad1toRA4aq7Nmr4d8zTWe+38jYf6IKUrBbbEKQqWxp5OwTNRWPFzGx43prmjfP4wWbOtcOt5RAkEAgz7dT+VPmrIrI6jkNxjpATMtgpAWWgB44usDz7YCBteoCGN6RnJ9QT2w4uxFT3nkgGk3UhWlPLJSI29+LFgOBQJAVcZOuZ7OfjB8xmYyNP/jjK68u0UMbx6Pm7ZqJ9anJEY+REqGZ1gHPXbXpcluQloB0vw4cJgq3LD6aHVwGjlnQw==";
    private final Map<String, Account> accountsByMobile = new HashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();          // codeId -> {mobile, code}
    private final Map<String, String> lastCodes = new HashMap<>();        // mobile -> code
    private final Set<String> confirmed = new HashSet<>();                // mobiles confirmed by code
    private final Map<String, Watchlist> watchlists = new HashMap<>();    // user (a tourist's install) -> watchlist
    private final Map<String, String> installUsers = new HashMap<>();     // install guid -> the user last synced from it
    // the key the app encrypts a watchlist request's uid|time with (OptionalDataHelper)
    private static final String WATCHLIST_KEY = "YOUR_ENCRYPT_KEY";
    private final List<Map<String, String>> statistics = new ArrayList<>();
    private final List<NewsItem> news = new ArrayList<>();
    private final List<String[]> newStocks = new ArrayList<>();     // {code, name, price, yyyyMMdd}
    private final Map<String, Servant> servants = new HashMap<>();
    private int nextUserNo = 10001;

    /** Another stand-in's servant, served at this address too (e.g. quote servants over HTTP). */
    public interface Servant {
        /** Reads the request values, puts the response values, returns the call's return code. */
        int call(String func, WupPacket req, WupPacket rsp);
    }

    private void register(String servantName, Servant servant) {
        servants.put(servantName, servant);
    }

    static final class Account {
        String userNo, userName, mobile, password, nickName = "", sex = "0", remark = "", headUrl = "";
        String token, refreshToken;
        int regDate;
        final List<OpenInfo> openInfos = new ArrayList<>();
    }

    static final class Watchlist {
        int version;
        MyStock[] items = new MyStock[0];
        MyStockGroup[] groups = new MyStockGroup[0];
    }

    static final class NewsItem {
        final String id, title, source, stockCode, stockName;
        final int listType, market;
        final long time;

        NewsItem(String id, int listType, String title, String source, long time, int market, String stockCode, String stockName) {
            this.id = id; this.listType = listType; this.title = title; this.source = source; this.time = time;
            this.market = market; this.stockCode = stockCode; this.stockName = stockName;
        }
    }

    private TafStubServer(int port) throws Exception {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        String[][] stocks = {{"0", "000001", "平安银行"}, {"1", "600519", "贵州茅台"}, {"0", "300750", "宁德时代"}, {"1", "601318", "中国平安"}};
        String[] sources = {"证券时报", "上海证券报", "财联社"};
        long base = 1765500000L;
        for (int i = 0; i < 24; i++) {
            String[] s = stocks[i % stocks.length];
            int listType = i % 3;
            news.add(new NewsItem("N" + (1000 + i), listType, s[2] + (i % 2 == 0 ? "发布公告" : "获机构关注") + " 第" + (i + 1) + "期",
                    sources[i % sources.length], base - i * 3600L, Integer.parseInt(s[0]), s[1], s[2]));
        }
        String[][] ipo = {{"732101", "华联新材", "12.36"}, {"301601", "科锐电子", "25.80"}, {"688701", "芯源半导", "31.05"}, {"001299", "东方智造", "9.88"}};
        java.text.SimpleDateFormat ymd = new java.text.SimpleDateFormat("yyyyMMdd", Locale.US);
        for (int i = 0; i < ipo.length; i++) {
            newStocks.add(new String[] {ipo[i][0], ipo[i][1], ipo[i][2], ymd.format(new Date(System.currentTimeMillis() + (i / 2) * 86400000L))});
        }
        register("configProxy", new ConfigServant());
        register("fuPanCfgData", new FuPanServant());
        register("hq_feature", new CodeTableServant());
        register("ic_index", new IndexServant());
        register("stock_anomaly", new StockAnomalyServant());
        Thread t = new Thread(this::serve, "TafStubServer");
        t.setDaemon(true);
        t.start();
    }

    public static TafStubServer start(int port) throws Exception {
        return new TafStubServer(port);
    }

    public static void main(String[] args) throws Exception {
        TafStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18300);
        System.out.println("TAF stand-in at " + s.address());
        Thread.currentThread().join();
    }

    public String address() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The last SMS code sent to the mobile, as the phone would show it. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    public synchronized int statisticsCount() {
        return statistics.size();
    }

    public void stop() {
        try {
            socket.close();
        } catch (Exception ignored) {
        }
    }

    private void serve() {
        while (!socket.isClosed()) {
            try {
                final Socket s = socket.accept();
                Thread t = new Thread(() -> handle(s), "TafStubConn");
                t.setDaemon(true);
                t.start();
            } catch (Exception e) {
                return;
            }
        }
    }

    private void handle(Socket s) {
        try (Socket c = s) {
            InputStream in = c.getInputStream();
            String line;
            int length = 0;
            String requestLine = readLine(in);
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int k = line.indexOf(':');
                if (k > 0 && line.substring(0, k).trim().equalsIgnoreCase("Content-Length")) {
                    length = Integer.parseInt(line.substring(k + 1).trim());
                }
            }
            byte[] body = new byte[length];
            int off = 0;
            while (off < length) {
                int n = in.read(body, off, length - off);
                if (n < 0) break;
                off += n;
            }
            int status = 200;
            byte[] out;
            try {
                if (requestLine == null || !requestLine.startsWith("POST")) {
                    throw new IllegalArgumentException("only POST of WUP packets");
                }
                out = dispatch(body);
            } catch (Exception e) {
                status = 400;
                out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            OutputStream os = c.getOutputStream();
            os.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Bad Request") + "\r\nContent-Type: application/octet-stream\r\nContent-Length: "
                    + out.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            os.write(out);
            os.flush();
        } catch (Exception ignored) {
        }
    }

    private static String readLine(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) >= 0 && ch != '\n') {
            if (ch != '\r') b.write(ch);
        }
        return ch < 0 && b.size() == 0 ? null : b.toString("UTF-8");
    }

    private byte[] dispatch(byte[] frame) {
        WupPacket req = new WupPacket();
        req.decode(frame);
        ResponsePacket rsp = new ResponsePacket();
        rsp.setServantName(req.getServantName());
        rsp.setFuncName(req.getFuncName());
        rsp.setRequestId(req.getRequestId());
        int ret;
        synchronized (this) {
            ret = call(req.getServantName(), req.getFuncName(), req, rsp);
        }
        rsp.put("", ret);
        return rsp.encode();
    }

    private static <T extends JceStruct> T arg(WupPacket req, T proto) {
        if (req.containsKey("req")) return req.get("req", proto);
        if (req.containsKey("stReq")) return req.get("stReq", proto);
        return proto;
    }

    private static void reply(WupPacket rsp, JceStruct body) {
        rsp.put("rsp", body);
        rsp.put("stRsp", body);
    }

    /** Answers one call; the result is the call's return code (-404 for an unknown function). */
    private int call(String servant, String func, WupPacket req, WupPacket rsp) {
        Servant other = servants.get(servant);
        if (other != null) {
            return other.call(func, req, rsp);
        }
        switch (func) {
            // client login
            case "login": {
                LoginReq r = arg(req, new LoginReq());
                com.velrodor.taf.protocol.Base.LoginRsp o = new com.velrodor.taf.protocol.Base.LoginRsp();
                byte[] guid = r.stBaseInfo != null ? r.stBaseInfo.vGUID : null;
                o.vGUID = guid != null && guid.length > 0 ? guid : randomBytes(16);
                o.vToken = randomBytes(16);
                o.lTokenExpire = System.currentTimeMillis() / 1000 + 86400;
                o.sClientIp = "127.0.0.1";
                reply(rsp, o);
                return 0;
            }
            // CRM: SMS codes
            case "sendCode": {
                if ("crm_login".equals(servant)) {
                    SedCodeReq r = arg(req, new SedCodeReq());
                    reply(rsp, sendCode(r.sMobile, 0));
                } else {
                    SendByMobileReq r = arg(req, new SendByMobileReq());
                    reply(rsp, sendCode(r.sMobile, r.sType));
                }
                return 0;
            }
            case "sendCodeByToken": {
                SendCodeByTokenReq r = arg(req, new SendCodeByTokenReq());
                Account a = accountsByToken.get(r.sToken);
                SendCodeRsp o = a == null ? codeRsp(-2001, "未登录", "") : sendCode(a.mobile, 0);
                reply(rsp, o);
                return 0;
            }
            case "confirmCode": {
                ConfirmCodeReq r = arg(req, new ConfirmCodeReq());
                boolean ok = checkCode(r.sMobile, r.sCode, r.sCodeID);
                if (ok) confirmed.add(r.sMobile);
                reply(rsp, common(ok ? 0 : -1003, ok ? "" : "验证码错误"));
                return 0;
            }
            case "regUserByMobile": {
                RegUserByMobileReq r = arg(req, new RegUserByMobileReq());
                RegUserByMobileRsp o = new RegUserByMobileRsp();
                if (!validMobile(r.sMobile)) {
                    o.iRet = -1001; o.sMsg = "手机号格式错误";
                } else if (accountsByMobile.containsKey(r.sMobile)) {
                    o.iRet = -1002; o.sMsg = "手机号已注册";
                } else if (!confirmed.remove(r.sMobile)) {
                    o.iRet = -1003; o.sMsg = "请先验证手机号";
                } else {
                    Account a = newAccount(r.sMobile, decrypt(r.sEnPassWord));
                    o.iRet = 0; o.sUserName = a.userName;
                }
                reply(rsp, o);
                return 0;
            }
            case "resetPassWord": {
                ResetPassWordReq r = arg(req, new ResetPassWordReq());
                Account a = accountsByMobile.get(r.sMobile);
                // the find-password screen confirms the code first (confirmCode), then resets with it
                int code = a == null ? -1004 : !(confirmed.remove(r.sMobile) || checkCode(r.sMobile, r.sCode, r.sCodeID)) ? -1003 : 0;
                if (code == 0) a.password = decrypt(r.sEnNewPassWord);
                reply(rsp, common(code, code == 0 ? "" : code == -1004 ? "用户不存在" : "验证码错误"));
                return 0;
            }
            case "modPassWord": {
                ModPassWordReq r = arg(req, new ModPassWordReq());
                Account a = accountsByToken.get(r.sToken);
                int code = a == null ? -2001 : !Objects.equals(a.password, decrypt(r.sEnOldPassWord)) ? -1005 : 0;
                if (code == 0) a.password = decrypt(r.sEnNewPassWord);
                reply(rsp, common(code, code == 0 ? "" : "修改失败"));
                return 0;
            }
            case "updateExInfo": {
                UpdateExInfoReq r = arg(req, new UpdateExInfoReq());
                Account a = accountsByToken.get(r.sToken);
                if (a != null) {
                    if (r.sNickName != null) a.nickName = r.sNickName;
                    if (r.sSex != null) a.sex = r.sSex;
                    if (r.sRemark != null) a.remark = r.sRemark;
                }
                reply(rsp, common(a == null ? -2001 : 0, a == null ? "未登录" : ""));
                return 0;
            }
            case "updateHeadUrl": {
                UpdateHeadUrlReq r = arg(req, new UpdateHeadUrlReq());
                Account a = accountsByToken.get(r.sToken);
                UpdateHeadUrlRsp o = new UpdateHeadUrlRsp();
                if (a == null || r.stContent == null || r.stContent.length == 0) {
                    o.iRet = a == null ? -2001 : -1006;
                } else {
                    String name = "head/" + a.userNo + "_" + Integer.toHexString(Arrays.hashCode(r.stContent)) + "." + r.sImageType;
                    a.headUrl = o.sHeadPicUrl = address() + "/" + name;
                }
                reply(rsp, o);
                return 0;
            }
            case "bindMobile": {
                BindMobileReq r = arg(req, new BindMobileReq());
                Account a = accountsByToken.get(r.sToken);
                int code = a == null ? -2001 : accountsByMobile.containsKey(r.sMobile) ? -1002 : !checkCode(r.sMobile, r.sCode, r.sCodeID) ? -1003 : 0;
                if (code == 0) moveMobile(a, r.sMobile);
                reply(rsp, common(code, code == 0 ? "" : "绑定失败"));
                return 0;
            }
            case "updateMobile": {
                UpdateMobileReq r = arg(req, new UpdateMobileReq());
                Account a = accountsByToken.get(r.sToken);
                int code = a == null ? -2001 : !checkCode(a.mobile, r.sOldCode, r.sOldCodeID) || !checkCode(r.sNewMobile, r.sNewCode, r.sNewCodeID) ? -1003
                        : accountsByMobile.containsKey(r.sNewMobile) ? -1002 : 0;
                if (code == 0) moveMobile(a, r.sNewMobile);
                reply(rsp, common(code, code == 0 ? "" : "更换失败"));
                return 0;
            }
            case "bindOpenUser": case "unbindOpenUser": {
                boolean bind = func.equals("bindOpenUser");
                String token, plat, openId, unionId;
                if (bind) {
                    BindUserReq r = arg(req, new BindUserReq());
                    token = r.sToken; plat = r.sThirdPlat; openId = r.sOpenId; unionId = r.sUnionId;
                } else {
                    UnbindUserReq r = arg(req, new UnbindUserReq());
                    token = r.sToken; plat = r.sThirdPlat; openId = r.sOpenId; unionId = r.sUnionId;
                }
                Account a = accountsByToken.get(token);
                ResultRsp o = new ResultRsp();
                if (a == null) {
                    o.iRet = -2001; o.sMsg = "未登录";
                } else {
                    a.openInfos.removeIf(x -> Objects.equals(x.sThirdPlat, plat));
                    if (bind) a.openInfos.add(new OpenInfo(plat, openId, unionId));
                }
                reply(rsp, o);
                return 0;
            }
            // CRM: logins and user info
            case "commonLogin": {
                CommonLoginReq r = arg(req, new CommonLoginReq());
                CommonLogin l = r.stLogin == null ? new CommonLogin() : r.stLogin;
                Account a = accountsByMobile.get(notEmpty(l.sMobile) ? l.sMobile : l.sUserName);
                if (a == null) a = byUserName(l.sUserName);
                reply(rsp, a == null ? loginFail(-1004, "用户不存在") : !Objects.equals(a.password, decrypt(l.sEnPassWord)) ? loginFail(-1005, "密码错误") : login(a));
                return 0;
            }
            case "mobileLogin": {
                MobileLoginReq r = arg(req, new MobileLoginReq());
                Account a = accountsByMobile.get(r.sMobile);
                LoginRsp o;
                if (notEmpty(r.sCode)) {
                    if (!checkCode(r.sMobile, r.sCode, r.sCodeID)) {
                        o = loginFail(-1003, "验证码错误");
                    } else {
                        if (a == null) a = newAccount(r.sMobile, notEmpty(r.sEnPassWord) ? decrypt(r.sEnPassWord) : null);
                        o = login(a);
                    }
                } else {
                    o = a == null ? loginFail(-1004, "用户不存在") : !Objects.equals(a.password, decrypt(r.sEnPassWord)) ? loginFail(-1005, "密码错误") : login(a);
                }
                reply(rsp, o);
                return 0;
            }
            case "openLogin": {
                OpenLoginReq r = arg(req, new OpenLoginReq());
                OpenInfo oi = r.stOpenInfo == null ? new OpenInfo() : r.stOpenInfo;
                Account a = null;
                for (Account x : accountsByMobile.values()) {
                    for (OpenInfo y : x.openInfos) if (Objects.equals(y.sThirdPlat, oi.sThirdPlat) && Objects.equals(y.sOpenId, oi.sOpenId)) a = x;
                }
                if (a == null) {
                    a = newAccount("open_" + oi.sThirdPlat + "_" + oi.sOpenId, null);
                    a.openInfos.add(oi);
                    if (r.stExInfo != null && r.stExInfo.sNickName != null) a.nickName = r.stExInfo.sNickName;
                }
                reply(rsp, login(a));
                return 0;
            }
            case "tokenLogin": case "validateToken": {
                ClientToken r = arg(req, new ClientToken());
                Account a = accountsByToken.get(r.sToken);
                reply(rsp, a == null ? loginFail(-2001, "登录已失效") : func.equals("tokenLogin") ? login(a) : session(a));
                return 0;
            }
            case "refreshToken": {
                RefreshTokenReq r = arg(req, new RefreshTokenReq());
                Account a = accountsByToken.get(r.sToken);
                RefreshTokenRsp o = new RefreshTokenRsp();
                if (a == null || !Objects.equals(a.refreshToken, r.sRefreshToken)) {
                    o.iRet = -2002; o.sMsg = "刷新失败";
                } else {
                    LoginRsp l = login(a);
                    o.sToken = l.sToken; o.sRefreshToken = l.sRefreshToken; o.lTokenExpire = l.lTokenExpire;
                    o.lRefreshTokenExpire = l.lRefreshTokenExpire; o.lSysTime = l.lSysTime; o.stUserInfo = l.stUserInfo; o.stRightInfo = l.stRightInfo;
                }
                reply(rsp, o);
                return 0;
            }
            case "getUserInfo": {
                ClientToken r = arg(req, new ClientToken());
                Account a = accountsByToken.get(r.sToken);
                GetUserInfoRsp o = new GetUserInfoRsp();
                if (a == null) { o.iRet = -2001; o.sMsg = "未登录"; } else o.stUserInfo = userInfo(a);
                reply(rsp, o);
                return 0;
            }
            case "getModuleInfo": {
                ClientToken r = arg(req, new ClientToken());
                Account a = accountsByToken.get(r.sToken);
                GetModuleInfoRsp o = new GetModuleInfoRsp();
                if (a == null) { o.iRet = -2001; o.sMsg = "未登录"; } else { RightInfo ri = rights(a); o.stRights = ri.stRights; o.sHqRights = ri.sHqRights; }
                reply(rsp, o);
                return 0;
            }
            // news
            case "getAgreements": {
                AgreementRequest r = arg(req, new AgreementRequest());
                AgreementResponse o = new AgreementResponse();
                o.mAgreements = new HashMap<>();
                for (int id : r.ids == null ? new int[0] : r.ids) {
                    AgreementDetail d = new AgreementDetail();
                    d.id = id; d.title = "用户协议 " + id; d.version = "1." + (id % 10); d.url = address() + "/agreement/" + id;
                    d.content = "协议 " + id + " 正文";
                    o.mAgreements.put(id, d);
                }
                reply(rsp, o);
                return 0;
            }
            case "getNewsIdList": {
                NewsIdListReq r = arg(req, new NewsIdListReq());
                NewsListRsp o = new NewsListRsp();
                List<NewsItem> page = page(r, null);
                o.vList = new NewsListInfo[page.size()];
                for (int i = 0; i < page.size(); i++) o.vList[i] = info(page.get(i));
                o.vBannerList = new NewsBannerInfo[0];
                o.bannerVersion = page.isEmpty() ? "" : String.valueOf(page.get(0).time);
                reply(rsp, o);
                return 0;
            }
            case "getNewsIdListByColumn": { // the watchlist news: items of the stocks in the caller's watchlist
                NewsIdListReq r = arg(req, new NewsIdListReq());
                NewsIdListRsp o = new NewsIdListRsp();
                List<NewsItem> page = page(r, watchlist(null, r.userInfo == null ? "" : r.userInfo.guid, null));
                o.vList = new String[page.size()];
                LinkedHashMap<String, com.velrodor.taf.protocol.News.StockInfo> stocks = new LinkedHashMap<>();
                for (int i = 0; i < page.size(); i++) {
                    o.vList[i] = page.get(i).id;
                    stocks.put(page.get(i).stockCode, stock(page.get(i)));
                }
                o.vStockList = stocks.values().toArray(new com.velrodor.taf.protocol.News.StockInfo[0]);
                o.version = page.isEmpty() ? (r.version == null ? "" : r.version) : String.valueOf(page.get(0).time);
                reply(rsp, o);
                return 0;
            }
            case "getNewsList": {
                NewsListReq r = arg(req, new NewsListReq());
                List<NewsListInfo> found = new ArrayList<>();
                String[] ids = r.baseInfo == null || r.baseInfo.newsIds == null ? new String[0] : r.baseInfo.newsIds;
                for (String id : ids) for (NewsItem n : news) if (n.id.equals(id)) found.add(info(n));
                NewsListRsp o = new NewsListRsp();
                o.vList = found.toArray(new NewsListInfo[0]);
                o.vBannerList = new NewsBannerInfo[0];
                o.ret = found.size();
                reply(rsp, o);
                return 0;
            }
            case "getColumnInfo": {
                ColumnInfoReq r = arg(req, new ColumnInfoReq());
                ColumnInfoRsp o = new ColumnInfoRsp();
                String[] names = {"要闻", "公告", "研报"};
                o.vColumnData = new ColumnData[names.length];
                for (int i = 0; i < names.length; i++) {
                    ColumnData d = new ColumnData();
                    d.columnName = names[i]; d.columnType = i; d.vColumnArgs = new int[] {i}; d.columnReqType = r.ColumnReqType;
                    o.vColumnData[i] = d;
                }
                reply(rsp, o);
                return 0;
            }
            case "notifyOp": {
                NotifyOpReq r = arg(req, new NotifyOpReq());
                NotifyOpRsp o = new NotifyOpRsp();
                o.ret = r.notifyInfos == null ? -1 : 0;
                o.msg = "notify " + (r.notifyInfos == null ? 0 : r.notifyInfos.length);
                reply(rsp, o);
                return 0;
            }
            // watchlist
            case "getPrivateStock": {
                GPSReq r = arg(req, new GPSReq());
                Watchlist w = watchlist(r.sKey, r.sGuid, r.sTouristGuid);
                GPSRsp o = new GPSRsp();
                o.version = String.valueOf(w.version);
                if (!o.version.equals(r.version)) { o.items = w.items; o.groupItems = w.groups; }
                reply(rsp, o);
                return 0;
            }
            case "updatePrivateStock": {
                UPSReq r = arg(req, new UPSReq());
                Watchlist w = watchlist(r.sKey, r.sGuid, r.sTouristGuid);
                UPSRsp o = new UPSRsp();
                if (w.version == 0 || String.valueOf(w.version).equals(r.version)) {
                    // a push carries only the changed rows: each replaces the kept row of its stock and group, or of its group
                    Map<String, MyStock> items = new LinkedHashMap<>();
                    for (MyStock s : w.items) items.put(s.marketid + ":" + s.scode + ":" + s.groupid, s);
                    if (r.items != null) for (MyStock s : r.items) items.put(s.marketid + ":" + s.scode + ":" + s.groupid, s);
                    Map<Integer, MyStockGroup> groups = new LinkedHashMap<>();
                    for (MyStockGroup g : w.groups) groups.put(g.groupid, g);
                    if (r.groupItems != null) for (MyStockGroup g : r.groupItems) groups.put(g.groupid, g);
                    w.items = items.values().toArray(new MyStock[0]);
                    w.groups = groups.values().toArray(new MyStockGroup[0]);
                    w.version++;
                    o.statusCode = 0;
                } else {
                    o.statusCode = 1; o.items = w.items; o.groupItems = w.groups;
                }
                o.version = String.valueOf(w.version);
                reply(rsp, o);
                return 0;
            }
            case "getGroupLimit": {
                GGLRsp o = new GGLRsp();
                o.iNum = 200;
                reply(rsp, o);
                return 0;
            }
            // new stocks: those to subscribe on the given day (yyyyMMdd or yyyy-MM-dd; empty = today on)
            case "getNewStock": {
                NewStockReq r = arg(req, new NewStockReq());
                String day = r.date == null ? "" : r.date.replaceAll("[^0-9]", "");
                List<NewStock> out = new ArrayList<>();
                for (String[] n : newStocks) {
                    if (day.isEmpty() ? n[3].compareTo(new java.text.SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())) >= 0 : n[3].equals(day)) {
                        NewStock ns = new NewStock();
                        ns.stock_code = n[0]; ns.stock_name = n[1]; ns.close_price = n[2]; ns.market_date = n[3];
                        out.add(ns);
                    }
                }
                NewStockRsp o = new NewStockRsp();
                o.vNewStockList = out.toArray(new NewStock[0]);
                reply(rsp, o);
                return 0;
            }
            // win lots: the draw for a customer is fixed by a hash of customer and stock
            case "getWinLots": {
                WinLotsReq r = arg(req, new WinLotsReq());
                List<WinLots> out = new ArrayList<>();
                for (String[] n : newStocks) {
                    if (notEmpty(r.cust_no) && Math.floorMod((r.cust_no + n[0]).hashCode(), 3) == 0) {
                        WinLots w = new WinLots();
                        w.stock_code = n[0]; w.stock_name = n[1]; w.stock_price = n[2]; w.amount = n[0].startsWith("688") ? "200" : "500";
                        w.fund_account = r.cust_no;
                        out.add(w);
                    }
                }
                WinLotsRsp o = new WinLotsRsp();
                o.vWinLots = out.toArray(new WinLots[0]);
                reply(rsp, o);
                return 0;
            }
            // statistics, push, upload
            case "report": {
                ArrayList<Map<String, String>> proto = new ArrayList<>();
                Map<String, String> m = new HashMap<>();
                m.put("", "");
                proto.add(m);
                ArrayList<Map<String, String>> items = req.get("items", proto);
                if (items != proto) statistics.addAll(items);
                return items == proto ? -1 : 0;
            }
            case "bindAccount": {
                return req.get("account", "").isEmpty() ? -1 : 0;
            }
            case "uploadFile": {
                UploadFileReq r = arg(req, new UploadFileReq());
                UploadFileRsp o = new UploadFileRsp();
                if (r.vContent == null || r.vContent.length == 0) {
                    o.iRet = -1; o.sMsg = "empty file";
                } else {
                    String name = r.sBucket + "/" + r.sPath + "/" + r.sOrgFileName;
                    o.sUrl = address() + "/" + name;
                }
                reply(rsp, o);
                return o.iRet;
            }
            default:
                return -404;
        }
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private String randomId() {
        return new java.math.BigInteger(64, random).toString(16);
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private static boolean validMobile(String m) {
        return m != null && m.matches("1\\d{10}");
    }

    /** Passwords come RSA-encrypted with the public half of PRIVATE_KEY and base64-coded; others are refused. */
    private String decrypt(String enc) {
        try {
            java.security.PrivateKey key = java.security.KeyFactory.getInstance("RSA")
                    .generatePrivate(new java.security.spec.PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            return new String(c.doFinal(Base64.getDecoder().decode(enc)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("password not encrypted with the service's key", e);
        }
    }

    private SendCodeRsp codeRsp(int ret, String msg, String codeId) {
        SendCodeRsp o = new SendCodeRsp();
        o.iRet = ret; o.sMsg = msg; o.sCodeID = codeId;
        return o;
    }

    /** Type 1 registers (mobile must be new), 2 resets (mobile must exist); others any mobile. */
    private SendCodeRsp sendCode(String mobile, int type) {
        if (!validMobile(mobile)) return codeRsp(-1101, "手机号格式错误", "");
        if (type == 1 && accountsByMobile.containsKey(mobile)) return codeRsp(-1108, "手机号已注册", "");
        if (type == 2 && !accountsByMobile.containsKey(mobile)) return codeRsp(-1004, "用户不存在", "");
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        String id = randomId();
        codes.put(id, new String[] {mobile, code});
        lastCodes.put(mobile, code);
        return codeRsp(0, "", id);
    }

    private boolean checkCode(String mobile, String code, String codeId) {
        String[] c = codeId == null ? null : codes.get(codeId);
        if (c == null || !c[0].equals(mobile) || !c[1].equals(code)) return false;
        codes.remove(codeId);
        return true;
    }

    private CommonRsp common(int ret, String msg) {
        CommonRsp o = new CommonRsp();
        o.iRet = ret; o.sMsg = msg;
        return o;
    }

    private Account newAccount(String mobile, String password) {
        Account a = new Account();
        a.userNo = String.valueOf(nextUserNo++);
        a.userName = "up" + a.userNo;
        a.mobile = mobile;
        a.password = password;
        a.nickName = "用户" + a.userNo;
        a.regDate = (int) (System.currentTimeMillis() / 1000);
        accountsByMobile.put(mobile, a);
        return a;
    }

    private Account byUserName(String name) {
        for (Account a : accountsByMobile.values()) if (a.userName.equals(name)) return a;
        return null;
    }

    private void moveMobile(Account a, String mobile) {
        accountsByMobile.remove(a.mobile);
        a.mobile = mobile;
        accountsByMobile.put(mobile, a);
    }

    private LoginRsp loginFail(int ret, String msg) {
        LoginRsp o = new LoginRsp();
        o.iRet = ret; o.sMsg = msg;
        return o;
    }

    /** A new session: fresh tokens, valid one day (refresh token thirty days). */
    private LoginRsp login(Account a) {
        if (a.token != null) accountsByToken.remove(a.token);
        a.token = randomId() + randomId();
        a.refreshToken = randomId() + randomId();
        accountsByToken.put(a.token, a);
        return session(a);
    }

    private LoginRsp session(Account a) {
        LoginRsp o = new LoginRsp();
        long now = System.currentTimeMillis() / 1000;
        o.sToken = a.token; o.sRefreshToken = a.refreshToken;
        o.lSysTime = now; o.lTokenExpire = now + 86400; o.lRefreshTokenExpire = now + 30 * 86400;
        o.stUserInfo = userInfo(a);
        o.stRightInfo = rights(a);
        return o;
    }

    private UserInfo userInfo(Account a) {
        UserInfo u = new UserInfo();
        u.sUserNo = a.userNo; u.sUserName = a.userName; u.sMail = ""; u.iRegDate = a.regDate;
        u.bHasPassword = a.password != null;
        u.stOpenInfo = a.openInfos.toArray(new OpenInfo[0]);
        ExInfo ex = new ExInfo();
        ex.sNickName = a.nickName; ex.sSex = a.sex; ex.sRemkark = a.remark; ex.sHeadPicUrl = a.headUrl;
        u.stExInfo = ex;
        Mobile m = new Mobile();
        m.sEncriptMobile = Base64.getEncoder().encodeToString(a.mobile.getBytes(StandardCharsets.UTF_8));
        m.sMaskMobile = a.mobile.length() == 11 ? a.mobile.substring(0, 3) + "****" + a.mobile.substring(7) : a.mobile;
        u.stActiveMobile = m;
        return u;
    }

    /** Every user has the basic quote right from registration on. */
    private RightInfo rights(Account a) {
        Right r = new Right();
        r.sRightId = "hq_basic"; r.sRightName = "基础行情"; r.lBeginTime = a.regDate; r.lEndTime = a.regDate + 365L * 86400; r.iStatus = 1;
        RightInfo ri = new RightInfo();
        ri.stRights = new Right[] {r};
        ri.sHqRights = "L1";
        ri.sRD = "";
        return ri;
    }

    /** The watchlist of the user the key names (uid|time), kept under that user; with no key (the watchlist news), the one of the user last synced from the install. */
    private Watchlist watchlist(String key, String guid, String touristGuid) {
        String install = notEmpty(guid) ? guid : touristGuid == null ? "" : touristGuid;
        String named = key == null ? null : new StringEncryptor(WATCHLIST_KEY).decrypt(key);
        if (named != null && named.contains("|")) installUsers.put(install, named.substring(0, named.lastIndexOf('|')));
        String owner = installUsers.containsKey(install) ? installUsers.get(install) : install;
        Watchlist w = watchlists.get(owner);
        if (w == null) watchlists.put(owner, w = new Watchlist());
        return w;
    }

    /** A page of the list type's news, newest first: older than beginId (direction 0) or newer; with mine, of its stocks only. */
    private List<NewsItem> page(NewsIdListReq r, Watchlist mine) {
        List<NewsItem> all = new ArrayList<>();
        String tag = r.extData == null || r.extData.isEmpty() ? null : r.extData.values().iterator().next();
        for (NewsItem n : news) {
            if (mine != null && Arrays.stream(mine.items).noneMatch(s -> s.status == 1 && s.marketid == n.market && n.stockCode.equals(s.scode))) continue;
            if (tag != null ? (n.stockCode.equals(tag) || n.stockName.equals(tag)) : n.listType == r.listType % 3) all.add(n);
        }
        all.sort((x, y) -> Long.compare(y.time, x.time));
        int from = 0, to = all.size();
        if (notEmpty(r.beginId) && !"-1".equals(r.beginId)) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).id.equals(r.beginId)) {
                    if (r.direction == 0) from = i + 1; else to = i;
                }
            }
        }
        int count = r.reqNum <= 0 ? 20 : r.reqNum;
        if (r.direction != 0) from = Math.max(from, to - count);
        return new ArrayList<>(all.subList(from, Math.min(to, from + count)));
    }

    private com.velrodor.taf.protocol.News.StockInfo stock(NewsItem n) {
        com.velrodor.taf.protocol.News.StockInfo s = new com.velrodor.taf.protocol.News.StockInfo();
        s.market = n.market; s.stock_code = n.stockCode; s.stock_name = n.stockName;
        return s;
    }

    private NewsListInfo info(NewsItem n) {
        NewsBaseInfo b = new NewsBaseInfo();
        b.newsId = n.id; b.title = n.title; b.source = n.source; b.timestamp = n.time; b.listType = n.listType;
        b.summary = n.stockName + "：" + n.title; b.introduction = b.summary; b.toUrl = address() + "/news/" + n.id;
        b.author = n.source; b.newsType = 1; b.imageUrl = new String[0];
        NewsListInfo i = new NewsListInfo();
        i.baseInfo = b;
        i.vStockList = new com.velrodor.taf.protocol.News.StockInfo[] {stock(n)};
        i.attr = new HashMap<>();
        i.attr.put("SHAREURL", b.toUrl);
        return i;
    }
}
