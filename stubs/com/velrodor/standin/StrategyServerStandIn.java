// Stand-in for the option strategy service that StrategyApi posts to (optStrategy: dirStrategy, posStrategy,
// simularCalc, plCalc). A small HTTP server on this machine; it prices the CFFEX index options of its own chain
// (strategy_chain.txt beside this file) with Black-Scholes and builds the plans and P&L from the request.
// Start: StrategyServerStandIn.start(0) -> sets the system property ctp.strategy.url to its address.
package com.velrodor.standin;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StrategyServerStandIn {
    static final class Option {
        String code;
        boolean call;
        double strike;
        Date expiry;
    }

    static double spot, vol, rate;
    static final Map<String, Option> CHAIN = new LinkedHashMap<>();
    private static HttpServer server;

    private StrategyServerStandIn() {
    }

    public static synchronized String start(int port) throws Exception {
        if (server == null) {
            load();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/optStrategy", exchange -> {
                byte[] out;
                int status = 200;
                try {
                    JSONObject req = new JSONObject(new String(read(exchange.getRequestBody()), "UTF-8"));
                    out = handle(req).toString().getBytes("UTF-8");
                } catch (Exception e) {
                    status = 400;
                    out = ("{\"err\":{\"code\":-1,\"msg\":\"" + e.getMessage() + "\"}}").getBytes("UTF-8");
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            });
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/optStrategy";
        System.setProperty("ctp.strategy.url", url);
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void load() throws Exception {
        InputStream in = StrategyServerStandIn.class.getResourceAsStream("strategy_chain.txt");
        if (in == null) {
            in = new FileInputStream(new File(System.getProperty("ctp.strategy.data", "stubs/com/velrodor/standin/strategy_chain.txt")));
        }
        BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        for (String line; (line = r.readLine()) != null; ) {
            String[] c = line.trim().split("\\|");
            if (c[0].equals("U")) {
                spot = Double.parseDouble(c[2]);
                vol = Double.parseDouble(c[3]);
                rate = Double.parseDouble(c[4]);
            } else if (c[0].equals("O")) {
                for (String k : c[3].split(",")) {
                    for (boolean call : new boolean[]{true, false}) {
                        Option o = new Option();
                        o.call = call;
                        o.strike = Double.parseDouble(k);
                        o.expiry = f.parse(c[2]);
                        o.code = c[1] + (call ? "-C-" : "-P-") + k;
                        CHAIN.put(o.code, o);
                    }
                }
            }
        }
        r.close();
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static double cnd(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x));
        double d = 0.3989423 * Math.exp(-x * x / 2);
        double p = d * t * (0.3193815 + t * (-0.3565638 + t * (1.781478 + t * (-1.821256 + t * 1.330274))));
        return x > 0 ? 1 - p : p;
    }

    static double years(Option o, int daysAhead) {
        double days = (o.expiry.getTime() - System.currentTimeMillis()) / 86400000.0 - daysAhead;
        return Math.max(days, 0.5) / 365.0;
    }

    /** Black-Scholes value; deltaOnly returns the option delta instead. */
    static double price(Option o, double s, double sigma, double t, boolean deltaOnly) {
        double d1 = (Math.log(s / o.strike) + (rate + sigma * sigma / 2) * t) / (sigma * Math.sqrt(t));
        double d2 = d1 - sigma * Math.sqrt(t);
        if (deltaOnly) return o.call ? cnd(d1) : cnd(d1) - 1;
        return o.call ? s * cnd(d1) - o.strike * Math.exp(-rate * t) * cnd(d2)
                : o.strike * Math.exp(-rate * t) * cnd(-d2) - s * cnd(-d1);
    }

    static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static Option option(String code) {
        Option o = CHAIN.get(code.replace(".cffex", "").replace(".CFFEX", ""));
        if (o == null) throw new IllegalArgumentException("unknown option " + code);
        return o;
    }

    static JSONObject handle(JSONObject req) throws Exception {
        String type = req.getString("req");
        JSONObject p = req.getJSONObject("param");
        JSONObject data = new JSONObject();
        switch (type) {
            case "dirStrategy": {
                boolean up = p.optInt("dir") == 0;
                int days = p.optInt("days");
                double move = p.optDouble("delta", 0) / 100.0;
                double money = p.optDouble("money", 0);
                List<JSONObject> plans = new ArrayList<>();
                List<Double> gains = new ArrayList<>();
                for (Option o : CHAIN.values()) {
                    if (o.call != up || years(o, days) <= 0.5 / 365.0) continue;
                    double now = price(o, spot, vol, years(o, 0), false);
                    int num = (int) Math.floor(money / (now * 100));
                    if (num <= 0) continue;
                    double later = price(o, spot * (1 + move), vol, years(o, days), false);
                    JSONObject leg = new JSONObject().put("code", o.code).put("num", num).put("bs", 1).put("price", round(now));
                    JSONObject plan = new JSONObject().put("list", new JSONArray().put(leg));
                    double gain = (later - now) * num * 100;
                    int at = 0;
                    while (at < gains.size() && gains.get(at) >= gain) at++;
                    gains.add(at, gain);
                    plans.add(at, plan);
                }
                JSONArray list = new JSONArray();
                for (int i = 0; i < Math.min(5, plans.size()); i++) list.put(plans.get(i));
                data.put("count", list.length()).put("list", list);
                break;
            }
            case "posStrategy": {
                JSONArray in = p.getJSONArray("list");
                JSONArray list = new JSONArray();
                for (int i = 0; i < in.length(); i++) {
                    JSONObject pos = in.getJSONObject(i);
                    Option o = option(pos.getString("code"));
                    int num = pos.getInt("num");
                    list.put(new JSONObject().put("code", o.code).put("num", Math.abs(num)).put("bs", num > 0 ? 2 : 1)
                            .put("price", round(price(o, spot, vol, years(o, 0), false))));
                }
                data.put("count", list.length()).put("list", list);
                break;
            }
            case "simularCalc": {
                double move = p.optDouble("delta", 0) / 100.0;
                double sigma = Math.max(0.01, vol + p.optDouble("iv", 0) / 100.0);
                int days = p.optInt("adjustDays");
                double pl = 0, cost = 0, exposure = 0;
                JSONArray in = p.getJSONArray("list");
                for (int i = 0; i < in.length(); i++) {
                    JSONObject leg = in.getJSONObject(i);
                    Option o = option(leg.getString("code"));
                    // 1 buys, 2 sells; 255 is a position as held, its lots long
                    int sign = leg.optInt("bs", 1) == 2 ? -1 : 1;
                    int num = leg.getInt("num");
                    double now = price(o, spot, vol, years(o, 0), false);
                    pl += sign * (price(o, spot * (1 + move), sigma, years(o, days), false) - now) * num * 100;
                    cost += now * num * 100;
                    exposure += sign * price(o, spot, vol, years(o, 0), true) * spot * num * 100;
                }
                data.put("pl", round(pl)).put("plRatio", cost == 0 ? 0 : pl / cost).put("lever", cost == 0 ? 0 : exposure / cost)
                        .put("hedge", Math.abs(exposure) < cost ? "Delta中性" : exposure > 0 ? "偏多" : "偏空");
                break;
            }
            case "plCalc": {
                JSONArray in = p.getJSONArray("list");
                JSONArray points = new JSONArray();
                double maxLoss = 0, delta = 0, vega = 0;
                for (int step = -5; step <= 5; step++) {
                    double s = spot * (1 + step * 0.02);
                    double pl = 0;
                    for (int i = 0; i < in.length(); i++) {
                        JSONObject leg = in.getJSONObject(i);
                        Option o = option(leg.getString("code"));
                        int sign = leg.optInt("bs", 1) == 2 ? -1 : 1;
                        double now = price(o, spot, vol, years(o, 0), false);
                        pl += sign * (price(o, s, vol, years(o, p.optInt("adjustDays")), false) - now) * leg.getInt("num") * 100;
                        if (step == 0) {
                            delta += sign * price(o, spot, vol, years(o, 0), true) * leg.getInt("num") * 100;
                            vega += sign * (price(o, spot, vol + 0.01, years(o, 0), false) - now) * leg.getInt("num") * 100;
                        }
                    }
                    maxLoss = Math.min(maxLoss, pl);
                    points.put(new JSONObject().put("count", 1).put("price", round(s))
                            .put("list", new JSONArray().put(new JSONObject().put("pl", round(pl)))));
                }
                data.put("pl", new JSONObject().put("count", points.length()).put("list", points));
                data.put("risk", new JSONObject().put("riskType", maxLoss < 0 ? "最大亏损" : "无亏损风险")
                        .put("risk", round(maxLoss)).put("riskDelta", round(delta)).put("riskVega", round(vega)));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown req " + type);
        }
        return new JSONObject().put("err", new JSONObject().put("code", 0).put("msg", "")).put("data", data);
    }
}
