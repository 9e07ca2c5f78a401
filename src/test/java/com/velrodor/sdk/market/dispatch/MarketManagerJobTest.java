package com.velrodor.sdk.market.dispatch;

import static com.velrodor.TestSupport.await;
import static com.velrodor.TestSupport.idle;
import static com.velrodor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrodor.TestSupport;
import com.velrodor.sdk.market.MarketClient;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.market.model.Period;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests as the screens send them through MarketManager over the socket network to the quote
 * server at the configured address, and the fields the screens read from the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketManagerJobTest {
    @ClassRule
    public static final ExternalResource QUOTES = TestSupport.quoteServer();
    @Rule
    public final ExternalResource settle = TestSupport.settle();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    private MarketResult query(int type, MarketParams params) throws InterruptedException {
        final MarketResult[] out = new MarketResult[1];
        MarketManager.query(context, type, params, result -> out[0] = result);
        return await(() -> out[0]);
    }

    @Test
    public void quoteOfTwoStocksCarriesTheFieldsTheScreensRead() throws Exception {
        MarketParams params = new MarketParams(1, "600519");
        params.addCode(0, "300750");
        params.setAdjustType((byte) 2);
        List<UPMarketData> list = query(6, params).getMarketData();
        assertEquals(2, list.size());
        assertEquals("600519", list.get(0).code);
        assertEquals("300750", list.get(1).code);
        for (UPMarketData d : list) {
            assertFalse(d.name.isEmpty());
            // highPrice is the day's open, lowPrice its high, closePrice its low, open the previous close
            assertTrue(d.nowPrice <= d.lowPrice && d.nowPrice >= d.closePrice);
            assertTrue(d.highPrice <= d.lowPrice && d.highPrice >= d.closePrice);
            assertEquals(d.nowPrice - d.open, d.changeValue, 0.01);
            assertEquals(d.changeValue, d.high, 1e-9);
            assertEquals(d.changeValue / d.open, d.changeRatio, 1e-4);
            assertEquals(d.changeRatio, d.low, 1e-9);
            assertEquals(d.open, d.preClosePrice, 1e-9);
            assertEquals((d.lowPrice - d.closePrice) / d.open, d.openPrice, 1e-4);
            assertEquals(2, d.type);
            assertTrue(d.volume > 0 && d.dealVolume == (long) d.volume);
            assertTrue(d.turnover > d.volume && d.dealAmount == d.turnover);
        }
    }

    @Test
    public void rankingPageIsSortedAndPaged() throws Exception {
        MarketParams params = new MarketParams(1, "");
        params.setStartIndex(9);
        params.setEndIndex(1);
        params.setCount(5);
        MarketResult result = query(4, params);
        List<UPMarketData> list = result.getMarketData();
        assertEquals(5, list.size());
        assertTrue(result.getTotalNum() > 5);
        for (int i = 1; i < list.size(); i++) {
            assertTrue(list.get(i - 1).changeRatio <= list.get(i).changeRatio);
        }
    }

    @Test
    public void minuteAndKLineBars() throws Exception {
        List<Period> minutes = query(9, new MarketParams(1, "600519")).getPeriods();
        assertNotNull(minutes);
        assertTrue(minutes.get(0).price > 0);

        MarketParams kline = new MarketParams(1, "600519");
        kline.setCount(30);
        List<Movement> bars = query(12, kline).getMovements();
        assertEquals(30, bars.size());
        for (Movement m : bars) {
            assertTrue(m.high >= m.low && m.high >= m.close && m.low <= m.open && m.volume > 0);
        }
    }

    @Test
    public void monitoredQuotesArePushedUntilCancelled() throws Exception {
        MarketClient client = new MarketClient(context);
        List<MarketResult> got = new ArrayList<>();
        MarketParams params = new MarketParams(1, "600519");
        params.addCode(0, "300750");
        client.monitorStockHq(3, params, got::add);
        // one answer, then pushes under the same request id
        waitFor("three answers", () -> got.size() >= 3);
        assertEquals(2, got.get(2).getMarketData().size());
        client.cancel(3);
        idle(30);
        int count = got.size();
        idle(60);
        assertEquals(count, got.size());
    }

    @Test
    public void monitoredQuoteKeepsItsFiguresBesideAnUnknownCode() throws Exception {
        MarketClient client = new MarketClient(context);
        List<MarketResult> got = new ArrayList<>();
        MarketParams params = new MarketParams(1, "600519");
        params.addCode(1, "999999");
        client.monitorStockHq(4, params, got::add);
        waitFor("an answer", () -> !got.isEmpty());
        // the unknown code is filled in, the known one keeps the server's quote
        List<UPMarketData> list = got.get(0).getMarketData();
        assertEquals(2, list.size());
        assertEquals("600519", list.get(0).code);
        assertTrue(list.get(0).nowPrice > 0);
        client.cancel(4);
    }

    @Test
    public void unknownStockGivesAFailedResult() throws Exception {
        MarketResult result = query(9, new MarketParams(1, "999999"));
        assertFalse(result.isSuccessful());
    }
}
