// Stand-in for the northbound (沪深港通) flow page that GrailDataLoader.requestHsgtFlow reads for the 沪深
// page's 沪深港通 cell: a JSON array of {"netInflow","netOutflow"} in 100 million, here one item, the day so
// far, computed from the quote stand-in's A shares (StockData), whose super-size orders stand for the
// northbound money: in, and out as a negative figure, each sent with the sign CapitalFlowAmount reverses.
// Start: HsgtFlowPage.start(0), then the system property gooao.hsgt.url = http://127.0.0.1:PORT/ (any path).
package com.velrodor.sdk.market.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class HsgtFlowPage {
    private HsgtFlowPage() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            double[] mf = StockData.moneyFlow(StockData.aShares());
            byte[] out = String.format(Locale.US, "[{\"netInflow\":\"%.4f\",\"netOutflow\":\"%.4f\"}]", -mf[0] / 1e8, mf[4] / 1e8)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        return server;
    }
}
