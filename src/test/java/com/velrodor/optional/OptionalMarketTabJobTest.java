package com.velrodor.optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.optional.view.UPFixedColumnOptView;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.quote.CodeEntity;
import com.velrodor.sdk.market.stub.QuoteServer;
import com.velrodor.search.SearchMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Watchlist jobs from the Market tab as a user does them: search opens from the tab, two stocks are
 * futures contracts are added there, the watchlist shows them with quotes from the quote server, and a column title sorts.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionalMarketTabJobTest {
    private QuoteServer server;

    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static CodeEntity entity(int setCode, String code, String name, String pinyin) {
        CodeEntity e = new CodeEntity();
        e.setCode = setCode;
        e.code = code;
        e.normalizedCode = code;
        e.name = name;
        e.normalizedName = name;
        e.pinyin = pinyin;
        e.category = 13;
        return e;
    }

    static FragmentActivity openMarketTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketMainFragment.goMarket("optional", "", "");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketMainFragment()).commitNow();
        return activity;
    }

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        // the app's quote address is 127.0.0.1:18600 (assets/up_market_sdk_config.xml); wait while another run holds it
        for (int i = 0; server == null; i++) {
            try {
                server = QuoteServer.start(18600);
            } catch (java.net.BindException e) {
                if (i > 300) throw e;
                Thread.sleep(200);
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addTwoFromSearchSeeQuotesAndSortByPrice() throws Exception {
        FragmentActivity market = openMarketTab();
        CodeCache.getInstance(market).saveEntities(Arrays.asList(
                entity(91, "AU2512", "沪金主连", "hu jin zhu lian"), entity(90, "IF2512", "沪深300主连", "hu shen 300 zhu lian")));
        market.findViewById(R.id.up_market_search_btn).performClick();
        Intent next = shadowOf(market).getNextStartedActivity();
        assertEquals("search", next.getData().getHost());
        SearchMainActivity search = Robolectric.buildActivity(SearchMainActivity.class, next).setup().get();
        for (String code : new String[]{"AU2512", "IF2512"}) {
            ((EditText) search.findViewById(R.id.up_search_input)).setText(code);
            idle(100);
            RecyclerView found = search.findViewById(R.id.up_search_result_recycler_view);
            assertEquals(code, 1, found.getAdapter().getItemCount());
            layout(found);
            found.getChildAt(0).findViewById(R.id.up_search_list_stock_item_add_optional).performClick();
            idle(20);
        }

        idle(100);
        View root = market.findViewById(android.R.id.content);
        layout(root);
        UPFixedColumnOptView<UPOptionalData> list = root.findViewById(OptionalViewIds.up_market_list_view);
        List<UPOptionalData> rows = list.getAdapter().getData();
        for (int i = 0; i < 200 && (rows.size() < 2 || rows.get(0).marketData == null || rows.get(1).marketData == null); i++) {
            idle(5);
            rows = list.getAdapter().getData();
        }
        assertEquals(2, rows.size());
        for (UPOptionalData row : rows) {
            assertNotNull(row.optionalData.code, row.marketData);
            assertTrue(row.marketData.nowPrice > 0);
        }

        View priceTitle = list.findViewWithTag(1);
        priceTitle.performClick();
        rows = list.getAdapter().getData();
        assertTrue(rows.get(0).marketData.nowPrice >= rows.get(1).marketData.nowPrice);
        priceTitle.performClick();
        rows = list.getAdapter().getData();
        assertTrue(rows.get(0).marketData.nowPrice <= rows.get(1).marketData.nowPrice);
    }
}
