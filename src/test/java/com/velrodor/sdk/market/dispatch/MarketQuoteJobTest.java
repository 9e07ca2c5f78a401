package com.velrodor.sdk.market.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.convert.PacketCodec;
import com.velrodor.sdk.market.stub.QuoteServer;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.wup.BasePacket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * Market data job: a quote request built by the request factory goes as a TAF packet to the
 * stand-in quote server, and its answer is decoded and parsed into the caller's MarketResult.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketQuoteJobTest {
    private QuoteServer server;

    @Before
    public void setUp() throws Exception {
        server = QuoteServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void stockQuoteRoundTrip() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MarketParams params = new MarketParams(1, "600519");
        params.addCode(0, "300750");
        // adjust type 2: the result is delivered as it is, without a base-info lookup first
        params.setAdjustType((byte) 2);
        final MarketResult[] out = new MarketResult[1];
        Request request = RequestFactory2.createRequest(context, 6, params, result -> out[0] = result);

        try (Socket socket = new Socket("127.0.0.1", server.getPort())) {
            socket.getOutputStream().write(PacketCodec.encodePacket("hq_basichq", request));
            DataInputStream in = new DataInputStream(socket.getInputStream());
            int length = in.readInt();
            byte[] frame = new byte[length];
            ByteBuffer.wrap(frame).putInt(length);
            in.readFully(frame, 4, length - 4);
            BasePacket answer = PacketCodec.decodePacket(frame);
            assertEquals(request.reqId, answer.iRequestId);
            TafResponse response = PacketCodec.decodeResponse(answer, request.type);
            RequestDispatcher.dispatchResponse(context, request, response);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(out[0]);
        assertEquals(2, out[0].getMarketData().size());
        UPMarketData first = out[0].getMarketData().get(0);
        assertEquals("600519", first.code);
        assertTrue(first.price > 0);
    }
}
