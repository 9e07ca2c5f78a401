package com.velrodor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** Upgrade job: the check asks the upgrade service and offers the newer version it names. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("gooao.upgrade.url");
        if (server != null) server.stop(0);
    }

    @Test
    public void offersNewerVersion() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upgrade", ex -> {
            int have = Integer.parseInt(ex.getRequestURI().getQuery().replaceAll(".*versionCode=(\\d+).*", "$1"));
            byte[] body = ("{\"versionCode\":" + (have + 1) + ",\"versionName\":\"9.9\",\"title\":\"New\",\"desc\":\"fixes\","
                    + "\"url\":\"http://127.0.0.1/app.apk\",\"force\":false}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        System.setProperty("gooao.upgrade.url", "http://127.0.0.1:" + server.getAddress().getPort());

        Context ctx = RuntimeEnvironment.getApplication();
        final AtomicReference<UpgradeInfo> offered = new AtomicReference<>();
        UpgradeChecker.checkUpgrade(ctx, "", new UpgradeListener() {
            public void onUpgradeAvailable(UpgradeInfo info) {
                offered.set(info);
            }

            public void onLatestVersion() {
            }

            public void onFailed(int err) {
            }
        });
        for (int i = 0; i < 500 && offered.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(offered.get());
        assertEquals(UpgradeUtils.getVersionCode(ctx) + 1, offered.get().versionCode);
        assertEquals("http://127.0.0.1/app.apk", offered.get().downloadUrl);
    }
}
