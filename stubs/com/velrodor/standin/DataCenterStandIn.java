// Stand-in for the data-centre web service the app's DataLoader (com.velrodor.common.data) calls:
// subjects, new-issue calendar, stock themes, industry blocks and stock genes, as JSON over HTTP.
// Start: DataCenterStandIn.start(port) (0 = any free port) and point the app at it with the system
// property velrodor.datacenter.url=http://127.0.0.1:PORT/datacenter ; or run main(port). Its today is the
// machine's, or the quote stand-in's clock velrodor.quote.time (ms since the epoch) when set.
package com.velrodor.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velrodor.sdk.market.stub.StockData;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataCenterStandIn {
    // setCode, code, name, themes (|-separated)
    private static final String[][] STOCKS = {
            {"1", "600519", "贵州茅台", "白酒|消费龙头"},
            {"1", "601318", "中国平安", "保险|金融科技"},
            {"0", "000001", "平安银行", "银行|金融科技"},
            {"0", "000858", "五粮液", "白酒|消费龙头"},
            {"0", "300750", "宁德时代", "锂电池|新能源车"},
            {"1", "688981", "中芯国际", "芯片|国产替代"},
            {"0", "002594", "比亚迪", "新能源车|锂电池"},
            {"1", "603986", "兆易创新", "芯片|存储"},
            {"1", "600000", "浦发银行", "银行|上海国资"},
            {"1", "600036", "招商银行", "银行|金融科技"},
            {"1", "601398", "工商银行", "银行|国有大行"},
            {"1", "600030", "中信证券", "券商|金融科技"},
            {"0", "300059", "东方财富", "券商|互联网金融"},
            {"1", "601012", "隆基绿能", "光伏|新能源车"},
    };
    // setCode, code, name of blocks and subjects; members by code: the quote stand-in's industry and concept blocks
    private static final String[][] BLOCKS = StockData.blockTable(1);
    private static final String[][] SUBJECTS = StockData.blockTable(2);
    // new issues: type (stock/bond), code, subscription date yyyyMMdd
    private static final String[][] ISSUES = {
            {"stock", "301601", "20261208"}, {"stock", "688799", "20261215"}, {"bond", "123250", "20261216"},
            {"stock", "603418", "20261221"}, {"bond", "113688", "20261222"}, {"stock", "001389", "20270105"},
    };
    // limit-up days and main-force events (lhb dzjy zjcj yjcj) per code
    private static final Map<String, String[]> LIMIT_UPS = new HashMap<>();
    private static final Map<String, String[][]> EVENTS = new HashMap<>();

    static {
        LIMIT_UPS.put("300750", new String[]{"20260302", "20260303", "20260304", "20260911"});
        LIMIT_UPS.put("002594", new String[]{"20260512", "20260513", "20261102"});
        LIMIT_UPS.put("688981", new String[]{"20250610", "20260120", "20260121", "20260122", "20260123"});
        LIMIT_UPS.put("603986", new String[]{"20260820"});
        EVENTS.put("300750", new String[][]{{"lhb", "20260304"}, {"dzjy", "20260415"}, {"zjcj", "20260701"}});
        EVENTS.put("688981", new String[][]{{"lhb", "20260123"}, {"lhb", "20250611"}, {"yjcj", "20261010"}});
        EVENTS.put("600519", new String[][]{{"dzjy", "20260226"}, {"dzjy", "20260928"}, {"zjcj", "20261105"}});
    }

    private static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;

    private DataCenterStandIn() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/datacenter/api/", DataCenterStandIn::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("data centre stand-in on http://127.0.0.1:" + s.getAddress().getPort() + "/datacenter");
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/datacenter/api/", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body;
        try {
            body = "{\"ret\":0,\"data\":" + answer(path, q) + "}";
        } catch (IllegalArgumentException e) {
            body = "{\"ret\":-2,\"msg\":" + str(e.getMessage()) + "}";
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String answer(String path, Map<String, String> q) {
        LocalDate today = Instant.ofEpochMilli(Long.getLong("velrodor.quote.time", System.currentTimeMillis())).atZone(ZoneId.systemDefault()).toLocalDate();
        switch (path) {
            case "newstock/count": {
                int stocks = 0, bonds = 0;
                for (String[] i : ISSUES) {
                    if (LocalDate.parse(i[2], YMD).equals(today)) {
                        if ("bond".equals(i[0])) {
                            bonds++;
                        } else {
                            stocks++;
                        }
                    }
                }
                return "{\"newStockNum\":" + stocks + ",\"newBondNum\":" + bonds + "}";
            }
            case "subject/list": {
                int start = Math.max(0, num(q.get("start"), 0)), n = Math.max(0, num(q.get("num"), SUBJECTS.length));
                StringBuilder sb = new StringBuilder("[");
                for (int i = start; i < Math.min(SUBJECTS.length, start + n); i++) {
                    if (sb.length() > 1) {
                        sb.append(',');
                    }
                    sb.append(group(SUBJECTS[i]));
                }
                return sb.append(']').toString();
            }
            case "stock/block": {
                String[] s = stock(q.get("code"));
                for (String[] b : BLOCKS) {
                    if (Arrays.asList(b[3].split(",")).contains(s[1])) {
                        return "{\"industry\":" + ref(b[0], b[1], b[2]) + "}";
                    }
                }
                return "{}";
            }
            case "stock/themes": {
                String code = q.get("code");
                List<String> members = new ArrayList<>();
                for (String[][] groups : new String[][][]{BLOCKS, SUBJECTS}) {
                    for (String[] g : groups) {
                        if (g[1].equals(code)) {
                            members.addAll(Arrays.asList(g[3].split(",")));
                        }
                    }
                }
                if (members.isEmpty()) {
                    members.add(stock(code)[1]);
                }
                StringBuilder sb = new StringBuilder("[");
                for (String m : members) {
                    String[] s = stock(m);
                    StringBuilder tags = new StringBuilder("{");
                    String[] t = s[3].split("\\|");
                    for (int i = 0; i < t.length; i++) {
                        tags.append(i > 0 ? "," : "").append('"').append(i).append("\":").append(str(t[i]));
                    }
                    if (sb.length() > 1) {
                        sb.append(',');
                    }
                    sb.append("{\"code\":").append(str(s[1])).append(",\"market\":").append(s[0])
                            .append(",\"desc\":").append(str(s[2] + "：" + s[3].replace('|', '、'))).append(",\"tags\":").append(tags).append("}}");
                }
                return sb.append(']').toString();
            }
            case "stock/gene": {
                String code = stock(q.get("code"))[1];
                LocalDate from = today.minusYears(1);
                List<LocalDate> ups = new ArrayList<>();
                for (String d : LIMIT_UPS.getOrDefault(code, new String[0])) {
                    LocalDate day = LocalDate.parse(d, YMD);
                    if (!day.isBefore(from) && !day.isAfter(today)) {
                        ups.add(day);
                    }
                }
                int max = 0, run = 0;
                for (int i = 0; i < ups.size(); i++) {
                    run = i > 0 && nextTradingDay(ups.get(i - 1)).equals(ups.get(i)) ? run + 1 : 1;
                    max = Math.max(max, run);
                }
                Map<String, Integer> counts = new HashMap<>();
                for (String[] e : EVENTS.getOrDefault(code, new String[0][])) {
                    LocalDate day = LocalDate.parse(e[1], YMD);
                    if (!day.isBefore(from) && !day.isAfter(today)) {
                        counts.merge(e[0], 1, Integer::sum);
                    }
                }
                return "{\"zt\":{\"yearCount\":" + ups.size() + ",\"yearMaxDays\":" + max + "},\"main\":{\"lhb\":" + counts.getOrDefault("lhb", 0)
                        + ",\"dzjy\":" + counts.getOrDefault("dzjy", 0) + ",\"zjcj\":" + counts.getOrDefault("zjcj", 0) + ",\"yjcj\":" + counts.getOrDefault("yjcj", 0) + "}}";
            }
            default:
                throw new IllegalArgumentException("unknown request " + path);
        }
    }

    private static LocalDate nextTradingDay(LocalDate d) {
        LocalDate n = d.plusDays(1);
        while (n.getDayOfWeek() == DayOfWeek.SATURDAY || n.getDayOfWeek() == DayOfWeek.SUNDAY) {
            n = n.plusDays(1);
        }
        return n;
    }

    private static String[] stock(String code) {
        for (String[] s : STOCKS) {
            if (s[1].equals(code)) {
                return s;
            }
        }
        throw new IllegalArgumentException("unknown stock " + code);
    }

    private static String group(String[] g) {
        StringBuilder sb = new StringBuilder(ref(g[0], g[1], g[2]));
        sb.setLength(sb.length() - 1);
        sb.append(",\"stocks\":[");
        String[] members = g[3].split(",");
        for (int i = 0; i < members.length; i++) {
            String[] s = stock(members[i]);
            sb.append(i > 0 ? "," : "").append(ref(s[0], s[1], s[2]));
        }
        return sb.append("]}").toString();
    }

    private static String ref(String setCode, String code, String name) {
        return "{\"setCode\":" + setCode + ",\"code\":" + str(code) + ",\"name\":" + str(name) + "}";
    }

    private static String str(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return m;
    }
}
