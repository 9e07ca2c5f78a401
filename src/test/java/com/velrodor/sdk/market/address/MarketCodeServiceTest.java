package com.velrodor.sdk.market.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.taf.TAFManager;
import com.velrodor.taf.stub.TafStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The code table is pulled page by page from the feature servant into the local cache, and the
 * search the search page runs finds stocks in it by code, by name and by the initials of its pinyin (a futures
 * contract by its product's).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketCodeServiceTest {
    private TafStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TafStubServer.start(0);
        System.setProperty(TAFManager.SERVER_PROPERTY, server.address());
    }

    @After
    public void tearDown() {
        System.clearProperty(TAFManager.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void codeTableDownloadFeedsSearch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new MarketCodeService(context).start();
        List<UPMarketData> found = null;
        for (int i = 0; i < 500 && (found == null || found.isEmpty()); i++) {
            Thread.sleep(10);
            // the last page holds the futures, so they are only found once every page is in
            found = MarketApi.getQuoteListDetailed(context, "RB2512", true, false, null);
        }
        assertNotNull(found);
        assertEquals("螺纹钢主连", found.get(0).name);

        List<UPMarketData> byCode = MarketApi.getQuoteListDetailed(context, "600519", true, false, null);
        assertEquals("贵州茅台", byCode.get(0).name);
        assertEquals(1, byCode.get(0).market);
        List<UPMarketData> byName = MarketApi.getQuoteListDetailed(context, "宁德", true, false, null);
        assertEquals("300750", byName.get(0).code);
        assertEquals("600519", MarketApi.getQuoteListDetailed(context, "gzmt", true, false, null).get(0).code);
        // a futures contract by the initials of its product's name
        assertEquals("豆粕2609", MarketApi.getQuoteListDetailed(context, "dp", true, false, null).get(0).name);
        assertTrue(MarketApi.getQuoteListDetailed(context, "999999", true, false, null) == null
                || MarketApi.getQuoteListDetailed(context, "999999", true, false, null).isEmpty());
    }
}
