package com.velrodor.market.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrodor.market.MarketIdRes;
import com.velrodor.market.R;
import com.velrodor.market.adapter.MarketStockPagerAdapter;
import com.velrodor.market.indicator.MarketDataUtil;
import com.velrodor.market.stock.fragment.MarketStockKLineFragment;
import com.velrodor.market.stock.fragment.MarketStockMinuteFragment;
import com.velrodor.market.view.MarketFragmentTabHost;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.stub.QuoteServer;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Stock page job: velrodor://market/stock with two stocks opens the stock pager on the one named by
 * "current"; the back button closes the page. With the quote server running, the page shows the
 * quote in the handicap, the day's minute chart and the day K-line.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketStockPageJobTest {
    private static QuoteServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QuoteServer.start(18600);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void stockLinkOpensPager() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("velrodor://market/stock?setcode=1_0&code=600519_000001&current=1"));
        ActivityController<MarketStockActivity> controller =
                Robolectric.buildActivity(MarketStockActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MarketStockActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        ViewPager pager = activity.findViewById(MarketIdRes.up_market_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // the page on screen has its view, with the handicap panel in it
        MarketStockBaseFragment page = ((MarketStockPagerAdapter) pager.getAdapter()).getItem(1);
        assertNotNull(page.getView());
        assertNotNull(page.getChildFragmentManager().findFragmentById(R.id.up_market_stock_handicap));
        // the day K-line tab (third) shows the K-line chart in the trend area
        MarketFragmentTabHost tabs = page.getView().findViewById(MarketIdRes.up_market_stock_trend_tab);
        tabs.getTabAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getCurrentTab());
        androidx.fragment.app.Fragment trend = page.getChildFragmentManager().findFragmentById(MarketIdRes.up_market_stock_trend_fragment);
        assertTrue(trend instanceof MarketStockKLineFragment);
        assertNotNull(trend.getView());
        // every tab of the factor (money, chips, news...) and trend bars opens
        for (int id : new int[]{MarketIdRes.up_market_stock_factor_tab, MarketIdRes.up_market_stock_trend_tab}) {
            MarketFragmentTabHost host = page.getView().findViewById(id);
            assertTrue(host.getTabCount() > 0);
            for (int i = host.getTabCount() - 1; i >= 0; i--) {
                host.getTabAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((MarketStockPagerAdapter) pager.getAdapter()).getItem(0).getView());
        // the bottom bar: index panel, more, full screen
        for (int id : new int[]{MarketIdRes.up_market_stock_bottom_index, MarketIdRes.up_market_stock_bottom_more, MarketIdRes.up_market_bottom_qp}) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(MarketStockLandActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(MarketIdRes.up_market_back_btn).performClick();
        assertEquals(true, activity.isFinishing());
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static double number(View root, int id) {
        return Double.parseDouble(((TextView) root.findViewById(id)).getText().toString());
    }

    @Test
    public void stockPageShowsQuoteMinuteAndKLine() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/stock?setcode=1&code=600519"));
        MarketStockActivity activity = Robolectric.buildActivity(MarketStockActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(MarketIdRes.up_market_view_pager);
        MarketStockBaseFragment page = ((MarketStockPagerAdapter) pager.getAdapter()).getItem(0);
        // the handicap: name, last price, and high, low, open, previous close, volume, amount
        View handicap = page.getChildFragmentManager().findFragmentById(R.id.up_market_stock_handicap).getView();
        TextView name = handicap.findViewById(R.id.up_market_stock_name);
        waitFor("quote shown", () -> "贵州茅台".equals(name.getText().toString()));
        double now = number(handicap, R.id.up_market_now_price);
        double high = number(handicap, R.id.up_market_value_1);
        double low = number(handicap, R.id.up_market_value_2);
        assertTrue(low > 0 && low <= now && now <= high);
        assertTrue(number(handicap, R.id.up_market_value_3) > 0 && number(handicap, R.id.up_market_value_4) > 0);
        for (int id : new int[]{R.id.up_market_value_5, R.id.up_market_value_6}) {
            String shown = ((TextView) handicap.findViewById(id)).getText().toString();
            assertFalse(shown, shown.isEmpty() || shown.startsWith("--"));
        }
        // the minute chart's price axis covers the last price
        View trend = page.getChildFragmentManager().findFragmentById(MarketIdRes.up_market_stock_trend_fragment).getView();
        AbstractChartRenderer minute = ((UPMarketUIStockTrendView) trend.findViewById(MarketIdRes.up_market_stock_minute_view)).getMainRender();
        waitFor("minute chart", () -> minute.maxValue > 1);
        assertTrue(minute.minValue <= now && minute.maxValue >= now);
        // the day K-line tab: the bars' axis covers the day too
        ((MarketFragmentTabHost) page.getView().findViewById(MarketIdRes.up_market_stock_trend_tab)).getTabAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View kline = page.getChildFragmentManager().findFragmentById(MarketIdRes.up_market_stock_trend_fragment).getView();
        AbstractChartRenderer candles = ((UPMarketUIStockTrendView) kline.findViewById(MarketIdRes.up_market_stock_kline_view)).getMainRender();
        waitFor("K-line", () -> candles.maxValue > 1);
        assertTrue(candles.minValue <= low && candles.maxValue >= high);
    }

    @Test
    public void landscapeAndThousandPages() {
        ArrayList<UPMarketData> list = MarketDataUtil.createDataList(new String[]{"1"}, new String[]{"600519"});
        Intent land = new Intent().putParcelableArrayListExtra("data", list).putExtra("default", 0);
        MarketStockLandActivity activity = Robolectric.buildActivity(MarketStockLandActivity.class, land).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onSwitchLandPort();
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("default", -1));

        Intent thousand = new Intent().putExtra("data", list.get(0));
        MarketThousandActivity thousandPage = Robolectric.buildActivity(MarketThousandActivity.class, thousand).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(thousandPage.getSupportFragmentManager().findFragmentById(MarketIdRes.up_market_fragment_container).getView());
    }

    @Test
    public void minuteChartTradeBar() {
        UPMarketData data = MarketDataUtil.createDataList(new String[]{"1"}, new String[]{"159915"}).get(0);
        data.category = 9;
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        MarketStockMinuteFragment minute = MarketStockMinuteFragment.newInstance(1, null);
        minute.setData(data);
        minute.setActiveState(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, minute).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // the trade bar beside the minute chart: each tab shows its list (ticks...)
        MarketFragmentTabHost trade = minute.getView().findViewById(MarketIdRes.up_market_stock_trade_tab);
        assertTrue(trade.getTabCount() > 0);
        for (int i = 0; i < trade.getTabCount(); i++) {
            trade.getTabAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(minute.getChildFragmentManager().findFragmentById(MarketIdRes.up_market_stock_trade_fragment).getView());
        }
    }
}
