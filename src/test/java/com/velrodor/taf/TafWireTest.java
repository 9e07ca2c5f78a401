package com.velrodor.taf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.velrodor.taf.protocol.CRM.SendByMobileReq;
import com.velrodor.taf.protocol.HQSys.HStockExHq;
import com.velrodor.taf.protocol.HQSys.HStockHq;
import com.velrodor.taf.protocol.HQSys.HStockSimHq;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.CRM.UserRequestFactory;
import com.velrodor.taf.wup.BasePacket;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

/** The JCE wire encoding, and the errors a TAF call gives when the server is down or answers garbage. */
@RunWith(RobolectricTestRunner.class)
public class TafWireTest {
    @After
    public void tearDown() {
        System.clearProperty(TAFManager.SERVER_PROPERTY);
    }

    @Test
    public void jceRoundTripOfEachFieldType() {
        HStockHq hq = new HStockHq();
        hq.shtSetcode = 1;
        hq.sCode = "600519";
        hq.sName = "贵州茅台";
        hq.stSimHq = new HStockSimHq();
        hq.stSimHq.fNowPrice = 1700.5f;
        hq.stSimHq.lVolume = 12345678901L;
        hq.stSimHq.dOpenAmount = -0.125;
        hq.stExHq = new HStockExHq();
        hq.stExHq.vBuyp = new double[] {1700.4, 1700.3};
        hq.stExHq.vBuyv = new long[] {300, 0};
        JceOutputStream body = new JceOutputStream();
        hq.writeTo(body);

        BasePacket packet = new BasePacket();
        packet.iVersion = 3;
        packet.cPacketType = 1;
        packet.iRequestId = 42;
        packet.sServantName = "hq_basichq";
        packet.sFuncName = "getStockHq";
        packet.sBuffer = body.toByteArray();
        Map<String, String> context = new HashMap<>();
        context.put("guid", "abc");
        packet.context = context;
        packet.status = new HashMap<>();
        JceOutputStream os = new JceOutputStream();
        packet.writeTo(os);

        BasePacket back = new BasePacket();
        back.readFrom(new JceInputStream(os.toByteArray()));
        assertEquals(3, back.iVersion);
        assertEquals(1, back.cPacketType);
        assertEquals(42, back.iRequestId);
        assertEquals("getStockHq", back.sFuncName);
        assertEquals(context, back.context);
        HStockHq read = new HStockHq();
        read.readFrom(new JceInputStream(back.sBuffer));
        assertEquals(1, read.shtSetcode);
        assertEquals("贵州茅台", read.sName);
        assertEquals(1700.5f, read.stSimHq.fNowPrice, 0f);
        assertEquals(12345678901L, read.stSimHq.lVolume);
        assertEquals(-0.125, read.stSimHq.dOpenAmount, 0);
        assertArrayEquals(new double[] {1700.4, 1700.3}, read.stExHq.vBuyp, 0);
        assertArrayEquals(new long[] {300, 0}, read.stExHq.vBuyv);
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
