package com.velrodor.taf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.velrodor.taf.protocol.CRM.SendByMobileReq;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.CRM.UserRequestFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** The errors a TAF call gives when the server is down or answers garbage. */
@RunWith(RobolectricTestRunner.class)
public class TafWireTest {
    @After
    public void tearDown() {
        System.clearProperty(TAFManager.SERVER_PROPERTY);
    }

    private static TafResponse<UserRequestFactory.SendCodeResult> sendCode(Context ctx) {
        SendByMobileReq send = new SendByMobileReq();
        send.sMobile = "13900003333";
        send.sType = 1;
        return new UserRequestFactory.SendCodeCall(ctx, "crm_proxy", send).execute();
    }

    @Test
    public void serverDownOrBadPacketGivesAnError() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty(TAFManager.SERVER_PROPERTY, "http://127.0.0.1:" + closed);
        TafResponse<UserRequestFactory.SendCodeResult> down = sendCode(ctx);
        assertFalse(down.isSuccess());
        assertNotNull(down.error);
        assertNull(down.data);

        HttpServer garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbage.createContext("/", exchange -> {
            byte[] bytes = {0x00, 0x00, 0x00, 0x09, 0x7f, 0x13, 0x01};
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        garbage.start();
        try {
            System.setProperty(TAFManager.SERVER_PROPERTY, "http://127.0.0.1:" + garbage.getAddress().getPort());
            TafResponse<UserRequestFactory.SendCodeResult> bad = sendCode(ctx);
            assertFalse(bad.isSuccess());
            assertNotNull(bad.error);
        } finally {
            garbage.stop(0);
        }
    }
}
