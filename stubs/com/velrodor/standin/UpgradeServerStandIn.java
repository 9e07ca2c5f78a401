// Stand-in for the upgrade service that UpgradeChecker (com.velrodor.upgrade) asks:
// GET /upgrade?versionCode=N&account=A&package=P. A small HTTP server on this machine holding the releases of
// the app; it answers JSON {versionCode, versionName, title, desc, url, force}: the newest release when it is
// newer than the version sent (desc: the notes of every release since), else the version sent with no url.
// Start: UpgradeServerStandIn.start(0) -> sets the system property gooao.upgrade.url to its address.
package com.velrodor.standin;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class UpgradeServerStandIn {
    private static final String PACKAGE = "com.gooao.app.android";
    // the app's releases, oldest first: versionCode, versionName, notes
    private static final String[][] RELEASES = {
            {"1", "1.0.0", "首个版本"},
            {"2", "1.1.0", "行情页支持五日分时"},
            {"3", "1.2.0", "自选股资讯按自选股筛选；修复期货下单价格"},
    };

    private UpgradeServerStandIn() {
    }

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/upgrade", exchange -> {
            Map<String, String> q = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                int k = kv.indexOf('=');
                if (k > 0) q.put(kv.substring(0, k), URLDecoder.decode(kv.substring(k + 1), "UTF-8"));
            }
            int status = 200;
            byte[] out;
            try {
                out = answer(base, q.get("package"), Integer.parseInt(q.get("versionCode"))).toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = 404;
                out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty("gooao.upgrade.url", base);
        return server;
    }

    private static JSONObject answer(String base, String pkg, int have) throws Exception {
        if (!PACKAGE.equals(pkg)) {
            throw new IllegalArgumentException("no releases of " + pkg);
        }
        String[] latest = RELEASES[RELEASES.length - 1];
        JSONObject o = new JSONObject();
        if (Integer.parseInt(latest[0]) <= have) {
            return o.put("versionCode", have).put("force", false);
        }
        StringBuilder notes = new StringBuilder();
        for (String[] r : RELEASES) {
            if (Integer.parseInt(r[0]) > have) notes.append(notes.length() > 0 ? "\n" : "").append(r[1]).append("：").append(r[2]);
        }
        return o.put("versionCode", Integer.parseInt(latest[0])).put("versionName", latest[1]).put("title", "发现新版本 " + latest[1])
                .put("desc", notes.toString()).put("url", base + "/download/" + PACKAGE + "-" + latest[1] + ".apk").put("force", false);
    }
}
